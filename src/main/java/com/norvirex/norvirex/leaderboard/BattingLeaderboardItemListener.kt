/*
 * Handles taps on rows of the leaderboard list in GlobalLeaderBoardListFragment. Tapping a row
 * whose model has itemType 1 expands or collapses that row's detail section. Tapping the player
 * image opens a mini profile, and tapping the more button opens the row's challenges link in an
 * in-app browser and logs an analytics event. The fragment's adapter data and RecyclerView binding
 * are read afresh on every click.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LeaderBoardModel

class BattingLeaderboardItemListener(private val fragment: GlobalLeaderBoardListFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(ad: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (fragment.adapter != null && (fragment.adapter?.data?.get(position) as LeaderBoardModel?)?.itemType == 1) {
            // Toggle the extra detail section of the tapped row
            if (fragment.adapter?.getViewByPosition(
                    fragment.binding?.rvDashboard,
                    position,
                    R.id.layMoreDetail
                )?.visibility == View.GONE
            ) {
                Utils.expand(fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail))
            } else {
                Utils.collapse(fragment.adapter?.getViewByPosition(fragment.binding?.rvDashboard, position, R.id.layMoreDetail))
            }
        }
    }

    override fun onItemChildClick(mvpPlayerAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.img_player) {
            // When the row model or its playerId is null, the mini profile is opened with id 0.
            Utils.openMiniProfile(fragment.activity as AppCompatActivity?, (fragment.adapter?.data?.get(position) as LeaderBoardModel?)?.playerId ?: 0, null, null)
        } else if(view.id == R.id.btnMore){
            Utils.openInAppBrowserWithOutActionbar(fragment.requireActivity(),(fragment.adapter?.data?.get(position) as LeaderBoardModel?)?.challengesData?.redirectionUrl)
            // A failure while logging is caught, so the browser, already opened, is unaffected.
            try {
                FirebaseHelper.getInstance(fragment.requireActivity())
                    .logEvent("explore_challenges_click", "source", "norvirex_batting_leaderboard")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
