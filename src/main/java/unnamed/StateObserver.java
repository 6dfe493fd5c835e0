/*
 * Callback contract for observers that receive a reset signal and events, each event being an int
 * code with an arbitrary payload.
 */
package unnamed;

public interface StateObserver {
    void onReset();

    void onEvent(int i, Object obj);
}
