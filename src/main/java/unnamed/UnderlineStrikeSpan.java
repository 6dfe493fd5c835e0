/*
 * A character span that copies its two flags onto the paint's underline and strike-through
 * settings on each draw-state update; both flags default to false.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(this.underlined);
        textPaint.setStrikeThruText(this.strikeThrough);
    }

    public boolean underlined;

    public boolean strikeThrough;
}
