/*
 * Lists the grounds owned by the signed-in user in a vertical list and lets them edit or delete a
 * ground. The list is loaded through the API with the device id and access token, and it goes into
 * groundsArrayList. Click positions index into that list, and a successful delete removes from it.
 * The entry for a new record, either the menu item or the empty-view action, opens
 * RegisterAcademyActivityKt. Both navigations close this screen with finish(). A placeholder view
 * replaces the list whenever there are no rows or the load fails.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.norvirex.norvirex.model.BookGroundModel
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class MyGroundsActivityKt : ScreenCaptureActivity() {
    private lateinit var binding: ActivityCoachesBinding
    /**
     * Backing data for groundAdapter, and click handlers index it by adapter position, so its
     * order must match what the adapter shows.
     */
    private var groundsArrayList: ArrayList<BookGroundModel> = ArrayList()
    private var groundAdapter: BookGroundAdapter? = null
    /**
     * Holds the progress dialog of the latest request; getMyGrounds and deleteCoach both overwrite
     * it, so hideProgress closes whichever was shown last.
     */
    internal var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCoachesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initControl()
        // Assigning title goes through the overridden setTitle below, which restyles it before it
        // reaches the action bar.
        title = getString(R.string.my_grounds)
        getMyGrounds()
    }

    fun initControl() {
        binding.layBottom.visibility = View.GONE;
        binding.rvCoaches.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Registered once; every callback reads groundsArrayList at the clicked position, so the
        // list must not be replaced without rebinding the adapter.
        binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // This assigns the Activity's own intent property, replacing the Intent that
                // launched this screen.
                intent = Intent(this@MyGroundsActivityKt, RegisterGroundActivityKt::class.java)
                intent.putExtra(
                    "extra_ground_id",
                    (groundsArrayList[position].groundId)
                )
                intent.putExtra("extra_is_active", (groundsArrayList[position].isActive))
                startActivity(intent)
                // This screen is closed, so it is not in the back stack under the editor.
                finish()
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Only the delete and edit icons are handled; other child views do nothing. Edit
                // opens the same editor as a row tap.
                if (view!!.id == R.id.ivDelete) {

                    deleteTeamConfirmation(
                        groundsArrayList[position],
                        position
                    )

                } else if (view.id == R.id.ivEdit) {
                    intent = Intent(this@MyGroundsActivityKt, RegisterGroundActivityKt::class.java)
                    intent.putExtra(
                        "extra_ground_id",
                        (groundsArrayList[position].groundId)
                    )
                    intent.putExtra("extra_is_active", (groundsArrayList[position].isActive))
                    startActivity(intent)
                    finish()

                }
            }
        })
    }


    /**
     * The ground and position are captured when the icon is tapped. Only the positive button leads
     * to deleteCoach with that ground's groundId.
     */
    fun deleteTeamConfirmation(coach: BookGroundModel, position: Int) {
        val listener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        deleteCoach(coach.groundId, position)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            }
        Utils.showAlert(
            this,
            getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_academy),
            "YES",
            "NO",
            listener,
            true
        )
    }


    /**
     * Sends removeAcademy with the device id, token and the id as a string. On success it drops
     * the row at position, refreshes the whole adapter and shows the placeholder once the list is
     * empty. For example, deleting from a list of 1 leaves size 0 and shows the empty view.
     */
    fun deleteCoach(academyId: Int, position: Int) {
        val call =
            NorviRex.apiClient.removeAcademy(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                academyId.toString()
            )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {

                    Logger.d(
                        "err " + err
                    )
                    // On error the list stays unchanged and only the message bar is shown.
                    showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // A null adapter means no list was ever shown. The size check skips removal when
                // position is no longer inside the list.
                if (groundAdapter != null && groundsArrayList.size > position) {
                    groundsArrayList.removeAt(position)
                    groundAdapter!!.notifyDataSetChanged()
                }
                if (groundsArrayList.size == 0) {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)
            }
        })


    }

    /**
     * The shared add-coach menu is reused: the coach item is hidden and only the academy item is
     * shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_coach, menu)
        val itemRegister: MenuItem = menu.findItem(R.id.action_add_coach)
        val itemAcademy: MenuItem = menu.findItem(R.id.action_add_academy)
        itemRegister.isVisible = false
        itemAcademy.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    fun getMyGrounds() {
        val myGrounds = NorviRex.apiClient.getMyGrounds(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_my_grounds", myGrounds, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {

                    Logger.d(
                        "err " + err
                    )
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, "")
                    return
                }
                // Expects data to be a Gson JsonArray. It is turned into a string and re-parsed
                // with org.json so each element can be passed to BookGroundModel's JSONObject
                // constructor.
                val res = baseResponse!!.data as JsonArray
                Logger.d("get_my_grounds " + res)
                try {
                    // Clearing first makes a reload replace the rows. If element 2 of 3 is not an
                    // object, the exception leaves elements 0 and 1 in the list.
                    groundsArrayList.clear()
                    val jsonArray = JSONArray(res.toString())
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val groundModel =
                            BookGroundModel(
                                jsonObject
                            )
                        groundsArrayList.add(groundModel)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (groundsArrayList.size > 0) {
                    // A new adapter is built on every successful load, and isMyGround is set
                    // before it is attached to the RecyclerView.
                    groundAdapter = BookGroundAdapter(
                        this@MyGroundsActivityKt,
                        R.layout.raw_book_ground,
                        groundsArrayList
                    )

                    groundAdapter!!.isMyGround = true
                    binding.rvCoaches.adapter = groundAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Home runs the slide-out finish. The method still returns the superclass result for
            // every item.
            item.itemId == android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }
            item.itemId == R.id.action_add_academy -> {
                startActivity(Intent(this, RegisterAcademyActivityKt::class.java))
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * When isEmpty is true it shows the placeholder with image, title, detail and an action
     * button; when false it only hides the placeholder.
     */
    fun emptyViewVisibility(isEmpty: Boolean, emptyText: String) {
        if (isEmpty) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            try {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.coach_blank_state)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            binding.viewEmpty.tvTitle.setText(R.string.no_coaches_title)
            binding.viewEmpty.ivAction.visibility = View.VISIBLE
            // The listener is set again each time the placeholder is shown; the new listener
            // replaces the old one rather than adding to it.
            binding.viewEmpty.ivAction.setOnClickListener {
                startActivity(Intent(this@MyGroundsActivityKt, RegisterAcademyActivityKt::class.java))
                finish()
            }
            binding.viewEmpty.tvDetail.setText(R.string.no_coaches_message)

        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The font resource is attached across the whole text, from 0 to its length. The styled text
     * is then passed to Utils.findTextViewTitle. Without an action bar, the default title handling
     * is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }
}
