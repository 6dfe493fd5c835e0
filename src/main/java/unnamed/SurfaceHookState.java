/*
 * Static state shared by the AOD clock hook and the overlay: weak references to the current clock
 * view, the host and the AOD root, a weak map of ControllerState per clock view, and two flags.
 * resolvePosition(String, boolean) copies the entry's last stock translation under the map's lock,
 * re-runs placement through DispatchRunnable kind 5 outside the lock, and reports whether a
 * managed placement is now set. restoreStock uses it to return the clock to stock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.WeakHashMap;

/**
 * State of the AOD clock hook (log tag AodPositionHook): the clock views seen (with a
 * ControllerState each, weakly keyed), the current one, whether placement is switched off or held
 * (captured) during a hand-off, and the reflection and geometry look-ups the hook needs.
 */
public final class SurfaceHookState {
    /**
     * Bound to the main looper, so runnables posted through it run on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** ControllerState per clock view; read and written only under its own monitor. */
    public static final WeakHashMap entries = new WeakHashMap();

    /**
     * Volatile, so a write is seen by the next read on any thread; isEnabled returns its negation.
     */
    public static volatile boolean disabled;
    /** While set, the first stock translation seen is held instead of following SystemUI. */
    public static volatile boolean captured;
    /** The clock view last seen by the hook. */
    public static WeakReference currentRef = new WeakReference<>(null);
    /** The clock view whose stock translation was last taken. */
    public static WeakReference hostRef = new WeakReference<>(null);

    private SurfaceHookState() {
    }

    /** Remembers the clock view the hook runs on. */
    public static void track(Object target) {
        // The reference is replaced only when the target differs, so repeated calls with the same
        // view allocate nothing. A view that has been collected reads as null and is replaced.
        if (currentRef.get() != target) {
            currentRef = new WeakReference<>(target);
        }
    }

    /**
     * The clock's place in its parent: its top and height, and the parent's size; null while the
     * clock is not a laid-out view.
     */
    public static HostPosition resolvePosition(Object target) {
        if (!(target instanceof View)) {
            return null;
        }
        View view = (View) target;
        ViewParent parent = view.getParent();
        // Uses the parent when it is a View, otherwise the root view, which is the view itself
        // when it has no parent.
        View area = parent instanceof View ? (View) parent : view.getRootView();
        // A zero height means the view or its area is not laid out yet, so no position is given.
        if (view.getHeight() <= 0 || area == null || area.getHeight() <= 0) {
            return null;
        }
        return new HostPosition(view.getTop(), view.getHeight(), area.getWidth(), area.getHeight());
    }

    /** The named field of the object's class or a superclass, made accessible. */
    public static Field findField(Object target, String name) throws NoSuchFieldException {
        // Walks from the runtime class up through its superclasses, so private fields of
        // superclasses are found; the nearest declaring class wins.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // The message is the runtime class name, a dot and the field name.
        throw new NoSuchFieldException(target.getClass().getName() + "." + name);
    }

    /** True while the AOD shows (SystemUI's AOD view is up and the module's surface is active). */
    public static boolean isAodShowing() {
        return ModuleLifecycle.aodActive;
    }

    /** The view the AOD overlay keeps clear of: the clock view the hook runs on. */
    public static final java.util.function.Supplier<Object> anchorView = () -> currentRef.get();
    /** Scratch: the anchor's global visible rect. */
    public static final android.graphics.Rect anchorRect = new android.graphics.Rect();
    /** Scratch: the overlay group's location in its window. */
    public static final int[] anchorLocation = new int[2];
    /** The AOD container the overlay was last attached to. */
    public static WeakReference aodRootRef = new WeakReference<>(null);

    /** Remembers the AOD container the overlay is attached to. */
    public static void attach(android.view.ViewGroup root) {
        aodRootRef = new WeakReference<>(root);
    }

    /** True while clock placement is on (not disabled). */
    public static boolean isEnabled() {
        return !disabled;
    }

    /**
     * Has the clock placed again from its last stock translation, through the clock hook (which
     * applies the managed placement while it is on, else the stock one); advance first steps a
     * managed placement to its next burn-in zone. True when the clock now has a managed placement.
     */
    public static boolean resolvePosition(String key, boolean advance) {
        Object clock = currentRef.get();
        // When no clock has been seen or the key is not a valid zone key, nothing runs and the
        // result reports no managed placement.
        if (clock == null || !AodClockZoneBounds.isValidKey(key)) {
            return false;
        }
        ControllerState entry;
        RetryTask task = new RetryTask();
        synchronized (entries) {
            entry = (ControllerState) entries.get(clock);
            // Both stock translations must be known, because placement is rebuilt from them.
            if (entry == null || entry.lastStockTranslationX == null || entry.lastStockTranslationY == null) {
                return false;
            }
            if (advance && entry.currentManagedDecision != null) {
                // Only a managed placement advances, and a negative step counts as 0, so -1
                // becomes 1 and 2 becomes 3.
                entry.managedStep = Math.max(0, entry.managedStep) + 1;
            }
            // The entry's values are copied into the task while the lock is held, so the task runs
            // on a consistent snapshot after the lock is released.
            task.clockView = clock;
            task.mode = entry.lastStockTranslationX;
            task.translation = entry.lastStockTranslationY;
            task.managedStep = entry.managedStep;
            task.managedDecision = entry.currentManagedDecision;
        }
        // Runs the task synchronously on the calling thread, outside the lock.
        DispatchRunnable call = new DispatchRunnable(5);
        call.target = task;
        call.run();
        synchronized (entries) {
            // The entry is read again under the lock, because the run may have set or cleared its
            // managed decision.
            return entry.currentManagedDecision != null;
        }
    }

    /** Puts the clock back at its stock place (managed placement is off). */
    public static void restoreStock() {
        Object clock = currentRef.get();
        ControllerState entry;
        synchronized (entries) {
            entry = clock == null ? null : (ControllerState) entries.get(clock);
            // Nothing is restored when the clock has no entry or is already at stock.
            if (entry == null || entry.currentManagedDecision == null) {
                return;
            }
        }
        String pattern = ModuleLifecycle.managedMode;
        // Uses the configured managed mode when it is a valid zone key and falls back to
        // static_bottom otherwise, so the key check in resolvePosition passes. advance false keeps
        // the current burn-in step.
        resolvePosition(AodClockZoneBounds.isValidKey(pattern) ? pattern : "static_bottom", false);
    }
}
