// Holders and call shapes for InternalUtilsKt.kt's library internals (raw composable code, coroutines,
// lifecycle): each hands on to the library member that does the work. Several of those members are
// internal to their libraries.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.os.Bundle
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.foundation.text.selection.LocalSelectionRegistrar
import androidx.compose.foundation.text.validateMinMaxLines
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// ---- Composer call shapes used by the raw composable code ----

internal fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/**
 * Int overload of Composer.changed: true when value differs from the one stored at this slot in
 * the last composition, and the new value is stored for the next comparison.
 */
internal fun Composer.changedInt(value: Int): Boolean = changed(value)

/** Closes a node group (true) or a replace group (false). */
internal fun Composer.endGroup(node: Boolean) {
    // The flag must match how the group was opened, since node groups and replace groups close
    // through different calls; a mismatch breaks the composer's group nesting.
    if (node) endNode() else endReplaceGroup()
}

/**
 * The locals in scope at the composer's current position; IuComposeSupport.readCompositionLocal
 * looks values up in such a map.
 */
internal fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/**
 * True when a restartable composable must recompute its default arguments instead of reusing them.
 */
internal fun Composer.getDefaultsInvalid(): Boolean = defaultsInvalid

/** shouldExecute with the "skip bit" flags first. */
internal fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** Setting it hands the restart block to the scope (write-only). */
internal var ScopeUpdateScope.updateBlock: ((Composer, Int) -> Unit)?
    get() = null
    set(value) {
        // A null block is dropped, so the scope keeps whatever restart block it already had;
        // reading the property always gives null.
        if (value != null) updateScope(value)
    }

internal object IuComposeSupport {
    /**
     * Remembers one ComposableLambda per key at this position and swaps in the new block; tracking
     * (true) makes scopes that call it recompose when the block changes.
     */
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)

    /**
     * padding must not be null: the !! throws NullPointerException before the modifier is built.
     */
    fun padding(modifier: Modifier, padding: PaddingValues?): Modifier = modifier.padding(padding!!)

    /**
     * A node counts as enabled unless its semantics config holds the Disabled property; the
     * property's value is never read.
     */
    fun isNodeEnabled(node: SemanticsNode): Boolean = !node.config.contains(SemanticsProperties.Disabled)

    /**
     * The star-projected local is cast to CompositionLocal<Any?> so one function serves locals of
     * every value type.
     */
    fun readCompositionLocal(map: CompositionLocalMap, local: CompositionLocal<*>): Any? =
        map.get(local as CompositionLocal<Any?>)
}

internal object IuComposerSentinels {
    /**
     * Composer.Empty, the marker rememberedValue returns for a slot that holds nothing yet; raw
     * code compares against it before computing and storing a value.
     */
    @JvmField
    val EMPTY: Any = Composer.Empty
}

internal object IuFactories {
    /**
     * Each call gives a separate source with no interactions, so a component must keep the same
     * one across recompositions.
     */
    fun mutableInteractionSource(): MutableInteractionSource = MutableInteractionSource()

    /**
     * When restored is non-null, its keys and values seed the handle; otherwise defaults do, and
     * with both null the handle starts empty.
     */
    fun savedStateHandle(restored: Bundle?, defaults: Bundle?): SavedStateHandle = SavedStateHandle.createHandle(restored, defaults)
}

/**
 * Modifier builders taking arguments in the order the row code passes them.
 */
internal object IuModifierFactories {
    /** A clickable with the given interaction source and indication; the row only asks for it when enabled. */
    fun clickable(
        modifier: Modifier,
        flag: Boolean,
        label: String?,
        indication: Indication?,
        source: MutableInteractionSource?,
        onClick: () -> Unit,
        mask: Int,
    ): Modifier = modifier.clickable(source, indication, onClickLabel = label, onClick = onClick)

    /**
     * Tags a layout child with id so a parent's measure policy can find it; the chain starts from
     * the empty Modifier rather than extending one.
     */
    fun layoutId(id: String): Modifier = Modifier.layoutId(id)
}

