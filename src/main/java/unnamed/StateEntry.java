package unnamed;

/** A value StateActionHandler modes 0, 1 and 10 store in their state as it is. */
public interface StateEntry {
}
