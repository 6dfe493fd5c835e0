/*
 * Holds seven int values for the resolved AOD palette as a mutable value object whose equals,
 * hashCode and toString all cover every field. The fields are public and writable, so they must
 * stay unchanged while an instance sits in a hashed collection.
 */
package unnamed;

public final class AodResolvedPalette {
    public int primaryText;
    public int secondaryText;
    public int metadataText;
    public int sungText;
    public int unsungText;
    public int glow;
    public int accent;

    /**
     * Fields are compared one by one in declaration order, and the first mismatch returns false.
     * Null or any other type is unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AodResolvedPalette)) {
            return false;
        }
        AodResolvedPalette paletteInstance = (AodResolvedPalette) other;
        if (this.primaryText != paletteInstance.primaryText) {
            return false;
        }
        if (this.secondaryText != paletteInstance.secondaryText) {
            return false;
        }
        if (this.metadataText != paletteInstance.metadataText) {
            return false;
        }
        if (this.sungText != paletteInstance.sungText) {
            return false;
        }
        if (this.unsungText != paletteInstance.unsungText) {
            return false;
        }
        if (this.glow != paletteInstance.glow) {
            return false;
        }
        return this.accent == paletteInstance.accent;
    }

    public final int hashCode() {
        // The hash starts from primaryText's hash times 31, passes the five middle fields through
        // HashUtils.b with 31, then adds accent's hash.
        int result = Integer.hashCode(this.primaryText);
        int result1 = HashUtils.b(this.secondaryText, result * 31, 31);
        int result2 = HashUtils.b(this.metadataText, result1, 31);
        int result3 = HashUtils.b(this.sungText, result2, 31);
        int result4 = HashUtils.b(this.unsungText, result3, 31);
        int result5 = HashUtils.b(this.glow, result4, 31);
        return Integer.hashCode(this.accent) + result5;
    }

    public final String toString() {
        // Fields are copied to locals before the string is built. The output looks like
        // AodResolvedPalette(primaryText=1, ..., accent=7).
        int primaryText = this.primaryText;
        int secondaryText = this.secondaryText;
        int metadataText = this.metadataText;
        int sungText = this.sungText;
        int unsungText = this.unsungText;
        int glow = this.glow;
        int accent = this.accent;
        StringBuilder s = new StringBuilder();
        s.append("AodResolvedPalette(primaryText=").append(primaryText).append(", secondaryText=").append(secondaryText);
        s.append(", metadataText=").append(metadataText).append(", sungText=").append(sungText).append(", unsungText=").append(unsungText);
        s.append(", glow=").append(glow).append(", accent=").append(accent).append(")");
        return s.toString();
    }
}
