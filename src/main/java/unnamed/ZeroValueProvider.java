package unnamed;

import java.util.Map;

/**
 * Every method ignores kind for its result: both getters return 0 and emptyMap always hands back
 * the same shared EmptyMaps.EMPTY.
 */
public final class ZeroValueProvider implements ValueProvider {

    public final int kind;

    public ZeroValueProvider(int kind) {
        this.kind = kind;
    }

    private final void clearState() {
    }

    @Override
    public final Map emptyMap() {
        int kind = this.kind;
        return EmptyMaps.EMPTY;
    }

    private final void resetState() {
    }

    @Override
    public final int getDefaultValue() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getMinimum() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final void onTick() {
        int kind = this.kind;
    }
}
