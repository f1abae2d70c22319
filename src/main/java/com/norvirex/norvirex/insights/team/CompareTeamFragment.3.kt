package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

/**
 * This compares two teams side by side. Every card has an info tooltip and a share action, and the
 * player and team names open their detail screens. Team A data comes from getTeamA() and team B
 * data from getTeamB().
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var topBatsmanAdapterTeamA: TopBatsManAdapter? = null
    private var topBatsmanAdapterTeamB: TopBatsManAdapter? = null
    private var topBowlerAdapterTeamA: TopBowlerAdapter? = null
    private var topBowlerAdapterTeamB: TopBowlerAdapter? = null

    var binding: FragmentTeamCompareBinding? = null

    /**
     * This wires all click, touch and scroll handlers on the bound views. It does nothing while
     * binding is null, so it must run after the binding is set. Each call adds another scroll
     * listener and more item touch listeners, so it should run once per view.
     */
    fun bindWidgetEventHandler() {
        binding?.apply {
            // This opens team selection directly, without the pro check that the lock overlay's
            // unlock button applies.
            lnrSelectTeamB.setOnClickListener {
                requireContext().startActivity<SelectTeamActivity>()
            }

            /* adding scroll listener on nested scroll to set sticky header properties */
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                // This runs on every scroll change of the nested scroll view and keeps the team
                // selection card and the lock view in step with the scroll position for the sticky
                // header.
                Utils.mNestedScrollViewScrollChanged(requireActivity(), nestedScrollView, viewSelectTeamLock, cardSelectTeams)
            }

            /* call handler for check on teams selection change or not */
            nestedScrollView.onScrollStateChanged {
                // The cast requires the host activity to be CompareTeamActivity and throws if it
                // is not, so this fragment can only be hosted there. The result is not used
                // further.
                requireActivity() as CompareTeamActivity
            }

            // The team A and team B last match lists use the same handling, and each reads from
            // its own adapter.
            rvTeamALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The scoreboard opens only if the confirm button of the alert is pressed.
                    // Cancel leaves the screen as it is.
                    val clickListener = View.OnClickListener { p0 ->
                        when (p0?.id) {
                            R.id.btnAction -> {
                                val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                // The match id is read when the confirm button is pressed, using
                                // the row position from the original tap, so it depends on the
                                // adapter data still being the same when the dialog is answered.
                                intent.putExtra("match_id", teamALastMatchesAdapter!!.data[position].matchId)
                                startActivity(intent)
                            }
                        }
                    }

                    Utils.showAlertNew(
                        requireActivity(),
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        clickListener,
                        false
                    )
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // The base child click handling runs before this fragment's own handling.
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.tvOvers) {
                        // Tapping the overs label of a last-match row shows a "Test Match" tooltip
                        // for 2000 ms.
                        showToolTip(view, "Test Match", 2000)
                    }
                }
            })

            rvTeamBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The scoreboard opens only if the confirm button of the alert is pressed.
                    // Cancel leaves the screen as it is.
                    val clickListener = View.OnClickListener { p0 ->
                        when (p0?.id) {
                            R.id.btnAction -> {
                                val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                // The match id is read when the confirm button is pressed, using
                                // the row position from the original tap, so it depends on the
                                // adapter data still being the same when the dialog is answered.
                                intent.putExtra("match_id", teamBLastMatchesAdapter!!.data[position].matchId)
                                startActivity(intent)
                            }
                        }
                    }

                    Utils.showAlertNew(
                        requireActivity(),
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        clickListener,
                        false
                    )
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.tvOvers) {
                        // Tapping the overs label of a last-match row shows a "Test Match" tooltip
                        // for 2000 ms.
                        showToolTip(view, "Test Match", 2000)
                    }
                }
            })

            rvTeamATopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                // Taps on the row itself do nothing. Only the child views handled in
                // onItemChildClick react.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBatsmanAdapterTeamA!!.data[position].playerId)
                            intent.putExtra("playerName", topBatsmanAdapterTeamA!!.data[position].playerName)
                            // `getTeamA()!!` throws if team A is not set. The list is only
                            // expected to have rows once a team is loaded.
                            intent.putExtra("teamId", getTeamA()!!.pk_teamID)
                            intent.putExtra("isBatsman", true)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, R.id.tvPlayerName -> {
                            // The safe calls with `?: return` skip opening the profile when the
                            // adapter, the row or the player id is null.
                            Utils.openMiniProfile(activity as AppCompatActivity?, topBatsmanAdapterTeamA?.data?.get(position)?.playerId ?: return, null, null)
                        }
                    }
                }
            })

            rvTeamBTopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBatsmanAdapterTeamB!!.data[position].playerId)
                            intent.putExtra("playerName", topBatsmanAdapterTeamB!!.data[position].playerName)
                            // `getTeamB()!!` throws if team B is not set. The list is only
                            // expected to have rows once a team is loaded.
                            intent.putExtra("teamId", getTeamB()!!.pk_teamID)
                            intent.putExtra("isBatsman", true)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, R.id.tvPlayerName -> {
                            // The elvis operator only covers a null player id here. `!!` on the
                            // adapter throws if it has not been set.
                            Utils.openMiniProfile(activity as AppCompatActivity?, topBatsmanAdapterTeamB!!.data[position].playerId ?: return, null, null)
                        }
                    }
                }
            })

            // The bowler lists add a types of wickets action that the batsman lists do not have.
            rvTeamATopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamA!!.data[position].playerId)
                            intent.putExtra("playerName", topBowlerAdapterTeamA!!.data[position].playerName)
                            intent.putExtra("teamId", getTeamA()!!.pk_teamID)
                            // The bowler lists pass isBatsman as false, and the batsman lists pass
                            // true. The wagon wheel screen receives the role through this flag.
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamA!!.data[position].playerId)
                            intent.putExtra("teamId", getTeamA()!!.pk_teamID)
                            intent.putExtra("playerName", topBowlerAdapterTeamA!!.data[position].playerName)
                            // The bowler lists pass isBatsman as false, and the batsman lists pass
                            // true. The types of wickets screen receives the role through this
                            // flag.
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, R.id.tvPlayerName -> {
                            // No null fallback here. The player id is passed exactly as the
                            // adapter row holds it.
                            Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapterTeamA!!.data[position].playerId, null, null)
                        }
                    }
                }
            })

            rvTeamBTopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamB!!.data[position].playerId)
                            intent.putExtra("playerName", topBowlerAdapterTeamB!!.data[position].playerName)
                            intent.putExtra("teamId", getTeamB()!!.pk_teamID)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamB!!.data[position].playerId)
                            intent.putExtra("teamId", getTeamB()!!.pk_teamID)
                            intent.putExtra("playerName", topBowlerAdapterTeamB!!.data[position].playerName)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, R.id.tvPlayerName -> {
                            // No null fallback here. The player id is passed exactly as the
                            // adapter row holds it.
                            Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapterTeamB!!.data[position].playerId, null, null)
                        }
                    }
                }
            })

            ivInfoStats.setOnClickListener {
                // All info icons show their explanation tooltip for 3000 ms, which is longer than
                // the 2000 ms used for the overs label.
                showToolTip(it, getString(R.string.info_compare_stats), duration = 3000)
            }
            ivShareStats.setOnClickListener {
                // Each share icon shares only its own card view, not the whole scroll content.
                Utils.shareView(requireActivity(), cardStats)
            }

            ivInfoCurrentForm.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_current_form), duration = 3000)
            }
            ivShareCurrentForm.setOnClickListener {
                Utils.shareView(requireActivity(), cardCurrentForm)
            }

            ivInfoToss.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_toss), duration = 3000)
            }
            ivShareToss.setOnClickListener {
                Utils.shareView(requireActivity(), cardToss)
            }

            ivInfoAvgRunScored.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_avg_score), duration = 3000)
            }
            ivShareAvgRunScored.setOnClickListener {
                Utils.shareView(requireActivity(), cardAvgRunScored)
            }

            tvAvgRunScoredTeamAName.setOnClickListener {
                // The team values come through safe calls, so if team A is not set,
                // TeamDetailActivity gets null extras instead of the call failing here.
                requireContext().startActivity<TeamDetailActivity>("TEAM_ID" to  getTeamA()?.pk_teamID, "TEAM_NAME" to  getTeamA()?.team_name, "TEAM_IMAGE" to getTeamA()?.team_logo)
            }

            tvAvgRunScoredTeamBName.setOnClickListener {
                // The team values come through safe calls, so if team B is not set,
                // TeamDetailActivity gets null extras instead of the call failing here.
                requireContext().startActivity<TeamDetailActivity>("TEAM_ID" to  getTeamB()?.pk_teamID, "TEAM_NAME" to  getTeamB()?.team_name, "TEAM_IMAGE" to getTeamB()?.team_logo)
            }

            ivInfoAvgRunGiven.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_avg_runs_given), duration = 3000)
            }
            ivShareAvgRunGiven.setOnClickListener {
                Utils.shareView(requireActivity(), cardAvgRunGiven)
            }

            tvAvgRunGivenTeamAName.setOnClickListener {
                requireContext().startActivity<TeamDetailActivity>("TEAM_ID" to  getTeamA()?.pk_teamID, "TEAM_NAME" to  getTeamA()?.team_name, "TEAM_IMAGE" to getTeamA()?.team_logo)
            }

            tvAvgRunGivenTeamBName.setOnClickListener {
                requireContext().startActivity<TeamDetailActivity>("TEAM_ID" to  getTeamB()?.pk_teamID, "TEAM_NAME" to  getTeamB()?.team_name, "TEAM_IMAGE" to getTeamB()?.team_logo)
            }

            ivInfoTypesOfRunsScored.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_types_of_run), duration = 3000)
            }
            ivShareTypesOfRunsScored.setOnClickListener {
                Utils.shareView(requireActivity(), cardTypesOfRunScored)
            }
            ivFilterTypesOfRunsScored.setOnClickListener {
                // The filter popup is anchored to the tapped icon and changes only the runs scored
                // breakdown.
                showPopupMenuRunsScoredFilter(it)
            }
            tvTypesOfRunsScoredTeamAName.setOnClickListener {
                requireContext().startActivity<TeamDetailActivity>("TEAM_ID" to  getTeamA()?.pk_teamID, "TEAM_NAME" to  getTeamA()?.team_name, "TEAM_IMAGE" to getTeamA()?.team_logo)
            }

            tvTypesOfRunsScoredTeamBName.setOnClickListener {
                requireContext().startActivity<TeamDetailActivity>("TEAM_ID" to  getTeamB()?.pk_teamID, "TEAM_NAME" to  getTeamB()?.team_name, "TEAM_IMAGE" to getTeamB()?.team_logo)
            }

            ivInfoTypesOfRunsGiven.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_types_of_runs_given), duration = 3000)
            }
            ivShareTypesOfRunsGiven.setOnClickListener {
                Utils.shareView(requireActivity(), cardTypesOfRunGiven)
            }
            ivFilterTypesOfRunsGiven.setOnClickListener {
                // The filter popup is anchored to the tapped icon and changes only the runs given
                // breakdown.
                showPopupMenuRunsGivenFilter(it)
            }
            tvTypesOfRunsGivenTeamAName.setOnClickListener {
                requireContext().startActivity<TeamDetailActivity>("TEAM_ID" to  getTeamA()?.pk_teamID, "TEAM_NAME" to  getTeamA()?.team_name, "TEAM_IMAGE" to getTeamA()?.team_logo)
            }

            tvTypesOfRunsGivenTeamBName.setOnClickListener {
                requireContext().startActivity<TeamDetailActivity>("TEAM_ID" to  getTeamB()?.pk_teamID, "TEAM_NAME" to  getTeamB()?.team_name, "TEAM_IMAGE" to getTeamB()?.team_logo)
            }

            ivInfoExtras.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_extras), duration = 3000)
            }
            ivShareExtras.setOnClickListener {
                Utils.shareView(requireActivity(), cardExtras)
            }

            ivInfoTopBatsman.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_top_batsman), duration = 3000)
            }
            ivShareTopBatsman.setOnClickListener {
                Utils.shareView(requireActivity(), cardTopBatsman)
            }

            ivInfoTopBowler.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_top_bowlers), duration = 3000)
            }
            ivShareTopBowler.setOnClickListener {
                Utils.shareView(requireActivity(), cardTopBowler)
            }

            ivInfoOverAllInsights.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_overall_insights), duration = 3000)
            }
            ivShareOverAllInsights.setOnClickListener {
                Utils.shareView(requireActivity(), cardOverallInsights)
            }

            ivInfoHighestPartnership.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_highest_partnership), duration = 3000)
            }
            ivShareHighestPartnership.setOnClickListener {
                Utils.shareView(requireActivity(), cardHighestPartnership)
            }

            ivInfoFaceOff.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_face_to_face_stats), duration = 3000)
            }
            ivShareFaceOff.setOnClickListener {
                Utils.shareView(requireActivity(), cardFaceToFaceOffStats)
            }

            // This is the lock overlay's unlock action. Pro users go straight to team selection.
            // Others go through the subscription flow first.
            viewSelectTeamLock.lnrUnlockPro.setOnClickListener {
                if (isProUser()) {
                    it.context.startActivity<SelectTeamActivity>()
                } else
                    (it.context as BaseActivity).callSubscriptionActivity(Constants.ENTRY_FOR_PRO_INSIGHTS, uiMode = Constants.LIGHT_MODE) { isPurchase ->
                        if (isPurchase == 1) {
                            // Pro status is checked again after a purchase result of 1, so team
                            // selection opens only once the user is confirmed as pro. Any other
                            // result leaves the screen locked.
                            if (isProUser()) {
                                it.context.startActivity<SelectTeamActivity>()
                            }
                        }
                    }
            }
        }
    }
}
