package unnamed;

import android.graphics.Bitmap;

/**
 * A sticker on the edit screen and the photo it was made from (masks and PIP start again from the photo).
 */
public class StickerItem {
    public final StickerDrawable sticker;
    public final Bitmap bitmap;

    public StickerItem(StickerDrawable sticker, Bitmap bitmap) {
        this.sticker = sticker;
        this.bitmap = bitmap;
    }

    public StickerDrawable getSticker() {
        return sticker;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
