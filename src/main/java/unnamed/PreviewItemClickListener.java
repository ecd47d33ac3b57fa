/*
 * Records which PIP preview was tapped and opens the PIP editor from the edit screen.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * A tap on a PIP preview: opens the PIP screen for the current sticker.
 */
public class PreviewItemClickListener implements View.OnClickListener {
    public final DIWA_EditActivity.PreviewAdapter adapter;
    public final int position;

    public PreviewItemClickListener(DIWA_EditActivity.PreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Set before opening, so the editor sees the tapped position.
        adapter.selectedPosition = position;
        // The cast needs the view to sit in a DIWA_EditActivity.
        DIWA_EditActivity activity = (DIWA_EditActivity) view.getContext();
        activity.openPipEditor(activity);
    }
}
