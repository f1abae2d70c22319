/*
 * Shows a language picker: a two-column grid of FilterModel entries from the arguments, where only
 * one item can be checked at a time. Tapping an item shows the buttons and title in that item's
 * language as a preview. Done reports the chosen index and filterType to an InsightsFilter
 * callback, but only when the choice differs from the current app guide language. Cancel and Close
 * just dismiss, after logging an analytics event. All three buttons show a one-time hint about the
 * side menu, tracked by a shared preference flag. The order matters: onCreate resolves the
 * callback, then onViewCreated reads the arguments and calls setFilter to build the adapter before
 * attaching the listeners.
 */
package com.norvirex.norvirex.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.user.adapter.ChooseLanguageAdapter
import com.orhanobut.logger.Logger
import java.util.Locale

class ChooseLanguageDialogFragmentKt : DialogFragment() {

    /**
     * Cleared in onDestroyView; any access after that finds null.
     */
    var binding: DialogFilterGraphDataBinding? = null

    /**
     * Resolved once in onCreate and used only by the Done button.
     */
    var callback: InsightsFilter? = null
    var title: String = ""
    /**
     * Checked in setFilter only when the stored device default language equals the app guide
     * language; a negative value leaves nothing preselected.
     */
    var defaultSelection : Int = 0
    /**
     * Replaced by the argument list in onViewCreated; if that lookup returns null, setFilter
     * builds no adapter.
     */
    var filters: ArrayList<FilterModel>? = ArrayList()
    /**
     * Built in setFilter; stays null when there is no activity or no filter list, and then Done
     * sends nothing.
     */
    var filterAdapter: ChooseLanguageAdapter? = null
    var filterType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)

        try {
            // Looks for the callback in this order: target fragment, then parent fragment, then
            // activity. A host that does not implement InsightsFilter fails the cast, and the
            // exception is rethrown with a clearer message.
            callback = when {
                targetFragment != null -> {
                    targetFragment as InsightsFilter
                }

                parentFragment != null -> {
                    parentFragment as InsightsFilter
                }

                else -> {
                    activity as InsightsFilter
                }
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // There is no loading in this dialog, so the progress bar is hidden at once.
        binding?.progressBar!!.visibility = View.GONE
        // Content is set up only when both "dialog_title" and "filter_data" are present; otherwise
        // the grid gets no adapter and the title keeps its layout text.
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey(
                "filter_data"
            )
        ) {
            title = requireArguments().getString("dialog_title", "")
            filters =
                requireArguments().getParcelableArrayList("filter_data")
            // A missing "filterType" becomes the text "null" because of toString, not a null
            // value.
            filterType = requireArguments().getString("filterType").toString()
            defaultSelection = requireArguments().getInt("selectedFilter")
            binding?.apply {
                tvTitle.text = title
                // Has to run after filters and defaultSelection are assigned above, because
                // setFilter reads both.
                setFilter()
                // The note is shown only when the key exists and Utils.isEmptyString rejects its
                // value.
                if (requireArguments().containsKey("filterExtraNote") && !Utils.isEmptyString(
                        requireArguments().getString(
                            "filterExtraNote",
                            ""
                        )
                    )
                ) {
                    tvInfoMsg.visibility = View.VISIBLE
                    tvInfoMsg.text =
                        requireArguments().getString(
                            "filterExtraNote",
                            ""
                        )
                } else {
                    tvInfoMsg.visibility = View.GONE
                }
                // Only in this branch are Cancel, Apply and the title relabelled in the stored
                // device default language; otherwise they keep the layout's text.
                if (arguments != null && requireArguments().containsKey("step_popup_desc") && !Utils.isEmptyString(
                        requireArguments().getString(
                            "step_popup_desc",
                            ""
                        )
                    )
                ) {
                    tvDesc.visibility = View.VISIBLE
                    tvDesc.text =
                        requireArguments().getString(
                            "step_popup_desc",
                            ""
                        )

                    // The title set just above from "dialog_title" is overwritten a few lines down
                    // in this branch.
                    btnCancel.text = Utils.getLocaleString(activity,PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getString("pref_key_device_default_language"),R.string.btn_cancel)
                    btnDone.text = Utils.getLocaleString(activity,PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getString("pref_key_device_default_language"),R.string.apply)
                    tvTitle.text= Utils.getLocaleString(activity,PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getString("pref_key_device_default_language"),R.string.change_language)
                } else {
                    tvDesc.visibility = View.GONE
                }
            }
        }

        binding?.rvFilters!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Moves the single check to the tapped item, so Done later reads its
                // selectionIndex.
                filterAdapter!!.setSingleCheckItem(position)
                // Preview the dialog labels in the language just picked
                binding?.btnCancel?.text = Utils.getLocaleString(activity,Utils.getSelectedLanguageCode(position),R.string.btn_cancel)
                binding?.btnDone?.text = Utils.getLocaleString(activity,Utils.getSelectedLanguageCode(position),R.string.apply)
                binding?.tvTitle?.text= Utils.getLocaleString(activity,Utils.getSelectedLanguageCode(position),R.string.change_language)
            }
        })

        // Cancel and Close behave the same: the side-menu hint appears only while the preference
        // flag is still true (it defaults to true), and the flag is then set to false. The
        // analytics call is wrapped so a logging failure cannot stop the dismiss.
        binding?.btnCancel?.setOnClickListener {
            if (PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message",true)) {
                activity?.let { it1 -> it1.showBottomSuccessBar(getString(R.string.change_language_from_side_menu_help)) }
                PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message",false)
            }
            try {
                FirebaseHelper.getInstance(activity).logEvent("cancel_change_language")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog!!.dismiss()
        }

        // Same steps as Cancel.
        binding?.btnClose?.setOnClickListener {
            if (PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message",true)) {
                activity?.let { it1 -> it1.showBottomSuccessBar(getString(R.string.change_language_from_side_menu_help)) }
                PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message",false)
            }
            try {
                FirebaseHelper.getInstance(activity).logEvent("cancel_change_language")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog!!.dismiss()
        }

        binding?.btnDone?.setOnClickListener {
            // Compares the code for the selected index with Utils.getAppGuideLanguage. If they
            // match, no callback is sent and Done only dismisses. A null selectionIndex is
            // compared as index 0 but is passed to the callback as null.
            if (callback != null && filterAdapter != null) {
                if (Utils.getAppGuideLanguage(activity) != Utils.getSelectedLanguageCode(filterAdapter?.selectionIndex ?: 0)) {
                    callback?.onApplyFilter(
                        filterAdapter?.selectionIndex, filterType
                    )
                }
            }
            // Done shows the same one-time hint as a toast rather than a bottom bar. It shares the
            // flag with Cancel and Close, so the hint appears at most once across all three
            // buttons.
            if (PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message",true)) {
                Utils.showToast(activity,getString(R.string.change_language_from_side_menu_help), 2, true)
                PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message",false)
            }
            dialog!!.dismiss()
        }
    }

    /**
     * Builds the grid and chooses the first checked item; it needs an attached activity and a
     * non-null filters list, otherwise it only logs.
     */
    fun setFilter() {
        if (activity != null) {
            if (filters!=null) {
                val layoutManager: GridLayoutManager? = activity?.let { GridLayoutManager(it,2) }
                binding?.rvFilters?.layoutManager = layoutManager
                filterAdapter = ChooseLanguageAdapter(R.layout.raw_choose_language,filters!!)
                binding?.rvFilters?.adapter = filterAdapter

                // If the stored device default language equals the app guide language, the
                // preselection is the caller's defaultSelection. If they differ, the preselection
                // is the index that Utils.getSelectedLanguageIndex maps the stored language to.
                if (PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getString("pref_key_device_default_language") == Utils.getAppGuideLanguage(activity)) {
                    if (defaultSelection >=0) {
                        filterAdapter?.setSingleCheckItem(defaultSelection)
                    }
                } else {
                    filterAdapter?.setSingleCheckItem(Utils.getSelectedLanguageIndex(PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getString("pref_key_device_default_language")))
                }
            }
        }
        // Debug logging of the stored language, the system locale language and the app guide
        // language.
        Logger.d("current lang ---- "+PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getString("pref_key_device_default_language"))
        Logger.d("current lang ---- "+Locale.getDefault().language+"  "+ Utils.getAppGuideLanguage(activity))
    }

    /**
     * Adds the dialog with commitAllowingStateLoss so showing it after the host saved its state
     * does not throw; other failures are only printed.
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
     * Cancels API calls with these tags each time the dialog stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    companion object {
        fun newInstance(): ChooseLanguageDialogFragmentKt {
            return ChooseLanguageDialogFragmentKt()
        }
    }
}
