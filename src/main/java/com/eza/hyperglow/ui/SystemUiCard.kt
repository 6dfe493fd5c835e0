/*
 * Composes the SystemUI card of the Settings page, its restart confirmation, and the rounded
 * dialog shell that the confirmation uses. The card's section reads the saver's diagnostic flow
 * through a state handle and shares a local confirm flag. While that flag is true, a DialogPanel
 * shows the title and the prebuilt Cancel and Restart buttons. The buttons get the page's
 * coroutine context, a callback that forwards to the activity, and the same flag so they can close
 * the dialog.
 */
package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.eza.hyperglow.R
import hyperwidgets.Card
import hyperwidgets.SmallTitle
import unnamed.AnimationParams
import unnamed.ComposableContent
import unnamed.DispatchLambda
import unnamed.ScopeProvider
import unnamed.ScreenContentLambda
import unnamed.SettingsAutoSaver
import unnamed.ComposerHandle
import unnamed.ComposeStateHandle

/**
 * The SystemUI card of the Settings page: the first commit's [ComposableContent] section with
 * the diagnostic logging switch and the "restart SystemUI" row. The row opens the confirmation,
 * whose Cancel and Restart buttons are [ScreenContentLambda] 0; Restart restarts SystemUI through
 * root and the outcome shows the toast of [DispatchLambda] 18, bound to the activity.
 */
@Composable
fun SystemUiCard(context: Context, saver: SettingsAutoSaver) {
    // Kept as a State so that the section can read it through a handle.
    val logging = saver.diagnosticFlow.collectAsState()
    // Shared with the section as its fallback state and with the buttons as their third value, and
    // cleared on dismiss; the dialog exists only while the flag is true.
    val confirm = remember { mutableStateOf(false) }
    // The restart runs in this scope, which outlives the confirmation dialog that starts it.
    val scope = rememberCoroutineScope()
    SmallTitle(stringResource(R.string.section_systemui))
    Card(Modifier.testTag("systemui")) {
        // Keyed on saver and on the logging State object, both stable, so in practice the section
        // is built once.
        val section = remember(saver, logging) {
            ComposableContent(1).also {
                it.source = saver
                it.state = ComposeStateHandle(logging)
                it.fallbackState = ComposeStateHandle(confirm)
            }
        }
        section.invoke(ComposerHandle(currentComposer), 0)
    }
    if (confirm.value) {
        // Remembered inside the if, so the buttons are dropped when the dialog closes and rebuilt
        // the next time it opens; context must be the MainActivity, or the cast fails.
        val buttons = remember(context) {
            // The JVM descriptor (Z)V names a method that takes one boolean and returns nothing,
            // so the callback expects a single Boolean.
            val toast = DispatchLambda(1, context as MainActivity, MainActivity::class.java, "onSystemUiRestart",
                "onSystemUiRestart(Z)V", 0, 0, 18)
            ScreenContentLambda(0).also {
                it.first = ScopeProvider { scope.coroutineContext }
                // Adapts the dispatch lambda to the AnimationParams interface the buttons expect,
                // passing its one argument through unchanged.
                it.second = object : AnimationParams {
                    override fun invoke(p1: Any?): Any? = toast.invoke(p1)
                }
                it.third = confirm
            }
        }
        // Dismissing by back press or an outside tap only clears the flag; no restart is started.
        DialogPanel({ confirm.value = false }, "restart_dialog", PaddingValues(16.dp)) {
            Text(stringResource(R.string.action_restart_systemui), fontSize = 19.sp,
                color = MaterialTheme.colorScheme.onSurface)
            // The buttons are composed below the title, inside the same padded column.
            buttons.invoke(currentComposer, 0)
        }
    }
}

/** A dialog whose content stands in a rounded column on the surface colour, under the given test tag. */
@Composable
internal fun DialogPanel(onDismiss: () -> Unit, tag: String, padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        // clip comes before background so the fill is rounded, and padding comes after it so the
        // content sits inside the filled area; the test tag covers the whole panel.
        Column(
            Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .padding(padding)
                .testTag(tag),
            content = content,
        )
    }
}
