/*
 * Stand-in for the Google ads SDK's binder proxy base (the SDK is not served here): parcels headed with
 * the interface descriptor, sent over the remote IBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase {
    private final IBinder binder;
    private final String descriptor;

    public RemoteProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data (recycled here) and waits for the remote to finish. */
    public final void sendTransaction(int code, Parcel data) {
        sendTransactionForReply(code, data).recycle();
    }

    /** Sends data (recycled here) and returns the reply past its exception header; the caller recycles it. */
    public final Parcel sendTransactionForReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
        return reply;
    }
}
