/*
 * Top-level helpers for the app's activities and views. They cover message bars and toasts that
 * all go through Utils.showSnackBar or Utils.showToast with a numeric type code, version-aware
 * Parcelable reads, TextView drawables and clickable spans, feature flags read from
 * NorviRex.getApp(), and number and file formatters. Several network helpers show a
 * Utils.showProgress dialog, enqueue a call on ApiCallManager with Utils.udid and the stored
 * access token, hide the dialog in onApiResponse, and hand the error or response to an
 * OnCallBackResponse. getDeepLinkIntent maps a link to a screen through an ordered chain of path
 * checks. Shared state lives in the NorviRex.getApp() singleton and in PreferenceUtil under
 * AppConstants.APP_PREF.
 */
package com.norvirex.android.util

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.RadioGroup

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.view.RadioButton
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.NewsListingActivity
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.ads.RoadBlockAdsDialogKt
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationActivity
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.association.ClubsActivityKt
import com.norvirex.norvirex.badges.BadgeDetailActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.norvirex.norvirex.booking.OtherServiceProviderDetailsActivityKt
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.club.ClubProfileActivity
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity
import com.norvirex.norvirex.login.BadgeDetailActivityV1Kt
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt
import com.norvirex.norvirex.marketplace.MarketBrandDetailsActivityKt
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.matches.MyMatchTeamSelection
import com.norvirex.norvirex.matches.StartMatchActivityNew
import com.norvirex.norvirex.matches.StartMatchSelectionActivity
import com.norvirex.norvirex.matches.TournamentSelectionActivity
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.SponsorPromotion
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.UserMention
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.newsfeed.NewsFeedDetailActivity
import com.norvirex.norvirex.premium.MapStreamingVideoLinkWithMatchActivityKt
import com.norvirex.norvirex.premium.PremiumFeatureActivity
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity
import com.norvirex.norvirex.proclub.ActivityProClubPostDetailsKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt
import com.norvirex.rca.R
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File
import java.security.SecureRandom
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.min

import org.json.JSONException

/**
 * Passes the possibly-null activity straight to Utils.showToast with type code 1, which is the
 * code every error bar in this file uses, and true as the last flag. showErrorToast below differs
 * only in passing false.
 */
fun Activity?.showToastError(message: String) {
    Utils.showToast(this, message, 1, true)
}

/**
 * Same call as showToastError but with type code 2, the code the success bars below pass, so the
 * toast's style follows that code and not the message text.
 */
fun Activity?.showToastSuccess(message: String) {
    Utils.showToast(this, message, 2, true)
}

/**
 * Plain success bar: bottom gravity, 4000 ms, empty title, type code 2 and no action buttons, so
 * both button labels are empty and both listeners are null.
 */
fun Activity?.showBottomSuccessBar(message: String) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        4000L,
        "",
        message,
        2,
        true,
        "",
        null,
        "",
        null
    )
}

/**
 * The listener goes into the positive-action slot, but the positive label is empty and the
 * duration stays 4000 ms. The warning variants with actions pass a label and duration 0 instead.
 */
fun Activity?.showBottomSuccessBar(
    message: String,
    positiveListener: Flashbar.OnActionTapListener
) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        4000L,
        "",
        message,
        2,
        true,
        "",
        positiveListener,
        "",
        null
    )
}

/**
 * Title-and-message form of the success bar. With an empty title it makes the same call as the
 * one-argument form.
 */
fun Activity?.showBottomSuccessBar(
    title: String,
    message: String
) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        4000L,
        title,
        message,
        2,
        true,
        "",
        null,
        "",
        null
    )
}

/**
 * Error bar with type code 1 and 4000 ms. After it is shown, Utils.vibrate runs with the same
 * nullable activity.
 */
fun Activity?.showBottomErrorBar(message: String) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        4000L,
        "",
        message,
        1,
        true,
        "",
        null,
        "",
        null
    )

    // Only this one-argument error form vibrates; the title forms and the timed form further down
    // do not.
    Utils.vibrate(this) //vibrate on error
}

/**
 * Action form: duration 0 instead of 4000, an empty message, and false in the flag slot where the
 * plain bars pass true. The caller's label and listener fill the positive slot, and the negative
 * slot stays empty.
 */
fun Activity?.showBottomErrorBar(
    title: String,
    positiveButton: String,
    positiveListener: Flashbar.OnActionTapListener
) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        0L,
        title,
        "",
        1,
        false,
        positiveButton,
        positiveListener,
        "",
        null
    )
}

/**
 * Title-and-message error bar; unlike showBottomErrorBar(message), it does not vibrate.
 */
fun Activity?.showBottomErrorBar(
    title: String,
    message: String
) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        4000L,
        title,
        message,
        1,
        true,
        "",
        null,
        "",
        null
    )
}

/**
 * From API 33 the typed getParcelable overload checks the class itself. Below that, the deprecated
 * untyped call is used and the result is cast with as?, so a stored value of another type gives
 * null instead of throwing. reified is what makes T::class.java and the cast available at run
 * time.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * Intent version of Bundle.parcelable with the same API 33 split. It gives null for a missing key
 * and for a value of another type.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

/**
 * Sets all four compound drawables in one call, so any start, top or bottom drawable already on
 * the view is cleared; 0 means no drawable for a slot.
 */
fun TextView.setDrawableAtEnd(drawableRes: Int) = this.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)

/**
 * Mirror of setDrawableAtEnd: the start slot gets the resource and the other three slots are
 * cleared.
 */
fun TextView.setDrawableAtStart(drawableRes: Int) = this.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)

/**
 * Caps the drawable at the text size in pixels, each axis on its own, so the aspect ratio is not
 * kept. A 48×24 px drawable with 36 px text gets bounds 36×24, while a 20×20 one keeps 20×20.
 */
fun TextView.setDrawableAtEndBySize(drawableRes: Int) {
    val drawable = resources.getDrawable(drawableRes)
    val dw = drawable.intrinsicWidth
    val dh = drawable.intrinsicHeight
    val size = textSize.toDouble()
    dh.let { drawable.setBounds(0, 0, min(dw.toDouble(), size).toInt(), min(it.toDouble(), size).toInt()) }
    // This form draws with the bounds set just above rather than the intrinsic size, which is why
    // setBounds must run first. The other three slots are cleared.
    this.setCompoundDrawables(null, null, drawable, null)
}

/**
 * Start-side version of setDrawableAtEndBySize, with the same per-axis cap at textSize and the
 * same loss of aspect ratio.
 */
fun TextView.setDrawableAtStartBySize(drawableRes: Int) {
    val drawable = resources.getDrawable(drawableRes)
    val dw = drawable.intrinsicWidth
    val dh = drawable.intrinsicHeight
    val size = textSize.toDouble()

    drawable.setBounds(0, 0, min(dw.toDouble(), size).toInt(), min(dh.toDouble(), size).toInt())
    this.setCompoundDrawables(drawable, null, null, null)
}

/**
 * Leaves only checked buttons visible and takes the rest out of layout with GONE. With none
 * checked, every child is hidden. Each child is cast to the app's RadioButton, so a child of any
 * other type throws ClassCastException.
 */
fun RadioGroup.setVisibleCheckedOnly() {
    for (i in 0 until childCount) {
        getChildAt(i).visibility = if ((getChildAt(i) as RadioButton).isChecked) View.VISIBLE else View.GONE
    }
}

/**
 * A null name throws Resources.NotFoundException at once. A non-null name that matches nothing
 * gets 0 back from getIdentifier, so callers must treat 0 as not found. The lookup uses this
 * context's package name.
 */
fun Context.resIdByName(resIdName: String?, resType: String): Int {
    resIdName?.let {
        return resources.getIdentifier(it, resType, packageName)
    }
    throw Resources.NotFoundException()
}

fun Double.round(decimals: Int = 2): Double = "%.${decimals}f".format(Locale.US, this).toDouble()

/**
 * Builds the fallback target without starting it. When the app is open, that is the main feed
 * activity with this activity's extras and data copied in. Otherwise it is a plain ACTION_VIEW
 * intent for the url, which the system resolves to whatever handles that link.
 */
fun Activity.gotoNewsfeed(isAppOpen: Boolean, url: String): Intent {
    var intent: Intent?
    if (isAppOpen) {
        intent = Intent(this, NewsFeedActivity::class.java)
        intent.putExtra("is_app_update_available", false)
        // putExtras merges every extra of the launching intent, so a launching extra named
        // is_app_update_available replaces the false set just above.
        if (this.intent.extras != null) {
            val extras = this.intent.extras
            intent.putExtras(extras!!)
        }

        // The launching intent's data URI, if there is one, is carried over unchanged.
        if (this.intent.data != null) {
            intent.data = this.intent.data
        }
    } else {
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
    return intent
}

/**
 * Error toast that passes false as the last flag, which is its only difference from
 * showToastError.
 */
fun Activity?.showErrorToast(message: String) {
    Utils.showToast(this, message, 1, false)
}

/**
 * Reports scroll start and stop through delayed posts on the view's handler. Each MOVE or SCROLL
 * event posts listener(true) after startDelay, and each UP or CANCEL posts listener(false) after
 * stopDelay. No post is cancelled, so a drag of 30 move events gives 30 true calls. With the
 * defaults of 100 and 400 ms, false follows the last true by about 300 ms. This replaces any touch
 * listener set earlier on the view.
 */
fun NestedScrollView.onScrollStateChanged(
    startDelay: Long = 100,
    stopDelay: Long = 400,
    listener: (isScrolling: Boolean) -> Unit
) = run {
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL ->
                handler.postDelayed({ listener.invoke(true) }, startDelay)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                handler.postDelayed({ listener.invoke(false) }, stopDelay)
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls as usual.
        false
    }
}

/**
 * Slides the view into place along Y. Sliding up starts one view height below the final spot, and
 * sliding down starts one height above it; a 120 px view moves from 120 or -120 to 0 over 800 ms.
 * Before layout the height is 0, so nothing visibly moves.
 */
private fun applyProPrivilegeSlide(isSlideUp: Boolean, view: View) {
    val animate = if (isSlideUp) {
        TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            view.height.toFloat(),  // fromYDelta
            0f
        )
    } else {
        TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            -view.height.toFloat(),  // fromYDelta
            0f
        ) // toYDelta
    }
    animate.duration = 800L
    // fillAfter keeps the final transform after the run ends, so the view does not jump back to
    // its start offset.
    animate.fillAfter = true
    view.startAnimation(animate)
}

/**
 * Runs the reveal in order: slide the plain view, start the first Lottie clip, and when that clip
 * ends start the shimmer clip. Any exception is printed and swallowed, so a failure leaves the
 * views wherever they had got to. Null views are skipped one by one.
 */
