package unnamed;

/** Context a ChangeOperation runs in; no caller reads a member of it. */
public interface OperationContext {
}
