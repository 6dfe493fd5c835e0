/*
 * Runs one of three suspendable jobs, chosen by variant, that write into Compose MutableState
 * holders. Variants 0 and 2 read a CaptureStatus once through CaptureStatusReader(2) at the
 * current wall-clock time and store it in captureStatus. Variant 1 polls once a second while the
 * session state is non-null. When SurfaceCustomizer.loadCaptureSession returns null, it clears
 * that state and puts the expired-capture string into captureStatus. invokeWith builds a fresh
 * instance through createCompletion and starts it; runSuspend is re-entered with the awaited
 * result after each suspension and uses label to tell a first run from a resume.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "VIRTUAL_MEMBER_HIDDEN")

package unnamed

import android.content.Context
import com.eza.hyperglow.R
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import unnamed.IuCompletionImpl as CoroutineImpl
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class CaptureStatusUpdater : CoroutineImpl, ComposableBody {
    /**
     * Resume point: 0 before the first run and 1 once a suspending call has started. Any other
     * value on entry makes runSuspend throw.
     */
    var label: Int = 0
    /**
     * Set only by the constructors. 0 and 2 read the status once; 1 polls the session.
     */
    val variant: Int
    @JvmField val context: Context
    /**
     * In variant 1 this is the session state being watched. In variants 0 and 2, runSuspend stores
     * the target state here before suspending so it can be found again on resume.
     */
    var mutableStatus: MutableState<Any?>?
    val captureStatus: MutableState<Any?>?

    constructor(
        context: Context,
        sessionState: MutableState<Any?>?,
        statusState: MutableState<Any?>?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        this.context = context
        mutableStatus = sessionState
        captureStatus = statusState
    }

    constructor(
        context: Context,
        statusState: MutableState<Any?>?,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        this.context = context
        captureStatus = statusState
        mutableStatus = null
    }

    override fun invokeWith(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        return (createCompletion(completion, scope) as CaptureStatusUpdater).runSuspend(Unit)
    }

    /**
     * Copies this instance's context and states into a new instance bound to completion, so each
     * invocation keeps its own label. Any variant other than 0 or 1 becomes 2.
     */
    override fun createCompletion(completion: Continuation<Any?>, p2: Any?): Continuation<Any?> {
        val flow = captureStatus
        val ctx = context
        return when (variant) {
            0 -> CaptureStatusUpdater(ctx, flow, completion, 0)
            1 -> CaptureStatusUpdater(ctx, mutableStatus, flow, completion)
            else -> CaptureStatusUpdater(ctx, flow, completion, 2)
        }
    }

    override fun runSuspend(result: Any?): Any? {
        val controlX = Unit

        val context = context
        var flow = captureStatus

        when (variant) {
            0 -> {
                var status = result
                if (label != 0) {
                    if (label == 1) {
                        CoreUtils.throwOnFailure(result)
                        // The local flow from before the suspension is gone on resume, so the
                        // target is taken from the field saved on the first run.
                        flow = mutableStatus
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val reader = CaptureStatusReader(2)
                    val sessionFlow = flow
                    mutableStatus = sessionFlow
                    label = 1
                    status = reader.read(context, System.currentTimeMillis(), this)
                    if (status == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                flow!!.value = status as CaptureStatus?
                return controlX
            }

            1 -> {
                val sessionFlow = mutableStatus
                if (label != 0) {
                    if (label == 1) {
                        // resumed, fall through to polling loop unless the wait failed or was cancelled
                        CoreUtils.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // Nothing to watch: the job returns at once, without waiting, when the session
                    // state is already null.
                    if (sessionFlow!!.value == null) {
                        return controlX
                    } else {
                        label = 1
                        // The first check runs only after a one-second wait, whether or not the
                        // delay actually suspends.
                        if (CoroutineUtils.delayMillis(1000L, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }

                while (true) {
                    // Each pass first runs checkCaptureTimeout and then asks whether a capture
                    // session can still be loaded.
                    SurfaceCustomizer.checkCaptureTimeout(context)
                    if (SurfaceCustomizer.loadCaptureSession(context) == null) {
                        // A missing session clears the watched state and shows the expired-capture
                        // text, which also ends the loop at the check below.
                        sessionFlow!!.value = null
                        val statusText = context.getString(R.string.diagnostic_status_capture_expired)
                        captureStatus!!.value = statusText
                    }
                    if (sessionFlow!!.value == null) {
                        return controlX
                    }
                    label = 1
                    if (CoroutineUtils.delayMillis(1000L, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            else -> {
                var status = result
                if (label != 0) {
                    if (label == 1) {
                        CoreUtils.throwOnFailure(result)
                        flow = mutableStatus
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val reader = CaptureStatusReader(2)
                    mutableStatus = flow
                    label = 1
                    status = reader.read(context, System.currentTimeMillis(), this)
                    if (status == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This is the same read-and-store as variant 0. The cast throws unless the reader
                // returned a CaptureStatus or null.
                val captured = status as CaptureStatus?
                val defaultOptions = CaptureDefaults.options
                flow!!.value = captured
                return controlX
            }
        }
    }
}
