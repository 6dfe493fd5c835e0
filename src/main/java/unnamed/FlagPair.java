/*
 * Holds two flags that may not both be true, and offers a check of an end index against a size,
 * with the start fixed at zero.
 */
package unnamed;

import kotlin.io.encoding.Base64;

public class FlagPair {

    public static final DefaultFlags Companion;

    public final boolean leftFlag;

    public final boolean rightFlag;

    static {
        Base64.PaddingOption[] options = Base64.PaddingOption.values();
        Companion = new DefaultFlags(-1, false, false);
        new FlagPair(-1, true, false);
        new FlagPair(76, false, true);
        new FlagPair(64, false, true);
    }

    public FlagPair(int bitmask, boolean leftFlag, boolean rightFlag) {
        super();
        Base64.PaddingOption[] options = Base64.PaddingOption.values();
        this.leftFlag = leftFlag;
        this.rightFlag = rightFlag;
        // Setting both flags is reported through ErrorUtil during construction.
        if (this.leftFlag && this.rightFlag) {
            ErrorUtil.throwIllegalArgumentMessage("Failed requirement.");
            throw null;
        }
    }

    public static void requireValidRange(int size, int end) {
        // Handles two failure cases. An end above size, for example size 4 and end 5, goes to
        // throwIndexOutOfBounds, and a negative end goes to throwIllegalArgumentMessage; any end
        // from 0 to size passes.
        if (end <= size) {
            if (end < 0) {
                ErrorUtil.throwIllegalArgumentMessage(HashHelper.concatInt("startIndex: 0 > endIndex: ", end));
                return;
            }
            return;
        }
        ErrorUtil.throwIndexOutOfBounds(HashHelper.concatInts("startIndex: 0, endIndex: ", end, ", size: ", size));
    }

}
