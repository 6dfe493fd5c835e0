/*
 * Nine shared constants, each constructed with the same value 24 passed straight to
 * SerialKindBase.
 */
package unnamed;

public final class BlockSize extends SerialKindBase {
    /**
     * Because all nine carry 24, that value cannot tell them apart; they differ only as separate
     * instances.
     */
    public static final BlockSize BLOCK_ONE = new BlockSize(24);
    public static final BlockSize BLOCK_TWO = new BlockSize(24);
    public static final BlockSize BLOCK_THREE = new BlockSize(24);
    public static final BlockSize BLOCK_FOUR = new BlockSize(24);
    public static final BlockSize BLOCK_FIVE = new BlockSize(24);
    public static final BlockSize BLOCK_SIX = new BlockSize(24);
    public static final BlockSize BLOCK_SEVEN = new BlockSize(24);
    public static final BlockSize BLOCK_EIGHT = new BlockSize(24);
    public static final BlockSize BLOCK_NINE = new BlockSize(24);

    public BlockSize(int i) {
        super(i);
    }
}
