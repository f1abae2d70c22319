package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.insights.adapter.FightingTotalAdapterKt
import com.norvirex.norvirex.model.FightingTotalTeamGround
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    lateinit var binding: ActivityLiveMatchInsightsBinding
    var frgTeamASuggestedBatting: SuggestesBattingOrderFragmentKt? = null
    var frgTeamBSuggestedBatting: SuggestesBattingOrderFragmentKt? = null
    var infoView: SquaredImageView? = null
    var tfRegular: Typeface? = null
    var liveMatchDetail: UpcomingMatchDetail? = null
    var targetScoreConfig: GraphConfig? = null
    var statesPagerAdapter: CommonPagerAdapter? = null




    fun setTargetScoreDetail(score: String?, overPlayed: String?, target: String?, crr: String?, rrr: String?, matchOvers: String?) {
        with(binding) {
            // When matchInning is 2 the card is hidden and none of the fields below, nor the
            // config fetch, are touched.
            if (liveMatchDetail?.matchInning == 2) {
                cardTargetScore.visibility = View.GONE
            } else {
                tvTargetScoreOvers.text = getString(R.string.total_overs, matchOvers)
                tvTargetScoreRun.text = score
                tvTargetScoreOverPlayed.text = "(${overPlayed})"
                tvTargetScoreCRR.text = crr

                // In the second innings the target is fixed, so the input is stripped of
                // background, width and padding and disabled to read as plain text.
                if (liveMatchDetail?.currentInning == 2) {
                    edtTargetScore.setBackgroundResource(0)
                    edtTargetScore.setText(target)
                    edtTargetScore.minEms = 0
                    edtTargetScore.setPadding(0, 0, 0, 0)
                    edtTargetScore.isEnabled = false
                    tvTargetScoreRRR.text = rrr
                    tvTargetScoreCRR.text = crr
                } else {
                    edtTargetScore.isEnabled = true
                    tvTargetScoreCRR.text = crr
                    tvTargetScoreRRR.text = ""
                    edtTargetScore.setOnEditorActionListener { v, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            Utils.hideSoftKeyboard(this@LiveMatchInsightsActivityKt)
                            if (liveMatchDetail?.currentInning == 1) {
                                // Rate is worked out only when the typed target is above the
                                // current score; score must be a numeric string here.
                                if (!Utils.isEmptyString(edtTargetScore.text.toString()) && score!!.toInt() < edtTargetScore.text.toString().toInt()) {
                                    // Balls left is the match length minus balls already bowled,
                                    // e.g. 120 - 75 = 45 when the two convert to those ball
                                    // counts.
                                    val ballsRem = Utils.getOverToBalls(matchOvers) - Utils.getOverToBalls(overPlayed)
                                    // Zero or fewer balls left means no required rate can be
                                    // shown, so the field is cleared and an error is shown.
                                    if (ballsRem > 0) {
                                        val rrr = Utils.getRunRate(edtTargetScore.text.toString().toInt() - score!!.toInt(), ballsRem)
                                        tvTargetScoreRRR.text = round2Decimal(rrr).toString()
                                    } else {
                                        tvTargetScoreRRR.text = ""
                                        // The "1" suffix marks this error as coming from the Done
                                        // action; the text watcher uses "2".
                                        showBottomErrorBar(this@LiveMatchInsightsActivityKt, getString(R.string.error_no_balls_left) + "--" + " 1")
                                    }
                                } else {
                                    tvTargetScoreRRR.text = ""
                                    showBottomErrorBar(this@LiveMatchInsightsActivityKt, getString(R.string.error_target_must_grater))
                                }
                            }
                            // Consuming Done stops further handling; any other action returns
                            // false and keeps its default behaviour.
                            return@setOnEditorActionListener true
                        }
                        false
                    }
                    edtTargetScore.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            // Stops recalculation once the current inning is 2, even though the
                            // watcher was attached during inning 1.
                            if (liveMatchDetail?.currentInning == 2) {
                                return
                            }
                            if (!Utils.isEmptyString(edtTargetScore.text.toString()) && score!!.toInt() < edtTargetScore.text.toString().toInt()) {
                                val ballsRem = Utils.getOverToBalls(matchOvers) - Utils.getOverToBalls(overPlayed)
                                if (ballsRem > 0) {
                                    val rrr = Utils.getRunRate(edtTargetScore.text.toString().toInt() - score!!.toInt(), ballsRem)
                                    tvTargetScoreRRR.text = round2Decimal(rrr).toString()
                                } else {
                                    tvTargetScoreRRR.text = ""
                                    showBottomErrorBar(this@LiveMatchInsightsActivityKt, getString(R.string.error_no_balls_left) + "--" + " 2")
                                }
                            } else {
                                // An empty target, or one not above the score, only clears the
                                // rate here with no error, so partial typing stays quiet.
                                tvTargetScoreRRR.text = ""
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    })

                    // Runs once for any target already in the field when the card is bound; this
                    // path never shows an error bar.
                    if (liveMatchDetail?.currentInning == 1) {
                        if (!Utils.isEmptyString(edtTargetScore.text.toString()) && score!!.toInt() < edtTargetScore.text.toString().toInt()) {
                            val ballsRem = Utils.getOverToBalls(matchOvers) - Utils.getOverToBalls(overPlayed)
                            if (ballsRem > 0) {
                                val rrr = Utils.getRunRate(edtTargetScore.text.toString().toInt() - score!!.toInt(), ballsRem)
                                tvTargetScoreRRR.text = round2Decimal(rrr).toString()
                            } else {
                                tvTargetScoreRRR.text = ""
                            }
                        } else {
                            tvTargetScoreRRR.text = ""
                        }
                    }
                }

                // Target score config is fetched only while it has not been loaded yet.
                if (targetScoreConfig == null) {
                    getTargetScore()
                }
            }
        }
    }

    /**
     * HALF_UP to two places, e.g. 8.333333 becomes 8.33 and 7.456 becomes 7.46.
     */
    fun round2Decimal(value: Float): Float {
        return BigDecimal(value.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
    }


    fun setFightingTotalData() {
        with(binding) {
            layFightingTotal.visibility = View.VISIBLE
            layFightingTotal.tag = 0
            // Every nested part of fightingTotal used here must be non-null, or the `!!` throws.
            tvFightingTotal.text = fightingTotal.graphConfig!!.name
            val list = ArrayList<FightingTotalTeamGround>()
            fightingTotal.graphData!!.ground!!.title = getString(R.string.ground_title)
            fightingTotal.graphData!!.teamA!!.title = fightingTotal.matchInfo!!.teamAName
            fightingTotal.graphData!!.teamB!!.title = fightingTotal.matchInfo!!.teamBName
            // Cards are listed as ground, then team A, then team B.
            list.add(fightingTotal.graphData!!.ground!!)
            list.add(fightingTotal.graphData!!.teamA!!)
            list.add(fightingTotal.graphData!!.teamB!!)
            fightingTotalAdapterKt = FightingTotalAdapterKt(R.layout.raw_fighting_total_card, list, this@LiveMatchInsightsActivityKt)
            recycleFightingTotal.adapter = fightingTotalAdapterKt
        }
    }

    fun setSuggestedBattingOrderData() {
        with(binding) {
            // Gray tint on the swap icon marks the suggested order; green marks the actual order.
            ivSwapBattingOrder.setColorFilter(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.gray_divider), android.graphics.PorterDuff.Mode.SRC_IN)
            layBattingOrder.visibility = View.VISIBLE
            layBattingOrder.tag = 1
            tvBattingOrder.text = suggestedBattingOrder.graphConfig!!.name
            txtFielder1.text = suggestedBattingOrder.matchInfo!!.teamAName
            txtFielder2.text = suggestedBattingOrder.matchInfo!!.teamBName

            // The pager adapter is bound only on first use and reused when switching between
            // suggested and actual data.
            if (statesPagerAdapter == null) {
                bindViewPager()
            }
            frgTeamASuggestedBatting = null
            frgTeamBSuggestedBatting = null
            initFragment(viewPager.currentItem)
        }
    }
    fun setActualBattingOrderData() {
        with(binding) {
            ivSwapBattingOrder.setColorFilter(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.green_color), android.graphics.PorterDuff.Mode.SRC_IN)
            layBattingOrder.visibility = View.VISIBLE
            layBattingOrder.tag = 1
            tvBattingOrder.text = actualSuggestedBattingOrder.graphConfig!!.name
            txtFielder1.text = actualSuggestedBattingOrder.matchInfo!!.teamAName
            txtFielder2.text = actualSuggestedBattingOrder.matchInfo!!.teamBName

            if (statesPagerAdapter == null) {
                bindViewPager()
            }
            frgTeamASuggestedBatting = null
            frgTeamBSuggestedBatting = null
            initFragment(viewPager.currentItem)
        }
    }


    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Only SquaredImageView anchors are remembered, so only they get their icon swapped by the
        // tooltip callbacks.
        if (view is SquaredImageView) {
            infoView = view
        }
        if (msg.isNullOrEmpty()) {
            return
        }
        val toolTip: Tooltip.Builder = Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(tfRegular)
        val tip = Tooltip.make(
                this, toolTip.build()
        )
        tip.show()
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // Icon turns green while the tooltip is visible.
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.help_gray_18)
        // Cleared after hiding so a later hide cannot repaint an icon from an earlier tooltip.
        infoView = null
    }

}
