package unnamed;

/** Palette style of a {@link SystemPaletteInfo}; callers only compare it by reference and print it. */
public interface PaletteStyle {
}
