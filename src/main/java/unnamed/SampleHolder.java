/*
 * Starts null; a lambda assigns value and its caller reads it afterwards.
 */
package unnamed;

/** A mutable box that a lambda writes its result into (Kotlin's Ref.ObjectRef). */
public final class SampleHolder {
    public Object value;
}
