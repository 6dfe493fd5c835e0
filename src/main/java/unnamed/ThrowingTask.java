package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

public final class ThrowingTask extends Thread {

    public final Function0 task;

    public ThrowingTask(Function0 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.invoke();
            // Reached only when invoke() returns normally, so run never completes without throwing.
            throw new KotlinNothingValueException();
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
