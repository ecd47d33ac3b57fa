package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;

/**
 * Runs 2 s after the ad dialog came up: closes it and shows the interstitial, whose closing opens the
 * My Creation screen (MyCreationAdClosedListener).
 */
public final class DelayedMyCreationLaunch implements Runnable {
    public final DIWA_Splash splashActivity;

    public DelayedMyCreationLaunch(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        splashActivity.adDialog.dismiss();
        splashActivity.interstitialAd.show();
    }
}
