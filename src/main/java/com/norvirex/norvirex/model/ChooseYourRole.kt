/*
 * Holds seven nullable strings that Gson fills from the JSON keys named in @SerializedName: a
 * title, a role and its text, and a text and redirection type for a primary button and a secondary
 * button. Each string stays null when its key is absent.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChooseYourRole {

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("role_text")
    var roleText: String? = null

    @Expose
    @SerializedName("role")
    var role: String? = null

    @Expose
    @SerializedName("primary_button_text")
    var primaryButtonText: String?=null

    @Expose
    @SerializedName("primary_redirection_type")
    var primaryRedirectionType: String?=null

    @Expose
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String?=null

    @Expose
    @SerializedName("secondary_redirection_type")
    var secondaryRedirectionType: String?=null
}
