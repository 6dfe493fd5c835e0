package unnamed;

/** A source SourceIterable hands iteration to. */
public interface IterableSource extends Iterable {
}
