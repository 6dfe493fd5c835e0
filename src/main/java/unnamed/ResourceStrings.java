/*
 * Forwards string lookups to StringResourceHelpers with the caller's ComposerHandle, so they must
 * run during composition.
 */
package unnamed;

/** String resources read in composition by the surface panels. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    /** stringResource(id) in the running composition. */
    public static String stringResource(int id, ComposerHandle composer) {
        return StringResourceHelpers.stringResource(id, composer);
    }
}
