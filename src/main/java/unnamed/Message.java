/*
 * Maps ValidationResult's snapshot and reason onto getMessage and getDescription, so an
 * implementer only has to supply those two methods.
 */
package unnamed;

/**
 * A decode result that carries a message (DecodedMessage): its description is the reject reason,
 * null for a decoded message.
 */
public interface Message extends ValidationResult {
    String getDescription();

    StateSnapshot2 getMessage();

    @Override
    default StateSnapshot2 getSnapshot() {
        return getMessage();
    }

    @Override
    default String getReason() {
        return getDescription();
    }
}
