/*
 * Shows the comments of one news feed post, or the reply thread of one comment when opened with a
 * comment id, and lets a signed-in user post comments and replies, tag users with "@", react,
 * report and delete. onCreate calls initControls, which reads the intent extras, wires the
 * listeners and calls getNewsfeedCommentsApi; its first successful response builds
 * NewsFeedCommentAdapter over the comments list, and later pages are put in front of it through
 * onLoadMoreRequested. The shared baseResponse holds the latest page info, replayComment and
 * replayPosition mark the reply target, and taggedPLayer collects mentions that getCommentText
 * turns into user ids just before addComment sends the text. Top-level rows report clicks through
 * the item touch listener and nested replies through CommentReplyItemListener, which also passes a
 * parent index. On back, the caller gets the original position and the last changed comment.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.reaction.ReactionPopup;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.CommentReplyItemListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.UserMention;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-level comment rows send child clicks to the OnItemClickListener registered in initControls
 * and pass -1 as the parent index. Reply rows nested inside a comment send clicks to the
 * CommentReplyItemListener methods at the end, with both the parent index and the index inside
 * that parent's replies. onRefresh is empty because the swipe layout is disabled.
 */
public class NewsFeedCommentActivity extends MultiLingualBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommentReplyItemListener {
    /**
     * Stays null until the first response of getNewsfeedCommentsApi, success or error, so the
     * click handlers return early while it is null.
     */
    public NewsFeedCommentAdapter commentAdapter;
    /**
     * Backing list handed to the adapter when it is created; it is cleared and refilled on the
     * first page and on a refresh.
     */
    public ArrayList<NewsfeedComment> comments = new ArrayList<>();
    public boolean cameraGranted = false;
    public int feedType = 0;
    public String newfeedId;
    /**
     * Read from the intent in reply mode and passed into every NewsfeedComment built from a loaded
     * page.
     */
    public String replyId = "";
    public String relatedFeedTitle = "";
    public String relatedFeedType = "";

    /**
     * Null until the first comments page parses. Its null-ness decides whether a response builds a
     * new adapter or adds to the existing one, and its page info drives onLoadMoreRequested.
     */
    public BaseResponse baseResponse = null;
    /**
     * True while a comments or replies request is in flight; onLoadMoreRequested starts no new
     * page while it is set.
     */
    public boolean loadingData = false;
    /**
     * Set false when a request starts and true when its response is handled. It must be true
     * before another page is loaded, and it also decides whether the "previous comments" button is
     * hidden after the delay.
     */
    public boolean loadmore;

    public String cardTitle, cardType, commentId, cardSubType;
    public String couponCode = "";
    /**
     * Reply target. When non-null, addComment adds its id as comment_id, and the posted reply is
     * appended to the comment at replayPosition.
     */
    public NewsfeedComment replayComment;
    /**
     * Index of the reply target in the adapter data, always a top-level row.
     */
    public int replayPosition;
    /**
     * Card position taken from the intent and returned unchanged in the result, so the caller can
     * find the card.
     */
    public int position;
    public boolean volumeIsMute = true;
    public boolean isShareOnWhatsApp = false;
    public boolean isMySavedPost = false;
    /**
     * Starts at 0 and is filled from the user or the preferences each time comments or replies are
     * loaded.
     */
    public int cityId;
    public int heroType = 0;
    public String titleColor = "";
    /**
     * Last comment changed by addComment: the new top-level comment, or the parent that received a
     * reply. Returned to the caller as extra_feed_comment and null if nothing was posted.
     */
    public NewsfeedComment comment = null;
    /**
     * Set when the intent carries extra_comment_id. It switches loading to the single-comment
     * endpoint and stops onLoadMoreRequested from paging.
     */
    public boolean isCommentReply = false;
    /**
     * Set after any successful post; onBackPressed then may show the notification nudge instead of
     * finishing.
     */
    public boolean isCommentAdded = false;
    @BindView(R.id.ivSend)
    ImageView ivSend;

