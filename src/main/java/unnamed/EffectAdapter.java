package unnamed;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The filter list of the edit screen: each icon shown with its filter's colour change.
 */
public class EffectAdapter extends StickerAdapter {
    public EffectAdapter(Context context, ArrayList<Integer> iconIds) {
        super(context, iconIds);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView = (ImageView) super.getView(i, view, viewGroup);
        imageView.setColorFilter(new ColorMatrixColorFilter(EffectItemClickListener.effectMatrix(i)));
        return imageView;
    }
}
