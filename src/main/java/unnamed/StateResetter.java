/*
 * Single-method callback that puts a store of type S back to its reset state.
 */
package unnamed;

/** Resets a store, e.g. empties it. */
public interface StateResetter<S> {
    void reset(S store);
}
