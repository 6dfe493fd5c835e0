package unnamed;

/** The source collection a {@link CopyableSnapshot} holds; callers only pass it along. */
public interface PersistentCollection {
}
