package unnamed;

/**
 * One emoji glyph match. flags bits 0-1 cache whether the glyph is drawable (1 no, 2 yes), bit 2
 * marks the match as excluded.
 */
public class MatchResult {
    public int flags;
}
