/*
 * Builds the Display and Customize settings pages and the advanced card, each a column of titled
 * cards whose bodies are prebuilt composable objects: each is set up field by field and then
 * invoked with the current composer. Each page gets one SettingsAutoSaver from
 * rememberSettingsSaver, collects its settings and document flows as state, and writes every
 * change back through it. Option rows don't open dialogs themselves. They store a SettingValue
 * request in a shared picker state, and OptionPicker, composed after the cards, shows that request
 * and clears it. The Customize page also shares three colour states between its colour sections
 * and ColorEditorDialog, and keeps a saveable surface key that picks which profile all of its
 * panels edit.
 */
package com.eza.hyperglow.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import unnamed.ConfigBackupTask
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eza.hyperglow.R
import com.eza.hyperglow.ui.panel.Composer as PanelComposer
import hyperwidgets.Card
import hyperwidgets.OptionPickerDialog
import hyperwidgets.SmallTitle
import hyperwidgets.SwitchPreference
import unnamed.AdvancedSettingsContent
import unnamed.AodRenderConfig
import unnamed.ColorEditorDialog
import unnamed.ComposableContent
import unnamed.ComposeScope
import unnamed.ContentSettingsPage
import unnamed.CustomizationDocument
import unnamed.DefaultConfig
import unnamed.DiagnosticCaptureComposable
import unnamed.Dimensions
import unnamed.OptionClickAction
import unnamed.ScreenEventTracker
import unnamed.SettingKey
import unnamed.SettingValue
import unnamed.SettingsAutoSaver
import unnamed.SettingsSectionLambda
import unnamed.SettingsWidgets
import unnamed.ComposerHandle
import unnamed.ComposeStateHandle

/**
 * The settings saver of the screen: one per composition, saving in the screen's coroutine scope,
 * closed when the screen leaves.
 */
@Composable
fun rememberSettingsSaver(context: Context): SettingsAutoSaver {
    // Anything the saver launches in this scope is cancelled once the caller leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Keyed on context, so a new context builds a new saver; the effect below then closes the old
    // one because that effect is keyed on the saver.
    val saver = remember(context) { SettingsAutoSaver(context, scope) }
    // Because the effect is keyed on saver, onDispose runs both when the screen leaves and when a
    // context change replaces the saver, so a replaced saver is closed as well as the last one.
    DisposableEffect(saver) { onDispose { saver.close() } }
    return saver
}

/**
 * The advanced card: the first commit's [AdvancedSettingsContent] (hide launcher icon, hide from
 * recents, export and import of the configuration backup) run as a composable lambda over the
 * saver's current settings. The documents picked for the backup go to [ConfigBackupTask]'s export
 * and import, which toast their outcome.
 */
@Composable
fun AdvancedCard(saver: SettingsAutoSaver) {
    // Recomposes the card whenever the saver emits new settings; the cast below expects that value
    // to be an AodRenderConfig.
    val config by saver.settingsFlow.collectAsState()
    val settings = config as AodRenderConfig
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // One backup task per composition, shared by both launchers' callbacks.
    val backup = remember { ConfigBackupTask() }
    // The system picker proposes a JSON document. A null uri means the user cancelled, and then
    // nothing runs. The export runs in this card's scope, so it is cancelled if the card leaves
    // the composition first.
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch { backup.export(context, uri, saver) }
    }
    // A null uri again means the picker was cancelled; note that import takes the saver first, in
    // a different argument order from export.
    val import = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch { backup.import(saver, context, uri) }
    }
    SmallTitle(stringResource(R.string.section_advanced))
    Card(Modifier.testTag("advanced")) {
        // Rebuilt on every recomposition from the collected settings, so the switches always show
        // the latest saved values; the saver itself serves as the state holder that the hide-icon
        // switch writes to.
        val body = AdvancedSettingsContent().also {
            it.hideLauncherIcon = settings.hideLauncherIcon
            it.hideLauncherIconState = saver
            it.hideFromRecents = settings.hideFromRecents
            it.exportConfigAction = export
            it.importConfigAction = import
        }
        // Invoked inside Card's content lambda, so whatever the body emits lands in this card's
        // column.
        body.invoke(ComposerHandle(currentComposer), 0)
    }
}

