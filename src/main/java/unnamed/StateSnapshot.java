/*
 * Immutable record of one published AOD state. The constructor only stores its four arguments, so
 * the payload Bundle is held by reference and not copied.
 */
package unnamed;

import android.os.Bundle;

/**
 * The wire form of one published AOD state: protocol, the Android user it is for, its revision
 * and the encoded state fields. ActionButton.encodeState turns it into the Bundle sent to
 * IAodLyricCallback.onStateChanged.
 */
public final class StateSnapshot {
    public final int protocol;
    public final int userId;
    public final long revision;
    public final Bundle payload;

    public StateSnapshot(int protocol, int userId, long revision, Bundle payload) {
        this.protocol = protocol;
        this.userId = userId;
        this.revision = revision;
        this.payload = payload;
    }
}
