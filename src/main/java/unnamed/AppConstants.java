package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

/**
 * Values the screens share.
 */
public final class AppConstants {
    /** The edit frame as last captured for saving, and where it was saved. */
    public static Bitmap capturedBitmap;
    public static String savedUrl;
    public static String savedPath;

    /** The Pip screen's mode (100 masks and overlays, 200 frames), as set by the Edit screen and written back. */
    public static int selectedMode;
    public static int resultMode;

    // ---- Edit screen ----


    // ---- Pip screen ----
    /** Masks and frames picked by the Edit screen's selectedShape (mode 100), the overlay list, and the frame list (mode 200). */
    public static int[] pipMasks = {R.drawable.pip_mask_0, R.drawable.pip_mask_1, R.drawable.pip_mask_2,
            R.drawable.pip_mask_3, R.drawable.pip_mask_4, R.drawable.pip_mask_5};
    public static int[] pipFrames = {R.drawable.pip_frame_0, R.drawable.pip_frame_1, R.drawable.pip_frame_2,
            R.drawable.pip_frame_3, R.drawable.pip_frame_4, R.drawable.pip_frame_5};
    public static int[] pipOverlayMasks = pipMasks;
    public static int[] pipOverlayFrames = pipFrames;
    public static int[] pipOverlayThumbs = {R.drawable.pip_thumb_0, R.drawable.pip_thumb_1, R.drawable.pip_thumb_2,
            R.drawable.pip_thumb_3, R.drawable.pip_thumb_4, R.drawable.pip_thumb_5};
    public static int[] frameMasks = pipMasks;
    public static int[] frameThumbs = pipOverlayThumbs;

    /** The bitmap scaled to fit the screen, keeping its aspect ratio. */
    public static Bitmap getResizedBitmap(Context context, Bitmap bitmap) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scale = Math.min((float) metrics.widthPixels / bitmap.getWidth(), (float) metrics.heightPixels / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }


    // ---- Splash screen ----


    private AppConstants() {
    }
}
