/*
 * Three horizontal alignment values for lyric lines.
 */
package unnamed;

/**
 * Horizontal alignment of a lyric line. The order counts: renderers switch on the ordinal
 * (0 start, 1 center, 2 end).
 */
public enum Alignment {
    START,
    CENTER,
    END
}
