/*
 * Screen that lets the user pick a bank and returns it to the caller as the "selectedBank" result
 * extra. initData reads the popular and full bank lists from the launching intent and creates one
 * adapter per list. bindWidgetEventHandler then wires the search field, which filters only the
 * full list, and the click handlers on both lists. initData must run first, because the search and
 * click handlers read the adapters and lists it sets. A tap on either list sets RESULT_OK and
 * finishes the screen.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityBankListBinding
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel
import java.util.Locale

class BankListActivity : BaseActivity() {

    /**
     * Both lists start empty but are replaced in initData by whatever the intent carries, which
     * may be null.
     */
    private var popularBankList: ArrayList<PaymentDataModel>? = ArrayList()
    private var allBankList: ArrayList<PaymentDataModel>? = ArrayList()
    private var popularBankAdapter: PaymentDataAdapterKt? = null
    private var allBankAdapter: PaymentDataAdapterKt? = null
    lateinit var binding: ActivityBankListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

                // Trimming drops spaces and control characters, and two visible characters are
                // needed before filtering. "a " trims to one character and shows the full list,
                // while "hd" filters it. The filter itself gets the untrimmed text, so spaces
                // still count when matching.
                if (binding.edtSearch.text.toString().trim { it <= ' ' }.length >= 2) {
                    if (allBankAdapter != null) {
                        val list = filter(binding.edtSearch.text.toString())
                        allBankAdapter!!.setNewData(list)
                        allBankAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // allBankAdapter is null when the intent had no full bank list, and then
                    // typing changes nothing.
                    if (allBankAdapter != null) {
                        allBankAdapter!!.setNewData(allBankList)
                        allBankAdapter!!.notifyDataSetChanged()
                        binding.imgCross.setImageResource(R.drawable.ic_clear_enabled)
                        if (binding.edtSearch.text.toString().trim { it <= ' ' }.isEmpty())
                            binding.imgCross.setImageResource(R.drawable.ic_clear_disabled)
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        binding.recyclerViewPopularBanks.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val returnIntent = Intent()
                // The popular list is never filtered, so the tap position indexes the original
                // list directly.
                returnIntent.putExtra("selectedBank", popularBankList?.get(position))
                setResult(RESULT_OK, returnIntent);
                finish()
            }
        })
        binding.recyclerViewAllBanks.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val returnIntent = Intent()
                // The adapter may be showing a filtered list, so read the item from its current data
                returnIntent.putExtra("selectedBank", allBankAdapter?.data?.get(position))
                setResult(RESULT_OK, returnIntent);
                finish()
            }
        })
    }

    /**
     * Case-insensitive substring match of the query against each bank title, using the root locale
     * so results do not depend on the device language. For example, "ban" matches "State Bank".
     * The order of allBankList is kept, and an empty result gives an empty list.
     */
    fun filter(searchStr: String): ArrayList<PaymentDataModel> {
        val filterdList: ArrayList<PaymentDataModel> = ArrayList()
        val searchText: String = searchStr.lowercase(Locale.ROOT)
        for (matchModel in allBankList!!) {
            val matchText = matchModel.title?.lowercase(Locale.ROOT)
            if (matchText.toString().contains(searchText)) {
                filterdList.add(matchModel)
            }
        }
        return filterdList
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar up arrow goes through the same slide-out exit as the hardware back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Replaces the default back handling, so leaving this screen sets no result.
        Utils.finishActivitySlide(this)
    }

    fun initData() {
        title = getString(R.string.select_a_bank)

        // The lists arrive as serialized extras under the keys "popularBankList" and "bankList". A
        // missing key leaves the field null.
        popularBankList = intent.extras?.get("popularBankList") as ArrayList<PaymentDataModel>?
        allBankList = intent.extras?.get("bankList") as ArrayList<PaymentDataModel>?
        if (popularBankList.isNullOrEmpty().not()) {
            popularBankAdapter =
                PaymentDataAdapterKt(
                    R.layout.raw_bank_item, popularBankList as ArrayList<PaymentDataModel>
                )
            binding.recyclerViewPopularBanks.adapter = popularBankAdapter
        } else {
            binding.tvPopularBank.visibility = View.GONE
            binding.recyclerViewPopularBanks.visibility = View.GONE
        }
        // When the full list is null or empty, no adapter is attached and allBankAdapter stays
        // null.
        if (allBankList.isNullOrEmpty().not()) {
            allBankAdapter =
                PaymentDataAdapterKt(
                    R.layout.raw_bank_item,
                    allBankList as ArrayList<PaymentDataModel>
                )
            binding.recyclerViewAllBanks.adapter = allBankAdapter
        }
    }
}
