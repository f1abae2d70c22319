/*
 * Shows payment details: bank transfer entries fetched from the API are listed in a RecyclerView,
 * and a QR image is loaded from a URL. The user can copy the bank details as text, save the QR
 * panel as a PNG, or share a panel as an image. Each save or share handler first sets shareView
 * and isSave and hides the action icons. It then calls shareView(), which goes to shareBitmap;
 * that renders the view through getShareBitmap, writes or shares the result, and shows the icons
 * again. bankDetails is filled only by the API callback, so copying before the response arrives
 * yields empty text.
 */
package com.norvirex.norvirex.premium

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPaymentDetailsBinding
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream

class PremiumFeaturePaymentDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentDetailsBinding
    /**
     * Progress dialog shown while the payment details request is in flight; hidden in the
     * callback.
     */
    internal var dialog: Dialog? = null
    /**
     * Read by shareBitmap: true writes a PNG to app storage, false opens the share sheet. Every
     * handler sets it before calling shareView().
     */
    private var isSave: Boolean = false
    /**
     * Text handed to the share sheet. The save handler leaves it unchanged, so it keeps whatever
     * an earlier share set.
     */
    private var shareText: String? = null
    /**
     * Must be assigned before shareBitmap or getShareBitmap runs. Each handler assigns it first.
     */
    internal lateinit var shareView: View
    /**
     * Appended from each response's neft_body and never cleared.
     */
    private val bankDetails = ArrayList<TitleValueModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.payment_details)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The layout manager is set here, before the response callback can attach an adapter.
        initData()
        // Only enqueues the request; the views are filled later in the callback.
        getPaymentDetails()
        bindWidgetEventHandler()
        Utils.setImageFromUrl(
            this@PremiumFeaturePaymentDetailsActivity,
            "https://media.app.example/android_resources/paytm_qr_code.png",
            binding.ivQrCode, false, false, -1, false, null, "", ""
        )
    }

    fun bindWidgetEventHandler() {
        binding.ivCopy.setOnClickListener {
            // Any failure here is swallowed without a message.
            try {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", getCopyText())
                clipboard.setPrimaryClip(clip)
                showBottomSuccessBar(this@PremiumFeaturePaymentDetailsActivity, "", "Copied")
            } catch (e: Exception) {
            }
        }

        binding.ivSaveScanTag.setOnClickListener {
            shareView = binding.rtlScanTag
            isSave = true  // Need to save the file
            setShareViewVisibility(false)
            shareView()
        }

        binding.ivShareScanTag.setOnClickListener {
            shareText = getString(R.string.share_paytm_qr)
            shareView = binding.rtlScanTag
            isSave = false // Need to share the file
            setShareViewVisibility(false)
            shareView()
        }

        binding.ivShareNEFT.setOnClickListener {
            // Share text is a heading followed by the same joined bank details that the copy
            // button uses.
            shareText =
                getString(R.string.share_neft_details) + "\n " + getCopyText()
            shareView = binding.rtlBankDetails
            isSave = false
            setShareViewVisibility(false)
            shareView()
        }
    }

    /**
     * Joins entries as "title : value", separated by a newline plus space. For entries (IFSC, X1)
     * and (Bank, Y) it returns "IFSC : X1\n Bank : Y". An empty list gives an empty string.
     */
    fun getCopyText(): String {
        var text = ""
        if (!bankDetails.isNullOrEmpty()) {
            for (index in bankDetails.indices) {
                if (text.isNotEmpty()) {
                    text += "\n " + bankDetails[index].title + " : " + bankDetails[index].value
                } else {
                    text += bankDetails[index].title + " : " + bankDetails[index].value
                }
            }
        }
        // Removes literal <br/> tags wherever they occur in titles or values.
        return text.replace("<br/>", "")
    }

    fun initData() {
        binding.recyclerNEFT.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val itemShare = menu.findItem(R.id.action_share)
        val item = menu.findItem(R.id.action_lang)
        // Both inflated items are hidden, so this screen's menu shows neither action.
        itemShare.isVisible = false
        item.isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Back returns RESULT_OK, the same as the home button below.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                var shareImageUrl = "https://app.example/premium-feature-landing"
                shareText = shareImageUrl
                // Any spaces in the share text become hyphens.
                shareText = shareText!!.replace(" ".toRegex(), "-")

                // Captures the whole payment details layout rather than a single panel.
                shareView = binding.lnrFullPaymentDetails
                isSave = false
                setShareViewVisibility(false)
                shareView()
                return true
            }
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun getPaymentDetails() {
        val getPaymentDetails = NorviRex.apiClient.getPaymentDetails(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        )

        // Shown before enqueueing; the callback hides it first for both outcomes.
        dialog = Utils.showProgress(this@PremiumFeaturePaymentDetailsActivity, true)
        ApiCallManager.enqueue("get-power-pramote-data", getPaymentDetails, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error only the message is shown, and no views are populated.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@PremiumFeaturePaymentDetailsActivity, errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d(baseResponse)
                baseResponse?.let { response ->
                    val gson = Gson()
                    val data = response.jsonObject
                    // optString gives an empty string for a missing key, so absent headers show
                    // blank text.
                    binding.tvNEFTTitle.text = data.optString("neft_header_title")
                    binding.tvNEFTDesc.text = data.optString("neft_header_description")
                    binding.tvPaytmTitle.text = data.optString("paytm_header_title")
                    val neftBody = data.optJSONArray("neft_body")
                    if (neftBody != null && neftBody.length() > 0) {
                        // Each array element is serialized back to a string and parsed by Gson
                        // into a TitleValueModel.
                        for (i in 0 until neftBody.length()) {
                            val bankDetail = neftBody.optJSONObject(i)
                            val titleValueModel = gson.fromJson(bankDetail.toString(), TitleValueModel::class.java)
                            bankDetails.add(titleValueModel)
                        }
                        // The adapter is attached only when at least one entry was parsed.
                        if (bankDetails.isNotEmpty()) {
                            val adapter = BankDetailsAdapter(R.layout.raw_payment_details, bankDetails)
                            binding.recyclerNEFT.adapter = adapter
                        }
                    }
                }
            }
        })
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Hides or shows the copy, save and scan tag share icons together. Handlers hide them before
     * capture, and shareBitmap shows them again.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding.ivCopy.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivShareScanTag.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivSaveScanTag.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareBitmap() {
        try {
            if (isSave) {
                val image = getString(R.string.qr_code_saved_successfully)
                // The resulting directory is <external pictures dir>/<packageName>/qr-code/.
                val dirPath = "${packageName}${File.separator}${"qr-code"}"
                val fullPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val dir = File("$fullPath${File.separator}$dirPath${File.separator}")
                // The return value is ignored, so an existing directory is fine.
                dir.mkdirs() //if it does not already exist
                val title = this@PremiumFeaturePaymentDetailsActivity.title.toString().replace(" ", "-").lowercase()
                // The millisecond timestamp gives each save a new file. For example, a title of
                // "Payment Details" becomes "qr-code-payment-details-<millis>.png".
                val imageFile = File(dir, "qr-code-${title}${"-"}${System.currentTimeMillis()}${".png"}")

                // Removes any earlier file with the same name before writing.
                if (imageFile.exists()) imageFile.delete()

                // A null bitmap returns without the success message. getShareBitmap has already
                // restored the icons in that case.
                val bitmap: Bitmap = getShareBitmap() ?: return
                val fOut = FileOutputStream(imageFile)

                // use closes the stream even if compression throws.
                fOut.use {
                    // PNG is lossless, so Android ignores the quality value of 60 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut)
                    fOut.flush()
                }
                // Makes the file readable by everyone, not only the owner.
                imageFile.setReadable(true, false)
                Utils.scanMountedMedia(this, imageFile)
                showBottomSuccessBar(this, "", image)
            } else {
                // The rendered bitmap is passed in, and the arguments below are attached
                // afterwards.
                val shareFragment = ShareBottomSheetFragment
                    .newInstance(
                        getShareBitmap()
                    )

                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                args.putString("extra_share_text", shareText)
                args.putBoolean("extra_is_share", true)
                // The content type label is the same for every caller, including bank details and
                // full-page shares.
                args.putString("extra_share_content_type", "Player Scan Tag")
                args.putString("extra_share_content_name", "")
                shareFragment.arguments = args

                shareFragment.show(supportFragmentManager, shareFragment.tag)
            }
            // Restores the icons after either branch succeeds; the catch below restores them after
            // a failure.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        return try {
            // Sized to the view's current layout. A view with zero width or height makes
            // createBitmap throw, which is caught and returns null. A 1080x600 view needs
            // 1080*600*4 = 2,592,000 bytes.
            val returnedBitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            // An ARGB_8888 bitmap starts transparent, so it is filled with white first and
            // transparent parts of the view come out white.
            val bgDrawable = ContextCompat.getColor(this, R.color.white)
            canvas.drawColor(bgDrawable)
            shareView.draw(canvas)
            returnedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }
}