/**
 * Size modifiers; a null incoming modifier starts from the empty Modifier. For heightIn, mask
 * follows the default-argument convention: heightIn(m, 48f, 0f, 2) gives min 48.dp and an
 * unspecified max.
 */
internal object IuSizeModifiers {
    /** heightIn(min, max) in dp; mask bit 2 leaves max unspecified. */
    fun heightIn(modifier: Modifier?, min: Float, max: Float, mask: Int): Modifier =
        (modifier ?: Modifier).heightIn(min = min.dp, max = if ((mask and 2) != 0) Dp.Unspecified else max.dp)

    /**
     * Built once and shared; fills the whole incoming maximum width.
     */
    @JvmField
    val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()
}

internal object IuArrangements {
    /**
     * Packs children at the top with no extra gaps between them.
     */
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    /**
     * Follows layout direction: left in left-to-right layouts, right in right-to-left ones.
     */
    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start
}

internal object IuCommonConstants {
    @JvmField
    val ALIGN_START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val ALIGN_END: Alignment.Horizontal = Alignment.End

    @JvmField
    val ALIGN_TOP: Alignment.Vertical = Alignment.Top

    /**
     * Job's companion serves as its context key, so context[JOB_KEY] gives the coroutine's Job or
     * null.
     */
    @JvmField
    val JOB_KEY: CoroutineContext.Key<Job> = Job

    /**
     * context[INTERCEPTOR_KEY] gives the interceptor, usually the dispatcher, or null when the
     * context has none.
     */
    @JvmField
    val INTERCEPTOR_KEY: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}

internal object IuModifierMaterializer {
    /**
     * Expands composed modifiers against this composer so the node receives plain elements; it
     * must run during composition at the node's position.
     */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/**
 * The node factory and the setters that raw layout code passes to the node updater: CONSTRUCTOR
 * makes the node, and each SET_ entry copies one input onto it.
 */
internal object IuNodeSetters {
    @JvmField val CONSTRUCTOR = ComposeUiNode.Constructor
    @JvmField val SET_MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy
    @JvmField val SET_RESOLVED_LOCALS = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SET_COMPOSITE_KEY_HASH = ComposeUiNode.SetCompositeKeyHash
    @JvmField val NODE_INIT = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
    @JvmField val SET_MODIFIER = ComposeUiNode.SetModifier
}

internal object IuNodeUpdater {
    /** Updater.set: applies the value to the node when inserting or when it changed. */
    fun <V> setNodeValue(setter: ComposeUiNode.(V) -> Unit, composer: Composer, value: V) {
        // Must run inside the node's group right after the node was emitted; the setter itself
        // runs later, when the composer applies its changes, and only on insertion or when value
        // no longer equals the remembered one.
        Updater<ComposeUiNode>(composer).set(value, setter)
    }

    /** Updater.init: runs the block on a newly inserted node. */
    fun initNode(block: ComposeUiNode.() -> Unit, composer: Composer) {
        // Runs the block only when the node was just inserted, so reused or recomposed nodes skip
        // it.
        Updater<ComposeUiNode>(composer).init(block)
    }
}

internal object IuHelpers {
    fun setKeyHashAndInit(
        hash: Int,
        composer: Composer,
        setKeyHash: ComposeUiNode.(Int) -> Unit,
        initComposer: Composer,
        init: ComposeUiNode.() -> Unit,
    ) {
        // Key hash first, so the hash is applied before the init block in the same apply pass.
        IuNodeUpdater.setNodeValue(setKeyHash, composer, hash)
        // init then runs for a freshly inserted node only.
        IuNodeUpdater.initNode(init, initComposer)
    }

