/*
 * Shows the country list from NorviRex.database in a searchable list and narrows it by name as the
 * user types. Tapping a row posts the chosen Country as the "requestCountry" fragment result under
 * "extra_country" and pops this screen. The keyboard opens on the search field when the list loads
 * and is hidden on selection. The back arrow pops without posting a result.
 */
package com.norvirex.norvirex.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.databinding.FragmentLoginCountrySelectionBinding
import com.norvirex.norvirex.model.Country

class LoginCountrySelectionFragment : Fragment() {

    var adapterCountry: CountryAdapter? = null
    var binding: FragmentLoginCountrySelectionBinding? = null
        private set
    /**
     * Full unfiltered list, used both as the source for filter and as the list restored when the
     * search is too short.
     */
    var countriesAll = ArrayList<Country>()

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentLoginCountrySelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /*
  * Initializing country adapter and adding data
  * */
    fun initData() {
        countriesAll = NorviRex.database.getCountries()
        adapterCountry = CountryAdapter(countriesAll)
        binding?.recycleCountry?.adapter = adapterCountry
        binding?.edtSearchCountry?.requestFocus()

        // Requests focus again after the view is posted, then shows the keyboard for the search
        // field.
        binding?.edtSearchCountry?.post {
            binding?.edtSearchCountry?.requestFocus()
            Utils.showKeyboard(requireActivity(), binding?.edtSearchCountry)
        }
    }

    fun bindWidgetEventHandler() {
        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding?.edtSearchCountry?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val filterValue = binding?.edtSearchCountry?.text.toString().trim { it <= ' ' }
                // Filtering starts at 2 non-whitespace characters, so "a" shows all countries and
                // "in" filters. filter receives the same trimmed text.
                if (filterValue.length >= 2) {
                    adapterCountry?.let {
                        it.setNewData(filter(filterValue))
                        it.notifyDataSetChanged()
                    }
                } else {
                    // The non-null assertion holds because onViewCreated calls initData, which
                    // creates the adapter, before this listener is registered.
                    adapterCountry!!.let {
                        it.setNewData(countriesAll)
                        it.notifyDataSetChanged()
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })


        // handle country item click
        binding?.recycleCountry?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                Utils.hideKeyboard(requireActivity(), binding?.edtSearchCountry)
                // position indexes the adapter's current data, which is the filtered list while a
                // search is active, so the chosen country matches the row shown, not countriesAll.
                val country = adapterCountry?.data?.get(position)
                setFragmentResult(
                    "requestCountry",
                    bundleOf("extra_country" to country)
                )
                // The result is set before popping, so the listener for "requestCountry" receives
                // it as this screen closes.
                requireActivity().supportFragmentManager.popBackStack()
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
            }

        })
    }

    /**
     * Case-insensitive substring match on countryName only, keeping the original order. For
     * example, "in" matches both "India" and "Argentina". No match gives an empty list, so the
     * adapter then shows no rows.
     */
    fun filter(searchStr: String): ArrayList<Country> {
        val text = searchStr.lowercase()
        val filteredList = ArrayList<Country>()
        countriesAll.forEach {
            val name = it.countryName.lowercase()
            if (name.contains(text)) {
                filteredList.add(it)
            }
        }
        return filteredList
    }

}
