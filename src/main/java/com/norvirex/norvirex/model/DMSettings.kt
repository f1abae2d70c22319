/*
 * Gson-only settings object, with no Parcel support. It maps four TitleDescModel entries for sent
 * messages, received messages and contact details, and a blacklist_words string list that stays
 * empty and mutable when the key is missing.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DMSettings {
    @Expose
    @SerializedName("user_initiated_message")
    var userInitiatedMessage: TitleDescModel? = null

    @Expose
    @SerializedName("user_received_message")
    var userReceivedMessage: TitleDescModel? = null

    @Expose
    @SerializedName("sharing_contact_details")
    var sharingContactDetails: TitleDescModel? = null

    @Expose
    @SerializedName("tap_on_contact_details")
    var tapOnContactDetails: TitleDescModel? = null

    @Expose
    @SerializedName("blacklist_words")
    var blacklistWords: MutableList<String>? = arrayListOf()

}
