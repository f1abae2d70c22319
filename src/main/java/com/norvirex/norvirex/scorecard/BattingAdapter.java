/*
 * Fills one batting scorecard row per InningBattingDetail with the name, runs, balls, fours,
 * sixes, strike rate, dismissal and a minutes column. The constructor keeps the same list the base
 * adapter displays, while getItemCount reports one row more than it holds. When isHide is set,
 * names stay and every number is blanked. Otherwise matchType chooses between pair-cricket values
 * (pair number, out count) and regular ones (out text, minutes), and the name, video icon and
 * wickets view report clicks through the base adapter.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    public boolean isHide;
    public Activity mActivity;
    public DecimalFormat mFormat;
    public ArrayList<InningBattingDetail> arrayList;
    public int matchInnings;
    public String matchType;

    public BattingAdapter(int layoutResId, ArrayList<InningBattingDetail> arrayList, Activity mActivity, int matchInnings, boolean isHide, String matchType) {
        super(layoutResId, arrayList);
        this.mActivity = mActivity;
        this.arrayList = arrayList;
        this.matchInnings = matchInnings;
        // The pattern prints two to three decimals: a strike rate of 125 shows as 125.00 and
        // 133.3333 as 133.333.
        mFormat = new DecimalFormat("###0.00#");
        this.isHide = isHide;
        this.matchType = matchType;
    }

    @Override
    public int getItemCount() {
        // Reports one more row than the data list holds; with eleven batters, for example, the
        // adapter claims twelve rows.
        return arrayList.size() + 1;
    }

    @Override
    public void convert(BaseViewHolder holder, final InningBattingDetail player) {
        LinearLayout layout = holder.getView(R.id.layMain);
        layout.setWeightSum(1.12f);
        TextView tvPlayerName=holder.getView(R.id.txtName);

        // The in flag wins over the out flag, so a player with both shows only the in arrow. The
        // final branch clears any arrow left over from a recycled row.
        if (player.getImpactPlayerIn()==1) {
            tvPlayerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_in_arrow_filled, 0);
        } else if (player.getImpactPlayerOut()==1) {
            tvPlayerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_out_arrow_filled, 0);
        }else {
            tvPlayerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // In this library's helper the boolean passed to setGone means visible, so false hides the
        // out type here and true shows img_line.
        if (isHide) {
            holder.setText(R.id.txtName, player.getPlayerName());
            holder.setGone(R.id.txt_out_type, false);
            holder.setText(R.id.txtRun, "");
            holder.setText(R.id.txtBall, "");
            holder.setText(R.id.txt_four, "");
            holder.setText(R.id.txt_six, "");
            holder.setText(R.id.txt_sr, "");
            holder.setGone(R.id.img_line, true);
        } else {
            // The asterisk marks a not-out batter only when matchInnings is positive; at zero, the
            // short-circuit skips the getOutType call entirely.
            holder.setText(R.id.txtName, String.valueOf(player.getPlayerName() + (matchInnings > 0 && player.getOutType().equalsIgnoreCase("not out") ? "*" : "")));

            if(player.getBonusRuns()!=0){
                // Bonus runs are folded into the shown total: 40 runs with 5 bonus runs displays
                // 45.
                holder.setText(R.id.txtRun, String.valueOf(player.getTotalRun()+player.getBonusRuns()));
            }else {
                holder.setText(R.id.txtRun, player.getTotalRun() + "");
            }

            holder.setText(R.id.txtBall, player.getTotalBall() + "");

            holder.setText(R.id.txt_four, player.getFourRun() + "");
            holder.setText(R.id.txt_six, player.getSixRun() + "");

            // The out text is first shown only for positive matchInnings. For regular matches the
            // line below then replaces that with whether any out text exists.
            holder.setGone(R.id.txt_out_type, matchInnings > 0 ? true : false);

            if (Utils.isPairCricket(matchType)) {
                holder.setText(R.id.txt_out_type, mActivity.getString(R.string.pair_number, String.valueOf(player.getPair())));

                // In pair scoring a batter can finish below zero runs; with a zero strike rate
                // such a row shows "-" instead of 0.00.
                if (player.getStrick() == 0 && player.getTotalRun() < 0) {
                    holder.setText(R.id.txt_sr, "-");
                } else {
                    holder.setText(R.id.txt_sr, mFormat.format(player.getStrick()));
                }
            } else {
                holder.setGone(R.id.txt_out_type, !Utils.isEmptyString(player.getOutType()));
                holder.setText(R.id.txt_out_type, player.getOutType());
                holder.setText(R.id.txt_sr, mFormat.format(player.getStrick()));
            }
            // Both views are shown for every match type once the row is not hidden; only their
            // text differs below.
            holder.setGone(R.id.img_line, true);
            holder.setGone(R.id.txt_minutes, true);
            // timed out batsman
            if (Utils.isPairCricket(matchType)) {
                // For pair cricket the minutes column carries the getHowManyTimeOut count rather
                // than time at the crease.
                holder.setText(R.id.txt_minutes, String.valueOf(player.getHowManyTimeOut()));
            } else {
                // Timed-out and absent-hurt batters get "-", and so do batters with zero or
                // negative minutes, so 0 never appears in this column.
                if (player.getOutType().equalsIgnoreCase("timed out")
                        || player.getOutType().equalsIgnoreCase("Absent hurt")) {
                    holder.setText(R.id.txt_minutes, "-");
                } else {
                    holder.setText(R.id.txt_minutes, player.getMinutes() > 0 ? String.valueOf(player.getMinutes()) : "-");
                }
            }

            // The child click ids are registered on every bind so the adapter's item-child click
            // callback can tell the video icon, name and wickets views apart.
            holder.addOnClickListener(R.id.ivVideoPlay); // add the view click listeners
            holder.addOnClickListener(R.id.txtName); // add the view click listeners
            holder.addOnClickListener(R.id.tvWickets); // add the view click listeners
            // The icon needs at least one highlight video and the pro-feature check to pass.
            // mContext here is the base adapter's context, not the mActivity passed to the
            // constructor.
            holder.setVisible(R.id.ivVideoPlay, player.getChHighLightVideos().size() > 0 && CommonUtilsKt.checkAllowProFeature(mContext));
        }
    }
}
