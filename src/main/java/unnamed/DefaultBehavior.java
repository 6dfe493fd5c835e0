package unnamed;

/** A singleton object that CoroutineUtils keeps as a field. */
public final class DefaultBehavior {
}
