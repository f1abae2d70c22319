/*
 * Fills each list row, built from layoutResId, with one StatesModel by writing its title and value
 * into the row's tvTitle and tvValue views.
 */
package com.norvirex.norvirex.login;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;

import java.util.List;

public class StatesAdapter extends BaseQuickAdapter<StatesModel, BaseViewHolder> {

    public List<StatesModel> itemPlayer;
    public boolean isSetMargin;

    public StatesAdapter(Context context, int layoutResId, List<StatesModel> data) {
        super(layoutResId, data);
        this.isSetMargin = false;
        itemPlayer = data;
    }

    /**
     * Called by the quick adapter for each bound row, with that position's item.
     */
    @Override
    public void convert(BaseViewHolder helper, StatesModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvValue, item.getValue());
    }
}
