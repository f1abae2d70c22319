/*
 * Lists the signed-in user's own listings of one ecosystem type (academies, grounds, shops, live
 * stream providers or other service providers) and lets them open, edit, delete or promote each
 * one. onCreate reads the type from the launching intent, and initControl uses it to set the
 * title, bottom banner, contact button, list click handling and which fetch method runs. Each
 * fetch fills one backing list, then builds a new adapter over it and attaches it to the single
 * RecyclerView, or shows the empty view. Deletes go through a confirmation dialog, then the remove
 * API, then drop the row at the clicked position. Every network call shares the single dialog
 * field for its progress spinner.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.promoteServiceToMarket
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCoachesBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.model.StreamProviderModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Only one of the five list/adapter pairs below is used per instance, chosen by the type string;
 * the others stay empty and their adapters stay null for the life of the screen.
 */
class MyAcademiesActivityKt : ScreenCaptureActivity(), ImpressionListener {

    /**
     * Assigned in onCreate before initControl runs; any access earlier throws because the property
     * is lateinit.
     */
    lateinit var binding: ActivityCoachesBinding
    /**
     * Created only after getMyAcademies returns at least one item, so it is null while loading,
     * after a failed fetch and when the user has no academies.
     */
    private var academyAdapter: BookCoachAdapter? = null
    /**
     * The same list object is passed to the academy adapter, indexed by click position in the
     * academy listener and shortened in deleteCoach, so list order must match row order.
     */
    private val academyArrayList = ArrayList<BookCoachModel>()

    /**
     * Ground rows, filled by getMyGrounds and shortened by deleteGround; indexed by adapter
     * position in the ground click listener.
     */
    private var groundsArrayList = ArrayList<BookGroundModel>()
    private var groundAdapter: BookGroundAdapter? = null

    private  var shopsArrayList = ArrayList<CricketShopsModel>()
    private    var shopAdapter: CricketShopAdapter? = null

    private  var streamProviderArrayList = ArrayList<StreamProviderModel>()
    private    var streamProviderAdapter: StreamProviderAdapter? = null


    private  var otherServiceProviderArrayList = ArrayList<OtherServiceProviderModel>()
    private    var otherServiceProviderAdapter: OtherServiceProviderAdapter? = null
    /**
     * Holds the most recent progress dialog from any fetch or delete; each call overwrites it, and
     * each callback hides whichever dialog is stored when it fires.
     */
    internal var dialog: Dialog? = null
        private set
    /**
     * One of GROUND, ACADEMY, SHOP, LIVE_STREAM_PROVIDER or OTHER_SERVICE_PROVIDER for the
     * branches below; any other value matches no branch.
     */
    private var type = ""
    /**
     * Set only for OTHER_SERVICE_PROVIDER; supplies typeText to the fetch and is forwarded as
     * "ecosystemData" to the edit screen.
     */
    var presentEcosystemModel: EcoSystemModel? = null
        private set

