/*
 * Supplies a value from the host Scene chosen by kind. Kind 0 yields the host's state; any other
 * kind resolves the focused target below the host's focus node. host must be set before getValue
 * is called.
 */
package unnamed;

public final class LazyValueSupplier implements AnimationEndListener {
   public final int kind;
   public Scene host;

   public LazyValueSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object getValue() {
      int kind = this.kind;
      Scene host = this.host;
      switch (kind) {
         case 0:
            return host.state;
         default: {
            // While the node is detached nothing is resolved, so the result stays null.
            FocusNode focusNode = host.focusNode;
            boolean attached = ((ModifierNode) focusNode).node.isAttached;
            Object focusedChild = null;
            if (attached) {
               FocusState focusState = focusNode.getFocusState();
               int ordinal = focusState.ordinal();
               // The first three states carry focus, the fourth has none
               if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                  // Ordinal 3 yields null; any ordinal above 3 goes to
                  // BranchErrors.noBranchMatched.
                  if (ordinal != 3) {
                     BranchErrors.noBranchMatched();
                  }
               } else if (focusState.isFocused()) {
                  focusedChild = focusNode.resolveFocus(null);
               } else {
                  // When focus sits below this node rather than on it, the owner's active focus
                  // node is resolved in the direction derived from this node.
                  FocusNode activeNode = ((FocusManager) ((ViewRoot) StringUtils.requireOwner(focusNode))
                        .getFocusOwner())
                     .getActiveFocusNode();
                  if (activeNode != null) {
                     focusedChild = activeNode.resolveFocus(StringUtils.focusDirectionOf(focusNode));
                  }
               }
            }

            return focusedChild;
         }
      }
   }
}