/**
 * The Display page: the lockscreen switch (the first commit's [ScreenEventTracker]), the AOD
 * canvas section ([ComposableContent] kind 0), the AOD surface card ([DiagnosticCaptureComposable]:
 * the AOD switch, the behaviour rows keep awake, burn-in and brightness, and the reset to defaults),
 * the AOD profile's text and animation panels ([ContentSettingsPage] kinds 1 and 2) and its song-info
 * pickers. Every change goes through the screen's [SettingsAutoSaver], which saves the canvas and
 * behaviour settings and the merged surface choices to `aod_render`. An option row puts its picker
 * request ([SettingValue]) into one state; the picker dialog shows it and hands the chosen option to
 * the request's callback.
 */
@Composable
fun DisplayPage(context: Context) {
    val saver = rememberSettingsSaver(context)
    // Kept as a State rather than delegated, because the canvas section and AodSurfaceCard wrap
    // this same State object in handles and read it themselves.
    val settings = saver.settingsFlow.collectAsState()
    val document by saver.documentFlow.collectAsState()
    // Holds the current SettingValue request of an option row, or null while no picker is open;
    // panels reach it through pickerState, and OptionPicker reads it directly.
    val picker = remember { mutableStateOf<Any?>(null) }
    // Keyed on the picker state, which is itself remembered, so the handle is made once per
    // composition.
    val pickerState = remember(picker) { ComposeStateHandle(picker) }
    val profiles = (document as CustomizationDocument).profiles
    // A document without an "aod" or "lockscreen" profile still renders, using the default profile
    // for that surface.
    val aod = profiles["aod"] ?: DefaultConfig.defaultAod()
    val lockscreen = profiles["lockscreen"] ?: DefaultConfig.defaultLockscreen()

    SmallTitle(stringResource(R.string.section_surfaces))
    Card(Modifier.testTag("surfaces")) {
        // The switch's checked value comes from the saved lockscreen profile, not from a local
        // toggle, so it reflects the document.
        SurfaceSwitch(R.string.setting_lockscreen_lyrics, lockscreen.enabled, 1, saver)
    }
    SmallTitle(stringResource(R.string.section_aod_canvas))
    Card(Modifier.testTag("aod_canvas")) {
        // Keyed on saver and on the settings State object, both stable, so the section is built
        // once; it reads fresh settings through its state handle and gets the shared picker handle
        // as its fallback state.
        val canvas = remember(saver, settings) {
            ComposableContent(0).also {
                it.source = saver
                it.state = ComposeStateHandle(settings)
                it.fallbackState = pickerState
            }
        }
        canvas.invoke(ComposerHandle(currentComposer), 0)
    }
    SmallTitle(stringResource(R.string.section_aod_behaviour))
    // The card's ColumnScope receiver is passed on so that the surface card's body lays out inside
    // this column.
    Card(Modifier.testTag("aod_behaviour")) { AodSurfaceCard(this, context, aod.enabled, settings, saver) }
    SmallTitle(stringResource(R.string.section_aod_text))
    // Here the text and animation panels always edit the "aod" profile, so SurfacePanel sets their
    // flag.
    Card(Modifier.testTag("aod_text")) { SurfacePanel(1, aod, "aod", saver, pickerState) }
    SmallTitle(stringResource(R.string.section_aod_animation))
    Card(Modifier.testTag("aod_animation")) { SurfacePanel(2, aod, "aod", saver, pickerState) }
    SmallTitle(stringResource(R.string.section_aod_song_info))
    Card(Modifier.testTag("aod_song_info")) {
        // Both rows write to the AOD profile and show its current metadata layout and anchor
        // values.
        SongInfoRow(6, SettingKey.SONG_INFO_LAYOUT, aod.metadataLayout, aod, saver, pickerState)
        SongInfoRow(7, SettingKey.SONG_INFO_POSITION, aod.metadataAnchor, aod, saver, pickerState)
    }

    // Called once, after all cards, so every option row on the page shares this one picker dialog.
    OptionPicker(picker)
}

/** A surface's on/off switch, saved through [ScreenEventTracker] of that kind (0 AOD, 1 lockscreen). */
@Composable
private fun SurfaceSwitch(title: Int, checked: Boolean, kind: Int, saver: SettingsAutoSaver) {
    // Remembered per kind and saver, so one tracker serves every recomposition; the checked value
    // is passed fresh each time instead of being stored in it.
    val tracker = remember(kind, saver) {
        ScreenEventTracker(kind).also {
            it.enabled = true
            it.recorder = saver
        }
    }
    // Toggling hands the new Boolean to the tracker, which records it through the saver; the
    // switch shows only the checked value passed in, so it flips once the document changes.
    SwitchPreference(stringResource(title), null, checked, { tracker.invoke(it) }, true)
}

