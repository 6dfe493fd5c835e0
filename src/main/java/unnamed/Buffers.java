/*
 * Reads AndroidFlingSpline's SplinePositions array by reflection once, when the class initialises,
 * and shares that same array rather than a copy.
 */
package unnamed;

import androidx.compose.animation.AndroidFlingSpline;

import java.lang.reflect.Field;

/** Compose's fling spline tables under the name DecayModel reads. */
public final class Buffers {
    private Buffers() {
    }

    /** AndroidFlingSpline's spline position table (the library builds it when the class loads). */
    public static final float[] values = splinePositions();

    private static float[] splinePositions() {
        try {
            Field field = AndroidFlingSpline.class.getDeclaredField("SplinePositions");
            // getDeclaredField with setAccessible reaches the field even when it is not public;
            // null is passed to get because the field is static.
            field.setAccessible(true);
            return (float[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails class initialisation, and the JVM wraps this
            // exception in ExceptionInInitializerError.
            throw new IllegalStateException(e);
        }
    }
}
