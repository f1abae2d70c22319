/*
 * Shows a paged, pull-to-refresh list of coaching centres for a city and location, with an
 * optional sort order, banner ad rows, an empty state and a way to contact a centre. onViewCreated
 * picks the starting city and coordinates from preferences and calls getBookCoaching. Refresh,
 * sort choice, filter reset and load-more all go back through that same method, which builds or
 * updates the adapter from the response and keeps baseResponse for paging. The flags loadingData
 * and loadmore are shared between a running request and the refresh and load-more callbacks, so
 * those callbacks start nothing while a list request is in flight. Location updates store new
 * coordinates and a matching city id in preferences and pass the id to a parent
 * BookingFragmentHome, but they do not reload the list here.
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
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener, the swipe layout's refresh listener and the sort
 * dialog's listener. Refresh, load-more and sort each end in getBookCoaching with the stored
 * cityIds.
 */
public class BookCoachFragment extends LocationBaseV1Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * Created on the first non-empty successful response and reused after that. It is null until
     * then, which the click, error and empty-state code all check.
     */
    public BookCoachAdapter bookCoachAdapter;
    /**
     * List passed to the adapter when the adapter is created or refreshed. addBannerAds inserts
     * the ad row into it before it is handed over.
     */
    public ArrayList<BookCoachModel> itemArrayList;
    /**
     * Last successful list response. Its page data drives load-more and its total count fills the
     * header.
     */
    public BaseResponse baseResponse;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.txtError)
    TextView txt_error;

    public final int RQ_GPS_ENABLE = 5;
    /**
     * Request code that onRequestPermissionsResult matches before restarting the location lookup.
     */
    public final int PERMISSIONS_REQUEST = 55;
    /**
     * True while a list request is in flight. Refresh and load-more start no new request while it
     * is set.
     */
    public boolean loadingData = false;
    /**
     * Sort options fetched once from the server. While this is empty, the sort button must fetch
     * the options first.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();

    /**
     * Progress dialog shown while waiting for a location fix; onLocationUpdate dismisses it.
     */
    public Dialog dialog;
    /**
     * Coordinates sent with every list request and passed on to the detail screen.
     */
    public double latitude;
    public double longitude;

    /**
     * Fallback city id used when callFilterGround gets an empty id.
     */
    public String userCity = "1";
    /**
     * City id of the current list. Every getBookCoaching call sets it, and refresh, load-more and
     * sort reuse it.
     */
    public String cityIds;
    /**
     * Sort value sent with each list request. An empty value means no sort was picked.
     */
    public String selectedSortBy = "";
    public boolean isLocationFound = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, v);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // The backing list must exist before any response arrives, because the error path reads
        // its size.
        itemArrayList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        // The empty view starts hidden; the first response decides whether to show it.
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.want_to_register_academy));
        btnContact.setText(getString(R.string.register).toUpperCase());
        // Signed-in users get "-1" as userCity, while guests keep "1". cityIds starts from that
        // value until onViewCreated loads the real city.
        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1
                    || NorviRex.getApp().getCurrentUser().getCityId() != 0)
                userCity = String.valueOf(-1);
        }
        cityIds = userCity;
        bindWidgetEventHandler();
        layRoot.setBackgroundResource((R.color.background_color));

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Coordinates and city id saved by onLocationUpdate on an earlier run are the starting
        // point.
        latitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_latitude");
        longitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_longitude");
        int ecoSystemcityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");

        // A stored city id of 0 falls back to the signed-in user's city or, with no user, to the
        // saved pref_city_id.
        if (ecoSystemcityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                ecoSystemcityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                ecoSystemcityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        // Starts the first page load; the adapter is built when this response arrives.
        getCoachingData(String.valueOf(ecoSystemcityId), latitude, longitude);
    }

    public final void bindWidgetEventHandler() {
        // The first tap fetches the sort options and opens the dialog when they arrive. Later taps
        // open it straight from the cached list.
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortByData.size() > 0) {
                    openSortBy();
                } else {
                    getSortByFilterData();
                }
            }
        });
    }

    public final void openSortBy() {
        FragmentManager fm = getChildFragmentManager();
        // This fragment implements SortByListener, and its onSortByFilter reloads the list with
        // the picked value.
        SortByDialogFragmentKt sortByDialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        sortByDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortByData);
        bundle.putString("selectedFilter", selectedSortBy);
        bundle.putString("filterExtraNote", "");

        sortByDialogFragment.setArguments(bundle);
        sortByDialogFragment.setCancelable(true);
        sortByDialogFragment.show(fm, "fragment_alert");
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Cancels the list and sort-option requests enqueued under these tags when the fragment
        // stops.
        ApiCallManager.cancelCall("get_book_coach");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Reloads page one for a city chosen elsewhere; an empty id falls back to userCity. It shows
     * the full progress bar and hides the list itself, because getBookCoaching only shows the bar
     * before the first response.
     */
    public void callFilterGround(String cityId) {
        if (Utils.isEmptyString(cityId)) {
            cityIds = userCity;
        } else {
            cityIds = cityId;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getBookCoaching(null, null, true, cityIds);
    }

    /**
     * Used for the first load: hides the count header, stores the city and coordinates, then loads
     * page one.
     */
    public void getCoachingData(String sportCityId, double latitude, double longitude) {
        lnrTop.setVisibility(View.GONE);
        cityIds = sportCityId;
        this.latitude = latitude;
        this.longitude = longitude;
        getBookCoaching(null, null, true, cityIds);
    }

    /**
     * Loads one page of coaching centres. nextPage and datetime are null for page one, and
     * isRefresh replaces existing rows instead of appending. Example: onLoadMoreRequested passes
     * the response's next page and datetime with isRefresh false, so the new rows are appended
     * through addData.
     */
    public void getBookCoaching(Long nextPage, Long datetime, final boolean isRefresh, final String city_id) {
        cityIds = city_id;
        // loadmore is false only before the first response and while a request runs. So the centre
        // progress bar appears on the first load but not on pull-to-refresh or later pages.
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        // Clearing loadmore blocks onLoadMoreRequested until this response is handled.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        ApiCallManager.enqueue("get_book_coach", NorviRex.apiClient.getCoachingCenterList(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), city_id, latitude, longitude, selectedSortBy, nextPage, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Skips all UI work once the fragment is detached.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (errorResponse != null) {
                    // Re-enables load-more so the user can try again after the failure.
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getBookCoaching err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed refresh drops the old rows, so the empty view below can show the
                    // error.
                    if (isRefresh) {
                        if (bookCoachAdapter != null) {
                            bookCoachAdapter.getData().clear();
                            itemArrayList.clear();
                        }
                    }

                    // While rows are still listed, the adapter's footer shows a failed load-more
                    // instead of the list being replaced.
                    if (bookCoachAdapter != null && bookCoachAdapter.getData().size() > 0) {
                        bookCoachAdapter.loadMoreFail();
                    }

                    // Existing rows stay visible; only an empty list gets the error message.
                    if (itemArrayList.size() > 0)
                        return;
                    emptyViewVisibility(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    BookCoachFragment.this.baseResponse = baseResponse;
                    // Only the first page updates the centre count.
                    if (nextPage == null) {
                        setAcademiesCount();
                    }
                    ArrayList<BookCoachModel> itemArrayListLocal = new ArrayList<>();
                    // The Gson array is parsed again with org.json so that BookCoachModel can read
                    // each object. Each object becomes one row in a local list before the rows are
                    // merged into the adapter.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray dataArray = new JSONArray(jsonArray.toString());

                        Logger.d("getBookChoaching " + jsonArray);

                        JSONObject jsonObjectGround;
                        if (dataArray.length() > 0) {
                            for (int index = 0; index < dataArray.length(); index++) {
                                jsonObjectGround = dataArray.getJSONObject(index);
                                itemArrayListLocal.add(new BookCoachModel(jsonObjectGround));

                            }
                            // On the first non-empty page, the adapter and its click handlers are
                            // built once. Later pages take the else branch.
                            if (bookCoachAdapter == null) {
                                itemArrayList.addAll(itemArrayListLocal);
                                bookCoachAdapter = new BookCoachAdapter(getActivity(), R.layout.raw_book_coaching, itemArrayList);
                                bookCoachAdapter.setEnableLoadMore(true);
                                // The ad row is inserted before the list is handed to the adapter.
                                addBannerAds();
                                recyclerView.setAdapter(bookCoachAdapter);
                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                        // Guards against clicks that arrive after the list was
                                        // cleared or while the fragment has no activity.
                                        if (bookCoachAdapter == null || bookCoachAdapter.getData().isEmpty() || position < 0 || getActivity() == null)
                                            return;

                                        final BookCoachModel ground = bookCoachAdapter.getData().get(position);
                                        // Only item type 1 opens the detail screen. addBannerAds
                                        // gives ad rows type 2, so taps on them do nothing.
                                        if (ground.getItemType() == 1) {
                                            Intent intent = new Intent(getActivity(), CoachDetailActivity.class);
                                            intent.putExtra("centerId", ground.getCenterId());
                                            intent.putExtra("title", ground.getCenterName());
                                            intent.putExtra("key_eco_latitude", latitude);
                                            intent.putExtra("key_eco_longitude", longitude);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        if (bookCoachAdapter == null)
                                            return;
                                        final BookCoachModel item = bookCoachAdapter.getData().get(position);
                                        switch (view.getId()) {
                                            case R.id.btn_contact:
                                                if (NorviRex.getApp().isGuestUser()) {
                                                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                                } else {
                                                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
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
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    };

                                                    Utils.showAlert(getActivity(), getString(R.string.title_call_ground, item.getContactPersonName()),
                                                            getString(R.string.msg_call_coach), "YES", "NO", onClickListener, true);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                                // Registers this fragment as the load-more listener, which leads
                                // to onLoadMoreRequested.
                                bookCoachAdapter.setOnLoadMoreListener(BookCoachFragment.this, recyclerView);

                                // A response with no page info has no further pages, so load-more
                                // ends at once.
                                if (BookCoachFragment.this.baseResponse != null) {
                                    if (!BookCoachFragment.this.baseResponse.hasPage()) {
                                        bookCoachAdapter.loadMoreEnd(true);
                                    }
                                }
                            } else {
                                // A refresh replaces every row and adds the ad row again. A later
                                // page is appended instead, and the load-more footer is reset.
                                if (isRefresh) {
                                    bookCoachAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(itemArrayListLocal);
                                    addBannerAds();
                                    bookCoachAdapter.setNewData(itemArrayList);
                                    bookCoachAdapter.setEnableLoadMore(true);
                                } else {
                                    bookCoachAdapter.addData(itemArrayListLocal);
                                    bookCoachAdapter.loadMoreComplete();
                                }
                                if (BookCoachFragment.this.baseResponse != null) {
                                    if (BookCoachFragment.this.baseResponse.hasPage()) {
                                        // A next page of 0 marks the last page.
                                        if (BookCoachFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                            bookCoachAdapter.loadMoreEnd(true);
                                        }
                                    }
                                }
                            }
                        } else if (BookCoachFragment.this.baseResponse != null) {
                            // For an empty data array, a refresh clears the list. If this was the
                            // last page, the load-more footer is closed after a 1000 ms delay.
                            if (isRefresh && bookCoachAdapter != null) {
                                bookCoachAdapter.getData().clear();
                                itemArrayList.clear();
                                bookCoachAdapter.notifyDataSetChanged();
                            }
                            if (BookCoachFragment.this.baseResponse.hasPage()) {
                                if (BookCoachFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (bookCoachAdapter != null)
                                                bookCoachAdapter.loadMoreEnd(true);
                                        }
                                    }, 1000);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // Parsing errors are only logged, and the steps after the try still run.
                        e.printStackTrace();
                    }
                }
                // Both the success path and the parse-error path end the swipe animation here and
                // allow load-more again.
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;

                // With no adapter yet, or one holding no rows, the "no coaching" message is
                // shown.
                if (bookCoachAdapter != null) {
                    if (bookCoachAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground));
                    } else {
                        emptyViewVisibility(false, "");
                    }
                } else {
                    emptyViewVisibility(true, getString(R.string.error_book_ground));
                }
                loadingData = false;
            }
        });
    }

    /**
     * Inserts one ad row of item type 2 into itemArrayList when ads are allowed and the listing
     * setting equals 1. It goes at the configured position, or at the end when the list is
     * shorter. Example: with position 3 and 10 rows it becomes index 3 and the old rows 3 to 9
     * shift down. With 2 rows it is appended as index 2.
     */
    public final void addBannerAds() {
        if (getActivity() != null) {
            if (CommonUtilsKt.checkAllowToDisplayAds()) {
                if (NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
                    BookCoachModel objAds = new BookCoachModel();
                    objAds.setItemType(2);

                    if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                        itemArrayList.add(objAds);
                    } else {
                        itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), objAds);
                    }
                }
            }
        }
    }

    /**
     * Fetches the sort options for the "ACADEMY" type behind a progress dialog. It then replaces
     * sortByData with title/value pairs and opens the sort dialog. On an error it shows a bottom
     * error bar and opens nothing.
     */
    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils
                .udid(getActivity()), NorviRex.getApp().getAccessToken(), "ACADEMY"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded())
                    return;

                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    JSONArray data;
                    try {
                        data = baseResponse.getJsonArray();
                        Logger.d("", "getEcosystemSortByList: " + data);

                        // sortByData is cleared first so a repeated fetch does not duplicate the
                        // options. optString turns a missing title or value key into an empty
                        // string.
                        sortByData.clear();
                        for (int i = 0; i < data.length(); i++) {
                            String title = data.getJSONObject(i).optString("title");
                            String value = data.getJSONObject(i).optString("value");
                            TitleValueModel model = new TitleValueModel(title, value);
                            sortByData.add(model);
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
     * Shows the total from baseResponse. Inside BookingFragmentHome the parent displays it.
     * Otherwise this fragment's own header shows it and hides the count line when the total is 0
     * or less.
     */
    public final void setAcademiesCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.academies_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs the contact request with the server. Then, whatever the result, it dials the centre's
     * number or, with no number, opens ContactUsActivity with the contact type "COACH".
     */
    public final void servicesContactLog(final BookCoachModel item) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);

        final ServicesContactLogRequest request = new ServicesContactLogRequest(item.getCenterId()
                + "", "5", item.getContactNumber(), item.getContactPersonName());
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The progress dialog is hidden before the isAdded check, so it closes even after
                // the fragment is detached.
                Utils.hideProgress(dialog);
                if (!isAdded())
                    return;
                if (errorResponse != null) {
                    Logger.d("servicesContactLog err " + errorResponse);
                }
                if (!Utils.isEmptyString(item.getContactNumber())) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. A device with no dialer throws, which leads to the
                        // not-supported message.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getContactNumber()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    intent.putExtra("extra_contact_type", "COACH");
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * False before the first response and while a list request runs; true once a response has been
     * handled.
     */
    public boolean loadmore;

    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getBookCoaching(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
                return;
            }
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    bookCoachAdapter.loadMoreEnd(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page one for the current city and sort. It is ignored while a
        // request runs.
        if (!loadingData) {
            getBookCoaching(null, null, true, cityIds);
        }

    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterCoach = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookCoaching(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterCoach = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookCoaching(null, null, true, "-1");
        }
    }

    @OnClick({R.id.btn_contact, R.id.btnActionTwo})
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), RegisterAcademyActivityKt.class));
        }
    }

    /**
     * Hides the empty view, or shows it with the given message, the blank-state image and the
     * reset button while hiding the count header. setMargins takes pixels, so the 10 is a 10 px
     * top margin.
     */
    public final void emptyViewVisibility(boolean visibility, String message) {
        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            rlp.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(rlp);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    @Override
    public void onSortByFilter(@Nullable TitleValueModel filterValue) {
        // A null choice clears the sort. Either way, page one is reloaded with the current city.
        selectedSortBy = filterValue != null ? filterValue.getValue() : "";
        getBookCoaching(null, null, true, cityIds);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, matching the single permission that
        // requestPermission asks for.
        if (requestCode == PERMISSIONS_REQUEST && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation();
            }
        }
    }

    /**
     * Shows a progress dialog and starts location updates when fine location is granted. Otherwise
     * it asks for the permission, and a grant comes back through onRequestPermissionsResult to
     * call this method again.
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
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST);
    }

    @Override
    public void onLocationUpdate(double latitude, double longitude) {
        super.onLocationUpdate(latitude, longitude);
        try {
            if (dialog != null && dialog.isShowing()) {
                // The dialog is dismissed first so it closes even if geocoding fails later.
                dialog.dismiss();
            }
            Logger.d("Found location " + latitude + " " + longitude);
            BookCoachFragment.this.latitude = latitude;
            BookCoachFragment.this.longitude = longitude;

            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", latitude);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", longitude);
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            if (!isAdded())
                return;
            String city = "";
            // getFromLocation blocks while it looks up the address and can throw. Any exception
            // goes to the catch below, which ends the method with no further steps.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                city = addresses.get(0).getLocality();
                System.out.println(city);
            }
            int sportCityId = 0;
            if (addresses != null && addresses.size() > 0 && !Utils.isEmptyString(addresses.get(0).getAddressLine(0))) {
                String address = addresses.get(0).getAddressLine(0);
                sportCityId = NorviRex.database.getCityIdFromCity(addresses.get(0).getLocality());
                System.out.println(address);
            }
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_eco_system_city_id", sportCityId);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("key_eco_system_address", city);

            cityIds = String.valueOf(sportCityId);
            if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                ((BookingFragmentHome) getParentFragment()).updateFilterCurrentLocation(sportCityId);
            }
        } catch (Exception e) {

        }
    }

}
