package unnamed;

public final class ShaderTransformer implements PopupPlacement {
   public CompositeHelper shader;
   public PackedSize lastInput;
   public Direction lastTransform;
   public PackedSize lastOutput;
   public PackedOffset cache;

   @Override
   public final long transformCached(AnchorBounds bounds, long input, Direction transform, long output) {
      PackedOffset cached = this.cache;
      // A cached value is reused only when input and output match the last call and the transform
      // is the very same instance.
      if(cached != null && this.lastInput != null && PackedSize.sameValue(this.lastInput.value, input) && this.lastTransform == transform && this.lastOutput != null && PackedSize.sameValue(this.lastOutput.value, output)) {
         return cached.value;
      } else {
         // On a miss, all three keys and the result are replaced together, so the next identical
         // call skips computePosition.
         long position = this.shader.computePosition(bounds, input, transform, output);
         this.lastInput = PackedSize.of(input);
         this.lastTransform = transform;
         this.lastOutput = PackedSize.of(output);
         this.cache = PackedOffset.of(position);
         return position;
      }
   }
}
