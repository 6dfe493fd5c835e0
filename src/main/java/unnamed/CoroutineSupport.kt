// Hand-written coroutine state machines (the first commit's decompiled suspend lambdas) extend the
// stdlib's SuspendLambda, which Kotlin keeps internal; and they call suspend members with their own
// continuation.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda written out as a state machine: `create(completion, value)` makes the copy that
 * runs, invokeSuspend (declared by SuspendLambda) runs it.
 */
internal abstract class IuCoroutineImpl(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    /**
     * Subclasses return a fresh instance bound to completion, with value captured as the lambda's
     * argument; the stdlib's create(value, completion) forwards here with its two parameters
     * swapped.
     */
    abstract fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    /**
     * The stdlib calls this form when the lambda is started with an argument; the unchecked casts
     * only change generic type parameters, so whatever continuation the subclass returns passes
     * through as it is.
     */
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /** Starts the copy with the Unit result a fresh invocation receives. */
    fun invokeSuspend(result: Unit): Any? = invokeSuspend(Result.success<Any?>(result))
}

/**
 * The same under the other names some state machines use: createCompletion, runSuspend and
 * invokeWith stand for create, invokeSuspend and invoke.
 */
internal abstract class IuCompletionImpl(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion),
    ComposableBody {
    /**
     * invoke forwards both of its arguments here unchanged, so this is where a caller of the
     * function object arrives.
     */
    abstract fun invokeWith(p1: Any?, p2: Any?): Any?

    abstract fun createCompletion(completion: Continuation<Any?>, p2: Any?): Continuation<Any?>

    /**
     * Runs one step of the state machine and returns either the lambda's result or
     * COROUTINE_SUSPENDED, just as invokeSuspend does.
     */
    abstract fun runSuspend(result: Any?): Any?

    final override fun invoke(p1: Any?, p2: Any?): Any? = invokeWith(p1, p2)

    /**
     * This is the same bridge as in IuCoroutineImpl, with the arguments put into
     * createCompletion's order.
     */
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createCompletion(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * result.value is the raw field of the Result: on success it is the value itself, and on
     * failure it is the Result's failure holder, so a failed resume reaches runSuspend as that
     * holder and is not thrown.
     */
    final override fun invokeSuspend(result: Result<Any?>): Any? = runSuspend(result.value)
}

/**
 * The handler receives the event first and then the two states, in the order IuLaunchedBlock
 * passes them.
 */
internal typealias IuEventHandler = suspend (Any?, State<*>, State<*>) -> Unit

/** A suspend block as its runtime shape: called with the continuation, returns its result or COROUTINE_SUSPENDED. */
internal typealias IuSuspendAction = (Continuation<Any?>) -> Any?

internal object IuUnitResult {
    // This is Unit as a @JvmField, so Java reads it as a plain static field.
    @JvmField val INSTANCE: Unit = Unit
}

internal object IuContextKeys {
    /**
     * Job's companion is itself the context key, so a context lookup with JOB gives back the
     * running Job, or null when the context holds none.
     */
    @JvmField val JOB: CoroutineContext.Key<Job> = Job
}

internal object IuReceiveResult {
    /**
     * Returns the received element, or null when the result is a failure or the channel is closed,
     * so a null element and a closed channel look the same to the caller.
     */
    fun getOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}

/**
 * Returns the scope's own context property as a plain function call, for callers that cannot use
 * the property syntax.
 */
internal fun CoroutineScope.coroutineContext(): CoroutineContext = coroutineContext

/** ChannelIterator.hasNext with the caller's continuation: the result or COROUTINE_SUSPENDED. */
internal fun ChannelIterator<Any?>.hasNext(continuation: Continuation<*>): Any? {
    // The bound reference turns the member suspend call into a suspend function value, which can
    // then be started on someone else's continuation.
    val call: suspend () -> Boolean = this::hasNext
    // Starts hasNext directly on the caller's continuation without dispatching. The Boolean comes
    // back at once if an element or a close is already there; otherwise this returns
    // COROUTINE_SUSPENDED and the answer resumes continuation later.
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
}

/** A Mutex whose lock takes the caller's continuation: Unit or COROUTINE_SUSPENDED. */
internal class IuSuspendMutex {
    /**
     * Locking is done without an owner, because lock always passes null, so unlock must also be
     * called with null; the mutex is not reentrant.
     */
    private val mutex: Mutex = Mutex()

    fun lock(continuation: Continuation<*>): Any? {
        // Wrapping the suspend call in a lambda lets it start on the caller's continuation; when
        // the lock is free, this returns Unit without suspending.
        val call: suspend () -> Unit = { mutex.lock(null) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /**
     * Call this exactly once after each successful lock; unlocking a mutex that is not locked
     * throws IllegalStateException.
     */
    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/**
 * The guard of a mutually exclusive mutation (Compose's MutatorMutex): the current mutator and the
 * lock the mutation runs under.
 */
internal class IuMutationGuard {
    /**
     * Holds the entry that is currently allowed to mutate; it is replaced by compare-and-set, so
     * concurrent tryMutate calls settle on a single winner.
     */
    @JvmField val currentMutator = AtomicReference<IuMutationEntry?>(null)
    /**
     * Serializes the mutation bodies themselves. tryMutate only picks the winner and cancels the
     * loser; it never takes this lock.
     */
    @JvmField val mutex = IuSuspendMutex()

    companion object {
        /**
         * Makes entry the current mutator. A running mutator of the same or lower priority is
         * cancelled; a higher one makes this throw CancellationException.
         */
        fun tryMutate(guard: IuMutationGuard, entry: IuMutationEntry) {
            // Loops until the compare-and-set succeeds against the value just read, so an entry
            // that another thread set in between is judged again by priority.
            while (true) {
                val old = guard.currentMutator.get()
                // On a tie the newcomer wins, so with equal priorities the running mutation is the
                // one replaced. For example, an old UserInput and a new UserInput installs the new
                // entry, while an old PreventUserInput and a new Default throws.
                if (old == null || entry.priority >= old.priority) {
                    if (guard.currentMutator.compareAndSet(old, entry)) {
                        // The old job is cancelled only after the swap has succeeded, so a retry
                        // that loses the race never cancels anything.
                        old?.job?.cancel(IuMutationInterruptedException("Mutation interrupted"))
                        return
                    }
                } else {
                    // On this path nothing is swapped or cancelled; only the caller's own
                    // coroutine sees the CancellationException.
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
        }
    }
}

/** A mutation of a priority, run by a job. */
internal class IuMutationEntry(@JvmField val priority: MutatePriority, @JvmField val job: Job)

/** The guard of material3's copy of the mutator mutex. */
internal class IuExclusiveMutationGuard {
    /**
     * The current entry is stored as Any?, so this guard has no priority to compare, unlike
     * IuMutationGuard.
     */
    @JvmField val currentMutator = AtomicReference<Any?>(null)
    @JvmField val mutex = IuSuspendMutex()
}

/** A mutation run by a job under IuExclusiveMutationGuard. */
internal class IuExclusiveMutationEntry {
    /**
     * Reading job before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var job: Job
}

/** The cancellation a replaced mutation receives. */
internal class IuMutationInterruptedException(message: String) : CancellationException(message)

/** The child task MutationCollector launches per event: hands the event and the two states to the handler. */
internal class IuLaunchedBlock(
    private val event: Any?,
    private val handler: IuEventHandler,
    private val first: State<*>,
    private val second: State<*>,
    completion: Continuation<Any?>?,
    private val arity: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Runs as the body of the launched coroutine. It returns Unit when the handler finishes at
     * once; otherwise it returns COROUTINE_SUSPENDED and completes later through continuation.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // The lambda captures this instance's event and both states, so each launched child
        // handles exactly the event it was built with, even if later events reach the handler
        // first.
        val call: suspend () -> Unit = { handler(event, first, second) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
