/*
 * Connects the views of a laid-out screen to the fields of a StartMatchActivityNew and routes
 * their clicks to its methods, then undoes all of that in unbind. The constructor looks up each
 * view by id in source, checks its type and assigns it to the matching field on target. For each
 * clickable view it also keeps the plain View in a field of this binding, so unbind can later
 * remove the listener. Several views share one handler: the three team A views call
 * selectTeamAClick, and the four official images call btnMatchOfficial. The handler receives the
 * tapped view to tell them apart. The constructor is used once per binding, and unbind may be
 * called at most once after it; a second call throws.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements Butter Knife's Unbinder, so callers release the bound views through unbind without
 * knowing this class's fields.
 */
public class StartMatchActivityNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as the sign that the
   * bindings are already gone.
   */
  public StartMatchActivityNew target;

  /**
   * This and the other View fields below are held only so unbind can detach the click listener set
   * on each view; the same objects are also stored, typed, on target.
   */
  public View etDateOrTimeView;

  public View cvTeamAView;

  public View cvTeamBView;

  public View cvTeamA1View;

  public View cvTeamB1View;

  public View tvTeamAView;

  public View tvTeamASquadView;

  public View tvTeamBSquadView;

  public View tvTeamBView;

  public View tvTeamASquad1View;

  public View tvTeamBSquad1View;

  /**
   * Set to the btnNext view, whose click calls target.btnNext with that view.
   */
  public View btnNextView;

  public View btnSaveForLaterView;

  public View tvSelectPowerPlayView;

  /**
   * This and the next three fields hold the four official images, and all four route clicks to
   * btnMatchOfficial.
   */
  public View ivUmpireView;

  public View ivScorerView;

  public View ivLiveStreamerView;

  public View ivOthersView;

  /**
   * Precondition: source must contain a view for every id used below. A missing id or a view of
   * the wrong type makes Butter Knife's Utils throw IllegalStateException, and the quoted
   * description string names the field and method in that message. If that happens, no binding is
   * returned and target may be only partly filled.
   */
  public StartMatchActivityNew_ViewBinding(StartMatchActivityNew target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the untyped View can be both cast for
    // target and kept for unbind.
    View view;
    target.etOvers = Utils.findRequiredViewAsType(source, R.id.etOvers, "field 'etOvers'", EditText.class);
    target.etOversLimit = Utils.findRequiredViewAsType(source, R.id.etOversLimit, "field 'etOversLimit'", EditText.class);
    target.edtGround = Utils.findRequiredViewAsType(source, R.id.edtGround, "field 'edtGround'", EditText.class);
    target.ilGrounds = Utils.findRequiredViewAsType(source, R.id.ilGrounds, "field 'ilGrounds'", TextInputLayout.class);
    target.edtCityTown = Utils.findRequiredViewAsType(source, R.id.edtCityTown, "field 'edtCityTown'", EditText.class);
    target.ilCityOrTown = Utils.findRequiredViewAsType(source, R.id.ilCityOrTown, "field 'ilCityOrTown'", TextInputLayout.class);
    // Lookup and cast are separate steps here, unlike the plain fields, because the raw View is
    // still needed to attach the listener. The description names both the field and the click
    // method, so an error message points at either.
    view = Utils.findRequiredView(source, R.id.etDateOrTime, "field 'etDateTime' and method 'etDateOrTime'");
    target.etDateTime = Utils.castView(view, R.id.etDateOrTime, "field 'etDateTime'", EditText.class);
    etDateOrTimeView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been reset on the main thread. Two quick taps on any bound views therefore run only one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter captured by the anonymous class, not this.target, so a
        // click still reaches the activity after this.target has been nulled. This works only
        // until unbind removes the listener.
        target.etDateOrTime(p0);
      }
    });
    target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.imgTeamA, "field 'imgTeamA'", CircleImageView.class);
    // cvTeamA, cvTeamA1 and tvTeamA all invoke selectTeamAClick, so a change to that handler
    // affects all three views.
    view = Utils.findRequiredView(source, R.id.cvTeamA, "field 'cvTeamA' and method 'selectTeamAClick'");
    target.cvTeamA = Utils.castView(view, R.id.cvTeamA, "field 'cvTeamA'", CircleImageView.class);
    cvTeamAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTeamAClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTeamB, "field 'cvTeamB' and method 'selectTeamBClick'");
    target.cvTeamB = Utils.castView(view, R.id.cvTeamB, "field 'cvTeamB'", CircleImageView.class);
    cvTeamBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTeamBClick(p0);
      }
    });
    // Bound without a listener: imgTeamB is only assigned, while taps on team B go through
    // cvTeamB, cvTeamB1 and tvTeamB.
    target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.imgTeamB, "field 'imgTeamB'", CircleImageView.class);
    target.imgPlusA = Utils.findRequiredViewAsType(source, R.id.imgPlusA, "field 'imgPlusA'", ImageView.class);
    target.imgPlusB = Utils.findRequiredViewAsType(source, R.id.imgPlusB, "field 'imgPlusB'", ImageView.class);
    target.imgPlusA1 = Utils.findRequiredViewAsType(source, R.id.imgPlusA1, "field 'imgPlusA1'", ImageView.class);
    target.imgPlusB1 = Utils.findRequiredViewAsType(source, R.id.imgPlusB1, "field 'imgPlusB1'", ImageView.class);
    target.imgCaptainTeamA = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamA, "field 'imgCaptainTeamA'", CircleImageView.class);
    target.imgCaptainTeamA1 = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamA1, "field 'imgCaptainTeamA1'", CircleImageView.class);
    target.imgCaptainTeamB = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamB, "field 'imgCaptainTeamB'", CircleImageView.class);
    target.imgCaptainTeamB1 = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamB1, "field 'imgCaptainTeamB1'", CircleImageView.class);
    target.imgTeamA1 = Utils.findRequiredViewAsType(source, R.id.imgTeamA1, "field 'imgTeamA1'", CircleImageView.class);
    // The A1/B1 set repeats the same handlers as the first set, so selectTeamAClick and
    // selectTeamBClick must cope with either view passed as p0.
    view = Utils.findRequiredView(source, R.id.cvTeamA1, "field 'cvTeamA1' and method 'selectTeamAClick'");
    target.cvTeamA1 = Utils.castView(view, R.id.cvTeamA1, "field 'cvTeamA1'", CircleImageView.class);
    cvTeamA1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTeamAClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTeamB1, "field 'cvTeamB1' and method 'selectTeamBClick'");
    target.cvTeamB1 = Utils.castView(view, R.id.cvTeamB1, "field 'cvTeamB1'", CircleImageView.class);
    cvTeamB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTeamBClick(p0);
      }
    });
    target.imgTeamB1 = Utils.findRequiredViewAsType(source, R.id.imgTeamB1, "field 'imgTeamB1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTeamA, "field 'tvTeamA' and method 'selectTeamAClick'");
    target.tvTeamA = Utils.castView(view, R.id.tvTeamA, "field 'tvTeamA'", TextView.class);
    tvTeamAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTeamAClick(p0);
      }
    });
    // tvTeamASquad and tvTeamASquad1 both call btnPlayingSquadForTeamA; the B squad views mirror
    // this with btnPlayingSquadForTeamB.
    view = Utils.findRequiredView(source, R.id.tvTeamASquad, "field 'tvTeamASquad' and method 'btnPlayingSquadForTeamA'");
    target.tvTeamASquad = Utils.castView(view, R.id.tvTeamASquad, "field 'tvTeamASquad'", TextView.class);
    tvTeamASquadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlayingSquadForTeamA(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamBSquad, "field 'tvTeamBSquad' and method 'btnPlayingSquadForTeamB'");
    target.tvTeamBSquad = Utils.castView(view, R.id.tvTeamBSquad, "field 'tvTeamBSquad'", TextView.class);
    tvTeamBSquadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlayingSquadForTeamB(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamB, "field 'tvTeamB' and method 'selectTeamBClick'");
    target.tvTeamB = Utils.castView(view, R.id.tvTeamB, "field 'tvTeamB'", TextView.class);
    tvTeamBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTeamBClick(p0);
      }
    });
    // Unlike tvTeamA, tvTeamA1 gets no listener, so tapping it does nothing through this binding.
    target.tvTeamA1 = Utils.findRequiredViewAsType(source, R.id.tvTeamA1, "field 'tvTeamA1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTeamASquad1, "field 'tvTeamASquad1' and method 'btnPlayingSquadForTeamA'");
    target.tvTeamASquad1 = Utils.castView(view, R.id.tvTeamASquad1, "field 'tvTeamASquad1'", TextView.class);
    tvTeamASquad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlayingSquadForTeamA(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamBSquad1, "field 'tvTeamBSquad1' and method 'btnPlayingSquadForTeamB'");
    target.tvTeamBSquad1 = Utils.castView(view, R.id.tvTeamBSquad1, "field 'tvTeamBSquad1'", TextView.class);
    tvTeamBSquad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlayingSquadForTeamB(p0);
      }
    });
    target.tvTeamB1 = Utils.findRequiredViewAsType(source, R.id.tvTeamB1, "field 'tvTeamB1'", TextView.class);
    // The field and the handler share the name btnNext; the click passes the button view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveForLater, "field 'btnSaveForLater' and method 'btnSaveForLater'");
    target.btnSaveForLater = Utils.castView(view, R.id.btnSaveForLater, "field 'btnSaveForLater'", Button.class);
    btnSaveForLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btnSaveForLater takes no parameter, so the clicked view is discarded here;
        // tvSelectPowerPlay below works the same way.
        target.btnSaveForLater();
      }
    });
    // From here until the power-play view, the fields are bound by type only, with no click
    // handling attached.
    target.layoutMatchData = Utils.findRequiredViewAsType(source, R.id.layoutMatchData, "field 'layoutMatchData'", LinearLayout.class);
    target.layoutButtonSaveOrNext = Utils.findRequiredViewAsType(source, R.id.layoutButtonSaveOrNext, "field 'layoutButtonSaveOrNext'", LinearLayout.class);
    target.rbTennis = Utils.findRequiredViewAsType(source, R.id.rbTennis, "field 'rbTennis'", RadioButton.class);
    target.rbLeather = Utils.findRequiredViewAsType(source, R.id.rbLeather, "field 'rbLeather'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.ilOvers = Utils.findRequiredViewAsType(source, R.id.ilOvers, "field 'ilOvers'", TextInputLayout.class);
    target.layOvers = Utils.findRequiredViewAsType(source, R.id.layOvers, "field 'layOvers'", LinearLayout.class);
    target.layTeamA1 = Utils.findRequiredViewAsType(source, R.id.layTeamA1, "field 'layTeamA1'", FrameLayout.class);
    target.layTeamA2 = Utils.findRequiredViewAsType(source, R.id.layTeamA2, "field 'layTeamA2'", FrameLayout.class);
    target.layTeamB1 = Utils.findRequiredViewAsType(source, R.id.layTeamB1, "field 'layTeamB1'", FrameLayout.class);
    target.layTeamB2 = Utils.findRequiredViewAsType(source, R.id.layTeamB2, "field 'layTeamB2'", FrameLayout.class);
    target.viewVS = Utils.findRequiredViewAsType(source, R.id.viewVS, "field 'viewVS'", RelativeLayout.class);
    target.viewVS2 = Utils.findRequiredViewAsType(source, R.id.viewVS2, "field 'viewVS2'", RelativeLayout.class);
    target.layTeamNameA1 = Utils.findRequiredViewAsType(source, R.id.layTeamNameA1, "field 'layTeamNameA1'", LinearLayout.class);
    target.layTeamNameA2 = Utils.findRequiredViewAsType(source, R.id.layTeamNameA2, "field 'layTeamNameA2'", LinearLayout.class);
    target.layTeamNameB1 = Utils.findRequiredViewAsType(source, R.id.layTeamNameB1, "field 'layTeamNameB1'", LinearLayout.class);
    target.layTeamNameB2 = Utils.findRequiredViewAsType(source, R.id.layTeamNameB2, "field 'layTeamNameB2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelectPowerPlay, "field 'tvSelectPowerPlay' and method 'tvSelectPowerPlay'");
    target.tvSelectPowerPlay = Utils.castView(view, R.id.tvSelectPowerPlay, "field 'tvSelectPowerPlay'", TextView.class);
    tvSelectPowerPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelectPowerPlay();
      }
    });
    // ivUmpire, ivScorer, ivLiveStreamer and ivOthers all call btnMatchOfficial, so that method
    // must tell the role from the view it receives.
    view = Utils.findRequiredView(source, R.id.ivUmpire, "field 'ivUmpire' and method 'btnMatchOfficial'");
    target.ivUmpire = Utils.castView(view, R.id.ivUmpire, "field 'ivUmpire'", CircleImageView.class);
    ivUmpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMatchOfficial(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScorer, "field 'ivScorer' and method 'btnMatchOfficial'");
    target.ivScorer = Utils.castView(view, R.id.ivScorer, "field 'ivScorer'", CircleImageView.class);
    ivScorerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMatchOfficial(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLiveStreamer, "field 'ivLiveStreamer' and method 'btnMatchOfficial'");
    target.ivLiveStreamer = Utils.castView(view, R.id.ivLiveStreamer, "field 'ivLiveStreamer'", CircleImageView.class);
    ivLiveStreamerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMatchOfficial(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOthers, "field 'ivOthers' and method 'btnMatchOfficial'");
    target.ivOthers = Utils.castView(view, R.id.ivOthers, "field 'ivOthers'", CircleImageView.class);
    ivOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMatchOfficial(p0);
      }
    });
    // All remaining views are only looked up and assigned, with no listeners, so unbind has no
    // extra work for them beyond nulling the field.
    target.tvUmpireNumber = Utils.findRequiredViewAsType(source, R.id.tvUmpireNumber, "field 'tvUmpireNumber'", TextView.class);
    target.tvScorerNumber = Utils.findRequiredViewAsType(source, R.id.tvScorerNumber, "field 'tvScorerNumber'", TextView.class);
    target.tvOthersNumber = Utils.findRequiredViewAsType(source, R.id.tvOthersNumber, "field 'tvOthersNumber'", TextView.class);
    target.tvLiveStreamerNumber = Utils.findRequiredViewAsType(source, R.id.tvLiveStreamerNumber, "field 'tvLiveStreamerNumber'", TextView.class);
    target.tvPowerPlayNumber = Utils.findRequiredViewAsType(source, R.id.tvPowerPlayNumber, "field 'tvPowerPlayNumber'", TextView.class);
    target.tvInfoOfTheHundred = Utils.findRequiredViewAsType(source, R.id.tvInfoOfTheHundred, "field 'tvInfoOfTheHundred'", TextView.class);
    target.ilOversPair = Utils.findRequiredViewAsType(source, R.id.ilOversPair, "field 'ilOversPair'", TextInputLayout.class);
    target.etOversPair = Utils.findRequiredViewAsType(source, R.id.etOversPair, "field 'etOversPair'", EditText.class);
    target.ilBalls = Utils.findRequiredViewAsType(source, R.id.ilBalls, "field 'ilBalls'", TextInputLayout.class);
    target.etBalls = Utils.findRequiredViewAsType(source, R.id.etBalls, "field 'etBalls'", EditText.class);
    target.chipCloudMatchType = Utils.findRequiredViewAsType(source, R.id.chipCloudMatchType, "field 'chipCloudMatchType'", ChipCloud.class);
    target.spinMatchFormat = Utils.findRequiredViewAsType(source, R.id.spinMatchFormat, "field 'spinMatchFormat'", Spinner.class);
    target.lnrMatchFormat = Utils.findRequiredViewAsType(source, R.id.lnrMatchFormat, "field 'lnrMatchFormat'", LinearLayout.class);
    target.lnrMatchType = Utils.findRequiredViewAsType(source, R.id.lnrMatchType, "field 'lnrMatchType'", RelativeLayout.class);
    target.layPowerPlay = Utils.findRequiredViewAsType(source, R.id.layPowerPlay, "field 'layPowerPlay'", LinearLayout.class);
    target.lnrBallType = Utils.findRequiredViewAsType(source, R.id.lnrBallType, "field 'lnrBallType'", LinearLayout.class);
    target.lnrPitchType = Utils.findRequiredViewAsType(source, R.id.lnrPitchType, "field 'lnrPitchType'", RelativeLayout.class);
    target.chipCloudPitchType = Utils.findRequiredViewAsType(source, R.id.chipCloudPitchType, "field 'chipCloudPitchType'", ChipCloud.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.ivStrip = Utils.findRequiredViewAsType(source, R.id.ivStrip, "field 'ivStrip'", ImageView.class);
    // The last required lookup; if it throws, every earlier listener is already attached, but no
    // binding exists to unbind them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  /**
   * Releases every view reference the constructor created, both on target and in this binding, so
   * the screen's views are no longer held after the activity stops using them.
   */
  @Override
  public void unbind() {
    StartMatchActivityNew target = this.target;
    // Guards against a second call: the first call sets this.target to null, so a repeat throws
    // instead of dereferencing the null View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // The assignments below null every field that the constructor set on target, in the same
    // order. A field added to the constructor needs a matching line here, or the activity keeps
    // holding that view.
    target.etOvers = null;
    target.etOversLimit = null;
    target.edtGround = null;
    target.ilGrounds = null;
    target.edtCityTown = null;
    target.ilCityOrTown = null;
    target.etDateTime = null;
    target.imgTeamA = null;
    target.cvTeamA = null;
    target.cvTeamB = null;
    target.imgTeamB = null;
    target.imgPlusA = null;
    target.imgPlusB = null;
    target.imgPlusA1 = null;
    target.imgPlusB1 = null;
    target.imgCaptainTeamA = null;
    target.imgCaptainTeamA1 = null;
    target.imgCaptainTeamB = null;
    target.imgCaptainTeamB1 = null;
    target.imgTeamA1 = null;
    target.cvTeamA1 = null;
    target.cvTeamB1 = null;
    target.imgTeamB1 = null;
    target.tvTeamA = null;
    target.tvTeamASquad = null;
    target.tvTeamBSquad = null;
    target.tvTeamB = null;
    target.tvTeamA1 = null;
    target.tvTeamASquad1 = null;
    target.tvTeamBSquad1 = null;
    target.tvTeamB1 = null;
    target.btnNext = null;
    target.btnSaveForLater = null;
    target.layoutMatchData = null;
    target.layoutButtonSaveOrNext = null;
    target.rbTennis = null;
    target.rbLeather = null;
    target.rbOther = null;
    target.ilOvers = null;
    target.layOvers = null;
    target.layTeamA1 = null;
    target.layTeamA2 = null;
    target.layTeamB1 = null;
    target.layTeamB2 = null;
    target.viewVS = null;
    target.viewVS2 = null;
    target.layTeamNameA1 = null;
    target.layTeamNameA2 = null;
    target.layTeamNameB1 = null;
    target.layTeamNameB2 = null;
    target.tvSelectPowerPlay = null;
    target.ivUmpire = null;
    target.ivScorer = null;
    target.ivLiveStreamer = null;
    target.ivOthers = null;
    target.tvUmpireNumber = null;
    target.tvScorerNumber = null;
    target.tvOthersNumber = null;
    target.tvLiveStreamerNumber = null;
    target.tvPowerPlayNumber = null;
    target.tvInfoOfTheHundred = null;
    target.ilOversPair = null;
    target.etOversPair = null;
    target.ilBalls = null;
    target.etBalls = null;
    target.chipCloudMatchType = null;
    target.spinMatchFormat = null;
    target.lnrMatchFormat = null;
    target.lnrMatchType = null;
    target.layPowerPlay = null;
    target.lnrBallType = null;
    target.lnrPitchType = null;
    target.chipCloudPitchType = null;
    target.ivBackground = null;
    target.tvNote = null;
    target.ivStrip = null;
    target.scrollView = null;

    // Each listener captures the activity through the constructor's target parameter. Removing the
    // listener drops that link from the view, and nulling the field drops this binding's own
    // reference. These fields are always non-null here, because a constructor that completed set
    // every one of them.
    etDateOrTimeView.setOnClickListener(null);
    etDateOrTimeView = null;
    cvTeamAView.setOnClickListener(null);
    cvTeamAView = null;
    cvTeamBView.setOnClickListener(null);
    cvTeamBView = null;
    cvTeamA1View.setOnClickListener(null);
    cvTeamA1View = null;
    cvTeamB1View.setOnClickListener(null);
    cvTeamB1View = null;
    tvTeamAView.setOnClickListener(null);
    tvTeamAView = null;
    tvTeamASquadView.setOnClickListener(null);
    tvTeamASquadView = null;
    tvTeamBSquadView.setOnClickListener(null);
    tvTeamBSquadView = null;
    tvTeamBView.setOnClickListener(null);
    tvTeamBView = null;
    tvTeamASquad1View.setOnClickListener(null);
    tvTeamASquad1View = null;
    tvTeamBSquad1View.setOnClickListener(null);
    tvTeamBSquad1View = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSaveForLaterView.setOnClickListener(null);
    btnSaveForLaterView = null;
    tvSelectPowerPlayView.setOnClickListener(null);
    tvSelectPowerPlayView = null;
    ivUmpireView.setOnClickListener(null);
    ivUmpireView = null;
    ivScorerView.setOnClickListener(null);
    ivScorerView = null;
    ivLiveStreamerView.setOnClickListener(null);
    ivLiveStreamerView = null;
    // The last of the eighteen listener fields; when it is nulled, this binding holds no view and
    // no target.
    ivOthersView.setOnClickListener(null);
    ivOthersView = null;
  }
}
