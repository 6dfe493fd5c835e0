package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.concurrent.Executor

/**
 * Background text measurement for the plain-text composable (DispatchTextWork): an executor that a
 * composition may provide, on which mid-length texts are laid out ahead of time, and the cached
 * answer to whether the device has the cores for it.
 */
object BackgroundTextLayout {
    /** The executor for the prefetch; none is provided by default, so no prefetch runs. */
    @JvmField
    val EXECUTOR_LOCAL: ProvidableCompositionLocal<Executor?> = staticCompositionLocalOf { null }

    /** Whether the device has at least 4 cores; null until first asked. */
    @JvmField
    var multiCoreCache: Boolean? = null
}
