/*
 * Builds one shared default scroll cursor and default scroll configuration at class load, and
 * computes a scroll offset for an item index from a ScrollConfig.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class LyricScroller {
    public static final ScrollCursor defaultEngine;
    public static final ScrollConfig defaultConfig;

    public static final long computeOffset(ScrollConfig to, int i) {
        int extraSize = to.itemExtent + to.spacing;
        // Each item takes itemExtent plus spacing, with the spacing after the last item removed.
        // For example, itemExtent 40, spacing 10, padding 5, startOffset 0 and i=3 give 5 + 150 -
        // 10 = 145.
        long topFadeSize = to.padding + ((-to.startOffset) + (extraSize * ((long) i))) - to.spacing;
        // The viewport size is packed into a long: the high 32 bits for a horizontal axis, the low
        // 32 bits otherwise.
        int viewport = (int) (to.axis == ScrollAxis.Horizontal ? to.viewportSize() >> 32 : to.viewportSize() & 4294967295L);
        to.layout.getClass();
        long offset = topFadeSize - (viewport - MathUtils.clamp(0, 0, viewport));
        // Negative results are floored to 0, so the offset never points before the start.
        if (offset < 0L) {
            return 0L;
        }
        return offset;
    }

    static {
        ScrollCursor cursor = new ScrollCursor(0);
        // Orders the cursor's construction writes before the static field that publishes it.
        VarHandle.storeStoreFence();
        defaultEngine = cursor;
        ScrollAxis scrollAxis = ScrollAxis.Vertical;
        EmptyMarker2 marker = EmptyMarker2.INSTANCE;
        NeverScrollableScrollPhysics neverScrollableScrollPhysics = new NeverScrollableScrollPhysics(1);
        VarHandle.storeStoreFence();
        LyricLayout layout = ActionButton.create(LyricDefaults.INSTANCE);
        long packed = TimeUtils.pack(0, 0, 0, 0, 15);

        // All six ints are zero and scrolling is never allowed. The config reuses defaultEngine,
        // so both defaults share the same cursor.
        defaultConfig = new ScrollConfig(0, 0, 0, 0, 0, 0, marker, neverScrollableScrollPhysics, layout, defaultEngine, packed);
    }
}
