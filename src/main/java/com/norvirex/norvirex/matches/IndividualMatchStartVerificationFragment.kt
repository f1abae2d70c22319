/*
 * Shows a dialog with a title, a description and a radio list of FilterModel entries, then reports
 * the user's choice to an InsightsFilter callback. Callers build it with newInstance, which
 * assigns the list, title and description straight to fields. onCreate resolves the callback by
 * checking the target fragment, then the parent fragment, then the activity. onViewCreated fills
 * the views, and setFilter builds the FilterAdapter that holds the selection state. Done passes
 * the adapter's selectionIndex and filterType to the callback, and both Done and Cancel log an
 * analytics event before the dialog closes.
 */
package com.norvirex.norvirex.matches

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
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel

class IndividualMatchStartVerificationFragmentKt : DialogFragment() {
    var binding: DialogFilterGraphDataBinding? = null
    var filters: ArrayList<FilterModel>? = java.util.ArrayList()
    internal var title: String = ""
    internal var description: String = ""

    /**
     * Row checked when the list is built; 0 preselects the first entry, and a negative value skips
     * preselection.
     */
    var defaultSelection = 0

    /**
     * Passed unchanged to onApplyFilter. It is empty unless a caller assigns it.
     */
    var filterType: String = ""

    var filterAdapter: FilterAdapter? = null
    var callback: InsightsFilter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // The checks run in this order, so a target fragment wins over a parent fragment,
            // which wins over the activity. A host of the wrong type fails here with the rethrown
            // message.
            callback = if (targetFragment != null) {
                targetFragment as InsightsFilter?
            } else if (parentFragment != null) {
                parentFragment as InsightsFilter?
            } else {
                activity as InsightsFilter
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window background is made transparent, so only the inflated layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // The binding is cleared once the view is destroyed, and every later use of it goes
        // through a null check.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.progressBar.visibility = View.GONE
            it.tvTitle.text = title
            it.tvDesc.visibility = View.VISIBLE
            it.btnClose.visibility = View.GONE
            it.tvDesc.text = description

            it.btnCancel.text = getString(R.string.btn_cancel)
            it.btnDone.text = getString(R.string.sure)

            // setFilter must run before the click listener can reach filterAdapter. The listener
            // dereferences it with !!, so it relies on setFilter having built it, which setFilter
            // skips when activity or filters is null.
            setFilter()

            it.rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // multi selection
                    if (filterAdapter!!.hasMultiSelection) {
                        // The adapter decides whether a tap adds a check or replaces the single
                        // current check.
                        filterAdapter!!.setCheckItem(
                            position
                        )
                    } else {
                        // single selection
                        filterAdapter!!.setSingleCheckItem(position)
                    }
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    super.onItemChildClick(adapter, view, position)

                }


            })


            it.btnCancel.setOnClickListener {
                try {
                    FirebaseHelper.getInstance(activity).logEvent("verify_player_cancel")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog?.dismiss()
            }

            it.btnClose.setOnClickListener {
                dialog!!.dismiss()
            }

            it.btnDone.setOnClickListener {
                // The callback fires only when both the host and the adapter exist, but the dialog
                // closes in every case.
                if (callback != null && filterAdapter != null) {
                    callback?.onApplyFilter(filterAdapter?.selectionIndex, filterType)
                    try {
                        // The logged value is the name of the selected FilterModel. Any exception
                        // here, such as an index outside the list, is printed and the dismiss
                        // still runs.
                        val selection = if (filterAdapter != null) filters?.get(filterAdapter!!.selectionIndex)?.name else null
                        FirebaseHelper.getInstance(activity).logEvent("verify_player_sure", "selection", selection)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                dialog?.dismiss()
            }
        }
    }

    /**
     * The dialog is added with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw; any other exception is printed and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        // Pending calls under these two names are cancelled each time the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    companion object {
        fun newInstance(filters: java.util.ArrayList<FilterModel>?, title: String, description: String): IndividualMatchStartVerificationFragmentKt {
            val fragment = IndividualMatchStartVerificationFragmentKt()
            fragment.filters = filters
            fragment.title = title
            fragment.description = description
            return fragment
        }
    }

    fun setFilter() {
        // The adapter is never built while the fragment is detached or has no list, and
        // filterAdapter stays null in that case.
        if (activity == null || filters == null) {
            return
        }
        if (binding != null && binding!!.rvFilters != null) {
            binding!!.rvFilters!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }

        filterAdapter = FilterAdapter(activity, R.layout.raw_filter_radio, filters!!, false, false)

        // With the default of 0, the first row starts checked.
        if (defaultSelection >= 0) {
            // set default selection
            filterAdapter!!.setSingleCheckItem(defaultSelection)
        }

        if (binding != null && binding!!.rvFilters != null) {
            binding!!.rvFilters!!.adapter = filterAdapter
        }
    }

}
