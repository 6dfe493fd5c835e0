/*
 * Runs one of many unrelated deferred tasks, chosen by the kind given to the constructor, on
 * whatever object has been stored in target. Callers construct an instance, set target to the type
 * that kind expects, then pass it to a queue or view to run; a target of the wrong type fails with
 * a ClassCastException when run() casts it. Some kinds only forward to one method of the target,
 * while others do the work inline: layout and semantics checks, content-capture events, a
 * reflective clock restore, lifecycle pause and stop, a lyrics rebind, emoji metadata loading and
 * keyboard show or hide.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.MutableIntSet;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleRegistry;

import com.eza.hyperglow.ui.MainActivity;

import io.github.libxposed.api.XposedModule;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import kotlin.Unit;

public final class DispatchRunnable implements Runnable {
    /**
     * Object the chosen branch works on. The constructor does not set it, so it must be assigned
     * before run(), and its type must match kind, for example a FontRequestConfig for kind 11 or
     * an Integer for kind 16.
     */
    public Object target;
    public final int kind;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 11: fetches the font described by the config, builds a Typeface and a memory-mapped
     * copy of its file, creates a MetadataRepo from both and hands it to the config's callback. A
     * failure at any step is routed to onFailed instead, including a non-zero fetch status or an
     * exception thrown by onLoaded itself. Both paths end with config.cleanup().
     */
    private final void loadEmojiMetadata() {
        FontRequestConfig config = (FontRequestConfig) this.target;
        synchronized (config.lock) {
            // With no callback there is nobody to notify, so the font is not fetched at all. The
            // check uses the same lock as every other callback read in this method.
            if (config.callback == null) {
                return;
            }
        }
        try {
            FontInfo font = config.fetchFonts();
            int status = font.getResultCode();
            if (status == 2) {
                synchronized (config.lock) {
                }
            }
            // Only status 0 continues. Any other value becomes an exception that the catch below
            // turns into an onFailed call, so status 1 reports "fetchFonts result is not OK. (1)".
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            MetadataRepo metadata;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = config.context;
                Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, new FontInfo[]{font}, 0);
                MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(config.context, null, font.getUri());
                // MetadataRepo.create needs both the typeface and the mapped buffer, so a null in
                // either one fails the whole load.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                // Each beginSection is paired with an endSection in a finally block, so the trace
                // stays balanced even when creation throws.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock rather than reused from the early check,
            // so a callback that has become null by now is skipped.
            synchronized (config.lock) {
                MetadataRepoLoaderCallback callback = config.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            config.cleanup();
        } catch (Throwable error) {
            synchronized (config.lock) {
                MetadataRepoLoaderCallback callback = config.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            config.cleanup();
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        WindowInsetsController controller = null;
        switch (kind) {
            // Kinds 0, 1 and 10 just run the Runnable stored in target.
            case 0:
                ((Runnable) this.target).run();
                return;
            case 1:
                ((Runnable) this.target).run();
                return;
            // Kind 2 forces a full measure and layout of the owner before checking semantics, so
            // the check runs against fresh layout.
            case 2: {
                LayoutHost host = (LayoutHost) this.target;
                Trace.beginSection("measureAndLayout");
                try {
                    host.owner.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    host.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // The scheduled flag is cleared only after both steps return. If either step
                // throws, the finally blocks close the trace sections but the flag stays true.
                host.semanticsCheckScheduled = false;
                return;
            }
            // Kind 3 does nothing unless hasChanges() is true. Otherwise it lays out the root,
            // reports ids that have disappeared, sends appear events for the semantics tree,
            // dispatches the current id set, flushes events and clears paused.
            case 3: {
                ContentCaptureHost host = (ContentCaptureHost) this.target;
                boolean changed = host.hasChanges();
                AndroidComposeView root = host.root;
                if (changed) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        root.measureAndLayout(true);
                        MutableIntSet previous = host.set;
                        int[] keys = previous.elements;
                        long[] metadata = previous.metadata;
                        // The metadata array holds one long per group of eight slots, and
                        // lastGroup is the last group index scanned. A 3-long array scans groups 0
                        // and 1; an array shorter than 2 skips the scan entirely.
                        int lastGroup = metadata.length - 2;
                        // Walk the packed hash set and report ids that are no longer present
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Skips the whole group when the bit test over its eight metadata
                                // bytes shows none of them occupied, so the per-slot loop runs
                                // only for groups with entries.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group before lastGroup scans 8 slots, because
                                    // ~(negative) >>> 31 is 0. lastGroup itself scans 7, because
                                    // ~0 >>> 31 is 1. With groups 0 and 1, group 0 scans 8 slots
                                    // and group 1 scans 7.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // The low byte of word describes the current slot. A value
                                        // below 128 (high bit clear) marks the slot occupied, and
                                        // its key sits at index group * 8 + slot.
                                        if ((0xffL & word) < 128L) {
                                            int id = keys[(group << 3) + slot];
                                            // An id from the previous set that is absent from the
                                            // current appeared ids gets a VIEW_DISAPPEAR event
                                            // queued. The listener is signalled once for each such
                                            // id.
                                            if (!host.getAppearedIds().contains(id)) {
                                                host.appeared.add(new ContentCaptureHost.Event(id, host.owner, ContentCaptureHost.EventType.VIEW_DISAPPEAR, null));
                                                host.listener.send(Unit.INSTANCE);
                                            }
                                        }
                                        // Shifts the next slot's metadata byte into the low eight
                                        // bits.
                                        word >>= 8;
                                    }
                                    // A count other than 8 only happens on lastGroup, so the scan
                                    // ends here.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Appear events start from the unmerged root semantics node and are
                        // gathered after the disappear pass. Both kinds of event are therefore
                        // queued before dispatch and flush run.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            host.sendAppearEvents(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), host.pending);
                        } finally {
                            Trace.endSection();
                        }
                        host.dispatch(host.getAppearedIds());
                        host.flushEvents();
                        host.paused = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            // Kind 4 finishes the holder's action mode if one is open.
            case 4: {
                ActionMode actionMode = ((ActionHolder) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            case 5: {
                // Kind 5 invokes the clock view's private updateTranslation(boolean, int, float)
                // by reflection, passing true, the task's mode and its translation. Any throw,
                // including a missing method, is captured as a failure value instead of
                // propagating.
                RetryTask task = (RetryTask) this.target;
                Object result;
                try {
                    Method declaredMethod = task.clockView.getClass()
                            .getDeclaredMethod("updateTranslation", boolean.class, int.class, float.class);
                    declaredMethod.setAccessible(true);
                    result = declaredMethod.invoke(task.clockView, Boolean.TRUE, task.mode, task.translation);
                } catch (Throwable t) {
                    result = MathUtils.createFailure(t);
                }
                Throwable failure = MathUtils.exceptionOrNull(result);
                if (failure != null) {
                    WeakHashMap states = SurfaceHookState.entries;
                    synchronized (states) {
                        ControllerState state = (ControllerState) states.get(task.clockView);
                        if (state != null) {
                            int step = state.managedStep;
                            AodParams current = state.currentManagedDecision;
                            int expectedStep = task.managedStep;
                            AodParams expected = task.managedDecision;
                            // The controller state is reset only if it still holds the same
                            // managed step and decision the task was created with. A decision made
                            // after the task was queued is left in place.
                            if (step == expectedStep && StringUtils.nullSafeEquals(current, expected)) {
                                state.managedStep = -1;
                                state.currentManagedDecision = null;
                                state.pendingManagedDecision = null;
                            }
                        }
                    }
                    // The failure goes to the Android log and, when a module instance is set, also
                    // to the Xposed module log at level 5.
                    Log.w("HyperGlow", "[AodPositionHook] Stock clock restoration failed", failure);
                    XposedModule instance = Logger.module;
                    if (instance != null) {
                        instance.log(5, "HyperGlow", "[AodPositionHook] Stock clock restoration failed", failure);
                    }
                }
                return;
            }
            // Kinds 6, 7, 8 and 12 each forward to one method on their target.
            case 6:
                ((LinkageTransitionTask) this.target).invoke();
                return;
            case 7:
                ((AodRenderInfo) this.target).apply();
                return;
            case 8:
                ThemeController.applyTheme((MainActivity) this.target);
                return;
            // Kind 9 runs the holder's pending Runnable at most once per post. The field is
            // cleared only after the run, so it stays set if run() throws.
            case 9: {
                RunnableHolder holder = (RunnableHolder) this.target;
                Runnable pending = holder.pending;
                if (pending != null) {
                    pending.run();
                    holder.pending = null;
                }
                return;
            }
            case 10:
                ((Runnable) this.target).run();
                return;
            case 11:
                loadEmojiMetadata();
                return;
            case 12:
                ((Trigger) this.target).fire();
                return;
            // Kind 13 dispatches ON_PAUSE when the resumed count is 0 and ON_STOP when the started
            // count is 0. Pause is handled first because the stop check also requires paused, so a
            // state with both counts at 0 goes PAUSE then STOP in one pass.
            case 13: {
                LifecycleState state = (LifecycleState) this.target;
                LifecycleRegistry registry = state.registry;
                if (state.resumedCount == 0) {
                    state.paused = true;
                    registry.handleLifecycleEvent(Event.ON_PAUSE);
                }
                if (state.startedCount == 0 && state.paused) {
                    registry.handleLifecycleEvent(Event.ON_STOP);
                    state.stopped = true;
                }
                return;
            }
            // Kind 14 asks the input method manager to show the soft keyboard for the target view.
            // The default branch below posts this kind.
            case 14: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            // Kind 15 detaches the view when its parent is a ViewGroup; any other parent, or none,
            // leaves it untouched.
            case 15: {
                View view = ((ViewHolderNode) this.target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return;
            }
            // Kind 16 holds the lyrics binder's lock throughout. It stores the Integer target as
            // the user override, unbinds the client, resets binding state and tells each
            // registered listener its projection expired. It then binds again if listeners remain
            // or keepBoundOnEmpty is set.
            case 16: {
                Integer version = (Integer) this.target;
                LyricsBinder state = LyricsModule.INSTANCE;
                synchronized (state) {
                    state.userOverride = version;
                    state.client.unbind();
                    state.bindStarted = false;
                    state.reset();
                    Set keys = state.listeners.keySet();
                    Iterator iterator = CollectionUtils.toList((Iterable) keys).iterator();
                    while (iterator.hasNext()) {
                        ((SessionListener) iterator.next()).onProjectionExpired();
                    }
                    if (state.keepBoundOnEmpty || !state.listeners.isEmpty()) {
                        state.bind();
                    }
                }
                return;
            }
            // Default kind: applies the keyboard requests queued in the tracker for the focus
            // state's view. The requests are folded into at most one restart-input and one
            // show-or-hide decision.
            default: {
                TextInputServiceState focusState = (TextInputServiceState) this.target;
                ServiceRegistry registry = focusState.registry;
                focusState.pending = null;
                MutableVector tracker = focusState.tracker;
                View view = focusState.view;
                // If this view is not focused and a text editor elsewhere in its window holds
                // focus, the queued requests are dropped without acting.
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        tracker.clear();
                        return;
                    }
                }
                Object[] states = tracker.content;
                int count = tracker.getSize();
                Boolean startInput = null;
                Boolean showKeyboard = null;
                // Folds the requests in order. Ordinal 0 sets both flags TRUE; ordinal 1 sets both
                // FALSE; ordinals 2 and 3 set showKeyboard to whether the request is ShowKeyboard,
                // unless startInput is already FALSE. For example, ordinal 0 then ordinal 1 ends
                // with both flags FALSE, and ordinal 1 then ShowKeyboard still leaves showKeyboard
                // FALSE.
                int i = 0;
                while (true) {
                    if (i < count) {
                        ImeRequest request = (ImeRequest) states[i];
                        int ordinal = request.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2 && ordinal != 3) {
                                    Errors.noWhenBranchMatched();
                                    break;
                                }
                                if (!StringUtils.nullSafeEquals(startInput, Boolean.FALSE)) {
                                    showKeyboard = request == ImeRequest.ShowKeyboard;
                                }
                            } else {
                                startInput = Boolean.FALSE;
                                showKeyboard = startInput;
                            }
                        } else {
                            startInput = Boolean.TRUE;
                            showKeyboard = startInput;
                        }
                        i++;
                        continue;
                    }
                    tracker.clear();
                    // A TRUE startInput restarts input before the keyboard is shown. A FALSE one
                    // restarts only after the keyboard has been hidden, at the end.
                    if (StringUtils.nullSafeEquals(startInput, Boolean.TRUE)) {
                        ((InputMethodManager) ((Lazy) registry.guard).getValue()).restartInput((View) registry.store);
                    }
                    if (showKeyboard != null) {
                        boolean booleanValue = showKeyboard;
                        ImeController imeController = (ImeController) registry.host;
                        // Show path: asks the window's insets controller to show the IME, then
                        // picks a focus target to request the soft input on.
                        if (booleanValue) {
                            SharedStateStore views = (SharedStateStore) imeController.views;
                            View windowView = (View) views.windowView;
                            if (windowView != null) {
                                controller = windowView.getWindowInsetsController();
                            }
                            if (controller != null) {
                                controller.show(WindowInsets.Type.ime());
                            }
                            View targetView = (View) views.view;
                            if (targetView != null) {
                                View focused;
                                // A text editor, or any view in edit mode, is focused directly.
                                // Otherwise the view already focused in the same window is used,
                                // with the window's android.R.id.content view as the fallback.
                                if (!targetView.isInEditMode() && !targetView.onCheckIsTextEditor()) {
                                    focused = targetView.getRootView().findFocus();
                                } else {
                                    targetView.requestFocus();
                                    focused = targetView;
                                }
                                if (focused == null) {
                                    focused = targetView.getRootView().findViewById(android.R.id.content);
                                }
                                // The soft-input request is posted as a kind-14 task, and only
                                // when the chosen view has window focus.
                                if (focused != null && focused.hasWindowFocus()) {
                                    DispatchRunnable showIme = new DispatchRunnable(14);
                                    showIme.target = focused;
                                    // The fence orders the write to target before the runnable is
                                    // handed to the view's queue, so the posted task sees the
                                    // focused view.
                                    VarHandle.storeStoreFence();
                                    focused.post(showIme);
                                }
                            }
                        } else {
                            SharedStateStore views = (SharedStateStore) imeController.views;
                            View windowView = (View) views.windowView;
                            if (windowView != null) {
                                controller = windowView.getWindowInsetsController();
                            }
                            if (controller != null) {
                                // Hide path with an insets controller: the flag starts false and
                                // is checked right after the ImeVisibilityListener holding it is
                                // registered. Only while the flag is still false is the soft input
                                // also hidden through the input method manager. The listener is
                                // then removed and the controller hides the IME.
                                AtomicBoolean imeVisible = new AtomicBoolean(false);
                                ImeVisibilityListener listener = new ImeVisibilityListener();
                                listener.imeVisible = imeVisible;
                                VarHandle.storeStoreFence();
                                controller.addOnControllableInsetsChangedListener(listener);
                                if (!imeVisible.get() && windowView != null) {
                                    ((InputMethodManager) windowView.getContext().getSystemService("input_method"))
                                            .hideSoftInputFromWindow(windowView.getWindowToken(), 0);
                                }
                                controller.removeOnControllableInsetsChangedListener(listener);
                                controller.hide(WindowInsets.Type.ime());
                            } else {
                                View targetView = (View) views.view;
                                if (targetView != null) {
                                    ((InputMethodManager) targetView.getContext().getSystemService("input_method"))
                                            .hideSoftInputFromWindow(targetView.getWindowToken(), 0);
                                }
                            }
                        }
                    }
                    if (StringUtils.nullSafeEquals(startInput, Boolean.FALSE)) {
                        ((InputMethodManager) ((Lazy) registry.guard).getValue()).restartInput((View) registry.store);
                    }
                    break;
                }
                return;
            }
        }
    }
}
