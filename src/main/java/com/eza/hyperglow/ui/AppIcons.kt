package com.eza.hyperglow.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The settings app's own 24 dp icons, drawn as single even-odd paths (tinted where shown). */
object AppIcons {
    @JvmField
    val download: ImageVector = icon("download", "M11,4h2v8h3l-4,4l-4,-4h3z M5,18h14v2H5z")

    @JvmField
    val github: ImageVector = icon(
        "github", "M8,7l-5,5l5,5l1.4,-1.4L5.8,12l3.6,-3.6z M16,7l-1.4,1.4L18.2,12l-3.6,3.6L16,17l5,-5z"
    )

    @JvmField
    val overview: ImageVector = icon("overview", "M4,11l8,-7l8,7v9h-6v-6h-4v6H4z")

    @JvmField
    val display: ImageVector = icon(
        "display", "M7,2h10a1,1 0 0 1 1,1v18a1,1 0 0 1 -1,1H7a1,1 0 0 1 -1,-1V3a1,1 0 0 1 1,-1z M8,4v16h8V4z"
    )

    @JvmField
    val customize: ImageVector = icon(
        "customize", "M4,6h16v2H4z M4,11h16v2H4z M4,16h16v2H4z M8,4h2v6H8z M14,9h2v6h-2z M6,14h2v6H6z"
    )

    @JvmField
    val settings: ImageVector = icon(
        "settings", "M12,4a8,8 0 1 0 0,16a8,8 0 1 0 0,-16z M12,9a3,3 0 1 0 0,6a3,3 0 1 0 0,-6z"
    )

    private fun icon(name: String, pathData: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(pathData), pathFillType = PathFillType.EvenOdd, fill = SolidColor(Color.Black))
            .build()
}
