/*
 * A plain View that reacts to each configuration change by reading the parent's background color
 * and, if it differs from the color stored in the shared holder, storing it and notifying the
 * holder's listeners.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final ViewGroup parent;
    public final BackgroundHolder holder;

    public BackgroundColorView(BackgroundHolder holder, Context context, ViewGroup parent) {
        super(context);
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        BackgroundHolder h = holder;
        ArrayList listeners = h.listeners;

        Drawable bg = parent.getBackground();
        // A background that is null or is not a plain ColorDrawable counts as color 0, so
        // switching to such a background reports 0.
        int color = 0;
        if (bg instanceof ColorDrawable) {
            ColorDrawable cd = (ColorDrawable) bg;
            color = cd.getColor();
        }

        int current = h.color;
        if (!(current == color)) {
            h.color = color;
            // Listeners run from last to first, and only after the new color is stored, so each
            // one that reads the holder sees the new value.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                ColorChangeListener listener = (ColorChangeListener) listeners.get(i);
                listener.onColorChanged(color);
            }
        }
    }
}
