/*
 * An Xposed hooker that lets the hooked method run, then reads the call's first argument as a
 * Boolean and copies it into SystemUiClockMorph.active. When the flag is true, it finds a View on
 * the hooked object through the three reflected fields and stores it weakly in
 * SystemUiClockMorph.capturedView. When the flag is false, it clears that reference. The Field
 * members are used inside the try block, so if one is unassigned, every capture takes the failure
 * path: the reference is cleared and a warning goes to the Android log and, when Logger.module is
 * set, to the module log.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public final class ClockMorphCaptureHook implements XposedInterface.Hooker {
    public Field directViewField;
    public Field hostField;
    public Field nestedViewField;

    @Override
    public final Object intercept(XposedInterface.Chain chain) {
        // The original method always runs first, and its result is returned unchanged whatever
        // happens below.
        Object result = chain.proceed();
        Object owner = chain.getThisObject();
        if(owner != null) {
            List args = chain.getArgs();
            Object firstArg = CollectionUtils.q0(args);
            // A missing or non-Boolean first argument leaves both active and capturedView
            // untouched.
            Boolean enabled = firstArg instanceof Boolean ? (Boolean) firstArg : null;
            if(enabled != null) {
                SystemUiClockMorph.active = enabled;
                if(!((boolean)enabled)) {
                    // A false flag only clears the existing reference and does not replace it, so
                    // readers see an empty reference rather than null.
                    SystemUiClockMorph.capturedView.clear();
                }
                else {
                    View target = null;
                    try {
                        // Prefer the view held by the nested host object, fall back to the direct field.
                        Object nested = this.hostField.get(owner);
                        if(nested != null) {
                            Object nestedView = this.nestedViewField.get(nested);
                            if(nestedView instanceof View) {
                                target = (View)nestedView;
                            }
                        }

                        // The direct field is read only when the host object is null or its nested
                        // field does not hold a View.
                        if(target == null) {
                            Object directView = this.directViewField.get(owner);
                            if(directView instanceof View) {
                                target = (View)directView;
                            }
                        }

                        // target can still be null here; the new WeakReference then holds null,
                        // and a captured View is never kept alive by this reference.
                        SystemUiClockMorph.capturedView = new WeakReference<>(target);
                        Logger.debug("SystemUiClockMorph", "SystemUI clock morph view captured=" + (target == null ? null : target.getClass().getName()));
                    }
                    catch(Exception exception) {
                        // Clearing on failure stops a View captured earlier from outliving a
                        // failed capture.
                        SystemUiClockMorph.capturedView.clear();
                        Log.w("HyperGlow", "[SystemUiClockMorph] SystemUI clock morph view capture failed", ((Throwable)exception));
                        XposedModule module = Logger.module;
                        if(module != null) {
                            module.log(5, "HyperGlow", "[SystemUiClockMorph] SystemUI clock morph view capture failed", ((Throwable)exception));
                        }
                    }
                }
            }
        }

        return result;
    }
}
