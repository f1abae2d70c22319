/*
 * Shows a paged list of tournaments in a RecyclerView. The server endpoint is chosen by the
 * integer "position" argument: 0 is my tournaments, 3 is favourites, 4 is one association's
 * tournaments, and 2 or any other value is all tournaments. getTournamentList is the one loading
 * path. Its first success builds TournamentAdapter over itemArrayList, and later successes either
 * replace the rows on a pull refresh or append a page when the adapter asks for more. Filter
 * choices come back from FilterCommonActivity or from setFilterData and are kept in fields the
 * requests read. baseResponse (paging) and loadMore (request in flight) are shared by these
 * callbacks, and sponsor cards and ad rows are mixed into the tournament rows as pages load.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.home.ExploreHomeFragmentKt;
import com.norvirex.norvirex.home.TournamentHomeFragmentKt;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own load-more listener, pull-to-refresh listener and sponsor impression listener.
 * TournamentAdapter receives this fragment and calls back into these methods.
 */
public class TournamentFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener{
    @BindView(R.id.recycle_tournament)
    RecyclerView recycleTournament;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Tab selector read from the "position" argument, defaulting to -1. It picks the endpoint, the
     * filter type, the blank-state layout, and whether guests see the login panel.
     */
    public int position;
    public TournamentAdapter tournamentAdapter;
    /**
     * itemArrayList holds the rows handed to the adapter. itemArrayListSponsor holds the sponsor
     * cards (item type 2) parsed from the first page or a refresh, to be re-inserted whenever the
     * list is rebuilt.
     */
    public ArrayList<TournamentModel> itemArrayList,itemArrayListSponsor=new ArrayList<>();
    /**
     * Last successful response. While it is null, the next success creates the adapter. Afterwards
     * its page data supplies the next page number and datetime for onLoadMoreRequested.
     */
    public BaseResponse baseResponse;
    /**
     * Set false when a request starts and true once any response arrives. onLoadMoreRequested only
     * fetches while it is true, and the big progress bar is shown only while it is false.
     */
    public boolean loadMore;
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * Current filter values that are sent to the non-association endpoints. setFilterData replaces
     * them, and resetTournamentFilter clears them to null.
     */
    public String locationIds;
    public String ballType;
    public String status, category, matchInning=null;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    public View filterView;
    public TextView txtViewCountFilter;
    public FilterValue filterValue;
    /**
     * Number shown on the filter badge in the menu. It also picks the "filtered" wording on the
     * favourites blank state.
     */
    public int filterCount = 0;
    /**
     * Error code of the last failed list request. The value 1998 selects the search-style blank
     * image and, in filterClicked, highlights search instead of the filter.
     */
    public int code;
    /**
     * Cached list JSON loaded by setOldData. While it is empty, the fallback all-tournaments
     * request passes true for its last flag. Once a cache has been read, that flag becomes false.
     */
    public String oldData="";
    /**
     * pauseVideo forwards to this fragment when it is set.
     */
    public BlankStatVideoFragment blankStatVideoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The search, filter and chat menu is only added when hosted by NewsFeedActivity, and it
        // is enabled before super.onCreate runs.
        if(getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Runs each time the menu is prepared. The filter item uses a custom action view, so the
        // badge reference and click listener are re-attached here, and the stored filterCount is
        // pushed back into the new badge.
        MenuItem item = menu.findItem(R.id.action_filter);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_search_tournament).setVisible(true);
        menu.findItem(R.id.action_chat_msg).setVisible(true);
        filterView = item.getActionView();

