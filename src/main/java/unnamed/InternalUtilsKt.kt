/*
 * Holds app-wide helpers that share a few fixed objects: attribute-id tables, coroutine sentinel
 * symbols, and the creation keys that savedStateHandlesVM fills in and createSavedStateHandle2
 * reads back. One group of functions coerces stored setting values to fixed allowed sets, and
 * isValidPayload gates what payloadFromBundle returns. Coroutine helpers resume continuations on
 * or off their dispatcher, run blocks under a thread context and build delays on the context's
 * Delay. TextFieldLayout resolves its defaults and hands off to ContentColumn; ContentColumn and
 * DispatchTextWork emit layout nodes directly through the Composer. Each composable pairs start
 * and end group calls and, when the composer returns a scope, leaves a restart lambda carrying its
 * arguments and flags.
 */
@file:JvmName("InternalUtilsKt")
// Library internals inlined into the app (coroutines, Compose, lifecycle, serialization) use the
// libraries' internal types; the invented holder names are mapped onto InternalUtilsSupport.kt.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, InternalCoroutinesApi::class)

package unnamed

import androidx.activity.ComponentActivity
import androidx.collection.ObjectList
import androidx.collection.mutableObjectListOf
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.reflect.KClass
import unnamed.Config as SnapshotPayload
import unnamed.IuArrangements as Arrangements
import unnamed.IuColumnScope as ColumnScopeInstance
import unnamed.IuCommonConstants as CommonConstants
import unnamed.IuCommonFunctions as CommonFunctions
import unnamed.IuComposeSupport as ComposeSupport
import unnamed.IuComposerSentinels as ComposerSentinels
import unnamed.IuCompositeNode as CompositeNode
import unnamed.IuCompositionLocals as CompositionLocals
import unnamed.IuContextFolds as ContextFolds
import unnamed.IuContextFrameContinuation as ContextFrameContinuation
import unnamed.IuCoroutineStarts as CoroutineStarts
import unnamed.IuCreationKey as CreationKey
import unnamed.IuDefaultDelayScheduler as DefaultDelayScheduler
import unnamed.IuEmptyCreationExtras as EmptyCreationExtras
import unnamed.IuEmptyModifier as EmptyModifier
import unnamed.IuFactories as Factories
import unnamed.IuFailures as Failures
import unnamed.IuFailures as TextErrors
import unnamed.IuFailures as ThrowableHelpers
import unnamed.IuFailures as UiErrors
import unnamed.IuFloatConverters as FloatConverters
import unnamed.IuHelpers as Helpers
import unnamed.IuModifierFactories as ModifierFactories
import unnamed.IuModifierMaterializer as ModifierMaterializer
import unnamed.IuNodeSetters as NodeSetters
import unnamed.IuNodeUpdater as NodeUpdater
import unnamed.IuRowScope as RowScopeInstance
import unnamed.IuSavedStateHandlesFactory as SavedStateHandlesFactory
import unnamed.IuSelectionLocals as SelectionLocals
import unnamed.IuSemanticsActionKeys as SemanticsActionKeys
import unnamed.IuSizeModifiers as SizeModifiers
import unnamed.IuStateInvoker as StateInvoker
import unnamed.IuTextCharsets as TextCharsets
import unnamed.IuTextStringElement as TextStringElement
import unnamed.IuTextValidation as TextValidation
import unnamed.IuThreadContexts as ThreadContexts
import unnamed.IuUtilities as Utilities
import unnamed.IuViewModelFactoryKeys as ViewModelFactoryKeys

import android.app.Application
import android.content.Intent
import android.os.Bundle
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The frame type that updateUndispatchedCompletion searches for while walking caller frames.
 */
private typealias UndispatchedCompletion = kotlinx.coroutines.UndispatchedCoroutine<*>
/**
 * The frame type at which that walk stops.
 */
private typealias DispatchedCompletion = kotlinx.coroutines.DispatchedCoroutine<*>

// createMappedFlow's values are only carried by MappedNode; their types are not in the sources.
private typealias MappedProgress = Any
private typealias MappedTarget = Any
private typealias MappedWorker = Any

/**
 * Attribute ids in a fixed order. When an array like this is passed to obtainAttributes or
 * obtainStyledAttributes, each value's TypedArray index equals its position here, so any reader
 * depends on this order.
 */
@JvmField
val vectorDrawableAttrs: IntArray = intArrayOf(
    android.R.attr.name,
    android.R.attr.tint,
    android.R.attr.height,
    android.R.attr.width,
    android.R.attr.alpha,
    android.R.attr.autoMirrored,
    android.R.attr.tintMode,
    android.R.attr.viewportWidth,
    android.R.attr.viewportHeight
)

/**
 * Same positional rule as vectorDrawableAttrs: index 0 is the name, followed by the pivot, scale,
 * rotation and translation ids.
 */
@JvmField
val groupAttrs: IntArray = intArrayOf(
    android.R.attr.name,
    android.R.attr.pivotX,
    android.R.attr.pivotY,
    android.R.attr.scaleX,
    android.R.attr.scaleY,
    android.R.attr.rotation,
    android.R.attr.translateX,
    android.R.attr.translateY
)

/**
 * Same positional rule. Index 0 is the name and index 2 is the path data, as in groupAttrs and
 * clipPathAttrs.
 */
@JvmField
val pathAttrs: IntArray = intArrayOf(
    android.R.attr.name,
    android.R.attr.fillColor,
    android.R.attr.pathData,
    android.R.attr.strokeColor,
    android.R.attr.strokeWidth,
    android.R.attr.trimPathStart,
    android.R.attr.trimPathEnd,
    android.R.attr.trimPathOffset,
    android.R.attr.strokeLineCap,
    android.R.attr.strokeLineJoin,
    android.R.attr.strokeMiterLimit,
    android.R.attr.strokeAlpha,
    android.R.attr.fillAlpha,
    android.R.attr.fillType
)

/**
 * Only two entries, so a reader uses index 0 for the name and index 1 for the path data.
 */
@JvmField
val clipPathAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.pathData)

/**
 * A shared composable lambda that ignores its composer and change flags and emits nothing. The
 * false argument creates it untracked.
 */
@JvmField
val sharedEmptyState = composableLambdaInstance(1317026627, false) { _: Composer, _: Int -> }

/**
 * Each Symbol below is a separate sentinel compared by identity. Two Symbols with the same name
 * are still different values, so code must use these exact instances.
 */
@JvmField
val UNDEFINED = Symbol("UNDEFINED")

@JvmField
val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

@JvmField
val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")

@JvmField
val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")

@JvmField
val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")

@JvmField
val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")

@JvmField
val SEALED = Symbol("SEALED")

// kotlinx's EMPTY_NEW / EMPTY_ACTIVE job states (`Empty(false)`, `Empty(true)`) stood here: their
// class is private to kotlinx's JobSupport, so nothing outside it can make or read one, and nothing
// here reads them.

@JvmField
val EMPTY_DESCRIPTOR_ARRAY: Array<SerialDescriptor> = emptyArray()

/**
 * savedStateHandlesVM stores the activity under this key, and createSavedStateHandle2 requires it
 * and fails through Failures when it is missing.
 */
@JvmField
val savedStateRegistryOwnerKey = CreationKey(1)

/**
 * Also filled with the activity by savedStateHandlesVM. createSavedStateHandle2 casts the value it
 * finds here to ComponentActivity.
 */
@JvmField
val viewModelStoreOwnerKey = CreationKey(2)

