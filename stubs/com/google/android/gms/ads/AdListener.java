/*
 * Stand-in for the Google ads SDK's AdListener (the SDK is not served and no ad server exists):
 * told when an ad closes or fails to load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
