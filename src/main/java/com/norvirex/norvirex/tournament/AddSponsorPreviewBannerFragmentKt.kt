/*
 * Shows, in a dialog, the banner bitmap held by the hosting AddTournamentSponsorActivityKt; a tap
 * anywhere on the dialog's content closes it.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.databinding.RawDialogAddSponsorPreviewBinding

/**
 * Previews the sponsor banner that AddTournamentSponsorActivityKt drew into its bannerBitmap.
 */
class AddSponsorPreviewBannerFragmentKt : DialogFragment() {

    companion object {
        fun newInstance(): AddSponsorPreviewBannerFragmentKt = AddSponsorPreviewBannerFragmentKt()
    }

    /**
     * When the host is another activity or has no bitmap yet, the image view keeps whatever its
     * layout sets.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RawDialogAddSponsorPreviewBinding.inflate(inflater, container, false)
        (activity as? AddTournamentSponsorActivityKt)?.bannerBitmap?.let { binding.ivBanner.setImageBitmap(it) }
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }
}
