/*
 * Runs the debounced search when its Timer fires. On a background thread it first checks that the
 * fragment is still attached, then moves to the UI thread. With text present, it resets the search
 * state and starts a first-page searchTeam. With empty text, it hides the keyboard and switches
 * back to the main list.
 */
package com.norvirex.norvirex.tournament

import android.text.Editable
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import java.util.TimerTask

internal class SearchTask(private val fragment: MyTeamsFragmentKt, private val s: Editable, private val binding: FragmentMyMatchBinding) : TimerTask() {

    override fun run() {
        // as you are trying to change views from a non-ui thread, so need to use runOnUiThread()
        if (!fragment.isAdded) {
            return
        }

        fragment.activity!!.runOnUiThread {
            if (s.toString().isNotEmpty()) {
                fragment.isSearch = true
                // The query is read from the search field itself when the task runs.
                fragment.searchKey = binding.viewSearch?.edtToolSearch?.text.toString()
                fragment.teamDataSetSearch.clear()
                if (fragment.teamAdapterSearch != null)
                    fragment.teamAdapterSearch?.notifyDataSetChanged()
                // Clearing both flags makes searchTeam show the full progress bar. Nulling the
                // adapter makes the response build a new one.
                fragment.loadingData = false
                fragment.loadmore = false
                fragment.teamAdapterSearch = null

                fragment.searchTeam(null, null, false)
            } else {
                Utils.hideKeyboard(fragment.activity, binding.viewSearch?.edtToolSearch)
                fragment.emptyViewVisibility(false, "")
                fragment.isSearch = false
                binding.swipeLayout.visibility = View.VISIBLE
                binding.rvTeamsSearch.visibility = View.GONE
            }
        }
    }
}