/**
 * Optional. savedStateHandlesVM sets it only when the launching intent has extras, and
 * createSavedStateHandle2 passes it on as the handle's default arguments, possibly null.
 */
@JvmField
val defaultArgsKey = CreationKey(3)

@JvmField
val sharedFailures = Failures(28)

@JvmField
val sharedLambdaSet = LambdaSet(27)

/**
 * A collapsed range with start and end both at 0.
 */
val emptySelectionRange = TextRange(0, 0)

/**
 * Maps an elapsed time onto one of four steps. Each bound is exclusive, so 44_999 gives 30_000 and
 * 45_000 gives 60_000; 100_000 gives 120_000. Negative input falls into the first branch and any
 * value from 210_000 up gives 300_000.
 */
fun pickBackoffDelay(ms: Long): Long = when {
    ms < 45_000 -> 30_000L
    ms < 90_000 -> 60_000L
    ms < 210_000 -> 120_000L
    else -> 300_000L
}

/**
 * Only these six exact values pass through. Anything else, including negative values or 1_500,
 * becomes 1_000.
 */
fun normalizeIntervalMs(ms: Long): Long = when (ms) {
    0L, 500L, 1_000L, 2_000L, 5_000L, 10_000L -> ms
    else -> 1_000L
}

/**
 * Keeps exactly -1, 0, 5_000, 10_000 and 30_000. Any other input, such as 20_000 or -2, becomes
 * 5_000.
 */
fun normalizeDelayMs(ms: Long): Long = when (ms) {
    -1L, 0L, 5_000L, 10_000L, 30_000L -> ms
    else -> 5_000L
}

/**
 * Unlike the other normalizers, an unknown value here becomes -1 instead of a listed value. For
 * example 900_000 gives -1.
 */
fun normalizeLongDuration(ms: Long): Long = when (ms) {
    300_000L, 600_000L, 1_800_000L, 3_600_000L, 7_200_000L -> ms
    else -> -1L
}

/**
 * Matching is exact and case-sensitive, so null, "" or "Auto" all become "portrait". The result is
 * always one of the four literals, never the input string itself.
 */
fun normalizeOrientation(s: String?): String = when (s) {
    "auto" -> "auto"
    "landscape" -> "landscape"
    "landscape_reverse" -> "landscape_reverse"
    else -> "portrait"
}

/**
 * Only the exact string "single" is kept. Null and every other value give "stacked".
 */
fun normalizeLayoutMode(s: String?): String = if (s == "single") "single" else "stacked"
/**
 * The !! is reached only after s matched one of the non-null literals. Null or an unlisted key
 * gives "static_bottom".
 */
fun normalizeStaticPlacement(s: String?): String = when (s) {
    "four_corner", "vertical_swap", "static_top", "static_bottom", "six_zone" -> s!!
    else -> "static_bottom"
}

/**
 * The four keys are lowercase and matched exactly. Null or "Center" gives "auto".
 */
fun normalizeAlignment(s: String?): String = when (s) {
    "auto", "start", "center", "end" -> s!!
    else -> "auto"
}

/**
 * The accepted values are capitalised and "Main only" is the fallback. "both" in lowercase does
 * not match and therefore gives "Main only".
 */
fun normalizeTextMode(s: String?): String = when (s) {
    "Both", "Translation", "Transliteration" -> s!!
    else -> "Main only"
}

/**
 * Six size keys are kept as given. Null or any other string gives "normal".
 */
fun normalizeSizeKey(s: String?): String = when (s) {
    "small", "normal", "large", "xlarge", "credit", "custom" -> s!!
    else -> "normal"
}

/**
 * Two family keys are kept. Null, an empty string or any other value gives the third key, which is
 * the fallback.
 */
fun normalizeFontFamily(s: String?): String = when (s) {
    "apple", "noto" -> s!!
    else -> "spotify"
}

/**
 * Only "Regular" and "Bold" pass through. Everything else, including null and "bold", becomes
 * "Medium".
 */
fun normalizeFontWeight(s: String?): String = when (s) {
    "Regular", "Bold" -> s!!
    else -> "Medium"
}

// Finite values in [0, 1] are kept, anything else falls back to 0.5.
fun clampUnitFloat(value: Float): Float =
    if (Math.abs(value) <= Float.MAX_VALUE && 0.0f <= value && value <= 1.0f) value else 0.5f

/**
 * NaN fails the Math.abs test because NaN compares false, and infinities exceed Float.MAX_VALUE.
 * Both give 2.0f. Finite values go to CommonFunctions.coerceIn with the bounds 0 and 20.
 */
fun clampFloatTo20(value: Float): Float =
    if (Math.abs(value) <= Float.MAX_VALUE) CommonFunctions.coerceIn(value, 0.0f, 20.0f) else 2.0f

/**
 * Same pattern as clampFloatTo20. NaN or an infinity gives 1.0f, and finite values go to coerceIn
 * with the bounds 0.5 and 2.0.
 */
fun clampScaleFactor(value: Float): Float =
    if (Math.abs(value) <= Float.MAX_VALUE) CommonFunctions.coerceIn(value, 0.5f, 2.0f) else 1.0f

/**
 * Divides by 4 before clamping. For example 6 steps gives 1.5f, and 100 steps gives 25f, which
 * clampFloatTo20 then limits.
 */
fun dpFromQuarterSteps(steps: Int): Float = clampFloatTo20(steps / 4.0f)

/**
 * A negative value becomes -1. Values from 2_000 to 30_000 inclusive are kept, and anything else
 * non-negative becomes 5_000. For example, 0 and 1_000 both give 5_000, and 45_000 does too.
 */
fun normalizeRetryDelay(ms: Long): Long = if (ms < 0L) -1L else if (ms in 2_000L..30_000L) ms else 5_000L

/**
 * Three specific labels count as on. Null and every other label, including "on" in lowercase, give
 * "Off".
 */
fun toOnOff(s: String?): String = when (s) {
    "On", "Subtle line", "Word only" -> "On"
    else -> "Off"
}

/**
 * Wraps the callback in a new CompositeNode and chains it after the receiver with then. The
 * receiver chain itself is not modified, so the caller must use the returned Modifier.
 */
fun Modifier.appendCompositeModifier(callback: (Any?) -> Any?): Modifier = this.then(
    CompositeNode().apply {
        this.callback = callback
    },
)

/**
 * Continuations that are not DispatchedContinuation are resumed in place with the result. For a
 * dispatched one, the result is either sent to its dispatcher, queued on this thread's unconfined
 * event loop, or run right here inside that loop.
 */
