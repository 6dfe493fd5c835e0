package unnamed;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.layout.RectRulersKt;

public final class TransitionState {
   public final n31 visibleState;
   public final n31 hiddenState;
   public final ya1 progress;
   public final SnapshotMutableLongStateImpl elapsedNanos;
   public final ya1 scale;
   public final RectRulers sourceAnimation;
   public final RectRulers targetAnimation;
   public long sourceStartTime;
   public long sourceEndTime;
   public long targetStartTime;
   public long targetEndTime;

   public TransitionState(String label) {
      this.visibleState = t30.K(Boolean.TRUE);
      this.hiddenState = t30.K(Boolean.FALSE);
      this.progress = new ya1(0.0F);
      this.elapsedNanos = new SnapshotMutableLongStateImpl(0L);
      this.scale = new ya1(1.0F);
      // The label is suffixed with " source" or " target" to tell the two rulers apart.
      this.sourceAnimation = RectRulersKt.RectRulers(label.concat(" source"));
      this.targetAnimation = RectRulersKt.RectRulers(label.concat(" target"));
      // All four times start at -1 until they are set.
      this.sourceStartTime = -1L;
      this.sourceEndTime = -1L;
      this.targetStartTime = -1L;
      this.targetEndTime = -1L;
   }
}
