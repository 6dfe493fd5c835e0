package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Checks that a font resolution state has been set.
public final class FontResolveCheck implements Function0 {
    public FontResolveState state;
    public final int variant;

    public FontResolveCheck(int i) {
        this.variant = i;
    }

    /** Returns Unit when the font resolution state is set; otherwise reports the missing state. */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        FontResolveState state = this.state;
        switch (i) {
            case 0:
                if (state.fontState != null) {
                    return unit;
                } else {
                    FontDiagnostics.report("Font resolution state is not set.");
                    CurveFunctions.throwUnsupportedOperation();
                    return null;
                }
            default:
                if (state.fontState != null) {
                    return unit;
                } else {
                    FontDiagnostics.report("Font resolution state is not set.");
                    CurveFunctions.throwUnsupportedOperation();
                    return null;
                }
        }
    }
}
