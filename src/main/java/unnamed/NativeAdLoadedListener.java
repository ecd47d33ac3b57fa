/*
 * Swaps a newly loaded native ad into the splash screen's ad area: releases the previous ad,
 * stores the new one, inflates the ad layout, fills it and makes it the area's only view.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

/**
 * Puts a loaded native ad into the splash screen's ad area, in place of the one shown before.
 */
public final class NativeAdLoadedListener implements NativeAdData.OnLoadedListener {
    public final DIWA_Splash splashActivity;

    public NativeAdLoadedListener(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAdData nativeAd) {
        // The old ad is destroyed before it is replaced, so only the stored ad stays alive.
        if (DIWA_Splash.getNativeAd(splashActivity) != null) {
            DIWA_Splash.getNativeAd(splashActivity).destroy();
        }
        DIWA_Splash.assignNativeAd(splashActivity, nativeAd);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) splashActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        DIWA_Splash.populateNativeAd(splashActivity, nativeAd, adView);
        // Clearing first keeps a single ad view in the area when ads load more than once.
        splashActivity.dataLayout.removeAllViews();
        splashActivity.dataLayout.addView(adView);
    }
}
