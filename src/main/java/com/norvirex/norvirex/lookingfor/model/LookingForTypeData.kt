/*
 * Holds the server's definition of one "looking for" type as Gson-mapped fields: label texts to
 * show, option lists to choose from, and the values picked for each question. The fields come in
 * families. A `...LabelText` field is the caption, a `...ValueList` field is the options, and a
 * `...SelectedValue` field is the answer. The budget families are the exception: they hold a min
 * and a max. Gson builds the object through its no-argument constructor, so a key missing from the
 * JSON keeps its initializer default. A key sent as explicit null overwrites it, which is why
 * every field is nullable.
 */
package com.norvirex.norvirex.lookingfor.model

import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.norvirex.norvirex.model.TextIdModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LookingForTypeData {

    /**
     * The -1 default stays when the key is absent, so it marks a type that was never set by the
     * server.
     */
    @Expose
    @SerializedName("type_id")
    var typeId: Int? = -1

    @Expose
    @SerializedName("type")
    var type: String? = ""

    @Expose
    @SerializedName("i_am_label_text")
    var iAmLabelText: String? = ""

    @Expose
    @SerializedName("i_am_value_text")
    var iAmValueText: String? = ""

    @Expose
    @SerializedName("what_label_text")
    var whatLabelText: String? = ""

    @Expose
    @SerializedName("what_value_list")
    var whatValueList: List<String>? = ArrayList()

    @Expose
    @SerializedName("what2_label_text")
    var what2LabelText: String? = ""

    @Expose
    @SerializedName("what2_value_type_list")
    var what2ValueList: List<String>? = ArrayList()

    @Expose
    @SerializedName("where_label_text")
    var whereLabelText: String? = ""

    @Expose
    @SerializedName("where2_label_text")
    var where2LabelText: String? = ""

    @Expose
    @SerializedName("which_label_text")
    var whichLabelText: String? = ""

    @Expose
    @SerializedName("which2_label_text")
    var which2LabelText: String? = ""

    @Expose
    @SerializedName("ground_label_text")
    var groundLabelText: String? = ""

    @Expose
    @SerializedName("ground_type_label_text")
    var groundTypeLabelText: String? = ""

    @Expose
    @SerializedName("when_label_text")
    var whenLabelText: String? = ""

    @Expose
    @SerializedName("when_value_type")
    var whenValueType: String? = ""

    @Expose
    @SerializedName("how_label_text")
    var howLabelText: String? = ""

    @Expose
    @SerializedName("how_value_list")
    var howValueList: List<String>? = ArrayList()

    @Expose
    @SerializedName("what_selected_value")
    var whatSelectedValue: String? = ""

    @Expose
    @SerializedName("what2_selected_value")
    var what2SelectedValue: String? = ""

    @Expose
    @SerializedName("which_selected_value")
    var whichSelectedValue: String? = ""

    @Expose
    @SerializedName("which2_selected_value")
    var which2SelectedValue: String? = ""

    /**
     * This is a list, while most other selected values here are single strings, so callers must
     * treat "where" as a multi-select.
     */
    @Expose
    @SerializedName("where_selected_value")
    var whereSelectedSalue: List<String>? = ArrayList()

    /**
     * The Kotlin property names spell "Salue". Code that reads or writes these must use them as
     * spelled, while the JSON keys remain `..._selected_value`.
     */
    @Expose
    @SerializedName("when_selected_value")
    var whenSelectedSalue: String? = ""

    @Expose
    @SerializedName("how_selected_value")
    var howSelectedSalue: String? = ""

    @Expose
    @SerializedName("comment_label_text")
    var commentLabelText: String? = ""

    @Expose
    @SerializedName("comment_selected_value")
    var commentSelectedValue: String? = ""

    @Expose
    @SerializedName("ground_type_selected_value")
    var groundTypeSelectedValue: String? = ""

    @Expose
    @SerializedName("ground_selected_value")
    var groundSelectedValue: List<String>? = ArrayList()

    /**
     * Integer flag rather than Boolean. The -1 default lets a reader tell "not sent" apart from a
     * sent 0 or 1.
     */
    @Expose
    @SerializedName("isActive")
    var isActive: Int? = -1

    /**
     * Defaults to 0, unlike the neighbouring flags, so an absent key reads the same as an explicit
     * 0.
     */
    @Expose
    @SerializedName("is_display_notify_relevant_post")
    var isDisplayNotifyRelevantPost: Int? = 0

    @Expose
    @SerializedName("is_notify_relevant_post")
    var isNotifyRelevantPost: Int? = -1

    @Expose
    @SerializedName("is_html_comment")
    var isHTMLComment: Int? = 0

    @Expose
    @SerializedName("type_icon")
    var typeIcon: String? = ""

    @Expose
    @SerializedName("type_color")
    var typeColor: String? = ""

    @Expose
    @SerializedName("ball_type_label_text")
    var ballTypeLabelText: String? = ""

    @Expose
    @SerializedName("ball_type_value_list")
    var ballTypeValueList: List<String>? = ArrayList()

    /**
     * Holds Int elements, while the matching option list holds strings. Gson converts each JSON
     * element to Int, so a non-numeric entry fails the whole parse.
     */
    @Expose
    @SerializedName("ball_type_selected_value")
    var ballTyepSelectedValue: List<Int>? = ArrayList()

    @Expose
    @SerializedName("who_label_text")
    var whoLabelText: String? = ""

    @Expose
    @SerializedName("who_value_type_list")
    var whoValueList: List<String>? = ArrayList()

    @Expose
    @SerializedName("who_selected_value")
    var whoSelectedValue: String? = ""

    @Expose
    @SerializedName("where2_selected_value")
    var where2SelectedValue: String? = ""

    @Expose
    @SerializedName("total_days_label_text")
    var totalDaysLabelText: String? = ""

    /**
     * Typed as ArrayList of TextIdModel, not List of String, so these options carry more than a
     * plain display string.
     */
    @Expose
    @SerializedName("total_days_value_list")
    var totalDaysValueList: ArrayList<TextIdModel>? = ArrayList()

    @Expose
    @SerializedName("total_days_selected_value")
    var totalDaysSelectedValue: String? = ""

    @Expose
    @SerializedName("matches_per_day_label_text")
    var matchesPerDayLabelText: String? = ""

    @Expose
    @SerializedName("matches_per_day_value_list")
    var matchesPerDayValueList: ArrayList<TextIdModel>? = ArrayList()

    @Expose
    @SerializedName("matches_per_day_selected_value")
    var matchesPerDaySelectedValue: String? = ""

    @Expose
    @SerializedName("budget_per_day_label_text")
    var budgetPerDayLabelText: String? = ""

    /**
     * The min and max chosen from these ranges are kept as two separate strings below, not as a
     * single range object.
     */
    @Expose
    @SerializedName("budget_per_day_value_list")
    var budgetPerDayValueList: ArrayList<PerMatchAndDayRange>? = ArrayList()

    @Expose
    @SerializedName("budget_per_day_min_selected_value")
    var budgetPerDayMinSelectedValue: String? = ""

    @Expose
    @SerializedName("budget_per_day_max_selected_value")
    var budgetPerDayMaxSelectedValue: String? = ""

    @Expose
    @SerializedName("budget_per_match_label_text")
    var budgetPerMatchLabelText: String? = ""

    @Expose
    @SerializedName("budget_per_match_value_list")
    var budgetPerMatchValueList: ArrayList<PerMatchAndDayRange>? = ArrayList()

    @Expose
    @SerializedName("budget_per_match_min_selected_value")
    var budgetPerMatchMinSelectedValue: String? = ""

    @Expose
    @SerializedName("budget_per_match_max_selected_value")
    var budgetPerMatchMaxSelectedValue: String? = ""
}
