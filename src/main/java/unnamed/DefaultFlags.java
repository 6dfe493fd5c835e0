/*
 * A FlagPair subclass that adds nothing: its constructor passes the bitmask and both flags
 * straight to FlagPair.
 */
package unnamed;

/**
 * The default instance of {@link FlagPair} (its {@code Companion}): neither flag set.
 */
public final class DefaultFlags extends FlagPair {
    public DefaultFlags(int bitmask, boolean leftFlag, boolean rightFlag) {
        super(bitmask, leftFlag, rightFlag);
    }
}
