/*
 * When the interstitial closes, opens the Share screen with request code 1 from the edit screen
 * reached through the static stickerView's context.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_ShareActivity;

/**
 * When the interstitial shown after a save closes, the Share screen opens.
 */
public class AdCloseListener extends AdListener {
    public final DIWA_EditActivity.SaveImageTask task;

    public AdCloseListener(DIWA_EditActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        // The static stickerView must belong to a DIWA_EditActivity, or this cast fails.
        DIWA_EditActivity activity = (DIWA_EditActivity) DIWA_EditActivity.stickerView.getContext();
        activity.startActivityForResult(new Intent(activity, DIWA_ShareActivity.class), 1);
    }
}
