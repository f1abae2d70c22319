/*
 * Shows a paged list of a player's or a team's matches in a RecyclerView, mixed with sponsor cards
 * from the response config, ad rows at a configured interval, and a promotional banner card. The
 * host calls setData for a player or setDataTeam for a team once the views are bound. Each stores
 * the filters and, after 400 ms, clears the list and loads the first page through getPlayerMatches
 * or getTeamMatches. The first successful response creates the adapter over matchList, and later
 * pages come through onLoadMoreRequested using the page number and datetime saved from the last
 * response. The loadmore and loadingData flags keep page requests from overlapping, and taps open
 * a scorecard, match info, notification settings or a sponsor redirect.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.AdsConfigModel;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener and as its sponsor impression listener, because the
 * adapter is built with this fragment passed in.
 */
public class MatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SponsorImpressionListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.cardPromotionalBanner)
    CardView cardPromotionalBanner;
    @BindView(R.id.imgPromotionalBanner)
    AppCompatImageView imgPromotionalBanner;

    /**
     * False while a page request is pending and true once its response, success or error, is
     * handled; the fetch methods show the central progress bar only while it is false, so later
     * pages load without it.
     */
    public boolean loadmore;
    public int playerId;
    /**
     * Rows given to the adapter when it is created: matches, ad rows and sponsor rows in display
     * order. Later pages go to the adapter through addData instead of being added here.
     */
    public ArrayList<MultipleMatchItem> matchList = new ArrayList<>();
    public MyMatchesAdapter matchesAdapter;
    public String teamId;
    public String tournamentId;
    public String ballType;
    public String matchInning;
    public String overs;
    public String year;
    /**
     * Last successful team response; onLoadMoreRequested reads its page info to pick the next page
     * and datetime.
     */
    public BaseResponse baseResponseTeam;
    /**
     * Last successful player response, used the same way as baseResponseTeam for player paging.
     */
    public BaseResponse baseResponsePlayer;
    /**
     * Filled by getPromotionalBanner; the banner click does nothing while it is null.
     */
    public PromotionAdModel promotionAdModel;
    /**
     * Team filter sent by getTeamMatches; the player call sends tournamentCategory instead.
     */
    public String tournamentCategories;
    public String matchCategoryIds;
    public String tournamentCategory;

    /**
     * Sponsor rows parsed from the config's "sponsor_data" array, all of type 4. A refresh (null
     * page) clears them, and they are parsed only while the list is empty, so later pages reuse
     * them and do not insert them again.
     */
    public ArrayList<MultipleMatchItem> itemArrayListSponsor = new ArrayList<>();
    /**
     * True from enqueue until the response is handled; onLoadMoreRequested requires it to be false
     * before it starts another page request.
     */
    public boolean               loadingData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_player_matches, container,false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row taps are handled only under these two host activities; under any other host the rows
        // ignore taps.
        if (getActivity() instanceof PlayerProfileActivity || getActivity() instanceof TeamDetailProfileActivity) {
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guards against an empty list and a negative position before reading
                    // matchesAdapter's data at that index.
                    if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                        MultipleMatchItem item = matchesAdapter.getData().get(position);
                        // Type 4 marks the sponsor rows built from sponsor_data. A tap records an
                        // impression with false as the last argument, where onCardView passes
                        // true, then redirects. Match rows with item type 0 open the scorecard,
                        // and other rows do nothing.
                        if (item.getType() == 4) {
                            CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), item.getSponsor(), false);
                            CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), item.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                        } else if (item.getItemType() == 0) {
                            startScoreCard(position);
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Only the notification icon child is handled; guest users get a login warning
                    // instead of the settings screen.
                    if (view.getId() == R.id.imgNotification) {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                                MultipleMatchItem  item = matchesAdapter.getData().get(position);
                                Intent notificationIntent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                notificationIntent.putExtra("match_id", item.getMatchId());
                                notificationIntent.putExtra("tournament_id", tournamentId);
                                notificationIntent.putExtra("type", "matches");
                                // Rows of type 3 pass false for the "canChagne" extra and all
                                // other rows pass true; the log line records the same value.
                                if (item.getType() == 3) {
                                    notificationIntent.putExtra("canChagne", false);
                                } else {
                                    notificationIntent.putExtra("canChagne", true);
                                }
                                com.orhanobut.logger.Logger.d("can change " + (item.getType() != 3));
                                startActivity(notificationIntent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                        }
                    }
                }
            });
        }
        cardPromotionalBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before a banner has been fetched, or after a fetch found none, are
                // ignored.
                if (promotionAdModel == null) {
                    return;
                }
                // The placement name stays empty unless the host is one of the two profile
                // activities, and for either one it is the player placement name.
                String placementName = "";
                if (getActivity() instanceof TeamDetailProfileActivity || getActivity() instanceof PlayerProfileActivity) {
                    placementName = "player_cricket_profile_matches_tab";
                }
                CommonUtilsKt.handlePromotionRedirection(requireActivity(), promotionAdModel, placementName);
                // For brand promotions, the last two arguments are 0, 1 here, while the display
                // path in getPromotionalBanner passes 1, 0.
                if (promotionAdModel.isBrandPromotion() == 1) {
                    CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, placementName, 0, 1);
                }
            }
        });
        return view;
    }

    /**
     * Entry point for player mode. It needs the views bound by onCreateView, because it shows
     * progressBar at once. The fetch is deferred 400 ms, then the adapter and matchList are
     * emptied so the new filters' first page replaces the old rows.
     */
    public void setData(int playerId, String teamId, String tournamentId, String ballType, String matchInning, String overs, String year, String tournamentCategory, String matchCategoryIds) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = year;
        this.tournamentCategory = tournamentCategory;
        this.matchCategoryIds = matchCategoryIds;
        progressBar.setVisibility(View.VISIBLE);

        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (matchesAdapter != null) {
                    matchesAdapter.setNewData(new ArrayList<>());
                    matchesAdapter.notifyDataSetChanged();
                }
                emptyViewVisibility(false, "");
                matchList.clear();
                // A null page and datetime mark a first-page refresh, which also clears the cached
                // sponsor rows in the callback.
                getPlayerMatches(null, null);

                getPromotionalBanner("player_cricket_profile_matches_tab");
            }
        }, 400);
    }

    /**
     * Fetches the banner for one placement. It returns early when the fragment is detached or
     * checkIsYourApp() is true. The card is shown only when the object under the placementName key
     * parses with non-empty media. Otherwise, and on error, the card keeps its current visibility.
     */
    public final void getPromotionalBanner(String placementName ) {
        if (!isAdded() || CommonUtilsKt.checkIsYourApp()) {
            return;
        }
        CommonUtilsKt.getBrandPromotionData(requireActivity(), placementName, new OnCallBackResponse() {
            @Override
            public void doOnSuccess(Object data) {
                try {
                    // The callback can arrive after the fragment is detached; requireActivity
                    // would throw IllegalStateException then, so it returns first.
                    if (!isAdded()) {
                        return;
                    }

                    BaseResponse response = (BaseResponse) data;
                    JSONObject jsonObject = response.getJsonObject();
                    // The response object is keyed by placement name, so a missing key or a
                    // non-object value means no banner for this tab.
                    if (jsonObject.has(placementName) && jsonObject.optJSONObject(placementName) != null) {
                        Gson gson = new Gson();
                        promotionAdModel = gson.fromJson(jsonObject.optJSONObject(placementName).toString(), PromotionAdModel.class);
                        if (promotionAdModel != null && !Utils.isEmptyString(promotionAdModel.getMedia())) {
                            cardPromotionalBanner.setVisibility(View.VISIBLE);
                            Utils.setImageFromUrl(getActivity(), promotionAdModel.getMedia(), imgPromotionalBanner, true,false,-1, false, null,"","");

                            if (promotionAdModel.isBrandPromotion() == 1) {
                                CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, placementName, 1, 0);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException from reading the response is rethrown unchecked instead of
                    // being handled here.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void doOnError(Object o) {

            }
        });
    }

    /**
     * Entry point for team mode. Unlike setData, it requests the banner at once with the team
     * placement rather than inside the delayed runnable, and teamId must parse as an int when
     * getTeamMatches runs.
     */
    public void setDataTeam(String teamId, String tournamentId, String ballType, String matchInning, String overs,
                            String year, String tournamentCategories) {

        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = year;
        this.tournamentCategories = tournamentCategories;
        progressBar.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (matchesAdapter != null) {
                    matchesAdapter.setNewData(new ArrayList<>());
                    matchesAdapter.notifyDataSetChanged();
                }
                emptyViewVisibility(false, "");
                matchList.clear();
                getTeamMatches(null, null);
            }
        }, 400);

        // Runs right away, before the delayed runnable above, so the banner request is sent ahead
        // of the match request.
        getPromotionalBanner("team_profile_matches_tab");
    }

    /**
     * Loads one page of player matches. A null page means a refresh that replaces the list, while
     * a page number with its datetime from the previous response appends rows. Flags are set
     * before enqueueing, and the callback resets them on both success and error.
     */
    public final void getPlayerMatches(Long page, Long datetime) {

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        txt_error.setVisibility(View.GONE);
        // Every filter field set by setData goes into the request, along with the child
        // association ids from the app config and the "player_matches_tab" source name.
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getPlayerMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), playerId, teamId, tournamentId, ballType, matchInning, overs, year, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), matchCategoryIds, page, datetime, "player_matches_tab", tournamentCategory), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error, load-more is ended. If rows are already shown, for example when a
                // later page fails, they are kept; only an empty list is replaced by the error
                // message in the empty view.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("player matches err " + errorResponse);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreEnd(true);
                    }
                    if (matchList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                baseResponsePlayer = baseResponse;
                ArrayList<MultipleMatchItem> list = new ArrayList<>();
                // The Gson array is reparsed into an org.json JSONArray through its string form,
                // so each element can go to the MultipleMatchItem(JSONObject) constructor.
                JsonArray mainArray = (JsonArray) baseResponse.getData();
                JSONObject jsonConfig = baseResponse.getJsonConfig();

                // Only a refresh drops the cached sponsors, so the parse below runs again for the
                // first page and is skipped on later pages.
                if (page == null) {
                    itemArrayListSponsor.clear();
                }
                try {
                    JSONArray jsonArray = new JSONArray(mainArray.toString());
                    Logger.d("player matches " + mainArray);

                    // Each entry in sponsor_data becomes a type 4 row holding its
                    // SponsorPromotion; they are inserted into the list by addSponsorBanner.
                    if (jsonConfig != null && itemArrayListSponsor.size() == 0) {
                        JSONArray sponsorJsonArray = jsonConfig.optJSONArray("sponsor_data");
                        if (sponsorJsonArray != null && sponsorJsonArray.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < sponsorJsonArray.length(); i++) {
                                MultipleMatchItem item = new MultipleMatchItem();
                                item.setType(4);
                                item.setSponsor(gson.fromJson(sponsorJsonArray.getJSONObject(i).toString(), SponsorPromotion.class));
                                itemArrayListSponsor.add(item);
                            }
                        }
                    }

                    // Hidden before parsing so that a leftover empty or error message is cleared
                    // when data arrives.
                    emptyViewVisibility(false,"");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObj = jsonArray.getJSONObject(i);
                        list.add(new MultipleMatchItem(jObj));
                        // The position is the 1-based row number the next row would take, ads
                        // included. For example, on a first page with an empty matchList and an ad
                        // interval of 4, the third match gives 3 + 0 + 1 = 4, so an ad is appended
                        // as row 4. Row 8 gets the next ad after three more matches. A refresh
                        // (no page) replaces matchList, so its rows are not counted.
                        addBannerAds(list.size() + (page == null ? 0 : matchList.size()) + 1, list);
                    }

                    // The first success builds the adapter over matchList with the sponsors
                    // inserted and load-more enabled. If the response has no page info, load-more
                    // is ended at once, because there is nothing more to fetch.
                    if (matchesAdapter == null) {
                        matchList.addAll(list);
                        addSponsorBanner();
                        matchesAdapter = new MyMatchesAdapter(getActivity(), matchList, false, MatchesFragment.this);
                        // Notification icons are enabled only when the app config exists and
                        // reports isHavingNotification() equal to 1.
                        matchesAdapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1;
                        matchesAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(matchesAdapter);
                        matchesAdapter.setOnLoadMoreListener(MatchesFragment.this, recyclerView);
                        if (baseResponsePlayer != null && !baseResponsePlayer.hasPage()) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // On a refresh with an existing adapter, both the adapter data and
                        // matchList are rebuilt and the sponsors inserted again. A later page only
                        // appends its own rows, with ads, through addData.
                        if (page == null) {
                            matchesAdapter.getData().clear();
                            matchList.clear();
                            matchList.addAll(list);
                            addSponsorBanner();
                            matchesAdapter.setNewData(matchList);
                            matchesAdapter.setEnableLoadMore(true);
                        } else {
                            matchesAdapter.addData(list);
                            matchesAdapter.loadMoreComplete();
                        }
                        // A next page of 0 in the response's page info means the last page has
                        // arrived.
                        if (baseResponsePlayer != null && baseResponsePlayer.hasPage() && baseResponsePlayer.getPage().getNextPage() == 0) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // loadmore turns true only after the response is handled, which lets
                // onLoadMoreRequested fetch again. An adapter with no rows after a success shows
                // the blank-stats message.
                loadmore = true;
                if (matchesAdapter.getData().size() == 0) {
                    emptyViewVisibility(true, getString(R.string.player_match_blank_stat_msg));
                }
                loadingData = false;
            }
        });

    }

    /**
     * Inserts each cached sponsor row into matchList at its 1-based position from the sponsor
     * data, in list order, so each insert shifts the rows after it. A position past the end
     * appends: with 3 rows, position 6 gives index 5, which is more than the size of 3, so the
     * sponsor becomes row 4. Position 2 inserts at index 1.
     */
    public final void addSponsorBanner() {
        if (itemArrayListSponsor != null && !itemArrayListSponsor.isEmpty()) {
            for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                MultipleMatchItem item = itemArrayListSponsor.get(i);
                int position = item.getSponsor().getPosition() - 1;
                if (matchList.size() < position)
                    matchList.add(item);
                else
                    matchList.add(position, item);
            }
        }
    }

    /**
     * Appends one ad row with item type 5 to list when the 1-based row number is a positive
     * multiple of the host's configured interval. It returns with no change when there is no
     * activity, ads are not allowed, there are no ad settings, or the database has no placement
     * config. Hosts other than the two profile activities get no ads.
     */
    public final void addBannerAds(int position, ArrayList<MultipleMatchItem> list) {
        if (getActivity() == null || !CommonUtilsKt.checkAllowToDisplayAds() || NorviRex.getApp().getAppAdsSetting() == null) {
            return;
        }

        if (getActivity() instanceof PlayerProfileActivity) {
            // The row carries the placement config read from the local database under this key;
            // without it, no ad rows are added for the player profile.
            AdPlacementConfig config = NorviRex.database.getAdPlacementConfig("player_profile_matches_tab_listing");
            if (config == null) {
                return;
            }
            MultipleMatchItem item = new MultipleMatchItem();
            item.setItemType(5);

            AdsConfigModel model = new AdsConfigModel();
            model.setAdSize(AdSize.LARGE_BANNER);
            model.setPlacementId(getString(R.string.ad_manager_banner_player_profile_match_listing));
            item.setAdsConfigModel(config);

            // With an interval of 4, rows 4, 8 and 12 qualify and row 6 does not. A null interval
            // adds nothing, and the null check comes before the value is unboxed for the modulo.
            if (NorviRex.getApp().getAppAdsSetting().getMyCricketMatchListingAdPosition() != null && position > 0 && (position % NorviRex.getApp().getAppAdsSetting().getMyCricketMatchListingAdPosition() == 0)) {
                list.add(item);
            }
        } else if (getActivity() instanceof TeamDetailProfileActivity) {
            // Team profile hosts use their own placement key and interval setting, read the same
            // way as in the player branch.
            AdPlacementConfig config = NorviRex.database.getAdPlacementConfig("team_profile_matches_tab_listing");
            if (config == null) {
                return;
            }
            MultipleMatchItem item = new MultipleMatchItem();
            item.setItemType(5);

            AdsConfigModel model = new AdsConfigModel();
            model.setAdSize(AdSize.MEDIUM_RECTANGLE);
            model.setPlacementId(getString(R.string.ad_manager_banner_team_profile_match_listing));
            item.setAdsConfigModel(config);

            if (NorviRex.getApp().getAppAdsSetting().getTeamProfileMatchTabListingAdPosition() != null && position > 0 && (position % NorviRex.getApp().getAppAdsSetting().getTeamProfileMatchTabListingAdPosition() == 0)) {
                list.add(item);
            }
        }
    }

    /**
     * Loads one page of team matches, in the same flow as getPlayerMatches but with the team
     * filters and the "team_matches_tab" source name. Integer.parseInt throws
     * NumberFormatException if teamId is null or not numeric.
     */
    public final void getTeamMatches(Long page, Long datetime) {
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        txt_error.setVisibility(View.GONE);
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getTeamMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), Integer.parseInt(teamId), tournamentId, ballType, matchInning, overs, year, tournamentCategories, page, datetime, "team_matches_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Error handling matches the player path: rows already shown are kept, and only an
                // empty list shows the message.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("tean matches err " + errorResponse);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreEnd(true);
                    }
                    if (matchList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                baseResponseTeam = baseResponse;
                ArrayList<MultipleMatchItem> list = new ArrayList<>();
                JsonArray mainArray = (JsonArray) baseResponse.getData();
                JSONObject jsonConfig = baseResponse.getJsonConfig();

                // As in the player path, only a refresh clears the cached sponsors so that the
                // first page parses them again.
                if (page == null) {
                    itemArrayListSponsor.clear();
                }
                try {
                    JSONArray jsonArray = new JSONArray(mainArray.toString());
                    Logger.d("Team matches " + mainArray);
                    if (jsonConfig != null && itemArrayListSponsor.size() == 0) {
                        JSONArray sponsorJsonArray = jsonConfig.optJSONArray("sponsor_data");
                        if (sponsorJsonArray != null && sponsorJsonArray.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < sponsorJsonArray.length(); i++) {
                                MultipleMatchItem item = new MultipleMatchItem();
                                item.setType(4);
                                item.setSponsor(gson.fromJson(sponsorJsonArray.getJSONObject(i).toString(), SponsorPromotion.class));
                                itemArrayListSponsor.add(item);
                            }
                        }
                    }

                    emptyViewVisibility(false,"");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObj = jsonArray.getJSONObject(i);
                        list.add(new MultipleMatchItem(jObj));
                        // Uses the same row numbering as the player path, so ad rows fall at the
                        // same multiples of the team interval.
                        addBannerAds(list.size() + (page == null ? 0 : matchList.size()) + 1, list);
                    }

                    if (matchesAdapter == null) {
                        matchList.addAll(list);
                        // The same insertion as addSponsorBanner, written out here: 1-based
                        // sponsor positions, appended when past the end.
                        if (itemArrayListSponsor.size() > 0) {
                            for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                MultipleMatchItem item = itemArrayListSponsor.get(i);
                                int position = item.getSponsor().getPosition() - 1;
                                if (matchList.size() < position)
                                    matchList.add(item);
                                else
                                    matchList.add(position, item);
                            }
                        }
                        matchesAdapter = new MyMatchesAdapter(getActivity(), matchList, false, MatchesFragment.this);
                        matchesAdapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1;
                        matchesAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(matchesAdapter);
                        matchesAdapter.setOnLoadMoreListener(MatchesFragment.this, recyclerView);
                        if (baseResponseTeam != null && !baseResponseTeam.hasPage()) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // A refresh rebuilds the adapter data with the sponsors inserted again; a
                        // later page appends only its matches and ad rows.
                        if (page == null) {
                            matchesAdapter.getData().clear();
                            matchList.clear();
                            matchList.addAll(list);
                            if (itemArrayListSponsor.size() > 0) {
                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                    MultipleMatchItem item = itemArrayListSponsor.get(i);
                                    int position = item.getSponsor().getPosition() - 1;
                                    if (matchList.size() < position)
                                        matchList.add(item);
                                    else
                                        matchList.add(position, item);
                                }
                            }
                            matchesAdapter.setNewData(matchList);
                            matchesAdapter.setEnableLoadMore(true);
                        } else {
                            matchesAdapter.addData(list);
                            matchesAdapter.loadMoreComplete();
                        }
                        // A next page of 0 ends load-more, the same rule as in the player path.
                        if (baseResponseTeam != null && baseResponseTeam.hasPage() && baseResponseTeam.getPage().getNextPage() == 0) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlike the player path, there is no blank-state check after a success, so an
                // empty first page leaves the empty view hidden.
                loadmore = true;
                loadingData = false;
            }
        });
    }

    /**
     * Opens the screen for the tapped match row. Types 1 and 3 go to the scoreboard, except
     * abandoned or walkover matches where neither team has innings, which go to match info. All
     * other types go to the match info screen. For types 1 and 3, the match result and win-by
     * values must be non-null, since equalsIgnoreCase is called on them.
     */
    public final void startScoreCard(int position) {
        MultipleMatchItem item = matchesAdapter.getData().get(position);
        if (item.getType() == 1 || item.getType() == 3) {
            if (item.getMatchResult().equalsIgnoreCase("abandoned") || item.getWinby().equalsIgnoreCase("walkover")) {
                // An abandoned or walkover match still opens the non-live scoreboard when either
                // team has at least one innings; otherwise there is no scorecard to show.
                if ((item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) || (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0)) {
                    Intent scoreboard = new Intent(getActivity(), ScoreBoardActivity.class);
                    scoreboard.putExtra("isLiveMatch", false);
                    scoreboard.putExtra("showHeroes", true);
                    scoreboard.putExtra("fromMatch", true);

                    // The team that batted first is passed as team1 and teamId_A: when team A
                    // batted first the order is kept, and otherwise A and B are swapped.
                    if (item.getBatFirstTeamId() == item.getTeamAId()) {
                        scoreboard.putExtra("team1", item.getTeamA());
                        scoreboard.putExtra("team2", item.getTeamB());
                        scoreboard.putExtra("teamId_A", item.getTeamAId());
                        scoreboard.putExtra("teamId_B", item.getTeamBId());
                        scoreboard.putExtra("team_A_logo", item.getTeamBLogo());
                        scoreboard.putExtra("team_B_logo", item.getTeamALogo());
                    } else {
                        scoreboard.putExtra("team1", item.getTeamB());
                        scoreboard.putExtra("team2", item.getTeamA());
                        scoreboard.putExtra("teamId_A", item.getTeamBId());
                        scoreboard.putExtra("teamId_B", item.getTeamAId());
                        scoreboard.putExtra("team_A_logo", item.getTeamALogo());
                        scoreboard.putExtra("team_B_logo", item.getTeamBLogo());
                    }

                    scoreboard.putExtra("groundName", item.getGroundName());
                    scoreboard.putExtra("match_id", item.getMatchId());
                    startActivity(scoreboard);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                } else {
                    // Abandoned or walkover matches with no innings get the match info screen,
                    // with the same extras as unplayed matches.
                    Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                    intent.putExtra("matchId", item.getMatchId());
                    intent.putExtra("team1", item.getTeamA());
                    intent.putExtra("team2", item.getTeamB());
                    intent.putExtra("team_A", item.getTeamAId());
                    intent.putExtra("team_B", item.getTeamBId());
                    intent.putExtra("tournament_id", item.getTournamentId());
                    startActivity(intent);
                }
            } else {
                Intent scoreboard = new Intent(getActivity(), ScoreBoardActivity.class);
                // Type 1 opens the scoreboard as live without heroes; type 3 opens it as finished
                // with heroes shown.
                if (item.getType() == 1) {
                    scoreboard.putExtra("isLiveMatch", true);
                    scoreboard.putExtra("showHeroes", false);
                } else {
                    scoreboard.putExtra("isLiveMatch", false);
                    scoreboard.putExtra("showHeroes", true);
                }

                scoreboard.putExtra("fromMatch", true);

                if (item.getBatFirstTeamId() == item.getTeamAId()) {
                    scoreboard.putExtra("team1", item.getTeamA());
                    scoreboard.putExtra("team2", item.getTeamB());
                    scoreboard.putExtra("teamId_A", item.getTeamAId());
                    scoreboard.putExtra("teamId_B", item.getTeamBId());
                    scoreboard.putExtra("team_A_logo", item.getTeamBLogo());
                    scoreboard.putExtra("team_B_logo", item.getTeamALogo());
                } else {
                    scoreboard.putExtra("team1", item.getTeamB());
                    scoreboard.putExtra("team2", item.getTeamA());
                    scoreboard.putExtra("teamId_A", item.getTeamBId());
                    scoreboard.putExtra("teamId_B", item.getTeamAId());
                    scoreboard.putExtra("team_A_logo", item.getTeamALogo());
                    scoreboard.putExtra("team_B_logo", item.getTeamBLogo());
                }

                scoreboard.putExtra("groundName", item.getGroundName());
                scoreboard.putExtra("match_id", item.getMatchId());
                startActivity(scoreboard);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        } else {
            // Any type other than 1 or 3 opens match info, keyed by match id, both teams and the
            // tournament.
            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            intent.putExtra("matchId", item.getMatchId());
            intent.putExtra("team1", item.getTeamA());
            intent.putExtra("team2", item.getTeamB());
            intent.putExtra("team_A", item.getTeamAId());
            intent.putExtra("team_B", item.getTeamBId());
            intent.putExtra("tournament_id", item.getTournamentId());
            startActivity(intent);
        }
    }


    /**
     * Hiding only hides the container. Showing sets the fixed empty-card image, puts msg in the
     * title and hides the detail text, so callers pass the message to display.
     */
    public final void emptyViewVisibility(boolean showEmpty, String msg) {
        if (!showEmpty) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Runs two independent checks, one per mode, each against its own saved response. A mode
     * fetches its next page only when no request is pending, the last response has been handled,
     * and the server reports a next page. Otherwise, 1.5 s later, load-more is ended if loadmore
     * is still true and that mode has a response, so the footer stops. A mode whose response is
     * null neither fetches nor ends load-more.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore && baseResponsePlayer != null && baseResponsePlayer.hasPage() && baseResponsePlayer.getPage().hasNextPage()) {
            getPlayerMatches(baseResponsePlayer.getPage().getNextPage(), baseResponsePlayer.getPage().getDatetime());
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the delay, because a request may have started in the
                    // meantime and set loadmore to false.
                    if (loadmore && baseResponsePlayer != null) {
                        matchesAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }

        if (!loadingData && loadmore && baseResponseTeam != null && baseResponseTeam.hasPage() && baseResponseTeam.getPage().hasNextPage()) {
            getTeamMatches(baseResponseTeam.getPage().getNextPage(), baseResponseTeam.getPage().getDatetime());
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore && baseResponseTeam != null) {
                        matchesAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    /**
     * Records a sponsor card impression with true as the last argument, where the tap handler
     * passes false.
     */
    @Override
    public void onCardView(@NonNull SponsorPromotion item) {
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), item, true);
    }
}