fun <T> resumeCancellableWith(continuation: Continuation<T>, result: Result<T>) {
    if (continuation is DispatchedContinuation) {
        val dispatcher = continuation.dispatcher
        val delegate = continuation.continuation
        val exception = result.exceptionOrNull()
        // The result is turned into a stored state: a failure is wrapped in CompletedExceptionally
        // with its handled flag false, and a success is kept as its raw value, which can be null.
        val state: Any? = if (exception == null) result.getOrNull() else CompletedExceptionally(exception, false)
        // The question is asked for the wrapped continuation's context. Only if the dispatcher
        // answers yes does the work leave this thread.
        if (dispatcher.isDispatchNeeded(delegate.context)) {
            // pendingState and resumeMode must be set before dispatch is called, because the
            // dispatched task reads them when it runs, possibly at once on another thread.
            continuation.pendingState = state
            (continuation as kotlinx.coroutines.DispatchedTask<*>).resumeMode = 1
            dispatcher.dispatch(delegate.context, continuation)
            return
        }
        // This thread's event loop, shared by every nested call to this function on the same
        // thread.
        val eventLoop = kotlinx.coroutines.ThreadLocalEventLoop.eventLoop
        // Queueing here keeps nested resumptions from growing the stack. The outer call that
        // activated the loop drains the queue in its loop at the end.
        if (eventLoop.isUnconfinedLoopActive) {
            // already running an unconfined loop: queue instead of resuming in place
            continuation.pendingState = state
            (continuation as kotlinx.coroutines.DispatchedTask<*>).resumeMode = 1
            eventLoop.dispatchUnconfined(continuation)
        } else {
            // Marks the unconfined loop as active for this thread, which sends any nested call
            // into the queueing branch above. The decrement in the finally block pairs with this
            // even when something throws.
            eventLoop.incrementUseCount(true)
            try {
                // If the context's job is no longer active, the continuation is resumed with the
                // job's cancellation exception and the given result is dropped.
                val job = delegate.context[CommonConstants.JOB_KEY] as Job?
                if (job != null && !job.isActive()) {
                    continuation.resumeWith(Result.failure(job.getCancellationException()))
                } else {
                    val countOrElement = continuation.countOrElement
                    val context = delegate.context
                    // Installs the context's thread-local elements and returns the previous
                    // values, which must later be handed back to restoreThreadContext.
                    val oldValue = ThreadContexts.updateThreadContext(context, countOrElement)
                    // The search for an undispatched completion runs only when updateThreadContext
                    // actually changed something.
                    val completion = if (oldValue !== ThreadContexts.NO_THREAD_ELEMENTS) {
                        updateUndispatchedCompletion(delegate, context, oldValue)
                    } else {
                        null
                    }
                    try {
                        delegate.resumeWith(result)
                    } finally {
                        // When an undispatched completion took over the saved state and
                        // clearThreadContext returns false, restoring is left to that completion.
                        // In every other case it is done here, even if resumeWith throws.
                        if (completion == null || completion.clearThreadContext()) {
                            ThreadContexts.restoreThreadContext(context, oldValue)
                        }
                    }
                }
                // Runs any tasks queued on the unconfined loop, including those added by nested
                // resumes above, until none are left.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (e: Throwable) {
                // A throwable from the resume or from draining the queue goes to the
                // continuation's fatal-exception handler and is not rethrown to the caller.
                continuation.handleFatalException(e)
            } finally {
                eventLoop.decrementUseCount(true)
            }
        }
        return
    }
    // A continuation without a dispatcher is resumed directly on the calling thread.
    continuation.resumeWith(result)
}

fun payloadFromBundle(bundle: Bundle): SnapshotPayload? {
    // Defaults are chosen so that a missing key fails validation. A protocol of 0, a userId or
    // revision of -1, and a hash or json of "" are each rejected by isValidPayload, so the
    // function returns null.
    val protocol = bundle.getInt("protocol", 0)
    val userId = bundle.getInt("userId", -1)
    val revision = bundle.getLong("revision", -1L)
    val hash = bundle.getString("hash") ?: ""
    val json = bundle.getString("json") ?: ""
    // All fields are copied into a new payload first, and then the whole object is checked at
    // once. No partially filled payload is ever returned.
    val payload = SnapshotPayload()
    payload.protocol = protocol
    payload.userId = userId
    payload.revision = revision
    payload.hash = hash
    payload.json = json
    if (isValidPayload(payload)) {
        return payload
    }
    return null
}

/**
 * A value that is not the kotlinx wrapper is returned unchanged.
 */
fun unwrapCompletionState(value: Any?): Any? {
    // The wrapper is kotlinx's IncompleteStateBox, private to JobSupport: its own unboxState
    // unwraps it.
    return value.unboxState()
}

fun updateUndispatchedCompletion(
    continuation: Continuation<*>,
    context: CoroutineContext,
    oldValue: Any?,
): UndispatchedCompletion? {
    // Stays null unless an undispatched completion is found above the starting frame.
    var completion: UndispatchedCompletion? = null
    // A search happens only for a StackFrame whose context carries UNDISPATCHED_MARKER. Otherwise
    // the result is null and nothing is saved.
    // (kotlinx's UNDISPATCHED_MARKER pre-check is private to it; the walk below finds the same result.)
    if (continuation is CoroutineStackFrame) {
        // walk up the caller frames until a dispatched boundary or an undispatched completion
        var frame: CoroutineStackFrame = continuation
        // The starting continuation itself is never matched. The walk moves to its caller before
        // testing, and it stops at a DispatchedCompletion, at a frame with no caller, or at the
        // first UndispatchedCompletion.
        while (frame !is DispatchedCompletion) {
            frame = frame.callerFrame() ?: break
            if (frame is UndispatchedCompletion) {
                completion = frame
                break
            }
        }
        // The found completion stores this context and the previous thread-local values.
        // resumeCancellableWith relies on that when clearThreadContext tells it whether to restore
        // them itself.
        completion?.saveThreadContext(context, oldValue)
        return completion
    }
    // A continuation that is not a stack frame has no callers to walk, so the result is null and
    // nothing is saved.
    return completion
}

/**
 * The mapped offset must lie in the closed range 0..transformedLength, so the end position is
 * allowed. With transformedLength 5, offset 5 passes and 6 throws. The third argument appears only
 * in the message, as the source offset.
 */
fun checkOriginalToTransformedOffset(offset: Int, transformedLength: Int, originalLength: Int) {
    if (offset !in 0..transformedLength) {
        TextErrors.throwIllegalState(
            "OffsetMapping.originalToTransformed returned invalid mapping: $originalLength -> $offset is not in range of transformed text [0, $transformedLength]"
        )
    }
}

/**
 * The mirror of the check above: the offset must lie in 0..originalLength, and transformedOffset
 * is used only in the message.
 */
fun checkTransformedToOriginalOffset(offset: Int, originalLength: Int, transformedOffset: Int) {
    if (offset !in 0..originalLength) {
        TextErrors.throwIllegalState(
            "OffsetMapping.transformedToOriginal returned invalid mapping: $transformedOffset -> $offset is not in range of original text [0, $originalLength]"
        )
    }
}

/**
 * Installs the context's thread-local elements, calls the block with the value and a
 * ContextFrameContinuation, and restores the old thread-local values in finally, so they are
 * restored even when the block throws.
 */
fun callBlockWithContext(
    context: CoroutineContext,
    value: Any?,
    countOrElement: Any?,
    block: ((Any?, Any?) -> Any?)?,
    continuation: Continuation<*>,
): Any? {
    val oldValue = ThreadContexts.updateThreadContext(context, countOrElement)
    val result: Any?
    try {
        // The frame wraps the caller's continuation together with the context, and the block
        // receives it instead of the raw continuation.
        val frame = ContextFrameContinuation()
        frame.completion = continuation
        frame.frameContext = context
        result = if (block == null) {
            CoroutineStarts.invokeWrapped(block, value, frame)
        } else {
            block(value, frame)
        }
    } finally {
        ThreadContexts.restoreThreadContext(context, oldValue)
    }
    return result
}

/**
 * Builds a float animation state that is not running. Long.MIN_VALUE for the last-frame and
 * finished times is how AnimationState marks a time as unspecified, so no frame has been recorded
 * yet.
 */
