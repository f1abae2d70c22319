/*
 * Shows a paged, pull-to-refresh list of grounds for a city and location, with an optional sort
 * order, a banner-ad row, an empty state, and links to ground detail, booking, stories and ground
 * registration. onCreateView picks a default city, then onViewCreated reads the stored location
 * and city and starts the first request through getBookGround. Every reload, filter, sort and
 * next-page request also goes through getBookGround. Its callback builds the adapter on the first
 * non-empty result, or replaces or appends rows after that, and sets the adapter's load-more state
 * from the response's page info. The fields cityIds, latitude, longitude and selectedSortBy feed
 * each request, while loadmore and loadingData keep refresh and paging from overlapping.
 */
package com.norvirex.norvirex.booking;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own load-more, swipe-refresh and sort-dialog listener, so paging, pulling down and
 * picking a sort all end in getBookGround.
 */
public class BookGroundFragment extends LocationBaseV1Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    public Dialog dialog;
    /**
     * Latest successful list response; onLoadMoreRequested reads its page info to ask for the next
     * page, and setGroundCount reads its total.
     */
    public BaseResponse baseResponse;
    public BookGroundAdapter bookGroundAdapter;
    /**
     * Rows given to the adapter, including any banner-ad row inserted by addBannerAds.
     */
    public ArrayList<BookGroundModel> itemArrayList;
    /**
     * Set false when a list request starts and true when one answers, so getBookGround shows the
     * full-screen progress bar only while no response has arrived yet, and the delayed load-more
     * end runs only when no request is pending.
     */
    public boolean loadmore;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    /**
     * Location sent with each list request and passed on to the detail screen.
     */
    public double latitude;
    public double longitude;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvSort)
    TextView tvSort;
    /**
     * PERMISSIONS_REQUEST is matched in onRequestPermissionsResult and REQUEST_BOOKING in
     * onActivityResult.
     */
    public final int RQ_GPS_ENABLE = 5, PERMISSIONS_REQUEST = 55;
    public final int REQUEST_BOOKING = 1;
    /**
     * Fallback city used when a filter gives no city; guests keep "1", and onCreateView changes it
     * to "-1" for signed-in users.
     */
    public String userCity = "1";
    /**
     * cityIds is the city of the current list request; selectedSortBy is the chosen sort value,
     * and an empty string means no sort.
     */
    public String cityIds, selectedSortBy = "";
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    public boolean isLocationFound = false;
    /**
     * True from the start of a list request until its response is handled; onRefresh and
     * onLoadMoreRequested start no second request while it is set.
     */
    public boolean loadingData = false;
    /**
     * Sort options fetched once from the server and reused for later sort dialogs.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds views, hides the contact bar and the empty state, and fixes userCity and cityIds
        // before any request is sent; no data is loaded here.
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        itemArrayList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.own_ground));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // For a non-guest user the city test always passes, so signed-in users get "-1" and guests
        // keep "1".
        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            userCity = "-1";
        }
        cityIds = userCity;
        bindWidgetEventHandler();

        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the location and city id saved earlier by onLocationUpdate.
        latitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_latitude");
        longitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_longitude");

        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        // Zero is what onLocationUpdate stores when geocoding gives no usable address, so the
        // user's own city or the saved preference city is sent instead.
        if (cityId == 0) {
            // city not found yet so send default one
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        getGroundData(String.valueOf(cityId), latitude, longitude);
    }

    public final void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openShort();
            }
        });

    }

    /**
     * Sort options are fetched only on the first tap, and getSortByFilterData opens the dialog
     * itself once they arrive; later taps open it at once from the cached list.
     */
    public void openShort() {
        if (sortByData.size() > 0) {
            openSortBy();
        } else {
            getSortByFilterData();
        }
    }

    public final void openSortBy() {
        // The child manager ties the dialog to this fragment. The bundle carries the title, the
        // options and the current selection, so the dialog can mark the active choice.
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt alertDialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bnd = new Bundle();
        bnd.putString("dialog_title", getString(R.string.sort_by));
        bnd.putString("filterType", "");
        bnd.putParcelableArrayList("filter_data_list", sortByData);
        bnd.putString("selectedFilter", selectedSortBy);
        bnd.putString("filterExtraNote", "");
        alertDialogFragment.setArguments(bnd);
        alertDialogFragment.setCancelable(true);
        alertDialogFragment.show(fm, "fragment_alert");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful return from a request started with REQUEST_BOOKING reloads the first page,
        // unless a load is already running.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BOOKING) {
            // take action when success back
            onRefresh();
        }
    }

    @Override
    public void onStop() {
        // Cancels pending list and sort-option calls by the same tags used when they were
        // enqueued.
        ApiCallManager.cancelCall("get_book_ground");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Applies a city filter; an empty city falls back to userCity. The list is hidden behind the
     * progress bar until the first page returns.
     */
    public void callFilterGround(String city) {
        if (Utils.isEmptyString(city)) {
            cityIds = userCity;
        } else {
            cityIds = city;
        }

        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getBookGround(null, null, true, cityIds);
    }

    /**
     * Hides the count bar until setGroundCount decides whether to show it, and stores the location
     * used for this request and later ones.
     */
    public void getGroundData(String city, double lat, double lng) {

        lnrTop.setVisibility(View.GONE);
        cityIds = city;
        latitude = lat;
        longitude = lng;
        getBookGround(null, null, true, cityIds);
    }

    /**
     * The single path for every list load. page and dateTime are null for a first page, and
     * isRefresh true means the result replaces the current rows instead of being appended. For
     * example, a pull to refresh passes (null, null, true, cityIds), and load-more passes the
     * response's next page and datetime with isRefresh false.
     */
    public void getBookGround(Long page, Long dateTime, final boolean isRefresh, String city) {
        cityIds = city;
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        // Sends the device id, token, city, location, sort value and paging values; the tag lets
        // onStop cancel the call.
        ApiCallManager.enqueue("get_book_ground", NorviRex.apiClient.getGroundDetailList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), city, latitude, longitude, selectedSortBy, page, dateTime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response may arrive after the fragment is detached, when touching views or
                // calling getString would fail, so it stops here.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error, paging is allowed again. For a refresh the old rows are dropped, so
                // the empty view shows the server message. If rows remain, the footer shows a
                // failed load instead.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getBookChoaching err " + errorResponse);

                    mSwipeRefreshLayout.setRefreshing(false);
                    if (isRefresh && bookGroundAdapter != null) {
                        bookGroundAdapter.getData().clear();
                        itemArrayList.clear();
                    }

                    if (bookGroundAdapter != null && bookGroundAdapter.getData().size() > 0) {
                        bookGroundAdapter.loadMoreFail();
                    }

                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    BookGroundFragment.this.baseResponse = baseResponse;
                    // Only first-page responses update the total count.
                    if (page == null) {
                        setGroundCount();
                    }

                    ArrayList<BookGroundModel> tempArraylist = new ArrayList<>();
                    // The Gson array is turned into an org.json array because BookGroundModel is
                    // built from a JSONObject.
                    JsonArray jsonData = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray jsonArray = new JSONArray(jsonData.toString());
                        Logger.d("getBookChoaching " + jsonData);
                        if (jsonArray.length() > 0) {
                            BookGroundModel ground;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ground = new BookGroundModel(jsonObject);
                                tempArraylist.add(ground);
                            }

                            // On the first non-empty result the adapter is made over itemArrayList
                            // and the ad row is inserted before display. Click and load-more
                            // listeners are attached only here, once.
                            if (bookGroundAdapter == null) {
                                itemArrayList.addAll(tempArraylist);
                                bookGroundAdapter = new BookGroundAdapter(getActivity(), R.layout.raw_book_ground, itemArrayList);
                                bookGroundAdapter.setEnableLoadMore(true);
                                addBannerAds();
                                recyclerView.setAdapter(bookGroundAdapter);
                                // Clicks read rows from the adapter's data, so positions count the
                                // banner row; only rows of item type 1 open the detail screen.
                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (bookGroundAdapter == null || bookGroundAdapter.getData().isEmpty() || position < 0 || getActivity() == null) {
                                            return;
                                        }

                                        BookGroundModel model = bookGroundAdapter.getData().get(position);
                                        if (model.getItemType() == 1) {
                                            Intent intent = new Intent(getActivity(), BookGroundDetailActivity.class);
                                            intent.putExtra("groundId", model.getGroundId());
                                            intent.putExtra("title", model.getName());
                                            intent.putExtra("key_eco_latitude", latitude);
                                            intent.putExtra("key_eco_longitude", longitude);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        if (bookGroundAdapter == null) {
                                            return;
                                        }
                                        BookGroundModel model = bookGroundAdapter.getData().get(position);
                                        if (view.getId() == R.id.btn_contact) {
                                            Utils.openInAppBrowser(getActivity(), model.getSponsoredUrl());
                                        } else if (view.getId() == R.id.btnBook) {
                                            if (NorviRex.getApp().isGuestUser()) {
                                                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                            } else {
                                                Intent intent = new Intent(getActivity(), BookAGroundListActivityKt.class);
                                                intent.putExtra("city_id", model.getCityId());
                                                intent.putExtra("extra_ground_id", model.getGroundId());
                                                startActivity(intent);
                                            }
                                        } else if (view.getId() == R.id.rtlStory) {
                                            StoryHome storyHome = new StoryHome(model.getGroundId(), 30);
                                            ArrayList<StoryHome> list = new ArrayList<>();
                                            list.add(storyHome);
                                            Intent intent = new Intent(getActivity(), StoryDetailActivityKt.class);
                                            intent.putExtra("extra_story", list);
                                            intent.putExtra("extra_from_scource", "bmg");
                                            startActivity(intent);
                                        }
                                    }
                                });
                                bookGroundAdapter.setOnLoadMoreListener(BookGroundFragment.this, recyclerView);
                                // A response without page info has no further pages, so load-more
                                // ends at once.
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    bookGroundAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // On a refresh the rows are replaced and a new ad row is inserted
                                // into the new list. Otherwise the page is appended and the footer
                                // is reset so the next page can be requested.
                                if (isRefresh) {
                                    bookGroundAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(tempArraylist);
                                    addBannerAds();
                                    bookGroundAdapter.setNewData(itemArrayList);
                                    bookGroundAdapter.setEnableLoadMore(true);
                                } else {
                                    bookGroundAdapter.addData(tempArraylist);
                                    bookGroundAdapter.loadMoreComplete();

                                }
                                // A nextPage of 0 marks the last page and ends load-more.
                                if (baseResponse != null && baseResponse.hasPage() && (baseResponse.getPage().getNextPage() == 0)) {
                                    bookGroundAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // On an empty page, a refresh clears the old rows. When it is also the
                            // last page, load-more ends after one second, and the null check stays
                            // because no adapter may exist yet.
                            if (isRefresh && bookGroundAdapter != null) {
                                bookGroundAdapter.getData().clear();
                                itemArrayList.clear();
                                bookGroundAdapter.notifyDataSetChanged();
                            }
                            if (baseResponse != null && baseResponse.hasPage() && (baseResponse.getPage().getNextPage() == 0)) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (bookGroundAdapter != null)
                                            bookGroundAdapter.loadMoreEnd(true);
                                    }
                                }, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Also runs after a JSON parse error, so the refresh spinner and loadmore are
                    // reset for every successful response.
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmore = true;

                    // The empty view follows the adapter's rows; with no adapter yet, the
                    // no-grounds message shows.
                    if (bookGroundAdapter == null || bookGroundAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else {
                        emptyViewVisibility(false, "");
                    }

                    loadingData = false;
                }
            }
        });


    }

    /**
     * Inserts one ad row (item type 2) when ads are allowed and the listing setting equals 1. The
     * row goes at the configured position, or at the end when the list is shorter. With position
     * 3, a 2-row list gets it at index 2, while a 10-row list gets it at index 3 and later rows
     * shift down.
     */
    public final void addBannerAds() {
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            BookGroundModel model = new BookGroundModel();
            model.setItemType(2);    // banner ads
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(model);
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), model);
            }
        }
    }

    /**
     * Fetches the sort options for grounds under a progress dialog. On success it rebuilds
     * sortByData from each entry's title and value, with optString giving empty strings for
     * missing keys, then opens the dialog. On error only a message bar shows, so the next tap
     * fetches again.
     */
    public void getSortByFilterData() {

        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "GROUND"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded())
                    return;

                Utils.hideProgress(dialog);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        JSONArray arr = baseResponse.getJsonArray();
                        Logger.d("getEcosystemSortByList: " + arr);
                        sortByData.clear();

                        for (int i = 0; i < arr.length(); i++) {
                            String title = arr.getJSONObject(i).optString("title");
                            String value = arr.getJSONObject(i).optString("value");

                            sortByData.add(new TitleValueModel(title, value));
                        }
                        openSortBy();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Inside BookingFragmentHome the parent shows the total. Otherwise the local bar shows the
     * formatted count, which is hidden when there is no response or the total is zero.
     */
    public final void setGroundCount() {
        //Set count of ecosystem list
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.grounds_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            //start loading next page
            getBookGround(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    if (loadmore) {
                        bookGroundAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        if (!loadingData) {
            getBookGround(null, null, true, cityIds);
        }
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterGround = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookGround(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterGround = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookGround(null, null, true, "-1");
        }
    }

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), RegisterGroundActivityKt.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), RegisterGroundActivityKt.class);
            startActivity(intent);
        }
    }

    /**
     * When isON is true, shows the empty state with the message, a 10-pixel top margin, the
     * blank-state image and the reset-filter button, and hides the count bar; when false it only
     * hides the empty view. The cast needs viewEmpty's parent to supply RelativeLayout params.
     */
    public final void emptyViewVisibility(boolean isON, String message) {

        if (isON) {

            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);

            viewEmpty.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));

        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSortByFilter(@Nullable TitleValueModel item) {
        //Call Filter ground api
        selectedSortBy = (item != null ? item.getValue() : "");
        getBookGround(null, null, true, cityIds);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because requestPermission asks for a single permission;
        // a denial does nothing.
        if (requestCode == PERMISSIONS_REQUEST) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation();
            }
        }
    }

    /**
     * With permission, shows a progress dialog kept in the dialog field, closed by
     * onLocationUpdate, and starts location updates. Without it, asks for permission, and a grant
     * comes back here through onRequestPermissionsResult.
     */
    public void getCurrentLocation() {
        if (hasLocationPermission()) {

            dialog = Utils.showProgress(getActivity(), getString(R.string.get_current_location), true);
            startLocationUpdates();
        } else {
            requestPermission();
        }
    }

    public final boolean hasLocationPermission() {
        // Needs an attached activity, since getActivity supplies the context for the check.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST);
    }

    @Override
    public void onLocationUpdate(double lat, double lng) {
        super.onLocationUpdate(lat, lng);
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Logger.d("Found location " + lat + " " + lng);
            latitude = lat;
            longitude = lng;
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", lat);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", lng);
            Geocoder geoCoder = new Geocoder(getActivity(), Locale.getDefault());
            // Checked after the preferences are written, so a detached fragment still records the
            // location but skips geocoding and the parent update.
            if (!isAdded())
                return;
            List<Address> list = geoCoder.getFromLocation(lat, lng, 1);
            String city = "";
            if (list != null && list.size() > 0) {
                city = list.get(0).getLocality();
                System.out.println(city);
            }
            String address = "";
            int cityId = 0;
            if (list != null && list.size() > 0 && !Utils.isEmptyString(list.get(0).getAddressLine(0))) {
                address = list.get(0).getAddressLine(0);
                cityId = NorviRex.database.getCityIdFromCity(list.get(0).getLocality());
                System.out.println(address);
            }

            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_eco_system_city_id", cityId);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("key_eco_system_address", city);
            cityIds = String.valueOf(cityId);

            if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                ((BookingFragmentHome) getParentFragment()).updateFilterCurrentLocation(cityId);

            }

        } catch (Exception e) {
        }
    }
}
