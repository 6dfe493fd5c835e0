/*
 * Three callbacks that a surface's host invokes as it starts, stops and is destroyed.
 */
package unnamed;

/** Start, stop and destroy callbacks of a surface's host (see AodListener). */
public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onDestroy();
}