fun createScaleState(initialValue: Float, initialVelocity: Float = 0.0f): AnimationState<Float, AnimationVector1D> = AnimationState<Float, AnimationVector1D>(
    FloatConverters.FLOAT,
    initialValue,
    AnimationVector1D(initialVelocity),
    Long.MIN_VALUE,
    Long.MIN_VALUE,
    false,
)

/**
 * Resolves omitted arguments, packs the title, subtitle, their styles and the enabled flag into
 * RowTitleContent, and renders it through ContentColumn. The change flags are re-packed into
 * ContentColumn's parameter order, and a RowRestartLambda is registered so the scope can call this
 * function again with the same values.
 */
fun TextFieldLayout(
    modifier: Modifier?,
    title: String?,
    titleAppearance: TextStyle?,
    subtitle: String?,
    subtitleAppearance: TextStyle?,
    leading: ((Composer, Int) -> Unit)?,
    trailing: ((RowScopeInstance, Composer, Int) -> Unit)?,
    padding: PaddingValues?,
    onClick: (() -> Unit)?,
    indication: Indication?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // This call must stay paired with endRestartGroup at the end on every path through the
    // function, including the skipping path.
    composer.startRestartGroup(2045413115)
    // change flags per parameter, unless the caller already supplied them
    val modifierDefault = defaults and 1
    // In changed, each parameter has a three-bit slot, starting at bit 1 for the modifier. A slot
    // of 2 means the value is the same as last time, 4 means it differs, 6 means it is static, and
    // 0 means the caller does not know, which triggers a comparison.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // A defaulted title style is recorded as same, 128, without being compared, because its
        // real value is computed later. If it is computed fresh, its bits are cleared at 0x380.
        dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(titleAppearance)) 256 else 128)
    }
    val subtitleDefault = defaults and 8
    var subtitleValue = subtitle
    if (subtitleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 2048 else 1024)
    }
    var subtitleAppearanceValue = subtitleAppearance
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(subtitleAppearance)) 16384 else 8192)
    }
    val leadingDefault = defaults and 0x20
    var leadingValue = leading
    if (leadingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(leading)) 131072 else 65536)
    }
    val trailingDefault = defaults and 0x40
    var trailingValue = trailing
    if (trailingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailing)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 8388608 else 4194304)
    }
    val paddingDefault = defaults and 0x100
    if (paddingDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(padding)) 67108864 else 33554432)
    }
    val onClickDefault = defaults and 0x200
    if (onClickDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 536870912 else 268435456)
    }
    // changed1 holds the slots for the eleventh parameter onward. Its first slot is always forced
    // to static (6).
    var dirty1 = changed1 or 6
    val indicationDefault = defaults and 0x800
    if (indicationDefault != 0) {
        dirty1 = changed1 or 0x36
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(indication)) 32 else 16)
    }
    if ((defaults and 0x1000) != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedBoolean(false)) 256 else 128)
    }
    val enabledDefault = defaults and 0x2000
    if (enabledDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changedBoolean(enabled)) 2048 else 1024)
    }
    // Also forces the fifth slot of the second mask to static, so the skip test below never waits
    // on it.
    val dirtyAll = dirty1 or 0x6000
    var enabledValue = enabled
    val modifierValue: Modifier?
    val titleAppearanceValue: TextStyle?
    val paddingValue: PaddingValues?
    val onClickValue: (() -> Unit)?
    val indicationValue: Indication?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyAll and 0x2493) != 9362)) {
        composer.startDefaults()
        // On a forced recomposition whose defaults are still valid, the stored defaults group is
        // skipped and the values passed in are reused. The style slots are cleared because those
        // values may have come from defaults.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            modifierValue = modifier
            onClickValue = onClick
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            titleAppearanceValue = titleAppearance
            paddingValue = padding
            indicationValue = indication
        } else {
            // Fresh defaults are: an empty modifier, styles read from TextAppearanceDefaults
            // through the composer, null subtitle and slots, DEFAULT_PADDING, no click handler,
            // enabled set to true, and no indication.
            modifierValue = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
            if ((defaults and 4) != 0) {
                titleAppearanceValue = TextAppearanceDefaults.titleAppearance(composer)
                dirty = dirty and 0x380.inv()
            } else {
                titleAppearanceValue = titleAppearance
            }
            if (subtitleDefault != 0) {
                subtitleValue = null
            }
            if ((defaults and 0x10) != 0) {
                subtitleAppearanceValue = TextAppearanceDefaults.subtitleAppearance(composer)
                dirty = dirty and 0xe000.inv()
            }
            if (leadingDefault != 0) {
                leadingValue = null
            }
            if (trailingDefault != 0) {
                trailingValue = null
            }
            paddingValue = if (paddingDefault != 0) TextAppearanceDefaults.DEFAULT_PADDING else padding
            onClickValue = if (onClickDefault != 0) null else onClick
            if (enabledDefault != 0) {
                enabledValue = true
            }
            indicationValue = if (indicationDefault != 0) null else indication
        }
        composer.endDefaults()
        // Captures the resolved title parts, then passes them to rememberComposableLambda under a
        // fixed key, so the center content keeps one key across recompositions.
        val titleContent = RowTitleContent()
        titleContent.title = title
        titleContent.titleAppearance = titleAppearanceValue
        titleContent.enabled = enabledValue
        titleContent.subtitle = subtitleValue
        titleContent.subtitleAppearance = subtitleAppearanceValue
        val content = ComposeSupport.rememberComposableLambda(-1464701249, titleContent, composer)
        // Moves each slot to its position in ContentColumn's parameter list. For example, the
        // leading slot at bits 16–18 shifts right by 12 to bits 4–6, which is ContentColumn's
        // leading slot, and onClick's bits 28–30 land at 16–18.
        val shifted = dirty shr 12
        // Moves the second mask's slots up by 18 bits. The indication slot at bits 4–6 lands at
        // bits 22–24, and enabled's at bits 10–12 lands at 28–30, matching ContentColumn's
        // indication and enabled slots.
        val shiftedAll = dirtyAll shl 18
        ContentColumn(
            modifierValue,
            leadingValue,
            trailingValue,
            paddingValue,
            onClickValue,
            indicationValue,
            enabledValue,
            content,
            composer,
            (shifted and 0x70000) or
                ((dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)) or
                (shiftedAll and 0x380000) or (shiftedAll and 0x1c00000) or (shiftedAll and 0xe000000) or (shiftedAll and 0x70000000),
            ((dirtyAll shr 12) and 0xe) or 0x30,
        )
    } else {
        // When skipping, nothing is emitted, and the arguments as passed are kept so the restart
        // lambda stores them.
        composer.skipToGroupEnd()
        modifierValue = modifier
        paddingValue = padding
        titleAppearanceValue = titleAppearance
        onClickValue = onClick
        indicationValue = indication
    }
    // endRestartGroup returns null when the group cannot be restarted. In that case no restart
    // lambda is attached.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The lambda stores the resolved values together with the original changed and defaults
        // words, so a restart calls TextFieldLayout again with the same flags.
        val restart = RowRestartLambda(0)
        restart.modifier = modifierValue
        restart.title = title
        restart.titleAppearance = titleAppearanceValue
        restart.subtitle = subtitleValue
        restart.subtitleAppearance = subtitleAppearanceValue
        restart.leading = leadingValue
        restart.trailing = trailingValue
        restart.padding = paddingValue
        restart.onClick = onClickValue
        restart.indication = indicationValue
        restart.enabled = enabledValue
        restart.changed = changed
        restart.changed1 = changed1
        restart.defaults = defaults
        scope.updateBlock = restart
    }
}

