package unnamed;

/** Argument of {@link Factory#create}; no caller reads a member of it. */
public interface FactoryRequest {
}
