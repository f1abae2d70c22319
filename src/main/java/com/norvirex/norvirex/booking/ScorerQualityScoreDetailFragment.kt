/*
 * Shows one scorer's quality score breakdown as a dialog. The title, score and a JSON array of
 * detail rows come from the fragment arguments. Once the view exists, the array is parsed with
 * Gson into sqsDetails and shown in a RecyclerView through ScorerSQSDetailsAdapter. The show
 * override adds the fragment with a transaction that allows state loss.
 */
package com.norvirex.norvirex.booking

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentDialogSqsDetailBinding
import com.norvirex.norvirex.model.ScorerLeaderboardDetails
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class ScorerQualityScoreDetailFragment : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?. so that calls
     * after the view is destroyed do nothing.
     */
    private var binding: FragmentDialogSqsDetailBinding? = null
    private var serviceId: Int = 0;
    private var sqsScore: String = "";
    private var name: String = "";
    private var json: String = "";
    /**
     * Filled only by setSQSData and never cleared here. A second call would append the rows again.
     */
    var sqsDetails: ArrayList<ScorerLeaderboardDetails> = ArrayList<ScorerLeaderboardDetails>()

    companion object {
        fun newInstance(): ScorerQualityScoreDetailFragment {
            return ScorerQualityScoreDetailFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own background set the dialog's look.
        // This needs the dialog and its window to exist when the view is created.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentDialogSqsDetailBinding.inflate(inflater, container, false)
        return binding?.root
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
        if (arguments != null) {
            // Without arguments, the fields keep their defaults: 0 and empty strings.
            serviceId = requireArguments().getInt("ecosystemId")
            sqsScore = requireArguments().getString("extra_sqs_score").orEmpty()
            name = requireArguments().getString("extra_scorer_name").orEmpty()
            json = requireArguments().getString("json_data").orEmpty()
        }
        binding?.tvTitle?.text = name
        // The score is put into the scorer_sqs_score string resource as its format argument.
        binding?.tvSubTitle?.text = getString(R.string.scorer_sqs_score, sqsScore)

        binding?.btnClose?.setOnClickListener {
            dialog?.dismiss()
        }

        setSQSData()
    }


    /**
     * Parses json as an array and converts each element to a ScorerLeaderboardDetails by
     * re-serializing it and reading it back with Gson.
     */
    private fun setSQSData() {
        try {
            val jsonArray = JSONArray(json)
            Logger.d("getServicesDetails $jsonArray")
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                sqsDetails.add(
                    gson.fromJson(
                        jsonArray.getJSONObject(i).toString(),
                        ScorerLeaderboardDetails::class.java
                    )
                )
            }
            // The adapter is attached only when at least one row was parsed. An empty or
            // unparsable array leaves the list without an adapter.
            if (!sqsDetails.isNullOrEmpty()) {
                val adapter =
                    ScorerSQSDetailsAdapter(R.layout.raw_scorer_leaderboard_detail, sqsDetails)
                binding?.recycleView?.adapter = adapter
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the dialog directly in a transaction and commits it with commitAllowingStateLoss. This
     * does not throw when the host has already saved its state, but the dialog may not be restored
     * afterwards.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
