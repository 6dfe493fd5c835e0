package unnamed;

/** The laid-out text of a text field (Compose's TextLayoutResult). */
public class TextLayoutResultHandle {
}
