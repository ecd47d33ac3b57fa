/*
 * Feeds a grid or list with one image view per drawable resource id, in list order. The
 * constructor keeps the caller's list itself rather than a copy, so later changes to it show at
 * the next refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The sticker grid of the edit screen: one picture per sticker (the filter list reuses it).
 */
public class StickerAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> stickerIds;

    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public int getCount() {
        return stickerIds.size();
    }

    @Override
    public Object getItem(int i) {
        return stickerIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated for every position and the recycled view argument is not used.
        // The inflated root is cast straight to ImageView, so the layout's root must be one.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.image_item, viewGroup, false);
        imageView.setImageResource(stickerIds.get(i));
        return imageView;
    }
}
