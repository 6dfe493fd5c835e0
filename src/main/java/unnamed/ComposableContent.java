/*
 * Builds the bodies of two settings sections, chosen by kind. Kind 0 renders canvas rows for an
 * always-on-display render config: orientation, a conditional settle row, a conditional landscape
 * text-size slider, and then size, anchor and padding controls. Any other kind renders a
 * diagnostic-logging switch and a SystemUI restart button. Row values are read from the shared
 * state handles and the saver's document flow. Each row's callback is cached in a composer slot
 * and carries the saver, and sometimes the state handles, so edits flow back through them. The
 * caller must set the three public fields before invoke runs.
 */
package unnamed;

import com.eza.hyperglow.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Holds one composable body whose behaviour depends on kind, with its inputs assigned to public
 * fields after construction.
 */
public final class ComposableContent implements ComposableBodyFunction {
    /**
     * Zero selects the canvas-settings body, and every other value selects the diagnostics body.
     */
    public final int kind;
    /**
     * Captured by every edit callback created in invoke, and read for its documentFlow in the
     * canvas body.
     */
    public SettingsAutoSaver source;
    /**
     * In the canvas body its value must be an AodRenderConfig. In the diagnostics body it is read
     * through ReadOnlyStateHandle and must hold a non-null Boolean, or unboxing throws.
     */
    public ComposeStateHandle state;
    /**
     * Handed to SettingsUpdateAction in the canvas body and to RestartAction in the diagnostics
     * body, but never read directly here.
     */
    public ComposeStateHandle fallbackState;
    /**
     * Only kind is set here, so source, state and fallbackState stay null until the caller assigns
     * them.
     */
    public ComposableContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer, or the cast throws. Its low two bits drive the
        // check that decides whether any rows are emitted.
        int param = (Integer) changedArg;
        Unit unit = Unit.INSTANCE;
        // A slot value identical to this marker means no callback has been stored yet, so one must
        // be created whatever the input checks say.
        EmptySlotMarker function2 = EmptySlotHolder.a;
        switch (kind) {
            case 0: {
                SettingsAutoSaver s = this.source;
                ComposeStateHandle flowState = state;
                ComposeStateHandle resultState = fallbackState;
                ComposerHandle composer = (ComposerHandle) composerArg;
                // When this check fails, the else branch calls R and no rows or callbacks are
                // produced. For example, a param of 2 makes the second argument false.
                if (composer.O(param & 1, (param & 3) != 2)) {
                    SettingKey key = SettingKey.CANVAS_ORIENTATION;
                    // The orientation row's summary is the raw mode string, which is also compared
                    // below against "auto" and "portrait" to decide which extra rows appear.
                    String summary = ((AodRenderConfig) flowState.getValue()).aodRotationMode;
                    // The non-short-circuit | makes both checks run every time. This callback
                    // captures flowState as well as s, so a change to either causes a new
                    // SettingsUpdateAction to be built.
                    boolean invalid = composer.f(flowState) | composer.h(s);
                    Object callback = composer.L();
                    // Remembered callbacks are rebuilt only when their captured inputs change.
                    if (invalid || callback == function2) {
                        SettingsUpdateAction action = new SettingsUpdateAction(0);
                        callback = action;
                        action.settingsState = flowState;
                        action.rootState = s;
                        action.resultState = resultState;
                        // Orders the writes to the action's fields before g0 stores it, so a
                        // reader of the slot never sees the action with unset fields.
                        VarHandle.storeStoreFence();
                        composer.g0(callback);
                    }

                    // The orientation row comes first. The rows below depend on the mode read from
                    // the same state.
                    EmptyListHolder.settingItem(key, summary, (NoArgCallback) callback, composer, 6);
                    // Only the exact string "auto" shows the settle row. "landscape" hides it but
                    // still shows the text-size slider, and "portrait" hides both.
                    if (Intrinsics.areEqual(((AodRenderConfig) flowState.getValue()).aodRotationMode, "auto")) {
                        // Each branch of these conditionals calls W with its own constant and
                        // closes with p(false), so both paths make the same pair of calls.
                        composer.W(465059022);
                        SettingKey settleKey = SettingKey.ROTATION_SETTLE;
                        // The settle summary is the plain number from aodRotationSettleMs, with no
                        // unit added here.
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

                        EmptyListHolder.settingItem(settleKey, settleSummary, (NoArgCallback) settleCallback, composer, 6);
                        composer.p(false);
                    } else {
                        composer.W(465406904);
                        composer.p(false);
                    }

                    // Any mode other than exactly "portrait" shows the landscape text-size slider,
                    // including "auto" and unrecognised values.
                    if (!Intrinsics.areEqual(((AodRenderConfig) flowState.getValue()).aodRotationMode, "portrait")) {
                        composer.W(465496804);
                        String textSizeLabel = StringResourceHelpers.stringResource(R.string.setting_landscape_text_size, composer);
                        // The scale is multiplied by 100 to match the 50..200 bounds, so a scale
                        // of 1.25 reaches DrawModifiers.X as 125.0F.
                        int textSize = MathKt.roundToInt(((AodRenderConfig) flowState.getValue()).aodLandscapeTextScale * 100.0F);
                        // With a step of 1, every integer from 50 to 200 is a slider position.
                        IntSliderRange textSizeRange = new IntSliderRange(50, 200, 1);
                        // Unlike the orientation callbacks, the slider callbacks check only s. A
                        // ValueChangeAction captures nothing but the saver, so a new flowState
                        // value does not replace it.
                        boolean textSizeInvalid = composer.h(s);
                        Object textSizeCallback = composer.L();
                        if (textSizeInvalid || textSizeCallback == function2) {
                            ValueChangeAction action = new ValueChangeAction(15);
                            textSizeCallback = action;
                            action.saver = s;
                            VarHandle.storeStoreFence();
                            composer.g0(textSizeCallback);
                        }

                        // The same saver-backed callback pattern repeats for every slider below.
                        // Each ValueChangeAction gets a distinct constructor argument, and that
                        // argument alone tells the rows apart.
                        EmptyListHolder.sliderItem(textSizeLabel, textSize, textSizeRange, (UnaryLambda) textSizeCallback, 5, composer, 24576);
                        composer.p(false);
                    } else {
                        composer.W(465802712);
                        composer.p(false);
                    }

                    // Canvas size comes from the "aod" entry of the collected customization
                    // document, not from flowState, so these two sliders follow the saver's
                    // document.
                    Dimensions dims = (Dimensions) ((CustomizationDocument) ComposeStateHelpers.collectAsStateHandle(s.documentFlow, composer).getValue()).profiles.get("aod");
                    // A document without an "aod" profile falls back to DefaultConfig.defaultAod()
                    // instead of failing on the field reads below.
                    if (dims == null) {
                        dims = DefaultConfig.defaultAod();
                    }

                    SectionHeader.show(StringResourceHelpers.stringResource(R.string.section_canvas_size, composer), composer);
                    String widthLabel = StringResourceHelpers.stringResource(R.string.choice_width, composer);
                    // A fraction becomes a percentage. For example, 0.55 gives 55, inside the
                    // 40..100 range below. roundToInt throws on NaN.
                    int width = MathKt.roundToInt(dims.widthFraction * 100.0F);
                    IntSliderRange widthRange = new IntSliderRange(40, 100, 1);
                    boolean widthInvalid = composer.h(s);
                    Object widthCallback = composer.L();
                    if (widthInvalid || widthCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(16);
                        widthCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(widthCallback);
                    }

                    EmptyListHolder.sliderItem(widthLabel, width, widthRange, (UnaryLambda) widthCallback, 1, composer, 24576);
                    String heightLabel = StringResourceHelpers.stringResource(R.string.choice_height, composer);
                    // With the same conversion, a maxHeightFraction of 0.3 shows as 30 within
                    // 15..90.
                    int height = MathKt.roundToInt(dims.maxHeightFraction * 100.0F);
                    IntSliderRange heightRange = new IntSliderRange(15, 90, 1);
                    boolean heightInvalid = composer.h(s);
                    Object heightCallback = composer.L();
                    if (heightInvalid || heightCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(17);
                        heightCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(heightCallback);
                    }

                    EmptyListHolder.sliderItem(heightLabel, height, heightRange, (UnaryLambda) heightCallback, 1, composer, 24576);
                    SectionHeader.show(StringResourceHelpers.stringResource(R.string.section_canvas_position, composer), composer);
                    String anchorLabel = StringResourceHelpers.stringResource(R.string.setting_canvas_anchor, composer);
                    // The anchors are passed as raw floats to anchorItem, with no percentage
                    // conversion or range, unlike the sliders.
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

                    // The portrait anchor row appears before the landscape one, and each has its
                    // own callback slot.
                    EmptyListHolder.anchorItem(anchorLabel, anchor, (UnaryLambda) anchorCallback, composer, 0);
                    String landscapeAnchorLabel = StringResourceHelpers.stringResource(R.string.setting_canvas_anchor_landscape, composer);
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

                    EmptyListHolder.anchorItem(landscapeAnchorLabel, landscapeAnchor, (UnaryLambda) landscapeAnchorCallback, composer, 0);
                    SectionHeader.show(StringResourceHelpers.stringResource(R.string.section_canvas_padding, composer), composer);
                    String portraitXLabel = StringResourceHelpers.stringResource(R.string.setting_canvas_padding_portrait_x, composer);
                    // The padding values are already percentages, so they are only rounded. For
                    // example, 7.6 becomes 8 on the 0..20 slider.
                    int portraitX = MathKt.roundToInt(((AodRenderConfig) flowState.getValue()).aodCanvasPaddingPortraitXPercent);
                    IntSliderRange portraitXRange = new IntSliderRange(0, 20, 1);
                    boolean portraitXInvalid = composer.h(s);
                    Object portraitXCallback = composer.L();
                    if (portraitXInvalid || portraitXCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(20);
                        portraitXCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(portraitXCallback);
                    }

                    EmptyListHolder.sliderItem(portraitXLabel, portraitX, portraitXRange, (UnaryLambda) portraitXCallback, 1, composer, 24576);
                    String portraitYLabel = StringResourceHelpers.stringResource(R.string.setting_canvas_padding_portrait_y, composer);
                    int portraitY = MathKt.roundToInt(((AodRenderConfig) flowState.getValue()).aodCanvasPaddingPortraitYPercent);
                    IntSliderRange portraitYRange = new IntSliderRange(0, 20, 1);
                    boolean portraitYInvalid = composer.h(s);
                    Object portraitYCallback = composer.L();
                    if (portraitYInvalid || portraitYCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(21);
                        portraitYCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(portraitYCallback);
                    }

                    EmptyListHolder.sliderItem(portraitYLabel, portraitY, portraitYRange, (UnaryLambda) portraitYCallback, 1, composer, 24576);
                    String landscapeXLabel = StringResourceHelpers.stringResource(R.string.setting_canvas_padding_landscape_x, composer);
                    int landscapeX = MathKt.roundToInt(((AodRenderConfig) flowState.getValue()).aodCanvasPaddingLandscapeXPercent);
                    IntSliderRange landscapeXRange = new IntSliderRange(0, 20, 1);
                    boolean landscapeXInvalid = composer.h(s);
                    Object landscapeXCallback = composer.L();
                    if (landscapeXInvalid || landscapeXCallback == function2) {
                        ValueChangeAction action = new ValueChangeAction(22);
                        landscapeXCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(landscapeXCallback);
                    }

                    EmptyListHolder.sliderItem(landscapeXLabel, landscapeX, landscapeXRange, (UnaryLambda) landscapeXCallback, 1, composer, 24576);
                    String landscapeYLabel = StringResourceHelpers.stringResource(R.string.setting_canvas_padding_landscape_y, composer);
                    int landscapeY = MathKt.roundToInt(((AodRenderConfig) flowState.getValue()).aodCanvasPaddingLandscapeYPercent);
                    IntSliderRange landscapeYRange = new IntSliderRange(0, 20, 1);
                    boolean landscapeYInvalid = composer.h(s);
                    Object landscapeYCallback = composer.L();
                    if (landscapeYInvalid || landscapeYCallback == function2) {
                        // This last padding row uses constructor argument 14, while the rows above
                        // use 15 through 22.
                        ValueChangeAction action = new ValueChangeAction(14);
                        landscapeYCallback = action;
                        action.saver = s;
                        VarHandle.storeStoreFence();
                        composer.g0(landscapeYCallback);
                    }

                    EmptyListHolder.sliderItem(landscapeYLabel, landscapeY, landscapeYRange, (UnaryLambda) landscapeYCallback, 1, composer, 24576);
                } else {
                    // The skipped path emits nothing and leaves all cached callbacks untouched.
                    composer.R();
                }

                return unit;
            }
            // Reached for every kind other than 0.
            default: {
                SettingsAutoSaver source1 = this.source;
                // The field's declared type is ComposeStateHandle. Only getValue is needed here,
                // so it is held through ReadOnlyStateHandle.
                ReadOnlyStateHandle enabledState = state;
                ComposeStateHandle resultState = fallbackState;

                ComposerHandle composer = (ComposerHandle) composerArg;
                if (composer.O(1 & param, (param & 3) != 2)) {
                    // Unboxing a null value here throws a NullPointerException.
                    boolean enabled = (Boolean) enabledState.getValue();
                    boolean invalid = composer.h(source1);
                    Object callback = composer.L();
                    // The toggle callback captures only source1, so the check looks at source1
                    // alone.
                    if (invalid || callback == function2) {
                        ValueChangeAction action = new ValueChangeAction(3);
                        callback = action;
                        action.saver = source1;
                        VarHandle.storeStoreFence();
                        composer.g0(callback);
                    }

                    UnaryLambda onToggle = (UnaryLambda) callback;
                    String title = StringResourceHelpers.stringResource(R.string.label_diagnostic_logging, composer);
                    // The summary lookup is wrapped in a W/p(false) pair with its own constant,
                    // like the conditional rows of the canvas body.
                    composer.W(-589338205);
                    String summary = StringResourceHelpers.stringResource(R.string.summary_diagnostic_logging_available, composer);
                    composer.p(false);
                    ItemRenderer.switchItem(enabled, onToggle, title, summary, null, true, composer, 0, 3072, 8152);
                    String restartLabel = StringResourceHelpers.stringResource(R.string.action_restart_systemui, composer);
                    SettingsRowIcon icon = SettingsUiHelpers.restartIcon;
                    Object restartCallback = composer.L();
                    // This slot is checked only against the empty marker. The RestartAction is
                    // therefore built once and keeps the resultState it captured, even if
                    // fallbackState is later reassigned.
                    if (restartCallback == function2) {
                        RestartAction action = new RestartAction(24);
                        restartCallback = action;
                        action.state = resultState;
                        VarHandle.storeStoreFence();
                        composer.g0(restartCallback);
                    }

                    // The button uses the shared restart icon and the cached callback. The other
                    // arguments are passed through to ActionButton.show unchanged.
                    ActionButton.show(restartLabel, null, icon, null, (NoArgCallback) restartCallback, false, composer, 805502976, 3550);
                } else {
                    composer.R();
                }

                // Both branches return the same Unit instance. The emitted rows, not the return
                // value, are the result.
                return unit;
            }
        }
    }
}
