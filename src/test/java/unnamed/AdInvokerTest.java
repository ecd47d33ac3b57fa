/*
 * Checks that AdInvoker.run passes the wrapped activity, the invoker's own listener and the host's
 * listener to the session callback that the host holds.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInvokerTest {
    @Test
    public void runStartsTheServiceTheHostHoldsThen() throws Exception {
        AdOverlayHost.HostListener hostListener = new AdOverlayHost.HostListener() {};
        AdOverlayHost.HostListener adListener = new AdOverlayHost.HostListener() {};
        AdOverlayHost host = new AdOverlayHost(hostListener);
        Object[] started = new Object[3];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInvoker invoker = new AdInvoker(new AdOverlayHost.HostSession(host), activity, adListener);

        // The callback is set after the invoker is built, so the test shows that run reads
        // host.adsOverlaySession when it runs.
        host.adsOverlaySession = (wrapper, ad, callback) -> {
            started[0] = wrapper.wrapped;
            started[1] = ad;
            started[2] = callback;
        };
        invoker.run();
        // The expected order is the wrapped activity, then the listener given to AdInvoker, then
        // the host's listener.
        assertArrayEquals(new Object[]{activity, adListener, hostListener}, started);
    }
}
