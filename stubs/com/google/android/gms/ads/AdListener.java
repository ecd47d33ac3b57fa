/*
 * Stand-in for the Google ads SDK's AdListener (the SDK is not served and no ad server exists):
 * told when an ad closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
