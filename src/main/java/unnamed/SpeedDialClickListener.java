package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * The speed dial button: opens the brightness bar of the current sticker.
 */
public class SpeedDialClickListener implements View.OnClickListener {
    public final DIWA_EditActivity activity;

    public SpeedDialClickListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBrightnessBar();
    }
}
