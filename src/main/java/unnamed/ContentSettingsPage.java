/*
 * Renders one of four settings panels, chosen by the kind fixed at construction. Kind 0 builds the
 * layout rows: position, width, an optional vertical bias, height and an optional overlap. Kind 1
 * builds the text rows: weight, size stepper, font, alignment, secondary text, duet, furigana and
 * long lines. Kind 2 builds the animation rows: word animation, glow, line progress and an
 * optional transition speed. Any other kind builds a column of theme radio buttons. Every branch
 * reads the five mutable fields, so they must be assigned before invoke runs. Each click or change
 * callback is cached in the composer's remembered slots and rebuilt only when its inputs change.
 */
package unnamed;

import android.content.Context;

import com.eza.hyperglow.R;
import com.eza.hyperglow.ui.panel.Alignments;
import com.eza.hyperglow.ui.panel.ColumnLayout;
import com.eza.hyperglow.ui.panel.ColumnPolicy;
import com.eza.hyperglow.ui.panel.Composer;
import com.eza.hyperglow.ui.panel.EmptyModifier;
import com.eza.hyperglow.ui.panel.LocalMap;
import com.eza.hyperglow.ui.panel.Modifiers;
import com.eza.hyperglow.ui.panel.NodeFactory;
import com.eza.hyperglow.ui.panel.NodeSetters;
import com.eza.hyperglow.ui.panel.NodeUpdater;
import com.eza.hyperglow.ui.panel.UiModifier;
import com.eza.hyperglow.ui.panel.ValueChangeAction;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

/**
 * Used as a two-argument function that takes a composer and its changed-flags integer and always
 * returns Unit.INSTANCE.
 */
public final class ContentSettingsPage implements TwoArgFunction {
    /**
     * Cast without a check to Dimensions for kinds 0 to 2 and to Context for any other kind, so a
     * value of the wrong type throws ClassCastException inside invoke.
     */
    public Object subject;
    /**
     * Copied into every cached action and checked by composer.changed, so assigning a different
     * view model rebuilds all of the callbacks on the next pass.
     */
    public SettingsAutoSaver viewModel;
    /**
     * For kinds 0 to 2 it is copied into each action and used as a change key. In the default
     * branch it is compared with each theme option to mark the selected row.
     */
    public String key;
    /**
     * Its meaning depends on the branch. For kind 0, true raises the height cap from 80 to 90 and
     * hides the overlap row. For kind 1, true adds the duet switch. For kind 2, true hides the
     * transition slider. In the default branch, true means a theme option is chosen instead of the
     * follow row.
     */
    public boolean flag;
    /**
     * Passed into option, select and choice actions but never given to composer.changed. A new
     * handle alone therefore does not rebuild a cached action until some other input also changes.
     */
    public ComposeStateHandle selectionState;
    /**
     * Final and set only by the constructor, so one instance always renders the same panel.
     */
    public final int kind;

