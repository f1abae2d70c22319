/*
 * Shows one LookingFor post in a bottom sheet, read from the arguments as a parcelable under
 * "extra_looking_data" with an optional "position". A caller creates it with newInstance, puts
 * those arguments on it, may set the three strike-through flags, and then calls show; the flags
 * and arguments are only read in onViewCreated, so they must be set before the view is created.
 * onViewCreated fills every row, picks owner or visitor button labels, and wires buttons that
 * dismiss the sheet and then call the host. The host is a parent LookingForFragmentKt if there is
 * one, otherwise a RelevantLookingForPostListActivityKt activity.
 */
package com.norvirex.norvirex.lookingfor

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.toCamelCase
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogLookingMoreDetailsBinding
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LookingMoreInfoDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set to null in onDestroyView, so every access goes through a safe call and does nothing once
     * the view is gone.
     */
    private var binding: RawDialogLookingMoreDetailsBinding? = null
    /**
     * Assigned from the arguments in onViewCreated; the click handlers capture it, so it must not
     * be read before that.
     */
    lateinit var item: LookingFor
    /**
     * A value of exactly 1 strikes through the ground-type row; null or any other value draws it
     * without strike-through.
     */
    private var isGroundTypeStrikeThrough: Int? = 0
    private var isWhatValueStrikeThrough: Int? = 0
    private var isBallTypeIdStrikeThrough: Int? = 0
    private var info = ""
    /**
     * Copied from the "position" argument, which defaults to -1; any value of -1 or below hides
     * the owner actions.
     */
    private var itemPosition: Int? = -1

    companion object {
        /**
         * Passes no arguments, so the caller must attach the Bundle before the fragment is shown.
         */
        fun newInstance(): LookingMoreInfoDialogFragment {
            return LookingMoreInfoDialogFragment()
        }
    }

    fun setBallTypeIdStrikeThrough(isBallTypeIdStrikeThrough: Int?) {
        this.isBallTypeIdStrikeThrough = isBallTypeIdStrikeThrough
    }

    fun setWhatValueStrikeThrough(isWhatValueStrikeThrough: Int?) {
        this.isWhatValueStrikeThrough = isWhatValueStrikeThrough
    }

    fun setGroundTypeStrikeThrough(isGroundTypeStrikeThrough: Int?) {
        this.isGroundTypeStrikeThrough = isGroundTypeStrikeThrough
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the bottom-sheet theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RawDialogLookingMoreDetailsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the post argument nothing is bound and the sheet closes itself.
        if (arguments != null && requireArguments().containsKey("extra_looking_data")) {
            item = requireArguments().getParcelable("extra_looking_data")!!
            itemPosition = requireArguments().getInt("position", -1)
            binding?.tvMsg?.text = Html.fromHtml(item.text)
            binding?.tvAgo?.text = item.timeAgo
            // Owner mode needs all three checks to pass: a signed-in user, a post userId equal to
            // the current user's, and a position of 0 or more. For example, a matching user with
            // position -1 still gets the visitor Profile and Contact labels.
            if (NorviRex.getApp().isGuestUser || (item.userId == null || item.userId != NorviRex.getApp().currentUser.userId) || (itemPosition ?: -1) <= -1) {
                binding?.imgDelete?.gone()
                binding?.btnProfile?.text = getString(R.string.profile)
                binding?.btnContact?.text = getString(R.string.contact)
            } else {
                // In owner mode the contact button shows a label chosen by getRelevantButtonName,
                // and the profile button becomes close-post.
                binding?.btnContact?.text = getRelevantButtonName(item!!)
                binding?.btnProfile?.text = getString(R.string.close_post)
                binding?.imgDelete?.visible()
            }


            // An empty photo URL loads the default player drawable instead of a remote image.
            if (Utils.isEmptyString(item.profilePhoto)) {
                Utils.setImageFromUrl(activity, "", binding?.imgPlayer, true, true, R.drawable.default_player,
                    false, null, "m", "user_profile/")
            } else {
                Utils.setImageFromUrl(activity, item.profilePhoto, binding?.imgPlayer, true, true, -1,
                    false, null, "m", "user_profile/")
            }

            if (!Utils.isEmptyString(item.typeIcon)) {
                Utils.setImageFromUrl(activity, item.typeIcon, binding?.ivTypeIcon, true, false, -1,
                    false, null, "", "")
            }

            binding?.ivProTag?.visibility = if (item?.isPro == 1) View.VISIBLE else View.GONE
            binding?.tvTitleMoreInfo?.visibility =
                if (!item.comment.isNullOrBlank()) View.VISIBLE else View.GONE

            binding?.tvMoreDetail?.settings?.builtInZoomControls = true
            binding?.tvMoreDetail?.settings?.displayZoomControls = false
            binding?.tvMoreDetail?.isScrollbarFadingEnabled = true
            binding?.tvMoreDetail?.isHorizontalScrollBarEnabled = false
            // The comment is trimmed and HTML-escaped first, and only then are newlines turned
            // into <br>, so the added tags are not escaped. For example, "a<b\nc" becomes
            // "a&lt;b<br>c".
            val input = item.comment?.trim()
            var value: String? = input?.let { TextUtils.htmlEncode(it) }

            value = value?.replace("\n", "<br>")
            // A missing comment is loaded as an empty page
            val text = value?.toByteArray() ?: ByteArray(0)
            // Base64 encoding lets loadData take the HTML exactly as escaped, with no further URL
            // encoding.
            val encodedStr = Base64.encodeToString(text, Base64.DEFAULT)
            binding?.tvMoreDetail?.loadData(
                encodedStr,
                "text/html; charset=UTF-8",
                "base64"
            )


            Utils.setImageFromUrl(
                activity,
                "https://media.sportsapp.example/android_resources/tennis.png",
                binding?.ivTennis,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            Utils.setImageFromUrl(
                activity,
                "https://media.sportsapp.example/android_resources/leather.png",
                binding?.ivLeather,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )


            Utils.setImageFromUrl(
                activity,
                "https://media.sportsapp.example/android_resources/other.png",
                binding?.ivOther,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding?.tvLocation?.text = item.cityName
            binding?.lnrLocation?.visibility = if (!item.cityName.isNullOrBlank()) {
                View.VISIBLE
            } else View.GONE

            binding?.tvStartDate?.text = item.startDate
            binding?.lnrStartDate?.visibility = if (item.startDate.isNullOrBlank()) {
                View.GONE
            } else View.VISIBLE

            binding?.tvWhatValue?.text = item.whatValue?.toCamelCase()
            binding?.tvWhatValueLabel?.text = item.whatDetailLabelText + ":"
            binding?.lnrWhatValue?.visibility = if (item.whatValue.isNullOrBlank()) {
                View.GONE
            } else View.VISIBLE

            // With the flag set, the label keeps its existing paint flags and adds strike-through;
            // otherwise its paint flags are set to 0.
            binding?.tvWhatValueLabel?.paintFlags = if (isWhatValueStrikeThrough == 1) {
                binding?.tvWhatValueLabel?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
            } else {
                0
            }

            binding?.tvWhatValue?.paintFlags = if (isWhatValueStrikeThrough == 1) {
                binding?.tvWhatValueLabel?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
            } else {
                0
            }

            binding?.tvGroundType?.text = item.groundType?.toCamelCase()
            binding?.lnrGroundType?.visibility = if (item.groundType.isNullOrBlank()) {
                View.GONE
            } else View.VISIBLE

            binding?.tvGroundTypeLabel?.paintFlags = if (isGroundTypeStrikeThrough == 1) {
                binding?.tvGroundTypeLabel?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
            } else {
                0
            }

            binding?.tvGroundType?.paintFlags = if (isGroundTypeStrikeThrough == 1) {
                binding?.tvGroundTypeLabel?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
            } else {
                0
            }


            binding?.tvWhat2Value?.text = item.what2Value
            binding?.tvWhat2ValueLabel?.text = item.what2DetailLabelText + ":"
            binding?.lnrWhat2?.visibility = if (item.what2Value.isNullOrBlank()) {
                View.GONE
            } else View.VISIBLE


            // The section is shown when the list has any entry. Codes 1, 2 and 3 each show one of
            // the three icons, so a list of [1, 3] shows the first and third icons only.
            binding?.layBallType?.visibility =
                if (item.ballType.size > 0) View.VISIBLE else View.GONE
            binding?.ivTennis?.visibility =
                if (item.ballType.contains(1)) View.VISIBLE else View.GONE
            binding?.ivLeather?.visibility =
                if (item.ballType.contains(2)) View.VISIBLE else View.GONE
            binding?.ivOther?.visibility =
                if (item.ballType.contains(3)) View.VISIBLE else View.GONE

            binding?.tvBallTypeLabel?.paintFlags = if (isBallTypeIdStrikeThrough == 1) {
                binding?.tvBallTypeLabel?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
            } else {
                0
            }


            // Only an empty string hides this row. A null totalDays makes the check false, so the
            // row stays visible.
            binding?.lnrDaysMatches?.visibility = if (item.totalDays?.isEmpty() == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding?.tvTotalDays?.text = item.totalDays
            binding?.tvMatchesPerDay?.text = item.matchesPerDay


            binding?.lnrBudget?.visibility = if (item.budgetPerDayRange?.isEmpty() == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding?.tvPerDayBudget?.text = item.budgetPerDayRange
            // The currency value is formatted into the shared per-day label resource; the
            // per-match label below is built the same way.
            binding?.tvPerDayBudgetLabel?.text =
                getString(R.string.per_day_same, item.currency)
            binding?.tvPerMatchBudget?.text = item.budgetPerMatchRange
            binding?.tvPerMatchBudgetLabel?.text =
                getString(R.string.per_match_same, item.currency)

            // Every button dismisses the sheet first. If the host is neither the parent fragment
            // type nor the activity type, dismissing is all that happens.
            binding?.btnContact?.setOnClickListener {
                dialog?.dismiss()
                if (parentFragment is LookingForFragmentKt) {
                    (parentFragment as LookingForFragmentKt).onActionClick(item)
                } else if (activity is RelevantLookingForPostListActivityKt) {
                    (activity as RelevantLookingForPostListActivityKt).onActionClick(item)
                }
            }
            binding?.btnProfile?.setOnClickListener {
                dialog?.dismiss()
                if (parentFragment is LookingForFragmentKt) {
                    // The imgDelete visibility set in the owner check is the signal here: visible
                    // means owner mode, so the button closes the post at itemPosition instead of
                    // opening the profile.
                    if (binding?.imgDelete?.getVisibility() == View.VISIBLE) {
                        (parentFragment as LookingForFragmentKt).onClosePostClick(item, itemPosition!!)
                    } else {
                        (parentFragment as LookingForFragmentKt).onProfileAction(item, 0)
                    }
                } else if (activity is RelevantLookingForPostListActivityKt) {
                    (activity as RelevantLookingForPostListActivityKt).onProfileAction(
                        item,
                        0
                    )
                }
            }
            binding?.btnShare?.setOnClickListener {
                dialog?.dismiss()
                if (parentFragment is LookingForFragmentKt) {
                    (parentFragment as LookingForFragmentKt).onShareAction(item, 0)
                } else if (activity is RelevantLookingForPostListActivityKt) {
                    (activity as RelevantLookingForPostListActivityKt).onShareAction(
                        item,
                        0
                    )
                }
            }
            // Delete is forwarded only to a parent LookingForFragmentKt; under the list activity,
            // tapping it just dismisses the sheet.
            binding?.imgDelete?.setOnClickListener {
                dialog?.dismiss()
                if (parentFragment is LookingForFragmentKt) {
                    (parentFragment as LookingForFragmentKt).onDeletePostClick(
                        item,
                        itemPosition!!
                    )
                }
            }

        } else {
            // Dismisses the sheet when the arguments are missing or lack the post.
            dialog?.dismiss()
        }
    }


    fun getRelevantButtonName(item: LookingFor): String {

        // The type is upper-cased before matching, so "umpire" matches UMPIRE. A null type matches
        // no branch and falls to else.
        when (item.type?.uppercase()) {
            "SCORER", "UMPIRE", "COMMENTATOR", "GROUND" -> {
                // For these four types, isRedirectBmg equal to 1 gives the book-ground label.
                // Otherwise the type is formatted in its original case, so "umpire" is inserted as
                // typed, not as UMPIRE.
                return if (item.isRedirectBmg == 1) getString(R.string.book_ground) else getString(
                    R.string.show_relevant,
                    item.type
                )
            }

            "PLAYER", "TOURNAMENT", "TEAM", "MATCH", "TEAMS_FOR_TOURNAMENT" -> {
                // This branch and the else branch return the same generic label.
                return getString(R.string.show_relevant_post)
            }

            else -> return getString(R.string.show_relevant_post)
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved state
     * does not throw. Any exception raised while committing is caught and printed.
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
}
