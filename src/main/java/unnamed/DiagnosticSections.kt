/*
 * Compose blocks that a lazy list shows in turn, each a DiagnosticSection that the list reaches
 * through a ComposableBlock. Sections get their states through public fields, which the builder
 * must assign before the item composes; Content dereferences most of them with !!, so an unset
 * field throws during composition. The description and the accepted flag come instead from the
 * DiagnosticsScreenStates that LocalDiagnosticsStates provides. The session, draft and result
 * states decide which editing controls stay live. The draft and result cards both write JSON
 * through rememberJsonSaver and their own pendingSave state.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eza.hyperglow.R
import com.eza.hyperglow.ui.panel.Composer as PanelComposer
import com.eza.hyperglow.diagnostics.StateHolder
import hyperwidgets.BasicComponent
import hyperwidgets.Card
import hyperwidgets.RadioRow
import hyperwidgets.SmallTitle
import hyperwidgets.SwitchPreference
import hyperwidgets.TextButton
import hyperwidgets.textButtonColorsPrimary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The blocks of the diagnostics screen's section list (SettingsScreenContent adds them): the general
 * settings, the start of a capture, the running capture, the report draft, the upload's result and the
 * status line. Each runs the first commit's jobs: DiagnosticCaptureAction (start), CaptureStatusUpdater
 * (status), DiagnosticCaptureCoroutine (finish and prepare), DiagnosticsScreenContent (the draft: preview,
 * policy, accept, discard, upload through DiagnosticsClickTask 2 and runDiagnosticReportTask), DiagnosticActionTask (save
 * JSON) and PanelComposable with SettingsSectionLambda 2 (the result: view and save the JSON sent, copy
 * id, issue link).
 */

/** One block of the list. */
interface DiagnosticSection {
    @Composable
    fun Content()
}

/** The screen's states that its sections share beyond the ones the list hands them. */
class DiagnosticsScreenStates {
    /**
     * Starts as an empty String. StartSection casts the value to String and enables its button
     * only when it is not blank, and CaptureSection hands this same state to
     * DiagnosticCaptureCoroutine.
     */
    val description: MutableState<Any?> = mutableStateOf("")
    val captureStatus: MutableState<Any?> = mutableStateOf(null)
    val accepted: MutableState<Boolean> = mutableStateOf(false)
    val preparing: MutableState<Any?> = mutableStateOf(false)
}

/**
 * Readers with no provider above them get the default that the factory builds, so a screen whose
 * sections must share the description and accepted flag has to provide one instance for all of
 * them.
 */
val LocalDiagnosticsStates = compositionLocalOf { DiagnosticsScreenStates() }

/** A list item that shows one section; key and tracked are the composable lambda's group key and tracking. */
class ComposableBlock(key: Int, tracked: Boolean, private val section: DiagnosticSection) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = { section.Content() }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** The section headers (ComposeUtils.generalHeader, ...): a small title over the section. */
object DiagnosticHeaders {
    /**
     * Each header is built once, when DiagnosticHeaders is first used, but its title is looked up
     * on every composition through stringResource, so it follows the current configuration.
     */
    private fun header(title: Int): Function3<LazyItemScope, Composer, Int, Unit> = ComposableBlock(title, false,
        object : DiagnosticSection {
            @Composable
            override fun Content() = SmallTitle(stringResource(title))
        })

    @JvmField val general = header(R.string.diagnostic_section_general)
    @JvmField val capture = header(R.string.diagnostic_section_capture)
    @JvmField val idle = header(R.string.diagnostic_section_start)
    @JvmField val draft = header(R.string.diagnostic_section_draft)
    @JvmField val result = header(R.string.diagnostic_section_result)
}

/**
 * Counts only a Boolean true. A null receiver, a null value or any other value, even the String
 * "true", gives false.
 */
private fun MutableState<Any?>?.isTrue() = this?.value == true

/** General: the logging switch (optionsState), then the category and the description of the next capture. */
class CategorySection : DiagnosticSection {
    /**
     * Content needs context, optionsState, sessionState, draftState, resultState, categoryState
     * and noteState to be non-null. It also needs category when categoryState holds null, and it
     * accepts a null loadingState.
     */
    @JvmField var context: Context? = null
    @JvmField var category: DiagnosticCategory? = null
    @JvmField var categoryState: StateHolder? = null
    @JvmField var noteState: StateHolder? = null
    @JvmField var sessionState: StateHolder? = null
    @JvmField var loadingState: StateHolder? = null
    @JvmField var optionsState: StateHolder? = null
    @JvmField var draftState: StateHolder? = null
    @JvmField var resultState: StateHolder? = null
    @JvmField var messageState: StateHolder? = null

