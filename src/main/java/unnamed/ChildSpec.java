/*
 * Immutable description of one keyguard child; all four strings are stored as given, and a null
 * key is how a child is marked to be skipped.
 */
package unnamed;

/**
 * What of a keyguard child view goes into the host's fingerprint: children with a null key are
 * skipped; first, second and third name the child's members whose values are hashed too
 * (see KeyguardHandlers.hashOf).
 */
public final class ChildSpec {
    public final String key;
    public final String first;
    public final String second;
    public final String third;

    public ChildSpec(String key, String first, String second, String third) {
        this.key = key;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
