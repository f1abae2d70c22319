/*
 * Acts as a remote control for a streaming camera, exchanging JSON commands over MQTT. Each button
 * builds a JSON object with a "command" key and passes it to publishChCamMsg. Replies arrive as
 * local broadcasts and are handled by the inner receiver, which logs them, relabels the start
 * button, re-authenticates, or starts and stops the RTSP preview. The receiver and MQTT connection
 * are set up in onResume and torn down in onPause, so replies are handled only while the screen is
 * in the foreground. Match data from the launching intent is sent with the authenticate command
 * and with the first start command.
 */
package com.norvirex.norvirex.scorecard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChCamStreamingControllerBinding
import com.norvirex.norvirex.model.CaptureDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONObject

class ChCamStreamingController : BaseActivity() {
    lateinit var binding: ActivityChCamStreamingControllerBinding
    /**
     * Created in onCreate; onResume and onPause dereference it with !!, which relies on onCreate
     * having run first.
     */
    var mMessageReceiver: MessageBroadcastReceiver? = null
    var matchId = 0
    var youtubeId = ""

    /**
     * JSON text taken from the launching intent; authenticate and the first start-stream tap parse
     * it, and a null or malformed value makes those parses throw.
     */
    var matchData:String?=""
    /**
     * Set only from the first entry of a successful device-info response; an error or an empty
     * list leaves it null.
     */
    var captureDevice: CaptureDevice? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChCamStreamingControllerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.streaming_controler)

        bindWidgetEventHandler()
        mMessageReceiver = MessageBroadcastReceiver()
        matchId = intent.getIntExtra("matchId", 0)
        matchData = intent.extras?.getString("extra_live_streaming_data")


        // The no-argument Handler posts to this thread's looper, so authenticate runs on the main
        // thread 3000 ms after creation, once onResume has already asked for the MQTT connection.
        Handler().postDelayed({
            authenticate()
        }, 3000)

        getCaptureDeviceInfo()
    }

    override fun onStop() {
        super.onStop()
        // Uses the same tag that getCaptureDeviceInfo enqueues under, so the two must stay in
        // step.
        ApiCallManager.cancelCall("get_capture_device_info")
    }

    fun getCaptureDeviceInfo() {
        val dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getCaptureDeviceInfo(Utils.udid(this), NorviRex.getApp().accessToken)
        ApiCallManager.enqueue("get_capture_device_info", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                
                // The progress dialog is hidden before the result is inspected, so it closes on
                // both the error and the success path.
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@ChCamStreamingController, err.message)
                } else {
                    val gson = Gson()
                    val data = response?.jsonArray
                    Logger.d("User device info " + response?.data)

                    // The TypeToken keeps the generic element type, so Gson builds CaptureDevice
                    // objects rather than untyped maps.
                    val listType = object : TypeToken<ArrayList<CaptureDevice>>() {}.type
                    val list: ArrayList<CaptureDevice> = gson.fromJson(data.toString(), listType)
                    Logger.d("Device size " + list.size)

                    if (list.size > 0)
                        captureDevice = list[0]


                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // The filter string must match the action the MQTT layer broadcasts; unregistering in
        // onPause keeps registrations paired.
        localBroadcastManager.registerReceiver(mMessageReceiver!!, IntentFilter("intent_filter_mqtt_data"))

        NorviRex.getApp().initialiseMqtt(NorviRex.MqttType.CH_CAM, matchId, false, 4)

    }

    override fun onPause() {
        super.onPause()

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(mMessageReceiver!!)
        NorviRex.getApp().disconnectMqtt(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_squd_refresh, menu)
        // Forces the refresh item visible; tapping it resends authenticate.
        val item = menu!!.findItem(R.id.action_refresh)
        item.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_refresh -> {
                authenticate()

            }
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    fun authenticate() {
        try {
            // The match data is copied into a new object and "command" is added or overwritten, so
            // the device receives all match fields plus "command":"authenticate". A null or
            // malformed matchData is only printed, and nothing is sent.
            val jsonObject = JSONObject(matchData)
            jsonObject.put("command", "authenticate")
            NorviRex.getApp().publishChCamMsg(jsonObject.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Apart from start-stream, every button sends an object whose only key is "command".
     */
    fun bindWidgetEventHandler() {
        binding.btnSetupMode.setOnClickListener {
            val requestJson = JSONObject()
            requestJson.put("command", "setupMode")
            NorviRex.getApp().publishChCamMsg(requestJson.toString())
        }

        binding.btnStartStream.setOnClickListener {
            var requestJson = JSONObject()

            // The first start sends the full match data; later taps only pause or resume
            if(binding.btnStartStream.text.toString()==getString(R.string.start_streaming)) {
                requestJson = try {
                    JSONObject(matchData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // When the match data cannot be parsed, nothing is published and the preview
                    // keeps playing.
                    return@setOnClickListener
                }
            }

            requestJson.put("command", "startStream")
            NorviRex.getApp().publishChCamMsg(requestJson.toString())
            // The local preview is stopped after every start or pause/resume command.
            binding.svVideo.stop()
        }

        binding.btnEndStream.setOnClickListener {
            // Only the positive button publishes endStream; the negative button just closes the
            // dialog.
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        val requestJson = JSONObject()
                        requestJson.put("command", "endStream")
                        NorviRex.getApp().publishChCamMsg(requestJson.toString())
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            }
            Utils.showAlert(this, getString(R.string.end_live_stream), getString(R.string.end_stream_msg), getString(R.string.btn_yes), getString(R.string.btn_no), dialogClickListener, true)
        }

        binding.btnMute.setOnClickListener {
            val requestJson = JSONObject()
            requestJson.put("command", "muteUnmute")
            NorviRex.getApp().publishChCamMsg(requestJson.toString())
        }

        binding.btnZoomIn.setOnClickListener {
            val requestJson = JSONObject()
            requestJson.put("command", "zoomIn")
            NorviRex.getApp().publishChCamMsg(requestJson.toString())
        }

        binding.btnZoomOut.setOnClickListener {
            val requestJson = JSONObject()
            requestJson.put("command", "zoomOut")
            NorviRex.getApp().publishChCamMsg(requestJson.toString())
        }

        binding.btnRefresh.setOnClickListener {
            val requestJson = JSONObject()
            requestJson.put("command", "refresh")
            NorviRex.getApp().publishChCamMsg(requestJson.toString())
        }

        // Same confirm-then-publish pattern as end stream, sending leaveStreaming instead.
        binding.btnBack.setOnClickListener {

            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        val requestJson = JSONObject()
                        requestJson.put("command", "leaveStreaming")
                        NorviRex.getApp().publishChCamMsg(requestJson.toString())
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            }
            Utils.showAlert(this, getString(R.string.go_back_title), getString(R.string.go_back_desc), getString(R.string.btn_yes), getString(R.string.btn_no), dialogClickListener, true)
        }

        binding.btnWatchStream.setOnClickListener {
            // This assigns the activity's own intent property, so later reads of intent in this
            // activity return the player intent, not the launching one.
            intent = Intent(this@ChCamStreamingController, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", youtubeId)
            startActivity(intent)
        }
    }

    fun startRTSPPreview(msg: String?) {

        Logger.d("URL $msg")
        // Parse RTSP address
        val uri = Uri.parse(msg)
        // The video view and the start button are made visible here, when a preview URL arrives.
        binding.svVideo.visibility = View.VISIBLE
        binding.btnStartStream.visibility = View.VISIBLE
        // The view is initialised with the parsed URI and fixed credentials before playback
        // starts; an empty rtsp_url is still parsed and passed on.
        binding.svVideo.init(uri!!, "admin", "secret")
        binding.svVideo.start(true, true)
    }

    inner class MessageBroadcastReceiver : BroadcastReceiver() {

        /**
         * Only topics starting with the app's camera command topic are handled, and msg must then
         * be JSON text, because the JSONObject constructor throws otherwise.
         */
        override fun onReceive(context: Context, intent: Intent) {

            val topic = intent.getStringExtra("extra_topic")
            val msg = intent.getStringExtra("extra_mqtt_msg")
            val oldMsg = intent.extras?.getString("extra_mqtt_old_msg", "")

            Logger.d("On receive topic $topic  $msg")

            if (topic!!.startsWith(NorviRex.getApp().topicChCamCommand)) {
                val json = JSONObject(msg)
                // Newest entries are shown on top of the log
                binding.tvLogView.text = oldMsg + json.optString("command") + " : " + json.optString("msg") + "\n" + binding.tvLogView.text

                val m=json.optString("msg")
                val command=json.optString("command")

                // After this label change, the next start-button tap fails the label comparison
                // and sends only the command, without match data.
                if(m!!.contains("Streaming screen")){
                    binding.btnStartStream.setText(R.string.pause_resume_stream)
                }

                // The comparison ignores case, and a matching reply resends authenticate.
                if (command.equals("Connected to Internet",true)) {
                   authenticate()
                }

                // rtsp_start matches anywhere in command, ignoring case, while rtsp_stop must
                // equal command exactly, ignoring case.
                if(command!!.contains("rtsp_start",true)){
                    val url = json.optString("rtsp_url")
                    startRTSPPreview(url)
                }else if(command.equals("rtsp_stop",true)){
                    binding.svVideo.stop()
                }

                Logger.d("youtubeId $youtubeId")
            }

        }
    }
}
