/*
 * Ends a drag: run ignores the velocity, sets dragging to false and then calls the finished
 * callback held in a state handle.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The slider's drag stop: clears the dragging flag and calls the finished callback, if any. */
public final class SliderDragStopLambda implements SliderDragCallback {
    private final ComposeStateHandle dragging;
    private final ComposeStateHandle onValueChangeFinished;

    public SliderDragStopLambda(ComposeStateHandle dragging, ComposeStateHandle onValueChangeFinished, Object continuation) {
        this.dragging = dragging;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public void run(Object velocity) {
        dragging.setValue(Boolean.FALSE);
        // The callback is read from its state at stop time, so the latest one runs; a null value
        // means there is no callback.
        Object finished = onValueChangeFinished.getValue();
        if (finished != null) {
            ((Function0<?>) finished).invoke();
        }
    }
}