    @Composable
    override fun Content() = Card(Modifier.testTag("diagnostics")) {
        val logging = optionsState!!
        val context = context!!
        // Runs DiagnosticTrace.follow in a coroutine owned by this card; it restarts only when the
        // context changes and is cancelled when the card leaves composition.
        LaunchedEffect(context) { DiagnosticTrace.follow(context) }
        SwitchPreference(stringResource(R.string.diagnostic_logging), stringResource(R.string.diagnostic_logging_summary),
            logging.value == true, { logging.value = it }, true)
        // Category and description can change only before a capture starts.
        val idle = sessionState!!.value == null && draftState!!.value == null && resultState!!.value == null &&
            !loadingState.isTrue()
        // categoryState holds an enum name as a String, and when it is null the category field
        // decides. A name that matches no entry makes valueOf throw IllegalArgumentException.
        val selected = DiagnosticCategory.valueOf(categoryState!!.value as String? ?: category!!.name)
        if (idle) {
            for (entry in DiagnosticCategory.entries) {
                RadioRow(entry.title, entry == selected) { categoryState!!.value = entry.name }
            }
            // noteState must hold a String, because the value is cast without a null check; each
            // keystroke writes the whole new text back.
            OutlinedTextField(noteState!!.value as String, { noteState!!.value = it },
                Modifier.fillMaxWidth().padding(16.dp).testTag("diagnostic_description"),
                label = { Text(stringResource(R.string.diagnostic_description)) })
        } else {
            BasicComponent(selected.title, noteState!!.value as String, null, false, null, true)
        }
    }
}

/** Start: the capture starts with root access (consentState) for 30 minutes. */
class StartSection : DiagnosticSection {
    @JvmField var context: Context? = null
    @JvmField var category: DiagnosticCategory? = null
    @JvmField var categoryState: StateHolder? = null
    @JvmField var consentState: StateHolder? = null
    @JvmField var loadingState: StateHolder? = null
    @JvmField var messageState: StateHolder? = null
    @JvmField var sessionState: StateHolder? = null

    @Composable
    override fun Content() = Card(Modifier) {
        val consent = consentState!!
        // The start button's enablement and the action's description both come from this shared
        // state, not from CategorySection's noteState.
        val description = LocalDiagnosticsStates.current.description
        SwitchPreference(stringResource(R.string.diagnostic_root_consent), stringResource(R.string.diagnostic_root_consent_summary),
            consent.value == true, { consent.value = it }, true)
        // A new action is built on every recomposition, with the category resolved the same way
        // CategorySection resolves it, so a click uses the choice shown at that moment.
        val start = DiagnosticCaptureAction(0).also {
            it.firstArg = context
            it.secondArg = DiagnosticCategory.valueOf(categoryState!!.value as String? ?: category!!.name)
            it.firstState = ComposeStateHandle(messageState)
            it.secondState = ComposeStateHandle(description)
            it.thirdArg = ComposeStateHandle(sessionState)
        }
        // Enabled only when consent is exactly true and the description has a non-whitespace
        // character; with consent on and a description of three spaces, the button stays disabled.
        TextButton(stringResource(R.string.diagnostic_start_capture), { start.invoke() },
            Modifier.fillMaxWidth().padding(16.dp).testTag("diagnostic_start"),
            consent.value == true && (description.value as String).isNotBlank(), textButtonColorsPrimary())
    }
}

/** Runs one of the first commit's hand-written suspend lambdas in this scope. */
@Suppress("UNCHECKED_CAST")
private suspend fun runStateMachine(block: Any, scope: CoroutineScope) {
    (block as suspend (CoroutineScope) -> Any?).invoke(scope)
}

/** The running capture: its id and time left (progressState), and the finish button that prepares the report. */
class CaptureSection : DiagnosticSection {
    @JvmField var context: Context? = null
    @JvmField var lyricSource: LyricSourceHolder? = null
    @JvmField var progressState: StateHolder? = null
    @JvmField var categoryState: StateHolder? = null
    @JvmField var loadingState: StateHolder? = null
    @JvmField var sessionState: StateHolder? = null
    @JvmField var messageState: StateHolder? = null
    @JvmField var draftState: StateHolder? = null