    /**
     * Plain concatenation of five parts: ("index ", 3, " of ", 2, "") gives "index 3 of 2".
     */
    fun messageBuilder(a: String, b: Int, c: String, d: Int, e: String): String = a + b + c + d + e
}

internal object IuTextValidation {
    /**
     * Throws IllegalArgumentException unless both counts are positive and minLines is at most
     * maxLines.
     */
    fun validateMinMaxLines(minLines: Int, maxLines: Int) = androidx.compose.foundation.text.validateMinMaxLines(minLines, maxLines)
}

internal object IuSelectionLocals {
    /**
     * Null outside a SelectionContainer; inside one, text registers itself as selectable through
     * the registrar.
     */
    @JvmField val REGISTRAR = LocalSelectionRegistrar
}

internal object IuSemanticsActionKeys {
    /**
     * Semantics action key that lets accessibility services set a slider's value.
     */
    @JvmField val SET_PROGRESS = SemanticsActions.SetProgress
}

internal object IuCompositionLocals {
    /**
     * Locals the raw text code reads through IuComposeSupport.readCompositionLocal.
     */
    @JvmField val FONT_FAMILY_RESOLVER = LocalFontFamilyResolver
    @JvmField val LAYOUT_DIRECTION = LocalLayoutDirection
    @JvmField val DENSITY = LocalDensity
}

/**
 * The throw helpers. An instance is one of the objects R8 merged from several singleton classes,
 * told apart by kind (InternalUtilsKt.sharedFailures).
 */
internal class IuFailures(@JvmField val kind: Int) {
    /**
     * Each helper returns Nothing: it always throws, so code calling it needs no return value
     * after the call.
     */
    companion object {
        fun throwUnsupported(): Nothing = throw UnsupportedOperationException()

        fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

        fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

        /**
         * size is appended to message without a separator: ("Index 5, size: ", 3) gives "Index 5,
         * size: 3".
         */
        fun throwIndexOutOfBounds(message: String, size: Int): Nothing = throw IndexOutOfBoundsException(message + size)

        /**
         * Records suppressed on cause, as when cleanup fails after the body threw; passing the
         * same Throwable twice throws IllegalArgumentException.
         */
        fun addSuppressed(cause: Throwable, suppressed: Throwable) = cause.addSuppressed(suppressed)
    }
}

/** The plain-text node element, built from its fields when it joins the modifier chain. */
internal class IuTextStringElement : Modifier {
    /**
     * Set the fields before the element is first folded: it is built once, on that first fold, and
     * later changes are not seen.
     */
    var text: String? = null
    var style: TextStyle? = null
    var fontResolver: FontFamily.Resolver? = null
    /**
     * The raw value a TextOverflow is made from; the default 1 is Clip.
     */
    var overflow: Int = 1
    var softWrap: Boolean = true
    /**
     * The default means no line limit; minLines defaults to one line.
     */
    var maxLines: Int = Int.MAX_VALUE
    var minLines: Int = 1

    private val element: Modifier by lazy {
        // text, style and fontResolver must all be set by now or !! throws NullPointerException;
        // the trailing null is the color producer.
        TextStringSimpleElement(text!!, style!!, fontResolver!!, TextOverflow(overflow), softWrap, maxLines, minLines, null)
    }

    /**
     * Every Modifier operation is forwarded to the built element, so the chain sees the
     * TextStringSimpleElement rather than this holder.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = element.foldIn(initial, operation)

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = element.foldOut(initial, operation)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = element.any(predicate)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = element.all(predicate)
}

/** The row's click: calls the latest onClick held in state. */
internal class IuStateInvoker(private val kind: Int) : () -> Unit {
    /**
     * Must hold a () -> Unit or null; with a null state or value a click does nothing, and any
     * other value fails the cast.
     */
    var state: State<*>? = null

