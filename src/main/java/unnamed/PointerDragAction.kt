// A hand-written coroutine on the stdlib's internal SuspendLambda (see CoroutineSupport.kt); the
// scene's scroll logic is foundation's ScrollingLogic (see ScrollSupport.kt).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.foundation.gestures.ScrollableNode
import kotlinx.coroutines.CoroutineScope
import unnamed.IuCompletionImpl as CoroutineImpl
import unnamed.IuPipelineScroller as PipelineScroller
import kotlin.coroutines.Continuation

class PointerDragAction(
    val scene: ScrollableNode,
    val offsetX: Float,
    val offsetY: Float,
    completion: Continuation<Any?>?
) : CoroutineImpl(2, completion), ComposableBody {
    var resumeState: Int = 0

    override fun invokeWith(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        return (createCompletion(completion, scope) as PointerDragAction).runSuspend(Unit)
    }

    override fun createCompletion(completion: Continuation<Any?>, p2: Any?): Continuation<Any?> {
        return PointerDragAction(scene, offsetX, offsetY, completion)
    }

    override fun runSuspend(result: Any?): Any? {
        // State 1 means awaitState was already started, so a resume completes, rethrowing a failed
        // or cancelled wait; any other non-zero state is invalid.
        if (resumeState != 0) {
            if (resumeState == 1) {
                CoreUtils.throwOnFailure(result)
                return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val pipeline = scene.pipeline
        // The mask keeps a negative y, whose sign bit would extend through the upper word, from
        // overwriting x's bits. For example, -1.0f has bits 0xBF800000.
        val offset =
            (java.lang.Float.floatToRawIntBits(offsetX).toLong()) shl 32 or
            (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 4294967295L)

        // The state is set before the call, so a later resume lands in state 1.
        resumeState = 1
        return if (PipelineScroller.awaitState(pipeline, offset, this) == COROUTINE_SUSPENDED) {
            COROUTINE_SUSPENDED
        } else {
            Unit
        }
    }
}
