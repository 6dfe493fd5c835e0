/*
 * Composable body with three variants, chosen by kind whenever invoke runs with a Composer and its
 * changed flags. Kind 0 draws the lyric color rows and kind 1 the lyric card section. Any other
 * kind draws the result view of a submitted diagnostic report. Each variant reads its inputs from
 * the shared untyped fields and builds click or change actions. It caches each action in the
 * composer's remembered slots, so recompositions reuse it until one of its key inputs changes.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.eza.hyperglow.R;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class SettingsSectionLambda implements ComposableBody {
    /**
     * The six slots hold different objects per kind. For 0 and 1 they hold the Dimensions, the
     * SettingsAutoSaver, the settings key string and three states. For the default kind they hold
     * the SubmissionResult, a Context, a module object, an ActivityResultLauncher and two states.
     * Callers must fill them to match kind, or the casts in invoke throw ClassCastException.
     */
    public Object data;
    public Object owner;
    public Object argument;
    public MutableState firstState;
    public MutableState secondState;
    /**
     * Holds a third MutableState for kinds 0 and 1 and an ActivityResultLauncher for the default
     * kind.
     */
    public Object extra;
    /**
     * Fixed at construction; selects the branch in invoke, where any value other than 0 or 1 falls
     * to the default branch.
     */
    public final int kind;

    public SettingsSectionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // rememberedValue returns this sentinel when a slot holds nothing yet, and every remember
        // block below compares against it by reference.
        Object alignment = ComposeHelpers.emptyMarker;
        switch (kind) {
            case 0: {
                Dimensions dimensions = (Dimensions) this.data;
                Map map = dimensions.colorValues;
                SettingsAutoSaver settingsAutoSaver = (SettingsAutoSaver) this.owner;
                String str = (String) this.argument;
                MutableState mutableStateFlow = this.firstState;
                MutableState mutableStateFlow2 = this.secondState;
                MutableState mutableStateFlow3 = (MutableState) this.extra;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // composer.shouldExecute decides from whether the low two flag bits differ from 2
                // and from bit 0. When it declines, skipToGroupEnd keeps the output from the last
                // composition.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    SettingGroup group = SettingGroup.LYRIC_COLOR;
                    String primaryColor = SettingsBuilders.valueFor(map, "primaryText");
                    // changedInstance compares objects by identity and changed compares the key
                    // string by equality. The action is rebuilt when any of them differs or the
                    // slot is still empty.
                    boolean changed = composer.changedInstance(dimensions) | composer.changedInstance(settingsAutoSaver) | composer.changed(str);
                    // Remembered slots are positional, so the rememberedValue calls must occur in
                    // the same order on every composition. The conditional ones below sit inside
                    // their own replace groups for this reason.
                    Object primaryAction = composer.rememberedValue();
                    if (changed || primaryAction == alignment) {
                        primaryAction = new SectionColorAction(1);
                        ((SectionColorAction) primaryAction).settings = dimensions;
                        ((SectionColorAction) primaryAction).firstState = mutableStateFlow;
                        ((SectionColorAction) primaryAction).secondState = mutableStateFlow2;
                        ((SectionColorAction) primaryAction).thirdState = mutableStateFlow3;
                        ((SectionColorAction) primaryAction).autoSaver = settingsAutoSaver;
                        ((SectionColorAction) primaryAction).settingsKey = str;
                        // The store-store fence keeps the field writes above from being reordered
                        // after the store that hands the object to the composer.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(primaryAction);
                    }
                    SettingsBuilders.colorSetting(group, primaryColor, (AnimationEndListener) primaryAction, composer, 6);
                    // The metadata color row exists only when metadataVisible is set. The else
                    // branch opens and closes an empty group under a different key, so the two
                    // states keep distinct group structure.
                    if (dimensions.metadataVisible) {
                        composer.startReplaceGroup(34146310);
                        SettingGroup group2 = SettingGroup.METADATA_COLOR;
                        String metadataColor = SettingsBuilders.valueFor(map, "metadataText");
                        boolean changed2 = composer.changedInstance(dimensions) | composer.changedInstance(settingsAutoSaver) | composer.changed(str);
                        Object metadataAction = composer.rememberedValue();
                        if (changed2 || metadataAction == alignment) {
                            // Uses the same three states, auto-saver and key as the primary row;
                            // only the SectionColorAction kind, 2 instead of 1, differs.
                            metadataAction = new SectionColorAction(2);
                            ((SectionColorAction) metadataAction).settings = dimensions;
                            ((SectionColorAction) metadataAction).firstState = mutableStateFlow;
                            ((SectionColorAction) metadataAction).secondState = mutableStateFlow2;
                            ((SectionColorAction) metadataAction).thirdState = mutableStateFlow3;
                            ((SectionColorAction) metadataAction).autoSaver = settingsAutoSaver;
                            ((SectionColorAction) metadataAction).settingsKey = str;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(metadataAction);
                        }
                        SettingsBuilders.colorSetting(group2, metadataColor, (AnimationEndListener) metadataAction, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(34388482);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Dimensions dimensions2 = (Dimensions) this.data;
                SettingsAutoSaver settingsAutoSaver2 = (SettingsAutoSaver) this.owner;
                String str2 = (String) this.argument;
                MutableState mutableStateFlow4 = this.firstState;
                MutableState mutableStateFlow5 = this.secondState;
                MutableState mutableStateFlow6 = (MutableState) this.extra;
                Composer composer2 = (Composer) obj;
                int changedFlags2 = (Integer) obj2;
                if (composer2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    // The card counts as hidden only when cardStyle equals "none". The toggle
                    // shows the opposite, and the color and transparency rows appear only while
                    // the card is not hidden.
                    boolean cardHidden = StringUtils.areEqual(dimensions2.cardStyle, "none");
                    boolean z = !cardHidden;
                    // Only the auto-saver and key are stored in this action, so only they are its
                    // keys.
                    boolean changed3 = composer2.changedInstance(settingsAutoSaver2) | composer2.changed(str2);
                    Object cardToggleAction = composer2.rememberedValue();
                    if (changed3 || cardToggleAction == alignment) {
                        cardToggleAction = new SettingMeta(15);
                        ((SettingMeta) cardToggleAction).autoSaver = settingsAutoSaver2;
                        ((SettingMeta) cardToggleAction).settingsKey = str2;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(cardToggleAction);
                    }
                    ItemRenderer.toggleSetting(z, (AnimationParams) cardToggleAction, Logger.getString(R.string.setting_show_lyric_card, composer2), null, null, false, composer2, 0, 0, 16376);
                    if (!cardHidden) {
                        composer2.startReplaceGroup(423072328);
                        SettingGroup group3 = SettingGroup.CARD_COLOR;
                        String cardColor = dimensions2.cardColor;
                        boolean changed4 = composer2.changedInstance(dimensions2) | composer2.changedInstance(settingsAutoSaver2) | composer2.changed(str2);
                        Object cardColorAction = composer2.rememberedValue();
                        if (changed4 || cardColorAction == alignment) {
                            cardColorAction = new SectionColorAction(0);
                            ((SectionColorAction) cardColorAction).settings = dimensions2;
                            ((SectionColorAction) cardColorAction).firstState = mutableStateFlow4;
                            ((SectionColorAction) cardColorAction).secondState = mutableStateFlow5;
                            ((SectionColorAction) cardColorAction).thirdState = mutableStateFlow6;
                            ((SectionColorAction) cardColorAction).autoSaver = settingsAutoSaver2;
                            ((SectionColorAction) cardColorAction).settingsKey = str2;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(cardColorAction);
                        }
                        SettingsBuilders.colorSetting(group3, cardColor, (AnimationEndListener) cardColorAction, composer2, 6);
                        String transparencyLabel = Logger.getString(R.string.setting_card_transparency, composer2);
                        // Transparency in percent is the inverse of the stored opacity
                        int transparency = MathUtils.clamp(CollectionUtils2.roundToInt((1.0f - dimensions2.cardOpacity) * 100.0f), 0, 100);
                        SliderRange sliderRange = new SliderRange(0, 100, 1);
                        boolean changed5 = composer2.changedInstance(settingsAutoSaver2) | composer2.changed(str2);
                        Object transparencyAction = composer2.rememberedValue();
                        if (changed5 || transparencyAction == alignment) {
                            transparencyAction = new SettingMeta(16);
                            ((SettingMeta) transparencyAction).autoSaver = settingsAutoSaver2;
                            ((SettingMeta) transparencyAction).settingsKey = str2;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(transparencyAction);
                        }
                        SettingsBuilders.sliderSetting(transparencyLabel, transparency, sliderRange, (AnimationParams) transparencyAction, 5, composer2, 24576);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(423534569);
                        composer2.endReplaceGroup();
                    }
                    // The progress toggle is on only when widgets is non-null and contains an
                    // entry whose id equals "media_progress". A null list, an empty list or no
                    // match leaves it off, and the loop stops at the first match.
                    List list = dimensions2.widgets;
                    boolean z2 = false;
                    if (list != null && !list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (StringUtils.areEqual(((WidgetRef) it.next()).id, "media_progress")) {
                                z2 = true;
                                break;
                            }
                        }
                    }
                    // Unlike the card rows, this toggle is drawn whether or not the card is
                    // hidden.
                    boolean changed6 = composer2.changedInstance(settingsAutoSaver2) | composer2.changed(str2);
                    Object progressToggleAction = composer2.rememberedValue();
                    if (changed6 || progressToggleAction == alignment) {
                        progressToggleAction = new SettingMeta(17);
                        ((SettingMeta) progressToggleAction).autoSaver = settingsAutoSaver2;
                        ((SettingMeta) progressToggleAction).settingsKey = str2;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(progressToggleAction);
                    }
                    ItemRenderer.toggleSetting(z2, (AnimationParams) progressToggleAction, Logger.getString(R.string.setting_show_playback_progress, composer2), null, null, false, composer2, 0, 0, 16376);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SubmissionResult submissionResult = (SubmissionResult) this.data;
                Context context = (Context) this.owner;
                Object baseModule = this.argument;
                ActivityResultLauncher actionScope = (ActivityResultLauncher) this.extra;
                MutableState mutableStateFlow7 = this.firstState;
                MutableState mutableStateFlow8 = this.secondState;
                Composer composer3 = (Composer) obj;
                int changedFlags3 = (Integer) obj2;
                // The report view draws a padded id line, then five buttons in fixed order,
                // labelled by the data-policy, view-JSON, save-JSON, copy-id and open-issue
                // strings. Each button has its own remembered action.
                if (composer3.shouldExecute((changedFlags3 & 3) != 2, changedFlags3 & 1)) {
                    // Reads submissionResult.receipt.reportId, so receipt must be non-null here.
                    String reportIdText = Logger.getFormattedString(R.string.diagnostic_report_id, new Object[]{submissionResult.receipt.reportId}, composer3);
                    TextRenderer.render(reportIdText, CollectionUtils2.padding(EmptyModifier.INSTANCE, 16.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 48, 0, 262140);
                    String policyLabel = Logger.getString(R.string.diagnostic_data_policy, composer3);
                    // The policy action stores only the context, so the context is its only key.
                    boolean changed7 = composer3.changedInstance(context);
                    Object policyAction = composer3.rememberedValue();
                    if (changed7 || policyAction == alignment) {
                        policyAction = new ClickAction(1);
                        ((ClickAction) policyAction).context = context;
                        VarHandle.storeStoreFence();
                        composer3.updateRememberedValue(policyAction);
                    }
                    ActionButton.show(policyLabel, null, null, null, (AnimationEndListener) policyAction, false, composer3, 0, 3582);
                    String viewLabel = Logger.getString(R.string.diagnostic_view_json, composer3);
                    // The view action has no change keys. It is built only when the slot is empty
                    // and keeps the firstState it captured then.
                    Object viewAction = composer3.rememberedValue();
                    if (viewAction == alignment) {
                        viewAction = new RestartAction(5);
                        ((RestartAction) viewAction).state = mutableStateFlow7;
                        VarHandle.storeStoreFence();
                        composer3.updateRememberedValue(viewAction);
                    }
                    ActionButton.show(viewLabel, null, null, null, (AnimationEndListener) viewAction, false, composer3, 805306368, 3582);
                    String saveLabel = Logger.getString(R.string.diagnostic_save_json, composer3);
                    boolean resultChanged = composer3.changed(submissionResult);
                    // baseModule is only a key: it is not stored in the action, but a change to it
                    // still rebuilds the action. Each rebuild wraps secondState in a new
                    // ComposeStateHandle.
                    boolean changed8 = composer3.changed(baseModule) | resultChanged | composer3.changedInstance(actionScope) | composer3.changedInstance(context);
                    Object saveAction = composer3.rememberedValue();
                    if (changed8 || saveAction == alignment) {
                        saveAction = new DiagnosticActionTask(1);
                        ((DiagnosticActionTask) saveAction).pendingFlag = submissionResult;
                        ((DiagnosticActionTask) saveAction).draftState = new ComposeStateHandle(mutableStateFlow8);
                        ((DiagnosticActionTask) saveAction).statusHolder = actionScope;
                        ((DiagnosticActionTask) saveAction).appContext = context;
                        VarHandle.storeStoreFence();
                        composer3.updateRememberedValue(saveAction);
                    }
                    ActionButton.show(saveLabel, null, null, null, (AnimationEndListener) saveAction, false, composer3, 0, 3582);
                    String copyLabel = Logger.getString(R.string.action_copy_id, composer3);
                    // The copy and issue actions take the same context and result and are keyed
                    // the same way. They differ only in the IssueLinkAction kind, 0 versus 1, and
                    // each keeps its own slot because slots are positional.
                    boolean changed9 = composer3.changedInstance(context) | composer3.changed(submissionResult);
                    Object copyAction = composer3.rememberedValue();
                    if (changed9 || copyAction == alignment) {
                        copyAction = new IssueLinkAction(0);
                        ((IssueLinkAction) copyAction).context = context;
                        ((IssueLinkAction) copyAction).result = submissionResult;
                        VarHandle.storeStoreFence();
                        composer3.updateRememberedValue(copyAction);
                    }
                    ActionButton.show(copyLabel, null, null, null, (AnimationEndListener) copyAction, false, composer3, 0, 3582);
                    String issueLabel = Logger.getString(R.string.action_open_github_issue, composer3);
                    boolean changed10 = composer3.changedInstance(context) | composer3.changed(submissionResult);
                    Object issueAction = composer3.rememberedValue();
                    if (changed10 || issueAction == alignment) {
                        issueAction = new IssueLinkAction(1);
                        ((IssueLinkAction) issueAction).context = context;
                        ((IssueLinkAction) issueAction).result = submissionResult;
                        VarHandle.storeStoreFence();
                        composer3.updateRememberedValue(issueAction);
                    }
                    ActionButton.show(issueLabel, null, null, null, (AnimationEndListener) issueAction, false, composer3, 0, 3582);
                } else {
                    // When shouldExecute declines, none of the remember calls above run, so the
                    // cached actions stay as they were.
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
