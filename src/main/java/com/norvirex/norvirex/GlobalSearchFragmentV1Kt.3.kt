package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.StreamProviderModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Search result list that shows either tournament organizers or live stream providers in the same
 * rvMatches view, and pages through them with the adapter's load-more.
 */
public class GlobalSearchFragmentV1Kt() : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
  var binding:FragmentMatchesLiveBinding? = null

  var baseResponse:BaseResponse? = null

  var loadmore:Boolean = false

  var loadingData:Boolean = false

  var serviceArrayList:ArrayList<BookGroundModel>? = ArrayList()

  var tournamentOrganizerAdapter:TournamentOrganizerAdapter? = null

  var streamProviderAdapter:StreamProviderAdapter? = null

  var streamProviderArrayList:ArrayList<StreamProviderModel>? = ArrayList()

  public fun setOrganiserData(jsonArray: JSONArray?, isRefresh: Boolean) {
    // Results that arrive while the fragment is hidden or detached are dropped, not queued.
    if(isVisible && isAdded) {
      try {
        if(isRefresh) {
          serviceArrayList?.clear()
        }

        binding?.txtError?.visibility = View.GONE
        // Padding, layout manager and spinner are set up only on the first batch, before an
        // adapter exists.
        if(tournamentOrganizerAdapter == null) {
          binding?.rvMatches?.setPadding(0, Utils.convertDp2Pixels(activity, 4),
              0, Utils.convertDp2Pixels(activity, 8))

          binding?.progressBar?.visibility = View.VISIBLE
          binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val list:ArrayList<BookGroundModel> = ArrayList<BookGroundModel>()
        if(jsonArray != null) {
          for(i in 0 until jsonArray.length()) {
            val jsonObject:JSONObject = jsonArray.getJSONObject(i)
            val model:BookGroundModel = BookGroundModel()
            model.tournamentData = jsonObject
            list.add(model)
          }
        }
        // The first batch creates the adapter over serviceArrayList, so later addData calls also
        // grow that list.
        if(tournamentOrganizerAdapter == null) {
          serviceArrayList?.addAll(list)
          tournamentOrganizerAdapter = TournamentOrganizerAdapter(activity, R.layout.raw_book_umpire,
              serviceArrayList)
          tournamentOrganizerAdapter?.setEnableLoadMore(true)
          binding?.rvMatches?.adapter = tournamentOrganizerAdapter
          // The click listener is added only when the adapter is created, so each tap fires once,
          // not once per batch.
          binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>,
                view: View, position: Int) {
              // The row comes from the adapter's current data, so positions stay valid after pages
              // are appended or replaced.
              val model:BookGroundModel? = tournamentOrganizerAdapter?.data?.get(position)
              if(model!=null) {
                val intent:Intent = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                intent.putExtra("ecosystemId", model.serviceId)
                startActivity(intent)
              }
            }

            public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?,
                position: Int) {
              super.onItemChildClick(adapter, view, position)
              val model:BookGroundModel? = tournamentOrganizerAdapter?.data?.get(position)
              if(model!=null) {
                when (view?.id) {
                  R.id.img_pic -> {
                    Utils.showFullImage(activity, model.profilePhoto)
                  }
                }
              }
            }
          })
          tournamentOrganizerAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
          // A response with no page info is treated as a single page, so load-more is switched off
          // at once.
          if(baseResponse!= null) {
            if(!baseResponse!!.hasPage()) {
              tournamentOrganizerAdapter?.loadMoreEnd(true)
            }
          }
        }
        else if(isRefresh) {
          // A refresh swaps in only the new batch and turns load-more back on in case an earlier
          // page had ended it.
          tournamentOrganizerAdapter?.data?.clear()
          serviceArrayList?.clear()
          serviceArrayList?.addAll(list)
          tournamentOrganizerAdapter?.setNewData(list)
          tournamentOrganizerAdapter?.setEnableLoadMore(true)
        }
        else {
          tournamentOrganizerAdapter?.addData(list)
          tournamentOrganizerAdapter?.loadMoreComplete()
        }
        // No next page means the last page was loaded
        if(baseResponse!= null) {
          if(baseResponse!!.hasPage()) {
            if(baseResponse!!.page.nextPage == 0L) {
              tournamentOrganizerAdapter?.loadMoreEnd(true)
            }
          }
        }
        // Resetting these flags lets the next scroll to the end ask for another page.
        loadmore = true
        loadingData = false
      } catch(e:JSONException) {
        e.printStackTrace()
      }

      binding?.progressBar?.visibility = View.GONE
      // The empty message shows only when the backing list holds no rows after this batch.
      emptyViewVisibility(serviceArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }
  }

  public fun setLiveStreamProviderData(jsonArray: JSONArray?, isRefresh: Boolean) {
    if(isVisible && isAdded) {
      try {
        if(isRefresh) {
          streamProviderArrayList?.clear()
        }

        binding?.txtError?.visibility = View.GONE
        if(streamProviderAdapter == null) {
          binding?.rvMatches?.setPadding(0, Utils.convertDp2Pixels(activity, 4),
              0, Utils.convertDp2Pixels(activity, 8))

          binding?.progressBar?.visibility = View.VISIBLE
          binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val list:MutableList<StreamProviderModel> = mutableListOf<StreamProviderModel>()
        if(jsonArray != null) {
          val gson:Gson = Gson()
          for(i in 0 until jsonArray.length()) {
            // Each element is mapped by Gson onto StreamProviderModel using its field names.
            list.add(gson.fromJson(jsonArray.optJSONObject(i).toString(),
                StreamProviderModel::class.java))
          }
        }
        if(streamProviderAdapter == null) {
          streamProviderArrayList?.addAll(list)
          // requireContext cannot throw here because isAdded was checked above.
          streamProviderAdapter = StreamProviderAdapter(requireContext(), R.layout.raw_book_umpire,
              streamProviderArrayList, null)
          streamProviderAdapter?.setEnableLoadMore(true)
          binding?.rvMatches?.adapter = streamProviderAdapter
          binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>,
                view: View, position: Int) {
              val model:StreamProviderModel? = streamProviderAdapter?.data?.get(position)
              if(model!=null) {
                val intent:Intent = Intent(activity, LiveStreamProviderDetailsActivityKt::class.java)
                // The provider detail screen reads this id under the same "ecosystemId" key the
                // organizer screen uses.
                intent.putExtra("ecosystemId", model.liveStreamProviderId)
                startActivity(intent)
              }
            }

            public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?,
                position: Int) {
              super.onItemChildClick(adapter, view, position)
              val model:StreamProviderModel? = streamProviderAdapter?.data?.get(position)
              if(model!=null) {
                when (view?.id) {
                  R.id.img_pic -> {
                    Utils.showFullImage(activity, model.logo)
                  }
                }
              }
            }
          })
          streamProviderAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
          if(baseResponse!= null) {
            if(!baseResponse!!.hasPage()) {
              streamProviderAdapter?.loadMoreEnd(true)
            }
          }
        }
        else if(isRefresh) {
          streamProviderAdapter?.data?.clear()
          streamProviderArrayList?.clear()
          streamProviderArrayList?.addAll(list)
          streamProviderAdapter?.setNewData(list)
          streamProviderAdapter?.setEnableLoadMore(true)
        }
        else {
          streamProviderAdapter?.addData(list)
          streamProviderAdapter?.loadMoreComplete()
        }
        // No next page means the last page was loaded
        if(baseResponse!= null) {
          if(baseResponse!!.hasPage()) {
            // Same end-of-pages rule as the organizer list: nextPage of 0 stops further loads.
            if(baseResponse!!.page.nextPage == 0L) {
              streamProviderAdapter?.loadMoreEnd(true)
            }
          }
        }
        loadmore = true
        loadingData = false
      } catch(e:JSONException) {
        e.printStackTrace()
      }

      binding?.progressBar?.visibility = View.GONE
      emptyViewVisibility(streamProviderArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }
  }
}
