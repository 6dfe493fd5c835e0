/*
 * Static set of the two surface names, plus two normalizers. Profiles go through
 * DefaultConfig.normalizeProfile, and a null source id becomes the empty string.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The surfaces a customization holds a profile for, and how a received profile is normalized. */
public final class SurfaceDefaults {
    /** The lockscreen card and the AOD overlay. */
    public static final Set<String> surfaces = Collections.unmodifiableSet(
            new LinkedHashSet<>(Arrays.asList("lockscreen", "aod")));

    private SurfaceDefaults() {
    }

    /** The profile of a surface with every value in its allowed range (as DefaultConfig compiles it). */
    public static CompiledSurfaceProfile normalizeProfile(String surface, CompiledSurfaceProfile profile) {
        return DefaultConfig.normalizeProfile(surface, profile);
    }

    /** The document id a customization came from; a missing one reads as empty (as DefaultConfig compiles it). */
    public static String normalizeSourceId(String sourceId) {
        // Only null is changed; every other string, blank or not, is returned as it is.
        return sourceId == null ? "" : sourceId;
    }
}
