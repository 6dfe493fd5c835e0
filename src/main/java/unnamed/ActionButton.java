/*
 * Adapts settings-screen action rows to the widget library's BasicComponent, and packs and unpacks
 * the Bundles of the AOD lyric callback. show and a forward to BasicComponent; the ComposerHandle
 * forms take the composer and the icon out of their wrappers first. encodeState and decodeState
 * use the same keys (protocol, userId, revision, state), so one reads what the other writes. Every
 * member is static.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import hyperwidgets.Widgets;

import kotlin.jvm.functions.Function0;

/**
 * Shared holder. Its Compose member is
 * the widget library's action row, handed on to the stand-in in stubs/hyperwidgets.
 */
public final class ActionButton {
    /**
     * No instances: every member is static.
     */
    private ActionButton() {
    }

    /**
     * An action row: optional icon, title, optional summary and an arrow; a click runs onClick. The
     * change and default flags are the library's own and are not needed by the stand-in.
     */
    @SuppressWarnings("unchecked")
    public static void show(String title, String summary, ImageVector icon, Modifier modifier, Function0 onClick,
            boolean highlighted, Composer composer, int changed, int defaults) {
        // Always passes true for enabled, unlike a, which derives it from enabled and defaults.
        Widgets.BasicComponent(title, summary, icon, true, onClick, true, composer, 0);
    }

    /**
     * The Bundle sent to IAodLyricCallback.onStateChanged for one state envelope: protocol,
     * userId, revision and the encoded state under "state".
     */
    public static android.os.Bundle encodeState(StateSnapshot envelope) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("protocol", envelope.protocol);
        bundle.putInt("userId", envelope.userId);
        bundle.putLong("revision", envelope.revision);
        // The Bundle copy constructor makes a shallow copy, so keys put into envelope.payload
        // after this call do not appear in the sent Bundle.
        bundle.putBundle("state", new android.os.Bundle(envelope.payload));
        return bundle;
    }

    /** The Android user this process runs as (the user the published AOD states are for). */
    public static int lineHoldMs() {
        // Android gives each user a range of 100000 uids, so the division yields the user: uid
        // 1010123 is user 10, and uid 10123 is user 0.
        return android.os.Process.myUid() / 100000;
    }

    /** A coroutine scope over the context. */
    public static kotlinx.coroutines.CoroutineScope scopeOf(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * The envelope of an AOD state Bundle from IAodLyricCallback.onStateChanged (the form encodeState
     * writes); missing keys read as -1 (0 for the protocol) so that StateLookup.inspect rejects them.
     */
    public static StatePayload decodeState(android.os.Bundle bundle) {
        StatePayload payload = new StatePayload();
        payload.protocol = bundle.getInt("protocol", 0);
        payload.userId = bundle.getInt("userId", -1);
        payload.revision = bundle.getLong("revision", -1L);
        // getBundle returns null when the key is missing, so state can be null even when the other
        // fields are set.
        payload.state = bundle.getBundle("state");
        return payload;
    }

    /** The action row (see the first {@code show}) as the settings bodies call it through {@link ComposerHandle}. */
    public static void show(String title, String summary, SettingsRowIcon icon, Modifier modifier, Function0 onClick,
            boolean highlighted, ComposerHandle composer, int changed, int defaults) {
        // A null SettingsRowIcon becomes a null vector, and the Compose composer is taken out of
        // the handle before the call is forwarded.
        show(title, summary, icon == null ? null : icon.vector, modifier, onClick, highlighted, composer.composer, changed,
                defaults);
    }

    /**
     * The action row as the settings bodies call it through {@link ComposerHandle}; a disabled row ignores clicks.
     * Bit 11 of defaults leaves enabled at the library's default, true.
     */
    public static void a(String title, String summary, ImageVector icon, Modifier modifier, Function0 onClick,
            boolean enabled, ComposerHandle composer, int changed, int defaults) {
        // Example: defaults 0x800 with enabled false gives an enabled row, while defaults 0 with
        // enabled false gives a disabled one.
        Widgets.BasicComponent(title, summary, icon, true, onClick, (defaults & 0x800) != 0 || enabled, composer.composer, 0);
    }
}
