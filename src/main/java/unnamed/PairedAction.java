/*
 * A holder tagged by kind: kind is fixed at construction, while first and second are public and
 * assigned later.
 */
package unnamed;

/** A pair of objects built with a kind selector (8: a tracker and writer pair). */
public final class PairedAction {
    public final int kind;
    public Object first;
    public Object second;

    public PairedAction(int kind) {
        this.kind = kind;
    }
}
