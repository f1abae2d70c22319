/*
 * Shows a paged, pull-to-refresh list of shops fetched from the API for a city filter, a pair of
 * coordinates and a sort order, with an optional ad placeholder row inserted into the list.
 * onViewCreated reads stored coordinates and a city id and calls getShopData. That call, along
 * with refresh, sort selection, filter reset and load-more, funnels into getBookCoaching, which
 * builds the adapter on its first non-empty result and afterwards replaces or appends rows. The
 * fields cityIds, latitude, longitude and selectedSortBy hold the query state that every reload
 * reuses, while loadmore and loadingData keep requests from overlapping. Location updates save new
 * coordinates and a resolved city id to preferences and pass the id to a BookingFragmentHome
 * parent.
 */
package com.norvirex.norvirex.booking;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.easylocation.LocationBaseV1Fragment;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketShopsModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements the load-more, swipe-refresh and sort-dialog callbacks, and each of them re-enters
 * getBookCoaching with the shared query fields.
 */
public class ShopsFragment extends LocationBaseV1Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener , SortByDialogFragmentKt.SortByListener{

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    /**
     * Sent with every shop request and passed on to the detail screen. They are seeded from
     * preferences in onViewCreated and overwritten by onLocationUpdate.
     */
    public double latitude;
    public double longitude;
    /**
     * Request code passed by requestPermission and matched again in onRequestPermissionsResult.
     */
    public final int PERMISSIONS_REQUEST=55;
    public final int RQ_GPS_ENABLE=5;
    /**
     * Cleared at the start of every request and set again when its response arrives. It starts
     * false, so only a load made before the first response shows the central progress bar.
     * onLoadMoreRequested also requires it to be true.
     */
    public boolean loadmore;
    /**
     * True while a shop request is in flight. onRefresh and onLoadMoreRequested do nothing while
     * it is set.
     */
    public boolean loadingData = false;
    public Dialog dialog;
    /**
     * City filter string sent with shop requests. Every getBookCoaching call rewrites it, and
     * onLocationUpdate sets it to the resolved city id.
     */
    public String cityIds;
    /**
     * Last successful shop-list response. Its page info drives load-more and its total count feeds
     * setShopCount.
     */
    public BaseResponse baseResponse;
    /**
     * Created on the first non-empty result over itemArrayList, and null until then. The code
     * clears and refills both the adapter data and itemArrayList together.
     */
    public CricketShopAdapter shopAdapter;
    public ArrayList<CricketShopsModel> itemArrayList;
    /**
     * Sort options from the server, cached after the first fetch. When the list is non-empty,
     * tapping sort opens the dialog without another request.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
    @BindView(R.id.tvSort)
    TextView tvSort;

    /**
     * Fallback city filter. A signed-in user gets "-1" in onCreateView, while a guest keeps "1".
     * callFilterGround falls back to this value when it is given empty ids.
     */
    public String userCity = "1";
    /**
     * Value of the chosen sort option, where empty means none chosen. It is sent with every shop
     * request and passed to the dialog as the current selection.
     */
    public String selectedSortBy = "";

