/*
 * Holds a version title, a button label and a list of entries from JSON; data starts empty so a
 * missing key yields no entries.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhatsNewModel {
    @Expose
    @SerializedName(value = "version_title")
    var versionTitle: String? = null

    @Expose
    @SerializedName(value = "bottom_button_text")
    var bottomButtonText: String? = null

    @Expose
    @SerializedName(value = "data")
    var data: List<WhatsNewData> = ArrayList<WhatsNewData>()
}
