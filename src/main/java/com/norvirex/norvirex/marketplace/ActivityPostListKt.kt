/*
 * Shows a paged list of marketplace posts in one of three modes chosen by an intent extra: the
 * seller's own posts, a seller's active posts, or saved posts. Taps and a per-row popup menu lead
 * to detail, edit or plan selection, copy, share, delete or unsave actions. getAllPostList fetches
 * 12 posts at a time. On the first load it builds the adapter, on a refresh it replaces the rows,
 * and on load-more it appends them. The flags loadingData, loadmore and isRefresh coordinate those
 * three paths. Screens started with REQUEST_POST_DETAILS trigger a refresh when they return
 * RESULT_OK, and isUpdateRequest makes back navigation report RESULT_OK to this screen's caller.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkSellerPayment
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.Post
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

import retrofit2.Call

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list footer
 * is reached. The listener is registered in getAllPostList once the adapter exists.
 */
class ActivityPostListKt : BaseActivity(), RequestLoadMoreListener {

    /**
     * One request code is shared by the detail, edit and plan screens. onActivityResult checks
     * only this code, so RESULT_OK from any of them reloads the list.
     */
    val REQUEST_POST_DETAILS = 3

    private lateinit var binding: ActivityChooseCategoryBinding
    /**
     * Holds the rows of the first page or of the latest refresh. Appended pages and single-row
     * removals change only the adapter's own data, yet this list is what decides whether the empty
     * view is shown.
     */
    internal var postDataSet: ArrayList<Post> = ArrayList()
    internal var postAdapter: PostAdapter? = null

    /**
     * Progress dialog shared by copyMarketPost and deletePost. Starting a second call replaces the
     * reference before the first one hides it.
     */
    internal var dialog: Dialog? = null
    /**
     * The last successful list response. Its page information supplies the next page number and
     * the datetime cursor for load-more, and it tells whether the list has ended.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True while a list request is in flight. onLoadMoreRequested checks it so it does not start a
     * second page request.
     */
    private var loadingData = false

    /**
     * "SELLER" and "BUYER" select their own endpoints and row actions. Any other value falls
     * through to the saved-posts query, and only "SAVED_POST" also gets its own title.
     */
    var listType = "SELLER"
    /**
     * Set by onActivityResult so that the next successful response replaces the rows instead of
     * appending them. It is cleared after each successful response.
     */
    var isRefresh = false
    /**
     * False from the start of a request until its response arrives. getAllPostList shows the
     * full-screen progress bar only while this is false, which happens on the very first load.
     * Later loads rely on the adapter footer instead.
     */
    private var loadmore = false

