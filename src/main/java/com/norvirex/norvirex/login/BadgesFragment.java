/*
 * Shows a player's or a match's badges in a RecyclerView, loaded from the API under the single
 * request tag "get_badges". getPlayerBadges fills a three-column grid through BadgesAdapter, and
 * onLoadMoreRequested chains later pages using the page info kept in baseResponse.
 * setMatchBadgesData fills a vertical list through MatchBadgesAdapter in one request. Both append
 * to gamificationArrayList, which the click handlers index by adapter position, while the loadmore
 * and loadingData flags keep paging to one request at a time. Taps open badge details or a
 * leaderboard depending on the host activity, and the share action draws a composite image and
 * opens a share sheet.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.badges.BadgeDetailActivity;
import com.norvirex.norvirex.badges.BadgeLederboardActivity;
import com.norvirex.norvirex.badges.BadgesAdapter;
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.PlayerData;
import com.norvirex.norvirex.scorecard.MatchBadgesAdapter;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.WhatsAppPermissionDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with BadgesAdapter as its load-more listener, so scrolling to the end of the grid
 * calls onLoadMoreRequested.
 */
public class BadgesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These views are filled in by BadgesFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and its unbind sets them back to null.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    com.norvirex.android.view.TextView txt_error;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Stays null until the first successful player-badge response; that null check decides between
     * building the adapter and appending a page to it.
     */
    public BadgesAdapter badgesAdapter;
    /**
     * Built on the first successful match-badge response; share clicks read row views from it.
     */
    public MatchBadgesAdapter matchBadgesAdapter;
    /**
     * The list handed to whichever adapter is created; click handlers and the detail intent read
     * badges from it by position, and an empty list is what makes errors or empty results show the
     * empty view.
     */
    public ArrayList<Gamification> gamificationArrayList = new ArrayList<>();
    /**
     * True while a player-badge request is in flight; onLoadMoreRequested will not start another
     * page while it is set.
     */
    public boolean loadingData = false;
    /**
     * Starts false so the first getPlayerBadges shows the spinner; it is cleared when a request
     * starts and set once its answer arrives, which hides the spinner for later pages and gates
     * onLoadMoreRequested and its delayed end check.
     */
    public boolean loadmore;
    /**
     * Last successful response; its page info supplies the nextPage and datetime arguments for the
     * following request.
     */
    public BaseResponse baseResponse;
    /**
     * Player whose badges are fetched; it is also compared with the signed-in user's id to decide
     * whether to show the WhatsApp nudge.
     */
    public int playerId;
    /**
     * May be null; the detail intent then gets an empty name and photo and 0 for the pro flag.
     */
    public PlayerData playerData;
    /**
     * Set from the tapped badge just before shareBadge, and sent as the share text.
     */
    public String shareMessage;
    public View shareView;

    public BadgesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_matches, container, false);
        ButterKnife.bind(this, rootView);
        // Grid of three columns by default; setMatchBadgesData swaps in a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // One listener serves both row taps and taps on child views; each branch checks the host
        // activity, so the same fragment acts differently on a profile screen and on a scoreboard.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.d("PLayer Id " + playerId);
                // Details open only inside PlayerProfileActivity; the whole badge list and the
                // tapped index are passed along, with my_badges always false.
                if (getActivity() != null && getActivity() instanceof PlayerProfileActivity) {
                    Intent intent = new Intent(getActivity(), BadgeDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("my_badges", false);
                    intent.putExtra("Selected Player", playerData != null ? playerData.getName() : "");
                    intent.putExtra("photo_url", playerData != null ? playerData.getProfilePhoto() : "");
                    intent.putExtra("extra_is_pro_user", playerData != null ? playerData.getIsPlayerPro() : 0);
                    intent.putExtra("badges_list", gamificationArrayList);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Child clicks act only inside ScoreBoardActivity, whose match rows contain the
                // leaderboard and share views.
                if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                    if (view.getId() == R.id.layLeaderboard) {
                        gotoBadgelederboard(gamificationArrayList.get(position).getGamificationId());
                    } else if (view.getId() == R.id.layShare) {
                        shareMessage = gamificationArrayList.get(position).getShareMessage();
                        // shareBitmap sizes its image from this row view's current width and
                        // height.
                        shareView = matchBadgesAdapter.getViewByPosition(recyclerView, position, R.id.layShareView);
                        shareBadge(shareView);
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onStop() {
        // Both loads use the "get_badges" tag, so whichever request is pending is cancelled when
        // the fragment stops.
        ApiCallManager.cancelCall("get_badges");
        super.onStop();
    }

    /**
     * Fetches one page of playerId's badges; the first answer builds the adapter and later answers
     * append to it.
     */
    public final void getPlayerBadges(Long nextPage, Long datetime) {
        // loadmore is false only before the first answer, so the spinner appears for the first
        // load and not for later pages.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Clearing loadmore here holds back onLoadMoreRequested and its delayed end check until
        // this request answers.
        loadmore = false;
        loadingData = true;
        txt_error.setVisibility(View.GONE);
        ApiCallManager.enqueue("get_badges", NorviRex.apiClient.getPlayerBadges(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), playerId, nextPage, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResp) {
                // The fragment may have been detached while the request ran; its views are not
                // touched then.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Flags are reset so paging can be tried again, and loadMoreFail marks the
                // adapter's footer as failed.
                if (error != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getPlayerTeams err " + error);
                    if (badgesAdapter != null)
                        badgesAdapter.loadMoreFail();

                    // A failed later page keeps the badges already shown; the error message
                    // replaces the list only when nothing has loaded.
                    if (gamificationArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true, error.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                baseResponse = baseResp;
                ArrayList<Gamification> gamifications = new ArrayList<>();
                // The data is expected to be a JSON array; it is parsed again through its string
                // into org.json so each Gamification can be built from a JSONObject.
                JsonElement data = (JsonArray) baseResp.getData();
                try {
                    JSONArray cast = new JSONArray(data.toString());
                    Logger.d("getPlayerBadges " + data);
                    // Without an activity the page is dropped, but the flags below are still
                    // reset.
                    if (getActivity() != null) {
                        for (int i = 0; i < cast.length(); i++) {
                            JSONObject jsonObj = cast.getJSONObject(i);
                            gamifications.add(new Gamification(jsonObj));
                        }

                        if (badgesAdapter == null) {
                            gamificationArrayList.addAll(gamifications);
                            badgesAdapter = new BadgesAdapter(getActivity(), R.layout.raw_badge_item, gamificationArrayList);
                            badgesAdapter.setEnableLoadMore(true);
                            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            recyclerView.setAdapter(badgesAdapter);
                            badgesAdapter.setOnLoadMoreListener(BadgesFragment.this, recyclerView);
                            // A response without page info means there is nothing more to fetch,
                            // so the footer ends at once; for example, an unpaged answer of 7
                            // badges shows 7 with no load-more.
                            if (baseResponse != null && !baseResponse.hasPage())
                                badgesAdapter.loadMoreEnd(true);
                            // The nudge is checked only here, after the first page has loaded.
                            checkAndShowWhatsappPermission();
                        } else {
                            badgesAdapter.addData(gamifications);
                            badgesAdapter.loadMoreComplete();
                            // For later pages, a next page of 0 in the page info marks the last
                            // page and ends the footer.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                badgesAdapter.loadMoreEnd(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure drops this page; the flags below are still reset so loading
                    // can go on.
                    e.printStackTrace();
                }
                loadmore = true;
                // The "no badges" message appears only when no badge has loaded at all.
                if (gamificationArrayList.size() == 0 && getActivity() != null) {
                    emptyViewVisibility(true, getString(R.string.no_badges_found));
                }
                loadingData = false;
            }
        });
    }

    /**
     * The dialog is shown only to a signed-in user viewing their own badges, when the stored
     * permission value is 0 and Utils allows the nudge; its popup content is a stored JSON string
     * passed as json_data, and it cannot be dismissed by cancelling.
     */
    public final void checkAndShowWhatsappPermission() {
        // The guest check comes first, so getCurrentUser is reached only for signed-in users.
        if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == playerId) {
            int whatsappPermApi = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_key_user_whatsapp_permission");
            if (whatsappPermApi == 0 && Utils.isEnableNudgeForWhatsappPermission(getActivity())) {
                String nudgeData = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_user_whatsapp_popup_badges");
                WhatsAppPermissionDialogFragment dialogFragment = WhatsAppPermissionDialogFragment.Companion.newInstance();
                dialogFragment.setCancelable(false);
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle bundle = new Bundle();
                bundle.putString("json_data", nudgeData);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getActivity().getSupportFragmentManager(), "Dialog Fragmenft");
            }
        }
    }

    /**
     * When shown, the empty state always uses the blank badge image, puts the message in the title
     * and hides the detail line.
     */
    public final void emptyViewVisibility(boolean show, String message) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.badge_blank_stat);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {

        Logger.d("LOAD MORE " + (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()));
        // A next page is fetched only when no request is running, the previous answer has arrived,
        // and the page info reports a next page.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getPlayerBadges(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
        } else {
            // Otherwise, after 1.5 seconds the footer is ended if no request started in the
            // meantime; when loadmore is false, the pending request's own callback settles the
            // footer.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        badgesAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    public void setWhatsappPermissionsNotNow() {
        // Stores the current time in epoch milliseconds under the "not now" preference key.
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE, System.currentTimeMillis());
    }

    /**
     * Loads a match's badges in one unpaged request, with no spinner or paging flags; only the
     * first successful answer fills the list, and later answers leave it unchanged.
     */
    public void setMatchBadgesData(int matchId) {
        ApiCallManager.enqueue("get_badges", NorviRex.apiClient.getMatchBadges(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResp) {
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (error != null) {
                    Logger.d("getPlayerTeams err " + error);
                    emptyViewVisibility(true, error.getMessage());
                    // The empty view's parent is taken to be a RelativeLayout, and the error view
                    // is centred in it.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                    // -1 is the value of RelativeLayout.TRUE, which turns the rule on.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    viewEmpty.setLayoutParams(params);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                baseResponse = baseResp;
                ArrayList<Gamification> gamifications = new ArrayList<>();
                JsonElement data = (JsonArray) baseResp.getData();
                try {
                    JSONArray cast = new JSONArray(data.toString());
                    Logger.d("getPlayerBadges " + data);
                    if (getActivity() != null) {
                        for (int i = 0; i < cast.length(); i++) {
                            JSONObject jsonObj = cast.getJSONObject(i);
                            gamifications.add(new Gamification(jsonObj));
                        }

                        if (matchBadgesAdapter == null) {
                            gamificationArrayList.addAll(gamifications);
                            matchBadgesAdapter = new MatchBadgesAdapter(getActivity(), R.layout.raw_match_gamification, gamificationArrayList);
                            // Match badges get a dark background and a vertical list in place of
                            // the grid.
                            recyclerView.setBackgroundResource(R.color.color_434D55);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(matchBadgesAdapter);
                            checkAndShowWhatsappPermission();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * If the premium setting marks this leaderboard (value 1), guests and users without pro see
     * the "players_with_badge" paywall sheet, and pro users are sent on only when the list is not
     * empty; otherwise everyone goes straight to it.
     */
    public final void gotoBadgelederboard(int gamificationId) {
        if (NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().getPlayerWithThisBadgeLeaderboard() == 1) {
            if (NorviRex.getApp().isGuestUser() || NorviRex.getApp().getCurrentUser().getIsPro() != 1) {
                PayWallGoProBottomSheetFragmentKt payWallGoProBottomSheetFragment = PayWallGoProBottomSheetFragmentKt.Companion.newInstance("players_with_badge");
                payWallGoProBottomSheetFragment.show(getChildFragmentManager(), payWallGoProBottomSheetFragment.getTag());
            } else if (gamificationArrayList.size() > 0) {
                Intent intent = new Intent(getActivity(), BadgeLederboardActivity.class);
                intent.putExtra("gamification_id", gamificationId);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        } else {
            Intent intent = new Intent(getActivity(), BadgeLederboardActivity.class);
            intent.putExtra("gamification_id", gamificationId);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    public final void shareBadge(View shareView) {
        shareBitmap(shareView);
    }

    /**
     * Draws a tall image on a dark gray fill: a white logo band, a congratulations header with
     * claps on both sides, the captured badge row, and a website-link footer; it then opens the
     * share sheet. Any exception is printed and no sheet is shown.
     */
    public final void shareBitmap(View globalView) {
        try {

            Bitmap logoImg = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // The logo band is the view's width wide and the logo height plus 20 px tall; for a
            // view 1080 wide and a logo 300 wide, the logo sits at x = 540 − 150 = 390 and y = 10.
            Bitmap logoMergeImg = Bitmap.createBitmap(globalView.getWidth(), logoImg.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(logoMergeImg);
            c2.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            c2.drawBitmap(logoImg, (float) (globalView.getWidth() / 2) - logoImg.getWidth() / 2, 10, null);


            Bitmap bgImg = BitmapFactory.decodeResource(getResources(), R.drawable.badge_share_bg);

            Bitmap c3 = Bitmap.createBitmap(globalView.getWidth(), globalView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(c3);
            // Renders the tapped row at its current on-screen size into an offscreen bitmap.
            globalView.draw(canvas);


            Bitmap clapLeftImg = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);

            Bitmap clapFlipImg;
            // The right clap is the rotated left clap image.
            clapFlipImg = Utils.rotateBitmap(clapLeftImg);

            Bitmap congImg = Utils.headerBitmap(getActivity(), globalView.getWidth(), Utils.convertDp2Pixels(getActivity(), 100), R.color.white, R.color.dark_gray, Utils.convertDp2Pixels(getActivity(), 65), getString(R.string.congratulations), Utils.convertDp2Pixels(getActivity(), 28), "");


            // A footer 40 dp tall, with the link text centred horizontally on a baseline at 20 dp.
            Bitmap urlBg = Bitmap.createBitmap(globalView.getWidth(), Utils.convertDp2Pixels(getActivity(), 40), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(urlBg);


            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.color_72797f));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(tfRegular);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 14));

            canvas1.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));
            canvas1.drawText(getString(R.string.website_link), (canvas1.getWidth() / 2), Utils.convertDp2Pixels(getActivity(), 20), paint);

            // Height is board + logo + header + footer; for example, logo 80, header 300, board
            // 600 and footer 120 give 1100, with the header at 100, the board at 380 and the
            // footer at 980.
            Bitmap bitmap = Bitmap.createBitmap(c3.getWidth(), c3.getHeight() + logoImg.getHeight()  + congImg.getHeight() + urlBg.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap);
            canvas2.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvas2.drawBitmap(logoMergeImg, 0, 0, null); // logo
            canvas2.drawBitmap(congImg, 0, logoImg.getHeight() + 20, null); // congo
            canvas2.drawBitmap(clapLeftImg, 0, logoImg.getHeight() + 20, null); // left clap
            // The right clap is placed 70 dp from the right edge.
            canvas2.drawBitmap(clapFlipImg, c3.getWidth() - Utils.convertDp2Pixels(getActivity(), 70), logoImg.getHeight() + 20, null); // right clap
            canvas2.drawBitmap(c3, 0, logoImg.getHeight() + congImg.getHeight(), null); // board
            canvas2.drawBitmap(urlBg, 0, logoImg.getHeight() + congImg.getHeight() + c3.getHeight(), null); // url
            // The background image is drawn last, so it covers the layers already drawn in its
            // area.
            canvas2.drawBitmap(bgImg, 0, logoImg.getHeight() + 20, null); // board bacground

            ShareBottomSheetFragment shareBottomSheet = ShareBottomSheetFragment.newInstance(bitmap);
            Bundle b = new Bundle();
            // These extras ask the sheet to share an image with shareMessage as the text.
            b.putString("extra_share_type", "image/*");
            b.putString("dialog_title", "Share via");
            b.putString("extra_share_text", shareMessage);
            b.putBoolean("extra_is_share", true);
            b.putString("extra_share_content_type", "Badges share");
            b.putString("extra_share_content_name", "");
            shareBottomSheet.setArguments(b);
            shareBottomSheet.show(getChildFragmentManager(), shareBottomSheet.getTag());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
