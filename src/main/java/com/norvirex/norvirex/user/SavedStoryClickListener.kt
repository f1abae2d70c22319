/*
 * Opens the screen for a tapped saved story, chosen by its typeCode. Positive codes 1, 2, 3, 4 and
 * 6 open story detail with the story passed as a one-item list and flagged as saved. Other
 * positive codes do nothing. Zero or negative codes open the yearly innings screen for the current
 * user, with the story's type as the year, and log an analytics event.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt

class SavedStoryClickListener(val savedStories: ArrayList<StoryHome>, val activity: UserProfileActivityKt) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val savedStory = savedStories[position]
        var intent: Intent? = null
        // For example, typeCode 5 leaves intent null, so the let block below is skipped and the
        // tap is ignored.
        if (savedStory.typeCode > 0) {
            if (savedStory.typeCode == 1 || savedStory.typeCode == 2 || savedStory.typeCode == 3 || savedStory.typeCode == 4 || savedStory.typeCode == 6) {
                intent = Intent(activity, StoryDetailActivityKt::class.java)
                intent.putExtra("extra_story", arrayListOf(savedStories[position]))
            }
            intent?.let {
                it.putExtra("extra_is_save_story", true)
                activity.startActivity(it)
                Utils.activityChangeAnimationSlide(activity, true)
            }

        } else {
            intent = Intent(activity, PlayerYearlyInningsActivityKt::class.java)
            val currentUser = NorviRex.getApp().currentUser
            // If currentUser is null, the playerId extra is put as null.
            intent.putExtra("playerId", currentUser?.userId)
            intent.putExtra("year", savedStory.type)
            intent.putExtra("extra_from_scource", "user_profile")
            activity.startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)

            // Logging runs after navigation has started, and any exception it throws is caught and
            // printed.
            try {
                FirebaseHelper.getInstance(activity).logEvent("user_profile_story", "Year", savedStory.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
