/*
 * Sets up a cricket match: two teams and their squads, match type or format, overs or balls, pitch
 * and ball type, venue and start time. The launch intent picks one of three modes: a fresh match,
 * a resumed one read from extras and the local database, or a clone fetched from the server and
 * then detached so that saving makes a new match. A save validates the form, then runs
 * checkTeamAdmin and createMatch, or updateMatch, followed by removePlayingSquad, addPlayingSquad
 * for team A then team B, and continueAddPlayingSquadFlow. The flags isWalkOver, isAbandon,
 * isDelay, isCamera, isMatchOfficial and isSaveForLater choose the next screen, and tossClick
 * records how far the squad upload got.
 */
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
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.ButterKnife;
import com.norvirex.android.chipcloud.ChipListener;
import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import java.lang.reflect.Type;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ContentValues;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.PlayingSquad;
import com.google.gson.JsonObject;
import android.content.ActivityNotFoundException;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView;
import androidx.core.app.ActivityOptionsCompat;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.search.CityGroundSearchActivityKt;
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt;
import java.util.Date;
import butterknife.OnClick;
import com.norvirex.norvirex.FirebaseHelper;
import com.rommansabbir.animationx.AnimationXExtensionsKt;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.google.gson.JsonArray;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.api.request.AddPlayingSquadRequest;
import android.text.Spannable;
import android.text.SpannableString;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.model.FilterModel;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.norvirex.norvirex.model.PowerPlayOver;

