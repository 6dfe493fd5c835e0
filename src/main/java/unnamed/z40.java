package unnamed;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** The slider's draggable: remembered state (b) and the horizontal draggable modifier (a). */
public final class z40 {
    private z40() {
    }

    /** rememberDraggableState: each drag delta (pixels) goes to onDelta. */
    public static mw b(qc0 onDelta, md0 composer) {
        return new mw(DraggableKt.rememberDraggableState(delta -> {
            onDelta.invoke(delta);
            return Unit.INSTANCE;
        }, composer.composer, 0));
    }

    /** Modifier.draggable (horizontal) with the start and stop callbacks. */
    public static k11 a(Modifier modifier, mw state, vc0 onDragStarted, vc0 onDragStopped) {
        return SliderSupport.dragModifier(modifier, state, onDragStarted, onDragStopped);
    }
}
