package unnamed;

public final class ThrowingTask extends MathUtils {

    public final m31 task;

    public ThrowingTask(m31 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.c();
            // Reached only when c() returns normally, so run never completes without throwing.
            throw new TaskException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
