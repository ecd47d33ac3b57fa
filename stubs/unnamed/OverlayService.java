/*
 * Stand-in for the Google ads SDK's remote overlay service (the SDK is not served here): starts an
 * overlay in the wrapped activity.
 */
package unnamed;

import android.os.RemoteException;

public interface OverlayService {
    void start(WrappedObject activity, AdOverlayHost.HostListener adCallback, AdOverlayHost.HostListener hostCallback)
            throws RemoteException;
}
