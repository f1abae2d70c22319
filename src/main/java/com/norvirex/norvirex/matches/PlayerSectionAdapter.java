/*
 * Binds a sectioned list of players. Header rows show a section title and an optional team-profile
 * link. Item rows show a player card whose action button, badges and overlay depend on the
 * adapter's public flags. Callers set isChangeSquad, isEditScore and isDisableSelection and then
 * rebind, because convert reads the flags fresh on each call. Taps on btnModify and tvTeamProfile
 * are registered as child clicks, so the host handles them through the adapter's item-child click
 * listener.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class PlayerSectionAdapter extends BaseSectionQuickAdapter<PlayerSection, BaseViewHolder> {
    public Activity mActivity;
    public ArrayList<PlayerSection> dataSelected;
    /**
     * Switches item rows between squad mode, where btnModify reads Add or Remove, and follow mode,
     * where it carries Follow or Following styling.
     */
    public boolean isChangeSquad = false;
    /**
     * When true, btnModify is hidden in both modes.
     */
    public boolean isEditScore = false;
    public int playerId;
    /**
     * Dims a card with a half-opaque white foreground, but only when that player is also an impact
     * substitute.
     */
    public boolean isDisableSelection = false;

    public PlayerSectionAdapter(int layoutResId, int sectionHeadResId, ArrayList<PlayerSection> data, Activity context) {
        super(layoutResId, sectionHeadResId, data);
        this.mActivity = context;
        this.dataSelected = new ArrayList<>();
        // Guests get 0; otherwise this is the signed-in user's id, compared in follow mode against
        // each player's pkPlayerId.
        playerId = NorviRex.getApp().isGuestUser() ? 0 : NorviRex.getApp().getCurrentUser().getUserId();
    }

    @Override
    public void convertHead(BaseViewHolder helper, PlayerSection item) {
        helper.setText(R.id.txtSponsors, item.header);
        // setVisible switches between VISIBLE and INVISIBLE, so the link keeps its space. It shows
        // only on the header at layout position 0 whose section id is positive: id 7 at position 0
        // shows it, while id 0, or any id at position 3, hides it.
        helper.setVisible(R.id.tvTeamProfile, item.getId() > 0 && helper.getLayoutPosition() == 0);
        helper.addOnClickListener(R.id.tvTeamProfile);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerSection item) {

        Player player = (Player) item.t;

        CardView cardView = helper.getView(R.id.card_view);

        // Both branches set a foreground, so a recycled card never keeps the dim overlay from an
        // earlier player.
        cardView.setForeground(player.getIsImpactSubstitute() == 1 && isDisableSelection ? new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_50_opacity)) : new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));

        helper.addOnClickListener(R.id.btnModify);

        // In this adapter library, setGone(id, true) makes the view VISIBLE and false makes it
        // GONE, so the pro tag shows when isPlayerPro is 1.
        helper.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        // The text is set in both branches so a recycled row never shows a stale tag; an empty tag
        // collapses the view.
        if (!Utils.isEmptyString(player.getAssociationTag())) {
            helper.setText(R.id.tvAssociationTag, player.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, true);
        } else {
            helper.setText(R.id.tvAssociationTag, player.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, false);
        }

        // Impact-in wins over impact-out when both flags are 1. Clearing the drawable in the last
        // branch stops a recycled row from keeping an arrow.
        if (player.getIsImpactPlayerIn() == 1) {
            ((TextView) helper.getView(R.id.tvPlayerName)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_in_arrow, 0);
        } else if (player.getIsImpactPlayerOut() == 1) {
            ((TextView) helper.getView(R.id.tvPlayerName)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_out_arrow, 0);
        } else {
            ((TextView) helper.getView(R.id.tvPlayerName)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        helper.setText(R.id.tvPlayerName, player.getName());

        // Only null falls back to the placeholder; any non-null photo value goes to the URL
        // loader.
        if (player.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(mContext, player.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }

        if (isChangeSquad) {
            if (isEditScore) {
                helper.setGone(R.id.btnModify, false);
            } else {
                // show add/remove only for players that are not secured
                helper.setGone(R.id.btnModify, player.getIsSecured() == 0);
            }
            // Substitutes already in the squad fall to the else branch and are offered Add, not
            // Remove.
            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_from_gallary_corner);
                helper.setText(R.id.btnModify, mContext.getString(R.string.remove));
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.gray_text));
            } else {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_save_corner);
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.white));
                helper.setText(R.id.btnModify, mContext.getString(R.string.btn_title_add));
            }
        } else {

            if (player.getIsFollow() == 1) {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_from_gallary_corner);
                helper.setText(R.id.btnModify, mContext.getString(R.string.following));
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.gray_text));
            } else {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_save_corner);
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.white));
                helper.setText(R.id.btnModify, mContext.getString(R.string.follow));
            }
            if (isEditScore) {
                helper.setGone(R.id.btnModify, false);
            } else {
                if (playerId == player.getPkPlayerId()) {
                    helper.setGone(R.id.btnModify, false);
                } else {
                    //if guest is login
                    if (NorviRex.getApp().isGuestUser()) {
                        helper.setGone(R.id.btnModify, false);
                    } else {
                        helper.setGone(R.id.btnModify, false);
                    }
                }
            }
        }

        // Squad members show the float tick: substitutes get the substitute icon and others a role
        // badge from getImageResourse. Outside the squad, the tick shows only for substitutes.
        if (player.getIsInSquad() == 1) {
            helper.setGone(R.id.floatTick, true);

            if (player.isSubstitute()) {
                helper.setGone(R.id.floatTick, true);
                helper.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                helper.setImageResource(R.id.floatTick, getImageResourse(player));
            }
        } else {
            Logger.d("SUBSTITUTE " + player.isSubstitute());
            if (player.isSubstitute()) {
                helper.setGone(R.id.floatTick, true);
                helper.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                helper.setGone(R.id.floatTick, false);
            }
        }
    }

    /**
     * The combined captain and wicket-keeper case is tested first, because the single-role checks
     * would otherwise catch it. For example, captain 1 and keeper 1 gives captain_wicketkeeper,
     * captain 0 and keeper 1 gives wicket_keeper_active, and both 0 gives tick_active.
     */
    public final int getImageResourse(Player player) {
        if (player.getIsCaptain() == 1 && player.getIsWicketKeeper() == 1) {
            return R.drawable.captain_wicketkeeper;
        } else if (player.getIsCaptain() == 1) {
            return R.drawable.captain;
        } else if (player.getIsWicketKeeper() == 1) {
            return R.drawable.wicket_keeper_active;
        }  else {
            return R.drawable.tick_active;
        }
    }
}
