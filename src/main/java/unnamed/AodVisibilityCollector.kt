// The pointer-event members it reads are in SamplerSupport.kt.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.math.abs
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerEventPass
import unnamed.IuMotionEventSource as MotionEventSource

/**
 * Loops forever over pointer events, setting visible when the pointer's y lies near the spot that
 * progress maps to on a vertical track. Action types 5 and 2, or a pointer type other than 2,
 * clear the flag. The track starts at half the width and spans height minus width. Progress is
 * normalized over range and flipped when reversed. For example, width 40, height 240 and progress
 * 0.5 over 0..1 give target 120 and tolerance 24.4. The state is written only when its value
 * changes.
 */
class AodVisibilityCollector(
    private val width: Int,
    private val height: Int,
    private val progress: State<Float>,
    private val range: ClosedFloatingPointRange<Float>,
    private val reversed: Boolean,
    private val visible: MutableState<Boolean>,
) {
    suspend fun collect(source: MotionEventSource) {
        while (true) {
            val drag = source.next(PointerEventPass.Main)
            val change = drag.changes.first()
            if (drag.actionType == 5 || drag.actionType == 2 || change.pointerType != 2) {
                visible.value = false
                continue
            }

            val radius = width / 2f
            val inactiveHeight = (height - 2f * radius).coerceAtLeast(0f)
            val targetX = radius +
                ((progress.value - range.min) / (range.max - range.min))
                    .let { if (reversed) 1f - it else it } *
                inactiveHeight
            val touchTolerance = 0.5f * radius + 0.72f * radius
            // The y coordinate is stored in the lower 32 bits of the packed position.
            val pointerY = Float.fromBits(change.packedPosition.toInt())
            val visibleNow = abs(pointerY - targetX) <= touchTolerance
            if (visible.value != visibleNow) {
                visible.value = visibleNow
            }
        }
    }
}
