/*
 * Spot-checks the normalizers InternalUtilsKt exposes to Java as static methods. Several of them
 * turn non-finite or out-of-range input into a fixed fallback rather than the nearest bound.
 * dpFromQuarterSteps converts a count of quarter steps to dp, with a cap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The settings' value normalizers of InternalUtilsKt. */
public class SettingsNormalizeTest {

    @Test
    public void normalizersFallBackOrClamp() {
        // NaN and 1.5 both fall back to 0.5, while 0.25 lies inside the range and is kept.
        assertEquals(0.5f, InternalUtilsKt.clampUnitFloat(Float.NaN), 0f);
        assertEquals(0.5f, InternalUtilsKt.clampUnitFloat(1.5f), 0f);
        assertEquals(0.25f, InternalUtilsKt.clampUnitFloat(0.25f), 0f);
        assertEquals(2.0f, InternalUtilsKt.clampFloatTo20(Float.POSITIVE_INFINITY), 0f);
        // 6 quarter steps give 1.5 dp; 100 would give 25 and is capped at 20.
        assertEquals(20.0f, InternalUtilsKt.dpFromQuarterSteps(100), 0f);
        assertEquals(1.5f, InternalUtilsKt.dpFromQuarterSteps(6), 0f);
        assertEquals(1.0f, InternalUtilsKt.clampScaleFactor(Float.NaN), 0f);
        assertEquals(0.5f, InternalUtilsKt.clampScaleFactor(0.1f), 0f);
        // An interval of 750 ms is raised to 1000.
        assertEquals(1_000L, InternalUtilsKt.normalizeIntervalMs(750L));
        // A negative delay comes back as -1, while 1000 is raised to 5000.
        assertEquals(-1L, InternalUtilsKt.normalizeRetryDelay(-7L));
        assertEquals(5_000L, InternalUtilsKt.normalizeRetryDelay(1_000L));
        assertEquals("portrait", InternalUtilsKt.normalizeOrientation(null));
        assertEquals("Off", InternalUtilsKt.toOnOff("on"));
    }
}
