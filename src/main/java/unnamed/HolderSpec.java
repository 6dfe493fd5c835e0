package unnamed;

final class HolderSpec extends o11 {
   public qc0 factory;

   @Override
   public final j11 d() {
      qc0 factory = this.factory;
      ia0 node = new ia0();
      node.r = factory;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof HolderSpec)) {
         return false;
      }
      // Equality compares the factory by identity, not by equals(). Identical factories also share
      // a hashCode, so equal holders hash equal.
      return this.factory == ((HolderSpec)other).factory;
   }

   /**
    * Updates an existing node in place, where d() creates a new one.
    */
   @Override
   public final void f(j11 node) {
      ((ia0)node).r = this.factory;
   }

   @Override
   public final int hashCode() {
      qc0 factory = this.factory;
      // factory must be non-null, or hashCode throws.
      return factory.hashCode();
   }

   public HolderSpec() {
   }
}
