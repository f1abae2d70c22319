/*
 * Collects a rain-interruption revision for the innings in progress and applies it to the match,
 * either through DLS, where the revised target comes from the server's get_dls_score call for the
 * overs lost, or through the manual VJD/other path, where the scorer types revised overs, a target
 * or a winning margin. onCreateDialog reads the match and both MatchScore rows from the fragment
 * arguments. The radio group, the continue/end cards, the team cards and the tie box then set the
 * shared fields isDLS, isContinue, isEnd and wonTeamMatchScoreId. OK runs the validateCase method
 * for the chosen path, writes revised overs and target to both MatchScore objects, stores the
 * match and both rows, adds a scorer note and passes a caseType of 1 to 4 with a runPending value
 * to MatchScoreCardActivity.updateDLrevisedTarget. In DLS mode, when the innings is the second or
 * the lost overs use up all that remains, Calculate Target must succeed before OK, because
 * setDLSTarget writes the stored revisedTarget field.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DLMethodDialogFragment  extends DialogFragment implements View.OnClickListener {
    /**
     * Static, so each newInstance call overwrites the value for every instance of the dialog.
     */
    public static String dialogTitle ;
    @BindView(R.id.edtOversLost)
    com.norvirex.android.view.EditText edtOversLost;
    @BindView(R.id.btnCalculateTarget)
    com.norvirex.android.view.Button btnCalculateTarget;
    @BindView(R.id.tvRevisedTarget)
    com.norvirex.android.view.TextView tvRevisedTarget;
    @BindView(R.id.layVJD)
    LinearLayout layVJD;
    @BindView(R.id.layDLS)
    LinearLayout layDLS;
    @BindView(R.id.tvVjdInfoMsg2)
    com.norvirex.android.view.TextView tvVjdInfoMsg2;
    @BindView(R.id.tvDlsInfoMsg2)
    com.norvirex.android.view.TextView tvDlsInfoMsg2;
    @BindView(R.id.tvDlsInfoMsg)
    com.norvirex.android.view.TextView tvDlsInfoMsg;
    @BindView(R.id.rgDLSOptions)
    RadioGroup rgDLSOptions;
    @BindView(R.id.rbDLS)
    RadioButton rbDLS;
    @BindView(R.id.rbVJDOther)
    RadioButton rbVJDOther;

    @BindView(R.id.layContinueMain)
    LinearLayout layContinueMain;
    @BindView(R.id.layEndMain)
    LinearLayout layEndMain;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;
    @BindView(R.id.viewContinue)
    View viewContinue;
    @BindView(R.id.viewEnd)
    View viewEnd;
    @BindView(R.id.viewTeam1)
    View viewTeam1;
    @BindView(R.id.viewTeam2)
    View viewTeam2;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvInfoMsgCont)
    TextView tvInfoMsgCont;
    @BindView(R.id.tvInfoMsgEnd)
    TextView tvInfoMsgEnd;
    @BindView(R.id.edtOversCont)
    EditText edtOversCont;
    @BindView(R.id.edtRunsCont)
    EditText edtRunsCont;
    @BindView(R.id.edtOversEnd)
    EditText edtOversEnd;
    @BindView(R.id.edtRunsEnd)
    EditText edtRunsEnd;
    @BindView(R.id.layEndFirst)
    LinearLayout layEndFirst;
    @BindView(R.id.layRunCont)
    LinearLayout layRunCont;
    @BindView(R.id.layEndSecond)
    LinearLayout layEndSecond;
    @BindView(R.id.layTeams)
    LinearLayout layTeams;
    @BindView(R.id.cbTie)
    CheckBox cbTie;
    @BindView(R.id.edtRunsWin)
    EditText edtRunsWin;
    @BindView(R.id.layWinRun)
    LinearLayout layWinRun;
    /**
     * Filled from the arguments bundle in onCreateDialog. It is changed in place and written back
     * to the database when OK is applied.
     */
    public Match match;
    public MatchScore batMatchDetail;
    public MatchScore bowlMatchDetail;
    public Team battingTeam;
    public Team bowlingTeam;
    /**
     * Copied from match.getCurrentInning(). A value of 1 picks the first-innings labels, panels
     * and case numbers; any other value picks the second-innings ones.
     */
    public int currentInning;
    /**
     * isContinue and isEnd are set together by the continue/end cards and by setDLSTarget, so at
     * most one of them is true.
     */
    public boolean isContinue = false;
    public boolean isEnd = false;
    /**
     * -1 means no winner has been chosen and 0 means the tie box was ticked. Any other value is
     * the pk of the winning side's MatchScore row. validateCase4 needs a value of at least 1
     * unless tie is ticked.
     */
    public long wonTeamMatchScoreId = -1;
    /**
     * 1 is a first-innings continue, 2 a second-innings continue, 3 a first-innings end and 4 a
     * second-innings end with a result. It is handed to updateDLrevisedTarget.
     */
    public int caseType = 0;
    /**
     * True sends OK to validateCase5 and setDLSTarget instead of the VJD branches.
     */
    public boolean isDLS;
    /**
     * Server target from getRevisedTarget. It stays 0 until a response arrives, and setDLSTarget
     * writes whatever value it holds.
     */
    public int revisedTarget = 0;
    /**
     * Text of the lost-overs field. The watcher refreshes it, and it is read again just before
     * each Calculate Target request.
     */
    public String lostOver = "";

    /**
     * No arguments are set here. The caller must attach a bundle with bat_match_detail,
     * bowl_match_detail, match, team_A and team_B before showing the dialog, because
     * onCreateDialog reads all five from getArguments().
     */
    public static DLMethodDialogFragment newInstance(String dialogTitle) {
        DLMethodDialogFragment frag = new DLMethodDialogFragment();
        DLMethodDialogFragment.dialogTitle = dialogTitle;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent because the AlertDialog takes the view through setView below.
        View dialogLayout = inflater.inflate(R.layout.raw_dl_method_dilog, null);
        // Binding must come before any use of the @BindView fields in this method.
        ButterKnife.bind(this, dialogLayout);

        Bundle bundle = getArguments();
        batMatchDetail = bundle.getParcelable("bat_match_detail");
        bowlMatchDetail = bundle.getParcelable("bowl_match_detail");
        match = bundle.getParcelable("match");
        // team_A is treated as the batting side and team_B as the bowling side, which matches the
        // card order in setTeamsCard and the rows used by viewTeam1 and viewTeam2.
        battingTeam = bundle.getParcelable("team_A");
        bowlingTeam = bundle.getParcelable("team_B");

        // Read before setSelectionCard, which uses it to label the end card.
        currentInning = match.getCurrentInning();

        setSelectionCard();
        // Both overs fields accept at most three whole digits, or two digits with one decimal
        // digit; see DecimalDigitsInputFilter. The lost-overs field has no filter.
        edtOversCont.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3, 1)});
        edtOversEnd.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3, 1)});
        // The team cards matter only in the second innings, where ending the match needs a winner.
        if (currentInning == 2) {
            setTeamsCard();

            tvTitle.setText(Utils.getSubScriptSpan(getString(R.string.title_dl_method, "(Second Innings)"), "(Second Innings)"));
        }else{
            tvTitle.setText(Utils.getSubScriptSpan(getString(R.string.title_dl_method, "(First Innings)"), "(First Innings)"));
        }

        // Ticking tie clears any team choice and the typed margin, then hides both inputs so
        // validateCase4 passes on the tie alone. Unticking does not restore the earlier team, so a
        // team card has to be tapped again.
        cbTie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deselectTeamView(viewTeam2);
                    deselectTeamView(viewTeam1);

                    // 0 fails the wonTeamMatchScoreId < 1 check in validateCase4 if tie is later
                    // unticked without picking a team.
                    wonTeamMatchScoreId = 0;
                    edtRunsWin.setText("");
                    layTeams.setVisibility(View.GONE);
                    layWinRun.setVisibility(View.GONE);
                } else {
                    layTeams.setVisibility(View.VISIBLE);
                    layWinRun.setVisibility(View.VISIBLE);
                }
            }
        });

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnCalculateTarget.setOnClickListener(this);

        // OK stays hidden until a continue/end card is tapped, the lost-overs watcher decides no
        // server target is needed, or a positive target arrives.
        btnOk.setVisibility(View.GONE);
        // Switching to DLS hides the VJD inputs and both continue/end panels. Switching back to
        // VJD does not reshow those panels; tapping a card does.
        rgDLSOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgDLSOptions, int checkedId) {

                if (checkedId == R.id.rbDLS) {
                    isDLS = true;
                    layDLS.setVisibility(View.VISIBLE);
                    layVJD.setVisibility(View.GONE);
                    tvVjdInfoMsg2.setVisibility(View.GONE);
                    layEndMain.setVisibility(View.GONE);
                    layContinueMain.setVisibility(View.GONE);

                    // The stored DLS version text replaces the layout's default text only when it
                    // is non-empty.
                    String msg = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_dls_version_info");
                    if(!Utils.isEmptyString(msg)){
                        tvDlsInfoMsg2.setText(msg);
                    }
                    // The overs-lost hint depends on the batting row's inning number.
                    if(batMatchDetail.getInning() == 1) {
                        tvDlsInfoMsg.setText(R.string.over_lost_to_msg_inn1);
                    } else {
                        tvDlsInfoMsg.setText(R.string.over_lost_to_msg_inn2);
                    }

                } else if (checkedId == R.id.rbVJDOther) {
                    isDLS = false;
                    layVJD.setVisibility(View.VISIBLE);
                    tvVjdInfoMsg2.setVisibility(View.VISIBLE);
                    layDLS.setVisibility(View.GONE);
                }
            }
        });

        // Once a match has a DL or VJD revision applied, the other method's radio button is
        // disabled, so later revisions in the same match use the same method.
        if (match.getIsDL() == 1) {
            rbVJDOther.setEnabled(false);
            rbDLS.setChecked(true);
            isDLS = true;
            layDLS.setVisibility(View.VISIBLE);
            layVJD.setVisibility(View.GONE);
            layEndMain.setVisibility(View.GONE);
            layContinueMain.setVisibility(View.GONE);
            String msg = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_dls_version_info");
            if(!Utils.isEmptyString(msg)){
                tvDlsInfoMsg2.setText(msg);
            }
        } else if (match.getIsVJD() == 1) {
            rbDLS.setEnabled(false);
            rbVJDOther.setChecked(true);
            isDLS = false;
            layDLS.setVisibility(View.GONE);
            layVJD.setVisibility(View.VISIBLE);
        }

        // Decides after each edit whether the DLS revision needs a server target (Calculate
        // Target) or can be applied directly (OK).
        edtOversLost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!Utils.isEmptyString(edtOversLost.getText().toString())) {
                    // A leading dot gets a 0 prefix. The setText call re-enters this method once
                    // with text that no longer starts with a dot, and the cursor is moved to the
                    // end because setText resets it.
                    if (edtOversLost.getText().toString().startsWith(".")) {
                        edtOversLost.setText("0" + edtOversLost.getText());
                        edtOversLost.setSelection(edtOversLost.length());
                    }

                    lostOver = edtOversLost.getText().toString();

                    // Innings length is the revised overs if some were already set, otherwise the
                    // match overs, so a second DLS revision measures against the earlier one.
                    float totalOverBall =  (Utils.isEmptyString(batMatchDetail.getRevisedOvers())) ?  Utils.getOverToBalls(match.getOvers()) :  Utils.getOverToBalls(batMatchDetail.getRevisedOvers());
                    float totalPlayedBall = Utils.getOverToBalls(batMatchDetail.getOversPlayed()) + Utils.getOverToBalls(lostOver);
                    
                    // A second innings always needs a target. A first innings needs one only when
                    // overs played plus overs lost equal the full length, e.g. 12 played plus 8
                    // lost in a 20-over innings. With 5 lost instead, OK applies a plain overs
                    // cut. An empty field leaves the buttons as they were.
                    if (batMatchDetail.getInning() == 2 || (totalOverBall == totalPlayedBall) ) {
                        btnCalculateTarget.setVisibility(View.VISIBLE);
                        btnOk.setVisibility(View.GONE);
                        tvRevisedTarget.setVisibility(View.GONE);
                    }else{
                        btnOk.setVisibility(View.VISIBLE);
                        btnCalculateTarget.setVisibility(View.GONE);
                        tvRevisedTarget.setVisibility(View.GONE);
                    }
                }
            }
        });

        //Change message of VJD Other
        if(NorviRex.getApp().getCurrentUser().getCountryId() != 1) {
            // Users whose country id is not 1 get a different label on the VJD/other option.
            rbVJDOther.setText(getString(R.string.apply_vjd_other_outside_india));
            Logger.d("apply_vjd_other_outside_india ");

        }
        builder.setView(dialogLayout);
        return builder.create();
    }

    /**
     * Both team cards reuse one card layout holding imgPlayer and tvPlayerName. The first card
     * shows the batting side, matching viewTeam1, which stores the batting row's pk.
     */
    public final void setTeamsCard() {
        ImageView imgPlayer = viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewTeam2.findViewById(R.id.imgPlayer);
        TextView tvPlayerName = viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName2 = viewTeam2.findViewById(R.id.tvPlayerName);

        tvPlayerName.setText(battingTeam.getName());
        tvPlayerName2.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(getActivity(), battingTeam.getTeamLogoUrl(), imgPlayer, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(getActivity(), bowlingTeam.getTeamLogoUrl(), imgPlayer2, false, false, -1, false, null, "m", "team_logo/");
    }

    /**
     * The end card reads as end innings with its icon in the first innings, and as end match with
     * a stop icon in any other innings.
     */
    public final void setSelectionCard() {
        ImageView imgPlayer = viewContinue.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewEnd.findViewById(R.id.imgPlayer);
        TextView tvPlayerName = viewContinue.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName2 = viewEnd.findViewById(R.id.tvPlayerName);

        tvPlayerName.setText(getString(R.string.opt_continue_inning));
        tvPlayerName2.setText((currentInning == 1) ? getString(R.string.end_innings) : getString(R.string.mnu_title_end_match));

        imgPlayer.setImageResource(R.drawable.continue_inning);
        imgPlayer2.setImageResource(currentInning == 1 ? R.drawable.end_inning : R.drawable.stop_match);
    }

    /**
     * Stores the batting row as winner and highlights this card while clearing the other, so the
     * two team cards act as one choice.
     */
    @OnClick(R.id.viewTeam1)
    public void viewTeam1(View view) {
        wonTeamMatchScoreId = batMatchDetail.getPkMatchDetId();
        selectTeamView(view);
        deselectTeamView(viewTeam2);
    }

    @OnClick(R.id.viewTeam2)
    public void viewTeam2(View view) {
        wonTeamMatchScoreId = bowlMatchDetail.getPkMatchDetId();
        selectTeamView(view);
        deselectTeamView(viewTeam1);
    }

    /**
     * Chooses the end path. wonTeamMatchScoreId is not reset here, so a team picked earlier stays
     * chosen.
     */
    @OnClick(R.id.viewEnd)
    public void viewEnd(View view) {
        isContinue = false;
        btnOk.setVisibility(View.VISIBLE);
        isEnd = true;
        selectTeamView(view);
        deselectTeamView(viewContinue);

        layEndMain.setVisibility(View.VISIBLE);
        layContinueMain.setVisibility(View.GONE);

        // Ending the first innings asks for revised overs and target for the chase. Ending the
        // second asks for the winner and margin.
        if (currentInning == 1) {
            tvInfoMsgEnd.setText(getString(R.string.dl_first_inning_end_msg));

            layEndSecond.setVisibility(View.GONE);
            layEndFirst.setVisibility(View.VISIBLE);
        } else {
            layEndSecond.setVisibility(View.VISIBLE);
            layEndFirst.setVisibility(View.GONE);

            tvInfoMsgEnd.setText(getString(R.string.title_select_won_team));
        }
    }

    /**
     * Chooses the continue path and resets the winner to -1, dropping any team picked under End.
     */
    @OnClick(R.id.viewContinue)
    public void viewContinue(View view) {
        isContinue = true;
        btnOk.setVisibility(View.VISIBLE);
        isEnd = false;
        selectTeamView(view);
        deselectTeamView(viewEnd);
        layEndMain.setVisibility(View.GONE);
        layContinueMain.setVisibility(View.VISIBLE);
        wonTeamMatchScoreId = -1;
        if (currentInning == 1) {
            tvInfoMsgCont.setText(getString(R.string.dl_first_inning_continue_msg));

            // A first-innings continue needs only the new overs, so the runs row is hidden.
            layRunCont.setVisibility(View.GONE);
        } else {
            tvInfoMsgCont.setText(getString(R.string.dl_second_inning_continue_msg));
            layRunCont.setVisibility(View.VISIBLE);
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity has saved its
     * state, without the IllegalStateException a plain commit would throw. In that case the dialog
     * may not be restored after recreation.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Cancel stores nothing; the model objects are only changed on OK.
                Utils.hideKeyboard(getActivity(), btnCancel);
                getDialog().dismiss();
                break;

            case R.id.btnOk:
                // runPending stays 0 unless the second-innings end path sets a margin, or -1 for a
                // tie.
                int runPending = 0;
                MatchScoreCardActivity matchScoreCardActivity = ((MatchScoreCardActivity) getActivity());
                // validateCase5 only checks the format of the lost overs. setDLSTarget checks the
                // range, stores the revision and dismisses the dialog itself.
                if (isDLS) {
                    if (validateCase5())
                        setDLSTarget();
                } else if (isContinue) {
                    if (currentInning == 1) {
                        if (!validateCase1())
                            return;

                        // A first-innings continue cuts both innings to the typed overs and
                        // records the cut on the match. No target is set here.
                        match.setIsVJD(1);
                        match.setOverReduce(edtOversCont.getText().toString());

                        caseType = 1;

                        batMatchDetail.setRevisedOvers(edtOversCont.getText().toString());
                        bowlMatchDetail.setRevisedOvers(edtOversCont.getText().toString());

                        // The note is built from the objects already updated above, before they
                        // are written to the database.
                        insertMatchNoteOverReduce();
                    } else {
                        // A second-innings continue sets both the new overs and the new target on
                        // both rows.
                        if (!validateCase2())
                            return;
                        match.setIsVJD(1);

                        caseType = 2;

                        batMatchDetail.setRevisedOvers(edtOversCont.getText().toString());
                        batMatchDetail.setRevisedTarget(Integer.parseInt(edtRunsCont.getText().toString()));

                        bowlMatchDetail.setRevisedOvers(edtOversCont.getText().toString());
                        bowlMatchDetail.setRevisedTarget(Integer.parseInt(edtRunsCont.getText().toString()));

                        insertMatchNoteVJDSecond();
                    }

                    // Each continue case stores the match and then both MatchScore rows by their
                    // own pk before notifying the activity.
                    NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueForDL());
                    NorviRex.getApp().database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                    NorviRex.getApp().database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());

                    matchScoreCardActivity.updateDLrevisedTarget(caseType, match, batMatchDetail, bowlMatchDetail, wonTeamMatchScoreId, runPending);
                    Utils.hideKeyboard(getActivity(), view);
                    getDialog().dismiss();
                } else if (isEnd) {
                    match.setIsVJD(1);
                    if (currentInning == 1) {
                        if (!validateCase3())
                            return;
                        // First-innings end: the typed overs and target become the chase's limits
                        // on both rows, and the note is added after the database writes.
                        caseType = 3;
                        batMatchDetail.setRevisedOvers(edtOversEnd.getText().toString());
                        batMatchDetail.setRevisedTarget(Integer.parseInt(edtRunsEnd.getText().toString()));

                        bowlMatchDetail.setRevisedOvers(edtOversEnd.getText().toString());
                        bowlMatchDetail.setRevisedTarget(Integer.parseInt(edtRunsEnd.getText().toString()));

                        NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueForDL());
                        NorviRex.getApp().database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                        NorviRex.getApp().database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());
                        insertMatchNoteVJDFirst();
                    } else {
                        if (!validateCase4())
                            return;

                        //if tie then add 1 run else reduce bat team runs from bat team target to v get won team's run
                        int revisedTarget = 0;
                        if (cbTie.isChecked()) {
                            // A tie is stored as a target one above the batting total, e.g. 150
                            // gives 151. runPending -1 tells the activity the result is a tie.
                            revisedTarget = batMatchDetail.getTotalRun() + 1;
                            caseType = 4;
                            // The innings ends now, so its revised overs are the overs already
                            // played.
                            batMatchDetail.setRevisedOvers(batMatchDetail.getOversPlayed());
                            bowlMatchDetail.setRevisedOvers(batMatchDetail.getOversPlayed());

                            NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueForDL());

                            batMatchDetail.setRevisedTarget(revisedTarget);
                            bowlMatchDetail.setRevisedTarget(revisedTarget);

                            NorviRex.getApp().database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                            NorviRex.getApp().database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());

                            runPending = -1;
                        } else {
                            // The target is derived from the margin so that it encodes the result.
                            // With a total of 150 and a margin of 10, a batting-side win gives 141
                            // and a bowling-side win gives 161. These are the inverse of the
                            // second-innings rules in setDLSTarget.
                            runPending = Integer.parseInt(edtRunsWin.getText().toString());
                            if (wonTeamMatchScoreId == batMatchDetail.getPkMatchDetId()) {
                                revisedTarget = (batMatchDetail.getTotalRun() + 1) - runPending;
                            } else if (wonTeamMatchScoreId == bowlMatchDetail.getPkMatchDetId()) {
                                revisedTarget = (batMatchDetail.getTotalRun()) + runPending + 1;
                            }
                            // Rejects margins that would push the target to zero or below, e.g. a
                            // batting total of 20 with a batting-side margin of 25 gives -4. It
                            // also stops a winner id that matches neither row, which leaves the
                            // target at 0.
                            if (revisedTarget <= 0) {
                                Utils.showToast(getActivity(), getString(R.string.error_proper_run), 1, true);
                                return;
                            }

                            caseType = 4;

                            batMatchDetail.setRevisedOvers(batMatchDetail.getOversPlayed());
                            bowlMatchDetail.setRevisedOvers(batMatchDetail.getOversPlayed());

                            // The match row is stored before the targets are set; the two
                            // MatchScore rows are stored after, so they carry the target.
                            NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueForDL());

                            batMatchDetail.setRevisedTarget(revisedTarget);
                            bowlMatchDetail.setRevisedTarget(revisedTarget);

                            NorviRex.getApp().database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                            NorviRex.getApp().database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());
                        }
                    }
                    Utils.hideKeyboard(getActivity(), view);
                    matchScoreCardActivity.updateDLrevisedTarget(caseType, match, batMatchDetail, bowlMatchDetail, wonTeamMatchScoreId, runPending);

                    getDialog().dismiss();
                }

                break;
            case R.id.btnCalculateTarget:
                if (validateCase5()) {
                    // The field is read again here so the request uses exactly the validated text.
                    lostOver = edtOversLost.getText().toString();
                    getRevisedTarget();
                }
        }
    }

    /**
     * Compares overs played plus overs lost with the innings length to decide between continuing
     * with fewer overs and ending the innings now. It then stores the revision, records a MatchDLS
     * row and reports it to the activity.
     */
    public final void setDLSTarget() {
        Utils.hideKeyboard(getActivity(), btnOk);
        int runPending = 0;
        MatchScoreCardActivity matchScoreCardActivity = ((MatchScoreCardActivity) getActivity());

        float totalOverBall = (Utils.isEmptyString(batMatchDetail.getRevisedOvers())) ? Utils.getOverToBalls(match.getOvers()) : Utils.getOverToBalls(batMatchDetail.getRevisedOvers());
        float totalPlayedBall = Utils.getOverToBalls(batMatchDetail.getOversPlayed()) + Utils.getOverToBalls(lostOver);
        // If the lost overs exceed what remains, an error toast is shown and nothing is stored.
        if (totalPlayedBall > totalOverBall) {
            Utils.showToast(getActivity(), getString(R.string.error_over_lost_not_morethen), 1, true);
            return;
        } else if (totalPlayedBall < totalOverBall) {
            isContinue = true;
            isEnd = false;
        } else {
            isEnd = true;
            isContinue = false;
        }
        // Whole overs are kept as the innings writes its overs played ("1", not "1.0").
        String totalOvers = Utils.getBallToOver(totalOverBall - Utils.getOverToBalls(lostOver)).replaceAll("\\.0$", "");
        if (isContinue) {
            // The case number follows the innings as in the VJD path: 1 for the first innings, 2
            // for the second.
            caseType = currentInning == 1 ? 1 : 2;
            batMatchDetail.setRevisedOvers(totalOvers);
            bowlMatchDetail.setRevisedOvers(totalOvers);

            match.setIsDL(1);
            if (currentInning == 1) {
                // A first innings records the new length as the match's over reduction. Only a
                // second-innings continue also sets the server target.
                match.setOverReduce(totalOvers);
                insertMatchNoteDLSFirst(totalOvers);
            } else {
                batMatchDetail.setRevisedTarget(revisedTarget);
                bowlMatchDetail.setRevisedTarget(revisedTarget);
                insertMatchNoteDLSSecond(totalOvers);
            }

            NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueForDL());
            NorviRex.getApp().database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
            NorviRex.getApp().database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());

            // Snapshots the interrupted innings: match, batting team, inning, runs, wickets, overs
            // played and overs lost. Both the continue and end branches insert one such row.
            MatchDLS matchDLS = new MatchDLS(match.getPkMatchId(), batMatchDetail.getFkTeamId(), batMatchDetail.getInning(), batMatchDetail.getTotalRun(), batMatchDetail.getTotalWicket(), batMatchDetail.getOversPlayed(), lostOver);
            NorviRex.getApp().database.insert(NorviRexContract.MatchDLS.TABLE, new ContentValues[]{matchDLS.getContentValues()});

            matchScoreCardActivity.updateDLrevisedTarget(caseType, match, batMatchDetail, bowlMatchDetail, wonTeamMatchScoreId, runPending);
            getDialog().dismiss();
        } else if (isEnd) {
            match.setIsDL(1);
            batMatchDetail.setRevisedOvers(totalOvers);
            bowlMatchDetail.setRevisedOvers(totalOvers);

            // When the innings ends, the server target is stored on both rows. After a first
            // innings it is the chase's target.
            batMatchDetail.setRevisedTarget(revisedTarget);
            bowlMatchDetail.setRevisedTarget(revisedTarget);

            NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueForDL());
            NorviRex.getApp().database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
            NorviRex.getApp().database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());

            MatchDLS matchDLS = new MatchDLS(match.getPkMatchId(), batMatchDetail.getFkTeamId(), batMatchDetail.getInning(), batMatchDetail.getTotalRun(), batMatchDetail.getTotalWicket(), batMatchDetail.getOversPlayed(), lostOver);
            NorviRex.getApp().database.insert(NorviRexContract.MatchDLS.TABLE, new ContentValues[]{matchDLS.getContentValues()});
            if (currentInning == 1) {
                // A first-innings end leaves the winner at -1 and runPending at 0.
                caseType = 3;
            } else {
                // Second-innings end is settled from the target: one above the total means a tie
                // (runPending -1). At or above the target, the batting side wins by
                // total + 1 - target, e.g. 160 vs 150 gives 11. Below, the bowling side wins by
                // target - total - 1, e.g. 150 vs 140 gives 9.
                if (revisedTarget == batMatchDetail.getTotalRun() + 1) {
                    caseType = 4;
                    runPending = -1;
                } else if (batMatchDetail.getTotalRun() >= revisedTarget) {
                    caseType = 4;
                    runPending = batMatchDetail.getTotalRun() + 1 - revisedTarget;
                    wonTeamMatchScoreId = batMatchDetail.getPkMatchDetId();
                } else {
                    caseType = 4;
                    runPending = (revisedTarget - batMatchDetail.getTotalRun()) - 1;
                    wonTeamMatchScoreId = bowlMatchDetail.getPkMatchDetId();
                }
            }

            matchScoreCardActivity.updateDLrevisedTarget(caseType, match, batMatchDetail, bowlMatchDetail, wonTeamMatchScoreId, runPending);
            getDialog().dismiss();
        }
    }

    /**
     * Requests the DLS target for the typed lost overs and shows it. On a positive target it also
     * reveals OK, so setDLSTarget can then use revisedTarget.
     */
    public final void getRevisedTarget() {
        JsonObject param = new JsonObject();
        param.addProperty("match_id", match.getPkMatchId());
        param.addProperty("over_lost", lostOver);
        Logger.d("request " + param);

        // Sent with the device id and access token. The call is queued under the tag
        // get_dls_score.
        ApiCallManager.enqueue("get_dls_score", NorviRex.apiClient.getRevisedTarget(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), param), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The reply can arrive after the dialog has been dismissed. In that case views and
                // getString must not be touched.
                if (!isAdded()) return;
                // On an error the reply is only logged: the target text stays as it was and OK is
                // not shown.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject == null) return;
                Logger.d("jsonObject " + jsonObject.toString());


                try {
                    // Converted to an org.json object so optInt can supply the default for a
                    // missing target.
                    JSONObject jsObject = new JSONObject(jsonObject.toString());
                    // A missing or non-numeric "target" gives 0, which shows the error text; OK is
                    // then hidden.
                    revisedTarget = jsObject.optInt("target");
                    tvRevisedTarget.setVisibility(View.VISIBLE);
                    if (revisedTarget > 0) {
                        // The shown overs use the same derivation as setDLSTarget, so the message
                        // matches what OK will store.
                        float totalOverBall =  (Utils.isEmptyString(batMatchDetail.getRevisedOvers())) ?  Utils.getOverToBalls(match.getOvers()) :  Utils.getOverToBalls(batMatchDetail.getRevisedOvers());
                        String totalOvers = Utils.getBallToOver(totalOverBall - Utils.getOverToBalls(lostOver)).replaceAll("\\.0$", "");

                        tvRevisedTarget.setText(getString(R.string.dls_revised_target_is, "" + revisedTarget, totalOvers));
                    } else {
                        tvRevisedTarget.setText(getString(R.string.dls_revised_target_error));
                    }
                    btnOk.setVisibility(revisedTarget > 0 ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Records the overs cut with the overs reached so far. A JSONException is only printed, and
     * the note is still inserted with whatever keys were already added.
     */
    public final void insertMatchNoteOverReduce() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reduce_over", edtOversCont.getText().toString());
            jsonObject.put("current_over", batMatchDetail.getOversPlayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 15);
    }

    /**
     * The VJD notes use the keys revise_target and revise_over, while the DLS notes use
     * revised_target and revised_over. Anything reading the notes depends on these exact names.
     */
    public final void insertMatchNoteVJDFirst() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_over", batMatchDetail.getOversPlayed());
            jsonObject.put("revise_target", edtRunsEnd.getText().toString());
            jsonObject.put("revise_over", edtOversEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 16);
    }

    /**
     * Takes the computed remaining overs as a parameter, because the DLS path has no typed overs
     * field.
     */
    public final void insertMatchNoteDLSFirst(String totalOvers) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("overs", batMatchDetail.getOversPlayed());
            jsonObject.put("revised_over", totalOvers);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 28);
    }

    public final void insertMatchNoteVJDSecond() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_over", batMatchDetail.getOversPlayed());
            jsonObject.put("revise_target", edtRunsCont.getText().toString());
            jsonObject.put("revise_over", edtOversCont.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 17);
    }

    /**
     * Stores the server target as a number, where the VJD notes store the typed text.
     */
    public final void insertMatchNoteDLSSecond(String revisedOvers) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("overs", batMatchDetail.getOversPlayed());
            jsonObject.put("revised_target", revisedTarget);
            jsonObject.put("revised_over", revisedOvers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 27);
    }

    /**
     * Second-innings continue. The target must exceed the current total, so a total of 120 with a
     * target of 120 is refused. The new overs must be above the overs played and no more than the
     * match overs.
     */
    public final boolean validateCase2() {
        if (Utils.isEmptyString(edtOversCont.getText().toString()) || Utils.isEmptyString(edtRunsCont.getText().toString())) {
            Utils.showToast(getActivity(), getString(R.string.error_reduce_over_or_run_blank), 1, true);
            return false;
        } else if (Integer.parseInt(edtRunsCont.getText().toString()) <= batMatchDetail.getTotalRun()) {
            Utils.showToast(getActivity(), getString(R.string.error_revised_target_not_less), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) <= Double.parseDouble(batMatchDetail.getOversPlayed())) {
            Utils.showToast(getActivity(), getString(R.string.error_revised_over_not_less), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) > Double.parseDouble(match.getOvers())) {
            Utils.showToast(getActivity(), getString(R.string.error_revised_over_not_more), 1, true);
            return false;
        } else if (edtOversCont.getText().toString().contains(".")) {
            String[] arr = edtOversCont.getText().toString().split("\\.");
            if (arr.length > 1 && Integer.parseInt(arr[1]) > 5) {
                Utils.showToast(getActivity(), getString(R.string.error_reduce_over_round), 1, true);
                return false;
            } else if (arr.length == 1) {
                Utils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
                return false;
            }
        }
        return true;
    }

    /**
     * First-innings end. There is no check against overs played, since the typed overs are for the
     * chase. The overs must be above 0 and no more than the match overs, and the target must be at
     * least 1.
     */
    public final boolean validateCase3() {
        if (Utils.isEmptyString(edtOversEnd.getText().toString()) || Utils.isEmptyString(edtRunsEnd.getText().toString())) {
            Utils.showToast(getActivity(), getString(R.string.error_reduce_over_or_run_blank), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversEnd.getText().toString()) > Double.parseDouble(match.getOvers())) {
            Utils.showToast(getActivity(), getString(R.string.error_reduse_over_not_more), 1, true);
            return false;
        } else if (Integer.parseInt(edtRunsEnd.getText().toString()) < 1) {
            Utils.showToast(getActivity(), getString(R.string.error_reduce_run_not_more), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversEnd.getText().toString()) <= 0) {
            Utils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
            return false;
        } else if (edtOversEnd.getText().toString().contains(".")) {
            String[] arr = edtOversEnd.getText().toString().split("\\.");
            if (arr.length > 1 && Integer.parseInt(arr[1]) > 5) {
                Utils.showToast(getActivity(), getString(R.string.error_reduce_over_round), 1, true);
                return false;
            } else if (arr.length == 1) {
                Utils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only that the lost overs are present and well formed, so "0" passes. The range
     * against the remaining overs is checked in setDLSTarget, and Calculate Target sends the value
     * as typed.
     */
    public final boolean validateCase5() {
        if (Utils.isEmptyString(edtOversLost.getText().toString())) {
            Utils.showToast(getActivity(), getString(R.string.error_over_lost), 1, true);
            return false;
        } else if (edtOversLost.getText().toString().contains(".")) {
            String[] arr = edtOversLost.getText().toString().split("\\.");
            if (arr.length > 1 && Integer.parseInt(arr[1]) > 5) {
                Utils.showToast(getActivity(), getString(R.string.error_reduce_over_round), 1, true);
                return false;
            } else if (arr.length == 1) {
                Utils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
                return false;
            }
        }

        return true;
    }

    /**
     * First-innings continue. The new overs must be above the overs played and no more than the
     * match overs, with a ball part of 0 to 5.
     */
    public final boolean validateCase1() {

        if (Utils.isEmptyString(edtOversCont.getText().toString())) {
            Utils.showToast(getActivity(), getString(R.string.error_reduse_over_blank), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) <= Double.parseDouble(batMatchDetail.getOversPlayed())) {
            Utils.showToast(getActivity(), getString(R.string.error_reduse_over_not_less), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) > Double.parseDouble(match.getOvers())) {
            Utils.showToast(getActivity(), getString(R.string.error_reduse_over_not_more), 1, true);
            return false;
        } else if (edtOversCont.getText().toString().contains(".")) {
            String[] arr = edtOversCont.getText().toString().split("\\.");
            if (arr.length > 1 && Integer.parseInt(arr[1]) > 5) {
                Utils.showToast(getActivity(), getString(R.string.error_reduce_over_round), 1, true);
                return false;
            } else if (arr.length == 1) {
                Utils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
                return false;
            }
        }
        return true;
    }

    /**
     * A tie needs nothing more. Otherwise a margin of at least 1 and a chosen team are required.
     */
    public final boolean validateCase4() {
        if (cbTie.isChecked()) {
            return true;
        } else if (Utils.isEmptyString(edtRunsWin.getText().toString())) {
            Utils.showToast(getActivity(), getString(R.string.error_win_run_blank), 1, true);
            return false;
        } else if (Integer.parseInt(edtRunsWin.getText().toString()) < 1) {
            Utils.showToast(getActivity(), getString(R.string.error_win_run_blank), 1, true);
            return false;
        } else if (wonTeamMatchScoreId < 1) {
            Utils.showToast(getActivity(), getString(R.string.error_win_select_team), 1, true);
            return false;
        }
        return true;
    }

    /**
     * The view must be a CardView with imgSelected and cvSelectedBackground children. Both the
     * team cards and the continue/end cards are passed here.
     */
    public final void selectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * Undoes selectTeamView, returning the card to the normal background and lower elevation.
     */
    public final void deselectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    /**
     * Limits typing in the overs fields by matching the text already in the field, not the text
     * the edit would produce.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        public Pattern mPattern;


        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With (3, 1) the pattern accepts up to two digits followed optionally by a dot, or an
            // empty text, or a lone dot. So "12." lets a 5 be typed to give "12.5", after which
            // further typing is refused. "12" lets a third digit through, giving "123", which then
            // accepts no dot.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = mPattern.matcher(dest);
            // Returning "" drops the inserted characters. A deletion has an empty source, so it
            // still goes through. Returning null keeps the edit as typed.
            if (!matcher.matches())
                return "";
            return null;
        }
    }
}
