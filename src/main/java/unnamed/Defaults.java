/*
 * Exposes one shared SilentExceptionHandler instance as a static constant.
 */
package unnamed;

public final class Defaults {
    public static final SilentExceptionHandler DEFAULT = new SilentExceptionHandler();
}
