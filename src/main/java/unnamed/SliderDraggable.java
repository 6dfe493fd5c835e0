/*
 * Static helpers that build the slider's horizontal dragging. rememberDragState makes a
 * DraggableState that forwards each delta to a UnaryLambda. horizontalDraggable attaches that
 * state and the start and stop callbacks through dragModifier.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** The slider's draggable: remembered state (b) and the horizontal draggable modifier (a). */
public final class SliderDraggable {
    private SliderDraggable() {
    }

    /** rememberDraggableState: each drag delta (pixels) goes to onDelta. */
    public static DraggableStateHandle rememberDragState(UnaryLambda onDelta, ComposerHandle composer) {
        return new DraggableStateHandle(DraggableKt.rememberDraggableState(delta -> {
            // The delta arrives as a Float in pixels; the lambda's result is dropped and Unit is
            // returned.
            onDelta.invoke(delta);
            return Unit.INSTANCE;
        }, composer.composer, 0));
    }

    /** Modifier.draggable (horizontal) with the start and stop callbacks. */
    public static ModifierHandle horizontalDraggable(Modifier modifier, DraggableStateHandle state, SliderDragCallback onDragStarted, SliderDragCallback onDragStopped) {
        return SliderSupport.dragModifier(modifier, state, onDragStarted, onDragStopped);
    }
}
