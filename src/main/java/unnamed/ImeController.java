package unnamed;

/** compose-ui's InputMethodManager wrapper: views holds its SoftKeyboardViews. */
public class ImeController {
    public Object views;
}