    public ShopsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(ShopsFragment.this, view);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(8, 0, 8, 8);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark,
                R.color.blue);
        // Must exist before any response arrives, because both the response handler and
        // addBannerAds read and modify it.
        itemArrayList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_shop_owner));
        btnContact.setText(getString(R.string.register).toUpperCase());
        // For any signed-in user the field becomes "-1", which then seeds cityIds below.
        if (NorviRex.getApp().isGuestUser() == false) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0) {
                userCity = "-1";
            }
        }
        cityIds = userCity;

        // Installs the sort click handler. ButterKnife handles the other clicks through the
        // @OnClick methods.
        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the same preference keys that onLocationUpdate writes, so a location found earlier
        // is reused here.
        latitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_latitude");
        longitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_longitude");

        // This local int is separate from the String field userCity. Each fallback runs only when
        // the earlier source gave 0: first the stored ecosystem city id, then the current user's
        // city, then pref_city_id.
        int userCity = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (userCity == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                userCity = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                userCity = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
         // First load. getShopData hides the top bar and requests the first page with refresh on.
         getShopData ( String.valueOf(userCity), latitude, longitude);
    }

    public final void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap fetches the options, and getSortByFilterData opens the dialog once
                // sortByData is filled. Later taps open the dialog straight away.
                if (sortByData.size() > 0) {
                    openSortBy();
                } else {
                    getSortByFilterData();
                }
            }
        });
    }

    public final void openSortBy() {
        // Uses the child fragment manager. The chosen option returns through onSortByFilter, which
        // this fragment implements.
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt sortByDialog = SortByDialogFragmentKt.Companion.newInstance();
        sortByDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.sort_by));
        args.putString("filterType", "");
        args.putParcelableArrayList("filter_data_list", sortByData);
        args.putString("selectedFilter", selectedSortBy);
        args.putString("filterExtraNote", "");
        sortByDialog.setArguments(args);
        sortByDialog.setCancelable(true);
        sortByDialog.show(fm, "fragment_alert");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    @Override
    public void onStop() {
        // Cancels the list and sort requests by the same tags used when they were enqueued.
        ApiCallManager.cancelCall("get_cricket_shop");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Empty ids fall back to userCity. For example, "" becomes "-1" for a signed-in user. The list
     * is hidden behind the progress bar and then reloaded from the first page.
     */
    public void callFilterGround(String ids) {
        if(Utils.isEmptyString(ids)){
            cityIds = userCity;
        }else
        {
            cityIds = ids;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getBookCoaching(null, null, true, cityIds);

    }

    /**
     * Saves the query state in the fields before loading, so later refreshes and load-more pages
     * reuse the same city and coordinates.
     */
    public void getShopData(String ids, double latitude, double longitude) {
        lnrTop.setVisibility(View.GONE);
        this.cityIds = ids;
        this.latitude = latitude;
        this.longitude = longitude;
        getBookCoaching(null, null, true, cityIds);
    }
    /**
     * A null page asks for the first page. For later pages, page and datetime come from the
     * previous response's page info. When refresh is true the rows are replaced, and when false
     * they are appended. The city argument also overwrites cityIds.
     */
    public void getBookCoaching(Long page, final Long datetime, boolean refresh, String city) {
        this.cityIds = city;
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        Call<JsonObject> callGetCricketShop;
        // Each request carries the device id, access token, city filter, coordinates, sort value,
        // page and datetime.
        callGetCricketShop = NorviRex.apiClient.getCricketShop(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),cityIds,latitude, longitude,selectedSortBy, page ,datetime);

        ApiCallManager.enqueue("get_cricket_shop", callGetCricketShop, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is detached, and it returns then
                // without touching views.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Error path. A failed refresh clears any rows already shown. If rows remain
                // because an append failed, the adapter shows its failed footer and the list
                // stays. Otherwise the empty view shows the server message.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("get_cricket_shop err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (refresh) {
                        if (shopAdapter != null){
                            shopAdapter.getData().clear();
                            itemArrayList.clear();
                            shopAdapter.notifyDataSetChanged();
                        }
                    }

                    // Right after a refresh the data was just cleared, so this only fires for a
                    // failed append.
                    if (shopAdapter != null && shopAdapter.getData().size() > 0) {
                        shopAdapter.loadMoreFail();
                    }
                    if (itemArrayList.size() > 0) {
                        return;
                    }

                    emptyViewVisibility(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                // Stored before setShopCount and the page checks below, since both read this
                // field.
                ShopsFragment.this.baseResponse = baseResponse;
                JsonArray jsonArray;
                ArrayList<CricketShopsModel> items = new ArrayList<>();

                // The count is refreshed only for the first page, so load-more appends leave it
                // alone.
                if(page == null){
                    setShopCount();
                }
                 jsonArray = (JsonArray) baseResponse.getData();
                try {
                    // The Gson array is turned into text and re-parsed with org.json. Each object
                    // is then serialized again and mapped to CricketShopsModel by Gson. A
                    // JSONException skips to the common tail below.
                    JSONArray jsonArr = new JSONArray(jsonArray.toString());
                    Gson gson = new Gson();
                    Logger.d("get_cricket_shop " + jsonArray);
                    if (jsonArr.length() > 0) {
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject j = jsonArr.getJSONObject(i);
                            items.add(gson.fromJson(jsonArr.getJSONObject(i).toString(), CricketShopsModel.class));
                        }
                        // The first non-empty result builds the adapter over itemArrayList,
                        // inserts the ad row, and installs the click and load-more listeners. This
                        // happens only once.
                        if (shopAdapter == null) {
                            if (getActivity() != null && isAdded()) {
                                itemArrayList.addAll(items);

                                shopAdapter = new CricketShopAdapter(requireActivity(), R.layout.raw_cricket_shops,
                                        itemArrayList);

                                shopAdapter.setEnableLoadMore(true);
                                // Inserts into itemArrayList before setAdapter, so the ad row is
                                // part of the first list shown.
                                addBannerAds();
                                recyclerView.setAdapter(shopAdapter);
                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Returns early when there is no adapter, no data, a
                                        // negative position or no activity.
                                        if (shopAdapter == null || shopAdapter.getData().isEmpty() || position < 0 || getActivity() == null) {
                                            return;
                                        }
                                        CricketShopsModel item = shopAdapter.getData().get(position);
                                        // Only type 1 rows open the detail screen. The ad rows
                                        // added by addBannerAds are type 2 and are ignored.
                                        if(item.getItemType()==1) {
                                            Intent intent = new Intent(getActivity(), CricketShopDetailActivity.class);
                                            intent.putExtra("extra_shop_id", item.getShopId());
                                            intent.putExtra("activity_title", item.getShopName());
                                            intent.putExtra("key_eco_latitude", latitude);
                                            intent.putExtra("key_eco_longitude", longitude);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        if (shopAdapter == null)
                                            return;
                                        final CricketShopsModel item = shopAdapter.getData().get(position);
                                        // Guests get a login warning. Other users get a yes/no
                                        // alert, and yes runs servicesContactLog for this row.
                                        if (view.getId() == R.id.btn_contact) {
                                            if (NorviRex.getApp().isGuestUser()) {
                                                CommonUtilsKt.showBottomWarningBar(getActivity(), "", getResources().getString(R.string.please_login_msg));
                                            } else {
                                                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        switch (which) {
                                                            case DialogInterface.BUTTON_POSITIVE:
                                                                dialog.dismiss();
                                                                servicesContactLog(item);
                                                                break;

                                                            case DialogInterface.BUTTON_NEGATIVE:
                                                                dialog.dismiss();
                                                                break;
                                                        }
                                                    }
                                                };
                                                Utils.showAlert(getActivity(), getString(R.string.title_call_ground, item.getContactPersonName()), getString(R.string.msg_call_shop), "YES", "NO", dialogClickListener, true);
                                            }
                                        }
                                    }
                                });

                                shopAdapter.setOnLoadMoreListener(ShopsFragment.this, recyclerView);

                                // A first response with no page info at all ends load-more at
                                // once.
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    shopAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // A refresh empties both lists, refills them with the new page, puts
                            // the ad row back, and re-enables load-more, which an earlier last
                            // page may have ended.
                            if (refresh) {
                                shopAdapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(items);
                                addBannerAds();
                                shopAdapter.setNewData(itemArrayList);
                                shopAdapter.setEnableLoadMore(true);
                            } else {
                                shopAdapter.addData(items);
                                shopAdapter.loadMoreComplete();
                            }
                            // A next page of 0 ends load-more after this page.
                            if (baseResponse != null && baseResponse.hasPage()) {
                                if (baseResponse.getPage().getNextPage() == 0) {
                                    shopAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } else {
                        // On an empty page that is a refresh, the list is emptied and no ad row is
                        // added, so the empty view appears below.
                        if (refresh && shopAdapter != null) {
                            itemArrayList.clear();
                            shopAdapter.setNewData(itemArrayList);
                        }
                        if (baseResponse != null && baseResponse.hasPage()) {
                            if (baseResponse.getPage().getNextPage() == 0) {
                                // Ends load-more after one second, checking again that the adapter
                                // exists.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (shopAdapter != null) {
                                            shopAdapter.loadMoreEnd(true);
                                        }
                                    }
                                }, 1000);
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This tail also runs after a JSONException. It stops the swipe spinner and lets
                // the next request show no central progress bar. It then shows the empty view
                // whenever the adapter holds no rows, ad row included.
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                if (shopAdapter == null || shopAdapter.getData().size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_book_ground));
                }else{
                    emptyViewVisibility(false, "");
                }

                // Cleared last, so refresh and load-more stay blocked until the whole response has
                // been applied.
                loadingData = false;

            }
        });
    }

    /**
     * Adds one type 2 placeholder to itemArrayList when ads are allowed and the community listing
     * flag equals 1. With an ad position of 3 and 10 shops it goes in at index 3, after the third
     * shop. With 2 shops, 2 < 3 holds, so it is appended at index 2. It must run after the page's
     * shops are added.
     */
    public final void addBannerAds(){
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds()) {
            if (NorviRex.getApp().getAppAdsSetting() != null) {
                if (NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {

                    CricketShopsModel tb = new CricketShopsModel();
                    tb.setItemType(2);
                    if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                        itemArrayList.add(tb);
                    } else {
                        itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), tb);
                    }
                }
            }
        }
    }

    /**
     * Shows a blocking progress dialog and asks for the "SHOP" sort options. On success it
     * rebuilds sortByData from title/value pairs, where optString gives "" for a missing key, and
     * opens the dialog. On error it shows a bottom bar, and sortByData stays empty, so the next
     * tap fetches again.
     */
    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), "SHOP"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "", errorResponse.getMessage());
                    return;
                }

                try {
                    org.json.JSONArray arrayCity = baseResponse.getJsonArray();
                    Logger.d("getEcosystemSortByList: " + arrayCity);
                    // Cleared first so that a repeated fetch does not duplicate options.
                    sortByData.clear();

                    for (int i = 0; i < arrayCity.length(); i++) {
                        String title = arrayCity.getJSONObject(i).optString("title");
                        String value = arrayCity.getJSONObject(i).optString("value");
                        sortByData.add(new TitleValueModel(title, value));
                    }

                    openSortBy();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Inside a BookingFragmentHome parent, the total count is handed to the parent. Otherwise this
     * fragment shows its own top bar, with the count text hidden when there is no response or the
     * total is 0.
     */
    public final void setShopCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);

        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.shop_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs the contact with the server, then tries to dial the shop. The request carries the shop
     * id as a string, a fixed type code, the shop's mobile number and the contact name.
     */
    public final void servicesContactLog(final CricketShopsModel item) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);

        ServicesContactLogRequest servicesContactLogRequest = new ServicesContactLogRequest(""+item.getShopId(),
                "6", item.getPrimaryMobile(), item.getContactPersonName());

        Call<JsonObject> callServicesContactLog = NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), servicesContactLogRequest);
        ApiCallManager.enqueue("get_book_service", callServicesContactLog, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Like the other callbacks, this one checks isAdded before starting
                // activities.
                Utils.hideProgress(dialog);
                if (!isAdded()) {
                    return;
                }
                // An error is only logged, and dialing or the contact screen still follows.
                if (errorResponse != null) {
                    Logger.d("servicesContactLog err " + errorResponse);
                }

                // A non-empty number opens the dialer through a tel: URI. If the intent cannot
                // start, a device-not-supported message is shown. With no number,
                // ContactUsActivity opens with the SHOP contact type.
                if (!Utils.isEmptyString(item.getPrimaryMobile())) {

                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPrimaryMobile()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), "", getString(R.string.error_device_not_supported));
                    }
                    return;
                }

                Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                intent.putExtra("extra_contact_type", "SHOP");
                startActivity(intent);

            }
        });
    }
    /**
     * Fetches the next page only when no request is running, the previous response has finished,
     * and its page info reports a next page. It passes that page number and datetime with refresh
     * off. Otherwise it ends load-more after one second if no request has started since.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {

                getBookCoaching(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        shopAdapter.loadMoreEnd(true);
                    }
                }
            }, 1000);
        }
    }

    /**
     * Reloads the first page with the current city and sort, and ignores the swipe while another
     * request is running.
     */
    @Override
    public void onRefresh() {
        if (!loadingData)
            getBookCoaching(null, null, true, cityIds);
    }
    /**
     * Bound to the empty view's reset-filter button. It clears the host's shop filter and its
     * count, then reloads with city "-1", which getBookCoaching also stores in cityIds. It does
     * nothing if the host is neither a BookingActivity nor a BookingFragmentHome.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterShops = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookCoaching(null, null, true, "-1");

        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterShops = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookCoaching(null, null, true, "-1");
        }
    }

    /**
     * Opens shop registration for signed-in users and warns guests to log in. The bottom bar
     * holding this button is hidden in onCreateView.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), "", getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
        }

    }

    /**
     * Same behaviour as contactUsClicked, bound to the second empty-view button.
     */
    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), "", getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
        }
    }



    /**
     * Does nothing once detached. Hiding affects only viewEmpty. Showing sets a 10-pixel top
     * margin, hides the top bar, and shows the blank-state image, the message as the title and the
     * reset-filter button. The top bar comes back through setShopCount on the next first page.
     */
    public final void emptyViewVisibility(boolean is_visible, String message) {
        if (!isAdded()) {
            return;
        }

        if (!is_visible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0,10,0,0);
            viewEmpty.setLayoutParams(params);
            viewEmpty.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * A null model clears the sort. Either way the first page is reloaded with the current city.
     */
    @Override
    public void onSortByFilter(TitleValueModel sortByModel) {
        selectedSortBy = (sortByModel != null) ? sortByModel.getValue() : "";
        getBookCoaching(null, null, true, cityIds);
    }


    /**
     * Only PERMISSIONS_REQUEST is handled. When it is granted, getCurrentLocation runs again,
     * finds the permission and starts updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
                    getCurrentLocation();
                break;
        }
    }

    /**
     * With permission, it keeps the progress dialog in the field so that onLocationUpdate can
     * dismiss it. Without permission, it asks, and the answer comes back through
     * onRequestPermissionsResult.
     */
    public void getCurrentLocation(){
        if (hasLocationPermission()) {
            dialog = Utils.showProgress(getActivity(), getString(R.string.get_current_location), true);
            startLocationUpdates();
        }else{
            requestPermission();
        }
    }

    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED;
    }

    public final void requestPermission(){
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},PERMISSIONS_REQUEST);
    }


    /**
     * Dismisses the progress dialog and saves the coordinates under the keys that onViewCreated
     * reads. It then reverse-geocodes one address and maps its locality to a city id through the
     * local database. It updates cityIds and a BookingFragmentHome parent but does not reload the
     * list itself. Any exception, such as a geocoder failure, is printed, and the coordinates
     * already saved stay saved.
     */
    @Override
    public void onLocationUpdate(double latitude, double longitude) {
        super.onLocationUpdate(latitude, longitude);
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            Logger.d("Found location "+latitude+" "+longitude);
            this.latitude = latitude;
            this.longitude = longitude;
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", latitude);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", longitude);

            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            // Checked after the coordinates are saved and before the geocoder lookup.
            if (!isAdded()) {
                return;
            }
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String city = "";
            String address = "";
            // Stays 0 when no usable address comes back, and that 0 is still stored and used as
            // cityIds.
            int userCity = 0;

            if (addresses != null && addresses.size() > 0) {

                city = addresses.get(0).getLocality();
                System.out.println(city);
            }

            // The id lookup needs a non-empty first address line. A locality with an empty address
            // line is still saved below, but the id stays 0.
            if (addresses != null && addresses.size() > 0 && !Utils.isEmptyString(addresses.get(0).getAddressLine(0))) {
                address = addresses.get(0).getAddressLine(0);
                userCity = NorviRex.getApp().database.getCityIdFromCity(addresses.get(0).getLocality());
                System.out.println(address);
            }

            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_eco_system_city_id", userCity);
            // The address key receives the locality, not the full address line.
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("key_eco_system_address", city);

            cityIds = String.valueOf(userCity);
            if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                ((BookingFragmentHome) getParentFragment()).updateFilterCurrentLocation(userCity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
