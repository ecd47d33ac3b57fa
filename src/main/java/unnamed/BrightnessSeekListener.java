/*
 * Sets a colour matrix on the current sticker's drawable that adds the same offset to red, green
 * and blue and leaves alpha alone. It replaces any filter the drawable had.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;
import android.widget.Toast;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * The brightness bar (0 to 200, 100 = as it is): lightens or darkens the current sticker.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DIWA_EditActivity activity;

    public BrightnessSeekListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StickerDrawable sticker = DIWA_EditActivity.stickerView.getCurrentSticker();
        // With no sticker, every change of the bar shows the toast again.
        if (sticker == null) {
            Toast.makeText(activity, "Please Add Sticker..", Toast.LENGTH_SHORT).show();
            return;
        }
        // Maps 0..200 to -255..255: 100 gives 0, 150 gives 127.5, and 200 pushes every channel to
        // full.
        float offset = (progress - 100) * 255 / 100f;
        sticker.getDrawable().setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0})));
        DIWA_EditActivity.stickerView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
