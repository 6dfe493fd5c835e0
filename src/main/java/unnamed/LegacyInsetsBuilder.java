package unnamed;

/** The {@link InsetsBuilder} used below API 34 (on the platform WindowInsets.Builder). */
public final class LegacyInsetsBuilder extends InsetsBuilderBase {
}
