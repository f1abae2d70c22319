/*
 * Shows a paged, pull-to-refresh list of live stream providers, filtered by city and by an
 * optional sort value, and sends view and click impressions for its rows.
 * getLiveStreamProviderData is the one loader: the first non-empty response builds the adapter,
 * later responses replace the rows on refresh or append them on load-more. The flags loadmore and
 * loadingData, the last baseResponse, cityIds and selectedSortBy are shared by every callback and
 * request. The first load starts in onViewCreated, after onCreateView has bound the views. Sort
 * options are fetched on the first tap of the sort label, and the chosen option comes back through
 * onSortByFilter, which reloads from the first page.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.Intent;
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
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.StreamProviderModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookStreamProviderFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener, ImpressionListener {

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
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    /**
     * Backing list handed to the adapter when it is created; a refresh clears and refills it
     * before calling setNewData, and banner placeholders are inserted into it.
     */
    public ArrayList<StreamProviderModel> itemArrayList;
    /**
     * False while a request is in flight and true once a response has been handled;
     * onLoadMoreRequested starts a new page only when it is true, and getLiveStreamProviderData
     * shows the progress bar only when it is false.
     */
    public boolean loadmore;
    public StreamProviderAdapter streamProviderAdapter;
    /**
     * True from the start of a list request until its success path finishes; onRefresh ignores
     * swipes while it is set.
     */
    public boolean loadingData = false;
    /**
     * Last successful list response, whose page info supplies the next page number, the datetime
     * and the total count.
     */
    public BaseResponse baseResponse;
    /**
     * Sort options from the server; while empty, a tap on the sort label fetches them before
     * opening the dialog.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
    /**
     * Fallback city filter, used when callFilterCities receives an empty value; onCreateView
     * changes it to "-1" for users who are not guests.
     */
    public String userCity = "1";
    public String type = "3";
    /**
     * City filter sent with every request; getLiveStreamProviderData overwrites it, so load-more
     * and refresh reuse the last value.
     */
    public String cityIds;
    /**
     * Sort value chosen in the dialog; empty means no sort is sent.
     */
    public String selectedSortBy = "";

    /**
     * The on create view public.
     *
     * @param inflater           the inflater public.
     * @param container          the container public.
     * @param savedInstanceState the saved instance state public.
     * @return the view public.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding has to come first, because every annotated view field is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);

        FirebaseHelper.getInstance(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        itemArrayList = new ArrayList<>();
        // A null adapter makes the next response build a fresh adapter for this view instead of
        // appending to one left from an earlier view.
        streamProviderAdapter = null;

        lnr_btm.setVisibility(View.GONE);
        // The empty state stays hidden until a response decides whether it is needed.
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Taps that arrive before any rows exist, or with a negative position, are
                // ignored.
                if (streamProviderAdapter == null || streamProviderAdapter.getData().isEmpty() || position < 0) {
                    return;
                }

                if (getActivity() == null)
                    return;

                StreamProviderModel model = streamProviderAdapter.getData().get(position);

                // Only rows whose item type equals the model's DEFAULT constant open details; rows
                // of other types do nothing when tapped.
                if (model.getItemType() == StreamProviderModel.CREATOR.getDEFAULT()) {

                    // The click impression is sent before the details screen starts, using the
                    // same provider id that is passed as "ecosystemId".
                    impressionApiCall("NEWS_FEED_CLICK", model);

                    Intent intent = new Intent(getActivity(), LiveStreamProviderDetailsActivityKt.class);
                    intent.putExtra("ecosystemId", model.getLiveStreamProviderId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (streamProviderAdapter == null) {
                    return;
                }
                StreamProviderModel model = streamProviderAdapter.getData().get(position);

                switch (view.getId()) {
                    // A tap on the row's image opens the logo full size.
                    case R.id.img_pic:
                        Utils.showFullImage(getActivity(), model.getLogo());
                        break;
                }
            }
        });

        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            userCity = "-1";
        }

        // This starting value is replaced when onViewCreated calls getLiveStreamProviderData with
        // a resolved city.
        cityIds = userCity;
        bindWidgetEventHandler();

        // The analytics call is wrapped so that a logging failure cannot stop the view from being
        // created.
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("list_live_stream_provider_visit");
        } catch (Exception e) {
            e.printStackTrace();
        }
        layRoot.setBackgroundResource(R.color.background_color);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The city is resolved in order: the saved ecosystem city, then, when that is 0, the
        // current user's city, or the "pref_city_id" preference when there is no user. Example:
        // saved 0 and user city 5 gives "5".
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        // First page: page and datetime are null, and doRefresh is false because no rows exist
        // yet.
        getLiveStreamProviderData(null, null, false, String.valueOf(cityId));
    }

    public final void bindWidgetEventHandler() {
        // The first tap fetches the options, and getSortByFilterData then opens the dialog; later
        // taps reuse the stored options.
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The dialog receives the options and the current selection through its arguments, and the
        // chosen option comes back through onSortByFilter.
        SortByDialogFragmentKt dialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortByData);
        bundle.putString("selectedFilter", selectedSortBy);
        bundle.putString("filterExtraNote", "");
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(true);
        dialogFragment.show(fm, "fragment_alert");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Requests still pending under these tags are cancelled when the fragment stops.
        ApiCallManager.cancelCall("getTournamentOrganizerList");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    public void callFilterCities(String cityIds) {
        // An empty selection falls back to userCity. The list is hidden behind the progress bar
        // and reloaded from the first page as a refresh.
        if (Utils.isEmptyString(cityIds)) {
            this.cityIds = userCity;
        } else {
            this.cityIds = cityIds;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getLiveStreamProviderData(null, null, true, this.cityIds);
    }

    /**
     * Loads a page of live stream providers for the given cities
     */
    public void getLiveStreamProviderData(final Long page, Long datetime, final boolean doRefresh, String cityIds) {
        // Stores the filter so that later pages and refreshes request the same cities.
        this.cityIds = cityIds;

        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);

        // Clearing loadmore blocks a second page request until this response is handled.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        // An empty city filter is sent as "-1". A null page and datetime request the first page;
        // later pages take both from baseResponse.
        ApiCallManager.enqueue("getLiveStreamProviderList", NorviRex.apiClient.getLiveStreamProviderList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                Utils.isEmptyString(cityIds) ? "-1" : cityIds, selectedSortBy, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                // Responses that arrive after the fragment is detached are dropped, since the
                // views they touch may be gone.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (err != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getLiveStreamProviderList err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed refresh still removes the old rows, so stale results are not left
                    // under the new filter.
                    if (doRefresh && streamProviderAdapter != null) {
                        streamProviderAdapter.getData().clear();
                        itemArrayList.clear();
                    }
                    // Stops the load-more footer spinner while rows are still shown.
                    if (streamProviderAdapter != null && streamProviderAdapter.getData().size() > 0) {
                        streamProviderAdapter.loadMoreComplete();
                    }

                    // When rows remain, for example after a failed later page, they are kept and
                    // no empty state is shown.
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    // A failed first page under a specific city filter triggers the reset button,
                    // which runs filterClicked and reloads with "-1". Example: cityIds "12" fails,
                    // the list reloads for "-1", and if that also fails the error message is
                    // shown.
                    if (page == null && !Utils.isEmptyString(cityIds) && !"-1".equals(cityIds)) {
                        btnAction.callOnClick();
                    } else {
                        emptyViewVisibility(true, err.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }

                baseResponse = response;
                // The total count is taken only from first-page responses.
                if (page == null)
                    setCommentatorCount();

                ArrayList<StreamProviderModel> items = new ArrayList<>();
                // The Gson array is turned into an org.json array to iterate over it, and each
                // object is parsed back into a model by Gson.
                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    String jsonStr = jsonArray.toString();
                    JSONArray jsonArr = new JSONArray(jsonStr);
                    Logger.d("getTournamentOrganizerList " + response);

                    Gson gson = new Gson();

                    if (jsonArr.length() > 0) {

                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject jo = jsonArr.optJSONObject(i);
                            StreamProviderModel model = gson.fromJson(jo.toString(), StreamProviderModel.class);
                            items.add(model);
                        }

                        if (streamProviderAdapter == null) {
                            itemArrayList.addAll(items);
                            // The first non-empty response creates the adapter over itemArrayList
                            // and passes this fragment for row impressions. The banner is inserted
                            // before the adapter is attached.
                            streamProviderAdapter = new StreamProviderAdapter(requireContext(), R.layout.raw_book_umpire, itemArrayList, BookStreamProviderFragment.this);
                            streamProviderAdapter.setEnableLoadMore(true);
                            addBannerAds();
                            recyclerView.setAdapter(streamProviderAdapter);
                            streamProviderAdapter.setOnLoadMoreListener(BookStreamProviderFragment.this, recyclerView);
                            // A response without page info is treated as the only page, so
                            // load-more ends at once.
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                streamProviderAdapter.loadMoreEnd(true);
                            }
                        } else {


                            // On refresh the rows are replaced, a banner is inserted again, and
                            // load-more is re-enabled; otherwise the page is appended and the
                            // footer is cleared.
                            if (doRefresh) {
                                streamProviderAdapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(items);
                                addBannerAds();
                                streamProviderAdapter.setNewData(itemArrayList);
                                streamProviderAdapter.setEnableLoadMore(true);
                            } else {
                                streamProviderAdapter.addData(items);
                                streamProviderAdapter.loadMoreComplete();
                            }
                            if (baseResponse != null && baseResponse.hasPage()) {
                                // A next page of 0 marks the last page.
                                if (baseResponse.getPage().getNextPage() == 0) {
                                    streamProviderAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } else {
                        // An empty response on refresh clears the existing rows so the empty state
                        // can show.
                        if (doRefresh && streamProviderAdapter != null) {
                            streamProviderAdapter.getData().clear();
                            itemArrayList.clear();
                            streamProviderAdapter.notifyDataSetChanged();
                        }
                        if (baseResponse != null && baseResponse.hasPage()) {
                            if (baseResponse.getPage().getNextPage() == 0) {
                                // The end of the list is marked after a one-second delay rather
                                // than at once.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (streamProviderAdapter != null) {
                                            streamProviderAdapter.loadMoreEnd(true);
                                        }
                                    }
                                }, 1000);

                            }
                        }
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                // Re-opens load-more only after a successful response has been fully handled.
                loadmore = true;

                // The empty state shows when no adapter exists or it holds no rows.
                if ((streamProviderAdapter == null || streamProviderAdapter.getData().size() == 0)) {
                    emptyViewVisibility(true, getString(R.string.error_book_ground));
                } else {
                    emptyViewVisibility(false, "");
                }

                // Cleared last, so a swipe-refresh during handling is still ignored.
                loadingData = false;
            }
        });
    }

    /**
     * Adds one placeholder row, with the BANNER_AD card type, only when ads may be shown and the
     * community listing setting equals 1. It is called when the adapter is built and on refresh,
     * so appended pages get no extra banner.
     */
    public final void addBannerAds() {

        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            StreamProviderModel itemData = new StreamProviderModel();
            itemData.setCardItemType(StreamProviderModel.CREATOR.getBANNER_AD());

            // The ad goes at the configured position, or at the end if the list is shorter.
            // Example: with position 3, ten rows put the ad at index 3, while two rows put it at
            // index 2.
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(itemData);
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), itemData);
            }
        }
    }

    public final void setCommentatorCount() {
        // Inside a BookingFragmentHome the count is handed to the parent; otherwise this fragment
        // shows its own top bar.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(baseResponse.getTotalCount())));
            } else {
                // INVISIBLE keeps the label's space in the layout when there is no count.
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Get sort filter data
     */
    public void getSortByFilterData() {
        // A progress dialog covers the fetch. It is hidden before the isAdded check, so it is
        // dismissed even if the fragment has already left.
        Dialog mProgressDialog = Utils.showProgress(getActivity(), true);

        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "LIVE_STREAM_PROVIDER"),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                        Utils.hideProgress(mProgressDialog);
                        if (!isAdded()) {
                            return;
                        }
                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                            return;
                        }
                        JSONArray jsonArr = null;
                        try {
                            jsonArr = response.getJsonArray();
                            Logger.d("", "getEcosystemSortByList: " + jsonArr);
                            // Cleared before refilling, so fetching again does not duplicate
                            // options.
                            sortByData.clear();
                            for (int i = 0; i < jsonArr.length(); i++) {
                                String title = jsonArr.getJSONObject(i).optString("title");
                                String value = jsonArr.getJSONObject(i).optString("value");

                                sortByData.add(new TitleValueModel(title, value));
                            }

                            // The dialog opens only after the options have been parsed
                            // successfully.
                            openSortBy();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // A page is requested only when no load is running, the previous response has finished,
        // and the last response reports a next page.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getLiveStreamProviderData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
        } else {
            // Otherwise, after 1.5 seconds, the list is marked as ended if no request is pending
            // by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) streamProviderAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe during a running load is ignored, so two first-page requests cannot overlap.
        if (loadingData) {
            return;
        }
        getLiveStreamProviderData(null, null, true, cityIds);
    }

    /**
     * Runs from the empty-state button and from the error path. It clears the host's provider
     * filter, sets its filter count to 0, and reloads all cities as "-1". Hosts of any other type
     * are left untouched.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterOrganizer = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getLiveStreamProviderData(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterSteamProvider = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getLiveStreamProviderData(null, null, true, "-1");
        }
    }

    /**
     * Guests get a login warning; otherwise registration is handed to the host activity, and other
     * hosts do nothing.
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
     * Guests get a login warning; signed-in users open the screen for adding a provider.
     */
    @OnClick(R.id.btnActionTwo) public void registerClicked() {

        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }
    }

    @Override
    public void onSortByFilter(@Nullable TitleValueModel selectedFilter) {

        // A null selection clears the sort. The list then reloads from the first page as a
        // refresh, keeping the current cities.
        selectedSortBy = selectedFilter != null ? selectedFilter.getValue() : "";

        getLiveStreamProviderData(null, null, true, cityIds);
    }

    public final void emptyViewVisibility(boolean isShow, String msg) {

        // Guarded because this runs from network callbacks that may arrive after the fragment is
        // detached.
        if (!isAdded())
            return;

        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            // The cast requires the empty view's parent to be a RelativeLayout; the 10 is a top
            // margin in pixels.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);

            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);

            // The action button reads "reset filter", and a tap on it runs filterClicked.
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }
    
    /**
     * Called by the adapter when a row is viewed; only provider models are reported, so other row
     * objects are skipped.
     */
    @Override public void onItemView(Object item) {
        if (item instanceof StreamProviderModel) {
            StreamProviderModel liveStreamProviderModel = (StreamProviderModel) item;
            impressionApiCall("NEWS_FEED_VIEW", liveStreamProviderModel);
        }
    }
    
    /**
     * Builds the impression body with one flag per event, matched case-insensitively. Example:
     * "NEWS_FEED_CLICK" gives is_viewed 0, is_clicked 1, is_called 0.
     */
    public final void impressionApiCall(String eventType, StreamProviderModel model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", model.getLiveStreamProviderId());
        jsonObject.addProperty("is_viewed", eventType.equalsIgnoreCase("NEWS_FEED_VIEW")? 1: 0);
        jsonObject.addProperty("is_clicked", eventType.equalsIgnoreCase("NEWS_FEED_CLICK")? 1: 0);
        jsonObject.addProperty("is_called", eventType.equalsIgnoreCase("FEED_CALL_YES")? 1: 0);
    
        Logger.d("request " + jsonObject);
    
        setOtherServiceProviderViewClick(jsonObject);
    }
    
    /**
     * Sends the impression under its own tag; errors are only logged and nothing is shown to the
     * user.
     */
    public final void setOtherServiceProviderViewClick(JsonObject jsonObject) {
    
        ApiCallManager.enqueue("setOtherServiceProviderViewClick",
                NorviRex.apiClient.setLiveStreamProviderViewClick(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                        if (!isAdded()) {
                            return;
                        }
                        
                        if (err != null) {
                            Logger.d("err " + err);
                            return;
                        }
                        try {
                            Logger.json(response.getJsonObject().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
