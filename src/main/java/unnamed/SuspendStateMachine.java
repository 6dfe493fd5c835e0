/*
 * Holds the suspension state for one call: invokeSuspend stores the resumed result, sets the sign
 * bit of label and re-enters StateUtils.resumeSuspended with this machine.
 */
package unnamed;

public final class SuspendStateMachine extends SceneSessionBase {
   public ScopeHolder scope;
   public SessionHolder session;
   public DragEvent owner;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return StateUtils.resumeSuspended(null, null, null, this);
   }

   public SuspendStateMachine(Completion completion) {
      super(completion);
   }
}
