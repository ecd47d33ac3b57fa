/*
 * Opens the app's store page through DIWA_ShareActivity.rateApp when the Share screen's rate
 * button is tapped.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_ShareActivity;

/**
 * The Share screen's rate button: opens the app's store page.
 */
public final class ShareRateClickListener implements View.OnClickListener {
    public final DIWA_ShareActivity activity;

    public ShareRateClickListener(DIWA_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ShareRateAnimClickListener makes the same call, so both rate buttons act alike.
        DIWA_ShareActivity.rateApp(this.activity);
    }
}
