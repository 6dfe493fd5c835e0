// Java cannot name Compose members whose JVM names are mangled for value classes (Constraints, Dp,
// Size, IntSize...). These functions hand such calls on to the real Compose API, passing value
// classes as their packed values. `value` of Constraints is internal, hence the suppression.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ComposeInterop")

package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Connector
import androidx.compose.ui.graphics.colorspace.connect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/**
 * Rebuilds the Constraints value class from the packed Long that Java code passes around; every
 * Constraints function here takes and returns that same packed form, so a long produced by offset
 * can be fed straight back into measure.
 */
fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

/**
 * Converts dp to whole pixels at the given density; the with block is needed because roundToPx is
 * a Density extension. E.g. 4 dp at density 2.5 is 10 px.
 */
fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

/**
 * Adds the amounts to both the min and max bounds, clamped at zero and leaving infinite maxima
 * infinite, then repacks; e.g. max width 100 with horizontal -20 becomes 80, and min width 10 with
 * -20 becomes 0.
 */
fun offset(constraints: Long, horizontal: Int, vertical: Int): Long = Constraints(constraints).offset(horizontal, vertical).value

/**
 * Clamps into the min..max width range: with min 0 and max 100, a width of 150 gives 100 and -5
 * gives 0.
 */
fun constrainWidth(constraints: Long, width: Int): Int = Constraints(constraints).constrainWidth(width)

/**
 * Applies the same clamp to the height range.
 */
fun constrainHeight(constraints: Long, height: Int): Int = Constraints(constraints).constrainHeight(height)

/**
 * These four getters each unpack one bound; a maximum equal to Constraints.Infinity means that
 * axis is unbounded.
 */
fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

/** The boxed IntSize, as a Kotlin (IntSize, ...) lambda receives it. */
fun boxIntSize(width: Int, height: Int): Any = IntSize(width, height)

/** The boxed TextUnitType of a packed unit type. */
fun boxUnitType(type: Long): TextUnitType? = TextUnitType(type)

/** The packed value of a boxed TextUnitType. */
fun unitTypeValue(type: Any): Long = (type as TextUnitType).type

/**
 * Boxing both sides compares the value-class wrappers, which are equal exactly when their packed
 * longs are.
 */
fun isSameUnit(type: Long, other: Long): Boolean = TextUnitType(type) == TextUnitType(other)

/** The packed ColorModel of a colour space (ColorModel.Rgb is 3 shl 32). */
fun modelOf(space: ColorSpace): Long = space.model.packedValue

/** ColorSpace.connect with the default (perceptual) render intent. */
fun connect(source: ColorSpace, destination: ColorSpace): Connector = source.connect(destination)

/** Updater.set: applies block to the current node when inserting or when value changed. */
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Updater.reconcile: runs block on the current node on every composition. */
fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

/** A LayoutModifierNode whose measure Java can override: measureNode gets the packed constraints. */
abstract class LayoutModifierNodeBase : Modifier.Node(), LayoutModifierNode {
    // Compose calls this on each measure pass; it only repacks the constraints and forwards them
    // to measureNode with the measure scope as an ordinary argument, so Java subclasses need
    // neither a receiver nor a value-class parameter.
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measureNode(this, measurable, constraints.value)

    // Receives the same scope, measurable and constraints as the Compose measure call, with the
    // constraints as the packed long that the helpers in this file accept.
    abstract fun measureNode(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}

/** A CornerSize whose toPx Java can override: resolve gets the packed size. */
abstract class CornerSizeBase : CornerSize {
    /**
     * Passes the shape size packed, with width and height in one long, so Java subclasses avoid
     * the Size value class.
     */
    override fun toPx(shapeSize: Size, density: Density): Float = resolve(shapeSize.packedValue, density)

    /**
     * Returns the corner radius in pixels for the packed shape size and density.
     */
    abstract fun resolve(size: Long, density: Density): Float
}

/** SemanticsPropertyReceiver.role = the Role whose packed value is role (Button 0 ... Image 5 ... Carousel 8). */
fun setRole(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, role: Int) = receiver.set(
    androidx.compose.ui.semantics.SemanticsProperties.Role,
    androidx.compose.ui.semantics.Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList, ValuePicker, Carousel) }[role])

/** DrawScope.drawRect(brush) over the whole draw area, with the default alpha, style and blend mode. */
fun drawRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: androidx.compose.ui.graphics.Brush) = scope.drawRect(brush)

