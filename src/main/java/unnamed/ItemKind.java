package unnamed;

/**
 * What a laid-out text row shows. The order counts: the renderer skips ordinal 0 in its per-row
 * pass, draws ordinal 1 (the original line) as karaoke blocks and the rest as secondary text.
 */
public enum ItemKind {
    METADATA,
    ORIGINAL,
    ROMANIZED,
    TRANSLATED
}
