/*
 * Runs a screen that either offers post types in a grid or loads one saved post, then shows only
 * the form sections whose label text the chosen type defines. The chosen LookingForTypeData in
 * postType drives the bind methods: its value lists fill dropdowns, chips and radio buttons, and
 * in edit mode its selected values prefill them. Answers live in the activity's fields or are read
 * from views at submit time. isValidate checks them in a fixed order before addPostApiCall sends
 * them. City and ground names come from the local database, which a background sync or paged
 * ground requests refill when needed.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvirex.android.util.DateTimePicker
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.lookingfor.adapter.PostCityAdapterKt
import com.norvirex.norvirex.lookingfor.model.LookingForTypeData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TextIdModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import android.content.DialogInterface
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import java.util.Date
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.udid
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp
import com.google.gson.JsonObject
import org.json.JSONException
import android.view.MenuItem
import com.norvirex.norvirex.booking.EcoSystemAdapter
import org.json.JSONArray
import android.text.InputType
import com.norvirex.android.view.AutoCompleteTextView
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.norvirex.MetaDataIntentJobService
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import android.app.Activity
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.norvirex.android.view.RichEditor
import com.norvirex.norvirex.tournament.TextEditorActivity
import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.norvirex.norvirex.database.NorviRexContract.GroundMaster
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import java.util.Arrays

/**
 * The activity is also the DateTimePicker listener, so a date chosen in either date field arrives
 * through onDatePicked or onDateTimePicked. Both write it into the shared dateValue.
 */
