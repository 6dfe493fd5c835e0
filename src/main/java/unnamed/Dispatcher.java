/*
 * Base class for a coroutine-style dispatcher that is also a context element keyed by
 * SurfaceCustomizer.HOOK_STATE_3. Subclasses supply dispatch, and dispatchOn forwards to it. get
 * and minusKey answer context lookups both for that key and for the polymorphic LinkedRef stored
 * in Key, whose lClass function decides whether this dispatcher matches. limitedParallelism wraps
 * this dispatcher in a ParallelismLimiter that reuses its delay source when it has one.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class Dispatcher extends DispatcherBase implements DispatcherKey {
   public static final LinkedRef Key;

   static {
      SurfaceCustomizer interceptorKey = SurfaceCustomizer.HOOK_STATE_3;
      CastFunctions safeCast = new CastFunctions(4);
      LinkedRef linkedKey = new LinkedRef();
      linkedKey.lClass = safeCast;
      linkedKey.baseKey = interceptorKey;
      // The fence orders the two field writes before Key is published, so any thread that reads
      // Key sees lClass and baseKey already set.
      VarHandle.storeStoreFence();
      Key = linkedKey;
   }

   public Dispatcher() {
      super(0);
      this.key = SurfaceCustomizer.HOOK_STATE_3;
   }

   public void dispatchOn(ExecutionContext context, Runnable block) {
      this.dispatch(context, block);
   }

   public boolean isDispatchNeeded(ExecutionContext context) {
      // True for every dispatcher except UndispatchedDispatcher instances; the context argument is
      // never consulted.
      return !(this instanceof UndispatchedDispatcher);
   }

   public Dispatcher limitedParallelism(int parallelism) {
      SectionHeader.checkParallelism(parallelism);
      ParallelismLimiter limiter = new ParallelismLimiter();
      DelaySource delaySource;
      if (this instanceof DelaySource) {
         delaySource = (DelaySource)this;
      } else {
         delaySource = null;
      }

      // Falls back to DefaultDelaySource.instance when this dispatcher is not itself a
      // DelaySource.
      limiter.delaySource = delaySource == null ? DefaultDelaySource.instance : delaySource;
      limiter.dispatcher = this;
      limiter.parallelism = parallelism;
      limiter.queue = new TaskQueue();
      limiter.lock = new Object();
      // The fence makes the limiter's fields visible before it is returned and possibly shared
      // with other threads.
      VarHandle.storeStoreFence();
      return limiter;
   }

   public abstract void dispatch(ExecutionContext context, Runnable block);

   @Override
   public final DispatcherKey get(ContextKey contextKey) {
      contextKey.getClass();
      if (contextKey instanceof LinkedRef) {
         LinkedRef linkedKey = (LinkedRef)contextKey;
         // A LinkedRef matches when it is this dispatcher's key or its baseKey equals that key.
         // For a match, the lClass function turns this dispatcher into the element it returns.
         if (this.key != linkedKey && linkedKey.baseKey != this.key) {
            return null;
         } else {
            DispatcherKey element = (DispatcherKey)linkedKey.lClass.update(this);
            return element;
         }
      } else if (SurfaceCustomizer.HOOK_STATE_3 == contextKey) {
         return this;
      } else {
         return null;
      }
   }

   @Override
   public final ExecutionContext minusKey(ContextKey contextKey) {
      contextKey.getClass();
      if (contextKey instanceof LinkedRef) {
         LinkedRef linkedKey = (LinkedRef)contextKey;
         // Removal gives the empty context only when the key matches and lClass yields a non-null
         // element; every other case returns this unchanged.
         if (this.key == linkedKey || linkedKey.baseKey == this.key) {
            DispatcherKey element = (DispatcherKey)linkedKey.lClass.update(this);
            if (element != null) {
               return LyricDefaults.EMPTY;
            }
         }
      } else if (SurfaceCustomizer.HOOK_STATE_3 == contextKey) {
         return LyricDefaults.EMPTY;
      }

      return this;
   }

   @Override
   public String toString() {
      // Example: a subclass named MainDispatcher prints as MainDispatcher@ followed by the result
      // of Coroutines.hexAddress(this).
      return this.getClass().getSimpleName() + '@' + Coroutines.hexAddress(this);
   }
}
