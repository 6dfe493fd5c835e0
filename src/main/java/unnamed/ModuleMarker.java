/*
 * A final subclass of BaseModule that declares no members of its own.
 */
package unnamed;

public final class ModuleMarker extends BaseModule {
}
