package unnamed;

import android.graphics.drawable.ColorDrawable;

/**
 * Mutable holder. Fields keep Java defaults (0, false, null) until assigned.
 */
public final class WidgetBackgroundState {
   public float scale;   
   public float translationX;   
   public float translationY;   
   public CornerShape shape;
   public ColorDrawable background;
   public boolean clipped;
   public int contentWidth;
   public int contentHeight;
   public ClipOutline outlineProvider;
}
