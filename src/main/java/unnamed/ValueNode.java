package unnamed;

public final class ValueNode extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        // Rejects a null result, then passes the value through unchanged.
        MathUtils.checkNotNull(result);
        return result;
    }

    public ValueNode(Completion completion) {
        super(completion);
    }
}
