/*
 * Gson model holding three lists of scoring options, for the quick, more and bluetooth groups;
 * each starts empty and stays empty when its JSON key is absent.
 */
package com.norvirex.norvirex.model.scoring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BottomMenu {
    @Expose
    @SerializedName("quick_option")
    var quickOption = ArrayList<ScoringOption>()

    @Expose
    @SerializedName("more_option")
    var moreOption = ArrayList<ScoringOption>()

    @Expose
    @SerializedName("bluetooth_option")
    var bluetoothOption = ArrayList<ScoringOption>()
}
