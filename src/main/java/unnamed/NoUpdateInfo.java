/*
 * Has no fields, and the private constructor makes INSTANCE the only value, so an identity check
 * is enough.
 */
package unnamed;

/** Update check answer: no release information is known (nothing cached and the fetch failed). */
public final class NoUpdateInfo {
    public static final NoUpdateInfo INSTANCE = new NoUpdateInfo();

    private NoUpdateInfo() {
    }
}
