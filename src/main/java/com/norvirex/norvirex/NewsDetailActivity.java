/*
 * Shows one news item fetched by id and lets the user share it as a composed image with a text
 * message. onCreate calls init, which reads the intent extras, wires the listeners and calls
 * getLocalNewsDetail either at once or from the no-internet view's click handler. The response
 * JSON goes to setData, which fills the title, HTML body, date, media pager and score/article
 * buttons. setData also stores matchId, tournamentId, newsUrl, title, city and newsShareLink,
 * which the click handlers and share code read later. Each share entry point sets packageValue and
 * linkText and then calls shareView, which passes the visible pager page to shareBitmap. onStop
 * cancels the pending request by its tag, and onRestart reissues it while isDetailLoading is still
 * true.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.ImagePagerAdapter;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the four share icons and both action buttons; onClick switches on
 * the clicked view's id.
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the share-help overlay currently on screen, if any, so that building a new one can
     * hide the previous one first.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivWhatsApp)
    ImageView ivWhatsApp;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.layCoordinate)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.pagerImages)
    ViewPager pagerImages;
    @BindView(R.id.btnScore)
    Button btnScore;
    @BindView(R.id.btnArticle)
    Button btnArticle;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.tvNewsDetail)
    WebView webView;
    @BindView(R.id.layNewsDetails)
    LinearLayout layNewsDetails;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    /**
     * Media parsed from the response's media array, appended to by setData; a non-empty list makes
     * the header show the pager instead of the default image.
     */
    public List<Media> arrayList = new ArrayList<>();
    /**
     * title holds app_title from the response and is used for the collapsed toolbar span and as
     * the last share-link segment; city fills the date line and the link's city segment.
     */
    public String title = "", city;
    public ImagePagerAdapter imagePagerAdapter;
    /**
     * Taken from the newsId intent extra, 0 when that extra is absent; it is sent in the detail
     * request and placed in every built share link.
     */
    public int newsId;
    public String newsUrl;
    public SpannableString titleSpan;
    /**
     * matchId and tournamentId come from the response and are 0 when absent; both setData and the
     * score button give matchId priority over tournamentId.
     */
    public int matchId;
    /**
     * Both are set by each share entry point just before shareView; an empty packageValue sends
     * shareBitmap to the bottom-sheet chooser instead of a single app.
     */
    public String linkText, packageValue;
    public int tournamentId;
    @BindView(R.id.layoutNoInternet)
    View vHide;
    public boolean isAssociationNews = false;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    /**
     * Holds share_url from the response; when non-empty, it replaces linkText inside the share
     * message.
     */
    public String newsShareLink = "";
    /**
     * True from the moment a detail request is enqueued until its callback runs; onRestart
     * reissues the request while it is still true.
     */
    private boolean isDetailLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so that the layout is inflated with it.
        setCustomThemeNoActionBar();
        FirebaseHelper.getInstance(NewsDetailActivity.this);
        setContentView(R.layout.activity_news_detail);
        // Binds the @BindView fields; every later view access depends on this running after
        // setContentView.
        ButterKnife.bind(this);
        Window window = getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
        window.setStatusBarColor(Color.parseColor("#80000000"));
        // Gives the app bar a shared-element transition name from a string resource, so a calling
        // screen that uses the same name can animate into it.
        appBarLayout.setTransitionName(getString(R.string.activity_image_trans));

        // init wires the listeners and starts the load; setTitleCollapse registers the offset
        // listener that later reads the titleSpan filled by setData.
        init();
        setTitleCollapse();
    }

    public final void init() {
        // A missing extra yields 0, and that 0 is still sent to the API.
        newsId = getIntent().getIntExtra("newsId", 0);
        // This flag picks the association endpoint in getLocalNewsDetail; it stays false when the
        // extra is absent.
        if (getIntent().hasExtra("isAssociationNews"))
            isAssociationNews = getIntent().getExtras().getBoolean("isAssociationNews", false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The expanded header shows a blank title; the offset listener swaps in titleSpan only
        // when the bar is fully collapsed.
        collapsing_toolbar.setTitle(" ");
        btnArticle.setOnClickListener(this);
        btnScore.setOnClickListener(this);
        ivWhatsApp.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        // When offline, the no-internet layout is shown through the BaseActivity helper, with a
        // click handler that hides it, reveals the coordinator layout and loads; when online, the
        // overlay is hidden and loading starts at once.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layCoordinate, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.d("ON CLICK");

                    vHide.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    getLocalNewsDetail();
                }
            });
        } else {
            vHide.setVisibility(View.GONE);
            getLocalNewsDetail();
        }
        // Retry acts only when the network is back; otherwise the click does nothing and the
        // overlay stays.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(NewsDetailActivity.this)) {
                    collapsing_toolbar.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                    getLocalNewsDetail();
                }
            }
        });
    }

    public final void setTitleCollapse() {

        // The state lives in the anonymous listener: scrollRange is read once on the first offset
        // event, and isShow stops the title from being reset on every scroll tick.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A value of -1 means the range has not been measured yet.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Offsets run from 0 when expanded down to -scrollRange. For example, with a range
                // of 300, an offset of -300 sums to 0, which is the fully collapsed state, so the
                // styled title is shown.
                if (scrollRange + verticalOffset == 0) {
                    collapsing_toolbar.setTitle(titleSpan);
                    Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(font);
                    isShow = true;
                } else if (isShow) {
                    collapsing_toolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Once the preference flag is set, later calls return immediately, so the share coach mark is
     * scheduled at most once per stored preference.
     */
    public void displayShareHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_share_help_news_detail", false)) {
            return;
        }
        try {
            // The lookup of the share item runs one second later, inside the runnable; if that
            // view is not found then, showShareHelp returns without showing anything.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showShareHelp(toolbar.findViewById(R.id.action_share));
                }
            }, 1000);

            // The flag is stored right after the runnable is posted, not after the overlay
            // appears, so a lookup that finds nothing still counts as shown.
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("key_share_help_news_detail", true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a showcase overlay around the given view, with a language switch and tap-to-dismiss
     * on the target.
     */
    public final void showShareHelp(final View view) {
        if (view == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View clickedView) {
                // Switching the guide language re-enters showShareHelp with the same view, so the
                // overlay is rebuilt with strings in the new language.
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(NewsDetailActivity.this);
                    showcaseViewBuilder.hide();
                    showShareHelp(view);
                } else if (viewId == view.getId()) {
                    if (showcaseViewBuilder != null)
                        showcaseViewBuilder.hide();
                }

            }
        };

        // Any overlay already on screen is hidden before a new builder replaces the field, so at
        // most one is visible.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(0);
        showcaseViewBuilder.setTitle(Utils.getLocaleString(this, R.string.share))
                .setDescription(Utils.getLocaleString(this, R.string.share_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener).setShowcaseMargin(Utils.convertDp2Pixels(this, 4));

        showcaseViewBuilder.show();
    }

    /**
     * Turns on built-in pinch zoom while keeping the on-screen zoom buttons hidden, and hides the
     * scrollbars.
     */
    public final void loadWebViewSettings() {
        //Enable zoom controls
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Fills the screen from the detail JSON. optString and optInt return an empty string and 0 for
     * absent keys, and the button logic below treats those values as "not set".
     */
    public final void setData(JSONObject data) {
        loadWebViewSettings();
        tvNewsTitle.setText(data.optString("news_title"));
        // The HTML description is base64-encoded and loaded with the base64 encoding flag, so
        // characters such as '#' or '%' in the markup are not read as URL syntax.
        String base64 = Base64.encodeToString(data.optString("description").getBytes(),
                Base64.DEFAULT);

        webView.loadData(base64, "text/html; charset=UTF-8", "base64");
        matchId = data.optInt("match_id");
        tournamentId = data.optInt("tournament_id");
        newsUrl = data.optString("news_link");
        title = data.optString("app_title");
        newsShareLink = data.optString("share_url");
        // titleSpan is built here and read later by the offset listener when the toolbar
        // collapses; it is null before setData has run.
        titleSpan = new SpannableString(title);
        TypefaceSpan font = new TypefaceSpan(NewsDetailActivity.this, getString(R.string.font_roboto_slab_regular));
        titleSpan.setSpan(font, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        city = data.optString("city_name");
        // A present date is reformatted from the timestamp pattern to day, full month name and
        // year, followed by the city; an empty date hides the line.
        if (!Utils.isEmptyString(data.optString("news_date")))
            tvDate.setText(Utils.changeDateformate(data.optString("news_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy") + ", " + (city));
        else
            tvDate.setVisibility(View.GONE);
        try {
            // A missing or non-array media key throws JSONException, which is caught below, so no
            // media is added and the default image is shown.
            JSONArray json_array = data.getJSONArray("media");

            if (json_array != null) {
                for (int i = 0; i < json_array.length(); i++) {
                    JSONObject itemObj = json_array.getJSONObject(i);

                    // Each entry becomes a Media whose fifth argument is an empty string; missing
                    // fields become 0 or empty strings.
                    Media media = new Media(itemObj.optInt("media_id"),
                            itemObj.optString("media_type"),
                            itemObj.optString("media"),
                            itemObj.optString("uploaded_by"),
                            "",
                            itemObj.optString("orientation"));
                    arrayList.add(media);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With neither id set, the score button is hidden and, when an article link exists, the
        // article button gets the filled style. A non-zero matchId wins: for example, matchId 12
        // with tournamentId 5 shows the view-score label.
        if (matchId == 0 && tournamentId == 0) {
            btnScore.setVisibility(View.GONE);
            if (!Utils.isEmptyString(newsUrl)) {
                btnArticle.setTextColor(getResources().getColor(R.color.white));
                btnArticle.setBackgroundResource(R.drawable.ripple_btn_save);
            }
        } else if (matchId != 0) {
            btnScore.setVisibility(View.VISIBLE);
            btnScore.setText(R.string.view_score);
        } else if (tournamentId != 0) {
            btnScore.setVisibility(View.VISIBLE);
            btnScore.setText(R.string.tournament);
        }

        // An empty article link hides the article button whichever branch above ran.
        if (Utils.isEmptyString(newsUrl)) {
            btnArticle.setVisibility(View.GONE);
        }
        // With media, the pager and circle indicator replace the default image; setting
        // clipToPadding to false lets neighbouring pages draw into the pager's padding.
        if (arrayList.size() > 0) {
            imagePagerAdapter = new ImagePagerAdapter(this, arrayList);
            ivDefault.setVisibility(View.GONE);
            pagerImages.setAdapter(imagePagerAdapter);
            indicator.setViewPager(pagerImages);
            pagerImages.setClipToPadding(false);
        } else {
            ivDefault.setVisibility(View.VISIBLE);
            pagerImages.setVisibility(View.GONE);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses a shared menu resource, hiding its filter item so that only share stays visible.
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem menuFilter = menu.findItem(R.id.action_filter);
        MenuItem menuShare = menu.findItem(R.id.action_share);
        menuFilter.setVisible(false);
        menuShare.setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int selectedId = item.getItemId();
        if (selectedId == android.R.id.home) {
            // When Utils.isLastActivity reports this as the last activity, SplashActivity is
            // started; otherwise the caller gets RESULT_OK. In both cases the activity finishes
            // through Utils.finishActivitySlide.
            if (Utils.isLastActivity(this)) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);

            } else
                setResult(RESULT_OK);
            Utils.finishActivitySlide(this);

        } else if (selectedId == R.id.action_share) {
            // An empty packageValue routes the share to the chooser. The link is a fixed prefix,
            // then newsId, then the city (or the international label when the city is empty), then
            // the title, with every space turned into a hyphen. For example, newsId 42, no city
            // and the title "Big Win" end in 42/international label/Big-Win.
            packageValue = "";
            linkText = "https://norvirex.com/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
            linkText = linkText.replace(" ", "-");
            shareView();

        }

        // Every item, including those handled above, also falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Uses the same exit path as the up button; super.onBackPressed is not called, so the
        // activity finishes only through Utils.finishActivitySlide.
        if (Utils.isLastActivity(this)) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);

        } else
            setResult(RESULT_OK);
        Utils.finishActivitySlide(this);
    }

    @Override
    public void onClick(View v) {
        // Reset first so that the more icon, which sets no package, goes to the chooser rather
        // than to a package left from an earlier click.
        packageValue = "";
        switch (v.getId()) {
            case R.id.ivWhatsApp:
                // Uses the first package name when Utils.appInstalledOrNot finds it installed;
                // otherwise it uses the second name without checking it.
                if (Utils.appInstalledOrNot("com.whatsapp", this)) {
                    packageValue = "com.whatsapp";
                } else {
                    packageValue = "com.whatsapp.w4b";
                }
                linkText = "https://norvirex.com/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
                linkText = linkText.replace(" ", "-");
                shareView();

                break;
            case R.id.ivFacebook:
                packageValue = "com.facebook.katana";
                linkText = "https://norvirex.com/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
                linkText = linkText.replace(" ", "-");
                shareView();

                break;
            case R.id.ivTwitter:
                packageValue = "com.twitter.android";
                linkText = "https://norvirex.com/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
                linkText = linkText.replace(" ", "-");
                shareView();

                break;
            case R.id.ivMore:
                linkText = "https://norvirex.com/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
                linkText = linkText.replace(" ", "-");
                shareView();

                break;
            case R.id.btnArticle:
                Logger.d("URL " + newsUrl);
                openInAppBrowser(newsUrl);

                break;
            // Mirrors setData's label choice: a non-zero matchId opens the scoreboard with the
            // news and fromMatch flags set to true; otherwise a non-zero tournamentId opens the
            // tournament matches. With both at 0 the button is hidden and nothing happens.
            case R.id.btnScore:

                if (matchId != 0) {
                    Intent intent = new Intent(this, ScoreBoardActivity.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("news", true);
                    intent.putExtra("fromMatch", true);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (tournamentId != 0) {
                    Intent intent = new Intent(this, TournamentMatchesActivity.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("tournamentId", tournamentId);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                }
                break;
        }
    }

    public final void shareView() {
        // If the pager has no page child, the view is null. Then no image is
        // composed, and only the text message reaches the share targets.
        shareBitmap(getCurrentPageView(), layNewsDetails);
    }

    /**
     * Picks the pager child whose left edge is closest to the current scroll position. For
     * example, with no padding, scrollX at 1080 and children at left 0, 1080 and 2160, the
     * distances are 1080, 0 and 1080, so the middle child is chosen. On a tie, the earlier child
     * is kept. Returns null when the pager has no children.
     */
    private View getCurrentPageView() {
        View current = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < pagerImages.getChildCount(); i++) {
            View child = pagerImages.getChildAt(i);
            int distance = Math.abs(child.getLeft() - pagerImages.getPaddingLeft() - pagerImages.getScrollX());
            if (distance < best) {
                best = distance;
                current = child;
            }
        }
        return current;
    }

    /**
     * Renders the page view and several text views into one stacked share image, builds the share
     * message, and hands both to the chooser or to a single app.
     */
    public final void shareBitmap(View view, LinearLayout header) {
        try {
            Bitmap bitmap = null;
            Bitmap finalBitmap = null;
            if (view != null) {
                // The page is drawn at its current laid-out size; a zero width or height makes
                // createBitmap throw, the outer catch swallows the exception, and nothing is
                // shared.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);

                Bitmap bmLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
                Bitmap bitmapName = Bitmap.createBitmap(tvNewsTitle.getWidth(), tvNewsTitle.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvasName = new Canvas(bitmapName);
                tvNewsTitle.draw(canvasName);

                // Math.max keeps the date bitmap at least 1x1 even when tvDate is GONE and
                // measures 0, because createBitmap rejects zero sizes.
                Bitmap bitmapPhoneNumber = Bitmap.createBitmap(Math.max(1, tvDate.getWidth()), Math.max(1, tvDate.getHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvasPhoneNumber = new Canvas(bitmapPhoneNumber);
                tvDate.draw(canvasPhoneNumber);

                // The bottom strip is as wide as the page image and 30dp tall. With centered
                // alignment, x is half the width, and y at 18dp is the text baseline for the
                // website string.
                Bitmap bitmapWebsite = Bitmap.createBitmap(canvas.getWidth(), Utils.convertDp2Pixels(this, 30), Bitmap.Config.ARGB_8888);
                Canvas canvasWebsite = new Canvas(bitmapWebsite);

                Typeface myFont = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
                Paint mPaint2 = new Paint();
                mPaint2.setColor(ContextCompat.getColor(this, R.color.color_72797f));
                mPaint2.setTextAlign(Paint.Align.CENTER);
                mPaint2.setTypeface(myFont);
                mPaint2.setTextSize(Utils.convertDp2Pixels(this, 14));
                canvasWebsite.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
                int xPosWeb = (canvasWebsite.getWidth() / 2);
                int yPosWeb = Utils.convertDp2Pixels(this, 18);
                canvasWebsite.drawText(getString(R.string.website_link), xPosWeb, yPosWeb, mPaint2);

                // The header banner is 65dp tall, with the feed title centered in a 36dp font and
                // its baseline at 45dp.
                Bitmap bitmapTitle = Bitmap.createBitmap(canvas.getWidth(), Utils.convertDp2Pixels(this, 65), Bitmap.Config.ARGB_8888);
                Canvas canvasTitle = new Canvas(bitmapTitle);

                myFont = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
                mPaint2 = new Paint();
                mPaint2.setColor(ContextCompat.getColor(this, R.color.dark_bold_text));
                mPaint2.setTextAlign(Paint.Align.CENTER);
                mPaint2.setTypeface(myFont);
                mPaint2.setTextSize(Utils.convertDp2Pixels(this, 36));
                canvasTitle.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
                int xPos = (canvasTitle.getWidth() / 2);
                int yPos = Utils.convertDp2Pixels(this, 45);
                canvasTitle.drawText(getString(R.string.feed_cricket_news_title), xPos, yPos, mPaint2);

                // The height sums every part plus 70px of gaps. For example, a logo of 100, banner
                // of 195, page of 600, title of 120, date of 50 and strip of 90 give 1225, and the
                // strip then starts at 1135 and ends exactly at 1225.
                finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bmLogo.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + bitmapName.getHeight() + bitmapPhoneNumber.getHeight() + bitmapWebsite.getHeight() + 70, Bitmap.Config.ARGB_8888);

                // Stack logo, title banner, image, news title, date and website line vertically
                Canvas finalCanvas = new Canvas(finalBitmap);
                finalCanvas.drawColor(ContextCompat.getColor(this, R.color.white));
                // The logo is centered horizontally: a page width of 1080 and a logo width of 300
                // put it at x 390.
                finalCanvas.drawBitmap(bmLogo, (bitmap.getWidth() / 2) - (bmLogo.getWidth() / 2), 10, null);
                finalCanvas.drawBitmap(bitmapTitle, 0, bmLogo.getHeight() + 20, null);
                finalCanvas.drawBitmap(bitmap, 0, bmLogo.getHeight() + bitmapTitle.getHeight() + 20, null);
                // The title and date are inset 20px from the left; each part sits below the sum of
                // the heights above it plus fixed gaps of 20, 30, 50 and 70px.
                finalCanvas.drawBitmap(bitmapName, 20, bmLogo.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + 30, null);
                finalCanvas.drawBitmap(bitmapPhoneNumber, 20, bmLogo.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + bitmapName.getHeight() + 50, null);
                finalCanvas.drawBitmap(bitmapWebsite, 0, bmLogo.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + bitmapName.getHeight() + bitmapPhoneNumber.getHeight() + 70, null);
            }

            // All message variants use the share_news format with the news title and one link,
            // plus the share_via_app line. The link is newsUrl when linkText is empty; otherwise
            // it is share_url when present, else the built linkText.
            String shareMessage = linkText;
            if (Utils.isEmptyString(shareMessage)) {
                shareMessage = getString(R.string.share_news, tvNewsTitle.getText(), newsUrl) + " " + getString(R.string.share_via_app);
            } else {
                if (Utils.isEmptyString(newsShareLink)) {
                    shareMessage = getString(R.string.share_news, tvNewsTitle.getText(), linkText) + " " + getString(R.string.share_via_app);
                } else {
                    shareMessage = getString(R.string.share_news, tvNewsTitle.getText(), newsShareLink) + " " + getString(R.string.share_via_app);
                }
            }

            // An empty packageValue opens ShareBottomSheetFragment with finalBitmap, which is null
            // when there was no page view. A package name instead goes straight to that app
            // through Utils, with the plain page bitmap rather than the composed one.
            if (Utils.isEmptyString(packageValue)) {
                ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(finalBitmap);
                Bundle bundle = new Bundle();
                bundle.putString("extra_share_type", "image/*");
                bundle.putString("dialog_title", "Share via");
                bundle.putString("extra_share_text", shareMessage);
                bundle.putBoolean("extra_is_share", true);
                bundle.putString("extra_share_content_type", "News share");
                bundle.putString("extra_share_content_name", title);
                shareBottomSheetFragment.setArguments(bundle);
                shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            } else {
                Utils.startShareOnsocialMedia(this, bitmap, "image/*", "Share Via", shareMessage, true, "News share", title, packageValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing false hides the empty view. Passing true shows it with the given text, makes the
     * image slot invisible while it still takes up space, and hides the detail line.
     */
    public final void emptyViewVisibility(boolean visibility, String title) {

        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.INVISIBLE);
            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {

        // Cancels the request by the tag used in getLocalNewsDetail; isDetailLoading is cleared
        // only inside the response callback, so if that callback did not run, onRestart repeats
        // the load.
        ApiCallManager.cancelCall("get_news_detail");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isDetailLoading) {
            getLocalNewsDetail();
        }
    }

    /**
     * Shows the spinner, clears any earlier empty state and marks the load as pending before
     * enqueueing it under the get_news_detail tag that onStop cancels.
     */
    public final void getLocalNewsDetail() {
        progressBar.setVisibility(View.VISIBLE);
        emptyViewVisibility(false, "");
        isDetailLoading = true;
        // isAssociationNews chooses between the two endpoints; both take the device id, the access
        // token and newsId.
        ApiCallManager.enqueue("get_news_detail", isAssociationNews ? NorviRex.apiClient.getAssociationNewsDetails(Utils.udid(this), NorviRex.getApp().getAccessToken(), newsId) : NorviRex.apiClient.getLocalNewsDetail(Utils.udid(this), NorviRex.getApp().getAccessToken(), newsId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                isDetailLoading = false;
                progressBar.setVisibility(View.GONE);
                collapsing_toolbar.setVisibility(View.VISIBLE);
                // On error, the message fills the empty view and the collapsing toolbar is hidden
                // again right after being shown above.
                if (err != null) {
                    Logger.d("err " + err);
                    emptyViewVisibility(true, err.getMessage());
                    collapsing_toolbar.setVisibility(View.GONE);
                } else {
                    Logger.d("getLocalNewsDetail " + baseResponse);
                    vHide.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    // The data arrives as a Gson JsonObject and is re-parsed into org.json through
                    // its string form, because setData reads org.json types; a null body shows the
                    // no-detail message instead.
                    JsonObject parentObj = (JsonObject) baseResponse.getData();
                    emptyViewVisibility(false, "");
                    if (parentObj != null) {
                        try {
                            JSONObject data = new JSONObject(parentObj.toString());
                            setData(data);
                            // Share help is offered only after the data has been set successfully,
                            // so a failed or empty load never schedules it.
                            displayShareHelp();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        emptyViewVisibility(true, getString(R.string.error_no_news_detail));
                    }
                }
            }
        });
    }
}
