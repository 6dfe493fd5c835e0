package unnamed;

/** Converts density-independent units to pixels. */
public interface ScreenDensity {
    float toPx(float dp);
}
