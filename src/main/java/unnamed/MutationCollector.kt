// A hand-written coroutine: it extends the stdlib's internal SuspendLambda (see CoroutineSupport.kt).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import androidx.compose.foundation.MutatePriority
import unnamed.IuContextKeys as ContextKeys
import unnamed.IuCoroutineImpl as CoroutineImpl
import unnamed.IuEventHandler as EventHandler
import unnamed.IuExclusiveMutationEntry as ExclusiveMutationEntry
import unnamed.IuExclusiveMutationGuard as ExclusiveMutationGuard
import unnamed.IuLaunchedBlock as LaunchedBlock
import unnamed.IuMutationEntry as MutationEntry
import unnamed.IuMutationGuard as MutationGuard
import unnamed.IuMutationInterruptedException as MutationInterruptedException
import unnamed.IuReceiveResult as ReceiveResult
import unnamed.IuSuspendAction as SuspendAction
import unnamed.IuSuspendMutex as SuspendMutex
import unnamed.IuUnitResult as UnitResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ChannelIterator
import androidx.compose.runtime.State

/**
 * One coroutine class carrying three different bodies, chosen by mode from the constructor used.
 * Mode 0 reads events from a channel and launches a handler per event. Mode 1 runs a block under a
 * MutationGuard, and mode 2 runs a block under an ExclusiveMutationGuard after cancelling the
 * mutation it displaces. The instance built by a constructor acts as a template: invoke copies it
 * through create and runs the copy.
 */
class MutationCollector : CoroutineImpl, ComposableBody {
    val mode: Int
    /**
     * step, iterator, source and target hold local values across suspensions. What each one holds
     * depends on the mode and on the label at the moment of suspending, so they must be written
     * before every call that may suspend.
     */
    var step: Any? = null
    var label = 0
    var iterator: Any? = null
    var source: Any? = null
    var target: Any? = null
    /**
     * subject and operand keep the constructor arguments so that create can copy them into each
     * new run.
     */
    val subject: Any?
    val operand: Any?

    constructor(source: ReceiveChannel<Any?>, target: EventHandler, first: State<*>, second: State<*>, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 0
        this.source = source
        this.target = target
        subject = first
        operand = second
    }

    constructor(guard: MutationGuard, block: SuspendAction, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 1
        subject = guard
        operand = block
    }

    constructor(guard: ExclusiveMutationGuard, block: SuspendAction, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 2
        subject = guard
        operand = block
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope = receiver as CoroutineScope
        val frame = completion as Continuation<Any?>
        // The receiver scope becomes the new copy's value, and the copy's first step runs at once
        // with a Unit result.
        return (create(frame, scope) as MutationCollector).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Mode 0 keeps the scope in step, while modes 1 and 2 keep it in target, matching where
        // each body of invokeSuspend reads it at label 0.
        return when (mode) {
            0 -> {
                MutationCollector(source as ReceiveChannel<Any?>, target as EventHandler, subject as State<*>, operand as State<*>, completion).apply {
                    step = value
                }
            }
            1 -> {
                MutationCollector(subject as MutationGuard, operand as SuspendAction, completion).apply {
                    target = value
                }
            }
            else -> {
                MutationCollector(subject as ExclusiveMutationGuard, operand as SuspendAction, completion).apply {
                    target = value
                }
            }
        }
    }

