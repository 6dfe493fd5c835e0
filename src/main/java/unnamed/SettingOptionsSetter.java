/*
 * Builds a choice-list setting value and publishes it to a Compose state holder when run as an
 * animation-end callback. The integer given at construction picks one of twelve settings. invoke
 * reads that setting's current value from the Dimensions object and pairs it with a fixed list of
 * option strings and with a SettingMeta carrying the shared saver and tag. It then writes the
 * resulting SettingValue into valueState. The four public fields are inputs that callers must fill
 * in before invoke runs, and each call replaces the state's value.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

/**
 * One class serves all twelve settings by branching on caseIndex instead of having a separate
 * callback type per setting.
 */
public final class SettingOptionsSetter implements AnimationEndListener {
    /**
     * Source of the current values; invoke reads one field of it per case, so a null here throws a
     * NullPointerException on that read.
     */
    public Dimensions settings;
    /**
     * Copied by reference into the saver slot of each new SettingMeta; invoke never calls it
     * itself.
     */
    public SettingsAutoSaver store;
    /**
     * Receives the built SettingValue through setValue; if it is null, the last step of every
     * branch throws a NullPointerException.
     */
    public ComposeStateHandle valueState;
    /**
     * Copied unchanged into the tag of each new SettingMeta, null included.
     */
    public String tag;
    /**
     * Chooses the branch in invoke: 0 to 10 each have their own case, and every other value,
     * negatives included, falls to the overlap setting in default.
     */
    public final int caseIndex;

