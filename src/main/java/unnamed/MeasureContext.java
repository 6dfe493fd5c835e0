package unnamed;

/** The measure scope a LayoutPolicy works in; no caller reads a member of it. */
public interface MeasureContext {
}
