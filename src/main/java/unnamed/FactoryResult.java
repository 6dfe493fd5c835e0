package unnamed;

/** Result of {@link Factory#create}; no caller reads a member of it. */
public interface FactoryResult {
}
