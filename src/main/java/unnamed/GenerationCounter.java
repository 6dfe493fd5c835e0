package unnamed;

/** A counter whose value names the current refresh generation (guarded by its own monitor). */
public final class GenerationCounter {
    public long value;
}
