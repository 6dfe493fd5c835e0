/*
 * A new instance describes an untransformed child: scales and alpha 1, translations and rotation
 * 0.
 */
package unnamed;

/** The graphics-layer values a layout applies to its child (scale, alpha, translation, rotation). */
public final class GraphicsParams {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float translationX;
    public float translationY;
    public float rotationZ;
}