    public SettingOptionsSetter(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Reads the four fields afresh on every call, so changes made between calls take effect; every
     * branch returns Unit as its Object result.
     */
    @Override // unnamed.AnimationEndListener
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Dimensions settings3 = this.settings;
                SettingsAutoSaver saver3 = this.store;
                String tag3 = this.tag;
                ComposeStateHandle valueState3 = this.valueState;
                // The options and the current value beside them are plain strings, so the current
                // value matches an option only when spelled identically, e.g. "Bold".
                List<String> options3 = CollectionUtils2.asList(new String[]{"Regular", "Medium", "Bold"});
                // The constructor argument differs per case (6 here, then 7, 5, 3, 1, 2, 23, 24,
                // 22, 4, 8, 0); keep each one paired with its own case when editing or reordering.
                SettingMeta meta3 = new SettingMeta(6);
                meta3.saver = saver3;
                meta3.tag = tag3;
                // Stops the saver and tag stores to meta3 from being reordered after the later
                // store that publishes the SettingValue; every case repeats this fence in the same
                // place.
                VarHandle.storeStoreFence();
                // invoke does not check that the current value passed third appears in options3.
                valueState3.setValue(new SettingValue(SettingKey.TEXT_WEIGHT, options3, settings3.weight, meta3));
                return unit;
            case 1:
                Dimensions settings4 = this.settings;
                SettingsAutoSaver saver4 = this.store;
                String tag4 = this.tag;
                ComposeStateHandle valueState4 = this.valueState;
                // "0" sits last, after 1 to 5, so list order is not numeric order.
                List<String> options4 = CollectionUtils2.asList(new String[]{"1", "2", "3", "4", "5", "0"});
                SettingMeta meta4 = new SettingMeta(7);
                meta4.saver = saver4;
                meta4.tag = tag4;
                VarHandle.storeStoreFence();
                // The int limit becomes its decimal string to compare with the string options,
                // e.g. lyricLineLimit 3 gives "3" and 0 gives "0".
                valueState4.setValue(new SettingValue(SettingKey.LYRIC_LINES, options4, String.valueOf(settings4.lyricLineLimit), meta4));
                return unit;
            case 2:
                Dimensions settings5 = this.settings;
                SettingsAutoSaver saver5 = this.store;
                String tag5 = this.tag;
                ComposeStateHandle valueState5 = this.valueState;
                // These options are lowercase, unlike the capitalised labels of case 0, so
                // settings5.fontFamily must use the same lowercase spelling.
                List<String> options5 = CollectionUtils2.asList(new String[]{"noto", "spotify", "apple"});
                SettingMeta meta5 = new SettingMeta(5);
                meta5.saver = saver5;
                meta5.tag = tag5;
                VarHandle.storeStoreFence();
                valueState5.setValue(new SettingValue(SettingKey.FONT, options5, settings5.fontFamily, meta5));
                return unit;
            case 3:
                Dimensions settings6 = this.settings;
                SettingsAutoSaver saver6 = this.store;
                String tag6 = this.tag;
                ComposeStateHandle valueState6 = this.valueState;
                List<String> options6 = CollectionUtils2.asList(new String[]{"auto", "start", "center", "end"});
                SettingMeta meta6 = new SettingMeta(3);
                meta6.saver = saver6;
                meta6.tag = tag6;
                VarHandle.storeStoreFence();
                valueState6.setValue(new SettingValue(SettingKey.ALIGNMENT, options6, settings6.alignment, meta6));
                return unit;
            case 4:
                Dimensions settings7 = this.settings;
                SettingsAutoSaver saver7 = this.store;
                String tag7 = this.tag;
                ComposeStateHandle valueState7 = this.valueState;
                List<String> options7 = CollectionUtils2.asList(new String[]{"Main only", "Transliteration", "Translation", "Both"});
                SettingMeta meta7 = new SettingMeta(1);
                meta7.saver = saver7;
                meta7.tag = tag7;
                VarHandle.storeStoreFence();
                valueState7.setValue(new SettingValue(SettingKey.SECONDARY_TEXT, options7, settings7.secondaryMode, meta7));
                return unit;
            case 5:
                Dimensions settings8 = this.settings;
                SettingsAutoSaver saver8 = this.store;
                String tag8 = this.tag;
                ComposeStateHandle valueState8 = this.valueState;
                List<String> options8 = CollectionUtils2.asList(new String[]{"Wrap", "Clip"});
                SettingMeta meta8 = new SettingMeta(2);
                meta8.saver = saver8;
                meta8.tag = tag8;
                VarHandle.storeStoreFence();
                valueState8.setValue(new SettingValue(SettingKey.LONG_LINES, options8, settings8.overflow, meta8));
                return unit;
            case 6:
                Dimensions settings9 = this.settings;
                SettingsAutoSaver saver9 = this.store;
                String tag9 = this.tag;
                ComposeStateHandle valueState9 = this.valueState;
                List<String> options9 = CollectionUtils2.asList(new String[]{"stacked", "single"});
                SettingMeta meta9 = new SettingMeta(23);
                meta9.saver = saver9;
                meta9.tag = tag9;
                VarHandle.storeStoreFence();
                valueState9.setValue(new SettingValue(SettingKey.SONG_INFO_LAYOUT, options9, settings9.metadataLayout, meta9));
                return unit;
            case 7:
                Dimensions settings10 = this.settings;
                SettingsAutoSaver saver10 = this.store;
                String tag10 = this.tag;
                ComposeStateHandle valueState10 = this.valueState;
                List<String> options10 = CollectionUtils2.asList(new String[]{"top", "bottom"});
                SettingMeta meta10 = new SettingMeta(24);
                meta10.saver = saver10;
                meta10.tag = tag10;
                VarHandle.storeStoreFence();
                valueState10.setValue(new SettingValue(SettingKey.SONG_INFO_POSITION, options10, settings10.metadataAnchor, meta10));
                return unit;
            case 8:
                Dimensions settings11 = this.settings;
                SettingsAutoSaver saver11 = this.store;
                String tag11 = this.tag;
                ComposeStateHandle valueState11 = this.valueState;
                List<String> options11 = CollectionUtils2.asList(new String[]{"Minimal", "Gradient"});
                SettingMeta meta11 = new SettingMeta(22);
                meta11.saver = saver11;
                meta11.tag = tag11;
                VarHandle.storeStoreFence();
                valueState11.setValue(new SettingValue(SettingKey.WORD_ANIMATION, options11, settings11.animation, meta11));
                return unit;
            case 9:
                Dimensions settings12 = this.settings;
                SettingsAutoSaver saver12 = this.store;
                String tag12 = this.tag;
                ComposeStateHandle valueState12 = this.valueState;
                // List sizes differ per case, from two entries up to five; this one has four.
                List<String> options12 = CollectionUtils2.asList(new String[]{"None", "Top to bottom", "Left to right (main only)", "Left to right (whole block)"});
                SettingMeta meta12 = new SettingMeta(4);
                meta12.saver = saver12;
                meta12.tag = tag12;
                VarHandle.storeStoreFence();
                valueState12.setValue(new SettingValue(SettingKey.LINE_PROGRESS, options12, settings12.lineSyncFillMode, meta12));
                return unit;
            case 10:
                Dimensions settings13 = this.settings;
                SettingsAutoSaver saver13 = this.store;
                String tag13 = this.tag;
                ComposeStateHandle valueState13 = this.valueState;
                // Five snake_case options, the longest list in this class.
                List<String> options13 = CollectionUtils2.asList(new String[]{"below_stock_clock", "screen_center", "screen_top_safe", "screen_bottom_safe", "custom_vertical_bias"});
                SettingMeta meta13 = new SettingMeta(8);
                meta13.saver = saver13;
                meta13.tag = tag13;
                VarHandle.storeStoreFence();
                valueState13.setValue(new SettingValue(SettingKey.POSITION, options13, settings13.anchor, meta13));
                return unit;
            // Catches caseIndex 11 and every value outside 0 to 10, so no index throws; an
            // unexpected index updates the overlap setting.
            default:
                Dimensions settings14 = this.settings;
                SettingsAutoSaver saver14 = this.store;
                String tag14 = this.tag;
                ComposeStateHandle valueState14 = this.valueState;
                List<String> options14 = CollectionUtils2.asList(new String[]{"avoid", "hide_scene"});
                SettingMeta meta14 = new SettingMeta(0);
                meta14.saver = saver14;
                meta14.tag = tag14;
                VarHandle.storeStoreFence();
                // As in every case, a new SettingValue is built and stored on each call rather
                // than an existing one being changed.
                valueState14.setValue(new SettingValue(SettingKey.OVERLAP, options14, settings14.collisionPolicy, meta14));
                return unit;
        }
    }
}
