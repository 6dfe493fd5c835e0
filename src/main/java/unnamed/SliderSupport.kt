/*
 * Adapts Compose APIs for the slider's Java-side code. Wrapper classes expose composition locals,
 * snapshot int state, draggable state and layout-node setters as plain fields and methods, and
 * small lambda classes paint the slider, record its size, track touches and publish its semantics.
 * Colors travel as packed Longs and become Color values again only inside the draw lambdas.
 * StateUpdateLambda writes the measured size into IntStateHandles, and SliderPointerHandler sets a
 * touching flag. The lambdas' public fields must be assigned before they run, since invoke unwraps
 * them with !!.
 */
@file:JvmName("SliderSupport")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE_ARGUMENT",
    "EXPOSED_PARAMETER_TYPE_ARGUMENT", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

// Compose-facing holders and draw/gesture lambdas of the first commit's slider (SliderComposables).

private fun Color.packed(): Long = value.toLong()

/**
 * Reverses packed: Color.value is a ULong whose bits toLong kept, so toULong restores the same
 * color exactly.
 */
private fun unpack(color: Long): Color = Color(color.toULong())

/** A composition local as the decompiled code reads it: the value, seen through [view]. */
class CompositionLocalHandle(private val local: CompositionLocal<*>, private val view: (Any?) -> Any?) {
    // consume reads the local's current value at the composer's position, so read works only
    // during composition; view then wraps that value, giving a fresh wrapper on every read.
    @Suppress("UNCHECKED_CAST")
    fun read(composer: Composer): Any? = view(composer.consume(local as CompositionLocal<Any?>))
}

/** A color value: [a] is the packed Compose color. */
class PackedColorValue(@JvmField val a: Long)

/** The theme's color scheme as the slider reads it: track, halo and tick colors. */
class ColorSchemeHandle(private val scheme: ColorScheme) {
    /** Active track. */
    fun f(): Long = scheme.primary.packed()

    /** Inactive track. */
    fun c(): Long = scheme.surfaceContainerHighest.packed()

    /** Disabled active track. */
    @JvmField val m: Lazy<PackedColorValue> = lazy { PackedColorValue(scheme.onSurface.copy(alpha = 0.38f).packed()) }

    /** Halo. */
    @JvmField val a0: Lazy<PackedColorValue> = lazy { PackedColorValue(scheme.onSurface.packed()) }

    /** Disabled halo. */
    @JvmField val t: Lazy<PackedColorValue> = lazy { PackedColorValue(scheme.onSurface.copy(alpha = 0.38f).packed()) }

    /** Disabled inactive track. */
    @JvmField val j: Lazy<PackedColorValue> = lazy { PackedColorValue(scheme.onSurface.copy(alpha = 0.12f).packed()) }

    /** Active tick. */
    @JvmField val Y: Lazy<PackedColorValue> = lazy { PackedColorValue(scheme.onPrimary.packed()) }

    /** Inactive tick. */
    @JvmField val Z: Lazy<PackedColorValue> = lazy { PackedColorValue(scheme.onSurfaceVariant.packed()) }
}

/** The color scheme local. */
object ColorSchemeLocals {
    /**
     * Each read builds a new ColorSchemeHandle, so its lazy colors are computed at most once per
     * read, not once overall.
     */
    @JvmField val colorScheme = CompositionLocalHandle(LocalColorScheme) { ColorSchemeHandle(it as ColorScheme) }
}

/** Haptic feedback on the composition's view, by Android feedback constant. */
data class ViewHaptics(val view: View) : PlatformHaptics {
    override fun perform(feedbackConstant: Int) {
        view.performHapticFeedback(feedbackConstant)
    }
}

/** The haptics and layout-direction locals. */
object PlatformLocals {
    @JvmField val haptics = CompositionLocalHandle(LocalView) { ViewHaptics(it as View) }
    /**
     * Any direction other than Rtl maps to Ltr.
     */
    @JvmField val layoutDirection = CompositionLocalHandle(LocalLayoutDirection) { if (it == LayoutDirection.Rtl) LayoutDirectionValue.Rtl else LayoutDirectionValue.Ltr }
}

/** An interaction source. */
class InteractionSourceHandle : MutableInteractionSource by MutableInteractionSource()

object InteractionSourceFactory {
    /**
     * Each call makes a new source, so a caller that needs the same source across recompositions
     * has to remember it.
     */
    @JvmStatic fun create(): InteractionSourceHandle = InteractionSourceHandle()
}

/** An int held in snapshot state (the slider's measured width and height). */
class IntStateHandle(value: Int) : FloatValue {
    /**
     * mutableIntStateOf keeps the int unboxed in snapshot state, so reads during composition,
     * layout or drawing are tracked and later writes invalidate them.
     */
    private val state = mutableIntStateOf(value)