        txtViewCountFilter = filterView.findViewById(R.id.txtCount);
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests get a login prompt instead of the filter screen.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                } else {
                    onFilterActivity();
                }
            }
        });
        updateFilterCount(filterCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The chat case has no break, but it is the last case, so control simply reaches the super
        // call.
        switch (item.getItemId()) {
            case R.id.action_search_tournament: {
                Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
                intent.putExtra("extra_search_type", "tournaments");
                startActivity(intent);
                Utils.activityChangeAnimationBottom(getActivity(), true);

                // Analytics logging is wrapped so that a failure there cannot stop the search
                // screen from opening.
                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("global_search_visit", "type", "MY_Tournaments");
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.action_chat_msg : {
                openChatConversations();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Guests get a login prompt. Signed-in users have the click logged with their user id and the
     * chat list opened.
     */
    public final void openChatConversations(){
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        }else {
            try {
                FirebaseHelper.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
        }
    }

    /**
     * Sends the current filter to FilterCommonActivity. An empty FilterValue is created first so
     * the screen always receives an object. Positions 0 and 3 ask for the "my tournaments" filter
     * set and 1 asks for all tournaments. Any other position sends no filterType or title. The
     * answer arrives in intentFilterActivityResultLauncher.
     */
    public void onFilterActivity() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValue);
        if (position == 1) {
            intent.putExtra("filterType", "ALL_TOURNAMENT");
            intent.putExtra("activity_title", getString(R.string.tournament_filte_title));
        } else if (position == 0) {
            intent.putExtra("filterType", "MY_TOURNAMENTS");
            intent.putExtra("activity_title", getString(R.string.my_tournament_filte_title));
        } else if (position == 3) {
            intent.putExtra("filterType", "MY_TOURNAMENTS");
            intent.putExtra("activity_title", getString(R.string.tournament_filte_title));
        }
        intentFilterActivityResultLauncher.launch(intent);
        // Transition animation applied to the screen just launched.
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Does nothing until onPrepareOptionsMenu has found the badge view. The update is posted to
     * the UI thread because it can be called from result callbacks. A count of 0 hides the badge,
     * and any other value shows it as text, for example 3 shows "3".
     */
    public void updateFilterCount(int count) {
        if (txtViewCountFilter != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (count == 0) {
                        txtViewCountFilter.setVisibility(View.GONE);
                    } else {
                        txtViewCountFilter.setVisibility(View.VISIBLE);
                        txtViewCountFilter.setText(String.valueOf(count));
                    }
                }
            });
        }
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts, which the
     * Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> intentFilterActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK is handled. A cancelled filter screen leaves the current
                    // filters and list untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        filterCount = 0;
                        // Reads the count and FilterValue from the result, copies each filter
                        // field into this fragment, refreshes the badge, and reloads the list
                        // through setFilterData. It relies on the result Intent carrying these
                        // extras.
                        filterCount = data.getExtras().getInt("extra_filter_count");
                        filterValue = data.getParcelableExtra("extra_filter_value");
                        locationIds = filterValue.getCityIds();
                        ballType = filterValue.getBallTypes();
                        status = filterValue.getStatusIds();
                        category = filterValue.getTournamentCategories();
                        matchInning = filterValue.getMatchFormats();
                        updateFilterCount(filterCount);
                        setFilterData(locationIds, ballType, status, category, matchInning);
                        try {
                            // Inside AssociationMainActivity, the parent TournamentHomeFragmentKt
                            // is told the new count so its own badge matches. Any failure here is
                            // only printed.
                            if (getActivity() instanceof AssociationMainActivity && getParentFragment() instanceof TournamentHomeFragmentKt) {
                                ((TournamentHomeFragmentKt) getParentFragment()).updateFilterCount(filterCount);

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ButterKnife binding must run before any bound view below is touched.
        View rootView = inflater.inflate(R.layout.fragment_tournament, container, false);
        ButterKnife.bind(this, rootView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // Disabling the item animator stops notifyItemChanged, used when a follow flag flips, from
        // cross-fading the row.
        recycleTournament.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemArrayList = new ArrayList<>();

        recycleTournament.setItemAnimator(null);
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // containing at least "position".
        position = getArguments().getInt("position", -1);
        // Stores the association id (default "-1"). It is sent with the association endpoint and
        // with the registration screen.
        if (getArguments().getString("association_id", "-1") != null) {
            associationId = getArguments().getString("association_id", "-1");

        }
        Logger.d("POS" + position);
        // Guests on any tab except 1 and 2 see the login panel instead of the list when hosted by
        // TournamentActivity, NewsFeedActivity or AssociationMainActivity. In other hosts the list
        // loads anyway, and both branches of the inner check make the same call.
        if (NorviRex.getApp().isGuestUser() && (position != 1 && position != 2)) {
            Logger.d("POS >> " + position);
            if (getActivity() instanceof TournamentActivity) {

                vHide.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                emptyViewVisibility(false, "");
            } else {

                if (getActivity() instanceof NewsFeedActivity || (getActivity() instanceof AssociationMainActivity)) {

                    vHide.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    emptyViewVisibility(false, "");
                } else {

                    progressBar.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    if (getActivity() instanceof TournamentActivity && position == 0) {
                        getTournamentList(null, null, false, position, locationIds);
                    } else {
                        getTournamentList(null, null, false, position, locationIds);

                    }
                }
            }
        } else {
            // Signed-in users, and guests on tabs 1 and 2, get the list view. Under
            // TournamentActivity only tab 0 loads here. Under ExploreHomeActivityKt or
            // NewsFeedActivity no request starts here, so the list waits for refreshData,
            // setFilterData, setAllTournamentData or a pull refresh.
            progressBar.setVisibility(View.VISIBLE);
            vHide.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            if (getActivity() instanceof TournamentActivity) {
                if (position == 0) {
                    getTournamentList(null, null, false, position, locationIds);
                }
            } else if (getActivity() instanceof ExploreHomeActivityKt) {
            } else if (getActivity() instanceof NewsFeedActivity) {
            } else {
                getTournamentList(null, null, false, position, locationIds);
            }
        }

        // The current activity is finished after opening login, so going back does not return to
        // the guest screen.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                startActivity(i);
                getActivity().finish();
            }
        });

        // Default action on the blank state is to register a tournament. It is delegated to
        // NewsFeedActivity or an ExploreHomeFragmentKt parent when present. Otherwise the
        // registration screen opens with request code 502, which onActivityResult answers with
        // onRefresh. emptyViewVisibility may later replace this listener.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).registerTournament();
                } else if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                    ((ExploreHomeFragmentKt) getParentFragment()).registerTournament();
                } else {
                    Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                    intent.putExtra("association_id", associationId);
                    startActivityForResult(intent, 502);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                }
            }
        });

        // Opens the explore screen on the tournament content type with open tournaments shown.
        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                intent.putExtra("extra_is_show_open_tournament", true);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });

        // Taps on whole rows and on child views of rows, dispatched by item type and by view id.
        recycleTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against taps arriving while the adapter is empty or at a negative
                // position during a layout change.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0) {
                    TournamentModel tournamentModel = tournamentAdapter.getData().get(position);
                    // Rows of type 1 open the tournament's match list with request code 5. A
                    // RESULT_OK carrying "is_refresh" true triggers onRefresh. Association screens
                    // also pass "isFromAssociation".
                    if (tournamentModel.getItemType() == 1) {
                        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                        intent.putExtra("title", tournamentAdapter.getData().get(position).getName());
                        intent.putExtra("tournamentId", tournamentAdapter.getData().get(position).getTournamentId());
                        intent.putExtra("tournament_logo", tournamentAdapter.getData().get(position).getLogo());
                        intent.putExtra("tournament_cover", tournamentAdapter.getData().get(position).getCoverPhoto());
                        if (getActivity() instanceof AssociationDetailActivity) {
                            intent.putExtra("isFromAssociation", true);
                        }
                        startActivityForResult(intent, 5);
                    } else if (tournamentModel.getItemType() != 3) {
                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), tournamentModel.getPromotionl(), false);
                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), tournamentModel.getPromotionl(), "MATCH_TOURNAMENT_LISTING");
                    }
                }
            }

            @Override
            public void onItemChildClick(@Nullable BaseQuickAdapter adapter, View view, int position) {
                // A negative position means the row is no longer bound, so the click is dropped.
                if (position < 0)return;
                Logger.d("position " + position);
                switch (view.getId()) {
                    case R.id.btnFollow: {

                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            // Organisers of the tournament get the go-live flow with match id -1
                            // and no overs. Everyone else toggles following, and setAsFavorite
                            // works out the direction from the row's current flag.
                            if (tournamentAdapter.getData().get(position).isOrganizer()) {
                                Intent intent = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                                intent.putExtra("match_id", -1);
                                intent.putExtra("overs", 0);
                                intent.putExtra("current_inning", 1);
                                intent.putExtra("isFromSource", "TOURNAMENT_LIST_GO_LIVE");

                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            } else {
                                if (tournamentAdapter.getData().get(position).getIsFavourite() == 1) {
                                    setAsFavorite(position);

                                } else {
                                    setAsFavorite(position);
                                }
                            }
                        }
                        break;
                    }

                    case R.id.imgNotification: {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            // Opens notification settings for this tournament. "canChagne" is
                            // false for tournaments of type 3 and true for all others.
                            if (tournamentAdapter != null && tournamentAdapter.getData().size() > 0) {
                                TournamentModel tournamentModel = tournamentAdapter.getData().get(position);
                                Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                intent.putExtra("match_id", -1);
                                intent.putExtra("tournament_id", tournamentModel.getTournamentId());
                                intent.putExtra("type", "tournaments");
                                intent.putExtra("canChagne", (tournamentModel.getType() == 3) ? false : true);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                        }
                        break;
                    }
                    // Tapping the status chip shows an "in review" alert with a single acknowledge
                    // button.
                    case R.id.cvMatchStatus: {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                switch (v.getId()) {

                                    case R.id.btnNegative:
                                        break;

                                    case R.id.btnPositive:

                                        break;
                                }
                            }
                        };
                        Utils.showAlertNew(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_tournament_msg),
                                "", true, 4, getString(R.string.btn_ok_understood), "", onClickListener, false);
                        break;
                    }
                }
            }
        });

        // The scroll listener lets the parent hide or show its own chrome while the list scrolls.
        // ExploreHomeFragmentKt and MyCricketFragmentHome supply theirs. A
        // TournamentHomeFragmentKt parent gets this fragment's hidingScrollListener, which casts
        // the parent to that type.
        if (getParentFragment() instanceof ExploreHomeFragmentKt) {
            recycleTournament.addOnScrollListener(((ExploreHomeFragmentKt) getParentFragment()).getHidingScrollListener());
        } else if (getParentFragment() != null) {
            if (getParentFragment() instanceof MyCricketFragmentHome) {
                recycleTournament.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).hidingScrollListener);
            }else if (getParentFragment() instanceof TournamentHomeFragmentKt) {
                recycleTournament.addOnScrollListener(hidingScrollListener);
            }
        }
        return rootView;
    }

    @Override
    public void onStop() {
        // Cancels the pending list request tagged "get_tournament" when the fragment stops, so a
        // late response does not try to update views. The callback also checks isAdded.
        ApiCallManager.cancelCall("get_tournament");
        super.onStop();
    }

    /**
     * Association whose tournaments tab 4 loads.
     */
    public String associationId;
    /**
     * Filter block from the response, stored only for tab 4.
     */
    public JSONObject jsonFilter;
    /**
     * Time of the last accepted pull refresh. The initial 0 lets the first refresh through.
     */
    public long lastRefreshTime = 0;

    /**
     * page and datetime are null for a first page or refresh, and otherwise come from the previous
     * response's page data. setPullRefresh replaces the rows instead of appending. cityIds is only
     * passed to the association endpoint, while the other endpoints read the filter fields.
     */
    public void getTournamentList(final Long page, final Long datetime, final boolean setPullRefresh, final int position, final String cityIds) {

        // The full-screen spinner is skipped once a response has been seen, because later loads
        // are covered by the swipe spinner or the load-more footer.
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Marking a request in flight makes onLoadMoreRequested end paging instead of starting a
        // second request.
        loadMore = false;
        emptyViewVisibility(false, "");

        // One tagged call per tab. Tab 0 is my tournaments with child association ids, 2 is all
        // tournaments with false, 3 is favourites, and 4 is the association list with no ball
        // type, status or format. Every other value uses all tournaments, flagged true while no
        // cached data has been read into oldData.
        ApiCallManager.enqueue("get_tournament", position == 0 ? NorviRex.apiClient.getMyTournament(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), ballType
                , locationIds, status, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), category, matchInning, page, datetime, "my_tournament_tab") :
                position == 2 ? NorviRex.apiClient.getTournament(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), ballType
                        , locationIds, status, category, matchInning, page, datetime, false, "all_tournament_tab") :
                        position == 3 ? NorviRex.apiClient.getMyFavoriteTournament(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), ballType
                                , locationIds, status, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), category, matchInning, page, datetime) :
                                position == 4 ? NorviRex.apiClient.getAssociationTournament(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                                        associationId, null, 0, cityIds, null, null, page, datetime, "association_tournament_tab") :
                                        NorviRex.apiClient.getTournament(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), ballType
                                                , locationIds, status, category, matchInning, page, datetime, Utils.isEmptyString(oldData), "all_tournament_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached. Touching views then
                // would fail, so it returns early.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recycleTournament.setVisibility(View.VISIBLE);
                // Re-arms loadMore and stops the swipe spinner before deciding how to show the
                // error.
                if (errorResponse != null) {
                    loadMore = true;
                    Logger.d("err " + errorResponse + "   " + position);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // On error, load-more is marked failed. Rows already listed are kept when a
                    // next page fails, and otherwise dropped so the error or cached data replaces them.
                    if (tournamentAdapter != null && itemArrayList.size() > 0) {
                        tournamentAdapter.loadMoreFail();
                        if (page == null) {
                            itemArrayList.clear();
                            tournamentAdapter.notifyDataSetChanged();
                        }
                    }
                    // If rows are still listed, a later page failed and the existing list stays as
                    // it is.
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    code = errorResponse.getCode();
                    // Tabs above 4 fall back to cached data from the preferences. Every other tab,
                    // including -1, hides the list and shows the server message in the blank
                    // state.
                    if (position > 4) {
                        setOldData(errorResponse.getMessage());
                    } else {
                        recycleTournament.setVisibility(View.GONE);
                        emptyViewVisibility(true, errorResponse.getMessage());
                    }
                    return;
                }

                // Rows of this page only, including any ad rows inserted between them.
                ArrayList<TournamentModel> itemAllRegisteredTeamsArrayList = new ArrayList<>();
                Logger.d("getTournamentList " + baseResponse);
                // The response data is expected to be a JSON array of tournaments. A null array
                // leads to the "no tournament" blank state below.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                emptyViewVisibility(false, "");

                JSONObject jsonConfig=baseResponse.getJsonConfig();

                //Clear sponsor data on refresh or first page
                if (setPullRefresh || page == null) {
                    itemArrayListSponsor.clear();
                }

                if (jsonArray != null) {
                    try {
                        if (position==4){
                            jsonFilter = new JSONObject(String.valueOf(baseResponse.getFilter()));
                        }

                        // Sponsor cards are parsed only while the sponsor list is empty, which
                        // after the clearing above means once per first page or refresh. Each
                        // becomes a type 2 row holding its SponsorPromotion.
                        if (jsonConfig!=null && itemArrayListSponsor.size()==0) {
                            JSONArray jsonArraySponsor = jsonConfig.optJSONArray("sponsor_data");
                            if (jsonArraySponsor!=null && jsonArraySponsor.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArraySponsor.length(); i++) {
                                    TournamentModel tournamentModel = new TournamentModel();
                                    tournamentModel.setItemType(2);
                                    tournamentModel.setPromotionl(gson.fromJson(jsonArraySponsor.getJSONObject(i).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(tournamentModel);
                                }
                            }
                        }

                        // The Gson array is re-parsed as org.json because TournamentModel is built
                        // from a JSONObject.
                        JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                        TournamentModel tournamentModel;

                        // Clearing before the loop matters because the refreshed rows are counted
                        // from zero when ads are placed.
                        if (setPullRefresh) {
                            itemArrayList.clear(); //clear list for pull to refresh
                        }

                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);
                            tournamentModel = new TournamentModel(jsonObject);
                            itemAllRegisteredTeamsArrayList.add(tournamentModel);
                            // Ads are placed by absolute row count: count is the rows already
                            // shown plus this page's rows so far plus one. For example, with an ad
                            // interval of 5 and an empty list, the ad is appended after the fourth
                            // tournament, because 4 + 0 + 1 = 5. A pull refresh replaces the rows
                            // shown, so they are not counted.
                            addBannerAds(itemAllRegisteredTeamsArrayList.size() + (setPullRefresh ? 0 : itemArrayList.size()) + 1, itemAllRegisteredTeamsArrayList);
                        }

                        // First success: rows and sponsor cards go into itemArrayList, and the
                        // adapter is created over that list with load-more wired. If the response
                        // has no page data, paging is ended at once.
                        if (TournamentFragment.this.baseResponse == null) {

                            TournamentFragment.this.baseResponse = baseResponse;
                            itemArrayList.addAll(itemAllRegisteredTeamsArrayList);
                            addSponsorBanner();
                            if (position  > 4 || position == 1) {
                                // Tab 1 and tabs above 4 cache the raw page JSON. setOldData reads
                                // it back only for tabs above 4.
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_tournament_data", jsonArray1.toString());

                            }
                            tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, itemArrayList, TournamentFragment.this);
                            // Notification icons on rows are enabled only when the app config
                            // exists and reports isHavingNotification equal to 1.
                            tournamentAdapter.isNotificationEnable = (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1) ? true : false;
                            tournamentAdapter.setEnableLoadMore(true);
                            recycleTournament.setAdapter(tournamentAdapter);
                            tournamentAdapter.setOnLoadMoreListener(TournamentFragment.this, recycleTournament);
                            if (TournamentFragment.this.baseResponse != null && !TournamentFragment.this.baseResponse.hasPage()) {
                                tournamentAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // Later successes keep the existing adapter. A pull refresh rebuilds
                            // itemArrayList with sponsors re-inserted and hands it over with
                            // setNewData. A next page is appended with addData, without sponsor
                            // cards.
                            TournamentFragment.this.baseResponse = baseResponse;
                            if (setPullRefresh) {
                                tournamentAdapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(itemAllRegisteredTeamsArrayList);
                                addSponsorBanner();
                                tournamentAdapter.setNewData(itemArrayList);
                                tournamentAdapter.setEnableLoadMore(true);
                            } else {
                                tournamentAdapter.addData(itemAllRegisteredTeamsArrayList);
                                tournamentAdapter.loadMoreComplete();
                            }
                            // A next page number of 0 means the server has nothing more, so the
                            // load-more footer is closed.
                            if (TournamentFragment.this.baseResponse != null && TournamentFragment.this.baseResponse.hasPage()
                                    && TournamentFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                tournamentAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    emptyViewVisibility(true, getString(R.string.error_no_tournament));
                }

                // Reached after any handled success. It stops the refresh spinner and allows the
                // next load-more.
                mSwipeRefreshLayout.setRefreshing(false);
                loadMore = true;

                // An empty list after a success shows the blank state even though data parsed
                // without error.
                if (itemArrayList.size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_no_tournament));
                }
            }
        });
    }

    /**
     * Inserts sponsor cards at their 1-based promotion positions. For example, position 3 becomes
     * index 2: in a list of 5 rows the card becomes the third row, while in a list of 1 row (1 <
     * 2) it is appended. Cards are inserted in list order, so each insert shifts the positions of
     * later ones.
     */
    public final void addSponsorBanner() {
        if(itemArrayListSponsor != null && !itemArrayListSponsor.isEmpty()){
            for (int i=0; i < itemArrayListSponsor.size(); i++){
                TournamentModel tournamentModel = itemArrayListSponsor.get(i);
                int position = tournamentModel.getPromotionl().getPosition() - 1;
                if(itemArrayList.size() < position){
                    itemArrayList.add(tournamentModel);
                }else {
                    itemArrayList.add(position, tournamentModel);
                }
            }
        }
    }

    /**
     * Appends an ad row (type 3) to the page list passed in, not to the field of the same name.
     * This only happens under a TournamentHomeFragmentKt parent, when ads are allowed and
     * tournament-listing ads are enabled. Ad rows raise the list size, so with an interval of 5
     * the ads land after tournaments 4, 8 and 12, making every fifth row an ad.
     */
    public final void addBannerAds(int count, ArrayList<TournamentModel> itemArrayList) {
        if (getParentFragment() != null && (getParentFragment() instanceof TournamentHomeFragmentKt)) {
            if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getMyCricketTournamentListing() != null && NorviRex.getApp().getAppAdsSetting().getMyCricketTournamentListing() == 1) {
                TournamentModel feedModel = new TournamentModel();
                feedModel.setItemType(3);
                if (NorviRex.getApp().getAppAdsSetting().getMyCricketTournamentListingAdPosition() != null
                        && count > 0 && count % NorviRex.getApp().getAppAdsSetting().getMyCricketTournamentListingAdPosition() == 0) {
                    itemArrayList.add(feedModel);
                }
            }
        }
    }

    /**
     * Fallback for a failed request on tabs above 4. It builds an adapter over the cached rows
     * without sponsor cards, ads or load-more. Loading the cache into oldData also flips the next
     * fallback request's flag to false. An empty cache shows the error message instead.
     */
    public final void setOldData(String errorMessage) {
        oldData = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_tournament_data");
        if (!Utils.isEmptyString(oldData)) {
            try {
                ArrayList<TournamentModel> itemAllRegisteredTeamsArrayList = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(oldData);
                Logger.d("old data " + jsonArray.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TournamentModel tournamentModel = new TournamentModel(jsonObject);
                    itemAllRegisteredTeamsArrayList.add(tournamentModel);
                }
                tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, itemAllRegisteredTeamsArrayList, TournamentFragment.this);
                recycleTournament.setAdapter(tournamentAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            recycleTournament.setVisibility(View.GONE);
            emptyViewVisibility(true, errorMessage);
        }
    }

    /**
     * Called by the adapter near the end of the list. A next page is fetched only when no request
     * is in flight and the last response says a next page exists. Otherwise the footer is closed
     * after 1500 ms on the calling thread's looper.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("LOAD MORE " + loadMore);
        if (loadMore) {
            if (TournamentFragment.this.baseResponse != null && TournamentFragment.this.baseResponse.hasPage()
                    && TournamentFragment.this.baseResponse.getPage().hasNextPage()) {
                getTournamentList(TournamentFragment.this.baseResponse.getPage().getNextPage(), TournamentFragment.this.baseResponse.getPage().getDatetime(), false, position, locationIds);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tournamentAdapter.loadMoreEnd(true);
                    }
                }, 1500);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tournamentAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }


    @Override
    public void onRefresh() {
        // Throttle pull to refresh to once every 20 seconds
        if (lastRefreshTime != 0 && (lastRefreshTime <= 0 || System.currentTimeMillis() - lastRefreshTime < 20000)) {
            // For example, a refresh 12 s after the last accepted one is dropped and its spinner
            // stopped, while one at 20 s or later goes through. onActivityResult also refreshes
            // through here, so the limit applies to it as well.
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        // A refresh reloads the first page and replaces the rows, keeping the current filters.
        getTournamentList(null, null, true, position, locationIds);
    }

    /**
     * Bound by ButterKnife to the count view's id. Under MyCricketFragmentHome, tabs 1 and 2
     * highlight the parent's search box when the last error code was 1998 and its filter
     * otherwise, and tab 0 reloads the list.
     */
    @OnClick({R.id.txtViewCountFilter})
    public void filterClicked() {
        if (getActivity() != null) {
            if (getParentFragment() instanceof MyCricketFragmentHome && isAdded()) {
                if (position == 1 || position == 2) {
                    if (code == 1998) {
                        //search keyword not found
                        ((MyCricketFragmentHome) getParentFragment()).highlightSearch();
                    } else {
                        ((MyCricketFragmentHome) getParentFragment()).highlightFilter();
                    }
                } else if (position == 0) {
                    getTournamentList(null, null, true, position, locationIds);
                }
            }
        }
    }

    /**
     * Toggles the blank state. It is guarded by isAdded because it is called from network
     * callbacks, and all failures are only printed. Hiding it also brings back the association
     * screen's primary button when that screen offers adding tournaments. Showing it picks the
     * image, texts and action button by tab.
     */
    public final void emptyViewVisibility(boolean show, String message) {
        if (isAdded()) {
            try {
                if (!show) {
                    viewEmpty.setVisibility(View.GONE);
                    layContainer.setVisibility(View.GONE);
                    if (getActivity() instanceof AssociationDetailActivity && ((AssociationDetailActivity) getActivity()).isAddTournamentOption) {
                        ((AssociationDetailActivity) getActivity()).btnPrimaryAction.setVisibility(View.VISIBLE);
                        ((AssociationDetailActivity) getActivity()).updateViewPagerPadding();
                    }
                } else {
                    viewLocation.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                    // Favourites tab: the detail text changes when a filter is active, and the
                    // action button is rewired to browse tournaments to follow.
                    if (position == 3) {
                        ivImage.setImageResource(R.drawable.favourite_blankstate);
                        tvTitle.setText(getString(R.string.tournament_favorite_title));
                        if (filterCount > 0) {
                            tvDetail.setText(getString(R.string.blank_stat_tournament_filter));
                        } else {
                            tvDetail.setText(getString(R.string.tournament_favorite_detail));
                        }

                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText(getString(R.string.start_following));
                        btnAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
                                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                        });
                    } else if (position == 1 || position == 2) {
                        // Tabs 1 and 2 get a 10 pixel top margin and the search-style image when
                        // the last error code was 1998. Only under explore or tournament-home
                        // parents is the action button turned into a filter reset.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                        marginLayoutParams.setMargins(0, 10, 0, 0);
                        viewEmpty.setLayoutParams(marginLayoutParams);
                        if (code == 1998) {
                            ivImage.setImageResource(R.drawable.tournament_blankstate_with_search);
                        } else {
                            ivImage.setImageResource(R.drawable.tournament_all_blank_state);
                        }
                        tvTitle.setText(message);
                        tvDetail.setVisibility(View.GONE);
                        btnActionSecondary.setVisibility(View.GONE);
                        if (getParentFragment() instanceof ExploreHomeFragmentKt || getParentFragment() instanceof TournamentHomeFragmentKt) {
                            // offer to reset the filter
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setText(getString(R.string.reset_filter));
                            btnAction.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The explore parent resets its own filter. Under the
                                    // tournament-home parent, this fragment clears and reloads its
                                    // filter itself.
                                    if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                                        ((ExploreHomeFragmentKt) getParentFragment()).resetTournamentFilter();
                                    }
                                    else if (getParentFragment() instanceof TournamentHomeFragmentKt) {
                                        resetTournamentFilter();
                                    }
                                }
                            });
                        } else {
                            btnAction.setVisibility(View.GONE);
                        }
                    } else {
                        ((RelativeLayout.LayoutParams) viewEmpty.getLayoutParams()).setMargins(0, 0, 0, 0);
                        // Remaining tabs show the my-tournaments blank state. Button labels are
                        // set here, but the action button is made visible only on association
                        // screens that allow adding tournaments, where the screen's own primary
                        // button is hidden instead.
                        ivImage.setImageResource(R.drawable.my_tournaments_blankstate);
                        tvTitle.setText(message);
                        tvDetail.setVisibility(View.GONE);
                        btnAction.setText(getString(R.string.register));
                        btnActionSecondary.setText(getString(R.string.btn_view_tournament));
                        if (getActivity() instanceof AssociationDetailActivity && ((AssociationDetailActivity) getActivity()).isAddTournamentOption) {
                            btnAction.setText(getString(R.string.tournament_registration));
                            btnAction.setVisibility(View.VISIBLE);

                            if (getActivity() instanceof AssociationDetailActivity && ((AssociationDetailActivity) getActivity()).isAddTournamentOption) {
                                ((AssociationDetailActivity) getActivity()).btnPrimaryAction.setVisibility(View.GONE);
                                ((AssociationDetailActivity) getActivity()).updateViewPagerPadding();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the badge and every filter field, then reloads through setFilterData unless the guest
     * panel is showing.
     */
    public final void resetTournamentFilter() {
        filterCount = 0;
        updateFilterCount(filterCount);
        filterValue = new FilterValue();
        setFilterData(null, null, null, null, null);
    }

    /**
     * Sends the opposite of the row's follow flag: 1 becomes 0, and any other value becomes 1.
     * Out-of-range positions are ignored. The request shares the "endorse-player" tag.
     */
    public final void setAsFavorite(final int position) {
        if (tournamentAdapter.getData().size() > position) {
            final SetTournametAsFavoriteRequest model = new SetTournametAsFavoriteRequest(tournamentAdapter.getData().get(position).getTournamentId(),
                    tournamentAdapter.getData().get(position).getIsFavourite() == 1 ? 0 : 1);
            ApiCallManager.enqueue("endorse-player",NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), model), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (!isAdded()) {
                        return;
                    }
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                        return;
                    }
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        try {
                            JSONObject object = new JSONObject(jsonObject.toString());

                            // The list can change while the request is pending, for example after
                            // a refresh, so the position is checked again before it is used.
                            if (position >= tournamentAdapter.getData().size()) {
                                return;
                            }
                            // On a follow, the server message is shown, the row's flag is updated,
                            // the follow is logged, and the notification nudge may be shown with
                            // the tournament name.
                            if (model.isFavourite == 1) {
                                CommonUtilsKt.showBottomSuccessBar(getActivity(), "", object.optString("message"));
                                if (tournamentAdapter.getData().size() > 0) {
                                    tournamentAdapter.getData().get(position).setIsFavourite(model.isFavourite);
                                    tournamentAdapter.notifyItemChanged(position);
                                }

                                try {
                                    FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(model.tournamentId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (Utils.isNotificationNudge(getActivity()))
                                    showNotificationEnableNudge(tournamentAdapter.getData().get(position).getName());
                            } else {
                                // Only on tab position 3 is an unfollowed row removed from the
                                // list. Other tabs just update the flag. When the last row goes,
                                // the whole list is redrawn and the blank state is shown.
                                if (TournamentFragment.this.position == 3 && tournamentAdapter.getData().size() > 0) {
                                    tournamentAdapter.getData().remove(position);

                                    if (tournamentAdapter.getData().size() > 0) {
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
                                        tournamentAdapter.getData().get(position).setIsFavourite(model.isFavourite);
                                        tournamentAdapter.notifyItemChanged(position);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks the user to enable notifications for a followed tournament. "Not now" stores the
     * current time under the nudge preference key, and "Sure" opens the system notification
     * settings.
     */
    public final void showNotificationEnableNudge(String name) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnNegative:
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(getActivity());
                        break;
                }
            }
        };
        Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, name), getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }

    /**
     * Forwards hide and show to the parent. It is only attached when the parent is a
     * TournamentHomeFragmentKt, because it casts without checking.
     */
    public HidingScrollListener hidingScrollListener = new HidingScrollListener() {

        @Override
        public void onHide() {
            ((TournamentHomeFragmentKt) getParentFragment()).hideViews();
        }

        @Override
        public void onShow() {
            ((TournamentHomeFragmentKt) getParentFragment()).showViews();
        }
    };

    /**
     * Full first-page reload with refresh semantics. It skips the 20 s limit in onRefresh and does
     * nothing while the guest login panel is visible.
     */
    public void refreshData() {
        if (vHide.getVisibility() != View.VISIBLE) {
            getTournamentList(null, null, true, position, locationIds);
        }
    }

    /**
     * Stores the filter values and reloads the first page, replacing the rows. The load is skipped
     * while the guest panel is shown, but the values are kept for the next load.
     */
    public void setFilterData(String locationIds, String ballType, String status, String category, String matchInning) {
        this.locationIds = locationIds;

        this.ballType = ballType;
        this.status = status;
        this.category = category;
        this.matchInning = matchInning;
        Logger.d("matchInning "+matchInning);

        if (vHide.getVisibility() != View.VISIBLE) {
            getTournamentList(null, null, true, position, locationIds);
        }
    }

    /**
     * Shows an "all tournaments in <location>" line where the location name is a link. The link
     * opens the explore parent's filter screen, and is inert under any other parent. Showing the
     * blank state hides this line again.
     */
    public void setSpannedTextForFilter(String location) {
        viewLocation.setVisibility(View.VISIBLE);
        ClickableSpan changeLocationClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                    ((ExploreHomeFragmentKt) getParentFragment()).onFilterActivity();
                }
            }
        };
        tvPostLocation.setText(getString(R.string.all_tournament_in, location));
        Utils.makeLinks(tvPostLocation, new String[]{location}, new ClickableSpan[]{changeLocationClickableSpan});
    }

    /**
     * Both results refresh through onRefresh, so the 20 s limit applies. Code 5 (match list)
     * refreshes only when it returns "is_refresh" true, and code 502 (registration) refreshes on
     * any RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==  Activity.RESULT_OK) {
            Logger.d("fregmrnt result");
            if (requestCode == 5) {
                if (data!=null) {
                    if (data.hasExtra("is_refresh") && data.getExtras().getBoolean("is_refresh")) {
                        onRefresh();
                    }
                }
                return;
            } else if(requestCode == 502){
                onRefresh();
                return;
            }
        }
    }

    /**
     * Filter help is shown by the NewsFeedActivity host or an ExploreHomeFragmentKt parent, and
     * otherwise nothing happens.
     */
    public void displayFilterHelp() {
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            ((NewsFeedActivity) getActivity()).displayMatchTournamentFilterHelp();
        } else if (getParentFragment() != null && getParentFragment() instanceof ExploreHomeFragmentKt) {
            ((ExploreHomeFragmentKt) getParentFragment()).displayMatchTournamentFilterHelp();
        }
    }

    /**
     * With an empty list this shows the tab's blank state with its action button. With rows
     * present it hides the blank state.
     */
    public void showAddTournamentButton() {
        //Show add tournament button when we have no tournament data in the list
        emptyViewVisibility(itemArrayList.size() == 0, getString(R.string.error_no_tournament));
    }

    /**
     * Reports a card view impression with true, while taps on sponsor rows report with false.
     */
    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsorPromotion, true);
    }

    public void pauseVideo() {
        if(blankStatVideoFragment != null){
            blankStatVideoFragment.pauseVideo();
        }
    }

    /**
     * Filters the list to the user's city: the stored city preference for guests, otherwise the
     * signed-in user's city. It bumps filterCount without redrawing the badge, records the city in
     * filterValue, and reloads after 300 ms with every other filter cleared.
     */
    public void setAllTournamentData() {
        String city = String.valueOf(NorviRex.getApp().isGuestUser() ? PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id") : NorviRex.getApp().getCurrentUser().getCityId());
        filterCount++;
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        filterValue.setCityIds(city);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setFilterData(city, null, null, null, null);
            }
        },300);
    }
}