fun setProPrivilegeAnimation(
    isSlideUp: Boolean,
    rawProPrivilege: View?,
    lottieProPrivilege: LottieAnimationView?,
    lottieShimmer: LottieAnimationView?
) {
    try {
        isProUser()
        rawProPrivilege?.let { applyProPrivilegeSlide(isSlideUp, it) }
        lottieProPrivilege?.playAnimation()
        // A new listener is added on every call. Two calls on the same view leave two listeners,
        // and the shimmer is started once per listener when the clip ends.
        lottieProPrivilege?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Chains the shimmer to the end of the first clip; the other three callbacks do
            // nothing.
            override fun onAnimationEnd(animation: Animator) {
                lottieShimmer?.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Warning bar: type code 3, 4000 ms, no title and no actions.
 */
fun Activity?.showBottomWarningBar(message: String) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        4000L,
        "",
        message,
        3,
        true,
        "",
        null,
        "",
        null
    )
}

/**
 * The same warning bar with the caller's duration in place of 4000 ms.
 */
fun Activity?.showBottomWarningBar(message: String, duration: Long) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        duration,
        "",
        message,
        3,
        true,
        "",
        null,
        "",
        null
    )
}

/**
 * Warning bar with a title, with the same type code and the fixed 4000 ms.
 */
fun Activity?.showBottomWarningBar(
    title: String,
    message: String
) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        4000L,
        title,
        message,
        3,
        true,
        "",
        null,
        "",
        null
    )
}

/**
 * Takes a non-null receiver, unlike the plain forms. With a positive action the duration drops to
 * 0 and the flag slot stays true, whereas the error action forms pass false there.
 */
fun Activity.showBottomWarningBar(
    title: String,
    message: String,
    positive: String,
    positiveListener: Flashbar.OnActionTapListener
) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        0L,
        title,
        message,
        3,
        true,
        positive,
        positiveListener,
        "",
        null
    )
}

/**
 * Two-action warning bar: both labels and both listeners fill the last four slots, with the same
 * duration 0 and flag true as the one-action form.
 */
fun Activity.showBottomWarningBar(
    title: String,
    message: String,
    positive: String,
    positiveListener: Flashbar.OnActionTapListener,
    negative: String,
    negativeListener: Flashbar.OnActionTapListener
) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        0L,
        title,
        message,
        3,
        true,
        positive,
        positiveListener,
        negative,
        negativeListener
    )
}

/*
 * The same message bars and toasts for the callers that pass the activity as the first
 * argument rather than calling them on it.
 */
@JvmName("showToastErrorOf")
fun showToastError(activity: Activity?, message: String) = activity.showToastError(message)

@JvmName("showToastSuccessOf")
fun showToastSuccess(activity: Activity?, message: String) = activity.showToastSuccess(message)

/**
 * Delegates to the one-argument error form, so this wrapper also vibrates.
 */
@JvmName("showBottomErrorBarOf")
fun showBottomErrorBar(activity: Activity?, message: String) = activity.showBottomErrorBar(message)

/**
 * Shares its JVM name with the wrapper above, and the extra String parameter keeps the two apart
 * as ordinary JVM overloads. This one does not vibrate.
 */
@JvmName("showBottomErrorBarOf")
fun showBottomErrorBar(activity: Activity?, title: String, message: String) = activity.showBottomErrorBar(title, message)

/**
 * The bar shown here closes itself when its button is tapped, because showBottomErrorBarWithAction
 * supplies a listener that dismisses it.
 */
@JvmName("showBottomErrorBarWithActionOf")
fun showBottomErrorBarWithAction(activity: Activity?, title: String, buttonText: String) = activity.showBottomErrorBarWithAction(title, buttonText)

@JvmName("showBottomSuccessBarOf")
fun showBottomSuccessBar(activity: Activity?, message: String) = activity.showBottomSuccessBar(message)

/**
 * Same JVM-name pairing as the error wrappers; the two-String form maps to the title-and-message
 * success bar.
 */
@JvmName("showBottomSuccessBarOf")
fun showBottomSuccessBar(activity: Activity?, title: String, message: String) = activity.showBottomSuccessBar(title, message)

@JvmName("showBottomWarningBarOf")
fun showBottomWarningBar(activity: Activity?, message: String) = activity.showBottomWarningBar(message)

@JvmName("showBottomWarningBarOf")
fun showBottomWarningBar(activity: Activity?, title: String, message: String) = activity.showBottomWarningBar(title, message)

/**
 * Takes a non-null activity to match the non-null receiver of the action form it calls.
 */
@JvmName("showBottomWarningBarOf")
fun showBottomWarningBar(activity: Activity, title: String, message: String, positive: String, positiveListener: Flashbar.OnActionTapListener) =
    activity.showBottomWarningBar(title, message, positive, positiveListener)

/**
 * The four wrappers under showBottomWarningBarOf take 2, 3, 5 and 7 parameters, so all of them
 * coexist as JVM overloads.
 */
@JvmName("showBottomWarningBarOf")
fun showBottomWarningBar(
    activity: Activity, title: String, message: String, positive: String, positiveListener: Flashbar.OnActionTapListener,
    negative: String, negativeListener: Flashbar.OnActionTapListener
) = activity.showBottomWarningBar(title, message, positive, positiveListener, negative, negativeListener)

/**
 * Compares two identical literals, so this returns true on every call.
 */
fun checkIsYourApp(): Boolean {
    return "1".equals("1", ignoreCase = true)
}

/**
 * The literals differ, so this always returns false, and the receiver is not read.
 */
fun Context.checkIsBehindPayWallFeatures(): Boolean {
    return "1".equals("0", ignoreCase = true)
}

/**
 * The first comparison is false, so && stops there: the result is false and NorviRex.getApp() is
 * never called.
 */
fun checkAllowToDisplayAds(): Boolean {
    return "1".equals("0", ignoreCase = true) && (NorviRex.getApp().isGuestUser || NorviRex.getApp()
        .getCurrentUser().isPro == 0)
}

/**
 * The first literal pair is equal, so the result depends on yourAppConfig being present and its
 * isProAndInsightsFeature() returning true. The trailing || compares unequal literals and adds
 * nothing.
 */
fun Context.checkAllowProFeature(): Boolean {
    return ("1".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null
            && NorviRex.getApp().yourAppConfig.isProAndInsightsFeature())
            || "1".equals("0", ignoreCase = true)
}

/**
 * True only when yourAppConfig exists and its isHavingLivestream equals 1. Any other value,
 * including a missing config, gives false. The receiver context is not read.
 */
fun Context.isLiveStreamingForYourAppEnable(): Boolean {

    if ("1".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null
        && NorviRex.getApp().yourAppConfig.isHavingLivestream == 1
    ) {
        return true
    }
    return false
}

/**
 * Goes through resolveThemeAttr, which follows references, so a color-resource attribute comes
 * back as a resourceId and a literal color comes back in data. An attribute the theme lacks leaves
 * both fields at their default 0, so the result is 0, a fully transparent color.
 */
fun Context.resolveColorAttr(@AttrRes colorAttr: Int): Int {
    val resolvedAttr = resolveThemeAttr(colorAttr)
    // resourceId is set for a color resource reference, data holds a literal color
    return if (resolvedAttr.resourceId != 0) ContextCompat.getColor(this, resolvedAttr.resourceId) else resolvedAttr.data
}

/** The same colour, for callers that pass the context as the first argument. */
@JvmName("resolveColorAttrOf")
fun resolveColorAttr(context: Context, @AttrRes colorAttr: Int): Int = context.resolveColorAttr(colorAttr)

/**
 * The boolean returned by resolveAttribute is ignored, so a missing attribute still yields a
 * TypedValue with its fields at their defaults. Passing true resolves chains of references down to
 * the final value.
 */
fun Context.resolveThemeAttr(@AttrRes attrRes: Int): TypedValue {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue
}

/**
 * True only for this one error code. The receiver activity is not read, so any activity can call
 * it.
 */
fun Activity.isShowAssociationDataLockedDialog(errorResponse: ErrorResponse): Boolean {
    return errorResponse.code == 1910
}

/**
 * Same shape as the check above, for a different error code.
 */
fun Activity.isUserDeletedDialog(errorResponse: ErrorResponse): Boolean {
    return errorResponse.code == 19054
}

/**
 * Error bar whose button closes it: duration 0, an empty message, flag false, and a listener that
 * only calls dismiss on the tapped bar. As an expression body, it returns whatever
 * Utils.showSnackBar returns.
 */
fun Activity?.showBottomErrorBarWithAction(title: String, buttonText: String) =
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        0L,
        title,
        "",
        1,
        false,
        buttonText,
        object : Flashbar.OnActionTapListener {
            override fun onActionTapped(bar: Flashbar) {
                bar.dismiss()
            }
        },
        "",
        null
    )

/**
 * Timed error bar: the caller's duration replaces 4000 ms. It does not vibrate, which sets it
 * apart from showBottomErrorBar(message).
 */
fun Activity?.showBottomErrorBar(
    message: String,
    duration: Long,
) {
    Utils.showSnackBar(
        this,
        Flashbar.Gravity.BOTTOM,
        duration,
        "",
        message,
        1,
        true,
        "",
        null,
        "",
        null
    )

}

/**
 * Checks the seller's payment state with the server; a null seller or marketplace id is sent as
 * -1. On error, the progress dialog closes, a bar is shown and doOnError runs. On success, the
 * dialog closes and doOnSuccess receives the raw BaseResponse.
 */
