/*
 * Holds typed references to the root RelativeLayout and the twenty-seven child views of the
 * activity_toss layout. inflate inflates the layout, optionally adds it to a parent and passes it
 * to bind; bind can also be called on a tree that is already inflated. bind looks up each child by
 * id in a fixed order and stops at the first one that is absent. When all are present, it passes
 * every child to the constructor, which keeps them in public final fields for the life of the
 * binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Only lookup and storage happen here. Any change to the layout's id'd views must be mirrored in
 * the fields, the constructor and bind at the same time.
 */
public final class ActivityTossBinding {
  /**
   * Comes from the view given to bind, cast to RelativeLayout, so the layout's top-level element
   * must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNeedHelp;

  @NonNull
  public final Button btnPlay;

  /**
   * Its type comes from the Material Components library, so the view with id fabVirtualToss must
   * be that class or a subclass.
   */
  @NonNull
  public final FloatingActionButton fabVirtualToss;

  /**
   * Bound from the id img_Bat. Field names drop the underscores of their ids, so search the layout
   * for img_Bat, not imgBat.
   */
  @NonNull
  public final SquaredImageView imgBat;

  @NonNull
  public final SquaredImageView imgBowl;

  /**
   * Unlike the team images, this one is a plain AppCompatImageView. Declaring a different class
   * here would make bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final CircleImageView ivTeamA;

  @NonNull
  public final CircleImageView ivTeamB;

  @NonNull
  public final LinearLayout layoutOptSelection;

  @NonNull
  public final LinearLayout layoutTeams;

  @NonNull
  public final LinearLayout lnrBottom;

  /**
   * Declared as LinearLayout although its id is rel_ball. The field type must match the class of
   * that view, not the rel prefix.
   */
  @NonNull
  public final LinearLayout relBall;

  @NonNull
  public final LinearLayout relBat;

  /**
   * A RelativeLayout bound from rel_child_bat, while relBat above is a LinearLayout. Each type
   * follows its own view.
   */
  @NonNull
  public final RelativeLayout relChildBat;

  @NonNull
  public final RelativeLayout relChildBowl;

  @NonNull
  public final RelativeLayout relIvTeamA;

  @NonNull
  public final RelativeLayout relIvTeamB;

  @NonNull
  public final LinearLayout relTeamA;

  @NonNull
  public final LinearLayout relTeamB;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBat;

  @NonNull
  public final TextView tvSelectedTeamA;

  @NonNull
  public final TextView tvSelectedTeamB;

  @NonNull
  public final TextView tvTossResult;

  @NonNull
  public final TextView tvTossTitle;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final TextView tvWonToss;

