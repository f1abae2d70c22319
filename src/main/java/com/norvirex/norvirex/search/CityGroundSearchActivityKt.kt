/*
 * Lets the user pick a city or a ground from a searchable list, or pick grounds near their current
 * location from a list or a clustered map, and hands the choice back to the calling screen as an
 * activity result. The launch extras decide the mode in initData: city search, single-ground
 * search, or multi-ground tournament selection, where picks build up in groundSelected until the
 * bottom button returns them all. Typing in the search box filters whichever adapter is current
 * and toggles the list, the map and the add-ground button. A location update fetches nearby
 * grounds page by page, rebuilds the ground adapter and requests the map, whose clustered markers
 * reuse onGroundItemClick.
 */
package com.norvirex.norvirex.search

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.easylocation.LocationBaseV1Activity
import com.norvirex.android.util.InfoMarkerRenderer
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.hideSoftKeyboard
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.openKeyBoard
import com.norvirex.android.util.Utils.showAlertCustomWithUrlImage
import com.norvirex.android.util.Utils.showKeyboardForce
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.udid
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexDbOperations
import com.norvirex.norvirex.databinding.ActivityCityGroundSearchBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.GroundClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.orhanobut.logger.Logger.d
import org.json.JSONException

class CityGroundSearchActivityKt : LocationBaseV1Activity(), OnMapReadyCallback {
    /**
     * Filled from the local database only in city mode; the city adapter shows this list.
     */
    private var cities = ArrayList<City>()
    /**
     * Shared ground source: loaded from the local database for cityId in initData, then replaced
     * by the paged nearby-ground results, and reused by setUpSearchView.
     */
    var grounds = ArrayList<Ground>()
    var searchCityAdapter: SearchCityAdapter? = null
        private set
    var searchGroundAdapter: SearchGroundAdapter? = null
    /**
     * Stays 0 unless the launch intent carries "city_id"; it scopes the database lookup, the
     * nearby and tournament API calls, and the city of any newly typed ground.
     */
    private var cityId = 0
    /**
     * Only a value above 0 switches the screen into the tournament-ground list instead of the
     * search box.
     */
    private var tournamentId = 0
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Assigned only in onMapReady, which runs after the first location update; the map helpers
     * check isInitialized before touching it.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Becomes true on the first location update and stays true; the text watcher updates the map
     * only once this is set.
     */
    var isCurrentLocation = false
        private set
    var isMapViewVisible = false
        private set
    private var mClusterManager: ClusterManager<GroundClusterItem>? = null
    private lateinit var binding: ActivityCityGroundSearchBinding
    var isCity = false
        private set
    /**
     * Read by onCreateOptionsMenu to show or hide the location action, so every change is followed
     * by invalidateOptionsMenu.
     */
    private var isShowLocation = false
    var tournamentGrounds = ArrayList<Ground>()
    var isTournament = false
        private set
    /**
     * Tournament picks, returned whole under "extraGroundList"; entries typed by hand have
     * pkGroundId 0 and are matched by name instead.
     */
    var groundSelected = ArrayList<Ground>()
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated, so the inflated views pick it up.
        setCustomTheme()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding = ActivityCityGroundSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initData()
        // initData runs first because the listeners read isCity, isTournament and the adapters it
        // sets up.
        bindWidgetEventHandler()


    }

    /**
     * Reads the launch extras to choose the mode, loads cities or grounds from the local database,
     * and installs the matching adapter; for tournaments with a tournament id it shows the
     * server's ground list instead of the search box.
     */
    fun initData() {
        val norviRexDbOperations = NorviRexDbOperations(this)

        isCity = intent.extras?.getBoolean("extra_is_city_search", false)?:false
        isTournament=intent.extras?.getBoolean("is_tournament_match",false)?:false

        if (isCity) {
            openKeyBoard(binding.edtSearch, this)
            binding.cardSearch.transitionName = "search"
            title = getString(R.string.title_search_city)
            cities = norviRexDbOperations.getCities()
            searchCityAdapter = SearchCityAdapter(this, R.layout.raw_city_search, cities)
            binding.recyclerViewSearch.adapter = searchCityAdapter
        } else {
            cityId = intent.extras?.getInt("city_id") ?: 0
            title = getString(R.string.add_ground)
            grounds = norviRexDbOperations.getGrounds(cityId)
            // Grounds already chosen by the caller are marked selected by matching pkGroundId, so
            // the list shows them checked. For example, picks with ids 3 and 7 mark only those two
            // rows, whatever their position.
            if(isTournament) {
                groundSelected =intent.extras?.getParcelableArrayList<Ground>("extraGroundList")?: ArrayList()
                if(groundSelected.size>0){
                    binding.layBottom.visibility = View.VISIBLE
                    setSelectedGrounds()
                    for (i in grounds.indices) {
                        for(j in groundSelected.indices){
                            if(grounds[i].pkGroundId==groundSelected[j].pkGroundId){
                                grounds[i].isSelected=true
                            }
                        }
                    }


                }
            }

            // The hasExtra check keeps tournamentId at 0 when the extra is absent.
            if(intent.hasExtra("tournament_id")){
                tournamentId = intent.extras?.getInt("tournament_id", 0) ?: 0
            }

            // In this branch the search card is hidden and the location menu stays off until
            // setUpSearchView runs.
            if (tournamentId > 0) {
                binding.tvTournamentGroundNote.visibility = View.VISIBLE
                binding.cardSearch.visibility = View.GONE
                getTournamentGroundData()
                isShowLocation = false
            } else {
                openKeyBoard(binding.edtSearch, this)
                binding.cardSearch.transitionName = "searchGround"
                searchGroundAdapter =SearchGroundAdapter(this, R.layout.raw_city_search, grounds,isTournament)
                binding.recyclerViewSearch.adapter = searchGroundAdapter
                isShowLocation = true
            }
        }
        // Rebuilds the options menu so the location action follows the isShowLocation value chosen
        // above.
        invalidateOptionsMenu()
        showKeyboardForce(this, binding.edtSearch)
    }

    /**
     * Wires the list, the search box, both add buttons and the map/list toggle icons; every
     * handler branches on the mode flags set by initData.
     */
    fun bindWidgetEventHandler() {
        binding.recyclerViewSearch.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewSearch.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                hideSoftKeyboard(this@CityGroundSearchActivityKt)
                val intent = Intent()
                // The position indexes the adapter's current, possibly filtered, data, not the
                // full list.
                if (isCity) {
                    binding.edtSearch.setText(searchCityAdapter?.data?.get(position)?.cityName)
                    val city = searchCityAdapter?.data?.get(position)
                    // The whole City object is put under the "city_id" key.
                    intent.putExtra("city_id", city)
                    setResult(Activity.RESULT_OK, intent)
                    supportFinishAfterTransition()
                } else {
                    onGroundItemClick(position)
                }
            }
        })
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A non-empty query filters and shows results; clearing the box hides the list,
                // the map and the add-ground button and clears the map markers.
                if (!isEmptyString(binding.edtSearch.text.toString())) {
                    if (isCity) {
                        searchCityAdapter?.filter?.filter(s)

                    } else {
                        searchGroundAdapter?.filter?.filter(s)
                        // The adapter's data is read 200 ms after the filter request rather than
                        // right away. If nothing matches, the add-ground button is offered for the
                        // typed name and the map is cleared; otherwise the map is redrawn from the
                        // filtered grounds.
                        binding.edtSearch.postDelayed({
                            if (searchGroundAdapter?.data?.size == 0) {
                                binding.btnAddGround.visibility = View.VISIBLE
                                if (isCurrentLocation) {
                                    clearMapCluster()
                                }

                            } else {
                                binding.btnAddGround.visibility = View.GONE
                                if (isCurrentLocation) {
                                    setMapData()
                                }
                            }
                        }, 200)
                    }

                    // The toggle icons record the mode: a visible map icon means list mode, so the
                    // list is shown; a visible list icon means map mode, so the map container is
                    // shown instead.
                    if (isCurrentLocation && binding.ivMapView.visibility == View.VISIBLE) {
                        binding.recyclerViewSearch.visibility = View.VISIBLE
                    } else if (isCurrentLocation && binding.ivListView.visibility == View.VISIBLE) {
                        binding.lnrMapView.visibility = View.VISIBLE
                    } else {
                        binding.recyclerViewSearch.visibility = View.VISIBLE
                    }
                } else {
                    binding.btnAddGround.visibility = View.GONE
                    binding.lnrMapView.visibility = View.GONE
                    binding.recyclerViewSearch.visibility = View.GONE
                    if (isCurrentLocation) {
                        clearMapCluster()
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

        })

        // Adds a ground by its typed name with id 0. Outside tournaments it is returned at once;
        // in tournaments any earlier pick with the same name is removed first, so typing the same
        // name twice leaves one entry.
        binding.btnAddGround.setOnClickListener {
            if(!isTournament) {
                hideSoftKeyboard(this)
                val intent = Intent()
                intent.putExtra("extra_ground_id", Ground(0, binding.edtSearch.text.toString(), cityId))
                setResult(Activity.RESULT_OK, intent)
                supportFinishAfterTransition()
            } else {
                refreshSelectedList(0, binding.edtSearch.text.toString())
                groundSelected.add(Ground(0, binding.edtSearch.text.toString(), cityId))
                if(groundSelected.size>0) {
                    binding.layBottom.visibility = View.VISIBLE
                    setSelectedGrounds()
                }
                else{
                    binding.layBottom.visibility = View.GONE
                }
                // Clearing the text also fires the watcher, which hides the list and the map.
                binding.edtSearch.setText("")
                hideSoftKeyboard(this)

            }
        }
        // The button's label decides its action: the "add grounds" label returns every pick, while
        // the "add ground" label, set when tournament grounds loaded, swaps to the free search
        // view.
        binding.btnAddGrounds.setOnClickListener {
            if(binding.btnAddGrounds.text.toString()==getString(R.string.btn_add_grounds)) {
                hideSoftKeyboard(this)
                val intent = Intent()
                intent.putExtra("extraGroundList", groundSelected)
                setResult(Activity.RESULT_OK, intent)
                supportFinishAfterTransition()
            } else if(binding.btnAddGrounds.text.toString()==getString(R.string.add_ground)) {

                setUpSearchView()



            }
        }
        // Switches to map mode. The map container only appears when there is a query, matching the
        // text watcher's rule for an empty box.
        binding.ivMapView.setOnClickListener {
            binding.ivListView.visibility = View.VISIBLE
            binding.ivMapView.visibility = View.GONE
            if (!isEmptyString(binding.edtSearch.text.toString())) {
                binding.lnrMapView.visibility = View.VISIBLE
            }
            binding.recyclerViewSearch.visibility = View.GONE
            hideSoftKeyboard(this)
            isMapViewVisible = true

        }
        // Switches back to list mode; the list likewise only appears when the box has text.
        binding.ivListView.setOnClickListener {
            binding.ivMapView.visibility = View.VISIBLE
            binding.ivListView.visibility = View.GONE
            binding.lnrMapView.visibility = View.GONE
            if (!isEmptyString(binding.edtSearch.text.toString())) {
                binding.recyclerViewSearch.visibility = View.VISIBLE
            }
            isMapViewVisible = false
        }

    }

    /**
     * Handles a tap from the list or from a map info window. In tournament mode it toggles the
     * ground's isSelected flag and keeps groundSelected and the bottom bar in step; otherwise it
     * returns that one ground and closes.
     */
    fun onGroundItemClick(position: Int) {
        if(isTournament){
            if(searchGroundAdapter?.data?.get(position)?.isSelected!!){
                // Deselecting removes by id, or by name for grounds without a positive id, so it
                // also works when the list item and the stored pick are different objects.
                refreshSelectedList(searchGroundAdapter?.data?.get(position)!!.pkGroundId, searchGroundAdapter?.data?.get(position)!!.groundName)
                searchGroundAdapter?.data?.get(position)?.isSelected=false
                searchGroundAdapter?.notifyItemChanged(position)
            } else {
                // The contains check stops the same ground from being added twice when it is
                // tapped again.
                if (!groundSelected.contains(searchGroundAdapter?.data?.get(position)!!)) {
                    groundSelected.add(searchGroundAdapter?.data?.get(position)!!)
                }
                searchGroundAdapter?.notifyItemChanged(position)
                searchGroundAdapter?.data?.get(position)?.isSelected=true
            }
            if(groundSelected.size>0){
                binding.layBottom.visibility = View.VISIBLE
                setSelectedGrounds()
            }
            else{
                binding.layBottom.visibility = View.GONE
            }



        } else {
            binding.edtSearch.setText(searchGroundAdapter?.data?.get(position)?.groundName)
            // The chosen ground is placed on the activity's own launch intent, which is then
            // passed back as the result.
            intent.putExtra("extra_ground_id", searchGroundAdapter?.data?.get(position))
            setResult(Activity.RESULT_OK, intent)
            supportFinishAfterTransition()
        }

    }

    /**
     * The guard covers calls from the text watcher made before the map has been delivered.
     */
    fun clearMapCluster() {
        if (!::mMap.isInitialized) return
        mMap.clear()
        mClusterManager?.clearItems()
    }

    /**
     * Rebuilds the cluster items from the adapter's current data, using the list index as each
     * item's position so a marker tap maps back to the same row. The snippet shows the distance,
     * for example a distance of 2.4 becomes "2.4 km".
     */
    fun setMapData() {
        if (!::mMap.isInitialized) return
        searchGroundAdapter?.data?.let {
            var ground: Ground? = null
            mMap.clear()
            mClusterManager?.clearItems()
            for (index in 0 until it.size) {
                ground = it[index]
                val textInfo = "${ground.distance} km"
                val clusterItem = GroundClusterItem(ground.latitude, ground.longitude, ground.groundName, textInfo, index, ground)
                mClusterManager?.addItem(clusterItem)
            }
            // The camera centres on the last ground added; with an empty list ground stays null,
            // so the camera only zooms and reclusters.
            populateMap(ground?.latitude, ground?.longitude, true)
        }

    }

    /**
     * Rewrites the bottom text as the picked names, each followed by a comma, for example
     * "North,South,".
     */
    fun setSelectedGrounds() {

        binding.tvGrounds.setText("")
        for (i in 0 until groundSelected.size){
            if(groundSelected[i]!=null) {
                binding.tvGrounds.append(groundSelected[i]!!.groundName+",")
            }
        }
    }
    /**
     * Removes only the first pick that matches: by id when pkGroundId is above 0, otherwise by
     * name. For example, with picks [A(id 5), "Court"(id 0)], a call with (0, "Court") skips A and
     * removes the second entry.
     */
    fun refreshSelectedList(pkGroundId:Int,name:String) {
        for (i in 0 until groundSelected.size) {
            if (pkGroundId > 0 && groundSelected.get(i).pkGroundId == pkGroundId) {
                groundSelected.removeAt(i)
                // The break stops the loop right after removeAt, before the shifted indices could
                // be used.
                break
            } else if (groundSelected.get(i).groundName == name) {
                groundSelected.removeAt(i)
                break
            }
        }

    }

    /**
     * The location action starts location updates straight away when both location permissions are
     * granted; otherwise it first shows an explanatory dialog whose positive button makes the same
     * call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_location) {
            val onClickListener = View.OnClickListener { view ->
                if (view.id == R.id.btnPositive) {
                    getCurrentLocation()
                }
            }

            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation()
            } else {
                val title = getString(R.string.ground_near_me)
                val msg = getString(R.string.ground_near_me_message)
                showAlertCustomWithUrlImage(
                        this,
                        "https://media.example/android_resources/grounds_graphic.png",
                        false,
                        null,
                        title,
                        msg,
                        getString(R.string.btn_yes),
                        getString(R.string.btn_no),
                        onClickListener)
            }
        }
        // Every path, the home button included, also passes the item on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_location, menu)
        // isShowLocation is false while the tournament-ground list is shown, so the location
        // action only appears with the search view.
        menu.findItem(R.id.action_location).isVisible = isShowLocation
        return true
    }

    override fun onBackPressed() {
        hideSoftKeyboard(this)
        supportFinishAfterTransition()
    }

    /**
     * Updates arrive through onLocationUpdate, which is what actually loads the nearby grounds and
     * the map.
     */
    fun getCurrentLocation() {
        startLocationUpdates()
    }

    /**
     * Each fix records the position, starts a fresh first-page ground request and asks the map
     * fragment for its map, which comes back through onMapReady.
     */
    override fun onLocationUpdate(lat: Double, lng: Double) {
        super.onLocationUpdate(lat, lng)
        latitude = lat
        longitude = lng
        isCurrentLocation = true
        getNearbyGround(lat, lng, null, null, null)

        try {
            // The catch keeps a failing map lookup from stopping the location update that has
            // already been handled above.
            val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.mapFragment)
            if (fragment != null && fragment is SupportMapFragment) {
                fragment.getMapAsync(this@CityGroundSearchActivityKt)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads nearby grounds one page at a time; a null page means the first request, which empties
     * grounds before appending. Later pages append, and each response with a next page triggers
     * the next call with that page and its datetime, with serverDatetime passed through unchanged,
     * until the last page rebuilds the adapter.
     */
    fun getNearbyGround(
            lat: Double,
            lng: Double,
            page: Long?,
            datetime: Long?,
            serverDatetime: Long?
    ) {
        ApiCallManager.enqueue(
                "get_near_by_matches",
                NorviRex.apiClient.getNearByGround(
                        udid(this),
                        NorviRex.getApp().accessToken,
                        cityId,
                        lat,
                        lng,
                        page,
                        datetime,
                        null,
                        5000
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // On an API error the message is shown in a bottom bar and no ground data
                        // changes.
                        if (err != null) {
                            d("get_near_by_matches $err")
                            showBottomErrorBar(this@CityGroundSearchActivityKt, err.message!!)
                            return
                        }
                        try {
                            d("get_near_by_matches  ${response!!.jsonArray}")
                            try {
                                if (page == null) {
                                    grounds = ArrayList()
                                }
                                if (response.jsonArray != null && response.jsonArray.length() > 0) {
                                    val jsonArray = response.jsonArray
                                    val len: Int = jsonArray.length()
                                    for (i in 0 until len) {
                                        val ground = Ground(jsonArray.getJSONObject(i))
                                        // Only grounds whose isActive equals 1 are kept.
                                        if (ground.isActive == 1)
                                            grounds.add(ground)
                                    }
                                }
                            } catch (je: JSONException) {
                                je.printStackTrace()
                            }

                            if (response.hasPage() && response.page.hasNextPage()) {
                                getNearbyGround(
                                        lat,
                                        lng,
                                        response.page.nextPage,
                                        response.page.datetime,
                                        serverDatetime
                                )
                            } else {
                                // After the last page the selection marks are reapplied, because
                                // the grounds are fresh objects from the response.
                                if (grounds.isNotEmpty()) {
                                    if(groundSelected.size>0){
                                        binding.layBottom.visibility = View.VISIBLE
                                        setSelectedGrounds()

                                        for (i in grounds.indices) {
                                            for(j in groundSelected.indices){
                                                if(grounds[i].pkGroundId==groundSelected[j].pkGroundId){
                                                    grounds[i].isSelected=true
                                                }
                                            }
                                        }


                                    }
                                    searchGroundAdapter = SearchGroundAdapter(
                                            this@CityGroundSearchActivityKt,
                                            R.layout.raw_city_search,
                                            grounds,isTournament)
                                    binding.recyclerViewSearch.adapter = searchGroundAdapter
                                    val edtSearch = binding.edtSearch.text
                                    if (edtSearch != null && edtSearch.isNotEmpty()) {
                                        // Setting the text to itself fires the text watcher, so
                                        // the new adapter is filtered with the query already typed
                                        // and the map is redrawn; the cursor is then moved back to
                                        // the end.
                                        binding.edtSearch.setText(binding.edtSearch.text)
                                        binding.edtSearch.setSelection(edtSearch.length)
                                    }
                                }
                                // The toggle icons are restored to match the mode, even when no
                                // grounds came back.
                                binding.ivMapView.visibility = if (isMapViewVisible) View.GONE else View.VISIBLE
                                binding.ivListView.visibility = if (isMapViewVisible) View.VISIBLE else View.GONE
                            }
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        } catch (_: Exception) {
                        }
                    }
                }
        )
    }

    /**
     * Asks the server for the tournament's grounds behind a progress dialog; an error falls back
     * to the free search view. A non-empty result is shown with its own row layout, and the bottom
     * button is relabelled so that tapping it opens the search view.
     */
    fun getTournamentGroundData() {
        val pd=showProgress(this,true)
        ApiCallManager.enqueue("getTournamentGroundData",
                NorviRex.apiClient.getTournamentGroundData(udid(this),NorviRex.getApp().accessToken,tournamentId,cityId),
                    object: CallbackAdapter(){
                        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                            hideProgress(pd)
                            if(err!=null){
                                d("getTournamentGroundData $err")
                                setUpSearchView()

                                return
                            }
                            try {
                                d("getTournamentGroundData  ${response!!.jsonArray}")
                                binding.tvTournamentGroundNote.transitionName="searchGround"

                                // A new list replaces any earlier result, so repeated loads do not
                                // pile up.
                                tournamentGrounds=ArrayList()

                                if (response.jsonArray != null && response.jsonArray.length() > 0) {
                                    val jsonArray = response.jsonArray
                                    for (i in 0 until jsonArray.length()) {
                                        val ground = Ground(jsonArray.getJSONObject(i))
                                        tournamentGrounds.add(ground)
                                    }
                                    if(tournamentGrounds.isNotEmpty()){
                                        title = getString(R.string.title_select_ground)
                                        binding.recyclerViewSearch.visibility = View.VISIBLE
                                        searchGroundAdapter = SearchGroundAdapter(
                                                this@CityGroundSearchActivityKt,
                                                R.layout.raw_ground_list,
                                                tournamentGrounds,isTournament)
                                        binding.recyclerViewSearch.adapter = searchGroundAdapter

                                        binding.layBottom.visibility = View.VISIBLE
                                        binding.tvGrounds.visibility = View.GONE
                                        binding.tvTournamentGroundNote.visibility = View.VISIBLE
                                        binding.btnAddGrounds.text = getString(R.string.add_ground)
                                    }
                                }
                            } catch (je: JSONException) {
                                je.printStackTrace()
                            } catch (_: Exception) {
                            }
                        }

                    })
    }

    /**
     * Switches to the free ground search: it rebuilds the adapter from grounds and resets the
     * bottom button to return the picks. It also hides the list until text is typed and turns the
     * location action back on.
     */
    fun setUpSearchView(){
        title = getString(R.string.add_ground)
        searchGroundAdapter = SearchGroundAdapter(this, R.layout.raw_city_search, grounds,isTournament)
        binding.recyclerViewSearch.adapter = searchGroundAdapter
        binding.layBottom.visibility = View.GONE
        binding.btnAddGrounds.text = getString(R.string.btn_add_grounds)
        binding.cardSearch.visibility = View.VISIBLE
        binding.tvTournamentGroundNote.visibility = View.GONE
        binding.recyclerViewSearch.visibility = View.GONE
        binding.cardSearch.transitionName = "searchGround"

        isShowLocation = true
        invalidateOptionsMenu()
    }

    /**
     * Needs mMap to be set already; setMapData is its caller and checks this first. The camera
     * moves only when both coordinates are present.
     */
    fun populateMap(latitude: Double?, longitude: Double?, isFirstZoom: Boolean) {
        if (latitude != null && longitude != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
        }
        if (isFirstZoom) {
            mMap.animateCamera(CameraUpdateFactory.zoomTo(10f))
        }
        mClusterManager?.cluster()
    }

    /**
     * Sets up clustering on the delivered map. Camera-idle events recluster, marker taps and info
     * windows go through the cluster manager, and a tap on an info window calls onGroundItemClick
     * with the item's stored list position.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        d("onMapReady")
        mMap = googleMap
        mMap.setOnMapClickListener {
            d("On map click")
        }
        //cluster manager to handle marker clicks
        mClusterManager = ClusterManager(this, mMap)
        mClusterManager!!.renderer = InfoMarkerRenderer(this, mMap, mClusterManager, R.drawable.ic_ground_pin_active)

        // Reclustering on camera idle keeps the clusters in step with the zoom level.
        mMap.setOnCameraIdleListener { mClusterManager?.onCameraIdle() }
        if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The blue my-location layer is turned on only when both location permissions are
            // granted.
            mMap.isMyLocationEnabled = true
        }
        mMap.setOnMarkerClickListener(mClusterManager)
        mClusterManager!!.markerCollection.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Returning null keeps the default window frame, so only getInfoContents supplies the
            // inner view.
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                val v = LayoutInflater.from(this@CityGroundSearchActivityKt).inflate(R.layout.raw_info_window, null)
                val tvName: com.norvirex.android.view.TextView = v.findViewById(R.id.tvName)
                val tvDistance: com.norvirex.android.view.TextView = v.findViewById(R.id.tvDistance)
                tvDistance.visibility = View.VISIBLE
                tvName.text = marker.title
                tvDistance.text = marker.snippet
                return v
            }
        })
        mMap.setOnInfoWindowClickListener {
            d("setOnInfoWindowClickListener------")
            // The tag is read as a GroundClusterItem; when it is null the tap does nothing.
            val match = it.tag as GroundClusterItem?
            match?.let {
                onGroundItemClick(match.itemPosition)
            }
        }
        // Routing the map's info windows through the marker manager lets the adapter set on the
        // cluster markers above take effect.
        mMap.setInfoWindowAdapter(mClusterManager?.markerManager)
    }

}
