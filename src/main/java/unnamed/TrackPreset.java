package unnamed;

public final class TrackPreset extends ModifierNode implements KeyedNode {
    public static final KeyMapper DEFAULT_CAPACITY = new KeyMapper(10);
    public TouchFilter state;

    /**
     * Always returns the same shared KeyMapper instance.
     */
    @Override
    public final Object getValue() {
        return DEFAULT_CAPACITY;
    }
}