    /**
     * Reading the state on each click picks up the newest lambda without rebuilding the modifier.
     */
    override fun invoke() {
        (state?.value as (() -> Unit)?)?.invoke()
    }
}

internal object IuCommonFunctions {
    /**
     * Clamps value into [min, max]: coerceIn(5f, 0f, 1f) gives 1f; min greater than max throws
     * IllegalArgumentException.
     */
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    fun observeInteractions(source: MutableInteractionSource, composer: Composer, changed: Int) =
        StateHelpers.observeInteractions(source, composer, changed)
}

/** Compose's RowScope instance as an object the row can name. */
internal object IuRowScope : RowScope by RowScopeInstance {
    /**
     * Returns the object itself, so callers that read INSTANCE get the delegating scope; every
     * RowScope member forwards to RowScopeInstance.
     */
    val INSTANCE: IuRowScope get() = this
}

/** Compose's ColumnScope instance as an object the row can name. */
internal object IuColumnScope : ColumnScope by ColumnScopeInstance {
    /**
     * Returns the object itself; every ColumnScope member forwards to ColumnScopeInstance.
     */
    val INSTANCE: IuColumnScope get() = this
}

internal object IuEmptyModifier {
    /**
     * The empty Modifier; chains start from it.
     */
    @JvmField val INSTANCE: Modifier = Modifier
}

/** A modifier that hands the layout coordinates to callback each time they are placed. */
internal class IuCompositeNode : OnGloballyPositionedModifier {
    /**
     * Receives the LayoutCoordinates typed as Any?; while it is null, placement events are
     * ignored.
     */
    var callback: ((Any?) -> Any?)? = null

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Runs after each global placement, including a move without a resize; whatever callback
        // returns is dropped.
        callback?.invoke(coordinates)
    }
}

/** AccessibilityActionCompat(id, label); the framework action and command are not passed. */
internal fun AccessibilityActionEntry(action: Any?, id: Int, label: CharSequence?, command: Any?) =
    AccessibilityNodeInfoCompat.AccessibilityActionCompat(id, label)

// ---- coroutines ----

internal object IuThreadContexts {
    // The marker updateThreadContext returns when the context has no thread-context elements;
    // restoring with it changes nothing.
    @JvmField val NO_THREAD_ELEMENTS: Any = kotlinx.coroutines.internal.NO_THREAD_ELEMENTS

    // Installs the context's thread-local values on the current thread and returns the state that
    // restoreThreadContext needs to undo them.
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? =
        kotlinx.coroutines.internal.updateThreadContext(context, countOrElement)

    // Must run on the same thread with the value updateThreadContext returned, after the code that
    // needed the installed values.
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) =
        kotlinx.coroutines.internal.restoreThreadContext(context, oldState)
}

internal object IuCoroutineStarts {
    /** Starts block with value in the frame's coroutine without dispatching. */
    fun invokeWrapped(block: ((Any?, Any?) -> Any?)?, value: Any?, frame: Continuation<Any?>): Any? =
        block?.invoke(value, frame)

    /**
     * Wraps continuation with its context's interceptor, so resuming the result goes through it,
     * e.g. onto the dispatcher's thread.
     */
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}

/** A continuation that runs in frameContext and resumes completion, as a stack frame of it. */
internal class IuContextFrameContinuation : Continuation<Any?>, CoroutineStackFrame {
    /**
     * completion and frameContext must be set before first use; reading context or resuming with
     * either still null throws.
     */
    var completion: Continuation<*>? = null
    var frameContext: CoroutineContext? = null

    override val context: CoroutineContext get() = frameContext!!
    /**
     * Debug stack walks step from this frame to completion when it is itself a frame; otherwise
     * the walk stops here.
     */
    override val callerFrame: CoroutineStackFrame? get() = completion as? CoroutineStackFrame
    /**
     * No stack trace element, so this frame adds no line to coroutine stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
    /**
     * The result, value or failure, goes straight to completion on the calling thread, with no
     * dispatch.
     */
    override fun resumeWith(result: Result<Any?>) {
        (completion as Continuation<Any?>).resumeWith(result)
    }
}

/** CancellableContinuationImpl with the mode first. */
internal fun <T> CancellableWaiter(mode: Int, delegate: Continuation<T>) = kotlinx.coroutines.CancellableContinuationImpl(delegate, mode)

/**
 * Context folds: 21 finds a copyable thread-context element, 22 and 23 copy such elements for a
 * child and keep the others.
 */
internal class IuContextFolds(private val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(result: Any?, element: CoroutineContext.Element): Any? = when (kind) {
        // Kind 21 folds over a Boolean that starts false and turns true at the first copyable
        // element. The other kinds fold into a CoroutineContext, e.g. starting from
        // EmptyCoroutineContext, and put copyForChild() in place of each copyable element so the
        // child gets its own copy.
        21 -> (result as Boolean) || element is CopyableThreadContextElement<*>
        else -> (result as CoroutineContext) +
            (if (element is CopyableThreadContextElement<*>) element.copyForChild() else element)
    }
}

