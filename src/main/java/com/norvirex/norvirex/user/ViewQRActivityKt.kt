/*
 * Builds a styled QR code for the kind named by the "barcodeScanType" extra and fills a card with
 * the matching name, subtitle, id and image. onCreate wires the click handlers first, then
 * initData picks the branch and may schedule an automatic share. Sharing and saving both hide the
 * card's controls, draw the card into a bitmap and restore the controls afterwards. The isSave
 * flag, set just before capture, decides whether shareBitmap writes a PNG file or opens the share
 * sheet. The team, qrType and qrCodeUrl fields set by initData are read again later to build the
 * share text.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.ActivityViewScanTagBinding
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

// Shows, saves and shares the QR code of a player, team, tournament, team invite or ground booking

class ViewQRActivityKt : BaseActivity(){

    /**
     * Set in onCreate before any other method touches it, since every later method reads views
     * through it.
     */
    lateinit var binding: ActivityViewScanTagBinding
    /**
     * Chooses the shareBitmap branch: true writes a file, false opens the share sheet. Each save
     * or share click sets it, and a permission result reuses the last value.
     */
    var isSave = false
    /**
     * Filled only by the "team" and "TEAM_INVITE_LINK" branches; its id and name are read again
     * when building the share text.
     */
    var team:Team? = null
    /**
     * Defaults to "player" when the launching intent has no "barcodeScanType" extra; every
     * comparison against it ignores case.
     */
    var qrType = "player"
    /**
     * Holds the scanned URL only for the invite and ground-booking types, so their share text can
     * include it; it stays empty for the other types.
     */
    var qrCodeUrl:String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so the orientation request is made before the base activity
        // sets itself up.
        setOrientation()

        super.onCreate(savedInstanceState)
        binding = ActivityViewScanTagBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handlers are bound before initData, so the delayed automatic share that initData may
        // post finds a listener on ivShareScanTag.
        bindWidgetEventHandler()
        initData()
    }

    fun setOrientation() {
        try {
            // Only API level 26 exactly gets an unspecified orientation; every other level is
            // locked to portrait. Any exception from the assignment is printed and the activity
            // continues.
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun initData() {
        if(intent.hasExtra("barcodeScanType")) {
            // If the extra exists but holds null, qrType becomes empty, no branch below matches,
            // and the card stays unfilled.
            qrType = intent.extras?.getString("barcodeScanType") ?: ""
        }
        with(binding){
            if(qrType.equals("player", true)) {
                val user = NorviRex.getApp().currentUser
                tvScanTagTitle.text = user.name
                tvId.text = getString(R.string.id_value, user.userId.toString())

                // Joins whichever of role, batting hand and bowling type are non-empty, adding ",
                // " only after the first. For example, role "Batsman", an empty hand and bowling
                // "Right-arm" give "Batsman, Right-arm".
                val title = StringBuffer()
                if (user.playerRole.isNotEmpty()) {
                    title.append(user.playerRole)
                }
                if (user.battingHand.isNotEmpty()) {
                    if (title.isEmpty()) {
                        title.append(user.battingHand)
                    }else{
                        title.append(", ${user.battingHand}")
                    }
                }
                if (user.bowlingType.isNotEmpty()) {
                    if (title.isEmpty()) {
                        title.append(user.bowlingType)
                    }else{
                        title.append(", ${user.bowlingType}")
                    }
                }
                tvScanTagMobile.text = title.toString()

                if (Utils.isEmptyString(user.profilePhoto)) {
                    imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(this@ViewQRActivityKt, user.profilePhoto, imgPlayer, false, false, -1, false, null, "m", "user_profile/")
                }

                // The player, team and tournament branches encode a URL built by
                // Utils.getQrCodeUrl from the type, id and name. Each type passes its own colour
                // resource.
                val qrCodeBitmap = getQrBitmap(Utils.getQrCodeUrl(qrType, user.userId, user.name),R.color.red_link)
                ivQrCode.setImageBitmap(qrCodeBitmap)
            }else if(qrType.equals("team", true)) {
                tvScanTagMessage.text  = getString(R.string.view_team_scan_msg)
                tvScanTagNote.text = getString(R.string.scan_team_code_note)
                // If the "Selected Team" extra is absent, the let block is skipped and the card
                // keeps only the team messages, with no QR image.
                team = intent.extras?.get("Selected Team") as Team?
                team?.let {
                    tvScanTagTitle.text = it.name
                    tvScanTagMobile.text = team?.cityName
                    tvId.text = getString(R.string.id_value, team?.pk_teamID.toString())

                    if (Utils.isEmptyString(it.teamLogoUrl)) {
                        imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(this@ViewQRActivityKt, it.teamLogoUrl, imgPlayer, false, false, -1, false, null, "m", "team_logo/")
                    }

                    val qrCodeBitmap = getQrBitmap(Utils.getQrCodeUrl(qrType, it.pk_teamID, it.name),R.color.win_team)
                    ivQrCode.setImageBitmap(qrCodeBitmap)
                }
            }else if(qrType.equals("tournament", true)) {
                tvScanTagMessage.text  = getString(R.string.view_tournament_scan_msg)
                tvScanTagNote.text = getString(R.string.scan_tournament_code_note)
                // As with teams, a missing tournament extra leaves the title, id and QR image
                // unset.
                val tournamentModel = intent.extras?.get("extra_tournament_data") as TournamentModel?
                 tournamentModel?.let {
                     tvScanTagTitle.text = it.name
                     tvScanTagMobile.text = it.cityName
                     tvId.text = getString(R.string.id_value, it.tournamentId.toString())

                     if (Utils.isEmptyString(it.logo)) {
                         imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                     } else {
                         Utils.setImageFromUrl(this@ViewQRActivityKt, it.logo, imgPlayer, false, false, -1, false, null, "m", "tournament_logo/")
                     }

                     val qrCodeBitmap = getQrBitmap(Utils.getQrCodeUrl(qrType, it.tournamentId, it.name),R.color.yellow_text)
                     ivQrCode.setImageBitmap(qrCodeBitmap)
                 }
            } else if (qrType.equals("TEAM_INVITE_LINK", true)) {
                btnShareQr.text = getString(R.string.share_a_code)
                // The message comes from the caller as HTML, so formatting tags in the
                // "barcodeNote" extra are rendered rather than shown as text.
                tvScanTagMessage.text = Html.fromHtml(intent.extras?.getString("barcodeNote"))
                // Unlike the three branches above, this type encodes the caller's URL as given. No
                // QR is drawn when that URL is null or empty.
                qrCodeUrl = intent.extras?.getString("barcodeScanURL")

                if (!qrCodeUrl.isNullOrEmpty()) {
                    val qrCodeBitmap = getQrBitmap(qrCodeUrl as String,R.color.color_800e02)
                    ivQrCode.setImageBitmap(qrCodeBitmap)
                }

                // Read after the QR is drawn, so a missing team still leaves the invite code
                // visible, just without a name or logo.
                team = intent.extras?.get("Selected Team") as Team?

                team?.let {
                    tvScanTagTitle.text = it.name
                    tvScanTagMobile.text = it.cityName

                    if (Utils.isEmptyString(it.teamLogoUrl)) {
                        imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(this@ViewQRActivityKt, it.teamLogoUrl, imgPlayer, false, false, -1, false, null, "m", "team_logo/")
                    }
                }
            }else if (qrType.equals("BOOK_A_GROUND", true)) {
                btnShareQr.text = getString(R.string.share_a_code)
                tvScanTagMessage.text = Html.fromHtml(intent.extras?.getString("barcodeNote"))
                // Same handling as the invite branch: the caller's URL is encoded unchanged and
                // kept for the share text.
                qrCodeUrl = intent.extras?.getString("barcodeScanURL")

                if (!qrCodeUrl.isNullOrEmpty()) {
                    val qrCodeBitmap = getQrBitmap(qrCodeUrl as String,R.color.orange_light)
                    ivQrCode.setImageBitmap(qrCodeBitmap)
                }

                // for add ground
                val groundDetails = intent.extras?.get("extra_all_slot_data") as SlotPerDayData?

                groundDetails?.let {
                    tvScanTagTitle.text = it.name
                    // Grounds have no subtitle, and the image is always a fixed ground drawable,
                    // with no download.
                    tvScanTagMobile.text = ""
                    imgPlayer.setImageResource(R.drawable.ic_cricket_ground_blanck_stat)
                }
            }

            if(intent.hasExtra("extra_is_share")){
                if(intent.extras!!.getBoolean("extra_is_share")){
                    // Presses the share icon 700 ms later. getShareBitmap sizes its bitmap from
                    // lnrScanView's current width and height, and a zero size makes
                    // Bitmap.createBitmap throw.
                    Handler().postDelayed({
                        binding.ivShareScanTag.callOnClick()
                    }, 700)
                }
            }

        }
    }

    /**
     * Renders qrText as a URL QR code into a 1024 by 1024 bitmap, with the app icon in a circular
     * cut-out at the centre. qrColor is a colour resource id, not a colour value; it is resolved
     * here and used for both the data pixels and the corner balls. Pixel and corner rounding are
     * fractions of each element's size.
     */
    fun getQrBitmap(qrText:String, qrColor:Int): Bitmap {
        return QrCodeDrawable(
            data = QrData.Url(qrText),
            options = QrVectorOptions.Builder()
                .setLogo(
                    QrVectorLogo(
                        drawable = ContextCompat.getDrawable(this, R.drawable.cric_icon),
                        padding = QrVectorLogoPadding.Natural(.3f),
                        shape = QrVectorLogoShape.Circle
                    )
                )
                .setColors(
                    QrVectorColors(
                        dark = QrVectorColor.Solid(ContextCompat.getColor(this, qrColor)),
                        ball =  QrVectorColor.Solid(ContextCompat.getColor(this, qrColor)),
                    )
                )
                .setShapes(
                    QrVectorShapes(
                        darkPixel = QrVectorPixelShape.RoundCorners(.5f),
                        ball =  QrVectorBallShape.RoundCorners(.25f),
                        frame = QrVectorFrameShape.RoundCorners(.25f),
                    )
                )
                .build()
        ).toBitmap(1024,1024)
    }

    fun bindWidgetEventHandler() {
        with(binding){
            ivFullScreenClose.setOnClickListener {
                finish()
            }

            btnScanATag.setOnClickListener {
                // The scanner is opened with the same type shown here.
                val intent = Intent(this@ViewQRActivityKt, BarcodeScannerActivityKt::class.java)
                intent.putExtra("barcodeScanType", qrType)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            }

            ivShareScanTag.setOnClickListener {
                // The flag must be set before shareView runs, because shareBitmap reads it to
                // choose between saving and sharing.
                isSave = false //share operation
                // Controls are hidden before the card is drawn. shareBitmap shows them again on
                // success and on any exception.
                setShareViewVisibility(false)
                shareView()
                try {
                    // Analytics failures are caught and printed, so they cannot stop the share
                    // already started above.
                    FirebaseHelper.getInstance(this@ViewQRActivityKt).logEvent("qr_code_activity", "type", "share")
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            btnShareQr.setOnClickListener {
                // Delegates to the share icon, so both entry points set the flag, capture and log
                // the same way.
                ivShareScanTag.callOnClick()
            }

            ivSaveScanTag.setOnClickListener {
                isSave = true
                setShareViewVisibility(false)
                shareView()
                try {
                    FirebaseHelper.getInstance(this@ViewQRActivityKt).logEvent("qr_code_activity", "type", "save")
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            haulerView.setCallback(object : PullDownLayout.Callback {
                override fun onPullStart() {
                }

                override fun onPull(progress: Float) {
                }

                override fun onPullCancel() {
                }

                // Finishes the activity only when a pull-down gesture completes; the start,
                // progress and cancel callbacks do nothing.
                override fun onPullComplete() {
                    finish()
                }
            })
        }
    }

    /**
     * Toggles the close, share, save and scan controls together; shown is true, hidden is false.
     */
    fun setShareViewVisibility(isShow: Boolean){
        with(binding){
            ivFullScreenClose.isVisible = isShow
            ivShareScanTag.isVisible = isShow
            ivSaveScanTag.isVisible = isShow

            btnScanATag.isVisible = isShow
        }
    }

    fun shareView() {
        shareBitmap()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 102 reruns the last save or share, whatever the grant results, using the
        // current isSave value.
        if (requestCode == 102) {
            shareBitmap()
        }
    }

    fun shareBitmap() {
        try {
            if (isSave) {
                val qrCodeFolderPath = packageName + File.separator + "qr-code"
                // Files go under the app's own external Pictures directory, in a subfolder path
                // made of the package name followed by "qr-code". mkdirs creates any missing
                // folders.
                val pictureFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + qrCodeFolderPath + File.separator)
                pictureFile.mkdirs()

                // The title becomes a lowercase, hyphenated file name with a timestamp. For
                // example, "Royal Strikers" becomes "qr-code-royal-strikers-<millis>.png".
                val imageUrl = "qr-code-${binding.tvScanTagTitle.text.toString().replace(" ", "-").replace(Regex("[\\\\/:*?\"<>|]"), "-").lowercase(Locale.ROOT)}-${System.currentTimeMillis()}.png"
                val file = File(pictureFile, imageUrl)
                // An existing file with the same name is deleted first; the millisecond timestamp
                // makes such a clash unlikely.
                if (file.exists())
                    file.delete()
                val fOut = FileOutputStream(file)
                // If capture fails, the method returns here. getShareBitmap has already shown the
                // controls again, so the restore call below is not needed on this path.
                val bitmap = getShareBitmap() ?: return
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut)
                fOut.flush()
                fOut.close()
                // Passing false for ownerOnly makes the file readable by everyone, not just the
                // app.
                file.setReadable(true, false)
                Utils.scanMountedMedia(this, file)

                showBottomSuccessBar(this, "", getString(R.string.qr_code_saved_successfully))
            } else {
                // The bitmap may be null if capture failed; it is passed to the sheet as is.
                val shareBottomSheet = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")

                if(qrType.equals("player", true)) {
                    bundle.putString("extra_share_text", getString(R.string.share_player_scan_msg))
                }else if(qrType.equals("team", true)) {

                    bundle.putString("extra_share_text", getString(R.string.share_team_scan_msg, "https://norvirex.com/team-profile/${team?.pk_teamID}/${team?.name}".replace(" ", "-")) + getString(R.string.share_via_app))

                }else if(qrType.equals("tournament", true)) {
                    bundle.putString("extra_share_text", getString(R.string.share_tournament_scan_msg))
                }else if (qrType.equals("BOOK_A_GROUND", true)) {
                    // The ground and invite texts embed qrCodeUrl, the URL stored by initData for
                    // these two types.
                    bundle.putString("extra_share_text", getString(R.string.share_book_ground_qr_msg, qrCodeUrl))
                }else if (qrType.equals("TEAM_INVITE_LINK", true)) {
                    bundle.putString("extra_share_text", getString(R.string.invite_in_team_msg, team?.name, qrCodeUrl))
                    try {
                        FirebaseHelper.getInstance(this).logEvent("share_invite_player_qr_code", "teamId", team?.pk_teamID.toString())
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                bundle.putBoolean("extra_is_share", true)
                // The content type is the type string prefixed as passed in, for example
                // "QR_SHARE_team".
                bundle.putString("extra_share_content_type", "QR_SHARE_$qrType")
                bundle.putString("extra_share_content_name", "")

                shareBottomSheet.arguments = bundle
                shareBottomSheet.show(supportFragmentManager, shareBottomSheet.tag)
            }
            // Controls are shown again once the file is written or the sheet is shown; the catch
            // below also restores them if either step throws.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        return try {
            // Uses the view's current laid-out size. Before layout the size is 0, createBitmap
            // throws, and the catch returns null.
            val bitmapWidth = binding.lnrScanView.width
            val bitmapHeight = binding.lnrScanView.height

            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Draws the view hierarchy as it looks now, so any controls that are hidden at this
            // moment are left out of the image.
            binding.lnrScanView.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the controls here because callers may return early on null without doing so
            // themselves.
            setShareViewVisibility(true)
            null
        }
    }
}
