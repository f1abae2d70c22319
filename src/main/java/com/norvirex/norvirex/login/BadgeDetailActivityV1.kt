/*
 * Shows one badge in detail: it reads a gamification id and player id from the launching intent,
 * loads that badge from the API, and fills a two-sided flip view plus the text and buttons around
 * it. The flow is onCreate, then initControl, which starts the request and inflates both badge
 * faces, then bindWidgetEventHandler, which wires the controls. The API callback stores
 * playerBadgeData, and every click handler reads that shared field, so taps made before the
 * response arrives see null. After the response, the rear face is attached and the badge flips
 * over and back by itself. Sharing draws the screen into a single bitmap and passes it to a share
 * bottom sheet.
 */
package com.norvirex.norvirex.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.SwipeButton
import com.norvirex.android.view.TextArc
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityBadgeDetailV1Binding
import com.norvirex.norvirex.databinding.BadgeBackSideBinding
import com.norvirex.norvirex.databinding.BadgeFrontSideBinding
import com.norvirex.norvirex.insights.MatchesInsightsOrderActivity
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.util.Locale
import kotlin.math.roundToInt

class BadgeDetailActivityV1Kt : MultiLingualBaseActivity() {
    /**
     * Gamification id taken from the intent, or 0 when the extra is absent; it is the id sent to
     * getGamificationDetail.
     */
    var id: Int = 0
    /**
     * Null until the API response is parsed; the handlers read it with safe calls, so early taps
     * pass null extras or an empty share text.
     */
    var playerBadgeData: PlayerBadgeData? = null
    /**
     * Set to true in onRequestPermissionsResult when the CAMERA entry of request code 1 is
     * granted; the code then checks it to decide whether to call launch.
     */
    var cameraGranted = false
    /**
     * Refilled from playerBadgeData just before each share and passed to the share sheet as its
     * text.
     */
    var shareMessage: String = ""
    /**
     * Starts at -1, but initControl overwrites it with getIntExtra's default of 0, so a missing
     * extra gives 0. It is sent with the request and compared with the current user's id to choose
     * the share label.
     */
    var playerId: Int? =-1

    lateinit var binding: ActivityBadgeDetailV1Binding
    /**
     * Created in initControl; the API callback writes the badge image into it, so it must be
     * inflated before that callback runs.
     */
    lateinit var frontSideBinding: BadgeFrontSideBinding
    lateinit var badgeBackSideBinding: BadgeBackSideBinding

    companion object {
    }


    /**
     * binding must be inflated and set as content before initControl and bindWidgetEventHandler,
     * because both read it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBadgeDetailV1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F
        setTitle(getString(R.string.badge))
        initControl()
        bindWidgetEventHandler()
    }


    /**
     * Starts the request before inflating the two badge faces. The callback uses both bindings, so
     * this only works because the callback runs after this method has returned.
     */
    fun initControl() {
        id = intent.getIntExtra("gamification_id", 0)
        playerId = intent.getIntExtra("playerId",0)
        getGamificationDetail(id)
        frontSideBinding = BadgeFrontSideBinding.inflate(layoutInflater)
        // Gives the front badge image the shared-element transition name that the activity's text
        // resource supplies.
        frontSideBinding.imgBadgeFrontSide.transitionName = getString(R.string.activity_text_trans)
        val flipImageView = binding.flipImageView
        // Only the front face is attached here; the rear face is added in the API callback once
        // the data is known.
        flipImageView.setFrontLayout(frontSideBinding.root)
        badgeBackSideBinding = BadgeBackSideBinding.inflate(layoutInflater)


    }

