/*
 * Shows the phone's bonded Bluetooth devices and returns the one the user taps to the caller.
 * onCreate reads the default adapter's bonded set once, copies it into deviceList and binds that
 * list to the RecyclerView. A tap looks the device up in deviceList by position, puts its name and
 * address into a result intent, sets RESULT_OK and finishes. With no bonded devices, the list gets
 * no adapter and an error bar is shown instead.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityBluetoothDeviceSelectBinding
import com.norvirex.norvirex.model.BluetoothDeviceInfo

class BluetoothDeviceSelectActivity : MultiLingualBaseActivity() {
    lateinit var binding: ActivityBluetoothDeviceSelectBinding
    /**
     * Filled only in onCreate. Click positions index into this list, so it must stay in the same
     * order as the adapter's rows.
     */
    var deviceList = ArrayList<BluetoothDeviceInfo>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBluetoothDeviceSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.select_bluetooth_device)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val pairedDevices = adapter.bondedDevices
        // Every bonded device becomes one row, in the iteration order of the bonded set.
        if (pairedDevices.size > 0) {
            for (device in pairedDevices) {
                val deviceName = device.name
                val macAddress = device.address // MAC address
                val item=BluetoothDeviceInfo(deviceName,macAddress)
                deviceList.add(item)
            }



            binding.recyclerViewDevice.layoutManager = LinearLayoutManager(this)
            // Create adapter object
            val adapterData = BluetoothDeviceAdapter(
                this, R.layout.raw_bluetooth_device_info,
                deviceList
            )
            binding.recyclerViewDevice.adapter = adapterData
            binding.recyclerViewDevice.itemAnimator = DefaultItemAnimator()




            // Return the tapped device's name and address to the caller
            binding.recyclerViewDevice.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    val resultIntent = Intent()

                    // Callers must read these exact keys, including the capital A in
                    // "extra_device_Address".
                    resultIntent.putExtra("extra_device_name", deviceList[position].deviceName)
                    resultIntent.putExtra("extra_device_Address", deviceList[position].deviceHardwareAddress)

                    // The result and intent reach the launching activity's result callback once
                    // finish() closes this screen.
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()


                }
            })
        } else {


            findViewById<View>(R.id.recyclerViewDevice)
            // The RecyclerView stays without an adapter here, so the screen shows only this error
            // bar.
            showBottomErrorBar(
                this,
                getString(R.string.bluetooth_device_found_error)
            )

        }

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up closes the screen with the slide transition and sets no result, so the caller
                // receives no device.
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
