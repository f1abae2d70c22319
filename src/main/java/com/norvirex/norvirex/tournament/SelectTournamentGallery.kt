/*
 * Shows gallery images fetched from one of three endpoints, chosen by the "galleryFor" extra and
 * filtered by the "galleryType" extra. Logo galleries use a two-column grid and others a vertical
 * list. Tapping an image passes it to the adapter and reveals Done. Done downloads the selected
 * image through DownloadImage, which reports back to handler. The handler then returns the saved
 * file path as RESULT_OK and closes the screen. initControl must run before getTournamentGallery,
 * because it fills type and galleryFor from the intent, and pull-to-refresh repeats the same
 * fetch.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DownloadImage
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import com.norvirex.norvirex.model.GalleryModelKt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call

class SelectTournamentGalleryKt : MultiLingualBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: FragmentMyMatchBinding
    internal var dialog: Dialog? = null
    /**
     * Message code that handler waits for from DownloadImage once the image is saved.
     */
    var REQUEST_SAVE_IMAGE = 0
    val REQUEST_STORAGE_PERMISSION = 1


    internal val galleryList = ArrayList<GalleryModelKt>()
    internal var galleryAdapterKt: TournamentGalleryAdapterKt? = null
    var type = ""
    var galleryFor = ""
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = FragmentMyMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.title_activity_gallery)
        initControl()

        getTournamentGallery(type)
    }

    fun initControl() {
        // Both extras must be present and be strings; a missing extras bundle or key makes the
        // cast throw.
        type = intent.extras?.get("galleryType") as String
        galleryFor = intent.extras!!.get("galleryFor") as String
        binding.btnDone.visibility = View.GONE
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )
        binding.rvTeams.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color_old))

        // The match ignores case, so "Logo" also gets the two-column grid, which matches the
        // adapter layout chosen in getTournamentGallery.
        if (type.equals("logo", true)) {
            binding.rvTeams.layoutManager = GridLayoutManager(this, 2)
        } else {
            binding.rvTeams.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // saveImage later reads the adapter's selectedPos. Done stays hidden until the
                // first tap, so it can't be pressed before an adapter exists.
                galleryAdapterKt!!.onRoundClick(position, galleryAdapterKt!!.data[position])
                binding.btnDone.visibility = View.VISIBLE
            }
        })
        binding.btnDone.setOnClickListener {
            saveImage()
        }
        binding.btnAddOrSearch.setOnClickListener {
        }
    }


    fun getTournamentGallery(galleryType: String) {
        var call: Call<JsonObject>? = null
        // "tournament" matches ignoring case, while "LIVE_STREAM_PROVIDER" must match exactly. Any
        // other value, including a differently cased one, falls through to the team gallery.
        if (galleryFor.equals("tournament",true)) {
            call = NorviRex.apiClient.getTournamentGallery(Utils.udid(this), NorviRex.getApp().accessToken, galleryType)!!
        } else if(galleryFor=="LIVE_STREAM_PROVIDER"){
            call = NorviRex.apiClient.getLiveStreamProviderGallery(Utils.udid(this), NorviRex.getApp().accessToken, galleryType)!!
        }else {
            call = NorviRex.apiClient.getTeamGallery(Utils.udid(this), NorviRex.getApp().accessToken, galleryType)!!
        }
        // Shown before the call is queued and hidden on both the error path and the success path.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getTournamentGallery", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                // Stops the pull-to-refresh spinner whether the call failed or succeeded.
                if (binding.swipeLayout.isRefreshing)
                    binding.swipeLayout.isRefreshing = false


                if (error != null) {
                    Logger.d("err $error")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, error.message)
                    return
                }

                // The data must be a JSON array. It is turned into an org.json array by text, and
                // each element is read as a string and wrapped as one gallery entry.
                val jsonArrayData = response!!.data as JsonArray
                Logger.d("getTournamentGallery $jsonArrayData")

                try {
                    // Cleared before refilling, so a refresh replaces the entries instead of
                    // appending to them.
                    galleryList.clear()

                    val jsonArray = JSONArray(jsonArrayData.toString())
                    for (i in 0 until jsonArray.length()) {
                        galleryList.add(GalleryModelKt(jsonArray.get(i) as String))
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }



                // A new adapter is built on each non-empty result. For example, galleryType "LOGO"
                // picks raw_tournamet_gallery_logo with imageSize "s", and "banner" picks the
                // banner layout with "l".
                if (galleryList.size > 0) {
                    if (galleryType.equals("logo", true)) {
                        galleryAdapterKt =
                            TournamentGalleryAdapterKt(R.layout.raw_tournamet_gallery_logo, galleryList, this@SelectTournamentGalleryKt, true)
                        galleryAdapterKt!!.imageSize = "s"
                        binding.rvTeams.adapter = galleryAdapterKt
                    } else {
                        galleryAdapterKt =
                            TournamentGalleryAdapterKt(R.layout.raw_tournamet_gallery_banner, galleryList, this@SelectTournamentGalleryKt, true)
                        galleryAdapterKt!!.imageSize = "l"
                        binding.rvTeams.adapter = galleryAdapterKt
                    }

                    emptyViewVisibility(false, "")
                } else {
                    // The adapter, if any, was built on galleryList, which was just cleared, so
                    // this redraws it with no rows. Done is hidden because no item can be chosen.
                    galleryAdapterKt?.notifyDataSetChanged()
                    binding.btnDone.visibility = View.GONE
                }

                Utils.hideProgress(dialog)

            }
        })

    }

    fun saveImage() {
        // A negative selectedPos means nothing is chosen, so nothing is downloaded.
        if (galleryAdapterKt!!.selectedPos >= 0) {
            // A fresh DownloadImage is made on each press, and it is given handler so that the
            // finished download can be reported back here.
            download = DownloadImage(this, handler)
            download.execute(galleryList[galleryAdapterKt!!.selectedPos].url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        getTournamentGallery(type)
    }

    /**
     * Opens TournamentGroupsActivityKt when a view with id btnPositive is clicked and ignores
     * every other id.
     */
    val listener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btnPositive -> {
                startActivity(Intent(this, TournamentGroupsActivityKt::class.java))
            }
        }
    }

    /**
     * true hides the list and shows the message in the empty view, while false reverses that. The
     * add button stays hidden even though its text is set.
     */
    fun emptyViewVisibility(isEmpty: Boolean, message: String) {
        if (isEmpty) {
            binding.layoutTeamData.visibility = View.GONE
            binding.layoutEmptyView.visibility = View.VISIBLE
            binding.btnAddOrSearch.visibility = View.GONE
            binding.tvMsgEmpty.text = message
            binding.btnAddOrSearch.text = getString(R.string.title_activity_add_rounds)
        } else {
            binding.layoutTeamData.visibility = View.VISIBLE
            binding.layoutEmptyView.visibility = View.GONE
        }
    }

    internal lateinit var download: DownloadImage
    /**
     * Created with the activity on the main thread, so it runs handleMessage there and can safely
     * finish the activity.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == REQUEST_SAVE_IMAGE) {
                if (download != null) {
                    val i = Intent()
                    // The saved file's path goes back under KEY_PROFILE_IMAGE_PATH to the caller
                    // that started this screen for a result.
                    i.putExtra(AppConstants.KEY_PROFILE_IMAGE_PATH, download.fileOutPath)
                    setResult(Activity.RESULT_OK, i)
                    Logger.d("getTournamentGallery " + download.fileOutPath)
                    Utils.finishActivitySlide(this@SelectTournamentGalleryKt)
                }
            }
        }
    }

}
