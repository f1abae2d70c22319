/*
 * Shows the verified-team info screen: onCreate inflates the layout, titles the screen and starts
 * a single API request whose JSON later fills the heading, note, button labels, animation and a
 * list of steps. Both buttons open another screen and then finish this one. The binding is
 * assigned in onCreate before the request is enqueued, and the response callback writes to the
 * same views when it arrives.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BecomeCertifiedStepsAdapter
import com.norvirex.norvirex.databinding.ActivityBecomeCertifiedUmpireKtBinding
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.orhanobut.logger.Logger

/**
 * Shows the NorviRex verified-team details fetched from the server. It reuses the
 * certified-umpire layout binding and swaps its static image for a Lottie animation.
 */
class BecomeVerifiedTeamActivityKt : MultiLingualBaseActivity() {
    /**
     * Assigned in onCreate before the request starts, so the callback can use it; any read before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBecomeCertifiedUmpireKtBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBecomeCertifiedUmpireKtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Assigning title runs the overridden setTitle below, which styles it for the action bar.
        title = getString(R.string.norvirex_verified_team)
        // Buttons show only their layout text until this request returns and relabels them.
        getCertifiedUmpireDetails()

        // Opens the leaderboard with a slide animation and finishes, so Back does not return here.
        binding.btnSecondary.setOnClickListener {
            startActivity(Intent(this, TableToppersActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true);
            finish()
        }

        binding.btnPrimary.setOnClickListener {
            // NewsFeedActivity is started with a data URI, which that activity can read to choose
            // a section.
            val deepLink = Intent(this, NewsFeedActivity::class.java)
            deepLink.data = Uri.parse("https://deeplink-host.example/my-cricket/my-teams")
            startActivity(deepLink)
            finish()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes with a slide, but the call still falls through to super and
        // returns its result.
        if (item.itemId == android.R.id.home) {
            Utils.finishActivitySlide(this);
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Wraps the whole title (range 0 to length) in a span, sets it on the action bar and passes
     * the plain text to Utils.findTextViewTitle; without an action bar the default title handling
     * runs.
     */
    override fun setTitle(title: CharSequence?) {
        supportActionBar?.let {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.setTitle(s)
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } ?: kotlin.run {
            super.setTitle(title)
        }
    }


    fun getCertifiedUmpireDetails() {
        // The dialog is hidden first thing in the callback, so it closes on both the error and the
        // success path.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getNorviRexVerifiedTeamDetails", NorviRex.apiClient.getNorviRexVerifiedTeamDetails(Utils.udid(this), NorviRex.getApp().accessToken, Utils.getAppGuideLanguage(this)), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                Utils.hideProgress(dialog)
                // On error the message is shown in a bottom bar and the views keep their layout
                // defaults.
                if (err != null) {
                    Logger.d("getNorviRexVerifiedTeamDetails err $err")
                    val msg: String = err.message
                    showBottomErrorBar(
                        this@BecomeVerifiedTeamActivityKt,
                        msg
                    )
                    return
                }

                // A null response (the !! throws) or a JSON failure is caught here, so views
                // already filled stay as they are.
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("getNorviRexVerifiedTeamDetails :$jsonObject")

                    // optString returns an empty string for a missing key, so absent fields blank
                    // the labels instead of throwing.
                    binding.tvHeading.text = jsonObject.optString("header_title")
                    binding.tvNote.text = jsonObject.optString("note")
                    binding.btnSecondary.text = jsonObject.optString("secondary_button_text")
                    binding.btnPrimary.text = jsonObject.optString("primary_button_text")

                    binding.tvNote.visibility = View.VISIBLE
                    binding.lottie.visibility = View.VISIBLE
                    binding.ivUmpire.visibility = View.GONE

                    Utils.setLottieAnimation(this@BecomeVerifiedTeamActivityKt, binding.lottie, jsonObject.optString("media"))

                    // Each array element is turned into text with toString; without a "content"
                    // array the list gets no adapter and stays empty.
                    val jsonArray = jsonObject.optJSONArray("content")
                    val list = arrayListOf<String>()
                    if (jsonArray != null) {
                        for (i in 0 until jsonArray.length()) {
                            list.add(jsonArray.get(i).toString())

                        }

                        val adapter = BecomeCertifiedStepsAdapter(R.layout.raw_become_service_provider_steps, list)
                        binding.recyclerView.adapter = adapter
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
