/*
 * Binds a mixed list of cricket match items to three row layouts through a multi-item quick
 * adapter: match or sponsor cards, banner ad holders and match video tiles. convert() switches
 * first on the holder's view type and then, for cards, on the item's own type, so a card shows
 * either a sponsor image or a past, live or upcoming match with its status badge, score lines and
 * info line. Public flags set by the host screen are read on every bind. So is the class of the
 * context, which decides whether stream-video controls appear. Because holders are recycled, the
 * card branches reset visibility, colors, fonts and texts rather than relying on layout defaults.
 * Child-click registrations for the status badge, info, notification and video controls are made
 * here so the host gets them through the adapter's child-click callbacks.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class MyMatchesAdapter extends BaseMultiItemQuickAdapter<MultipleMatchItem, BaseViewHolder> {
    /**
     * Used for resources, colors, fonts and image loading, and tested against the stream-provider
     * activity class. The constructor casts it to Activity, so passing any other Context fails at
     * construction.
     */
    public Context context;
    /**
     * Holds the same list reference that is handed to the base adapter in the constructor.
     */
    public ArrayList<MultipleMatchItem> itemArrayList;
    /**
     * HTML markup, assigned in the constructor, so every string that includes it must go through
     * Html.fromHtml to render as a separator instead of raw tags.
     */
    public String divider = "";
    /**
     * When true, the tournament title row is hidden on every match card after the type-specific
     * binding has set its text.
     */
    public boolean isTournament = false;
    /**
     * One instance, created in the constructor, serves every ad row (view type 5).
     */
    public AdsManager adsManager;
    /**
     * When true, the info icon is shown and registered for child clicks; read on each bind, so a
     * change applies to rows bound afterwards.
     */
    public boolean isInsightsOrder = false;
    /**
     * When true, the notification icon is shown and registered for child clicks.
     */
    public boolean isNotificationEnable = false;
    /**
     * Only with this set, and width above 0, is the card's width forced to the width field.
     */
    public boolean isApplyWidth = false;
    /**
     * Passed directly as the visibility flag of the insights icon on match cards.
     */
    public boolean isInsights = false;
    /**
     * 92 percent of the screen width in pixels, or 0 if reading the display metrics threw.
     */
    public int width = 0;
    /**
     * Told about a sponsor each time a sponsor card is bound, which can happen more than once for
     * the same item as rows scroll and rebind. May be null.
     */
    public SponsorImpressionListener impressionListener;

    /**
     * Registers the three layouts before storing state. The context must be an Activity because
     * the AdsManager constructor receives it cast to one.
     */
    public MyMatchesAdapter(Context context, ArrayList<MultipleMatchItem> data, boolean isTournament, SponsorImpressionListener listener) {
        super(data);
        // View types: 0 = match card, 5 = ad holder, 6 = match video
        addItemType(0, R.layout.raw_match_card);
        addItemType(5, R.layout.raw_card_ad_holder);
        addItemType(6, R.layout.raw_match_video);
        this.context = context;
        adsManager = new AdsManager((Activity) context);
        this.itemArrayList = data;
        // Grey-styled pipe padded with non-breaking space entities, placed between parts of the
        // info lines.
        divider = "<font color='#a1a6aa'>&#160&#160 | &#160&#160</font>";
        this.isTournament = isTournament;
        impressionListener = listener;
        try {
            // Multiplying before dividing keeps the fraction until the end: 1080 px gives 99360 /
            // 100 = 993 by integer division. If the lookup fails, width stays 0 and the width
            // override in convert is skipped.
            width = context.getResources().getDisplayMetrics().widthPixels * 92 / 100;
        } catch (Exception e) {
        }
    }

    /**
     * Only delegates to the base adapter, so layout inflation is unchanged.
     */
    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MultipleMatchItem matchInfo) {
        switch (baseViewHolder.getItemViewType()) {

            case 0:
                final LinearLayout lnrMainCard = baseViewHolder.getView(R.id.lnrMainCard);
                // Sets the layout params' width in place; rows bound while the flag is off keep
                // whatever width their params already carry.
                if (isApplyWidth && width > 0) {
                    lnrMainCard.getLayoutParams().width = width;
                }
                // Type 4 is a sponsor card
                if (matchInfo.getType() == 4) {
                    // setGone shows a view when given true and removes it from layout when given
                    // false. Here the match layout goes and the promotion image shows.
                    baseViewHolder.setGone(R.id.layMatch, false);
                    baseViewHolder.setGone(R.id.ivPramotion, true);
                    Utils.setImageFromUrl(context, matchInfo.getSponsor().getSponsorAppCardImage(), (ImageView) baseViewHolder.getView(R.id.ivPramotion), true, false, -1, false, null, "", "newsfeed_content/");
                    // Fires on every bind of a sponsor card, not once per item.
                    if (impressionListener != null) {
                        impressionListener.onCardView(matchInfo.getSponsor());
                    }
                } else {

                    // Reverse of the sponsor case: match layout shown, promotion image removed, so
                    // a recycled sponsor holder becomes a match card again.
                    baseViewHolder.setGone(R.id.layMatch, true);
                    baseViewHolder.setGone(R.id.ivPramotion, false);
                    baseViewHolder.setGone(R.id.imgInsightsIcon, isInsights);

                    CardView cvMatchStatus = baseViewHolder.getView(R.id.cvMatchStatus);
                    String roundName = "";
                    // Placeholder summary used by past and live cards when the item has no
                    // summary; upcoming cards replace tvSummary with their own text.
                    String summary = "Match summary will be here";
                    if (!Utils.isEmptyString(matchInfo.getTournamentRoundName())) {
                        roundName = matchInfo.getTournamentRoundName();
                    }

                    if (!Utils.isEmptyString(matchInfo.getMatchSummary())) {
                        // Appends the event in parentheses when present: summary "Team A won by 5
                        // runs" with event "Rain" gives "Team A won by 5 runs (Rain)"; without an
                        // event only the summary remains.
                        summary = matchInfo.getMatchSummary() + (Utils.isEmptyString(matchInfo.getMatchEvent())?"":" (" + matchInfo.getMatchEvent() +")");
                    }

                    // The followee line is shown only when a followee name is present.
                    baseViewHolder.setGone(R.id.tvFolloweeName, Utils.isEmptyString(matchInfo.getFolloweeName()) ? false : true);

                    baseViewHolder.setText(R.id.tvFolloweeName, matchInfo.getFolloweeName());

                    // Shared info line: an optional bold category followed by a comma, then
                    // ground, city, divider and the start time reformatted from ISO-like local
                    // time to day-month-year. With category "Open", ground "Ground A" and city
                    // "City B", this is bold "Open", then "Ground A, City B | " and the short
                    // date. The match-type branches below may append overs or match type.
                    String matchInfoText = (Utils.isEmptyString(matchInfo.getMatchCategoryName()) ? "" : (mContext.getString(R.string.bold_html_text, matchInfo.getMatchCategoryName()) + ", ")) + matchInfo.getGroundName() + ", " + matchInfo.getCityName() + divider + Utils.changeDateformate(matchInfo.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy");
                    if (!Utils.isEmptyString(roundName)) {
                        // The round name goes through Html.fromHtml, so it may carry markup; when
                        // empty the row is removed.
                        baseViewHolder.setGone(R.id.tvRoundName, true);
                        baseViewHolder.setText(R.id.tvRoundName, Html.fromHtml(roundName));
                    } else {
                        baseViewHolder.setGone(R.id.tvRoundName, false);
                    }
                    // Live dot starts hidden; only the past and live branches show it, and only
                    // when watching live is available.
                    baseViewHolder.setGone(R.id.ivDot, false);

                    // Clears the status badge from this holder's child-click id set before this
                    // bind decides again. Only the in-review branch below registers it again.
                    baseViewHolder.getChildClickViewIds().remove(R.id.cvMatchStatus);
                    // Badge priority: in review, then resumable, then the type-specific label set
                    // inside the switch. The type branches only write their label when neither
                    // flag applies.
                    if (matchInfo.getIsInReview() == 1) {
                        baseViewHolder.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.in_review));
                        baseViewHolder.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.black_text));
                        cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_FBC56D));
                        baseViewHolder.addOnClickListener(R.id.cvMatchStatus);
                    } else if (matchInfo.getIsResumeble() == 1) {
                        baseViewHolder.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.resume));
                        baseViewHolder.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.white));
                        cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.win_team));
                    } else {
                        // Only the text color is set here; the label and background come from the
                        // type branch below.
                        baseViewHolder.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.white));
                    }
                    // Match types: 1 = live, 2 = upcoming, 3 = past
                    switch (matchInfo.getType()) {
                        // Past match. Colors and fonts are reset to regular first because the
                        // winner highlight further down changes them and the holder may be
                        // recycled.
                        case 3:
                            baseViewHolder.setGone(R.id.ivDot, matchInfo.getIsWatchLive() == 1);
                            // Blink animation only on the dot made visible just above.
                            if (matchInfo.getIsWatchLive() == 1)
                                setAnimation(baseViewHolder.getView(R.id.ivDot));
                            baseViewHolder.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                            Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                            Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));

                            // Past label only when the badge is not already showing in review or
                            // resume.
                            if (matchInfo.getIsInReview() != 1 && matchInfo.getIsResumeble() == 0) {
                                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.match_team_b_bg_color));
                                baseViewHolder.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.match_past));
                            }

                            // Empty tournament name falls back to the literal "Individual Match".
                            if (!Utils.isEmptyString(matchInfo.getTournamentName())) {
                                baseViewHolder.setText(R.id.tvTournamentTitle, matchInfo.getTournamentName());
                            } else {
                                baseViewHolder.setText(R.id.tvTournamentTitle, "Individual Match");
                            }

                            baseViewHolder.setText(R.id.tvTeamAName, matchInfo.getTeamA());
                            baseViewHolder.setText(R.id.tvTeamBName, matchInfo.getTeamB());

                            baseViewHolder.setText(R.id.tvSummary, summary);
                            // A value of 1 means a single-innings format: scores and overs come
                            // from each team's first innings entry. Any other value uses the
                            // teams' summary strings and leaves overs blank.
                            if (matchInfo.getMatchInning() == 1) {
                                // With overs above 0 the info line gains the over count, e.g. 8
                                // gives "… | 8 Ov."; pair and box cricket add a further divider
                                // and the match type.
                                if (matchInfo.getOvers() > 0) {
                                    if (Utils.isPairCricket(matchInfo.getMatchType()) || Utils.isBoxCricket(matchInfo.getMatchType())) {
                                        baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + matchInfo.getOvers() + " Ov." + divider + matchInfo.getMatchType()));
                                    } else {
                                        baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + matchInfo.getOvers() + " Ov."));
                                    }
                                } else {
                                    // With no over count, only a 100-ball match appends its match
                                    // type; others keep the shared line as is.
                                    if (Utils.is100BallsMatch(matchInfo.getMatchType())) {
                                        baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + matchInfo.getMatchType()));
                                    } else {
                                        baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText));
                                    }
                                }
                                // Missing or empty innings lists blank the score and overs, so old
                                // values from a recycled row do not remain.
                                if ((matchInfo.getTeamAInnings() != null && matchInfo.getTeamAInnings().size() > 0)) {
                                    baseViewHolder.setText(R.id.tvTeamAScore, matchInfo.getTeamAInnings().get(0).getScoreSummary());
                                    // 100-ball matches show a ball summary instead of an over
                                    // summary.
                                    baseViewHolder.setText(R.id.tvTeamAOvers, Utils.is100BallsMatch(matchInfo.getMatchType()) ? matchInfo.getTeamAInnings().get(0).getBallSummary() : matchInfo.getTeamAInnings().get(0).getOverSummary());
                                } else {
                                    baseViewHolder.setText(R.id.tvTeamAScore, "");
                                    baseViewHolder.setText(R.id.tvTeamAOvers, "");
                                }
                                if (matchInfo.getTeamBInnings() != null && matchInfo.getTeamBInnings().size() > 0) {
                                    baseViewHolder.setText(R.id.tvTeamBScore, matchInfo.getTeamBInnings().get(0).getScoreSummary());
                                    baseViewHolder.setText(R.id.tvTeamBOvers, Utils.is100BallsMatch(matchInfo.getMatchType()) ? matchInfo.getTeamBInnings().get(0).getBallSummary() : matchInfo.getTeamBInnings().get(0).getOverSummary());
                                } else {
                                    baseViewHolder.setText(R.id.tvTeamBScore, "");
                                    baseViewHolder.setText(R.id.tvTeamBOvers, "");
                                }
                            } else {
                                // Multi-innings past match: scores come from the team summary
                                // strings, but only when that team has at least one innings entry.
                                baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText));
                                if (matchInfo.getTeamAInnings() != null && matchInfo.getTeamAInnings().size() > 0) {
                                    baseViewHolder.setText(R.id.tvTeamAScore, matchInfo.getTeamASummary());
                                    baseViewHolder.setText(R.id.tvTeamAOvers, "");
                                } else {
                                    baseViewHolder.setText(R.id.tvTeamAScore, "");
                                    baseViewHolder.setText(R.id.tvTeamAOvers, "");
                                }
                                if (matchInfo.getTeamBInnings() != null && matchInfo.getTeamBInnings().size() > 0) {
                                    baseViewHolder.setText(R.id.tvTeamBScore, matchInfo.getTeamBSummary());
                                    baseViewHolder.setText(R.id.tvTeamBOvers, "");
                                } else {
                                    baseViewHolder.setText(R.id.tvTeamBScore, "");
                                    baseViewHolder.setText(R.id.tvTeamBOvers, "");
                                }
                            }

                            // Winner comparison is case-insensitive against each team name. The
                            // matching name gets the accent color and semibold font, and the other
                            // is set back to regular.
                            if (matchInfo.getWinningTeam().equalsIgnoreCase(matchInfo.getTeamA())) {
                                baseViewHolder.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
                                Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_semibold));

                                baseViewHolder.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                                Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                            } else if (matchInfo.getWinningTeam().equalsIgnoreCase(matchInfo.getTeamB())) {
                                baseViewHolder.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
                                Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_semibold));

                                baseViewHolder.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                                Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));
                            } else {
                                baseViewHolder.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                                baseViewHolder.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                                Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                                Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));

                            }
                            break;
                        case 1:
                            // Live match. Starts by resetting colors and fonts as the past branch
                            // does.
                            baseViewHolder.setGone(R.id.ivDot, matchInfo.getIsWatchLive() == 1);
                            if (matchInfo.getIsWatchLive() == 1)
                                setAnimation(baseViewHolder.getView(R.id.ivDot));
                            baseViewHolder.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                            Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                            Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));

                            if (!Utils.isEmptyString(matchInfo.getTournamentName())) {
                                baseViewHolder.setText(R.id.tvTournamentTitle, matchInfo.getTournamentName());
                            } else {
                                baseViewHolder.setText(R.id.tvTournamentTitle, "Individual Match");
                            }

                            if (matchInfo.getIsInReview() != 1 && matchInfo.getIsResumeble() == 0) {
                                // A STUMPS or HOLD event type, compared case-insensitively, is
                                // shown as the badge text itself on the grey badge color in place
                                // of the live label.
                                if (!Utils.isEmptyString(matchInfo.getMatchEventType()) && (matchInfo.getMatchEventType().equalsIgnoreCase("STUMPS") || matchInfo.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                                    baseViewHolder.setText(R.id.tvMatchStatus, matchInfo.getMatchEventType());
                                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_72797f));
                                } else {
                                    baseViewHolder.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.match_live));
                                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_text));
                                }
                            }

                            baseViewHolder.setText(R.id.tvTeamAName, matchInfo.getTeamA());
                            baseViewHolder.setText(R.id.tvTeamBName, matchInfo.getTeamB());

                            baseViewHolder.setText(R.id.tvSummary, summary);

                            // Single-innings live match: the info line is built the same way as
                            // for past matches.
                            if (matchInfo.getMatchInning() == 1) {
                                if (matchInfo.getOvers() > 0) {
                                    if (Utils.isPairCricket(matchInfo.getMatchType()) || Utils.isBoxCricket(matchInfo.getMatchType())) {
                                        baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + matchInfo.getOvers() + " Ov." + divider + matchInfo.getMatchType()));
                                    } else {
                                        baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + matchInfo.getOvers() + " Ov."));
                                    }
                                } else {
                                    if (Utils.is100BallsMatch(matchInfo.getMatchType())) {
                                        baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + matchInfo.getMatchType()));
                                    } else {
                                        baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText));
                                    }
                                }
                                // The live score text always comes from the team summary, unlike
                                // past single-innings cards.
                                baseViewHolder.setText(R.id.tvTeamAScore, matchInfo.getTeamASummary());

                                // A summary of "Yet To Bat" (any case) blanks the overs text even
                                // if innings entries exist.
                                if (matchInfo.getTeamASummary().equalsIgnoreCase("Yet To Bat")) {

                                    baseViewHolder.setText(R.id.tvTeamAOvers, "");

                                } else if ((matchInfo.getTeamAInnings() != null && matchInfo.getTeamAInnings().size() > 0)) {
                                    if (Utils.is100BallsMatch(matchInfo.getMatchType())) {
                                        baseViewHolder.setText(R.id.tvTeamAOvers, matchInfo.getTeamAInnings().get(0).getBallSummary());
                                    } else {
                                        baseViewHolder.setText(R.id.tvTeamAOvers, matchInfo.getTeamAInnings().get(0).getOverSummary());
                                    }

                                } else {

                                    baseViewHolder.setText(R.id.tvTeamAOvers, "");

                                }
                                // The score turns accent-colored when the team's first innings is
                                // the current inning. Without innings entries the color keeps the
                                // reset from the start of this branch.
                                if ((matchInfo.getTeamAInnings() != null && matchInfo.getTeamAInnings().size() > 0)) {
                                    if (matchInfo.getTeamAInnings().get(0).getInning() == matchInfo.getCurrentInning()) {
                                        baseViewHolder.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
                                    } else {
                                        baseViewHolder.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                                    }
                                }
                                baseViewHolder.setText(R.id.tvTeamBScore, matchInfo.getTeamBSummary());

                                if (matchInfo.getTeamBSummary().equalsIgnoreCase("Yet To Bat")) {

                                    baseViewHolder.setText(R.id.tvTeamBOvers, "");

                                } else if ((matchInfo.getTeamBInnings() != null && matchInfo.getTeamBInnings().size() > 0)) {
                                    if (Utils.is100BallsMatch(matchInfo.getMatchType())) {
                                        baseViewHolder.setText(R.id.tvTeamBOvers, matchInfo.getTeamBInnings().get(0).getBallSummary());
                                    } else {
                                        baseViewHolder.setText(R.id.tvTeamBOvers, matchInfo.getTeamBInnings().get(0).getOverSummary());
                                    }

                                } else {
                                    baseViewHolder.setText(R.id.tvTeamBOvers, "");
                                }

                                if ((matchInfo.getTeamBInnings() != null && matchInfo.getTeamBInnings().size() > 0)) {
                                    if (matchInfo.getTeamBInnings().get(0).getInning() == matchInfo.getCurrentInning()) {
                                        baseViewHolder.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
                                    } else {
                                        baseViewHolder.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                                    }
                                }
                            } else {
                                // Multi-innings live match: summaries first, overs blank, then the
                                // loops below find the entry for the current inning.
                                baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText));
                                // Must be set before the loop, because the loop reads this text
                                // back from the view to restyle it.
                                baseViewHolder.setText(R.id.tvTeamAScore, matchInfo.getTeamASummary());

                                baseViewHolder.setText(R.id.tvTeamAOvers, "");

                                baseViewHolder.setText(R.id.tvTeamBScore, matchInfo.getTeamBSummary());

                                baseViewHolder.setText(R.id.tvTeamBOvers, "");

                                if (matchInfo.getTeamAInnings() != null) {
                                    // Scans innings in order for the current inning. Entries
                                    // before a match set the default color and blank overs. The
                                    // first match fills overs, rewraps the score via
                                    // makeSpannableText and stops the scan. If nothing matches,
                                    // overs stay blank.
                                    for (int i = 0; i < matchInfo.getTeamAInnings().size(); i++) {
                                        if (matchInfo.getTeamAInnings().get(i).getInning() == matchInfo.getCurrentInning()) {
                                            Logger.d("TEAM A");
                                            baseViewHolder.setText(R.id.tvTeamAOvers, matchInfo.getTeamAInnings().get(i).getOverSummary());
                                            // Rebuilds the score from the text already in the
                                            // view, so the spannable form is based on the summary
                                            // set above.
                                            baseViewHolder.setText(R.id.tvTeamAScore, Utils.makeSpannableText(((TextView) baseViewHolder.getView(R.id.tvTeamAScore)).getText().toString()));
                                            break;
                                        } else {
                                            baseViewHolder.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                                            baseViewHolder.setText(R.id.tvTeamAOvers, "");
                                        }
                                    }
                                }
                                if (matchInfo.getTeamBInnings() != null) {
                                    // Same scan for team B, independent of team A's result.
                                    for (int i = 0; i < matchInfo.getTeamBInnings().size(); i++) {
                                        if (matchInfo.getTeamBInnings().get(i).getInning() == matchInfo.getCurrentInning()) {
                                            Logger.d("TEAM B");
                                            baseViewHolder.setText(R.id.tvTeamBOvers, matchInfo.getTeamBInnings().get(i).getOverSummary());
                                            baseViewHolder.setText(R.id.tvTeamBScore, Utils.makeSpannableText(((TextView) baseViewHolder.getView(R.id.tvTeamBScore)).getText().toString()));
                                            break;
                                        } else {
                                            baseViewHolder.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                                            baseViewHolder.setText(R.id.tvTeamBOvers, "");
                                        }
                                    }
                                }
                            }

                            break;
                        case 2:
                            // Upcoming match: no scores exist, so colors and fonts go to neutral
                            // and the score and overs fields are emptied further down.
                            baseViewHolder.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                            Utils.setTypeFace(context, (TextView) baseViewHolder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));

                            baseViewHolder.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                            if (!Utils.isEmptyString(matchInfo.getTournamentName())) {
                                baseViewHolder.setText(R.id.tvTournamentTitle, matchInfo.getTournamentName());
                            } else {
                                baseViewHolder.setText(R.id.tvTournamentTitle, "Individual Match");
                            }

                            if (matchInfo.getIsInReview() != 1 && matchInfo.getIsResumeble() == 0) {
                                // Same STUMPS/HOLD override as live matches; otherwise the
                                // upcoming label on its own badge color.
                                if (!Utils.isEmptyString(matchInfo.getMatchEventType()) && (matchInfo.getMatchEventType().equalsIgnoreCase("STUMPS") || matchInfo.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                                    baseViewHolder.setText(R.id.tvMatchStatus, matchInfo.getMatchEventType());
                                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_72797f));
                                } else {
                                    baseViewHolder.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.match_upcoming));
                                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
                                }
                            }

                            // Without a match event the summary becomes the start-time message.
                            // The time is formatted as weekday, day, month and 12-hour time, once
                            // for the message text and once more as the second argument to
                            // getSpanTextSingle. With an event, the event text is shown instead.
                            if (Utils.isEmptyString(matchInfo.getMatchEvent())) {
                                baseViewHolder.setText(R.id.tvSummary, Utils.getSpanTextSingle(context, context.getString(R.string.upcoming_match_time_msg, Utils.changeDateformate(matchInfo.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")), Utils.changeDateformate(matchInfo.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")));
                            } else {
                                baseViewHolder.setText(R.id.tvSummary, matchInfo.getMatchEvent());
                            }

                            // Overs are appended only for a single-innings match with overs above
                            // 0; every other case falls to the else branch, including
                            // multi-innings matches.
                            if (matchInfo.getMatchInning() == 1 && matchInfo.getOvers() > 0) {
                                if (Utils.isPairCricket(matchInfo.getMatchType()) || Utils.isBoxCricket(matchInfo.getMatchType())) {
                                    baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + matchInfo.getOvers() + " Ov." + divider + matchInfo.getMatchType()));
                                } else {
                                    baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + matchInfo.getOvers() + " Ov."));
                                }
                            } else {
                                if (Utils.is100BallsMatch(matchInfo.getMatchType())) {
                                    // Upcoming 100-ball matches append a localized label from
                                    // resources, whereas past and live cards append the raw match
                                    // type.
                                    baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText + divider + mContext.getString(R.string.hundred_ball_match)));
                                } else {
                                    baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfoText));
                                }
                            }


                            baseViewHolder.setText(R.id.tvTeamAName, matchInfo.getTeamA());
                            baseViewHolder.setText(R.id.tvTeamBName, matchInfo.getTeamB());
                            // Clears scores and overs left by a past or live binding of this
                            // holder.
                            baseViewHolder.setText(R.id.tvTeamAScore, "");
                            baseViewHolder.setText(R.id.tvTeamAOvers, "");
                            baseViewHolder.setText(R.id.tvTeamBScore, "");
                            baseViewHolder.setText(R.id.tvTeamBOvers, "");

                            baseViewHolder.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            baseViewHolder.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            break;
                    }
                    // Applied after the switch, so it overrides any title text set by the type
                    // branches; in tournament mode the title is always hidden.
                    if (isTournament) {
                        baseViewHolder.getView(R.id.tvTournamentTitle).setVisibility(View.GONE);
                    } else {
                        baseViewHolder.getView(R.id.tvTournamentTitle).setVisibility(View.VISIBLE);
                    }
                    if (isInsightsOrder) {
                        // Registering the icon lets the host tell info taps apart from taps on the
                        // whole card.
                        baseViewHolder.setGone(R.id.ivInfo, true);
                        baseViewHolder.addOnClickListener(R.id.ivInfo);
                    } else {
                        baseViewHolder.setGone(R.id.ivInfo, false);
                    }

                    if (isNotificationEnable) {
                        baseViewHolder.setGone(R.id.imgNotification, true);
                        baseViewHolder.addOnClickListener(R.id.imgNotification);
                    } else {
                        baseViewHolder.setGone(R.id.imgNotification, false);
                    }

                    // If either team is home, setVisible keeps both icons in the layout and only
                    // makes the non-home one invisible, so the names stay aligned. If neither team
                    // is home, both icons are removed from layout.
                    if (matchInfo.getIsHomeTeamA() == 1 || matchInfo.getIsHomeTeamB() == 1) {
                        baseViewHolder.setVisible(R.id.ivHomeTeamA, matchInfo.getIsHomeTeamA() == 1);
                        baseViewHolder.setVisible(R.id.ivHomeTeamB, matchInfo.getIsHomeTeamB() == 1);
                    } else {
                        baseViewHolder.setGone(R.id.ivHomeTeamA, false);
                        baseViewHolder.setGone(R.id.ivHomeTeamB, false);
                    }
                    // Stream video controls appear only when the adapter is hosted by the
                    // stream-provider details activity; elsewhere the whole block is removed.
                    if (context instanceof LiveStreamProviderDetailsActivityKt) {
                        baseViewHolder.addOnClickListener(R.id.tvWatchVideo);
                        baseViewHolder.addOnClickListener(R.id.tvAddLink);
                        baseViewHolder.setGone(R.id.layStreamVideoDetails, true);
                        TextView tvWatchVideo = baseViewHolder.getView(R.id.tvWatchVideo);
                        // With live watching available, the watch label is green with a video icon
                        // and the add-link control is hidden. Otherwise it reads unavailable in
                        // red with no icon, and add-link is shown.
                        if (matchInfo.getIsWatchLive() == 1) {
                            baseViewHolder.setText(R.id.tvWatchVideo, R.string.watch_video);
                            baseViewHolder.setTextColor(R.id.tvWatchVideo, ContextCompat.getColor(context, R.color.green_background_color));
                            tvWatchVideo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_match_video, 0, 0, 0);
                            baseViewHolder.setGone(R.id.tvAddLink, false);
                        } else {
                            baseViewHolder.setText(R.id.tvWatchVideo, R.string.video_unavailable);
                            // Clears a drawable left by a previous bind of this holder.
                            tvWatchVideo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            baseViewHolder.setTextColor(R.id.tvWatchVideo, ContextCompat.getColor(context, R.color.red_link));

                            baseViewHolder.setGone(R.id.tvAddLink, true);
                        }
                    } else {
                        baseViewHolder.setGone(R.id.layStreamVideoDetails, false);
                    }
                }
                break;

            case 5:
                // The banner is loaded into the row's root view using the item's own ad
                // configuration; the mContext cast assumes it is an Activity.
                adsManager.showBannerAds((Activity) mContext, baseViewHolder.itemView, matchInfo.getAdsConfigModel(), null);
                break;

            case 6:
                String embedId = "";
                // Only the first stream entry is used; with an empty list the id stays empty and
                // the fallback thumbnail is used.
                if (matchInfo.getStreamDetails().size() > 0) {
                    embedId = matchInfo.getStreamDetails().get(0).getStreamingUrl();
                }
                if (!Utils.isEmptyString(embedId)) {
                    // The thumbnail URL comes from the youtube_thumb_url string resource formatted
                    // with the streaming URL of that first entry, and is shown with the red play
                    // icon.
                    Utils.setImageFromUrl(context, context.getString(R.string.youtube_thumb_url, embedId), (ImageView) baseViewHolder.getView(R.id.imgMedia), true, true, -1, false, null, "", "");
                    baseViewHolder.setImageResource(R.id.ivPlayIcon, R.drawable.ic_youtube_red);
                } else {
                    // Fixed fallback thumbnail with the white play icon when no stream id is
                    // available.
                    Utils.setImageFromUrl(context, "https://media.sample.example/android_resources/fb-live-stream-thumb-01.jpg", (ImageView) baseViewHolder.getView(R.id.imgMedia), true, true, -1, false, null, "", "");
                    baseViewHolder.setImageResource(R.id.ivPlayIcon, R.drawable.ic_play_white);
                }
                // Title joins both team names, e.g. "Team A vs Team B".
                baseViewHolder.setText(R.id.tvMatchName, matchInfo.getTeamA() + " vs " + matchInfo.getTeamB());
                // Same layout as the card info line, but it starts with the tournament name or
                // "Individual Match" and a divider, and adds no overs or match type.
                baseViewHolder.setText(R.id.tvMatchInfo, Html.fromHtml((Utils.isEmptyString(matchInfo.getTournamentName()) ? "Individual Match" : matchInfo.getTournamentName()) + divider + (Utils.isEmptyString(matchInfo.getMatchCategoryName()) ? "" : (mContext.getString(R.string.bold_html_text, matchInfo.getMatchCategoryName()) + ", ")) + matchInfo.getGroundName() + ", " + matchInfo.getCityName() + divider + Utils.changeDateformate(matchInfo.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy")));
                break;
        }
    }


    /**
     * Loads a new blink Animation from resources on every call, so each bound dot gets its own
     * instance rather than sharing one.
     */
    public final void setAnimation(View v) {
        v.setAnimation(AnimationUtils.loadAnimation(context, R.anim.blink));

    }
}
