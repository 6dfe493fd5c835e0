/*
 * Stores the identity of a referenced member: receiver, declaring class, name, JVM signature and a
 * top-level flag, all fixed at construction. reflected is the only mutable field and stays null
 * until something sets it.
 */
package unnamed;

/**
 * Base of the project's function and property references (Kotlin's CallableReference): the bound
 * receiver (also read as {@code e} by the references that the minified code merged), the declaring
 * class, the member's name and JVM signature, and the cached reflected form.
 */
public abstract class CallableBase implements ReflectiveCallable {
    public final Object receiver;
    /** The bound receiver under the name the merged references read it by. */
    public final Object e;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    /**
     * Starts null; nothing in this class fills it.
     */
    public ReflectiveCallable reflected;

    protected CallableBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        // e and receiver always hold the same object.
        this.e = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /** The declaring class of the referenced member. */
    public Class getOwner() {
        // Returns the stored class as given, without any lookup.
        return owner;
    }
}
