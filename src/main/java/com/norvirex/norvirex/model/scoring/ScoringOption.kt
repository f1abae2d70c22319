package com.norvirex.norvirex.model.scoring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One scoring menu option. value names a Utils.ScoringSideMenuOptions constant; isEnable is set by
 * the scoring screen for the current match.
 */
class ScoringOption {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null

    @Expose
    @SerializedName("tag_media")
    var tagMedia: String? = null

    @Expose
    @SerializedName("is_enable")
    var isEnable: Boolean? = true
}
