/*
 * Scans codes for the app in two ways: it hosts a fragment that scans live with the camera, and it
 * lets the user pick a gallery image that is decoded and passed to BarcodeScanningProcessor. The
 * processor reports back through this class's onSuccess and onFailure, which send the first
 * recognised link in the results to a Utils handler. scanType, team and secondTeamId come from
 * intent extras in initPageControls and go to those handlers. initPicker must run before the
 * gallery menu action, and the activity's lifecycle, permission and result callbacks are forwarded
 * to the image selector so that a pick can finish.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.norvirex.android.barcodescanner.BarcodeScannerListener
import com.norvirex.android.barcodescanner.BarcodeScanningProcessor
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMyMatchTeamSelectionBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.orhanobut.logger.Logger

import java.io.File
import java.io.IOException

class BarcodeScannerActivityKt : MultiLingualBaseActivity(), BarcodeScannerListener<FirebaseVisionBarcode> {
    companion object {
        const val RQ_STORAGE_PERMISSION = 3
    }

    lateinit var binding: ActivityMyMatchTeamSelectionBinding

    var mImageFileSelector: ImageFileSelector? = null
    var imagePath: String? = null
    var barcodeScanner: BarcodeScanningProcessor? = null
    /**
     * Replaced by the "barcodeScanType" extra when present, passed to every Utils handler, and a
     * value of "addPlayer" (any case) changes the title.
     */
    var scanType = "globalScan"
    /**
     * Filled from the "team_name" extra and passed only to the player-profile handler.
     */
    var team: Team? = null
    /**
     * Filled from the "teamId" extra, staying 0 when absent, and passed only to the team-profile
     * handler.
     */
    var secondTeamId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMatchTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.scan_a_code)
        initPageControls()
        initPicker()
    }

    fun initPageControls() {
        binding.btnCreateTeam.visibility = View.GONE

        // Add fragment
        val fragment = BarcodeScannerFragment()
        // The fragment reads the same intent extras on its own, so the two scanning paths route
        // codes with the same values.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()

        binding.layoutNoInternet.root.visibility=View.GONE

        if (intent.hasExtra("barcodeScanType")) {
            val bundle = intent.extras
            // If the extra exists but holds no string, scanType becomes an empty string rather
            // than keeping "globalScan".
            scanType = bundle?.getString("barcodeScanType") ?: ""
        }

        if (intent != null && intent.hasExtra("team_name")) {
            team = intent.getParcelableExtra("team_name")
        }
        if (intent != null && intent.hasExtra("teamId")) {
            secondTeamId = intent.getIntExtra("teamId", 0)
        }

        if (scanType.equals("addPlayer", ignoreCase = true)) {
            title = getString(R.string.scan_a_player_code)
        }
    }

    fun initPicker() {
        // The activity is passed as the listener, so results from detectInVisionImage arrive in
        // onSuccess or onFailure below.
        barcodeScanner = BarcodeScanningProcessor(this)
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {

            override fun onSuccess(path: String) {
                // An empty path is reported with the same message as a selector error.
                if (!TextUtils.isEmpty(path)) {
                    Logger.e("Retrieved image $path")
                    imagePath = path
                    startDetectInImage()
                } else {
                    showBottomErrorBar(this@BarcodeScannerActivityKt, getString(R.string.error_select_file))
                }
            }

            override fun onError() {
                showBottomErrorBar(this@BarcodeScannerActivityKt, getString(R.string.error_select_file))
            }
        })
    }

    fun onGalleryClick() {
        // A 1000 by 1000 output size is set on each click, before the picker is opened.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    fun startDetectInImage() {
        try {
            if (imagePath == null) {
                return
            }

            val image = File(imagePath!!)
            val options = BitmapFactory.Options()
            // BitmapFactory.decodeFile returns null for a file it cannot decode, and in that case
            // nothing is scanned and no message is shown.
            val selectedImage: Bitmap? = BitmapFactory.decodeFile(image.absolutePath, options)

            if (selectedImage != null) {
                barcodeScanner?.detectInVisionImage(selectedImage)
            }
        } catch (e: IOException) {
            Logger.e("Error retrieving saved image")
        }
    }

    override fun onSuccess(originalCameraImage: Bitmap?, barcodes: MutableList<FirebaseVisionBarcode>?) {
        if (barcodes?.size!! > 0) {
            for (item in barcodes.indices) {
                val barcode = barcodes[item]

                Logger.e("Barcode  detected! " + barcode.rawValue)

                if (barcode.rawValue != null && !Utils.isEmptyString(barcode.rawValue.toString())) {
                    // Rewriting the host lets codes printed with either host match the same
                    // prefixes below.
                    var urlTobeScanned = barcode.rawValue.toString().replace("legacy-host.example", "main-host.example")
                    if (urlTobeScanned.contains("https://main-host.example/player-profile/")) {
                        Utils.playerBarcodeFound(this, urlTobeScanned, scanType, team, false)
                        break
                    } else if (urlTobeScanned.contains("https://main-host.example/team-profile/")) {
                        Utils.teamBarcodeFound(this, urlTobeScanned, scanType, secondTeamId, false)
                        break
                    } else if (urlTobeScanned.contains("https://main-host.example/tournament/")) {
                        Utils.tournamentBarcodeFound(this, urlTobeScanned, scanType, false)
                        break
                    } else if (urlTobeScanned.contains("https://main-host.example/ground-booking")) {
                        Utils.bookAGroundBarcodeFound(this, urlTobeScanned, scanType, false)
                        break
                    } else if (urlTobeScanned.contains("https://main-host.example/match-resume/")) {
                        Utils.resumeMatchScan(this, urlTobeScanned, scanType, true)
                        break
                    }
                }
            }
        } else {
            showBottomErrorBar(this, getString(R.string.barcode_not_found))
        }
    }

    /**
     * A scanning error shows the same message as a scan that found no barcodes.
     */
    override fun onFailure(e: Exception?) {
        Logger.e("Line  detected! ")
        showBottomErrorBar(this, getString(R.string.barcode_not_found))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_scan_tag, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both actions still fall through to the superclass handler.
        if (item.itemId == android.R.id.home) {
            onBackButton()
        } else if (item.itemId == R.id.action_gallery) {
            onGalleryClick()
        }
        return super.onOptionsItemSelected(item)
    }

    fun onBackButton() {
        try {
            // RESULT_OK with an empty Intent is set before finish so the caller receives it.
            setResult(RESULT_OK, Intent())
            finish()
            Utils.hideSoftKeyboard(this@BarcodeScannerActivityKt)
            Utils.finishActivitySlide(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishing is done by onBackButton and not by the superclass.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@BarcodeScannerActivityKt)
        onBackButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the selector keep its pending selection state if the activity is recreated.
        mImageFileSelector?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so that a permission the selector asked for can continue its selection.
        mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK results reach the selector, so a cancelled pick never calls its
            // callback.
            mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
