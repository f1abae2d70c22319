/*
 * Shows a paged, pull-to-refresh list of service entries loaded from the API, filtered by a city
 * id and an optional sort value, with an ad placeholder row inserted when ad settings allow.
 * onViewCreated works out a city and calls getBookOrganiserData. Each response is turned into
 * BookGroundModel rows that either create the adapter or replace or extend its data. The loadmore
 * and loadingData flags, together with the page info kept in baseResponse, decide when
 * onLoadMoreRequested and onRefresh may start another request. A row's contact button logs the
 * contact through the API and then opens the dialer or a contact screen. Sort options are fetched
 * once and reused by the sort dialog.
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
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the load-more, swipe-refresh and sort-dialog callbacks, so the adapter, the swipe
 * layout and the sort dialog all call straight back into getBookOrganiserData.
 */
public class BookTournamentOrganizerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        SortByDialogFragmentKt.SortByListener {


    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.btn_contact)
    com.norvirex.android.view.TextView btnContact;
    @BindView(R.id.txt_tour_title)
    com.norvirex.android.view.TextView txtContactTitle;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * loadingData is true while a list request is in flight. loadmore becomes true once a response
     * has been handled and is cleared when a new request starts. Together they stop
     * onLoadMoreRequested and onRefresh from starting overlapping requests. loadmore starts false,
     * so the very first request shows the progress bar.
     */
    public boolean loadmore, loadingData = false;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    /**
     * Holds the last successful list response. Its page info (next page number and datetime)
     * drives the next load-more request, and its total count feeds the header.
     */
    public BaseResponse baseResponse;
    public TournamentOrganizerAdapter tournamentOrganizerAdapter;
    /**
     * Backing list handed to the adapter when it is created. A refresh clears and refills it,
     * while later pages are appended through adapter.addData instead.
     */
    public ArrayList<BookGroundModel> itemArrayList;
    /**
     * Filled by getSortByFilterData. Once it is non-empty, tapping tvSort opens the dialog without
     * a network call.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<TitleValueModel>();
    /**
     * Fallback city id used when callFilterCities receives an empty string. It is replaced with
     * "-1" for signed-in users in onCreateView.
     */
    public String userCity = "1";
    /**
     * type is sent with the contact log and chooses the dialog text and contact-type extra: "1"
     * umpire, "2" scorer, "3" commentator. It starts as "3" and this class never reassigns it.
     * selectedSortBy is passed as-is to the list API and stays empty until a sort option is
     * picked.
     */
    public String cityIds, type = "3", selectedSortBy = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Padding values are raw pixels, not dp.
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Scheme colors for animation
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // Created before any request, so the response handler and addBannerAds always have a list
        // to work on.
        itemArrayList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        // Keeps the empty state hidden until the first response decides whether there is anything
        // to show.
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());
        // Row taps open the detail screen only for item type 1. Ad placeholder rows, which
        // addBannerAds gives type 2, do nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that arrive before the adapter exists or after the fragment has
                // left its activity.
                if (tournamentOrganizerAdapter != null && !tournamentOrganizerAdapter.getData().isEmpty()
                        && position >= 0
                        && getActivity() != null) {
                    BookGroundModel bookGroundModel = tournamentOrganizerAdapter.getData().get(position);
                    if (bookGroundModel.getItemType() == 1) {
                        Intent intent = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
                        intent.putExtra("ecosystemId", bookGroundModel.getServiceId());
                        startActivity(intent);
                    }
                }
            }

            // Handles the per-row contact button and profile picture. The position indexes
            // straight into the adapter data.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (tournamentOrganizerAdapter == null) {
                    return;
                }
                final BookGroundModel item = tournamentOrganizerAdapter.getData().get(position);
                if (view.getId() == R.id.btn_contact) {
                    // Guests are warned and stopped before any dialog or API call.
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        return;
                    }


                    // Shared by every confirmation dialog. YES dismisses the dialog and logs the
                    // contact, with the service id turned into a string. NO only dismisses.
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    servicesContactLog(item.getServiceId() + "", item.getpMobile(), item.getName());
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };

                    // With type at its default "3", the commentator texts are used. A type outside
                    // "1" to "3" shows no dialog, so the tap does nothing.
                    if (type.equalsIgnoreCase("1")) {
                        Utils.showAlert(getActivity(), getString(R.string.title_call_umpire, item.getName()),
                                getString(R.string.msg_call_umpire), "YES", "NO",
                                onClickListener, true);
                    } else if (type.equalsIgnoreCase("2")) {
                        Utils.showAlert(getActivity(), getString(R.string.title_call_scorer, item.getName()),
                                getString(R.string.msg_call_scorer), "YES", "NO",
                                onClickListener, true);
                    } else if (type.equalsIgnoreCase("3")) {
                        Utils.showAlert(getActivity(), getString(R.string.title_call_commentator, item.getName()),
                                getString(R.string.msg_call_commentator), "YES", "NO",
                                onClickListener, true);
                    }
                } else if (view.getId() == R.id.img_pic) {
                    Utils.showFullImage(getActivity(), item.getProfilePhoto());
                }
            }
        });


        // Signed-in users get "-1" as the fallback city, while guests keep "1". This reads the
        // current user, so it relies on a non-guest always having one.
        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            userCity = "-1";
        }
        // Only an initial value: the first fetch in onViewCreated stores whichever city it was
        // given.
        cityIds = userCity;

        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resolves the first city in order: the saved ecosystem city preference, where 0 means
        // unset, then the current user's city, then pref_city_id. Example: a preference of 0 and a
        // user city of 12 gives a request for "12".
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        // First page: pageNo and datetime are null, and it is not a refresh, so the response
        // creates the adapter.
        getBookOrganiserData(null, null, false, String.valueOf(cityId));

    }


    public final void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sort options are fetched lazily on the first tap. getSortByFilterData opens the
                // dialog itself once the data arrives.
                if (sortByData.size() > 0) {
                    openSortBy();
                } else {
                    getSortByFilterData();
                }
            }
        });
    }

    /**
     * Passes the title, the option list and the current selection to the dialog so it can mark the
     * active choice. The dialog is shown on the child fragment manager, and the pick comes back
     * through onSortByFilter.
     */
    public final void openSortBy() {
        FragmentManager fragmentManager = getChildFragmentManager();
        SortByDialogFragmentKt sortByDialog = SortByDialogFragmentKt.Companion.newInstance();
        sortByDialog.setStyle(1, 0);

        Bundle b = new Bundle();
        b.putString("dialog_title", getString(R.string.sort_by));
        b.putString("filterType", "");
        b.putParcelableArrayList("filter_data_list", sortByData);
        b.putString("selectedFilter", selectedSortBy);
        b.putString("filterExtraNote", "");

        sortByDialog.setArguments(b);
        sortByDialog.setCancelable(true);
        sortByDialog.show(fragmentManager, "fragment_alert");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        // These tags must match the ones given to ApiCallManager.enqueue in getBookOrganiserData
        // and getSortByFilterData, or the calls are not cancelled.
        ApiCallManager.cancelCall("getTournamentOrganizerList");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * An empty city falls back to userCity. The list is hidden behind the progress bar, and the
     * reload counts as a refresh so the current rows are replaced, not appended.
     */
    public void callFilterCities(String city) {
        if (Utils.isEmptyString(city)) {
            cityIds = userCity;
        } else {
            cityIds = city;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getBookOrganiserData(null, null, true, cityIds);
    }

    /**
     * Logs the contact and then acts whatever the outcome. An error response is only logged, and
     * the dial or contact screen still opens.
     */
    public final void servicesContactLog(String id, final String mobile, final String name) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ServicesContactLogRequest model = new ServicesContactLogRequest(id, type, mobile, name);
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), model), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse apiResponse) {
                // The progress dialog is hidden before the isAdded check, so it is dismissed even
                // when the fragment has already gone.
                Utils.hideProgress(dialog);
                if (!isAdded()) return;
                if (errorResponse != null) {
                    Logger.d("servicesContactLog err " + errorResponse);
                }
                // A null apiResponse is guarded here because the error path does not return.
                JsonObject jsonObject = apiResponse != null ? (JsonObject) apiResponse.getData() : null;
                Logger.d("servicesContactLog " + jsonObject);

                // A non-empty number opens the dialer with it pre-filled. ACTION_DIAL does not
                // place the call. If no app can handle the intent, the exception shows a
                // not-supported message.
                if (!Utils.isEmptyString(mobile)) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    // With no number, the contact screen opens instead, tagged with a contact type
                    // taken from type.
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    if (type.equalsIgnoreCase("1")) {
                        intent.putExtra("extra_contact_type", "UMPIRE");
                    } else if (type.equalsIgnoreCase("2")) {
                        intent.putExtra("extra_contact_type", "SCORER");
                    } else if (type.equalsIgnoreCase("3")) {
                        intent.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * pageNo and datetime are null for the first page and come from the previous response for
     * later pages. isPullToRefresh replaces the current rows instead of appending. cityIds is
     * stored so later refreshes and page loads reuse the same filter.
     */
    public void getBookOrganiserData(final Long pageNo, final Long datetime, final boolean isPullToRefresh, final String cityIds) {
        this.cityIds = cityIds;
        // The progress bar shows only while loadmore is false. That is true for the first call;
        // after any response the swipe spinner or the adapter footer shows progress instead.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Both flags are set before enqueueing, so onLoadMoreRequested and onRefresh ignore calls
        // until this response is handled.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        // An empty city id is sent as "-1".
        ApiCallManager.enqueue("getTournamentOrganizerList", NorviRex.apiClient.getTournamentOrganizerList(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), (Utils.isEmptyString(cityIds) ? "-1" : cityIds), selectedSortBy, pageNo, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse apiResponse) {
                // Callbacks arriving after the fragment is detached are dropped, since the views
                // and getString need an attached fragment.
                if (!isAdded()) return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);


                // On error, the flags are reset so paging and refresh work again and the spinner
                // stops. A refresh also drops the stale rows. If nothing is left, the server's
                // message is shown in the empty view and the list is hidden.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getTournamentOrganizerList err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (isPullToRefresh && tournamentOrganizerAdapter != null) {
                        tournamentOrganizerAdapter.getData().clear();
                        itemArrayList.clear();
                    }
                    if (tournamentOrganizerAdapter != null && tournamentOrganizerAdapter.getData().size() > 0) {
                        tournamentOrganizerAdapter.loadMoreComplete();
                    }
                    if (itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                baseResponse = apiResponse;
                // The count header is updated only for first-page loads: the initial one,
                // refreshes, filter resets and sort changes.
                if (pageNo == null) {
                    setCommentatorCount();
                }
                ArrayList<BookGroundModel> serviceArrayList = new ArrayList<>();
                // The Gson array is serialised and parsed again as an org.json array because
                // setTournamentData takes an org.json JSONObject.
                JsonArray jsonArray = (JsonArray) apiResponse.getData();

                try {
                    JSONArray jArray = new JSONArray(jsonArray.toString());
                    Logger.d("getTournamentOrganizerList " + apiResponse);
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObj = jArray.getJSONObject(i);
                            BookGroundModel teamModel = new BookGroundModel();
                            teamModel.setTournamentData(jsonObj);
                            serviceArrayList.add(teamModel);
                        }

                        // First non-empty response: the ad is inserted before the adapter is
                        // attached. If the response carries no page info at all, the end-of-list
                        // footer is shown at once.
                        if (tournamentOrganizerAdapter == null) {
                            itemArrayList.addAll(serviceArrayList);
                            tournamentOrganizerAdapter = new TournamentOrganizerAdapter(getActivity(), R.layout.raw_book_umpire, itemArrayList);
                            tournamentOrganizerAdapter.setEnableLoadMore(true);
                            addBannerAds();
                            recyclerView.setAdapter(tournamentOrganizerAdapter);
                            tournamentOrganizerAdapter.setName("");
                            tournamentOrganizerAdapter.setOnLoadMoreListener(BookTournamentOrganizerFragment.this, recyclerView);
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                tournamentOrganizerAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh rebuilds itemArrayList from this page, inserts the ad
                            // again and hands the list back. Load-more is re-enabled because an
                            // earlier end state would otherwise block paging.
                            if (isPullToRefresh) {
                                tournamentOrganizerAdapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(serviceArrayList);
                                addBannerAds();
                                tournamentOrganizerAdapter.setNewData(itemArrayList);
                                tournamentOrganizerAdapter.setEnableLoadMore(true);
                            } else {
                                // Later pages are appended without another ad, so each rebuild of
                                // the list holds at most one ad row.
                                tournamentOrganizerAdapter.addData(serviceArrayList);
                                tournamentOrganizerAdapter.loadMoreComplete();
                            }
                            // A next page number of 0 means the server has no further page.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                tournamentOrganizerAdapter.loadMoreEnd(true);
                            }
                        }

                    } else {
                        // An empty page on refresh clears the old rows and notifies the adapter so
                        // they disappear from screen.
                        if (isPullToRefresh && tournamentOrganizerAdapter != null) {
                            tournamentOrganizerAdapter.getData().clear();
                            itemArrayList.clear();
                            tournamentOrganizerAdapter.notifyDataSetChanged();
                        }
                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            // The end footer is set 1000 ms later, and only if the adapter exists
                            // by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (tournamentOrganizerAdapter != null) {
                                        tournamentOrganizerAdapter.loadMoreEnd(true);
                                    }
                                }
                            }, 1000);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                // An adapter holding nothing shows the generic no-results message, while any rows,
                // including an ad row, hide it.
                if (tournamentOrganizerAdapter == null || tournamentOrganizerAdapter.getData().size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_book_ground));
                } else {
                    emptyViewVisibility(false, "");
                }
                // Cleared last, after loadmore, so a refresh cannot start until all the UI updates
                // above are done.
                loadingData = false;
            }
        });
    }

    /**
     * Inserts one placeholder row of type 2 into itemArrayList, but only when ads are allowed and
     * the community-listing flag equals 1. Example: with an ad position of 5, a list of 3 items
     * gets the ad appended at index 3, while a list of 10 gets it at index 5, shifting the rest
     * down. It must run before the list is handed to the adapter.
     */
    public final void addBannerAds() {
        if (getActivity() == null || !CommonUtilsKt.checkAllowToDisplayAds())
            return;

        if (NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            BookGroundModel teamModel = new BookGroundModel();
            teamModel.setItemType(2);
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(teamModel);
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), teamModel);
            }
        }
    }


    /**
     * Inside BookingFragmentHome, the total goes to the parent's counter. Otherwise the fragment's
     * own header shows it.
     */
    public final void setCommentatorCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                // INVISIBLE keeps the count's space in the header when the total is zero or
                // missing.
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A next page is fetched only when no request is running, the last one finished, and the saved
     * page info says another page exists. Its page number and datetime are passed back so the
     * server can continue the same listing.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getBookOrganiserData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
                return;
            }
        }

        // Otherwise the end footer is shown after 1500 ms. loadmore is read when the runnable
        // runs, not when it is posted, so a request still running at that point keeps the footer
        // from being ended.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    tournamentOrganizerAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }


    @Override
    public void onRefresh() {
        // A swipe during a running request is ignored. Otherwise the first page is reloaded with
        // the current city and sort.
        if (!loadingData) {
            getBookOrganiserData(null, null, true, cityIds);
        }
    }

    /**
     * Reset button in the empty view. It clears the host's organizer filter and count, then
     * reloads every city ("-1"). The sort choice is kept. Hosts other than BookingActivity or
     * BookingFragmentHome get no reload.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterOrganizer = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookOrganiserData(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterOrganizer = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookOrganiserData(null, null, true, "-1");
        }
    }

    /**
     * Guests are warned. Otherwise registration is delegated to the host activity, and only
     * BookingActivity and NewsFeedActivity hosts respond.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).registerTournament();
        } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
            ((NewsFeedActivity) getActivity()).registerTournament();
        }
    }

    /**
     * Guests are warned. Otherwise the add screen opens directly, whatever the host.
     */
    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }

        startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
    }

    /**
     * Requests the sort options for the "ORGANIZER" kind, rebuilds sortByData from each entry's
     * title and value, then opens the dialog. An error shows a message and leaves any earlier
     * options in place.
     */
    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList
                (Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "ORGANIZER"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse apiResponse) {
                // Returns before hiding the progress dialog when the fragment is detached, so in
                // that case the dialog is left showing.
                if (!isAdded()) return;

                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), error.getMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = apiResponse.getJsonArray();
                    Logger.d("", "getEcosystemSortByList: " + jsonArray);

                    // Cleared before filling so repeated fetches do not duplicate options.
                    sortByData.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String text = jsonArray.getJSONObject(i).optString("title");
                        String value = jsonArray.getJSONObject(i).optString("value");
                        sortByData.add(new TitleValueModel(text, value));
                    }
                    openSortBy();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A null pick clears the sort. The reload runs as a refresh so the list and count are replaced
     * with the newly sorted first page.
     */
    @Override
    public void onSortByFilter(TitleValueModel titleValueModel) {
        selectedSortBy = titleValueModel != null ? titleValueModel.getValue() : "";
        getBookOrganiserData(null, null, true, cityIds);
    }

    /**
     * false only hides the empty state. true shows the blank-state image, the message and the
     * reset-filter button. The 10-pixel top margin is applied through a cast to
     * RelativeLayout.LayoutParams, so viewEmpty must sit inside a RelativeLayout.
     */
    public final void emptyViewVisibility(boolean visibility, String message) {
        // Skipped when detached, because getString below needs an attached fragment.
        if (!isAdded()) return;

        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            marginLayoutParams.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(marginLayoutParams);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }
}
