/*
 * Binder callback contract: both ends must use the same DESCRIPTOR token, and a null Bundle is a
 * valid argument to either method.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * IAodLyricCallback ("com.eza.hyperglow.aod.IAodLyricCallback"), the one-way callback SystemUI
 * hands to the bridge: transaction 1 is onStateChanged, 2 is onConfigChanged, each carrying a
 * nullable Bundle.
 */
public interface ICallback extends IInterface {
    String DESCRIPTOR = "com.eza.hyperglow.aod.IAodLyricCallback";

    void onStateChanged(Bundle bundle) throws RemoteException;

    void onConfigChanged(Bundle bundle) throws RemoteException;
}
