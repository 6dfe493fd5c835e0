/*
 * Acts as a line filter for one crossfade pass, answering for each block index from the diff set
 * that the mode selects.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One pass of a per-line crossfade: mode 0 draws removed lines, 1 kept lines, 2 added lines of
 * {@code diff}. As a function it answers whether the line with the given block index is drawn.
 */
public final class DrawParams implements Function1 {
    public final int mode;
    public DiffResult diff;

    public DrawParams(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object blockIndex) {
        // Any mode other than 0 or 1 reads the added set, so mode 5 behaves like mode 2; diff must
        // be set before invoke.
        java.util.Set lines = this.mode == 0 ? this.diff.removed : this.mode == 1 ? this.diff.kept : this.diff.added;
        return Boolean.valueOf(lines.contains(blockIndex));
    }
}
