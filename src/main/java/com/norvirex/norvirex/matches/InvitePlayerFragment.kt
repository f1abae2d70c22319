/*
 * Offers two ways to add a player to the team passed in the host activity's "team_name" extra. One
 * is a shared invite link built from the encrypted team id and a GMT timestamp, shown through a
 * share bottom sheet. The other launches a barcode scanner in "addPlayer" mode. When the scanner
 * returns a "Selected Player", that intent becomes the host activity's result and the activity
 * finishes. The view binding exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentInvitePlayerBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.orhanobut.logger.Logger
import java.util.Calendar
import java.util.TimeZone

class InvitePlayerFragment:Fragment() {
    private var team: Team? = null

    /**
     * Request code that onActivityResult matches to recognise the scanner's reply.
     */
    private val REQ_ADD_PLAYER_SCAN_CODE = 5

    /**
     * Nulled in onDestroyView so the binding does not outlive the view; other code reaches it
     * through safe calls.
     */
    private var binding: FragmentInvitePlayerBinding?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInvitePlayerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the activity or the extra is missing; team?.pk_teamID.toString() then yields
        // the text "null", which is what gets encrypted.
        team = activity?.intent?.getParcelableExtra("team_name")

        binding?.btnInviteViaLink?.setOnClickListener {
            // Stays empty if encryption throws, leaving an empty segment in the link path.
            var encryptStr = ""
            try {
                encryptStr = AESUtils.encrypt(team?.pk_teamID.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // getTime().getTime() gives epoch milliseconds, which do not depend on the chosen time
            // zone.
            val timeStamp = Calendar.getInstance(TimeZone.getTimeZone("GMT"))?.time?.time
            Logger.d("encypt str $encryptStr")
            Logger.d("timeStamp str $timeStamp")

            // Invite link carries the encrypted team id and the creation time (GMT millis)
            val shareText = getString(
                R.string.invite_in_team_msg, team?.name, "https://share.example/invite-team/${encryptStr}/${timeStamp}"
            )
            // The share text and labels travel as arguments, set before show() so the sheet can
            // read them.
            val newFragment = ShareBottomSheetFragment.newInstance(null)
            val extras = Bundle()
            extras.putString("extra_share_type", "text/plain")
            extras.putString("dialog_title", "Share via")
            extras.putString("extra_share_text", shareText)
            extras.putBoolean("extra_is_share", true)
            extras.putString("extra_share_content_type", "Team Invitation")
            extras.putString("extra_share_content_name", team?.name)

            newFragment.arguments = extras
            newFragment.show(requireActivity().supportFragmentManager, newFragment.tag)
        }
        binding?.btnScanCode?.setOnClickListener {
            val it = Intent(activity, BarcodeScannerActivityKt::class.java)
            it.putExtra("barcodeScanType", "addPlayer")
            // Re-reads the team from the intent so the scanner receives it too; without the extra
            // the scanner starts with no team.
            if (requireActivity().getIntent() != null && requireActivity().getIntent().hasExtra("team_name")) {
                team = requireActivity().getIntent().getParcelableExtra<Team>("team_name")
                it.putExtra("team_name", team)
            }
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(it, REQ_ADD_PLAYER_SCAN_CODE)

            requireActivity().overridePendingTransition(
                R.anim.activity_start_in,
                R.anim.activity_start_out
            )
        }

        // Labels come from Utils.getLocaleString rather than the binding's default resources.
        binding?.tvTitle?.text = Utils.getLocaleString(activity, R.string.invite_player_title)
        binding?.tvMsg?.text = Utils.getLocaleString(activity, R.string.invite_player_via_link_desc)
        binding?.btnInviteViaLink?.text = Utils.getLocaleString(activity, R.string.btn_invite_player)
        binding?.tvTitleScanCode?.text = Utils.getLocaleString(activity, R.string.scan_code_title)
        binding?.tvMsgScanCode?.text = Utils.getLocaleString(activity, R.string.scan_code_desc)
        binding?.btnScanCode?.text = Utils.getLocaleString(activity, R.string.scan_a_code)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All four checks must pass; any other result, including a cancel, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_ADD_PLAYER_SCAN_CODE && data != null && data.hasExtra("Selected Player")
        ) {
            val bundle = data.extras
            if (bundle?.getParcelable<Player>("Selected Player") != null) {
                // The same intent is returned to the caller with the player still inside, plus
                // this flag.
                data.putExtra("from_search", true)
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireActivity().finish()
            }
        }
    }
}
