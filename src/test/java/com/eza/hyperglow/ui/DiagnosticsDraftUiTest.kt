package com.eza.hyperglow.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.eza.hyperglow.diagnostics.StandInDiagnosticsServer
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assume
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A10: the report draft on the Settings page (the first commit's DiagnosticsScreenContent) uploads for a receipt. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsDraftUiTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** Runs the main looper and the composition until the text shows (at most 10 s). */
    private fun awaitText(text: String) {
        val end = System.currentTimeMillis() + 10000
        while (compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() &&
            System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(50)
        }
    }

    @Test fun acceptedDraftUploadsAndShowsTheReceiptId() {
        Assume.assumeTrue(StandInDiagnosticsServer.hostMapped())
        val server = StandInDiagnosticsServer()
        val previous = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory())
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            compose.onAllNodesWithText("Settings")[0].performClick()
            compose.onNodeWithTag("diagnostic_description").performScrollTo().performTextInput("Lyrics vanish")
            compose.onNode(hasText("Use root access for the capture")).performScrollTo()
                .performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithTag("diagnostic_start").performScrollTo().performClick()
            awaitText("min left")
            compose.onNodeWithTag("diagnostic_finish").performScrollTo().performClick()
            awaitText("Upload")
            val draft = hasAnyAncestor(hasTestTag("diagnostic_draft"))
            compose.onNode(hasText("I accept the diagnostic data policy") and draft).performScrollTo()
                .performSemanticsAction(SemanticsActions.OnClick)
            compose.onNode(hasText("Upload") and draft).performScrollTo().performClick()
            awaitText("Report ID")
            val id = server.reports.keys.single()
            compose.onNode(hasText("Report ID: $id") and hasAnyAncestor(hasTestTag("diagnostic_result"))).assertExists()
            assertEquals(0, compose.onAllNodes(hasTestTag("diagnostic_draft")).fetchSemanticsNodes().size)
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous)
            server.close()
        }
    }
}
