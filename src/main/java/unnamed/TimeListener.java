/*
 * Listener interface whose single added callback receives a long time value.
 */
package unnamed;

public interface TimeListener extends BaseListener {
   void onTime(long time);
}
