/*
 * Shows one yearly-innings insight as an animated story page, renders that page into a PNG with a
 * logo stamped at the bottom, and hands the image to a share target. setData fills the header,
 * title and count, builds one hidden text row per non-empty batting and bowling statement, and
 * starts a chain of animations in which each step's onAnimationEnd starts the next: header,
 * divider, title, count value, batting rows one by one, statement divider and bowling rows, then
 * footer. When the last row finishes, saveImage writes the rendered page to app-specific pictures
 * storage and the footer fades in. The footer buttons set packageValue, hide the footer and share
 * a fresh capture, either through a bottom sheet or straight to one app. All steps reach views
 * through the nullable binding, and the chain stops once the fragment is no longer added.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentStoriesInsightsBinding
import com.norvirex.norvirex.model.YearlyInningsModel
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import java.io.File
import java.io.FileOutputStream

/**
 * Must be hosted by PlayerYearlyInningsActivityKt, because shareBitmap casts activity to it to
 * read the share message. With a different host that cast throws, and the catch in shareBitmap
 * absorbs it.
 */
class StoriesInsightsFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every read goes through ?., so calls made
     * after the view is gone do nothing instead of crashing.
     */
    private var binding: FragmentStoriesInsightsBinding? = null
    /**
     * An empty value selects the generic share sheet, and a package name sends the image straight
     * to that app. Each footer button overwrites it before calling shareView.
     */
    private var packageValue: String? = ""
    /**
     * File written by the most recent saveImage. Only this class can replace it.
     */
    var shareImage: File? = null
        private set
    private var linkText: String? = null
    /**
     * Position of the next batting row to fade in. It starts at 0 and only grows, by one per
     * finished row animation, so the chain visits each row once.
     */
    private var currentBattingIndex: Int = 0
    /**
     * Bowling counterpart of currentBattingIndex, advanced only by animateBowlingStatement.
     */
    private var currentBowlingIndex: Int = 0

    companion object {
        fun newInstance() = StoriesInsightsFragmentKt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

// Inflate the layout for this fragment
        binding = FragmentStoriesInsightsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding when the view is destroyed, so later calls that go through
        // binding?. become no-ops.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        bindWidgetEventHandler()
    }

    /**
     * Wires the four footer buttons. Each one sets packageValue, hides the footer with
     * setShareViewVisibility(false) and calls shareView, which captures the page and then shows
     * the footer again.
     */
    fun bindWidgetEventHandler() {

        binding?.apply {
            viewFooter?.apply {

                ivWhatsApp.setOnClickListener {
                    // Uses the w4b package when Utils.appInstalledOrNot reports the first package
                    // as not installed, and the first package otherwise.
                    packageValue = if (!Utils.appInstalledOrNot("com.whatsapp", activity)) {
                        "com.whatsapp.w4b"
                    } else {
                        "com.whatsapp"
                    }
                    linkText = linkText?.replace(" ", "-")
                    setShareViewVisibility(false)
                    shareView()
                }

                ivInstagram.setOnClickListener {
                    packageValue = "com.instagram.android"
                    linkText = linkText?.replace(" ", "-")
                    setShareViewVisibility(false)
                    shareView()
                }

                ivFacebook.setOnClickListener {
                    packageValue = "com.facebook.katana"
                    linkText = linkText?.replace(" ", "-")
                    setShareViewVisibility(false)
                    shareView()
                }

                ivMore.setOnClickListener {
                    // The empty value makes shareBitmap open ShareBottomSheetFragment instead of
                    // targeting one app.
                    packageValue = ""
                    linkText = linkText?.replace(" ", "-")
                    setShareViewVisibility(false)
                    shareView()

                    // Logging runs after the share has already started, so an analytics exception
                    // is only printed and cannot stop sharing. The year parameter is the header
                    // text that setData builds from title and storyYear.
                    try {
                        FirebaseHelper.getInstance(requireActivity())
                            .logEvent(
                                "innings_story_share",
                                "tab_name",
                                "insights",
                                "year",
                                "${binding?.viewHeader?.tvInningsOf?.text}"
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    /**
     * Fills the page and starts the animation chain. It must run after onCreateView, because
     * before that binding is null and the whole body is skipped.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        binding?.apply {
            viewHeader.tvInningsOf.text = "${yearlyInningsModel?.title} ${yearlyInningsModel?.storyYear}"
            viewHeader.tvInningsTitle.text = yearlyInningsModel?.insight?.inningTypeTitle
            tvTitle.text = yearlyInningsModel?.insight?.title
            tvCountValue.text = yearlyInningsModel?.insight?.countValue

            viewHeader.tvInningsTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            viewHeader.tvInningsOf.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            viewFooter.tvShareThisStory.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            viewFooter.imgUpArrow.setImageResource(R.drawable.ic_up_arrow_white)

            // Hides the header, dividers, title and count so that fadeInHeader can reveal them in
            // sequence. The statement rows are created invisible by the add methods.
            makeAllViewInvisible()
            fadeInHeader()

            // Each statistics list feeds two views: the hidden TextViews in lnrBatting that the
            // chain animates, and a StatementAdapter for recyclerViewBatting. The !! below cannot
            // fail, because this check has just ruled out null.
            if (!yearlyInningsModel?.insight?.battingStatistics.isNullOrEmpty()) {
                addBattingStatements(yearlyInningsModel?.insight?.battingStatistics!!)

                val adapter =
                    StatementAdapter(
                        R.layout.raw_yearly_innings_insights_statement,
                        yearlyInningsModel.insight?.battingStatistics!!
                    )
                recyclerViewBatting.adapter = adapter
            }

            if (!yearlyInningsModel?.insight?.bowlingStatistics.isNullOrEmpty()) {
                addBowlingStatements(yearlyInningsModel?.insight?.bowlingStatistics!!)

                val adapter =
                    StatementAdapter(
                        R.layout.raw_yearly_innings_insights_statement,
                        yearlyInningsModel.insight?.bowlingStatistics!!
                    )

                recyclerViewBowling.adapter = adapter
            } else {
                // With no bowling statements the section divider is removed. The chain also skips
                // it, since animateBattingStatement checks how many children lnrBowling has.
                rawDivider.root.gone()
            }
        }

    }

    /**
     * Adds one invisible, centred, italic 24sp TextView per non-empty statement and parses each
     * one as HTML. Empty strings are skipped, so the child count can be smaller than the list:
     * ["a", "", "b"] gives two rows, at indices 0 and 1, for animateBattingStatement to walk.
     */
    fun addBattingStatements(battingStatistics: List<String>) {

        for (i in battingStatistics.indices) {

            if (battingStatistics[i].isNullOrEmpty()) {
                continue
            }

            val tvStatement = com.norvirex.android.view.TextView(activity)
            tvStatement.text = Html.fromHtml(battingStatistics[i])
            tvStatement.textSize = 24f
            tvStatement.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tvStatement.typeface =
                Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_italic))
            tvStatement.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            // A 10dp bottom padding, converted to pixels, spaces consecutive rows apart.
            tvStatement.setPadding(0, 0, 0, Utils.convertDp2Pixels(requireActivity(), 10))
            tvStatement.invisible()
            binding?.lnrBatting?.addView(tvStatement)
        }
    }

    /**
     * Builds the same kind of rows as addBattingStatements, but into lnrBowling, which
     * animateBowlingStatement walks after the statement divider.
     */
    fun addBowlingStatements(bowlingStatistics: List<String>) {

        for (i in bowlingStatistics.indices) {

            if (bowlingStatistics[i].isNullOrEmpty()) {
                continue
            }

            val tvStatement = com.norvirex.android.view.TextView(activity)
            tvStatement.text = Html.fromHtml(bowlingStatistics[i])
            tvStatement.textSize = 24f
            tvStatement.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tvStatement.typeface =
                Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_italic))
            tvStatement.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            tvStatement.setPadding(0, 0, 0, Utils.convertDp2Pixels(requireActivity(), 10))
            tvStatement.invisible()
            binding?.lnrBowling?.addView(tvStatement)
        }
    }

    /**
     * The footer is not hidden here. saveImage shows it and fadeInFooter fades it in at the end of
     * the chain.
     */
    fun makeAllViewInvisible() {
        binding?.apply {
            viewHeader.root.invisible()

            imgDivider.invisible()
            tvTitle.invisible()
            tvCountValue.invisible()
            rawDivider.root.invisible()
        }
    }

    /**
     * First step of the chain. Each step returns early when the fragment is detached, and because
     * later steps are only started from onAnimationEnd, that ends the whole chain.
     */
    fun fadeInHeader() {

        if (!isAdded) {
            return
        }

        binding?.apply {
            viewHeader.root.post {
                viewHeader.root.animationXFade(
                    "FADE_IN",
                    duration = 500,
                    animatorListener = object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {

                            // Made visible when the fade starts, because makeAllViewInvisible hid
                            // it.
                            viewHeader.root.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            fadeInDivider()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
            }
        }
    }

    fun fadeInDivider() {

        if (!isAdded) {
            return
        }

        binding?.apply {

            imgDivider.animationXFade("FADE_IN",
                duration = 500,
                animatorListener = object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {

                        imgDivider.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        fadeInTitle()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        }
    }

    fun fadeInTitle() {

        if (!isAdded) {
            return
        }

        binding?.apply {

            tvTitle.animationXFade("FADE_IN",
                duration = 500,
                animatorListener = object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {

                        tvTitle.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The count value starts only after the title's 500 ms fade ends, and its
                        // own slide lasts 700 ms.
                        slideInFromRightValue()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        }
    }

    fun slideInFromRightValue() {

        if (!isAdded) {
            return
        }

        binding?.apply {
            tvCountValue.post {
                tvCountValue.animationXSlide(
                    "SLIDE_IN_RIGHT",
                    duration = 700,
                    animatorListener = object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            tvCountValue.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animateBattingStatement()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    }
                )
            }
        }
    }

    /**
     * Recursive step over lnrBatting's children. Each run fades in the child at
     * currentBattingIndex, and that child's onAnimationEnd advances the index and calls this
     * method again. With three rows the calls see 0, 1, 2 and then 3, which fails the bound check
     * and moves to the else branch; with zero rows it goes there at once.
     */
    fun animateBattingStatement() {
        if (!isAdded) {
            return
        }

        if (currentBattingIndex < (binding?.lnrBatting?.childCount ?: 0)) {

            // The child is looked up again inside the posted block. The index is still the same at
            // that point, because it only advances in onAnimationEnd.
            binding?.lnrBatting?.getChildAt(currentBattingIndex)?.post {
                binding?.lnrBatting?.getChildAt(currentBattingIndex)?.animationXFade("FADE_IN",
                    duration = 800,
                    animatorListener = object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            currentBattingIndex += 1
                            animateBattingStatement()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            Logger.d("here --onAnimationStart ${binding?.lnrBatting?.childCount} $currentBattingIndex")
                            // Rows were added invisible, so each one is shown as its own fade
                            // begins.
                            binding?.lnrBatting?.getChildAt(currentBattingIndex)?.visible()
                        }
                    })
            }
        } else {
            // The statement divider and the bowling rows are reached only when lnrBowling has
            // children. With no bowling rows, the story is saved and the footer faded in here.
            if ((binding?.lnrBowling?.childCount ?: 0) > 0) {
                fadeInStatementDivider()
            } else {
                saveStory()
                fadeInFooter()
            }
        }
    }

    /**
     * Fades in the divider between the sections over 900 ms and then starts the bowling rows. It
     * is only reached when lnrBowling has children.
     */
    fun fadeInStatementDivider() {

        if (!isAdded) {
            return
        }

        binding?.apply {
            rawDivider.root.post {
                rawDivider.root.animationXFade(
                    "FADE_IN",
                    duration = 900,
                    animatorListener = object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {

                            rawDivider.root.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animateBowlingStatement()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
            }
        }
    }

    /**
     * Works like animateBattingStatement, one row at a time, driven by currentBowlingIndex. When
     * the index reaches lnrBowling's child count, the story is saved and the footer is shown.
     */
    fun animateBowlingStatement() {
        if (!isAdded) {
            return
        }

        if (currentBowlingIndex < (binding?.lnrBowling?.childCount ?: 0)) {

            binding?.lnrBowling?.getChildAt(currentBowlingIndex)?.post {
                binding?.lnrBowling?.getChildAt(currentBowlingIndex)?.animationXFade(
                    "FADE_IN",
                    duration = 800,
                    animatorListener = object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            currentBowlingIndex += 1
                            animateBowlingStatement()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            Logger.d("here --onAnimationStart ${binding?.lnrBowling?.childCount} $currentBowlingIndex")
                            binding?.lnrBowling?.getChildAt(currentBowlingIndex)?.visible()
                        }
                    })
            }
        } else {

            if (!isAdded) {
                return
            }

            // Saving waits until every row is visible, so the captured image shows the full story.
            saveStory()
            fadeInFooter()
        }
    }

    /**
     * Last step of the chain. Its onAnimationEnd is empty, so nothing follows it.
     */
    fun fadeInFooter() {
        if (!isAdded) {
            return
        }

        binding?.apply {

            viewFooter.root.post {

                viewFooter.root.animationXFade("FADE_IN",
                    duration = 500,
                    animatorListener = object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {
                            viewFooter.root.visible()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
            }
        }
    }

    fun saveStory() {
        Logger.d("here --saveStory insights")
        saveImage()
    }

    fun saveImage() {
        // The folder is the app's external pictures directory plus the package name and a fixed
        // subfolder. mkdirs creates any missing levels and returns false when they already exist.
        val savePath = requireActivity().packageName + File.separator + "CriHeroesStory"
        val filepath =
            File("${context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}$savePath${File.separator}")

        filepath.mkdirs()
        // The timestamp gives each save its own file name. shareImage is assigned before the
        // bitmap is taken, so it still names a path even when capture fails and nothing is
        // written.
        shareImage =
            File(filepath, "innings-stories--" + System.currentTimeMillis().toString() + ".png")

        if (shareImage!!.exists()) {
            shareImage!!.delete()
        }

        // A null bitmap returns here before the file is opened.
        val inning1StoryImage = getShareBitmap() ?: return
        // The stream is closed by hand after flush. An exception from compress or flush skips
        // close and propagates up to the animation callback that called saveStory.
        val fos = FileOutputStream(shareImage)

        // PNG is lossless, so the quality argument of 60 does not change the output.
        inning1StoryImage.compress(Bitmap.CompressFormat.PNG, 60, fos)
        fos.flush()
        fos.close()
        // ownerOnly = false makes the file readable by everyone, so another app that is handed the
        // file can open it.
        shareImage!!.setReadable(true, false)
        Utils.scanMountedMedia(requireActivity(), shareImage)
        // Shows the footer again once the file is written, and fadeInFooter runs right after.
        setShareViewVisibility(true)
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // Passing true sets the footer to VISIBLE and false sets it to GONE, so every call site
        // depends on this exact mapping.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Captures the page again at share time rather than reading shareImage, after the button
     * handler has hidden the footer. Both the success path and the catch call
     * setShareViewVisibility(true), so the footer returns either way.
     */
    fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {

                // The bottom sheet receives the bitmap directly and reads the rest of the share
                // details from these argument keys.
                val shareImageFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString(
                    "extra_share_text",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage
                )
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Player Scan Tag")
                bundle.putString("extra_share_content_name", "")
                shareImageFragment.arguments = bundle
                shareImageFragment.show(childFragmentManager, shareImageFragment.tag)
            } else {
                // Direct route, where packageValue names the single app that receives the image.
                Utils.startShareOnsocialMedia(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    packageValue
                )
            }

            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Draws rtlFullStory into an ARGB_8888 bitmap of its current size and stamps the logo on a
     * copy. If the view has not been laid out, its width or height is 0, createBitmap throws, and
     * the catch returns null; saveImage then writes nothing.
     */
    fun getShareBitmap(): Bitmap? {
        var bitmap: Bitmap?
        try {
            val width = binding?.rtlFullStory?.width ?: 0
            val height = binding?.rtlFullStory?.height ?: 0
            bitmap = Bitmap.createBitmap(
                width,
                height, Bitmap.Config.ARGB_8888
            )
            val bigCanvas = Canvas(bitmap)

            // The logo is decoded again on every call, and its pixel size depends on the drawable
            // resource and the screen density.
            val bitmap1 =
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_logo_white_with_lines
                )
            binding?.rtlFullStory?.draw(bigCanvas)

            // Create a new Bitmap with the size of the bigBitmap
            val resultBitmap = Bitmap.createBitmap(
                bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
            )
            // Create a Canvas for the result Bitmap
            val resultCanvas = Canvas(resultBitmap)

            // Draw the big Bitmap onto the result Canvas
            resultCanvas.drawBitmap(bitmap, 0f, 0f, null)

            // Logo position: horizontally centred, 20px above the bottom edge
            val centerX = (bitmap.width / 2) - (bitmap1.width / 2)
            // For example, a 1080 x 1920 page with a 300 x 100 logo gives x = 540 - 150 = 390 and
            // y = 1920 - 100 - 20 = 1800. Integer division rounds odd widths down.
            val centerY = bitmap.height - bitmap1.height - 20

            // Draw the logo onto the result Canvas at that position
            resultCanvas.drawBitmap(bitmap1, centerX.toFloat(), centerY.toFloat(), null)

            // Returns the copy that carries the logo; the first bitmap only served as its drawing
            // source.
            bitmap = resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Shows the footer again, because a failed capture ends this share attempt.
            setShareViewVisibility(true)

            bitmap = null
        }
        return bitmap
    }

    fun initViews() {

    }


    /**
     * Binds statement strings to raw_yearly_innings_insights_statement rows and parses each one as
     * HTML into tvStatement. It is an inner class so that init can read the fragment's resources.
     */
    inner class StatementAdapter(layoutResId: Int, data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        private var width = 0
        override fun convert(holder: BaseViewHolder, item: String?) {
            // Empty items return before setText, leaving that row's text untouched.
            if (item.isNullOrEmpty()) {
                return
            }

            holder.setText(R.id.tvStatement, Html.fromHtml(item))

        }


        init {
            // Takes 84 percent of the screen width in pixels, for example 1080 * 84 / 100 = 907
            // after integer division.
            width = resources.displayMetrics.widthPixels * 84 / 100
        }

    }

}
