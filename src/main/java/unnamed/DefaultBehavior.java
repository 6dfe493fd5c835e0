package unnamed;

/** A singleton object that CoroutineUtils keeps as a field; nothing reads it yet. */
public final class DefaultBehavior {
}
