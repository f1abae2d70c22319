/*
 * Fills the brand detail screen from the server's brand reply. It closes the progress dialog, maps
 * the reply JSON onto a brand model kept on the activity, and writes the name, description,
 * location, view count, logo and cover images into the bound views. It then asks the activity to
 * load the brand's posts. An error reply hides the main layout, and nothing else is loaded.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.text.Html
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ImagePagerAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class MarketPlaceBrandDetailsCallback(private val dialog: Dialog, private val activity: MarketBrandDetailsActivityKt) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The main layout is shown before the error check. It stays visible when the reply has no
        // JSON object and is hidden only on an error.
        Utils.hideProgress(dialog)
        activity.binding.lnrMain.visibility = View.VISIBLE
        if (err != null) {
            Logger.d("getMarketPlaceBrandDetails $err")
            activity.binding.lnrMain.visibility = View.GONE
            return
        }

        Logger.d("getMarketPlaceBrandDetails $response")
        response?.jsonObject?.let {
            try {

                val gsonBuilder = Gson()
                // The parsed model is stored on the activity before any view is filled. Every
                // later read goes through that field with safe calls.
                activity.marketBrandDataModel = gsonBuilder.fromJson(it.toString(), MarketBrandDataModel::class.java)
                activity.title = activity.marketBrandDataModel?.marketplaceBrandName
                activity.binding.tvBrandName.text = activity.marketBrandDataModel?.marketplaceBrandName
                activity.binding.tvDescription.text = Html.fromHtml(activity.marketBrandDataModel?.marketplaceBrandDescription)
                // For example, country India with 120 total views shows as "India  •  120 Views",
                // with two spaces on each side of the bullet.
                activity.binding.tvLocationAndViewer.text = "${activity.marketBrandDataModel?.marketplaceBrandCountry}  \u2022  ${activity.marketBrandDataModel?.totalViews} Views"
                // An empty or missing logo URL uses the bundled default drawable instead of a
                // network load.
                if (!Utils.isEmptyString(activity.marketBrandDataModel?.marketplaceBrandLogo)) {
                    Utils.setImageFromUrl(activity, activity.marketBrandDataModel?.marketplaceBrandLogo, activity.binding.imgLogo, true, true, -1, false, null, "m", "market_brand_logo/")
                } else {
                    activity.binding.imgLogo.setImageResource(R.drawable.default_player)
                }
                activity.setTitleCollapse()
                activity.setTitleSpan()
                // With no media, a placeholder image replaces the pager. Otherwise the pager gets
                // an adapter reading from the market_brand_cover/ bucket, and the indicator is
                // bound to it.
                if (activity.marketBrandDataModel?.mediaList.isNullOrEmpty()) {
                    activity.binding.ivDefault.visibility = View.VISIBLE
                    activity.binding.pagerImages.visibility = View.GONE
                } else {
                    val adapter = ImagePagerAdapter(activity, activity.marketBrandDataModel?.mediaList)
                    adapter.bucket = "market_brand_cover/"
                    activity.binding.pagerImages.adapter = adapter
                    activity.binding.indicator.attachToPager(activity.binding.pagerImages)
                    activity.binding.pagerImages.setClipToPadding(false)
                }
                // Posts are requested only after a reply with a JSON object has been applied.
                activity.getAllPostList(null, null, false)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


}
