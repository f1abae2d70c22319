/*
 * Fills a profile "about" screen from whichever data source the host supplies: a raw JSON object
 * for umpires, scorers and commentators, a JSON object for organizers, or a model object for
 * stream providers and other service providers. Each set method writes into the same view binding
 * and relabels shared rows so that one layout can serve every profile kind. The host must call a
 * set method after onCreateView has produced the binding. Every view access goes through the
 * nullable binding, so a call made before the view exists or after onDestroyView changes no views.
 */
package com.norvirex.norvirex.booking

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentServiceAboutBinding
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.model.StreamProviderModel

import org.json.JSONObject

class ServiceAboutFragmentKt : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView, and null outside that span, so the set
     * methods do nothing to the screen when no view exists.
     */
    var binding: FragmentServiceAboutBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServiceAboutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment object itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Fills the screen for a person who provides a service, choosing labels by serviceTypeId: 1
     * for umpire, 2 for scorer, 3 for commentator, and any other value, null included, for a
     * generic title. Empty JSON fields show "-" in place of a value.
     */
    @SuppressLint("SetTextI18n")
    fun setServiceAbout(jsonObject: JSONObject, serviceTypeId: Int?) {
        // The quality score and last scoring date exist only for scorers, so for every other type
        // those rows keep whatever visibility the layout gives them.
        if (serviceTypeId == 2) {
            //set sqs
            if (Utils.isEmptyString(jsonObject.optString("sqs_percentage")).not()) {
                binding?.layoutScoringQuality?.visibility = View.VISIBLE
                binding?.tvSQS?.text = jsonObject.optString("sqs_percentage")
                // The help icon appears only when a help article URL was stored in app
                // preferences, and tapping it opens that URL in the in-app browser.
                val sqfHelp = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("key_scorer_profile_article_url")
                if (!Utils.isEmptyString(sqfHelp)) {
                    binding?.ivHelp?.visibility = View.VISIBLE

                    binding?.ivHelp?.setOnClickListener {
                        Utils.openInAppBrowser(activity, sqfHelp)
                    }
                }

                // Tapping the score title opens a detail dialog without a title bar and passes the
                // score, service id, name and score breakdown as arguments.
                binding?.tvSQSTitle?.setOnClickListener {
                    val sqsFragment = ScorerQualityScoreDetailFragment.newInstance()
                    sqsFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    val bundle = Bundle().apply {
                        putString("extra_sqs_score", jsonObject.optString("sqs_percentage"))
                        putInt("ecosystemId", jsonObject.optInt("service_id"))
                        putString("extra_scorer_name", jsonObject.optString("name"))
                        // The score breakdown array is passed on as JSON text for the dialog to
                        // parse.
                        putString("json_data", jsonObject.optJSONArray("sqs_details").toString())
                    }
                    sqsFragment.arguments = bundle
                    sqsFragment.show(childFragmentManager, "fragment_alert")


                }
            }

            // The server timestamp is reformatted from an ISO-style date and time into
            // day-month-year for display.
            if (Utils.isEmptyString(jsonObject.optString("scoring_last_date")).not()) {
                binding?.latDateScoring?.visibility = View.VISIBLE
                binding?.tvLastDateScoring?.text =
                    Utils.changeDateformate(jsonObject.optString("scoring_last_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy")
            }


        }
        //set dynamic title from ecosystem type
        binding?.layoutLocation?.visibility = View.GONE
        // matches_count fills the shared matches row, and an empty value shows "-".
        if (Utils.isEmptyString(jsonObject.optString("matches_count")))
            binding?.tvMatches?.text = "-"
        else
            binding?.tvMatches?.text = jsonObject.optString("matches_count")

        // The label above the count depends on the service type, so the same number reads as
        // matches umpired, scored or commentated.
        binding?.tvTitleDOB?.text = getString(
            when (serviceTypeId) {
                1 -> R.string.matches_umpired
                2 -> R.string.matches_scored
                3 -> R.string.matches_commentated
                else -> R.string.tab_title_matches
            }
        )
        val personName = when (serviceTypeId) {
            1 -> "umpire"
            2 -> "scorer"
            3 -> "commentator"
            else -> ""
        }
        Utils.isEmptyString(personName)
        // Experience is shown as the raw value followed by the years string, so "5" displays as "5
        // " plus the localized word for years.
        if (Utils.isEmptyString(jsonObject.optString("experience")).not()) {
            binding?.tvExperience?.text = jsonObject.optString("experience") + " " + getString(R.string.yrs)
        } else {
            binding?.tvExperience?.text = "-"
        }

        if (Utils.isEmptyString(jsonObject.optString("price")).not()) {
            // The rupee symbol string is placed directly in front of the price with no space.
            binding?.tvCharges?.text = getString(R.string.rupees) + jsonObject.optString("price")
        } else {
            binding?.tvCharges?.text = "-"
        }

        // The button text fills a format string with the service word; every type other than 1 and
        // 2, null included, gets "COMMENTATOR".
        binding?.btnContact?.text = getString(
            R.string.how_to_become_certified_umpire, when (serviceTypeId) {
                1 -> "UMPIRE "
                2 -> "SCORER"
                else -> {
                    "COMMENTATOR"
                }
            }
        )

        // optInt returns 0 when the key is missing or not a number, so only an explicit value of 1
        // counts as certified.
        val isCertified = jsonObject.optInt("is_certified")

        if (isCertified == 1) {
            binding?.cardCertificate?.visibility = View.VISIBLE
            // OR-ing the underline flag into the current flags keeps any paint flags the button
            // already has.
            binding?.btnContact?.paintFlags = (binding?.btnContact?.paintFlags ?: 0) or Paint.UNDERLINE_TEXT_FLAG
            binding?.btnContact?.setOnClickListener {
                var intent = Intent(activity, BecomeCertifiedUmpireActivityKt::class.java)
                // The service type is passed along so the opened screen can tell which
                // certification is meant.
                intent.putExtra("ecosystemType", serviceTypeId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        } else
            binding?.cardCertificate?.visibility = View.GONE

        // The certificate image row shows only when a media URL is present, and the image is
        // loaded from that URL.
        if (Utils.isEmptyString(jsonObject.optString("certificate_media")).not()) {
            binding?.ivCertificate?.visibility = View.VISIBLE
            Utils.setImageFromUrl(
                activity,
                jsonObject.optString("certificate_media"),
                binding?.ivCertificate,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        } else {
            binding?.ivCertificate?.visibility = View.GONE
        }
    }

    /**
     * Reuses the person layout for an organizer: the location row shows cities, the count row
     * shows tournaments organised, and the experience row shows the description under a more
     * details title.
     */
    @SuppressLint("SetTextI18n")
    fun setOrganizerAbout(jsonObject: JSONObject) {
        // run on the nullable binding skips the whole block when no view exists.
        binding?.run {
            if (Utils.isEmptyString(jsonObject.optString("cities"))) {
                tvLocation.text = "-"
            } else {
                tvLocation.text = jsonObject.optString("cities")
            }

            if (Utils.isEmptyString(jsonObject.optString("total_tournaments"))) {
                tvMatches.text = "-"
            } else {
                tvMatches.text = jsonObject.optString("total_tournaments")
            }

            tvTitleDOB.text = getString(R.string.tournaments_organised)

            if (Utils.isEmptyString(jsonObject.optString("description"))) {
                tvExperience.text = "-"
            } else {
                tvExperience.text = jsonObject.optString("description")
            }

            tvTitleExperience.text = getString(R.string.more_details)
            // The batting style row is hidden because it does not apply to organizers.
            layoutBattingStyle.visibility = View.GONE
        }
    }

    /**
     * Fills the screen for a live stream provider, showing city, streamed video counts, an HTML
     * about section, price and links to social pages.
     */
    @SuppressLint("SetTextI18n")
    fun setLiveStreamProviderAbout(streamProviderModel: StreamProviderModel) {
        binding?.run {
            if (Utils.isEmptyString(streamProviderModel.cityName)) {
                tvLocation.text = "-"
            } else {
                tvLocation.text = streamProviderModel.cityName
            }

            tvTitleDOB.text = getString(R.string.streamed_videos)

            // The check uses matchCount, while the displayed text formats streamedMatchesCount and
            // matchesCount into one string.
            if (Utils.isEmptyString(streamProviderModel.matchCount)) {
                tvMatches.text = "-"
            } else {
                tvMatches.text = getString(
                    R.string.streamed_videos_count,
                    streamProviderModel.streamedMatchesCount.toString(),
                    streamProviderModel.matchesCount.toString()
                )
            }

            // With no about text, the plain text row shows "-" and the web view stays hidden; with
            // about text, the web view replaces the text row.
            if (Utils.isEmptyString(streamProviderModel.aboutUs)) {
                tvExperience.text = "-"
                webViewAbout.visibility = View.GONE
            } else {
                webViewAbout.visibility = View.VISIBLE
                tvExperience.visibility = View.GONE
                webViewAbout.settings.builtInZoomControls = true
                webViewAbout.settings.displayZoomControls = false
                webViewAbout.isScrollbarFadingEnabled = true
                webViewAbout.setVerticalScrollBarEnabled(false)
                // Base64-encoding the HTML lets loadData take it without percent-escaping
                // characters such as '#' or '%'; toByteArray uses UTF-8, which matches the
                // declared charset.
                val data = Base64.encodeToString(
                    streamProviderModel.aboutUs?.toByteArray(),
                    Base64.DEFAULT
                )
                webViewAbout.loadData(data, "text/html; charset=UTF-8", "base64")
            }

            tvTitleExperience.text = getString(R.string.more_details)
            if (Utils.isEmptyString(streamProviderModel.price)) {
                tvCharges.text = "-"
            } else {
                tvCharges.text = streamProviderModel.price
            }

            lnrLinks.visibility = View.VISIBLE
            // Each social icon is hidden when its link is null or blank, so only icons with a link
            // can be tapped.
            ivFacebook.visibility = if (streamProviderModel.facebookLink.isNullOrBlank()) View.GONE else View.VISIBLE
            ivYoutube.visibility = if (streamProviderModel.youtubeLink.isNullOrBlank()) View.GONE else View.VISIBLE
            ivYoutube.setOnClickListener {
                Utils.openDefaultAppBrowser(activity, streamProviderModel.youtubeLink)
            }
            ivFacebook.setOnClickListener {
                Utils.openDefaultAppBrowser(activity, streamProviderModel.facebookLink)
            }
        }
    }

    /**
     * Fills the screen for any other service provider, reusing the stream provider layout but
     * putting the address in the count row.
     */
    @SuppressLint("SetTextI18n")
    fun setOtherServiceProviderAbout(otherServiceProviderModel: OtherServiceProviderModel) {
        binding?.run {
            if (Utils.isEmptyString(otherServiceProviderModel.cityName)) {
                tvLocation.text = "-"
            } else {
                tvLocation.text = otherServiceProviderModel.cityName
            }

            // The label is a fixed English string, not a string resource.
            tvTitleDOB.text = "Address"

            if (Utils.isEmptyString(otherServiceProviderModel.address)) {
                tvMatches.text = "-"
            } else {
                tvMatches.text = otherServiceProviderModel.address
            }

            if (Utils.isEmptyString(otherServiceProviderModel.aboutUs)) {
                tvExperience.text = "-"
                webViewAbout.visibility = View.GONE
            } else {
                webViewAbout.visibility = View.VISIBLE
                tvExperience.visibility = View.GONE
                webViewAbout.settings.builtInZoomControls = true
                webViewAbout.settings.displayZoomControls = false
                webViewAbout.isScrollbarFadingEnabled = true
                webViewAbout.setVerticalScrollBarEnabled(false)
                val data = Base64.encodeToString(
                    otherServiceProviderModel.aboutUs?.toByteArray(),
                    Base64.DEFAULT
                )
                webViewAbout.loadData(data, "text/html; charset=UTF-8", "base64")
            }

            tvTitleExperience.text = getString(R.string.more_details)
            // The batting style row is hidden because it does not apply to service providers.
            layoutBattingStyle.visibility = View.GONE
            lnrLinks.visibility = View.VISIBLE
            ivFacebook.visibility = if (otherServiceProviderModel.facebookLink.isNullOrBlank()) View.GONE else View.VISIBLE
            ivYoutube.visibility = if (otherServiceProviderModel.youtubeLink.isNullOrBlank()) View.GONE else View.VISIBLE
            ivYoutube.setOnClickListener {
                Utils.openDefaultAppBrowser(activity, otherServiceProviderModel.youtubeLink)
            }
            ivFacebook.setOnClickListener {
                Utils.openDefaultAppBrowser(activity, otherServiceProviderModel.facebookLink)
            }
        }
    }
}
