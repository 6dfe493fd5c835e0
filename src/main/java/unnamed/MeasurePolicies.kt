/*
 * Shared measure policies, held as constants so that every layout node using one gets the same
 * instance. SLOT_POLICY measures the slots in the order start, end, center, giving each only the
 * width the earlier ones left, and then places them left to right. EMPTY_POLICY measures no
 * children at all.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId

/**
 * Shared holder of measure policies that several composables hand to their layout node.
 */
object MeasurePolicies {
    /**
     * The settings row's three slots, found by layoutId: "start" on the left, "end" on the right
     * and "center" in the width left between them; each is centred vertically.
     */
    @JvmField
    val SLOT_POLICY: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val start = measurables.firstOrNull { it.layoutId == "start" }?.measure(loose)
        val startWidth = start?.width ?: 0
        // end is measured before center, so the side slots get their width first; center only gets
        // what remains, and coerceAtLeast keeps that from going below zero.
        val end = measurables.firstOrNull { it.layoutId == "end" }
            ?.measure(loose.copy(maxWidth = (loose.maxWidth - startWidth).coerceAtLeast(0)))
        val endWidth = end?.width ?: 0
        val center = measurables.firstOrNull { it.layoutId == "center" }
            ?.measure(loose.copy(maxWidth = (loose.maxWidth - startWidth - endWidth).coerceAtLeast(0)))
        // With a bounded width the row fills it. For example, maxWidth 400, start 100 and end 80
        // give center at most 220, center at x 100 and end at x 320.
        val width = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            (startWidth + (center?.width ?: 0) + endWidth).coerceAtLeast(constraints.minWidth)
        }
        val height = maxOf(start?.height ?: 0, center?.height ?: 0, end?.height ?: 0)
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            start?.placeRelative(0, (height - start.height) / 2)
            center?.placeRelative(startWidth, (height - center.height) / 2)
            end?.placeRelative(width - endWidth, (height - end.height) / 2)
        }
    }

    /** A node whose content draws itself (the text node): it takes the smallest size it may. */
    @JvmField
    val EMPTY_POLICY: MeasurePolicy = MeasurePolicy { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}
