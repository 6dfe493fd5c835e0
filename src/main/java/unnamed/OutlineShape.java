package unnamed;

/** A shape that builds its outline for a packed size (Compose's Shape). */
public interface OutlineShape {
    /** The outline for {@code size} (width float bits high, height float bits low). */
    Object createOutline(long size, LayoutDir layoutDirection, ScreenDensity density);
}
