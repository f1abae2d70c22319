/*
 * Renders a tournament listing whose rows are one of three item types: a tournament card, a
 * sponsor card or an ad slot. The constructor maps types 1 and 2 to the same caller-supplied
 * layout and type 3 to an ad holder, and it loads one ad placement config. convert branches on
 * each model's type. Sponsor rows show only the promotion image and report an impression. Ad rows
 * hand their view to AdsManager. Every other type fills a tournament card with its name, dates,
 * city, cover and status strip. The public flags isNotificationEnable and isInsights are read on
 * every bind, so changes appear when rows are next redrawn.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.List;

public class TournamentAdapter extends BaseMultiItemQuickAdapter<TournamentModel, BaseViewHolder> {
    public List<TournamentModel> itemTournament;
    public Context context;
    /**
     * When true, each tournament card shows its notification icon and registers it for child
     * clicks.
     */
    public boolean isNotificationEnable = false;
    /**
     * Passed straight as the visibility of the insights icon on tournament cards; true shows it.
     */
    public boolean isInsights = false;
    public int position = -1;
    public SponsorImpressionListener impressionListener;
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;

    public TournamentAdapter(Context context, int layoutResId, List<TournamentModel> itemTournament, SponsorImpressionListener impressionListener) {
        super(itemTournament);
        // 1: tournament, 2: sponsor card, 3: ad
        addItemType(1, layoutResId);
        addItemType(2, layoutResId);
        addItemType(3, R.layout.raw_card_ad_holder);
        this.itemTournament = itemTournament;
        this.impressionListener = impressionListener;
        this.context = context;
        // The context is cast to Activity here, so it must be an Activity instance or construction
        // throws ClassCastException.
        adsManager = new AdsManager((Activity) context);
        // Read once under this placement key and shared by every ad row bound later.
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("my_cricket_tournament_tab_listing");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TournamentModel tournamentModel) {
        // Types 1 and 2 share one layout, so each branch sets the visibility of both layTournament
        // and ivPramotion. Otherwise a recycled view would keep the layout state of the previous
        // row type.
        if (tournamentModel.getItemType() == 2) {
            baseViewHolder.setGone(R.id.layTournament, false);
            baseViewHolder.setGone(R.id.ivPramotion, true);
            Utils.setImageFromUrl(context, tournamentModel.getPromotionl().getSponsorAppCardImage(), (ImageView) baseViewHolder.getView(R.id.ivPramotion), true, false, -1, false, null, "", "newsfeed_content/");
            if (impressionListener != null) {
                // Fires on every bind, so a sponsor card scrolled out of view and back is reported
                // again.
                impressionListener.onCardView(tournamentModel.getPromotionl());
            }
        } else if (tournamentModel.getItemType() == 3) {
            // Passes the base adapter's mContext as the Activity rather than the context field
            // stored above.
            adsManager.showBannerAds((Activity) mContext, baseViewHolder.itemView, adPlacementConfig, null);
        } else {
            baseViewHolder.setGone(R.id.ivPramotion, false);
            baseViewHolder.setGone(R.id.layTournament, true);
            baseViewHolder.setGone(R.id.imgInsightsIcon, isInsights);
            baseViewHolder.setText(R.id.txt_name, tournamentModel.getName());
            // Compares with PREMIUM ignoring case, so "premium" also shows the badge.
            // getCategoryName must not return null, because isEmpty is called on it directly.
            if (!tournamentModel.getCategoryName().isEmpty() && tournamentModel.getCategoryName().equalsIgnoreCase("PREMIUM")) {
                baseViewHolder.setGone(R.id.imgPremium, true);
            } else {
                baseViewHolder.setGone(R.id.imgPremium, false);
            }
            // Dates are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and shown as day, short
            // month name and year. The to-date below gets a "to " prefix.
            baseViewHolder.setText(R.id.txt_from_date, "" + Utils.changeDateformate(tournamentModel.getFromDate(),
                    "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            baseViewHolder.setText(R.id.txt_to_date, "to " + Utils.changeDateformate(tournamentModel.getToDate(),
                    "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            baseViewHolder.setText(R.id.tvLocation, tournamentModel.getCityName());
            ImageView imgBg = baseViewHolder.getView(R.id.img_bg);

            // An empty cover photo falls back to a bundled drawable instead of a network load.
            if (Utils.isEmptyString(tournamentModel.getCoverPhoto())) {
                imgBg.setImageResource(R.drawable.about);
            } else {
                Utils.setImageFromUrl(context, tournamentModel.getCoverPhoto(), imgBg, false,
                        false, -1, false, null, "l", "tournament_cover/");
            }
            CardView strip = baseViewHolder.getView(R.id.cvMatchStatus);
            // The in-review flag outranks the type. Such rows get dark text on the color_FBC56D
            // strip, and the strip is registered for child clicks.
            if (tournamentModel.getIsInReview() == 1) {
                baseViewHolder.setGone(R.id.tvMatchType, true);
                baseViewHolder.setText(R.id.tvMatchType, mContext.getString(R.string.in_review));
                baseViewHolder.setTextColor(R.id.tvMatchType, ContextCompat.getColor(context, R.color.black_text));
                strip.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_FBC56D));
                baseViewHolder.addOnClickListener(R.id.cvMatchStatus);
            } else {
                baseViewHolder.setTextColor(R.id.tvMatchType, ContextCompat.getColor(context, R.color.white));
                // Removes any click registration the strip got while this recycled view held an
                // in-review row, so only in-review strips report clicks.
                baseViewHolder.getChildClickViewIds().remove(R.id.cvMatchStatus);
                // Type 1 shows ongoing and type 2 upcoming; any other value, including 0, shows
                // past.
                if (tournamentModel.getType() == 1) {
                    baseViewHolder.setGone(R.id.tvMatchType, true);
                    baseViewHolder.setText(R.id.tvMatchType, mContext.getString(R.string.ongoing));
                    strip.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_text));
                } else if (tournamentModel.getType() == 2) {
                    baseViewHolder.setGone(R.id.tvMatchType, true);
                    baseViewHolder.setText(R.id.tvMatchType, mContext.getString(R.string.upcoming));
                    strip.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
                } else {
                    baseViewHolder.setGone(R.id.tvMatchType, true);
                    baseViewHolder.setText(R.id.tvMatchType, mContext.getString(R.string.past));
                    strip.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray));
                }
            }
            // The icon is registered for clicks only on this branch. When hidden it is GONE, so it
            // takes no touches even if an earlier bind registered it.
            if (isNotificationEnable) {
                baseViewHolder.setGone(R.id.imgNotification, true);
                baseViewHolder.addOnClickListener(R.id.imgNotification);
            } else {
                baseViewHolder.setGone(R.id.imgNotification, false);
            }
            NorviRex.getApp().isGuestUser();
            // The follow button is hidden on every tournament card regardless of the guest check
            // above.
            baseViewHolder.setGone(R.id.btnFollow, false);
        }

    }
}
