/*
 * state and reason are default aliases that forward to getSnapshot and getReason, so an
 * implementer supplies only those two getters.
 */
package unnamed;

/**
 * The result of checking one AOD state payload the bridge sent (StateLookup.inspect): the decoded
 * message, or null and the reason it was rejected.
 */
public interface ValidationResult {
    StateSnapshot2 getSnapshot();

    String getReason();

    default StateSnapshot2 state() {
        return getSnapshot();
    }

    default String reason() {
        return getReason();
    }
}
