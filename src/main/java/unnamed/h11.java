package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier (Modifier.Companion) as the decompiled bodies name it: {@link #a}. */
public final class h11 extends k11 {
    public static final h11 a = new h11();

    private h11() {
        super(Modifier.Companion);
    }
}