/**
 * Emits an outer column node that is at least 56 units tall, fills the width, is clickable when
 * allowed, and is padded. Inside it emits either a single column running the content, or a node
 * with the remembered slot policy. That node's children are tagged "start", "center" and "end",
 * and each holds leading, content or trailing.
 */
fun ContentColumn(
    modifier: Modifier?,
    leading: ((Composer, Int) -> Unit)?,
    trailing: ((RowScopeInstance, Composer, Int) -> Unit)?,
    padding: PaddingValues?,
    onClick: (() -> Unit)?,
    indication: Indication?,
    enabled: Boolean,
    content: ComposableLambda?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(160582879)
    // Uses the same three-bit slot scheme as TextFieldLayout. The fourth and seventh slots compare
    // a constant null, and the ninth compares false, so they normally read as same.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(leading)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailing)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(padding)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(null)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(indication)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(false)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(null)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(content)) 32 else 16)
    }
    // Skips the body only when bit 0 is clear, every first-word slot reads same or static, and the
    // second word's low bits match 18, the same value in both of its first two slots.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x13) != 18)) {
        composer.startReplaceGroup(-668386340)
        // The EMPTY sentinel means nothing has been stored at this slot yet. The interaction
        // source is created on the first composition and reused after that, so the click modifier
        // and the interaction observer share one source.
        var rememberedSource = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (rememberedSource === empty) {
            rememberedSource = Factories.mutableInteractionSource()
            composer.updateRememberedValue(rememberedSource)
        }
        val interactionSource = rememberedSource as MutableInteractionSource
        composer.endGroup(false)
        // The click invoker reads onClick through this state, so a new lambda instance alone does
        // not force the click modifier to be rebuilt.
        val onClickState = StateHelpers.rememberUpdatedState(onClick, composer)
        CommonFunctions.observeInteractions(interactionSource, composer, (dirty shr 24) and 0xe)
        // The cached click modifier is rebuilt only when enabled, onClick's nullness, the
        // interaction source, indication or the seventh slot changes. Passing a different onClick
        // instance alone keeps the old modifier, which still reaches the newest handler through
        // onClickState.
        val invalid = ((dirty and 0x70000000) == 536870912) or composer.changedBoolean(onClick != null) or
            composer.changed(interactionSource) or ((dirty and 0x1c00000) == 8388608) or
            ((dirty and 0x380000) == 1048576)
        var rememberedClick = composer.rememberedValue()
        val companion = EmptyModifier.INSTANCE
        if (invalid || rememberedClick === empty) {
            // only an enabled row with a click handler becomes clickable
            if (enabled && onClick != null) {
                val invoker = StateInvoker(2)
                invoker.state = onClickState
                rememberedClick = ModifierFactories.clickable(companion, false, null, indication, interactionSource, invoker, 1)
            } else {
                // A disabled row, or one without a handler, uses the empty modifier, so no click
                // handling is attached.
                rememberedClick = companion
            }
            composer.updateRememberedValue(rememberedClick)
        }
        val clickModifier = rememberedClick as Modifier
        // The order of the chain is minimum height, then full width, then the click modifier, and
        // padding is applied to the chain last, after the click modifier.
        val columnModifier = ComposeSupport.padding(
            SizeModifiers.heightIn(modifier, 56.0f, 0.0f, 2).then(SizeModifiers.FILL_MAX_WIDTH).then(clickModifier),
            padding,
        )
        val topArrangement = Arrangements.TOP
        val startAlignment = CommonConstants.ALIGN_START
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 6)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, columnModifier)
        val constructor = NodeSetters.CONSTRUCTOR
        // Every node follows the same steps: a reusable start, then create on insert or reuse the
        // existing node, then the setters, then the children. Each start is closed by an
        // endGroup(true) after the node's children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        NodeUpdater.setNodeValue(setMeasurePolicy, composer, columnPolicy)
        val setLocals = NodeSetters.SET_RESOLVED_LOCALS
        NodeUpdater.setNodeValue(setLocals, composer, localMap)
        val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
        NodeUpdater.setNodeValue(setKeyHash, composer, keyHash)
        val initNode = NodeSetters.NODE_INIT
        NodeUpdater.initNode(initNode, composer)
        val setModifier = NodeSetters.SET_MODIFIER
        NodeUpdater.setNodeValue(setModifier, composer, materialized)
        val columnScope = ColumnScopeInstance.INSTANCE
        // Without leading or trailing, only a plain column is emitted. The two branches use
        // different replace-group keys, so switching between them replaces the subtree instead of
        // reusing it.
        if (leading == null && trailing == null) {
            composer.startReplaceGroup(-314782132)
            // Carries content's slot through to its call: the slot at bits 4–6 of dirty1 goes up
            // by 6 and back down. For example, same (16) becomes 1024, then 16 again, and is
            // passed as 22 together with the static scope slot 6.
            val flags = ((dirty1 shl 6) and 0x1c00) or 0x1b0
            val innerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 54)
            val innerHash = composer.compoundKeyHash.hashCode()
            val innerLocals = composer.currentCompositionLocalMap()
            val innerModifier = ModifierMaterializer.materialize(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.setNodeValue(setMeasurePolicy, composer, innerPolicy)
            NodeUpdater.setNodeValue(setLocals, composer, innerLocals)
            Helpers.setKeyHashAndInit(innerHash, composer, setKeyHash, composer, initNode)
            NodeUpdater.setNodeValue(setModifier, composer, innerModifier)
            content!!.invoke(columnScope, composer, ((flags shr 6) and 0x70) or 6)
            composer.endGroup(true)
            // Closes the inner column node (true) and then the replace group (false).
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-314472287)
            // The slot policy is stored once on first composition and reused afterwards without
            // being compared again.
            var rememberedPolicy = composer.rememberedValue()
            if (rememberedPolicy === empty) {
                rememberedPolicy = MeasurePolicies.SLOT_POLICY
                composer.updateRememberedValue(rememberedPolicy)
            }
            val slotPolicy = rememberedPolicy as MeasurePolicy
            val slotHash = composer.compoundKeyHash.hashCode()
            val slotLocals = composer.currentCompositionLocalMap()
            val slotModifier = ModifierMaterializer.materialize(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.setNodeValue(setMeasurePolicy, composer, slotPolicy)
            NodeUpdater.setNodeValue(setLocals, composer, slotLocals)
            Helpers.setKeyHashAndInit(slotHash, composer, setKeyHash, composer, initNode)
            NodeUpdater.setNodeValue(setModifier, composer, slotModifier)
            // The empty group and the filled group use keys that differ by one. Adding or removing
            // leading therefore replaces only this part, and the center node keeps its position.
            if (leading == null) {
                composer.startReplaceGroup(-918354169)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-918354168)
                // The id tags the child so that a measure policy can find it by name among the
                // slot node's children.
                val startModifier = ModifierFactories.layoutId("start")
                val startPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 54)
                val startHash = composer.compoundKeyHash.hashCode()
                val startLocals = composer.currentCompositionLocalMap()
                val startMaterialized = ModifierMaterializer.materialize(composer, startModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.setNodeValue(setMeasurePolicy, composer, startPolicy)
                NodeUpdater.setNodeValue(setLocals, composer, startLocals)
                Helpers.setKeyHashAndInit(startHash, composer, setKeyHash, composer, initNode)
                NodeUpdater.setNodeValue(setModifier, composer, startMaterialized)
                leading.invoke(composer, 0)
                composer.endGroup(true)
                composer.endGroup(false)
            }
            val centerModifier = ModifierFactories.layoutId("center")
            val centerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 54)
            val flags = ((dirty1 shl 6) and 0x1c00) or 0x1b6
            val centerHash = composer.compoundKeyHash.hashCode()
            val centerLocals = composer.currentCompositionLocalMap()
            val centerMaterialized = ModifierMaterializer.materialize(composer, centerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.setNodeValue(setMeasurePolicy, composer, centerPolicy)
            NodeUpdater.setNodeValue(setLocals, composer, centerLocals)
            Helpers.setKeyHashAndInit(centerHash, composer, setKeyHash, composer, initNode)
            NodeUpdater.setNodeValue(setModifier, composer, centerMaterialized)
            content!!.invoke(columnScope, composer, ((flags shr 6) and 0x70) or 6)
            composer.endGroup(true)
            if (trailing == null) {
                composer.startReplaceGroup(-917740369)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-917740368)
                val endModifier = ModifierFactories.layoutId("end")
                // The end column aligns its children to the end, while the start and center
                // columns align to the start.
                val endPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, CommonConstants.ALIGN_END, composer, 54)
                val endHash = composer.compoundKeyHash.hashCode()
                val endLocals = composer.currentCompositionLocalMap()
                val endMaterialized = ModifierMaterializer.materialize(composer, endModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.setNodeValue(setMeasurePolicy, composer, endPolicy)
                NodeUpdater.setNodeValue(setLocals, composer, endLocals)
                Helpers.setKeyHashAndInit(endHash, composer, setKeyHash, composer, initNode)
                NodeUpdater.setNodeValue(setModifier, composer, endMaterialized)
                // Trailing runs inside a row with start arrangement and top alignment, which gives
                // it the RowScope receiver its type requires.
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, CommonConstants.ALIGN_TOP, composer, 0)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, companion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.setNodeValue(setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.setNodeValue(setLocals, composer, rowLocals)
                Helpers.setKeyHashAndInit(rowHash, composer, setKeyHash, composer, initNode)
                NodeUpdater.setNodeValue(setModifier, composer, rowMaterialized)
                trailing.invoke(RowScopeInstance.INSTANCE, composer, 6)
                composer.endGroup(true)
                // Closes the row node, then the end column node, then the replace group.
                composer.endGroup(true)
                composer.endGroup(false)
            }
            // Closes the slot node, then the branch's replace group.
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.startReplaceGroup(-310675283)
        composer.endGroup(false)
        // Closes the outer column node opened at the start of the body.
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Stores the arguments and flags exactly as received, so a restart repeats this call.
        val restart = ColumnRestartLambda()
        restart.modifier = modifier
        restart.leading = leading
        restart.trailing = trailing
        restart.padding = padding
        restart.onClick = onClick
        restart.indication = indication
        restart.enabled = enabled
        restart.content = content
        restart.changed = changed
        restart.changed1 = changed1
        scope.updateBlock = restart
    }
}