class LookingForPostActivity : MultiLingualBaseActivity(),
    DateTimePicker.DateTimePickerListener {

    //region local variable
    lateinit var binding: ActivityLookingForPostBinding
    /**
     * Progress dialog for the current blocking request. Each loader and addPostApiCall reassign it
     * and hide it from their callbacks, so only the most recent one is tracked here.
     */
    lateinit var dialog: Dialog
    /**
     * Adapter of city names that bindWhereView builds from the cities list in the same order, so a
     * name's position matches its City.
     */
    var cityAdapter: ArrayAdapter<String>? = null
    /**
     * Adapter of ground names for the last city passed to bindGroundView; it is replaced each time
     * grounds are reloaded.
     */
    var groundAdapter: ArrayAdapter<String>? = null
    /**
     * Adapter behind the rvCity list; the delete handler reads its items as City and removes them
     * by position.
     */
    @JvmField
    var locationAdapter: PostCityAdapterKt? = null
    /**
     * Chip choice from matchesPerDayValueList. It is null while no chip is selected, and
     * isValidate treats that as missing when the matches section has a label.
     */
    @JvmField
    var selectedMatches: TextIdModel? = null
    /**
     * Per-match budget range chosen from budgetPerMatchValueList. Its minRange and maxRange are
     * sent as a pair, or neither is sent when this stays null.
     */
    @JvmField
    var selectedPerMatchBudget: PerMatchAndDayRange? = null
    /**
     * Per-day budget range chosen from budgetPerDayValueList; null means unselected and leaves
     * both per-day range keys out of the request.
     */
    @JvmField
    var selectedPerDayBudget: PerMatchAndDayRange? = null
    /**
     * Total-days chip choice; its id is sent as total_days.
     */
    @JvmField
    var selectedDays: TextIdModel? = null
    /**
     * Cities loaded from the local database by bindWhereView. getSelectedCitiesArray and
     * getSelectedCity match typed names against this list, so it must be loaded before submit.
     */
    var cities: ArrayList<City> = arrayListOf()
    /**
     * Grounds of the city last shown by bindGroundView; getGroundId resolves the typed ground name
     * only within this list.
     */
    var grounds: ArrayList<Ground> = arrayListOf()
    /**
     * Non-cancelable progress shown during the metadata sync and the ground sync; syncGroundData
     * shows a new one only when this is null.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Last device location, set by getDeviceLocation and used by startPlacePicker to bias place
     * results.
     */
    var mLastKnownLocation: Location? = null
    internal lateinit var dateTimePicker: DateTimePicker
    /**
     * Request code that onActivityResult checks to recognise the place picker's result.
     */
    val PLACE_PICKER_REQUEST = 1
    //LOCATION
    val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 2
    /**
     * Read with a non-null assertion in getDeviceLocation; the try block around that read logs
     * whatever exception the lookup raises.
     */
    var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Post types parsed from the server list, in response order. A grid click uses its position as
     * an index into this list, so it must stay parallel to postTypesMain.
     */
    @JvmField
    var postTypes: ArrayList<LookingForTypeData> = arrayListOf()
    /**
     * Display models for the type grid, one per entry of postTypes. They are built in the same
     * loop, so grid position n is postTypes[n].
     */
    private var postTypesMain: ArrayList<EcoSystemModel> = arrayListOf()
    /**
     * Id of the post being edited, read from the launching intent and sent back as "_id" in the
     * update request.
     */
    var postId: String = ""
    /**
     * Created in the loaders' callbacks. addPostApiCall parses the success response with it, so a
     * post can only be sent after one of the loaders has responded with data.
     */
    internal lateinit var gson: Gson
    /**
     * The post type the form currently shows. It stays null until a grid item is clicked or the
     * edit data loads, and most methods below assert it non-null.
     */
    var postType: LookingForTypeData? = null
    /**
     * True when the intent asks to edit an existing post. The bind methods then prefill from
     * postType's selected values, and back leaves the screen directly.
     */
    var isEdit: Boolean = false
    /**
     * Only used to fill the city limit message text in bindWhereView.
     */
    var maxCities: Int = 1
    /**
     * Teams of the current user, used as the which dropdown's items; bindWhichView looks up the
     * saved team id in this list.
     */
    var myTeams: ArrayList<Team> = arrayListOf()
    /**
     * Registered at most once by bindWhereView while cities are being synced; onDestroy
     * unregisters it.
     */
    var receiver: SyncReceiver? = null

    /**
     * Chosen what option, stored with the spelling from whatValueList rather than as typed.
     */
    var whatValue: String? = null
    /**
     * Chosen what2 option; it is only sent and validated while the what2 field is visible.
     */
    var what2Value: String? = null
    /**
     * Selected team id as text, set by onTeamSelected or from the saved post.
     */
    var whichValue: String? = null
    /**
     * Date or date-time string from the picker, shared by the when field and the which2 date
     * field.
     */
    var dateValue: String? = null
    var teamId: Int = -1


    // Cities typed in the "where" box, comma separated, without duplicates
    fun getCitiesAdded(): MutableCollection<String> {
        // Splits on commas with any whitespace around them and drops trailing empty pieces. For
        // example, "Pune , Delhi," becomes [Pune, Delhi], and an empty box yields an empty list.
        val listSelected: MutableList<String> = ArrayList(
            listOf(
                *binding.atWhere.text.toString().trim { it <= ' ' }.trim { it <= ' ' }
                    .split(Regex("\\s*,\\s*")).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
        )
        Logger.d("list before sort $listSelected")
        // Keeps the first occurrence of each name in typed order; nothing is sorted. The
        // comparison is case-sensitive, so "Pune, pune" keeps both names while "Pune, Pune" keeps
        // one.
        val list: MutableList<String> = mutableListOf()
        for (i in 0 until listSelected.size) {
            if (!list.contains(listSelected[i])) {
                list.add(listSelected[i])
            }
        }
        Logger.d("list after sort $list")
        return list
    }

    /**
     * Returns the pkCityId of every known city whose name matches a typed name, ignoring case.
     * Typed names with no matching city are dropped silently, so the array can be empty.
     */
    fun getSelectedCitiesArray(): JsonArray {
        val selectedCitiesArray = JsonArray()
        val listSelected: MutableList<String> = ArrayList(
            listOf(
                *binding.atWhere.text.toString().trim { it <= ' ' }.trim { it <= ' ' }
                    .split(Regex("\\s*,\\s*")).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
        )
        // Ids come out in cities order, not typed order, and a name typed twice adds its id twice.
        // For "delhi, Pune" with cities [Pune, Delhi] the result is [Pune's id, Delhi's id].
        for (i in 0 until cities.size) {
            for (j in 0 until listSelected.size) {
                if (cities[i].cityName.equals(listSelected[j], true)) {
                    selectedCitiesArray.add(cities[i].pkCityId)
                }
            }
        }
        return selectedCitiesArray
    }

    /**
     * Resolves only the first typed name to a City, ignoring case, and returns null when the box
     * is empty or the name is unknown. The loop does not stop at a match, so if two cities share a
     * name the later one in the list wins.
     */
    fun getSelectedCity(): City? {
        var selectedCity: City? = null
        val listSelected: MutableList<String> = ArrayList(
            listOf(
                *binding.atWhere.text.toString().trim { it <= ' ' }.trim { it <= ' ' }
                    .split(Regex("\\s*,\\s*")).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
        )
        for (i in 0 until cities.size) {
            if (listSelected.size > 0) {
                if (cities[i].cityName.equals(listSelected[0], true)) {
                    selectedCity = cities[i]
                }
            }
        }
        return selectedCity
    }

    /**
     * Order matters here. The binding is inflated before setContentView and before
     * initWidgetControl wires its views, and the mode flag is read before choosing which loader to
     * run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityLookingForPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both action bar calls assert that a support action bar exists, so the theme set just
        // above must provide one.
        supportActionBar!!.elevation = 0F

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_looking_for)
        // Created before any listener can open a picker, with the activity passed in as its
        // listener.
        dateTimePicker = DateTimePicker(this)

        initWidgetControl()
        // Initialising only when the library is not yet initialised keeps a second creation of
        // this screen from repeating the setup.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }

        // Edit mode skips the type grid: the button label changes, and the saved post is loaded by
        // id instead of the list of types.
        isEdit = intent.getBooleanExtra("is_tournament_edit", false)

        if (isEdit) {
            // getStringExtra returns null for a missing extra, and toString on that null gives the
            // text "null", which then becomes postId.
            postId = intent.getStringExtra("extra_post_feed_id").toString()
            binding.btnDone.text = getString(R.string.update_post)
            getEditLookingForPostData()
        } else {
            getLookingForPostData()
        }

    }

    /**
     * The launcher is registered as a field initializer because registerForActivityResult must run
     * before the activity is started.
     */
    // Receives the edited HTML description back from TextEditorActivity
    val intentPostDescriptionResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result that carries the editor text replaces the description;
                // cancelling the editor keeps the current HTML.
                val data: Intent? = result.data

                if (data != null && data.hasExtra("extra_editor_text")) {
                    binding.edtPostDescriptionHtml.setHtml(data.extras?.getString("extra_editor_text", ""))
                    // loadContentTextChangeListener runs 900 ms after setHtml on this thread's
                    // looper instead of at once; bindCommentView uses the same delay after
                    // prefilling an edit.
                    Handler().postDelayed({
                        binding.edtPostDescriptionHtml.loadContentTextChangeListener()
                    }, 900)
                }
            }
        }

    /**
     * Receives the metadata sync broadcast and rebinds the city view
     */
    inner class SyncReceiver : BroadcastReceiver() {
        /**
         * Does nothing once the activity is finishing. Otherwise it dismisses the sync progress
         * and reruns bindWhereView, which now reads the synced cities. If the table is still empty
         * it starts another sync but registers no second receiver, because the field is already
         * set.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                progressDialog?.dismiss()
                bindWhereView()
            }
        }
    }








    fun initWidgetControl() {

        // Two-column grid for the post type cards.
        val layoutManager: GridLayoutManager = GridLayoutManager(this, 2)
        binding.recycleLookingOptions.setLayoutManager(layoutManager)

        // Choosing a card makes that type current and rebuilds the form from scratch. Every
        // section is hidden and every stored answer cleared, then only the sections with a
        // non-empty label are bound again, so answers from a type chosen earlier cannot leak into
        // this one.
        binding.recycleLookingOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                postType = postTypes[position]
                // This type does not use the form. It opens the live stream provider listing and
                // closes this screen, so no fields are reset.
                if ("LIVESTREAMER".equals(postType!!.type)) {
                    val intent = Intent(this@LookingForPostActivity, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@LookingForPostActivity, true)
                    finish()
                    return
                }
                // Every optional section is hidden first; the bind calls below make visible only
                // those the new type needs.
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

                // Stored answers and field text are cleared together, because validation reads
                // these values while some request keys are read from the fields.
                whatValue = null
                what2Value = null
                dateValue = null
                whichValue = null
                selectedDays = null
                selectedMatches = null
                selectedPerDayBudget = null
                selectedPerMatchBudget = null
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
                setTitle(getString(R.string.looking_for, postType!!.iAmValueText))
                try {
                    // Analytics errors are caught so they never stop the form from opening.
                    FirebaseHelper.getInstance(this@LookingForPostActivity).logEvent("looking_for_click", "post_type", postType!!.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (postType != null) {
                    // Each section is driven by its label text: a null or empty label means the
                    // type has no such field.
                    if (!Utils.isEmptyString(postType!!.whatLabelText)) {
                        bindWhatView()
                    }
                    if (!Utils.isEmptyString(postType!!.whichLabelText)) {
                        // The which field needs the user's teams, so it is filled through a team
                        // request rather than bound directly.
                        getMyTeams()
                    }
                    if (!Utils.isEmptyString(postType!!.which2LabelText)) {
                        bindWhich2TypeView()
                    }
                    if (!Utils.isEmptyString(postType!!.whenLabelText)) {
                        // Type 1 shows no when field even when it has a label; isValidate skips
                        // the when check for the same type.
                        if (postType!!.typeId != 1) {
                            bindWhenView()
                        }

                    }
                    if (!Utils.isEmptyString(postType!!.what2LabelText)) {
                        // Only type 9 turns a what2 label into the number-of-overs field. For
                        // types 1 and 2, onWhatSelected opens what2 instead.
                        if (postType!!.typeId == 9) {
                            bindNumberOfOvers()
                        }
                    }
                    // bindWhereView also prefills the user's city and, for ground types, starts
                    // the ground sync.
                    if (!Utils.isEmptyString(postType!!.whereLabelText)) {
                        bindWhereView()
                    }
                    if (!Utils.isEmptyString(postType!!.where2LabelText)) {
                        bindWhere2View()
                    }
                    if (!Utils.isEmptyString(postType!!.howLabelText)) {
                        bindHowView()
                    }
                    if (!Utils.isEmptyString(postType!!.commentLabelText)) {
                        bindCommentView()
                    }

                    if (!Utils.isEmptyString(postType!!.ballTypeLabelText)) {
                        bindBallTypeView()
                    }
                    if (!Utils.isEmptyString(postType!!.whoLabelText)) {
                        bindWhoTypeView()
                    }
                    if (!Utils.isEmptyString(postType!!.groundTypeLabelText)) {
                        bindGroundTypeView()
                    }
                    if (!Utils.isEmptyString(postType!!.totalDaysLabelText)) {
                        bindTotalDaysView()
                    }
                    if (!Utils.isEmptyString(postType!!.matchesPerDayLabelText)) {
                        bindMatchesView()
                    }
                    if (!Utils.isEmptyString(postType!!.budgetPerDayLabelText)) {
                        bindPerDayBudgetView()
                    }
                    if (!Utils.isEmptyString(postType!!.budgetPerMatchLabelText)) {
                        bindPerMatchBudgetView()
                    }



                    binding.btnDone.setVisibility(View.VISIBLE)
                    // For a new post, the notify row is shown and its switch turned on exactly
                    // when isDisplayNotifyRelevantPost is 1. setEditData sets the switch from the
                    // saved isNotifyRelevantPost instead.
                    binding.lnrNotify.setVisibility(if (postType!!.isDisplayNotifyRelevantPost == 1) View.VISIBLE else View.GONE)
                    binding.switchNotify.setChecked(postType!!.isDisplayNotifyRelevantPost == 1)
                }
            }
        })

        // Each field hands its events to the form's own handlers below.
        binding.atWhat.onItemClickListener = AdapterView.OnItemClickListener {
            parent,
            view,
            position,
            id ->
            onWhatSelected(this, parent, view, position, id)

        }

        // Dropdown picks for what2 and which go to handlers that store the chosen value in the
        // matching field.
        binding.atWhat2.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onWhat2Selected(this, parent, view, position, id)
        }

        binding.atWhich.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onTeamSelected(this, parent, view, position, id)
        }

        // Latest date offered by the date picker: 30 days from now
        val defaultEndDate = System.currentTimeMillis() + 30*86400000L

        // defaultEndDate is computed once when the listeners are wired. This field's end time is
        // therefore fixed at 30 × 86,400,000 = 2,592,000,000 ms after that moment.
        binding.etDateOrTime.setOnFocusChangeListener {v: View, b: Boolean ->
            onDateFocusChanged(this, defaultEndDate, v, b)
        }

        binding.etDateOrTime.setOnClickListener {
            onDateClick(this, defaultEndDate, it)
        }

        // The which2 date field recomputes the same 30-day offset on every focus or click, so its
        // end time moves with the current time.
        binding.etDateOrTimeForWhich2.setOnFocusChangeListener { v, b ->
            onDateFocusChanged(this, System.currentTimeMillis() + 30*86400000L, v, b)
        }
        binding.etDateOrTimeForWhich2.setOnClickListener{
            onDateClick(this, System.currentTimeMillis() + 30*86400000L, it)
        }


        // Picking a city from the dropdown may reload grounds for ground-based types.
        binding.atWhere.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onCitySelected(this, parent, view, position, id)
        }

        // Only the delete icon of a row reacts; a plain tap on a row does nothing.
        binding.rvCity.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The row's item is cast to City so the confirmation can name it; the row is
                // removed only if the user confirms.
                if (view!!.id == R.id.imgDeleteLocation) {
                    val locationAdapter = locationAdapter
                    val cityName = (locationAdapter!!.data[position] as City).cityName
                    showRemoveConfirmation(position, cityName)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })

        // Each chip index maps into the matching value list of postType. Deselecting clears the
        // stored choice, and the limit callback is ignored.
        binding.chipCloudDays.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedDays = postType!!.totalDaysValueList!![index]
            }

            override fun chipDeselected(index: Int) {
                selectedDays = null
            }

            override fun chipMaximumLimitExceed() {

            }


        })

        binding.chipCloudMatches.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedMatches = postType!!.matchesPerDayValueList!![index]
            }

            override fun chipDeselected(index: Int) {
                selectedMatches = null
            }

            override fun chipMaximumLimitExceed() {

            }


        })

        binding.chipCloudPerDayBudget.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedPerDayBudget = postType!!.budgetPerDayValueList!![index]
            }

            override fun chipDeselected(index: Int) {
                selectedPerDayBudget = null
            }

            override fun chipMaximumLimitExceed() {

            }


        })
        binding.chipCloudPerMatchBudget.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedPerMatchBudget = postType!!.budgetPerMatchValueList!![index]
            }

            override fun chipDeselected(index: Int) {
                selectedPerMatchBudget = null
            }

            override fun chipMaximumLimitExceed() {

            }


        })

        // Submit goes through onPostClick, which validates first and may ask the user to agree to
        // a note.
        binding.btnDone.setOnClickListener {
            onPostClick(this, it)
        }

    }



    /**
     * Matches the field text, not the clicked position, against whatValueList ignoring case, and
     * keeps the list's own spelling. If nothing matches, whatValue keeps its previous value.
     */
    fun onWhatSelected(activity: LookingForPostActivity, parent: AdapterView<*>, selectedView: View, position: Int, id: Long) {
        for (i in 0 until postType!!.whatValueList!!.size) {
            if (binding.atWhat.text.toString().equals(postType!!.whatValueList?.get(i), true)) {
                whatValue = postType!!.whatValueList?.get(i)
                break
            }
        }

        // Types 1 and 2 ask a second question only for "Bowler" or "All-rounder", compared
        // exactly. Any other choice hides what2 and clears it, so a stale answer is not sent.
        if (postType!!.typeId == 2 || postType!!.typeId == 1) {
            if (whatValue == "Bowler" || whatValue == "All-rounder") {
                bindWhat2View()
                return
            }
        }
        binding.ilWhat2.visibility = View.GONE
        binding.atWhat2.setText("")
        what2Value = null
    }

    /**
     * Same matching as onWhatSelected, against what2ValueList, with no follow-up section.
     */
    fun onWhat2Selected(activity: LookingForPostActivity, parent: AdapterView<*>, view: View, position: Int, id: Long) {
        for (i in 0 until postType!!.what2ValueList!!.size) {
            if (binding.atWhat2.text.toString().equals(postType!!.what2ValueList?.get(i), true)) {
                what2Value = postType!!.what2ValueList?.get(i)
                break
            }
        }
    }

    /**
     * The which dropdown holds Team objects, so the clicked item is read from the adapter and its
     * id stored as text. An item of any other type leaves whichValue unchanged.
     */
    fun onTeamSelected(activity: LookingForPostActivity, parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val team = parent.getItemAtPosition(position)
        if (team is Team) {
            val team = team as Team?
            Logger.d("here found --- " + team!!.pk_teamID)
            whichValue = team.pk_teamID.toString()
        }
    }

    /**
     * Opens a picker only when focus arrives, after hiding the keyboard. whenValueType "DATE"
     * opens a date-only picker given the current time and miliSec; any other value opens a
     * date-time picker. The result comes back through onDatePicked or onDateTimePicked.
     */
    fun onDateFocusChanged(activity: LookingForPostActivity, miliSec: Long, currentFocus: View?, hasFocus: Boolean) {

        if (hasFocus) {
            Utils.hideKeyboard(activity, currentFocus)
            when (postType!!.whenValueType) {
                "DATE" -> dateTimePicker.showDatePicker(
                    activity,
                    "yyyy-MM-dd",
                    Date().time,
                    miliSec, Date().time
                )
                else -> dateTimePicker.showDateTimePicker(
                    activity,
                    "yyyy-MM-dd", "hh:mm a", Date().time, 0, Date().time
                )
            }
        }
    }

    /**
     * Click counterpart of onDateFocusChanged, so a field that already has focus can still reopen
     * the picker.
     */
    fun onDateClick(activity: LookingForPostActivity, miliSec: Long, view: View) {
        Utils.hideKeyboard(activity, view)
        when (postType!!.whenValueType) {
            "DATE" -> dateTimePicker.showDatePicker(
                activity,
                "yyyy-MM-dd",
                Date().time,
                miliSec, Date().time
            )
            else -> dateTimePicker.showDateTimePicker(
                activity,
                "yyyy-MM-dd", "hh:mm a", Date().time, 0, Date().time
            )
        }
    }

    /**
     * Always opens the date-time picker, whatever whenValueType is.
     */
    fun onDateTimeFocusChanged(activity: LookingForPostActivity, currentFocus: View?, hasFocus: Boolean) {
        if (hasFocus) {
            Utils.hideKeyboard(activity, currentFocus)
            dateTimePicker.showDateTimePicker(
                activity,
                "yyyy-MM-dd", "hh:mm a", Date().time, 0, Date().time
            )
        }
    }

    fun onDateTimeClick(activity: LookingForPostActivity, view: View) {
        Utils.hideKeyboard(activity, view)
        dateTimePicker.showDateTimePicker(
            activity,
            "yyyy-MM-dd", "hh:mm a", Date().time, 0, Date().time
        )
    }

    /**
     * Only types 3, 6, 7, 8 and 9 have a ground field. The ground text is cleared, the field is
     * bound at once from local data for the first typed city, and syncGroundData rebinds it when
     * its pages finish. With "Pune, Delhi" typed, the grounds shown are Pune's.
     */
    fun onCitySelected(activity: LookingForPostActivity, parent: AdapterView<*>, view: View, position: Int, id: Long) {
        ArrayList<String>().addAll(getCitiesAdded())
        if (postType!!.typeId == 3 || postType!!.typeId == 6
            || postType!!.typeId == 7 || postType!!.typeId == 8 ||
            postType!!.typeId == 9
        ) {
            binding.atGround.text.clear()

            // The stored ground sync time is passed through as serverDatetime, and the first page
            // is requested with no page and no datetime.
            val pref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)!!
                .getLong("sync_ground_date_time", 0)
            syncGroundData(null, null, pref, getSelectedCity())
            bindGroundView(getSelectedCity())
        }
    }

    /**
     * In edit mode the chip whose id equals the saved value is preselected; no chip is selected
     * when the id is not in the list.
     */
    fun bindMatchesView() {
        binding.layMatches.visibility = View.VISIBLE
        binding.tvMatches.text = postType!!.matchesPerDayLabelText
        binding.chipCloudMatches.addChipsTextId(postType!!.matchesPerDayValueList)
        if (isEdit) {
            val selectedIndex = postType!!.matchesPerDayValueList!!.indexOfFirst { textIdModel ->
                textIdModel.id == postType!!.matchesPerDaySelectedValue
            }
            if (selectedIndex >= 0) {
                binding.chipCloudMatches.setSelectedChip(selectedIndex)
            }
        }
    }

    /**
     * The saved range is matched by comparing minRange and maxRange as text with the saved
     * strings. Both must be formatted the same way for the chip to be preselected.
     */
    fun bindPerDayBudgetView() {
        binding.layPerDayBudget.visibility = View.VISIBLE
        binding.tvLabelPerDayBudget.text = postType!!.budgetPerDayLabelText
        binding.chipCloudPerDayBudget.addRangeChips(postType!!.budgetPerDayValueList)
        if (isEdit) {
            val selectedIndex = postType!!.budgetPerDayValueList!!.indexOfFirst { minMaxBudgetRange ->
                minMaxBudgetRange.minRange.toString() == postType!!.budgetPerDayMinSelectedValue && minMaxBudgetRange.maxRange.toString() == postType!!.budgetPerDayMaxSelectedValue
            }
            Logger.d("bindPerDayBudgetView index $selectedIndex")
            if (selectedIndex >= 0) {
                binding.chipCloudPerDayBudget.setSelectedChip(selectedIndex)
            }
        }
    }

    /**
     * Same text comparison as the per-day range, using the per-match list and saved values.
     */
    fun bindPerMatchBudgetView() {
        binding.layPerMatchBudget.visibility = View.VISIBLE
        binding.tvLabelPerMatchBudget.text = postType!!.budgetPerMatchLabelText
        binding.chipCloudPerMatchBudget.addRangeChips(postType!!.budgetPerMatchValueList)
        if (isEdit) {
            val selectedIndex = postType!!.budgetPerMatchValueList!!.indexOfFirst { minMaxBudgetRange ->
                minMaxBudgetRange.minRange.toString() == postType!!.budgetPerMatchMinSelectedValue && minMaxBudgetRange.maxRange.toString() == postType!!.budgetPerMatchMaxSelectedValue
            }
            Logger.d("bindPerMatchBudgetView index $selectedIndex")
            if (selectedIndex >= 0) {
                binding.chipCloudPerMatchBudget.setSelectedChip(selectedIndex)
            }
        }
    }

    /**
     * Same id match as bindMatchesView, for total days.
     */
    fun bindTotalDaysView() {
        binding.layDays.visibility = View.VISIBLE
        binding.tvDays.text = postType!!.totalDaysLabelText
        binding.chipCloudDays.addChipsTextId(postType!!.totalDaysValueList)
        if (isEdit) {
            val selectedIndex = postType!!.totalDaysValueList!!.indexOfFirst { textIdModel ->
                textIdModel.id == postType!!.totalDaysSelectedValue
            }
            if (selectedIndex >= 0) {
                binding.chipCloudDays.setSelectedChip(selectedIndex)
            }
        }
    }

    /**
     * Nothing is sent when validation fails. If the checked how option's text equals "CALL" or
     * "Whatsapp", ignoring case, the user must first agree to a note. Agreeing records a
     * preference flag and then sends; cancelling only closes the dialog.
     */
    fun onPostClick(activity: LookingForPostActivity, view: View) {
        if (isValidate()) {
            if (getHowValue().equals("CALL", true) || getHowValue().equals("Whatsapp", true)) {
                val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog.dismiss()
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)!!
                                .putBoolean("pref_kay_market_ad_note", true);
                            addPostApiCall()
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                        }
                    }
                }
                // Asterisks are removed from the note text before it is shown.
                Utils.showAlert(activity, getString(R.string.important_notes), getString(R.string.lookin_post_note).toString().replace("*", ""),
                    getString(R.string.i_agree), getString(R.string.btn_cancel), dialogClickListener, false)
            } else
                addPostApiCall()
        }
    }


