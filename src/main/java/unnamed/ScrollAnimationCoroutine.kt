// The pager's page size and item snap are foundation internals.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.animation.core.AnimationSpec as AnimationConfig
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PagerState as PageScrollState
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * This scrolls the pager to targetIndex, then moves offset further pixels, by animating from 0 to
 * the computed distance.
 */
class ScrollAnimationCoroutine(val scope: PageScrollState, val targetIndex: Int, val offset: Float, val animationSpec: AnimationConfig<Float>) :
    suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scrollScope: ScrollScope) {
        val targetIndex = this.targetIndex
        val scope = this.scope
        // requestedIndex gets the coerced index, while the distance maths below uses the raw
        // targetIndex.
        val coercedIndex = targetIndex.coerceIn(0, (scope.pageCount - 1).coerceAtLeast(0))
        with(scope) { scrollScope.updateTargetPage(coercedIndex) }
        val forward = targetIndex > scope.currentPage
        val lastVisibleIndex = scope.layoutInfo.visiblePagesInfo.last().index
        val currentIndex = scope.currentPage
        val visibleCount = lastVisibleIndex - currentIndex + 1
        // Far targets outside the visible range are approached by first jumping close to them.
        if ((forward && targetIndex > scope.layoutInfo.visiblePagesInfo.last().index ||
                !forward && targetIndex < scope.currentPage) && Math.abs(targetIndex - scope.currentPage) >= 3
        ) {
            var jumpIndex = scope.currentPage
            if (forward) {
                // A forward jump lands visibleCount items short of the target but never behind the
                // current item. With current 4, visibleCount 3 and target 20, it lands on 17.
                val candidate = targetIndex - visibleCount
                if (candidate >= jumpIndex) {
                    jumpIndex = candidate
                }
            } else {
                // With target 2, current 10 and visibleCount 3, it lands on 5, which is never past
                // the current item.
                val candidate = visibleCount + targetIndex
                if (candidate <= jumpIndex) {
                    jumpIndex = candidate
                }
            }
            val itemSize = scope.pageSizeWithSpacing.toFloat()
            scope.snapToItem(jumpIndex, if (itemSize == 0.0f) 0.0f else 0.0f / itemSize, true)
        }
        val indexDelta = targetIndex - scope.currentPage
        val itemSize = scope.pageSizeWithSpacing.toFloat()
        // Item distance minus the fractional offset, in pixels. With itemSize 100, indexDelta 3
        // and offset 0.25, this gives 275.
        val pixelDelta = (itemSize * indexDelta - scope.currentPageOffsetFraction * itemSize + 0.0f).roundToInt()
        // The clamp keeps the animation within the scroll bounds. The offset is added after the
        // clamp, so it is not clamped.
        val current = currentScrollOffset(scope)
        val distance = ((current + pixelDelta).coerceIn(scope.minScrollOffset, scope.maxScrollOffset) - current).toInt() + offset
        val lastValue = Ref.FloatRef()
        animate(0.0f, distance, animationSpec = animationSpec) { value, _ ->
            lastValue.element += scrollScope.scrollBy(value - lastValue.element)
        }
    }

    /** The pager's absolute scroll position in pixels: whole pages plus the current page's offset. */
    private fun currentScrollOffset(scope: PageScrollState): Long =
        scope.currentPage.toLong() * scope.pageSizeWithSpacing +
            (scope.currentPageOffsetFraction * scope.pageSizeWithSpacing).roundToInt()
}
