/*
 * Shows a UPI payment QR code for one expense. From it the user can share or save the code as a
 * PNG, copy the payee UPI id, and close the screen by button or pull-down. onCreate locks the
 * orientation and inflates the binding. initData then reads the ExpenseModel extra, fills the name
 * and UPI text, encodes getPaymentLink into the QR image and decides whether the share button
 * shows. The share and download clicks set isSave, hide the action controls, then reach
 * shareBitmap through shareView. shareBitmap reads isSave to choose between writing a file and
 * opening a share sheet, building the image with getShareBitmap.
 */
package com.norvirex.norvirex.team

import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.core.content.ContextCompat

import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.ActivityCricPayUpiQrBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.google.zxing.EncodeHintType

import java.io.File
import java.io.FileOutputStream

import net.glxn.qrgen.android.QRCode

class ViewCricPayUpiQRActivityKt : BaseActivity() {
    /**
     * Stays null when the intent has no "expenseData" extra; every later read goes through a safe
     * call.
     */
    var expenseModel: ExpenseModel?= null
    lateinit var binding:ActivityCricPayUpiQrBinding
    /**
     * Set by the share and download click handlers just before shareView runs; shareBitmap writes
     * a file when true and opens the share sheet when false.
     */
    var isSave = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the request is in place before the window is set up. On
        // API 26 alone the orientation is left unspecified; on every other level it is locked to
        // portrait. Any exception is only logged.
        setOrientation()
        super.onCreate(savedInstanceState)
        binding = ActivityCricPayUpiQrBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // initData writes into views, so it must run after binding is assigned and before the
        // click handlers are wired.
        initData()
        bindWidgetEventHandler()
    }

    fun setOrientation(){
        try {
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun initData(){
        if (intent.hasExtra("expenseData")){
            val extras = intent.extras
            expenseModel = extras!!.get("expenseData") as ExpenseModel?
        }
        binding.tvName.text = expenseModel?.paidByUsers
        binding.tvUPI.text = expenseModel?.payerUpiId
        val myBitmap = QRCode.from(getPaymentLink().toString())
                .withSize(
                        Utils.convertDp2Pixels(this, 350),
                        Utils.convertDp2Pixels(
                                this,
                                350
                        )
                )
                .withHint(EncodeHintType.MARGIN, 0)
                .bitmap()

        if (myBitmap!=null){
            binding.ivQrCode.setImageBitmap(myBitmap)
        }
        // Only the payer sees the share button, and only while the expense is not settled
        binding.btnShareQr.visibility = if (expenseModel != null && NorviRex.getApp().currentUser?.userId!! == expenseModel?.paidByUsersIds && expenseModel?.isSettleUp == 0){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    fun getPaymentLink() : Uri {
        val builder = Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", expenseModel?.payerUpiId)
            .appendQueryParameter("pn",  expenseModel?.paidByUsers)
            .appendQueryParameter("tn", expenseModel?.expenseTitle)
            .appendQueryParameter("am", expenseModel?.amountPayable.toString())

        return builder.build()
    }

    fun bindWidgetEventHandler() {
        binding.ivFullScreenClose.setOnClickListener {
            finish()
        }
        // Share and download run the same steps and differ only in the isSave value they set
        // first.
        binding.btnShareQr.setOnClickListener {
            isSave = false
            setShareViewVisibility(false)
            shareView()
        }
        binding.btnDownload.setOnClickListener {
            isSave = true
            setShareViewVisibility(false)
            shareView()
        }
        binding.tvCopy.setOnClickListener {
            try {
                // Copies the text currently shown in tvUPI. Any exception is swallowed, so a
                // failed copy shows no bar and no error.
                val clipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", binding.tvUPI.text.toString())
                clipboard.setPrimaryClip(clip)
                showBottomSuccessBar("", "Copied")
            } catch (e:Exception){
            }
        }
        // Only a completed pull closes the screen; start, progress and cancel do nothing.
        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
            }

            override fun onPull(progress: Float) {
            }

            override fun onPullCancel() {
            }

            override fun onPullComplete() {
                finish()
            }
        })
    }
    /**
     * The four controls always change together: hidden with false before the image is built,
     * restored with true afterwards.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding.ivFullScreenClose.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.btnShareQr.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.btnDownload.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvCopy.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            if (isSave) {
                /* to save file in the app's external pictures directory */
                val folderName = "${application.packageName}${File.separator}qr-code" //FolderName of your choice
                // The folder lives in the app's external Pictures directory, under a
                // package-name/qr-code subpath; mkdirs does nothing harmful when it already
                // exists.
                val path: String = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        .toString() + File.separator + folderName + File.separator
                val f = File(path)
                f.mkdirs()

                // Example: name "Team A" gives "qr-code-team-a-<millis>.png". The timestamp keeps
                // names unique across saves.
                val fileName = "qr-code-" + binding.tvName.text.toString().replace(" ","-").lowercase() + "-" + System.currentTimeMillis() + ".png"
                val file = File(f, fileName)

                // A name with the current millis rarely collides; this clears any leftover file
                // with the same name.
                if (file.exists()) {
                    file.delete()
                }
                // getShareBitmap returns null only from its catch, which has already restored the
                // controls, so this early return leaves them visible.
                val shareBitmap = getShareBitmap() ?: return
                try {
                    // PNG is lossless, so the quality value of 60 has no effect. On a write
                    // failure the partial file is removed and the exception goes to the outer
                    // catch, which logs it and restores the controls.
                    FileOutputStream(file).use { fos ->
                        shareBitmap.compress(Bitmap.CompressFormat.PNG, 60, fos)
                        fos.flush()
                    }
                } catch (e: Exception) {
                    file.delete()
                    throw e
                }
                // The file is made world-readable and then passed to the media scanner so other
                // apps can list it.
                file.setReadable(true, false)
                Utils.scanMountedMedia(this, file)
                showBottomSuccessBar("", getString(R.string.qr_code_saved_successfully))
            } else {
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
                var bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "CRIC_PAY_QR")
                bundle.putString("extra_share_content_name", "")
                // Assigning arguments replaces any bundle newInstance may have set on the
                // fragment.
                shareBottomSheetFragment.arguments = bundle
                shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
            }
            
            // Reached on both the save and share paths, so the controls come back once the work
            // has started.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Stacks three parts on a white canvas: the logo centred at y=10, the captured lnrScanView at
     * y = logo height + 20, and an 80px text strip at y = logo height + view height + 30. For
     * example, a 1000x1200 view and a 300x100 logo give a 1000x1380 bitmap with the logo at x=350.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // Before layout the view has zero width or height, so createBitmap throws; the catch
            // then returns null.
            val bitmap = Bitmap.createBitmap(binding.lnrScanView.width, binding.lnrScanView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            binding.lnrScanView.draw(canvas)
            val logoBitmapHeight = 80
            val logoBitmap = Bitmap.createBitmap(canvas.width, logoBitmapHeight, Bitmap.Config.ARGB_8888)
            val logoCanvas = Canvas(logoBitmap)
            val typeface: Typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
            val logoTextPaint = Paint()
            logoTextPaint.color = ContextCompat.getColor(this, R.color.black_text)
            logoTextPaint.textAlign = Paint.Align.CENTER
            logoTextPaint.setTypeface(typeface)
            logoTextPaint.textSize = 40F
            // With Align.CENTER, x is the horizontal centre of the text; y=30 is the baseline of
            // the 40px text inside the 80px strip.
            val xPos = logoCanvas.width / 2
            val yPos = 30f
            logoCanvas.drawText(getString(R.string.website_link), xPos.toFloat(), yPos.toFloat(), logoTextPaint)

            val bitmapMerge = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + bitmapLogo.height + logoBitmap.height,
                    Bitmap.Config.ARGB_8888
            )
            val comboImage = Canvas(bitmapMerge)
            comboImage.drawColor(ContextCompat.getColor(this, R.color.white))
            comboImage.drawBitmap(
                    bitmapLogo,
                    (bitmap.width / 2 - bitmapLogo.width / 2).toFloat(),
                    10f,
                    null
            )
            comboImage.drawBitmap(bitmap, 0f, (bitmapLogo.height + 20).toFloat(), null)
            comboImage.drawBitmap(logoBitmap, 0f, (bitmapLogo.height + bitmap.height+30).toFloat(), null)

            return bitmapMerge
        } catch (e: Exception) {
            e.printStackTrace()
            // Restoring the controls here covers callers that stop on a null result without
            // restoring them.
            setShareViewVisibility(true)
        }
        return null
    }
}
