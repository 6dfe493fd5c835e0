/*
 * Reacts to display changes, but only for the display whose id is in AodOverlayManager.displayId,
 * reading state and rotation from the Display of the root view in AodOverlayManager.rootRef. A new
 * state is stored and logged, and every state is forwarded to the brightness and state watchers.
 * In auto rotation mode the rotation is recorded in Coroutines and applied on the main thread. A
 * state change ends with an overlay refresh.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.ViewGroup;

import java.lang.invoke.VarHandle;

public final class AodDisplayListener implements DisplayManager.DisplayListener {
    public final void onDisplayAdded(int displayId) {
    }
    public final void onDisplayRemoved(int displayId) {
    }
    public final void onDisplayChanged(int id) {
        int displayId = id;
        // Changes to other displays end the call here, as does a cleared root reference or a root
        // view that has no Display.
        if (displayId != AodOverlayManager.displayId) return;
        
        ViewGroup root = (ViewGroup) AodOverlayManager.rootRef.get();
        if (root == null) return;
        
        Display display = root.getDisplay();
        if (display == null) return;
        
        int state = display.getState();
        boolean changed = state != AodOverlayManager.displayState;
        if (changed) {
            AodOverlayManager.displayState = state;
            Logger.log("AodSurfaceController", "AOD root display state=" + state + " displayId=" + displayId);
        }
        // These two receive the state on every callback, including repeats of an unchanged state.
        BrightnessController.onDisplayState(state);
        DisplayStateWatcher.onDisplayState(state);
        int rotation = display.getRotation();
        if (StringUtils.areEqual(AodOverlayManager.rotationMode, "auto") && AodOverlayManager.autoRotateEnabled) {
            int degrees = 0;
            // Maps the Surface rotation constants 1, 2 and 3 to degrees, and any other value stays
            // 0; e.g. getRotation 3 gives 270.
            if (rotation == 1) {
                degrees = 90;
            } else if (rotation == 2) {
                degrees = 180;
            } else if (rotation == 3) {
                degrees = 270;
            }
            Integer current = Coroutines.displayRotation;
            // Without a rotation owner the stored rotation counts as unset, so the landscape guard
            // below cannot block.
            if (Coroutines.rotationOwner == null) {
                current = null;
            }
            // A stored landscape rotation is not reset back to the natural orientation.
            boolean landscape = current != null && (current == 90 || current == 270);
            // Example: with a stored 90, an owner set and a new rotation 0, nothing below runs,
            // while a new rotation of 180 still applies.
            if (!landscape || degrees != 0) {
                if (degrees == 0 || degrees == 90 || degrees == 180 || degrees == 270) {
                    Coroutines.displayRotation = degrees;
                    Coroutines.pendingRotation = -1;
                }
                // Off the main thread, the degrees travel in a posted OverlayTask, and the fence
                // orders the value write before the task is handed over.
                if (StringUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    AodOverlayManager.applyRotation(degrees);
                } else {
                    Handler handler = AodOverlayManager.handler;
                    OverlayTask task = new OverlayTask(1);
                    task.value = degrees;
                    VarHandle.storeStoreFence();
                    handler.post(task);
                }
            }
        }
        // The refresh runs only on a state change, after forwarding and rotation, so a change of
        // rotation alone does not refresh here.
        if (changed) {
            AodOverlayManager.refreshOverlay();
        }
    }
}
