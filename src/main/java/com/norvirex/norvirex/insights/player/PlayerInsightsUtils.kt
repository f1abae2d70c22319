package com.norvirex.norvirex.insights.player

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

/**
 * Share and save helpers of the player insight cards, and the card names that pick each card's
 * help text.
 */
object PlayerInsightsUtils {

    const val INSIGHTS_CURRENT_FORM = "current_form"
    const val INSIGHTS_PLAYING_STYLE = "playing_style"
    const val INSIGHTS_SHOT_ANALYSIS = "shot_analysis"
    const val INSIGHTS_OUT_TYPE = "out_type"
    const val INSIGHTS_BATTING_POSITION = "batting_position"
    const val INSIGHTS_STATS = "stats"
    const val INSIGHTS_TYPE_OF_RUNS = "type_of_runs"
    const val INSIGHTS_WAGON_WHEEL = "wagon_wheel"
    const val INSIGHTS_PERFORMANCE_AGAINST_BOWLERS = "performance_against_bowlers"
    const val INSIGHTS_PERFORMANCE_AGAINST_BOWLERSTYPE = "performance_against_bowlers_type"
    const val INSIGHTS_PERFORMANCE_BY_MATCH_IN_INNINGS = "performance_by_match_in_innings"
    const val INSIGHTS_STATS_YEAR_BY_YEAR = "stats_year_by_year"
    const val INSIGHTS_TOP_FIVE_PARTNER_SHIP = "top_five_partner_ship"

    /** The help text of each card, by card name. */
    @JvmStatic
    fun getInsightsDetails(): Map<String, Int> = mapOf(
        INSIGHTS_CURRENT_FORM to R.string.info_current_form,
        INSIGHTS_PLAYING_STYLE to R.string.info_performance_agaist,
        INSIGHTS_SHOT_ANALYSIS to R.string.info_shot_analysis,
        INSIGHTS_OUT_TYPE to R.string.info_type_of_wickets,
        INSIGHTS_BATTING_POSITION to R.string.info_bowling_position,
        INSIGHTS_TYPE_OF_RUNS to R.string.info_type_of_runs,
        INSIGHTS_WAGON_WHEEL to R.string.info_wagon_wheel,
        INSIGHTS_PERFORMANCE_AGAINST_BOWLERS to R.string.info_performance_against_bowlers,
        INSIGHTS_PERFORMANCE_AGAINST_BOWLERSTYPE to R.string.info_performance_agaist,
        INSIGHTS_PERFORMANCE_BY_MATCH_IN_INNINGS to R.string.info_performance_by_match_inning,
        INSIGHTS_STATS_YEAR_BY_YEAR to R.string.info_stat_year_by_year,
        INSIGHTS_TOP_FIVE_PARTNER_SHIP to R.string.info_compare_highest_partnership
    )

    /** Shares the view as a picture, with the app's name below it. */
    @JvmStatic
    fun shareInsightsAsImage(activity: FragmentActivity, view: View) {
        Utils.shareView(activity, view)
    }

    /**
     * Saves the view as a picture in the app's picture folder. type 1 is the quick stats block and
     * 0 the whole insights page; a given bitmap is saved instead of the view.
     */
    @JvmStatic
    fun saveInsightsAsImage(activity: FragmentActivity, type: Int, view: View, bitmap: android.graphics.Bitmap?, playerRole: String?) {
        val image = bitmap ?: Utils.getBitmapFromView(activity, view, true)
        if (image == null) {
            Utils.showToast(activity, activity.getString(R.string.something_wrong), 1, false)
            return
        }
        val name = "player-insights-" + (playerRole ?: "player") + "-" + (if (type == 1) "quick-stats" else "all") + "-" + System.currentTimeMillis()
        val file = Utils.bitmapToFile(activity, image, name)
        Utils.scanMountedMedia(activity, file)
        Utils.showToast(activity, activity.getString(R.string.image_saved_successfully), 2, false)
    }

    /**
     * With no other choices to offer, goes straight to sharing the card; otherwise lets the user
     * pick between the choices and sharing.
     */
    @JvmStatic
    fun showFullImageOrShareBottomsheet(context: Context, options: List<String>, view: View, title: String, onShare: () -> Unit) {
        if (options.isEmpty()) {
            onShare()
            return
        }
        val items = (options + context.getString(R.string.share_via)).toTypedArray()
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items) { _, which -> if (which == items.size - 1) onShare() }
            .show()
    }
}
