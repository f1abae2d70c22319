/*
 * Builds the find-friends dialog and, as soon as its view is created, writes the current
 * wall-clock time to the app preferences under the last-nudge key. The find-friends button opens
 * the connections screen with the app's start animation and then closes the dialog. The not-now
 * button and a tap on the outer area only close it.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.DialogFindFriendsBinding

/**
 * The once-a-day nudge, after a few follows, to find more friends. Showing it records the time
 * that the callers' once-a-day check reads.
 */
class FindFriendsDialogKt : DialogFragment() {

    companion object {
        /**
         * Puts the caller's origin into the fragment arguments under extra_from; arguments are
         * restored when the system recreates the fragment, unlike constructor parameters.
         */
        fun newInstance(from: String): FindFriendsDialogKt {
            val fragment = FindFriendsDialogKt()
            fragment.arguments = Bundle().apply { putString("extra_from", from) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFindFriendsBinding.inflate(inflater, container, false)
        // This runs on every view creation, so a dialog recreated after a configuration change
        // stamps the time again.
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putLong(AppConstants.KEY_LAST_FIND_FRIENDS_NUDGE_TIME, System.currentTimeMillis())
        binding.btnFindFriends.setOnClickListener {
            startActivity(Intent(requireActivity(), ConnectionsActivityKt::class.java))
            // Must follow startActivity, because overridePendingTransition applies to the
            // transition just started.
            requireActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            dismiss()
        }
        binding.btnNotNow.setOnClickListener { dismiss() }
        binding.rtlOutSide.setOnClickListener { dismiss() }
        return binding.root
    }
}
