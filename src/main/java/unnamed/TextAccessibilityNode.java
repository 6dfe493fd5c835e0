/*
 * Computes page-sized navigation ranges over laid-out text for accessibility. From a character
 * offset it moves down or up by the node's on-screen height and returns a pair built by makeRange,
 * or null when no move is possible. getLineBoundaryOffset turns the computed line into the offset
 * used as the far end of the range.
 */
package unnamed;

public final class TextAccessibilityNode extends AccessibilityNodeBase {
    public static TextAccessibilityNode instance;
    public static final ResolvedTextDirection RTL_DIRECTION = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection LTR_DIRECTION = ResolvedTextDirection.Ltr;

    public TextLayoutResult layoutResult;
    public NodeInfo node;

    @Override
    public final int[] getNextLineRange(int offset) {
        // Returns null for empty text or an offset at or past the end. A negative offset is
        // clamped to 0 below.
        if (getText().length() > 0 && offset < getText().length()) {
            int pageHeight;
            try {
                NodeInfo ref = this.node;
                if (ref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("node");
                    throw null;
                }
                Bounds bounds = ref.getBounds();
                // The page height is the height of the node's bounds, rounded to whole pixels: top
                // 100 and bottom 700.4 give 600. If reading the bounds throws
                // IllegalStateException, no range is returned.
                pageHeight = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException e) {
                return null;
            }
            if (offset <= 0) {
                offset = 0;
            }
            TextLayoutResult layout = this.layoutResult;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            int lineIndex = layout.lineLayout.getLineIndexForOffset(offset);
            TextLayoutResult layout1 = this.layoutResult;
            if (layout1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            // The target is one page below the top of the offset's line. For example, line top 240
            // with page height 600 gives 840.
            float nextTop = layout1.lineLayout.getLineTop(lineIndex) + pageHeight;
            TextLayoutResult layout2 = this.layoutResult;
            if (layout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            LineLayout lastLayout = layout2.lineLayout;
            float lastLineTop = lastLayout.getLineTop(lastLayout.lineCount - 1);
            TextLayoutResult layout3 = this.layoutResult;
            int endLine;
            // If the target lies above the top of the last line, the end line is the line at the
            // target. Otherwise it is the line count, which becomes the last line after the
            // decrement.
            if (nextTop < lastLineTop) {
                if (layout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                endLine = layout3.lineLayout.getLineForVertical(nextTop);
            } else {
                if (layout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                endLine = layout3.lineLayout.lineCount;
            }
            // Stepping back one line keeps the range on the last line before the one that contains
            // the target.
            endLine--;
            return makeRange(offset, getLineBoundaryOffset(endLine, LTR_DIRECTION) + 1);
        }
        return null;
    }

    @Override
    public final int[] getPreviousLineRange(int offset) {
        // Returns null for empty text or an offset at or before 0. An offset past the end is
        // clamped to the text length below.
        if (getText().length() > 0 && offset > 0) {
            int pageHeight;
            try {
                NodeInfo ref = this.node;
                if (ref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("node");
                    throw null;
                }
                Bounds p = ref.getBounds();
                pageHeight = Math.round(p.bottom - p.top);
            } catch (IllegalStateException e) {
                return null;
            }
            int textLen = getText().length();
            if (textLen <= offset) {
                offset = textLen;
            }
            TextLayoutResult layout = this.layoutResult;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            int lineIndex = layout.lineLayout.getLineIndexForOffset(offset);
            TextLayoutResult layout1 = this.layoutResult;
            if (layout1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            float prevTop = layout1.lineLayout.getLineTop(lineIndex) - pageHeight;
            int startLine;
            if (prevTop > 0.0f) {
                TextLayoutResult layout2 = this.layoutResult;
                if (layout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                startLine = layout2.lineLayout.getLineForVertical(prevTop);
            } else {
                startLine = 0;
            }
            // When the offset equals the text length and the start line is before the current
            // line, the start line moves down by one. Backward ranges resolve their start with
            // RTL, while forward ranges use LTR.
            return makeRange(getLineBoundaryOffset(offset == getText().length() && startLine < lineIndex ? startLine + 1 : startLine, RTL_DIRECTION), offset);
        }
        return null;
    }

    public final int getLineBoundaryOffset(int offsetInLine, ResolvedTextDirection direction) {
        TextLayoutResult layout = this.layoutResult;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineStart = layout.getLineForOffset(offsetInLine);
        TextLayoutResult layout1 = this.layoutResult;
        if (layout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        ResolvedTextDirection lineDir = layout1.getLineDirection(lineStart);
        TextLayoutResult layout2 = this.layoutResult;
        // When the requested direction differs from the line's direction, the line number for the
        // argument is returned. When it matches, one less than getLineOffset with false is
        // returned.
        if (direction != lineDir) {
            if (layout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return layout2.getLineForOffset(offsetInLine);
        }
        if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        return layout2.lineLayout.getLineOffset(offsetInLine, false) - 1;
    }
}
