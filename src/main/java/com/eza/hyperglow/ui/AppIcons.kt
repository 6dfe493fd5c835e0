/*
 * Builds each 24 by 24 dp icon once, when the object is initialized, from a single SVG path string
 * drawn on a 24-unit viewport with a solid black fill. overview, display, customize and settings
 * are the navigation bar's page icons, in page order.
 */
package com.eza.hyperglow.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The settings app's own 24 dp icons. Their art is not in the first commit: each is one plain solid
 * shape (tinted where shown), and the four page icons of the navigation bar differ in shape.
 */
object AppIcons {
    /** A downward triangle. */
    @JvmField
    val download: ImageVector = icon("download", "M4,7h16l-8,11z")

    /** A square. */
    @JvmField
    val github: ImageVector = icon("github", "M5,5h14v14H5z")

    /** A circle. */
    @JvmField
    val overview: ImageVector = icon("overview", "M12,3a9,9 0 1 0 0,18a9,9 0 1 0 0,-18z")

    /** A tall rectangle. */
    @JvmField
    val display: ImageVector = icon("display", "M7,2h10v20H7z")

    /** An upward triangle. */
    @JvmField
    val customize: ImageVector = icon("customize", "M12,3l9,17H3z")

    /** A diamond. */
    @JvmField
    val settings: ImageVector = icon("settings", "M12,2l10,10l-10,10l-10,-10z")

    /**
     * The viewport equals the size in dp, so one path unit is one dp; addPathNodes parses the path
     * string into nodes.
     */
    private fun icon(name: String, pathData: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(pathData), fill = SolidColor(Color.Black))
            .build()
}