    fun g(): Int = state.intValue

    override fun get(): Int = g()

    fun h(value: Int) {
        // Writing a different int marks every reader as stale; writing the same int again changes
        // nothing.
        state.intValue = value
    }
}

/** The slider's draggable state. */
class DraggableStateHandle(@JvmField val state: androidx.compose.foundation.gestures.DraggableState)

/** The pointer-input modifier element: runs [handler], restarting when a key changes. */
class KeyedPointerInputModifier(key1: Any?, key2: Any?, handler: PointerInputEventHandler, mask: Int) :
    Modifier by Modifier.pointerInput(key1, key2, handler)

object SliderPointerKeyHolder {
    /**
     * One shared key instance, so a pointer-input modifier keyed on it is not restarted by
     * recomposition alone.
     */
    @JvmField val instance = SliderPointerKey()
}

/** A box measure policy. */
interface BoxMeasurePolicyHandle : MeasurePolicy

private class BoxPolicy(policy: MeasurePolicy) : BoxMeasurePolicyHandle, MeasurePolicy by policy

object BoxLayouts {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicyHandle =
        BoxPolicy(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}

object AlignmentConstants {
    @JvmField val topStart: Alignment = Alignment.TopStart
}

/** A layout node factory. */
class LayoutNodeFactory(factory: () -> Any) : () -> Any by factory

/** The layout node's constructor and setters. */
object LayoutNodeSetters {
    /**
     * ComposeUiNode's node constructor and setters, exposed as fields so Java code can pass them
     * where a layout node is built by hand.
     */
    @JvmField val nodeConstructor = LayoutNodeFactory(ComposeUiNode.Constructor)
    @JvmField val setModifier: Function2<*, *, *> = ComposeUiNode.SetModifier
    @JvmField val setResolvedCompositionLocals: Function2<*, *, *> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setMeasurePolicy: Function2<*, *, *> = ComposeUiNode.SetMeasurePolicy
    @JvmField val setCompositeKeyHash: Function2<*, *, *> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val applyOnDeactivatedNodeAssertion: Function1<*, *> = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
}

object RoundedShapes {
    @JvmField val circle: Shape = CircleShape
}

/** Horizontal draggable on [state]; the start and stop callbacks get the position and the velocity. */
fun dragModifier(modifier: Modifier, state: DraggableStateHandle, onStarted: SliderDragCallback, onStopped: SliderDragCallback): ModifierHandle =
    ModifierHandle(modifier.draggable(state.state, Orientation.Horizontal,
        onDragStarted = { onStarted.run(it.x) }, onDragStopped = { onStopped.run(it) }))

/** Slider semantics: the value in its range with its steps, and setProgress through [onValueChange]. */
fun sliderSemantics(receiver: Any?, value: Float, range: FloatSliderRange, steps: Int, onValueChange: ComposeStateHandle) {
    // The receiver must be a SemanticsPropertyReceiver, or the cast throws.
    val semantics = receiver as SemanticsPropertyReceiver
    // Reports the current value, its range and the number of steps to accessibility services.
    semantics.progressBarRangeInfo = ProgressBarRangeInfo(value, range.d..range.e, steps)
    // The action reads the callback from its state when it runs and clamps the target first: with
    // range 0..1, a requested 1.3 is sent as 1.
    semantics.setProgress { target ->
        @Suppress("UNCHECKED_CAST")
        (onValueChange.value as (Float) -> Any?).invoke(target.coerceIn(range.d, range.e))
        true
    }
}

/** Size-changed callback (kind 5: stores the width in [first] and the height in [second]). */
class StateUpdateLambda(@JvmField val kind: Int) : UnaryLambda {
    /**
     * Both handles must be set before the first size change, since invoke unwraps them with !!.
     */
    @JvmField var first: IntStateHandle? = null
    @JvmField var second: IntStateHandle? = null

    override fun invoke(p1: Any?): Any? {
        // onSizeChanged passes the node's new size in pixels as an IntSize.
        val size = p1 as IntSize
        first!!.h(size.width)
        // Each write goes to snapshot state, so code that reads the width or height is invalidated
        // and sees the new size.
        second!!.h(size.height)
        return Unit
    }
}

/** Marks the slider as touched from the first press until the pointer is up or cancelled. */
class SliderPointerHandler : PointerInputEventHandler {
    @JvmField var heightPx = 0
    @JvmField var widthPx = 0
    @JvmField var animatedValue: ReadOnlyStateHandle? = null
    @JvmField var valueRange: FloatSliderRange? = null
    @JvmField var rtl = false
    /**
     * Must be set before the first press, since invoke unwraps it with !!.
     */
    @JvmField var touching: ComposeStateHandle? = null

