package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

/**
 * The Pip screen's frame list: a tap on thumb i tells the listener i.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    public Context context;
    public int[] thumbs;
    public int[] masks;
    public OnFrameSelectListener listener;

    public FrameAdapter(Context context, int[] thumbs, int[] masks) {
        this.context = context;
        this.thumbs = thumbs;
        this.masks = masks;
    }

    public void setListener(OnFrameSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return thumbs.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.thumbImage.setImageResource(this.thumbs[i]);
        viewHolder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFrameSelected(i);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diwa_pip_item_raw, viewGroup, false));
    }

    public interface OnFrameSelectListener {
        void onFrameSelected(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;

        public ViewHolder(View view) {
            super(view);
            this.thumbImage = (ImageView) view.findViewById(R.id.iv_pip_item);
        }
    }
}
