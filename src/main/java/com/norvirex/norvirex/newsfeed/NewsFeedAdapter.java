/*
 * Renders a mixed news feed in a RecyclerView, where each MainNewsFeed item's type number picks
 * one card layout and one binding branch. The constructor fills the type-to-layout table.
 * onCreateDefViewHolder inflates a card and does one-time wiring: layout managers, touch listeners
 * on nested lists, lifecycle registration for the video players and chart styling. convert then
 * fills the card on every bind and often builds a fresh nested adapter, storing some of these on
 * the item itself. Taps reach two callback interfaces: FeedItemListener, through
 * setOnClickListener, setLikeView and setBookMarkView, and NewsfeedItemClickListener, from the
 * nested lists and header buttons. CustomViewHolder wraps a YouTube player for video cards, and
 * the bar chart helpers draw a week of runs and wickets.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ablanco.zoomy.Zoomy;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.ColorUtils;
import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FeedItemListener;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.GlideApp;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.chart.LastWeeKPerformanceAxisValueFormatter;
import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.dashboard.LiveStreamVideoAdapter;
import com.norvirex.norvirex.dashboard.MarketAdsAdapter;
import com.norvirex.norvirex.home.adapter.LastWeekPerformanceAdapterKt;
import com.norvirex.norvirex.leaderboard.ChallengesAdapter;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.Challenge;
import com.norvirex.norvirex.model.CricketTips;
import com.norvirex.norvirex.model.LastWeekPerformanceChartData;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.QuickInsightsStatementModel;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TeamHeadToHeadStat;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt;
import com.norvirex.norvirex.shots.util.cache.PreloadManager;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import com.norvirex.norvirex.story.StoryAvatarAdapterKt;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.orhanobut.logger.Logger;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.rommansabbir.animationx.AnimationXExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Each item reports an item type through getItemType, and that one number chooses both the layout
 * inflated in onCreateDefViewHolder and the branch of convert that fills it. The listener and
 * scratch fields are public, so the hosting screen can read or replace them after construction.
 */
public class NewsFeedAdapter extends BaseMultiItemQuickAdapter<MainNewsFeed, BaseViewHolder> {
    /**
     * Receives events from lists nested inside cards (players, stories, ads, shortcuts, live
     * streams, tournaments, performers, suggestions) and from view-all, more and info buttons. It
     * is assigned from the same constructor argument as feedItemListener.
     */
    public NewsfeedItemClickListener newsfeedItemClickListener;
    /**
     * Receives the item and child clicks routed through setOnClickListener, taps on reply rows,
     * and long presses on the like area.
     */
    public FeedItemListener feedItemListener;
    /**
     * Type-to-layout table read by onCreateDefViewHolder. A view type missing from it makes
     * hashMap.get return null, and unboxing that null into getItemView's layout id throws, so
     * every type the data can carry needs an entry here.
     */
    public HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Shared mute state for every embedded YouTube player. It starts true, so videos come up
     * silent. convert reads it to pick the sound icon and set the volume, and the player's onReady
     * reads it again once the player exists.
     */
    public boolean volumeIsMute = true;
    /**
     * displayMetrics, height and imageView are scratch values that convert overwrites for
     * whichever card it is binding. They carry nothing from one bind to the next.
     */
    public DisplayMetrics displayMetrics;

    /**
     * HTML snippets filled in by the constructor for use with Html.fromHtml. All but heroesDivider
     * put a vertical bar between pairs of non-breaking spaces inside a font colour tag, and
     * heroesDivider holds the spaces alone.
     */
    public String divider = "", dividerMatch = "", whiteDivider = "", heroesDivider = "", blackDivider = "";
    /**
     * Keeps the list that was handed to the constructor and to super.
     */
    public List<MainNewsFeed> chatList;
    public int height;
    /**
     * Read only for a signed-in user in the constructor, so for a guest it keeps the int default
     * of 0.
     */
    public int loginUserId;
    public ImageView imageView;
    /**
     * Must be set before holders for types 13 and 16 are created. onCreateDefViewHolder registers
     * a player view only when this is non-null at that moment, so holders made earlier never
     * follow the lifecycle.
     */
    public Lifecycle lifecycle;
    public boolean isAnyFollow = false;
    public String teamName = "";

    /**
     * The single itemClickListener argument is cast to both callback interfaces. The object passed
     * must implement NewsfeedItemClickListener and FeedItemListener, or construction fails with a
     * ClassCastException.
     */
    public NewsFeedAdapter(Object itemClickListener, List<MainNewsFeed> data) {
        super(data);
        // view type -> layout used when creating view holders
        hashMap.put(10, R.layout.raw_suggested_list_item);
        hashMap.put(8, R.layout.raw_news_feed_news_new);
        hashMap.put(11, R.layout.raw_news_feed_ground);
        hashMap.put(12, R.layout.raw_news_feed_ground);
        hashMap.put(13, R.layout.raw_news_video_item);
        hashMap.put(14, R.layout.raw_news_feed_news);
        hashMap.put(15, R.layout.raw_news_feed_news);
        hashMap.put(16, R.layout.raw_news_video_item);
        hashMap.put(21, R.layout.raw_news_feed_quiz);
        hashMap.put(22, R.layout.raw_news_feed_poll_new);
        hashMap.put(23, R.layout.raw_news_feed_trivia_rule);
        hashMap.put(24, R.layout.raw_news_feed_trivia_rule);
        hashMap.put(25, R.layout.raw_news_feed_follower_pro);
        hashMap.put(28, R.layout.raw_news_feed_news);
        hashMap.put(29, R.layout.raw_news_feed_news);
        hashMap.put(30, R.layout.raw_news_feed_media);
        hashMap.put(31, R.layout.raw_related_news_feed_divider);
        hashMap.put(32, R.layout.raw_news_feed_birthday);
        hashMap.put(33, R.layout.raw_news_feed_quick_tips);
        hashMap.put(35, R.layout.raw_suggested_list_item);
        hashMap.put(36, R.layout.raw_news_feed_find_friends);
        hashMap.put(37, R.layout.raw_suggested_list_item);
        hashMap.put(38, R.layout.raw_story_list_item);
        hashMap.put(39, R.layout.raw_news_feed_comment);
        hashMap.put(40, R.layout.raw_suggested_list_item);
        hashMap.put(41, R.layout.raw_rate_app);
        hashMap.put(42, R.layout.raw_suggested_list_item);
        hashMap.put(43, R.layout.raw_suggested_list_item);
        hashMap.put(44, R.layout.raw_last_week_performance);
        hashMap.put(45, R.layout.raw_suggested_list_item);
        hashMap.put(52, R.layout.raw_news_feed_cricket_star);
        hashMap.put(50, R.layout.raw_news_feed_team_head_to_head);
        hashMap.put(51, R.layout.raw_news_feed_team_head_to_head);
        hashMap.put(53, R.layout.raw_news_feed_cricket_star);
        hashMap.put(54, R.layout.raw_pro_feed_info);
        hashMap.put(56, R.layout.raw_challenges_list_item);

        // The same type and layout pairs are registered with the base adapter. Because
        // onCreateDefViewHolder is overridden and inflates from hashMap, hashMap decides which
        // layout appears, so type 38 gets the story layout listed above. Keep both tables in step
        // when a type is added or changed.
        addItemType(10, R.layout.raw_suggested_list_item);
        addItemType(8, R.layout.raw_news_feed_news_new);
        addItemType(11, R.layout.raw_news_feed_ground);
        addItemType(12, R.layout.raw_news_feed_ground);
        addItemType(13, R.layout.raw_news_video_item);
        addItemType(14, R.layout.raw_news_feed_news);
        addItemType(15, R.layout.raw_news_feed_news);
        addItemType(16, R.layout.raw_news_video_item);
        addItemType(21, R.layout.raw_news_feed_quiz);
        addItemType(22, R.layout.raw_news_feed_poll_new);
        addItemType(23, R.layout.raw_news_feed_trivia_rule);
        addItemType(24, R.layout.raw_news_feed_trivia_rule);
        addItemType(25, R.layout.raw_news_feed_follower_pro);
        addItemType(28, R.layout.raw_news_feed_news);
        addItemType(29, R.layout.raw_news_feed_news);
        addItemType(30, R.layout.raw_news_feed_media);
        addItemType(31, R.layout.raw_related_news_feed_divider);
        addItemType(32, R.layout.raw_news_feed_birthday);
        addItemType(33, R.layout.raw_news_feed_quick_tips);
        addItemType(35, R.layout.raw_suggested_list_item);
        addItemType(36, R.layout.raw_news_feed_find_friends);
        addItemType(37, R.layout.raw_suggested_list_item);
        addItemType(38, R.layout.raw_suggested_list_item);
        addItemType(39, R.layout.raw_news_feed_comment);
        addItemType(40, R.layout.raw_suggested_list_item);
        addItemType(41, R.layout.raw_rate_app);
        addItemType(42, R.layout.raw_suggested_list_item);
        addItemType(43, R.layout.raw_suggested_list_item);
        addItemType(44, R.layout.raw_last_week_performance);
        addItemType(45, R.layout.raw_suggested_list_item);
        addItemType(52, R.layout.raw_news_feed_cricket_star);
        addItemType(50, R.layout.raw_news_feed_team_head_to_head);
        addItemType(51, R.layout.raw_news_feed_team_head_to_head);
        addItemType(53, R.layout.raw_news_feed_cricket_star);
        addItemType(54, R.layout.raw_pro_feed_info);
        addItemType(56, R.layout.raw_challenges_list_item);
        this.newsfeedItemClickListener = (NewsfeedItemClickListener) itemClickListener;
        this.feedItemListener = (FeedItemListener) itemClickListener;
        this.chatList = data;
        // &#160 is the non-breaking space entity, so the gaps around each bar survive the
        // whitespace collapsing that HTML rendering applies to ordinary spaces.
        divider = "<font color='#14987D'>&#160&#160 | &#160&#160</font>";
        dividerMatch = "<font color='#444444'>&#160&#160 | &#160&#160</font>";
        whiteDivider = "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>";
        heroesDivider = "<font color='#BA4234'>&#160&#160&#160&#160</font>";
        blackDivider = "<font color='#000000'>&#160&#160 | &#160&#160</font>";
        // The current user's id is read only when the app reports a signed-in user, and
        // loginUserId stays 0 for guests.
        if (!NorviRex.getApp().isGuestUser()) {
            loginUserId = NorviRex.getApp().getCurrentUser().getUserId();
        }
    }