    /**
     * The order matters: the theme is applied before inflation so the views pick it up, and type
     * must be read before initControl because every branch there depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCoachesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // A missing extra yields null, and calling toString on it gives the text "null", so an
        // absent type leaves a screen with no title branch, no fetch and no click listener.
        type = intent.extras?.getString("ecosystemType").toString()
        initControl()
    }

    /**
     * Configures the whole screen for the current type in one pass: header text and colours,
     * bottom button label and target, list layout and per-type row click handling. It starts the
     * matching fetch, whose result arrives later through its callback.
     */
    fun initControl() {
        binding.layBottom.visibility = View.GONE
        binding.lnrBtm.visibility= View.VISIBLE
        // Only GROUND and ACADEMY restyle the banner and button; SHOP and LIVE_STREAM_PROVIDER
        // keep the layout's default colours and change only the banner text.
        when (type) {
            "GROUND" -> {
                title = getString(R.string.my_grounds)
                getMyGrounds()
                // Html.fromHtml renders any markup held in the string resource, so the resource
                // may carry formatting tags.
                binding.txtTourTitle.text=Html.fromHtml(getString(R.string.get_booking_app_title))
                binding.lnrBtm.setBackgroundResource(R.color.header_green)
                binding.btnContact.setBackgroundResource(R.drawable.ripple_btn_yellow)
                binding.btnContact.setTextColor(ContextCompat.getColor(this,R.color.dark_bold_text))
                binding.txtTourTitle.setTextColor(ContextCompat.getColor(this,R.color.pie_text))
            }
            "ACADEMY" -> {
                title = getString(R.string.my_academies)
                getMyAcademies()

                binding.txtTourTitle.text=Html.fromHtml(getString(R.string.get_academy_app_title))
                binding.lnrBtm.setBackgroundResource(R.color.light_red_academy)
                binding.btnContact.setBackgroundResource(R.drawable.ripple_btn_red_corner)
                binding.txtTourTitle.setTextColor(ContextCompat.getColor(this,R.color.pie_text))
            }

            "SHOP" -> {
                title = getString(R.string.my_shops)
                getMyShops()

                binding.txtTourTitle.text=(getString(R.string.are_shop_owner))
            }

            "LIVE_STREAM_PROVIDER" -> {
                title = getString(R.string.my_profile)
                getMyLiveStreamProvider()

                binding.txtTourTitle.text=(getString(R.string.are_live_steam_provider))
            }
            "OTHER_SERVICE_PROVIDER" -> {
                // This must run before getMyOtherServiceProvider, which reads typeText from this
                // model; a null extras bundle leaves the model null, and an extra of another type
                // makes the cast throw.
                presentEcosystemModel = intent.extras?.get("ecosystemData") as EcoSystemModel?
                title = getString(R.string.my_profile)
                getMyOtherServiceProvider()
                // Hides the bottom banner for this type only; the other four types keep it
                // visible, as set at the top of this method.
                binding.lnrBtm.visibility=View.GONE
            }
        }


        // Shops and stream providers register here, the others get the separate app
        if (type == "SHOP" || type== "LIVE_STREAM_PROVIDER") {
            binding.btnContact.text = getString(R.string.register).uppercase()
        } else {
            binding.btnContact.text = getString(R.string.get_app_title).uppercase()
        }

        // The button's target depends on type: GROUND and ACADEMY open a store page URL through
        // ACTION_VIEW, while SHOP and LIVE_STREAM_PROVIDER open this app's registration screens.
        binding.btnContact.setOnClickListener {
            var i: Intent? = null
            when (type) {
                "GROUND" -> {
                    i = Intent(Intent.ACTION_VIEW,
                        Uri.parse(this.getString(R.string.playstore_booking_app_url)))
                }
                "ACADEMY" -> {
                    i = Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.playstore_academy_app_url)))
                }
                "SHOP" -> {
                    i = Intent(this, RegisterShopActivityKt::class.java)
                }
                "LIVE_STREAM_PROVIDER" -> {
                    i = Intent(this, AddLiveStreamProviderActivityKt::class.java)
                }
            }
            startActivity(i)
            // Closing this screen after launching means it is not returned to; the list is loaded
            // again only when the screen is opened anew.
            finish()
        }

        // One RecyclerView serves every type; only the adapter attached later by the fetch
        // callback differs.
        binding.rvCoaches.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Exactly one touch listener is registered, matching the type. The position it receives
        // indexes directly into that type's backing list, so the list must not be reordered
        // independently of the adapter.
        when(type){
            "ACADEMY"->{
                binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
                    // A tap on the row body opens the academy editor with the same three extras as
                    // the edit icon, so both paths behave the same.
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val intent = Intent(this@MyAcademiesActivityKt, RegisterAcademyActivityKt::class.java)
                        intent.putExtra("extra_academy_id", academyArrayList[position].centerId)
                        intent.putExtra("extra_is_active", academyArrayList[position].isActive)
                        intent.putExtra("extra_is_published", academyArrayList[position].isPublished)
                        startActivity(intent)
                        finish()
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        when (view?.id) {
                            R.id.ivDelete -> {
                                // Delete does not remove anything yet; it shows a confirmation,
                                // and only the dialog's action button leads to the API call and
                                // the row removal.
                                deleteAcademyConfirmation(academyArrayList[position], position)
                            }
                            R.id.ivEdit -> {
                                val intent = Intent(this@MyAcademiesActivityKt, RegisterAcademyActivityKt::class.java)
                                intent.putExtra("extra_academy_id", academyArrayList[position].centerId)
                                intent.putExtra("extra_is_active", academyArrayList[position].isActive)
                                intent.putExtra("extra_is_published", academyArrayList[position].isPublished)
                                startActivity(intent)
                                finish()
                            }
                            R.id.btnPromote->{
                                // Passes the academy's centre id with the type tag "ACADEMY"; both
                                // callbacks are empty, so this screen's list and UI are not
                                // changed by the result.
                                promoteServiceToMarket(academyArrayList[position].centerId,"ACADEMY",object :
                                    OnCallBackResponse {
                                    override fun doOnSuccess(response: Any?) {

                                    }

                                    override fun doOnError(err: Any?) {

                                    }
                                })
                            }
                        }


                    }
                })
            }
            "GROUND"->{
                // Same three actions as for academies, but the ids come from groundsArrayList and
                // the target is the ground editor under "extra_ground_id".
                binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val intent = Intent(this@MyAcademiesActivityKt, RegisterGroundActivityKt::class.java)
                        intent.putExtra("extra_ground_id", groundsArrayList[position].groundId)
                        intent.putExtra("extra_is_active", groundsArrayList[position].isActive)
                        intent.putExtra("extra_is_published", groundsArrayList[position].isPublish)
                        startActivity(intent)
                        finish()
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        when (view?.id) {
                            R.id.ivDelete -> {
                                deleteGroundConfirmation(groundsArrayList[position], position)
                            }
                            R.id.ivEdit -> {
                                intent = Intent(this@MyAcademiesActivityKt, RegisterGroundActivityKt::class.java)
                                intent.putExtra("extra_ground_id", groundsArrayList[position].groundId)
                                intent.putExtra("extra_is_active", groundsArrayList[position].isActive)
                                intent.putExtra("extra_is_published", groundsArrayList[position].isPublish)
                                startActivity(intent)
                                finish()
                            }
                            R.id.btnPromote->{
                                // The ground id is sent with the type tag "GROUND"; the result is
                                // not acted on here.
                                promoteServiceToMarket(groundsArrayList[position].groundId,"GROUND",object :
                                    OnCallBackResponse {
                                    override fun doOnSuccess(response: Any?) {

                                    }

                                    override fun doOnError(err: Any?) {

                                    }
                                })
                            }

                        }


                    }
                })
            }

            "SHOP"->{
                // Shop rows open the shop registration screen in edit mode by passing the shop id
                // under "extra_shop_id" along with its active and publish flags.
                binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val intent = Intent(this@MyAcademiesActivityKt, RegisterShopActivityKt::class.java)
                        intent.putExtra("extra_shop_id", shopsArrayList[position].shopId)
                        intent.putExtra("extra_is_active", shopsArrayList[position].isActive)
                        intent.putExtra("extra_is_published", shopsArrayList[position].isPublish)
                        startActivity(intent)
                        finish()
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        when (view?.id) {
                            R.id.ivDelete -> {
                                deleteShopConfirmation(shopsArrayList[position], position)
                            }
                            R.id.ivEdit -> {
                                val intent = Intent(this@MyAcademiesActivityKt, RegisterShopActivityKt::class.java)
                                intent.putExtra("extra_shop_id", shopsArrayList[position].shopId)
                                intent.putExtra("extra_is_active", shopsArrayList[position].isActive)
                                intent.putExtra("extra_is_published", shopsArrayList[position].isPublish)
                                startActivity(intent)
                                finish()
                            }
                            R.id.btnPromote->{
                                promoteServiceToMarket(shopsArrayList[position].shopId,"SHOP",object :
                                    OnCallBackResponse {
                                    override fun doOnSuccess(response: Any?) {

                                    }

                                    override fun doOnError(err: Any?) {

                                    }
                                })
                            }

                        }


                    }
                })
            }

            "LIVE_STREAM_PROVIDER"->{
                // Stream provider rows use the generic "ecosystemId" key for the provider id,
                // unlike the type-specific id keys used for academies, grounds and shops.
                binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val intent = Intent(this@MyAcademiesActivityKt, AddLiveStreamProviderActivityKt::class.java)
                        intent.putExtra("ecosystemId", streamProviderArrayList[position].liveStreamProviderId)
                        intent.putExtra("extra_is_active", streamProviderArrayList[position].isActive)
                        intent.putExtra("extra_is_published", streamProviderArrayList[position].isPublish)
                        startActivity(intent)
                        finish()
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        when (view?.id) {
                            R.id.ivDelete -> {
                                deleteLiveStreamConfirmation(streamProviderArrayList[position], position)
                            }
                            R.id.ivEdit -> {
                                val intent = Intent(this@MyAcademiesActivityKt, AddLiveStreamProviderActivityKt::class.java)
                                intent.putExtra("ecosystemId", streamProviderArrayList[position].liveStreamProviderId)
                                intent.putExtra("extra_is_active", streamProviderArrayList[position].isActive)
                                intent.putExtra("extra_is_published", streamProviderArrayList[position].isPublish)
                                startActivity(intent)
                                finish()
                            }
                            R.id.btnPromote->{
                                promoteServiceToMarket(streamProviderArrayList[position].liveStreamProviderId,"LIVE_STREAM_PROVIDER",object :
                                    OnCallBackResponse {
                                    override fun doOnSuccess(response: Any?) {

                                    }

                                    override fun doOnError(err: Any?) {

                                    }
                                })
                            }

                        }


                    }
                })
            }
            "OTHER_SERVICE_PROVIDER"->{
                // Other service provider rows send the provider id plus the whole ecosystem model,
                // and no active or publish flags, unlike the other four types.
                binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val intent = Intent(this@MyAcademiesActivityKt, AddUpdateOtherServiceProviderActivityKt::class.java)
                        intent.putExtra("ecosystemId", otherServiceProviderArrayList[position].serviceProviderId)
                        // Forwards the model received at launch so the edit screen gets the same
                        // ecosystem data this screen used for its fetch.
                        intent.putExtra("ecosystemData", presentEcosystemModel)
                        startActivity(intent)
                        finish()
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        when (view?.id) {
                            R.id.ivDelete -> {
                                deleteOtherConfirmation(otherServiceProviderArrayList[position], position)
                            }
                            R.id.ivEdit -> {
                                val intent = Intent(this@MyAcademiesActivityKt, AddUpdateOtherServiceProviderActivityKt::class.java)
                                intent.putExtra("ecosystemId", otherServiceProviderArrayList[position].serviceProviderId)
                                intent.putExtra("ecosystemData", presentEcosystemModel)
                                startActivity(intent)
                                finish()
                            }
                            R.id.btnPromote->{
                                promoteServiceToMarket(otherServiceProviderArrayList[position].serviceProviderId,"OTHER_SERVICE_PROVIDER",object :
                                    OnCallBackResponse {
                                    override fun doOnSuccess(response: Any?) {

                                    }

                                    override fun doOnError(err: Any?) {

                                    }
                                })
                            }

                        }


                    }
                })
            }
        }


    }

    /**
     * Builds a listener that acts only when the dialog's btnAction is clicked; a click on any
     * other view, such as cancel, does nothing here. The model and position are captured now, so
     * the delete later removes whatever row is at that index when the API succeeds.
     */
    fun deleteAcademyConfirmation(coach: BookCoachModel, position: Int) {
        val click = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deleteCoach(coach.centerId, position)
            }
        }

        // Shows a confirm dialog with a delete title and message, Delete and Cancel labels, and
        // the click listener above.
        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_academy), "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel), click,false)
    }

    /**
     * Same confirm-then-delete flow as for academies, routed to deleteGround with the ground id.
     */
    fun deleteGroundConfirmation(coach: BookGroundModel, position: Int) {
        val click = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deleteGround(coach.groundId, position)
            }
        }

        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_ground), "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel), click,false)
    }

    /**
     * Same confirm-then-delete flow, routed to deleteShop with the shop id.
     */
    fun deleteShopConfirmation(coach: CricketShopsModel, position: Int) {
        val click = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deleteShop(coach.shopId, position)
            }
        }

        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_shop), "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel), click,false)
    }

    /**
     * Same confirm-then-delete flow, routed to deleteStreamProvider with the provider id.
     */
    fun deleteLiveStreamConfirmation(streamProviderModel: StreamProviderModel, position: Int) {
        val click = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deleteStreamProvider(streamProviderModel.liveStreamProviderId, position)
            }
        }

        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_stream_provider), "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel), click,false)
    }

    /**
     * Same confirm-then-delete flow, routed to deleteOtherServiceProvider with the service
     * provider id.
     */
    fun deleteOtherConfirmation(otherServiceProviderModel: OtherServiceProviderModel, position: Int) {
        val click = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deleteOtherServiceProvider(otherServiceProviderModel.serviceProviderId, position)
            }
        }

        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_other_provider), "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel), click,false)
    }
    /**
     * Calls the remove-academy API with the device id, access token and id as text; a null id
     * becomes the string "null". On success it drops the row at position locally instead of
     * refetching the list.
     */
    fun deleteCoach(coachId: Int?, position: Int) {
        val call = NorviRex.apiClient.removeAcademy(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken,
            coachId.toString())
        // The spinner is shown after the call object is built but before it is enqueued, so it is
        // visible for the whole request.
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)

        // On error the message goes to the bottom error bar, the spinner is hidden and the list is
        // left unchanged.
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    val message= err.message
                    showBottomErrorBar(this@MyAcademiesActivityKt,message)
                    Utils.hideProgress(dialog)
                    return
                }
                // A null adapter means no academy list was ever shown, so there is no row to
                // remove.
                if (academyAdapter != null) {
                    // Guards the index: with 3 rows, position 3 is skipped, while position 1
                    // removes the middle row and leaves 2.
                    if (academyArrayList.size > position) {
                        academyArrayList.removeAt(position)
                        academyAdapter!!.notifyDataSetChanged()
                    }
                }

                // Deleting the last remaining academy switches the screen to the empty view with
                // its register shortcut.
                if (academyArrayList.size == 0) {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }

        })
    }

    /**
     * Same flow as deleteCoach, using the ground remove API, groundsArrayList and groundAdapter.
     */
    fun deleteGround(coachId: Int?, position: Int) {
        val call = NorviRex.apiClient.removeGround(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken,
            coachId.toString())
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)

        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    val message= err.message
                    showBottomErrorBar(this@MyAcademiesActivityKt,message)
                    Utils.hideProgress(dialog)
                    return
                }
                if (groundAdapter != null) {
                    if (groundsArrayList.size > position) {
                        groundsArrayList.removeAt(position)
                        groundAdapter!!.notifyDataSetChanged()
                    }
                }

                if (groundsArrayList.size == 0) {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }

        })
    }

    /**
     * Same flow as deleteCoach, using the shop remove API, shopsArrayList and shopAdapter.
     */
    fun deleteShop(coachId: Int?, position: Int) {
        val call = NorviRex.apiClient.removeShop(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken,
            coachId.toString())
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)

        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    val message= err.message
                    showBottomErrorBar(this@MyAcademiesActivityKt,message)
                    Utils.hideProgress(dialog)
                    return
                }
                if (shopAdapter != null) {
                    if (shopsArrayList.size > position) {
                        shopsArrayList.removeAt(position)
                        shopAdapter!!.notifyDataSetChanged()
                    }
                }

                if (shopsArrayList.size == 0) {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }

        })
    }

    /**
     * Same flow as deleteCoach, using the stream provider remove API and list.
     */
    fun deleteStreamProvider(liveStreamProviderId: Int?, position: Int) {
        val call = NorviRex.apiClient.removeLiveStreamProvider(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken,
            liveStreamProviderId.toString())
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)

        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    val message= err.message
                    showBottomErrorBar(this@MyAcademiesActivityKt,message)
                    Utils.hideProgress(dialog)
                    return
                }
                if (streamProviderAdapter != null) {
                    if (streamProviderArrayList.size > position) {
                        streamProviderArrayList.removeAt(position)
                        streamProviderAdapter?.notifyDataSetChanged()
                    }
                }

                if (streamProviderArrayList.size == 0) {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }

        })
    }
    /**
     * Same flow as deleteCoach, using the other service provider remove API and list, under its
     * own request tag.
     */
    fun deleteOtherServiceProvider(serviceProviderId: Int?, position: Int) {
        val call = NorviRex.apiClient.removeOtherServiceProvider(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken,
            serviceProviderId.toString())
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)

        ApiCallManager.enqueue("removeOtherServiceProvider", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    val message= err.message
                    showBottomErrorBar(this@MyAcademiesActivityKt,message)
                    Utils.hideProgress(dialog)
                    return
                }
                if (otherServiceProviderAdapter != null) {
                    if (otherServiceProviderArrayList.size > position) {
                        otherServiceProviderArrayList.removeAt(position)
                        otherServiceProviderAdapter?.notifyDataSetChanged()
                    }
                }

                if (otherServiceProviderArrayList.size == 0) {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }

        })
    }


    /**
     * Loads the user's academies. On success it rebuilds academyArrayList from the response data,
     * then either attaches a fresh adapter or shows the empty view; on error it shows the empty
     * view and keeps the old list contents.
     */
    fun getMyAcademies() {
        val call = NorviRex.apiClient.getMyAcademies(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken)
        // Shown before enqueueing; it is hidden on both the error and the success path of the
        // callback below.
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)


        ApiCallManager.enqueue("get_my_academies", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true,err.message)
                    return
                }
                // When err is null the response is expected to be present and its data to be a
                // Gson JsonArray; otherwise the non-null assertion or the cast throws.
                val resultArray: JsonArray = response!!.data as JsonArray
                Logger.d("getAllCoaches " + resultArray)
                try {
                    // Clearing first means a repeated fetch replaces the rows rather than
                    // appending duplicates.
                    academyArrayList.clear()
                    // Converts the Gson array to an org.json array through its string form so each
                    // entry can be passed to the model's JSONObject constructor.
                    val jsonArray = JSONArray(resultArray.toString())
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val coach = BookCoachModel(jsonObject)

                        academyArrayList.add(coach)
                    }
                } catch (je: JSONException) {

                    je.printStackTrace()
                }

                // A new adapter is built on every non-empty fetch; the delete methods use
                // whichever adapter was stored last.
                if (academyArrayList.size > 0) {
                    academyAdapter = BookCoachAdapter(this@MyAcademiesActivityKt, R.layout.raw_book_coaching, academyArrayList)
                    // The flag is set before the adapter is attached, so the first bind already
                    // uses the owner's row variant.
                    academyAdapter?.isMyAcademy = true
                    binding.rvCoaches.adapter = academyAdapter

                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }

        })
    }

    /**
     * Same flow as getMyAcademies for grounds, building each BookGroundModel from its JSONObject
     * and marking the adapter with isMyGround.
     */
    fun getMyGrounds() {
        val call = NorviRex.apiClient.getMyGrounds(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken)
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)


        ApiCallManager.enqueue("get_my_grounds", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true,"")
                    return
                }
                val resultArray: JsonArray = response!!.data as JsonArray
                Logger.d("get_my_grounds " + resultArray)
                try {
                    groundsArrayList.clear()
                    val jsonArray = JSONArray(resultArray.toString())
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val ground = BookGroundModel(jsonObject)

                        groundsArrayList.add(ground)
                    }
                } catch (je: JSONException) {

                    je.printStackTrace()
                }

                if (groundsArrayList.size > 0) {
                    groundAdapter = BookGroundAdapter(this@MyAcademiesActivityKt, R.layout.raw_book_ground, groundsArrayList)
                    groundAdapter?.isMyGround = true

                    binding.rvCoaches.adapter = groundAdapter


                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }


        })
    }

    /**
     * Same flow for shops, except each entry is mapped by Gson from its JSON text instead of
     * through a model constructor.
     */
    fun getMyShops() {
        val call = NorviRex.apiClient.getMyShops(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken)
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)


        ApiCallManager.enqueue("get_my_shops", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true,"")
                    return
                }
                val resultArray: JsonArray = response!!.data as JsonArray
                Logger.d("get_my_shops " + resultArray)
                try {
                    shopsArrayList.clear()
                    val jsonArray = JSONArray(resultArray.toString())
                    // One Gson instance is reused for every entry of this response.
                    val gson = Gson()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val shop = gson.fromJson(jsonObject.toString(),
                            CricketShopsModel::class.java)

                        shopsArrayList.add(shop)
                    }
                } catch (je: JSONException) {

                    je.printStackTrace()
                }

                if (shopsArrayList.size > 0) {
                    shopAdapter = CricketShopAdapter(this@MyAcademiesActivityKt, R.layout.raw_cricket_shops, shopsArrayList)
                    shopAdapter?.setMyShop(true)
                    binding.rvCoaches.adapter = shopAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }


        })
    }

    /**
     * Same flow for live stream providers, mapped through Gson into StreamProviderModel.
     */
    fun getMyLiveStreamProvider() {
        val call = NorviRex.apiClient.getMyLiveStreamProvider(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken)
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)


        ApiCallManager.enqueue("getMyLiveStreamProvider", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getMyLiveStreamProvider err " + err)
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true,"")
                    return
                }
                val resultArray: JsonArray = response!!.data as JsonArray
                Logger.d("getMyLiveStreamProvider " + resultArray)
                try {
                    streamProviderArrayList.clear()
                    val jsonArray = JSONArray(resultArray.toString())
                    val gson = Gson()
                    for (i in 0 until jsonArray.length()) {
                        // Entries are read with optJSONObject, which returns null for an entry
                        // that is not an object, instead of throwing as getJSONObject does.
                        val jsonObject = jsonArray.optJSONObject(i)
                        val streamModel = gson.fromJson(jsonObject.toString(),
                            StreamProviderModel::class.java)

                        streamProviderArrayList.add(streamModel)
                    }
                } catch (je: JSONException) {

                    je.printStackTrace()
                }

                if (streamProviderArrayList.size > 0) {
                    // Uses the raw_book_umpire row layout and passes null as the last constructor
                    // argument, where the other-provider list passes this activity.
                    streamProviderAdapter = StreamProviderAdapter(this@MyAcademiesActivityKt, R.layout.raw_book_umpire, streamProviderArrayList,null)
                    streamProviderAdapter?.isMyProvider = true
                    binding.rvCoaches.adapter = streamProviderAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }


        })
    }

    /**
     * Same flow for other service providers, but the request also carries presentEcosystemModel's
     * typeText, so it depends on initControl having set that model first.
     */
    fun getMyOtherServiceProvider() {
        val call = NorviRex.apiClient.getMyOtherServiceProvider(Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken,presentEcosystemModel?.typeText)
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)


        ApiCallManager.enqueue("getMyOtherServiceProvider", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getMyOtherServiceProvider err " + err)
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true,"")
                    return
                }
                val resultArray: JsonArray = response!!.data as JsonArray
                Logger.d("getMyOtherServiceProvider " + resultArray)
                try {
                    otherServiceProviderArrayList.clear()
                    val jsonArray = JSONArray(resultArray.toString())
                    val gson = Gson()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val otherServiceModel = gson.fromJson(jsonObject.toString(),
                            OtherServiceProviderModel::class.java)

                        otherServiceProviderArrayList.add(otherServiceModel)
                    }
                } catch (je: JSONException) {

                    je.printStackTrace()
                }

                if (otherServiceProviderArrayList.size > 0) {
                    // This activity is passed as the last constructor argument; it implements
                    // ImpressionListener.
                    otherServiceProviderAdapter = OtherServiceProviderAdapter(this@MyAcademiesActivityKt, R.layout.raw_book_umpire,otherServiceProviderArrayList,this@MyAcademiesActivityKt)
                    otherServiceProviderAdapter?.isMyProvider = true
                    binding.rvCoaches.adapter = otherServiceProviderAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)

            }


        })
    }

    /**
     * The add item is shown only for ACADEMY and GROUND, and the add-coach item is always hidden,
     * so shops and providers are added only through the bottom button or the empty view.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_coach, menu)
        val add = menu.findItem(R.id.action_add_ground)
        val addCoach = menu.findItem(R.id.action_add_coach)
        val isVisible = (type == "ACADEMY" || type == "GROUND")
        add.isVisible = isVisible
        addCoach.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The home arrow closes the screen through Utils.finishActivitySlide rather than the
            // default up navigation.
            android.R.id.home -> Utils.finishActivitySlide(this@MyAcademiesActivityKt)

            R.id.action_add_ground -> {
                val i: Intent
                // Any type other than ACADEMY opens the ground form; this is reachable only for
                // GROUND, because the item is hidden for the other types.
                if (type == "ACADEMY") {
                    i = Intent(this, RegisterAcademyActivityKt::class.java)
                } else {
                    i = Intent(this, RegisterGroundActivityKt::class.java)
                }
                startActivity(i)
                // The screen closes after opening the form, as with the other launch paths here.
                finish()
            }
        }


        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows or hides the empty view for the current ecosystem type.
     */
    fun emptyViewVisibility(isshow: Boolean, message: String?) {
        // When shown, the title is hidden and the action image is visible by default. The branch
        // below picks the image, the text and the screen that the action opens for the current
        // type.
        if (isshow) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.ivAction.visibility = View.VISIBLE
            // Stays null for OTHER_SERVICE_PROVIDER and for any unmatched type, so the action
            // click below does nothing in those cases.
            var i: Intent? = null
            if (type == "ACADEMY") {
                i = Intent(this@MyAcademiesActivityKt, RegisterAcademyActivityKt::class.java)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_cricket_academies_blank_stat)
                binding.viewEmpty.tvDetail.setText(R.string.no_academy_message)
            } else if (type == "GROUND") {
                i = Intent(this@MyAcademiesActivityKt, RegisterGroundActivityKt::class.java)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_cricket_ground_blanck_stat)
                binding.viewEmpty.tvDetail.setText(R.string.no_ground_message)
            } else if (type == "SHOP") {
                i = Intent(this@MyAcademiesActivityKt, RegisterShopActivityKt::class.java)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_cricket_shop_blank_stat)
                binding.viewEmpty.tvDetail.setText(R.string.no_shop_message)
            }else if (type == "LIVE_STREAM_PROVIDER") {
                i = Intent(this@MyAcademiesActivityKt, AddLiveStreamProviderActivityKt::class.java)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_live_stream_providers)
                binding.viewEmpty.tvDetail.setText(R.string.no_live_stream_provider_message)
            }else if (type == "OTHER_SERVICE_PROVIDER") {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_live_stream_providers)
                binding.viewEmpty.tvDetail.setText(R.string.no_other_service_provider_message)
                // This type has no registration screen to open from here, so the action image is
                // hidden again after being shown above.
                binding.viewEmpty.ivAction.visibility = View.GONE
            }


            // Copying the var into a val lets the click lambda capture a fixed value and
            // null-check it. Inside this block, intent names this local rather than the activity's
            // launching intent.
            val intent = i
            binding.viewEmpty.ivAction.setOnClickListener {
                if (intent != null) {
                    startActivity(intent)
                    finish()
                }
            }
        } else {
            // Only the container is hidden; the image and texts set during an earlier show call
            // remain for the next time it appears.
            binding.viewEmpty.root.visibility = View.GONE
        }
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Reached through the title assignments in initControl. When an action bar exists, the text is
     * wrapped in a span covering its full length and applied to the bar; without one, the plain
     * superclass behaviour is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            // Hands the title text and the action bar to Utils.findTextViewTitle after the spanned
            // title has been set.
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onItemView(item: Any?) {

    }
}
