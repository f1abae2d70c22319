package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchFormatModel;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;

/**
 * The activity is itself the listener for upload progress, date and time picking, resuming live
 * scoring, checked-change events and insights filtering, so all of these callbacks share the state
 * held in the fields below.
 */
public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks, DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener,
        InsightsFilter {


    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.imgTeamA)
    CircleImageView imgTeamA;
    @BindView(R.id.imgTeamB)
    CircleImageView imgTeamB;
    @BindView(R.id.cvTeamA)
    CircleImageView cvTeamA;

    @BindView(R.id.cvTeamB)
    CircleImageView cvTeamB;

    @BindView(R.id.edtCityTown)
    EditText edtCityTown;

    @BindView(R.id.edtGround)
    EditText edtGround;

    @BindView(R.id.ilGrounds)
    TextInputLayout ilGrounds;
    @BindView(R.id.ilCityOrTown)
    TextInputLayout ilCityOrTown;


    @BindView(R.id.ivUmpire)
    CircleImageView ivUmpire;
    @BindView(R.id.ivScorer)
    CircleImageView ivScorer;
    @BindView(R.id.ivLiveStreamer)
    CircleImageView ivLiveStreamer;
    @BindView(R.id.ivOthers)
    CircleImageView ivOthers;

    @BindView(R.id.tvTeamA)
    TextView tvTeamA;
    @BindView(R.id.tvPowerPlayNumber)
    TextView tvPowerPlayNumber;
    @BindView(R.id.tvSelectPowerPlay)
    TextView tvSelectPowerPlay;
    @BindView(R.id.tvUmpireNumber)
    TextView tvUmpireNumber;
    @BindView(R.id.tvScorerNumber)
    TextView tvScorerNumber;
    @BindView(R.id.tvLiveStreamerNumber)
    TextView tvLiveStreamerNumber;
    @BindView(R.id.tvOthersNumber)
    TextView tvOthersNumber;

    @BindView(R.id.tvTeamB)
    TextView tvTeamB;
    @BindView(R.id.tvTeamASquad)
    TextView tvTeamASquad;
    @BindView(R.id.tvTeamBSquad)
    TextView tvTeamBSquad;
    @BindView(R.id.tvInfoOfTheHundred)
    TextView tvInfoOfTheHundred;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.ivStrip)
    ImageView ivStrip;

    /**
     * The field name differs from its view ID, etDateOrTime. Search for the ID when tracing this
     * view in the layout.
     */
    @BindView(R.id.etDateOrTime)
    EditText etDateTime;

    @BindView(R.id.btnSaveForLater)
    Button btnSaveForLater;

    public Match match;
    public int roundId, matchId, matchSubCategoryId, tournamentId;
    public int cityId;
    public int groundId;
    public String matchSettingsData;
    public String powerPlayData;
    public boolean isTournamentMatch;
    public String tournamentMatchType;
    public Team teamA, teamB;
    public Player captainTeamA, captainTeamB;
    public int teamACaptainID = 0;
    public int teamBCaptainID = 0;

    public int tossClick = 0;
    /**
     * The player, impact player, ground, city, official and warning lists start empty rather than
     * null. They can be read or appended to before any data is loaded.
     */
    public ArrayList<Player> teamAPlayers = new ArrayList<>();
    public ArrayList<Player> teamBPlayers = new ArrayList<>();
    public ArrayList<Player> teamASelectedImpactPlayers = new ArrayList<>();
    public ArrayList<Player> teamBSelectedImpactPlayers = new ArrayList<>();

    public DateTimePicker dateTimePicker;
    public Dialog matchDialog;
    public int matchCategoryId;
    public int challengMatchId = -1;
    public boolean isSaveForLater = false;
    public boolean isMatchOfficial = false;
    public ArrayList<Ground> grounds = new ArrayList<>();
    public ArrayList<City> cities = new ArrayList<>();
    public boolean checkExistingMatch = false;
    public int scoringRequestId;
    public MqttManager mqttManager;
    public int groupId = 0;
    public ProgressDialog progressDialog = null;
    public boolean isResumed = false;
    public boolean isClone = false;
    public boolean isDeletable = false;
    public boolean isEnableWalkOver = false;
    public int matchInning = 1;
    public String matchType = "Limited Overs";
    public boolean isWalkOver = false;
    public boolean isAbandon = false;
    public boolean isDelay = false;
    public boolean isCamera = false;
    public int teamAKeeperID = 0;
    public int teamBKeeperID = 0;
    public int teamASubstituteID = 0;
    public int teamBSubstituteID = 0;
    public ArrayList<String> warningList = new ArrayList<>();
    public boolean isTeamVerified = false;
    public ArrayList<MatchOfficials> matchOfficialses = new ArrayList<>();

    @BindView(R.id.lnrMatchType)
    RelativeLayout lnrMatchType;
    @BindView(R.id.chipCloudMatchType)
    ChipCloud chipCloudMatchType;

    @BindView(R.id.lnrPitchType)
    RelativeLayout lnrPitchType;
    @BindView(R.id.chipCloudPitchType)
    ChipCloud chipCloudPitchType;
    @BindView(R.id.etOvers)
    EditText etOvers;

    @BindView(R.id.rbLeather)
    RadioButton rbLeather;
    @BindView(R.id.rbTennis)
    RadioButton rbTennis;
    @BindView(R.id.rbOther)
    RadioButton rbOther;

    @BindView(R.id.lnrMatchFormat)
    LinearLayout lnrMatchFormat;
    @BindView(R.id.spinMatchFormat)
    Spinner spinMatchFormat;

    @BindView(R.id.layPowerPlay)
    LinearLayout layPowerPlay;

    public ArrayList<MatchFormatModel> matchFormat = new ArrayList<>();
    public ArrayList<TitleValueModel> matchTypes = new ArrayList<>();
    public ArrayList<TitleValueModel> pitchTypes = new ArrayList<>();
    public String selectedPitchType;

    @BindView(R.id.tvNote)
    TextView tvNote;
    public ResumeLiveScoreManager resumeLiveScoreManager;
    public int wonTeamId;

    @BindView(R.id.etOversLimit)
    EditText etOversLimit;
    public int ballsPerBowler;
    public int balls;
    public int matchOvers;

    @BindView(R.id.ilOvers)
    TextInputLayout ilOvers;

    @BindView(R.id.ilOversPair)
    TextInputLayout ilOversPair;

    @BindView(R.id.etOversPair)
    EditText etOversPair;

    @BindView(R.id.etBalls)
    EditText etBalls;

    @BindView(R.id.ilBalls)
    TextInputLayout ilBalls;

    public int oversPerBowler;
    public int overPerPair;
    @BindView(R.id.lnrBallType)
    LinearLayout lnrBallType;

    @BindView(R.id.layTeamA1)
    FrameLayout layTeamA1;
    @BindView(R.id.layTeamA2)
    FrameLayout layTeamA2;
    @BindView(R.id.layTeamB1)
    FrameLayout layTeamB1;
    @BindView(R.id.layTeamB2)
    FrameLayout layTeamB2;

    /**
     * These views carry a 1 suffix and form a second set of team views alongside imgTeamA, tvTeamA
     * and the rest. A change to how a team is shown may need to be made in both sets.
     */
    @BindView(R.id.imgTeamA1)
    CircleImageView imgTeamA1;
    @BindView(R.id.tvTeamA1)
    TextView tvTeamA1;
    @BindView(R.id.tvTeamASquad1)
    TextView tvTeamASquad1;
    @BindView(R.id.cvTeamA1)
    CircleImageView cvTeamA1;

    @BindView(R.id.imgTeamB1)
    CircleImageView imgTeamB1;
    @BindView(R.id.tvTeamB1)
    TextView tvTeamB1;
    @BindView(R.id.tvTeamBSquad1)
    TextView tvTeamBSquad1;
    @BindView(R.id.cvTeamB1)
    CircleImageView cvTeamB1;

    @BindView(R.id.imgCaptainTeamA)
    CircleImageView imgCaptainTeamA;
    @BindView(R.id.imgCaptainTeamB)
    CircleImageView imgCaptainTeamB;
    @BindView(R.id.imgCaptainTeamA1)
    CircleImageView imgCaptainTeamA1;
    @BindView(R.id.imgCaptainTeamB1)
    CircleImageView imgCaptainTeamB1;
    @BindView(R.id.imgPlusA)
    ImageView imgPlusA;
    @BindView(R.id.imgPlusB)
    ImageView imgPlusB;
    @BindView(R.id.imgPlusA1)
    ImageView imgPlusA1;
    @BindView(R.id.imgPlusB1)
    ImageView imgPlusB1;

    public int homeTeamId;
    public TournamentModel tournamentDetails;
    public TeamVerifyViaOtpFragment dialogFragment;
    public PhotoOrVideoUploadManager uploadManager;
    @BindView(R.id.viewVS)
    RelativeLayout viewVS;
    @BindView(R.id.viewVS2)
    RelativeLayout viewVS2;
    @BindView(R.id.layTeamNameA1)
    LinearLayout layTeamNameA1;
    @BindView(R.id.layTeamNameB1)
    LinearLayout layTeamNameB1;
    @BindView(R.id.layTeamNameA2)
    LinearLayout layTeamNameA2;
    @BindView(R.id.layTeamNameB2)
    LinearLayout layTeamNameB2;
    @BindView(R.id.layOvers)
    LinearLayout layOvers;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.layoutMatchData)
    LinearLayout layoutMatchData;
    @BindView(R.id.layoutButtonSaveOrNext)
    LinearLayout layoutButtonSaveOrNext;

    /**
     * This field is static and not final, so every instance shares one value and any assignment
     * changes it for all of them.
     */
    public static long DELAY_TIME = 1000;

    public StartIndividualMatchBroadcastReceiver startIndividualMatchBroadcastReceiver;
    public boolean isSchedule = false;

    /**
     * After added new cities or town
     * get updated list of cities, town with broadcast and update in adapter
     */
    public SyncReceiver receiver;

    /**
     * This is an inner, non-static class, so each receiver holds a reference to its activity. That
     * reference is what lets it read progressDialog and call setAdapterForCityTown directly.
     */
    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive can still arrive after finish() has been called, and skipping it then
            // keeps the dialog dismiss and the adapter rebuild away from a closing activity.
            if (!StartMatchActivityNew.this.isFinishing()) {
                // progressDialog starts as null and stays null unless a dialog has been assigned,
                // so the check is needed before dismissing.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                setAdapterForCityTown();

            }
        }

    }

}
