/*
 * Holder whose views field is typed Object, so readers must cast it.
 */
package unnamed;

/** compose-ui's InputMethodManager wrapper: views holds its SharedStateStore. */
public class ImeController {
    public Object views;
}