    /**
     * Creates the holder for one view type and attaches everything that does not depend on which
     * item will later be bound: nested layout managers, snap helpers, touch listeners and button
     * listeners. These listeners look up the outer item at tap time through the holder's layout
     * position, so they stay correct after the holder is rebound to another item.
     */
    @Override
    public CustomViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // viewType is mapped through hashMap to a layout id and inflated. The holder is stored as
        // the view's tag, so code that holds only the view can get back to its holder.
        View view = getItemView(hashMap.get(viewType), parent);
        // The view type is passed on so the holder can decide whether to attach a YouTube player
        // listener, which it does only for types 13 and 16.
        CustomViewHolder viewHolder = new CustomViewHolder(view, viewType);
        view.setTag(viewHolder);
        // The reply and auto-comment lists exist in several layouts, so every type is probed for
        // them. getView returns null where a layout lacks the id, hence the null checks, and the
        // try blocks keep a failure in this optional wiring from stopping holder creation.
        try {
            RecyclerView recyclerReplay = viewHolder.getView(R.id.recyclerReply);
            LinearLayout viewComment = viewHolder.getView(R.id.viewComment);
            if (recyclerReplay != null) {

                // The reply list stacks vertically inside the card with nested scrolling off, so a
                // drag on it scrolls the feed instead of the inner list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                recyclerReplay.setLayoutManager(linearLayoutManager);
                recyclerReplay.setNestedScrollingEnabled(false);
                recyclerReplay.suppressLayout(false);
                // Any tap on a reply row is reported as a child click on viewComment with the
                // outer item, so replies behave like a tap on the comment preview. The outer
                // position is read at tap time, not at creation, so items inserted or removed
                // since then are accounted for.
                recyclerReplay.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MainNewsFeed chatModel = getData().get(viewHolder.getLayoutPosition());
                        feedItemListener.onItemChildClick(viewComment, chatModel, viewHolder.getLayoutPosition());
                    }
                });
            }

            try {
                // A tap on a suggestion passes the outer position, the outer item, and the
                // suggestion text that the item's own suggestions adapter holds at the tapped
                // index, which is the adapter setLikeView installs on this list.
                RecyclerView recyclerViewAutoComment = viewHolder.getView(R.id.recyclerViewAutoComment);
                if (recyclerViewAutoComment != null) {
                    recyclerViewAutoComment.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MainNewsFeed chatModel = getData().get(viewHolder.getLayoutPosition());
                            newsfeedItemClickListener.onAutoCommentSuggestionsItemClick(viewHolder.getLayoutPosition(), chatModel, chatModel.getAutoCommentSuggestionsAdapterKt().getData().get(position));
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One-time wiring per view type. Per-item data, and the nested adapters these lists will
        // show, are applied later in convert.
        switch (viewType) {
            case 35:
                // Horizontal ad strip with a GravitySnapHelper attached at Gravity.START after any
                // fling listener is cleared. A tap passes that ad's RecentMarketPlaceAdsData, and
                // view-all passes the outer item together with type 35.
                RecyclerView recyclerViewMarketAds = viewHolder.getView(R.id.dataViewer);
                LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                recyclerViewMarketAds.setLayoutManager(manager);
                recyclerViewMarketAds.setOnFlingListener(null);
                GravitySnapHelper snapHelper5 = new GravitySnapHelper(Gravity.START, false);
                snapHelper5.attachToRecyclerView(recyclerViewMarketAds);
                recyclerViewMarketAds.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onMarketAdsClick((RecentMarketPlaceAdsData) adapter.getData().get(position));
                    }
                });
                // In the base view holder, setGone(id, true) shows a view and setGone(id, false)
                // hides it. Every visibility toggle in this adapter reads that way, including the
                // description and button toggles in convert.
                viewHolder.setGone(R.id.tvViewAll, true);
                TextView tvViewAll = viewHolder.getView(R.id.tvViewAll);
                tvViewAll.setVisibility(View.VISIBLE);
                tvViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(viewHolder.getLayoutPosition()), 35);
                        }
                    }
                });
                break;

            case 38:
                // Story avatars scroll horizontally. A tap passes the story, its index and the row
                // view found through the layout manager, and findViewByPosition returns null for a
                // row that is not currently laid out.
                RecyclerView recyclerViewStory = viewHolder.getView(R.id.dataViewer);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                recyclerViewStory.setLayoutManager(layoutManager);
                recyclerViewStory.setOnFlingListener(null);
                GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false);
                snapHelper.attachToRecyclerView(recyclerViewStory);

                recyclerViewStory.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onStoryClick((StoryHome) adapter.getData().get(position), position, recyclerViewStory.getLayoutManager().findViewByPosition(position));
                    }
                });
                break;

            case 10:
                // Suggested players use a horizontal snapping strip. Its SuggestedPlayerAdapter is
                // created in convert, so the listeners below cast whatever adapter is installed at
                // tap time.
                RecyclerView rvFeaturedPlayerDataViewer = viewHolder.getView(R.id.dataViewer);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                rvFeaturedPlayerDataViewer.setLayoutManager(linearLayoutManager);
                rvFeaturedPlayerDataViewer.setOnFlingListener(null);
                GravitySnapHelper snapHelper1 = new GravitySnapHelper(Gravity.START, false);
                snapHelper1.attachToRecyclerView(rvFeaturedPlayerDataViewer);
                TextView tvViewAllPlayer = viewHolder.getView(R.id.tvViewAll);
                tvViewAllPlayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // View-all reports getDataAll, the full list that convert stores with
                        // setDataAll, rather than the shorter list the card displays. Before
                        // convert has installed an adapter, a tap does nothing.
                        if (rvFeaturedPlayerDataViewer.getAdapter() != null) {
                            SuggestedPlayerAdapter adapter = (SuggestedPlayerAdapter) rvFeaturedPlayerDataViewer.getAdapter();
                            newsfeedItemClickListener.onViewAllSuggestion((ArrayList<Player>) adapter.getDataAll());
                        }
                    }
                });
                ImageView ivInfoPlayer = viewHolder.getView(R.id.ivInfo);
                ivInfoPlayer.setVisibility(View.VISIBLE);
                ivInfoPlayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("click 1");
                        if (newsfeedItemClickListener != null) {
                            Logger.d("click 1-1");
                            newsfeedItemClickListener.onMoreClick(getData().get(viewHolder.getLayoutPosition()), 10);
                        }
                    }
                });
                rvFeaturedPlayerDataViewer.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Player player = (Player) adapter.getData().get(position);
                        newsfeedItemClickListener.onPlayerClick(player);
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Child taps inside a player card: a guest gets the sign-in popup. A
                        // signed-in user's follow tap is reported only for a player whose
                        // getIsFollow is 0, and the cross reports a removal. Both calls carry type
                        // 10, the outer card position and the player's index in the strip.
                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.openGusetUserPopup(mContext);
                        } else {
                            Player player = ((SuggestedPlayerAdapter) adapter).getItem(position);
                            if (view.getId() == R.id.btnFollow) {
                                if (player.getIsFollow() == 0) {
                                    newsfeedItemClickListener.onFollowPlayerClick(10, player, viewHolder.getLayoutPosition(), position);
                                }
                            } else if (view.getId() == R.id.ivCross) {
                                newsfeedItemClickListener.onRemovePlayerClick(10, player, viewHolder.getLayoutPosition(), position);
                            }
                        }
                    }
                });
                break;

            case 40:
                // Same strip setup as the ads card. Only the view-all button reports anything
                // (outer item, type 40), and item taps are swallowed by the empty handler.
                RecyclerView recyclerViewSuggested = viewHolder.getView(R.id.dataViewer);
                LinearLayoutManager managerSuggested = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                recyclerViewSuggested.setLayoutManager(managerSuggested);
                recyclerViewSuggested.setOnFlingListener(null);
                GravitySnapHelper snapHelperSuggested = new GravitySnapHelper(Gravity.START, false);
                snapHelperSuggested.attachToRecyclerView(recyclerViewSuggested);
                viewHolder.setGone(R.id.tvViewAll, true);
                TextView tvViewAllSuggested = viewHolder.getView(R.id.tvViewAll);
                tvViewAllSuggested.setVisibility(View.VISIBLE);
                tvViewAllSuggested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(viewHolder.getLayoutPosition()), 40);
                        }
                    }
                });
                recyclerViewSuggested.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // item taps are not handled for this card
                    }
                });
                break;

            case 42:
                // Live stream strip. A tap passes the tapped MatchLiveStreamModel, and view-all
                // passes the outer item with type 42.
                RecyclerView recyclerViewLiveVideo = viewHolder.getView(R.id.dataViewer);
                LinearLayoutManager manager11 = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                recyclerViewLiveVideo.setLayoutManager(manager11);
                recyclerViewLiveVideo.setOnFlingListener(null);
                GravitySnapHelper snapHelperLiveVideo = new GravitySnapHelper(Gravity.START, false);
                snapHelperLiveVideo.attachToRecyclerView(recyclerViewLiveVideo);
                viewHolder.setGone(R.id.tvViewAll, true);
                TextView tvViewAllLiveVideo = viewHolder.getView(R.id.tvViewAll);
                tvViewAllLiveVideo.setVisibility(View.VISIBLE);
                tvViewAllLiveVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(viewHolder.getLayoutPosition()), 42);
                        }
                    }
                });
                recyclerViewLiveVideo.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onLiveStreamClick((MatchLiveStreamModel) adapter.getData().get(position));
                    }
                });
                break;

            case 43:
                // Tournament strip without a snap helper and with view-all hidden. A tap passes
                // the tapped TournamentModel.
                RecyclerView recyclerViewTournament = viewHolder.getView(R.id.dataViewer);
                TextView tvViewAllTournament = viewHolder.getView(R.id.tvViewAll);
                tvViewAllTournament.setVisibility(View.GONE);
                LinearLayoutManager manager1 = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                recyclerViewTournament.setLayoutManager(manager1);
                recyclerViewTournament.setOnFlingListener(null);
                recyclerViewTournament.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onTournamentClick((TournamentModel) adapter.getData().get(position));
                    }
                });
                break;

            case 45:
                // Shortcut strip with view-all shown (outer item, type 45). A tap passes the
                // tapped PopularShortcutModel, and convert later relabels view-all with the change
                // string.
                RecyclerView recyclerViewShortcuts = viewHolder.getView(R.id.dataViewer);
                TextView tvViewAllShortcuts = viewHolder.getView(R.id.tvViewAll);
                tvViewAllShortcuts.setVisibility(View.VISIBLE);
                tvViewAllShortcuts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(viewHolder.getLayoutPosition()), 45);
                        }
                    }
                });
                LinearLayoutManager managerShortcuts = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                recyclerViewShortcuts.setLayoutManager(managerShortcuts);
                recyclerViewShortcuts.setOnFlingListener(null);
                recyclerViewShortcuts.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onPopularActionClick((PopularShortcutModel) adapter.getData().get(position));
                    }
                });
                break;

            case 44:

                // tfRegular is loaded before initBarChart because the axis and no-data styling
                // inside it read that field. The chart's appearance is set once per holder here,
                // while its bars are replaced on each bind by setPlayingPositionData.
                BarChart barChart = viewHolder.getView(R.id.chartLastWeekPerformance);
                tfRegular = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_sourcesans_pro_regular));
                initBarChart(barChart);
                break;

            case 37:
                RecyclerView rvDailyTopPerformers = viewHolder.getView(R.id.dataViewer);
                // Top performers lay out in a three-column grid with nested scrolling off and the
                // strip's own view-all hidden in favour of the card's buttons.
                rvDailyTopPerformers.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvDailyTopPerformers.setOnFlingListener(null);
                rvDailyTopPerformers.setNestedScrollingEnabled(false);
                viewHolder.getView(R.id.tvViewAll).setVisibility(View.GONE);
                Button btnViewAllPerformers = viewHolder.getView(R.id.btnViewAll);
                Button btnActionPerformers = viewHolder.getView(R.id.btnAction);
                btnViewAllPerformers.setVisibility(View.VISIBLE);
                ImageView ivInfoPerformers = viewHolder.getView(R.id.ivInfo);
                ivInfoPerformers.setVisibility(View.VISIBLE);
                // The info icon reports only the view type, 37. The action button and the view-all
                // button both report the outer item with 37, so either leads to the same handler.
                ivInfoPerformers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onInfoClick(37);
                        }
                    }
                });
                btnActionPerformers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(viewHolder.getLayoutPosition()), 37);
                        }
                    }
                });
                btnViewAllPerformers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(viewHolder.getLayoutPosition()), 37);
                        }
                    }
                });
                // A tap passes the index and the whole performer list. A follow tap from a
                // signed-in user is reported with type 37, the outer position and the index, and
                // only for a player whose getIsFollow is 0. Guests get the sign-in popup instead.
                rvDailyTopPerformers.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        newsfeedItemClickListener.onTopPerformerClick(position, (ArrayList<MVPPLayerModel>) adapter.getData());
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.openGusetUserPopup(mContext);
                        } else {
                            Player player = (Player) adapter.getItem(position);
                            if (view.getId() == R.id.btnFollow && player.getIsFollow() == 0) {
                                newsfeedItemClickListener.onFollowPlayerClick(37, player, viewHolder.getLayoutPosition(), position);
                            }
                        }
                    }
                });
                break;

            case 56:
                // The more button reports the outer item with type 56. Tapping a challenge opens
                // its challenge link, and tapping its join button opens the join link, both in the
                // in-app browser without an action bar. Entries that are not Challenge instances
                // are ignored.
                RecyclerView recyclerViewChallenges = viewHolder.getView(R.id.recycleView);
                TextView btnMoreChallenges = viewHolder.getView(R.id.btnMore);
                btnMoreChallenges.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("on more click");
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener.onMoreClick(getData().get(viewHolder.getLayoutPosition()), 56);
                        }
                    }
                });
                recyclerViewChallenges.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Challenge challenge = adapter.getData().get(position) instanceof Challenge ? (Challenge) adapter.getData().get(position) : null;
                        if (challenge != null) {
                            Utils.openInAppBrowserWithOutActionbar(mContext, challenge.getChallengeLink());
                        }
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        if (view.getId() == R.id.btnJoin) {
                            Challenge challenge = adapter.getData().get(position) instanceof Challenge ? (Challenge) adapter.getData().get(position) : null;
                            if (challenge != null) {
                                Utils.openInAppBrowserWithOutActionbar(mContext, challenge.getFromAppJoinLink());
                            }
                        }
                    }
                });
                break;

            case 33:
                // Tip statements stack vertically with nested scrolling off, so they scroll as
                // part of the feed.
                RecyclerView recyclerViewMatchTips = viewHolder.getView(R.id.dataViewer);
                recyclerViewMatchTips.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                recyclerViewMatchTips.setNestedScrollingEnabled(false);
                break;

            case 30:
                viewHolder.getView(R.id.imageViewPager);
                break;

            case 22:
                // Poll answers list. A tap is acted on only while the list holds a
                // PollAnswersAdapter and the outer item still has a poll. The item is looked up
                // again at each step because the holder may have been rebound to another position
                // by then.
                RecyclerView recyclerViewPollResult = viewHolder.getView(R.id.recycleAnswersResult);
                LinearLayoutManager linearLayoutManagerPollResult = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                recyclerViewPollResult.setLayoutManager(linearLayoutManagerPollResult);
                recyclerViewPollResult.setNestedScrollingEnabled(false);
                recyclerViewPollResult.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (adapter instanceof PollAnswersAdapter && getItem(viewHolder.getLayoutPosition()) != null && getItem(viewHolder.getLayoutPosition()).getPollNew() != null) {
                            getItem(viewHolder.getLayoutPosition()).getPollNew().getAnswersAdapter().onQuestionSelect(position);
                            // The refresh is posted 500 ms after the selection on the thread that
                            // handled the touch. It re-checks that the item and its poll exist
                            // before notifying the answers adapter.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getItem(viewHolder.getLayoutPosition()) != null && getItem(viewHolder.getLayoutPosition()).getPollNew() != null) {
                                        getItem(viewHolder.getLayoutPosition()).getPollNew().getAnswersAdapter().notifyDataSetChanged();
                                    }
                                }
                            }, 500);
                        }
                    }
                });
                break;

            case 13:
            case 16:
                // The player views of both video card types are registered as lifecycle observers
                // so they follow the host's lifecycle. With no lifecycle set, nothing is
                // registered.
                YouTubePlayerView youTubePlayerView = viewHolder.getView(R.id.youtubePlayerView);
                if (lifecycle != null) {
                    lifecycle.addObserver(youTubePlayerView);
                }
                break;

            default:
                break;
        }

        return viewHolder;
    }

    /**
     * Fills one card for its item on every bind, including rebinds of recycled holders of the same
     * type. Anything a branch leaves untouched keeps what an earlier item set on that holder,
     * which is why most branches set both the text and the visibility of each optional part.
     */
    @Override
    public void convert(BaseViewHolder holder, MainNewsFeed data) {

        List<StoryHome> list = new ArrayList<>();
        try {
            // Logs a scroll event at every fifteenth adapter position: 15, 30 and 45 log, and
            // position 0 does not. It runs on each bind, so scrolling back past position 30 logs
            // it again, and any failure in logging is caught and printed.
            if (holder.getAdapterPosition() > 0 && holder.getAdapterPosition() % 15 == 0)
                FirebaseHelper.getInstance(mContext).logEvent("news_feed_scroll", "item_count", String.valueOf(holder.getAdapterPosition()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every card except types 10 and 42 reports a view, and only when the context is a
        // NewsFeedActivity. It fires per bind, so a card scrolled out and back reports again.
        if (holder.getItemViewType() != 10 && holder.getItemViewType() != 42) {
            if (mContext instanceof NewsFeedActivity)
                newsfeedItemClickListener.onFeedView(data.getId(), "NEWS_FEED_VIEW", data);
        }

        switch (holder.getItemViewType()) {
            case 10:
                // A fresh SuggestedPlayerAdapter is made on each bind over the displayed list and
                // given the full list for view-all. It is stored on the item at this position so
                // code that holds the item can reach the adapter on screen.
                setOnClickListener(holder.itemView, data, holder);
                holder.setText(R.id.tvTitle, mContext.getString(R.string.suggested_player_to_follow));
                holder.setGone(R.id.btnBottomViewMore, false);
                holder.setGone(R.id.tvViewAll, true);
                RecyclerView rvSuggestedPlayers = holder.getView(R.id.dataViewer);
                if (rvSuggestedPlayers != null) {
                    SuggestedPlayerAdapter adapter = new SuggestedPlayerAdapter(R.layout.raw_news_feed_suggested_player, mContext, data.getSuggestedPlayerList(), true);
                    rvSuggestedPlayers.setAdapter(adapter);
                    adapter.setDataAll(data.getSuggestedPlayerListAll());
                    getData().get(holder.getLayoutPosition()).setPlayerAdapter(adapter);
                }
                break;

            case 11:
                setLikeView(holder, data);
                setBookMarkView(holder, data);

                // The promoted label shows only when getIsPromote is 1, and its text is set either
                // way.
                holder.setGone(R.id.tvIsPromote, data.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));
                BookGroundModel groundModel = data.getGround();
                holder.setText(R.id.tvTitle, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.newsfeed_ground_title), mContext.getString(R.string.ground)));
                holder.setText(R.id.tvName, groundModel.getName());
                holder.setText(R.id.tvLocation, groundModel.getCityName());
                holder.setText(R.id.tvGround, groundModel.getGroundType());
                holder.setText(R.id.btnViewAll, mContext.getString(R.string.view_other_grounds));
                holder.setGone(R.id.tvGround, true);

                holder.setText(R.id.tvUnit, "");
                if (Utils.isEmptyString(groundModel.getPrice())) {
                    holder.setText(R.id.tvCost, "N/A");
                } else {
                    String cost = groundModel.getPrice();
                    // Price has the form "amount/unit": "500/hour" shows "500" and "Per hour".
                    // Without a slash only the amount is set, and tvUnit stays cleared.
                    String[] valuesPrice = cost.split("/");
                    holder.setText(R.id.tvCost, valuesPrice[0]);
                    if (valuesPrice.length > 1) {
                        holder.setText(R.id.tvUnit, "Per " + valuesPrice[1]);
                    }
                }

                // Empty media shows the placeholder. A path containing newsfeed_content/ loads
                // with that folder, and any other with ground_media/. The loaded image then gets
                // Zoomy pinch-zoom, whose builder needs mContext to be an Activity because of the
                // cast.
                if (Utils.isEmptyString(groundModel.getMedia())) {
                    holder.setImageResource(R.id.ivGround, R.drawable.ic_placeholder_player);
                } else {

                    if (groundModel.getMedia().contains("newsfeed_content/")) {
                        Utils.setImageFromUrl(mContext, groundModel.getMedia(), (ImageView) holder.getView(R.id.ivGround), true, true, -1, false, null, "l", "newsfeed_content/");
                    } else {
                        Utils.setImageFromUrl(mContext, groundModel.getMedia(), (ImageView) holder.getView(R.id.ivGround), true, true, -1, false, null, "l", "ground_media/");
                    }

                    Activity activity = (Activity) mContext;
                    Zoomy.Builder builder = new Zoomy.Builder(activity).target(holder.getView(R.id.ivGround));
                    builder.register();
                }

                setOnClickListener(holder.getView(R.id.btnViewAll), data, holder);
                break;

            case 12:

                setLikeView(holder, data);

                setBookMarkView(holder, data);

                holder.setGone(R.id.tvIsPromote, data.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));
                BookCoachModel book = data.getAcademy();
                holder.setText(R.id.tvTitle, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.newsfeed_coach_title), mContext.getString(R.string.academy)));
                // Centre name and age group are joined with no separator and styled as two ranges:
                // the name covers the first getCenterName().length() characters, and the group
                // starts where indexOf finds it. For example "Alpha" and "U-14" give "AlphaU-14",
                // with spans 0–5 and 5–9, and the second is drawn at 38 px.
                String str = book.getCenterName() + book.getAgrGroup();

                Typeface tftextView = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_roboto_slab_regular));
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new CustomTypefaceSpan("", tftextView), 0, book.getCenterName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2A373F")), 0, book.getCenterName().length(), 0);

                // With an empty age group the group spans are skipped and only the name's typeface
                // and colour apply.
                if (!Utils.isEmptyString(book.getAgrGroup())) {

                    spannableString.setSpan(new CustomTypefaceSpan("", tftextView), str.indexOf(book.getAgrGroup()), str.indexOf(book.getAgrGroup()) + book.getAgrGroup().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#72797F")), str.indexOf(book.getAgrGroup()), str.indexOf(book.getAgrGroup()) + book.getAgrGroup().length(), 0);
                    spannableString.setSpan(new AbsoluteSizeSpan(38), str.indexOf(book.getAgrGroup()), str.indexOf(book.getAgrGroup()) + book.getAgrGroup().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }


                holder.setText(R.id.tvName, spannableString);
                holder.setText(R.id.tvLocation, book.getAddress());
                holder.setGone(R.id.tvGround, false);

                // The price is split on the slash just as on the ground card, with tvUnit cleared
                // first so a price without a unit shows none.
                holder.setText(R.id.tvUnit, "");
                if (Utils.isEmptyString(book.getPrice())) {
                    holder.setText(R.id.tvCost, "N/A");
                } else {
                    String cost = book.getPrice();
                    String[] valuesPrice = cost.split("/");
                    holder.setText(R.id.tvCost, valuesPrice[0]);
                    if (valuesPrice.length > 1) {
                        holder.setText(R.id.tvUnit, "Per " + valuesPrice[1]);
                    }
                }

                if (Utils.isEmptyString(book.getMedia())) {
                    holder.setImageResource(R.id.ivGround, R.drawable.ic_placeholder_player);
                } else {

                    if (book.getMedia().contains("newsfeed_content/")) {
                        Utils.setImageFromUrl(mContext, book.getMedia(), (ImageView) holder.getView(R.id.ivGround), true, true, -1, false, null, "l", "newsfeed_content/");
                    } else {
                        Utils.setImageFromUrl(mContext, book.getMedia(), (ImageView) holder.getView(R.id.ivGround), true, true, -1, false, null, "l", "coaching_center/");
                    }
                    Activity activity = (Activity) mContext;
                    Zoomy.Builder builder = new Zoomy.Builder(activity).target(holder.getView(R.id.ivGround));
                    builder.register();
                }

                holder.setText(R.id.btnViewAll, mContext.getString(R.string.view_other_academies));
                setOnClickListener(holder.getView(R.id.btnViewAll), data, holder);

                break;

            case 14:
                setLikeView(holder, data);

                setBookMarkView(holder, data);
                NewsfeedCommonType mainMedia = data.getAnnouncement();
                // The item's header title wins when present, and otherwise a string resource is
                // used. The same fallback recurs on most cards below, each with its own default
                // string.
                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : data.getHeaderTitle());
                holder.setText(R.id.tvTitle, mainMedia.getTitle());
                if (!Utils.isEmptyString(mainMedia.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(mainMedia.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                if (Utils.isEmptyString(mainMedia.getPhoto())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    imageView = holder.getView(R.id.ivNewsImage);
                    displayMetrics = mContext.getResources().getDisplayMetrics();
                    // Image height is 52% of screen width with integer division: 1080 px wide
                    // gives 56160 / 100 = 561 px, and the width is set to the full screen width.
                    height = (displayMetrics.widthPixels * 52) / 100;
                    imageView.getLayoutParams().height = height;
                    imageView.getLayoutParams().width = displayMetrics.widthPixels;

                    Utils.setImageFromUrl(mContext, mainMedia.getPhoto(), imageView, true, false, -1, false, null, "", "newsfeed_content/");

                    Activity activity = (Activity) mContext;
                    Zoomy.Builder builder = new Zoomy.Builder(activity).target(imageView);
                    builder.register();

                    // The action button is handled only inside the photo branch. With no photo,
                    // its visibility, text and colours stay as the holder had them.
                    if (!Utils.isEmptyString(mainMedia.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, mainMedia.getActionText());

                        if (!Utils.isEmptyString(mainMedia.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(mainMedia.getActionButtonColor()));
                        } else {
                            // Without a configured colour, the button takes the photo's average
                            // colour once the bitmap loads. The load finishes later, so the colour
                            // is applied only if the holder's current position still holds this
                            // same item object, and a holder rebound meanwhile keeps its own
                            // colour.
                            GlideApp.with(imageView.getContext()).asBitmap().load(mainMedia.getPhoto()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource != null && getItem(holder.getLayoutPosition()) == data) {
                                        int color = ColorUtils.getAverageColor(resource);
                                        holder.setBackgroundColor(R.id.btnAction, color);
                                    }
                                }
                            });
                        }
                        if (!Utils.isEmptyString(mainMedia.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(mainMedia.getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                }
                break;

            case 16:
                setLikeView(holder, data);

                setBookMarkView(holder, data);
                CricketTips cricketVideo = data.getCricketVideo();
                // The sponsored label shows when the sub type equals "sponsered" ignoring case.
                // Its text is set either way.
                holder.setGone(R.id.tvIsPromote, data.getSubType().equalsIgnoreCase("sponsered"));
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.feed_sponsered_title));
                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_video_title) : data.getHeaderTitle());
                holder.setText(R.id.tvTitle, cricketVideo.getTitle());
                ((TextView) holder.getView(R.id.tvNewsDesc)).setMaxLines(3);
                if (!Utils.isEmptyString(cricketVideo.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(cricketVideo.getDescription()));

                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                // The action button routes taps through setOnClickListener only when it has text.
                // Its colours are set only when the item supplies them, so otherwise the holder's
                // previous colours remain.
                if (!Utils.isEmptyString(cricketVideo.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    setOnClickListener(holder.getView(R.id.btnAction), data, holder);
                    holder.setText(R.id.btnAction, cricketVideo.getActionText());
                    if (!Utils.isEmptyString(cricketVideo.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(cricketVideo.getActionButtonColor()));
                    }
                    if (!Utils.isEmptyString(cricketVideo.getActionButtonTextColor())) {
                        holder.setTextColor(R.id.btnAction, Color.parseColor(cricketVideo.getActionButtonTextColor()));
                    }
                } else {
                    holder.setGone(R.id.btnAction, false);
                }

                setOnClickListener(holder.getView(R.id.ivFullScreen), data, holder);
                setOnClickListener(holder.getView(R.id.ivSoundController), data, holder);
                // The sound icon and the player volume both follow the shared volumeIsMute flag,
                // so every video card shows the same mute state.
                holder.setImageResource(R.id.ivSoundController, volumeIsMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                // Only the custom holder carries a player. cueVideo records the video and, if the
                // player is already ready, loads it under its own rules, and the mute flag is then
                // reapplied.
                if (holder instanceof CustomViewHolder) {
                    CustomViewHolder customViewHolder = (CustomViewHolder) holder;
                    customViewHolder.cueVideo(cricketVideo.getVideoId(), cricketVideo.getSeekToTime());
                    customViewHolder.muteUnmuteVolume(volumeIsMute);
                }

                break;

            case 15:
                setLikeView(holder, data);

                setBookMarkView(holder, data);
                NewsfeedCommonType mainSponsort = data.getSponsor();
                holder.setGone(R.id.tvIsPromote, data.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));

                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_sponsered_title) : data.getHeaderTitle());
                holder.setText(R.id.tvTitle, mainSponsort.getTitle());
                if (!Utils.isEmptyString(mainSponsort.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(mainSponsort.getDescription()));

                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                if (Utils.isEmptyString(mainSponsort.getPhoto())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    imageView = holder.getView(R.id.ivNewsImage);
                    Utils.setImageFromUrl(mContext, mainSponsort.getPhoto(), imageView, true, false, -1, false, null, "", "newsfeed_content/");

                    Activity activity = (Activity) mContext;
                    Zoomy.Builder builder = new Zoomy.Builder(activity).target(imageView);
                    builder.register();

                    displayMetrics = mContext.getResources().getDisplayMetrics();
                    height = (displayMetrics.widthPixels * 52) / 100;
                    imageView.getLayoutParams().height = height;
                    imageView.getLayoutParams().width = displayMetrics.widthPixels;
                    if (!Utils.isEmptyString(mainSponsort.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, mainSponsort.getActionText());

                        if (!Utils.isEmptyString(mainSponsort.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(mainSponsort.getActionButtonColor()));
                        } else {
                            // Same deferred average-colour fallback as on the announcement card,
                            // guarded by the same check that the holder still shows this item.
                            GlideApp.with(imageView.getContext()).asBitmap().load(mainSponsort.getPhoto()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource != null && getItem(holder.getLayoutPosition()) == data) {
                                        int color = ColorUtils.getAverageColor(resource);
                                        holder.setBackgroundColor(R.id.btnAction, color);
                                    }
                                }
                            });
                        }
                        if (!Utils.isEmptyString(mainSponsort.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(mainSponsort.getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }

                }

                break;

            case 8:
                setLikeView(holder, data);

                setBookMarkView(holder, data);
                // The local or international label is shown on this card. It reads international
                // only when getSubType matches that string resource ignoring case, and local
                // otherwise.
                holder.setGone(R.id.tvIsPromote, true);

                holder.setText(R.id.tvIsPromote, data.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext.getString(R.string.news_international) : mContext.getString(R.string.news_local));

                NewsFeed.News mainMediaNews = data.getNews();
                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_news_title) : data.getHeaderTitle());
                holder.setText(R.id.tvTitle, Html.fromHtml(mainMediaNews.getTitle()));

                ((TextView) holder.getView(R.id.tvNewsDesc)).setMaxLines(1);

                if (!Utils.isEmptyString(mainMediaNews.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(mainMediaNews.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                displayMetrics = mContext.getResources().getDisplayMetrics();
                imageView = holder.getView(R.id.ivNewsImage);
                // Height is 66% of width with integer division: 1080 px gives 71280 / 100 = 712
                // px. Centre-crop fills that box without distortion.
                height = (displayMetrics.widthPixels * 66) / 100;
                imageView.getLayoutParams().height = height;
                imageView.getLayoutParams().width = displayMetrics.widthPixels;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                if (Utils.isEmptyString(mainMediaNews.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {

                    // A media path containing newsfeed_content/ loads with that folder, and any
                    // other with news_media/. Zoomy is registered only when an image was
                    // requested.
                    if (mainMediaNews.getMediaUrl().contains("newsfeed_content/")) {
                        Utils.setImageFromUrl(mContext, mainMediaNews.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, true, -1, false, null, "l", "newsfeed_content/");
                    } else {
                        Utils.setImageFromUrl(mContext, mainMediaNews.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, true, -1, false, null, "l", "news_media/");
                    }
                    Activity activity = (Activity) mContext;
                    Zoomy.Builder builder = new Zoomy.Builder(activity).target(holder.getView(R.id.ivNewsImage));
                    builder.register();
                }
                break;

            case 13:
                setLikeView(holder, data);

                setBookMarkView(holder, data);
                // Cricket tips video card. It shares layout and flow with type 16 but reads
                // getCricketTips, has no sponsored label, and wires the sound icon before the
                // full-screen icon.
                CricketTips video1 = data.getCricketTips();

                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_tips_title) : data.getHeaderTitle());
                holder.setText(R.id.tvTitle, video1.getTitle());
                if (!Utils.isEmptyString(video1.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(video1.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                if (!Utils.isEmptyString(video1.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    setOnClickListener(holder.getView(R.id.btnAction), data, holder);
                    holder.setText(R.id.btnAction, video1.getActionText());
                    if (!Utils.isEmptyString(video1.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(video1.getActionButtonColor()));
                    }
                    if (!Utils.isEmptyString(video1.getActionButtonTextColor())) {
                        holder.setTextColor(R.id.btnAction, Color.parseColor(video1.getActionButtonTextColor()));
                    }
                } else {
                    holder.setGone(R.id.btnAction, false);
                }

                setOnClickListener(holder.getView(R.id.ivSoundController), data, holder);
                setOnClickListener(holder.getView(R.id.ivFullScreen), data, holder);

                holder.setImageResource(R.id.ivSoundController, volumeIsMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                if (holder instanceof CustomViewHolder) {
                    CustomViewHolder customViewHolder = (CustomViewHolder) holder;
                    customViewHolder.cueVideo(video1.getVideoId(), video1.getSeekToTime());
                    customViewHolder.muteUnmuteVolume(volumeIsMute);
                }
                break;

            case 21:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                // The start-quiz button reports as a child click with this item.
                setOnClickListener(holder.getView(R.id.btnStartQuiz), data, holder);
                NewsfeedCommonType quiz = data.getQuiz();
                holder.setText(R.id.tvTitle, quiz.getTitle());
                holder.setText(R.id.tvDesc, quiz.getDescription().trim());
                ImageView ivQuizImage = holder.getView(R.id.ivImage);
                if (Utils.isEmptyString(quiz.getPhoto())) {
                    holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player);
                } else {
                    Utils.setImageFromUrl(mContext, quiz.getPhoto(), ivQuizImage, true, true, -1, false, null, "", "survey_media/");
                    Activity activity = (Activity) mContext;
                    Zoomy.Builder builder = new Zoomy.Builder(activity).target(ivQuizImage);
                    builder.register();
                    DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                    // The quiz image is 60% of width tall: 1080 px gives 648 px. Sizing happens
                    // only when a photo exists, so the placeholder keeps the layout's size.
                    ivQuizImage.getLayoutParams().height = (metrics.widthPixels * 60) / 100;
                    ivQuizImage.getLayoutParams().width = metrics.widthPixels;
                }
                break;

            case 22:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                setOnClickListener(holder.getView(R.id.btnVoteShare), data, holder);
                QuizModel pollNew = data.getPollNew();
                holder.setText(R.id.tvTitle, data.getHeaderTitle());
                // Votes and remaining time are formatted through string resources. The dot beside
                // the time shows only when a remaining time is present.
                holder.setText(R.id.tvVotes, mContext.getString(R.string.votes, String.valueOf(pollNew.getTotalVotes())));
                if (!Utils.isEmptyString(pollNew.getRemainingTime())) {
                    holder.setGone(R.id.ivDot, true);
                    holder.setText(R.id.tvLeftTIme, mContext.getString(R.string.time_left, String.valueOf(pollNew.getRemainingTime())));
                } else {
                    holder.setGone(R.id.ivDot, false);
                }
                RecyclerView recyclerViewPoll = holder.getView(R.id.recycleAnswersResult);
                ImageView ivQuestion = holder.getView(R.id.ivQuestion);
                // When getIsApplied is 1, the results adapter is shown, the question image is
                // hidden and the button invites viewing all polls. Otherwise the answers adapter,
                // the photo and the vote button are shown. Both adapters come from the poll model
                // rather than being created here, and only the first question's text is shown.
                if (pollNew.getIsApplied() == 1) {
                    ivQuestion.setVisibility(View.GONE);
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.view_all_polLs));
                    if (pollNew.getListQuestions() != null && pollNew.getListQuestions().size() > 0) {
                        holder.setText(R.id.tvQuestion, pollNew.getListQuestions().get(0).getQuestion());
                        recyclerViewPoll.setAdapter(pollNew.getPollAnswersResultAdapter());
                    }
                } else {
                    ivQuestion.setVisibility(View.VISIBLE);
                    // Only a null photo falls back to the placeholder. A photo is sized to 38% of
                    // width, so 1080 px gives 41040 / 100 = 410 px.
                    if (pollNew.getPhoto() == null) {
                        ivQuestion.setImageResource(R.drawable.ic_placeholder_player);
                    } else {
                        Utils.setImageFromUrl(mContext, pollNew.getPhoto(), ivQuestion, false, false, -1, false, null, "", "question/");
                        displayMetrics = mContext.getResources().getDisplayMetrics();
                        height = (displayMetrics.widthPixels * 38) / 100;
                        ivQuestion.getLayoutParams().height = height;
                        ivQuestion.getLayoutParams().width = displayMetrics.widthPixels;
                    }
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.vote));
                    if (pollNew.getListQuestions() != null && pollNew.getListQuestions().size() > 0) {
                        holder.setText(R.id.tvQuestion, pollNew.getListQuestions().get(0).getQuestion());
                        recyclerViewPoll.setAdapter(pollNew.getAnswersAdapter());
                    }
                }
                break;

            case 23:
                setLikeView(holder, data);
                NewsfeedCommonType trivia = data.getTrivia();
                // Trivia and rule cards share one layout and differ in label, detail text colour
                // and card background. Trivia wires the like footer but no bookmark.
                holder.setText(R.id.tvLabel, mContext.getString(R.string.trivia));
                holder.setText(R.id.tvTitle, trivia.getTitle());
                holder.setText(R.id.tvDetail, Html.fromHtml(trivia.getDescription().trim()));
                holder.setTextColor(R.id.tvDetail, ContextCompat.getColor(mContext, R.color.dark_bold_text));
                holder.setBackgroundRes(R.id.layCenterCard, R.color.trivia_bg);
                break;

            case 24:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                NewsfeedCommonType rule = data.getRule();
                holder.setText(R.id.tvLabel, mContext.getString(R.string.rule));
                holder.setText(R.id.tvTitle, rule.getTitle());
                holder.setText(R.id.tvDetail, Html.fromHtml(rule.getDescription().trim()));
                holder.setTextColor(R.id.tvDetail, ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundRes(R.id.layCenterCard, R.color.rule_bg);
                break;

            case 25:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                NewsfeedCommonType followerPro = data.getFollowerPro();
                holder.setText(R.id.tvTitle, followerPro.getTitle());
                holder.setText(R.id.tvPlayerName, followerPro.getPlayerName());
                holder.setText(R.id.tvDesc, Html.fromHtml(followerPro.getDescription().trim()));
                // The Go Pro button reports as a child click. An empty photo falls back to the
                // placeholder, and otherwise the profile image loads from user_profile/.
                setOnClickListener(holder.getView(R.id.btnGoPro), data, holder);
                if (Utils.isEmptyString(followerPro.getPhoto())) {
                    holder.setImageResource(R.id.ivPlayerPhoto, R.drawable.ic_placeholder_player);
                } else {
                    Utils.setImageFromUrl(mContext, followerPro.getPhoto(), (ImageView) holder.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/");
                }
                break;

            case 28:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                holder.setGone(R.id.tvIsPromote, false);
                holder.setText(R.id.tvIsPromote, data.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext.getString(R.string.news_international) : mContext.getString(R.string.news_local));
                NewsFeed.News localNews = data.getNews();
                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : data.getHeaderTitle());
                holder.setText(R.id.tvTitle, Html.fromHtml(localNews.getTitle()));
                // Unlike type 8, the description is set whether or not it is empty, and its
                // visibility is not toggled.
                holder.setText(R.id.tvNewsDesc, Html.fromHtml(localNews.getDescription()));
                displayMetrics = mContext.getResources().getDisplayMetrics();
                imageView = holder.getView(R.id.ivNewsImage);
                height = (displayMetrics.widthPixels * 66) / 100;
                imageView.getLayoutParams().height = height;
                imageView.getLayoutParams().width = displayMetrics.widthPixels;
                if (Utils.isEmptyString(localNews.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    if (localNews.getMediaUrl().contains("newsfeed_content/")) {
                        Utils.setImageFromUrl(mContext, localNews.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "newsfeed_content/");
                    } else {
                        Utils.setImageFromUrl(mContext, localNews.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "news_media/");
                    }
                    Activity activity = (Activity) mContext;
                    Zoomy.Builder builder = new Zoomy.Builder(activity).target(holder.getView(R.id.ivNewsImage));
                    builder.register();
                }
                break;

            case 29:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                holder.setGone(R.id.tvIsPromote, false);
                // Stadium views are shown and the plain title is hidden. The city is set only when
                // present, so an item without a city leaves the text a previous item put there.
                holder.setGone(R.id.ivStadiumBg, true);
                holder.setGone(R.id.tvStadiumTitle, true);
                holder.setGone(R.id.tvStadiumCity, true);
                holder.setGone(R.id.lnrStadium, true);
                holder.setGone(R.id.tvTitle, false);
                holder.setText(R.id.tvIsPromote, data.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext.getString(R.string.news_international) : mContext.getString(R.string.news_local));
                NewsFeed.News stadiumNews = data.getNews();
                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : data.getHeaderTitle());
                holder.setText(R.id.tvTitle, Html.fromHtml(stadiumNews.getTitle()));
                holder.setText(R.id.tvStadiumTitle, Html.fromHtml(stadiumNews.getTitle()));
                if (!Utils.isEmptyString(stadiumNews.getCityName())) {
                    holder.setText(R.id.tvStadiumCity, Html.fromHtml(stadiumNews.getCityName()));
                }
                holder.setText(R.id.tvNewsDesc, Html.fromHtml(stadiumNews.getDescription()));
                displayMetrics = mContext.getResources().getDisplayMetrics();
                imageView = holder.getView(R.id.ivNewsImage);
                height = (displayMetrics.widthPixels * 66) / 100;
                imageView.getLayoutParams().height = height;
                imageView.getLayoutParams().width = displayMetrics.widthPixels;
                if (Utils.isEmptyString(stadiumNews.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    if (stadiumNews.getMediaUrl().contains("newsfeed_content/")) {
                        Utils.setImageFromUrl(mContext, stadiumNews.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "newsfeed_content/");
                    } else {
                        Utils.setImageFromUrl(mContext, stadiumNews.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "news_media/");
                    }
                    Activity activity = (Activity) mContext;
                    Zoomy.Builder builder = new Zoomy.Builder(activity).target(holder.getView(R.id.ivNewsImage));
                    builder.register();
                }
                break;

            case 39:
                NewsfeedComment newsfeedComment = data.getComment();
                holder.setText(R.id.tvUserName, newsfeedComment.getName());
                // The comment text gets LinkMovementMethod so clickable spans inside it respond to
                // taps. The tagged users are kept in the view's tag for whoever handles those
                // taps.
                TextView tv = holder.getView(R.id.tvComment);
                tv.setText(newsfeedComment.getComment());
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setTag(newsfeedComment.getTaggedUsers());
                holder.setText(R.id.tvAgo, newsfeedComment.getTimeAgo());
                setOnClickListener(holder.getView(R.id.ivProfile), data, holder);
                setOnClickListener(holder.getView(R.id.tvUserName), data, holder);
                setOnClickListener(holder.getView(R.id.imgMenu), data, holder);

                Utils.setImageFromUrl(mContext, newsfeedComment.getProfilePhoto(), (ImageView) holder.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");
                break;

            case 41:
                // Binding this card writes rate_app = false into the app preferences. It runs on
                // every bind of the card, not only the first.
                PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).putBoolean("rate_app", false);
                setOnClickListener(holder.itemView, data, holder);
                NewsfeedCommonType rateApp = data.getRateApp();
                holder.setText(R.id.tvTitle, rateApp.getTitle());
                holder.setText(R.id.tvDesc, rateApp.getActionText());
                LottieAnimationView animationView = holder.getView(R.id.animationView);
                // The star animation is fetched from a remote JSON file through
                // Utils.setLottieAnimation.
                Utils.setLottieAnimation(mContext, animationView, "https://media.feedapp.example/android_resources/five_star.json");
                break;

            case 42:
                holder.setText(R.id.tvTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.latest_job_ads) : data.getHeaderTitle());
                RecyclerView liveStreamRecyclerView = holder.getView(R.id.dataViewer);
                if (liveStreamRecyclerView != null) {
                    ArrayList<MatchLiveStreamModel> liveStreamVideoList = data.getLiveStreamVideoList();
                    // A new LiveStreamVideoAdapter is set on each bind. Taps on its rows are
                    // handled by the touch listener added when the holder was created.
                    liveStreamRecyclerView.setAdapter(new LiveStreamVideoAdapter(R.layout.raw_news_feed_match_video, mContext, liveStreamVideoList, true));
                }
                break;

            case 44:
                setOnClickListener(holder.getView(R.id.btnViewMyPerformance), data, holder);
                setOnClickListener(holder.getView(R.id.tvShareMyPerformance), data, holder);
                holder.setText(R.id.tvTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.last_weel_performance) : data.getHeaderTitle());


                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                if (recyclerView != null) {

                    // The stat rows and the chart both come from getLastWeekPerformance: the stats
                    // through a new adapter, and the chart through setPlayingPositionData, which
                    // clears and redraws it for this item.
                    ArrayList<TitleValueModel> titleValueModels = data.getLastWeekPerformance().getStatData();

                    LastWeekPerformanceAdapterKt lastWeekPerformanceAdapterKt = new LastWeekPerformanceAdapterKt(R.layout.raw_last_week_performance_stat, titleValueModels);
                    recyclerView.setAdapter(lastWeekPerformanceAdapterKt);
                }
                BarChart chart = holder.getView(R.id.chartLastWeekPerformance);
                SquaredImageView ivArrowRight = holder.getView(R.id.ivArrowRight);
                setPlayingPositionData(chart, ivArrowRight, data.getLastWeekPerformance().getChartDatumForYous());
                break;

            case 43:
                setOnClickListener(holder.itemView, data, holder);
                if (Utils.isEmptyString(data.getHeaderTitle())) {
                    holder.setText(R.id.tvTitle, mContext.getString(R.string.tournaments_around_you));
                } else {
                    holder.setText(R.id.tvTitle, data.getHeaderTitle());
                }

                RecyclerView recyclerView1 = holder.getView(R.id.dataViewer);
                if (recyclerView1 != null) {

                    ArrayList<TournamentModel> tournamentModels = data.getTournamentsList();

                    FeaturedTournamentAdapterKt adapter = new FeaturedTournamentAdapterKt(R.layout.raw_featured_tournaments, mContext, tournamentModels);
                    recyclerView1.setAdapter(adapter);
                }
                break;

            case 52:
                setOnClickListener(holder.itemView, data, holder);
                NewsfeedCommonType bookAGround = data.getBookAGround();
                // The banner image loads only when a URL is set, with an empty folder argument. A
                // blank URL leaves the image a previous item put there.
                if (!Utils.isEmptyString(bookAGround.getBannerUrl())) {
                    Utils.setImageFromUrl(mContext, bookAGround.getBannerUrl(), (ImageView) holder.getView(R.id.imgBanner), true, true, -1, false, null, "", "");
                }
                break;

            case 53:
                setOnClickListener(holder.itemView, data, holder);
                NewsfeedCommonType bannerWithWebView = data.getBannerWithWebView();
                if (!Utils.isEmptyString(bannerWithWebView.getBannerUrl())) {
                    Utils.setImageFromUrl(mContext, bannerWithWebView.getBannerUrl(), (ImageView) holder.getView(R.id.imgBanner), true, true, -1, false, null, "", "");
                }

                break;

            case 45:
                setOnClickListener(holder.itemView, data, holder);
                // The header button on the shortcuts card reads the change string in upper case.
                holder.setText(R.id.tvViewAll, mContext.getString(R.string.change).toUpperCase());
                holder.setText(R.id.tvTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.shortcuts_title) : data.getHeaderTitle());

                RecyclerView topShortCutRecyclerView = holder.getView(R.id.dataViewer);
                if (topShortCutRecyclerView != null) {

                    ArrayList<PopularShortcutModel> titleValueModels = data.getPopularShortcutModels();

                    FeedPopularActionAdapterKt feedPopularActionAdapterKt = new FeedPopularActionAdapterKt(R.layout.raw_feed_popular_action, mContext, titleValueModels);
                    topShortCutRecyclerView.setAdapter(feedPopularActionAdapterKt);
                }
                break;

            case 38:
                setOnClickListener(holder.itemView, data, holder);
                RecyclerView recyclerViewStory = holder.getView(R.id.dataViewer);
                if (recyclerViewStory != null) {

                    ArrayList<StoryHome> storyModels = data.getStoryHomeArrayList();

                    // The story adapter is created per bind and stored on the item at this
                    // position, like the player adapter on type 10.
                    StoryAvatarAdapterKt adapter = new StoryAvatarAdapterKt(storyModels);
                    recyclerViewStory.setAdapter(adapter);
                    getData().get(holder.getLayoutPosition()).setStoryAvatarAdapterKt(adapter);

                }
                break;

            case 37:
                if (Utils.isEmptyString(data.getHeaderTitle())) {
                    holder.setText(R.id.tvTitle, mContext.getString(R.string.title_daily_top_performers));
                } else {
                    holder.setText(R.id.tvTitle, data.getHeaderTitle());
                }

                RecyclerView rvDailyTopPerformers = holder.getView(R.id.dataViewer);
                if (rvDailyTopPerformers != null) {

                    // With performers present, the grid gets a new adapter that is also stored on
                    // the item, and the grid and view-all show. With none, an empty state with
                    // image, text and a leaderboard action replaces them.
                    if (data.getDailyTopPerformers() != null && data.getDailyTopPerformers().size() > 0) {
                        ArrayList<MVPPLayerModel> titleValueModels = data.getDailyTopPerformers();
                        NewsFeedTopPerformersAdapter adapter = new NewsFeedTopPerformersAdapter(R.layout.raw_news_feed_daily_top_performers, mContext, titleValueModels);
                        rvDailyTopPerformers.setAdapter(adapter);
                        getData().get(holder.getLayoutPosition()).setNewsFeedTopPerformersAdapter(adapter);
                        rvDailyTopPerformers.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.viewEmpty, false);
                        holder.setVisible(R.id.btnViewAll, true);
                    } else {
                        rvDailyTopPerformers.setVisibility(View.GONE);
                        holder.setVisible(R.id.viewEmpty, true);
                        holder.setVisible(R.id.btnViewAll, false);
                        holder.setText(R.id.tvDetail, mContext.getString(R.string.feed_daily_top_performers_empty_stat));
                        holder.setImageResource(R.id.ivImage, R.drawable.ic_daily_top_performers_blank_state);
                        holder.setText(R.id.btnAction, mContext.getString(R.string.view_leaderboard));
                    }
                }
                break;

            case 30:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                NewsfeedCommonType bannerOnlyFeed = data.getBannerOnly();

                // Sponsored label as on the video card. The title font is loaded from assets on
                // each bind, and the indicator starts hidden until the image branch decides.
                holder.setGone(R.id.tvIsPromote, data.getSubType().equalsIgnoreCase("sponsered"));
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.feed_sponsered_title));
                holder.setText(R.id.tvTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : data.getHeaderTitle());
                holder.setTypeface(R.id.tvTitle, Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_sourcesans_pro_semibold)));
                holder.setGone(R.id.indicator, false);

                // The video path needs media type VIDEOS (ignoring case) and a non-empty media
                // list. Anything else shows the image pager, whose null check covers the media
                // list.
                if (data.getItemMediaType() != null && data.getItemMediaType().equalsIgnoreCase("VIDEOS") && bannerOnlyFeed.getMediaList().size() > 0) {
                    holder.setGone(R.id.playerMainView, true);
                    holder.setGone(R.id.imageViewPager, false);
                    holder.setGone(R.id.tvPager, false);

                    PrepareView videoCacheView = holder.getView(R.id.prepare_view);
                    setOnClickListener(holder.getView(R.id.playerContainer), data, holder);
                    setOnClickListener(holder.getView(R.id.imgMuteUnMute), data, holder);
                    holder.setImageResource(R.id.imgMuteUnMute, NorviRex.getApp().isVideoMute ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.isMemoryCacheable();
                    // The first media URL is queued for preloading with this position, and
                    // onViewDetachedFromWindow removes the same URL again. That URL also fills the
                    // thumbnail in the prepare view.
                    PreloadManager.getInstance(mContext).addPreloadTask(bannerOnlyFeed.getMediaList().get(0).getMediaUrl(), holder.getLayoutPosition());
                    Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(bannerOnlyFeed.getMediaList().get(0).getMediaUrl()).into((ImageView) videoCacheView.findViewById(R.id.thumb));

                    // The item's button colours are applied first, then the first media entry's
                    // colours override them where that entry has its own.
                    if (!Utils.isEmptyString(bannerOnlyFeed.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, bannerOnlyFeed.getActionText());
                        if (!Utils.isEmptyString(bannerOnlyFeed.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getActionButtonColor()));
                        }
                        if (!Utils.isEmptyString(bannerOnlyFeed.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getActionButtonTextColor()));
                        }

                        if (!Utils.isEmptyString(bannerOnlyFeed.getMediaList().get(0).getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getMediaList().get(0).getActionButtonColor()));
                        }
                        if (!Utils.isEmptyString(bannerOnlyFeed.getMediaList().get(0).getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getMediaList().get(0).getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }

                } else {
                    holder.setGone(R.id.playerMainView, false);
                    holder.setGone(R.id.imageViewPager, true);
                    holder.setGone(R.id.tvPager, true);
                    if (bannerOnlyFeed.getMediaList() != null && bannerOnlyFeed.getNewsFeedPagerAdapter() != null) {
                        ViewPager viewPager = holder.getView(R.id.imageViewPager);
                        displayMetrics = mContext.getResources().getDisplayMetrics();
                        // The pager is square: its height is set to the screen width.
                        viewPager.getLayoutParams().height = displayMetrics.widthPixels;


                        // The counter starts as "1/" plus the page count, for example 1/4, and
                        // onPageSelected keeps it current. Both the counter and the dot indicator
                        // show only when there is more than one media entry.
                        holder.setText(R.id.tvPager, "1/" + bannerOnlyFeed.getNewsFeedPagerAdapter().getCount());

                        CircleIndicator circleIndicator = holder.getView(R.id.indicator);
                        viewPager.setAdapter(bannerOnlyFeed.getNewsFeedPagerAdapter());
                        // The page saved by onPageSelected is restored, so a card bound again
                        // reopens on the page the user last reached.
                        viewPager.setCurrentItem(bannerOnlyFeed.getCurrentPosition());

                        circleIndicator.setViewPager(viewPager);
                        circleIndicator.setVisibility(bannerOnlyFeed.getMediaList().size() == 1 ? View.GONE : View.VISIBLE);
                        holder.setGone(R.id.tvPager, bannerOnlyFeed.getMediaList().size() > 1);
                        // The pager adapter receives the item listener, this item and its
                        // position, so its own image taps can be reported for the right card.
                        bannerOnlyFeed.getNewsFeedPagerAdapter().setClickListenr(feedItemListener, data, holder.getLayoutPosition());

                        if (!Utils.isEmptyString(bannerOnlyFeed.getActionText())) {
                            holder.setGone(R.id.btnAction, true);
                            holder.setText(R.id.btnAction, bannerOnlyFeed.getActionText());
                            if (!Utils.isEmptyString(bannerOnlyFeed.getActionButtonColor())) {
                                holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getActionButtonColor()));
                            }
                            if (!Utils.isEmptyString(bannerOnlyFeed.getActionButtonTextColor())) {
                                holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getActionButtonTextColor()));
                            }

                            // The current page's media colours override the item's where set,
                            // matching what onPageSelected applies when the user swipes.
                            if (!Utils.isEmptyString(bannerOnlyFeed.getMediaList().get(viewPager.getCurrentItem()).getActionButtonColor())) {
                                holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getMediaList().get(viewPager.getCurrentItem()).getActionButtonColor()));
                            }
                            if (!Utils.isEmptyString(bannerOnlyFeed.getMediaList().get(viewPager.getCurrentItem()).getActionButtonTextColor())) {
                                holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getMediaList().get(viewPager.getCurrentItem()).getActionButtonTextColor()));
                            }

                        } else {
                            holder.setGone(R.id.btnAction, false);
                        }

                        TextView tvBannerOnlyPageCount = holder.getView(R.id.tvPager);
                        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                Logger.d("SCROLL positionOffset " + positionOffset + "  positionOffsetPixels " + positionOffsetPixels);
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The counter reads position + 1 over the adapter count, so index
                                // 2 of 4 shows 3/4. Colours change only when that page has its
                                // own. The index is checked against the media list because the
                                // count comes from the pager adapter.
                                tvBannerOnlyPageCount.setText((position + 1) + "/" + viewPager.getAdapter().getCount());
                                if (position < bannerOnlyFeed.getMediaList().size()) {
                                    if (!Utils.isEmptyString(bannerOnlyFeed.getMediaList().get(position).getActionButtonColor())) {
                                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getMediaList().get(position).getActionButtonColor()));
                                    }
                                }

                                if (position < bannerOnlyFeed.getMediaList().size()) {
                                    if (!Utils.isEmptyString(bannerOnlyFeed.getMediaList().get(position).getActionButtonTextColor())) {
                                        holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnlyFeed.getMediaList().get(position).getActionButtonTextColor()));
                                    }
                                }
                                // Saving the page on the model lets the next bind restore it with
                                // setCurrentItem.
                                bannerOnlyFeed.setCurrentPosition(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        // The listener from an earlier bind of this holder is replaced, not stacked.
                        if (viewPager.getTag(R.id.imageViewPager) instanceof ViewPager.OnPageChangeListener) {
                            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) viewPager.getTag(R.id.imageViewPager));
                        }
                        viewPager.setTag(R.id.imageViewPager, pageChangeListener);
                        viewPager.addOnPageChangeListener(pageChangeListener);
                        // With more than one page, a smooth advance is posted 2 s later on the
                        // main looper. Each bind posts another one.
                        if (bannerOnlyFeed.getNewsFeedPagerAdapter().getCount() > 1) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.animatePagerSmooth(viewPager);
                                }
                            }, 2000);
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                }
                break;

            case 31:
                setOnClickListener(holder.itemView, data, holder);
                // The related-feed divider shows its title only when one is set, and the whole row
                // reports as an item click.
                if (Utils.isEmptyString(data.getRelatedFeedTitle())) {
                    holder.setGone(R.id.tvRelatedFeedTitle, false);
                } else {
                    holder.setGone(R.id.tvRelatedFeedTitle, true);
                    holder.setText(R.id.tvRelatedFeedTitle, data.getRelatedFeedTitle());
                }
                break;

            case 32:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                NewsfeedCommonType birthdayData = data.getBirthdayData();
                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.feed_birthday_title) : data.getHeaderTitle());
                holder.setText(R.id.tvBirthdayTitle, Utils.isEmptyString(birthdayData.getTitle()) ? mContext.getString(R.string.feed_birthday_title) : birthdayData.getTitle());
                // Guests get an empty name, and their photo load is given an empty URL.
                holder.setText(R.id.tvPlayerName, NorviRex.getApp().isGuestUser() ? "" : NorviRex.getApp().getCurrentUser().getName());
                holder.setText(R.id.tvOfferDesc, Html.fromHtml(birthdayData.getDescription()));

                if (!Utils.isEmptyString(birthdayData.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    holder.setText(R.id.btnAction, birthdayData.getActionText());
                    if (!Utils.isEmptyString(birthdayData.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(birthdayData.getActionButtonColor()));
                    } else {
                        holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                    }

                    if (!Utils.isEmptyString(birthdayData.getActionButtonTextColor())) {
                        holder.setTextColor(R.id.btnAction, Color.parseColor(birthdayData.getActionButtonTextColor()));
                    }
                } else {
                    holder.setGone(R.id.btnAction, false);
                }

                ImageView ivBirthdayImage = holder.getView(R.id.ivNewsImage);
                displayMetrics = mContext.getResources().getDisplayMetrics();
                // The background image is square at full width: 1080 px gives 1080 × 1080. The
                // background and frame images load from fixed remote files.
                height = displayMetrics.widthPixels;
                ivBirthdayImage.getLayoutParams().height = height;
                ivBirthdayImage.getLayoutParams().width = displayMetrics.widthPixels;
                Utils.setImageFromUrl(mContext, "https://media.feedapp.example/android_resources/bg_img.png", ivBirthdayImage, false, false, -1, false, null, "", "");
                Utils.setImageFromUrl(mContext, "https://media.feedapp.example/android_resources/photo_frame.png", (ImageView) holder.getView(R.id.ivFrame), false, false, -1, false, null, "", "");
                Utils.setImageFromUrl(mContext, NorviRex.getApp().isGuestUser() ? "" : NorviRex.getApp().getCurrentUser().getProfilePhoto(), (ImageView) holder.getView(R.id.ivPlayerPhoto), false, false, -1, false, null, "", "");
                break;

            case 33:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                setOnClickListener(holder.itemView, data, holder);
                setOnClickListener(holder.getView(R.id.btnAction), data, holder);
                setOnClickListener(holder.getView(R.id.lnrUnlockPro), data, holder);
                NewsfeedCommonType matchTips = data.getMatchTips();
                holder.setText(R.id.tvCardTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.quick_tips) : data.getHeaderTitle());
                holder.setText(R.id.tvTipsTitle, Utils.isEmptyString(matchTips.getTitle()) ? mContext.getString(R.string.quick_tips) : matchTips.getTitle());

                User myUser = NorviRex.getApp().getCurrentUser();
                // The guest test comes first, so getIsPro is read only for signed-in users. For
                // anyone not pro, the Go Pro label and fixed background replace the item's own
                // action text and colours.
                if (NorviRex.getApp().isGuestUser() || myUser.getIsPro() != 1) {
                    // non-pro users get the unlock prompt instead of the tips action
                    holder.setGone(R.id.lnrUnlockPro, true);
                    holder.setText(R.id.tvUnlockQuickInsightsText, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.unlock_quick_tips_msg), mContext.getString(R.string.unlock_quick_tips_title), ContextCompat.getColor(mContext, R.color.yellow_text), 1f));

                    holder.setGone(R.id.btnAction, true);
                    holder.setText(R.id.btnAction, mContext.getString(R.string.go_pro_today));
                    holder.setBackgroundRes(R.id.btnAction, R.color.win_team);
                } else {
                    holder.setGone(R.id.lnrUnlockPro, false);
                    if (!Utils.isEmptyString(matchTips.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, matchTips.getActionText());
                        if (!Utils.isEmptyString(matchTips.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(matchTips.getActionButtonColor()));
                        } else {
                            holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                        }
                        if (!Utils.isEmptyString(matchTips.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(matchTips.getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                }

                RecyclerView recyclerViewMatchTips = holder.getView(R.id.dataViewer);
                if (recyclerViewMatchTips != null) {
                    List<String> statements = matchTips.getStatements();
                    // The tips list gets a new adapter over the item's statements on each bind.
                    NewsFeedMatchTipsAdapter newsFeedMatchTipsAdapter = new NewsFeedMatchTipsAdapter(statements);
                    recyclerViewMatchTips.setAdapter(newsFeedMatchTipsAdapter);
                }
                break;

            case 36:
                setOnClickListener(holder.itemView, data, holder);
                NewsfeedCommonType findFridends = data.getFindFriends();
                holder.setText(R.id.tvTitle, Html.fromHtml(findFridends.getTitle()));

                if (!Utils.isEmptyString(findFridends.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    // The action button is wired only when it has text, and the whole card reports
                    // as an item click either way.
                    setOnClickListener(holder.getView(R.id.btnAction), data, holder);
                    holder.setText(R.id.btnAction, findFridends.getActionText());
                } else {
                    holder.setGone(R.id.btnAction, false);
                }
                break;

            case 35:
                if (Utils.isEmptyString(data.getHeaderTitle())) {
                    holder.setText(R.id.tvTitle, mContext.getString(R.string.latest_market_ads));
                } else {
                    holder.setText(R.id.tvTitle, data.getHeaderTitle());
                }

                RecyclerView marketAdsRecyclerView = holder.getView(R.id.dataViewer);
                if (marketAdsRecyclerView != null) {

                    ArrayList<RecentMarketPlaceAdsData> marketPlaceAdsList = data.getMarketPlaceAdsList();

                    MarketAdsAdapter marketAdsAdapter = new MarketAdsAdapter(mContext, marketPlaceAdsList);
                    marketAdsRecyclerView.setAdapter(marketAdsAdapter);
                }
                break;

            case 50:
            case 51:
                setLikeView(holder, data);
                setBookMarkView(holder, data);
                setOnClickListener(holder.itemView, data, holder);
                setOnClickListener(holder.getView(R.id.btnAction), data, holder);
                setOnClickListener(holder.getView(R.id.lnrUnlockPro), data, holder);

                NewsfeedCommonType headToHead = data.getHeadToHead();
                QuickInsightsStatementModel quickInsightsStatementModel = headToHead.getTeamHeadToHead();
                holder.setText(R.id.tvTitle, Utils.isEmptyString(data.getHeaderTitle()) ? mContext.getString(R.string.quick_tips) : data.getHeaderTitle());
                holder.setText(R.id.tvTipsTitle, Utils.isEmptyString(headToHead.getTitle()) ? mContext.getString(R.string.quick_tips) : headToHead.getTitle());
                // The total is shown as the count followed by " Matches", and only when above 0: 5
                // gives "5 Matches", and 0 hides it. A null count leaves both the text and the
                // visibility from a previous bind.
                if (quickInsightsStatementModel.getMatchInfo().getTotalMatches() != null) {
                    holder.setText(R.id.tvTotalMatches, quickInsightsStatementModel.getMatchInfo().getTotalMatches() + " Matches");
                    holder.setGone(R.id.tvTotalMatches, quickInsightsStatementModel.getMatchInfo().getTotalMatches() > 0);
                }

                // The paywall applies only when the premium settings exist and flag head-to-head
                // insights with 1. Then only signed-in pro users get the item's action, and
                // everyone else gets the unlock panel. Without that flag, every user gets the
                // action branch below.
                if (NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().isTeamHeadToHeadInsightsBehindPaywall() == 1) {
                    if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                        holder.setGone(R.id.lnrUnlockPro, false);

                        if (!Utils.isEmptyString(headToHead.getActionText())) {
                            holder.setGone(R.id.btnAction, true);
                            holder.setText(R.id.btnAction, headToHead.getActionText());
                            if (!Utils.isEmptyString(headToHead.getActionButtonColor())) {
                                holder.setBackgroundColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonColor()));
                            } else {
                                holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                            }
                            if (!Utils.isEmptyString(headToHead.getActionButtonTextColor())) {
                                holder.setTextColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonTextColor()));
                            }
                        } else {
                            holder.setGone(R.id.btnAction, false);
                        }
                    } else {
                        // non-pro users get the unlock prompt instead of the insights action
                        holder.setGone(R.id.lnrUnlockPro, true);
                        holder.setText(R.id.tvUnlockQuickInsightsText, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.unlock_quick_tips_msg), mContext.getString(R.string.unlock_quick_tips_title), ContextCompat.getColor(mContext, R.color.yellow_text), 1f));

                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, mContext.getString(R.string.go_pro_today));
                        holder.setBackgroundRes(R.id.btnAction, R.color.win_team);
                    }
                } else {
                    holder.setGone(R.id.lnrUnlockPro, false);
                    if (!Utils.isEmptyString(headToHead.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, headToHead.getActionText());
                        if (!Utils.isEmptyString(headToHead.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonColor()));
                        } else {
                            holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                        }
                        if (!Utils.isEmptyString(headToHead.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                }


                holder.setText(R.id.tvHeadToHeadTeamAName, quickInsightsStatementModel.getMatchInfo().getTeamAName());
                holder.setText(R.id.tvHeadToHeadTeamBName, quickInsightsStatementModel.getMatchInfo().getTeamBName());
                // Each team logo loads only when its URL is non-empty, so a missing logo leaves
                // the previous image.
                if (!Utils.isEmptyString(quickInsightsStatementModel.getMatchInfo().getTeamALogo())) {
                    Utils.setImageFromUrl(mContext, quickInsightsStatementModel.getMatchInfo().getTeamALogo(), (ImageView) holder.getView(R.id.imgHeadToHeadTeamALogo), true, true, -1, false, null, "s", "team_logo/");
                }
                if (!Utils.isEmptyString(quickInsightsStatementModel.getMatchInfo().getTeamBLogo())) {
                    Utils.setImageFromUrl(mContext, quickInsightsStatementModel.getMatchInfo().getTeamBLogo(), (ImageView) holder.getView(R.id.imgHeadToHeadTeamBLogo), true, true, -1, false, null, "s", "team_logo/");
                }
                RecyclerView recyclerViewTeamHeadToHead = holder.getView(R.id.dataViewer);
                if (recyclerViewTeamHeadToHead != null) {
                    List<TeamHeadToHeadStat> stats = quickInsightsStatementModel.getTeamHeadToHeadStats();
                    TeamHeadToHeadAdapterKt teamHeadToHead = new TeamHeadToHeadAdapterKt(stats);
                    recyclerViewTeamHeadToHead.setAdapter(teamHeadToHead);
                }
                break;

            case 54:
                setOnClickListener(holder.getView(R.id.btnProFeedInfoPrimary), data, holder);
                setOnClickListener(holder.getView(R.id.cardProFeedInfo), data, holder);
                holder.setText(R.id.tvProFeedInfoTitle, Utils.getProTagSpannedText(mContext, data.getProInfoFeedCardModel().getTitle()));
                holder.setText(R.id.tvProFeedInfoDescription, data.getProInfoFeedCardModel().getDescription());
                // Both the description and the primary button show only when getButtonText is
                // non-empty.
                holder.setGone(R.id.tvProFeedInfoDescription, !Utils.isEmptyString(data.getProInfoFeedCardModel().getButtonText()));


                holder.setText(R.id.btnProFeedInfoPrimary, data.getProInfoFeedCardModel().getButtonText());
                holder.setGone(R.id.btnProFeedInfoPrimary, !Utils.isEmptyString(data.getProInfoFeedCardModel().getButtonText()));
                // A valid hex colour tints the button background with SRC_IN. BlendModeColorFilter
                // is used from API 29 (Q), where BlendMode exists, and PorterDuffColorFilter below
                // it. The tinted button then plays a 1000 ms attention bounce, and an invalid
                // colour skips both.
                if (Utils.isValidHex(data.getProInfoFeedCardModel().getButtonColor())) {
                    ColorFilter colorFilter;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        colorFilter = new BlendModeColorFilter(Color.parseColor(data.getProInfoFeedCardModel().getButtonColor()), BlendMode.SRC_IN);
                    } else {
                        colorFilter = new PorterDuffColorFilter(Color.parseColor(data.getProInfoFeedCardModel().getButtonColor()), PorterDuff.Mode.SRC_IN);
                    }
                    Button button = holder.getView(R.id.btnProFeedInfoPrimary);
                    button.getBackground().setColorFilter(colorFilter);
                    AnimationXExtensionsKt.animationXAttention(button, "ATTENTION_BOUNCE", 1000L, null);
                }
                break;

            case 56:
                holder.setText(R.id.tvTitle, data.getChallengesData().getTitle());
                holder.setText(R.id.tvDescription, data.getChallengesData().getDescription());
                // The description shows only when non-empty, and the more button takes the item's
                // button text.
                holder.setGone(R.id.tvDescription, !Utils.isEmptyString(data.getChallengesData().getDescription()));
                holder.setText(R.id.btnMore, data.getChallengesData().getButtonText());
                // A new ChallengesAdapter is set on each bind. Taps on its cards are handled by
                // the touch listener added in onCreateDefViewHolder.
                ChallengesAdapter challengesAdapter = new ChallengesAdapter(mContext, R.layout.raw_challenges_card, data.getChallengesData().getChallengesList());
                RecyclerView recyclerViewChallenge = holder.getView(R.id.recycleView);
                recyclerViewChallenge.setAdapter(challengesAdapter);
                break;

            default:
                break;
        }
    }

    /**
     * Bookmark wiring shared by many cards. The icon is set from getIsBookMark (0 gives the empty
     * icon, anything else the filled one). The icon and the saved-collection bar are registered as
     * child clicks, which the base adapter passes to its item child click listener.
     */
    public final void setBookMarkView(BaseViewHolder holder, MainNewsFeed data) {
        holder.setGone(R.id.imgBookMark, false);
        holder.addOnClickListener(R.id.imgBookMark);
        holder.addOnClickListener(R.id.rtlSavedCollection);
        if (data.getIsBookMark() == 0) {
            holder.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_empty);
        } else {
            holder.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_fill);
        }

        // When the item asks for the saved-collection banner, the bar expands, then collapses
        // after 3000 ms. The flag is cleared so a later bind does not replay it.
        if (data.isViewSavedCollection()) {
            final RelativeLayout rtlSavedCollection = holder.getView(R.id.rtlSavedCollection);
            TextView tvViewSavedCollection = holder.getView(R.id.tvViewSavedCollection);
            tvViewSavedCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.ic_right_arrow_white, mContext), null);
            Utils.expand(rtlSavedCollection);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.collapse(rtlSavedCollection);
                    data.setViewSavedCollection(false);
                }
            }, 3000);
        }

    }

    /**
     * Footer shared by interactive cards: a comment preview with its latest reply, reaction icons
     * and counts, and click wiring for the like, comment, share and reply areas plus the card
     * root.
     */
    public final void setLikeView(BaseViewHolder holder, MainNewsFeed data) {

        holder.setGone(R.id.layLikeCount, data.getTotalReaction() > 0);

        // The preview shows only when comments are enabled and a comment with non-empty text
        // exists. Its text and photo are still filled whenever such a comment exists, even with
        // comments disabled.
        holder.setGone(R.id.viewComment, data.getIsCommentEnable() == 1 && data.getComment() != null && !Utils.isEmptyString(data.getComment().getComment().toString()));
        if (data.getComment() != null && !Utils.isEmptyString(data.getComment().getComment().toString())) {

            holder.setGone(R.id.imgMenu, false);
            holder.setGone(R.id.layReplay, false);
            NewsfeedComment newsfeedComment = data.getComment();
            holder.setText(R.id.tvUserName, newsfeedComment.getName());
            TextView tv = holder.getView(R.id.tvComment);
            tv.setText(newsfeedComment.getComment());
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setTag(newsfeedComment.getTaggedUsers());
            holder.setText(R.id.tvAgo, newsfeedComment.getTimeAgo());

            Utils.setImageFromUrl(mContext, newsfeedComment.getProfilePhoto(), (ImageView) holder.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");

            // Only the last reply is previewed. It is copied into a one-element list for a new
            // NewsFeedCommentAdapter with nested replies turned off, and the reply list is hidden
            // when there are none.
            holder.setGone(R.id.recyclerReply, newsfeedComment.getComments().size() > 0);
            if (newsfeedComment.getComments().size() > 0) {

                ArrayList<NewsfeedComment> newsfeedCommentsNew = new ArrayList<>();
                newsfeedCommentsNew.add(newsfeedComment.getComments().get(newsfeedComment.getComments().size() - 1));
                NewsFeedCommentAdapter newsFeedCommentAdapter = new NewsFeedCommentAdapter(mContext, R.layout.raw_news_feed_comment_reply, newsfeedCommentsNew, true);
                newsFeedCommentAdapter.isShowReReplay = false;
                RecyclerView recyclerViewReplay = holder.getView(R.id.recyclerReply);
                recyclerViewReplay.setAdapter(newsFeedCommentAdapter);
            }
        }

        // There are up to three icon slots. With more than two reactions, getMyReactionIcon(data,
        // 3) gives three ids, and a zero in the first two drops that slot. Both non-zero fill the
        // slots with ids 0, 1 and 2. Only id 0 gives ids 0 and 2, only id 1 gives ids 1 and 2, and
        // neither gives id 2 alone.
        if (data.getTotalReaction() > 0) {
            if (data.getTotalReaction() > 2) {
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, true);
                holder.setGone(R.id.ivLikes3, true);
                int[] defaultMyReactionIcon = Utils.getMyReactionIcon(data, 3);
                if (defaultMyReactionIcon[0] != 0) {
                    if (defaultMyReactionIcon[1] != 0) {
                        holder.setImageResource(R.id.ivLikes1, defaultMyReactionIcon[0]);
                        holder.setImageResource(R.id.ivLikes2, defaultMyReactionIcon[1]);
                        holder.setImageResource(R.id.ivLikes3, defaultMyReactionIcon[2]);
                    } else {
                        holder.setGone(R.id.ivLikes3, false);
                        holder.setImageResource(R.id.ivLikes1, defaultMyReactionIcon[0]);
                        holder.setImageResource(R.id.ivLikes2, defaultMyReactionIcon[2]);
                    }
                } else {
                    holder.setGone(R.id.ivLikes3, false);
                    if (defaultMyReactionIcon[1] != 0) {
                        holder.setImageResource(R.id.ivLikes1, defaultMyReactionIcon[1]);
                        holder.setImageResource(R.id.ivLikes2, defaultMyReactionIcon[2]);
                    } else {
                        holder.setGone(R.id.ivLikes2, false);
                        holder.setImageResource(R.id.ivLikes1, defaultMyReactionIcon[2]);
                    }
                }
            } else if (data.getTotalReaction() > 1) {
                // Exactly two reactions: two slots from ids 0 and 1 when both are non-zero.
                // Otherwise one slot shows id 0, or id 1 when id 0 is zero.
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, true);
                holder.setGone(R.id.ivLikes3, false);
                int[] defaultMyReactionIcon = Utils.getMyReactionIcon(data, 2);
                if (defaultMyReactionIcon[0] != 0) {
                    if (defaultMyReactionIcon[1] != 0) {
                        holder.setImageResource(R.id.ivLikes1, defaultMyReactionIcon[0]);
                        holder.setImageResource(R.id.ivLikes2, defaultMyReactionIcon[1]);
                    } else {
                        holder.setGone(R.id.ivLikes2, false);
                        holder.setImageResource(R.id.ivLikes1, defaultMyReactionIcon[0]);
                    }
                } else {
                    holder.setGone(R.id.ivLikes2, false);
                    holder.setImageResource(R.id.ivLikes1, defaultMyReactionIcon[1]);
                }
            } else {
                // A single reaction shows one slot with the first id.
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, false);
                holder.setGone(R.id.ivLikes3, false);
                int[] myReactionIcon = Utils.getMyReactionIcon(data, 1);
                holder.setImageResource(R.id.ivLikes1, myReactionIcon[0]);
            }

            // The count is formatted through count_reactions, so 12 reactions pass "12" into that
            // string. With no reactions, the text is cleared and all three slots are hidden.
            holder.setText(R.id.tvLikes, mContext.getString(R.string.count_reactions, String.valueOf(data.getTotalReaction())));
        } else {
            holder.setText(R.id.tvLikes, "");
            holder.setGone(R.id.ivLikes1, false);
            holder.setGone(R.id.ivLikes2, false);
            holder.setGone(R.id.ivLikes3, false);
        }

        if (data.getTotalComment() > 0) {
            holder.setText(R.id.tvComments, mContext.getString(R.string.count_comments, String.valueOf(data.getTotalComment())));
        } else {
            holder.setText(R.id.tvComments, "");
        }
        holder.setText(R.id.tvDateTime, data.getPublishedDate());

        TextView tvReaction = holder.getView(R.id.tvLike);
        Utils.getReactionResource(mContext, data, tvReaction);

        holder.setGone(R.id.tvComments, true);
        holder.setGone(R.id.layLikes, true);
        // The comment button shows only when comments are enabled, while the comment count and
        // likes layout show either way.
        holder.setGone(R.id.layComment, data.getIsCommentEnable() == 1);

        // A long press on the like area goes to onItemChildLongClick. Returning true consumes the
        // press, so no ordinary click follows it.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                feedItemListener.onItemChildLongClick(holder.getView(R.id.layLike), data, holder.getLayoutPosition());
                return true;
            }
        };

        // The card root is wired too, and setOnClickListener turns its taps into onItemClick. All
        // the other views here become child clicks.
        setOnClickListener(holder.getView(R.id.layLike), data, holder);
        setOnClickListener(holder.itemView, data, holder);
        setOnClickListener(holder.getView(R.id.layComment), data, holder);
        setOnClickListener(holder.getView(R.id.tvComments), data, holder);
        setOnClickListener(holder.getView(R.id.layShare), data, holder);
        setOnClickListener(holder.getView(R.id.layLikes), data, holder);
        setOnClickListener(holder.getView(R.id.viewComment), data, holder);
        setOnClickListener(holder.getView(R.id.recyclerReply), data, holder);
        holder.getView(R.id.layLike).setOnLongClickListener(longClickListener);

        RecyclerView recyclerViewAutoComment = holder.getView(R.id.recyclerViewAutoComment);
        if (recyclerViewAutoComment != null) {
            // Suggestions show only when the item has any, and the list reuses the adapter stored
            // on the item, which the tap listener from onCreateDefViewHolder reads.
            holder.setGone(R.id.recyclerViewAutoComment, data.getAutoCommentSuggestions().size() > 0);
            recyclerViewAutoComment.setAdapter(data.getAutoCommentSuggestionsAdapterKt());
        }
    }


    /**
     * Replaces the view's click listener with one that tells the card root from a child by id: a
     * view whose id equals the itemView's gets onItemClick, and any other gets onItemChildClick.
     * The item is captured at bind time, but the position is read at tap time. If neither view has
     * an id, both are NO_ID and the tap counts as an item click.
     */
    public final void setOnClickListener(View view, MainNewsFeed data, BaseViewHolder holder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == holder.itemView.getId()) {
                    Logger.d("Click if " + data.getItemType());
                    feedItemListener.onItemClick(view, data, holder.getLayoutPosition());
                } else {
                    Logger.d("Click else " + data.getItemType());
                    feedItemListener.onItemChildClick(view, data, holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Events from nested lists and header buttons. newsFeedViewType carries the card's view type
     * (10, 35, 37, 40, 42, 45 or 56 in this adapter). newsFeedPosition and rootPosition are outer
     * card positions, while playerPosition, storyPosition and position index the nested list.
     */
    public interface NewsfeedItemClickListener {
        void onPlayerClick(Player player);

        void onFollowPlayerClick(int newsFeedViewType, Player player, int newsFeedPosition, int playerPosition);

        void onRemovePlayerClick(int newsFeedViewType, Player player, int newsFeedPosition, int playerPosition);

        void onViewAllSuggestion(ArrayList<Player> playerList);

        void onStoryClick(StoryHome storyHome, int storyPosition, View viewFeature);

        void onMoreClick(MainNewsFeed mainNewsFeed, int newsFeedViewType);

        void onTopPerformerClick(int position, ArrayList<MVPPLayerModel> mVPPLayerModels);

        void onMarketAdsClick(RecentMarketPlaceAdsData item);

        void onPopularActionClick(PopularShortcutModel item);

        void onLiveStreamClick(MatchLiveStreamModel item);

        void onTournamentClick(TournamentModel item);

        void onInfoClick(int newsFeedViewType);

        /**
         * str is the tapped suggestion's text, taken from the item's suggestions adapter.
         */
        void onAutoCommentSuggestionsItemClick(int rootPosition, MainNewsFeed mainNewsFeed, String str);

        /**
         * Called from convert with the item id and the fixed string NEWS_FEED_VIEW.
         */
        void onFeedView(String id, String itemType, MainNewsFeed newsFeed);
    }

    /**
     * Removes the preload that convert queued for a video banner, matched by the first media URL.
     * The position is read after detaching and may be -1 or out of range, and the resulting
     * exception is caught and printed.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            if (holder instanceof CustomViewHolder) {
                CustomViewHolder viewHolder = (CustomViewHolder) holder;
                int pos = viewHolder.getLayoutPosition();
                MainNewsFeed newsFeed = getData().get(pos);
                if (holder.getItemViewType() == 30 && newsFeed.getItemMediaType() != null && newsFeed.getItemMediaType().equalsIgnoreCase("VIDEOS")) {
                    PreloadManager.getInstance(mContext).removePreloadTask(newsFeed.getBannerOnly().getMediaList().get(0).getMediaUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared typeface for chart text. It is set in onCreateDefViewHolder just before initBarChart
     * and read by the axis and no-data helpers, so it stays null until the first chart holder is
     * created.
     */
    public Typeface tfRegular = null;

    /**
     * Styles a chart once per holder: no grid background, description, borders, pinch or
     * double-tap zoom, or scaling. Tap highlighting and markers are on, the right axis is off, the
     * legend is centred with 5 extra bottom offset, and the no-data text is styled. The chart's
     * tag is set to 1.
     */
    public final void initBarChart(BarChart chart) {
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightFullBarEnabled(true);
        chart.setDrawMarkers(true);
        chart.setHighlightPerTapEnabled(true);
        chart.setTouchEnabled(true);

        setXAxisProperty(chart.getXAxis());
        setYAxisProperty(chart.getAxisLeft());

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        chart.setExtraBottomOffset(5);

        chart.setTag(1);
        setNoChartMassage(chart);
    }


    /**
     * Styles the text a chart draws when it has no data: 16 dp converted to pixels, the
     * color_72797f resource colour and tfRegular.
     */
    public final void setNoChartMassage(Chart chart) {
        Paint p = chart.getPaint(Chart.PAINT_INFO);
        p.setTextSize(dipToPixels(16f));
        p.setColor(mContext.getResources().getColor(R.color.color_72797f));
        p.setTypeface(tfRegular);
    }

    /**
     * Converts dp to px with the screen's display metrics, so 16 dp at density 2.0 gives 32 px.
     */
    public Float dipToPixels(Float dipValue) {
        DisplayMetrics metrics = this.mContext.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * The left axis is turned off but still configured: minimum 0, granularity 1, 15% space above
     * the tallest bar and up to 8 labels, with no grid or axis line.
     */
    public final void setYAxisProperty(YAxis leftAxis) {

        leftAxis.setTypeface(tfRegular);
        leftAxis.setEnabled(false);

        leftAxis.setLabelCount(8, false);
        leftAxis.setTextSize(12f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setGridColor(mContext.getResources().getColor(R.color.dark_gray));
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.color_72797f));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setAxisLineColor(mContext.getResources().getColor(R.color.dark_gray));
        leftAxis.setDrawAxisLine(false);
    }

    /**
     * Bottom x axis with one label per whole unit and neither grid lines nor an axis line, which
     * suits one group per day.
     */
    public final void setXAxisProperty(XAxis xAxis) {
        xAxis.setTypeface(tfRegular);
        xAxis.setTextSize(12f);

        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.color_72797f));
        xAxis.setAxisLineColor(mContext.getResources().getColor(R.color.dark_gray));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
    }


    /**
     * Builds one runs entry and one wickets entry per day at x = index + 1, each carrying a label
     * such as "Runs : 42" as entry data. A 7-item list gives entries at x 1 to 7.
     */
    public final void setPlayingPositionData(BarChart mChart, SquaredImageView ivRight, ArrayList<LastWeekPerformanceChartData> listPerformance) {

        MarkerView mv = new WormMarkerView(mContext);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);

        ArrayList<BarEntry> entriesRuns = new ArrayList<>();
        ArrayList<BarEntry> entriesWikcet = new ArrayList<>();
        for (int i = 0; i < listPerformance.size(); i++) {
            entriesRuns.add(new BarEntry((i + 1), listPerformance.get(i).getTotalRuns(), "Runs : " + listPerformance.get(i).getTotalRuns()));
            entriesWikcet.add(new BarEntry((i + 1), listPerformance.get(i).getTotalWickets(), "Wickets : " + listPerformance.get(i).getTotalWickets()));
        }

        // The x formatter receives the same list the entries came from, so labels are drawn from
        // those days.
        LastWeeKPerformanceAxisValueFormatter xAxisFormatter = new LastWeeKPerformanceAxisValueFormatter(listPerformance);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setValueFormatter(xAxisFormatter);
        // Bars start at x 1, matching the first entry's position.
        setBarChartData(mChart, ivRight, entriesRuns, entriesWikcet, 1f);

    }

    public final void setBarChartData(BarChart mChart, SquaredImageView ivRight, ArrayList<BarEntry> entriesRuns, ArrayList<BarEntry> entriesWickets, Float startAtRun) {

        // Old data is cleared first, so a recycled chart does not keep the previous item's bars.
        // With both lists empty it stays cleared and shows the no-data text.
        mChart.clear();
        // Axis labels are centred because each x unit holds a group of two bars rather than a
        // single bar.
        mChart.getXAxis().setCenterAxisLabels(true);
        if (entriesRuns.size() > 0 || entriesWickets.size() > 0) {

            BarDataSet set1 = new BarDataSet(entriesRuns, mContext.getString(R.string.runs).toUpperCase());
            BarDataSet set2 = new BarDataSet(entriesWickets, mContext.getString(R.string.wickets).toUpperCase());
            set1.setDrawIcons(true);
            set2.setDrawIcons(true);

            set1.setDrawValues(false);
            set2.setDrawValues(false);
            BarData data = new BarData();
            data.setBarWidth(0.4f);
            set1.setColor(Color.parseColor("#F9E4C2"));
            set2.setColor(Color.parseColor("#8EDBCB"));
            data.addDataSet(set1);
            data.addDataSet(set2);

            mChart.setData(data);
            mChart.getBarData().setBarWidth(0.4f);
            float groupSpace = 0.14f;
            float barSpace = 0.03f;

            mChart.getXAxis().setAxisMinimum(startAtRun);

            // The group width is 2 × (0.4 + 0.03) + 0.14 = 1.0, so each day takes exactly one x
            // unit. With 7 days the axis runs from 1 to 8, and groupBars lays each day's runs and
            // wickets bars side by side from x 1.
            if (data.getDataSets().size() > 1) {
                mChart.getXAxis().setAxisMaximum(startAtRun + mChart.getBarData().getGroupWidth(groupSpace, barSpace) * (entriesRuns.size() > entriesWickets.size() ? entriesRuns.size() : entriesWickets.size()));
                mChart.groupBars(startAtRun, groupSpace, barSpace);
            }

            // Exactly 7 units are visible at once, so a longer series scrolls sideways. The right
            // arrow shows only when either list has more than 7 entries.
            mChart.setVisibleXRangeMaximum(7);
            mChart.setVisibleXRangeMinimum(7);
            mChart.invalidate();

            // Both axes animate over 1500 ms after the redraw is requested.
            mChart.animateXY(1500, 1500);

            ivRight.setVisibility(entriesRuns.size() > 7 || entriesWickets.size() > 7 ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Holder that owns a YouTube player for types 13 and 16. The player arrives asynchronously in
     * onReady, so cueVideo may run first and only record the video id, which onReady then cues.
     * playerState keeps the latest state for cueVideo's choice. As an inner class, it reads the
     * adapter's volumeIsMute and data.
     */
    public class CustomViewHolder extends BaseViewHolder {
        public PlayerConstants.PlayerState playerState;
        public String currentVideoId;
        public YouTubePlayerView youTubePlayerView;
        public YouTubePlayer youTubePlayer;

        /**
         * For other view types no player listener is attached, youTubePlayer stays null, and
         * cueVideo and muteUnmuteVolume return early.
         */
        public CustomViewHolder(View view, int viewType) {
            super(view);
            if (viewType == 13 || viewType == 16) {
                youTubePlayerView = view.findViewById(R.id.youtubePlayerView);
                youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(YouTubePlayer player) {
                        youTubePlayer = player;
                        // Cues the recorded id at 0 s without starting playback. The next bind's
                        // cueVideo sees a cued state and loads with the item's seek time.
                        youTubePlayer.cueVideo(currentVideoId, 0F);
                        muteUnmuteVolume(volumeIsMute);
                    }

                    @Override
                    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                        super.onCurrentSecond(youTubePlayer, second);
                        // Saves the playback second into the item at this holder's position: into
                        // getCricketTips for type 13 and getCricketVideo for type 16. Positions
                        // outside the list, including -1 when the holder is unbound, are skipped.
                        try {
                            if (viewType == 13) {
                                if (getAdapterPosition() < getData().size() && getAdapterPosition() > -1) {
                                    getData().get(getAdapterPosition()).getCricketTips().setCurrentTime(second);
                                }
                            } else if (viewType == 16) {
                                if (getAdapterPosition() < getData().size() && getAdapterPosition() > -1) {
                                    getData().get(getAdapterPosition()).getCricketVideo().setCurrentTime(second);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                        super.onStateChange(youTubePlayer, state);
                        Logger.d("jsonObject stateeee " + state);
                        // The latest state is kept so cueVideo can leave a playing video of the
                        // same id alone.
                        playerState = state;
                    }
                });
            }

        }

        /**
         * Does nothing until the player is ready, and onReady applies the flag then. Volume is 0
         * when muted and 70 otherwise, on the player's 0–100 scale.
         */
        public void muteUnmuteVolume(boolean isMute) {
            try {
                if (youTubePlayer == null) {
                    return;
                }
                if (isMute) {
                    youTubePlayer.setVolume(0);
                } else {
                    youTubePlayer.setVolume(70);
                }
                Logger.d("jsonObject muteUnmuteVolume" + playerState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Remembers the video for this holder and loads it unless it is already playing.
         */
        public void cueVideo(String videoId, String seekTo) {
            // Compared before currentVideoId is overwritten. Objects.equals treats two nulls as
            // the same video, so a repeated null id is not new.
            boolean isNewVideo = !Objects.equals(videoId, this.currentVideoId);
            this.currentVideoId = videoId;
            if (youTubePlayer == null) {
                return;
            }
            Logger.d("jsonObject stateeee while playing" + playerState + " ID " + videoId);
            if (playerState == PlayerConstants.PlayerState.PLAYING && !isNewVideo) {
                // keep the video that is already playing
            } else if (isNewVideo || playerState == PlayerConstants.PlayerState.UNSTARTED ||
                    playerState == PlayerConstants.PlayerState.UNKNOWN ||
                    playerState == PlayerConstants.PlayerState.VIDEO_CUED ||
                    playerState == PlayerConstants.PlayerState.PAUSED) {
                // loadVideo starts playback from seekTo seconds; for example "12.5" starts at 12.5
                // s. An empty value starts at 0, and a non-numeric value makes Float.parseFloat
                // throw NumberFormatException. A video different from the one bound before is
                // always loaded. For the same video, one already playing is left alone, and in any
                // other state, such as BUFFERING or ENDED, or before any state has arrived (null),
                // nothing is loaded.
                youTubePlayer.loadVideo(videoId, Utils.isEmptyString(seekTo) ? 0 : Float.parseFloat(seekTo));
            }
        }

    }
}
