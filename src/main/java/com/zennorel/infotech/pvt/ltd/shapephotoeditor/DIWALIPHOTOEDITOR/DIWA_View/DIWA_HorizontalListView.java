/*
 * Shows every item of a ListAdapter side by side in one horizontal LinearLayout inside the scroll
 * view. The row is rebuilt whenever the adapter reports a change through the registered observer.
 * Each item view forwards its tap to the item click listener with its position and the adapter's
 * item id.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal, scrolling list of an adapter's views; a tap on one tells the item click listener.
 */
public class DIWA_HorizontalListView extends HorizontalScrollView {
    /**
     * The scroll view's single child, holding one view per adapter item.
     */
    public final LinearLayout itemLayout;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener onItemClickListener;
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public DIWA_HorizontalListView(Context context) {
        this(context, null);
    }

    public DIWA_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemLayout);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's changes from rebuilding this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        populate();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void populate() {
        // Every change rebuilds all item views from scratch; none is recycled, since convertView
        // is always null.
        itemLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The final copy of i lets each click listener report its own position.
            final int position = i;
            View view = adapter.getView(i, null, itemLayout);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The parent argument is passed as null, so listeners must not rely on it.
                        onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                    }
                }
            });
            itemLayout.addView(view);
        }
    }
}
