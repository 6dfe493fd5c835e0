/*
 * Builds the settings app's UI for MainActivity. MainScreen chooses light or dark colours from
 * ThemeController's mode and keeps the selected page index. It shows that page in a scrolling
 * column, with the navigation bar drawn over its bottom. The bar passes a tapped index back
 * through onSelect, which sets the page. On the Settings page, one settings saver is shared by the
 * advanced, SystemUI and diagnostics cards. The status card rereads the capability report whenever
 * the bridge stores a new one.
 */
package com.eza.hyperglow.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.eza.hyperglow.R
import hyperwidgets.Card
import hyperwidgets.PageTitle
import hyperwidgets.SmallTitle
import unnamed.ActionMenuLambda
import unnamed.AnimationEndListener
import unnamed.ComposablesKt
import unnamed.FloatingBarParts
import unnamed.ScreenContentLambda
import unnamed.SettingsPage
import unnamed.StoredCapabilityReport
import unnamed.SystemUiReportStatus
import unnamed.ThemeController

/** Sets the main screen as the activity's content. */
fun setMainContent(activity: MainActivity) {
    activity.setContent { MainScreen() }
}

/**
 * The settings app's root: the theme, the page chosen in the floating navigation bar (Overview
 * first, kept across recreation) and the bar itself at the bottom.
 */
@Composable
fun MainScreen() {
    val context = LocalContext.current
    val dark = ThemeController.isDark(context, ThemeController.mode.value)
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        // The page is stored as an ordinal int so rememberSaveable can keep it across recreation.
        // It indexes labels, icons and SettingsPage.values() alike, so all three must stay in the
        // enum's order.
        var page by rememberSaveable { mutableIntStateOf(SettingsPage.OVERVIEW.ordinal) }
        val labels = listOf(
            stringResource(R.string.nav_overview),
            stringResource(R.string.nav_display),
            stringResource(R.string.nav_customize),
            stringResource(R.string.nav_settings),
        )
        val icons = listOf(AppIcons.overview, AppIcons.display, AppIcons.customize, AppIcons.settings)
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
            Column(
                Modifier
                    .fillMaxSize()
                    .testTag("page")
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 140.dp),
            ) {
                PageTitle(labels[page])
                when (SettingsPage.values()[page]) {
                    SettingsPage.OVERVIEW -> OverviewPage(context)
                    SettingsPage.DISPLAY -> DisplayPage(context)
                    SettingsPage.CUSTOMIZE -> CustomizePage(context)
                    SettingsPage.SETTINGS -> SettingsPageContent(context)
                }
            }
            // Drawn after the column in the same Box, so the bar sits on top of the page content.
            Box(Modifier.align(Alignment.BottomCenter).testTag("navigation")) {
                NavigationBar(labels, icons, page) { page = it }
            }
        }
    }
}

/**
 * The first commit's floating navigation bar (ComposablesKt.ElevatedSurface, in the theme's
 * colours, which sits above the system bars by itself) with one ComposablesKt.LabeledText item per
 * page; choosing an item hands its index to onSelect.
 */
@Composable
private fun NavigationBar(labels: List<String>, icons: List<ImageVector>, selected: Int, onSelect: (Int) -> Unit) {
    val colors = MaterialTheme.colorScheme
    // Color.value is a packed ULong; toLong keeps its bits, so the bar receives the two theme
    // colours as raw longs.
    val theme = FloatingBarParts.Theme(
        colors.surfaceContainerHigh.value.toLong(),
        colors.onSurface.value.toLong(),
    )
    CompositionLocalProvider(FloatingBarParts.ThemeLocals.LOCAL_THEME provides theme) {
        // The item lambda receives an untyped composer and casts it to Composer for each
        // LabeledText call.
        val items = FloatingBarParts.Icon.of { composer: Any?, _: Any? ->
            labels.forEachIndexed { index, label ->
                val choose = object : AnimationEndListener {
                    override fun invoke(): Any {
                        onSelect(index)
                        return Unit
                    }
                }
                ComposablesKt.LabeledText(
                    index == selected, choose, FloatingBarParts.IconSource(icons[index]), label, Modifier, true,
                    composer as Composer, 0,
                )
            }
        }
        ComposablesKt.ElevatedSurface(Modifier, 0L, 0f, Alignment.TopCenter, 0f, 0f, false, items, currentComposer, 0)
    }
}

/** Overview: the status and compatibility card, then the lyrics-source rows. */
@Composable
private fun OverviewPage(context: Context) {
    SmallTitle(stringResource(R.string.section_status))
    Card(Modifier.testTag("status")) { StatusCard(context) }
    SmallTitle(stringResource(R.string.section_lyrics_source))
    Card(Modifier.testTag("lyrics_source")) { ActionMenu(0, context) }
}

/** Settings: the about card with the project link and the update check, the theme choice, then the advanced card. */
@Composable
private fun SettingsPageContent(context: Context) {
    SmallTitle(stringResource(R.string.section_about))
    Card(Modifier.testTag("about")) {
        ActionMenu(1, context)
        UpdateRow(context)
    }
    // The same saver instance goes to AdvancedCard, SystemUiCard and DiagnosticsCard, so changes
    // from all three go through one saver.
    val saver = rememberSettingsSaver(context)
    ThemeCard(context)
    AdvancedCard(saver)
    SystemUiCard(context, saver)
    DiagnosticsCard(context, saver)
}

@Composable
private fun PageSummary(text: String) {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 24.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** Runs the action rows of [ActionMenuLambda] of this type as a composable lambda. */
@Composable
private fun ActionMenu(type: Int, context: Context) {
    // Remembered per type and context, so the menu body is rebuilt only when one of them changes.
    val body = remember(type, context) { ActionMenuLambda(type).also { it.context = context } }
    rememberComposableLambda(0x5eb1 + type, true, body).invoke(currentComposer, 0)
}

/**
 * The status card: the first commit's status body (ScreenContentLambda case 4: lyrics-source
 * connection, active track and compatibility) over the capability report that the bridge stored
 * in `xiaomi_capabilities`, read again whenever the bridge stores a new one.
 */
@Composable
private fun StatusCard(context: Context) {
    // Read once on first composition; after that, only the listener below updates it.
    val report = remember(context) { mutableStateOf(StoredCapabilityReport.read(context)) }
    DisposableEffect(context) {
        val prefs = context.getSharedPreferences("xiaomi_capabilities", Context.MODE_PRIVATE)
        // Any key change in the file rereads the whole report. onDispose also refers to this
        // listener, which keeps it alive while the effect is active, since SharedPreferences holds
        // listeners only weakly.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            report.value = StoredCapabilityReport.read(context)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Runs when the context changes or the card leaves composition, so a listener is never
        // left registered for a card that is gone.
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    val body = remember(context) { ScreenContentLambda(4).also { it.first = context; it.third = report } }
    // first and third are set once per context, but second is recomputed from the current report
    // on every recomposition.
    body.second = SystemUiReportStatus.of(report.value)
    rememberComposableLambda(0x5eb4, true, body).invoke(currentComposer, 0)
}
