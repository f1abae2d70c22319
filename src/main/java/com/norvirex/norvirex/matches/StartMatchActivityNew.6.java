package com.norvirex.norvirex.matches;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.Date;

public class StartMatchActivityNew extends MultiLingualBaseActivity implements
    ProgressRequestBody.UploadCallbacks,
    DateTimePicker.DateTimePickerListener,
    ResumeLiveScore,
    CompoundButton.OnCheckedChangeListener,
    InsightsFilter {
 /**
  * Milliseconds, used both as the duration of each animation and as the start delay in
  * animateViews.
  */
 public static long DELAY_TIME = 1000L;
 public ArrayList<Player> teamAPlayers = new ArrayList<>();
 public ArrayList<Player> teamBPlayers = new ArrayList<>();
 public ArrayList<Player> teamASelectedImpactPlayers = new ArrayList<>();
 public ArrayList<Player> teamBSelectedImpactPlayers = new ArrayList<>();
 public int teamACaptainID = 0;
 public int teamBCaptainID = 0;
 public Team teamA;
 public Team teamB;
 /**
  * 0 means the match has not been created or updated yet. 1 and 2 select which team's playing
  * squad btnNext sends.
  */
 public int tossClick = 0;
 public int groundId;
 public int cityId;
 public int tournamentId;
 public int teamAKeeperID = 0;
 public int teamBKeeperID = 0;
 public int teamASubstituteID = 0;
 public int teamBSubstituteID = 0;
 public PhotoOrVideoUploadManager uploadManager;
 public Match match;
 public boolean isSaveForLater = false;
 public boolean isMatchOfficial = false;
 public Player captainTeamB;
 public String powerPlayData;
 public String matchSettingsData;
 public boolean checkExistingMatch = false;
 public ResumeLiveScoreManager resumeLiveScoreManager;
 public Dialog matchDialog;
 public int groupId = 0;
 public int roundId;

 @BindView(R.id.btnNext)
 Button btnNext;
 @BindView(R.id.btnSaveForLater)
 Button btnSaveForLater;
 @BindView(R.id.edtCityTown)
 EditText edtCityTown;
 @BindView(R.id.edtGround)
 EditText edtGround;
 @BindView(R.id.etDateOrTime)
 EditText etDateTime;
 @BindView(R.id.etOvers)
 EditText etOvers;
 @BindView(R.id.ilCityOrTown)
 TextInputLayout ilCityOrTown;
 @BindView(R.id.ilGrounds)
 TextInputLayout ilGrounds;
 @BindView(R.id.imgCaptainTeamB)
 CircleImageView imgCaptainTeamB;
 @BindView(R.id.imgCaptainTeamB1)
 CircleImageView imgCaptainTeamB1;
 @BindView(R.id.layTeamA2)
 FrameLayout layTeamA2;
 @BindView(R.id.layTeamB2)
 FrameLayout layTeamB2;
 @BindView(R.id.tvNote)
 TextView tvNote;
 @BindView(R.id.tvPowerPlayNumber)
 TextView tvPowerPlayNumber;
 @BindView(R.id.tvSelectPowerPlay)
 TextView tvSelectPowerPlay;
 @BindView(R.id.tvTeamBSquad)
 TextView tvTeamBSquad;
 @BindView(R.id.tvTeamBSquad1)
 TextView tvTeamBSquad1;

 @Override
 public void onSaveInstanceState(Bundle savedInstanceState) {
  super.onSaveInstanceState(savedInstanceState);

  // Upload state is saved and restored with the activity so an upload in progress survives
  // recreation. Both steps are skipped when there is no upload manager.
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
  * The layout is made visible before the alpha 0 to 1 animation starts, so the animation can be
  * seen. The visibility change itself is not animated.
  */
 public final void fadOutAnimation(LinearLayout linearLayout) {
  linearLayout.setVisibility(View.VISIBLE);
  Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
  animation1.setDuration(DELAY_TIME);
  linearLayout.startAnimation(animation1);
 }

 /**
  * Moves and resizes layView1 onto layView2's position and size. Both views' geometry is read
  * once, before anything moves, so layView2 must already be laid out when this is called, or its
  * size reads as 0.
  */
 public final void animateViews(final View layView1, final View layView2) {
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

    // Width and height are applied through LayoutParams rather than set directly, so each frame
    // triggers a relayout of layView1.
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
    // The match form and buttons fade in only the first time they are revealed. Later runs find
    // them visible and skip the fade, so the form does not flash again.
    if (layoutMatchData.getVisibility() == View.GONE) {
     fadOutAnimation(layoutMatchData);
     fadOutAnimation(layoutButtonSaveOrNext);
    }
    ivBackground.setVisibility(View.GONE);
    tvNote.setVisibility(View.GONE);
    layoutButtonSaveOrNext.setVisibility(View.VISIBLE);
   }
  });
  // The set waits DELAY_TIME and then runs for DELAY_TIME, so the layout swap in onAnimationEnd
  // happens about 2000 ms after the call. ivStrip below is shown at once, not after the delay.
  animatorSet.setStartDelay(DELAY_TIME);
  animatorSet.start();
  ivStrip.setVisibility(View.VISIBLE);
 }

 public final void setTeamBPlayingSquad(Intent resultIntent) {
  // The squad count shown in both squad labels is the size of the returned player_list.
  teamBPlayers = new ArrayList<>();
  teamBPlayers = resultIntent.getParcelableArrayListExtra("player_list");
  teamBSelectedImpactPlayers =
      resultIntent.getParcelableArrayListExtra("extra_player_selected_list_impact_player");
  tvTeamBSquad.setText("Squad (" + teamBPlayers.size() + ")");
  tvTeamBSquad1.setText("Squad (" + teamBPlayers.size() + ")");

  // The captain, keeper and substitute ids are 0 when the result does not carry them.
  teamBCaptainID = resultIntent.getIntExtra("captain_id", 0);
  teamBKeeperID = resultIntent.getIntExtra("extra_keeper_id", 0);
  teamBSubstituteID = resultIntent.getIntExtra("extra_substitute_id", 0);

  captainTeamB = resultIntent.getParcelableExtra("player_captain");
  // Without a captain photo, both captain images fall back to the default drawable.
  if (captainTeamB != null && captainTeamB.getPhoto() != null) {
   Utils.setImageFromUrl(StartMatchActivityNew.this, captainTeamB.getPhoto(), imgCaptainTeamB,
       true, true, -1, false, null, "s", "user_profile/");
   Utils.setImageFromUrl(StartMatchActivityNew.this, captainTeamB.getPhoto(), imgCaptainTeamB1,
       true, true, -1, false, null, "s", "user_profile/");
  } else {
   imgCaptainTeamB.setImageResource(R.drawable.about);
   imgCaptainTeamB1.setImageResource(R.drawable.about);
  }
  // Once team B's squad is set, team A's slot is highlighted if it is still empty.
  if (teamA == null)
   Utils.highlightViewScalAnimation(StartMatchActivityNew.this, layTeamA2);
 }

 // No-op listener so callers override only the callbacks they need
 public class AnimationAdapter implements Animator.AnimatorListener {
  /**
   * Private, so only anonymous subclasses inside this activity can create it.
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

 @BindView(R.id.viewVS)
 RelativeLayout viewVS;
 @BindView(R.id.viewVS2)
 RelativeLayout viewVS2;
 @BindView(R.id.layTeamNameA1)
 LinearLayout layTeamNameA1;
 @BindView(R.id.layTeamNameB1)
 LinearLayout layTeamNameB1;
 @BindView(R.id.layoutMatchData)
 LinearLayout layoutMatchData;
 @BindView(R.id.layoutButtonSaveOrNext)
 LinearLayout layoutButtonSaveOrNext;
 @BindView(R.id.layTeamNameA2)
 LinearLayout layTeamNameA2;
 @BindView(R.id.layTeamNameB2)
 LinearLayout layTeamNameB2;
 @BindView(R.id.ivStrip)
 ImageView ivStrip;
 @BindView(R.id.ivBackground)
 ImageView ivBackground;
 public DateTimePicker dateTimePicker;
 public boolean isResumed = false;

 @OnClick(R.id.tvSelectPowerPlay)
 public void tvSelectPowerPlay() {
  Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
  // The power-play screen needs the match overs, so an empty overs field stops here with an inline
  // error.
  if (TextUtils.isEmpty(etOvers.getText().toString().trim())) {
   TextInputLayout ilOverTil = (TextInputLayout) findViewById(R.id.ilOvers);
   ilOverTil.setError(getString(R.string.error_Please_enter_overs));
   ilOverTil.setErrorEnabled(true);
   etOvers.requestFocus();
   return;
  }

  Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
  // A saved match passes its id. An unsaved one passes -1, plus any power-play data picked
  // earlier, so the selection survives a second visit.
  if (match != null && match.getPkMatchId() != 0)
   intent.putExtra("match_id", match.getPkMatchId());
  else {
   if (!Utils.isEmptyString(powerPlayData))
    intent.putExtra("extra_power_play_data", powerPlayData);
   intent.putExtra("match_id", -1);
  }
  intent.putExtra("current_inning", 1);
  // The trimmed overs text is parsed as a whole number of overs.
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

 public void scheduleMatch() {
  isSaveForLater = true;
  isMatchOfficial = false;
  Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
  if (!validateForSave()) {
   return;
  }

  Logger.e("tossClick", "= " + tossClick);
  // Saving is only possible before the toss step, while tossClick is 0.
  if (tossClick == 0) {

   // A match that is not resumed and has no server id yet goes through checkTeamAdmin first.
   // Anything else is updated in place. The false argument marks a save-for-later rather than a
   // start.
   if (!isResumed && (match == null || match.getPkMatchId() == 0)) {
    checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, false);
   } else {
    updateMatch(false);
   }
  }
 }

 @OnClick(R.id.btnNext)
 public void btnNext(View view) {
  isSaveForLater = false;
  isMatchOfficial = false;
  Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
  if (!validate()) {
   return;
  }

  // tossClick picks the step. 0 means the match itself is created or updated. 1 sends team A's
  // squad with index 0, and 2 sends team B's squad with index 1.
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
  // Analytics failures are caught so they can never block starting the match. The event is tagged
  // TOURNAMENT whenever tournamentId is positive.
  try {
   FirebaseHelper.getInstance(this)
       .logEvent("start_a_match_toss_button", "TYPE", tournamentId > 0 ? "TOURNAMENT" : "INDIVIDUAL");
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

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
   // The live-streaming flag comes only from which view was tapped.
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

 @OnClick(R.id.etDateOrTime)
 public void etDateOrTime(View view) {
  // The field's current text is parsed with the same pattern the picker writes, which is the date
  // and time parts joined by a space. Unparseable or empty text falls back to now.
  Date date = Utils.getDateFromString(etDateTime.getText().toString(), "EE, MMM dd yyyy hh:mm a");

  if (date == null) {
   date = new Date();
  }
  dateTimePicker.showDateTimePicker(this, "EE, MMM dd yyyy", "hh:mm a", new Date().getTime(), 0, date.getTime());
 }

 /**
  * Every request code is handled only for RESULT_OK. A cancelled child screen leaves the current
  * state untouched, and that includes the uploadManager codes in the default branch.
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
       // The previous team id is taken before teamA is replaced, so setTeamAData can compare
       // against it. It stays -1 when no team was chosen before.
       int previousTeamId = -1;
       if (teamA != null)
        previousTeamId = teamA.getPk_teamID();
       teamA = extras.getParcelable("Selected Team");

       if (teamA != null) {
        // A team picked from search results is written to the local TeamMaster table so later
        // lookups can find it offline.
        if (extras.getBoolean("from_search")) {
         NorviRex.getApp();
         NorviRex.database.insert(NorviRexContract.TeamMaster.TABLE,
             new ContentValues[] { teamA.getContentValue() });
        }

        setTeamAData(previousTeamId);

        Utils.clearAnimation(layTeamA2);

        // If the picker already returned a squad, it is applied now. Otherwise the other team's
        // slot is highlighted, if it is still empty, to prompt the next pick.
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
      // Same flow as case 1, applied to the team B slot.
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
     // Resuming a picked match turns off the existing-match check. The progress dialog is kept in
     // matchDialog, which is separate from the local match model.
     checkExistingMatch = false;
     extras = resultIntent.getExtras();
     if (extras != null) {
      matchDialog = Utils.showProgress(this, true);
      MultipleMatchItem matchItem =
          (MultipleMatchItem) extras.getSerializable("match");
      Logger.e("matchItem", "=" + matchItem.getTeamA());
      resumeLiveScoreManager.getSyncScoringRequest(0, matchItem.getMatchId(), 2, matchItem);
     }
     break;
    case 6:
     extras = resultIntent.getExtras();
     if (extras != null) {
      // A child screen can ask for this whole flow to close, and its result is passed up
      // unchanged. Otherwise only the tournament round and group are updated. The group id arrives
      // as a string and defaults to 0.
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
      // The stored power-play data is replaced only when the extra is present. The count view is
      // updated only for a positive number, so 0 leaves whatever it showed before.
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
      City city = resultIntent.getExtras().getParcelable("city_id");
      cityId = city.getPkCityId();
      edtCityTown.setText(city.getCityName());
      ilCityOrTown.setError("");
      // Picking a city refreshes the ground list for that city, starting from the last stored sync
      // time, which is 0 if no sync has run.
      syncGroundData(null, null,
              PreferenceUtil
                      .getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                      .getLong("sync_ground_date_time", 0), cityId);
     }
     break;
    case 9:
     if (resultIntent.getExtras() != null) {
      Ground gr = resultIntent.getExtras().getParcelable("extra_ground_id");
      edtGround.setText(gr.getGroundName());
      groundId = gr.getPkGroundId();
      ilGrounds.setError("");
     }
     break;
    case 10:
     // Officials are reloaded whatever the screen returned, because the selection may have changed
     // on the server.
     getMatchOfficials();
     break;
    case 11:
     if (resultIntent.getExtras() != null && resultIntent.hasExtra("extra_match_settings_data")) {
      matchSettingsData = resultIntent.getExtras().getString("extra_match_settings_data", null);
     }
     break;
    default:
     uploadManager.onActivityResult(requestCode, resultCode, resultIntent);
     break;
   }
  }
 }
}
