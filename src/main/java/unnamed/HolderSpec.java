/*
 * Compose modifier element that builds a FocusedBoundsObserverNode with factory as its callback
 * and, on update, hands the current factory to the existing node. Two elements are equal only when
 * they hold the same factory instance, and Compose skips update for an equal element.
 */
package unnamed;

import androidx.compose.foundation.FocusedBoundsObserverNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import kotlin.jvm.functions.Function1;

final class HolderSpec extends ModifierNodeElement {
   public UnaryLambda factory;

   @Override
   public final Modifier.Node create() {
      UnaryLambda factory = this.factory;
      FocusedBoundsObserverNode node = new FocusedBoundsObserverNode((Function1) factory);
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
      return this.factory == ((HolderSpec)other).factory;
   }

   @Override
   public final void update(Modifier.Node node) {
      ((FocusedBoundsObserverNode)node).setOnPositioned((Function1) this.factory);
   }

   @Override
   public final int hashCode() {
      UnaryLambda factory = this.factory;
      // factory must be non-null here, because its hashCode is called directly.
      return factory.hashCode();
   }

   public HolderSpec() {
   }
}
