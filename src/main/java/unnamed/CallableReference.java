/*
 * Represents a reference to a named function or constructor on an owner class, optionally bound to
 * a receiver, and reports its parameter count. Equality and hashing go by name, signature and
 * owner, and equals also compares the receiver. toString caches a reflected form in the inherited
 * reflected field before describing the target.
 */
package unnamed;

public class CallableReference extends CallableBase implements ArityProvider, ReflectiveCallable, Function {

    /**
     * Number of parameters reported by getArity, fixed at construction.
     */
    public final int arity;

    /**
     * Only bit 0 of flags reaches the superclass, as a boolean: flags 3 gives true, flags 2 gives
     * false.
     */
    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unusedWhy) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final ReflectiveCallable reflect() {
        // Reads the shared holder instance, then returns this reference itself as its reflected
        // form.
        ReflectionHolder.INSTANCE.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        ReflectiveCallable target = this;
        if (obj == this) return true;
        if (obj instanceof CallableReference) {
            CallableReference callableReference = (CallableReference) obj;
            if (name.equals(callableReference.name)
                    && signature.equals(callableReference.signature)
                    && StringUtils.areEqual(receiver, callableReference.receiver)
                    && getOwner().equals(callableReference.getOwner())) {
                return true;
            }
        } else if (obj instanceof CallableReference) {
            ReflectiveCallable current = reflected;
            if (current == null) {
                reflect();
                reflected = this;
            } else {
                target = current;
            }
            return obj.equals(target);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        getOwner();
        // The receiver is left out of the hash, so references that differ only in receiver share a
        // hash code but are still unequal.
        int combined = HashUtils.combine(getOwner().hashCode() * 31, 31, name);
        return signature.hashCode() + combined;
    }

    @Override
    public final String toString() {
        ReflectiveCallable current = reflected;
        // The first call stores this in reflected; if a different object was stored earlier, that
        // object supplies the text.
        if (current == null) {
            reflect();
            reflected = this;
            current = this;
        }
        if (current != this) {
            return current.toString();
        }
        String str = name;
        // <init> names a constructor, so it gets its own wording.
        if ("<init>".equals(str)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + str + " (Kotlin reflection is not available)";
    }

    public CallableReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, NoReceiver.INSTANCE, owner, name, signature, flags, 0);
    }
}
