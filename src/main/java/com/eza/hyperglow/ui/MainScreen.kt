package com.eza.hyperglow.ui

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eza.hyperglow.R
import hyperwidgets.BasicComponent
import hyperwidgets.Card
import hyperwidgets.FloatingNavigationBar
import hyperwidgets.NavigationItem
import hyperwidgets.PageTitle
import hyperwidgets.SmallTitle
import unnamed.ActionMenuLambda
import unnamed.SettingsPage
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
    val dark = ThemeController.isDark(context, ThemeController.mode)
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        var page by rememberSaveable { mutableIntStateOf(SettingsPage.OVERVIEW.ordinal) }
        val items = listOf(
            NavigationItem(stringResource(R.string.nav_overview), AppIcons.overview),
            NavigationItem(stringResource(R.string.nav_display), AppIcons.display),
            NavigationItem(stringResource(R.string.nav_customize), AppIcons.customize),
            NavigationItem(stringResource(R.string.nav_settings), AppIcons.settings),
        )
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
            Column(
                Modifier
                    .fillMaxSize()
                    .testTag("page")
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 140.dp),
            ) {
                PageTitle(items[page].label)
                when (SettingsPage.values()[page]) {
                    SettingsPage.OVERVIEW -> OverviewPage(context)
                    SettingsPage.DISPLAY -> PageSummary(stringResource(R.string.summary_display_page))
                    SettingsPage.CUSTOMIZE -> PageSummary(stringResource(R.string.summary_customize_page))
                    SettingsPage.SETTINGS -> SettingsPageContent(context)
                }
            }
            FloatingNavigationBar(
                items,
                page,
                { page = it },
                Modifier.align(Alignment.BottomCenter).navigationBarsPadding().testTag("navigation"),
            )
        }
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

/** Settings: the about card with the project link, then the advanced card. */
@Composable
private fun SettingsPageContent(context: Context) {
    SmallTitle(stringResource(R.string.section_about))
    Card(Modifier.testTag("about")) { ActionMenu(1, context) }
    AdvancedCard(rememberSettingsSaver(context))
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
    val body = remember(type, context) { ActionMenuLambda(type).also { it.context = context } }
    rememberComposableLambda(0x5eb1 + type, true, body).invoke(currentComposer, 0)
}

/**
 * The status card: lyrics-source connection, the active track and the compatibility that SystemUI
 * reported. No lyrics source reaches the settings app here yet, so the first two rows show waiting
 * and no track.
 */
@Composable
private fun StatusCard(context: Context) {
    BasicComponent(
        stringResource(R.string.setting_source_connection),
        stringResource(R.string.status_source_waiting),
        null, false, null, true,
    )
    BasicComponent(
        stringResource(R.string.setting_active_track),
        stringResource(R.string.status_no_track),
        null, false, null, true,
    )
    val compatibility = remember(context) { compatibilityText(context) }
    BasicComponent(stringResource(R.string.label_compatibility), compatibility, null, false, null, true)
}

/**
 * What the compatibility row says, from the capability report that the bridge stored in
 * `xiaomi_capabilities`: no report yet; experimental mode active; on a verified profile, how many
 * of the probed features are present; otherwise an unsupported profile.
 */
fun compatibilityText(context: Context): String {
    val prefs = context.getSharedPreferences("xiaomi_capabilities", Context.MODE_PRIVATE)
    if (!prefs.contains("summary")) {
        return context.getString(R.string.status_no_systemui_report)
    }
    if (prefs.getBoolean("experimental_active", false)) {
        return context.getString(R.string.status_experimental_active)
    }
    if (!prefs.getBoolean("verified", false)) {
        return context.getString(R.string.status_unsupported_profile)
    }
    val present = prefs.getStringSet("capabilities", emptySet())!!.size
    val total = maxOf(present, prefs.getStringSet("probe_names", emptySet())!!.size)
    return context.getString(R.string.status_available, present, total)
}
