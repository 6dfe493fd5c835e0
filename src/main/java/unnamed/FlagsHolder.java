/*
 * An immutable triple pairing a FlagItem with enabled and visible booleans, all fixed at
 * construction.
 */
package unnamed;

public final class FlagsHolder {
    public final FlagItem item;
    public final boolean enabled;
    public final boolean visible;

    public FlagsHolder(FlagItem item, boolean enabled, boolean visible) {
        this.item = item;
        this.enabled = enabled;
        this.visible = visible;
    }
}
