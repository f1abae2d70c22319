/*
 * Binds each Player to one list row: name, city, an HTML stats line from getPlayerStats, an
 * optional playing-role label with an icon, a pro tag, a follow button styled by follow state, and
 * the player photo. Taps on the follow button and on the photo are registered as child clicks, so
 * the screen that owns the adapter handles them rather than the row itself. convert runs again
 * whenever a row is reused, so role visibility, follow styling and the photo are set in both
 * branches of their conditions.
 */
package com.norvirex.norvirex.login;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

public class PopularPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * Activity used to fetch the strings and colors for the follow button; it must be non-null
     * before the first row binds.
     */
    public Activity mActivity;
    public List<Player> itemPlayer;
    /**
     * Starts as an empty list on construction; convert neither reads nor changes it.
     */
    public ArrayList<Player> dataSelected;

    public PopularPlayerAdapter(int layoutResId, List<Player> data, Activity activity) {
        super(layoutResId, data);
        // Holds the same list reference the caller handed to the superclass.
        itemPlayer = data;
        mActivity = activity;
        dataSelected = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder helper, final Player item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvCity, item.getCityName());
        helper.setText(R.id.tvStats, Html.fromHtml(getPlayerStats(item)));
        helper.addOnClickListener(R.id.btnFollow);
        helper.addOnClickListener(R.id.imgPlayerLogo);
        // An empty skill hides the role label; setGone's second argument is true to show the view
        // and false to hide it.
        if (Utils.isEmptyString(item.getPlayerSkill())) {
            helper.setGone(R.id.tvPlayingRole, false);
        } else {
            helper.setGone(R.id.tvPlayingRole, true);
            helper.setText(R.id.tvPlayingRole, item.getPlayerSkill());
            TextView tvSkill = helper.getView(R.id.tvPlayingRole);
            // The checks run in this order and the first match wins, so a skill such as "All
            // Rounder Bowler" gets the all-rounder icon; matching is a case-sensitive substring
            // test.
            if (item.getPlayerSkill().contains("All Rounder")) {
                tvSkill.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0);
            } else if (item.getPlayerSkill().contains("Wicket keeper")) {
                tvSkill.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0);
            } else if (item.getPlayerSkill().contains("Bowler")) {
                tvSkill.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0);
            } else if (item.getPlayerSkill().contains("Batsman")) {
                tvSkill.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0);
            } else {
                // Clearing the drawable keeps a reused row from showing the previous player's icon
                // when the skill matches none of the four labels.
                tvSkill.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // The pro tag shows only when the flag equals 1; 0 or any other value hides it.
        helper.setGone(R.id.ivProTag, item.getIsPlayerPro() == 1);
        // A follow value of 1 gives the grey "following" style; any other value gives the
        // white-text "follow" style.
        if (item.getIsFollow() == 1) {
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
            helper.setText(R.id.btnFollow, mActivity.getString(R.string.following));
            helper.setTextColor(R.id.btnFollow, mActivity.getResources().getColor(R.color.gray_text));
        } else {
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
            helper.setTextColor(R.id.btnFollow, mActivity.getResources().getColor(R.color.white));
            helper.setText(R.id.btnFollow, mActivity.getString(R.string.follow));
        }
        // A null photo shows the placeholder, while an empty but non-null string still goes to
        // setImageFromUrl.
        if (item.getPhoto() != null) {
            Utils.setImageFromUrl(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/");
        } else {
            helper.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }
    }

    /**
     * Builds the stats line as HTML, with grey labels and dark values. For matches 12, runs 340
     * and wickets 5, it shows "M: 12 | R: 340 | W: 5", with &#160 entities padding each separator.
     */
    public final String getPlayerStats(Player item) {
        String myStats = "<font color='#72797F'> M: </font><font color='#2A373F'>" + item.getMatches()
                + "</font><font color='#cfcfcf'>&#160&#160 | &#160&#160</font>";
        myStats = myStats + "<font color='#72797F'> R: </font><font color='#2A373F'>" + item.getRuns()
                + "</font><font color='#cfcfcf'>&#160&#160 | &#160&#160</font>";
        myStats = myStats + "<font color='#72797F'> W: </font><font color='#2A373F'>" + item.getWickets()
                + "</font>";
        return myStats;
    }

}
