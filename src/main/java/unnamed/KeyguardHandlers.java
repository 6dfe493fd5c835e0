/*
 * Tracks the keyguard host that the lockscreen lyrics follow, and supplies the pieces of a cheap
 * fingerprint of its look. Callers fold values in with mix: each view's frame and scale through
 * mixView, and for text views the hashes of text, colour and size, read by reflection in hashOf.
 * hashOf uses the method names of the ChildSpec that childSpecs caches per class. Callers keep the
 * last fingerprint in hashHolder and call notifyUpdate, which asks ModuleLifecycle to refresh the
 * lyrics. isReady gates the whole path on the current projection.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Objects;

/**
 * The keyguard host the lockscreen lyrics follow, and the fingerprint of its look (taken each
 * frame by PreDrawSyncListener kind 1): when the fingerprint changes, the lyrics are laid out
 * again.
 */
public final class KeyguardHandlers {
    public static final KeyguardHandlers INSTANCE = new KeyguardHandlers();
    /** The keyguard host view; empty while none. */
    public static WeakReference hostRef = new WeakReference<>(null);
    /** The lyric projection the host shows. */
    public static volatile LyricSnapshot snapshot;
    public static volatile VisibilityState state = VisibilityState.INACTIVE;
    /** The lyric overlay added to the host, if any. */
    public static Object overlay;
    /** The last fingerprint (a Long), null before the first. */
    public static final ValueBox hashHolder = new ValueBox();

    /** The ChildSpec of each child class, made on first look-up. */
    public static final HashMap childSpecs = new HashMap() {
        @Override
        public Object get(Object type) {
            // computeIfAbsent makes every get build and store the spec on first use, so get never
            // returns null for a Class key.
            return computeIfAbsent(type, key -> specFor((Class<?>) key));
        }
    };

    private KeyguardHandlers() {
    }

    /** Text views add their text, colour and size to the fingerprint; other views their frame. */
    static ChildSpec specFor(Class<?> type) {
        // isAssignableFrom also matches subclasses such as Button or EditText, so their text,
        // colour and size are fingerprinted too.
        if (TextView.class.isAssignableFrom(type)) {
            return new ChildSpec(type.getName(), "getText", "getCurrentTextColor", "getTextSize");
        }
        return new ChildSpec(type.getName(), null, null, null);
    }

    /** Whether the projection wants the lockscreen lyrics (and is visible, unless anyVisibility). */
    public static boolean isReady(LyricSnapshot value, boolean anyVisibility) {
        // Example: a projection that is enabled but hidden gives false unless anyVisibility is
        // true; a null projection always gives false.
        return value != null && value.lockscreenEnabled && (anyVisibility || value.visible);
    }

    /** One FNV-1a step: the fingerprint with value folded in. */
    public static long mix(long hash, int value) {
        // The mask widens the int unsigned, so -1 is folded as 0xFFFFFFFF instead of 64 one-bits;
        // the multiply overflows and wraps, as FNV arithmetic expects.
        return (hash ^ (value & 0xFFFFFFFFL)) * 1099511628211L;
    }

    /** Folds in the view's position in its parent and its scale. */
    public static long mixView(long hash, View view) {
        hash = mix(hash, view.getLeft());
        hash = mix(hash, view.getTop());
        // Scales are folded as raw float bits, so even a tiny scale change alters the fingerprint,
        // and 0.0 and -0.0 count as different.
        hash = mix(hash, Float.floatToIntBits(view.getScaleX()));
        return mix(hash, Float.floatToIntBits(view.getScaleY()));
    }

    /** The hash of the value the view's no-argument method member returns; 0 without one. */
    public static int hashOf(String member, View view) {
        if (member == null) {
            return 0;
        }
        try {
            // getMethod finds only public methods, including inherited ones such as
            // TextView.getText.
            Method method = view.getClass().getMethod(member);
            Object value = method.invoke(view);
            // CharSequence results become a String first, so equal text in different span or
            // buffer classes hashes the same; a null result hashes to 0, like a missing method.
            return Objects.hashCode(value instanceof CharSequence ? value.toString() : value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any lookup or invocation failure also yields 0, so one odd view cannot make
            // fingerprinting throw.
            return 0;
        }
    }

    /** The host's look changed: the lyrics are refreshed to follow it. */
    public static void notifyUpdate() {
        ModuleLifecycle.refresh("keyguard-host");
    }
}
