package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the same shared serializer instance.
     */
    public final DataSerializer serializer() {
        return HyperGlowSetupChecksSerializer.INSTANCE;
    }
}
