package unnamed;

/**
 * Base of the memberless DefaultProjectionHost, DefaultSpec, ModuleMarker, PlaceholderElement and
 * ShellModule; callers only pass instances around as keys.
 */
public abstract class BaseModule {
}
