package unnamed;

public interface Transformable {
    public static final boolean started = initialize();

    // reading TransformDefaults forces its class initialization
    static boolean initialize() {
        int mode = TransformDefaults.mode;
        return true;
    }

    /**
     * Identity by default: the weight is returned unchanged.
     */
    default FontWeight transform(FontWeight fontWeight) {
        return fontWeight;
    }
}
