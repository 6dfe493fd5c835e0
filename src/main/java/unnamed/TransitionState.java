/*
 * Bundles the per-transition state: a visible flag starting true, a hidden flag starting false,
 * progress at 0, elapsed nanoseconds at 0, scale at 1, a pair of RectRulers and four timestamps.
 * Each new instance starts from these values, and the four start and end times begin at -1.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.layout.RectRulersKt;

public final class TransitionState {
   public final ComposeStateHandle visibleState;
   public final ComposeStateHandle hiddenState;
   public final MutableFloatRef progress;
   public final SnapshotMutableLongStateImpl elapsedNanos;
   public final MutableFloatRef scale;
   public final RectRulers sourceAnimation;
   public final RectRulers targetAnimation;
   public long sourceStartTime;
   public long sourceEndTime;
   public long targetStartTime;
   public long targetEndTime;

   public TransitionState(String label) {
      this.visibleState = ComposeStateHelpers.mutableStateHandle(Boolean.TRUE);
      this.hiddenState = ComposeStateHelpers.mutableStateHandle(Boolean.FALSE);
      this.progress = new MutableFloatRef(0.0F);
      // elapsedNanos is Compose snapshot state, so reads during composition or layout observe
      // writes to it.
      this.elapsedNanos = new SnapshotMutableLongStateImpl(0L);
      this.scale = new MutableFloatRef(1.0F);
      // The label is suffixed with " source" or " target" to tell the two rulers apart.
      this.sourceAnimation = RectRulersKt.RectRulers(label.concat(" source"));
      this.targetAnimation = RectRulersKt.RectRulers(label.concat(" target"));
      this.sourceStartTime = -1L;
      this.sourceEndTime = -1L;
      this.targetStartTime = -1L;
      this.targetEndTime = -1L;
   }
}
