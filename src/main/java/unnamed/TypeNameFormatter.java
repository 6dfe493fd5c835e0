/*
 * Turns one list element into text so a join can concatenate the elements.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats one element for joinToString. Kind 1: a Class as its name (parameter signatures in
 * hook logs).
 */
public final class TypeNameFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public TypeNameFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        // Every kind takes the same path: a Class gives its binary name, so an inner class prints
        // as Outer$Inner, and anything else goes through String.valueOf, so null becomes "null".
        return value instanceof Class ? ((Class<?>) value).getName() : String.valueOf(value);
    }
}
