/*
 * Two values only, TOP then CENTER, with ordinals 0 and 1.
 */
package unnamed;

/** Where the lyric block sits vertically when no metadata row anchors it. */
public enum VerticalAlignment {
    TOP,
    CENTER
}
