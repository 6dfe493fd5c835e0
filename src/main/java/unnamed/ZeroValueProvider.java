/*
 * A Compose measure result that reports zero width and zero height, has no alignment lines and
 * places nothing. kind is stored, but every method returns the same result for each kind.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

public final class ZeroValueProvider implements MeasureResult {

    public final int kind;

    public ZeroValueProvider(int kind) {
        this.kind = kind;
    }

    private final void clearState() {
    }

    @Override
    public final Map getAlignmentLines() {
        int kind = this.kind;
        // Returns the shared EmptyMaps.EMPTY instead of building a new map.
        return EmptyMaps.EMPTY;
    }

    private final void resetState() {
    }

    @Override
    public final int getWidth() {
        // Both branches return 0, so kind has no effect on the reported size.
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Places nothing; the body only reads kind.
     */
    @Override
    public final void placeChildren() {
        int kind = this.kind;
    }
}
