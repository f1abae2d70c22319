/*
 * Runs the guest sign-in screen, where the user picks a country and then a city from the local
 * database before entering the app. The initial country is the first one stored, and a different
 * one comes back from the country-selection screen as a fragment result. When the chosen country
 * has no stored cities, they are downloaded page by page and inserted locally, and the city
 * field's adapter is rebuilt afterwards. The play button saves the city id in preferences and
 * replaces this activity with the main screen.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FilterQueryProvider
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resIdByName
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginWithGuestBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import org.json.JSONException

class LoginWithGuestFragment : Fragment() {

    /**
     * Stays null until onCreateView inflates it, which is why every access goes through ?.; the
     * setter is private, but other classes can read it.
     */
    var binding: FragmentLoginWithGuestBinding? = null
        private set

    var selectedCountry: Country? = null
    /**
     * Zero means no city has been picked. It is reset to zero whenever the country changes.
     */
    private var cityId: Int? = 0
    var progressDialog: ProgressDialog? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentLoginWithGuestBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        // Starts with the first stored country. If the table is empty, no flag or name is shown,
        // and setCityUi queries with country id 0.
        val countries = NorviRex.database.countries
        if (countries.size > 0)
            selectedCountry = countries[0]


        if (selectedCountry != null) {
            // The drawable name is the lowercased short name plus an underscore, so a short name
            // "AB" resolves to drawable "ab_".
            binding?.ivFlag?.setImageResource(requireActivity().resIdByName(selectedCountry?.countryShortName?.lowercase() + "_", "drawable"))
            binding?.tvCountryName?.text = selectedCountry?.countryName
        }
        setCityUi()

        // Posted so that focus and the keyboard are requested only after the field is attached and
        // laid out.
        binding?.acCityName?.post {
            binding?.acCityName?.requestFocus()
            Utils.showKeyboard(requireActivity(), binding?.acCityName)
        }
    }

    fun bindWidgetEventHandler() {
        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding?.btnLatsPlay?.setOnClickListener {
            val isAssSwitchedOn = "1"
            // The city check only applies when the flag is "0". With the flag set to "1" here, a
            // click goes straight to saving and navigating, even when cityId is still 0.
            if (cityId == 0 && isAssSwitchedOn.equals("0", ignoreCase = true)) {
                showError(true, "", getString(R.string.error_valid_city), binding?.acCityName)
            } else {
                // Analytics errors are caught so that they can't stop the navigation below.
                try {
                    val mFirebaseInstance = FirebaseHelper.getInstance(requireActivity())
                    mFirebaseInstance.logEvent("onboarding_explore_as_guest")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Hides any error panel that an earlier attempt left visible.
                showError(false, "", "", null)
                Utils.hideSoftKeyboard(requireActivity())

                // Runs before the activity starts, so the next screen can read "pref_city_id". The
                // stored value may be 0.
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putInteger("pref_city_id", cityId)

                val intent = if (isAssSwitchedOn.equals("1", ignoreCase = true))
                    Intent(requireActivity(), AssociationMainActivity::class.java)
                else
                    Intent(requireContext(), NewsFeedActivity::class.java)
                startActivity(intent)
                // Finishing removes onboarding from the task, so Back from the next screen does
                // not return here.
                requireActivity().finish()
            }
        }

        binding?.layCountry?.setOnClickListener {
            try {
                // The selection screen replaces this fragment in layContainer and goes on the back
                // stack as "country", so it can be popped back to this screen. Any exception from
                // the transaction is ignored.
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_start_up,
                        R.anim.slide_start_down,
                        R.anim.slide_end_up,
                        R.anim.slide_end_down
                    )
                    .replace(R.id.layContainer, LoginCountrySelectionFragment())
                    .addToBackStack("country")
                    .commitAllowingStateLoss()
            } catch (ignore: Exception) {
            }
        }

        // Receives the picked Country, parceled under "extra_country", on the "requestCountry"
        // key. Binding the listener to this fragment means results are delivered only while it is
        // at least started.
        parentFragmentManager.setFragmentResultListener(
            "requestCountry",
            this
        ) { key, bundle ->
            selectedCountry = bundle.getParcelable("extra_country")
            Logger.d("result ${selectedCountry?.countryName}")
            if (selectedCountry != null) {
                binding?.ivFlag?.setImageResource(requireActivity().resIdByName("${selectedCountry?.countryShortName?.lowercase()}_", "drawable"))
                binding?.tvCountryName?.text = selectedCountry?.countryName
                // The typed city and its id belong to the previous country, so both are cleared.
                binding?.acCityName?.text?.clear()
                cityId = 0

                val cityCursor = NorviRex.database.getCitiesCursorOfCountry(selectedCountry?.pk_CountryId ?: 0)
                // use closes the counting cursor. A null cursor counts as 0, which triggers a
                // download.
                val cityCount = cityCursor?.use { it.count } ?: 0
                if (cityCount <= 0) {
                    // setCityUi is not called on this path. The sync callback rebuilds the adapter
                    // after the last page arrives.
                    syncCitiesData(Utils.udid(activity), null, null)
                } else {
                    setCityUi()
                }
            }
        }
    }

    /**
     * With isShow true, the panel fades in over 500 ms and an empty title or message hides its own
     * text view. The optional view shakes to point at the bad field. With isShow false, only the
     * panel is hidden.
     */
    fun showError(isShow: Boolean, title: String?, msg: String?, view: View?) {
        if (isShow) {

            binding?.viewError?.root?.animationXFade("FADE_IN", 500L)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = msg

            if (view != null)
                view.animationXAttention("ATTENTION_SHAKE", 500L)

        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }

    fun setCityUi() {
        // A threshold of 1 starts filtering after the first typed character.
        binding?.acCityName?.threshold = 1
        // bind view
        val adapter = SimpleCursorAdapter(
            requireActivity(),
            R.layout.raw_city_item,
            NorviRex.database.getCitiesCursorOfCountry(selectedCountry?.pk_CountryId ?: 0),
            arrayOf("cityName"),
            intArrayOf(android.R.id.text1)
        )

        // text shown for a selected item
        adapter.cursorToStringConverter = SimpleCursorAdapter.CursorToStringConverter { cursor ->
            val pos = cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME)
            // Supplies the text written into the field when a suggestion is chosen, so the field
            // shows the city name rather than the cursor's default string.
            cursor.getString(pos)
        }

        // filter query
        adapter.filterQueryProvider =
            FilterQueryProvider { queryString ->
                Logger.d("Query has ----${queryString} $ country name ${selectedCountry?.countryName}")
                // Each keystroke queries only the selected country's cities, or country 0 when
                // none is selected.
                NorviRex.database.getCitiesCursorByKeyword(queryString.toString(), selectedCountry?.pk_CountryId ?: 0)
            }

        // set adapter
        binding?.acCityName?.setAdapter(adapter)

        binding?.acCityName?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                Utils.hideSoftKeyboard(requireActivity())
                // getItem already positions the cursor on the clicked row
                val cursor = adapter.getItem(position) as Cursor
                // The stored id comes from the row's "_id" column. Typing a name without choosing
                // a suggestion leaves cityId unchanged.
                cityId = cursor.getInt(cursor.getColumnIndex("_id"))
            }
    }

    fun syncCitiesData(udid: String, page: Long?, lastSyncDateTime: Long?) {
        // Only one dialog is created for the whole paged sync, because later pages find
        // progressDialog already set. A failure to show it is ignored.
        if (progressDialog == null && activity?.isFinishing == false) {
            try {
                progressDialog = Utils.showProgress(activity, getString(R.string.loadin_country_data), false)
            } catch (ignore: Exception) {
            }
        }

        // Requests up to 1000 cities per page. On the first call, page and lastSyncDateTime are
        // null.
        val apiCall = NorviRex.apiClient.getCities(udid, selectedCountry?.pk_CountryId ?: 0, page, lastSyncDateTime, 1000)
        ApiCallManager.enqueue(
            "get_metadata", apiCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On an error, the dialog is closed and cleared, and no further pages are
                    // requested.
                    if (err != null) {
                        Utils.hideProgress(progressDialog)
                        progressDialog = null
                        Logger.d(err.message)
                        return
                    }
                    Logger.d("Cities", "response: $response")

                    try {
                        val jsonArray = response!!.jsonArray
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // All rows of a page go to the city table in one insert call. A
                            // JSONException skips the insert but still lets paging continue below.
                            val valuess = arrayOfNulls<ContentValues>(jsonArray.length())
                            for (i in 0 until jsonArray.length()) {
                                valuess[i] = City(jsonArray.getJSONObject(i)).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, valuess)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Each next page reuses the server's nextPage and datetime values. For
                    // example, a country with 2500 cities takes three calls, and the dialog closes
                    // after the third.
                    if (response!!.hasPage() && response.page.hasNextPage()) {
                        syncCitiesData(udid, response.page.nextPage, response.page.datetime)
                    } else {
                        Utils.hideProgress(progressDialog)
                        progressDialog = null
                        // The response can arrive after the fragment is detached, and setCityUi
                        // calls requireActivity, so it runs only while the fragment is added.
                        if (isAdded) setCityUi()
                    }
                }
            })


    }

}
