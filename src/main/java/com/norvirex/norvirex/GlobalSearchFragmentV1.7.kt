package com.norvirex.norvirex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.SponsorPromotion
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,MarketPlaceFeedAdapter.MarketPlaceItemClickListener,
    SponsorImpressionListener {

    var binding: FragmentMatchesLiveBinding? = null
    var associationArrayList : ArrayList<AssociationModel> = arrayListOf()
    var searchType: String = ""
    var associationAdapter : AssociationAdapter? = null
    var baseResponse: BaseResponse? = null
    var shareView: View? = null

    var isShareOnWhatsApp = false
    var loadingData = false
    var loadmore = false
    var linkText: String = ""
    var shareTitle: String = ""


    companion object {
        fun newInstance(searchType: String?): GlobalSearchFragmentV1Kt {
            val fragment = GlobalSearchFragmentV1Kt()
            fragment.setSearchType(searchType)
            return fragment
        }
    }

    /**
     * Runs only while the fragment is added and visible, so results that arrive otherwise are
     * dropped. A null array adds nothing but still updates the empty view.
     */
    fun setAssociationData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (isVisible && isAdded) {
            try {
                if (isRefresh)
                    associationArrayList.clear()
                binding?.txtError?.visibility = View.GONE
                // Padding and layout manager are set only once, when the first page creates the
                // adapter.
                if (associationAdapter == null) {
                    binding?.rvMatches?.setPadding(Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(activity, 4), Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(activity, 8))
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
                }
                binding?.rvMatches?.visibility = View.VISIBLE

                val list = ArrayList<AssociationModel>()
                if (jsonArray != null) {
                    for (idx in 0 until jsonArray.length()) {
                        val o = jsonArray.optJSONObject(idx)
                        list.add(AssociationModel(o))
                    }
                }

                if (associationAdapter == null) {
                    associationArrayList.addAll(list)
                    // On the first page the adapter is built on associationArrayList itself.
                    associationAdapter = AssociationAdapter(activity, associationArrayList, false, 0).apply {
                        setEnableLoadMore(true)
                    }
                    binding?.rvMatches?.adapter = associationAdapter
                    binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            val model = associationAdapter?.data?.get(position) as AssociationModel?

                            if (model != null) {
                                val intent = Intent(activity, AssociationDetailActivity::class.java)
                                intent.putExtra("association_id", model.associationId)
                                startActivity(intent)
                            }
                        }
                    })
                    associationAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
                    // With no page info in the response there is nothing more to load, so
                    // load-more ends at once.
                    if (baseResponse != null && !baseResponse!!.hasPage()) {
                        associationAdapter?.loadMoreEnd(true)
                    }
                } else {

                    // A refresh replaces all rows; any other call appends a page and clears the
                    // loading footer.
                    if (isRefresh) {
                        associationAdapter?.data?.clear()
                        associationArrayList.clear()
                        associationArrayList.addAll(list)
                        associationAdapter?.setNewData(list)
                        associationAdapter?.setEnableLoadMore(true)
                    } else {
                        associationAdapter?.addData(list)
                        associationAdapter?.loadMoreComplete()
                    }
                }
                // A nextPage of 0 marks the last page.
                if (baseResponse != null && baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.nextPage == 0L) {
                        associationAdapter?.loadMoreEnd(true)
                    }
                }
                // Load-more requests are ignored until the first page has been shown.
                loadmore = true
                loadingData = false
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            binding?.progressBar?.visibility = View.GONE
            // The empty view follows associationArrayList, so a refresh that returns nothing shows
            // the search error.
            emptyViewVisibility(associationArrayList.isEmpty() || false, getString(R.string.search_error))
        }
    }

    fun shareView(view: View?) {
        if (view == null) {
            return;
        }
        openShareIntent(view)
    }

    fun openShareIntent(overView: View?) {
        if (overView == null) {
            return
        }
        // A blank title is passed as an empty string so the share text keeps its layout.
        val shareWhatsAppText: String = if (Utils.isEmptyString(shareTitle)) {
            "${getString(R.string.share_market_place_post, "", linkText)} ${getString(R.string.share_via_app)}"
        } else {
            "${getString(R.string.share_market_place_post, shareTitle, linkText)} ${getString(R.string.share_via_app)}"
        }
        // WhatsApp gets the image and text directly; any other target goes through the share
        // bottom sheet.
        if (isShareOnWhatsApp){
            Utils.startShareOnWhatsApp(activity, getBitmap(overView), shareWhatsAppText)
        }else {
            val contentName = getString(R.string.market_place)
            val bottomSheetFragment =
                ShareBottomSheetFragment.
                    newInstance(getBitmap(overView))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareWhatsAppText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "NewsFeed share")
            bundle.putString("extra_share_content_name", contentName)
            bottomSheetFragment.arguments = bundle
            // The sheet is added only while attached; state loss is allowed so a commit after
            // onSaveInstanceState does not throw.
            if (isAdded) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(bottomSheetFragment, bottomSheetFragment.tag)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Renders the view with the logo centred above it and a strip of website text below it.
     * Example: a 1080x600 view and a 200px-tall logo give a 1080x880 bitmap, with the logo at
     * y=10, the view at y=220 and the strip at y=830. Any exception, including a view not yet laid
     * out (zero width or height), returns null.
     */
    fun getBitmap(view: View): Bitmap? {
        return try {
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)

            val dstBmp: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo);
            view.draw(canvas)


            // The text strip is always 80px tall whatever the view size; the text is centred with
            // its baseline 30px from the strip's top.
            val bottomTextBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val bottomCanvas = Canvas(bottomTextBitmap)
            val typeface  = Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))

            val paint = Paint()
            activity?.let {
                paint.color = ContextCompat.getColor(it,R.color.black_text); // Text Color
            }
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40f
            bottomCanvas.drawText(getString(R.string.website_link), (bottomCanvas.width/2).toFloat(), 30f, paint);


            // The height adds the view, the logo and the 80px strip; the 10, 20 and 30px gaps
            // below are not added to it.
            val resultBitmap = Bitmap.createBitmap(returnedBitmap.width, returnedBitmap.height + dstBmp.height +bottomTextBitmap.height, Bitmap.Config.ARGB_8888)
            val finalCanvas = Canvas(resultBitmap)

            finalCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
            finalCanvas.drawBitmap(dstBmp, (returnedBitmap.width/2 - dstBmp.width/2).toFloat(), 10f, null)
            finalCanvas.drawBitmap(returnedBitmap, 0f, (dstBmp.height+20).toFloat(), null)
            finalCanvas.drawBitmap(bottomTextBitmap,0f,  (dstBmp.height+returnedBitmap.height+30).toFloat(), null)

            resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Fetches the next page only when no load is running, a first page has arrived and the page
     * info reports another page. Otherwise the footer is closed after 1.5s.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                globalSearchAll(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
                return
            }
        }
        Handler().postDelayed({
            if (loadmore) {
                endLoadMore()
            }
        }, 1500)
    }

    override fun onCardView(sponsorPromotion: SponsorPromotion?) {

    }

    override fun onFeedView(id: String?, type: String?, item: MarketPlaceFeed?) {
    }

    override fun onFeaturedBrandClick(marketBrandDataModel: MarketBrandDataModel?) {
    }
}
