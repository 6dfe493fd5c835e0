/*
 * Four request kinds; ordinal values follow declaration order.
 */
package unnamed;

/** A queued soft-keyboard request of compose-ui's text input service. */
public enum ImeRequest {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
