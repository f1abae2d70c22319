/*
 * Shows how to become certified for one service type, umpire, scorer or commentator, using details
 * loaded from the server, plus a button that opens the phone dialer. onCreate reads an integer
 * type from the Intent extras and maps it to a label used both in the title and as the request
 * parameter. getCertifiedUmpireDetails then fills the heading, an image and a list of steps handed
 * to BecomeCertifiedStepsAdapter. The menu shows a payment entry that opens the premium payment
 * screen.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityBecomeCertifiedUmpireKtBinding
import com.norvirex.norvirex.premium.PremiumFeaturePaymentDetailsActivity
import com.orhanobut.logger.Logger

class BecomeCertifiedUmpireActivityKt : ScreenCaptureActivity() {

    lateinit var binding: ActivityBecomeCertifiedUmpireKtBinding
    var serviceType: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBecomeCertifiedUmpireKtBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! requires a theme that supplies an action bar; without one, onCreate crashes here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The !! means the Intent must carry extras; if the key is absent, getInt gives 0, which
        // falls to the else branches below, so the screen shows COMMENTATOR.
        serviceType = intent.extras!!.getInt("ecosystemType")
        title = getString(R.string.title_certified_umpire, when (serviceType) {
            1 -> "UMPIRE "
            2 -> "SCORER"
            else -> "COMMENTATOR"
        })

        // Repeats the title mapping, so the two when blocks must stay in step; for example type 2
        // gives "SCORER" in both.
        getCertifiedUmpireDetails(
            when (serviceType) {
                1 -> "UMPIRE "
                2 -> "SCORER"
                else -> "COMMENTATOR"
            }
        )

        binding.btnPrimary.setOnClickListener {
            perforCallAction("5550123456")
        }
        binding.btnSecondary.visibility = View.GONE

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }
            R.id.action_payment -> {
                startActivity(Intent(this, PremiumFeaturePaymentDetailsActivity::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            }
            else -> {
            }
        }
        // Returns the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        // The menu resource is shared, so the filter action is hidden and only the payment action
        // is shown.
        menu!!.findItem(R.id.action_filter).isVisible = false
        menu.findItem(R.id.action_payment).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Assigning title in onCreate goes through this override, which wraps the text in a
     * SpannableString and passes it to Utils.findTextViewTitle when an action bar exists.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val mTitle = SpannableString(title)
            mTitle.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, mTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = mTitle
            Utils.findTextViewTitle(mTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    fun getCertifiedUmpireDetails(serviceType: String) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-award-list", NorviRex.apiClient.getEcoSystemCertificationDetails(Utils.udid(this), NorviRex.getApp().accessToken, serviceType), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Hidden before either branch, so the progress dialog never stays up after a
                // response.
                Utils.hideProgress(dialog)
                err?.let {
                    Logger.d("err ${it}")
                    showBottomErrorBar(this@BecomeCertifiedUmpireActivityKt, it.message)
                    return
                }

                try {
                    // A null response with no error throws here, is caught below, and leaves the
                    // screen with its layout defaults.
                    val jsonObject = response!!.jsonObject
                    Logger.d("Umpire Details Json:$jsonObject")
                    binding.tvHeading.text = jsonObject.optString("header_title")
                    val mediaUrl = jsonObject.optString("media")

                    Utils.setImageFromUrl(this@BecomeCertifiedUmpireActivityKt, mediaUrl, binding.ivUmpire, false, false, -1, false, null, "", "")

                    // Each element is added through toString, so a non-string element shows as its
                    // JSON text; if the content array is missing, no adapter is set and the list
                    // stays empty.
                    val dataArray = jsonObject.optJSONArray("content")
                    val stepList = ArrayList<String>()
                    if (dataArray != null) {
                        for (index in 0 until dataArray.length()) {
                            stepList.add(dataArray.get(index).toString())
                        }
                        val adapter = BecomeCertifiedStepsAdapter(R.layout.raw_become_service_provider_steps, stepList)
                        binding.recyclerView.adapter = adapter
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun perforCallAction(contactNumber: String) {
        try {
            // ACTION_DIAL only fills in the number, and the user must still tap call, so no call
            // permission is needed.
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactNumber"))
            dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(dialIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached when startActivity throws, for example when no app handles the dial Intent.
            Utils.showToast(this, getString(R.string.error_device_not_supported), 1, true)
        }
    }
}
