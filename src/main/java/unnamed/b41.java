package unnamed;

/** How the floating navigation bar labels its items. */
public enum b41 {
    IconAndText,
    IconOnly,
    TextOnly
}
