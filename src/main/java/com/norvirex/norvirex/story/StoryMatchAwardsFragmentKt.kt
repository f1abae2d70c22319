/*
 * Shows a story card with up to three match awards (player of the match, best batter, best bowler)
 * as a swipeable carousel, and lets the user share, save or open the full scoreboard. The fragment
 * reads the match id and a JSON payload from its arguments, turns each award found in the
 * payload's "data" object into a Player in a shared list, and the inner pager adapter draws one
 * page per list entry. The footer actions reach into the parent StoryMatchResultFragmentKt, so
 * this fragment must be hosted as its child. Sharing hides the footer, draws the card into a
 * bitmap with the hashtag and logo stamped on it, and then shows the footer again.
 */
package com.norvirex.norvirex.story

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import com.norvirex.android.util.Utils
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchAwardsCardBinding
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * The view binding lives only between onCreateView and onDestroyView; every later access goes
 * through ?. so calls made after the view is gone do nothing instead of crashing.
 */
class StoryMatchAwardsFragmentKt : Fragment() {
    private var binding: FragmentStoryMatchAwardsCardBinding? = null
    /**
     * Read from the "match_id" argument in initViews and passed on when the scoreboard opens; it
     * stays 0 until initViews has run.
     */
    var matchId: Int = 0
        private set
    /**
     * Holds the parsed "filter_data_list" argument; setData reads its "data" object and initViews
     * reads its "title".
     */
    private var jsonObj: JSONObject? = null
    /**
     * Cleared to an empty string by the share button; shareBitmap only starts the share when this
     * is empty.
     */
    private var packageValue: String? = null
    /**
     * Caption for the shared image, copied from the parent's shareMessage at click time.
     */
    private var linkText: String? = null
    /**
     * Backing list for the pager: the adapter's count and each page's content come straight from
     * it, in award order.
     */
    private val list = ArrayList<Player>()
    /**
     * Keeps the Player of the Match entry when one is present in the payload.
     */
    private var playerOfMAtch: Player? = null
    private var arrayList: java.util.ArrayList<Gamification> = java.util.ArrayList()

    companion object

    /**
     * Inflates with attachToParent false because the fragment manager attaches the returned root
     * itself.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryMatchAwardsCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding stops the fragment from holding the old view tree after it is
     * destroyed, since a fragment can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Views are filled only once they exist, and the click handlers are bound after initViews so
     * that they attach to the finished footer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * requireArguments throws if the fragment was created without arguments, and the JSONObject
     * constructor throws JSONException on a missing or invalid "filter_data_list"; neither is
     * caught here.
     */
    fun initViews() {
        matchId = requireArguments().getInt("match_id")
        jsonObj = JSONObject(requireArguments().getString("filter_data_list")!!)
        binding?.tvTitle?.text = jsonObj!!.optString("title")

        // The heart (save) icon is shown only when the parent reports isStorySave enabled as 1;
        // the cast throws if the parent is of another type.
        binding?.viewFooter?.ivHart?.visibility =
            if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Any failure while loading the swipe-up animation is swallowed, so the card still renders
        // without it.
        try {
            Utils.setLottieAnimation(
                activity,
                binding?.viewFooter?.lottieView,
                "https://media.example/android_resources/swipe_up.json"
            )
        } catch (e: Exception) {
        }

        // Called last so the title and footer are set before the pager gets its adapter.
        setData()
    }

