package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings row (InternalUtilsKt.TextFieldLayout, called as the main screen calls it). */
@RunWith(RobolectricTestRunner::class)
class SettingsRowTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun rowShowsTitleAndSubtitleAndFollowsChanges() {
        var subtitle by mutableStateOf("Waiting")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            TextFieldLayout(null, "Lyrics source", null, subtitle, null, null, null, null, null, null, false,
                currentComposer, 0, 0, 32757)
        }
        compose.onNodeWithText("Lyrics source").assertIsDisplayed()
        compose.onNodeWithText("Waiting").assertIsDisplayed()
        subtitle = "Connected"
        compose.onNodeWithText("Connected").assertIsDisplayed()
    }
}
