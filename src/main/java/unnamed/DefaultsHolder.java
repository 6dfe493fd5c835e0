package unnamed;

public interface DefaultsHolder {
    /**
     * Shared default spec for implementers, fixed to one SurfaceCustomizer constant.
     */
    public static final SurfaceCustomizer DEFAULT_SPEC = SurfaceCustomizer.HOOK_STATE_28;
}
