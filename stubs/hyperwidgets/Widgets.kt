/*
 * Stand-in for the HyperOS-style Compose widget library that the settings screens call (cards, the
 * basic title/summary row, the action row with an arrow, small section titles and the radio row;
 * the floating navigation bar is the first commit's own ComposablesKt). The real library is served
 * by no registry here; this is a small working replacement built on Compose foundation and
 * material3, with only what the screens use.
 */
@file:JvmName("Widgets")

package hyperwidgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A rounded card that stacks its rows in a column, inset 12 dp from the screen edges. */
@Composable
fun Card(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceContainer),
        content = content,
    )
}

/** A small grey title above a card. */
@Composable
fun SmallTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = 28.dp, end = 28.dp, top = 12.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}

/** The large page title at the top of a page. */
@Composable
fun PageTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 48.dp, bottom = 12.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * The basic row: an optional leading icon, a title, an optional summary below it, and an optional
 * trailing arrow. The row is clickable only when onClick is given and enabled is true.
 */
@Composable
fun BasicComponent(
    title: String?,
    summary: String?,
    icon: ImageVector?,
    showArrow: Boolean,
    onClick: (() -> Unit)?,
    enabled: Boolean,
) {
    val clickModifier = if (onClick != null) {
        Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick)
    } else {
        Modifier
    }
    val alpha = if (enabled) 1f else 0.5f
    Row(
        Modifier
            .fillMaxWidth()
            .then(clickModifier)
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha))
            Box(Modifier.width(12.dp))
        }
        Column(Modifier.weight(1f)) {
            if (title != null) {
                Text(title, color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha), fontSize = 17.sp,
                    fontWeight = FontWeight.Medium)
            }
            if (summary != null) {
                Text(summary, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = alpha),
                    fontSize = 14.sp)
            }
        }
        if (showArrow) {
            Text("\u203a", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 22.sp)
        }
    }
}

/** The radio row of a choice list: the title, with a check mark when selected; a click chooses it. */
@Composable
fun RadioRow(title: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp)
        if (selected) {
            Text("\u2713", color = MaterialTheme.colorScheme.primary, fontSize = 17.sp)
        }
    }
}
