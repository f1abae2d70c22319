/*
 * Shows a list of FilterModel entries for one filter tab and reports to the hosting
 * FilterCommonActivity whether anything is checked. newInstance hands in the list, and the
 * arguments Bundle supplies the tab position, the selection mode and the tab type, all read in
 * onCreateView. onViewCreated then calls setData, which builds the FilterAdapter and wires clicks.
 * Search text swaps the adapter's data between the full list and a name-filtered copy. Each
 * selection change, and a delayed check after setup, calls setActiveTab with this fragment's
 * position.
 */
package com.norvirex.norvirex.filter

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
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentFilterBinding
import com.norvirex.norvirex.model.FilterModel
import java.util.Locale

class FilterCommonFragment : Fragment(), View.OnClickListener{
    private var binding: FragmentFilterBinding? = null
    var filterAdapter: FilterAdapter? = null
        /**
         * Assigned only in the non-empty branch of setData, so it stays null for an empty list and
         * the null-guarded methods then do nothing.
         */
        private set
    /**
     * Holds the caller's own list object, so isCheck changes made here are visible to whoever
     * passed it in.
     */
    var filteredModelList = ArrayList<FilterModel>()
    private var filterType: FilterTabType? = null
    private var position: Int = 0
    private var isMultiselect: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        val root = binding?.root
        val bundle = this.arguments

        // Requires arguments to be set before the view is created; a missing bundle throws here,
        // while a missing "position" key yields 0.
        position = bundle!!.getInt("position")
        isMultiselect = bundle.getBoolean("extra_is_multiple_selection", true)
        filterType = bundle.getSerializable("filterType") as FilterTabType?

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a destroyed view; later calls to the
        // binding become no-ops through the safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recycleFilter?.layoutManager = LinearLayoutManager(activity)

        binding?.imgToolCross!!.setOnClickListener(this)

