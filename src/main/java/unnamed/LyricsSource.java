/*
 * A single process-wide StateFlow. LyricStateIntake writes each accepted state to it, and
 * collectors get the latest value at once, with equal consecutive values conflated.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The latest lyric state received from the lyrics producer, or null before the first one. The
 * bridge service collects it (BridgeStateHandler) and the settings screen shows it.
 */
public final class LyricsSource {
    public static final MutableStateFlow<LyricsSnapshot> snapshots = StateFlowKt.MutableStateFlow(null);

    private LyricsSource() {
    }
}
