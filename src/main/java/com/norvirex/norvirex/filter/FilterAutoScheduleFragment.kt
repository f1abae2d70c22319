/*
 * Shows one tab of a filter screen as a searchable, checkable list of FilterModel items, or an
 * empty view when there are none. newInstance supplies the list, onCreateView reads the tab
 * position and type from the arguments, and onViewCreated calls setData to build a FilterAdapter
 * over the list. onActivityCreated then attaches a search watcher that swaps the adapter's data
 * for matching items. Item clicks, deselectAll and a delayed post tell the host
 * FilterAutoScheduleActivity, through setActiveTab, whether this tab has checked items, so the
 * host must be that activity.
 */
package com.norvirex.norvirex.filter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.ApplyFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentFilterBinding
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger
import java.util.Locale

class FilterAutoScheduleFragment : Fragment(), View.OnClickListener {
    private var binding: FragmentFilterBinding? = null
    var position = 0
    var filterType: FilterTabType? = null
    var filterAdapter: FilterAdapter? = null
    var applyFilter: ApplyFilter? = null

    /**
     * Full list from newInstance; search never replaces it and only hands filtered copies to the
     * adapter.
     */
    var filteredModelList: ArrayList<FilterModel?> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        // Throws if no arguments were set; "position" and "filterType" are expected in them.
        val args = arguments!!
        position = args.getInt("position")
        filterType = args.getSerializable("filterType") as FilterTabType?

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recycleFilter?.layoutManager = LinearLayoutManager(activity)
        binding?.imgToolCross?.setOnClickListener(this)
        setData()
    }

    fun setData() {
        binding?.let {
            // With an empty list no adapter is created, so filterAdapter stays null and search,
            // deselectAll and the delayed tab refresh all do nothing.
            if (filteredModelList.size == 0) {
                it.recycleFilter.visibility = View.GONE
                emptyViewVisibility(true, "No filter data found")
            } else {
                emptyViewVisibility(false, "")
                it.recycleFilter.visibility = View.VISIBLE
                filterAdapter = FilterAdapter(activity, R.layout.raw_filter, filteredModelList, true, false)
                // Date formatting in the adapter applies only to the DATE_TIME tab.
                filterAdapter?.isDate = filterType == FilterTabType.DATE_TIME
                it.recycleFilter.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color))
                it.recycleFilter.setIndexBarHighLightTextVisibility(true)
                it.recycleFilter.setIndexBarTextColor(getString(R.string.bar_text_color))
                it.recycleFilter.setIndexBarColor(getString(R.string.index_bar_color))
                // A list of 24 items hides the index bar; at 25 or more this call is skipped.
                if (filteredModelList.size < 25) {
                    it.recycleFilter.setIndexBarVisibility(false)
                }
                it.recycleFilter.adapter = filterAdapter
                it.recycleFilter.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                        // i is a position in the adapter's current data, which after a search is
                        // the filtered list, not filteredModelList; the tab counts as active when
                        // checkedList is non-empty.
                        filterAdapter!!.setCheckItem(i)
                        (activity as FilterAutoScheduleActivity).setActiveTab(position, !Utils.isEmptyString(filterAdapter!!.checkedList))
                    }
                })
            }

            // Refresh the tab indicator once the fragment has settled
            Handler().postDelayed({
                // The post runs a second later on the creating thread's looper, when the fragment
                // may already be detached, hence the checks before casting the activity.
                if (isAdded && activity != null && filterAdapter != null) {
                    (activity as FilterAutoScheduleActivity).setActiveTab(position, !Utils.isEmptyString(filterAdapter!!.checkedList))
                }
            }, 1000)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without ApplyFilter is only logged, leaving applyFilter null.
            applyFilter = context as ApplyFilter
        } catch (e: ClassCastException) {
            Logger.e("TAG", "must implement ApplyFilter")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.let {
            it.edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    if (filterAdapter != null) {
                        //filter by query
                        if (it.edtSearch.text.toString().trim { it <= ' ' }.length >= 2) {
                            val filterArrayList = filter(it.edtSearch.text.toString())
                            filterAdapter!!.setNewData(filterArrayList)
                            filterAdapter?.notifyDataSetChanged()
                        } else {
                            filterAdapter!!.setNewData(filteredModelList)
                            filterAdapter?.notifyDataSetChanged()
                            // The clear icon is enabled for a one-character query and disabled
                            // when the text is blank; queries of two or more leave it unchanged.
                            it.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                            if (it.edtSearch.text.toString().trim { it <= ' ' }.isEmpty()) {
                                it.imgToolCross.setImageResource(R.drawable.ic_clear_disabled)
                            }
                        }
                    }
                }
            })
        }
    }

    //implementing dynamic filter
    fun filter(searchStr: String): ArrayList<FilterModel?> {
        // Case-insensitive substring match in the default locale; every model must be non-null.
        // For example, "Ab" matches a model named "CABIN".
        val mSearchStr = searchStr.lowercase(Locale.getDefault())
        val filterdNames: ArrayList<FilterModel?> = ArrayList()
        for (model in filteredModelList) {
            val name = model!!.name.lowercase(Locale.getDefault())
            if (name.contains(mSearchStr)) {
                filterdNames.add(model)
            }
        }
        return filterdNames
    }

    override fun onDetach() {
        applyFilter = null
        super.onDetach()
    }

    fun deselectAll() {
        filterAdapter?.let {
            // Clears flags on the whole list regardless of any active search, then resets the
            // adapter count and marks the tab inactive.
            for (i in filteredModelList.indices) {
                filteredModelList[i]!!.isCheck = false
            }
            it.count = 0
            it.notifyDataSetChanged()
            (activity as FilterAutoScheduleActivity).setActiveTab(position, false)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.imgToolCross) {
            // Setting empty text fires afterTextChanged, which restores the full list and disables
            // the clear icon.
            binding?.edtSearch?.setText("")
        }
    }

    /**
     * update empty view
     */
    fun emptyViewVisibility(visibility: Boolean, msg: String?) {
        // Showing the empty view displays the fixed image and msg as title and hides the detail
        // text.
        if (!visibility) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage!!.setImageResource(R.drawable.tournament_match_empty_card)
            binding?.viewEmpty?.tvTitle!!.text = msg
            binding?.viewEmpty?.tvDetail!!.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(filteredData: ArrayList<FilterModel?>): FilterAutoScheduleFragment {
            val frag = FilterAutoScheduleFragment()
            // Keeps the caller's list itself rather than copying it.
            frag.filteredModelList = filteredData
            return frag
        }
    }
}
