/*
 * Runnable base that stores a timeout value and a repeating flag, both set by the constructor.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public long timeoutNanos;
    public boolean repeating;

    public TimedTask(long timeout, boolean repeating) {
        this.timeoutNanos = timeout;
        this.repeating = repeating;
    }
}
