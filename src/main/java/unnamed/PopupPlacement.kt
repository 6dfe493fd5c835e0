/*
 * Bridges Compose popup positioning and Java. Compose calls calculatePosition, which hands the
 * packed longs of the two sizes to transformCached and wraps the long it returns as an IntOffset.
 * computePosition goes the other way: it packs longs into IntSize values and returns the packed
 * value of the result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Compose's PopupPositionProvider for Java: its calculatePosition takes and returns value classes
 * (IntSize, IntOffset), so its JVM name is mangled; Java implements transformCached with the
 * packed longs instead, and computePosition asks any such provider for a position.
 */
interface PopupPlacement : PopupPositionProvider {
    /**
     * input is the window size and output is the popup content size, each a packed IntSize with
     * width in the high 32 bits; for example, 1080 by 2400 is (1080L shl 32) or 2400. The return
     * value must be a packed IntOffset.
     */
    fun transformCached(bounds: IntRect, input: Long, transform: LayoutDirection, output: Long): Long

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = IntOffset(transformCached(anchorBounds, windowSize.packedValue, layoutDirection, popupContentSize.packedValue))

    /**
     * Goes through calculatePosition rather than transformCached, so an implementation that
     * overrides calculatePosition is still honoured.
     */
    fun computePosition(bounds: IntRect, input: Long, transform: LayoutDirection, output: Long): Long =
        calculatePosition(bounds, IntSize(input), transform, IntSize(output)).packedValue
}
