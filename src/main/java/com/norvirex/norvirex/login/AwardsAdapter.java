/*
 * Binds a mixed list of award cards and banner ad rows. Item type 1 rows get a banner from
 * AdsManager, and every other row is drawn as an award card. On a card, the "Like" control calls
 * endorsePlayer, which sends an endorse request for the adapter's playerId. A successful response
 * writes the new count and state into the list entry at the clicked position, then rebinds that
 * row through notifyItemChanged.
 */
package com.norvirex.norvirex.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.AwardModel;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context passed in must be an Activity, because both the constructor and the click handlers
 * cast it to one.
 */
public class AwardsAdapter extends BaseMultiItemQuickAdapter<AwardModel, BaseViewHolder> {
    /**
     * Holds the list passed to the constructor; getItemCount and endorsePlayer both read this
     * reference.
     */
    public List<AwardModel> awardModelList;
    public Context context;
    /**
     * Sent with every endorse request, so the whole list is tied to one player.
     */
    public int playerId;
    public AdPlacementConfig adPlacementConfig;
    public AdsManager adsManager;

    /**
     * Item type 0 uses the caller's layout and type 1 uses the ad holder layout, so the model's
     * getItemType must return one of these two values.
     */
    public AwardsAdapter(Context context, int layoutResId, List<AwardModel> data, int playerId) {
        super(data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.raw_ad_holder);
        adsManager = new AdsManager((Activity) context);
        // Looks up the banner settings once by this placement key, and every ad row reuses them.
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("player_profile_award_tab_listing");
        this.awardModelList = data;
        this.context = context;
        this.playerId = playerId;
    }

