/*
 * Composable bodies chosen by caseId, each taking its captures from first, second and third, and
 * the composer and changed flags from invoke's two arguments. Cases 0, 1 and 3 emit a row, box or
 * column node by hand: start a reusable node, create or reuse it, pass it the measure policy,
 * composition locals, key hash and modifier, emit children, then end it. Case 4 shows rows for
 * source connection, active track and compatibility. Cases 2 and 5 to 7 forward to other
 * composables, and any other caseId is a float callback moving first.value by what a scroll
 * pipeline consumes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import com.eza.hyperglow.R;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements ComposableBody {
    /**
     * Selects the branch in invoke: 0 to 7 pick a case, and any other value takes the scroll
     * branch.
     */
    public final int caseId;
    /**
     * first, second and third are cast per case, so they must hold the types that caseId's branch
     * expects before invoke runs.
     */
    public Object first;
    public Object second;
    public Object third;

    public ScreenContentLambda(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p, Object p1) {
        int caseId = this.caseId;
        // Compared with rememberedValue to tell when a slot has nothing remembered yet.
        Object emptyMarker = ComposeHelpers.a;
        // Only case 4 uses this, to count matched capability names.
        int count = 0;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                {
                    ScopeProvider scopeProvider = (ScopeProvider) this.first;
                    AnimationParams params = (AnimationParams) this.second;
                    MutableState state = (MutableState) this.third;
                    Composer composer = (Composer) p;
                    int intValue = (Integer) p1;
                    // Skipping is allowed only when flags & 3 equals 2, meaning no input changed;
                    // e.g. flags 2 lets the composer skip to the group end, while flags 3 or 0
                    // force the body to run.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Modifier sizing = ThemeHolder.a;
                        // Row children are laid out from the start and aligned to the top.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        // Composite key hash folded to an int, one of the values passed to the
                        // node below.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = Coroutines.t(composer, sizing);
                        DispatchHolder.b.getClass();
                        Function0 variant = TokenDefaults.defaultVariant;
                        // A node is created when the composer is inserting and reused otherwise;
                        // endNode at the end closes it, so every path in between must stay
                        // balanced.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(variant);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.l(TokenDefaults.surfaceScheme, composer, rowPolicy);
                        ComposeUpdater.l(TokenDefaults.accentScheme, composer, localMap);
                        Integer integer = hashCode;
                        ComposeUpdater.l(TokenDefaults.tonalSurface, composer, integer);
                        ComposeUpdater.k(TokenDefaults.defaultShape, composer);
                        ComposeUpdater.l(TokenDefaults.neutralScheme, composer, modifier);
                        String cancelLabel = Logger.T(R.string.action_cancel, composer);
                        Modifier modifier1 = ModifierFactory.c();
                        // The cancel action is remembered with no keys, so it is built once,
                        // captures state and is kept across recompositions.
                        Object o = composer.rememberedValue();
                        if (o == emptyMarker) {
                            RestartAction cancelAction = new RestartAction(22);
                            o = cancelAction;
                            cancelAction.target = state;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(o);
                        }
                        CollectionUtils2.d(cancelLabel, (AnimationEndListener) o, modifier1, false, 0.0F, 0.0F, 0.0F, null, null, null, composer, 48, 4088);
                        ReflectUtil.g(composer, ThemeHolder.g(20.0F));
                        String restartLabel = Logger.T(R.string.action_restart, composer);
                        Modifier modifier2 = ModifierFactory.c();
                        Object appearance = hyperwidgets.Buttons.textButtonColorsPrimary(composer);
                        // The restart action is keyed on the scopeProvider instance and params.
                        // The non-short-circuit | makes both changed calls run on every pass, and
                        // a change in either rebuilds the action with fresh captures.
                        boolean z = composer.changedInstance(scopeProvider) | composer.changed(params);
                        Object o2 = composer.rememberedValue();
                        if (z || o2 == emptyMarker) {
                            CaptureLambda restartAction = new CaptureLambda(8);
                            o2 = restartAction;
                            restartAction.first = scopeProvider;
                            restartAction.second = state;
                            restartAction.third = params;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(o2);
                        }
                        CollectionUtils2.d(restartLabel, (AnimationEndListener) o2, modifier2, false, 0.0F, 0.0F, 0.0F, appearance, null, null, composer, 0, 3960);
                        composer.endNode();
                    } else {
                        // Nothing changed, so the whole group is skipped and what was emitted last
                        // time is kept.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Modifier first = (Modifier) this.first;
                    MutableStateFlow state = (MutableStateFlow) this.third;
                    Function2 second = (Function2) this.second;
                    Composer composer = (Composer) p;
                    int intValue = (Integer) p1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The StateActionHandler over the flow is remembered once and appended to
                        // the first modifier, so the box gets the same handler on every
                        // composition.
                        Object o = composer.rememberedValue();
                        if (o == emptyMarker) {
                            StateActionHandler stateAction = new StateActionHandler(0);
                            o = stateAction;
                            stateAction.target = state;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(o);
                        }
                        Modifier modifier = InternalUtilsKt.appendCompositeModifier(first, (AnimationParams) o);
                        // Box content is aligned top-start, with minimum constraints passed on to
                        // children.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier1 = Coroutines.t(composer, modifier);
                        DispatchHolder.b.getClass();
                        Function0 variant = TokenDefaults.defaultVariant;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(variant);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.l(TokenDefaults.surfaceScheme, composer, boxPolicy);
                        ComposeUpdater.l(TokenDefaults.accentScheme, composer, localMap);
                        Integer integer = hashCode;
                        ComposeUpdater.l(TokenDefaults.tonalSurface, composer, integer);
                        ComposeUpdater.k(TokenDefaults.defaultShape, composer);
                        ComposeUpdater.l(TokenDefaults.neutralScheme, composer, modifier1);
                        // Child content runs inside the box node with changed flags 0.
                        second.invoke(composer, 0);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Modifier first = (Modifier) this.first;
                    StateLookupHolder second = (StateLookupHolder) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer = (Composer) p;
                    ((Integer) p1).getClass();
                    StateLookup.c(first, second, third, composer, StateUtils.W(385));
                    return unit;
                }
            case 3:
                {
                    Context first = (Context) this.first;
                    ThemeMode second = (ThemeMode) this.second;
                    MutableState state = (MutableState) this.third;
                    Composer composer = (Composer) p;
                    int intValue = (Integer) p1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Options stack from the top, aligned to the start.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        // The column node takes the plain Modifier with no extra sizing, unlike
                        // the row in case 0.
                        Modifier modifier = Coroutines.t(composer, Modifier.Companion);
                        DispatchHolder.b.getClass();
                        Function0 variant = TokenDefaults.defaultVariant;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(variant);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.l(TokenDefaults.surfaceScheme, composer, columnPolicy);
                        ComposeUpdater.l(TokenDefaults.accentScheme, composer, localMap);
                        Integer integer = hashCode;
                        ComposeUpdater.l(TokenDefaults.tonalSurface, composer, integer);
                        ComposeUpdater.k(TokenDefaults.defaultShape, composer);
                        ComposeUpdater.l(TokenDefaults.neutralScheme, composer, modifier);
                        // The loop's rows sit inside one replace group that closes right after the
                        // loop, before the column node ends.
                        composer.startReplaceGroup(-219249942);
                        for (ThemeMode q : (Iterable<ThemeMode>) ThemeMode.entries) {
                            String s = EmptyListHolder.displayName(first, q);
                            // An entry is shown as selected when it is the same as second.
                            boolean z = second == q;
                            // The select action is keyed on the context instance and the entry's
                            // ordinal, and it captures the context, the entry and state.
                            boolean z1 = composer.changedInstance(first) | composer.changed(q.ordinal());
                            Object o = composer.rememberedValue();
                            if (z1 || o == emptyMarker) {
                                CaptureLambda selectAction = new CaptureLambda(9);
                                o = selectAction;
                                selectAction.first = first;
                                selectAction.second = q;
                                selectAction.third = state;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(o);
                            }
                            ItemRenderer.f(s, z, (AnimationEndListener) o, composer);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Context first = (Context) this.first;
                    SystemUiReportStatus second = (SystemUiReportStatus) this.second;
                    State state = (MutableState) this.third;
                    Composer composer = (Composer) p;
                    int intValue = (Integer) p1;
                    if (composer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                        // snapshotState follows LyricsSource.snapshots; a non-null value shows the
                        // connected text and a null value shows the waiting text.
                        State snapshotState = StateUtils.k(LyricsSource.snapshots, composer);
                        InternalUtilsKt.TextFieldLayout(null, Logger.T(R.string.setting_source_connection, composer), null, Logger.T((LyricsSnapshot) snapshotState.getValue() != null ? R.string.status_source_connected : R.string.status_source_waiting, composer), null, null, null, null, null, null, false, composer, 0, 0, 32757);
                        String s = Logger.T(R.string.setting_active_track, composer);
                        LyricsSnapshot value = (LyricsSnapshot) snapshotState.getValue();
                        String s1;
                        if (value != null) {
                            // The active track shows title and artist joined by a middle dot;
                            // without a snapshot the no-track text is shown instead.
                            s1 = value.title + " \u00b7 " + value.artist;
                        } else {
                            s1 = null;
                        }
                        if (s1 == null) {
                            // Each branch opens a replace group under its own key, so the extra
                            // resource read on the no-track path sits in a separate group.
                            composer.startReplaceGroup(-798813961);
                            s1 = Logger.T(R.string.status_no_track, composer);
                        } else {
                            composer.startReplaceGroup(-798815449);
                        }
                        composer.endReplaceGroup();
                        InternalUtilsKt.TextFieldLayout(null, s, null, s1, null, null, null, null, null, null, false, composer, 0, 0, 32757);
                        String s2 = Logger.T(R.string.label_compatibility, composer);
                        // The stored capability report is read from state, and its isValid result
                        // decides whether any names are counted.
                        StoredCapabilityReport report = (StoredCapabilityReport) state.getValue();
                        // Count reported capability names that match a known capability.
                        if (report.isValid()) {
                            Iterable capabilities = (Iterable) report.capabilities;
                            // A Collection that is empty is skipped outright; any other iterable
                            // is walked.
                            if (!(capabilities instanceof Collection) || !((Collection) capabilities).isEmpty()) {
                                for (String capabilityName : (Iterable<String>) capabilities) {
                                    kotlin.collections.AbstractList<CapabilityItem> items = CapabilityItem.entries;
                                    // An empty list of known items adds nothing for this name.
                                    if (items != null && items.isEmpty()) {
                                        continue;
                                    }
                                    for (CapabilityItem item : (Iterable<CapabilityItem>) items) {
                                        // The match is by enum name, and the break stops at the
                                        // first hit, so each reported name adds at most 1.
                                        // Duplicates count again: e.g. reported [A, X, A] with
                                        // only A known gives 2.
                                        if (StringUtils.areEqual(((Enum) item).name(), capabilityName)) {
                                            // The count is incremented first, and a wrap below 0
                                            // is then treated as count overflow.
                                            if (++count < 0) {
                                                CollectionUtils2.throwCountOverflow();
                                                throw null;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        ((StoredCapabilityReport) state.getValue()).getClass();
                        // The total is the size of the known list; e.g. 2 matches out of 5 known
                        // items reach status_available as (2, 5).
                        int totalCount = CapabilityItem.entries.getSize();
                        String string;
                        // The switch map turns the ordinal into a case number. Only mapped case 6
                        // formats the counts; every other status picks a fixed message by its raw
                        // ordinal, and ordinals not listed fall to status_experimental_active.
                        switch (EnumSwitchMaps.$SwitchMap$unnamed$SystemUiReportStatus[second.ordinal()]) {
                            case 6:
                                {
                                    string = first.getString(R.string.status_available, Integer.valueOf(count), Integer.valueOf(totalCount));
                                    // getClass() here acts only as a null check on the formatted
                                    // text.
                                    string.getClass();
                                    break;
                                }
                            default:
                                {
                                    string = first.getString(switch (second.ordinal()) {
                                        default -> R.string.status_experimental_active;
                                        case 0 -> R.string.status_no_systemui_report;
                                        case 2 -> R.string.status_unsupported_profile;
                                        case 3 -> R.string.status_verified_profile;
                                        case 4 -> R.string.status_verified_profile_missing_symbols;
                                        case 5 -> R.string.status_experimental_eligible;
                                    });
                                    string.getClass();
                                    break;
                                }
                        }
                        InternalUtilsKt.TextFieldLayout(null, s2, null, string, null, null, null, null, null, null, false, composer, 0, 0, 32757);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Cases 5, 6 and 7 forward their three captures to another composable in the
                    // same way, each with its own fixed StateUtils.W value in place of p1.
                    TypefaceHolder first = (TypefaceHolder) this.first;
                    String second = (String) this.second;
                    AnimationEndListener state = (AnimationEndListener) this.third;
                    Composer composer = (Composer) p;
                    ((Integer) p1).getClass();
                    EmptyListHolder.b(first, second, state, composer, StateUtils.W(7));
                    return unit;
                }
            case 6:
                {
                    PostTask first = (PostTask) this.first;
                    ChainArgs second = (ChainArgs) this.second;
                    Function2 state = (Function2) this.third;
                    Composer composer = (Composer) p;
                    ((Integer) p1).getClass();
                    ReflectUtil.c(first, second, state, composer, StateUtils.W(391));
                    return unit;
                }
            case 7:
                {
                    DefaultSpec first = (DefaultSpec) this.first;
                    AnimationEndListener second = (AnimationEndListener) this.second;
                    AnimationEndListener state = (AnimationEndListener) this.third;
                    Composer composer = (Composer) p;
                    ((Integer) p1).getClass();
                    Gradients.d(first, second, state, composer, StateUtils.W(3073));
                    return unit;
                }
            default:
                {
                    SerializableFloat first = (SerializableFloat) this.first;
                    ScrollPipeline second = (ScrollPipeline) this.second;
                    PipelineHolder state = (PipelineHolder) this.third;
                    // This branch is not composable: p is a float target, and p1 is a float that
                    // is only unboxed. The gap from first.value to the target goes through
                    // second's d and h into the pipeline, and the consumed part, mapped back
                    // through g and d, is added to first.value. E.g. value 10 and target 25 offer
                    // a gap of 15, and first.value moves only by what comes back.
                    float floatValue = (Float) p;
                    ((Float) p1).getClass();
                    long delta = second.h(second.d(floatValue - first.value));
                    ScrollPipeline pipeline = state.a;
                    float consumed = second.d(second.g(pipeline.c(pipeline.k, delta, 1)));
                    // Only the consumed amount is added, so an unconsumed remainder does not move
                    // first.value.
                    first.value += consumed;
                    return unit;
                }
        }
    }
}
