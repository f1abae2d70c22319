/*
 * Shows and edits the officials attached to one tournament for a single service type, read from
 * the fragment arguments. A list request fills a shared list that is handed to a grid adapter, and
 * non-guests get an "add new" placeholder at index 0. The add button opens a search screen, and
 * onActivityResult either adds the returned official locally or registers it on the server through
 * setOfficial. In selection mode, tapping an official returns it to the host activity and finishes
 * it. onStop cancels pending calls, and onStart reloads the list if a load was cut short.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.aminography.primedatepicker.utils.gone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.databinding.FragmentReviewsBinding
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.search.SearchLiveStreamerActivity
import com.norvirex.norvirex.search.SearchMatchOfficialsActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

/**
 * Fragment whose behaviour depends on the service type it is created with. Going by the label
 * strings, 1, 2, 3 and 7 are umpire, scorer, commentator and live streamer. Create it through
 * newInstance so that "official_type" is in its arguments.
 */
class TournamentOfficialsFragmentKt : Fragment() {

    /**
     * Set to null in onDestroyView. Every access goes through ?. so network callbacks that arrive
     * after the view is gone only skip their UI work.
     */
    private var binding: FragmentReviewsBinding? = null
    private var tournamentId: Int = 0
    /**
     * Stays -1 until initData reads "official_type" from the arguments. The same value is sent as
     * the type in both the list request and the create request.
     */
    internal var serviceType: Int = -1
    /**
     * The same list instance backs the adapter, so every add or remove here must be followed by a
     * notify call. For non-guests, index 0 holds the placeholder inserted by setOfficialsData, so
     * adapter positions map directly to indexes in this list.
     */
    private val tournamentOfficials = ArrayList<MatchOfficials>()
    internal var tournamentOfficialAdapterKt: TournamentOfficialAdapterKt? = null
    /**
     * Comes from the host intent's "scorerId" extra and is passed to the adapter as a string.
     */
    private var creatorId = 0
    /**
     * True when the host intent carries "extra_select_tournament". A tap on an official then
     * returns that official as the activity result instead of doing nothing.
     */
    var isSelectOfficial = false
    /**
     * Holds the progress dialog only while the list request is pending, because the callback
     * clears it. onStop relies on this to tell whether a load was interrupted.
     */
    private var officialsDialog: Dialog? = null
    /**
     * Set in onStop and consumed once in onStart, so an interrupted load runs exactly one more
     * time.
     */
    private var reloadOnStart = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentReviewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
        // initData has to run first, because the request built in getTournamentOfficial reads
        // tournamentId and serviceType.
        initData()
        getTournamentOfficial()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // The button stays hidden, but its click listener is still the single entry point for
        // adding; the empty-state button and the placeholder tile trigger it through callOnClick.
        binding?.btnWriteReview?.isVisible = false

        binding?.btnWriteReview?.setOnClickListener {
            // Live streamers use their own search screen and request code, and no tournament id is
            // sent to it.
            if (serviceType == 7) {
                val intent = Intent(activity, SearchLiveStreamerActivity::class.java)
                intent.putExtra("official_type", 7)
                // The association id is forwarded only when the host intent carries one. If it is
                // missing, -1 would be used as the default.
                if (activity != null && requireActivity().intent.hasExtra("association_id")) {
                    val associationId = activity?.intent?.getIntExtra("association_id", -1)
                    intent.putExtra("association_id", associationId)
                }

                // The result comes back in onActivityResult under REQ_SEARCH_LIVE_STREAMER.
                startActivityForResult(intent, REQ_SEARCH_LIVE_STREAMER)

                Utils.activityChangeAnimationSlide(activity, true)

            } else {
                val intent = Intent(activity, SearchMatchOfficialsActivity::class.java)
                intent.putExtra("official_type", serviceType)
                intent.putExtra("tournament_id", tournamentId)
                if (activity != null && requireActivity().intent.hasExtra("association_id")) {
                    val associationId = activity?.intent?.getIntExtra("association_id", -1)
                    intent.putExtra("association_id", associationId)
                }

                startActivityForResult(intent, REQ_SEARCH_SERVICE)

                Utils.activityChangeAnimationSlide(activity, true)
            }
        }

