// The scroll logic it drives is foundation's ScrollingLogic, which Compose keeps internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollingLogic as ColorPipeline
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerEvent as MotionEventClassifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.channels.Channel

/** The pending samples: the channel the pointer handler offers into and the scroller drains. */
private typealias SampleFlow = Channel<ColorSample>

/**
 * Trackpad pan scrolling (misnamed): needsRedraw queues each pan delta of a pointer event,
 * sampleAt scrolls the pipeline by the queued deltas while tracking their velocity and then hands
 * that velocity to onResult.
 */
class ScreenColorSampler(
    val pipeline: ColorPipeline,
    val onResult: suspend (Velocity) -> Unit,
    var density: Density,
) {
    var source: SampleFlow? = Channel(Channel.UNLIMITED)

    var job: JobHandle? = null

    /** Set while a scroll is running; it forces needsRedraw to report the event as consumed. */
    var needsRedrawFlag: Boolean = false

    private val xTracker = VelocityTracker1D(isDataDifferential = true)
    private val yTracker = VelocityTracker1D(isDataDifferential = true)

    suspend fun sampleAt(pipeline: ColorPipeline, sample: ColorSample) {
        var held = sample
        val time = sample.timeMillis
        // The offset packs x as raw float bits in the high 32 bits and y in the low 32 bits; both
        // halves are added to their trackers at the sample's time.
        val xBits = (sample.offset shr 32).toInt()
        xTracker.addDataPoint(time, Float.fromBits(xBits))
        yTracker.addDataPoint(time, Float.fromBits((sample.offset and 0xFFFFFFFFL).toInt()))
        // Pending samples from source are added to the trackers too, and are merged into the held
        // sample before the scroll sees it.
        combineSamples(this.source)?.let { combined ->
            val combinedTime = combined.timeMillis
            val combinedXBits = (combined.offset shr 32).toInt()
            xTracker.addDataPoint(combinedTime, Float.fromBits(combinedXBits))
            yTracker.addDataPoint(combinedTime, Float.fromBits((combined.offset and 0xFFFFFFFFL).toInt()))
            held = held.merge(combined)
        }
        needsRedrawFlag = true
        try {
            pipeline.scroll(MutatePriority.UserInput) {
                with(pipeline) {
                    scrollBy(Offset(held.offset).singleAxisOffset(), NestedScrollSource.UserInput)
                }
            }
        } finally {
            needsRedrawFlag = false
        }
        val result = Velocity(xTracker.calculateVelocity(Float.MAX_VALUE), yTracker.calculateVelocity(Float.MAX_VALUE))
        onResult(result)
    }

    companion object {
        /**
         * Folds every sample the channel holds with merge, seeding with the first one, and returns
         * null when it holds none.
         */
        fun combineSamples(flow: SampleFlow?): ColorSample? {
            var acc: ColorSample? = null
            val samples = generateSequence { flow?.tryReceive()?.getOrNull() }.iterator()
            while (samples.hasNext()) {
                val next = samples.next()
                acc = acc?.merge(next) ?: next
            }
            return acc
        }
    }

    fun needsRedraw(event: MotionEventClassifier): Boolean {
        val source = this.source
        val change = event.changes.firstOrNull()
        var hasNonSampleNonOverlapBefore = false

        if (change != null) {
            val touchOverlapSamples = change.historical
            for (point in touchOverlapSamples) {
                // Flips the sign of both packed float coordinates.
                val key = (-point.position).packedValue
                val dimensionSSqrt = with(this.pipeline) { Offset(key).singleAxisOffset() }
                if (with(this.pipeline) { dimensionSSqrt.toFloat() } != 0f) {
                    val isChangeMarker = source!!.trySend(ColorSample(key, point.uptimeMillis, false)).isFailure
                    if (!(isChangeMarker && !hasNonSampleNonOverlapBefore)) {
                        hasNonSampleNonOverlapBefore = true
                    }
                }
            }

            val key = (-change.position).packedValue
            // For a pan-end event, the final position is offered as an edge sample even when its
            // axis value is zero.
            val isEdge = event.type == PointerEventType.PanEnd
            val dimensionSSqrt = with(this.pipeline) { Offset(key).singleAxisOffset() }
            if (with(this.pipeline) { dimensionSSqrt.toFloat() } != 0f || isEdge) {
                val isChangeMarker = source!!.trySend(ColorSample(key, change.uptimeMillis, isEdge)).isFailure
                if (!(isChangeMarker && !hasNonSampleNonOverlapBefore)) {
                    hasNonSampleNonOverlapBefore = true
                }
            }
        }
        // needsRedrawFlag can force a redraw on its own.
        return hasNonSampleNonOverlapBefore || needsRedrawFlag
    }
}

/**
 * One queued pan delta: the packed offset, its time and whether it ends the pan. merge adds the
 * offsets, keeps the later time and ends when either ends.
 */
class ColorSample(val offset: Long, val timeMillis: Long, val edge: Boolean) {
    fun merge(other: ColorSample): ColorSample =
        ColorSample((Offset(offset) + Offset(other.offset)).packedValue, maxOf(timeMillis, other.timeMillis), edge || other.edge)
}
