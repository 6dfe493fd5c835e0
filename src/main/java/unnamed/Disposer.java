/*
 * Lets a Runnable act as a Compose DisposableEffectResult, so the cleanup can be written as a
 * lambda.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What a DisposableEffect block hands back, under the name its callers use: run() undoes what the
 * effect set up, and Compose's dispose() calls it.
 */
public interface Disposer extends DisposableEffectResult, Runnable {
    @Override
    void run();

    @Override
    default void dispose() {
        run();
    }
}
