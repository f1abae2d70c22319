package com.norvirex.norvirex.lookingfor

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.lookingfor.adapter.PostCityAdapterKt
import com.norvirex.norvirex.lookingfor.model.LookingForTypeData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.norvirex.norvirex.model.TextIdModel

class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {

    lateinit var binding: ActivityLookingForPostBinding

    @JvmField
    var locationAdapter: PostCityAdapterKt? = null

    @JvmField
    var postTypes: ArrayList<LookingForTypeData> = ArrayList()


    /**
     * Null means no budget chip is selected.
     */
    @JvmField
    var selectedPerDayBudget: PerMatchAndDayRange? = null
    @JvmField
    var selectedPerMatchBudget: PerMatchAndDayRange? = null

    /**
     * Null means no chip is selected.
     */
    @JvmField
    var selectedDays: TextIdModel? = null
    @JvmField
    var selectedMatches: TextIdModel? = null

    fun initWidgetControl() {

        // Post types are shown in a two-column grid.
        val layoutManager: GridLayoutManager = GridLayoutManager(this, 2)
        binding.recycleLookingOptions.setLayoutManager(layoutManager)

        binding.recycleLookingOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // postType is assigned before the LIVESTREAMER check, so it is set even when this
                // screen redirects and finishes.
                postType = postTypes[position]
                // The literal is the receiver of equals, so a null type compares false instead of
                // throwing. LIVESTREAMER never shows the form; it opens the ecosystem listing for
                // live stream providers and closes this screen.
                if ("LIVESTREAMER".equals(postType.getType())) {
                    val intent = Intent(this@LookingForPostActivity, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@LookingForPostActivity, true)
                    finish()
                    return
                }
                // Every optional section is hidden first. A section comes back only through a bind
                // call below that runs when its label text is non-empty, so nothing from a
                // previously picked type stays on screen.
                binding.recycleLookingOptions.setVisibility(View.GONE)
                binding.layMain.setVisibility(View.VISIBLE)
                binding.layWhere.setVisibility(View.GONE)
                binding.ilAreaOrColony.setVisibility(View.GONE)

                binding.layWhoType.setVisibility(View.GONE)
                binding.ilWhat.setVisibility(View.GONE)
                binding.ilWhat2.setVisibility(View.GONE)
                binding.ilWhich.setVisibility(View.GONE)
                binding.layWhich2Type.setVisibility(View.GONE)

                binding.ilWhen.setVisibility(View.GONE)

                binding.layHowType.setVisibility(View.GONE)

                binding.ilNumberOfOvers.setVisibility(View.GONE)
                binding.lnrNotify.setVisibility(View.GONE)
                binding.ilGround.setVisibility(View.GONE)
                binding.layGroundType.setVisibility(View.GONE)
                binding.layBallType.setVisibility(View.GONE)
                binding.lnrPostDescription.setVisibility(View.GONE)
                binding.edtPostDescription.setVisibility(View.GONE)
                binding.layDays.setVisibility(View.GONE)
                binding.layMatches.setVisibility(View.GONE)
                binding.layPerDayBudget.setVisibility(View.GONE)
                binding.layPerMatchBudget.setVisibility(View.GONE)

                // Stored values and field texts are cleared so input typed for an earlier type is
                // not carried into the new one.
                whatValue = null
                what2Value = null
                dateValue = null
                whichValue = null
                binding.etDateOrTime.setText("")
                binding.etDateOrTimeForWhich2.setText("")
                binding.etNumberOfOvers.setText("")
                binding.atWhere.setText("")
                binding.etAreaOrColony.setText("")
                binding.atWhich.setText("")
                binding.atWhat.setText("")
                binding.atWhat2.setText("")
                binding.atGround.setText("")
                binding.edtPostDescription.setText("")
                setTitle(getString(R.string.looking_for, postType.getIAmValueText()))
                // An analytics failure is caught and printed so it cannot stop the form from being
                // bound.
                try {
                    FirebaseHelper.getInstance(this@LookingForPostActivity).logEvent("looking_for_click", "post_type", postType.getType())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (postType != null) {
                    if (!Utils.isEmptyString(postType.getWhatLabelText())) {
                        bindWhatView()
                    }
                    if (!Utils.isEmptyString(postType.getWhichLabelText())) {
                        getMyTeams_2()
                    }
                    if (!Utils.isEmptyString(postType.getWhich2LabelText())) {
                        bindWhich2TypeView()
                    }
                    if (!Utils.isEmptyString(postType.getWhenLabelText())) {
                        // Type id 1 never gets the when view, even when it has a when label.
                        if (postType.getTypeId() != 1) {
                            bindWhenView()
                        }

                    }
                    if (!Utils.isEmptyString(postType.getWhat2LabelText())) {
                        // The overs field is bound only for type id 9, even if other types carry a
                        // what2 label.
                        if (postType.getTypeId() == 9) {
                            bindNumberOfOvers()
                        }
                    }
                    if (!Utils.isEmptyString(postType.getWhereLabelText())) {
                        bindWhereView()
                    }
                    if (!Utils.isEmptyString(postType.getWhere2LabelText())) {
                        bindWhere2View()
                    }
                    if (!Utils.isEmptyString(postType.getHowLabelText())) {
                        bindHowView()
                    }
                    if (!Utils.isEmptyString(postType.getCommentLabelText())) {
                        bindCommentView()
                    }

                    if (!Utils.isEmptyString(postType.getBallTypeLabelText())) {
                        bindBallTypeView()
                    }
                    if (!Utils.isEmptyString(postType.getWhoLabelText())) {
                        bindWhoTypeView()
                    }
                    if (!Utils.isEmptyString(postType.getGroundTypeLabelText())) {
                        bindGroundTypeView()
                    }
                    if (!Utils.isEmptyString(postType.getTotalDaysLabelText())) {
                        bindTotalDaysView()
                    }
                    if (!Utils.isEmptyString(postType.getMatchesPerDayLabelText())) {
                        bindMatchesView()
                    }
                    if (!Utils.isEmptyString(postType.getBudgetPerDayLabelText())) {
                        bindPerDayBudgetView()
                    }
                    if (!Utils.isEmptyString(postType.getBudgetPerMatchLabelText())) {
                        bindPerMatchBudgetView()
                    }



                    binding.btnDone.setVisibility(View.VISIBLE)
                    // lnrNotify was hidden above and reappears only when the flag is 1. The switch
                    // starts checked under the same condition.
                    binding.lnrNotify.setVisibility(if (postType.isDisplayNotifyRelevantPost() == 1) View.VISIBLE else View.GONE)
                    binding.switchNotify.setChecked(postType.isDisplayNotifyRelevantPost() == 1)
                }
            }
        })

        // whatValueList must be non-null and indexed the same as the dropdown rows, or this
        // throws.
        binding.atWhat.onItemClickListener = AdapterView.OnItemClickListener {
            _,
            _,
            position,
            _ ->
            selectTeamToggle(whatValueList!![position], 1)

        }

        // Safe calls here mean a null list or a missing entry is ignored instead of throwing.
        binding.atWhat2.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            selectGroundToggle({ what2Value ->
                what2ValueList?.get(position)?.isSelected = what2Value
            }, position)
        }

        binding.atWhich.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            selectTeamToggle(whichValueList!![position], 2)
        }

        // Latest date offered by the date picker: 30 days from now
        val defaultEndDate = System.currentTimeMillis() + 30*86400000L

        // defaultEndDate is computed once, when the listeners are set up. The which2 date fields
        // below recompute their limit each time the picker opens.
        binding.etDateOrTime.setOnFocusChangeListener {v: View, b: Boolean ->
            if(b)
                showDatePicker(defaultEndDate, "FROM"){ date->
                    selectDateField(date)
                }
        }

        binding.etDateOrTime.setOnClickListener {
            showDatePicker(defaultEndDate, "FROM"){ date->
                selectDateField(date)
            }
        }

        binding.etDateOrTimeForWhich2.setOnFocusChangeListener { v, b ->
            if(b)
                showDatePicker(System.currentTimeMillis() + 30*86400000L, "FROM"){ date->
                    (v as EditText).setText(Utils.convertDateFormatOfDate(Const.DATE_FORMAT_7, Const.DATE_FORMAT_1, date))
                }
        }
        binding.etDateOrTimeForWhich2.setOnClickListener{
            showDatePicker(System.currentTimeMillis() + 30*86400000L, "FROM"){ date->
                binding.etDateOrTimeForWhich2.setText(Utils.convertDateFormatOfDate(Const.DATE_FORMAT_7, Const.DATE_FORMAT_1, date))
            }
        }


        // The validator gets the exact city name, and whereValue keeps the whole City object, not
        // just the text.
        binding.atWhere.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            binding.atWhere.validator!!.setValidatedText(cityList!![position].cityName)
            whereValue = cityList!![position]
        }

        binding.rvCity.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // Only a tap on the delete icon does anything, and it asks for confirmation before
                // the city is removed.
                if (view!!.id == R.id.imgDeleteLocation) {
                    val locationAdapter = getLocationAdapter()
                    val cityName = (locationAdapter!!.data[position] as City).cityName
                    showRemoveConfirmation(position, cityName)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })

        binding.chipCloudDays.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                // The chip index must line up with postType's days list. Deselecting sets the
                // value back to null, and hitting the maximum limit is ignored.
                selectedDays = postType.totalDaysValueList!![index]
            }

            override fun chipDeselected(index: Int) {
                selectedDays = null
            }

            override fun chipMaximumLimitExceed() {

            }


        })

        binding.chipCloudMatches.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedMatches = postType.matchesPerDayValueList!![index]
            }

            override fun chipDeselected(index: Int) {
                selectedMatches = null
            }

            override fun chipMaximumLimitExceed() {

            }


        })

        binding.chipCloudPerDayBudget.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedPerDayBudget = postType.budgetPerDayValueList!![index]
            }

            override fun chipDeselected(index: Int) {
                selectedPerDayBudget = null
            }

            override fun chipMaximumLimitExceed() {

            }


        })
        binding.chipCloudPerMatchBudget.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedPerMatchBudget = postType.budgetPerMatchValueList!![index]
            }

            override fun chipDeselected(index: Int) {
                selectedPerMatchBudget = null
            }

            override fun chipMaximumLimitExceed() {

            }


        })

        binding.btnDone.setOnClickListener {

            // A listSelection of -1 means no row is highlighted. The last index of whatList is
            // also skipped, so in both cases whatValue keeps whatever the item click last set.
            if (binding.atWhat.listSelection != -1 && !binding.atWhat.listSelection.equals(whatList.size - 1))
                whatValue = whatValueList!![binding.atWhat.listSelection]

            if (binding.atWhich.listSelection != -1 && !binding.atWhich.listSelection.equals(whichList.size - 1))
                whichValue = whichValueList!![binding.atWhich.listSelection]

            // whatValue and whichValue fall back to 0 when nothing was chosen, so they are never
            // null past this point.
            if (whatValue == null)
                whatValue = 0

            if (whichValue == null)
                whichValue = 0

            var isDonePressed = false
            when {
                postType.getTypeId() == Const.LfTypeId.TEAM_PLAYER -> {
                    isDonePressed =
                        AppUtils.performValidation(
                            binding.ilPostDescription,
                            postType.getListPostValidationMap()
                        )
                }

                postType.getTypeId() == Const.LfTypeId.FIND_PLAYER -> {
                    isDonePressed =
                        AppUtils.performValidation(
                            binding.ilWhat,
                            postType.getListPostValidationMap()
                        )

                    // Description and what2 are validated only while visible, so hidden fields
                    // never block a FIND_PLAYER post.
                    if (binding.ilWhat2.visibility == View.VISIBLE) {
                        isDonePressed =
                            isDonePressed && AppUtils.performValidation(
                                binding.ilWhat2,
                                postType.getListPostValidationMap()
                            )
                    }
                    if (binding.ilPostDescription.visibility == View.VISIBLE) {
                        isDonePressed =
                            isDonePressed && AppUtils.performValidation(
                                binding.ilPostDescription,
                                postType.getListPostValidationMap()
                            )
                    }

                }

                postType.getTypeId() == Const.LfTypeId.SCORER -> {
                    isDonePressed = AppUtils.performValidation(binding.ilNumberOfOvers, postType.getListPostValidationMap())
                    isDonePressed = isDonePressed && AppUtils.performValidation(binding.atGround, postType.getListPostValidationMap())
                    isDonePressed = isDonePressed && AppUtils.performValidation(binding.ilGround, postType.getListPostValidationMap())
                }

                postType.getTypeId() == Const.LfTypeId.COACH -> {
                    isDonePressed =
                        AppUtils.performValidation(
                            binding.ilPostDescription,
                            postType.getListPostValidationMap()
                        )
                }

                postType.getTypeId() == Const.LfTypeId.PLATFORM -> {
                    isDonePressed = AppUtils.performValidation(binding.ilPostDescription, postType.getListPostValidationMap())
                    isDonePressed = isDonePressed && AppUtils.performValidation(binding.atWhat2, postType.getListPostValidationMap())
                    isDonePressed = isDonePressed && AppUtils.performValidation(binding.atGround, postType.getListPostValidationMap())
                    isDonePressed = isDonePressed && AppUtils.performValidation(binding.ilGround, postType.getListPostValidationMap())
                }

                else -> {
                    // Each check after the first is joined with &&, so once one field fails, the
                    // later fields are not validated at all. Only the first failing field gets its
                    // validation result; the rest are left as they were.
                    isDonePressed =
                        AppUtils.performValidation(
                            binding.ilPostDescription,
                            postType.getListPostValidationMap()
                        )
                    isDonePressed = isDonePressed && AppUtils.performValidation(binding.atWhat2, postType.getListPostValidationMap())
                    isDonePressed = isDonePressed && AppUtils.performValidation(binding.atGround, postType.getListPostValidationMap())
                    isDonePressed = isDonePressed && AppUtils.performValidation(binding.ilGround, postType.getListPostValidationMap())
                }
            }

            if (isDonePressed) {
                // Both player-finding types go to postPlayerToProspectGroup; every other type goes
                // through setPostType.
                if (postType?.getTypeId() == Const.LfTypeId.FIND_PLAYER || postType?.getTypeId() == Const.LfTypeId.FIND_PLAYER_WANTED)
                    postPlayerToProspectGroup()
                else
                    setPostType()
            } else {
                // When validation fails, the scroll view jumps to the top of the Done button.
                nestedScroll.scrollTo(0, (binding.btnDone.top))
            }
        }

    }
}
