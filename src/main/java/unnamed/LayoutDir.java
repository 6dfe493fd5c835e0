package unnamed;

/** The layout direction an OutlineShape is given; no caller reads a member of it. */
public interface LayoutDir {
}
