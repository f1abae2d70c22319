/*
 * Holds typed references to the views of the raw_score_or_resume_match layout, so callers reach
 * its buttons, radio options and text views without looking each one up. inflate builds the view
 * tree from that layout and hands the root to bind. bind finds every required child by id and
 * passes them all to the constructor. A missing child ends in a NullPointerException that names
 * its id. Every field is final and set once, so a binding keeps the views found when bind ran.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawScoreOrResumeMatchBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnScoreCard;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrResumeScoring;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbResumeScoring;

  @NonNull
  public final RadioButton rbStartStreaming;

  @NonNull
  public final RadioButton rbViewScoreCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvMatchOver;

  @NonNull
  public final TextView tvResumeScoringTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each given view as it is, with no lookup or check of its own; bind is the path that
   * confirms each view exists first.
   */
  public RawScoreOrResumeMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull Button btnResume, @NonNull Button btnScoreCard,
      @NonNull ImageView imgDivider, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrResumeScoring, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbResumeScoring, @NonNull RadioButton rbStartStreaming,
      @NonNull RadioButton rbViewScoreCard, @NonNull TextView tvDesc, @NonNull TextView tvInfoMsg,
      @NonNull TextView tvMatchOver, @NonNull TextView tvResumeScoringTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnResume = btnResume;
    this.btnScoreCard = btnScoreCard;
    this.imgDivider = imgDivider;
    this.layBottom = layBottom;
    this.lnrResumeScoring = lnrResumeScoring;
    this.radioGroup = radioGroup;
    this.rbResumeScoring = rbResumeScoring;
    this.rbStartStreaming = rbStartStreaming;
    this.rbViewScoreCard = rbViewScoreCard;
    this.tvDesc = tvDesc;
    this.tvInfoMsg = tvInfoMsg;
    this.tvMatchOver = tvMatchOver;
    this.tvResumeScoringTitle = tvResumeScoringTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same RelativeLayout held in rootView.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawScoreOrResumeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so parent only supplies
    // layout parameters here; the attaching is done by addView below.
    View root = inflater.inflate(R.layout.raw_score_or_resume_match, parent, false);
    // When attachToParent is true, parent is dereferenced directly, so a caller asking to attach
    // must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static RawScoreOrResumeMatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is assigned before every lookup, so when a break leaves this block, id still holds the id
    // that was not found. The lookups after it are never tried.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnScoreCard;
      Button btnScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreCard == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrResumeScoring;
      LinearLayout lnrResumeScoring = ViewBindings.findChildViewById(rootView, id);
      if (lnrResumeScoring == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbResumeScoring;
      RadioButton rbResumeScoring = ViewBindings.findChildViewById(rootView, id);
      if (rbResumeScoring == null) {
        break missingId;
      }

      id = R.id.rbStartStreaming;
      RadioButton rbStartStreaming = ViewBindings.findChildViewById(rootView, id);
      if (rbStartStreaming == null) {
        break missingId;
      }

      id = R.id.rbViewScoreCard;
      RadioButton rbViewScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (rbViewScoreCard == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvMatchOver;
      TextView tvMatchOver = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchOver == null) {
        break missingId;
      }

      id = R.id.tvResumeScoringTitle;
      TextView tvResumeScoringTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeScoringTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is cast to RelativeLayout
      // only at this point, after the lookups.
      return new RawScoreOrResumeMatchBinding((RelativeLayout) rootView, btnCancel, btnDone,
          btnResume, btnScoreCard, imgDivider, layBottom, lnrResumeScoring, radioGroup,
          rbResumeScoring, rbStartStreaming, rbViewScoreCard, tvDesc, tvInfoMsg, tvMatchOver,
          tvResumeScoringTitle, tvTitle);
    }
    // getResourceName gives the full name, e.g. "com.norvirex.norvirex:id/btnDone", which ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvMatchOver is absent, the lookups succeed through tvInfoMsg, the break
    // leaves id at R.id.tvMatchOver, and that name ends the message. getResourceName throws
    // Resources.NotFoundException instead if the resources do not know the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
