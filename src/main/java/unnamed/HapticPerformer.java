package unnamed;

/** Something that can play haptic feedback (the slider's drag reads it as {@link PlatformHaptics}). */
public interface HapticPerformer {
}
