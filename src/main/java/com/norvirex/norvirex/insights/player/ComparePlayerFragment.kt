/*
 * Shows a head-to-head comparison between the player held in playerInsights and a second player
 * picked in SelectPlayerActivity, across three child pages in a ViewPager for batting, bowling and
 * fielding. The host first calls setData with the insights and filter values. A pick comes back
 * through onActivityResult into setData(Player), which sends both players to the visible page
 * through initFragment, while onPageSelected sends them to each other page when it is shown. The
 * frg fields record which pages already have data until nullAllFragments clears them. Share and
 * save render lnrInsightData into one image with a logo above it and a text strip below it.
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
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.FilterModel
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentFaceOffBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class ComparePlayerFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; most view access goes through ?. so
     * calls made outside that window do nothing.
     */
    private var binding: FragmentFaceOffBinding?=null
    /**
     * Set by setData; initFragment is only reached while this is non-null.
     */
    internal var playerInsights: PlayerInsights? = null
    /**
     * Second player of the comparison, stored by setData(Player) and passed to every page.
     */
    private var playerB: Player? = null
    private var statesPagerAdapter: CommonPagerAdapter? = null
    private var player: Player? = null
    /**
     * Built by addDeepLink, which only the share button calls, so it stays null for a save.
     */
    private var shareText: String? = null
    private var shareContentType: String? = null
    /**
     * Each of these three holds a page that has already been given data; null means the page is
     * still waiting for setData.
     */
    private var frgBatList: BattingComparisonFragmentKt? = null
    private var frgBowlList: BowlingComparisonFragment? = null
    private var frgFieldlList: FieldingComparisonFragment? = null
    /**
     * Zero means the timer is not running.
     */
    private var startTime: Long = 0
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var over: String? = null
    private var year: String? = null
    private var isSample: Boolean = false
    /**
     * True means the image is written to a file, and false means it goes to the share sheet;
     * shareBitmap reads it with !!.
     */
    private var isShareOrSave: Boolean? = false
    /**
     * Read with !! in onPageSelected, so assigning null here makes selecting that page throw.
     */
    var battingShareOption: Boolean? = false
    var bowlingShareOption: Boolean? = false
    var pitchTypes: String? = null
    var groundId: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    /**
     * Starts true, so no lock overlay shows until setData passes false.
     */
    private var isUserPro = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFaceOffBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Only the first start is kept, so repeated calls do not move the start time forward.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Logs the whole seconds spent since startTimer. For example, a start 2500 ms ago gives 2,
     * which is logged, while anything under 1000 ms gives 0 and is skipped.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val shareTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $shareTime")
                if (shareTime > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("player_insights_compare_time_spent","timeSpent", shareTime.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared even when nothing was logged, so the next startTimer begins a fresh interval.
        startTime = 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes later ?. view calls no-ops instead of touching a destroyed
        // view.
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both comparison areas stay hidden until a second player is chosen; setData(Player) makes
        // them visible.
        binding?.let { binding ->

            binding.rltFaceOff.visibility = View.INVISIBLE
            binding.topCard.visibility = View.INVISIBLE
            binding.tvTitle.text = getString(R.string.title_head_to_head)
            binding.tvDescription.text = getString(R.string.compare_description)
            binding.txtFielding.visibility = View.VISIBLE
            binding.ivDivider.visibility = View.VISIBLE
        }
        bindViewPager()
        // isSample changes only when the activity's intent carries the extra as true, and it is
        // then forwarded to SelectPlayerActivity.
        if (requireActivity().intent.hasExtra("isSample")
            && requireActivity().intent.extras!!.getBoolean("isSample", false)
        ) {
            isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)

        }

        bindWidgetEventHandler()


    }


    fun bindWidgetEventHandler() {
        binding?.let { binding ->
            binding.btnShare.setOnClickListener {

                // The share path builds the text before capturing; the save path needs no text.
                isShareOrSave = false
                addDeepLink()
                shareView(binding.lnrInsightData)
            }
            binding.btnSave.setOnClickListener {
                isShareOrSave = true
                shareView(binding.lnrInsightData)

            }
            // The three tabs map to pager indices 0, 1 and 2, the order in which bindViewPager
            // adds the pages.
            binding.txtFielder1.setOnClickListener {
                binding.viewPager.currentItem = 0
            }
            binding.txtFielder2.setOnClickListener {
                binding.viewPager.currentItem = 1
            }

            binding.txtFielding.setOnClickListener {
                binding.viewPager.currentItem = 2
            }

            // Request code 2 is the one onActivityResult accepts; playerId is only sent when
            // playerInsights is set.
            binding.lnrSelectPlayer.setOnClickListener {
                val intent = Intent(activity, SelectPlayerActivity::class.java)

                this.playerInsights?.let { playerInsights ->
                    intent.putExtra("playerId", playerInsights.playerId.toInt())

                }
                intent.putExtra("isSample", isSample)
                intent.putExtra("isComapre", true)

                startActivityForResult(intent, 2)


            }
            binding.viewSelectPlayerLock.lnrUnlockPro.setOnClickListener { openBottomSheetForBecomePro() }
        }
    }

    /**
     * Needs player, playerInsights and a PlayerInsighsActivity host, because each is dereferenced
     * with !!. The text is share_face_off formatted with "title vs picked name", followed by
     * deep_link_common formatted with a path of the player id and the host's player name with
     * spaces turned into hyphens, so "Sam Lee" becomes "Sam-Lee".
     */
    fun addDeepLink() {
        shareText =
            getString(
                R.string
                    .share_face_off,
                binding?.tvTitle?.text.toString() + " vs " + this.player!!.playerName
            )

        this.shareText =
            this.shareText + " " + getString(
                R.string
                    .deep_link_common,
                "https://norvirex.com/player-insight/" + this.playerInsights!!.playerId
                    .toString() + "/" + (activity as PlayerInsighsActivity?)!!.playerInsights.name.replace(
                    " ",
                    "-"
                )
            )
        this.shareContentType = getString(R.string.title_compare)
    }

    fun bindViewPager() {
        // Pages are added as batting, bowling, fielding, and the tab handlers and onPageSelected
        // rely on that order.
        statesPagerAdapter = CommonPagerAdapter(getChildFragmentManager(), 2)
        statesPagerAdapter?.addFragment(BattingComparisonFragmentKt(), "")
        statesPagerAdapter?.addFragment(BowlingComparisonFragment(), "")
        statesPagerAdapter?.addFragment(FieldingComparisonFragment(), "")

        // Setting the limit to the page count asks the pager to keep all three pages around rather
        // than only the neighbours of the current one.
        binding?.viewPager?.offscreenPageLimit = statesPagerAdapter!!.count
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Each selection restyles the tabs and sets the bottom bar's visibility, then tries to
            // send data to that page.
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
                    2 -> {
                        setShareOption(bowlingShareOption!!)
                        setFielderView()
                    }
                }
                // initFragment only sends data to a page whose cached field is still null, so
                // revisiting a page does not reload it.
                if (playerInsights != null) {
                    initFragment(position)

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding?.viewPager?.adapter = statesPagerAdapter
    }

    /**
     * GONE also removes the bar's space from the layout, unlike INVISIBLE.
     */
    fun setShareOption(isVisible: Boolean) {
        if (isVisible) {
            binding?.layBottom?.visibility = View.VISIBLE
        } else {
            binding?.layBottom?.visibility = View.GONE
        }

    }

    /**
     * The selected tab gets white text on the "#2A373F" fill, and the other two get that colour as
     * text on "#E7E8EA"; this variant uses !!, so it needs a live binding.
     */
    fun setBatsMenView() {
        binding?.txtFielder1!!.setTextColor(Color.WHITE)
        binding?.txtFielder2!!.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielding!!.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielder1!!.setBackgroundColor(Color.parseColor("#2A373F"))
        binding?.txtFielder2!!.setBackgroundColor(Color.parseColor("#E7E8EA"))
        binding?.txtFielding!!.setBackgroundColor(Color.parseColor("#E7E8EA"))

    }

    /**
     * Same colour scheme as setBatsMenView with the second tab selected.
     */
    fun setBowlerView() {
        binding?.txtFielder1?.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielding?.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielder2?.setTextColor(Color.WHITE)
        binding?.txtFielder1?.setBackgroundColor(Color.parseColor("#E7E8EA"))
        binding?.txtFielding?.setBackgroundColor(Color.parseColor("#E7E8EA"))
        binding?.txtFielder2?.setBackgroundColor(Color.parseColor("#2A373F"))
    }

    /**
     * Same colour scheme with the fielding tab selected.
     */
    fun setFielderView() {
        binding?.txtFielder1?.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielder2?.setTextColor(Color.parseColor("#2A373F"))
        binding?.txtFielding?.setTextColor(Color.WHITE)
        binding?.txtFielder1?.setBackgroundColor(Color.parseColor("#E7E8EA"))
        binding?.txtFielder2?.setBackgroundColor(Color.parseColor("#E7E8EA"))
        binding?.txtFielding?.setBackgroundColor(Color.parseColor("#2A373F"))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Stores the insights and filter values that every page later receives, resets the
     * picked-player slot, and re-applies a player that was already picked.
     */
    fun setData(
        playerInsights: PlayerInsights?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        isPro: Boolean,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?,
        pitchTypes: String?,
    ) {
        this.playerInsights = playerInsights
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.over = overs
        this.year = year
        this.isUserPro = isPro
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds
        this.pitchTypes = pitchTypes

        // The header is filled 400 ms later on a Handler for the current thread. activity is
        // checked again inside because the fragment may detach during the delay. An empty photo
        // gets the placeholder.
        Handler().postDelayed({
            playerInsights?.let { playerInsights ->
                if (activity != null) {
                    if (Utils.isEmptyString(playerInsights.profilePhoto)) {
                        Utils.setImageBlur(
                            activity, "", R.drawable.ic_placeholder_player, null,
                            -1, -1, binding?.imgPlayer
                        )
                    } else {
                        Utils.setImageFromUrl(
                            activity, playerInsights.profilePhoto,
                            binding?.imgPlayer, false, false, -1, false, null, "m", "user_profile/"
                        )
                    }
                    binding?.tvPlayerName?.text = playerInsights.name
                }
            }

        }, 400)


        // Puts the picked-player slot back to its default image and uppercase label, and hides the
        // comparison.
        binding?.imgSelectPlayer?.setImageResource(R.drawable.default_player)
        binding?.tvSelectPlayerName?.text = getString(R.string.select_player).uppercase(Locale.getDefault())
        binding?.rltFaceOff?.visibility = View.GONE
        binding?.topCard?.visibility = View.INVISIBLE
        // If a second player was already picked, the comparison is shown again and the visible
        // page is given data with the new filter values.
        if (this.player != null && activity != null) {
            setData(this.player!!)
        }
        // Non-pro users get the blurred lock overlay over the root view of the select-player area.
        if(isUserPro.not()){
            binding?.lnrSelectPlayer?.rootView?.let {
                setLockView(
                    it,
                    binding?.viewSelectPlayerLock
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 2 that carries data is used; the player is read from the
        // "Selected Player" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            this.player = data.getParcelableExtra("Selected Player")

            if (this.player != null && activity != null) {
                // Clearing the cached pages lets each page receive the new player when it is next
                // reached.
                nullAllFragments()
                setData(this.player!!)
            }

        }
    }

    /**
     * playerB is dereferenced with !!, so a null argument throws. The pager is rebuilt only if it
     * was never created.
     */
    fun setData(playerB: Player?) {
        if (Utils.isEmptyString(playerB!!.photo)) {
            Utils.setImageBlur(
                activity, "", R.drawable.ic_placeholder_player, null,
                -1, -1, binding?.imgSelectPlayer
            )
        } else {
            Utils.setImageFromUrl(
                activity,
                playerB.photo,
                binding?.imgSelectPlayer,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )

        }
        binding?.tvSelectPlayerName?.text = playerB.name
        binding?.rltFaceOff?.visibility = View.VISIBLE
        binding?.topCard?.visibility = View.VISIBLE
        if (statesPagerAdapter == null) {
            bindViewPager()
        }

        // Must be assigned before initFragment, which passes playerB to the page.
        this.playerB = playerB
        if (playerInsights != null) {
            binding?.viewPager?.let { initFragment(it.currentItem) }
        }
        // Analytics failures are printed and do not stop the comparison.
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "pro_player_insights_compare",
                    "comparePlayerId", playerB.pkPlayerId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The cache field is set even when the page has no activity yet, and in that case the page
     * gets no data until nullAllFragments clears the field.
     */
    fun initFragment(position: Int) {
        println(" position $position")
        val frg = statesPagerAdapter!!.getFragment(position)

        // Dispatches on the page's type rather than on position, so the branch follows whatever
        // fragment the adapter holds at that index.
        when (frg) {
            is BattingComparisonFragmentKt -> {
                if (frgBatList == null) {
                    frgBatList = statesPagerAdapter!!.getFragment(
                        position
                    ) as BattingComparisonFragmentKt?

                    this.frgBatList?.let { frg ->
                        if (frg.activity != null) {
                            frg.setData(
                                playerInsights, playerB, teamId, tournamentId,
                                ballType, matchInning, over, year, groundId, opponentTeamId, otherFilterIds, pitchTypes
                            )
                        }

                    }
                }



            }
            is BowlingComparisonFragment -> {
                if (frgBowlList == null) {
                    frgBowlList = statesPagerAdapter!!.getFragment(
                        position
                    ) as BowlingComparisonFragment?

                    this.frgBowlList?.let { frg ->
                        if (frg.activity != null) {
                            frg.setData(
                                playerInsights, playerB, teamId, tournamentId,
                                ballType, matchInning, over, year, groundId, opponentTeamId, otherFilterIds, pitchTypes
                            )
                        }

                    }

                }
            }

            is FieldingComparisonFragment -> {
                if (frgFieldlList == null) {
                    frgFieldlList = statesPagerAdapter!!.getFragment(
                        position
                    ) as FieldingComparisonFragment?

                    this.frgFieldlList?.let { frg ->
                        if (frg.activity != null) {
                            frg.setData(
                                playerInsights, playerB, teamId, tournamentId, ballType,
                                matchInning, over, year, groundId, opponentTeamId, otherFilterIds, pitchTypes
                            )
                        }

                    }

                }
            }
        }

    }

    fun shareView(view: View?) {
        shareBitmap(view)
    }

    /**
     * Saves the captured view as an image file, or opens the share sheet with it
     */
    fun shareBitmap(rowView: View?) {
        // Any failure in capture, writing or showing the sheet is only printed.
        try {
            val shareBitmap: Bitmap? = getShareBitmap(rowView)
            if (isShareOrSave!!) {
                // Target folder is the app's external pictures directory, then the package name,
                // then "batting-insight"; mkdirs does nothing if the folder exists.
                val folder = File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        .toString() + File.separator + requireActivity().packageName + File.separator +
                            "batting-insight" + File.separator
                )

                folder.mkdirs()
                //name the file
                val iname = "face-off" + System.currentTimeMillis() + ".png"
                val file = File(folder, iname)
                // The name carries the current milliseconds, so an existing file is only replaced
                // on a same-millisecond clash.
                if (file.exists()) file.delete()
                val out = FileOutputStream(file)
                //compressing the bitmap
                shareBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                //flushing it after compression
                out.flush()
                //close it
                out.close()
                // false as the second argument makes the file readable by everyone, not only the
                // owner.
                file.setReadable(true, false)

            } else {

                // On the share path a null bitmap is passed straight to the sheet.
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(shareBitmap)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Player Compare Insights")
                bundle.putString("extra_share_content_name", shareContentType)

                shareBottomSheetFragment.arguments = bundle
                shareBottomSheetFragment.show(
                    requireActivity().supportFragmentManager,
                    shareBottomSheetFragment.tag
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stacks three layers: the logo at y 10, the captured view at logo height + 20 and the text
     * strip at logo height + view height + 30. For example, a 100 px logo and a 1200 px view give
     * a 1380 px tall result, with the view at 120 and the strip at 1330.
     */
    fun getShareBitmap(view: View?): Bitmap? {
        try {

            // A null view gives 0 × 0, which createBitmap rejects by throwing, so the catch
            // returns null.
            val bitmap = Bitmap.createBitmap(
                view?.width ?: 0,
                view?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            var canvas = Canvas(bitmap)
            val icon = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            if (view != null) view.draw(canvas)

            // The strip matches the canvas width and is 80 px tall; the text is centred across it
            // at size 40 with its baseline at y 30.
            var appLink =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            canvas = Canvas(appLink)
            val typeFace =
                Typeface.createFromAsset(
                    requireActivity().assets,
                    getString(
                        R.string
                            .font_sourcesans_pro_regular
                    )
                )
            val myPaint = Paint()
            myPaint.color = ContextCompat.getColor(requireActivity(), R.color.black_text)
            myPaint.textAlign = Paint.Align.CENTER
            myPaint.setTypeface(typeFace)
            myPaint.textSize = 40f
            canvas.drawText(getString(R.string.website_link), (canvas.width / 2).toFloat(), 30f, myPaint)

            // Width follows the captured view, so a logo wider than the view overhangs both sides.
            val shareBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + icon.height + appLink.height,
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(shareBitmap)
            // Filling first gives any transparent parts of the view and strip the background
            // colour.
            canvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.background_color_old
                )
            )
            canvas.drawBitmap(icon, (bitmap.width / 2 - icon.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(bitmap, 0f, (icon.height + 20).toFloat(), null)
            canvas.drawBitmap(
                appLink,
                0f,
                (icon.height + bitmap.height + 30).toFloat(),
                null
            )
            return shareBitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Call this whenever the data the pages need changes, so each page accepts a new setData.
     */
    fun nullAllFragments() {
        this.frgBatList = null
        this.frgBowlList = null
        this.frgFieldlList = null

    }

    /**
     * Returns at once for pro users; otherwise bgView is wrapped in a BlurDrawable with 30 as the
     * second argument, set as the overlay's background, and the overlay is shown with an
     * animation.
     */
    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding?) {
        if (isUserPro) return
        val blurDrawable = BlurDrawable(bgView, 30)
        overlayView?.root?.background = blurDrawable
        overlayView?.root?.let {
            Utils.animateVisible(it)
        }
    }
    /**
     * The extras tag the plan screen with where it was opened from and ask it to skip a screen.
     */
    fun openBottomSheetForBecomePro() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)

        startActivity(intent)

    }

    /**
     * Opens the filter list of a card of one of the comparison pages. The dialog is shown for the
     * page that holds view, so the choice comes back to that page's InsightsFilter callback under
     * filterType.
     */
    fun bindFilterMenu(view: View, filterType: String, filterTypes: ArrayList<FilterModel>, selectedFilter: Int) {
        // findFragment throws IllegalStateException if view is not inside a fragment.
        val page = FragmentManager.findFragment<Fragment>(view)
        val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
        fragmentFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.filter))
        args.putString("filterType", filterType)
        // The cast is unchecked, so putting the list into the bundle requires FilterModel to be
        // Parcelable.
        args.putParcelableArrayList("filter_data", filterTypes as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", selectedFilter)
        fragmentFilterDialog.arguments = args
        fragmentFilterDialog.isCancelable = true
        // The same "fragment_alert" tag is used for every card's dialog.
        fragmentFilterDialog.show(page.childFragmentManager, "fragment_alert")
    }
}
