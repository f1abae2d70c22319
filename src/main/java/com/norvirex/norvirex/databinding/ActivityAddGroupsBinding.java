/*
 * Binds the views of the activity_add_groups layout to typed fields. inflate builds the tree and
 * optionally adds it to a parent. bind finds nineteen views by id in a fixed order and, if all
 * exist, passes them with the root to the constructor. If one is missing, it throws a
 * NullPointerException naming the first absent id. The bound views include a scroll container, a
 * RecyclerView, a spinner, a card, image buttons, input fields and several text views. Nothing
 * here sets listeners, adapters or text.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddGroupsBinding {
  /**
   * The root LinearLayout that getRoot hands back; all other fields point to views inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atRound;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final EditText edtGroup;

  @NonNull
  public final TextInputLayout ilGroup;

  @NonNull
  public final TextInputLayout ilRounds;

  @NonNull
  public final AppCompatImageView imgToolBack;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only found here, not configured: the code holding this binding must give it a layout manager
   * and adapter before it can show any items.
   */
  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final LinearLayout selectRound;

  /**
   * The spinner is bound with no adapter set, so it stays empty until the caller fills it.
   */
  @NonNull
  public final AppCompatSpinner spRounds;

  @NonNull
  public final TextView tvLangChange;

  @NonNull
  public final TextView tvNote1;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final TextView tvNote3;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvTeams;

  @NonNull
  public final CardView viewSearch;

  /**
   * Assigns each argument to its final field without checks. Because the fields are final and
   * public, callers read them directly and cannot replace them.
   */
  public ActivityAddGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atRound, @NonNull Button btnAdd, @NonNull EditText edSearch,
      @NonNull EditText edtGroup, @NonNull TextInputLayout ilGroup,
      @NonNull TextInputLayout ilRounds, @NonNull AppCompatImageView imgToolBack,
      @NonNull AppCompatImageView ivCross, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvTeams, @NonNull LinearLayout selectRound,
      @NonNull AppCompatSpinner spRounds, @NonNull TextView tvLangChange, @NonNull TextView tvNote1,
      @NonNull TextView tvNote2, @NonNull TextView tvNote3, @NonNull TextView tvNoteTitle,
      @NonNull TextView tvTeams, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.atRound = atRound;
    this.btnAdd = btnAdd;
    this.edSearch = edSearch;
    this.edtGroup = edtGroup;
    this.ilGroup = ilGroup;
    this.ilRounds = ilRounds;
    this.imgToolBack = imgToolBack;
    this.ivCross = ivCross;
    this.nestedScrollView = nestedScrollView;
    this.rvTeams = rvTeams;
    this.selectRound = selectRound;
    this.spRounds = spRounds;
    this.tvLangChange = tvLangChange;
    this.tvNote1 = tvNote1;
    this.tvNote2 = tvNote2;
    this.tvNote3 = tvNote3;
    this.tvNoteTitle = tvNoteTitle;
    this.tvTeams = tvTeams;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so the root's own layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only for layout parameters, and
    // adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_groups, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id under test, so when the block is left early it is the first view that
    // could not be found. For example, if only rvTeams and tvTeams were absent, rvTeams would be
    // reported because it is looked up earlier.
    missingId: {
      id = R.id.atRound;
      AutoCompleteTextView atRound = ViewBindings.findChildViewById(rootView, id);
      if (atRound == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.edtGroup;
      EditText edtGroup = ViewBindings.findChildViewById(rootView, id);
      if (edtGroup == null) {
        break missingId;
      }

      id = R.id.ilGroup;
      TextInputLayout ilGroup = ViewBindings.findChildViewById(rootView, id);
      if (ilGroup == null) {
        break missingId;
      }

      id = R.id.ilRounds;
      TextInputLayout ilRounds = ViewBindings.findChildViewById(rootView, id);
      if (ilRounds == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      AppCompatImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      // Lookups search below rootView through any nesting, so views placed inside the scroll
      // container are still found by the checks that follow.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvTeams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.selectRound;
      LinearLayout selectRound = ViewBindings.findChildViewById(rootView, id);
      if (selectRound == null) {
        break missingId;
      }

      id = R.id.spRounds;
      AppCompatSpinner spRounds = ViewBindings.findChildViewById(rootView, id);
      if (spRounds == null) {
        break missingId;
      }

      id = R.id.tvLangChange;
      TextView tvLangChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLangChange == null) {
        break missingId;
      }

      id = R.id.tvNote1;
      TextView tvNote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote1 == null) {
        break missingId;
      }

      id = R.id.tvNote2;
      TextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote2 == null) {
        break missingId;
      }

      id = R.id.tvNote3;
      TextView tvNote3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote3 == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvTeams;
      TextView tvTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Runs only when all nineteen lookups returned views. The cast requires the root itself to
      // be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityAddGroupsBinding((LinearLayout) rootView, atRound, btnAdd, edSearch,
          edtGroup, ilGroup, ilRounds, imgToolBack, ivCross, nestedScrollView, rvTeams, selectRound,
          spRounds, tvLangChange, tvNote1, tvNote2, tvNote3, tvNoteTitle, tvTeams, viewSearch);
    }
    // getResourceName gives the id in its package:id/name form, so the failure message names the
    // missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