  /**
   * Does no validation. bind is the only shown caller, and it guarantees every argument is
   * non-null before calling.
   */
  public ActivityTossBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNeedHelp,
      @NonNull Button btnPlay, @NonNull FloatingActionButton fabVirtualToss,
      @NonNull SquaredImageView imgBat, @NonNull SquaredImageView imgBowl,
      @NonNull AppCompatImageView ivCoin, @NonNull CircleImageView ivTeamA,
      @NonNull CircleImageView ivTeamB, @NonNull LinearLayout layoutOptSelection,
      @NonNull LinearLayout layoutTeams, @NonNull LinearLayout lnrBottom,
      @NonNull LinearLayout relBall, @NonNull LinearLayout relBat,
      @NonNull RelativeLayout relChildBat, @NonNull RelativeLayout relChildBowl,
      @NonNull RelativeLayout relIvTeamA, @NonNull RelativeLayout relIvTeamB,
      @NonNull LinearLayout relTeamA, @NonNull LinearLayout relTeamB, @NonNull TextView tvBall,
      @NonNull TextView tvBat, @NonNull TextView tvSelectedTeamA, @NonNull TextView tvSelectedTeamB,
      @NonNull TextView tvTossResult, @NonNull TextView tvTossTitle, @NonNull TextView tvWinner,
      @NonNull TextView tvWonToss) {
    this.rootView = rootView;
    this.btnNeedHelp = btnNeedHelp;
    this.btnPlay = btnPlay;
    this.fabVirtualToss = fabVirtualToss;
    this.imgBat = imgBat;
    this.imgBowl = imgBowl;
    this.ivCoin = ivCoin;
    this.ivTeamA = ivTeamA;
    this.ivTeamB = ivTeamB;
    this.layoutOptSelection = layoutOptSelection;
    this.layoutTeams = layoutTeams;
    this.lnrBottom = lnrBottom;
    this.relBall = relBall;
    this.relBat = relBat;
    this.relChildBat = relChildBat;
    this.relChildBowl = relChildBowl;
    this.relIvTeamA = relIvTeamA;
    this.relIvTeamB = relIvTeamB;
    this.relTeamA = relTeamA;
    this.relTeamB = relTeamB;
    this.tvBall = tvBall;
    this.tvBat = tvBat;
    this.tvSelectedTeamA = tvSelectedTeamA;
    this.tvSelectedTeamB = tvSelectedTeamB;
    this.tvTossResult = tvTossResult;
    this.tvTossTitle = tvTossTitle;
    this.tvWinner = tvWinner;
    this.tvWonToss = tvWonToss;
  }

  /**
   * Returns the root as a RelativeLayout, so RelativeLayout methods need no cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params, and no attaching.
   */
  @NonNull
  public static ActivityTossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated view itself, not the parent, is what gets
    // bound. A non-null parent here only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_toss, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTossBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Every null lookup breaks out of this block to the error path below. At that point id holds
    // the id that was just tried.
    missingId: {
      id = R.id.btnNeedHelp;
      Button btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.fabVirtualToss;
      // The generic result is cast to FloatingActionButton on assignment. A view of another class
      // with this id throws ClassCastException here rather than being reported as missing.
      FloatingActionButton fabVirtualToss = ViewBindings.findChildViewById(rootView, id);
      if (fabVirtualToss == null) {
        break missingId;
      }

      id = R.id.img_Bat;
      SquaredImageView imgBat = ViewBindings.findChildViewById(rootView, id);
      if (imgBat == null) {
        break missingId;
      }

      id = R.id.img_Bowl;
      SquaredImageView imgBowl = ViewBindings.findChildViewById(rootView, id);
      if (imgBowl == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivTeamA;
      CircleImageView ivTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamA == null) {
        break missingId;
      }

      id = R.id.ivTeamB;
      CircleImageView ivTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamB == null) {
        break missingId;
      }

      id = R.id.layoutOptSelection;
      LinearLayout layoutOptSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptSelection == null) {
        break missingId;
      }

      id = R.id.layoutTeams;
      LinearLayout layoutTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeams == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      // Searches only the children of rootView and their descendants. A root view that itself
      // carried this id would not match.
      id = R.id.rel_ball;
      LinearLayout relBall = ViewBindings.findChildViewById(rootView, id);
      if (relBall == null) {
        break missingId;
      }

      id = R.id.rel_bat;
      LinearLayout relBat = ViewBindings.findChildViewById(rootView, id);
      if (relBat == null) {
        break missingId;
      }

      id = R.id.rel_child_bat;
      RelativeLayout relChildBat = ViewBindings.findChildViewById(rootView, id);
      if (relChildBat == null) {
        break missingId;
      }

      id = R.id.rel_child_bowl;
      RelativeLayout relChildBowl = ViewBindings.findChildViewById(rootView, id);
      if (relChildBowl == null) {
        break missingId;
      }

      id = R.id.rel_ivTeamA;
      RelativeLayout relIvTeamA = ViewBindings.findChildViewById(rootView, id);
      if (relIvTeamA == null) {
        break missingId;
      }

      // rel_ivTeamA and rel_ivTeamB are separate ids, so each team's container must be present in
      // the layout.
      id = R.id.rel_ivTeamB;
      RelativeLayout relIvTeamB = ViewBindings.findChildViewById(rootView, id);
      if (relIvTeamB == null) {
        break missingId;
      }

      id = R.id.rel_teamA;
      LinearLayout relTeamA = ViewBindings.findChildViewById(rootView, id);
      if (relTeamA == null) {
        break missingId;
      }

      id = R.id.rel_teamB;
      LinearLayout relTeamB = ViewBindings.findChildViewById(rootView, id);
      if (relTeamB == null) {
        break missingId;
      }

      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBat;
      TextView tvBat = ViewBindings.findChildViewById(rootView, id);
      if (tvBat == null) {
        break missingId;
      }

      id = R.id.tvSelectedTeamA;
      TextView tvSelectedTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamA == null) {
        break missingId;
      }

      id = R.id.tvSelectedTeamB;
      TextView tvSelectedTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamB == null) {
        break missingId;
      }

      id = R.id.tvTossResult;
      TextView tvTossResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTossResult == null) {
        break missingId;
      }

      id = R.id.tvTossTitle;
      TextView tvTossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossTitle == null) {
        break missingId;
      }

      id = R.id.tvWinner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.tvWonToss;
      TextView tvWonToss = ViewBindings.findChildViewById(rootView, id);
      if (tvWonToss == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The root cast throws
      // ClassCastException if the top-level view is not a RelativeLayout.
      return new ActivityTossBinding((RelativeLayout) rootView, btnNeedHelp, btnPlay,
          fabVirtualToss, imgBat, imgBowl, ivCoin, ivTeamA, ivTeamB, layoutOptSelection,
          layoutTeams, lnrBottom, relBall, relBat, relChildBat, relChildBowl, relIvTeamA,
          relIvTeamB, relTeamA, relTeamB, tvBall, tvBat, tvSelectedTeamA, tvSelectedTeamB,
          tvTossResult, tvTossTitle, tvWinner, tvWonToss);
    }
    // Lookups run in field-name order, so the first gap in that order is reported. For example,
    // with ivCoin and tvWinner both missing, the message names ivCoin. The name comes from the
    // resource table in package:id/name form, so a missing imgBat shows as id/img_Bat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
