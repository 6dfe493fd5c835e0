/*
 * Declaration order fixes each constant's ordinal, so reordering them changes what ordinal-based
 * switches select.
 */
package unnamed;

/**
 * Where playback is in the lyrics: no line known yet (no document, no text), on a line, between
 * lines, or no lyrics at all. The intro logic in AodProjector switches on these ordinals.
 */
public enum LinePhase {
    UNKNOWN,
    ACTIVE,
    INTERLUDE,
    NONE
}
