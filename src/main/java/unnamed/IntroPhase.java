/*
 * The four phases of one track's title/artist intro; other code switches on their ordinals, so
 * their order must not change.
 */
package unnamed;

/**
 * The title/artist intro of a track: not shown yet, showing, put off until the next gap, or done.
 * AodProjector switches on these ordinals (PENDING 0, DEFERRED 2).
 */
public enum IntroPhase {
    PENDING,
    SHOWING,
    DEFERRED,
    COMPLETE
}
