/*
 * Re-applies a raw AOD brightness value by reflectively invoking a stored method on a weakly held
 * target. It does so only while this task is still the pendingTask recorded in the shared
 * AodBrightnessState, and that state still names the same guard flag, target and method. The check
 * runs under the state's monitor, while the reflective call runs outside it. On every exit the
 * task clears itself from pendingTask if it is still there, so a later task can take its place.
 */
package unnamed;

import android.util.Log;

import io.github.libxposed.api.XposedModule;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AodBrightnessResubmitTask implements Runnable {
    public boolean guard;
    public Method method;
    public Integer rawValue;
    public WeakReference targetRef;

    @Override // java.lang.Runnable
    public final void run() {
        boolean stillCurrent;
        try {
            // The target is read before locking, so a target that has been collected yields null
            // and the task simply exits.
            Object target = this.targetRef.get();
            AodBrightnessState state = AodBrightnessState.INSTANCE;
            boolean guard = this.guard;
            Method method = this.method;
            synchronized (state) {
                try {
                    // Any mismatch means a newer request has replaced this one, so the resubmit is
                    // dropped.
                    if (AodBrightnessState.pendingTask != this || AodBrightnessState.guardActive != guard || target == null
                            || AodBrightnessState.targetRef.get() != target) {
                        stillCurrent = false;
                    } else {
                        stillCurrent = AodBrightnessState.methodRef.get() == method;
                    }
                } catch (Throwable throwable) {
                    synchronized (AodBrightnessState.INSTANCE) {
                        if (AodBrightnessState.pendingTask == this) {
                            AodBrightnessState.pendingTask = null;
                        }
                        throw throwable;
                    }
                }
            }
            if (stillCurrent && target != null) {
                try {
                    this.method.invoke(target, this.rawValue);
                    HookLogger.debug("AodBrightnessController", "AOD brightness raw request re-submitted raw=" + this.rawValue + " guard=" + this.guard);
                } catch (Exception e) {
                    InvocationTargetException invocationException = e instanceof InvocationTargetException ? (InvocationTargetException) e : null;
                    if (invocationException != null) {
                        Throwable cause = invocationException.getCause();
                        // Errors thrown by the invoked method are rethrown unchanged. Other
                        // failures, including ordinary exceptions from the method, are only logged
                        // to the Android log and, when a module is set, to the Xposed log.
                        if (cause != null && cause instanceof Error) {
                            throw (Error) cause;
                        }
                    }
                    Log.w("HyperGlow", "[AodBrightnessController] AOD brightness re-submit failed", e);
                    XposedModule xposedModule = HookLogger.module;
                    if (xposedModule != null) {
                        xposedModule.log(5, "HyperGlow", "[AodBrightnessController] AOD brightness re-submit failed", e);
                    }
                }
            }
        } finally {
            synchronized (AodBrightnessState.INSTANCE) {
                if (AodBrightnessState.pendingTask == this) {
                    AodBrightnessState.pendingTask = null;
                }
            }
        }
    }
}
