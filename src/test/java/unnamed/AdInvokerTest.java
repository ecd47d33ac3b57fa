package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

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
        List<Object[]> started = new ArrayList<>();
        host.adsOverlaySession = (activity, ad, callback) -> { throw new AssertionError("old service"); };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInvoker invoker = new AdInvoker(new AdOverlayHost.HostSession(host), activity, adListener);

        host.adsOverlaySession = (wrapper, ad, callback) -> started.add(new Object[]{wrapper.wrapped, ad, callback});
        invoker.run();
        assertEquals(1, started.size());
        assertSame(activity, started.get(0)[0]);
        assertSame(adListener, started.get(0)[1]);
        assertSame(hostListener, started.get(0)[2]);
    }
}
