/*
 * Renders the diagnostics section list inside an ordinary Column. The list is written against
 * LazyListScope, so ColumnItems collects the content lambda of each item, and DiagnosticsCard
 * calls them in order with ColumnItemScope. The screen's states live in one DiagnosticsListStates
 * remembered per context, and each is wrapped in a StateHolder for the list. Two effects keep the
 * logging switch, the settings saver and the stored logging flag in step.
 */
package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.eza.hyperglow.diagnostics.StateHolder
import kotlinx.coroutines.flow.drop
import unnamed.DiagnosticCategory
import unnamed.DiagnosticsScreenStates
import unnamed.DraftStore
import unnamed.LocalDiagnosticsStates
import unnamed.LyricSourceHolder
import unnamed.ScopeProvider
import unnamed.SettingsAutoSaver
import unnamed.SettingsScreenContent
import unnamed.SurfaceCustomizer
import unnamed.ValueChangeAction

/** The states the diagnostics section list reads and its jobs write. */
private class DiagnosticsListStates(context: Context, logging: Any?) {
    val category: MutableState<Any?> = mutableStateOf(DiagnosticCategory.AOD.name)
    /**
     * The initial session and draft are read from storage once, when the states are created for a
     * context.
     */
    val session: MutableState<Any?> = mutableStateOf(SurfaceCustomizer.loadCaptureSession(context))
    val loading: MutableState<Any?> = mutableStateOf(false)
    val logging: MutableState<Any?> = mutableStateOf(logging)
    val draft: MutableState<Any?> = mutableStateOf(DraftStore.loadDraft(context))
    val result: MutableState<Any?> = mutableStateOf(null)
    val message: MutableState<Any?> = mutableStateOf("")
    val consent: MutableState<Any?> = mutableStateOf(false)
    val sending: MutableState<Any?> = mutableStateOf(false)
    val link: MutableState<Any?> = mutableStateOf(null)
    /**
     * Its description and captureStatus are handed to the list as holders, and the whole object is
     * provided to the items through LocalDiagnosticsStates.
     */
    val shared = DiagnosticsScreenStates()
}

/**
 * The diagnostics part of the Settings page: the first commit's section list
 * ([SettingsScreenContent]: general settings with the logging switch, start, running capture, report
 * draft, result, status line) over the screen's states, shown in the page's column. The logging
 * switch saves through the settings saver ([ValueChangeAction] 3).
 */
@Composable
fun DiagnosticsCard(context: Context, saver: SettingsAutoSaver) {
    // Remembered per context only, so a new saver with the same context keeps the existing logging
    // value.
    val states = remember(context) { DiagnosticsListStates(context, saver.diagnosticView.value) }
    val loggingAction = remember(saver) { ValueChangeAction(3).also { it.saver = saver } }
    // snapshotFlow emits the current value first; drop(1) skips it, so the saver sees only changes
    // made after the effect starts.
    LaunchedEffect(saver) {
        snapshotFlow { states.logging.value }.drop(1).collect { loggingAction.invoke(it) }
    }
    // A capture's start switches logging on and its end puts back the earlier flag (through root):
    // the switch, and with it the saver, follow the stored flag whenever a capture starts or ends.
    LaunchedEffect(states.session.value) {
        states.logging.value = context.getSharedPreferences("diagnostics", Context.MODE_PRIVATE)
            .getBoolean("diagnostic_logging", false)
    }
    val scope = rememberCoroutineScope()
    // A new SettingsScreenContent is built on every recomposition; the StateHolders wrap the same
    // remembered states each time, and only the lyric source holder is remembered itself.
    val list = SettingsScreenContent().also {
        it.context = context
        it.category = DiagnosticCategory.AOD
        it.categoryState = StateHolder(states.category)
        it.noteState = StateHolder(states.shared.description)
        it.sessionState = StateHolder(states.session)
        it.loadingState = StateHolder(states.loading)
        it.optionsState = StateHolder(states.logging)
        it.draftState = StateHolder(states.draft)
        it.resultState = StateHolder(states.result)
        it.messageState = StateHolder(states.message)
        it.lyricSource = remember { LyricSourceHolder() }
        it.progressState = StateHolder(states.shared.captureStatus)
        it.consentState = StateHolder(states.consent)
        it.sendingState = StateHolder(states.sending)
        // The context comes from rememberCoroutineScope, so work launched in it is cancelled when
        // this card leaves composition.
        it.scope = ScopeProvider { scope.coroutineContext }
        it.linkState = StateHolder(states.link)
    }
    // Invoking the list fills items during this composition, before the column lays them out.
    val items = ColumnItems().also { list.invoke(it) }
    CompositionLocalProvider(LocalDiagnosticsStates provides states.shared) {
        Column {
            // Every item composes at once, in list order, rather than lazily as it scrolls into
            // view.
            for (item in items.items) {
                item(ColumnItemScope)
            }
        }
    }
}

/** Collects a section list's items to show them one after another in the page's column. */
private class ColumnItems : LazyListScope {
    val items = ArrayList<@Composable LazyItemScope.() -> Unit>()

    /**
     * key and contentType are dropped, because only a lazy list uses them.
     */
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        items += content
    }
}

/** Items in a column fill no parent viewport: the fill modifiers leave the modifier as it is. */
private object ColumnItemScope : LazyItemScope {
    override fun Modifier.fillParentMaxSize(fraction: Float): Modifier = this

    override fun Modifier.fillParentMaxWidth(fraction: Float): Modifier = this

    override fun Modifier.fillParentMaxHeight(fraction: Float): Modifier = this
}
