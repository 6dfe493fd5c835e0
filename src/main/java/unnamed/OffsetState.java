/*
 * Has four public float fields starting at zero. Setters exist only for the offsets, so the
 * velocities are written through their fields.
 */
package unnamed;

/** A two-axis offset with its velocity (OffsetResetAction snaps it to zero). */
public final class OffsetState {
    public float offsetX;
    public float offsetY;
    public float velocityX;
    public float velocityY;

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
