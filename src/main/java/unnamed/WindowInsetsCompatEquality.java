/*
 * Compares two sets of visibility flags through one static helper.
 */
package unnamed;

/**
 * Shared holder of the insets equality helpers.
 */
public final class WindowInsetsCompatEquality {
    private WindowInsetsCompatEquality() {
    }

    /**
     * Whether two system UI visibility states agree on the system bars: only the status bar and
     * navigation bar hide flags are compared.
     */
    public static boolean stateEquals(int a, int b) {
        int bars = android.view.View.SYSTEM_UI_FLAG_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Masking drops every other bit, so flags that differ only in SYSTEM_UI_FLAG_LAYOUT_STABLE
        // still compare equal.
        return (a & bars) == (b & bars);
    }
}
