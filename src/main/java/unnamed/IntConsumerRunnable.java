/*
 * Runnable that passes its stored int to its stored IntConsumer; consumer must be set before run
 * or it throws NullPointerException, and value defaults to 0.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IntConsumerRunnable implements Runnable {
    public IntConsumer consumer;
    public int value;

    public final void run() {
        this.consumer.accept(this.value);
    }
}
