/*
 * Lists the contact people from the app-wide configuration and lets the user reach each one by
 * phone, email or WhatsApp. The nested adapter binds one row per contact, hides icons whose field
 * is blank and registers the three icons as child-click targets. The fragment's touch listener
 * routes those child clicks to the dialer, an email chooser or Utils.startShareWhatsAppStatus,
 * while taps on the row itself do nothing.
 */
package com.norvirex.norvirex.association

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentYourAppContactBinding
import com.norvirex.norvirex.model.YourAppContactUsData

class YourAppContactUsFragment : Fragment() {
    /**
     * Nullable because it exists only between onCreateView and onDestroyView; every use goes
     * through safe calls.
     */
    var binding: FragmentYourAppContactBinding? = null
    var yourAppAdapterKt: YourAppAdapterKt? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentYourAppContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be freed while the fragment instance
        // itself may be kept.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactUsList = NorviRex.getApp().yourAppConfig.contactUsData
        // With no contact data the recycler gets a null adapter and stays empty, so no clicks can
        // arrive.
        yourAppAdapterKt = if (contactUsList != null) {
            YourAppAdapterKt(R.layout.raw_your_app_contact, contactUsList)
        } else {
            null
        }
        binding?.recyclerView?.adapter = yourAppAdapterKt
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only child views registered with addOnClickListener in convert reach this
                // handler, which is why the adapter registers all three icons.
                when (view?.id) {
                    R.id.ivCall -> {
                        // The dial string is the contact's country code followed by the mobile
                        // number.
                        this@YourAppContactUsFragment.perforCallAction(yourAppAdapterKt?.data?.get(position)?.countryCode + yourAppAdapterKt?.data?.get(position)?.mobile.toString())
                    }
                    R.id.ivMail -> {
                        val mailId = yourAppAdapterKt?.data?.get(position)?.email
                        if (mailId != null) {
                            this@YourAppContactUsFragment.perforEmailAction(mailId)
                        }
                    }
                    R.id.ivWhatsApp -> {
                        Utils.startShareWhatsAppStatus(activity,"",yourAppAdapterKt?.data?.get(position)?.countryCode + yourAppAdapterKt?.data?.get(position)?.whatsappMobile)
                    }
                }
            }
        })
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is needed. If starting it throws, a long toast says the device is not
     * supported.
     */
    fun perforCallAction(contactNumber: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactNumber"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.showToast(
                activity,
                getString(R.string.error_device_not_supported),
                Toast.LENGTH_LONG,
                true
            )
        }
    }

    fun perforEmailAction(emailId: String) {
        try {
            // The message/rfc822 type narrows the chooser to apps that handle email. Any exception
            // from building or starting the chooser is ignored.
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("message/rfc822")
                .addEmailTo(emailId)
                .setSubject("")
                .setText("")
                .setChooserTitle("Email")
                .startChooser()
        } catch (e: Exception) {

        }
    }

    class YourAppAdapterKt(layoutResId: Int, data: List<YourAppContactUsData>) :
        BaseQuickAdapter<YourAppContactUsData, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: YourAppContactUsData?) {
            holder.apply {
                setText(R.id.tvPersonName, item?.name)
                setText(R.id.tvDesignation, item?.role)
                // Each view's visibility follows whether its matching field is blank, so a contact
                // without an email, for example, gets no mail icon.
                setGone(R.id.tvDesignation,!item?.role.isNullOrBlank())
                setGone(R.id.ivCall,!item?.mobile.isNullOrBlank())
                setGone(R.id.ivMail,!item?.email.isNullOrBlank())
                setGone(R.id.ivWhatsApp,!item?.whatsappMobile.isNullOrBlank())
                addOnClickListener(R.id.ivCall)
                addOnClickListener(R.id.ivMail)
                addOnClickListener(R.id.ivWhatsApp)
            }
        }

    }
}
