// The scroll delegate is foundation's ScrollingLogic, internal to Compose (see NestedScrollSupport.kt).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.unit.Velocity
import unnamed.IuCharBufferWriter as CharBufferWriter
import unnamed.IuJsonEscapes as JsonEscapes
import unnamed.IuNestedScrollHandler as NestedScrollHandler

/**
 * Adapts one delegate to two roles: the writeX methods treat it as a CharBufferWriter and the
 * scroll callbacks as a ScrollingLogic, so each method only works with the matching delegate.
 */
class JsonValueWriter : NestedScrollHandler {

    /**
     * Gates only process and processSuspend; the write methods ignore it, and disable and finish
     * both clear it.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Must be a CharBufferWriter when write methods are called and a ScrollingLogic for the scroll
     * callbacks; any other type makes the cast throw ClassCastException.
     */
    @JvmField
    var delegate: Any? = null

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun finish() {
        enabled = false
    }

    /**
     * Numbers are appended as unquoted decimal text, so writeByte(-5) adds the two characters -5.
     */
    fun writeByte(b: Byte) {
        (delegate as CharBufferWriter).write(b.toLong().toString())
    }

    /**
     * The character is appended raw, with no quotes or escaping, after one slot has been reserved
     * at the current size.
     */
    fun writeChar(c: Char) {
        val writer = delegate as CharBufferWriter
        writer.ensureCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = c
    }

    fun writeInt(i: Int) {
        (delegate as CharBufferWriter).write(i.toLong().toString())
    }

    /**
     * Converts available to a delta, applies the reversal, dispatches it and undoes the reversal,
     * so the packed result uses the caller's orientation. When disabled, or while the scrollable
     * is already scrolling, it returns 0L.
     */
    override fun process(consumed: Long, available: Long, source: Int): Long {
        if (enabled) {
            val state = delegate as ScrollingLogic
            if (!state.scrollable.isScrolling()) {
                return state.toPacked(
                    state.reverseIfNeeded(
                        state.scrollable.dispatchDelta(state.reverseIfNeeded(state.toDelta(available)))
                    )
                )
            }
        }
        return 0L
    }

    fun writeLong(l: Long) {
        (delegate as CharBufferWriter).write(l.toString())
    }

    fun writeShort(s: Short) {
        (delegate as CharBufferWriter).write(s.toLong().toString())
    }

    /**
     * Fast path: after one reservation of length + 2, the opening quote and the whole string are
     * copied in one step, and the copy is then scanned. For "ab" at size 10 this puts quotes at 10
     * and 13 and sets the size to 14.
     */
    fun writeString(s: String) {
        val writer = delegate as CharBufferWriter
        val required = s.length + 2
        writer.ensureCapacity(writer.size, required)
        val chars = writer.array as CharArray
        val start = writer.size
        val contentStart = start + 1
        chars[start] = '"'
        val length = s.length
        s.toCharArray(chars, contentStart, 0, length)
        val end = length + contentStart
        for (index in contentStart until end) {
            val c = chars[index]
            val markers = JsonEscapes.markers
            // A character needs escaping only when its code falls inside the marker table and its
            // marker is nonzero; codes past the table are copied unchanged.
            if (c.code < markers.size && markers[c.code].toInt() != 0) {
                // Rewrite from the first character that needs escaping
                var position = index
                val total = s.length
                for (sourceIndex in index - contentStart until total) {
                    // Two slots are reserved per character, enough for a plain character or a
                    // two-character escape; longer table strings reserve their own length below.
                    writer.ensureCapacity(position, 2)
                    val ch = s[sourceIndex]
                    val escapeMarkers = JsonEscapes.markers
                    if (ch.code < escapeMarkers.size) {
                        val marker = escapeMarkers[ch.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 uses the full replacement from JsonEscapes.strings. Any
                            // other nonzero marker becomes a backslash followed by the marker
                            // value as a character.
                            if (marker.toInt() == 1) {
                                val escaped = JsonEscapes.strings[ch.code]
                                writer.ensureCapacity(position, escaped.length)
                                escaped.toCharArray(writer.array as CharArray, position, 0, escaped.length)
                                position += escaped.length
                                writer.size = position
                                continue
                            }
                            val buffer = writer.array as CharArray
                            buffer[position] = '\\'
                            buffer[position + 1] = marker.toInt().toChar()
                            position += 2
                            writer.size = position
                            continue
                        }
                    }
                    (writer.array as CharArray)[position++] = ch
                }
                // Closes the quote after the last escaped character and sets the final size past
                // it.
                writer.ensureCapacity(position, 1)
                (writer.array as CharArray)[position] = '"'
                writer.size = position + 1
                return
            }
        }
        chars[end] = '"'
        writer.size = end + 1
    }

    fun flush() {
    }

    fun endItem() {
    }

    /**
     * Returns the consumed part, available minus what the fling left: with available (100, 0) and
     * (30, 0) left, it returns (70, 0). During a running fling it returns all of available, and
     * when disabled it returns zero.
     */
    override suspend fun processSuspend(consumed: Velocity, available: Velocity): Velocity {
        if (enabled) {
            val state = delegate as ScrollingLogic
            var velocityLeft = Velocity(0L)
            if (!state.isFlinging) {
                velocityLeft = state.fling(available)
            }
            return available - velocityLeft
        }
        return Velocity(0L)
    }
}
