/*
 * Shows the user's phone contacts as a paged list and lets each one be invited by WhatsApp or SMS,
 * with a debounced text search that fills a second list. getContactsInvite and searchContact
 * enqueue API calls whose callbacks parse the JSON array into ContactInviteModel rows. On the
 * first response they create an adapter; later responses either replace its data (refresh) or
 * append to it (next page). The flags loadmore and loadingData gate onLoadMoreRequested so only
 * one page request runs at a time. isSearch decides which list, adapter and stored response
 * (baseResponse or baseResponseSearch) paging and invites use.
 */
package com.norvirex.norvirex.user

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySuggestedPlayersFollowBinding
import com.norvirex.norvirex.model.ContactInviteModel
import com.norvirex.norvirex.user.adapter.ContactsToInviteAdapter
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONException

/**
 * Both adapters register this fragment as their RequestLoadMoreListener, so scrolling to the end
 * of either list lands in onLoadMoreRequested.
 */
class ContactsToInviteFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set to null in onDestroyView. Every access goes through ?., so API callbacks that arrive
     * after the view is gone touch no views.
     */
    private var binding: ActivitySuggestedPlayersFollowBinding? = null
    /**
     * Taken from the launching intent when it carries "new_user", otherwise from the logged-in
     * user; it stays 0 for a guest.
     */
    private var cityId = 0
    var playerAdapter: ContactsToInviteAdapter? = null
    var playerSearchAdapter: ContactsToInviteAdapter? = null
    private var isNewUser = false
    /**
     * True while a list request is in flight. onLoadMoreRequested will not start another page
     * while it is set.
     */
    private var loadingData = false
    /**
     * False from the start of a list request until its response (success or error) arrives. A
     * request that starts while it is false also shows the full progress bar, so the first load
     * and each new search get the spinner. Later pages, which start with it true, rely on the
     * adapter's load-more footer instead.
     */
    private var loadmore = false
    /**
     * True only after the debounced search fires with non-empty text. While true, load-more,
     * invite refreshes and incoming search responses target the search list.
     */
    private var isSearch = false
    /**
     * Sent with the first search request and with every following page of that search.
     */
    private var searchKey: String? = null
    /**
     * Last successful main-list response. Its page.nextPage and page.datetime build the next page
     * request, and its message becomes the list header. An error response leaves it unchanged, so
     * the next load-more asks for the same page again.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Same role as baseResponse, but for the current search results.
     */
    private var baseResponseSearch: BaseResponse? = null
    /**
     * Filled only when the adapter is created or refreshed; appended pages are not copied here.
     * Its size therefore reflects only the first or refreshed page when the empty view is chosen.
     */
    val contactFollowList = ArrayList<ContactInviteModel>()
    /**
     * Mirrors the first or refreshed page of search results. Its size decides whether the "no
     * results" empty view appears.
     */
    val contactSearchFollowList = ArrayList<ContactInviteModel>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivitySuggestedPlayersFollowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * initData installs the layout managers before bindWidgetEventHandler attaches the touch and
     * text listeners to those views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Reads the city from the intent or the current user, hides the bottom bar and skip button,
     * and gives both RecyclerViews a vertical linear layout. It also makes the search bar visible.
     */
    fun initData() {
        if (requireActivity().intent.hasExtra("new_user")) {
            isNewUser = requireActivity().intent.getBooleanExtra("new_user", true)
            cityId = requireActivity().intent.getIntExtra("cityId", 0)
        } else {
            if (!NorviRex.getApp().isGuestUser) {
                val user = NorviRex.getApp().currentUser
                cityId = user.cityId
            }
        }
        binding?.layoutBottom?.visibility = View.GONE
        binding?.btnSkip?.visibility = View.GONE

        val gridLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding?.recycleNews?.layoutManager = gridLayoutManager

        binding?.rvSearchResult?.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        binding?.viewSearch?.visibility = View.VISIBLE
    }

    fun bindWidgetEventHandler() {
        // Child clicks on a main-list row map ivWhatsApp to a "whatsapp" invite and
        // frmInviteSendSMS to an "sms" invite. Taps on the row body and on other child views do
        // nothing.
        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapterBase: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapterBase, view, position)
                // The row is looked up by position in playerAdapter's own data list.
                val otherPlayer = playerAdapter!!.data[position] as ContactInviteModel
                if (view!!.id == R.id.ivWhatsApp) {
                    invitePlayer(otherPlayer, "whatsapp")
                } else if (view.id == R.id.frmInviteSendSMS) {
                    invitePlayer(otherPlayer, "sms")
                }
            }
        })
        // Same mapping for the search list, except that the row comes from the adapter passed into
        // the callback.
        binding?.rvSearchResult?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapterBase: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapterBase, view, position)
                val otherPlayer = adapterBase!!.data[position] as ContactInviteModel

                if (view!!.id == R.id.ivWhatsApp) {
                    invitePlayer(otherPlayer, "whatsapp")
                } else if (view.id == R.id.frmInviteSendSMS) {
                    invitePlayer(otherPlayer, "sms")
                }
            }
        })

        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            // Restarted on every edit so the search runs only once typing pauses
            private var timer = Timer()
            // Quiet period after the last edit before the search request is sent.
            private val DELAY = 1500L // Milliseconds
            // Runs before afterTextChanged. When the field becomes empty it restores the main list
            // and hides the keyboard at once, without waiting for the timer.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    isSearch = false
                    binding?.recycleNews?.visibility = View.VISIBLE
                    binding?.rvSearchResult?.visibility = View.GONE
                    Utils.hideKeyboard(activity, binding?.edtSearch)
                }
            }

            override fun afterTextChanged(s: Editable) {

                // A cancelled java.util.Timer throws IllegalStateException if asked to schedule
                // again, so a fresh Timer replaces it. Typing "ab" and then "abc" within 1.5 s
                // cancels the first task, and only "abc" is searched, 1.5 s after the last
                // keystroke.
                timer.cancel()
                timer = Timer()

                // Immediate feedback before the delay. Non-empty text shows the spinner, switches
                // to the search list and clears stale result rows. Empty text brings back the main
                // list and hides any empty-state message.
                if (s.toString().isNotEmpty()) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.recycleNews?.visibility = View.GONE
                    binding?.rvSearchResult?.visibility = View.VISIBLE

                    if (playerSearchAdapter != null) {
                        playerSearchAdapter?.data?.clear()
                        playerSearchAdapter?.notifyDataSetChanged()
                    }
                } else {
                    emptyViewVisibility(false, "")
                    binding?.recycleNews?.visibility = View.VISIBLE
                    binding?.rvSearchResult?.visibility = View.GONE
                    binding?.progressBar?.visibility = View.GONE
                }
                // The task runs on the Timer's background thread. It therefore stops if the
                // fragment is detached and moves its UI work to the main thread.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        if (!this@ContactsToInviteFragmentKt.isAdded) return
                        requireActivity().runOnUiThread {
                            // s is the live Editable, so this reads the text as it is when the
                            // task runs, not when the edit happened.
                            if (s.toString().isNotEmpty()) {
                                isSearch = true
                                searchKey = s.toString()
                                // The flags are reset for a fresh query. loadmore = false makes
                                // searchContact show the spinner; null page and datetime request
                                // the first page; isRefresh = true replaces the adapter's rows
                                // rather than appending.
                                contactSearchFollowList.clear()
                                if (playerSearchAdapter != null) {
                                    playerSearchAdapter?.notifyDataSetChanged()
                                }
                                loadingData = false
                                loadmore = false
                                searchContact(null, null, true)

                            } else {
                                Utils.hideKeyboard(activity, binding?.edtSearch)
                                emptyViewVisibility(false, "")
                                isSearch = false
                                binding?.recycleNews?.visibility = View.VISIBLE
                                binding?.rvSearchResult?.visibility = View.GONE
                            }
                        }
                    }
                }, DELAY)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

        // Setting the text to "" also runs the watcher's empty-text path. Clearing isSearch first
        // makes any search response still in flight be discarded.
        binding?.imgToolCross?.setOnClickListener {
            isSearch = false
            binding?.edtSearch?.setText("")
            binding?.recycleNews?.visibility = View.VISIBLE
            binding?.rvSearchResult?.visibility = View.GONE
            Utils.hideKeyboard(activity, binding?.edtSearch)
            binding?.imgToolCross?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }



    /**
     * Requests one page of 10 contacts. Pass null page and datetime for the first page, or the
     * values from baseResponse.page for the next one. isRefresh picks between replacing and
     * appending rows once the adapter exists.
     */
    fun getContactsInvite(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!isAdded) return
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue("getContactsInvite", NorviRex.apiClient.contactToInvitePlayers(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, page,datetime, 10),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) return
                    try {
                        binding?.progressBar?.visibility = View.GONE

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // On error the flags are re-armed so a later load-more can retry, and the
                    // error text fills the empty view. The earlier baseResponse stays, so paging
                    // resumes from the same page.
                    if (err != null) {
                        loadmore = true
                        loadingData = false

                        emptyViewVisibility(true, err.getMessage())
                        return
                    } else {
                        baseResponse = res

                    }


                    Logger.d("getContactsInvite $res")

                    try {
                        // A null or empty array produces an empty list rather than an error. Each
                        // element becomes one ContactInviteModel.
                        val jArray: JSONArray? = res?.jsonArray
                        Logger.d("getContactsInvite$jArray")
                        val contactsList = ArrayList<ContactInviteModel>()

                        if (jArray != null && jArray.length() > 0) {

                            for (i in 0 until jArray.length()) {
                                val jo = jArray.getJSONObject(i)

                                contactsList.add(ContactInviteModel(jo))
                            }
                        }

                        // The first response creates the adapter and enables load-more. If the
                        // response has no page info, load-more ends at once. The server message,
                        // if any, is added as a header here, the only place a header is added.
                        if (playerAdapter == null) {
                            contactFollowList.addAll(contactsList)
                            playerAdapter = ContactsToInviteAdapter(R.layout.raw_player_to_invite, contactsList,requireActivity())
                            playerAdapter!!.setEnableLoadMore(true)
                            binding?.recycleNews?.adapter = playerAdapter
                            playerAdapter!!.setOnLoadMoreListener(this@ContactsToInviteFragmentKt, binding?.recycleNews)
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                playerAdapter!!.loadMoreEnd(true)
                            }
                            setHeaderMessage()
                        } else {
                            // A refresh swaps in the new rows and re-enables load-more. A
                            // next-page response appends rows and closes the loading footer.
                            if (isRefresh) {
                                playerAdapter!!.data.clear()
                                contactFollowList.clear()
                                contactFollowList.addAll(contactsList)
                                playerAdapter!!.setNewData(contactsList)
                                playerAdapter!!.setEnableLoadMore(true)
                            } else {
                                playerAdapter!!.addData(contactsList)
                                playerAdapter!!.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page, so load-more is ended.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                playerAdapter!!.loadMoreEnd(true)
                            }
                        }
                        loadmore = true
                        loadingData = false
                        if (contactFollowList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))

                        } else {
                            emptyViewVisibility(false, "")
                        }

                        // This repeats the last-page check after the branch above, so it also
                        // applies when the adapter was just created from a response whose page
                        // info already has nextPage 0.
                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            playerAdapter!!.loadMoreEnd(true)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Same flow as getContactsInvite, but against the search endpoint with searchKey and 12 rows
     * per page. It also shows the clear button, which is hidden again when that button is tapped.
     */
    fun searchContact(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_enabled)
        binding?.imgToolCross?.visibility = View.VISIBLE
        ApiCallManager.enqueue("getContactInviteSearch", NorviRex.apiClient.getContactInviteSearch(Utils.udid(activity), NorviRex.getApp().accessToken, searchKey,page, datetime, 12),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) return
                    // The search was cleared while this response was in flight. The result is
                    // dropped, but the flags are still re-armed so the next request is not
                    // blocked.
                    if (!isSearch) {
                        loadmore = true
                        loadingData = false
                        return
                    }
                    binding?.progressBar?.visibility = View.GONE
                    Utils.hideKeyboard(activity, binding?.edtSearch)
                    if (err != null) {
                        loadmore = true
                        loadingData = false

                        emptyViewVisibility(true, err.getMessage())
                        return
                    } else {
                        baseResponseSearch = res
                    }
                    binding?.rvSearchResult?.visibility = View.VISIBLE

                    Logger.d("getContactInviteSearch JSON $res")

                    try {
                        val jArray: JSONArray? = res?.jsonArray
                        val contactList = ArrayList<ContactInviteModel>()

                        if (jArray != null && jArray.length() > 0) {

                            for (i in 0 until jArray.length()) {
                                val jo = jArray.getJSONObject(i)

                                contactList.add(ContactInviteModel(jo))
                            }
                        }

                        // The first search response creates the search adapter. A new query
                        // (isRefresh true) replaces its rows; a load-more page appends to them.
                        if (playerSearchAdapter == null) {
                            contactSearchFollowList.clear()
                            contactSearchFollowList.addAll(contactList)
                            playerSearchAdapter =  ContactsToInviteAdapter(R.layout.raw_player_to_invite, contactList,requireActivity())
                            binding?.rvSearchResult?.adapter = playerSearchAdapter
                            playerSearchAdapter!!.setEnableLoadMore(true)
                            playerSearchAdapter!!.setOnLoadMoreListener(this@ContactsToInviteFragmentKt, binding?.rvSearchResult)
                            // A response with no page info cannot be paged, so load-more ends
                            // immediately.
                            if (baseResponseSearch != null && !baseResponseSearch!!.hasPage()) {
                                playerSearchAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            if (isRefresh) {
                                playerSearchAdapter?.data!!.clear()
                                contactSearchFollowList.clear()
                                contactSearchFollowList.addAll(contactList)
                                playerSearchAdapter?.setNewData(contactList)
                                playerSearchAdapter?.setEnableLoadMore(true)
                            } else {
                                playerSearchAdapter?.addData(contactList)
                                playerSearchAdapter?.loadMoreComplete()
                            }
                            if (baseResponseSearch != null && baseResponseSearch!!.hasPage() && baseResponseSearch!!.page.nextPage == 0L) {
                                playerSearchAdapter?.loadMoreEnd(true)
                            }
                        }
                        loadmore = true
                        loadingData = false
                        if (isAdded) {
                            if (contactSearchFollowList.size == 0) {
                                emptyViewVisibility(true, getString(R.string.no_team_found))

                            } else {
                                emptyViewVisibility(false, "")
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds the list header from raw_title_note, with tvNote showing baseResponse.message. It
     * relies on the caller having checked that baseResponse is non-null.
     */
    fun getHeaderView(): View {
        val inflater = LayoutInflater.from(requireActivity())
        val headerView: View = inflater.inflate(R.layout.raw_title_note, null)
        val tvNote = headerView.findViewById<View>(R.id.tvNote) as com.norvirex.android.view.TextView
        tvNote.text = baseResponse!!.message
        tvNote.visibility = View.VISIBLE
        return headerView
    }

    /**
     * Adds the header only when the last main response carries a non-empty message. Any exception
     * thrown while building it is caught and printed, and the list keeps working without a header.
     */
    fun setHeaderMessage() {
        try {
            if (baseResponse != null && !Utils.isEmptyString(baseResponse!!.message)) {
                playerAdapter!!.addHeaderView(getHeaderView())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With b true, hides the data area and shows the empty view with the invite image and message
     * as its title, while the detail line stays hidden. With b false, it does the reverse.
     */
    fun emptyViewVisibility(b: Boolean, message: String) {
        try {
            if (!isAdded) return
            if (!b) {
                binding?.lnrData?.visibility = View.VISIBLE
                binding?.viewEmpty?.root?.visibility = View.GONE
            } else {
                binding?.lnrData?.visibility = View.GONE
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.invite_friends)
                val title = binding?.viewEmpty?.tvTitle
                title?.text = message
                val tvDetail = binding?.viewEmpty?.tvDetail
                tvDetail?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing for a null contact or one already marked invited. The number sent is
     * countryCode and mobile joined with no separator.
     */
    fun invitePlayer(player: ContactInviteModel?, type: String) {
        if (player == null) return
        if(player.isInvite) return
        ApiCallManager.enqueue(
            "inviteContact", NorviRex.apiClient.inviteContact(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, player.countryCode+player.mobile,type),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("inviteContact $err")
                        return
                    }

                    val dataObject = res!!.data as JsonObject
                    Logger.d("inviteContact $dataObject")
                    // Only an SMS invite marks the contact as invited; this blocks repeat SMS or
                    // WhatsApp invites and refreshes the list. A WhatsApp invite leaves the flag
                    // unset. It opens a WhatsApp share with the "message" field from the response
                    // data, so it can be repeated.
                    if(type.equals("sms",true)){
                        player.isInvite = true
                        // isSearch at response time picks the adapter that is refreshed.
                        if (isSearch) {
                            playerSearchAdapter!!.notifyDataSetChanged()
                        } else {
                            playerAdapter!!.notifyDataSetChanged()
                        }
                    }else if(type.equals("whatsapp",true)){
                        Utils.startShareWhatsAppStatus(requireActivity(),dataObject.get("message").asString, player.countryCode+player.mobile)
                    }
                    try {
                        // The event's source comes from casting the host activity to
                        // ConnectionsActivityKt. If the cast or logging throws, the error is
                        // caught so the invite result is unaffected.
                        FirebaseHelper.getInstance(activity).logEvent("contact_invite_find_friends", *arrayOf<String?>("source", (activity as ConnectionsActivityKt).isFromSource,"type",type))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Shared by both adapters. isSearch picks the response whose paging applies. A new page is
     * requested only when no request is running, the previous one has finished, and the response
     * says a next page exists.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (isSearch) {
            if (!loadingData && loadmore && baseResponseSearch != null && baseResponseSearch!!.hasPage() && baseResponseSearch!!.page.hasNextPage()) {
                searchContact(baseResponseSearch!!.page.nextPage,baseResponseSearch!!.page.datetime, false)
            } else {
                // When no page can be requested, the footer is ended after 1.5 s, but only if
                // loadmore is still true, meaning no other request started in the meantime.
                Handler().postDelayed({
                    if (loadmore) {
                        playerSearchAdapter?.loadMoreEnd(true)
                    }
                }, 1500L)
            }
        } else {
            if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                getContactsInvite(baseResponse!!.page.nextPage, baseResponse!!.page.datetime,false)
            } else {
                Handler().postDelayed({
                    if (loadmore) {
                        playerAdapter!!.loadMoreEnd(true)
                    }
                }, 1500L)
            }
        }
    }



    /**
     * Cancels by tag the calls enqueued as "getContactsInvite" and "inviteContact" before the
     * fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getContactsInvite")
        ApiCallManager.cancelCall("inviteContact")
        super.onStop()
    }
}
