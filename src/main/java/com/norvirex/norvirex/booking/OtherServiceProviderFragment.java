/*
 * Shows a paged, pull-to-refresh list of service providers for one ecosystem type, filtered by a
 * city id and an optional sort value, with an optional banner ad row and an empty state that
 * offers a filter reset. onViewCreated picks a starting city and calls getLiveStreamProviderData,
 * which handles first loads, refreshes, city filters, sort changes and next pages alike. Its
 * callback builds the adapter on the first success and later replaces or appends rows. The
 * loadmore and loadingData flags, the last baseResponse (page cursor and total count), cityIds and
 * selectedSortBy are shared by all these paths. Sort options are fetched on the first tap of the
 * sort label and then reused, and viewed or clicked rows are reported through impressionApiCall.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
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

public class OtherServiceProviderFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener, ImpressionListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    @BindView(R.id.tvSort)
    com.norvirex.android.view.TextView tvSort;

    @BindView(R.id.tvTitleTwo)
    com.norvirex.android.view.TextView tvTitleTwo;
    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;
    @BindView(R.id.btnAction)
    com.norvirex.android.view.Button btnAction;
    @BindView(R.id.btnActionTwo)
    com.norvirex.android.view.Button btnActionTwo;
    @BindView(R.id.txtError)
    com.norvirex.android.view.TextView txt_error;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;

    @BindView(R.id.btn_contact)
    com.norvirex.android.view.TextView btnContact;
    @BindView(R.id.txt_tour_title)
    com.norvirex.android.view.TextView txtContactTitle;


    /**
     * Created on the first successful response that has rows and kept afterwards; null until then,
     * so click and load-more handlers check it before use.
     */
    public OtherServiceProviderAdapter otherServiceProviderAdapter;
    /**
     * The list handed to the adapter as its data, so banner rows inserted here by addBannerAds
     * show up in the adapter.
     */
    public ArrayList<OtherServiceProviderModel> itemArrayList;

    /**
     * False while a list request is in flight and true once a response is handled; it gates
     * onLoadMoreRequested and decides whether the centre progress bar is shown (only while still
     * false, as on the very first load).
     */
    public boolean loadmore;
    /**
     * True from the start of a list request until its callback finishes, so refreshes and page
     * loads don't start a second request on top of it.
     */
    public boolean loadingData = false;
    /**
     * Last successful list response; its page data supplies the next offset and datetime for
     * paging, and its total count feeds setCommentatorCount.
     */
    public BaseResponse baseResponse;
    /**
     * Sort options from the server, cached so the dialog opens directly on later taps.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
    /**
     * selectedSortBy stays empty until a sort option is chosen and is sent with every list
     * request; cityIds holds the city of the latest request.
     */
    public String userCity = "1",cityIds,selectedSortBy="";
    /**
     * getLiveStreamProviderData returns at once while this is null, and no method here assigns it,
     * so whoever creates the fragment must set it before the view is created or nothing loads.
     */
    public EcoSystemModel ecoSystemModel;
    public OtherServiceProviderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);


        FirebaseHelper fbHelper=FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // These padding values are raw pixels, not density-independent units.
        recyclerView.setPadding(8,0,8,8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);

        itemArrayList = new ArrayList<>();

        lnr_btm.setVisibility(View.GONE);
        // Hides the empty state until a response decides whether it is needed.
        emptyViewVisibility(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());
        // Row taps go to the details screen; child taps on the picture open the logo full size.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against taps that arrive before the adapter has rows or with a negative
                // position.
                if (otherServiceProviderAdapter == null || otherServiceProviderAdapter.getData().isEmpty() || position < 0) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                OtherServiceProviderModel item = otherServiceProviderAdapter.getData().get(position);
                // Only ordinary provider rows react; banner ad rows have a different item type and
                // are ignored.
                if (item.getItemType() == OtherServiceProviderModel.CREATOR.getDEFAULT()) {
                    // Reports the click to the server before opening the details screen, passing
                    // the provider id as ecosystemId.
                    impressionApiCall("NEWS_FEED_CLICK", item);
                    Intent intent=new Intent(getActivity(), OtherServiceProviderDetailsActivityKt.class);
                    intent.putExtra("ecosystemId",item.getServiceProviderId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (otherServiceProviderAdapter==null)
                    return;
                OtherServiceProviderModel item = otherServiceProviderAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_pic:
                        Utils.showFullImage(getActivity(),item.getLogo());
                        break;
                    default:
                        break;
                }
            }
        });

        // For any signed-in user userCity becomes "-1"; guests keep "1". cityIds starts from this
        // value, and callFilterCities falls back to it when given an empty id.
        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)
                userCity = "-1";
        }
        cityIds=userCity;
        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.background_color);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A city stored for this ecosystem screen wins; a stored 0 falls back to the current
        // user's city, or to the general city preference when no user is present.
        int city=PreferenceUtil.getInstance(getActivity(),AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (city==0) {
            if (NorviRex.getApp().getCurrentUser()!=null)
                city=NorviRex.getApp().getCurrentUser().getCityId();
            else
                city=PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
        }
        // Passing false for startNewSearch still builds the list on this first call, because the
        // callback creates the adapter whenever none exists yet.
        getLiveStreamProviderData(null,null,false,String.valueOf(city));

    }

    public final void bindWidgetEventHandler() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sort options are requested only until one successful fetch fills sortByData;
                // after that the cached list is shown directly.
                if (sortByData.size() > 0) {
                    openSortBy();
                } else {
                    getSortByFilterData();
                }
            }
        });
    }

    /**
     * Opens the sort dialog as a child fragment and passes the options plus the current choice so
     * it can be marked as selected; the fragment implements SortByListener, whose onSortByFilter
     * applies the choice.
     */
    public final void openSortBy() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt sortByDialogFragment = SortByDialogFragmentKt.Companion.newInstance();
        sortByDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.sort_by));
        args.putString("filterType", "");
        args.putParcelableArrayList("filter_data_list", sortByData);
        args.putString("selectedFilter", selectedSortBy);//selected sort by value
        args.putString("filterExtraNote", "");
        sortByDialogFragment.setArguments(args);
        sortByDialogFragment.setCancelable(true);
        sortByDialogFragment.show(fm, "fragment_alert");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Cancels requests enqueued under these tags when the screen stops; callbacks that still
        // arrive return early through their isAdded checks.
        ApiCallManager.cancelCall("getTournamentOrganizerList");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        ApiCallManager.cancelCall("setOtherLiveStreamProviderViewClick");
        super.onStop();
    }


    /**
     * An empty city id falls back to userCity. The list is hidden behind the progress bar until
     * the callback shows it again, and results replace the current rows.
     */
    public void callFilterCities(String cityId) {
        if (Utils.isEmptyString(cityId))
            cityIds = userCity;
        else
            cityIds = cityId;
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getLiveStreamProviderData(null,null,true,cityIds);

    }

    /**
     * offsetId and datetime are null for a first page and come from the previous page for the next
     * one; startNewSearch tells the callback to replace rows instead of appending them.
     */
    public void getLiveStreamProviderData(Long offsetId,Long datetime,boolean startNewSearch,String cityId) {
        if (ecoSystemModel==null)
            return;

        cityIds=cityId;
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both flags stay in their busy state until the callback resets them, on success and on
        // error.
        loadmore = false;
        loadingData = true;

        emptyViewVisibility(false,"");
        // An empty cityIds is sent as "-1", the same value used when filters are reset.
        ApiCallManager.enqueue("getOtherServiceProviderList", NorviRex.apiClient.getOtherServiceProviderList(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(),Utils.isEmptyString(cityIds)?"-1":cityIds,ecoSystemModel.typeText,selectedSortBy,offsetId,datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Responses that arrive after the fragment is detached are dropped before any view
                // is touched.
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getOtherServiceProviderList err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);

                    // A failed new search still clears the old rows so results for the previous
                    // filter or sort don't remain on screen.
                    if (startNewSearch && otherServiceProviderAdapter != null) {
                        otherServiceProviderAdapter.getData().clear();
                        itemArrayList.clear();
                        otherServiceProviderAdapter.notifyDataSetChanged();
                    }

                    if (otherServiceProviderAdapter != null && otherServiceProviderAdapter.getData().size() > 0) {
                        otherServiceProviderAdapter.loadMoreComplete();
                    }

                    // When rows are still shown, such as after a failed next page, the error
                    // leaves them in place and no empty state appears.
                    if (itemArrayList.size()>0)
                        return;

                    // A failed first page for a specific city resets the filter through the reset
                    // button's handler, which reloads with "-1"; if the host is neither
                    // BookingActivity nor BookingFragmentHome that handler does nothing and the
                    // empty view stays hidden. Otherwise the server message is shown in the empty
                    // state.
                    if (offsetId==null && !Utils.isEmptyString(cityId) && !cityId.equals("-1")) {
                        btnAction.callOnClick();
                    } else {
                        emptyViewVisibility(true,errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                OtherServiceProviderFragment.this.baseResponse = baseResponse;

                // The count is updated only for first pages, since later pages carry the same
                // total.
                if (offsetId==null)
                    setCommentatorCount();

                ArrayList<OtherServiceProviderModel> itemData=new ArrayList<>();
                // The Gson array is turned into text and reparsed with org.json, and each object
                // is read back into a model with Gson.
                JsonArray data=(JsonArray) baseResponse.getData();
                try {
                    JSONArray jsonArray = new JSONArray(data.toString());
                    Logger.d("getOtherServiceProviderList " + baseResponse);

                    Gson gson = new Gson();
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            itemData.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), OtherServiceProviderModel.class));
                        }


                        // On the first success the adapter is built around itemArrayList, a banner
                        // is inserted, and load-more is attached to the RecyclerView.
                        if (otherServiceProviderAdapter==null) {
                            itemArrayList.addAll(itemData);
                            otherServiceProviderAdapter = new OtherServiceProviderAdapter(requireContext(), R.layout.raw_book_umpire, itemArrayList, OtherServiceProviderFragment.this);
                            otherServiceProviderAdapter.setEnableLoadMore(true);
                            addBannerAds();

                            recyclerView.setAdapter(otherServiceProviderAdapter);
                            otherServiceProviderAdapter.setOnLoadMoreListener(OtherServiceProviderFragment.this, recyclerView);

                            // A first response without page data means there is nothing more to
                            // load, so the load-more footer is closed at once.
                            if (OtherServiceProviderFragment.this.baseResponse!=null && !OtherServiceProviderFragment.this.baseResponse.hasPage())
                                otherServiceProviderAdapter.loadMoreEnd(true);

                        } else {
                        // A new search rebuilds the list with a fresh banner; a next page is
                        // appended without one, so each list holds at most one banner.
                        if (startNewSearch) {
                            otherServiceProviderAdapter.getData().clear();
                            itemArrayList.clear();
                            itemArrayList.addAll(itemData);
                            addBannerAds();

                            otherServiceProviderAdapter.setNewData(itemArrayList);
                            otherServiceProviderAdapter.setEnableLoadMore(true);
                        } else {
                            otherServiceProviderAdapter.addData(itemData);
                            otherServiceProviderAdapter.loadMoreComplete();
                        }

                            // A next page of 0 marks the last page; for example, nextPage 3 keeps
                            // load-more open and nextPage 0 closes it.
                            if (OtherServiceProviderFragment.this.baseResponse !=null && OtherServiceProviderFragment.this.baseResponse.hasPage() &&
                                    OtherServiceProviderFragment.this.baseResponse.getPage().getNextPage()==0)
                                otherServiceProviderAdapter.loadMoreEnd(true);
                    }

                    } else {
                        // An empty new search clears the rows, which then triggers the empty state
                        // below.
                        if (startNewSearch && otherServiceProviderAdapter != null) {
                            otherServiceProviderAdapter.getData().clear();
                            itemArrayList.clear();
                            otherServiceProviderAdapter.setNewData(itemArrayList);
                        }
                        // The footer is closed after a one-second delay when the empty response is
                        // the last page; the delay re-checks that the adapter exists.
                        if (OtherServiceProviderFragment.this.baseResponse !=null && OtherServiceProviderFragment.this.baseResponse.hasPage() &&
                                OtherServiceProviderFragment.this.baseResponse.getPage().getNextPage()==0)
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (otherServiceProviderAdapter != null)
                                    otherServiceProviderAdapter.loadMoreEnd(true);

                            }
                        }, 1000);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Ends the swipe indicator and frees paging for the next request, on every success
                // path including a parse failure.
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                // The empty state appears when no adapter exists or it has no rows. Otherwise the
                // empty view is hidden.
                if (otherServiceProviderAdapter==null || otherServiceProviderAdapter.getData().size() == 0) {

                    emptyViewVisibility(true,getString(R.string.error_book_ground));

                } else {

                    emptyViewVisibility(false,"");
                }
                loadingData = false;
            }
        });
    }

    /**
     * Adds one banner row only when ads are allowed and the community listing setting is 1. With
     * an ad position of 5, a list of 3 rows gets the banner appended at index 3, while a list of
     * 10 gets it at index 5, pushing the row there to index 6.
     */
    public final void addBannerAds() {
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds()
                && NorviRex.getApp().getAppAdsSetting() != null
                && NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            OtherServiceProviderModel bannerModel = new OtherServiceProviderModel();
            bannerModel.setCardItemType(OtherServiceProviderModel.CREATOR.getBANNER_AD());
            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(bannerModel);
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), bannerModel);
            }
        }
    }

    /**
     * Called only after baseResponse is assigned, so the parent branch reads it directly; inside
     * BookingFragmentHome the parent shows the count, otherwise this fragment's own header shows
     * it, hidden when the total is 0 or missing.
     */
    public final void setCommentatorCount() {

        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()){
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(),ecoSystemModel);
        }else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(baseResponse.getTotalCount())));

            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows a blocking progress dialog, stores the title and value pairs and then opens the sort
     * dialog. On an error sortByData stays unchanged, so the next tap fetches again.
     */
    public void getSortByFilterData() {
        Dialog progressDialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "OTHER_SERVICE_PROVIDER"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The progress dialog is dismissed before the isAdded check so it never stays open
                // after the fragment is detached.
                Utils.hideProgress(progressDialog);
                if (!isAdded())
                    return;
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);

                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    return;
                }
                try {
                    JSONArray ecosystemSortBy = baseResponse.getJsonArray();
                    Logger.d("", "getEcosystemSortByList: " + ecosystemSortBy);

                    // Clearing first keeps a repeated fetch from duplicating options.
                    sortByData.clear();
                    for (int i = 0; i < ecosystemSortBy.length(); i++) {
                        String title = ecosystemSortBy.getJSONObject(i).optString("title");
                        String value = ecosystemSortBy.getJSONObject(i).optString("value");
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
     * Requests the next page only when no request is running, the last response finished and its
     * page data says more exist, passing the next page number and the page datetime from the last
     * response.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse!=null && baseResponse.hasPage() && this.baseResponse.getPage().hasNextPage())
                getLiveStreamProviderData(baseResponse.getPage().getNextPage(),baseResponse.getPage().getDatetime(),false,cityIds);
             else {
                // With no next page the footer is closed after 1.5 seconds, rechecking loadmore in
                // case a request started meanwhile.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadmore)
                            otherServiceProviderAdapter.loadMoreEnd(true);
                    }
                }, 1500);
            }

        } else {
            // Busy or unfinished states also close the footer after the delay, but only if
            // loadmore is true by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore)
                        otherServiceProviderAdapter.loadMoreEnd(true);

                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh while loading is skipped; otherwise it reloads the first page for the current
        // city and sort.
        if (!loadingData) {
            getLiveStreamProviderData(null,null,true,cityIds);
        }
    }


    /**
     * Also reached from the empty state's reset button and from failed city searches; it clears
     * the host's filter text and count, then reloads all cities as a new search.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked(){
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()){
            ((BookingActivity) getActivity()).filterOrganizer="";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getLiveStreamProviderData(null,null,true,"-1");
        }else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()){
            ((BookingFragmentHome) getParentFragment()).filterOtherServiceProvider="";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0,0);
            getLiveStreamProviderData(null,null,true,"-1");
        }
    }

    /**
     * Guests get a login warning; signed-in users are sent to the host activity's registration
     * flow, and other hosts do nothing.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked(){
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()){
            ((BookingActivity) getActivity()).registerTournament();
        }else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()){
            ((NewsFeedActivity) getActivity()).registerTournament();
        }
    }

    /**
     * Guests get a login warning; signed-in users open the add commentator screen.
     */
    @OnClick(R.id.btnActionTwo)
    public void registerClicked(){
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }
    }

    @Override
    public void onSortByFilter(TitleValueModel filter) {
        selectedSortBy=filter!=null?filter.getValue():"";
        getLiveStreamProviderData(null,null,true,cityIds);
    }

    /**
     * Showing the empty state always pairs the given message with a fixed image and a reset filter
     * button wired to filterClicked; hiding it hides only the container.
     */
    public final void emptyViewVisibility(boolean visible, String message) {
        if (!isAdded())
            return;

        if (!visible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams rel_btn = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // The margins are set in raw pixels on the RelativeLayout params, so the empty view
            // must sit inside a RelativeLayout.
            rel_btn.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(rel_btn);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    @Override
    public void onItemView(Object item) {
        if (item instanceof OtherServiceProviderModel) {
            impressionApiCall("NEWS_FEED_VIEW", (OtherServiceProviderModel) item);
        }
    }

    /**
     * Exactly one flag is 1 for a known type: "NEWS_FEED_CLICK" gives is_viewed 0, is_clicked 1,
     * is_called 0. Any other type sends all three as 0.
     */
    public final void impressionApiCall(String type, OtherServiceProviderModel item) {
        JsonObject request = new JsonObject();
        request.addProperty("id", item.getServiceProviderId());
        request.addProperty("is_viewed", type.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        request.addProperty("is_clicked", type.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        request.addProperty("is_called", type.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);

        Logger.d("request " + request);

        setOtherLiveStreamProviderViewClick(request);
    }

    /**
     * Sends the impression in the background; a failure or reply is only logged and never changes
     * the screen.
     */
    public final void setOtherLiveStreamProviderViewClick(JsonObject request) {
        ApiCallManager.enqueue("setOtherLiveStreamProviderViewClick", NorviRex.apiClient.setOtherServiceProviderViewClick(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded())
                    return;
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.json(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