/** CanvasDrawScope.DrawParams.size as its packed value (params is a DrawParams; h21). */
fun drawSize(params: Any): Long = (params as androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams).size.packedValue

/** Sets CanvasDrawScope.DrawParams.size from its packed value. */
fun setDrawSize(params: Any, size: Long) {
    (params as androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams).size = Size(size)
}

/** FocusManager.moveFocus with the packed FocusDirection (Next 1, Previous 2, ...). */
fun moveFocus(manager: androidx.compose.ui.focus.FocusManager, direction: Int): Boolean =
    manager.moveFocus(androidx.compose.ui.focus.FocusDirection(direction))

/** The pager measure result's child constraints, packed (result is a PagerMeasureResult). */
fun childConstraints(result: Any): Long = (result as androidx.compose.foundation.pager.PagerMeasureResult).childConstraints.value

/**
 * The pager cache window's prefetch of one page: precomposes and premeasures it with high
 * priority, then hands (index, main-axis size of its placeables) to onItemPremeasured. layoutInfo
 * is the pager's PagerMeasureResult.
 */
fun schedulePremeasure(
    state: androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState, index: Int, constraints: Long,
    layoutInfo: Any, onItemPremeasured: (Any?, Any?) -> Any?,
): androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle {
    // The pager's orientation picks the main axis: heights are summed for a vertical pager and
    // widths otherwise.
    val vertical = (layoutInfo as androidx.compose.foundation.pager.PagerMeasureResult).orientation ==
        androidx.compose.foundation.gestures.Orientation.Vertical
    // Precomposes and premeasures the page at index under the repacked constraints; the block runs
    // afterwards with the premeasured item as its receiver.
    return state.schedulePrecompositionAndPremeasure(index, Constraints(constraints), true) {
        // Starts at zero, so a page with no placeables reports size 0.
        var size = 0
        // Sums over every placeable of the page, e.g. two placeables 40 and 60 px tall in a
        // vertical pager give 100.
        for (i in 0 until placeablesCount) {
            val placeable = getSize(i)
            size += if (vertical) placeable.height else placeable.width
        }
        // Both values reach the callback boxed, as its (Any?, Any?) type requires.
        onItemPremeasured(index, size)
    }
}

/** A drag event's delta (DragEvent.DragDelta), packed as an Offset. */
fun dragDelta(event: Any): Long = (event as androidx.compose.foundation.gestures.DragEvent.DragDelta).delta.packedValue

/** A boxed IntOffset's packed value. */
fun intOffsetValue(offset: Any?): Long = (offset as androidx.compose.ui.unit.IntOffset).packedValue

/** One block of the diagnostic JSON preview: selectable monospace text inside a card. */
@androidx.compose.runtime.Composable
fun PreviewText(text: String) {
    // Passes the bare Modifier, adding nothing to the card's own modifiers.
    hyperwidgets.Card(Modifier) {
        // Lets the user select and copy the preview text.
        androidx.compose.foundation.text.selection.SelectionContainer {
            // The 16 dp padding sits inside the selection area; monospace at 12 sp keeps the JSON
            // indentation aligned.
            androidx.compose.material3.Text(
                text,
                modifier = Modifier.padding(16.dp),
                fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
                fontSize = 12.sp,
            )
        }
    }
}

/** A pager measure result's viewport size, packed as an IntSize (result is a PagerMeasureResult). */
fun viewportSize(result: Any): Long = (result as androidx.compose.foundation.pager.PagerMeasureResult).viewportSize.packedValue

/** IntOffset.plus on packed offsets. */
fun intOffsetPlus(offset: Long, other: Long): Long = (androidx.compose.ui.unit.IntOffset(offset) +
    androidx.compose.ui.unit.IntOffset(other)).packedValue

/** PlacementScope.placeWithLayer at a packed IntOffset, with no z-index and the default layer block. */
fun placeWithLayer(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) =
    with(scope) { placeable.placeWithLayer(androidx.compose.ui.unit.IntOffset(position)) }

/** PlacementScope.placeRelativeWithLayer (x mirrored in Rtl) at a packed IntOffset, default layer block. */
fun placeRelativeWithLayer(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) =
    with(scope) { placeable.placeRelativeWithLayer(androidx.compose.ui.unit.IntOffset(position)) }
