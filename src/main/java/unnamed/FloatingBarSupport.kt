// Compose calls of the floating navigation bar (ComposablesKt, through FloatingBarParts) whose JVM
// names carry value-class suffixes (Dp, Color, WindowInsetsSides) that Java source cannot spell.
@file:JvmName("FloatingBarSupport")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Modifier.padding(start, top, end, bottom), in dp. */
fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** Modifier.heightIn(min, max), in dp; NaN leaves that bound open. */
fun heightBetween(modifier: Modifier, min: Float, max: Float): Modifier =
    modifier.heightIn(if (min.isNaN()) Dp.Unspecified else min.dp, if (max.isNaN()) Dp.Unspecified else max.dp)

/** Modifier.background in the packed colour, clipped to corners of the radius in dp. */
fun roundedBackground(modifier: Modifier, color: Long, radius: Float): Modifier =
    modifier.background(Color(color.toULong()), RoundedCornerShape(radius.dp))

/** Modifier.border of the width in dp and the packed colour, along a rounded shape (corners in dp). */
fun roundedBorder(modifier: Modifier, width: Float, color: Long, topStart: Float, topEnd: Float,
    bottomEnd: Float, bottomStart: Float): Modifier =
    modifier.border(width.dp, Color(color.toULong()), RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))

/** The packed colour with its alpha replaced. */
fun colorWithAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** The insets limited to the given sides (WindowInsetsSides bits; 32 is the bottom). */
fun insetsOnly(insets: WindowInsets, sides: Int): WindowInsets =
    insets.only(if (sides == 32) WindowInsetsSides.Bottom else WindowInsetsSides.Horizontal)

/** The bottom padding of the insets, in dp. */
@Composable
fun bottomPaddingOf(insets: WindowInsets): Float = insets.asPaddingValues().calculateBottomPadding().value

/** Arrangement.spacedBy(space dp), the children centred along the row. */
fun spacedCentered(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, Alignment.CenterHorizontally)

/** A header slot above a body slot, centred horizontally, laid out by the modifier. */
@Composable
fun slotColumn(header: @Composable () -> Unit, modifier: Modifier, body: @Composable () -> Unit) {
    // Column stacks its children top to bottom in the order they are called, with no gap by
    // default. horizontalAlignment centres each child within the column's width, which follows the
    // widest child unless the modifier sets a width.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Called first, so the header is measured and placed above the body; swapping the two
        // calls swaps them on screen.
        header()
        // The body sits directly under the header, so any spacing between them has to come from
        // the slots' own content.
        body()
    }
}

/**
 * A navigation item's content: its 20 dp icon (when given) above its title, both in the packed
 * colour, together 32 dp high so that the item fits the bar's 52 dp with its 10 dp padding.
 */
@Composable
fun iconAndTitle(icon: ImageVector?, title: String, color: Long) {
    // toULong keeps the Long's 64 bits unchanged, so a packed colour from colorWithAlpha
    // round-trips exactly. Icon and title share this one tint, so they always match.
    val tint = Color(color.toULong())
    // With a null icon nothing is emitted here and only the title line remains, so the content is
    // 12 sp high instead of 32.
    if (icon != null) {
        // A null contentDescription keeps the icon out of accessibility announcements, so the
        // title text is the item's label. The 20 dp size is fixed and does not follow font scale.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
    }
    // The 12 sp line height, not the 10 sp font size, sets the line's height. Because sp grows
    // with the user's font scale, the 20 + 12 = 32 sum holds only at scale 1.
    Text(title, color = tint, fontSize = 10.sp, lineHeight = 12.sp)
}

/** Kotlin-only types of the floating navigation bar. */
object FloatingBarTypes {
    /** A row measure policy under the bar's own type name. */
    class RowPolicy(policy: MeasurePolicy) : MeasurePolicy by policy
}

/** Modifier.selectable as a tab, with the interaction source and the theme's press indication. */
fun selectableTab(modifier: Modifier, selected: Boolean, source: androidx.compose.foundation.interaction.MutableInteractionSource,
    onClick: () -> Unit): Modifier =
    modifier.selectable(selected, source, null, true, androidx.compose.ui.semantics.Role.Tab, onClick)
