/*
 * Renders one ground-booking story card from a JSON string passed in the fragment arguments,
 * choosing a photo, text or day-wise slot layout from the payload's type. onViewCreated runs
 * initViews, which parses the arguments, styles the footer and calls setData;
 * bindWidgetEventHandler then wires the share, book, swipe and save controls. setData ends by
 * applying a white theme, so it overrides the footer colors that initViews set. Sharing draws the
 * main layout into a bitmap, with the hashtag and logo appended below it. The story's author also
 * gets a delete button, a one-time showcase hint and a confirmed server call that closes the host
 * activity on success.
 */
package com.norvirex.norvirex.story

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.LegendsAdapter
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.databinding.FragmentStoryBookGroundCardBinding
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.groundbooking.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.StoryHome
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.json.JSONObject

class StoryBookGroundFragmentKt : Fragment() {

    companion object

    /**
     * Story payload parsed in initViews. setData, the book button, sharing and deletion all read
     * their values from it.
     */
    private var jsonObject: JSONObject? = null
    private var storyHome: StoryHome? = null
    /**
     * Gates sharing. shareBitmap starts the share sheet only when Utils.isEmptyString accepts this
     * value, and the share button clears it to "" first.
     */
    private var packageValue: String? = null
    /**
     * Share text followed by the parent's app link. It is set in setData only when the parent
     * fragment is a StoryCommonFragmentKt, and otherwise stays null.
     */
    private var linkText: String? = null
    private var isPreviewStory: Boolean = false
    /**
     * Replaced by the Gson-parsed "slots" array in the slot layout and otherwise left empty. The
     * book button reads its first entry for the initial date.
     */
    private var slotPerDayDataList = ArrayList<SlotPerDayData>()
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses ?. so that delayed
     * callbacks which run after the view is gone skip their view work instead of crashing.
     */
    private var binding: FragmentStoryBookGroundCardBinding? = null
    private var dayWiseSlotsAdapterKt: DayWiseSlotsAdapterKt? = null
    /**
     * Holds the showcase overlay that is currently shown, so it can be hidden before a new one
     * replaces it or when the user taps the target.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var legendsAdapter: LegendsAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStoryBookGroundCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy while
        // it stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first: it parses jsonObject and builds the layout that the handlers
        // bound next depend on.
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        // The argument must be a JSON object string. A missing or malformed value makes the
        // constructor throw, and the view setup then stops.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        isPreviewStory = requireArguments().getBoolean("is_preview", false)
        storyHome = arguments?.getParcelable("extra_story")

        // A preview hides the whole footer, so share, save, views and delete are unreachable
        // there. Otherwise the footer is given dark text and dark icon tints, which setRedTheme
        // replaces with white at the end of setData.
        if (isPreviewStory) {
            binding?.viewFooter?.root?.visibility = View.GONE
        } else {
            binding?.viewFooter?.tvHasTag?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            binding?.viewFooter?.tvSeeMore?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding?.viewFooter?.tvSeeMore?.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            // 12 dp horizontal and 5 dp vertical padding, converted to pixels for the current
            // screen density.
            binding?.viewFooter?.tvSeeMore?.setPadding(
                Utils.convertDp2Pixels(
                    activity,
                    12
                ),
                Utils.convertDp2Pixels(
                    activity,
                    5
                ),
                Utils.convertDp2Pixels(
                    activity,
                    12
                ),
                Utils.convertDp2Pixels(
                    activity,
                    5
                )
            )
            binding?.viewFooter?.tvViews?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_views_dark,
                0,
                0
            )

            binding?.viewFooter?.ivAppIcon?.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
            binding?.viewFooter?.ivShare?.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
            binding?.viewFooter?.ivHart?.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )

            binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
            // The animation starts 500 ms later. isAdded skips it if the fragment was detached in
            // the meantime, and any failure while loading the animation is only printed.
            Handler().postDelayed({
                if (isAdded) {
                    try {
                        Utils.setLottieAnimation(
                            activity,
                            binding?.viewFooter?.lottieView,
                            "https://media.sportsapp.example/android_resources/swipe_up.json"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 500)
        }

        // Legends are static: they come from the legendList getter, not from the payload.
        legendsAdapter =
            LegendsAdapter(R.layout.raw_legends, legendList)
                .apply {
                    setTransparentTheme(true)
                }
        binding?.rvLegends?.adapter = legendsAdapter

        // Runs last because it reads jsonObject, which is parsed above, and because its
        // setRedTheme call must come after the footer styling here.
        setData()
    }

    /**
     * Builds a new list on each read, with three legend entries whose ids are "0", "1" and "3" in
     * that order.
     */
    val legendList: MutableList<FilterModel>
        get() {
            val legendList: MutableList<FilterModel> = ArrayList()
            legendList.add(FilterModel("0", "Available", false))
            legendList.add(FilterModel("1", "Booked", true))
            legendList.add(FilterModel("3", "Half Booked", false))
            return legendList
        }

