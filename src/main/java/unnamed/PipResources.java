package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

/**
 * The Pip screen's mask list: one thumb per item, and the frames as frame/mask pairs in the same order.
 */
public final class PipResources {
    public static int[] thumbs = {R.drawable.pip_thumb_0, R.drawable.pip_thumb_1, R.drawable.pip_thumb_2,
            R.drawable.pip_thumb_3, R.drawable.pip_thumb_4, R.drawable.pip_thumb_5};

    public static int[] frames = {R.drawable.pip_frame_0, R.drawable.pip_mask_0, R.drawable.pip_frame_1, R.drawable.pip_mask_1,
            R.drawable.pip_frame_2, R.drawable.pip_mask_2, R.drawable.pip_frame_3, R.drawable.pip_mask_3,
            R.drawable.pip_frame_4, R.drawable.pip_mask_4, R.drawable.pip_frame_5, R.drawable.pip_mask_5};

    private PipResources() {
    }
}
