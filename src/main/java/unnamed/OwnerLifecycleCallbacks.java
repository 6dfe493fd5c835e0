/*
 * Extends the LifecycleObserver marker with three methods, a, b and c, each taking the
 * LifecycleOwner concerned.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * All three callbacks default to no-ops, so implementers override only what they need.
 */
public interface OwnerLifecycleCallbacks extends LifecycleObserver {
    default void a(LifecycleOwner owner) {
    }

    default void b(LifecycleOwner owner) {
    }

    default void c(LifecycleOwner owner) {
    }
}
