// Scroll and pager glue for the first commit's decompiled foundation internals (CoroutineUtils,
// PointerDragAction, ScrollAnimationCoroutine): ScrollingLogic, ScrollableNode and PagerState
// members that Compose keeps internal, and suspend calls made with the caller's continuation.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

// ---- ScrollingLogic (CoroutineUtils.scrollBy, PointerDragAction) ----

/** ScrollingLogic.scroll(priority, block) with the caller's continuation: Unit or COROUTINE_SUSPENDED. */
internal fun ScrollingLogic.scroll(priority: MutatePriority, block: suspend NestedScrollScope.() -> Unit, continuation: Continuation<*>): Any? {
    val call: suspend () -> Unit = { scroll(priority, block) }
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The consumed pixels as an offset along the logic's axis. */
internal fun ScrollingLogic.toOffset(value: Float): Long = with(this) { value.toOffset() }.packedValue

/**
 * CoroutineUtils.scrollBy's block (the scroll-by accessibility action): animates from 0 to delta's
 * length along the axis and hands each step to the nested scroll chain; consumed sums what it used.
 */
internal class IuScrollBlock(
    private val controller: ScrollingLogic,
    private val delta: Long,
    private val consumed: Ref.FloatRef,
    completion: Continuation<Any?>?,
    private val arity: Int,
) : suspend (NestedScrollScope) -> Unit {
    override suspend fun invoke(scope: NestedScrollScope) {
        with(controller) {
            animate(0.0f, Offset(delta).toFloat()) { currentValue, _ ->
                val step = currentValue - consumed.element
                val used = scope.scrollBy(step.toOffset().reverseIfNeeded(), NestedScrollSource.UserInput)
                    .reverseIfNeeded().toFloat()
                consumed.element += used
            }
        }
    }
}

/** The frame CoroutineUtils.scrollBy keeps across its suspension. */
internal class IuScrollByContinuation(completion: Continuation<*>?) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    lateinit var consumed: Ref.FloatRef
    lateinit var controller: ScrollingLogic

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks a frame that scrollBy created and is now resuming.
        this.label = this.label or Int.MIN_VALUE
        return CoroutineUtils.scrollBy(controller, 0L, this)
    }
}

internal object IuOffsetValue {
    fun box(packed: Long): Any = Offset(packed)
}

/** The scroll logic of a scrollable node (a protected member of the node). */
internal val ScrollableNode.pipeline: ScrollingLogic
    get() = AbstractScrollableNodeAccess.scrollLogic(this)

private object AbstractScrollableNodeAccess {
    private val getter = androidx.compose.foundation.gestures.AbstractScrollableNode::class.java
        .getDeclaredMethod("getScrollLogic").apply { isAccessible = true }

    fun scrollLogic(node: ScrollableNode): ScrollingLogic = getter.invoke(node) as ScrollingLogic
}

internal object IuPipelineScroller {
    /** Scrolls the logic by the packed offset (CoroutineUtils.scrollBy) with the caller's continuation. */
    fun awaitState(pipeline: ScrollingLogic, offset: Long, continuation: Continuation<*>): Any? =
        CoroutineUtils.scrollBy(pipeline, offset, continuation)
}

// ---- PagerState (ScrollAnimationCoroutine) ----

internal fun PagerState.coerceIndex(index: Int): Int = index.coerceIn(0, (pageCount - 1).coerceAtLeast(0))

/** The page a programmatic scroll is heading for (the pager's own state, private to it). */
internal val PagerState.requestedIndex: IuIntSetter
    get() = IuIntSetter(PagerStateAccess.programmaticTarget(this))

internal class IuIntSetter(private val state: MutableIntState) {
    fun setIntValue(value: Int) {
        state.intValue = value
    }
}

private object PagerStateAccess {
    private val field = PagerState::class.java.getDeclaredField("programmaticScrollTargetPage\$delegate").apply { isAccessible = true }

    fun programmaticTarget(state: PagerState): MutableIntState = field.get(state) as MutableIntState
}

internal val PagerState.currentIndex: Int get() = currentPage

internal fun PagerState.layoutInfo(): PagerLayoutInfo = layoutInfo

internal val PagerLayoutInfo.visibleItems: List<PageInfo> get() = visiblePagesInfo

internal fun PagerState.itemSize(): Float = pageSizeWithSpacing.toFloat()