    @Composable
    override fun Content() = Card(Modifier) {
        val context = context!!
        // Without a running session nothing inside the card is drawn. sessionState must hold a
        // DiagnosticCaptureSession or null, or the cast throws.
        val session = sessionState!!.value as DiagnosticCaptureSession? ?: return@Card
        // loadingState doubles as the preparing flag: the finish click sets it, and that both
        // stops the status effect below and disables the finish button.
        val preparing = loadingState.isTrue()
        val states = LocalDiagnosticsStates.current
        // Reads the status once, then checks every second until the capture ends (or its alarm ended
        // it); not while the finish step ends it and prepares the report.
        LaunchedEffect(session, preparing) {
            if (!preparing) {
                // The two updaters run one after the other in the effect's coroutine, so the
                // second starts only after the first returns. Both are cancelled when session or
                // preparing changes, or when the card leaves composition.
                runStateMachine(CaptureStatusUpdater(context, progressState, null, 0), this)
                runStateMachine(CaptureStatusUpdater(context, sessionState, messageState, null), this)
            }
        }
        // progressState must hold a CaptureStatus or null, and null counts as no time left. The
        // minutes round up: 61_000 ms gives (61_000 + 59_999) / 60_000 = 2, exactly 60_000 ms
        // gives 1, and 0 gives 0.
        val status = progressState!!.value as CaptureStatus?
        val minutes = ((status?.remainingMillis ?: 0L) + 59_999L) / 60_000L
        BasicComponent(session.category.title,
            stringResource(R.string.diagnostic_capture_running, session.reportId, minutes.toInt()), null, false, null, true)
        // The scope belongs to this composition, so a preparation still running when the card
        // leaves composition is cancelled along with it.
        val scope = rememberCoroutineScope()
        TextButton(stringResource(R.string.diagnostic_finish_capture), {
            // Set before the launch so that the next recomposition disables the button and stops
            // the polling effect, which keeps a second tap from starting another preparation.
            loadingState!!.value = true
            val prepare = DiagnosticCaptureCoroutine(context, draftState!!, categoryState!!, states.description, messageState!!,
                sessionState!!, loadingState!!)
            scope.launch { prepare(null) }
        }, Modifier.fillMaxWidth().padding(16.dp).testTag("diagnostic_finish"), !preparing, textButtonColorsPrimary())
    }
}

/**
 * The prepared report: the first commit's draft screen ([DiagnosticsScreenContent]: included-data
 * summary, preview JSON, data policy, accept switch, discard and upload), then the JSON preview it
 * opens and the save of the JSON through the document picker.
 */
class DraftSection : DiagnosticSection {
    @JvmField var draft: DiagnosticDraft? = null
    @JvmField var context: Context? = null
    @JvmField var noteState: StateHolder? = null
    @JvmField var sendingState: StateHolder? = null
    @JvmField var loadingState: StateHolder? = null
    @JvmField var lyricSource: LyricSourceHolder? = null
    @JvmField var draftState: StateHolder? = null
    @JvmField var messageState: StateHolder? = null
    @JvmField var resultState: StateHolder? = null

