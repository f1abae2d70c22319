/*
 * A scan screen with a tab for the live scanner and, for signed-in users, a tab of their scans.
 * The toolbar gallery action lets the user pick an image, which is decoded to a bitmap and passed
 * to BarcodeScanningProcessor; that processor is built with this activity as its listener.
 * onSuccess routes each recognised player or team profile link. Player links open a mini profile,
 * and team links open a team profile or add the team, depending on the scanType extra. The
 * picker's activity-result, permission and saved-state callbacks are forwarded to it.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.android.material.tabs.TabLayout
import com.norvirex.android.barcodescanner.BarcodeScannerListener
import com.norvirex.android.barcodescanner.BarcodeScanningProcessor
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.orhanobut.logger.Logger
import java.io.File
import java.io.IOException

/**
 * GlobalScanActivity can scan a barcode for any team or player url.
 */

@Suppress("DEPRECATION")
class GlobalScanActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, BarcodeScannerListener<FirebaseVisionBarcode> {
    private var pagerAdapter: CommonPagerAdapter? = null
    /**
     * Tab index from the "position" extra, applied to the pager 500 ms after setup.
     */
    private var startPosition = 0
    private var imagePicker: ImageFileSelector? = null
    private var imagePath: String? = null
    private var barcodeScanner: BarcodeScanningProcessor? = null
    private var team: Team? = null
    /**
     * True only while the first (scan) tab is selected; onCreateOptionsMenu reads it to show or
     * hide the gallery item.
     */
    private var galleryVisible = true
    /**
     * "globalScan" and "searchTeam" open team profiles, "addTeam" adds the team, and any other
     * value ignores team links.
     */
    private var scanType = "globalScan"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_selection)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(getString(R.string.scan_a_code))
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (intent.hasExtra("position")) {
            val bundle = intent.extras
            startPosition = (bundle?.getInt("position") ?: 0)
        }

        setupViewPager()
        setupImagePicker()
    }

    /**
     * Init the viewpager and tablayout to swipe between tabs
     */
    private fun setupViewPager() {

        // Pager adapter to manage fragments
        pagerAdapter = CommonPagerAdapter(supportFragmentManager, findViewById<TabLayout>(R.id.tabLayout).tabCount)
        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        pagerAdapter!!.addFragment(BarcodeScannerFragment(), getString(R.string.scan))

        // Guests get only the scanner tab, so the pager then has a single page.
        if (!NorviRex.getApp().isGuestUser()) {
            pagerAdapter!!.addFragment(MyScanFragment(), getString(R.string.my_scan_tag))
        }


        // Pager swipes move the tab indicator, and the tab listener below moves the pager, which
        // keeps the two in step.
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                findViewById(
                    R.id.tabLayout
                )
            )
        )
        findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
        // Setting the limit to the page count keeps every page's fragment alive; with two tabs,
        // both stay loaded.
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = pagerAdapter!!.count

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.pager))

        // Runs 500 ms later on the main thread, after the pager has its adapter, to jump to
        // startPosition and rebuild the menu.
        Handler().postDelayed(
            {
                invalidateOptionsMenu()
                findViewById<ViewPager>(R.id.pager).currentItem = startPosition
            },
            500
        )
        if (intent.hasExtra("barcodeScanType")) {
            val bundle = intent.extras
            // If the extra exists but yields null, scanType becomes empty, which matches no branch
            // in handleTeamLink.
            scanType = bundle?.getString("barcodeScanType") ?: ""
        }
        if (intent != null && intent.hasExtra("team_name")) {
            // Only used in "addTeam" mode; when absent, a team id of 0 is passed.
            team = intent.getParcelableExtra<Team>("team_name")
        }
    }

    /**
     * Sets up image picker and barcode scanner
     */
    private fun setupImagePicker() {
        barcodeScanner = BarcodeScanningProcessor(this)
        imagePicker = ImageFileSelector(this)
        imagePicker?.setCallback(object : ImageFileSelector.Callback {
            override fun onError() {

                Utils.showToast(this@GlobalScanActivityKt, getString(R.string.error_select_file))
            }

            override fun onSuccess(path: String) {
                // An empty path is reported with the same toast as a picker error.
                if (!TextUtils.isEmpty(path)) {
                    Logger.e("Retrieved image $path")

                    imagePath = path
                    decodeAndScanImage()
                } else {

                    Utils.showToast(this@GlobalScanActivityKt, getString(R.string.error_select_file))
                }
            }
        })
    }

    /**
     * Finishes and returns to previous activity
     */
    private fun finishWithResult() {
        try {
            // Always reports RESULT_OK with an empty intent, so the caller gets no scan data back.
            // Any exception is only printed.
            setResult(Activity.RESULT_OK, Intent())
            finish()
            Utils.hideSoftKeyboard(this@GlobalScanActivityKt)
            Utils.activityChangeAnimationSlide(this@GlobalScanActivityKt, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Open player profile
     * @param link in barcode
     */
    private fun openPlayerProfile(link: String) {
        val uri = Uri.parse(link)
        // Takes the second path segment and strips -+.^:, before parsing. For example,
        // ".../player-profile/12-34/x" gives "1234", which becomes 1234. Any other non-digit left
        // in the segment makes the link be ignored.
        val playerId = uri!!.pathSegments[1].replace("[-+.^:,]".toRegex(), "").toIntOrNull() ?: return
        Utils.openMiniProfile(
            this@GlobalScanActivityKt,
            playerId,
            null,
            null
        )
    }

    /**
     * Open team profile or add the team, depending on the scan type
     * @param link in barcode
     */
    private fun handleTeamLink(link: String) {
        val uri = Uri.parse(link)
        // Parsed the same way as player links, so "/team-profile/55/x" gives 55, and an unparsable
        // segment returns without doing anything.
        val teamId = uri!!.pathSegments[1].replace("[-+.^:,]".toRegex(), "").toIntOrNull() ?: return

        if (scanType == "globalScan" || scanType == "searchTeam") {
            val intent = Intent(this, TeamDetailProfileActivity::class.java)
            // The team id is sent as a String extra, not an Int.
            intent.putExtra("teamId", "" + teamId)
            startActivity(intent)
        } else if (scanType == "addTeam") {
            // Passes the raw link on, together with the team's pk_teamID or 0 when no team extra
            // was given.
            Utils.teamBarcodeFound(this@GlobalScanActivityKt, link, scanType, team?.pk_teamID ?: 0, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results reach the picker; a cancelled pick is not forwarded.
        if (resultCode == Activity.RESULT_OK) imagePicker?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back always goes through finishWithResult, so the caller sees RESULT_OK even when nothing
     * was scanned.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@GlobalScanActivityKt)
        finishWithResult()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scan_tag, menu)
        // The gallery item is shown only while the scan tab is selected.
        menu.findItem(R.id.action_gallery).isVisible = galleryVisible
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishWithResult()
        } else if (item.itemId == R.id.action_gallery) {
            openGallery()
        }
        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun openGallery() {

        // The output size is set before selectImage, so it applies to this pick.
        imagePicker?.setOutPutImageSize(1000, 1000)
        imagePicker?.selectImage(this@GlobalScanActivityKt)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {

        if (imagePicker != null) {
            imagePicker!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

        if (imagePicker != null) {
            imagePicker!!.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after super into the same bundle that onRestoreInstanceState later hands back to
        // the picker.
        if (imagePicker != null) {
            imagePicker!!.onSaveInstanceState(outState)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        findViewById<ViewPager>(R.id.pager).currentItem = tab!!.position
        // Tab 0 shows the gallery action, and invalidateOptionsMenu reruns onCreateOptionsMenu to
        // apply it.
        galleryVisible = tab.position == 0
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onFailure(e: Exception?) {

    }

    /**
     * Decodes and scans an image for barcode
     */
    private fun decodeAndScanImage() {
        try {
            // Returns quietly when no image path has been stored yet.
            var img: File = File(imagePath ?: return)

            var options: BitmapFactory.Options = BitmapFactory.Options()

            // Decodes with default options at full size; a file that cannot be decoded gives null
            // and is skipped.
            val bitmap: Bitmap? = BitmapFactory.decodeFile(img.getAbsolutePath(), options)

            if (bitmap != null) {
                barcodeScanner?.detectInVisionImage(bitmap)
            }
        } catch (e: IOException) {
            Logger.e("Error retrieving saved image")
        }
    }

    override fun onSuccess(originalCameraImage: Bitmap?, barcodes: MutableList<FirebaseVisionBarcode>?) {

        // Every barcode found is handled, so an image holding two profile codes opens two screens.
        // An empty list shows a not-found toast.
        if (barcodes?.size!! > 0) {
            for (barcode in barcodes) {

                Logger.e("Barcode  detected! ${barcode.rawValue}")
                // Codes with a null or empty raw value are skipped.
                if (barcode.rawValue != null && !Utils.isEmptyString(barcode.rawValue.toString())) {
                    val code = barcode.rawValue.toString()

                    // Only player-profile and team-profile links on the app's host, over http or
                    // https, are acted on; any other code is only logged.
                    if (code.startsWith("http://app.example/player-profile/") || code.startsWith("https://app.example/player-profile/")) {
                        openPlayerProfile(barcode.rawValue)
                    } else if (code.startsWith("http://app.example/team-profile/") || code.startsWith("https://app.example/team-profile/")) {
                        handleTeamLink(barcode.rawValue)
                    }
                }
            }
        } else {
            Utils.showToast(this, getString(R.string.barcode_not_found, " player or team"))
        }
    }
}
