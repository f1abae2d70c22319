/*
 * Shows a monthly contest screen whose content comes from one API request. onCreate wires the
 * leaderboard and terms buttons, hides the main content and starts getSQSStaticContent. Its
 * callback fills the web view, the title, the stored terms HTML and the prize image list, then
 * reveals the content. The share menu item sets linkText and runs shareView, then shareBitmap,
 * which opens a bottom sheet around an image built by getShareBitmap from the content as it is
 * currently laid out. onStop cancels the pending request by the same tag used to enqueue it.
 */
package com.norvirex.norvirex.livecontests

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.WebViewHtmlActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMonthlyScorerContestBinding
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt
import com.orhanobut.logger.Logger
import org.json.JSONException

class MonthlyScorerContestActivity : BaseActivity() {
    lateinit var binding: ActivityMonthlyScorerContestBinding
    var linkText: String? = null
    /**
     * Filled only by the API callback, so a tap on the terms button before a successful response
     * passes a null extra.
     */
    var termsCondition: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMonthlyScorerContestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_monthly_scorer_contest)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.btnLeaderBoard.setOnClickListener {
            val i = Intent(this@MonthlyScorerContestActivity, ScorerLeaderBoardActivityKt::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this@MonthlyScorerContestActivity, true)

            try {
                FirebaseHelper.getInstance(this@MonthlyScorerContestActivity).logEvent("contest_view_scorer_leaderboard")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        binding.btnTerms.setOnClickListener {
            val intent = Intent(this@MonthlyScorerContestActivity, WebViewHtmlActivity::class.java)
            intent.putExtra("activity_title", getString(R.string.btn_term_conditions))
            intent.putExtra("extra_html", termsCondition)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this@MonthlyScorerContestActivity, true)
        }
        // Stays hidden until the success path of the callback makes it visible, so an error
        // response leaves only the action bar and buttons.
        binding.rtlMainContent.visibility = View.GONE
        getSQSStaticContent()
    }

    fun getSQSStaticContent() {
        // The tag given to enqueue must equal the one in onStop, or cancelCall will not find this
        // request.
        val call = NorviRex.apiClient.getSQSStaticContent(Utils.udid(this@MonthlyScorerContestActivity), NorviRex.getApp().getAccessToken())
        var progressDialog = Utils.showProgress(this@MonthlyScorerContestActivity, true)
        ApiCallManager.enqueue("getSQSStaticContent", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, output: BaseResponse?) {
                // On error the message is shown, the dialog dismissed and the method returns
                // early, so no view is filled.
                if (err != null) {
                    Logger.d("getSQSStaticContent err $err")
                    showBottomErrorBar(this@MonthlyScorerContestActivity, err.message)
                    Utils.hideProgress(progressDialog)
                    return
                }
                val jsonObject = output!!.jsonObject
                Logger.d("getSQSStaticContent $jsonObject")
                try {
                    // optString returns a fallback instead of throwing when a key is absent, so
                    // missing fields never reach the JSONException handler.
                    val html = jsonObject.optString("html")

                    val data = html.toByteArray(charset("UTF-8"))
                    // Passing base64 with the "base64" encoding argument keeps loadData from
                    // treating characters such as '#' or '%' in the raw HTML as URL syntax.
                    val base64 = Base64.encodeToString(data, Base64.DEFAULT)
                    binding.webView.loadData(base64, "text/html; charset=UTF-8", "base64")
                    binding.tvTitle.text = jsonObject.optString("title")
                    termsCondition = jsonObject.optString("terms_condition")
                    binding.rtlMainContent.visibility = View.VISIBLE

                    val priceMedia = jsonObject.optJSONArray("price_media")
                    var images = mutableListOf<String>()
                    // The adapter is attached only for a present, non-empty array; otherwise the
                    // list is left without an adapter.
                    if (priceMedia != null && priceMedia.length() > 0) {
                        val imageCount = priceMedia.length()
                        for (index in 0 until imageCount) {
                            images.add(priceMedia.optString(index))
                        }
                        val prizeImageAdapter = PrizeImageAdapter(R.layout.raw_image_card, this@MonthlyScorerContestActivity, images)
                        binding.recyclerView.adapter = prizeImageAdapter
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Outside the try block, so the dialog is dismissed whether parsing succeeded or
                // threw.
                Utils.hideProgress(progressDialog)

            }
        })
    }

    /**
     * Asks ApiCallManager to cancel the request enqueued under the same tag whenever the screen
     * stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getSQSStaticContent")
        super.onStop()
    }

    override fun onBackPressed() {
        // Hands RESULT_OK to the caller; the home button also goes through here, so Up and Back
        // report the same result.
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_share, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.getItemId()

        return when (id) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_share -> {
                // The link is reassigned on every share tap before shareView reads it, and spaces
                // are turned into hyphens.
                linkText = "https://contests.example/scorer-contests"
                linkText = linkText?.replace(" ", "-")
                shareView()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            // An analytics failure is swallowed so that sharing still goes ahead.
            FirebaseHelper.getInstance(this@MonthlyScorerContestActivity).logEvent("scoring_contest_share")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            // linkText is substituted into the string resource's format argument.
            val shareText = getString(R.string.share_monthly_scorer_contest, linkText)
            // getShareBitmap can return null, and that null is passed on to the sheet as it is.
            val bottomSheet = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", getString(R.string.title_monthly_scorer_contest))
            bundle.putString("extra_share_content_name", getString(R.string.title_monthly_scorer_contest))
            bottomSheet.arguments = bundle
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Stacks a centred logo, a title band and a snapshot of the content into one image on a filled
     * background. For example, with a 100 px logo and 800 px content, the final height is 800 +
     * 120 + 100 + 80 = 1100, the logo sits at y 10, the band at 125 and the content at 245. Any
     * exception, including a zero-sized view before layout, is logged, and the method returns
     * null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // The size is copied from the content view, so a view that has not been measured yet
            // has width or height 0 and createBitmap throws.
            val bitmap = Bitmap.createBitmap(binding.rtlMainContent.width, binding.rtlMainContent.height, Bitmap.Config.ARGB_8888)
            var canvas = Canvas(bitmap)
            val icon = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            binding.rtlMainContent.draw(canvas)

            val h = 80
            // An 80 px transparent strip with the website text centred horizontally on a baseline
            // at y 30.
            var logoOverlay = Bitmap.createBitmap(canvas.width, h, Bitmap.Config.ARGB_8888)
            var c = Canvas(logoOverlay)
            c.drawText(getString(R.string.website_link), (c.width / 2).toFloat(), 30f, getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular)))

            val TITLE_BG_HEIGHT = 120
            // A 120 px dark gray band with the title centred on a baseline at y 70, at 18sp
            // converted to pixels.
            var titleBg = Bitmap.createBitmap(canvas.width, TITLE_BG_HEIGHT, Bitmap.Config.ARGB_8888)
            val titleCanvas = Canvas(titleBg)
            titleCanvas.drawColor(ContextCompat.getColor(this@MonthlyScorerContestActivity, R.color.dark_gray))
            titleCanvas.drawText(getString(R.string.title_monthly_scorer_contest), (c.width / 2).toFloat(), 70f, getPaint(R.color.white, Utils.sp2px(resources, 18f).toFloat(), getString(R.string.font_sourcesans_pro_semibold)))

            var finalBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height + titleBg.height + icon.height + logoOverlay.height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(finalBitmap)
            // The fill shows around the logo and through the transparent footer strip.
            canvas.drawColor(ContextCompat.getColor(this@MonthlyScorerContestActivity, R.color.dark_bold_text))
            canvas.drawBitmap(icon, (bitmap.width / 2 - icon.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(titleBg, 0f, (icon.height + 25).toFloat(), null)
            canvas.drawBitmap(bitmap, 0f, (titleBg.height + icon.height + 25).toFloat(), null)
            canvas.drawBitmap(logoOverlay, 0f, (titleBg.height + icon.height + bitmap.height + 25).toFloat(), null)

            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The typeface is loaded from assets by path on every call, and the alignment is centred, so
     * the x given to drawText is the text's midpoint.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        var paint: Paint?
        var typeface: Typeface?

        typeface = Typeface.createFromAsset(assets, typefaceName)
        paint = Paint()
        paint.color = ContextCompat.getColor(this@MonthlyScorerContestActivity, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }
}
