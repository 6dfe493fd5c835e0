package unnamed;

/**
 * Managed placement of SystemUI's AOD clock while lyrics show. The burn-in pattern (the
 * normalized values of the AOD settings) names where the lyrics go; the clock is put in a zone
 * away from them, and the moving patterns step it through their zones (one step per burn-in
 * interval) so that no pixel stays lit for long.
 */
public final class AodParamFactory {
    private AodParamFactory() {
    }

    /** True for a burn-in pattern that has a managed clock placement. */
    public static boolean isValidKey(String pattern) {
        return zones(pattern) != null;
    }

    /**
     * The placement for this pattern and step, from SystemUI's stock translation and the clock's
     * position; null when the pattern is unknown or the clock does not fit in its area.
     * Example: "vertical_swap" puts the clock in the top zone at even steps and in the bottom one
     * at odd steps.
     */
    public static AodParams create(String pattern, int step, int stockX, float stockY, HostPosition pos) {
        int[] zones = zones(pattern);
        if (zones == null || pos == null || pos.span <= 0 || pos.areaHeight <= pos.span) {
            return null;
        }
        int rows = zones[0];
        int cols = zones[1];
        int fixedRow = zones[2];
        int zone = Math.floorMod(step, rows * cols);
        int row = fixedRow >= 0 ? fixedRow : zone % rows;
        int col = fixedRow >= 0 ? 0 : zone / rows;
        int margin = pos.areaHeight / 20;
        int free = Math.max(0, pos.areaHeight - pos.span - 2 * margin);
        int top = margin + (rows == 1 ? 0 : free * row / (rows - 1));
        int shiftX = cols == 1 ? 0 : (col == 0 ? -1 : 1) * pos.areaWidth / 8;
        float translationY = top - pos.offset;
        return new AodParams(stockX, stockY, stockX + shiftX, translationY, top, top + pos.span, Math.max(top, 0), DisplayMode.MANAGED, true, false);
    }

    /** {rows, columns, fixed row or -1} of the clock's zones for a pattern; null if unknown. */
    private static int[] zones(String pattern) {
        if (pattern == null) {
            return null;
        }
        switch (pattern) {
            case "static_bottom":
                return new int[] {2, 1, 0};
            case "static_top":
                return new int[] {2, 1, 1};
            case "vertical_swap":
                return new int[] {2, 1, -1};
            case "four_corner":
                return new int[] {2, 2, -1};
            case "six_zone":
                return new int[] {3, 2, -1};
            default:
                return null;
        }
    }
}