    @BindView(R.id.edtChat)
    EditText edtChat;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvReplyTo)
    TextView tvReplyTo;

    @BindView(R.id.layReplay)
    LinearLayout layReplay;

    @BindView(R.id.layChat)
    LinearLayout layChat;

    /**
     * Holds tag search results. It is shown in place of recycleFeed while a mention search has
     * results and hidden again when the text stops matching.
     */
    @BindView(R.id.recyclePlayer)
    RecyclerView recyclePlayer;

    /**
     * Main comment list, bound to the recycleNotification view of the shared layout.
     */
    @BindView(R.id.recycleNotification)
    RecyclerView recycleFeed;

    /**
     * Used as the "view previous comments" button; a tap calls onLoadMoreRequested.
     */
    @BindView(R.id.tvReceiveNotification)
    TextView tvReceiveNotification;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    @BindView(R.id.recyclerViewAutoComment)
    RecyclerView recyclerViewAutoComment;

    /**
     * Character counter updated by the text watcher as current length over 280.
     */
    @BindView(R.id.tvLimit)
    TextView tvLimit;

    public PlayerTagAdapter tagAdapter;
    public AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt;

    public ArrayList<String> autoCommentList = new ArrayList<>();
    public ArrayList<String> cardTags;

    //comment on post
    public boolean isListning = false;
    /**
     * Collects every user picked from the tag list. getCommentText keeps only those whose
     * space-free name is still a word in the text.
     */
    public ArrayList<UserMention> taggedPLayer = new ArrayList<>();
    public HashMap<String, String> taggedUserMapping = new HashMap<>();
    /**
     * Rebuilt by each getCommentText call and sent as tag_user, so it only lists mentions still
     * present in the text.
     */
    public JsonArray userIds = new JsonArray();
    /**
     * Taken from the page info of each successful comments response.
     */
    public Long serverDateTime;

    /**
     * Set to 1 when a prefilled comment is loaded or a user is tagged, then logged as
     * isAutoCommentUsed with the comment analytics event.
     */
    public int isAutoComment = 0;
    /**
     * Read from the intent in post mode; logged as isSponsored "True" when it equals 1.
     */
    public int isPromoted = 0;

    @BindView(R.id.layoutEmptyView)
    View viewEmpty;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;


    /**
     * Applies the theme before setContentView so the layout inflates with it. Without a network it
     * shows the no-internet view, whose retry button runs initControls; otherwise initControls
     * runs at once. The title is set last through the overridden setTitle, so it gets the custom
     * typeface.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_notification);

        FirebaseHelper.getInstance(this);
        // Binding must happen before any bound view is used; layoutNoInternet is read on the next
        // statement.
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);

        if (getIntent().hasExtra("extra_is_my_saved_post")) {
            isMySavedPost = getIntent().getExtras().getBoolean("extra_is_my_saved_post", false);
        }

        // Without a network the spinner is hidden and no load starts until the retry handler calls
        // initControls.
        if (!Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initControls();
                }
            });

        } else {
            initControls();
        }

        // Assumes the theme provides an action bar; the home button is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.title_comments));
    }

    /**
     * Prepares the comment list, reads the intent extras for post or reply mode, fills optional
     * suggestions and a prefilled comment, starts the first load, and wires the tag search, the
     * text watcher, send and cancel. It runs from onCreate or from the no-internet retry button,
     * and expects getIntent().getExtras() to be non-null.
     */
    public final void initControls() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleFeed.setLayoutManager(linearLayoutManager);
        int padding = 0;
        recycleFeed.setPadding(padding, 0, padding, 0);
        recycleFeed.setBackgroundResource(R.color.recycle_bg);
        recycleFeed.setNestedScrollingEnabled(false);
        // With no item animator, the notifyItemChanged calls after reactions, replies and deletes
        // redraw rows without a change animation.
        recycleFeed.setItemAnimator(null);

        // Pull-to-refresh is off, which matches the empty onRefresh.
        swipeLayout.setEnabled(false);
        swipeLayout.setBackgroundResource(R.color.recycle_bg);
        // Child clicks on top-level rows. The position indexes commentAdapter.getData(), and -1 is
        // passed as the parent index so that setAsLikeFeed and showPopupMenu treat the row as a
        // top-level comment.
        recycleFeed.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // No adapter exists before the first load response, so taps before then are
                // ignored.
                if (commentAdapter == null) {
                    return;
                }
                final NewsfeedComment comment = commentAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvLike:
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }
                        // Toggle: a comment the user has already reacted to gets "unlike", any
                        // other gets "like". For example, a comment showing a "love" reaction goes
                        // straight to "unlike" on a tap.
                        setAsLikeFeed(comment, -1, position, view, Utils.isFeedReacted(comment) ? "unlike" : "like");
                        break;
                    case R.id.ivProfile:
                    case R.id.tvUserName:
                        Utils.openMiniProfile(NewsFeedCommentActivity.this, comment.getUserId(), null, null);

                        break;
                    case R.id.layLikes:
                        Logger.d("likes " + comment.getTotalReaction());
                        // The reactions list only opens when at least one reaction exists; the
                        // per-type totals travel with the intent.
                        if (comment.getTotalReaction() > 0) {
                            Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                            Intent intent = new Intent(NewsFeedCommentActivity.this, ViewAllPlayerActivity.class);
                            intent.putExtra("is_suggested", false);
                            intent.putExtra("extra_news_feed_id", comment.getId());
                            intent.putExtra("extra_total_reaction", comment.getTotalReaction());
                            intent.putExtra("extra_total_like", comment.getTotalLikes());
                            intent.putExtra("extra_total_love", comment.getTotalLove());
                            intent.putExtra("extra_total_respect", comment.getTotalRespect());
                            intent.putExtra("extra_total_wellplay", comment.getTotalWellplay());
                            intent.putExtra("extra_total_wow", comment.getTotalWow());
                            intent.putExtra("extra_total_sad", comment.getTotalSad());
                            intent.putExtra("extra_is_news_feed", false);

                            startActivity(intent);
                        }
                        break;

                    case R.id.tvReply:
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }
                        // The tapped top-level comment becomes the reply target. addComment
                        // appends the server's reply to its getComments() list at replayPosition.
                        replayComment = comment;
                        replayPosition = position;
                        layReplay.setVisibility(View.VISIBLE);
                        String strReplayText = getString(R.string.reply_to, comment.getName());
                        tvReplyTo.setText(Utils.getSpanTextSingle(NewsFeedCommentActivity.this, strReplayText, comment.getName()));
                        Utils.openKeyBoard(edtChat, NewsFeedCommentActivity.this);
                        break;
                    case R.id.tvPreviousReply:
                        Logger.d("likes " + comment.getTotalReaction());

                        // A non-null reply page means older replies exist. Its next page and
                        // datetime are sent, and the result is put in front of this comment's
                        // replies.
                        if (comment.getReplayPage() != null) {
                            Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                            getNewsfeedCommentsReplayApi(comment.getId(), comment.getReplayPage().getNextPage(), comment.getReplayPage().getDatetime(), position);

                        }
                        break;
                    case R.id.imgMenu:
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }
                        // -1 tells the menu actions that this is a top-level row.
                        showPopupMenu(view, comment, -1, position);
                        break;

                }
            }

            // A long press on the like control opens the reaction picker; other child views do
            // nothing on a long press.
            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);

                if (commentAdapter == null) {
                    return;
                }

                Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                NewsfeedComment newsFeed = commentAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvLike:
                        ReactionPopup reactionPopup = Utils.getReactionPopup(NewsFeedCommentActivity.this);
                        reactionPopup.setReactionSelectedListener(new Function1<Integer, Boolean>() {
                            @Override
                            public Boolean invoke(Integer value) {
                                Logger.d("value " + value);
                                // The picker reports an index into the reaction_value array, and a
                                // negative index means nothing was picked, so no request is sent.
                                if (value >= 0)
                                    setAsLikeFeed(newsFeed, -1, position, view, getResources().getStringArray(R.array.reaction_value)[value]);
                                return null;
                            }
                        });
                        // Layout is frozen and the popup takes the view's touches, so a drag can
                        // select a reaction; the dismiss listener undoes both and hides the
                        // keyboard.
                        recycleFeed.suppressLayout(true);
                        view.setOnTouchListener(reactionPopup);
                        reactionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                recycleFeed.suppressLayout(false);
                                view.setOnTouchListener(null);

                                Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                            }
                        });
                        break;
                }
            }
        });


        // Tapping a suggestion appends its text, with a space first when the box already has text.
        // For example, "Nice" plus the suggestion "Great shot" becomes "Nice Great shot".
        recyclerViewAutoComment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (!Utils.isEmptyString(edtChat.getText().toString()))
                    edtChat.append(" ");

                edtChat.append(autoCommentList.get(position));

                // Analytics failures are caught so that the tap still takes effect.
                try {
                    FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("auto_comment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Reply mode loads one comment thread by comment id and shows the replies title. Post mode
        // instead reads the card metadata that is later sent with the comment analytics event.
        if (getIntent().hasExtra("extra_comment_id")) {
            isCommentReply = true;
            newfeedId = getIntent().getStringExtra("extra_post_feed_id");
            commentId = getIntent().getStringExtra("extra_comment_id");
            replyId = getIntent().getStringExtra("extra_reply_id");

            setTitle(getString(R.string.title_replies));
        } else {
            // getInt returns 0 when the extra is absent.
            position = getIntent().getExtras().getInt("position");
            newfeedId = getIntent().getStringExtra("extra_post_feed_id");
            cardTitle = getIntent().getStringExtra("activity_title");
            cardType = getIntent().getStringExtra("cardType");

            cardSubType = getIntent().getStringExtra("extra_card_sub_type");
            isPromoted = getIntent().getExtras().getInt("extra_is_card_promoted");
            cardTags = getIntent().getStringArrayListExtra("extra_card_tags");

            Logger.e("newfeedId >>>  " + newfeedId);

        }
        // The suggestion strip and its adapter are only created when the passed list has at least
        // one entry.
        if (getIntent().hasExtra("extra_auto_comment_data")) {
            autoCommentList = getIntent().getExtras().getStringArrayList("extra_auto_comment_data");
            if (autoCommentList.size() > 0) {
                recyclerViewAutoComment.setVisibility(View.VISIBLE);
                autoCommentSuggestionsAdapterKt = new AutoCommentSuggestionsAdapterKt(NewsFeedCommentActivity.this, R.layout.raw_auto_comment_suggestions, autoCommentList);
                recyclerViewAutoComment.setAdapter(autoCommentSuggestionsAdapterKt);
            }
        }
        // A prefilled comment is placed in the box with the cursor at its end and counts as
        // auto-comment use.
        if (getIntent().hasExtra("extra_auto_comment")) {
            String comment = getIntent().getExtras().getString("extra_auto_comment");
            edtChat.setText(comment);
            edtChat.setSelection(comment.length());
            isAutoComment = 1;
        }
        // Null page and date request the first page; because baseResponse is still null, the
        // response builds the adapter.
        getNewsfeedCommentsApi(null, null, false);

        layChat.setVisibility(View.VISIBLE);

        // Picking a tag result cancels any pending search, stops listening and cuts the text at
        // its last "@". It then appends " @" plus the name with spaces removed and puts the cursor
        // at the end. For example, "Great @jo" and the pick "John Smith" give "Great  @JohnSmith".
        recyclePlayer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                ApiCallManager.cancelCall("search_player");
                isListning = false;

                UserMention userMention = tagAdapter.getData().get(position);
                taggedPLayer.add(userMention);
                int lastIndex = edtChat.getText().toString().lastIndexOf("@");
                String remainingText = edtChat.getText().toString().substring(0, lastIndex);

                edtChat.setText(remainingText);
                // Spaces are removed so the mention is one word, which lets getCommentText's split
                // on spaces match it to taggedPLayer.
                edtChat.append(" @" + userMention.displayName.replace(" ", ""));
                edtChat.setSelection(edtChat.getText().length());
                isAutoComment = 1;

                // The comment list returns in place of the tag results once a user is picked.
                recyclePlayer.setVisibility(View.GONE);
                recycleFeed.setVisibility(View.VISIBLE);

                try {
                    FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("tag_user", "taggedUserId", String.valueOf(userMention.getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Drives the character counter and the "@" mention search from each edit.
        edtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Resets the counter when the text before the edit is empty or blank.
                if (s.toString().trim().length() == 0) {
                    tvLimit.setText(R.string.char_count);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger.d("charSequence " + charSequence);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String comment = "";

                // The counter uses the raw length, spaces included, so "Hi " shows "3/280"; it is
                // replaced below when the trimmed text is empty.
                tvLimit.setText(edtChat.length() + "/" + 280);


                comment = edtChat.getText().toString().trim();

                // Cases on the trimmed text: empty resets the counter and the list, a trailing "@"
                // starts listening, a word after "@" while listening may search, and anything else
                // shows the comment list.
                if (comment.length() == 0) {
                    tvLimit.setText(R.string.char_count);
                    recycleFeed.setVisibility(View.VISIBLE);
                    recyclePlayer.setVisibility(View.GONE);
                } else if (comment.charAt(comment.length() - 1) == '@') {
                    // Listening only starts when the text ends with "@", so an "@" typed in the
                    // middle of a word does not start a search until listening is set.
                    isListning = true;
                } else if (isListning && comment.contains("@")) {

                    // The search word runs from the last "@" to the end and still includes the
                    // "@".
                    String searchWord = comment.substring(comment.lastIndexOf("@"), comment.length());
                    Logger.d("Search word " + searchWord);

                    // Searches when at least two characters follow "@" and the word has fewer than
                    // three space-separated parts. For example, "@jo" (length 3) searches "jo",
                    // "@j" does not, and "@john smith x" (three parts) hides the results.
                    if (searchWord.length() > 2 && searchWord.split(" ").length < 3) {
                        Logger.d("Do Search");
                        searchPlayer(searchWord.replace("@", ""));
                    } else {
                        recycleFeed.setVisibility(View.VISIBLE);
                        recyclePlayer.setVisibility(View.GONE);
                    }
                } else {
                    recycleFeed.setVisibility(View.VISIBLE);
                    recyclePlayer.setVisibility(View.GONE);
                }

            }
        });

        // Sends only when Utils.isEmptyString reports text; otherwise an error toast appears.
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isEmptyString(edtChat.getText().toString()))
                    addComment();
                else
                    Utils.showToast(NewsFeedCommentActivity.this, getString(R.string.error_add_comment), Toast.LENGTH_LONG, true);
            }
        });

        // The "previous comments" button asks for the next older page.
        tvReceiveNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoadMoreRequested();
            }
        });

        // Clearing the reply target makes the next send a top-level comment.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layReplay.setVisibility(View.GONE);
                tvReplyTo.setText("");
                replayComment = null;
            }
        });
        // The keyboard opens unless the caller passed EXTRA_HIDE_KEYBOARD as true; a missing extra
        // reads as false.
        if (!getIntent().getExtras().getBoolean(AppConstants.EXTRA_HIDE_KEYBOARD)) {
            Utils.openKeyBoard(edtChat, NewsFeedCommentActivity.this);
        }
    }

    /**
     * Cancels the call registered under "search_player" and then enqueues a new search under the
     * same tag, so each keystroke starts one search for the latest keyword. The access token and
     * device id go with each request.
     */
    public final void searchPlayer(String keyword) {
        ApiCallManager.cancelCall("search_player");
        ApiCallManager.enqueue("search_player",
                NorviRex.apiClient.searchPlayerForTag(Utils.udid(this), NorviRex.getApp().getAccessToken(), keyword), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (err != null) {
                            Logger.d("err " + err);
                        } else {
                            Logger.d("Search player tag response" + ": " + baseResponse);
                            // The data is a Gson JsonArray; it is converted through its string
                            // form to an org.json array because UserMention is built from a
                            // JSONObject.
                            JsonArray jsonArray = (JsonArray) baseResponse.getData();
                            Logger.d("JSON " + jsonArray);

                            try {
                                ArrayList<UserMention> listUser = new ArrayList<>();

                                JSONArray jsonObject = new JSONArray(jsonArray.toString());
                                for (int index = 0; index < jsonObject.length(); index++) {

                                    JSONObject object = jsonObject.getJSONObject(index);
                                    UserMention userMention = new UserMention(object);
                                    listUser.add(userMention);
                                }

                                Logger.d("PLayer size " + listUser.size());
                                // Results replace the comment list with the tag list. The tag
                                // adapter is created once and later gets new data, while empty
                                // results only empty it and leave visibility as it was.
                                if (listUser.size() > 0) {
                                    recycleFeed.setVisibility(View.GONE);
                                    recyclePlayer.setVisibility(View.VISIBLE);

                                    if (tagAdapter == null) {
                                        tagAdapter = new PlayerTagAdapter(R.layout.raw_player_tag, listUser);
                                        recyclePlayer.setAdapter(tagAdapter);
                                    } else {
                                        tagAdapter.setNewData(listUser);
                                        tagAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Logger.d("else 2");

                                    if (tagAdapter != null) {
                                        tagAdapter.setNewData(listUser);
                                        tagAdapter.notifyDataSetChanged();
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
     * Hides the keyboard and disables send until the response arrives, then builds the body:
     * newsfeed_id, the comment with mentions replaced by ids, comment_id when replying, and
     * tag_user.
     */
    public final void addComment() {
        Utils.hideSoftKeyboard(this);
        ivSend.setEnabled(false);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsfeed_id", newfeedId);
        // getCommentText must run before tag_user is added, because it rebuilds userIds from the
        // mentions still in the text.
        String commentText = getCommentText(edtChat.getText().toString());
        jsonObject.addProperty("comment", commentText);
        if (replayComment != null) {
            jsonObject.addProperty("comment_id", replayComment.getId());
        }
        jsonObject.add("tag_user", userIds);
        Logger.d("request " + jsonObject);

        // Uses the "like-unlike-post" tag, which setAsLikeFeed also uses.
        ApiCallManager.enqueue("like-unlike-post",
                NorviRex.apiClient.addCommentOnNewsfeed(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // Send is enabled again on every response, success or error.
                        ivSend.setEnabled(true);
                        // Captured before the success branch clears replayComment, so the reply
                        // analytics event below still knows this was a reply.
                        boolean isReply = replayComment != null;
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            // On error the server message is shown and the box is cleared, but the
                            // reply target stays.
                            Utils.showToast(NewsFeedCommentActivity.this, errorResponse.getMessage(), Toast.LENGTH_LONG, true);
                            edtChat.setText("");
                            return;
                        }

                        try {
                            edtChat.setText("");
                            isCommentAdded = true;
                            JSONObject object = baseResponse.getJsonObject();
                            if (object != null) {
                                Logger.d("jsonObject " + object.toString());
                                NewsfeedComment newsFeed = new NewsfeedComment(object, false, "");
                                // Without an adapter the post succeeds on the server but the list
                                // is not updated.
                                if (commentAdapter != null) {

                                    //adding comment
                                    if (replayComment != null) {
                                        // A reply is appended to the parent's reply list at
                                        // replayPosition and that row is redrawn. The parent
                                        // becomes the returned comment, and the reply bar is
                                        // cleared.
                                        commentAdapter.getData().get(replayPosition).getComments().add(newsFeed);
                                        commentAdapter.notifyItemChanged(replayPosition);
                                        comment = commentAdapter.getData().get(replayPosition);
                                        replayComment = null;
                                        layReplay.setVisibility(View.GONE);
                                        tvReplyTo.setText("");
                                    } else {
                                        // A top-level comment is added at the end of the list and
                                        // scrolled into view.
                                        comment = newsFeed;
                                        commentAdapter.addData(newsFeed);
                                        commentAdapter.notifyDataSetChanged();

                                        recycleFeed.smoothScrollToPosition(commentAdapter.getData().size() - 1);
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The reply event uses the flag captured before the reply target was
                        // cleared.
                        if (isReply) {
                            try {
                                FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("comment_reply", "userid", NorviRex.getApp().getCurrentUser().getUserId() + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Logs the card metadata read in post mode with the comment text; any
                        // exception is caught so posting is not affected.
                        try {
                            FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("news_feed_card_action",
                                    "actionType", "comment",
                                    "cardTitle", cardTitle, "cardId",
                                    newfeedId, "cardMainType", cardType, "cardType", cardSubType, "isSponsored",
                                    isPromoted == 1 ? "True" : "False", "postTags", String.join(",", cardTags), "isAutoCommentUsed", String.valueOf(isAutoComment), "comment", commentText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    public final String getCommentText(String strComment) {
        String comment = strComment;

        // Newlines become spaces only for word splitting, so a mention at the start of a line is
        // found; the returned text keeps its newlines.
        String[] aryWord = comment.replace("\n", " ").split(" ");
        ArrayList<String> listUsername = new ArrayList<>();
        for (int index = 0; index < aryWord.length; index++) {
            if (aryWord[index].startsWith("@")) {
                // Removes every "@" in the word so the name can be compared with the space-free
                // display name.
                listUsername.add(aryWord[index].replace("@", ""));
            }
        }


        // Reset on every call, so the mapping and tag list only hold mentions present in this
        // text.
        userIds = new JsonArray();
        taggedUserMapping.clear();
        for (int index = 0; index < taggedPLayer.size(); index++) {
            UserMention user = taggedPLayer.get(index);
            if (listUsername.contains(user.displayName.replace(" ", ""))) {
                taggedUserMapping.put("@" + user.displayName.replace(" ", ""), "@" + user.getUserId());
                userIds.add(user.getUserId());
            }
        }

        Logger.d("taggedUserMapping " + taggedUserMapping);
        for (int index = 0; index < aryWord.length; index++) {
            if (aryWord[index].startsWith("@")) {
                Logger.d("words[i] " + aryWord[index]);
                String userId = taggedUserMapping.get(aryWord[index]);
                if (!Utils.isEmptyString(userId))
                    comment = comment.replace(aryWord[index], userId);
            }
        }

        return comment;
    }

    /**
     * Shows delete for the user's own comment and report for anyone else's. parentPosition -1
     * means a top-level row; otherwise it is the parent index and position indexes the parent's
     * replies. The pair is passed unchanged to the chosen action.
     */
    public final void showPopupMenu(View view, NewsfeedComment comment, int parentPosition, int position) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.comment_menu, popupMenu.getMenu());

        if (comment.getUserId() == NorviRex.getApp().getCurrentUser().getUserId()) {
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.action_report).setVisible(true);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {

                switch (item.getItemId()) {

                    case R.id.action_delete:
                        // Delete runs only after confirmation, and only when the dialog's
                        // btnAction button is pressed.
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btnAction:
                                        deleteComment(comment, parentPosition, position);
                                        break;
                                }
                            }
                        };

                        Utils.showAlertNew(NewsFeedCommentActivity.this, getString(R.string.title_confirm_delete),
                                getString(R.string.mgs_delete_comment), "", true, 1,
                                getString(R.string.btn_delete), getString(R.string.btn_cancel), onClickListener, false);
                        break;

                    case R.id.action_report:
                        reportComment(comment, parentPosition, position);
                        break;
                }

                // Every item counts as handled.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Reports the comment by id and shows the server's message on success or an error bar on
     * failure. It registers under the "delete_comment" tag and leaves the list unchanged.
     */
    public final void reportComment(NewsfeedComment comment, int parentPosition, int position) {
        ApiCallManager.enqueue("delete_comment",
                NorviRex.apiClient.reportCommentNewsfeed(Utils.udid(this), NorviRex.getApp().getAccessToken(), comment.getId()), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, err.getMessage());
                            return;
                        }

                        try {
                            // A successful report also clears the input box.
                            edtChat.setText("");
                            JSONObject object = baseResponse.getJsonObject();
                            if (object != null) {
                                Logger.d("jsonObject " + object.toString());


                                Utils.showToast(NewsFeedCommentActivity.this, object.optString("message"), 2, true);

                            }
                        } catch (JSONException e) {
                            // A parse failure returns before the analytics event.
                            e.printStackTrace();
                            return;
                        }

                        try {
                            FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("newsfeed_report_comment", "reporter_userid", NorviRex.getApp().getCurrentUser().getUserId() + "",
                                    "reported_userid", comment.getUserId() + "", "cardtitle", cardTitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Deletes on the server and then removes the row locally. When parentPosition >= 0, the reply
     * at position is removed from that parent's list and the parent is redrawn; otherwise the
     * top-level row at position is removed. For example, (2, 0) drops the first reply of the third
     * comment.
     */
    public final void deleteComment(NewsfeedComment comment, int parentPosition, int position) {
        ApiCallManager.enqueue("delete_comment",
                NorviRex.apiClient.removeCommentFromNewsfeed(Utils.udid(this), NorviRex.getApp().getAccessToken(), comment.getId()), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, err.getMessage());
                            return;
                        }

                        try {
                            // A successful delete also clears the input box.
                            edtChat.setText("");
                            JSONObject object = baseResponse.getJsonObject();
                            if (object != null) {
                                Logger.d("jsonObject " + object.toString());

                                if (commentAdapter != null) {
                                    if (parentPosition >= 0) {
                                        //reply delete
                                        commentAdapter.getData().get(parentPosition).getComments().remove(position);

                                        commentAdapter.notifyItemChanged(parentPosition);
                                    } else {
                                        commentAdapter.remove(position);
                                        commentAdapter.notifyItemRemoved(position);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure returns before the analytics event.
                            e.printStackTrace();
                            return;
                        }

                        try {
                            FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("newsfeed_delete_comment", "userid", NorviRex.getApp().getCurrentUser().getUserId() + "", "cardtitle", cardTitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onRefresh() {
    }

    /**
     * As the last activity it opens SplashActivity instead of returning. Otherwise, after a posted
     * comment and when Utils.isNotificationNudge allows, it shows the nudge, which finishes the
     * activity itself. In every other case it returns position and comment (null if nothing was
     * posted) with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);

        if (Utils.isLastActivity(NewsFeedCommentActivity.this)) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            Utils.finishActivityBottom(this);
        } else {
            if (isCommentAdded && Utils.isNotificationNudge(this)) {
                showNotificationEnableNudge();
            } else {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                // comment is the last item changed by addComment, so the caller can update its
                // card.
                intent.putExtra("extra_feed_comment", comment);
                setResult(Activity.RESULT_OK, intent);
                Utils.finishActivityBottom(NewsFeedCommentActivity.this);
            }
        }

    }

    /**
     * Shows a nudge asking the user to turn on notifications
     */

    public final void showNotificationEnableNudge() {
        // Both buttons return the same result as a normal back press and finish. The positive
        // button first opens the notification settings; the negative button records the current
        // time under the nudge key.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = null;
                switch (v.getId()) {
                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(NewsFeedCommentActivity.this);
                        returnIntent = new Intent();
                        returnIntent.putExtra("position", position);
                        returnIntent.putExtra("extra_feed_comment", comment);
                        setResult(Activity.RESULT_OK, returnIntent);
                        Utils.finishActivityBottom(NewsFeedCommentActivity.this);
                        try {
                            FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("turn_on_noti_comments");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.btnNegative:
                        // Stores the current time in milliseconds as the last nudge time.
                        PreferenceUtil.getInstance(NewsFeedCommentActivity.this, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());

                        returnIntent = new Intent();
                        returnIntent.putExtra("position", position);
                        returnIntent.putExtra("extra_feed_comment", comment);
                        setResult(Activity.RESULT_OK, returnIntent);
                        Utils.finishActivityBottom(NewsFeedCommentActivity.this);
                        break;
                }
            }
        };


        Utils.ShowPermissionAlertCustom(NewsFeedCommentActivity.this, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_from_comment), getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up button follows the same path as back, including the result and the nudge; super
        // is still called afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels any call under "get_news_feed_detail" before the activity stops.
        ApiCallManager.cancelCall("get_news_feed_detail");
        super.onStop();
    }

    /**
     * Loads a page of comments, or the single-comment thread in reply mode. Null page arguments
     * ask for the first page, and a non-null pair asks for older comments. The spinner is shown
     * only while no adapter exists. The first successful response creates the adapter. Later
     * responses either replace the data (isRefresh) or put the older page in front.
     */
    public void getNewsfeedCommentsApi(Long pageNo, Long pageDate, boolean isRefresh) {

        if (commentAdapter == null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        loadmore = false;
        loadingData = true;
        // cityId is taken from the current user only while it is 0 for a signed-in user. Once it
        // is non-zero, later calls read pref_city_id instead; guests always use the preference.
        if (cityId == 0 && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        } else {
            cityId = PreferenceUtil.getInstance(NewsFeedCommentActivity.this, AppConstants.APP_PREF).getInteger("pref_city_id");
        }
        ApiCallManager.enqueue("get_news_feed",
                isCommentReply ? NorviRex.apiClient.getNewsFeedsCommentInfo(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(), commentId, pageNo, pageDate) :
                        NorviRex.apiClient.getNewsFeedsComments(Utils.udid(this), NorviRex.getApp().getAccessToken(), newfeedId, pageNo, pageDate), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                        // On error an adapter is still built over the current comments, so the
                        // list and later click handling exist. In reply mode with nothing loaded,
                        // the empty view shows the error message and the input is hidden.
                        if (err != null) {
                            loadmore = true;
                            loadingData = false;
                            progressBar.setVisibility(View.GONE);
                            Logger.d(err.getMessage());

                            commentAdapter = new NewsFeedCommentAdapter(NewsFeedCommentActivity.this, R.layout.raw_news_feed_comment, comments, false);
                            commentAdapter.setHasStableIds(true);
                            recycleFeed.setAdapter(commentAdapter);
                            recycleFeed.setVisibility(View.VISIBLE);

                            if (isCommentReply && comments.size() == 0) {
                                emptyViewVisibility(true, err.getMessage());
                            }

                        } else {
                            ArrayList<NewsfeedComment> list = new ArrayList<>();
                            try {
                                JSONArray jsonArray = baseResponse.getJsonArray();
                                Logger.d(jsonArray.toString());

                                // Keeps the server time from the page info when the response has
                                // one.
                                if (baseResponse.getPage() != null) {
                                    serverDateTime = baseResponse.getPage().getServerdatetime();
                                }

                                for (int index = 0; index < jsonArray.length(); index++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                                    // Each comment gets replyId, the reply id from the intent in
                                    // reply mode.
                                    NewsfeedComment comment = new NewsfeedComment(jsonObject, false, replyId);
                                    list.add(comment);
                                }

                                // In reply mode the first loaded comment is the thread's root, so
                                // sends become replies to it. replayPosition keeps its default 0,
                                // which matches that row's index.
                                if (isCommentReply && list.size() > 0) {
                                    replayComment = list.get(0);
                                }

                                // First page: the list is replaced and the adapter is built. The
                                // "previous comments" button shows unless the response carries no
                                // page info.
                                if (NewsFeedCommentActivity.this.baseResponse == null) {
                                    comments.clear();
                                    NewsFeedCommentActivity.this.baseResponse = baseResponse;
                                    comments.addAll(list);

                                    commentAdapter = new NewsFeedCommentAdapter(NewsFeedCommentActivity.this, R.layout.raw_news_feed_comment, comments, false);
                                    commentAdapter.setHasStableIds(true);
                                    recycleFeed.setAdapter(commentAdapter);
                                    recycleFeed.setVisibility(View.VISIBLE);

                                    tvReceiveNotification.setVisibility(View.VISIBLE);
                                    tvReceiveNotification.setText(R.string.view_previous_comments);

                                    if (NewsFeedCommentActivity.this.baseResponse != null && !NewsFeedCommentActivity.this.baseResponse.hasPage()) {
                                        tvReceiveNotification.setVisibility(View.GONE);
                                    }

                                } else {
                                    // Later pages: a refresh swaps in the new list; otherwise the
                                    // older page goes to index 0 and the list scrolls to the top,
                                    // where it appears.
                                    NewsFeedCommentActivity.this.baseResponse = baseResponse;

                                    if (isRefresh) {
                                        commentAdapter.getData().clear();
                                        comments.clear();
                                        comments.addAll(list);

                                        commentAdapter.setNewData(list);
                                    } else {
                                        commentAdapter.addData(0, list);
                                        recycleFeed.smoothScrollToPosition(0);
                                    }

                                    // The button hides when the latest page reports a next page of
                                    // 0, meaning no older comments remain.
                                    if (NewsFeedCommentActivity.this.baseResponse != null && NewsFeedCommentActivity.this.baseResponse.hasPage() && NewsFeedCommentActivity.this.baseResponse.getPage().getNextPage() == 0) {
                                        tvReceiveNotification.setVisibility(View.GONE);
                                    }
                                }

                                // The flags are reset only after a successful parse, which
                                // re-enables onLoadMoreRequested.
                                loadmore = true;
                                loadingData = false;
                                progressBar.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                            }

                        }
                    }
                });

    }

    /**
     * Loads older replies of the top-level comment at position and puts them in front of its reply
     * list. It uses the same "get_news_feed" tag as the comments load, shows no spinner, and on
     * error only resets the paging flags.
     */
    public void getNewsfeedCommentsReplayApi(String commentId, Long pageNo, Long pageDate, int position) {

        loadmore = false;
        loadingData = true;
        if (cityId == 0 && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        } else {
            cityId = PreferenceUtil.getInstance(NewsFeedCommentActivity.this, AppConstants.APP_PREF).getInteger("pref_city_id");
        }
        ApiCallManager.enqueue("get_news_feed", NorviRex.apiClient.getNewsFeedsCommentReplay(Utils.udid(this), NorviRex.getApp().getAccessToken(), commentId, pageNo, pageDate), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                        if (err != null) {
                            loadmore = true;
                            loadingData = false;
                            Logger.d(err.getMessage());

                        } else {
                            ArrayList<NewsfeedComment> list = new ArrayList<>();
                            try {
                                JSONArray jsonArray = baseResponse.getJsonArray();
                                Logger.d(jsonArray.toString());

                                for (int index = 0; index < jsonArray.length(); index++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                                    list.add(new NewsfeedComment(jsonObject, false, replyId));
                                }

                                // Inserting at index 0 keeps the older replies above the ones
                                // already shown.
                                commentAdapter.getData().get(position).getComments().addAll(0, list);

                                // The latest page is stored on the comment so its next tap continues from it.
                                if (baseResponse != null && baseResponse.hasPage())
                                    commentAdapter.getData().get(position).setReplayPage(baseResponse.getPage());

                                // Redraws the parent row so that its nested replies show the added
                                // items.
                                commentAdapter.notifyItemChanged(position);


                                loadmore = true;
                                loadingData = false;

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // On failure the flags stay as set at the start, and an error bar
                                // is shown.
                                progressBar.setVisibility(View.GONE);
                                CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                            }

                        }
                    }
                });

    }

    /**
     * Loads the next older page only in post mode, with no request in flight, and with page info
     * that reports a next page. Otherwise, 1500 ms later, it hides the button if loadmore is true.
     * For example, a tap on the last page hides the button after 1.5 s.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isCommentReply && !loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            // Passes the stored page's datetime with the next page number, so the server pages
            // from the same point in time.
            getNewsfeedCommentsApi(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    tvReceiveNotification.setVisibility(View.GONE);
                }
            }
        }, 1500);
    }

    /**
     * Wraps the whole title in a custom typeface span before putting it on the action bar and then
     * hands it to Utils.findTextViewTitle; without an action bar the platform title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        // Applies the custom typeface to the action bar title.
        if (getSupportActionBar() != null) {
            // Create a new spannable with the title
            SpannableString s = new SpannableString(title);
            // Set the custom typefaces to be used
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Set the title on the action bar
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Sends the reaction and, on success, updates the local row without reloading. The total drops
     * by 1 for "unlike", stays the same when switching from one reaction to another, and rises by
     * 1 for a first reaction. Then only the flag matching the reaction is set to 1. Example: total
     * 5, not reacted, "love" gives 6 with isLove 1; then "wow" keeps 6; then "unlike" gives 5 with
     * every flag 0.
     */
    public final void setAsLikeFeed(NewsfeedComment newsFeed, int parentPosition, int position, View view, String reaction) {
        Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
        Logger.d("is like " + newsFeed.getIsLike());
        ApiCallManager.enqueue("like-unlike-post", NorviRex.apiClient.setNewsFeedCommentLike(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), newsFeed.getId(), reaction), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Responses that arrive while the activity is finishing are ignored, so no views
                // or data are touched.
                if (isFinishing())
                    return;

                if (err != null) {
                    Logger.d("err " + err);

                } else {
                    try {
                        JSONObject pricingPlanPaymentKt = baseResponse.getJsonObject();
                        if (pricingPlanPaymentKt != null) {
                            Logger.d("pricingPlanPaymentKt " + pricingPlanPaymentKt.toString());
                            Logger.d("POSITION  " + position);
                            Logger.d("Parent POSITION  " + parentPosition);
                            // Plays the scale animation on the like control inside the tapped
                            // view.
                            Utils.clickViewScalAnimation(NewsFeedCommentActivity.this, view.findViewById(R.id.tvLike));
                            // parentPosition >= 0 updates a reply inside that parent's list; -1
                            // updates the top-level row at position.
                            if (parentPosition >= 0) {
                                // The reply's old state is read before any setter runs, so the
                                // count uses the reaction state from before this change.
                                NewsfeedComment newsFeedComment = commentAdapter.getData().get(parentPosition).getComments().get(position);

                                //reply of comment
                                commentAdapter.getData().get(parentPosition).getComments().get(position).setTotalReaction(
                                        reaction.equalsIgnoreCase("unlike") ? newsFeedComment.getTotalReaction() - 1 : Utils.isFeedReacted(newsFeedComment) ? newsFeedComment.getTotalReaction() : newsFeedComment.getTotalReaction() + 1);
                                commentAdapter.getData().get(parentPosition).getComments().get(position).setIsLike(reaction.equalsIgnoreCase("like") ? 1 : 0);
                                commentAdapter.getData().get(parentPosition).getComments().get(position).setIsLove(reaction.equalsIgnoreCase("love") ? 1 : 0);
                                commentAdapter.getData().get(parentPosition).getComments().get(position).setIsRespect(reaction.equalsIgnoreCase("respect") ? 1 : 0);
                                commentAdapter.getData().get(parentPosition).getComments().get(position).setIsWellplay(reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                                commentAdapter.getData().get(parentPosition).getComments().get(position).setIsWow(reaction.equalsIgnoreCase("wow") ? 1 : 0);
                                commentAdapter.getData().get(parentPosition).getComments().get(position).setIsSad(reaction.equalsIgnoreCase("sad") ? 1 : 0);

                                // Reply rows are drawn inside their parent, so the parent item is
                                // redrawn.
                                commentAdapter.notifyItemChanged(parentPosition);
                            } else {

                                // Uses the state of the passed comment, read before the setters
                                // change the list item.
                                commentAdapter.getData().get(position).setTotalReaction(
                                        reaction.equalsIgnoreCase("unlike") ? newsFeed.getTotalReaction() - 1 : Utils.isFeedReacted(newsFeed) ? newsFeed.getTotalReaction() : newsFeed.getTotalReaction() + 1);
                                commentAdapter.getData().get(position).setIsLike(reaction.equalsIgnoreCase("like") ? 1 : 0);
                                commentAdapter.getData().get(position).setIsLove(reaction.equalsIgnoreCase("love") ? 1 : 0);
                                commentAdapter.getData().get(position).setIsRespect(reaction.equalsIgnoreCase("respect") ? 1 : 0);
                                commentAdapter.getData().get(position).setIsWellplay(reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                                commentAdapter.getData().get(position).setIsWow(reaction.equalsIgnoreCase("wow") ? 1 : 0);
                                commentAdapter.getData().get(position).setIsSad(reaction.equalsIgnoreCase("sad") ? 1 : 0);

                                commentAdapter.notifyItemChanged(position);
                            }

                            Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Logged on every successful response, even when the response body had no JSON
                    // object.
                    try {
                        FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("comment_react",
                                "reaction", reaction);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Child clicks from reply rows inside a comment. parentPosition is the parent's index in the
     * adapter data, and position is the reply's index inside that parent's replies; both are
     * passed to the like and menu actions.
     */
    @Override
    public void onItemChildClick(View view, NewsfeedComment comment, int parentPosition, int position) {
        switch (view.getId()) {
            case R.id.tvLike:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                // The same toggle as for top-level rows: already reacted sends "unlike", otherwise
                // "like".
                setAsLikeFeed(comment, parentPosition, position, view, Utils.isFeedReacted(comment) ? "unlike" : "like");
                break;
            case R.id.ivProfile:
            case R.id.tvUserName:
                Utils.openMiniProfile(NewsFeedCommentActivity.this, comment.getUserId(), null, null);

                break;
            case R.id.layLikes:
                Logger.d("likes " + comment.getTotalReaction());
                if (comment.getTotalReaction() > 0) {
                    Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                    Intent intent = new Intent(NewsFeedCommentActivity.this, ViewAllPlayerActivity.class);
                    intent.putExtra("is_suggested", false);
                    intent.putExtra("extra_news_feed_id", comment.getId());
                    intent.putExtra("extra_total_reaction", comment.getTotalReaction());
                    intent.putExtra("extra_total_like", comment.getTotalLikes());
                    intent.putExtra("extra_total_love", comment.getTotalLove());
                    intent.putExtra("extra_total_respect", comment.getTotalRespect());
                    intent.putExtra("extra_total_wellplay", comment.getTotalWellplay());
                    intent.putExtra("extra_total_wow", comment.getTotalWow());
                    intent.putExtra("extra_total_sad", comment.getTotalSad());
                    intent.putExtra("extra_is_news_feed", false);

                    startActivity(intent);
                }
                break;

            case R.id.tvReply:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                // Replying to a reply targets its top-level parent, so the new reply is added to
                // that thread. The label still names the author of the tapped reply.
                replayComment = commentAdapter.getItem(parentPosition);
                replayPosition = parentPosition;
                layReplay.setVisibility(View.VISIBLE);
                String strReplayText = getString(R.string.reply_to, comment.getName());
                tvReplyTo.setText(Utils.getSpanTextSingle(NewsFeedCommentActivity.this, strReplayText, comment.getName()));
                Utils.openKeyBoard(edtChat, NewsFeedCommentActivity.this);
                break;

            case R.id.imgMenu:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                showPopupMenu(view, comment, parentPosition, position);
                break;

        }
    }

    /**
     * Long press on a reply's like control opens the same reaction picker as for top-level rows.
     * The parent and reply indexes are passed through, and the keyboard is not hidden on dismiss.
     */
    @Override
    public void onItemChildLongClick(View view, NewsfeedComment newsFeedComment, int parentPosition, int position) {
        switch (view.getId()) {
            case R.id.tvLike:
                ReactionPopup reactionPopup = Utils.getReactionPopup(NewsFeedCommentActivity.this);
                reactionPopup.setReactionSelectedListener(new Function1<Integer, Boolean>() {
                    @Override
                    public Boolean invoke(Integer value) {
                        Logger.d("value " + value);
                        // Negative indexes mean no reaction was picked, so nothing is sent.
                        if (value >= 0)
                            setAsLikeFeed(newsFeedComment, parentPosition, position, view, NewsFeedCommentActivity.this.getResources().getStringArray(R.array.reaction_value)[value]);
                        return null;
                    }
                });
                // Layout stays frozen while the popup tracks touches; the dismiss listener
                // restores layout and the view's touch handling.
                recycleFeed.suppressLayout(true);
                view.setOnTouchListener(reactionPopup);
                reactionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        recycleFeed.suppressLayout(false);
                        view.setOnTouchListener(null);
                    }
                });
                break;
        }
    }

    /**
     * When true, it hides the list and the chat bar and shows the empty view with the message as
     * its title, the image and detail hidden. When false, it hides the empty view and shows the
     * list and the chat bar again.
     */
    public final void emptyViewVisibility(boolean isEmptyView, String message) {
        if (!isEmptyView) {
            viewEmpty.setVisibility(View.GONE);
            recycleFeed.setVisibility(View.VISIBLE);
            layChat.setVisibility(View.VISIBLE);
        } else {
            recycleFeed.setVisibility(View.GONE);
            layChat.setVisibility(View.GONE);

            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.GONE);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

}
