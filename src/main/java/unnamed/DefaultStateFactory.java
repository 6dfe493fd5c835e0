package unnamed;

public final class DefaultStateFactory extends StateFactoryBase {
    @Override
    public final ProvidedEntry create(Object value) {
        // The third argument is true only for a null value.
        return new ProvidedEntry(this, value, value == null, null, false);
    }

    public DefaultStateFactory(AnimationEndListener factory) {
        super(factory);
    }
}
