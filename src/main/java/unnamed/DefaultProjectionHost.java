/*
 * A BaseModule subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultProjectionHost extends BaseModule {
}
