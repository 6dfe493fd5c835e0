/*
 * Reacts to an active-state change only when it differs from the flow's current value. It stores
 * the new value and attaches or detaches the flow. On becoming active it starts a SampleCoroutine
 * for the current target, if there is one; on becoming inactive it cancels the cancelable.
 */
package unnamed;

public final class ShaderStateCollector implements UnaryFunction {
   public ActiveState flow;
   public boolean enabled;
   public ScopeHandle scope;
   public BoundsHolder bounds;
   public OutputSink sink;
   public EventHandler handler;
   public Cancelable cancelable;
   public ScopeProvider job;
   public TaskDispatcher dispatcher;

   @Override
   public final Object apply(Object value) {
      ActiveState flow = this.flow;
      boolean enabled = this.enabled;
      ScopeHandle scope = this.scope;
      BoundsHolder bounds = this.bounds;
      OutputSink sink = this.sink;
      EventHandler handler = this.handler;
      Cancelable cancelable = this.cancelable;
      ScopeProvider job = this.job;
      TaskDispatcher dispatcher = this.dispatcher;
      StateChange change = (StateChange)value;
      // A repeated change with the same value does nothing, so attach, launch and cancel each
      // happen at most once per transition.
      if(flow.isActive() != change.isActive()) {
         boolean active = change.isActive();
         flow.activeValue.setValue(active);
         ActiveTarget target;
         // Attaching also requires enabled; a flow that is active but disabled is detached
         // instead.
         if(flow.isActive() && enabled) {
            StateLookup.attach(scope, flow, bounds, sink, handler);
         } else {
            StateLookup.detach(flow);
         }

         if(change.isActive()) {
            target = flow.current();
            if(target != null) {
               Coroutines.launch(job, null, new SampleCoroutine(dispatcher, bounds, flow, target, handler, null, 2), 3);
            }
         }

         if(!change.isActive()) {
            cancelable.cancel(null);
         }
      }

      return UnitValue.INSTANCE;
   }
}
