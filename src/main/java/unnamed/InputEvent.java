package unnamed;

/**
 * A pointer event handed to StateActionHandler's gesture callbacks (mode 4 ignores it, the last
 * mode hands it on).
 */
public interface InputEvent {
}
