/*
 * Fills one row per PlayerStatModel: an upper-cased match type, a first column, optional second
 * and third columns each with a divider, and an "others" column.
 */
package com.norvirex.norvirex.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerStatModel;

import java.util.List;

public class PlayerStatesAdapter
        extends BaseQuickAdapter<PlayerStatModel, BaseViewHolder> {
    /**
     * getItemCount reads this list rather than the adapter's own data, so it must be assigned
     * before the RecyclerView asks for a count, and its size sets how many rows are shown.
     */
    public List<PlayerStatModel> itemPlayer;

    /**
     * Protected, so instances are created from this package or from subclasses.
     */
    protected PlayerStatesAdapter() {
        super(R.layout.raw_player_states_row);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerStatModel item) {
        helper.setText(R.id.tvType, item.getMatchType().toUpperCase());
        helper.setText(R.id.tvFirstColumn, item.getFirstColumn());
        // setGone gets false when the column text is empty and true otherwise, toggling the column
        // and its divider line together; text is set only when there is some.
        if (Utils.isEmptyString(item.getSecondColumn())) {
            helper.setGone(R.id.tvSecondColumn, false);
            helper.setGone(R.id.tvSecondLine, false);
        } else {
            helper.setGone(R.id.tvSecondColumn, true);
            helper.setGone(R.id.tvSecondLine, true);
            helper.setText(R.id.tvSecondColumn, item.getSecondColumn());
        }

        if (Utils.isEmptyString(item.getThirdColumn())) {
            helper.setGone(R.id.tvThirdColumn, false);
            helper.setGone(R.id.tvThirdLine, false);
        } else {
            helper.setGone(R.id.tvThirdColumn, true);
            helper.setGone(R.id.tvThirdLine, true);
            helper.setText(R.id.tvThirdColumn, item.getThirdColumn());
        }

        helper.setText(R.id.tvOthers, item.getOtherColumn());
    }

    @Override
    public int getItemCount() {
        return itemPlayer.size();
    }
}
