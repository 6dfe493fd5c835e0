/*
 * Font weight value limited to 1 through 1000, with equality, hashing and ordering all decided by
 * the integer alone. The static block creates the nine standard weights 100 through 900 and keeps
 * four of them in constants, so a new instance with the same number equals the matching constant.
 */
package unnamed;

import androidx.compose.ui.text.internal.InlineClassHelperKt;
import kotlin.collections.ArraysKt;

public final class FontWeight implements Comparable {
    public static final FontWeight SEMI_BOLD;
    public static final FontWeight NORMAL;
    public static final FontWeight MEDIUM;
    public static final FontWeight BOLD;
    public final int weight;

    static {
        // Slots 3 to 6 reuse the constant objects, so the array and the constants share instances.
        FontWeight[] fontWeightArr = new FontWeight[9];
        fontWeightArr[0] = new FontWeight(100);
        fontWeightArr[1] = new FontWeight(200);
        fontWeightArr[2] = new FontWeight(300);
        FontWeight normal = new FontWeight(400);
        FontWeight medium = new FontWeight(500);
        SEMI_BOLD = new FontWeight(600);
        FontWeight bold = new FontWeight(700);
        FontWeight extraBold = new FontWeight(800);
        FontWeight black = new FontWeight(900);
        NORMAL = normal;
        MEDIUM = medium;
        BOLD = bold;
        fontWeightArr[3] = NORMAL;
        fontWeightArr[4] = MEDIUM;
        fontWeightArr[5] = SEMI_BOLD;
        fontWeightArr[6] = BOLD;
        fontWeightArr[7] = extraBold;
        fontWeightArr[8] = black;
        ArraysKt.asList(fontWeightArr);
    }

    public FontWeight(int i) {
        this.weight = i;
        // Accepts 1 to 1000 inclusive; 0 or 1001, for example, reach the helper that throws
        // IllegalArgumentException.
        if (!(1 <= i && i < 1001)) {
            InlineClassHelperKt.throwIllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + i);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast means comparing with anything other than a FontWeight throws
        // ClassCastException.
        return StringUtils.compareInts(this.weight, ((FontWeight) obj).weight);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FontWeight) && this.weight == ((FontWeight) obj).weight;
    }

    public final int hashCode() {
        // The weight itself serves as the hash, consistent with equals.
        return this.weight;
    }

    public final String toString() {
        // Produces text such as FontWeight(weight=400).
        return HashUtils.closeWithInt(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}
