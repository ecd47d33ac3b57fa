/*
 * Turns a tapped grid position into a sticker. The position indexes the edit activity's sticker id
 * list, and that resource is decoded to a bitmap. The bitmap both backs the new drawable and goes
 * to the shared sticker view with it, so the sticker keeps its source photo. Then the sticker
 * panel and its close control are hidden.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * A tap on a sticker of the grid: it is added to the sticker view and the grid closes.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final DIWA_EditActivity activity;

    public StickerItemClickListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int resId = (Integer) DIWA_EditActivity.getStickerIds(activity).get(position);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        DIWA_EditActivity.stickerView.addSticker(new StickerDrawable(new BitmapDrawable(activity.getResources(), bitmap)), bitmap);
        activity.stickerPanel.setVisibility(View.GONE);
        activity.closeLayout1.setVisibility(View.GONE);
    }
}
