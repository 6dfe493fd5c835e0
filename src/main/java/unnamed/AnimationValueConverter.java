package unnamed;

/** The value converter an animation spec is vectorized with; no caller reads a member. */
public interface AnimationValueConverter {
}
