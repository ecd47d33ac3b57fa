/*
 * Hides every lower tool panel at once, whichever was open, along with the close bar itself, after
 * starting the bar's slide-out animation.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * The close button of the lower tool panels (backgrounds, filters, blur, both shape lists, PIP previews).
 */
public class CloseClickListener implements View.OnClickListener {
    public final DIWA_EditActivity activity;

    public CloseClickListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeLayout.startAnimation(activity.slideOutAnimation);
        activity.bgLayout.setVisibility(View.GONE);
        // The effect panel is reached through a static accessor that takes the activity, not
        // through a field.
        DIWA_EditActivity.getEffectLayout(activity).setVisibility(View.GONE);
        activity.blurBgLayout.setVisibility(View.GONE);
        activity.shapeRecycler.setVisibility(View.GONE);
        activity.shape2Recycler.setVisibility(View.GONE);
        activity.closeLayout.setVisibility(View.GONE);
    }
}
