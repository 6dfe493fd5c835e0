/*
 * A row-click callback that hands all its work to SettingOptionsSetter. Each invoke builds a fresh
 * setter with the same caseId, copies in the four fields below and returns that setter's result.
 */
package unnamed;

/**
 * The click of a surface panel's option row (ContentSettingsPage): opens that option's picker by
 * running the {@link SettingOptionsSetter} of the same case on the row's profile. Cases as there:
 * 0 weight, 1 lyric lines, 2 font, 3 alignment, 4 secondary line, 5 long lines, 6 song-info layout,
 * 7 song-info position, 8 word animation, 9 line progress, 10 position, 11 overlap.
 */
public final class OptionClickAction implements NoArgFunction {
    public final int caseId;
    /**
     * These fields are assigned after construction and read only at click time, so a later
     * assignment takes effect on the next click.
     */
    public Dimensions dimensions;
    public SettingsAutoSaver viewModel;
    public String key;
    public ComposeStateHandle selectionState;

    public OptionClickAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        // A new setter is built on every click, so nothing carries over between clicks.
        SettingOptionsSetter setter = new SettingOptionsSetter(caseId);
        setter.settings = dimensions;
        setter.store = viewModel;
        setter.tag = key;
        setter.valueState = selectionState;
        return setter.invoke();
    }
}
