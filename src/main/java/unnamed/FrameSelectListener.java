/*
 * Masks the Pip screen's photo with the frame shape whose list position was tapped.
 */
package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_PipActivity;

/**
 * Masks the Pip photo with the picked frame shape.
 */
public class FrameSelectListener implements FrameAdapter.OnFrameSelectListener {
    public DIWA_PipActivity pipActivity;

    public FrameSelectListener(DIWA_PipActivity pipActivity) {
        this.pipActivity = pipActivity;
    }

    @Override
    public void onFrameSelected(int position) {
        // Position indexes AppConstants.frameMasks directly, so the frame list and that array must
        // stay in the same order and length.
        DIWA_PipActivity.getMaskableFrame(pipActivity).setMask(AppConstants.frameMasks[position]);
    }
}
