/*
 * Stand-in for the Google ads SDK's overlay host (the SDK is not served and no ad server exists): holds
 * the overlay service it uses now and its own listener, which each of its tasks hands to the service.
 */
package unnamed;

import android.os.RemoteException;

public class AdOverlayHost {
    /** The overlay service held now; it may be replaced while tasks wait. */
    public OverlayService adsOverlaySession;
    private final HostListener listener;

    public AdOverlayHost(HostListener listener) {
        this.listener = listener;
    }

    /** Work run against the host's service. */
    public abstract class HostTask {
        public final HostListener callback = listener;

        public abstract void run() throws RemoteException;
    }

    /** A session of one host. */
    public static class HostSession {
        public final AdOverlayHost host;

        public HostSession(AdOverlayHost host) {
            this.host = host;
        }
    }

    /** Receives what the overlay service reports. */
    public interface HostListener {
    }
}
