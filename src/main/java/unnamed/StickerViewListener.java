package unnamed;

import android.graphics.Bitmap;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

import java.util.List;

/**
 * Told by the edit screen's sticker view when a sticker is added, selected or replaced; keeps the screen's
 * sticker items (sticker and the photo it was made from) and its shape state matched to the current sticker.
 */
public class StickerViewListener {
    public final DIWA_EditActivity activity;

    public StickerViewListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    public void onStickerAdded(StickerDrawable sticker, Bitmap bitmap) {
        StickerItem item = new StickerItem(sticker, bitmap);
        DIWA_EditActivity.itemList.add(item);
        DIWA_EditActivity.setCurrentItem(activity, item);
        DIWA_EditActivity.selectedShape = 0;
    }

    public void onStickerSelected(StickerDrawable sticker) {
        for (StickerItem item : DIWA_EditActivity.itemList) {
            if (item.getSticker() == sticker) {
                DIWA_EditActivity.setCurrentItem(activity, item);
            }
        }
        if (indexOf(AppConstants.maskStickerItems, sticker) != -1) {
            activity.requestState = 10;
        } else if (indexOf(AppConstants.frameStickerItems, sticker) != -1) {
            activity.requestState = 0;
        } else {
            DIWA_EditActivity.selectedShape = 0;
        }
    }

    /** The sticker old was replaced by sticker; index is old's place in the shape list it came from. */
    public void onStickerReplaced(StickerDrawable old, StickerDrawable sticker, Bitmap bitmap, int index) {
        StickerItem item = new StickerItem(sticker, bitmap);
        List<StickerItem> itemList = DIWA_EditActivity.itemList;
        int position = indexOf(itemList, old);
        if (position != -1) {
            itemList.set(position, item);
        }
        if (index >= 0 && index < AppConstants.maskStickerItems.size() && AppConstants.maskStickerItems.get(index).getSticker() == old) {
            AppConstants.maskStickerItems.set(index, item);
        }
        if (index >= 0 && index < AppConstants.frameStickerItems.size() && AppConstants.frameStickerItems.get(index).getSticker() == old) {
            AppConstants.frameStickerItems.set(index, item);
        }
        DIWA_EditActivity.setCurrentItem(activity, item);
    }

    public static int indexOf(List<StickerItem> items, StickerDrawable sticker) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSticker() == sticker) {
                return i;
            }
        }
        return -1;
    }
}
