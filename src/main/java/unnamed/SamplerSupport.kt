// Glue for ScreenColorSampler.kt, foundation's trackpad pan scrolling under invented names: its base
// (the scroll logic, the result callback and two velocity trackers), the pan sample type, the
// sample channel and the pointer-event members it reads.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The base of the pan scroller: the scroll logic it drives, the callback that receives the fling
 * velocity, the density, an x and a y velocity tracker, and whether a scroll is running.
 */
internal abstract class IuContinuationBase(
    @JvmField val pipeline: ScrollingLogic,
    @JvmField val onResult: ComposableBody,
    @JvmField var density: Density,
) {
    /**
     * One tracker pair per base, created with it, so both trackers live as long as the base does.
     */
    @JvmField val velocityTracker = IuTrackerPair()

    /** Set while a scroll is running; it makes every pan event count as consumed. */
    @JvmField var needsRedrawFlag: Boolean = false

    /** Runs block as a user scroll of the pipeline. */
    suspend fun runSampling(block: suspend NestedScrollScope.() -> Unit) {
        // Set before the scroll starts and cleared in finally, so the flag drops even when the
        // scroll is cancelled or throws.
        needsRedrawFlag = true
        try {
            // scroll waits for the pipeline's mutator at UserInput priority, cancelling a running
            // mutation of equal or lower priority, then runs block with the nested scroll scope.
            pipeline.scroll(MutatePriority.UserInput, block)
        } finally {
            needsRedrawFlag = false
        }
    }
}

internal class IuTrackerPair {
    /**
     * Differential data: each point is a change since the previous one, which matches pan deltas
     * rather than absolute positions; both trackers are typed Any, so callers cast back to
     * VelocityTracker1D.
     */
    @JvmField val xTracker: Any = VelocityTracker1D(isDataDifferential = true)
    @JvmField val yTracker: Any = VelocityTracker1D(isDataDifferential = true)
}

/**
 * Times are in milliseconds, matching the uptimeMillis getters below.
 */
internal fun VelocityTracker1D.addPoint(timeMillis: Long, value: Float) = addDataPoint(timeMillis, value)

/**
 * maximumVelocity caps the magnitude of the returned velocity.
 */
internal fun VelocityTracker1D.computeVelocity(maximumVelocity: Float): Float = calculateVelocity(maximumVelocity)

/**
 * One queued pan delta: the packed offset, its time and whether it ends the pan. merge adds the
 * offsets, keeps the later time and ends when either ends.
 */
class ColorSample(val offset: Long, val timeMillis: Long, val edge: Boolean) {
    // Example: (3, 4) at 10 ms merged with (1, -2) at 12 ms that ends the pan gives (4, 2) at 12
    // ms, ending the pan.
    fun merge(other: ColorSample): ColorSample =
        ColorSample((Offset(offset) + Offset(other.offset)).packedValue, maxOf(timeMillis, other.timeMillis), edge || other.edge)
}

/** The pending pan samples. offer returns the send result's holder: a failure marker when it was not queued. */
internal class IuSampleFlow {
    /**
     * With unlimited capacity, trySend never fails for lack of room; only a closed channel refuses
     * a sample.
     */
    private val channel = Channel<ColorSample>(Channel.UNLIMITED)

    fun offer(sample: ColorSample): Any? = channel.trySend(sample).holder

    /**
     * Never suspends: returns null at once when nothing is queued, which is what ends the walker's
     * sequence.
     */
    fun poll(): ColorSample? = channel.tryReceive().getOrNull()
}

internal class IuSampleHolder(private val kind: Int) {
    /**
     * Must hold a ColorSample when IuSampleCoroutine runs, because the cast there fails otherwise.
     */
    @JvmField var value: Any? = null
}

/** The scroll block: scrolls the pipeline by the held sample along its axis. */
internal class IuSampleCoroutine(
    private val owner: IuContinuationBase,
    private val pipeline: ScrollingLogic,
    private val holder: IuSampleHolder,
    completion: Continuation<Any?>?,
    private val arity: Int,
) : suspend (NestedScrollScope) -> Unit {
    override suspend fun invoke(scope: NestedScrollScope) {
        // Read when the block runs, not when it is built, so the holder can be refilled between
        // scrolls.
        val sample = holder.value as ColorSample
        with(pipeline) {
            // Keeps only the pipeline's axis: for a vertical pipeline an offset (3, 5) scrolls by
            // (0, 5).
            scope.scrollBy(Offset(sample.offset).singleAxisOffset(), NestedScrollSource.UserInput)
        }
    }
}

