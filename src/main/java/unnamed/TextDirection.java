/*
 * Two fixed values that lyric layout chooses between for a line.
 */
package unnamed;

/** Direction in which a lyric line's text runs. */
public enum TextDirection {
    LTR,
    RTL
}
