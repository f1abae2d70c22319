/*
 * Shows a face-off between the player whose insights are open and a second player picked in
 * SelectPlayerActivity. The host first calls the eight-argument setData to store context and reset
 * the card; the picked player comes back through onActivityResult, which fills the header and
 * passes both players to the two FaceOffListFragment pages of a ViewPager (page 0 batting, page 1
 * bowling). Those pages report through shareBatting and shareBowling whether they can be shared,
 * and the bottom bar follows whichever page is showing. Share and save both draw the data area
 * into a bitmap with a logo and a footer, then either write a PNG or open
 * ShareBottomSheetFragment. Time on screen is measured from startTimer to resetTimer and logged.
 */
package com.norvirex.norvirex.insights.player

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentFaceOffBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.insights.adapter.FaceOffPagerAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class FaceOffFragment : Fragment() {
    /**
     * Set to null in onDestroyView, so the null-safe calls after that do nothing, while the !!
     * calls in onViewCreated and bindWidgetEventHandler assume the view exists.
     */
    private var binding: FragmentFaceOffBinding? = null
    private var statesPagerAdapter: FaceOffPagerAdapter? = null
    private var playerInsights: PlayerInsights? = null
    private var frgBowlList: FaceOffListFragment? = null
    private var frgBatList: FaceOffListFragment? = null
    private var playerFaceOff: Player? = null
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var shareText: String? = null
    private var shareContentType: String? = null
    private var pitchTypes: String? = null
    private var startTime: Long = 0
    private var isSample: Boolean = false
    /**
     * True means save to a file and false means share; each button sets it just before shareView
     * reads it.
     */
    private var isShareOrSave: Boolean? = false
    /**
     * Starts false and is only assigned from non-null Booleans in shareBatting, so the !! in
     * onPageSelected holds.
     */
    var battingShareOption: Boolean? = false
        private set
    var bowlingShareOption: Boolean? = false
        private set
    /**
     * Defaults to true, so no lock overlay appears until setData passes false.
     */
    var isUserPro = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentFaceOffBinding.inflate(inflater, container, false)
        return binding?.root
    }


    /**
     * Only the first call records a start, so repeated calls keep the earlier time and the
     * interval runs until resetTimer.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }


    fun resetTimer() {

        if (startTime > 0) {
            try {
                // Integer division truncates to whole seconds: 2500 ms gives 2, and 900 ms gives
                // 0, which is not logged.
                val timeSpent = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $timeSpent")
                if (timeSpent > 0)
                    FirebaseHelper.getInstance(activity)
                        .logEvent("player_insights_faceoff_time_spent", "timeSpent", "$timeSpent")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared even when logging throws, so the next startTimer begins a fresh interval.
        startTime = 0L
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both sections stay hidden until a second player is picked; setData(Player) makes them
        // visible.
        binding!!.rltFaceOff.visibility = View.INVISIBLE
        binding!!.topCard.visibility = View.INVISIBLE
        bindViewPager()
        // Only a true extra changes isSample, which is later forwarded to SelectPlayerActivity.
        if (requireActivity().intent.hasExtra("isSample")) {
            if (requireActivity().intent!!.extras!!.getBoolean("isSample", false)) {
                isSample = requireActivity().intent!!.extras!!.getBoolean("isSample", false)
            }
        }
        bindWidgetEventHandler()

    }

    fun bindWidgetEventHandler() {
        if (binding != null) {
            // The local copy is what the click lambdas capture, so they hold this binding instance
            // rather than reading the property again.
            val binding = binding
            binding!!.btnShare.setOnClickListener {
                isShareOrSave = false
                // Must run before shareView, because shareBitmap puts shareText and
                // shareContentType into the sheet arguments; the save path does not need them.
                addDeepLink()
                shareView(binding.lnrInsightData)
            }
            binding.btnSave.setOnClickListener {
                isShareOrSave = true
                shareView(binding.lnrInsightData)
            }
            binding.txtFielder1.setOnClickListener {
                // Setting the page fires onPageSelected, which restyles the tabs and restores that
                // page's share bar.
                binding.viewPager.currentItem = 0
            }
            binding.txtFielder2.setOnClickListener {
                binding.viewPager.currentItem = 1
            }
            binding.lnrSelectPlayer.setOnClickListener {
                val intent = Intent(activity, SelectPlayerActivity::class.java)
                // Request code 1 is the value onActivityResult checks; the current player's id is
                // sent as an Int when insights are loaded.
                playerInsights?.let { intent.putExtra("playerId", it.playerId.toInt()) }
                intent.putExtra("isSample", isSample)
                startActivityForResult(intent, 1)
            }

            // Button to unlock overlay
            binding.viewSelectPlayerLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }
        }

    }

    fun addDeepLink() {
        // Page 0 is worded as batting and every other page as bowling.
        val isBatsMan = (binding?.viewPager?.currentItem == 0)
        shareText = if (isBatsMan) {
            getString(R.string.share_face_off,"${binding?.tvPlayerName?.text} as a Batsman vs ${playerFaceOff?.playerName}")
        } else {
            getString(R.string.share_face_off,"${binding?.tvPlayerName?.text} as a Bowler vs ${playerFaceOff?.playerName}")
        }
        // The link path takes the player id and the host activity's player name with spaces turned
        // into hyphens, so "A B" becomes ".../player-insight/<id>/A-B"; the cast requires the host
        // to be PlayerInsighsActivity.
        shareText = shareText + " " + getString(
            R.string.deep_link_common,
            "https://norvirex.com/player-insight/${playerInsights!!.playerId}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}"
        )
        shareContentType = getString(R.string.face_off)
    }

    fun bindViewPager() {
        // The adapter uses childFragmentManager with two pages, and an offscreen limit of 2 keeps
        // both pages created, which setData(Player) relies on when it asks the adapter for each
        // page.
        statesPagerAdapter = FaceOffPagerAdapter(childFragmentManager, 2)
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Restores the share flag stored for the selected page and highlights the matching
            // tab; positions other than 0 and 1 are ignored.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        setShareOption(battingShareOption!!)
                        setBatsMenView()
                    }
                    1 -> {
                        setShareOption(bowlingShareOption!!)
                        setBowlerView()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding?.viewPager?.adapter = statesPagerAdapter

    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    fun setShareOption(visible: Boolean) {
        if (visible) {
            binding?.layBottom?.visibility = View.VISIBLE
        } else {
            binding?.layBottom?.visibility = View.GONE
        }

    }

    /**
     * Shows the first tab as active (dark with white text) and the other two as light;
     * setBowlerView applies the same colours the other way round.
     */
    fun setBatsMenView() {
        binding?.txtFielder1?.setTextColor(Color.WHITE)
        binding?.txtFielder2?.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielding?.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielder1?.setBackgroundColor(Color.parseColor("#2A373F"))
        binding?.txtFielder2?.setBackgroundColor(Color.parseColor("#E7E8EA"))
        binding?.txtFielding?.setBackgroundColor(Color.parseColor("#E7E8EA"))
    }

    fun setBowlerView() {
        binding?.txtFielder1?.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielding?.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielder2?.setTextColor(Color.WHITE)
        binding?.txtFielder1?.setBackgroundColor(Color.parseColor("#E7E8EA"))
        binding?.txtFielding?.setBackgroundColor(Color.parseColor("#E7E8EA"))
        binding?.txtFielder2?.setBackgroundColor(Color.parseColor("#2A373F"))

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Stores the context for a new main player and returns the second-player area to its "select
     * player" state. The share bar is hidden until a page reports data, and the lock overlay is
     * added when isPro is false.
     */
    fun setData(
        playerInsights: PlayerInsights?,
        playerFaceOff: Player?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        isPro: Boolean,
        pitchTypes: String?
    ) {
        binding?.layBottom?.visibility = View.GONE

        this.playerInsights = playerInsights
        this.playerFaceOff = playerFaceOff
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        isUserPro = isPro
        this.pitchTypes = pitchTypes
        // Runs 400 ms later on the current thread's looper. The block checks activity again, so it
        // does nothing if the fragment is detached by then, and it reads binding when it runs.
        Handler().postDelayed({
            if (playerInsights != null && activity != null) {

                // An empty photo falls back to the placeholder drawable; otherwise the image is
                // loaded from the URL.
                if (Utils.isEmptyString(playerInsights.profilePhoto))
                    Utils.setImageBlur(
                        activity, "", R.drawable.ic_placeholder_player, null,
                        -1, -1,
                        binding?.imgPlayer
                    )

                else

                    Utils.setImageFromUrl(
                        activity,
                        playerInsights.profilePhoto,
                        binding?.imgPlayer, false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )

                binding?.tvPlayerName?.text = playerInsights.name

            }
        }, 400)
        binding?.imgSelectPlayer?.setImageResource(R.drawable.default_player)
        binding?.tvSelectPlayerName?.text = getString(R.string.select_player).uppercase(Locale.getDefault())
        binding?.rltFaceOff?.visibility = View.GONE
        binding?.topCard?.visibility = View.GONE

        // Show blur and lock if not Pro
        if (!isUserPro)
            // setLockView also returns early for pro users, so this check and that one agree.
            binding?.lnrSelectPlayer?.let { setLockView(it, binding?.viewSelectPlayerLock) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The picked player arrives as a Parcelable under "Selected Player"; data!! expects
            // every OK result to carry an intent.
            playerFaceOff = data!!.getParcelableExtra("Selected Player")
            if (playerFaceOff != null && activity != null) {
                setData(playerFaceOff!!)
            }
        }
    }

    /**
     * Fills the second player's header, shows the face-off sections and sends both players' ids
     * and names to each list page. It needs playerInsights from the eight-argument setData, and
     * non-null playerId and playerName values, or the !! calls throw.
     */
    fun setData(playerFaceOff: Player?) {
        if (Utils.isEmptyString(playerFaceOff!!.photo))
            Utils.setImageBlur(
                activity, "", R.drawable.ic_placeholder_player, null,
                -1, -1,
                binding?.imgSelectPlayer
            )

        else

            Utils.setImageFromUrl(
                activity,
                playerFaceOff.photo,
                binding?.imgSelectPlayer, false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )

        binding?.tvSelectPlayerName?.text = playerFaceOff.playerName
        binding?.rltFaceOff?.visibility = View.VISIBLE
        binding?.topCard?.visibility = View.VISIBLE

        // Makes sure the adapter exists before pages are requested from it.
        if (statesPagerAdapter == null)
            bindViewPager()

        // Page fragments are looked up once and cached. A page gets data only while it is
        // attached; an unattached page is skipped until the next player is picked.
        if (frgBatList == null) {
            frgBatList = statesPagerAdapter!!.getFragment(0) as FaceOffListFragment?
        }
        if (frgBatList != null) {
            if (frgBatList!!.activity != null) {
                frgBatList!!.setData(
                    playerInsights!!.name,
                    playerInsights!!.playerId!!,
                    playerFaceOff.pkPlayerId,
                    playerFaceOff.playerName!!,
                )
            }
        }
        if (frgBowlList == null)
            frgBowlList = statesPagerAdapter!!.getFragment(1) as FaceOffListFragment?


        if (frgBowlList != null) {
            if (frgBowlList!!.activity != null) {
                frgBowlList!!.setData(
                    playerInsights!!.name,
                    playerInsights!!.playerId!!,
                    playerFaceOff.pkPlayerId,
                    playerFaceOff.playerName!!,
                )

            }
        }
        
        // Wrapped so that a failure to log does not affect the screen that has already been filled
        // in.
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent("pro_player_insights_faceoff", "faceoffPlayerId", "${playerFaceOff.pkPlayerId}")

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    fun shareView(view: View) {
        shareBitmap(view)
    }

    fun shareBitmap(rowView: View?) {
        try {
            val bitmap = getShareBitmap(rowView)
            // The save path writes under the app's external Pictures directory, in a
            // package-name/batting-insight subfolder, as "face-off<current millis>.png".
            if (isShareOrSave!!) {
                val folder = File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator +
                    requireActivity().packageName + File.separator + "batting-insight" + File.separator
                )
                folder.mkdirs()
                val fileName = "face-off" + System.currentTimeMillis() + ".png"

                val file = File(folder, fileName)
                // The timestamp in the name means a clash can only come from the same millisecond;
                // any existing file with that name is replaced.
                if (file.exists())
                    file.delete()
                val fOut = FileOutputStream(file)
                // PNG is lossless, so Android ignores the quality value of 100. A null bitmap
                // makes !! throw, and the outer catch takes that.
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fOut)

                fOut.flush()
                fOut.close()
                // Readable by everyone, not only the owning app.
                file.setReadable(true, false)
            } else {
                // The share path passes the bitmap and these argument keys to
                // ShareBottomSheetFragment; shareText comes from the last addDeepLink call.
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Player Faceoff Insights")
                bundle.putString("extra_share_content_name", shareContentType)
                shareBottomSheetFragment.arguments = bundle
                shareBottomSheetFragment.show(
                    requireActivity().supportFragmentManager,
                    shareBottomSheetFragment.tag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stacks the logo, the captured view and a text footer on a background colour. With a logo 100
     * px tall and a view 1000 px tall, the result is 1180 px tall, with the logo at y 10, the view
     * at y 120 and the footer top at y 1130.
     */
    fun getShareBitmap(view2Bitmap: View?): Bitmap? {
        try {
            // A null or not-yet-measured view gives a zero width or height, which createBitmap
            // rejects; the catch then makes the method return null.
            val bitmap = Bitmap.createBitmap(
                if (view2Bitmap != null) view2Bitmap.width else 0,
                if (view2Bitmap != null) view2Bitmap.height else 0,
                Bitmap.Config.ARGB_8888
            )
            val bigCanvas = Canvas(bitmap)
            val norviRexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            if (view2Bitmap != null) view2Bitmap.draw(bigCanvas)
            // The footer is 80 px tall and as wide as the view, and it holds the website text
            // centred at 40 px size on a baseline at y 30.
            val bitmapFooter = Bitmap.createBitmap(bigCanvas.width, 80, Bitmap.Config.ARGB_8888)
            val bitmapCanvasFooter = Canvas(bitmapFooter)
            val typeface = Typeface.createFromAsset(
                requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
            )
            val paint = Paint()
            paint.color = ContextCompat.getColor(requireActivity(), R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40f
            bitmapCanvasFooter.drawText(
                getString(R.string.website_link),
                (bitmapCanvasFooter.width / 2).toFloat(), 30f, paint
            )
            // The extra height is the logo height plus the 80 px footer, while the drawing below
            // adds 10, 20 and 30 px offsets.
            val finalBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + norviRexLogo.height + bitmapFooter.height,
                Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(finalBitmap)
            finalCanvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.background_color_old
                )
            )
            // Centres the logo horizontally: a 1080 px view and a 300 px logo give x = 540 - 150 =
            // 390.
            finalCanvas.drawBitmap(
                norviRexLogo,
                (bitmap.width / 2 - norviRexLogo.width / 2).toFloat(), 10f, null
            )
            finalCanvas.drawBitmap(bitmap, 0f, (norviRexLogo.height + 20).toFloat(), null)
            finalCanvas.drawBitmap(
                bitmapFooter,
                0f,
                (norviRexLogo.height + bitmap.height + 30).toFloat(),
                null
            )
            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The flag is stored so onPageSelected can restore the bar for this page. It is also applied
     * right away when this page is the one showing.
     */
    fun shareBowling(visible: Boolean) {
        bowlingShareOption = visible
        if (binding?.viewPager?.currentItem == 1)
            setShareOption (visible)
    }
    /**
     * Same pattern as shareBowling, for page 0.
     */
    fun shareBatting(visible: Boolean) {
        battingShareOption = visible
        if (binding?.viewPager?.currentItem == 0)
            setShareOption (visible)
    }


    /**
     * Apply blur and show unlock overlay
     */
    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding?) {

        // Pro users never see the overlay, even if this is called for them.
        if (isUserPro) {
            return
        }
        // A BlurDrawable built from bgView with the value 30 becomes the overlay's background, and
        // the overlay is then animated into view.
        val background: Drawable = BlurDrawable(bgView, 30)
        overlayView?.root?.background = background
        overlayView?.root?.let { Utils.animateVisible(it) }
    }

    fun openBottomSheetForBecomePro() {
        // Opens ActivityChooseProPlan as a full activity, tagged with the insights source and the
        // skip-screen flag.
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }
}
