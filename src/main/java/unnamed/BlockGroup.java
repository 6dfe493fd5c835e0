/*
 * Immutable bundle of one layout pass. The constructor stores its six references as given, without
 * copying, so later changes to the passed lists and maps show through.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The whole laid-out canvas: placed rows, the primary line's block lines, one block layout per
 * line, per-block scales, the line keys, and each block's horizontal pivot.
 */
public final class BlockGroup {
    public final List positions;
    public final BlockLines lines;
    public final List layouts;
    public final Map scales;
    public final List words;
    public final Map linePivotX;

    public BlockGroup(List positions, BlockLines lines, List layouts, Map scales, List words, Map linePivotX) {
        this.positions = positions;
        this.lines = lines;
        this.layouts = layouts;
        this.scales = scales;
        this.words = words;
        this.linePivotX = linePivotX;
    }
}
