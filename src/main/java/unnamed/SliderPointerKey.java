package unnamed;

/** Key type of the slider's pointer-input modifier (the value is {@link yx1#a}). */
public final class SliderPointerKey {
}
