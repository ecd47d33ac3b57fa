package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * A tap on a background: it becomes the background image (and the base for blur and filters).
 */
public class BgItemClickListener implements AdapterView.OnItemClickListener {
    public final DIWA_EditActivity activity;

    public BgItemClickListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.backgroundBitmap = BitmapFactory.decodeResource(activity.getResources(), AppConstants.bgItems[position]);
        activity.backgroundImage.setImageBitmap(activity.backgroundBitmap);
    }
}
