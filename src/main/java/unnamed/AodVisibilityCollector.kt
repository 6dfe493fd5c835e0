package unnamed

import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.State as ReadableValue
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as MotionEventSource
import androidx.compose.ui.input.pointer.PointerEventPass as PointerPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import kotlin.math.abs

class AodVisibilityCollector(
    private val width: Int,
    private val height: Int,
    private val progress: ReadableValue<Float>,
    private val range: ClosedFloatingPointRange<Float>,
    private val reversed: Boolean,
    private val visible: MutableValue<Boolean>,
) {
    suspend fun MotionEventSource.collect() {
        while (true) {
            val drag = awaitPointerEvent(PointerPass.Main)
            val change = drag.changes.first()
            // Exit and release events, and pointers other than a mouse, hide the indicator without
            // any position check.
            if (drag.type == PointerEventType.Exit || drag.type == PointerEventType.Release || change.type != PointerType.Mouse) {
                visible.value = false
                continue
            }

            val radius = width / 2f
            val inactiveHeight = (height - 2f * radius).coerceAtLeast(0f)
            // Example: width 100 and height 300 give radius 50 and span 200. At 25% progress
            // targetX is 100, or 200 when reversed.
            val targetX = radius +
                ((progress.value - range.start) / (range.endInclusive - range.start))
                    .let { if (reversed) 1f - it else it } *
                inactiveHeight
            // This is 1.22 × radius, so 61 for radius 50.
            val touchTolerance = 0.5f * radius + 0.72f * radius
            val pointerX = change.position.x
            val visibleNow = abs(pointerX - targetX) <= touchTolerance
            // Writes only on a change, so repeated events with the same result leave the value
            // untouched.
            if (visible.value != visibleNow) {
                visible.value = visibleNow
            }
        }
    }
}
