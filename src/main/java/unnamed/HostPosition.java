/*
 * Immutable pixel measurements of the clock's placement, all four fixed at construction and read
 * field by field; toString lists every field for log output.
 */
package unnamed;

/**
 * Where SystemUI's AOD clock sits in its host, in pixels: offset is the clock's top before its
 * translation, span its height; areaWidth and areaHeight are the size of the area it moves in.
 */
public final class HostPosition {
    public final int offset;
    public final int span;
    public final int areaWidth;
    public final int areaHeight;

    public HostPosition(int offset, int span, int areaWidth, int areaHeight) {
        this.offset = offset;
        this.span = span;
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
    }

    @Override
    public String toString() {
        return "HostPosition(offset=" + offset + ", span=" + span + ", areaWidth=" + areaWidth + ", areaHeight=" + areaHeight + ")";
    }
}
