package unnamed;

public final class TransitionState {
   public final cb1 visibleState;
   public final cb1 hiddenState;
   public final ya1 progress;
   public final ab1 elapsedNanos;
   public final ya1 scale;
   public final oi0 sourceAnimation;
   public final oi0 targetAnimation;
   public long sourceStartTime;
   public long sourceEndTime;
   public long targetStartTime;
   public long targetEndTime;

   public TransitionState(String label) {
      this.visibleState = t30.K(Boolean.TRUE);
      this.hiddenState = t30.K(Boolean.FALSE);
      this.progress = new ya1(0.0F);
      this.elapsedNanos = new ab1(0L);
      this.scale = new ya1(1.0F);
      // The label is suffixed with " source" or " target" to tell the two animations apart.
      this.sourceAnimation = k20.f(label.concat(" source"));
      this.targetAnimation = k20.f(label.concat(" target"));
      // All four times start at -1 until they are set.
      this.sourceStartTime = -1L;
      this.sourceEndTime = -1L;
      this.targetStartTime = -1L;
      this.targetEndTime = -1L;
   }
}
