/*
 * Xposed hook callback whose kind selects one of four behaviours around the hooked call.
 * hookedMethod holds a Method for kinds 0 to 2 and a HookEntry for any other kind. Kind 0 records
 * the brightness adapter after the call runs, kind 1 swallows calls while lyrics are active, kind
 * 2 logs hide requests, and the default kind installs hooks into each ClassLoader it sees. Shared
 * fields of AodBrightnessState and AodLifetimeController are changed here only while holding the
 * lock on their INSTANCE.
 */
package unnamed;

import com.eza.hyperglow.root.HookEntry;

import io.github.libxposed.api.XposedInterface;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

public final class HookInterceptor implements XposedInterface.Hooker {
   public Object hookedMethod;
   public final int kind;

   public HookInterceptor(int kind) {
      this.kind = kind;
   }

   public final Object intercept(XposedInterface.Chain chain) {
      switch(this.kind) {
         case 0: {
            // The original runs first, so the adapter is captured only after a call that
            // completes; if proceed throws, nothing is captured.
            Object result = chain.proceed();
            Object thisObject = chain.getThisObject();
            if (thisObject != null) {
               AodBrightnessState controller = AodBrightnessState.INSTANCE;
               Method method = (Method)this.hookedMethod;
               synchronized(controller) {
                  AodBrightnessResubmitTask pending = AodBrightnessState.pendingTask;
                  // Any queued resubmit is cancelled and the cached value and state are cleared,
                  // so nothing prepared for an earlier capture survives; the weak references let
                  // the adapter and the method be garbage-collected.
                  if (pending != null) {
                     AodBrightnessState.handler.removeCallbacks(pending);
                  }

                  AodBrightnessState.pendingTask = null;
                  AodBrightnessState.targetRef = new WeakReference<>(thisObject);
                  AodBrightnessState.methodRef = new WeakReference<>(method);
                  AodBrightnessState.cachedValue = null;
                  AodBrightnessState.cachedState = null;
                  Logger.log("AodBrightnessController", "AOD brightness adapter captured");
               }
            }

            return result;
         }
         case 1: {
            AodLifetimeController controller = AodLifetimeController.INSTANCE;
            Object thisObject = chain.getThisObject();
            Method method = (Method)this.hookedMethod;
            synchronized(controller) {
               // While lyrics are shown the call is swallowed and remembered instead of running.
               if (AodLifetimeController.lyricsActive) {
                  // A new receiver starts a new host generation and triggers onHostChanged before
                  // the suppression is recorded against it.
                  if (AodLifetimeController.hostRef.get() != thisObject) {
                     AodLifetimeController.hostGeneration += 1L;
                     AodLifetimeController.hostRef = new WeakReference<>(thisObject);
                     AodLifetimeController.onHostChanged();
                  }

                  AodLifetimeController.suppressedHostRef = new WeakReference<>(thisObject);
                  AodLifetimeController.suppressedGeneration = AodLifetimeController.hostGeneration;
                  AodLifetimeController.suppressedMethod = method;
                  Logger.log("AodLifetimeController", "Suppressed " + method.getName() + " during active lyrics");
                  // Returning null replaces the original call's result.
                  return null;
               }
            }

            return chain.proceed();
         }
         case 2: {
            HookTrace.INSTANCE.mark(chain.getThisObject(), "set_aod_visibility");
            List args = chain.getArgs();
            Object arg = CollectionsKt.firstOrNull(args);
            // Only an explicit Boolean.FALSE first argument is logged; an empty argument list, a
            // null or a non-Boolean skips the log.
            if (Intrinsics.areEqual(arg instanceof Boolean ? (Boolean)arg : null, Boolean.FALSE)) {
               int size = chain.getArgs().size();
               Class[] parameterTypes = ((Method)this.hookedMethod).getParameterTypes();
               // The parameter types are joined with commas through TypeNameFormatter to form the
               // signature in the log line.
               String signature = ArraysKt.joinToString(parameterTypes, ",", "", "", -1, "...", new TypeNameFormatter(1));
               boolean guard;
               synchronized(AodLifetimeController.INSTANCE) {
                  guard = AodLifetimeController.lyricsActive;
               }

               Logger.log("AodLifetimeHook",
                       "DozeHost.setAodVisibility hide args=" + size + " sig=" + signature + " guard=" + guard);
            }

            return chain.proceed();
         }
         default: {
            Object result = chain.proceed();
            Object thisObject = chain.getThisObject();
            if (thisObject instanceof ClassLoader) {
               ClassLoader loader = (ClassLoader)thisObject;
               ClassLoaderTracker.INSTANCE.attach(loader);
               HookRegistry.INSTANCE.scheduler.dispatch();
               // The loader is tracked and the scheduler dispatched before hooks are installed
               // into it; a receiver that is not a ClassLoader gets only the original call.
               HookEntry.Companion.install((HookEntry)this.hookedMethod, loader);
            }

            return result;
         }
      }
   }
}
