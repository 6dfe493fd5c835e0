/*
 * Runs synchronously up to the launch: it sets the uploading state first, then starts
 * runDiagnosticReportTask in a new scope over the provider's context and returns Unit at once. The
 * handles e, f, h, i and j must wrap MutableStates of the types the casts name.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click tasks of the diagnostics screens picked by kind. Kind 2 is the draft's upload button
 * (DiagnosticsScreenContent): it marks the upload running ([e]) and runs [runDiagnosticReportTask]
 * for the draft ([k]) in the screen's scope ([l]); the task writes the draft state ([h]), the status
 * line ([f]), the result with its receipt ([i]) and resets the accepted policy ([j]).
 */
class DiagnosticsClickTask(@JvmField val kind: Int) : AnimationEndListener {
    @JvmField var e: ComposeStateHandle? = null
    @JvmField var f: ComposeStateHandle? = null
    @JvmField var g: Context? = null
    @JvmField var h: ComposeStateHandle? = null
    @JvmField var i: ComposeStateHandle? = null
    @JvmField var j: ComposeStateHandle? = null
    @JvmField var k: DiagnosticsState? = null
    @JvmField var l: ScopeProvider? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Any kind other than 2 fails with IllegalStateException before any state is touched.
        check(kind == 2) { "no diagnostics task $kind" }
        val uploading = e!! as MutableState<Boolean>
        uploading.value = true
        // The scope takes the provider's context as it is, so if that context carries a Job,
        // cancelling the Job cancels the upload.
        CoroutineScope(l!!.scope).launch {
            runDiagnosticReportTask(g!!, k!!.draft, h!! as MutableState<Any?>, uploading, f!! as MutableState<String>,
                i!! as MutableState<SubmissionResult?>, j!! as MutableState<Boolean>)
        }
        return Unit
    }
}
