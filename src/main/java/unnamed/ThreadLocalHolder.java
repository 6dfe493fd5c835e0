/*
 * Holds one static int constant, set to 0 in the static initializer.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal();
    }
}
