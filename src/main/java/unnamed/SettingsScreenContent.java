/*
 * Builds the items of a diagnostics screen's lazy list from a set of state holders that must be
 * assigned before invoke runs. A general header and the category section are always added. Next
 * comes either a capture section, when a session exists, or a start section, when no session,
 * draft or result exists. Draft, result and message sections follow when their states hold values.
 * Each section object receives only the holders it uses and is wrapped in a ComposableBlock with a
 * fixed key. State values are read while this builder runs, so a change to them takes effect when
 * the list is rebuilt.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyListScope;

import com.eza.hyperglow.diagnostics.StateHolder;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class SettingsScreenContent implements SingleArgFunction {
    public Context context;
    public DiagnosticCategory category;
    public StateHolder categoryState;
    public StateHolder noteState;
    public StateHolder sessionState;
    public StateHolder loadingState;
    public StateHolder optionsState;
    public StateHolder draftState;
    public StateHolder resultState;
    public StateHolder messageState;
    public LyricSourceHolder lyricSource;
    public StateHolder progressState;
    public StateHolder consentState;
    public StateHolder sendingState;
    public ScopeProvider scope;
    public StateHolder linkState;

    @Override
    public final Object invoke(Object builderObject) {
        // Copies every field into a local before any section is built, so each section gets the
        // same references for this pass.
        Context context = this.context;
        DiagnosticCategory category = this.category;
        StateHolder categoryState = this.categoryState;
        StateHolder noteState = this.noteState;
        StateHolder sessionState = this.sessionState;
        StateHolder loadingState = this.loadingState;
        StateHolder optionsState = this.optionsState;
        StateHolder draftState = this.draftState;
        StateHolder resultState = this.resultState;
        StateHolder messageState = this.messageState;
        LyricSourceHolder lyricSource = this.lyricSource;
        StateHolder progressState = this.progressState;
        StateHolder consentState = this.consentState;
        StateHolder sendingState = this.sendingState;
        ScopeProvider scope = this.scope;
        StateHolder linkState = this.linkState;
        LazyListScope builder = (LazyListScope) builderObject;
        LazyListBuilder.addItem(builder, ComposeUtils.generalHeader);
        CategorySection categorySection = new CategorySection();
        categorySection.context = context;
        categorySection.category = category;
        categorySection.categoryState = categoryState;
        categorySection.noteState = noteState;
        categorySection.sessionState = sessionState;
        categorySection.loadingState = loadingState;
        categorySection.optionsState = optionsState;
        categorySection.draftState = draftState;
        categorySection.resultState = resultState;
        categorySection.messageState = messageState;
        // Makes the section's field writes visible before the section is handed to the list inside
        // a ComposableBlock.
        VarHandle.storeStoreFence();
        LazyListBuilder.addItem(builder, new ComposableBlock(-1124610822, true, categorySection));
        // Capture and start are exclusive. Capture wins whenever a session exists. Start needs the
        // session, draft and result to all be null.
        if (sessionState.getValue() != null) {
            LazyListBuilder.addItem(builder, ComposeUtils.captureHeader);
            CaptureSection captureSection = new CaptureSection();
            captureSection.context = context;
            captureSection.lyricSource = lyricSource;
            captureSection.progressState = progressState;
            captureSection.categoryState = categoryState;
            captureSection.loadingState = loadingState;
            captureSection.sessionState = sessionState;
            captureSection.messageState = messageState;
            captureSection.draftState = draftState;
            VarHandle.storeStoreFence();
            LazyListBuilder.addItem(builder, new ComposableBlock(1621257173, true, captureSection));
        } else if (draftState.getValue() == null && resultState.getValue() == null) {
            LazyListBuilder.addItem(builder, ComposeUtils.idleHeader);
            StartSection startSection = new StartSection();
            startSection.context = context;
            startSection.category = category;
            startSection.categoryState = categoryState;
            startSection.consentState = consentState;
            startSection.loadingState = loadingState;
            startSection.messageState = messageState;
            startSection.sessionState = sessionState;
            VarHandle.storeStoreFence();
            LazyListBuilder.addItem(builder, new ComposableBlock(-1621706626, true, startSection));
        }
        // Checked independently of the branch above, so a session and a draft can appear together
        // as capture followed by draft.
        DiagnosticDraft draft = (DiagnosticDraft) draftState.getValue();
        if (draft != null) {
            LazyListBuilder.addItem(builder, ComposeUtils.draftHeader);
            DraftSection draftSection = new DraftSection();
            draftSection.draft = draft;
            draftSection.context = context;
            draftSection.noteState = noteState;
            draftSection.sendingState = sendingState;
            draftSection.loadingState = loadingState;
            draftSection.lyricSource = lyricSource;
            draftSection.draftState = draftState;
            draftSection.messageState = messageState;
            draftSection.resultState = resultState;
            VarHandle.storeStoreFence();
            LazyListBuilder.addItem(builder, new ComposableBlock(-405457114, true, draftSection));
        }
        // The result section likewise depends only on resultState. It is added after the draft
        // section when both exist.
        SubmissionResult result = (SubmissionResult) resultState.getValue();
        if (result != null) {
            LazyListBuilder.addItem(builder, ComposeUtils.resultHeader);
            ResultSection resultSection = new ResultSection();
            resultSection.result = result;
            resultSection.context = context;
            resultSection.scope = scope;
            resultSection.sendingState = sendingState;
            resultSection.linkState = linkState;
            VarHandle.storeStoreFence();
            LazyListBuilder.addItem(builder, new ComposableBlock(-1046766233, true, resultSection));
        }
        // The message block is added last, and only when the message text is not blank.
        if (!StringExtensions.isBlank((String) messageState.getValue())) {
            TextBlock messageBlock = new TextBlock(2);
            messageBlock.messageState = messageState;
            VarHandle.storeStoreFence();
            LazyListBuilder.addItem(builder, new ComposableBlock(-928491051, true, messageBlock));
        }
        return Unit.INSTANCE;
    }
}