    @SuppressLint("SetTextI18n")
    fun setData() {
        try {
            val data = jsonObj!!.optJSONObject("data")
            // Clearing first keeps a repeated call from adding the same awards twice.
            list.clear()
            if (data.optJSONObject("player_of_the_match") != null && !Utils.isEmptyString(
                    data.optJSONObject("player_of_the_match").toString()
                )
            ) {
                // Each present award becomes one page, in a fixed order. The last argument (1, 2,
                // 3) is the value instantiateItem compares player.type against to pick colours and
                // stats. A missing award is skipped and the later pages move up; for example,
                // without "best_batsman" the best bowler becomes page 1.
                val player = Player(data.optJSONObject("player_of_the_match"), "Player Of The Match", true, 1)

                playerOfMAtch = player
                list.add(player)
            }

            if (data.optJSONObject("best_batsman") != null && !Utils.isEmptyString(
                    data.optJSONObject("best_batsman").toString()
                )
            ) {
                val player = Player(data.optJSONObject("best_batsman"), "Best Batter", true, 2)

                list.add(player)
            }

            if (data.optJSONObject("best_bowler") != null && !Utils.isEmptyString(
                    data.optJSONObject("best_bowler").toString()
                )
            ) {
                val player = Player(data.optJSONObject("best_bowler"), "Best Bowler", true, 3)

                list.add(player)
            }

            // The adapter's constructor calls requireActivity, so it is only created while the
            // fragment is attached.
            if (activity != null) {
                Logger.d("activity not null")
                val adapter = MyFragmentPagerAdapter(true)
                binding?.viewPager?.adapter = adapter
            }
            // Keeping every page alive means swiping never re-inflates a card; with three awards,
            // all three stay in memory.
            binding?.viewPager?.offscreenPageLimit = list.size
            // Turning off clipToPadding lets neighbouring cards show inside the padding, which
            // gives the peeking carousel look.
            binding?.viewPager?.clipToPadding = false
            // Padding is 35 dp left and right and 25 dp top and bottom, converted with the screen
            // density; at density 3.0 that is 105 px and 75 px.
            binding?.viewPager?.setPadding(
                (Utils.getScreenDensity(activity) * 35).toInt(),
                (Utils.getScreenDensity(activity) * 25).toInt(),
                (Utils.getScreenDensity(activity) * 35).toInt(),
                (Utils.getScreenDensity(activity) * 25).toInt()
            )
            if (activity != null) {
                binding?.viewPager?.setPageTransformer(
                    false,
                    CarouselEffectTransformer(activity, true)
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the footer: share, save toggle, and a swipe-up gesture that opens the scoreboard.
     */
    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            Logger.d("ivShare click")
            // An empty package value sends shareBitmap down its generic share-chooser path.
            packageValue = ""
            linkText = (parentFragment as StoryMatchResultFragmentKt).shareMessage
            // The footer is hidden while the card is captured; shareBitmap makes it visible again
            // on every path, including errors.
            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                // Analytics failures are logged and ignored so they never block the save toggle
                // that follows.
                FirebaseHelper.getInstance(activity)
                    .logEvent("story_highlights", "categories", "Your Match")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }
        // The swipe listener is set on the footer root, so only swipes that start on the footer
        // are detected.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                Logger.d("onSwipeTop")
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The scoreboard is opened for this match with the heroes view and the from-match
                // flag; the bottom transition animation runs after startActivity.
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }

    /**
     * Refreshes the footer from state the caller supplies: the heart shows the filled icon only
     * when isStorySave is 1, and the view count is hidden unless totalViews is above 0, though its
     * text is still set, e.g. "0".
     */
    fun setSaveState(isStorySave: Int, hasCode: String?, bottomText: String?, totalViews: Int) {
        binding?.viewFooter?.tvSeeMore?.text = bottomText
        binding?.viewFooter?.tvHasTag?.text = hasCode

        binding?.viewFooter?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)

        binding?.viewFooter?.tvViews?.visibility = if (totalViews > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = "$totalViews"
    }

    @SuppressLint("SetTextI18n")
    fun setShareViewVisibility(isShow: Boolean) {
        // Toggles the whole footer between VISIBLE and GONE.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }


    @SuppressLint("WrongConstant")
    fun shareBitmap() {
        try {
            Logger.d("shareBitmap")
            if (Utils.isEmptyString(packageValue)) {
                Logger.d("shareBitmap -2 ")
                Utils.startShare(
                    activity, getShareBitmap(),
                    "image/*", "Share via",
                    linkText, true, "Story Match Award", ""
                )
            }
            // Restores the footer hidden by the share click once the share has been handed off.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Also restores the footer when the share throws, so the card is never left without
            // its controls.
            setShareViewVisibility(true)
        }

    }

    // Captures the card and stamps the hashtag and the logo at its bottom
    fun getShareBitmap(): Bitmap? {
        try {
            Logger.d("getShareBitmap")
            // Bitmap.createBitmap throws for a width or height of 0, which happens if layMain has
            // not been laid out or the binding is gone. The catch below then returns null and
            // restores the footer.
            val bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            // bitmap logo
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // The hashtag is drawn into a full-width strip 50 px tall. Its baseline is at y = 30,
            // and the text is centred because the paint uses Align.CENTER with x at half the
            // width.
            val headerBitmap: Bitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val headerCanvas = Canvas(headerBitmap)
            val fontPath = getString(R.string.font_sourcesans_pro_regular)
            // A 40 px text size is a raw pixel value and is not scaled by screen density.
            val headerPaint: Paint = getPaint(
                R.color.white, 40.0f,
                fontPath
            )
            headerCanvas.drawText(binding?.viewFooter?.tvHasTag?.text.toString(), (headerCanvas.width / 2).toFloat(), 30.0f, headerPaint)

            // The strip's left edge works out to 0 because it is as wide as the card. Vertically
            // it sits above the logo: for a 1920 px card and a 100 px logo, its top is 1920 − 100
            // − 50 − 20 = 1750, so it spans 1750 to 1800.
            canvas.drawBitmap(headerBitmap, (bitmap.width / 2 - headerBitmap.width / 2).toFloat(), ((bitmap.height - logoBitmap.height) - headerBitmap.height - 20).toFloat(), null)


            //set logo
            canvas.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), (bitmap.height - logoBitmap.height - 30).toFloat(), null)

            // The logo top is height − logoHeight − 30; with the same numbers that is 1790, so the
            // logo overlaps the bottom 10 px of the hashtag strip.
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }

        return null
    }

    /**
     * Builds a centred text paint. color is a colour resource id resolved through the activity,
     * and typefaceName is an asset path. The typeface is loaded from assets again on every call,
     * and requireActivity throws if the fragment is detached.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val myFont: Typeface =
            Typeface.createFromAsset(activity?.assets, typefaceName)
        return Paint().apply {
            this.color = ContextCompat.getColor(requireActivity(), color)
            textAlign = Paint.Align.CENTER
            typeface = myFont
            textSize = fontSize
        }
    }

    /**
     * Pager adapter that draws one award card per entry in the fragment's list. isMatchHeroes
     * switches between the compact match stat line and the longer career-style line; this fragment
     * always constructs it with true.
     */
    inner class MyFragmentPagerAdapter(val isMatchHeroes: Boolean) : PagerAdapter() {
        /**
         * The inflater is taken from the activity when the adapter is built, which is why setData
         * creates the adapter only while attached.
         */
        private val mLayoutInflater: LayoutInflater =
            (requireActivity().getSystemService("layout_inflater") as LayoutInflater)

        /**
         * Counts the shared list directly, so the list must not change size without the adapter
         * being told; setData avoids this by installing a new adapter each time.
         */
        override fun getCount(): Int {
            return list.size
        }

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // Each page is inflated fresh and later attached by addView below, so inflate must not
            // attach it.
            val itemView: View = mLayoutInflater.inflate(R.layout.raw_heroes_new_match, container, false)
            val tvTitle = itemView.findViewById<View>(R.id.tvTitle) as com.norvirex.android.view.TextView
            // The position is stored in the view's tag so a page can be matched to its list index.
            itemView.tag = position
            val tvTeamName = itemView.findViewById<View>(R.id.tvTeamName) as com.norvirex.android.view.TextView
            val tvPlayerName = itemView.findViewById<View>(R.id.tvPlayerName) as com.norvirex.android.view.TextView
            val tvBatValue =
                itemView.findViewById<View>(R.id.tvBatValue) as com.norvirex.android.view.TextView
            val tvBowlValue =
                itemView.findViewById<View>(R.id.tvBowlValue) as com.norvirex.android.view.TextView
            val ivDivider = itemView.findViewById<View>(R.id.ivDivider) as ImageView
            val ivProTag = itemView.findViewById<View>(R.id.ivProTag) as ImageView
            val ivPlayer = itemView.findViewById<View>(R.id.ivPlayer) as SquaredImageView
            val rlMain = itemView.findViewById<View>(R.id.rlMain) as LinearLayout
            val layShare = itemView.findViewById<View>(R.id.layShare) as RelativeLayout
            val llBottom = itemView.findViewById<View>(R.id.llBottom) as LinearLayout
            val llMainData = itemView.findViewById<View>(R.id.llMainData) as LinearLayout
            val tvTeamRunOrWicket =
                itemView.findViewById<View>(R.id.tvTeamRunOrWicket) as com.norvirex.android.view.TextView
            val tvRunWicketStatus =
                itemView.findViewById<View>(R.id.tvRunWicketStatus) as com.norvirex.android.view.TextView
            val ivBottomVertical = itemView.findViewById<View>(R.id.ivBottomVertical) as ImageView
            val imgDividerOne = itemView.findViewById<View>(R.id.imgDividerOne) as ImageView
            val layEndorseRaw = itemView.findViewById<View>(R.id.layEndorseRaw) as RelativeLayout
            val btnEndorseRaw =
                itemView.findViewById<View>(R.id.btnEndorseRaw) as com.norvirex.android.view.TextView
            val btnLikeRaw = itemView.findViewById<View>(R.id.btnLikeRaw) as ImageView
            val rlChangeHeroes = itemView.findViewById<View>(R.id.rlChangeHeroes) as RelativeLayout

            // The bottom section is hidden for every award, even though the branches below still
            // colour it.
            llBottom.visibility = View.GONE

            // Reads the fragment's list at this position, which lines up with the award order
            // built in setData.
            val player: Player = list[position]

            Logger.d("GET ENDORSE:" + player.endorse + " IS LOGGED IN ENDORSE:" + player.isEndorsed)

            ivProTag.visibility = if (player.isPlayerPro == 1) View.VISIBLE else View.GONE
            // Players without a photo URL get the bundled default image; otherwise the photo is
            // loaded from the "user_profile/" path in its "sq" variant.
            if (Utils.isEmptyString(player.photo)) ivPlayer.setImageResource(R.drawable.default_player) else
                Utils.setImageFromUrl(
                    context,
                    player.photo,
                    ivPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "sq",
                    "user_profile/"
                )

            // Title and team come from the first score block that exists, checked in the order
            // first-innings batting, first-innings bowling, second-innings batting, second-innings
            // bowling; if none exists, the layout's defaults stay.
            if (player.scoreInfoBat1st != null) {
                tvTitle.text = player.scoreInfoBat1st.matchTitle
                tvTeamName.text = player.scoreInfoBat1st.teamName
            } else if (player.scoreInfoBowl1st != null) {
                tvTitle.text = player.scoreInfoBowl1st.matchTitle
                tvTeamName.text = player.scoreInfoBowl1st.teamName
            } else if (player.scoreInfoBat2nd != null) {
                tvTitle.text = player.scoreInfoBat2nd.matchTitle
                tvTeamName.text = player.scoreInfoBat2nd.teamName
            } else if (player.scoreInfoBowl2nd != null) {
                tvTitle.text = player.scoreInfoBowl2nd.matchTitle
                tvTeamName.text = player.scoreInfoBowl2nd.teamName
            }


            tvPlayerName.text = player.playerName
            // Type 1 (player of the match) uses red backgrounds and hides the run/wicket headline.
            // It shows batting when first-innings batting exists, and bowling when first-innings
            // overs exist.
            if (player.type == 1) {
                rlMain.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.red_link))
                llBottom.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_a41506))
                llMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.red_link))
                tvRunWicketStatus.visibility = View.GONE
                tvTeamRunOrWicket.visibility = View.GONE
                imgDividerOne.visibility = View.GONE

                // Without first-innings batting, the batting line and its divider are hidden and
                // the card falls back to bowling figures only.
                if (player.scoreInfoBat1st == null) {
                    ivDivider.visibility = View.GONE
                    tvBatValue.visibility = View.GONE
                    if (player.scoreInfoBowl1st != null
                        && player.scoreInfoBowl1st.bowlOver != null
                    ) {
                        tvBowlValue.visibility = View.VISIBLE
                        // Fields are joined by a font span of four non-breaking spaces, which acts
                        // as a fixed gap. The heroes form lists overs, maidens, runs, wickets and
                        // economy, and adds a second line for the second bowling spell when its
                        // overs are present.
                        val bowlingScore: String = if (isMatchHeroes) {
                            (player.scoreInfoBowl1st.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlEco + (if (player.scoreInfoBowl2nd != null && player.scoreInfoBowl2nd.bowlOver != null) "<br/>" + player.scoreInfoBowl2nd.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlEco else "")) as String
                        } else {
                            (player.scoreInfoBowl1st.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + player.scoreInfoBowl1st.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlEco) as String
                        }

                        // The HTML is parsed so the spacer spans and line breaks render as styling
                        // rather than literal tags.
                        tvBowlValue.text = Html.fromHtml(bowlingScore)
                    } else {
                        tvBowlValue.visibility = View.GONE
                        ivDivider.visibility = View.GONE
                    }
                } else {
                    // With batting present, the headline shows the run total and the stat line
                    // lists runs, fours, sixes and strike rate. A second batting line is added
                    // only when the second innings has a fours value.
                    tvTeamRunOrWicket.text = player.scoreInfoBat1st.onlyRuns
                    val batscore: String = if (isMatchHeroes) {
                        (player.scoreInfoBat1st.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.strikeRate + (if (player.scoreInfoBat2nd != null && player.scoreInfoBat2nd.batFour != null) "<br/>" + player.scoreInfoBat2nd.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd.strikeRate else "")) as String
                    } else {
                        (player.scoreInfoBat1st.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batHighScore + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + player.scoreInfoBat1st.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.strikeRate + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batAvg) as String
                    }
                    tvBatValue.text = Html.fromHtml(batscore)
                    // The bowling line is added under the batting line when the player also bowled
                    // in the first innings; otherwise it and the divider are hidden.
                    if (player.scoreInfoBowl1st != null && player.scoreInfoBowl1st.bowlOver != null) {
                        tvBowlValue.visibility = View.VISIBLE
                        val bowlingScore: String = if (isMatchHeroes) {
                            (player.scoreInfoBowl1st.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlEco + (if (player.scoreInfoBowl2nd != null && player.scoreInfoBowl2nd.bowlOver != null) "<br/>" + player.scoreInfoBowl2nd.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlEco else "")) as String
                        } else {
                            (player.scoreInfoBowl1st.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + player.scoreInfoBowl1st.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlEco) as String
                        }

                        tvBowlValue.text = Html.fromHtml(bowlingScore)
                    } else {
                        tvBowlValue.visibility = View.GONE
                        ivDivider.visibility = View.GONE
                    }
                }

            } else if (player.type == 2) {
                // Type 2 (best batter) uses green backgrounds and shows only batting. Safe calls
                // are used because the first-innings batting block is not checked for null here.
                rlMain.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.win_team))
                llBottom.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_11aa8b))
                llMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.win_team))
                ivBottomVertical.setImageResource(R.color.green_light)

                tvTeamRunOrWicket.text = player.scoreInfoBat1st?.onlyRuns
                tvBatValue.visibility = View.VISIBLE
                val batscore: String = if (isMatchHeroes) {
                    (player.scoreInfoBat1st?.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st?.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st?.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st?.strikeRate + (if (player.scoreInfoBat2nd != null && player.scoreInfoBat2nd.batFour != null) "<br/>" + player.scoreInfoBat2nd.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd.strikeRate else "")) as String
                } else {
                    (player.scoreInfoBat1st?.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st?.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st?.batHighScore + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st?.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + player.scoreInfoBat1st?.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st?.strikeRate + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st?.batAvg) as String
                }
                tvBatValue.text = Html.fromHtml(batscore)

                // The bowling line and divider are always hidden for the best batter.
                tvBowlValue.visibility = View.GONE
                ivDivider.visibility = View.GONE
            } else if (player.type == 3) {
                // Type 3 (best bowler) uses yellow backgrounds and shows the wicket total with a
                // "w" label as the headline, followed by the bowling line only.
                rlMain.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.yellow_count))
                llBottom.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_eb9308))
                llMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.yellow_count))
                ivBottomVertical.setImageResource(R.color.yellow_light)

                tvBowlValue.visibility = View.VISIBLE
                tvTeamRunOrWicket.text = player.scoreInfoBowl1st?.onlyWickets
                tvRunWicketStatus.text = "w"

                tvBowlValue.visibility = View.VISIBLE
                val bowlingScore: String? = if (isMatchHeroes) {
                    (player.scoreInfoBowl1st?.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st?.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st?.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st?.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st?.bowlEco + (if (player.scoreInfoBowl2nd != null && player.scoreInfoBowl2nd.bowlOver != null) "<br/>" + player.scoreInfoBowl2nd.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.bowlEco else ""))
                } else {
                    (player.scoreInfoBowl1st?.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st?.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st?.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st?.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + "<BR/>" + player.scoreInfoBowl1st?.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st?.bowlEco)
                }

                // toString is needed because this branch builds a nullable String, unlike the
                // other branches that cast to String.
                tvBowlValue.text = Html.fromHtml(bowlingScore.toString())

                // The batting line and divider are always hidden for the best bowler.
                tvBatValue.visibility = View.GONE
                ivDivider.visibility = View.GONE
            }


            // The adapter adds the page to the pager itself and returns that same view as the
            // page's key, which isViewFromObject and destroyItem rely on.
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Works because instantiateItem returned the view itself as the page object.
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity comparison is enough since each page's key is the very view that was added.
            return view === `object`
        }
    }
}
