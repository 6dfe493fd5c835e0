/*
 * Defines the backup schema for render settings and both writes and reads its JSON. The static
 * initializer builds five fixed lists of key and reader pairs, grouped by value type: booleans,
 * whole numbers, floats, longs and strings. exportBackup walks those lists in order, calls each
 * reader on an AodRenderConfig and stores each result under its key in a renderPreferences object,
 * optionally adding a customization document. The get*Value helpers take typed values back out of
 * such a preferences object and return null when a key is missing or cannot be read as that type.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class RenderConfig {
    /**
     * Seventeen boolean settings in export order; exportBackup writes a null reading as JSON null.
     */
    public static final List<BackupBooleanField> toggleSettings;
    /**
     * Two whole-number settings, exported through the Number overload of JsonPrimitive.
     */
    public static final List<BackupNumberField> sizeSettings;
    /**
     * Seven float settings, all read through AodSettingReader.
     */
    public static final List<BackupFloatField> canvasSettings;
    /**
     * Five long settings, all with keys ending in _ms.
     */
    public static final List<BackupLongField> durationSettings;
    /**
     * Thirteen string settings, exported as JSON strings.
     */
    public static final List<BackupStringField> renderSettings;
    
    static {
        // Every entry is built the same way: a new field object, its key, its reader, a
        // store-store fence, then the array slot. The key is the JSON name that exportBackup
        // writes, so changing one changes the backup format.
        final BackupBooleanField[] toggles = new BackupBooleanField[17];
        BackupBooleanField toggle = new BackupBooleanField();
        toggle.key = "aod_enabled";
        // The reader decides where the value comes from when it is invoked with the config, and
        // the key only decides the JSON name.
        toggle.reader = new AodSettingReader(20);
        VarHandle.storeStoreFence();
        toggles[0] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "lockscreen_enabled";
        toggle.reader = new AodSettingReader(22);
        VarHandle.storeStoreFence();
        toggles[1] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "seamless_transition_enabled";
        toggle.reader = new PreferenceReader(4);
        VarHandle.storeStoreFence();
        toggles[2] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "adaptive_sectioning";
        toggle.reader = new PreferenceReader(16);
        VarHandle.storeStoreFence();
        toggles[3] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "keep_awake";
        toggle.reader = new PreferenceReader(21);
        VarHandle.storeStoreFence();
        toggles[4] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "keep_awake_unsynced";
        toggle.reader = new PreferenceReader(22);
        VarHandle.storeStoreFence();
        toggles[5] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "experimental_position_following";
        toggle.reader = new PreferenceReader(24);
        VarHandle.storeStoreFence();
        toggles[6] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "lockscreen_keep_awake";
        toggle.reader = new PreferenceReader(25);
        VarHandle.storeStoreFence();
        toggles[7] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "raise_to_aod";
        toggle.reader = new PreferenceReader(26);
        VarHandle.storeStoreFence();
        toggles[8] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "suppress_lockscreen_editor_long_press";
        toggle.reader = new PreferenceReader(27);
        VarHandle.storeStoreFence();
        toggles[9] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "song_change_info_enabled";
        toggle.reader = new PreferenceReader(1);
        VarHandle.storeStoreFence();
        toggles[10] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "suppress_stock_aod_content";
        toggle.reader = new PreferenceReader(12);
        VarHandle.storeStoreFence();
        toggles[11] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "duet_enabled";
        toggle.reader = new PreferenceReader(23);
        VarHandle.storeStoreFence();
        toggles[12] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "aod_rotate_with_device";
        toggle.reader = new PreferenceReader(28);
        VarHandle.storeStoreFence();
        toggles[13] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "hide_launcher_icon";
        toggle.reader = new PreferenceReader(29);
        VarHandle.storeStoreFence();
        toggles[14] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "hide_from_recents";
        toggle.reader = new DisplaySettingReader(0);
        VarHandle.storeStoreFence();
        toggles[15] = toggle;
        toggle = new BackupBooleanField();
        toggle.key = "override_brightness";
        toggle.reader = new DisplaySettingReader(1);
        VarHandle.storeStoreFence();
        toggles[16] = toggle;
        // listOf keeps array order, and that order is the order in which keys appear in the
        // exported preferences object.
        toggleSettings = kotlin.collections.CollectionsKt.listOf(toggles);

        // exportBackup casts each reading in this group to Number, so a reader that returns any
        // other type fails there with ClassCastException.
        final BackupNumberField[] sizes = new BackupNumberField[2];
        BackupNumberField size = new BackupNumberField();
        size.key = "text_size_custom";
        size.reader = new DisplaySettingReader(2);
        sizes[0] = size;
        VarHandle.storeStoreFence();
        size = new BackupNumberField();
        size.key = "aod_brightness";
        size.reader = new DisplaySettingReader(3);
        sizes[1] = size;
        VarHandle.storeStoreFence();
        sizeSettings = kotlin.collections.CollectionsKt.listOf(sizes);

        // As with the sizes, readings here are cast to Number and written through the same
        // overload.
        final BackupFloatField[] canvas = new BackupFloatField[7];
        BackupFloatField canvasField = new BackupFloatField();
        canvasField.key = "aod_canvas_anchor";
        canvasField.reader = new AodSettingReader(21);
        canvas[0] = canvasField;
        VarHandle.storeStoreFence();
        canvasField = new BackupFloatField();
        canvasField.key = "aod_canvas_anchor_landscape";
        canvasField.reader = new AodSettingReader(23);
        canvas[1] = canvasField;
        VarHandle.storeStoreFence();
        canvasField = new BackupFloatField();
        canvasField.key = "aod_landscape_text_scale";
        canvasField.reader = new AodSettingReader(24);
        canvas[2] = canvasField;
        VarHandle.storeStoreFence();
        canvasField = new BackupFloatField();
        canvasField.key = "aod_canvas_padding_portrait_x_percent";
        canvasField.reader = new AodSettingReader(25);
        canvas[3] = canvasField;
        VarHandle.storeStoreFence();
        canvasField = new BackupFloatField();
        canvasField.key = "aod_canvas_padding_portrait_y_percent";
        canvasField.reader = new AodSettingReader(26);
        canvas[4] = canvasField;
        VarHandle.storeStoreFence();
        canvasField = new BackupFloatField();
        canvasField.key = "aod_canvas_padding_landscape_x_percent";
        canvasField.reader = new AodSettingReader(27);
        canvas[5] = canvasField;
        VarHandle.storeStoreFence();
        canvasField = new BackupFloatField();
        canvasField.key = "aod_canvas_padding_landscape_y_percent";
        canvasField.reader = new AodSettingReader(28);
        canvas[6] = canvasField;
        VarHandle.storeStoreFence();
        canvasSettings = kotlin.collections.CollectionsKt.listOf(canvas);

        // Only the first duration is read through AodSettingReader; the other four use
        // PreferenceReader.
        final BackupLongField[] durations = new BackupLongField[5];
        BackupLongField duration = new BackupLongField();
        duration.key = "keep_awake_duration_ms";
        duration.reader = new AodSettingReader(29);
        durations[0] = duration;
        VarHandle.storeStoreFence();
        duration = new BackupLongField();
        duration.key = "burn_in_interval_ms";
        duration.reader = new PreferenceReader(0);
        durations[1] = duration;
        VarHandle.storeStoreFence();
        duration = new BackupLongField();
        duration.key = "pause_linger_ms";
        duration.reader = new PreferenceReader(2);
        durations[2] = duration;
        VarHandle.storeStoreFence();
        duration = new BackupLongField();
        duration.key = "song_intro_duration_ms";
        duration.reader = new PreferenceReader(3);
        durations[3] = duration;
        VarHandle.storeStoreFence();
        duration = new BackupLongField();
        duration.key = "aod_rotation_settle_ms";
        duration.reader = new PreferenceReader(5);
        durations[4] = duration;
        VarHandle.storeStoreFence();
        durationSettings = kotlin.collections.CollectionsKt.listOf(durations);

        // exportBackup casts each reading in this group to String before writing it.
        final BackupStringField[] render = new BackupStringField[13];
        BackupStringField renderField = new BackupStringField();
        renderField.key = "alignment";
        renderField.reader = new PreferenceReader(6);
        render[0] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "secondary";
        renderField.reader = new PreferenceReader(7);
        render[1] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "overflow";
        renderField.reader = new PreferenceReader(8);
        render[2] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "metadata_visible";
        renderField.reader = new PreferenceReader(9);
        render[3] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "metadata_anchor";
        renderField.reader = new PreferenceReader(10);
        render[4] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "metadata_layout";
        renderField.reader = new PreferenceReader(11);
        render[5] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "weight";
        renderField.reader = new PreferenceReader(13);
        render[6] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "text_size";
        renderField.reader = new PreferenceReader(14);
        render[7] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "font_family";
        renderField.reader = new PreferenceReader(15);
        render[8] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "animation";
        renderField.reader = new PreferenceReader(17);
        render[9] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "glow";
        renderField.reader = new PreferenceReader(18);
        render[10] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "burn_in_pattern";
        renderField.reader = new PreferenceReader(19);
        render[11] = renderField;
        VarHandle.storeStoreFence();
        renderField = new BackupStringField();
        renderField.key = "aod_rotation_mode";
        renderField.reader = new PreferenceReader(20);
        render[12] = renderField;
        VarHandle.storeStoreFence();
        renderSettings = kotlin.collections.CollectionsKt.listOf(render);
    }
    
    /**
     * Builds the whole backup as one JSON string. It holds a format tag and version 1 first, then
     * renderPreferences with every key from the five lists, then customization only when document
     * is non-null. It reads the static lists, so the class's static initializer must have run
     * first, which class loading ensures.
     */
    public static final String exportBackup(AodRenderConfig config, CustomizationDocument document) {
        // LinkedHashMap keeps insertion order, so the output always lists format, version,
        // renderPreferences and customization in that order.
        final Map root = new LinkedHashMap();
        root.put("format", JsonElementKt.JsonPrimitive("hyperglow-config-backup"));
        root.put("version", JsonElementKt.JsonPrimitive((Number) 1));
        final Map preferences = new LinkedHashMap();
        final Iterable toggles = RenderConfig.toggleSettings;
        for (final Object element : toggles) {
            final BackupBooleanField toggle = (BackupBooleanField) element;
            final String key = toggle.key;
            final Boolean value = (Boolean) toggle.reader.invoke(config);
            // A null boolean is written as JsonNull.INSTANCE rather than skipped, so every toggle key
            // is always present.
            preferences.put(key, (value != null) ? JsonElementKt.JsonPrimitive(value) : JsonNull.INSTANCE);
        }
        final Iterable sizes = RenderConfig.sizeSettings;
        for (final Object element : sizes) {
            final BackupNumberField size = (BackupNumberField) element;
            // Through the Number overload an Integer reading of 200 is written as 200, and a Float
            // of 0.5 as 0.5.
            preferences.put(size.key, JsonElementKt.JsonPrimitive((Number) size.reader.invoke(config)));
        }
        final Iterable canvas = RenderConfig.canvasSettings;
        for (final Object element : canvas) {
            final BackupFloatField canvasField = (BackupFloatField) element;
            preferences.put(canvasField.key, JsonElementKt.JsonPrimitive((Number) canvasField.reader.invoke(config)));
        }
        final Iterable durations = RenderConfig.durationSettings;
        for (final Object element : durations) {
            final BackupLongField duration = (BackupLongField) element;
            preferences.put(duration.key, JsonElementKt.JsonPrimitive((Number) duration.reader.invoke(config)));
        }
        final Iterable render = RenderConfig.renderSettings;
        for (final Object element : render) {
            final BackupStringField renderField = (BackupStringField) element;
            // A null string reading becomes JSON null through the nullable String overload; any
            // other value is written as a quoted string.
            preferences.put(renderField.key, JsonElementKt.JsonPrimitive((String) renderField.reader.invoke(config)));
        }
        // The preferences map is wrapped only after all five groups are filled. A key repeated
        // across groups would keep the later value, but the lists shown hold no duplicate keys.
        root.put("renderPreferences", new JsonObject(preferences));
        // Without a document the customization key is left out entirely rather than written as
        // null.
        if (document != null) {
            final Json json = DefaultConfig.json;
            // The shared DefaultConfig.json instance is used, so its settings decide how the
            // document's fields are encoded.
            final KSerializer serializer = (KSerializer) CustomizationDocument.Companion.serializer();
            // The document is encoded as a JSON tree, not a string, so it nests inside the backup.
            final Object result = json.encodeToJsonElement(serializer, document);
            root.put("customization", (JsonElement) result);
        }
        return new JsonObject(root).toString();
    }
    
    /**
     * Returns null when the key is absent or its element is not a JsonPrimitive.
     */
    public static final String getStringValue(JsonObject preferences, String key) {
        final Object element = preferences.get(key);
        final JsonPrimitive primitive = (element instanceof JsonPrimitive) ? (JsonPrimitive) element : null;
        JsonPrimitive string;
        if (primitive != null) {
            // A primitive that is not a JSON string also yields null, including numbers, booleans
            // and JSON null. For example, {"alignment": 5} gives null while {"alignment": "5"}
            // gives "5".
            string = (primitive.isString() ? primitive : null);
        } else {
            string = null;
        }
        if (string != null) {
            return string.getContent();
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent or not a JsonPrimitive. Otherwise the primitive's content is
     * passed to jw1.b.
     */
    public static final Boolean getBooleanValue(JsonObject preferences, String key) {
        final Object element = preferences.get(key);
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        JsonPrimitive jsonPrimitive;
        if (primitive != null) {
            jsonPrimitive = primitive;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            final String content = jsonPrimitive.getContent();
            // Only the exact texts true and false parse. A quoted "true" also parses because only
            // the content is read, while "True", "1" or JSON null, whose content is the text null,
            // give null.
            return kotlin.text.StringsKt.toBooleanStrictOrNull(content);
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent or not a JsonPrimitive. Otherwise the result comes from ql0.f.
     */
    public static final Integer getIntValue(JsonObject preferences, String key) {
        final Object element = preferences.get(key);
        final JsonPrimitive it = (element instanceof JsonPrimitive) ? (JsonPrimitive) element : null;
        if (it != null) {
            // The content is parsed, so both 42 and the string "42" give 42. A fraction such as
            // 4.2, or a value outside the int range, gives null.
            return JsonElementKt.getIntOrNull(it);
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent or not a JsonPrimitive.
     */
    public static final Long getLongValue(JsonObject preferences, String key) {
        // Example: 1500 or the quoted "1500" reads as 1500L, while 1.5 or true reads as null.
        final Object element = preferences.get(key);
        final JsonPrimitive it = (element instanceof JsonPrimitive) ? (JsonPrimitive) element : null;
        if (it != null) {
            // Same as the lexer's numeric literal: null when the content is no whole number.
            return JsonElementKt.getLongOrNull(it);
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent or its content is no float literal.
     */
    public static final Float getFloatValue(JsonObject preferences, String key) {
        // Example: 0.25 or the quoted "0.25" reads as 0.25f and 3 reads as 3.0f, while true or
        // JSON null reads as null.
        final Object element = preferences.get(key);
        final JsonPrimitive it = (element instanceof JsonPrimitive) ? (JsonPrimitive) element : null;
        if (it != null) {
            // Only text that screens as a float literal is parsed.
            return JsonElementKt.getFloatOrNull(it);
        }
        return null;
    }
}