    override fun invokeSuspend(resultBox: Result<Any?>): Any? {
        val result = resultBox.value
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                // Handles each received event, skipping ahead to the newest one already queued.
                val channel = source as ReceiveChannel<Any?>
                // Label 0 is the first entry. Label 1 is a resumption after hasNext suspended, so
                // the incoming result is its Boolean answer.
                val state = this.label
                val eventIterator: ChannelIterator<Any?>
                val scope: CoroutineScope
                var hasNext: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    eventIterator = iterator as ChannelIterator<Any?>
                    scope = step as CoroutineScope
                    CoreUtils.throwOnFailure(result)
                    hasNext = result
                } else {
                    CoreUtils.throwOnFailure(result)
                    scope = step as CoroutineScope
                    eventIterator = channel.iterator()
                    // Scope and iterator are stored before hasNext because a suspended hasNext
                    // resumes this method, which reads them back from these fields.
                    step = scope
                    iterator = eventIterator
                    this.label = 1
                    hasNext = eventIterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // Loops for as long as hasNext answers without suspending. Once it suspends, the
                // method returns and continues at label 1 when an answer arrives. A false answer
                // ends the collector with Unit.
                do {
                    if (!(hasNext as Boolean)) {
                        return UnitResult.INSTANCE
                    }
                    val received = eventIterator.next()
                    // Takes at most one extra element that is already queued. With A, B and C
                    // queued, next gives A and tryReceive gives B, so B is handled and A is
                    // dropped. The next pass gets C with nothing after it and handles C. A null
                    // queued element also falls back to the one from next.
                    val latest = ReceiveResult.getOrNull(channel.tryReceive())
                    val event = latest ?: received
                    // Each event is handled in its own coroutine launched in the collector's
                    // scope, so receiving goes on without waiting for handlers.
                    CoroutineBuilders.launch(
                        scope,
                        null,
                        LaunchedBlock(event, target as EventHandler, subject as State<*>, operand as State<*>, null, 2),
                        3
                    )
                    step = scope
                    iterator = eventIterator
                    this.label = 1
                    hasNext = eventIterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }

            1 -> {
                var guard = subject as MutationGuard
                // Label 0 registers an entry and locks the mutex. Label 1 resumes after the lock
                // was acquired. Label 2 resumes after the block suspended and now delivers its
                // result or failure.
                val state = this.label
                val mutex: SuspendMutex
                val entry: MutationEntry
                var outcome: Any? = null
                var failure: Throwable? = null
                if (state == 2) {
                    guard = step as MutationGuard
                    mutex = iterator as SuspendMutex
                    entry = target as MutationEntry
                    try {
                        CoreUtils.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val block: SuspendAction
                    if (state != 0) {
                        if (state != 1) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        guard = source as MutationGuard
                        block = step as SuspendAction
                        mutex = iterator as SuspendMutex
                        entry = target as MutationEntry
                        CoreUtils.throwOnFailure(result)
                    } else {
                        CoreUtils.throwOnFailure(result)
                        val scope = target as CoroutineScope
                        val priority = MutatePriority.Default
                        // The entry is tied to the Job of the calling scope; the !! throws if that
                        // context has no Job.
                        val job = scope.coroutineContext().get(ContextKeys.JOB)!! as Job
                        entry = MutationEntry(priority, job)
                        MutationGuard.tryMutate(guard, entry)
                        mutex = guard.mutex
                        block = operand as SuspendAction
                        target = entry
                        iterator = mutex
                        step = block
                        source = guard
                        // Everything the later labels read is saved, and the label set to 1,
                        // before lock, since a suspended lock resumes this method at label 1.
                        this.label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    // From here the lock is held. The fields are rewritten for label 2, with step
                    // now holding the guard and source cleared, so a suspended block resumes with
                    // its result and reaches the cleanup below.
                    try {
                        target = entry
                        iterator = mutex
                        step = guard
                        source = null
                        this.label = 2
                        outcome = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A suspended block returns here, and the cleanup then runs in the later
                    // resumption at label 2.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // Clear the current mutator and release the lock, also when the block failed.
                if (failure != null) {
                    // The thrown failure is caught at once so the mutex is unlocked and the same
                    // failure rethrown. compareAndSet clears the mutator only while it is still
                    // this entry, leaving a newer one registered.
                    try {
                        guard.currentMutator.compareAndSet(entry, null)
                        throw failure
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // On success the mutex is unlocked exactly once, either in the catch when clearing
                // throws or after it.
                try {
                    guard.currentMutator.compareAndSet(entry, null)
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return outcome
            }

            else -> {
                var guard = subject as ExclusiveMutationGuard
                val state = this.label
                val mutex: SuspendMutex
                val entry: ExclusiveMutationEntry
                var outcome: Any? = null
                var failure: Throwable? = null
                if (state == 2) {
                    guard = step as ExclusiveMutationGuard
                    mutex = iterator as SuspendMutex
                    entry = target as ExclusiveMutationEntry
                    try {
                        CoreUtils.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val block: SuspendAction
                    if (state != 0) {
                        if (state != 1) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        guard = source as ExclusiveMutationGuard
                        block = step as SuspendAction
                        mutex = iterator as SuspendMutex
                        entry = target as ExclusiveMutationEntry
                        CoreUtils.throwOnFailure(result)
                    } else {
                        CoreUtils.throwOnFailure(result)
                        val scope = target as CoroutineScope
                        // As in mode 1, the Job of the calling scope is required and tied to the
                        // new entry.
                        val job = scope.coroutineContext().get(ContextKeys.JOB)!! as Job
                        entry = ExclusiveMutationEntry()
                        entry.job = job
                        val current = guard.currentMutator
                        // Replace the running mutation; the replaced one is cancelled below.
                        var previous: ExclusiveMutationEntry?
                        do {
                            // Reads the current entry and swaps in the new one. If another thread
                            // changed currentMutator between the read and compareAndSet, the loop
                            // reads again, so the entry seen last is the one actually displaced.
                            previous = current.get() as ExclusiveMutationEntry?
                            if (previous != null) {
                                val priority = MutatePriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                        } while (!current.compareAndSet(previous, entry))
                        if (previous != null) {
                            // The displaced job is cancelled before this run starts waiting for
                            // the lock, with MutationInterruptedException as the cause.
                            previous.job.cancel(MutationInterruptedException("Mutation interrupted"))
                        }
                        mutex = guard.mutex
                        block = operand as SuspendAction
                        target = entry
                        iterator = mutex
                        step = block
                        source = guard
                        this.label = 1
                        // A suspended lock resumes at label 1 with the fields just saved.
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    try {
                        target = entry
                        iterator = mutex
                        step = guard
                        source = null
                        this.label = 2
                        // Label 2 is set before invoking, so a block that suspends brings its
                        // result back through the state 2 branch.
                        outcome = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // Clear the current mutator and release the lock, also when the block failed.
                if (failure != null) {
                    try {
                        // If a later mutation already replaced this entry, compareAndSet fails and
                        // leaves that entry in place. The mutex is still unlocked and the failure
                        // rethrown.
                        guard.currentMutator.compareAndSet(entry, null)
                        throw failure
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                try {
                    guard.currentMutator.compareAndSet(entry, null)
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                // Reached only after the entry was cleared or found already replaced, so the lock
                // is released last.
                mutex.unlock(null)
                return outcome
            }
        }
    }
}
