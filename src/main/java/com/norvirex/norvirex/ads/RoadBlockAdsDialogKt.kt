/*
 * Shows a full-screen promotional dialog: it requests a road-block ad from the API, displays its
 * image, an optional close button and an optional countdown that closes the dialog, and records
 * each display in preferences. `newInstance` sets `sourceTag`, which is then sent with the request
 * and with every analytics and view or click report. `onViewCreated` binds the click handlers
 * before starting the request, so banner taps do nothing until `promotionAdModel` is filled by the
 * response callback. `onStop` cancels the named API calls and `onDestroy` cancels the countdown,
 * so neither can act on a torn-down dialog.
 */
package com.norvirex.norvirex.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DialogRoadBlockAdBinding
import com.norvirex.norvirex.model.PromotionAdModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 *
 * A ad road block dialog
 */
class RoadBlockAdsDialogKt : DialogFragment() {
    /**
     * Valid only between `onCreateView` and `onDestroyView`, where it is set to null, so callbacks
     * reach views through `?.` and skip them once the view is gone.
     */
    private var binding: DialogRoadBlockAdBinding? = null
    var jsonObject: JSONObject? = null
    var promotionAdModel: PromotionAdModel? = null
    var adCloseTimer: CountDownTimer? = null
    /**
     * Pads the countdown seconds to two digits, for example 7 becomes "07".
     */
    private val FORMAT = "%02d"

    /**
     * Set only through `newInstance`; it is a plain field rather than a fragment argument.
     */
    var sourceTag = ""

