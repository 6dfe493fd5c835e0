package unnamed;

import androidx.compose.foundation.HoverableKt;
import androidx.compose.ui.Modifier;

/** Modifier.hoverable on an interaction source. */
public final class lh0 {
    private lh0() {
    }

    public static k11 a(Modifier modifier, s21 interactionSource, Object unused) {
        return new k11(HoverableKt.hoverable(modifier, interactionSource, true));
    }
}
