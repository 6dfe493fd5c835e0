package unnamed;

/** Key type of the slider's pointer-input modifier (the value is {@link SliderPointerKeyHolder#instance}). */
public final class SliderPointerKey {
}
