/*
 * Wraps a Compose Modifier and forwards foldIn, foldOut, any and all to it, so Compose walks the
 * wrapped chain's elements as if the wrapper were that chain. c() chains another modifier with
 * then and wraps the result, so calls can be chained while the type stays ModifierHandle.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Compose {@link Modifier} as the decompiled bodies name it: it hands every fold on to the real
 * modifier it holds, so it can be given wherever a Modifier is expected.
 */
public class ModifierHandle implements Modifier {
    /** The real modifier. */
    public final Modifier modifier;

    public ModifierHandle(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return modifier.all(predicate);
    }

    /** Modifier.then(other). */
    public final ModifierHandle c(Modifier other) {
        return new ModifierHandle(modifier.then(other));
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash come from the wrapped modifier, so two handles around equal chains are
        // equal; a bare Modifier never equals a handle, even with the same chain.
        return other instanceof ModifierHandle && modifier.equals(((ModifierHandle) other).modifier);
    }

    @Override
    public int hashCode() {
        return modifier.hashCode();
    }
}
