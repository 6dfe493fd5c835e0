/*
 * Stand-in for the HyperOS-style widget library (see Widgets.kt): its slider row, stepper row and
 * option-picker dialog, built on material3.
 */
@file:JvmName("PreferenceWidgets")

package hyperwidgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * The slider row: the title with the current value's text at the end, and a slider below it over
 * [range]; [steps] is the number of stops between the ends (0 for a continuous slider).
 */
@Composable
fun SliderPreference(
    title: String,
    valueText: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChange: (Float) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp,
                fontWeight = FontWeight.Medium)
            Text(valueText, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        }
        unnamed.LibrarySlider(value, range, steps, onValueChange)
    }
}

/** The stepper row: the title, then minus, the value and plus; each button is off at its end. */
@Composable
fun StepperPreference(title: String, value: Int, min: Int, max: Int, onDecrease: () -> Unit, onIncrease: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp,
            fontWeight = FontWeight.Medium)
        TextButton(onDecrease, enabled = value > min) { Text("\u2212") }
        Text(value.toString(), Modifier.width(48.dp), color = MaterialTheme.colorScheme.onSurface)
        TextButton(onIncrease, enabled = value < max) { Text("+") }
    }
}

/**
 * The option picker: a dialog titled [title] with one radio row per option (shown by [label]);
 * choosing one calls [onSelect] with it, and tapping outside calls [onDismiss].
 */
@Composable
fun OptionPickerDialog(
    title: String,
    options: List<String>,
    selected: String?,
    label: (String) -> String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .padding(vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 19.sp,
                fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface)
            for (option in options) {
                RadioRow(label(option), option == selected) { onSelect(option) }
            }
        }
    }
}
