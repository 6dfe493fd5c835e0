/*
 * Has a single abstract method, so a lambda can implement it.
 */
package unnamed;

/** Told the device orientation (0, 90, 180 or 270 degrees) once a new one has settled. */
public interface OrientationCallback {
    void onOrientation(int degrees);
}
