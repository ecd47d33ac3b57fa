/*
 * Hides the edit screen's brightness bar when a touch lands on the frame itself, and keeps every
 * touch on that frame.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * A touch on the edit frame outside every sticker: closes the brightness bar.
 */
public class FrameTouchListener implements View.OnTouchListener {
    public final DIWA_EditActivity activity;

    public FrameTouchListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            DIWA_EditActivity.brightBgLayout.setVisibility(View.GONE);
        }
        // Returning true claims the gesture, so the frame gets its later events; only ACTION_DOWN
        // hides the bar.
        return true;
    }
}
