package unnamed;

/** Memberless interface implemented by {@link PlaceholderFactory}; only the type is used. */
public interface ElementFactory {
}
