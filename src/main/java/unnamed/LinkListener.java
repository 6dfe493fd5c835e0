package unnamed;

/** Listener of a {@link ClickableLinkAnnotation}; callers only compare and hash it. */
public interface LinkListener {
}
