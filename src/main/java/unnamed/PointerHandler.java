/*
 * Serves as the pointer input handler for many gesture behaviors, one for each type value fixed at
 * construction. invoke casts the target field to the type that case expects, wraps it in a suspend
 * block, and runs that block in the pointer scope. Every case except 2 returns Unit once the block
 * completes and passes COROUTINE_SUSPENDED through when it suspends, so the coroutine machinery
 * can resume it. The target must be set, with the matching type, before input arrives.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;

public final class PointerHandler implements PointerInputEventHandler {

   /**
    * Its runtime type must match the case selected by type, or the cast in invoke throws
    * ClassCastException.
    */
   public Object target;
   public final int type;

   public PointerHandler(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(PointerScope scope, Continuation continuation) {
      int type = this.type;
      Object unit = Unit.INSTANCE;
      switch (type) {
      case 0: {
         GestureTarget target = (GestureTarget) this.target;
         GestureStartBlock startBlock = new GestureStartBlock(target, null);
         Object result = ActionButton.runScoped(new GestureScopeBlock(scope, target, startBlock, null, 0), continuation);
         return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
      }
      case 1: {
         DragTarget target = (DragTarget) this.target;
         Object result = SectionHeader.runInScope(scope, new SuspendWrapper(target, null, 0), continuation);
         return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
      }
      case 2: {
         MutableValue target = (MutableValue) this.target;
         StateActionHandler stateActionHandler = new StateActionHandler(4);
         stateActionHandler.target = target;
         VarHandle.storeStoreFence();
         // This case returns the dispatcher's result as it is, without mapping it to Unit.
         return PointerDispatcher.dispatch(scope, stateActionHandler, continuation);
      }
      case 3: {
         ItemTarget target = (ItemTarget) this.target;
         Object result = ActionButton.runScoped(new ScopeBody(scope, target, null, 12), continuation);
         return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
      }
      case 4: {
         DropTarget target = (DropTarget) this.target;
         SuspendWrapper wrapper = new SuspendWrapper(target, null, 2);
         // This case needs the scope to be a NodeScope and calls that scope's runInScope directly.
         Object result = ((NodeScope) scope).runInScope(wrapper, continuation);
         return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
      }
      case 5: {
         SwipeTarget target = (SwipeTarget) this.target;
         Object result = SectionHeader.runInScope(scope, new SwipeBody(target, null, 2), continuation);
         return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
      }
      case 6: {
         LongPressTarget target = (LongPressTarget) this.target;
         // The menu action is a function reference to LongPressTarget.tryShowContextMenu, which is
         // invoked with a long argument.
         DispatchLambda showContextMenu = new DispatchLambda(1, target, LongPressTarget.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0, 25);
         Object result = SectionHeader.runInScope(scope, new SuspendWrapper(showContextMenu, null, 1), continuation);
         SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
         if (result != suspended) {
            result = unit;
         }
         return result == suspended ? result : unit;
      }
      case 7: {
         TouchTarget target = (TouchTarget) this.target;
         TouchPolicy policy = target.policy;
         TouchHandle handle = target.handle;
         NodeScope nodeScope = (NodeScope) scope;
         nodeScope.getClass();
         // Reads the spec from the node behind this scope and carries it, together with the
         // target's policy and handle, into the swipe body.
         BaseSpec spec = StringUtils.nodeOf(nodeScope).spec;
         SpecHolder specHolder = new SpecHolder(1);
         specHolder.spec = spec;
         VarHandle.storeStoreFence();
         Object result = SectionHeader.runInScope(scope, new SwipeBody(specHolder, policy, handle, null), continuation);
         if (result != SuspendMarker.COROUTINE_SUSPENDED) {
            result = unit;
         }
         return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
      }
      // Every type of 8 or above, and any negative type, lands here and needs a CollectState
      // target.
      default: {
         CollectState target = (CollectState) this.target;
         Object result = ActionButton.runScoped(new CollectBody(scope, target, null, 0), continuation);
         SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
         if (result != suspended) {
            result = unit;
         }
         return result == suspended ? result : unit;
      }
      }
   }
}
