package com.eza.hyperglow.ui.panel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** Icons of the settings panels' rows, 24 dp single paths (tinted where shown). */
object PanelIcons {
    /** A circular arrow: the "restart SystemUI" row. */
    @JvmField
    val restart: ImageVector = ImageVector.Builder("restart", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            addPathNodes("M12,4a8,8 0 1 0 8,8h-2a6,6 0 1 1 -1.76,-4.24L14,10h6V4l-2.35,2.35A7.96,7.96 0 0 0 12,4z"),
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(Color.Black),
        )
        .build()
}
