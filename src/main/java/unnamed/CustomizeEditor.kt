/*
 * The surface customization editor's rows (colour row, slider row, plain text) that the decompiled
 * sections call under invented holder names, and the colour editor dialog with its HSV picker.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eza.hyperglow.R
import hyperwidgets.SliderPreference
import kotlin.math.roundToInt

/** The editor's setting rows as the decompiled sections call them. */
object SettingsBuilders {
    /** The colour stored under key in a surface's palette, or null when none is set. */
    @JvmStatic
    fun valueFor(palette: Map<*, *>?, key: String): String? = palette?.get(key) as String?

    /**
     * A colour row: the group's title, the colour as "#RRGGBB" (or "Default" when none is set) and
     * a swatch; tapping it runs onClick (which opens the colour editor).
     */
    @JvmStatic
    @Composable
    fun colorSetting(group: SettingGroup, color: String?, onClick: () -> Any?) {
        // The test tag includes group.key so each colour row can be found on its own. clickable
        // comes before heightIn and padding, so the whole row, padding included, responds to taps.
        Row(
            Modifier
                .fillMaxWidth()
                .testTag("color_" + group.key)
                .clickable { onClick() }
                .heightIn(min = 56.dp)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the texts all the width left over after the fixed 28 dp swatch, so
            // a long title wraps instead of pushing the swatch out of the row.
            Column(Modifier.weight(1f)) {
                Text(stringResource(group.title), color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp)
                // Shows the stored string exactly as it is, even when it does not parse as a
                // colour; only the swatch depends on parsing.
                Text(color ?: stringResource(R.string.color_default),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            }
            // A missing or unparsable colour gives null here, and the swatch is then drawn
            // transparent, with only its outline visible.
            val swatch = parseColor(color)
            Box(
                Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(if (swatch != null) Color(swatch) else Color.Transparent)
                    .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape),
            )
        }
    }

    /**
     * A slider row over range (its first, last and step): the widget library's slider with the
     * title and the current value (unit 5 shows it as a percentage); each new whole value (an Int
     * inside the range) goes to onValueChange.
     */
    @JvmStatic
    @Composable
    fun sliderSetting(title: String, value: Int, range: SliderRange, onValueChange: (Any?) -> Any?, unit: Int) {
        // The steps argument counts the stops between the two ends. For example, range 0..100 with
        // step 5 gives 100 / 5 - 1 = 19 inner stops, a range exactly one step wide gives 0, and a
        // zero-width range gives -1, which is raised to 0.
        SliderPreference(
            title,
            if (unit == 5) "$value %" else value.toString(),
            value.toFloat(),
            range.first.toFloat()..range.last.toFloat(),
            ((range.last - range.first) / range.step - 1).coerceAtLeast(0),
        ) {
            // Snaps the float to the nearest step counted from range.first. With first 0 and step
            // 5, a drag to 12.4 gives round(2.48) = 2, so 10, while 12.6 gives round(2.52) = 3, so
            // 15.
            val snapped = range.first + ((it - range.first) / range.step).roundToInt() * range.step
            // Clamping catches a snap that lands past the last value when the span is not a
            // multiple of the step; for example, in 0..13 with step 5, a drag to 13 rounds to 15
            // and is brought back to 13.
            val next = snapped.coerceIn(range.first, range.last)
            // Only a changed whole value is reported, so the stream of drag callbacks within one
            // step does not trigger repeated onValueChange calls.
            if (next != value) {
                onValueChange(next)
            }
        }
    }
}

/** Plain text as the decompiled composables call it (material3 Text with its usual defaults). */
object TextRenderer {
    @JvmStatic
    @Composable
    fun render(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = 0L,
        fontSize: Long = 0L,
        fontStyle: Any? = null,
        fontWeight: Any? = null,
        letterSpacing: Long = 0L,
        textDecoration: Any? = null,
        lineHeight: Long = 0L,
        overflow: Int = 0,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        style: Any? = null,
    ) {
        // The text colour always comes from the theme's onSurface. maxLines and minLines are
        // raised to at least 1 because material3 Text requires positive line counts, so for
        // example 0 becomes 1.
        Text(text, modifier, color = MaterialTheme.colorScheme.onSurface, softWrap = softWrap,
            maxLines = maxLines.coerceAtLeast(1), minLines = minLines.coerceAtLeast(1))
    }
}