    override suspend fun PointerInputScope.invoke() {
        // awaitEachGesture runs the block once per gesture and waits for all pointers to lift
        // before starting the next.
        awaitEachGesture {
            // requireUnconsumed = false lets a press already consumed by another handler, such as
            // the draggable, still mark the slider touched.
            awaitFirstDown(requireUnconsumed = false)
            touching!!.value = true
            // Returns on the pointer's up or on cancellation; either way the flag is cleared on
            // the next line.
            waitForUpOrCancellation()
            touching!!.value = false
        }
    }
}

/** Draws the halo: [color] at the alpha [alphaState] holds, over the whole area. */
class ColorDrawLambda(@JvmField val kind: Int) : UnaryLambda {
    @JvmField var color = 0L
    @JvmField var alphaState: ReadOnlyStateHandle? = null

    override fun invoke(p1: Any?): Any? {
        // alphaState must hold a Float; it replaces the packed color's own alpha.
        val alpha = alphaState!!.value as Float
        (p1 as DrawScope).drawRect(unpack(color).copy(alpha = alpha))
        return Unit
    }
}

/**
 * Draws the track: the inactive pill, the active part up to the thumb and the thumb (a circle as tall as the
 * track, inset, scaled by [scaleProvider]); the value comes from [valueProvider], mirrored when [rtl].
 */
class TrackDrawLambda : UnaryLambda {
    @JvmField var valueProvider: NoArgCallback? = null
    @JvmField var scaleProvider: NoArgCallback? = null
    @JvmField var valueRange: FloatSliderRange? = null
    @JvmField var rtl = false
    @JvmField var activeColor = 0L
    @JvmField var inactiveColor = 0L

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val width = scope.size.width
        val height = scope.size.height
        val range = valueRange!!
        val value = valueProvider!!.invoke() as Float
        // Position within the range, clamped: with range 0..100 and value 25 the fraction is 0.25,
        // and values outside the range pin the thumb to an end.
        val fraction = ((value - range.d) / (range.e - range.d)).coerceIn(0f, 1f)
        // The thumb's diameter equals the height, so its centre travels width minus height: with
        // width 300 and height 28, travel is 272, and fraction 0.25 puts the centre at 14 + 68 =
        // 82.
        val travel = (width - height).coerceAtLeast(0f)
        val centre = height / 2f + fraction * travel
        // In rtl the centre is measured from the right edge, giving 300 - 82 = 218.
        val x = if (rtl) width - centre else centre
        val corner = CornerRadius(height / 2f)
        // The inactive pill fills the whole area first, and the active part is drawn over it.
        scope.drawRoundRect(unpack(inactiveColor), cornerRadius = corner)
        // The active part runs from the start edge to the thumb's far side: from 0 to x + height /
        // 2 in ltr, and from x - height / 2 to the right edge in rtl, so the thumb sits on filled
        // track.
        val activeLeft = if (rtl) x - height / 2f else 0f
        val activeRight = if (rtl) width else x + height / 2f
        scope.drawRoundRect(unpack(activeColor), Offset(activeLeft, 0f), Size(activeRight - activeLeft, height), corner)
        val scale = scaleProvider!!.invoke() as Float
        // The thumb is white, with a radius of 80% of half the height times scale: height 28 at
        // scale 1 gives 11.2.
        scope.drawCircle(Color.White, radius = height / 2f * 0.8f * scale, center = Offset(x, height / 2f))
        return Unit
    }
}

/**
 * The widget library's slider ([SliderComposables.Slider]) over [range] with [steps] stops between its ends, filling
 * the width, with the theme's colors; each new value goes to [onValueChange].
 */
@Composable
fun LibrarySlider(value: Float, range: ClosedFloatingPointRange<Float>, steps: Int, onValueChange: (Float) -> Unit) {
    // Turns the Kotlin callback into an object that is both UnaryLambda and AnimationParams, the
    // form passed to Slider below; invoke casts each value to Float.
    val change = object : UnaryLambda, AnimationParams {
        override fun invoke(p1: Any?): Any? = onValueChange(p1 as Float)
    }
    // Fixed choices here: full width, always enabled, track height 28, null colors and thumb, and
    // 0.02 as the snap threshold.
    SliderComposables.Slider(value, change, ModifierHandle(Modifier.fillMaxWidth()), true, FloatSliderRange(range.start, range.endInclusive),
        steps, 28f, null, null, 0.02f, ComposerHandle(currentComposer), 0)
}
