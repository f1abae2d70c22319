/*
 * Binds Team rows for a BaseQuickAdapter list and tracks at most one selected team. convert sets
 * the name and logo, then picks a button layout by checking teamHasAddDeleteOption, then
 * isShowFollow, and otherwise falls back to the verified tag. Last, it styles the row as selected
 * or unselected when a selection exists. onTeamClick updates selectedPos and selectedTeam and asks
 * for the old and new rows to be rebound, which is how the selection styling moves. The flags are
 * public fields read on each bind, so a change shows only on rows bound afterward.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<Team,BaseViewHolder> {
    public List<Team> itemTeam;
    public boolean isShowFollow = false;
    public int selectedPos=-1;
    public boolean teamHasAddDeleteOption =false;
    public boolean teamHasDeleteOption=false;
    public Team selectedTeam;
    public TeamAdapter(int layoutResId, List<Team> mList, Activity mContext, boolean highlightSelectedTeam) {
        super(layoutResId, mList);
        this.mContext = mContext;
        this.itemTeam=mList;
        this.highlightSelectedTeam = highlightSelectedTeam;
    }
    public Team getSelectedTeam() {
        return selectedTeam;
    }

    /**
     * Although declared below the constructor, its false initializer runs before the constructor
     * body, so the value passed to the constructor is the one kept.
     */
    public boolean highlightSelectedTeam = false;
    @Override
    public void convert(BaseViewHolder holder, Team item) {
        holder.setText(R.id.tvTeamName, item.getName());
        // A null, empty or blank URL falls back to the about drawable.
        if(item.getTeamLogoUrl()!=null && !item.getTeamLogoUrl().trim().isEmpty()){
            SquaredImageView imageView = holder.getView(R.id.imgTeamLogoTeamA);
            Utils.setImageFromUrl(mContext, item.getTeamLogoUrl(), imageView, true,true, -1,false,null,"m","team_logo/");
        }
        else {
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }
        if (teamHasAddDeleteOption) {
            // In add/delete mode row 0 is the add entry: its delete controls are hidden, its logo
            // is replaced with the add icon (overriding the image set above), and it is drawn
            // unselected.
            if (holder.getLayoutPosition() == 0) {
                holder.setGone(R.id.btnDelete,false);
                holder.setGone(R.id.imgDelete,false);
                holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square);
                deselectTeamView(holder);
            } else {
                // Other rows reuse btnDelete as a link button with the team_link text, a left
                // icon, white text and a rounded background. imgDelete is shown only when
                // teamHasDeleteOption is set, and clicks on both are registered as child clicks.
                holder.setGone(R.id.btnDelete, true);
                holder.setGone(R.id.imgDelete, teamHasDeleteOption);
                holder.addOnClickListener(R.id.btnDelete);
                holder.addOnClickListener(R.id.imgDelete);
                Button btnWhatsApp = holder.getView(R.id.btnDelete);
                btnWhatsApp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                btnWhatsApp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp_white_14, 0, 0, 0);
                holder.setTextColor(R.id.btnDelete, ContextCompat.getColor(mContext, R.color.white));
                holder.setText(R.id.btnDelete, mContext.getString(R.string.team_link));
                holder.setBackgroundRes(R.id.btnDelete,R.drawable.ripple_btn_save_corner);
            }
        }
        else if(isShowFollow){
                // In follow mode btnDelete becomes a gray "following" button.
                holder.setText(R.id.btnDelete, mContext.getString(R.string.following));
                holder.setGone(R.id.btnDelete, true);
                holder.addOnClickListener(R.id.btnDelete);
                holder.setTextColor(R.id.btnDelete,ContextCompat.getColor(mContext, R.color.gray_text));
                holder.setBackgroundRes(R.id.btnDelete,R.drawable.ripple_btn_from_gallary_corner);
        }
        else {
            // With neither mode set, only the verified tag is shown, and only for teams whose
            // isVerified is 1.
            holder.setGone(R.id.ivProTag,item.getIsVerified()==1);
            holder.setImageResource(R.id.ivProTag,R.drawable.ic_verified_tag);
        }
        // selectedPos of -1 means nothing is selected, and the row's selection styling is not
        // touched. With selectedPos 3, row 3 is styled selected and every other bound row
        // unselected.
        if(selectedPos>=0){
            if(selectedPos==holder.getLayoutPosition()) {
                selectTeamView(holder);
            }
            else {
                deselectTeamView(holder);
            }
        }
    }
    /**
     * The row's root view must be a CardView, since it is cast directly. When
     * highlightSelectedTeam is true this returns at once, so no selection styling is applied.
     */
    public final void selectTeamView(BaseViewHolder holder) {
        if (highlightSelectedTeam) {
            return;
        }
        CardView cardView = (CardView) holder.itemView;
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
        holder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * Mirrors selectTeamView with the same cast and early return: it restores raw_background,
     * hides both selection views and drops elevation from 10 to 4.
     */
    public final void deselectTeamView(BaseViewHolder holder) {
        if (highlightSelectedTeam) {
            return;
        }
        CardView cardView = (CardView) holder.itemView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        holder.getView(R.id.imgSelected).setVisibility(View.GONE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    /**
     * Example: with row 2 selected, clicking row 5 rebinds rows 2 and 5. selectedPos is already 5
     * when those binds run, so row 2 is drawn unselected and row 5 selected. position must be a
     * valid index into mData, or get throws.
     */
    public void onTeamClick(int position) {
        if (selectedPos > -1) {
            notifyItemChanged(selectedPos);
        }
        selectedPos = position;
        selectedTeam = mData.get(position);
        notifyItemChanged(position);
    }
}
