/*
 * Stand-in for the Google ads SDK's AdView (the SDK is not served and no ad server exists):
 * a banner that loads nothing and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BannerAdController;

public class AdView extends BannerAdController {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
