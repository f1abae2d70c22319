/*
 * Fills each page of a badge pager with one Gamification entry: its name, description and icon,
 * plus the player who earned it when the badge is unlocked. instantiateItem inflates a page and
 * binds its views. It wires taps that open either a match scoreboard or a badge leaderboard, then
 * adds the page to the container and tags it "myview" followed by its index. It returns the page
 * view itself as the key, which isViewFromObject and destroyItem rely on. A tap on a player photo
 * that shows the default image goes to the host through ImageClickListner instead.
 */
package com.norvirex.norvirex.badges;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

public class BadgesPagerAdapter extends PagerAdapter {

    public Context context;
    public List<Gamification>  gamificationList;
    public LayoutInflater mLayoutInflater;
    /**
     * Holds only the page built most recently, because each instantiateItem call overwrites it.
     */
    public View rowView;
    /**
     * Comes from the constructor's context by a cast, so that context must implement
     * ImageClickListner or construction fails with ClassCastException.
     */
    public ImageClickListner clickListner;
    /**
     * May be null; photo taps then do nothing, and an unlocked badge without its own player name
     * gets no player filled in.
     */
    public Player player;

    public interface ImageClickListner {
        void onImageClick();
    }

    public BadgesPagerAdapter(Context context, List<Gamification> gamificationList, Player player) {
        this.context = context;
        clickListner = (ImageClickListner) context;
        this.gamificationList = gamificationList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.player = player;
    }

    @Override
    public int getCount() {
        return gamificationList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, because instantiateItem returns the inflated view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        com.norvirex.android.view.TextView tvPlayerName;
        View btnViewMatch;
        RelativeLayout layCenter;
        CircleImageView ivPlayerPhoto, ivUnlockedBadge;
        ImageView ivBadge, ivProTag;
        com.norvirex.android.view.TextView tvName;
        com.norvirex.android.view.TextView tvDesc;
        final Gamification gamification = gamificationList.get(position);
        rowView = mLayoutInflater.inflate(R.layout.raw_gamification_pager, container, false);

        ivBadge = rowView.findViewById(R.id.ivBadge);
        ivProTag = rowView.findViewById(R.id.ivProTag);
        ivUnlockedBadge = rowView.findViewById(R.id.ivUnlockedBadge);
        ivPlayerPhoto = rowView.findViewById(R.id.ivPlayerPhoto);
        tvPlayerName = rowView.findViewById(R.id.tvPlayerName);
        tvName = rowView.findViewById(R.id.tvName);
        tvDesc = rowView.findViewById(R.id.tvDesc);
        btnViewMatch = (Button) rowView.findViewById(R.id.btnViewMatch);
        layCenter = rowView.findViewById(R.id.layCenter);

        tvName.setText(gamification.getName());
        tvDesc.setText(gamification.getDescription());

        // The button is hidden for every page; its listener sends the same scoreboard extras as
        // the other taps.
        btnViewMatch.setVisibility(View.GONE);
        btnViewMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("On MATCH CLICK");
                Intent i = new Intent(context, ScoreBoardActivity.class);
                i.putExtra("showHeroes", true);
                i.putExtra("fromMatch", true);
                i.putExtra("match_id", gamification.getMatchId());
                i.putExtra("extra_from_notification", true);
                context.startActivity(i);
            }
        });

        ivPlayerPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A default photo asks the host to pick a profile photo instead of navigating
                if (player != null && player.getPhoto() != null && player.getPhoto().contains("default.png")) {
                    clickListner.onImageClick();
                } else if (player != null) {
                    // Routing here matches the center tap: a positive match id opens that match's
                    // scoreboard, otherwise the leaderboard for this badge's gamification id
                    // opens, so a match id of 0 goes to the leaderboard.
                    if (gamification.getMatchId() > 0) {
                        Intent i = new Intent(context, ScoreBoardActivity.class);
                        i.putExtra("showHeroes", true);
                        i.putExtra("fromMatch", true);
                        i.putExtra("match_id", gamification.getMatchId());
                        i.putExtra("extra_from_notification", true);
                        context.startActivity(i);
                    } else {
                        Intent i = new Intent(context, BadgesLeaderBoardActivityKt.class);
                        i.putExtra("gamification_id", gamification.getGamificationId());
                        i.putExtra("extra_from_scource", "Badge detail");
                        context.startActivity(i);
                    }
                }
            }
        });

        // Unlike the photo tap, the center area routes without checking the player or its photo.
        layCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gamification.getMatchId() > 0) {
                    Intent i = new Intent(context, ScoreBoardActivity.class);
                    i.putExtra("showHeroes", true);
                    i.putExtra("fromMatch", true);
                    i.putExtra("match_id", gamification.getMatchId());
                    i.putExtra("extra_from_notification", true);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, BadgesLeaderBoardActivityKt.class);
                    i.putExtra("gamification_id", gamification.getGamificationId());
                    i.putExtra("extra_from_scource", "Badge detail");
                    context.startActivity(i);
                }
            }
        });


        // A locked badge shows only its icon in ivBadge, with white text and no player or pro tag.
        // An unlocked badge shows its icon in ivUnlockedBadge, green text and a player.
        if (gamification.isLocked()) {
            ivPlayerPhoto.setVisibility(View.GONE); 
            tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvPlayerName.setVisibility(View.GONE);
            ivUnlockedBadge.setVisibility(View.GONE);
            ivBadge.setVisibility(View.VISIBLE);
            // An empty icon string falls back to the placeholder drawable instead of loading a
            // URL, and each photo below follows the same rule.
            if(Utils.isEmptyString(gamification.getIcon())) {
                ivBadge.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(context, gamification.getIcon(), ivBadge, true, true, -1, false, null, "m", "gamification_icon/");
            }
            ivProTag.setVisibility(View.GONE);
        } else {
            ivPlayerPhoto.setVisibility(View.VISIBLE);
            ivUnlockedBadge.setVisibility(View.VISIBLE);
            ivBadge.setVisibility(View.GONE);
            if(Utils.isEmptyString(gamification.getIcon())) {
                ivUnlockedBadge.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(context, gamification.getIcon(), ivUnlockedBadge, true, true, -1, false, null, "m", "gamification_icon/");
            }
            tvName.setTextColor(ContextCompat.getColor(context, R.color.green_background_color));
            // The badge's own player name takes precedence over the passed player, whose name,
            // photo and pro flag fill the slot only when that name is empty. The pro tag appears
            // only when the flag equals 1.
            if (!Utils.isEmptyString(gamification.getPlayerName())) {
                if(Utils.isEmptyString(gamification.getPlayerPhoto())) {
                    ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                } else {
                   Utils.setImageFromUrl(context, gamification.getPlayerPhoto(), ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/");
                }
                tvPlayerName.setVisibility(View.VISIBLE);
                tvPlayerName.setText(gamification.getPlayerName());
                ivProTag.setVisibility(gamification.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);
            } else if (player != null) {
                if(Utils.isEmptyString(player.getPhoto())) {
                    ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                } else {
                    Utils.setImageFromUrl(context, player.getPhoto(), ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/");
                }
                tvPlayerName.setVisibility(View.VISIBLE);
                tvPlayerName.setText(player.getName());
                ivProTag.setVisibility(player.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);
            }
        }


        container.addView(rowView);
        // The tag lets a host find the page for a given index with findViewWithTag.
        rowView.setTag("myview" + position);
        return rowView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view added in instantiateItem, so removing it from the container
        // undoes that call.
        container.removeView((View) object);
    }


}
