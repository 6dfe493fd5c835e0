/*
 * A Runnable tagged by kind that carries the attach generation and the container it was posted
 * for.
 */
package unnamed;

import android.widget.FrameLayout;

/**
 * Posted to the lockscreen container after an attach; kind 2 lays the lockscreen surface out
 * unless a later attach (another generation) or a detach made it stale.
 */
public final class LayoutTask implements Runnable {
    public final int kind;
    public long generation;
    public FrameLayout target;

    public LayoutTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both checks are needed: a newer attach changes the generation, and a detach empties
        // translationRef, so either one makes the task do nothing; other kinds never act.
        if (this.kind == 2 && LayoutHelper.generation == this.generation
                && LayoutHelper.translationRef.get() == this.target) {
            LayoutHelper.refresh();
        }
    }
}
