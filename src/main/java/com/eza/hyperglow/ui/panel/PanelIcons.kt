package com.eza.hyperglow.ui.panel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** Icons of the settings panels' rows, 24 dp, each one plain solid shape (tinted where shown). */
object PanelIcons {
    /** A circle: the "restart SystemUI" row (its art is not in the first commit). */
    @JvmField
    val restart: ImageVector = ImageVector.Builder("restart", 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes("M12,4a8,8 0 1 0 0,16a8,8 0 1 0 0,-16z"), fill = SolidColor(Color.Black))
        .build()
}
