/*
 * Static helpers that work on the Composer wrapped in a ComposerHandle while a layout node is
 * emitted; both queue their work with Composer.apply, so it runs against the node itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's node Updater as the decompiled bodies call it while they emit a layout node. */
public final class UpdaterHelpers {
    private UpdaterHelpers() {
    }

    /** Updater.set: applies block(node, value) when the node is new or the value changed. */
    @SuppressWarnings("unchecked")
    public static void setIfChanged(Function2 block, ComposerHandle composer, Object value) {
        Composer c = composer.composer;
        // This compares against the remembered slot at the current position, so calls must come in
        // the same order on every composition; inserting forces the write on the first pass, and
        // an unchanged value such as 16 on a later pass skips it.
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, block);
        }
    }

    /** Updater.reconcile: runs block on the node on every pass. */
    @SuppressWarnings("unchecked")
    public static void reconcile(Function1 block, ComposerHandle composer) {
        // Unit is passed as the value, and the wrapper drops it and hands only the node to block.
        composer.composer.apply(Unit.INSTANCE, (Function2<Object, Unit, Unit>) (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }
}