        // Starts the same add flow as the hidden button and then logs an analytics event for types
        // 1 to 3. Type 4 and any other type leave the event name empty, so nothing is logged.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            binding?.btnWriteReview?.callOnClick()
            var strEvent = ""
            when (serviceType) {
                1 -> strEvent = "add_umpire_button_click"
                2 -> strEvent = "add_scorer_button_click"
                3 -> strEvent = "add_commentators_button_click"
                4 -> strEvent = ""
            }

            try {
                if (!Utils.isEmptyString(strEvent)) {
                    //Event For FireBase
                    FirebaseHelper.getInstance(activity)
                        .logEvent(strEvent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.viewEmpty?.btnActionSecondary?.setOnClickListener {
            startActivity(Intent(activity, EcosystemListingActivityKt::class.java))

            Utils.activityChangeAnimationSlide(activity, true)
        }

        // Touch listener on the grid. Plain taps either start the add flow or return a selection;
        // child taps on the delete button ask for confirmation.
        binding?.rvReviews?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // For signed-in users, position 0 is the "add new" placeholder, so tapping it
                // opens the search screen. Guests get no placeholder, so their position 0 is a
                // real official.
                if (position == 0 && !NorviRex.getApp().isGuestUser) {
                    binding?.btnWriteReview?.callOnClick()
                } else if (isSelectOfficial) {
                    val intent = Intent()
                    // Returns the tapped official with "from_add" false. The host's "position" and
                    // "match_official_id" extras are echoed back so the caller can tell which slot
                    // the official fills.
                    intent.putExtra("selected_official", adapter.data[position] as MatchOfficials)
                    intent.putExtra("from_add", false)
                    intent.putExtra("official_type", serviceType)
                    if (activity!!.intent.hasExtra("position")) {
                        intent.putExtra(
                            "position",
                            activity?.intent?.getIntExtra("position", 0)
                        )
                    }
                    if (activity!!.intent.hasExtra("match_official_id")) {
                        intent.putExtra(
                            "match_official_id",
                            activity?.intent?.getIntExtra("match_official_id", 0)
                        )
                    }

                    // Finishes the host activity with RESULT_OK, so the selection ends this
                    // screen.
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                    Utils.activityChangeAnimationSlide(activity, false)
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Only the delete button is handled. The adapter position is passed on, and
                // removeOfficial later uses it as the list index.
                when (view!!.id) {
                    R.id.btnDelete -> {
                        deleteTeamConfirmation(adapter!!.data[position] as MatchOfficials, position)
                    }
                }
            }
        })
    }