    companion object {
        fun newInstance(sourceTag: String): RoadBlockAdsDialogKt {
            return RoadBlockAdsDialogKt().apply {
                this.sourceTag = sourceTag
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the whole screen once it is showing.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogRoadBlockAdBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handlers are bound first; until the response fills `promotionAdModel`, the banner's
        // `apply` block is skipped and a tap does nothing.
        bindWidgetEventHandler()
        getBrandPromotionData()
        // An analytics failure is caught and printed so it cannot stop the dialog from opening.
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent("road_block_ad_view", "source", sourceTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Method used to add click event for all widget
     */
    fun bindWidgetEventHandler() {
        binding?.apply {
            imgAdBanner.setOnClickListener {
                promotionAdModel?.apply {
                    // Redirects first, then reports the click with 0, 1; the same reporting call
                    // is made with 1, 0 when the ad is displayed.
                    requireActivity().handlePromotionRedirection(this, "ROAD_BLOCK")
                    requireActivity().setBrandPromotionViewAndClick(promotionAdModel, sourceTag, 0, 1
                    )
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "road_block_ad_click",
                                "source",
                                sourceTag
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Also triggered by the countdown's `onFinish` through `callOnClick`.
            imgCloseAd.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Method used to get promotion data
     *
     */
    fun getBrandPromotionData() {
        binding?.apply {
            // The content is made INVISIBLE rather than GONE, so it keeps its layout space while
            // the spinner shows.
            progressBar.visibility = View.VISIBLE
            rtlMainContent.visibility = View.INVISIBLE
        }

        ApiCallManager.enqueue(
            "getBrandPromotionData",
            NorviRex.apiClient.getBrandPromotionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, sourceTag
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // The response can arrive after the fragment is detached, where
                    // `requireActivity` and `getString` below would throw, so it is ignored.
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rtlMainContent?.visibility = View.VISIBLE

                    // Any API error closes the dialog instead of showing an empty ad.
                    if (err != null) {
                        Logger.d("getBrandPromotionData err ${err.message}")
                        dialog?.dismiss()
                        return
                    } else {
                        jsonObject = response?.jsonObject
                        Logger.d("getBrandPromotionData Response $jsonObject")
                    }

                    // When the response has no JSON, nothing further runs and the dialog stays
                    // open with empty content.
                    if (jsonObject != null) {
                        // A missing key closes the dialog, but a key whose value is not an object
                        // only skips the block below.
                        if (!jsonObject!!.has("road_block_ad")) {
                            dismiss()
                            return
                        }
                        val adObject = jsonObject!!.optJSONObject("road_block_ad")
                        if (adObject != null) {
                            promotionAdModel = Gson().fromJson(
                                adObject.toString(),
                                PromotionAdModel::class.java
                            )

                            if (promotionAdModel?.media.isNullOrBlank().not()) {
                                Utils.setImageFromUrl(
                                    activity,
                                    promotionAdModel?.media,
                                    binding?.imgAdBanner,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "",
                                    ""
                                )
                            }

                            // The close button shows only when the flag is exactly 1; any other
                            // value, or a null model, hides it.
                            binding?.imgCloseAd?.isVisible =
                                promotionAdModel?.isDisplayCloseButton == 1

                            // `?:` binds tighter than `>`, so a null timer counts as 0 and no
                            // countdown starts. For example, 15 gives a 15000 ms timer ticking
                            // every 1000 ms.
                            if (promotionAdModel?.timerSecond ?: 0 > 0) {
                                adCloseTimer = object : CountDownTimer(
                                    TimeUnit.SECONDS.toMillis(
                                        promotionAdModel?.timerSecond?.toLong() ?: 0
                                    ), 1000
                                ) {
                                    override fun onTick(l: Long) {
                                        // Shows only the seconds within the current minute: total
                                        // seconds minus whole minutes times 60. For example, 75000
                                        // ms gives 75 - 60 = 15, shown as "15", so a timer over a
                                        // minute wraps around.
                                        val text = String.format(
                                            FORMAT,
                                            TimeUnit.MILLISECONDS.toSeconds(l) -
                                                    TimeUnit.MINUTES.toSeconds(
                                                        TimeUnit.MILLISECONDS.toMinutes(
                                                            l
                                                        )
                                                    )
                                        )
                                        binding?.tvAdCloseTimer?.text = getString(
                                            R.string.advertisement_will_close_in,
                                            text
                                        )
                                    }

                                    override fun onFinish() {
                                        // Clears the timer before closing. `callOnClick` runs the
                                        // close listener even when the button is hidden, so the
                                        // dialog still closes.
                                        cancelAdCloseTimer()
                                        binding?.imgCloseAd?.callOnClick()
                                    }
                                }
                                adCloseTimer?.start()
                            }
                            // The key embeds "ROAD_BLOCK" and today's date in dd_MM_yyyy, so each
                            // day starts a fresh counter. The first display of a day reads the
                            // default 0 and writes 1.
                            val adCount = PreferenceUtil.getInstance(
                                activity,
                                AppConstants.APP_PREF
                            ).getInteger(
                                getString(
                                    R.string.interstitial_ads_shown_today,
                                    "ROAD_BLOCK",
                                    Utils.getCurrentDateByFormat("dd_MM_yyyy")
                                ), 0
                            )

                            // Uses a fixed key that this class only ever increments.
                            val adCurrentSessionCount = PreferenceUtil.getInstance(
                                activity,
                                AppConstants.APP_PREF
                            ).getInteger("pref_road_block_ad_count_for_current_session", 0)

                            PreferenceUtil.getInstance(
                                activity,
                                AppConstants.APP_PREF
                            ).putInteger(
                                getString(
                                    R.string.interstitial_ads_shown_today,
                                    "ROAD_BLOCK",
                                    Utils.getCurrentDateByFormat("dd_MM_yyyy")
                                ), adCount + 1
                            )

                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                .putInteger(
                                    "pref_road_block_ad_count_for_current_session",
                                    adCurrentSessionCount + 1
                                )

                            // Reports the ad as viewed once it has been loaded and counted.
                            requireActivity().setBrandPromotionViewAndClick(promotionAdModel, sourceTag, 1, 0
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so `onFinish` cannot try to close a destroyed dialog.
        cancelAdCloseTimer()
    }

    /**
     * Safe to call repeatedly: the null-safe cancel and the reset to null make repeat calls
     * no-ops.
     */
    fun cancelAdCloseTimer() {
        adCloseTimer?.cancel()
        adCloseTimer = null
    }

    /**
     * Adds the fragment with `commitAllowingStateLoss`, so showing it after the host saved its
     * state does not throw `IllegalStateException`; any other failure is printed instead of
     * crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onStop() {
        // Cancels both requests by name so no response or report lands while the dialog is
        // stopped. The ad request is started only from `onViewCreated`, so it is not sent again on
        // restart.
        ApiCallManager.cancelCall("getBrandPromotionData")
        ApiCallManager.cancelCall("setBrandPromotionViewAndClick")
        super.onStop()
    }
}
