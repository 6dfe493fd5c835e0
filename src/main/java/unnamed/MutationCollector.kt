// Mode 2's guard is material3's own copy of the mutator mutex, which it keeps internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex as MutationGuard
import androidx.compose.material3.internal.InternalMutatorMutex as ExclusiveMutationGuard
import androidx.compose.runtime.State as StateHolder
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.channels.ReceiveChannel as EventChannel
import kotlinx.coroutines.launch

/** What mode 0 runs for each event, with the two states it was given. */
private typealias EventHandler = suspend (Any?, StateHolder<*>, StateHolder<*>) -> Unit

/** The block modes 1 and 2 run under their guard. */
private typealias SuspendAction = suspend () -> Any?

/**
 * Mode 0 collects events, mode 1 runs a block under a MutationGuard, and mode 2 runs it under an
 * ExclusiveMutationGuard that cancels the running mutation.
 */
class MutationCollector : suspend (TaskScope) -> Any? {
    val mode: Int
    var source: Any? = null
    var target: Any? = null
    val subject: Any?
    val operand: Any?

    constructor(source: EventChannel<Any?>, target: EventHandler, first: StateHolder<*>, second: StateHolder<*>) {
        mode = 0
        this.source = source
        this.target = target
        subject = first
        operand = second
    }

    constructor(guard: MutationGuard, block: SuspendAction) {
        mode = 1
        subject = guard
        operand = block
    }

    constructor(guard: ExclusiveMutationGuard, block: SuspendAction) {
        mode = 2
        subject = guard
        operand = block
    }

    override suspend fun invoke(scope: TaskScope): Any? {
        when (mode) {
            0 -> {
                // Handles each received event, skipping ahead to the newest one already queued.
                val channel = source as EventChannel<Any?>
                for (received in channel) {
                    // At most one extra queued event is taken per turn. The received event is then
                    // dropped in its favour.
                    val latest = channel.tryReceive().getOrNull()
                    val event = latest ?: received
                    // Each event runs in its own child of scope, so a slow handler does not hold
                    // up receiving.
                    val handler = target as EventHandler
                    scope.launch {
                        handler(event, subject as StateHolder<*>, operand as StateHolder<*>)
                    }
                }
                return Unit
            }

            1 -> {
                // The guard cancels a lower-priority mutation, takes its lock, runs the block and
                // clears its current mutator and releases the lock, also when the block fails.
                val guard = subject as MutationGuard
                return guard.mutate(MutatePriority.Default) { (operand as SuspendAction).invoke() }
            }

            else -> {
                // The same under material3's guard: the running mutation is cancelled ("Mutation
                // interrupted") unless it has a higher priority, and the new block waits until the
                // replaced one releases the lock.
                val guard = subject as ExclusiveMutationGuard
                return guard.mutate(MutatePriority.Default) { (operand as SuspendAction).invoke() }
            }
        }
    }
}
