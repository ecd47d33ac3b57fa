package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;

/**
 * When the interstitial closes, the splash screen opens the Edit screen with the cropped photo.
 */
public final class EditAdClosedListener extends AdListener {
    public final DIWA_Splash splashActivity;

    public EditAdClosedListener(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        splashActivity.startActivity(new Intent(splashActivity, DIWA_EditActivity.class));
    }
}
