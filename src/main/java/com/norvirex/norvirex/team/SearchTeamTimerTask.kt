/*
 * Runs the activity's debounced performSearch on the UI thread when the Timer fires.
 */
package com.norvirex.norvirex.team

import java.util.TimerTask

class SearchTeamTimerTask(private val activity: SearchTeamForArrangeMatchActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread { activity.performSearch() }
    }
}
