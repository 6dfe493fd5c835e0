package unnamed;

/** The {@link InsetsBuilder} used from API 34 (on the platform WindowInsets.Builder). */
public final class Api34InsetsBuilder extends InsetsBuilderBase {
}
