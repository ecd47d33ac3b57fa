/*
 * Starts a remote overlay session as a HostTask: when run, it wraps the activity with
 * AdViewUtils.wrap and passes the wrapper, the listener and the inherited callback to the host's
 * OverlayService. The session is read from the host only when run executes, not when the task is
 * built.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class AdInvoker extends AdOverlayHost.HostTask {
    public final AdOverlayHost.HostSession hostCallback;
    public final Activity activity;
    public final AdOverlayHost.HostListener adCallback;
    
    public AdInvoker(AdOverlayHost.HostSession hostCallback, Activity activity,
                     AdOverlayHost.HostListener adCallback) {
        // The superclass is an inner class of the session's host
        hostCallback.host.super();
        this.hostCallback = hostCallback;
        this.activity = activity;
        this.adCallback = adCallback;
    }
    
    @Override
    public final void run() throws RemoteException {
        OverlayService api = hostCallback.host.adsOverlaySession;
        WrappedObject activityWrapper = AdViewUtils.wrap(activity);
        // callback is not declared in this class; it resolves through HostTask or its enclosing
        // host. A RemoteException from start propagates to whoever runs the task.
        api.start(activityWrapper, adCallback, callback);
    }
}