    public ContentSettingsPage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel returned by rememberedValue when nothing has been stored in the slot yet.
        // Comparing against it detects the first composition.
        EmptyMarker2 empty = ComposeHelpers.EMPTY;
        switch (kind) {
            case 0:
                {
                    Dimensions dimensions = (Dimensions) this.subject;
                    String position = dimensions.anchor;
                    SettingsAutoSaver viewModel = this.viewModel;
                    String key = this.key;
                    boolean flag = this.flag;
                    ComposeStateHandle selectionState = this.selectionState;
                    Composer composer = (Composer) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // The low bit of changedFlags and a test of whether the low two bits equal 2
                    // decide whether work is needed. For example, flags 2 give (2 & 3) == 2, so
                    // the second argument is false. When shouldExecute returns false, the else
                    // branch calls skipToGroupEnd and keeps what was emitted before.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        SettingKey positionKey = SettingKey.POSITION;
                        // The non-short-circuit | runs all three comparisons on every pass. That
                        // keeps the sequence of composer calls identical whichever input changed;
                        // || would stop at the first true result.
                        boolean positionInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                        Object positionClick = composer.rememberedValue();
                        // The click action is rebuilt when an input differs from last time or when
                        // the slot is still empty. Otherwise the instance stored on an earlier
                        // pass is reused.
                        if (positionInvalid || positionClick == empty) {
                            // The option-click action also captures dimensions, which is why
                            // dimensions is part of the change check above. Value-change actions
                            // leave it out.
                            OptionClickAction action = new OptionClickAction(10);
                            positionClick = action;
                            action.dimensions = dimensions;
                            action.viewModel = viewModel;
                            action.key = key;
                            action.selectionState = selectionState;
                            // Orders the preceding field writes before the action is published to
                            // the composer, so any reader that sees the reference also sees its
                            // viewModel, key and state.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(positionClick);
                        }
                        SettingsWidgets.optionRow(positionKey, position, (NoArgFunction) positionClick, composer, 6);
                        String widthTitle = ResourceStrings.stringResource(R.string.choice_width, composer);
                        // Stored as a fraction, shown as a percentage
                        int widthPercent = MathUtils.roundToInt(dimensions.widthFraction * 100.0F);
                        SliderRange widthRange = new SliderRange(40, 100, 1);
                        // The width callback receives the new value as its argument and captures
                        // only viewModel and key, so dimensions is not part of this check.
                        boolean widthInvalid = composer.changed(viewModel) | composer.changedValue(key);
                        Object widthChange = composer.rememberedValue();
                        if (widthInvalid || widthChange == empty) {
                            ValueChangeAction action = new ValueChangeAction(19);
                            widthChange = action;
                            action.viewModel = viewModel;
                            action.key = key;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(widthChange);
                        }
                        SettingsWidgets.intSlider(widthTitle, widthPercent, widthRange, (SingleArgFunction) widthChange, 1, composer, 24576);
                        // The vertical bias slider appears only when the anchor string equals
                        // "custom_vertical_bias". Every other anchor takes the empty group below.
                        if (StringUtils.areEqual(position, "custom_vertical_bias")) {
                            // Each branch opens a replace group with its own key, so the composer
                            // can tell the slider layout from the empty one when the anchor
                            // switches. Both branches close their group with end(false).
                            composer.startReplaceGroup(-854385165);
                            String biasTitle = ResourceStrings.stringResource(R.string.choice_vertical_position, composer);
                            float verticalBias = dimensions.verticalBias;
                            boolean biasInvalid = composer.changed(viewModel) | composer.changedValue(key);
                            Object biasChange = composer.rememberedValue();
                            if (biasInvalid || biasChange == empty) {
                                ValueChangeAction action = new ValueChangeAction(20);
                                biasChange = action;
                                action.viewModel = viewModel;
                                action.key = key;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(biasChange);
                            }
                            SettingsWidgets.floatSlider(biasTitle, verticalBias, (SingleArgFunction) biasChange, composer, 0);
                            composer.end(false);
                        } else {
                            // This empty group keeps a group at this position even without a
                            // slider, so the slots that follow stay lined up.
                            composer.startReplaceGroup(-854218912);
                            composer.end(false);
                        }
                        String heightTitle = ResourceStrings.stringResource(R.string.choice_height, composer);
                        // Example: a maxHeightFraction of 0.5 gives 50.
                        int heightPercent = MathUtils.roundToInt(dimensions.maxHeightFraction * 100.0F);
                        // The upper bound is 90 when flag is set and 80 otherwise. The lower bound
                        // is 15 in both cases.
                        SliderRange heightRange = new SliderRange(15, flag ? 90 : 80, 1);
                        boolean heightInvalid = composer.changed(viewModel) | composer.changedValue(key);
                        Object heightChange = composer.rememberedValue();
                        if (heightInvalid || heightChange == empty) {
                            ValueChangeAction action = new ValueChangeAction(21);
                            heightChange = action;
                            action.viewModel = viewModel;
                            action.key = key;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(heightChange);
                        }
                        SettingsWidgets.intSlider(heightTitle, heightPercent, heightRange, (SingleArgFunction) heightChange, 1, composer, 24576);
                        // The overlap row is shown only when flag is false, which is the same case
                        // that caps height at 80.
                        if (!flag) {
                            composer.startReplaceGroup(-1274471899);
                            SettingKey overlapKey = SettingKey.OVERLAP;
                            String overlap = dimensions.collisionPolicy;
                            // Like the position row, this depends on dimensions because the action
                            // captures it.
                            boolean overlapInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                            Object overlapClick = composer.rememberedValue();
                            if (overlapInvalid || overlapClick == empty) {
                                OptionClickAction action = new OptionClickAction(11);
                                overlapClick = action;
                                action.dimensions = dimensions;
                                action.viewModel = viewModel;
                                action.key = key;
                                action.selectionState = selectionState;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(overlapClick);
                            }
                            SettingsWidgets.optionRow(overlapKey, overlap, (NoArgFunction) overlapClick, composer, 6);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-853705056);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Dimensions dimensions = (Dimensions) this.subject;
                    SettingsAutoSaver viewModel = this.viewModel;
                    String key = this.key;
                    boolean flag = this.flag;
                    ComposeStateHandle selectionState = this.selectionState;
                    Composer composer = (Composer) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // The same gate as kind 0. When it is false, the whole text panel is skipped.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        SettingKey weightKey = SettingKey.TEXT_WEIGHT;
                        // These three strings are read once. longLines and secondaryText also
                        // decide the conditional groups further down.
                        String textWeight = dimensions.weight;
                        String longLines = dimensions.overflow;
                        String secondaryText = dimensions.secondaryMode;
                        boolean weightInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                        Object weightClick = composer.rememberedValue();
                        if (weightInvalid || weightClick == empty) {
                            OptionClickAction action = new OptionClickAction(0);
                            weightClick = action;
                            action.dimensions = dimensions;
                            action.viewModel = viewModel;
                            action.key = key;
                            action.selectionState = selectionState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(weightClick);
                        }
                        SettingsWidgets.optionRow(weightKey, textWeight, (NoArgFunction) weightClick, composer, 6);
                        String sizeTitle = ResourceStrings.stringResource(R.string.setting_lyric_size, composer);
                        int lyricSize = SettingsWidgets.lyricSize(dimensions);
                        // Decrease and increase each take their own remembered slot, read in this
                        // order. The StepAction argument, 0 for decrease and 1 for increase,
                        // selects the direction.
                        boolean decreaseInvalid = composer.changed(viewModel) | composer.changedValue(key);
                        Object decreaseObject = composer.rememberedValue();
                        if (decreaseInvalid || decreaseObject == empty) {
                            StepAction action = new StepAction(0);
                            decreaseObject = action;
                            action.viewModel = viewModel;
                            action.key = key;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(decreaseObject);
                        }
                        NoArgFunction onDecrease = (NoArgFunction) decreaseObject;
                        boolean increaseInvalid = composer.changed(viewModel) | composer.changedValue(key);
                        Object onIncrease = composer.rememberedValue();
                        if (increaseInvalid || onIncrease == empty) {
                            StepAction action = new StepAction(1);
                            onIncrease = action;
                            action.viewModel = viewModel;
                            action.key = key;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onIncrease);
                        }
                        // The stepper receives the current lyricSize and both cached step actions.
                        // It does not compute the new size itself.
                        SettingsWidgets.stepper(sizeTitle, lyricSize, 300, onDecrease, (NoArgFunction) onIncrease, composer, 384);
                        SettingKey fontKey = SettingKey.FONT;
                        String font = dimensions.fontFamily;
                        boolean fontInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                        Object fontClick = composer.rememberedValue();
                        if (fontInvalid || fontClick == empty) {
                            OptionClickAction action = new OptionClickAction(2);
                            fontClick = action;
                            action.dimensions = dimensions;
                            action.viewModel = viewModel;
                            action.key = key;
                            action.selectionState = selectionState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(fontClick);
                        }
                        SettingsWidgets.optionRow(fontKey, font, (NoArgFunction) fontClick, composer, 6);
                        SettingKey alignmentKey = SettingKey.ALIGNMENT;
                        String alignment = dimensions.alignment;
                        boolean alignmentInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                        Object alignmentClick = composer.rememberedValue();
                        if (alignmentInvalid || alignmentClick == empty) {
                            OptionClickAction action = new OptionClickAction(3);
                            alignmentClick = action;
                            action.dimensions = dimensions;
                            action.viewModel = viewModel;
                            action.key = key;
                            action.selectionState = selectionState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(alignmentClick);
                        }
                        SettingsWidgets.optionRow(alignmentKey, alignment, (NoArgFunction) alignmentClick, composer, 6);
                        SettingKey secondaryKey = SettingKey.SECONDARY_TEXT;
                        boolean secondaryInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                        Object secondaryClick = composer.rememberedValue();
                        if (secondaryInvalid || secondaryClick == empty) {
                            OptionClickAction action = new OptionClickAction(4);
                            secondaryClick = action;
                            action.dimensions = dimensions;
                            action.viewModel = viewModel;
                            action.key = key;
                            action.selectionState = selectionState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(secondaryClick);
                        }
                        SettingsWidgets.optionRow(secondaryKey, secondaryText, (NoArgFunction) secondaryClick, composer, 6);
                        // The bright-secondary switch is hidden only when the secondary mode
                        // equals "Main only". Any other mode shows it.
                        if (!StringUtils.areEqual(secondaryText, "Main only")) {
                            composer.startReplaceGroup(1382849536);
                            boolean brightSecondary = dimensions.secondaryTextBright;
                            boolean brightInvalid = composer.changed(viewModel) | composer.changedValue(key);
                            Object brightChange = composer.rememberedValue();
                            if (brightInvalid || brightChange == empty) {
                                ValueChangeAction action = new ValueChangeAction(10);
                                brightChange = action;
                                action.viewModel = viewModel;
                                action.key = key;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(brightChange);
                            }
                            ItemRenderer.switchRow(brightSecondary, (SingleArgFunction) brightChange, ResourceStrings.stringResource(R.string.setting_bright_secondary_text, composer), null, null, false, composer,
                                    0, 0, 16376);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1383029243);
                            composer.end(false);
                        }
                        // Both branches open a group but neither closes it. The single end(false)
                        // after the if/else closes whichever group was started.
                        if (flag) {
                            composer.startReplaceGroup(598803953);
                            boolean duetDisplay = dimensions.duetEnabled;
                            boolean duetInvalid = composer.changed(viewModel) | composer.changedValue(key);
                            Object duetChange = composer.rememberedValue();
                            if (duetInvalid || duetChange == empty) {
                                ValueChangeAction action = new ValueChangeAction(11);
                                duetChange = action;
                                action.viewModel = viewModel;
                                action.key = key;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(duetChange);
                            }
                            ItemRenderer.switchRow(duetDisplay, (SingleArgFunction) duetChange, ResourceStrings.stringResource(R.string.setting_duet_display, composer), null, null, false, composer, 0, 0,
                                    16376);
                        } else {
                            composer.startReplaceGroup(1383185979);
                        }
                        // Shared close for the duet group. Moving it into one branch would leave
                        // the other branch's group open.
                        composer.end(false);
                        boolean showFurigana = dimensions.rubyVisible;
                        boolean furiganaInvalid = composer.changed(viewModel) | composer.changedValue(key);
                        Object furiganaChange = composer.rememberedValue();
                        if (furiganaInvalid || furiganaChange == empty) {
                            ValueChangeAction action = new ValueChangeAction(12);
                            furiganaChange = action;
                            action.viewModel = viewModel;
                            action.key = key;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(furiganaChange);
                        }
                        ItemRenderer.switchRow(showFurigana, (SingleArgFunction) furiganaChange, ResourceStrings.stringResource(R.string.setting_show_furigana, composer), null, null, false, composer, 0, 0,
                                16376);
                        // This row uses longLines, which was read at the top of the branch, not a
                        // fresh field read.
                        SettingKey longLinesKey = SettingKey.LONG_LINES;
                        boolean longLinesInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                        Object longLinesClick = composer.rememberedValue();
                        if (longLinesInvalid || longLinesClick == empty) {
                            OptionClickAction action = new OptionClickAction(5);
                            longLinesClick = action;
                            action.dimensions = dimensions;
                            action.viewModel = viewModel;
                            action.key = key;
                            action.selectionState = selectionState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(longLinesClick);
                        }
                        SettingsWidgets.optionRow(longLinesKey, longLines, (NoArgFunction) longLinesClick, composer, 6);
                        // The line-limit option and the keep-phrases switch appear only when the
                        // long-lines mode equals "Wrap".
                        if (StringUtils.areEqual(longLines, "Wrap")) {
                            composer.startReplaceGroup(1383600480);
                            SettingKey lyricLinesKey = SettingKey.LYRIC_LINES;
                            // The numeric limit is converted to text for the option row. For
                            // example, a limit of 3 displays as "3".
                            String lyricLines = String.valueOf(dimensions.lyricLineLimit);
                            boolean lyricLinesInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                            Object lyricLinesClick = composer.rememberedValue();
                            if (lyricLinesInvalid || lyricLinesClick == empty) {
                                OptionClickAction action = new OptionClickAction(1);
                                lyricLinesClick = action;
                                action.dimensions = dimensions;
                                action.viewModel = viewModel;
                                action.key = key;
                                action.selectionState = selectionState;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(lyricLinesClick);
                            }
                            SettingsWidgets.optionRow(lyricLinesKey, lyricLines, (NoArgFunction) lyricLinesClick, composer, 6);
                            boolean keepPhrases = dimensions.adaptiveSectioning;
                            boolean phrasesInvalid = composer.changed(viewModel) | composer.changedValue(key);
                            Object phrasesChange = composer.rememberedValue();
                            if (phrasesInvalid || phrasesChange == empty) {
                                ValueChangeAction action = new ValueChangeAction(9);
                                phrasesChange = action;
                                action.viewModel = viewModel;
                                action.key = key;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(phrasesChange);
                            }
                            ItemRenderer.switchRow(keepPhrases, (SingleArgFunction) phrasesChange, ResourceStrings.stringResource(R.string.setting_keep_phrases_together, composer), null, null, false,
                                    composer, 0, 0, 16376);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1384056955);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Dimensions dimensions = (Dimensions) this.subject;
                    SettingsAutoSaver viewModel = this.viewModel;
                    String key = this.key;
                    boolean flag = this.flag;
                    ComposeStateHandle selectionState = this.selectionState;
                    Composer composer = (Composer) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // The same gate as the other branches. When it is false, the composer skips
                    // the animation panel.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        SettingKey animationKey = SettingKey.WORD_ANIMATION;
                        String wordAnimation = dimensions.animation;
                        boolean animationInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                        Object animationClick = composer.rememberedValue();
                        if (animationInvalid || animationClick == empty) {
                            OptionClickAction action = new OptionClickAction(8);
                            animationClick = action;
                            action.dimensions = dimensions;
                            action.viewModel = viewModel;
                            action.key = key;
                            action.selectionState = selectionState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(animationClick);
                        }
                        SettingsWidgets.optionRow(animationKey, wordAnimation, (NoArgFunction) animationClick, composer, 6);
                        // The switch shows on only when the glow string equals "On". Any other
                        // string shows it off.
                        boolean glowOn = StringUtils.areEqual(dimensions.glow, "On");
                        boolean glowInvalid = composer.changed(viewModel) | composer.changedValue(key);
                        Object glowChange = composer.rememberedValue();
                        if (glowInvalid || glowChange == empty) {
                            ValueChangeAction action = new ValueChangeAction(18);
                            glowChange = action;
                            action.viewModel = viewModel;
                            action.key = key;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(glowChange);
                        }
                        ItemRenderer.switchRow(glowOn, (SingleArgFunction) glowChange, ResourceStrings.stringResource(R.string.choice_glow, composer), null, null, false, composer, 0, 0, 16376);
                        SettingKey progressKey = SettingKey.LINE_PROGRESS;
                        String lineProgress = dimensions.lineSyncFillMode;
                        boolean progressInvalid = composer.changed(dimensions) | composer.changed(viewModel) | composer.changedValue(key);
                        Object progressClick = composer.rememberedValue();
                        if (progressInvalid || progressClick == empty) {
                            OptionClickAction action = new OptionClickAction(9);
                            progressClick = action;
                            action.dimensions = dimensions;
                            action.viewModel = viewModel;
                            action.key = key;
                            action.selectionState = selectionState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(progressClick);
                        }
                        SettingsWidgets.optionRow(progressKey, lineProgress, (NoArgFunction) progressClick, composer, 6);
                        if (!flag) {
                            composer.startReplaceGroup(1279868918);
                            String transitionTitle = ResourceStrings.stringResource(R.string.choice_scene_transition_speed, composer);
                            int duration = dimensions.transition.durationMs;
                            SliderRange durationRange = new SliderRange(150, 600, 1);
                            // Only viewModel is checked, because the callback is bound to a method
                            // on viewModel and captures nothing else.
                            boolean durationInvalid = composer.changed(viewModel);
                            Object durationChange = composer.rememberedValue();
                            if (durationInvalid || durationChange == empty) {
                                // Wraps viewModel's updateHandoffDuration(int) as a one-argument
                                // callback. No fence is needed because no fields are assigned
                                // after construction.
                                durationChange = new DispatchLambda(1, viewModel, SettingsAutoSaver.class, "updateHandoffDuration", "updateHandoffDuration(I)V", 0, 0,
                                        19);
                                composer.updateRememberedValue(durationChange);
                            }
                            // The slider shows the current duration within 150 to 600, with " ms"
                            // appended to its label.
                            SettingsWidgets.unitSlider(transitionTitle, duration, durationRange, 50, " ms", (SingleArgFunction) durationChange, composer, 27648, 0);
                        } else {
                            // Like the duet group in kind 1, both branches start a group here and
                            // the shared end(false) below closes it.
                            composer.startReplaceGroup(1021437411);
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    boolean flag = this.flag;
                    SettingsAutoSaver viewModel = this.viewModel;
                    ComposeStateHandle selectionState = this.selectionState;
                    Context context = (Context) this.subject;
                    String key = this.key;
                    Composer composer = (Composer) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // Same gate. When it is false, the theme list is skipped as a whole.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        // Builds a vertical column with start alignment. The policy, key hash,
                        // local map and modifier are gathered before the node is opened.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ComposeUtils.verticalArrangement, Alignments.start, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash());
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier modifier = Modifiers.materialize(composer, EmptyModifier.INSTANCE);
                        NodeFactory factory = NodeSetters.factory;
                        // A node is created from the factory only while inserting, which is the
                        // first composition. Later passes call useNode to reuse it. The setters
                        // that follow then push the current policy, locals, key hash and modifier
                        // onto the node.
                        composer.startNode();
                        if (composer.inserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash);
                        NodeUpdater.apply(NodeSetters.keyHashUpdate, composer);
                        NodeUpdater.set(NodeSetters.setModifier, composer, modifier);
                        String followTitle = ResourceStrings.stringResource(R.string.option_follow_xiaomi, composer);
                        // The follow row is selected exactly when flag is false.
                        boolean following = !flag;
                        boolean followInvalid = composer.changed(viewModel);
                        Object followClick = composer.rememberedValue();
                        // The follow action captures viewModel and selectionState but only
                        // viewModel is checked, so it is rebuilt only when the view model changes.
                        if (followInvalid || followClick == empty) {
                            SelectAction action = new SelectAction(12);
                            followClick = action;
                            action.viewModel = viewModel;
                            action.selectionState = selectionState;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(followClick);
                        }
                        ItemRenderer.radioRow(followTitle, following, (NoArgFunction) followClick, composer);
                        // Wraps the loop in one group so a different number of theme options
                        // changes only what lies inside this group.
                        composer.startReplaceGroup(425973671);
                        for (String option : (List<String>) SettingsWidgets.themeOptions) {
                            String label = SettingsWidgets.optionLabel(context, option);
                            // A theme row is selected only when flag is true and key equals that
                            // option. Example: with flag true and key "X", the "X" row is selected
                            // and the follow row is not. With flag false, only the follow row is
                            // selected.
                            boolean selected = flag && StringUtils.areEqual(key, option);
                            // The option string is part of the change check, so each iteration's
                            // cached action stays tied to the option it writes.
                            boolean optionInvalid = composer.changed(viewModel) | composer.changedValue(option);
                            Object optionClick = composer.rememberedValue();
                            if (optionInvalid || optionClick == empty) {
                                ChoiceAction action = new ChoiceAction(10);
                                optionClick = action;
                                action.viewModel = viewModel;
                                action.option = option;
                                action.selectionState = selectionState;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(optionClick);
                            }
                            ItemRenderer.radioRow(label, selected, (NoArgFunction) optionClick, composer);
                        }
                        // end(false) closes the loop's replace group. end(true) then closes the
                        // column node opened by startNode.
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