/**
 * Emits one layout node for a text string. Defaults are resolved first: overflow 1, soft wrap on,
 * one minimum line. The line limits are validated, and mid-length text may be handed to a
 * background executor for prefetching. The node carries the text and its layout options in a
 * TextStringElement, and a TextRestartLambda is registered.
 */
fun DispatchTextWork(
    text: String?,
    modifier: Modifier?,
    style: TextStyle?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1040751001)
    // The slot order is text, modifier, style, a constant null, overflow, softWrap, maxLines and
    // minLines, then two more slots that this function fills in itself.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(style)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
    }
    val overflowDefault = defaults and 0x10
    if (overflowDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInt(overflow)) 16384 else 8192)
    }
    val softWrapDefault = defaults and 0x20
    if (softWrapDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(softWrap)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInt(maxLines)) 1048576 else 524288)
    }
    val minLinesDefault = defaults and 0x80
    if (minLinesDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInt(minLines)) 8388608 else 4194304)
    }
    // Forces the ninth slot to static. The skip test below reads only this combined word.
    var dirtyAll = dirty or 0x6000000
    if ((defaults and 0x200) != 0) {
        dirtyAll = dirty or 0x36000000
    } else if ((0x30000000 and changed) == 0) {
        val changedNull = if ((0x40000000 and changed) == 0) composer.changed(null) else composer.changedInstance(null)
        dirtyAll = dirtyAll or (if (changedNull) 536870912 else 268435456)
    }
    var overflowValue = overflow
    var softWrapValue = softWrap
    var minLinesValue = minLines
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378)) {
        // Defaults are applied only when the body runs. On the skipping path the values passed in
        // go unchanged into the restart lambda.
        if (overflowDefault != 0) {
            overflowValue = 1
        }
        if (softWrapDefault != 0) {
            softWrapValue = true
        }
        if (minLinesDefault != 0) {
            minLinesValue = 1
        }
        // The line limits are checked before anything is emitted.
        TextValidation.validateMinMaxLines(minLinesValue, maxLines)
        if (composer.consume(SelectionLocals.REGISTRAR) != null) {
            Failures.throwUnsupported()
            return
        }
        // This empty group, and the ones below, keep the group layout identical on every path.
        composer.startReplaceGroup(356914239)
        composer.endGroup(false)
        val fontResolver = composer.consume(CompositionLocals.FONT_FAMILY_RESOLVER) as FontFamily.Resolver?
        val executor = composer.consume(BackgroundTextLayout.EXECUTOR_LOCAL) as Executor?
        // mid-length text is prefetched on the executor when the device has at least 4 cores
        if (executor != null) {
            // Only text of 8 to 999 characters is prefetched. A length of 7 or 1000 goes to the
            // empty-group branch.
            val length = text!!.length
            if (length >= 8 && length < 1000) {
                // The core count is read once and cached in BackgroundTextLayout. Later calls
                // reuse the cached answer.
                if (BackgroundTextLayout.multiCoreCache == null) {
                    BackgroundTextLayout.multiCoreCache = Runtime.getRuntime().availableProcessors() >= 4
                }
                val multiCore = BackgroundTextLayout.multiCoreCache
                if (multiCore!!) {
                    composer.startReplaceGroup(1254298614)
                    val layoutDirection = composer.consume(CompositionLocals.LAYOUT_DIRECTION) as LayoutDirection?
                    val density = composer.consume(CompositionLocals.DENSITY) as Density?
                    try {
                        // The task receives the style, direction, text, density and font resolver
                        // read from composition locals at this point.
                        val prefetch = TextPrefetchTask()
                        prefetch.style = style
                        prefetch.layoutDirection = layoutDirection
                        prefetch.text = text
                        prefetch.density = density
                        prefetch.fontResolver = fontResolver
                        executor.execute(prefetch)
                    } catch (e: RejectedExecutionException) {
                        // a rejected prefetch is ignored
                    }
                    composer.endGroup(false)
                } else {
                    // All three non-prefetch paths use this same key, so the composer sees one
                    // group structure whichever of them runs.
                    composer.startReplaceGroup(1255914055)
                    composer.endGroup(false)
                }
            } else {
                composer.startReplaceGroup(1255914055)
                composer.endGroup(false)
            }
        } else {
            composer.startReplaceGroup(1255914055)
            composer.endGroup(false)
        }
        composer.startReplaceGroup(357875859)
        composer.endGroup(false)
        // The element holds the resolved layout options and is chained after the caller's
        // modifier.
        val element = TextStringElement()
        element.text = text
        element.style = style
        element.fontResolver = fontResolver
        element.overflow = overflowValue
        element.softWrap = softWrapValue
        element.maxLines = maxLines
        element.minLines = minLinesValue
        val textModifier = modifier!!.then(element)
        val measurePolicy = MeasurePolicies.EMPTY_POLICY
        val keyHash = composer.compoundKeyHash.hashCode()
        val materialized = ModifierMaterializer.materialize(composer, textModifier)
        val localMap = composer.currentCompositionLocalMap()
        val constructor = NodeSetters.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy)
        NodeUpdater.setNodeValue(NodeSetters.SET_RESOLVED_LOCALS, composer, localMap)
        NodeUpdater.initNode(NodeSetters.NODE_INIT, composer)
        NodeUpdater.setNodeValue(NodeSetters.SET_MODIFIER, composer, materialized)
        NodeUpdater.setNodeValue(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHash)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Stores the resolved overflow, softWrap and minLines values, along with the original
        // changed and defaults words.
        val restart = TextRestartLambda()
        restart.text = text
        restart.modifier = modifier
        restart.style = style
        restart.overflow = overflowValue
        restart.softWrap = softWrapValue
        restart.maxLines = maxLines
        restart.minLines = minLinesValue
        restart.changed = changed
        restart.defaults = defaults
        scope.updateBlock = restart
    }
}

