package unnamed;

/** Colour spec of a {@link SystemPaletteInfo}; callers only compare it by reference and print it. */
public interface ColorSpec {
}
