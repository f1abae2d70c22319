/*
 * Handles taps on tournament rows when setTrialData filled the list from trial insight data. The
 * gating matches HistoryTournamentClickListener: guests get a login warning, non-Pro users go to
 * the Go Pro screen, Pro users on an invalid device see the devices dialog, and other Pro users
 * open the insights screen. The extras are the same too, including pro_from_tag InsightsHistory. A
 * tap on a child view toggles follow through the fragment, and tournaments are looked up in the
 * fragment's tournamentAdapter by position.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View

import androidx.fragment.app.DialogFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel

class TrialTournamentClickListener(private var fragment: TournamentInsightsViewedFragmentKt) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

        // No action is taken when there is no adapter, the list is empty or the position is below
        // zero.
        if (adapter != null && adapter.data.size > 0 && position >= 0) {
            if (NorviRex.getApp().isGuestUser) {
                fragment.activity?.showBottomWarningBar(fragment.getString(R.string.please_login_msg))
            } else {
                // start tournament insights screen
                val loginUser = NorviRex.getApp().currentUser
                // Only a value of exactly 1 counts as Pro or as a valid device; every other value
                // takes the other branch.
                if (loginUser.isPro == 1) {
                    if (loginUser.isValidDevice == 1) {
                        val intent = Intent(fragment.activity, TournamentInsightsActivityKt::class.java)
                        intent.putExtra("tournament_id", (fragment.tournamentAdapter?.data!![position] as TournamentModel).tournamentId)
                        intent.putExtra("title", (fragment.tournamentAdapter?.data!![position] as TournamentModel).name)
                        intent.putExtra("pro_from_tag", "InsightsHistory")

                        fragment.startActivity(intent)
                    } else {
                        // The devices dialog is hosted by the fragment's child fragment manager,
                        // so it belongs to that fragment; it has no title and can be dismissed.
                        val fm = fragment.childFragmentManager
                        val devicesFragment = DevicesFragment.newInstance()
                        devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        devicesFragment.isCancelable = true
                        devicesFragment.show(fm, "fragment_alert")
                    }
                } else {
                    // Non-Pro users are sent to the Go Pro screen with the tapped tournament's id,
                    // and the screen change uses the slide animation.
                    val intent = Intent(fragment.activity, GoProActivityKt::class.java)
                    intent.putExtra("pro_from_tag", "TOURNAMENT_DETAILS_PRO")
                    intent.putExtra("isProFromType", "tournament")
                    intent.putExtra("isProFromTypeId", (fragment.tournamentAdapter?.data!![position] as TournamentModel).tournamentId)
                    fragment.startActivity(intent)
                    Utils.activityChangeAnimationSlide(fragment.activity, true)
                }
            }
        }
    }

    /**
     * Every child view click toggles follow unless the user is a guest, because the clicked view's
     * id is never checked.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (NorviRex.getApp().isGuestUser) {
            fragment.activity?.showBottomWarningBar(fragment.getString(R.string.please_login_msg))
        } else {
            // start following
            fragment.setAsFavorite(position)
        }
    }


}
