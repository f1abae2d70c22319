/*
 * Binds a sectioned player list for squad changes. Each row is a player card with name, photo,
 * association tag, impact arrows and a float tick for squad or substitute status. The follow and
 * message icons are registered as child clicks but are hidden on every bind, as are the batter and
 * bowler category labels. getImageResourse picks the role badge for squad members who are not
 * substitutes.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.widget.ImageView;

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

public class PlayerSectionSquadChangeAdapter extends BaseSectionQuickAdapter<PlayerSection, BaseViewHolder> {
    public Activity mActivity;
    public ArrayList<PlayerSection> dataSelected;
    public int playerId;

    public PlayerSectionSquadChangeAdapter(int layoutResId, int sectionHeadResId, ArrayList<PlayerSection> data, Activity context) {
        super(layoutResId, sectionHeadResId, data);
        this.mActivity = context;
        this.dataSelected = new ArrayList<>();
        // Guests get 0; otherwise this is the signed-in user's id.
        playerId = NorviRex.getApp().isGuestUser() ? 0 : NorviRex.getApp().getCurrentUser().getUserId();
    }

    @Override
    public void convertHead(BaseViewHolder helper, PlayerSection item) {
        helper.setText(R.id.txtSponsors, item.header);
        // The link shows on the header at layout position 0 whatever the section id; other headers
        // keep its space as INVISIBLE.
        helper.setVisible(R.id.tvTeamProfile, helper.getLayoutPosition() == 0);
        helper.addOnClickListener(R.id.tvTeamProfile);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerSection item) {

        Player player = (Player) item.t;

        // Registering these by view id routes taps to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ivFollow);
        helper.addOnClickListener(R.id.ivMessage);

        helper.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        if (!Utils.isEmptyString(player.getAssociationTag())) {
            helper.setText(R.id.tvAssociationTag, player.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, true);
        } else {
            helper.setText(R.id.tvAssociationTag, player.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, false);
        }

        helper.setText(R.id.tvPlayerName, player.getName());

        ((TextView) helper.getView(R.id.tvPlayerName)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, (player.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow_filled : (player.getIsImpactPlayerOut() == 1 ? R.drawable.ic_out_arrow_filled : 0)), 0);

        if (player.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(mContext, player.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }

        // setGone(id, false) makes both icons GONE, yet the follow icon's image is still swapped
        // to match isFollow.
        helper.setGone(R.id.ivFollow, false);
        helper.setGone(R.id.ivMessage, false);
        helper.setImageResource(R.id.ivFollow, player.getIsFollow() == 1 ? R.drawable.ic_unfollow : R.drawable.ic_follow);

        if (player.getIsInSquad() == 1) {
            // In the squad, the tick hides for impact substitutes, but a substitute flag then
            // forces it visible with the substitute icon. For example, impactSubstitute 1 with
            // substitute false leaves the tick hidden.
            helper.setGone(R.id.floatTick, player.getIsImpactSubstitute() == 0);

            if (player.isSubstitute()) {
                helper.setGone(R.id.floatTick, true);
                helper.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                helper.setImageResource(R.id.floatTick, getImageResourse(player));
            }
        } else {
            // Outside the squad, only substitutes get the tick.
            Logger.d("SUBSTITUTE " + player.isSubstitute());
            if (player.isSubstitute()) {
                helper.setGone(R.id.floatTick, true);
                helper.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                helper.setGone(R.id.floatTick, false);
            }
        }

        helper.setGone(R.id.tvBatterCategory, false);
        helper.setGone(R.id.tvBowlerCategory, false);
    }

    /**
     * Captain plus keeper is tested before the single roles; with neither role the plain
     * tick_active badge is returned.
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
