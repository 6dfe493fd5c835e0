/*
 * Both hooks default to false, so implementers opt in to intercepting touches or accepting drops.
 */
package unnamed;

import android.view.DragEvent;

public interface TouchFilter {
    default boolean canIntercept(TouchEvent touchEvent) { return false; }
    default boolean canDrop(DragEvent dragEvent) { return false; }
}
