/*
 * Shows a dialog with one player's top-performer card, taken from a list passed in the arguments.
 * The user can page to the neighbouring players with arrows, open the match scoreboard, or share
 * the card as an image. onCreateView reads the list, index and flags from the arguments, then
 * either fetches the player's profile stats or, when a story is supplied, fetches award help text
 * and fills batting or bowling figures from the player model. Both requests are enqueued under the
 * key "get_top_performer_profile_mini", so onStop can cancel whichever is pending. Sharing renders
 * the content layout to a bitmap, frames it with a logo and a footer, and passes it to a share
 * sheet.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Callers must set arguments holding a non-null player list and a position that is a valid index
 * into it, because onCreateView indexes the list directly.
 */
public class MiniTopPerformerProfileFragment extends DialogFragment {

    @BindView(R.id.ivPlayerPhoto)
    ImageView ivPlayerPhoto;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.tvPlayerRole)
    TextView tvPlayerRole;
    @BindView(R.id.tvMVPScore)
    TextView tvMVPScore;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvOrdinal)
    TextView tvOrdinal;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivPreviousArrow)
    ImageView ivPreviousArrow;
    @BindView(R.id.ivNextArrow)
    ImageView ivNextArrow;
    @BindView(R.id.tvOver)
    TextView tvOver;
    @BindView(R.id.tvMaiden)
    TextView tvMaiden;
    @BindView(R.id.tvRunGiven)
    TextView tvRunGiven;
    @BindView(R.id.tvWickets)
    TextView tvWickets;
    @BindView(R.id.tvEconomy)
    TextView tvEconomy;
    @BindView(R.id.tvRun)
    TextView tvRun;
    @BindView(R.id.tvBall)
    TextView tvBall;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.tvSix)
    TextView tvSix;
    @BindView(R.id.tvSR)
    TextView tvSR;
    @BindView(R.id.tvTeamName)
    TextView tvTeamName;
    @BindView(R.id.layContent)
    LinearLayout layContent;
    @BindView(R.id.tvMVPScoreTittle)
    TextView tvMVPScoreTittle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBadge)
    ImageView ivBadge;
    @BindView(R.id.tvTimeFilter)
    TextView tvTimeFilter;
    @BindView(R.id.layMVP)
    LinearLayout layMVP;
    @BindView(R.id.layBatting)
    LinearLayout layBatting;
    @BindView(R.id.layBowling)
    LinearLayout layBowling;
    @BindView(R.id.btnViewMatch)
    Button btnViewMatch;
    /**
     * Text handed to the share sheet as extra_share_text; it is filled from the share message of
     * whichever response arrives and stays null before then.
     */
    public String linkText;
    /**
     * When true, both the back button and a cancel also finish the host activity; callers set it,
     * since nothing here does.
     */
    public boolean isFinishOnClose = false;
    /**
     * Index of the shown player in heroesList; the arrow handlers keep it between 0 and size − 1.
     */
    public int position;
    /**
     * Compared case-insensitively with the weekly and monthly strings to pick the request; the
     * empty default selects the per-match request.
     */
    public String timeFilterType = "";
    public ArrayList<MVPPLayerModel> heroesList = new ArrayList<>();
    /**
     * Always heroesList.get(position); each paging step reassigns it together with position.
     */
    public MVPPLayerModel player;
    /**
     * Image address opened full screen when the photo is tapped; a value that Utils.isEmptyString
     * treats as empty makes the tap do nothing.
     */
    public String photo;
    /**
     * When true, the weekly and monthly requests and the filter-based title are skipped, so the
     * per-match request is used.
     */
    public boolean isAwardDTP;

    /**
     * Returns an instance with no arguments; the caller must attach them before showing, since
     * onCreateView reads them unconditionally.
     */
    public static MiniTopPerformerProfileFragment newInstance() {
        return new MiniTopPerformerProfileFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built; STYLE_NO_TITLE drops the dialog's title bar and
        // DialogStyle supplies the theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    /**
     * Read from extra_help_data; when non-null, a profile response replaces the title and badge
     * and hides one stats section.
     */
    public DailyTopPerformersHelpModel dailyTopPerformersHelpModel;

    /**
     * Read from extra_story; a non-null value sends onCreateView down the help-text path instead
     * of the profile request.
     */
    public StoryHome storyHome = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.raw_dialog_mini_top_performer_profile, container);
        ButterKnife.bind(this, view);
        heroesList = getArguments().getParcelableArrayList("extra_new_player_data");
        position = getArguments().getInt("position");
        isAwardDTP = getArguments().getBoolean("extra_is_award_dtp");
        timeFilterType = getArguments().getString("extra_top_performer_type", "");
        // Throws if position is outside the list, so the caller's index must match the list it
        // passes.
        player = heroesList.get(position);
        dailyTopPerformersHelpModel = getArguments().getParcelable("extra_help_data");
        storyHome = getArguments().getParcelable("extra_story");
        // Arrow visibility is set before any request, so the first or last entry never briefly
        // shows an arrow that leads nowhere.
        setBackPreviousArrow();
        if (player != null) {
            if (storyHome == null)
                getPlayerProfileApi();
            else
                getDailyTopPerformersHelpText();
        } else {
            // A null entry in the list closes the dialog without issuing a request.
            getDialog().dismiss();
        }
        return view;
    }

    /**
     * INVISIBLE keeps each arrow's space so the layout does not shift. With 3 players, position 0
     * hides only the previous arrow and position 2 hides only the next arrow; with 1 player both
     * are hidden.
     */
    public final void setBackPreviousArrow() {
        if (position == 0) {
            ivPreviousArrow.setVisibility(View.INVISIBLE);
        } else {
            ivPreviousArrow.setVisibility(View.VISIBLE);
        }

        if (position == heroesList.size() - 1) {
            ivNextArrow.setVisibility(View.INVISIBLE);
        } else {
            ivNextArrow.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnViewMatch)
    public void btnViewMatch(View view) {
        // The dialog is dismissed first, so returning from the scoreboard lands on the host screen
        // rather than this dialog.
        getDialog().dismiss();
        Intent scoreboardIntent = new Intent(getActivity(), ScoreBoardActivity.class);
        scoreboardIntent.putExtra("showHeroes", true);
        scoreboardIntent.putExtra("fromMatch", true);
        // The scoreboard receives the match of the currently shown player, which changes as the
        // user pages.
        scoreboardIntent.putExtra("match_id", player.getMatchId());
        startActivity(scoreboardIntent);
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        shareProfile();
    }

    @OnClick(R.id.btnBack)
    public void btnBack(View view) {
        getDialog().dismiss();
        // Mirrors onCancel, so leaving through the button or through back or outside-touch behaves
        // the same.
        if (isFinishOnClose) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.ivNextArrow)
    public void ivNextArrow(View v) {
        // The bound check makes taps on an arrow at the last index do nothing. Paging always uses
        // the profile request, even when the dialog opened on the help-text path.
        if (position < heroesList.size() - 1) {
            position++;
            player = heroesList.get(position);
            getPlayerProfileApi();
            setBackPreviousArrow();
        }
    }

    @OnClick(R.id.ivPreviousArrow)
    public void ivPreviousArrow(View v) {
        if (position > 0) {
            position--;
            player = heroesList.get(position);
            getPlayerProfileApi();
            setBackPreviousArrow();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs when the dialog is cancelled by back press or outside touch, not when btnBack
        // dismisses it, which is why btnBack repeats this check.
        if (isFinishOnClose) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.ivPlayerPhoto)
    public void ivPlayerPhoto(View v) {
        if (!Utils.isEmptyString(photo)) {
            Utils.showFullImage(getActivity(), photo);
        }

    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        // Cancelling under the shared key stops a late response from writing into views after the
        // fragment is stopped.
        ApiCallManager.cancelCall("get_top_performer_profile_mini");
        super.onStop();
    }

    public final void getDailyTopPerformersHelpText() {
        // The spinner stays visible until the callback hides it, whether the call succeeds or
        // fails.
        progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get_top_performer_profile_mini", NorviRex.apiClient.getDailyTopPerformersAwardHelpText(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), player.getMatchId(),
                storyHome.getTypeCode()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errRes, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errRes != null) {
                    Logger.d("err $err");
                    Utils.showToast(getActivity(), errRes.getMessage(), 1, false);
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("getDailyTopPerformersHelpText: " + jsonObject.toString());
                        // The raw JSON is re-parsed with Gson into the help model, so its fields
                        // must match the response keys.
                        DailyTopPerformersHelpModel dailyTopPerformersHelpModelData = new Gson().fromJson(jsonObject.toString(), DailyTopPerformersHelpModel.class);
                        if (dailyTopPerformersHelpModelData != null) {
                            tvTitle.setText(dailyTopPerformersHelpModelData.getTitle());
                            ivBadge.setVisibility(View.VISIBLE);
                            Utils.setImageFromUrl(getActivity(), dailyTopPerformersHelpModelData.getIcon(), ivBadge, false, false, -1, false, null, "m", "gamification_icon/");

                            // The award card has no MVP score, so that whole section is hidden.
                            layMVP.setVisibility(View.GONE);

                            tvPlayerName.setText(player.getName());
                            // Rank and ordinal pass through Html.fromHtml, so any markup they
                            // contain renders as styled text.
                            tvRank.setText(Html.fromHtml(player.getRank().toString()));
                            tvOrdinal.setText(Html.fromHtml(player.getOrdinal()));

                            linkText = dailyTopPerformersHelpModelData.getShareMessage();
                            // Without a team name the view keeps whatever text the layout gave it.
                            if (!Utils.isEmptyString(player.getTeamName())) {
                                tvTeamName.setText("(" + player.getTeamName() + ")");
                            }
                            // Type code 25 shows bowling figures, anything else batting
                            if (storyHome.getTypeCode() == 25) {
                                layBatting.setVisibility(View.GONE);
                                // These figures come from the player model passed in the list, not
                                // from this response, which supplies only title, icon and share
                                // message.
                                tvOver.setText(player.getOvers());
                                tvMaiden.setText(String.valueOf(player.getMaiden()));
                                tvRunGiven.setText(player.getRuns());
                                tvWickets.setText(String.valueOf(player.getWickets()));
                                tvEconomy.setText(player.getEconomyRate());
                            } else {
                                layBowling.setVisibility(View.GONE);
                                tvRun.setText(player.getRuns());
                                tvBall.setText(player.getBalls());
                                tvFour.setText(String.valueOf(player.getFours()));
                                tvSix.setText(String.valueOf(player.getSixes()));
                                tvSR.setText(player.getStrikeRate());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void getPlayerProfileApi() {
        progressBar.setVisibility(View.VISIBLE);
        // Exactly one of three requests is chosen below; all are enqueued under the same key.
        Call<JsonObject> call = null;
        // Weekly is chosen only for non-award dialogs whose filter equals the weekly string,
        // ignoring case; for example "WEEKLY" matches.
        if (!isAwardDTP && !Utils.isEmptyString(timeFilterType) && timeFilterType.equalsIgnoreCase(getString(R.string.weekly))) {
            call = NorviRex.apiClient.getTopPerformerWeeklyMini(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), player.countryId, player.stateId, player.cityId, player.year, player.weekMonth, player.ballType, player.overSlot, player.getPlayerId());
            // The label shows weekMonth as a week number; the View match button is hidden for
            // weekly and monthly entries.
            tvTimeFilter.setText(getString(R.string.week_number, String.valueOf(player.weekMonth)));
            btnViewMatch.setVisibility(View.GONE);
        } else if (!isAwardDTP && !Utils.isEmptyString(timeFilterType) && timeFilterType.equalsIgnoreCase(getString(R.string.monthly))) {
            call = NorviRex.apiClient.getTopPerformerMonthlyMini(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), player.countryId, player.stateId, player.cityId, player.year, player.weekMonth, player.ballType, player.overSlot, player.getPlayerId());
            // weekMonth has 1 subtracted before the month lookup, so a weekMonth of 3 is passed as
            // 2.
            tvTimeFilter.setText(getString(R.string.month_name, Utils.getMonthNameFromNumer(player.weekMonth - 1)));
            btnViewMatch.setVisibility(View.GONE);

        } else {
            // The per-match request identifies the entry by player and match; this branch leaves
            // the View match button as it was.
            call = NorviRex.apiClient.getTopPerformerMini(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), player.getPlayerId(), player.getMatchId());
        }

        ApiCallManager.enqueue("get_top_performer_profile_mini", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errRes, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // The spinner is hidden first, then the callback stops if the fragment is
                // detached, because getString and getActivity below need a host.
                if (!isAdded())
                    return;
                if (errRes != null) {
                    Logger.d("err " + errRes);
                    Utils.showToast(getActivity(), errRes.getMessage(), 1, false);
                } else {
                    try {
                        // For period rankings the title embeds the filter text, e.g. the weekly
                        // string.
                        if (!isAwardDTP && !Utils.isEmptyString(timeFilterType)) {
                            tvTitle.setText(getString(R.string.top_performers, timeFilterType));
                        }
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("getPlayerProfileApi " + jsonObject);

                        // Name, rank, ordinal and MVP total come from the list model; the response
                        // supplies only the share text and the stats.
                        tvPlayerName.setText(player.getName());
                        tvRank.setText(Html.fromHtml(player.getRank().toString()));
                        tvOrdinal.setText(Html.fromHtml(player.getOrdinal()));
                        tvMVPScore.setText(player.getTotal());

                        if (Utils.isEmptyString(player.getPlayerRole())) {
                            tvPlayerRole.setVisibility(View.GONE);
                        } else {
                            tvPlayerRole.setVisibility(View.VISIBLE);
                            tvPlayerRole.setText(player.getPlayerRole());
                        }
                        if (!Utils.isEmptyString(player.getTeamName())) {
                            tvTeamName.setText("(" + player.getTeamName() + ")");
                        }
                        // optString yields an empty string, not null, when share_message is
                        // absent.
                        linkText = jsonObject.optString("share_message");
                        // The response must carry both batting and bowling objects, because
                        // optJSONObject returns null for a missing key and the lines below read
                        // from both.
                        JSONObject object = jsonObject.optJSONObject("batting");
                        JSONObject objectBowling = jsonObject.optJSONObject("bowling");

                        // Each stat falls back to "0" when its key is missing, so partial stats
                        // still render.
                        tvRun.setText(object.optString("runs", "0"));
                        tvBall.setText(object.optString("balls", "0"));
                        tvFour.setText(object.optString("4s", "0"));
                        tvSix.setText(object.optString("6s", "0"));
                        tvSR.setText(object.optString("striker_rate", "0"));

                        tvOver.setText(objectBowling.optString("overs", "0"));
                        tvMaiden.setText(objectBowling.optString("maidens", "0"));
                        tvRunGiven.setText(objectBowling.optString("runs", "0"));
                        tvWickets.setText(objectBowling.optString("wickets", "0"));
                        tvEconomy.setText(objectBowling.optString("economy_rate", "0"));

                        // Without a photo address, a bundled placeholder is shown instead of a
                        // blank view.
                        if (!Utils.isEmptyString(player.getProfilePhoto())) {
                            Utils.setImageFromUrl(getActivity(), player.getProfilePhoto(), ivPlayerPhoto, false, false, -1, false, null, "m", "user_profile/");
                        } else {
                            ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                        }
                        // Help data turns the profile into an award card: the badge and award
                        // title replace the ranking title and the MVP score heading is hidden, and
                        // the type code 25 rule again keeps only bowling or only batting.
                        if (dailyTopPerformersHelpModel != null) {
                            tvTitle.setText(dailyTopPerformersHelpModel.getTitle());
                            Utils.setImageFromUrl(getActivity(), dailyTopPerformersHelpModel.getIcon(), ivBadge, false, false, -1, false, null, "m", "gamification_icon/");
                            ivBadge.setVisibility(View.VISIBLE);
                            tvMVPScoreTittle.setVisibility(View.GONE);
                            if (storyHome.getTypeCode() == 25) {
                                layBatting.setVisibility(View.GONE);
                            } else {
                                layBowling.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void shareProfile() {
        // Only layContent is captured, so views outside it do not appear in the shared image.
        shareBitmap(layContent);
    }

    public final void shareBitmap(View v) {
        try {
            // The view must already be laid out, because Bitmap.createBitmap throws for a zero
            // width or height; the catch below then ends the share silently.
            Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            v.draw(canvas);
            // The framed bitmap may be null if framing fails; it is passed on as is.
            Bitmap mergedBm = getLogoBitmap(bm);

            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(mergedBm);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            // The share text may still be null if no response has arrived yet.
            bundle.putString("extra_share_text", linkText);
            bundle.putBoolean("extra_is_share", true);

            bundle.putString("extra_share_content_type", "Player Min Profile share");
            // The player's name is read from the view, so it matches what the captured card shows.
            bundle.putString("extra_share_content_name", tvPlayerName.getText().toString());
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stacks the logo above the captured content and a 100 px footer below it on a white
     * background. The merged height is logo + content + 100 + 35. With a 120 px logo, the content
     * starts at y = 140. Returns null if any step throws.
     */
    public final Bitmap getLogoBitmap(Bitmap bitmap) {
        try {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            // The footer strip has the content's width and a fixed 100 px height, matching the 100
            // in the merged height.
            Bitmap websiteBitmap = Bitmap.createBitmap(bitmap.getWidth(), 100, Bitmap.Config.ARGB_8888);
            Canvas canvasW = new Canvas(websiteBitmap);
            // The font is loaded from the asset path held in a string resource; a missing asset
            // throws and falls to the catch.
            Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint2 = new Paint();
            paint2.setColor(ContextCompat.getColor(getActivity(), R.color.black_text));
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setTypeface(myTypeface);
            paint2.setTextSize(40);
            canvasW.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // Text is centred at half the width with its baseline at y = 45 inside the 100 px
            // strip.
            canvasW.drawText(getString(R.string.website_link), canvasW.getWidth() / 2, 45, paint2);

            // The extra 35 px covers a 10 px margin above the logo, a 10 px gap before the content
            // and a 15 px gap before the footer. With a 120 px logo and 800 px content the height
            // is 1055, and the footer fills 955 to 1055.
            Bitmap merged = Bitmap.createBitmap(bitmap.getWidth(), logoBitmap.getHeight() + bitmap.getHeight() + websiteBitmap.getHeight() + 35, Bitmap.Config.ARGB_8888);

            Canvas comboImage = new Canvas(merged);
            comboImage.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            // The logo is centred horizontally: for a 1080 px wide capture and a 300 px logo, x =
            // 540 − 150 = 390.
            comboImage.drawBitmap(logoBitmap, (bitmap.getWidth() / 2) - (logoBitmap.getWidth() / 2), 10f, null);
            comboImage.drawBitmap(bitmap, 0f, logoBitmap.getHeight() + 20, null);
            comboImage.drawBitmap(websiteBitmap, 0f, logoBitmap.getHeight() + bitmap.getHeight() + 35, null);

            return merged;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