internal fun PagerState.jumpTo(offsetFraction: Float, index: Int, forceRemeasure: Boolean) =
    snapToItem(index, offsetFraction, forceRemeasure)

/** The pager's current page and page offset, each readable as a value. */
internal class IuPagerPosition(private val state: PagerState) {
    val indexState = IuReadable { state.currentPage.toFloat() }
    val offsetState = IuReadable { state.currentPageOffsetFraction }
}

internal class IuReadable(private val read: () -> Float) {
    fun getValue(): Float = read()
}

internal val PagerState.scrollPosition: IuPagerPosition get() = IuPagerPosition(this)

internal object IuScrollUtils {
    /** The pager's absolute scroll position in pixels: whole pages plus the current page's offset. */
    fun currentScrollOffset(state: PagerState): Long =
        state.currentPage.toLong() * state.pageSizeWithSpacing +
            (state.currentPageOffsetFraction * state.pageSizeWithSpacing).roundToInt()
}

/** Scrolls its receiver by a delta and returns what was consumed. */
internal class IuScrollCallback(private val kind: Int) {
    lateinit var receiver: ScrollScope

    fun scrollBy(delta: Float): Float = receiver.scrollBy(delta)
}

/** The animation's per-frame block: scrolls by the change since the last value. */
internal class IuAnimationCallback(private val kind: Int) : (Float, Float) -> Unit {
    lateinit var lastValue: Ref.FloatRef
    lateinit var scroller: IuScrollCallback

    override fun invoke(value: Float, velocity: Float) {
        lastValue.element += scroller.scrollBy(value - lastValue.element)
    }
}

internal object IuAnimations {
    /** animate(initial, target, spec, block) with the caller's continuation: Unit or COROUTINE_SUSPENDED. */
    fun animate(
        initial: Float,
        target: Float,
        spec: AnimationSpec<Float>,
        block: (Float, Float) -> Unit,
        continuation: Continuation<*>,
        mask: Int,
    ): Any? {
        val call: suspend () -> Unit = { androidx.compose.animation.core.animate(initial, target, 0.0f, spec, block) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

// ---- the pager's fling wrapper (AnimationScaleController) ----

/** A fling behaviour written as updateScale(scope, velocity). */
internal interface IuScaleUpdater : FlingBehavior {
    suspend fun updateScale(action: ScrollScope, value: Float): Float

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = updateScale(this, initialVelocity)
}

/** Runs the targeted fling in the scope, reporting the remaining distance to callback. */
internal suspend fun TargetedFlingBehavior.fling(scope: ScrollScope, velocity: Float, callback: (Float) -> Unit): Float =
    with(this) { scope.performFling(velocity, callback) }

/** The fling's remaining-distance callback; the remaining distance is not used here. */
internal class IuFlingCallback(private val kind: Int) : (Float) -> Unit {
    var owner: Any? = null

    override fun invoke(remaining: Float) {
    }
}

internal class IuIntValue(private val read: () -> Int) {
    fun intValue(): Int = read()
}

internal class IuFloatValue(private val read: () -> Float) {
    fun floatValue(): Float = read()
}

/** The pager's current page and its offset fraction. */
internal class IuPagerPositionValues(state: PagerState) {
    val offsetFraction = IuFloatValue { state.currentPageOffsetFraction }
    val currentPage = IuIntValue { state.currentPage }
}

internal val PagerState.position: IuPagerPositionValues get() = IuPagerPositionValues(this)

/** Whether a scroll (a fling) is running. */
internal class IuFlingState(private val state: PagerState) {
    fun isRunning(): Boolean = state.isScrollInProgress
}

internal val PagerState.flingState: IuFlingState get() = IuFlingState(this)

/** The pager's latest layout, whose coroutine scope runs the pager's own tasks. */
internal val PagerState.layoutState: State<PagerLayoutInfo> get() = IuLayoutState(this)

private class IuLayoutState(private val state: PagerState) : State<PagerLayoutInfo> {
    override val value: PagerLayoutInfo get() = state.layoutInfo
}

/** The task the wrapper launches while a fling runs: stops the pager's scroll. */
internal class IuPagerTask(
    private val controller: PagerState,
    completion: Continuation<Any?>?,
    private val arity: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val call: suspend () -> Unit = { controller.stopScroll() }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Moves the pager to page with the offset fraction, without animation. */
internal fun PagerState.moveTo(offsetFraction: Float, page: Int, forceRemeasure: Boolean) =
    snapToItem(page, offsetFraction, forceRemeasure)
