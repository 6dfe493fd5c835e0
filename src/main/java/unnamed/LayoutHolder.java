package unnamed;

/**
 * Mutable box for a single LayoutResult2. layout stays null until assigned.
 */
public final class LayoutHolder {
    public LayoutResult2 layout;
}
