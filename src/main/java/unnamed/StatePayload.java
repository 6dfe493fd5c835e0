/*
 * Mutable holder of the four AOD state fields in the shape of the Bundle. Each field is zero or
 * null until it is set.
 */
package unnamed;

import android.os.Bundle;

/**
 * The AOD state Bundle as SystemUI receives it from IAodLyricCallback.onStateChanged (see
 * ActionButton.encodeState): protocol, the Android user, the revision and the encoded state.
 */
public final class StatePayload {
    public int protocol;
    public int userId;
    public long revision;
    public Bundle state;
}
