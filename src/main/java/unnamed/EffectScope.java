package unnamed;

/** The scope a DisposableEffect body runs in (StateActionHandler mode 12 only casts to it). */
public interface EffectScope {
}
