package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists every setting that goes into a configuration backup, grouped by value type, and builds the
 * backup text.
 */
public abstract class RenderConfig {
    /**
     * Boolean settings, exported in this list's order.
     */
    public static final List<BackupBooleanField> toggleSettings;
    /**
     * Number settings, exported after the booleans.
     */
    public static final List<BackupNumberField> sizeSettings;
    /**
     * Float settings, exported after the number settings.
     */
    public static final List<BackupFloatField> canvasSettings;
    /**
     * Long settings, exported after the floats.
     */
    public static final List<BackupLongField> durationSettings;
    /**
     * String settings, exported last.
     */
    public static final List<BackupStringField> renderSettings;
    
    static {
        // The array size must match the number of entries filled in below. Each field's key and
        // reader are set before the field is stored, and each entry is fenced.
        final BackupBooleanField[] toggles = new BackupBooleanField[17];
        BackupBooleanField toggle = new BackupBooleanField();
        // The key is written unchanged into the backup, so renaming it changes the exported
        // format.
        toggle.key = "aod_enabled";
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
        toggleSettings = sz0.G(toggles);

        // Two entries. Each is read from a DisplaySettingReader.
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
        sizeSettings = sz0.G(sizes);

        // Seven entries. The reader arguments run from 21 to 28, skipping 22.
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
        canvasSettings = sz0.G(canvas);

        // Five entries. The first is read through an AodSettingReader, the rest through a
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
        durationSettings = sz0.G(durations);

        // Thirteen entries. Each key here is written with ql0.b, the same call used for the format
        // name.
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
        renderSettings = sz0.G(render);
    }
    
    /**
     * The output keeps insertion order: format, version, renderPreferences, and then customization
     * only when a document is given.
     */
    public static final String exportBackup(AodRenderConfig config, CustomizationDocument document) {
        final Map root = new LinkedHashMap();
        root.put("format", ql0.b("hyperglow-config-backup"));
        root.put("version", ql0.a(1));
        // A LinkedHashMap keeps the preference keys in the order the lists define them.
        final Map preferences = new LinkedHashMap();
        final Iterable toggles = RenderConfig.toggleSettings;
        for (final Object element : toggles) {
            final BackupBooleanField toggle = (BackupBooleanField) element;
            final String key = toggle.key;
            final Boolean value = (Boolean) toggle.reader.i(config);
            // A null boolean is written as cm0.INSTANCE rather than skipped, so every toggle key
            // is always present.
            preferences.put(key, (value != null) ? new zl0(value, false, null) : cm0.INSTANCE);
        }
        final Iterable sizes = RenderConfig.sizeSettings;
        for (final Object element : sizes) {
            final BackupNumberField size = (BackupNumberField) element;
            // Unlike the toggles, the value read here goes to ql0.a without a null check.
            preferences.put(size.key, ql0.a((Number) size.reader.i(config)));
        }
        final Iterable canvas = RenderConfig.canvasSettings;
        for (final Object element : canvas) {
            final BackupFloatField canvasField = (BackupFloatField) element;
            preferences.put(canvasField.key, ql0.a((Number) canvasField.reader.i(config)));
        }
        final Iterable durations = RenderConfig.durationSettings;
        for (final Object element : durations) {
            final BackupLongField duration = (BackupLongField) element;
            preferences.put(duration.key, ql0.a((Number) duration.reader.i(config)));
        }
        final Iterable render = RenderConfig.renderSettings;
        for (final Object element : render) {
            final BackupStringField renderField = (BackupStringField) element;
            preferences.put(renderField.key, ql0.b((String) renderField.reader.i(config)));
        }
        root.put("renderPreferences", new fm0(preferences));
        // With a null document the customization key is left out entirely.
        if (document != null) {
            final yl0 json = DefaultConfig.json;
            final vm0 serializer = (vm0) CustomizationDocument.Companion.serializer();
            final SampleHolder holder = new SampleHolder(0);
            // the encoder hands the finished tree to this callback, which stores it in the holder
            final ResultCallback callback = new ResultCallback(1);
            callback.target = holder;
            VarHandle.storeStoreFence();
            // The holder is read right after f returns, so the callback must have stored the tree
            // during this call.
            new km0(json, callback, 1).f(serializer, document);
            final Object result = holder.value;
            // If no tree was stored, the export ends in an exception instead of writing a partial
            // backup.
            if (result == null) {
                gk0.a0("result");
                throw null;
            }
            root.put("customization", (pl0) result);
        }
        // The whole tree, including the nested preferences map, becomes a single string.
        return new fm0(root).toString();
    }
    
    /**
     * Returns null when the key is absent or its element is not a jm0.
     */
    public static final String getStringValue(fm0 preferences, String key) {
        final Object element = preferences.get(key);
        final jm0 primitive = (element instanceof jm0) ? (jm0) element : null;
        jm0 string;
        if (primitive != null) {
            // Only primitives for which b() is true yield a string. Any other primitive gives
            // null.
            string = (primitive.b() ? primitive : null);
        } else {
            string = null;
        }
        if (string != null) {
            return string.a();
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent or not a jm0. Otherwise the primitive's content is
     * passed to jw1.b.
     */
    public static final Boolean getBooleanValue(fm0 preferences, String key) {
        final Object element = preferences.get(key);
        jm0 primitive;
        if (element instanceof jm0) {
            primitive = (jm0) element;
        } else {
            primitive = null;
        }
        jm0 jsonPrimitive;
        if (primitive != null) {
            jsonPrimitive = primitive;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            final String content = jsonPrimitive.a();
            final di0 config = ql0.a;
            return jw1.b(content);
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent or not a jm0. Otherwise the result comes from ql0.f.
     */
    public static final Integer getIntValue(fm0 preferences, String key) {
        final Object element = preferences.get(key);
        final jm0 it = (element instanceof jm0) ? (jm0) element : null;
        if (it != null) {
            return ql0.f(it);
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent or not a jm0.
     */
    public static final Long getLongValue(fm0 preferences, String key) {
        final Object element = preferences.get(key);
        final jm0 it = (element instanceof jm0) ? (jm0) element : null;
        if (it != null) {
            final String string = it.a();
            final di0 config = ql0.a;
            try {
                return new hw1(string).h();
            }
            catch (nl0 exception) {
                return null;
            }
        }
        return null;
    }
    
    /**
     * Returns null when the key is absent, when sw1.d0 rejects the content, or when parsing fails.
     */
    public static final Float getFloatValue(fm0 preferences, String key) {
        final Object element = preferences.get(key);
        final jm0 it = (element instanceof jm0) ? (jm0) element : null;
        if (it != null) {
            final di0 config = ql0.a;
            final String string = it.a();
            final String s = string;
            try {
                if (sw1.d0(s)) {
                    return Float.parseFloat(s);
                }
            } catch (NumberFormatException ignored) {
                // not a parsable float, treated as missing
            }
        }
        return null;
    }
}
