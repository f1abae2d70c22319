/*
 * Shows a paged list of posts fetched for one looking-for id, filtered by the type, city and
 * ground ids passed in the intent, and offers a switch that sets that post's notify flag on the
 * server. onCreate reads the extras, then initData requests the first page and
 * bindWidgetEventHandler wires the row clicks and the switch. getReleventPostList builds the
 * adapter over postDataSet on the first non-empty response and then appends or replaces rows.
 * onLoadMoreRequested takes the next page and datetime from the last stored response. The loadmore
 * and loadingData flags keep a page request from starting while another is still running.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getLookingForTypeById
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.lookingfor.adapter.LookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException

import retrofit2.Call

class RelevantLookingForPostListActivityKt : BaseActivity(),
    BaseQuickAdapter.RequestLoadMoreListener, LookingForAdapter.OnItemClickListener {

    /**
     * Sent as the id in both the feed request and the notify-flag request; a null or blank value
     * also hides the notify row.
     */
    var lookingForId: String? = ""
    /**
     * Initial state of the notify switch, taken from the intent only when that extra is present.
     */
    var isNotifyForRelevant = false
    lateinit var binding: ActivityChooseCategoryBinding
    internal var dialog: Dialog? = null

    internal var lookingForAdapter: LookingForAdapter? = null

    /**
     * The adapter is built on this list, so on a refresh it is cleared and refilled together with
     * the adapter's data.
     */
    internal var postDataSet = ArrayList<LookingFor>()
    /**
     * False while a page request is pending and true once a response has been handled; paging and
     * the delayed loadMoreEnd callbacks check it.
     */
    private var loadmore: Boolean = false
    /**
     * True from the moment a feed request starts until its response has been handled;
     * onLoadMoreRequested will not fetch while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * Request code that onActivityResult matches before it reloads the list.
     */
    val REQUEST_POST_DETAILS = 3
    /**
     * Last successful feed response; its page info supplies nextPage and datetime for the next
     * request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Set by onActivityResult so the next non-empty response replaces the rows instead of
     * appending them; cleared after that response.
     */
    var isRefresh = false
    /**
     * Once set, onBackPressed returns RESULT_OK so the caller knows the list changed.
     */
    var isUpdateRequest = false
    var type: String? = ""
    var cityIds: String? = ""
    var groundId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_looking_post)

        // Missing extras leave these fields null, and they are passed on as null to the feed
        // request.
        type = intent.extras?.getString("extra_post_type")
        lookingForId = intent.extras?.getString("looking_for_id")

        // The notify row appears only when this extra is present and the id is not blank, so an id
        // of "  " still hides it.
        if (intent.hasExtra("nofify_for_relevant_post")) {
            isNotifyForRelevant = intent.extras?.getBoolean("nofify_for_relevant_post", false) ?: false
            binding.lnrNotify.visibility = if (lookingForId != null && lookingForId!!.isNotBlank()) View.VISIBLE else View.GONE
        } else {
            binding.lnrNotify.visibility = View.GONE
        }

        cityIds = intent.extras?.getString("city_id")
        groundId = intent.extras?.getString("extra_ground_id")
        // initData sets the switch state before bindWidgetEventHandler attaches its listener, so
        // restoring the state does not send a notify request.
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        binding.viewHeader.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCategory.setPadding(Utils.convertDp2Pixels(this, 6), 0, Utils.convertDp2Pixels(this, 6), Utils.convertDp2Pixels(this, 4))

        // When offline, the no-connection view gets a retry action that loads the first page; a
        // null page and datetime ask for the first page.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layMain, {
                getReleventPostList(null, null)
            })
        } else
            getReleventPostList(null, null)

        binding.layMain.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_light))
        binding.switchNotify.isChecked = isNotifyForRelevant
    }

    fun bindWidgetEventHandler() {
        // A single touch listener handles both whole-row clicks and child-view clicks, and both
        // return early for closed posts.
        binding.rvCategory.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (lookingForAdapter == null) {
                    return
                }

                // The position indexes the adapter's data, which is the list built from
                // postDataSet.
                val lf = lookingForAdapter?.data?.get(position) as LookingFor?
                if (lf?.isClose!!)
                    return

                onPostClick(lf)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (lookingForAdapter == null) {
                    return
                }

                val lf = lookingForAdapter?.data?.get(position) as LookingFor?
                if (lf?.isClose!!)
                    return

                // The row's foreground opens the detail dialog, the info tap starts contact, the
                // avatar opens the mini profile, and the share button shares the post's raw
                // shareText.
                when (view!!.id) {
                    R.id.foregroundView -> {
                        onPostClick(lf!!)
                    }
                    R.id.tvTapInFo -> {
                        onActionClick(lf)
                    }

                    R.id.imgPlayer -> {
                        Utils.openMiniProfile(this@RelevantLookingForPostListActivityKt, lf?.userId!!, null, null)
                    }

                    R.id.ivShare -> {
                        Utils.startShare(
                            this@RelevantLookingForPostListActivityKt,
                            null,
                            "text/plain",
                            "Share via",
                            lf?.shareText,
                            true, lf.lookingType, lf?.userName
                        )
                    }

                    else -> {
                    }
                }
            }

        })

        // Every change after binding sends the switch's current checked state; the listener
        // ignores its arguments.
        binding.switchNotify.setOnCheckedChangeListener { _, _ ->
            addPostApiCall()
        }
    }

    /**
     * Sends 1 or 0 for the notify flag together with the post id, under the same request tag used
     * when adding a post.
     */
    fun addPostApiCall() {
        val obj = JsonObject()
        obj.addProperty("is_notify_relevant_post", if (binding.switchNotify.isChecked) 1 else 0)
        obj.addProperty("_id", lookingForId)
        Logger.d("request $obj")

        // The progress dialog is kept in the field so the callback can hide it on success and on
        // error alike.
        dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.editLookingForNotifyFlag(Utils.udid(this), NorviRex.getApp().accessToken, obj)

        ApiCallManager.enqueue("add_looking_for_post", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On failure only the error message is shown; a successful response is only
                // logged.
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar("", error.message!!)
                    return
                }

                Logger.d("add_looking_for_post " + response?.jsonObject.toString())

            }
        })
    }

    /**
     * Guests get a sign-in popup. Other users trigger a fetch of the full post by feedId, and a
     * null feedId does nothing.
     */
    fun onPostClick(lookingFor: LookingFor) {
        if (NorviRex.getApp().isGuestUser)
            Utils.openGusetUserPopup(this)
        else {
            val feedId = lookingFor.feedId
            if (feedId != null) {
                getLookingForTypeById(feedId, object : OnCallBackResponse {
                    override fun doOnSuccess(response: Any?) {
                        // The dialog receives the freshly fetched post as a parcelable, while the
                        // strike-through flags come from the list row's own object.
                        var jsonObj = (response as BaseResponse).jsonObject
                        var lookingData = LookingFor(jsonObj)

                        val ft = supportFragmentManager
                        val addPlayersDialogFragment = LookingMoreInfoDialogFragment.newInstance()
                        addPlayersDialogFragment.setBallTypeIdStrikeThrough(lookingFor.isBallTypeIdStrikeThrough)
                        addPlayersDialogFragment.setGroundTypeStrikeThrough(lookingFor.isGroundTypeStrikeThrough)
                        addPlayersDialogFragment.setWhatValueStrikeThrough(lookingFor.isWhatValueStrikeThrough)

                        val args = Bundle()
                        args.putParcelable("extra_looking_data", lookingData)
                        addPlayersDialogFragment.setStyle(
                            DialogFragment.STYLE_NO_TITLE,
                            0
                        )
                        addPlayersDialogFragment.setArguments(args)
                        addPlayersDialogFragment.isCancelable = true
                        addPlayersDialogFragment.show(ft, "fragment_alert")
                    }

                    // A failed fetch is silent and no dialog opens.
                    override fun doOnError(err: Any?) {
                    }
                })
            }
        }
    }

    /**
     * Opens the poster's mini profile, then redraws the row at that position.
     */
    override fun onProfileAction(lookingFor: LookingFor, position: Int) {
        Utils.openMiniProfile(this, lookingFor.userId!!, null, null)
        lookingForAdapter?.notifyItemChanged(position)
    }

    /**
     * Unlike the row's share button, this wraps shareText in a string resource together with a
     * fixed link.
     */
    override fun onShareAction(lookingFor: LookingFor, position: Int) {
        Utils.startShare(
            this,
            null,
            "text/plain",
            "Share via",
            getString(R.string.share_text_looking_post, lookingFor.shareText, "https://www.sportsapp.example/looking-for"),
            true, lookingFor.lookingType, lookingFor.userName
        )
    }

    /**
     * howToContact is compared without regard to case, and any value other than the three handled
     * ones does nothing.
     */
    fun onActionClick(lookingFor: LookingFor?) {
        if (lookingFor?.howToContact!!.equals("call", true)) {
            try {
                // The number is the country code followed by the mobile number, for example "+1"
                // and "5550100" give "tel:+15550100".
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${lookingFor.countryCode}${lookingFor.mobileNumber}"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                showBottomErrorBar(getString(R.string.error_device_not_supported))
            }

        } else if (lookingFor.howToContact!!.equals("whatsapp", true)) {
            // The same concatenated number and the default contact text are handed to the WhatsApp
            // helper.
            Utils.startShareWhatsAppStatus(
                this,
                getString(R.string.looking_for_contact_text),
                "${lookingFor.countryCode}${lookingFor.mobileNumber}"
            )
        } else if (lookingFor.howToContact!!.equals("NORVIREX DM", true)) {
            // Opens a chat with the poster, tagged as coming from this list; the message falls
            // back to the default text when contactMessageText is null or empty.
            if (lookingFor.userId != null) {
                val intent = Intent(this@RelevantLookingForPostListActivityKt, ChatActivity::class.java)
                intent.putExtra("playerId", lookingFor.userId)
                intent.putExtra("isFromSource", "looking_for")
                if (lookingFor.contactMessageText == null || lookingFor.contactMessageText?.length == 0)
                    intent.putExtra("extra_message", getString(R.string.looking_for_contact_text))
                else
                    intent.putExtra("extra_message", lookingFor.contactMessageText)

                startActivity(intent)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow goes through onBackPressed so the result code is set there as
        // well.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (isUpdateRequest)
            setResult(RESULT_OK)
        // The slide helper closes the activity, so super.onBackPressed is not called.
        Utils.finishActivitySlide(this)
    }

    override fun onStop() {
        super.onStop()
        // Cancels only the feed request, by the same tag used in enqueue; the notify request is
        // left running.
        ApiCallManager.cancelCall("getReleventLookingForFeed")
    }

    /**
     * A null page and datetime request the first page, and each request asks for 12 items.
     */
    fun getReleventPostList(page: Long?, datetime: Long?) {
        // The progress bar appears only while loadmore is false, which is before the first
        // response has been handled; later page loads rely on the adapter's footer.
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        val call: Call<JsonObject> = NorviRex.apiClient.getRelevantLookingForFeed(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            lookingForId,
            page,
            datetime,
            12, type, cityIds.toString(), groundId
        )
        ApiCallManager.enqueue("getReleventLookingForFeed", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                binding.progressBar.visibility = View.GONE

                // After an error the flags are reset and load-more is ended; the empty view is
                // shown only if no rows are listed yet, so a failed later page keeps the rows
                // already shown.
                if (error != null) {
                    loadmore = true
                    loadingData = false
                    if (lookingForAdapter != null)
                        lookingForAdapter?.loadMoreEnd(true)

                    if (postDataSet.size > 0) {
                        return
                    }
                    emptyViewVisibility(true, error.message!!)
                    return
                }
                // Stored before parsing so the page checks below and onLoadMoreRequested use this
                // response.
                baseResponse = response
                Logger.d("getReleventLookingForFeed $response")

                try {
                    val jsonArray = response!!.jsonArray

                    if (jsonArray != null) {
                        if (jsonArray.length() > 0) {
                            val gson = Gson()
                            val mPosts = ArrayList<LookingFor>()

                            for (i in 0 until jsonArray.length()) {
                                val `object` = jsonArray.getJSONObject(i)
                                val lookingFor = LookingFor(`object`)
                                // Item type 0 marks ad rows, which are not listed here
                                if (lookingFor.itemType != 0) {
                                    mPosts.add(lookingFor)
                                }
                            }

                            // The first non-empty response creates the adapter on postDataSet and
                            // binds load-more to the recycler; a response without page info ends
                            // load-more at once.
                            if (lookingForAdapter == null) {
                                postDataSet.addAll(mPosts)
                                lookingForAdapter = LookingForAdapter(this@RelevantLookingForPostListActivityKt, R.layout.raw_my_looking_for, postDataSet)
                                with(lookingForAdapter) {
                                    this?.setEnableLoadMore(true)
                                }
                                lookingForAdapter?.setOnSwipeItemClickListener(this@RelevantLookingForPostListActivityKt)
                                binding.rvCategory.adapter = lookingForAdapter

                                with(lookingForAdapter) {
                                    this?.setOnLoadMoreListener(
                                        this@RelevantLookingForPostListActivityKt,
                                        binding.rvCategory
                                    )
                                    if (baseResponse != null) {
                                        if (!baseResponse!!.hasPage())
                                            this?.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                // On a refresh both the adapter's data and postDataSet are
                                // replaced with this page, and load-more is turned back on.
                                if (isRefresh) {
                                    with(lookingForAdapter) {
                                        this?.data?.clear()
                                    }
                                    postDataSet.clear()
                                    postDataSet.addAll(mPosts)
                                    lookingForAdapter?.setNewData(mPosts)
                                    lookingForAdapter?.setEnableLoadMore(true)
                                } else {
                                    with(lookingForAdapter) {
                                        this?.addData(mPosts)
                                        this?.loadMoreComplete()
                                    }
                                }

                                // A nextPage of 0 means there are no more pages, so a response
                                // with page.nextPage = 0 ends load-more.
                                if (baseResponse != null) {
                                    if (baseResponse!!.hasPage()) {
                                        if (baseResponse!!.page.nextPage == 0L) {
                                            lookingForAdapter?.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                            // These flags are reset only when the array holds at least one item.
                            loadmore = true
                            loadingData = false
                            isRefresh = false
                        }
                    }

                    if (baseResponse != null) {
                        if (baseResponse!!.hasPage()) {
                            if (baseResponse!!.page.nextPage == 0L) {
                                lookingForAdapter?.loadMoreEnd(true)
                            }
                        }
                    }

                    // The empty state is chosen from postDataSet after every successful response,
                    // including one that carried no items.
                    if (postDataSet.size == 0)
                        emptyViewVisibility(true, getString(R.string.relevant_blank_stat_msg))
                    else
                        emptyViewVisibility(false, "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * true turns the empty view into a full-height white panel with no title, the given message
     * and the blank-state image; false only hides it.
     */
    fun emptyViewVisibility(isEmptyVisible: Boolean, string: String) {
        if (isEmptyVisible) {
            var layoutParams = binding.viewEmpty.root.getLayoutParams()
            var params = layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = params
            binding.viewEmpty.tvDetail.setPadding(Utils.convertDp2Pixels(this, 25), Utils.convertDp2Pixels(this, 25), Utils.convertDp2Pixels(this, 25), 0)
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = string
            binding.viewEmpty.tvDetail.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.relevant_post_blank_stat)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }


    }

    /**
     * When no request is running and the last response reports a next page, that page is fetched
     * with its datetime. Otherwise load-more is ended after 1500 ms, provided loadmore is still
     * true at that point.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage())
                    getReleventPostList(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
                else {
                    Handler().postDelayed({
                        if (loadmore)
                            lookingForAdapter!!.loadMoreEnd(true)
                    }, 1500)
                }
            } else {
                Handler().postDelayed({
                    if (loadmore)
                        lookingForAdapter!!.loadMoreEnd(true)
                }, 1500)
            }
        } else {
            Handler().postDelayed({
                if (loadmore)
                    lookingForAdapter!!.loadMoreEnd(true)
            }, 1500)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 3 reloads from the first page. isRefresh is set before
        // the call so that the response replaces the rows, and the update is then marked for the
        // back result.
        if (resultCode == RESULT_OK && requestCode == REQUEST_POST_DETAILS) {
            isRefresh = true
            getReleventPostList(null, null)
            isUpdateRequest = true
        }
    }
}
