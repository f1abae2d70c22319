/*
 * Binds one award card per Player in a match-heroes list, choosing colors, headline figure and
 * stat lines from the player's type code: 1 is red and shows batting and/or bowling, 2 is green
 * and shows batting only, 3 is yellow and shows bowling only. convert runs for each row the list
 * binds and fills title and team from the first non-null of four innings score records. It then
 * builds HTML stat lines, where a second innings adds a line after a <br/>. Each bind of an award
 * type also calls setAwardsUserProperty, which tags the signed-in user in Firebase when the card
 * is their own.
 */
package com.norvirex.norvirex.scorecard

import android.text.Html
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

/**
 * changeMatchHero is a public var read on each bind, so a change shows only on rows bound
 * afterwards; rows already on screen need a rebind, such as notifyDataSetChanged, to swap the
 * change and share controls.
 */
class MatchHeroesAdapter constructor(
    layoutResId: Int,
    data: List<Player>?, var changeMatchHero: Boolean
) : BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {
    /**
     * Holders are reused across players, so any view that one branch sets and another does not
     * keeps the value from the previous player bound to the same holder.
     */
    override fun convert(holder: BaseViewHolder, player: Player) {
        // Registers child views whose taps go to the adapter's item-child click listener, which
        // the host sets; this class handles no tap itself.
        holder.addOnClickListener(R.id.rlChangeHeroes)
        holder.addOnClickListener(R.id.layEndorseRaw)
        holder.addOnClickListener(R.id.ivPlayer)
        holder.addOnClickListener(R.id.layShare)

        // With this helper's setGone, true makes the view visible and false removes it from
        // layout, so the pro tag shows only when isPlayerPro is 1; every setGone call below uses
        // the same sense.
        holder.setGone(R.id.ivProTag, player.isPlayerPro == 1)

        // A missing photo falls back to the bundled default image; otherwise Utils.setImageFromUrl
        // loads it into ivPlayer with the remaining arguments as given.
        if (Utils.isEmptyString(player.photo))
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        else {
            Utils.setImageFromUrl(
                mContext,
                player.photo,
                holder.getView<ImageView>(R.id.ivPlayer),
                true, true, -1, false, null, "sq", "user_profile/"
            )
        }

        // Title and team come from the first non-null record in the order bat 1st, bowl 1st, bat
        // 2nd, bowl 2nd; if all four are null, neither text is set on this bind.
        if (player.scoreInfoBat1st != null) {
            holder.setText(R.id.tvTitle, player.scoreInfoBat1st!!.matchTitle)
            holder.setText(R.id.tvTeamName, player.scoreInfoBat1st!!.teamName)
        } else if (player.scoreInfoBowl1st != null) {
            holder.setText(R.id.tvTitle, player.scoreInfoBowl1st!!.matchTitle)
            holder.setText(R.id.tvTeamName, player.scoreInfoBowl1st!!.teamName)
        } else if (player.scoreInfoBat2nd != null) {
            holder.setText(R.id.tvTitle, player.scoreInfoBat2nd!!.matchTitle)
            holder.setText(R.id.tvTeamName, player.scoreInfoBat2nd!!.teamName)
        } else if (player.scoreInfoBowl2nd != null) {
            holder.setText(R.id.tvTitle, player.scoreInfoBowl2nd!!.matchTitle)
            holder.setText(R.id.tvTeamName, player.scoreInfoBowl2nd!!.teamName)
        }
        holder.setText(R.id.tvPlayerName, player.playerName)
        // Only isEndorsed equal to 1 shows the white like icon; any other value shows the plain
        // one.
        if (player.isEndorsed == 1)
            holder.setImageResource(R.id.btnLikeRaw, R.drawable.like_white)
        else
            holder.setImageResource(R.id.btnLikeRaw, R.drawable.like)

        // For example, endorse 3 gives "LIKE (3)" and endorse 0 gives just "LIKE".
        holder.setText(
            R.id.btnEndorseRaw,
            if (player.endorse != 0) "LIKE (" + player.endorse + ")" else "LIKE"
        )
        // Both start visible on every bind so a reused holder does not keep them hidden from an
        // earlier row; the type branches then hide what they do not use.
        holder.setGone(R.id.imgDividerOne, true)
        holder.setGone(R.id.tvBatValue, true)

        if (player.type == 1) {
            setAwardsUserProperty(player.pkPlayerId, "MoM")

            holder.setBackgroundColor(R.id.rlMain, ContextCompat.getColor(mContext, R.color.red_link))
            holder.setBackgroundColor(R.id.llBottom, ContextCompat.getColor(mContext, R.color.color_a41506))
            holder.setImageResource(R.id.ivBottomVertical, R.color.red_link_light)

            // Exactly one of the change control and the share control is visible, chosen by
            // changeMatchHero.
            holder.setGone(R.id.rlChangeHeroes, changeMatchHero)
            holder.setGone(R.id.layShare, !changeMatchHero)


            // Without a first-innings batting record, the batting line and its dividers are hidden
            // and the card falls back to bowling figures.
            if (player.scoreInfoBat1st == null) {
                holder.setGone(R.id.ivDivider, false)
                holder.setGone(R.id.tvBatValue, false)
                holder.setGone(R.id.imgDividerOne, false)
                if (player.scoreInfoBowl1st != null && player.scoreInfoBowl1st!!.bowlOver != null) {
                    // The headline wicket count is set only when there is also no second-innings
                    // batting record; otherwise tvTeamRunOrWicket is left unchanged.
                    if (player.scoreInfoBat2nd == null) {
                        holder.setText(
                            R.id.tvTeamRunOrWicket,
                            player.scoreInfoBowl1st!!.onlyWickets
                        )
                        holder.setText(R.id.tvRunWicketStatus, "W")
                    }
                    holder.setGone(R.id.ivDivider, true)
                    holder.setGone(R.id.tvBowlValue, true)
                    // Each bowling line is overs, maidens, runs, wickets and economy, separated by
                    // a colored spacer of non-breaking spaces that Html.fromHtml renders.
                    var tvBattingText =
                        player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                player.scoreInfoBowl1st!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                player.scoreInfoBowl1st!!.bowlEco

                    // A second bowling line is added only when the second record exists and has
                    // bowlOver set; bowlOver serves as the marker that the innings has figures.
                    if (player.scoreInfoBowl2nd != null) {
                        if (player.scoreInfoBowl2nd!!.bowlOver != null) {
                            tvBattingText =
                                "$tvBattingText<br/>${player.scoreInfoBowl2nd!!.bowlOver}" +
                                        "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.maidenOvers +
                                        "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlRun +
                                        "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlWicket +
                                        "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlEco
                        }
                    }
                    holder.setText(R.id.tvBowlValue, Html.fromHtml(tvBattingText))
                } else {
                    holder.setGone(R.id.tvBowlValue, false)
                    holder.setGone(R.id.ivDivider, false)
                }
            } else {
                // With first-innings batting, the headline is runs with status "R" and the batting
                // lines are shown; bowling lines follow below when first-innings bowling has
                // overs.
                holder.setText(R.id.tvTeamRunOrWicket, player.scoreInfoBat1st!!.onlyRuns)
                holder.setText(R.id.tvRunWicketStatus, "R")
                holder.setGone(R.id.tvBatValue, true)
                holder.setGone(R.id.imgDividerOne, true)
                // Each batting line is runs, fours, sixes and strike rate, joined by the same
                // spacer.
                var tvBattingText =
                    player.scoreInfoBat1st!!.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st!!.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                            player.scoreInfoBat1st!!.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st!!.strikeRate

                if (player.scoreInfoBat2nd != null) {
                    // The second batting line is added only when batFour is set on the second
                    // record, which serves as the marker that the player batted again.
                    if (player.scoreInfoBat2nd!!.batFour != null) {
                        tvBattingText = "$tvBattingText<br/>" + player.scoreInfoBat2nd!!.batRun +
                                "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd!!.batFour +
                                "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd!!.batSix +
                                "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd!!.strikeRate
                    }
                }

                holder.setText(R.id.tvBatValue, Html.fromHtml(tvBattingText))
                // Bowling shows on this card only when the first bowling record has overs; a
                // second-innings bowling record on its own is not shown here.
                if (player.scoreInfoBowl1st != null && player.scoreInfoBowl1st!!.bowlOver != null) {
                    holder.setGone(R.id.tvBowlValue, true)
                    holder.setGone(R.id.ivDivider, true)
                    var tvBattingText =
                        player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                player.scoreInfoBowl1st!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                player.scoreInfoBowl1st!!.bowlEco

                    if (player.scoreInfoBowl2nd != null) {
                        if (player.scoreInfoBowl2nd!!.bowlOver != null) {
                            tvBattingText = "$tvBattingText<br/>" + player.scoreInfoBowl2nd!!.bowlOver +
                                    "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.maidenOvers +
                                    "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlRun +
                                    "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlWicket +
                                    "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlEco
                        }
                    }
                    holder.setText(R.id.tvBowlValue, Html.fromHtml(tvBattingText))
                } else {
                    holder.setGone(R.id.tvBowlValue, false)
                    holder.setGone(R.id.ivDivider, false)
                }
            }
        } else if (player.type == 2) {
            // Type 2 requires scoreInfoBat1st, which is dereferenced with !! and throws a
            // NullPointerException when null.
            setAwardsUserProperty(player.pkPlayerId, "BBat")
            holder.setBackgroundColor(R.id.rlMain, ContextCompat.getColor(mContext, R.color.win_team))
            holder.setBackgroundColor(R.id.llBottom, ContextCompat.getColor(mContext, R.color.color_11aa8b))
            holder.setImageResource(R.id.ivBottomVertical, R.color.green_light)

            // Headline runs add both innings, counting the second only under the same batFour
            // check used for the stat lines; for example, onlyRuns "45" and "30" show "75", and
            // "45" with no second record shows "45".
            holder.setText(
                R.id.tvTeamRunOrWicket,
                "" + (Utils.parseInt(player.scoreInfoBat1st!!.onlyRuns) + if (player.scoreInfoBat2nd != null) {
                    if (player.scoreInfoBat2nd!!.batFour != null) {
                        Utils.parseInt(player.scoreInfoBat2nd!!.onlyRuns)
                    } else {
                        0
                    }
                } else 0)
            )
            holder.setText(R.id.tvRunWicketStatus, "R")
            holder.setGone(R.id.tvBatValue, true)
            var tvBattingText =
                player.scoreInfoBat1st!!.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st!!.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                        player.scoreInfoBat1st!!.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st!!.strikeRate

            if (player.scoreInfoBat2nd != null) {
                if (player.scoreInfoBat2nd!!.batFour != null) {
                    tvBattingText = "$tvBattingText<br/>" + player.scoreInfoBat2nd!!.batRun +
                            "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd!!.batFour +
                            "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd!!.batSix +
                            "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd!!.strikeRate
                }
            }

            holder.setText(R.id.tvBatValue, Html.fromHtml(tvBattingText))
            // The batting card hides the bowling line and its divider even if the player also
            // bowled.
            holder.setGone(R.id.tvBowlValue, false)
            holder.setGone(R.id.ivDivider, false)
        } else if (player.type == 3) {
            // Type 3 requires scoreInfoBowl1st, which is dereferenced with !!.
            setAwardsUserProperty(player.pkPlayerId, "BBow")
            holder.setBackgroundColor(R.id.rlMain, ContextCompat.getColor(mContext, R.color.yellow_count))
            holder.setBackgroundColor(R.id.llBottom, ContextCompat.getColor(mContext, R.color.yellow_light))
            holder.setImageResource(R.id.ivBottomVertical, R.color.yellow_light)
            holder.setGone(R.id.tvBowlValue, true)
            // Headline wickets sum both innings the same way, counting the second only when its
            // bowlOver is set; for example, onlyWickets "2" and "3" show "5".
            holder.setText(
                R.id.tvTeamRunOrWicket,
                "" + (Utils.parseInt(player.scoreInfoBowl1st!!.onlyWickets) + if (player.scoreInfoBowl2nd != null) {
                    if (player.scoreInfoBowl2nd!!.bowlOver != null) {
                        Utils.parseInt(player.scoreInfoBowl2nd!!.onlyWickets)
                    } else {
                        0
                    }
                } else 0)
            )
            holder.setText(R.id.tvRunWicketStatus, "W")
            var tvBattingText =
                player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                        player.scoreInfoBowl1st!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                        player.scoreInfoBowl1st!!.bowlEco
            if (player.scoreInfoBowl2nd != null) {
                if (player.scoreInfoBowl2nd!!.bowlOver != null) {
                    tvBattingText = "$tvBattingText<br/>${player.scoreInfoBowl2nd!!.bowlOver}" +
                            "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.maidenOvers +
                            "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlRun +
                            "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlWicket +
                            "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd!!.bowlEco
                }
            }

            holder.setText(R.id.tvBowlValue, Html.fromHtml(tvBattingText))
            // The bowling card hides the batting line and its divider.
            holder.setGone(R.id.tvBatValue, false)
            holder.setGone(R.id.ivDivider, false)
        }
    }

    /**
     * Writes awardName to the Firebase user property "Latest_Awards" only when the app has a
     * non-guest current user whose userId equals playerId. Because it runs on every bind,
     * scrolling a row back into view repeats the write. Any exception is caught and ignored, so
     * binding continues.
     */
    fun setAwardsUserProperty(playerId: Int, awardName: String?) {
        try {
            if (NorviRex.getApp().isGuestUser.not()) {
                if (NorviRex.getApp().currentUser.userId == playerId) {
                    FirebaseHelper.getInstance(mContext).setUserProperty("Latest_Awards", awardName)
                }
            }
        } catch (e: Exception) {
        }
    }
}