/** The option picker that a row's request ([SettingValue]) in [picker] opens; choosing hands the option on. */
@Composable
private fun OptionPicker(picker: MutableState<Any?>) {
    // Null means no picker is open, and nothing is composed; any other value must be a
    // SettingValue.
    val request = picker.value as SettingValue?
    if (request != null) {
        // onSelect is stored untyped in the request, so it is cast to a one-argument function
        // before it is called.
        @Suppress("UNCHECKED_CAST")
        val onSelect = request.onSelect as (Any?) -> Any?
        OptionPickerDialog(
            stringResource(request.key.titleRes),
            request.options,
            request.current,
            { it },
            { option ->
                picker.value = null
                // The request is cleared before the callback runs, so a callback that puts a new
                // request into picker keeps the picker open on it instead of having it wiped.
                onSelect(option)
            },
            { picker.value = null },
        )
    }
}

/**
 * The Customize page: the surface customization editor over the saver's customization document.
 * A surface choice (AOD or lock screen), then for that surface's profile the first commit's layout,
 * text and animation panels ([ContentSettingsPage] kinds 0 to 2, with the hand-off speed on the
 * lock screen), its theme panel ([ContentSettingsPage]'s default kind: "follow Xiaomi" or one of
 * [SettingsWidgets.themeOptions], kept as the lyric colour), its colour section and card section
 * ([SettingsSectionLambda] kinds 0 and 1), the option picker that the panels' rows open and the
 * colour editor dialog that the colour rows open.
 * Edits are saved by the saver 150 ms after the last one (and rolled back when a save fails).
 */
@Composable
fun CustomizePage(context: Context) {
    val saver = rememberSettingsSaver(context)
    val document by saver.documentFlow.collectAsState()
    // Saveable, so the chosen surface survives configuration changes; it starts on "aod".
    val surfaceState = rememberSaveable { mutableStateOf("aod") }
    var surface by surfaceState
    // A surface that has no profile in the document is shown and edited as a default Dimensions.
    val profile = (document as CustomizationDocument).profiles[surface] ?: Dimensions()
    // colorKey, colorHex and colorGroup are handed as the same state objects to both section
    // bodies and to ColorEditorDialog; colorHex starts as white.
    val colorKey = remember { mutableStateOf<Any?>(null) }
    val colorHex = remember { mutableStateOf<Any?>("#FFFFFF") }
    val colorGroup = remember { mutableStateOf<Any?>(null) }
    val picker = remember { mutableStateOf<Any?>(null) }
    val pickerState = remember(picker) { ComposeStateHandle(picker) }
    SmallTitle(stringResource(R.string.section_surface))
    Card(Modifier.testTag("surface")) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip writes its key into the saveable surface state; that state change re-reads
            // profile above and points every panel below at the new surface.
            for ((key, label) in listOf("aod" to R.string.surface_aod, "lockscreen" to R.string.surface_lockscreen)) {
                FilterChip(
                    selected = surface == key,
                    onClick = { surface = key },
                    label = { Text(stringResource(label)) },
                    modifier = Modifier.testTag("surface_$key"),
                )
            }
        }
    }
    // The index in this list becomes the panel kind, so the order must stay layout, text,
    // animation to match kinds 0, 1 and 2.
    val panels = listOf(R.string.section_layout to "layout", R.string.section_text to "text",
        R.string.section_animation to "animation")
    panels.forEachIndexed { kind, (title, tag) ->
        SmallTitle(stringResource(title))
        Card(Modifier.testTag(tag)) { SurfacePanel(kind, profile, surface, saver, pickerState) }
    }
    SmallTitle(stringResource(R.string.section_theme))
    Card(Modifier.testTag("theme")) {
        // The theme is the profile's primaryText colour value, or null when the profile has none,
        // and flag records whether one is set.
        val theme = profile.colorValues?.get("primaryText")
        // Not keyed, so one theme panel serves both surfaces; its fields are reassigned on every
        // recomposition, which keeps it on the current profile.
        val panel = remember { ContentSettingsPage(3) }
        // Unlike the other panels, the theme panel's subject is the context, not the profile.
        panel.subject = context
        panel.viewModel = saver
        panel.key = theme
        panel.flag = theme != null
        // Gets the surface state instead of the picker; keyed on that state object, so the handle
        // is made once.
        panel.selectionState = remember(surfaceState) { ComposeStateHandle(surfaceState) }
        panel.invoke(PanelComposer(currentComposer), 0)
    }
    // Kind 0 builds the colours section and kind 1 the card section; both get the same profile,
    // surface and colour states.
    for ((kind, title) in listOf(0 to R.string.section_colors, 1 to R.string.section_card)) {
        SmallTitle(stringResource(title))
        Card(Modifier.testTag(if (kind == 0) "colors" else "card")) {
            val body = SettingsSectionLambda(kind).also {
                it.data = profile
                it.owner = saver
                it.argument = surface
                it.firstState = colorKey
                it.secondState = colorHex
                it.extra = colorGroup
            }
            // Adding kind gives the two sections different keys, so each keeps its own remembered
            // lambda, which is updated with the freshly built body on every pass.
            rememberComposableLambda(0x5ec8 + kind, true, body).invoke(currentComposer, 0)
        }
    }
    // Receives the same three states that the sections hold, which is how a colour row reaches the
    // editor; it is composed for the surface currently chosen.
    ColorEditorDialog(colorKey, colorHex, colorGroup, saver, surface)
    OptionPicker(picker)
}

