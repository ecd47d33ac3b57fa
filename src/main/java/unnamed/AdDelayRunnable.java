package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * Runs after the save's ad dialog has been shown a while: closes it and shows the interstitial.
 */
public class AdDelayRunnable implements Runnable {
    public final DIWA_EditActivity.SaveImageTask task;

    public AdDelayRunnable(DIWA_EditActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DIWA_EditActivity activity = (DIWA_EditActivity) DIWA_EditActivity.stickerView.getContext();
        activity.adDialog.dismiss();
        activity.interstitialAd.show();
    }
}
