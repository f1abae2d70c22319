/*
 * Turns a filter data reply into selectable filter entries on the brand detail activity. These are
 * cities, plus sub categories split into a services list and a products list by their parent
 * category. After the lists are filled, the flag given at construction decides whether the filter
 * UI opens or the category filter is applied directly. An error closes the progress dialog and
 * shows the server message in a bottom bar.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger
import org.json.JSONException

class MarketPlaceFilterDataCallback(private val dialog: Dialog, private val activity: MarketBrandDetailsActivityKt, private val isOpenFilter: Boolean) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.showBottomErrorBar(err.message)
            return
        }
        try {
            val jsonObject = response!!.jsonObject
            Logger.d("", "onApiResponse: $jsonObject")

            jsonObject?.let {
                try {
                    val jsonArrayCity = jsonObject.optJSONArray("cities")
                    // A missing cities array counts as zero, so the loop is skipped. City entries
                    // are appended to the activity's list and start unchecked.
                    val count = jsonArrayCity?.length() ?: 0
                    for (i in 0 until count) {
                        val filterModel = FilterModel()
                        filterModel.id = jsonArrayCity.getJSONObject(i).optString("city_id")
                        filterModel.name = jsonArrayCity.getJSONObject(i).optString("city_name")
                        filterModel.isCheck = false
                        activity.marketPlaceCities.add(filterModel)
                    }

                    val jsonArrayCategoryData = jsonObject.optJSONArray("category_data")
                    val count1 = jsonArrayCategoryData?.length() ?: 0
                    for (i in 0 until count1) {
                        // optInt yields 0 when category_id is absent, which sends that category's
                        // entries to the products list.
                        val categoryId = jsonArrayCategoryData.optJSONObject(i).optInt("category_id")
                        val jsonArraySubCategoryData = jsonArrayCategoryData.optJSONObject(i).optJSONArray("sub_category_data")
                        val count2 = jsonArraySubCategoryData?.length() ?: 0
                        for (i in 0 until count2) {
                            val filterModel = FilterModel()
                            filterModel.id = jsonArraySubCategoryData.getJSONObject(i).optString("sub_category_master_id")
                            filterModel.name = jsonArraySubCategoryData.getJSONObject(i).optString("sub_category_name")
                            // An entry starts checked only when its id matches the activity's
                            // selected sub category id as text, ignoring case. For example,
                            // selected id 12 checks the entry whose id is "12".
                            filterModel.isCheck = activity.selectedSubCategoryId.toString().equals(filterModel.id, true)

                            // Category id 1 fills the services list, and any other id fills the
                            // products list.
                            if (categoryId == 1) {
                                activity.cricketServices.add(filterModel)
                            } else {
                                activity.cricketProducts.add(filterModel)
                            }
                        }
                    }

                    // Both branches run only after every list is filled, so the filter UI or the
                    // applied filter sees the complete data.
                    if (isOpenFilter) {
                        activity.setMareketFilterData()
                    } else {
                        activity.applyCategoryFilter()
                    }


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
