/*
 * Forwards both ICallback methods through one transact helper, using codes 1 and 2, so the remote
 * side tells them apart by code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IAodLyricCallback for a callback binder from another process. Calls are one-way:
 * the interface token, then 0 for a null Bundle or 1 and the Bundle.
 */
public final class CallbackProxy implements ICallback {
    /**
     * Must be set before any callback is sent, since every call transacts on it.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onStateChanged(Bundle bundle) throws RemoteException {
        send(1, bundle);
    }

    @Override
    public void onConfigChanged(Bundle bundle) throws RemoteException {
        send(2, bundle);
    }

    private void send(int code, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The token lets the receiving side check the interface before it reads the payload.
            data.writeInterfaceToken(DESCRIPTOR);
            if (bundle != null) {
                data.writeInt(1);
                // Flag 0 writes the Bundle with no return-value flags.
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // No reply parcel is passed, and with FLAG_ONEWAY transact returns without waiting for
            // the remote side.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel is recycled even when transact throws RemoteException.
            data.recycle();
        }
    }
}
