/*
 * Shows a titled dialog listing FilterModel options taken from its arguments and reports the
 * picked index, with filterType, to an InsightsFilter host. onCreate resolves the host into
 * callback, and onCreateView inflates the binding. onViewCreated reads the arguments, fills the
 * texts and calls setFilter, which builds the adapter and preselects defaultSelection. Row taps
 * change the adapter's selection; Done sends the adapter's selectionIndex and Cancel sends 0, and
 * both close the dialog. The title text also decides the button labels and whether Cancel reports
 * anything.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel

class FilterDialogFragmentKt : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: DialogFilterGraphDataBinding? = null
    /**
     * Built in setFilter; stays null if setFilter returned early, and Done then skips the
     * callback.
     */
    var filterAdapter: FilterAdapter? = null
    /**
     * Replaced by the 'filter_data' parcelable list, which may be null; setFilter checks for that.
     */
    var filters: ArrayList<FilterModel>? = ArrayList()
    var title = ""
    /**
     * Read from 'selectedFilter', which gives 0 when the key is missing, and preselected in
     * setFilter.
     */
    var defaultSelection = 0
    /**
     * Passed back with every onApplyFilter call. Because of toString(), a missing 'filterType' key
     * becomes the text "null".
     */
    var filterType = ""

    companion object {
        fun newInstance(): FilterDialogFragmentKt {
            return FilterDialogFragmentKt()
        }
    }

    /**
     * Host that receives onApplyFilter; resolved in onCreate.
     */
    var callback: InsightsFilter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the layout's own background shows. DialogFragment
        // has already created the dialog by the time onCreateView runs.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // The host is the first non-null of target fragment, parent fragment and activity. It
            // must implement InsightsFilter, or the failed cast is rethrown with a clearer
            // message.
            val target = when {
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
            callback = target
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.progressBar!!.visibility = View.GONE

        // The setup below runs only when both 'dialog_title' and 'filter_data' are present.
        // Without them the list and the title stay empty, but the buttons are still wired.
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("filter_data")) {
            title = requireArguments().getString("dialog_title", "")
            filters = requireArguments().getParcelableArrayList("filter_data")
            filterType = requireArguments().getString("filterType").toString()
            defaultSelection = requireArguments().getInt("selectedFilter")
            binding?.tvTitle?.text = title
            // Called after defaultSelection is read so that the preselection uses it.
            setFilter()
            if (arguments != null && requireArguments().containsKey("filterExtraNote") && !Utils.isEmptyString(
                    requireArguments().getString("filterExtraNote", "")
                )
            ) {
                binding?.tvInfoMsg?.visibility = View.VISIBLE
                binding?.tvInfoMsg?.text = requireArguments().getString("filterExtraNote", "")
            } else {
                binding?.tvInfoMsg?.visibility = View.GONE
            }

            //Set button Text
            if (title.equals(getString(R.string.wide_ball), true) || title.equals(getString(R.string.no_ball), true)) {
                binding?.btnCancel?.text = getString(R.string.btn_cancel)
                binding?.btnDone?.text = getString(R.string.next)
            } else if (title.equals(getString(R.string.logout_title), true)) {
                binding?.btnCancel?.text = getString(R.string.btn_cancel)
                binding?.btnDone?.text = getString(R.string.menu_logout)
            }

            // A non-empty 'step_popup_desc' shows a description and overrides the labels chosen
            // above with Cancel/Apply.
            if (arguments != null && requireArguments().containsKey("step_popup_desc") && !Utils.isEmptyString(
                    requireArguments().getString("step_popup_desc", "")
                )
            ) {
                binding?.tvDesc?.visibility = View.VISIBLE
                binding?.tvDesc?.text = requireArguments().getString("step_popup_desc", "")
                binding?.btnCancel?.text = getString(R.string.btn_cancel)
                binding?.btnDone?.text = getString(R.string.apply)
            } else {
                binding?.tvDesc?.visibility = View.GONE
            }
        }

        binding?.rvFilters?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The adapter's hasMultiSelection flag decides whether a tap toggles the row or
                // replaces the single selection.
                if (filterAdapter!!.hasMultiSelection) {
                    filterAdapter!!.setCheckItem(position)
                } else {
                    filterAdapter!!.setSingleCheckItem(position)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view.id) {
                }
            }
        })

        binding?.btnCancel?.setOnClickListener {
            // For the wide ball, no ball and logout titles, Cancel only closes. For every other
            // title it first reports index 0 with filterType, so cancelling acts as a reset.
            if (title.equals(getString(R.string.wide_ball), true) || title.equals(getString(R.string.no_ball), true) || title.equals(getString(R.string.logout_title), true)) {
                dialog!!.dismiss()

            } else {
                defaultSelection = 0 // reset filter
                if (callback != null) {
                    callback!!.onApplyFilter(defaultSelection, filterType)
                }
                dialog!!.dismiss()
            }
        }

        binding?.btnClose?.setOnClickListener {
            dialog!!.dismiss()
        }


        // Reports the adapter's current selectionIndex rather than defaultSelection, so the taps
        // made in the list are what get applied. The dialog closes whether or not a callback ran.
        binding?.btnDone?.setOnClickListener {
            if (callback != null && filterAdapter != null) {
                if (callback != null) {
                    callback!!.onApplyFilter(filterAdapter!!.selectionIndex, filterType)
                }
            }
            dialog!!.dismiss()
        }


    }

    /**
     * Commits with commitAllowingStateLoss, so showing after the host has saved its state does not
     * throw. Any other exception is printed, and the dialog is not shown.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes two call names to ApiCallManager.cancelCall each time the dialog stops, before the
     * superclass runs.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    fun setFilter() {
        // With no activity or no list there is nothing to show, and filterAdapter stays null.
        if (activity == null || filters == null) {
            return
        }

        binding?.rvFilters?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        filterAdapter = FilterAdapter(activity, R.layout.raw_filter_radio, filters!!, false, false)

        // A negative defaultSelection leaves nothing preselected. For example, 'selectedFilter' =
        // 2 checks the third row before the adapter is attached.
        if (defaultSelection >= 0) {
            filterAdapter!!.setSingleCheckItem(defaultSelection)
        }
        binding?.rvFilters?.adapter = filterAdapter

    }

}