internal object IuColorSampleResult {
    /**
     * Returned as Any, so the Velocity is boxed for the untyped result callback.
     */
    fun box(packed: Long): Any = Velocity(packed)
}

internal object IuSamplePacking {
    /**
     * Pairs with box: pack(2f, 3f) followed by box gives Velocity(2f, 3f).
     */
    fun pack(x: Float, y: Float): Long = Velocity(x, y).packedValue
}

/** Calls the two-argument function (the result callback, handed its caller's continuation). */
internal fun ComposableBody.invokeWith(p1: Any?, p2: Any?): Any? = invoke(p1, p2)

internal class IuSampleFlowRef(private val kind: Int) {
    // While null, the walker yields nothing.
    @JvmField var flow: IuSampleFlow? = null
}

/** Yields the samples queued in the ref's flow until it is empty. */
internal class IuSampleFlowWalker(private val ref: IuSampleFlowRef, completion: Continuation<Any?>?, private val arity: Int) {
    /**
     * generateSequence stops at the first null, so the walk ends when the flow is empty or absent;
     * samples offered during the walk are yielded too, because each step polls afresh.
     */
    fun iterator(): Iterator<Any?> = generateSequence { ref.flow?.poll() }.iterator()
}

internal object IuSequenceSupport {
    fun iteratorOf(walker: IuSampleFlowWalker): Iterator<Any?> = walker.iterator()
}

/** The axis component of a packed offset, as a packed offset. */
internal fun ScrollingLogic.orient(packed: Long): Long = with(this) { Offset(packed).singleAxisOffset() }.packedValue

/**
 * Picks the axis component as a Float: for a vertical pipeline the offset (3, 5) gives 5.
 */
internal fun ScrollingLogic.axisValue(packed: Long): Float = with(this) { Offset(packed).toFloat() }

/**
 * The intermediate points batched into this change, oldest first, before its current position.
 */
internal val PointerInputChange.history: List<HistoricalChange> get() = historical

/**
 * Uptime milliseconds, the same clock as each historical point, so history and the current change
 * can be fed to one tracker in order.
 */
internal val PointerInputChange.timeMillis: Long get() = uptimeMillis

internal val HistoricalChange.timeMillis: Long get() = uptimeMillis

/** The packed offset with the given bits flipped. */
internal infix fun Offset.xor(mask: Long): Long = packedValue xor mask

// ---- AodVisibilityCollector.kt ----

/**
 * The pointer events a collector reads: a pointer-input handler offers each event it awaits, and
 * next hands them out in order (the pass is the one the handler awaited them in).
 */
class IuMotionEventSource {
    /**
     * Unlimited buffer, so events wait here until a collector asks for them.
     */
    private val channel = Channel<androidx.compose.ui.input.pointer.PointerEvent>(Channel.UNLIMITED)

    fun offer(event: androidx.compose.ui.input.pointer.PointerEvent) {
        // trySend does not suspend, so the offering handler never waits for a reader.
        channel.trySend(event)
    }

    /**
     * Suspends until an event is queued and returns events in the order they were offered.
     */
    suspend fun next(pass: androidx.compose.ui.input.pointer.PointerEventPass): androidx.compose.ui.input.pointer.PointerEvent =
        channel.receive()
}

/** The event's type number (1 press, 2 release, 5 exit, ...). */
internal val androidx.compose.ui.input.pointer.PointerEvent.actionType: Int get() = type.value

/** The pointer's type number (1 touch, 2 mouse, ...). */
internal val PointerInputChange.pointerType: Int get() = type.value

internal val PointerInputChange.packedPosition: Long get() = position.packedValue

/**
 * Aliases that let callers read the range's bounds as min and max; both ends are inclusive.
 */
internal val ClosedFloatingPointRange<Float>.min: Float get() = start

internal val ClosedFloatingPointRange<Float>.max: Float get() = endInclusive
