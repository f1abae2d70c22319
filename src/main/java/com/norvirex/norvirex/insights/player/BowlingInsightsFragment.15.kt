package com.norvirex.norvirex.insights.player

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.TitleValueModel

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {
    var batterTypeFilterList: MutableList<String> = ArrayList()

    var binding: FragmentBowlingInsightsBinding? = null
    var wagonWheelData: BowlingInsightsModel? = null

    fun checkRedirectToSpecificCard() {
        if (isAdded) {
            if (activity?.intent != null) {
                // Deep links carry the card name as the third path segment, so the size check
                // guards the get(2) below.
                if (activity?.intent?.data.toString().contains("my-performance/bowling")) {
                    val sections = activity?.intent?.data?.pathSegments
                    if ((sections?.size ?: 0) > 2) {
                        val selectCard = activity?.intent?.data?.pathSegments?.get(2)
                        redirectToSpecificCard(selectCard)
                    }
                } else if (activity?.intent!!.hasExtra("extra_selected_card_name")) {
                    // The card extra is applied only when the selected tab extra is "bowling"; any
                    // other tab leaves the scroll position alone.
                    if (activity?.intent?.extras?.getString("extra_selected_tab_name", "") == "bowling") {
                        val selectedCardName = activity?.intent?.extras?.getString("extra_selected_card_name", "")
                        redirectToSpecificCard(selectedCardName)
                    }
                }
            }
        }
    }

    fun redirectToSpecificCard(cardName: String?) {
        // Returns when the view binding is gone, so no card lookup runs without a view.
        if (binding == null) return

        binding?.apply {
            when (cardName) {
                "wagon-wheel" -> scrollView(cardWagonWheel, 1500)
                "bowling-position" -> scrollView(cardBowlingPosition, 600)
                "wickets-in-innings" -> scrollView(cardWicketsInInnings, 1200)
                "extras" -> scrollView(cardExtras, 1600)
                "types-of-runs" -> scrollView(cardTypeOfRuns, 1300)
                "types-of-wickets" -> scrollView(cardTypesOfWickets, 800)
                "stats" -> scrollView(cardStats, 1800)
                "stat-year-by-year" -> scrollView(cardStatsYearByYear, 1700)
                "current-form" -> scrollView(cardCurrentForm, 500)
                "position-wise-wickets" -> scrollView(cardPositionWiseWickets, 1000)
                "performance-by-match-innings" -> scrollView(cardPerformanceByMatchInning, 1700)

                else -> {}
            }
        }
    }

    // Collapses the app bar, then animates the scroll view to the given card after a short delay.
    fun scrollView(view: View, duration: Long) {
        (activity as PlayerInsighsActivity).appBarLayout.setExpanded(false, true)
        // Posting waits for layout so view.top is measured; it is relative to the card's parent,
        // not the screen.
        view.post {
            // The scroll starts 800 ms later, after the app bar collapse has been requested.
            Handler().postDelayed({
                val animator: ObjectAnimator = ViewPropertyObjectAnimator.animate(binding?.nestedScrollView)
                    .scrollY(view.top).get()
                val set = AnimatorSet()
                set.play(animator)
                set.duration = duration
                set.start()
            }, 800)
        }
    }

    fun setWagonWheelPlayerData() {
        val binding = binding ?: return
        if (!wagonWheelData?.wagonWheelGraphData.isNullOrEmpty()) {
            setSpinnerAdapter(binding.spinnerWagonBattingHand, batterTypeFilterList, 0)
            val dataList = wagonWheelData?.wagonWheelGraphData!!
            // An item counts when degrees and percentage are not both "0" and at least one is
            // non-empty. For example, "0"/"0" is ignored, while "45"/"0" counts.
            val hasMeaningfulData = dataList.any { item ->
                !(item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true)) &&
                        (!Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage))
            }
            if (hasMeaningfulData) {
                if (isAdded) {
                    binding.rawWagonWheel.layEmptyView.isVisible = false
                    binding.cardWagonWheel.isVisible = true
                    setWagonLegends()
                    setWagonWheelData(-1)
                    // Draws once at once and again 500 ms later with the same -1 argument the
                    // reset button uses.
                    Handler().postDelayed({
                        setWagonWheelData(-1)
                    }, 500)

                    binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                        setWagonWheelData(-1)
                    }
                }
            } else {
                binding.rawWagonWheel.layEmptyView.isVisible = true
                binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                binding.rawWagonWheel.recycleWagonLegend.isVisible = false
                binding.rawWagonWheel.ivGround.clearWagonData()
                binding.rawWagonWheel.rtlWagonNote.isVisible = false
            }

            // The share icon stays visible whenever graph data exists, even if no item counts;
            // with no data it becomes invisible and keeps its space.
            binding.ivShareWagonWheel.isVisible = true
        } else {
            binding.rawWagonWheel.layEmptyView.isVisible = true
            binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
            binding.rawWagonWheel.recycleWagonLegend.isVisible = false
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.ivShareWagonWheel.isInvisible = true
            binding.rawWagonWheel.rtlWagonNote.isVisible = false
        }
        // The lock overlay is applied in every branch, including the empty ones.
        setLockView(binding.layWagonWheelData, binding.viewWagonWheelLock, wagonWheelData?.graphConfig)

    }


    fun setStatements(itemData: List<TitleValueModel>?, rvStatements: RecyclerView?, rawStatement: RawDividerInsightsBinding, lastInningCount: Int) {
        // The two-column layout manager is set before the empty check, so it is in place even when
        // the list is hidden.
        rvStatements!!.layoutManager = GridLayoutManager(activity, 2)
        rvStatements.isNestedScrollingEnabled = false
        if (itemData.isNullOrEmpty()) {
            rawStatement.root.visibility = View.GONE
            rvStatements.visibility = View.GONE
            return
        }
        val adapter = StatementAdapter(requireActivity(), itemData)
        adapter.lastInningCount = lastInningCount
        // Each item's spanSize picks its width: 2 fills the row, 1 takes half.
        adapter.setSpanSizeLookup { _, position ->
            itemData[position].spanSize
        }
        rvStatements.adapter = adapter
        rawStatement.root.visibility = View.VISIBLE
        rvStatements.visibility = View.VISIBLE
    }
}
