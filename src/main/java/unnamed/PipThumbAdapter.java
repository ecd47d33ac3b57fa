/*
 * Binds each thumb drawable to an inflated item view and forwards taps by position to the
 * subclass's onThumbClicked, which decides what the position picks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

/**
 * A Pip screen list of thumbs beside their frames or masks; a tap on thumb i is handed to onThumbClicked(i).
 */
public abstract class PipThumbAdapter extends RecyclerView.Adapter<PipThumbAdapter.ViewHolder> {
    public Context context;
    public int[] thumbs;
    public int[] frames;

    public PipThumbAdapter(Context context, int[] thumbs, int[] frames) {
        this.context = context;
        this.thumbs = thumbs;
        this.frames = frames;
    }

    public abstract void onThumbClicked(int i);

    @Override
    public int getItemCount() {
        // The count comes from thumbs alone; frames is kept for subclasses and is not read here.
        return thumbs.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.thumbImage.setImageResource(this.thumbs[i]);
        // The listener captures the position given at bind time, which holds while the arrays stay
        // fixed.
        viewHolder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onThumbClicked(i);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diwa_pip_item_raw, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;

        public ViewHolder(View view) {
            super(view);
            // The item layout must contain iv_pip_item, or thumbImage ends up null.
            this.thumbImage = (ImageView) view.findViewById(R.id.iv_pip_item);
        }
    }
}
