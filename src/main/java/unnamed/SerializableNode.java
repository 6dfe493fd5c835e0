package unnamed;

/**
 * Base of a query node that is serialised into a FlatBuffers table; measure returns the table's
 * offset.
 */
public abstract class SerializableNode {
    public abstract int measure(TableBuilder builder);
}
