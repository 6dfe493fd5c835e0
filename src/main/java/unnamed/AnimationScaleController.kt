package unnamed

import kotlin.math.abs

class AnimationScaleController : ScaleUpdater {

    lateinit var animator: FlingAnimator

    lateinit var controller: PagerController

    /**
     * Always returns the fling result. Afterwards a page offset strictly between 0 and 0.001 in
     * size is snapped back to the current page, e.g. 0.0005. A zero offset or one of 0.001 or more
     * is left alone.
     */
    override suspend fun updateScale(action: ScrollTarget, value: Float): Float {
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
            // A running fling is handled through a launched task before the page move.
            if (controller.flingState.isRunning()) {
                Coroutines.launch(
                    (controller.layoutState.value as PagerLayout).coroutineScope,
                    null,
                    PagerTask(controller, null, 6),
                    3
                )
            }
            controller.moveTo(0.0f, page, false)
        }
        return floatValue
    }
}
