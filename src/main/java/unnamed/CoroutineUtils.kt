// scrollBy drives foundation's ScrollingLogic, which Compose keeps internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation as DirectionMode
import androidx.compose.foundation.gestures.ScrollableState as StateSource
import androidx.compose.foundation.gestures.ScrollingLogic as ScrollController
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

object CoroutineUtils {
    // Four merged lambda singletons stood here (`IndexedProvider(12)`, `DefaultBehavior()`,
    // `IndexedCallback(1)`, `IndexedHandler(1)`): nothing reads them and their bodies are not in the
    // sources.

    /**
     * Runs the scroll block at Default priority and returns the consumed amount, boxed as an
     * offset.
     */
    suspend fun scrollBy(controller: ScrollController, delta: Long): Offset {
        // consumed lives outside the block, so the total survives suspension and is read after
        // scroll returns.
        val consumed = Ref.FloatRef()
        val priority = MutatePriority.Default
        val target = controller
        // The block animates from 0 to the requested distance and hands each step to the nested
        // scroll chain; what the chain used is added to consumed.
        // (The conversions are ScrollingLogic's member extensions, hence the with blocks.)
        controller.scroll(priority) {
            with(controller) {
                animate(0.0f, Offset(delta).toFloat()) { currentValue, _ ->
                    val step = currentValue - consumed.element
                    val used = scrollBy(step.toOffset().reverseIfNeeded(), NestedScrollSource.UserInput)
                        .reverseIfNeeded().toFloat()
                    consumed.element += used
                }
            }
        }
        return with(target) { consumed.element.toOffset() }
    }

    fun createElement(source: StateSource, direction: DirectionMode, enabled: Boolean, reversed: Boolean): ElementNode {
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
        return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** The modifier element type createElement returns. */
private typealias ElementNode = Modifier.Element
