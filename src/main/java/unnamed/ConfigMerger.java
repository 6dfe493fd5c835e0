/*
 * Copies the customization document's per-profile choices into the render config and leaves every
 * other render setting as it was. The AOD profile's metadataVisible flag becomes the string "show"
 * or "hide".
 */
package unnamed;

import java.util.Map;

/**
 * Folds the customization document into the AOD render settings: the surface switches and the AOD
 * profile's text and style choices are the values the renderer reads from {@code aod_render}.
 */
public final class ConfigMerger {
    private ConfigMerger() {
    }

    /** The config with the "aod" and "lockscreen" profiles' values (defaults for a missing one). */
    public static AodRenderConfig merge(AodRenderConfig config, CustomizationDocument document) {
        Map<String, Dimensions> profiles = document.profiles;
        // A missing profile map or a missing entry falls back to the built-in profile, so the
        // merge never reads a null profile; the map is looked up twice, once to test and once to
        // take.
        Dimensions aod = profiles != null && profiles.get("aod") != null ? profiles.get("aod") : DefaultConfig.defaultAod();
        Dimensions lockscreen = profiles != null && profiles.get("lockscreen") != null ? profiles.get("lockscreen")
                : DefaultConfig.defaultLockscreen();
        // Bits 0-1 and 3-15 take the arguments; every other field keeps the config's value.
        return AodRenderConfig.copy$default(config, aod.enabled, lockscreen.enabled, aod.alignment, aod.secondaryMode,
                aod.overflow, aod.metadataVisible ? "show" : "hide", aod.metadataAnchor, aod.metadataLayout, aod.weight,
                aod.textSize, aod.textSizeCustom, aod.fontFamily, aod.animation, aod.glow, aod.adaptiveSectioning,
                false, false, 0L, false, null, 0L, false, false, null, 0f, 0L, 0f, 0f, 0f, 0f, 0f, 0f, 0L, false, false,
                false, false, 0L, false, false, false, false, 0, ~0xFFFF, -1);
    }
}
