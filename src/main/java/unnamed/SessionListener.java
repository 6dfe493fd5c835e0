package unnamed;

/**
 * A lyric surface (AOD overlay, lockscreen card) attached to LyricsBinder: it gets the current
 * customization and projection when they change, and is told when the projection went stale.
 */
public interface SessionListener {
    void onCustomization(CompiledCustomization customization);

    void onProjection(LyricSnapshot projection);

    void onProjectionExpired();
}
