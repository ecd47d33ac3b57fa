package unnamed;

import android.content.Context;

/**
 * The Pip screen's overlay list: a tap on thumb i tells the listener i.
 */
public class OverlayAdapter extends PipThumbAdapter {
    public OnOverlaySelectListener listener;

    public OverlayAdapter(Context context, int[] thumbs, int[] frames) {
        super(context, thumbs, frames);
    }

    public void setListener(OnOverlaySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onThumbClicked(int i) {
        listener.onOverlaySelected(i);
    }

    public interface OnOverlaySelectListener {
        void onOverlaySelected(int position);
    }
}
