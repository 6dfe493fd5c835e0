package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.CustomizationDocument
import unnamed.SaveFailure
import unnamed.SettingMeta
import unnamed.SettingsAutoSaver
import unnamed.SurfaceCustomizer

/** A6: the Customize page's surface customization editor and its auto-save. */
@RunWith(RobolectricTestRunner::class)
class CustomizePageTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun aodCardStyle() = SurfaceCustomizer.SETTINGS.getCustomization(context).profiles["aod"]?.backgroundStyle

    @Test fun lyricCardSwitchIsSavedAndCompiled() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onAllNodesWithText("Customize")[0].performClick()
        compose.onNode(hasText("Show lyric card") and hasAnyAncestor(hasTestTag("card")))
            .performSemanticsAction(SemanticsActions.OnClick)
        // Lets the 150 ms auto-save window pass (the saver's delay runs on the test's frame clock)
        // until the compiled AOD profile shows the card.
        val end = System.currentTimeMillis() + 5000
        while (aodCardStyle() != "card" && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(200)
            compose.waitForIdle()
            Thread.sleep(20)
        }
        assertEquals("card", aodCardStyle())
    }

    /** A document write that fails (an unknown version fails migration) rolls the edit back. */
    @Test fun failedDocumentSaveRollsBackTheEdit() {
        val saver = SettingsAutoSaver(context, CoroutineScope(Job().apply { cancel() }))
        val saved = saver.documentFlow.value as CustomizationDocument
        saver.documentFlow.value = CustomizationDocument(99, saved.id, saved.name, saved.linkSurfaces, saved.profiles)
        SettingMeta(16).also { it.autoSaver = saver; it.settingsKey = "aod" }.invoke(40)
        assertFalse(runBlocking { saver.saveWithGate() })
        assertSame(saved, saver.documentFlow.value)
        assertEquals(SaveFailure.DOCUMENT, runBlocking { saver.failureEvents.first() })
    }
}
