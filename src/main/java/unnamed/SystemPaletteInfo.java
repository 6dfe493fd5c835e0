/*
 * Value type whose equality, hashing and text form all cover the same three fields.
 */
package unnamed;

/**
 * Describes a system palette by its seed color, palette style and color spec.
 */
public final class SystemPaletteInfo {
    public long seedColor;
    public PaletteStyle paletteStyle;
    public ColorSpec colorSpec;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SystemPaletteInfo)) return false;
        SystemPaletteInfo that = (SystemPaletteInfo) obj;
        // Seed colors are compared through ColorUtils.isEqualLong, while style and spec are
        // compared by reference.
        if (!ColorUtils.isEqualLong(this.seedColor, that.seedColor)) return false;
        if (this.paletteStyle != that.paletteStyle) return false;
        if (this.colorSpec != that.colorSpec) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        long j = this.seedColor;
        // Folds the 64-bit seed into an int by xoring its two halves: seed 0x100000002 becomes 3
        // before the 31-based mixing.
        j ^= j >>> 32;
        result = result * 31 + ((int)(j));
        result = result * 31 + this.paletteStyle.hashCode();
        result = result * 31 + this.colorSpec.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SystemPaletteInfo(seedColor=" + ColorUtils.format(this.seedColor) + ", paletteStyle=" + this.paletteStyle + ", colorSpec=" + this.colorSpec + ')';
    }
}
