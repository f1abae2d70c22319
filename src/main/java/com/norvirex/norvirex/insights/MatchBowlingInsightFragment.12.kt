package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredFrameLayout
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.CaptaincyGridAdapterKt
import com.norvirex.norvirex.insights.adapter.TitleValueLegendAdapterKt
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    var binding: FragmentMatchBowlingInsightsBinding? = null
    var matchId = 0

    var infoView: SquaredImageView? = null
    var tfRegular: Typeface? = null
    /**
     * Call CaptaincyGrid API
     */
    fun getMatchCaptaincyGridData() {
        ApiCallManager.enqueue("getMatchCaptaincyGridData", NorviRex.apiClient.getMatchCaptaincyGridData(Utils.udid(activity), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the fragment is detached, when the binding and
                // requireActivity() are no longer usable, so it is dropped.
                if (!isAdded) return
                if (err != null) {
                    Logger.d("err $err")
                    // On any API error the whole captaincy grid card is hidden rather than left
                    // with stale or empty content.
                    binding?.cardCaptaincyGrid?.visibility = View.GONE
                    return
                }
                gson = Gson()
                val bodyObject = response?.data as JsonObject

                Logger.d("getMatchCaptaincyGridData $bodyObject")
                captaincyGridModel = gson.fromJson(bodyObject.toString(), CaptaincyGridModel::class.java)


                binding?.apply {
                    tvCaptaincyGridTitle.text = captaincyGridModel?.graphConfig?.name
                    layCaptaincyGrid.visibility = View.VISIBLE


                    // A null or empty bowler list for team A hides team A's card entirely. The
                    // batsmen header and adapters are then never built.
                    if (captaincyGridModel?.captaincyGridData?.teamABowlerData.isNullOrEmpty()) {
                        cardTeamACaptaincyGrid.visibility = View.GONE
                    } else {
                        tvTeamACaptaincyGridTitle.text = captaincyGridModel?.captaincyGridData?.teamAName
                        tvTeamACaptainName.text = captaincyGridModel?.captaincyGridData?.captainAName


                        cardTeamACaptaincyGrid.visibility = View.VISIBLE
                        recycleTeamACaptaincyGrid.visibility = View.VISIBLE
                        recycleTeamACaptaincyGrid.isNestedScrollingEnabled = false


                        // Team A's grid crosses team A bowlers with team B batsmen, so its column
                        // header row is team B's batsmen. Each name becomes one 80dp cell.
                        for (i in 0 until (captaincyGridModel?.captaincyGridData?.teamBBatsmanData?.size!!)) {
                            lnrTeamACaptaincyGridBatsmen.addView(getGridItemView(captaincyGridModel?.captaincyGridData?.teamBBatsmanData!![i].playerName, null))
                        }


                        // The rows are team A bowlers and the columns are team B batsmen, with
                        // captaincyGridTeamBData holding the cell values. The order of the two
                        // lists must match the header row built above.
                        val captaincyGridTeamABowlerAdapter = CaptaincyGridAdapterKt(R.layout.raw_captaincy_main_item, captaincyGridModel?.captaincyGridData?.teamABowlerData, captaincyGridModel?.captaincyGridData?.teamBBatsmanData, captaincyGridModel?.captaincyGridData?.captaincyGridTeamBData)
                        recycleTeamACaptaincyGrid.adapter = captaincyGridTeamABowlerAdapter

                        recycleTeamACaptaincyGridLegend.isNestedScrollingEnabled = false
                        val captaincyGridTeamALegendAdapter = TitleValueLegendAdapterKt(R.layout.raw_player_legend, captaincyGridModel?.graphConfig?.optionConfig)
                        recycleTeamACaptaincyGridLegend.adapter = captaincyGridTeamALegendAdapter

                    }

                    // Mirror of team A: team B's card is hidden when it has no bowler data.
                    if (captaincyGridModel?.captaincyGridData?.teamBBowlerData.isNullOrEmpty()) {
                        cardTeamBCaptaincyGrid.visibility = View.GONE
                    } else {
                        tvTeamBCaptaincyGridTitle.text = captaincyGridModel?.captaincyGridData?.teamBName
                        tvTeamBCaptainName.text = captaincyGridModel?.captaincyGridData?.captainBName


                        cardTeamBCaptaincyGrid.visibility = View.VISIBLE
                        recycleTeamBCaptaincyGrid.visibility = View.VISIBLE
                        recycleTeamBCaptaincyGrid.isNestedScrollingEnabled = false

                        // Team B's grid uses team A batsmen as its column headers, the opposite
                        // pairing from team A's card.
                        for (i in 0 until (captaincyGridModel?.captaincyGridData?.teamABatsmanData?.size!!)) {
                            lnrTeamBCaptaincyGridBatsmen.addView(getGridItemView(captaincyGridModel?.captaincyGridData?.teamABatsmanData!![i].playerName, null))
                        }


                        // The rows are team B bowlers against team A batsmen, with
                        // captaincyGridTeamAData holding the cell values.
                        val captaincyGridTeamABowlerAdapter = CaptaincyGridAdapterKt(R.layout.raw_captaincy_main_item, captaincyGridModel?.captaincyGridData?.teamBBowlerData, captaincyGridModel?.captaincyGridData?.teamABatsmanData, captaincyGridModel?.captaincyGridData?.captaincyGridTeamAData)
                        recycleTeamBCaptaincyGrid.adapter = captaincyGridTeamABowlerAdapter

                        recycleTeamBCaptaincyGridLegend.isNestedScrollingEnabled = false
                        val captaincyGridTeamALegendAdapter = TitleValueLegendAdapterKt(R.layout.raw_player_legend, captaincyGridModel?.graphConfig?.optionConfig)
                        recycleTeamBCaptaincyGridLegend.adapter = captaincyGridTeamALegendAdapter
                    }


                    //video
                    ivVideoCaptaincyGrid.visibility = if (captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE


                    setLockView(viewCaptaincyGridLock, lnrCaptaincyGridData, captaincyGridModel?.graphConfig)

                }
            }
        })
    }

    /**
     * Grid View
     */
    fun getGridItemView(name: String?, color: String?): View {
        // The view is inflated without a parent, so it has no layout params until they are set
        // explicitly below.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.raw_captaincy_grid_item, null)


        val tvName = view.findViewById<TextView>(R.id.tvBowlerName)
        val frameLayout = view.findViewById<SquaredFrameLayout>(R.id.frmGrid)
        val rtlMainContent = view.findViewById<RelativeLayout>(R.id.rtlMainContent)

        rtlMainContent.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.sign_up_text_light))

        // A name takes priority over a color. If the name is empty and the color is missing or
        // invalid, neither child's visibility is changed.
        if (!name.isNullOrEmpty()) {
            tvName.visibility = View.VISIBLE
            frameLayout.visibility = View.GONE
            tvName.text = name
        } else if (!color.isNullOrEmpty() && Utils.isValidHex(color)) {
            tvName.visibility = View.GONE
            frameLayout.visibility = View.VISIBLE
            frameLayout.setBackgroundColor(Color.parseColor(color))
        }

        // Every cell gets a fixed width of 80dp converted to pixels, while its height wraps the
        // content.
        val params = RelativeLayout.LayoutParams(Utils.convertDp2Pixels(activity, 80), RelativeLayout.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params

        return view
    }

    /**
     * Utility methods Start
     */


    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Only a SquaredImageView anchor is remembered for the icon swap. It is stored even when
        // the message is empty and no tooltip is shown.
        if (view is SquaredImageView) {
            infoView = view
        }

        if (msg.isNullOrEmpty()) {
            return
        }
        // The tooltip closes on any touch, consuming it, or after autoHideDuration.
        val toolTip = Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM).closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true).text(msg).withCallback(this).withOverlay(false).withArrow(true).typeface(tfRegular).build()
        val tip = Tooltip.make(requireActivity(), toolTip)
        tip.show()
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    /**
     * The reference is cleared so a later tooltip on another anchor cannot recolor this icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * end Utility Methods
     */
}