public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks, DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener,
        InsightsFilter {


    /**
     * validate scrolls this to the top after it flags a missing squad or a missing ball type.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.imgTeamA)
    CircleImageView imgTeamA;
    @BindView(R.id.imgTeamB)
    CircleImageView imgTeamB;
    /**
     * Circle behind team A's logo. setTeamAData and setCloneTeamAData tint it white once a team is
     * chosen, and they give cvTeamA1 the same tint.
     */
    @BindView(R.id.cvTeamA)
    CircleImageView cvTeamA;

    @BindView(R.id.cvTeamB)
    CircleImageView cvTeamB;

    /**
     * City field. A click or focus opens the city search screen with request code 8, and the
     * result writes the name here and sets cityId. Once stored cities exist, a watcher added by
     * setAdapterForCityTown clears the ground whenever this text changes.
     */
    @BindView(R.id.edtCityTown)
    EditText edtCityTown;

    /**
     * Ground field. A click or focus opens the ground search (request code 9) only when cityId is
     * set or can be looked up from the city text; otherwise an error bar asks for a valid city. A
     * typed name with no matching ground id is sent as a new ground name by createMatch and
     * updateMatch.
     */
    @BindView(R.id.edtGround)
    EditText edtGround;

    @BindView(R.id.ilGrounds)
    TextInputLayout ilGrounds;
    @BindView(R.id.ilCityOrTown)
    TextInputLayout ilCityOrTown;


    /**
     * Official icons. setMatchOfficials switches a border to the accent colour when at least one
     * official of that kind is assigned, and the matching tv...Number badge shows the count.
     */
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
    /**
     * Badge with the highest power play number. It stays hidden until onActivityResult (request 7)
     * or getPowerPlayData reports a number above 0.
     */
    @BindView(R.id.tvPowerPlayNumber)
    TextView tvPowerPlayNumber;
    /**
     * Opens the power play picker through the tvSelectPowerPlay click handler, which first
     * requires a non-empty overs value.
     */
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
    /**
     * Explanation line for the two special formats. Its click handler opens the pair cricket page
     * when matchType is Pair Cricket and the other format's page for any other type.
     */
    @BindView(R.id.tvInfoOfTheHundred)
    TextView tvInfoOfTheHundred;

    /**
     * Main action. Its label reads next-to-toss for most types and next-to-setup for Pair Cricket.
     * In schedule mode it is hidden, which leaves Save for Later as the only action.
     */
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Decorative strip, shown as soon as animateViews starts moving the team header.
     */
    @BindView(R.id.ivStrip)
    ImageView ivStrip;

    /**
     * Start date and time in the format "EE, MMM dd yyyy hh:mm a". It starts at the current time,
     * changes only through the date/time picker, and is converted with Utils.getUTCTimeZoneDate
     * before it is sent or stored.
     */
    @BindView(R.id.etDateOrTime)
    EditText etDateTime;

    /**
     * Save for Later. It runs scheduleMatch, which saves the match without going on to the toss.
     * In schedule mode onCreate restyles it as the primary button.
     */
    @BindView(R.id.btnSaveForLater)
    Button btnSaveForLater;

    /**
     * Current match. It is null for a fresh match, comes from the intent when resuming, and comes
     * from getMatchData when cloning, after which getCreateMatchFormData sets it back to null. It
     * is reloaded from the local database after createMatch or updateMatch succeed. Many branches
     * test it to choose between creating and updating.
     */
    public Match match;
    /**
     * tournamentId is sent with the delete and delete-permission requests together with the match
     * id.
     */
    public int roundId, matchId, matchSubCategoryId, tournamentId;
    /**
     * Selected city id, 0 when none. updateMatch, createMatch, getTournamentData and the ground
     * field handlers re-derive it from the city text, so a typed city name that matches a stored
     * city still resolves to an id.
     */
    public int cityId;
    /**
     * Selected ground id. 0 means the ground text did not match a stored ground; the request then
     * carries the typed name instead, and the server's ground_details reply supplies the new id.
     */
    public int groundId;
    /**
     * Scoring settings JSON returned by the settings screen (request 11) for a match that does not
     * exist yet. createMatch posts it through setMatchSettings once the match has been created.
     */
    public String matchSettingsData;
    /**
     * Power play JSON from the power play screen (request 7). When it is non-empty, the save flows
     * call setPowerPlayOfMatch, which posts it for inning 1 and then does the routing itself.
     */
    public String powerPlayData;
    public boolean isTournamentMatch;
    /**
     * Match type remembered for the tournament. getTournamentData reads it from preferences, and
     * getCreateMatchFormData copies it from matchType when editing.
     */
    public String tournamentMatchType;
    public Team teamA, teamB;
    public Player captainTeamA, captainTeamB;
    /**
     * Captain player id for team A, 0 when none. It is written by the squad screen result and by
     * the captain lookups in setPlayerData and getMatchData. addPlayingSquad sends it, and
     * insertTeamAPlayingSquad marks the matching row as captain.
     */
    public int teamACaptainID = 0;
    public int teamBCaptainID = 0;

    /**
     * Progress of the squad upload. 0: the match still has to be created or updated; 1: team A's
     * squad call succeeded; 2: team B's call succeeded. btnNext and the unequal-squad confirmation
     * in validate dispatch on it: 0 creates or updates, 1 posts team A's squad, 2 posts team B's.
     * Error replies and the create, update and final routing steps set it back to 0.
     */
    public int tossClick = 0;
    /**
     * Regular playing members of each squad. Substitutes are removed from these lists when a squad
     * is loaded, and impact players are kept in the separate lists below.
     */
    public ArrayList<Player> teamAPlayers = new ArrayList<>();
    public ArrayList<Player> teamBPlayers = new ArrayList<>();
    /**
     * Impact players per team. They are sent and stored only when matchType is Limited Overs or
     * Box Cricket; for every other type addPlayingSquad and the insert methods skip them.
     */
    public ArrayList<Player> teamASelectedImpactPlayers = new ArrayList<>();
    public ArrayList<Player> teamBSelectedImpactPlayers = new ArrayList<>();

    /**
     * Reports picks back through onDateTimePicked, which writes the chosen value into etDateTime.
     */
    public DateTimePicker dateTimePicker;
    /**
     * Progress dialog shown while ResumeLiveScoreManager syncs a match picked through request 5.
     * callScoreBoardActivity hides it.
     */
    public Dialog matchDialog;
    /**
     * The category id and the sub-category id come from the selected match format only while the
     * format spinner is visible. Otherwise they keep their previous values, which are 0 on a fresh
     * screen.
     */
    public int matchCategoryId;
    /**
     * Passed unchanged into the create request; nothing in this screen changes it from -1.
     */
    public int challengMatchId = -1;
    /**
     * Set by scheduleMatch and cleared by btnNext. When true, the squad flow closes the screen
     * after saving instead of opening the toss, and verifyTeam creates the match with isCreate
     * false.
     */
    public boolean isSaveForLater = false;
    /**
     * Set by the officials buttons so that the post-save routing opens
     * MatchOfficialSelectionActivity with request 10. btnNext and scheduleMatch clear it.
     */
    public boolean isMatchOfficial = false;
    /**
     * Grounds of the selected city. setAdapterForGround and setMatchData reload them from the
     * local database, and createMatch and updateMatch do so when the list is empty, before
     * matching the ground name. The list is cleared whenever the city text changes.
     */
    public ArrayList<Ground> grounds = new ArrayList<>();
    /**
     * Cities read from the local database by setAdapterForCityTown. createMatch, updateMatch and
     * getTournamentData match the city text against them by name, ignoring case.
     */
    public ArrayList<City> cities = new ArrayList<>();
    public boolean checkExistingMatch = false;
    /**
     * Scoring request id from subscribeStartMatchRequestMqtt, sent as the last field of the create
     * request. It stays 0 when no request was subscribed.
     */
    public int scoringRequestId;
    public MqttManager mqttManager;
    public int groupId = 0;
    /**
     * Progress dialog shared by the metadata sync in setAdapterForCityTown and by syncGroundData.
     * syncGroundData opens a new one only while this is null. The dialog in checkTeamAdmin is a
     * separate local variable that shadows this field.
     */
    public ProgressDialog progressDialog = null;
    /**
     * True when the screen continues a match that already exists, either from the intent or after
     * callScoreBoardActivity. It blocks team changes, skips the header animation in setTeamAData
     * and setTeamBData, and sends saves through updateMatch.
     */
    public boolean isResumed = false;
    public boolean isClone = false;
    /**
     * Set when checkUserCanDeleteMatch gets a successful reply. onCreateOptionsMenu then shows the
     * overflow with delete, with round mapping for tournaments, and with settings.
     */
    public boolean isDeletable = false;
    /**
     * Set by startAnimation once both teams are shown. A match that is not deletable then still
     * gets the overflow menu, but without the delete item.
     */
    public boolean isEnableWalkOver = false;
    /**
     * Innings per side sent with the match: 2 for Unlimited Overs and 1 for the other chip types.
     * A visible match format overrides it with the format's own innings count.
     */
    public int matchInning = 1;
    /**
     * Default type until a match type chip is chosen. Deselecting the chip sets it to "".
     */
    //match type param
    public String matchType = "Limited Overs";
    /**
     * One-shot requests raised from the overflow menu for a match that does not exist yet. The
     * match is created first, and the post-save routing then opens the matching dialog or picker.
     * walkoverDialog, abandonDialog, delayDialog and selectImage each clear their own flag.
     */
    public boolean isWalkOver = false;
    public boolean isAbandon = false;
    public boolean isDelay = false;
    public boolean isCamera = false;
    /**
     * Wicket keeper and substitute ids per team, 0 when none. They come from squad screen results
     * or from the loaded players, and they set the keeper and substitute columns written by the
     * insert methods.
     */
    public int teamAKeeperID = 0;
    public int teamBKeeperID = 0;
    public int teamASubstituteID = 0;
    public int teamBSubstituteID = 0;
    /**
     * Server warnings collected from the message_list of each add_playing_squad reply, each
     * wrapped in <br> tags. removePlayingSquad empties the list before an upload, and after team
     * B's upload showSamePlayerInTeamDialog shows a non-empty list.
     */
    public ArrayList<String> warningList = new ArrayList<>();
    /**
     * Set by verifyTeam. Once it is true, a failed checkTeamAdmin call no longer opens the
     * verification dialog and goes straight to createMatch.
     */
    public boolean isTeamVerified = false;
    /**
     * Officials of the current match, loaded by getMatchOfficials. setMatchOfficials counts them
     * per service id.
     */
    public ArrayList<MatchOfficials> matchOfficialses = new ArrayList<>();

    /**
     * Match type chips. getCreateMatchFormData shows either this row or the match format spinner
     * row, depending on whether the server sent any match formats.
     */
    @BindView(R.id.lnrMatchType)
    RelativeLayout lnrMatchType;
    @BindView(R.id.chipCloudMatchType)
    ChipCloud chipCloudMatchType;

    /**
     * Pitch type chips, hidden when the server sends no pitch types.
     */
    @BindView(R.id.lnrPitchType)
    RelativeLayout lnrPitchType;
    @BindView(R.id.chipCloudPitchType)
    ChipCloud chipCloudPitchType;
    /**
     * Total overs. Its watcher fills etOversLimit and its focus listener clears the overs error.
     * Validation requires a value for Limited Overs, Box Cricket and Pair Cricket.
     */
    @BindView(R.id.etOvers)
    EditText etOvers;

    /**
     * Ball type radios. Their state becomes TENNIS, LEATHER or OTHER in the request, with OTHER
     * sent when neither tennis nor leather is checked.
     */
    @BindView(R.id.rbLeather)
    RadioButton rbLeather;
    @BindView(R.id.rbTennis)
    RadioButton rbTennis;
    @BindView(R.id.rbOther)
    RadioButton rbOther;

    /**
     * Match format row. While it is visible, the selected format supplies matchInning,
     * matchCategoryId and matchSubCategoryId at save time.
     */
    @BindView(R.id.lnrMatchFormat)
    LinearLayout lnrMatchFormat;
    @BindView(R.id.spinMatchFormat)
    Spinner spinMatchFormat;

    /**
     * Power play row, hidden for Pair Cricket.
     */
    @BindView(R.id.layPowerPlay)
    LinearLayout layPowerPlay;

    /**
     * Formats parsed from match_format in getCreateMatchFormData. Spinner positions index straight
     * into this list.
     */
    public ArrayList<MatchFormatModel> matchFormat = new ArrayList<>();
    /**
     * Match types and pitch types from the form data. Chip indexes equal list indexes, which
     * getSelectedMatchTypeIndex, getSelectedPitchTypeIndex and getAstroTurfIndex rely on.
     */
    public ArrayList<TitleValueModel> matchTypes = new ArrayList<>();
    public ArrayList<TitleValueModel> pitchTypes = new ArrayList<>();
    /**
     * Value of the chosen pitch chip, or "" after deselection. It can also come from the match
     * being edited or from the tournament default, and it is sent unchanged with the create and
     * update requests.
     */
    public String selectedPitchType;

    @BindView(R.id.tvNote)
    TextView tvNote;
    /**
     * Continues an already scored match and reports back through callScoreBoardActivity.
     */
    public ResumeLiveScoreManager resumeLiveScoreManager;
    /**
     * Team picked as winner in the walkover dialog, 0 until a team card is tapped. The confirm
     * button rejects 0.
     */
    public int wonTeamId;

    /**
     * Overs allowed per bowler. The etOvers watcher fills it automatically, validation rejects a
     * value above the total overs, and a non-empty value is sent as oversPerBowler.
     */
    @BindView(R.id.etOversLimit)
    EditText etOversLimit;
    /**
     * Balls per bowler for The Hundred: the ball count divided by 5 and rounded, so 100 balls give
     * 20. Other types reset it to 0, and updateMatch stores 0 for them.
     */
    public int ballsPerBowler;
    /**
     * Ball count for The Hundred, read from etBalls. updateMatch stores it only for that type.
     */
    public int balls;
    /**
     * Overs sent with the match: the parsed etOvers value for Limited Overs, Box Cricket and Pair
     * Cricket, and -1 for every other type. The chip listener recognises the same -1 marker when
     * it refills etOvers from a match.
     */
    public int matchOvers;

    /**
     * Layouts that carry the errors for overs, overs per pair and balls; validation writes its
     * messages here.
     */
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

    /**
     * Overs per bowler and overs per pair, parsed at save time. Each keeps its previous value when
     * its field is empty; overs per pair also keeps it when the type is not Pair Cricket.
     */
    public int oversPerBowler;
    public int overPerPair;
    @BindView(R.id.lnrBallType)
    LinearLayout lnrBallType;

    /**
     * Two copies of the team header. The "2" layouts are the starting state; animateViews moves
     * them onto the "1" layouts and then swaps their visibility.
     */
    @BindView(R.id.layTeamA1)
    FrameLayout layTeamA1;
    @BindView(R.id.layTeamA2)
    FrameLayout layTeamA2;
    @BindView(R.id.layTeamB1)
    FrameLayout layTeamB1;
    @BindView(R.id.layTeamB2)
    FrameLayout layTeamB2;

    @BindView(R.id.imgTeamA1)
    CircleImageView imgTeamA1;
    @BindView(R.id.tvTeamA1)
    TextView tvTeamA1;
    //For PlayingSquad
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

    /**
     * Captain photos per team. Each shows the captain's photo or a placeholder, and is cleared
     * when a different team is picked.
     */
    @BindView(R.id.imgCaptainTeamA)
    CircleImageView imgCaptainTeamA;
    @BindView(R.id.imgCaptainTeamB)
    CircleImageView imgCaptainTeamB;
    @BindView(R.id.imgCaptainTeamA1)
    CircleImageView imgCaptainTeamA1;
    @BindView(R.id.imgCaptainTeamB1)
    CircleImageView imgCaptainTeamB1;
    /**
     * Plus icons shown before a team is chosen; setTeamAData and setTeamBData hide them.
     */
    @BindView(R.id.imgPlusA)
    ImageView imgPlusA;
    @BindView(R.id.imgPlusB)
    ImageView imgPlusB;
    @BindView(R.id.imgPlusA1)
    ImageView imgPlusA1;
    @BindView(R.id.imgPlusB1)
    ImageView imgPlusB1;

    /**
     * Home team id taken from a cloned match before getCreateMatchFormData clears match, so that
     * createMatch can still send it when tournament home/away is off.
     */
    public int homeTeamId;
    /**
     * Tournament details from getTournamentDetail. When its home/away flag is 1, the team slots
     * are relabelled home and away, and createMatch sends team A as the home team.
     */
    public TournamentModel tournamentDetails;
    /**
     * Verification dialog shown by openVerificationPlayerSelectionDialog. The MQTT receiver
     * dismisses it when a reply arrives.
     */
    public TeamVerifyViaOtpFragment dialogFragment;
    /**
     * Photo or video picker for the match. It receives activity results with unknown request
     * codes, permission results and saved state, and selectImage creates it when needed.
     */
    public PhotoOrVideoUploadManager uploadManager;
    /**
     * Versus marker. The header animation moves its "2" copy onto its first copy, like the team
     * name blocks.
     */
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
    /**
     * Group of overs inputs, shown for Limited Overs, Box Cricket and Pair Cricket and hidden for
     * the other types.
     */
    @BindView(R.id.layOvers)
    LinearLayout layOvers;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    /**
     * Form and button areas. The header animation fades them in if they are still hidden.
     */
    @BindView(R.id.layoutMatchData)
    LinearLayout layoutMatchData;
    @BindView(R.id.layoutButtonSaveOrNext)
    LinearLayout layoutButtonSaveOrNext;

    /**
     * Static, so every instance shares it. Each ValueAnimator and AlphaAnimation runs for this
     * many milliseconds, and the AnimatorSet waits the same time before it starts.
     */
    public static long DELAY_TIME = 1000;

    /**
     * Receiver for MQTT messages relayed as local broadcasts with action intent_filter_mqtt_data.
     * It is registered only between onResume and onPause.
     */
    public StartIndividualMatchBroadcastReceiver startIndividualMatchBroadcastReceiver;
    /**
     * Schedule mode from the launch extra. It hides btnNext, restyles Save for Later, and changes
     * the title that startAnimation sets.
     */
    public boolean isSchedule = false;

    /**
     * After added new cities or town
     * get updated list of cities, town with broadcast and update in adapter
     */
    public SyncReceiver receiver;

    /**
     * Listens for the intent_action_metadata_sync broadcast after setAdapterForCityTown has
     * started a metadata download because no cities were stored.
     */
    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog and views are touched only while the activity is not finishing.
            if (!StartMatchActivityNew.this.isFinishing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Re-reads the cities. If the download still left none, setAdapterForCityTown
                // enqueues another download; it skips registering the receiver again because one
                // already exists.
                setAdapterForCityTown();

            }
        }

    }



    /**
     * Inflates and binds the views, reads the launch mode, loads teams and the match for resumed
     * or cloned matches, requests the form options and wires the chip listeners. ButterKnife.bind
     * has to follow setContentView, and initPageControls has to follow the bind because it sets
     * listeners on bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so that the inflated layout uses the chosen theme.
        setCustomTheme();
        setContentView(R.layout.activity_start_match_coordinator_new);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // Used for the scoring-request subscription; it is disconnected in onDestroy and when a
        // scoring reply arrives.
        mqttManager = MqttManager.Companion.getInstance(getApplicationContext());

        initPageControls();

        // Resume and clone are separate branches below; if both extras were true, the resume
        // branch wins.
        isResumed = getIntent().getBooleanExtra("resume_score", false);
        isClone = getIntent().getBooleanExtra("extra_is_clone", false);
        // Schedule mode hides the Next button, so the match can only be saved, not started.
        if (getIntent().hasExtra("extra_is_schedule")) {
            isSchedule = getIntent().getExtras().getBoolean("extra_is_schedule");
            if (isSchedule) {
                setTitle(getString(R.string.select_playing_teams));
                btnNext.setVisibility(View.GONE);
                btnSaveForLater.setBackgroundResource(R.drawable.ripple_btn_save);
                btnSaveForLater.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                setTitle(getString(R.string.select_playing_teams));
            }
        } else {
            setTitle(getString(R.string.select_playing_teams));
        }

        DELAY_TIME = 1000;
        // Resume path: the teams and the match arrive as parcelables, setPlayerData reads squads
        // and captains from the local database, and the officials and power play badges are
        // fetched.
        if (isResumed) {
            teamA = getIntent().getExtras().getParcelable("selected_team_a");
            teamB = getIntent().getExtras().getParcelable("selected_team_b");
            match = getIntent().getExtras().getParcelable("match");
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
            roundId = getIntent().getIntExtra("tournament_round_id", 0);

            // DELAY_TIME is static, so it is reset to 1000 above for each new screen and
            // shortened here only for this resumed screen.
            DELAY_TIME = 400;
            setPlayerData();
            getMatchOfficials();
        } else if (isClone) {
            matchId = getIntent().getExtras().getInt("match_id", 0);
            isTournamentMatch = getIntent().getBooleanExtra("is_tournament_match", false);
            if (isTournamentMatch) {
                tournamentId = getIntent().getIntExtra("tournament_id", 0);
                roundId = getIntent().getIntExtra("tournament_round_id", 0);
            }
            getMatchData();
        } else {
            // Fresh match: team A's slot is highlighted to prompt the first choice.
            isTournamentMatch = getIntent().getBooleanExtra("is_tournament_match", false);
            if (isTournamentMatch) {
                tournamentId = getIntent().getIntExtra("tournament_id", 0);
                roundId = getIntent().getIntExtra("tournament_round_id", 0);
            }

            Utils.highlightViewScalAnimation(this, layTeamA2);
        }

        //Resume Live Score
        LayoutInflater inflater = getLayoutInflater();
        // Created with this activity as its callback, so callScoreBoardActivity receives the match
        // it restores.
        resumeLiveScoreManager = new ResumeLiveScoreManager(this, inflater, this);
        resumeLiveScoreManager.setCallIntent(true);
        setTitle(getString(R.string.select_playing_teams));

        // Here isFromEdit is true only for a resumed match, which makes the form preselect the
        // match's own format, type and pitch.
        if (!isClone) {
            getCreateMatchFormData(match != null);
        }

        Logger.d("click ::::: " + Utils.getCurrentDateTime());
        // Info link: Pair Cricket opens its explanation in the in-app browser, and every other
        // type opens the other page in the default browser.
        tvInfoOfTheHundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isPairCricket(matchType)) {
                    Utils.openInAppBrowser(StartMatchActivityNew.this, getString(R.string.pair_cricket_url));
                } else {
                    Utils.openDefaultAppBrowser(StartMatchActivityNew.this, getString(R.string.the_hundred_url));
                }
            }
        });

        // Selecting a pitch chip stores the chip's value; deselecting stores "", which the Box
        // Cricket branch below treats as no pitch chosen.
        chipCloudPitchType.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int index) {
                selectedPitchType = pitchTypes.get(index).getValue();
            }

            @Override
            public void chipDeselected(int index) {
                selectedPitchType = "";
            }

            @Override
            public void chipMaximumLimitExceed() {

            }
        });

        // Selecting a match type chip sets matchType and rearranges the overs, balls, pair and
        // power play inputs for that type. Deselecting leaves matchType as "", which validation
        // rejects.
        chipCloudMatchType.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int index) {
                // Reset first; only the Pair Cricket case switches it to the setup label.
                btnNext.setText(R.string.btn_next_toss);
                matchType = matchTypes.get(index).getType();
                // A type string outside these cases keeps the current layout and counters; only
                // matchType and the button text change.
                switch (matchType) {
                    case "Limited Overs":
                    case "Box Cricket":
                        tvInfoOfTheHundred.setVisibility(View.GONE);
                        ilOversPair.setVisibility(View.GONE);
                        ilBalls.setVisibility(View.GONE);
                        layOvers.setVisibility(View.VISIBLE);
                        layPowerPlay.setVisibility(View.VISIBLE);
                        etOvers.requestFocus();
                        matchInning = 1;
                        balls = 0;
                        ballsPerBowler = 0;
                        // Refills overs from the match being edited, where -1 marks a type without
                        // overs, so switching back to an overs type never shows -1. Without a
                        // match, only a leftover -1 is cleared.
                        if (match != null) {
                            if (!match.getOvers().equalsIgnoreCase("-1")) {
                                etOvers.setText(match.getOvers());
                            } else {
                                etOvers.setText("");
                            }
                        } else {
                            if (etOvers.getText().toString().equalsIgnoreCase("-1") ) {
                                etOvers.setText("");
                            }
                        }

                        // Box Cricket defaults to a tennis ball and the astroturf pitch chip, but
                        // only when no pitch has been chosen yet. getAstroTurfIndex returns -1
                        // when no chip title matches.
                        if(!Utils.isEmptyString(matchType) && matchType.equalsIgnoreCase("Box Cricket"))
                        {
                            if (Utils.isEmptyString(selectedPitchType))
                            {
                                rbTennis.setChecked(true);
                                chipCloudPitchType.setSelectedChip(getAstroTurfIndex());

                            }
                        }
                        break;
                    // The Hundred hides overs and shows balls. The existing ball count is kept
                    // when Utils.isEmpty(etBalls) holds and the text is not "0"; otherwise the
                    // field is set to 100. Balls per bowler is fixed at 20 here, although the
                    // etBalls watcher recomputes it on any later edit.
                    case "The Hundred":
                        tvInfoOfTheHundred.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.info_text_for_the_hundred), getString(R.string.click_here_normal), Color.parseColor("#14B493"), 1f));
                        tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                        layOvers.setVisibility(View.GONE);
                        ilOversPair.setVisibility(View.GONE);
                        ilBalls.setVisibility(View.VISIBLE);
                        matchInning = 1;
                        if (Utils.isEmpty(etBalls) && !etBalls.getText().toString().equalsIgnoreCase("0")) {
                            balls = Integer.parseInt(etBalls.getText().toString());
                        } else {
                            etBalls.setText("100");
                            balls = 100;
                        }
                        ballsPerBowler = 20;
                        break;
                    // Unlimited Overs has no overs or balls inputs and 2 innings per side;
                    // updateMatch and createMatch send -1 overs for it.
                    case "Unlimited Overs":
                        tvInfoOfTheHundred.setVisibility(View.GONE);
                        layOvers.setVisibility(View.GONE);
                        ilOversPair.setVisibility(View.GONE);
                        ilBalls.setVisibility(View.GONE);
                        matchInning = 2;
                        balls = 0;
                        ballsPerBowler = 0;
                        break;
                    // Pair Cricket shows overs and overs per pair and hides power play, and Next
                    // leads to match settings instead of the toss.
                    case "Pair Cricket":
                        tvInfoOfTheHundred.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.info_text_for_pair_cricket), getString(R.string.click_here_normal), Color.parseColor("#14B493"), 1f));
                        tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                        layOvers.setVisibility(View.VISIBLE);
                        ilOversPair.setVisibility(View.VISIBLE);
                        ilBalls.setVisibility(View.GONE);
                        layPowerPlay.setVisibility(View.GONE);
                        matchInning = 1;
                        balls = 0;
                        ballsPerBowler = 0;
                        btnNext.setText(R.string.btn_next_setup);
                        if (match != null) {
                            if (!match.getOvers().equalsIgnoreCase("-1")) {
                                etOvers.setText(match.getOvers());
                            } else {
                                etOvers.setText("");
                            }
                        } else {
                            if (etOvers.getText().toString().equalsIgnoreCase("-1") ) {
                                etOvers.setText("");
                            }
                        }
                        break;
                }

                // Rebuilds the overflow menu, whose settings item is hidden for Pair Cricket.
                invalidateOptionsMenu();
                if (!Utils.isEmptyString(tournamentMatchType) && !tournamentMatchType.equalsIgnoreCase(matchType)) {
                    Flashbar.OnActionTapListener listener = new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            flashbar.dismiss();
                        }
                    };
                }
            }

            @Override
            public void chipDeselected(int index) {
                matchType = "";
            }

            @Override
            public void chipMaximumLimitExceed() {


            }
        });
        // Created here but registered only in onResume, so MQTT broadcasts are handled while the
        // screen is in front.
        startIndividualMatchBroadcastReceiver = new StartIndividualMatchBroadcastReceiver();
        tvNote.setVisibility(View.GONE);
    }

    /**
     * Finds the pitch chip whose title equals the localized astroturf title, ignoring case.
     * Returns -1 when none matches, for example before the pitch types have loaded.
     */
    public final int getAstroTurfIndex() {
        Logger.d("pitchTypes.size() "+pitchTypes.size());
        for (int i = 0; i < pitchTypes.size(); i++) {
            Logger.d(" pitch "+pitchTypes.get(i).getTitle());
            if (pitchTypes.get(i).getTitle().equalsIgnoreCase(getString(R.string.pitch_type_stroturf))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the unregister in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(startIndividualMatchBroadcastReceiver, new IntentFilter("intent_filter_mqtt_data"));
    }

    /**
     * Loads the form options for the current tournament id (match formats, match types, pitch
     * types and the tournament pitch default) and fills the spinner and chip clouds. With
     * isFromEdit true it preselects the current match's format, type and pitch; otherwise it
     * applies tournament defaults through getTournamentData. For clones it ends by clearing match
     * so the next save creates a new one.
     */
    public void getCreateMatchFormData(final boolean isFromEdit) {
        ApiCallManager.enqueue("getCreateMatchFormData", NorviRex.apiClient.getCreateMatchFormData(Utils.udid(this), NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID, tournamentId, Utils.getAppGuideLanguage(this)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On error the form keeps whatever options it already had; nothing is cleared or
                // shown.
                if (errorResponse != null) {
                    Logger.d("getCreateMatchFormData err " + errorResponse);
                } else {
                    // Cleared before parsing so that a repeated call does not add to earlier
                    // lists; when the arrays are present, Gson replaces the lists anyway.
                    matchFormat.clear();
                    matchTypes.clear();
                    pitchTypes.clear();
                    try {
                        Gson gson = new Gson();
                        JSONObject response = baseResponse.getJsonObject();
                        Logger.d("getCreateMatchFormData response " + response.toString());
                        JSONArray matchFormatArray = response.optJSONArray("match_format");
                        JSONArray matchTypesArray = response.optJSONArray("match_types");
                        JSONArray pitchArray = response.optJSONArray("pitch_type");
                        // For a new match, the tournament's pitch type becomes the preselected
                        // pitch. When editing, the match's own pitch from setMatchData is kept.
                        if (!isFromEdit) {
                            selectedPitchType = response.optString("tournament_pitch_type");
                        }

                        // When formats exist, the format spinner replaces the match type chips,
                        // and the chosen format later sets the chip through the spinner listener.
                        if (matchFormatArray != null && matchFormatArray.length() > 0) {
                            Type listType = new TypeToken<ArrayList<MatchFormatModel>>() {
                            }.getType();
                            matchFormat = gson.fromJson(matchFormatArray.toString(), listType);
                            List<String> matchSubCategoryText = new ArrayList<>();
                            int selectedPos = 0;
                            for (int i = 0; i < matchFormat.size(); i++) {
                                matchSubCategoryText.add(matchFormat.get(i).getText());
                                // Preselects the format whose id equals the match's sub-category
                                // id; if none matches, position 0 stays selected.
                                if (isFromEdit && match.getFkMatchSubCategoryMasterID() == matchFormat.get(i).getId().intValue()) {
                                    selectedPos = i;
                                }
                            }

                            ArrayAdapter<String> styleAdapter = new ArrayAdapter<>(StartMatchActivityNew.this, R.layout.raw_spinner_item_chart, matchSubCategoryText);
                            styleAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
                            spinMatchFormat.setAdapter(styleAdapter);
                            spinMatchFormat.setSelection(selectedPos);
                            lnrMatchFormat.setVisibility(View.VISIBLE);
                            lnrMatchType.setVisibility(View.GONE);
                        } else {
                            lnrMatchFormat.setVisibility(View.GONE);
                            lnrMatchType.setVisibility(View.VISIBLE);
                        }

                        // One list type serves both the pitch and the match type arrays, because
                        // both parse into TitleValueModel.
                        Type listType = new TypeToken<ArrayList<TitleValueModel>>() {
                        }.getType();
                        if (pitchArray != null && pitchArray.length() > 0) {
                            pitchTypes = gson.fromJson(pitchArray.toString(), listType);
                            chipCloudPitchType.addChips(pitchTypes);
                        }
                        // The pitch row is shown only when at least one pitch type arrived.
                        lnrPitchType.setVisibility(pitchTypes == null || pitchTypes.size() == 0 ? View.GONE : View.VISIBLE);
                        // A pitch chip is preselected only when editing or when the tournament
                        // supplied a pitch default. getSelectedPitchTypeIndex falls back to the
                        // first chip when the stored value is not in the list.
                        if (pitchTypes.size() > 0 && (isFromEdit || !Utils.isEmptyString(response.optString("tournament_pitch_type")))) {
                            if (!Utils.isEmptyString(selectedPitchType)) {
                                chipCloudPitchType.setSelectedChip(getSelectedPitchTypeIndex(selectedPitchType));
                            }
                        }
                        // Match type chips are added only when the server sent types; without them
                        // getTournamentData is not called and tournament defaults are not applied.
                        if (matchTypesArray != null && matchTypesArray.length() > 0) {
                            matchTypes = gson.fromJson(matchTypesArray.toString(), listType);
                            chipCloudMatchType.addChipsMatchType(matchTypes);
                            // When editing, the match's type chip is selected and the current
                            // matchType is recorded as tournamentMatchType.
                            if (isFromEdit) {
                                chipCloudMatchType.setSelectedChip(getSelectedMatchTypeIndex(match.getMatchType()));
                                tournamentMatchType = matchType;
                            } else {
                                getTournamentData();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For a clone, the fetched match served only to fill the form. Its home team
                    // id is kept, then match is cleared so that later saves go through
                    // checkTeamAdmin and createMatch.
                    if (isClone) {
                        if (match != null) {
                            homeTeamId = match.getFkHomeTeamId();
                        }
                        match = null;
                    }
                }
            }
        });
    }

    /**
     * Index of the pitch chip with this value, ignoring case. Returns 0 when nothing matches, so
     * the first chip is selected rather than none.
     */
    public final int getSelectedPitchTypeIndex(String selectedPitchType) {
        for (int i = 0; i < pitchTypes.size(); i++) {
            if (pitchTypes.get(i).getValue().equalsIgnoreCase(selectedPitchType)) {
                return i;
            }
        }
        return 0;
    }







    /**
     * Index of the match type whose type string equals the argument, ignoring case, or 0 when
     * nothing matches. Example: with types [Limited Overs, The Hundred], "the hundred" gives 1 and
     * "Test" gives 0.
     */
    public final int getSelectedMatchTypeIndex(String type) {
        for (int i = 0; i < matchTypes.size(); i++) {
            if (matchTypes.get(i).getType().equalsIgnoreCase(type)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Fetches a match's full data for cloning and unpacks the arrays keyed by local table names:
     * the match, the teams, the playing squad rows and the players. Teams and players are cached
     * in the local database, squads are split into regular, substitute and impact players, and
     * setClonePlayerData fills the screen. On an error reply nothing is filled.
     */
    public final void getMatchData() {
        final Dialog progressDialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get_match_data", NorviRex.apiClient.getMatchCloneData(Utils.udid(this), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse root) {
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {

                    JsonObject jsonObject = (JsonObject) root.getData();
                    Logger.d("JSON Clone Data " + jsonObject);
                    try {

                        JSONObject rootJson = new JSONObject(jsonObject.toString());
                        JSONArray matchJsonArr = rootJson.optJSONArray(NorviRexContract.MatchMaster.TABLE);
                        JSONArray squadJsonArr = rootJson.optJSONArray(NorviRexContract.MatchPlayingSquad.TABLE);
                        JSONArray usersJsonArr = rootJson.optJSONArray(NorviRexContract.UserMaster.TABLE);
                        JSONArray teamJsonArr = rootJson.optJSONArray(NorviRexContract.TeamMaster.TABLE);

                        if (matchJsonArr != null) {
                            // If several match rows arrive, the last one is kept.
                            for (int i = 0; i < matchJsonArr.length(); i++) {
                                match = new Match(matchJsonArr.getJSONObject(i));

                            }
                        }

                        if (teamJsonArr != null) {
                            ContentValues[] teamValues = new ContentValues[teamJsonArr.length()];

                            for (int i = 0; i < teamJsonArr.length(); i++) {

                                Team team = new Team(teamJsonArr.getJSONObject(i), true);
                                teamValues[i] = team.getContentValue();

                                // With two rows, the first becomes team A and the second team B;
                                // any later rows would overwrite team B.
                                if (i == 0) {
                                    teamA = team;
                                } else {
                                    teamB = team;
                                }
                            }

                            // The teams are cached locally, so later database lookups by team id
                            // find them.
                            NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, teamValues);

                        }


                        ArrayList<PlayingSquad> playingSquadArrayList = new ArrayList<>();
                        if (squadJsonArr != null) {
                            for (int i = 0; i < squadJsonArr.length(); i++) {
                                PlayingSquad playingSquad = new PlayingSquad(squadJsonArr.getJSONObject(i));
                                playingSquadArrayList.add(playingSquad);
                                // Captain ids are taken from the squad rows first; the next loop
                                // matches players against them.
                                if (playingSquad.getIsCaptain() == 1) {
                                    if (teamA.getPk_teamID() == playingSquad.getFkTeamId()) {
                                        teamACaptainID = playingSquad.getFkPlayerId();
                                    } else if (teamB.getPk_teamID() == playingSquad.getFkTeamId()) {
                                        teamBCaptainID = playingSquad.getFkPlayerId();
                                    }
                                }
                            }
                        }


                        if (usersJsonArr != null) {

                            ContentValues[] contentValues = new ContentValues[usersJsonArr.length()];

                            // New lists, so players from an earlier load are not mixed in.
                            teamAPlayers = new ArrayList<>();
                            teamBPlayers = new ArrayList<>();
                            teamASelectedImpactPlayers = new ArrayList<>();
                            teamBSelectedImpactPlayers = new ArrayList<>();

                            //select data from squad
                            for (int i = 0; i < usersJsonArr.length(); i++) {
                                Player player = new Player(usersJsonArr.getJSONObject(i));
                                contentValues[i] = player.getContentValue();

                                //find captain player and set info
                                if (teamACaptainID == player.getPkPlayerId()) {
                                    captainTeamA = player;
                                } else if (teamBCaptainID == player.getPkPlayerId()) {
                                    captainTeamB = player;
                                }

                                // Each player is checked against every squad row. A substitute row
                                // only records the substitute id, an impact row adds the player to
                                // the impact list, and any other row adds them to the regular
                                // list; contains prevents duplicates when a player appears in
                                // several rows.
                                for (int j = 0; j < playingSquadArrayList.size(); j++) {
                                    PlayingSquad playingSquad = playingSquadArrayList.get(j);

                                    if (playingSquad.getFkPlayerId() == player.getPkPlayerId() && teamA.getPk_teamID() == playingSquad.getFkTeamId()) {
                                        if (playingSquad.getIsSubstitute() == 1) {
                                            teamASubstituteID = playingSquad.getFkPlayerId();
                                        } else {
                                            if (!teamAPlayers.contains(player) && playingSquad.getIsImpactSubstitute() == 0) {
                                                teamAPlayers.add(player);
                                            }

                                            if (playingSquad.getIsImpactSubstitute() == 1 && !teamASelectedImpactPlayers.contains(player)) {
                                                teamASelectedImpactPlayers.add(player);
                                            }
                                        }
                                    }


                                    if (playingSquad.getFkPlayerId() == player.getPkPlayerId() && teamB.getPk_teamID() == playingSquad.getFkTeamId()) {
                                        if (playingSquad.getIsSubstitute() == 1) {
                                            teamBSubstituteID = playingSquad.getFkPlayerId();
                                        } else {
                                            if (!teamBPlayers.contains(player) && playingSquad.getIsImpactSubstitute() == 0) {
                                                teamBPlayers.add(player);
                                            }

                                            if (playingSquad.getIsImpactSubstitute() == 1 && !teamBSelectedImpactPlayers.contains(player)) {
                                                teamBSelectedImpactPlayers.add(player);
                                            }
                                        }
                                    }
                                }
                            }

                            // Players are cached locally before the form is filled.
                            NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, contentValues);

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Also runs after a parse error, using whatever had been filled in before the
                    // error.
                    setClonePlayerData();

                }
            }
        });
    }


    /**
     * Fills the team headers, match fields, squad counts and captain photos from the data loaded
     * by getMatchData, then requests the form options, with isFromEdit true when a match was
     * parsed.
     */
    public final void setClonePlayerData() {
        setCloneTeamAData();
        setCloneTeamBData();
        setMatchData();
        tossClick = 0;

        // Finds the substitute and the wicket keeper among the loaded players. The substitute is
        // removed from the regular list so that the count shows playing members only; if several
        // players are flagged as substitute, only the last of them is removed.
        if (teamAPlayers.size() > 0) {
            int index = -1;
            for (int i = 0; i < teamAPlayers.size(); i++) {
                Player player = teamAPlayers.get(i);

                if (player.isSubstitute()) {
                    teamASubstituteID = player.getPkPlayerId();
                    index = i;
                }


                if (player.getIsWicketKeeper() == 1) {
                    teamAKeeperID = player.getPkPlayerId();
                }
            }
            if (index != -1) {
                teamAPlayers.remove(index);
            }
            Logger.d("teamAKeeperID " + teamAKeeperID);
            // Example: 11 regular players give "Squad (11)"; an empty list shows the select-squad
            // prompt instead.
            tvTeamASquad.setText("Squad (" + teamAPlayers.size() + ")");
            tvTeamASquad1.setText("Squad (" + teamAPlayers.size() + ")");
        } else {
            tvTeamASquad.setText(getString(R.string.select_squad));
            tvTeamASquad1.setText(getString(R.string.select_squad));
        }


        if (teamBPlayers.size() > 0) {
            int index = -1;
            for (int i = 0; i < teamBPlayers.size(); i++) {
                Player player = teamBPlayers.get(i);
                if (player.isSubstitute()) {
                    teamBSubstituteID = player.getPkPlayerId();
                    index = i;
                }

                if (player.getIsWicketKeeper() == 1) {
                    teamBKeeperID = player.getPkPlayerId();
                }
            }

            if (index != -1) {
                teamBPlayers.remove(index);
            }

            Logger.d("teamBKeeperID " + teamBKeeperID);
            tvTeamBSquad.setText("Squad (" + teamBPlayers.size() + ")");
            tvTeamBSquad1.setText("Squad (" + teamBPlayers.size() + ")");
        } else {
            tvTeamBSquad.setText(getString(R.string.select_squad));
            tvTeamBSquad1.setText(getString(R.string.select_squad));
        }


        // The captain's photo goes into both header copies; a captain without a photo gets the
        // placeholder.
        if (captainTeamA != null) {
            teamACaptainID = captainTeamA.getPkPlayerId();

            if (captainTeamA.getPhoto() != null) {
                Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA, true, true, -1, false, null, "s", "user_profile/");
                Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA1, true, true, -1, false, null, "s", "user_profile/");
            } else {
                imgCaptainTeamA.setImageResource(R.drawable.about);
                imgCaptainTeamA1.setImageResource(R.drawable.about);
            }
        }

        if (captainTeamB != null) {
            teamBCaptainID = captainTeamB.getPkPlayerId();

            if (captainTeamB.getPhoto() != null) {
                Utils.setImageFromUrl(this, captainTeamB.getPhoto(), imgCaptainTeamB, true, true, -1, false, null, "s", "user_profile/");
                Utils.setImageFromUrl(this, captainTeamB.getPhoto(), imgCaptainTeamB1, true, true, -1, false, null, "s", "user_profile/");
            } else {
                imgCaptainTeamB.setImageResource(R.drawable.about);
                imgCaptainTeamB1.setImageResource(R.drawable.about);
            }
        }

        // Runs last, after setMatchData, so the form options are applied over the match's values;
        // getCreateMatchFormData then clears match for the clone.
        getCreateMatchFormData(match != null);
    }

    public final void setPlayerData() {
        // -1 means there is no earlier team, so setTeamAData and setTeamBData keep the squad lists
        // instead of clearing them.
        setTeamAData(-1);
        setTeamBData(-1);

        setMatchData();
        tossClick = 0;

        // Rows flagged as impact substitutes go to the impact list. All others, including the
        // substitute, go to the regular list, and the substitute is removed further down.
        ArrayList<Player> players = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamA.getPk_teamID(), match.getPkMatchId(), "", false);
        //select data from squad
        for (int i = 0; i < players.size(); i++) {

            if (players.get(i).getIsImpactSubstitute() == 1) {
                teamASelectedImpactPlayers.add(players.get(i));
            } else {
                teamAPlayers.add(players.get(i));
            }


        }


        ArrayList<Player> players1 = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamB.getPk_teamID(), match.getPkMatchId(), "", false);
        //select data from squad
        for (int i = 0; i < players1.size(); i++) {

            if (players1.get(i).getIsImpactSubstitute() == 1) {
                teamBSelectedImpactPlayers.add(players1.get(i));
            } else {
                teamBPlayers.add(players1.get(i));
            }


        }


        // Captains come from the stored playing squad of this match.
        captainTeamA = NorviRex.getApp().database.getCaptainPlayer(match.getPkMatchId(), teamA.getPk_teamID());
        captainTeamB = NorviRex.getApp().database.getCaptainPlayer(match.getPkMatchId(), teamB.getPk_teamID());


        if (teamAPlayers.size() > 0) {
            int index = -1;
            for (int i = 0; i < teamAPlayers.size(); i++) {
                Player player = teamAPlayers.get(i);
                if (player.isSubstitute()) {
                    teamASubstituteID = player.getPkPlayerId();
                    index = i;
                }


                if (player.getIsWicketKeeper() == 1) {
                    teamAKeeperID = player.getPkPlayerId();
                }
            }
            if (index != -1) {
                teamAPlayers.remove(index);
            }
            Logger.d("teamAKeeperID " + teamAKeeperID);
            tvTeamASquad.setText("Squad (" + teamAPlayers.size() + ")");
            tvTeamASquad1.setText("Squad (" + teamAPlayers.size() + ")");
        } else {
            tvTeamASquad.setText(getString(R.string.select_squad));
            tvTeamASquad1.setText(getString(R.string.select_squad));
        }


        if (teamBPlayers.size() > 0) {
            int index = -1;
            for (int i = 0; i < teamBPlayers.size(); i++) {
                Player player = teamBPlayers.get(i);
                if (player.isSubstitute()) {
                    teamBSubstituteID = player.getPkPlayerId();
                    index = i;
                }

                if (player.getIsWicketKeeper() == 1) {
                    teamBKeeperID = player.getPkPlayerId();
                }
            }

            if (index != -1) {
                teamBPlayers.remove(index);
            }

            Logger.d("teamBKeeperID " + teamBKeeperID);
            tvTeamBSquad.setText("Squad (" + teamBPlayers.size() + ")");
            tvTeamBSquad1.setText("Squad (" + teamBPlayers.size() + ")");
        } else {
            tvTeamBSquad.setText(getString(R.string.select_squad));
            tvTeamBSquad1.setText(getString(R.string.select_squad));
        }


        if (captainTeamA != null) {
            teamACaptainID = captainTeamA.getPkPlayerId();

            if (captainTeamA.getPhoto() != null) {
                Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA, true, true, -1, false, null, "s", "user_profile/");
                Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA1, true, true, -1, false, null, "s", "user_profile/");
            } else {
                imgCaptainTeamA.setImageResource(R.drawable.about);
                imgCaptainTeamA1.setImageResource(R.drawable.about);
            }
        }

        if (captainTeamB != null) {
            teamBCaptainID = captainTeamB.getPkPlayerId();

            if (captainTeamB.getPhoto() != null) {
                Utils.setImageFromUrl(this, captainTeamB.getPhoto(), imgCaptainTeamB, true, true, -1, false, null, "s", "user_profile/");
                Utils.setImageFromUrl(this, captainTeamB.getPhoto(), imgCaptainTeamB1, true, true, -1, false, null, "s", "user_profile/");
            } else {
                imgCaptainTeamB.setImageResource(R.drawable.about);
                imgCaptainTeamB1.setImageResource(R.drawable.about);
            }
        }

        // Asks the server whether the match can be deleted. Its callback also starts the header
        // animation, which setTeamAData and setTeamBData skip for resumed matches.
        checkUserCanDeleteMatch();

    }

    /**
     * Copies the match into the form: overs, balls, per-bowler and per-pair limits, city, ground,
     * date (except for clones), pitch and ball type. It then syncs the grounds for the match's
     * city.
     */
    public final void setMatchData() {

        Logger.d("match.getOvers() " + match.getOvers());
        Logger.d("match.getPitchType() " + match.getPitchType());
        etOvers.setText(match.getOvers());
        etBalls.setText(String.valueOf(match.getBalls()));

        // Per-bowler and per-pair values are written only when positive, so a stored 0 leaves the
        // field as it was.
        if (match.getOversPerBowler() > 0) {
            etOversLimit.setText(String.valueOf(match.getOversPerBowler()));
        }

        if (match.getOversPerPair() > 0) {
            etOversPair.setText(String.valueOf(match.getOversPerPair()));
        }

        // Puts the cursor after the overs text.
        etOvers.setSelection(etOvers.getText().toString().length());

        cityId = match.getFkCityId();
        groundId = match.getFkGroundId();
        // Grounds are loaded before the names are shown, so updateMatch can match the ground text
        // against them.
        grounds = NorviRex.getApp().database.getGrounds(cityId);
        edtCityTown.setText(NorviRex.getApp().database.getCityFromId(cityId));
        edtGround.setText(NorviRex.getApp().database.getGroundFromId(match.getFkGroundId()));

        // A clone keeps the current time set by initPageControls instead of the original match's
        // time.
        if(!isClone)
            etDateTime.setText(Utils.changeDateformate(match.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "EE, MMM dd yyyy hh:mm a"));


        selectedPitchType = match.getPitchType();
        // Ball type strings other than TENNIS, LEATHER or OTHER (in any case) leave the radios
        // unchecked, and validation then reports the missing ball type.
        if (match.getBallType().equalsIgnoreCase("TENNIS")) {
            rbTennis.setChecked(true);
        } else if (match.getBallType().equalsIgnoreCase("LEATHER")) {
            rbLeather.setChecked(true);
        } else if (match.getBallType().equalsIgnoreCase("OTHER")) {
            rbOther.setChecked(true);
        }

        // Fetches the grounds for this city, then rebuilds the ground list.
        syncGroundData(null, null, PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0), cityId);
    }

