/*
 * Shows a list of bitmaps as selectable thumbnails, with at most one row ticked at a time.
 * setSelection records the chosen position and bitmap, then redraws every row. convert draws each
 * row and ticks the box only at the stored position.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class ThumbnailAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    public List<Bitmap> itemThumnail;
    public Context context;
    /**
     * -1 means nothing is selected. Any other value is compared against each row's layout position
     * in convert.
     */
    public int selectedPos = -1;
    public Bitmap selectedThum;

    public ThumbnailAdapter(Context context, int layoutResId, List<Bitmap> itemThumnail) {
        super(layoutResId, itemThumnail);
        this.itemThumnail = itemThumnail;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Bitmap item) {
        ImageView view = holder.getView(R.id.ivPlayer);
        // A null bitmap, such as a video frame that could not be read, is drawn with the
        // placeholder image.
        if (item == null) {
            view.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            view.setImageBitmap(item);
        }

        if (selectedPos == holder.getLayoutPosition()) {
            // Refreshes selectedThum from the bound item, so it matches what the ticked row shows.
            selectedThum=item;
            holder.setChecked(R.id.cbTick, true);
        } else {
            holder.setChecked(R.id.cbTick, false);
        }

    }

    @Override
    public int getItemCount() {
        return itemThumnail.size();
    }

    /**
     * @param pos item position to select
     */
    public void setSelection(int pos) {
        // Choosing the selected position again clears the selection. For example, setSelection(2)
        // called twice leaves selectedPos at -1 and selectedThum null.
        if(selectedPos==pos){
            selectedPos=-1;
            selectedThum=null;
        }else {
            selectedPos = pos;
            selectedThum = getData().get(pos);
        }
        notifyDataSetChanged();
    }
}
