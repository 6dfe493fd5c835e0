package unnamed

/** What a save pass writes: the values and pending flags copied together under the saver's lock. */
class SaveSnapshot(
    @JvmField val version: Long,
    @JvmField val config: AodRenderConfig,
    @JvmField val document: CustomizationDocument,
    @JvmField val diagnostic: Boolean,
    @JvmField val pendingCore: Boolean,
    @JvmField val pendingDoc: Boolean,
    @JvmField val pendingConfig: Boolean,
    @JvmField val pendingDiagnostic: Boolean,
)

/** The merged config and document that a finished save applies. */
class PendingApply(@JvmField val config: AodRenderConfig, @JvmField val document: CustomizationDocument)

/** The first step of a save pass that failed. */
enum class SaveFailure { DOCUMENT, CONFIG, DIAGNOSTIC }