fun Activity.checkSellerPayment(
    sellerId: Int?,
    marketPlaceId: Int?,
    canPostMarketPlace: OnCallBackResponse
) {
    val pDialog = Utils.showProgress(this, true)

    ApiCallManager.enqueue("checkSellerPayment",
        NorviRex.apiClient.checkSellerPayment(
            Utils.udid(this),
            NorviRex.getApp().accessToken, sellerId ?: -1, marketPlaceId ?: -1
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(pDialog)
                    Logger.d("err $err")

                    // For this one error code, the message appears as a warning-type bar (code 3)
                    // with duration 0 and an upper-cased OK button whose listener does nothing.
                    // Every other error shows an error bar with an empty title.
                    if (err.code == 75044) {
                        Utils.showSnackBar(
                            this@checkSellerPayment,
                            Flashbar.Gravity.BOTTOM,
                            0L,
                            "",
                            err.message,
                            3,
                            false,
                            getString(R.string.btn_ok).uppercase(Locale.getDefault()),
                            object : Flashbar.OnActionTapListener {
                                override fun onActionTapped(bar: Flashbar) {

                                }
                            },
                            "",
                            null
                        )
                    } else {
                        showBottomErrorBar("", err.message)
                    }
                    // The callback hears of the error after the bar is shown, whichever bar it
                    // was.
                    canPostMarketPlace.doOnError(err)
                    return
                }

                Utils.hideProgress(pDialog)
                try {
                    // When err is null the response must be non-null because of the !!. Only
                    // JSONException is caught here, so any other exception, including one thrown
                    // from doOnSuccess, leaves this callback.
                    Logger.d("checkSellerPayment ${oResponse!!.jsonObject}")
                    canPostMarketPlace.doOnSuccess(oResponse)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}

/**
 * Asks the server whether the marketplace is enabled for the user's country. It then either
 * reports straight to the callback or, when isCheckPayment is set, chains into checkSellerPayment,
 * which shows its own progress dialog and reports to the same callback. Either way the callback
 * gets one error or one success per call.
 */
fun Activity.checkMarketCountryEnable(
    canPostMarketPlace: OnCallBackResponse,
    isCheckPayment: Boolean
) {
    val pDialog = Utils.showProgress(this, true)

    ApiCallManager.enqueue("checkMarketplaceCountryEnable",
        NorviRex.apiClient.checkMarketplaceCountryEnable(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                // The dialog is hidden before either branch runs, so the chained
                // checkSellerPayment call opens a fresh one rather than reusing this one.
                Utils.hideProgress(pDialog)
                if (err != null) {
                    Logger.d("checkMarketplaceCountryEnable err \$err")

                    // A country error is shown as a warning-type bar with an empty title, not as
                    // an error bar.
                    showBottomWarningBar(
                        "",
                        err.message
                    )
                    canPostMarketPlace.doOnError(err)
                    return
                }

                try {
                    Logger.d("checkMarketplaceCountryEnable${oResponse?.jsonObject}")

                    if (isCheckPayment) {
                        // Passes the current user's sellerId, which may be null and then goes to
                        // the server as -1, and -1 as the marketplace id.
                        checkSellerPayment(
                            NorviRex.getApp().currentUser?.sellerId,
                            -1,
                            canPostMarketPlace
                        )
                    } else {
                        canPostMarketPlace.doOnSuccess(oResponse)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}

/**
 * Logs the promote event with the given type, then opens the marketplace activity with a slide
 * transition. A failure in the analytics call is printed and does not stop the navigation.
 */
fun Activity.promoteServiceToMarket(id: Int?, type: String, canPostMarketPlace: OnCallBackResponse) {
    try {
        FirebaseHelper.getInstance(this).logEvent("global_promote_click", "categoryName", type)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val intent = Intent(this, ActivityWhatsInMarketKt::class.java)
    startActivity(intent)
    Utils.activityChangeAnimationSlide(this, true)
}


/**
 * Fetches promotion data for a placement; placementType is sent even when null. It follows the
 * same progress and callback pattern as checkSellerPayment, but every error goes only to doOnError
 * and no bar is shown.
 */
fun Activity.getBrandPromotionData(
    placementType: String?,
    callBackResponse: OnCallBackResponse
) {
    val pDialog = Utils.showProgress(this, true)

    ApiCallManager.enqueue("getBrandPromotionData",
        NorviRex.apiClient.getBrandPromotionData(
            Utils.udid(this),
            NorviRex.getApp().accessToken, placementType
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(pDialog)
                    Logger.d("err $err")
                    callBackResponse.doOnError(err)
                    return
                }

                Utils.hideProgress(pDialog)
                try {
                    Logger.d("getBrandPromotionData $oResponse")
                    callBackResponse.doOnSuccess(oResponse)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}

/**
 * Fetches one looking-for entry by its id and hands the raw response to the callback. Errors are
 * only logged and passed on, with no bar shown.
 */
fun Activity.getLookingForTypeById(
    lookingForId: String,
    callBackResponse: OnCallBackResponse
) {
    val pDialog = Utils.showProgress(this, true)

    ApiCallManager.enqueue("getLookingForTypeById",
        NorviRex.apiClient.getLookingForDataById(
            Utils.udid(this),
            NorviRex.getApp().accessToken, lookingForId
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(pDialog)
                    Logger.d("getLookingForTypeById err $err")
                    callBackResponse.doOnError(err)
                    return
                }

                Utils.hideProgress(pDialog)
                try {
                    Logger.d("getLookingForTypeById ${oResponse?.jsonObject}")
                    callBackResponse.doOnSuccess(oResponse)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}

/**
 * Fetches the looking-for configuration, with the same progress-dialog and callback pattern as
 * getLookingForTypeById but no id parameter.
 */
fun Activity.getLookingForConfigData(callBackResponse: OnCallBackResponse) {
    val pDialog = Utils.showProgress(this, true)

    ApiCallManager.enqueue("checkSellerPayment",
        NorviRex.apiClient.getLookingForConfigData(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(pDialog)
                    Logger.d("err $err")
                    callBackResponse.doOnError(err)
                    return
                }

                Utils.hideProgress(pDialog)
                try {
                    Logger.d("getLookingForConfigData ${oResponse?.jsonObject}")
                    callBackResponse.doOnSuccess(oResponse)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}

/**
 * Reports a listing sponsor view or click with no progress dialog and no callback; the reply is
 * only logged. isView picks exactly one of the two flags: true sends is_viewed 1 and is_clicked 0,
 * and false sends 0 and 1. is_called is always 0.
 */
fun Activity.listingSponsorImpressionCall(sponsorPromotion: SponsorPromotion, isView: Boolean) {
    val payload = JsonObject()
    payload.addProperty("master_id", sponsorPromotion.listingAdMasterId)
    payload.addProperty("transaction_id", sponsorPromotion.listingAdTransactionId)
    payload.addProperty("newsfeed_content_id", sponsorPromotion.newsfeedContentId)
    payload.addProperty("type", sponsorPromotion.type)
    payload.addProperty("screen_location", sponsorPromotion.screenLocation)
    payload.addProperty("position", sponsorPromotion.position)
    payload.addProperty("is_viewed", if (isView) 1 else 0)
    payload.addProperty("is_clicked", if (isView) 0 else 1)
    payload.addProperty("is_called", 0)
    ApiCallManager.enqueue("set-news-feed-view-and-click",
        NorviRex.apiClient.setListingSponsorImpression(
            Utils.udid(this),
            NorviRex.getApp().accessToken, payload
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                try {
                    val jsonObject = oResponse?.jsonObject
                    Logger.json(jsonObject.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}



/**
 * Records a brand promotion view or click. Guests and a null model send nothing. isView and
 * isClick go to the server as given, so a caller may set both or neither. Errors are only logged,
 * and success is ignored.
 */
fun Activity.setBrandPromotionViewAndClick(
    promotionAdModel: PromotionAdModel?,
    screenType: String,
    isView: Int,
    isClick: Int,
) {
    if (!NorviRex.getApp().isGuestUser && promotionAdModel != null) {
        val payload = JsonObject()
        payload.addProperty("id", promotionAdModel.promotionId)
        payload.addProperty("screen_type", screenType)
        payload.addProperty("banner_type", promotionAdModel.bannerType)
        payload.addProperty("is_viewed", isView)
        payload.addProperty("is_clicked", isClick)
        ApiCallManager.enqueue(
            "setBrandPromotionViewAndClick", NorviRex.apiClient.setBrandPromotionViewAndClick(
                Utils.udid(this),
                NorviRex.getApp().accessToken, payload
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")

                    }
                }
            })
    }
}


/**
 * Guests are never pro, and for them currentUser is not read at all. For other users only isPro
 * equal to 1 counts, so 0 or any other value gives false.
 */
fun isProUser(): Boolean {
    return if (!NorviRex.getApp().isGuestUser) {
        NorviRex.getApp().currentUser.isPro == 1
    } else {
        false
    }
}

/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
 */
fun View.visibleGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Builds the redirect through Utils.getIntentSponsorRedirection. A null model makes every field
 * null, and an unset isExternalLink becomes 0. Nothing starts when that call returns null.
 */
fun Activity.handlePromotionRedirection(
    promotionAdModel: PromotionAdModel?,
    source: String
) {
    val intent = Utils.getIntentSponsorRedirection(
        this,
        promotionAdModel?.redirectionType,
        promotionAdModel?.redirectionId,
        promotionAdModel?.redirectionUrl,
        source,
        promotionAdModel?.isExternalLink ?: 0
    )
    Logger.d("null intent ${intent == null}")
    intent?.let { startActivity(it) }
}

/**
 * Same flow as handlePromotionRedirection for a non-null SponsorPromotion; only a null intent is
 * skipped.
 */
fun Activity.handleMatchTournamentSponsorCardRedirection(
    sponsorPromotion: SponsorPromotion,
    source: String
) {
    val intent = Utils.getIntentSponsorRedirection(
        this,
        sponsorPromotion.redirectionType,
        sponsorPromotion.redirectionId,
        sponsorPromotion.redirectionUrl,
        source,
        sponsorPromotion.isExternalLink ?: 0
    )
    Logger.d("intent null ${intent == null}")
    intent?.let { startActivity(it) }
}

/**
 * Loads the tournaments the user scores for and routes on redirectionType, compared without regard
 * to case. START_MATCH opens the tournament picker when the list has entries, and the plain
 * start-match screen when it is empty. CREATE_TEAM opens a picker for a result when there are
 * entries, and otherwise the team screen. Any other type opens nothing after a successful load,
 * while a failed load always opens the start-match screen.
 */
fun Activity.getScorerTournament(redirectionType: String) {
    val pDialog = Utils.showProgress(this, true)

    ApiCallManager.enqueue("get-tournaments-by-scorer",
        NorviRex.apiClient.getTournamentByScorer(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                Utils.hideProgress(pDialog)

                if (err != null) {
                    Logger.d("err $err")
                    val intent = Intent(this@getScorerTournament, StartMatchActivityNew::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@getScorerTournament, true)
                    return
                }

                try {
                    // A missing array leaves the list empty, which sends both known redirection
                    // types down their empty-list path.
                    val responseArray = oResponse?.jsonArray
                    val tournamentList = ArrayList<TournamentModel>()
                    if (responseArray != null) {
                        for (i in 0 until responseArray.length()) {
                            val e = responseArray.getJSONObject(i)
                            tournamentList.add(TournamentModel(e))
                        }
                    }
                    when {
                        redirectionType.equals("START_MATCH", true) -> {
                            if (tournamentList.size > 0) {
                                val intent = Intent(this@getScorerTournament, StartMatchSelectionActivity::class.java)
                                intent.putParcelableArrayListExtra(
                                    "tournaments",
                                    tournamentList
                                )
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@getScorerTournament, true)
                            } else {
                                val intent = Intent(this@getScorerTournament, StartMatchActivityNew::class.java)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@getScorerTournament, true)
                            }
                        }
                        redirectionType.equals("CREATE_TEAM", true) -> {

                            if (tournamentList.size > 0) {
                                // Registers on activityResultRegistry with a fixed key and no
                                // LifecycleOwner. That form can be called after onCreate, unlike
                                // the lifecycle form of registerForActivityResult. The cast throws
                                // ClassCastException for an activity that is not a
                                // ComponentActivity.
                                val resultLauncher = (this@getScorerTournament as ComponentActivity).activityResultRegistry.register("tournament_selection", ActivityResultContracts.StartActivityForResult()) { result ->
                                    if (result.resultCode == Activity.RESULT_OK) {
                                        val data = result.data
                                        data?.let {
                                            // tournament_id defaults to 0 when the picker returns
                                            // no such extra. A result other than RESULT_OK, or a
                                            // null result intent, opens nothing.
                                            val tournamentId: Int = it.getIntExtra("tournament_id", 0)
                                            val intent = Intent(
                                                this@getScorerTournament,
                                                MyMatchTeamSelection::class.java
                                            )
                                            intent.putExtra("MainActivity", true)
                                            intent.putExtra("tournament_id", tournamentId)
                                            intent.putExtra("activity_title", getString(R.string.title_teams))
                                            startActivity(intent)
                                            Utils.activityChangeAnimationSlide(this@getScorerTournament, true)
                                        }

                                    }
                                }

                                val intent = Intent(this@getScorerTournament, TournamentSelectionActivity::class.java)
                                intent.putParcelableArrayListExtra(
                                    "tournaments",
                                    tournamentList
                                )
                                resultLauncher.launch(intent)
                                Utils.activityChangeAnimationSlide(this@getScorerTournament, true)

                            } else {
                                // With no tournaments, the team screen opens without any
                                // tournament_id extra, rather than with 0.
                                val intent = Intent(this@getScorerTournament, MyMatchTeamSelection::class.java)
                                intent.putExtra("MainActivity", true)
                                intent.putExtra("activity_title", getString(R.string.title_teams))
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@getScorerTournament, true)
                            }

                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })

}

/**
 * Asks the server what state a match is in and opens the matching screen, with no progress dialog;
 * on error nothing opens. Type 1 opens live insights or the scoreboard, type 2 the upcoming
 * insights or info screen, and type 3 past insights or the scoreboard. Any other or missing type
 * opens nothing. isInsight picks the insights screen in each case, and source is passed as
 * pro_from_tag.
 */
fun Activity.gotoMatchTypeApi(matchId: Int, isInsight: Boolean, source: String, linkData: String?) {
    ApiCallManager.enqueue("get_match_type",
        NorviRex.apiClient.getMatchType(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                    return
                }
                val responseObject = response?.jsonObject
                Logger.d("JSON match Type$responseObject")
                try {
                    // getInt throws JSONException when the key is missing or not a number. The
                    // catch below handles it, and nothing opens.
                    val type = responseObject?.getInt("type")
                    when (type) {
                        1 -> if (isInsight) {
                            val intent = Intent(this@gotoMatchTypeApi, LiveMatchInsightsActivityKt::class.java)
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("pro_from_tag", source)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@gotoMatchTypeApi, true)
                        } else {
                            val intent = Intent(this@gotoMatchTypeApi, ScoreBoardActivity::class.java)
                            intent.putExtra("showHeroes", false)
                            intent.putExtra("fromMatch", true)
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("extra_from_notification", true)
                            // Utils.getSelectedTabName receives the raw linkData, which is null
                            // when the caller has no link.
                            intent.putExtra("extra_selected_tab_name", Utils.getSelectedTabName(linkData))
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@gotoMatchTypeApi, true)
                        }
                        2 -> if (isInsight) {
                            val intent = Intent(this@gotoMatchTypeApi, UpcomingMatchInsightsActivityKt::class.java)
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("pro_from_tag", source)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@gotoMatchTypeApi, true)
                        } else {
                            val intent = Intent(this@gotoMatchTypeApi, UpcomingMatchInfoActivityKt::class.java)
                            // This screen gets matchId and from_notification, not the match_id and
                            // extra_from_notification keys the other screens get.
                            intent.putExtra("matchId", matchId)
                            intent.putExtra("from_notification", true)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@gotoMatchTypeApi, true)
                        }
                        3 -> if (isInsight) {
                            val intent = Intent(this@gotoMatchTypeApi, PastMatchInsightActivityKT::class.java)
                            if (linkData != null && !Utils.isEmptyString(linkData)) {
                                // The tab name is whatever follows the last '#': "a#b#summary"
                                // gives "summary", and so does "a#summary#", because trailing
                                // empty pieces are dropped first. A link with no '#' passes the
                                // whole link as the tab name.
                                val str = linkData.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                intent.putExtra("extra_selected_tab_name", str[str.size - 1])
                            }
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("pro_from_tag", source)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@gotoMatchTypeApi, true)
                        } else {
                            val intent = Intent(this@gotoMatchTypeApi, ScoreBoardActivity::class.java)
                            // The two scoreboard cases differ only in showHeroes, which is false
                            // for type 1 and true here for type 3.
                            intent.putExtra("showHeroes", true)
                            intent.putExtra("fromMatch", true)
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("extra_from_notification", true)
                            intent.putExtra("extra_selected_tab_name", Utils.getSelectedTabName(linkData))
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@gotoMatchTypeApi, true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
}

/**
 * Lets code that holds a plain Activity register a result launcher. The cast throws for any
 * activity that is not a ComponentActivity. The androidx rule still applies: registering once the
 * activity has reached STARTED throws IllegalStateException.
 */
fun <I, O> Activity.registerForActivityResult(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {
    return (this as ComponentActivity).registerForActivityResult(contract, callback)
}

/**
 * Lower-cases each word between delimiters with Locale.ROOT and upper-cases its first character,
 * so "hELLO wORLD" becomes "Hello World". Runs of the delimiter give empty words, which are kept,
 * so "a  b" becomes "A  B".
 */
fun String.toCamelCase(delimiter: String = " "): String {
    return split(delimiter).joinToString(delimiter) { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecaseChar() }
    }
}

/**
 * Sets FLAG_SECURE on the window when isAllowToTakeScreenShot() returns true, and the platform
 * then blocks screenshots and screen recording of that window. The flag is never cleared here, and
 * a null activity or a null window does nothing.
 */
fun Activity?.setIsAllowToTakeScreenshot() {
    if (isAllowToTakeScreenShot() && this != null) {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}

/**
 * True only when appConfig exists and screenRecordingBlocked equals 1; setIsAllowToTakeScreenshot
 * uses this result to decide on FLAG_SECURE.
 */
fun isAllowToTakeScreenShot(): Boolean {
    return NorviRex.getApp().appConfig != null && NorviRex.getApp().appConfig.screenRecordingBlocked == 1
}

/**
 * True only when appConfig exists and isShareInsightsWithImage equals 1.
 */
fun isAllowToShareInsightsWithImage(): Boolean {
    return NorviRex.getApp().appConfig != null && NorviRex.getApp().appConfig.isShareInsightsWithImage == 1
}

fun String.getClickableSpan(
    context: Context,
    wordToClick: String,
    @ColorRes color: Int,
    textSize: Float = 1f,
    bold: Boolean = false,
    onClick: (View) -> Unit,
): SpannableString {
    // Styles and makes clickable only the first occurrence of wordToClick; later occurrences stay
    // plain. When the word is absent, the string comes back with no spans. An empty word is found
    // at index 0 and gets zero-length spans.
    val spannableString = SpannableString(this)
    val clickableStart = indexOf(wordToClick)
    val endOfClickablePart = clickableStart + wordToClick.length
    if (clickableStart < 0 || endOfClickablePart > length) return spannableString

    spannableString.setSpan(
        object : TouchableSpan() {
            override fun onClick(view: View) {
                onClick.invoke(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Turns off the underline that the base draw state may apply, while keeping its
                // other settings such as the link color.
                ds.isUnderlineText = false
            }
        },
        clickableStart,
        endOfClickablePart,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // color is a color resource id, and 0 skips the color span.
    if (color != 0)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            clickableStart,
            endOfClickablePart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // textSize is a multiplier: the default 1f keeps the size, 1.5f makes the word half again as
    // large, and 0 or less adds no size span.
    if (textSize > 0)
        spannableString.setSpan(
            RelativeSizeSpan(textSize),
            clickableStart,
            endOfClickablePart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    if (bold) {
        // Loads the semibold face from assets on every call; the asset path comes from a string
        // resource.
        val face: Typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.font_sourcesans_pro_semibold))
        spannableString.setSpan(
            CustomTypefaceSpan("", face),
            clickableStart,
            endOfClickablePart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannableString
}

fun String.getClickableSpanForMention(
    context: Context,
    playerInfoList: ArrayList<UserMention>?,
    @AttrRes colorAttr: Int,
    textSize: Float = 1f,
    bold: Boolean = true,
): SpannableStringBuilder {
    // Create a SpannableStringBuilder for our output.
    val builder = SpannableStringBuilder(this)

    if (playerInfoList.isNullOrEmpty()) {
        return builder
    }

    // Each "@<id>" token is replaced in place by the display name, so later searches look through
    // the already edited text. Only the first occurrence is replaced per list entry, and a second
    // entry with the same id replaces the next one. Span ranges use the name length, not the token
    // length: "@42 hi" with name "Sam" becomes "Sam hi" with spans over 0..3.
    for (user in playerInfoList) {
        val playerId = user.userId
        // A null display name becomes empty, so the token is removed and the spans below cover
        // zero characters.
        val playerName = user.displayName ?: ""

        val tak = "@${playerId}"
        // The negative lookahead stops a shorter id from matching inside a longer one: for id 4 in
        // "@42 and @4", only the second token matches. Regex.escape quotes the token so it is
        // matched literally.
        val clickableStart = Regex(Regex.escape(tak) + "(?!\\d)").find(builder)?.range?.first ?: -1

        val endOfClickablePart = clickableStart + tak.length

        if (clickableStart < 0 || endOfClickablePart > builder.length) continue

        builder.delete(clickableStart, endOfClickablePart)
        builder.insert(clickableStart, playerName)

        builder.setSpan(
            object : TouchableSpan() {
                override fun onClick(view: View) {
                    Logger.d("click----  click cancelled")
                    view.cancelPendingInputEvents()
                    // Casts the span's context to AppCompatActivity, so the context passed in must
                    // be one. cancelPendingInputEvents first clears events already queued for the
                    // view, such as a deferred click.
                    Utils.openMiniProfile(context as AppCompatActivity, playerId, "", "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            clickableStart,
            clickableStart + playerName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // colorAttr is resolved through resolveColorAttr for each user, and 0 skips the color
        // span.
        if (colorAttr != 0)
            builder.setSpan(
                ForegroundColorSpan(context.resolveColorAttr(colorAttr)),
                clickableStart,
                clickableStart + playerName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (textSize > 0)
            builder.setSpan(
                RelativeSizeSpan(textSize),
                clickableStart,
                clickableStart + playerName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // bold defaults to true here, unlike in getClickableSpan, and the typeface is loaded from
        // assets once per user in the list.
        if (bold) {
            val face: Typeface = Typeface.createFromAsset(context.assets, context.getString(
                R.string.font_sourcesans_pro_semibold))
            builder.setSpan(
                CustomTypefaceSpan("", face),
                clickableStart,
                clickableStart + playerName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return builder
}

fun TextView.convertUrlsToCustomClickableSpans() {
    // Finds web URLs with Linkify, then replaces each URLSpan. Links whose host
    // Utils.isNorvirexDomain accepts get an in-app TouchableSpan over the same range. Every
    // URLSpan is removed either way, so other URLs remain as text with no click. The movement
    // method is set last so the spans receive touches.
    Linkify.addLinks(this, Linkify.WEB_URLS)
    // With no URLs found, the text may stay plain; the method then returns without changing the
    // movement method.
    val spannable = text as? Spannable ?: return
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        if (Utils.isNorvirexDomain(Uri.parse(span.url).host)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // Copying the original flags keeps the new span's behavior at the edges of its range
            // the same as the URLSpan's.
            val flags = spannable.getSpanFlags(span)
            spannable.setSpan(object : TouchableSpan() {
                override fun onClick(view: View) {
                    Logger.d("spannable --- url span clicked ${span.url}")
                    // Only an Activity context can route the link. For some links
                    // getDeepLinkIntent itself starts activities or the async match lookup, and
                    // finishes the current activity. Any non-null intent it returns is started
                    // here as well.
                    if (context is Activity) {
                        val currentActivity = context as Activity
                        Logger.d("click----  click cancelled")
                        view.cancelPendingInputEvents()
                        val intent = currentActivity.getDeepLinkIntent(span.url, false)
                        if (intent != null) {
                            context.startActivity(intent)
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, flags)
        }
        spannable.removeSpan(span)
    }

    movementMethod = LinkTouchMovementMethod.getInstance()
}

/**
 * Plain factory: the receiver is not read, and each call returns a new GradientDrawable set from
 * the four arguments.
 */
fun Activity.createGradientDrawable(
    colors: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    shape: Int = GradientDrawable.RECTANGLE
): GradientDrawable {
    val drawableGradient = GradientDrawable()
    drawableGradient.colors = colors
    drawableGradient.orientation = orientation
    drawableGradient.gradientType = gradientType
    drawableGradient.shape = shape
    return drawableGradient
}

/**
 * Allows a road-block ad only while brand promotion is on and both counters are under their
 * limits. Today's count is stored under a key built from a string resource with "ROAD_BLOCK" and
 * the date as dd_MM_yyyy, so on a new day a fresh key is read, starting at 0.
 */
fun Activity?.isDisplayRoadBlockAd(): Boolean {
    val roadBlockAdCountForToday = PreferenceUtil.getInstance(
        this,
        AppConstants.APP_PREF
    ).getInteger(
        this?.getString(
            R.string.interstitial_ads_shown_today,
            "ROAD_BLOCK",
            Utils.getCurrentDateByFormat("dd_MM_yyyy")
        ),
        0
    )

    val adCountForCurrentSession = PreferenceUtil.getInstance(
        this,
        AppConstants.APP_PREF
    ).getInteger("pref_road_block_ad_count_for_current_session", 0)

    // Worked case: a per-day limit of 3 and a per-session limit of 1, with 2 shown today and 0
    // this session, gives true; with 1 this session it gives false. A null appConfig fails the
    // first test, so the ?: 1 defaults apply only when the config is present but lacks a limit.
    return NorviRex.getApp().appConfig?.isBrandPromotionEnable == 1 && roadBlockAdCountForToday < (NorviRex.getApp().appConfig?.roadBlockAdsPerDay
        ?: 1) && adCountForCurrentSession < (NorviRex.getApp().appConfig?.roadBlockAdsPerSession
        ?: 1)
}

/**
 * Shows the road-block dialog only when isDisplayRoadBlockAd allows it; the counters it checks are
 * not changed here. adDialog.tag is read before the dialog is added, when a fragment's tag is
 * still null.
 */
fun Activity?.showBrandAd(supportFragmentManager: FragmentManager, placementSource: String) {
    if (isDisplayRoadBlockAd()) {
        val adDialog = RoadBlockAdsDialogKt.newInstance(placementSource)
        adDialog.show(supportFragmentManager, adDialog.tag)
    }
}

/**
 * Builds a 50-character string, drawing each character with SecureRandom from the 62 letters and
 * digits followed by the characters of Utils.udid. Characters are picked by position, so each
 * occurrence of a character in the udid adds one more chance of drawing it.
 */
fun generateNonce(context: Context): String {
    var value = ""
    val char = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789${Utils.udid(context)}"
    val random = SecureRandom()
    for (i in 0 until 50) {
        value += char[random.nextInt(char.length)]
    }
    return value
}

/**
 * Maps a link to the screen it names. Checks run in order and the first match wins, so a longer
 * prefix must stay ahead of a shorter one it contains, such as the market-place detail path ahead
 * of the bare market-place check. Most branches return an intent for the caller to start. Some
 * start gotoMatchTypeApi's async lookup and return null. Others start the activity and finish this
 * one, yet still return that intent.
 */
fun Activity.getDeepLinkIntent(url: String, isAppOpen: Boolean): Intent? {
    val replacedLinkStr = url.replace("scorebook-in.example", "scorebook.example")
    val replacedLinkStr2 = replacedLinkStr.replace("www.", "")
    Logger.d("deepLinkUrl $replacedLinkStr2")
    var intent: Intent? = null
    val uri = Uri.parse(replacedLinkStr2)
    Logger.d("has code data: %s --------- ${uri.fragment}")
    val prefs = PreferenceUtil.getInstance(this@getDeepLinkIntent, AppConstants.APP_PREF)
    // Clears the stored pending deep link on every call, before any branch runs.
    prefs.putString("extra_deep_link_url", "")
    // pathSegments excludes the host: for the path /tournament/55/x, param[0] is "tournament" and
    // param[1] is "55". Branches index these directly, so a missing segment throws
    // IndexOutOfBoundsException and a non-numeric id throws NumberFormatException. Outside the
    // scorecard and invite-tournament-team branches and the story branch's optional segments,
    // nothing catches these.
    val param = uri.pathSegments
    if (replacedLinkStr2.contains("https://scorebook.example/scorecard/")) {
        try {
            // The id cleanup removes every - + . ^ : , character, so "1234-" becomes 1234 and
            // "12.5" becomes 125; any other stray character makes toInt throw. Here a throw lands
            // in the catch, which opens the feed and finishes this activity.
            val matchId = param[1].replace("[-+.^:,]".toRegex(), "").toInt()
            // The lookup is asynchronous, so this branch returns null and the scoreboard or
            // upcoming screen opens later, when the reply arrives.
            this@getDeepLinkIntent.gotoMatchTypeApi(matchId, false, "DeepLink",
                replacedLinkStr2)
        } catch (e: Exception) {
            intent = Intent(this@getDeepLinkIntent, NewsFeedActivity::class.java)
            intent.putExtra("is_app_update_available", false)
            if (this@getDeepLinkIntent.intent.extras != null) {
                val extras = this@getDeepLinkIntent.intent.extras
                intent.putExtras(extras!!)
            }
            startActivity(intent)
            finish()
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/match-detail/") || replacedLinkStr2.contains("https://scorebook.example/upcoming-match/")) {
        // lastPathSegment is used here rather than param[1], so the id must be the final segment;
        // the !! throws when the path is empty.
        val id = uri.lastPathSegment!!.replace("[-+.^:,]".toRegex(), "")
        val matchId = Integer.parseInt(id)
        this@getDeepLinkIntent.gotoMatchTypeApi(matchId, false, "DeepLink", replacedLinkStr2)
    } else if (replacedLinkStr2.contains("https://scorebook.example/tournament/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val tournamentId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, TournamentMatchesActivity::class.java)

        // The tab is chosen by fragment text anywhere in the link, and #aboutus wins when both
        // appear.
        if (replacedLinkStr2.contains("#aboutus")) {
            intent.putExtra("extra_selected_tab_name", "aboutus")
        } else if (replacedLinkStr2.contains("#team")) {
            intent.putExtra("extra_selected_tab_name", "team")
        }

        intent.putExtra("tournamentId", tournamentId)
    } else if (replacedLinkStr2.contains("https://scorebook.example/association/")) {
        var associationId = param[1]
        associationId = associationId.replace("[-+.^:,]".toRegex(), "")
        intent = Intent(this@getDeepLinkIntent, AssociationDetailActivity::class.java)
        // association_id stays a String, unlike the numeric ids in most other branches.
        intent.putExtra("association_id", associationId)
    } else if (replacedLinkStr2.contains("https://scorebook.example/cricket-news/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val newsId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, NewsDetailActivity::class.java)
        intent.putExtra("newsId", newsId)
    } else if (replacedLinkStr2.contains("https://scorebook.example/cricket-ground-detail/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        intent = Intent(this@getDeepLinkIntent, BookGroundDetailActivity::class.java)
        intent.putExtra("groundId", Integer.parseInt(id))
        // The ground title in segment 3 is optional here, as is the shop title. The academy branch
        // reads segment 3 unconditionally.
        if (param.size > 3)
            intent.putExtra("title", param[3])
    } else if (replacedLinkStr2.contains("https://scorebook.example/cricket-shop-detail/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val shopId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, CricketShopDetailActivity::class.java)
        intent.putExtra("extra_shop_id", shopId)
        if (param.size > 3)
            intent.putExtra("activity_title", param[3])
    } else if (replacedLinkStr2.contains("https://scorebook.example/service-details/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val ecosystemId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, ServicesProfileActivity::class.java)
        intent.putExtra("ecosystemId", ecosystemId)
    } else if (replacedLinkStr2.contains("https://scorebook.example/tournament-organizer/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val ecosystemId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, TournamentOrganizersDetailsActivityKt::class.java)
        intent.putExtra("ecosystemId", ecosystemId)
    } else if (replacedLinkStr2.contains("https://scorebook.example/live-stream-provider-detail/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val ecosystemId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, LiveStreamProviderDetailsActivityKt::class.java)
        intent.putExtra("ecosystemId", ecosystemId)
    } else if (replacedLinkStr2.contains("https://scorebook.example/other-service-provider-detail/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val ecosystemId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, OtherServiceProviderDetailsActivityKt::class.java)
        intent.putExtra("ecosystemId", ecosystemId)
    } else if (replacedLinkStr2.contains("https://scorebook.example/cricket-academy/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val centerId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, CoachDetailActivity::class.java)
        intent.putExtra("centerId", centerId)
        intent.putExtra("title", param[3])
    } else if (replacedLinkStr2.contains("https://scorebook.example/cricketfeed/")) {
        intent = Intent(this@getDeepLinkIntent, NewsFeedDetailActivity::class.java)
        // The feed id is passed raw, without the character cleanup the other branches apply.
        intent.putExtra("EXTRA_DEEPLINK_FEED_ID", param[1])
    } else if (replacedLinkStr2.contains("https://scorebook.example/market-place/")
    ) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        intent = Intent(
            this@getDeepLinkIntent,
            MarketPlacePostDetailActivity::class.java
        )
        intent.putExtra("market_place_id", Integer.parseInt(id))
        // EXTRA_DEEPLINK_FEED_ID is a Boolean here, while the cricketfeed branch puts a String
        // under the same key.
        intent.putExtra("EXTRA_DEEPLINK_FEED_ID", true)
    } else if (replacedLinkStr2.contains("https://scorebook.example/market-brand-details/")
    ) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        intent = Intent(
            this@getDeepLinkIntent,
            MarketBrandDetailsActivityKt::class.java
        )
        intent.putExtra("market_place_brand_id", Integer.parseInt(id))
        intent.putExtra("EXTRA_DEEPLINK_FEED_ID", true)
    } else if (replacedLinkStr2.contains("https://scorebook.example/gamification/")) {
        // Three or more segments open the player badge screen with both ids. Exactly two open the
        // general badge screen with an empty list. A single segment leaves the intent null.
        if (param.size > 2) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            var playerId = param[2]
            playerId = playerId.replace("[-+.^:,]".toRegex(), "")
            intent = Intent(this@getDeepLinkIntent, BadgeDetailActivityV1Kt::class.java)
            intent.putExtra("gamification_id", Integer.parseInt(id))
            intent.putExtra("playerId", Integer.parseInt(playerId))
        } else if (param.size > 1) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            intent = Intent(this@getDeepLinkIntent, BadgeDetailActivity::class.java)
            intent.putExtra("position", 0)
            intent.putExtra("my_badges", false)
            intent.putExtra("extra_is_news_feed", true)
            intent.putExtra("badges_list", ArrayList<Any>())
            intent.putExtra("gamification_id", Integer.parseInt(id))
        }

    } else if (replacedLinkStr2.contains("https://scorebook.example/story/")) {
        var typeCode = param[1]
        typeCode = typeCode.replace("[-+.^:,]".toRegex(), "")
        var typeId = param[2]
        // typeId and the optional segments are cleaned without removing '-', so a negative value
        // such as "-3" survives and parses to -3.
        typeId = typeId.replace("[+.^:,]".toRegex(), "")
        val typeCodeInt = typeCode.toInt()
        val typeIdInt = typeId.toInt()
        var id = ""
        var position: Int
        // Segments 3 and 4 are optional. If either is missing, or position is not numeric,
        // position falls back to 0, while id keeps whatever was set before the failure, which may
        // be "".
        try {
            id = param[3].replace("[+.^:,]".toRegex(), "")
            val pos = param[4]
            position = pos.replace("[+.^:,]".toRegex(), "").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            position = 0
        }

        val storyHome = StoryHome()
        storyHome.typeCode = typeCodeInt
        storyHome.typeId = typeIdInt
        intent = Intent(this@getDeepLinkIntent, StoryDetailActivityKt::class.java)
        // ArrayList(setOf(...)) builds a one-element list that holds only the story built from the
        // link.
        intent.putParcelableArrayListExtra(
            "extra_story",
            ArrayList(setOf(storyHome))
        )
        intent.putExtra("position", position)
        intent.putExtra("extra_id", id)
    } else if (replacedLinkStr2.contains("https://scorebook.example/looking-for")) {
        // The looking-for prefix has no trailing slash, so it also matches longer paths that start
        // with it. The launching intent's extras are merged last and can overwrite the extras set
        // here.
        intent = Intent(this@getDeepLinkIntent, ExploreHomeActivityKt::class.java)
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.LOOKING)
        intent.putExtra("EXTRA_DEEPLINK_FEED_ID", true)
        if (param.size > 1)
            intent.putExtra("looking_for_id", param[1].replace("[-+.^:,]".toRegex(), ""))
        if (this@getDeepLinkIntent.intent.extras != null) {
            val extras = this@getDeepLinkIntent.intent.extras
            intent.putExtras(extras!!)
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/market-place")
    ) {
        // Reached only by market-place links that did not match the detail prefix above. It starts
        // the feed on its marketplace tab, finishes this activity, and still returns the intent.
        intent = Intent(this@getDeepLinkIntent, NewsFeedActivity::class.java)
        intent.putExtra("is_app_update_available", false)
        intent.putExtra("extra_parent_tab_type", "MARKET")

        if (this@getDeepLinkIntent.intent.extras != null) {
            val extras = this@getDeepLinkIntent.intent.extras
            intent.putExtras(extras!!)
        }
        startActivity(intent)
        finish()
    } else if (replacedLinkStr2.contains("https://scorebook.example/player-insight/")) {
        // A pro user gets player insights with the tab named after the last '#'. Anyone else gets
        // the go-pro screen, which receives the current user's id rather than the linked player's.
        // With no current user it gets no type or id at all.
        val currentUser = NorviRex.getApp().currentUser
        if (currentUser != null && currentUser.isPro == 1) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            val playerId = id.toInt()

            val str = replacedLinkStr2.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val tabName = str[str.size - 1]

            intent = Intent(this@getDeepLinkIntent, PlayerInsighsActivity::class.java)
            intent.putExtra("playerId", playerId)
            intent.putExtra("extra_selected_tab_name", tabName)

        } else {
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "APP_LINK_PRO")

            if (currentUser != null) {
                intent.putExtra("isProFromType", "player")
                intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
            }
        }

        // The analytics event is logged whichever screen was chosen; a failure is printed and does
        // not change the returned intent.
        try {
            FirebaseHelper.getInstance(this@getDeepLinkIntent).logEvent(
                "External_Deep_Link_To_Player_Insights"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/team-insight/")) {
        val currentUser = NorviRex.getApp().currentUser
        if (currentUser != null && currentUser.isPro == 1) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")

            val str = replacedLinkStr2.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val tabName = str[str.size - 1]

            intent = Intent(this@getDeepLinkIntent, TeamInsighsActivity::class.java)
            // The pro path passes teamId as the cleaned String, without parsing.
            intent.putExtra("teamId", id)
            intent.putExtra("extra_selected_tab_name", tabName)

        } else {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "UPCOMING_PRO")
            intent.putExtra("isProFromType", "team")
            // The go-pro path parses the linked team id to an Int, so a non-numeric id throws here
            // even though the pro path would accept it.
            intent.putExtra("isProFromTypeId", id.toInt())
        }

        try {
            FirebaseHelper.getInstance(this@getDeepLinkIntent).logEvent(
                "External_Deep_Link_To_Team_Insights"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/ground-insight/")) {
        val currentUser = NorviRex.getApp().currentUser
        if (currentUser != null && currentUser.isPro == 1) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            var groundName = param[2]
            // groundName has the cleanup characters replaced by spaces instead of removed, so
            // "city-oval" becomes "city oval".
            groundName = groundName.replace("[-+.^:,]".toRegex(), " ")

            intent = Intent(this@getDeepLinkIntent, GroundInsightsActivityKt::class.java)
            intent.putExtra("extra_ground_id", Integer.parseInt(id))
            intent.putExtra("extra_ground_name", groundName)
            intent.putExtra("pro_from_tag", "DeepLink")

        } else {
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "UPCOMING_PRO")
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/player-insight/")) {
        val currentUser = NorviRex.getApp().currentUser
        if (currentUser != null && currentUser.isPro == 1) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            val playerId = id.toInt()

            val str = replacedLinkStr2.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val tabName = str[str.size - 1]

            intent = Intent(this@getDeepLinkIntent, PlayerInsighsActivity::class.java)
            intent.putExtra("playerId", playerId)
            intent.putExtra("extra_selected_tab_name", tabName)
            intent.putExtra("pro_from_tag", "DeepLink")
        } else {
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "APP_LINK_PRO")
            if (currentUser != null) {
                intent.putExtra("isProFromType", "player")
                intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
            }
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/team-insight/")) {
        val currentUser = NorviRex.getApp().currentUser
        if (currentUser != null && currentUser.isPro == 1) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")

            val str = replacedLinkStr2.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val tabName = str[str.size - 1]

            intent = Intent(this@getDeepLinkIntent, TeamInsighsActivity::class.java)
            intent.putExtra("teamId", id)
            intent.putExtra("extra_selected_tab_name", tabName)
            intent.putExtra("pro_from_tag", "DeepLink")

        } else {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "DeepLink")
            intent.putExtra("isProFromType", "team")
            intent.putExtra("isProFromTypeId", Integer.parseInt(id))
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/tournament-insight/")) {
        val currentUser = NorviRex.getApp().currentUser
        if (currentUser != null && currentUser.isPro == 1) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")

            var title = param[2]
            // The title segment gets the same space-for-separator treatment as ground names.
            title = title.replace("[-+.^:,]".toRegex(), " ")

            intent = Intent(this@getDeepLinkIntent, TournamentInsightsActivityKt::class.java)
            intent.putExtra("tournament_id", id.toInt())
            intent.putExtra("title", title)
        } else {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "DeepLink")
            intent.putExtra("isProFromType", "tournament")
            intent.putExtra("isProFromTypeId", Integer.parseInt(id))
        }

        try {
            FirebaseHelper.getInstance(this@getDeepLinkIntent).logEvent(
                "External_Deep_Link_To_Tournament_Insights"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/ground-insight/")) {
        val currentUser = NorviRex.getApp().currentUser
        if (currentUser != null && currentUser.isPro == 1) {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")
            var groundName = param[2]
            groundName = groundName.replace("[-+.^:,]".toRegex(), " ")

            intent = Intent(this@getDeepLinkIntent, GroundInsightsActivityKt::class.java)
            intent.putExtra("extra_ground_id", Integer.parseInt(id))
            intent.putExtra("extra_ground_name", groundName)
            intent.putExtra("pro_from_tag", "DeepLink")

        } else {
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "DeepLink")
        }

        try {
            FirebaseHelper.getInstance(this@getDeepLinkIntent).logEvent(
                "External_Deep_Link_To_Ground_Insights"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/match-insight/")) {
        // Like the scorecard branch, this hands off to gotoMatchTypeApi and returns null, but with
        // isInsight true so the insights screens open.
        val matchId = param[1].replace("[-+.^:,]".toRegex(), "")
        this@getDeepLinkIntent.gotoMatchTypeApi(matchId.toInt(), true, "DeepLink", replacedLinkStr2)
    } else if (replacedLinkStr2.contains("https://scorebook.example/player-profile/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val playerId = id.toInt()

        intent = Intent(this@getDeepLinkIntent, PlayerProfileActivity::class.java)
        // myProfile is true only for a signed-in user opening their own id; guests always get
        // false.
        if (!NorviRex.getApp().isGuestUser) {
            intent.putExtra("myProfile", playerId == NorviRex.getApp().currentUser.userId)
        } else {
            intent.putExtra("myProfile", false)
        }
        intent.putExtra("playerId", playerId)
        intent.putExtra("extra_selected_tab_name", Utils.getSelectedTabName(replacedLinkStr2))
    } else if (replacedLinkStr2.contains("https://scorebook.example/team-profile/")) {
        var id = param[1]
        id = id.replace("[-+.^:,]".toRegex(), "")
        val teamId = id.toInt()
        intent = Intent(this@getDeepLinkIntent, TeamDetailProfileActivity::class.java)
        // The id is parsed and turned back into a String, which also normalises it, so "007"
        // becomes "7".
        intent.putExtra("teamId", "" + teamId)
    } else if (replacedLinkStr2.contains("https://scorebook.example/premium-feature/")) {
        Logger.d("segments $param")
        val premiumFeatureType =
            param[1].replace("[-+.^:,]".toRegex(), "").toInt()
        intent = Intent(this@getDeepLinkIntent, PremiumFeatureActivity::class.java)
        // Codes 1 to 7 and 9 each set one PREMIUM_FEATURE_TYPE name, and 8 replaces the intent
        // entirely. Any other number opens the premium screen with no type.
        when (premiumFeatureType) {
            1 -> {
                intent.putExtra(
                    "PREMIUM_FEATURE_TYPE",
                    "POWER_PROMOTE"
                )
            }

            2 -> {
                intent.putExtra(
                    "PREMIUM_FEATURE_TYPE",
                    "WHITE_LABEL_APP"
                )
            }

            3 -> {
                intent.putExtra(
                    "PREMIUM_FEATURE_TYPE",
                    "SUPER_SPONSOR"
                )
            }

            4 -> {
                intent.putExtra(
                    "PREMIUM_FEATURE_TYPE",
                    "YOUR_NEWS"
                )
            }

            5 -> {
                intent.putExtra(
                    "PREMIUM_FEATURE_TYPE",
                    "LIVE_STREAMING"
                )
            }

            6 -> {
                intent.putExtra(
                    "PREMIUM_FEATURE_TYPE",
                    "SCORE_TICKER"
                )
            }

            7 -> {
                intent.putExtra(
                    "PREMIUM_FEATURE_TYPE",
                    "EMBED_CODE"
                )
            }

            8 -> {
                val currentUser = NorviRex.getApp().currentUser
                // Only a current user whose isPro is exactly 0 goes to go-pro. Pro users, other
                // values and a null user get the landing screen.
                if (currentUser != null && currentUser.isPro == 0) {
                    intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
                    intent.putExtra("pro_from_tag", "APP_LINK_PRO")
                    intent.putExtra("isProFromType", "player")
                    intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                } else {
                    intent = Intent(this@getDeepLinkIntent, PremiumFeatureLandingActivity::class.java)
                }

            }
            9 -> {
                intent.putExtra(
                    "PREMIUM_FEATURE_TYPE",
                    "TOURNAMENT_PLUS"
                )
            }

            else -> {
            }
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/premium-feature-landing")) {
        intent = Intent(
            this@getDeepLinkIntent,
            PremiumFeatureLandingActivity::class.java
        )
    } else if (replacedLinkStr2.contains("https://scorebook.example/go-pro-landing") || replacedLinkStr2.contains(
            "https://scorebook.example/scorebook-pro"
        )
    ) {
        val currentUser = NorviRex.getApp().currentUser
        // Same test as code 8 above: isPro exactly 0 opens go-pro with the user's id, and anyone
        // else, including a null user, gets the pro landing screen.
        if (currentUser != null && currentUser.isPro == 0) {
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "APP_LINK_PRO")
            intent.putExtra("isProFromType", "player")
            intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
        } else {
            intent = Intent(this@getDeepLinkIntent, ProLandingScreenActivityKt::class.java)
            intent.putExtra("pro_from_tag", "APP_LINK_PRO")
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/upgrade-pro-landing")) {
        val currentUser = NorviRex.getApp().currentUser
        // The opposite test from the branch above: isPro 1 gets the upgrade view of the pro
        // landing screen and everyone else gets go-pro. Go-pro receives the user's id only when a
        // current user exists.
        if (currentUser != null && currentUser.isPro == 1) {
            intent = Intent(this@getDeepLinkIntent, ProLandingScreenActivityKt::class.java)
            intent.putExtra("is_upgrade_plan", true)
            intent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
            intent.putExtra("pro_from_tag", "APP_LINK_UPGRADE_PRO")
        } else {
            intent = Intent(this@getDeepLinkIntent, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "APP_LINK_PRO")
            if (currentUser != null) {
                intent.putExtra("isProFromType", "player")
                intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
            }
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/scorer-contests")) {
        intent = Intent(this@getDeepLinkIntent, MonthlyScorerContestActivity::class.java)
    } else if (replacedLinkStr2.contains("https://scorebook.example/scorer-leader-board")) {
        intent = Intent(this@getDeepLinkIntent, ScorerLeaderBoardActivityKt::class.java)
    } else if (replacedLinkStr2.contains("https://scorebook.example/daily-top-performers")) {
        intent = Intent(this@getDeepLinkIntent, DailyTopPerformersActivityKt::class.java)
    } else if (replacedLinkStr2.contains("https://scorebook.example/ch-leaderboard")) {
        intent = Intent(this@getDeepLinkIntent, GlobalLeaderBoardActivityKt::class.java)
        intent.putExtra("isFromSource", "DEEP_LINK")
    } else if (replacedLinkStr2.contains("https://scorebook.example/table-topper")) {
        intent = Intent(this@getDeepLinkIntent, TableToppersActivityKt::class.java)
    } else if (replacedLinkStr2.contains("https://scorebook.example/year-inning/") && !NorviRex.getApp().isGuestUser) {
        // Reached only by signed-in users. For guests the condition is false, so the link goes on
        // to the later checks and may reach the final else. The year is passed as cleaned text and
        // not parsed.
        var playerId = param[1]
        playerId = playerId.replace("[-+.^:,]".toRegex(), "")
        val playerIdInt = playerId.toInt()
        var year = param[2]
        year = year.replace("[-+.^:,]".toRegex(), "")

        intent = Intent(this@getDeepLinkIntent, PlayerYearlyInningsActivityKt::class.java)
        intent.putExtra("playerId", playerIdInt)
        intent.putExtra("year", year)
        intent.putExtra("extra_from_scource", "deep_link")
    } else if (replacedLinkStr2.contains("https://scorebook.example/invite-team/") && !NorviRex.getApp().isGuestUser) {
        // Passes the whole link as data to the feed on its home tab and merges the launching
        // extras. It then starts the feed and finishes this activity itself.
        intent = Intent(this@getDeepLinkIntent, NewsFeedActivity::class.java)
        intent.putExtra("is_app_update_available", false)
        intent.putExtra("extra_parent_tab_type", "HOME")
        intent.data = Uri.parse(replacedLinkStr2)

        if (this@getDeepLinkIntent.intent.extras != null) {
            val extras = this@getDeepLinkIntent.intent.extras
            intent.putExtras(extras!!)
        }
        startActivity(intent)
        finish()
    } else if (replacedLinkStr2.contains("https://scorebook.example/invite-tournament-team/") && !NorviRex.getApp().isGuestUser) {
        try {
            var id = param[1]
            id = id.replace("[-+.^:,]".toRegex(), "")

            // The id segment is passed through AESUtils.decrypt before parsing. A decrypt or parse
            // failure falls back to gotoNewsfeed.
            val tournamentId = AESUtils.decrypt(id).toInt()

            intent = Intent(this@getDeepLinkIntent, TournamentMatchesActivity::class.java)
            intent.putExtra("extra_selected_tab_name", "team")
            intent.putExtra("extra_is_invite_tournament_team", true)
            intent.putExtra("tournamentId", tournamentId)
            // On success, this branch starts the screen with the team tab selected and finishes
            // this activity, yet still returns the intent. On failure the gotoNewsfeed intent is
            // returned without being started here.
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            intent = gotoNewsfeed(isAppOpen, replacedLinkStr2)
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/highlight-video/")) {
        // Segment 1 names the link type: "watch", in any case, sets extra_from_watch and the watch
        // source tag, and any other value gets the player-profile tag.
        val typeOfLink = param[1]

        var playerId = param[2]
        playerId = playerId.replace("[-+.^:,]".toRegex(), "")
        val playerIdInt = playerId.toInt()
        var matchId = param[3]
        matchId = matchId.replace("[-+.^:,]".toRegex(), "")
        val matchIdInt = matchId.toInt()
        intent = Intent(this@getDeepLinkIntent, PlayerHighlightVideosActivity::class.java)
        intent.putExtra("playerId", playerIdInt)
        intent.putExtra("match_id", matchIdInt)
        intent.putExtra("extra_from_watch", typeOfLink.equals("watch", ignoreCase = true))
        intent.putExtra(
            "extra_from_scource",
            if (typeOfLink.equals("watch", ignoreCase = true)) "highlights_watch_share_link" else "highlights_playerprofile_share_link"
        )
        intent.putExtra("extra_tyep", "all")

    } else if (replacedLinkStr2.contains("https://scorebook.example/watch/")) {
        intent = Intent(this@getDeepLinkIntent, NewsFeedActivity::class.java)
        intent.putExtra("is_app_update_available", false)
        intent.putExtra("extra_parent_tab_type", "WATCH")
        intent.putExtra("extra_child_tab_type", "WATCH_LIVE")

        // Starts the feed on its live-watch tab and finishes this activity itself; no link data is
        // forwarded.
        this@getDeepLinkIntent.startActivity(intent)
        this@getDeepLinkIntent.finish()
    } else if (replacedLinkStr2.contains("https://scorebook.example/club-profile/")) {
        // Segment 1 stays a String for association_id, while segment 2 must parse as the Int club
        // id.
        val clubId = param[1].replace("[-+.^:,]".toRegex(), "")
        val clubIdInt = param[2].replace("[-+.^:,]".toRegex(), "").toInt()
        intent = Intent(this@getDeepLinkIntent, ClubProfileActivity::class.java)
        intent.putExtra("association_id", clubId)
        intent.putExtra("extra_club_id", clubIdInt)

    } else if (!NorviRex.getApp().isGuestUser && replacedLinkStr2.contains("https://scorebook.example/map-streaming-video-link-with-match/")) {

        // The guest check runs before the path test; the match code stays a String.
        val matchCode = param[1].replace("[-+.^:,]".toRegex(), "")

        intent = Intent(this@getDeepLinkIntent, MapStreamingVideoLinkWithMatchActivityKt::class.java)
        intent.putExtra("match_id", matchCode)

    } else if (replacedLinkStr2.contains("https://scorebook.example/badge-leader-board")) {
        intent = Intent(this@getDeepLinkIntent, BadgesLeaderBoardActivityKt::class.java)
    } else if (replacedLinkStr2.contains("https://scorebook.example/ground-booking")) {
        // City and ground ids come from segments 1 and 2. Segment 3 is skipped, and segment 4,
        // when present, is passed raw as the initial date.
        val cityId = param[1].replace("[-+.^:,]".toRegex(), "").toInt()
        val groundId = param[2].replace("[-+.^:,]".toRegex(), "").toInt()
        intent = Intent(this@getDeepLinkIntent, BookAGroundListActivityKt::class.java)
        intent.putExtra("city_id", cityId)
        intent.putExtra("extra_ground_id", groundId)
        if (param.size > 4) {
            intent.putExtra("extra_init_date", param[4])
        }
    } else if (replacedLinkStr2.contains("https://scorebook.example/view-booking-request")) {

        val bookingId = param[1].replace("[-+.^:,]".toRegex(), "")

        intent = Intent(this@getDeepLinkIntent, ReviewBookGroundDetailsActivity::class.java)
        intent.putExtra("extra_slot_booking_id", bookingId.toInt())
        intent.putExtra("is_deep_link", true)

    } else if (replacedLinkStr2.contains("https://scorebook.example/pro-club-post-details")) {

        val postId = param[1].replace("[-+.^:,]".toRegex(), "")

        // The intent comes from ActivityProClubPostDetailsKt.getStartIntent, with the cleaned post
        // id as a String.
        intent = ActivityProClubPostDetailsKt.getStartIntent(this@getDeepLinkIntent, postId, null, true)
    } else if (replacedLinkStr2.contains("https://scorebook.example/tdr")) {
        // Reads the stored dressing-room config JSON. A missing or empty entry, JSON that parses
        // to null, or a disabled side menu all fall back to gotoNewsfeed.
        val configData = PreferenceUtil.getInstance(
            this@getDeepLinkIntent,
            AppConstants.APP_PREF
        )
            .getString("key_pref_dressing_room_config_data")

        Logger.d("configData $configData")

        if (!Utils.isEmptyString(configData)) {
            val dressingRoomConfig: DressingRoomConfig? = Gson().fromJson(
                configData,
                DressingRoomConfig::class.java
            )

            if (dressingRoomConfig == null) {
                intent = gotoNewsfeed(isAppOpen, replacedLinkStr2)
            } else {
                // sideMenu is asserted non-null for any parsed config, and redirectionUrl is
                // asserted non-null when the menu is enabled. The matched prefix is swapped for
                // that URL, and the rest of the path and query is kept.
                if (dressingRoomConfig.sideMenu!!.isEnable == 1) {
                    val updatedUrl = replacedLinkStr2.replace(
                        "https://scorebook.example/tdr",
                        dressingRoomConfig.sideMenu!!.redirectionUrl!!
                    )
                    Logger.d("TDR url ${updatedUrl}")
                    intent = Utils.getInAppBrowserWithOutActionbar(
                        this@getDeepLinkIntent,
                        updatedUrl
                    )
                } else {
                    intent = gotoNewsfeed(isAppOpen, replacedLinkStr2)
                }
            }
        } else {
            intent = gotoNewsfeed(isAppOpen, replacedLinkStr2)
        }

    } else if (replacedLinkStr2.contains("https://scorebook.example/upcoming-tournaments")) {
        intent = Intent(this@getDeepLinkIntent, ExploreHomeActivityKt::class.java)
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT)
        intent.putExtra("EXTRA_DEEPLINK_FEED_ID", true)
        // The two tournament links open the same screen and differ only in extra_status: 2 here
        // and 3 below.
        intent.putExtra("extra_status", 2)
    } else if (replacedLinkStr2.contains("https://scorebook.example/past-tournaments")) {
        intent = Intent(this@getDeepLinkIntent, ExploreHomeActivityKt::class.java)
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT)
        intent.putExtra("EXTRA_DEEPLINK_FEED_ID", true)
        intent.putExtra("extra_status", 3)

    } else if (replacedLinkStr2.contains("https://scorebook.example/icc-associations")) {
        // The four association links open the same screen and differ only in position: 2, 0, 1 and
        // 3, in the order they appear here.
        intent = Intent(this@getDeepLinkIntent, AssociationActivity::class.java)
        intent.putExtra("position", 2)
    } else if (replacedLinkStr2.contains("https://scorebook.example/state-cricket-associations-bcci")) {
        intent = Intent(this@getDeepLinkIntent, AssociationActivity::class.java)
        intent.putExtra("position", 0)
    } else if (replacedLinkStr2.contains("https://scorebook.example/district-cricket-associations-bcci")) {
        intent = Intent(this@getDeepLinkIntent, AssociationActivity::class.java)
        intent.putExtra("position", 1)
    } else if (replacedLinkStr2.contains("https://scorebook.example/other-cricket-associations")) {
        intent = Intent(this@getDeepLinkIntent, AssociationActivity::class.java)
        intent.putExtra("position", 3)
    } else if (replacedLinkStr2.contains("https://scorebook.example/cricket-clubs")) {
        intent = Intent(this@getDeepLinkIntent, ClubsActivityKt::class.java)
        intent.putExtra("position", 2)
    } else if (Utils.isEcosystemProfile(replacedLinkStr2)) {
        // Utils.isEcosystemProfile decides the match, and the type_text query parameter, possibly
        // null, goes on as ecosystemType. This check sits ahead of the bare cricket-news check.
        val typeText = uri.getQueryParameter("type_text")
        Logger.d("typeText $typeText")
        intent = Intent(this@getDeepLinkIntent, EcosystemListingActivityKt::class.java)
        intent.putExtra("ecosystemType", typeText)
    } else if (replacedLinkStr2.contains("https://scorebook.example/cricket-news")) {
        // With no trailing slash, this catches news links the detail branch did not match.
        // Signed-in users send their own cityId, and guests send the stored pref_city_id.
        intent = Intent(this@getDeepLinkIntent, NewsListingActivity::class.java)
        intent.putExtra(
            "cityId",
            if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.cityId else PreferenceUtil.getInstance(this@getDeepLinkIntent, AppConstants.APP_PREF).getInteger("pref_city_id")
        )
    } else if (replacedLinkStr2.contains("home-screen")) {
        // Matches "home-screen" anywhere in the link, not only as a path prefix, and forwards the
        // link as data.
        intent = Intent(this@getDeepLinkIntent, NewsFeedActivity::class.java)
        intent.data = Uri.parse(replacedLinkStr2)

    } else {
        // Last resort: a stored JSON list of names is checked against the first path segment. A
        // hit rewrites the link through Utils.getNewDomainUrl and opens it in the in-app browser.
        // A miss, an empty list or no stored list falls back to gotoNewsfeed.
        val subDomainJson =
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getString("pref_deep_link_sub_domain")
        if (!Utils.isEmptyString(subDomainJson)) {
            val subDomainList: ArrayList<String> = Gson().fromJson(
                subDomainJson, object : TypeToken<ArrayList<String>>() {}.type
            )
            if (subDomainList.size > 0 && param.size > 0 && subDomainList.contains(param[0])) {
                val newUrl =
                    Utils.getNewDomainUrl(replacedLinkStr2, param[0])
                Logger.d("new url $newUrl")
                intent =
                    Utils.getInAppBrowserWithOutActionbar(this@getDeepLinkIntent, newUrl)
            } else {
                intent = gotoNewsfeed(isAppOpen, replacedLinkStr2)
            }
        } else {
            intent = gotoNewsfeed(isAppOpen, replacedLinkStr2)
        }

    }

    // Null after the branches that hand off to gotoMatchTypeApi and after a gamification link with
    // only one segment, so callers must handle null.
    return intent
}

/**
 * Loads leaderboard challenge data with no progress dialog and passes a ChallengesData parsed with
 * Gson, not the raw response, to doOnSuccess. A null ballType goes to the server as "-1" and a
 * null matchType as -1, through the elvis operators in the call. mediumn goes as given, and the
 * last argument is fixed at 10.
 */
fun Activity.getChallengesDataForLeaderboard(
    callBackResponse: OnCallBackResponse,
    type: String,
    ballType: String?,
    matchType: Int?,
    mediumn: String?,
) {

    if (ballType == null) {
        ballType == "-1"
    }
    ApiCallManager.enqueue(
        "getChallengesDataForLeaderboard",
        NorviRex.apiClient.getLeaderboardChallengesData(
            Utils.udid(this),
            NorviRex.getApp().accessToken, type, ballType ?: "-1",
            matchType ?: -1, mediumn, 10
        ),
        object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, oResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("ChallengesDataForLeaderboard err $err")
                    callBackResponse.doOnError(err)
                    return
                }
                try {
                    val jsonObject = oResponse?.jsonObject
                    Logger.d("ChallengesDataForLeaderboard $jsonObject")
                    // The TypeToken here is Guava's, and Gson accepts its getType result as a
                    // plain Type. Only JSONException is caught, so an exception Gson raises for a
                    // body that does not fit ChallengesData is not caught here.
                    val challengeData = Gson().fromJson<ChallengesData>(
                        jsonObject.toString(),
                        object : TypeToken<ChallengesData>() {}.type
                    )
                    callBackResponse.doOnSuccess(challengeData)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    )
}

/**
 * Abbreviates with one decimal: 1_500 gives "1.5K", 2_500_000 gives "2.5M", and 999 stays "999".
 * Rounding happens after the threshold test, so 999_999 gives "1000.0K". String.format uses the
 * default locale, so some locales print "1,5K", and negative values are never abbreviated.
 */
fun Long.formatNumber(): String {
    return when {
        this >= 1_000_000_000 -> String.format("%.1fB", this / 1_000_000_000.0)
        this >= 1_000_000 -> String.format("%.1fM", this / 1_000_000.0)
        this >= 1_000 -> String.format("%.1fK", this / 1_000.0)
        else -> this.toString()
    }
}

val Date.age: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time - Date().time)
        // the negative offset from the epoch lands in year 1969 - age
        return 1970 - (calendar[Calendar.YEAR] + 1)
    }

/**
 * Size in bytes as a Double, with a missing file counting as 0.0. The derived units divide by 1024
 * at each step: 2_097_152 bytes is 2048.0 KB, 2.0 MB and about 0.00195 GB.
 */
val File.size get() = if (!exists()) 0.0 else length().toDouble()

val File.sizeInKb get() = size / 1024

val File.sizeInMb get() = sizeInKb / 1024

val File.sizeInGb get() = sizeInMb / 1024

/**
 * Same format-and-parse rounding as Double.round, with Locale.US for the decimal point. Any
 * exception returns the value unchanged; for example, n = -1 makes the format pattern invalid.
 */
fun Float.roundTo(n: Int): Float {
    return try {
        "%.${n}f".format(Locale.US, this).toFloat()
    } catch (e: Exception) {
        this
    }
}

/**
 * An error about the tapped view (for example a card with no data yet), shown in a bar at the
 * bottom of the screen that holds rootView.
 */
fun showErrorMessage(rootView: View, anchorView: View, message: String) {
    ((rootView.context as? Activity) ?: (anchorView.context as? Activity)).showBottomErrorBar(message)
}

/** A note about a card, shown in a bar at the bottom of the screen. */
fun showOnBoardMessage(context: Context, view: View, message: String) {
    ((context as? Activity) ?: (view.context as? Activity)).showBottomWarningBar(message)
}
