/*
 * Turns one feed entry from a server JSON object into a single model that a multi-type list
 * adapter can render, and lets that model travel through a Parcel and report how much of its row
 * is on screen. The JSON constructor first copies the shared counters, reaction flags, comment and
 * disclaimer, then branches on "type" and, for "customize", on "sub_type" to fill exactly one
 * payload field and choose itemType. When a branch rejects its payload, itemType is left at 0.
 * writeToParcel and the Parcel constructor must list fields in the same order. The visibility
 * methods reuse one Rect per instance, and setActive and deactivate forward to a ListItem that
 * setListItem must supply first.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.newsfeed.AutoCommentSuggestionsAdapterKt;
import com.norvirex.norvirex.newsfeed.NewsFeedTopPerformersAdapter;
import com.norvirex.norvirex.newsfeed.SuggestedPlayerAdapter;
import com.norvirex.norvirex.story.StoryAvatarAdapterKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.volokh.danylo.visibility_utils.items.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feed row with three roles: a multi-item entity whose getItemType picks the row layout, a
 * Parcelable, and a ListItem for visibility tracking. Most payload fields stay null; the JSON
 * constructor fills only the one that matches the entry's type, so a caller should read itemType
 * before choosing a getter.
 */
public class MainNewsFeed implements Parcelable, MultiItemEntity,ListItem {
    /**
     * Filled by getLocalVisibleRect on each getVisibilityPercents call, so one object is reused
     * instead of allocating per scroll. It is final, so every constructor creates it, including
     * the Parcel one, because it is never written to the parcel.
     */
    private final Rect mCurrentViewRect;
    boolean hasRelatedFeed;
    /**
     * Starts false and travels through the parcel as one byte, since Parcel has no boolean writer
     * used here.
     */
    boolean isViewSavedCollection = false;
    /**
     * Row type codes returned by getItemType. The numbers have gaps and are not declared in
     * ascending order; only their uniqueness matters, because two types sharing a value would get
     * the same layout.
     */
    public static final int TYPE_NEWS = 8;
    public static final int TYPE_SUGGESTED_PLAYER = 10;
    public static final int TYPE_GROUND = 11;
    public static final int TYPE_ACADEMY = 12;
    public static final int TYPE_CRICKET_TIP = 13;
    public static final int TYPE_ANNOUNCEMENT = 14;
    public static final int TYPE_SPONSERED = 15;
    public static final int TYPE_CRICKET_VIDEO = 16;
    public static final int TYPE_QUIZ = 21;
    public static final int TYPE_POLL = 22;
    public static final int TYPE_TRIVIA = 23;
    public static final int TYPE_RULE = 24;
    public static final int TYPE_FOLLOWER_PRO = 25;
    public static final int TYPE_UNSUNG_HEROES = 28;
    public static final int TYPE_INTERNATIONAL_STADIUM = 29;
    public static final int TYPE_BANNER_ONLY = 30;
    public static final int TYPE_RELATED_FEED_TITLE = 31;
    public static final int TYPE_BIRTHDAY_POST = 32;
    public static final int TYPE_MATCH_TIP = 33;
    public static final int TYPE_CUSTOM_MARKET_ADS = 35;
    public static final int TYPE_CUSTOM_FIND_FRIENDS = 36;
    public static final int TYPE_DAILY_TOP_PERFORMERS = 37;
    public static final int TYPE_STORY = 38;
    public static final int TYPE_COMMENTS = 39;
    public static final int TYPE_CUSTOM_LIVE_STREAM_VIDEOS = 42;
    public static final int TYPE_PAST_MATCH_HEAD_TO_HEAD = 50;
    public static final int TYPE_UPCOMING_MATCH_HEAD_TO_HEAD = 51;
    public static final int TYPE_BOOK_A_GROUND = 52;
    public static final int TYPE_BANNER_WEBVIEW = 53;
    public static final int TYPE_PRO_INFO_NUDGE = 54;
    public static final int TYPE_CHALLENGES = 56;
    /**
     * Declared after 56 but numbered in the 40s; a new constant must be checked against the whole
     * list, not only the last value.
     */
    public static final int TYPE_CUSTOM_JOBS_ADS = 40;
    public static final int TYPE_RATE_APP = 41;
    public static final int TYPE_FEATURED_TOURNAMENTS = 43;
    public static final int TYPE_LAST_WEEK_PERFORMANCE = 44;
    public static final int TYPE_POPULAR_ACTION = 45;


    /**
     * Stays 0 when the JSON matches no branch, or when a branch such as poll, rate-app or
     * popular-action rejects its payload.
     */
    private int itemType;
    /**
     * Non-null by default so the banner branch can call equalsIgnoreCase on it; only the
     * "banneronly" branch replaces it, with the top-level "media_type" string.
     */
    private String itemMediaType = "";
    private String id;
    private String type;
    private String subType;
    private String dataSubType;
    private String redirectId;
    private String headerTitle;
    private String publishedDate;
    private int typeId;
    private int totalLikes;
    private int totalViews;
    private int isLike;
    private int isBookMark;
    private Gamification superHero;
    private NewsFeed.News news;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever
     * createTypedArrayList returns, which is null if a null list was written.
     */
    private ArrayList<Gamification> superHeroesMatch = new ArrayList<>();
    /**
     * The JSON constructor stores the same shuffled list object here and in
     * suggestedPlayerListAll, so while neither setter has replaced one, an edit through either
     * getter shows in both.
     */
    private ArrayList<Player> suggestedPlayerList;
    private BookGroundModel ground;
    private BookCoachModel academy;
    private CricketTips cricketTips;
    private NewsfeedCommonType announcement;
    private NewsfeedCommonType sponsor;
    private CricketTips cricketVideo;
    private ArrayList<Player> suggestedPlayerListAll;
    private ArrayList<NewsFeed.Match> matchesList;
    private ArrayList<TournamentModel> tournamentsList;
    private ArrayList<NewsFeed.News> newsList;
    private ArrayList<Player> heroesList;
    private ArrayList<RecentMarketPlaceAdsData> marketPlaceAdsList;
    private ArrayList<MVPPLayerModel> dailyTopPerformers;
    private ArrayList<PopularShortcutModel> popularShortcutModels;
    private ArrayList<MatchLiveStreamModel> LiveStreamVideoList;
    private int isPromote;
    /**
     * The adapter is kept only in memory alongside the model; writeToParcel does not include it.
     */
    private NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter;
    private SuggestedPlayerAdapter playerAdapter;
    private NewsfeedCommonType rateApp;
    private NewsfeedCommonType bannerWithWebView;
    private NewsfeedCommonType quiz;
    private NewsfeedCommonType poll;
    /**
     * Holds a QuizModel only for "poll" entries that carried at least one question.
     */
    private QuizModel pollNew;
    private NewsfeedCommonType trivia;
    private NewsfeedCommonType rule;
    private NewsfeedCommonType followerPro;
    private NewsfeedCommonType bannerOnly;
    private NewsfeedCommonType birthdayData;
    private NewsfeedCommonType matchTips;
    private NewsfeedCommonType headToHead;
    private NewsfeedCommonType findFriends;
    private NewsfeedCommonType cricketStar;
    private NewsfeedCommonType bookAGround;
    private ArrayList<StoryHome> storyHomeArrayList;
    private StoryAvatarAdapterKt storyAvatarAdapterKt;
    /**
     * Per-user reaction flags read as ints from the "is_*" keys; a missing key gives 0.
     */
    private int isLove, isRespect, isWellplay, isWow, isSad;
    private int totalComment, totalReaction, totalLove, totalRespect, totalWellplay, totalWow, totalSad;
    private int isSponsored;
    private int isCommentEnable;
    private NewsfeedComment comment;
    private LastWeekPerformance lastWeekPerformance;
    private ProInfoFeedCardModel proInfoFeedCardModel;
    private String relatedFeedTitle;
    private String relatedFeedType;
    /**
     * Copied from the JSON "position" key, 0 when absent, and carried through the parcel.
     */
    private int position;
    /**
     * The delegate that setActive and deactivate forward to; it is not parcelled and stays null
     * until setListItem is called.
     */
    private ListItem listItem;

