/*
 * Builds a diagnostics upload screen as one composable body. It shows a device row and draft
 * header, then a summary paragraph. Next come preview-JSON and data-policy buttons and an
 * accept-policy toggle, and finally a row holding discard and upload buttons. uploadingState feeds
 * the enabled state of every button and the toggle, and it also swaps the upload label, while
 * acceptPolicyState additionally gates upload. Each click handler lives in a composer slot read by
 * L. It is rebuilt when one of its keys reported by h or f changes or the slot still holds
 * EmptySlotHolder.a, and g0 stores it back.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import com.eza.hyperglow.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiagnosticsScreenContent implements ComposableBodyFunction {
    public DiagnosticsState diagnosticsState;
    public Context context;
    public ComposeStateHandle acceptPolicyState;
    public ComposeStateHandle previewJsonState;
    public ComposeStateHandle uploadingState;
    public ScopeProvider scopeProvider;
    public ComposeStateHandle discardCallback;
    public ComposeStateHandle uploadCallback;
    public ComposeStateHandle policyState;

    @Override
    public final Object invoke(Object composer, Object changeFlag) {
        // Only the low two bits of the change flag feed O. When O rejects them, the body is
        // skipped through R and nothing is emitted.
        int flags = ((Integer) changeFlag).intValue() & 3;
        DiagnosticsState diagnosticsState = this.diagnosticsState;
        Context context = this.context;
        ComposeStateHandle acceptPolicyState = this.acceptPolicyState;
        ComposeStateHandle previewJsonState = this.previewJsonState;
        ComposeStateHandle uploadingState = this.uploadingState;
        ScopeProvider scopeProvider = this.scopeProvider;
        ComposeStateHandle discardCallback = this.discardCallback;
        ComposeStateHandle uploadCallback = this.uploadCallback;
        ComposeStateHandle policyState = this.policyState;
        ComposerHandle composeContext = (ComposerHandle) composer;
        Unit unit = Unit.INSTANCE;
        if (composeContext.O(flags & 1, (flags & 3) != 2)) {
            DraftDeviceSummary mainPipeline = diagnosticsState.i.p;
            DiagnosticsDeviceCompanion includedDataItems = DraftDeviceSummary.Companion;
            // The device row receives diagnosticsState.i.p, and the header row receives the whole
            // state object.
            SettingsUiHelpers.deviceRow(mainPipeline, composeContext, 8);
            SettingsUiHelpers.draftHeaderRow(diagnosticsState, composeContext, 8);

            String messageText = StringResourceHelpers.stringResource(R.string.diagnostic_included_data_summary, composeContext);
            EmptyModifierHandle contentElement = EmptyModifierHandle.instance;
            ModifierHandle padding = CollectionUtils2.N(contentElement, 16.0f);

            PlainTextComposable.render(
                    messageText, padding, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composeContext, 48, 0, 262140);

            String previewLabel = StringResourceHelpers.stringResource(R.string.diagnostic_preview_json, composeContext);
            Object cachedAction = composeContext.L();
            // The preview action is built once, while the slot holds EmptySlotHolder.a. Later passes reuse it
            // even if previewJsonState is replaced.
            if (cachedAction == EmptySlotHolder.a) {
                RestartAction newAction = new RestartAction(4);
                newAction.e = previewJsonState;
                VarHandle.storeStoreFence();
                cachedAction = newAction;
                composeContext.g0(newAction);
            }

            ActionButton.a(
                    previewLabel, null, null, null,
                    (AnimationEndListener) cachedAction,
                    !SettingsUiHelpers.isOn(uploadingState), composeContext,
                    0x30000000, 0x5FE);

            String policyLabel = StringResourceHelpers.stringResource(R.string.diagnostic_data_policy, composeContext);
            boolean policyEnabled = !((Boolean) uploadingState.getValue()).booleanValue();
            // This action is keyed only on context and wraps context alone, so a new context
            // yields a new action.
            boolean policyNeedsUpdate = composeContext.h(context);
            Object cachedPolicyAction = composeContext.L();
            if (policyNeedsUpdate || cachedPolicyAction == EmptySlotHolder.a) {
                ClickAction newAction = new ClickAction(0);
                newAction.context = context;
                VarHandle.storeStoreFence();
                cachedPolicyAction = newAction;
                composeContext.g0(newAction);
            }

            ActionButton.a(
                    policyLabel, null, null, null,
                    (AnimationEndListener) cachedPolicyAction,
                    policyEnabled, composeContext,
                    0, 0x5FE);

            boolean policyAccepted = ((Boolean) acceptPolicyState.getValue()).booleanValue();
            // The toggle action is keyed on acceptPolicyState and built around it, so replacing
            // that state object rebuilds the handler that targets it.
            boolean stateChanged = composeContext.f(acceptPolicyState);
            Object acceptAction = composeContext.L();
            if (stateChanged || acceptAction == EmptySlotHolder.a) {
                StateActionHandler newAction = new StateActionHandler(2);
                newAction.target = acceptPolicyState;
                VarHandle.storeStoreFence();
                acceptAction = newAction;
                composeContext.g0(newAction);
            }
            String acceptLabel = StringResourceHelpers.stringResource(R.string.diagnostic_accept_policy, composeContext);

            // The toggle shows the accepted value and is disabled while uploadingState is true.
            ItemRenderer.j(
                    policyAccepted, (AnimationParams) acceptAction, acceptLabel,
                    null, null, !((Boolean) uploadingState.getValue()).booleanValue(),
                    composeContext, 0, 0, 0x1FF8);

            // From here until p(true), the code emits a row node directly. It builds a full-width
            // modifier and a top-aligned row measure policy, then creates or reuses the node and
            // writes its properties.
            ModifierHandle buttonRowModifier = CollectionUtils2.O(SizeModifierHelpers.fullWidth, 16.0f, 12.0f);
            MeasurePolicy buttonRowLayout = RowLayoutHelpers.rowMeasurePolicy(
                    ComposeUtils.a, Alignment.Companion.getTop(), composeContext, 0);

            // The hashed T() value, the composition locals from l and the merged modifier are
            // taken before the node is emitted, then written onto it below.
            int currentComposerId = Long.hashCode(composeContext.T());
            CompositionLocalMap lyricsMap = composeContext.l();
            ModifierHandle mergedModifier = Coroutines.t(composeContext, buttonRowModifier);

            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 localDefault = TokenDefaults.defaultVariant;

            // Emits the row node, creating it only while inserting
            composeContext.Z();
            if (composeContext.S()) {
                composeContext.k(localDefault);
            } else {
                composeContext.j0();
            }

            // These updater calls write the measure policy, the locals, the hashed key and the
            // modifier onto the row node under the TokenDefaults keys. The defaultShape entry goes
            // through reconcile instead of a value write.
            UpdaterHelpers.setIfChanged(TokenDefaults.surfaceScheme, composeContext, buttonRowLayout);
            UpdaterHelpers.setIfChanged(TokenDefaults.accentScheme, composeContext, lyricsMap);
            Integer layoutIdValue = Integer.valueOf(currentComposerId);
            UpdaterHelpers.setIfChanged(TokenDefaults.tonalSurface, composeContext, layoutIdValue);
            UpdaterHelpers.reconcile(TokenDefaults.defaultShape, composeContext);
            UpdaterHelpers.setIfChanged(TokenDefaults.neutralScheme, composeContext, mergedModifier);

            String discardLabel = StringResourceHelpers.stringResource(R.string.action_discard, composeContext);
            ModifierHandle rowModifier = RowScopeModifiers.equalWeight();
            boolean notUploading = !((Boolean) uploadingState.getValue()).booleanValue();

            // Discard is keyed on context and acceptPolicyState only. discardCallback and
            // uploadCallback are captured when the action is built, so a new instance of either
            // one alone does not rebuild it.
            boolean contextChanged = composeContext.h(context);
            boolean policyChanged = composeContext.f(acceptPolicyState);
            Object combinedAction = composeContext.L();
            if (contextChanged || policyChanged || combinedAction == EmptySlotHolder.a) {
                DiagnosticActionTask nextAction = new DiagnosticActionTask(0);
                nextAction.appContext = context;
                nextAction.draftState = discardCallback;
                nextAction.pendingFlag = acceptPolicyState;
                nextAction.statusHolder = uploadCallback;
                VarHandle.storeStoreFence();
                combinedAction = nextAction;
                composeContext.g0(nextAction);
            }

            CollectionUtils2.d(
                    discardLabel,
                    (AnimationEndListener) combinedAction,
                    rowModifier,
                    notUploading, 0.0f, 0.0f, 0.0f,
                    null, null, null,
                    composeContext, 0, 0xFF0);

            // A fixed spacer of width 16 separates the two buttons, which both use
            // RowScopeModifiers.equalWeight.
            ReflectUtil.g(composeContext, SizeModifierHelpers.fixedWidth(16.0f));

            String uploadLabel;
            // Each branch opens its own group with a distinct key and closes it with p(false), so
            // switching labels keeps the two resource lookups in separate groups.
            if (((Boolean) uploadingState.getValue()).booleanValue()) {
                composeContext.W(1564062508);
                uploadLabel = StringResourceHelpers.stringResource(R.string.diagnostic_uploading, composeContext);
                composeContext.p(false);
            } else {
                composeContext.W(1564184431);
                uploadLabel = StringResourceHelpers.stringResource(R.string.diagnostic_upload, composeContext);
                composeContext.p(false);
            }

            ModifierHandle trailingModifier = RowScopeModifiers.equalWeight();
            // Upload needs the policy accepted and no upload running. Accepted true with uploading
            // false enables it. Once uploading turns true, the button disables and the label
            // switches to the uploading text.
            boolean uploadEnabled = ((Boolean) acceptPolicyState.getValue()).booleanValue() &&
                    !((Boolean) uploadingState.getValue()).booleanValue();

            ButtonColorsHandle cloudIcon = ButtonColorDefaults.primaryTextButtonColors(composeContext);

            // The upload task is rebuilt when scopeProvider, context, diagnosticsState or
            // acceptPolicyState changes. The other four values it holds (uploadingState,
            // uploadCallback, discardCallback, policyState) are captured at build time.
            boolean lifecycleChanged = composeContext.h(scopeProvider);
            boolean contextChanged2 = composeContext.h(context);
            boolean stateChanged2 = composeContext.h(diagnosticsState);
            boolean policyChanged2 = composeContext.f(acceptPolicyState);
            Object finalAction = composeContext.L();
            if (lifecycleChanged || contextChanged2 || stateChanged2 || policyChanged2 || finalAction == EmptySlotHolder.a) {
                DiagnosticsClickTask finalTask = new DiagnosticsClickTask(2);
                finalTask.l = scopeProvider;
                finalTask.e = uploadingState;
                finalTask.f = uploadCallback;
                finalTask.g = context;
                finalTask.k = diagnosticsState;
                finalTask.h = discardCallback;
                finalTask.i = policyState;
                finalTask.j = acceptPolicyState;
                VarHandle.storeStoreFence();
                finalAction = finalTask;
                composeContext.g0(finalTask);
            }

            CollectionUtils2.d(
                    uploadLabel,
                    (AnimationEndListener) finalAction,
                    trailingModifier,
                    uploadEnabled, 0.0f, 0.0f, 0.0f,
                    cloudIcon, null, null,
                    composeContext, 0, 0xF70);

            // p(true) ends the row node started at Z, after both buttons and the spacer have been
            // emitted inside it.
            composeContext.p(true);
        } else {
            composeContext.R();
        }
        return unit;
    }
}
