package com.norvirex.norvirex.search;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

/**
 * The row of run choices of the scoring screens ("0" to "4" and "+", or "WD + 1" style labels).
 * One item is selected, the first to start with; selectedRun is the run count of the selected
 * label (its last number), or "" for an item without one, such as "+".
 */
public class RunSelectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    public int selectedPos = 0;
    public String selectedRun = "";

    public RunSelectionAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
        if (data != null && !data.isEmpty()) {
            selectedRun = getRun(data.get(0));
        }
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvRun, item);
        boolean selected = holder.getLayoutPosition() == selectedPos;
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.green_background_color : android.R.color.transparent));
        holder.setTextColor(R.id.tvRun, ContextCompat.getColor(context, selected ? R.color.white : R.color.black_text));
    }

    public void setSelection(int position) {
        selectedPos = position;
        if (position >= 0 && position < getData().size()) {
            selectedRun = getRun(getData().get(position));
        }
        notifyDataSetChanged();
    }

    /**
     * "3" gives "3", "WD + 2" gives "2", "+" gives "".
     */
    private static String getRun(String label) {
        if (label == null) {
            return "";
        }
        String last = label.trim();
        int space = last.lastIndexOf(' ');
        if (space >= 0) {
            last = last.substring(space + 1);
        }
        return last.matches("\\d+") ? last : "";
    }
}
