package unnamed;

/** AOD时钟区域边界数据类（上下分区的位置/尺寸） */
public final class AodClockZoneBounds {
    /** 上区域平移Y */
    public float topTranslationY;
    /** 下区域平移Y */
    public float bottomTranslationY;
    /** 上区域内容顶部 */
    public int topContentTop;
    /** 上区域内容底部 */
    public int topContentBottom;
    /** 下区域内容顶部 */
    public int bottomContentTop;
    /** 下区域内容底部 */
    public int bottomContentBottom;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null.
        if (!(other instanceof AodClockZoneBounds)) return false;
        AodClockZoneBounds that = (AodClockZoneBounds) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches Float.hashCode below.
        if (Float.compare(topTranslationY, that.topTranslationY) != 0) return false;
        if (Float.compare(bottomTranslationY, that.bottomTranslationY) != 0) return false;
        if (topContentTop != that.topContentTop) return false;
        if (topContentBottom != that.topContentBottom) return false;
        if (bottomContentTop != that.bottomContentTop) return false;
        return bottomContentBottom == that.bottomContentBottom;
    }

    @Override
    public int hashCode() {
        // These are the same six fields as equals. A new field must go into equals, hashCode and
        // toString together.
        int result = Float.hashCode(topTranslationY);
        result = 31 * result + Float.hashCode(bottomTranslationY);
        result = 31 * result + Integer.hashCode(topContentTop);
        result = 31 * result + Integer.hashCode(topContentBottom);
        result = 31 * result + Integer.hashCode(bottomContentTop);
        result = 31 * result + Integer.hashCode(bottomContentBottom);
        return result;
    }

    @Override
    public String toString() {
        return "AodClockZoneBounds(topTranslationY=" + topTranslationY
                + ", bottomTranslationY=" + bottomTranslationY
                + ", topContentTop=" + topContentTop
                + ", topContentBottom=" + topContentBottom
                + ", bottomContentTop=" + bottomContentTop
                + ", bottomContentBottom=" + bottomContentBottom
                + ")";
    }

    /**
     * The clock's top and bottom zones in its area (a twentieth of the area's height kept free at
     * each end), from the clock's position; null when the clock does not fit in its area.
     */
    public static AodClockZoneBounds of(HostPosition pos) {
        if (pos == null || pos.span <= 0 || pos.areaHeight <= pos.span) {
            return null;
        }
        int margin = pos.areaHeight / 20;
        int bottomTop = margin + Math.max(0, pos.areaHeight - pos.span - 2 * margin);
        AodClockZoneBounds bounds = new AodClockZoneBounds();
        bounds.topContentTop = margin;
        bounds.topContentBottom = margin + pos.span;
        bounds.topTranslationY = margin - pos.offset;
        bounds.bottomContentTop = bottomTop;
        bounds.bottomContentBottom = bottomTop + pos.span;
        bounds.bottomTranslationY = bottomTop - pos.offset;
        return bounds;
    }

    /** True for a burn-in pattern that has a managed clock placement. */
    public static boolean isValidKey(String pattern) {
        return zones(pattern) != null;
    }

    /**
     * Managed placement of SystemUI's AOD clock while lyrics show, for the burn-in pattern (the
     * normalized AOD setting) and step (one per burn-in interval), so that no pixel stays lit for
     * long: the zone's translation from SystemUI's stock one; null when the pattern is unknown or
     * the clock does not fit. Example: "vertical_swap" puts the clock in the top zone at even steps
     * and in the bottom one at odd steps; "four_corner" and "six_zone" also move it across two or
     * three columns.
     */
    public static AodParams create(String pattern, int step, int stockX, float stockY, HostPosition pos) {
        int[] zones = zones(pattern);
        AodClockZoneBounds bounds = of(pos);
        if (zones == null || bounds == null) {
            return null;
        }
        int cols = zones[0];
        int zone = Math.floorMod(step, 2 * cols);
        boolean bottom = zones[1] >= 0 ? zones[1] == 1 : zone % 2 == 1;
        int col = zones[1] >= 0 ? 0 : zone / 2;
        int shiftX = cols == 1 ? 0 : (2 * col - (cols - 1)) * pos.areaWidth / (4 * (cols - 1) + 4);
        int top = bottom ? bounds.bottomContentTop : bounds.topContentTop;
        float translationY = bottom ? bounds.bottomTranslationY : bounds.topTranslationY;
        return new AodParams(stockX, stockY, stockX + shiftX, translationY, top,
                bottom ? bounds.bottomContentBottom : bounds.topContentBottom, Math.max(top, 0), DisplayMode.MANAGED,
                true, false);
    }

    /** {columns, fixed zone (0 top, 1 bottom) or -1} of the clock's zones for a pattern; null if unknown. */
    private static int[] zones(String pattern) {
        if (pattern == null) {
            return null;
        }
        switch (pattern) {
            case "static_bottom":
                return new int[] {1, 1};
            case "static_top":
                return new int[] {1, 0};
            case "vertical_swap":
                return new int[] {1, -1};
            case "four_corner":
                return new int[] {2, -1};
            case "six_zone":
                return new int[] {3, -1};
            default:
                return null;
        }
    }
}
