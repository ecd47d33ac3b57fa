package unnamed;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The filter list of the edit screen: each icon shown with its filter's colour change.
 */
public class EffectAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> iconIds;

    public EffectAdapter(Context context, ArrayList<Integer> iconIds) {
        this.context = context;
        this.iconIds = iconIds;
    }

    @Override
    public int getCount() {
        return iconIds.size();
    }

    @Override
    public Object getItem(int i) {
        return iconIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.image_item, viewGroup, false);
        imageView.setImageResource(iconIds.get(i));
        imageView.setColorFilter(new ColorMatrixColorFilter(EffectItemClickListener.effectMatrix(i)));
        return imageView;
    }
}
