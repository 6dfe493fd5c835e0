package unnamed;

public final class SerializerHolder2 {

    /**
     * Returns the same shared instance on every call; nothing is created.
     */
    public final ValueSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
