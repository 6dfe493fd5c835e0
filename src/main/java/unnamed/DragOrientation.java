/*
 * Two drag axes; a caller picks Horizontal or Vertical by enum value.
 */
package unnamed;

/** Orientation of a drag (the slider names it; it drags horizontally). */
public enum DragOrientation {
    Vertical,
    Horizontal
}
