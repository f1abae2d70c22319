package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CheckUserTokenRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.orhanobut.logger.Logger

class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener,
    View.OnClickListener {
    lateinit var binding: FragmentMatchInfoBinding
    var matchId = 0
    var tournamentId = 0
    var handler: Handler? = null
    var itemSetting: View? = null
    var currentIndex = 0
    var statementsCount = 0
    var showcaseViewBuilder: ShowcaseViewBuilder? = null

    var statements: ArrayList<String>? = null


    fun setInsightsStatement() {
        if (!statements.isNullOrEmpty()) {
            // Waits 2 seconds, then checks isFinishing so a closed activity's views are not
            // touched.
            Handler().postDelayed({
                if (!isFinishing && !NorviRex.getApp().isGuestUser) {
                    if (binding.cardViewInsights.visibility != View.GONE) {
                        animateViewWithFade(
                            binding.cardViewInsights,
                            R.anim.view_slide_out,
                            false
                        )
                    }

                    if (binding.cardQuickInsights.visibility != View.VISIBLE) {
                        animateViewWithFade(
                            binding.cardQuickInsights,
                            R.anim.view_slide_in,
                            true
                        )
                    }
                    loadAnimations()
                    // The count is captured here, before the first statement is shown, because the
                    // rotation runnable relies on it to wrap.
                    statementsCount = statements?.size ?: 0
                    // Starts from currentIndex, so a repeat call resumes where the rotation left
                    // off rather than at 0.
                    statements?.get(currentIndex)?.let { setQuickInsightsStatement(it) }
                }
            }, 2000)
        } else {
            // With no statements, the quick insights card is swapped back out and the plain
            // insights card is shown.
            binding.tvInsights.visibility = View.VISIBLE
            if (binding.cardQuickInsights.visibility != View.GONE) {
                animateViewWithFade(
                    binding.cardQuickInsights,
                    R.anim.view_slide_out,
                    false
                )
            }

            if (binding.cardViewInsights.visibility != View.VISIBLE) {
                animateViewWithFade(
                    binding.cardViewInsights,
                    R.anim.view_slide_in,
                    true
                )
            }
        }
    }

    /**
     * The target visibility is handed to AnimationEndListener rather than set here, so the view
     * keeps its current state while the animation runs.
     */
    fun animateViewWithFade(view: View, animationId: Int, isVisible: Boolean) {
        val anim = AnimationUtils.loadAnimation(this, animationId)
        anim.setAnimationListener(AnimationEndListener(view, isVisible))
        view.startAnimation(anim)
    }

    fun loadAnimations() {
        try {
            // The factory supplies the views the switcher alternates between, so it has to be set
            // before setText is first called.
            binding.textSwitchesStatement.setFactory {
                LayoutInflater.from(this@UpcomingMatchInfoActivityKt).inflate(R.layout.raw_text_view_item, null)
            }
            binding.textSwitchesStatement.inAnimation = AnimationUtils.loadAnimation(this, R.anim.view_face_in)
            binding.textSwitchesStatement.outAnimation = AnimationUtils.loadAnimation(this, R.anim.view_face_out)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A Lottie load failure is ignored so the statements still rotate without the animation.
        try {
            Utils.setLottieAnimation(this, binding.lottieInsights, "https://media.scoreapp.example/android_resources/insights.json")
            Utils.setLottieAnimation(this, binding.lottieTap, "https://media.scoreapp.example/android_resources/tap.json")
        } catch (e: Exception) {
        }
    }

    /**
     * Advances to the next statement and wraps to 0 when it reaches statementsCount, so with 3
     * statements the order is 0, 1, 2, 0. statementsCount must be set before the first run, or the
     * index never wraps.
     */
    var quickInsightsRunnable = Runnable {
        currentIndex += 1
        if (currentIndex == statementsCount) {
            currentIndex = 0
        }
        statements?.get(currentIndex)?.let { setQuickInsightsStatement(it) }

    }

    /**
     * set quick insights statement
     * @param statement String
     */
    fun setQuickInsightsStatement(statement: String) {
        if (handler == null) {
            handler = Handler()
        }
        if (!NorviRex.getApp().isGuestUser) {
            // Each statement reposts this runnable after 7 seconds, which keeps the rotation
            // going. Guest users get no repost, so they only ever see the first statement.
            handler?.postDelayed(quickInsightsRunnable, 7000)
        }
        val spanned = Html.fromHtml(statement, Html.FROM_HTML_MODE_COMPACT)

        binding.lottieInsights.playAnimation()
        binding.textSwitchesStatement.setText(spanned)
    }

    /**
     * check user can score match
     */
    fun checkUserCanStartMatchRequest() {

        val checkUserTokenRequest = CheckUserTokenRequest(matchId.toString(), tournamentId)
        ApiCallManager.enqueue(
            "check-user-can-start-match",
            NorviRex.apiClient.checkUserCanStartMatch(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                checkUserTokenRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {

                        Logger.d("err $err")

                        // Only error 20124 shows a warning to the user. Every error falls back to
                        // showing an ad.
                        if (err.code == 20124) {
                            showBottomWarningBar("", err.message, getString(R.string.btn_ok).toUpperCase(), PositiveAction())
                        }
                        initAd()
                        return
                    }

                    try {
                        Logger.d("check-user-can-start-match" + response!!.data)
                        // On success the start-scoring button replaces the banner and ad areas.
                        binding.btnStartScoring.visibility = View.VISIBLE
                        binding.layBanner.visibility = View.GONE
                        binding.viewAd.lnrAdHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })

    }


    fun displaySettingHelp(){
        // The settings guide is shown at most once per install.
        if(PreferenceUtil.getInstance(this,AppConstants.APP_PREF).getBoolean("keySettingHelp", false))
        {
            return
        }
        try {
            Handler().postDelayed({
                itemSetting = binding.toolbar.findViewById<View>(R.id.action_settings)
                showSettingMenuHelp(itemSetting)
            }, 800)

            // The flag is stored right away, not after the guide appears, so it stays off even
            // when the menu item is not found.
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("keySettingHelp", true)
        }catch (e:Exception){e.printStackTrace()}
    }

    fun showSettingMenuHelp(itemSetting: View?) {
        if(itemSetting==null)
        {
            return
        }
        try {
            // Hides any earlier overlay so only one showcase is on screen.
            if (showcaseViewBuilder != null)
                showcaseViewBuilder?.hide()
            showcaseViewBuilder = ShowcaseViewBuilder(this, itemSetting)
            showcaseViewBuilder?.setShowcaseShape(0)
                ?.setTitle(Utils.getLocaleString(this, R.string.settings_title))
                ?.setDescription(Utils.getLocaleString(this, R.string.settings_help))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                ?.setHideOnTargetClick(itemSetting.id, showcaseListener)
            showcaseViewBuilder?.show()
        }catch (e:Exception){e.printStackTrace()}

    }

    val showcaseListener = ShowcaseListener { viewId, view ->
        when (viewId) {
            R.id.tvShowCaseLanguage -> {
                Utils.setAppGuideLanguage(this@UpcomingMatchInfoActivityKt)
                hideShowCase()
                // After the guide language changes, the guide is shown again if it was anchored to
                // the settings item.
                if (view.id == itemSetting!!.id) {
                    showSettingMenuHelp(view)
                }
            }
        }
    }

    fun hideShowCase(){
        if(showcaseViewBuilder!=null)
        {
            showcaseViewBuilder?.hide()
        }
    }

    fun getMatchSetting(tounamentId: Int) {
        // Stored on the activity as well, so later requests such as the start-match check use the
        // same tournament.
        tournamentId = tounamentId
        val call = NorviRex.apiClient.getMatchSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            tournamentId, matchId
        )

        val dialog: Dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("get_match_settings", call, MatchSettingCallback(dialog,this))
    }

}
