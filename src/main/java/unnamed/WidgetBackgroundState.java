/*
 * Mutable holder of view background settings: scale, translation, a Compose shape, a colour
 * drawable, a clipping flag, content size and an outline provider, with no behaviour of its own.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewOutlineProvider;
import androidx.compose.ui.graphics.Shape;

public final class WidgetBackgroundState {
   public float scale;   
   public float translationX;   
   public float translationY;   
   public Shape shape;
   public ColorDrawable background;
   public boolean clipped;
   public int contentWidth;
   public int contentHeight;
   public ViewOutlineProvider outlineProvider;
}
