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

class LookingForPostActivity : MultiLingualBaseActivity(),
    DateTimePicker.DateTimePickerListener {

    lateinit var binding: ActivityLookingForPostBinding
    lateinit var dialog: Dialog
    var cityAdapter: ArrayAdapter<String>? = null
    var groundAdapter: ArrayAdapter<String>? = null
    var locationAdapter: PostCityAdapterKt? = null
    var selectedMatches: TextIdModel? = null
    var selectedPerMatchBudget: PerMatchAndDayRange? = null
    var selectedPerDayBudget: PerMatchAndDayRange? = null
    var selectedDays: TextIdModel? = null
    var cities: ArrayList<City> = arrayListOf()
    var grounds: ArrayList<Ground> = arrayListOf()
    var progressDialog: ProgressDialog? = null
    var mLastKnownLocation: Location? = null
    internal lateinit var dateTimePicker: DateTimePicker
    private val PLACE_PICKER_REQUEST = 1
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 2
    var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    private var postTypes: ArrayList<LookingForTypeData> = arrayListOf()
    private var postTypesMain: ArrayList<EcoSystemModel> = arrayListOf()
    var postId: String = ""
    internal lateinit var gson: Gson
    lateinit var postType: LookingForTypeData
    var isEdit: Boolean = false
    var maxCities: Int = 1
    var myTeams: ArrayList<Team> = arrayListOf()
    private var receiver: SyncReceiver? = null

    var whatValue: String? = null
    var what2Value: String? = null
    var whichValue: String? = null
    var dateValue: String? = null
    var teamId: Int = -1


    // Cities typed in the "where" box, comma separated, without duplicates
    fun getCitiesAdded(): MutableCollection<String> {
        // Whitespace around commas is dropped and trailing empty entries removed, so " Pune ,
        // Mumbai,Pune, " gives [Pune, Mumbai, Pune] and an empty box gives an empty list.
        val listSelected: MutableList<String> = ArrayList(
            listOf(
                *binding.atWhere.text.toString().trim { it <= ' ' }.trim { it <= ' ' }
                    .split(Regex("\\s*,\\s*")).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
        )
        Logger.d("list before sort $listSelected")
        val list: MutableList<String> = mutableListOf()
        // Duplicates are removed by exact, case-sensitive match, keeping the first occurrence and
        // the typed order.
        for (i in 0 until listSelected.size) {
            if (!list.contains(listSelected[i])) {
                list.add(listSelected[i])
            }
        }
        Logger.d("list after sort $list")
        return list
    }

    fun getSelectedCitiesArray(): JsonArray {
        val selectedCitiesArray = JsonArray()
        val listSelected: MutableList<String> = ArrayList(
            listOf(
                *binding.atWhere.text.toString().trim { it <= ' ' }.trim { it <= ' ' }
                    .split(Regex("\\s*,\\s*")).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
        )
        // Result order follows the cities list, not the typed order. Names are matched ignoring
        // case, unknown names are skipped, and a name typed twice adds its id twice.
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
     * Returns the city matching only the first typed name. It returns null when the box is empty
     * or that name is not in the cities list.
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
                // If several cities share the name ignoring case, the last one in the list wins.
                if (cities[i].cityName.equals(listSelected[0], true)) {
                    selectedCity = cities[i]
                }
            }
        }
        return selectedCity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityLookingForPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0F

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_looking_for)
        dateTimePicker = DateTimePicker(this)

        initWidgetControl()
        // Places is process-wide, so it is initialized only once across activity instances.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }

        isEdit = intent.getBooleanExtra("is_tournament_edit", false)

        if (isEdit) {
            // A missing extra becomes the string "null", not an empty id.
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
    private val intentPostDescriptionResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleIntentPostDescriptionResult(this, it)
        }

    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // UI work is skipped once the activity is finishing, since its views are being torn
            // down.
            if (!isFinishing) {
                progressDialog?.dismiss()
                bindWhereView()
            }
        }
    }

}
