package unnamed;

/**
 * The song the diagnostics screen names as evidence while a capture runs and in its draft: the
 * track and lyrics the lyrics source last reported (empty until it reports one).
 */
public final class LyricSourceHolder {
    public SongInfo evidence = new SongInfo();
}
