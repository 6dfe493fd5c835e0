package unnamed;

/** One pass of a per-line crossfade: mode 0 draws removed lines, 1 kept lines, 2 added lines of {@code diff}. */
public final class DrawParams {
    public final int mode;
    public DiffResult diff;

    public DrawParams(int mode) {
        this.mode = mode;
    }
}
