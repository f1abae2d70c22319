/*
 * Bottom sheet that offers up to three actions on a match: resume scoring, start or resume
 * streaming, and view the scorecard. The caller fills the public fields (matchId, isScorer,
 * isStreamer, position, matchItem, resumeMatchListener) before showing it, because setData reads
 * them in onViewCreated to decide which options appear. Pressing Done passes the checked option to
 * the listener and dismisses the sheet. If nothing is checked, it shows a toast and stays open.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawScoreOrResumeMatchBinding
import com.norvirex.norvirex.model.MultipleMatchItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ResumeScoringBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through a safe
     * call.
     */
    private var binding: RawScoreOrResumeMatchBinding? = null

    var matchId = 0
    var isScorer = 0
    var isStreamer = 0
    var position = 0
    var matchItem: MultipleMatchItem? = null
    /**
     * When this is null, Done still dismisses the sheet for a checked option, but no callback
     * runs.
     */
    var resumeMatchListener: OnResumeMatchListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RawScoreOrResumeMatchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
        setData()
    }

    fun bindWidgetEventHandler() {
        binding?.btnCancel?.setOnClickListener {
            dialog?.dismiss()
        }

        binding?.btnDone?.setOnClickListener {
            // The checked radio button picks the callback. Resume passes position, matchId and
            // matchItem, streaming passes matchId and matchItem, and the scorecard passes position
            // and matchItem.
            when {
                binding?.radioGroup?.checkedRadioButtonId == R.id.rbResumeScoring -> {
                    resumeMatchListener?.onResumeMatch(position, matchId, matchItem)
                    dialog?.dismiss()
                }
                binding?.radioGroup?.checkedRadioButtonId == R.id.rbStartStreaming -> {
                    resumeMatchListener?.onStartStreaming(matchId, matchItem)
                    dialog?.dismiss()
                }
                binding?.radioGroup?.checkedRadioButtonId == R.id.rbViewScoreCard -> {
                    resumeMatchListener?.onScorecard(position, matchItem)
                    dialog?.dismiss()
                }
                else -> Utils.showToastFull(
                    context,
                    context?.getString(R.string.please_select_any_option_from_above)
                )

            }

        }
    }

    fun setData() {
        // Resume scoring shows only when isScorer is 1. Streaming shows only when isStreamer is 1
        // and matchItem is set, so isStreamer 1 with a null item keeps it hidden.
        binding?.rbResumeScoring?.visibility = if (isScorer == 1) View.VISIBLE else View.GONE
        binding?.rbStartStreaming?.visibility =
            if (isStreamer == 1 && matchItem != null) View.VISIBLE else View.GONE
        // The streaming label changes when isWatchLive is 1, even if that option was hidden above.
        if (matchItem?.isWatchLive == 1) binding?.rbStartStreaming?.setText(R.string.resume_streaming)
        binding?.tvTitle?.text = getString(R.string.resume_scoring_msg)
    }


    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host's state has
     * been saved does not throw, though the transaction can be lost if that state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


    companion object
}
