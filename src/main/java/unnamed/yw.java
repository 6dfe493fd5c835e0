package unnamed;

/**
 * All three callbacks default to no-ops, so implementers override only what they need.
 */
public interface yw extends EventBase {
    default void a(Owner owner) {
    }

    default void b(Owner owner) {
    }

    default void c(Owner owner) {
    }
}
