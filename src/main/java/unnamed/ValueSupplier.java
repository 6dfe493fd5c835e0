package unnamed;

/**
 * Kind 0 builds a cx from index and source. Any other kind reads index from source. source must be
 * an NoArgCallback for kind 0 and an hd0 otherwise.
 */
public final class ValueSupplier implements NoArgCallback {
   public int index;
   public Object source;
   public final int kind;

   public ValueSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object a() {
      switch(this.kind) {
         case 0: {
            int index = this.index;
            NoArgCallback source = (NoArgCallback)this.source;
            return new cx(index, 0.0F, source);
         }
         default: {
            hd0 source = (hd0)this.source;
            int index = this.index;
            return ((TextLayoutResultHandle)source.e).b.d(index);
         }
      }
   }
}
