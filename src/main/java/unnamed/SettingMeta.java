package unnamed;

import kotlin.Unit;

/**
 * The option-chosen callbacks of the surface pickers (see SettingOptionsSetter): kind names the
 * profile field that the chosen option (a String) is written to, in the profile {@link #tag} of
 * {@link #saver}'s customization document, through the matching {@link ParamBinderFunction}.
 * Kinds: 0 overlap, 1 secondary line, 2 long lines, 3 alignment, 4 line progress, 5 font, 6 weight,
 * 7 lyric lines, 8 position, 22 word animation, 23 song-info layout, 24 song-info position.
 */
public final class SettingMeta implements UnaryLambda, AnimationParams {
    public final int kind;
    public SettingsAutoSaver saver;
    public String tag;

    public SettingMeta(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object option) {
        if (kind >= 15 && kind <= 17) {
            return editSurface(option);
        }
        ParamBinderFunction setter = new ParamBinderFunction(binderKind(kind));
        setter.value = (String) option;
        saver.updateSettingFor(tag, setter);
        return Unit.INSTANCE;
    }

    /** The ParamBinderFunction kind that sets this kind's field. */
    private static int binderKind(int kind) {
        switch (kind) {
            case 0:
                return 5;
            case 1:
                return 6;
            case 2:
                return 9;
            case 3:
                return 10;
            case 4:
                return 7;
            case 5:
                return 16;
            case 6:
                return 12;
            case 7:
                return 15;
            case 8:
                return 8;
            case 22:
                return 14;
            case 23:
                return 11;
            case 24:
                return 17;
            default:
                throw new IllegalArgumentException("no option setter of kind " + kind);
        }
    }

    /** The customization sections' saver and surface key (kinds 15-17; s2h3). */
    public SettingsAutoSaver autoSaver;
    public String settingsKey;

    /**
     * Kinds 15-17 of the card section (SettingsSectionLambda kind 1): 15 shows or hides the lyric
     * card (a Boolean; a hidden card has background style "none", a shown one "card"), 16 sets the
     * card transparency (an Integer percent, stored by ArgumentMapper 2 as opacity 1 - percent / 100), 17 adds or
     * removes the playback progress widget ("media_progress").
     */
    private Object editSurface(Object value) {
        int kind = this.kind;
        autoSaver.updateSettingFor(settingsKey, profile -> {
            Dimensions d = (Dimensions) profile;
            switch (kind) {
                case 15:
                    return Dimensions.copy(d, false, null, 0f, 0f, 0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null,
                            (Boolean) value ? "card" : "none", null, 0f, 0xDFFFFFFF);
                case 16:
                    ArgumentMapper transparency = new ArgumentMapper(2);
                    transparency.offset = ((Number) value).intValue();
                    return transparency.invoke(d);
                default:
                    java.util.List<WidgetRef> widgets = new java.util.ArrayList<>();
                    for (WidgetRef widget : d.widgets) {
                        if (!"media_progress".equals(widget.id)) {
                            widgets.add(widget);
                        }
                    }
                    if ((Boolean) value) {
                        widgets.add(new WidgetRef("media_progress", 4));
                    }
                    return Dimensions.copy(d, false, null, 0f, 0f, 0f, null, widgets, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null,
                            null, null, 0f, 0xFFFFFFBF);
            }
        });
        return Unit.INSTANCE;
    }
}
