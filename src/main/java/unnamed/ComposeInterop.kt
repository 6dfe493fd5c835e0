// Java cannot name Compose members whose JVM names are mangled for value classes (Constraints, Dp,
// Size, IntSize...). These functions hand such calls on to the real Compose API, passing value
// classes as their packed values. `value` of Constraints is internal, hence the suppression.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ComposeInterop")

package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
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
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

fun offset(constraints: Long, horizontal: Int, vertical: Int): Long = Constraints(constraints).offset(horizontal, vertical).value

fun constrainWidth(constraints: Long, width: Int): Int = Constraints(constraints).constrainWidth(width)

fun constrainHeight(constraints: Long, height: Int): Int = Constraints(constraints).constrainHeight(height)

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
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measureNode(this, measurable, constraints.value)

    abstract fun measureNode(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}

/** A CornerSize whose toPx Java can override: resolve gets the packed size. */
abstract class CornerSizeBase : CornerSize {
    override fun toPx(shapeSize: Size, density: Density): Float = resolve(shapeSize.packedValue, density)

    abstract fun resolve(size: Long, density: Density): Float
}
