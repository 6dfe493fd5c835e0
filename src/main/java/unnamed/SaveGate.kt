/*
 * Forwards every Mutex operation to the wrapped mutex and adds two renamed calls.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

/** A save gate: kotlinx's Mutex, open while it is locked; release unlocks it for the owner. */
class SaveGate(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    fun isOpen(): Boolean = isLocked

    /**
     * Mutex.unlock throws IllegalStateException when the mutex is not locked or is held by a
     * different owner.
     */
    fun release(owner: Any?) = unlock(owner)
}
