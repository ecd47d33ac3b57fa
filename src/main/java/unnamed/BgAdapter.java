/*
 * Supplies one ImageView per drawable resource id in items, for a list such as
 * DIWA_HorizontalListView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The background list of the edit screen: one thumbnail per background.
 */
public class BgAdapter extends BaseAdapter {
    public final int[] items;
    public final Context context;

    public BgAdapter(int[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the resource id itself, boxed; an item's id is just its position.
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, ignoring any view to reuse; the layout's root must
        // be an ImageView for the cast to hold.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.image_item, viewGroup, false);
        imageView.setImageResource(items[i]);
        return imageView;
    }
}
