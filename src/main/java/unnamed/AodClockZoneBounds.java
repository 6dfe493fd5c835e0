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
}
