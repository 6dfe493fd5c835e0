package unnamed;

/** The slider's drag state (its haptic bookkeeping). */
public final class SliderDragState extends HapticTracker {
}
