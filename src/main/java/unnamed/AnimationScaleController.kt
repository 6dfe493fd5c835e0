// The pager's layout scope is foundation-internal (see ScrollSupport.kt).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.math.abs
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerMeasureResult
import androidx.compose.foundation.pager.PagerState
import unnamed.IuFlingCallback as FlingCallback
import unnamed.IuPagerTask as PagerTask
import unnamed.IuScaleUpdater as ScaleUpdater

/**
 * Runs the fling behaviour against the pager and then tidies a tiny page offset left behind by it;
 * both lateinit fields must be assigned before updateScale is first called, or it throws.
 */
class AnimationScaleController : ScaleUpdater {

    lateinit var animator: TargetedFlingBehavior

    lateinit var controller: PagerState

    /**
     * Returns the fling's result as a Float. The pager is then changed only when offsetFraction is
     * nonzero with magnitude below 0.001: 0.0004 is reset to 0 on the current page, while 0.0 or
     * 0.002 are left as they are.
     */
    override suspend fun updateScale(action: ScrollScope, value: Float): Float {
        val controller = this.controller
        val position = controller.position
        val callback = FlingCallback(17)
        callback.owner = this
        val result = animator.fling(action, value, callback)
        val floatValue = (result as Number).toFloat()
        if (position.offsetFraction.floatValue() == 0.0f ||
            !(abs(position.offsetFraction.floatValue()).toDouble() < 0.001)
        ) {
            position.offsetFraction.floatValue()
        } else {
            // A barely offset page is snapped back onto the current page
            val page = position.currentPage.intValue()
            // A running fling first gets a PagerTask launched in the coroutine scope of the last
            // measure result. layoutState must hold a PagerMeasureResult at this point, or the
            // cast throws.
            if (controller.flingState.isRunning()) {
                Coroutines.launch(
                    (controller.layoutState.value as PagerMeasureResult).coroutineScope,
                    null,
                    PagerTask(controller, null, 6),
                    3
                )
            }
            // The current page is read before the task is launched, so the snap targets the page
            // shown when the fling ended.
            controller.moveTo(0.0f, page, false)
        }
        return floatValue
    }
}
