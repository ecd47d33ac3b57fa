/*
 * Starts the exit animation on the second close bar, then hides the colour grid, the sticker panel
 * and the bar; both grids close together, whichever was showing.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * The close button of the colour grid and the sticker grid.
 */
public class CloseLayoutClickListener implements View.OnClickListener {
    public final DIWA_EditActivity activity;

    public CloseLayoutClickListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeLayout1.startAnimation(activity.popupExitAnimation);
        activity.colorGrid.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        activity.closeLayout1.setVisibility(View.GONE);
    }
}