// Builds a looking-for post request from the form and sends it as a new post or as an edit of
// postId.


    fun addPostApiCall() {
        // log firebase event
        try {
            // Analytics failure is caught so it cannot stop the request.
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "looking_for_post_click", *arrayOf("CategoryName", postType!!.iAmValueText, "Location", binding.atWhere.text.toString())
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Keys are added only for sections the type defines, judged by label text as in the bind
        // methods. Gson stores a null String passed to addProperty as JSON null.
        val jsonObject = JsonObject().also {
            it.addProperty("type", postType!!.type)
            it.addProperty("type_id", postType!!.typeId)
            it.addProperty("is_notify_relevant_post", if (binding.switchNotify.isChecked) 1 else 0)
            // detect fields from typeId and their labelText

            if (!isEmptyString(postType!!.whatLabelText)) {
                it.addProperty("what_value", whatValue)
            }
            if (!isEmptyString(postType!!.what2LabelText)) {
                // what2 value comes from the what2 field or from the number of overs field, whichever is shown
                if (binding.ilWhat2.visibility == View.VISIBLE) it.addProperty(
                    "what2_value",
                    what2Value
                )
                else if (binding.ilNumberOfOvers.visibility == View.VISIBLE) it.addProperty(
                    "what2_value",
                    binding.etNumberOfOvers.text.toString()
                )
            }
            // whichValue is the team id as text, from onTeamSelected or the saved post.
            if (!isEmptyString(postType!!.whichLabelText)) {
                it.addProperty("which_value", whichValue)
            }
            if (!isEmptyString(postType!!.which2LabelText)) {
                it.addProperty("which2_value", getWhich2Value())
            }
            // The same dateValue also serves the which2 date field, so the date picked last is
            // sent here.
            if (!isEmptyString(postType!!.whenLabelText)) {
                it.addProperty("when_value", dateValue)
            }
            // City names are converted to ids here. Names that match no known city contribute
            // nothing, so the array can be empty even though validation passed.
            if (!isEmptyString(postType!!.whereLabelText)) {
                it.add("city_id", getSelectedCitiesArray())
            }
            if (!isEmptyString(postType!!.where2LabelText)) {
                it.addProperty("where2_value", binding.etAreaOrColony.text.toString())
            }
            if (!isEmptyString(postType!!.howLabelText)) {
                it.addProperty("how_value", getHowValue())
            }
            if (!isEmptyString(postType!!.whoLabelText)) {
                it.addProperty("who_value", getWhoValue())
            }
            // falls back to the plain description when the html description is not used or empty
            if (postType!!.isHTMLComment == 1 && !isEmptyString(binding.edtPostDescriptionHtml.html)) {
                it.addProperty(
                    "comment_html_value",
                    binding.edtPostDescriptionHtml.html.toString()
                )
            } else {
                if (!isEmptyString(binding.edtPostDescription.text.toString())) it.addProperty(
                    "comment_html_value",
                    binding.edtPostDescription.text.toString()
                )
            }

            // only these post types send the selected ground
            if (postType!!.typeId == 3 || postType!!.typeId == 6
                || postType!!.typeId == 7 || postType!!.typeId == 8
                || postType!!.typeId == 9
            ) {
                // getGroundId returns 0 when the typed name is not among the loaded grounds.
                if (!isEmptyString(binding.atGround.text.toString()))
                    it.addProperty("ground_id", getGroundId())
            }
            if (!isEmptyString(postType!!.groundTypeLabelText)) {
                it.addProperty("ground_type_value", getGroundTypeValue())
            }

            if (!isEmptyString(postType!!.ballTypeLabelText)) {
                val ballTypeValue = JsonArray()
                // Codes 1, 2 and 3 must match the ones bindBallTypeView checks when prefilling an
                // edit.
                if (binding.cbTennis.isChecked) ballTypeValue.add(1)
                if (binding.cbLeather.isChecked) ballTypeValue.add(2)
                if (binding.cbOther.isChecked) ballTypeValue.add(3)
                Logger.d("ballTypeValue $ballTypeValue")

                it.add("ball_type_id", ballTypeValue)
            }

            // Chip answers are sent only when selected; validation has already required them for
            // types that show those sections.
            if (selectedDays != null) {
                it.addProperty("total_days", selectedDays!!.id)
            }
            if (selectedMatches != null) {
                it.addProperty("matches_per_day", selectedMatches!!.id)
            }
            if (selectedPerDayBudget != null) {
                it.addProperty("per_day_min_range", selectedPerDayBudget!!.minRange)
                it.addProperty("per_day_max_range", selectedPerDayBudget!!.maxRange)
            }
            if (selectedPerMatchBudget != null) {
                it.addProperty("per_match_min_range", selectedPerMatchBudget!!.minRange)
                it.addProperty("per_match_max_range", selectedPerMatchBudget!!.maxRange)
            }
        }

        Logger.d("request $jsonObject")
        // This same dialog field is hidden on both the error path and the success path below.
        dialog = showProgress(this, true)

        // Edit mode adds the post id and uses the update endpoint. Create and update share one
        // request body, one tag and one callback.
        val call = if (isEdit) {
            jsonObject.addProperty("_id", postId)
            NorviRex.apiClient.updateLookingForPost(
                udid(this@LookingForPostActivity),
                NorviRex.getApp().accessToken,
                jsonObject
            )
        } else {
            NorviRex.apiClient.addLookingForPost(
                udid(this@LookingForPostActivity),
                NorviRex.getApp().accessToken,
                jsonObject
            )
        }

        ApiCallManager.enqueue("add_looking_for_post", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // On error the form stays open with the message, so the user can correct it and
                // submit again.
                if (err != null) {
                    Logger.d("err $err")
                    hideProgress(dialog)
                    showBottomErrorBar("", err.message)
                } else {
                    // On success, the response body, if any, is parsed into popup data. The screen
                    // always returns RESULT_OK and closes, with popUpData null when the response
                    // had no body.
                    val data = baseResponse!!.jsonObject
                    var popUpData: LookingPostAddPopUp? = null
                    if (data != null) {
                        Logger.d("add_looking_for_post $data")
                        try {
                            popUpData = gson.fromJson(
                                data.toString(),
                                LookingPostAddPopUp::class.java
                            )
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        }
                    }
                    val intent = Intent()
                    intent.putExtra("extra_post_add_response", popUpData)
                    hideProgress(dialog)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    /**
     * Returns the team label only when that radio is checked; otherwise, including when neither is
     * checked, it returns the player label.
     */
    fun getWhoValue(): String {
        return if (binding.radioTeam.isChecked) {
            binding.radioTeam.text.toString()
        } else {
            binding.radioPlayer.text.toString()
        }
    }

    /**
     * If both boxes are checked the open ground label wins; with none checked the result is "".
     */
    fun getGroundTypeValue(): String {
        return if (binding.cbOpenGround.isChecked) {
            binding.cbOpenGround.text.toString()
        } else if (binding.cbBoxCricket.isChecked) {
            binding.cbBoxCricket.text.toString()
        } else {
            ""
        }
    }

    /**
     * Checked in the order radioNorviRex, radioCall, radioWhatsApp. An empty result means no
     * option is chosen, which isValidate reports when the type has a how label.
     */
    fun getHowValue(): String {
        return when {
            binding.radioNorviRex.isChecked -> {
                binding.radioNorviRex.text.toString()
            }

            binding.radioCall.isChecked -> {
                binding.radioCall.text.toString()
            }

            binding.radioWhatsApp.isChecked -> {
                binding.radioWhatsApp.text.toString()
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Empty when neither option is checked.
     */
    fun getWhich2Value(): String {
        return if (binding.radioLongTerm.isChecked) {
            binding.radioLongTerm.text.toString()
        } else if (binding.radioSpecificDate.isChecked) {
            binding.radioSpecificDate.text.toString()
        } else {
            ""
        }
    }


// The post form either offers the post types to choose from or loads one existing post by
// postId, then shows only the fields that type defines.






    fun isValidate(): Boolean {
        // Checks run in a fixed order and stop at the first failure, showing one error whose text
        // fills error_post_type with that field's label. Each check applies only when the type
        // defines that section; the what2 and which2 date checks also require their field to be
        // visible.
        if (postType == null) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.iAmLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.whatLabelText) && Utils.isEmptyString(whatValue)) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.whatLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.what2LabelText) && binding.ilWhat2.visibility == View.VISIBLE && Utils.isEmptyString(
                what2Value
            )
        ) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.what2LabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.whenLabelText) && Utils.isEmptyString(dateValue) && postType?.typeId != 1) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.whenLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.which2LabelText) && binding.ilWhenForWhich2.visibility == View.VISIBLE && Utils.isEmptyString(
                dateValue
            )
        ) {
            // The which2 date check reads the shared dateValue and reports it with the when label.
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.whenLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.whereLabelText) && Utils.isEmptyString(binding.atWhere.text.toString())
        ) {
            // Only whether the where text is empty is checked here; whether its names match known
            // cities is settled later by getSelectedCitiesArray.
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.whereLabelText)
            )
            return false
        } else if (binding.layBallType.visibility==View.VISIBLE && (!binding.cbTennis.isChecked && !binding.cbLeather.isChecked && !binding.cbOther.isChecked)) {
            // Ball type is judged by the section's visibility rather than its label, and at least
            // one of the three boxes must be checked.
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.ballTypeLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.howLabelText) && Utils.isEmptyString(getHowValue())) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.howLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.totalDaysLabelText) && selectedDays==null) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.totalDaysLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.matchesPerDayLabelText) && selectedMatches==null) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.matchesPerDayLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.budgetPerDayLabelText) && selectedPerDayBudget==null) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.budgetPerDayLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.budgetPerMatchLabelText) && selectedPerMatchBudget==null) {
            this.showBottomErrorBar("",
                getString(R.string.error_post_type, postType?.budgetPerMatchLabelText)
            )
            return false
        }

        return true
    }


    /**
     * Routing home through onBackPressed gives the up arrow the same two-step behaviour as the
     * back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Loads the list of post types in the app guide language. Each entry of the "list" array
     * becomes a LookingForTypeData in postTypes and a matching card model in postTypesMain. The
     * grid is built only when at least one type arrived.
     */
    fun getLookingForPostData() {
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "get_looking_for_data",
            NorviRex.apiClient.getLookingForTypeList(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                Utils.getAppGuideLanguage(this)
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err " + err.message)
                        Utils.hideProgress(dialog)
                        this@LookingForPostActivity.showBottomErrorBar(
                            "",
                            err.message
                        )
                        return
                    }

                    val jsonResponse = response!!.jsonObject
                    if (jsonResponse != null) {
                        Logger.d("get_looking_for_data " + jsonResponse)
                        // A missing or empty list adds no types, so the grid is left without an
                        // adapter.
                        val jsonArray: JSONArray? = jsonResponse.optJSONArray("list")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            try {
                                gson = Gson()
                                postTypesMain.clear()
                                for (i in 0 until jsonArray.length()) {
                                    val obj =
                                        gson.fromJson(
                                            jsonArray.getJSONObject(i).toString(),
                                            LookingForTypeData::class.java
                                        )
                                    postTypes.add(obj)
                                    postTypesMain.add(
                                        EcoSystemModel(
                                            obj.iAmValueText,
                                            obj.typeIcon,
                                            obj.typeColor
                                        )
                                    )
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The progress is hidden after any non-error response, whether or not types
                    // were parsed.
                    Utils.hideProgress(dialog)

                    if (postTypes.size > 0) {
                        setMainAdapter()
                    }
                }
            })
    }

    /**
     * Cards use raw_looking_type_card and show postTypesMain, in postTypes' order.
     */
    fun setMainAdapter() {
        val ecoAdapter = EcoSystemAdapter(
            R.layout.raw_looking_type_card, postTypesMain
        )

        binding.recycleLookingOptions.adapter = ecoAdapter
    }

    /**
     * Loads the saved post as one LookingForTypeData. It carries both the type's labels and lists
     * and the saved answers in its selected-value fields.
     */
    fun getEditLookingForPostData() {
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "get_looking_for_edit_data",
            NorviRex.apiClient.getLookingForTypeById(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                postId
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err " + err.message)
                        Utils.hideProgress(dialog)
                        this@LookingForPostActivity.showBottomErrorBar(
                            "",
                            err.message
                        )
                        return
                    }

                    val jsonResponse = response!!.jsonObject
                    if (jsonResponse != null) {
                        Logger.d("get_looking_for_edit_data " + jsonResponse)

                        try {
                            gson = Gson()
                            postType = gson.fromJson(
                                jsonResponse.toString(),
                                LookingForTypeData::class.java
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    Utils.hideProgress(dialog)

                    // Without a parsed type nothing is bound.
                    if (postType != null) {
                        setEditData()
                    }
                }
            })
    }

    /**
     * Mirrors the grid click's bind sequence, but without the reset, since nothing has been
     * entered yet. Because isEdit is true, each bind method also prefills its saved value.
     */
    fun setEditData() {
        binding.layMain.visibility = View.VISIBLE
        binding.recycleLookingOptions.visibility = View.GONE
        title = getString(R.string.looking_for, postType?.iAmValueText)

        if (!Utils.isEmptyString(postType?.whatLabelText)) {
            bindWhatView()
        }

        if (!Utils.isEmptyString(postType?.whichLabelText)) {
           getMyTeams()
        }
        if (!Utils.isEmptyString(postType?.which2LabelText)) {
            bindWhich2TypeView()
        }
        if (!Utils.isEmptyString(postType?.whenLabelText) && postType?.typeId != 1) {
            bindWhenView()
        }

        if (!Utils.isEmptyString(postType?.what2LabelText) && postType?.typeId != null && postType?.typeId == 9) {
            bindNumberOfOvers()
        }

        if (!Utils.isEmptyString(postType?.whereLabelText)) {
           bindWhereView()
        }

        if (!Utils.isEmptyString(postType?.where2LabelText)) {
            bindWhere2View()
        }

        if (!Utils.isEmptyString(postType?.howLabelText)) {
           bindHowView()
        }

        if (!Utils.isEmptyString(postType?.commentLabelText)) {
            bindCommentView()
        }

        if (!Utils.isEmptyString(postType?.ballTypeLabelText)) {
            bindBallTypeView()
        }

        if (!Utils.isEmptyString(postType?.whoLabelText)) {
            bindWhoTypeView()
        }

        if (!Utils.isEmptyString(postType?.groundTypeLabelText)) {
            bindGroundTypeView()
        }

        if (!Utils.isEmptyString(postType?.totalDaysLabelText)) {
           bindTotalDaysView()
        }

        if (!Utils.isEmptyString(postType?.matchesPerDayLabelText)) {
           bindMatchesView()
        }

        if (!Utils.isEmptyString(postType?.budgetPerDayLabelText)) {
            bindPerDayBudgetView()
        }

        if (!Utils.isEmptyString(postType?.budgetPerMatchLabelText)) {
            bindPerMatchBudgetView()
        }

        binding.btnDone.visibility = View.VISIBLE
        binding.lnrNotify.visibility = if (postType?.isDisplayNotifyRelevantPost != null && postType?.isDisplayNotifyRelevantPost == 1) View.VISIBLE else View.GONE
        // Unlike a new post, the switch follows the saved isNotifyRelevantPost value.
        binding.switchNotify.isChecked = postType?.isNotifyRelevantPost != null && postType?.isNotifyRelevantPost == 1
    }

    /**
     * Matches the ground text against the loaded grounds, ignoring case. The loop does not stop,
     * so the last match wins, and 0 means no match.
     */
    fun getGroundId(): Int {
        var id = 0
        for (i in 0 until grounds.size) {
            if (grounds[i].groundName.equals(binding.atGround.text.toString(), true)) {
                id = grounds[i].pkGroundId
            }
        }
        return id
    }

    /**
     * position is the row index captured at the tap. On confirm the item leaves the adapter's
     * data. A single-row removal notice is used while rows remain, and a full refresh when the
     * list becomes empty.
     */
    fun showRemoveConfirmation(position: Int, cityName: String) {

        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        locationAdapter!!.let {
                            it.data.removeAt(position)

                            if (it.data.size > 0) {
                                it.notifyItemRemoved(position)
                            } else
                                it.notifyDataSetChanged()
                        }

                    }
                    DialogInterface.BUTTON_NEGATIVE ->  //No button clicked
                        dialog.dismiss()
                }
            }

        Utils.showAlert(
            this,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, cityName),
            "YES",
            "NO",
            dialogClickListener,
            true
        )
    }


    /**
     * threshold 0, together with showDropDown on focus and on click, lets the whole value list
     * open without typing.
     */
    fun bindWhatView() {

        binding.ilWhat.visibility = View.VISIBLE

        binding.ilWhat.hint = postType!!.whatLabelText

        val valueList = postType!!.whatValueList!!
        val assignedValueAdapter =
            ArrayAdapter(this, R.layout.raw_autocomplete_city_item, valueList)


        binding.atWhat.threshold = 0
        binding.atWhat.setAdapter(assignedValueAdapter)

        binding.atWhat.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    (v as AutoCompleteTextView).showDropDown()
                }
            }
        })

        binding.atWhat.setOnClickListener {
            (it as AutoCompleteTextView).showDropDown()
        }

        // Edit mode restores the saved what value and applies the same rule as onWhatSelected. For
        // types 1 and 2, "Bowler" or "All-rounder" reopens what2; anything else hides and clears
        // it.
        if (isEdit) {
            binding.atWhat.setText(postType!!.whatSelectedValue)
            whatValue = postType!!.whatSelectedValue

            if (postType!!.typeId == 2 || postType!!.typeId == 1) {
                if (whatValue.equals("Bowler") || whatValue.equals("All-rounder")) {
                    bindWhat2View()
                } else {
                    binding.ilWhat2.visibility = View.GONE
                    binding.atWhat2.setText("")
                    what2Value = null
                }
            } else {
                binding.ilWhat2.visibility = View.GONE
                binding.atWhat2.setText("")
                what2Value = null
            }
        }

    }

    /**
     * Uses the same open-on-focus dropdown setup as bindWhatView, filled from what2ValueList; edit
     * mode restores the saved what2 value.
     */
    fun bindWhat2View() {

        binding.ilWhat2.visibility = View.VISIBLE
        binding.ilWhat2.hint = postType!!.what2LabelText

        val valueList = postType!!.what2ValueList!!
        val assignedValueAdapter =
            ArrayAdapter(this, R.layout.raw_autocomplete_city_item, valueList)


        binding.atWhat2.threshold = 0
        binding.atWhat2.setAdapter(assignedValueAdapter)

        binding.atWhat2.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    (v as AutoCompleteTextView).showDropDown()
                }
            }
        })

        binding.atWhat2.setOnClickListener {
            (it as AutoCompleteTextView).showDropDown()
        }

        if (isEdit) {
            binding.atWhat2.setText(postType!!.what2SelectedValue)
            what2Value = postType!!.what2SelectedValue
        }

    }

    /**
     * The adapter holds Team objects, so ArrayAdapter shows each team's toString text and
     * onTeamSelected receives the Team itself.
     */
    fun bindWhichView() {
        binding.ilWhich.visibility = View.VISIBLE
        binding.ilWhich.hint = postType!!.whichLabelText

        val assignedValueAdapter =
            ArrayAdapter(this, R.layout.raw_autocomplete_city_item, myTeams)


        binding.atWhich.threshold = 0
        binding.atWhich.setAdapter(assignedValueAdapter)

        binding.atWhich.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    (v as AutoCompleteTextView).showDropDown()
                }
            }
        })

        binding.atWhich.setOnClickListener {
            (it as AutoCompleteTextView).showDropDown()
        }

        if (isEdit) {
            // Show the name of the team whose id was saved with the post
            binding.atWhich.setText(myTeams.find {
                it.pk_teamID.toString() == postType!!.whichSelectedValue
            }?.name)
            // whichValue keeps the saved id even when no loaded team matches it; in that case the
            // field text is set from a null name and shows empty.
            whichValue = postType!!.whichSelectedValue

        }
    }

    fun bindWhenView() {
        binding.ilWhen.visibility = View.VISIBLE
        binding.ilWhen.hint = postType!!.whenLabelText

        // With no input type the soft keyboard does not type into this field, so its value can
        // only come from the picker.
        binding.etDateOrTime.inputType = InputType.TYPE_NULL

        if (isEdit) {
            binding.etDateOrTime.setText(postType!!.whenSelectedSalue)
            dateValue = postType!!.whenSelectedSalue
        }
    }

    /**
     * The overs text is read straight from the field at submit time, so no separate value is
     * stored.
     */
    fun bindNumberOfOvers() {

        binding.ilNumberOfOvers.visibility = View.VISIBLE
        binding.ilNumberOfOvers.hint = postType!!.what2LabelText

        if (isEdit) {
            binding.etNumberOfOvers.setText(postType!!.what2SelectedValue)
        }
    }

    fun bindWhere2View() {
        binding.ilAreaOrColony.visibility = View.VISIBLE
        binding.ilAreaOrColony.hint = postType!!.where2LabelText
        // An empty listener replaces any focus listener set earlier. The area text is filled by
        // typing or from the place picker's result.
        binding.etAreaOrColony.setOnFocusChangeListener { _, _ -> }
        if (isEdit) {
            binding.etAreaOrColony.setText(postType!!.where2SelectedValue)
        }
    }

    /**
     * Shows its own progress dialog, separate from the dialog field, and hands it with the
     * activity to GetMyTeamsCallback, which handles the response.
     */
    fun getMyTeams() {
        val dialog: Dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getMyTeam(
            Utils.udid(
                this
            ), NorviRex.getApp().accessToken, "", null, null, 100
        )
        ApiCallManager.enqueue("my_team", call, GetMyTeamsCallback(dialog, this))
    }

    /**
     * The visible when field decides the target: if it is shown the main date field is filled,
     * otherwise the which2 date field. Either way dateValue holds the picked string.
     */
    override fun onDatePicked(date: String?) {
        if (binding.ilWhen.visibility == View.VISIBLE) {
            binding.etDateOrTime.setText(date)
        } else {
            binding.etDateOrTimeForWhich2.setText(date)
        }
        dateValue = date
    }

    /**
     * Same routing as onDatePicked, for pickers that include a time.
     */
    override fun onDateTimePicked(dateTime: String?) {
        if (binding.ilWhen.visibility == View.VISIBLE) {
            binding.etDateOrTime.setText(dateTime)
        } else {
            binding.etDateOrTimeForWhich2.setText(dateTime)

        }
        dateValue = dateTime
    }


    /**
     * This method is used to bind the city where
     */
    fun bindWhereView() {
        // Reads the local city table. When it is empty, the metadata sync time is reset to 0, a
        // background job is queued, a non-cancelable progress is shown, and SyncReceiver waits to
        // call this method again. Otherwise the city dropdown is built and prefilled.
        binding!!.layWhere.visibility = View.VISIBLE
        binding!!.ilWhere.hint = postType!!.whereLabelText
        binding!!.tvCityLimit.visibility = View.GONE
        binding!!.tvCityLimit.text = getString(R.string.choose_location_limit_msg, maxCities.toString())
        val city = NorviRex.getApp().database.cities
        cities = city
        if (cities != null && cities!!.size == 0) {
            val pref = PreferenceUtil.getInstance(this@LookingForPostActivity, AppConstants.APP_PREF)!!
            pref.putLong("sync_date_time", 0L)
            val metaDataIntent = Intent(this@LookingForPostActivity, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this@LookingForPostActivity, metaDataIntent)
            // This progress stays up until SyncReceiver dismisses it.
            progressDialog = Utils.showProgress(this@LookingForPostActivity, getString(R.string.loadin_meta_data), false)
            // Registered at most once; onDestroy unregisters it and nulls the field.
            if (receiver == null) {
                receiver = SyncReceiver()
                // The receiver listens through the local broadcast manager for the metadata sync
                // action.
                LocalBroadcastManager.getInstance(this@LookingForPostActivity).registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            Logger.d("city size " + cities!!.size)
            val name = arrayOfNulls<String>(cities!!.size)
            for (i in cities!!.indices) {
                name[i] = cities!![i].cityName
            }
            cityAdapter = ArrayAdapter(this@LookingForPostActivity, R.layout.raw_autocomplete_city_item, name)
            binding!!.atWhere.threshold = 0
            binding!!.atWhere.setAdapter(cityAdapter)
            binding!!.atWhere.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> (view as AutoCompleteTextView).showDropDown() }
            binding!!.atWhere.setOnClickListener { view -> (view as AutoCompleteTextView).showDropDown() }
            var whereCity: City? = null
            // Edit mode turns the saved city ids into a comma-separated name list in cities order;
            // saved ids of Delhi and Pune with cities [Pune, Delhi] give "Pune, Delhi". The inner
            // break stops at the first matching id, so each city is listed once.
            if (isEdit) {
                var whereCityList = ""
                for (i in cities!!.indices) {
                    // Saved ids are strings converted with toInt, so they must be numeric.
                    for (j in postType!!.whereSelectedSalue!!.indices) {
                        if (cities!![i].pkCityId == postType!!.whereSelectedSalue!![j].toInt()) {
                            whereCity = cities!![i]
                            whereCityList = if (Utils.isEmptyString(whereCityList)) {
                                cities!![i].cityName
                            } else {
                                "$whereCityList, ${cities!![i].cityName}"
                            }
                            break
                        }
                    }
                }

                if (!Utils.isEmptyString(whereCityList)) binding!!.atWhere.setText(whereCityList)

                // For ground types, grounds are synced for whereCity, the last matched city in
                // cities order. bindGroundView then prefills the saved ground.
                if (whereCity != null && (postType!!.typeId == 3 || postType!!.typeId == 6 || postType!!.typeId == 7 || postType!!.typeId == 8 || postType!!.typeId == 9)) {
                    val pref = PreferenceUtil.getInstance(this@LookingForPostActivity, AppConstants.APP_PREF)!!
                    syncGroundData(null, null, pref.getLong("sync_ground_date_time", 0), whereCity!!)
                }
            } else {
                // A new post starts with the user's own city, and ground types begin loading
                // grounds for it right away.
                val currentCity = NorviRex.getApp().database.getCityFromCityId(NorviRex.getApp().currentUser.getCityId())
                if (currentCity != null) {
                    Logger.d("city id " + currentCity.cityName)
                    binding!!.atWhere.setText(currentCity.cityName)
                    if (postType!!.typeId == 3 || postType!!.typeId == 6 || postType!!.typeId == 7 || postType!!.typeId == 8 || postType!!.typeId == 9) {
                        val pref = PreferenceUtil.getInstance(this@LookingForPostActivity, AppConstants.APP_PREF)!!
                        syncGroundData(null, null, pref.getLong("sync_ground_date_time", 0), currentCity)
                    }
                }
            }
        }
    }

    /**
     * This method is used to bind ground list
     * @param city is the selected city
     */
    fun bindGroundView(city: City?) {
        // Does nothing for a null city. The ground list and its adapter are replaced from the
        // local table for that city, so getGroundId searches only this city's grounds.
        if (city != null) {
            binding!!.ilGround.visibility = View.VISIBLE
            binding!!.ilGround.hint = postType!!.groundLabelText
            grounds = NorviRex.getApp().database.getGrounds(city.pkCityId)
            Logger.d("grounds size " + grounds!!.size)
            val name = arrayOfNulls<String>(grounds!!.size)
            for (i in grounds!!.indices) {
                name[i] = grounds!![i].groundName
            }
            groundAdapter = ArrayAdapter(this@LookingForPostActivity, R.layout.raw_autocomplete_city_item, name)
            binding!!.atGround.threshold = 0
            binding!!.atGround.setAdapter(groundAdapter)
            binding!!.atGround.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> (view as AutoCompleteTextView).showDropDown() }
            binding!!.atGround.setOnClickListener { view -> (view as AutoCompleteTextView).showDropDown() }
            // Edit mode shows the ground named by the first saved id, but only when that id is
            // positive.
            if (isEdit) {
                if (postType!!.groundSelectedValue!!.isNotEmpty()) {
                    if (postType!!.groundSelectedValue!![0].toInt() > 0) {
                        binding!!.atGround.setText(NorviRex.getApp().database.getGroundFromId(postType!!.groundSelectedValue!![0].toInt()))
                    }
                }
            }
        }
    }

    /**
     * The receiver is removed at destroy, so a sync broadcast sent while paused is still received
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }



    //endregion

    //region View Binding
    fun bindHowView() {
        binding.layHowType.visibility = View.VISIBLE
        binding.tvHowTypeLabel.text = postType!!.howLabelText

        // Options map by position: index 0, 1 and 2 go to the NorviRex, WhatsApp and Call
        // buttons. A button with no matching entry is hidden, and entries past the third are never
        // shown.
        if ((postType!!.howValueList?.size ?: 0) > 0) {
            binding.radioNorviRex.text = postType!!.howValueList?.get(0) ?: ""
            binding.radioNorviRex.visible()
        } else {
            binding.radioNorviRex.gone()
        }

        if ((postType!!.howValueList?.size ?: 0) > 1) {
            binding.radioWhatsApp.text = postType!!.howValueList?.get(1) ?: ""
            binding.radioWhatsApp.visible()
        } else {
            binding.radioWhatsApp.gone()
        }

        if ((postType!!.howValueList?.size ?: 0) > 2) {
            binding.radioCall.text = postType!!.howValueList?.get(2) ?: ""
            binding.radioCall.visible()
        } else {
            binding.radioCall.gone()
        }

        // The note appears only for the Call and WhatsApp buttons.
        binding.radioGroupHowType.setOnCheckedChangeListener { _, checkedId -> // checkedId is the RadioButton selected
            when (checkedId) {
                R.id.radioCall, R.id.radioWhatsApp -> {
                    binding.tvHowTypeNote.visible()
                    binding.tvHowTypeNote.setText(R.string.call_warning_info_message)
                }
                else -> {
                    binding.tvHowTypeNote.gone()
                }
            }
        }

        // The listener is set before these checks, so restoring a Call or WhatsApp answer also
        // shows the note. Each button is checked when its text equals the saved answer, ignoring
        // case.
        if (isEdit) {
            binding.radioNorviRex.isChecked =
                postType!!.howSelectedSalue.equals(binding.radioNorviRex.text.toString(), true)
            binding.radioCall.isChecked =
                postType!!.howSelectedSalue.equals(binding.radioCall.text.toString(), true)
            binding.radioWhatsApp.isChecked =
                postType!!.howSelectedSalue.equals(binding.radioWhatsApp.text.toString(), true)
        } else {
            // select first option default in add case
            if (postType!!.howValueList.isNullOrEmpty().not()) {
                binding.radioNorviRex.isChecked = true
            }
        }
    }



    /**
     * Plain mode counts characters out of 280 and HTML mode out of 2000. The counter turns red
     * only at exactly the limit; 279 or 281 characters keep the light colour.
     */
    fun bindCommentView() {
        if (postType!!.isHTMLComment != 1) {
            binding.edtPostDescription.visibility = View.VISIBLE
            binding.tvDescriptionCharacterLimit.visibility = View.VISIBLE
            binding.edtPostDescription.hint = postType!!.commentLabelText
            binding.tvDescriptionCharacterLimit.text = "0/280"
            // The counter updates after every text change, including the setText that prefills an
            // edit.
            binding.edtPostDescription.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.tvDescriptionCharacterLimit.text = binding.edtPostDescription.text!!.length.toString() + "/280"
                    if (binding.edtPostDescription.text!!.length == 280) {
                        binding.tvDescriptionCharacterLimit.setTextColor(
                            ContextCompat.getColor(
                                this@LookingForPostActivity,
                                R.color.red_link
                            )
                        )
                    } else {
                        binding.tvDescriptionCharacterLimit.setTextColor(
                            ContextCompat.getColor(
                                this@LookingForPostActivity,
                                R.color.sign_up_text_light
                            )
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            if (isEdit) {
                binding.edtPostDescription.setText(postType!!.commentSelectedValue)
                binding.tvDescriptionCharacterLimit.text = binding.edtPostDescription.text!!.length.toString() + "/280"
            }
        } else {
            binding.lnrPostDescription.visibility = View.VISIBLE
            binding.tvDescriptionCharacterLimit.visibility = View.VISIBLE
            binding.tvDescriptionCharacterLimit.text = "0/2000"
            binding.edtPostDescriptionHtml.setPadding(10, 8, 10, 10)
            binding.edtPostDescriptionHtml.setPlaceholder(postType!!.commentLabelText)
            binding.edtPostDescriptionHtml.setEditorHeight(85)
            // Direct typing is disabled. Any decoration change opens the full editor, whose result
            // comes back through intentPostDescriptionResultLauncher.
            binding.edtPostDescriptionHtml.setInputEnabled(false)

            binding.edtPostDescriptionHtml.setOnDecorationChangeListener { text, types ->
                Logger.e("onStateChangeListener ")
                openEditor()
            }
            binding.edtPostDescriptionHtml.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
                override fun onTextChange(text: String) {
                    Logger.e("HTMl Text $text")
                }

                // The counter uses the plain-text length the editor reports, not the HTML length.
                override fun getPlainText(plainText: String) {
                    binding.tvDescriptionCharacterLimit.text = plainText.length.toString() + "/2000"
                    if (plainText.length == 2000) {
                        binding.tvDescriptionCharacterLimit.setTextColor(
                            ContextCompat.getColor(
                                this@LookingForPostActivity,
                                R.color.red_link
                            )
                        )
                    } else {
                        binding.tvDescriptionCharacterLimit.setTextColor(
                            ContextCompat.getColor(
                                this@LookingForPostActivity,
                                R.color.sign_up_text_light
                            )
                        )
                    }
                }
            })
            // The saved HTML is prefilled, then refreshed after the same 900 ms delay used when
            // the editor returns.
            if (isEdit) {
                binding.edtPostDescriptionHtml.setHtml(postType!!.commentSelectedValue)
                Handler().postDelayed({
                    binding.edtPostDescriptionHtml.loadContentTextChangeListener()
                }, 900)
            }
        }
    }

    /**
     * Sends the current HTML along with the 2000 and 0 character bounds the counter uses; the
     * launcher field handles the reply.
     */
    fun openEditor() {
        val intent = Intent(this@LookingForPostActivity, TextEditorActivity::class.java)
        intent.putExtra("extra_editor_text", binding.edtPostDescriptionHtml.getHtml())
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        intent.putExtra("extra_max_character", 2000)
        intent.putExtra("extra_min_character", 0)
        intentPostDescriptionResultLauncher.launch(intent)
        Utils.activityChangeAnimationSlide(this, true)
    }


    /**
     * A box is shown only when its word appears in ballTypeValueList. Edit prefill uses the
     * numeric codes 1, 2 and 3 that addPostApiCall sends.
     */
    fun bindBallTypeView() {
        binding.layBallType.visibility = View.VISIBLE
        binding.tvBallTypeLabel.text = postType!!.ballTypeLabelText
        binding.edtPostDescription.hint = postType!!.commentLabelText

        binding.cbTennis.visibility =
            if (postType!!.ballTypeValueList!!.contains("TENNIS")) View.VISIBLE else View.GONE
        binding.cbLeather.visibility =
            if (postType!!.ballTypeValueList!!.contains("LEATHER")) View.VISIBLE else View.GONE
        binding.cbOther.visibility =
            if (postType!!.ballTypeValueList!!.contains("OTHER")) View.VISIBLE else View.GONE

        if (isEdit) {
            binding.cbTennis.isChecked = postType!!.ballTyepSelectedValue!!.contains(1)
            binding.cbLeather.isChecked = postType!!.ballTyepSelectedValue!!.contains(2)
            binding.cbOther.isChecked = postType!!.ballTyepSelectedValue!!.contains(3)
        }
    }

    /**
     * Radios appear for the exact words "Team" and "Player". Edit mode checks the one equal to the
     * saved answer, case-sensitive.
     */
    fun bindWhoTypeView() {
        binding.layWhoType.visibility = View.VISIBLE
        binding.tvWhoTypeLabel.text = postType!!.whoLabelText
        binding.edtPostDescription.hint = postType!!.commentLabelText

        binding.radioTeam.visibility =
            if (postType!!.whoValueList!!.contains("Team")) View.VISIBLE else View.GONE
        binding.radioPlayer.visibility =
            if (postType!!.whoValueList!!.contains("Player")) View.VISIBLE else View.GONE


        if (isEdit) {
            binding.radioTeam.isChecked = postType!!.whoSelectedValue.equals("Team")
            binding.radioPlayer.isChecked = postType!!.whoSelectedValue.equals("Player")
        }
    }





    /**
     * This method is to bind ground type view
     */
    fun bindGroundTypeView() {
        // Edit mode checks each box whose text equals the saved ground type, ignoring case.
        binding.layGroundType.visibility = View.VISIBLE
        binding.tvGroundTypeLabel.text = postType!!.groundTypeLabelText
        if(isEdit){
            binding.cbOpenGround.isChecked = postType!!.groundTypeSelectedValue.equals(binding.cbOpenGround.text.toString(),true)
            binding.cbBoxCricket.isChecked = postType!!.groundTypeSelectedValue.equals(binding.cbBoxCricket.text.toString(),true)
        }
    }

    /**
     * This method is to bind which2 type view
     */
    fun bindWhich2TypeView() {
        // Picking the long-term option hides the date field; the other option shows it with the
        // when label. The listener is attached before the edit prefill, so restoring a saved
        // choice also sets the date field's visibility.
        binding.layWhich2Type.visibility = View.VISIBLE
        binding.tvWhich2TypeLabel.text = postType!!.which2LabelText
        binding.edtPostDescription.hint = postType!!.commentLabelText
        binding.etDateOrTimeForWhich2.inputType = InputType.TYPE_NULL

        binding.radioGroupWhich2.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioLongTerm) {
                binding.ilWhenForWhich2.visibility = View.GONE
            } else {
                binding.ilWhenForWhich2.visibility = View.VISIBLE
                binding.ilWhenForWhich2.hint = postType!!.whenLabelText
            }
        }
        if(isEdit){
            // The saved answer is compared with == against each radio's text. The saved date goes
            // into the which2 field and into dateValue.
            binding.radioLongTerm.isChecked = postType!!.which2SelectedValue==binding.radioLongTerm.text
            binding.radioSpecificDate.isChecked = postType!!.which2SelectedValue==binding.radioSpecificDate.text
            binding.etDateOrTimeForWhich2.setText(postType!!.whenSelectedSalue)
            dateValue = postType!!.whenSelectedSalue
        }
    }

    /**
     * This method is to sync the city's ground data from server into local database
     */
    fun syncGroundData(page: Long?, datetime: Long?, serverDatetime: Long?, city: City?) {
        // Downloads one city's grounds page by page into the local table. A progress is shown only
        // when none is held. Each response's next page and datetime drive a recursive call, and
        // the last page stores the server time under sync_ground_date_time and rebinds the ground
        // field.
        if (progressDialog == null && !isFinishing) {
            try {
                progressDialog = Utils.showProgress(
                    this@LookingForPostActivity,
                    getString(R.string.loadin_ground_data),
                    false
                )
            } catch (e: Exception) {

            }
        }

        ApiCallManager.enqueue(
            "get_metadata",
            NorviRex.apiClient.getGround(Utils.udid(this@LookingForPostActivity), city!!.pkCityId, page, datetime, null, 5000), object :
                CallbackAdapter() {

                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // On error the progress is hidden and the field is rebuilt from whatever
                    // grounds are already stored, so a ground can still be picked.
                    if (error != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d(error.message)

                        bindGroundView(city)
                        return
                    }
                    Logger.d("Cities", "response: " + response!!)

                    try {
                        val data = response.jsonArray

                        if (data != null && data.length() > 0) {
                            // Each ground on the page becomes ContentValues, and the whole page is
                            // inserted in one call.
                            var valu = arrayOfNulls<ContentValues>(data.length())
                            for (i in 0 until data.length()) {
                                val ground = Ground(data.getJSONObject(i))
                                valu[i] = ground.getContentValue()
                            }
                            NorviRex.getApp().getDatabase().insert(GroundMaster.TABLE, valu)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // serverDatetime and city pass unchanged to the next page; only page and
                    // datetime come from the response.
                    if (response.hasPage() && response.getPage().hasNextPage()) {
                        syncGroundData(
                            response.getPage().getNextPage(),
                            response.getPage().getDatetime(),
                            serverDatetime,
                            city
                        )
                    } else {
                        Utils.hideProgress(progressDialog)
                        // Without page info no sync time is stored.
                        if (response.hasPage()) {
                            PreferenceUtil.getInstance(
                                this@LookingForPostActivity,
                                AppConstants.APP_PREF
                            )!!.putLong("sync_ground_date_time", response.getPage().getServerdatetime())
                        }
                        bindGroundView(city)
                    }
                }
            })
    }

    /**
     * When the form shows for a new post, back returns to the type grid and restores the title
     * instead of closing. Answers stay until the next card click clears them. From the grid, or in
     * edit mode, back behaves normally.
     */
    override fun onBackPressed() {
        if (binding.recycleLookingOptions.visibility == View.VISIBLE ||isEdit) {
            super.onBackPressed()
        } else {
            binding.recycleLookingOptions.visibility = View.VISIBLE
            setTitle(getString(R.string.title_looking_for))
            binding.layMain.visibility=View.GONE
        }
    }

    /**
     * This method is to get the current location of device
     * */
    fun getDeviceLocation() {
        /**
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            // Only a non-null last location leads on to the place picker; a null one is logged and
            // nothing opens.
            val locationResult = mFusedLocationProviderClient!!.lastLocation
            locationResult.addOnSuccessListener(this) { location ->
                if (location != null) {
                    mLastKnownLocation = location
                    Logger.d("Latitude: ${mLastKnownLocation?.latitude}")
                    Logger.d("Longitude: ${mLastKnownLocation?.longitude}")
                    startPlacePicker()
                } else {
                    Logger.d("Current location is null. Using defaults.")
                }
            }
        } catch (e: Exception) {
            Logger.e("Exception: %s" + e.message)
        }
    }

    /**
     * Only the location request code is handled, and only the first result must be granted. A
     * grant restarts the flow through getDeviceLocation.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation()
            }
        }
    }

    /**
     * This method is for to open place picker
     */
    fun startPlacePicker() {
        // With fine location granted, opens the full-screen Places autocomplete limited to the
        // user's country and biased towards the last location when one is known. Without it, fine
        // and coarse permissions are requested, and onRequestPermissionsResult continues the flow.
        if (ContextCompat.checkSelfPermission(
                this@LookingForPostActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val fieldsList = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.PHONE_NUMBER)
            val user = NorviRex.getApp().currentUser
            //Limit results to the user's country
            val shortName = NorviRex.getApp().database.getCountryShortName(user.countryId)
            // Construct a RectangularBounds object.
            RectangularBounds.newInstance(
                LatLng(20.5937,  78.9629),
                LatLng(20.5937, 78.9629) )
            //Bounds around the user's last known location
            var bounds: RectangularBounds? = null
            if(mLastKnownLocation!=null)
                bounds = RectangularBounds.newInstance(
                    LatLng(
                        mLastKnownLocation!!.latitude,
                        mLastKnownLocation!!.longitude
                    ),
                    LatLng(
                        mLastKnownLocation!!.latitude,
                        mLastKnownLocation!!.longitude
                    )
                )
// Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fieldsList
            ).setCountry(shortName).setTypesFilter(emptyList())
                .setLocationBias(bounds)
                .build(this)

            // The result arrives in onActivityResult under PLACE_PICKER_REQUEST.
            startActivityForResult(intent, PLACE_PICKER_REQUEST)

        } else {
            ActivityCompat.requestPermissions(
                this@LookingForPostActivity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )

        }
    }

    /**
     * Keeps only the address part before the first comma, so "X, Y, Z" fills the area field with
     * "X". Focus is then cleared from the field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PLACE_PICKER_REQUEST && data != null) {

            val place = Autocomplete.getPlaceFromIntent(data)
            Logger.d("Place --- $place")

            try {
                if (!place.address.isNullOrEmpty()) {
                    val area = place.address?.split(",")
                    binding.etAreaOrColony.setText(area?.get(0) ?: "")
                    binding.etAreaOrColony.clearFocus()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun onWhere2ViewFocusChange(view: View, b: Boolean) {

    }

    /**
     * Time-only picks are ignored; the form opens only date and date-time pickers.
     */
    override fun onTimePicked(time: String) {

    }


}
