// Glue for JsonValueWriter.kt's two delegates: foundation's ScrollingLogic (internal to Compose) in
// the nested-scroll callbacks, and a JSON char buffer in the writeX methods.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A nested-scroll connection whose post-scroll and post-fling are written as process (packed
 * offsets and the source's number) and processSuspend.
 */
internal interface IuNestedScrollHandler : NestedScrollConnection {
    /**
     * Receives the consumed and available offsets as packed longs and the source as its int value;
     * it must return a packed Offset, which onPostScroll wraps back up.
     */
    fun process(consumed: Long, available: Long, source: Int): Long

    suspend fun processSuspend(consumed: Velocity, available: Velocity): Velocity

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(process(consumed.packedValue, available.packedValue, source.value))

    /**
     * Only the post phases are routed here; onPreScroll and onPreFling keep
     * NestedScrollConnection's defaults.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        processSuspend(consumed, available)
}

/**
 * Reads ScrollingLogic's internal scrollableState; the file's Suppress list is what lets this
 * compile outside Compose.
 */
internal val ScrollingLogic.scrollable: ScrollableState get() = scrollableState

internal fun ScrollableState.isScrolling(): Boolean = isScrollInProgress

internal fun ScrollableState.dispatchDelta(delta: Float): Float = dispatchRawDelta(delta)

/** The packed offset's length along the logic's axis. */
internal fun ScrollingLogic.toDelta(packed: Long): Float = with(this) { Offset(packed).toFloat() }

/**
 * reverseIfNeeded, toFloat and toOffset are member extensions of ScrollingLogic, so with(this)
 * brings them into scope.
 */
internal fun ScrollingLogic.reverseIfNeeded(value: Float): Float = with(this) { value.reverseIfNeeded() }

/** A length along the logic's axis as a packed offset. */
internal fun ScrollingLogic.toPacked(value: Float): Long = with(this) { value.toOffset() }.packedValue

internal suspend fun ScrollingLogic.fling(available: Velocity): Velocity = doFlingAnimation(available)

/**
 * A growing char buffer that JSON text is written into: array holds the chars, size how many are
 * used.
 */
internal class IuCharBufferWriter {
    // Typed Any but always holding a CharArray, which every member casts back to; it starts with
    // room for 128 chars.
    @JvmField var array: Any = CharArray(128)
    // The count of chars written, which is also the index where the next write starts.
    @JvmField var size: Int = 0

    /** Makes room for additional chars after oldSize. */
    fun ensureCapacity(oldSize: Int, additional: Int): Int {
        val chars = array as CharArray
        val needed = oldSize + additional
        // Grows when the array is not strictly larger than needed. For example, with 128 chars,
        // oldSize 120 and 10 more, needed is 130, and the new length is max(130, 240) = 240.
        if (chars.size <= needed) {
            array = chars.copyOf(needed.coerceAtLeast(oldSize * 2))
        }
        // Returns oldSize unchanged, which is the offset where the new chars belong.
        return oldSize
    }

    fun write(text: String) {
        val length = text.length
        if (length == 0) return
        ensureCapacity(size, length)
        // Copies all of text into the buffer starting at size; the capacity check above runs
        // first, so the copy fits.
        text.toCharArray(array as CharArray, size, 0, length)
        size += length
    }

    // Only the first size chars become the string; spare capacity is left out.
    override fun toString(): String = String(array as CharArray, 0, size)
}

/** kotlinx-serialization's escape tables: per char a marker (0 none, 1 use strings, else the char after a backslash). */
internal object IuJsonEscapes {
    @JvmField val markers: ByteArray = kotlinx.serialization.json.internal.ESCAPE_MARKERS
    @JvmField val strings: Array<String> = kotlinx.serialization.json.internal.ESCAPE_STRINGS as Array<String>
}
