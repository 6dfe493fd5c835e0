package unnamed;

/**
 * A lyric surface (AOD overlay, lockscreen card) attached to LyricsBinder: it gets the current
 * customization and projection when they change, and is told when the projection went stale.
 */
public interface SessionListener {
    void onCustomization(CompiledCustomization customization);

    void onProjection(LyricSnapshot projection);

    void onProjectionExpired();

    /** A new projection from a full or brief state (the same as onProjection). */
    default void onSnapshot(LyricSnapshot projection) {
        onProjection(projection);
    }

    /**
     * A keepalive refreshed the module's projection of its revision: the refreshed projection is
     * handed on as onProjection.
     */
    default void onKeepalive(Keepalive keepalive) {
        LyricSnapshot projection = LyricsModule.INSTANCE.currentProjection();
        if (projection != null && projection.revision == keepalive.revision) {
            onProjection(projection);
        }
    }

    /** A new accepted customization (the same as onCustomization). */
    default void onProfile(CompiledCustomization customization) {
        onCustomization(customization);
    }
}
