package com.norvirex.norvirex.insights

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.R

/**
 * Names and texts shared by the insights screens: tooltip texts of the upcoming match cards, the
 * share link base, analytics event names of the player insight cards, intent extra keys of the
 * player compare flow, and the fallback help video of each card.
 */
object Constants {

    /** Log tag of the insights screens. */
    const val CT = "Insights"

    /** Source name sent with the share events. */
    const val APP_NAME = "NorviRex"

    /** Base of the insight share links; the section path follows it. */
    const val SHARE_BASE_URL = "https://app-host.example/"

    /**
     * Help video of the insights. Empty until one is configured, and Utils.openYouTubeVideo opens
     * nothing for an empty link.
     */
    const val GREAT_PLAYER_YOUTUBE_LINK = ""

    const val INFO_GROUND_INSIGHTS = "How teams have scored at this ground: average first and second innings scores and how often the team batting first has won."
    const val INFO_TOSS_INSIGHTS = "What the teams chose after winning the toss, and how often that choice won the match."
    const val INFO_ANALYSE_BATTERS_INSIGHTS = "The batters of both teams, with their runs, average and strike rate in recent matches."
    const val INFO_ANALYSE_BOWLERS_INSIGHTS = "The bowlers of both teams, with their wickets, economy and average in recent matches."
    const val INFO_HIGHEST_SCORES_INSIGHTS = "The highest team totals of both teams."
    const val INFO_LAST_FIVE_MATCHES_INSIGHTS = "The results of the last five matches of both teams."
    const val INFO_last_match_playing_xi_INSIGHTS = "The playing XI of both teams in their last match."

    // Intent extras of the player compare flow.
    const val FROM = "extra_from"
    const val EXTRA_SHORT_NAME_ID = "extra_short_name_id"

    /** The compare flag read by SelectPlayerActivity. */
    const val EXTRA_IN_PLAYER_COMPARE_MODULE = "isComapre"

    // Analytics event names of the bowling insight cards, logged when a card is shared.
    const val EVENT_TYPE_PLAYER_INSIGHT_BOWLING_BOWLING_INSIGHT = "player_insight_bowling_bowling_insight"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING = "graph_player_insight_bowling"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION = "graph_player_insight_bowling_position"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_FIELDERS = "graph_player_insight_bowling_fielders"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_TYPE_OF_RUNS = "graph_player_insight_bowling_type_of_runs"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_EXTRAS = "graph_player_insight_bowling_extras"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_WICKETS_INNINGS = "graph_player_insight_bowling_wickets_innings"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION_WISE_WICKETS = "graph_player_insight_bowling_position_wise_wickets"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_STATS = "graph_player_insight_bowling_my_stats"
    const val EVENT_TYPE_GRAPH_PLYER_BOWLING_INSIGHT_STATS_DISMISSAL = "graph_player_bowling_insight_stats_dismissal"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_YEAR_BY_YEAR_STATS = "graph_player_insight_bowling_my_year_by_year_stats"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MATCH_INN_PERFORMANCE = "graph_player_insight_bowling_match_inn_performance"
    const val EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_WAGON_WHEEL = "graph_player_insight_bowling_my_wagon_wheel"

    // Fallback help videos of the cards, used when the card's graph config brings none. Empty
    // until one is configured.
    const val PLAYER_BOWLING_INSIGHT_ID = ""
    const val HELP_VIDEO_MATCH_BY_INNINGS = ""
    const val HELP_VIDEO_BOWLING_POSITION = ""
    const val HELP_VIDEO_TYPES_OF_WICKETS = ""
    const val HELP_VIDEO_TYPE_OF_RUNS = ""
    const val HELP_VIDEO_EXTRAS = ""
    const val HELP_WICKETS_IN_INNINGS = ""
    const val HELP_POSITION_WISE_WICKETS = ""
    const val HELP_RUNS = ""
    const val HELP_VIDEO_DISMISSALS = ""
    const val HELP_VIDEO_MY_YEAR_BY_YEAR_STATS = ""
    const val HELP_VIDEO_WAGON_WHEEL = ""

    /** True when the user may use the pro insight filters. */
    val isContired: Boolean
        get() = isProUser()

    /**
     * Shows a player's map image in a dialog: mode 0 is the playing style map and mode 1 the
     * batting position map. The image is a full address. With no data or no image, or with
     * askForUnlockedVideo set for a user who is not pro, the data-not-available text is shown
     * instead.
     */
    fun showSkindMapDialog(context: Context, mode: Int, image: String?, data: List<*>, askForUnlockedVideo: Boolean = true) {
        val builder = AlertDialog.Builder(context)
            .setTitle(if (mode == 1) R.string.playing_position else R.string.playing_style)
            .setPositiveButton(R.string.btn_ok, null)
        if (data.isEmpty() || Utils.isEmptyString(image) || (askForUnlockedVideo && !isContired)) {
            builder.setMessage(R.string.data_not_available_yet_for_this_player)
        } else {
            val imageView = ImageView(context)
            imageView.adjustViewBounds = true
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            Utils.setImageFromUrl(context, image, imageView, false, false)
            builder.setView(imageView)
        }
        builder.show()
    }
}