/**
 * One of [ContentSettingsPage]'s surface panels (0 layout, 1 text, 2 animation) over the profile
 * of surface; flag is set for the AOD surface (the duet switch shows there, and the hand-off speed
 * on the lock screen).
 */
@Composable
private fun SurfacePanel(kind: Int, profile: Dimensions, surface: String, saver: SettingsAutoSaver, pickerState: ComposeStateHandle) {
    // Keyed only on kind, so the panel instance survives a surface switch; every field is
    // reassigned before each invoke, so it always works on the current profile and surface.
    val panel = remember(kind) { ContentSettingsPage(kind) }
    panel.subject = profile
    panel.viewModel = saver
    panel.key = surface
    // For example, CustomizePage on "lockscreen" passes flag false, while DisplayPage always
    // passes "aod" and so true.
    panel.flag = surface == "aod"
    panel.selectionState = pickerState
    panel.invoke(PanelComposer(currentComposer), 0)
}

/**
 * A song-info (metadata) option row of the AOD profile: its picker is [SettingOptionsSetter]'s case
 * [case] (6 layout, 7 position), opened through [OptionClickAction].
 */
@Composable
private fun SongInfoRow(case: Int, key: SettingKey, value: String, profile: Dimensions, saver: SettingsAutoSaver,
    pickerState: ComposeStateHandle) {
    // Built afresh on each recomposition around the given profile and the picker handle; its
    // surface key is always "aod".
    val click = OptionClickAction(case).also {
        it.dimensions = profile
        it.viewModel = saver
        it.key = "aod"
        it.selectionState = pickerState
    }
    SettingsWidgets.optionRow(key, value, click, ComposerHandle(currentComposer), 0)
}

/**
 * The AOD surface card: the first commit's [DiagnosticCaptureComposable] (the AOD switch, the behaviour
 * rows and the reset to defaults) run in the card's column over the current render settings; the
 * burn-in picker is open while its state holds true.
 */
@Composable
private fun AodSurfaceCard(column: ColumnScope, context: Context, enabled: Boolean, settings: State<Any?>,
    saver: SettingsAutoSaver) {
    // Starts false; remembered here, so the open state survives recompositions but resets when the
    // card leaves the composition.
    val burnInOpen = remember { mutableStateOf<Any?>(false) }
    val pickerState = remember(burnInOpen) { ComposeStateHandle(burnInOpen) }
    // Keyed on the State object, so the body gets one handle that keeps reading the latest
    // settings.
    val settingsState = remember(settings) { ComposeStateHandle(settings) }
    // Reading the value here makes this card recompose on every settings change, so the fields
    // below pick up the new values.
    val config = settings.value as AodRenderConfig
    // Rebuilt on every recomposition. Visibility comes from the AOD profile's enabled flag; keep
    // awake, brightness override and burn-in pattern come from the render settings; hasFocus is
    // always true here.
    val card = DiagnosticCaptureComposable().also {
        it.state = saver
        it.context = context
        it.isVisible = enabled
        it.hasFocus = true
        it.isExpanded = config.keepAwake
        it.isSelected = config.aodBrightnessOverride
        it.label = config.burnInPattern
        it.leadingContent = pickerState
        it.trailingContent = settingsState
    }
    // The anonymous object is both a ComposeScope and, by delegation, this card's ColumnScope, so
    // the column modifiers the body uses act on the card's column.
    card.invoke(object : ComposeScope, ColumnScope by column {}, PanelComposer(currentComposer), 0)
}
