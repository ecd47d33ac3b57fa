/*
 * Stand-in for the Google ads SDK's receiver of collected ads (the SDK is not served here).
 */
package unnamed;

import java.util.HashSet;

public interface SignalSink {
    void onAdsCollected(HashSet<PendingAd> ads);
}
