/*
 * Handles taps on rows of the bowling leaderboard list shown by GlobalLeaderBoardListFragment,
 * reading the fragment's adapter, binding and activity on every tap. A tap on a player row does
 * one of two things. Inside TournamentHeroesSelectionActivity it marks the row as selected and
 * passes that player to the activity. Anywhere else it expands or collapses the row's detail
 * layout. Child taps open the player's mini profile or the challenges page, which is logged with
 * this leaderboard as the source.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity

class GlobalLeaderBoardBowlingClickListener(private val fragment: GlobalLeaderBoardListFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(ad: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Only rows of item type 1 respond to a plain tap; rows of any other type are ignored.
        if (fragment.adapter?.data?.get(position)?.itemType == 1) {
            // When picking tournament heroes a tap selects the player, otherwise it toggles the detail row
            if (fragment.activity != null && fragment.activity is TournamentHeroesSelectionActivity) {
                fragment.adapter!!.setPlayerSelect(position)
                (fragment.activity as TournamentHeroesSelectionActivity).setTournamentHero(fragment.adapter!!.data[position])
            } else {
                // The row's current visibility picks the action: GONE expands, and VISIBLE or
                // INVISIBLE collapses.
                val vLayHiInABuffMore = fragment.adapter!!.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail)!!
                if (vLayHiInABuffMore.visibility == View.GONE) {
                    Utils.expand(fragment.adapter!!.getViewByPosition(fragment.binding?.rvDashboard,
                        position,
                        R.id.layMoreDetail))
                } else {
                    Utils.collapse(fragment.adapter!!.getViewByPosition(fragment.binding?.rvDashboard,
                        position,
                        R.id.layMoreDetail))
                }
            }
        }
    }

    override fun onItemChildClick(mvpPlayerAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            // The tapped row's playerId is passed with both optional arguments as null.
            R.id.img_player -> Utils.openMiniProfile(fragment.activity as AppCompatActivity?, fragment.adapter!!.data[position].playerId, null, null)
            R.id.btnMore -> {
                // The browser opens first, so the analytics call below cannot stop the navigation.
                Utils.openInAppBrowserWithOutActionbar(fragment.requireActivity(), fragment.adapter?.data?.get(position)?.challengesData?.redirectionUrl)

                // Any exception from logging is printed and swallowed, so the tap still completes.
                try {
                    FirebaseHelper.getInstance(fragment.requireActivity())
                        .logEvent("explore_challenges_click",
                            "source",
                            "norvirex_bowling_leaderboard")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

}
