package unnamed;

/** A generated sequence: seed gives the first value, step the next one from the previous. */
public final class GeneratorSource {
    /** An AnimationEndListener that yields the first value. */
    public Object seed;
    /** A UnaryFunction that yields the next value, or null to end the sequence. */
    public Object step;
}
