/*
 * Two cards of the Settings page. UpdateRow runs the update check as produced state that starts at
 * null, and it draws nothing until the result is an UpdateAvailable. ThemeCard shows the current
 * mode in a row. While its open flag is set, it adds a dialog whose choice list gets the same flag
 * to close it.
 */
package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eza.hyperglow.R
import hyperwidgets.BasicComponent
import hyperwidgets.Card
import hyperwidgets.SmallTitle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.ClickAction
import unnamed.EmptyListHolder
import unnamed.ScreenContentLambda
import unnamed.ThemeController
import unnamed.UpdateAvailable
import unnamed.UpdateChecker

/**
 * The about card's update check: the first commit's [UpdateChecker] (kind 2, the service's
 * version URL) runs when the card shows, answered from its 24 h cache in `update_check`; when it
 * finds a newer release, a row names it and opens it ([ClickAction] 3).
 */
@Composable
fun UpdateRow(context: Context) {
    // produceState restarts when context changes. Whatever checkForUpdate returns becomes the
    // value at once, unless it is the coroutine-suspended marker; in that case, the value arrives
    // when the continuation is resumed.
    val result by produceState<Any?>(null, context) {
        value = suspendCoroutineUninterceptedOrReturn { continuation ->
            UpdateChecker(2).checkForUpdate(context, System.currentTimeMillis(), continuation)
        }
    }
    // null while the check runs, and any result that is not an UpdateAvailable, leaves the row out
    // completely.
    val update = result as? UpdateAvailable ?: return
    // Remembered per context, so every recomposition's click lambda reuses one ClickAction.
    val open = remember(context) { ClickAction(3).also { it.context = context } }
    BasicComponent(stringResource(R.string.update_available), update.version.versionName, null, true,
        { open.invoke() }, true)
}

/**
 * The app theme: one row with the current choice, which opens the first commit's choice list
 * ([ScreenContentLambda] case 3: system, light, dark) in a dialog; choosing hands the theme to
 * [ThemeController.select] and closes the dialog.
 */
@Composable
fun ThemeCard(context: Context) {
    val open = remember { mutableStateOf(false) }
    val mode = ThemeController.mode.value
    SmallTitle(stringResource(R.string.section_appearance))
    Card(Modifier.testTag("theme")) {
        BasicComponent(stringResource(R.string.setting_app_theme), EmptyListHolder.displayName(context, mode), null,
            true, { open.value = true }, true)
    }
    if (open.value) {
        // first and third are set once per context, while second is reassigned on every
        // recomposition, so the list always gets the current mode.
        val choice = remember(context) { ScreenContentLambda(3).also { it.first = context; it.third = open } }
        choice.second = mode
        // Dismissing only clears the flag; that takes the dialog out of composition, and the
        // remembered choice list is forgotten with it.
        DialogPanel({ open.value = false }, "theme_dialog", PaddingValues(vertical = 8.dp)) {
            rememberComposableLambda(0x5eb3, true, choice).invoke(currentComposer, 0)
        }
    }
}
