/*
 * Client-side binder proxy that turns activity lifecycle events and overlay queries into numbered
 * transactions under a fixed interface descriptor. Each method gets a parcel from obtainParcel,
 * writes its arguments in the order the remote side reads them, and sends it. Calls with nothing
 * to return use sendTransaction, while onSaveInstanceState and isOverlayClosable use
 * sendTransactionForReply and recycle the reply themselves. The transaction code is all that tells
 * the methods apart on the wire, so changing a code or the order of written arguments breaks the
 * protocol with the remote end.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayProxy extends RemoteProxyBase implements AdOverlayInterface {
    public AdOverlayProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }
    
    @Override
    public final void onStart() {
        sendTransaction(9, obtainParcel());
    }
    
    @Override
    public final void onRestart() {
        sendTransaction(2, obtainParcel());
    }
    
    @Override
    public final void onSaveInstanceState(Bundle outBundle) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, outBundle);
        Parcel reply = sendTransactionForReply(6, data);
        // The reply begins with an int flag; nonzero means a bundle follows. That bundle is read
        // back into the caller's outBundle, so saved state returns in place rather than as a new
        // object.
        if (reply.readInt() != 0) {
            outBundle.readFromParcel(reply);
        }
        // The reply parcel belongs to this method once read, so it is recycled here after its last
        // use.
        reply.recycle();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, savedInstanceState);
        sendTransaction(1, data);
    }
    
    @Override
    public final void onPauseRequested() {
        sendTransaction(3, obtainParcel());
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Parcel parcel = obtainParcel();
        // Order on the wire is request code, result code, then the intent, matching the parameter
        // order.
        parcel.writeInt(requestCode);
        parcel.writeInt(resultCode);
        ParcelUtils.writeParcelable(parcel, data);
        sendTransaction(12, parcel);
    }
    
    @Override
    public final void onDestroy() {
        sendTransaction(8, obtainParcel());
    }
    
    @Override
    public final void onPause() {
        sendTransaction(5, obtainParcel());
    }
    
    @Override
    public final void onResume() {
        sendTransaction(4, obtainParcel());
    }
    
    @Override
    public final void onStop() {
        sendTransaction(7, obtainParcel());
    }
    
    @Override
    public final boolean isOverlayClosable() {
        Parcel reply = sendTransactionForReply(11, obtainParcel());
        // The boolean is the only value read from the reply before it is recycled.
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
    
    @Override
    public final void setOverlayOptions(OverlayOptions options) {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, options);
        sendTransaction(13, data);
    }
}
