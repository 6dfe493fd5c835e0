/*
 * Declares a final subclass of BaseModule that adds no members.
 */
package unnamed;

public final class ShellModule extends BaseModule {

}
