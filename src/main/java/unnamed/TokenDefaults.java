package unnamed;

/**
 * A singleton that only re-exposes existing shared constants and creates no new ones.
 */
public final class TokenDefaults {
    public static final TokenDefaults INSTANCE = new TokenDefaults();
    public static final CompositionLocalDefault defaultVariant = CompositionLocalDefault.defaultTokens;
    public static final SharedFunctions neutralScheme = SharedFunctions.NEUTRAL_SCHEME;
    public static final SharedFunctions accentScheme = SharedFunctions.ACCENT_SCHEME;
    public static final SharedFunctions surfaceScheme = SharedFunctions.SURFACE_SCHEME;
    public static final SharedFunctions tonalSurface = SharedFunctions.TONAL_SURFACE;
    public static final SharedActions defaultShape = SharedActions.DEFAULT_SHAPE;
}