// Collects date, overs, balls, match type, city and ground, and routes walkover, abandon, delay
// and photo actions through a team admin check when no match exists yet.



    public final void initPageControls() {

        // Reports picks back through onDateTimePicked.
        dateTimePicker = new DateTimePicker(this);

        // Choosing a match format selects the chip whose id equals the format's match type id, so
        // the type chips follow the format. When no chip matches, nothing changes.
        spinMatchFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                for (int i = 0; i < matchTypes.size(); i++) {
                    if (matchFormat.get(position).getMatchTypeId().intValue() == matchTypes.get(i).getId()) {
                        chipCloudMatchType.setSelectedChip(i);
                        break;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // TYPE_NULL keeps the soft keyboard from editing the date, so only the picker sets it.
        etDateTime.setInputType(InputType.TYPE_NULL);
        String currentDate = Utils.getCurrentDateTimeCurrentTimeZone();
        etDateTime.setText(currentDate);


        // Derives the per-bowler limit from the total overs: one fifth of the overs when they
        // exceed 12, one quarter at 12 or below, rounded. Examples: 20 overs give 4, 10 give
        // round(2.5) = 3, 12 give 3, 13 give round(2.6) = 3. Empty or non-digit text clears the
        // limit, and 0 leaves it unchanged.
        etOvers.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                float over;
                String o = etOvers.getText().toString().trim();
                if (o.length() > 0 && TextUtils.isDigitsOnly(o)) {
                    if (Integer.parseInt(o) > 0) {
                        if (Integer.parseInt(o) > 12) {
                            over = Float.parseFloat(o) / 5f;
                        } else {
                            over = Float.parseFloat(o) / 4f;
                        }
                        Logger.d("over cota " + over);
                        etOversLimit.setText(String.valueOf(Math.round(over)));

                    }
                } else {
                    etOversLimit.setText("");

                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // Keeps balls and ballsPerBowler in step with the field; ballsPerBowler is the count
        // divided by 5, rounded. Examples: 100 gives 20, 90 gives 18, 8 gives round(1.6) = 2.
        // Empty or non-digit text leaves both values unchanged.
        etBalls.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String o = etBalls.getText().toString().trim();
                if (o.length() > 0 && TextUtils.isDigitsOnly(o)) {
                    balls = Integer.parseInt(o);
                    ballsPerBowler = Math.round(Float.parseFloat(o) / 5f);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Leaving the overs field with a value in it clears any overs error. Gaining focus, or
        // leaving the field empty, keeps the error.
        etOvers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                String o = etOvers.getText().toString().trim();
                if (!hasFocus) {
                    if (o.length() > 0) {
                        final TextInputLayout inputLayoutOvers = findViewById(R.id.ilOvers);
                        inputLayoutOvers.setErrorEnabled(false);
                        inputLayoutOvers.setError(null);
                    }
                }
            }

        });


        // On focus the keyboard is hidden and the picker opens. It is seeded with the field's
        // parsed date, or with the current time when the text cannot be parsed.
        etDateTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Utils.hideKeyboard(StartMatchActivityNew.this, v);
                    Date date = Utils.getDateFromString(etDateTime.getText().toString(), "EE, MMM dd yyyy hh:mm a");
                    if (date == null) {
                        date = new Date();
                    }
                    dateTimePicker.showDateTimePicker(StartMatchActivityNew.this, "EE, MMM dd yyyy", "hh:mm a", new Date().getTime(), 0L, date.getTime());

                }
            }
        });

        // Delayed by 2000 ms. The city list and the ground sync then use whatever cityId the
        // resume, clone or tournament setup has set by that time.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdapterForCityTown();

                long lastDatetime = PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0);
                syncGroundData(null, null, lastDatetime, cityId);

            }
        }, 2000);

        // The transition names link each field to the search screen's shared element in
        // startCitySearchActivity.
        edtCityTown.setTransitionName("search");
        edtCityTown.setOnClickListener(v -> startCitySearchActivity(true, edtCityTown));

        edtCityTown.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                startCitySearchActivity(true, edtCityTown);
            }
        });

        edtGround.setTransitionName("searchGround");
        edtGround.setOnClickListener(v -> {

            // A city that was typed or restored without an id is first resolved by name, because a
            // ground search needs a city id above 0.
            if (cityId == 0 && !Utils.isEmptyString(edtCityTown.getText().toString())) {
                cityId = NorviRex.getApp().getDatabase().getCityIdFromCity(edtCityTown.getText().toString());
            }

            if (cityId > 0) {
                startCitySearchActivity(false, edtGround);
            } else {
                CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, "", getString(R.string.error_valid_city));
            }
        });

        edtGround.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                if (cityId == 0 && !Utils.isEmptyString(edtCityTown.getText().toString())) {
                    cityId = NorviRex.getApp().getDatabase().getCityIdFromCity(edtCityTown.getText().toString());
                }

                if (cityId > 0) {
                    startCitySearchActivity(false, edtGround);
                } else {
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, "", getString(R.string.error_valid_city));
                }
            }
        });

        // New squad lists are created before onCreate reads the launch mode, so resumed and cloned
        // loads start from empty lists.
        teamAPlayers = new ArrayList<>();
        teamBPlayers = new ArrayList<>();

    }

    /**
     * Opens the shared city and ground search screen. City searches use request code 8. Ground
     * searches use 9 and also pass the city and tournament ids.
     */
    public final void startCitySearchActivity(boolean isCitySearch, EditText view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, view.getTransitionName());
        Intent intent = new Intent(this, CityGroundSearchActivityKt.class);
        intent.putExtra("extra_is_city_search", isCitySearch);
        if (!isCitySearch) {
            intent.putExtra("city_id", cityId);
            intent.putExtra("tournament_id", tournamentId);
        }
        startActivityForResult(intent, isCitySearch ? 8 : 9, options.toBundle());
    }

    /**
     * Loads the stored cities. With none stored, it resets the stored sync time to 0, enqueues
     * MetaDataIntentJobService, shows a progress dialog and registers SyncReceiver, which calls
     * this method again when the sync broadcast arrives. With cities present, it adds a watcher
     * that clears the ground whenever the city text changes.
     */
    public final void setAdapterForCityTown() {
        cities = NorviRex.getApp().database.getCities();
        if (cities.size() == 0) {
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putLong("sync_date_time", 0L);
            //get Cities from server
            Intent intent = new Intent(StartMatchActivityNew.this, MetaDataIntentJobService.class);
            MetaDataIntentJobService.enqueueWork(this, intent);

            progressDialog = Utils.showProgress(StartMatchActivityNew.this, getString(R.string.loadin_meta_data), false);
            // Registers at most once per screen; onDestroy unregisters it.
            if (receiver == null) {
                receiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(this)
                        .registerReceiver((receiver),
                                new IntentFilter("intent_action_metadata_sync"));
            }

        } else {
            String[] citiesName = new String[cities.size()];
            for (int i = 0; i < cities.size(); i++) {
                citiesName[i] = cities.get(i).getCityName();
            }

            ArrayAdapter adapter = new ArrayAdapter(StartMatchActivityNew.this, R.layout.raw_autocomplete_city_item, citiesName);
            edtCityTown.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // A different city invalidates the chosen ground, so the ground list, text and
                    // id are cleared together.
                    grounds.clear();
                    edtGround.setText("");
                    groundId = 0;
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops MQTT broadcasts from reaching this screen while it is in the background; onResume
        // registers the receiver again.
        if (startIndividualMatchBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(startIndividualMatchBroadcastReceiver);
        }
    }

    /**
     * Reloads the grounds for the city and, when the ground text names one of them (ignoring
     * case), sets groundId from it. If the text is empty but an id is known, the name is filled
     * back in. A city id of 0 does nothing.
     */
    public final void setAdapterForGround(int cityId) {
        if (cityId != 0) {
            grounds = NorviRex.getApp().database.getGrounds(cityId);
            String[] groundsName = new String[grounds.size()];
            for (int i = 0; i < grounds.size(); i++) {
                groundsName[i] = grounds.get(i).getGroundName();
                if (edtGround.getText().toString().trim().equalsIgnoreCase(grounds.get(i).getGroundName())) {
                    groundId = grounds.get(i).getPkGroundId();
                }
            }
            if (Utils.isEmptyString(edtGround.getText().toString()) && groundId > 0) {
                edtGround.setText(NorviRex.getApp().database.getGroundFromId(groundId));
            }
        }

    }


    /**
     * Builds the overflow menu. A deletable match shows the actions, with round mapping only for
     * tournaments and settings hidden for Pair Cricket. Otherwise, once both teams are shown, the
     * overflow appears without delete. This method hides the video help item in every case.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_start_match, menu);

        MenuItem overFlow = menu.findItem(R.id.action_overflow);

        MenuItem videoHelp = menu.findItem(R.id.action_video_help);
        videoHelp.setVisible(false);
        
        if (isDeletable) {
            overFlow.setVisible(true);
            MenuItem roundAsigne = menu.findItem(R.id.action_add_rounds);
            if (tournamentId > 0)
                roundAsigne.setVisible(true);

            MenuItem settings = menu.findItem(R.id.navMatchSettings);
            settings.setVisible(!Utils.isPairCricket(matchType));
        } else if (isEnableWalkOver) {
            overFlow.setVisible(true);
            MenuItem action_delete = menu.findItem(R.id.action_delete);
            action_delete.setVisible(false);
            MenuItem settings = menu.findItem(R.id.navMatchSettings);
            settings.setVisible(!Utils.isPairCricket(matchType));
        }

        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPress();
                break;

            // Deletion needs confirmation; only the dialog's action button calls deleteMatch.
            case R.id.action_delete:
                View.OnClickListener deleteMatchPositiveListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction) {
                            deleteMatch();
                        }
                    }
                };
                Utils.showAlertNew(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_match), "", Boolean.valueOf(true), 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), deleteMatchPositiveListener, false);
                break;
            // With an existing match, the walkover dialog opens at once. Otherwise the form is
            // validated for saving, isWalkOver is set and checkTeamAdmin creates the match, whose
            // post-save routing then opens the walkover dialog.
            case R.id.action_walkover:
                if (match != null) {
                    walkoverDialog();
                } else {

                    Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
                    if (validateForSave()) {
                        isWalkOver = true;
                        checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                    }
                }
                break;
            // Abandon, delay and photo follow the same pattern as walkover: act at once on an
            // existing match, or create the match first and let the raised flag choose the
            // follow-up.
            case R.id.action_abandon:
                if (match != null) {
                    abandonDialog();
                } else {
                    if (validateForSave()) {
                        isAbandon = true;
                        checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                    }
                }
                break;
            case R.id.action_delay:
                if (match != null) {
                    delayDialog();
                } else {
                    if (validateForSave()) {
                        isDelay = true;
                        checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                    }
                }
                break;

            // Round mapping needs an existing match. Its result (request 6) either closes this
            // screen or updates roundId and groupId.
            case R.id.action_add_rounds:
                Intent roundIntent = new Intent(this, MapRoundsGroupsActivityKt.class);
                roundIntent.putExtra("tournament_id", tournamentId);
                roundIntent.putExtra("matchId", match.getPkMatchId());
                roundIntent.putExtra("tournament_round_id", roundId);
                startActivityForResult(roundIntent, 6);
                break;

            case R.id.action_take_photo: {
                if (match != null) {
                    uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                    selectImage();
                } else {
                    if (validateForSave()) {
                        isCamera = true;
                        checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                    }
                }
            }
            break;

            // For an existing match, the settings screen saves directly. Without one, it opens
            // with match id -1 and the current draft, and returns new draft JSON through request
            // 11.
            case R.id.navMatchSettings: {
                if (match != null) {
                    Intent matchSetting = new Intent(StartMatchActivityNew.this, MatchSettingsActivityKt.class);
                    matchSetting.putExtra("match_id", match.getPkMatchId());
                    matchSetting.putExtra("match_overs", match.getOvers());
                    startActivity(matchSetting);
                } else {
                    Intent intent = new Intent(StartMatchActivityNew.this, MatchSettingsActivityKt.class);
                    intent.putExtra("match_id", -1);
                    intent.putExtra("match_overs", -1);
                    intent.putExtra("extra_match_settings_data", matchSettingsData);
                    startActivityForResult(intent, 11);
                }
                Utils.activityChangeAnimationSlide(this, true);
            }
            break;

            // Uses the app's configured help video id when help videos are available, and a
            // bundled string otherwise.
            case R.id.action_video_help: {
                try {
                    Intent intent = new Intent(StartMatchActivityNew.this, VideoYouTubePlayerActivity.class);
                    intent.putExtra("extra_video_id", (NorviRex.getApp().getHelpVideos() != null ? NorviRex.getApp().getHelpVideos().getStartMatchVideo() : getString(R.string.help_video_start_match)));
                    startActivity(intent);
                } catch (ActivityNotFoundException ae) {
                    ae.printStackTrace();
                }

            }
            break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the photo picker through the upload manager
     */
    public void selectImage() {
        // Clears isCamera so that the flag does not fire again. Creating the upload manager here
        // needs a non-null match.
        isCamera = false;
        if (uploadManager != null) {
            uploadManager.selectImage();
        } else {
            uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
            uploadManager.selectImage();
        }
    }

    /**
     * Finishes with the slide animation; both the toolbar arrow and the back key end here.
     */
    public void onBackPress() {
        Utils.finishActivitySlide(StartMatchActivityNew.this);
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }

// Validates teams, squads, overs, venue and ball type before a match is created or saved.

    public final boolean validate() {
        // The checks run in a fixed order, and only the first failure is reported, with its error
        // placed on the field concerned. Passing every check still returns false when the squads
        // differ in size, because the confirmation dialog then takes over the save.
        boolean ret = true;

        //for max over
        if ((matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) && TextUtils.isEmpty(etOvers.getText().toString().trim())) {
            // Overs are required for Limited Overs, Pair Cricket and Box Cricket.
            TextInputLayout inputLayout = findViewById(R.id.ilOvers);
            inputLayout.setError(getString(R.string.error_Please_enter_overs));
            inputLayout.setErrorEnabled(true);
            etOvers.requestFocus();
            ret = false;
        } else if (!TextUtils.isEmpty(etOvers.getText().toString().trim()) && Integer.parseInt(etOvers.getText().toString()) == 0) {
            // An overs value of 0 is rejected for any type.
            TextInputLayout inputLayout = findViewById(R.id.ilOvers);
            inputLayout.setError(getString(R.string.error_Please_enter_overs));
            inputLayout.setErrorEnabled(true);
            etOvers.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) && !TextUtils.isEmpty(etOversLimit.getText().toString().trim()) && Integer.parseInt(etOvers.getText().toString()) < Integer.parseInt(etOversLimit.getText().toString())) {
            // The per-bowler limit may not exceed the total overs. Example: 10 overs with a limit
            // of 12 fails, and 10 overs with a limit of 3 passes.
            TextInputLayout inputLayout = findViewById(R.id.ilOversLimit);
            inputLayout.setError(getString(R.string.error_reduce_over_not_valid));
            inputLayout.setErrorEnabled(true);
            etOversLimit.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && TextUtils.isEmpty(etOversPair.getText().toString().trim())) {
            // Pair Cricket needs overs per pair.
            ilOversPair.setError(getString(R.string.error_Please_enter_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && (Integer.parseInt(etOvers.getText().toString()) < Integer.parseInt(etOversPair.getText().toString()) || Integer.parseInt(etOversPair.getText().toString().trim()) < 1)) {
            // Overs per pair must be at least 1 and no more than the total. Example: 20 overs with
            // 25 per pair fails.
            ilOversPair.setError(getString(R.string.error_Please_enter_valid_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && Integer.parseInt(etOversPair.getText().toString()) > 0 && (Integer.parseInt(etOvers.getText().toString()) % Integer.parseInt(etOversPair.getText().toString())) != 0) {
            // The total must divide evenly into pair spells. Example: 20 overs with 6 per pair
            // leaves 20 % 6 = 2 and fails, while 5 per pair leaves 0 and passes.
            ilOversPair.setError(getString(R.string.error_Please_enter_valid_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("The Hundred")) && TextUtils.isEmpty(etBalls.getText().toString().trim())) {
            // The Hundred needs a ball count of at least 1.
            ilBalls.setError(getString(R.string.error_Please_enter_balls));
            ilBalls.setErrorEnabled(true);
            etBalls.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("The Hundred")) && (Integer.parseInt(etBalls.getText().toString()) < 1)) {
            ilBalls.setError(getString(R.string.error_Please_enter_valid_balls));
            ilBalls.setErrorEnabled(true);
            etBalls.requestFocus();
            ret = false;
        }

        else if (TextUtils.isEmpty(edtCityTown.getText().toString().trim())) {
            // City and ground must not be blank; their errors appear on the text input layouts.
            ilCityOrTown.setError(getString(R.string.error_Please_enter_city_town));
            ret = false;
        } else if (TextUtils.isEmpty(edtGround.getText().toString().trim())) {
            ilGrounds.setError(getString(R.string.error_Please_enter_ground));
            ret = false;
        } else if (Utils.isEmptyString(matchType)) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.please_select_match_type));
            ret = false;
        } else if (teamA == null) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_a));
            ret = false;
        } else if (teamB == null) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_b));
            ret = false;
        } else if (teamAPlayers != null && teamAPlayers.size() == 0) {
            // An empty squad is flagged with a colour animation and a shake on the squad label,
            // and the screen scrolls to the top.
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player_a, teamA.getName()));
            int fromColor = ContextCompat.getColor(this, R.color.orange_dark);
            int toColor = ContextCompat.getColor(this, R.color.green_background_color);
            Utils.animateColorView(tvTeamASquad1, fromColor, toColor);
            AnimationXExtensionsKt.animationXAttention(tvTeamASquad1, "ATTENTION_SHAKE", 500L, null);
            scrollView.scrollTo(0, 0);

            ret = false;
        } else if (teamBPlayers != null && teamBPlayers.size() == 0) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player_a, teamB.getName()));
            int fromColor = ContextCompat.getColor(this, R.color.orange_dark);
            int toColor = ContextCompat.getColor(this, R.color.green_background_color);
            Utils.animateColorView(tvTeamBSquad1, fromColor, toColor);
            AnimationXExtensionsKt.animationXAttention(tvTeamBSquad1, "ATTENTION_SHAKE", 500L, null);
            scrollView.scrollTo(0, 0);

            ret = false;
        } else if (teamAPlayers != null && teamAPlayers.size() <= 1) {
            // A squad of exactly one player is also rejected, so each side needs at least two.
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player_Max_player, teamA.getName()));
            ret = false;
        } else if (teamBPlayers != null && teamBPlayers.size() <= 1) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player_Max_player, teamB.getName()));
            ret = false;
        } else {
            // A ball type must be chosen; the ball type row flashes and shakes to show where.
            if (!rbTennis.isChecked() && !rbLeather.isChecked() && !rbOther.isChecked()) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.select_ball_type_msg));
                int fromColor = ContextCompat.getColor(this, R.color.orange_dark);
                int toColor = ContextCompat.getColor(this, R.color.white);
                Utils.animateColorView(lnrBallType, fromColor, toColor);
                AnimationXExtensionsKt.animationXAttention(lnrBallType, "ATTENTION_SHAKE", 500L, null);
                scrollView.scrollTo(0, 0);

                ret = false;
            } else {
                if (!Utils.isNetworkAvailable(this)) {
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_internet));
                    ret = false;
                } else if (teamAPlayers != null && teamBPlayers != null && teamAPlayers.size() != teamBPlayers.size()) {
                    View.OnClickListener onClickListener;
                    onClickListener = v -> {
                        if (v.getId() == R.id.btnAction) {
                            if (tossClick == 0) {
                                if (!isResumed && (match == null || match.getPkMatchId() == 0)) {
                                    checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                                } else {
                                    updateMatch(true);
                                }
                            } else if (tossClick == 1) {
                                Dialog dialog = Utils.showProgress(this, true);
                                addPlayingSquad(dialog, 0, teamA.getPk_teamID(), teamACaptainID, teamAKeeperID, teamASubstituteID, teamAPlayers, teamASelectedImpactPlayers);
                            } else if (tossClick == 2) {
                                Dialog dialog = Utils.showProgress(this, true);
                                addPlayingSquad(dialog, 1, teamB.getPk_teamID(), teamBCaptainID, teamBKeeperID, teamBSubstituteID, teamBPlayers, teamBSelectedImpactPlayers);
                            }
                        }
                    };

                    Utils.showAlertNew(this, getString(R.string.playing_squad), getString(R.string.Playing_Squad_fail_mesg, teamA.getName(), teamB.getName()), "", Boolean.TRUE, 3,
                            getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                    ret = false;
                }
            }
        }
        return ret;
    }


    /**
     * Looser validation used by Save for Later, the overflow actions and the officials buttons.
     * Squads are not checked, and overs per pair only need to be no more than the total, but the
     * ground name must pass Utils.isNameValid. Ball type, match type, both teams and the network
     * are checked last, in that order.
     */
    public final boolean validateForSave() {
        boolean ret = true;

        //for max over
        if ((matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) && TextUtils.isEmpty(etOvers.getText().toString().trim())) {
            TextInputLayout inputLayout = findViewById(R.id.ilOvers);
            inputLayout.setError(getString(R.string.error_Please_enter_overs));
            inputLayout.setErrorEnabled(true);
            etOvers.requestFocus();
            ret = false;
        } else if (!TextUtils.isEmpty(etOvers.getText().toString().trim()) && Integer.parseInt(etOvers.getText().toString()) == 0) {
            TextInputLayout inputLayout = findViewById(R.id.ilOvers);
            inputLayout.setError(getString(R.string.error_Please_enter_overs));
            inputLayout.setErrorEnabled(true);
            etOvers.requestFocus();
            ret = false;
        } else if ((matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) && !TextUtils.isEmpty(etOversLimit.getText().toString().trim()) && Integer.parseInt(etOvers.getText().toString()) < Integer.parseInt(etOversLimit.getText().toString())) {
            TextInputLayout inputLayout = findViewById(R.id.ilOversLimit);
            inputLayout.setError(getString(R.string.error_reduce_over_not_valid));
            inputLayout.setErrorEnabled(true);
            etOversLimit.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && TextUtils.isEmpty(etOversPair.getText().toString().trim())) {
            ilOversPair.setError(getString(R.string.error_Please_enter_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && (Integer.parseInt(etOvers.getText().toString()) < Integer.parseInt(etOversPair.getText().toString()))) {
            // Only the upper bound is checked here, so a per-pair value that does not divide the
            // total passes.
            ilOversPair.setError(getString(R.string.error_Please_enter_valid_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }
        else if ((matchType.equalsIgnoreCase("The Hundred")) && TextUtils.isEmpty(etBalls.getText().toString().trim())) {
            ilBalls.setError(getString(R.string.error_Please_enter_balls));
            ilBalls.setErrorEnabled(true);
            etBalls.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("The Hundred")) && (Integer.parseInt(etBalls.getText().toString()) < 1)) {
            ilBalls.setError(getString(R.string.error_Please_enter_valid_balls));
            ilBalls.setErrorEnabled(true);
            etBalls.requestFocus();
            ret = false;
        }
        else if (TextUtils.isEmpty(edtCityTown.getText().toString().trim())) {
            ilCityOrTown.setError(getString(R.string.error_Please_enter_city_town));
            ret = false;
        } else if (TextUtils.isEmpty(edtGround.getText().toString().trim())) {
            ilGrounds.setError(getString(R.string.error_Please_enter_ground));
            ret = false;
        } else if (!Utils.isNameValid(edtGround.getText().toString().trim())) {
            // An unmatched ground name is sent to the server as a new ground, and here it must
            // also pass Utils.isNameValid.
            ilGrounds.setError(getString(R.string.error_please_valid_name));
            ret = false;
        } else {
            if (!rbTennis.isChecked() && !rbLeather.isChecked() && !rbOther.isChecked()) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.select_ball_type_msg));
                int fromColor = ContextCompat.getColor(this, R.color.orange_dark);
                int toColor = ContextCompat.getColor(this, R.color.white);
                Utils.animateColorView(lnrBallType, fromColor, toColor);

                ret = false;

            } else if (Utils.isEmptyString(matchType)) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.please_select_match_type));
                ret = false;
            } else if (teamA == null) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_a));
                ret = false;
            } else if (teamB == null) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_b));
                ret = false;
            } else {
                if (!Utils.isNetworkAvailable(this)) {
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_internet));
                    ret = false;
                }
            }
        }
        return ret;
    }


    /**
     * Opens team selection for team A with request code 1; a resumed match cannot change teams.
     * Team B's id (0 when none) goes along as teamId, and for a tournament the id of the city last
     * saved for that tournament is added.
     */
    @OnClick({R.id.btnTeamA, R.id.llTeamA, R.id.btnTeamA1})
    public void selectTeamAClick(View view) {
        Utils.hideKeyboard(this, view);
        if (isResumed) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.team_not_changed));
            return;
        }
        Intent selectTeam = new Intent(this, TeamSelectionActivity.class);
        selectTeam.putExtra("MainActivity", false);
        selectTeam.putExtra("tournament_id", tournamentId);
        if (tournamentId != 0) {
            NorviRex.getApp();
            // The city name comes from the per-tournament preference written by saveTournamentData
            // and is turned into an id through the local database.
            int cityId = NorviRex.database.getCityIdFromCity(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId));
            selectTeam.putExtra("city_id", cityId);
        }

        selectTeam.putExtra("activity_title", getString(R.string.title_select_team_a_activity));
        selectTeam.putExtra("FromStartMatch", true);
        selectTeam.putExtra("teamId", teamB != null ? teamB.getPk_teamID() : 0);

        startActivityForResult(selectTeam, 1);
        Utils.activityChangeAnimationSlide(this, true);

        // An exception from analytics logging is only printed, so team selection goes ahead.
        try {
            FirebaseHelper.getInstance(this).logEvent("start_match_team_a_select", "TYPE", (tournamentId > 0 ? "TOURNAMENT" : "INDIVIDUAL"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Team B counterpart of selectTeamAClick, with request code 2 and team A's id passed as
     * teamId.
     */
    @OnClick({R.id.btnTeamB, R.id.llTeamB, R.id.btnTeamB1})
    public void selectTeamBClick(View view) {
        Utils.hideKeyboard(this, view);
        if (isResumed) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.team_not_changed));
            return;
        }
        Intent selectTeam = new Intent(this, TeamSelectionActivity.class);
        selectTeam.putExtra("MainActivity", false);
        selectTeam.putExtra("tournament_id", tournamentId);
        if (tournamentId != 0) {
            NorviRex.getApp();
            int cityId = NorviRex.database.getCityIdFromCity(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId));
            selectTeam.putExtra("city_id", cityId);
        }
        selectTeam.putExtra("activity_title", getString(R.string.title_select_team_b_activity));
        selectTeam.putExtra("FromStartMatch", true);
        selectTeam.putExtra("teamId", teamA != null ? teamA.getPk_teamID() : 0);
        startActivityForResult(selectTeam, 2);
        Utils.activityChangeAnimationSlide(this, true);

        try {
            FirebaseHelper.getInstance(this).logEvent("start_match_team_b_select", "TYPE", (tournamentId > 0 ? "TOURNAMENT" : "INDIVIDUAL"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the squad screen for team A with the current players, impact players, captain, keeper
     * and substitute, returning through request 3. hasSelectOption is false when the squad label
     * was tapped and true for the squad button. Nothing happens before team A is chosen.
     */
    @OnClick({R.id.tvTeamASquad1, R.id.btnSquadTeamA1})
    public void btnPlayingSquadForTeamA(View view) {
        if (teamA == null)
            return;
        Logger.d("captain_id START SQUAD " + teamACaptainID);
        Intent squadActivity = new Intent(this, PlayingSquadActivityNew.class);
        squadActivity.putExtra("selected_team_name", teamA);
        squadActivity.putParcelableArrayListExtra("selected_team_a", teamAPlayers);
        squadActivity.putParcelableArrayListExtra("extra_player_selected_list_impact_player", teamASelectedImpactPlayers);
        squadActivity.putExtra("captain_id", teamACaptainID);
        squadActivity.putExtra("extra_keeper_id", teamAKeeperID);
        squadActivity.putExtra("extra_substitute_id", teamASubstituteID);
        squadActivity.putExtra("tournament_id", tournamentId);
        boolean hasAutoSelect = view.getId() != R.id.tvTeamASquad1;
        squadActivity.putExtra("hasSelectOption", hasAutoSelect);

        startActivityForResult(squadActivity, 3);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Team B counterpart of btnPlayingSquadForTeamA, returning through request 4.
     */
    @OnClick({R.id.tvTeamBSquad1, R.id.btnSquadTeamB1})
    public void btnPlayingSquadForTeamB(View view) {
        if (teamB == null)
            return;

        Intent squadActivity = new Intent(this, PlayingSquadActivityNew.class);
        squadActivity.putExtra("selected_team_name", teamB);
        squadActivity.putParcelableArrayListExtra("selected_team_b", teamBPlayers);
        squadActivity.putParcelableArrayListExtra("extra_player_selected_list_impact_player", teamBSelectedImpactPlayers);

        squadActivity.putExtra("captain_id", teamBCaptainID);
        squadActivity.putExtra("extra_keeper_id", teamBKeeperID);
        squadActivity.putExtra("extra_substitute_id", teamBSubstituteID);

        squadActivity.putExtra("tournament_id", tournamentId);
        boolean hasAutoSelect = view.getId() != R.id.tvTeamBSquad1;
        squadActivity.putExtra("hasSelectOption", hasAutoSelect);

        startActivityForResult(squadActivity, 4);

        Utils.activityChangeAnimationSlide(this, true);

    }




 /**
  * Forwards state to the upload manager, when one exists, so it can save its own state.
  */
 @Override
 public void onSaveInstanceState(Bundle savedInstanceState) {
  super.onSaveInstanceState(savedInstanceState);

  if (uploadManager != null) {
   uploadManager.onSaveInstanceState(savedInstanceState);
  }
 }

 @Override
 public void onRestoreInstanceState(Bundle savedInstanceState) {
  super.onRestoreInstanceState(savedInstanceState);
  if (uploadManager != null) {
   uploadManager.onRestoreInstanceState(savedInstanceState);
  }
 }

 /**
  * Makes the layout visible and fades it from transparent to opaque over DELAY_TIME.
  */
 public final void fadOutAnimation(LinearLayout linearLayout) {
  linearLayout.setVisibility(View.VISIBLE);
  Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
  animation1.setDuration(DELAY_TIME);
  linearLayout.startAnimation(animation1);
 }

 /**
  * Moves and resizes layView1 onto layView2's position and size by animating x, y, width and
  * height together with a fast-out-slow-in curve, after a delay of DELAY_TIME. The end callback
  * swaps the header copies and reveals the form; startAnimation calls this three times, so the
  * callback runs three times.
  */
 public final void animateViews(final View layView1, final View layView2) {
  // Start and end values are read once, here, from the views' current positions and sizes.
  float startX = layView1.getX();
  float startY = layView1.getY();
  float endX = layView2.getX();
  float endY = layView2.getY();

  int startWidth = layView1.getWidth();
  int startHeight = layView1.getHeight();
  int endWidth = layView2.getWidth();
  int endHeight = layView2.getHeight();

  AnimatorSet animatorSet = new AnimatorSet();
  ValueAnimator animatorX = ValueAnimator.ofFloat(startX, endX);
  animatorX.setDuration(DELAY_TIME);
  animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
    layView1.setX(((Float) animation.getAnimatedValue()).floatValue());
   }
  });

  ValueAnimator animatorY = ValueAnimator.ofFloat(startY, endY);
  animatorY.setDuration(DELAY_TIME);
  animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
    layView1.setY(((Float) animation.getAnimatedValue()).floatValue());
   }
  });

  ValueAnimator animatorW = ValueAnimator.ofInt(startWidth, endWidth);
  animatorW.setDuration(DELAY_TIME);
  animatorW.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
    Integer value = (Integer) animation.getAnimatedValue();

    // Width and height change through the layout params, since View has no direct setter for them.
    ViewGroup.LayoutParams layoutParams = layView1.getLayoutParams();
    layoutParams.width = value;
    layView1.setLayoutParams(layoutParams);
   }
  });

  ValueAnimator animatorH = ValueAnimator.ofInt(startHeight, endHeight);
  animatorH.setDuration(DELAY_TIME);
  animatorH.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
    Integer value = (Integer) animation.getAnimatedValue();

    ViewGroup.LayoutParams layoutParams = layView1.getLayoutParams();
    layoutParams.height = value;
    layView1.setLayoutParams(layoutParams);
   }
  });

  animatorSet.setInterpolator(new FastOutSlowInInterpolator());
  animatorSet.playTogether(animatorX, animatorY, animatorW, animatorH);
  animatorSet.addListener(new AnimationAdapter() {
   @Override
   public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
   }

   @Override
   public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    layTeamNameA1.setVisibility(View.VISIBLE);
    layTeamNameB1.setVisibility(View.VISIBLE);
    layTeamNameA2.setVisibility(View.GONE);
    layTeamNameB2.setVisibility(View.GONE);
    viewVS.setVisibility(View.VISIBLE);
    viewVS2.setVisibility(View.GONE);
    // Only the first of the three end callbacks finds the data area hidden; fadOutAnimation makes
    // it visible, so the later callbacks skip the fade.
    if (layoutMatchData.getVisibility() == View.GONE) {
     fadOutAnimation(layoutMatchData);
     fadOutAnimation(layoutButtonSaveOrNext);
    }
    ivBackground.setVisibility(View.GONE);
    tvNote.setVisibility(View.GONE);
    layoutButtonSaveOrNext.setVisibility(View.VISIBLE);
   }
  });
  // Waits DELAY_TIME before moving, so the 400 ms value used for resumed screens also shortens the
  // wait.
  animatorSet.setStartDelay(DELAY_TIME);
  animatorSet.start();
  // The strip appears at once rather than when the animation ends.
  ivStrip.setVisibility(View.VISIBLE);
 }

 /**
  * Applies the squad screen's result for team B: players, impact players, the captain, keeper and
  * substitute ids (0 when missing), and the captain's photo. If team A is still missing, its slot
  * is highlighted.
  */
 public final void setTeamBPlayingSquad(Intent resultIntent) {
  teamBPlayers = new ArrayList<>();
  teamBPlayers = resultIntent.getParcelableArrayListExtra("player_list");
  teamBSelectedImpactPlayers =
      resultIntent.getParcelableArrayListExtra("extra_player_selected_list_impact_player");
  tvTeamBSquad.setText("Squad (" + teamBPlayers.size() + ")");
  tvTeamBSquad1.setText("Squad (" + teamBPlayers.size() + ")");

  teamBCaptainID = resultIntent.getIntExtra("captain_id", 0);
  teamBKeeperID = resultIntent.getIntExtra("extra_keeper_id", 0);
  teamBSubstituteID = resultIntent.getIntExtra("extra_substitute_id", 0);

  // A missing captain, or a captain without a photo, gets the placeholder image.
  captainTeamB = resultIntent.getParcelableExtra("player_captain");
  if (captainTeamB != null && captainTeamB.getPhoto() != null) {
   Utils.setImageFromUrl(StartMatchActivityNew.this, captainTeamB.getPhoto(), imgCaptainTeamB,
       true, true, -1, false, null, "s", "user_profile/");
   Utils.setImageFromUrl(StartMatchActivityNew.this, captainTeamB.getPhoto(), imgCaptainTeamB1,
       true, true, -1, false, null, "s", "user_profile/");
  } else {
   imgCaptainTeamB.setImageResource(R.drawable.about);
   imgCaptainTeamB1.setImageResource(R.drawable.about);
  }
  if (teamA == null)
   Utils.highlightViewScalAnimation(StartMatchActivityNew.this, layTeamA2);
 }

 // No-op listener so callers override only the callbacks they need
 public class AnimationAdapter implements Animator.AnimatorListener {
  /**
   * Private, so only code inside this activity, such as the listener in animateViews, can create
   * and subclass it.
   */
  private AnimationAdapter() {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }
 }

 /**
  * Opens the power play picker (request 7) for the entered overs. An existing match is identified
  * by its id; a new one passes -1 together with any draft from an earlier pick. Empty overs stop
  * here with an error on the overs field.
  */
 @OnClick(R.id.tvSelectPowerPlay)
 public void tvSelectPowerPlay() {
  Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
  if (TextUtils.isEmpty(etOvers.getText().toString().trim())) {
   TextInputLayout ilOverTil = findViewById(R.id.ilOvers);
   ilOverTil.setError(getString(R.string.error_Please_enter_overs));
   ilOverTil.setErrorEnabled(true);
   etOvers.requestFocus();
   return;
  }

  Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
  if (match != null && match.getPkMatchId() != 0)
   intent.putExtra("match_id", match.getPkMatchId());
  else {
   if (!Utils.isEmptyString(powerPlayData))
    intent.putExtra("extra_power_play_data", powerPlayData);
   intent.putExtra("match_id", -1);
  }
  // The picker is opened for inning 1 only.
  intent.putExtra("current_inning", 1);
  int overs = Integer.parseInt(etOvers.getText().toString().trim());
  intent.putExtra("match_overs", overs);
  intent.putExtra("FromStartMatch", 1);
  startActivityForResult(intent, 7);
  Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
 }

 @OnClick(R.id.btnSaveForLater)
 public void btnSaveForLater() {
  scheduleMatch();
 }

 /**
  * Saves the match without moving on to the toss. After validateForSave, a new match goes through
  * checkTeamAdmin with createMatch false, and an existing or resumed one through
  * updateMatch(false). isSaveForLater makes the squad flow close the screen afterwards. Nothing is
  * sent unless tossClick is 0.
  */
 public void scheduleMatch() {
  isSaveForLater = true;
  isMatchOfficial = false;
  Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
  if (!validateForSave()) {
   return;
  }

  Logger.e("tossClick", "= " + tossClick);
  if (tossClick == 0) {

   if (!isResumed && (match == null || match.getPkMatchId() == 0)) {
    checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, false);
   } else {
    updateMatch(false);
   }
  }
 }

 /**
  * Saves and moves on to the toss, or to match settings for Pair Cricket. After validate,
  * tossClick picks the step: 0 creates or updates the match, 1 posts team A's squad and 2 posts
  * team B's.
  */
 @OnClick(R.id.btnNext)
 public void btnNext(View view) {
  isSaveForLater = false;
  isMatchOfficial = false;
  Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
  if (!validate()) {
   return;
  }

  if (tossClick == 0) {
   if (!isResumed && (match == null || match.getPkMatchId() == 0)) {
    checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
   } else {
    updateMatch(true);
   }
  } else if (tossClick == 1) {
   addPlayingSquad(Utils.showProgress(this, true), 0, teamA.getPk_teamID(), teamACaptainID, teamAKeeperID,
       teamASubstituteID, teamAPlayers, teamASelectedImpactPlayers);
  } else if (tossClick == 2) {
   addPlayingSquad(Utils.showProgress(this, true), 1, teamB.getPk_teamID(), teamBCaptainID, teamBKeeperID,
       teamBSubstituteID, teamBPlayers, teamBSelectedImpactPlayers);
  }
  // Analytics failures are printed and ignored.
  try {
   FirebaseHelper.getInstance(this)
       .logEvent("start_a_match_toss_button", "TYPE", tournamentId > 0 ? "TOURNAMENT" : "INDIVIDUAL");
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 /**
  * Opens official selection for an existing match (request 10) and tells it whether the live
  * streamer icon was tapped. Without a match, it saves first with isMatchOfficial set, and the
  * post-save routing opens the same screen.
  */
 @OnClick({R.id.ivSetting, R.id.ivAttachments, R.id.ivLiveStreamer, R.id.tvMatchOfficials})
 public void btnMatchOfficial(View view) {
  isMatchOfficial = true;
  Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
  if (!validateForSave()) {
   return;
  }
  if (match != null && match.getPkMatchId() != 0) {
   Intent intentOfficial= new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
   intentOfficial.putExtra("match_id", match.getPkMatchId());
   intentOfficial.putExtra("extra_ground_id", match.getFkGroundId());
   intentOfficial.putExtra("tournament_id", tournamentId);
   intentOfficial.putExtra("extra_is_live_streaming", view.getId() == R.id.ivLiveStreamer);
   startActivityForResult(intentOfficial, 10);
   Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
  } else if (tossClick == 0) {
    if (isResumed) {
      updateMatch(true);
    } else {
      checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);

    }
  }
 }

 /**
  * Click counterpart of the focus listener: opens the picker seeded with the current field value,
  * or with the current time when that cannot be parsed.
  */
 @OnClick(R.id.etDateOrTime)
 public void etDateOrTime(View view) {
  Date date = Utils.getDateFromString(etDateTime.getText().toString(), "EE, MMM dd yyyy hh:mm a");

  if (date == null) {
   date = new Date();
  }
  dateTimePicker.showDateTimePicker(this, "EE, MMM dd yyyy", "hh:mm a", new Date().getTime(), 0, date.getTime());
 }

 /**
  * Dispatches results by request code: 1 and 2 team choice, 3 and 4 squads, 5 resumed match, 6
  * round mapping, 7 power play, 8 city, 9 ground, 10 officials, 11 match settings. Any other code
  * goes to the upload manager. Results other than RESULT_OK are ignored.
  */
 @Override
 public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
  super.onActivityResult(requestCode, resultCode, resultIntent);
  Logger.d("RESULT_OK " + resultCode);
  if (resultCode == RESULT_OK) {
   switch (requestCode) {
    case 1:
     if (resultCode == RESULT_OK) {
      Bundle extras = resultIntent.getExtras();
      checkExistingMatch = true;
      if (extras != null) {
       // The old team id lets setTeamAData clear the squad only when a different team was chosen;
       // -1 means there was no earlier team.
       int previousTeamId = -1;
       if (teamA != null)
        previousTeamId = teamA.getPk_teamID();
       teamA = extras.getParcelable("Selected Team");

       if (teamA != null) {
        // A team found through search is inserted into the local database before setTeamAData
        // looks up its players.
        if (extras.getBoolean("from_search")) {
         NorviRex.getApp();
         NorviRex.database.insert(NorviRexContract.TeamMaster.TABLE,
             new ContentValues[] { teamA.getContentValue() });
        }

        setTeamAData(previousTeamId);

        Utils.clearAnimation(layTeamA2);

        // The selection screen can return a squad along with the team. Without one, team B's slot
        // is highlighted if it is still empty.
        if (resultIntent.hasExtra("player_list")) {
         setTeamAPlayingSquad(resultIntent);
        } else {
         if (teamB == null)
          Utils.highlightViewScalAnimation(StartMatchActivityNew.this, layTeamB2);
        }
       }
      }
     }
     break;

    case 2:
     checkExistingMatch = true;
     Bundle extras = resultIntent.getExtras();
     if (extras != null) {
      int previousTeamId = -1;
      if (teamB != null)
       previousTeamId = teamB.getPk_teamID();

      teamB = extras.getParcelable("Selected Team");
      if (teamB != null) {

       if (extras.getBoolean("from_search")) {
        NorviRex.getApp();
        NorviRex.database.insert(NorviRexContract.TeamMaster.TABLE,
            new ContentValues[] { teamB.getContentValue() });
       }
       setTeamBData(previousTeamId);

       Utils.clearAnimation(layTeamB2);
       if (resultIntent.hasExtra("player_list")) {
        setTeamBPlayingSquad(resultIntent);
       } else {
        if (teamA == null)
         Utils.highlightViewScalAnimation(StartMatchActivityNew.this, layTeamA2);
       }
      }
     }
     break;
    case 3:
     if (resultIntent.getExtras() != null) {
      setTeamAPlayingSquad(resultIntent);
     }
     break;

    case 4:
     if (resultIntent.getExtras() != null) {
      setTeamBPlayingSquad(resultIntent);
     }
     break;
    case 5:
     checkExistingMatch = false;
     extras = resultIntent.getExtras();
     if (extras != null) {
      matchDialog = Utils.showProgress(this, true);
      MultipleMatchItem matchItem =
          (MultipleMatchItem) extras.getSerializable("match");
      Logger.e("matchItem", "=" + matchItem.getTeamA());
      // Syncs the picked match; ResumeLiveScoreManager then calls callScoreBoardActivity, which
      // hides matchDialog.
      resumeLiveScoreManager.getSyncScoringRequest(0, matchItem.getMatchId(), 2, matchItem);
     }
     break;
    case 6:
     extras = resultIntent.getExtras();
     if (extras != null) {
      // The rounds screen can ask this screen to close and pass its result on. Otherwise the new
      // round and group ids are kept for the next save; the group id arrives as a string and
      // defaults to "0".
      if (resultIntent.hasExtra("isFinishActivity") && extras.getBoolean("isFinishActivity", false)) {
       setResult(RESULT_OK, resultIntent);
       finish();
      } else {
       roundId = extras.getInt("tournament_round_id");
       groupId = Integer.parseInt(extras.getString("tournament_group_id", "0"));
      }
     }
     break;
    case 7:
     extras = resultIntent.getExtras();
     if (extras != null) {
      // The draft is kept only when the extra is present, and the badge changes only for numbers
      // above 0.
      if (resultIntent.hasExtra("extra_power_play_data")) {
       powerPlayData = resultIntent.getExtras().getString("extra_power_play_data", null);
      }

      int powerPlayNumber =
          resultIntent.getExtras().getInt("extra_power_play_number", 0);
      if (powerPlayNumber > 0) {
       tvPowerPlayNumber.setVisibility(View.VISIBLE);
       tvPowerPlayNumber.setText(String.valueOf(powerPlayNumber));
      }
     }
     break;
    case 8:
     if (resultIntent.getExtras() != null) {
      // A new city clears the city error and starts a ground sync for that city.
      City city = resultIntent.getExtras().getParcelable("city_id");
      cityId = city.getPkCityId();
      edtCityTown.setText(city.getCityName());
      ilCityOrTown.setError("");
      syncGroundData(null, null,
              PreferenceUtil
                      .getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                      .getLong("sync_ground_date_time", 0), cityId);
     }
     break;
    case 9:
     if (resultIntent.getExtras() != null) {
      // The picked ground's id replaces any id found earlier by name.
      Ground gr = resultIntent.getExtras().getParcelable("extra_ground_id");
      edtGround.setText(gr.getGroundName());
      groundId = gr.getPkGroundId();
      ilGrounds.setError("");
     }
     break;
    case 10:
     // Refreshes the official badges, then the power play badge.
     getMatchOfficials();
     break;
    case 11:
     if (resultIntent.getExtras() != null && resultIntent.hasExtra("extra_match_settings_data")) {
      matchSettingsData = resultIntent.getExtras().getString("extra_match_settings_data", null);
     }
     break;
    default:
     // Request codes not listed above belong to the photo or video picker.
     uploadManager.onActivityResult(requestCode, resultCode, resultIntent);
     break;
   }
  }
 }

