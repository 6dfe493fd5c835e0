// The row's trailing slot takes the row scope object of InternalUtilsSupport.kt; Compose keeps
// updateChangedFlags internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposes a settings row's slot layout (InternalUtilsKt.ContentColumn) with the values and
 * flags it was last composed with.
 */
class ColumnRestartLambda : (Composer, Int) -> Unit {
    /**
     * Every field is public and stays null or zero until the restarting call sets it; invoke
     * passes them on without checks.
     */
    @JvmField var modifier: Modifier? = null
    @JvmField var leading: ((Composer, Int) -> Unit)? = null
    @JvmField var trailing: ((IuRowScope, Composer, Int) -> Unit)? = null
    @JvmField var padding: PaddingValues? = null
    @JvmField var onClick: (() -> Unit)? = null
    @JvmField var indication: Indication? = null
    @JvmField var enabled: Boolean = false
    @JvmField var content: ComposableLambda? = null
    /**
     * Parameter-change flags from the last composition; changed1 is the second flags word, passed
     * as the last argument.
     */
    @JvmField var changed: Int = 0
    @JvmField var changed1: Int = 0

    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming int is ignored. The low bit (1) is set on changed to force recomposition,
        // and both stored words go through updateChangedFlags, as Compose's own restart lambdas
        // do.
        ContentColumn(
            modifier, leading, trailing, padding, onClick, indication, enabled, content, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1),
        )
    }
}
