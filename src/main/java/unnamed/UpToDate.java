/*
 * A stateless singleton: every up-to-date answer is the shared INSTANCE.
 */
package unnamed;

/** Update check answer: the installed version is the newest known one. */
public final class UpToDate {
    public static final UpToDate INSTANCE = new UpToDate();

    private UpToDate() {
    }
}
