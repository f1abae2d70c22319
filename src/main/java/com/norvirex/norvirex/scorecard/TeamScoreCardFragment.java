/*
 * Shows one team's scorecard tab inside ScoreBoardActivity. It fetches the match scorecard through
 * ApiCallManager under the "get_score_card" key and hands the parsed JSON to the host through
 * RefreshScroreBoard. It also hosts one child TeamFullScoreFragment per inning in the
 * R.id.lay1stInn container. Live pushes come in through bindNewData, which reuses the
 * setFullScoreData path with the MQTT flag set. A quick-insights card rotates statements in a
 * TextSwitcher, driven by a shared Handler, quickInsightsRunnable, currentIndex and
 * statementsCount. After the host picks an inning, lastInningVisible expands the newest non-blank
 * inning and then loads a banner ad.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Swipe gestures reach onRefresh through the OnRefreshListener interface. Several methods cast
 * getActivity() to ScoreBoardActivity, so this fragment must be hosted by that activity.
 */
public class TeamScoreCardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewAd)
    View viewAd;
    @BindView(R.id.layThankFull)
    RelativeLayout layThankFull;
    @BindView(R.id.recyclerSponsors)
    RecyclerView recyclerSponsors;
    @BindView(R.id.lnrUnlockPro)
    LinearLayout lnrUnlockPro;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.txtSponsorName)
    TextView txtSponsorName;
    @BindView(R.id.btnKnowMore)
    Button btnKnowMore;
    public String cityName = "", groundName = "";
    public ArrayList<SponsorModel> listOfSponsor = new ArrayList<>();
    public boolean isSponsorCount = false;
    public View headerBatting;
    @BindView(R.id.lnrInsights)
    FrameLayout lnrInsights;
    @BindView(R.id.lottieUnlockTap)
    LottieAnimationView lottieUnlockTap;
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    @BindView(R.id.textSwitchesStatement)
    TextSwitcher textSwitchesStatement;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.lnrViewInsights)
    LinearLayout lnrViewInsights;
    @BindView(R.id.cardQuickInsights)
    CardView cardQuickInsights;
    @BindView(R.id.lottieTap)
    LottieAnimationView lottieTap;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    /**
     * Read from the host intent extra "match_id" with a default of 0; it is sent to the scorecard
     * API and copied into every child fragment's arguments.
     */
    public int matchId;
    public boolean isAttached;
    public RefreshScroreBoard refreshScroreBoard;
    /**
     * Tag index of the inning fragment most recently added by a non-MQTT call; lastInningVisible
     * decrements it while it skips blank innings.
     */
    public int lastPosition;
    /**
     * Position that lastInningVisible last expanded; a repeat call for the same position only
     * makes the view visible instead of expanding it again.
     */
    public int oldPos;
    public boolean firstInning;
    public int position = 0;
    /**
     * Epoch milliseconds of the last accepted live refresh; 0 means no swipe refresh has happened
     * yet.
     */
    public long lastRefreshTime;
    /**
     * Cached in onAttach and onActivityCreated so getContext can still return an Activity when
     * getActivity() is null.
     */
    public Activity activity;
    public int statementsCount = 0, currentIndex = 0;
    public ArrayList<String> quickInsightsStatements = new ArrayList<>();
    public Handler handler;
    /**
     * Advances to the next statement and wraps at statementsCount. With 3 statements, index 2
     * becomes 3 and then resets to 0. The size check guards against the list having shrunk.
     * Calling the String overload reposts this runnable, so the rotation keeps looping.
     */
    public Runnable quickInsightsRunnable = new Runnable() {
        public void run() {
            currentIndex++;
            if (currentIndex == statementsCount) {
                currentIndex = 0;
            }
            if (currentIndex < quickInsightsStatements.size()) {
                setQuickInsightsStatement(quickInsightsStatements.get(currentIndex));
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; inputs
     * arrive through arguments and setters instead.
     */
    public TeamScoreCardFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_scorecard, container, false);
        ButterKnife.bind(this, view);

        // getArguments() must be non-null here. "position" is the inning index that onRefresh
        // passes to getMatchDetail.
        firstInning = getArguments().getBoolean("first", false);
        position = getArguments().getInt("position", 0);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

        // Must run after ButterKnife.bind, because it configures bound views (recyclerSponsors,
        // textSwitchesStatement, the Lottie views).
        initialView();
        // The insights panel is shown only when the pro-feature check allows it.
        if (CommonUtilsKt.checkAllowProFeature(getActivity())) {
            lnrInsights.setVisibility(View.VISIBLE);
        } else {
            lnrInsights.setVisibility(View.GONE);
        }
        // The sponsor banner and the Know More button both open the premium screen with the
        // SUPER_SPONSOR feature type.
        layThankFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PremiumFeatureActivity.class);
                intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                startActivity(intent);
            }
        });

        btnKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PremiumFeatureActivity.class);
                intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                startActivity(intent);
            }
        });

        btnViewInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guest users are sent to login instead of insights. The analytics event is
                // wrapped in try/catch so that a logging failure cannot block the navigation that
                // already started.
                if (NorviRex.getApp().isGuestUser()) {
                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentLogin);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                    try {
                        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
                        firebaseHelper.logEvent("start_guest_mode");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Which insights kind is requested depends on whether the host is showing a
                    // live match.
                    if (((ScoreBoardActivity) getActivity()).isLivematch) {
                        ((ScoreBoardActivity) getActivity()).gotMatchInsights("LIVE_MATCH_INSIGHTS");
                    } else {
                        ((ScoreBoardActivity) getActivity()).gotMatchInsights("SCORE_CARD_MATCH_INSIGHTS");
                    }
                }
            }
        });

        cardQuickInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the card reuses the button handler, so the guest and live checks apply
                // the same way.
                btnViewInsights.callOnClick();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement RefreshScroreBoard, the cast fails and the field stays
        // null. Both refreshScore calls in this class check for null first.
        activity = (Activity) context;
        isAttached = true;
        super.onAttach(context);
        try {
            refreshScroreBoard = (RefreshScroreBoard) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement RefreshScroreBoard");
        }
    }


    /**
     * Narrows the return type to Activity. When the fragment is detached it returns the cached
     * activity, which is null only if the fragment was never attached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }


    public final void initialView() {
        // Inflated without a parent, so the header is not attached to any view here.
        headerBatting = getActivity().getLayoutInflater().inflate(R.layout.raw_battin_score_card_header, null);
        // Sponsors are laid out in three columns. Nested scrolling is off so the list moves with
        // the enclosing NestedScrollView instead of scrolling on its own.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerSponsors.setLayoutManager(mLayoutManager);
        recyclerSponsors.setNestedScrollingEnabled(false);
        loadAnimations();
    }

    @Override
    public void onStop() {
        // Cancels the pending request by its key so its callback does not run after the fragment
        // stops.
        ApiCallManager.cancelCall("get_score_card");
        super.onStop();
    }


    /**
     * Hides the content and shows progress, then enqueues the request. There are three outcomes:
     * an error shows the message and notifies the host with null JSON; data is shown and
     * forwarded; null data shows the "Yet to bat" state.
     */
    public void getMatchDetail(final boolean isLiveMatch, final int selectedInning,
                               final boolean canShowCommentary) {

        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_score_card", NorviRex.apiClient.getScorecard(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse successResponse) {
                // The response can arrive after the fragment has been removed, when its views and
                // host must not be touched.
                if (!isAdded()) {
                    return;
                }
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    emptyViewVisibility(true, error.getMessage());
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (refreshScroreBoard != null) {
                        refreshScroreBoard.refreshScore(null, error.getMessage(), false, selectedInning, isLiveMatch, canShowCommentary, false);
                    }
                } else {
                    // Assumes the payload is a Gson JsonObject.
                    JsonObject jsonElement = (JsonObject) successResponse.getData();
                    if (jsonElement != null) { // data found
                        Logger.d("getMatchDetail " + jsonElement);
                        try {
                            // Converts Gson's tree to org.json by serialising it and parsing it
                            // again, because setFullScoreData and the host take JSONObject.
                            JSONObject jsonObject = new JSONObject(jsonElement.toString());

                            progressBar.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            emptyViewVisibility(false, "");
                            setFullScoreData(jsonObject, isLiveMatch, selectedInning, canShowCommentary, false);
                            // Quick insights are not shown for 100-ball or pair-cricket match
                            // types; the insights card is hidden for those.
                            if (!Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                                setQuickInsightsStatement(((ScoreBoardActivity) getActivity()).quickInsightsStatements);
                            } else {
                                cardViewInsights.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    } else { // Yet to start
                        // A successful response with no data means this innings has not started.
                        progressBar.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        emptyViewVisibility(true, "Yet to bat");
                    }
                    // Stops the spinner for both the data and no-data branches; the error branch
                    // stops it on its own.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Forwards the scorecard to the host with an empty error message. isMQTT marks push updates,
     * as opposed to API fetches.
     */
    public final void setFullScoreData(JSONObject jsonObject, boolean isLiveMatch, int selectedInning,
                                  boolean canShowCommentary, boolean isMQTT) {
        if (refreshScroreBoard != null) {
            refreshScroreBoard.refreshScore(jsonObject, "", false, selectedInning, isLiveMatch, canShowCommentary, isMQTT);
        }
        String tournamentName = jsonObject.optString("tournament_name");
        String roundName = jsonObject.optString("tournament_round_name");
        String tournamentCategory = jsonObject.optString("tournament_category");
        int tournamentId = jsonObject.optInt("tournament_id");
        String matchStatus = jsonObject.optString("status");
        int tourAdmin = jsonObject.optInt("type");

        // Tournament "Cup" with round "Final" gives "Cup (Final)"; an empty round gives "Cup"; an
        // empty tournament name gives "" whatever the round is.
        String title = (Utils.isEmptyString(tournamentName)) ? "" : tournamentName + (Utils.isEmptyString(roundName) ? "" : " (" + roundName + ")");
    }

    @Override
    public void onDetach() {
        // Cleared so that late callbacks cannot reach a host that is no longer attached.
        refreshScroreBoard = null;
        super.onDetach();
    }

    /**
     * The empty state shows only the title message; the image and detail text are always hidden
     * here.
     */
    public final void emptyViewVisibility(boolean isShow, String text) {
        Logger.d("emptyViewVisibility " + isShow + " TEXT " + text);

        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);

            tvTitle.setText(text);
            tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Live matches may be refreshed at most once every 10 seconds
        if (((ScoreBoardActivity) getActivity()).isLivematch) {
            // Worked example: with a last refresh at 100000 ms, a swipe at 105000 ms is only 5000
            // ms later, so the spinner is stopped and nothing is fetched. A swipe at 112000 ms
            // fetches and resets the timestamp.
            if (lastRefreshTime > 0 && ((System.currentTimeMillis() - lastRefreshTime) >= 10000)) {
                lastRefreshTime = System.currentTimeMillis();
                getMatchDetail(true, position, false);
            } else if (lastRefreshTime == 0) {
                lastRefreshTime = System.currentTimeMillis();
                getMatchDetail(true, position, false);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }

        } else {
            // Non-live scorecards do not change, so the swipe only dismisses the spinner.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback on this handler, which stops the
            // insights rotation.
            this.handler.removeCallbacksAndMessages(null);

        }
    }

    /**
     * Builds a TeamFullScoreFragment for one inning from the given data and commits it
     * immediately. A null matchInning is ignored.
     */
    public void setScoreCardData(int position, MatchInning matchInning,
                                 JSONObject scoreCard, String teamAName, String teamBName, int matchInnings,
                                 int isSuperOver, boolean isMQTT) {
        if (matchInning == null) {
            return;
        }

        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        TeamFullScoreFragment teamFullScoreFragment = new TeamFullScoreFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("match_inning", matchInning);
        bundle.putString("json_data",
                (scoreCard == null) ? "" : scoreCard.toString());
        bundle.putString("team_A", teamAName);
        bundle.putString("team_B", teamBName);
        bundle.putInt("extra_match_innings", matchInnings);
        bundle.putInt("match_id", matchId);
        bundle.putInt("extra_is_super_over", isSuperOver);
        teamFullScoreFragment.setArguments(bundle);

        // Inning 1 replaces everything in the container. Later innings first remove any fragment
        // already tagged with this position, then add alongside the others, so the container
        // stacks one child per inning position.
        if (matchInning.getInning() == 1) {
            transaction.replace(R.id.lay1stInn, teamFullScoreFragment, "fragment_" + position);
        } else {
            Fragment existingFragment = getChildFragmentManager().findFragmentByTag("fragment_" + position);
            if (existingFragment != null) {
                transaction.remove(existingFragment);
            }
            transaction.add(R.id.lay1stInn, teamFullScoreFragment, "fragment_" + position);

        }

        // Committed now so that lastInningVisible can find the child by tag straight away.
        // Allowing state loss lets the commit run even after the activity has saved its state.
        transaction.commitNowAllowingStateLoss();
        // Live pushes do not move lastPosition, so an update cannot change which inning
        // lastInningVisible targets.
        if (!isMQTT) {
            lastPosition = position;
        }

        Logger.d("lastPosition>>>> " + lastPosition + " isMQTT " + isMQTT);

        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
    }

    /**
     * Expects a wrapper with a "data" object; a missing wrapper or missing "data" is ignored. The
     * payload is always treated as a live MQTT update.
     */
    public void bindNewData(JSONObject scoreCard, int selectedInning) {
        if (scoreCard != null) {
            JSONObject jsonObjectData = scoreCard.optJSONObject("data");

            if (jsonObjectData != null) {
                setFullScoreData(jsonObjectData, true, selectedInning, false, true);
            }
        }

    }

    /**
     * Replaces the statement list, resets the rotation to the start, swaps the insights card for
     * the quick-insights card and shows the first statement. A null or empty array leaves the
     * current state unchanged.
     */
    public void setQuickInsightsStatement(JSONArray quickInsightsStatements) {
        Logger.d("setQuickInsightsStatement is team scorecode" + quickInsightsStatements);
        if (!Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
            if (quickInsightsStatements != null) {
                if (quickInsightsStatements.length() > 0) {
                    this.quickInsightsStatements.clear();
                    // Clears the visible text so the previous statement does not stay on screen
                    // during the delay before the new one.
                    this.textSwitchesStatement.setCurrentText("");
                    for (int i = 0; i < quickInsightsStatements.length(); i++) {
                        this.quickInsightsStatements.add(quickInsightsStatements.optString(i));
                    }

                    if (this.quickInsightsStatements.size() > 0) {
                        currentIndex = 0;
                        // Each card is animated only when its visibility actually changes, so
                        // repeated updates do not replay the slides.
                        if (cardViewInsights.getVisibility() != View.GONE) {
                            animateViewWithFade(cardViewInsights, R.anim.view_slide_out, false); //slide_out_view_gone
                        }
                        if (cardQuickInsights.getVisibility() != View.VISIBLE) {
                            animateViewWithFade(cardQuickInsights, R.anim.view_slide_in, true); //slide_in_view_visible
                        }
                        // Set before the first statement is shown, because the String overload
                        // reads it to decide whether to schedule rotation.
                        statementsCount = this.quickInsightsStatements.size();
                        if (currentIndex < this.quickInsightsStatements.size()) {
                            setQuickInsightsStatement(this.quickInsightsStatements.get(currentIndex));
                        }
                    }

                }
            }
        }
    }

    /**
     * Plays the given animation on the view and applies the target visibility when the animation
     * starts. It does nothing if the fragment is not attached.
     */
    public void animateViewWithFade(final View view, int animation, final boolean isVisible) {
        if (getActivity() != null && isAdded()) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), animation);

            // Set the Animation Listener
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation2) {
                    view.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            view.startAnimation(fadeInAnimation);
        }

    }

    /**
     * Schedules the next rotation in 7 seconds only for signed-in users with more than one
     * statement, so guests see just the first statement. Existing callbacks are removed first so
     * only one rotation is ever queued.
     */
    public final void setQuickInsightsStatement(final String s) {
        if (null == handler) {
            handler = new Handler();
        }
        // Rotate to the next statement after 7 seconds
        if (!NorviRex.getApp().isGuestUser() && statementsCount > 1) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(quickInsightsRunnable, 7 * 1000);
        }
        // Posted on a new, untracked Handler, so onDestroy cannot cancel it; the isAdded check
        // keeps it from touching views after removal.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    try {
                        lottieInsights.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Statements may contain HTML markup, which is rendered in compact mode.
                    textSwitchesStatement.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));

                }
            }
        }, 1200);
    }


    public final void loadAnimations() {
        // A TextSwitcher needs a factory to create its two child views before any text can be set.
        textSwitchesStatement.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                LayoutInflater mInflater = LayoutInflater.from(getActivity());
                View mView = mInflater.inflate(R.layout.raw_text_view_item, null);
                return mView;
            }
        });
        textSwitchesStatement.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_in));
        textSwitchesStatement.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_out));
        // Failures while setting the remote Lottie animations are caught, so the view still
        // builds.
        try {
            Utils.setLottieAnimation(getActivity(), lottieInsights, "https://media.scoreapp.example/android_resources/insights.json");
            Utils.setLottieAnimation(getActivity(), lottieTap, "https://media.scoreapp.example/android_resources/tap.json");
            Utils.setLottieAnimation(getActivity(), lottieUnlockTap, "https://media.scoreapp.example/android_resources/tap.json");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks back from lastPosition until it finds a non-blank inning. Example: lastPosition 3 with
     * fragment_3 blank moves to 2; if fragment_2 has data, it is expanded. If position 1 is also
     * blank, lastPosition drops to 0 and fragment_1 is shown anyway. If no fragment has the tag,
     * only the ad is loaded.
     */
    public void lastInningVisible() {
        TeamFullScoreFragment teamFullScoreFragment = ((TeamFullScoreFragment) getChildFragmentManager().findFragmentByTag("fragment_" + lastPosition));
        if (teamFullScoreFragment != null) {
            if (teamFullScoreFragment.isBlank) {
                // Step back to the previous inning until a non-blank one is found
                lastPosition--;
                if (lastPosition > 0) {
                    lastInningVisible();
                } else {
                    Logger.d("OLD POD-- " + oldPos);
                    teamFullScoreFragment.displayPlayerHelp();
                    // Only a newly targeted position is expanded; otherwise the fragment is just
                    // made visible.
                    if (lastPosition != oldPos) {
                        oldPos = lastPosition;
                        teamFullScoreFragment.setExpanded();
                    } else {
                        teamFullScoreFragment.setViewVisible();
                    }
                }
            } else {
                Logger.d("OLD POD++ " + oldPos);
                if (lastPosition != oldPos) {
                    oldPos = lastPosition;
                    teamFullScoreFragment.setExpanded();
                } else {
                    teamFullScoreFragment.setViewVisible();
                }
                teamFullScoreFragment.displayPlayerHelp();
            }
        }
        initAd();
    }

    /**
     * Lets the host choose which inning lastInningVisible starts from.
     */
    public void setPosition(int mPosition) {
        this.lastPosition = mPosition;
    }

    /**
     * Banner ads appear only when the display check allows them, using the
     * "match_scorecard_tab_end" placement config stored in the local database. requireActivity
     * throws if the fragment is not attached.
     */
    public final void initAd() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            AdsManager adsManager = new AdsManager(requireActivity());
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_scorecard_tab_end");
            adsManager.showBannerAds(requireActivity(), viewAd, adPlacementConfig, null);
        }
    }

}
