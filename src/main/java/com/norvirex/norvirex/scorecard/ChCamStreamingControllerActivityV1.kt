/*
 * Sets up a capture device for streaming: it fetches the user's capture devices from the API,
 * connects MQTT for the first device, scans Wi-Fi to fill an SSID picker, and runs a small TCP
 * server whose received lines are appended to the on-screen log. The API response drives
 * everything else: once it arrives, MQTT, the Wi-Fi scan and the server are started in that order.
 * The Wi-Fi flow goes from the permission check to scan registration, then to scanSuccess or
 * scanFailure, and ends in setAdapter. The send button validates the SSID and password fields and
 * sends them as one JSON line over a fresh socket to ipAddress on PORT. onResume and onPause pair
 * the local MQTT broadcast receiver and the MQTT connection.
 */
package com.norvirex.norvirex.scorecard

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Lifecycle
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChCamStreamingControllerV1Binding
import com.norvirex.norvirex.model.CaptureDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.ServerSocket
import java.net.Socket

class ChCamStreamingControllerActivityV1 : BaseActivity() {
    lateinit var binding: ActivityChCamStreamingControllerV1Binding
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause; the !! in those
     * calls relies on onCreate having run first.
     */
    var mMessageReceiver: MessageBroadcastReceiver? = null
    /**
     * Read from the "matchId" extra, defaulting to 0 when the extra is absent.
     */
    var matchId = 0
    /**
     * Holds the first device from the API response, and stays null until a response with a
     * non-empty list arrives.
     */
    var captureDevice: CaptureDevice? = null
    var mqttManager: MqttManager? = null
    var wifiScanReceiver: BroadcastReceiver? = null
    var wifiManager: WifiManager? = null
    val PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION = 4
    var matchData: String? = ""
    /**
     * Filled by scanSuccess, which clears it first; setAdapter appends the add-new label to this
     * same list.
     */
    val ssidList: ArrayList<String> = ArrayList()
    /**
     * Socket fields are written by the server thread and closed again in its finally block;
     * onDestroy closes serverSocket from the main thread.
     */
    var serverSocket: ServerSocket? = null
    var clientSocket: Socket? = null
    var out: PrintWriter? = null
    var `in`: BufferedReader? = null
    /**
     * startServer overwrites this with the result of Utils.getLocalIpAddress(), and
     * sendDataToSocket connects to whatever value it holds at that moment.
     */
    var ipAddress: String? = "10.20.1.1"
    /**
     * Created in startServer before the server thread starts, so the accept loop can post log
     * updates to the main thread.
     */
    var handler: Handler? = null
    /**
     * Used both for the listening socket and for outgoing connections in sendDataToSocket.
     */
    val PORT = 12345

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChCamStreamingControllerV1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.capture_setup))

        mqttManager = MqttManager.getInstance(applicationContext)
        bindWidgetEventHandler()

        mMessageReceiver = MessageBroadcastReceiver()

        matchId = intent.getIntExtra("matchId", 0)
        matchData = intent.extras?.getString("extra_live_streaming_data")

        // The request is started before wifiScanReceiver is assigned below; the receiver is only
        // registered later, from startWifiScan, after the response.
        getCaptureDeviceInfo()

        // Receives the results of Wi-Fi scans
        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // The Wi-Fi service sets this flag to false when the scan did not complete and the
                // cached results are stale.
                val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                if (success) {
                    scanSuccess()
                } else {
                    // scan failure handling
                    scanFailure()
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Cancels the request queued under the same tag that getCaptureDeviceInfo uses, so both
        // tags must stay identical.
        ApiCallManager.cancelCall("get_capture_device_info")
    }


    fun getCaptureDeviceInfo() {

        val dialog = Utils.showProgress(this@ChCamStreamingControllerActivityV1, true)
        ApiCallManager.enqueue(
            "get_capture_device_info",
            NorviRex.apiClient.getCaptureDeviceInfo(
                Utils.udid(this@ChCamStreamingControllerActivityV1),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // The progress dialog is hidden before branching, so it closes on both the
                    // error and the success path.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err " + err)
                        showBottomErrorBar(
                            this@ChCamStreamingControllerActivityV1,
                            err.message
                        )
                        return
                    }


                    val gson = Gson()
                    val array = response?.getJsonArray()
                    Logger.d("User device info " + response?.getData())
                    // Gson needs the full generic type to build CaptureDevice elements; a plain
                    // ArrayList class would lose the element type to erasure.
                    val type = object : TypeToken<ArrayList<CaptureDevice?>?>() {}.type
                    val captureDevices = gson.fromJson<Any>(
                        array.toString(), type
                    ) as ArrayList<CaptureDevice>
                    Logger.d("Device size " + captureDevices.size)

                    // Only the first device is used; an empty list skips MQTT, but scanning and
                    // the server still start below.
                    if (captureDevices.size > 0) {
                        this@ChCamStreamingControllerActivityV1.captureDevice =
                            captureDevices.get(0)
                        val deviceId = captureDevices.get(0).productDeviceId
                        // When the response arrives while the activity is not resumed, the
                        // connection is made by the next onResume, which reads captureDevice.
                        if (!deviceId.isNullOrEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            connectCaptureMqtt(deviceId.toString())
                        }
                    }

                    // Runs after every response without an error, including one with zero devices.
                    startWifiScanning()
                    startServer()

                }
            }
        )
    }

    fun startServer() {

        // Must be assigned before the thread starts, because startServerSocket dereferences
        // handler with !!.
        handler = Handler(Looper.getMainLooper())

        // Start the server in a separate thread
        Thread {
            startServerSocket()
        }.start()

        // Reassigning here changes the target of later sendDataToSocket calls as well as the
        // logged address.
        ipAddress = Utils.getLocalIpAddress()
        if (ipAddress.isNullOrEmpty()) {
            binding.tvLogView.append("\nFailed to retrieve the IP address")

        } else {
            binding.tvLogView.append("\nConnected to Ip is $ipAddress")
        }

    }

    /**
     * Each loop pass accepts one client, reads a single line, posts it to the log and closes that
     * connection. The loop only ends through an IOException, for example when onDestroy closes
     * serverSocket and the blocked accept throws.
     */
    fun startServerSocket() {
        try {
            serverSocket = ServerSocket(PORT)
            while (true) {
                clientSocket = serverSocket!!.accept()
                out = PrintWriter(clientSocket?.getOutputStream(), true)
                `in` = BufferedReader(
                    InputStreamReader(clientSocket?.getInputStream())
                )

                // readLine blocks until a full line or end of stream arrives; it returns null on
                // end of stream, and then nothing is logged.
                val inputLine = `in`!!.readLine()
                if (inputLine != null) {
                    // The log view is touched only through the main-thread handler, because this
                    // code runs on the server thread.
                    handler!!.post {
                        binding.tvLogView.append("\nMessage from client: $inputLine")
                    }
                }
                out?.close()
                `in`?.close()
                clientSocket?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closes whatever the last loop pass left open, plus the listening socket itself.
            try {
                out?.close()
                `in`?.close()
                clientSocket?.close()
                serverSocket?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Also called from the refresh menu item, so every refresh repeats the permission check before
     * scanning.
     */
    fun startWifiScanning() {
        wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager


        // Check and request location permission if needed
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is asynchronous; scanning continues in onRequestPermissionsResult when
            // the user grants it.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION
            )
        } else {
            // Permission is already granted
            // Start scanning for Wi-Fi networks
            startWifiScan()
        }

    }

    override fun onResume() {
        super.onResume()

        val localBroadcastManager = LocalBroadcastManager.getInstance(this@ChCamStreamingControllerActivityV1)
        // Registration happens before the isFinishing return, so onPause always has a matching
        // registration to remove.
        localBroadcastManager.registerReceiver(mMessageReceiver!!, IntentFilter("intent_filter_mqtt_data"))

        if (isFinishing) {
            return
        }

        // Before the device response arrives, captureDevice is null and this yields "", so
        // connectCaptureMqtt("") is called.
        val productDeviceId =
            if (captureDevice != null && !captureDevice?.productDeviceId.isNullOrEmpty()) captureDevice?.productDeviceId.toString() else ""

        connectCaptureMqtt(productDeviceId)

    }

    /**
     * Subscribes the capture topics on an existing connection, or otherwise initializes a new
     * capture connection to GlobalConstant.MQTT_URL with the same id.
     */
    private fun connectCaptureMqtt(id: String) {
        if (mqttManager?.isMqttConnected() == true) {
            mqttManager?.subscribeAllTopicCapture(
                MqttManager.MqttType.CAPTURE,
                id
            )
        } else {
            mqttManager?.initMqttChat(
                MqttManager.MqttType.CAPTURE,
                GlobalConstant.MQTT_URL,
                id
            )
        }
    }

    override fun onPause() {
        super.onPause()

        val localBroadcastManager = LocalBroadcastManager.getInstance(this@ChCamStreamingControllerActivityV1)
        localBroadcastManager.unregisterReceiver(mMessageReceiver!!)

        // The client is disconnected on every pause, and onResume connects again.
        mqttManager?.disconnectClient()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the listening socket makes the blocked accept in startServerSocket throw, which
        // ends the server thread's loop.
        serverSocket?.close()
        try {
            unregisterReceiver(wifiScanReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver is only registered once a scan was started
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_squd_refresh, menu)
        val menuItem = menu!!.findItem(R.id.action_refresh)
        menuItem.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_refresh -> {
                // Reruns the permission check and a new scan; the SSID list is rebuilt when
                // results arrive.
                startWifiScanning()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun bindWidgetEventHandler() {

        binding.btnScanWifi.setOnClickListener {
        }

        // With SSID "Home" and password "abc", the message sent is
        // {"ssid":"Home","password":"abc"}.
        binding.btnSend.setOnClickListener {
            if (isValidate()) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("ssid", binding.edtSSID.text.toString())
                    jsonObject.put("password", binding.edtPassword.text.toString())
                    sendDataToSocket(jsonObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Each message opens its own short connection on a new thread, since Android rejects network
     * calls on the main thread.
     */
    fun sendDataToSocket(msg: String) {
        // An empty message returns before any thread or socket is created.
        if (msg.isNullOrEmpty() || msg.length == 0) {
            return
        }
        Thread {
            try {
                val socket = Socket(ipAddress, PORT)
                val out = PrintWriter(socket.getOutputStream(), true)
                out.println(msg)
                socket.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * The SSID is checked first, so at most one error bar is shown per tap.
     */
    fun isValidate(): Boolean {
        if (binding.edtSSID.text.toString().isEmpty()) {
            showBottomErrorBar(
                this@ChCamStreamingControllerActivityV1,
                getString(R.string.please_select_ssid)
            )
            return false
        } else if (binding.edtPassword.text.toString().isEmpty()) {
            showBottomErrorBar(
                this@ChCamStreamingControllerActivityV1,
                getString(R.string.please_enter_wifi_password)
            )
            return false
        }
        return true
    }

    /**
     * Registers the scan-result receiver on each call, then asks the Wi-Fi service to scan.
     */
    fun startWifiScan() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        registerReceiver(wifiScanReceiver, intentFilter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS)

        // Start Wi-Fi scan
        val success = wifiManager?.startScan()
        // A null result, when wifiManager is null, is treated as a failure just like false.
        if (success != true) {
            // Scan failure handling
            scanFailure()
        }
    }

    /**
     * Replaces ssidList with the SSIDs of the latest results; duplicates are kept here and removed
     * in setAdapter.
     */
    fun scanSuccess() {
        val results = wifiManager?.scanResults
        if (results != null) {
            Logger.d("results size " + results.size)

            ssidList.clear()
            for (scanResult in results) {
                ssidList.add(scanResult.SSID)
            }
        }

        // An empty result set leaves any existing adapter in place.
        if (ssidList.size > 0) {
            setAdapter()
        }

    }

    /**
     * Appends the add-new label and removes duplicates. For example, ["A","B","A"] plus the label
     * becomes ["A","B",label] with size 3, so position 2 is the manual-entry item. The label is
     * added to ssidList itself, so repeated calls without a new scan add it again, but distinct
     * collapses the copies.
     */
    fun setAdapter() {
        ssidList.add(getString(R.string.add_new_ssid))
        val distinctList = ssidList.distinct()
        val adapter = ArrayAdapter(
            this@ChCamStreamingControllerActivityV1,
            R.layout.raw_autocomplete_city_item,
            distinctList
        )
        binding.spinSSIDs.setAdapter(adapter)


        binding.spinSSIDs.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The last entry lets the user type a new SSID
                if (position == (distinctList.size - 1)) {
                    binding.edtSSID.setText("")
                    binding.edtSSID.visible()
                } else {
                    // Copying the chosen SSID into edtSSID means isValidate and the send button
                    // always read the SSID from edtSSID, whether it was picked or typed.
                    binding.edtSSID.gone()
                    binding.edtSSID.setText(binding.spinSSIDs.selectedItem.toString())
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing here
            }
        }
    }

    /**
     * Shows one toast per cached result, then rebuilds the picker from ssidList as filled by the
     * last successful scan, not from these results.
     */
    fun scanFailure() {
        val results = wifiManager?.scanResults
        if (results != null) {
            for (scanResult in results) {
                val ssid = scanResult.SSID
                val rssi = scanResult.level

                Toast.makeText(this, "SSID: $ssid, RSSI: $rssi", Toast.LENGTH_SHORT).show()
            }
        }

        if (ssidList.size > 0) {
            setAdapter()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION) {
            // grantResults is empty when the request was cancelled, which is treated the same as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, start Wi-Fi scanning
                startWifiScan()
            } else {
                // Permission denied.
                Toast.makeText(
                    this@ChCamStreamingControllerActivityV1,
                    "Permission required to access Wi-Fi networks",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Handles local broadcasts with the "intent_filter_mqtt_data" action while the activity is
     * resumed. It logs the topic and message, and then matches the topic against the command-topic
     * prefix. The "extra_topic" extra must be present, since it is dereferenced with !!.
     */
    inner class MessageBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")
            val oldMessage = intent.extras?.getString("extra_mqtt_old_msg", "")

            Logger.d("On receive topic $topic  $message")

            when {
                topic!!.startsWith(NorviRex.getApp().topicChCamCommand) -> {
                }
            }
        }
    }
}
