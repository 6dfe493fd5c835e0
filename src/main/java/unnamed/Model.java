package unnamed;

/** The model that ModelHolder and ComposableInvoker carry; no caller reads a member of it. */
public interface Model {
}
