/*
 * Builds a shaped drawable from the current sticker's photo with the tapped shape and puts it into
 * the sticker view at that sticker's place, recording the sticker in the frame or mask list.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

import java.util.List;

/**
 * A tap on a shape: masks the current sticker's photo with it (list 1: shape mask, PIP mode 100; list 2: shape
 * with an accent tint, PIP mode 200, item 0 = the photo unmasked) and puts the result in the sticker's place.
 */
public class ShapeItemClickListener implements View.OnClickListener {
    public final DIWA_EditActivity.ShapeAdapter adapter;
    public final int position;

    public ShapeItemClickListener(DIWA_EditActivity.ShapeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DIWA_EditActivity activity = (DIWA_EditActivity) adapter.context;
        // With no selected sticker, only a toast is shown and no state changes.
        if (DIWA_EditActivity.stickerView.getCurrentSticker() == null) {
            Toast.makeText(activity, "Select Sticker First", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = activity.currentItem.getBitmap();
        List<StickerItem> items;
        Drawable drawable;
        // Mode 3 is the frame list with request state 0; any other mode is the mask list with
        // request state 10.
        if (adapter.mode == 3) {
            items = AppConstants.frameStickerItems;
            activity.requestState = 0;
            if (position == 0) {
                drawable = new BitmapDrawable(activity.getResources(), bitmap);
            } else {
                activity.maskBitmap = BitmapFactory.decodeResource(activity.getResources(), adapter.shapeIds[position]);
                activity.overlayBitmap = Bitmap.createBitmap(activity.maskBitmap.getWidth(), activity.maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                int accent = PermissionCompat.getColor(activity, com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.color.colorAccent);
                // Keeps the accent's RGB and forces alpha to 0x50, about 31 percent: 0xFFFF4081
                // becomes 0x50FF4081. SRC_IN paints it only where the mask has pixels.
                paint.setColorFilter(new PorterDuffColorFilter((accent & 0x00FFFFFF) | 0x50000000, PorterDuff.Mode.SRC_IN));
                new Canvas(activity.overlayBitmap).drawBitmap(activity.maskBitmap, 0, 0, paint);
                // maskBitmap and overlayBitmap are both set before applyShapeFor runs.
                drawable = DIWA_EditActivity.applyShapeFor(activity, bitmap);
            }
        } else {
            items = AppConstants.maskStickerItems;
            activity.requestState = 10;
            activity.maskBitmap = BitmapFactory.decodeResource(activity.getResources(), adapter.shapeIds[position]);
            drawable = DIWA_EditActivity.applyMaskFor(activity, bitmap);
        }
        adapter.selectedPosition = position;
        // -1 means the sticker is not yet in this list; the current item is then added, so later
        // taps on it find it rather than adding it again.
        int index = StickerViewListener.indexOf(items, DIWA_EditActivity.stickerView.getCurrentSticker());
        DIWA_EditActivity.stickerView.addSticker(new StickerDrawable(drawable), bitmap, index);
        if (index == -1) {
            items.add(activity.currentItem);
        }
        // Stored statically, so the choice outlives this listener.
        DIWA_EditActivity.selectedShape = position;
    }
}
