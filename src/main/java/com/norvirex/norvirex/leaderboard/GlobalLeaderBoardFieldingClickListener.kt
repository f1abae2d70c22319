/*
 * Handles taps on rows of the fielding leaderboard shown by GlobalLeaderBoardListFragment, going
 * through the fragment's adapter, binding and activity each time. When the host is
 * TournamentHeroesSelectionActivity, a tap on a player row selects it in the adapter and hands
 * that player to the activity. In other hosts the same tap toggles the row's detail layout open or
 * closed. Child taps on the player image open a mini profile, and the more button opens the
 * challenges link in an in-app browser and logs an analytics event naming the fielding
 * leaderboard.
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

class GlobalLeaderBoardFieldingClickListener(private val fragment: GlobalLeaderBoardListFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(ad: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Plain taps act only on rows whose item type is 1; other row types do nothing.
        if (fragment.adapter?.data?.get(position)?.itemType == 1) {
            // When picking tournament heroes a tap selects the player, otherwise it toggles the detail row
            if (fragment.activity != null && fragment.activity is TournamentHeroesSelectionActivity) {
                fragment.adapter!!.setPlayerSelect(position)
                (fragment.activity as TournamentHeroesSelectionActivity).setTournamentHero(fragment.adapter!!.data[position])
            } else {
                // The detail layout found for this position decides the toggle: GONE leads to
                // expand, any other visibility leads to collapse.
                val vLayHiInABuffMore = fragment.adapter!!.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail)!!
                if (vLayHiInABuffMore.visibility == View.GONE) {
                    Utils.expand(
                        fragment.adapter!!.getViewByPosition(
                        fragment.binding?.rvDashboard,
                        position, R.id.layMoreDetail
                    )
                    )
                } else {
                    Utils.collapse(
                        fragment.adapter!!.getViewByPosition(
                        fragment.binding?.rvDashboard,
                        position, R.id.layMoreDetail
                    )
                    )
                }
            }
        }
    }

    override fun onItemChildClick(mvpPlayerAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            // The player id comes from the adapter's data at the tapped position, and the two
            // trailing arguments are null.
            R.id.img_player -> Utils.openMiniProfile(fragment.activity as AppCompatActivity?,
                fragment.adapter!!.data[position].playerId, null, null)
            R.id.btnMore -> {
                // The link is read from the row's challengesData through safe calls before
                // anything is logged.
                Utils.openInAppBrowserWithOutActionbar(fragment.requireActivity(), fragment.adapter?.data?.get(position)?.challengesData?.redirectionUrl)

                // Logging failures are caught and printed so they do not interrupt the tap
                // handling.
                try {
                    FirebaseHelper.getInstance(fragment.requireActivity())
                        .logEvent("explore_challenges_click",
                            "source",
                            "norvirex_fielding_leaderboard")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
