/*
 * Binds cricket commentary entries to rows of a multi-type list. The constructor maps each
 * view-type code to a row layout, the list library picks a layout from each CommentaryModel's item
 * type, and convert fills that row by type: ball-by-ball lines, over summaries, insight and
 * bowling-side HTML, power-play banners, incoming or outgoing player cards, and plain text.
 * getBall rewrites over notation for ball rows, and getPowerPlayImage picks the power-play icon.
 * The matchType given at construction decides which ball field every ball row reads.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryModel;

import java.util.List;

public class CommentaryAdapter extends BaseMultiItemQuickAdapter<CommentaryModel, BaseViewHolder> {

    /**
     * Context passed in by the caller and used for string formatting, colours and image loading in
     * the power-play and player rows; the other rows use the library's inherited mContext.
     */
    public Context context;
    /**
     * Match format code that Utils.is100BallsMatch checks on every ball row; it is fixed for the
     * adapter's lifetime.
     */
    public String matchType;

    public CommentaryAdapter(List<CommentaryModel> data, Context context, String matchType) {
        super(data);
        // The item types returned by the models must match these numbers. Each code picks the
        // layout inflated for that row, and convert switches on the same codes.
        addItemType(11, R.layout.raw_commentary);
        addItemType(22, R.layout.raw_commentary_summary);
        addItemType(23, R.layout.raw_match_quick_insights_commentary);
        addItemType(24, R.layout.raw_commentary_new_bowler_side);
        addItemType(25, R.layout.raw_commentary_power_play);
        addItemType(26, R.layout.raw_commentary_new_player);
        addItemType(27, R.layout.raw_commentary_common_text);
        this.context = context;
        this.matchType = matchType;

    }

    @Override
    public void convert(BaseViewHolder holder, CommentaryModel itemObj) {
        // Switches on the view type the row was created with, which is the model's item type
        // registered in the constructor.
        switch (holder.getItemViewType()) {
            case 11: // ball-by-ball commentary
                // 100-ball matches read the balls field instead of ball. Both pass through
                // getBall, so a value like "12.0" shows as "11.6".
                if (Utils.is100BallsMatch(matchType)) {
                    holder.setText(R.id.tvBall, getBall(itemObj.getBalls()));
                } else {
                    holder.setText(R.id.tvBall, getBall(itemObj.getBall()));
                }

                holder.setText(R.id.tvOutDetail, itemObj.getHowOut());
                // setGone takes a visibility flag, so the how-out line stays visible only when its
                // text is non-empty.
                holder.setGone(R.id.tvOutDetail, !Utils.isEmptyString(itemObj.getHowOut()));
                // The badge is chosen by priority: a wicket beats a boundary, a boundary beats an
                // extra, and anything else shows plain runs in grey styling.
                if (itemObj.getIsOut() == 1) {
                    // Shows the dismissal code, or "W" when the code is empty.
                    holder.setText(R.id.tvBallLabel, Utils.isEmptyString(itemObj.getDismissTypeCode()) ? "W" : itemObj.getDismissTypeCode());
                    holder.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.start_match_bg_overlay_color));
                    holder.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_wicket_background);
                } else if (itemObj.getIsBoundry() == 1) {
                    // A boundary counts as a four when either the bat runs or the extra runs equal
                    // 4; every other boundary gets the six styling.
                    if (itemObj.getRun() == 4 || itemObj.getExtraRun() == 4) {
                        // Shows bat runs when they are positive, otherwise extra runs. For
                        // example, run 0 with extraRun 4 gives "4".
                        holder.setText(R.id.tvBallLabel, "" + (itemObj.getRun() > 0 ? itemObj.getRun() : itemObj.getExtraRun()));
                        holder.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.ball_four));
                        holder.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_four_background);
                    } else {
                        holder.setText(R.id.tvBallLabel, "" + (itemObj.getRun() > 0 ? itemObj.getRun() : itemObj.getExtraRun()));
                        holder.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.ball_six));
                        holder.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_six_background);
                    }
                } else if (!Utils.isEmptyString(itemObj.getExtraTypeCode())) {
                    // Extras that are not boundaries show the extra type code itself as the label.
                    holder.setText(R.id.tvBallLabel, itemObj.getExtraTypeCode());
                    holder.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.ball_wide_no));
                    holder.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_extra_background);
                } else {
                    holder.setText(R.id.tvBallLabel, "" + (itemObj.getRun() > 0 ? itemObj.getRun() : itemObj.getExtraRun()));
                    holder.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.gray_text));
                    holder.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_run_background);

                }

                // Normal balls put the commentary in tvBallDetail and clear tvBallDetailExtra,
                // while wickets and boundaries do the reverse, so a recycled row never shows text
                // in both. getCommentry must not return null here.
                if (itemObj.getIsOut() != 1 && itemObj.getIsBoundry() != 1) {

                    // Text containing '#' is turned into spanned text by
                    // Utils.getMultiSpanHasText; other text is set as is.
                    if (itemObj.getCommentry().contains("#")) {
                        holder.setText(R.id.tvBallDetail, Utils.getMultiSpanHasText(mContext, itemObj.getCommentry()));
                    } else {
                        holder.setText(R.id.tvBallDetail, itemObj.getCommentry());
                    }
                    holder.setText(R.id.tvBallDetailExtra, "");
                } else {
                    itemObj.getCommentry().split(",");
                    holder.setText(R.id.tvBallDetail, "");
                    holder.setText(R.id.tvBallDetailExtra, itemObj.getCommentry());
                }

                // Registers ivPlay so that taps on it reach the adapter's child-click listener.
                holder.addOnClickListener(R.id.ivPlay);

                // Without a video URL the play button is hidden. With one, its visibility follows
                // the result of CommonUtilsKt.checkAllowProFeature.
                if (Utils.isEmptyString(itemObj.getVideoUrl()))
                    holder.setGone(R.id.ivPlay, false);
                else {
                    holder.setGone(R.id.ivPlay, CommonUtilsKt.checkAllowProFeature(mContext));
                }
                break;
            case 22: // over summary
                // Every line of this case reads getCommentaryMatchOverSummaryModel, so
                // over-summary items must carry that model.
                holder.setText(R.id.tvOverNumber, String.valueOf(itemObj.getCommentaryMatchOverSummaryModel().getOver()));
                // Builds text like "8 Runs  | 1 Wkt " from the over's runs and wickets.
                holder.setText(R.id.tvRunWkt, itemObj.getCommentaryMatchOverSummaryModel().getRun() + " Runs " + " | " + itemObj.getCommentaryMatchOverSummaryModel().getWicket() + " Wkt ");
                holder.setText(R.id.tvTeamName, itemObj.getCommentaryMatchOverSummaryModel().getTeamName());
                holder.setText(R.id.tvTeamScore, itemObj.getCommentaryMatchOverSummaryModel().getScore());
                holder.setText(R.id.tvMatchSummary, itemObj.getCommentaryMatchOverSummaryModel().getOverSummary());
                holder.setText(R.id.tvOverBall, itemObj.getCommentaryMatchOverSummaryModel().getOverBalls());
                // Each batsman line is shown only when a name exists, and reads as runs(balls),
                // e.g. "45(30)".
                if (!Utils.isEmptyString(itemObj.getCommentaryMatchOverSummaryModel().getBatsMan1Name())) {
                    holder.setGone(R.id.tvPlayerName1, true);
                    holder.setGone(R.id.tvRunWicket1, true);
                    holder.setText(R.id.tvPlayerName1, itemObj.getCommentaryMatchOverSummaryModel().getBatsMan1Name());
                    holder.setText(R.id.tvRunWicket1, itemObj.getCommentaryMatchOverSummaryModel().getBat1DataRun() + "(" + itemObj.getCommentaryMatchOverSummaryModel().getBat1DataBall() + ")");
                } else {
                    holder.setGone(R.id.tvPlayerName1, false);
                    holder.setGone(R.id.tvRunWicket1, false);
                }
                if (!Utils.isEmptyString(itemObj.getCommentaryMatchOverSummaryModel().getBatsMan2Name())) {
                    holder.setGone(R.id.tvPlayerName2, true);
                    holder.setGone(R.id.tvRunWicket2, true);
                    holder.setText(R.id.tvPlayerName2, itemObj.getCommentaryMatchOverSummaryModel().getBatsMan2Name());
                    holder.setText(R.id.tvRunWicket2, itemObj.getCommentaryMatchOverSummaryModel().getBat2DataRun() + "(" + itemObj.getCommentaryMatchOverSummaryModel().getBat2DataBall() + ")");
                } else {
                    holder.setGone(R.id.tvPlayerName2, false);
                    holder.setGone(R.id.tvRunWicket2, false);
                }
                // When no bowler name exists, the bowler line is blanked rather than hidden. The
                // figures read over-maiden-run-wicket, e.g. "4-0-28-2".
                if (!Utils.isEmptyString(itemObj.getCommentaryMatchOverSummaryModel().getBowl1Name())) {
                    holder.setText(R.id.tvPlayerName3, itemObj.getCommentaryMatchOverSummaryModel().getBowl1Name());
                    holder.setText(R.id.tvRunWicket3, itemObj.getCommentaryMatchOverSummaryModel().getBowl1DataOver() + "-" + itemObj.getCommentaryMatchOverSummaryModel().getBowl1DataMaiden() + "-" + itemObj.getCommentaryMatchOverSummaryModel().getBowl1DataRun() + "-" + itemObj.getCommentaryMatchOverSummaryModel().getBowl1DataWicket());
                } else {
                    holder.setText(R.id.tvPlayerName3, "");
                    holder.setText(R.id.tvRunWicket3, "");
                }
                // Hides the over summary view when its text, set above, is empty.
                holder.setGone(R.id.tvMatchSummary, !Utils.isEmptyString(itemObj.getCommentaryMatchOverSummaryModel().getOverSummary()));
                break;
            case 23: // quick insights
                // The unlock prompt is visible for guests and for non-pro users. The guest check
                // short-circuits, so getCurrentUser is only read for signed-in users.
                holder.setGone(R.id.lnrUnlockPro, NorviRex.getApp().isGuestUser() || NorviRex.getApp().getCurrentUser().getIsPro() == 0);
                ((TextView) holder.getView(R.id.tvStatement)).setText(Html.fromHtml(itemObj.getInsightStatement(), Html.FROM_HTML_MODE_COMPACT));
                break;
            case 24: // bowling side
                ((TextView) holder.getView(R.id.tvBowlingSide)).setText(Html.fromHtml(itemObj.getBowlingSideStatement(), Html.FROM_HTML_MODE_COMPACT));
                break;
            case 25: // power play
                // getPowerPlayImage returns 0 for any number outside 1 to 4.
                holder.setImageResource(R.id.ivPowerPlay, getPowerPlayImage(itemObj.getPowerPlayNumber()));
                // Both texts come from string resources, formatted with the power-play number and
                // with its start and end overs.
                holder.setText(R.id.tvPowerPlayNumber, context.getString(R.string.power_play_number, String.valueOf(itemObj.getPowerPlayNumber())));
                holder.setText(R.id.tvPowerPlayOver, context.getString(R.string.power_play_start_end, itemObj.getPowerPlayStart(), itemObj.getPowerPlayEnd()));
                break;
            case 26: // new player
                // Player cards read everything from getPlayerStatsData and its player info.
                holder.setText(R.id.tvTitle, itemObj.getPlayerStatsData().getHeaderText());
                holder.setText(R.id.tvPlayerName, itemObj.getPlayerStatsData().getPlayerInfo().getPlayerName());
                holder.setText(R.id.tvBio, itemObj.getPlayerStatsData().getPlayerInfo().getBio());
                // The bio and the tag are each shown only when non-empty.
                holder.setGone(R.id.tvBio, !Utils.isEmptyString(itemObj.getPlayerStatsData().getPlayerInfo().getBio()));
                holder.setText(R.id.tvTag, itemObj.getPlayerStatsData().getPlayerInfo().getTag());
                holder.setGone(R.id.tvTag, !Utils.isEmptyString(itemObj.getPlayerStatsData().getPlayerInfo().getTag()));
                Utils.setImageFromUrl(context, itemObj.getPlayerStatsData().getPlayerInfo().getProfilePhoto(), (ImageView) holder.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/");
                TextView tvTitle = holder.getView(R.id.tvTitle);
                // The card type string, compared ignoring case, picks what tvStyle shows and which
                // icon appears: batting hand for next_batsman, how out for out_batsman, bowling
                // type for next_bowler. The tag colour is set only for next_batsman and
                // next_bowler.
                if (itemObj.getPlayerStatsData().getType().equalsIgnoreCase("next_batsman")) {
                    holder.setText(R.id.tvStyle, itemObj.getPlayerStatsData().getPlayerInfo().getBattingHand());
                    holder.setImageResource(R.id.btnViewInsights, R.drawable.ic_cricket_bat_graphic);
                    holder.setTextColor(R.id.tvTag, ContextCompat.getColor(context, R.color.orange_cap));
                } else if (itemObj.getPlayerStatsData().getType().equalsIgnoreCase("out_batsman")) {
                    holder.setText(R.id.tvStyle, itemObj.getPlayerStatsData().getPlayerInfo().getHowToOut());
                    holder.setImageResource(R.id.btnViewInsights, R.drawable.ic_out_graphic);
                } else if (itemObj.getPlayerStatsData().getType().equalsIgnoreCase("next_bowler")) {
                    holder.setText(R.id.tvStyle, itemObj.getPlayerStatsData().getPlayerInfo().getBowlingType());
                    holder.setImageResource(R.id.btnViewInsights, R.drawable.ic_cricket_ball_graphic);
                    holder.setTextColor(R.id.tvTag, ContextCompat.getColor(context, R.color.purpal_cap));
                }

                // The card's stats line reuses the commentary text.
                holder.setText(R.id.tvStats, itemObj.getCommentry());
                break;

            case 27: // common text
                holder.setText(R.id.tvCommonText, itemObj.getCommonText());
                break;
        }
    }


    /**
     * Converts over notation whose ball part is "0" into the last ball of the previous over:
     * "12.0" splits into "12" and "0" and becomes "11.6". Any other input, including text without
     * a dot such as "12", is returned unchanged. A non-numeric over part throws
     * NumberFormatException, and a null input throws.
     */
    public final String getBall(String ball) {
        String a[] = ball.split("\\.");
        if (a.length > 1 && a[1].equalsIgnoreCase("0")) {
            return (Integer.parseInt(a[0]) - 1) + ".6";
        }
        return ball;
    }

    /**
     * Maps power-play numbers 1 to 4 to their icons; any other number returns 0, which is not a
     * drawable.
     */
    public final int getPowerPlayImage(int powerPlayElement) {
        switch (powerPlayElement) {
            case 1:
                return R.drawable.ic_power_play_1;

            case 2:
                return R.drawable.ic_power_play_2;

            case 3:
                return R.drawable.ic_power_play_3;

            case 4:
                return R.drawable.ic_power_play_4;

            default:
                return 0;
        }
    }
}