/** The Color int of "#RRGGBB" (or "#AARRGGBB"), or null when it is not a colour. */
private fun parseColor(hex: String?): Int? =
    try {
        // Android's parser accepts # followed by 6 or 8 hex digits, or a colour name it knows; any
        // other text throws, and the catch below turns that into null.
        if (hex == null) null else android.graphics.Color.parseColor(hex)
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * The colour editor: shown while keyState holds a colour key (set by [SectionColorAction]). The
 * HSV picker (a saturation/brightness area and a hue bar, dragged through [HsvPickerUpdater])
 * writes the picked colour as "#RRGGBB" into hexState; Apply stores it in the surface profile
 * surfaceKey through [DiagnosticCaptureAction]'s colour step (which closes the dialog), and
 * dismissing closes it without a change.
 */
@Composable
fun ColorEditorDialog(
    keyState: MutableState<Any?>,
    hexState: MutableState<Any?>,
    groupState: MutableState<Any?>,
    saver: SettingsAutoSaver,
    surfaceKey: String,
) {
    // No key means the dialog is closed. Returning here composes nothing, and every state
    // remembered below is dropped and built again the next time the dialog opens.
    val key = keyState.value as String? ?: return
    // Keyed on key, so the starting colour is read once for each opened key rather than on every
    // hexState change while dragging. A missing or unparsable colour starts from -1, which is
    // opaque white: hue 0, saturation 0 and brightness 1.
    val initial = remember(key) {
        FloatArray(3).also { android.graphics.Color.colorToHSV(parseColor(hexState.value as String?) ?: -1, it) }
    }
    // Each HSV part is kept in its own state so that each drag updater can write only the parts
    // its picker controls.
    val hue = remember(key) { mutableStateOf<Any?>(initial[0]) }
    val saturation = remember(key) { mutableStateOf<Any?>(initial[1]) }
    val brightness = remember(key) { mutableStateOf<Any?>(initial[2]) }
    // A single writer serves both pickers and puts their colour text into hexState; because it is
    // keyed on hexState alone, switching keys does not rebuild it.
    val onColorChange = remember(hexState) {
        object : AnimationParams {
            override fun invoke(p1: Any?): Any? {
                hexState.value = p1
                return Unit
            }
        }
    }
    // Receives the area's pixel size from onSizeChanged below and is handed to the area's updater
    // as its pickerSize.
    val areaSize = remember { MeasuredNode() }
    val hueSize = remember { MeasuredNode() }
    val areaDrag = remember(key) {
        // Mode 0 is the updater attached to the area: its saturation and brightness slots hold
        // those two states, and hue goes into alphaState.
        HsvPickerUpdater(0).also {
            it.saturationState = ComposeStateHandle(saturation)
            it.brightnessState = ComposeStateHandle(brightness)
            it.alphaState = ComposeStateHandle(hue)
            it.onColorChange = onColorChange
            it.pickerSize = areaSize
        }
    }
    val hueDrag = remember(key) {
        // The hue bar's updater gets the same three states in rotated slots: hue sits in
        // saturationState, saturation in brightnessState and brightness in alphaState, so here the
        // field names do not say what each slot holds.
        HsvPickerUpdater(1).also {
            it.saturationState = ComposeStateHandle(hue)
            it.brightnessState = ComposeStateHandle(saturation)
            it.alphaState = ComposeStateHandle(brightness)
            it.onColorChange = onColorChange
            it.pickerSize = hueSize
        }
    }
    // Read on every composition, and a null group leaves the dialog without a title.
    val group = groupState.value as SettingGroup?
    AlertDialog(
        onDismissRequest = { keyState.value = null },
        title = { if (group != null) Text(stringResource(group.title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The fully saturated, full-brightness colour of the current hue forms the area's
                // right edge. coerceIn keeps a hue outside 0 to 360 from reaching Color.hsv, which
                // rejects such values.
                val pure = Color.hsv((hue.value as Float).coerceIn(0f, 360f), 1f, 1f)
                // Two gradients are stacked: white to the pure hue from left to right sets
                // saturation along x, and transparent to black from top to bottom lowers
                // brightness along y.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(160.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Brush.horizontalGradient(listOf(Color.White, pure)))
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                        .onSizeChanged { areaSize.update(it.width, it.height) }
                        .pointerInput(areaDrag) { dragInto(areaDrag) }
                        .testTag("hsv_area"),
                )
                // Seven stops at 0, 60, and so on up to 360 degrees make the bar start and end on
                // red while passing every hue once.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Brush.horizontalGradient((0..6).map { Color.hsv(it * 60f, 1f, 1f) }))
                        .onSizeChanged { hueSize.update(it.width, it.height) }
                        .pointerInput(hueDrag) { dragInto(hueDrag) }
                        .testTag("hsv_hue"),
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Parsed again on every recomposition so the preview follows hexState as the
                    // pickers write it; an unparsable value shows a transparent swatch.
                    val picked = parseColor(hexState.value as String?)
                    Box(Modifier.size(28.dp).clip(CircleShape)
                        .background(if (picked != null) Color(picked) else Color.Transparent))
                    Text(hexState.value as String? ?: "", Modifier.padding(start = 12.dp))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                DiagnosticCaptureAction(1).also {
                    // hexState and keyState go in as handles rather than values, so the action
                    // reads the picked colour at the moment it runs and can clear keyState itself.
                    // key, saver and surfaceKey are the values current at the time of the click.
                    it.firstArg = key
                    it.firstState = ComposeStateHandle(hexState)
                    it.secondArg = saver
                    it.thirdArg = surfaceKey
                    it.secondState = ComposeStateHandle(keyState)
                }.invoke()
            }) { Text(stringResource(R.string.action_apply)) }
        },
        dismissButton = {
            TextButton(onClick = { keyState.value = null }) { Text(stringResource(R.string.action_cancel)) }
        },
    )
}

/** Hands every drag step inside this pointer area to handler as ([DragEvent], [DragAmount]). */
private suspend fun androidx.compose.ui.input.pointer.PointerInputScope.dragInto(handler: HsvPickerUpdater) {
    // detectDragGestures reports each move once the touch slop has been passed, with a position
    // relative to this element and the change since the previous event. Both are passed on in
    // packed form, and consuming the change is left to the handler through the callback.
    detectDragGestures { change, amount ->
        handler.invoke(DragEvent(change.position.packedValue) { change.consume() }, DragAmount(amount.packedValue))
    }
}
