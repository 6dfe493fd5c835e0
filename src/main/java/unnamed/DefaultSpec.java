/*
 * Concrete BaseModule subclass that declares nothing of its own.
 */
package unnamed;

public final class DefaultSpec extends BaseModule {}
