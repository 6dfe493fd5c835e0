// The scroll logic is foundation's ScrollingLogic, which Compose keeps internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.gestures.ScrollingLogic as Scene
import kotlinx.coroutines.CoroutineScope as ScopeProvider

/**
 * The task a scroll-by accessibility action launches: scrolls the scene's scroll logic by
 * (offsetX, offsetY) through CoroutineUtils.scrollBy.
 */
class PointerDragAction(
    val scene: Scene,
    val offsetX: Float,
    val offsetY: Float,
) : suspend (ScopeProvider) -> Unit {

    override suspend fun invoke(scope: ScopeProvider) {
        val pipeline = scene
        // The mask keeps a negative y, whose sign bit would extend through the upper word, from
        // overwriting x's bits. For example, -1.0f has bits 0xBF800000.
        val offset =
            (java.lang.Float.floatToRawIntBits(offsetX).toLong()) shl 32 or
            (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 4294967295L)
        CoroutineUtils.scrollBy(pipeline, offset)
    }
}