    @Composable
    override fun Content() = Card(Modifier.testTag("diagnostic_draft")) {
        val context = context!!
        val draft = draft!!
        // Only an exact true counts as uploading, and while it holds, the save button below is
        // disabled.
        val uploading = sendingState.isTrue()
        val accepted = LocalDiagnosticsStates.current.accepted
        val preview = remember { mutableStateOf<Any?>(false) }
        val pendingSave = remember { mutableStateOf<Any?>(null) }
        val scope = rememberCoroutineScope()
        // The screen object is rebuilt on every composition, but each field it gets is remembered
        // against its own state. The same handles and DiagnosticsState therefore survive
        // recompositions until that state or the draft changes.
        val body = DiagnosticsScreenContent().also {
            it.diagnosticsState = remember(draft) { DiagnosticsState(draft) }
            it.context = context
            it.acceptPolicyState = remember(accepted) { ComposeStateHandle(accepted) }
            it.previewJsonState = remember(preview) { ComposeStateHandle(preview) }
            it.uploadingState = remember(sendingState) { ComposeStateHandle(sendingState!!) }
            // The provider hands out this card's coroutine context, so work launched from it is
            // cancelled when the card leaves composition.
            it.scopeProvider = remember(scope) { ScopeProvider { scope.coroutineContext } }
            it.discardCallback = remember(draftState) { ComposeStateHandle(draftState!!) }
            it.uploadCallback = remember(messageState) { ComposeStateHandle(messageState!!) }
            it.policyState = remember(resultState) { ComposeStateHandle(resultState!!) }
        }
        body.invoke(ComposerHandle(currentComposer), 0)
        if (preview.value == true) {
            Text(remember(draft) { ReportJson.encode(draft) }, Modifier.padding(16.dp).testTag("diagnostic_json"))
        }
        // Registered on every composition, whether or not a save is pending, so the launcher keeps
        // its place and still receives the picker's answer.
        val saveJson = rememberJsonSaver(context, pendingSave)
        TextButton(stringResource(R.string.diagnostic_save_json), {
            // DiagnosticActionTask 1 names the file after the report and keeps the JSON until the picker answers.
            val copy = SubmissionResult().also {
                // The draft is encoded again at click time rather than reusing the preview text,
                // so a save works even if the preview was never opened.
                it.content = ReportJson.encode(draft)
                it.receipt = DiagnosticReceipt(draft.reportId, "", "")
            }
            // pendingSave is the state that rememberJsonSaver reads when the picker answers, so
            // the task has to leave the JSON there as a String before the picker returns.
            DiagnosticActionTask(1).also {
                it.pendingFlag = copy
                it.statusHolder = saveJson
                it.draftState = ComposeStateHandle(pendingSave)
                it.appContext = context
            }.invoke()
        }, Modifier.fillMaxWidth().padding(horizontal = 16.dp), !uploading, null)
    }
}

/** The upload's receipt: the report id to copy and the link that opens an issue for it. */
class ResultSection : DiagnosticSection {
    @JvmField var result: SubmissionResult? = null
    @JvmField var context: Context? = null
    @JvmField var scope: ScopeProvider? = null
    @JvmField var sendingState: StateHolder? = null
    @JvmField var linkState: StateHolder? = null

    /**
     * The first commit's result panel ([PanelComposable]: SettingsSectionLambda 2's id, policy, view and
     * save of the JSON sent, copy id, issue link) in the card, then the JSON it opens.
     */
    @Composable
    override fun Content() = Card(Modifier.testTag("diagnostic_result")) {
        val context = context!!
        val result = result!!
        // Keyed by the result, so a new result starts with the JSON view closed.
        val viewJson = remember(result) { mutableStateOf<Any?>(false) }
        val pendingSave = remember { mutableStateOf<Any?>(null) }
        val saveJson = rememberJsonSaver(context, pendingSave)
        val panel = PanelComposable().also {
            it.state = result
            it.context = context
            it.config = saveJson
            it.scope = ComposeStateHandle(viewJson)
            it.handler = ComposeStateHandle(pendingSave)
        }
        val column = this
        // The adapter gives the panel a ComposeScope that passes ColumnScope calls on to the
        // card's column. It is rebuilt only when that column scope changes.
        panel.invoke(remember(column) { object : ComposeScope, ColumnScope by column {} }, PanelComposer(currentComposer), 0)
        if (viewJson.value == true) {
            Text(result.content ?: "", Modifier.padding(16.dp).testTag("diagnostic_json"))
        }
    }
}

/** The document picker that stores a report's JSON (held in pendingSave until the picker answers). */
@Composable
private fun rememberJsonSaver(context: Context, pendingSave: MutableState<Any?>) =
    rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        val content = pendingSave.value as String?
        pendingSave.value = null
        // pendingSave has already been cleared at this point, so a cancelled picker (null uri)
        // drops the JSON and shows no toast; a later save must store it again.
        if (uri != null && content != null) {
            // A null output stream fails the !!, and that failure and any write error both end as
            // the failure toast. use closes the stream after the write, and toByteArray encodes
            // the text as UTF-8.
            val saved = runCatching {
                context.contentResolver.openOutputStream(uri)!!.use { it.write(content.toByteArray()) }
            }.isSuccess
            Toast.makeText(context, if (saved) R.string.diagnostic_json_saved else R.string.diagnostic_json_save_failed,
                Toast.LENGTH_LONG).show()
        }
    }

/** A line of text from a state: kind 2 is the diagnostics status message. */
class TextBlock(val kind: Int) : DiagnosticSection {
    @JvmField var messageState: StateHolder? = null

    /**
     * messageState must be set and hold a String; a null value or any other type throws during
     * composition.
     */
    @Composable
    override fun Content() = Text(messageState!!.value as String, Modifier.padding(16.dp).testTag("diagnostic_status"))
}
