/*
 * Shows a landing screen with two contest entry cards and a contact button, hiding the sections
 * that the server reports as not running. onCreate loads both banner images, starts the
 * contest-status request, and wires each card to its activity with an analytics event. The request
 * is tagged so onStop can cancel it by name. onRestart repeats the request only while
 * isContestDataLoaded is still false. Both the up button and back set RESULT_OK before finishing.
 */
package com.norvirex.norvirex.livecontests

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityLiveContestListBinding
import com.norvirex.norvirex.login.ReferAndEarnActivityKt
import com.norvirex.norvirex.premium.PremiumFeaturePaymentDetailsActivity
import com.orhanobut.logger.Logger

import org.json.JSONException

class LiveContentsLandingActivity : BaseActivity() {

    lateinit var binding: ActivityLiveContestListBinding
    /**
     * Both flags start false and are reassigned on every successful response before the !! reads
     * in the callback.
     */
    var isCampaignStart: Boolean? = false
    var isScorerContest: Boolean? = false
    /**
     * This becomes true only after a non-error response. A request cancelled in onStop leaves it
     * false, so onRestart fetches again.
     */
    private var isContestDataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveContestListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.menu_live_contests)

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        Utils.setImageFromUrl(
                this@LiveContentsLandingActivity,
                "https://media.sportsapp.example/android_resources/invite_win_contest_banner.png",
                binding.imgReferAndEarn, false, false, -1, false, null, "", ""
        )
        Utils.setImageFromUrl(
                this@LiveContentsLandingActivity,
                "https://media.sportsapp.example/android_resources/monthly_scorer_contest_banner.png",
                binding.imgMonthlyScorer, false, false, -1, false, null, "", ""
        )
        // The request starts after setContentView, so binding is ready when the callback hides
        // views.
        getLiveContestData()

        binding.cardReferAndEarn.setOnClickListener {
            startActivity(Intent(this, ReferAndEarnActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("invite_and_win_contest")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.cardMonthlyScorer.setOnClickListener {
            startActivity(Intent(this, MonthlyScorerContestActivity::class.java))
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("scoring_contest")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.btnContact.setOnClickListener {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is involved.
                val callIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${getString(R.string.cric_contact)}")
                )
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            } catch (e: Exception) {
                // If no app can handle the dial intent, startActivity throws and the bottom error
                // bar tells the user instead.
                e.printStackTrace()
                val string = getString(R.string.error_device_not_supported)
                showBottomErrorBar(this, string)
            }

        }

        try {
            FirebaseHelper.getInstance(this)
                .logEvent("live_contests_page_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getLiveContestData() {
        // The progress indicator is hidden first thing in the callback, on both the error and the
        // success path.
        val pd = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
                "getLiveContentData",
                NorviRex.apiClient.getLiveContentData(
                        Utils.udid(
                            this
                        ),
                        NorviRex.getApp().accessToken
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(pd)
                        // Any API error closes the screen instead of showing contest sections that
                        // the response did not confirm.
                        if (error != null) {
                            finish()
                            return
                        }
                        isContestDataLoaded = true
                        try {
                            val jsonObject = response?.jsonObject
                            Logger.d("getLiveContentData $jsonObject")
                            // optInt returns 0 for a missing key, so an absent key or a null
                            // object counts as not running. For example, is_sqs of 0 hides the
                            // monthly scorer card and its title. The code only hides sections, so
                            // a value of 1 leaves them as the layout defines them.
                            isCampaignStart = jsonObject != null && jsonObject.optInt("is_refer_and_earn_start") == 1
                            isScorerContest = jsonObject != null && jsonObject.optInt("is_sqs") == 1

                            if (!isCampaignStart!!) {
                                binding.layPlayer.visibility = View.GONE
                                binding.tvPlayerTitle.visibility = View.GONE
                            }
                            if (!isScorerContest!!) {
                                binding.cardMonthlyScorer.visibility = View.GONE
                                binding.tvScorerTitle.visibility = View.GONE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }

    override fun onRestart() {
        super.onRestart()
        // The data is reloaded on each restart until one request succeeds.
        if (!isContestDataLoaded) {
            getLiveContestData()
        }
    }

    override fun onStop() {
        // Cancellation uses the same tag that enqueue used, so only this screen's pending request
        // is dropped.
        ApiCallManager.cancelCall("getLiveContentData")
        super.onStop()
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
                return true
            }

            R.id.action_payment_details -> {
                startActivity(Intent(this, PremiumFeaturePaymentDetailsActivity::class.java))
                Utils.activityChangeAnimationSlide(this, true)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
