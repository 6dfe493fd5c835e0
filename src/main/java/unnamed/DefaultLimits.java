/*
 * Sets defaultCount to zero at class load; the IntValueHolder built alongside it is not stored.
 */
package unnamed;

public abstract class DefaultLimits {
    public static final int defaultCount;

    static {
        defaultCount = 0;
        new IntValueHolder(0);
    }
}
