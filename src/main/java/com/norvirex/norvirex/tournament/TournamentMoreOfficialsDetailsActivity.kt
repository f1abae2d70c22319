/*
 * Collects the officials a tournament needs and sends them to the server together with
 * registration fields that arrive as intent extras. The officials include official types, number
 * of days, matches per day, budget ranges per day and per match, and a contact option with a phone
 * number. onCreate binds the listeners and reads the extras, then requests the options. setData
 * fills the official list and chip clouds from the response and, when editing, restores the saved
 * choices. Budget rows in recyclerBudget are either one shared per-day/per-match pair or one pair
 * per checked official. The row adapter reports picks through onChipSelect, which stores them on
 * the official types that validate and createTournamentApi read.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTournamentMoreOfficialsDetailsBinding
import com.norvirex.norvirex.marketplace.model.OfficialsPriceRangeData
import com.norvirex.norvirex.model.OfficialsData
import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.norvirex.norvirex.model.TextIdModel
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ChipSelectListener so that the price-slot adapter, created with this activity as its
 * first argument, can report range picks back through onChipSelect and onChipDeselected.
 */
class TournamentMoreOfficialsDetailsActivityKt : MultiLingualBaseActivity(),
    OfficialsPriceSlotAdapterKt.ChipSelectListener {
    /**
     * Holds the server options and also the working budget state, because onChipSelect writes
     * perDay and perMatch into its officialType items. It is null until getOfficialsData has
     * parsed a response.
     */
    var officialsData: OfficialsData? = null
    private lateinit var binding: ActivityTournamentMoreOfficialsDetailsBinding
    /**
     * Built in setData, so it stays null until the options arrive and the item click handler does
     * nothing before then.
     */
    var checkBoxOnlyAdapter: CheckBoxOnlyAdapter? = null
        private set
    private var selectedContact: TextIdModel? = null
    private var tournamentModel: TournamentModel? = null
    /**
     * Read from the extras, and replaced by the id the server returns after a successful submit.
     */
    private var tournamentId: Int? = 0
    private var tournamentName: String? = ""
    private var tournamentType: String? = ""
    private var startDate: String? = ""
    private var balltype: String? = ""
    private var organizerNumber: String? = ""
    /**
     * Ids of the chosen day and match chips; an empty string means nothing is chosen, which
     * validate rejects.
     */
    private var selectedDays: String? = ""
    private var selectedMatches: String? = ""
    /**
     * True when an existing tournament is edited. This changes the button labels, what Skip does
     * and where a successful submit leads.
     */
    var isUpdate: Boolean? = false
        private set
    /**
     * Shared mode uses two rows, per day then per match, with an empty official id. Individual
     * mode keeps two rows per checked official, keyed by that official's id.
     */
    private var sameRangeList: ArrayList<OfficialsPriceRangeData> = arrayListOf()
    private var individualRangeList: ArrayList<OfficialsPriceRangeData> = arrayListOf()
    /**
     * Replaced with a new adapter whenever the row source changes; setData later reads its data to
     * restore saved selections.
     */
    private var adapterRange: OfficialsPriceSlotAdapterKt? = null
    private var matchesPlayedOn: String? = ""
    private var isMoreTeam: Boolean? = false
    /**
     * Default phone length bounds, kept when the database has no limits for the user's country.
     */
    private var maxLength: Int = 10
    private var minLength: Int = 10

    /**
     * The listeners are bound before the data loads, and the extras are read before the request is
     * sent, so setData can rely on isUpdate and tournamentModel being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTournamentMoreOfficialsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindWidgetEventHandler()
        initData()
        getOfficialsData()
    }

    private fun initData() {
        // getIntExtra yields 0 when the extra is absent, so tournamentId is never null here.
        tournamentId = intent.getIntExtra("tournament_id", 0)
        // String extras that are missing fall back to the literal "0", and that value is sent in
        // the request as it stands.
        tournamentName = intent.extras?.getString(
            "extra_tournament_name",
            "0"
        )
        tournamentType = intent.extras?.getString(
            "extra_tournament_type",
            "0"
        )
        startDate =
            intent.extras?.getString("extra_init_date", "0")
        balltype = intent.extras?.getString(
            AppConstants.TOUR_PREF_BALL_TYPE,
            "0"
        )
        // Bundle.getBoolean returns false when the key is absent. The result is null only when the
        // intent carries no extras at all.
        isUpdate = intent.extras?.getBoolean("is_tournament_edit")
        isMoreTeam = intent.extras?.getBoolean(
            "extra_is_looking_for_more_teams"
        )
        organizerNumber = intent.extras?.getString(
            "extra_org_number",
            ""
        )
        matchesPlayedOn =
            intent.extras?.getString("extra_matches_player_on", "")

        // In edit mode the saved tournament is read so that setData can restore it. New
        // tournaments instead start with the organizer's number in the phone field.
        if (isUpdate == true) {
            tournamentModel = intent.extras?.getParcelable("extra_tournament")
            binding.btnContinue.text = getString(R.string.btn_update)
            binding.btnSkip.text = getString(R.string.btn_back)
        } else {
            binding.edtMobile.setText(organizerNumber)
        }

        // Per-country phone limits. For example, bounds of 8 and 12 cap typing at 12 characters
        // here, and validate then requires 8 to 12 characters after trimming.
        val currentUser = NorviRex.getApp().currentUser
        val mobileMaxLengthBaseOnCountry = NorviRex.database.getMobileMaxLengthBaseOnCountry(
            currentUser.countryId
        )
        if (mobileMaxLengthBaseOnCountry != null) {
            maxLength = mobileMaxLengthBaseOnCountry.mobileMaxLength
            minLength = mobileMaxLengthBaseOnCountry.mobileMinLength
        }

        // The filter only enforces the upper bound while typing; the lower bound is checked in
        // validate.
        binding.edtMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Linear search of totalDays by id. For example, with ids "1", "2" and "3", the value "2"
     * yields index 1, which setData passes to setSelectedChip.
     */
    private fun getSelectedDaysIndex(days: String): Int {
        var index = 0
        Logger.d(days)
        // Returns 0 while the options are not loaded and -1 when no option has this id; the
        // first match wins.
        for (day in officialsData?.totalDays ?: return 0) {
            if (day.id == days) return index
            index++
        }
        return -1
    }

    /**
     * Same search over matchesPerDays, used to restore the saved matches-per-day chip.
     */
    private fun getSelectedMatchesOnIndex(matches: String): Int {
        var index = 0
        Logger.d(matches)
        for (day in officialsData?.matchesPerDays ?: return 0) {
            if (day.id == matches) return index
            index++
        }
        return -1
    }

    /**
     * Same search over the contact types, used to restore the saved contact chip.
     */
    private fun getSelectedContactTypeOnIndex(contactType: String): Int {
        var index = 0
        Logger.d(contactType)
        for (day in officialsData?.officialContactType ?: return 0) {
            if (day.id == contactType) return index
            index++
        }
        return -1
    }

    /**
     * The chip listeners index into officialsData with !!, so they rely on chips only existing
     * after setData has built them from that data.
     */
    private fun bindWidgetEventHandler() {
        binding.btnContinue.setOnClickListener {
            // The request is only sent once every check in validate passes. The analytics event is
            // logged after the request is queued, and any exception it throws is caught and
            // printed so the click still completes.
            if (validate()) {
                createTournamentApi()
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("continue_tournament_register_button")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // When editing, Skip returns RESULT_OK to the caller without saving. For a new tournament
        // it opens the matches screen on the team tab with the menu hidden, then closes this
        // screen.
        binding.btnSkip.setOnClickListener {
            if (isUpdate == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val intent = Intent(this, TournamentMatchesActivity::class.java)
                intent.putExtra("tournamentId", tournamentId!!)
                intent.putExtra(
                    "extra_selected_tab_name",
                    "team"
                )
                intent.putExtra("extra_show_menu", false)
                startActivity(intent)
                finish()
                Utils.activityChangeAnimationBottom(this, true)

                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("skip_tournament_register_button")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The chip index is used as a position in totalDays, the list these chips were built from
        // in setData.
        binding.chipCloudDays.setChipListener(object : com.norvirex.android.chipcloud.ChipListener {
            override fun chipSelected(index: Int) {
                selectedDays = officialsData!!.totalDays[index].id
            }

            override fun chipDeselected(index: Int) {
                // Clearing to an empty string makes validate report that days are missing.
                selectedDays = ""
            }

            override fun chipMaximumLimitExceed() {

            }
        })


        binding.chipCloudMatches.setChipListener(object :
            com.norvirex.android.chipcloud.ChipListener {
            override fun chipSelected(index: Int) {
                selectedMatches = officialsData!!.matchesPerDays[index].id
            }

            override fun chipDeselected(index: Int) {
                // Clearing to an empty string makes validate report that matches per day are
                // missing.
                selectedMatches = ""
            }

            override fun chipMaximumLimitExceed() {

            }
        })

        binding.chipCloudContacts.setChipListener(object :
            com.norvirex.android.chipcloud.ChipListener {
            override fun chipSelected(index: Int) {
                selectedContact = officialsData!!.officialContactType[index]
                // The NORVIREX_DM option needs no phone number. Other options prefill the
                // organizer number when the field is empty.
                if (selectedContact?.id == "NORVIREX_DM") {
                    binding.ilMobile.visibility = View.GONE
                } else {
                    binding.ilMobile.visibility = View.VISIBLE
                    if (Utils.isEmptyString(binding.edtMobile.text.toString())) {
                        binding.edtMobile.setText(organizerNumber)
                    }
                }
            }

            override fun chipDeselected(index: Int) {
                // The phone field keeps whatever visibility the previous selection gave it.
                selectedContact = null
            }

            override fun chipMaximumLimitExceed() {

            }
        })

        // Toggles the tapped official first, so that isCheck reflects the new state before the
        // range rows are added or removed. The same-range checkbox is shown only when the
        // adapter's checked-list text contains a comma.
        binding.recyclerViewOfficialType.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (checkBoxOnlyAdapter != null) {
                    checkBoxOnlyAdapter?.setCheckItem(position)
                    val model = checkBoxOnlyAdapter?.data?.get(position) as TextIdModel
                    if (checkBoxOnlyAdapter?.getCheckedList()?.contains(",") == true) {
                        binding.cbSameRange.visible()
                    } else {
                        binding.cbSameRange.gone()
                    }

                    // isCheck is read after setCheckItem: a newly checked official gets its range
                    // rows, and an unchecked one loses them.
                    if ((checkBoxOnlyAdapter?.data?.get(position) as TextIdModel?)?.isCheck!!) {
                        addNewOfficialRange(model)
                    } else {
                        removeOfficialRange(model)
                    }
                }
            }
        })


        // Swaps the budget rows between shared and individual mode. Each branch builds a fresh
        // adapter over its list, and the recycler is pointed at that adapter.
        binding.cbSameRange.setOnCheckedChangeListener { view, checked ->
            if (checked) {
                // The shared pair is built only once, so switching back to shared mode reuses the
                // same two row objects and any selection flags they already carry.
                if (sameRangeList.size == 0) {
                    sameRangeList = ArrayList<OfficialsPriceRangeData>()
                    // The first argument marks the per-day row. The empty last argument is the
                    // official id, and onChipSelect treats an empty id as applying to every
                    // official.
                    sameRangeList.add(
                        OfficialsPriceRangeData(
                            true,
                            getString(R.string.per_day_same, officialsData?.currency),
                            officialsData!!.perDayRange,
                            ""
                        )
                    )

                    sameRangeList.add(
                        OfficialsPriceRangeData(
                            false,
                            getString(R.string.per_match_same, officialsData?.currency),
                            officialsData!!.perMatchRange,
                            ""
                        )
                    )
                }
                //setup the adapter
                adapterRange =
                    OfficialsPriceSlotAdapterKt(
                        this,
                        R.layout.raw_official_price_range, sameRangeList
                    )
                binding.recyclerBudget.adapter = adapterRange
            } else {
                // Individual rows are rebuilt from scratch for every checked official. For
                // example, with Umpire and Scorer checked, the list becomes Umpire per day, Umpire
                // per match, Scorer per day, Scorer per match.
                individualRangeList.clear()
                for (i in 0 until checkBoxOnlyAdapter!!.data.size) {
                    val model = checkBoxOnlyAdapter?.data?.get(i) as TextIdModel?
                    if (model?.isCheck == true) {
                        individualRangeList.add(
                            OfficialsPriceRangeData(
                                true,
                                getString(
                                    R.string.per_day_individual,
                                    model.text,
                                    officialsData?.currency
                                ),
                                officialsData!!.perDayRange,
                                model.id!!
                            )
                        )

                        individualRangeList.add(
                            OfficialsPriceRangeData(
                                false,
                                getString(
                                    R.string.per_match_individual,
                                    model.text,
                                    officialsData?.currency
                                ),
                                officialsData!!.perMatchRange,
                                model.id!!
                            )
                        )
                    }
                }
                //setup the adapter
                adapterRange =
                    OfficialsPriceSlotAdapterKt(
                        this,
                        R.layout.raw_official_price_range, individualRangeList
                    )
                binding.recyclerBudget.adapter = adapterRange
            }
        }
    }

    /**
     * Only individual mode has per-official rows to drop. Rows are found by comparing their label
     * with the same formatted strings used to create them, so the match depends on the official's
     * text and the currency being unchanged.
     */
    private fun removeOfficialRange(official: TextIdModel) {
        if (!binding.cbSameRange.isChecked) {
            if (individualRangeList.size > 0) {
                individualRangeList.removeIf { x ->
                    x.getCategoryName() == getString(
                        R.string.per_day_individual,
                        official.text,
                        officialsData?.currency
                    )
                }
                individualRangeList.removeIf { x ->
                    x.getCategoryName() == getString(
                        R.string.per_match_individual,
                        official.text,
                        officialsData?.currency
                    )
                }
                // The adapter wraps this same list, so an in-place removal only needs a refresh.
                adapterRange?.notifyDataSetChanged()
            }
        }
    }

    /**
     * In shared mode this makes sure the two shared rows exist and reattaches them. In individual
     * mode it appends this official's per-day and per-match rows and rebuilds the adapter over the
     * whole list.
     */
    private fun addNewOfficialRange(official: TextIdModel) {
        if (binding.cbSameRange.isChecked) {
            if (sameRangeList.size == 0) {
                sameRangeList = ArrayList<OfficialsPriceRangeData>()
                sameRangeList.add(
                    OfficialsPriceRangeData(
                        true,
                        getString(R.string.per_day_same, officialsData?.currency),
                        officialsData!!.perDayRange,
                        ""
                    )
                )

                sameRangeList.add(
                    OfficialsPriceRangeData(
                        false,
                        getString(R.string.per_match_same, officialsData?.currency),
                        officialsData!!.perMatchRange,
                        ""
                    )
                )
            }
            //setup the adapter
            adapterRange =
                OfficialsPriceSlotAdapterKt(
                    this,
                    R.layout.raw_official_price_range, sameRangeList
                )
            binding.recyclerBudget.adapter = adapterRange
        } else {
            // Each official adds two rows: a per-day row (true) and then a per-match row (false),
            // both carrying the official's id.
            individualRangeList.add(
                OfficialsPriceRangeData(
                    true,
                    getString(
                        R.string.per_day_individual,
                        official.text,
                        officialsData?.currency
                    ),
                    officialsData!!.perDayRange,
                    official.id!!
                )
            )

            individualRangeList.add(
                OfficialsPriceRangeData(
                    false,
                    getString(
                        R.string.per_match_individual,
                        official.text,
                        officialsData?.currency
                    ),
                    officialsData!!.perMatchRange,
                    official.id!!
                )
            )

            //setup the adapter
            adapterRange =
                OfficialsPriceSlotAdapterKt(
                    this,
                    R.layout.raw_official_price_range, individualRangeList
                )
            binding.recyclerBudget.adapter = adapterRange
        }
    }


    /**
     * The checks run in a fixed order, and the first failure shows its message and returns false.
     * They are: an official chosen, days chosen, matches chosen, a budget for each checked
     * official, a contact option, then the phone length unless the option is NORVIREX_DM.
     */
    private fun validate(): Boolean {
        // Finds the first checked official that still lacks a per-day or per-match range. It is
        // computed up front but only used by the fourth check.
        val x = officialsData?.officialType?.firstOrNull {
            (it.isCheck == true && (it.perDay == null || it.perMatch == null))
        }
        Logger.d("ID " + x?.id)
        val isSelectedType = x != null
        // An empty checked list from the adapter, including a null adapter, means no official is
        // selected.
        if (Utils.isEmptyString(checkBoxOnlyAdapter?.getCheckedList())) {
            val msg = getString(R.string.please_select_required_official)
            this.showBottomErrorBar(msg)
            return false
        } else if (Utils.isEmptyString(selectedDays)) {
            val msg = getString(R.string.please_select_days)
            this.showBottomErrorBar(msg)
            return false
        } else if (Utils.isEmptyString(selectedMatches)) {
            val msg = getString(
                R.string.please_select_matches_per_day
            )
            this.showBottomErrorBar(msg)
            return false
        } else if (isSelectedType) {
            val msg = getString(
                R.string.please_select_budget_for_officials
            )
            this.showBottomErrorBar(msg)
            return false
        } else if (selectedContact == null) {
            val msg = getString(
                R.string.please_select_contact_options
            )
            this.showBottomErrorBar(msg)
            return false
        } else if (selectedContact?.id != "NORVIREX_DM") {
            // Both bounds are inclusive on the trimmed text. For example, with bounds 10 and 10,
            // "98765" has length 5 and fails, and the message names the chosen contact option.
            val isValidCredential: Boolean =
                ((binding.edtMobile.text.toString().trim().length <= maxLength)
                        && (binding.edtMobile.text.toString().trim().length >= minLength)
                        )

            if (!isValidCredential) {
                val msg = getString(
                    R.string.please_select_contact_number,
                    selectedContact?.text ?: ""
                )
                this.showBottomErrorBar(msg)
                return false
            }
        }


        return true
    }

    /**
     * Shows a progress dialog and queues the options request. On an error it shows the message and
     * leaves the lists empty. On success it parses the JSON into OfficialsData and calls setData.
     */
    private fun getOfficialsData() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "tournamentRegistration",
            NorviRex.apiClient.getTournamentRegistrationOfficialsData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        this@TournamentMoreOfficialsDetailsActivityKt.showBottomErrorBar(
                            message = err.message
                        )
                        return
                    }

                    try {
                        val jsonObject: JSONObject? = response?.jsonObject
                        Logger.d("tournamentRegistration Response" + jsonObject)

                        // The response object is turned back into a string so that Gson can map it
                        // onto OfficialsData.
                        officialsData =
                            Gson().fromJson(jsonObject.toString(), OfficialsData::class.java)
                        setData()

                    } catch (e: JSONException) {
                        // A JSONException is rethrown as a RuntimeException instead of being shown
                        // to the user.
                        throw RuntimeException(e)
                    }
                }
            })
    }

    /**
     * Builds the official list and the three chip clouds from the loaded options. When editing, it
     * also restores the saved days, matches, contact, phone number, checked officials and budget
     * picks.
     */
    private fun setData() {
        checkBoxOnlyAdapter = CheckBoxOnlyAdapter(
            R.layout.raw_check_box_only,
            officialsData?.officialType!!, true
        )
        binding.recyclerViewOfficialType.adapter = checkBoxOnlyAdapter

        binding.chipCloudDays.addChipsTextId(officialsData?.totalDays)
        binding.chipCloudMatches.addChipsTextId(officialsData?.matchesPerDays)
        binding.chipCloudContacts.addChipsTextId(officialsData?.officialContactType)
        binding.tvNote.text = officialsData?.note

        if (isUpdate == true) {
            // Set before the officials are re-checked, so that addNewOfficialRange builds the
            // matching kind of rows. Changing isChecked also fires the checkbox listener, which
            // builds rows for the officials checked at that moment.
            binding.cbSameRange.isChecked =
                tournamentModel != null && tournamentModel?.isOfficialsHavingSameBudget == 1
            binding.cbSameRange.visible()
            if ((tournamentModel?.tournamentOfficialsData?.size ?: 0) > 0) {
                // Days, matches, contact and number are shared by all saved officials, so they are
                // restored from the first entry only.
                binding.chipCloudDays.setSelectedChip(
                    getSelectedDaysIndex(
                        tournamentModel?.tournamentOfficialsData?.get(
                            0
                        )?.totalDays!!
                    )
                )
                binding.chipCloudMatches.setSelectedChip(
                    getSelectedMatchesOnIndex(
                        tournamentModel?.tournamentOfficialsData?.get(
                            0
                        )?.matchesPerDay!!
                    )
                )
                binding.chipCloudContacts.setSelectedChip(
                    getSelectedContactTypeOnIndex(
                        tournamentModel?.tournamentOfficialsData?.get(
                            0
                        )?.contactType!!
                    )
                )

                if (!tournamentModel?.tournamentOfficialsData?.get(0)?.contactNumber.isNullOrEmpty()) {
                    binding.edtMobile.setText(tournamentModel?.tournamentOfficialsData?.get(0)?.contactNumber)
                }

                // Re-checks each saved official in the adapter, which also creates or removes its
                // range rows through the same helpers that a tap uses.
                for (i in 0 until (tournamentModel?.tournamentOfficialsData?.size ?: 0)) {
                    //check and add range to it
                    val official = tournamentModel?.tournamentOfficialsData?.get(i)
                    // indexOfFirst gives -1 when no option has the saved id. The ?: 0 fallback
                    // only covers a null list.
                    val mainPosition = officialsData?.officialType?.indexOfFirst { item ->
                        item.id == official?.officialType
                    } ?: 0

                    checkBoxOnlyAdapter?.setCheckItem(mainPosition)
                    val model =
                        checkBoxOnlyAdapter?.data?.get(mainPosition)!!
                    if ((checkBoxOnlyAdapter?.data?.get(mainPosition) as TextIdModel?)?.isCheck!!) {
                        addNewOfficialRange(model)
                    } else {
                        removeOfficialRange(model)
                    }
                }
                Logger.d("sameRangeList size " + sameRangeList.size)
                Logger.d("tournamentModel?.tournamentOfficialsData ${tournamentModel?.tournamentOfficialsData}")
                // Second pass over the saved officials. In each row of the current adapter whose
                // official id is empty or matches, it looks for the option whose min and max equal
                // the saved pair. For example, a saved per-day pair of 500 and 1000 that matches
                // option 2 marks both the row and option 2 as selected.
                for (i in 0 until tournamentModel?.tournamentOfficialsData?.size!!) {
                    val official = tournamentModel?.tournamentOfficialsData?.get(i)
                    Logger.d("selected perDayMaxRange ${official?.perDayMaxRange} selected perMatchMaxRange ${official?.perMatchMaxRange} ")
                    for (j in 0 until adapterRange?.data?.size!!) {
                        val officialType = adapterRange?.data?.get(j)
                        Logger.d(
                            "main off type ${official?.officialType} selected perMatchMaxRange ${official?.perMatchMaxRange} is day ${officialType?.isPerDay} " +
                                    " } "
                        )
                        // An empty official id marks a shared row, so in shared mode every saved
                        // official is matched against both shared rows.
                        if (officialType?.getOfficialType()?.isEmpty()!! || officialType.getOfficialType() == official?.officialType) {
                            val position: Int? = if (officialType?.isPerDay == true) {
                                officialType.rangeData?.indexOfFirst {
                                    it.maxRange == official?.perDayMaxRange
                                            && it.minRange == official?.perDayMinRange
                                }
                            } else {
                                officialType?.rangeData?.indexOfFirst {
                                    it.maxRange == official?.perMatchMaxRange
                                            && it.minRange == official?.perMatchMinRange
                                }
                            }

                            Logger.d("Index $position")
                            if (position != null && position >= 0) {
                                adapterRange?.data?.get(j)?.isSelected =
                                    true
                                adapterRange?.data?.get(j)?.rangeData?.get(position)?.isSelected =
                                    true
                            }
                        }
                    }
                }
                // One refresh after all selection flags are set, rather than one per row.
                adapterRange?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends one object per checked official. Each carries the shared days, matches, contact and
     * number plus that official's stored per-day and per-match ranges. Shared mode also adds the
     * user's country code. The request then wraps these objects with the tournament fields taken
     * from the extras.
     */
    private fun createTournamentApi() {
        val arrayTournamentOfficialApi = JsonArray()
        val json = JsonObject()

        if (binding.cbSameRange.isChecked) {
            val user = NorviRex.getApp().currentUser
            val countryCode = user.countryCode
            // Uses the ranges that onChipSelect wrote into each official type, not the rows in the
            // adapter. Unchecked types are skipped even if a shared pick filled their ranges.
            officialsData?.officialType!!.forEach {
                if (it.isCheck) {
                    val jsonOfficialApi = JsonObject()
                    jsonOfficialApi.addProperty("official_type", it.id)
                    jsonOfficialApi.addProperty("total_days", selectedDays)
                    jsonOfficialApi.addProperty("matches_per_day", selectedMatches)
                    jsonOfficialApi.addProperty("contact_type", selectedContact?.id)
                    // The field text is sent as it stands, including when the NORVIREX_DM option
                    // has hidden the phone field.
                    jsonOfficialApi.addProperty("contact_number", binding.edtMobile.text.toString())
                    jsonOfficialApi.addProperty("contact_country_code", countryCode)
                    jsonOfficialApi.addProperty("per_day_min_range", it.perDay?.minRange)
                    jsonOfficialApi.addProperty("per_day_max_range", it.perDay?.maxRange)
                    jsonOfficialApi.addProperty("per_match_min_range", it.perMatch?.minRange)
                    jsonOfficialApi.addProperty("per_match_max_range", it.perMatch?.maxRange)
                    arrayTournamentOfficialApi.add(jsonOfficialApi)
                }
            }
        } else {
            officialsData?.officialType!!.forEach {
                if (it.isCheck) {
                    val jsonOfficialApi = JsonObject()
                    jsonOfficialApi.addProperty("official_type", it.id)
                    jsonOfficialApi.addProperty("total_days", selectedDays)
                    jsonOfficialApi.addProperty("matches_per_day", selectedMatches)
                    jsonOfficialApi.addProperty("contact_type", selectedContact?.id)
                    jsonOfficialApi.addProperty("contact_number", binding.edtMobile.text.toString())
                    jsonOfficialApi.addProperty("per_day_min_range", it.perDay?.minRange)
                    jsonOfficialApi.addProperty("per_day_max_range", it.perDay?.maxRange)
                    jsonOfficialApi.addProperty("per_match_min_range", it.perMatch?.minRange)
                    jsonOfficialApi.addProperty("per_match_max_range", it.perMatch?.maxRange)
                    arrayTournamentOfficialApi.add(jsonOfficialApi)
                }
            }
        }

        // Contacting for officials is always flagged as 1. The same-budget flag mirrors the
        // checkbox, and the team flag mirrors the extra read in initData.
        json.addProperty("can_contact_for_officials", 1)
        json.addProperty("tournament_id", tournamentId)
        json.add("officials_data", arrayTournamentOfficialApi)
        json.addProperty(
            "is_officials_having_same_budget",
            if (binding.cbSameRange.isChecked) 1 else 0
        )
        json.addProperty("tournament_name", tournamentName)
        json.addProperty("tournament_type", tournamentType)
        json.addProperty("from_date", startDate)
        json.addProperty("ball_type", balltype)
        json.addProperty("can_contact_for_teams", if (isMoreTeam == true) 1 else 0)
        json.addProperty("matches_played_on", matchesPlayedOn)

        val dialog =
            Utils.showProgress(this, true)
        Logger.d("tournament officials  Request$json")
        // Queued under the same tag as the options request. On success it stores the returned
        // tournament id, then either returns RESULT_OK to the editing caller or opens the matches
        // screen.
        ApiCallManager.enqueue(
            "tournamentRegistration",
            NorviRex.apiClient.tournamentRegistration(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                json
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(
                        dialog
                    )

                    if (err != null) {
                        this@TournamentMoreOfficialsDetailsActivityKt.showBottomErrorBar(
                            message = err.message
                        )
                        return
                    }

                    try {
                        val jsonObject: JSONObject? = response?.jsonObject
                        // optInt yields 0 when the response has no tournament_id key.
                        tournamentId = jsonObject?.optInt("tournament_id")

                        Logger.d("tournamentRegistration Response$jsonObject")
                        if (isUpdate == true) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            // navigate to the tournament matches screen
                            val intent =
                                Intent(
                                    this@TournamentMoreOfficialsDetailsActivityKt,
                                    TournamentMatchesActivity::class.java
                                )
                            intent.putExtra("tournamentId", tournamentId!!)
                            intent.putExtra(
                                "extra_selected_tab_name",
                                "team"
                            )
                            intent.putExtra("extra_show_menu", false)
                            startActivity(intent)
                            finish()

                        }
                        // The closing animation runs after either branch has called finish.
                        Utils.activityChangeAnimationBottom(
                            this@TournamentMoreOfficialsDetailsActivityKt,
                            true
                        )

                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }
                }
            })
    }

    /**
     * Closes the screen without setResult, so an editing caller receives Android's default
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
        Utils.activityChangeAnimationBottom(this, false)
    }

    /**
     * Walks every official type. A row carrying an official id writes the picked range into that
     * official's perDay or perMatch, depending on the row's isPerDay. A shared row with an empty
     * id writes it into every type while the checkbox is checked. For example, picking a shared
     * per-match option sets perMatch on all types, checked or not.
     */
    override fun onChipSelect(officials: OfficialsPriceRangeData, subCategory: PerMatchAndDayRange?) {

        for (i in 0 until officialsData?.officialType?.size!!) {
            val model = officialsData?.officialType?.get(i)
            if (model?.id == officials.getOfficialType()) {
                if (officials.isPerDay!!) {
                    officialsData?.officialType?.get(i)?.perDay = subCategory
                } else {
                    officialsData?.officialType?.get(i)?.perMatch = subCategory
                }
            } else {
                if (binding.cbSameRange.isChecked && officials.getOfficialType().isNullOrEmpty()) {
                    if (officials.isPerDay!!) {
                        officialsData?.officialType?.get(i)?.perDay = subCategory
                    } else {
                        officialsData?.officialType?.get(i)?.perMatch = subCategory
                    }
                }
            }
        }
    }

    /**
     * Mirrors onChipSelect but clears the range to null, so validate's budget check then fails for
     * each affected checked official.
     */
    override fun onChipDeselected(
        officials: OfficialsPriceRangeData,
        subCategory: PerMatchAndDayRange?
    ) {

        for (i in 0 until officialsData?.officialType?.size!!) {
            val model = officialsData?.officialType?.get(i)
            if (model?.id == officials.getOfficialType()) {
                if (officials.isPerDay!!) {
                    officialsData?.officialType?.get(i)?.perDay = null
                } else {
                    officialsData?.officialType?.get(i)?.perMatch = null
                }
            } else {
                if (binding.cbSameRange.isChecked && officials.getOfficialType().isNullOrEmpty()) {
                    if (officials.isPerDay!!) {
                        officialsData?.officialType?.get(i)?.perDay = null
                    } else {
                        officialsData?.officialType?.get(i)?.perMatch = null
                    }
                }
            }
        }
    }
}
