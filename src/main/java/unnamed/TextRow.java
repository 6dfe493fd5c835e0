/*
 * Immutable row of laid-out text holding its kind, text, paint, height, the gap before it, its
 * lines, line height and block index, with value equality over all eight fields and a copy helper
 * that can override height, line height and block index.
 */
package unnamed;

import android.graphics.Paint;

import java.util.List;

public final class TextRow {
    public final ItemKind kind;
    public final String text;
    public final Paint paint;
    public final float height;
    public final float gapBefore;
    public final List lines;
    public final float lineHeight;
    public final int blockIndex;

    public TextRow(ItemKind lineType, String str, Paint paint, float f, float f2, List list, float f3, int i) {
        // Only text and paint are null-checked here; kind and lines are stored as given.
        str.getClass();
        paint.getClass();
        this.kind = lineType;
        this.text = str;
        this.paint = paint;
        this.height = f;
        this.gapBefore = f2;
        this.lines = list;
        this.lineHeight = f3;
        this.blockIndex = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRow)) {
            return false;
        }
        TextRow textRow = (TextRow) obj;
        // kind is compared by identity, not by equals.
        if (this.kind != textRow.kind) {
            return false;
        }
        if (!StringUtils.areEqual(this.text, textRow.text)) {
            return false;
        }
        if (!StringUtils.areEqual(this.paint, textRow.paint)) {
            return false;
        }
        if (Float.compare(this.height, textRow.height) != 0) {
            return false;
        }
        if (Float.compare(this.gapBefore, textRow.gapBefore) != 0) {
            return false;
        }
        // lines uses List.equals, so both the order and the contents of the elements matter.
        if (!this.lines.equals(textRow.lines)) {
            return false;
        }
        return Float.compare(this.lineHeight, textRow.lineHeight) == 0 && this.blockIndex == textRow.blockIndex;
    }

    public final int hashCode() {
        // Folds the fields in the same order equals checks them, so equal rows hash alike.
        return Integer.hashCode(this.blockIndex) + HashUtils.combineFloat(this.lineHeight, ListHashing.combineList(this.lines, HashUtils.combineFloat(this.gapBefore, HashUtils.combineFloat(this.height, (this.paint.hashCode() + HashUtils.combineString(this.kind.hashCode() * 31, 31, this.text)) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        return "Row(kind=" + this.kind + ", text=" + this.text + ", paint=" + this.paint + ", height=" + this.height + ", gapBefore=" + this.gapBefore + ", lines=" + this.lines + ", lineHeight=" + this.lineHeight + ", blockIndex=" + this.blockIndex + ")";
    }

    // Set bits of the mask keep the row's own height, line height and block index.
    public static TextRow copy$default(TextRow textRow, float f, float f2, int i) {
        ItemKind kind = textRow.kind;
        String text = textRow.text;
        Paint paint2 = textRow.paint;
        // Example: mask 200 (8, 64 and 128) keeps height, line height and block index, giving an
        // equal copy; mask 0 takes f and f2 and sets block index to -1, so a caller cannot supply
        // its own index.
        float height = (i & 8) != 0 ? textRow.height : f;
        // kind, text, paint, gapBefore and the same lines list object are always carried over.
        float gapBefore = textRow.gapBefore;
        List lines = textRow.lines;
        float flHeight = (i & 64) != 0 ? textRow.lineHeight : f2;
        int blockIndex = (i & 128) != 0 ? textRow.blockIndex : -1;
        text.getClass();
        paint2.getClass();
        return new TextRow(kind, text, paint2, height, gapBefore, lines, flHeight, blockIndex);
    }
}
