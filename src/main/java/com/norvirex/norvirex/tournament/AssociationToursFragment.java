/*
 * Shows a paged, pull-to-refresh list of one association's tournaments, mixed with sponsor
 * promotion cards, and lets the user open, follow or register tournaments from it. The host calls
 * setToursData to set the association and year filter, which starts getAssociationTours unless the
 * guest-user layout is showing. Each response is parsed into TournamentModel rows: the first one
 * builds the adapter, and later ones either replace the rows on refresh or append them while
 * paging. The loadMore flag and the stored baseResponse connect the network callback with
 * onLoadMoreRequested, which uses the stored page cursor to ask for the next page. Follow toggles
 * go through setAsFavorite and update or remove rows in place, and results from child screens
 * trigger onRefresh.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssociationToursFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener {
    @BindView(R.id.recycle_tournament)
    RecyclerView recycleTournament;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * Rows shown by the adapter; it is created once and passed to the adapter when the first
     * response arrives.
     */
    public ArrayList<TournamentModel> itemArrayList;
    /**
     * Last successful list response, used for its page cursor; while it is null,
     * getAssociationTours treats the next response as the first and builds the adapter.
     */
    public BaseResponse baseResponse;
    public TournamentAdapter tournamentAdapter;
    /**
     * False while a list request is in flight and true once a response or error has been handled;
     * onLoadMoreRequested only pages when it is true.
     */
    public boolean loadMore;
    /**
     * Error code from the last failed load that left the list empty.
     */
    public int code;
    public String associationId;
    /**
     * Year filter passed with the association id on every list request; it may stay null.
     */
    public String associationYearIds = null;
    /**
     * Time of the last accepted pull-to-refresh in milliseconds, or 0 before the first one;
     * onRefresh uses it to throttle.
     */
    public long lastRefreshTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament, container, false);
        // Binding must come before any listener setup below, because every @BindView field is null
        // until then.
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(AssociationToursFragment.this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        recycleTournament.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemArrayList = new ArrayList<>();
        // Turning off the item animator means row changes from setAsFavorite are applied without
        // animation.
        recycleTournament.setItemAnimator(null);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AssociationToursFragment.this.getActivity(), LoginActivity.class);
                AssociationToursFragment.this.startActivity(intent);
                // The host activity is finished after starting login, so the user does not come
                // back to this screen from the login screen.
                AssociationToursFragment.this.getActivity().finish();
            }
        });
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity decides the action: a NewsFeedActivity host handles
                // registration itself, an ExploreHomeActivityKt host does nothing, and any other
                // host opens registration for this association.
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).registerTournament();
                } else if (!(getActivity() instanceof ExploreHomeActivityKt)) {
                    Intent intent1 = new Intent(getActivity(), TournamentRegistrationActivity.class);
                    intent1.putExtra("association_id", associationId);
                    // Request code 502 makes onActivityResult refresh the list after a successful
                    // registration.
                    startActivityForResult(intent1, 502);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                }
            }
        });

        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
                // Opens the explore screen on tournament content with the open-tournament flag
                // set.
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                intent.putExtra("extra_is_show_open_tournament", true);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });

        recycleTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && position >= 0) {
                    TournamentModel tournamentModel= tournamentAdapter.getData().get(position);
                    // Item type 1 is a normal tournament row; any other type is a sponsor card,
                    // whose click records an impression and then follows the promotion's
                    // redirection.
                    if(tournamentModel.getItemType() == 1){
                        Intent intent1 = new Intent(getActivity(), TournamentMatchesActivity.class);
                        intent1.putExtra("title", tournamentAdapter.getData().get(position).getName());
                        intent1.putExtra("tournamentId", tournamentAdapter.getData().get(position).getTournamentId());
                        intent1.putExtra("tournament_logo", tournamentAdapter.getData().get(position).getLogo());
                        intent1.putExtra("tournament_cover", tournamentAdapter.getData().get(position).getCoverPhoto());
                        if (getActivity() instanceof AssociationDetailActivity) {
                            intent1.putExtra("isFromAssociation", true);
                        }
                        // Request code 5 lets the matches screen ask for a refresh by returning
                        // is_refresh set to true.
                        startActivityForResult(intent1, 5);
                    } else {

                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(),tournamentModel.getPromotionl(),false);
                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), tournamentModel.getPromotionl(), "MATCH_TOURNAMENT_LISTING");
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A negative position means the row is no longer attached to the adapter, so no
                // action is taken.
                if(position <0){
                    return;
                }
                Logger.d("position "+position);
                switch (view.getId()) {
                    case R.id.cvMatchStatus: {

                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                }
                            }
                        };
                        // A tournament still in review only shows an informational dialog with a
                        // single acknowledge button.
                        Utils.showAlertNew(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_tournament_msg), "", true, 4, getString(R.string.btn_ok_understood), "", listener, false);
                        break;
                    }
                    case R.id.imgNotification: {
                        // Guest users see a login warning instead of the action, and the follow
                        // button below is gated the same way.
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            if (tournamentAdapter != null && tournamentAdapter.getData().size() > 0) {
                                TournamentModel tournamentModel = tournamentAdapter.getData().get(position);
                                Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                intent.putExtra("match_id", -1);
                                intent.putExtra("tournament_id", tournamentModel.getTournamentId());
                                intent.putExtra("type", "tournaments");
                                // Tournaments of type 3 are opened with canChagne false; every
                                // other type allows changes.
                                intent.putExtra("canChagne", tournamentModel.getType() == 3 ? false : true);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                        }
                        break;
                    }
                    case R.id.btnFollow: {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            // Organizers see a go-live entry instead of a follow toggle, so the
                            // button opens the live-streaming options with placeholder match
                            // values.
                            if (tournamentAdapter.getData().get(position).isOrganizer()) {
                                Intent intent1 = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                                intent1.putExtra("match_id", -1);
                                intent1.putExtra("overs", 0);
                                intent1.putExtra("current_inning", 1);
                                intent1.putExtra("isFromSource", "TOURNAMENT_LIST_GO_LIVE");
                                startActivity(intent1);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            } else {
                                if (tournamentAdapter.getData().get(position).getIsFavourite() == 1) {
                                    // setAsFavorite reads the row's current flag and sends the
                                    // opposite, so the same call either follows or unfollows.
                                    setAsFavorite(position);
                                } else {
                                    setAsFavorite(position);
                                }
                            }
                        }
                        break;
                    }
                }

            }
        });
        // Inside MyCricketFragmentHome the parent's hidingScrollListener watches this list's
        // scrolling; inside ExploreHomeActivityKt no scroll listener is added.
        if ((getActivity() instanceof ExploreHomeActivityKt)) {
            //do nothing
        } else if (getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recycleTournament.addOnScrollListener(((MyCricketFragmentHome) (getParentFragment())).hidingScrollListener);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStop() {
        // Cancels any in-flight list request by its tag, so a response does not come back while
        // the fragment is stopped.
        ApiCallManager.cancelCall("get_tournament");
        super.onStop();
    }

    /**
     * Loads one page of tournaments: nextPage and datetime are the cursor from the previous
     * response, or null for the first page. refresh controls whether later results replace the
     * rows or are appended.
     */
    public void getAssociationTours(final Long nextPage, final Long datetime, final boolean refresh) {
        // The full-screen spinner is shown only when no page has finished loading yet or a request
        // is still pending; during paging, the adapter's own footer shows progress instead.
        if (!loadMore)
            progressBar.setVisibility(View.VISIBLE);

        loadMore = false;
        emptyViewVisibility(false, "");
        ApiCallManager.enqueue("get_tournament", NorviRex.apiClient.getAssociationTours(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), associationId, null, 0, associationYearIds, null, null, nextPage, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is detached, when touching views or
                // calling getString would fail.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recycleTournament.setVisibility(View.VISIBLE);
                if (error != null) {
                    loadMore = true;
                    mSwipeRefreshLayout.setRefreshing(false);
                    // If rows are already on screen, a failed page only marks the footer as
                    // failed, so the user keeps the list and can retry.
                    if (tournamentAdapter != null && itemArrayList.size() > 0) {
                        tournamentAdapter.loadMoreFail();
                    }

                    if (itemArrayList.size() > 0) {
                        return;
                    }

                    // The empty view with the server's message is shown only when nothing has
                    // loaded.
                    code = error.getCode();
                    recycleTournament.setVisibility(View.GONE);
                    emptyViewVisibility(true, error.getMessage());
                } else {

                    ArrayList<TournamentModel> arrayList = new ArrayList<>();
                    Logger.d("getAssociationTours " + baseResponse);
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    emptyViewVisibility(false, "");
                    if (jsonArray != null) {
                        try {
                            // The Gson array is turned back into text and parsed with org.json,
                            // because TournamentModel is built from a JSONObject.
                            JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                TournamentModel model = new TournamentModel(jsonObject);
                                arrayList.add(model);
                            }

                            // First response: the adapter is created here with itemArrayList,
                            // paging is enabled, and paging ends at once if the response has no
                            // page info.
                            if (AssociationToursFragment.this.baseResponse == null) {
                                AssociationToursFragment.this.baseResponse = baseResponse;
                                itemArrayList.addAll(arrayList);
                                // The fragment is passed to the adapter as its
                                // SponsorImpressionListener, so onCardView receives sponsor cards
                                // as they are shown.
                                tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, itemArrayList,AssociationToursFragment.this);
                                // The adapter shows notification controls only when the app config
                                // exists and its having-notification value is 1.
                                tournamentAdapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1;
                                tournamentAdapter.setEnableLoadMore(true);
                                recycleTournament.setAdapter(tournamentAdapter);

                                tournamentAdapter.setOnLoadMoreListener(AssociationToursFragment.this, recycleTournament);

                                if (AssociationToursFragment.this.baseResponse != null && !(AssociationToursFragment.this.baseResponse.hasPage())) {
                                    tournamentAdapter.loadMoreEnd(true);
                                }
                            } else {
                                AssociationToursFragment.this.baseResponse = baseResponse;
                                // On refresh the old rows are dropped and replaced by this page;
                                // otherwise the page is appended and the footer is reset for the
                                // next request.
                                if (refresh) {
                                    tournamentAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(arrayList);
                                    tournamentAdapter.setNewData(itemArrayList);
                                    tournamentAdapter.setEnableLoadMore(true);
                                } else {
                                    tournamentAdapter.addData(arrayList);
                                    tournamentAdapter.loadMoreComplete();
                                }

                                // A next-page value of 0 in the page info means there are no more
                                // pages, so the footer switches to its end state.
                                if (AssociationToursFragment.this.baseResponse != null && AssociationToursFragment.this.baseResponse.hasPage() && AssociationToursFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                    tournamentAdapter.loadMoreEnd(true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A response with no data array counts as an empty result and shows the
                        // no-tournament message.
                        emptyViewVisibility(true, getString(R.string.error_no_tournament));
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadMore = true;

                    // If the list is still empty after parsing (for example an empty array on the
                    // first page), the no-tournament message is shown.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_no_tournament));
                    }
                }


            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        Logger.d("LOAD MORE " + loadMore);
        // The next page is fetched only when no request is in flight and the stored response has a
        // next page. Otherwise the footer is closed after 1.5 s instead of fetching.
        if (loadMore) {

            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getAssociationTours(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                return;
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the adapter's load-more listener calls this method, so tournamentAdapter
                // already exists when this runs.
                tournamentAdapter.loadMoreEnd(true);
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {
        // Pulls are throttled to one every 20 s. For example, with the last accepted refresh at
        // 100000 ms, a pull at 115000 ms gives 15000 < 20000 and is dismissed, while one at 125000
        // ms is accepted. The first pull, with lastRefreshTime at 0, always goes through.
        if (lastRefreshTime!=0 && (lastRefreshTime<=0 || System.currentTimeMillis() - lastRefreshTime < 20 * 1000)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        // A refresh restarts from the first page with no cursor and replaces the current rows.
        getAssociationTours(null, null, true);
    }


    /**
     * Shows or hides the empty-state panel; when shown, it hides the location row and detail text
     * and shows the tournament image with the given title.
     */
    public final void emptyViewVisibility(boolean isVisible, String title) {
        // The check keeps view access out of detached states, and any exception while changing the
        // views is only printed.
        if (!isAdded()) {
            return;
        }

        try {
            if (!isVisible) {
                viewEmpty.setVisibility(View.GONE);
                layContainer.setVisibility(View.GONE);
            } else {

                viewLocation.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.drawable.tournament);
                tvTitle.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a follow or unfollow request for the row at position, using the opposite of its
     * current isFavourite value, and updates the list when the response arrives. Positions past
     * the end of the data are ignored.
     */
    public final void setAsFavorite(final int position) {
        if (tournamentAdapter.getData().size() > position) {

            final SetTournametAsFavoriteRequest request = new SetTournametAsFavoriteRequest(tournamentAdapter.getData().get(position).getTournamentId(), (tournamentAdapter.getData().get(position).getIsFavourite() == 1 ? 0 : 1));
            ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse res) {
                    if (!isAdded()) {
                        return;
                    }
                    if (err != null) {
                        Logger.d("err " + err);
                    } else {
                        JsonObject jsonObject = (JsonObject) res.getData();
                        if (jsonObject != null) {
                            Logger.d("jsonObject " + jsonObject.toString());
                            try {
                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                // The list may have shrunk while the request was pending, so a
                                // position that is now out of range stops the update.
                                if (position>=tournamentAdapter.getData().size()) {
                                    return;
                                }
                                // An unfollow removes the row from this list. When it was the last
                                // row, the list is hidden and the empty message is shown, and the
                                // method returns before logging analytics or showing the nudge.
                                if (request.isFavourite != 1) {
                                    if (tournamentAdapter.getData().size() > 0) {
                                        tournamentAdapter.getData().remove(position);
                                        if (tournamentAdapter.getData().size() > 0) {
                                            // notifyItemRemoved is used while rows remain; a full
                                            // notifyDataSetChanged is used once the list becomes
                                            // empty.
                                            tournamentAdapter.notifyItemRemoved(position);
                                        } else {
                                            tournamentAdapter.notifyDataSetChanged();
                                        }
                                        if (tournamentAdapter.getData().size() == 0) {
                                            recycleTournament.setVisibility(View.GONE);
                                            emptyViewVisibility(true, getString(R.string.error_no_tournament));
                                        }
                                    } else {
                                        if (tournamentAdapter.getData().size() > 0) {
                                            tournamentAdapter.getData().get(position).setIsFavourite(request.isFavourite);
                                            tournamentAdapter.notifyItemChanged(position);
                                        }
                                    }
                                    return;
                                } else {
                                    // A follow shows the server's message, marks the row as
                                    // followed, logs the follow event and may show the
                                    // notification nudge.
                                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jsonObject1.optString("message"));

                                    if (tournamentAdapter.getData().size() > 0) {
                                        tournamentAdapter.getData().get(position).setIsFavourite(request.isFavourite);
                                        tournamentAdapter.notifyItemChanged(position);
                                    }
                                }
                                try {
                                    // Analytics failures are caught and only printed, so they
                                    // cannot stop the nudge step that follows.
                                    FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(request.tournamentId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The nudge uses the tournament name at the same position, which
                                // the range check above still covers.
                                if (Utils.isNotificationNudge(getActivity())) {
                                    showNotificationEnableNudge(tournamentAdapter.getData().get(position).getName());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });


        }

    }

    /**
     * Asks the user to turn on notifications for a followed tournament: the positive button opens
     * the system notification settings, and the negative button stores the current time under a
     * preference key.
     */
    public final void showNotificationEnableNudge(String name) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnPositive: {
                        Utils.startNotiSettingsScreen(getActivity());
                        break;
                    }
                    case R.id.btnNegative: {
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    }
                }
            }
        };

        Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, name), getString(R.string.sure), getString(R.string.not_now), listener);
    }

    /**
     * Entry point for the host: stores the association id and year filter and starts a full load,
     * unless the guest-user layout is showing, in which case nothing is fetched.
     */
    public void setToursData(String id, String yearIds) {
        this.associationId = id;
        this.associationYearIds = yearIds;
        if (vHide.getVisibility() != View.VISIBLE)
            getAssociationTours(null, null, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers a refresh, and onRefresh's 20 s throttle still applies to it.
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("fregmrnt result");
            if (requestCode == 5) {
                // Request code 5 refreshes only when the matches screen returned is_refresh set to
                // true; code 502 (registration) always refreshes.
                if (data != null && data.hasExtra("is_refresh") && data.getExtras().getBoolean("is_refresh")) {
                    onRefresh();
                }
            } else if (requestCode == 502) {
                onRefresh();
            }
        }
    }

    @Override
    public void onCardView(SponsorPromotion promotion) {
        // Called when a sponsor card is shown in the list; it records an impression with the flag
        // true, while a click on the card records one with false.
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(),promotion,true);
    }
}
