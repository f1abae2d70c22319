/*
 * Binds search results of several kinds into one RecyclerView list through the BRVAH multi-item
 * adapter. The base adapter inflates a layout for each item view type, and convert fills that
 * layout from the matching nested field of a SearchMultiItemModel. View type 1 shows a title, 2 a
 * player, 3 a tournament, 4 a match, 5 a team and 6 a footer. Because holders are recycled, most
 * branches set every visibility, colour and typeface they touch. The divider field is shared state
 * read while building match info lines, and setAnimation blinks the live dot.
 */
package com.norvirex.norvirex

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.SearchMultiItemModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.orhanobut.logger.Logger

/**
 * Passes null as the initial data list to the base adapter, so the list starts empty. Each item's
 * view type decides which branch of convert fills its holder.
 */
class SearchResultMultiItemAdapterKt protected constructor() :
    BaseMultiItemQuickAdapter<SearchMultiItemModel, BaseViewHolder>(null) {

    /**
     * Separator text spliced into match info lines for view type 4, once between the location and
     * the start date and again before the overs count. It is read at bind time, so a change only
     * affects rows bound afterwards. A null value is rendered by the string template as the text
     * null. Because the finished line goes through Html.fromHtml, any markup in it is interpreted.
     */
    @JvmField
    var divider: String? = null
    /**
     * Logs the requested view type and leaves inflation to the base adapter, which picks the
     * layout for that type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger.d("VIEW TYPE $viewType")
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * Fills one recycled holder for one item and runs on every bind, so each branch must overwrite
     * whatever an earlier item left in the same views. The branch is chosen by
     * holder.itemViewType, and a type outside 1 to 6 leaves the holder untouched.
     */
    override fun convert(holder: BaseViewHolder, searchMultiItemModel: SearchMultiItemModel) {

        when (holder.itemViewType) {
            1 -> {
                // Section title rows carry only the model's text.
                holder.setText(R.id.tvTitle, searchMultiItemModel.text)
            }

            2 -> {
                // Player rows are bound only when the nested player is not null; otherwise this
                // branch sets nothing.
                if (searchMultiItemModel.player != null) {
                    val player = searchMultiItemModel.player
                    // In this BaseViewHolder, setGone(id, true) makes a view visible and false
                    // hides it. So the unverified label shows only for players whose isVerified is
                    // 0.
                    holder.setGone(R.id.tvUnverified, player != null && player.isVerified == 0)
                    // Name and city are written even when empty, which replaces any text a
                    // recycled view still showed.
                    holder.setText(R.id.tvPlayerName, player?.name)
                    holder.setText(R.id.tvCity, player?.cityName)

                    // The teams label is a string resource parsed as HTML. The next calls hide the
                    // mobile field and register the label for child clicks, so taps on it reach
                    // the adapter's item child click listener.
                    holder.setText(R.id.tvTeams, Html.fromHtml(mContext.getString(R.string.teams)))

                    holder.setGone(R.id.tvMobile, false)
                    holder.addOnClickListener(R.id.tvTeams)

                    // The playing role is shown only when playerSkill is not empty. Its icon comes
                    // from the first phrase the skill contains, tested in the order All Rounder,
                    // Wicket keeper, Bowler, Batsman, so a skill holding two of them gets the
                    // earlier one's icon.
                    if (Utils.isEmptyString(player?.playerSkill)) {
                        holder.setGone(R.id.tvPlayingRole, false)
                    } else {
                        holder.setGone(R.id.tvPlayingRole, true)
                        holder.setText(R.id.tvPlayingRole, player?.playerSkill)
                        val tvPlayingRole = holder.getView<TextView>(R.id.tvPlayingRole)
                        if (player?.playerSkill != null) {
                            when {
                                player.playerSkill.contains("All Rounder") -> {
                                    // Puts the icon on the left side only; the three zeros leave
                                    // the top, right and bottom without a drawable.
                                    tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_allrounder,
                                        0, 0, 0
                                    )
                                }

                                player.playerSkill.contains("Wicket keeper") -> {
                                    tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_wicket_keeper,
                                        0, 0, 0
                                    )
                                }

                                player.playerSkill.contains("Bowler") -> {
                                    tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_bowler, 0,
                                        0, 0
                                    )
                                }

                                player.playerSkill.contains("Batsman") -> {
                                    tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_batsman, 0,
                                        0, 0
                                    )
                                }
                            }
                        }
                    }

                    // The pro badge is visible only when isPlayerPro equals 1.
                    holder.setGone(R.id.ivProTag, player != null && player.isPlayerPro == 1)
                    val image = player?.photo
                    // When a photo exists, it is loaded through Utils.setImageFromUrl with the m
                    // and user_profile/ arguments. Without one, the bundled player placeholder is
                    // set, which also replaces any image a recycled view held.
                    if (image != null) {
                        val imgPlayerLogo = holder.getView<ImageView>(R.id.imgPlayerLogo)
                        Utils.setImageFromUrl(
                            mContext,
                            image,
                            imgPlayerLogo,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    } else {
                        holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player)
                    }
                }
            }

            3 -> {
                // Tournament rows are bound only when the nested tournament is not null.
                val tournamentModel: TournamentModel? = searchMultiItemModel.tournament
                if (tournamentModel != null) {
                    holder.setText(R.id.txt_name, tournamentModel.name)

                    // The premium badge appears when categoryName matches PREMIUM in any letter
                    // case, for example premium or Premium, and is hidden for every other value.
                    if (tournamentModel.categoryName.isNotEmpty()
                        && tournamentModel.categoryName.equals(
                            "PREMIUM",
                            ignoreCase = true
                        )
                    ) {
                        holder.setGone(R.id.imgPremium, true)
                    } else {
                        holder.setGone(R.id.imgPremium, false)
                    }

                    // Both dates go to Utils.changeDateformate with the stored pattern
                    // yyyy-MM-dd'T'HH:mm:ss and the display pattern dd MMM, yyyy. The end date
                    // gets a leading to, so the two fields read as a range.
                    holder.setText(
                        R.id.txt_from_date, "${
                            Utils.changeDateformate(
                                tournamentModel.fromDate,
                                "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"
                            )
                        }"
                    )
                    holder.setText(
                        R.id.txt_to_date, "to ${
                            Utils.changeDateformate(
                                tournamentModel.toDate,
                                "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"
                            )
                        }"
                    )
                    holder.setText(R.id.tvLocation, tournamentModel.cityName)
                    val imgView = holder.getView<ImageView>(R.id.img_bg)
                    // Cover images use the l and tournament_cover/ arguments. An empty cover falls
                    // back to the about drawable.
                    if (Utils.isEmptyString(tournamentModel.coverPhoto)) {
                        imgView.setImageResource(R.drawable.about)
                    } else {
                        Utils.setImageFromUrl(
                            mContext,
                            tournamentModel.coverPhoto,
                            imgView,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "l",
                            "tournament_cover/"
                        )
                    }

                    val cvMatchStatus: CardView = holder.getView<CardView>(R.id.cvMatchStatus)
                    // The status chip follows type: 1 is Ongoing on red, and 2 is Upcoming on
                    // light orange. Any other value, including 0 or a negative one, is Past on
                    // dark gray. The label is made visible in all three cases.
                    if (tournamentModel.type == 1) {
                        holder.setGone(R.id.tvMatchType, true)
                        holder.setText(R.id.tvMatchType, "Ongoing")
                        cvMatchStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.red_text
                            )
                        )
                    } else if (tournamentModel.type == 2) {
                        holder.setGone(R.id.tvMatchType, true)
                        holder.setText(R.id.tvMatchType, "Upcoming")
                        cvMatchStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.orange_light
                            )
                        )
                    } else {
                        holder.setGone(R.id.tvMatchType, true)
                        holder.setText(R.id.tvMatchType, "Past")
                        cvMatchStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.dark_gray
                            )
                        )
                    }

                    // The leading literal comparison is always true, so the bell icon depends only
                    // on the app config. It is shown and registered for child clicks when the
                    // config exists and isHavingNotification is 1. It is hidden otherwise,
                    // including when the config is null.
                    if ("1".equals("1", true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp()
                            .getYourAppConfig().isHavingNotification == 1
                    ) {
                        holder.setGone(R.id.imgNotification, true)
                        holder.addOnClickListener(R.id.imgNotification)

                    } else {
                        holder.setGone(R.id.imgNotification, false)
                    }
                    if (!NorviRex.getApp().isGuestUser && !"1".equals("1", true)) {
                        holder.setGone(R.id.btnFollow, true)
                        holder.addOnClickListener(R.id.btnFollow)
                        if (tournamentModel.isOrganizer) {
                            holder.setText(R.id.btnFollow, mContext.getString(R.string.btn_promote))
                            holder.setTextColor(
                                R.id.btnFollow,
                                mContext.resources.getColor(R.color.white)
                            )
                            holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_orange)
                        } else if (tournamentModel.isFavourite == 1) {
                            holder.setText(R.id.btnFollow, mContext.getString(R.string.following))
                            holder.setTextColor(
                                R.id.btnFollow,
                                mContext.resources.getColor(R.color.gray_text)
                            )
                            holder.setBackgroundRes(
                                R.id.btnFollow,
                                R.drawable.ripple_btn_from_gallary_corner
                            )
                        } else {
                            holder.setText(R.id.btnFollow, mContext.getString(R.string.follow))
                            holder.setTextColor(
                                R.id.btnFollow,
                                mContext.resources.getColor(R.color.white)
                            )
                            holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner)
                        }
                    } else {
                        holder.setGone(R.id.btnFollow, false)
                    }
                }
            }

            4 -> {
                // Match rows are bound only when the nested match item is not null.
                val multipleMatchItem: MultipleMatchItem? = searchMultiItemModel.multipleMatchItem
                if (multipleMatchItem != null) {
                    var matchInfo: String
                    // The status chip is looked up once here and recoloured by whichever type
                    // branch runs below.
                    val cvMatchStatus: CardView = holder.getView<CardView>(R.id.cvMatchStatus)
                    // Builds the base info line from ground, a comma, city, divider, then the
                    // start time rendered as dd-MMM-yy. With ground G, city C and divider " | " it
                    // reads G, C | followed by the formatted time. The var is reassigned later
                    // when an overs count is appended.
                    matchInfo =
                        "${multipleMatchItem.groundName}, ${multipleMatchItem.cityName}$divider" +
                                Utils.changeDateformate(
                                    multipleMatchItem.matchStartTime,
                                    "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy"
                                )
                    // An empty round name collapses to an empty string, which then hides the round
                    // label.
                    val roundName =
                        if (!Utils.isEmptyString(multipleMatchItem.tournamentRoundName)) multipleMatchItem.tournamentRoundName else ""
                    // An empty matchSummary gives the fixed text Match summary will be here.
                    // Otherwise the summary is matchSummary, plus matchEvent in brackets when
                    // present: summary Won by 5 runs with event Rain gives Won by 5 runs (Rain).
                    // Only the result and live branches display this value.
                    val summary =
                        if (Utils.isEmptyString(multipleMatchItem.matchSummary)) "Match summary will be here" else "${multipleMatchItem.matchSummary}${if (Utils.isEmptyString(
                                multipleMatchItem.matchEvent
                            )
                        ) "" else " (${multipleMatchItem.matchEvent})"}"

                    // Round names go through Html.fromHtml, so markup in them is rendered. The
                    // label is hidden when there is no round.
                    if (!Utils.isEmptyString(roundName)) {
                        holder.setGone(R.id.tvRoundName, true)
                        holder.setText(R.id.tvRoundName, Html.fromHtml(roundName))
                    } else {
                        holder.setGone(R.id.tvRoundName, false)
                    }

                    // Hides the live dot before the type switch, so a recycled holder never keeps
                    // a dot from an earlier live item. Only the result and live branches show it
                    // again, and only when isWatchLive is 1. Upcoming rows and unknown types keep
                    // it hidden.
                    holder.setGone(R.id.ivDot, false)
                    when (multipleMatchItem.type) {
                        // Result branch. It first resets score and name colours and both name
                        // typefaces to the plain defaults, because the winner styling further down
                        // would otherwise carry over to the next item bound into this holder.
                        3 -> {
                            holder.setGone(R.id.ivDot, multipleMatchItem.isWatchLive == 1)
                            if (multipleMatchItem.isWatchLive == 1) {
                                val ivDot = holder.getView<View>(R.id.ivDot)
                                setAnimation(ivDot)
                            }

                            holder.setTextColor(
                                R.id.tvTeamAScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamAName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )

                            Utils.setTypeFace(
                                mContext, holder.getView(R.id.tvTeamBName),
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            Utils.setTypeFace(
                                mContext, holder.getView(R.id.tvTeamAName),
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            // Result rows always use the fixed RESULT label on the
                            // match_team_b_bg_color chip, with no STUMPS or HOLD override.
                            cvMatchStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.match_team_b_bg_color
                                )
                            )
                            holder.setText(R.id.tvMatchStatus, "RESULT")


                            // A missing tournament name shows Individual Match; the upcoming and
                            // live branches repeat the same rule.
                            if (!Utils.isEmptyString(multipleMatchItem.tournamentName)) {
                                holder.setText(R.id.tvTournamentTitle, multipleMatchItem.tournamentName)
                            } else {
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")
                            }

                            // Team names are set after the colour reset and before the winner
                            // check, which restyles these same views.
                            holder.setText(R.id.tvTeamAName, multipleMatchItem.teamA)
                            holder.setText(R.id.tvTeamBName, multipleMatchItem.teamB)
                            holder.setText(R.id.tvSummary, summary)
                            // With matchInning 1, the overs are appended when above zero, so overs
                            // 20 makes the line end in the divider and 20 Ov. Each team's score
                            // and overs then come from its first innings entry. With any other
                            // matchInning, the team summaries are shown and the overs fields are
                            // cleared. Either way, a team with a null or empty innings list gets a
                            // blank score and blank overs.
                            if (multipleMatchItem.matchInning == 1) {
                                matchInfo = if (multipleMatchItem.overs > 0) {
                                    "$matchInfo$divider${multipleMatchItem.overs} Ov."
                                } else {
                                    matchInfo
                                }
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo))
                                // The null and size checks keep the index 0 lookup from failing
                                // for a team with no innings entries.
                                if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                    holder.setText(R.id.tvTeamAScore, multipleMatchItem.teamAInnings[0].scoreSummary)
                                    holder.setText(R.id.tvTeamAOvers, multipleMatchItem.teamAInnings[0].overSummary)
                                } else {
                                    holder.setText(R.id.tvTeamAScore, "")
                                    holder.setText(R.id.tvTeamAOvers, "")
                                }

                                if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                    holder.setText(R.id.tvTeamBScore, multipleMatchItem.teamBInnings[0].scoreSummary)
                                    holder.setText(R.id.tvTeamBOvers, multipleMatchItem.teamBInnings[0].overSummary)
                                } else {
                                    holder.setText(R.id.tvTeamBScore, "")
                                    holder.setText(R.id.tvTeamBOvers, "")
                                }

                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo))
                                if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                    holder.setText(R.id.tvTeamAScore, multipleMatchItem.teamASummary)
                                    holder.setText(R.id.tvTeamAOvers, "")
                                } else {
                                    holder.setText(R.id.tvTeamAScore, "")
                                    holder.setText(R.id.tvTeamAOvers, "")
                                }

                                if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                    holder.setText(R.id.tvTeamBScore, multipleMatchItem.teamBSummary)
                                    holder.setText(R.id.tvTeamBOvers, "")
                                } else {
                                    holder.setText(R.id.tvTeamBScore, "")
                                    holder.setText(R.id.tvTeamBOvers, "")
                                }
                            }

                            // Winner styling compares winningTeam with each team name, ignoring
                            // case. A match on team A makes its name green and semibold and team
                            // B's black and regular; a match on team B does the reverse. When
                            // winningTeam matches neither, both names are black and regular.
                            if (multipleMatchItem.winningTeam.equals(multipleMatchItem.teamA, true)) {
                                holder.setTextColor(
                                    R.id.tvTeamAName,
                                    ContextCompat.getColor(mContext, R.color.green_background_color)
                                )
                                Utils.setTypeFace(
                                    mContext, holder.getView(R.id.tvTeamAName),
                                    mContext.getString(R.string.font_sourcesans_pro_semibold)
                                )
                                holder.setTextColor(
                                    R.id.tvTeamBName,
                                    ContextCompat.getColor(mContext, R.color.black_text)
                                )
                                Utils.setTypeFace(
                                    mContext, holder.getView(R.id.tvTeamBName),
                                    mContext.getString(R.string.font_sourcesans_pro_regular)
                                )
                            } else if (multipleMatchItem.winningTeam.equals(multipleMatchItem.teamB, true)) {
                                holder.setTextColor(
                                    R.id.tvTeamBName,
                                    ContextCompat.getColor(mContext, R.color.green_background_color)
                                )
                                Utils.setTypeFace(
                                    mContext, holder.getView(R.id.tvTeamBName),
                                    mContext.getString(R.string.font_sourcesans_pro_semibold)
                                )
                                holder.setTextColor(
                                    R.id.tvTeamAName,
                                    ContextCompat.getColor(mContext, R.color.black_text)
                                )
                                Utils.setTypeFace(
                                    mContext, holder.getView(R.id.tvTeamAName),
                                    mContext.getString(R.string.font_sourcesans_pro_regular)
                                )
                            } else {
                                holder.setTextColor(
                                    R.id.tvTeamAName,
                                    ContextCompat.getColor(mContext, R.color.black_text)
                                )
                                holder.setTextColor(
                                    R.id.tvTeamBName,
                                    ContextCompat.getColor(mContext, R.color.black_text)
                                )
                                Utils.setTypeFace(
                                    mContext, holder.getView(R.id.tvTeamBName),
                                    mContext.getString(R.string.font_sourcesans_pro_regular)
                                )
                                Utils.setTypeFace(
                                    mContext, holder.getView(R.id.tvTeamAName),
                                    mContext.getString(R.string.font_sourcesans_pro_regular)
                                )
                            }
                        }

                        // Upcoming branch: resets colours and typefaces like the result branch,
                        // then leaves the scores blank further down.
                        2 -> {
                            holder.setTextColor(
                                R.id.tvTeamAScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamAName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )

                            Utils.setTypeFace(
                                mContext, holder.getView(R.id.tvTeamBName),
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            Utils.setTypeFace(
                                mContext, holder.getView(R.id.tvTeamAName),
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            if (!Utils.isEmptyString(multipleMatchItem.tournamentName)) {
                                holder.setText(R.id.tvTournamentTitle, multipleMatchItem.tournamentName)
                            } else {
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")
                            }

                            // A matchEventType of STUMPS or HOLD, in any case, is shown in place
                            // of UPCOMING on a color_72797f chip. Any other or empty value keeps
                            // UPCOMING on light orange. The live branch runs the same test but
                            // falls back to LIVE on red.
                            if (!Utils.isEmptyString(multipleMatchItem.matchEventType)
                                && (multipleMatchItem.matchEventType.equals("STUMPS", true)
                                        || multipleMatchItem.matchEventType.equals("HOLD", true))
                            ) {
                                holder.setText(R.id.tvMatchStatus, multipleMatchItem.matchEventType)
                                cvMatchStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_72797f
                                    )
                                )
                            } else {
                                holder.setText(R.id.tvMatchStatus, "UPCOMING")
                                cvMatchStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.orange_light
                                    )
                                )
                            }

                            Logger.d("MATCH TIME ${multipleMatchItem.matchStartTime}")

                            // Without a matchEvent, the summary is built from the
                            // upcoming_match_time_msg resource, filled with the start time
                            // formatted as E, dd MMM, hh:mm a. Utils.getSpanTextSingle then
                            // receives both that message and the same formatted time. With an
                            // event, the event text is shown as it is.
                            if (Utils.isEmptyString(multipleMatchItem.matchEvent)) {
                                holder.setText(
                                    R.id.tvSummary,
                                    Utils.getSpanTextSingle(
                                        mContext,
                                        mContext.getString(
                                            R.string.upcoming_match_time_msg,
                                            Utils.changeDateformate(
                                                multipleMatchItem.matchStartTime,
                                                "yyyy-MM-dd'T'HH:mm:ss",
                                                "E, dd MMM, hh:mm a"
                                            )
                                        ),
                                        Utils.changeDateformate(
                                            multipleMatchItem.matchStartTime,
                                            "yyyy-MM-dd'T'HH:mm:ss",
                                            "E, dd MMM, hh:mm a"
                                        )
                                    )
                                )
                            } else {
                                holder.setText(R.id.tvSummary, multipleMatchItem.matchEvent)
                            }

                            // Applies the same overs rule as the other branches, but passes the
                            // longer line straight to the view instead of storing it back into
                            // matchInfo.
                            if (multipleMatchItem.matchInning == 1 && multipleMatchItem.overs > 0) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml("$matchInfo$divider${multipleMatchItem.overs} Ov."))
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo))

                            }

                            holder.setText(R.id.tvTeamAName, multipleMatchItem.teamA)
                            holder.setText(R.id.tvTeamBName, multipleMatchItem.teamB)
                            // Scores and overs are blanked and their colours reset, since a
                            // recycled holder may still show a live or finished score.
                            holder.setText(R.id.tvTeamAScore, "")
                            holder.setText(R.id.tvTeamAOvers, "")
                            holder.setText(R.id.tvTeamBScore, "")
                            holder.setText(R.id.tvTeamBOvers, "")
                            holder.setTextColor(
                                R.id.tvTeamBScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamAScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                        }

                        // Live branch: the dot blinks when isWatchLive is 1. After the same colour
                        // and typeface reset, the status chip, title, names and summary are
                        // filled.
                        1 -> {
                            holder.setGone(R.id.ivDot, multipleMatchItem.isWatchLive == 1)
                            if (multipleMatchItem.isWatchLive == 1) {
                                val ivDot = holder.getView<View>(R.id.ivDot)
                                setAnimation(ivDot)
                            }
                            holder.setTextColor(
                                R.id.tvTeamAScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamAName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )

                            Utils.setTypeFace(
                                mContext, holder.getView(R.id.tvTeamBName),
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            Utils.setTypeFace(
                                mContext, holder.getView(R.id.tvTeamAName),
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )

                            if (!Utils.isEmptyString(multipleMatchItem.tournamentName)) {
                                holder.setText(R.id.tvTournamentTitle, multipleMatchItem.tournamentName)
                            } else {
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")
                            }

                            if (!Utils.isEmptyString(multipleMatchItem.matchEventType)
                                && (multipleMatchItem.matchEventType.equals("STUMPS", true)
                                        || multipleMatchItem.matchEventType.equals("HOLD", true))
                            ) {
                                holder.setText(R.id.tvMatchStatus, multipleMatchItem.matchEventType)
                                cvMatchStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_72797f
                                    )
                                )
                            } else {
                                holder.setText(R.id.tvMatchStatus, "LIVE")
                                cvMatchStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.red_text
                                    )
                                )
                            }
                            holder.setText(R.id.tvTeamAName, multipleMatchItem.teamA)
                            holder.setText(R.id.tvTeamBName, multipleMatchItem.teamB)
                            holder.setText(R.id.tvSummary, summary)

                            // First-innings layout: each score shows the team's summary. The overs
                            // stay blank when that summary is Yet To Bat in any case. Otherwise
                            // they come from the first innings entry, or stay blank when the list
                            // is null or empty.
                            if (multipleMatchItem.matchInning == 1) {
                                matchInfo = if (multipleMatchItem.overs > 0) {
                                    "$matchInfo$divider${multipleMatchItem.overs} Ov."
                                } else {
                                    matchInfo
                                }
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo))
                                holder.setText(R.id.tvTeamAScore, multipleMatchItem.teamASummary)
                                if (multipleMatchItem.teamASummary.equals("Yet To Bat", ignoreCase = true)) {
                                    holder.setText(R.id.tvTeamAOvers, "")
                                } else {
                                    if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                        holder.setText(R.id.tvTeamAOvers, multipleMatchItem.teamAInnings[0].overSummary)
                                    } else {
                                        holder.setText(R.id.tvTeamAOvers, "")
                                    }
                                }

                                // The score turns green when the team's first innings entry has
                                // the currentInning number, and dark otherwise. For example, with
                                // currentInning 2 and team B's first entry holding inning 2, team
                                // B's score is green and team A's is dark. With a null or empty
                                // list, the colour from the earlier reset stays.
                                if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                    if (multipleMatchItem.teamAInnings[0].inning == multipleMatchItem.currentInning) {
                                        holder.setTextColor(
                                            R.id.tvTeamAScore,
                                            ContextCompat.getColor(
                                                mContext,
                                                R.color.green_background_color
                                            )
                                        )
                                    } else {
                                        holder.setTextColor(
                                            R.id.tvTeamAScore,
                                            ContextCompat.getColor(mContext, R.color.dark_bold_text)
                                        )
                                    }
                                }

                                holder.setText(R.id.tvTeamBScore, multipleMatchItem.teamBSummary)
                                if (multipleMatchItem.teamBSummary.equals("Yet To Bat", ignoreCase = true)) {
                                    holder.setText(R.id.tvTeamBOvers, "")
                                } else {
                                    if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                        holder.setText(R.id.tvTeamBOvers, multipleMatchItem.teamBInnings[0].overSummary)
                                    } else {
                                        holder.setText(R.id.tvTeamBOvers, "")
                                    }
                                }

                                // Team B's score colour follows the same first-entry test as team
                                // A's.
                                if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                    if (multipleMatchItem.teamBInnings[0].inning == multipleMatchItem.currentInning) {
                                        holder.setTextColor(
                                            R.id.tvTeamBScore,
                                            ContextCompat.getColor(
                                                mContext,
                                                R.color.green_background_color
                                            )
                                        )
                                    } else {
                                        holder.setTextColor(
                                            R.id.tvTeamBScore,
                                            ContextCompat.getColor(mContext, R.color.dark_bold_text)
                                        )
                                    }
                                }

                            } else {
                                // Multi-innings layout: both summaries are written first with
                                // blank overs, because the loops below read the score text back
                                // from the view to build the spannable version.
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo))
                                holder.setText(R.id.tvTeamAScore, multipleMatchItem.teamASummary)
                                holder.setText(R.id.tvTeamAOvers, "")
                                holder.setText(R.id.tvTeamBScore, multipleMatchItem.teamBSummary)
                                holder.setText(R.id.tvTeamBOvers, "")
                                // Walks team A's innings until one has the currentInning number.
                                // For that entry it shows the overs, rewraps the score with
                                // Utils.makeSpannableText, and stops. Entries checked before it
                                // keep the score dark and the overs blank. With innings 1 and 3
                                // and currentInning 3, the first pass clears the overs and the
                                // second fills them from the second entry.
                                if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                    for (i in 0 until multipleMatchItem.teamAInnings.size) {
                                        if (multipleMatchItem.teamAInnings[i].inning ==
                                            multipleMatchItem.currentInning
                                        ) {
                                            Logger.d("TEAM A")
                                            holder.setText(
                                                R.id.tvTeamAOvers,
                                                multipleMatchItem.teamAInnings[i].overSummary
                                            )
                                            // The score is read back from the view, so it is the
                                            // summary written just above, passed on as a plain
                                            // string.
                                            val textView: TextView = holder.getView(R.id.tvTeamAScore)
                                            holder.setText(
                                                R.id.tvTeamAScore,
                                                Utils.makeSpannableText(textView.text.toString())
                                            )
                                            // Stopping at the first matching entry means later
                                            // entries are never read, so only one innings supplies
                                            // the overs.
                                            break
                                        } else {
                                            holder.setTextColor(
                                                R.id.tvTeamAScore,
                                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                                            )
                                            holder.setText(R.id.tvTeamAOvers, "")
                                        }
                                    }
                                }

                                // Team B gets the same search over its own innings list.
                                if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                    for (i in 0 until multipleMatchItem.teamBInnings.size) {
                                        if (multipleMatchItem.teamBInnings[i].inning ==
                                            multipleMatchItem.currentInning
                                        ) {
                                            Logger.d("TEAM B")
                                            holder.setText(
                                                R.id.tvTeamBOvers,
                                                multipleMatchItem.teamBInnings[i].overSummary
                                            )
                                            val textView: TextView = holder.getView(R.id.tvTeamBScore)
                                            holder.setText(
                                                R.id.tvTeamBScore,
                                                Utils.makeSpannableText(textView.text.toString())
                                            )
                                            break
                                        } else {
                                            holder.setTextColor(
                                                R.id.tvTeamAScore,
                                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                                            )
                                            holder.setText(R.id.tvTeamBOvers, "")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Same bell rule as tournament rows: the literal test is always true, so only
                    // a present config with isHavingNotification 1 shows the icon and registers it
                    // for child clicks.
                    if ("1".equals("1", true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp()
                            .getYourAppConfig().isHavingNotification == 1
                    ) {
                        holder.setGone(R.id.imgNotification, true)
                        holder.addOnClickListener(R.id.imgNotification)

                    } else {
                        holder.setGone(R.id.imgNotification, false)
                    }
                }
            }
            5 -> {
                // Team rows are bound only when the nested team is not null.
                val team: Team? = searchMultiItemModel.team
                if (team != null) {
                    holder.setText(R.id.tvTeamName, team.name)
                    holder.setText(R.id.tvCity, team.cityName)
                    holder.setText(R.id.tvCaptain, team.captainName)
                    // Captain and city are shown only when their text is not empty, so an empty
                    // field collapses instead of leaving a blank line.
                    holder.setGone(R.id.tvCaptain,!Utils.isEmptyString(team.captainName))
                    holder.setGone(R.id.tvCity,!Utils.isEmptyString(team.cityName))
                    // The members label is a string resource parsed as HTML. It is registered for
                    // child clicks like the player row's teams label.
                    holder.setText(R.id.tvMembers, Html.fromHtml(mContext.getString(R.string.member)))
                    holder.addOnClickListener(R.id.tvMembers)
                    // Logos load with the m and team_logo/ arguments. With no logo URL the about
                    // drawable is set, replacing any logo a recycled view held.
                    if (!Utils.isEmptyString(team.teamLogoUrl)) {
                        val teamLogoUrl: String = team.teamLogoUrl
                        val imgView = holder.getView<ImageView>(R.id.imgTeamLogoTeamA)
                        Utils.setImageFromUrl(
                            mContext,
                            teamLogoUrl,
                            imgView,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "m",
                            "team_logo/"
                        )
                    } else {
                        holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about)
                    }
                }
            }
            6 -> {
                // Footer rows show only the model's text.
                holder.setText(R.id.tvFooter, searchMultiItemModel.text)
            }
        }
    }

    /**
     * Loads a fresh blink animation from resources on each call. It attaches it with setAnimation
     * rather than startAnimation, so it begins when the view is next drawn rather than at once.
     * Used for the live dot in the result and live match branches.
     */
    fun setAnimation(viewToAnimate: View) {
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.blink)
        viewToAnimate.animation = animation
    }
}
