package unnamed;

/** Places a popup relative to its anchor (Compose's PopupPositionProvider). */
public interface PositionProvider {
}
