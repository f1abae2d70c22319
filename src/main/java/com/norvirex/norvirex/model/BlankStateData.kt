/*
 * Holds the text for an empty-state screen, a message and two button labels, plus per-language
 * videos, all mapped by Gson from JSON; unlike its neighbours it is not Parcelable.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

class BlankStateData {

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("primary_button_text")
    var primaryButtonText: String? = ""

    @SerializedName("secondary_button_text")
    var secondaryButtonText: String? = ""

        @SerializedName("language_videos")
    var languageVideos: List<LanguageVideo>? = listOf()

    /**
     * Nested rather than inner, so Gson can create it without an outer BlankStateData.
     */
    class LanguageVideo{
        @SerializedName("language_name")
        var languageName: String? = ""

        @SerializedName("video_lang")
        var videoLang: String? = ""

        @SerializedName("video_id")
        var videoId: String? = ""

        @SerializedName("video_start_time")
        var videoStartTime: Int? = 0

    }
}
