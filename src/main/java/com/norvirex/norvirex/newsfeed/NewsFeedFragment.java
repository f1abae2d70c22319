/*
 * Loads and shows the feed list. setData, also run by the Retry button, first shows the cached
 * page if no list exists yet, then calls getNewsFeed for page one. getNewsFeed sends the request
 * under the tag "get_news_feed_main" and passes the answer through parseFeed into setFeed. setFeed
 * builds the adapter on first use, replaces its data for a first page or appends a later page, and
 * ends paging when no next page remains. The flags loadingData and loadMore stop refresh and
 * paging from overlapping a running request, serverDateTime from each answer rides on the next
 * request, and onStop cancels the tagged call.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.ItemDecorator;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.FeedItemListener;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.orhanobut.logger.Logger;
import com.volokh.danylo.visibility_utils.items.ListItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The community feed tab: the user's city feed, page by page, under pull-to-refresh. The first
 * page is kept under "pref_news_feed_data" and shown while the feed loads or when it fails. A card
 * opens the feed detail screen, which also handles likes, comments and sharing of the card.
 */
public class NewsFeedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        NewsFeedAdapter.NewsfeedItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, FeedItemListener, ListItem {

    /**
     * Sent as the page size on every feed request.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.rvDashboard)
    public RecyclerView recyclerViewNewsFeed;
    @BindView(R.id.viewLookingFor)
    public LinearLayout viewLookingFor;
    @BindView(R.id.layoutNoInternet)
    public LinearLayout layoutNoInternet;
    @BindView(R.id.layMain)
    public RelativeLayout layMain;
    @BindView(R.id.btnRetry)
    public Button btnRetry;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvShowPin)
    public TextView tvShowPin;
    @BindView(R.id.tvPhoneNumber)
    public TextView tvPhoneNumber;
    @BindView(R.id.btnMaybeLate)
    public com.norvirex.android.view.Button btnMaybeLate;
    @BindView(R.id.btnSubmit)
    public com.norvirex.android.view.Button btnSubmit;
    @BindView(R.id.layPin)
    public LinearLayout layPin;
    @BindView(R.id.cvNewFeed)
    public CardView cvNewFeed;
    @BindView(R.id.tvNewFeed)
    public TextView tvNewFeed;
    @BindView(R.id.lnr_btm)
    public LinearLayout lnrBtm;
    @BindView(R.id.btn_Login)
    public TextView btnLogin;
    @BindView(R.id.viewHeader)
    public View headerView;
    @BindView(R.id.imgPlayer)
    public CircleImageView imgPlayer;
    @BindView(R.id.imgPlayerBorder)
    public CircleImageView imgPlayerBorder;
    @BindView(R.id.layPostOptions)
    public LinearLayout layPostOptions;
    @BindView(R.id.viewEmpty)
    public View viewEmpty;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDetail)
    public TextView tvDetail;
    @BindView(R.id.llGuestLogin)
    public LinearLayout llGuestLogin;
    @BindView(R.id.ivImage)
    public ImageView ivImage;
    @BindView(R.id.btnLoginGuest)
    public Button btnLoginGuest;
    @BindView(R.id.btnAction)
    public com.norvirex.android.view.Button btnAction;

    /**
     * Seeds the adapter when it is first built. Later pages and refreshes go through adapter
     * calls, so setFeed reads the current items from newsFeedAdapter.getData().
     */
    public ArrayList<MainNewsFeed> newsFeedsList = new ArrayList<>();
    /**
     * Null until the first list is shown. Several branches use that null as the "nothing on screen
     * yet" test: the centre spinner, loading the cached page, the no-internet layout, the empty
     * view and the boolean argument of the request.
     */
    public NewsFeedAdapter newsFeedAdapter;
    public CustomLayoutManager mLayoutManager;
    /**
     * The last page answered; null until the first page has loaded.
     */
    public BaseResponse baseResponse;
    /**
     * The inline player of a video card; the feed plays no video inline, so it stays null.
     */
    public VideoView mVideoView;
    /**
     * When the feed became visible, for the time-on-feed event.
     */
    public long cardViewStartTime = 0;
    /**
     * Only stored by updateNotificationCount and updateChatCount; nothing in this class reads them
     * back.
     */
    public int notificationCount = 0;
    public int chatCount = 0;
    /**
     * loadingData is true from enqueue until the answer arrives. loadMore is false during that
     * time and true after any answer, success or error. onRefresh and onLoadMoreRequested check
     * both so that two requests never run at once.
     */
    public boolean loadMore = false;
    public boolean loadingData = false;
    /**
     * Server time taken from the last page's info and sent with the next request. onRefresh resets
     * it to null; setData does not.
     */
    public Long serverDateTime = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed, container, false);
        ButterKnife.bind(this, view);
        mLayoutManager = new CustomLayoutManager(getActivity());
        recyclerViewNewsFeed.setLayoutManager(mLayoutManager);
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        // Adds the dp_15 margin as the last two arguments of ItemDecorator, which sets the spacing
        // around feed cards.
        recyclerViewNewsFeed.addItemDecoration(new ItemDecorator(0, 0, 0, margin, margin));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // Retry runs setData again, which rechecks the network before requesting.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
        btnLoginGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_Login(v);
            }
        });
        // Whether the guest login bar shows is decided once, when the view is created.
        lnrBtm.setVisibility(NorviRex.getApp().isGuestUser() ? View.VISIBLE : View.GONE);
        updateStoryProfile();
        // Starts the time-on-feed clock that addTimeEvent measures from.
        cardViewStartTime = System.currentTimeMillis();
        return view;
    }

    /**
     * Shows the kept first page, then loads the feed afresh.
     */
    public void setData() {
        // Everything below needs an attached fragment, for getActivity and the bound views.
        if (!isAdded()) {
            return;
        }
        // The cache is used only before any list exists, so a later setData never covers live data
        // with the stored page.
        if (newsFeedAdapter == null) {
            setCachedFeed();
        }
        // Offline, a cached list stays on screen. The no-internet layout shows only when
        // setCachedFeed built nothing. For example, with a cached page the adapter now exists, so
        // the layout stays hidden.
        if (!Utils.isNetworkAvailable(getActivity())) {
            if (newsFeedAdapter == null) {
                layoutNoInternet.setVisibility(View.VISIBLE);
            }
            return;
        }
        layoutNoInternet.setVisibility(View.GONE);
        // Drops the previous page info so that neither setFeed nor onLoadMoreRequested acts on it
        // before the new first page arrives.
        baseResponse = null;
        getNewsFeed(null, null, true);
    }

    /**
     * Returns the "pref_city_id" preference first. A value of 0 counts as unset and falls back to
     * the signed-in user's city. For example, preference 0 and user city 12 gives 12, while a
     * guest with no preference sends 0.
     */
    private int getCityId() {
        int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
        if (cityId == 0 && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        }
        return cityId;
    }

    /**
     * nextPage and datetime are null for page one, and onLoadMoreRequested fills them from the
     * last page's info. The boolean request argument is true only while no list is shown yet.
     */
    public void getNewsFeed(final Long nextPage, final Long datetime, final boolean isRefresh) {
        if (newsFeedAdapter == null) {
            // The centre spinner appears only on the very first load; later loads rely on the
            // swipe indicator or the adapter's load-more footer.
            progressBar.setVisibility(View.VISIBLE);
        }
        // The flags are set before enqueue, so a pull or load-more that arrives in the meantime is
        // refused.
        loadMore = false;
        loadingData = true;
        ApiCallManager.enqueue("get_news_feed_main", NorviRex.apiClient.getNewsFeedsMain(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), null, null, getCityId(), Utils.getAppGuideLanguage(getActivity()),
                nextPage, datetime, PAGE_SIZE, newsFeedAdapter == null, serverDateTime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The answer is dropped when the fragment is no longer attached, because the steps
                // below touch views and getActivity.
                if (!isAdded()) {
                    return;
                }
                // The flags and both loading indicators are reset on every outcome, before
                // branching on error or success.
                loadingData = false;
                loadMore = true;
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                // When a list is already shown, the error only marks load-more as failed and the
                // list stays. Otherwise the empty view shows the error message.
                if (err != null) {
                    Logger.d("getNewsFeedsMain err " + err);
                    if (newsFeedAdapter != null) {
                        newsFeedAdapter.loadMoreFail();
                    } else {
                        emptyViewVisibility(true, err.getMessage());
                    }
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJsonArray();
                    // Keeps the server time for the next request's serverDateTime argument.
                    if (response.getPage() != null) {
                        serverDateTime = response.getPage().getServerdatetime();
                    }
                    // Only a first-page answer replaces the cache, so the cache always holds page
                    // one. It is stored raw, before parseFeed filters it.
                    if (nextPage == null) {
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_news_feed_data", jsonArray.toString());
                    }
                    // Must be set before setFeed, which reads it to decide whether another page
                    // exists.
                    baseResponse = response;
                    // A null nextPage marks a first page, which replaces the list; any other page
                    // is appended.
                    setFeed(parseFeed(jsonArray), nextPage == null);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (nextPage != null && newsFeedAdapter != null) {
                        newsFeedAdapter.loadMoreFail();
                    }
                    CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.something_wrong));
                }
            }
        });
    }

    /**
     * Keeps the server's order and registers this fragment as each card's list item. A
     * JSONException from getJSONObject, or anything MainNewsFeed throws, goes up to the caller and
     * no partial list is returned.
     */
    private ArrayList<MainNewsFeed> parseFeed(JSONArray jsonArray) throws Exception {
        ArrayList<MainNewsFeed> feeds = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonFeed = jsonArray.getJSONObject(i);
            MainNewsFeed feed = new MainNewsFeed(getActivity(), jsonFeed);
            feed.setListItem(this);
            // Item type 0 is a card this version cannot show.
            if (feed.getItemType() != 0) {
                feeds.add(feed);
            }
        }
        return feeds;
    }

    /**
     * An empty cache does nothing. A cache that fails to parse only prints the stack trace, and no
     * list is built. When this runs, baseResponse is normally null, so setFeed leaves load-more
     * enabled for the cached page.
     */
    private void setCachedFeed() {
        String cached = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_news_feed_data");
        if (Utils.isEmptyString(cached)) {
            return;
        }
        try {
            setFeed(parseFeed(new JSONArray(cached)), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has three cases. With no adapter yet it builds one and attaches the load-more listener. A
     * first page replaces the data and re-enables paging. Any other page is appended, and
     * load-more is marked complete.
     */
    private void setFeed(ArrayList<MainNewsFeed> feeds, boolean isFirstPage) {
        if (newsFeedAdapter == null) {
            newsFeedsList.clear();
            newsFeedsList.addAll(feeds);
            newsFeedAdapter = new NewsFeedAdapter(this, newsFeedsList);
            newsFeedAdapter.setHasStableIds(true);
            newsFeedAdapter.setEnableLoadMore(true);
            newsFeedAdapter.lifecycle = getLifecycle();
            recyclerViewNewsFeed.setAdapter(newsFeedAdapter);
            // The load-more listener is attached after setAdapter and given the RecyclerView it
            // should watch.
            newsFeedAdapter.setOnLoadMoreListener(this, recyclerViewNewsFeed);
        } else if (isFirstPage) {
            newsFeedAdapter.setNewData(feeds);
            newsFeedAdapter.setEnableLoadMore(true);
        } else {
            newsFeedAdapter.addData(feeds);
            newsFeedAdapter.loadMoreComplete();
        }
        // The list ends when the answer has no page info or its next page is 0. For example,
        // nextPage 0 leads to loadMoreEnd(true).
        if (baseResponse != null && (!baseResponse.hasPage() || baseResponse.getPage().getNextPage() == 0)) {
            newsFeedAdapter.loadMoreEnd(true);
        }
        // Passes an empty message, so an empty list shows the something_wrong title.
        emptyViewVisibility(newsFeedAdapter.getData().isEmpty(), "");
    }

    /**
     * The empty view shows only when asked to and no data is shown. For example, show=true with 5
     * items already listed keeps it hidden, so a failed later page never covers a list. An empty
     * message falls back to something_wrong, and guests also see the login block.
     */
    public final void emptyViewVisibility(boolean show, String message) {
        boolean noData = newsFeedAdapter == null || newsFeedAdapter.getData().isEmpty();
        viewEmpty.setVisibility(show && noData ? View.VISIBLE : View.GONE);
        if (show && noData) {
            tvTitle.setText(Utils.isEmptyString(message) ? getString(R.string.something_wrong) : message);
            tvDetail.setVisibility(View.GONE);
            llGuestLogin.setVisibility(NorviRex.getApp().isGuestUser() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // A pull during a running load only stops the spinner.
        if (loadingData) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Clears the server time and reloads page one. Unlike setData, it keeps baseResponse until
        // the new answer replaces it.
        serverDateTime = null;
        getNewsFeed(null, null, true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page only when no request runs, the last answer has arrived and its
        // page info promises more. The next-page cursor and that page's datetime are passed on.
        if (!loadingData && loadMore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getNewsFeed(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            return;
        }
        // Otherwise it rechecks after 1500 ms and ends paging only if the fragment is idle and
        // there is still no next page. While a request runs, loadMore is false, so paging is not
        // ended mid-load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadMore && newsFeedAdapter != null
                        && (baseResponse == null || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage())) {
                    newsFeedAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    /**
     * Also hides the new-posts banner; recyclerViewNewsFeed is null-checked but cvNewFeed is not.
     */
    public void scrollToTop() {
        if (recyclerViewNewsFeed != null) {
            recyclerViewNewsFeed.smoothScrollToPosition(0);
        }
        cvNewFeed.setVisibility(View.GONE);
    }

    /**
     * Counts from the host's badges, kept for the feed's own header.
     */
    public void updateNotificationCount(int count) {
        // The counts are only stored here.
        notificationCount = count;
    }

    public void updateChatCount(int count) {
        chatCount = count;
    }

    /**
     * Logs how long the feed was on screen since it was last shown, and restarts the clock.
     */
    public void addTimeEvent() {
        // Whole seconds by integer division: 65 400 ms gives 65. The event is skipped when the
        // clock never started or the fragment is detached, but the clock restarts in every case.
        if (cardViewStartTime > 0 && getActivity() != null) {
            long seconds = (System.currentTimeMillis() - cardViewStartTime) / 1000;
            try {
                FirebaseHelper.getInstance(getActivity()).logEvent("news_feed_time_spent", "seconds", String.valueOf(seconds));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cardViewStartTime = System.currentTimeMillis();
    }

    /**
     * The user's photo in the post header; guests see the default picture.
     */
    public void updateStoryProfile() {
        // imgPlayer is null until ButterKnife has bound the view.
        if (imgPlayer == null || !isAdded()) {
            return;
        }
        User user = NorviRex.getApp().isGuestUser() ? null : NorviRex.getApp().getCurrentUser();
        // Guests pass a null URL, which leaves the image to Utils.setImageFromUrl's handling of a
        // missing photo.
        Utils.setImageFromUrl(getActivity(), user == null ? null : user.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "", "");
    }

    @OnClick(R.id.tvNewFeed)
    public void tvNewFeed(View view) {
        // Scrolls up, which hides the banner, then refreshes. The refresh is ignored if a load is
        // already running.
        scrollToTop();
        onRefresh();
    }

    /**
     * Also reached from the guest button set up in onCreateView.
     */
    @OnClick(R.id.btn_Login)
    public void btn_Login(View view) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    /**
     * A card opens its detail screen, which shows its comments and related cards.
     */
    public void openFeedDetail(MainNewsFeed newsFeed) {
        // Only cards with a non-empty id open the detail screen, and the id travels as
        // EXTRA_DEEPLINK_FEED_ID.
        if (newsFeed == null || Utils.isEmptyString(newsFeed.getId())) {
            return;
        }
        Intent intent = new Intent(getActivity(), NewsFeedDetailActivity.class);
        intent.putExtra("EXTRA_DEEPLINK_FEED_ID", newsFeed.getId());
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    /**
     * A tap on the card and a tap on any child view both lead to the same detail screen.
     */
    @Override
    public void onItemClick(View view, MainNewsFeed newsFeed, int position) {
        openFeedDetail(newsFeed);
    }

    @Override
    public void onItemChildClick(View view, MainNewsFeed newsFeed, int position) {
        openFeedDetail(newsFeed);
    }

    @Override
    public void onItemChildLongClick(View view, MainNewsFeed newsFeed, int position) {
    }

    @Override
    public void onPlayerClick(Player player) {
        // The mini profile needs an AppCompatActivity host; with any other host the tap does
        // nothing.
        if (player != null && getActivity() instanceof AppCompatActivity) {
            Utils.openMiniProfile((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
        }
    }

    @Override
    public void onFollowPlayerClick(int newsFeedViewType, Player player, int newsFeedPosition, int playerPosition) {
        // A follow tap opens the player's profile rather than following from the list.
        onPlayerClick(player);
    }

    @Override
    public void onRemovePlayerClick(int newsFeedViewType, Player player, int newsFeedPosition, int playerPosition) {
    }

    @Override
    public void onViewAllSuggestion(ArrayList<Player> playerList) {
    }

    @Override
    public void onStoryClick(StoryHome storyHome, int storyPosition, View viewFeature) {
    }

    @Override
    public void onMoreClick(MainNewsFeed mainNewsFeed, int newsFeedViewType) {
        openFeedDetail(mainNewsFeed);
    }

    @Override
    public void onTopPerformerClick(int position, ArrayList<MVPPLayerModel> mvpPLayers) {
        // The dialog gets the whole performer list plus the tapped position, with the award flag
        // off. It is shown on the child fragment manager, so it belongs to this fragment.
        MiniTopPerformerProfileFragment fragment = MiniTopPerformerProfileFragment.newInstance();
        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("extra_new_player_data", mvpPLayers);
        arguments.putInt("position", position);
        arguments.putBoolean("extra_is_award_dtp", false);
        fragment.setArguments(arguments);
        fragment.setCancelable(true);
        fragment.show(getChildFragmentManager(), "fragment_alert");
    }

    @Override
    public void onMarketAdsClick(RecentMarketPlaceAdsData data) {
        // Only the market-post and learn-more item types act; any other type is ignored.
        if (data.getItemType() == RecentMarketPlaceAdsData.CREATOR.getTYPE_MARKET_POST()) {
            Intent intent = new Intent(getActivity(), MarketPlacePostDetailActivity.class);
            intent.putExtra("market_place_id", data.getMarketPlaceAds().getMarketPlaceId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        } else if (data.getItemType() == RecentMarketPlaceAdsData.CREATOR.getTYPE_LEARN_MORE()) {
            startActivity(new Intent(getActivity(), ActivityWhatsInMarketKt.class));
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    @Override
    public void onPopularActionClick(PopularShortcutModel item) {
    }

    @Override
    public void onLiveStreamClick(MatchLiveStreamModel item) {
    }

    @Override
    public void onTournamentClick(TournamentModel tournamentModel) {
        if (tournamentModel == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
        intent.putExtra("title", tournamentModel.getName());
        intent.putExtra("tournamentId", tournamentModel.getTournamentId());
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    @Override
    public void onInfoClick(int newsFeedViewType) {
    }

    @Override
    public void onAutoCommentSuggestionsItemClick(int position, MainNewsFeed newsFeed, String autoComment) {
        // Guests get the guest popup instead of the comment screen.
        if (NorviRex.getApp().isGuestUser()) {
            Utils.openGusetUserPopup(getActivity());
            return;
        }
        // The comment screen gets the card's id, type, sub-type, promotion flag and tags, the list
        // position and the chosen suggestion. The keyboard is left showing.
        Intent intentComment = new Intent(getActivity(), NewsFeedCommentActivity.class);
        intentComment.putExtra("extra_auto_comment_data", newsFeed.getAutoCommentSuggestions());
        intentComment.putExtra("extra_post_feed_id", newsFeed.getId());
        intentComment.putExtra("activity_title", newsFeed.getHeaderTitle());
        intentComment.putExtra("cardType", newsFeed.getType());
        intentComment.putExtra("extra_card_sub_type", newsFeed.getSubType());
        intentComment.putExtra("extra_is_card_promoted", newsFeed.getIsPromote());
        intentComment.putExtra("extra_card_tags", newsFeed.getTags());
        intentComment.putExtra("position", position);
        intentComment.putExtra("extra_auto_comment", autoComment);
        intentComment.putExtra(AppConstants.EXTRA_HIDE_KEYBOARD, false);
        startActivity(intentComment);
        Utils.activityChangeAnimationBottom(getActivity(), true);
    }

    @Override
    public void onFeedView(String id, String itemType, MainNewsFeed newsFeed) {
    }

    /**
     * Reports 0% visibility for every view and has no-op activate and deactivate methods, so the
     * visibility tracking never makes a card active.
     */
    @Override
    public int getVisibilityPercents(View view) {
        return 0;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPos) {
    }

    @Override
    public void deactivate(View currentView, int position) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any feed request still pending under the tag that getNewsFeed uses.
        ApiCallManager.cancelCall("get_news_feed_main");
    }
}
