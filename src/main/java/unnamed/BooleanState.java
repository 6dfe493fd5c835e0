/*
 * A single getter returning an untyped value, which callers cast themselves.
 */
package unnamed;

/** A state holder read by the slider's drag (it holds the change callback). */
public interface BooleanState {
    Object getValue();
}
