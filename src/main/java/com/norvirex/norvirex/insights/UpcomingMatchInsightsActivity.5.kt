package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.ItemDecorator
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {

    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    var lastPlayingXIData: UpcomingMatchLastPlayingXIModel? = null

    private var infoView: SquaredImageView? = null
    private var tfRegular: Typeface? = null
    private var matchId = 0
    private var teamA: Team? = null
    private var teamB: Team? = null
    private var upcomingMatchDetail: UpcomingMatchDetail? = null
    private var ballType: String? = null
    private var overs: String? = null
    private var cityId: String? = null
    private var groundId: String? = null
    var groundInsightsData: UpcomingMatchGroundInsightsModel? = null
    private var isCuratedInsights = false

    fun getLastPlayingSquad() {
        binding.progressBarLastMatchPlayingXI.visibility = View.VISIBLE
        val call = NorviRex.apiClient
            .getLastPlayingSquad(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId,
                ballType
            )
        ApiCallManager.enqueue("getGroundInsights", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The spinner is hidden before branching so it goes away on both error and
                // success.
                binding.progressBarLastMatchPlayingXI.visibility = View.GONE
                if (err != null) {
                    Logger.d("getLastPlayingSquad err $err")
                    // On error the whole card is hidden rather than left showing an empty body.
                    binding.cardLastMatchPlayingXI.visibility = View.GONE
                } else {
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getLastPlayingSquad $jsonObject")
                    // A null jsonObject becomes the text "null", which Gson parses to null, so
                    // lastPlayingXIData is then null and the titles below are set to null.
                    lastPlayingXIData = gson.fromJson(
                        jsonObject.toString(),
                        UpcomingMatchLastPlayingXIModel::class.java
                    )

                    binding.apply {
                        lnrLastMatchPlayingXIData.visibility = View.VISIBLE
                        radioGroupLastMatchPlayingXI.visibility = View.VISIBLE
                        tvLastMatchPlayingXITitle.text = lastPlayingXIData?.graphConfig?.name
                        radioLastMatchPlayingXITeamA.text = lastPlayingXIData?.groundInsightsData?.teamA?.teamName
                        radioLastMatchPlayingXITeamB.text = lastPlayingXIData?.groundInsightsData?.teamB?.teamName


                        // A null or blank helpVideo hides the video icon.
                        ivVideoLastMatchPlayingXI.visibility = if (!lastPlayingXIData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        val layoutManager = FlexboxLayoutManager(this@UpcomingMatchInsightsActivityKt, FlexDirection.ROW)
                        layoutManager.justifyContent = JustifyContent.CENTER
                        val spacing16 = resources.getDimensionPixelOffset(R.dimen.dp_16)
                        rvLastMatchPlayingXI.addItemDecoration(
                            ItemDecorator(
                                0,
                                resources.getDimensionPixelOffset(R.dimen.dp_2), resources.getDimensionPixelOffset(R.dimen.dp_2),
                                spacing16, spacing16
                            )
                        )
                        rvLastMatchPlayingXI.layoutManager = layoutManager

                        // The layout manager and spacing are set before the data is bound, so the
                        // first layout uses the centred flex rows.
                        setLastMatchesPlayedData()

                        // Apply the lock overlay once the card content has been laid out
                        lnrLastMatchPlayingXIData.postDelayed({
                            // The lambda reads lastPlayingXIData when it runs, not when it is
                            // posted, so a response that lands within the 800 ms is the one
                            // locked.
                            setLockView(
                                binding.viewLastMatchPlayingXILock,
                                binding.lnrLastMatchPlayingXIData, lastPlayingXIData?.graphConfig)
                        }, 800)
                    }
                }
            }
        })
    }

    fun setMatchDetail() {
        // Curated insights take the ground name from the intent and the teams from teamA/teamB.
        // Otherwise everything comes from upcomingMatchDetail.
        if (isCuratedInsights) {
            val groundName = intent.extras?.get("extra_ground_name")
            binding.apply {
                // A missing extra or null overs is printed as the text "null".
                tvDateTime.text = "$groundName | $overs Overs"
                // The edit icon goes at the end side and is set only in the curated branch.
                tvDateTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    Utils.setVectorForPreLollipop(R.drawable.ic_edit_20, this@UpcomingMatchInsightsActivityKt),
                    null
                )
                tvTeamAName.text = teamA?.name
                tvTeamBName.text = teamB?.name

                var imageUrl = teamA?.teamLogoUrl
                // With no logo URL the image view keeps whatever it already shows.
                if (!imageUrl.isNullOrEmpty())
                    Utils.setImageFromUrl(
                        this@UpcomingMatchInsightsActivityKt, imageUrl, binding.imgTeamALogo,
                        true, true, -1,
                        false, null, "s", "team_logo/"
                    )

                imageUrl = teamB?.teamLogoUrl
                if (!imageUrl.isNullOrEmpty())
                    Utils.setImageFromUrl(
                        this@UpcomingMatchInsightsActivityKt, imageUrl, binding.imgTeamBLogo,
                        true, true, -1,
                        false, null, "s", "team_logo/"
                    )
            }
        } else {
            binding.apply {
                // Converts the ISO-style start time into a month-name date and 12-hour time,
                // followed by the overs.
                tvDateTime.text =
                    "${Utils.changeDateformate(upcomingMatchDetail?.startDatetime,
                        "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy | hh:mm a")} | ${upcomingMatchDetail?.overs} Overs"
                tvTeamAName.text = upcomingMatchDetail?.teamAName
                tvTeamBName.text = upcomingMatchDetail?.teamBName

                var imageUrl = upcomingMatchDetail?.teamALogo
                if (!imageUrl.isNullOrEmpty())
                    Utils.setImageFromUrl(
                        this@UpcomingMatchInsightsActivityKt, imageUrl, binding.imgTeamALogo,
                        true, true, -1,
                        false, null, "s", "team_logo/"
                    )

                imageUrl = upcomingMatchDetail?.teamBLogo
                if (!imageUrl.isNullOrEmpty())
                    Utils.setImageFromUrl(
                        this@UpcomingMatchInsightsActivityKt, imageUrl, binding.imgTeamBLogo,
                        true, true, -1,
                        false, null, "s", "team_logo/"
                    )
            }
        }
    }

    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // The anchor is stored before the empty-message check, so an empty message still records
        // it even though no tooltip is shown.
        if (view is SquaredImageView) {
            infoView = view
        }
        if (msg.isNullOrEmpty()) {
            return
        }
        // The tooltip closes on any touch, which it consumes, or after autoHideDuration.
        Tooltip.make(this, Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true)
            .text(msg).withCallback(this).withOverlay(false).withArrow(true).typeface(tfRegular).build())
            .show()
    }

    /**
     * The stored anchor icon is green while its tooltip is visible.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // The icon is reset to gray and the reference cleared, so a later tooltip cannot recolour
        // this anchor.
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }
}
