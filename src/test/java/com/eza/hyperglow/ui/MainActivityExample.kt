/*
 * Opens MainActivity in Robolectric, then for the start page and each navigation page prints the
 * page's texts and the bar's labels and saves a PNG of the whole screen. A page counts as opened
 * when its label appears among its own texts; Overview is exempt from that check. NATIVE graphics
 * mode makes captureToImage draw real pixels, and the qualifiers fix the screen at 411 by 891 dp,
 * xxhdpi.
 */
package com.eza.hyperglow.ui

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppProcessState

/**
 * Start command of the settings app (`mvn -B test -Dtest=MainActivityExample`): opens MainActivity in
 * Robolectric, prints the texts each page shows, saves a screenshot of each page to
 * `target/main-screen-<page>.png`, and opens every page through the navigation bar.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainActivityExample {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun forgetSettings() = AppProcessState.forgetSavedSettings()

    @Test fun run() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        show("overview")
        for (label in listOf("Display", "Customize", "Settings", "Overview")) {
            // the label's first node is the navigation item (the page title comes after it)
            compose.onAllNodesWithText(label)[0].performClick()
            val texts = show(label.lowercase())
            // check throws IllegalStateException with this message, failing the run.
            check(label == "Overview" || label in texts) { "page $label did not open" }
        }
    }

    private fun show(page: String): List<String> {
        compose.waitForIdle()
        val texts = ArrayList<String>()
        // The unmerged tree keeps each Text node apart instead of folding children into their
        // parent.
        collect(compose.onNode(hasTestTag("page"), useUnmergedTree = true), texts)
        val bar = ArrayList<String>()
        collect(compose.onNode(hasTestTag("navigation"), useUnmergedTree = true), bar)
        println("=== page $page")
        texts.forEach { println("  $it") }
        println("  [navigation bar] " + bar.joinToString(" | "))
        val bitmap: Bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
        // The path is relative to the working directory; the target folder must exist for the
        // stream to open.
        val file = File("target/main-screen-$page.png")
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path} (${bitmap.width}x${bitmap.height})")
        return texts
    }

    private fun collect(node: SemanticsNodeInteraction, out: MutableList<String>) {
        // Depth-first walk: a node's texts are added before its children's, in tree order.
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            n.children.forEach { walk(it) }
        }
        walk(node.fetchSemanticsNode())
    }
}
