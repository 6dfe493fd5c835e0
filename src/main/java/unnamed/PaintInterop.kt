// Java cannot call Compose Paint setters whose JVM names are mangled for value classes (Color,
// BlendMode, FilterQuality). These functions hand such calls on to the real Paint, passing the value
// classes as their packed values. The BlendMode and FilterQuality constructors are internal, hence
// the suppression.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("PaintInterop")

package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint

/** Paint.color from a packed Color value. */
fun setColor(paint: Paint, color: Long) {
    // Color's constructor takes a ULong, so the signed packed long is reinterpreted bit for bit.
    paint.color = Color(color.toULong())
}

/** Paint.blendMode from a packed BlendMode value (3 is SrcOver). */
fun setBlendMode(paint: Paint, mode: Int) {
    // The int is wrapped unchanged through BlendMode's internal constructor before being assigned.
    paint.blendMode = BlendMode(mode)
}

/** Paint.filterQuality from a packed FilterQuality value (0 None, 1 Low). */
fun setFilterQuality(paint: Paint, quality: Int) {
    // This works the same way, wrapping the int through FilterQuality's internal constructor.
    paint.filterQuality = FilterQuality(quality)
}
