/*
 * Holds a kind and three untyped slots that callers fill before calling i.
 */
package unnamed;

import kotlin.Unit;

/** Runs a text field key command (kind 13) on a prepared selection ({@code e} command, {@code f} input, {@code g} handled flag). */
public final class TextKeyCommandAction {
    public final int kind;
    public Object e;
    public Object f;
    public Object g;

    public TextKeyCommandAction(int kind) {
        this.kind = kind;
    }

    /** Applies the command; one this build does not know leaves the key unhandled. */
    public Object i(Object prepared) {
        // Only a MutableBooleanRef in g is touched: its d becomes false, marking the key
        // unhandled. Neither kind, e, f nor prepared is read.
        if (g instanceof MutableBooleanRef) {
            ((MutableBooleanRef) g).d = false;
        }
        return Unit.INSTANCE;
    }
}
