/*
 * dragModifier calls run with the drag start's x position or with the stop velocity, boxed as
 * Object.
 */
package unnamed;

/** A drag start/stop callback of the slider: receives the drag position (start) or velocity (stop). */
public interface SliderDragCallback {
    void run(Object value);
}
