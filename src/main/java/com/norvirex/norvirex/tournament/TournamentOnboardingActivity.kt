/*
 * Shows a two-column grid of roles loaded from the server. Once the user taps a role, the grid is
 * replaced by a card describing it, the choice is saved to the server, and two buttons are wired
 * whose destinations depend on whether the role is "player". Back and Up do not close the screen
 * directly. They fetch a list of reasons for not registering, cache it in jsonObject, and show it
 * in a bottom sheet. The order matters: chooseYourRole must fill arrayList and build the adapter
 * before taps can resolve, and initControl runs only after a selection so the buttons read the
 * chosen role. As an InsightsFilter, a language pick restarts the activity with its own intent.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTournamentOnboardingBinding
import com.norvirex.norvirex.model.ChooseYourRole
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class TournamentOnboardingActivityKt : MultiLingualBaseActivity(), InsightsFilter {
    /**
     * Filled only by chooseYourRole's response and handed to the adapter as its backing list;
     * nothing here clears it, so each successful load appends to what is already there.
     */
    val arrayList = ArrayList<ChooseYourRole>()
    private var mTournamentOnboardingAdapterKt: TournamentOnboardingAdapterKt? = null
    /**
     * The tapped role; both button listeners branch on its role string, and addRoleData sends that
     * string to the server.
     */
    var chooseYourRole: ChooseYourRole? = null

    /**
     * Cached reasons response for the back sheet; while it is null,
     * getReasonForNotRegisteringTournament goes to the network instead of reusing it.
     */
    private var jsonObject: JSONObject? = null

    lateinit var binding: ActivityTournamentOnboardingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTournamentOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The non-null assertion relies on setSupportActionBar just above having installed the
        // toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title =
            if ("1".equals("1", ignoreCase = true)) Utils.getLocaleString(this, R.string.tournament_registration_title_white_label) else Utils.getLocaleString(this, R.string.tournament_registration_title)

        // The grid stays empty until this request's callback builds the adapter.
        chooseYourRole()

        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.rvRoleData.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Ignores taps when the adapter has no rows or the position is negative; the
                // position is otherwise taken as a valid index into the adapter data.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    // Reads from the activity's own adapter field, which after a successful load
                    // wraps the same list the listener's adapter shows.
                    chooseYourRole = mTournamentOnboardingAdapterKt?.data!![position] as ChooseYourRole
                    Logger.d("Data is:$chooseYourRole")
                    binding.tvHeader.text = chooseYourRole?.title

                    // Hiding the grid and showing the card leaves no way to pick another role on
                    // this visit.
                    binding.rvRoleData.visibility = View.GONE
                    binding.cardChooseRole.visibility = View.VISIBLE
                    binding.tvRole.text = chooseYourRole?.roleText
                    binding.btnOk.visibility = View.VISIBLE
                    binding.btnCheck.visibility = View.VISIBLE
                    binding.btnOk.text = chooseYourRole?.primaryButtonText
                    binding.btnCheck.text = chooseYourRole?.secondaryButtonText
                    // The choice is saved as soon as it is tapped, before either button is
                    // pressed; a successful save is only logged.
                    addRoleData(chooseYourRole?.role)

                    // Listeners are set only after chooseYourRole is assigned, and each press
                    // reads the field at click time; calling this again simply replaces them.
                    initControl()
                }
            }
        })
    }

    fun chooseYourRole() {
        // The dialog is hidden at the top of the callback, so both the error and success paths
        // dismiss it.
        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("choose-your-role-details",
            NorviRex.apiClient.chooseYourRole(Utils.udid(this), NorviRex.getApp().accessToken, Utils.getAppGuideLanguage(this)), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@TournamentOnboardingActivityKt, err.message)
                    } else {
                        try {
                            val jsonObjectt = response!!.jsonObject
                            Logger.d("Choose Role Json:$jsonObjectt")
                            binding.tvHeader.text = Html.fromHtml(getString(R.string.choose_your_role))

                            // A missing "choose_your_role" key throws JSONException, which the
                            // catch below swallows, leaving the grid empty and showing no error
                            // bar.
                            val jsonArray = jsonObjectt.getJSONArray("choose_your_role")
                            val gson = Gson()
                            for (i in 0 until jsonArray.length()) {
                                this@TournamentOnboardingActivityKt.chooseYourRole = ChooseYourRole()
                                // Each array element is mapped by Gson to one ChooseYourRole; for
                                // example, four elements give four cells laid out as two rows of
                                // two.
                                var chooseYourRole: ChooseYourRole = gson.fromJson(jsonArray.optJSONObject(i).toString(), ChooseYourRole::class.java)
                                arrayList.add(chooseYourRole)
                            }
                            binding.rvRoleData.layoutManager = GridLayoutManager(this@TournamentOnboardingActivityKt, 2)
                            mTournamentOnboardingAdapterKt = TournamentOnboardingAdapterKt(R.layout.raw_tournament_onboarding, arrayList, this@TournamentOnboardingActivityKt)
                            binding.rvRoleData.adapter = mTournamentOnboardingAdapterKt

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })

    }

    fun initControl() {
        binding.btnOk.setOnClickListener {
            // equals on a nullable String returns false for null, so a null role takes the
            // non-player branch, just like any other role.
            if (chooseYourRole?.role.equals("player")) {
                var i = Intent(this@TournamentOnboardingActivityKt, NewsFeedActivity::class.java)
                i.data = Uri.parse("https://home-screen.in/my-cricket/my-matches")
                // The player path opens the news feed on its matches link and leaves this activity
                // on the stack.
                startActivity(i)
            } else {
                // Other roles go to registration with a slide animation, and this screen is
                // finished so Back from registration does not return here.
                startActivity(Intent(this@TournamentOnboardingActivityKt, TournamentRegistrationActivity::class.java))
                Utils.activityChangeAnimationSlide(this@TournamentOnboardingActivityKt, true)
                finish()
            }
        }

        binding.btnCheck.setOnClickListener {
            if (chooseYourRole?.role.equals("player")) {
                val globalIntent = Intent(this@TournamentOnboardingActivityKt, GlobalSearchActivityV1::class.java)
                // Tells the search screen to run in its "global" search type.
                globalIntent.putExtra("extra_search_type", "global")
                startActivity(globalIntent)
                finish()
            } else {
                //open news feed
                var i = Intent(this@TournamentOnboardingActivityKt, NewsFeedActivity::class.java)
                i.data = Uri.parse("https://home-screen.in/my-cricket/all-tournaments")
                // The non-player secondary button opens the news feed on its tournaments link
                // without finishing this activity.
                startActivity(i)

            }
        }
    }


    fun addRoleData(role: String?) {
        // A Gson request body that shadows the org.json field of the same name within this method.
        val jsonObject = JsonObject()
        jsonObject.addProperty("role", role)
        val dialog = Utils.showProgress(this, true)

        // Uses the same request tag as the fetch in chooseYourRole.
        ApiCallManager.enqueue("choose-your-role-details",
            NorviRex.apiClient.saveChooseYourRole(Utils.udid(this@TournamentOnboardingActivityKt), NorviRex.getApp().accessToken,
                jsonObject), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@TournamentOnboardingActivityKt, err.message)
                    } else {
                        try {
                            val jsonObject1: JSONObject = response!!.jsonObject
                            Logger.d("Save Role Json:$jsonObject1")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val langItem = menu.findItem(R.id.action_multilang)
        // The language item is inflated but hidden, so the action_multilang branch below runs only
        // if something else makes it visible.
        langItem.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is routed through onBackPressed, so it also shows the reasons sheet rather
                // than closing.
                onBackPressed()
                true
            }
            R.id.action_multilang -> {
                Utils.openMultiLanguagePopup(this@TournamentOnboardingActivityKt)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // super is not called, so Back alone never finishes this activity; it only leads to the
        // reasons sheet.
        getReasonForNotRegisteringTournament()
    }

    fun getReasonForNotRegisteringTournament() {
        if (jsonObject != null)
            showBottomSheet()
        else {
            val dialog = Utils.showProgress(this, true)

            ApiCallManager.enqueue("getReasonForNotRegisteringTournament", NorviRex.apiClient.getReasonForNotRegisteringTournament(Utils.udid(this), NorviRex.getApp().accessToken, Utils.getAppGuideLanguage(this)), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getReasonForNotRegisteringTournament err $err")
                        showBottomErrorBar(this@TournamentOnboardingActivityKt, err.message)
                    } else {
                        // response?.jsonObject may store null; showBottomSheet then finds no
                        // reasons and shows nothing, and the next Back refetches because the cache
                        // is still null.
                        setJsonObject(response?.jsonObject)
                        showBottomSheet()
                    }
                }
            })
        }
    }

    fun setJsonObject(jsonObject: JSONObject?) {
        this.jsonObject = jsonObject
    }

    fun showBottomSheet() {
        try {
            Logger.d("getReasonForNotRegisteringTournament ${this.jsonObject}")
            val o = this.jsonObject
            // optJSONArray gives null for a missing key, and the safe call gives null when nothing
            // is cached; both leave listingData empty.
            val jsonArray = o?.optJSONArray("reasons")
            val listingData = ArrayList<FilterModel>()

            if (jsonArray != null && jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val filterModel = FilterModel()
                    // "value" becomes id and "title" becomes name, each unchecked; for example,
                    // [{"value":"a","title":"A"}] yields one model with id a and name A.
                    filterModel.id =jsonArray.optJSONObject(i).optString("value")
                    filterModel.name = jsonArray.optJSONObject(i).optString("title")
                    filterModel.isCheck = false
                    listingData.add(filterModel)
                }
            }

            // With no reasons nothing is shown, so Back has no visible effect.
            if (listingData.size > 0) {
                val cricketerSheetFragment: DeleteReasonBottomSheetFragmentKt = DeleteReasonBottomSheetFragmentKt.newInstance()
                // The non-null assertion holds because a non-empty listingData can only come from
                // a non-null o.
                cricketerSheetFragment.title = o!!.optString("header_title")
                cricketerSheetFragment.description = o.optString("header_description")
                cricketerSheetFragment.contentType = "REGISTER_TOURNAMENT"
                cricketerSheetFragment.listData = listingData
                // In DialogFragment, style 1 is STYLE_NO_TITLE, and theme 0 keeps the default
                // theme for that style.
                cricketerSheetFragment.setStyle(1, 0)
                cricketerSheetFragment.isCancelable = true
                cricketerSheetFragment.show(supportFragmentManager, "fragment_alert")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onApplyFilter(id: Int?, type: String?) {
        // The non-null assertion on id throws if the filter reports no selection.
        Utils.setMultiLang(this@TournamentOnboardingActivityKt, id!!)

        // Restarting with the same intent rebuilds the screen under the new language, and the zero
        // transitions hide the swap.
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }
}