// Choosing the two teams and their squads. Most views come in pairs (plain and "1" suffix), and
// every change is written to both so the two layouts that animateViews switches between always
// show the same state.


    public final void setTeamAPlayingSquad(Intent dataIntent) {

        // Replaces team A's players and impact players with the squad screen's result; ids missing
        // from the result become 0.
        teamAPlayers = new ArrayList<>();
        teamAPlayers = dataIntent.getParcelableArrayListExtra("player_list");
        teamASelectedImpactPlayers=dataIntent.getParcelableArrayListExtra("extra_player_selected_list_impact_player");

        tvTeamASquad.setText("Squad (" + teamAPlayers.size() + ")");

        tvTeamASquad1.setText("Squad (" + teamAPlayers.size() + ")");

        teamACaptainID = dataIntent.getIntExtra("captain_id", 0);
        teamAKeeperID = dataIntent.getIntExtra("extra_keeper_id", 0);
        teamASubstituteID = dataIntent.getIntExtra("extra_substitute_id", 0);

        Logger.d("captain_id START MATCH " + teamACaptainID);

        captainTeamA = dataIntent.getParcelableExtra("player_captain");
        if (captainTeamA != null && captainTeamA.getPhoto() != null) {
            Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA, true, true, -1, false, null, "s", "user_profile/");
            Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA1, true, true, -1, false, null, "s", "user_profile/");
        } else {
            imgCaptainTeamA.setImageResource(R.drawable.about);
            imgCaptainTeamA1.setImageResource(R.drawable.about);
        }

        // If team B is still missing afterwards, its slot is highlighted as the next step.
        if (teamB == null) {
            Utils.highlightViewScalAnimation(this, layTeamB2);
        }
    }

    /**
     * Called by ResumeLiveScoreManager once a match picked through request 5 is synced. Its
     * batting team becomes team A and its bowling team team B, the screen switches to resumed
     * mode, and setPlayerData reloads the squads for that match.
     */
    @Override
    public void callScoreBoardActivity(int activiyFlag, MultipleMatchItem matchItem, int inningNumber) {
        match = ResumeLiveScoreManager.match;
        teamA = ResumeLiveScoreManager.teamBating;
        teamB = ResumeLiveScoreManager.teamBowling;

        isResumed = true;
        setPlayerData();

        Utils.hideProgress(matchDialog);
    }

    /**
     * Shows team B in both header copies. selectedTeamId is the team B chosen before, or -1; when
     * it differs from the new team, the squad, captain, keeper and substitute are reset. Players
     * are fetched if none are stored, and the header animation starts once both teams exist,
     * except on resumed matches.
     */
    public final void setTeamBData(int selectedTeamId) {
        if (teamB == null)
            return;

        tvTeamBSquad.setVisibility(View.VISIBLE);
        tvTeamBSquad1.setVisibility(View.VISIBLE);

        cvTeamB.setColorFilter(ContextCompat.getColor(this, R.color.white));
        cvTeamB1.setColorFilter(ContextCompat.getColor(this, R.color.white));

        if (!Utils.isEmptyString(teamB.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgTeamB, true, true, -1, false, null, "m", "team_logo/");
            Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgTeamB1, true, true, -1, false, null, "m", "team_logo/");
        } else {
            imgTeamB.setImageResource(R.drawable.about);
            imgTeamB1.setImageResource(R.drawable.about);
        }

        imgTeamB.setFillColorResource(R.color.offwhite);
        imgTeamB.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamB.setBorderWidth(1);
        imgTeamB.setVisibility(View.VISIBLE);

        imgTeamB1.setFillColorResource(R.color.offwhite);
        imgTeamB1.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamB1.setBorderWidth(1);
        imgTeamB1.setVisibility(View.VISIBLE);

        imgPlusB.setVisibility(View.GONE);
        imgPlusB1.setVisibility(View.GONE);

        tvTeamB.setText(teamB.getName());
        tvTeamB.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        tvTeamB.setBackgroundResource(0);
        tvTeamB1.setText(teamB.getName());
        tvTeamB1.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));

        NorviRex.getApp();
        // With no players stored locally for this team, its players are fetched from the server
        // and cached.
        if (NorviRex.database.getPlayersFromTeamId(teamB.getPk_teamID()).size() == 0) {
            getTeamPlayer(teamB);
        }

        // A different team was picked: reset the previously chosen squad
        if (selectedTeamId != -1 && selectedTeamId != teamB.getPk_teamID()) {
            teamBPlayers.clear();
            tvTeamBSquad.setText(getString(R.string.select_squad));
            tvTeamBSquad1.setText(getString(R.string.select_squad));
            captainTeamB = null;
            teamBCaptainID = 0;
            teamBKeeperID = 0;
            teamBSubstituteID = 0;
            imgCaptainTeamB.setImageResource(0);
            imgCaptainTeamB1.setImageResource(0);
        }

        if (!isResumed && teamA != null) {
            startAnimation();
        }
    }

    /**
     * Shows the cloned team B. Unlike setTeamBData, it keeps the loaded squad and starts the
     * animation whenever team A is set.
     */
    public final void setCloneTeamBData() {
        tvTeamBSquad.setVisibility(View.VISIBLE);
        tvTeamBSquad1.setVisibility(View.VISIBLE);

        cvTeamB.setColorFilter(ContextCompat.getColor(this, R.color.white));
        cvTeamB1.setColorFilter(ContextCompat.getColor(this, R.color.white));

        if (!Utils.isEmptyString(teamB.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgTeamB, true, true, -1, false, null, "m", "team_logo/");
            Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgTeamB1, true, true, -1, false, null, "m", "team_logo/");
        } else {
            imgTeamB.setImageResource(R.drawable.about);
            imgTeamB1.setImageResource(R.drawable.about);
        }

        imgTeamB.setFillColorResource(R.color.offwhite);
        imgTeamB.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamB.setBorderWidth(1);
        imgTeamB.setVisibility(View.VISIBLE);

        imgTeamB1.setFillColorResource(R.color.offwhite);
        imgTeamB1.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamB1.setBorderWidth(1);
        imgTeamB1.setVisibility(View.VISIBLE);

        imgPlusB.setVisibility(View.GONE);
        imgPlusB1.setVisibility(View.GONE);

        tvTeamB.setText(teamB.getName());
        tvTeamB.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        tvTeamB.setBackgroundResource(0);
        tvTeamB1.setText(teamB.getName());
        tvTeamB1.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));

        NorviRex.getApp();
        if (NorviRex.database.getPlayersFromTeamId(teamB.getPk_teamID()).size() == 0) {
            getTeamPlayer(teamB);
        }

        if (teamA != null) {
            startAnimation();
        }
    }

    /**
     * Team A counterpart of setTeamBData, with the same reset rule for a changed team.
     */
    public final void setTeamAData(int selectedTeamId) {
        if (teamA == null)
            return;

        tvTeamASquad.setVisibility(View.VISIBLE);
        tvTeamASquad1.setVisibility(View.VISIBLE);

        cvTeamA.setColorFilter(ContextCompat.getColor(this, R.color.white));
        cvTeamA1.setColorFilter(ContextCompat.getColor(this, R.color.white));

        imgTeamA.setFillColorResource(R.color.offwhite);
        if (!Utils.isEmptyString(teamA.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgTeamA, true, true, -1, false, null, "m", "team_logo/");
            Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgTeamA1, true, true, -1, false, null, "m", "team_logo/");
        } else {
            imgTeamA.setImageResource(R.drawable.about);
            imgTeamA1.setImageResource(R.drawable.about);
        }

        imgTeamA.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamA.setBorderWidth(1);
        imgTeamA.setVisibility(View.VISIBLE);

        imgTeamA1.setFillColorResource(R.color.offwhite);
        imgTeamA1.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamA1.setBorderWidth(1);
        imgTeamA1.setVisibility(View.VISIBLE);

        imgPlusA.setVisibility(View.GONE);
        imgPlusA1.setVisibility(View.GONE);

        tvTeamA.setText(teamA.getName());
        tvTeamA.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        tvTeamA.setBackgroundResource(0);
        tvTeamA1.setText(teamA.getName());
        tvTeamA1.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));


        NorviRex.getApp();
        if (NorviRex.database.getPlayersFromTeamId(teamA.getPk_teamID()).size() == 0) {
            getTeamPlayer(teamA);
        }

        // A different team was picked: reset the previously chosen squad
        if (selectedTeamId != -1 && selectedTeamId != teamA.getPk_teamID()) {
            teamAPlayers.clear();
            tvTeamASquad.setText(getString(R.string.select_squad));
            tvTeamASquad1.setText(getString(R.string.select_squad));
            captainTeamA = null;
            teamACaptainID = 0;
            teamAKeeperID = 0;
            teamASubstituteID = 0;
            imgCaptainTeamA.setImageResource(0);
            imgCaptainTeamA1.setImageResource(0);
        }

        if (!isResumed && teamB != null) {
            startAnimation();
        }
    }

    /**
     * Shows the cloned team A and keeps the loaded squad; the animation starts once team B is set.
     */
    public final void setCloneTeamAData() {
        tvTeamASquad.setVisibility(View.VISIBLE);
        tvTeamASquad1.setVisibility(View.VISIBLE);

        cvTeamA.setColorFilter(ContextCompat.getColor(this, R.color.white));
        cvTeamA1.setColorFilter(ContextCompat.getColor(this, R.color.white));

        imgTeamA.setFillColorResource(R.color.offwhite);
        if (!Utils.isEmptyString(teamA.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgTeamA, true, true, -1, false, null, "m", "team_logo/");
            Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgTeamA1, true, true, -1, false, null, "m", "team_logo/");
        } else {
            imgTeamA.setImageResource(R.drawable.about);
            imgTeamA1.setImageResource(R.drawable.about);
        }

        imgTeamA.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamA.setBorderWidth(1);
        imgTeamA.setVisibility(View.VISIBLE);

        imgTeamA1.setFillColorResource(R.color.offwhite);
        imgTeamA1.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamA1.setBorderWidth(1);
        imgTeamA1.setVisibility(View.VISIBLE);

        imgPlusA.setVisibility(View.GONE);
        imgPlusA1.setVisibility(View.GONE);

        tvTeamA.setText(teamA.getName());
        tvTeamA.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));

        tvTeamA1.setText(teamA.getName());
        tvTeamA1.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));


        NorviRex.getApp();
        if (NorviRex.database.getPlayersFromTeamId(teamA.getPk_teamID()).size() == 0) {
            getTeamPlayer(teamA);
        }

        if (teamB != null) {
            startAnimation();
        }
    }


    /**
     * Switches the header to its two-team layout. It sets the title for schedule or start mode,
     * animates both team name blocks and the versus marker onto their final positions, and enables
     * the walkover menu.
     */
    public final void startAnimation() {

        if (isSchedule)
            setTitle(getString(R.string.schedule_match_manual));
        else
            setTitle(getString(R.string.menu_start_a_match));

        animateViews(layTeamNameA2, layTeamNameA1);
        animateViews(layTeamNameB2, layTeamNameB1);
        animateViews(viewVS2, viewVS);
        isEnableWalkOver = true;
        invalidateOptionsMenu();
    }

    /**
     * Asks the server whether the user may delete this match. A successful reply makes the match
     * deletable and rebuilds the menu, while an error leaves the menu as it is. The header
     * animation starts in both cases.
     */
    public final void checkUserCanDeleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest checkUserToken = new CheckUserTokenRequest(match.getPkMatchId() + "", tournamentId);
        ApiCallManager.enqueue("check_user_can_delete", NorviRex.apiClient.checkUserCanDeleteMatch(Utils.udid(this),
                NorviRex.getApp().getAccessToken()
                , checkUserToken), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    startAnimation();
                    return;
                }


                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("checkUserCanDeleteMatch " + jsonObject);
                    isDeletable = true;
                    invalidateOptionsMenu();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startAnimation();
            }
        });
    }

    /**
     * Ends the match on the server with a status, a result and extra info, then closes the screen.
     * Walkover sends Resulted, Walkover and the winning team id; abandon sends Abandoned, the
     * typed reason and null.
     */
    public final void setMatchEnd(String score, String result, String additionalInfo) {

        final Dialog dialog = Utils.showProgress(this, true);
        SetMatchEndRequest setMatchEndRequest = new SetMatchEndRequest(String.valueOf(match.getPkMatchId()), score, result, additionalInfo);
        ApiCallManager.enqueue("set_match_end", NorviRex.apiClient.setMatchEnd(Utils.udid(this),
                NorviRex.getApp().getAccessToken()
                , setMatchEndRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("checkUserCanDeleteMatch " + jsonObject);
                    Utils.finishActivitySlide(StartMatchActivityNew.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the match on the server, sending the tournament id as well, shows the server's
     * message, returns RESULT_OK and closes. On error the message is shown and the screen stays.
     */
    public final void deleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest checkUserToken = new CheckUserTokenRequest(match.getPkMatchId() + "", tournamentId);
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this),
                NorviRex.getApp().getAccessToken()
                , checkUserToken), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, error.getMessage());
                    return;
                }


                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("deleteMatch " + jsonObject);
                    Utils.showToast(StartMatchActivityNew.this, jsonObject.optString("message"), 2, false);
                    setResult(RESULT_OK);
                    Utils.finishActivitySlide(StartMatchActivityNew.this);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches a team's players and replaces the local copy: the team's player records are deleted
     * first, then players and team-player mappings are inserted as two batches. A player flagged
     * as captain updates the captain id in the team's local row.
     */
    public final void getTeamPlayer(Team team) {

        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.getTeamPlayer(Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                "" + team.getPk_teamID(), 0, 100), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, error.getMessage());
                    return;
                }

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);
                try {
                    JSONArray resultJsonArray = new JSONArray(jsonArray.toString());
                    ContentValues playerList[] = new ContentValues[resultJsonArray.length()];
                    ContentValues teamPlayerMappingList[] = new ContentValues[resultJsonArray.length()];
                    NorviRex.getApp();
                    NorviRex.database.deleteTeamPlayers(team.getPk_teamID());
                    for (int i = 0; i < resultJsonArray.length(); i++) {

                        Player p = new Player(resultJsonArray.getJSONObject(i), false);
                        playerList[i] = p.getContentValue();

                        // A missing is_admin or is_captain counts as 0.
                        int isAdminInt = resultJsonArray.getJSONObject(i).optInt("is_admin");
                        int isCaptainInt = resultJsonArray.getJSONObject(i).optInt("is_captain");

                        // getString throws when player_skill is missing; the catch then ends the
                        // loop and both inserts are skipped.
                        TeamPlayerMapping teamPlayer = new TeamPlayerMapping(team.getPk_teamID(), p.getPkPlayerId(), isAdminInt, resultJsonArray.getJSONObject(i).getString("player_skill"));
                        teamPlayerMappingList[i] = teamPlayer.getContentValue();

                        if (isCaptainInt != 0) {
                            team.setFk_captainID(p.getPkPlayerId());
                            // update team
                            NorviRex.getApp();
                            NorviRex.database.update(NorviRexContract.TeamMaster.TABLE, team.getContentValue(), NorviRexContract.TeamMaster.C_PK_TEAMID + "=='" + team.getPk_teamID() + "'", null);
                        }
                    }
                    NorviRex.getApp();
                    NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, playerList);
                    NorviRex.getApp();
                    NorviRex.database.insert(NorviRexContract.TeamPlayerMapping.TABLE, teamPlayerMappingList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


// Edits a scheduled match's details, saves them to the server and the local database, and then
// moves on to the toss, match settings, official selection or a post-match action.

    public final void updateMatch(final boolean isStartMatch) {

        // Overs are parsed only for the overs-based types; the others send -1, which matches the
        // -1 check used when etOvers is refilled.
        if (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket")
                || matchType.equalsIgnoreCase("Box Cricket")) {
            matchOvers = Integer.parseInt(etOvers.getText().toString());

            //overs per pair
            if (matchType.equalsIgnoreCase("Pair Cricket")) {
                overPerPair = Integer.parseInt(etOversPair.getText().toString());
            }
        } else {
            // other formats are sent with -1 overs
            matchOvers = -1;
        }

        // An empty per-bowler field keeps the previous oversPerBowler.
        if (!Utils.isEmptyString(etOversLimit.getText().toString()))
            oversPerBowler = Integer.parseInt(etOversLimit.getText().toString());

        // A known ground id is kept only while its stored name still equals the text. Otherwise
        // the id is looked up again by name, and 0 means the typed name is sent as a new ground.
        if (groundId != 0 && NorviRex.getApp().getDatabase().getGroundFromId(groundId).equalsIgnoreCase(edtGround.getText().toString().trim())) {
            // do nothing
        } else {
            groundId = 0;

            if (grounds.size() == 0 && cityId > 0) {
                grounds = NorviRex.getApp().getDatabase().getGrounds(cityId);
            }

            for (Ground ground : grounds) {
                if (edtGround.getText().toString().trim().equalsIgnoreCase(ground.getGroundName())) {
                    groundId = ground.getPkGroundId();
                    break;
                }
            }
        }

        // The city id follows the text when it matches a stored city; otherwise the earlier id
        // stays, and an id of 0 stops the update with an error.
        for (City city : cities) {
            if (edtCityTown.getText().toString().trim().equalsIgnoreCase(city.getCityName())) {
                cityId = city.getPkCityId();
                break;
            }
        }

        if (cityId == 0) {
            CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, getString(R.string.city_no_available));
            return;
        }

        // Anything other than tennis or leather is sent as OTHER.
        String ballType;
        if (rbTennis.isChecked()) {
            ballType = "TENNIS";
        } else if (rbLeather.isChecked()) {
            ballType = "LEATHER";
        } else {
            ballType = "OTHER";
        }

        // A visible match format overrides the innings and supplies the category ids for the
        // selected spinner position.
        if (lnrMatchFormat.getVisibility() == View.VISIBLE && matchFormat.size() > 0) {
            matchInning = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getMatchInning();
            matchCategoryId = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getMatchCategoryId();
            matchSubCategoryId = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getId();
        }

        // Stores overs, balls, city, ground, ball type and match type as this tournament's
        // defaults before sending.
        saveTournamentData(ballType);

        // The update request carries the match id and the home team stored with the match.
        CreateMatchRequest request = new CreateMatchRequest(String.valueOf(match.getPkMatchId()), String.valueOf(teamA.getPk_teamID()), String.valueOf(teamB.getPk_teamID()), String.valueOf(cityId), groundId == 0 ? null : String.valueOf(groundId), groundId == 0 ? edtGround.getText().toString().trim() : "", Utils.getUTCTimeZoneDate(etDateTime.getText().toString()), matchOvers, ballType, matchInning, matchType, selectedPitchType, tournamentId, roundId, groupId, oversPerBowler, balls, ballsPerBowler, overPerPair, Utils.getAppGuideLanguage(this), matchCategoryId, matchSubCategoryId);
        request.homeTeamId = match.getFkHomeTeamId();
        Logger.d("updateMatch_request " + request);
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("update_match", NorviRex.apiClient.updateMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Reset on every reply, so the next tap starts again from creating or updating.
                tossClick = 0;
                if (err != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    // For error code 20031 the date is reset to the current time and the update is
                    // sent again with the same start flag; any other error is shown.
                    if (err.getCode() == 20031) {
                        String currentTimeZone = Utils.getCurrentDateTimeCurrentTimeZone();

                        etDateTime.setText(currentTimeZone);
                        updateMatch(isStartMatch);
                    } else {
                        CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, err.getMessage());
                    }
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    JSONObject json = null;
                    Logger.d("updateMatch jsonObject " + jsonObject.toString());
                    try {
                        String jsonString = jsonObject.toString();
                        json = new JSONObject(jsonString);
                        json.optJSONObject("match_details").optInt("match_id");
                        String finalBallType = json.optJSONObject("match_details").optString("ball_type");
                        int finalMatchType = json.optJSONObject("match_details").optInt("type");
                        // A ground newly created on the server comes back in ground_details. It is
                        // stored as active, and its id replaces groundId before the local match
                        // row is written.
                        if (json.optJSONObject("ground_details") != null) {
                            JSONObject groundDetails = json.optJSONObject("ground_details");
                            Ground newGround = new Ground(groundDetails);
                            newGround.setIsActive(1);
                            groundId = newGround.getPkGroundId();

                            NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, new ContentValues[]{newGround.getContentValue()});
                        }

                        // Mirrors the sent values into the local match row, then reloads match so
                        // later steps see the stored version. Balls and balls per bowler are
                        // stored only for The Hundred, and 0 otherwise.
                        ContentValues cv = new ContentValues();
                        cv.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, groundId);
                        cv.put(NorviRexContract.MatchMaster.C_OVERS, request.overs);
                        cv.put(NorviRexContract.MatchMaster.C_BALLTYPE, request.ballType);
                        cv.put(NorviRexContract.MatchMaster.C_INNING, request.matchInning);
                        cv.put(NorviRexContract.MatchMaster.C_MATCHTYPE, request.matchType);
                        cv.put(NorviRexContract.MatchMaster.C_MATCHDATETIME, Utils.getUTCTimeZoneDate(etDateTime.getText().toString()));
                        cv.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, request.oversPerBowler);
                        cv.put(NorviRexContract.MatchMaster.C_BALLS, request.matchType.equalsIgnoreCase("The Hundred") ? balls : 0);
                        cv.put(NorviRexContract.MatchMaster.C_BALLSPERBOWLER, request.matchType.equalsIgnoreCase("The Hundred") ? ballsPerBowler : 0);
                        cv.put(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR, overPerPair);
                        cv.put(NorviRexContract.MatchMaster.C_TYPE, finalMatchType);
                        NorviRex.getApp().database.updateMatch(match.getPkMatchId(), cv);
                        match = NorviRex.getApp().database.getMatch(match.getPkMatchId());

                        if (json.optJSONObject("ground_details") != null) {
                            JSONObject groundDetails = json.optJSONObject("ground_details");
                            Ground newGround = new Ground(groundDetails);
                            newGround.setIsActive(1);
                            groundId = newGround.getPkGroundId();

                            NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, new ContentValues[]{newGround.getContentValue()});
                        }

                        Logger.d("finalBallType " + finalBallType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // When any squad is chosen, removePlayingSquad replaces the stored squads and
                    // continues the flow; otherwise the routing happens here.
                    if (playingSquadValidate()) {
                        removePlayingSquad(dialog);
                    } else {
                        Utils.hideProgress(dialog);
                        // Power play data comes first: setPowerPlayOfMatch(2) then opens officials
                        // or closes the screen.
                        if (!Utils.isEmptyString(powerPlayData)) {
                            setPowerPlayOfMatch(2);
                        } else {
                            if (isMatchOfficial) {
                                Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                                intent.putExtra("match_id", match.getPkMatchId());
                                intent.putExtra("extra_ground_id", match.getFkGroundId());
                                intent.putExtra("tournament_id", tournamentId);
                                startActivityForResult(intent, 10);
                                Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                            } else if (isStartMatch) {
                                Logger.d("matchType " + matchType);
                                if (matchType.equalsIgnoreCase("Pair Cricket")) {
                                    Intent intent = new Intent(StartMatchActivityNew.this, MatchSettingsActivityKt.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("selected_team_a", teamA);
                                    bundle.putParcelable("selected_team_b", teamB);
                                    bundle.putParcelable("match", match);
                                    intent.putExtra("match_id", match.getPkMatchId());
                                    intent.putExtra("match_overs", Integer.valueOf(match.getOvers()));
                                    intent.putExtra("match_type", matchType);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                                    finish();
                                } else {
                                    Intent intent = new Intent(StartMatchActivityNew.this, TossActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("selected_team_a", teamA);
                                    bundle.putParcelable("selected_team_b", teamB);
                                    bundle.putParcelable("match", match);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the draft power play JSON for inning 1 of the match, then routes. checkRedirection
     * names the caller: 1 createMatch, 2 updateMatch, 3 the squad flow. An error is shown as a
     * toast, but the routing still happens.
     */
    public final void setPowerPlayOfMatch(final int checkRedirection) {
        JsonObject object = new Gson().fromJson(powerPlayData, JsonObject.class);
        object.addProperty("match_id", match.getPkMatchId());
        object.addProperty("inning", 1);

        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("submitPowerPlayDetail", NorviRex.apiClient.submitPowerPlayDataNew(Utils.udid(this), NorviRex.getApp().getAccessToken(), object), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Replies that arrive while the screen is finishing are ignored, so no new
                // activity starts.
                if (isFinishing()) {
                    return;
                }
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("submitPowerPlayDetail err $err");
                    Utils.showToast(StartMatchActivityNew.this, err.getMessage(), 1, false);
                }
                Logger.d("submitPowerPlayDetail JSON $response!!.data");

                // After an update, the only options are officials or closing.
                if (checkRedirection == 2) {
                    if (isMatchOfficial) {
                        Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("extra_ground_id", match.getFkGroundId());
                        intent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(intent, 10);
                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                    } else {
                        finish();
                    }
                } else if (checkRedirection == 1) {
                    // After a create without squads, pending overflow actions are honoured; with
                    // none pending, the screen closes instead of opening the toss.
                    if (isMatchOfficial) {
                        Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("extra_ground_id", match.getFkGroundId());
                        intent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(intent, 10);
                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                    } else if (isWalkOver) {
                        walkoverDialog();
                    } else if (isAbandon) {
                        abandonDialog();
                    } else if (isCamera) {
                        uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                        selectImage();
                    } else if (isDelay) {
                        delayDialog();
                    } else {
                        finish();
                    }
                } else if (checkRedirection == 3) {
                    // After the squad upload the full routing applies, ending at match settings
                    // for Pair Cricket or at the toss for other types.
                    if (isMatchOfficial) {
                        Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("extra_ground_id", match.getFkGroundId());
                        intent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(intent, 10);
                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                    } else if (isSaveForLater) {
                        Utils.finishActivitySlide(StartMatchActivityNew.this);
                    } else if (isWalkOver) {
                        walkoverDialog();
                    } else if (isAbandon) {
                        abandonDialog();
                    } else if (isCamera) {
                        uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                        selectImage();
                    } else if (matchType.equalsIgnoreCase("Pair Cricket")) {
                        Intent intent = new Intent(StartMatchActivityNew.this, MatchSettingsActivityKt.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("selected_team_a", teamA);
                        bundle.putParcelable("selected_team_b", teamB);
                        bundle.putParcelable("match", match);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("match_overs", Integer.valueOf(match.getOvers()));
                        intent.putExtra("match_type", matchType);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                        finish();
                    } else {
                        Intent intent = new Intent(StartMatchActivityNew.this, TossActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("selected_team_a", teamA);
                        bundle.putParcelable("selected_team_b", teamB);
                        bundle.putParcelable("match", match);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Stores defaults under keys suffixed with _<tournamentId>, which getTournamentData and team
     * selection read back. Nothing is stored outside tournaments.
     */
    public final void saveTournamentData(String ballType) {
        if (tournamentId != 0) {
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_OVERS + "_" + tournamentId, etOvers.getText().toString());
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_BALLS + "_" + tournamentId, etBalls.getText().toString());
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId, edtCityTown.getText().toString());
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_GROUND + "_" + tournamentId, edtGround.getText().toString());
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_BALL_TYPE + "_" + tournamentId, ballType);
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString("pref_match_type_" + tournamentId, matchType);
        }
    }



// Creates the match on the server. After creation it saves the match locally and routes to the
// next step.

    public final void getTournamentData() {
        // Tournament defaults apply only to tournament matches: the stored overs, balls, match
        // type, city, ground and ball type are restored, and the layout is arranged for the stored
        // type.
        if (tournamentId != 0 && isTournamentMatch) {
            String pref_match_over = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_OVERS + "_" + tournamentId);
            // A stored ball count of 0 becomes 100 for The Hundred further down.
            balls = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(AppConstants.TOUR_PREF_BALLS + "_" + tournamentId);
            tournamentMatchType = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_match_type_" + tournamentId);
            Logger.d("tournamentMatchType " + tournamentMatchType);
            chipCloudMatchType.setSelectedChip(getSelectedMatchTypeIndex(tournamentMatchType));
            if (tournamentMatchType.equalsIgnoreCase("Limited Overs")) {
                matchInning = 1;
                layOvers.setVisibility(View.VISIBLE);
                ilBalls.setVisibility(View.GONE);
            } else if (tournamentMatchType.equalsIgnoreCase("The Hundred")) {
                matchInning = 1;
                layOvers.setVisibility(View.GONE);
                ilBalls.setVisibility(View.VISIBLE);
                tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                if (balls == 0) {
                    balls = 100;
                }
                // Example: 100 balls give 20 per bowler, and 90 give 18.
                ballsPerBowler = Math.round(balls / 5f);
            } else if (tournamentMatchType.equalsIgnoreCase("Pair Cricket")) {
                matchInning = 1;
                tvInfoOfTheHundred.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.info_text_for_pair_cricket), getString(R.string.click_here_normal), Color.parseColor("#14B493"), 1.0f));
                tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                layOvers.setVisibility(View.VISIBLE);
                ilOversPair.setVisibility(View.VISIBLE);
                layPowerPlay.setVisibility(View.GONE);
                ilBalls.setVisibility(View.GONE);
                balls = 0;
                ballsPerBowler = 0;
                btnNext.setText(R.string.btn_next_setup);
            } else if (tournamentMatchType.equalsIgnoreCase("Unlimited Overs")) {
                matchInning = 2;
                layOvers.setVisibility(View.GONE);
                ilBalls.setVisibility(View.GONE);
            } else if (tournamentMatchType.equalsIgnoreCase("Box Cricket")) {
                matchInning = 1;
                layOvers.setVisibility(View.VISIBLE);
                ilBalls.setVisibility(View.GONE);

            }
            // Setting the overs text triggers the etOvers watcher, so the per-bowler limit follows
            // the stored overs.
            etOvers.setText(pref_match_over);


            etBalls.setText(String.valueOf(balls));


            edtCityTown.setText(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId));
            edtGround.setText(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_GROUND + "_" + tournamentId));
            String ball = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_BALL_TYPE + "_" + tournamentId);
            // A stored ball type other than OTHER or LEATHER, including none, selects tennis.
            if (ball.equalsIgnoreCase("OTHER")) {
                rbOther.setChecked(true);
            } else if (ball.equalsIgnoreCase("LEATHER")) {
                rbLeather.setChecked(true);
            } else {
                rbTennis.setChecked(true);
            }
            // The name loop is followed by a database lookup whenever the city text is not empty,
            // so the lookup decides the final id.
            for (City city : cities) {
                if (edtCityTown.getText().toString().trim().equalsIgnoreCase(city.getCityName())) {
                    cityId = city.getPkCityId();
                    break;
                }
            }
            if (!Utils.isEmptyString(edtCityTown.getText().toString())) {
                cityId = NorviRex.getApp().getDatabase().getCityIdFromCity(edtCityTown.getText().toString());
            }
            // Fetches tournament details for the home/away labels.
            getTournamentDetail();
        }
        // With no city filled in, a signed-in user's own city is used, while guests keep an empty
        // city. The chip for the current match type is selected again.
        if (edtCityTown.getText().toString().isEmpty() && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
            edtCityTown.setText(NorviRex.database.getCityFromId(cityId));
            chipCloudMatchType.setSelectedChip(getSelectedMatchTypeIndex(matchType));
        }
        long syncDate = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0);
        // Ground sync for whichever city id results from the steps above.
        syncGroundData(null, null, syncDate, cityId);

    }

    /**
     * Loads tournament details. When home/away is on, the team slots are labelled home team and
     * away team; errors leave the labels unchanged.
     */
    public void getTournamentDetail() {
        ApiCallManager.enqueue("get_tournament_detail",
                NorviRex.apiClient.getTournamentDetail(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(),
                        tournamentId), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            try {
                                JSONObject response = baseResponse.getJsonObject();
                                Logger.d("getTournamentDetail " + response);
                                if (response != null) {
                                    tournamentDetails = new TournamentModel(response);
                                    if (tournamentDetails.getIsEnableHomeAway() == 1) {
                                        tvTeamA.setText(R.string.select_home_team);
                                        tvTeamA1.setText(R.string.select_home_team);
                                        tvTeamB.setText(R.string.select_away_team);
                                        tvTeamB1.setText(R.string.select_away_team);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Creates the match on the server. Overs, limits, venue ids, ball type and format values are
     * gathered much as in updateMatch and the request is sent. On success the match is stored
     * locally, the draft settings are posted, and the squad upload or the next screen follows.
     * With isCreate false, the last step closes the screen instead of opening the toss.
     */
    public final void createMatch(final boolean isCreate) {
        if (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) {
            matchOvers = Integer.parseInt(etOvers.getText().toString());
            if (matchType.equalsIgnoreCase("Pair Cricket")) {
                overPerPair = Integer.parseInt(etOversPair.getText().toString());
            }
        } else {
            matchOvers = -1;
        }
        if (!Utils.isEmptyString(etOversLimit.getText().toString())) {
            oversPerBowler = Integer.parseInt(etOversLimit.getText().toString());
        }
        // Unlike updateMatch, a non-zero groundId is kept without checking the text; the lookup by
        // name happens only when it is 0.
        if (groundId == 0) {
            if (grounds.size() == 0 && cityId > 0) {
                grounds = NorviRex.getApp().getDatabase().getGrounds(cityId);
            }
            for (Ground ground : grounds) {
                if (edtGround.getText().toString().trim().equalsIgnoreCase(ground.getGroundName())) {
                    groundId = ground.getPkGroundId();
                    break;
                }
            }
        }
        for (City city : cities) {
            if (edtCityTown.getText().toString().trim().equalsIgnoreCase(city.getCityName())) {
                cityId = city.getPkCityId();
                break;
            }
        }
        if (cityId == 0) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.city_no_available));
            return;
        }
        // Same mapping as in updateMatch: tennis, leather, and OTHER for anything else.
        String finalBallType = rbTennis.isChecked() ? "TENNIS" : rbLeather.isChecked() ? "LEATHER" : "OTHER";

        if (lnrMatchFormat.getVisibility() == View.VISIBLE && matchFormat.size() > 0) {
            matchInning = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getMatchInning();
            matchCategoryId = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getMatchCategoryId();
            matchSubCategoryId = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getId();
        }

        saveTournamentData(finalBallType);
        final CreateMatchRequest request = new CreateMatchRequest(String.valueOf(teamA.getPk_teamID()), String.valueOf(teamB.getPk_teamID()),
                String.valueOf(cityId), this.groundId == 0 ? null : String.valueOf(this.groundId), this.groundId == 0 ? edtGround.getText().toString().trim() : "",
                Utils.getUTCTimeZoneDate(etDateTime.getText().toString()), matchOvers, finalBallType,
                matchInning, matchType, selectedPitchType, tournamentId, roundId, challengMatchId, oversPerBowler, balls, ballsPerBowler,
                overPerPair, Utils.getAppGuideLanguage(StartMatchActivityNew.this), 0, matchCategoryId, matchSubCategoryId, scoringRequestId);

        // Home team: team A when the tournament uses home/away, otherwise the id kept from a
        // clone, if there is one.
        if (tournamentDetails != null) {
            if (tournamentDetails.getIsEnableHomeAway() == 1) {
                request.homeTeamId = teamA.getPk_teamID();
            } else if (homeTeamId > 0) {
                request.homeTeamId = homeTeamId;
            }
        } else {
            if (homeTeamId > 0) {
                request.homeTeamId = homeTeamId;
            }
        }

        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("create_match",
                NorviRex.apiClient.createMatch(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(),
                        request), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // Reset on every reply.
                        tossClick = 0;
                        if (errorResponse != null) {
                            Utils.hideProgress(dialog);
                            Logger.d("err " + errorResponse);
                            // For error code 20031 the date is set to now and the message is shown
                            // with an OK action; unlike updateMatch, the request is not sent
                            // again.
                            if (errorResponse.getCode() == 20031) {
                                String startTime = Utils.getCurrentDateTimeCurrentTimeZone();
                                etDateTime.setText(startTime);
                                CommonUtilsKt.showBottomErrorBarWithAction(StartMatchActivityNew.this, errorResponse.getMessage(), getString(R.string.btn_ok));
                            } else {
                                CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, errorResponse.getMessage());
                            }
                        } else {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            Logger.d("jsonObject " + jsonObject.toString());
                            try {
                                JSONObject response = new JSONObject(jsonObject.toString());

                                int matchId = response.optJSONObject("match_details").optInt("match_id");
                                String ballType = response.optJSONObject("match_details").optString("ball_type");
                                int matchTypeId = response.optJSONObject("match_details").optInt("type");

                                // A newly created ground comes back in ground_details and is
                                // stored before the local match row uses its id.
                                if (response.optJSONObject("ground_details") != null) {
                                    Ground ground = new Ground(response.optJSONObject("ground_details"));
                                    ground.setIsActive(1);
                                    groundId = ground.getPkGroundId();
                                    NorviRex.database.insert(NorviRexContract.GroundMaster.TABLE, new ContentValues[]{ground.getContentValue()});

                                }
                                Logger.d("finalBallType " + ballType);
                                // The local match row is built from the values sent plus the
                                // server's match id and type, with the current user as creator.
                                match = NorviRex.database.insertNewMatch(matchId, matchType, ballType,
                                        selectedPitchType, String.valueOf(matchOvers), cityId, groundId, Utils.getUTCTimeZoneDate(etDateTime.getText().toString()),
                                        NorviRex.getApp().getCurrentUser().getUserId(), Utils.getCurrentDateTime(), matchInning, teamA, teamB, tournamentId, roundId,
                                        oversPerBowler, balls, ballsPerBowler, overPerPair, matchTypeId, request.homeTeamId);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Draft settings are posted without waiting for the reply; the rest of
                            // the flow continues at once.
                            if (!Utils.isEmptyString(matchSettingsData)) {
                                setMatchSettings();
                            }
                            // Chosen squads are uploaded through removePlayingSquad and
                            // addPlayingSquad, whose final step does the routing; without squads,
                            // the routing happens below.
                            if (playingSquadValidate()) {
                                removePlayingSquad(dialog);
                            } else {
                                Utils.hideProgress(dialog);
                                if (!Utils.isEmptyString(powerPlayData)) {
                                    setPowerPlayOfMatch(1);

                                } else {
                                    if (isMatchOfficial) {


                                        Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                                        intent.putExtra("match_id", match.getPkMatchId());
                                        intent.putExtra("extra_ground_id", match.getFkGroundId());
                                        intent.putExtra("tournament_id", tournamentId);
                                        startActivityForResult(intent, 10);
                                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                                    } else {
                                        // Pending overflow actions come before starting the match,
                                        // in the order walkover, abandon, photo, delay.
                                        if (isWalkOver) {

                                            walkoverDialog();
                                        } else if (isAbandon) {
                                            abandonDialog();
                                        } else if (isCamera) {

                                            uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                                            selectImage();
                                        } else if (isDelay) {
                                            delayDialog();
                                        } else {
                                            //start match setting activity
                                            if (isCreate) {


                                                // Runs only when isCreate is true: Pair Cricket
                                                // opens match settings and other types open the
                                                // toss. With isCreate false the screen simply
                                                // closes.
                                                Logger.d("matchType " + matchType);
                                                if (matchType.equalsIgnoreCase("Pair Cricket")) {
                                                    Intent intent = new Intent(StartMatchActivityNew.this, MatchSettingsActivityKt.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("selected_team_a", teamA);
                                                    bundle.putParcelable("selected_team_b", teamB);
                                                    bundle.putParcelable("match", match);

                                                    intent.putExtra("match_id", match.getPkMatchId());
                                                    intent.putExtra("match_overs", Integer.valueOf(match.getOvers()));
                                                    intent.putExtra("match_type", matchType);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                                                    finish();

                                                } else {
                                                    Intent intent = new Intent(StartMatchActivityNew.this, TossActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("selected_team_a", teamA);
                                                    bundle.putParcelable("selected_team_b", teamB);
                                                    bundle.putParcelable("match", match);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                                                    finish();
                                                }
                                            } else {
                                                finish();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }


                });
    }


// Saves a match's playing squads for both teams, first on the server and then in the local
// database, and then decides which screen comes next.



    public final void setMatchSettings() {
        // Posts the scoring settings drafted before the match existed, then copies several of them
        // into preferences keyed by the new match id.
        JsonObject matchSetting = new Gson().fromJson(matchSettingsData, JsonObject.class);

        ApiCallManager.enqueue("set_match_settings", NorviRex.apiClient.setMatchScoringSettings(Utils.udid(StartMatchActivityNew.this), NorviRex.getApp().getAccessToken(),
                match.getPkMatchId(), matchSetting), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Replies that arrive while the screen is finishing are ignored.
                if (isFinishing()) {
                    return;
                }

                if (errorResponse != null) {
                    Logger.d("set_match_settings err $err");
                    Utils.showToast(StartMatchActivityNew.this, errorResponse.getMessage(),1,false);

                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());

                try {
                    // Flags are stored as booleans that are true when the setting is 1, run counts
                    // as integers and override lists as strings, each under a key ending in
                    // -<matchId>.
                    JSONObject setting=new JSONObject(matchSettingsData);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(),
                                    setting.optInt("wagon_wheel_disable_small_runs") == 1);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(),
                                    setting.optInt("wagon_wheel_disable_dot_ball") == 1);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(),
                                    setting.optInt("wides_legal_delivery") == 1);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(),
                                    setting.optInt("no_balls_legal_delivery") == 1);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putInteger("pref_no_ball_runs-" + match.getPkMatchId(),
                            setting.optInt("no_balls_runs"));
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putInteger("pref_wide_ball_runs-" + match.getPkMatchId(),
                                    setting.optInt("wides_runs"));
                    // Like the keys above, these two keys use match.getPkMatchId().
                    // Readers of these preferences must build the same key.
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putString("key_wide_no_ball_ingnor_these_overs-" + match.getPkMatchId(),
                                    setting.optString("wide_no_balls_ignore_for_these_overs"));
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putString("key_wide_no_balls_ignore_rules-" + match.getPkMatchId(),
                                    setting.optString("\u02c7"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                }

            }
        });

    }

    /**
     * True when either team has at least one regular player chosen; impact players alone do not
     * count.
     */
    public final boolean playingSquadValidate() {
        if (teamAPlayers.size() > 0 || teamBPlayers.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStop() {
        // Cancels in-flight calls by tag when the screen stops. Calls enqueued under other tags,
        // such as get_metadata, get_official or check_user_create_match, are not cancelled here.
        ApiCallManager.cancelCall("remove_playing_squad");
        ApiCallManager.cancelCall("add_playing_squad");
        ApiCallManager.cancelCall("create_match");
        ApiCallManager.cancelCall("update_match");
        ApiCallManager.cancelCall("get_team_player");
        ApiCallManager.cancelCall("delete_match");
        ApiCallManager.cancelCall("check_user_can_delete");
        ApiCallManager.cancelCall("set_match_end");
        ApiCallManager.cancelCall("set_pause_inning");
        ApiCallManager.cancelCall("check_for_match_exist");
        ApiCallManager.cancelCall("checkIsChallengeActive");
        ApiCallManager.cancelCall("get_match_data");
        super.onStop();
    }

    /*
        Remove player to match
     */
    public final void removePlayingSquad(final Dialog dialog) {

        // Deletes the match's playing squads on the server, then locally, and starts the upload
        // with team A, or with team B when team A has no players. On error the dialog is hidden
        // and the message is shown.
        ApiCallManager.enqueue("remove_playing_squad", NorviRex.apiClient.removePlayingSquad(Utils.udid(StartMatchActivityNew.this),
                NorviRex.getApp().getAccessToken(), match.getPkMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {

                    Utils.hideProgress(dialog);

                    Logger.d("err " + errorResponse);

                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, errorResponse.getMessage());
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());

                    // Local rows are dropped only after the server confirms, so both copies are
                    // empty before the new squads are added.
                    deletePlayingSquadForMatch(match.getPkMatchId());
                    // Warnings from a previous upload are discarded.
                    warningList.clear();

                    if (teamAPlayers.size() > 0) {
                        addPlayingSquad(dialog, 0, teamA.getPk_teamID(), teamACaptainID, teamAKeeperID, teamASubstituteID, teamAPlayers, teamASelectedImpactPlayers);
                    } else if (teamBPlayers.size() > 0) {
                        addPlayingSquad(dialog, 1, teamB.getPk_teamID(), teamBCaptainID, teamBKeeperID, teamBSubstituteID, teamBPlayers, teamBSelectedImpactPlayers);
                    }
                }
            }

        });
    }


    /*
     Delete Match Player in Squad
     */

    public final void deletePlayingSquadForMatch(int fkMatchId) {
        NorviRex.getApp().database.deletePlayingSquad(fkMatchId);
    }

    /*
        Add player to match
     */

    public final void addPlayingSquad(final Dialog dialog, final int team, final int teamID, int teamCaptainID, int teamKeeperID, int teamSubstituteID, ArrayList<Player> teamPlayers, ArrayList<Player> selectedImpactPlayers) {

        // Builds the player id list: regular players, then the substitute if one is set, then
        // impact players. Impact players are sent only for Limited Overs and Box Cricket, and they
        // appear in both the main list and the substitute list. Example: 11 players, one
        // substitute and one impact player give 13 ids.
        JsonArray jPlayers = new JsonArray();
        for (int i = 0; i < teamPlayers.size(); i++) {

            jPlayers.add(teamPlayers.get(i).getPkPlayerId());
        }

        if (teamSubstituteID > 0) {
            jPlayers.add(teamSubstituteID);
        }
        JsonArray jSubstitutePlayers = new JsonArray();
        if (selectedImpactPlayers != null && selectedImpactPlayers.size() > 0 && (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Box Cricket"))) {
            for (int i = 0; i < selectedImpactPlayers.size(); i++) {

                jSubstitutePlayers.add(selectedImpactPlayers.get(i).getPkPlayerId());
                jPlayers.add(selectedImpactPlayers.get(i).getPkPlayerId());
            }


        }

        Logger.d("SUBSTITUTE PLAYER ID " + teamSubstituteID);
        AddPlayingSquadRequest apsRequest = new AddPlayingSquadRequest(match.getPkMatchId(), jPlayers, teamID, teamCaptainID, teamKeeperID, teamSubstituteID, jSubstitutePlayers);

        ApiCallManager.enqueue("add_playing_squad", NorviRex.apiClient.addPlayingSquad(Utils.udid(StartMatchActivityNew.this),
                NorviRex.getApp().getAccessToken(), apsRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Progress is recorded before the result is examined; an error sets it back to 0.
                if (team == 0) {
                    tossClick = 1;
                } else if (team == 1) {
                    tossClick = 2;
                }
                if (errorResponse != null) {
                    if (team == 0) {
                        tossClick = 0;
                    } else if (team == 1) {
                        tossClick = 0;
                    }

                    Utils.hideProgress(dialog);

                    Logger.d("err " + errorResponse);

                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, errorResponse.getMessage());
                } else {
                    try {
                        JSONObject jsonObject1 = baseResponse.getJsonObject();
                        Logger.d("jsonObject " + jsonObject1.toString());
                        // Each server message is wrapped in <br>, so the joined list shows one
                        // message per line in the warning dialog.
                        if (jsonObject1.optJSONArray("message_list") != null && jsonObject1.optJSONArray("message_list").length() > 0) {
                            JSONArray jsonArray = jsonObject1.optJSONArray("message_list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                warningList.add("<br>" + jsonArray.optString(i) + "<br>");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Team A's squad is stored locally, then team B's is uploaded under the same
                    // dialog, or the flow ends when team B has no players.
                    if (team == 0) {
                        insertTeamAPlayingSquad();
                        if (teamBPlayers.size() > 0) {

                            addPlayingSquad(dialog, 1, teamB.getPk_teamID(), teamBCaptainID, teamBKeeperID, teamBSubstituteID, teamBPlayers, teamBSelectedImpactPlayers);
                        } else {
                            continueAddPlayingSquadFlow(dialog, 1);
                        }
                    } else {

                        // After team B, any collected warnings are shown first; both buttons of
                        // that dialog then continue the flow.
                        insertTeamBPlayingSquad();
                        if (warningList.size() > 0) {
                            showSamePlayerInTeamDialog(dialog, team);
                        } else {
                            continueAddPlayingSquadFlow(dialog, team);
                        }

                    }

                }
            }
        });
    }

    /**
     * Final routing after the squad upload. It acts only when team is 1, meaning team B is done,
     * or team A is done and team B has no players. Order: power play data, officials, save for
     * later, walkover, abandon, photo, delay, then match settings for Pair Cricket or the toss for
     * other types.
     */
    public final void continueAddPlayingSquadFlow(Dialog dialog, int team) {
        if (team == 1) {
            tossClick = 0;
            Utils.hideProgress(dialog);
            if (!Utils.isEmptyString(powerPlayData)) {
                setPowerPlayOfMatch(3);
            } else if (isMatchOfficial) {
                Intent i = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                i.putExtra("match_id", match.getPkMatchId());
                i.putExtra("extra_ground_id", match.getFkGroundId());
                i.putExtra("tournament_id", tournamentId);
                startActivityForResult(i, 10);
                Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
            } else if (isSaveForLater) {
                Utils.finishActivitySlide(StartMatchActivityNew.this);
            } else {
                if (isWalkOver) {
                    walkoverDialog();
                } else if (isAbandon) {
                    abandonDialog();
                } else if (isCamera) {
                    uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                    selectImage();
                } else if (isDelay) {
                    delayDialog();
                } else {
                    Logger.d("matchType "+matchType);
                    if (matchType.equalsIgnoreCase("Pair Cricket")) {
                        Intent intent = new Intent(this, MatchSettingsActivityKt.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("selected_team_a", teamA);
                        bundle.putParcelable("selected_team_b", teamB);
                        bundle.putParcelable("match", match);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("match_overs", match.getOvers());
                        intent.putExtra("match_type", matchType);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(this, true);
                        finish();
                    } else {
                        Intent intent = new Intent(this, TossActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("selected_team_a", teamA);
                        bundle.putParcelable("selected_team_b", teamB);
                        bundle.putParcelable("match", match);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(this, true);
                        finish();
                    }
                }
            }

        }
    }

    /**
     * Joins the warnings into one message. OK continues the flow; Share continues it and also
     * shares the text, with each <br> turned into a line break.
     */
    public final void showSamePlayerInTeamDialog(final Dialog dialog, int team) {
        Utils.hideProgress(dialog);
        String msg = "";
        for (int i = 0; i < warningList.size(); i++) {

            msg += warningList.get(i);
        }
        String finalMsg = msg;

        View.OnClickListener onDialogButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                switch (viewId) {

                    case R.id.btnAction:
                        continueAddPlayingSquadFlow(dialog, team);
                        break;
                    case R.id.btnCancel:
                        continueAddPlayingSquadFlow(dialog, team);
                        Utils.startShare(StartMatchActivityNew.this, null, "text/plain",
                                "Share via", finalMsg.replace("<br>", "\n"), false, "", "");
                        break;
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.warning), finalMsg
                , "", false, 3, getString(R.string.btn_ok), getString(R.string.share),
                onDialogButtonClickListener, false);

    }

    /**
     * Insert playing squad of Team A to database
     */
    public final void insertTeamAPlayingSquad() {

        // Writes one row per regular player, with captain, keeper and substitute flags taken from
        // the stored ids; the keeper is also marked as the active keeper. Example: with keeper id
        // 7, player 7's row gets 1 in both keeper columns and every other row gets 0.
        for (int i = 0; i < teamAPlayers.size(); i++) {

            ContentValues cValue = new ContentValues();
            cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, match.getPkMatchId());
            cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamA.getPk_teamID());
            cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, teamAPlayers.get(i).getPkPlayerId());
            cValue.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, teamAPlayers.get(i).getName());
            cValue.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, (teamAPlayers.get(i).getPkPlayerId() == teamACaptainID) ? 1 : 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, teamAPlayers.get(i).getPkPlayerId() == teamAKeeperID ? 1 : 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, teamAPlayers.get(i).getPkPlayerId() == teamASubstituteID ? 1 : 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, teamAPlayers.get(i).getPkPlayerId() == teamAKeeperID ? 1 : 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);
            NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, cValue);

        }
        // The substitute is not in teamAPlayers, so it gets its own row.
        if (teamASubstituteID > 0) {
            insertSubstitutePlayer(teamASubstituteID, teamA.getPk_teamID());
        }

        // Impact players are stored only for Limited Overs and Box Cricket, flagged as impact
        // substitutes.
        if (teamASelectedImpactPlayers != null && teamASelectedImpactPlayers.size() > 0 && (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Box Cricket"))) {
            for (int i = 0; i < teamASelectedImpactPlayers.size(); i++) {
                ContentValues cValue = new ContentValues();
                cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, match.getPkMatchId());
                cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamA.getPk_teamID());
                cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, teamASelectedImpactPlayers.get(i).getPkPlayerId());
                cValue.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, teamASelectedImpactPlayers.get(i).getName());
                cValue.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 1);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
                NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, cValue);
            }
        }
    }

    /**
     * Insert substitute player alone
     *
     * @param fkTeamId   playing squad team id
     * @param pkPlayerId substitute player id
     */
    public final void insertSubstitutePlayer(int pkPlayerId, int fkTeamId) {
        // Only the substitute's id is known here, so the name is read from the local player table.
        // The impact columns are not set on this row.
        ContentValues cValue = new ContentValues();
        cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, match.getPkMatchId());
        cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, fkTeamId);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, pkPlayerId);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, NorviRex.getApp().database.getPlayerName(pkPlayerId));
        cValue.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, 0);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, 0);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 1);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, 0);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);


        NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, cValue);

    }



    /**
     * Team B counterpart of insertTeamAPlayingSquad, with the same columns, the same separate
     * substitute row and the same impact-player rule.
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
            values.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, teamBPlayers.get(i).getPkPlayerId() == teamBKeeperID ? 1 : 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
            values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);


            NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, values);

        }

        if (teamBSubstituteID > 0)
            insertSubstitutePlayer(teamBSubstituteID, teamB.getPk_teamID());

        if (teamBSelectedImpactPlayers != null && teamBSelectedImpactPlayers.size() > 0) {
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
                    values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 1);
                    values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
                    values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);


                    NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, values);

                }
            }
        }

    }

    /**
     * Writes the picked value into the date field; it is converted to UTC only when sent.
     */
    @Override
    public void onDateTimePicked(String dateTime) {
        Logger.d("date time selected " + dateTime);
        etDateTime.setText(dateTime);
    }

    /**
     * Sets the action bar title in the font named by font_roboto_slab_regular. Without an action
     * bar, the plain title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString str = new SpannableString(title);
            str.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(str);
            Utils.findTextViewTitle(str.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Radio handler for a three-way format choice. 100 balls sets The Hundred with 100 balls and
     * 20 per bowler; one innings sets Limited Overs, clears the overs and focuses that field; two
     * innings sets Unlimited Overs. Unchecking a radio does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.rb100Balls:
                    tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                    matchType = "The Hundred";
                    layOvers.setVisibility(View.GONE);
                    matchInning = 1;
                    balls = 100;
                    ballsPerBowler = 20;
                    break;
                case R.id.rbOneInning:
                    etOvers.setText("");
                    tvInfoOfTheHundred.setVisibility(View.GONE);
                    layOvers.setVisibility(View.VISIBLE);
                    etOvers.requestFocus();
                    matchInning = 1;
                    matchType = "Limited Overs";
                    balls = 0;
                    ballsPerBowler = 0;
                    break;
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

    /**
     * Asks which team won by walkover, reusing the end-match layout with the reason and drawn
     * controls hidden. Confirming needs a chosen team and then calls setMatchEnd. isWalkOver is
     * cleared first so that the flag does not fire again.
     */
    public final void walkoverDialog() {
        isWalkOver = false;
        AlertDialog.Builder alertDialogHashTagBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        alertDialogHashTagBuilder.setView(view);
        final AlertDialog dialog = alertDialogHashTagBuilder.create();
        dialog.setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        final EditText edtReason = view.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = view.findViewById(R.id.cbMatchDrawn);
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

        ImageView imgSelected = viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgSelected2 = viewTeam2.findViewById(R.id.imgPlayer);
        TextView tvPlayerName = viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName1 = viewTeam2.findViewById(R.id.tvPlayerName);

        tvPlayerName.setText(teamA.getName());
        tvPlayerName1.setText(teamB.getName());

        Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgSelected, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgSelected2, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnPositive = view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // wonTeamId is a field, so a team picked in an earlier walkover dialog still
                // counts here.
                if (wonTeamId != 0) {
                    dialog.dismiss();
                    setMatchEnd("Resulted", "Walkover", String.valueOf(wonTeamId));
                } else {
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, StartMatchActivityNew.this.getString(R.string.select_win_team));
                }
            }
        });

        dialog.show();
    }

    /**
     * Clears isDelay and shows the delay dialog fragment. onMatchDelay passes a reason and
     * optional text on to setMatchPauseInning.
     */
    public final void delayDialog() {
        isDelay = false;
        FragmentManager fm = getSupportFragmentManager();
        MatchDelayDialogFragment dialogFragment = MatchDelayDialogFragment.newInstance();
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialogFragment.show(fm, "fragment_alert");
    }

    /**
     * Asks for an abandon reason. Confirming with a non-empty reason ends the match as Abandoned
     * with that text; an empty reason shows an error and keeps the dialog open.
     */
    public final void abandonDialog() {
        isAbandon = false;
        AlertDialog.Builder alertDialogHashTagBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.raw_dialog_abandon_match, null);
        alertDialogHashTagBuilder.setView(view);
        final AlertDialog dialog = alertDialogHashTagBuilder.create();
        dialog.setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        final TextView tvDesc = view.findViewById(R.id.tvDesc);
        final EditText edtReason = view.findViewById(R.id.edtReason);

        tvTitle.setText(getString(R.string.mnu_abandon));
        tvDesc.setText(getString(R.string.msg_match_abandon));
        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnPositive = view.findViewById(R.id.btnPositive);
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
     * Highlights a team card in the walkover dialog; the view passed in must be a CardView.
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

    /**
     * Pauses the match on the server. On success it shows the server message, stores an interval
     * note locally and goes back. The note is End of Day with the stumps flag for the stumps
     * reason, the typed text for other, and the reason itself otherwise. Errors are shown and the
     * screen stays.
     */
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

                        String note = reason;
                        int isStumps = 0;

                        if (reason.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                            note = "End of Day";
                            isStumps = 1;
                        } else if (reason.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            note = otherReason;
                        }

                        NorviRex.getApp().database.insertMatchNoteOfInterval(match.getPkMatchId(), match.getMatchDateTime(), note, isStumps);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Also runs after a parse error, as long as the reply had data.
                    onBackPress();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the upload manager when one exists.
        if (uploadManager != null) {
            uploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Downloads the grounds for a city page by page and stores each page locally. When the reply
     * has a next page, it calls itself with that page's number and time. On the last page it
     * stores the server time as the new sync time, hides the dialog and rebuilds the ground list;
     * on error it hides the dialog and builds the list from local data.
     */
    public final void syncGroundData(Long nextPage, Long pageDateTime, final Long lastDateTime, int cityId) {

        // A new dialog is opened only when none exists and the screen is not finishing.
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

                        if (error != null) {
                            Utils.hideProgress(progressDialog);
                            Logger.d(error.getMessage());
                            setAdapterForGround(cityId);
                        } else {

                            try {
                                JSONArray responseArray = baseResponse.getJsonArray();
                                if (responseArray != null && responseArray.length() > 0) {
                                    // update ground data
                                    ContentValues[] value = new ContentValues[responseArray.length()];
                                    for (int i = 0; i < responseArray.length(); i++) {
                                        // convert json to Ground
                                        Ground ground = new Ground(responseArray.getJSONObject(i));
                                        // convert ground into content values
                                        value[i] = ground.getContentValue();
                                    }
                                    // Each page is inserted as one batch.
                                    NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, value);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                                syncGroundData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), lastDateTime, cityId);
                            } else {
                                if (baseResponse.hasPage()) {
                                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putLong("sync_ground_date_time", baseResponse.getPage().getServerdatetime());
                                }
                                Utils.hideProgress(progressDialog);
                                setAdapterForGround(cityId);
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server whether the user may create a match for these teams, and calls createMatch
     * with the given flag on success. On error: after verifyTeam the match is created anyway,
     * error code -2 only shows the message, and any other code opens the choice between app and
     * OTP verification.
     */
    public final void checkTeamAdmin(int teamAID, int teamBId, int tournamentId, boolean createMatch) {
        // A local dialog, separate from the progressDialog field.
        Dialog progressDialog = Utils.showProgress(this, true);
        CheckUserCreateMatchRequest checkUserCreateMatchRequest = new CheckUserCreateMatchRequest(teamAID, teamBId, tournamentId);
        Logger.d("checkUserCreateMatch request " + checkUserCreateMatchRequest.toString());
        ApiCallManager.enqueue("check_user_create_match", NorviRex.apiClient.checkUserCreateMatch(Utils.udid(StartMatchActivityNew.this), NorviRex.getApp().getAccessToken(), checkUserCreateMatchRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                Utils.hideProgress(progressDialog);
                if (isFinishing())
                    return;
                if (error != null) {
                    Logger.d("err " + error);

                    if (isTeamVerified) {
                        createMatch(createMatch);
                        return;
                    }

                    progressDialog.dismiss();
                    if (error.getCode() != -2) {

                        ArrayList<FilterModel> statsFilterList = new ArrayList<>();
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



    @Override
    public void onDatePicked(String date) {

    }

    @Override
    public void onTimePicked(String time) {

    }

    @Override
    public void onProgressUpdate(int percentage) {

    }


    /**
     * Stores the scoring request id for the create request and subscribes to its MQTT topic,
     * connecting first when no connection is open.
     */
    public void subscribeStartMatchRequestMqtt(int scoringRequestId) {
        this.scoringRequestId = scoringRequestId;
        if (mqttManager.isMqttConnected()) {
            mqttManager.subscribeAllTopic(MqttManager.MqttType.SCORING_REQUEST, scoringRequestId);
        } else {
            mqttManager.initMqtt(MqttManager.MqttType.SCORING_REQUEST, GlobalConstant.MQTT_URL, scoringRequestId);
        }
    }

    /**
     * The Start IND match Broadcast Receiver.
     */
    public class StartIndividualMatchBroadcastReceiver extends BroadcastReceiver {
        /**
         * Handles only messages whose topic starts with the scoring request topic. It disconnects
         * MQTT, dismisses the verification dialog and, when is_accept is 1, creates and starts the
         * match; otherwise it only shows the message.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String mqttMessage = intent.getStringExtra("extra_mqtt_msg");
            Logger.d("scoringrequest msg " + mqttMessage);

            if (topic.startsWith(mqttManager.getTopicScoringRequest())) {
                mqttManager.disconnectClient();
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                try {
                    JSONObject jsonObject = new JSONObject(mqttMessage);
                    if (jsonObject.optInt("is_accept") == 1) {
                        //now do api call
                        Utils.showToast(StartMatchActivityNew.this, jsonObject.optString("message"), 2, true);
                        createMatch(true);
                    } else {
                        Utils.showToast(StartMatchActivityNew.this, jsonObject.optString("message"), 1, true);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The chosen verification method's id is passed on as the role for the player dialog.
     */
    @Override
    public void onApplyFilter(Integer filterId, String filterValue) {
        openVerificationPlayerSelectionDialog(filterId);
    }

    /**
     * Shows the player verification dialog for both teams, replacing any earlier one. Chosen
     * squads are used when present; otherwise the team players for the current user are read from
     * the local database. When neither team has players, an error is shown instead.
     */
    public void openVerificationPlayerSelectionDialog(Integer role) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        ArrayList<Player> playerOfTeamA;
        ArrayList<Player> playerOfTeamB;
        int userId = NorviRex.getApp().getCurrentUser().getUserId();

        if (teamAPlayers != null && teamAPlayers.size() != 0) {
            playerOfTeamA = teamAPlayers;
        } else {
            playerOfTeamA = NorviRex.getApp().getDatabase().getTeamPlayersFromTeamId(teamA.getPk_teamID(), userId);

        }
        if (teamBPlayers != null && teamBPlayers.size() != 0) {
            playerOfTeamB = teamBPlayers;
        } else {
            playerOfTeamB = NorviRex.getApp().getDatabase().getTeamPlayersFromTeamId(teamB.getPk_teamID(), userId);

        }
        if (playerOfTeamA.size() > 0 || playerOfTeamB.size() > 0) {
            dialogFragment = TeamVerifyViaOtpFragment.Companion.newInstance(playerOfTeamA, playerOfTeamB, teamA, teamB, role);
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), getString(R.string.verify));
            try {
                FirebaseHelper.getInstance(this).logEvent("verify_individual_match");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(this, "It seems the teams don’t have any players. Please add them first.");
        }
    }


    /**
     * Called once the teams are verified. It marks them verified, so checkTeamAdmin errors no
     * longer block, and creates the match, starting it unless Save for Later was used.
     */
    public void verifyTeam() {
        isTeamVerified = true;
        createMatch(!isSaveForLater);
    }


    /**
     * Loads the match's officials and updates the badges, then loads the power play badge whether
     * or not the officials call succeeded. Does nothing without a match.
     */
    public final void getMatchOfficials() {

        if (match == null) {
            return;
        }
        final Dialog pDialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get_official", NorviRex.apiClient.getMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse res) {
                Utils.hideProgress(pDialog);
                if (err != null) {
                    Logger.d("err " + err);
                    getPowerPlayData();
                    return;
                }
                JsonArray userWisePlayer = (JsonArray) res.getData();

                Logger.d("JSON " + userWisePlayer);
                try {
                    matchOfficialses.clear();
                    JSONArray jsonArray = new JSONArray(userWisePlayer.toString());
                    // The badges are updated only when at least one official is returned.
                    if (jsonArray.length() > 0) {

                        for (int index = 0; index < jsonArray.length(); index++) {

                            MatchOfficials official = new MatchOfficials(jsonArray.getJSONObject(index));
                            matchOfficialses.add(official);
                        }
                        setMatchOfficials();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getPowerPlayData();
            }
        });
    }

    /**
     * Finds the highest power play number stored for inning 1 and shows it; 0 leaves the badge
     * hidden. Example: power plays numbered 1, 2 and 3 show 3.
     */
    public final void getPowerPlayData() {
        ApiCallManager.enqueue("get_power_play_data", NorviRex.apiClient.getPowerPlayDataNew(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId(), 1), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse res) {

                if (err != null) {
                    Logger.d("err " + err);
                    return;
                }
                JsonArray userWisePlayer = (JsonArray) res.getData();
                Logger.d("JSON " + userWisePlayer);
                try {
                    JSONArray jsonArray = new JSONArray(userWisePlayer.toString());
                    int maxPowerPlayNumber = 0;
                    if (jsonArray.length() > 0) {
                        for (int index = 0; index < jsonArray.length(); index++) {

                            PowerPlayOver powerPlayOver = new Gson().fromJson(jsonArray.get(index).toString(), PowerPlayOver.class);
                            if (maxPowerPlayNumber < powerPlayOver.getPowerPlayNumber()) {
                                maxPowerPlayNumber = powerPlayOver.getPowerPlayNumber();
                            }
                        }
                    }
                    if (maxPowerPlayNumber > 0) {
                        tvPowerPlayNumber.setVisibility(View.VISIBLE);
                        tvPowerPlayNumber.setText(String.valueOf(maxPowerPlayNumber));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Counts officials per badge by service id: 1, 4 and 5 count as umpires, 2 as scorers, 3 and 6
     * as others, and 7 as live streamers; other ids are ignored. A badge is shown and its icon
     * bordered only when its count is above 0, and badges already shown are not hidden again.
     */
    public final void setMatchOfficials() {
        int umpireCounter = 0;
        int scorerCounter = 0;
        int othersCounter = 0;
        int liveStreamerCounter = 0;

        for (int index = 0; index < matchOfficialses.size(); index++) {

            if (matchOfficialses.get(index).getMatchServiceId() == 1) {
                umpireCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 2) {
                scorerCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 3) {
                othersCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 4) {
                umpireCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 5) {
                umpireCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 6) {
                othersCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 7) {
                liveStreamerCounter++;
            }
        }

        if (umpireCounter > 0) {
            ivUmpire.setBorderColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
            tvUmpireNumber.setVisibility(View.VISIBLE);
            tvUmpireNumber.setText(String.valueOf(umpireCounter));
        }
        if (scorerCounter > 0) {
            ivScorer.setBorderColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
            tvScorerNumber.setVisibility(View.VISIBLE);
            tvScorerNumber.setText(String.valueOf(scorerCounter));
        }
        if (othersCounter > 0) {
            ivOthers.setBorderColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
            tvOthersNumber.setVisibility(View.VISIBLE);
            tvOthersNumber.setText(String.valueOf(othersCounter));
        }
        if (liveStreamerCounter > 0) {
            ivLiveStreamer.setBorderColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
            tvLiveStreamerNumber.setVisibility(View.VISIBLE);
            tvLiveStreamerNumber.setText(String.valueOf(liveStreamerCounter));
        }
    }

    @Override
    public void onMatchResumed() {
    }

    /**
     * Closes the MQTT connection when the activity is destroyed; an exception from the disconnect
     * is printed and ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister the metadata sync receiver if it was registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }

        try {
            mqttManager.disconnectClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
