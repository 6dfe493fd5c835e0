/*
 * One-method contract for emptying a saved-state store; clear takes no arguments and returns
 * nothing.
 */
package unnamed;

/** A store of saved state that can be emptied. */
public interface StateStore {
    void clear();
}
