/*
 * Shows a tournament's header (name, grounds, date range, ball type) and its matches grouped under
 * round-name rows, and lets the user share that screen as an image. onCreate calls initData, which
 * reads the intent extras. Only when a "tournament" extra is present does it start the first fetch
 * with refresh=true and fill in the header. getTournamentMatches turns each response into section
 * rows. It creates the adapter on the first success, and after that it replaces or appends rows.
 * The loadmore flag and the stored baseResponse decide whether onLoadMoreRequested asks for
 * another page. Sharing runs from shareView to openShareIntent and then getBitmap, which stacks
 * the logo, the rendered view and a footer into one bitmap.
 */
package com.norvirex.norvirex.tournament

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityShareMatchScheduleBinding
import com.norvirex.norvirex.model.MatchItemSection
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

class ShareMatchScheduleActivityKt : MultiLingualBaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Stays 0 when the "tournament_id" extra is absent, and is sent as the tournament filter on
     * every fetch.
     */
    private var tournamentId = 0
    /**
     * False while a request is in flight and set back to true when its callback runs, on error or
     * success, so onLoadMoreRequested never starts a second page request on top of a pending one.
     */
    private var loadmore: Boolean = false
    /**
     * Last successful response; its page data (hasPage, nextPage, datetime) drives the next-page
     * request and the end-of-list checks.
     */
    private var baseResponse: BaseResponse? = null
    private var tournamentModel: TournamentModel? = null
    private lateinit var binding: ActivityShareMatchScheduleBinding
    var shareMatchScheduleAdapterKt: ShareMatchScheduleAdapterKt? = null
    /**
     * Backing list handed to the adapter when it is created and refilled on refresh; the error
     * path checks its size to decide whether to hide the list.
     */
    private val itemArrayList = arrayListOf<MatchItemSection>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = ActivityShareMatchScheduleBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        if (supportActionBar != null) {
            supportActionBar?.elevation = 0f
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.share_match_schedule)

        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.btnShare.setOnClickListener {
            shareView(binding.frmShareView)
        }
    }

    fun initData() {
        if (intent.hasExtra("tournament_id")) {
            tournamentId = intent.getIntExtra("tournament_id", 0)
        }

        if (intent.hasExtra("tournament")) {
            // Without this extra no fetch runs and the header stays empty; the fetch is
            // asynchronous, so the header below is filled before its callback arrives.
            tournamentModel = intent.extras!!.get("tournament") as TournamentModel?
            getTournamentMatches(null, null,true)

            // Displaying Tournaments Details
            binding.tvShareTournamentName.text = tournamentModel?.name
            if (tournamentModel?.grounds != null && tournamentModel?.grounds!!.length() > 0) {
                // Builds one "ground, city" line per ground, joined by newlines; with two grounds
                // A in X and B in Y the text becomes "A, X" then "B, Y" on the next line, and the
                // first entry gets no leading newline because temp is still empty.
                var temp = ""
                for (i in 0 until tournamentModel?.grounds!!.length()) {
                    val jsonObject = tournamentModel?.grounds!!.getJSONObject(i)
                    temp = if (Utils.isEmptyString(temp)) {
                        jsonObject.optString("ground_name") + ", " + jsonObject.optString("city_name")
                    } else {
                        temp + "\n" + jsonObject.optString("ground_name") + ", " + jsonObject.optString("city_name")
                    }
                }
                binding.tvShareGroundCity.text = temp
            }
            binding.tvShareDateTime.text = "${tournamentModel?.fromDate}to${tournamentModel?.toDate}"
            // Reformats both timestamps from the "yyyy-MM-dd'T'HH:mm:ss" pattern to a "dd MMM,
            // yyyy" form and joins them with " to ".
            binding.tvShareDateTime.text = "${
                Utils.changeDateformate(
                    tournamentModel?.fromDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd MMM, yyyy"
                )
            } to ${
                Utils.changeDateformate(
                    tournamentModel?.toDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd MMM, yyyy"
                )
            }"
            // Any other ballType value, including null, leaves the image as the layout defines it.
            when (tournamentModel?.ballType) {
                "LEATHER" -> {
                    binding.imgBallType.setImageResource(R.drawable.leather_ball_stats)
                }
                "TENNIS" -> {
                    binding.imgBallType.setImageResource(R.drawable.tennis_ball_stats)
                }
                "OTHER" -> {
                    binding.imgBallType.setImageResource(R.drawable.other_ball_stats)
                }
            }

        }
    }

    /**
     * page and datetime are null for the first page; once the adapter exists, refresh chooses
     * between replacing all rows and appending.
     */
    fun getTournamentMatches(page: Long?, datetime: Long?, refresh: Boolean) {
        val dialog = Utils.showProgress(this, true)
        // Blocks onLoadMoreRequested from firing another request until this one's callback sets
        // the flag back to true.
        loadmore = false
        ApiCallManager.enqueue("get_tournament_matches", NorviRex.apiClient.getTournamentMatches(Utils.udid(this), NorviRex.getApp().accessToken, -1, -1, -1, -1, tournamentId, null, null, page, datetime, 200,null,"2","tournament_matches_tab"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                Utils.hideProgress(dialog)
                binding.recyclerView.visibility = View.VISIBLE
                // On error the flag is reopened so a later scroll can retry, the adapter shows its
                // load-failed state, and the list is hidden only if nothing has been loaded yet.
                if (err != null) {
                    loadmore = true

                    Logger.d("getTournamentMatches err $err")
                    if (shareMatchScheduleAdapterKt != null) {
                        shareMatchScheduleAdapterKt?.loadMoreFail()
                    }
                    if (itemArrayList.size <= 0) {
                        binding.recyclerView.visibility = View.GONE
                    }
                } else {
                    baseResponse = res

                    //Add All Matches
                    val itemListArrayList : ArrayList<MatchItemSection> = ArrayList<MatchItemSection>()
                    // Assumes a successful response carries a non-null JSON array; it is re-parsed
                    // into org.json because MultipleMatchItem is built from a JSONObject.
                    val jsonData = res!!.data as JsonArray
                    try {
                        val jsonArray = JSONArray(jsonData.toString())

                        Logger.d("getTournamentMatches Type  is $jsonData")


                        binding.recyclerView.visibility = View.VISIBLE

                        var tmpRound = ""
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val matchItem = MultipleMatchItem(jsonObject)
                            // A header row is inserted whenever the round name differs from the
                            // previous match. For rounds League, League, Final this yields header
                            // League, m1, m2, header Final, m3. tmpRound restarts empty for each
                            // response, so an appended page opens with its own header row.
                            if (tmpRound != matchItem.tournamentRoundName) {
                                    tmpRound = matchItem.tournamentRoundName
                                    itemListArrayList.add(MatchItemSection(true, tmpRound))
                            }
                            itemListArrayList.add(MatchItemSection(matchItem))
                        }

                        // First success: the adapter is created over itemArrayList, and load-more
                        // is ended at once if the response has no page info at all.
                        if (shareMatchScheduleAdapterKt == null) {
                            itemArrayList.clear()
                            itemArrayList.addAll(itemListArrayList)

                            shareMatchScheduleAdapterKt = ShareMatchScheduleAdapterKt(
                                R.layout.raw_share_match_schedule,
                                R.layout.raw_share_match_schedule_header,
                                itemArrayList
                            )

                            shareMatchScheduleAdapterKt?.setEnableLoadMore(true)
                            shareMatchScheduleAdapterKt?.setOnLoadMoreListener(this@ShareMatchScheduleActivityKt, binding.recyclerView)
                            binding.recyclerView.adapter = shareMatchScheduleAdapterKt
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                shareMatchScheduleAdapterKt?.loadMoreEnd(true)
                            }
                        } else {
                            // Refresh swaps in the new rows with load-more switched off during the
                            // swap, turns it back on afterwards and scrolls to the top.
                            if (refresh){
                                shareMatchScheduleAdapterKt?.setEnableLoadMore(false)
                                shareMatchScheduleAdapterKt?.data?.clear()
                                itemArrayList.clear()
                                itemArrayList.addAll(itemListArrayList)
                                shareMatchScheduleAdapterKt?.setNewData(itemArrayList)
                               shareMatchScheduleAdapterKt?.setEnableLoadMore(true)
                                binding.recyclerView.scrollToPosition(0)
                            }else{
                                // Paging path: rows are appended after the existing ones and the
                                // pending load-more state is cleared.
                                shareMatchScheduleAdapterKt?.addData(itemListArrayList)
                                shareMatchScheduleAdapterKt?.loadMoreComplete()
                            }
                            // A nextPage of 0 is treated as the last page.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage==0L) {
                                shareMatchScheduleAdapterKt?.loadMoreEnd(true)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loadmore = true
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, and the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLoadMoreRequested() {

        // Fetches the next page with the server's nextPage and datetime and refresh=false; in
        // every other case the adapter is told after one second that there is no more data.
        // Handler() binds to the calling thread's looper, which is the main thread here.
        if (loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                getTournamentMatches(baseResponse!!.page.nextPage,baseResponse!!.page.datetime,false)
            } else {
                Handler().postDelayed({ shareMatchScheduleAdapterKt?.loadMoreEnd(true) }, 1000)
            }
        } else {
            Handler().postDelayed({ shareMatchScheduleAdapterKt?.loadMoreEnd(true) }, 1000)
        }
    }

    fun shareView(itemView: View?) {
        if (itemView == null) {
            return
        }
        openShareIntent(itemView)
    }

    fun openShareIntent(itemView: View?) {
        if (itemView == null) {
            return
        }
        // This local shadows the activity's intent and holds its extras bundle, so shareText is
        // null when the screen was opened without "extra_share_text".
        val intent = intent.extras
        var shareText:String? = intent?.getString("extra_share_text")
        val shareBottomSheetFragment =
            ShareBottomSheetFragment.newInstance(getBitmap(itemView))
        val args = Bundle()
        args.putString("extra_share_type", "image/*")
        args.putString("dialog_title", "Share via")
        args.putString("extra_share_text", shareText)
        args.putBoolean("extra_is_share", true)
        args.putString("extra_share_content_type", "tournament")
        args.putString("extra_share_content_name", "upcoming")
        shareBottomSheetFragment.setArguments(args)

        shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
    }

    // Renders the view with the logo on top and the website link below it
    fun getBitmap(itemView: View): Bitmap? {
        try {
            val width: Int = itemView.width
            val height: Int = itemView.height
            // A view that has not been laid out has zero width or height, and createBitmap then
            // throws; the catch below turns that into a null result.
            val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            val logo = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.norvirex_logo
            )
            // Renders the view's current on-screen state, including any visible list rows, into b.
            itemView.draw(c)


            // The footer is as wide as the captured view and 80 px tall; the text is centred
            // horizontally with its baseline 30 px from the top.
            val footer: Bitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val shareMsg: Canvas = Canvas(footer)

            val face = Typeface.createFromAsset(this.assets, getString(R.string.font_sourcesans_pro_regular))
            val paint: Paint = Paint()
            paint.color = (ContextCompat.getColor(this, R.color.black_text))
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = face
            paint.textSize = 40f


            shareMsg.drawText(getString(R.string.website_link), (shareMsg.width / 2).toFloat(), 30f, paint)


            // Total height is view + logo + footer; for a 1000 px view, a 150 px logo and the 80
            // px footer this gives 1230 px.
            val merge: Bitmap = Bitmap.createBitmap(
                b.width,
                b.height + logo.height + footer.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(merge)
            // A new ARGB bitmap starts fully transparent, so this fill gives the margins around
            // the logo and footer a white background.
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))
            canvas.drawBitmap(
                logo,
                (b.width / 2 - logo.width / 2).toFloat(),
                10f,
                null
            )

            // The view is drawn 20 px below the top of the logo area, which leaves a 10 px gap
            // under the logo.
            canvas.drawBitmap(b, 0f, (logo.height + 20).toFloat(), null)
            canvas.drawBitmap(footer, 0f, (logo.height + b.height + 30).toFloat(), null)
            return merge
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
