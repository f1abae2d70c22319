/*
 * Shows a single news-feed card, fetched by the id in the launching intent, in one RecyclerView
 * backed by NewsFeedAdapter, optionally followed by a header row and pages of related cards.
 * Loading runs from onCreate to initControls to getFeedDetail. When the card has related feeds,
 * getRelatedNewsFeedApi rebuilds the whole list while baseResponse is null and appends the later
 * pages that onLoadMoreRequested asks for. Taps arrive through onItemClick and onItemChildClick
 * and are routed through onFeedItemClick, onFeedChildItemClick, handlerRedirectType, checkSubType
 * and handlerUrlType to other screens, the dialer or a browser, and sponsored views and clicks are
 * reported through setSponsoredClickNewsfeedApi. Inline video uses one shared VideoView that the
 * visibility calculator moves into the active card through setActive and deactivate, while sharing
 * renders the tapped card into a framed bitmap for a share sheet.
 */
package com.norvirex.norvirex.newsfeed;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.reaction.ReactionPopup;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.ItemDecorator;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FeedItemListener;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.NewsListingActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RateNorvirexFragment;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.booking.AddCommentatorActivityKt;
import com.norvirex.norvirex.booking.AddScorerActivityKt;
import com.norvirex.norvirex.booking.AddUmpireActivityKt;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.CoachDetailActivity;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.OtherServiceProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.RegisterAcademyActivityKt;
import com.norvirex.norvirex.booking.RegisterGroundActivityKt;
import com.norvirex.norvirex.booking.RegisterShopActivityKt;
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.InsightsHelpVideosActivityKt;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity;
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.login.ReferAndEarnActivityKt;
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt;
import com.norvirex.norvirex.marketplace.MarketBrandDetailsActivityKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.matches.TournamentSelectionActivity;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.DressingRoomConfig;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.shots.ShotsBaseActivity;
import com.norvirex.norvirex.shots.widget.component.FeedVideoControlView;
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController;
import com.norvirex.norvirex.shots.widget.render.ShotsPlayerRenderViewFactory;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.norvirex.norvirex.user.LimitedOfferListActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The activity is its own ListItem: every parsed MainNewsFeed is given this activity through
 * setListItem, so visibility callbacks for any row arrive at this class's getVisibilityPercents,
 * setActive and deactivate. The ShotsBaseActivity parent is typed to VideoView to match the single
 * player instance created in initWidgetControl.
 */