    /**
     * Fills one row. A model whose getPlayerId is 0 is drawn as a team award with a date range;
     * any other value gives a match award with both team names and a match date. The like control,
     * counter and tournament label are then set the same way for both kinds.
     */
    @Override
    public void convert(BaseViewHolder holder, AwardModel awardModel) {
        if (awardModel.getItemType() == 1) {
            // Ad rows return here and skip all of the award card binding below.
            adsManager.showBannerAds((Activity) mContext, holder.itemView, adPlacementConfig, null);
        } else {
            holder.setText(R.id.tvTitle, awardModel.getAwardName());
            // In this library's setGone, true shows the view and false hides it, so this branch
            // shows only the team name and the date range.
            if (awardModel.getPlayerId() == 0) {
                holder.setText(R.id.txt_teamb_name, awardModel.getTeamName());
                holder.setGone(R.id.txt_vs, false);
                holder.setGone(R.id.txt_teama_name, false);
                holder.setGone(R.id.tvMatchDate, false);
                holder.setGone(R.id.tv_tourn_Date, true);
                // Both ends are converted from the ISO-like pattern to a "dd MMM, yyyy" form and
                // joined as "Date: from to to".
                holder.setText(R.id.tv_tourn_Date, "Date: " + Utils.changeDateformate(awardModel.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + Utils.changeDateformate(awardModel.getToDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));


                if (awardModel.getIsTournamentAward() == 1) {
                    // Tournament awards show only the stats block, and the summary is hidden
                    // entirely when there are no stats.
                    if (Utils.isEmptyString(awardModel.getStats())) {
                        holder.setGone(R.id.tvSummary, false);
                    } else {
                        String summary = "" + ((!Utils.isEmptyString(awardModel.getStats())) ? "<font color='#FFFFFF'>Stats</font> <br/>" + awardModel.getStats() : "");
                        holder.setGone(R.id.tvSummary, true);
                        holder.setText(R.id.tvSummary, Html.fromHtml(summary));
                    }
                } else {
                    holder.setGone(R.id.tvSummary, true);
                    String bat = awardModel.getBatTournamentSummary();
                    String bowl = awardModel.getBowlTournamentSummary();
                    String fieldingTournamentSummary = awardModel.getFieldTournamentSummary();
                    StringBuilder summary = new StringBuilder();
                    // Each section is added only when its text is non-empty. A section after the
                    // first is prefixed with two breaks. For example, with an empty bat and bowl
                    // "3-20", the output begins directly with the Bowling heading.
                    summary.append(Utils.isEmptyString(bat) ? "" : "<font color='#FFFFFF'>Batting</font> <br/>" + bat);
                    summary.append(Utils.isEmptyString(bowl) ? "" : (summary.toString().length() == 0 ? "<font color='#FFFFFF'>Bowling</font> <br/>" + bowl : "<br/><br/><font color='#FFFFFf'>Bowling</font> <br/>" + bowl));
                    summary.append(Utils.isEmptyString(fieldingTournamentSummary) ? "" : (summary.toString().length() == 0 ? "<font color='#FFFFFF'>Fielding</font> <br/>" + fieldingTournamentSummary : "<br/><br/><font color='#FFFFFF'>Fielding</font> <br/>" + fieldingTournamentSummary));

                    holder.setText(R.id.tvSummary, Html.fromHtml(summary.toString()));
                }
                // The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB".
                // The same colour tints the title text and fills the summary background.
                if (!Utils.isEmptyString(awardModel.getTitleColor())) {
                    holder.setTextColor(R.id.tvTitle, Color.parseColor(awardModel.getTitleColor()));
                    holder.setBackgroundColor(R.id.tvSummary, Color.parseColor(awardModel.getTitleColor()));
                }

                ImageView img = holder.getView(R.id.img_logo);

                // With no icon URL a bundled drawable is shown, which also resets a recycled view
                // that held another row's image.
                if (Utils.isEmptyString(awardModel.getMobileIcon())) {
                    img.setImageResource(R.drawable.about);
                } else {
                    Utils.setImageFromUrl(context, awardModel.getMobileIcon(), img, false, false, -1, false, null, "", "");
                }

            } else {
                // Match awards show both team names around "vs" and the match date, and hide the
                // tournament date range.
                holder.setGone(R.id.txt_vs, true);
                holder.setGone(R.id.txt_teama_name, true);
                holder.setGone(R.id.txt_teamb_name, true);
                holder.setText(R.id.txt_teama_name, awardModel.getTeamName());
                holder.setText(R.id.txt_teamb_name, awardModel.getOppTeamName());
                holder.setGone(R.id.tv_tourn_Date, false);


                holder.setGone(R.id.tvMatchDate, true);
                holder.setText(R.id.tvMatchDate, Utils.changeDateformate(awardModel.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

                if (awardModel.getIsTournamentAward() == 1) {
                    if (Utils.isEmptyString(awardModel.getStats())) {
                        holder.setGone(R.id.tvSummary, false);
                    } else {
                        String summary = "" + ((!Utils.isEmptyString(awardModel.getStats())) ? "<font color='#FFFFFF'>Stats</font> <br/>" + awardModel.getStats() : "");
                        holder.setGone(R.id.tvSummary, true);
                        holder.setText(R.id.tvSummary, Html.fromHtml(summary));
                    }
                } else {
                    holder.setGone(R.id.tvSummary, true);
                    // Match awards use the per-match batting and bowling summaries, with no
                    // fielding section.
                    String bat = awardModel.getBatSummary();
                    String bowl = awardModel.getBowlSummary();
                    StringBuilder summary = new StringBuilder();
                    summary.append(Utils.isEmptyString(bat) ? "" : "<font color='#FFFFFF'>Batting</font> <br/>" + bat);
                    summary.append(Utils.isEmptyString(bowl) ? "" : (summary.toString().length() == 0 ? "<font color='#FFFFFF'>Bowling</font> <br/>" + bowl : "<br/><br/><font color='#FFFFFF'>Bowling</font> <br/>" + bowl));

                    holder.setText(R.id.tvSummary, Html.fromHtml(summary.toString()));
                }
                if (!Utils.isEmptyString(awardModel.getTitleColor())) {
                    holder.setTextColor(R.id.tvTitle, Color.parseColor(awardModel.getTitleColor()));
                    holder.setBackgroundColor(R.id.tvSummary, Color.parseColor(awardModel.getTitleColor()));
                }
                ImageView img = holder.getView(R.id.img_logo);

                if (Utils.isEmptyString(awardModel.getMobileIcon())) {
                    img.setImageResource(R.drawable.about);
                } else {
                    Utils.setImageFromUrl(context, awardModel.getMobileIcon(), img, false, false, -1, false, null, "", "");
                }
            }

            LinearLayout llEndorse = holder.getView(R.id.layEndorse);
            // Routes taps on the share control to the adapter's item child click listener, which
            // is set by the owner.
            holder.addOnClickListener(R.id.llShare);

            ImageView imgLike = holder.getView(R.id.imgLike);

            // Captured when the row is bound, so the tap sends the opposite state. The rebind
            // after a successful response captures the updated value.
            final int isEndorse = awardModel.getIsEndorsed();
            llEndorse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guest users get a login prompt and no request is sent.
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar((Activity) context, context.getString(R.string.please_login_msg));
                    } else {
                        // The layout position is read at tap time, so the response updates the row
                        // the user actually tapped.
                        endorsePlayer(isEndorse == 1 ? 0 : 1, awardModel.getMatchId(), awardModel.getTournamentId(),
                                getTypeOfAward(awardModel), holder.getLayoutPosition(), imgLike);
                    }
                }
            });

            if (awardModel.getIsEndorsed() == 1) {
                holder.setImageResource(R.id.imgLike, R.drawable.like_filled_news_feed);
            } else {
                holder.setImageResource(R.id.imgLike, R.drawable.like_newsfeed);
            }

            String text;

            // A count of 0 shows "Like", while 5 shows "Like (5)".
            int endorseCount = awardModel.getEndorseCount();
            if (endorseCount == 0) {
                text = "Like";
            } else {
                text = "Like (" + endorseCount + ")";
            }

            holder.setText(R.id.tvEndorse, text);
            // Awards without a tournament name are labelled "Individual match".
            holder.setText(R.id.tvTournament, Utils.isEmptyString(awardModel.getTournamentName()) ? "Individual match" : awardModel.getTournamentName());
        }
    }

    // Endorsement type: 1-3 for match awards, 4-6 for tournament awards
    public final int getTypeOfAward(AwardModel awardModel) {
        // A tournament id of 0 marks a match award and gives codes 1–3. Any other id gives 4–6.
        // "BOWLER" is checked before "BATSMAN", so a name containing both counts as bowler. For
        // example, "BEST BOWLER" gives 3 with tournament id 0 and 6 with id 12.
        if (awardModel.getTournamentId() == 0) {
            if (awardModel.getAwardName().contains("BOWLER")) {
                return 3;
            } else if (awardModel.getAwardName().contains("BATSMAN")) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if (awardModel.getAwardName().contains("BOWLER")) {
                return 6;
            } else if (awardModel.getAwardName().contains("BATSMAN")) {
                return 5;
            } else {
                return 4;
            }
        }
    }

    /**
     * Counts ad rows as well, because they are entries in the same list.
     */
    @Override
    public int getItemCount() {
        return awardModelList.size();
    }

    /**
     * Ids are sent as strings, and isEndorse is 1 to like and 0 to unlike. The position must still
     * index the same entry when the response arrives, since the update is written by index.
     */
    public final void endorsePlayer(int isEndorse, int matchId, int tournamentId, int type, int position, View view) {
        EndorsePlayerRequest request = new EndorsePlayerRequest(String.valueOf(matchId), String.valueOf(tournamentId),
                String.valueOf(type), playerId, isEndorse);
        ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.endorsePlayer(Utils.udid(context), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On error, only a log line is written and the row keeps its old state.
                if (errorResponse == null) {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            // The scale animation plays on the like icon before the model is
                            // updated.
                            Utils.clickViewScalAnimation(context, view);
                            // optInt returns 0 for a missing field, so an incomplete response
                            // resets the count and the liked state to 0.
                            awardModelList.get(position).setEndorseCount(jsonObject1.optInt("total_endorse_count"));
                            awardModelList.get(position).setIsEndorsed(jsonObject1.optInt("is_loggedin_endorse"));

                            // Rebinding the row redraws the icon and counter and re-creates the
                            // click listener with the new state.
                            notifyItemChanged(position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    Logger.d("err " + errorResponse);
                }
            }
        });
    }
}
