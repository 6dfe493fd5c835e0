package unnamed

object CoroutineUtils {
    val provider = IndexedProvider(12)
    val defaultBehavior = DefaultBehavior()
    val callback = IndexedCallback(1)
    val handler = IndexedHandler(1)

    /**
     * Runs the scroll block at Default priority and returns the consumed amount, boxed as an
     * offset.
     */
    fun scrollBy(controller: ScrollController, delta: Long, continuation: ResumeTarget?): Any? {
        val frame: ScrollByContinuation
        // A set high bit marks a frame this function created and is resuming; clearing it leaves
        // the plain state number.
        if (continuation is ScrollByContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = ScrollByContinuation(continuation)
        }
        val result = frame.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = frame.label
        val consumed: ValueRef
        val target: ScrollController
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            consumed = frame.consumed
            target = frame.controller
            CoreUtils.throwOnFailure(result)
        } else {
            CoreUtils.throwOnFailure(result)
            // consumed lives outside the block, so the total survives suspension and is read after
            // scroll returns.
            consumed = ValueRef()
            val priority = MutationPriority.Default
            val block = ScrollBlock(controller, delta, consumed, null, 3)
            // Controller and accumulator are saved in the frame so label 1 can finish without the
            // arguments.
            frame.controller = controller
            frame.consumed = consumed
            frame.label = 1
            if (controller.scroll(priority, block, frame) === suspended) {
                return suspended
            }
            target = controller
        }
        return OffsetValue.box(target.toOffset(consumed.element))
    }

    fun createElement(source: StateSource, direction: DirectionMode, enabled: Boolean, reversed: Boolean): ElementNode {
        val element = SourceElement()
        element.source = source
        element.direction = direction
        element.enabled = enabled
        element.reversed = reversed
        return element
    }
}
