/*
 * Unpacks longs into Compose value classes for Java callers. An Offset or Size holds two float bit
 * patterns, x or width in the high 32 bits and y or height in the low. A Color is its ULong value
 * stored as a Long and restored with toULong. StrokeStyle converts to Compose's Stroke only when
 * drawCircle needs it, and BrushFactory and PackedColor supply the brushes and packed colours that
 * callers pass in.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Drawing helpers for the decompiled draw blocks (StateActionHandler mode 7, the hue slider): Compose's
// DrawScope calls take value classes (Color, Offset, Size), which Java cannot name, so the Java code
// passes packed longs and these hand them on. Each `mask` bit set means "use Compose's default" for
// that parameter, counted from the first parameter after the scope.

private fun offsetOf(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** A draw block's receiver: wraps Compose's DrawScope. */
class DrawScope(@JvmField val scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
    /** The draw area size, packed (width bits high, height bits low). */
    fun getSize(): Long = scope.size.packedValue

    /** [dp] in pixels at the scope's density. */
    fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

    companion object {
        /** drawRect(brush, topLeft, size, alpha, ...); style and blend mode stay Compose's defaults. */
        @JvmStatic
        fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?, blendMode: Int, mask: Int) {
            val s = scope.scope
            // Mask bit 2 drops the packed topLeft and draws from the origin.
            val origin = if (mask and 2 != 0) Offset.Zero else offsetOf(topLeft)
            // Mask bit 4 fills the rest of the area from the origin: a 100 by 50 scope with origin
            // (10, 5) gets 90 by 45.
            val area = if (mask and 4 != 0) s.size.copy(s.size.width - origin.x, s.size.height - origin.y)
                else androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
            // Mask bit 8 forces alpha 1; style and blendMode are accepted but not passed on.
            s.drawRect(brush, origin, area, if (mask and 8 != 0) 1.0f else alpha)
        }

        /** drawLine(color, start, end, strokeWidth); cap, path effect, alpha and blend stay defaults. */
        @JvmStatic
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, mask: Int) {
            // Mask bit 8 swaps strokeWidth for the hairline width; start and end always come from
            // their packed values.
            scope.scope.drawLine(Color(color.toULong()), offsetOf(start), offsetOf(end),
                if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth)
        }

        /** drawCircle(color, radius, center, style); a null or defaulted style fills the circle. */
        @JvmStatic
        fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) {
            val s = scope.scope
            // Mask bit 2 makes the radius half the smaller side (a 200 by 100 scope gives 50), bit
            // 4 uses the scope's centre, and bit 16 or a null style gives a fill.
            s.drawCircle(Color(color.toULong()),
                if (mask and 2 != 0) s.size.minDimension / 2.0f else radius,
                if (mask and 4 != 0) s.center else offsetOf(center),
                style = if (mask and 16 != 0 || style == null) Fill else style.toStroke())
        }
    }
}

/** A stroke draw style (Compose's Stroke): width, miter, cap, join, each defaulted by its mask bit. */
class StrokeStyle(
    @JvmField val width: Float,
    @JvmField val miter: Float,
    @JvmField val cap: Int,
    @JvmField val join: Int,
    @JvmField val mask: Int,
) {
    /**
     * Mask bit 1 sets width 0 (hairline), bit 2 the default miter, bit 4 the default cap and bit 8
     * the default join.
     */
    fun toStroke(): Stroke = Stroke(
        width = if (mask and 1 != 0) 0.0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else when (cap) {
            // Cap codes are 1 round and 2 square; any other value, including 0 and negatives,
            // gives butt.
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
        join = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) {
            // Join codes follow the same scheme: 1 round, 2 bevel, anything else miter.
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Miter
        },
    )
}

/** Brushes for the decompiled draw blocks. */
object BrushFactory {
    /** A left-to-right gradient over the whole width through [colors] (boxed Compose Colors). */
    @JvmStatic
    fun gradient(colors: List<*>): Brush = Brush.horizontalGradient(colors.map { it as Color })
}

/** Packed Compose colours for the decompiled draw blocks. */
object PackedColor {
    /** The hue slider's marker line and knob ring. */
    @JvmField
    val outlineColor: Long = Color.White.value.toLong()

    /** The hue slider's knob fill. */
    @JvmField
    val fillColor: Long = Color.Black.value.toLong()

    /** A packed colour as a boxed Compose Color (for lists handed to Compose). */
    @JvmStatic
    fun box(value: Long): Any = Color(value.toULong())
}
