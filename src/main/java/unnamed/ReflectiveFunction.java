/*
 * Describes a function reference by its arity, flags, owner class, receiver, name and signature,
 * and compares, hashes and prints by those values, so two descriptors of the same target are
 * equal. adapted is always false, because the only constructor sets it so.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public class ReflectiveFunction implements FunctionBase, Serializable {
    public final int arity;
    public final int flags;

    public final Object receiver;
    public final boolean adapted;
    public final Class owner;
    public final String name;
    public final String signature;

    @Override
    public final int getArity() {
        return arity;
    }

    public ReflectiveFunction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.adapted = false;
        this.arity = arity;
        // The lowest flag bit is dropped. For example, flags 5 (binary 101) is stored as 2.
        this.flags = flags >> 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ReflectiveFunction) {
            ReflectiveFunction fn = (ReflectiveFunction) other;
            if (this.adapted == fn.adapted && this.arity == fn.arity && this.flags == fn.flags &&
                    this.receiver.equals(fn.receiver) && this.owner.equals(fn.owner) &&
                    this.name.equals(fn.name) && this.signature.equals(fn.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes receiver, owner, name, signature, adapted (1231 or 1237, as
        // Boolean.hashCode uses), arity and flags with multiplier 31. These are the same fields
        // that equals compares, so equal descriptors hash alike.
        int receiverHash = this.receiver.hashCode() * 31;
        return ((HashUtils.hashCombine(HashUtils.hashCombine((this.owner.hashCode() + receiverHash) * 31, 31, this.name), 31, this.signature)
                + (this.adapted ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
