/*
 * One end-to-end test of diagnostics: two producer states go through LyricStateIntake, then the
 * Settings page takes a description, starts and finishes a root capture, accepts the data policy
 * and uploads the resulting draft to a local HTTPS server. The test checks the receipt ID shown,
 * that the draft is gone, and the stored report's fields, including that only the latest song is
 * carried. It is skipped when the server's host is not mapped, and the process-wide SSL factory
 * and lyric snapshots are put back in finally.
 */
package com.eza.hyperglow.ui

import android.os.Bundle
import android.os.SystemClock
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppProcessState
import unnamed.LyricStateIntake
import unnamed.LyricsSource

/**
 * A capture started and finished on the Settings page becomes a report draft (the first commit's
 * DiagnosticsScreenContent) carrying the playing song, and uploads for a receipt.
 */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsDraftUiTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun forgetSettings() = AppProcessState.forgetSavedSettings()

    /** Runs the main looper and the composition until the text shows (at most 10 s). */
    private fun awaitText(text: String) {
        // Polls for a node whose text contains the given text, moving the main looper 200 ms per
        // pass, within 10 s of wall time.
        val end = System.currentTimeMillis() + 10000
        while (compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() &&
            System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(50)
        }
    }

    /** The lyrics producer's state as the bridge takes it (transaction 4). */
    private fun producerState(title: String, playbackRate: Float) = Bundle().apply {
        // Only title and playbackRate vary between calls; receivedAt is sampled when the bundle is
        // built.
        putInt("kind", 1)
        putString("trackId", "capture-test-$title")
        putInt("version", 1)
        putLong("stamp", 1L)
        putString("state", "ready")
        putString("uri", "spotify:track:4uLU6hMCjMI75M1A2tKUQC")
        putString("title", title)
        putString("artist", "The Artist")
        putLong("positionMs", 30_000L)
        putLong("durationMs", 200_000L)
        putLong("receivedAt", SystemClock.elapsedRealtime())
        putFloat("playbackRate", playbackRate)
    }

    @Test fun acceptedDraftUploadsAndShowsTheReceiptId() {
        // Assume skips the test, rather than failing it, when hostMapped is false.
        Assume.assumeTrue(StandInDiagnosticsServer.hostMapped())
        val server = StandInDiagnosticsServer()
        // The default factory is shared by the whole process, so the old one is kept and restored
        // in finally.
        val previous = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory())
        try {
            // The song playing when the report is prepared is its evidence: the producer's latest state.
            LyricStateIntake.accept(producerState("First Song", 1.0f))
            LyricStateIntake.accept(producerState("Second Song", 0.0f))
            Robolectric.buildActivity(MainActivity::class.java).setup()
            compose.onAllNodesWithText("Settings")[0].performClick()
            compose.onNodeWithTag("diagnostic_description").performScrollTo().performTextInput("Lyrics vanish")
            // Root capture is switched on before the capture starts.
            compose.onNode(hasText("Use root access for the capture")).performScrollTo()
                .performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithTag("diagnostic_start").performScrollTo().performClick()
            // Text ending in "min left" shows while the capture runs; finishing it then yields the
            // draft with its Upload button.
            awaitText("min left")
            compose.onNodeWithTag("diagnostic_finish").performScrollTo().performClick()
            awaitText("Upload")
            // Scopes the policy switch and the Upload button to nodes inside the draft card.
            val draft = hasAnyAncestor(hasTestTag("diagnostic_draft"))
            compose.onNode(hasText("I accept the diagnostic data policy") and draft).performScrollTo()
                .performSemanticsAction(SemanticsActions.OnClick)
            compose.onNode(hasText("Upload") and draft).performScrollTo().performClick()
            awaitText("Report ID")
            // single() fails unless the server holds exactly one report.
            val id = server.reports.keys.single()
            compose.onNode(hasText("Report ID: $id") and hasAnyAncestor(hasTestTag("diagnostic_result"))).assertExists()
            // A successful upload removes the draft card.
            assertEquals(0, compose.onAllNodes(hasTestTag("diagnostic_draft")).fetchSemanticsNodes().size)
            val stored = server.reports.getValue(id)
            assertEquals("Lyrics vanish", stored.getString("description"))
            // The capture, finished by hand, is recorded with the outcome partial.
            assertEquals("partial", stored.getJSONObject("capture").getString("outcome"))
            assertEquals("0.3.199", stored.getJSONObject("deviceInfo").getString("hyperGlowVersion"))
            assertEquals(224, stored.getJSONObject("deviceInfo").getInt("versionCode"))
            assertTrue(stored.toString().contains("Second Song"))
            assertFalse(stored.toString().contains("First Song"))
        } finally {
            // Clearing the snapshots keeps the accepted songs out of later tests.
            LyricsSource.snapshots.value = null
            HttpsURLConnection.setDefaultSSLSocketFactory(previous)
            server.close()
        }
    }
}
