package unnamed;

/**
 * Every exception is dropped: nothing is logged, rethrown or passed on.
 */
public final class SilentExceptionHandler extends DispatcherBase implements ExceptionHandler {
    @Override
    public final void handleException(wu context, Throwable exception) {
    }
}
