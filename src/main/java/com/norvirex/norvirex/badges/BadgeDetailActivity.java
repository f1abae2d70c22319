/*
 * A screen that shows a pager of badge records, styles each page by locked or unlocked state and
 * shares the current page as a composed image. onCreate picks one of three modes: the signed-in
 * user's own badges, another player's badges passed in the intent, or a single badge fetched from
 * the server for a news-feed entry. Sharing goes through shareView and shareBitmap. For the user's
 * own badges without a real profile photo, sharing first runs a camera-permission, camera,
 * onResume and upload chain, and the isShareBadge flag resumes the share once the upload succeeds.
 */
package com.norvirex.norvirex.badges;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeDetailActivity extends ScreenCaptureActivity implements ViewPager.OnPageChangeListener, BadgesPagerAdapter.ImageClickListner {

    @BindView(R.id.viewPagerBadge)
    ViewPager viewPagerBadge;
    @BindView(R.id.btnViewAll)
    Button btnViewAll;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.ivAward)
    ImageView ivAward;
    @BindView(R.id.tvAward)
    TextView tvAward;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @BindView(R.id.layMain)
    RelativeLayout layMain;
    @BindView(R.id.layViewAll)
    RelativeLayout layViewAll;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivLeft)
    ImageButton ivLeft;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    /**
     * Built in sharePlayerBadge from the current id, with spaces turned into hyphens; the image
     * share itself reads shareMessage, not this field.
     */
    public String linkText;
    public Player player;
    /**
     * Reused for two things: the gamification id fetched in news-feed mode, then overwritten in
     * btnShare with the current page's player-gamification id used for the link.
     */
    public int id;
    public boolean isNewsFeed;
    public BadgesPagerAdapter pagerAdapter;
    public ArrayList<Gamification> gamificationArrayList = new ArrayList<>();
    /**
     * Starting page index read from the intent; setPagerAdapter also uses it after the news-feed
     * fetch, when the list holds a single item.
     */
    public int position;
    /**
     * Set when a share is waiting for a new profile photo; the upload callback clears it and runs
     * the share.
     */
    public boolean isShareBadge = false;
    /**
     * Defaults to true when the intent lacks the extra, so a caller must pass false to show
     * another player's badges.
     */
    public boolean isMyBadges;
    public boolean cameraGranted = false;
    /**
     * Holds the current page's view-match button between hiding it in shareView and restoring it
     * at the end of shareBitmap; its tag is 1 if it was visible before and 0 if not.
     */
    public Button btnViewMatch;
    public String shareMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        getWindow().setStatusBarColor(Color.parseColor("#1F282F"));
        setContentView(R.layout.activity_badge_detail);
        ButterKnife.bind(this);
        // always blank when activity start
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
        gamificationArrayList = getIntent().getParcelableArrayListExtra("badges_list");
        position = getIntent().getIntExtra("position", 0);
        isMyBadges = getIntent().getBooleanExtra("my_badges", true);
        isNewsFeed = getIntent().getBooleanExtra("extra_is_news_feed", false);
        // Own badges build the player from the signed-in user, skipped for guests, so player stays
        // null and the share sheet falls back to the guest label. Other players' badges build it
        // from intent extras. News-feed mode leaves player to the fetch callback.
        if (isMyBadges) {
            if (!NorviRex.getApp().isGuestUser()) {
                player = new Player();
                player.setPkPlayerId(NorviRex.getApp().getCurrentUser().getUserId());
                player.setName(NorviRex.getApp().getCurrentUser().getName());
                player.setPhoto(NorviRex.getApp().getCurrentUser().getProfilePhoto());
                player.setIsPlayerPro(NorviRex.getApp().getCurrentUser().getIsPro());
            }
            btnShare.setText(getString(R.string.share_success));
        } else {
            if (isNewsFeed) {
                id = getIntent().getIntExtra("gamification_id", 0);
                btnShare.setText(getString(R.string.share_this_success));
                getGamificationDetail(id);
            } else {
                btnShare.setText(getString(R.string.share_this_success));
                player = new Player();
                player.setPkPlayerId(getIntent().getIntExtra("playerId", 0));
                player.setName(getIntent().getStringExtra("Selected Player"));
                player.setPhoto(getIntent().getStringExtra("photo_url"));
                player.setIsPlayerPro(getIntent().getIntExtra("extra_is_pro_user", 0));
                Logger.d("PLayre id " + player.getPkPlayerId());
            }
        }

        // In news-feed mode the pager is normally set up later by getGamificationDetail, so an
        // empty list here just waits for that response.
        if (gamificationArrayList.size() > 0) {
            setPagerAdapter();
        }

        // The leaderboard or view-match button is shown only when the pro-feature check allows it.
        layViewAll.setVisibility(CommonUtilsKt.checkAllowProFeature(this) ? View.VISIBLE : View.GONE);
    }

    /**
     * Installs a fresh adapter over the list and player, jumps to the saved position and applies
     * that page's badge state. setCurrentItem does not report the starting page as a selection
     * here, so changeBadgeState and the arrow visibility are applied directly. Example: with 3
     * badges and position 0 the left arrow is hidden and the right one shown.
     */
    public final void setPagerAdapter() {
        pagerAdapter = new BadgesPagerAdapter(this, gamificationArrayList, player);
        viewPagerBadge.setAdapter(pagerAdapter);
        viewPagerBadge.addOnPageChangeListener(this);
        viewPagerBadge.setCurrentItem(position);
        changeBadgeState(gamificationArrayList.get(position));

        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position != gamificationArrayList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ivLeft)
    public void ivLeft(View view) {
        // arrowScroll moves one page, which triggers onPageSelected to update the arrows and badge
        // state.
        viewPagerBadge.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R.id.ivRight)
    public void ivRight(View view) {
        viewPagerBadge.arrowScroll(View.FOCUS_RIGHT);
    }

    @OnClick(R.id.btn_back)
    public void btnBack(View view) {
        // RESULT_OK is returned only in news-feed mode so the caller can react to coming back from
        // this screen.
        if (isNewsFeed) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        Utils.activityChangeAnimationSlide(this, false);
    }

    @OnClick({R.id.btnViewAll, R.id.tvLeaderboard})
    public void btnViewAll(View view) {
        // A badge tied to a match (match id above 0) opens that match's scoreboard with its heroes
        // view; any other badge opens the leaderboard for that gamification id.
        if (gamificationArrayList.get(viewPagerBadge.getCurrentItem()).getMatchId() > 0) {
            Intent intent = new Intent(this, ScoreBoardActivity.class);
            intent.putExtra("showHeroes", true);
            intent.putExtra("fromMatch", true);
            intent.putExtra("match_id", gamificationArrayList.get(viewPagerBadge.getCurrentItem()).getMatchId());
            intent.putExtra("extra_from_notification", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(BadgeDetailActivity.this, BadgesLeaderBoardActivityKt.class);
            intent.putExtra("gamification_id", gamificationArrayList.get(viewPagerBadge.getCurrentItem()).getGamificationId());
            intent.putExtra("extra_from_scource", "Badge detail");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(BadgeDetailActivity.this, true);
        }
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // Reset first so an empty list shares with an empty message rather than the previous
        // page's text.
        shareMessage = "";
        if (gamificationArrayList.size() > 0) {
            id = gamificationArrayList.get(viewPagerBadge.getCurrentItem()).getPlayerGamificationId();
            shareMessage = gamificationArrayList.get(viewPagerBadge.getCurrentItem()).getShareMessage();
        }

        // On the user's own badges, an empty photo or the default image sends the user to the
        // camera first. The flag makes the upload callback in uploadPlayerProfilePic carry on with
        // the share. If permission is already granted, the camera opens at once and the flag is
        // set before the camera result returns.
        if (isMyBadges && player != null && (Utils.isEmptyString(player.getPhoto()) || player.getPhoto().contains("default.png"))) {
            requestForCameraPermission();
            isShareBadge = true;
        } else {
            sharePlayerBadge();
        }
    }

    /**
     * Loads one badge by id for news-feed mode. On error, the main layout is replaced by the empty
     * view with the server message. On success, the list is replaced by the single parsed badge,
     * the player is built from that badge's player fields, and the pager is installed. A JSON
     * parse failure only prints the stack trace, leaving the empty list and the spinner hidden.
     */
    public final void getGamificationDetail(int id) {

        progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get-gamification-detail", NorviRex.apiClient.getGamificationInfo(Utils.udid(this), NorviRex.getApp().getAccessToken(), id),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        progressBar.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            layMain.setVisibility(View.GONE);
                            emptyViewVisibility(true, errorResponse.getMessage());
                        } else {
                            layMain.setVisibility(View.VISIBLE);
                            emptyViewVisibility(false, "");

                            try {
                                gamificationArrayList.clear();
                                JSONObject jsonObject = baseResponse.getJsonObject();
                                Logger.d("getGamificationDeail " + jsonObject.toString());
                                Gamification gamification = new Gamification(jsonObject);
                                gamificationArrayList.add(gamification);
                                player = new Player();
                                player.setPkPlayerId(gamificationArrayList.get(0).getPlayerId());
                                player.setName(gamificationArrayList.get(0).getPlayerName());
                                player.setPhoto(gamificationArrayList.get(0).getPlayerPhoto());
                                player.setIsPlayerPro(gamificationArrayList.get(0).getIsPlayerPro());

                                setPagerAdapter();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the badge link from the current id, then captures and shares the visible page.
     */
    public final void sharePlayerBadge() {
        linkText = "https://badges.example/gamification/" + id;
        linkText = linkText.replace(" ", "-");
        shareView();
    }

    /**
     * Finds the current page by the tag "myview" plus its index. If no page carries that tag,
     * nothing is shared.
     */
    public final void shareView() {
        View v1 = viewPagerBadge.findViewWithTag("myview" + viewPagerBadge.getCurrentItem());
        if (v1 != null) {
            // hide view match button before share
            btnViewMatch = v1.findViewById(R.id.btnViewMatch);
            // Hiding the button keeps it out of the captured image, and the tag records whether
            // shareBitmap must show it again.
            if (btnViewMatch.getVisibility() == View.VISIBLE) {
                btnViewMatch.setVisibility(View.GONE);
                btnViewMatch.setTag(1);
            } else {
                btnViewMatch.setTag(0);
            }

            // Posting with a 200 ms delay lets the visibility change take effect on screen before
            // the page is drawn into a bitmap.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    shareBadge(v1);
                }
            }, 200);
        }
    }

    @Override
    public void onBackPressed() {
        if (isNewsFeed) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        Utils.activityChangeAnimationSlide(this, false);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Called for every page change, including arrow taps. Example: with 3 badges, index 0 hides
     * the left arrow, index 2 hides the right one, and with a single badge both stay hidden.
     */
    @Override
    public void onPageSelected(int i) {
        changeBadgeState(gamificationArrayList.get(i));
        ivLeft.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(i != gamificationArrayList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Locked badges get the inactive award, no share button, the save-style background and no
     * confetti. Unlocked badges show the share button and fire a confetti burst each time the page
     * is selected. The button label depends only on whether a match id above 0 is set.
     */
    public final void changeBadgeState(Gamification gamification) {
        if (gamification.isLocked()) {
            ivAward.setImageResource(R.drawable.award_inactive);
            tvAward.setText(getString(R.string.badge_locked));
            btnShare.setVisibility(View.GONE);
            layViewAll.setBackgroundResource(R.drawable.ripple_btn_save);
            btnViewAll.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewKonfetti.setVisibility(View.GONE);
            viewKonfetti.clearAnimation();
            viewKonfetti.invalidate();
        } else {
            ivAward.setImageResource(R.drawable.award_icon);
            tvAward.setText(getString(R.string.badge_unlocked));
            btnShare.setVisibility(View.VISIBLE);
            layViewAll.setBackgroundResource(R.drawable.ripple_btn_from_gallary);
            btnViewAll.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            viewKonfetti.setVisibility(View.VISIBLE);
            animateConfittie();
        }

        Logger.d("gamification ID " + gamification.getGamificationId());
        if (gamification.getMatchId() > 0) {
            btnViewAll.setText(getString(R.string.view_match));
        } else {
            btnViewAll.setText(R.string.leaderboard);
        }
    }

    /**
     * The work is posted so it runs after pending UI work, when the confetti view has been
     * measured and has a real width and height. The vertical origin uses integer division.
     * Example: a height of 1000 gives 1000 / 5 * 2 = 400, and a width of 720 gives 360.
     */
    public final void animateConfittie() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final int centerX = viewKonfetti.getWidth() / 2;
                final int centerY = viewKonfetti.getHeight() / 5 * 2;
                viewKonfetti.build()
                        .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"), Color.parseColor("#ad2112"))
                        .setDirection(0.0, 359.0)
                        .setSpeed(3f, 10f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(10_000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(centerX, centerY)
                        .burst(200);
            }
        });
    }

    public final void shareBadge(View v1) {
        shareBitmap(v1);
    }

    /**
     * Request code 1 is the one used by the permission dialog in checkAndRequestPermissions. The
     * camera opens only if the CAMERA entry in the result arrays is granted, or if cameraGranted
     * was already true from an earlier grant. Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("msg", "CAMERA granted");
                                cameraGranted = true;
                            }
                        }
                    }
                }

                if (cameraGranted) {
                    launch();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Stacks four strips into one image: a white logo band, a "congratulations" header with a clap
     * image at each side, the page view drawn at full size, and a footer with the website text.
     * Example: a logo 80 px tall, a header assumed 100 px tall, a page of 720x900 and a 40 px
     * footer give a 720x1120 image. The page is drawn at y = 180, the footer at y = 1080, and the
     * header and claps at y = 100, just under the 100 px logo band. Any exception is only printed,
     * so no sheet appears.
     */
    public final void shareBitmap(View view) {

        try {
            Bitmap top = BitmapFactory.decodeResource(this.getResources(), R.drawable.norvirex_logo);
            Bitmap topResized = Bitmap.createBitmap(view.getWidth(), top.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(topResized);
            tempCanvas.drawColor(ContextCompat.getColor(this, R.color.white));
            // Centres the logo horizontally with a 10 px top margin. Example: a 720 px wide page
            // and a 200 px logo give x = 260.
            tempCanvas.drawBitmap(top, view.getWidth() / 2 - top.getWidth() / 2, 10, null);

            Bitmap middle = BitmapFactory.decodeResource(this.getResources(), R.drawable.badge_share_bg);
            Bitmap middleResized = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(middleResized);
            view.draw(c);

            Bitmap clapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);
            Bitmap clapRight = Utils.rotateBitmap(clapLeft);
            Bitmap badgeShareCingrats = Utils.headerBitmap(this, view.getWidth(), Utils.convertDp2Pixels(this, 100), R.color.white, R.color.dark_gray, Utils.convertDp2Pixels(this, 65), getString(R.string.congratulations), Utils.convertDp2Pixels(this, 28), "");

            Bitmap bottom = Bitmap.createBitmap(view.getWidth(), Utils.convertDp2Pixels(this, 40), Bitmap.Config.ARGB_8888);
            Canvas bottomCanvas = new Canvas(bottom);
            Typeface tfGothamRound = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint myTextPaint = new Paint();
            myTextPaint.setColor(ContextCompat.getColor(this, R.color.color_72797f));
            myTextPaint.setTextAlign(Paint.Align.CENTER);
            myTextPaint.setTypeface(tfGothamRound);
            myTextPaint.setTextSize(Utils.convertDp2Pixels(this, 14));
            bottomCanvas.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
            bottomCanvas.drawText(getString(R.string.website_link), bottomCanvas.getWidth() / 2, Utils.convertDp2Pixels(this, 20), myTextPaint);

            Bitmap shareStatsBitmap = Bitmap.createBitmap(middleResized.getWidth(), middleResized.getHeight() + top.getHeight() + badgeShareCingrats.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas finalCanvas = new Canvas(shareStatsBitmap);
            finalCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray));
            finalCanvas.drawBitmap(middle, 0, top.getHeight() + 20, null);
            finalCanvas.drawBitmap(topResized, 0, 0, null);
            finalCanvas.drawBitmap(badgeShareCingrats, 0, top.getHeight() + 20, null);
            finalCanvas.drawBitmap(clapLeft, 0, top.getHeight() + 20, null);
            // The mirrored clap is placed 70 dp from the right edge, so it stays aligned for any
            // page width.
            finalCanvas.drawBitmap(clapRight, middleResized.getWidth() - Utils.convertDp2Pixels(this, 70), top.getHeight() + 20, null);
            finalCanvas.drawBitmap(middleResized, 0, top.getHeight() + badgeShareCingrats.getHeight(), null);
            finalCanvas.drawBitmap(bottom, 0, top.getHeight() + badgeShareCingrats.getHeight() + middleResized.getHeight(), null);
            // The bottom sheet receives the composed bitmap, plus the page's share message and the
            // player's name (or the guest label) as arguments.
            ShareBottomSheetFragment myBottomSheet = ShareBottomSheetFragment.newInstance(shareStatsBitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Badges share");
            bundle.putString("extra_share_content_name", player != null ? player.getName() : getString(R.string.guest));
            myBottomSheet.setArguments(bundle);
            myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());

            // Restores the view-match button only if shareView hid it, which its tag value of 1
            // records.
            if (btnViewMatch != null && (int) btnViewMatch.getTag() == 1)
                btnViewMatch.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onImageClick() {
        // A tap on the badge image lets only the owner take a new profile photo.
        if (isMyBadges)
            requestForCameraPermission();
    }

    /**
     * Opens the camera at once if permission is already held. Otherwise launch runs later from
     * onRequestPermissionsResult.
     */
    public final void requestForCameraPermission() {
        if (checkAndRequestPermissions()) {
            launch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String userImagePath = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
        if (!Utils.isEmptyString(userImagePath) && !NorviRex.getApp().isGuestUser()) {
            Logger.e("userImagePath null", "= " + userImagePath);
            uploadPlayerProfilePic(userImagePath);
        }
    }

    /**
     * Uploads the photo as a multipart part with a progress dialog. On success, the returned url
     * becomes the user's profile photo in the app session and the user table. The pager is then
     * rebuilt so pages show the new photo, and the stored path is cleared so the next onResume
     * does not upload it again. Errors are shown in the bottom error bar, and the path stays
     * stored.
     */
    public final void uploadPlayerProfilePic(String userImagePath) {

        MultipartBody.Part attachmentFile = ProgressRequestBody.createMultipartBodyPart(new File(userImagePath), null);

        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("upload_media",
                NorviRex.apiClient.uploadMedia(Utils.udid(this), !NorviRex.getApp().isGuestUser() ? NorviRex.getApp().getAccessToken() : null, NorviRex.getApp().getCurrentUser().getUserId(),
                        null, null, null, null, null, null,
                        null, null, null, null, null, attachmentFile), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            CommonUtilsKt.showBottomErrorBar(BadgeDetailActivity.this, errorResponse.getMessage());
                        } else {
                            JsonElement jsonElement = (JsonObject) baseResponse.getData();
                            Logger.d("uploadPlayerProfilePic " + jsonElement);

                            try {
                                User currentUser = NorviRex.getApp().getCurrentUser();
                                JSONObject jsonObject = new JSONObject(jsonElement.toString());
                                currentUser.setProfilePhoto(jsonObject.optString("url"));
                                NorviRex.getApp().getCurrentUser().setProfilePhoto(jsonObject.optString("url"));

                                // update current user profile photo in app and table
                                NorviRex.getApp().loginUser(currentUser.toJson());
                                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{currentUser.getContentValue()});


                                // The adapter takes the player at construction, so it is replaced
                                // instead of refreshed. Passing false to setCurrentItem returns to
                                // the same page without a scroll animation.
                                player.setPhoto(jsonObject.optString("url"));
                                int currentItem = viewPagerBadge.getCurrentItem();
                                pagerAdapter = new BadgesPagerAdapter(BadgeDetailActivity.this, gamificationArrayList, player);
                                viewPagerBadge.setAdapter(pagerAdapter);
                                viewPagerBadge.setCurrentItem(currentItem, false);
                                // To clear prefernece data
                                PreferenceUtil.getInstance(BadgeDetailActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
                                // Finishes a share that btnShare put on hold. The 200 ms delay
                                // lets the new adapter lay out its pages before shareView looks up
                                // the current one by tag.
                                if (isShareBadge) {
                                    isShareBadge = false;
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            sharePlayerBadge();
                                        }
                                    }, 200);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Returns true only when CAMERA is already granted. Otherwise it shows the app's own
     * explanation dialog, whose action button makes the system request with code 1, and returns
     * false so the caller waits for that result.
     */
    public final boolean checkAndRequestPermissions() {

        int readCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        } else {
            cameraGranted = true;
        }

        if (!listPermissionsNeeded.isEmpty()) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                public void onClick(View v) {
                    if (v.getId() == R.id.btnAction) {
                        BadgeDetailActivity.this.requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
                    }
                }
            };


            Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg),
                    getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false);

            return false;
        }
        return true;
    }

    /**
     * Clears any stored path before the camera opens, so onResume uploads only a photo saved by
     * this session.
     */
    public final void launch() {
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
        CameraManager.getInst().openCamera(this);
    }

    /**
     * Showing the empty view sets its badge graphic and puts the message in the title, keeping the
     * detail line hidden.
     */
    public final void emptyViewVisibility(boolean isVisible, String msg) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.badge_blank_stat);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);


        }
    }
}