    private ArrayList<Player> matchHeroes = new ArrayList<>();
    private ArrayList<Player> tournamentHeroes = new ArrayList<>();
    private ArrayList<Player> tournamentAwards = new ArrayList<>();
    private Gamification currentSupperHero;
    /**
     * 0 unless a "disclaimer" object supplies "is_enabled"; the three strings below stay null when
     * that object is absent.
     */
    private int isDisclaimerEnabled = 0;
    private String disclaimerTitle, disclaimerDesc, disclaimerBtnText;
    /**
     * Defaults to an empty list; the JSON constructor swaps in a Gson-built list only when the
     * array is present and non-empty.
     */
    private ArrayList<String> autoCommentSuggestions = new ArrayList<>();
    private ArrayList<String> tags = new ArrayList<>();
    private AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt;
    ChallengesData challengesData;


    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Leaves itemType at 0 and every payload null, so the caller must fill the row through setters
     * before it is shown.
     */
    public MainNewsFeed() {
        mCurrentViewRect = new Rect();
    }

    /**
     * Parses one feed entry. Context is needed for the rate-app preference lookup, the
     * context-taking payload constructors and the suggestion adapter. The shared fields are set
     * first so that every branch below sees them.
     */
    public MainNewsFeed(Context context, JSONObject jsonObject) {
        mCurrentViewRect = new Rect();
        // org.json optString returns "" for a missing key rather than null, so getType() and
        // getSubType() can be compared below without null checks.
        this.setId(jsonObject.optString("_id"));
        this.setType(jsonObject.optString("type"));
        this.setSubType(jsonObject.optString("sub_type"));
        this.setTypeId(jsonObject.optInt("type_id"));
        // Rewrites the server timestamp from the ISO-style pattern into day-month-year with a
        // 12-hour clock and an AM/PM marker for display.
        this.setPublishedDate(Utils.changeDateformate(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MM-yyyy hh:mm a"));
        // optInt yields 0 for missing or non-numeric values, so every counter below starts at zero
        // when the server omits it.
        this.setTotalLikes(jsonObject.optInt("total_like"));
        this.setTotalComment(jsonObject.optInt("total_comment"));
        this.setTotalViews(jsonObject.optInt("total_view"));
        this.setTotalReaction(jsonObject.optInt("total_reaction"));
        this.setTotalLove(jsonObject.optInt("total_love"));
        this.setTotalRespect(jsonObject.optInt("total_respect"));
        this.setTotalWellplay(jsonObject.optInt("total_wellplay"));
        this.setTotalWow(jsonObject.optInt("total_wow"));
        this.setTotalSad(jsonObject.optInt("total_sad"));
        this.setIsLike(jsonObject.optInt("is_liked"));
        this.setIsLove(jsonObject.optInt("is_loved"));
        this.setIsRespect(jsonObject.optInt("is_respected"));
        this.setIsWellplay(jsonObject.optInt("is_wellplayed"));
        this.setIsWow(jsonObject.optInt("is_wow"));
        this.setIsSad(jsonObject.optInt("is_sad"));
        this.setIsBookMark(jsonObject.optInt("is_bookmarked"));
        this.setRelatedFeedTitle(jsonObject.optString("related_feed_title"));
        this.setRelatedFeedType(jsonObject.optString("related_feed_type"));
        // Only the exact value 1 counts as true; 0, 2 or a missing key all give false.
        this.setHasRelatedFeed(jsonObject.optInt("has_related_feed") == 1);
        this.setIsSponsored(jsonObject.optInt("is_sponsored"));
        // Unlike the other flags, this one falls back to 1, so a missing key leaves
        // isCommentEnable at 1.
        this.setIsCommentEnable(jsonObject.optInt("is_comment_enabled", 1));
        this.setPosition(jsonObject.optInt("position"));

        // optJSONObject returns null both when the key is missing and when it holds a non-object,
        // and in either case comment stays null.
        JSONObject objectComment = jsonObject.optJSONObject("comment");
        if (objectComment != null) {
            this.setComment(new NewsfeedComment(objectComment, false, ""));
        }

        JSONObject objectDisclaimer = jsonObject.optJSONObject("disclaimer");
        if (objectDisclaimer != null) {
            this.setIsDisclaimerEnabled(objectDisclaimer.optInt("is_enabled", 0));
            this.setDisclaimerTitle(objectDisclaimer.optString("title"));
            this.setDisclaimerDesc(objectDisclaimer.optString("description"));
            this.setDisclaimerBtnText(objectDisclaimer.optString("button_text"));

        }

        // Three families follow: "suggested" reads a player array, "customize" dispatches on
        // sub_type with "data" as array or object, and all other types need a "data" object.
        // Comparisons ignore case.
        if (this.getType().equalsIgnoreCase("suggested")) {
            JSONArray data = jsonObject.optJSONArray("data");
            // The type is set before the data check, so an empty or missing array still gives a
            // suggested-player row whose lists are null.
            this.setItemType(MainNewsFeed.TYPE_SUGGESTED_PLAYER);
            if (data != null && data.length() > 0) {
                ArrayList<Player> list = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    // optJSONObject(i) yields null for an element that is not an object, and that
                    // null is passed on to the Player constructor.
                    Player p = new Player(data.optJSONObject(i));
                    list.add(p);
                }
                // The order is randomised on every parse, and both fields then get this one list
                // instance.
                Collections.shuffle(list);
                this.setSuggestedPlayerListAll(list);
                this.setSuggestedPlayerList(list);
            }
        } else if (this.getType().equalsIgnoreCase("customize")) {
            // Read as an array here; the find-friends, book-a-ground, banner-with-web-view and
            // rate-app branches read "data" again as an object.
            JSONArray data = jsonObject.optJSONArray("data");
            // Customize rows take their header from the top-level "title", whereas the other
            // family reads "header_title" inside "data".
            this.setHeaderTitle(jsonObject.optString("title"));

            if (this.getSubType().equalsIgnoreCase("daily-top-performers")) {
                this.setItemType(MainNewsFeed.TYPE_DAILY_TOP_PERFORMERS);
                if (data != null) {
                    ArrayList<MVPPLayerModel> list = new ArrayList<>();
                    Gson gson = new Gson();
                    for (int i = 0; i < data.length(); i++) {
                        // A non-object element makes getJSONObject throw, and only that element is
                        // skipped: [obj, 7, obj] yields two models.
                        try {
                            MVPPLayerModel model = gson.fromJson(data.getJSONObject(i).toString(), MVPPLayerModel.class);
                            list.add(model);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    this.setDailyTopPerformers(list);
                }
            } else if (this.getSubType().equalsIgnoreCase("popular-action")) {
                // Starts at 0 and is raised below only when Gson returns a non-empty list, so an
                // empty array produces no visible row.
                this.setItemType(0);

                if (data != null) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type at runtime
                    // so Gson can build PopularShortcutModel objects rather than maps.
                    java.lang.reflect.Type listType = new TypeToken<ArrayList<PopularShortcutModel>>() {
                    }.getType();
                    ArrayList<PopularShortcutModel> girlModelList = (ArrayList<PopularShortcutModel>) gson.fromJson(data.toString(), listType);
                    this.setPopularShortcutModels(girlModelList);
                    // Gson can return null for a JSON null input, hence the null check before the
                    // size test.
                    if (girlModelList != null && girlModelList.size() > 0) {
                        this.setItemType(MainNewsFeed.TYPE_POPULAR_ACTION);
                    }
                }
            } else if (this.getSubType().equalsIgnoreCase("marketplace-ads")) {
                // Set before filtering, so the row type stays market ads even if every ad is
                // dropped and the list ends up empty.
                this.setItemType(MainNewsFeed.TYPE_CUSTOM_MARKET_ADS);
                if (data != null) {
                    ArrayList<RecentMarketPlaceAdsData> list = new ArrayList<>();

                    for (int i = 0; i < data.length(); i++) {
                        RecentMarketPlaceAdsData ads = new RecentMarketPlaceAdsData(data.optJSONObject(i));

                        // Ads whose own itemType is 0 are dropped; three ads with one of them at 0
                        // give a list of two.
                        if (ads.getItemType() != 0) {
                            list.add(ads);
                        }
                    }
                    this.setMarketPlaceAdsList(list);
                }
            } else if (this.getSubType().equalsIgnoreCase("find-friends")) {
                this.setItemType(MainNewsFeed.TYPE_CUSTOM_FIND_FRIENDS);
                // optJSONObject gives null when "data" is absent or an array, and that value goes
                // straight to NewsfeedCommonType.
                JSONObject objectData = jsonObject.optJSONObject("data");
                this.setFindFriends(new NewsfeedCommonType(objectData));

            } else if (this.getSubType().equalsIgnoreCase("book-a-ground")) {
                this.setItemType(MainNewsFeed.TYPE_BOOK_A_GROUND);
                JSONObject objectData = jsonObject.optJSONObject("data");
                this.setBookAGround(new NewsfeedCommonType(objectData));
            } else if (this.getSubType().equalsIgnoreCase("banner-with-web-view")) {
                this.setItemType(MainNewsFeed.TYPE_BANNER_WEBVIEW);
                JSONObject objectData = jsonObject.optJSONObject("data");
                this.setBannerWithWebView(new NewsfeedCommonType(objectData));
            } else if (this.getSubType().equalsIgnoreCase("live-stream-videos")) {
                this.setItemType(MainNewsFeed.TYPE_CUSTOM_LIVE_STREAM_VIDEOS);
                if (data != null) {
                    ArrayList<MatchLiveStreamModel> list = new ArrayList<>();

                    for (int i = 0; i < data.length(); i++) {
                        MatchLiveStreamModel liveStreamModel = new MatchLiveStreamModel(data.optJSONObject(i));
                        list.add(liveStreamModel);
                    }
                    this.setLiveStreamVideoList(list);
                }
            } else if (this.getSubType().equalsIgnoreCase("rate-app")) {
                JSONObject objectData = jsonObject.optJSONObject("data");
                // The row appears when is_force_display is 1, or when it is 0 and the stored
                // "rate_app" preference is still false. Any other value, such as 2, never shows
                // it, and a 0 with the preference true leaves itemType 0 and rateApp null.
                if ((objectData.optInt("is_force_display") == 0 && !PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getBoolean("rate_app", false)) || objectData.optInt("is_force_display") == 1) {
                    this.setItemType(MainNewsFeed.TYPE_RATE_APP);
                    this.setRateApp(new NewsfeedCommonType(objectData));
                    // Logs the raw rate-app payload at debug level each time this row is built.
                    Logger.d("Data of Rate App:-" + objectData.toString());
                }

            } else if (this.getSubType().equalsIgnoreCase("featured-tournament")) {
                this.setItemType(MainNewsFeed.TYPE_FEATURED_TOURNAMENTS);
                JSONArray arrayData = jsonObject.optJSONArray("data");
                if (arrayData != null) {
                    ArrayList<TournamentModel> list = new ArrayList<>();
                    for (int i = 0; i < arrayData.length(); i++) {

                        try {
                            // Each element is re-parsed from its string form, so a number or plain
                            // string element throws JSONException and is skipped while the rest
                            // are kept.
                            JSONObject objectData = new JSONObject(arrayData.get(i).toString());
                            TournamentModel tournamentModel = new TournamentModel(objectData);
                            list.add(tournamentModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    this.setTournamentsList(list);
                }
            }else if (this.getSubType().equalsIgnoreCase("latest-challenges")) {
                // Stays 0 when "data" is not an array. Title, description, button text and URL
                // come from the top-level object, not from "data".
                this.setItemType(0);
                JSONArray arrayData = jsonObject.optJSONArray("data");
                if (arrayData != null) {
                    ChallengesData challengesData=new ChallengesData();
                    challengesData.setTitle(jsonObject.optString("title"));
                    challengesData.setDescription(jsonObject.optString("description"));
                    challengesData.setButtonText(jsonObject.optString("button_text"));
                    challengesData.setRedirectionUrl(jsonObject.optString("redirection_url"));
                    // Set once the array exists, even if it is empty, so an empty challenge list
                    // still produces a challenges row.
                    this.setItemType(TYPE_CHALLENGES);
                    java.lang.reflect.Type listType = new TypeToken<ArrayList<Challenge>>() {
                    }.getType();
                    List<Challenge> challengeList = new Gson().fromJson(arrayData.toString(), listType);
                    challengesData.setChallengesList(challengeList);
                    this.setChallengesData(challengesData);
                }

            }
        } else {

            // For every other type the payload must be a JSON object; when it is missing, only the
            // shared fields and the trailing suggestion and tag parsing apply, and itemType stays
            // 0.
            JSONObject objectData = jsonObject.optJSONObject("data");
            if (objectData != null) {
                // These three keys are read before the type check, so each type in this family
                // gets them, including unknown types that match no branch below.
                this.setDataSubType(objectData.optString("sub_type"));
                this.setRedirectId(objectData.optString("redirect_id"));
                this.setHeaderTitle(objectData.optString("header_title"));

                // news, unsungheroes and internationalstadium all store a NewsFeed.News and differ
                // only in itemType.
                if (this.getType().equalsIgnoreCase("news")) {
                    this.setItemType(MainNewsFeed.TYPE_NEWS);
                    this.setNews(new NewsFeed.News(objectData));
                } else if (this.getType().equalsIgnoreCase("unsungheroes")) {
                    this.setItemType(MainNewsFeed.TYPE_UNSUNG_HEROES);
                    this.setNews(new NewsFeed.News(objectData));
                } else if (this.getType().equalsIgnoreCase("internationalstadium")) {
                    this.setItemType(MainNewsFeed.TYPE_INTERNATIONAL_STADIUM);
                    this.setNews(new NewsFeed.News(objectData));
                } else if (this.getType().equalsIgnoreCase("ground")) {
                    this.setItemType(MainNewsFeed.TYPE_GROUND);
                    // Promotion is read only in the ground, academy, crickettip, sponsered,
                    // cricketvideo and banneronly branches; other types keep isPromote at 0.
                    this.setIsPromote(objectData.optInt("is_promote"));
                    this.setGround(new BookGroundModel(objectData));
                } else if (this.getType().equalsIgnoreCase("academy")) {
                    this.setItemType(MainNewsFeed.TYPE_ACADEMY);
                    this.setIsPromote(objectData.optInt("is_promote"));
                    this.setAcademy(new BookCoachModel(objectData));
                } else if (this.getType().equalsIgnoreCase("crickettip")) {
                    this.setItemType(MainNewsFeed.TYPE_CRICKET_TIP);
                    this.setIsPromote(objectData.optInt("is_promote"));
                    this.setCricketTips(new CricketTips(objectData));
                } else if (this.getType().equalsIgnoreCase("announcement")) {
                    this.setItemType(MainNewsFeed.TYPE_ANNOUNCEMENT);
                    this.setAnnouncement(new NewsfeedCommonType(objectData));
                } else if (this.getType().equalsIgnoreCase("sponsered")) {
                    this.setItemType(MainNewsFeed.TYPE_SPONSERED);
                    this.setIsPromote(objectData.optInt("is_promote"));
                    this.setSponsor(new NewsfeedCommonType(objectData));
                } else if (this.getType().equalsIgnoreCase("cricketvideo")) {
                    this.setItemType(MainNewsFeed.TYPE_CRICKET_VIDEO);
                    this.setIsPromote(objectData.optInt("is_promote"));
                    this.setCricketVideo(new CricketTips(objectData));
                } else if (this.getType().equalsIgnoreCase("quiz")) {
                    this.setItemType(MainNewsFeed.TYPE_QUIZ);
                    this.setQuiz(new NewsfeedCommonType(objectData));
                } else if (this.getType().equalsIgnoreCase("poll")) {
                    // Only a poll whose question list is non-null and non-empty becomes a row;
                    // otherwise itemType stays 0 and pollNew stays null.
                    QuizModel pollData = new QuizModel(objectData, true, context);
                    if (pollData.getListQuestions() != null && pollData.getListQuestions().size() > 0) {
                        this.setItemType(MainNewsFeed.TYPE_POLL);
                        // Replaces the header_title read earlier with the poll's own "title".
                        this.setHeaderTitle(objectData.optString("title"));
                        this.setPollNew(new QuizModel(objectData, true, context));
                    }
                } else if (this.getType().equalsIgnoreCase("crickettrivia")) {
                    this.setItemType(MainNewsFeed.TYPE_TRIVIA);
                    this.setTrivia(new NewsfeedCommonType(objectData));
                } else if (this.getType().equalsIgnoreCase("cricketrules")) {
                    this.setItemType(MainNewsFeed.TYPE_RULE);
                    this.setRule(new NewsfeedCommonType(objectData));
                } else if (this.getType().equalsIgnoreCase("followerpro")) {
                    this.setItemType(MainNewsFeed.TYPE_FOLLOWER_PRO);
                    this.setFollowerPro(new NewsfeedCommonType(objectData));
                } else if (this.getType().equalsIgnoreCase("banneronly")) {
                    // Uses the context-taking constructor, and the media type comes from the
                    // top-level object rather than from "data".
                    this.setBannerOnly(new NewsfeedCommonType(context, objectData));
                    this.setItemMediaType(jsonObject.optString("media_type"));
                    this.setIsPromote(objectData.optInt("is_promote"));

                    // With "VIDEOS" in any case the row needs at least one media entry, otherwise
                    // itemType stays 0. With any other media type, including "", the banner row is
                    // used.
                    if (getItemMediaType().equalsIgnoreCase("VIDEOS")) {
                        if (getBannerOnly().getMediaList().size() > 0) {
                            this.setItemType(MainNewsFeed.TYPE_BANNER_ONLY);
                        }
                    } else
                        this.setItemType(MainNewsFeed.TYPE_BANNER_ONLY);
                } else if (this.getType().equalsIgnoreCase("birthday")) {
                    // Unlike the earlier branches, these set the payload before the item type; the
                    // order does not matter because neither call reads the other.
                    this.setBirthdayData(new NewsfeedCommonType(context, objectData));
                    this.setItemType(MainNewsFeed.TYPE_BIRTHDAY_POST);
                } else if (this.getType().equalsIgnoreCase("matchtips")) {
                    this.setMatchTips(new NewsfeedCommonType(context, objectData));
                    this.setItemType(MainNewsFeed.TYPE_MATCH_TIP);
                } else if (this.getType().equalsIgnoreCase("pastmatchheadtohead")) {
                    // Past and upcoming head-to-head share one field; the constant passed in tells
                    // the payload which kind it is, and itemType tells the adapter.
                    this.setHeadToHead(new NewsfeedCommonType(objectData, TYPE_PAST_MATCH_HEAD_TO_HEAD));
                    this.setItemType(MainNewsFeed.TYPE_PAST_MATCH_HEAD_TO_HEAD);
                } else if (this.getType().equalsIgnoreCase("upcomingmatchheadtohead")) {
                    this.setHeadToHead(new NewsfeedCommonType(objectData, TYPE_UPCOMING_MATCH_HEAD_TO_HEAD));
                    this.setItemType(MainNewsFeed.TYPE_UPCOMING_MATCH_HEAD_TO_HEAD);
                }
            }
        }

        // Parsed for every entry type after the dispatch, so suggestions and tags attach even to
        // rows whose itemType stayed 0.
        JSONArray arrayAutoCommentList = jsonObject.optJSONArray("auto_comment_suggestions");

        if (arrayAutoCommentList != null && arrayAutoCommentList.length() > 0) {
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            autoCommentSuggestions = (ArrayList<String>) gson.fromJson(arrayAutoCommentList.toString(), listType);
            // The adapter is created only for a non-empty list, so callers must handle a null
            // adapter for rows without suggestions.
            if (autoCommentSuggestions.size() > 0)
                autoCommentSuggestionsAdapterKt =new AutoCommentSuggestionsAdapterKt(context,R.layout.raw_auto_comment_suggestions,autoCommentSuggestions);
        }



        // A missing or empty "tags" array keeps the default empty list, never null, after JSON
        // parsing.
        JSONArray arrayTags = jsonObject.optJSONArray("tags");

        if (arrayTags != null && arrayTags.length() > 0) {
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            tags = (ArrayList<String>) gson.fromJson(arrayTags.toString(), listType);
        }


    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting, removing or
     * reordering a line in one method without the other shifts every later read.
     */
    public MainNewsFeed(Parcel in) {
        this.mCurrentViewRect = new Rect();
        id = in.readString();
        type = in.readString();
        subType = in.readString();
        itemMediaType = in.readString();
        dataSubType = in.readString();
        redirectId = in.readString();
        headerTitle = in.readString();
        publishedDate = in.readString();
        typeId = in.readInt();

        totalLikes = in.readInt();
        totalViews = in.readInt();
        isLike = in.readInt();
        isBookMark = in.readInt();
        superHero = in.readParcelable(Player.class.getClassLoader());
        news = in.readParcelable(NewsFeed.News.class.getClassLoader());
        itemType = in.readInt();
        // createTypedArrayList returns null when a null list was written. These two lists come
        // back as separate objects, so the sharing set up by the JSON constructor does not survive
        // a round trip.
        suggestedPlayerList = in.createTypedArrayList(Player.CREATOR);
        suggestedPlayerListAll = in.createTypedArrayList(Player.CREATOR);
        ground = in.readParcelable(BookGroundModel.class.getClassLoader());
        academy = in.readParcelable(BookCoachModel.class.getClassLoader());
        cricketTips = in.readParcelable(CricketTips.class.getClassLoader());
        announcement = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        sponsor = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        cricketVideo = in.readParcelable(CricketTips.class.getClassLoader());
        matchesList = in.createTypedArrayList(NewsFeed.Match.CREATOR);
        tournamentsList = in.createTypedArrayList(TournamentModel.CREATOR);
        newsList = in.createTypedArrayList(NewsFeed.News.CREATOR);
        heroesList = in.createTypedArrayList(Player.CREATOR);
        marketPlaceAdsList = in.createTypedArrayList(RecentMarketPlaceAdsData.CREATOR);
        LiveStreamVideoList = in.createTypedArrayList(MatchLiveStreamModel.CREATOR);

        isPromote = in.readInt();
        quiz = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        poll = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        pollNew = in.readParcelable(QuizModel.class.getClassLoader());
        trivia = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        rule = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        followerPro = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        bannerOnly = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        birthdayData = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        matchTips = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        findFriends = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        cricketStar = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        bookAGround = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        isViewSavedCollection = in.readByte() != 0;

        storyHomeArrayList = in.createTypedArrayList(StoryHome.CREATOR);
        isLove = in.readInt();
        isRespect = in.readInt();
        isWellplay = in.readInt();
        isWow = in.readInt();
        isSad = in.readInt();
        totalComment = in.readInt();

        totalReaction = in.readInt();
        totalLove = in.readInt();
        totalRespect = in.readInt();
        totalWellplay = in.readInt();
        totalWow = in.readInt();
        totalSad = in.readInt();
        isSponsored = in.readInt();
        isCommentEnable = in.readInt();
        position = in.readInt();
        matchHeroes = in.createTypedArrayList(Player.CREATOR);
        tournamentHeroes = in.createTypedArrayList(Player.CREATOR);
        tournamentAwards = in.createTypedArrayList(Player.CREATOR);
        superHeroesMatch = in.createTypedArrayList(Gamification.CREATOR);
        currentSupperHero = in.readParcelable(Gamification.class.getClassLoader());

        // String lists are read with createStringArrayList to match writeStringList.
        autoCommentSuggestions=in.createStringArrayList();
        tags=in.createStringArrayList();

        // These last reads follow the tail of writeToParcel one for one, from challengesData
        // through proInfoFeedCardModel.
        challengesData=in.readParcelable(ChallengesData.class.getClassLoader());
        comment = in.readParcelable(NewsfeedComment.class.getClassLoader());
        rateApp = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        bannerWithWebView = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        headToHead = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        dailyTopPerformers = in.createTypedArrayList(MVPPLayerModel.CREATOR);
        popularShortcutModels = in.createTypedArrayList(PopularShortcutModel.CREATOR);
        lastWeekPerformance = in.readParcelable(LastWeekPerformance.class.getClassLoader());
        proInfoFeedCardModel = in.readParcelable(ProInfoFeedCardModel.class.getClassLoader());

    }

    /**
     * Builds a standalone comment row: itemType is TYPE_COMMENTS, comment is the given object, and
     * every other field keeps its default.
     */
    public MainNewsFeed(NewsfeedComment comment) {
        mCurrentViewRect = new Rect();
        this.setItemType(TYPE_COMMENTS);
        this.setComment(comment);
    }

    /**
     * Expects a non-null type. Unknown values fall back to the same icon as
     * "match-norvirex-POM".
     */
    private int getHeroMatchHeroIcon(String type) {
        int icon = R.drawable.newsfeed_man_of_the_match;
        // Comparison ignores case, so "...-BBA" and "...-bba" both get the batsman icon.
        if (type.equalsIgnoreCase("match-norvirex-POM"))
            icon = R.drawable.newsfeed_man_of_the_match;
        else if (type.equalsIgnoreCase("match-norvirex-BBa"))
            icon = R.drawable.batsman_newsfeed_icon;
        else if (type.equalsIgnoreCase("match-norvirex-BBo"))
            icon = R.drawable.bowler_newsfeed_icon;
        return icon;
    }

    /**
     * Maps a hero key to a small code: POM 1, BBa 2, BBo 3, POT 4, award 5. Match and tournament
     * keys for the same role share a code, and an unknown key gives 1. The argument must be
     * non-null, since equalsIgnoreCase is called on it; this overload is separate from the
     * no-argument getType().
     */
    private int getType(String type) {
        int t = 1;
        if (type.equalsIgnoreCase("match-norvirex-POM"))
            t = 1;
        else if (type.equalsIgnoreCase("match-norvirex-BBa") || type.equalsIgnoreCase("tournament-norvirex-BBa"))
            t = 2;
        else if (type.equalsIgnoreCase("match-norvirex-BBo") || type.equalsIgnoreCase("tournament-norvirex-BBo"))
            t = 3;
        else if (type.equalsIgnoreCase("tournament-norvirex-POT"))
            t = 4;
        else if (type.equalsIgnoreCase("tournament-norvirex-award"))
            t = 5;
        return t;
    }

    /**
     * Expects a non-null type. Unknown values fall back to the same icon as
     * "tournament-norvirex-POT".
     */
    private int getTournamentHeroIcon(String type) {
        int icon = R.drawable.newsfeed_award_player_of_the_tournament;
        // Matching ignores case; a BBo tournament key in any case gets the tournament bowler icon.
        if (type.equalsIgnoreCase("tournament-norvirex-POT"))
            icon = R.drawable.newsfeed_award_player_of_the_tournament;
        else if (type.equalsIgnoreCase("tournament-norvirex-BBa"))
            icon = R.drawable.newsfeed_tournament_batsam;
        else if (type.equalsIgnoreCase("tournament-norvirex-BBo"))
            icon = R.drawable.newsfeed_tournament_bowler;
        return icon;
    }

    /**
     * The multi-type adapter reads this to choose a layout and view holder for the row, so it must
     * hold one of the TYPE_ constants or 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing this after the row is bound only takes effect when the adapter rebinds or recreates
     * the row.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getRelatedFeedTitle() {
        return relatedFeedTitle;
    }

    public void setRelatedFeedTitle(String relatedFeedTitle) {
        this.relatedFeedTitle = relatedFeedTitle;
    }

    public String getRelatedFeedType() {
        return relatedFeedType;
    }

    public void setRelatedFeedType(String relatedFeedType) {
        this.relatedFeedType = relatedFeedType;
    }

    public boolean isHasRelatedFeed() {
        return hasRelatedFeed;
    }

    public void setHasRelatedFeed(boolean hasRelatedFeed) {
        this.hasRelatedFeed = hasRelatedFeed;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(int totalViews) {
        this.totalViews = totalViews;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsBookMark() {
        return isBookMark;
    }

    public void setIsBookMark(int isBookMark) {
        this.isBookMark = isBookMark;
    }

    public Gamification getSuperHero() {
        return superHero;
    }

    public void setSuperHero(Gamification superHero) {
        this.superHero = superHero;
    }

    public SuggestedPlayerAdapter getPlayerAdapter() {
        return playerAdapter;
    }

    public void setPlayerAdapter(SuggestedPlayerAdapter playerAdapter) {
        this.playerAdapter = playerAdapter;
    }

    public ArrayList<Player> getSuggestedPlayerList() {
        return suggestedPlayerList;
    }

    /**
     * Replacing this list through the setter ends any sharing with suggestedPlayerListAll.
     */
    public void setSuggestedPlayerList(ArrayList<Player> suggestedPlayerList) {
        this.suggestedPlayerList = suggestedPlayerList;
    }

    public BookGroundModel getGround() {
        return ground;
    }

    public void setGround(BookGroundModel ground) {
        this.ground = ground;
    }

    public BookCoachModel getAcademy() {
        return academy;
    }

    public void setAcademy(BookCoachModel academy) {
        this.academy = academy;
    }

    public CricketTips getCricketTips() {
        return cricketTips;
    }

    public void setCricketTips(CricketTips cricketTips) {
        this.cricketTips = cricketTips;
    }

    public NewsfeedCommonType getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(NewsfeedCommonType announcement) {
        this.announcement = announcement;
    }

    public NewsfeedCommonType getSponsor() {
        return sponsor;
    }

    public void setSponsor(NewsfeedCommonType sponsor) {
        this.sponsor = sponsor;
    }

    public CricketTips getCricketVideo() {
        return cricketVideo;
    }

    public void setCricketVideo(CricketTips cricketVideo) {
        this.cricketVideo = cricketVideo;
    }

    public NewsFeed.News getNews() {
        return news;
    }

    public void setNews(NewsFeed.News news) {
        this.news = news;
    }

    public ArrayList<Player> getSuggestedPlayerListAll() {
        return suggestedPlayerListAll;
    }

    public void setSuggestedPlayerListAll(ArrayList<Player> suggestedPlayerListAll) {
        this.suggestedPlayerListAll = suggestedPlayerListAll;
    }

    public ArrayList<NewsFeed.Match> getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(ArrayList<NewsFeed.Match> matchesList) {
        this.matchesList = matchesList;
    }

    public ArrayList<TournamentModel> getTournamentsList() {
        return tournamentsList;
    }

    public void setTournamentsList(ArrayList<TournamentModel> tournamentsList) {
        this.tournamentsList = tournamentsList;
    }

    public ArrayList<NewsFeed.News> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsFeed.News> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<Player> getHeroesList() {
        return heroesList;
    }

    public void setHeroesList(ArrayList<Player> heroesList) {
        this.heroesList = heroesList;
    }

    public ArrayList<RecentMarketPlaceAdsData> getMarketPlaceAdsList() {
        return marketPlaceAdsList;
    }

    public void setMarketPlaceAdsList(ArrayList<RecentMarketPlaceAdsData> marketPlaceAdsList) {
        this.marketPlaceAdsList = marketPlaceAdsList;
    }

    public int getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
    }

    public String getDataSubType() {
        return dataSubType;
    }

    public void setDataSubType(String dataSubType) {
        this.dataSubType = dataSubType;
    }

    public NewsFeedTopPerformersAdapter getNewsFeedTopPerformersAdapter() {
        return newsFeedTopPerformersAdapter;
    }

    public void setNewsFeedTopPerformersAdapter(NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter) {
        this.newsFeedTopPerformersAdapter = newsFeedTopPerformersAdapter;
    }

    public NewsfeedCommonType getQuiz() {
        return quiz;
    }

    public void setQuiz(NewsfeedCommonType quiz) {
        this.quiz = quiz;
    }

    public NewsfeedCommonType getPoll() {
        return poll;
    }

    public void setPoll(NewsfeedCommonType poll) {
        this.poll = poll;
    }

    public NewsfeedCommonType getTrivia() {
        return trivia;
    }

    public void setTrivia(NewsfeedCommonType trivia) {
        this.trivia = trivia;
    }

    public NewsfeedCommonType getRule() {
        return rule;
    }

    public void setRule(NewsfeedCommonType rule) {
        this.rule = rule;
    }

    public NewsfeedCommonType getFollowerPro() {
        return followerPro;
    }

    public void setFollowerPro(NewsfeedCommonType followerPro) {
        this.followerPro = followerPro;
    }

    public NewsfeedCommonType getBannerOnly() {
        return bannerOnly;
    }

    public void setBannerOnly(NewsfeedCommonType bannerOnly) {
        this.bannerOnly = bannerOnly;
    }

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public NewsfeedCommonType getBirthdayData() {
        return birthdayData;
    }

    public void setBirthdayData(NewsfeedCommonType birthdayData) {
        this.birthdayData = birthdayData;
    }

    public NewsfeedCommonType getMatchTips() {
        return matchTips;
    }

    public void setMatchTips(NewsfeedCommonType matchTips) {
        this.matchTips = matchTips;
    }

    public NewsfeedCommonType getHeadToHead() {
        return headToHead;
    }

    public void setHeadToHead(NewsfeedCommonType headToHead) {
        this.headToHead = headToHead;
    }

    public NewsfeedCommonType getFindFriends() {
        return findFriends;
    }

    public void setFindFriends(NewsfeedCommonType findFriends) {
        this.findFriends = findFriends;
    }

    public NewsfeedCommonType getCricketStar() {
        return cricketStar;
    }

    public void setCricketStar(NewsfeedCommonType cricketStar) {
        this.cricketStar = cricketStar;
    }

    public NewsfeedCommonType getBookAGround() {
        return bookAGround;
    }

    public void setBookAGround(NewsfeedCommonType bookAGround) {
        this.bookAGround = bookAGround;
    }

    public NewsfeedCommonType getBannerWithWebView() {
        return bannerWithWebView;
    }

    public void setBannerWithWebView(NewsfeedCommonType bannerWithWebView) {
        this.bannerWithWebView = bannerWithWebView;
    }

    public QuizModel getPollNew() {
        return pollNew;
    }

    public void setPollNew(QuizModel pollNew) {
        this.pollNew = pollNew;
    }

    public boolean isViewSavedCollection() {
        return isViewSavedCollection;
    }

    public void setViewSavedCollection(boolean viewSavedCollection) {
        isViewSavedCollection = viewSavedCollection;
    }

    public ArrayList<StoryHome> getStoryHomeArrayList() {
        return storyHomeArrayList;
    }

    public void setStoryHomeArrayList(ArrayList<StoryHome> storyHomeArrayList) {
        this.storyHomeArrayList = storyHomeArrayList;
    }

    public StoryAvatarAdapterKt getStoryAvatarAdapterKt() {
        return storyAvatarAdapterKt;
    }

    public void setStoryAvatarAdapterKt(StoryAvatarAdapterKt storyAvatarAdapterKt) {
        this.storyAvatarAdapterKt = storyAvatarAdapterKt;
    }

    public int getIsWellplay() {
        return isWellplay;
    }

    public void setIsWellplay(int isWellplay) {
        this.isWellplay = isWellplay;
    }

    public int getIsLove() {
        return isLove;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public int getIsWow() {
        return isWow;
    }

    public void setIsWow(int isWow) {
        this.isWow = isWow;
    }

    public int getIsRespect() {
        return isRespect;
    }

    public void setIsRespect(int isRespect) {
        this.isRespect = isRespect;
    }

    public int getIsSad() {
        return isSad;
    }

    public void setIsSad(int isSad) {
        this.isSad = isSad;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public NewsfeedComment getComment() {
        return comment;
    }

    public void setComment(NewsfeedComment comment) {
        this.comment = comment;
    }

    public ProInfoFeedCardModel getProInfoFeedCardModel() {
        return proInfoFeedCardModel;
    }

    public void setProInfoFeedCardModel(ProInfoFeedCardModel proInfoFeedCardModel) {
        this.proInfoFeedCardModel = proInfoFeedCardModel;
    }

    public int getTotalReaction() {
        return totalReaction;
    }

    public void setTotalReaction(int totalReaction) {
        this.totalReaction = totalReaction;
    }

    public int getTotalRespect() {
        return totalRespect;
    }

    public void setTotalRespect(int totalRespect) {
        this.totalRespect = totalRespect;
    }

    public int getTotalWellplay() {
        return totalWellplay;
    }

    public void setTotalWellplay(int totalWellplay) {
        this.totalWellplay = totalWellplay;
    }

    public int getTotalLove() {
        return totalLove;
    }

    public void setTotalLove(int totalLove) {
        this.totalLove = totalLove;
    }

    public int getTotalWow() {
        return totalWow;
    }

    public void setTotalWow(int totalWow) {
        this.totalWow = totalWow;
    }

    public int getTotalSad() {
        return totalSad;
    }

    public void setTotalSad(int totalSad) {
        this.totalSad = totalSad;
    }

    public int getIsSponsored() {
        return isSponsored;
    }

    public void setIsSponsored(int isSponsored) {
        this.isSponsored = isSponsored;
    }

    public int getIsCommentEnable() {
        return isCommentEnable;
    }

    public void setIsCommentEnable(int isCommentEnable) {
        this.isCommentEnable = isCommentEnable;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<MatchLiveStreamModel> getLiveStreamVideoList() {
        return LiveStreamVideoList;
    }

    /**
     * The backing field's name starts with a capital letter, so no this. prefix is needed to tell
     * it apart from the parameter.
     */
    public void setLiveStreamVideoList(ArrayList<MatchLiveStreamModel> liveStreamVideoList) {
        LiveStreamVideoList = liveStreamVideoList;
    }

    public NewsfeedCommonType getRateApp() {
        return rateApp;
    }

    public void setRateApp(NewsfeedCommonType rateApp) {
        this.rateApp = rateApp;
    }

    public ArrayList<MVPPLayerModel> getDailyTopPerformers() {
        return dailyTopPerformers;
    }

    public void setDailyTopPerformers(ArrayList<MVPPLayerModel> dailyTopPerformers) {
        this.dailyTopPerformers = dailyTopPerformers;
    }

    public ArrayList<PopularShortcutModel> getPopularShortcutModels() {
        return popularShortcutModels;
    }

    public void setPopularShortcutModels(ArrayList<PopularShortcutModel> popularShortcutModels) {
        this.popularShortcutModels = popularShortcutModels;
    }

    public LastWeekPerformance getLastWeekPerformance() {
        return lastWeekPerformance;
    }

    public void setLastWeekPerformance(LastWeekPerformance lastWeekPerformance) {
        this.lastWeekPerformance = lastWeekPerformance;
    }


    public int getIsDisclaimerEnabled() {
        return isDisclaimerEnabled;
    }

    public void setIsDisclaimerEnabled(int isDisclaimerEnabled) {
        this.isDisclaimerEnabled = isDisclaimerEnabled;
    }

    public String getDisclaimerTitle() {
        return disclaimerTitle;
    }

    public void setDisclaimerTitle(String disclaimerTitle) {
        this.disclaimerTitle = disclaimerTitle;
    }

    public String getDisclaimerDesc() {
        return disclaimerDesc;
    }

    public void setDisclaimerDesc(String disclaimerDesc) {
        this.disclaimerDesc = disclaimerDesc;
    }

    public String getDisclaimerBtnText() {
        return disclaimerBtnText;
    }

    public void setDisclaimerBtnText(String disclaimerBtnText) {
        this.disclaimerBtnText = disclaimerBtnText;
    }


    public ArrayList<Player> getMatchHeroes() {
        return matchHeroes;
    }

    public void setMatchHeroes(ArrayList<Player> matchHeroes) {
        this.matchHeroes = matchHeroes;
    }

    public ArrayList<Player> getTournamentHeroes() {
        return tournamentHeroes;
    }

    public void setTournamentHeroes(ArrayList<Player> tournamentHeroes) {
        this.tournamentHeroes = tournamentHeroes;
    }

    public ArrayList<Player> getTournamentAwards() {
        return tournamentAwards;
    }

    public void setTournamentAwards(ArrayList<Player> tournamentAwards) {
        this.tournamentAwards = tournamentAwards;
    }

    public ArrayList<Gamification> getSuperHeroesMatch() {
        return superHeroesMatch;
    }

    public void setSuperHeroesMatch(ArrayList<Gamification> superHeroesMatch) {
        this.superHeroesMatch = superHeroesMatch;
    }

    public Gamification getCurrentSupperHero() {
        return currentSupperHero;
    }

    public void setCurrentSupperHero(Gamification currentSupperHero) {
        this.currentSupperHero = currentSupperHero;
    }

    public ArrayList<String> getAutoCommentSuggestions() {
        return autoCommentSuggestions;
    }

    public void setAutoCommentSuggestions(ArrayList<String> autoCommentSuggestions) {
        this.autoCommentSuggestions = autoCommentSuggestions;
    }

    public AutoCommentSuggestionsAdapterKt getAutoCommentSuggestionsAdapterKt() {
        return autoCommentSuggestionsAdapterKt;
    }

    public void setAutoCommentSuggestionsAdapterKt(AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt) {
        this.autoCommentSuggestionsAdapterKt = autoCommentSuggestionsAdapterKt;
    }

    public String getItemMediaType() {
        return itemMediaType;
    }

    public void setItemMediaType(String itemMediaType) {
        this.itemMediaType = itemMediaType;
    }

    public ChallengesData getChallengesData() {
        return challengesData;
    }

    public void setChallengesData(ChallengesData challengesData) {
        this.challengesData = challengesData;
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the parcel layout that the Parcel constructor reads back. Adapters,
     * listItem and the Rect are not written, so a restored instance has null adapters and delegate
     * and a fresh Rect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(subType);
        dest.writeString(itemMediaType);
        dest.writeString(dataSubType);
        dest.writeString(redirectId);
        dest.writeString(headerTitle);
        dest.writeString(publishedDate);
        dest.writeInt(typeId);
        dest.writeInt(totalLikes);
        dest.writeInt(totalViews);
        dest.writeInt(isLike);
        dest.writeInt(isBookMark);
        // writeParcelable records the class name and then the object; null is allowed and comes
        // back as null in readParcelable.
        dest.writeParcelable(superHero, flags);
        dest.writeParcelable(news, flags);
        dest.writeInt(itemType);
        // writeTypedList writes a length marker first, so a null list is restored as null rather
        // than empty.
        dest.writeTypedList(suggestedPlayerList);
        dest.writeTypedList(suggestedPlayerListAll);
        dest.writeParcelable(ground, flags);
        dest.writeParcelable(academy, flags);
        dest.writeParcelable(cricketTips, flags);
        dest.writeParcelable(announcement, flags);
        dest.writeParcelable(sponsor, flags);
        dest.writeParcelable(cricketVideo, flags);
        dest.writeTypedList(matchesList);
        dest.writeTypedList(tournamentsList);
        dest.writeTypedList(newsList);
        dest.writeTypedList(heroesList);
        dest.writeTypedList(marketPlaceAdsList);
        dest.writeTypedList(LiveStreamVideoList);
        dest.writeInt(isPromote);
        dest.writeParcelable(quiz, flags);
        dest.writeParcelable(poll, flags);
        dest.writeParcelable(pollNew, flags);
        dest.writeParcelable(trivia, flags);
        dest.writeParcelable(rule, flags);
        dest.writeParcelable(followerPro, flags);
        dest.writeParcelable(bannerOnly, flags);

        dest.writeParcelable(birthdayData, flags);
        dest.writeParcelable(matchTips, flags);
        dest.writeParcelable(findFriends, flags);
        dest.writeParcelable(cricketStar, flags);
        dest.writeParcelable(bookAGround, flags);
        // read back with readByte() in MainNewsFeed(Parcel)
        dest.writeByte((byte) (isViewSavedCollection ? 1 : 0));
        dest.writeTypedList(storyHomeArrayList);
        dest.writeInt(isLove);
        dest.writeInt(isRespect);
        dest.writeInt(isWellplay);
        dest.writeInt(isWow);
        dest.writeInt(isSad);
        dest.writeInt(totalComment);

        dest.writeInt(totalReaction);
        dest.writeInt(totalLove);
        dest.writeInt(totalRespect);
        dest.writeInt(totalWellplay);
        dest.writeInt(totalWow);
        dest.writeInt(totalSad);
        dest.writeInt(isSponsored);
        dest.writeInt(isCommentEnable);
        dest.writeInt(position);

        dest.writeTypedList(matchHeroes);
        dest.writeTypedList(tournamentHeroes);
        dest.writeTypedList(tournamentAwards);
        dest.writeTypedList(superHeroesMatch);
        dest.writeParcelable(currentSupperHero, flags);

        // Written as string lists to match createStringArrayList on the reading side.
        dest.writeStringList(autoCommentSuggestions);
        dest.writeStringList(tags);
        dest.writeParcelable(challengesData, flags);
        dest.writeParcelable(comment, flags);
        dest.writeParcelable(rateApp, flags);
        dest.writeParcelable(bannerWithWebView, flags);
        dest.writeParcelable(headToHead, flags);
        dest.writeTypedList(dailyTopPerformers);
        dest.writeTypedList(popularShortcutModels);
        dest.writeParcelable(lastWeekPerformance, flags);
        dest.writeParcelable(proInfoFeedCardModel, flags);
    }

    public ListItem getListItem() {
        return listItem;
    }

    /**
     * Must be called before the list's visibility tracking invokes setActive or deactivate, since
     * both dereference this field.
     */
    public void setListItem(ListItem listItem) {
        this.listItem = listItem;
    }

    /**
     * Returns 0 to 100 as integer percent visible, multiplying before dividing so small ratios are
     * not truncated to 0. Height 200 with local top 50 gives 100 * 150 / 200 = 75; top 0 and
     * bottom 120 gives 60; a fully visible view gives 100.
     */
    @Override
    public int getVisibilityPercents(View view) {
        // Writes the visible part into the reused Rect in the view's own coordinates; the boolean
        // result is not used.
        view.getLocalVisibleRect(mCurrentViewRect);
        int height = view.getHeight();
        // The top test comes first, so a view clipped at both edges uses only the top formula:
        // height 200, top 20 and bottom 180 give 90, not 80.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            return 100 * (height - mCurrentViewRect.top) / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            // Bottom clipping: the visible part runs from 0 to bottom, so bottom over height is
            // the share shown.
            return 100 * mCurrentViewRect.bottom / height;
        }
        return 100;
    }

    private boolean viewIsPartiallyHiddenTop() {
        // A positive top means the upper part of the view lies outside the visible area.
        return mCurrentViewRect.top > 0;
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        // Both bounds are strict, so bottom equal to height counts as fully shown and falls
        // through to 100.
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // Forwards the activation to the delegate ListItem; this model keeps no active state of
        // its own.
        listItem.setActive(newActiveView, newActiveViewPosition);

    }

    @Override
    public void deactivate(View currentView, int position) {
        // Forwards deactivation to the same delegate that received setActive.
        listItem.deactivate(currentView, position);

    }



    /**
     * Used by the framework and by createTypedArrayList in other models to rebuild rows through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<MainNewsFeed> CREATOR = new Parcelable.Creator<MainNewsFeed>() {
        @Override
        public MainNewsFeed createFromParcel(Parcel source) {
            return new MainNewsFeed(source);
        }

        @Override
        public MainNewsFeed[] newArray(int size) {
            // Returns an array of nulls with the given length, as the Creator contract requires.
            return new MainNewsFeed[size];
        }
    };
}
