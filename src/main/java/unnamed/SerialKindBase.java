package unnamed;

/**
 * Base of a serial-descriptor kind (kotlinx-serialization's SerialKind); kind is the tag the
 * constant was built with.
 */
public abstract class SerialKindBase {
    public final int kind;

    public SerialKindBase(int kind) {
        this.kind = kind;
    }
}
