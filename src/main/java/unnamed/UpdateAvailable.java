/*
 * Wraps the newer release's VersionInfo; version stays null until it is assigned.
 */
package unnamed;

/** Update check answer: a newer release exists. */
public final class UpdateAvailable {
    public VersionInfo version;
}
