/*
 * Holds five video strings that Gson reads from JSON keys such as add_scorer and start_match; each
 * keeps its empty-string default when its key is absent.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HelpVideos {
    @SerializedName("add_scorer")
    @Expose
    var addScorerVideo: String = ""
    @SerializedName("add_tournament_team")
    @Expose
    var addTournamentTeamVideo: String = ""
    @SerializedName("register_tournament")
    @Expose
    var registerTournamentVideo: String = ""
    @SerializedName("start_match")
    @Expose
    var startMatchVideo: String = ""
    @SerializedName("round_group")
    @Expose
    var roundGroupVideo: String = ""
}
