/*
 * Shows a dialog that lists the user's registered devices and lets the user remove one. The list
 * comes from the "dialog_title" and "devicesList" arguments when both are present. Otherwise a
 * getUserPaymentDetails request is parsed into PaymentDetails to supply the title and devices.
 * setDevices binds the shared devices field to the RecyclerView. A row's remove button opens a
 * confirmation, and confirming calls removeRegisteredDevice, which updates the current user and
 * dismisses the dialog. Both requests are enqueued under string tags that onDestroy cancels, and
 * each callback returns early once the fragment is no longer added.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogDevicesBinding
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.model.Device
import com.norvirex.norvirex.model.PaymentDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class DevicesFragment : DialogFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the view
     * exists; network callbacks reach it through safe calls.
     */
    var binding: RawDialogDevicesBinding? = null
    internal var paymentDetails: PaymentDetails? = null
    var info: String? = ""
    /**
     * Shared by setDevices, which hands it to the adapter, and by the remove handler, which reads
     * it at the clicked adapter position. Its order must match the rows shown, or the wrong
     * trackerId is removed.
     */
    var devices: MutableList<Device>? = ArrayList()
    var adapter: ProDevicesAdapterKt? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window background is made transparent so only the inflated layout's own background
        // shows around the dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogDevicesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->

            binding.btnViewProfile.text = "DONE"
            binding.progressBar.visibility = View.GONE
            binding.btnFollow.visibility = View.GONE
            // Both keys are required. If either is missing, or there are no arguments, the list is
            // fetched from the server instead. With the arguments present, no request is made.
            if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("devicesList")) {
                info = requireArguments().getString("dialog_title", null)
                devices = requireArguments().getParcelableArrayList("devicesList")
                binding.tvInfo.text = info
                setDevices()
            } else {
                getAllPricingPlans()
            }

            // Only child clicks on btnRemove are handled. The position indexes devices directly,
            // and the row's trackerId is asserted non-null.
            binding.rvDevices.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.btnRemove -> {
                            deleteTeamConfirmation(devices!![position].trackerId!!)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                }
            })


            binding.btnViewProfile.setOnClickListener {
                dialog!!.dismiss()
            }
            binding.btnClose.setOnClickListener {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Shows a progress dialog, requests the current user's payment details, and fills
     * paymentDetails, devices and the title text from the response.
     */
    fun getAllPricingPlans() {
        val getActivePlansCall =
            NorviRex.apiClient.getUserPaymentDetails(Utils.udid(activity), NorviRex.getApp().accessToken, NorviRex.getApp().currentUser.userId)
        val progressDialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("getUserPaymentDetails", getActivePlansCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                // On an error the message is shown in a bottom bar when an activity exists, and
                // the progress dialog is hidden before returning.
                if (err != null) {
                    Logger.d("err $err")
                    activity?.let { it.showBottomErrorBar(err.message) }
                    Utils.hideProgress(progressDialog)
                    return
                }

                val data: JsonObject = response!!.data as JsonObject
                Logger.d("getUserPaymentDetails $data")

                try {
                    val gson = Gson()
                    paymentDetails = gson.fromJson(data.toString(), PaymentDetails::class.java)
                    // A null device list from the server becomes an empty list, so the isNotEmpty
                    // check below cannot hit null.
                    devices = paymentDetails!!.devices?.toMutableList() ?: ArrayList()

                    binding?.tvInfo?.text = paymentDetails!!.title
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // With no devices, setDevices is skipped and the RecyclerView is left without an
                // adapter, so the list stays empty.
                if (devices!!.isNotEmpty()) {
                    setDevices()
                }

                Utils.hideProgress(progressDialog)
            }
        })
    }

    /**
     * Adds the dialog with commitAllowingStateLoss so it can be shown after the host saved its
     * state. Any exception is printed and not rethrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both calls are cancelled by their tags so their callbacks do not run once the dialog is
     * destroyed.
     */
    override fun onDestroy() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onDestroy()
    }

    /**
     * Only a click on the alert's btnAction view starts removal. Other buttons in the alert do
     * nothing through this listener.
     */
    fun deleteTeamConfirmation(trackerId: Int) {
        val listenerOnDelete = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                removeRegisteredDevice(trackerId)
            }
        }
        Utils.showAlertNew(activity, getString(R.string.remove), getString(R.string.alert_msg_confirmed_remove_device), "", true, BaseQuickAdapter.ALPHAIN, getString(R.string.btn_remove), getString(R.string.btn_cancel), listenerOnDelete, false)
    }

    /**
     * On an error the progress is hidden and the dialog dismissed with no message. On success the
     * current user's isValidDevice is set to 1, and the user is passed to loginUser as JSON before
     * a success bar is shown and the dialog dismissed.
     */
    fun removeRegisteredDevice(trackerId: Int) {
        val getActivePlansCall =
            NorviRex.apiClient.removeRegisteredDevice(Utils.udid(activity), NorviRex.getApp().accessToken, trackerId)

        val progressDialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("removeRegisteredDevice", getActivePlansCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(progressDialog)
                    dialog!!.dismiss()
                    return
                }

                val data: JsonObject = response!!.data as JsonObject
                Logger.d("removeRegisteredDevice $data")

                val user = NorviRex.getApp().currentUser
                user.isValidDevice = 1
                NorviRex.getApp().loginUser(user.toJson())
                activity?.let { activity ->
                    activity.showBottomSuccessBar("", getString(R.string.device_remove_successfully))
                }
                Utils.hideProgress(progressDialog)
                dialog!!.dismiss()
            }

        })
    }

    /**
     * Returns early when there is no activity or devices is null. Otherwise it builds a fresh
     * vertical layout manager and adapter on each call.
     */
    fun setDevices() {
        if (activity == null || devices == null) {
            return
        }

        binding?.rvDevices!!.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = ProDevicesAdapterKt(R.layout.raw_pro_device, devices, requireActivity())
        binding?.rvDevices!!.adapter = adapter
    }

    companion object {
        /**
         * Sets no arguments, so a dialog made this way fetches its devices from the server when
         * its view is created.
         */
        fun newInstance(): DevicesFragment {
            return DevicesFragment()
        }
    }
}
