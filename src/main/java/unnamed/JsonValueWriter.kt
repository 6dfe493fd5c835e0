// Both delegates are library internals: kotlinx-serialization's string writer and foundation's ScrollingLogic.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.gestures.ScrollingLogic as ScrollDispatcher
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection as NestedScrollHandler
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity as FlingVelocity
import kotlinx.serialization.json.internal.JsonToStringWriter as CharBufferWriter

/**
 * Adapts one delegate to two roles: the writeX methods treat it as a CharBufferWriter and the
 * scroll callbacks as a ScrollDispatcher, so each method only works with the matching delegate.
 */
class JsonValueWriter : NestedScrollHandler {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var delegate: Any? = null

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    /**
     * Same effect as disable().
     */
    fun finish() {
        enabled = false
    }

    fun writeByte(b: Byte) {
        (delegate as CharBufferWriter).write(b.toLong().toString())
    }

    fun writeChar(c: Char) {
        (delegate as CharBufferWriter).writeChar(c)
    }

    fun writeInt(i: Int) {
        (delegate as CharBufferWriter).write(i.toLong().toString())
    }

    /**
     * Returns 0 (nothing consumed) while disabled or while the scrollable is already scrolling.
     * Otherwise the delta is reversed on the way in and again on the way out, so the caller gets
     * the result in its own direction.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (enabled) {
            val state = delegate as ScrollDispatcher
            if (!state.scrollableState.isScrollInProgress) {
                return with(state) {
                    state.scrollableState.dispatchRawDelta(available.toFloat().reverseIfNeeded()).reverseIfNeeded().toOffset()
                }
            }
        }
        return Offset.Zero
    }

    fun writeLong(l: Long) {
        (delegate as CharBufferWriter).write(l.toString())
    }

    fun writeShort(s: Short) {
        (delegate as CharBufferWriter).write(s.toLong().toString())
    }

    /**
     * Writes s in quotes with JSON escapes. (The writer's buffer is private to kotlinx-serialization,
     * so its own writeQuoted does the work: it reserves the quotes plus one slot per char, copies
     * everything at once, and only falls back to per-char escaping from the first char that needs
     * it.)
     */
    fun writeString(s: String) {
        (delegate as CharBufferWriter).writeQuoted(s)
    }

    fun flush() {
    }

    fun endItem() {
    }

    /**
     * Reports available minus the velocity left over. While already flinging nothing is handed on,
     * so all of available counts as consumed.
     */
    override suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        if (enabled) {
            val state = delegate as ScrollDispatcher
            var velocityLeft = FlingVelocity.Zero
            if (!state.isFlinging) {
                velocityLeft = state.doFlingAnimation(available)
            }
            return available - velocityLeft
        }
        return FlingVelocity.Zero
    }
}
