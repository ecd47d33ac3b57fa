/*
 * Each bar change blurs activity.backgroundBitmap, the unblurred base, so the effect never stacks,
 * and shows the result in the background image.
 */
package unnamed;

import android.widget.SeekBar;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * The blur bar: shows the background blurred by the bar's value.
 */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DIWA_EditActivity activity;

    public BlurSeekListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so setting the progress in code also reblurs.
        activity.backgroundImage.setImageBitmap(activity.applyBlur(activity.backgroundBitmap, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
