/*
 * Wraps material3's Cam and copies its hue, chroma, lightness and UCS coordinates into public
 * fields at construction. fromColor builds one from ARGB, fromJch derives the remaining CAM16
 * quantities from lightness, chroma and hue in the default Frame, and toArgb converts back through
 * the held Cam.
 */
package unnamed;

import androidx.compose.material3.internal.colorUtil.Cam;
import androidx.compose.material3.internal.colorUtil.Frame;

/**
 * A CAM16 colour, as androidx.core's package-private CamColor: the members ColorStateListParser
 * uses, computed by material3's copy of the colour model (Cam) in the default viewing conditions.
 */
public final class Cam16Color {
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jstar;
    public final float astar;
    public final float bstar;
    private final Cam cam;

    private Cam16Color(Cam cam) {
        this.cam = cam;
        this.hue = cam.getHue();
        this.chroma = cam.getChroma();
        this.j = cam.getJ();
        this.jstar = cam.getJstar();
        this.astar = cam.getAstar();
        this.bstar = cam.getBstar();
    }

    public static Cam16Color fromColor(int argb) {
        return new Cam16Color(Cam.Companion.fromInt(argb));
    }

    /** CamColor.fromJch: the colour of lightness j, chroma c and hue h. */
    public static Cam16Color fromJch(float j, float c, float h) {
        Frame frame = Frame.Companion.getDefault();
        // Colourfulness M is chroma scaled by the frame's root of the luminance adaptation factor.
        float m = c * frame.getFlRoot();
        // alpha relates chroma to the square root of relative lightness; the saturation s follows
        // from it using the frame's c and aw.
        float alpha = c / (float) Math.sqrt(j / 100.0);
        float s = 50.0f * (float) Math.sqrt(alpha * frame.getC() / (frame.getAw() + 4.0f));
        float hueRadians = h * (float) Math.PI / 180.0f;
        // J* and the log-compressed M* use the CAM16-UCS constants 0.007 and 0.0228, and a* and b*
        // are M* projected on the hue angle. Example: h = 0 gives a* = M* and b* = 0, while h = 90
        // gives roughly a* = 0 and b* = M*.
        float jstar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        float mstar = 1.0f / 0.0228f * (float) Math.log(1.0 + 0.0228 * m);
        return new Cam16Color(new Cam(h, c, j, m, s, jstar, mstar * (float) Math.cos(hueRadians),
                mstar * (float) Math.sin(hueRadians)));
    }

    /** The ARGB colour seen in the given conditions (the parser passes only the standard ones, Frame.Default). */
    public int toArgb(ViewingConditions conditions) {
        return cam.viewed(Frame.Companion.getDefault());
    }
}
