package unnamed;

/** A listener kept in a ListenerRegistry (ReleaseTask kind 6). */
public interface RegisteredListener {
}
