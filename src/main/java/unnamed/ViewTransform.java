/*
 * Holds an immutable scale and translation for each axis.
 */
package unnamed;

/** Scale (about the view's centre) and translation that make a view cover another rectangle. */
public final class ViewTransform {
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;

    /**
     * Scale is about the centre, so scaleX 2 on a view 100 wide spans 200 around the same centre
     * until translationX moves it.
     */
    public ViewTransform(float scaleX, float scaleY, float translationX, float translationY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
    }
}
