package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks
        , DateTimePicker.DateTimePickerListener, ResumeLiveScore
        , CompoundButton.OnCheckedChangeListener, InsightsFilter {

    public Team teamA;
    public Team teamB;
    public ProgressDialog progressDialog = null;
    public int matchId;
    public Match match;
    public String matchType = "Limited Overs";
    public PhotoOrVideoUploadManager uploadManager;
    public boolean isWalkOver = false;
    public boolean isAbandon = false, isDelay = false, isTeamVerified = false;
    public int wonTeamId;
    @BindView(R.id.etOvers)
    EditText etOvers;
    @BindView(R.id.layOvers)
    LinearLayout layOvers;
    @BindView(R.id.etDateOrTime)
    EditText etDateTime;
    @BindView(R.id.tvInfoOfTheHundred)
    TextView tvInfoOfTheHundred;

    /**
     * Writes one playing-squad row for each team B player. Captain, keeper and substitute are
     * flagged by comparing player ids. When the list is empty, no squad rows are written, and only
     * the substitute and impact player steps below run.
     */
    public final void insertTeamBPlayingSquad() {
        for (int i = 0; i < teamBPlayers.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, match.getPkMatchId());
            values.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamB.getPk_teamID());
            values.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, teamBPlayers.get(i).getPkPlayerId());
            values.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, teamBPlayers.get(i).getName());
            values.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, teamBPlayers.get(i).getPkPlayerId() == teamBCaptainID ? 1 : 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, teamBPlayers.get(i).getPkPlayerId() == teamBKeeperID ? 1 : 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, teamBPlayers.get(i).getPkPlayerId() == teamBSubstituteID ? 1 : 0);
            // The designated keeper also starts as the active keeper, so both flags come from
            // teamBKeeperID.
            values.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, teamBPlayers.get(i).getPkPlayerId() == teamBKeeperID ? 1 : 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);


            NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, values);

        }

        // The substitute is stored through its own insert after the squad, and only when an id
        // greater than zero has been chosen.
        if (teamBSubstituteID > 0)
            insertSubstitutePlayer(teamBSubstituteID, teamB.getPk_teamID());

        if (teamBSelectedImpactPlayers != null && teamBSelectedImpactPlayers.size() > 0) {
            // Impact players are stored only for "Limited Overs" and "Box Cricket". For other
            // match types the selection is ignored.
            if (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Box Cricket")) {
                for (int i = 0; i < teamBSelectedImpactPlayers.size(); i++) {

                    ContentValues values = new ContentValues();
                    values.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, match.getPkMatchId());
                    values.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamB.getPk_teamID());
                    values.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, teamBSelectedImpactPlayers.get(i).getPkPlayerId());
                    values.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, teamBSelectedImpactPlayers.get(i).getName());
                    values.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, 0);
                    values.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, 0);
                    values.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
                    values.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, 0);
                    values.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
                    // Selected impact players are stored as impact substitutes only, with every
                    // other role flag at 0.
                    values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 1);
                    values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
                    values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);


                    NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, values);

                }
            }
        }

    }

    @Override
    public void onDateTimePicked(String dateTime) {
        Logger.d("date time selected " + dateTime);
        etDateTime.setText(dateTime);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            // The title font is applied as a span over the whole title. When there is no action
            // bar, the plain title is passed to the superclass.
            SpannableString str = new SpannableString(title);
            str.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(str);
            Utils.findTextViewTitle(str.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Radio buttons also report being unchecked. Only the newly checked button updates the
        // match settings, so the old button's event cannot overwrite them.
        if (b) {
            switch (compoundButton.getId()) {
                // "The Hundred" fixes the length at 100 balls in one inning, with 20 balls per
                // bowler. The overs field is hidden because it does not apply.
                case R.id.rb100Balls:
                    tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                    matchType = "The Hundred";
                    layOvers.setVisibility(View.GONE);
                    matchInning = 1;
                    balls = 100;
                    ballsPerBowler = 20;
                    break;
                case R.id.rbOneInning:
                    // The overs field is cleared and focused so that a limited-overs match starts
                    // with a fresh overs value. Ball counts are reset to 0.
                    etOvers.setText("");
                    tvInfoOfTheHundred.setVisibility(View.GONE);
                    layOvers.setVisibility(View.VISIBLE);
                    etOvers.requestFocus();
                    matchInning = 1;
                    matchType = "Limited Overs";
                    balls = 0;
                    ballsPerBowler = 0;
                    break;
                // A two-inning match has unlimited overs, so the overs field is hidden and ball
                // limits are reset to 0.
                case R.id.rbTwoInning:
                    tvInfoOfTheHundred.setVisibility(View.GONE);
                    matchType = "Unlimited Overs";
                    layOvers.setVisibility(View.GONE);
                    matchInning = 2;
                    balls = 0;
                    ballsPerBowler = 0;
                    break;
            }
        }
    }

    public int matchInning = 1;
    public int balls;
    public int ballsPerBowler;

    /**
     * Shows the dialog for picking the team that wins by walkover. The two cards are mutually
     * exclusive: selecting one always deselects the other.
     */
    public final void walkoverDialog() {
        isWalkOver = false;
        AlertDialog.Builder alertDialogHashTagBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        alertDialogHashTagBuilder.setView(view);
        final AlertDialog dialog = alertDialogHashTagBuilder.create();
        dialog.setCancelable(true);
        TextView tvTitle = (TextView) (view).findViewById(R.id.tvTitle);
        final EditText edtReason = (EditText) (view).findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = (CheckBox) (view).findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.title_select_won_team));
        final View viewTeam1 = (view).findViewById(R.id.viewBatsman1);
        final View viewTeam2 = (view).findViewById(R.id.viewBatsman2);

        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonTeamId = teamA.getPk_teamID();
                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
            }
        });

        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonTeamId = teamB.getPk_teamID();
                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
            }
        });

        ImageView imgSelected = (ImageView) viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgSelected2 = (ImageView) viewTeam2.findViewById(R.id.imgPlayer);
        TextView tvPlayerName = (TextView) viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName1 = (TextView) viewTeam2.findViewById(R.id.tvPlayerName);

        tvPlayerName.setText(teamA.getName());
        tvPlayerName1.setText(teamB.getName());

        Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgSelected, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgSelected2, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = (Button) view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnPositive = (Button) view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A winner must be chosen before the match can end. A wonTeamId of 0 means no
                // selection was made.
                if (wonTeamId != 0) {
                    dialog.dismiss();
                    // A walkover is sent as a resulted match, with the winning team id passed as a
                    // string.
                    setMatchEnd("Resulted", "Walkover", String.valueOf(wonTeamId));
                } else {
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, StartMatchActivityNew.this.getString(R.string.select_win_team));
                }
            }
        });

        dialog.show();
    }

    /**
     * Opens the delay dialog. The chosen reason comes back through onMatchDelay, which sends the
     * pause to the server.
     */
    public final void delayDialog() {
        isDelay = false;
        FragmentManager fm = getSupportFragmentManager();
        MatchDelayDialogFragment dialogFragment = MatchDelayDialogFragment.newInstance();
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialogFragment.show(fm, "fragment_alert");
    }

    /**
     * Abandoning a match needs a reason. An empty reason keeps the dialog open and shows an error.
     */
    public final void abandonDialog() {
        isAbandon = false;
        AlertDialog.Builder alertDialogHashTagBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.raw_dialog_abandon_match, null);
        alertDialogHashTagBuilder.setView(view);
        final AlertDialog dialog = alertDialogHashTagBuilder.create();
        dialog.setCancelable(true);
        TextView tvTitle = (TextView) (view).findViewById(R.id.tvTitle);
        final TextView tvDesc = (TextView) (view).findViewById(R.id.tvDesc);
        final EditText edtReason = (EditText) (view).findViewById(R.id.edtReason);

        tvTitle.setText(getString(R.string.mnu_abandon));
        tvDesc.setText(getString(R.string.msg_match_abandon));
        Button btnNegative = (Button) view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnPositive = (Button) view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isEmptyString(edtReason.getText().toString())) {
                    dialog.dismiss();
                    setMatchEnd("Abandoned", edtReason.getText().toString(), null);
                } else {
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, getString(R.string.msg_match_abandon));
                }
            }
        });

        dialog.show();
    }

    /**
     * The view must be a CardView, because it is cast without a check. The selected card is raised
     * to elevation 10, against 4 for a deselected one.
     */
    public final void selectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color));
        View imgSelected2 = view.findViewById(R.id.imgSelected);
        imgSelected2.setVisibility(View.VISIBLE);
        View cvSelectedBackground = view.findViewById(R.id.cvSelectedBackground);
        cvSelectedBackground.setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    public final void deselectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        View imgSelected2 = view.findViewById(R.id.imgSelected);
        imgSelected2.setVisibility(View.GONE);
        View cvSelectedBackground = view.findViewById(R.id.cvSelectedBackground);
        cvSelectedBackground.setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    public void onMatchDelay(String reason, String otherReason) {
        setMatchPauseInning(reason, otherReason);
    }

    public final void setMatchPauseInning(final String reason, String otherReason) {
        MatchPauseRequest request = new MatchPauseRequest(String.valueOf(match.getPkMatchId()), reason, otherReason);
        Logger.d("request " + request.toString());

        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_pause_inning ", NorviRex.apiClient.matchPause(Utils.udid(this)
                , NorviRex.getApp().getAccessToken()
                , request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, errorResponse.getMessage());
                } else if (baseResponse.getData() != null) {

                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jsonObjectData = new JSONObject(jsonObject.toString());

                        CommonUtilsKt.showBottomSuccessBar(StartMatchActivityNew.this, "", jsonObjectData.getString("message"));

                        // The note stored with the interval depends on the reason. Stumps stores
                        // "End of Day" and sets isStumps to 1. "Other" stores the free text. Any
                        // other reason is stored as it is.
                        String note = reason;
                        int isStumps = 0;

                        // Reasons are compared with the localized option strings, ignoring case.
                        // The caller must pass the same resource text for the stumps or "other"
                        // branch to apply.
                        if (reason.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                            note = "End of Day";
                            isStumps = 1;
                        } else if (reason.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            note = otherReason;
                        }

                        // The local interval note is written only after the server has accepted
                        // the pause and returned data.
                        NorviRex.getApp().database.insertMatchNoteOfInterval(matchId, match.getMatchDateTime(), note, isStumps);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This sits outside the try block, so the screen is left even if parsing the
                    // message fails. When the response has no data, nothing happens apart from
                    // hiding the progress dialog.
                    onBackPress();
                }
            }
        });
    }

    public ArrayList<Player> teamBPlayers = new ArrayList<>();
    public int teamBCaptainID = 0;
    public int teamBKeeperID = 0;
    public int teamBSubstituteID = 0;
    public ArrayList<Player> teamBSelectedImpactPlayers = new ArrayList<>();

    /**
     * Permission results are forwarded to the upload manager when one exists, so that a pending
     * photo or video upload can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (uploadManager != null) {
            uploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Pulls ground data page by page. Each call handles one page and then calls itself with the
     * next page's cursor, so the recursion depth equals the number of pages. lastDateTime is
     * passed through unchanged and is not read here.
     */
    public final void syncGroundData(Long nextPage, Long pageDateTime, final Long lastDateTime, int cityId) {

        // The progress dialog is created only while the field is null. Recursive page calls
        // therefore reuse the dialog opened by the first page instead of stacking a new one for
        // each page. It is also skipped when the activity is finishing, because a dialog cannot be
        // attached to a window that is going away.
        if (progressDialog == null && !isFinishing()) {
            try {
                progressDialog = Utils.showProgress(this, getString(R.string.loadin_ground_data), false);
            } catch (Exception e) {
                // sync goes on without a progress dialog
            }
        }

        ApiCallManager.enqueue("get_metadata", NorviRex.apiClient.getGround(Utils.udid(StartMatchActivityNew.this), cityId
                , nextPage, pageDateTime, null, 5000),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                        // On error the adapter is still built for the city, from whatever grounds
                        // are already stored.
                        if (error != null) {
                            Utils.hideProgress(progressDialog);
                            Logger.d(error.getMessage());
                            setAdapterForGround(cityId);
                        } else {

                            try {
                                JSONArray responseArray = baseResponse.getJsonArray();
                                // A null or empty array inserts nothing, but the paging check
                                // below still runs. An empty page therefore does not end the sync
                                // on its own.
                                if (responseArray != null && responseArray.length() > 0) {
                                    // update ground data
                                    ContentValues[] value = new ContentValues[responseArray.length()];
                                    for (int i = 0; i < responseArray.length(); i++) {
                                        // convert json to Ground
                                        Ground ground = new Ground(responseArray.getJSONObject(i));
                                        // convert ground into content values
                                        value[i] = ground.getContentValue();
                                    }
                                    // All grounds of one page are written in a single bulk insert.
                                    // A JSONException stops this page's insert, but paging still
                                    // continues.
                                    NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, value);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A further page triggers another call carrying that page's datetime.
                            // The dialog stays open and the adapter is not built until the last
                            // page has been stored.
                            if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                                syncGroundData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), lastDateTime, cityId);
                            } else {
                                // The server time is saved only after the final page. An error
                                // part way through leaves the previous sync time in place.
                                PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putLong("sync_ground_date_time", baseResponse.getPage().getServerdatetime());
                                Utils.hideProgress(progressDialog);
                                setAdapterForGround(cityId);
                            }
                        }
                    }
                });
    }

    /**
     * Checks whether the user may create a match for these teams. On success, the match is created
     * with the given flag.
     */
    public final void checkTeamAdmin(int tournamentId, int teamAID, int teamBId, boolean createMatch) {
        Dialog progressDialog = Utils.showProgress(this, true);
        CheckUserCreateMatchRequest checkUserCreateMatchRequest = new CheckUserCreateMatchRequest(tournamentId, teamAID, teamBId);
        Logger.d("checkUserCreateMatch request " + checkUserCreateMatchRequest.toString());
        ApiCallManager.enqueue("check_user_create_match", NorviRex.apiClient.checkUserCreateMatch(Utils.udid(StartMatchActivityNew.this), NorviRex.getApp().getAccessToken(), checkUserCreateMatchRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                Utils.hideProgress(progressDialog);
                // The progress dialog is hidden before this check, so it does not stay on screen
                // when the activity closes while the request is running.
                if (isFinishing())
                    return;
                if (error != null) {
                    Logger.d("err " + error);

                    // An already verified team goes on to create the match even when the admin
                    // check returns an error.
                    if (isTeamVerified) {
                        createMatch(createMatch);
                        return;
                    }

                    progressDialog.dismiss();
                    // Error code -2 only shows the server message. Any other error opens the
                    // verification dialog.
                    if (error.getCode() != -2) {

                        ArrayList<FilterModel> statsFilterList = new ArrayList<>();
                        // Two verification methods are offered, with the app option selected
                        // first.
                        statsFilterList.add(new FilterModel("NorviRex App", true));
                        statsFilterList.add(new FilterModel("OTP", false));

                        FragmentManager fm = getSupportFragmentManager();
                        IndividualMatchStartVerificationFragmentKt verificationDialogFragment = IndividualMatchStartVerificationFragmentKt.Companion.newInstance(statsFilterList, getString(R.string.verify_player), getString(R.string.verify_player_message));
                        verificationDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        verificationDialogFragment.setCancelable(true);
                        verificationDialogFragment.show(fm, "fragment_alert");
                    } else {
                        CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, error.getMessage());
                    }

                } else {
                    createMatch(createMatch);
                }
            }
        });
    }
}
