package com.norvirex.norvirex.filter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The option list of the filter screens: one row per FilterModel with its name and a check box
 * (raw_filter) or radio button (raw_filter_radio). With hasMultiSelection each tap toggles its
 * row; without it a tap checks one row and unchecks the rest. The sections of the index bar are
 * the first letters of the names.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> implements SectionIndexer {

    public Context context;
    public boolean hasMultiSelection;
    public boolean isDate;
    /**
     * The row checked by the last single selection, -1 for none.
     */
    public int selectionIndex = -1;
    /**
     * The ids of the checked rows, e.g. "3,8", as the last getCheckedList call found them.
     */
    public String checkedList = "";
    public int count = 0;
    private final ArrayList<Integer> sectionPositions = new ArrayList<>();

    public FilterAdapter(Context context, int layoutResId, List<FilterModel> data, boolean hasMultiSelection, boolean isDate) {
        super(layoutResId, data);
        this.context = context;
        this.hasMultiSelection = hasMultiSelection;
        this.isDate = isDate;
    }

    @Override
    public void convert(BaseViewHolder holder, FilterModel item) {
        holder.setText(R.id.tvName, item.getName());
        boolean checked = item.isCheck() || (!hasMultiSelection && selectionIndex == holder.getLayoutPosition());
        View check = holder.getView(R.id.cbFilterCheck);
        if (check == null) {
            check = holder.getView(R.id.radio);
        }
        if (check instanceof CompoundButton) {
            // The row handles the tap, so the button only shows the state.
            check.setClickable(false);
            check.setFocusable(false);
            ((CompoundButton) check).setChecked(checked);
        }
    }

    public void setCheckItem(int position) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        FilterModel item = getData().get(position);
        item.setCheck(!item.isCheck());
        notifyItemChanged(position);
    }

    public void setSingleCheckItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setCheck(i == position);
        }
        selectionIndex = position;
        notifyDataSetChanged();
    }

    /**
     * The ids of the checked rows joined with commas, "" when none is checked.
     */
    public String getCheckedList() {
        StringBuilder ids = new StringBuilder();
        count = 0;
        for (FilterModel item : getData()) {
            if (item.isCheck()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.getId());
                count++;
            }
        }
        checkedList = ids.toString();
        return checkedList;
    }

    @Override
    public Object[] getSections() {
        ArrayList<String> sections = new ArrayList<>();
        sectionPositions.clear();
        for (int i = 0; i < getData().size(); i++) {
            String name = getData().get(i).getName();
            String letter = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ENGLISH);
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionPositions.isEmpty()) {
            getSections();
        }
        if (sectionIndex < 0 || sectionIndex >= sectionPositions.size()) {
            return 0;
        }
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionPositions.isEmpty()) {
            getSections();
        }
        for (int i = sectionPositions.size() - 1; i >= 0; i--) {
            if (sectionPositions.get(i) <= position) {
                return i;
            }
        }
        return 0;
    }
}
