/*
 * Exercises DefaultConfig's parse and compile on a two-profile document: the default lockscreen
 * plus an AOD profile with a chosen height fraction and Bold weight. Encoding, parsing and
 * compiling are chained in sequence, and the compiled form goes through the same Json serializer
 * to show it decodes unchanged. The linking test compiles the same document with linkSurfaces off
 * and on and compares the results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;

import org.junit.Test;

/** The surface customization document and its compiled form sent to SystemUI. */
public class CustomizationDocumentTest {

    /**
     * Builds a fresh document on each call because Dimensions are mutable. Equal arguments give
     * equal documents, which the equality and hash comparisons rely on.
     */
    private static CustomizationDocument document(float aodHeight, boolean linked) {
        LinkedHashMap<String, Dimensions> profiles = new LinkedHashMap<>();
        profiles.put("lockscreen", DefaultConfig.defaultLockscreen());
        Dimensions aod = DefaultConfig.defaultAod();
        aod.maxHeightFraction = aodHeight;
        aod.weight = "Bold";
        profiles.put("aod", aod);
        return new CustomizationDocument(2, "mine", "My layout", linked, profiles);
    }

    /** A stored document is read back and compiled with its revision and hash; a bad one is refused. */
    @Test
    public void storedDocumentCompilesWithRevisionAndHash() {
        String stored = DefaultConfig.json.encodeToString(CustomizationDocument.Companion.serializer(),
                document(0.6f, false));
        CustomizationDocument read = DefaultConfig.parse(stored);
        assertEquals(document(0.6f, false), read);

        CompiledCustomization compiled = DefaultConfig.compile(read);
        assertEquals(64, compiled.hash.length());
        assertTrue(compiled.revision > 0);
        assertEquals("mine", compiled.sourceId);
        assertEquals(0.6f, compiled.profiles.get("aod").maxHeightFraction, 0f);
        // The payload sent to SystemUI decodes to the same revision and hash.
        String payload = DefaultConfig.json.encodeToString(CompiledCustomization.Companion.serializer(), compiled);
        CompiledCustomization received = (CompiledCustomization) DefaultConfig.json.decodeFromString(
                CompiledCustomization.Companion.serializer(), payload);
        assertEquals(compiled, received);

        // A wrongly typed field, enabled given as a string, makes parse return null instead of
        // throwing, as does text that is not JSON.
        assertNull(DefaultConfig.parse("{\"version\":2,\"id\":\"x\",\"name\":\"y\",\"profiles\":{\"aod\":{\"enabled\":\"yes\"}}}"));
        assertNull(DefaultConfig.parse("not json"));
        CustomizationDocument future = document(0.6f, false);
        future.version = 3;
        // A version of 3, one past the documents built here, still compiles but yields an empty
        // hash.
        assertEquals("", DefaultConfig.compile(future).hash);
    }

    /** Linked surfaces: the lockscreen follows the AOD profile, placement included, as SystemUI rebuilds it. */
    @Test
    public void linkedLockscreenFollowsAodStyleAndChangesHash() {
        CompiledCustomization separate = DefaultConfig.compile(document(0.6f, false));
        CompiledCustomization linked = DefaultConfig.compile(document(0.6f, true));
        // The default lockscreen weight is Medium. With linking, the AOD's Bold weight and 0.6
        // height are copied onto the lockscreen.
        assertEquals("Medium", separate.profiles.get("lockscreen").weight);
        assertEquals("Bold", linked.profiles.get("lockscreen").weight);
        assertEquals(0.6f, linked.profiles.get("lockscreen").maxHeightFraction, 0f);
        // The stored profiles are the same in both compiles, yet linking changes the hash.
        // Compiling the unlinked document again gives the same hash, so the hash is deterministic.
        assertNotEquals(separate.hash, linked.hash);
        assertEquals(separate.hash, DefaultConfig.compile(document(0.6f, false)).hash);
        // The link flag is carried into the compiled form and is false for the unlinked document.
        assertFalse(separate.linkSurfaces);
    }
}
