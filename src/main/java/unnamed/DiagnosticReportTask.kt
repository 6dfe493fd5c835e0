/*
 * Checks that the persisted draft still matches the one the caller holds, submits it on the IO
 * dispatcher, and writes the outcome into Compose state holders. If the stored draft is missing or
 * has a different id, reportData is cleared and an expiry message is shown without submitting. On
 * failure, only the status message changes. On success, a Markdown issue title and body are built
 * from the stored draft, local draft storage is wiped, and a SubmissionResult is published.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eza.hyperglow.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Submits the stored diagnostic draft and publishes either the prepared issue or a failure message.
 */
suspend fun runDiagnosticReportTask(
    context: Context,
    draft: DiagnosticDraft,
    reportData: MutableState<Any?>,
    loadingState: MutableState<Boolean>,
    statusMessage: MutableState<String>,
    resultData: MutableState<SubmissionResult?>,
    inProgress: MutableState<Boolean>
) {
    val storedDraft = DraftStore.loadDraft(context)

    // The stored copy is what gets submitted, not the caller's argument. A null load or a
    // differing id (for example, the draft was replaced after the caller captured it) returns
    // before any network work.
    if (storedDraft == null || storedDraft.id != draft.id) {
        reportData.value = null

        LoadingStates.setLoading(loadingState, false)

        statusMessage.value = context.getString(R.string.diagnostic_status_draft_expired)

        return
    }

    val submitReportBlock = KeyMapper(3)

    // This suspends until the block on the IO dispatcher returns an outcome. Only
    // SubmissionFailure and SubmissionSuccess are handled below.
    val outcome = withContext(
        Dispatchers.IO,
        SubmitReportBlock(
            storedDraft,
            submitReportBlock,
            null,
            2
        )
    )

    when (outcome) {
        is SubmissionFailure -> {
            // Used as an expression over the enum, this when must cover every FailureReason. A new
            // reason without a branch here stops compilation.
            val errorResText = when (outcome.reason) {
                DiagnosticClient.FailureReason.Invalid -> R.string.diagnostic_failure_invalid
                DiagnosticClient.FailureReason.Collision -> R.string.diagnostic_failure_collision
                DiagnosticClient.FailureReason.PayloadTooLarge -> R.string.diagnostic_failure_too_large
                DiagnosticClient.FailureReason.RateLimited -> R.string.diagnostic_failure_rate_limited
                DiagnosticClient.FailureReason.StorageUnavailable -> R.string.diagnostic_failure_storage
                DiagnosticClient.FailureReason.Server -> R.string.diagnostic_failure_server
                DiagnosticClient.FailureReason.RedirectRejected -> R.string.diagnostic_failure_redirect
                DiagnosticClient.FailureReason.Timeout -> R.string.diagnostic_failure_timeout
                DiagnosticClient.FailureReason.Network -> R.string.diagnostic_failure_network
                DiagnosticClient.FailureReason.InvalidReceipt -> R.string.diagnostic_failure_receipt
            }
            statusMessage.value = context.getString(errorResText)
        }

        is SubmissionSuccess -> {
            val receipt = outcome.receipt

            val reportId = storedDraft.id

            val productMetadata = storedDraft.productMetadata

            val deviceInfo = storedDraft.deviceInfo

            val categoryDef =
                DiagnosticCategory.findByLabel(storedDraft.categoryLabel)

            // An unknown or missing category label falls back to a fixed English title rather than
            // a string resource.
            val categoryTitle =
                categoryDef?.title ?: "Problem report"

            // A missing hook entry renders as "unknown", so each status line in the body always
            // shows a value.
            val systemUiStatus =
                deviceInfo.hooks["systemui"]?.status ?: "unknown"

            val aodStatus =
                deviceInfo.hooks["xiaomi_aod"]?.status ?: "unknown"

            val spicyExStatus =
                deviceInfo.hooks["spicy_ex"]?.status ?: "unknown"

            val spotifyStatus =
                deviceInfo.hooks["spotify"]?.status ?: "unknown"

            val mediaEvidence =
                productMetadata.currentMediaEvidence

            // For a category titled "Lyrics" and id abc123, the title is "[HyperGlow] Lyrics —
            // abc123".
            val issueTitle =
                "[HyperGlow] $categoryTitle — $reportId"

            val issueBody = buildString {
                appendLine("## Description")
                appendLine()
                // The description is only trimmed, while the device and media values below also
                // pass through sanitizeQuotes before going into the Markdown.
                appendLine(
                    storedDraft.description.trim()
                )
                appendLine()

                appendLine("## Report details")
                appendLine()

                appendLine("- **Report ID:** `$reportId`")

                appendLine(
                    "- **HyperGlow:** `${deviceInfo.hyperGlowVersion}` " +
                            "(`vC${deviceInfo.versionCode}`)"
                )

                appendLine(
                    "- **Device:** ${deviceInfo.manufacturer.sanitizeQuotes()} " +
                            "${deviceInfo.model.sanitizeQuotes()} " +
                            "(`${deviceInfo.romVersion.sanitizeQuotes()}`)"
                )

                // Underscores in profileState become spaces, so fully_supported reads "fully
                // supported". Only the count of resolved capabilities is shown, not their names.
                appendLine(
                    "- **Compatibility:** " +
                            "${productMetadata.profileState.replace('_', ' ').sanitizeQuotes()} " +
                            "(${productMetadata.resolvedCapabilities.size} capabilities)"
                )

                appendLine(
                    "- **System UI / AOD:** " +
                            "`${systemUiStatus.sanitizeQuotes()}` / " +
                            "`${aodStatus.sanitizeQuotes()}`"
                )

                appendLine(
                    "- **Spicy EX / Spotify:** " +
                            "`${spicyExStatus.sanitizeQuotes()}` / " +
                            "`${spotifyStatus.sanitizeQuotes()}`"
                )

                appendLine()

                // The song section is emitted only when hasEvidence is true. Otherwise the body
                // goes straight from the report details to the diagnostic data note.
                if (mediaEvidence.hasEvidence) {
                    appendLine("## Song evidence")
                    appendLine()

                    appendLine(
                        "- **Song:** ${mediaEvidence.title.sanitizeQuotes()} — " +
                                mediaEvidence.artist.sanitizeQuotes()
                    )

                    appendLine(
                        "- **Spotify URI:** " +
                                "`${mediaEvidence.spotifyUri.sanitizeQuotes()}`"
                    )

                    appendLine(
                        "- **Lyrics:** provider=" +
                                "`${mediaEvidence.lyricsProvider.sanitizeQuotes()}`, " +
                                "language=" +
                                "`${mediaEvidence.lyricsLanguage.sanitizeQuotes()}`, " +
                                "timing=" +
                                "`${mediaEvidence.lyricsTiming.sanitizeQuotes()}`"
                    )

                    appendLine()
                }

                // Uses append rather than appendLine, so the body ends without a trailing newline.
                append(
                    "## Diagnostic data\n\n" +
                            "Private diagnostic data is stored under the report ID " +
                            "and is not included in this issue. " +
                            "See the [diagnostic data policy]" +
                            "(https://project.example/blob/main/" +
                            "DIAGNOSTIC_DATA_POLICY.md)."
                )
            }

            // The submitted draft is no longer needed locally.
            runCatching {
                // Wrapped in runCatching so an exception while deleting the cache file cannot stop
                // the result from being published. The boolean returned by delete is ignored.
                File(
                    context.cacheDir,
                    "diagnostic-report-pending.json"
                ).delete()
            }

            // commit writes synchronously, so the cleared preferences are persisted before the
            // result state below is set.
            context.getSharedPreferences(
                "diagnostic_draft",
                Context.MODE_PRIVATE
            ).edit()
                .clear()
                .commit()

            reportData.value = null

            val issueUrl = IssueUrlBuilder.build(storedDraft)

            // The published result carries the receipt, the built title and body, the issue URL
            // and an encoded copy of the stored draft.
            resultData.value = SubmissionResult().apply {
                this.receipt = receipt
                body = ReportBody().apply {
                    title = issueTitle
                    body = issueBody
                }
                this.issueUrl = issueUrl
                content = ReportJson.encode(storedDraft)
            }

            // inProgress is set back to false only in this success branch. The failure and expiry
            // paths leave it unchanged.
            inProgress.value = false
        }
    }

    // Reached after either branch of the when, so loading ends for both failures and successes.
    // The early return above sets it on its own.
    LoadingStates.setLoading(loadingState, false)
}
