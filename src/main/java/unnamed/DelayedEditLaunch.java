package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;

/**
 * Runs 2 s after the ad dialog came up: closes it and shows the interstitial, whose closing opens the
 * Edit screen (EditAdClosedListener).
 */
public final class DelayedEditLaunch implements Runnable {
    public final DIWA_Splash splashActivity;

    public DelayedEditLaunch(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        splashActivity.adDialog.dismiss();
        splashActivity.interstitialAd.show();
    }
}
