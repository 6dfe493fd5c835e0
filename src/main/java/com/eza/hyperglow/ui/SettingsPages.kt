package com.eza.hyperglow.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.eza.hyperglow.R
import hyperwidgets.Card
import hyperwidgets.SmallTitle
import unnamed.AdvancedSettingsContent
import unnamed.AodRenderConfig
import unnamed.SettingsAutoSaver

/**
 * The settings saver of the screen: one per composition, saving in the screen's coroutine scope,
 * closed when the screen leaves.
 */
@Composable
fun rememberSettingsSaver(context: Context): SettingsAutoSaver {
    val scope = rememberCoroutineScope()
    val saver = remember(context) { SettingsAutoSaver(context, scope) }
    DisposableEffect(saver) { onDispose { saver.close() } }
    return saver
}

/**
 * The advanced card: the first commit's [AdvancedSettingsContent] (hide launcher icon, hide from
 * recents, export and import of the configuration backup) run as a composable lambda over the
 * saver's current settings. The backup's document results go to the backup job (A8).
 */
@Composable
fun AdvancedCard(saver: SettingsAutoSaver) {
    val config by saver.settingsFlow.collectAsState()
    val settings = config as AodRenderConfig
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) {}
    val import = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) {}
    SmallTitle(stringResource(R.string.section_advanced))
    Card(Modifier.testTag("advanced")) {
        val body = AdvancedSettingsContent().also {
            it.hideLauncherIcon = settings.hideLauncherIcon
            it.hideLauncherIconState = saver
            it.hideFromRecents = settings.hideFromRecents
            it.exportConfigAction = export
            it.importConfigAction = import
        }
        rememberComposableLambda(0x5ec0, true, body).invoke(currentComposer, 0)
    }
}
