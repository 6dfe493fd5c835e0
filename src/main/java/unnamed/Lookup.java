package unnamed;

/** Memberless interface implemented by {@link EmptyLookup}; only the type is used. */
public interface Lookup {
}
