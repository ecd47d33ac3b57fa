package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_ShareActivity;

/**
 * The Share screen's back button: goes back as the back key does.
 */
public final class ShareBackClickListener implements View.OnClickListener {
    public final DIWA_ShareActivity activity;

    public ShareBackClickListener(DIWA_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
