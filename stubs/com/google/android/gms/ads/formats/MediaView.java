/*
 * Stand-in for the Google ads SDK's MediaView (the SDK is not served and no ad server exists): the
 * frame a native ad's media would play in; the placeholder ad has none, so it shows its background.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
