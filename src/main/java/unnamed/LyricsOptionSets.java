/*
 * Holds constant whitelists, one per render option. Membership uses String equality, so a check is
 * case- and space-sensitive: "bold" does not match "Bold".
 */
package unnamed;

import java.util.Set;

/**
 * The render option values a lyric update may carry (the same values the settings pickers offer);
 * LyricsStateTracker replaces any other value with its default.
 */
public final class LyricsOptionSets {
    public static final Set<String> weights = ReflectUtil.setOf(new String[] {"Regular", "Medium", "Bold"});
    public static final Set<String> textSizes =
            ReflectUtil.setOf(new String[] {"small", "normal", "large", "xlarge", "credit", "custom"});
    public static final Set<String> glows = ReflectUtil.setOf(new String[] {"Off", "On", "Subtle line", "Word only"});
    /**
     * The entries must match the producer's strings exactly, including spaces and parentheses, for
     * example "Left to right (main only)".
     */
    public static final Set<String> lineSyncModes = ReflectUtil.setOf(new String[] {"None", "Top to bottom",
            "Left to right", "Left to right (main only)", "Left to right (whole block)", "Left to right (sentence)"});
    public static final Set<String> overflows = ReflectUtil.setOf(new String[] {"Wrap", "Clip"});
    public static final Set<String> transitions = ReflectUtil.setOf(new String[] {"Fade up", "None"});
    public static final Set<String> fonts = ReflectUtil.setOf(new String[] {"spotify", "noto", "apple"});

    private LyricsOptionSets() {
    }
}
