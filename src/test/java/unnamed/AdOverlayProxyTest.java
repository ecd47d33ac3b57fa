/*
 * Verifies that each AdOverlayProxy method sends one Binder transaction with its own code to the
 * binder it wraps. A local Binder plays the remote side: it checks the interface token, records
 * the code and writes a reply without an exception.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayProxyTest {
    @Test
    public void eachCallArrivesWithItsCode() {
        List<Integer> codes = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws when the token differs, so each call must write the
                // expected token first.
                data.enforceInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
                codes.add(code);
                reply.writeNoException();
                // Only code 11 replies with 1, which isOverlayClosable must read back as true.
                reply.writeInt(code == 11 ? 1 : 0);
                return true;
            }
        };
        AdOverlayProxy proxy = new AdOverlayProxy(remote);
        proxy.onCreate(new Bundle());
        proxy.onRestart();
        proxy.onPauseRequested();
        proxy.onResume();
        proxy.onPause();
        proxy.onSaveInstanceState(new Bundle());
        proxy.onStop();
        proxy.onDestroy();
        proxy.onStart();
        assertTrue(proxy.isOverlayClosable());
        proxy.onActivityResult(1, 2, new Intent());
        proxy.setOverlayOptions(() -> remote);
        // The calls, in order, map to codes 1 through 9, then 11, 12 and 13; no method called here
        // sends 10.
        assertArrayEquals(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13}, codes.toArray());
    }
}
