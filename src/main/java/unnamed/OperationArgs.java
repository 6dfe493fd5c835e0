package unnamed;

/** The arguments of a queued ChangeOperation. */
public interface OperationArgs {
    /** The object argument at {@code index}. */
    Object getObject(int index);
}
