/*
 * Shows a welcome screen with the player's name and, when Next is pressed, leaves onboarding for
 * the activity picked by Utils.getIntentAfterLogin. That activity starts with the new-task and
 * clear-task flags, and the current activity finishes.
 */
package com.norvirex.norvirex.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.databinding.FragmentLoginWelcomeBinding
import com.norvirex.norvirex.model.LoginFlowData

class LoginWelcomeFragment : Fragment() {
    var loginFlowData: LoginFlowData? = null
    var binding: FragmentLoginWelcomeBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginWelcomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        // Guests have no current user to read, so they see an empty name.
        binding?.tvPlayerName?.text = if (NorviRex.getApp().isGuestUser) "" else NorviRex.getApp().currentUser.name
    }

    fun bindWidgetEventHandler() {
        binding?.btnNext?.setOnClickListener {
            val intent = Utils.getIntentAfterLogin(requireActivity())
            // new_user is true only when loginFlowData exists and its isNewUser is 1. cityId is
            // passed through as it is, including null.
            intent.putExtra("new_user", (loginFlowData?.let { it.isNewUser == 1 } == true))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("cityId", loginFlowData?.cityId)
            startActivity(intent)
            requireActivity().finish()
        }
    }

}
