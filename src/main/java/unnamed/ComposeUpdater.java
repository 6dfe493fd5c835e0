/*
 * Carries out Compose's node Updater steps on a Composer for Java callers: l applies a setter only
 * on insertion or when its value has changed, and k runs a block only on insertion.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose's node Updater (androidx.compose.runtime.Updater) for Java callers: its members have
 * mangled names that Java cannot call, so these do the same work on the composer.
 */
public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    /** Updater.set: applies setter to the current node when inserting or when value changed. */
    @SuppressWarnings("unchecked")
    public static void l(Function2 setter, Composer composer, Object value) {
        // While inserting, the slot is not read; otherwise a value equal to the stored one skips
        // both the slot write and the apply, so the setter runs once per distinct value.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Updater.init: runs block on the node once, when it is inserted. */
    @SuppressWarnings("unchecked")
    public static void k(Function1 block, Composer composer) {
        if (composer.getInserting()) {
            composer.apply(Unit.INSTANCE, (Object node, Object unit) -> {
                block.invoke(node);
                return Unit.INSTANCE;
            });
        }
    }
}
