/*
 * Shows two FAQ lists of questions and answers, both filled from one API request and bound to two
 * vertical RecyclerViews. onCreate sets up the list layouts and starts an English fetch. Each
 * successful response rebuilds both shared lists, and setFaqsData then attaches new adapters that
 * carry the current language flag. The language menu item flips isHindi and its own title, then
 * fetches again with "hn" or "en". The flag is set before the request goes out, so the adapters
 * built from the response get the new value.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityInsightsFaqsBinding
import com.norvirex.norvirex.faq.HelpFAQsAdapter
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONObject

class InsightsFaqsActivity : BaseActivity() {

    private lateinit var binding: ActivityInsightsFaqsBinding

    /**
     * Only the adapters see this flag; the server is told the language through the lang string
     * passed to getMatchInsightsFaq.
     */
    private var isHindi = false

    /**
     * Both lists are cleared and refilled on every successful response, so a later fetch replaces
     * the earlier entries instead of adding to them.
     */
    internal var dataListProFaq = ArrayList<MultiItemEntity>()
    internal var dataListMatchFaq = ArrayList<MultiItemEntity>()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInsightsFaqsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = getString(R.string.faqs)
        initPageControls()
        invalidateOptionsMenu()
    }

    fun initPageControls() {

        binding.recycleFaqPro.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleFaqPro.isNestedScrollingEnabled = false

        binding.recycleFaqMatch.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleFaqMatch.isNestedScrollingEnabled = false

        // The first load is always English, which matches isHindi starting as false.
        getMatchInsightsFaq("en")
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // The language item in this menu is the toggle handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_hindi, menu)
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    fun getMatchInsightsFaq(lang: String) {
        var dialog: Dialog? = null
        // The dialog is hidden as the first step of the callback, so it closes on both the error
        // path and the success path.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_match_insights_faqs",
            NorviRex.apiClient.getMatchInsightsFaqs(Utils.udid(this), NorviRex.getApp().getAccessToken(), lang),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        // On error the response is only logged, and the lists and adapters keep
                        // what they already showed.
                        Logger.d("err $err")
                    } else {
                        // The response carries both sections; "match_insights" fills the
                        // lower-level match list and "norvirex_pro" fills the pro list, from the
                        // same request.
                        val data = response?.data as JsonObject
                        Logger.d("get_match_insights_faqs $data")
                        val faqsArray = data.getAsJsonArray("match_insights")

                        dataListMatchFaq.clear()
                        for (i in 0 until faqsArray.size()) {
                            // Each element is parsed again as an org.json JSONObject, so optString
                            // returns a default instead of throwing when a field is absent.
                            val ob = JSONObject(faqsArray.get(i).toString())
                            val faqsMatchModel = FaqsQueAnsModel(ob.optString("question"), ob.optString("answer"))
                            dataListMatchFaq.add(faqsMatchModel)
                        }
                        val faqsCrPro = data.getAsJsonArray("norvirex_pro")

                        dataListProFaq.clear()
                        for (j in 0 until faqsCrPro.size()) {
                            val ob = JSONObject(faqsCrPro.get(j).toString())
                            val faqsCrProModel = FaqsQueAnsModel(ob.optString("question"), ob.optString("answer"))
                            dataListProFaq.add(faqsCrProModel)
                        }
                        setFaqsData()
                    }
                }
            })
    }

    fun setFaqsData() {
        // A section that comes back empty gets no new adapter. For example, if the "hn" response
        // has zero norvirex_pro items, the pro list keeps showing the English adapter from before.
        if (dataListMatchFaq.size > 0) {
            val helpAdapter = HelpFAQsAdapter(dataListMatchFaq)
            helpAdapter.isHindi = isHindi
            binding.recycleFaqMatch.adapter = helpAdapter
        }
        if (dataListProFaq.size > 0) {
            val helpAdapter = HelpFAQsAdapter(dataListProFaq)
            helpAdapter.isHindi = isHindi
            binding.recycleFaqPro.adapter = helpAdapter
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this)
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    // The title names the language that the next tap will switch to.
                    item.title = getString(R.string.english)
                    getMatchInsightsFaq("hn")
                } else {
                    isHindi = false
                    // When switching back to English, the title is set back to the Hindi label
                    // built by Utils.getUnderLineText.
                    val string = Utils.getUnderLineText(this, getString(R.string.hindi), getString(R.string.hindi))
                    item.title = string!!
                    getMatchInsightsFaq("en")
                }
            }
        }
        // Both handled items still fall through to the base class, so its result is what this
        // method returns.
        return super.onOptionsItemSelected(item)
    }
}
