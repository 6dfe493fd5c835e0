/*
 * Turns a stored customization document into the compiled, hashed form that is sent on, and holds
 * the JSON settings both forms share. Text goes through parse, which rejects incomplete documents.
 * compile takes the aod and lockscreen profiles or their defaults, links lockscreen to aod when
 * asked, and runs each through compileProfile and normalizeProfile before hashing with
 * normalizeCustomization. withSettings adds saved render settings to a compiled result and hashes
 * it again. The hash is taken over the JSON with hash and revision blanked, so any step that
 * changes a field must end with normalizeCustomization.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The surface customization's defaults, its JSON instance and its compiler: a
 * {@link CustomizationDocument} (what the editor stores in {@code surface_customization}) becomes
 * a {@link CompiledCustomization} (what SystemUI receives) holding exactly the "lockscreen" and
 * "aod" profiles, normalized, with a content hash and a revision taken from that hash.
 */
public final class DefaultConfig {
    /** Lenient about unknown keys, writes defaults. */
    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        // Ignoring unknown keys lets a stored document with extra fields still decode, instead of
        // throwing an error that parse would turn into null.
        builder.setIgnoreUnknownKeys(true);
        // Encoding defaults writes every field into the JSON, so fields that still hold their
        // default value are also part of the hashed text.
        builder.setEncodeDefaults(true);
        return kotlin.Unit.INSTANCE;
    });

    private DefaultConfig() {
    }

    /** The default AOD profile: 75 % of the height. */
    public static Dimensions defaultAod() {
        // Starts from the defaults of Dimensions itself and changes only the height fraction.
        Dimensions profile = new Dimensions();
        profile.maxHeightFraction = 0.75f;
        return profile;
    }

    /** The default lockscreen profile: 46 % of the height. */
    public static Dimensions defaultLockscreen() {
        Dimensions profile = new Dimensions();
        profile.maxHeightFraction = 0.46f;
        return profile;
    }

    /** The built-in document ("default_continuity", version 2) with both default profiles. */
    public static CustomizationDocument fallback() {
        // Insertion order puts lockscreen before aod, and the map is encoded in that order.
        LinkedHashMap<String, Dimensions> profiles = new LinkedHashMap<>();
        profiles.put("lockscreen", defaultLockscreen());
        profiles.put("aod", defaultAod());
        return new CustomizationDocument(profiles, 6);
    }

    /**
     * The document held by a JSON text, or null when the text is not JSON, has a value of the wrong
     * type, or lacks the id, name or profiles.
     */
    public static CustomizationDocument parse(String text) {
        // Any RuntimeException, including a SerializationException from decoding or a failed cast,
        // gives null instead of propagating.
        try {
            CustomizationDocument document = (CustomizationDocument) json.decodeFromString(
                    CustomizationDocument.Companion.serializer(), text);
            if (document.id == null || document.name == null || document.profiles == null) {
                return null;
            }
            // Each map value is checked on its own, because compile assigns profiles.get(...) to
            // Dimensions, and a value of another type would fail there with ClassCastException.
            for (Object profile : document.profiles.values()) {
                if (!(profile instanceof Dimensions)) {
                    return null;
                }
            }
            return document;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Compiles a document. A document that cannot be used (version outside 0 to 2, blank id, or a
     * fraction or alpha that is not a finite number) compiles with a blank hash and revision 0.
     * When linkSurfaces is set, the lockscreen takes the AOD profile and keeps only its own
     * switch, collision policy, widgets, metadata visibility and background style, as SystemUI's
     * onConfig (DispatchLambda 23) rebuilds it; otherwise the hashes would differ.
     */
    public static CompiledCustomization compile(CustomizationDocument document) {
        // A document without profiles compiles both surfaces from their defaults.
        Map<String, Dimensions> source = document.profiles != null ? document.profiles : new LinkedHashMap<>();
        // Each surface falls back on its own, so a document that holds only aod still gets the
        // default lockscreen.
        Dimensions aod = source.get("aod") != null ? source.get("aod") : defaultAod();
        Dimensions lockscreen = source.get("lockscreen") != null ? source.get("lockscreen") : defaultLockscreen();
        // Validity is judged before any linking, on the profiles as given. An invalid document is
        // still compiled but keeps hash "" and revision 0; for example, version 3 or an id of "  "
        // does this.
        boolean valid = document.version >= 0 && document.version <= 2
                && document.id != null && !document.id.trim().isEmpty()
                && isFinite(aod) && isFinite(lockscreen);
        // Only the lockscreen profile is replaced; aod compiles the same way whether or not the
        // surfaces are linked.
        if (document.linkSurfaces) {
            Dimensions linked = Dimensions.copy(aod, lockscreen.enabled, null, 0f, 0f, 0f, lockscreen.collisionPolicy,
                    lockscreen.widgets, null, null, null, false, 0, lockscreen.metadataVisible, null, null, 0, 0, false,
                    null, 0, null, null, null, null, null, false, false, null, lockscreen.cardStyle, null, 0f,
                    ~(0x1 | 0x20 | 0x40 | 0x1000 | 0x20000000));
            lockscreen = linked;
        }
        // lockscreen is put in first, and the encoded JSON keeps this insertion order, so the hash
        // depends on the order as well.
        LinkedHashMap<String, CompiledSurfaceProfile> profiles = new LinkedHashMap<>();
        profiles.put("lockscreen", compileProfile("lockscreen", lockscreen));
        profiles.put("aod", compileProfile("aod", aod));
        // A null id becomes an empty source id, so the compiled object never holds null there;
        // such a document has already failed the validity check.
        String sourceId = document.id == null ? "" : document.id;
        // Hash "" and revision 0 stay only for an invalid document; normalizeCustomization
        // overwrites both for a valid one.
        CompiledCustomization compiled = new CompiledCustomization(0L, "", sourceId, document.linkSurfaces, profiles);
        return valid ? normalizeCustomization(compiled) : compiled;
    }

    /**
     * A compiled customization with the app's saved settings that SystemUI takes with it (the
     * pause linger, keep-awake, raise-to-AOD, editor suppression and brightness override from
     * {@code aod_render}, and the diagnostic logging switch), hashed again.
     */
    public static CompiledCustomization withSettings(CompiledCustomization compiled, AodRenderConfig settings,
            boolean diagnosticLogging) {
        // copy builds a new object carrying the settings with hash and revision reset, and
        // normalizeCustomization then hashes the larger content, so the result's hash changes
        // whenever any of these settings changes.
        return normalizeCustomization(CompiledCustomization.copy(compiled, 0L, "", null, null, settings.pauseLingerMs,
                diagnosticLogging, settings.lockscreenKeepAwake, settings.raiseToAod,
                settings.suppressLockscreenEditorLongPress, settings.aodBrightnessOverride, settings.aodBrightnessLevel,
                0x1 | 0x8 | 0x20));
    }

    /**
     * Only the four float fields are checked: NaN or an infinity in any of them makes the document
     * invalid, while ints and strings are left to the clamps in normalizeProfile.
     */
    private static boolean isFinite(Dimensions d) {
        return Float.isFinite(d.widthFraction) && Float.isFinite(d.maxHeightFraction)
                && Float.isFinite(d.verticalBias) && Float.isFinite(d.cardOpacity);
    }

    /** One surface's profile with every value brought into its allowed range or set. */
    static CompiledSurfaceProfile compileProfile(String surface, Dimensions d) {
        // Carries every field across in constructor order and leaves all range checks to
        // normalizeProfile.
        return normalizeProfile(surface, new CompiledSurfaceProfile(surface, d.enabled, d.anchor, d.widthFraction,
                d.maxHeightFraction, d.verticalBias, d.collisionPolicy, d.widgets, d.transition, d.alignment,
                d.secondaryMode, d.metadataVisible, d.metadataAnchor, d.metadataLayout, d.weight, d.textSize,
                d.textSizeCustom, d.fontFamily, d.animation, d.glow, d.lineSyncFillMode, d.overflow,
                d.adaptiveSectioning, d.duetEnabled, d.colorValues, d.cardStyle, d.metadataSizePercent,
                d.metadataArtistSizePercent, d.rubyVisible, d.secondaryTextBright, d.lyricLineLimit, d.cardColor,
                d.cardOpacity));
    }

    private static String or(String value, String fallback) {
        // A blank string counts as missing, so "  " falls back exactly as null does.
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    /**
     * Matching is exact and case-sensitive; for example, oneOf("bottom", "top", "top", "bottom")
     * gives "bottom", while "Bottom" or null gives "top".
     */
    private static String oneOf(String value, String fallback, String... allowed) {
        for (String option : allowed) {
            if (option.equals(value)) {
                return option;
            }
        }
        return fallback;
    }

    private static int clamp(int value, int min, int max) {
        // Expects min <= max; for example, clamp(700, 150, 600) gives 600 and clamp(-3, 1, 100)
        // gives 1.
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        // A NaN input comes back as NaN, because Math.min and Math.max both return NaN when given
        // a NaN argument.
        return Math.max(min, Math.min(max, value));
    }

    private static String sha256(String text) {
        try {
            // Hashes the UTF-8 bytes, so the hash depends on the exact JSON text, including key
            // order and how numbers are written.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first, for 64 characters
                // in all; masking with 0xF drops the sign that Java bytes carry, so byte -1 gives
                // "ff".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256, so this only wraps an exception
            // that is not expected to occur.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A received customization with its revision and hash computed again from its content, the way
     * compile computes them (SystemUI's onConfig accepts a payload only when they come out unchanged).
     */
    public static CompiledCustomization normalizeCustomization(CompiledCustomization customization) {
        // Changes the given object in place and returns it. Hash and revision are blanked before
        // encoding, so their old values never feed into the new hash, and a receiver that blanks
        // them the same way encodes the same text.
        customization.hash = "";
        customization.revision = 0L;
        String hash = sha256(json.encodeToString(CompiledCustomization.Companion.serializer(), customization));
        customization.hash = hash;
        // The revision is the first 12 hex digits (48 bits) read as a number, which always fits in
        // a positive long; for example, a hash that starts with "00000000000a" gives revision 10.
        customization.revision = Long.parseLong(hash.substring(0, 12), 16);
        return customization;
    }

    /** A compiled surface profile with every value brought into the range compileProfile allows. */
    public static CompiledSurfaceProfile normalizeProfile(String surface, CompiledSurfaceProfile p) {
        // Any surface name other than "aod" takes the lockscreen defaults.
        Dimensions defaults = "aod".equals(surface) ? defaultAod() : defaultLockscreen();
        List<WidgetRef> widgets = new ArrayList<>();
        if (p.widgets != null) {
            for (WidgetRef widget : p.widgets) {
                // Widgets without an id are dropped, and weights are brought into 1 to 100, so for
                // example 0 becomes 1 and 250 becomes 100.
                if (widget != null && widget.id != null) {
                    widgets.add(new WidgetRef(widget.id, clamp(widget.weight, 1, 100)));
                }
            }
        }
        // A missing transition becomes a default one, and then each part is filled in or clamped:
        // a duration of 100 ms becomes 150, and one of 1000 ms becomes 600.
        Transition transition = p.transition != null ? p.transition : new Transition();
        transition = new Transition(clamp(transition.durationMs, 150, 600),
                transition.style != null ? transition.style : "crossfade",
                transition.easing != null ? transition.easing : "standard");
        // A fresh LinkedHashMap keeps the source's entry order while the invalid entries are left
        // out.
        Map<String, String> palette = new LinkedHashMap<>();
        if (p.palette != null) {
            for (Object item : p.palette.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object value = entry.getValue();
                // A theme name or a "#RRGGBB" colour (the first commit's ThemeUtils rule); others are dropped.
                String color = value instanceof String ? ThemeUtils.normalizeThemeName((String) value) : null;
                // An entry whose value normalizes to null is skipped, so an unknown colour leaves
                // its key unset instead of storing a bad value.
                if (color != null) {
                    palette.put((String) entry.getKey(), color);
                }
            }
        }
        // Every field ends with a defined value: blank strings take the surface's defaults, values
        // outside an allowed set take the first option, and numbers are clamped. For example,
        // widthFraction 1.4 becomes 1, textSizeCustom 20 becomes 50 and lyricLineLimit 9 becomes
        // 5. The card colour must be # followed by exactly six hex digits, so "#a1b2c3" becomes
        // "#A1B2C3", while "#FFF" or an eight-digit value takes the default.
        return new CompiledSurfaceProfile(surface, p.enabled,
                or(p.anchor, defaults.anchor),
                clamp(p.widthFraction, 0.2f, 1f),
                clamp(p.maxHeightFraction, 0.1f, 1f),
                clamp(p.verticalBias, 0f, 1f),
                or(p.collisionPolicy, defaults.collisionPolicy),
                widgets, transition,
                InternalUtilsKt.normalizeAlignment(p.alignment),
                InternalUtilsKt.normalizeTextMode(p.secondaryMode),
                p.metadataVisible,
                oneOf(p.metadataAnchor, "top", "top", "bottom"),
                InternalUtilsKt.normalizeLayoutMode(p.metadataLayout),
                InternalUtilsKt.normalizeFontWeight(p.weight),
                InternalUtilsKt.normalizeSizeKey(p.textSize),
                clamp(p.textSizeCustom, 50, 300),
                InternalUtilsKt.normalizeFontFamily(p.fontFamily),
                oneOf(p.animation, "Gradient", "Gradient", "Minimal"),
                or(p.glow, defaults.glow),
                or(p.lineSyncFillMode, defaults.lineSyncFillMode),
                oneOf(p.overflow, "Wrap", "Wrap", "Clip"),
                p.adaptiveSectioning, p.duetEnabled, palette,
                or(p.backgroundStyle, defaults.cardStyle),
                clamp(p.metadataSizePercent, 50, 200),
                clamp(p.metadataArtistSizePercent, 50, 200),
                p.rubyVisible, p.secondaryTextBright,
                clamp(p.lyricLineLimit, 0, 5),
                p.cardColor != null && p.cardColor.matches("#[0-9A-Fa-f]{6}") ? p.cardColor.toUpperCase(java.util.Locale.ROOT) : defaults.cardColor,
                clamp(p.cardAlpha, 0f, 1f));
    }
}
