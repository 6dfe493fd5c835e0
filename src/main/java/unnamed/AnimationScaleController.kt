package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope as ScrollTarget
import androidx.compose.foundation.gestures.TargetedFlingBehavior as FlingAnimator
import androidx.compose.foundation.pager.PagerState as PagerController
import kotlin.math.abs

class AnimationScaleController : FlingBehavior {

    lateinit var animator: FlingAnimator

    lateinit var controller: PagerController

    override suspend fun ScrollTarget.performFling(initialVelocity: Float): Float = updateScale(this, initialVelocity)

    /**
     * Always returns the fling result. Afterwards a page offset strictly between 0 and 0.001 in
     * size is snapped back to the current page, e.g. 0.0005. A zero offset or one of 0.001 or more
     * is left alone.
     */
    suspend fun updateScale(action: ScrollTarget, value: Float): Float {
        val controller = this.controller
        val position = controller
        // The remaining distance the fling reports is not used here.
        val callback: (Float) -> Unit = { }
        val result = with(animator) { action.performFling(value, callback) }
        val floatValue = (result as Number).toFloat()
        if (position.currentPageOffsetFraction == 0.0f ||
            !(abs(position.currentPageOffsetFraction).toDouble() < 0.001)
        ) {
            position.currentPageOffsetFraction
        } else {
            // A barely offset page is snapped back onto the current page
            val page = position.currentPage
            // A running fling is stopped by requestScrollToPage through a launched task before
            // the page move.
            controller.requestScrollToPage(page, 0.0f)
        }
        return floatValue
    }
}
