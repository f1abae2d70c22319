/*
 * Shows a tournament's points table and the actions around it. setData or setDataForYourApp shows
 * the progress bar and, after a one-second delay, calls getStandings, which flattens each group
 * into a header row followed by its team rows for StandingAdapter. One item-touch listener routes
 * row clicks by view id: expanding a team loads its match list, the NRR cell opens a breakdown
 * dialog, the edit icon opens the groups screen, and the unlock row opens the pro plans. When
 * standings fail, a scorer sees a blank state that is refined by the rounds and groups requests.
 * The bonus-point switch, the NRR hint and the ad read flags and data held by the host
 * TournamentMatchesActivity, and loadingData keeps loads from overlapping.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.GenerateCuratedInsightsMatchDetailsActivity;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.GroupsModelKt;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingMatchInfo;
import com.norvirex.norvirex.model.StandingSection;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandingsFragment extends Fragment {
    /**
     * Set true when getStandings or getRounds starts and cleared in their callbacks; setData and
     * setDataForYourApp return at once while it is true, so a second standings request is not
     * queued on top of a running one.
     */
    public boolean loadingData = false;
    @BindView(R.id.rvStandings)
    RecyclerView recyclerView;
    /**
     * Stays null until the first successful standings response and is replaced on every later one;
     * the click handler and getStandingMatchInfo read this field rather than their own parameter,
     * so they always see the adapter of the latest load.
     */
    public StandingAdapter adapter;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNote)
    TextView tvNote;
    /**
     * Set by setIsTournamentScorer; it chooses the create-points-table blank state, whether the
     * rounds request runs on failure, whether the bonus section shows, whether rows are locked,
     * and whether ads are shown.
     */
    public boolean isTournamentScorer = false;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Its listener is attached only after getStandings has synced the checked state from the host
     * activity, so the first programmatic setChecked sends no request.
     */
    @BindView(R.id.switchBonusPoint)
    Switch switchBonusPoint;
    // Every bonus-point toggle sends the change.
    private final CompoundButton.OnCheckedChangeListener bonusPointListener = (buttonView, isChecked) -> enableBonusPoints();

    @BindView(R.id.tvBonusDetail)
    TextView tvBonusDetail;

    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.tvBonusHeader)
    TextView tvBonusHeader;
    @BindView(R.id.lnrBonusDetails)
    LinearLayout lnrBonusDetails;
    @BindView(R.id.layBonus)
    LinearLayout layBonus;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btnNRRCalculate)
    Button btnNRRCalculate;
    @BindView(R.id.layNrrKink)
    LinearLayout layNrrKink;
    @BindView(R.id.tvNrrCalculation)
    TextView tvNrrCalculation;
    /**
     * True for tournament level type 2 or when the quotient flag is 1; it changes the NRR help
     * link text and target, and is passed to Standing.fromJson, StandingAdapter and the NRR
     * dialog.
     */
    public boolean isShowQuotient = false;
    public View rootView;
    @BindView(R.id.rtlData)
    RelativeLayout rtlData;
    public BlankStatVideoFragment blankStatVideoFragment;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    /**
     * Read from the host intent in onCreateView, defaulting to 0 when the extra is absent, and
     * overwritten by setDataForYourApp.
     */
    public int tournamentId;
    /**
     * Tournament type from setIsTournamentScorer; the value 3 turns the edit icon into the
     * tournament end alert and suppresses the scorer blank state and the rounds request.
     */
    public int type;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;
    @BindView(R.id.btnCheckInsights)
    TextView btnCheckInsights;
    @BindView(R.id.cardCuratedInsights)
    CardView cardCuratedInsights;
    @BindView(R.id.viewAd)
    View viewAd;
    /**
     * Holds the guide currently shown so hideShowCase can dismiss it before a new one is built;
     * null until the first guide.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_standings, container, false);
        // Binding must run before any @BindView field is touched below, or those fields are still
        // null.
        ButterKnife.bind(this, rootView);
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns off the list's own nested scrolling so it does not compete with nestedScrollView,
        // which scrollView drives.
        recyclerView.setNestedScrollingEnabled(false);
        bindWidgetEventHandler();
        tvBonusHeader.setText(Utils.getLocaleString(getActivity(), R.string.bonus_points_title));
        tvBonusDetail.setText(Utils.getLocaleString(getActivity(), R.string.bonus_points_detail));
        switchBonusPoint.setText(Utils.getLocaleString(getActivity(), R.string.enable_bonus_points));
        tvShowMore.setText(Utils.getLocaleString(getActivity(), R.string.show_more));
        // Starts in the blank state; which variant appears depends on isTournamentScorer and type,
        // so they only take effect here if setIsTournamentScorer ran before the view was created.
        emptyViewVisibility(true, false, false);

        return rootView;
    }

    public final void bindWidgetEventHandler() {
        // A single touch listener serves every row; child clicks are told apart by the id of the
        // tapped view, and plain row taps do nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                super.onItemChildClick(quickAdapter, view, position);
                Logger.d("onItemChildClick " + (view.getId() == R.id.ivEdit));
                if (view.getId() == R.id.tvNetRR) {
                    Standing standing = adapter.getData().get(position).t;
                    // The match count arrives as a string; Integer.parseInt throws
                    // NumberFormatException if it is not a whole number.
                    int matches = Integer.parseInt(standing.getMatches());
                    // The breakdown dialog opens only for a team with at least one match and
                    // non-null more-info data; otherwise the tap does nothing.
                    if (matches > 0 && standing.getMoreInfo() != null) {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("extra_standing_more_info", standing.getMoreInfo());
                        bundle.putString("team_name", standing.getTeamName());
                        // The quotient flag travels to the dialog under the key TournamentInning,
                        // together with the more-info parcel and team name.
                        bundle.putBoolean("TournamentInning", isShowQuotient);
                        NrrCalculateInfoFragent NrrCalculateInfoFragent = com.norvirex.norvirex.tournament.NrrCalculateInfoFragent.Companion.newInstance();
                        NrrCalculateInfoFragent.setArguments(bundle);
                        NrrCalculateInfoFragent.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        NrrCalculateInfoFragent.setCancelable(true);
                        NrrCalculateInfoFragent.show(fm, "fragment_alert");
                    }
                } else if (view.getId() == R.id.layMainHeader) {

                    Standing standing = adapter.getData().get(position).t;

                    // The expanded flag lives on the Standing object, so it survives the row being
                    // rebound; the arrow and detail view are changed directly on the bound row.
                    if (!standing.isExpand()) {
                        standing.setExpand(true);
                        ImageView ivArrow = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.ivArrow);
                        ivArrow.setImageResource(R.drawable.ic_up_arrow);
                        // Expanding a locked row logs a paywall visit for analytics; any exception
                        // is only printed, so the expansion still goes ahead.
                        if (standing.isExpandLock()) {
                            try {
                                FirebaseHelper.getInstance(requireActivity()).logEvent("paywall_pro_visit", "source", "TOURNAMENT_POINTS_TABLE_MATCHES");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Utils.expand(adapter.getViewByPosition(recyclerView, position, R.id.layDetail));
                        // Match info is fetched only the first time a row opens, while its list is
                        // still empty, and never for locked rows; a shimmer placeholder shows
                        // until the response arrives.
                        if (standing.getStandingMatchInfos().size() == 0 && !standing.isExpandLock()) {
                            adapter.getViewByPosition(recyclerView, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                            //get extra data
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getStandingMatchInfo(position, standing);

                                }
                            }, 500);
                        }
                    } else {
                        standing.setExpand(false);
                        ImageView ivArrow = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.ivArrow);
                        ivArrow.setImageResource(R.drawable.ic_down_arrow);
                        Utils.collapse(adapter.getViewByPosition(recyclerView, position, R.id.layDetail));
                    }
                    // Writes the same Standing back into the adapter's row after the flag has
                    // changed.
                    adapter.getData().get(position).t = standing;
                } else if (view.getId() == R.id.ivEdit) {
                    Logger.d("EDIT CLICK");
                    // For type 3 the edit icon shows the host's tournament end alert instead of
                    // opening the group editor, and only when the host is
                    // TournamentMatchesActivity.
                    if (type == 3) {
                        if (getActivity() instanceof TournamentMatchesActivity) {
                            ((TournamentMatchesActivity) getActivity()).showTournamentEndAlert();
                        }
                    } else {
                        // Reads the row just after the clicked one and takes its group id; in the
                        // list built by getStandings each group header is directly followed by
                        // that group's team rows.
                        Standing standing = adapter.getData().get(position + 1).t;
                        Intent intent = new Intent(getActivity(), TournamentGroupsActivityKt.class);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("extra_ground_id", standing.getGroupId());
                        startActivity(intent);
                    }

                } else if (view.getId() == R.id.lnrUnlockPro) {
                    openBottomSheetForBecomePro();
                }
            }
        });

        tvNrrCalculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without quotient the help link opens the NRR explanation page in the in-app
                // browser; with quotient it opens the video player on a fixed video id and seek
                // offset.
                if(!isShowQuotient) {
                    Utils.openInAppBrowser(getActivity(), getString(R.string.nrr_link));
                }else{
                    Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                    intent.putExtra("extra_video_id", "5gneikD3tbY");
                    intent.putExtra("video_seek_seconds", "27");
                    startActivity(intent);
                }
            }
        });

        btnNRRCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests get a login warning; signed-in users need the host's team data before the
                // calculator can open.
                if (!NorviRex.getApp().isGuestUser()) {
                    JSONArray jsonArray = null;
                    TournamentModel tournamentModel = null;
                    // Teams and tournament details come from the host activity; under any other
                    // host jsonArray stays null and the error bar is shown.
                    if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                        jsonArray = ((TournamentMatchesActivity) getActivity()).teamsData;
                        tournamentModel = ((TournamentMatchesActivity) getActivity()).tournamentDetails;
                    }
                    // Only null counts as no teams; an empty array still opens the calculator,
                    // passed as its JSON string.
                    if (jsonArray == null) {
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_no_teams_in_tounrnament));
                    } else {
                        Intent intent = new Intent(getActivity(), CalculateNRRActivityKt.class);
                        intent.putExtra("tournaments", tournamentModel);
                        intent.putExtra("teams", jsonArray.toString());
                        startActivity(intent);
                    }
                } else {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                }
            }
        });

        tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A GONE bonus detail block is treated as collapsed; each tap swaps the state and
                // the Show more / Show less label.
                if (lnrBonusDetails.getVisibility() == View.GONE) {
                    Utils.expand(lnrBonusDetails);
                    tvShowMore.setText(Utils.getLocaleString(getActivity(), R.string.show_less));
                    // After expanding, the page scrolls so the bonus section's bottom edge comes
                    // into view.
                    scrollView(layBonus);
                } else {
                    Utils.collapse(lnrBonusDetails);
                    tvShowMore.setText(Utils.getLocaleString(getActivity(), R.string.show_more));
                }
            }
        });

        cardCuratedInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the curated insights screen tagged with the points-table source, with a
                // slide transition.
                Intent intent = new Intent(getActivity(), GenerateCuratedInsightsMatchDetailsActivity.class);
                intent.putExtra("pro_from_tag", "TOURNAMENT_POINTS_TABLE");
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });

    }

    /**
     * Guests get a three-second toast and stay here; signed-in users go to the plan chooser tagged
     * with the matches source and the skip flag set.
     */
    public final void openBottomSheetForBecomePro() {
        if (NorviRex.getApp().isGuestUser()) {
            Utils.showToast(requireActivity(), getString(R.string.please_login_msg), 3, false);
            return;
        }
        Intent intent = new Intent(requireActivity(), ActivityChooseProPlan.class);
        intent.putExtra("pro_from_tag", "TOURNAMENT_POINTS_TABLE_MATCHES");
        intent.putExtra("is_skip_screen", true);
        startActivity(intent);
    }

    /**
     * Shows the card guide once per install: the preference key is checked first and written only
     * after the one-second delay, and only if the fragment is still added. The key is written even
     * when showCardDetailHelp returns early on a null view, so the guide is not retried.
     */
    public final void displayCardDetailHelp(View view) {
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("key_standing_card_detail", false)) {
            return;
        }

        new Handler().postDelayed(() -> {
            if(!isAdded()) return;

            showCardDetailHelp(view);
            // The application context is used for the write, so it does not depend on the
            // fragment's activity at that moment.
            PreferenceUtil.getInstance(FacebookSdk.getApplicationContext(), AppConstants.APP_PREF).putBoolean("key_standing_card_detail", true);
        }, 1000);
    }

    /**
     * Highlights the given row with a guide overlay; the language link switches the guide language
     * and rebuilds the overlay by calling itself again, and tapping the highlighted view just
     * hides it.
     */
    public final void showCardDetailHelp(View view) {
        if (view == null||!isAdded()) return;
        ShowcaseListener onShowcaseItemClickListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View showcaseView) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    hideShowCase();
                    showCardDetailHelp(view);
                } else if (viewId == view.getId()) {
                    hideShowCase();
                }
            }
        };

        // Any earlier overlay is hidden first so only one guide is on screen.
        hideShowCase();
        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.card_tap_title))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.card_detail_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, onShowcaseItemClickListener)
                .setHideOnTargetClick(view.getId(), onShowcaseItemClickListener);
        showcaseViewBuilder.show();
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();

    }

    /**
     * Loads one team's match list, keyed by tournament, team, group and round from the Standing.
     * On error the row's shimmer is hidden; on a non-empty array each object is parsed into
     * StandingMatchInfo, stored on the row's Standing, and the row is rebound. A null or empty
     * array changes nothing.
     */
    public final void getStandingMatchInfo(final int position, Standing standing) {
        ApiCallManager.enqueue("get-leaderboard-match-info", NorviRex.apiClient.getPointsTableMatchInfo(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),tournamentId, standing.getTeamId(), standing.getGroupId(), standing.getRoundId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The response can arrive after the fragment is detached; the isAdded check stops
                // view work in that case.
                if(!isAdded()) return;

                if (err != null) {
                    adapter.getViewByPosition(recyclerView, position, R.id.shimmerView).setVisibility(View.GONE);
                    Logger.d("match info err " + err);
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJsonArray();

                    if (jsonArray != null && jsonArray.length() > 0) {
                        Logger.d("match info data " + jsonArray);
                        ArrayList<StandingMatchInfo> standingMatchInfoArrayList = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is converted back to a string and mapped to
                                // StandingMatchInfo by field names.
                                StandingMatchInfo standingPointsList = gson.fromJson(jsonArray.getJSONObject(i).toString(), StandingMatchInfo.class);
                                standingMatchInfoArrayList.add(standingPointsList);
                            }
                        }

                        // Reads the Standing again from the current adapter at the captured
                        // position rather than reusing the one passed in.
                        Standing standing = adapter.getData().get(position).t;
                        standing.setStandingMatchInfos(standingMatchInfoArrayList);

                        adapter.getViewByPosition(recyclerView, position, R.id.layDetail).setVisibility(View.VISIBLE);
                        // notifyItemChanged rebinds the row so the adapter draws the new match
                        // list.
                        adapter.notifyItemChanged(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * After 700 ms, scrolls nestedScrollView vertically to the y value of view.getBottom(), which
     * is measured from the top of the view's parent.
     */
    public final void scrollView(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.smoothScrollTo(0, view.getBottom());
            }
        }, 700);
    }

    /**
     * Sends 1 when the switch is checked and 0 otherwise. On error it shows the server message and
     * flips the switch back; on success it stores the new state on the host (1 or 0), collapses
     * the NRR hint when enabling, then calls setBonusPointsAndNRR, which can show the hint again
     * once bonus points are 0.
     */
    public final void enableBonusPoints() {
        ApiCallManager.enqueue("enable-tournament-share-pin", NorviRex.apiClient.enableDisableBonusPoint(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, switchBonusPoint.isChecked() ? 1 : 0), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if(!isAdded()) return;
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    // The listener is detached while the switch is reverted, so the revert itself
                    // does not send another request, and then attached again.
                    switchBonusPoint.setOnCheckedChangeListener(null);
                    switchBonusPoint.setChecked(!switchBonusPoint.isChecked());
                    switchBonusPoint.setOnCheckedChangeListener(bonusPointListener);
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.d("enable_bonus_point_option" + jsonObject.toString());

                    // Reads the switch as it stands when the response arrives to decide which
                    // state to record on the host.
                    if (switchBonusPoint.isChecked()) {
                        if (layNrrKink.getVisibility() == View.VISIBLE) {
                            Utils.collapse(layNrrKink);
                        }
                        ((TournamentMatchesActivity) getActivity()).isBonusPoints = 1;
                    }else{
                        ((TournamentMatchesActivity) getActivity()).isBonusPoints = 0;
                    }
                    setBonusPointsAndNRR();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Sets the scorer flag, tournament type and quotient mode. Example: level type 2 with flag 0
     * gives quotient true, level type 1 with flag 1 gives true, level type 1 with flag 0 gives
     * false.
     */
    public void setIsTournamentScorer(boolean scorer, int tournamentType, int tournamentLevelType, int isShowQuotient) {
        isTournamentScorer = scorer;
        type = tournamentType;
        this.isShowQuotient = tournamentLevelType == 2 || isShowQuotient == 1;

    }

    /**
     * Starts a standings load unless one is running, the fragment is detached or there is no
     * activity; the blank state is hidden and getStandings runs one second later if the activity
     * is still present. It also sets up the curated insights card.
     */
    public void setData() {
        if (!isAdded() || loadingData || getActivity() == null) return;

        progressBar.setVisibility(View.VISIBLE);
        emptyViewVisibility(false, false, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    getStandings();
            }
        }, 1000);

        Utils.setLottieAnimation(getActivity(), lottieInsights, "https://media.app.example/android_resources/insights.json");
        // With no app config the insights card is hidden; otherwise it shows only when the config
        // flag equals 1, and its message and button text come from the tournament-standing entry
        // point in the config.
        if(NorviRex.getApp().getAppConfig() == null) {
            cardCuratedInsights.setVisibility(View.GONE);
        } else {
            boolean isVisibleCuratedInsights = NorviRex.getApp().getAppConfig().isCuratedInsightInTournamentStanding() == 1;
            cardCuratedInsights.setVisibility(isVisibleCuratedInsights ? View.VISIBLE : View.GONE);
            tvInsightsMessage.setText(NorviRex.getApp().getAppConfig().getCuratedInsightEntryPointsData().getTournamentProfileStanding().getTitle());
            btnCheckInsights.setText(NorviRex.getApp().getAppConfig().getCuratedInsightEntryPointsData().getTournamentProfileStanding().getButtonText());
        }
    }

    /**
     * Shows a banner only when every check passes: the host is TournamentMatchesActivity, ads are
     * allowed, ad settings exist, the download-your-app strip is not visible, the tournament is
     * not premium, and the viewer is not the scorer.
     */
    public final void initAd() {
        if(!isAdded()) return;
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity
                && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting()!=null
                && ((TournamentMatchesActivity) getActivity()).lnrDownloadYourApp.getVisibility() != View.VISIBLE
                && !((TournamentMatchesActivity) getActivity()).premium.equalsIgnoreCase("PREMIUM")
                && !isTournamentScorer) {
            // The placement settings are read from the local database under the points-table-end
            // key before the ad view is shown.
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("tournament_points_table_end");
            viewAd.setVisibility(View.VISIBLE);
            new AdsManager(requireActivity()).showBannerAds(requireActivity(),viewAd,adPlacementConfig,null);
        }
    }

    /**
     * Stores the new tournament id before the guard, so the id is updated even when the load is
     * skipped; unlike setData it does not touch the insights card.
     */
    public void setDataForYourApp(int tournamentId) {
        this.tournamentId = tournamentId;
        if (!isAdded() || loadingData || getActivity() == null) return;

        progressBar.setVisibility(View.VISIBLE);
        emptyViewVisibility(false, false, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    getStandings();
            }
        }, 1000);
    }

    /**
     * Cancels the pending standings request by the same tag getStandings uses; the rounds, groups,
     * match-info and bonus-point requests are not cancelled here.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_standing");
        super.onStop();
    }

    /**
     * Only isVisible decides what happens. Hiding removes the empty view and layContainer; showing
     * picks the scorer variant or the viewer variant.
     */
    public final void emptyViewVisibility(boolean isVisible, boolean isActionVisible, boolean isError) {
        if(!isAdded()) return;
        if (isVisible) {
            // A scorer of a tournament whose type is not 3 gets the create-points-table prompt
            // with an action button; everyone else gets the static blank image and no button.
            if (isTournamentScorer && type != 3) {
                ivImage.setVisibility(View.VISIBLE);
                Utils.setImageFromUrl(getActivity(), "https://media.app.example/android_resources/create_point_table_blank_state.png", ivImage, true, true, -1, false, null, "", "");
                tvTitle.setText(Utils.getLocaleString(getActivity(), R.string.standing_blank_state_step_1));
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(Utils.getLocaleString(getActivity(), R.string.create_points_table));
                viewEmpty.setVisibility(View.VISIBLE);
                tvNote.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);

                // Tapping the prompt image plays the points-table video whose id comes from the
                // host's tournament details.
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                        intent.putExtra("extra_video_id", ((TournamentMatchesActivity) getActivity()).tournamentDetails.getPointTableVideoId());
                        startActivity(intent);
                    }
                });
            } else {
                tvTitle.setText(R.string.standings_blank_stat);
                btnAction.setVisibility(View.GONE);
                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.drawable.pointstable_blankstate);
                tvDetail.setVisibility(View.GONE);
            }
        } else {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.btnAction)
    public void addTeams() {
        // The destination follows the button's current text: text containing ROUND opens the
        // rounds screen, anything else the groups screen, both with the tournament id.
        if (btnAction.getText().toString().contains("ROUND")) {
            Intent intent = new Intent(getActivity(), TournamentRoundsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), TournamentGroupsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            startActivity(intent);
        }

    }

    /**
     * Loads the standings. On error it clears loadingData, shows the blank state, may start the
     * rounds request, and syncs the bonus switch. On success each data element is a group object
     * with a group name and a standing array, which becomes one header row followed by its team
     * rows before the adapter is replaced.
     */
    public final void getStandings() {
        loadingData = true;
        emptyViewVisibility(false, false, false);
        ApiCallManager.enqueue("get_standing", NorviRex.apiClient.getTournamentStandings(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if(!isAdded()) return;
                if (err != null) {
                    progressBar.setVisibility(View.GONE);
                    loadingData = false;
                    Logger.d("standings err: %s", err);
                    emptyViewVisibility(true, true, false);
                    recyclerView.setVisibility(View.GONE);

                    // Rounds are fetched only for a scorer of a tournament whose type is not 3, so
                    // the blank state can move on to the groups step.
                    if (isTournamentScorer && type != 3)
                        getRounds();
                    if (isTournamentScorer) {
                        layBonus.setVisibility(View.VISIBLE);
                    }
                    // Syncing from the host flag happens before the listener is attached, so on
                    // the first load this programmatic change sends no request.
                    switchBonusPoint.setChecked(getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isBonusPoints == 1);

                    switchBonusPoint.setOnCheckedChangeListener(bonusPointListener);
                    return;
                }

                Logger.d(response.getData().toString());

                List<StandingSection> listStanding = new LinkedList<>();
                JsonArray dataArray = (JsonArray) response.getData();
                // Match details are locked behind the paywall for viewers who are neither pro users nor scorers
                boolean isBlurEnable = CommonUtilsKt.checkIsBehindPayWallFeatures(requireActivity()) &&
                        NorviRex.getApp().getPremiumFeaturesSetting() != null &&
                        NorviRex.getApp().getPremiumFeaturesSetting().getTournamentLeaderboardPlayerMatches() == 1
                        && !CommonUtilsKt.isProUser() && !isTournamentScorer;
                for (JsonElement jsonElement : dataArray) {
                    // One header section per group, carrying the group name from the group field.
                    StandingSection section = new StandingSection(true, jsonElement.getAsJsonObject().get("group").getAsString());

                    listStanding.add(section);
                    JsonArray arrayTeams = jsonElement.getAsJsonObject().get("standing").getAsJsonArray();
                    // The index restarts at 1 in each group: a group of three teams gets 1, 2, 3
                    // and the next group of two gets 1, 2.
                    int i = 1;
                    for (JsonElement element : arrayTeams) {
                        Standing stats = Standing.fromJson(element.getAsJsonObject(), isShowQuotient);
                        // Every team row gets the same lock value computed above, so either all
                        // rows are locked or none.
                        stats.setExpandLock(isBlurEnable);
                        stats.setIndex(i);
                        section = new StandingSection(stats);
                        listStanding.add(section);
                        i++;
                    }
                }

                Logger.d("Standings: %s", listStanding.toString());

                // A new adapter is built on each successful load, with separate layouts for team
                // rows and group headers.
                adapter = new StandingAdapter(R.layout.raw_standings_data, R.layout.raw_standings_group, listStanding, tournamentId, isShowQuotient, isTournamentScorer);
                progressBar.setVisibility(View.GONE);
                recyclerView.setAdapter(adapter);
                loadingData = false;

                // The NRR help link appears only after a successful load; its text changes to the
                // quotient wording when quotient mode is on and otherwise keeps the layout's text.
                tvNrrCalculation.setVisibility(View.VISIBLE);
                if (isShowQuotient) {
                    tvNrrCalculation.setText(getString(R.string.how_quotient_calculated));
                }

                setBonusPointsAndNRR();

                if (isTournamentScorer) {
                    layBonus.setVisibility(View.VISIBLE);
                }
                switchBonusPoint.setChecked(getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isBonusPoints == 1);

                switchBonusPoint.setOnCheckedChangeListener(bonusPointListener);

                // The ad is requested only after the list is in place.
                initAd();

                // After 500 ms the guide targets the view at position 1, the first team row under
                // the first group header; if that row is not laid out yet, findViewByPosition
                // returns null and no guide appears.
                new Handler().postDelayed(()->{
                    displayCardDetailHelp(recyclerView.getLayoutManager().findViewByPosition(1));
                },500);
            }
        });

    }

    /**
     * Only ever shows the hint, when the host has smart NRR on (1) and bonus points off (0);
     * hiding it happens in enableBonusPoints when bonus points are turned on.
     */
    public final void setBonusPointsAndNRR() {
        // Show the NRR hint when smart NRR calculation is enabled and bonus points are disabled
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity
                && ((TournamentMatchesActivity) getActivity()).isSmartNrrCalculate == 1
                && ((TournamentMatchesActivity) getActivity()).isBonusPoints == 0) {
            layNrrKink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the tournament's rounds; if at least one round exists it refreshes the blank state
     * and goes on to fetch groups. loadingData is cleared as soon as the response arrives, even on
     * error.
     */
    public final void getRounds() {
        loadingData = true;
        ApiCallManager.enqueue("get_rounds", NorviRex.apiClient.getTournamentRound(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                loadingData = false;
                if (err != null) {
                    return;
                }
                Logger.json(response.getData().toString());

                ArrayList<Round> roundsData = new ArrayList<>();
                JsonArray dataArray = (JsonArray) response.getData();
                try {
                    // The Gson array is turned into an org.json array through its string so Round
                    // can be built from JSONObject; a JSONException is printed and any rounds
                    // added before it are kept.
                    JSONArray jsonArray = new JSONArray(dataArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Round stats = new Round(jsonArray.optJSONObject(i));
                        roundsData.add(stats);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (roundsData.size() > 0) {
                    emptyViewVisibility(true, false, true);
                    getTournamentGroups();
                }
            }
        });
    }

    /**
     * Fetches the tournament's groups in the same way as the rounds; when at least one group is
     * parsed the blank state is refreshed, and zero groups leave the screen as it was.
     */
    public final void getTournamentGroups() {
        ApiCallManager.enqueue("get_groups", NorviRex.apiClient.getTournamentGroups(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    return;
                }
                Logger.json(response.getData().toString());

                ArrayList<GroupsModelKt> arraylistGroups = new ArrayList<>();
                JsonArray dataArray = (JsonArray) response.getData();
                try {
                    JSONArray jsonArray = new JSONArray(dataArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GroupsModelKt stats = new GroupsModelKt(jsonArray.optJSONObject(i));
                        arraylistGroups.add(stats);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (arraylistGroups.size() > 0)
                    emptyViewVisibility(true, false, false);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is stored per tournament by appending the id to the key: for tournament 42 the
        // key is the round-added constant followed by 42.
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean(AppConstants.KEY_ROUND_ADDED + tournamentId, false)) {
            // This runs only while the blank state is showing: if a group was also added, the
            // blank state is refreshed; otherwise it is refreshed and the groups are fetched
            // again.
            if (viewEmpty.getVisibility() == View.VISIBLE) {
                if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean(AppConstants.KEY_GROUP_ADDED + tournamentId, false)) {
                    emptyViewVisibility(true, false, false);
                } else {
                    emptyViewVisibility(true, false, true);
                    getTournamentGroups();
                }
            }
        }
    }

    /**
     * Draws the list at its current size into an ARGB_8888 bitmap, four bytes per pixel, so a 1080
     * by 2000 list takes 8,640,000 bytes; a zero width or height makes createBitmap throw, and the
     * catch then returns null.
     */
    public Bitmap shareStandingStats() {
        try {
            Bitmap bmp = Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            recyclerView.draw(canvas);
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the PDF URL string resource with the tournament id and opens it in the device's
     * default browser.
     */
    public void downloadPdf() {
        Utils.openDefaultAppBrowser(getActivity(), getString(R.string.point_table_pdf_url, String.valueOf(tournamentId)));
    }

    /**
     * Does nothing while blankStatVideoFragment is null.
     */
    public void pauseBlankStatVideo() {
        if (blankStatVideoFragment != null)
            blankStatVideoFragment.pauseVideo();
    }
}
