/*
 * Lets the user set up a new match as either an individual match or a tournament match for a
 * chosen tournament and round, then opens the start-match or auto-schedule screen. Tournaments
 * arrive in the launching intent. Picking one fetches its rounds from the API, always with an "add
 * new round" entry of id -1 appended, and separately fetches and stores its impact-player setting.
 * The fields tournamentId, roundId, roundName and selectedTournament carry the current choice
 * between click handlers, API callbacks and onActivityResult. The next button checks that choice
 * and decides which screen to open with which extras, and an OK result from the add-rounds screen
 * reloads the rounds.
 */
package com.norvirex.norvirex.matches;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.tournament.AddGroupActivityKt;
import com.norvirex.norvirex.tournament.AddRoundsActivityKt;
import com.norvirex.norvirex.tournament.ScheduleMatchAutoActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for both mode cards, their icons and the next button, all routed
 * through onClick.
 */
public class StartMatchSelectionActivity extends MultiLingualBaseActivity implements View.OnClickListener {

    @BindView(R.id.rel_tour)
    RelativeLayout relTour;
    @BindView(R.id.ivIndividual)
    CircleImageView ivIndividual;

    @BindView(R.id.ivTournament)
    CircleImageView ivTournament;

    @BindView(R.id.recycle_tournament)
    RecyclerView recyclerViewTournament;

    @BindView(R.id.recycle_round)
    RecyclerView recyclerViewRound;

    /**
     * Filled from the "tournaments" intent extra in initPageControls and shown by the tournament
     * adapter.
     */
    public ArrayList<TournamentModel> tournamentList = new ArrayList<>();
    /**
     * After any rounds response, the add-new-round entry (id -1) is last in this list, so a size
     * of 1 means the tournament has no real rounds; the list is also passed as an extra to the
     * auto-schedule screen.
     */
    public ArrayList<Round> roundList = new ArrayList<>();

    @BindView(R.id.btn_next)
    Button btn_next;

    public TournamentSelectionAdapter tournamentSelectionAdapter;
    /**
     * Kept so setTournamentAdapter can remove the previous listener before adding a new one.
     */
    private OnItemClickListener tournamentItemClickListener;

    /**
     * True when the user picked tournament mode, or when the launching intent set
     * is_from_tournament; it decides which branch the next button takes.
     */
    public boolean isTournamentMatch = false;
    /**
     * Mirrors is_from_tournament; when set, the tournament card is clicked in code, the first
     * tournament is selected automatically and the selection headers are hidden.
     */
    public boolean hasDefaultSelection = false;
    public RoundSelectionAdapter roundSelectionAdapter;
    /**
     * 0 means no tournament chosen; reset to 0 by getMyTournaments and hideMyTournaments and set
     * by getTournamentRounds.
     */
    public int tournamentId;
    /**
     * 0 means no round chosen and is restored on every rounds reload; -1 is never stored, because
     * tapping the add entry opens the add-rounds screen instead.
     */
    public int roundId;
    public String roundName = "";
    public TournamentModel selectedTournament;

