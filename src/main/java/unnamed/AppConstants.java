package unnamed;

import android.graphics.Bitmap;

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
    public static final java.util.List<StickerItem> stickerItemsA = new java.util.ArrayList<>();
    public static final java.util.List<StickerItem> stickerItemsB = new java.util.ArrayList<>();

    // ---- Pip screen ----


    // ---- Splash screen ----


    private AppConstants() {
    }
}
