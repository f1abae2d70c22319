/*
 * Shows a language picker backed by MultiLangAdapterKt and returns the chosen language to the
 * caller. A tap on a row moves the highlight and stores that row's FilterModel in filterData.
 * Apply then saves its id to the app preferences, puts its name in the result intent and closes
 * with a slide, while Cancel closes without a result. Apply with no row tapped shows an error bar
 * instead.
 */
package com.norvirex.norvirex.association

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMultiLanguageWhitelabelBinding
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger

class MultiLangWhiteLabelActivityKt : BaseActivity() {
    lateinit var binding: ActivityMultiLanguageWhitelabelBinding
    var filterAdapter: MultiLangAdapterKt? = null
    /**
     * Row highlighted when the list first appears. It only affects drawing and does not set
     * filterData.
     */
    var defaultSelection: Int = 0
    /**
     * Stays null until the user taps a row, even though row 0 already looks selected, so pressing
     * Apply right after opening shows the error.
     */
    var filterData: FilterModel? = null
    var filters: ArrayList<FilterModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultiLanguageWhitelabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_language)
        setAdapter()

        binding.btnApplyFilter.setOnClickListener {
            if (filterData != null) {
                val returnIntent = Intent()
                // The same key string is used for the stored id and for the name placed in the
                // result extra. The caller therefore reads the display name, while the preference
                // holds the id.
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .putString("pref_key_app_guide_language", filterData?.id)

                returnIntent.putExtra("pref_key_app_guide_language", filterData!!.name)
                setResult(RESULT_OK, returnIntent)
                Utils.finishActivitySlide(this)
            } else {
                val error = getString(R.string.error_select_language)
                showBottomErrorBar(this, error)
            }
        }
        binding.btnCancel.setOnClickListener { Utils.finishActivitySlide(this) }

        binding.rvLanguege.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                filterAdapter?.setPlayerSelect(position)
                filterData = filterAdapter?.data?.get(position)
                Logger.d("Language is:-" + filterData!!.name)
            }
        })

    }

    fun setAdapter() {
        // Builds a one-entry list. The English row gets the id "en" when the saved guide language
        // is already "en" (case-insensitive), otherwise the id "1".
        if (Utils.getAppGuideLanguage(this).equals("en", ignoreCase = true)) {
            filters.add(FilterModel("en", getString(R.string.english), true))
        } else {
            filters.add(FilterModel("1", getString(R.string.english), false))

        }
        binding.rvLanguege.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        filterAdapter = MultiLangAdapterKt(R.layout.raw_selelct_multi_language, filters, this)
        filterAdapter?.selectionIndex = defaultSelection
        binding.rvLanguege.adapter = filterAdapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
