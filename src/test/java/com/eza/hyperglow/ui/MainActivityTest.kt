/*
 * Robolectric tests that build MainActivity and drive its Compose screen through a rule with no
 * content of its own, so the composition comes from the activity. One test seeds the capability
 * preferences before launch and reads the status card. The other scrolls to the lyrics-source
 * rows, taps them, and checks the started intent and the latest toast. After each test the
 * process's cached settings are dropped, so the next test's new application reads its own
 * preferences.
 */
package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppProcessState

/** The main screen, its navigation, the status card and the lyrics-source rows. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty compose rule attaches to whatever composition the activity sets up, so the activity
     * must be built before any node is queried.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @After fun forgetSettings() = AppProcessState.forgetSavedSettings()

    /**
     * Matches the text only inside the node tagged status, so the same string elsewhere on the
     * screen cannot satisfy an assertion.
     */
    private fun inStatusCard(text: String) = hasText(text) and hasAnyAncestor(hasTestTag("status"))

    /** A report with an unknown profile: the count of reported names that are known capabilities. */
    @Test fun compatibilityCountsKnownReportedFeatures() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Committed synchronously before the activity is built, because the status card reads
        // these values at setup. Of the four names, NOT_A_FEATURE is not a known capability, so
        // the expected count is 3; the 12 is the app's total.
        context.getSharedPreferences("xiaomi_capabilities", 0).edit()
            .putString("summary", "s").putString("profile_state", "unknown_profile")
            .putStringSet("capabilities", setOf("AOD_HOST", "LINKAGE", "FULL_AOD", "NOT_A_FEATURE")).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNode(inStatusCard("3 of 12 features available")).assertIsDisplayed()
    }

    /** Real taps: the rows lie below Robolectric's 470 dp screen until scrolled into view. */
    @Test fun lyricsSourceRowsOpenPageAndToastWithoutSpotify() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.onNodeWithText("Download Spicy EX").performScrollTo().performClick()
        // nextStartedActivity pops the most recent intent the activity started; its data must be
        // the releases page.
        assertEquals("https://git.example/dev/spicy-ex/releases",
            shadowOf(activity).nextStartedActivity.data.toString())
        compose.onNodeWithText("Open Spotify").performScrollTo().performClick()
        // Robolectric's package manager has no packages installed by default, so opening the
        // player app falls back to this toast.
        assertEquals("Spotify is not installed", ShadowToast.getTextOfLatestToast())
    }
}