    /**
     * Set after a delete, an unsave or a refresh triggered by a returned screen, so that
     * onBackPressed reports RESULT_OK.
     */
    var isUpdateRequest = false
    /**
     * Filled by the share menu action just before openShareIntent reads it to build the share
     * message.
     */
    private var linkText = ""
    /**
     * Stays 0 when the "seller_id" extra is absent. It is passed to the seller and buyer list
     * queries and to checkSellerPayment.
     */
    private var sellerId = 0
    /**
     * The binding must be inflated before initData, because initData reads listType-dependent
     * views and starts the first fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null assertion relies on the activity theme supplying an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_ads)

        initData()
        bindWidgetEventHandler()
    }

    /**
     * Reuses the category-choice layout, hiding its header and bottom bar, and turns the
     * RecyclerView into a padded vertical list.
     */
    fun initData() {
        binding.viewHeader.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.rvCategory.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvCategory.setPadding(
            Utils.convertDp2Pixels(this, 10),
            Utils.convertDp2Pixels(this, 10),
            Utils.convertDp2Pixels(this, 10),
            Utils.convertDp2Pixels(this, 10)
        )
        // The extras are read before the first fetch because getAllPostList chooses its endpoint
        // and seller from listType and sellerId.
        intent?.run {
            if (this.hasExtra("extra_list_type")) {
                listType = intent?.extras?.getString("extra_list_type", "SELLER")?:"SELLER"
            }
        }
        intent?.run {
            if (this.hasExtra("seller_id")) {
                // The -1 applies only when the extras bundle itself is null. Since hasExtra was
                // checked first, the stored int is normally returned.
                sellerId = intent?.extras?.getInt("seller_id")?:-1
            }
        }

        // When offline, the first list load is handed as a block to loadNoInternetConnectionView
        // instead of starting immediately.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.nestedScrollView) {
                //load post list
                getAllPostList(null,null)
            }
        } else {
            //load post list
            getAllPostList(null, null)
        }

        if (listType.equals("SELLER", ignoreCase = true)) {
            title=getString(R.string.my_ads)
        } else if (listType.equals("BUYER", ignoreCase = true)) {
            title=getString(R.string.active_post)
        }else if (listType.equals("SAVED_POST", ignoreCase = true)) {
            title=getString(R.string.my_saved_ads)
        }
    }

    /**
     * The listener is attached to the RecyclerView itself, and position indexes directly into the
     * adapter's current data list.
     */
    fun bindWidgetEventHandler() {
        binding.rvCategory
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The adapter is only created when the first non-empty page arrives, so rows
                    // that can be tapped exist only after that.
                    val post = postAdapter!!.data[position]

                    if (listType.equals("SELLER", ignoreCase = true)) {
                        // In SELLER mode, drafts and inactive posts go to the editing flow instead
                        // of the detail screen. For example, isDraft=1 goes to onPostEdit, while
                        // isDraft=0 with isActive=1 opens the detail screen.
                        if (post.isDraft == 1 || post.isActive == 0) {
                            //is market place post edit
                            onPostEdit(post.marketPlaceId)
                        } else {
                            //show post detail
                            val intentMy = Intent(
                                this@ActivityPostListKt,
                                MarketPlacePostDetailActivity::class.java
                            )
                            intentMy.putExtra("market_place_id", post.marketPlaceId)
                            startActivityForResult(intentMy, REQUEST_POST_DETAILS)
                            Utils.activityChangeAnimationSlide(this@ActivityPostListKt, true)
                        }
                    } else if (listType.equals("BUYER", ignoreCase = true) || listType.equals(
                            "SAVED_POST", ignoreCase = true)
                        ) {
                        //show post detail
                        val intentMy = Intent(
                            this@ActivityPostListKt,
                            MarketPlacePostDetailActivity::class.java
                        )
                        intentMy.putExtra("market_place_id", post.marketPlaceId)
                        startActivityForResult(intentMy, REQUEST_POST_DETAILS)
                        Utils.activityChangeAnimationSlide(this@ActivityPostListKt, true)
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only the row's menu icon reacts to child clicks. It opens the popup for that
                    // position.
                    when (view.id) {
                        R.id.imgMenu -> {
                            val post = postAdapter!!.data[position]
                            showPopupMenu(view, post, position)
                        }
                    }
                }
            })
    }

    /**
     * Asks checkSellerPayment whether the post needs a plan first. The answer decides between the
     * plan screen and the post editor, and an error leaves the screen unchanged because doOnError
     * is empty.
     */
    fun onPostEdit(marketPlaceId: Int?) {
        checkSellerPayment(sellerId, marketPlaceId, object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                response as BaseResponse
                val jsonObject = response.jsonObject

                // When is_payment_flag is true, the plan selection screen opens. plan_id is
                // forwarded only when positive, so a missing or zero plan_id is sent as -1.
                if (jsonObject.optBoolean("is_payment_flag")) {
                    //launch plan selection screen
                    var planId = -1
                    if (jsonObject.optInt("plan_id") > 0) {
                        planId = jsonObject.optInt("plan_id")
                    }
                    val intent =
                        Intent(
                            this@ActivityPostListKt,
                            ActivityChooseMarketPlacePlan::class.java
                        )
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_plan_select_mode", true)
                    intent.putExtra("is_tournament_edit", true)
                    intent.putExtra("extra_plan_id", planId)
                    intent.putExtra("seller_id", sellerId)

                    // Uses the shared request code so that a successful return from the plan
                    // screen refreshes the list.
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    Utils.activityChangeAnimationSlide(this@ActivityPostListKt, true)

                } else {
                    // Launch post edit screen
                    val intent =
                        Intent(
                            this@ActivityPostListKt,
                            ActivityChooseCategoryKt::class.java
                        )
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_tournament_edit", true)

                    // The editor is also started with the shared request code, so saving there and
                    // returning RESULT_OK reloads the list.
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    Utils.activityChangeAnimationSlide(this@ActivityPostListKt, true)
                }
            }

            override fun doOnError(err: Any?) {}
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up arrow goes through onBackPressed, so it sets the same result as the
            // back key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // RESULT_OK is set only when something changed here. Otherwise the caller gets the default
        // result.
        if (isUpdateRequest) {
            setResult(Activity.RESULT_OK)
        }
        Utils.finishActivitySlide(this)
    }

    /**
     * The menu is inflated in full and then items are switched visible by post state. A seller's
     * draft or inactive post shows resume, an unavailable post shows copy, and any other post
     * shows share, edit and copy. Other modes show unsave and share, with delete explicitly
     * hidden.
     */
    fun showPopupMenu(view: View, post: Post?, position: Int) {
        val popup = PopupMenu(this, view)
        if (post == null) {
            return
        }
        popup.menuInflater.inflate(R.menu.draft_post_menu, popup.menu)

        if (listType.equals("SELLER", ignoreCase = true)) {
            if (post.isDraft == 1) {
                popup.menu.findItem(R.id.action_resume).isVisible = true
            } else if (post.isActive == 0) {
                popup.menu.findItem(R.id.action_resume).isVisible = true
            } else if (post.isAvailable==0) {
                popup.menu.findItem(R.id.action_copy).isVisible = true
            } else {
                popup.menu.findItem(R.id.action_share).isVisible = true
                popup.menu.findItem(R.id.action_edit).isVisible = true
                popup.menu.findItem(R.id.action_copy).isVisible = true
            }
        } else {
            popup.menu.findItem(R.id.action_unsave_post).isVisible = true
            popup.menu.findItem(R.id.action_share).isVisible = true
            popup.menu.findItem(R.id.action_delete).isVisible = false
        }

        //set menu item click listener
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_edit -> onPostEdit(post.marketPlaceId)
                R.id.action_share -> {
                    // The title is URI-encoded so characters such as spaces cannot break the link
                    // path. For example, "Red Bike" becomes "Red%20Bike".
                    linkText = "https://sportsapp.example/market-place/${post.marketPlaceId}/${Uri.encode(post.title)}"
                    sharePost()
                }
                R.id.action_delete -> showRemoveConfirmation(post, position)
                R.id.action_copy -> {
                    // A null marketPlaceId is passed on as -1.
                    showCopyConfirmation(post.marketPlaceId ?: -1)
                }

                R.id.action_resume -> {
                    onPostEdit(post.marketPlaceId)
                }
                R.id.action_unsave_post -> {
                    if (NorviRex.getApp().isGuestUser) {
                        showBottomWarningBar(this, getString(R.string.please_login_msg))
                    } else {
                        setMarketPlaceFeedBookMark(post, position, view)
                    }
                }
            }
            // Returns true for every item so each click counts as handled.
            true
        }
        popup.show()
    }

    fun sharePost() {
        openShareIntent()
    }

    //show copy confirmation dialog
    fun showCopyConfirmation(marketPlaceId: Int) {
        val intent =
            View.OnClickListener { v -> //when user accept the confirmation
                if (v.id == R.id.btnAction) {
                    copyMarketPost(marketPlaceId)
                }
            }
        Utils.showAlertNew(
            this, getString(R.string.copy_post),
            getString(R.string.copy_post_msg),
            "",
            true,
            3, getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel), intent,false
        )
    }

    /**
     * Asks the server to copy the post. On success it opens the payment check and edit flow for
     * the market_place_id returned in the response, and the progress dialog is hidden on both the
     * success and error paths.
     */
    fun copyMarketPost(marketPlaceId: Int) {
        val call = NorviRex.apiClient.copyMarketPost(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            marketPlaceId
        )
        dialog = Utils.showProgress(this,true)
        ApiCallManager.enqueue("copyMarketPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@ActivityPostListKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("copyMarketPost $baseResponse")
                val jObj = baseResponse!!.jsonObject
                jObj?.run {
                    // optInt yields 0 when the key is missing, so onPostEdit would then run with
                    // 0.
                    onPostEdit(this.optInt("market_place_id"))
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * title here is the activity title, such as the list heading, not the post's title. When
     * linkText is empty, the message is built with an empty link.
     */
    fun openShareIntent() {
        var shareMsg = ""
        if (Utils.isEmptyString(linkText)) {
            shareMsg = getString(R.string.share_market_place_post, title, "")
        } else {
            shareMsg = getString(R.string.share_market_place_post, title, linkText)
        }
        // Handler() binds to the calling thread's looper, so the sheet is shown on the main thread
        // about 50 ms later.
        Handler().postDelayed({
            val shareType = "image/*"
            val dialogTitle = "Share via"
            val shareFragment = ShareBottomSheetFragment.newInstance(null)

            val bundle = Bundle()
            bundle.putString("extra_share_type", shareType)
            bundle.putString("dialog_title", dialogTitle)
            bundle.putString("extra_share_text", shareMsg)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", getString(R.string.market_place))
            bundle.putString("extra_share_content_name", getString(R.string.market_place))

            shareFragment.arguments = bundle
            shareFragment.show(
                supportFragmentManager,
                shareFragment.tag
            )
        }, 50)
    }

    /**
     * Sends an "unbookmark" request using the post's id, not its marketPlaceId. On success it
     * removes the row at the position captured when the menu opened. The call is tagged
     * "setMarketPlaceFeedLike" so that onStop can cancel it.
     */
    fun setMarketPlaceFeedBookMark(post: Post?, position: Int, view: View) {

        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike",
            NorviRex.apiClient.setMarketPlaceFeedBookMark(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                post?.id.toString(),
                "unbookmark"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On error the failure is only logged. The row stays and isUpdateRequest is
                    // unchanged.
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    try {
                        val jObj = response!!.jsonObject
                        if (jObj != null) {
                            Logger.d("setMarketPlaceFeedLike $jObj")
                            Logger.d("POSITION  $position")
                            postAdapter!!.data.removeAt(position)
                            // If rows remain, only that row is animated out. When the last row
                            // goes, the whole list is redrawn and the empty view below is shown.
                            if (postAdapter!!.data.size > 0) {
                                postAdapter?.notifyItemRemoved(position)
                            } else {
                                postAdapter?.notifyDataSetChanged()
                            }
                            if (postAdapter!!.data.size == 0) {
                                emptyViewVisibility(
                                    true,
                                    getString(R.string.no_data)
                                )
                            }

                        }
                        // This is set even when the response carried no JSON object, so going back
                        // still reports a change.
                        isUpdateRequest = true
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })

    }

    //show remove confirmation dialog
    fun showRemoveConfirmation(post: Post?, position: Int) {
        val intent =
            View.OnClickListener { v -> //when user accept the confirmation
                if (v.id == R.id.btnAction) {
                    deletePost(post, position)
                }
            }
        Utils.showAlertNew(
            this, getString(R.string.delete),
            if (post?.isActive == 1) getString(R.string.delete_active_post_msg) else getString(R.string.delete_post_msg),
            "",
            true,
            1, getString(R.string.btn_delete),
            getString(R.string.btn_cancel), intent,false
        )
    }

    /*
     * delete post
     * */
    fun deletePost(post: Post?, position: Int) {
        if (post == null) {
            return
        }
        val call: Call<JsonObject> = NorviRex.apiClient.removeMarketPlacePost(
            Utils.udid(this),
            NorviRex.getApp().accessToken, post.marketPlaceId!!
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removeMarketPlacePost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@ActivityPostListKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("removeMarketPlacePost ${response!!.data}")
                // The position was captured when the menu opened, so it assumes the rows have not
                // shifted since.
                postAdapter!!.data.removeAt(position)
                if (postAdapter!!.data.size > 0) {
                    postAdapter!!.notifyItemRemoved(position)
                } else {
                    postAdapter!!.notifyDataSetChanged()
                }
                if (postAdapter!!.data.size == 0) {
                    emptyViewVisibility(
                        true,
                        getString(R.string.no_data)
                    )
                }
                Utils.hideProgress(dialog)
                val jsonObject = response.jsonObject
                val message = jsonObject.optString("message")
                showBottomSuccessBar(this@ActivityPostListKt, "", message)
                // Marks the list as changed so that going back returns RESULT_OK to the caller.
                isUpdateRequest = true
            }
        })
    }

    /**
     * The unsave and delete calls are cancelled when the screen stops. The list request is
     * cancelled only in onDestroy, so a page load can finish while the app is in the background.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("removeMarketPlacePost")
    }

    override fun onDestroy() {
        super.onDestroy()
        ApiCallManager.cancelCall("getMyAllPost")
    }

    /**
     * page and datetime are null for the first load or a refresh, and come from the last
     * response's page info for load-more. Each request asks for 12 posts. The saved-posts query
     * takes no seller id.
     */
    fun getAllPostList(page: Long?, datetime:Long?) {
        if(!loadmore)
        {
            binding.progressBar.visibility = View.VISIBLE
        }
        loadmore=false
        loadingData = true
        val call = if (listType.equals("SELLER", ignoreCase = true)) {
            NorviRex.apiClient.getMyAllPost(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                sellerId, page,datetime,12
            )
        } else if (listType.equals("BUYER", ignoreCase = true)) {
            NorviRex.apiClient.getSellerActivePost(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                sellerId, page,datetime,12
            )
        }else {
            NorviRex.apiClient.getMySavePostAll(
                Utils.udid(this),
                NorviRex.getApp().accessToken, page,datetime,12
            )
        }
        ApiCallManager.enqueue("getMyAllPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress bar is hidden before the error check, so it is cleared on both
                // paths.
                binding.progressBar.visibility = View.GONE
                if (err != null) {
                    // On error, loadmore is re-enabled and the footer is ended. Rows already shown
                    // are kept, and only an empty list shows the error text in the empty view.
                    loadmore = true
                    loadingData = false
                    postAdapter?.loadMoreEnd(true)
                    if (postDataSet.size>0) {return;}
                emptyViewVisibility(true, err.message)
                return
                }
                // Only successful responses replace baseResponse, so a failed page keeps the
                // previous cursor.
                baseResponse = response
                Logger.d("getMyAllPost $response")
                try {
                    val jsonArray = response!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val gson = Gson()
                        val postDataSetNew = arrayListOf<Post>()
                        for (j in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.optJSONObject(j)
                            val postData = gson.fromJson(jsonObject.toString(), Post::class.java)
                            postDataSetNew.add(postData)
                        }

                        // The first non-empty page creates the adapter around the new list and
                        // registers this activity for load-more. If the response has no page info
                        // at all, the footer is ended at once.
                        if (postAdapter == null) {

                            postDataSet.addAll(postDataSetNew)
                            postAdapter =
                                PostAdapter(R.layout.raw_post, postDataSetNew, listType, true)
                            postAdapter?.setEnableLoadMore(true)
                            binding.rvCategory.adapter = postAdapter

                            postAdapter?.setOnLoadMoreListener(this@ActivityPostListKt, binding.rvCategory)

                            if (baseResponse != null && baseResponse!!.hasPage().not()) {
                                postAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh replaces all rows and re-enables load-more, which an
                            // earlier last page may have ended.
                            if (isRefresh) {
                                postAdapter!!.data.clear()
                                postDataSet.clear()
                                postDataSet.addAll(postDataSetNew)
                                postAdapter?.setNewData(postDataSetNew)
                                postAdapter?.setEnableLoadMore(true)
                            } else {
                                // A load-more page is appended and the footer is reset so it can
                                // trigger again.
                                postAdapter?.addData(postDataSetNew)
                                postAdapter?.loadMoreComplete()
                            }

                            if (baseResponse != null && baseResponse!!.hasPage()) {

                                // A nextPage of 0 marks the last page, so the footer is ended.
                                if (baseResponse!!.page.nextPage == 0L) {
                                    postAdapter?.loadMoreEnd(true)
                                }
                            }

                        }
                    } else if (isRefresh && postAdapter != null) {
                        // A refresh with no posts clears the rows shown before.
                        postAdapter!!.data.clear()
                        postDataSet.clear()
                        postAdapter?.notifyDataSetChanged()
                    }
                    // These flags are reset after every successful response, empty or not.
                    loadmore = true
                    loadingData = false
                    isRefresh=false

                    // Repeats the last-page check for every successful response, including the
                    // first page and empty responses.
                    if (baseResponse != null && baseResponse!!.hasPage()) {

                        if (baseResponse!!.page.nextPage == 0L) {
                            postAdapter?.loadMoreEnd(true)
                        }
                    }

                    // The decision is based on postDataSet, not on the adapter's rows. An empty
                    // non-refresh response leaves earlier rows and this list untouched.
                    if (postDataSet.size == 0) {
                        emptyViewVisibility(
                            true,
                            getString(R.string.no_data)
                        )
                    } else {
                        emptyViewVisibility(false,"")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

   /**
    * Stretches the empty view to fill its parent with zero margins and shows errorMsg as its
    * detail text. The cast assumes the parent is a RelativeLayout.
    */
   fun emptyViewVisibility(isEmptyVisible: Boolean, errorMsg: String) {
       if(isEmptyVisible)
       {
           val params=binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
           params.setMargins(0,0,0,0)
           params.height=RelativeLayout.LayoutParams.MATCH_PARENT
           binding.viewEmpty.root.layoutParams =params

           binding.viewEmpty.tvDetail.setPadding(Utils.convertDp2Pixels(this,25),Utils.convertDp2Pixels(this,25),
               Utils.convertDp2Pixels(this,25),0)
           binding.viewEmpty.root.setBackgroundResource(R.color.white)

            binding.viewEmpty.root.visibility=View.VISIBLE
            binding.viewEmpty.tvTitle.visibility=View.GONE
            binding.viewEmpty.tvDetail.text=errorMsg
           binding.viewEmpty.tvDetail.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
           binding.viewEmpty.ivImage.setImageResource(R.drawable.team_insights_blank_state)
       }else{
           binding.viewEmpty.root.visibility=View.GONE
       }
    }

    /**
     * Starts the next page only when no request is running, a previous response has arrived, and
     * its page info reports a next page. It passes that response's datetime along with the page
     * number.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                val nextPage = baseResponse!!.page.nextPage
                getAllPostList(nextPage,baseResponse!!.page.datetime)
                return
            }
        }

        // Otherwise the footer is ended after 1.5 s. The check runs when the delay ends, so a
        // request started in the meantime, which sets loadmore to false, keeps the footer.
        Handler().postDelayed({
            if (loadmore) {
                postAdapter!!.loadMoreEnd(true)
            }

        }, 1500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == (REQUEST_POST_DETAILS)) {
            // isRefresh is set before the fetch so the response replaces rows instead of
            // appending. The null page restarts from the first page.
            isRefresh = true
            getAllPostList(null, null)
            isUpdateRequest = true
        }
    }
}
