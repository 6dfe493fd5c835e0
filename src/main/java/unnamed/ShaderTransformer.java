/*
 * Memoizing wrapper around another PopupPlacement: it returns the last computed position when the
 * inputs match, and otherwise delegates to computePosition and records the inputs and the result.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public final class ShaderTransformer implements PopupPlacement {
   public PopupPlacement shader;
   public PackedSize lastInput;
   public LayoutDirection lastTransform;
   public PackedSize lastOutput;
   public PackedOffset cache;

   @Override
   public final long transformCached(IntRect bounds, long input, LayoutDirection transform, long output) {
      PackedOffset cached = this.cache;
      // The cache key is input, transform and output only; a call with new bounds but the same
      // three values returns the old position.
      if(cached != null && this.lastInput != null && PackedSize.packedEquals(this.lastInput.packed, input) && this.lastTransform == transform && this.lastOutput != null && PackedSize.packedEquals(this.lastOutput.packed, output)) {
         return cached.value;
      } else {
         long position = this.shader.computePosition(bounds, input, transform, output);
         this.lastInput = PackedSize.fromPacked(input);
         this.lastTransform = transform;
         this.lastOutput = PackedSize.fromPacked(output);
         this.cache = PackedOffset.of(position);
         return position;
      }
   }
}
