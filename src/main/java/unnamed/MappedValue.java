package unnamed;

/** An element handed out by a read-only map iterator; no caller reads a member of it. */
public interface MappedValue {
}
