/*
 * Shows a paged, pull-to-refresh list of bookable umpires, scorers or commentators (chosen by
 * type) and lets the user sort, reset the filter, register, or contact a listed person.
 * onViewCreated picks a city id and calls getBookUmpireData, whose callback parses the JSON rows
 * into BookGroundModel items. That callback then builds or updates the adapter, inserts an ad row
 * and toggles the empty view. The shared flags loadmore and loadingData, plus the page data in
 * baseResponse, gate paging so only one list request runs at a time. Refresh, filter reset, city
 * filter and sort changes all reload from the first page with refresh set. Contacting someone
 * confirms in a dialog, logs the contact through the API, then opens the dialer or the contact
 * screen.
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

public class BookUmpireFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;

    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.btn_contact)
    TextView btnContact;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;


    /**
     * Backing list for the adapter: the first successful load builds the adapter from it,
     * refreshes clear and refill it, and addBannerAds inserts the ad row into it.
     */
    public ArrayList<BookGroundModel> itemArrayList;
    /**
     * Last successful list response; onLoadMoreRequested reads its page cursor and setUmpireCount
     * reads its total count.
     */
    public BaseResponse baseResponse;
    /**
     * loadingData is true only while a list request is in flight. loadmore is false during a
     * request and true once a response has been handled. Together they keep refresh and paging
     * from starting overlapping requests, and loadmore also decides whether the centre progress
     * bar is shown.
     */
    public boolean loadmore, loadingData = false;
    public BookUmpireAdapter bookUmpireAdapter;
    /**
     * City filter reused by refresh, paging and sort changes; every getBookUmpireData call
     * overwrites it with the city it was given.
     */
    public String cityIds;
    /**
     * Sort options, filled by getSortByFilterData; once non-empty, the sort dialog opens without
     * another fetch.
     */
    public ArrayList<TitleValueModel> sortByData = new ArrayList<>();

    /**
     * Default city filter, restored when callFilterCities gets an empty id; set to "-1" for
     * signed-in users in onCreateView.
     */
    public String userCity = "1";
    public String type = "1";   //1 for umpire 2 for Scorer 3 for commentator
    /**
     * Value of the chosen sort option, sent with every list request; empty means no sort was
     * picked.
     */
    public String selectedSortBy = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding must happen before any @BindView field below is touched, or those fields are
        // still null.
        ButterKnife.bind(this, view);
        FirebaseHelper.getInstance(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // Created here so the list callbacks and addBannerAds always have a list to work on.
        itemArrayList = new ArrayList<>();
        lnr_btm.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_umpire));
        btnContact.setText(getString(R.string.register).toUpperCase());

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Guards against taps that arrive while the adapter is missing or its data has
                // just been cleared.
                if (bookUmpireAdapter == null || bookUmpireAdapter.getData().isEmpty() || position < 0 || getActivity() == null) {
                    return;
                }

                BookGroundModel model = bookUmpireAdapter.getData().get(position);
                // Only type 1 rows open a profile, so ad rows (type 2, from addBannerAds) do
                // nothing on tap.
                if (model.getItemType() == 1) {
                    Intent intent = new Intent(getActivity(), ServicesProfileActivity.class);
                    intent.putExtra("ecosystemId", model.getServiceId());
                    intent.putExtra("extra_user_id", model.getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (bookUmpireAdapter == null) {
                    return;
                }
                final BookGroundModel item = bookUmpireAdapter.getData().get(position);


                if (view.getId() == R.id.btn_contact) {
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        // Only the positive button goes on to log the contact and dial; the
                        // negative button just closes the dialog.
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {

                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        // The int service id is turned into a String by
                                        // concatenating it with "".
                                        servicesContactLog(item.getServiceId() + "", item.getpMobile(), item.getName());
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };

                        // Title and message depend on type; a type other than "1", "2" or "3"
                        // shows no dialog at all.
                        if (type.equalsIgnoreCase("1")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_umpire, item.getName()), getString(R.string.msg_call_umpire), "YES", "NO", onClickListener, true);
                        } else if (type.equalsIgnoreCase("2")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_scorer, item.getName()), getString(R.string.msg_call_scorer), "YES", "NO", onClickListener, true);
                        } else if (type.equalsIgnoreCase("3")) {
                            Utils.showAlert(getActivity(), getString(R.string.title_call_commentator, item.getName()), getString(R.string.msg_call_commentator), "YES", "NO", onClickListener, true);
                        }
                    }
                } else if (view.getId() == R.id.img_pic) {
                    Utils.showFullImage(getActivity(), item.getProfilePhoto());

                } else if (view.getId() == R.id.ivBadge) {
                    Utils.showToolTip(getActivity(), view, getString(R.string.certified_umpire, "Umpire"), null);
                }
            }
        });

        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0) {
                // For signed-in users the default city filter becomes "-1".
                userCity = "-1";
            }
        }
        cityIds = userCity;
        // Attaches the sort click handler once the views are bound.
        bindWidgetEventHandler();
        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // City for the first load: the stored ecosystem city, else the signed-in user's city, else
        // pref_city_id. For example, a stored 0 and a user city of 5 requests city "5". This value
        // replaces the cityIds set in onCreateView.
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        getBookUmpireData(null, null, false, String.valueOf(cityId));
    }

    public final void bindWidgetEventHandler() {


        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap fetches the options, and that fetch's callback opens the dialog;
                // later taps open it straight away from the cached list.
                if (sortByData.size() > 0) {
                    openSortBy();
                } else {
                    getSortByFilterData();
                }
            }
        });
    }

    /**
     * Opens the sort dialog as a child fragment, passing the cached options and the current
     * selection. The fragment implements SortByListener, and its onSortByFilter reloads the list.
     */
    public final void openSortBy() {
        FragmentManager fm = getChildFragmentManager();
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
        // Requests are cancelled by tag. The contact log uses the same "get_book_service" tag as
        // the list fetch, so either one is cancelled here.
        ApiCallManager.cancelCall("get_book_service");
        ApiCallManager.cancelCall("getEcosystemSortByList");
        super.onStop();
    }

    /**
     * Log when user contact anyone on mobile.
     *
     * @param servicesId
     * @param mobileNo
     */
    public final void servicesContactLog(String servicesId, final String mobileNo, String name) {

        // The dial or contact step runs in the callback whether or not logging succeeded; an error
        // is only written to the log.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ServicesContactLogRequest request = new ServicesContactLogRequest(servicesId, type, mobileNo, name);
        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.servicesContactLog(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                        Utils.hideProgress(dialog);
                        if (err != null) {
                            Logger.d("servicesContactLog err " + err);
                        }

                        // A null response gives a null object, which is only logged.
                        JsonObject jsonObject = baseResponse != null ? (JsonObject) baseResponse.getData() : null;
                        Logger.d("servicesContactLog " + jsonObject);


                        // A non-empty number opens the dialer with "tel:" plus the number. An
                        // empty number sends the user to ContactUsActivity, tagged with the role
                        // that matches type.
                        if (!Utils.isEmptyString(mobileNo)) {
                            try {
                                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo));
                                // The dialer is started with a new-task flag.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getActivity().startActivity(i);
                            } catch (Exception e) {
                                // Any failure to start the dialer, such as no app handling
                                // ACTION_DIAL, shows a device-not-supported bar instead.
                                e.printStackTrace();
                                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_device_not_supported));
                            }
                        } else {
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
     * Fetches the sort options with the fixed category "UMPIRE", caches them in sortByData, then
     * opens the dialog. On error it shows the server message and opens nothing.
     */
    public void getSortByFilterData() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), "UMPIRE"),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                        if (!isAdded()) {
                            return;
                        }

                        Utils.hideProgress(dialog);
                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                        } else {
                            try {
                                JSONArray jsonArray = baseResponse.getJsonArray();
                                Logger.d("", "getEcosystemSortByList: " + jsonArray);

                                // Cleared first so a repeat fetch replaces the options rather than
                                // duplicating them.
                                sortByData.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // optString returns "" for a missing key, so a partial entry
                                    // still becomes an option with blank fields.
                                    String title = jsonArray.getJSONObject(i).optString("title");
                                    String value = jsonArray.getJSONObject(i).optString("value");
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
     * An empty or missing id restores userCity; for example, "" from a signed-in user loads city
     * "-1". It shows the spinner and hides the list before the refresh call, because
     * getBookUmpireData shows the spinner only when loadmore is false.
     */
    public void callFilterCities(String ids) {
        if (Utils.isEmptyString(ids)) {
            cityIds = userCity;   // set default value
        } else {
            cityIds = ids;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        getBookUmpireData(null, null, true, cityIds);
    }

    /**
     * Loads one page of the list. A null until_id and datetime means the first page; otherwise
     * they come from the previous response's page cursor. When refresh is true, existing rows are
     * replaced rather than appended.
     */
    public void getBookUmpireData(final Long until_id, Long datetime, final boolean refresh, String cityId) {
        this.cityIds = cityId;
        // The centre spinner shows only before the first response; later refreshes rely on the
        // swipe indicator, and paging on the adapter footer.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both flags are set before enqueueing so onRefresh and onLoadMoreRequested ignore
        // triggers until the callback runs.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        ApiCallManager.enqueue("get_book_service", NorviRex.apiClient.getBookServiceData(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), cityId, type, selectedSortBy, until_id, datetime),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        // Skips all view work once the fragment is detached, since the bound views
                        // may no longer be valid.
                        if (!isAdded()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (err != null) {

                            // Flags are reset on error so a later refresh or load-more can start.
                            loadmore = true;
                            loadingData = false;
                            Logger.d("getBookServiceData err " + err);
                            mSwipeRefreshLayout.setRefreshing(false);

                            // A failed refresh drops the old rows, so results for the previous
                            // filter or sort are not left on screen.
                            if (refresh) {
                                if (bookUmpireAdapter != null) {
                                    bookUmpireAdapter.getData().clear();
                                    itemArrayList.clear();
                                }
                            }

                            // With rows still shown, the footer switches to its failed state
                            // instead of the whole list being replaced.
                            if (bookUmpireAdapter != null && bookUmpireAdapter.getData().size() > 0) {
                                bookUmpireAdapter.loadMoreFail();
                            }

                            // The empty view with the server message appears only when no rows
                            // remain.
                            if (itemArrayList.size() > 0) {
                                return;
                            }

                            emptyViewVisibility(true, err.getMessage());
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            BookUmpireFragment.this.baseResponse = baseResponse;
                            // The total count comes only from first-page responses; paging
                            // responses leave it alone.
                            if (until_id == null) {
                                setUmpireCount();
                            }
                            ArrayList<BookGroundModel> bookGroundModelArrayList = new ArrayList<>();

                            // The Gson array is converted to org.json through its string form so
                            // the opt* getters below can be used.
                            JsonArray jsonArray = (JsonArray) baseResponse.getData();
                            try {
                                JSONArray bookGroundDataArray = new JSONArray(jsonArray.toString());
                                Logger.d("getBookServiceData " + baseResponse);
                                if (bookGroundDataArray.length() > 0) {

                                    for (int i = 0; i < bookGroundDataArray.length(); i++) {

                                        JSONObject bookGroundDataObject = bookGroundDataArray.getJSONObject(i);
                                        BookGroundModel model = new BookGroundModel();
                                        // opt* getters fill missing fields with defaults: 0 for
                                        // ints, "" for strings and NaN for optDouble, which the
                                        // float cast keeps.
                                        model.setServiceId(bookGroundDataObject.optInt("service_id"));
                                        model.setName(bookGroundDataObject.optString("name"));
                                        model.setType(bookGroundDataObject.optString("type"));
                                        model.setAddress(bookGroundDataObject.optString("address"));
                                        model.setDescription(bookGroundDataObject.optString("description"));
                                        model.setpMobile(bookGroundDataObject.optString("primary_mobile"));
                                        model.setsMobile(bookGroundDataObject.optString("secondary_mobile"));
                                        model.setPrice(bookGroundDataObject.optString("price"));
                                        model.setCityId(bookGroundDataObject.optInt("city_id"));
                                        model.setCityName(bookGroundDataObject.optString("city_name"));
                                        model.setProfilePhoto(bookGroundDataObject.optString("profile_photo"));
                                        model.setMatchCount(bookGroundDataObject.optString("match_count"));
                                        model.setRating((float) bookGroundDataObject.optDouble("rating"));
                                        model.setTotalRating(bookGroundDataObject.optInt("total_rating"));
                                        model.setCertifiedUmpire(bookGroundDataObject.optInt("is_certified"));
                                        bookGroundModelArrayList.add(model);

                                    }

                                    // The first non-empty response builds the adapter from
                                    // itemArrayList after the ad row is inserted, then registers
                                    // this fragment as the load-more listener.
                                    if (bookUmpireAdapter == null) {
                                        itemArrayList.addAll(bookGroundModelArrayList);
                                        bookUmpireAdapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_umpire, itemArrayList, type);
                                        bookUmpireAdapter.setEnableLoadMore(true);
                                        addBannerAds();
                                        bookUmpireAdapter.setName("Umpired");
                                        recyclerView.setAdapter(bookUmpireAdapter);
                                        bookUmpireAdapter.setOnLoadMoreListener(BookUmpireFragment.this, recyclerView);

                                        // A response with no page info has nothing more to load,
                                        // so the end footer shows at once.
                                        if (baseResponse != null && !baseResponse.hasPage()) {
                                            bookUmpireAdapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        // On refresh, the rows are replaced, the ad row is
                                        // inserted again and load-more is re-enabled for the new
                                        // result set.
                                        if (refresh) {
                                            bookUmpireAdapter.getData().clear();
                                            bookUmpireAdapter.notifyDataSetChanged();
                                            itemArrayList.clear();
                                            itemArrayList.addAll(bookGroundModelArrayList);
                                            addBannerAds();
                                            bookUmpireAdapter.setNewData(itemArrayList);
                                            bookUmpireAdapter.setEnableLoadMore(true);
                                        } else {
                                            // Paging appends the new rows without an ad row, since
                                            // addBannerAds runs only on the first load or a
                                            // refresh.
                                            bookUmpireAdapter.addData(bookGroundModelArrayList);
                                            bookUmpireAdapter.loadMoreComplete();
                                        }
                                        // A next page of 0 marks the last page.
                                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                            bookUmpireAdapter.loadMoreEnd(true);
                                        }
                                    }
                                } else {
                                    // An empty refresh result clears the rows already shown.
                                    if (refresh && bookUmpireAdapter != null) {
                                        bookUmpireAdapter.getData().clear();
                                        itemArrayList.clear();
                                        bookUmpireAdapter.notifyDataSetChanged();
                                    }
                                    if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                        // The end footer on an empty last page is delayed by one
                                        // second; the null check covers an adapter that was never
                                        // built.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (bookUmpireAdapter != null) bookUmpireAdapter.loadMoreEnd(true);
                                            }
                                        }, 1000);

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs even after a JSONException, so the swipe indicator stops and
                            // loadmore is reset whatever happened during parsing.
                            mSwipeRefreshLayout.setRefreshing(false);
                            loadmore = true;

                            // With no adapter or no rows, the "no results" message shows;
                            // otherwise the empty view is hidden.
                            if (bookUmpireAdapter == null || bookUmpireAdapter.getData().size() == 0) {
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
     * Inserts one ad row (item type 2) only when ads are allowed, the settings exist and community
     * listing ads equal 1. If the list is shorter than the ad position, the row is appended;
     * otherwise it is inserted at that index. For example, position 3 with 10 rows makes the ad
     * the fourth row, while 2 rows puts it at index 2.
     */
    public final void addBannerAds() {
        if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null
                && NorviRex.getApp().getAppAdsSetting().getCommunityListing() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
            BookGroundModel model = new BookGroundModel();
            // item type 2 marks the ad row
            model.setItemType(2);

            if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
                itemArrayList.add(model);
            } else {
                itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), model);
            }
        }
    }

    public final void setUmpireCount() {
        // When hosted by BookingFragmentHome, the total goes to the parent. Otherwise it shows in
        // this fragment's top bar, for example 42 filling umpire_count with "42", and a total of 0
        // hides the count text.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (baseResponse != null && baseResponse.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.umpire_count, String.valueOf(baseResponse.getTotalCount())));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page only when no request is running, a response has been handled and
        // the cursor reports another page. The next page number is passed as until_id, along with
        // the cursor's datetime.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getBookUmpireData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
        } else {
            // Otherwise the end footer shows after 1.5 seconds, but only if no request started in
            // the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        bookUmpireAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a request runs; the refresh keeps the current city filter and sort.
        if (!loadingData) {
            getBookUmpireData(null, null, true, cityIds);
        }
    }

    /**
     * Handles the empty view's reset button: it clears the host's umpire filter and count, then
     * reloads every city with "-1", which also replaces cityIds. An activity host is checked
     * before a parent fragment, and any other host does nothing.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).filterUmpire = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            getBookUmpireData(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).filterUmpire = "";
            ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
            getBookUmpireData(null, null, true, "-1");
        }
    }

    /**
     * Guests get a login warning; signed-in users open the umpire registration screen, the same
     * one registerClicked opens.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), AddUmpireActivityKt.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), AddUmpireActivityKt.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSortByFilter(@Nullable TitleValueModel selectedFilterData) {
        // A null selection clears the sort; either way, the list reloads from the first page for
        // the current city.
        selectedSortBy = selectedFilterData != null ? selectedFilterData.getValue() : "";
        getBookUmpireData(null, null, true, cityIds);
    }

    public final void emptyViewVisibility(boolean isVisible, String message) {

        // Does nothing when the fragment is not attached, since the views and getString need a
        // live host.
        if (isAdded()) {
            if (!isVisible) {
                viewEmpty.setVisibility(View.GONE);

            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                // A top margin of 10 pixels is applied each time the empty view is shown.
                params.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(params);
                viewEmpty.setVisibility(View.VISIBLE);

                ivImage.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.drawable.ecosystem_blank_state);
                tvTitle.setText(message);
                tvDetail.setVisibility(View.GONE);
                // The reset-filter button shown here triggers filterClicked.
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.reset_filter));
            }
        }
    }
}
