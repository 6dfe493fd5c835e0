package unnamed;

/** Memberless super-interface of {@link Annotated}; no caller reads a member of it. */
public interface Element {
}
