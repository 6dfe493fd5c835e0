/*
 * Immutable record of one AOD clock placement. The constructor stores its ten arguments as given
 * and derives nothing, so clampedTop, changed and held are only as correct as the caller made
 * them. equals, hashCode and toString all cover the same ten fields, which keeps equal records
 * hashing alike.
 */
package unnamed;

import java.util.Objects;

/**
 * One placement decision for SystemUI's AOD clock (its updateTranslation call): the stock
 * translation SystemUI asked for, the translation actually used, the clock's resulting top and
 * bottom (and top held to 0 or more), the mode, whether the decision differs from the previous one
 * (a full update), and whether it holds values captured earlier. Compared by value.
 */
public final class AodParams {
    public final int stockTranslationX;
    public final float stockTranslationY;
    public final int translationX;
    public final float translationY;
    public final int top;
    public final int bottom;
    public final int clampedTop;
    public final DisplayMode mode;
    public final boolean changed;
    public final boolean held;

    /**
     * Arguments come in field order. Swapping the stock pair with the used pair still compiles,
     * because the types match.
     */
    public AodParams(int stockTranslationX, float stockTranslationY, int translationX, float translationY, int top, int bottom, int clampedTop, DisplayMode mode, boolean changed, boolean held) {
        this.stockTranslationX = stockTranslationX;
        this.stockTranslationY = stockTranslationY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.top = top;
        this.bottom = bottom;
        this.clampedTop = clampedTop;
        this.mode = mode;
        this.changed = changed;
        this.held = held;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AodParams)) {
            return false;
        }
        AodParams other = (AodParams) obj;
        // Floats go through Float.compare, so two NaN translations count as equal while 0.0f and
        // -0.0f do not. This matches the boxed Float equality that Objects.hash relies on, so
        // equal records always hash alike.
        return stockTranslationX == other.stockTranslationX
                && Float.compare(stockTranslationY, other.stockTranslationY) == 0
                && translationX == other.translationX
                && Float.compare(translationY, other.translationY) == 0
                && top == other.top && bottom == other.bottom && clampedTop == other.clampedTop
                && mode == other.mode && changed == other.changed && held == other.held;
    }

    @Override
    public int hashCode() {
        // Boxes every field, so a field added to equals must be added here too.
        return Objects.hash(stockTranslationX, stockTranslationY, translationX, translationY, top, bottom, clampedTop, mode, changed, held);
    }

    @Override
    public String toString() {
        return "AodParams(stockTranslationX=" + stockTranslationX + ", stockTranslationY=" + stockTranslationY
                + ", translationX=" + translationX + ", translationY=" + translationY + ", top=" + top
                + ", bottom=" + bottom + ", clampedTop=" + clampedTop + ", mode=" + mode
                + ", changed=" + changed + ", held=" + held + ")";
    }
}
