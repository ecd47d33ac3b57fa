package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;

/**
 * When the native ad fails to load, the splash screen's ad area is hidden.
 */
public final class NativeAdFailedListener extends AdListener {
    public final DIWA_Splash splashActivity;

    public NativeAdFailedListener(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("NativeAd", "Failed to load native ad: " + errorCode);
        splashActivity.dataLayout.setVisibility(View.GONE);
    }
}
