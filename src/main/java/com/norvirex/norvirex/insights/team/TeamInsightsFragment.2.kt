package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.gone
import com.norvirex.android.util.invisible
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.visible
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

/**
 * Implements Tooltip.Callback so that each info tooltip can name this fragment as its callback.
 */
class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    /**
     * Null until a layout is bound. bindWidgetHandler silently skips all wiring while it is null.
     */
    var binding: FragmentTeamInsightsBinding? = null
    /**
     * Kept as a String and converted with toInt() each time it is put into an intent.
     */
    var teamId: String? = null
    /**
     * Click handlers reach rows through these with !!, so each adapter must be assigned before its
     * list can receive taps.
     */
    var adapter: FaceOffAdapter? = null
    var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamCombinationAdapter: TeamCombinationAdapter? = null
    var topBatsManAdapter: TopBatsManAdapter? = null
    var topBowlerAdapter: TopBowlerAdapter? = null

    /**
     * A single instance is shared by every lock overlay in bindWidgetHandler.
     */
    val onLockClickListener = View.OnClickListener {
    }

    /**
     * Wires every listener on the screen and does nothing while binding is null, so call it after
     * the binding is set. Calling it twice adds a second scroll listener and second item touch
     * listeners, because those are added rather than replaced. The setOnClickListener calls simply
     * replace the old listeners.
     */
    fun bindWidgetHandler() {

        // The lambda parameter shadows the binding property. The listeners capture this non-null
        // instance, not the property, so they keep that instance even if the property is later
        // cleared.
        binding?.let { binding ->
            // Hide the filter icon once the scroll reaches the bottom of the content
            binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                // With one child 2400 px tall, a viewport height of 800 and scrollY of 1600, the
                // check is 2400 <= 2400, so the end counts as reached. getChildAt(0) assumes the
                // scroll view has a child, and it returns null if there is none.
                if (binding.nestedScrollView.getChildAt(0).bottom <= binding.nestedScrollView.height + binding.nestedScrollView.scrollY) {
                    // The icon is only toggled while insightsFilterId is below 1. At 1 or above,
                    // scrolling leaves it in whatever state it was last given.
                    if (insightsFilterId < 1)
                        binding.calendarIconContainer.invisible()

                } else {
                    if (insightsFilterId < 1)
                        binding.calendarIconContainer.visible()
                }
            }

            // This listener and the one above both write calendarIconContainer, so the state is
            // set by whichever fires last. A true flag shows the icon and a false flag hides it.
            binding.nestedScrollView.onScrollStateChanged {
                if (it) {
                    if (insightsFilterId < 1)
                        binding.calendarIconContainer.visible()

                } else {
                    if (insightsFilterId < 1)
                        binding.calendarIconContainer.invisible()
                }
            }

            binding.rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Asks for confirmation before leaving for the full scoreboard.
                    Utils.showAlertNew(
                        requireActivity(),
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            // Only the btnAction button navigates. Any other button in the dialog
                            // does nothing here.
                            if (it.id == R.id.btnAction) {
                                val intent =
                                    Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra(
                                    "match_id",
                                    teamLastMatchesAdapter!!.data[position].matchId.toInt()
                                )
                                startActivity(intent)
                            }
                        },
                        false
                    )
                }

                // Child clicks in match rows are handled separately from the row tap above.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only the tvOvers child reacts. Other child views get only the default
                    // handling from super.
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000)
                    }
                }
            })

            // Opens the full match list for the team, with no extras attached.
            binding.tvCurrentFormViewAll.setOnClickListener {
                startActivity(
                    Intent(
                        mActivity,
                        TeamAllMatchesActivity::class.java
                    )
                )
            }

            binding.rvTeamCombination.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                    // The cast accepts null, so a detached fragment passes null. A host that is
                    // not an AppCompatActivity throws ClassCastException.
                    Utils.openMiniProfile(
                        activity as AppCompatActivity?,
                        teamCombinationAdapter!!.data[position].playerId.toInt(),
                        null,
                        null
                    )
                }
            })

            // Taps on the row body do nothing in this list. Only the child views handled below
            // navigate.
            binding.rvTopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                // The child ids decide which screen opens. Unlisted children do nothing beyond
                // super.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Both the icon and its label open the wagon wheel, so a new clickable child
                    // needs its id added here.
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val filterIntent = Intent(
                            requireActivity(),
                            PlayerWagonWheelActivityKt::class.java
                        )
                        filterIntent.putExtra("playerId", topBatsManAdapter!!.data[position].playerId)
                        filterIntent.putExtra(
                            "playerName",
                            topBatsManAdapter!!.data[position].playerName
                        )
                        // teamId must be set and hold a numeric string before a wagon wheel or
                        // wickets screen opens. Otherwise !! or toInt() throws.
                        filterIntent.putExtra("teamId", teamId!!.toInt())
                        // Batsmen and bowlers open the same wagon wheel activity, and only this
                        // flag differs between them (false in the bowler list).
                        filterIntent.putExtra("isBatsman", true)
                        startActivity(filterIntent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        // A null playerId skips the profile silently. The bowler list below calls
                        // toInt() on its playerId instead.
                        topBatsManAdapter!!.data[position].playerId?.let { playerId ->
                            Utils.openMiniProfile(
                                activity as AppCompatActivity?,
                                playerId,
                                null,
                                null
                            )
                        }
                    }
                }
            })

            // Taps on the row body do nothing here. The wagon wheel, types of wickets and profile
            // children each route separately.
            binding.rvTopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val filterIntent = Intent(
                            requireActivity(),
                            PlayerWagonWheelActivityKt::class.java
                        )
                        filterIntent.putExtra("playerId", topBowlerAdapter!!.data[position].playerId)
                        filterIntent.putExtra(
                            "playerName",
                            topBowlerAdapter!!.data[position].playerName
                        )
                        filterIntent.putExtra("teamId", teamId!!.toInt())
                        filterIntent.putExtra("isBatsman", false)
                        startActivity(filterIntent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        val filterIntent = Intent(
                            requireActivity(),
                            PlayerTypesOfWicketsActivityKt::class.java
                        )
                        // The extras match those of the wagon wheel intent plus isBatsman false.
                        // Their order does not matter.
                        filterIntent.putExtra("playerId", topBowlerAdapter!!.data[position].playerId)
                        filterIntent.putExtra("teamId", teamId!!.toInt())

                        filterIntent.putExtra(
                            "playerName",
                            topBowlerAdapter!!.data[position].playerName
                        )
                        filterIntent.putExtra("isBatsman", false)
                        startActivity(filterIntent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        Utils.openMiniProfile(
                            activity as AppCompatActivity?,
                            topBowlerAdapter!!.data[position].playerId.toInt(),
                            null,
                            null
                        )
                    }
                }
            })

            // Same confirmation flow as rvLastMatches, but the match id is read from
            // playerOfTheMatchAdapter.
            binding.rvPlayerOfTheMatch.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    Utils.showAlertNew(
                        requireActivity(),
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            if (it.id == R.id.btnAction) {
                                val intent =
                                    Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra(
                                    "match_id",
                                    playerOfTheMatchAdapter!!.data[position].matchId.toInt()
                                )
                                startActivity(intent)
                            }
                        },
                        false
                    )
                }
            })

            binding.ivShareCurrentForm.setOnClickListener {
                // The card is captured as an image before tvReferral is changed.
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.currentFormCard, false)
                // The tracking code is fetched twice. The text shown comes from the second call,
                // not the one tested for null.
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    // tvReferral is shared by every share button. Each share sets it or hides it
                    // again, so a code shown for one card never carries over to another unless
                    // that share sets it too.
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                    "branchio_team_current_form",
                    getString(R.string.checkout_team_current_form),
                    "TeamCurrentForm",
                    imageUri
                )
            }
            binding.ivInfoCurrentForm.setOnClickListener {
                // Passing this as the callback is why the fragment implements Tooltip.Callback.
                // Every tooltip here can be cancelled and closes on tap.
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setTextColor(requireContext().getColor(R.color.white))
                    .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                    .setText(
                        null,
                        "You can add/change your team visibility settings in tournament settings of that tournament",
                        this@TeamInsightsFragment
                    )
                    .setTextColor(requireContext().getColor(R.color.white))
                    .setTextAppearance(R.style.myTooltipTextAppearance)
                    .build()
                tip.show()
            }
            binding.ivShareTossInsights.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.tossInsightsCard, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                    "branchio_team_current_form",
                    getString(R.string.checkout_team_toss_insights),
                    "TeamTossInsights",
                    imageUri
                )
            }

            binding.ivInfoTossInsights.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.text_near_by_team),this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTeamCombination.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.teamCombinationCard, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                    "branchio_team_combination",
                    getString(R.string.checkout_team_team_combination),
                    "TeamTeamCombination",
                    imageUri
                )
            }

            binding.ivInfoTeamCombination.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setTextColor(requireContext().getColor(R.color.white))
                    .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                    .setText(null, getString(R.string.repeated_team_combination), this@TeamInsightsFragment)
                    .setTextColor(requireContext().getColor(R.color.white))
                    .setTextAppearance(R.style.myTooltipTextAppearance)
                    .build()
                tip.show()
            }

            binding.ivInfoTeamOverAllInsights.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_insight_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTeamOverAllInsights.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(
                        requireActivity(),
                        binding.cvTeamOverAllInsights,
                        false
                )
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_over_all_insight",
                        getString(R.string.checkout_team_team_overall_insights),
                        "TeamOverAllInsights",
                        imageUri
                )
            }

            binding.ivInfoTotalBoundaries.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                        .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.percentage_base_on_boundaries_based_on_total_runs), this@TeamInsightsFragment)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTotalBoundaries.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvRunBoundaries, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_total_boundaries",
                        getString(R.string.checkout_team_total_classes),
                        "TeamTotalBoundaries",
                        imageUri
                )
            }

            binding.ivShareStat.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvStats, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_stats",
                        getString(R.string.checkout_team_total_stats),
                        "TeamStats",
                        imageUri
                )
            }

            binding.ivShareTop3Batsmen.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvTopBatsmen, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_top_batsmen",
                        getString(R.string.checkout_team_top_batsmen),
                        "TeamTopBatsmen",
                        imageUri
                )
            }

            binding.ivInfoTop3Batsmen.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                        .setGravity(Gravity.BOTTOM)
                        .setText(null, "Topbatsman of the team by player profile", this@TeamInsightsFragment)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTop3Bowler.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvTopBowler, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_top_bowler",
                        getString(R.string.checkout_team_top_bowler),
                        "TeamTopBowler",
                        imageUri
                )
            }

            binding.ivInfoTop3Bowler.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                        .setGravity(Gravity.BOTTOM)
                        .setText(null, "Topbowler of the team by player profile", this@TeamInsightsFragment)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareManOfTheMatch.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.playerOfTheMatchCard, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_top_performers",
                        getString(R.string.checkout_team_top_performer),
                        "TeamTopTeamPerformer",
                        imageUri
                )
            }

            binding.ivInfoManOfTheMatch.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                        .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.top_team_performers_info), this@TeamInsightsFragment)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTeamRunsGiven.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvTeamRunsGiven, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_team_Runs_Given",
                        getString(R.string.checkout_team_team_runs_given),
                        "TeamRunsGiven",
                        imageUri
                )
            }

            binding.ivInfoTeamRunsGiven.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_runs_insight_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTeamRunsScored.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvTeamRunsScored, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_team_Runs_Scored",
                        getString(R.string.checkout_team_team_runs_scored),
                        "YeamRUnsScored",
                        imageUri
                )
            }

            binding.ivInfoTeamRunsScored.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_runs_insight_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTypeOfRunsGiven.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvTeamTypeOfRunsGiven, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_team_Type_Of_Runs_Given",
                        getString(R.string.checkout_team_team_type_of_runs_given),
                        "TeamTypeOfRunsGiven",
                        imageUri
                )
            }

            binding.ivInfoTypeOfRunsGiven.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_type_of_runs_given_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivFilterTypeOfRunsGiven.setOnClickListener {
            }

            binding.ivShareTypeOfRunsScored.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvTeamTypeOfRunsScored, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_team_Type_Of_Runs_Scored",
                        getString(R.string.checkout_team_type_of_runs_scored),
                        "TeamTypeOfRunsScored",
                        imageUri
                )
            }

            binding.ivInfoTypeOfRunsScored.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_type_of_runs_scored_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivFilterTypeOfRunsScored.setOnClickListener {
            }

            binding.ivShareExtras.setOnClickListener {
                val imageUri = Utils.getBitmapFromView(requireActivity(), binding.cvTeamExtras, false)
                if (getDeepLinkOrShareTrackingCode(it) != null) {
                    binding.tvReferral.text = getDeepLinkOrShareTrackingCode(it)
                    binding.tvReferral.visible()
                } else {
                    binding.tvReferral.gone()
                }
                callShareApp(
                        "branchio_team_team_Extras",
                        getString(R.string.checkout_team_team_extras),
                        "TeamExtras",
                        imageUri
                )
            }

            binding.ivInfoExtras.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_extras_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            // Each tutorial button passes its own video and thumbnail. The title and the final
            // true are the same for every card.
            binding.ivVideoCurrentForm.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/2_Team_Insights_Current_Form.mp4",
                    "https://cdn.example/production/images/kcic0bzen5075hb.jpg",
                        true
                )
            }

            binding.ivVideoTossInsights.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/3_Team_Insights_Toss_Insights.mp4",
                    "https://cdn.example/production/images/woxhkjiw8zxbo8i.jpg",
                        true
                )
            }

            binding.ivVideoTeamCombination.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/4_Team_Insights_Team_Combination.mp4",
                    "https://cdn.example/production/images/ycye4n8kjx3x08h.jpg",
                        true
                )
            }

            binding.ivVideoTeamOverAllInsights.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/5_Team_Insights_overall_insights.mp4",
                    "https://cdn.example/production/images/7481myfq6h8yvai.jpg",
                        true
                )
            }

            binding.ivVideoTeamRunsGiven.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/6_Team_Insights_Team_Run_Given.mp4",
                    "https://cdn.example/production/images/8xx1nvjw1to4hbc.jpg",
                        true
                )
            }

            binding.ivVideoTeamRunsScored.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/7_Team_Insights_Team_Runs_Scored.mp4",
                    "https://cdn.example/thumbnails/7_Team_Insights_Team_Runs_Scored.jpg",
                        true
                )
            }

            binding.ivVideoTypeOfRunsGiven.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/8_Team_Insights_Types_Of_Runs_Given.mp4",
                    "https://cdn.example/thumbnails/8_Team_Insights_Types_Of_Runs_Given.jpg",
                        true
                )
            }

            binding.ivVideoTypeOfRunsScored.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/9_Team_Insights_Types_Of_Runs_Scored.mp4",
                    "https://cdn.example/images/vzn1v8pzm4kf53t.jpg",
                        true
                )
            }

            binding.ivVideoExtras.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/10_Team_Insights_Extras.mp4",
                    "https://cdn.example/images/ig9sg0xoi5deybw.jpg",
                        true
                )
            }

            binding.ivVideoTop3Batsmen.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/11_Team_Insights_Top_Batsman.mp4",
                    "https://cdn.example/images/nb76u13eeout2yk.jpg",
                        true
                )
            }

            binding.ivVideoTop3Bowler.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/12_Team_Insights_Top_Bowlers.mp4",
                    "https://cdn.example/images/==4znag54fx6e620n.jpg",
                        true
                )
            }

            binding.ivVideoManOfTheMatch.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/13_Team_Insights_Top_Team_Performer.mp4",
                    "https://cdn.example/images/brsvu94qr62hz1t.jpg",
                        true
                )
            }

            binding.ivVideoStat.setOnClickListener {
                showVideoDialog(
                        getString(R.string.title_tutorial_video),
                        "https://media.example/videos/AllVideo/Team_Insights/14_Team_Insights_Team_Stats.mp4",
                    "https://cdn.example/images/hqerpp9pqes3jb1.jpg",
                        true
                )
            }

            // All eleven lock overlays use onLockClickListener, so changing it changes the unlock
            // tap on every card at once.
            binding.viewCurrentFormLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTossInsightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTeamOverAllInsightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTeamRunsGivenLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTeamRunsScoredLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTypesOfRunsGivenLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTypesOfRunsScoredLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewExtrasLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewPlayerOfTheMatchLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTeamCombinationLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewStatsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        }
    }

}
