// Foundation's trackpad pan scrolling under invented names; its collaborators are in SamplerSupport.kt.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelResult
import unnamed.IuColorSampleResult as ColorSampleResult
import unnamed.IuContinuationBase as ContinuationBase
import unnamed.IuSampleCoroutine as SampleCoroutine
import unnamed.IuSampleFlow as SampleFlow
import unnamed.IuSampleFlowRef as SampleFlowRef
import unnamed.IuSampleFlowWalker as SampleFlowWalker
import unnamed.IuSampleHolder as SampleHolder
import unnamed.IuSamplePacking as SamplePacking
import unnamed.IuSequenceSupport as SequenceSupport

class ScreenColorSampler(
    pipeline: ScrollingLogic,
    onResult: ComposableBody,
    density: Density
) : ContinuationBase(pipeline, onResult, density) {
    /**
     * Queue that needsRedraw offers samples into and that sampleAt drains through combineSamples.
     */
    var source: SampleFlow? = null

    var job: Job? = null

    /**
     * Feeds the sample and any queued samples into the x and y velocity trackers and merges the
     * queued ones into the holder's sample. It then runs SampleCoroutine over the holder, hands
     * the packed x/y velocities to onResult, and suspends until that callback resumes this
     * function's continuation.
     */
    suspend fun sampleAt(pipeline: ScrollingLogic, sample: ColorSample) {
        val channels = this.velocityTracker
        val holder = SampleHolder(0)
        holder.value = sample
        val builder = holder
        val time = sample.timeMillis
        // offset holds x as float bits in its upper 32 bits and y in its lower 32, so a shift
        // gives x and a mask gives y.
        val xBits = (sample.offset shr 32).toInt()
        (channels.xTracker as VelocityTracker1D).addPoint(time, Float.fromBits(xBits))
        (channels.yTracker as VelocityTracker1D).addPoint(time, Float.fromBits((sample.offset and 0xFFFFFFFFL).toInt()))
        // With nothing queued, combineSamples returns null and only the first sample is tracked.
        combineSamples(this.source)?.let { combined ->
            val combinedTime = combined.timeMillis
            val combinedXBits = (combined.offset shr 32).toInt()
            (channels.xTracker as VelocityTracker1D).addPoint(combinedTime, Float.fromBits(combinedXBits))
            (channels.yTracker as VelocityTracker1D).addPoint(combinedTime, Float.fromBits((combined.offset and 0xFFFFFFFFL).toInt()))
            builder.value = (builder.value as ColorSample).merge(combined)
        }
        runSampling(SampleCoroutine(this, pipeline, builder, null, 6))
        val onResult = this.onResult
        // Passing Float.MAX_VALUE as the limit leaves both velocities effectively uncapped.
        val result = ColorSampleResult.box(SamplePacking.pack(
            (channels.xTracker as VelocityTracker1D).computeVelocity(Float.MAX_VALUE),
            (channels.yTracker as VelocityTracker1D).computeVelocity(Float.MAX_VALUE)
        ))
        // The callback receives this function's continuation as its second argument.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> onResult.invokeWith(result, continuation) }
    }

    companion object {
        /**
         * Folds every sample the walker yields with merge, left to right. Samples a, b, c give
         * a.merge(b).merge(c); an empty queue gives null.
         */
        fun combineSamples(flow: SampleFlow?): ColorSample? {
            val ref = SampleFlowRef(1)
            ref.flow = flow
            var acc: ColorSample? = null
            val samples = SequenceSupport.iteratorOf(SampleFlowWalker(ref, null, 2))
            while (samples.hasNext()) {
                val next = samples.next() as ColorSample
                acc = acc?.merge(next) ?: next
            }
            return acc
        }
    }

    /**
     * Offers the first change's historical points and then its current position to source, each
     * with sign-flipped coordinates. A point is offered only if its oriented axis value is
     * non-zero, except that the current point of a PanEnd is always offered and marked as an edge.
     */
    fun needsRedraw(event: PointerEvent): Boolean {
        val source = this.source
        val change = event.changes.firstOrNull() as PointerInputChange?
        var hasNonSampleNonOverlapBefore = false

        if (change != null) {
            val touchOverlapSamples = change.history ?: emptyList()
            for (point in touchOverlapSamples) {
                // Flips the sign of both packed float coordinates.
                val key = point.position xor -9223372034707292160L
                val dimensionSSqrt = this.pipeline.orient(key)
                if (this.pipeline.axisValue(dimensionSSqrt) != 0f) {
                    val isChangeMarker = source!!.offer(ColorSample(key, point.timeMillis, false)) is ChannelResult.Failed
                    // The flag becomes true once any offer succeeds; a failed offer never sets it.
                    if (!(isChangeMarker && !hasNonSampleNonOverlapBefore)) {
                        hasNonSampleNonOverlapBefore = true
                    }
                }
            }

            // The current position is flipped the same way as the historical points before being
            // oriented.
            val key = change.position xor -9223372034707292160L
            val isEdge = event.type == PointerEventType.PanEnd
            val dimensionSSqrt = this.pipeline.orient(key)
            if (this.pipeline.axisValue(dimensionSSqrt) != 0f || isEdge) {
                val isChangeMarker = source!!.offer(ColorSample(key, change.timeMillis, isEdge)) is ChannelResult.Failed
                if (!(isChangeMarker && !hasNonSampleNonOverlapBefore)) {
                    hasNonSampleNonOverlapBefore = true
                }
            }
        }
        // True when at least one sample was accepted or the inherited needsRedrawFlag is set. An
        // event with no changes depends on that flag alone.
        return hasNonSampleNonOverlapBefore || needsRedrawFlag
    }
}
