/*
 * Binds cricket highlight cards into a RecyclerView, one row per HighlightsPlayerData item,
 * picking each row's layout and binding branch from the item's type. The init block maps each type
 * constant to a layout. convert first handles the title, the extra note and the card margins
 * shared by all rows, then dispatches on holder.itemViewType to fill photos, names and a stats
 * line. Each stats line is built by one of the set... helpers as an HTML string whose " | "
 * separators are wrapped by getHTMLColoredText, then parsed with Html.fromHtml. graphConfig
 * supplies the two side colours, which only the duo card reads.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.text.Html
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsPlayerData

/**
 * Holds the list handed to the base adapter and an optional GraphConfig; graphConfig may be null,
 * but a duo row dereferences it with !! and throws a NullPointerException if it is.
 */
class HighlightsMultiPartAdapter(
    val highlightsData: List<HighlightsPlayerData>
    , val graphConfig: GraphConfig?
) :
    BaseMultiItemQuickAdapter<HighlightsPlayerData, BaseViewHolder>(highlightsData) {

    /**
     * Registers the layout for each view type the base adapter can create: nine types share
     * raw_highlights_best_player and only TYPE_DUO gets raw_highlights_best_duo. Each item's
     * getItemType() must return one of these constants, since the holder's layout is looked up by
     * that value.
     */
    init {
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_BATTING,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_BOWLING,
            R.layout.raw_highlights_best_player
        )
        addItemType(HighlightsPlayerData.newInstance().TYPE_DUO, R.layout.raw_highlights_best_duo)

        addItemType(
            HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY,
            R.layout.raw_highlights_best_player
        )

        addItemType(
            HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY,
            R.layout.raw_highlights_best_player
        )

        addItemType(
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY,
            R.layout.raw_highlights_best_player
        )

        addItemType(
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY,
            R.layout.raw_highlights_best_player
        )

        addItemType(
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN,
            R.layout.raw_highlights_best_player
        )

        addItemType(
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED,
            R.layout.raw_highlights_best_player
        )

        addItemType(
            HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED,
            R.layout.raw_highlights_best_player
        )

    }

    /**
     * Delegates unchanged to the base class, which inflates the layout registered in init for
     * viewType.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * Called by the base adapter for each bound row: the shared title and note handling runs first
     * for every type, then the when block fills the type-specific views. Holders are recycled
     * across items, so values set here stay on the views until a later binding overwrites them.
     */
    override fun convert(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        // An empty title zeroes all four margins of cardHighlights; the cast requires the card's
        // layout params to be MarginLayoutParams, or a ClassCastException is thrown.
        if (Utils.isEmptyString(highlightsPlayerData.title.toString())) {
            var showContent = holder.getView<CardView>(R.id.cardHighlights)
            val cardLayoutParams =
                showContent.layoutParams as ViewGroup.MarginLayoutParams
            cardLayoutParams.setMargins(0, 0, 0, 0)
        }

        // setGone(id, true) makes a view visible and false makes it GONE, so the title and the
        // extra note are shown only when they are non-empty; each chained call returns the same
        // holder.
        holder.setText(R.id.tvTitle, highlightsPlayerData.title.toString())
            .setGone(R.id.tvHighlightsExtraNote, (!Utils.isEmptyString(highlightsPlayerData.extraNote.toString())))
            .setGone(R.id.tvTitle, (!Utils.isEmptyString(highlightsPlayerData.title.toString())))
            .setText(R.id.tvHighlightsExtraNote, highlightsPlayerData.extraNote.toString())
        // Dispatches on the view type the holder was created with, which is the item's type; a
        // type with no branch gets only the shared title and note binding above.
        when (holder.itemViewType) {
            HighlightsPlayerData.newInstance().TYPE_BATTING -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                // Only null falls back to the placeholder; any non-null photo value, even an empty
                // one, goes to Utils.setImageFromUrl, whereas the duo branch tests with
                // isEmptyString.
                if (highlightsPlayerData.profilePhoto == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.profilePhoto, ivPlayer, true, true, -1, false
                        , null, "m", "user_profile/"
                    )
                }
                holder.setText(R.id.tvPlayerName, highlightsPlayerData.name)
                holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)
                setBattingStates(holder, highlightsPlayerData)
                // Shows the pro badge only when isPlayerPro is exactly 1; any other value hides
                // it.
                holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro == 1)
            }

            // Same layout as batting; setBowlingStates reuses the batting-hand and scoring-region
            // views for bowling style and wicket type.
            HighlightsPlayerData.newInstance().TYPE_BOWLING -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                if (highlightsPlayerData.profilePhoto == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.profilePhoto, ivPlayer, true, true, -1, false
                        , null, "m", "user_profile/"
                    )
                }
                holder.setText(R.id.tvPlayerName, highlightsPlayerData.name)
                holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)
                setBowlingStates(holder, highlightsPlayerData)
                holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro == 1)
            }

            // Duo rows need a non-null graphConfig, and its colour list, when present, must have
            // at least two entries: index 0 paints player A's name and score, index 1 player B's.
            HighlightsPlayerData.newInstance().TYPE_DUO -> {

                holder.setGone(R.id.ivProPlayerA, highlightsPlayerData.isPlayerAPro == 1)
                holder.setGone(R.id.ivProPlayerB, highlightsPlayerData.isPlayerBPro == 1)
                holder.setText(R.id.tvPlayerAName, highlightsPlayerData.playerAName)
                holder.setText(R.id.tvPlayerBName, highlightsPlayerData.playerBName)

                // A null colour list falls back to the fixed "#AD2112"; a string Color.parseColor
                // cannot read throws IllegalArgumentException.
                holder.setBackgroundColor(
                    R.id.tvPlayerAName,
                    Color.parseColor(
                        graphConfig!!.color?.get(0) ?: "#AD2112"
                    )
                )
                holder.setBackgroundColor(
                    R.id.tvPlayerBName,
                    Color.parseColor(graphConfig!!.color?.get(1) ?: "#AD2112")
                )

                val ivPlayerA = holder.getView<SquaredImageView>(R.id.ivPlayerAPhoto)

                // Photos here are tested with Utils.isEmptyString, so any value it reports as
                // empty gets the placeholder.
                if (Utils.isEmptyString(highlightsPlayerData.playerAProfilePhoto)) {
                    ivPlayerA.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.playerAProfilePhoto, ivPlayerA, true, true, -1, false
                        , null, "m", "user_profile/"
                    )
                }

                val ivPlayerB = holder.getView<SquaredImageView>(R.id.ivPlayerBPhoto)

                if (Utils.isEmptyString(highlightsPlayerData.playerBProfilePhoto)) {
                    ivPlayerB.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.playerBProfilePhoto, ivPlayerB, true, true, -1, false
                        , null, "m", "user_profile/"
                    )
                }

                // Partnership totals: runs 85 and balls 60 show as "85" and "OFF 60".
                holder.setText(R.id.tvHighlightsDuoRuns, highlightsPlayerData.runs.toString())
                holder.setText(R.id.tvHighlightsDuoBalls, "OFF " + highlightsPlayerData.balls.toString())

                // Each batter's share reads runs(balls), so playerARuns 45 with playerABalls 30
                // gives "45(30)".
                holder.setText(
                    R.id.tvHighlightsDuoPlayerAScore,
                    highlightsPlayerData.playerARuns.toString() + "(" + highlightsPlayerData.playerABalls + ")"
                )
                holder.setText(
                    R.id.tvHighlightsDuoPlayerBScore,
                    highlightsPlayerData.playerBRuns.toString() + "(" + highlightsPlayerData.playerBBalls + ")"
                )
                holder.setBackgroundColor(
                    R.id.tvHighlightsDuoPlayerAScore,
                    Color.parseColor(graphConfig!!.color?.get(0) ?: "#AD2112")
                )
                holder.setBackgroundColor(
                    R.id.tvHighlightsDuoPlayerBScore,
                    Color.parseColor(graphConfig!!.color?.get(1) ?: "#AD2112")
                )

                holder.setText(
                    R.id.tvTeamName,
                    highlightsPlayerData.teamAName + " vs " + highlightsPlayerData.teamBName
                )
                // A matchOver of "-1", compared ignoring case, shows "Test Match"; any other
                // value, e.g. "20", shows "20 Ov. Match".
                holder.setText(
                    R.id.tvMatchOvers,
                    if (highlightsPlayerData.matchOver.equals("-1", true)) "Test Match" else highlightsPlayerData.matchOver + " Ov. Match"
                )
                // Over and run bounds are set exactly as the model holds them, with no formatting.
                holder.setText(R.id.tvHighlightsDuoStartOver, highlightsPlayerData.fromOver)
                holder.setText(R.id.tvHighlightsDuoEndOver, highlightsPlayerData.toOver)

                holder.setText(R.id.tvHighlightsDuoStartRun, highlightsPlayerData.fromRun)
                holder.setText(R.id.tvHighlightsDuoEndRun, highlightsPlayerData.toRun)
                // forWicket 3 renders as "3 Wicket"; the label has no plural form.
                holder.setText(R.id.tvHighlightsDuoForWicket, highlightsPlayerData.forWicket.toString() + " Wicket")

            }

            // Fastest fifty and fastest century bind identically through setFastestFiftyCentury;
            // only the item data differs.
            HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                if (highlightsPlayerData.profilePhoto == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.profilePhoto, ivPlayer, true, true, -1, false
                        , null, "m", "user_profile/"
                    )
                }
                holder.setText(R.id.tvPlayerName, highlightsPlayerData.name)
                holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)
                setFastestFiftyCentury(holder, highlightsPlayerData)
                holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro == 1)
            }

            HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                if (highlightsPlayerData.profilePhoto == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.profilePhoto, ivPlayer, true, true, -1, false
                        , null, "m", "user_profile/"
                    )
                }
                holder.setText(R.id.tvPlayerName, highlightsPlayerData.name)
                holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)
                setFastestFiftyCentury(holder, highlightsPlayerData)
                holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro == 1)
            }

            // Team rows load the team logo with the "team_logo/" argument instead of a profile
            // photo, put the team name in the player-name slot, hide tvTeam and leave ivProPlayer
            // untouched.
            HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                if (highlightsPlayerData.logo == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.logo, ivPlayer, true, true, -1, false
                        , null, "m", "team_logo/"
                    )
                }
                holder.setText(R.id.tvPlayerName, highlightsPlayerData.teamName)
                holder.setGone(R.id.tvTeam, false)
                setMostRunsScoredByTeam(holder, highlightsPlayerData)
            }

            // Team fastest fifty and team fastest century share this binding; both end in
            // setTeamFastestFiftyCentury.
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                if (highlightsPlayerData.logo == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.logo, ivPlayer, true, true, -1, false
                        , null, "m", "team_logo/"
                    )
                }
                holder.setText(R.id.tvPlayerName, highlightsPlayerData.teamName)
                holder.setGone(R.id.tvTeam, false)
                setTeamFastestFiftyCentury(holder, highlightsPlayerData)
            }

            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                if (highlightsPlayerData.logo == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.logo, ivPlayer, true, true, -1, false
                        , null, "m", "team_logo/"
                    )
                }

                holder.setText(R.id.tvPlayerName, highlightsPlayerData.teamName)
                holder.setGone(R.id.tvTeam, false)
                setTeamFastestFiftyCentury(holder, highlightsPlayerData)
            }

            // Binds photo, name, team and badge like the bowling branch, then fills the stats line
            // through setMostRunsGiven.
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                if (highlightsPlayerData.profilePhoto == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.profilePhoto, ivPlayer, true, true, -1, false
                        , null, "m", "user_profile/"
                    )
                }
                holder.setText(R.id.tvPlayerName, highlightsPlayerData.name)
                holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)
                setMostRunsGiven(holder, highlightsPlayerData)
                holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro == 1)
            }

            // Player variant of most runs scored: unlike the team branch it uses the profile
            // photo, the player name, the team label and the pro badge.
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED -> {
                val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
                if (highlightsPlayerData.profilePhoto == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext, highlightsPlayerData.profilePhoto, ivPlayer, true, true, -1, false
                        , null, "m", "user_profile/"
                    )
                }
                holder.setText(R.id.tvPlayerName, highlightsPlayerData.name)
                holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)
                setMostRunsScored(holder, highlightsPlayerData)
                holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro == 1)
            }
        }
    }

    /**
     * Registers the wagon-wheel icon and label as child-click targets, so taps reach the adapter's
     * OnItemChildClickListener, then writes the batting line. With runs 54, balls 32, fours 6,
     * sixes 2 and sr 168.75 it reads "R: 54 | B: 32 | 4s: 6 | 6s: 2 | SR: 168.75", each bar grey
     * #72797F. It does not change the wagon-wheel views' visibility.
     */
    fun setBattingStates(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "R: " + highlightsPlayerData.runs
                        + getHTMLColoredText("#72797F", " | ")
                        + " B: " + highlightsPlayerData.balls
                        + getHTMLColoredText("#72797F", " | ")
                        + " 4s: " + highlightsPlayerData.fours
                        + getHTMLColoredText("#72797F", " | ")
                        + " 6s: " + highlightsPlayerData.sixes
                        + getHTMLColoredText("#72797F", " | ")
                        + " SR: " + highlightsPlayerData.sr
            )
        )


        // The batting hand is shown in parentheses, e.g. "(Right)", only when it is non-empty;
        // otherwise the view is GONE.
        if (!Utils.isEmptyString(highlightsPlayerData.battingHand)) {
            holder.setGone(R.id.tvBattingHand, true)
            holder.setText(R.id.tvBattingHand, "(" + highlightsPlayerData.battingHand + ")")
        } else {
            holder.setGone(R.id.tvBattingHand, false)
        }

        // An empty region hides the view; otherwise R.string.scoring_region is formatted with the
        // region and passed to Utils.getSpanTextSingleNormal together with the region text and the
        // yellow_text colour.
        if (Utils.isEmptyString(highlightsPlayerData.scoringRegion)) {
            holder.setGone(R.id.tvScoringRegion, false)
        } else {
            holder.setGone(R.id.tvScoringRegion, true)
            holder.setText(
                R.id.tvScoringRegion, Utils.getSpanTextSingleNormal(
                    mContext.getString(
                        R.string.scoring_region,
                        highlightsPlayerData.scoringRegion
                    ), highlightsPlayerData.scoringRegion, ContextCompat.getColor(
                        mContext,
                        R.color.yellow_text
                    ), 1f
                )
            )
        }

    }

    /**
     * Wraps text in a font tag for Html.fromHtml, using the first argument verbatim as the colour:
     * ("#72797F", " | ") gives "<font color='#72797F'> | </font>". The text is inserted unescaped.
     */
    fun getHTMLColoredText(grayColor: String, text: String): String {
        return "<font color='$grayColor'>$text</font>"
    }

    /**
     * Shared by player fastest fifty and fastest century and registers the wagon-wheel views as
     * click targets; balls 28, fours 7 and sixes 2 give "Balls: 28 | 4s: 7 | 6s: 2".
     */
    fun setFastestFiftyCentury(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Balls: " + highlightsPlayerData.balls
                        + getHTMLColoredText("#72797F", " | ")
                        + " 4s: " + highlightsPlayerData.fours
                        + getHTMLColoredText("#72797F", " | ")
                        + " 6s: " + highlightsPlayerData.sixes
            )
        )

    }

    /**
     * Makes the wagon-wheel and types-of-wickets icons and labels visible and registers all four
     * as click targets before writing the bowling line. Overs 4, maidens 1, runs 22, wickets 3 and
     * economy 5.5 read "O: 4 | M: 1 | R: 22 | W: 3 | Eco: 5.5".
     */
    fun setBowlingStates(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)


        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "O: " + (highlightsPlayerData.overs)
                        + getHTMLColoredText("#72797F", " | ")
                        + " M: " + highlightsPlayerData.maidens
                        + getHTMLColoredText("#72797F", " | ")
                        + " R: " + highlightsPlayerData.runs
                        + getHTMLColoredText("#72797F", " | ")
                        + " W: " + highlightsPlayerData.wickets
                        + getHTMLColoredText("#72797F", " | ")
                        + " Eco: " + highlightsPlayerData.economy
            )
        )

        // Here the batting-hand view carries the bowling style, in parentheses; an empty style
        // hides it.
        if (!Utils.isEmptyString(highlightsPlayerData.bowlingStyle)) {
            holder.setGone(R.id.tvBattingHand, true)
            holder.setText(R.id.tvBattingHand, "(" + highlightsPlayerData.bowlingStyle + ")")
        } else {
            holder.setGone(R.id.tvBattingHand, false)
        }

        // The wicket type fills tvScoringRegion through R.string.wicket_type_out and the same span
        // helper; an empty type hides the view.
        if (Utils.isEmptyString(highlightsPlayerData.wicketType)) {
            holder.setGone(R.id.tvScoringRegion, false)
        } else {
            holder.setGone(R.id.tvScoringRegion, true)
            holder.setText(
                R.id.tvScoringRegion, Utils.getSpanTextSingleNormal(
                    mContext.getString(
                        R.string.wicket_type_out,
                        highlightsPlayerData.wicketType
                    ), highlightsPlayerData.wicketType, ContextCompat.getColor(
                        mContext,
                        R.color.yellow_text
                    ), 1f
                )
            )
        }

    }

    /**
     * Same visibility and click setup as setBowlingStates, but the line lists runs given,
     * boundaries, extras, wickets and the overs field as the over number, e.g. "Runs Given: 24 |
     * 4s: 3 | 6s: 1 | Extras: 2 | W: 0 | Ov. No.: 18".
     */
    fun setMostRunsGiven(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)


        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Runs Given: " + highlightsPlayerData.runs
                        + getHTMLColoredText("#72797F", " | ")
                        + " 4s: " + highlightsPlayerData.fours
                        + getHTMLColoredText("#72797F", " | ")
                        + " 6s: " + highlightsPlayerData.sixes
                        + getHTMLColoredText("#72797F", " | ")
                        + " Extras: " + highlightsPlayerData.extras
                        + getHTMLColoredText("#72797F", " | ")
                        + " W: " + highlightsPlayerData.wickets
                        + getHTMLColoredText("#72797F", " | ")
                        + " Ov. No.: " + highlightsPlayerData.overs
            )
        )

    }

    /**
     * Registers the wagon-wheel views as click targets; the line shows runs, fours, sixes and the
     * overs field labelled as an over number.
     */
    fun setMostRunsScored(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Runs Scored: " + highlightsPlayerData.runs
                        + getHTMLColoredText("#72797F", " | ")
                        + " 4s: " + highlightsPlayerData.fours
                        + getHTMLColoredText("#72797F", " | ")
                        + " 6s: " + highlightsPlayerData.sixes
                        + getHTMLColoredText("#72797F", " | ")
                        + " Ov. No.: " + highlightsPlayerData.overs
            )
        )
    }

    /**
     * Team counterpart of setMostRunsScored that adds extras before the over number, e.g. "Runs
     * Scored: 26 | 4s: 2 | 6s: 2 | Extras: 2 | Ov. No.: 19".
     */
    fun setMostRunsScoredByTeam(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Runs Scored: " + highlightsPlayerData.runs
                        + getHTMLColoredText("#72797F", " | ")
                        + " 4s: " + highlightsPlayerData.fours
                        + getHTMLColoredText("#72797F", " | ")
                        + " 6s: " + highlightsPlayerData.sixes
                        + getHTMLColoredText("#72797F", " | ")
                        + " Extras: " + highlightsPlayerData.extras
                        + getHTMLColoredText("#72797F", " | ")
                        + " Ov. No.: " + highlightsPlayerData.overs
            )
        )
    }

    /**
     * Hides the wagon-wheel icon and label and registers no click targets, then shows overs and
     * boundary counts: overs 6.2, fours 8 and sixes 1 give "Overs: 6.2 | 4s: 8 | 6s: 1".
     */
    fun setTeamFastestFiftyCentury(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        holder.setGone(R.id.ivTopPlayerWagonWheel, false)
        holder.setGone(R.id.tvTopPlayerWagonWheel, false)

        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Overs: " + highlightsPlayerData.overs
                        + getHTMLColoredText("#72797F", " | ")
                        + " 4s: " + highlightsPlayerData.fours
                        + getHTMLColoredText("#72797F", " | ")
                        + " 6s: " + highlightsPlayerData.sixes
            )
        )
    }

}
