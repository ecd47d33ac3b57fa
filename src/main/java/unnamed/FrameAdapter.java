package unnamed;

import android.content.Context;

/**
 * The Pip screen's frame list: a tap on thumb i tells the listener i.
 */
public class FrameAdapter extends PipThumbAdapter {
    public OnFrameSelectListener listener;

    public FrameAdapter(Context context, int[] thumbs, int[] frames) {
        super(context, thumbs, frames);
    }

    public void setListener(OnFrameSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onThumbClicked(int i) {
        listener.onFrameSelected(i);
    }

    public interface OnFrameSelectListener {
        void onFrameSelected(int position);
    }
}
