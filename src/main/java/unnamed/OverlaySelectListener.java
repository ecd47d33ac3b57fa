package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_PipActivity;

/**
 * Puts the picked overlay's frame over the Pip photo and masks the photo with the overlay's mask.
 */
public class OverlaySelectListener implements OverlayAdapter.OnOverlaySelectListener {
    public DIWA_PipActivity pipActivity;

    public OverlaySelectListener(DIWA_PipActivity pipActivity) {
        this.pipActivity = pipActivity;
    }

    @Override
    public void onOverlaySelected(int position) {
        DIWA_PipActivity.getFrameImage(pipActivity).setBackgroundResource(AppConstants.pipOverlayFrames[position]);
        DIWA_PipActivity.getMaskableFrame(pipActivity).setMask(AppConstants.pipOverlayMasks[position]);
    }
}
