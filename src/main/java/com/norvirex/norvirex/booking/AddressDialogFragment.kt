package com.norvirex.norvirex.booking

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R

/**
 * Asks for the address by hand after the place picker, and hands it to the academy or shop form's
 * setAddressData.
 */
class AddressDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(address: String): AddressDialogFragment {
            val fragment = AddressDialogFragment()
            fragment.arguments = Bundle().apply { putString("extra_address", address) }
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val edtAddress = EditText(requireContext())
        edtAddress.setText(requireArguments().getString("extra_address", ""))
        edtAddress.setHint(R.string.enter_address)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_address)
            .setView(edtAddress)
            .setPositiveButton(R.string.btn_done) { _, _ ->
                val address = edtAddress.text.toString().trim()
                when (val host = activity) {
                    is RegisterAcademyActivityKt -> host.setAddressData(address)
                    is RegisterShopActivityKt -> host.setAddressData(address)
                }
            }
            .setNegativeButton(R.string.btn_cancel, null)
            .create()
    }
}
