package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_ShareActivity;

/**
 * The Share screen's animated rate button: opens the app's store page.
 */
public final class ShareRateAnimClickListener implements View.OnClickListener {
    public final DIWA_ShareActivity activity;

    public ShareRateAnimClickListener(DIWA_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DIWA_ShareActivity.rateApp(this.activity);
    }
}