    @BindView(R.id.rel_round)
    RelativeLayout relRound;
    /**
     * When extra_is_auto_schedule is present exactly one of these two flags becomes true; when it
     * is absent both stay false and the screen acts as a plain start-match flow.
     */
    public boolean isAutoScheduled = false;
    public boolean isManualScheduled = false;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.txt_tournament_error)
    TextView txt_tournament_error;
    @BindView(R.id.txt_round_error)
    TextView txt_round_error;
    @BindView(R.id.cardIndividual)
    CardView cardIndividual;
    @BindView(R.id.cardTournament)
    CardView cardTournament;
    @BindView(R.id.txt_condition)
    TextView txt_condition;
    @BindView(R.id.lnrTypeOfMatch)
    LinearLayout lnrTypeOfMatch;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.tvNote)
    TextView tvNote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_start_match);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before the title is set, so the tournament list is read and a default tournament
        // may already be selected at this point.
        initPageControls();
        if (getIntent().hasExtra("extra_is_auto_schedule")) {
            isAutoScheduled = getIntent().getExtras().getBoolean("extra_is_auto_schedule");
            if (isAutoScheduled) {
                setTitle(getString(R.string.schedule_match_auto));
            } else {
                isManualScheduled = true;
                setTitle(getString(R.string.schedule_match_manual));
            }
        } else {
            setTitle(getString(R.string.menu_start_a_match));
        }
        tvNote.setVisibility(View.GONE);
    }

    public final void initPageControls() {
        tournamentList = getIntent().getExtras().getParcelableArrayList("tournaments");
        // Launched from a tournament: the individual option is removed and the mode comes from the
        // extra.
        if (getIntent().hasExtra("is_from_tournament")) {
            isTournamentMatch = getIntent().getBooleanExtra("is_from_tournament", false);
            hasDefaultSelection = isTournamentMatch;
            cardIndividual.setEnabled(false);
            cardIndividual.setVisibility(View.GONE);
        }
        nestedScrollView.setSmoothScrollingEnabled(true);
        nestedScrollView.fling(0);

        ivIndividual.setOnClickListener(this);
        ivTournament.setOnClickListener(this);

        btn_next.setOnClickListener(this);
        cardIndividual.setOnClickListener(this);
        cardTournament.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewTournament.setLayoutManager(layoutManager);
        recyclerViewTournament.setOnFlingListener(null);
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false);
        snapHelper.attachToRecyclerView(recyclerViewTournament);

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // Rounds are shown as a three-column vertical staggered grid.
        recyclerViewRound.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        recyclerViewRound.setOnFlingListener(null);
        recyclerViewRound.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The round adapter exists only after the first rounds response, so taps before
                // that are ignored.
                if (roundSelectionAdapter != null) {
                    // Round id -1 is the "add new round" entry
                    if (roundSelectionAdapter.getData().get(position).getRoundId() == -1) {

                        // Request code 0 is what onActivityResult checks to reload the rounds once
                        // rounds have been added.
                        Intent intent = new Intent(StartMatchSelectionActivity.this, AddRoundsActivityKt.class);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("extra_tournament_rounds", new ArrayList<>());
                        startActivityForResult(intent, 0);
                    } else {
                        roundSelectionAdapter.setRoundSelect(position);
                        // Read back from the adapter after setRoundSelect, so the id and name
                        // match the round the adapter now marks as selected.
                        roundId = roundSelectionAdapter.getRound().getRoundId();
                        roundName = roundSelectionAdapter.getRound().getRoundName();
                    }
                }
            }
        });
        GravitySnapHelper snapHelper1 = new GravitySnapHelper(Gravity.START, false);
        snapHelper1.attachToRecyclerView(recyclerViewRound);
        cardIndividual.setVisibility(View.GONE);
        // callOnClick runs the tournament case of onClick, which proceeds only if relTour is not
        // already visible; it opens the section, and setTournamentAdapter then selects the first
        // tournament. The headers and relTour are hidden afterwards, leaving only the round choice
        // in view.
        if (hasDefaultSelection) {
            cardTournament.callOnClick();
            txtTitle.setVisibility(View.GONE);
            lnrTypeOfMatch.setVisibility(View.GONE);
            relTour.setVisibility(View.GONE);
        }
    }

    /**
     * Waits 300 ms so layout can run after visibility changes, then animates the scroll view's
     * scrollY over 1000 ms to the view's top offset within its parent.
     */
    public final void scrollView(final View view) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ViewPropertyObjectAnimator.animate(nestedScrollView).scrollY(view.getTop()).get();

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animator);
                animatorSet.setDuration(1000);
                animatorSet.start();
            }
        }, 300);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation uses the same exit path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPress();
        } else if (item.getItemId() == R.id.action_video_help) {
            try {
                Intent intent = new Intent(this, VideoYouTubePlayerActivity.class);
                // The bundled string is the fallback; the app-wide help video list overrides it
                // once loaded.
                String helpVideo = getString(R.string.help_video_start_match);
                if (NorviRex.getApp().getHelpVideos() != null) {
                    helpVideo = NorviRex.getApp().getHelpVideos().getStartMatchVideo();
                }
                intent.putExtra("extra_video_id", helpVideo);
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes first, then applies the slide transition for leaving.
     */
    public void onBackPress() {
        finish();
        Utils.finishActivitySlide(this);
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }


    @Override
    public void setTitle(CharSequence title) {
        // The typeface span covers the whole title, from 0 to its length; without an action bar
        // the plain title goes to the default handler.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onStop() {
        // Cancels pending calls tagged get-tournaments-by-scorer, which covers both the rounds
        // request and the round group check; the scoring settings request uses another tag and is
        // not cancelled here.
        ApiCallManager.cancelCall("get-tournaments-by-scorer");
        super.onStop();
    }

    public final void getTournamentRounds(int tournamentId) {
        // Set before the request so that getTournamentScoringSettings, called right after in
        // onTournamentSelect, reads the new id; roundId is cleared because any earlier round
        // belonged to another list.
        this.tournamentId = tournamentId;
        this.roundId = 0;

        // The dialog is hidden first thing in the callback, whether the call failed or succeeded.
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.getTournamentRound(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);

                // Extra entry that lets the user add a new round
                Round round = new Round();
                round.setHasGroup(0);
                round.setRoundId(-1);
                round.setRoundName(getString(R.string.add_new_round));
                // On an API error the list holds only the add entry and the condition text is
                // shown, so the user can still add rounds.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    roundList.clear();
                    txt_round_error.setVisibility(View.GONE);
                    recyclerViewRound.setVisibility(View.VISIBLE);
                    txt_condition.setVisibility(View.VISIBLE);
                    roundList.add(round);
                    if (roundList.size() > 0) {
                        setRoundAdapter();
                    }

                } else {
                    txt_condition.setVisibility(View.GONE);
                    try {
                        txt_round_error.setVisibility(View.GONE);
                        recyclerViewRound.setVisibility(View.VISIBLE);
                        // Example: data holding two rounds gives a roundList of size 3, the two
                        // parsed rounds followed by the add entry at index 2.
                        JSONArray jsonArray = new JSONArray(baseResponse.getData().toString());
                        Logger.d("jsonArray " + jsonArray);

                        roundList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Round r = new Round(jsonArray.getJSONObject(i));
                            roundList.add(r);
                        }

                        // Appended last so the real rounds keep the order the server sent.
                        roundList.add(round);

                        if (roundList.size() > 0) {
                            setRoundAdapter();
                        } else {

                            txt_round_error.setVisibility(View.VISIBLE);
                            recyclerViewRound.setVisibility(View.GONE);
                            txt_round_error.setText(getString(R.string.error_no_tournament_round));

                        }
                    } catch (JSONException e) {
                        // Malformed data is handled like an API error: only the add entry remains
                        // and the condition text is shown.
                        e.printStackTrace();
                        roundList.clear();
                        roundList.add(round);
                        setRoundAdapter();
                        txt_condition.setVisibility(View.VISIBLE);
                    }


                }
            }
        });
    }

    /**
     * Builds a fresh adapter over tournamentList each time the tournament section opens.
     */
    public final void setTournamentAdapter() {
        tournamentSelectionAdapter = new TournamentSelectionAdapter(this, tournamentList);
        recyclerViewTournament.setAdapter(tournamentSelectionAdapter);
        if (tournamentSelectionAdapter != null) {
            // Without this removal, every reopening of the section would add another touch
            // listener and run the selection once per listener.
            recyclerViewTournament.removeOnItemTouchListener(tournamentItemClickListener);
            recyclerViewTournament.addOnItemTouchListener(tournamentItemClickListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onTournamentSelect(position);
                    scrollView(relRound);
                }
            });
        }
        // In default-selection mode the first tournament is chosen without a tap.
        if (hasDefaultSelection) {
            onTournamentSelect(0);
        }
        // Scrolls to the tournament section itself; a tapped row scrolls on to the round section
        // instead.
        scrollView(relTour);
    }

    /**
     * Refetches only when the tapped tournament differs from tournamentId, so tapping the loaded
     * tournament again just re-marks it. Because getMyTournaments resets tournamentId to 0, the
     * first pick after opening the section loads rounds for any tournament with a non-zero id.
     */
    public void onTournamentSelect(int position) {
        tournamentSelectionAdapter.setTournamentSelect(position);
        relRound.setVisibility(View.VISIBLE);
        if (tournamentSelectionAdapter.getTournament() != null && tournamentId != tournamentSelectionAdapter.getTournament().getTournamentId()) {
            selectedTournament = tournamentSelectionAdapter.getTournament();
            // Must run before getTournamentScoringSettings, since it assigns the tournamentId that
            // the settings request reads.
            getTournamentRounds(tournamentSelectionAdapter.getTournament().getTournamentId());
            getTournamentScoringSettings();
        }
    }

    /**
     * Creates a new adapter on every reload; the round tap handler reads the selection from
     * whichever adapter is current.
     */
    public final void setRoundAdapter() {
        roundSelectionAdapter = new RoundSelectionAdapter(roundList);
        recyclerViewRound.setAdapter(roundSelectionAdapter);
    }

    /**
     * Handles the buttons of the add-groups alert raised in onActivityResult; only the action
     * button opens the add-group screen for the current tournament.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnAction) {
                Intent intent = new Intent(StartMatchSelectionActivity.this, AddGroupActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                startActivity(intent);
            }
        }
    };

    /**
     * Copies tournamentId into a final local, so the callback stores the setting under the id that
     * was requested even if another tournament is picked before the response. Example: for
     * tournament 42 the key is pref_key_enable_impact_player_rule_tournament-42. A missing
     * enable_impact_player_rule field reads as 0 and stores false; errors are only logged and
     * store nothing.
     */
    public final void getTournamentScoringSettings() {
        final int settingsTournamentId = tournamentId;
        ApiCallManager.enqueue("get-tournament-scoring-settings", NorviRex.apiClient.getTournamentScoringSettings(Utils.udid(this), NorviRex.getApp().getAccessToken(), settingsTournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {

                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("get tournament settings " + jsonObject);

                        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(StartMatchSelectionActivity.this, AppConstants.APP_PREF);
                        preferenceUtil.putBoolean("pref_key_enable_impact_player_rule_tournament-" + settingsTournamentId,
                                jsonObject.optInt("enable_impact_player_rule") == 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        Logger.d("ONCLICK");
        switch (view.getId()) {
            case R.id.cardIndividual:
                selectIndividualView(cardIndividual);
                deselectTournamentView(cardTournament);
                hideMyTournaments();
                break;
            case R.id.cardTournament:
                // Tapping the tournament card while its section is open does nothing, so the list
                // is not rebuilt and the current selection is kept.
                if (relTour.getVisibility() == View.VISIBLE) {
                    return;
                }
                selectTournamentView(cardTournament);
                deselectIndividualView(cardIndividual);

                getMyTournaments();
                break;
            case R.id.btn_next:
                // Tournament mode with no tournament picked: flashes the first visible tournament
                // row from orange_dark back to raw_background and shows an error bar, and nothing
                // is opened.
                if (isTournamentMatch && tournamentId == 0) {

                    int animationFrom = ContextCompat.getColor(this, R.color.orange_dark);
                    int animationTo = ContextCompat.getColor(this, R.color.raw_background);

                    View firstTournamentRow = recyclerViewTournament.getLayoutManager().getChildAt(0);
                    if (firstTournamentRow != null) {
                        Utils.animateColorView(firstTournamentRow.findViewById(R.id.layMain), animationFrom, animationTo);
                    }
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_tournament));


                } else if (isTournamentMatch && tournamentId != 0 && roundList.size() > 1 && roundId == 0) {
                    // Reached when real rounds exist, a size above 1 since the add entry is always
                    // one of them, but none is picked; flashes the first visible round cell.
                    int animationFrom = ContextCompat.getColor(this, R.color.orange_dark);
                    int animationTo = ContextCompat.getColor(this, R.color.raw_background);
                    Utils.animateColorView(recyclerViewRound.getLayoutManager().getChildAt(0).findViewById(R.id.rltRoundBg), animationFrom, animationTo);
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_tournament_round));
                } else if (isTournamentMatch) {
                    // Only the "add new round" entry exists: ask whether to add rounds or go on without
                    if (roundId == 0 && roundList.size() == 1) {
                        // Action opens add-rounds with request code 0. Cancel goes on with roundId
                        // 0, either to auto scheduling or to the start-match screen.
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btnAction) {
                                    Intent intent = new Intent(StartMatchSelectionActivity.this, AddRoundsActivityKt.class);
                                    intent.putExtra("tournament_id", tournamentId);
                                    intent.putExtra("extra_tournament_rounds", new ArrayList<>());
                                    startActivityForResult(intent, 0);
                                } else if (v.getId() == R.id.btnCancel) {
                                    if (isAutoScheduled) {

                                        Intent intent = new Intent(StartMatchSelectionActivity.this, ScheduleMatchAutoActivity.class);
                                        intent.putExtra("is_tournament_match", isTournamentMatch);
                                        intent.putExtra("tournament_id", tournamentId);
                                        intent.putExtra("tournament_round_id", roundId);
                                        intent.putExtra("extra_tournament_data", selectedTournament);
                                        intent.putExtra("extra_tournament_rounds", roundList);
                                        // Here the team count comes from this activity's own
                                        // launching intent, whereas checkIsRoundHasGroup takes it
                                        // from the server response.
                                        intent.putExtra("teams", getIntent().getExtras().getInt("teams"));
                                        intent.putExtra("extra_tournament_round_name", roundName);
                                        startActivity(intent);
                                        Utils.activityChangeAnimationSlide(StartMatchSelectionActivity.this, true);
                                        finish();
                                    } else {

                                        Intent intent = new Intent(StartMatchSelectionActivity.this, StartMatchActivityNew.class);
                                        intent.putExtra("is_tournament_match", isTournamentMatch);
                                        intent.putExtra("tournament_id", tournamentId);
                                        intent.putExtra("tournament_round_id", roundId);
                                        intent.putExtra("extra_is_schedule", isManualScheduled);

                                        startActivity(intent);
                                        Utils.activityChangeAnimationSlide(StartMatchSelectionActivity.this, true);
                                        finish();
                                    }
                                }
                            }
                        };
                        Utils.showAlertNew(this, getString(R.string.title_activity_add_rounds), getString(R.string.alert_msg_confirmed_not_add_rounds), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                    } else {
                        // Auto scheduling first asks the server about the chosen round before
                        // leaving; the other modes open the start-match screen directly.
                        if (isAutoScheduled) {
                            checkIsRoundHasGroup();
                        } else {
                            Intent intent = new Intent(this, StartMatchActivityNew.class);
                            intent.putExtra("is_tournament_match", isTournamentMatch);
                            intent.putExtra("tournament_id", tournamentId);
                            intent.putExtra("tournament_round_id", roundId);
                            intent.putExtra("extra_is_schedule", isManualScheduled);

                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(StartMatchSelectionActivity.this, true);
                            finish();
                        }

                    }
                } else {
                    // Individual match: only the mode flag is passed.
                    Intent intent = new Intent(this, StartMatchActivityNew.class);
                    intent.putExtra("is_tournament_match", isTournamentMatch);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                    finish();
                }
                break;
        }
    }

    /**
     * Shares the call tag of the rounds request, so onStop cancels it too. On success, team_count
     * (0 when missing) and the current selection go to the auto-schedule screen and this screen
     * finishes. On an API error the message is shown with an OK action and the user stays;
     * malformed data is only logged.
     */
    public final void checkIsRoundHasGroup() {
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.checkIsRoundHaveGroup(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), tournamentId, roundId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBarWithAction(StartMatchSelectionActivity.this, errorResponse.getMessage(),
                            StartMatchSelectionActivity.this.getString(R.string.ok));
                } else {
                    try {
                        txt_round_error.setVisibility(View.GONE);
                        recyclerViewRound.setVisibility(View.VISIBLE);
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        Logger.d("object " + jsonObject);
                        Intent intent = new Intent(StartMatchSelectionActivity.this, ScheduleMatchAutoActivity.class);
                        intent.putExtra("is_tournament_match", isTournamentMatch);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("tournament_round_id", roundId);
                        intent.putExtra("extra_tournament_data", selectedTournament);
                        intent.putExtra("extra_tournament_rounds", roundList);
                        intent.putExtra("teams", jsonObject.optInt("team_count"));
                        intent.putExtra("extra_tournament_round_name", roundName);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(StartMatchSelectionActivity.this, true);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Selected look is the accent background, check mark and overlay visible, and elevation 10;
     * the deselect methods restore raw_background and elevation 4.
     */
    public final void selectTournamentView(CardView cardBtnSelect) {
        cardBtnSelect.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
        (cardBtnSelect.findViewById(R.id.imgSelected)).setVisibility(View.VISIBLE);
        (cardBtnSelect.findViewById(R.id.cvSelectedBackground)).setVisibility(View.VISIBLE);
        cardBtnSelect.setCardElevation(10);
    }

    public final void deselectTournamentView(CardView cardBtnSelect) {
        cardBtnSelect.setCardBackgroundColor(ContextCompat.getColor(this, R.color.raw_background));
        (cardBtnSelect.findViewById(R.id.imgSelected)).setVisibility(View.GONE);
        (cardBtnSelect.findViewById(R.id.cvSelectedBackground)).setVisibility(View.GONE);
        cardBtnSelect.setCardElevation(4);

    }

    /**
     * The individual card uses its own imgSelected1 and cvSelectedBackground1 ids, so the
     * tournament helpers cannot be used on it.
     */
    public final void deselectIndividualView(CardView cardBtnSelect) {
        cardBtnSelect.setCardBackgroundColor(ContextCompat.getColor(this, R.color.raw_background));
        (cardBtnSelect.findViewById(R.id.imgSelected1)).setVisibility(View.GONE);
        (cardBtnSelect.findViewById(R.id.cvSelectedBackground1)).setVisibility(View.GONE);
        cardBtnSelect.setCardElevation(4);

    }

    public final void selectIndividualView(CardView cardBtnSelect) {
        cardBtnSelect.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
        (cardBtnSelect.findViewById(R.id.imgSelected1)).setVisibility(View.VISIBLE);
        (cardBtnSelect.findViewById(R.id.cvSelectedBackground1)).setVisibility(View.VISIBLE);
        cardBtnSelect.setCardElevation(10);

    }

    /**
     * Clears the tournament mode and any chosen tournament and round so the next button does not
     * carry them over.
     */
    public final void hideMyTournaments() {
        isTournamentMatch = false;
        tournamentId = 0;
        roundId = 0;

        // Swaps the icon colours so the individual icon shows as active.
        ivTournament.setImageResource(R.color.black_text);
        ivIndividual.setImageResource(R.color.red_text);

        relTour.setVisibility(View.GONE);
        relRound.setVisibility(View.GONE);
    }

    /**
     * Resetting tournamentId makes onTournamentSelect refetch on the next pick, even for the
     * tournament chosen before.
     */
    public final void getMyTournaments() {
        isTournamentMatch = true;
        tournamentId = 0;
        roundId = 0;

        ivTournament.setImageResource(R.color.red_text);
        ivIndividual.setImageResource(R.color.black_text);

        relTour.setVisibility(View.VISIBLE);
        // Called after the section is made visible, since setTournamentAdapter scrolls to relTour.
        setTournamentAdapter();
    }

    /**
     * Request code 0 comes only from the add-rounds launches. On OK the rounds of the tournament
     * currently marked in the adapter are reloaded, which also resets roundId. If the result
     * reports groups, the add-groups alert is shown, with the listener field handling its buttons.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            selectedTournament = tournamentSelectionAdapter.getTournament();
            getTournamentRounds(tournamentSelectionAdapter.getTournament().getTournamentId());
            if (data.hasExtra("hasGroups") && data.getExtras().getBoolean("hasGroups", false)) {
                Utils.showAlertNew(this, getString(R.string.add_groups), getString(R.string.add_groups_msg), "", false, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
            }
        }
    }
}
