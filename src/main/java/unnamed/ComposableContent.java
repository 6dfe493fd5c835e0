package unnamed;

import com.eza.hyperglow.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

/**
 * Renders one of two settings sections chosen by kind: 0 builds the canvas orientation, size,
 * position and padding rows, and every other value falls through to the diagnostic logging
 * section. The three fields must be assigned before h runs, because both branches read them
 * without null checks.
 */
public final class ComposableContent implements uc0 {
    public final int kind;
    public SettingsAutoSaver source;
    public n31 state;
    public n31 fallbackState;
    public ComposableContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is unboxed straight away, so a null or non-Integer argument throws before
        // anything is drawn.
        int param = (Integer) changedArg;
        Unit unit = Unit.INSTANCE;
        ni1 function2 = jr.a;
        switch (kind) {
            case 0: {
                SettingsAutoSaver s = this.source;
                n31 flowState = state;
                n31 resultState = fallbackState;
                md0 composer = (md0) composerArg;
                // The second argument is false only when the low two bits of param are exactly 2.
                // For example, param 2 gives false while 0, 1 and 3 give true. When composer.O
                // returns false, the section takes the composer.R path and adds no rows.
                if (composer.O(param & 1, (param & 3) != 2)) {
                    SettingKey key = SettingKey.CANVAS_ORIENTATION;
                    String summary = ((AodRenderConfig) flowState.getValue()).aodRotationMode;
                    // The plain | is deliberate: composer.f and composer.h both run on every pass,
                    // whereas || would skip the second call whenever the first returned true.
                    // These callbacks capture flowState as well as s, so both inputs are checked.
                    boolean invalid = composer.f(flowState) | composer.h(s);
                    Object callback = composer.L();
                    // Remembered callbacks are rebuilt only when their captured inputs change.
                    if (invalid || callback == function2) {
                        SettingsUpdateAction action = new SettingsUpdateAction(0);
                        callback = action;
                        action.settingsState = flowState;
                        action.rootState = s;
                        action.resultState = resultState;
                        // The fence orders the field writes above before the action is handed to
                        // composer.g0, so a thread that sees the reference also sees
                        // settingsState, rootState and resultState filled in.
                        VarHandle.storeStoreFence();
                        composer.g0(callback);
                    }

                    EmptyListHolder.settingItem(key, summary, (fc0) callback, composer, 6);
                    // The settle-time row appears only for the "auto" rotation mode. Both arms
                    // make a matched W/p(false) pair under their own constant, and those pairs
                    // must stay balanced if rows are added inside either arm.
                    if (gk0.k(((AodRenderConfig) flowState.getValue()).aodRotationMode, "auto")) {
                        composer.W(465059022);
                        SettingKey settleKey = SettingKey.ROTATION_SETTLE;
                        String settleSummary = String.valueOf(((AodRenderConfig) flowState.getValue()).aodRotationSettleMs);
                        boolean settleInvalid = composer.f(flowState) | composer.h(s);
                        Object settleCallback = composer.L();
                        if (settleInvalid || settleCallback == function2) {
                            SettingsUpdateAction action = new SettingsUpdateAction(1);
                            settleCallback = action;
                            action.settingsState = flowState;
                            action.rootState = s;
                            action.resultState = resultState;
                            VarHandle.storeStoreFence();
                            composer.g0(settleCallback);
                        }

                        EmptyListHolder.settingItem(settleKey, settleSummary, (fc0) settleCallback, composer, 6);
                        composer.p(false);
                    } else {
                        composer.W(465406904);
                        composer.p(false);
                    }

                    // The landscape text size row appears for every rotation mode except
                    // "portrait".
                    if (!gk0.k(((AodRenderConfig) flowState.getValue()).aodRotationMode, "portrait")) {
                        composer.W(465496804);
                        String textSizeLabel = l30.T(R.string.setting_landscape_text_size, composer);
                        // The scale is multiplied by 100 to match the 50..200 bounds, so a scale
                        // of 1.25 reaches sz0.X as 125.0F.
                        int textSize = sz0.X(((AodRenderConfig) flowState.getValue()).aodLandscapeTextScale * 100.0F);
                        pj0 textSizeRange = new pj0(50, 200, 1);
                        // Slider callbacks capture only the saver, so s is the only input checked
                        // for rebuilding them.
                        boolean textSizeInvalid = composer.h(s);
                        Object textSizeCallback = composer.L();
                        if (textSizeInvalid || textSizeCallback == function2) {
                            ValueChangeAction action = new ValueChangeAction(15);
                            textSizeCallback = action;
                            action.saver = s;
                            VarHandle.storeStoreFence();
                            composer.g0(textSizeCallback);
                        }

                        EmptyListHolder.sliderItem(textSizeLabel, textSize, textSizeRange, (qc0) textSizeCallback, 5, composer, 24576);
                        composer.p(false);
                    } else {
                        composer.W(465802712);
                        composer.p(false);
                    }

                    // If the document has no "aod" profile, the default dimensions are used, so
                    // the size sliders always have values.
                    Dimensions dims = (Dimensions) ((CustomizationDocument) t30.k(s.documentFlow, composer).getValue()).profiles.get("aod");
                    if (dims == null) {
                        dims = DefaultConfig.defaultAod();
                    }

                    SectionHeader.show(l30.T(R.string.section_canvas_size, composer), composer);
                    String widthLabel = l30.T(R.string.choice_width, composer);
                    // widthFraction is scaled by 100 like the text scale, so 0.75 becomes 75.0F
                    // against the 40..100 bounds. Height works the same way against 15..90.
                    int width = sz0.X(dims.widthFraction * 100.0F);
                    pj0 widthRange = new pj0(40, 100, 1);
                    boolean widthInvalid = composer.h(s);
                    Object widthCallback = composer.L();
                    if (widthInvalid || widthCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(16);
                        widthCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(widthCallback);
                    }

                    EmptyListHolder.sliderItem(widthLabel, width, widthRange, (qc0) widthCallback, 1, composer, 24576);
                    String heightLabel = l30.T(R.string.choice_height, composer);
                    int height = sz0.X(dims.maxHeightFraction * 100.0F);
                    pj0 heightRange = new pj0(15, 90, 1);
                    boolean heightInvalid = composer.h(s);
                    Object heightCallback = composer.L();
                    if (heightInvalid || heightCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(17);
                        heightCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(heightCallback);
                    }

                    EmptyListHolder.sliderItem(heightLabel, height, heightRange, (qc0) heightCallback, 1, composer, 24576);
                    SectionHeader.show(l30.T(R.string.section_canvas_position, composer), composer);
                    String anchorLabel = l30.T(R.string.setting_canvas_anchor, composer);
                    float anchor = ((AodRenderConfig) flowState.getValue()).aodCanvasAnchor;
                    boolean anchorInvalid = composer.h(s);
                    Object anchorCallback = composer.L();
                    if (anchorInvalid || anchorCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(18);
                        anchorCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(anchorCallback);
                    }

                    EmptyListHolder.anchorItem(anchorLabel, anchor, (qc0) anchorCallback, composer, 0);
                    String landscapeAnchorLabel = l30.T(R.string.setting_canvas_anchor_landscape, composer);
                    float landscapeAnchor = ((AodRenderConfig) flowState.getValue()).aodCanvasAnchorLandscape;
                    boolean landscapeAnchorInvalid = composer.h(s);
                    Object landscapeAnchorCallback = composer.L();
                    if (landscapeAnchorInvalid || landscapeAnchorCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(19);
                        landscapeAnchorCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(landscapeAnchorCallback);
                    }

                    EmptyListHolder.anchorItem(landscapeAnchorLabel, landscapeAnchor, (qc0) landscapeAnchorCallback, composer, 0);
                    SectionHeader.show(l30.T(R.string.section_canvas_padding, composer), composer);
                    String portraitXLabel = l30.T(R.string.setting_canvas_padding_portrait_x, composer);
                    // Padding values are stored as percentages already, so they are passed without
                    // scaling and use the 0..20 bounds.
                    int portraitX = sz0.X(((AodRenderConfig) flowState.getValue()).aodCanvasPaddingPortraitXPercent);
                    pj0 portraitXRange = new pj0(0, 20, 1);
                    boolean portraitXInvalid = composer.h(s);
                    Object portraitXCallback = composer.L();
                    if (portraitXInvalid || portraitXCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(20);
                        portraitXCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(portraitXCallback);
                    }

                    EmptyListHolder.sliderItem(portraitXLabel, portraitX, portraitXRange, (qc0) portraitXCallback, 1, composer, 24576);
                    String portraitYLabel = l30.T(R.string.setting_canvas_padding_portrait_y, composer);
                    int portraitY = sz0.X(((AodRenderConfig) flowState.getValue()).aodCanvasPaddingPortraitYPercent);
                    pj0 portraitYRange = new pj0(0, 20, 1);
                    boolean portraitYInvalid = composer.h(s);
                    Object portraitYCallback = composer.L();
                    if (portraitYInvalid || portraitYCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(21);
                        portraitYCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(portraitYCallback);
                    }

                    EmptyListHolder.sliderItem(portraitYLabel, portraitY, portraitYRange, (qc0) portraitYCallback, 1, composer, 24576);
                    String landscapeXLabel = l30.T(R.string.setting_canvas_padding_landscape_x, composer);
                    int landscapeX = sz0.X(((AodRenderConfig) flowState.getValue()).aodCanvasPaddingLandscapeXPercent);
                    pj0 landscapeXRange = new pj0(0, 20, 1);
                    boolean landscapeXInvalid = composer.h(s);
                    Object landscapeXCallback = composer.L();
                    if (landscapeXInvalid || landscapeXCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(22);
                        landscapeXCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(landscapeXCallback);
                    }

                    EmptyListHolder.sliderItem(landscapeXLabel, landscapeX, landscapeXRange, (qc0) landscapeXCallback, 1, composer, 24576);
                    String landscapeYLabel = l30.T(R.string.setting_canvas_padding_landscape_y, composer);
                    int landscapeY = sz0.X(((AodRenderConfig) flowState.getValue()).aodCanvasPaddingLandscapeYPercent);
                    pj0 landscapeYRange = new pj0(0, 20, 1);
                    boolean landscapeYInvalid = composer.h(s);
                    Object landscapeYCallback = composer.L();
                    if (landscapeYInvalid || landscapeYCallback == function2) {
                        // Each padding slider passes its own ValueChangeAction constant. This last
                        // one uses 14 rather than continuing the 20..22 sequence.
                        ValueChangeAction action = new ValueChangeAction(14);
                        landscapeYCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(landscapeYCallback);
                    }

                    EmptyListHolder.sliderItem(landscapeYLabel, landscapeY, landscapeYRange, (qc0) landscapeYCallback, 1, composer, 24576);
                } else {
                    composer.R();
                }

                return unit;
            }
            // Any kind other than 0 ends up here, including negative values.
            default: {
                SettingsAutoSaver source1 = this.source;
                pv1 enabledState = state;
                n31 resultState = fallbackState;

                md0 composer = (md0) composerArg;
                if (composer.O(1 & param, (param & 3) != 2)) {
                    // The unboxing throws if enabledState holds null.
                    boolean enabled = (Boolean) enabledState.getValue();
                    boolean invalid = composer.h(source1);
                    Object callback = composer.L();
                    if (invalid || callback == function2) {
                        ValueChangeAction action = new ValueChangeAction(3);
                        callback = action;
                        action.saver = source1;
                        VarHandle.storeStoreFence();
                        composer.g0(callback);
                    }

                    qc0 onToggle = (qc0) callback;
                    String title = l30.T(R.string.label_diagnostic_logging, composer);
                    composer.W(-589338205);
                    String summary = l30.T(R.string.summary_diagnostic_logging_available, composer);
                    composer.p(false);
                    ItemRenderer.switchItem(enabled, onToggle, title, summary, null, true, composer, 0, 3072, 8152);
                    String restartLabel = l30.T(R.string.action_restart_systemui, composer);
                    hq icon = v4.j;
                    // This callback has no input check, so it is built only when composer.L
                    // returns function2. A later change to resultState does not replace the
                    // RestartAction that was already stored.
                    Object restartCallback = composer.L();
                    if (restartCallback == function2) {
                        RestartAction action = new RestartAction(24);
                        restartCallback = action;
                        action.state = resultState;
                        VarHandle.storeStoreFence();
                        composer.g0(restartCallback);
                    }

                    ActionButton.show(restartLabel, null, icon, null, (fc0) restartCallback, false, composer, 805502976, 3550);
                } else {
                    composer.R();
                }

                // Both branches return the same v72.a value, whether or not they rendered
                // anything.
                return unit;
            }
        }
    }
}
