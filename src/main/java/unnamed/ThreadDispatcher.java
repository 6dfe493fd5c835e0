package unnamed;

public final class ThreadDispatcher extends DispatcherBase {
    public Thread thread;

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