internal object IuDefaultDelayScheduler {
    /**
     * The Delay used when a context's dispatcher does not implement Delay itself.
     */
    @JvmField val INSTANCE: Delay = DefaultDelay
}

/**
 * Reads and writes the continuation's internal _state: the result stored before dispatch and taken
 * when the dispatched task runs.
 */
internal var DispatchedContinuation<*>.pendingState: Any?
    get() = _state
    set(value) {
        _state = value
    }

/**
 * Null at the outermost frame.
 */
internal fun CoroutineStackFrame.callerFrame(): CoroutineStackFrame? = callerFrame

/**
 * True while the job has started and has neither completed nor been cancelled.
 */
internal fun Job.isActive(): Boolean = isActive

// ---- animation ----

internal object IuFloatConverters {
    /**
     * Converts a float to and from a one-dimensional animation vector, for animating a single
     * float.
     */
    @JvmField val FLOAT: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

/** The state's current value, read as a State. */
internal val AnimationState<Float, AnimationVector1D>.valueState: State<Float>
    get() = this

/**
 * The converter the state was created with; vectors made for this state must use it.
 */
internal val AnimationState<Float, AnimationVector1D>.converter: TwoWayConverter<Float, AnimationVector1D>
    get() = typeConverter

// ---- text ----

internal fun Paragraph.height(): Float = height

/**
 * brush must be set, since the !! throws NullPointerException; shadow, decoration and drawStyle
 * may each be null.
 */
internal fun Paragraph.paint(
    canvas: Canvas,
    brush: Brush?,
    alpha: Float,
    shadow: Shadow?,
    decoration: TextDecoration?,
    drawStyle: DrawStyle?,
) = paint(canvas, brush!!, alpha, shadow, decoration, drawStyle)

internal object IuTextCharsets {
    // UTF-8, the charset the text code encodes with.
    @JvmField val DEFAULT = Charsets.UTF_8
}

// ---- lifecycle ----

/** A creation-extras key of InternalUtilsKt's saved-state handles (1 registry owner, 2 store owner, 3 default args). */
internal class IuCreationKey(val id: Int) : CreationExtras.Key<Any?>

internal object IuEmptyCreationExtras {
    /**
     * Empty extras for lookups without creation data; every key reads as null.
     */
    @JvmField val INSTANCE: CreationExtras = CreationExtras.Empty
}

internal object IuViewModelFactoryKeys {
    /**
     * Key under which creation extras carry the Application for AndroidViewModelFactory.
     */
    @JvmField val APPLICATION_KEY = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
}

/** Creates the SavedStateHandlesVM that keeps the handles of one view model store. */
internal class IuSavedStateHandlesFactory : ViewModelProvider.Factory {
    /**
     * Every call builds a new SavedStateHandlesVM whatever modelClass asks for; the store that
     * calls the factory keeps the instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = SavedStateHandlesVM() as T
}

internal val CreationExtras.extrasMap: MutableMap<CreationExtras.Key<*>, Any?>
    get() = extras

internal fun SavedStateRegistryOwner.getSavedStateRegistry(): SavedStateRegistry = savedStateRegistry

internal object IuUtilities {
    /**
     * Each pair becomes one entry, and a repeated key keeps its last value; a value type a Bundle
     * cannot hold makes bundleOf throw IllegalArgumentException.
     */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /**
     * Throws IllegalStateException when the node is not attached to a layout node.
     */
    fun requireLayoutNode(node: DelegatableNode) = node.requireLayoutNode()
}

// ---- the sync request (Config) under the names InternalUtilsKt.kt uses ----

internal var Config.userId: Int
    get() = user
    set(value) {
        // userId is user under another name: both read and write one field, so a value set through
        // either is seen through the other.
        user = value
    }

internal var Config.hash: String
    get() = checksum
    set(value) {
        // hash is checksum under another name, backed by the same field.
        checksum = value
    }

internal var Config.json: String
    get() = payload
    set(value) {
        // json is payload under another name, backed by the same field.
        payload = value
    }
