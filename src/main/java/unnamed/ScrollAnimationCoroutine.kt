// A hand-written coroutine on the stdlib's internal SuspendLambda (see CoroutineSupport.kt); the
// pager members it uses are foundation internals (see ScrollSupport.kt).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Ref
import unnamed.IuAnimationCallback as AnimationCallback
import unnamed.IuAnimations as Animations
import unnamed.IuCoroutineImpl as CoroutineImpl
import unnamed.IuScrollCallback as ScrollCallback
import unnamed.IuScrollUtils as ScrollUtils
import unnamed.IuUnitResult as UnitResult
import kotlin.coroutines.Continuation

/**
 * Coroutine body run with a ScrollScope receiver. It animates the pager from its current position
 * towards targetIndex, with offset added to the distance travelled.
 */
class ScrollAnimationCoroutine(val scope: PagerState, val targetIndex: Int, val offset: Float, val animationSpec: AnimationSpec<Float>, continuation: Continuation<Any?>?) : CoroutineImpl(2, continuation),
    ComposableBody {
    var label = 0

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scrollScope = receiver as ScrollScope
        // Runs a fresh copy holding the scroll scope, leaving this instance as the template.
        return (create(completion as Continuation<Any?>, scrollScope) as ScrollAnimationCoroutine).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val coroutine = ScrollAnimationCoroutine(scope, targetIndex, offset, animationSpec, completion)
        coroutine.holder = value
        return coroutine
    }

    var holder: Any? = null

    override fun invokeSuspend(resultBox: Result<Any?>): Any? {
        val result = resultBox.value
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = this.label
        val unit = UnitResult.INSTANCE
        if (state != 0) {
            // Label 1 means the animation suspended and has now finished; only its failure, if
            // any, is rethrown.
            if (state == 1) {
                CoreUtils.throwOnFailure(result)
                return unit
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoreUtils.throwOnFailure(result)
        val scrollScope = holder as ScrollScope
        val scrollCallback = ScrollCallback(1)
        scrollCallback.receiver = scrollScope
        // The label is set to 1 before any suspending call, so a suspended animate resumes into
        // the label 1 branch.
        this.label = 1
        val targetIndex = this.targetIndex
        val scope = this.scope
        val coercedIndex = scope.coerceIndex(targetIndex)
        // Only the requested index is coerced; the direction, the jump and the distance below use
        // targetIndex as passed.
        scope.requestedIndex.setIntValue(coercedIndex)
        val forward = targetIndex > scope.currentIndex
        val lastVisibleIndex = (CollectionUtils.last(scope.layoutInfo().visibleItems) as PageInfo).index
        val currentIndex = scope.currentIndex
        val position = scope.scrollPosition
        // Counts pages from the current one to the last visible one, inclusive: current 4 with
        // last visible 6 gives 3.
        val visibleCount = lastVisibleIndex - currentIndex + 1
        // Far targets outside the visible range are approached by first jumping close to them.
        if ((forward && targetIndex > (CollectionUtils.last(scope.layoutInfo().visibleItems) as PageInfo).index ||
                !forward && targetIndex < scope.currentIndex) && Math.abs(targetIndex - scope.currentIndex) >= 3
        ) {
            // Jumps to one visible span short of the target, never moving away from it. Forward
            // from 4 to 20 with 3 visible jumps to 17, and backward from 20 to 2 jumps to 5.
            // Targets fewer than 3 pages away, or already visible ahead, are only animated.
            var jumpIndex = scope.currentIndex
            if (forward) {
                val candidate = targetIndex - visibleCount
                if (candidate >= jumpIndex) {
                    jumpIndex = candidate
                }
            } else {
                val candidate = visibleCount + targetIndex
                if (candidate <= jumpIndex) {
                    jumpIndex = candidate
                }
            }
            val itemSize = scope.itemSize()
            // The jump lands at a zero offset fraction, and the itemSize check keeps a zero size
            // from producing NaN.
            scope.jumpTo(if (itemSize == 0.0f) 0.0f else 0.0f / itemSize, jumpIndex, true)
        }
        val indexDelta = targetIndex - position.indexState.getValue()
        // Pixels from the current position to the target page. With itemSize 100, position index
        // 17, offset fraction 0.25 and target 20, this is 300 minus 25, or 275.
        val pixelDelta = MathUtils.roundToInt(scope.itemSize() * indexDelta - position.offsetState.getValue() * scope.itemSize() + 0.0f)
        // Clamping the current offset plus the delta to the scroll bounds, then subtracting the
        // current offset again, trims the delta to what can be scrolled. At 1725 with a maximum of
        // 1900, a delta of 275 becomes 175. offset is added after this trimming.
        val distance = (CoreUtils.coerceIn(
            ScrollUtils.currentScrollOffset(scope) + pixelDelta,
            scope.minScrollOffset,
            scope.maxScrollOffset
        ) - ScrollUtils.currentScrollOffset(scope)).toInt() + offset
        val lastValue = Ref.FloatRef()
        val animationCallback = AnimationCallback(16)
        animationCallback.lastValue = lastValue
        animationCallback.scroller = scrollCallback
        // Animates a value from 0 to distance with animationSpec, and the callback is given the
        // shared lastValue ref and the callback holding the ScrollScope.
        val animated = Animations.animate(0.0f, distance, animationSpec, animationCallback, this, 4)
        if ((if (animated !== suspended) unit else animated) === suspended) {
            return suspended
        }
        return unit
    }
}
