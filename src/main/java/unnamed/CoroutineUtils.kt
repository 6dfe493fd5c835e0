// scrollBy drives foundation's ScrollingLogic, which Compose keeps internal (see ScrollSupport.kt).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import unnamed.IuOffsetValue as OffsetValue
import unnamed.IuScrollBlock as ScrollBlock
import unnamed.IuScrollByContinuation as ScrollByContinuation

object CoroutineUtils {
    /**
     * Created once, when CoroutineUtils is first accessed, and shared by every caller.
     */
    val provider = IndexedProvider(12)
    val defaultBehavior = DefaultBehavior()
    val callback = IndexedCallback(1)
    val handler = IndexedHandler(1)

    /**
     * Hand-written suspend function. With label 0 it starts controller.scroll, and with label 1 it
     * is being resumed after scroll suspended. The consumed FloatRef is handed to the ScrollBlock
     * and read only after scroll finishes. The returned offset is whatever total that block left
     * in the ref, converted by toOffset and boxed.
     */
    fun scrollBy(controller: ScrollingLogic, delta: Long, continuation: Continuation<*>?): Any? {
        val frame: ScrollByContinuation
        // A frame with the sign bit set in its label is this function's own frame being resumed,
        // and clearing the bit brings the label back to 0 or 1. Any other continuation is wrapped
        // in a new frame.
        if (continuation is ScrollByContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = ScrollByContinuation(continuation)
        }
        val result = frame.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = frame.label
        val consumed: Ref.FloatRef
        val target: ScrollingLogic
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            consumed = frame.consumed
            target = frame.controller
            CoreUtils.throwOnFailure(result)
        } else {
            CoreUtils.throwOnFailure(result)
            consumed = Ref.FloatRef()
            val priority = MutatePriority.Default
            val block = ScrollBlock(controller, delta, consumed, null, 3)
            // The controller and the ref go into the frame before scroll is called, because a
            // resumption restarts this function and reads them back from the frame.
            frame.controller = controller
            frame.consumed = consumed
            frame.label = 1
            if (controller.scroll(priority, block, frame) === suspended) {
                return suspended
            }
            target = controller
        }
        return OffsetValue.box(target.toOffset(consumed.element))
    }

    /**
     * Copies the four arguments into a fresh SourceElement as given, without checking them.
     */
    fun createElement(source: ScrollableState, direction: Orientation, enabled: Boolean, reversed: Boolean): Modifier.Element {
        val element = SourceElement()
        element.source = source
        element.direction = direction
        element.enabled = enabled
        element.reversed = reversed
        return element
    }

    /** Waits timeMillis (kotlinx's delay); a zero or negative time returns at once. */
    @JvmName("delayMillisSuspend")
    suspend fun delayMillis(timeMillis: Long) {
        kotlinx.coroutines.delay(timeMillis)
    }

    /**
     * The same wait for hand-written state machines that pass their own continuation: returns
     * COROUTINE_SUSPENDED while waiting and resumes the continuation afterwards.
     */
    fun delayMillis(timeMillis: Long, continuation: Continuation<*>): Any? {
        val wait: suspend () -> Any? = { kotlinx.coroutines.delay(timeMillis) }
        // Returns either the delay's result directly or COROUTINE_SUSPENDED. In the second case
        // the continuation is resumed once the delay ends.
        return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
