/*
 * Stand-in for the HyperOS-style widget library (see Widgets.kt): its text button, a rounded
 * full-width button with a plain or primary colour set, built on material3.
 */
@file:JvmName("ButtonWidgets")

package hyperwidgets

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The library's text button; [colors] null takes the plain (secondary) colours. */
@Composable
fun TextButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors?) {
    Button(
        onClick,
        modifier.heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = colors ?: ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ),
    ) {
        Text(text)
    }
}

/** The library's primary colour set for text buttons. */
@Composable
fun textButtonColorsPrimary(): ButtonColors = ButtonDefaults.buttonColors()
