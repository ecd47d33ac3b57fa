package unnamed;

import android.app.Activity;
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
    /** Backgrounds, background colours, the two shape lists (effectIds[0] is "none") and the PIP previews. */
    public static final int[] bgItems = {
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_bg1,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.bg2,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.bg3};
    public static final int[] colorValues = {0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50,
            0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63, 0xFF795548, 0xFF607D8B};
    public static final int[] shapeIds = {
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.shape1,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.shape2,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.shape3,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.shape4,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.shape5};
    public static final int[] effectIds = {
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_none,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.effect1,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.effect2,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.effect3,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.effect4};
    public static final int[] previewIds = {
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.preview1,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.preview2,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.preview3,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.preview4,
            com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.preview5};
    /** The stickers masked from the first shape list (PIP mode 100) and from the second (PIP mode 200). */
    public static final java.util.List<StickerItem> maskStickerItems = new java.util.ArrayList<>();
    public static final java.util.List<StickerItem> frameStickerItems = new java.util.ArrayList<>();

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
    /** The splash screen as last created. */
    public static Activity splashActivity;


    private AppConstants() {
    }
}
