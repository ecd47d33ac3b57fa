/*
 * Stand-in for the Google ads SDK's pending ad (the SDK is not served and no ad server exists): one
 * requested ad with its token, written into a Bundle for the signals.
 */
package unnamed;

import android.os.Bundle;

public final class PendingAd {
    private final AdRequestInfo info;
    private final String token;
    private final String adString;

    /** The manager is not kept. */
    public PendingAd(AdRequestInfo info, AdSignalManager manager, String token, String adString) {
        this.info = info;
        this.token = token;
        this.adString = adString;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit", info.adUnitId);
        bundle.putString("token", token);
        bundle.putString("ad", adString);
        return bundle;
    }
}
