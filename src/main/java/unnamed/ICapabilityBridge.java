/*
 * Binder service contract: a client registers a callback for updates, later unregisters that same
 * callback, and sends its capabilities as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * IAodLyricBridge ("com.eza.hyperglow.aod.IAodLyricBridge"), served by the app: transaction 1
 * registerCallback, 2 unregisterCallback, 3 reportCapabilities.
 */
public interface ICapabilityBridge extends IInterface {
    void registerCallback(ICallback callback);

    void unregisterCallback(ICallback callback);

    void reportCapabilities(Bundle bundle);
}
