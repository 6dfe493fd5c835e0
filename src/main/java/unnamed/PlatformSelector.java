package unnamed;

public abstract class PlatformSelector {
    public static final RandomSource implementation;

    static {
        // An unknown SDK level (null) is treated as 34 or newer.
        RandomSource selected = (VersionInfo.sdkInt == null || VersionInfo.sdkInt.intValue() >= 34) ? new ThreadLocalRandomSource() : new LegacyRandomSource();
        implementation = selected;
    }

    public PlatformSelector() {
    }

    public PlatformSelector(int i) {
    }
}
