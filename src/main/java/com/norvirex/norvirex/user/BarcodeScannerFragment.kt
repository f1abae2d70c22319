/*
 * Scans codes live with the camera by embedding a BarcodeCaptureFragment. It sends each scanned
 * link to the same Utils handlers the host activity uses and also handles team-invitation links.
 * scanType, team and secondTeamId are read from the host activity's intent in onViewCreated,
 * before the capture fragment is added. binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.norvirex.android.barcodescanner.BarcodeCaptureFragment
import com.norvirex.android.barcodescanner.MVBarcodeScanner
import com.norvirex.android.barcodescanner.camera.CameraSourcePreview
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMyMatchTeamSelectionBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.gms.vision.barcode.Barcode
import com.orhanobut.logger.Logger

class BarcodeScannerFragment : Fragment(), BarcodeCaptureFragment.BarcodeScanningListener {

    /**
     * Nullable and cleared in onDestroyView so the fragment holds no views after they are
     * destroyed.
     */
    var binding: ActivityMyMatchTeamSelectionBinding ?= null

    /**
     * This mode and mFormats are passed to BarcodeCaptureFragment.instantiate in onViewCreated.
     */
    var mMode = MVBarcodeScanner.ScanningMode.SINGLE_AUTO
    var mFormats = Barcode.ALL_FORMATS

    var scanType = "globalScan"
    var team: Team? = null
    var secondTeamId=0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityMyMatchTeamSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before the transaction below, so the first scan already reaches
        // onBarcodeScanned.
        val fragment = BarcodeCaptureFragment.instantiate(mMode, CameraSourcePreview.PreviewScaleType.FIT_CENTER, mFormats)

        if (requireActivity().intent.hasExtra("barcodeScanType")) {
            val bundle = requireActivity().intent.extras
            scanType = bundle?.getString("barcodeScanType") ?: ""
        }

        if (requireActivity().intent != null && requireActivity().intent.hasExtra("team_name")) {
            team = requireActivity().intent.getParcelableExtra("team_name")
        }
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("teamId")) {
            secondTeamId = requireActivity().intent.getIntExtra("teamId", 0)
        }

        binding?.btnCreateTeam!!.visibility = View.GONE
        binding?.layoutNoInternet?.root?.visibility=View.GONE
        fragment.setListener(this)
        // The child manager ties the capture fragment to this fragment's lifecycle and places it
        // in this layout's own fragment_container.
        childFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home button finishes the host activity through the shared slide-out helper.
            Utils.finishActivitySlide(requireActivity())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBarcodeScanned(barcode: Barcode?) {
        Logger.e("Barcode  detected fragment! " + barcode!!.rawValue!!)

        if (barcode.rawValue != null && !Utils.isEmptyString(barcode.rawValue.toString())) {
            var urlTobeScanned = barcode.rawValue.toString().replace("legacy-host.example", "main-host.example")
            if (urlTobeScanned.contains("https://main-host.example/player-profile/")) {
                Utils.playerBarcodeFound((activity as AppCompatActivity), urlTobeScanned, scanType, team, false)
            } else if (urlTobeScanned.contains("https://main-host.example/team-profile/")) {
                Utils.teamBarcodeFound((activity as AppCompatActivity), urlTobeScanned, scanType, secondTeamId, false)
            } else if (urlTobeScanned.contains("https://main-host.example/tournament/")) {
                Utils.tournamentBarcodeFound((activity as AppCompatActivity), urlTobeScanned, scanType, false)
            } else if (urlTobeScanned.contains("https://main-host.example/ground-booking")) {
                Utils.bookAGroundBarcodeFound((activity as AppCompatActivity), urlTobeScanned, scanType, false)
            } else if (urlTobeScanned.contains("https://main-host.example/match-resume/")) {
                Utils.resumeMatchScan((activity as AppCompatActivity), urlTobeScanned, scanType, true)
            } else if (urlTobeScanned.contains("https://main-host.example/invite-team/")) {
                val intent =  Intent(activity, NewsFeedActivity::class.java)
                intent.data = Uri.parse(barcode.rawValue)
                intent.putExtra("extra_parent_position", 0)

                startActivity(intent)
                // The analytics call is wrapped so that an exception there does not affect the
                // navigation already started.
                try {
                    FirebaseHelper.getInstance(activity)
                            .logEvent("added_player_in_team",
                                    "source",
                                    "Team Invitation QR",
                                    "count",
                                    "1")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Skipped when the fragment is no longer attached to an activity.
                activity?.let {
                    showBottomErrorBar(it, getString(R.string.barcode_not_found))
                }
            }
        }
    }

    /**
     * Multi-barcode results are only logged and are not routed.
     */
    override fun onBarcodesScanned(barcodes: MutableList<Barcode>?) {
        Logger.e("BARCODE-SCANNER", "gots in scanner")
    }

    /**
     * Scanning failures produce no message to the user here.
     */
    override fun onBarcodeScanningFailed(reason: String) {
    }
}