/**
 * Adds the platform's set-progress action only when the node is enabled and its semantics carry a
 * SET_PROGRESS entry. The action's label is copied over, and otherwise the node info is left
 * untouched.
 */
fun addSetProgressAction(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
    if (ComposeSupport.isNodeEnabled(node)) {
        val config = node.config
        val key = SemanticsActionKeys.SET_PROGRESS
        val value = config.props.get(key)
        val action = value as AccessibilityAction<*>?
        if (action != null) {
            info.addAction(AccessibilityActionEntry(null, android.R.id.accessibilityActionSetProgress, action.label, null))
        }
    }
}

/**
 * Nothing in this function ever resumes the waiter, so the call can end only through cancellation
 * reaching the waiting continuation.
 */
suspend fun awaitCancellation(): Nothing = suspendCoroutineUninterceptedOrReturn { continuation ->
    val cancellable = CancellableWaiter(1, CoroutineStarts.intercepted(continuation))
    cancellable.initCancellability()
    cancellable.getResult()
}

/**
 * An empty range with fromIndex equal to toIndex passes, and toIndex may equal size. For example,
 * (3, 2, 5) fails as an argument error, while (-1, 2, 5) and (0, 6, 5) fail as index errors that
 * also report the size.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex >= 0 && toIndex <= size) {
        if (fromIndex <= toIndex) {
            return
        }
        Failures.throwIllegalArgument("fromIndex: $fromIndex > toIndex: $toIndex")
        return
    }
    Failures.throwIndexOutOfBounds(Helpers.messageBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: "), size)
}

/**
 * A null closeable is ignored. Without a cause, close runs and its exception propagates. With a
 * cause, a close failure is added to the cause as suppressed, so the original exception stays the
 * primary one.
 */
@Throws(IOException::class)
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            ThrowableHelpers.addSuppressed(cause, closeException)
        }
    }
}

/**
 * Null or empty input returns the single shared empty array. Non-empty input returns a new array
 * holding the list's descriptors.
 */
fun toTypeArrayOrEmpty(types: List<SerialDescriptor>?): Array<SerialDescriptor> {
    val nonEmptyTypes = types.takeUnless { it.isNullOrEmpty() }
    return if (nonEmptyTypes != null) {
        nonEmptyTypes.toTypedArray()
    } else {
        EMPTY_DESCRIPTOR_ARRAY
    }
}

/**
 * Copies the converter, timestamps and running flag from the target. The value and velocity
 * default to the target's current ones, so copyScaleParams(s, value = 2f) changes only the value.
 */
fun copyScaleParams(
    target: AnimationState<Float, AnimationVector1D>,
    value: Float = (target.valueState.value as Number).toFloat(),
    velocity: Float = (target.velocityVector as AnimationVector1D).value,
): AnimationState<Float, AnimationVector1D> = AnimationState<Float, AnimationVector1D>(
    target.converter,
    value,
    AnimationVector1D(velocity),
    target.lastFrameTimeNanos,
    target.finishedTimeNanos,
    target.isRunning,
)

/**
 * Checks the required extras in a fixed order: the registry owner, then the store owner, then the
 * view-model key. Each missing one fails through Failures. It then returns the handle already
 * cached for that key, or restores one, creates it and caches it.
 */
