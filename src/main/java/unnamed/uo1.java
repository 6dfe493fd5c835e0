package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

/** Modifier.semantics. */
public final class uo1 {
    private uo1() {
    }

    @SuppressWarnings("unchecked")
    public static k11 a(Modifier modifier, qc0 properties) {
        return new k11(SemanticsModifierKt.semantics(modifier, false, (kotlin.jvm.functions.Function1) properties));
    }
}
