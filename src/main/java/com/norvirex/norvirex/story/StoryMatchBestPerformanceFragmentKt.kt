/*
 * Renders one story card of best batting and bowling performances for a match. The card's data
 * comes from a JSON string and a match id and type in the fragment's arguments. onViewCreated runs
 * initViews, which reads the arguments, styles the footer and calls setData to add one row per
 * batsman and bowler. bindWidgetEventHandler then wires the footer controls. Share draws the main
 * layout into a bitmap with a caption and logo, and a swipe up opens the scoreboard. Several
 * handlers cast parentFragment to StoryMatchResultFragmentKt, so the card only works under that
 * parent; setSaveState refreshes the footer from values handed in by a caller.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchBestPerfCardBinding
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class StoryMatchBestPerformanceFragmentKt : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through safe calls, so
     * calls made after the view is gone do nothing.
     */
    var binding: FragmentStoryMatchBestPerfCardBinding? = null

    /**
     * One counter shared by batting and bowling rows and used as each row's view id; with two
     * batsmen, the first bowler gets id 2.
     */
    var index:Int=0

    /**
     * Share click sets this to empty, which is the only case where shareBitmap opens the share
     * sheet.
     */
    var packageValue: String? = null

    var linkText: String? = null

    var jsonObj: JSONObject? = null

    /**
     * Read from the arguments in initViews and sent to ScoreBoardActivity on swipe up.
     */
    var matchId=0
        private set
    /**
     * Decides in bowlingData whether the bowling columns switch to the 100-ball layout.
     */
    var matchType: String?=""

    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryMatchBestPerfCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        // requireArguments throws if the fragment has no arguments, and the JSONObject constructor
        // below throws if the string is not valid JSON.
        val data = requireArguments().getString("filter_data_list")
        matchId = requireArguments().getInt("match_id")
        matchType = requireArguments().getString("match_type")
        val teamAJsonObj = JSONObject(data)
        jsonObj = teamAJsonObj
        binding?.tvTitle?.text = teamAJsonObj.optString("title")
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        // The heart is shown only when the parent's isStorySaveEnable equals 1; a parent of
        // another type makes this cast throw.
        binding?.viewFooter?.ivHart?.visibility = if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The swipe hint animation loads 200 ms later; isAdded skips it if the fragment was
        // detached in the meantime, and load errors are swallowed.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.sports-app.example/android_resources/swipe_up_dark.json")
                } catch (e: Exception) {
                    //ignore
                }
            }
        }, 200)

        // Runs after jsonObj is assigned above, because setData reads it with a non-null
        // assertion.
        setData()
    }

    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            // An empty package value makes shareBitmap take the share-sheet path; the parent's
            // shareMessage becomes the text sent with the image.
            packageValue = ""
            linkText = (parentFragment as StoryMatchResultFragmentKt).shareMessage
            // The footer stays hidden while the share runs; shareBitmap shows it again on both the
            // success and the exception path.
            setShareViewVisibility(false)
            shareView()
        }

        // The analytics call is wrapped so a failure there still lets the parent toggle the saved
        // state.
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                val firebaseHelper = FirebaseHelper.getInstance(activity)
                firebaseHelper.logEvent("story_highlights", "categories", "Your Match")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }

        // Only a swipe up on the footer acts: it logs an event and opens the scoreboard for
        // matchId with the heroes and match flags set.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    val firebaseHelper = FirebaseHelper.getInstance(activity)
                    firebaseHelper.logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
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
     * A value of 1 shows the filled heart and anything else the outline; the view count text is
     * always set but shown only when above zero.
     */
    fun setSaveState(isStorySave: Int, hasCode: String?, bottomText: String?, totalViews: Int) {
        binding?.viewFooter?.tvSeeMore?.text = bottomText
        binding?.viewFooter?.tvHasTag?.text = hasCode
        binding?.viewFooter?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        binding?.viewFooter?.tvViews?.visibility = if (totalViews > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = totalViews.toString()
    }

    @Throws(JSONException::class)
    fun setData() {

        // Expects a "data" object holding "batting" and "bowling" arrays; batting rows are added
        // first, so they take the lower view ids.
        val jsonScore=jsonObj!!.optJSONObject("data")!!
        val batting = jsonScore.optJSONArray("batting")
        val bowling = jsonScore.optJSONArray("bowling")

        for (i in 0 until batting.length()){
            val jsonObj=batting.getJSONObject(i)
            batsmanData(jsonObj)
        }

        for(j in 0 until bowling.length()){
            val jsonObj=bowling.getJSONObject(j)
            bowlingData(jsonObj)
        }
    }

    /**
     * Inflates one batting row and appends it to the best-batsman container, taking the next
     * shared index as its id.
     */
    fun batsmanData(jsonObj: JSONObject){
        val v = requireActivity().layoutInflater.inflate(R.layout.raw_score, null)
        val txtOutType = v.findViewById<TextView>(R.id.txt_out_type)
        // optString yields an empty string for a missing key, so a row without team_name hides
        // this line instead of showing it in italic 12 sp.
        if (!Utils.isEmptyString(jsonObj.optString("team_name"))) {
            txtOutType.text = jsonObj.optString("team_name")
            Utils.setTypeFace(activity, txtOutType, getString(R.string.font_sourcesans_pro_italic))
            txtOutType.setTextSize(12f)
            txtOutType.visibility = View.VISIBLE
        } else {
            txtOutType.visibility = View.GONE
        }
        val txtName = v.findViewById<TextView>(R.id.txtName)
        txtName.setTextColor(resources.getColor(R.color.green_background_color))
        // The name is chosen in order: a status of "SB" (any case) gives name plus "*"; otherwise
        // player_name gets "*" when is_out is 0, and since optInt defaults to 0 a missing is_out
        // also adds it, so {"player_name":"A","is_out":1} shows "A"; otherwise plain name.
        if (!Utils.isEmptyString(jsonObj.optString("status")) && jsonObj.optString("status").equals("SB", true)) {
            txtName.text = jsonObj.optString("name") + "*"
        } else if (jsonObj.has("player_name")) {
            txtName.text = jsonObj.optString("player_name") + (if (jsonObj.optInt("is_out") == 0) "*" else "")

        } else {
            txtName.text = jsonObj.optString("name")
        }
        val runs = jsonObj.optString("runs")
        val balls = jsonObj.optString("balls")
        val txtRun = v.findViewById<TextView>(R.id.txtRun)
        txtRun.text = runs
        val txtBall = v.findViewById<TextView>(R.id.txtBall)
        txtBall.text = balls
        val txtFour = v.findViewById<TextView>(R.id.txt_four)
        txtFour.text = jsonObj.optString("4s")
        val txtSix = v.findViewById<TextView>(R.id.txt_six)
        txtSix.text = jsonObj.optString("6s")
        val txtSr = v.findViewById<TextView>(R.id.txt_sr)
        txtSr.text = jsonObj.optString("strike_rate")

        val imgLine = v.findViewById<ImageView>(R.id.img_line)
        imgLine.visibility = View.GONE
        // The tag holds player_id, or 0 when the key is missing.
        v.id = index
        v.tag=jsonObj.optInt("player_id")
        binding?.layBestBatsman?.addView(v)
        index++
    }

    /**
     * Inflates one bowling row, fills it from the JSON and appends it to the best-bowler container
     * with the next shared index as its id.
     */
    fun bowlingData(jsonObj: JSONObject){
        val v = requireActivity().layoutInflater.inflate(R.layout.raw_bowling, null)
        val lnrMain:LinearLayout=v.findViewById(R.id.lnr_main)
        // Raw pixels, not dp: 15 px of bottom padding on every bowling row.
        lnrMain.setPadding(0,0,0,15);
        val txtName = v.findViewById<TextView>(R.id.txtName)
        if (jsonObj.has("player_name")) {
            txtName.text = jsonObj.optString("player_name")
        } else {
            txtName.text = jsonObj.optString("name")
        }
        val txtOutType = v.findViewById<TextView>(R.id.txt_out_type)
        if (!Utils.isEmptyString(jsonObj.optString("team_name"))) {
            txtOutType.text = jsonObj.optString("team_name")
            // Sides get 12 dp and the bottom 3 dp, converted to pixels for the current screen
            // density.
            txtOutType.setPadding(Utils.convertDp2Pixels(activity, 12), 0, Utils.convertDp2Pixels(activity, 12), Utils.convertDp2Pixels(activity, 3))
            txtOutType.visibility = View.VISIBLE
        } else {
            txtOutType.visibility = View.GONE
        }

        val over = jsonObj.optString("overs")
        val ball = jsonObj.optString("balls")
        val madain = jsonObj.optString("maidens")
        val run = jsonObj.optString("runs")
        val wkt = jsonObj.optString("wickets")
        val zeros = jsonObj.optString("0s")

        txtName.setTextColor(resources.getColor(R.color.green_background_color))
        val txtOver = v.findViewById<TextView>(R.id.txover)
        txtOver.text = over

        val txtMaiden = v.findViewById<TextView>(R.id.txtmadain)
        txtMaiden.text = madain

        val txtRun = v.findViewById<TextView>(R.id.txt_run)
        txtRun.text = run

        val txtWkt = v.findViewById<TextView>(R.id.txt_wkt)
        txtWkt.text = wkt

        val txtEco = v.findViewById<TextView>(R.id.txt_eco)
        txtEco.text = jsonObj.optString("economy_rate")

        //Set view visibility for 100 balls format
        if(Utils.is100BallsMatch(matchType)){
            txtEco.visibility=View.GONE
            txtMaiden.text=zeros
            binding?.viewBowlingHeader?.tvBowlingHeaderEconomy?.visibility=View.GONE
            binding?.viewBowlingHeader?.tvBowlingHeaderMaiden?.text="0s"
            txtOver.text=ball
            binding?.viewBowlingHeader?.tvBowlingHeaderOver?.text="B"
            txtOver.text=ball
        }

        v.id = index
        v.tag=jsonObj.optInt("player_id")
        binding?.layBestBowler?.addView(v)
        // The header turns white only once at least one bowler row exists.
        binding?.viewBowlingHeader?.lnrBowlingHeader?.setBackgroundResource(R.color.white)
        index++

    }

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            // When packageValue is not empty nothing is shared, and only the footer is restored.
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, "Story Match Best Performer", "")
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        try {
            // Captures layMain at its laid-out size; a zero width or height makes createBitmap
            // throw, which is caught below, and null is returned.
            val size = binding?.layMain?.width ?: 0
            val b = Bitmap.createBitmap(size, binding?.layMain?.height ?: 0, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            binding?.layMain?.draw(c)

            //Norvirex Logo
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // A full-width strip 50 px tall holds the hashtag text, centred by x at half the width
            // with its baseline at 30 px.
            val txtBit = Bitmap.createBitmap(c.width, 50, Bitmap.Config.ARGB_8888)
            val ctxt = Canvas(txtBit)
            val myTypeFace = getString(R.string.font_sourcesans_pro_regular)
            val text1 = getPaint(R.color.black_text, 40f, myTypeFace)
            val textSeeMore = binding?.viewFooter?.tvHasTag?.text
            ctxt.drawText(textSeeMore.toString(), (ctxt.width / 2).toFloat(), 30f, text1)
            // With a bitmap 1000 px tall and a logo 100 px tall, the strip is drawn at y 830 and
            // the logo at y 870, both centred horizontally.
            c.drawBitmap(txtBit, (b.width / 2 - txtBit.width / 2).toFloat(), (b.height - logo.height - txtBit.height - 20).toFloat(), null)
            c.drawBitmap(logo, (b.width / 2 - logo.width / 2).toFloat(), (b.height - logo.height - 30).toFloat(), null)
            return b
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

    /**
     * The typeface is loaded from assets by file name on every call, and centre alignment makes
     * the x given to drawText the text's midpoint.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val myTypeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(requireActivity(), color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = myTypeface
        textPaint.textSize = fontSize
        return textPaint
    }



}
