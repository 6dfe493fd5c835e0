/*
 * Disposer whose run() performs one of eight cleanup actions chosen by kind, with primary and
 * secondary as that action's two operands. The actions range from closing a scope's resources and
 * cancelling a pending press to unregistering listeners and detaching window-inset callbacks. Any
 * throwable raised inside, checked or not, propagates unchanged out of run().
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ReleaseTask implements Disposer {
	final public int kind;
	public Object primary;
	public Object secondary;

	public ReleaseTask(int kind) {
		this.kind = kind;
	}

    @Override public final void run() {
	try {
	switch(kind) {
	  case 0 -> {
		  ScopeResult result = (ScopeResult)primary;
		  ResourceScope scope = (ResourceScope)secondary;
		  // An error releases the scope's fallback. A value closes every registered resource in
		  // order, then runs and clears the release callbacks. If neither is set, the code treats
		  // that case as impossible.
		  if (result.error != null) {
			  scope.fallback.release();
		  } else if (result.value != null) {
			  CloseableRegistry registry = scope.registry;
			  ArrayList callbacks = registry.callbacks;
			  CopyOnWriteArrayList copyOnWriteArrayList = registry.closeables;
			  Iterator iterator = copyOnWriteArrayList.iterator();
			  iterator.getClass();
			  while (iterator.hasNext()) {
				  Object autoCloseable = iterator.next();
				  if (autoCloseable instanceof AutoCloseable) {
					  ((AutoCloseable)autoCloseable).close();
					  continue;
				  }
				  // Entries must be AutoCloseable or ExecutorService. Anything else throws
				  // IllegalArgumentException, leaving the later entries unhandled.
				  if (!(autoCloseable instanceof ExecutorService)) {
					  throw new IllegalArgumentException();
				  }
				  ExecutorService executorService = (ExecutorService)autoCloseable;
				  // The shared common pool is never shut down here, and an executor that has
				  // already terminated needs no wait.
				  if (executorService == ForkJoinPool.commonPool()) continue;
				  boolean terminated = executorService.isTerminated();
				  if (terminated) continue;
				  executorService.shutdown();
				  boolean interrupted = false;
				  // Waits in one-day slices until termination. The first interrupt escalates to
				  // shutdownNow, later interrupts are absorbed, and the interrupt flag is restored
				  // once waiting ends.
				  while (!terminated) {
					  try {
						  terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
					  } catch (InterruptedException interruptedException) {
						  if (!interrupted) {
							  executorService.shutdownNow();
							  interrupted = true;
						  }
					  }
				  }
				  if (interrupted) {
					  Thread.currentThread().interrupt();
				  }
			  }
			  // The closeables list is cleared before the callbacks run, so any callback sees it
			  // empty.
			  copyOnWriteArrayList.clear();
			  for (ReleaseCallback callback : (ArrayList<ReleaseCallback>) callbacks) {
				  callback.release();
			  }
			  callbacks.clear();
		  } else {
			  CurveFunctions.throwIllegalState("Unreachable");
		  }
	  }
	  case 1 -> {
		  MutableState holder = (MutableState)primary;
		  // A pending press is cancelled on the interaction source before the holder is cleared,
		  // so observers receive a Cancel for that same press.
		  if ((PressInteraction.Press)holder.getValue() != null) {
			  ((MutableInteractionSource)secondary).tryEmit(new PressInteraction.Cancel((PressInteraction.Press)holder.getValue()));
		  }
		  holder.setValue(null);
	  }
	  case 2 -> ((StateRegistryEntry)primary).retainedKeys.remove(secondary);
	  case 3 -> { ((SharedPreferences)primary).unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)secondary);}
	  case 4 -> { HandlerSlot first = (HandlerSlot)primary;
		  HandlerSlot second = (HandlerSlot)secondary;
		  ListExt.assign(first, SlotDefaults.startValue);
		  ListExt.assign(second, SlotDefaults.endValue); }
	  case 5 -> { ((ReleasableJob)primary).release();
		   ((JobHolder)secondary).current = null; }
	  case 6 -> { ListenerRegistry registry = (ListenerRegistry)primary;
	   RegisteredListener listener = (RegisteredListener)secondary;
	   registry.listeners.remove(listener); }
	  default -> {
	   InsetsAnimationBinding binding = (InsetsAnimationBinding)primary;
	   View view = (View)secondary;
	   // Each run decrements the attach count, and only the run that brings it to zero removes the
	   // insets listener, the animation callback and the attach-state listener.
	   if (--binding.attachCount == 0) {
		   int level = android.os.Build.VERSION.SDK_INT;
		   ViewCompat.setOnApplyWindowInsetsListener(view, null);
		   view.setWindowInsetsAnimationCallback(null);
		   view.removeOnAttachStateChangeListener(binding.attachListener);
	   } 
     	  }
	}
	} catch (Throwable thrown) {
		throw sneakyThrow(thrown);
	}
   } 

	// rethrows checked exceptions from close() without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
