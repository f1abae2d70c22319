/*
 * Holds typed references to the views of R.layout.activity_change_tournament_heroes, so callers
 * reach them without repeated lookups. Control enters through either inflate overload, which
 * builds the view tree and hands its root to bind. bind resolves each required child by id and
 * wraps the three player selector rows and the empty view in their own bindings. Only after every
 * lookup succeeds does it call the constructor. The fields are final and set once, so a binding
 * always describes the single tree it was built from.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityChangeTournamentHeroesBinding {
  /**
   * The same view object that bind received, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAward;

  @NonNull
  public final Button btnDeclareHeroes;

  @NonNull
  public final ImageView ivDeleteBatsman;

  @NonNull
  public final ImageView ivDeleteBowler;

  @NonNull
  public final ImageView ivDeleteHero;

  @NonNull
  public final ImageView ivHelpBatsman;

  @NonNull
  public final ImageView ivHelpBowler;

  @NonNull
  public final ImageView ivHelpHero;

  @NonNull
  public final RecyclerView rvGetTournamentAwards;

  /**
   * Typed as ImageView, so the view laid out under this id must be an image view, whatever its
   * prefix suggests.
   */
  @NonNull
  public final ImageView tvEditBatsman;

  @NonNull
  public final ImageView tvEditBowler;

  @NonNull
  public final ImageView tvEditHero;

  /**
   * Held as a nested binding rather than a plain View, so the children of the included row are
   * reached through it; viewBowler and viewTournamentHero reuse the same binding type.
   */
  @NonNull
  public final RawSelectPlayerForAwardBinding viewBatsman;

  @NonNull
  public final RawSelectPlayerForAwardBinding viewBowler;

  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  @NonNull
  public final RawSelectPlayerForAwardBinding viewTournamentHero;

  /**
   * Only stores its arguments, with no checks. Arguments are positional and many share a type, so
   * swapping two ImageViews would still compile but would wire the wrong icon to a field.
   */
  public ActivityChangeTournamentHeroesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddAward, @NonNull Button btnDeclareHeroes,
      @NonNull ImageView ivDeleteBatsman, @NonNull ImageView ivDeleteBowler,
      @NonNull ImageView ivDeleteHero, @NonNull ImageView ivHelpBatsman,
      @NonNull ImageView ivHelpBowler, @NonNull ImageView ivHelpHero,
      @NonNull RecyclerView rvGetTournamentAwards, @NonNull ImageView tvEditBatsman,
      @NonNull ImageView tvEditBowler, @NonNull ImageView tvEditHero,
      @NonNull RawSelectPlayerForAwardBinding viewBatsman,
      @NonNull RawSelectPlayerForAwardBinding viewBowler, @NonNull RawEmptyViewBinding viewEmpty,
      @NonNull RawSelectPlayerForAwardBinding viewTournamentHero) {
    this.rootView = rootView;
    this.btnAddAward = btnAddAward;
    this.btnDeclareHeroes = btnDeclareHeroes;
    this.ivDeleteBatsman = ivDeleteBatsman;
    this.ivDeleteBowler = ivDeleteBowler;
    this.ivDeleteHero = ivDeleteHero;
    this.ivHelpBatsman = ivHelpBatsman;
    this.ivHelpBowler = ivHelpBowler;
    this.ivHelpHero = ivHelpHero;
    this.rvGetTournamentAwards = rvGetTournamentAwards;
    this.tvEditBatsman = tvEditBatsman;
    this.tvEditBowler = tvEditBowler;
    this.tvEditHero = tvEditHero;
    this.viewBatsman = viewBatsman;
    this.viewBowler = viewBowler;
    this.viewEmpty = viewEmpty;
    this.viewTournamentHero = viewTournamentHero;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and is not attached; the caller
   * must place getRoot() itself.
   */
  @NonNull
  public static ActivityChangeTournamentHeroesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTournamentHeroesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_change_tournament_heroes, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds every id below, for example a layout that is already
   * inflated; it returns a binding or throws, never null.
   */
  @NonNull
  public static ActivityChangeTournamentHeroesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so on a break it names
      // the first missing view. For example, if btnDeclareHeroes and tvEditHero are both absent,
      // only btnDeclareHeroes is reported.
      id = R.id.btnAddAward;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException here.
      Button btnAddAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAward == null) {
        break missingId;
      }

      id = R.id.btnDeclareHeroes;
      Button btnDeclareHeroes = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclareHeroes == null) {
        break missingId;
      }

      id = R.id.ivDeleteBatsman;
      ImageView ivDeleteBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBatsman == null) {
        break missingId;
      }

      id = R.id.ivDeleteBowler;
      ImageView ivDeleteBowler = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBowler == null) {
        break missingId;
      }

      id = R.id.ivDeleteHero;
      ImageView ivDeleteHero = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHero == null) {
        break missingId;
      }

      id = R.id.ivHelpBatsman;
      ImageView ivHelpBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpBatsman == null) {
        break missingId;
      }

      id = R.id.ivHelpBowler;
      ImageView ivHelpBowler = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpBowler == null) {
        break missingId;
      }

      id = R.id.ivHelpHero;
      ImageView ivHelpHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpHero == null) {
        break missingId;
      }

      id = R.id.rvGetTournamentAwards;
      RecyclerView rvGetTournamentAwards = ViewBindings.findChildViewById(rootView, id);
      if (rvGetTournamentAwards == null) {
        break missingId;
      }

      id = R.id.tvEditBatsman;
      ImageView tvEditBatsman = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBatsman == null) {
        break missingId;
      }

      id = R.id.tvEditBowler;
      ImageView tvEditBowler = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBowler == null) {
        break missingId;
      }

      id = R.id.tvEditHero;
      ImageView tvEditHero = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHero == null) {
        break missingId;
      }

      id = R.id.viewBatsman;
      View viewBatsman = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so any failure it raises surfaces
      // before later ids are checked.
      RawSelectPlayerForAwardBinding binding_viewBatsman = RawSelectPlayerForAwardBinding.bind(viewBatsman);

      id = R.id.viewBowler;
      View viewBowler = ViewBindings.findChildViewById(rootView, id);
      if (viewBowler == null) {
        break missingId;
      }
      RawSelectPlayerForAwardBinding binding_viewBowler = RawSelectPlayerForAwardBinding.bind(viewBowler);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewTournamentHero;
      View viewTournamentHero = ViewBindings.findChildViewById(rootView, id);
      if (viewTournamentHero == null) {
        break missingId;
      }
      RawSelectPlayerForAwardBinding binding_viewTournamentHero = RawSelectPlayerForAwardBinding.bind(viewTournamentHero);

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind must get the
      // layout's own root.
      return new ActivityChangeTournamentHeroesBinding((LinearLayout) rootView, btnAddAward,
          btnDeclareHeroes, ivDeleteBatsman, ivDeleteBowler, ivDeleteHero, ivHelpBatsman,
          ivHelpBowler, ivHelpHero, rvGetTournamentAwards, tvEditBatsman, tvEditBowler, tvEditHero,
          binding_viewBatsman, binding_viewBowler, binding_viewEmpty, binding_viewTournamentHero);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
