/*
 * Immutable selection made of a start anchor and an end anchor plus a flag for whether the handles
 * are crossed. It has value equality over all three and a copy helper for partial updates.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection.AnchorInfo;
import kotlin.jvm.internal.Intrinsics;

public final class TextSelection {
    public final AnchorInfo start;
    public final AnchorInfo end;
    public final boolean handlesCrossed;

    public TextSelection(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Mask bit 1 keeps the original start and bit 2 keeps the original end. handlesCrossed has no
     * bit and always comes from the argument.
     */
    public static TextSelection copy(TextSelection selection, AnchorInfo start, AnchorInfo end,
            boolean handlesCrossed, int mask) {
        AnchorInfo newStart = (mask & 1) != 0 ? selection.start : start;
        AnchorInfo newEnd = (mask & 2) != 0 ? selection.end : end;
        return new TextSelection(newStart, newEnd, handlesCrossed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSelection)) {
            return false;
        }
        TextSelection textSelection = (TextSelection) obj;
        if (!Intrinsics.areEqual(this.start, textSelection.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, textSelection.end)) {
            return false;
        }
        return this.handlesCrossed == textSelection.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both anchors, so start and end must be non-null here, while equals
        // tolerates null anchors through Intrinsics.areEqual.
        int result = this.start.hashCode() * 31;
        int withEnd = (this.end.hashCode() + result) * 31;
        return Boolean.hashCode(this.handlesCrossed) + withEnd;
    }

    @Override
    public final String toString() {
        // The text starts with Selection( rather than the class name.
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
    }
}
