/*
 * Shows a paged, refreshable list of scorers for a city and lets the user contact or view one.
 * onViewCreated works out a city id and calls getBookScorerData, which records the city, sort and
 * page request and builds the adapter on the first non-empty page. Later pages, swipe refreshes,
 * city filters and sort choices all go back through getBookScorerData with different page and
 * refresh arguments. The loadmore and loadingData flags and the cached baseResponse are shared
 * between the response callback and onLoadMoreRequested, so a new page is only asked for once the
 * last request has finished.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookScorerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        SortByDialogFragmentKt.SortByListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * False while a list request is in flight and true once its response has been handled. It
     * starts false, so the first load shows the full-screen progress bar and load-more requests
     * are refused until a response arrives.
     */
    public boolean loadmore;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;

    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;

    /**
     * Backing list handed to the adapter. It can also hold banner rows inserted by addBannerAds.
     */
    public ArrayList<BookGroundModel> itemArrayList;
    public BookUmpireAdapter bookUmpireAdapter;
    /**
     * Set at the start of every list request and cleared in both the error and success paths.
     * onRefresh and onLoadMoreRequested skip their request while it is set.
     */
    public boolean loadingData = false;
    /**
     * Sort options fetched once from the server. If the list is non-empty, the sort button opens
     * the dialog without another request.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
    /**
     * City id or ids of the last list request. Refresh, sort and load-more reuse it.
     */
    public String cityIds;
    /**
     * Fallback city used by callFilterCities when it is given an empty id. Guests keep "1" and
     * signed-in users get "-1" in onCreateView.
     */
    public String userCity = "1";
    /**
     * Service type sent to the server and to the adapter. With the default "2" the contact alert
     * uses the scorer strings and the contact screen gets "SCORER".
     */
    public String type = "2";
    /**
     * Empty means no sort. Otherwise it holds the value of the option picked in the sort dialog
     * and is sent with every list request.
     */
    public String selectedSortBy = "";
    /**
     * Latest successful list response. Its page info drives load-more and its total count feeds
     * setScorerCount.
     */
    public BaseResponse baseResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, v);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color,
                R.color.orange_dark, R.color.blue);
        // Created before any request so the error and success callbacks can always read its size.
        itemArrayList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_scorer));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // Row clicks are handled through a touch listener on the RecyclerView, so it stays in
        // place when the adapter is created or replaced later.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (bookUmpireAdapter != null) {
                    if (!bookUmpireAdapter.getData().isEmpty() && position >= 0) {
                        if (getActivity() != null) {
                            BookGroundModel item = bookUmpireAdapter.getData().get(position);
                            // Only rows of item type 1 open a profile. Banner rows inserted by
                            // addBannerAds use type 2 and do nothing when tapped.
                            if (item.getItemType() == 1) {
                                Intent in = new Intent(getActivity(), ServicesProfileActivity.class);
                                in.putExtra("ecosystemId", item.getServiceId());
                                in.putExtra("extra_user_id", item.getUserId());
                                startActivity(in);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (bookUmpireAdapter == null) {
                    return;
                }
                final BookGroundModel item = bookUmpireAdapter.getData().get(position);

                if (view.getId() == R.id.btn_contact) {
                    // Guests only get a login prompt. Signed-in users are asked to confirm before
                    // the contact is logged and the dialer opens.
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        // The confirmed row's service id is turned into a string
                                        // and passed on with its phone and name.
                                        servicesContactLog("" + item.getServiceId(), item.getpMobile(), item.getName());
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };

                        // The alert wording follows type: "1" umpire, "2" scorer, "3" commentator.
                        // Any other value shows no alert, so the contact is never logged.
                        if (type.equalsIgnoreCase("1")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_umpire, item.getName()), getString(R.string.msg_call_umpire), "YES", "NO", dialogClickListener, true);
                        } else if (type.equalsIgnoreCase("2")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_scorer, item.getName()), getString(R.string.msg_call_scorer), "YES", "NO", dialogClickListener, true);
                        } else if (type.equalsIgnoreCase("3")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_commentator, item.getName()), getString(R.string.msg_call_commentator), "YES", "NO", dialogClickListener, true);
                        }
                    }
                } else if (view.getId() == R.id.img_pic) {
                    Utils.showFullImage(getActivity(), item.getProfilePhoto());
                } else if (view.getId() == R.id.ivBadge) {
                    Utils.showToolTip(getActivity(), view, getString(R.string.certified_umpire, "Scorer"), null);
                }
            }
        });

        // Only signed-in users get "-1" as the fallback city. Guests keep "1".
        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0) {
                userCity = "-1";
            }
        }

        // This is only the starting value. onViewCreated fetches with its own resolved city id,
        // and getBookScorerData overwrites cityIds with it.
        cityIds = userCity;
        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.background_color);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The city is chosen from the saved ecosystem city first. If that reads 0, the current
        // user's city is used, or the saved app city when there is no user. For example, a stored
        // 0 and a user in city 5 gives a request for "5".
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");

        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        // First page of the first load. With no adapter yet, the refresh flag makes no difference
        // here.
        getBookScorerData(null, null, false, String.valueOf(cityId));
    }

    public final void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sort options are fetched only on the first tap. getSortByFilterData opens the
                // dialog itself once the list has arrived.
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
        SortByDialogFragmentKt sortByDialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        sortByDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bdl = new Bundle();
        bdl.putString("dialog_title", getString(R.string.sort_by));
        bdl.putString("filterType", "");
        // The dialog gets the current options and the selected value so it can mark the active
        // choice. The result comes back through onSortByFilter.
        bdl.putParcelableArrayList("filter_data_list", sortByData);
        bdl.putString("selectedFilter", selectedSortBy);
        bdl.putString("filterExtraNote", "");
        sortByDialogFragment.setArguments(bdl);
        sortByDialogFragment.setCancelable(true);
        sortByDialogFragment.show(fm, "fragment_alert");
    }

    /**
     * Sends a contact-log request and then, whatever its outcome, opens the dialer or the contact
     * screen. An error response is only logged.
     */
    public final void servicesContactLog(String ecosystemId, final String phone, final String contactName) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ServicesContactLogRequest request = new ServicesContactLogRequest(ecosystemId, type, phone, contactName);
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The progress dialog is hidden first so it cannot stay open on either path.
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("servicesContactLog err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("servicesContactLog " + jsonObject);
                }
                // If the phone number is present, the dialer opens with it already entered. If it
                // is empty, the user goes to the contact screen tagged with the service type
                // instead.
                if (!Utils.isEmptyString(phone)) {
                    try {
                        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(dial);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    Intent in = new Intent(getActivity(), ContactUsActivity.class);
                    if (type.equalsIgnoreCase("1")) {
                        in.putExtra("extra_contact_type", "UMPIRE");
                    } else if (type.equalsIgnoreCase("2")) {
                        in.putExtra("extra_contact_type", "SCORER");
                    } else if (type.equalsIgnoreCase("3")) {
                        in.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(in);
                }
            }
        });
    }

    /**
     * Loads the scorer sort options, replaces sortByData with them and opens the dialog. An error
     * shows its message in a bottom bar and leaves the cached options as they were.
     */
    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(),
                "SCORER"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Stops when the fragment is no longer attached, because the code below uses
                // getActivity and string resources.
                if (!isAdded()) return;
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    return;
                }
                try {
                    JSONArray response = baseResponse.getJsonArray();

                    Logger.d("", "getEcosystemSortByList: " + response);

                    // The old options are cleared before the new ones are added, so repeated
                    // fetches never leave duplicate entries.
                    sortByData.clear();
                    for (int i = 0; i < response.length(); i++) {
                        String title = response.getJSONObject(i).optString("title");
                        String value = response.getJSONObject(i).optString("value");
                        sortByData.add(new TitleValueModel(title, value));
                    }

                    openSortBy();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Cancels pending requests under both tags so their callbacks do not run once the fragment
        // is stopped.
        ApiCallManager.cancelCall("get_book_service");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    public void callFilterCities(String cityIds) {
        // An empty filter falls back to userCity, for example "-1" for a signed-in user.
        if (Utils.isEmptyString(cityIds)) {
            cityIds = userCity;
        }
        this.cityIds = cityIds;
        // The list is hidden behind the progress bar. The response callback shows it again on
        // success and on error.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Passed as a refresh so the list for the new cities replaces the current rows instead of
        // being appended.
        getBookScorerData(null, null, true, cityIds);
    }

    /**
     * page and datetime are null for a first or refreshed load. On load-more they come from the
     * previous response's page info. fromSwipeRefresh decides whether new rows replace or extend
     * the list.
     */
    public void getBookScorerData(Long page, Long datetime, boolean fromSwipeRefresh, String cityIds) {
        this.cityIds = cityIds;
        // Only shown when no response has been handled yet. Later refreshes use the swipe spinner,
        // and later pages use the adapter's load-more footer.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Cleared before the request so onLoadMoreRequested cannot start another page while this
        // one is pending.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.getBookServiceData(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(),
                cityIds, type, selectedSortBy, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The error path ends the refresh and re-enables load-more. A refresh clears the
                // old rows first. If rows remain, the footer shows a retry state; if not, the
                // empty view shows the error message.
                if (err != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getBookServiceData err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (fromSwipeRefresh && bookUmpireAdapter != null) {
                        bookUmpireAdapter.getData().clear();
                        bookUmpireAdapter.notifyDataSetChanged();
                        itemArrayList.clear();
                    }

                    if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                        bookUmpireAdapter.loadMoreFail();
                    }

                    // If rows are still shown, the empty view is not shown.
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true, err.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                baseResponse = response;
                // The total count is only updated for a first or refreshed load, where page is
                // null. Appending a page leaves it as it was.
                if (page == null && isAdded()) {
                    setScorerCount();
                }

                ArrayList<BookGroundModel> modelArrayList = new ArrayList<>();
                JSONArray jsonArray;
                JsonArray jsonElement = (JsonArray) response.getData();
                try {
                    jsonArray = new JSONArray(jsonElement.toString());

                    Logger.d("getBookServiceData " + jsonElement);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            BookGroundModel model = new BookGroundModel();
                            model.setScorerData(jsonObject);
                            modelArrayList.add(model);
                        }

                        // The adapter is only built on the first non-empty page. Its banner row is
                        // inserted into itemArrayList before the adapter gets the list.
                        if (bookUmpireAdapter == null) {
                            itemArrayList.addAll(modelArrayList);
                            bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_umpire, itemArrayList, type);
                            bookUmpireAdapter.setEnableLoadMore(true);
                            addBannerAds();
                            bookUmpireAdapter.setName("Scored");
                            recyclerView.setAdapter(bookUmpireAdapter);
                            bookUmpireAdapter.setOnLoadMoreListener(BookScorerFragment.this, recyclerView);

                            // With no paging info, load-more ends straight away and shows the end
                            // footer.
                            if (baseResponse != null) {
                                if (!baseResponse.hasPage()) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // A refresh clears both the adapter data and itemArrayList, refills
                            // the list, adds a banner and hands the list back with load-more on
                            // again. A plain page only appends and gets no banner.
                            if (fromSwipeRefresh) {
                                bookUmpireAdapter.getData().clear();
                                bookUmpireAdapter.notifyDataSetChanged();
                                itemArrayList.clear();
                                itemArrayList.addAll(modelArrayList);
                                addBannerAds();
                                bookUmpireAdapter.setNewData(itemArrayList);
                                bookUmpireAdapter.setEnableLoadMore(true);
                            } else {
                                bookUmpireAdapter.addData(modelArrayList);
                                bookUmpireAdapter.loadMoreComplete();
                            }

                            if (baseResponse != null) {
                                if (baseResponse.hasPage()) {
                                    // A next page of 0 marks the last page, so no further
                                    // load-more requests are made.
                                    if (baseResponse.getPage().getNextPage() == 0) {
                                        bookUmpireAdapter.loadMoreEnd(true);
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty page on refresh clears the shown rows. Load-more is then ended
                        // after a one-second delay.
                        if (fromSwipeRefresh && bookUmpireAdapter != null) {
                            bookUmpireAdapter.getData().clear();
                            bookUmpireAdapter.notifyDataSetChanged();
                            itemArrayList.clear();
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // The adapter is only created once the first non-empty page arrives
                                if (bookUmpireAdapter != null) {
                                    bookUmpireAdapter.loadMoreEnd(true);
                                }
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs on every successful response, including one whose parsing failed, so the
                // spinner always stops and load-more is re-enabled.
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                // The "no results" state is shown when no adapter exists or it holds no rows.
                if (bookUmpireAdapter == null || bookUmpireAdapter.getData().size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_book_ground));
                } else {
                    emptyViewVisibility(false, "");
                }
                loadingData = false;
            }
        });
    }

    /**
     * Adds one banner row of item type 2 when ads are allowed and the community listing setting is
     * 1. The row goes at the configured position, or at the end when the list is shorter. For
     * example, with position 3 it goes at index 3 among 10 rows, but at index 2 when there are
     * only 2 rows.
     */
    public final void addBannerAds() {
        if (getActivity() != null) {
            if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
                BookGroundModel model = new BookGroundModel();
                model.setItemType(2);
                if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                    itemArrayList.add(model);
                } else {
                    itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), model);
                }
            }
        }
    }

    public final void setScorerCount() {
        // When this fragment is inside a BookingFragmentHome, the parent shows the total.
        // Otherwise the local top bar shows it, and only when it is above zero.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.scorer_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the adapter when the list nears its end. A request is made only when nothing is
     * loading, a response has been handled and the last page info reports a next page.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore) {

            if (baseResponse != null) {
                if (baseResponse.hasPage()) {
                    if (baseResponse.getPage().hasNextPage()) {
                        getBookScorerData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
                        return;
                    }
                }
            }
        }

        // If no request was made, load-more is ended after 1.5 seconds. This only happens while no
        // list request is pending.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (loadmore) {
                    bookUmpireAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is running. Otherwise the current cities are fetched again from
        // the first page and replace the list.
        if (!loadingData) {
            getBookScorerData(null, null, true, cityIds);
        }
    }

    @OnClick(R.id.txtRemoveAllFilter)
    public void filterClicked() {
        // The stored scorer filter and its count are cleared on whichever host this fragment sits
        // in, and the list reloads for city "-1". With neither host, nothing happens.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterScorer = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookScorerData(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterScorer = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookScorerData(null, null, true, "-1");
        }
    }

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddScorerActivityKt.class));
        }
    }

    @OnClick(R.id.txt_error)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddScorerActivityKt.class));
        }
    }

    @Override
    public void onSortByFilter(TitleValueModel titleValueModel) {
        // A null choice clears the sort. Either way the list reloads from the first page and
        // replaces the shown rows.
        this.selectedSortBy = titleValueModel != null ? titleValueModel.getValue() : "";
        getBookScorerData(null, null, true, this.cityIds);
    }

    public final void emptyViewVisibility(boolean isEmpty, String message) {
        // Skipped when the fragment is detached, because the views and string resources cannot be
        // used then.
        if (isAdded()) {
            if (!isEmpty) {
                viewEmpty.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams childParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                // setMargins takes pixels, so the top gap is 10 raw pixels whatever the screen
                // density.
                childParams.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(childParams);
                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.drawable.ecosystem_blank_state);
                tvTitle.setText(message);
                tvDetail.setVisibility(View.GONE);
                // The empty state always offers a reset-filter action, whether it shows a server
                // error or the no-results text.
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.reset_filter));
            }
        }
    }
}
