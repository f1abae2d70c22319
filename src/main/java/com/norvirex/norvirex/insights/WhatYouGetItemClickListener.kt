/*
 * Handles child clicks in the what-you-get list. btnGoPro runs the landing screen's pay-button
 * action. btnSample opens the sample insight screen that matches the item's type, always with
 * isSample true and pro_from_tag "Sample".
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity

class WhatYouGetItemClickListener(private val activity: GoProABTestingActivityKtV2) : OnItemClickListener() {
    /**
     * Taps on the row itself are ignored; only the child buttons act.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // The item is cast before the button id is checked, so it is read for every child click.
        val data = adapter?.getItem(position) as ProLearnMoreData
        if (view?.id == R.id.btnGoPro) {
            // callOnClick runs the pay button's listener, which pays for the plan card currently
            // selected on the landing screen.
            activity.btnMakePayment.callOnClick()
        } else if (view?.id == R.id.btnSample) {
            // The type is lowercased before matching. Items from WhatYouGetCallback all have type
            // PLAYER, which becomes "player" and opens PlayerInsighsActivity. A type with no
            // matching branch does nothing.
            when (data.type.toString().lowercase()) {
                "match", "past_match" -> {
                    val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                    intent.putExtra("match_id", data.id)
                    intent.putExtra("isSample", true)
                    intent.putExtra("pro_from_tag", "Sample")
                    activity.startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)

                }

                "ground" -> {
                    val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                    intent.putExtra("isSample", true)
                    intent.putExtra("extra_ground_id", data.id)
                    intent.putExtra("extra_ground_name", "Ground Insights")
                    intent.putExtra("pro_from_tag", "Sample")
                    activity.startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }

                "tournament" -> {
                    val intent = Intent(activity, TournamentInsightsActivityKt::class.java)
                    intent.putExtra("isSample", true)
                    intent.putExtra("tournament_id", data.id)
                    intent.putExtra("title", "Tournament Insights")
                    intent.putExtra("pro_from_tag", "Sample")
                    activity.startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }

                "team" -> {
                    val intent = Intent(activity, TeamInsighsActivity::class.java)
                    // Team is the only branch that passes the id as a string.
                    intent.putExtra("teamId", data.id.toString())
                    intent.putExtra("pro_from_tag", "Sample")
                    intent.putExtra("isSample", true)
                    activity.startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }

                "batting", "bowling", "compare", "player" -> {
                    val intent = Intent(activity, PlayerInsighsActivity::class.java)
                    intent.putExtra("playerId", data.id)
                    intent.putExtra("pro_from_tag", "Sample")
                    intent.putExtra("isSample", true)
                    activity.startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }
        }

    }
}
