package unnamed;

/** Memberless super-interface of {@link TimeListener}. */
public interface BaseListener {
}
