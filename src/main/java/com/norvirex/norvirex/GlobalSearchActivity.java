/*
 * Runs the app's search screen: a query typed into the toolbar or picked from the recent list is
 * debounced, sent to one of three search endpoints, and the returned players, tournaments, matches
 * and teams arrays each become one tab in a ViewPager of GlobalSearchFragment pages. The per-type
 * responses kept in fields carry the paging cursors that callLoadMore uses to fetch further pages
 * of a single type. The callLoadMore flag holds such requests back while a response is still being
 * handled. The toolbar's right-hand icon cycles through scan, search and clear states tracked in
 * isEnableSearch. Taps in the quick-search list open detail screens, toggle tournament follows,
 * open notification settings, or load team and player lists into dialog fragments.
 */
package com.norvirex.norvirex;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SearchMultiItemModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TrendingModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.search.SearchLoadMore;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as the tab listener for the result tabs, the click listener for the toolbar icons, and the
 * SearchLoadMore target that result pages call when they want the next page of their type.
 */
public class GlobalSearchActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, SearchLoadMore {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.chipCloud)
    ChipCloud chipCloud;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout relTab;
    @BindView(R.id.imgToolBack)
    ImageView ivback;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.rvQuickSearch)
    RecyclerView rvQuickSearch;
    @BindView(R.id.rvRecentSearch)
    RecyclerView rvRecentSearch;
    @BindView(R.id.tvClearRecentSearches)
    TextView tvClearRecentSearches;
    @BindView(R.id.rtlRecentSearch)
    RelativeLayout rtlRecentSearch;
    @BindView(R.id.rtlTrending)
    RelativeLayout rtlTrending;
    @BindView(R.id.laySearchSuggestion)
    LinearLayout laySearchSuggestion;
    @BindView(R.id.tvScanCode)
    TextView tvScanCode;
    @BindView(R.id.lnrScanCode)
    LinearLayout lnrScanCode;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    

    /**
     * Maps a tab title string (the same resource strings used as tab labels and type names) to
     * that tab's pager index. It is rebuilt on each fresh, non-load-more response, and indexes are
     * given in the order players, tournaments, matches, teams, counting only non-empty arrays.
     */
    public HashMap<String, Integer> hashMap;

    /**
     * Replaced by an empty adapter in removeTabs and filled in searchApiCall; every page lookup
     * goes through getFragment with an index from hashMap, so the two must be built from the same
     * response.
     */
    public CommonPagerAdapter pagerAdapter;

    /**
     * Scratch reference that each page lookup overwrites; it holds whichever page was fetched
     * last, not a fixed tab.
     */
    public GlobalSearchFragment globalSearchFragment;

    /**
     * Set in onCreate from the intent extra, the signed-in user's city or the stored preference.
     */
    public int cityId;

    /**
     * Latest successful search response. Null means nothing has arrived for the current search
     * yet, which makes searchApiCall treat the next response as the first one and copy it into all
     * four per-type fields.
     */
    public BaseResponse baseResponse;
    /**
     * Per-type responses whose page objects supply nextPage and datetime to callLoadMore; a
     * load-more response replaces only the field of its own type.
     */
    public BaseResponse playerBaseResponse;
    public BaseResponse matchBaseResponse;
    public BaseResponse teamBaseResponse;
    public BaseResponse tournamentBaseResponse;
    /**
     * Load-more gate: set false at the start of every searchApiCall and back to true once a
     * response has been handled, so scroll requests from pages that arrive in between are ignored
     * instead of starting a second request.
     */
    public boolean callLoadMore;
    /**
     * Debounce delay for performSearch: the request is sent 1.5 s after the last trigger, and a
     * new trigger inside that window replaces the pending one.
     */
    public final long DELAY = 1500; // Milliseconds
    public ArrayList<TrendingModel> trendingList = new ArrayList<>();
    public ArrayList<TitleValueModel> searchTags = new ArrayList<>();
    public ArrayList<SearchMultiItemModel> searchMultiItemResult = new ArrayList<>();
    /**
     * When true and no association search is configured, searchApiCall uses the keyword-free
     * endpoint and performSearch accepts an empty query; every caller in this class sets it false
     * before searching.
     */
    public boolean isDefaultSearch;
    /**
     * 1 means the icon runs performSearch and 2 means it clears the query; onCreate, the text
     * watcher, searchApiCall and the clear path in onClick move between the three values.
     */
    public int isEnableSearch = 0;//0 for show qrcode icon
    public RecentSearchAdapterKt recentSearchAdapterKt;
    public SearchResultMultiItemAdapterKt searchResultMultiItemAdapterKt;
    /**
     * Schedules the delayed push of result arrays into the tab pages. A cancelled java.util.Timer
     * cannot accept new tasks, so searchApiCall replaces it before each schedule, while removeTabs
     * and onStop only cancel it.
     */
    public Timer pagerTimer = new Timer();

    /**
     * Debounce timer for performSearch, replaced after each cancel for the same reason as
     * pagerTimer.
     */
    public Timer timer = new Timer();
    /**
     * Type restriction from the intent extra, compared case-insensitively with the tab title
     * strings; empty means all types.
     */
    public String searchType = "";
    /**
     * Read from the intent and passed on to the tournament page through setTournamentData.
     */
    public boolean isSelectTournament = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_global_search_screen);
        // Every @BindView field stays null until this call, so it has to come after setContentView
        // and before any view is touched below.
        ButterKnife.bind(this);

        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);
        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        ivCross.setImageResource(R.drawable.search_btn);
        // Starts in search-icon mode; only the general-search branch below switches the icon back
        // to the QR scanner.
        isEnableSearch = 1;

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Both extras are optional; without them the screen searches every type and the tournament
        // flag stays false.
        if (getIntent().hasExtra("extra_search_type")) {
            searchType = getIntent().getExtras().getString("extra_search_type", "");
        }

        if (getIntent().hasExtra("extra_select_tournament")) {
            isSelectTournament = getIntent().getExtras().getBoolean("extra_select_tournament", false);
        }

        tabLayout.addOnTabSelectedListener(this);
        rtlTrending.setVisibility(View.GONE);
        // Tournament, match and player restrictions set a matching hint and hide the suggestion
        // layout. Any other value, including empty and the teams title, takes the general branch
        // with the QR icon, the general hint and the list setup in initControl.
        if (searchType.equalsIgnoreCase(getString(R.string.title_tournament))) {
            edtSearch.setHint(getString(R.string.global_search_tournaments_hint));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
            edtSearch.setHint(getString(R.string.global_search_matches_hint));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.fr_players))) {
            edtSearch.setHint(getString(R.string.search_player));
            laySearchSuggestion.setVisibility(View.GONE);
        } else {
            isEnableSearch = 0;
            ivCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24);
            edtSearch.setHint(getString(R.string.global_search_hint));
            initControl();
        }

        txt_error.setText(getString(R.string.search_error));

        // Any edit, including one made by setText elsewhere in this class, fires these callbacks
        // synchronously on the main thread.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int length = edtSearch.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At two characters or fewer the result tabs and error text are hidden; for
                // example deleting a query down to "ab" hides the pager until the next search.
                // Longer text keeps whatever results are showing.
                if (s.toString().length() <= 2) {
                    relTab.setVisibility(View.GONE);
                    txt_error.setVisibility(View.GONE);
                }

                // Every edit puts the icon back into search mode, so after results are shown
                // typing turns the clear icon back into a search button.
                ivCross.setImageResource(R.drawable.search_btn);
                isEnableSearch = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search action; any other action returns
                // false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isDefaultSearch = false;
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        // Trace: an intent value of 0 for a signed-in user takes the user's city; every other
        // case, including a non-zero intent value or a guest, takes pref_city_id from preferences,
        // so a non-zero intent value ends up replaced by the stored one.
        cityId = getIntent().getIntExtra("cityId", 0);

        if (cityId == 0 && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        } else {
            cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");
        }

        bindWidgetEventHandler();

    }

    /**
     * Gives both lists vertical linear layouts; onCreate calls it only in its general-search
     * branch, so under a type restriction neither list gets a layout manager here.
     */
    public final void initControl() {
        rvRecentSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQuickSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Leaves the recent-search section hidden for every user; the guest check returns early with
     * the same visible result.
     */
    public final void getRecentSearch() {

        if (NorviRex.getApp().isGuestUser()) {
            rtlRecentSearch.setVisibility(View.GONE);
            return;
        }

        rtlRecentSearch.setVisibility(View.GONE);
    }

    /**
     * Clears recent searches on the server for signed-in users; guests just get the section
     * hidden. On error the server message is shown and the section stays as it was; on success it
     * is hidden.
     */
    public final void clearRecentSearch() {
        if (NorviRex.getApp().isGuestUser()) {
            rtlRecentSearch.setVisibility(View.GONE);
            return;
        }

        Call<JsonObject> call = NorviRex.apiClient.clearRecentSearch(Utils.udid(this), NorviRex.getApp().getAccessToken());

        // Requests go through ApiCallManager under a name, the same mechanism onStop uses to
        // cancel the search call by its name.
        ApiCallManager.enqueue("clearRecentSearch", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(GlobalSearchActivity.this, err.getMessage());
                    return;
                }
                rtlRecentSearch.setVisibility(View.GONE);

                Logger.d("clearRecentSearch  " + baseResponse.getData().toString());

            }
        });
    }

    public final void bindWidgetEventHandler() {

        tvScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_red_18, this), null, null, null);
        tvScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner with the same extras as the toolbar icon does in onClick when
                // isEnableSearch is 0.
                Intent intent = new Intent(GlobalSearchActivity.this, BarcodeScannerActivityKt.class);
                intent.putExtra("isPlayer", true);
                intent.putExtra("barcodeScanType", "globalScan");
                startActivity(intent);
                Utils.activityChangeAnimationBottom(GlobalSearchActivity.this, true);
            }
        });

        rvRecentSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until the recent-search adapter exists. The tapped entry
                // becomes the query with the cursor at its end and is run as a keyword search
                // through the usual debounce.
                if (recentSearchAdapterKt == null)
                    return;
                // The adapter's items are cast straight to CharSequence, so they must be text.
                edtSearch.setText((CharSequence) recentSearchAdapterKt.getData().get(position));
                edtSearch.setSelection(edtSearch.getText().length());
                isDefaultSearch = false;
                performSearch();
            }
        });

        tvClearRecentSearches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRecentSearch();
            }
        });

        rvQuickSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until the result adapter exists; the item type below decides
                // which screen opens.
                if (searchResultMultiItemAdapterKt == null)
                    return;

                SearchMultiItemModel searchMultiItemModel = searchResultMultiItemAdapterKt.getData().get(position);

                int itemType = searchMultiItemModel.getItemType();
                switch (itemType) {

                    case 3: // tournament
                        if (searchMultiItemModel.getTournament() != null) {
                            Intent intent = new Intent(GlobalSearchActivity.this, TournamentMatchesActivity.class);
                            intent.putExtra("title", searchMultiItemModel.getTournament().getName());
                            intent.putExtra("tournamentId", searchMultiItemModel.getTournament().getTournamentId());
                            intent.putExtra("tournament_logo", searchMultiItemModel.getTournament().getLogo());
                            intent.putExtra("tournament_cover", searchMultiItemModel.getTournament().getCoverPhoto());
                            startActivity(intent);
                        }
                        break;

                    case 4: // match
                        if (searchMultiItemModel.getMultipleMatchItem() != null) {
                            MultipleMatchItem multipleMatchItem = searchMultiItemModel.getMultipleMatchItem();

                            // Routing trace: a match whose type is neither 1 nor 3 opens the
                            // upcoming-match screen. Types 1 and 3 go to the scoreboard unless the
                            // result reads abandoned or the win was a walkover; those still open
                            // the scoreboard as a finished match when either side has innings, and
                            // otherwise the upcoming screen.
                            if (multipleMatchItem.getType() != 1 && multipleMatchItem.getType() != 3) {
                                Intent intent = new Intent(GlobalSearchActivity.this, UpcomingMatchInfoActivityKt.class);
                                intent.putExtra("matchId", multipleMatchItem.getMatchId());
                                intent.putExtra("team1", multipleMatchItem.getTeamA());
                                intent.putExtra("team2", multipleMatchItem.getTeamB());
                                intent.putExtra("team_A", multipleMatchItem.getTeamAId());
                                intent.putExtra("team_B", multipleMatchItem.getTeamBId());
                                intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                            } else if (!multipleMatchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) && !multipleMatchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                Intent intent = new Intent(GlobalSearchActivity.this, ScoreBoardActivity.class);
                                intent.putExtra("fromMatch", true);
                                // Type 1 is sent to the scoreboard as a live match without heroes;
                                // type 3 as a finished match with heroes.
                                if (multipleMatchItem.getType() == 1) {
                                    intent.putExtra("showHeroes", false);
                                    intent.putExtra("isLiveMatch", true);
                                } else {
                                    intent.putExtra("showHeroes", true);
                                    intent.putExtra("isLiveMatch", false);
                                }
                                // The side that batted first is always sent as team1, teamId_A and
                                // team_A_logo; when team B batted first every A and B value swaps
                                // places in the extras.
                                if (multipleMatchItem.getBatFirstTeamId() == multipleMatchItem.getTeamAId()) {
                                    intent.putExtra("team1", multipleMatchItem.getTeamA());
                                    intent.putExtra("team2", multipleMatchItem.getTeamB());
                                    intent.putExtra("teamId_A", multipleMatchItem.getTeamAId());
                                    intent.putExtra("teamId_B", multipleMatchItem.getTeamBId());
                                    intent.putExtra("team_A_logo", multipleMatchItem.getTeamALogo());
                                    intent.putExtra("team_B_logo", multipleMatchItem.getTeamBLogo());
                                } else {
                                    intent.putExtra("team1", multipleMatchItem.getTeamB());
                                    intent.putExtra("team2", multipleMatchItem.getTeamA());
                                    intent.putExtra("teamId_A", multipleMatchItem.getTeamBId());
                                    intent.putExtra("teamId_B", multipleMatchItem.getTeamAId());
                                    intent.putExtra("team_A_logo", multipleMatchItem.getTeamBLogo());
                                    intent.putExtra("team_B_logo", multipleMatchItem.getTeamALogo());
                                }
                                intent.putExtra("groundName", multipleMatchItem.getGroundName());
                                intent.putExtra("match_id", multipleMatchItem.getMatchId());
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                            } else if (multipleMatchItem.getTeamAInnings() != null && multipleMatchItem.getTeamAInnings().size() > 0 || multipleMatchItem.getTeamBInnings() != null && multipleMatchItem.getTeamBInnings().size() > 0) {
                                Intent intent = new Intent(GlobalSearchActivity.this, ScoreBoardActivity.class);
                                intent.putExtra("fromMatch", true);
                                intent.putExtra("showHeroes", true);
                                intent.putExtra("isLiveMatch", false);

                                if (multipleMatchItem.getBatFirstTeamId() == multipleMatchItem.getTeamAId()) {
                                    intent.putExtra("team1", multipleMatchItem.getTeamA());
                                    intent.putExtra("team2", multipleMatchItem.getTeamB());
                                    intent.putExtra("teamId_A", multipleMatchItem.getTeamAId());
                                    intent.putExtra("teamId_B", multipleMatchItem.getTeamBId());
                                    intent.putExtra("team_A_logo", multipleMatchItem.getTeamALogo());
                                    intent.putExtra("team_B_logo", multipleMatchItem.getTeamBLogo());
                                } else {
                                    intent.putExtra("team1", multipleMatchItem.getTeamB());
                                    intent.putExtra("team2", multipleMatchItem.getTeamA());
                                    intent.putExtra("teamId_A", multipleMatchItem.getTeamBId());
                                    intent.putExtra("teamId_B", multipleMatchItem.getTeamAId());
                                    intent.putExtra("team_A_logo", multipleMatchItem.getTeamBLogo());
                                    intent.putExtra("team_B_logo", multipleMatchItem.getTeamALogo());
                                }
                                intent.putExtra("groundName", multipleMatchItem.getGroundName());
                                intent.putExtra("match_id", multipleMatchItem.getMatchId());
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                            } else {
                                Intent intent = new Intent(GlobalSearchActivity.this, UpcomingMatchInfoActivityKt.class);
                                intent.putExtra("matchId", multipleMatchItem.getMatchId());
                                intent.putExtra("team1", multipleMatchItem.getTeamA());
                                intent.putExtra("team2", multipleMatchItem.getTeamB());
                                intent.putExtra("team_A", multipleMatchItem.getTeamAId());
                                intent.putExtra("team_B", multipleMatchItem.getTeamBId());
                                intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                startActivity(intent);

                            }
                        }
                        break;

                    case 2: // player
                        if (searchMultiItemModel.getPlayer() != null) {
                            // Only the player id is passed; the two trailing arguments are null.
                            Utils.openMiniProfile(GlobalSearchActivity.this, searchMultiItemModel.getPlayer().getPkPlayerId(), null, null);
                        }
                        break;
                    case 5: // team
                        if (searchMultiItemModel.getTeam() != null) {
                            Intent intent = new Intent(GlobalSearchActivity.this, TeamDetailProfileActivity.class);
                            // The team id goes into the intent as a String built by concatenation,
                            // not as a number.
                            intent.putExtra("teamId", "" + searchMultiItemModel.getTeam().getPk_teamID());
                            startActivity(intent);
                        }
                        break;
                    case 6: // "see all" item, jumps to the matching tab
                        // Selects fixed pager positions 0 to 3 for players, tournament, match and
                        // team. The players check uses the string resource while the other three
                        // use literals; an empty type returns early and an unknown one changes
                        // nothing.
                        if (searchMultiItemModel.getType() != null) {
                            if (Utils.isEmptyString(searchMultiItemModel.getType()))
                                return;

                            if (searchMultiItemModel.getType().equals(getString(R.string.fr_players))) {
                                viewPager.setCurrentItem(0);
                            } else if (searchMultiItemModel.getType().equals("tournament")) {
                                viewPager.setCurrentItem(1);
                            } else if (searchMultiItemModel.getType().equals("match")) {
                                viewPager.setCurrentItem(2);
                            } else if (searchMultiItemModel.getType().equals("team")) {
                                viewPager.setCurrentItem(3);
                            }
                        }
                        break;
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The base handling runs first, then the child view's id decides the action for
                // the item type.
                super.onItemChildClick(adapter, view, position);

                if (searchResultMultiItemAdapterKt == null)
                    return;
                SearchMultiItemModel multiItemModel = searchResultMultiItemAdapterKt.getData().get(position);
                int itemType = multiItemModel.getItemType();
                switch (itemType) {
                    case 3: // tournament
                        if (multiItemModel.getTournament() != null) {
                            switch (view.getId()) {
                                // Guests get a login warning instead of a request for both
                                // tournament buttons and the match notification button.
                                case R.id.btnFollow:
                                    if (NorviRex.getApp().isGuestUser()) {
                                        String msg = getString(R.string.please_login_msg);
                                        CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, msg);
                                    } else {
                                        // Toggles the follow state of the tournament at this
                                        // position through the server.
                                        setAsFavorite(position);
                                    }
                                    break;
                                case R.id.imgNotification:
                                    if (NorviRex.getApp().isGuestUser()) {
                                        String msg = getString(R.string.please_login_msg);
                                        CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, msg);
                                    } else {
                                        // Opens notification settings only while the adapter holds
                                        // at least one item. A tournament is sent with match_id
                                        // -1, and canChagne is false only for tournament type 3.
                                        if (adapter != null && adapter.getData().size() > 0) {

                                            Intent intent = new Intent(GlobalSearchActivity.this, NotificationSettingsActivityKt.class);
                                            intent.putExtra("match_id", -1);
                                            intent.putExtra("tournament_id", multiItemModel.getTournament().getTournamentId());
                                            intent.putExtra("type", "tournaments");
                                            intent.putExtra("canChagne", multiItemModel.getTournament().getType() != 3);
                                            startActivity(intent);
                                            Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                                        }
                                    }
                                    break;
                            }

                        }
                        break;
                    case 4: // match

                        if (multiItemModel.getMultipleMatchItem() != null) {

                            switch (view.getId()) {
                                case R.id.imgNotification:
                                    if (NorviRex.getApp().isGuestUser()) {
                                        String msg = getString(R.string.please_login_msg);
                                        CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, msg);
                                    } else {
                                        // Match notifications send the match's own id and
                                        // tournament id with type "matches"; canChagne is false
                                        // only for match type 3.
                                        MultipleMatchItem multipleMatchItem = multiItemModel.getMultipleMatchItem();

                                        Intent intent = new Intent(GlobalSearchActivity.this, NotificationSettingsActivityKt.class);
                                        intent.putExtra("match_id", multipleMatchItem.getMatchId());
                                        intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                        intent.putExtra("type", "matches");
                                        intent.putExtra("canChagne", multipleMatchItem.getType() != 3);
                                        startActivity(intent);
                                        Utils.activityChangeAnimationSlide(GlobalSearchActivity.this, true);
                                    }
                                    break;
                            }
                        }
                        break;

                    case 2: // player
                        if (multiItemModel.getPlayer() != null) {
                            switch (view.getId()) {

                                case R.id.tvTeams:
                                    // Loads the player's teams and shows them in a
                                    // TeamListFragment dialog.
                                    getTeamsOfPlayer(multiItemModel.getPlayer());
                                    break;
                            }
                        }
                        break;
                    case 5: // team
                        if (multiItemModel.getTeam() != null) {

                            switch (view.getId()) {
                                case R.id.tvMembers:
                                    // Loads the team's players and shows them in a
                                    // TeamVerificationFragment with isVarification false.
                                    getTeamPlayers(multiItemModel.getTeam(), false);
                                    break;

                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends the opposite of the tournament's current follow flag: 1 becomes 0 and any other value
     * becomes 1. The item is read from searchMultiItemResult at the same position the click
     * handler used on the adapter's data, so that list has to hold the same items in the same
     * order.
     */
    public final void setAsFavorite(int position) {
        final SetTournametAsFavoriteRequest request = new SetTournametAsFavoriteRequest(searchMultiItemResult.get(position).getTournament().getTournamentId(),
                searchMultiItemResult.get(position).getTournament().getIsFavourite() == 1 ? 0 : 1);

        Call<JsonObject> call = NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(this), NorviRex.getApp().getAccessToken(), request);

        // Errors are only logged; the local flag and the list stay unchanged, so the button keeps
        // its old state.
        ApiCallManager.enqueue("endorse-player", call, new CallbackAdapter() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    return;
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());

                        try {
                            JSONObject data = new JSONObject(jsonObject.toString());

                            // Only a follow (new flag 1) shows the server's message, logs the
                            // analytics event and may show the notification nudge; an unfollow
                            // updates the item without a message.
                            if (request.isFavourite == 1) {
                                CommonUtilsKt.showBottomSuccessBar(GlobalSearchActivity.this, "", data.optString("message"));

                                try {
                                    // Wrapped in try so an analytics failure cannot stop the local
                                    // update below.
                                    FirebaseHelper.getInstance(GlobalSearchActivity.this).logEvent("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(request.tournamentId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                if (Utils.isNotificationNudge(GlobalSearchActivity.this)) {
                                    showNotificationEnableNudge(searchMultiItemResult.get(position).getTournament().getName());
                                }
                            }

                            // The local flag is updated only after a response whose data parsed as
                            // JSON; a JSONException jumps past this line, leaving the list showing
                            // the old state.
                            searchMultiItemResult.get(position).getTournament().setIsFavourite(request.isFavourite);
                            searchResultMultiItemAdapterKt.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks the user to enable notifications after following the named tournament. "Not now" stores
     * the current time in app preferences under key_last_notification_dialog_nudge_time; "Sure"
     * opens the notification settings screen.
     */
    public final void showNotificationEnableNudge(final String tournamentName) {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnNegative:
                        PreferenceUtil.getInstance(GlobalSearchActivity.this, AppConstants.APP_PREF)
                                .putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());

                        break;
                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(GlobalSearchActivity.this);
                        break;
                }
            }
        };

        // The message string is formatted with the tournament name as its single argument.
        Utils.ShowPermissionAlertCustom(this, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_tournament, tournamentName), getString(R.string.sure),
                getString(R.string.not_now), onClickListener);

    }

    /**
     * Fetches the teams of one player by id, passing null for every other filter, and shows them
     * in a dialog.
     */
    public final void getTeamsOfPlayer(final Player player) {

        Dialog dialog = Utils.showProgress(GlobalSearchActivity.this, true);
        NorviRex.apiClient.getPlayerTeams(Utils.udid(GlobalSearchActivity.this), NorviRex.getApp().getAccessToken(),
                player.getPkPlayerId(), null, null, null,
                null, null, null, null, null, null, null, null)
                .enqueue(new CallbackAdapter() {
                    @Override
                    public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse baseResponse) {
                        // The progress dialog is dismissed before any other check, so every
                        // outcome removes it, including when the activity is finishing.
                        Utils.hideProgress(dialog);
                        // Once the activity is finishing no warning or dialog is shown.
                        if (isFinishing()) {
                            return;
                        }

                        if (err != null) {
                            Logger.d("getTeamPlayer err " + err);
                            CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, getString(R.string.not_teams_for_player));
                            return;
                        }

                        // Each element of the data array becomes one TeamData; the Gson array is
                        // written out and parsed again with org.json because TeamData is built
                        // from a JSONObject.
                        ArrayList<TeamData> teamDataList = new ArrayList<>();
                        JsonElement element = (JsonArray) baseResponse.getData();
                        try {

                            JSONArray jsonArray = new JSONArray(element.toString());
                            Logger.d("getPlayerTeams " + element);
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                teamDataList.add(new TeamData(jsonObject));
                            }

                            // Any dialog already shown under the verify tag is removed in the same
                            // transaction, and the transaction goes on the back stack so Back
                            // dismisses the new dialog.
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                            if (prev != null) {
                                ft.remove(prev);
                            }

                            ft.addToBackStack(null);
                            DialogFragment dialogFragment = TeamListFragment.newInstance(player, teamDataList);
                            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            dialogFragment.show(ft, getString(R.string.verify));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches the members of a team, passing its id as a string with the fixed arguments 0 and
     * 100, and shows them in a TeamVerificationFragment.
     */
    public final void getTeamPlayers(final Team team, final boolean isVarification) {
        Dialog dialog = Utils.showProgress(GlobalSearchActivity.this, true);
        NorviRex.apiClient.getTeamPlayer(Utils.udid(GlobalSearchActivity.this), NorviRex.getApp().getAccessToken(),
                String.valueOf(team.getPk_teamID()), 0, 100)
                .enqueue(new CallbackAdapter() {
                    @Override
                    public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse baseResponse) {
                        // As in getTeamsOfPlayer, the progress dialog is dismissed first so it
                        // never outlives the request.
                        Utils.hideProgress(dialog);
                        if (isFinishing()) {
                            return;
                        }

                        if (err != null) {
                            Logger.d("getTeamPlayer err " + err);
                            CommonUtilsKt.showBottomWarningBar(GlobalSearchActivity.this, getString(R.string.no_team_players));
                            return;
                        }

                        JsonElement element = (JsonArray) baseResponse.getData();
                        try {
                            Logger.d("getTeamPlayer " + element);
                            ArrayList<Player> playerList = new ArrayList<>();

                            JSONArray jsonArray = new JSONArray(element.toString());
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                // Each element of the array becomes one Player, built with false
                                // as its second argument.
                                playerList.add(new Player(jsonObject, false));
                            }

                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                            if (prev != null) {
                                ft.remove(prev);
                            }

                            ft.addToBackStack(null);
                            // isVarification is passed through unchanged to the fragment.
                            DialogFragment dialogFragment = TeamVerificationFragment.newInstance(team, playerList, isVarification);
                            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            dialogFragment.show(ft, getString(R.string.verify));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same hint mapping as onCreate plus a teams hint; unlike onCreate it changes neither the
     * suggestion layout nor the icon.
     */
    public final void setSearchHintText() {
        if (searchType.equalsIgnoreCase(getString(R.string.title_tournament))) {
            edtSearch.setHint(getString(R.string.global_search_tournaments_hint));
        } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
            edtSearch.setHint(getString(R.string.global_search_matches_hint));
        } else if (searchType.equalsIgnoreCase(getString(R.string.fr_players))) {
            edtSearch.setHint(getString(R.string.search_player));
        } else if (searchType.equalsIgnoreCase(getString(R.string.title_teams))) {
            edtSearch.setHint(getString(R.string.search_team));
        } else {
            edtSearch.setHint(getString(R.string.global_search_hint));
        }
    }

    /**
     * Cancels any pending push of results so arrays from an earlier response cannot reach the new
     * pages, clears the tabs, and installs an empty adapter so the pager drops the previous pages.
     */
    public final void removeTabs() {

        if (pagerTimer != null) {
            pagerTimer.cancel();
        }
        tabLayout.removeAllTabs();
        if (getSupportFragmentManager() != null) {
            pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 0);
            viewPager.setAdapter(pagerAdapter);
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button finishes with the bottom animation, and the item is still passed to
        // super afterwards.
        switch (item.getItemId()) {

            case android.R.id.home:
                Utils.finishActivityBottom(this);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager on the same page as the selected tab.
        viewPager.setCurrentItem(tab.getPosition());

        // Tabs with custom views are drawn as a green pill with white text while selected;
        // onTabUnselected restores gray and black.
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tvTabText = view.findViewById(R.id.tvTabText);
            tvTabText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // Only positions above 0 swap the quick-search list for the pager here; tab 0 does the
        // same in onTabReselected.
        if (tab.getPosition() > 0) {
            rvQuickSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }

        switch (tab.getPosition()) {
            case 0:

                break;

            case 1:
                break;

            case 2:
                break;

            case 3:
                break;
        }

        // In try so an analytics failure, including a tab without text, cannot stop tab selection;
        // the event records the tab label in upper case and the current query.
        try {
            FirebaseHelper.getInstance(GlobalSearchActivity.this).logEvent("global_search_click", "type", tab.getText().toString().toUpperCase(), "searchString", edtSearch.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tvTabText = view.findViewById(R.id.tvTabText);
            tvTabText.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting tab 0 swaps the quick-search list for the pager and reapplies the selected
        // style, matching what selection does for the other tabs.
        if (tab.getPosition() == 0) {
            rvQuickSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            View view = tab.getCustomView();
            if (view != null) {
                view.setBackgroundResource(R.drawable.round_corner_green_fill);
                TextView tvTabText = view.findViewById(R.id.tvTabText);
                tvTabText.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolBack:
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                Utils.hideKeyboard(GlobalSearchActivity.this, view);
                onBackPressed();
                break;

            case R.id.layNoData:
                Utils.hideKeyboard(GlobalSearchActivity.this, view);
                break;



            // The icon's action follows isEnableSearch: 0 opens the scanner, 1 runs a keyword
            // search, and any other value, which is 2 after a search, clears the screen.
            case R.id.imgToolCross:

                if (isEnableSearch == 0) {
                    Intent intent = new Intent(this, BarcodeScannerActivityKt.class);
                    intent.putExtra("isPlayer", true);
                    intent.putExtra("barcodeScanType", "globalScan");
                    startActivity(intent);
                    Utils.activityChangeAnimationBottom(GlobalSearchActivity.this, true);
                } else if (isEnableSearch == 1) {
                    isDefaultSearch = false;
                    performSearch();
                } else {
                    // Clearing the cached responses makes the next response count as the first one
                    // of a new search.
                    baseResponse = null;
                    playerBaseResponse = null;
                    matchBaseResponse = null;
                    teamBaseResponse = null;
                    tournamentBaseResponse = null;

                    // setText("") fires the text watcher synchronously, which puts the icon into
                    // search mode; the QR switch below has to come after this call or the watcher
                    // would undo it.
                    edtSearch.setText("");
                    isEnableSearch = 1;
                    ivCross.setImageResource(R.drawable.search_btn);
                    Utils.showKeyboardForce(GlobalSearchActivity.this, view);
                    // The type is read again from the intent; when it is empty the icon returns to
                    // QR mode and the recent-search section is refreshed.
                    if (getIntent().hasExtra("extra_search_type")) {
                        searchType = getIntent().getExtras().getString("extra_search_type", "");
                    } else {
                        searchType = "";
                    }
                    if (Utils.isEmptyString(searchType)) {
                        isEnableSearch = 0;
                        ivCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24);
                        getRecentSearch();
                    }
                    setSearchHintText();


                }
                break;
        }
    }

    /**
     * Validates the query, resets the result area at once, and sends the request after DELAY so
     * only the last of several quick triggers reaches the server.
     */
    public final void performSearch() {

        // An empty query is rejected unless isDefaultSearch is set; blank text with the flag false
        // shows search_validation and sends nothing.
        if (Utils.isEmptyString(edtSearch.getText().toString()) && !isDefaultSearch) {
            CommonUtilsKt.showBottomErrorBar(GlobalSearchActivity.this, getString(R.string.search_validation));
            return;
        }

        // With every cached response null, the coming response is treated as the first of a new
        // search.
        baseResponse = null;
        playerBaseResponse = null;
        matchBaseResponse = null;
        teamBaseResponse = null;
        tournamentBaseResponse = null;

        // Cancelling the old Timer drops a search still waiting, and a new Timer is needed because
        // a cancelled one throws IllegalStateException on schedule. Example: triggers at 0 s and 1
        // s send one request at 2.5 s.
        timer.cancel();
        timer = new Timer();
        // The spinner shows and old tabs, pages and error text go away right away, without waiting
        // for the delay.
        progressBar.setVisibility(View.VISIBLE);
        txt_error.setVisibility(View.GONE);
        relTab.setVisibility(View.GONE);
        removeTabs();
        Utils.hideSoftKeyboard(GlobalSearchActivity.this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the view changes and the
                // request are moved to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvQuickSearch.setVisibility(View.GONE);
                        removeTabs();

                        // The query is read when the task runs, not when it was scheduled, so
                        // edits made during the delay are sent.
                        searchApiCall(edtSearch.getText().toString(), false, searchType, null, null);
                    }
                });
            }
        }, DELAY);
    }


    @Override
    public void onBackPressed() {
        // Back finishes with the bottom animation instead of the default transition.
        Utils.finishActivityBottom(this);
    }

    @Override
    public void onStop() {
        // Cancels the in-flight search and both timers; performSearch and searchApiCall make fresh
        // Timers before scheduling, so searching works again after the activity returns.
        ApiCallManager.cancelCall("global_search");
        if (pagerTimer != null) {
            pagerTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }

        super.onStop();
    }

    /**
     * Sends one search request. With callFromLoadMore false the tabs and hashMap are rebuilt from
     * the response; with true they are kept and nextpage and datetime come from the type's last
     * page. typeStr is both the restriction sent to the server and the key used to find the page
     * to stop loading.
     */
    public final void searchApiCall(final String srchText, final boolean callFromLoadMore, final String typeStr, Long nextpage, Long datetime) {

        callLoadMore = false;
        if (!callFromLoadMore)
            progressBar.setVisibility(View.VISIBLE);

        // Type id trace: empty typeStr sends null, the teams, players, tournament and matches
        // titles send "1" to "4", and any other text sends an empty string; for example "Teams"
        // under case-insensitive matching gives "1".
        String searchTypeId = null;

        if (!Utils.isEmptyString(typeStr)) {
            if (typeStr.equalsIgnoreCase(getString(R.string.title_teams))) {
                searchTypeId = "1";
            } else if (typeStr.equalsIgnoreCase(getString(R.string.fr_players))) {
                searchTypeId = "2";
            } else if (typeStr.equalsIgnoreCase(getString(R.string.title_tournament))) {
                searchTypeId = "3";
            } else if (typeStr.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                searchTypeId = "4";
            } else {
                searchTypeId = "";
            }
        }


        // The icon turns into a clear button as soon as a request is sent, before any response.
        ivCross.setImageResource(R.drawable.ic_clear_enabled);
        isEnableSearch = 2;//2 for show clear icon

        Logger.e("typeStr=" + typeStr);

        Call<JsonObject> searchCall;

        // With an association config whose isHavingSearch is 1 the association endpoint is used
        // with the child association ids, whatever isDefaultSearch says; otherwise isDefaultSearch
        // chooses between the keyword-free and the keyword endpoint.
        if (NorviRex.getApp().getYourAppConfig() != null &&
                NorviRex.getApp().getYourAppConfig().isHavingSearch() == 1) {
            String childAssociationIds = null;
            if (NorviRex.getApp().getYourAppConfig() != null &&
                    NorviRex.getApp().getYourAppConfig().isHavingSearch() == 1) {
                childAssociationIds = NorviRex.getApp().getYourAppConfig().getChildAssociationIds();
            }
            searchCall = NorviRex.apiClient.associationGlobalSearch(Utils.udid(this),
                    NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID, srchText, childAssociationIds, searchTypeId, nextpage, datetime);
        } else {
            if (isDefaultSearch) {
                searchCall = NorviRex.apiClient.globalSearchWithoutKeyWord(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(), searchTypeId, nextpage, datetime);
            } else {
                searchCall = NorviRex.apiClient.globalSearch(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(), srchText, searchTypeId, nextpage, datetime);
            }
        }


        // Sent under the same name each time, which is the name onStop cancels.
        ApiCallManager.enqueue("global_search", searchCall, new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse baseResponse) {
                // The spinner is hidden for every outcome, including errors.
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.d("searchApiCall err " + err);
                    callLoadMore = true;
                    try {
                        // When tabs already exist, as after a failed load-more, the results stay
                        // on screen and only the page for typeStr stops loading more; without tabs
                        // the pager is hidden and the server's message is shown.
                        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && hashMap != null && hashMap.size() > 0) {
                            relTab.setVisibility(View.VISIBLE);
                            txt_error.setVisibility(View.GONE);

                            globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(typeStr));
                            if (globalSearchFragment != null && globalSearchFragment.getActivity() != null) {
                                globalSearchFragment.noLoadMore(typeStr);
                            }

                        } else {
                            relTab.setVisibility(View.GONE);
                            CommonUtilsKt.showBottomErrorBar(GlobalSearchActivity.this, err.getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                // First response of a search, detected through the activity field still being
                // null: it seeds all four per-type responses, so each tab starts with the same
                // page information. Example: a fresh search copies the response into player,
                // tournament, match and team fields.
                if (GlobalSearchActivity.this.baseResponse == null) {
                    playerBaseResponse = baseResponse;
                    tournamentBaseResponse = baseResponse;
                    matchBaseResponse = baseResponse;
                    teamBaseResponse = baseResponse;

                } else {
                    // Load-more response: only the matching type's response is replaced, so the
                    // other tabs keep their own paging cursors.
                    if (typeStr.equalsIgnoreCase(getString(R.string.title_teams))) {
                        teamBaseResponse = baseResponse;
                    } else if (typeStr.equalsIgnoreCase(getString(R.string.fr_players))) {
                        playerBaseResponse = baseResponse;
                    } else if (typeStr.equalsIgnoreCase(getString(R.string.title_tournament))) {
                        tournamentBaseResponse = baseResponse;
                    } else if (typeStr.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                        matchBaseResponse = baseResponse;
                    }
                }

                // Stored only after the comparison above, so the field still reflects the previous
                // response while the types are assigned.
                GlobalSearchActivity.this.baseResponse = baseResponse;
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.d("searchApiCall response" + baseResponse);

                // A load-more keeps the existing tab map; only a fresh search starts an empty one.
                if (!callFromLoadMore)
                    hashMap = new HashMap<>();

                laySearchSuggestion.setVisibility(View.GONE);


                try {
                    Logger.e("json", "=" + jsonObject);
                    // Gson writes an empty object as "{}", two characters, so only a data object
                    // with at least one member gets here; null data or "{}" takes the else branch.
                    if (jsonObject != null && jsonObject.toString().length() > 2) {
                        relTab.setVisibility(View.VISIBLE);
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

                        // A fresh search clears the tabs and builds a new adapter; the tab count
                        // passed in is 0 right after removeAllTabs.
                        if (!callFromLoadMore) {
                            tabLayout.removeAllTabs();
                            pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(),
                                    tabLayout.getTabCount());
                        }

                        // Next free pager index. Example: an empty players array, 3 tournaments,
                        // no matches and 5 teams give tournament index 0 and teams index 1.
                        int counter = 0;
                        final JSONArray jsonPlayerArray = jsonObject1.optJSONArray("players");

                        // A tab is added only for a non-empty array and only on a fresh search;
                        // load-more responses never add tabs.
                        if (!callFromLoadMore && jsonPlayerArray != null && jsonPlayerArray.length() > 0) {
                            hashMap.put(getString(R.string.fr_players), counter);
                            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.fr_players)));
                            pagerAdapter.addFragment(new GlobalSearchFragment(), getString(R.string.fr_players));

                            counter++;
                        }
                        final JSONArray jsonTournamentsArray = jsonObject1.optJSONArray("tournaments");

                        if (!callFromLoadMore && jsonTournamentsArray != null && jsonTournamentsArray.length() > 0) {
                            hashMap.put(getString(R.string.title_tournament), counter);
                            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_tournament)));
                            pagerAdapter.addFragment(new GlobalSearchFragment(), getString(R.string.title_tournament));
                            counter++;
                        }

                        final JSONArray jsonMatchesArray = jsonObject1.optJSONArray("matches");
                        if (!callFromLoadMore && jsonMatchesArray != null && jsonMatchesArray.length() > 0) {
                            hashMap.put(getString(R.string.tab_title_matches), counter);
                            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_title_matches)));
                            pagerAdapter.addFragment(new GlobalSearchFragment(), getString(R.string.tab_title_matches));
                            counter++;
                        }

                        final JSONArray jsonTeamArray = jsonObject1.optJSONArray("teams");
                        // Teams are added last, so the counter is not advanced after them.
                        if (!callFromLoadMore && jsonTeamArray != null && jsonTeamArray.length() > 0) {

                            hashMap.put(getString(R.string.title_teams), counter);
                            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_teams)));
                            pagerAdapter.addFragment(new GlobalSearchFragment(), getString(R.string.title_teams));
                        }
                        // The offscreen limit equals the page count so every page is created and
                        // kept, which lets the delayed push below reach each of them. Custom tab
                        // views are applied after setupWithViewPager because that call rebuilds
                        // the tabs from the adapter.
                        if (!callFromLoadMore) {
                            viewPager.setAdapter(pagerAdapter);
                            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
                            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                            tabLayout.addOnTabSelectedListener(GlobalSearchActivity.this);
                            tabLayout.setupWithViewPager(viewPager);


                            // At most four tab types exist, so the scrollable mode is used only
                            // when all four are present.
                            if (pagerAdapter.getCount() > 3) {
                                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            } else {
                                tabLayout.setTabMode(TabLayout.MODE_FIXED);

                            }

                            for (int index = 0; index < tabLayout.getTabCount(); index++) {
                                TabLayout.Tab tab1 = tabLayout.getTabAt(index);
                                if (tab1 != null) {
                                    tab1.setCustomView(pagerAdapter.getTabView(index,
                                            GlobalSearchActivity.this));
                                }
                            }
                        }

                        // Any earlier pending push is cancelled and a new Timer takes the next
                        // one, which runs 1000 ms later on the main thread.
                        pagerTimer.cancel();
                        pagerTimer = new Timer();
                        pagerTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // An array goes to its page only when a tab exists for
                                        // that type and the page is attached to the activity; a
                                        // page still detached when the task runs receives nothing
                                        // from this response.
                                        if (jsonPlayerArray != null && hashMap.containsKey(getString(R.string.fr_players))) {

                                            globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(getString(R.string.fr_players)));
                                            if (globalSearchFragment != null && globalSearchFragment.getActivity() != null) {
                                                globalSearchFragment.setPlayerData(jsonPlayerArray);
                                                // A page stops loading more when its array is empty
                                                // or when its type's response has no page
                                                // information.
                                                if (jsonPlayerArray.length() == 0) {
                                                    globalSearchFragment.noLoadMore(getString(R.string.fr_players));
                                                }
                                                if (playerBaseResponse != null && !playerBaseResponse.hasPage()) {
                                                    globalSearchFragment.noLoadMore(getString(R.string.fr_players));
                                                }
                                            }
                                        }

                                        if (jsonTeamArray != null && hashMap.containsKey(getString(R.string.title_teams))) {
                                            globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(getString(R.string.title_teams)));
                                            if (globalSearchFragment != null && globalSearchFragment.getActivity() != null) {
                                                globalSearchFragment.setTeamData(jsonTeamArray);
                                                if (jsonTeamArray.length() == 0) {
                                                    globalSearchFragment.noLoadMore(getString(R.string.title_teams));
                                                }

                                                if (teamBaseResponse != null && !teamBaseResponse.hasPage()) {
                                                    globalSearchFragment.noLoadMore(getString(R.string.title_teams));
                                                }
                                            }
                                        }
                                        if (jsonTournamentsArray != null && hashMap.containsKey(getString(R.string.title_tournament))) {
                                            globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(getString(R.string.title_tournament)));
                                            if (globalSearchFragment != null && globalSearchFragment.getActivity() != null) {
                                                globalSearchFragment.setTournamentData(jsonTournamentsArray, isSelectTournament);
                                                if (jsonTournamentsArray.length() == 0) {
                                                    globalSearchFragment.noLoadMore(getString(R.string.title_tournament));
                                                }
                                                if (tournamentBaseResponse != null && !tournamentBaseResponse.hasPage()) {
                                                    globalSearchFragment.noLoadMore(getString(R.string.title_tournament));
                                                }
                                            }
                                        }

                                        if (jsonMatchesArray != null && hashMap.containsKey(getString(R.string.tab_title_matches))) {
                                            globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(getString(R.string.tab_title_matches)));
                                            if (globalSearchFragment != null && globalSearchFragment.getActivity() != null) {
                                                globalSearchFragment.setMatchesData(jsonMatchesArray);
                                                if (jsonMatchesArray.length() == 0) {
                                                    globalSearchFragment.noLoadMore(getString(R.string.tab_title_matches));
                                                }

                                                if (matchBaseResponse != null && !matchBaseResponse.hasPage()) {
                                                    globalSearchFragment.noLoadMore(getString(R.string.tab_title_matches));
                                                }
                                            }
                                        }
                                        // The gate reopens only after the data is pushed, so a
                                        // page asking for more before its data has arrived is
                                        // ignored.
                                        callLoadMore = true;
                                    }
                                });

                            }
                        }, 1000);

                        // Any page in the adapter shows the tab area; a fresh search that produced
                        // no non-empty array hides it and shows search_error.
                        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                            relTab.setVisibility(View.VISIBLE);
                            txt_error.setVisibility(View.GONE);
                        } else {
                            relTab.setVisibility(View.GONE);
                            CommonUtilsKt.showBottomErrorBar(GlobalSearchActivity.this, getString(R.string.search_error));
                        }
                    } else {
                        // Empty data reopens the gate. With tabs present the page for typeStr
                        // stops loading more; for a fresh search hashMap was just emptied, so no
                        // page is touched and the tab area stays as performSearch left it.
                        callLoadMore = true;
                        if (hashMap != null && hashMap.size() > 0) {
                            globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(typeStr));
                            if (globalSearchFragment != null && globalSearchFragment.getActivity() != null) {
                                globalSearchFragment.noLoadMore(typeStr);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that cannot be parsed still reopens the gate so later load-more
                    // requests are not blocked.
                    callLoadMore = true;
                }
            }
        });
    }


    @Override
    public void callLoadMore(String type) {

        // While a request is being handled the flag is false and the call is ignored.
        if (callLoadMore) {
            if (type.equalsIgnoreCase(getString(R.string.fr_players))) {

                // Each type asks for its next page only when its own response has paging and a
                // next page; the next page number and datetime go back to the server with the
                // current query text.
                if (playerBaseResponse != null && playerBaseResponse.hasPage() && playerBaseResponse.getPage().hasNextPage()) {
                    searchApiCall(edtSearch.getText().toString(), true,
                            type, playerBaseResponse.getPage().getNextPage(),
                            playerBaseResponse.getPage().getDatetime());
                    return;
                }
            }

            if (type.equalsIgnoreCase(getString(R.string.title_teams))) {

                if (teamBaseResponse != null && teamBaseResponse.hasPage() && teamBaseResponse.getPage().hasNextPage()) {
                    searchApiCall(edtSearch.getText().toString(), true,
                            type, teamBaseResponse.getPage().getNextPage(),
                            teamBaseResponse.getPage().getDatetime());
                    return;
                }

            }

            if (type.equalsIgnoreCase(getString(R.string.title_tournament))) {

                if (tournamentBaseResponse != null && tournamentBaseResponse.hasPage() && tournamentBaseResponse.getPage().hasNextPage()) {
                    searchApiCall(edtSearch.getText().toString(), true,
                            type, tournamentBaseResponse.getPage().getNextPage(),
                            tournamentBaseResponse.getPage().getDatetime());
                    return;
                }
            }

            if (type.equalsIgnoreCase(getString(R.string.tab_title_matches))) {

                if (matchBaseResponse != null && matchBaseResponse.hasPage() && matchBaseResponse.getPage().hasNextPage()) {
                    searchApiCall(edtSearch.getText().toString(), true,
                            type, matchBaseResponse.getPage().getNextPage(),
                            matchBaseResponse.getPage().getDatetime());
                    return;
                }
            }

            // Reached when no branch found a next page for the type: its page is told to stop
            // loading more. The type must be a key in hashMap, which holds the tab titles of the
            // current results.
            globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(type));
            if (globalSearchFragment != null && globalSearchFragment.getActivity() != null) {
                globalSearchFragment.noLoadMore(type);
            }

        } else {
            if (callLoadMore) {
                globalSearchFragment = (GlobalSearchFragment) pagerAdapter.getFragment(hashMap.get(type));
                if (globalSearchFragment != null && globalSearchFragment.getActivity() != null) {
                    globalSearchFragment.noLoadMore(type);
                }
            }
        }
    }
}
