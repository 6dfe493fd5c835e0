/*
 * Intercepts hooked methods through the libxposed Hooker interface, picking one behavior per call
 * from the integer hookId of the shared instance that handles it. The cases cover AOD brightness,
 * doze state, clock and icon placement, linkage transitions, editor and wallpaper gesture
 * suppression, keyguard and surface lifecycle, raise-to-AOD wakes and application start. Shared
 * state lives in static holders such as AodBrightnessState, SurfaceHookState and ModuleLifecycle,
 * guarded by their own monitors where this code reads and writes it. Main-thread work either runs
 * in place when already on the main looper or is posted to a Handler after the task fields are
 * filled and fenced. Most cases call chain.proceed once, some with replaced arguments, while a few
 * skip the original call entirely.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One Hooker class serves every hook: the constructor argument, not the hooked method, decides
 * which switch branch runs, so an instance registered on the wrong method runs the wrong behavior.
 */
public final class HookDispatcher implements XposedInterface.Hooker {
    /**
     * Selects the branch in intercept. Values 0 through 20 match the shared instances below, 21
     * reaches the attach branch, and any other unmatched value reaches the detach branch at the
     * end.
     */
    public final int hookId;

    /**
     * Shared instances whose number is the case they run, e.g. brightnessHook with 2 updates
     * BrightnessController after the original call; they hold no per-call state.
     */
    public static final HookDispatcher aodBrightnessHook = new HookDispatcher(0);
    public static final HookDispatcher dozeStateHook = new HookDispatcher(1);
    public static final HookDispatcher brightnessHook = new HookDispatcher(2);
    public static final HookDispatcher aodLifetimeHook = new HookDispatcher(3);
    public static final HookDispatcher callbackCleanupHook = new HookDispatcher(4);
    public static final HookDispatcher aodIconPositionHook = new HookDispatcher(5);
    public static final HookDispatcher editorGestureHook = new HookDispatcher(6);
    public static final HookDispatcher linkageFallbackHook = new HookDispatcher(7);
    public static final HookDispatcher linkagePrimaryHook = new HookDispatcher(8);
    public static final HookDispatcher editorLongPressHook = new HookDispatcher(9);
    public static final HookDispatcher editorLongPressBlockHook = new HookDispatcher(10);
    public static final HookDispatcher wallpaperCarouselHook = new HookDispatcher(11);
    public static final HookDispatcher keyguardViewGroupHook = new HookDispatcher(12);
    public static final HookDispatcher keyguardControllerHook = new HookDispatcher(13);
    public static final HookDispatcher keyguardViewPostHook = new HookDispatcher(14);
    public static final HookDispatcher surfacePostHook = new HookDispatcher(15);
    public static final HookDispatcher surfaceDetachHook = new HookDispatcher(16);
    public static final HookDispatcher keyguardPostHook = new HookDispatcher(17);
    public static final HookDispatcher raiseToAodHook = new HookDispatcher(18);
    public static final HookDispatcher applicationCreateHook = new HookDispatcher(19);
    public static final HookDispatcher surfaceAttachInfoHook = new HookDispatcher(20);

    /**
     * Stores the id with no range check, so an unlisted id silently falls into the default detach
     * branch.
     */
    public HookDispatcher(int hookId) { this.hookId = hookId; }

