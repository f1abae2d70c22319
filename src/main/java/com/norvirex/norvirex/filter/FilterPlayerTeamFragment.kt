package com.norvirex.norvirex.filter

import android.annotation.SuppressLint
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
import java.util.ArrayList
import java.util.Locale

class FilterPlayerTeamFragment : Fragment(), View.OnClickListener {
    private var position: Int = 0
    private var binding: FragmentFilterBinding? = null
    var filterAdapter: FilterAdapter? = null
        private set
    var filteredModelList: ArrayList<FilterModel> = ArrayList()
    private var applyFilter: ApplyFilter? = null

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        // Throws unless a "position" int is in the arguments; newInstance sets no arguments, so
        // whoever creates the fragment must supply that bundle. The value is this fragment's tab
        // index in FilterPlayerTeamActivity.
        position = arguments!!.getInt("position")
        return binding?.root
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recycleFilter?.layoutManager = LinearLayoutManager(activity)
        binding?.imgToolCross!!.setOnClickListener(this)
        setData()
    }

    /**
     *set data and set item click listener
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData() {
        // With an empty list no adapter is built, so the search watcher and deselectAll do nothing
        // for this fragment.
        if (filteredModelList.size == 0) {
            binding?.recycleFilter?.visibility = View.GONE
            emptyViewVisibility(true, "No filter data found")
        } else {
            emptyViewVisibility(false, "")
            binding?.recycleFilter?.visibility = View.VISIBLE
            filterAdapter = FilterAdapter(activity, R.layout.raw_filter, filteredModelList, true, false)
            binding?.recycleFilter?.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color))
            binding?.recycleFilter?.setIndexBarHighLightTextVisibility(true)
            binding?.recycleFilter?.setIndexBarTextColor(getString(R.string.bar_text_color))
            binding?.recycleFilter?.setIndexBarColor(getString(R.string.index_bar_color))
            // The index bar is only shown for lists of 25 or more items.
            if (filteredModelList.size < 25) {
                binding?.recycleFilter?.setIndexBarVisibility(false)
            }
            binding?.recycleFilter?.adapter = filterAdapter
            binding?.recycleFilter?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    filterAdapter!!.setCheckItem(position)
                    (activity as FilterPlayerTeamActivity?)!!.setActiveTab(
                        this@FilterPlayerTeamFragment.position,
                        !Utils.isEmptyString(filterAdapter!!.checkedList)
                    )
                }
            })

            // Refresh the tab state once the list has been populated
            Handler().postDelayed({
                // The fragment may have been detached during the one-second delay, so the activity
                // cast is skipped then.
                if (isAdded && activity != null) {
                    (activity as FilterPlayerTeamActivity?)!!.setActiveTab(
                        position,
                        !Utils.isEmptyString(filterAdapter!!.checkedList)
                    )
                }
            }, 1000)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement ApplyFilter is only logged, and applyFilter stays
            // null.
            applyFilter = context as ApplyFilter
        } catch (e: ClassCastException) {
            Logger.e("TAG", "must implement ApplyFilter")
        }
    }

    /**
     * for search from list
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so filterAdapter is already set whenever the list is
        // non-empty.
        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (filterAdapter != null) {
                    // Searching starts at two non-blank characters, while filter gets the
                    // untrimmed text. For example, " a" passes this check but matches only names
                    // containing " a".
                    if (binding?.edtSearch?.text.toString().trim { it <= ' ' }.length >= 2) {
                        filterAdapter!!.setNewData(filter(binding?.edtSearch?.text.toString()))
                        filterAdapter!!.notifyDataSetChanged()
                    } else {
                        // Fewer than two characters restores the full list. The clear icon is
                        // enabled for one character and disabled when the text is blank.
                        filterAdapter!!.setNewData(filteredModelList)
                        filterAdapter!!.notifyDataSetChanged()
                        binding?.imgToolCross!!.setImageResource(R.drawable.ic_clear_enabled)
                        if (binding?.edtSearch?.text.toString().trim { it <= ' ' }.isEmpty()) {
                            binding?.imgToolCross!!.setImageResource(R.drawable.ic_clear_disabled)
                        }
                    }
                }
            }
        })
    }

    /**
     * this method is used for  search from list
     * @param text -search text
     * @return filteredList-list for used to remove unrelated data from existing list
     */
    fun filter(text: String): ArrayList<FilterModel> {
        var text = text
        // Both sides are lowercased with the default locale, so matching ignores case.
        text = text.lowercase(Locale.getDefault())
        val filteredList = ArrayList<FilterModel>()

        // Each search scans the full list rather than the previous results, keeping the original
        // order. An empty query matches every item.
        for (modelData in filteredModelList) {
            if (modelData.name.lowercase(Locale.getDefault()).contains(text)) {
                filteredList.add(modelData)
            }
        }
        return filteredList
    }

    /**
     * called when detach fragment
     */
    override fun onDetach() {
        applyFilter = null
        super.onDetach()
    }

    /**
     * function used for uncheck player or team while click on clear all in activity
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deselectAll() {
        if (filterAdapter != null) {
            // Unchecks every model, including those hidden by the current search.
            for (i in 0 until filteredModelList.size) {
                filteredModelList[i].setCheck(false)
            }
            // count is reset together with the checks so both show nothing selected.
            filterAdapter!!.count = 0
            filterAdapter!!.notifyDataSetChanged()
            (activity as FilterPlayerTeamActivity?)!!.setActiveTab(position, false)
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Setting the text to empty fires afterTextChanged, which restores the full list and
            // disables the clear icon.
            R.id.imgToolCross -> binding?.edtSearch?.setText("")
        }
    }

    /**
     * for set /hide Data when list is empty or not
     *
     * @param visible true to show the empty view, false to hide it
     * @param msg     message display when layout populate
     */
    fun emptyViewVisibility(visible: Boolean, msg: String) {
        if (!visible) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {

            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.tournament_match_empty_card)
            binding?.viewEmpty?.tvTitle?.text = msg
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(filteredData: ArrayList<FilterModel>): FilterPlayerTeamFragment {
            val fragment = FilterPlayerTeamFragment()
            // The caller's list is kept by reference rather than copied, so deselectAll and item
            // checks change the caller's FilterModel objects too.
            fragment.filteredModelList = filteredData
            return fragment
        }
    }
}
