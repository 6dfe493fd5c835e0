/*
 * Single-method callback, so a lambda can implement it; it receives the new colour int.
 */
package unnamed;

/** Told by {@link BackgroundColorView} when the background colour it reads changes. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
