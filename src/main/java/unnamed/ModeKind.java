/*
 * Four constants in a fixed order; their name and ordinal are all they carry.
 */
package unnamed;

/**
 * The AOD canvas orientation modes that the "canvas orientation" row offers (the values of
 * aod_render's rotation mode: "auto", "portrait", "landscape", "landscape_reverse").
 */
public enum ModeKind {
    AUTO,
    PORTRAIT,
    LANDSCAPE,
    LANDSCAPE_REVERSE
}
