/*
 * Loads an academy's coaches from the server into a vertical list, lets the user delete a coach
 * after a confirmation dialog, and opens an add or edit screen. It moves on to a photos screen
 * only when at least one coach is loaded. onCreate reads the academy, city, place and
 * publish/active extras, attaches the listeners, then fetches the coaches. The shared coaches list
 * is refilled on each fetch and shrunk on each delete, and a new adapter is built on each fetch
 * that returns coaches. A successful return from the add/edit screen triggers a refetch, while a
 * successful return from the photos screen hands its result back and closes this screen.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCoachesBinding
import com.norvirex.norvirex.model.TeamPlayers
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

class CoachesActivityKt : ScreenCaptureActivity() {
    lateinit var binding: ActivityCoachesBinding
    /**
     * Both network calls store their progress dialog here and hide it when their response arrives,
     * so each call replaces the previous reference.
     */
    internal var dialog: Dialog? = null
    /**
     * Stays null until a fetch returns at least one coach; deleteCoach checks it before refreshing
     * the rows.
     */
    internal var coachesAdaperKt: CoachHorozontalAdapter? = null
    /**
     * Request codes that onActivityResult compares against; RQ_ADD_COACH leads to a refetch and
     * RQ_ADD_PHOTO leads to finishing.
     */
    val RQ_ADD_COACH: Int = 5
    val RQ_ADD_PHOTO: Int = 6
    /**
     * Refilled by getAcademyCoaches and shrunk by deleteCoach; its size decides whether Save opens
     * the photos screen and whether the empty view shows.
     */
    internal val coaches: ArrayList<TeamPlayers> = ArrayList()
    internal var academyId: Int = 0
    internal var cityId: Int = 0
    var placeId: String? = ""
    var isPublished: Int = 0
    var isActive: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCoachesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // A missing key yields 0 through the elvis operator, but a value stored as a non-Int type
        // would make the cast throw.
        academyId = intent.extras?.get("extra_academy_id") as Int? ?: 0
        cityId = intent.extras?.get("city_id") as Int? ?: 0
        // When the extra is absent this assigns null, which replaces the "" default.
        placeId = intent.extras?.get("extra_place_id") as String?
        isPublished = intent.getIntExtra("extra_is_published", 0)
        isActive = intent.getIntExtra("extra_is_active", 0)
        // Listeners are attached before the first fetch starts.
        initControl()
        title = getString(R.string.academy_coaches)
        getAcademyCoaches()

    }

    fun initControl() {
        binding.rvCoaches.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Child clicks are routed by view id, and the coach is read from the adapter's
                // data at the clicked position.
                if (view!!.id == R.id.ivDelete) {
                    deleteTeamConfirmation(adapter!!.data[position] as TeamPlayers, position)
                } else if (view.id == R.id.ivEdit) {
                    val intent = Intent(this@CoachesActivityKt, AddCoachActivityKt::class.java)
                    intent.putExtra("extra_academy_id", academyId)
                    intent.putExtra("city_id", cityId)
                    // Passing the existing coach puts the add screen in edit mode, unlike the menu
                    // and empty-view paths, which send no coach.
                    intent.putExtra("extra_coaches", adapter!!.data[position] as TeamPlayers)
                    startActivityForResult(intent, RQ_ADD_COACH)
                    Utils.activityChangeAnimationSlide(this@CoachesActivityKt, true)
                }
            }
        })
        // Returns RESULT_OK to the caller without opening the photos screen.
        binding.btnSaveCancel.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.btnSave.setOnClickListener {
            // For example, after the last coach is deleted the size is 0, so an error bar appears
            // instead of navigation.
            if (coaches.size > 0) {
                val intent = Intent(this, ServicesImagesActivityKt::class.java)
                intent.putExtra("extra_academy_id", academyId)
                intent.putExtra("city_id", cityId)
                intent.putExtra("extra_place_id", placeId)
                intent.putExtra("extra_type_ID", 1)
                intent.putExtra("extra_is_published", isPublished)
                intent.putExtra("extra_is_active", isActive)
                startActivityForResult(intent, RQ_ADD_PHOTO)
                Utils.activityChangeAnimationSlide(this, true)
            }else{
                this.showBottomErrorBar(getString(R.string.error_add_coatches_for_next))
            }
        }
        // The empty-state action opens the add screen with only the academy and city ids.
        binding.viewEmpty.ivAction.setOnClickListener {
            val intent = Intent(this, AddCoachActivityKt::class.java)
            intent.putExtra("extra_academy_id", academyId)
            intent.putExtra("city_id", cityId)
            startActivityForResult(intent, RQ_ADD_COACH)
            Utils.activityChangeAnimationSlide(this, true)

        }
    }

    fun deleteTeamConfirmation(coach: TeamPlayers, position: Int) {
        // Only the dialog's btnAction starts the delete; any other clicked view does nothing here.
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deleteCoach(coach.playerId, position)
            }
        }
        Utils.showAlertNew(
            this@CoachesActivityKt, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_coach), "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false
        )
    }

    fun deleteCoach(coachId: Int, position: Int) {
        // The id sent is the coach's playerId, which getAcademyCoaches filled from service_id.
        val call =
            NorviRex.apiClient.removeCoachFromAcademy(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                coachId.toString()
            )
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    this@CoachesActivityKt.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // Uses the position captured when the dialog opened; the guard skips removal if
                // the list has since shrunk, e.g. position 3 with only 3 coaches left.
                if (coachesAdaperKt != null && coaches.size > position) {
                    coaches.removeAt(position)
                    coachesAdaperKt!!.notifyDataSetChanged()
                }
                // Once the last coach is removed, the empty view replaces the list.
                if (coaches.size == 0) {

                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    fun getAcademyCoaches() {
        val call =
            NorviRex.apiClient.getAcademyCoaches(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                academyId
            )
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)

                    // On a failed fetch the bottom bar is hidden, so neither Save button can be
                    // reached.
                    binding.layBottom.visibility = View.GONE
                    emptyViewVisibility(true, "")
                    return
                }

                // Assumes a non-null response whenever err is null; a data value that is not a
                // Gson JsonArray makes the cast throw, and that cast sits outside the try.
                val jsonArrayInit = response!!.data
                val coachesArray = jsonArrayInit as JsonArray
                Logger.d("getAllCoaches $coachesArray")
                try {
                    coaches.clear()
                    // Converted to org.json through its string form; optString and optInt give ""
                    // or 0 for missing keys rather than throwing.
                    val jsonArray = JSONArray(coachesArray.toString())
                    for (i in 0 until jsonArray.length()) {
                        val json = jsonArray.getJSONObject(i)
                        val coach = TeamPlayers()
                        coach.name = json.optString("contact_person_name")
                        coach.playerId = json.optInt("service_id")
                        coach.profilePhoto = json.optString("profile_photo")
                        coach.playerSkills = json.optString("coach_profile")
                        coach.mobile = json.optString("contact_no")
                        coaches.add(coach)
                    }

                } catch (e: JSONException) {
                    // If parsing fails partway, the coaches added before the failure stay in the
                    // list.
                    e.printStackTrace()
                }
                if (coaches.size > 0) {
                    binding.layBottom.visibility = View.VISIBLE
                    // A fresh adapter is created over the coaches list on every fetch that returns
                    // coaches.
                    coachesAdaperKt =
                        CoachHorozontalAdapter(this@CoachesActivityKt, R.layout.raw_horizontal_coach, coaches, false)
                    binding.rvCoaches.adapter = coachesAdaperKt
                    emptyViewVisibility(false, "")
                } else {
                    // The message argument is not displayed; emptyViewVisibility always shows the
                    // fixed coach texts.
                    emptyViewVisibility(true, getString(R.string.no_groups_msg))
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_coach, menu)
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Home is handled by Utils.finishActivitySlide, and the call still falls through to
            // super.
            android.R.id.home -> Utils.finishActivitySlide(this)
            R.id.action_add_coach -> {
                val intent = Intent(this, AddCoachActivityKt::class.java)
                intent.putExtra("extra_academy_id", academyId)
                intent.putExtra("city_id", cityId)
                startActivityForResult(intent, RQ_ADD_COACH)
                Utils.activityChangeAnimationSlide(this, true)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        if (isVisible) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            try {
                // An OutOfMemoryError while decoding the drawable is caught, so the empty view
                // still shows its texts.
                binding.viewEmpty.ivImage.setImageResource(R.drawable.coach_blank_state)
            } catch (oom: OutOfMemoryError) {
                oom.printStackTrace()
            }
            binding.viewEmpty.tvTitle.setText(R.string.no_coaches_title)
            binding.viewEmpty.ivAction.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.setText(R.string.no_coaches_message)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results are ignored, so the list is left unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_ADD_COACH) {
                getAcademyCoaches()
            } else if (requestCode == RQ_ADD_PHOTO) {
                // Passes the photos screen's result data back to this screen's caller.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * The `title =` assignment in onCreate goes through this override, which applies the font span
     * over the whole text when an action bar exists.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val spanString = SpannableString(title)
            spanString.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                spanString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            supportActionBar!!.title = spanString
            Utils.findTextViewTitle(spanString.toString(), supportActionBar, this)

        } else {
            super.setTitle(title)
        }

    }
}