        setData()
    }

    /**
     * Builds either the empty state or the adapter-backed list; it must run after the binding
     * exists, which onViewCreated ensures.
     */
    fun setData() {
        if (filteredModelList.size == 0) {
            binding?.recycleFilter?.visibility = View.GONE
            emptyViewVisibility(true, "No filter data found")
        } else {
            emptyViewVisibility(false, "")

            binding?.recycleFilter?.visibility = View.VISIBLE

            filterAdapter = FilterAdapter(
                activity,
                R.layout.raw_filter,
                filteredModelList,
                isMultiselect,
                false
            )

            binding?.recycleFilter?.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color))
            binding?.recycleFilter?.setIndexBarHighLightTextVisibility(true)
            binding?.recycleFilter?.setIndexBarTextColor(getString(R.string.bar_text_color))
            binding?.recycleFilter?.setIndexBarColor(getString(R.string.index_bar_color))
            // The index bar starts visible only above 25 entries, e.g. 30 entries show it while 25
            // hide it.
            binding?.recycleFilter?.setIndexBarVisibility(filteredModelList.size > 25)

            binding?.recycleFilter?.adapter = filterAdapter

            binding?.recycleFilter?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    if (isMultiselect) {
                        filterAdapter!!.setCheckItem(i)
                    } else {
                        filterAdapter!!.setSingleCheckItem(i)
                    }

                    // The tab is marked active when Utils.isEmptyString reports the adapter's
                    // checkedList as not empty, so the tab tracks the latest selection.
                    val filterActivity = activity as FilterCommonActivity?
                    filterActivity!!.setActiveTab(position, !Utils.isEmptyString(filterAdapter!!.checkedList))

                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view.id == R.id.ivInfo) {
                        // The child-click position indexes the adapter's current data, which may
                        // be a search result rather than the full list.
                        Utils.showToolTip(activity, view, (filterAdapter!!.data[position] as FilterModel).note, null)
                    }
                }
            })

            // Only the LOCATION tab shows the search bar and attaches the search watcher.
            if (filterType == FilterTabType.LOCATION) {
                binding?.relTop?.visibility = View.VISIBLE
                setSearchOption()
            }

            // Repeats the tab update one second after setup, and skips it if the fragment has been
            // detached by then.
            Handler().postDelayed({
                if (isAdded && activity != null) {
                    val filterActivity = activity as FilterCommonActivity?
                    filterActivity!!.setActiveTab(position, !Utils.isEmptyString(filterAdapter!!.checkedList))
                }
            }, (1 * 1000).toLong())
        }
    }

    fun setSearchOption() {
        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Queries shorter than two trimmed characters restore the full list; the clear
                // icon is enabled for one character and disabled for none.
                if (binding?.edtSearch?.text.toString().trim { it <= ' ' }.length < 2) {
                    filterAdapter!!.setNewData(filteredModelList!!)
                    filterAdapter!!.notifyDataSetChanged()
                    binding?.recycleFilter?.setIndexBarVisibility(filteredModelList.size > 25)
                    binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_enabled)
                    if (binding?.edtSearch?.text.toString().trim { it <= ' ' }.length == 0) {
                        binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_disabled)
                    }
                    return
                }

                if (filterAdapter != null) {
                    // The trimmed length only gates the search, and the untrimmed text is matched,
                    // so trailing spaces must also appear in a name.
                    val arrayList = this@FilterCommonFragment.filter(binding?.edtSearch?.text.toString())
                    filterAdapter!!.setNewData(arrayList)
                    filterAdapter!!.notifyDataSetChanged()
                    updateRecyclerFastScroll()
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun updateRecyclerFastScroll() {
        if (filterAdapter != null) {
            // After a search the threshold is 40 rather than 25, e.g. a 30-item result hides the
            // bar even though 30 full entries showed it at setup.
            if (filterAdapter!!.data.size > 40) {
                binding?.recycleFilter?.setIndexBarVisibility(true)
            } else {
                binding?.recycleFilter?.setIndexBarVisibility(false)
            }
        } else {
            binding?.recycleFilter?.setIndexBarVisibility(false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Adds a watcher for every tab type; on the LOCATION tab setSearchOption adds another, so
        // both run for each edit.
        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (filterAdapter != null) {
                    if (binding?.edtSearch?.text.toString().trim { it <= ' ' }.length < 2) {
                        filterAdapter!!.setNewData(filteredModelList!!)
                        filterAdapter!!.notifyDataSetChanged()
                        binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_enabled)
                        if (binding?.edtSearch?.text.toString().trim { it <= ' ' }.length == 0) {
                            binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_disabled)
                        }
                        return
                    }
                    val arrayList = this@FilterCommonFragment.filter(binding?.edtSearch?.text.toString())
                    filterAdapter!!.setNewData(arrayList)
                    filterAdapter!!.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Matches case-insensitively by substring on name using the default locale, e.g. "Del" becomes
     * "del" and keeps "New Delhi"; order follows the full list and a null name throws.
     */
    fun filter(searchStr: String): ArrayList<FilterModel> {
        var searchStr = searchStr
        searchStr = searchStr.lowercase(Locale.getDefault())

        val playerSearchModelList = ArrayList<FilterModel>()

        filteredModelList!!.iterator().forEach { filterModel ->
            //filter on the basis of name
            val text = filterModel.name!!.lowercase(Locale.getDefault())
            if (text.contains(searchStr)) {
                playerSearchModelList.add(filterModel)
            }
        }

        return playerSearchModelList
    }

    /**
     * Unchecks every model in the full list, not just the visible search result, then zeroes the
     * adapter's count and marks the tab inactive.
     */
    fun deselectAll() {
        filterAdapter?.let {
            var i = 0
            val size = filteredModelList.size
            while (true) {
                if (i < size) {
                    filteredModelList[i].isCheck = false
                    i++
                } else {
                    it.count = 0
                    it.notifyDataSetChanged()

                    val filterActivity = activity as FilterCommonActivity?
                    filterActivity!!.setActiveTab(position, false)
                    break
                }
            }
        }
    }

    override fun onClick(view: View) {
        // Clearing the text fires the watchers, which restore the full list and show the disabled
        // clear icon.
        if (view.id == R.id.imgToolCross) {
            binding?.edtSearch?.setText("")
        }
    }

    /**
     * With b true the empty view shows the image and the given message and hides the detail line;
     * with b false the whole empty view is hidden.
     */
    fun emptyViewVisibility(b: Boolean, msg: String) {
        if (!b) {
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
        fun newInstance(filteredData: ArrayList<FilterModel>): FilterCommonFragment {
            val fragment = FilterCommonFragment()
            // The list is kept as a field rather than in the arguments Bundle, so it is not
            // restored if the system recreates the fragment.
            fragment.filteredModelList = filteredData
            return fragment
        }
    }
}
