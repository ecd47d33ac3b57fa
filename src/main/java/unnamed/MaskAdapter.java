package unnamed;

import android.content.Context;

/**
 * The Pip screen's mask list: a tap on thumb i tells the listener item i + 1 (the frame/mask pair it picks) and i.
 */
public class MaskAdapter extends PipThumbAdapter {
    public OnMaskSelectListener listener;

    public MaskAdapter(Context context, int[] thumbs, int[] frames) {
        super(context, thumbs, frames);
    }

    public void setListener(OnMaskSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onThumbClicked(int i) {
        listener.onMaskSelected(i + 1, i);
    }

    public interface OnMaskSelectListener {
        void onMaskSelected(int frag, int subFrag);
    }
}
