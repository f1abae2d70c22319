/*
 * Shows a pageable, pull-to-refresh list of commentators fetched from the booking service API for
 * a set of city ids, a service type and an optional sort value. The onViewCreated method resolves
 * a starting city and calls getBookCommetatorData. That method either builds the adapter, replaces
 * its rows or appends a page, and it can insert an ad row. The loadmore and loadingData flags are
 * shared between that method, onLoadMoreRequested and onRefresh so that requests do not overlap.
 * Row taps open a profile or a confirm dialog, and a confirmed contact is logged before the dialer
 * or a contact screen opens.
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

/**
 * The fragment is its own load-more listener, swipe-refresh listener and sort-by listener, so the
 * list adapter, the swipe layout and the sort dialog all call back into the methods below.
 */
public class BookCommentatorFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.rvMatches)
    RecyclerView rvMatches;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnAction)
    Button button;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;

    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;

    /**
     * Last successful list response. onLoadMoreRequested reads its page data to get the next page
     * number and datetime, and setCommentatorCount reads its total count.
     */
    public BaseResponse baseResponse;
    /**
     * True once a list request has finished, whether it succeeded or failed, and false while one
     * is in flight. It decides whether the full-screen progress bar shows and whether load-more
     * may fetch another page.
     */
    public boolean loadmore;
    /**
     * Set for the whole span of a list request, so that onRefresh and onLoadMoreRequested ignore
     * calls until the callback finishes.
     */
    public boolean loadingData = false;
    public BookUmpireAdapter bookUmpireAdapter;
    /**
     * Backing list handed to the adapter's constructor and to setNewData, so clearing or refilling
     * it here changes the rows the adapter holds.
     */
    public ArrayList<BookGroundModel> itemArrayList = new ArrayList<>();
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
    public String cityIds;
    /**
     * Fallback city id used when a city filter is empty; onCreateView changes it for signed-in
     * users.
     */
    public String userCity = "1";
    /**
     * Service type sent to the API and to the adapter. It also picks the dialog strings and the
     * contact type label, and "3" selects the commentator variants.
     */
    public String type = "3";
    /**
     * Empty means no sort value is sent; it is set by onSortByFilter and passed to the sort dialog
     * as the current selection.
     */
    public String selectedSortBy = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        FirebaseHelper.getInstance(getActivity());
        // The list is bound and the empty view is hidden here, before any data arrives; the first
        // request is made in onViewCreated.
        rvMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        itemArrayList = new ArrayList<>();
        lnrBtm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());

        rvMatches.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that arrive before the first page has loaded, or while the list is empty,
                // are ignored.
                if (bookUmpireAdapter == null || bookUmpireAdapter.getData().isEmpty()) {
                    return;
                }
                if (position >= 0 && getActivity() != null) {
                    BookGroundModel item = bookUmpireAdapter.getData().get(position);
                    // Only type 1 rows (commentators) open a profile; ad rows added by
                    // addBannerAds carry type 2 and do nothing on tap.
                    if (item.getItemType() == 1) {
                        Intent iProfile = new Intent(getActivity(), ServicesProfileActivity.class);
                        iProfile.putExtra("ecosystemId", item.getServiceId());
                        iProfile.putExtra("extra_user_id", item.getUserId());
                        startActivity(iProfile);
                    }

                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (bookUmpireAdapter == null) {
                    return;
                }
                BookGroundModel item = bookUmpireAdapter.getData().get(position);


                // The contact button on a row needs a signed-in user; guests only get a login
                // warning.
                if (view.getId() == R.id.btn_contact) {
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {

                                // Yes logs the contact and then continues to dialing; No only
                                // closes the dialog.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        // The service id is turned into a String by concatenation,
                                        // so a numeric id such as 42 is sent as "42".
                                        servicesContactLog(item.getServiceId() + "", item.getpMobile(), item.getName());
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:

                                        dialog.dismiss();

                                        break;
                                }
                            }
                        };

                        // With the default type "3" only the commentator dialog is shown; a type
                        // other than "1", "2" or "3" shows no dialog at all.
                        if (type.equalsIgnoreCase("1")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_umpire, item.getName()), getString(R.string.msg_call_umpire), "YES", "NO", listener, true);
                        } else if (type.equalsIgnoreCase("2")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_scorer, item.getName()), getString(R.string.msg_call_scorer), "YES", "NO", listener, true);
                        } else if (type.equalsIgnoreCase("3")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_commentator, item.getName()), getString(R.string.msg_call_commentator), "YES", "NO", listener, true);
                        }


                    }
                } else if (view.getId() == R.id.img_pic) {
                    com.norvirex.android.util.Utils.showFullImage(getActivity(), item.getProfilePhoto());
                } else if (view.getId() == R.id.ivBadge) {
                    Utils.showToolTip(getActivity(), view, getString(R.string.certified_umpire, "Commentator"), null);
                }
            }
        });

        // Signed-in users get "-1" as the fallback city, while guests keep "1"; cityIds starts
        // from this value until the first request overwrites it.
        if (!NorviRex.getApp().isGuestUser()
                && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            userCity = "-1";
        }
        cityIds = userCity;
        bindWidgetEventHandler();

        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resolves the starting city in order: a stored ecosystem city id, then the current user's
        // city, then the stored preference city. A stored value of 0 counts as unset, so for
        // example 0 with a user in city 7 gives a request for "7".
        int ecoCityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (ecoCityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                ecoCityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                ecoCityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        // The first load passes no page or datetime and is not in replace mode, so the adapter is
        // created from scratch if the results are not empty.
        getBookCommetatorData(null, null, false, String.valueOf(ecoCityId));
    }

    public final void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort options are fetched once and then cached in sortByData; later taps open
                // the dialog straight away.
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
        // The dialog gets the cached options and the current selectedSortBy through its arguments,
        // and it is shown with the child fragment manager of this fragment.
        SortByDialogFragmentKt alertDialog = SortByDialogFragmentKt.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortByData);
        bundle.putString("selectedFilter", selectedSortBy);
        bundle.putString("filterExtraNote", "");
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.show(fm, "fragment_alert");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStop() {
        // Both list and contact-log requests share the "get_book_service" tag, so stopping the
        // fragment cancels either of them along with any sort-list request.
        ApiCallManager.cancelCall("get_book_service");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();

    }

    public void callFilterCities(String cityIds) {
        // An empty filter falls back to userCity instead of sending an empty id.
        if (com.norvirex.android.util.Utils.isEmptyString(cityIds)) {
            this.cityIds = userCity;
        } else {
            this.cityIds = cityIds;
        }
        // The list is hidden behind the progress bar until the response callback makes it visible
        // again.
        progressBar.setVisibility(View.VISIBLE);
        rvMatches.setVisibility(View.GONE);
        // Reloads in replace mode, so the response swaps out the current rows instead of appending
        // to them.
        getBookCommetatorData(null, null, true, this.cityIds);
    }

    public final void servicesContactLog(String itemId, final String mobile, String name) {
        // Logs the contact on the server and then starts the contact action in the callback.
        final Dialog dialog = com.norvirex.android.util.Utils.showProgress(getActivity(), true);
        ServicesContactLogRequest servicesContactLogRequest = new ServicesContactLogRequest(itemId, type, mobile, name);
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(com.norvirex.android.util.Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), servicesContactLogRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // The callback goes on past an error response, so the dial or contact screen still
                // opens when the log request fails.
                Utils.hideProgress(dialog);

                if (errorResponse != null) {
                    Logger.d("servicesContactLog err " + errorResponse);
                }
                JsonObject data = baseResponse != null ? (JsonObject) baseResponse.getData() : null;

                Logger.d("servicesContactLog " + data);
                // With a mobile number the dialer opens prefilled. A device that cannot handle
                // ACTION_DIAL throws, and the exception becomes an error bar.
                if (!com.norvirex.android.util.Utils.isEmptyString(mobile)) {
                    try {
                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        getActivity().startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    // With no number, the contact-us screen opens with a label that matches the
                    // current type, which is "COMMENTATOR" for the default type "3".
                    Intent iContactUs = new Intent(getActivity(), ContactUsActivity.class);
                    if (type.equalsIgnoreCase("1")) {
                        iContactUs.putExtra("extra_contact_type", "UMPIRE");
                    } else if (type.equalsIgnoreCase("2")) {
                        iContactUs.putExtra("extra_contact_type", "SCORER");
                    } else if (type.equalsIgnoreCase("3")) {
                        iContactUs.putExtra("extra_contact_type", "COMMENTATOR");
                    }

                    getActivity().startActivity(iContactUs);
                }

            }
        });
    }

    /**
     * Loads one page of results. A null page means the first page; isLoadMore set to true means
     * the response replaces the current rows, and false means a new page is appended to them.
     */
    public void getBookCommetatorData(final Long page, Long datetime, final boolean isLoadMore, String ids) {
        cityIds = ids;
        // The progress bar shows only before the first completed request or after a failed one,
        // since loadmore stays false until a callback finishes.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Both flags are raised before the call is queued, so a load-more or refresh firing in the
        // meantime is ignored.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.getBookServiceData(com.norvirex.android.util.Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), (Utils.isEmptyString(ids)) ? "-1" : ids, type, selectedSortBy, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, final BaseResponse baseResponse) {

                // Responses that arrive after the fragment is detached are dropped before any view
                // is touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                rvMatches.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getBookServiceData err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // On an error in replace mode the old rows are discarded, so a failed refresh
                    // or filter change shows the error state instead of stale data.
                    if (isLoadMore && bookUmpireAdapter != null) {
                        bookUmpireAdapter.getData().clear();
                        itemArrayList.clear();
                    }

                    if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                        bookUmpireAdapter.loadMoreComplete();
                    }
                    // If rows still remain (an append that failed), the list stays as it is and no
                    // error view is shown.
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true, errorResponse.getMessage());
                    rvMatches.setVisibility(View.GONE);
                    return;
                }

                BookCommentatorFragment.this.baseResponse = baseResponse;
                // The total count is only refreshed on the first page, since later pages would
                // report the same total.
                if (page == null) {
                    setCommentatorCount();

                }

                ArrayList<BookGroundModel> items = new ArrayList<>();
                JsonArray users = (JsonArray) baseResponse.getData();
                JSONArray feedData = null;
                try {
                    // The Gson array is converted to org.json through its string form so that each
                    // row can be parsed by setCommentatorData.
                    feedData = new JSONArray(users.toString());
                    Logger.d("getBookServiceData " + baseResponse);
                    if (feedData.length() > 0) {
                        for (int i = 0; i < feedData.length(); i++) {
                            JSONObject jsonObjectUsers = feedData.getJSONObject(i);
                            BookGroundModel itemDetail = new BookGroundModel();
                            itemDetail.setCommentatorData(jsonObjectUsers);
                            items.add(itemDetail);
                        }
                        // The first non-empty response creates the adapter, possibly inserts an ad
                        // row, and registers this fragment for load-more. If the response carries
                        // no page data at all, the list is marked as ended at once.
                        if (bookUmpireAdapter == null) {
                            itemArrayList.addAll(items);
                            bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_umpire, itemArrayList, type);
                            bookUmpireAdapter.setEnableLoadMore(true);
                            addBannerAds();
                            rvMatches.setAdapter(bookUmpireAdapter);
                            bookUmpireAdapter.setName("Commentated");
                            bookUmpireAdapter.setOnLoadMoreListener(BookCommentatorFragment.this, rvMatches);
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                bookUmpireAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // In replace mode the shared list is cleared and refilled, and the ad
                            // row is added again before the new rows are given to the adapter.
                            if (isLoadMore) {
                                bookUmpireAdapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(items);
                                addBannerAds();
                                bookUmpireAdapter.setNewData(itemArrayList);
                                bookUmpireAdapter.setEnableLoadMore(true);
                            } else {
                                bookUmpireAdapter.addData(items);
                                bookUmpireAdapter.loadMoreComplete();
                            }

                            // A next page number of 0 means the server has no more pages, so the
                            // footer is switched to its end state.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                bookUmpireAdapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // An empty result in replace mode clears the rows, which leads to the
                        // empty view below.
                        if (isLoadMore && bookUmpireAdapter != null) {
                            itemArrayList.clear();
                            bookUmpireAdapter.setNewData(itemArrayList);
                        }
                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            // The end state is posted one second later instead of being set now.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (bookUmpireAdapter != null)
                                        bookUmpireAdapter.loadMoreEnd(true);
                                }
                            }, 1000);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after every success path, including a JSON parse failure, so refresh stops
                // and loadmore is set again even when no rows were added.
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                // The "no commentators" state shows when no adapter exists or it holds no rows.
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
     * Inserts one ad row (item type 2) when ads are allowed and enabled for community listings. It
     * goes at the configured position, or at the end when the list is shorter. For example, with
     * position 3 a list of 10 rows gets the ad at index 3, and a list of 2 rows gets it appended
     * at index 2.
     */
    public final void addBannerAds() {

        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null
                && NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            BookGroundModel adItem = new BookGroundModel();
            adItem.setItemType(2);
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(adItem);
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), adItem);
            }
        }
    }

    public final void setCommentatorCount() {
        // When hosted in BookingFragmentHome the total goes to the parent's counter; otherwise it
        // is shown in this fragment's own top bar, and hidden when the total is zero.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.commentator_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }

    }

    public void getSortByFilterData() {
        final Dialog dialog = com.norvirex.android.util.Utils.showProgress(getActivity(), true);
        // Asks for the sort options of the "COMMENTATOR" category and opens the dialog once they
        // have been parsed.
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(com.norvirex.android.util.Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), "COMMENTATOR"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                // The progress dialog is dismissed only when the fragment is still attached,
                // because the check above returns first.
                com.norvirex.android.util.Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    return;
                }

                try {
                    JSONArray jsonObject = baseResponse.getJsonArray();
                    Logger.d("", "getEcosystemSortByList: " + jsonObject);
                    // The cache is cleared before filling, so fetching again does not duplicate
                    // options. A missing title or value becomes an empty string through optString.
                    sortByData.clear();
                    for (int i = 0; i < jsonObject.length(); i++) {
                        String title = jsonObject.getJSONObject(i).optString("title");
                        String value = jsonObject.getJSONObject(i).optString("value");
                        sortByData.add(new TitleValueModel(title, value));
                    }
                    openSortBy();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // A new page is fetched only when no request is running, the previous one has completed,
        // and the last response reports a next page. The cursor datetime from that response is
        // passed along with the page number.
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getBookCommetatorData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);

            } else {
                // With no next page, the footer is set to its end state after 1.5 seconds, if no
                // request has started by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadmore)
                            bookUmpireAdapter.loadMoreEnd(true);
                    }
                }, 1500);
            }
        } else {
            // While a request is running, the same delayed end call is posted; it is skipped if
            // loadmore is still false when it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore)
                        bookUmpireAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // A pull while a request is running is ignored; otherwise the first page is reloaded in
        // replace mode for the current cities.
        if (!loadingData) {
            getBookCommetatorData(null, null, true, cityIds);
        }
    }


    /**
     * This is the empty-state button labelled as a filter reset. It clears the host's commentator
     * filter and its count badge, then reloads every city by passing "-1".
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {

        // The host can be a BookingActivity or a BookingFragmentHome parent; with neither host,
        // the tap does nothing.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterComm = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookCommetatorData(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterComm = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookCommetatorData(null, null, true, "-1");
        }

    }

    /**
     * Both register buttons send signed-in users to the add-commentator screen; guests only get a
     * login warning.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent iContactUs = new Intent(getActivity(), AddCommentatorActivityKt.class);
            startActivity(iContactUs);
        }
    }


    @OnClick(R.id.btn_book)
    public void registerClicked() {

        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent iContactUs = new Intent(getActivity(), AddCommentatorActivityKt.class);
            startActivity(iContactUs);
        }
    }

    @Override
    public void onSortByFilter(TitleValueModel sortBy) {
        selectedSortBy = sortBy != null ? sortBy.getValue() : "";
        getBookCommetatorData(null, null, true, cityIds);
    }

    /**
     * Returns early when detached, because the views and getString need an attached fragment.
     */
    public final void emptyViewVisibility(boolean visible, String errorMsg) {

        if (!isAdded()) {
            return;
        }
        if (visible == false) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            // Assumes the empty view sits in a RelativeLayout, and sets a top margin of 10 pixels
            // each time it is shown.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);

            // The message passed in is the title: the server error text after a failure, or the
            // "no commentators" string when the list is empty.
            tvTitle.setText(errorMsg);
            tvDetail.setVisibility(View.GONE);
            // The action button always offers a filter reset, which is wired to filterClicked.
            button.setVisibility(View.VISIBLE);
            button.setText(getString(R.string.reset_filter));


        }
    }

}