    /**
     * Dispatches by hookId. Each branch decides whether to call chain.proceed, with original or
     * replaced arguments, and whether its own work comes before or after; the value returned here
     * becomes the hooked method's return value.
     */
    @Override
    public Object intercept(XposedInterface.Chain chain) {
        switch (hookId) {
            case 0: {
                Object rawBrightness;
                // Only a single-argument call is treated as a brightness set; other argument
                // counts pass through untouched.
                if (chain.getArgs().size() != 1) return chain.proceed();
                rawBrightness = ListUtils.firstOrNull(chain.getArgs());
                // Non-Integer values, including null, are also passed through unchanged.
                if (!(rawBrightness instanceof Integer)) return chain.proceed();
                    int rawValue = (Integer) rawBrightness;
                    int resolved;
                    AodBrightnessState state = AodBrightnessState.INSTANCE;
                    // Reading all settings under the state monitor gives one consistent snapshot
                    // against concurrent writers such as the doze-state case below, which locks
                    // the same object.
                    synchronized (state) {
                        // The raw value is recorded before any decision, so the state keeps the
                        // last requested brightness even when the value passed on is replaced.
                        AodBrightnessState.rawBrightness = (Integer) rawBrightness;
                        int maxBrightness = AodBrightnessState.maxBrightness;
                        boolean enabled = AodBrightnessState.enabled;
                        String dozeState = AodBrightnessState.dozeState;
                        boolean clampEnabled = AodBrightnessState.clampEnabled;
                        int clampValue = AodBrightnessState.clampLevel;
                        resolved = rawValue;
                        // Adjustment happens only in DOZE_AOD with a positive request and a
                        // positive configured maximum; a raw 0 or a negative request passes
                        // through unchanged.
                        if (enabled && NullSafeEquals.areEqual(dozeState, "DOZE_AOD") && rawValue > 0 && maxBrightness > 0) {
                            // With the clamp on, the request is replaced by clampLevel bounded
                            // through coerceIn by 10 and 255, whatever rawValue was; otherwise
                            // maxBrightness acts as a floor. Example: clamp off, maxBrightness 40,
                            // raw 12 gives 40, while raw 60 stays 60.
                            if (clampEnabled) resolved = MathUtils.coerceIn(clampValue, 10, 255);
                            else if (rawValue < maxBrightness) resolved = maxBrightness;
                        }
                        // Logs only when the value actually changed, so pass-through calls add
                        // nothing to the log.
                        if (resolved != rawValue) {
                             HookLogger.log("AodBrightnessController", "AOD brightness clamped raw=" + rawValue + " resolved=" + resolved + " state=" + AodBrightnessState.dozeState);
                        }
                    }
                // The original runs with a one-element argument array holding the resolved value,
                // which equals the raw value when no rule applied.
                return chain.proceed(new Integer[]{Integer.valueOf(resolved)});
            }
            case 1: {
                AodBrightnessState state = AodBrightnessState.INSTANCE;
                // The doze state is the string form of the second argument; a missing or null
                // argument records null.
                String dozeState = null;
                Object rawState = ListUtils.getOrNull(1, chain.getArgs());
                if (rawState != null) dozeState = rawState.toString();

                synchronized (state) {
                    // Compared before overwriting so reapply runs only on entering DOZE_AOD.
                    // Example: DOZE followed by DOZE_AOD triggers reapply(true); a second DOZE_AOD
                    // report does not.
                    boolean unchanged = NullSafeEquals.areEqual(AodBrightnessState.dozeState, dozeState);
                    AodBrightnessState.dozeState = dozeState;
                    if (!unchanged && NullSafeEquals.areEqual(dozeState, "DOZE_AOD") && AodBrightnessState.enabled) {
                        AodBrightnessState.reapply(true);
                    }
                }
                // The original runs after the state update, with its arguments unchanged.
                return chain.proceed();
            }
            case 2: {
                Object rawValue = ListUtils.firstOrNull(chain.getArgs());
                // Any Number is accepted and truncated by intValue, e.g. 0.9f becomes 0; a
                // non-number leaves value null and skips the update.
                Integer value = rawValue instanceof Number ? ((Number) rawValue).intValue() : null;
                        // The controller is updated only after the original method returns, so it
                        // sees the value after the host has applied it.
                        Object result = chain.proceed();
                        if (value != null) {
                            BrightnessController controller = BrightnessController.INSTANCE;
                            BrightnessController.update(value);
                        }
                        return result;
            }
            case 3: {
                        // The controller is captured only after its own method has run.
                        Object result = chain.proceed();
                        Object target = chain.getThisObject();
                        if (target != null) {
                            // Count, reference and pending attach are changed under one lock so
                            // readers of the holder see them together.
                            synchronized (AodPolicyHolder.LOCK) {
                                AodPolicyHolder.captureCount += 1L;
                                // A WeakReference keeps the hook from holding the controller
                                // alive; readers of policyRef must expect it to clear.
                                AodPolicyHolder.policyRef = new WeakReference<>(target);
                                AodPolicyHolder.onCaptured();
                                HookLogger.log("AodLifetimeController", "AOD policy controller captured");
                                // An attach marked pending before any controller was captured is
                                // carried out here with the new target.
                                if (AodPolicyHolder.pending) {
                                    AodPolicyHolder.attach(target);
                                }
                            }
                        }
                        return result;
            }
            case 4: {
                // The original runs first; the refresh follows it.
                Object result = chain.proceed();
                            ModuleLifecycle controller = ModuleLifecycle.INSTANCE;
                            Handler handler = ModuleLifecycle.handler;
                            // On the main thread the queued callbackRunnable is removed and
                            // refresh runs at once, so the queued copy does not run it a second
                            // time; other threads post a HandlerTask with id 3 to that handler
                            // instead.
                            if (NullSafeEquals.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                                handler.removeCallbacks(ModuleLifecycle.callbackRunnable);
                                ModuleLifecycle.refresh("callback");
                            } else {
                                handler.post(new HandlerTask(3));
                            }
                            return result;
            }
            case 5: {
                // While SurfaceHookState is disabled the call passes through with no tracking and
                // no rewriting.
                if (SurfaceHookState.disabled) return chain.proceed();
                Object target = chain.getThisObject();
                if (target != null) {
                    // The controller is tracked before the argument checks, so it is registered
                    // even when the call carries unusable arguments.
                    SurfaceHookState.track(target);
                }

                // Expected arguments: index 0 a Boolean portrait flag, index 1 a number read as
                // int X, index 2 a number read as float Y; a missing or wrongly typed value gives
                // null, or false for the flag.
                Object rawTranslationX = ListUtils.getOrNull(1, chain.getArgs());
                Integer translationX = rawTranslationX instanceof Number ? ((Number) rawTranslationX).intValue() : null;
                Object rawTranslationY = ListUtils.getOrNull(2, chain.getArgs());
                Float translationY = rawTranslationY instanceof Number ? ((Number) rawTranslationY).floatValue() : null;
                Object rawShow = ListUtils.firstOrNull(chain.getArgs());
                boolean showUnlockedPortrait = rawShow instanceof Boolean ? (Boolean) rawShow : false;
                ParamsHolder holder = null;
                // Without a target or both translations no decision is made, holder stays null and
                // the original runs with its own arguments.
                if (target != null && translationX != null && translationY != null) {
                            Handler handler = SurfaceHookState.handler;
                            int stockX = translationX;
                            float stockY = translationY;
                            // A null host position likewise leaves holder null, so the original
                            // arguments are kept.
                            HostPosition pos = SurfaceHookState.resolvePosition(target);
                            if (pos != null) {
                                WeakHashMap entries = SurfaceHookState.entries;
                                // The per-controller map is used under its own monitor; as a
                                // WeakHashMap, entries go away with their controllers.
                                synchronized (entries) {
                                    // An entry is created the first time a controller is seen and
                                    // reused on later calls.
                                    ControllerState entry = (ControllerState) entries.get(target);
                                    if (entry == null) {
                                        entry = new ControllerState();
                                        entries.put(target, entry);
                                    }
                                    // A pending decision, when present, takes priority over the
                                    // captured and managed rules, and stock translations are not
                                    // recorded for that call.
                                    AodParams pendingDecision = entry.pendingManagedDecision;
                                    if (pendingDecision != null) {
                                        // A queued decision is used once for this call
                                        entry.pendingManagedDecision = null;
                                        holder = new ParamsHolder();
                                                holder.params = pendingDecision;
                                                VarHandle.storeStoreFence();
                                    } else {
                                        // Reached by every call without a pending decision, so
                                        // these fields track the latest values the host asked for.
                                        entry.lastStockTranslationX = translationX;
                                        entry.lastStockTranslationY = translationY;
                                        // This controller becomes the current host held by
                                        // SurfaceHookState.
                                        SurfaceHookState.hostRef = new WeakReference<>(target);
                                        // While captured, placement is frozen at the first
                                        // translations stored in heldTranslationX and
                                        // heldTranslationY; later stock values change only the
                                        // stock fields of the result.
                                        if (SurfaceHookState.captured) {
                                            // Keep the first values seen while captured
                                            int heldX;
                                            if (entry.heldTranslationX != null) {
                                                heldX = entry.heldTranslationX;
                                            } else {
                                                entry.heldTranslationX = translationX;
                                                heldX = stockX;
                                            }
                                            float heldY;
                                            if (entry.heldTranslationY != null) {
                                                heldY = entry.heldTranslationY;
                                            } else {
                                                entry.heldTranslationY = translationY;
                                                heldY = stockY;
                                            }
                                            // Bounds come from the host position: top is
                                            // (int)(offset + heldY), bottom is top + span,
                                            // clampedTop is top floored at 0. Example: offset 100,
                                            // heldY -150.5, span 300 gives top -50 since the cast
                                            // truncates toward zero, bottom 250, clampedTop 0.
                                            int topY = (int) (pos.offset + heldY);
                                            int bottomY = pos.span + topY;
                                            int clampedTop = topY < 0 ? 0 : topY;
                                            DisplayMode mode = DisplayMode.STOCK;
                                            // The frozen placement is marked held, with changed
                                            // false and STOCK mode.
                                            AodParams fallback = new AodParams(stockX, stockY, heldX, heldY, topY, bottomY, clampedTop, mode, false, true);
                                                        holder = new ParamsHolder();
                                                        holder.params = fallback;
                                                        VarHandle.storeStoreFence();
                                        } else {
                                            ModuleLifecycle controller = ModuleLifecycle.INSTANCE;
                                            boolean managedEnabled = ModuleLifecycle.managedEnabled;
                                            AodParams previous = entry.currentManagedDecision;
                                            // Managed mode regenerates placement on each call from
                                            // ModuleLifecycle.managedMode and the entry's step.
                                            if (managedEnabled) {
                                                            if (previous != null) {
                                                                int step = entry.managedStep;
                                                                // A negative step, which is the -1 reset marker used
                                                                // below, is regenerated as step 0.
                                                                if (step < 0) step = 0;
                                                                AodParams generated = AodClockZoneBounds.create(ModuleLifecycle.managedMode, step, stockX, stockY, pos);
                                                                // When AodClockZoneBounds yields nothing, managed
                                                                // state is reset and a stock placement with changed
                                                                // true is used, which below keeps the portrait flag
                                                                // and sets the full flag.
                                                                if (generated == null) {
                                                                    entry.managedStep = -1;
                                                                    entry.currentManagedDecision = null;
                                                                    // Same bounds formula as the captured case, but from
                                                                    // the current stock Y.
                                                                    int topY = (int) (pos.offset + stockY);
                                                                    int bottomY = topY + pos.span;
                                                                    int clampedTop = topY < 0 ? 0 : topY;
                                                                    DisplayMode mode = DisplayMode.STOCK;
                                                                    AodParams fallback = new AodParams(stockX, stockY, stockX, stockY, topY, bottomY, clampedTop, mode, true, false);
                                                                    holder = new ParamsHolder();
                                                                    holder.params = fallback;
                                                                    VarHandle.storeStoreFence();
                                                                } else {
                                                                    // changed compares only placed values (translations,
                                                                    // bounds and mode) with the previous decision; stock
                                                                    // translations and held are ignored. Example: only
                                                                    // translationY moving from 40.0 to 42.0 makes
                                                                    // changed true.
                                                                    boolean changed = previous.translationX != generated.translationX || previous.translationY != generated.translationY || previous.top != generated.top || previous.bottom != generated.bottom || previous.clampedTop != generated.clampedTop || previous.mode != generated.mode;
                                                                    // A copy is built so the comparison result replaces
                                                                    // the generated changed flag; the copy becomes the
                                                                    // current decision for the next comparison.
                                                                    AodParams merged = new AodParams(generated.stockTranslationX, generated.stockTranslationY, generated.translationX, generated.translationY, generated.top, generated.bottom, generated.clampedTop, generated.mode, changed, generated.held);
                                                                    entry.currentManagedDecision = merged;
                                                                    holder = new ParamsHolder();
                                                                    holder.params = merged;
                                                                    VarHandle.storeStoreFence();
                                                                }
                                                            } else {
                                                                // The first managed call starts at step 0; if no
                                                                // decision is generated nothing is stored, holder
                                                                // stays null and the original arguments are used.
                                                                AodParams started = AodClockZoneBounds.create(ModuleLifecycle.managedMode, 0, stockX, stockY, pos);
                                                                if (started != null) {
                                                                    entry.managedStep = 0;
                                                                    entry.currentManagedDecision = started;
                                                                    holder = new ParamsHolder();
                                                                    holder.params = started;
                                                                    VarHandle.storeStoreFence();
                                                                }
                                                            }
                                            } else {
                                                // Leaving managed mode clears step, current and
                                                // pending decisions; changed is true only when a
                                                // managed decision existed, and later calls report
                                                // false until one exists again.
                                                boolean hadDecision = previous != null;
                                                entry.managedStep = -1;
                                                entry.currentManagedDecision = null;
                                                entry.pendingManagedDecision = null;
                                                int topY = (int) (pos.offset + stockY);
                                                int bottomY = topY + pos.span;
                                                int clampedTop = topY < 0 ? 0 : topY;
                                                DisplayMode mode = DisplayMode.STOCK;
                                                AodParams fallback = new AodParams(stockX, stockY, stockX, stockY, topY, bottomY, clampedTop, mode, hadDecision, false);
                                                holder = new ParamsHolder();
                                                holder.params = fallback;
                                                VarHandle.storeStoreFence();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // held marks the captured placement; changed marks a managed placement
                        // that moved, or a managed decision that was dropped.
                        AodParams result = holder != null ? holder.params : null;
                        boolean hasDecision = result != null && result.held;
                        boolean managedFull = result != null && result.changed;
                        // The portrait flag survives only if it was requested and the result is
                        // not held, or is held but changed. Example: request true with a held,
                        // unchanged result gives false; with no result the request stays as given.
                        boolean showManagedPortrait = showUnlockedPortrait && (!hasDecision || managedFull);
                        // With a result, the original runs with exactly three replacement
                        // arguments: the portrait flag, the result's int X and float Y.
                        Object resolved = result != null
                                ? chain.proceed(new Object[]{Boolean.valueOf(showManagedPortrait), Integer.valueOf(result.translationX), Float.valueOf(result.translationY)})
                                : chain.proceed();
                        // Amounts to: a result exists, or both original translations were parsed;
                        // otherwise no render info is produced.
                        if ((result != null || translationX != null) && (result != null || translationY != null)) {
                            // Rendering uses the decided translation and falls back to the stock
                            // values when there is no result.
                            float renderX = result != null ? result.translationX : translationX;
                            float renderY = result != null ? result.translationY : translationY;
                                ModuleLifecycle controller = ModuleLifecycle.INSTANCE;
                                Handler handler = SurfaceHookState.handler;
                                Object aodViewController = target;
                                Integer iconY;
                                if (aodViewController == null) {
                                    iconY = null;
                                } else {
                                    Object outcome;
                                    try {
                                        // The icon Y is read reflectively from the controller; a
                                        // hidden icon, a Y of zero or below, or any reflection
                                        // failure gives null.
                                        boolean visible = SurfaceHookState.findField(aodViewController, "mIsGxzwIconShow").getBoolean(aodViewController);
                                        int y = SurfaceHookState.findField(aodViewController, "mGxzwIconY").getInt(aodViewController);
                                        outcome = y;
                                        if (!visible || y <= 0) {
                                            outcome = null;
                                        }
                                    } catch (Throwable t) {
                                        // The failure is wrapped and then dropped by the
                                        // instanceof check below, so reflection errors never leave
                                        // the hook.
                                        outcome = MathUtils.createFailure(t);
                                    }
                                    iconY = (Integer) (outcome instanceof kotlin.Result.Failure ? null : outcome);
                                }
                                // Bounds stay null without a decision, and mode then defaults to
                                // STOCK.
                                Integer topY = (result != null ? Integer.valueOf(result.top) : null);
                                Integer bottomY = (result != null ? Integer.valueOf(result.bottom) : null);
                                Integer clampedY = (result != null ? Integer.valueOf(result.clampedTop) : null);
                                DisplayMode mode = result != null ? result.mode : DisplayMode.STOCK;
                                boolean full = result != null && result.changed ? true : false;
                                // managed needs the surviving portrait flag plus a result that is
                                // held or changed.
                                boolean managed = showManagedPortrait && (result != null && result.held || result != null && result.changed) ? true : false;
                                AodRenderInfo info = new AodRenderInfo();
                                info.mode = mode;
                                info.changed = full;
                                info.translationX = renderX;
                                info.translationY = renderY;
                                info.iconY = iconY;
                                info.top = topY;
                                info.bottom = bottomY;
                                info.clampedTop = clampedY;
                                info.managed = managed;
                                // The fence orders the field writes above before the object is
                                // handed to another thread in the posted task.
                                VarHandle.storeStoreFence();
                                // Applied in place on the main looper; otherwise posted as a
                                // DispatchRunnable with id 7 to ModuleLifecycle.handler.
                                if (NullSafeEquals.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                                    info.apply();
                                } else {
                                    Handler handler2 = ModuleLifecycle.handler;
                                    DispatchRunnable task = new DispatchRunnable(7);
                                    task.target = info;
                                    VarHandle.storeStoreFence();
                                    handler2.post(task);
                                }
                        }
                        // Returns the original's result, whichever set of arguments was used.
                        return resolved;
            }
            case 6: {
                Object rawRotation = ListUtils.firstOrNull(chain.getArgs());
                // Only an Integer first argument is considered; null, another type, or a value
                // already equal to 8 passes unchanged.
                Integer rotation = rawRotation instanceof Integer ? (Integer) rawRotation : null;
                        if (rotation == null || rotation == 8) return chain.proceed();
                            ModuleLifecycle controller = ModuleLifecycle.INSTANCE;
                            Object currentView = chain.getThisObject();
                            // The value is replaced by 8 only while AOD is active and this object
                            // is the very one held in aodViewRef, compared by identity. Example: 0
                            // on the tracked view during AOD proceeds with 8.
                            if (ModuleLifecycle.aodActive && ModuleLifecycle.aodViewRef.get() == currentView) {
                                return chain.proceed(new Integer[]{Integer.valueOf(8)});
                            }
                        return chain.proceed();
            }
            case 7: {
                Object rawToAod = ListUtils.firstOrNull(chain.getArgs());
                // A non-Boolean first argument leaves both directions null, and that null is
                // forwarded to onTransition.
                Boolean toAod = rawToAod instanceof Boolean ? (Boolean) rawToAod : null;
                        // The first argument is read as the to-AOD direction, so it is inverted:
                        // true gives toLockscreen false.
                        Boolean toLockscreen = toAod != null ? !toAod : null;
                                    HookLogger.log("LinkageTransitionHook", "Fallback linkage invoked args=" + chain.getArgs().size() + " toAod=" + toAod + " toLockscreen=" + toLockscreen);
                                    LinkageState obj = AodLinkageCoordinator.stateMachine.state;
                                    // The coordinator is notified before the original runs, with
                                    // the original arguments kept.
                                    AodLinkageCoordinator.onTransition(toLockscreen);
                        return chain.proceed();
            }
            case 8: {
                Object rawToLock = ListUtils.getOrNull(1, chain.getArgs());
                // This form carries the lockscreen direction directly in the second argument, so
                // no inversion is needed.
                Boolean toLockscreen = rawToLock instanceof Boolean ? (Boolean) rawToLock : null;

                                                    HookLogger.log("LinkageTransitionHook", "Primary linkage invoked args=" + chain.getArgs().size() + " toLockscreen=" + toLockscreen);
                                                    LinkageState obj = AodLinkageCoordinator.stateMachine.state;
                                                    AodLinkageCoordinator.onTransition(toLockscreen);
                                        return chain.proceed();
            }
            case 9: {
                Object result = null;
                        // Both the module flag and the capability must be on for suppression.
                        boolean gestureEnabled = EditorGestureFlags.enabled;
                        boolean featureEnabled = FeatureFlags.INSTANCE.isEnabled(CapabilityItem.LOCKSCREEN_EDITOR_GESTURE);
                        // When suppressed the original never runs and null is returned to the
                        // caller.
                        if (gestureEnabled && featureEnabled) {
                                                HookLogger.log("LockscreenEditorGesture", "Suppressed lockscreen editor long press");
                        } else {
                            result = chain.proceed();
                        }
                        return result;
            }
            case 10: {
                Object result = null;
                        boolean gestureEnabled = EditorGestureFlags.enabled;
                        boolean featureEnabled = FeatureFlags.INSTANCE.isEnabled(CapabilityItem.LOCKSCREEN_EDITOR_GESTURE);
                        // Same gate as the long-press case, but suppression is silent and also
                        // returns null.
                        if (!(gestureEnabled && featureEnabled)) {
                            result = chain.proceed();
                        }
                        return result;
            }
            case 11: {
                Object result;
                        boolean b2 = EditorGestureFlags.enabled;
                        boolean b3 = FeatureFlags.INSTANCE.isEnabled(CapabilityItem.LOCKSCREEN_EDITOR_GESTURE);
                        // Here the suppressed path returns Boolean.FALSE rather than null, so the
                        // caller still gets a boolean result.
                        if (b2 && b3) {
                            HookLogger.log("LockscreenEditorGesture", "Suppressed lock screen wallpaper carousel preview");
                            result = Boolean.FALSE;
                        } else {
                            result = chain.proceed();
                        }
                        return result;
            }
            case 12: {
                // After the original, this object and the first argument, null unless a ViewGroup,
                // go into a LockscreenSurfaceTask with id 1 on LayoutHelper's handler.
                Object result = chain.proceed();
                Object keyguardController = chain.getThisObject();
                if (keyguardController != null) {
                    LayoutHelper helper = LayoutHelper.INSTANCE;
                    Object rawGroup = ListUtils.firstOrNull(chain.getArgs());
                    ViewGroup group = rawGroup instanceof ViewGroup ? (ViewGroup) rawGroup : null;
                    Handler handler = LayoutHelper.handler;
                    LockscreenSurfaceTask task = new LockscreenSurfaceTask(1);
                    task.hostView = group;
                    task.hostState = keyguardController;
                    // The fence publishes the task fields before the post hands the task to the
                    // handler's thread.
                    VarHandle.storeStoreFence();
                    handler.post(task);
                }
                return result;
            }
            case 13: {
                Object result = chain.proceed();
                Set registry = KeyguardRegistry.registry;
                // Unlike the previous case, the controller is read reflectively from this object's
                // keyguardViewController field, and nothing is posted when it is null.
                Object keyguardController = ReflectUtil.readField(chain.getThisObject(), "keyguardViewController");
                if (keyguardController != null) {
                    LayoutHelper helper = LayoutHelper.INSTANCE;
                    Object rawGroup = ListUtils.firstOrNull(chain.getArgs());
                    ViewGroup group = rawGroup instanceof ViewGroup ? (ViewGroup) rawGroup : null;
                    Handler handler = LayoutHelper.handler;
                    LockscreenSurfaceTask task = new LockscreenSurfaceTask(1);
                    task.hostView = group;
                    task.hostState = keyguardController;
                    VarHandle.storeStoreFence();
                    handler.post(task);
                }
                return result;
            }
            case 14: {
                // Posts a LockscreenSurfaceTask with id 0 before the original runs; the owner and
                // group are passed as they are, even when null.
                Object owner = chain.getThisObject();
                        LayoutHelper helper = LayoutHelper.INSTANCE;
                        Object rawGroup = ListUtils.firstOrNull(chain.getArgs());
                        ViewGroup group = rawGroup instanceof ViewGroup ? (ViewGroup) rawGroup : null;

                        Handler handler = LayoutHelper.handler;
                        LockscreenSurfaceTask task = new LockscreenSurfaceTask(0);
                        task.hostState = owner;
                        task.hostView = group;
                        VarHandle.storeStoreFence();
                        handler.post(task);
                        return chain.proceed();
            }
            case 15: {
                // Posts a SurfaceTask2 with id 0 after the original, carrying this object.
                Object result = chain.proceed();
                        LayoutHelper helper = LayoutHelper.INSTANCE;
                        Object controller = chain.getThisObject();
                        Handler handler = LayoutHelper.handler;
                        SurfaceTask2 task = new SurfaceTask2(0);
                        task.target = controller;
                        VarHandle.storeStoreFence();
                        handler.post(task);
                        return result;
            }
            case 16: {
                // Same shape as the previous case but with task id 1.
                Object result = chain.proceed();
                        LayoutHelper helper = LayoutHelper.INSTANCE;
                        Object controller = chain.getThisObject();
                        Handler handler = LayoutHelper.handler;
                        SurfaceTask2 task = new SurfaceTask2(1);
                        task.target = controller;
                        VarHandle.storeStoreFence();
                        handler.post(task);
                                    return result;
            }
            case 17: {
                        // Reads the controller field as in case 13, but uses task id 0, posts
                        // before the original and posts even when the field is null.
                        Set registry = KeyguardRegistry.registry;
                        Object keyguardController = ReflectUtil.readField(chain.getThisObject(), "keyguardViewController");
                        LayoutHelper helper = LayoutHelper.INSTANCE;
                        Object rawGroup = ListUtils.firstOrNull(chain.getArgs());
                        ViewGroup group = rawGroup instanceof ViewGroup ? (ViewGroup) rawGroup : null;

                        Handler handler = LayoutHelper.handler;
                        LockscreenSurfaceTask task = new LockscreenSurfaceTask(0);
                        task.hostState = keyguardController;
                        task.hostView = group;
                        VarHandle.storeStoreFence();
                        handler.post(task);
                        return chain.proceed();
            }
            case 18: {
                Object result = null;
                        Object rawProcessName = ListUtils.getOrNull(1, chain.getArgs());
                        // The second argument, when a String, is matched against the pickup wake
                        // reason; anything else falls through to a normal wake.
                        String processName = rawProcessName instanceof String ? (String) rawProcessName : null;
                        boolean raiseEnabled = RaiseFlags.enabled;
                        boolean featureEnabled = FeatureFlags.INSTANCE.isEnabled(CapabilityItem.RAISE_TO_AOD);
                        // The module flag, the capability and the reason match must all hold;
                        // otherwise the wake proceeds normally.
                        if (raiseEnabled && featureEnabled && NullSafeEquals.areEqual(processName, "com.android.systemui:PICK_UP")) {
                            PickupController controller = PickupController.INSTANCE;
                            long now = SystemClock.elapsedRealtime();
                            // The timestamp is floored at 1, e.g. an elapsedRealtime of 0 becomes
                            // 1. When the request is accepted the original wake is skipped and
                            // null is returned.
                            if (controller.requestPickupAod(now >= 1L ? now : 1L, "pickup")) {
                                HookLogger.log("RaiseToAodHook", "Requested pickup AOD and suppressed full wake");
                            } else {
                                // A refused request logs and lets the original wake run.
                                HookLogger.log("RaiseToAodHook", "Pickup AOD unavailable; allowing full wake");
                                result = chain.proceed();
                            }
                        } else {
                            result = chain.proceed();
                        }
                        return result;
            }
            case 19: {
                // Logging comes first and is guarded, so a logging failure cannot stop the
                // application start; the error is wrapped and dropped.
                try {
                            Log.i("HyperGlow", "[SystemUiLifecycle] bootstrap=systemui_application_oncreate_entered");
                            XposedModule module = HookLogger.module;
                            if (module != null) {
                                // The module log at level 4 is written only when a module
                                // reference has been set.
                                module.log(4, "HyperGlow", "[SystemUiLifecycle] bootstrap=systemui_application_oncreate_entered");
                            }
                        } catch (Throwable t) {
                            MathUtils.createFailure(t);
                        }

                        // Bootstrap starts only after the original onCreate returns, and only when
                        // this object is an Application.
                        Object result = chain.proceed();
                        Object owner = chain.getThisObject();
                        Application application = owner instanceof Application ? (Application) owner : null;
                        if (application != null) {
                            Bootstrap.start(application);
                        }
                        return result;
            }
            case 20: {
                Object rawValue = ListUtils.firstOrNull(chain.getArgs());
                // A non-Integer first argument is forwarded as null.
                Object value = rawValue instanceof Integer ? (Integer) rawValue : null;
                            Handler handler = Bootstrap.handler;
                            // Posted to Bootstrap.handler as a DispatchRunnable with id 16 before
                            // the original runs.
                            DispatchRunnable task = new DispatchRunnable(16);
                            task.target = value;
                            VarHandle.storeStoreFence();
                            handler.post(task);
                            return chain.proceed();
            }
            case 21: {
                // Attach path: after the original, a ViewGroup receiver is handed to a
                // SurfaceAttachTask with id 0 on ModuleLifecycle.handler; other receivers post
                // nothing.
                Object result = chain.proceed();
                        try {
                            Object rawContainer = chain.getThisObject();
                            ViewGroup container = rawContainer instanceof ViewGroup ? (ViewGroup) rawContainer : null;

                            if (container != null) {
                                Handler handler = ModuleLifecycle.handler;
                                SurfaceAttachTask task = new SurfaceAttachTask(0);
                                task.container = container;
                                VarHandle.storeStoreFence();
                                handler.post(task);
                            }
                        } catch (Exception e) {
                            // Exceptions here are logged, to the module log at level 6 when a
                            // module is set, and swallowed, so the original result is still
                            // returned.
                            Log.e("HyperGlow", "[AodSurfaceHook] Attach failed", e);
                            XposedModule module = HookLogger.module;
                            if (module != null) {
                                module.log(6, "HyperGlow", "[AodSurfaceHook] Attach failed", e);
                            }
                        }
                        return result;
            }
            default: {
                // Detach path for every id not matched above, with the same shape and error
                // handling as attach but task id 1.
                Object result = chain.proceed();
                        try {
                            Object rawContainer = chain.getThisObject();
                            ViewGroup container = rawContainer instanceof ViewGroup ? (ViewGroup) rawContainer : null;

                            if (container != null) {
                                Handler handler = ModuleLifecycle.handler;
                                SurfaceAttachTask task = new SurfaceAttachTask(1);
                                task.container = container;
                                VarHandle.storeStoreFence();
                                handler.post(task);
                            }
                        } catch (Exception e) {
                            Log.e("HyperGlow", "[AodSurfaceHook] Detach failed", e);
                            XposedModule module = HookLogger.module;
                            if (module != null) {
                                module.log(6, "HyperGlow", "[AodSurfaceHook] Detach failed", e);
                            }
                        }
                        return result;
            }
        }
    }
}