    @SuppressLint("ClickableViewAccessibility")
    fun bindWidgetEventHandler() {

        // The footer is hidden before the bitmap is taken, and shareBitmap shows it again
        // afterwards on both the success and the failure path.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }


        binding?.btnBook?.setOnClickListener {
            // optInt returns 0 for a missing key. The -1 fallback therefore applies only when
            // jsonObject itself is null.
            val cityId = jsonObject?.optInt("city_id") ?: -1
            val typeId = jsonObject?.optInt("type_id") ?: -1
            val i = Intent(activity, BookAGroundListActivityKt::class.java)
            i.putExtra("city_id", cityId)
            // The story's type_id is sent under the ground-id extra.
            i.putExtra("extra_ground_id", typeId)
            // Only the first day's date is passed, and only when the slot layout parsed at least
            // one day. For photo and text stories the extra is left out.
            if (slotPerDayDataList.isNotEmpty()) {
                i.putExtra("extra_init_date", slotPerDayDataList[0].slotDate)
            }
            startActivity(i)
            Utils.activityChangeAnimationBottom(activity, true)
        }

        // The swipe listener sits on the footer root, so a swipe elsewhere on the card does not
        // trigger it.
        binding?.viewFooter?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(
                activity
            ) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "story_seemore",
                        "categories", "bookmyground"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                // callOnClick runs the book button's listener, so swiping up and tapping Book
                // launch the same intent.
                binding?.btnBook?.callOnClick()
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        // The event is always logged. Saving happens only when the parent fragment is a
        // StoryCommonFragmentKt; under any other parent the tap only logs.
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "story_highlights",
                    "categories", "bookmyground"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            (parentFragment as? StoryCommonFragmentKt)?.saveUnsaveStory()

        }
    }

    fun setData() {
        binding?.tvTitle?.text = jsonObject?.optString("name")
        // The verified tag is cleared explicitly in the else branch, so a card re-bound without
        // is_partner == 1 does not keep it.
        if (jsonObject?.optInt("is_partner") == 1) {
            binding?.tvTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                Utils.setVectorForPreLollipop(
                    R.drawable.ic_verified_tag,
                    activity
                ), null
            )
        } else {
            binding?.tvTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        (parentFragment as? StoryCommonFragmentKt)?.run {
            // getAppLinkUrl() is read from the parent fragment; without a StoryCommonFragmentKt parent,
            // linkText stays null. initViews sets jsonObject before it calls this method.
            linkText = jsonObject!!.optString("share_text") + getAppLinkUrl()
        }

        binding?.viewFooter?.tvHasTag?.text = jsonObject?.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject?.optString("bottom_text")

        // optInt gives 0 for a missing key, so the save button shows only when the payload
        // explicitly sends 1. Its filled or outlined icon follows is_story_save in the same way.
        binding?.viewFooter?.ivHart?.visibility =
            if (jsonObject?.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE

        binding?.viewFooter?.ivHart?.setImageResource(
            if (jsonObject?.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white
            else R.drawable.ic_hart_white
        )

        // optString returns "" for a missing key, so a story without total_views hides the
        // counter.
        binding?.viewFooter?.tvViews?.visibility =
            if (jsonObject?.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject?.optString("total_views")

        binding?.tvCityName?.text = jsonObject?.optString("city_name")

        // All three content sections are hidden first, so after each call exactly one of them is
        // visible.
        binding?.cardSlots?.gone()
        binding?.rtlPhotoStory?.gone()
        binding?.rtlTextStory?.gone()

        // The type check ignores case. A missing type gives "", which fails both checks and falls
        // through to the slot layout, as does any other value.
        if (jsonObject?.optString("type").equals("bookmygroundphoto", true)) {
            binding?.rtlPhotoStory?.visible()
            val data = jsonObject?.optJSONObject("data")
            if (!data?.optString("media").isNullOrEmpty()) {
                Utils.setImageFromUrl(
                    activity,
                    data?.optString("media"),
                    binding?.imgPhotoStoryMedia,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "l",
                    "story_photo/"
                )
            }
            // The caption row is only ever shown here, never hidden, so an empty caption leaves it
            // at the visibility that the layout gives it.
            if (!data?.optString("caption_text").isNullOrEmpty()) {
                binding?.lnrPhotoStoryCaption?.visible()
                binding?.tvPhotoStoryCaption?.text = data?.optString("caption_text")
            }
        } else if (jsonObject?.optString("type").equals("bookmygroundtext", true)) {
            binding?.rtlTextStory?.visible()
            val data = jsonObject?.optJSONObject("data")
            if (!data?.optString("story_text").isNullOrEmpty()) {
                binding?.tvTextStoryText?.text = data?.optString("story_text")
                // The dark background is applied only when text is present. A valid background
                // color below is applied after it and wins: for example, text plus a valid color
                // ends with that color on layMain.
                binding?.layMain?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
            }
            // The check comes first because Color.parseColor throws on a string it cannot parse.
            if (!data?.optString("back_ground_color").isNullOrEmpty() && Utils.isValidHex(data?.optString("back_ground_color"))) {
                binding?.imgBackground?.setBackgroundColor(Color.parseColor(data?.optString("back_ground_color")))
                binding?.layMain?.setBackgroundColor(Color.parseColor(data?.optString("back_ground_color")))
            }
        } else {
            binding?.cardSlots?.visible()
            val slotsList = jsonObject?.optJSONArray("slots")
            val gson = Gson()
            // A missing "slots" array leaves the list as it was; a present one replaces the list
            // with a new one from Gson.
            slotsList?.let {
                val listType = object : TypeToken<ArrayList<SlotPerDayData?>?>() {}.type
                slotPerDayDataList = gson.fromJson(it.toString(), listType)
            }

            // The adapter receives the listener below, which only logs slot taps, and the
            // transparent theme suits the blurred background.
            dayWiseSlotsAdapterKt = DayWiseSlotsAdapterKt(
                R.layout.raw_booking_amount_per_day,
                slotPerDayDataList,
                onSlotBookListener
            ).apply {
                isForStory = true
            }
            dayWiseSlotsAdapterKt?.isTransparentTheme = true
            binding?.recyclerView?.adapter = dayWiseSlotsAdapterKt

            // The same media URL feeds both the blurred full-card background and the sharp image
            // in ivMedia.
            if (!jsonObject?.optString("media").isNullOrEmpty()) {
                Utils.setImageBlur(
                    activity,
                    jsonObject?.optString("media"),
                    -1,
                    null,
                    -1,
                    -1,
                    binding?.imgBackground
                )
                Utils.setImageFromUrl(
                    activity,
                    jsonObject?.optString("media"),
                    binding?.ivMedia,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "l",
                    "ground_media/"
                )
            }
        }

        // Shown only to a signed-in user whose userId equals the story's story_created_by; guests
        // and other users never get the delete button.
        binding?.viewFooter?.ivDelete?.visibility =
            if (!NorviRex.getApp().isGuestUser && jsonObject?.optInt("story_created_by") == NorviRex.getApp().currentUser.userId) View.VISIBLE else View.GONE

        // strictly Red Theme
        setRedTheme()

        // The click listener is bound even when the button is gone, so it works as soon as the
        // button becomes visible.
        binding?.viewFooter?.ivDelete?.setOnClickListener {
            deleteStoryConfirmation()
        }
        // The help hint is requested only for a visible delete button, so non-authors never
        // consume its one-time flag.
        binding?.viewFooter?.ivDelete?.let { view ->
            if (view.visibility == View.VISIBLE) {
                displayDeleteStoryHelp(view)
            }
        }

    }

    /**
     * Sets white text, white icon tints and the light views icon over the footer styling from
     * initViews. It runs on every setData call, in preview mode too.
     */
    fun setRedTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )

        binding?.viewFooter?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views,
            0,
            0
        )

        binding?.viewFooter?.ivAppIcon?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        binding?.viewFooter?.ivShare?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        binding?.viewFooter?.ivHart?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        binding?.viewFooter?.lottieView?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        // Also schedules the swipe animation 500 ms later. isAdded guards against a detached
        // fragment, and errors here are swallowed without output.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.sportsapp.example/android_resources/swipe_up.json"
                    )
                } catch (e: Exception) {
                }
            }
        }, 500)
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvCityName?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    /**
     * Slot taps inside a story only log the slot's booked flag. The two onboarding callbacks do
     * nothing here.
     */
    val onSlotBookListener: OnSlotBookListener = object : OnSlotBookListener {
        override fun onSingleSlotBook(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            Logger.d("slotData.isSlotBook " + slotData.isSlotBook)
        }

        override fun showBookOnBoarding(view: View) {

        }

        override fun showStoryBoarding(view: View) {

        }

    }

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Utils.startShare receives the bitmap from the getter below, which may be null if the capture
     * failed. After the call, the footer is shown again whether or not an exception was thrown.
     */
    fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity,
                    shareBitmap,
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    jsonObject?.optString("title"),
                    jsonObject?.optString("title")
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Builds the share image: the main layout at y=10, a 50 px strip with the centered hashtag at
     * y=b2.height+20, and the logo below the strip. For example, a 1080x1920 layout and a 200 px
     * logo give a 1080x2230 bitmap, with the strip at y=1940 and the logo at y=1990.
     */
    val shareBitmap: Bitmap?
        get() {
            try {
                val bitmapWidth = binding?.layMain?.width ?: 0
                val bitmapHeight = binding?.layMain?.height ?: 0
                // A layout that has not been measured has width or height 0. createBitmap then
                // throws, and the catch below shows the footer again and returns null.
                val b2 = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                val c2 = Canvas(b2)
                binding?.layMain?.draw(c2)

                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                val cityName = Bitmap.createBitmap(c2.width, 50, Bitmap.Config.ARGB_8888)
                val c = Canvas(cityName)
                val paint =
                    getPaint(
                        R.color.black_text,
                        40f,
                        getString(R.string.font_sourcesans_pro_regular)
                    )

                // hash tag text in middle of view
                c.drawText(
                    binding?.viewFooter?.tvHasTag?.text.toString(),
                    (c.width / 2).toFloat(),
                    30f,
                    paint
                )

                val bitmap =
                    Bitmap.createBitmap(
                        b2.width,
                        b2.height + logo.height + cityName.height + 60,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(bitmap)
                canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
                canvas.drawBitmap(b2, 0f, 10f, null)


                canvas.drawBitmap(
                    cityName,
                    (b2.width / 2 - cityName.width / 2).toFloat(),
                    (b2.height + 20).toFloat(),
                    null
                )
                // The logo is centered using integer halves: for example, (1080/2 - 300/2) = 390
                // px from the left.
                canvas.drawBitmap(
                    logo,
                    (b2.width / 2 - logo.width / 2).toFloat(),
                    (b2.height + cityName.height + 20).toFloat(),
                    null
                )
                return bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                return null
            }
        }

    /**
     * Loads the typeface from the assets folder by path on each call, resolves the color resource
     * id, and centers the text so that drawText's x is the text's midpoint.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val font = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paintTitle = Paint()
        paintTitle.color = ContextCompat.getColor(
            requireActivity(),
            color
        )
        paintTitle.textAlign = Paint.Align.CENTER
        paintTitle.typeface = font
        paintTitle.textSize = fontSize
        return paintTitle
    }

    /**
     * Once the preference flag is set, the hint is never shown again. The flag is written right
     * away, before the 600 ms delay ends, so a fragment that is detached in that window also uses
     * up the hint.
     */
    fun displayDeleteStoryHelp(view: View?) {
        if (PreferenceUtil.getInstance(
                requireActivity(),
                AppConstants.APP_PREF
            )
                .getBoolean("pref_key_delete_ground_story_help", false)
        ) {
            return
        }
        try {
            Handler().postDelayed({
                if (isAdded) view?.let { v ->
                    showDeleteStoryHelp(v)
                }
            }, 600)
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putBoolean("pref_key_delete_ground_story_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the one-time flag again, so reaching this method directly also stops later hints.
     */
    fun showDeleteStoryHelp(v: View?) {
        if (v == null) {
            return
        }
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("pref_key_delete_ground_story_help", true)
        val showCaseListener =
            ShowcaseListener { id, showCaseView ->
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(requireActivity())
                    showcaseViewBuilder?.hide()
                    showDeleteStoryHelp(v)
                } else if (id == v.id) {
                    hideShowCase()
                }
            }
        // Any previous overlay is hidden before the new builder replaces the reference, so
        // overlays do not stack.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(requireActivity(), v)
        showcaseViewBuilder!!
            .setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(requireActivity(), R.string.delete))
            .setDescription(
                Utils.getLocaleString(
                    requireActivity(),
                    R.string.delete_story_help
                )
            )
            .setLanguage(Utils.getLocaleString(requireActivity(), R.string.guide_language))
            .addClickListenerOnView(
                R.id.tvShowCaseLanguage,
                showCaseListener
            )
            .setHideOnTargetClick(v.id, showCaseListener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(requireActivity(), 1))
        showcaseViewBuilder?.show()
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    fun deleteStoryConfirmation() {

        // Only a click whose view id is btnAction starts the deletion. Clicks from any other id do
        // nothing in this listener.
        val onClickListener =
            View.OnClickListener { v ->
                when (v.id) {
                    R.id.btnAction -> {
                        deleteOtherServiceProvider()
                    }
                }
            }
        Utils.showAlertNew(
            activity, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_story),
            "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel), onClickListener, false
        )
    }

    fun deleteOtherServiceProvider() {
        // Removes the story by the payload's _id, using the device id and the current access
        // token.
        val call = NorviRex.apiClient.removeStoryById(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            jsonObject?.optString("_id")
        )
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("removeStoryById", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, data: BaseResponse?) {
                // On error the fragment stays open, shows the message in a bottom bar and closes
                // the progress dialog.
                if (err != null) {
                    Logger.d("removeStoryById err " + err)
                    activity?.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                // On success the host activity returns RESULT_OK to whichever screen started it
                // and then finishes. The progress dialog is hidden last.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                Utils.hideProgress(dialog)
            }
        })
    }

}