public class NewsFeedDetailActivity extends ShotsBaseActivity<VideoView>
        implements SwipeRefreshLayout.OnRefreshListener, NewsFeedAdapter.NewsfeedItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, FeedItemListener,ListItem {
    /**
     * Backing list shared by reference with each NewsFeedAdapter built here and with
     * mVideoVisibilityCalculator, which is created once in the instance initializer. The shown
     * code only clears and refills it and never reassigns it, so the calculator and the adapters
     * keep seeing the same rows.
     */
    public ArrayList<MainNewsFeed> newsFeedsList = new ArrayList<>();
    /**
     * Stays null until the first load finishes, then is replaced with a new adapter on the first
     * related page and on the related-feed error path. Callers such as isMute and
     * onItemChildLongClick check it for null first.
     */
    public NewsFeedAdapter newsFeedAdapter;
    /**
     * Created in initControls before initWidgetControl runs, because the scroll listener,
     * RecyclerViewItemPositionGetter and setActive's caller all read visible positions and views
     * from it.
     */
    public CustomLayoutManager mLayoutManager;
    @BindView(R.id.recycleNotification)
    RecyclerView recycleFeed;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    /**
     * Container that initAd passes to AdsManager for the bottom sticky banner; its message queue
     * is also used to run the padding change once an ad loads.
     */
    @BindView(R.id.viewAd)
    View viewAd;
    public AdsManager adsManager;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * Cleared before the camera permission flow starts for the UPDATE_PROFILE sub-type.
     */
    public String userImagePath;
    /**
     * Set to true when the camera permission is found granted, either during
     * checkAndRequestPermissions or in onRequestPermissionsResult. The shown code never sets it
     * back to false, and launch runs only after it is true.
     */
    public boolean cameraGranted = false;
    /**
     * Feed id read from the EXTRA_DEEPLINK_FEED_ID extra in initControls; both the detail request
     * and the related-feed request send it.
     */
    public String newfeedId;
    /**
     * Layout hint passed into shareText: it is reset to 0 on every share tap and set to 8 only for
     * item type 8, which is the only value that adds the news title banner to the shared image.
     */
    public int feedType = 0;

    /**
     * Main card parsed in getFeedDetail. getRelatedNewsFeedApi always puts it back as row 0 when
     * it rebuilds the list, and addRelatedFeedType copies its related-feed title.
     */
    public MainNewsFeed newsFeed;
    /**
     * Screen-local mute flag used only by isMute and pushed into the adapter. It is separate from
     * the app-wide NorviRex.getApp().isVideoMute that drives the shared VideoView.
     */
    public boolean volumeIsMute = true;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public String relatedFeedTitle = "";
    /**
     * Sent as the related-feed type parameter on every related-feed request.
     */
    public String relatedFeedType = "";
    /**
     * loadmore and loadingData together gate onLoadMoreRequested: a related request clears
     * loadmore and sets loadingData, and a completed response reverses both, so a second page
     * request cannot start while one is in flight.
     */
    public boolean loadmore;
    /**
     * Taken from the page block of each related-feed response, when the response has one.
     */
    public Long serverDateTime;
    /**
     * Null means the first related page has not arrived, which tells getRelatedNewsFeedApi to
     * rebuild the whole list. Afterwards it holds the latest response, whose page block
     * onLoadMoreRequested uses to pick the next page number and datetime.
     */
    public BaseResponse baseResponse = null;
    public boolean loadingData = false;
    /**
     * shareTitle, linkText and shareNewsFeed are filled in onFeedChildItemClick on a share tap and
     * read later by shareBitmap to build the share message. shareNewsFeed is overwritten on every
     * child click, not only on shares.
     */
    public String shareTitle;
    public String linkText;
    public MainNewsFeed shareNewsFeed;
    /**
     * Promo code forwarded as insights_promo_code by goCricInsightsPro and goMatchInsightsPro. The
     * birthday card and OFFER_POST banners set it just before calling goCricInsightsPro, so it
     * must be assigned first.
     */
    public String couponCode = "";
    /**
     * Reset to false on every share tap. When true, shareBitmap sends only the image through
     * Utils.startShareOnWhatsApp instead of showing the share sheet.
     */
    public boolean isShareOnWhatsApp = false;
    public boolean isMySavedPost = false;
    public int heroType = 0;
    public String titleColor = "";
    public View shareView;
    /**
     * 0 means not yet resolved. getRelatedNewsFeedApi fills it lazily, and the LOCAL_NEWS and
     * INTERNATIONAL_NEWS redirects pass whatever value it has at that moment, which is still 0 if
     * no related request has run.
     */
    public int cityId;
    /**
     * Set by createTeam just before getScorerTournament. The response handler reads it and clears
     * it to choose between the team-creation flow and the start-match flow; startMatch leaves it
     * unset.
     */
    public boolean isNextTournamentScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_notification);
        FirebaseHelper.getInstance(this);
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        // Read before initControls because that method skips the fetch entirely when the screen
        // shows a saved post.
        if (getIntent().hasExtra("extra_is_my_saved_post")) {
            isMySavedPost = getIntent().getExtras().getBoolean("extra_is_my_saved_post", false);
        }
        if (Utils.isNetworkAvailable(this)) {
            initControls();
        } else {
            progressBar.setVisibility(View.GONE);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout, v -> initControls());
        }
        // The up arrow leads into onOptionsItemSelected, which finishes the screen the same way
        // onBackPressed does.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_feed_detail));


    }

    /**
     * Can run twice: once directly, and again from the no-internet retry callback. The layout
     * manager has to exist before initWidgetControl, because the position getter built there keeps
     * a reference to it.
     */
    public final void initControls() {
        mLayoutManager = new CustomLayoutManager(this);
        recycleFeed.setLayoutManager(mLayoutManager);
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        recycleFeed.addItemDecoration(new ItemDecorator(0, 0, 0, margin, margin));
        recycleFeed.setPadding(0, 0, 0, 0);
        recycleFeed.setNestedScrollingEnabled(false);
        // Pull-to-refresh is switched off, so onRefresh is not triggered by a swipe gesture on
        // this screen.
        swipeLayout.setEnabled(false);
        initWidgetControl();
        // In saved-post mode no id is read and getFeedDetail is never called, so the list stays
        // empty and no adapter is attached.
        if (!isMySavedPost) {


            if (getIntent().hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
                newfeedId = getIntent().getStringExtra("EXTRA_DEEPLINK_FEED_ID");
            }
            Logger.e("newfeedId >>>  " + newfeedId);
            getFeedDetail();

        }

    }

    /**
     * Wires scrolling to the video visibility calculator and builds the shared VideoView and its
     * controller. It needs mLayoutManager and recycleFeed to be ready, which initControls ensures.
     */
    public void initWidgetControl() {

        this.recycleFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                try {
                    // The state is stored because onScrolled has no state argument of its own but
                    // the calculator's onScroll needs it.
                    mScrollState = newState;
                    // Every calculator call is skipped on an empty list, because the calculator
                    // holds the same newsFeedsList and the visible-position lookups would not
                    // match any item.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !newsFeedsList.isEmpty()) {
                        mVideoVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter,
                                mLayoutManager.findFirstVisibleItemPosition(),
                                mLayoutManager.findLastVisibleItemPosition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    if (!newsFeedsList.isEmpty()) {
                        // The third argument is the count of visible rows: with first visible 2
                        // and last visible 4 it is 4 - 2 + 1 = 3.
                        mVideoVisibilityCalculator.onScroll(
                                mItemsPositionGetter,
                                mLayoutManager.findFirstVisibleItemPosition(),
                                mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstVisibleItemPosition() + 1,
                                mScrollState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Lets the calculator map adapter positions to child views through the same layout manager
        // and RecyclerView.
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(mLayoutManager, recycleFeed);

        // One VideoView serves every card. setActive detaches it and re-adds it to whichever row
        // becomes active, so only one video plays at a time.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);

        mVideoView.setRenderViewFactory(ShotsPlayerRenderViewFactory.create());

        mVideoView.setScreenScaleType(5);
        mController = new StandardVideoController(this);
        mController.addControlComponent(new FeedVideoControlView(this));
        // Turns off orientation handling, so the inline player does not react to device rotation.
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);
        // On STATE_IDLE the player is taken out of its row and the playing position moves into
        // mLastPos, leaving mCurPos at -1. On completion mCurPos is cleared, full screen is exited
        // and the list is scrolled down by the height field.
        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                switch (playerState) {
                    case BaseVideoView.STATE_IDLE:
                        Utils.removeViewFormParent(mVideoView);
                        mLastPos = mCurPos;
                        mCurPos = -1;
                        break;
                    case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                        Logger.d("Video Completed " + mCurPos);
                        mCurPos = -1;
                        if (mVideoView.isFullScreen()) {
                            mVideoView.stopFullScreen();
                        }
                        recycleFeed.smoothScrollBy(0, height);
                        break;
                }
            }
        });
    }

    /**
     * Releases the player before leaving full screen and resets mCurPos to -1, so a later
     * setActive for the same row is not skipped by its same-position check.
     */
    public final void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        mCurPos = -1;
    }

    /**
     * Final field assigned in the instance initializer below. Java runs field initializers and
     * initializer blocks in text order, so newsFeedsList, declared above, already exists when the
     * calculator receives it; moving that block above the list declaration would hand it null.
     */
    public final ListItemsVisibilityCalculator mVideoVisibilityCalculator;
    public ItemsPositionGetter mItemsPositionGetter;
    public StandardVideoController mController = null;
    public VideoView mVideoView = null;
    /**
     * Adapter position of the row that currently holds the playing VideoView, or -1 when none
     * does.
     */
    public int mCurPos = -1;

    {
        mVideoVisibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), newsFeedsList);
    }

    /**
     * Receives mCurPos when the player goes idle; only written in the shown code.
     */
    public int mLastPos = -1;
    public int height = 0;
    /**
     * Last RecyclerView scroll state, stored by onScrollStateChanged and passed to the calculator
     * in onScrolled.
     */
    public int mScrollState = 0;

    @Override
    public int getVisibilityPercents(View view) {
        return 0;
    }

    /**
     * Logs a news_feed_card_action analytics event that describes the card and the action.
     * isPromote 1 becomes "True" and any other value "False", and the tags are joined with commas,
     * so ["a","b"] becomes "a,b". Any exception, such as String.join being given a null tag list,
     * is caught and printed, so click handling goes on.
     */
    public final void newsFeedEvent(String actionType, MainNewsFeed newsFeed, int isAutoCommentUsed, String comment) {
        try {
            FirebaseHelper.getInstance(this).logEvent("news_feed_card_action",
                    "actionType", actionType,
                    "cardTitle", newsFeed.getHeaderTitle(),
                    "cardId", newsFeed.getId(),
                    "cardMainType", newsFeed.getType(),
                    "cardType", newsFeed.getSubType(),
                    "isSponsored", newsFeed.getIsPromote() == 1 ? "True" : "False",
                    "postTags", String.join(",", newsFeed.getTags()),
                    "isAutoCommentUsed", String.valueOf(isAutoCommentUsed),
                    "comment", comment
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on the card body. It logs "Detailed CTA" first and then switches on the
     * numeric item type; item types without a case only produce the log.
     */
    public void onFeedItemClick(MainNewsFeed newsFeed, View view, int position) {
        newsFeedEvent("Detailed CTA", newsFeed, 0, "");
        switch (newsFeed.getItemType()) {

            // Announcement cards take their redirect from the announcement's URL, resolved through
            // checkSubType.
            case 14:
                NewsfeedCommonType announcement = newsFeed.getAnnouncement();
                Logger.d("URL " + announcement.getRedirectUrl());
                checkSubType(newsFeed.getDataSubType(), announcement.getRedirectUrl(), newsFeed);
                break;

            // Sponsor cards check sub-types in order. The premium-feature sub-types all open
            // PremiumFeatureActivity with PREMIUM_FEATURE_TYPE equal to the sub-type itself. The
            // PROMOTE_* branches apply only when a redirect id is present and the redirect URL is
            // empty; otherwise they fall through to the URL branch.
            case 15:
                NewsfeedCommonType sponsor = newsFeed.getSponsor();
                Logger.d("URL " + sponsor.getRedirectUrl());
                if (newsFeed.getDataSubType().equalsIgnoreCase("POWER_PROMOTE")) {
                    Intent intent = new Intent(this, PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("SUPER_SPONSOR")) {
                    Intent intent = new Intent(this, PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("WHITE_LABEL_APP")) {
                    Intent intent = new Intent(this, PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("YOUR_NEWS")) {
                    Intent intent = new Intent(this, PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("LIVE_STREAMING")) {
                    Intent intent = new Intent(this, PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "LIVE_STREAMING");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("SCORE_TICKER")) {
                    Intent intent = new Intent(this, PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "SCORE_TICKER");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("EMBED_CODE")) {
                    Intent intent = new Intent(this, PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "EMBED_CODE");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("TOURNAMENT_PLUS")) {
                    Intent intent = new Intent(this, PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "TOURNAMENT_PLUS");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("INVITE_WIN")) {
                    Intent intent = new Intent(this, ReferAndEarnActivityKt.class);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("PROMOTE_TOURNAMENT") && !Utils.isEmptyString(newsFeed.getRedirectId()) && Utils.isEmptyString(sponsor.getRedirectUrl())) {
                    Intent intent = new Intent(this, TournamentMatchesActivity.class);
                    intent.putExtra("tournamentId", Integer.parseInt(newsFeed.getRedirectId()));
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("PROMOTE_GROUND") && !Utils.isEmptyString(newsFeed.getRedirectId()) && Utils.isEmptyString(sponsor.getRedirectUrl())) {
                    Intent intent = new Intent(this, BookGroundDetailActivity.class);
                    intent.putExtra("groundId", Integer.parseInt(newsFeed.getRedirectId()));
                    intent.putExtra("title", "");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("PROMOTE_ACADEMY") && !Utils.isEmptyString(newsFeed.getRedirectId()) && Utils.isEmptyString(sponsor.getRedirectUrl())) {
                    Intent intent = new Intent(this, CoachDetailActivity.class);
                    intent.putExtra("centerId", Integer.parseInt(newsFeed.getRedirectId()));
                    intent.putExtra("title", "");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("LIVE_CONTESTS")) {
                    Intent intent = new Intent(this, LiveContentsLandingActivity.class);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("MONTHLY_SCORER_CONTESTS")) {
                    Intent intent = new Intent(this, MonthlyScorerContestActivity.class);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getDataSubType().equalsIgnoreCase("SCORER_LEADERBOARD")) {
                    Intent intent = new Intent(this, ScorerLeaderBoardActivityKt.class);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (!Utils.isEmptyString(sponsor.getRedirectUrl())) {
                    if (!sponsor.getRedirectUrl().contains("http") && !sponsor.getRedirectUrl().contains("www")) {
                        View.OnClickListener click = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.btnAction:
                                        try {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in and does not place the call, so no call
                                            // permission is needed. If no app can take the intent,
                                            // the exception is caught and an error bar is shown.
                                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sponsor.getRedirectUrl()));
                                            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(callIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.error_device_not_supported));
                                        }
                                        break;

                                    case R.id.btnCancel:
                                        // For this report newsFeedImpressionCall sends is_viewed
                                        // 0, is_clicked 0 and is_called 0.
                                        newsFeedImpressionCall(newsFeed.getId(), "FEED_CALL_NO", newsFeed);
                                        break;
                                }
                            }
                        };

                        Utils.showAlertNew(this,
                                getString(R.string.call_now),
                                getString(R.string.title_call_person),
                                "",
                                true, 3,
                                getString(R.string.yes_i_am_sure),
                                getString(R.string.btn_cancel), click, false);


                    } else {
                        // Store links go to ACTION_VIEW so the system can open them in the store
                        // app; every other web URL goes through openDefaultAppBrowser.
                        if (sponsor.getRedirectUrl().contains("play.google")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.getRedirectUrl()));
                            startActivity(intent);
                        } else {
                            openDefaultAppBrowser(sponsor.getRedirectUrl());

                        }

                    }

                }

                // Runs after whichever sponsor branch was taken, so every sponsor-card tap sends a
                // click report with is_viewed 0 and is_clicked 1.
                JsonObject jsonObjectNewsFeed = new JsonObject();
                jsonObjectNewsFeed.addProperty("id", newsFeed.getId());
                jsonObjectNewsFeed.addProperty("is_viewed", 0);
                jsonObjectNewsFeed.addProperty("is_clicked", 1);
                setSponsoredClickNewsfeedApi(jsonObjectNewsFeed);
                break;

            case 32:
                // couponCode is set before goCricInsightsPro because that method reads the field,
                // not a parameter.
                couponCode = newsFeed.getBirthdayData().getCouponCode();
                //redirect to Cricinsights Pro screen.
                goCricInsightsPro("BIRTHDAY", "", false, false);
                break;

            case 21:
                // Quiz cards are blocked for guests with a warning bar, and the method returns
                // before any navigation.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    return;
                }
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("extra_quiz_id", newsFeed.getTypeId());
                intent.putExtra("extra_news_feed_id", newsFeed.getId());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case 41:
                Utils.rateApp(this);
                break;

            case 11:
                // Ground and academy cards open their detail screens with the id and the name as
                // the title.
                BookGroundModel bookGroundModel = newsFeed.getGround();
                Intent intentGround = new Intent(this, BookGroundDetailActivity.class);
                intentGround.putExtra("groundId", bookGroundModel.getGroundId());
                intentGround.putExtra("title", bookGroundModel.getName());
                startActivity(intentGround);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case 12:
                BookCoachModel bookCoachModel = newsFeed.getAcademy();
                Intent intentAccademy = new Intent(this, CoachDetailActivity.class);
                intentAccademy.putExtra("centerId", bookCoachModel.getCenterId());
                intentAccademy.putExtra("title", bookCoachModel.getCenterName());
                startActivity(intentAccademy);
                Utils.activityChangeAnimationSlide(this, true);
                break;

            case 23:
                NewsfeedCommonType trivia = newsFeed.getTrivia();

                // Trivia and rule-of-the-day cards do nothing when the redirect URL is empty;
                // otherwise the URL opens in the in-app browser.
                if (!Utils.isEmptyString(trivia.getRedirectUrl()))
                    openInAppBrowser(trivia.getRedirectUrl());
                break;

            case 24:
                NewsfeedCommonType ruleOftheDay = newsFeed.getRule();

                if (!Utils.isEmptyString(ruleOftheDay.getRedirectUrl()))
                    openInAppBrowser(ruleOftheDay.getRedirectUrl());
                break;

            case 36:
                if (!NorviRex.getApp().isGuestUser()) {
                    Intent intentConnection = new Intent(this, ConnectionsActivityKt.class);
                    intentConnection.putExtra("isFromSource", "Feed");
                    startActivity(intentConnection);
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                }
                break;

            // Item types 8, 28 and 29 all carry a News object and open the same news detail screen
            // by news id.
            case 8:
            case 28:
            case 29:
                NewsFeed.News news = newsFeed.getNews();
                Intent newsIntent = new Intent(this, NewsDetailActivity.class);
                newsIntent.putExtra("newsId", news.getNewsId());
                startActivity(newsIntent);
                Utils.activityChangeAnimationSlide(this, true);
                break;

            case 33:
            case 50:
            case 51:
                int matchId = newsFeed.getTypeId();
                // Only positive match ids lead anywhere, so a card whose type id is 0 or below
                // ignores the tap.
                if (matchId > 0)
                    goMatchInsightsPro(matchId, "MATCH_TIPS", "match");
                break;

            case 30:
                // Banner cards hold a ViewPager, and the page showing when tapped chooses the
                // media item. If the row is not bound, the lookup returns null and the tap does
                // nothing. An empty redirect type falls back to checkSubType with that page's URL.
                ViewPager viewPagerView = (ViewPager) newsFeedAdapter.getViewByPosition(recycleFeed, position, R.id.imageViewPager);
                if (viewPagerView != null) {
                    if (Utils.isEmptyString(newsFeed.getBannerOnly().getMediaList().get(viewPagerView.getCurrentItem()).getRedirectType())) {
                        checkSubType(newsFeed.getDataSubType(), newsFeed.getBannerOnly().getMediaList().get(viewPagerView.getCurrentItem()).getRedirectUrl(), newsFeed);
                    } else {
                        //open particular modules.
                        handlerRedirectType(newsFeed.getBannerOnly().getMediaList().get(viewPagerView.getCurrentItem()), newsFeed.getBannerOnly().getMediaList().get(viewPagerView.getCurrentItem()).getRedirectUrl(), newsFeed);
                    }
                }
                break;
        }

    }

    /**
     * Maps a banner media's redirect type, compared case-insensitively, to a screen. Most types
     * need a non-zero redirect id, while OFFER_POST, GROUND and marketplace_brand do not check it.
     * Any unmatched type goes to checkSubType with the card's data sub-type and the given URL.
     */
    public final void handlerRedirectType(Media media, String url, MainNewsFeed newsFeed) {
        if (media.getRedirectType().equalsIgnoreCase("player")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, PlayerProfileActivity.class);
            // The guest check comes first, so the && stops before getCurrentUser is called for a
            // guest. myProfile is true only when the redirect id equals the logged-in user's id.
            if (!NorviRex.getApp().isGuestUser() && media.getRedirectId() == NorviRex.getApp().getCurrentUser().getUserId()) {
                intent.putExtra("myProfile", true);
            } else {
                intent.putExtra("myProfile", false);
            }
            intent.putExtra("playerId", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_state")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, PlayerProfileActivity.class);
            if (!NorviRex.getApp().isGuestUser() && media.getRedirectId() == NorviRex.getApp().getCurrentUser().getUserId()) {
                intent.putExtra("myProfile", true);
            } else {
                intent.putExtra("myProfile", false);
            }
            // The player_state, player_awards and player_badges variants differ from plain player
            // only in the position extra they pass: 1, 2 and 3.
            intent.putExtra("position", 1);
            intent.putExtra("playerId", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_awards")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, PlayerProfileActivity.class);
            if (!NorviRex.getApp().isGuestUser() && media.getRedirectId() == NorviRex.getApp().getCurrentUser().getUserId()) {
                intent.putExtra("myProfile", true);
            } else {
                intent.putExtra("myProfile", false);
            }
            intent.putExtra("position", 2);
            intent.putExtra("playerId", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_badges")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, PlayerProfileActivity.class);
            if (!NorviRex.getApp().isGuestUser() && media.getRedirectId() == NorviRex.getApp().getCurrentUser().getUserId()) {
                intent.putExtra("myProfile", true);
            } else {
                intent.putExtra("myProfile", false);
            }
            intent.putExtra("position", 3);
            intent.putExtra("playerId", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("team")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, TeamDetailProfileActivity.class);
            intent.putExtra("teamId", String.valueOf(media.getRedirectId()));
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("team_challenge_match")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, TeamDetailProfileActivity.class);
            intent.putExtra("teamId", String.valueOf(media.getRedirectId()));
            intent.putExtra("isArrangeMatch", true);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("tournament")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, TournamentMatchesActivity.class);
            intent.putExtra("tournamentId", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("match")
                && media.getRedirectId() != 0) {
            // Match redirects first ask the server for the match's type, and getoMatchTypeApi with
            // isInsights false then picks the scoreboard or upcoming-info screen.
            getoMatchTypeApi(media.getRedirectId(), false);
        } else if (media.getRedirectType().equalsIgnoreCase("marketpost")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, MarketPlacePostDetailActivity.class);
            intent.putExtra("market_place_id", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if ((media.getRedirectType().equalsIgnoreCase("association")
                || media.getRedirectType().equalsIgnoreCase("club"))
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, AssociationDetailActivity.class);
            intent.putExtra("association_id", String.valueOf(media.getRedirectId()));
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("tournament_organiser")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, TournamentOrganizersDetailsActivityKt.class);
            intent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("LIVE_STREAM_PROVIDER")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, LiveStreamProviderDetailsActivityKt.class);
            intent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("OTHER_SERVICE_PROVIDER")
                && media.getRedirectId() != 0) {
            Intent intent = new Intent(this, OtherServiceProviderDetailsActivityKt.class);
            intent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("NEWS")
                && media.getRedirectId() != 0) {
            Intent newsIntent = new Intent(this, NewsDetailActivity.class);
            newsIntent.putExtra("newsId", media.getRedirectId());
            startActivity(newsIntent);
            Utils.activityChangeAnimationSlide(this, true);

        } else if (media.getRedirectType().equalsIgnoreCase("OFFER_POST")) {

            // The media's coupon code has to be stored before goCricInsightsPro, which forwards
            // the field.
            couponCode = media.getCouponCode();
            goCricInsightsPro("OFFER_POST", "", false, false);

        } else if (media.getRedirectType().equalsIgnoreCase("GROUND")) {
            Intent intent = new Intent(this, BookGroundDetailActivity.class);
            intent.putExtra("groundId", media.getRedirectId());
            intent.putExtra("title", "");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (media.getRedirectType().equalsIgnoreCase("marketplace_brand")) {
            Intent intent = new Intent(this, MarketBrandDetailsActivityKt.class);
            intent.putExtra("market_place_brand_id", media.getRedirectId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else {
            checkSubType(newsFeed.getDataSubType(), url, newsFeed);

        }
    }

    /**
     * Handles taps on child views inside a card, dispatched by view id. shareNewsFeed is recorded
     * before the switch, so it always points at the most recently touched card.
     */
    public void onFeedChildItemClick(MainNewsFeed newsFeed, View view, int position) {
        shareNewsFeed = newsFeed;
        switch (view.getId()) {
            case R.id.rtlSavedCollection:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    return;
                }
                Intent profileIntent = new Intent(this, UserProfileActivityKt.class);
                profileIntent.putExtra("myProfile", true);
                profileIntent.putExtra("edit", true);
                profileIntent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(profileIntent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.layComment:
                // No break here, on purpose: the comment-bar tap plays its scale animation and
                // then runs the same comment-screen code as tvComments and viewComment.
                Utils.clickViewScalAnimation(this, view.findViewById(R.id.tvCommentLabel));
            case R.id.tvComments:
            case R.id.viewComment:
                if (NorviRex.getApp().isGuestUser()) {

                    Utils.openGusetUserPopup(this);
                    return;
                }
                Intent intentComment = new Intent(this, NewsFeedCommentActivity.class);
                intentComment.putExtra("extra_auto_comment_data", newsFeed.getAutoCommentSuggestions());
                intentComment.putExtra("extra_post_feed_id", newsFeed.getId());
                intentComment.putExtra("activity_title", newsFeed.getHeaderTitle());
                intentComment.putExtra("cardType", newsFeed.getType());
                intentComment.putExtra("extra_card_sub_type", newsFeed.getSubType());
                intentComment.putExtra("extra_is_card_promoted", newsFeed.getIsPromote());
                intentComment.putExtra("extra_card_tags", newsFeed.getTags());
                intentComment.putExtra("position", position);
                // The keyboard is kept hidden only when tvComments was the tapped view. Request
                // code 6 is matched in onActivityResult to put the returned comment onto this row.
                intentComment.putExtra(AppConstants.EXTRA_HIDE_KEYBOARD, view.getId() == R.id.tvComments);
                startActivityForResult(intentComment, 6);
                Utils.activityChangeAnimationBottom(this, true);
                break;


            case R.id.imgBookMark:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    return;
                }
                setAsBookmark(newsFeed, position, view);
                break;
            case R.id.btnVoteShare:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    return;
                }
                QuizModel quizModel = newsFeed.getPollNew();
                // A poll the user already answered leads to the list of all polls instead of a new
                // submission.
                if (quizModel.getIsApplied() == 1) {
                    Intent intentAppliedResult = new Intent(this, AllQuizPollActivityKt.class);
                    intentAppliedResult.putExtra("extra_is_quiz", false);
                    startActivity(intentAppliedResult);
                    Utils.activityChangeAnimationSlide(this, true);
                    return;
                }
                // get selected answer and submit to server
                RecyclerView recycleAnswersResult = (RecyclerView) newsFeedAdapter.getViewByPosition(recycleFeed, position, R.id.recycleAnswersResult);
                PollAnswersAdapter answerAdapter = (PollAnswersAdapter) recycleAnswersResult.getAdapter();
                if (answerAdapter != null && answerAdapter.selectedPos == -1) {
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_answer_poll));
                } else {
                    if (answerAdapter != null) {
                        QuizAnswer answerAns = (quizModel.getListQuestions().get(0)).getListAnswers().get(answerAdapter.selectedPos);
                        answerAns.setIsAnswered(1);
                        submitQuizData(quizModel, position, newsFeed);
                    }
                }
                break;
            case R.id.layShare:
                // Share state from an earlier tap is cleared first, so an item type that builds no
                // link leaves linkText empty and feedType 0.
                isShareOnWhatsApp = false;
                linkText = "";
                feedType = 0;
                newsFeedEvent("Detailed Share", newsFeed, 0, "");
                // The card's center view is what gets rendered into the shared image. The title
                // text, when the row has one, becomes the prefix of the share message.
                shareView = newsFeedAdapter.getViewByPosition(recycleFeed, position, R.id.layCenterCard);
                AppCompatTextView tvFeedTitle = (AppCompatTextView) newsFeedAdapter.getViewByPosition(recycleFeed, position, R.id.tvTitle);
                if (tvFeedTitle != null) {
                    shareTitle = tvFeedTitle.getText().toString();
                }
                if (shareView != null) {
                    Utils.clickViewScalAnimation(this, view.findViewById(R.id.tvShare));

                    switch (newsFeed.getItemType()) {
                        case 8:
                            // Cards in the international sub-type use the localized label in place
                            // of a city name in the link path.
                            String city = newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeed.getNews().getCityName();
                            linkText = "https://norvirex.com/cricket-news/" + newsFeed.getTypeId() + "/" + city + "/" + newsFeed.getNews().getTitle();
                            feedType = 8;
                            break;
                        case 28:
                        case 29:
                            String newsCity = newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeed.getNews().getCityName();
                            linkText = "https://norvirex.com/cricket-news/" + newsFeed.getTypeId() + "/" + newsCity + "/" + newsFeed.getNews().getTitle();
                            break;
                        case 11:
                            linkText = "https://norvirex.com/cricket-ground-detail/" + newsFeed.getTypeId() + "/" + newsFeed.getGround().getCityName() + "/" + newsFeed.getGround().getName();
                            break;
                        case 12:
                            linkText = "https://norvirex.com/cricket-academy/" + newsFeed.getTypeId() + "/" + newsFeed.getAcademy().getCityName() + "/" + newsFeed.getAcademy().getCenterName();
                            break;
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 30:
                        case 33:
                        case 50:
                        case 51:
                            linkText = "https://norvirex.com/cricketfeed/" + newsFeed.getId();
                            break;
                        default:
                            break;


                    }
                    // Spaces become hyphens for the URL path, so a title "Big Win" gives
                    // ".../Big-Win".
                    linkText = linkText.replace(" ", "-");
                    shareView(shareView, feedType);
                }
                break;
            case R.id.btnAction:
                // Tips (13) and video (16) cards resolve their redirect through checkSubType.
                // Match cards 33, 50 and 51 are handled by the check below instead, so each item
                // type takes at most one of the two routes.
                switch (newsFeed.getItemType()) {
                    case 13:
                        checkSubType(newsFeed.getDataSubType(), newsFeed.getCricketTips().getRedirectUrl(), newsFeed);
                        break;
                    case 16:
                        checkSubType(newsFeed.getDataSubType(), newsFeed.getCricketVideo().getRedirectUrl(), newsFeed);
                        break;

                }
                // continues with the shared action handling
                Logger.d("Action click");
                if (newsFeed.getItemType() == 33 || newsFeed.getItemType() == 50 || newsFeed.getItemType() == 51) {
                    int actionMatchId = newsFeed.getTypeId();
                    if (actionMatchId > 0)
                        goMatchInsightsPro(actionMatchId, "MATCH_TIPS", "match");
                }
                break;
            case R.id.btnViewAll:
                // Ground (11) and academy (12) "view all" buttons reopen NewsFeedActivity on the
                // ECOSYSTEM tab, with flags that clear the current task first.
                if (newsFeed.getItemType() == 12) {
                    Intent intent1 = new Intent(this, NewsFeedActivity.class);
                    intent1.putExtra("extra_parent_tab_type", "ECOSYSTEM");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (newsFeed.getItemType() == 11) {
                    Intent intent1 = new Intent(this, NewsFeedActivity.class);
                    intent1.putExtra("extra_parent_tab_type", "ECOSYSTEM");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                    Utils.activityChangeAnimationSlide(this, true);
                }
                break;
            case R.id.imgMuteUnMute:
                // Flips the app-wide mute flag, updates the tapped icon and applies the flag to
                // the shared VideoView; onResume applies the same flag again.
                NorviRex.getApp().isVideoMute = !NorviRex.getApp().isVideoMute;
                ((AppCompatImageView) view).setImageResource(NorviRex.getApp().isVideoMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                mVideoView.setMute(NorviRex.getApp().isVideoMute);
                break;
            case R.id.layLike:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    return;
                }
                // A single tap toggles the reaction: a card already reacted to sends "unlike", and
                // any other card sends "like".
                setAsLikeFeed(newsFeed, position, view, Utils.isFeedReacted(newsFeed) ? "unlike" : "like");
                break;
            case R.id.layLikes:
                // The reactions list opens only when the card has at least one reaction, and it
                // carries the count for each reaction kind.
                if (newsFeed.getTotalReaction() > 0) {
                    Intent reactionsIntent = new Intent(this, ViewAllPlayerActivity.class);
                    reactionsIntent.putExtra("is_suggested", false);
                    reactionsIntent.putExtra("extra_news_feed_id", newsFeed.getId());
                    reactionsIntent.putExtra("extra_total_reaction", newsFeed.getTotalReaction());
                    reactionsIntent.putExtra("extra_total_like", newsFeed.getTotalLikes());
                    reactionsIntent.putExtra("extra_total_love", newsFeed.getTotalLove());
                    reactionsIntent.putExtra("extra_total_respect", newsFeed.getTotalRespect());
                    reactionsIntent.putExtra("extra_total_wellplay", newsFeed.getTotalWellplay());
                    reactionsIntent.putExtra("extra_total_wow", newsFeed.getTotalWow());
                    reactionsIntent.putExtra("extra_total_sad", newsFeed.getTotalSad());

                    startActivity(reactionsIntent);
                }
                break;
            case R.id.ivSoundController:
                if (view instanceof SquaredImageView)
                    isMute((SquaredImageView) view, position);
                break;
            case R.id.ivFullScreen:
                Intent videoIntent = new Intent(NewsFeedDetailActivity.this, VideoYouTubePlayerActivity.class);
                // Only tips (13) and video (16) cards pass a video id and a seek offset, sent as a
                // string. Other item types open the player with just the feed object.
                switch (newsFeed.getItemType()) {


                    case 13:
                        videoIntent.putExtra("extra_video_id", newsFeed.getCricketTips().getVideoId());
                        videoIntent.putExtra("video_seek_seconds", String.valueOf(newsFeed.getCricketTips().getCurrentTime()));
                        break;
                    case 16:
                        videoIntent.putExtra("extra_video_id", newsFeed.getCricketVideo().getVideoId());
                        videoIntent.putExtra("video_seek_seconds", String.valueOf(newsFeed.getCricketVideo().getCurrentTime()));

                        break;
                }

                videoIntent.putExtra("extra_news_feed_data", newsFeed);
                startActivity(videoIntent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.btnStartQuiz:
                Intent scoreBoardIntent = new Intent(this, QuizActivity.class);
                scoreBoardIntent.putExtra("extra_quiz_id", newsFeed.getTypeId());
                scoreBoardIntent.putExtra("extra_news_feed_id", newsFeed.getId());
                startActivity(scoreBoardIntent);
                Utils.activityChangeAnimationSlide(this, true);
                break;

            case R.id.playerContainer:
                // Activates the tapped row's player directly, without waiting for the
                // scroll-driven calculator.
                setActive(mLayoutManager.findViewByPosition(position), position);
                break;

            case R.id.lnrUnlockPro:
                Logger.d("Action click");
                if (newsFeed.getItemType() == 33 || newsFeed.getItemType() == 50 || newsFeed.getItemType() == 51) {
                    int unlockMatchId = newsFeed.getTypeId();
                    if (unlockMatchId > 0)
                        goMatchInsightsPro(unlockMatchId, "MATCH_TIPS", "match");
                }
                break;

            default:
                break;
        }


    }

    /**
     * Posts the poll answer for the card's first question. Every answer entry repeats the question
     * fields, and answer_id is the id of the last answer flagged isAnswered 1. For answers 11, 12
     * and 13 with only 12 flagged it is 12, and it stays 0 when none is flagged.
     */
    public final void submitQuizData(QuizModel quizModel, int position, MainNewsFeed newsFeed) {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {

            QuizQuestion question = quizModel.getListQuestions().get(0);
            JSONObject jsonObjectQuestion = new JSONObject();
            jsonObjectQuestion.put("question_id", question.getQuestionId());
            jsonObjectQuestion.put("question", question.getQuestion());
            jsonObjectQuestion.put("photo", question.getPhoto());
            JSONArray jsonArrayAnswer = new JSONArray();
            int selectedAnswerId = 0;
            for (int j = 0; j < question.getListAnswers().size(); j++) {
                QuizAnswer answer = question.getListAnswers().get(j);
                JSONObject jsonObjectAnswer = new JSONObject();
                jsonObjectAnswer.put("question_id", question.getQuestionId());
                jsonObjectAnswer.put("question", question.getQuestion());
                jsonObjectAnswer.put("photo", question.getPhoto());
                jsonObjectAnswer.put("answer", answer.getAnswer());
                jsonObjectAnswer.put("answer_id", answer.getAnswerId());
                jsonObjectAnswer.put("isCorrect", answer.getIsCorrect());
                jsonObjectAnswer.put("isAnswered", answer.getIsAnswered());

                if (answer.getIsAnswered() == 1) {
                    selectedAnswerId = answer.getAnswerId();
                }
                jsonArrayAnswer.put(jsonObjectAnswer);
            }
            jsonObjectQuestion.put("answers", jsonArrayAnswer);
            jsonArray.put(jsonObjectQuestion);
            jsonObject.put("user_survey_id", quizModel.getUserEngagementId());
            jsonObject.put("type", "POLL");
            jsonObject.put("answer_id", selectedAnswerId);
            jsonObject.put("question_id", question.getQuestionId());
            jsonObject.put("answers", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.json(jsonObject.toString());
        Gson gson = new GsonBuilder().create();
        // The request is built with org.json and then re-parsed into a Gson JsonObject through its
        // string form, because the API client takes the Gson type.
        JsonObject jsonObjectResult = gson.fromJson(jsonObject.toString(), JsonObject.class);
        ApiCallManager.enqueue("submit-quiz_data", NorviRex.apiClient.submitQuizData(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObjectResult), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseBase) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.d("err " + err);
                } else {
                    try {
                        JSONObject jsonObject = responseBase.getJsonObject();
                        Logger.d("jsonObject " + jsonObject.toString());
                        // On success, the server's result replaces the card's poll and only that
                        // row is redrawn. On error the failure is just logged; the progress bar is
                        // hidden in both cases.
                        QuizModel quizModelResult = new QuizModel(jsonObject, true, NewsFeedDetailActivity.this);
                        newsFeed.setPollNew(quizModelResult);
                        newsFeedAdapter.getData().set(position, newsFeed);
                        newsFeedAdapter.notifyItemChanged(position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Toggles the screen's mute flag and the tapped icon, copies the flag into the adapter, and
     * redraws this row and its neighbours so their sound icons match.
     */
    public void isMute(SquaredImageView ivSoundController, int currentPosition) {
        if (volumeIsMute) {
            ivSoundController.setImageResource(R.drawable.ic_unmute_icon);
            volumeIsMute = false;
        } else {
            volumeIsMute = true;
            ivSoundController.setImageResource(R.drawable.ic_mute_icon);
        }

        if (newsFeedAdapter != null) {
            newsFeedAdapter.volumeIsMute = volumeIsMute;
            newsFeedAdapter.notifyItemChanged(currentPosition);
        }

        notifyNextPrevious(currentPosition);
    }

    /**
     * Redraws the rows right before and after currentPosition, skipping any that fall outside the
     * data. At position 0 only row 1 is redrawn, and then only if the list has at least two rows.
     */
    public final void notifyNextPrevious(int currentPosition) {
        try {
            if (newsFeedAdapter != null) {
                int position = currentPosition - 1;
                if (position >= 0) {
                    Logger.d("VIEW TYPE previos");
                    newsFeedAdapter.notifyItemChanged(position);
                }
                position = currentPosition + 1;
                if (position < newsFeedAdapter.getData().size()) {
                    Logger.d("VIEW TYPE next");
                    newsFeedAdapter.notifyItemChanged(position);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a data sub-type to a screen and falls back to handlerUrlType for anything unmatched.
     * Some branches test newsFeed.getDataSubType() and others the dataSubType argument; every
     * caller in this class passes the card's own data sub-type, so both hold the same value.
     */
    public final void checkSubType(String dataSubType, String url, MainNewsFeed newsFeed) {
        if (newsFeed.getDataSubType().equalsIgnoreCase("POWER_PROMOTE")) {
            Intent intent = new Intent(this, PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("SUPER_SPONSOR")) {
            Intent intent = new Intent(this, PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("WHITE_LABEL_APP")) {
            Intent intent = new Intent(this, PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("YOUR_NEWS")) {
            Intent intent = new Intent(this, PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("LIVE_STREAMING")) {
            Intent intent = new Intent(this, PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "LIVE_STREAMING");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("SCORE_TICKER")) {
            Intent intent = new Intent(this, PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "SCORE_TICKER");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("EMBED_CODE")) {
            Intent intent = new Intent(this, PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "EMBED_CODE");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("TOURNAMENT_PLUS")) {
            Intent intent = new Intent(this, PremiumFeatureActivity.class);
            intent.putExtra("PREMIUM_FEATURE_TYPE", "TOURNAMENT_PLUS");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("INVITE_WIN")) {
            Intent intent = new Intent(this, ReferAndEarnActivityKt.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("RATE_APP")) {
            showRateAlert();
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("GROUND")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", "GROUND");
            startActivity(intentGround);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("ACADEMY")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", "ACADEMY");
            startActivity(intentGround);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("SERVICES")) {
            //open ecosystem
            Intent intent1 = new Intent(this, NewsFeedActivity.class);
            intent1.putExtra("extra_parent_tab_type", "ECOSYSTEM");

            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("SHOP")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", "SHOP");
            startActivity(intentGround);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("SCORER")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", "SCORER");
            startActivity(intentGround);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("UMPIRE")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", "UMPIRE");
            startActivity(intentGround);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("COMMENTATOR")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", "COMMENTATOR");
            startActivity(intentGround);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("ORGANIZER")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", "ORGANISER");
            startActivity(intentGround);
        } else if (dataSubType.equalsIgnoreCase("LIVE_STREAM_PROVIDER")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER");
            startActivity(intentGround);
        } else if (dataSubType.contains("OTHER_SERVICE_PROVIDER")) {
            Intent intentGround = new Intent(this, EcosystemListingActivityKt.class);
            intentGround.putExtra("ecosystemType", dataSubType.split("#")[1]);
            startActivity(intentGround);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("CONTACT_US")) {
            //launch contact us
            Intent intentContactUs = new Intent(this, ContactUsActivity.class);
            intentContactUs.putExtra("extra_contact_type", "HOME");
            startActivity(intentContactUs);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("CHALLENGE_MATCH")) {
            //open match v/s match
            Intent chMatchIntent = new Intent(this, ArrangeMatchActivityKt.class);
            startActivity(chMatchIntent);
            Utils.activityChangeAnimationSlide(this, true);

        } else if (dataSubType.equalsIgnoreCase("MARKETPLACE")) {
            //open marketplace tab
            Intent intent1 = new Intent(this, NewsFeedActivity.class);
            intent1.putExtra("extra_parent_tab_type", "MARKET");

            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            Utils.activityChangeAnimationSlide(this, true);

        } else if (dataSubType.equalsIgnoreCase("LOOKING_FOR")) {
            //open looking for section
            Intent intentSupport = new Intent(this, ExploreHomeActivityKt.class);
            intentSupport.putExtra("Content Type", ExploreHomeActivityKt.ContentType.LOOKING);
            intentSupport.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentSupport);

            Utils.activityChangeAnimationSlide(this, true);

        } else if (newsFeed.getDataSubType().equalsIgnoreCase("LIVE_CONTESTS")) {
            Intent intent = new Intent(this, LiveContentsLandingActivity.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("MONTHLY_SCORER_CONTESTS")) {
            Intent intent = new Intent(this, MonthlyScorerContestActivity.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("SCORER_LEADERBOARD")) {
            Intent intent = new Intent(this, ScorerLeaderBoardActivityKt.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("UPDATE_PROFILE")) {
            // Guests get no response here. Logged-in users have the stored image path cleared, and
            // the camera opens at once if permission is held or after it is granted.
            if (!NorviRex.getApp().isGuestUser()) {
                userImagePath = null;
                requestForCameraPermission();
            }
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("CRICINSIGHT_ANNOUNCEMENT")) {
            Intent fntPlaySore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha"));
            startActivity(fntPlaySore);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("MATCH_INSIGHTS")) {
            // This sub-type just leaves the screen through the usual back handling.
            onBackPressed();
        } else if (dataSubType.equalsIgnoreCase("UPGRADE_PRO")) {
            // Both pro sub-types open the plan chooser with plan id 0 and differ only in the
            // upgrade flag.
            upgradeProPaymentScreen(0, true);
        } else if (dataSubType.equalsIgnoreCase("PRO_PAYMENT")) {
            upgradeProPaymentScreen(0, false);
        } else if (newsFeed.getDataSubType().equalsIgnoreCase("CRICINSIGHT_ANNOUNCEMENT")) {
            goCricInsightsPro("CRICINSIGHT_ANNOUNCEMENT", "", false, false);
        } else if (dataSubType.equalsIgnoreCase("REGISTER_GROUND")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentRegisterGround = new Intent(this, RegisterGroundActivityKt.class);
                startActivity(intentRegisterGround);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("REGISTER_ACADEMY")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentRegisterGround = new Intent(this, RegisterAcademyActivityKt.class);
                startActivity(intentRegisterGround);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("REGISTER_SHOP")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentRegisterGround = new Intent(this, RegisterShopActivityKt.class);
                startActivity(intentRegisterGround);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("REGISTER_UMPIRE")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentRegisterGround = new Intent(this, AddUmpireActivityKt.class);
                startActivity(intentRegisterGround);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("REGISTER_SCORER")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentRegisterGround = new Intent(this, AddScorerActivityKt.class);
                startActivity(intentRegisterGround);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("REGISTER_COMMENTATOR")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentRegisterGround = new Intent(this, AddCommentatorActivityKt.class);
                startActivity(intentRegisterGround);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }

        } else if (dataSubType.equalsIgnoreCase("FIND_FRIENDS")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentConnection = new Intent(this, ConnectionsActivityKt.class);
                intentConnection.putExtra("isFromSource", "Feed");
                startActivity(intentConnection);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("MY_PROFILE")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent profileIntent = new Intent(this, UserProfileActivityKt.class);
                profileIntent.putExtra("myProfile", true);
                profileIntent.putExtra("edit", true);
                profileIntent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(profileIntent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("MY_STATS")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentStats = new Intent(this, PlayerProfileActivity.class);
                intentStats.putExtra("myProfile", true);
                intentStats.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                intentStats.putExtra("position", 1);
                startActivity(intentStats);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("MY_AWARDS")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentStats = new Intent(this, PlayerProfileActivity.class);
                intentStats.putExtra("myProfile", true);
                intentStats.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                intentStats.putExtra("position", 2);
                startActivity(intentStats);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("MY_BADGES")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intentStats = new Intent(this, PlayerProfileActivity.class);
                intentStats.putExtra("myProfile", true);
                intentStats.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                intentStats.putExtra("position", 3);
                startActivity(intentStats);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("MY_CRICKET_PROFILE")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent cricketProfileIntent = new Intent(this, PlayerProfileActivity.class);
                cricketProfileIntent.putExtra("myProfile", true);
                cricketProfileIntent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(cricketProfileIntent);
                Utils.activityChangeAnimationSlide(this, true);

            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            }
        } else if (dataSubType.equalsIgnoreCase("POLLS")) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, AllQuizPollActivityKt.class);
                intent.putExtra("extra_is_quiz", false);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (dataSubType.equalsIgnoreCase("QUIZZES")) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, AllQuizPollActivityKt.class);
                intent.putExtra("extra_is_quiz", true);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (dataSubType.equalsIgnoreCase("MY_PERFORMANCE")) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent insightsIntent = new Intent(this, PlayerInsighsActivity.class);
                insightsIntent.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
                insightsIntent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(insightsIntent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (dataSubType.equalsIgnoreCase("LOCAL_NEWS")) {
            Intent intent = new Intent(this, NewsListingActivity.class);
            // cityId is whatever getRelatedNewsFeedApi resolved, or 0 if no related request has
            // run yet.
            intent.putExtra("cityId", cityId);
            intent.putExtra("position", 0);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("INTERNATIONAL_NEWS")) {
            Intent intent = new Intent(this, NewsListingActivity.class);
            intent.putExtra("cityId", cityId);
            intent.putExtra("position", 1);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("FAQS")) {
            openInAppBrowserFaq(GlobalConstant.FAQ_URL, R.string.help_faq);
        } else if (dataSubType.equalsIgnoreCase("MY_MATCHES")) {
            Intent intent = new Intent(this, NewsFeedActivity.class);
            intent.putExtra("extra_parent_tab_type", "MY_CRICKET");
            intent.putExtra("extra_child_tab_type", "MY_MATCHES");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("MY_TOURNAMENTS")) {
            Intent intent = new Intent(this, NewsFeedActivity.class);
            intent.putExtra("extra_parent_tab_type", "MY_CRICKET");
            intent.putExtra("extra_child_tab_type", "MY_TOURNAMENTS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("MY_TEAMS")) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, NewsFeedActivity.class);
                intent.putExtra("extra_parent_tab_type", "MY_CRICKET");
                intent.putExtra("extra_child_tab_type", "MY_TEAMS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (dataSubType.equalsIgnoreCase("PREMIUM_FEATURE_LISTING")) {

            Intent intent = new Intent(this, PremiumFeatureLandingActivity.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("STATE_ASSOCIATION")) {
            Intent intent = new Intent(this, AssociationActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("DISTRICT_ASSOCIATION")) {
            Intent intent = new Intent(this, AssociationActivity.class);
            intent.putExtra("position", 1);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("ICC_ASSOCIATION")) {
            Intent intent = new Intent(this, AssociationActivity.class);
            intent.putExtra("position", 2);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("OTHER_ASSOCIATION")) {
            Intent intent = new Intent(this, AssociationActivity.class);
            intent.putExtra("position", 3);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("CLUBS")) {
            Intent intent = new Intent(this, ClubsActivityKt.class);
            intent.putExtra("position", 2);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("DAILY_TOP_PERFORMER")) {
            Intent intent = new Intent(this, DailyTopPerformersActivityKt.class);
            intent.putExtra("extra_time_filter", getString(R.string.daily));
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("WEEKLY_TOP_PERFORMER")) {
            Intent intent = new Intent(this, DailyTopPerformersActivityKt.class);
            intent.putExtra("extra_time_filter", getString(R.string.weekly));
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("MONTHLY_TOP_PERFORMER")) {
            Intent intent = new Intent(this, DailyTopPerformersActivityKt.class);
            intent.putExtra("extra_time_filter", getString(R.string.monthly));
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("CRICINSIGHT_VIDEO")) {
            Intent intent = new Intent(this, InsightsHelpVideosActivityKt.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("LIMITED_OFFERS")) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                Intent intent = new Intent(this, ProLandingScreenActivityKt.class);
                intent.putExtra("pro_from_tag", "LIMITED_OFFER_CLICK");
                intent.putExtra("is_limited_offer", true);
                intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                Intent intent = new Intent(this, LimitedOfferListActivityKt.class);
                intent.putExtra("isFromSource", "feed redirection");
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (dataSubType.equalsIgnoreCase("DRESSING_ROOM")) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                // The redirect opens only when the cached config exists, its side menu is enabled
                // with value 1, and a redirection URL is present; otherwise the tap does nothing.
                String dressingRoomConfigData = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pref_dressing_room_config_data");
                if (!Utils.isEmptyString(dressingRoomConfigData)) {
                    DressingRoomConfig dressingRoomConfig = new Gson().fromJson(dressingRoomConfigData, DressingRoomConfig.class);
                    if (dressingRoomConfig != null && dressingRoomConfig.getSideMenu().isEnable() == 1 && !Utils.isEmptyString(dressingRoomConfig.getSideMenu().getRedirectionUrl())) {
                        Utils.openInAppBrowserWithOutActionbar(this, dressingRoomConfig.getSideMenu().getRedirectionUrl());
                    }
                }
            }
        } else if (dataSubType.equalsIgnoreCase("CH_LEADER_BOARD")) {
            Intent intent = new Intent(this, GlobalLeaderBoardActivityKt.class);
            intent.putExtra("isFromSource", "FEED_CARD");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("TABLE_TOPPER")) {
            Intent intent = new Intent(this, TableToppersActivityKt.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("NORVIREX_DM")) {
            Intent intent = new Intent(this, ChatUserModulesActivity.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (dataSubType.equalsIgnoreCase("BOOK_A_GROUND")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intent = new Intent(this, BookAGroundListActivityKt.class);
                intent.putExtra("isFromSource", "FEED");
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            } else
                Utils.openGusetUserPopup(this);
        } else if (dataSubType.equalsIgnoreCase("START_MATCH")) {
            startMatch();
        } else if (dataSubType.equalsIgnoreCase("REGISTER_TOURNAMENT")) {

            registerTournament();

        } else if (dataSubType.equalsIgnoreCase("CREATE_TEAM")) {
            createTeam();
        } else if (dataSubType.equalsIgnoreCase("CRICKET_TIPS")) {
            openInAppBrowserFaq(GlobalConstant.CRICKET_TIPS_URL, R.string.cricket_tips);
        } else {
            handlerUrlType(url, newsFeed);
        }

        // After navigation, banner cards (30) always report a click, while tips and video cards
        // (13, 16) report one only when their sub-type is "sponsered".
        if (newsFeed.getItemType() == 30) {
            newsFeedImpressionCall(newsFeed.getId(), "NEWS_FEED_CLICK", newsFeed);
        } else if (newsFeed.getItemType() == 13 || newsFeed.getItemType() == 16) {
            if (newsFeed.getSubType().equalsIgnoreCase("sponsered")) {
                newsFeedImpressionCall(newsFeed.getId(), "NEWS_FEED_CLICK", newsFeed);
            }
        }
    }

    /**
     * Opens the plan chooser with the skip-screen flag always set, passing the plan id and whether
     * this is an upgrade.
     */
    public final void upgradeProPaymentScreen(int planId, boolean isUpgradePlan) {
        Intent intent = new Intent(NewsFeedDetailActivity.this, ActivityChooseProPlan.class);
        intent.putExtra("is_upgrade_plan", isUpgradePlan);
        intent.putExtra("is_skip_screen", true);
        intent.putExtra("extra_plan_id", planId);
        startActivity(intent);
    }

    public final void createTeam() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            // The flag must be set before the request, because getScorerTournament's response
            // reads it to choose the team flow.
            isNextTournamentScreen = true;
            getScorerTournament();
        }
    }

    public final void registerTournament() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent actTournamentIntent = new Intent(NewsFeedDetailActivity.this, TournamentRegistrationActivity.class);
            startActivity(actTournamentIntent);
            Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
        }
    }

    public final void startMatch() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            getScorerTournament();
        }
    }

    /**
     * Fetches the tournaments the user scores for, under a blocking progress dialog. A request
     * error goes straight to StartMatchActivityNew. A JSON parse failure leaves the user on this
     * screen, with the dialog already hidden.
     */
    public final void getScorerTournament() {
        final Dialog dialogProgress = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.getTournamentByScorer(Utils.udid(this), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseBase) {
                Utils.hideProgress(dialogProgress);
                if (err != null) {
                    Logger.d("err " + err);
                    Intent intent = new Intent(NewsFeedDetailActivity.this, StartMatchActivityNew.class);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(responseBase.getData().toString());
                        ArrayList<TournamentModel> tournaments = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            tournaments.add(new TournamentModel(jsonArray.getJSONObject(i)));
                        }


                        // In team mode the flag is cleared, and any tournaments lead to a
                        // selection screen opened for result 1, which onActivityResult turns into
                        // team selection for the chosen tournament. With none, team selection
                        // opens directly.
                        if (isNextTournamentScreen) {
                            isNextTournamentScreen = false;
                            if (tournaments.size() > 0) {
                                Intent intent = new Intent(NewsFeedDetailActivity.this, TournamentSelectionActivity.class);
                                intent.putParcelableArrayListExtra("tournaments", tournaments);
                                startActivityForResult(intent, 1);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);

                            } else {
                                //go to create team for tournament
                                Intent intent;
                                intent = new Intent(NewsFeedDetailActivity.this, MyMatchTeamSelection.class);
                                intent.putExtra("MainActivity", true);
                                intent.putExtra("activity_title", getString(R.string.title_teams));
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                            }
                        } else {
                            // In start-match mode a non-empty list goes to the tournament-aware
                            // start screen; otherwise a plain new match starts.
                            if (tournaments.size() > 0) {
                                Intent actstartMatchIntent = new Intent(NewsFeedDetailActivity.this, StartMatchSelectionActivity.class);
                                actstartMatchIntent.putParcelableArrayListExtra("tournaments", tournaments);
                                startActivity(actstartMatchIntent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);

                            } else {
                                Intent intent = new Intent(NewsFeedDetailActivity.this, StartMatchActivityNew.class);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        });
    }

    /**
     * Opens a redirect URL, and does nothing when the URL is empty. A value without "http" or
     * "www" is dialed after confirmation. For banner cards (30) only, the confirm and cancel
     * choices are reported as FEED_CALL_YES and FEED_CALL_NO.
     */
    public final void handlerUrlType(String url, MainNewsFeed newsFeed) {
        if (!Utils.isEmptyString(url)) {
            if (!url.contains("http") && !url.contains("www")) {
                View.OnClickListener click = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.btnAction:
                                if (newsFeed.getItemType() == 30) {
                                    newsFeedImpressionCall(newsFeed.getId(), "FEED_CALL_YES", newsFeed);
                                }
                                try {
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
                                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(callIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.error_device_not_supported));
                                }
                                break;

                            case R.id.btnCancel:
                                if (newsFeed.getItemType() == 30) {
                                    newsFeedImpressionCall(newsFeed.getId(), "FEED_CALL_NO", newsFeed);
                                }
                                break;
                        }
                    }
                };

                //call now
                Utils.showAlertNew(this,
                        getString(R.string.call_now),
                        getString(R.string.title_call_person),
                        "",
                        true, 3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel), click, false);
            } else {
                // Store links use ACTION_VIEW so the store app can open them; other URLs go to the
                // default browser.
                if (url.contains("play.google")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    openDefaultAppBrowser(url);
                }

            }
        }
    }

    /**
     * Turns a redirection label into the three 0/1 flags the report endpoint takes.
     * "NEWS_FEED_VIEW" gives 1,0,0, "NEWS_FEED_CLICK" gives 0,1,0, "FEED_CALL_YES" gives 0,0,1,
     * and any other label, such as "FEED_CALL_NO", gives 0,0,0.
     */
    public final void newsFeedImpressionCall(String id, String redirection, MainNewsFeed newsFeed) {
        JsonObject jsonObjectNewsFeed = new JsonObject();
        jsonObjectNewsFeed.addProperty("id", id);
        jsonObjectNewsFeed.addProperty("is_viewed", redirection.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        jsonObjectNewsFeed.addProperty("is_clicked", redirection.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        jsonObjectNewsFeed.addProperty("is_called", redirection.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);
        Logger.d("request " + jsonObjectNewsFeed);
        setSponsoredClickNewsfeedApi(jsonObjectNewsFeed);
    }

    public final void requestForCameraPermission() {
        // Opens the camera now only when permission is already held. Otherwise the system request
        // is pending and onRequestPermissionsResult calls launch.
        if (checkAndRequestPermissions()) {
            launch();
        }
    }


    /**
     * Returns true only when the camera permission is already granted. Otherwise it requests it
     * with code 3, the value onRequestPermissionsResult matches, and returns false.
     */
    public final boolean checkAndRequestPermissions() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        } else {
            cameraGranted = true;
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
            return false;
        }
        return true;
    }

    /**
     * Clears the stored profile image path before the camera opens, so a path saved earlier is not
     * taken as this capture's result.
     */
    public final void launch() {
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
        CameraManager.getInst().openCamera(this);
    }

    /**
     * Guests are stopped with a warning. Pro users whose stored trial flag is 1 go to GoPro with
     * the coupon, other pro users go to the pro landing screen, and non-pro users go to GoPro with
     * the paywall landing flag.
     */
    public void goCricInsightsPro(String type, String url, boolean isUpgradePlan, boolean isPayWalGoProInsightsLanding) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }

        if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            Integer isTrialPro = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_is_trial_pro");

            if (isTrialPro == 1) {
                Intent intent = new Intent(this, GoProActivityKt.class);
                intent.putExtra("insights_promo_code", couponCode);
                intent.putExtra("pro_from_tag", type);
                intent.putExtra("isProFromType", url);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                //redirect to Pro Landing screen
                Intent intentProLanding = new Intent(this, ProLandingScreenActivityKt.class);
                intentProLanding.putExtra("pro_from_tag",
                        "pro_from_tag");
                intentProLanding.putExtra("is_upgrade_plan", isUpgradePlan);
                startActivity(intentProLanding);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else {
            Intent intent = new Intent(this, GoProActivityKt.class);
            intent.putExtra("insights_promo_code", couponCode);
            intent.putExtra("pro_from_tag", type);
            intent.putExtra("isProFromType", url);
            intent.putExtra("pay_wall_go_pro_default_landing_payment", isPayWalGoProInsightsLanding);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }


    }

    /**
     * Follows goCricInsightsPro's guest, trial and non-pro split, but a paid pro user goes to the
     * match's insights screen, which getoMatchTypeApi picks with isInsights true.
     */
    public void goMatchInsightsPro(int matchId, String type, String url) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }

        if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            Integer isTrialPro = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_is_trial_pro");

            if (isTrialPro == 1) {
                Intent intent = new Intent(this, GoProActivityKt.class);
                intent.putExtra("insights_promo_code", couponCode);
                intent.putExtra("pro_from_tag", type);
                intent.putExtra("isProFromType", url);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                getoMatchTypeApi(matchId, true);
            }
        } else {
            Intent intent = new Intent(this, GoProActivityKt.class);
            intent.putExtra("insights_promo_code", couponCode);
            intent.putExtra("pro_from_tag", type);
            intent.putExtra("isProFromType", url);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }


    }

    /**
     * Asks the server for the match's state and opens a screen by it. isInsights picks the
     * insights screens over the scoreboard or upcoming-info screens, and other type values open
     * nothing. An error is only logged. Note the extra keys differ: "match_id" for most screens
     * and "matchId" for upcoming info.
     */
    public final void getoMatchTypeApi(final int matchId, final boolean isInsights) {
        ApiCallManager.enqueue("get_match_type", NorviRex.apiClient.getMatchType(Utils.udid(this), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseBase) {

                if (err != null) {
                    Logger.d("err " + err);
                } else {
                    JsonObject jsonOfMatch = (JsonObject) responseBase.getData();
                    Logger.d("JSON match Type" + jsonOfMatch);

                    try {
                        JSONObject jsonObject = new JSONObject(jsonOfMatch.toString());
                        int matchType = jsonObject.getInt("type");

                        //1 = live, 2 = upcoming, 3 = finished
                        NorviRex.getApp().getCurrentUser();

                        // A live match opens the scoreboard with showHeroes false, while a
                        // finished match opens it with showHeroes true.
                        if (matchType == 1) {
                            if (isInsights) {
                                Intent intent = new Intent(NewsFeedDetailActivity.this, LiveMatchInsightsActivityKt.class);
                                intent.putExtra("match_id", matchId);
                                intent.putExtra("pro_from_tag", "Feed");
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                            } else {
                                Intent intent = new Intent(NewsFeedDetailActivity.this, ScoreBoardActivity.class);
                                intent.putExtra("showHeroes", false);
                                intent.putExtra("fromMatch", true);
                                intent.putExtra("match_id", matchId);
                                intent.putExtra("extra_from_notification", true);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                            }


                        } else if (matchType == 2) {

                            if (isInsights) {
                                Intent intent = new Intent(NewsFeedDetailActivity.this, UpcomingMatchInsightsActivityKt.class);
                                intent.putExtra("match_id", matchId);
                                intent.putExtra("pro_from_tag", "Feed");
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                            } else {
                                Intent intent = new Intent(NewsFeedDetailActivity.this, UpcomingMatchInfoActivityKt.class);
                                intent.putExtra("matchId", matchId);
                                intent.putExtra("from_notification", true);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);

                            }
                        } else if (matchType == 3) {
                            if (isInsights) {
                                Intent intent = new Intent(NewsFeedDetailActivity.this, PastMatchInsightActivityKT.class);
                                intent.putExtra("match_id", matchId);
                                intent.putExtra("pro_from_tag", "Feed");
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                            } else {
                                Intent intent = new Intent(NewsFeedDetailActivity.this, ScoreBoardActivity.class);
                                intent.putExtra("showHeroes", true);
                                intent.putExtra("fromMatch", true);
                                intent.putExtra("match_id", matchId);
                                intent.putExtra("extra_from_notification", true);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Sends a view or click report for a card. The outcome is only logged and never reaches the
     * UI.
     */
    public final void setSponsoredClickNewsfeedApi(JsonObject jsonObjectNewsFeed) {
        ApiCallManager.enqueue("set-news-feed-view-and-click", NorviRex.apiClient.setSponsoredNewsfeedClickView(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObjectNewsFeed), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseBase) {
                if (err != null) {
                    Logger.d("err " + err);
                } else {
                    try {
                        JSONObject jsonObject = responseBase.getJsonObject();
                        Logger.json(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public final void showRateAlert() {
        // A finishing activity skips the dialog. It is shown non-cancelable, so the user has to
        // act inside it to close it.
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            RateNorvirexFragment alertDialog = RateNorvirexFragment.newInstance("");
            Bundle args = new Bundle();
            alertDialog.setArguments(args);
            alertDialog.setCancelable(false);
            alertDialog.show(fm, "fragment_alert");
        }
    }

    /**
     * Share entry point that passes straight through to shareBitmap.
     */
    public final void shareView(View view, int type) {
        shareBitmap(view, type);
    }

    @Override
    public void onBackPressed() {
        if (Utils.isLastActivity(this))
            startActivity(new Intent(this, SplashActivity.class));
        else {
            setResult(RESULT_OK);
        }
        Utils.finishActivitySlide(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow repeats onBackPressed's logic, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            if (Utils.isLastActivity(this))
                startActivity(new Intent(this, SplashActivity.class));
            else {
                setResult(RESULT_OK);
            }
            Utils.finishActivitySlide(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Only the detail request's tag is cancelled here. Related-feed, reaction and other tagged
        // calls go on running after the screen stops.
        ApiCallManager.cancelCall("get_news_feed_detail");
        super.onStop();
    }

    /**
     * Loads the main card under the tag that onStop cancels. A card of item type 0 is not added,
     * so the list can stay empty. With related feeds, baseResponse is reset so the related call
     * rebuilds the list; otherwise the adapter is built here. Sponsored cards (15, 30 or sub-type
     * "sponsered") report a view, and the banner ad is set up after that.
     */
    public final void getFeedDetail() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_news_feed_detail", NorviRex.apiClient.getNewsFeedsDetail(Utils.udid(this), NorviRex.getApp().getAccessToken(), newfeedId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errResponse, BaseResponse responseBase) {
                swipeLayout.setRefreshing(false);
                if (errResponse != null) {
                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, errResponse.getMessage());
                } else {
                    // The list is emptied on every load, so reloading does not duplicate the
                    // card.
                    newsFeedsList.clear();
                    if (newsFeedAdapter != null) {
                        newsFeedAdapter.notifyDataSetChanged();
                    }
                    try {
                        JSONObject jsonObject = responseBase.getJsonObject();
                        Logger.json(jsonObject.toString());
                        newsFeed = new MainNewsFeed(NewsFeedDetailActivity.this, jsonObject);
                        newsFeed.setListItem(NewsFeedDetailActivity.this);
                        if (newsFeed.getItemType() != 0) {
                            newsFeedsList.add(newsFeed);
                        }
                        if (newsFeed != null && newsFeed.isHasRelatedFeed()) {
                            relatedFeedTitle = newsFeed.getRelatedFeedTitle();
                            relatedFeedType = newsFeed.getRelatedFeedType();
                            baseResponse = null;
                            getRelatedNewsFeedApi(null, null, false);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            newsFeedAdapter = new NewsFeedAdapter(NewsFeedDetailActivity.this, newsFeedsList);
                            newsFeedAdapter.setHasStableIds(true);
                            recycleFeed.setAdapter(newsFeedAdapter);
                            // The one-second delay gives the RecyclerView time to bind row 0. If
                            // its title view is still missing, the screen title stays unchanged.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppCompatTextView tvTitle = (TextView) newsFeedAdapter.getViewByPosition(recycleFeed, 0, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        setTitle(tvTitle.getText().toString());
                                    }

                                }
                            }, 1000);
                        }
                        if (newsFeed.getItemType() == 15 || newsFeed.getItemType() ==
                                30 || newsFeed.getSubType().equalsIgnoreCase("sponsered")) {
                            JsonObject jsonObjectNewsFeed = new JsonObject();
                            jsonObjectNewsFeed.addProperty("id", newsFeed.getId());
                            jsonObjectNewsFeed.addProperty("is_viewed", 1);
                            jsonObjectNewsFeed.addProperty("is_clicked", 0);
                            setSponsoredClickNewsfeedApi(jsonObjectNewsFeed);
                        }
                        initAd();

                    } catch (JSONException je) {
                        je.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.something_wrong));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.something_wrong));
                    }
                }
            }
        });
    }

    /**
     * Does nothing unless ads are allowed. It asks for the "news_feed_details_bottom_sticky"
     * placement, and when an ad loads it adds 65dp of bottom padding with clipToPadding off, so
     * the last card can scroll clear of the banner. A failed load changes nothing.
     */
    public final void initAd() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            adsManager = new AdsManager(this);
            AdPlacementConfig adPlacementConfig = NorviRex.getApp().getDatabase().getAdPlacementConfig("news_feed_details_bottom_sticky");
            adsManager.showBannerAds(this, viewAd, adPlacementConfig, new OnAdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        viewAd.post(new Runnable() {
                            @Override
                            public void run() {
                                recycleFeed.setClipToPadding(false);
                                recycleFeed.setPadding(0, 0, 0, Utils.convertDp2Pixels(NewsFeedDetailActivity.this, 65));
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFail() {

                }
            });
        }
    }

    /**
     * Fetches one page of 20 related cards. While no adapter exists the progress bar shows during
     * the load. nextPage and datetime are null for the first page and come from the previous page
     * block for later pages.
     */
    public void getRelatedNewsFeedApi(final Long nextPage, final Long datetime, final boolean isRefresh) {

        if (newsFeedAdapter == null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        loadmore = false;
        loadingData = true;
        // A city id of 0 is resolved once: logged-in users take their profile's city and guests
        // take the saved preference. After that the resolved value is reused.
        if (cityId == 0 && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        } else if (cityId == 0) {
            Integer cityPreference = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");
            cityId = cityPreference;
        }
        ApiCallManager.enqueue("get_news_feed", NorviRex.apiClient.getRelatedNewsFeed(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), newfeedId, relatedFeedType, newsFeed.getSubType(), cityId, nextPage, datetime, 20), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseBase) {
                if (err != null) {
                    loadmore = true;
                    loadingData = false;
                    progressBar.setVisibility(View.GONE);
                    Logger.d(err.getMessage());
                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, err.getMessage());
                    // On error the adapter is built anyway over whatever the list holds, usually
                    // just the main card, so the screen is not left blank.
                    newsFeedAdapter = new NewsFeedAdapter(NewsFeedDetailActivity.this, newsFeedsList);
                    newsFeedAdapter.setHasStableIds(true);
                    newsFeedAdapter.setEnableLoadMore(true);
                    newsFeedAdapter.lifecycle = getLifecycle();
                    recycleFeed.setAdapter(newsFeedAdapter);
                    recycleFeed.setVisibility(View.VISIBLE);
                    return;
                }

                ArrayList<MainNewsFeed> pointListRelatedFeeds = new ArrayList<>();
                try {
                    JSONArray jsonArray = responseBase.getJsonArray();
                    Logger.d(jsonArray.toString());

                    if (responseBase.getPage() != null) {
                        serverDateTime = responseBase.getPage().getServerdatetime();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonFeed = jsonArray.getJSONObject(i);
                        MainNewsFeed pointRelatedNewsFeed = new MainNewsFeed(NewsFeedDetailActivity.this, jsonFeed);

                        pointRelatedNewsFeed.setListItem(NewsFeedDetailActivity.this);
                        // Cards with item type 0 are dropped here, as in getFeedDetail.
                        if (pointRelatedNewsFeed.getItemType() != 0) {
                            pointListRelatedFeeds.add(pointRelatedNewsFeed);
                        }
                    }

                    // First page: the list is rebuilt as the main card, then the header row if any
                    // related cards came back, then the cards. Three related cards give five rows;
                    // none gives one row. A response without a page block ends load-more at once.
                    if (baseResponse == null) {
                        newsFeedsList.clear();
                        baseResponse = responseBase;
                        newsFeedsList.add(newsFeed);
                        if (pointListRelatedFeeds.size() > 0) {
                            newsFeedsList.add(addRelatedFeedType());
                        }
                        newsFeedsList.addAll(pointListRelatedFeeds);
                        newsFeedAdapter = new NewsFeedAdapter(NewsFeedDetailActivity.this, newsFeedsList);
                        newsFeedAdapter.setHasStableIds(true);
                        newsFeedAdapter.setEnableLoadMore(true);
                        newsFeedAdapter.lifecycle = getLifecycle();
                        recycleFeed.setAdapter(newsFeedAdapter);
                        recycleFeed.setVisibility(View.VISIBLE);
                        newsFeedAdapter.setOnLoadMoreListener(NewsFeedDetailActivity.this, recycleFeed);
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            newsFeedAdapter.loadMoreEnd(true);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppCompatTextView tvTitle = (TextView) newsFeedAdapter.getViewByPosition(recycleFeed, 0, R.id.tvTitle);
                                if (tvTitle != null) {
                                    setTitle(tvTitle.getText().toString());
                                }

                            }
                        }, 1000);

                    } else {
                        baseResponse = responseBase;
                        if (isRefresh) {
                            newsFeedAdapter.getData().clear();
                            newsFeedsList.clear();
                            newsFeedsList.add(newsFeed);
                            newsFeedsList.add(addRelatedFeedType());
                            newsFeedsList.addAll(pointListRelatedFeeds);
                            newsFeedAdapter.setNewData(pointListRelatedFeeds);
                            newsFeedAdapter.setEnableLoadMore(true);
                        } else {
                            // Later pages are appended and the load-more footer is reset. A next
                            // page of 0 ends load-more.
                            newsFeedAdapter.addData(pointListRelatedFeeds);
                            newsFeedAdapter.loadMoreComplete();
                        }

                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            newsFeedAdapter.loadMoreEnd(true);
                        }
                    }

                    loadmore = true;
                    loadingData = false;
                    progressBar.setVisibility(View.GONE);
                } catch (JSONException je) {
                    je.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.something_wrong));
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    CommonUtilsKt.showBottomErrorBar(NewsFeedDetailActivity.this, getString(R.string.something_wrong));
                }
            }
        });
    }

    /**
     * Builds the synthetic header row of item type 31 that sits between the main card and the
     * related cards, carrying the main card's related-feed title.
     */
    public final MainNewsFeed addRelatedFeedType() {
        MainNewsFeed feed = new MainNewsFeed();
        feed.setItemType(31);
        feed.setRelatedFeedTitle(newsFeed.getRelatedFeedTitle());
        return feed;

    }

    @Override
    public void onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getRelatedNewsFeedApi(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                return;
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    newsFeedAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {

        getFeedDetail();

    }


    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Sends the reaction and, on success, updates the adapter's copy at position. "unlike"
     * subtracts one, a change of reaction keeps the total, and a first reaction adds one: 5
     * becomes 6 on a first "love", and stays 5 when switching from like to wow. The flag matching
     * the reaction is set to 1 and all the others to 0, so "unlike" clears them all.
     */
    public final void setAsLikeFeed(MainNewsFeed newsFeed, final int position, final View view, final String reaction) {
        Logger.d("is like " + newsFeed.getIsLike());
        ApiCallManager.enqueue("like-unlike-post", NorviRex.apiClient.setNewsFeedLike(Utils.udid(this), NorviRex.getApp().getAccessToken(), newsFeed.getId(), reaction), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseBase) {
                if (err != null) {

                    Logger.d("err " + err);
                } else {

                    try {
                        JSONObject jsonObject = responseBase.getJsonObject();
                        if (jsonObject != null) {
                            Logger.d("pricingPlanPaymentKt " + jsonObject.toString());
                            Logger.d("POSITION  " + position);
                            Utils.clickViewScalAnimation(NewsFeedDetailActivity.this, view.findViewById(R.id.tvLike));
                            newsFeedAdapter.getData().get(position).setTotalReaction(reaction.equalsIgnoreCase("unlike") ? newsFeed.getTotalReaction() - 1 : Utils.isFeedReacted(newsFeed) ? newsFeed.getTotalReaction() : newsFeed.getTotalReaction() + 1);
                            newsFeedAdapter.getData().get(position).setIsLike(reaction.equalsIgnoreCase("like") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsLove(reaction.equalsIgnoreCase("love") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsRespect(reaction.equalsIgnoreCase("respect") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsWellplay(reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsWow(reaction.equalsIgnoreCase("wow") ? 1 : 0);
                            newsFeedAdapter.getData().get(position).setIsSad(reaction.equalsIgnoreCase("sad") ? 1 : 0);

                            newsFeedAdapter.notifyItemChanged(position);
                            newsFeedEvent(reaction, newsFeed, 0, "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        FirebaseHelper.getInstance(NewsFeedDetailActivity.this).logEvent("newsfeed_card_react",
                                "reaction", reaction,
                                "cardtitle", newsFeed.getHeaderTitle()
                        );

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * The request verb follows the current flag: a bookmarked card sends "unbookmark" and any
     * other card sends "bookmark". A null response body or a JSON failure returns before the
     * analytics event is logged.
     */
    public final void setAsBookmark(MainNewsFeed newsFeed, final int position, final View view) {
        Logger.d("is like " + newsFeed.getIsLike());
        ApiCallManager.enqueue("setNewsFeedBookmark", NorviRex.apiClient.setNewsFeedBookmark(Utils.udid(this), NorviRex.getApp().getAccessToken(), newsFeed.getId(), newsFeed.getIsBookMark() == 1 ? "unbookmark" : "bookmark"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseBase) {
                if (err != null) {

                    Logger.d("err " + err);
                } else {
                    try {
                        JSONObject jsonObject = responseBase.getJsonObject();
                        if (jsonObject == null)
                            return;
                        Logger.d("setNewsFeedBookmark " + jsonObject.toString());
                        Logger.d("POSITION  " + position);
                        newsFeedAdapter.getData().get(position).setIsBookMark(newsFeed.getIsBookMark() == 1 ? 0 : 1);
                        newsFeedAdapter.getData().get(position).setViewSavedCollection(newsFeed.getIsBookMark() == 1 ? true : false);
                        newsFeedAdapter.notifyItemChanged(position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        FirebaseHelper.getInstance(NewsFeedDetailActivity.this).logEvent("News_Feed_Card_BookMark",
                                "item_name", newsFeed.getType(),
                                "item_id", newsFeed.getId());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.e("msg", "CAMERA granted");
                            cameraGranted = true;
                        }
                    }
                }
                if (cameraGranted) {

                    launch();
                }
                break;
        }
    }

    /**
     * Builds the share message and then shares the rendered card. With a link the message is
     * "title: link", for example "Final: L", or the share_feed format when no title was captured.
     * Offer-post banners, match cards (33, 50, 51) and birthday cards (32) replace it with their
     * own text. Exceptions are caught and printed, and nothing is shared.
     */
    public final void shareBitmap(View view, int FeedType) {
        try {
            String message = "";
            if (!Utils.isEmptyString(linkText)) {
                message = Utils.isEmptyString(shareTitle) ? getString(R.string.share_feed, linkText) : shareTitle + ": " + linkText;
            }
            if (isShareOnWhatsApp) {
                // The direct share sends only the image, with no message text, and shows a hint
                // toast two seconds later.
                Utils.startShareOnWhatsApp(this, shareText(view, FeedType), "");
                displayToastAfterDelay();
            } else {
                if (shareNewsFeed != null) {
                    switch (shareNewsFeed.getItemType()) {
                        case 30:
                            if (shareNewsFeed.getSubType().equals("OFFER_POST"))
                                message = getString(R.string.share_offer_feed);
                            break;
                        case 33:
                        case 50:
                        case 51:
                            message = shareNewsFeed.getHeaderTitle() + "\n" + getString(R.string.share_feed, linkText);
                            break;
                        case 32:
                            message = getString(R.string.share_birthday_feed);
                            break;

                    }
                }

                ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(shareText(view, FeedType));
                Bundle bundle = new Bundle();
                bundle.putString("extra_share_type", "image/*");
                bundle.putString("dialog_title", "Share via");
                bundle.putString("extra_share_text", message);
                bundle.putBoolean("extra_is_share", true);
                bundle.putString("extra_share_content_type", "NewsFeed share");
                bundle.putString("extra_share_content_name", shareNewsFeed != null ? shareNewsFeed.getType() + "-" + shareNewsFeed.getSubType() : getString(R.string.newsfeed));
                shareBottomSheetFragment.setArguments(bundle);
                shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 2000 ms before the toast, so it appears after the share app has had time to open.
     */
    public final void displayToastAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showToastFull(NewsFeedDetailActivity.this, getString(R.string.select_status_on_top));
            }
        }, 2000);
    }

    /**
     * Renders the view into a bitmap and stacks it with a logo on top and a website footer below.
     * A view that is not laid out has zero size, createBitmap throws, and the method returns null.
     */
    public final Bitmap shareText(View view, int type) {
        Bitmap returnedBitmap = null;
        try {
            Bitmap bitmap = null, headerBmp = null;
            Bitmap logoBitmap;
            Canvas canvasHeaderBmp, canvasFinalBmp;
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Logger.d("Type is" + type);

            switch (type) {

                default:

                    logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
                    Utils.rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.left_clap));
                    view.draw(canvas);

                    BitmapFactory.decodeResource(getResources(), R.drawable.match_result_graphic);
                    // The logo strip is the logo's height plus 20 px: 10 px above the logo and 10
                    // px below, with the logo centered horizontally.
                    Bitmap logoFrameBmp = Bitmap.createBitmap(returnedBitmap.getWidth(), logoBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
                    Canvas canvasLogoFrameBmp = new Canvas(logoFrameBmp);
                    canvasLogoFrameBmp.drawColor(ContextCompat.getColor(this, R.color.white));
                    canvasLogoFrameBmp.drawBitmap(logoBitmap, returnedBitmap.getWidth() / 2 - (logoBitmap.getWidth() / 2), 10f, null);

                    headerBmp = Bitmap.createBitmap(canvas.getWidth(), Utils.convertDp2Pixels(this, 35), Bitmap.Config.ARGB_8888);
                    canvasHeaderBmp = new Canvas(headerBmp);

                    Typeface type1 = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
                    Paint paint1 = new Paint();
                    paint1.setColor(ContextCompat.getColor(this, R.color.color_72797f));
                    paint1.setTextAlign(Paint.Align.CENTER);
                    paint1.setTypeface(type1);
                    paint1.setTextSize(Utils.convertDp2Pixels(this, 14));
                    canvasHeaderBmp.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
                    canvasHeaderBmp.drawText(getString(R.string.website_link), canvasHeaderBmp.getWidth() / 2, Utils.convertDp2Pixels(this, 18), paint1);
                    if (type == 8) {
                        Bitmap headerTitle = Utils.headerBitmap(this, canvas.getWidth(), Utils.convertDp2Pixels(this, 65), R.color.red_link, R.color.gray_light, Utils.convertDp2Pixels(this, 45), getString(R.string.feed_cricket_news_title), Utils.convertDp2Pixels(this, 32), "");

                        // For news (type 8) a 65dp title banner sits between the logo strip and
                        // the card, and the total height adds 30 px of gaps: the footer starts at
                        // logo + banner + card + 30.
                        bitmap = Bitmap.createBitmap(returnedBitmap.getWidth(), returnedBitmap.getHeight() + headerTitle.getHeight() + logoBitmap.getHeight() + headerBmp.getHeight() + 30, Bitmap.Config.ARGB_8888);
                        canvasFinalBmp = new Canvas(bitmap);
                        canvasFinalBmp.drawColor(ContextCompat.getColor(this, R.color.gray_light));

                        canvasFinalBmp.drawBitmap(logoFrameBmp, 0, 0, null);
                        canvasFinalBmp.drawBitmap(headerTitle, 0, logoBitmap.getHeight() + 20, null);
                        canvasFinalBmp.drawBitmap(returnedBitmap, 0, logoBitmap.getHeight() + headerTitle.getHeight() + 20, null);
                        canvasFinalBmp.drawBitmap(headerBmp, 0, logoBitmap.getHeight() + headerTitle.getHeight() + returnedBitmap.getHeight() + 30, null);

                    } else {
                        // Other types: with a 500 px card, an 80 px logo and a 105 px footer, the
                        // canvas is 500 + 80 + 105 + 20 = 705 px. The logo goes at y 10, the card
                        // at 100 and the footer at 600.
                        bitmap = Bitmap.createBitmap(returnedBitmap.getWidth(), returnedBitmap.getHeight() + logoBitmap.getHeight() + headerBmp.getHeight() + 20, Bitmap.Config.ARGB_8888);
                        canvasFinalBmp = new Canvas(bitmap);
                        canvasFinalBmp.drawColor(ContextCompat.getColor(this, R.color.white));
                        canvasFinalBmp.drawBitmap(logoBitmap, returnedBitmap.getWidth() / 2 - (logoBitmap.getWidth() / 2), 10f, null);
                        canvasFinalBmp.drawBitmap(returnedBitmap, 0, logoBitmap.getHeight() + 20, null);
                        canvasFinalBmp.drawBitmap(headerBmp, 0, logoBitmap.getHeight() + returnedBitmap.getHeight() + 20, null);
                    }
                    returnedBitmap = bitmap;

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return returnedBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 6 comes from the comment screen: the returned
        // comment replaces the one on the row at the returned position. Code 1 comes from
        // tournament selection and opens team selection for the chosen tournament, with id 0 when
        // the extra is missing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 6) {
                if (data != null && data.getExtras() != null) {
                    int position = data.getExtras().getInt("position");
                    NewsfeedComment comment = data.getExtras().getParcelable("extra_feed_comment");
                    if (comment != null) {
                        newsFeedAdapter.getData().get(position).setComment(comment);
                        newsFeedAdapter.notifyItemChanged(position);
                    }


                }
            } else if (requestCode == 1) {
                int tournamentId = data.getIntExtra("tournament_id", 0);
                Intent intent = new Intent(this, MyMatchTeamSelection.class);
                intent.putExtra("MainActivity", true);
                intent.putExtra("tournament_id", tournamentId);

                intent.putExtra("activity_title", getString(R.string.title_teams));
                startActivity(intent);
                Utils.activityChangeAnimationSlide(NewsFeedDetailActivity.this, true);
            }
        }
    }

    @Override
    public void onAutoCommentSuggestionsItemClick(int position, MainNewsFeed newsFeed, String autoComment) {
        if (NorviRex.getApp().isGuestUser()) {

            Utils.openGusetUserPopup(NewsFeedDetailActivity.this);
            return;
        }
        Intent intentComment = new Intent(this, NewsFeedCommentActivity.class);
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
        startActivityForResult(intentComment, 6);
        Utils.activityChangeAnimationBottom(NewsFeedDetailActivity.this, true);
    }


    @Override
    public void onMarketAdsClick(RecentMarketPlaceAdsData data) {
        if (data.getItemType() == RecentMarketPlaceAdsData.CREATOR.getTYPE_MARKET_POST()) {
            Intent intent = new Intent(this, MarketPlacePostDetailActivity.class);
            intent.putExtra("market_place_id", data.getMarketPlaceAds().getMarketPlaceId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (data.getItemType() == RecentMarketPlaceAdsData.CREATOR.getTYPE_LEARN_MORE()) {
            Intent intent = new Intent(this, ActivityWhatsInMarketKt.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    @Override
    public void onTopPerformerClick(int position, ArrayList<MVPPLayerModel> mvpPLayers) {
        FragmentManager fm = getSupportFragmentManager();
        MiniTopPerformerProfileFragment fragment = MiniTopPerformerProfileFragment.newInstance();
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = 0;
        fragment.setStyle(style, theme);
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("extra_new_player_data", mvpPLayers);
        arguments.putInt("position", position);
        arguments.putBoolean("extra_is_award_dtp",false);
        fragment.setArguments(arguments);
        fragment.setCancelable(true);
        fragment.show(fm, "fragment_alert");
    }

    @Override
    public void onItemClick(View v, MainNewsFeed newsFeed, int position) {
        onFeedItemClick(newsFeed, v, position);
    }

    @Override
    public void onItemChildClick(View v, MainNewsFeed newsFeed, int position) {
        onFeedChildItemClick(newsFeed, v, position);
    }

    @Override
    public void onItemChildLongClick(View v, MainNewsFeed newsFeed, int position) {
        if (newsFeedAdapter == null) {
            return;
        }
        // A long press on the like bar opens the reaction picker. Layout is frozen and the bar's
        // parent hidden while it is open, and the same touch stream goes to the popup so the user
        // can drag to a reaction. Dismissal restores all three.
        if (v.getId() == R.id.layLike) {
            getResources().getDimensionPixelSize(R.dimen.dp_8);
            ReactionPopup popup = Utils.getReactionPopup(this);
            Function1<Integer, Boolean> listener = new Function1<Integer, Boolean>() {
                @Override
                public Boolean invoke(Integer value) {
                    Logger.d("value " + value);

                    // A negative value means no reaction was chosen. Any other value indexes the
                    // reaction_value array to get the reaction name sent to setAsLikeFeed.
                    if (value >= 0) {
                        setAsLikeFeed(newsFeed, position, v, getResources().getStringArray(R.array.reaction_value)[value]);
                    }
                    return null;
                }
            };
            popup.setReactionSelectedListener(listener);
            recycleFeed.suppressLayout(true);

            v.setOnTouchListener(popup);
            ViewGroup lay = (ViewGroup) v.getParent();
            lay.setVisibility(View.GONE);

            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    recycleFeed.suppressLayout(false);
                    v.setOnTouchListener(null);
                    lay.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPos) {
        Logger.d("------setActive " + newActiveViewPos);
        if (mCurPos == newActiveViewPos) {
            return;
        }

        if (mCurPos != -1) {
            releaseVideoView();
        }

        Logger.d(" ChildCount startPlay" + height);

        MainNewsFeed m = newsFeedsList.get(newActiveViewPos);
        mVideoView.setUrl(m.getBannerOnly().getMediaList().get(0).getMediaUrl());
        BaseViewHolder viewHolder = (NewsFeedAdapter.CustomViewHolder) newActiveView.getTag();
        mController.addControlComponent((IControlComponent) viewHolder.getView(R.id.prepare_view), true);
        viewHolder.setImageResource(R.id.imgMuteUnMute, NorviRex.getApp().isVideoMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);

        // A View can have only one parent, so the player is removed from its old row before it is
        // added at index 0 of the new container.
        Utils.removeViewFormParent(mVideoView);

        FrameLayout playerContainer = viewHolder.getView(R.id.playerContainer);

        int index = 0;
        playerContainer.addView(mVideoView, index);

        VideoViewManager.instance().add(mVideoView, "list");

        mVideoView.start();
        // mCurPos is updated only after start(), so the same-position check matches only once
        // playback has actually begun in this row.
        mCurPos = newActiveViewPos;
    }

    @Override
    public void deactivate(View currentView, int position) {
        Logger.d("------deactivate" + position);
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!newsFeedsList.isEmpty()) {
            recycleFeed.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mVideoVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter,
                                mLayoutManager.findFirstVisibleItemPosition(),
                                mLayoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (mVideoView != null) {
            mVideoView.resume();
            mVideoView.setMute(NorviRex.getApp().isVideoMute);
        }
    }

    /**
     * These listener callbacks have empty bodies, so the matching feed events do nothing on this
     * screen.
     */
    @Override
    public void onFollowPlayerClick(int position, Player player, int action, int occurrence) {

    }

    @Override
    public void onPlayerClick(Player player) {

    }

    @Override
    public void onStoryClick(StoryHome storyHome, int position, View view) {

    }

    @Override
    public void onViewAllSuggestion(ArrayList<Player> followSuggestionArray) {

    }

    @Override
    public void onFeedView(String type, String itemsCount, MainNewsFeed newsFeed) {

    }

    @Override
    public void onTournamentClick(TournamentModel tournamentModel) {

    }

    @Override
    public void onInfoClick(int position) {

    }

    @Override
    public void onMoreClick(MainNewsFeed newsFeed, int position) {

    }

    @Override
    public void onPopularActionClick(PopularShortcutModel t) {

    }

    @Override
    public void onLiveStreamClick(MatchLiveStreamModel liveStreamModel) {

    }

    @Override
    public void onRemovePlayerClick(int position, Player player, int followDetail, int removeCall) {
    }

}