fun createSavedStateHandle2(extras: MutableCreationExtras): SavedStateHandle? {
    val extrasMap = extras.extrasMap
    val savedStateRegistryOwner = extrasMap[savedStateRegistryOwnerKey] as SavedStateRegistryOwner?
    var restoredBundle: Bundle? = null
    if (savedStateRegistryOwner == null) {
        Failures.throwIllegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
        return null
    }
    val viewModelStoreOwner = extrasMap[viewModelStoreOwnerKey] as ComponentActivity?
    if (viewModelStoreOwner == null) {
        Failures.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
        return null
    }
    // The default arguments are optional and may be null.
    val defaultArgs = extrasMap[defaultArgsKey] as Bundle?
    val key = extrasMap[ViewModelProvider.VIEW_MODEL_KEY] as String?
    if (key == null) {
        Failures.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`")
        return null
    }

    // This is the key under which the saved-state handles provider is expected in the registry.
    // Without it there is nowhere to read restored state from.
    val provider = savedStateRegistryOwner.getSavedStateRegistry()
        .getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider")
    val handlesProvider = provider as? SavedStateHandlesProvider
    if (handlesProvider == null) {
        Failures.throwIllegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
        return null
    }

    // (Kotlin does not resolve the view model's handles property from this module; its getter is public.)
    val handles = SavedStateHandlesVM::class.java.getMethod("getHandles")
        .invoke(savedStateHandlesVM(viewModelStoreOwner)) as MutableMap<String, Any?>
    // An existing handle wins. A second call with the same key returns the first handle, and any
    // new default arguments are ignored.
    val existing = handles[key] as SavedStateHandle?
    if (existing != null) {
        return existing
    }
    // The provider restores its state before the state for this key is consumed.
    handlesProvider.performRestore()
    // (The provider's restored state is private to it; consumeRestoredStateForKey does these steps.)
    restoredBundle = handlesProvider.consumeRestoredStateForKey(key)
    val handle = Factories.savedStateHandle(restoredBundle, defaultArgs)
    // Caching the handle under its key is what lets a later call with the same key return it from
    // the map.
    handles[key] = handle
    return handle
}

/**
 * The node must be attached. The composition local is read from the map of the layout node that
 * owns it.
 */
fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? {
    if (!(node as Modifier.Node).node.isAttached) {
        UiErrors.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
    }
    val map = Utilities.requireLayoutNode(node).compositionLocalMap as CompositionLocalMap
    return ComposeSupport.readCompositionLocal(map, local)
}

suspend fun delay(timeMillis: Long) {
    // Zero or a negative time returns at once without suspending.
    if (timeMillis > 0L) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val cancellable = CancellableWaiter(1, CoroutineStarts.intercepted(continuation))
            cancellable.initCancellability()
            // Long.MAX_VALUE means waiting until cancelled, so nothing is scheduled
            if (timeMillis < Long.MAX_VALUE) {
                getDefaultDispatcher(cancellable.context).scheduleResumeAfterDelay(timeMillis, cancellable)
            }
            cancellable.getResult()
        }
    }
}

/**
 * Paints every paragraph with the same brush, alpha, shadow, decoration and style, moving down by
 * each paragraph's height. For example, heights of 20 and 30 put the second paragraph at y 20 and
 * the third at y 50.
 */
fun paintParagraphs(
    multiParagraph: MultiParagraph,
    canvas: Canvas,
    brush: Brush?,
    alpha: Float,
    shadow: Shadow?,
    decoration: TextDecoration?,
    drawStyle: DrawStyle?,
) {
    val paragraphs = multiParagraph.paragraphInfoList
    val size = paragraphs.size
    canvas.save()
    for (i in 0 until size) {
        val info = paragraphs[i] as ParagraphInfo
        info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
        // Each paragraph is drawn below the previous one. The canvas state saved before the loop
        // is restored afterwards, so later drawing starts from the original position.
        canvas.translate(0.0f, info.paragraph.height())
    }
    canvas.restore()
}

/**
 * Checks the offsets from 0 up to the smaller of the length and 100, plus the end offset, in both
 * directions. For example, a length of 250 checks 0–99 and 250. The result holds the text with a
 * collapsed cursor at its end.
 */
fun AnnotatedLayout(transformation: VisualTransformation, annotatedText: AnnotatedString): TextFieldValue {
    val originalLength = annotatedText.text.length
    val transformedText = annotatedText.text
    val transformedLength = transformedText.length

    repeat(minOf(originalLength, 100)) { offset ->
        checkOriginalToTransformedOffset(offset, transformedLength, offset)
    }
    checkOriginalToTransformedOffset(originalLength, transformedLength, originalLength)

    repeat(minOf(transformedLength, 100)) { transformedOffset ->
        checkTransformedToOriginalOffset(transformedOffset, originalLength, transformedOffset)
    }
    checkTransformedToOriginalOffset(transformedLength, originalLength, transformedLength)

    return TextFieldValue(annotatedText, TextRange(transformedText.length, transformedText.length))
}

/**
 * Creates an ItemViewModel, stores the arrangement on it and returns it as the Modifier.
 */
fun freezeAtColum(vertical: Arrangement.Vertical): Modifier {
    val node = ItemViewModel()
    node.vertical = vertical
    return node
}

fun mergeContexts(left: CoroutineContext, right: CoroutineContext, handleReceiver: Boolean): CoroutineContext {
    // fast path -- check if there is nothing to combine
    val hasElement = left.fold(false, ContextFolds(21)) as Boolean
    val hasElement2 = right.fold(false, ContextFolds(21)) as Boolean
    if (!hasElement && !hasElement2) return left.plus(right)
    // Otherwise left is folded into a new context starting from empty, and right is folded the
    // same way only if right itself was flagged.
    val foldLeft = ContextFolds(22)
    val empty = EmptyCoroutineContext
    val foldedLeft = left.fold(empty, foldLeft) as CoroutineContext
    return foldedLeft.plus(
        if (hasElement2) right.fold(empty, ContextFolds(23)) as CoroutineContext else right
    )
}

fun capturedClass(descriptor: SerialDescriptor): KClass<*>? {
    // Only a SerialDescriptorForNullable is unwrapped, recursively. Any other descriptor gives null.
    if (descriptor is SerialDescriptorForNullable) {
        return capturedClass(descriptor.original)
    }
    return null
}

fun getDefaultDispatcher(context: CoroutineContext): Delay {
    val element = context[CommonConstants.INTERCEPTOR_KEY]
    // An interceptor that is also a Delay is used. Otherwise DefaultDelayScheduler is
    // used.
    val scheduler = element as? Delay
    return scheduler ?: DefaultDelayScheduler.INSTANCE
}

/**
 * A serializer that is already nullable is returned as is, so calling this repeatedly never nests
 * wrappers.
 */
fun makeNullable(serializer: KSerializer<Any?>): KSerializer<*> {
    if (serializer.descriptor.isNullable) {
        return serializer
    }
    // The wrapper builds its nullable descriptor itself: the serial name gets "?" and the element
    // names are reused when the descriptor caches them, or else collected by index. (Its fields are
    // private to kotlinx-serialization.)
    val wrapper = NullableSerializer(serializer as KSerializer<Any>)
    return wrapper
}

/**
 * Builds creation extras from the activity and fetches the handles view model from the activity's
 * store under a fixed key. The factory creates it on the first call, and later calls on the same
 * store return that instance.
 */
fun savedStateHandlesVM(activity: ComponentActivity): SavedStateHandlesVM {
    val factory = SavedStateHandlesFactory()
    val extras: CreationExtras = MutableCreationExtras(EmptyCreationExtras.INSTANCE)
    val application: Application? = activity.application
    val extrasMap = extras.extrasMap
    // The application extra is set only when the activity has an application.
    if (application != null) {
        extrasMap[ViewModelFactoryKeys.APPLICATION_KEY] = activity.application
    }
    extrasMap[savedStateRegistryOwnerKey] = activity
    extrasMap[viewModelStoreOwnerKey] = activity
    val intent: Intent? = activity.intent
    val intentExtras: Bundle? = intent?.extras
    // The launching intent's extras, when there are any, become the default arguments that
    // createSavedStateHandle2 reads.
    if (intentExtras != null) {
        extrasMap[defaultArgsKey] = intentExtras
    }
    val provider = ViewModelProvider(activity.viewModelStore, factory, extras)
    val modelClass = SavedStateHandlesVM::class
    return provider
        .get("androidx.lifecycle.internal.SavedStateHandlesVM", modelClass)
}

// Accepts protocol 3 payloads with a lowercase hex SHA-256 hash and a non-blank JSON body of at most 64 KiB.
fun isValidPayload(payload: SnapshotPayload): Boolean {
    val hash = payload.hash
    val json = payload.json
    // The cheap numeric and length checks run first. A protocol other than 3, a negative id or
    // revision, or a hash that is not 64 characters long fails before any character is scanned.
    if (payload.protocol == 3 && payload.userId >= 0 && payload.revision >= 0L && hash.length == 64) {
        for (i in 0 until hash.length) {
            val c = hash[i]
            // Only lowercase hex passes, so a single 'A' or 'g' anywhere in the hash rejects the
            // payload.
            if (c !in '0'..'9' && c !in 'a'..'f') {
                return false
            }
        }
        // The character count and the encoded byte count are both limited to 65536. Characters
        // that encode to several bytes can push the byte count over the limit, even when the
        // character count is within it.
        if (!TextChecks.isBlank(json) && json.length <= 65536) {
            val bytes = json.toByteArray(TextCharsets.DEFAULT)
            // Exactly 65536 bytes still passes.
            if (bytes.size <= 65536) {
                return true
            }
        }
    }
    return false
}

/**
 * The spread operator copies the array, so later writes to the array do not reach the returned
 * list.
 */
fun asObjectList(initializeOnly: Array<Any?>): ObjectList<Any?> = mutableObjectListOf(*initializeOnly)

/**
 * Chains a new MappedNode that holds the four values after the current modifier. The receiver is
 * not modified, so the caller must use the returned Modifier.
 */
fun createMappedFlow(
    current: Modifier,
    progress: MappedProgress?,
    targetW: MappedTarget?,
    worker: MappedWorker?,
    isGreatestLeast: Boolean,
): Modifier {
    return current.then(
        MappedNode().apply {
            this.progress = progress
            this.targetW = targetW
            this.worker = worker
            this.isGreatestLeast = isGreatestLeast
        },
    )
}
