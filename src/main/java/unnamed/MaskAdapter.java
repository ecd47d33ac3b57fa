package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

/**
 * The Pip screen's mask list: a tap on thumb i tells the listener item i + 1 (the frame/mask pair it picks) and i.
 */
public class MaskAdapter extends RecyclerView.Adapter<MaskAdapter.ViewHolder> {
    public Context context;
    public int[] thumbs;
    public int[] frames;
    public OnMaskSelectListener listener;

    public MaskAdapter(Context context, int[] thumbs, int[] frames) {
        this.context = context;
        this.thumbs = thumbs;
        this.frames = frames;
    }

    public void setListener(OnMaskSelectListener listener) {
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
                listener.onMaskSelected(i + 1, i);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diwa_pip_item_raw, viewGroup, false));
    }

    public interface OnMaskSelectListener {
        void onMaskSelected(int frag, int subFrag);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;

        public ViewHolder(View view) {
            super(view);
            this.thumbImage = (ImageView) view.findViewById(R.id.iv_pip_item);
        }
    }
}
