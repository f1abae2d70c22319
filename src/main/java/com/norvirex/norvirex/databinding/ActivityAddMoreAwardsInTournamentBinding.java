/*
 * Binds the views of the layout for adding awards in a tournament to typed, final fields. Callers
 * get an instance from inflate, which inflates the layout and calls bind, or from bind on a view
 * they already hold. bind looks up each required child id in turn and calls the constructor only
 * when all are present. Otherwise it throws a NullPointerException naming the id that was not
 * found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Created by bind after every lookup succeeds, so each field refers to a view that was present
 * when bind ran.
 */
public final class ActivityAddMoreAwardsInTournamentBinding {
  /**
   * Root of the layout as a RelativeLayout, returned by getRoot; bind gets it by casting the view
   * it was given.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddAward;

  @NonNull
  public final EditText etAwardName;

  @NonNull
  public final EditText etPlayerName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final AppCompatSpinner spinnerAwardType;

  @NonNull
  public final TextInputLayout tilAwardName;

  @NonNull
  public final TextInputLayout tilPlayerName;

  @NonNull
  public final TextView tvAwardName;

  public ActivityAddMoreAwardsInTournamentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddAward, @NonNull EditText etAwardName, @NonNull EditText etPlayerName,
      @NonNull ImageView ivClear, @NonNull LinearLayout lnrData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSearchResult, @NonNull AppCompatSpinner spinnerAwardType,
      @NonNull TextInputLayout tilAwardName, @NonNull TextInputLayout tilPlayerName,
      @NonNull TextView tvAwardName) {
    this.rootView = rootView;
    this.btnAddAward = btnAddAward;
    this.etAwardName = etAwardName;
    this.etPlayerName = etPlayerName;
    this.ivClear = ivClear;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.rvSearchResult = rvSearchResult;
    this.spinnerAwardType = spinnerAwardType;
    this.tilAwardName = tilAwardName;
    this.tilPlayerName = tilPlayerName;
    this.tvAwardName = tvAwardName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMoreAwardsInTournamentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoreAwardsInTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; if attachToParent
    // is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_add_more_awards_in_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMoreAwardsInTournamentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, skipping
    // the constructor and reaching the error below.
    missingId: {
      id = R.id.btnAddAward;
      // Lookups run in a fixed order, so when several views are missing, the earliest in this
      // sequence is the one reported.
      Button btnAddAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAward == null) {
        break missingId;
      }

      id = R.id.etAwardName;
      EditText etAwardName = ViewBindings.findChildViewById(rootView, id);
      if (etAwardName == null) {
        break missingId;
      }

      id = R.id.etPlayerName;
      EditText etPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (etPlayerName == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.spinnerAwardType;
      AppCompatSpinner spinnerAwardType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAwardType == null) {
        break missingId;
      }

      id = R.id.tilAwardName;
      TextInputLayout tilAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tilAwardName == null) {
        break missingId;
      }

      id = R.id.tilPlayerName;
      TextInputLayout tilPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tilPlayerName == null) {
        break missingId;
      }

      id = R.id.tvAwardName;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type fails with a
      // ClassCastException rather than the missing-id error.
      return new ActivityAddMoreAwardsInTournamentBinding((RelativeLayout) rootView, btnAddAward,
          etAwardName, etPlayerName, ivClear, lnrData, progressBar, rvSearchResult,
          spinnerAwardType, tilAwardName, tilPlayerName, tvAwardName);
    }
    // For example, if tvAwardName is the only view absent, every earlier lookup succeeds, id
    // equals R.id.tvAwardName, and the message ends with id/tvAwardName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