    fun deleteTeamConfirmation(
        official: MatchOfficials?,
        position: Int
    ) {
        // The dialog calls this listener for its buttons, and only the view with id btnAction (the
        // remove button) triggers the server removal.
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                removeOfficial(official, position)
            }
        }

        Utils.showAlertNew(
            activity,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, official?.name),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    fun removeOfficial(
        official: MatchOfficials?,
        position: Int
    ) {
        // A null official returns before any request is made or any progress dialog is shown.
        official ?: return
        val call = NorviRex.apiClient.removeOfficialFromTournament(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, official.tournamentOfficialId
        )
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("removeOfficialFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    activity?.showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("removeOfficialFromTournament " + (response?.jsonObject))
                // The local row is dropped only after the server confirms, and only when the
                // adapter exists and the index is still in range. For example, position 3 in a
                // list of size 3 is skipped and nothing is removed.
                if (tournamentOfficialAdapterKt != null && tournamentOfficials.size > position) {
                    tournamentOfficials.removeAt(position)
                    tournamentOfficialAdapterKt!!.notifyDataSetChanged()
                }
                // The empty view is shown when no real official is left in the list.
                if (tournamentOfficials.size == 0 ||
                    (!NorviRex.getApp().isGuestUser && tournamentOfficials.size == 1)
                ) {
                    emptyViewVisibility(true, getString(R.string.no_data))
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    fun initData() {
        binding?.cardWriteReview?.gone()
        // Without the extra, tournamentId stays 0 and the list request is sent with 0.
        if (requireActivity().intent.hasExtra("tournament_id")) {
            tournamentId = requireActivity().intent.extras!!.getInt("tournament_id")
        }

        if (requireActivity().intent.hasExtra("scorerId")) {
            // The extra must be stored as an Int, because the cast requires it.
            creatorId = requireActivity().intent.extras?.get("scorerId") as Int
        }

        if (arguments != null && requireArguments().containsKey("official_type")) {
            serviceType = requireArguments().getInt("official_type")
        }
        if (requireActivity().intent.hasExtra("extra_select_tournament")) {
            isSelectOfficial = requireActivity().intent.getBooleanExtra(
                "extra_select_tournament",
                false
            )
        }

        // Three columns stacked vertically, which fits the grid row layout the adapter inflates.
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding?.rvReviews?.layoutManager = layoutManager


        // The label follows the service type. Any type other than 1, 2 or 3, including 7, gets the
        // generic add text.
        binding?.btnWriteReview?.text =
            if (serviceType == 1) getString(R.string.title_add_umpire) else if (serviceType == 2) getString(
                R.string.add_scorer
            ) else if (serviceType == 3) getString(R.string.title_add_commentator) else getString(
                R.string.btn_title_add
            )


    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before reloading, and any progress dialog left from the cancelled
        // call is hidden first so a second one does not stack on top.
        if (reloadOnStart) {
            reloadOnStart = false
            Utils.hideProgress(officialsDialog)
            getTournamentOfficial()
        }
    }

    override fun onStop() {
        super.onStop()
        //cancel the pending calls; a list load cancelled here runs again in onStart
        reloadOnStart = officialsDialog != null
        // Only these two tags are cancelled. A pending "create_official" call is left to finish.
        ApiCallManager.cancelCall("getTournamentOfficials")
        ApiCallManager.cancelCall("removeOfficialFromTournament")
    }


    /**
     * Loads the officials of the tournament for the current service type
     */

    fun getTournamentOfficial() {
        // The dialog is kept in officialsDialog so onStop can detect that this load is still in
        // flight.
        val dialog = Utils.showProgress(activity, true)
        officialsDialog = dialog
        ApiCallManager.enqueue(
            "getTournamentOfficials",
            NorviRex.apiClient.getTournamentOfficials(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                tournamentId,
                serviceType,
                Utils.getAppGuideLanguage(activity)
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // Cleared before the isAdded check, so a response that arrives while the
                    // fragment is detached still counts as finished for onStop.
                    officialsDialog = null
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $errorResponse")
                        emptyViewVisibility(true, errorResponse.message)
                        return
                    }
                    Utils.hideProgress(dialog)
                    val data = response!!.jsonArray
                    Logger.d("getTournamentOfficials " + (response.jsonArray))
                    try {

                        tournamentOfficials.clear()

                        // The list was cleared just above, so a reload replaces the previous
                        // contents instead of appending to them. Each element goes through
                        // optJSONObject and is wrapped in a MatchOfficials.
                        val jsonObject = JSONArray(data.toString())
                        if (jsonObject.length() > 0) {
                            val len = jsonObject.length()

                            for (i in 0 until len) {
                                val official = MatchOfficials(
                                    jsonObject.optJSONObject(i)
                                )
                                tournamentOfficials.add(official)
                            }
                        }
                        setOfficialsData()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }


    fun setOfficialsData() {
        // The placeholder is only added to a non-empty list. An empty response therefore shows the
        // empty view rather than a grid with a single "add new" tile.
        if (!NorviRex.getApp().isGuestUser && tournamentOfficials.isNotEmpty()) {
            val official = MatchOfficials()
            official.name = getString(R.string.add_new).uppercase(Locale.getDefault())
            official.profilePhoto = ""
            tournamentOfficials.add(0, official)


        }
        if (tournamentOfficials.size == 0) {
            emptyViewVisibility(true, getString(R.string.no_data))
        } else {
            emptyViewVisibility(false, "")
            // A new adapter is built on every call and bound to the shared list. creatorId and the
            // logged-in user id are passed so the adapter can compare them.
            tournamentOfficialAdapterKt = TournamentOfficialAdapterKt(
                R.layout.raw_team_data_grid_activity,
                tournamentOfficials, requireActivity(), true
            )
            tournamentOfficialAdapterKt!!.creatorId = creatorId.toString()
            tournamentOfficialAdapterKt!!.loginUserId = NorviRex.getApp().currentUser.userId.toString()
            binding?.rvReviews?.adapter = tournamentOfficialAdapterKt
        }
    }


    /**
     * Switches between the data grid and the empty state. When showing the empty state, it fills
     * the button texts, image and message from serviceType, and msg becomes the detail line (a
     * server error message or the no-data text).
     */
    fun emptyViewVisibility(visible: Boolean, msg: String) {
        if (!isAdded) return
        if (!visible) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.scrollViewViewEmpty?.visibility = View.GONE
            binding?.viewData?.visibility = View.VISIBLE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.scrollViewViewEmpty?.visibility = View.VISIBLE
            binding?.viewData?.visibility = View.GONE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            // The string comparison always holds, so the secondary "find" button ends up hidden
            // whatever isSelectOfficial is. Its background, colour and text are still set.
            binding?.viewEmpty?.btnActionSecondary?.visibility =
                if (isSelectOfficial || "1".equals("1", ignoreCase = true)) View.GONE else View.VISIBLE
            binding?.viewEmpty?.btnActionSecondary?.setBackgroundResource(R.drawable.ripple_btn_from_gallary_corner)
            binding?.viewEmpty?.btnActionSecondary?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.pie_text
                )
            )

            binding?.btnWriteReview?.isVisible = false
            // Unlike the hidden button, this label has its own text for type 7.
            binding?.viewEmpty?.btnAction?.text = when (serviceType) {
                1 -> getString(R.string.title_add_umpire)
                2 -> getString(R.string.add_scorer)
                3 -> getString(R.string.title_add_commentator)
                7 -> getString(R.string.add_live_streamer)
                else -> getString(R.string.btn_title_add)
            }

            binding?.viewEmpty?.btnActionSecondary?.text = when (serviceType) {
                1 -> getString(R.string.find_umpire)
                2 -> getString(R.string.find_scorer)
                3 -> getString(R.string.find_commentator)
                7 -> getString(R.string.find_live_streamer)
                else -> "Find"
            }

            when (serviceType) {
                1 -> binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_umpire_blank_stat)
                2 -> binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.rating_blankstate)
                3 -> binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_commentator_blank_stat)
                7 -> binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_live_streamer_blankstate)
                else -> binding?.viewEmpty?.ivImage?.setImageResource(
                    R.drawable.rating_blankstate
                )
            }

            binding?.viewEmpty?.tvTitle?.text = getString(R.string.its_empty_in_here)
            binding?.viewEmpty?.tvDetail?.text = msg
        }
    }


    fun setOfficial(
        official: MatchOfficials,
        type: Int,
        position: Int,
        officialId: Int
    ) {
        // Only a result without a match official id creates a new tournament official. If any
        // non-zero id comes back, nothing is sent.
        if (officialId != 0) return

        val jsonObject = JsonObject()
        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("type", serviceType)
        jsonObject.addProperty("service_user_id", official.serviceId)
        // The payload sends -1 for tournament_official_id and uses serviceType, not the type
        // argument, for the official type.
        jsonObject.addProperty("tournament_official_id", -1)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "create_official",
            NorviRex.apiClient.setTournamentMatchOfficial(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The detached check comes before hiding the progress dialog.
                    if (!isAdded) return
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        activity?.showBottomErrorBar(errorResponse.message)
                        return
                    }
                    // The server answers with an array of officials, and each one is appended
                    // after the existing entries. If no adapter exists yet, setOfficialsData
                    // builds one and adds the placeholder.
                    val data = response?.jsonArray
                    Logger.d("JSON SET OFFICIAL $data")

                    try {
                        if (data != null && data.length() > 0) {
                            val len = data.length()
                            for (i in 0 until len) {
                                val official = MatchOfficials(data.optJSONObject(i))
                                tournamentOfficials.add(official)
                            }
                        }
                        if (tournamentOfficialAdapterKt == null) {
                            setOfficialsData()
                        } else {
                            tournamentOfficialAdapterKt?.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // After a successful create, the host is finished with the official that was
                    // passed in, not the parsed response. This happens when selecting with type 1,
                    // or whenever the call came from the live-streamer path with type 7.
                    if (serviceType == 1 && isSelectOfficial) {
                        val intent = Intent()
                        intent.putExtra("selected_official", official)
                        intent.putExtra("from_add", false)
                        intent.putExtra("official_type", serviceType)
                        if (activity!!.intent.hasExtra("position")) {
                            intent.putExtra(
                                "position",
                                activity?.intent?.getIntExtra("position", 0)
                            )
                        }
                        if (activity!!.intent.hasExtra("match_official_id")) {
                            intent.putExtra(
                                "match_official_id",
                                activity?.intent?.getIntExtra("match_official_id", 0)
                            )
                        }

                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                        Utils.activityChangeAnimationSlide(activity, false)
                    } else if (type == 7) {
                        val intent = Intent()
                        intent.putExtra("selected_official", official)
                        intent.putExtra("from_add", false)
                        intent.putExtra("official_type", serviceType)
                        if (activity!!.intent.hasExtra("position")) {
                            intent.putExtra(
                                "position",
                                activity?.intent?.getIntExtra("position", 0)
                            )
                        }
                        if (activity!!.intent.hasExtra("match_official_id")) {
                            intent.putExtra(
                                "match_official_id",
                                activity?.intent?.getIntExtra("match_official_id", 0)
                            )
                        }

                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                        Utils.activityChangeAnimationSlide(activity, false)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == Activity.RESULT_OK) {
            // Results are handled only with RESULT_OK. Cancelled searches leave the list
            // unchanged.
            if (requestCode == REQ_SEARCH_SERVICE) {
                if (data!!.hasExtra("selected_official")) {

                    val selectedOfficial: MatchOfficials? =
                        data.extras!!.getParcelable("selected_official")
                    // Defaults used when the search screen omits an extra: position 1, no match
                    // official id, and type 1.
                    val position = data.getIntExtra("position", 1)
                    val officialId = data.getIntExtra("match_official_id", 0)
                    val officialType = data.getIntExtra("official_type", 1)
                    // "from_add" true means the search screen already created the official, so it
                    // is only added locally. False sends it to setOfficial to be registered for
                    // this tournament.
                    if (data.getBooleanExtra("from_add", false)) {
                        // The contains check keeps the same official from being listed twice when
                        // a search returns one that is already shown.
                        if (!tournamentOfficials.contains(selectedOfficial) && selectedOfficial != null) {
                            tournamentOfficials.add(selectedOfficial)
                        }
                        if (tournamentOfficialAdapterKt == null) {
                            setOfficialsData()
                        } else {
                            tournamentOfficialAdapterKt!!.notifyDataSetChanged()
                        }

                    } else {
                        // The position from the result is passed through, but setOfficial does not
                        // use it.
                        if (selectedOfficial != null) {
                            setOfficial(selectedOfficial, officialType, position, officialId)
                        }
                    }
                }
            } else if (requestCode == REQ_SEARCH_LIVE_STREAMER) {
                if (data!!.hasExtra("selected_official")) {

                    val selectedOfficial: MatchOfficials? =
                        data.extras!!.getParcelable("selected_official")

                    val officialId = data.getIntExtra("match_official_id", 0)

                    // Live-streamer results always go through setOfficial with type 7 and a fixed
                    // position of 1. That means a successful create finishes the host activity.
                    setOfficial(selectedOfficial!!, 7, 1, officialId)


                }
            }
        }
    }

    companion object {
        /**
         * Request codes that route the two search screens' results in onActivityResult.
         */
        const val REQ_SEARCH_SERVICE = 2
        const val REQ_SEARCH_LIVE_STREAMER = 3

        /**
         * The only route that puts "official_type" into the arguments. Without it, serviceType
         * stays -1.
         */
        fun newInstance(serviceType: Int): TournamentOfficialsFragmentKt {
            val fragment = TournamentOfficialsFragmentKt()
            val args = Bundle()
            args.putInt("official_type", serviceType)
            fragment.arguments = args
            return fragment
        }
    }
}