    /**
     * Registers every listener on the screen. They all read playerBadgeData when they fire, not
     * when they are registered.
     */
    fun bindWidgetEventHandler() {

        // The share button and the share menu action build the same share text and call the same
        // share routine.
        binding.btnPositive.setOnClickListener {
            // A missing message or missing data leaves the share text empty.
            shareMessage = playerBadgeData?.shareMessage?.toString() ?: ""
            shareBadge(binding.lnrMainContent)
        }

        binding.btnNegative.setOnClickListener {
            // The button's label decides where it goes, and that label is set in the API callback.
            // Locked badges and ALL_MATCHES badges get the leaderboard label and open the
            // leaderboard. Other unlocked badges get "view match" or "view all matches" and open
            // the insights screen with the whole badge object.
            if (binding.btnNegative.text == getString(R.string.leaderboard)) {
                val intent = Intent(this, BadgesLeaderBoardActivityKt::class.java)
                // gamificationId is null if this is tapped before the response arrives.
                intent.putExtra("gamification_id", playerBadgeData?.gamificationId)
                intent.putExtra("extra_from_scource", "Badge detail")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@BadgeDetailActivityV1Kt, true)

            } else {
                val intent = Intent(this, MatchesInsightsOrderActivity::class.java)
                intent.putExtra("extra_badge", playerBadgeData)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@BadgeDetailActivityV1Kt, true)
            }


        }

        // Repeats the btnNegative logic for the second control, which gets the same label in the
        // callback.
        binding.tvViewMatch.setOnClickListener {
            if (binding.tvViewMatch.text == getString(R.string.leaderboard)) {
                val intent = Intent(this, BadgesLeaderBoardActivityKt::class.java)
                intent.putExtra("gamification_id", playerBadgeData?.gamificationId)
                intent.putExtra("extra_from_scource", "Badge detail")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@BadgeDetailActivityV1Kt, true)

            } else {
                val intent = Intent(this, MatchesInsightsOrderActivity::class.java)
                intent.putExtra("extra_badge", playerBadgeData)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@BadgeDetailActivityV1Kt, true)
            }

        }

        // Runs on every flip. When the rear face is showing, the arc drawing is posted to the back
        // image so it runs after layout, when mDrawableRadius has been measured. Each time the
        // rear face becomes visible, two more TextArc views are added to frmMain.
        binding.flipImageView.setOnFlippingListener { view, isFrontSide ->
            if (view.rearLayout.visibility == View.VISIBLE) {
                // Draw the activation text and tagline as arcs around the back side of the badge
                badgeBackSideBinding.imgBadgeBackSide.post {
                    val textPadding = Utils.convertDp2Pixels(this, 18)
                    val margin = Utils.convertDp2Pixels(this, 9)
                    val topArc = TextArc(this)
                    topArc.setText(binding.tvActivatedDate.text.toString().uppercase(Locale.ROOT))
                    // Takes 2 × textPadding off the drawable radius; for example, a radius of 200
                    // px and a padding of 40 px give an arc radius of 120.
                    topArc.radius = (badgeBackSideBinding.imgBadgeBackSide.mDrawableRadius - (textPadding * 2)).roundToInt()
                    // The two arcs use opposite center angles, -90 and 90, so the activation text
                    // and the tagline sit on opposite sides of the badge.
                    topArc.centerAngle = -90
                    topArc.setTextColor(ContextCompat.getColor(this, R.color.white))
                    topArc.setTextSize(Utils.convertSp2Pixels(this, 16))
                    topArc.setFontFamily(ResourcesCompat.getFont(this, R.font.roboto_slab_regular))
                    val topParam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    // Only the first arc gets the 9dp top margin; the second arc's params have no
                    // margins.
                    topParam.setMargins(0, margin, 0, 0)
                    topArc.layoutParams = topParam


                    val bottomArc = TextArc(this)
                    bottomArc.setText(getString(R.string.your_cricket_matters).uppercase(Locale.ROOT))
                    bottomArc.radius = (badgeBackSideBinding.imgBadgeBackSide.mDrawableRadius - (textPadding * 2)).roundToInt()
                    bottomArc.centerAngle = 90
                    bottomArc.setTextColor(ContextCompat.getColor(this, R.color.white))
                    bottomArc.setTextSize(Utils.convertSp2Pixels(this, 16))
                    bottomArc.setFontFamily(ResourcesCompat.getFont(this, R.font.roboto_slab_regular))
                    val bottomParam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    bottomArc.layoutParams = bottomParam
                    badgeBackSideBinding.frmMain.addView(topArc)
                    badgeBackSideBinding.frmMain.addView(bottomArc)
                }
            }
            // These tap and swipe listeners are registered inside the flipping listener, so they
            // only take effect after the first flip. That first flip is the automatic one posted
            // in the API callback. They are registered again on every flip.
            binding.flipImageView.setOnClickListener {
                binding.flipImageView.showNext()
            }

            // A left swipe, a right swipe and a single tap all call showNext, so any of them turns
            // the badge to its other face.
            binding.flipImageView.setOnTouchListener(object : OnSwipeTouchListener(this) {
                override fun onSwipeLeft() {
                    binding.flipImageView.showNext()
                }

                override fun onSwipeRight() {
                    binding.flipImageView.showNext()

                }

                override fun onSingleTap() {
                    binding.flipImageView.showNext()
                }
            })
        }

        // Links the swipe button to the Lottie view whose progress is reset after a completed
        // swipe.
        binding.btnSwipe.setLottieAnimationView(binding.lottieSwipe)

        binding.btnSwipe.setOnSwipeListener(object : SwipeButton.OnSwipeListener {
            override fun onSwipeComplete() {
                Logger.d("onSwipeComplete")
                // Opens the badge's redirectionUrl; the layout holding this control is hidden in
                // the callback when that URL is empty.
                Utils.openInAppBrowserWithOutActionbar(
                    this@BadgeDetailActivityV1Kt,
                    playerBadgeData?.redirectionUrl
                )
                Utils.vibrate(this@BadgeDetailActivityV1Kt)
                // The reset is posted so it runs after the current frame and the animation returns
                // to its start.
                binding.lottieSwipe.post {
                    binding.lottieSwipe.progress = 0f
                }
            }

            // Progress updates during the swipe are ignored; only a completed swipe acts.
            override fun onSwipe(percentage: Float) {

            }
        })
    }

    /**
     * Shows a progress dialog, then enqueues the info call with the device udid, the access token,
     * the id, and playerId (or -1 if null). The callback hides the dialog and fills the whole
     * screen from the parsed result.
     */
    fun getGamificationDetail(gamificationId: Int) {
        val dialog = Utils.showProgress(this@BadgeDetailActivityV1Kt, true);
        val apiClient = NorviRex.apiClient
        ApiCallManager.enqueue(
            "getGamificationInfo",
            apiClient.getGamificationInfo(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                gamificationId,
                playerId?: -1
                ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // An error is only logged; parsing still runs on whatever response was passed.
                    if (err != null) {
                        Logger.d("getGamificationInfo err $err")
                    }

                    try {
                        val gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getGamificationInfo" + jsonObject)
                        playerBadgeData = gson.fromJson(jsonObject.toString(), PlayerBadgeData::class.java)
                        // isUnlocked == 1 selects the unlocked icon. Any other value, or missing
                        // data, selects the locked icon.
                        val badgeImg = if (playerBadgeData?.isUnlocked == 1) {
                            playerBadgeData?.unlockedIcon
                        } else {
                            playerBadgeData?.lockedIcon
                        }
                        // A null or empty icon URL shows the player placeholder drawable instead
                        // of loading an image.
                        if (badgeImg.isNullOrEmpty()) {
                            frontSideBinding.imgBadgeFrontSide.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                this@BadgeDetailActivityV1Kt,
                                badgeImg,
                                frontSideBinding.imgBadgeFrontSide,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "gamification_icon/"
                            )
                        }

                        binding.tvPlayerName.text = playerBadgeData?.playerName
                        binding.tvBadgeName.text = playerBadgeData?.badgeName
                        binding.tvBadgeDesc.text = playerBadgeData?.description
                        // The challenge area, which holds the swipe-to-open control, is shown only
                        // when a redirection URL exists.
                        binding.layChallenges.visibility=if(!Utils.isEmptyString(playerBadgeData?.redirectionUrl)) View.VISIBLE else View.GONE
                        if (playerBadgeData?.isUnlocked == 1) {
                            // ALL_MATCHES badges show the unlock date, reformatted from
                            // "yyyy-MM-dd HH:mm:ss" to "dd MMM, yyyy". They get the leaderboard
                            // label, and both controls are visible only when hasLeaderboard is 1.
                            if (playerBadgeData?.type == "ALL_MATCHES") {
                                binding.tvActivatedDate.text = getString(
                                    R.string.unlocked_on_date,
                                    Utils.changeDateformate(playerBadgeData?.unlockedAt,
                                        "yyyy-MM-dd HH:mm:ss","dd MMM, yyyy"
                                    )
                                )
                                binding.btnNegative.text = getString(R.string.leaderboard)
                                binding.tvViewMatch.text = getString(R.string.leaderboard)
                                binding.btnNegative.visibility=if (playerBadgeData?.hasLeaderboard ==1) View.VISIBLE else View.GONE
                                binding.tvViewMatch.visibility=if (playerBadgeData?.hasLeaderboard ==1) View.VISIBLE else View.GONE
                            } else {
                                // A totalValue above 1 chooses "view all matches". For example, 3
                                // gives the plural label, while 1, or a null value treated as 0,
                                // gives "view match".
                                binding.btnNegative.text =
                                    if ((playerBadgeData?.totalValue ?:0) > 1) getString(R.string.view_all_matches) else getString(R.string.view_match)
                                binding.tvViewMatch.text =
                                    if ((playerBadgeData?.totalValue ?:0) > 1) getString(R.string.view_all_matches) else getString(R.string.view_match)
                                binding.tvActivatedDate.text = getString(
                                    R.string.unlocked_count,
                                    playerBadgeData?.totalValue.toString()
                                )
                            }
                            // Guests always see the "share this success" label. A signed-in user
                            // sees the own-success label only when their userId equals playerId.
                            binding.btnPositive.text =
                                if (!NorviRex.getApp().isGuestUser()) {
                                    val user = NorviRex.getApp().currentUser
                                    if (user.userId == playerId) {
                                        getString(R.string.share_success)
                                    } else {
                                        getString(R.string.share_this_success)
                                    }
                                } else {
                                    getString(R.string.share_this_success)
                                }

                        } else {
                            // For a locked badge, both controls lead to the leaderboard when one
                            // exists. btnNegative is restyled as a filled white-text button, and
                            // the share button is hidden.
                            binding.btnNegative.visibility=if (playerBadgeData?.hasLeaderboard ==1) View.VISIBLE else View.GONE
                            binding.tvViewMatch.visibility=if (playerBadgeData?.hasLeaderboard ==1) View.VISIBLE else View.GONE
                            binding.btnNegative.text = getString(R.string.leaderboard)
                            binding.tvViewMatch.text = getString(R.string.leaderboard)
                            binding.btnNegative.setBackgroundResource(R.drawable.ripple_btn_save)
                            binding.btnNegative.setTextColor(ContextCompat.getColor(this@BadgeDetailActivityV1Kt,R.color.white))
                            binding.btnPositive.visibility = View.GONE
                            binding.tvActivatedDate.text = getString(R.string.badge_locked)
                        }

                        val flipImageView = binding.flipImageView
                        // The rear face is attached only now. The two delayed flips, at 1s and 2s,
                        // show the back and then return to the front, and the first one also
                        // triggers the listener registration described above.
                        flipImageView.addRearLayout(badgeBackSideBinding.root)
                        binding.flipImageView.postDelayed(
                            {
                                binding.flipImageView.showNext()
                            },
                            1000
                        )
                        binding.flipImageView.postDelayed(
                            {
                                binding.flipImageView.showNext()
                            },
                            2000
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onBackPressed() {
        // When Utils.isLastActivity reports this is the last activity, the splash screen is
        // started so that going back does not leave the app.
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        // RESULT_OK is set on every back press, whatever happened on the screen.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        // The shared menu also contains a filter action; it is hidden on this screen, leaving
        // share.
        val item = menu.findItem(R.id.action_filter)
        item.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's up arrow runs the same path as the back button.
        if (id == android.R.id.home) {
            this.onBackPressed()
            return true
        } else if (id == R.id.action_share) {

            // Same share text rule as btnPositive: if the message or the data is missing, the text
            // is empty.
            shareMessage = playerBadgeData?.shareMessage?.toString() ?: ""
            shareBadge(binding.lnrMainContent)

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes lnrMainContent, the main content view, to be captured as a bitmap.
     */
    fun shareBadge(view: View) {
        shareBitmap(view)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled here; any other code goes to the superclass.
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty()) {
                    // Walks the parallel permissions and results arrays, and sets the flag only
                    // for a granted CAMERA entry.
                    for (i in permissions.indices) {
                        if (permissions[i] == Manifest.permission.CAMERA) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("msg", "CAMERA granted")
                                cameraGranted = true
                            }
                        }
                    }
                }
                if (cameraGranted) {
                    launch()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }



    /**
     * Stacks four strips into one bitmap as wide as the view: a logo strip (logo height + 20), the
     * header, a snapshot of the view, and a 40dp footer. For example, a 1080×1500 view with a logo
     * 100 high, a 300 header and a 120 footer gives a height of 2040, with the header at y=120,
     * the body at 420 and the footer at 1920.
     */
    fun shareBitmap(rowView: View) {
        try {
            /* Our logo**/
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            val heightLogo = logo.height
            val widthLogo = logo.width
            // The logo strip has 10 px of space above and below the logo, which is centered
            // horizontally.
            val logoBitmap = Bitmap.createBitmap(rowView.width, heightLogo + 20, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(logoBitmap)
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))
            canvas.drawBitmap(logo, (rowView.width / 2 - widthLogo / 2).toFloat(), 10f, null)

            /* body Bitmap**/
            val inputBitmap =
                Bitmap.createBitmap(rowView.width, rowView.height, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(inputBitmap)
            // Draws the view as it is currently rendered, so it must already be laid out. A zero
            // width or height makes createBitmap throw, and the catch below then shows nothing.
            rowView.draw(canvas1)

            /*  decode bitmap for left clap drawable**/
            val leftClap = BitmapFactory.decodeResource(resources, R.drawable.left_clap)

            /*flip clap for right side */
            val rightClap = Utils.rotateBitmap(leftClap)
            /**
             * Header Bitmap
             */
            val header = Utils.headerBitmap(
                this, rowView.width, Utils.convertDp2Pixels(this, 100),
                R.color.white, R.color.dark_gray, Utils.convertDp2Pixels(this, 65),
                resources.getString(R.string.congratulations),
                Utils.convertDp2Pixels(
                    this, 28
                )
                , ""
            )

            /**
             * Footer Bitmap
             */

            val footerBitmap = Bitmap.createBitmap(
                rowView.width,
                Utils.convertDp2Pixels(this, 40),
                Bitmap.Config.ARGB_8888
            )
            val canvasFooter = Canvas(footerBitmap)
            val font =
                Typeface.createFromAsset(assets, resources.getString(R.string.font_sourcesans_pro_regular))
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.color_72797f)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = font
            paint.textSize = Utils.convertDp2Pixels(
                this,
                14
            ).toFloat()
            // The website text is centered horizontally with its baseline 20dp down in the footer.
            canvasFooter.drawColor(ContextCompat.getColor(this, R.color.background_color_old))
            canvasFooter.drawText(
                getString(R.string.website_link),
                (canvasFooter.width / 2).toFloat(),
                Utils.convertDp2Pixels(this, 20).toFloat(),
                paint
            )

            /**
             * Merge all Bitmap vertically
             */
            val fullbody = Bitmap.createBitmap(
                inputBitmap.width,
                (inputBitmap.height + heightLogo + 20 + header.height + footerBitmap.height),
                Bitmap.Config.ARGB_8888
            )
            val fullbodyCanvas = Canvas(fullbody)
            // The dark gray fill shows through anywhere no strip covers the canvas.
            fullbodyCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))
            fullbodyCanvas.drawBitmap(logoBitmap, 0F, 0F, null)
            fullbodyCanvas.drawBitmap(header, 0F, (20 + heightLogo).toFloat(), null)
            // The clap images are drawn over the header's top-left and top-right corners; the
            // right one starts 70dp from the right edge.
            fullbodyCanvas.drawBitmap(leftClap, 0F, (20 + heightLogo).toFloat(), null)
            fullbodyCanvas.drawBitmap(
                rightClap, (inputBitmap.width - Utils.convertDp2Pixels(
                    this,
                    70
                )).toFloat(), (heightLogo + 20).toFloat(), null
            )
            fullbodyCanvas.drawBitmap(inputBitmap, 0F, (heightLogo + 20 + header.height).toFloat(), null)
            fullbodyCanvas.drawBitmap(
                footerBitmap,
                0F,
                (heightLogo + 20 + header.height + inputBitmap.height).toFloat(),
                null
            )
            // The composed bitmap goes to the share sheet; the bundle gives the image MIME type,
            // the title, the text, and a content type used by that sheet.
            val shareDialog = ShareBottomSheetFragment.newInstance(fullbody)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Badges share")
            shareDialog.arguments = bundle
            shareDialog.show(supportFragmentManager, shareDialog.tag)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the stored profile image path in the camera preferences before opening the camera, so
     * an earlier path is not reused.
     */
    fun launch() {
        var prefs: PreferenceUtil

         prefs = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)
         prefs.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
         CameraManager.getInst().openCamera(this)
    }
}
