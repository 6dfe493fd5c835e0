/*
 * Wraps one settings publish as a suspend function of a coroutine scope. invoke compiles the
 * document with DefaultConfig, hands the result, the render config and the diagnostic flag to
 * AodStateBridge, and returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The settings saver's apply step (run on the IO dispatcher): compiles the saved customization
 * document together with the render settings and the diagnostic flag that SystemUI takes from it
 * (pause linger, diagnostic logging, lockscreen keep-awake, raise to AOD, editor long-press,
 * brightness override and level) and publishes it to SystemUI through the bridge, which sends no
 * document that does not compile (blank hash).
 */
class ApplySettingsTask(
    private val document: CustomizationDocument,
    private val diagnostic: Boolean,
    private val config: AodRenderConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Compilation runs first, so the bridge always receives the compiled form and never the
        // raw document; the scope argument is not read.
        AodStateBridge.publishCustomization(DefaultConfig.compile(document), config, diagnostic)
        return true
    }
}
