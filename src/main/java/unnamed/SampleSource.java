package unnamed;

/** A scope whose reads are tracked: it is marked pending when a value it read changes. */
public interface SampleSource {
}
