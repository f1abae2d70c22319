/*
 * Fills an overview screen from a JSONObject the caller passes in, for a shop, a coach or a
 * ground. The view is inflated in onCreateView, and onViewCreated hides the data panel and sets up
 * the WebView. After that, a caller pushes data through setShopOverviewData or
 * setCoachOverviewData. HTML fields are Base64-encoded and loaded into WebViews, and
 * emptyViewVisibility switches between the data panel and the empty-state layout. Every view write
 * goes through the nullable binding, so calls made before onCreateView or after onDestroyView
 * change nothing on screen.
 */
package com.norvirex.norvirex.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentOverviewCoachBinding
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class OverviewFragmentKt() : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * those calls; each access uses ?. and is skipped while this is null.
     */
    var binding: FragmentOverviewCoachBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOverviewCoachBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; a later view creation inflates a
        // fresh binding.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept hidden until one of the setters decides whether there is data to show.
        binding?.viewData?.visibility = View.GONE
        loadWebViewSettings()
    }

    /**
     * Turns on pinch zoom but hides the on-screen zoom buttons, and hides the vertical scrollbar.
     */
    fun loadWebViewSettings() {
        binding?.webView?.settings?.setBuiltInZoomControls(true)
        binding?.webView?.settings?.setDisplayZoomControls(false)
        binding?.webView?.setScrollbarFadingEnabled(true)
        binding?.webView?.setVerticalScrollBarEnabled(false)
    }

    fun setShopOverviewData(jsonObject: JSONObject) {

        // optString gives an empty string for a missing key, so an absent description shows the
        // "no shop" empty state.
        if (Utils.isEmptyString(jsonObject.optString("description"))) {
            emptyViewVisibility(true, getString(R.string.no_data), getString(R.string.no_shop_found))
        } else {
            // Encoding as Base64 lets loadData take the HTML without percent-escaping its
            // characters; toByteArray uses UTF-8, matching the charset declared in the MIME type.
            val encodedHtml =
                Base64.encodeToString(jsonObject.optString("description").toByteArray(), Base64.DEFAULT)
            binding?.webView?.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
            emptyViewVisibility(false, "", "")
        }

        // Shops use none of the coach or fee rows, so they are all hidden; viewData is shown again
        // only when a description exists, matching the branch above.
        binding?.apply {
            tvGroupAge.visibility = View.GONE
            tvGroupAgeDetail.visibility = View.GONE
            tvDuration.visibility = View.GONE
            tvDurationDetail.visibility = View.GONE
            tvParticipant.visibility = View.GONE
            tvParticipantDetail.visibility = View.GONE
            ivDivider.visibility = View.GONE
            tvFacilities.visibility = View.GONE
            tvFacilitiesDetail.visibility = View.GONE
            tvFees.visibility = View.GONE
            tvFeesDetail.visibility = View.GONE

            if (!Utils.isEmptyString(jsonObject.optString("description"))) viewData.visibility = View.VISIBLE
        }
    }

    /**
     * When visible is true, the empty-state layout replaces viewData and shows title and msg; when
     * it is false, title and msg are ignored and the data panel comes back.
     */
    fun emptyViewVisibility(visible: Boolean, title: String, msg: String) {

        binding?.apply {
            if (!visible) {
                viewEmpty.root.visibility = View.GONE
                viewData.visibility = View.VISIBLE
                ivDivider1.visibility = View.VISIBLE
            } else {
                viewEmpty.root.visibility = View.VISIBLE
                viewData.visibility = View.GONE
                viewEmpty.ivImage.visibility = View.VISIBLE
                viewEmpty.ivImage.setImageResource(R.drawable.overview_blankstate)
                viewEmpty.tvTitle.text = title
                viewEmpty.tvDetail.text = msg
                ivDivider1.visibility = View.GONE
            }
        }
    }

    /**
     * isGround selects the ground layout or the coach layout; the facilities list and fee text
     * after that branch are built for both.
     */
    fun setCoachOverviewData(
        jsonObject: org.json.JSONObject,
        isGround: Boolean
    ) {

        var txtFees = ""
        if (isGround) {
            binding?.lnrGroundDetails?.visibility = View.VISIBLE
            binding?.viewData?.visibility = View.GONE
            if (!Utils.isEmptyString(jsonObject.optString("other_facilities"))) {
                binding?.webViewGround?.loadData(
                    Base64.encodeToString(jsonObject.optString("other_facilities").toByteArray(), Base64.DEFAULT),
                    "text/html; charset=UTF-8",
                    "base64"
                )
            } else {
                binding?.cardOtherDetails?.visibility = View.GONE
            }

            val gson = Gson()

            // optJSONArray yields null for a missing key, and Gson returns null for a null string,
            // so pitchTypes may be null as well as empty.
            val pitchTypes = gson.fromJson<ArrayList<TitleValueModel>>(
                jsonObject.optJSONArray("pitch_types")
                    ?.toString(),
                object : TypeToken<ArrayList<TitleValueModel>>() {}.type
            )

            if (pitchTypes.isNullOrEmpty()) {
                binding?.tvPitchTypeTitle?.visibility = View.GONE
                binding?.chipCloud?.visibility = View.GONE
            } else {
                binding?.chipCloud?.addChipsMatchType(pitchTypes)
            }

            val  shortestBoundaryLength = jsonObject.optString("shortest_boundary_length")
            val longestBoundaryLength = jsonObject.optString("longest_boundary_length")

            // A length counts only if it parses to a number above zero, and both must count: "20"
            // and "75" give "20 - 75\n(Approx)", while "0", "abc" or a missing key on either side
            // gives "-".
            if (Utils.isEmptyString(shortestBoundaryLength) || (shortestBoundaryLength.toDoubleOrNull() ?: 0.0) <= 0 || Utils.isEmptyString(longestBoundaryLength) || (longestBoundaryLength.toDoubleOrNull() ?: 0.0) <= 0) {
                binding?.tvBoundaryLength?.text = "-"
            } else {
                binding?.tvBoundaryLength?.text =shortestBoundaryLength  + " - " + longestBoundaryLength + "\n(Approx)"
            }

            val facilitiesTitleValueList = gson.fromJson<ArrayList<TitleValueModel>>(
                jsonObject.optJSONArray("facilities")
                    ?.toString(),
                object : TypeToken<ArrayList<TitleValueModel>>() {}.type
            )

            // Only facilities that carry a non-empty image go to the adapter; if none do, the
            // title, card and list are all hidden.
            val facilityData = arrayListOf<TitleValueModel>()
            facilitiesTitleValueList?.forEach {
                if (!it.image.isNullOrEmpty()) {
                    facilityData.add(it)
                }
            }
            if (facilityData.isEmpty()) {
                binding?.tvFacilitiesTitle?.visibility = View.GONE
                binding?.cardFacilities?.visibility = View.GONE
                binding?.recyclerViewFacilities?.visibility = View.GONE
            } else {
                val facilitiesAdapter =
                    GroundFacilitiesAdapterKt(R.layout.raw_more_option, facilityData)
                binding?.recyclerViewFacilities?.adapter = facilitiesAdapter
            }

            // optInt returns 0 for a missing key, so a ground without book_ground is treated as
            // not bookable and shows the contact prompt.
            if (jsonObject.optInt("book_ground") == 0) {
                emptyViewVisibility(
                    true,
                    getString(R.string.title_own_ground),
                    getString(R.string.msg_own_ground)
                )
                binding?.viewEmpty?.btnAction?.setText(R.string.contact_us)
                binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.visibility = View.GONE
                binding?.viewEmpty?.tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        activity as Context, R.color.dark_bold_text
                    )
                )
                Utils.setTypeFace(
                    activity, binding?.viewEmpty?.tvTitle, getString(R.string.font_sourcesans_pro_semibold)
                )
                // Opens ContactUsActivity tagged "GROUND", with a message built from the ground's
                // name.
                binding?.viewEmpty?.btnAction?.setOnClickListener {
                    val intent = Intent(activity, ContactUsActivity::class.java)
                    intent.putExtra("extra_contact_type", "GROUND")
                    intent.putExtra("extra_message",
                        getString(R.string.register_ground_ecosystem, jsonObject.optString("name"))
                    )
                    startActivity(intent)
                }
            } else {

                binding?.tvGroupAge?.visibility = View.GONE
                binding?.tvGroupAgeDetail?.visibility = View.GONE
                binding?.tvDuration?.visibility = View.GONE
                binding?.tvDurationDetail?.visibility = View.GONE
                binding?.tvParticipant?.visibility = View.GONE
                binding?.tvParticipantDetail?.visibility = View.GONE
                jsonObject.optInt("created_by")
                val isAvailable = jsonObject.optInt("is_available_for_booking")
                jsonObject.optInt("is_booked")

                if (isAvailable == 1 && !NorviRex.getApp().isGuestUser) {
                    NorviRex.getApp().currentUser.userId
                }
            }
        } else {
            // Coach layout: the description goes into the WebView, and age group and duration fall
            // back to "-" when empty.
            binding?.viewData?.visibility = View.VISIBLE
            if (!Utils.isEmptyString(jsonObject.optString("description"))) {
                // The divider is shown only when there is a description above it.
                binding?.ivDivider?.visibility = View.VISIBLE
                binding?.webView?.loadData(
                    Base64.encodeToString(jsonObject.optString("description").toByteArray(), Base64.DEFAULT),
                    "text/html; charset=UTF-8",
                    "base64"
                )
            } else {
                binding?.ivDivider?.visibility = View.GONE
            }
            if (Utils.isEmptyString(jsonObject.optString("age_group"))) {
                binding?.tvGroupAgeDetail?.text = "-"
            } else {
                binding?.tvGroupAgeDetail?.text = jsonObject.optString("age_group")
            }
            if (!Utils.isEmptyString(jsonObject.optString("duration"))) {
                binding?.tvDurationDetail?.text = jsonObject.optString("duration")
            } else {
                binding?.tvDurationDetail?.text = "-"
            }
        }
        // Builds one line per facility from R.string.bullet_dot, each indented by two spaces and
        // joined with newlines; for example, two entries give "  <item1>\n  <item2>" in that
        // format.
        var facilities = ""
        if (jsonObject.optJSONArray("facilities") != null) {
            for (i in 0.until(jsonObject.optJSONArray("facilities").length())) {
                facilities = if (i == 0) {
                    "  " + getString(
                        R.string.bullet_dot,
                        jsonObject.optJSONArray("facilities").getString(i)
                    )
                } else {
                    "$facilities\n  " + getString(
                        R.string.bullet_dot,
                        jsonObject.optJSONArray("facilities").getString(i)
                    )
                }
            }
        }
        // tvFacilities is only hidden in the empty case and not made visible here, so it keeps its
        // layout visibility when facilities exist.
        if (!Utils.isEmptyString(facilities)) {
            binding?.tvFacilitiesDetail?.text = facilities
            binding?.ivDivider1?.visibility = View.VISIBLE
        } else {
            binding?.tvFacilities?.visibility = View.GONE
            binding?.tvFacilitiesDetail?.visibility = View.GONE
            binding?.ivDivider1?.visibility = View.GONE
        }

        // Each price_data entry becomes a bullet_rupee_dot line of price + "/" + months + g_type;
        // for example, price "500", months "3", g_type "M" gives the argument "500/3M". Without
        // price_data, a single price is shown after R.string.rupees, or "-" if there is no price
        // either.
        var price = ""
        val priceData = jsonObject.optJSONArray("price_data")
        if (priceData != null && priceData.length() > 0) {
            for (i in 0 until priceData.length()) {
                val jsonperice = priceData.optJSONObject(i)
                // The first entry starts the string and later ones are appended after a newline,
                // using the same two-space indent as the facilities list.
                price = if (i == 0) {
                    "  " + getString(
                        R.string.bullet_rupee_dot,
                        jsonperice.optString("price") + "/" + jsonperice.optString("months") + jsonperice.optString("g_type")
                    )
                } else {
                    "$price\n  " + getString(
                        R.string.bullet_rupee_dot,
                        jsonperice.optString("price") + "/" + jsonperice.optString("months") + jsonperice.optString("g_type")
                    )
                }
            }
            if (!Utils.isEmptyString(price)) {
                binding?.tvFeesDetail?.text = price
            } else {
                binding?.tvFeesDetail?.text = "-"
            }
        } else if (!Utils.isEmptyString(jsonObject.optString("price"))) {
            binding?.tvFeesDetail?.text =
                getString(R.string.rupees) + jsonObject.optString("price")
        } else {
            binding?.tvFeesDetail?.text = "-"
        }
    }
}
