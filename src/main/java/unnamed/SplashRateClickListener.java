/*
 * Any click passes the splash activity it was built with to the splash screen's static helper that
 * opens the market; the listener keeps no other state.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;

/**
 * The splash screen's Rate button: opens the app's market page.
 */
public final class SplashRateClickListener implements View.OnClickListener {
    public final DIWA_Splash splashActivity;

    public SplashRateClickListener(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        DIWA_Splash.openMarketFor(splashActivity);
    }
}
