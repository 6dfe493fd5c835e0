/*
 * Single-method contract: answer a call made with an int index.
 */
package unnamed;

/** A node that answers an indexed call (IndexedDelegateCall calls {@link #S0} on it). */
public interface IndexedCallTarget {
    Object S0(int index);
}
