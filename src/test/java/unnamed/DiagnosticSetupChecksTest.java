/*
 * Round-trips HyperGlowSetupChecks through kotlinx.serialization's default Json, which does not
 * encode default values, so only fields that differ from their defaults are written. Decoding
 * fills every omitted field with its default, and an empty object decodes to all defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The setup checks of a diagnostic report as their serializer writes and reads them. */
public class DiagnosticSetupChecksTest {

    /** Fields at their defaults are left out of the JSON and come back as the defaults. */
    @Test
    public void defaultsAreOmittedAndRestored() {
        HyperGlowSetupChecks checks = new HyperGlowSetupChecks(0);
        checks.setupState = "ok";
        checks.setupFailures = Collections.emptyList();
        checks.systemUiHookActive = true;

        String json = Json.Default.encodeToString(HyperGlowSetupChecks.Companion.serializer(), checks);
        // setupState, setupFailures and systemUiHookActive differ from their defaults, so exactly
        // those three are written, in that order.
        assertEquals("{\"setupState\":\"ok\",\"setupFailures\":[],\"systemUiHookActive\":true}", json);

        HyperGlowSetupChecks read = (HyperGlowSetupChecks) Json.Default.decodeFromString(HyperGlowSetupChecks.Companion.serializer(), json);
        assertEquals("ok", read.setupState);
        assertTrue(read.setupFailures.isEmpty());
        // Fields omitted from the JSON come back as their defaults: rootAccessStatus not_checked
        // and requiredPackagesPresent false.
        assertEquals("not_checked", read.rootAccessStatus);
        assertTrue(read.systemUiHookActive);
        assertFalse(read.requiredPackagesPresent);

        HyperGlowSetupChecks empty = (HyperGlowSetupChecks) Json.Default.decodeFromString(HyperGlowSetupChecks.Companion.serializer(), "{}");
        assertEquals("warning", empty.setupState);
        // The default failure list has one entry, which is why the empty list had to be written as
        // [] above.
        assertEquals(Collections.singletonList("requirements_not_checked"), empty.setupFailures);
    }
}
