/*
 * Binds cricket highlight rows in a list through the BaseQuickAdapter library, with one layout id
 * for every row. The caller-set string adapterType decides how each row is filled: as a single
 * player's highlight, as a team's highlight, or, for any other value, as a two-batter partnership
 * card. convert() fills the shared photo, name and badge views, then hands off to one stat setter
 * that writes the statistics line. For the wagon wheel and wicket-type views, the setters show or
 * hide them and register child clicks. Partnership name and score colours come from the first two
 * entries of graphConfig.color.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData

/**
 * The layoutId and the data list go straight to BaseQuickAdapter, which renders every row with
 * that one layout. graphConfig is read only by the partnership branch.
 */
class HighlightPartnershipAdapter(
    layoutId: Int,
    data: MutableList<HighlightsPlayerData>,
    val graphConfig: GraphConfig
) :
    BaseQuickAdapter<HighlightsPlayerData, BaseViewHolder>(layoutId, data) {

    /**
     * Holds the same list reference the constructor passed to the base class, so getItemCount()
     * sees items that are added to or removed from that list.
     */
    val itemPlayer: MutableList<HighlightsPlayerData> = data
    /**
     * Must be set before rows are bound. The empty default matches none of the HighlightsData type
     * constants, so rows fall through to the partnership branch.
     */
    var adapterType = ""

    /**
     * The type is compared case-insensitively against constants that are read from a fresh
     * HighlightsData.newInstance() on each comparison. The branch taken here must agree with the
     * views that exist in the inflated layout.
     */
    override fun convert(holder: BaseViewHolder, player: HighlightsPlayerData) {
        // Player-level highlight types. Six constants lead into this branch, and all of them show
        // a profile photo, the player's name and the team name.
        if (adapterType.equals(HighlightsData.newInstance().TYPE_BATTING, true) || adapterType.equals(HighlightsData.newInstance().TYPE_BOWLING, true) || adapterType.equals(
                HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true) || adapterType.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true) || adapterType.equals(
                HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true) || adapterType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true)
        ) {
            val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
            // Only a null photo gets the placeholder. An empty, non-null string still goes through
            // Utils.setImageFromUrl, unlike the partnership branch below, which tests with
            // Utils.isEmptyString.
            if (player.profilePhoto == null) {
                holder.setImageResource(R.id.ivPlayer,R.drawable.ic_placeholder_player)
            }else{
                Utils.setImageFromUrl(
                    mContext,
                    player.profilePhoto,
                    ivPlayer,
                    doCrop = true,
                    circleImage = true,
                    position = -1,
                    fileFromAws = false,
                    folderName = "m",
                    type = "user_profile/"
                )
            }

            holder.setText(R.id.tvPlayerName, player.name)
            holder.setText(R.id.tvTeam, player.teamName)

            // Exactly one stat setter runs. FASTEST_FIFTY and FASTEST_CENTURY share
            // setFastestFiftyCentury, so their statistics lines look the same.
            if (adapterType.equals(HighlightsData.newInstance().TYPE_BATTING, true)) {
                setBattingStates(holder, player)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_BOWLING, true)) {
                setBowlingStates(holder, player)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true) || adapterType.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true)) {
                setFastestFiftyCentury(holder, player)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true)) {
                setMostRunsGiven(holder, player)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true)) {
                setMostRunsScored(holder, player)
            }

            // In BaseViewHolder.setGone the second argument means visible, so the pro badge shows
            // only when isPlayerPro is 1. Any other value, such as 0, hides it.
            holder.setGone(R.id.ivProPlayer, player.isPlayerPro == 1)
        } else if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true) || adapterType.equals(
                HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true) || adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true)
        ) {
            // Team-level types load the team logo from the team_logo/ path instead of a user
            // photo, and a null logo falls back to the player placeholder drawable.
            val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
            if (player.logo == null) {
                holder.setImageResource(R.id.ivPlayer,R.drawable.ic_placeholder_player)
            }else {
                Utils.setImageFromUrl(
                    mContext,
                    player.logo,
                    ivPlayer,
                    doCrop = true,
                    circleImage = true,
                    position = -1,
                    fileFromAws = false,
                    folderName = "m",
                    type = "team_logo/"
                )
            }

            // The team name goes into the name view, and tvTeam is hidden because passing false to
            // setGone means gone.
            holder.setText(R.id.tvPlayerName, player.teamName)
            holder.setGone(R.id.tvTeam, false)

            if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true)) {
                setMostRunsScoredByTeam(holder, player)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true) || adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true)) {
                setTeamFastestFiftyCentury(holder, player)
            }
        }else {
            // Partnership item
            holder.setGone(R.id.tvTitle,false)
            holder.setGone(R.id.divider,holder.layoutPosition!=0)
            // Clears the card's margins in place through its MarginLayoutParams. The cast assumes
            // the card's parent supplies margin-capable layout params.
            holder.getView<CardView>(R.id.cardHighlights).layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).setMargins(0,0,0,0)
            }
            // Each partner's pro badge is shown only when that partner's flag equals 1.
            holder.setGone(R.id.ivProPlayerA,player.isPlayerAPro==1)
            holder.setGone(R.id.ivProPlayerB,player.isPlayerBPro==1)
            holder.setText(R.id.tvPlayerAName,player.playerAName)
            holder.setText(R.id.tvPlayerBName,player.playerBName)
            // Player A uses colour index 0 and player B uses index 1. "#AD2112" is used only when
            // the colour list or that entry is null.
            holder.setBackgroundColor(R.id.tvPlayerAName,Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
            holder.setBackgroundColor(R.id.tvPlayerBName,Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))

            val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayerAPhoto)
            // Here a null or empty URL, as judged by Utils.isEmptyString, gets the placeholder, so
            // no image request is made for a blank photo.
            if (Utils.isEmptyString(player.playerAProfilePhoto)) {
                ivPlayer.setImageResource(R.drawable.ic_placeholder_player)
            }else{
                Utils.setImageFromUrl(
                    mContext,
                    player.playerAProfilePhoto,
                    ivPlayer,
                    doCrop = true,
                    circleImage = true,
                    position = -1,
                    fileFromAws = false,
                    folderName = "m",
                    type = "user_profile/"
                )
            }
            val ivPlayerB = holder.getView<SquaredImageView>(R.id.ivPlayerBPhoto)
            if (Utils.isEmptyString(player.playerBProfilePhoto)) {
                ivPlayerB.setImageResource(R.drawable.ic_placeholder_player)
            }else{
                Utils.setImageFromUrl(
                    mContext,
                    player.playerBProfilePhoto,
                    ivPlayerB,
                    doCrop = true,
                    circleImage = true,
                    position = -1,
                    fileFromAws = false,
                    folderName = "m",
                    type = "user_profile/"
                )
            }

            // The combined partnership runs go in the large label, and the balls appear as "OFF
            // n". For example, 85 runs and 60 balls display as "85" and "OFF 60".
            holder.setText(R.id.tvHighlightsDuoRuns,player.runs.toString())
            holder.setText(R.id.tvHighlightsDuoBalls,"OFF ${player.balls}")

            // Each partner's share is written as runs(balls). For example, 40 runs from 30 balls
            // displays as "40(30)".
            holder.setText(R.id.tvHighlightsDuoPlayerAScore,"${player.playerARuns}(${player.playerABalls})")
            holder.setText(R.id.tvHighlightsDuoPlayerBScore,"${player.playerBRuns}(${player.playerBBalls})")
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerAScore,Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerBScore,Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))

            holder.setText(R.id.tvTeamName,"${player.teamAName} vs ${player.teamBName}")

            // A matchOver of "-1" (compared case-insensitively) is shown as "Test Match". Any
            // other value, such as "20", becomes "20 Ov. Match".
            holder.setText(R.id.tvMatchOvers,if (player.matchOver.equals("-1",true)) "Test Match" else "${player.matchOver} Ov. Match")
            holder.setText(R.id.tvHighlightsDuoStartOver,player.fromOver)
            holder.setText(R.id.tvHighlightsDuoEndOver,player.toOver)
            holder.setText(R.id.tvHighlightsDuoStartRun,player.fromRun)
            holder.setText(R.id.tvHighlightsDuoEndRun,player.toRun)
            holder.setText(R.id.tvHighlightsDuoForWicket,"${player.forWicket} Wicket")
        }
    }

    /**
     * Registers the wagon wheel icon and label as child-click targets, so the adapter's child
     * click listener receives taps on them. The statistics line shows runs, balls, fours, sixes
     * and strike rate.
     */
    fun setBattingStates(holder: BaseViewHolder, player: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "R: ${player.runs} | B: ${player.balls} | 4s: ${player.fours} | 6s: ${player.sixes} | SR: ${player.sr}")
    }

    /**
     * Uses the same click wiring as batting, but the statistics line shows balls faced, fours and
     * sixes.
     */
    fun setFastestFiftyCentury(holder: BaseViewHolder, player: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "Balls: ${player.balls} | 4s: ${player.fours} | 6s: ${player.sixes}")
    }

    /**
     * Shows the wagon wheel and wicket-type views (true means visible) and registers all four as
     * child-click targets. Overs, maidens, runs, wickets and economy make up the statistics line.
     */
    fun setBowlingStates(holder: BaseViewHolder, player: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel,true)
        holder.setGone(R.id.tvTopPlayerWagonWheel,true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets,true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets,true)
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        holder.setText(R.id.tvPlayerStatistics, "O: ${player.overs} | M: ${player.maidens} | R: ${player.runs} | W: ${player.wickets} | Eco: ${player.economy}")
    }

    /**
     * Uses the same view visibility and click wiring as bowling. The line reports runs conceded
     * with boundaries, extras, wickets and the over number.
     */
    fun setMostRunsGiven(holder: BaseViewHolder, player: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel,true)
        holder.setGone(R.id.tvTopPlayerWagonWheel,true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets,true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets,true)
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        holder.setText(R.id.tvPlayerStatistics, "Runs Given: ${player.runs} | 4s: ${player.fours} | 6s: ${player.sixes} | Extras: ${player.extras} | W: ${player.wickets} | Ov. No.: ${player.overs}")
    }

    /**
     * Only the wagon wheel pair is registered for clicks, and the over number the runs came from
     * is included in the line.
     */
    fun setMostRunsScored(holder: BaseViewHolder, player: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "Runs Scored: ${player.runs} | 4s: ${player.fours} | 6s: ${player.sixes} | Ov. No.: ${player.overs}")
    }

    /**
     * This is the team version of the most-runs line, which also lists extras.
     */
    fun setMostRunsScoredByTeam(holder: BaseViewHolder, player: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "Runs Scored: ${player.runs} | 4s: ${player.fours} | 6s: ${player.sixes} | Extras: ${player.extras} | Ov. No.: ${player.overs}")
    }

    /**
     * Hides the wagon wheel icon and label, and registers no click targets.
     */
    fun setTeamFastestFiftyCentury(holder: BaseViewHolder, player: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel,false)
        holder.setGone(R.id.tvTopPlayerWagonWheel,false)
        holder.setText(R.id.tvPlayerStatistics, "Overs: ${player.overs} | 4s: ${player.fours} | 6s: ${player.sixes}")
    }

    /**
     * Overrides the library count with the plain size of the constructor's list.
     */
    override fun getItemCount(): Int = itemPlayer.size

    /**
     * The size is read before clearing because it is 0 afterwards. A list of 5 items, for example,
     * notifies removal of positions 0 to 4.
     */
    fun clear() {
        val size = this.data.size
        this.data.clear()
        notifyItemRangeRemoved(0, size)
    }

}
