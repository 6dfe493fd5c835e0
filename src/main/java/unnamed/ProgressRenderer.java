/*
 * Composable body that shows a slider over the range 2 to 31 for a duration given in milliseconds
 * and forwards slider changes through a callback that wraps content. The callback is cached in a
 * composer slot and rebuilt only when content changes or the slot is empty. When the composer
 * reports no need to compose, the group is skipped.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ProgressRenderer implements Invokable3 {
    public long durationMs;
    public AnimationParams content;

    @Override
    public final Object renderProgress(Object scope, Object composer, Object flags) {
        final long durationMs = this.durationMs;
        final AnimationParams content = this.content;
        LayoutScope layoutScope = (LayoutScope) scope;
        ComposerHandle composerHandle = (ComposerHandle) composer;
        int changedFlags = (Integer) flags;
        layoutScope.getClass();
        if (composerHandle.shouldCompose(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            // Negative durations map to 31, others to whole seconds clamped to 2..30
            float seconds = durationMs < 0L ? 31 : MathUtils.clampInt((int) (durationMs / 1000L), 2, 30);
            boolean contentChanged = composerHandle.hasChanged(content);
            Object callback = composerHandle.nextSlot();
            if (contentChanged || callback == SlotMarkers.EMPTY) {
                ValueCallbacks valueCallback = new ValueCallbacks(2);
                callback = valueCallback;
                valueCallback.target = content;
                // The fence makes the target visible before the callback is stored in the slot and
                // reused on later compositions.
                VarHandle.storeStoreFence();
                composerHandle.storeSlot(callback);
            }

            // The slider range reaches 31 so the negative-duration case has a position of its own.
            // Examples: durationMs 45000 gives 45, clamped to 30; 1500 gives 1, raised to 2; -1
            // gives 31.
            SliderComposables.slider(seconds, (AnimationParams) callback, SizeModifiers.sized(150.0F), false,
                    MathUtils.floatRange(2.0F, 31.0F), 28, 0.0F, null, null, 0.0F, composerHandle, 196992);
        } else {
            // Reuses the previously composed group when no recomposition is needed.
            composerHandle.skipGroup();
        }

        return v72.a;
    }
}
