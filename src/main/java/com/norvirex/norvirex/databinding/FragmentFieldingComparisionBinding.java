/*
 * Holds typed references to the views of the fielding comparison layout that bind looks up, so
 * callers use fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.fragment_fielding_comparision and hands it to bind. bind finds each required child by
 * ID in a fixed order, stops at the first one absent and throws with that ID's resource name, and
 * otherwise passes every view to the constructor. The fields are final and set once, so an
 * instance reflects the tree it was bound to for its whole life. The nested empty-state block is
 * wrapped in its own RawEmptyViewActionBinding rather than stored as a bare view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentFieldingComparisionBinding {
  /**
   * Top of the bound tree. bind casts the view it was given to NestedScrollView, so the layout's
   * root element must be that type or binding fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardBowlingBadges;

  @NonNull
  public final CardView cardMatches;

  @NonNull
  public final CardView cardPlayerAMatches;

  @NonNull
  public final CardView cardPlayerBMatches;

  @NonNull
  public final CardView cardTypeOfWicket;

  @NonNull
  public final SquaredImageView ivBadgesLegendPlayerA;

  @NonNull
  public final SquaredImageView ivBadgesLegendPlayerB;

  @NonNull
  public final SquaredImageView ivFilterTypeOfWicket;

  @NonNull
  public final SquaredImageView ivInfoBowlingBadges;

  @NonNull
  public final SquaredImageView ivInfoMatches;

  @NonNull
  public final SquaredImageView ivInfoTypeOfWicket;

  @NonNull
  public final SquaredImageView ivShareBowlingBadges;

  @NonNull
  public final SquaredImageView ivShareMatches;

  @NonNull
  public final SquaredImageView ivShareTypeOfWicket;

  @NonNull
  public final SquaredImageView ivTypeOfWicketLegendPlayerA;

  @NonNull
  public final SquaredImageView ivTypeOfWicketLegendPlayerB;

  @NonNull
  public final SquaredImageView ivVideoBowlingBadges;

  @NonNull
  public final SquaredImageView ivVideoMatches;

  @NonNull
  public final SquaredImageView ivVideoTypeOfWicket;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrInsightData;

  /**
   * Not looked up by ID: bind takes it from the cast root, so it is the same object as rootView
   * and the value of getRoot.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvTypeOfWickets;

  @NonNull
  public final TextView tvBadgesPlayerAName;

  @NonNull
  public final TextView tvBadgesPlayerBName;

  @NonNull
  public final TextView tvBowlingBadges;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvMatchesPlayerAMaches;

  @NonNull
  public final TextView tvMatchesPlayerAName;

  @NonNull
  public final TextView tvMatchesPlayerBMaches;

  @NonNull
  public final TextView tvMatchesPlayerBName;

  @NonNull
  public final TextView tvTypeOfWicket;

  @NonNull
  public final TextView tvTypeOfWicketPlayerAName;

  @NonNull
  public final TextView tvTypeOfWicketPlayerATotal;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBName;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBTotal;

  @NonNull
  public final TextView txtError;

  /**
   * A nested binding rather than a view; it wraps the subtree found under R.id.viewEmpty, whose
   * children were bound by RawEmptyViewActionBinding.bind during this class's bind.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Each argument goes into the same-named field with no validation. The argument order must match
   * the call at the end of bind, where rootView and nestedScrollView receive the same object.
   */
  public FragmentFieldingComparisionBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull CardView cardBowlingBadges, @NonNull CardView cardMatches,
      @NonNull CardView cardPlayerAMatches, @NonNull CardView cardPlayerBMatches,
      @NonNull CardView cardTypeOfWicket, @NonNull SquaredImageView ivBadgesLegendPlayerA,
      @NonNull SquaredImageView ivBadgesLegendPlayerB, @NonNull SquaredImageView ivFilterTypeOfWicket,
      @NonNull SquaredImageView ivInfoBowlingBadges, @NonNull SquaredImageView ivInfoMatches,
      @NonNull SquaredImageView ivInfoTypeOfWicket, @NonNull SquaredImageView ivShareBowlingBadges,
      @NonNull SquaredImageView ivShareMatches, @NonNull SquaredImageView ivShareTypeOfWicket,
      @NonNull SquaredImageView ivTypeOfWicketLegendPlayerA,
      @NonNull SquaredImageView ivTypeOfWicketLegendPlayerB,
      @NonNull SquaredImageView ivVideoBowlingBadges, @NonNull SquaredImageView ivVideoMatches,
      @NonNull SquaredImageView ivVideoTypeOfWicket, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrInsightData, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBadges,
      @NonNull RecyclerView rvTypeOfWickets, @NonNull TextView tvBadgesPlayerAName,
      @NonNull TextView tvBadgesPlayerBName, @NonNull TextView tvBowlingBadges,
      @NonNull TextView tvMatches, @NonNull TextView tvMatchesPlayerAMaches,
      @NonNull TextView tvMatchesPlayerAName, @NonNull TextView tvMatchesPlayerBMaches,
      @NonNull TextView tvMatchesPlayerBName, @NonNull TextView tvTypeOfWicket,
      @NonNull TextView tvTypeOfWicketPlayerAName, @NonNull TextView tvTypeOfWicketPlayerATotal,
      @NonNull TextView tvTypeOfWicketPlayerBName, @NonNull TextView tvTypeOfWicketPlayerBTotal,
      @NonNull TextView txtError, @NonNull RawEmptyViewActionBinding viewEmpty) {
    // Plain assignments only: nothing is copied or reparented, so each field is a live reference
    // into the view tree passed to bind.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardBowlingBadges = cardBowlingBadges;
    this.cardMatches = cardMatches;
    this.cardPlayerAMatches = cardPlayerAMatches;
    this.cardPlayerBMatches = cardPlayerBMatches;
    this.cardTypeOfWicket = cardTypeOfWicket;
    this.ivBadgesLegendPlayerA = ivBadgesLegendPlayerA;
    this.ivBadgesLegendPlayerB = ivBadgesLegendPlayerB;
    this.ivFilterTypeOfWicket = ivFilterTypeOfWicket;
    this.ivInfoBowlingBadges = ivInfoBowlingBadges;
    this.ivInfoMatches = ivInfoMatches;
    this.ivInfoTypeOfWicket = ivInfoTypeOfWicket;
    this.ivShareBowlingBadges = ivShareBowlingBadges;
    this.ivShareMatches = ivShareMatches;
    this.ivShareTypeOfWicket = ivShareTypeOfWicket;
    this.ivTypeOfWicketLegendPlayerA = ivTypeOfWicketLegendPlayerA;
    this.ivTypeOfWicketLegendPlayerB = ivTypeOfWicketLegendPlayerB;
    this.ivVideoBowlingBadges = ivVideoBowlingBadges;
    this.ivVideoMatches = ivVideoMatches;
    this.ivVideoTypeOfWicket = ivVideoTypeOfWicket;
    this.layBottom = layBottom;
    this.lnrInsightData = lnrInsightData;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvBadges = rvBadges;
    this.rvTypeOfWickets = rvTypeOfWickets;
    this.tvBadgesPlayerAName = tvBadgesPlayerAName;
    this.tvBadgesPlayerBName = tvBadgesPlayerBName;
    this.tvBowlingBadges = tvBowlingBadges;
    this.tvMatches = tvMatches;
    this.tvMatchesPlayerAMaches = tvMatchesPlayerAMaches;
    this.tvMatchesPlayerAName = tvMatchesPlayerAName;
    this.tvMatchesPlayerBMaches = tvMatchesPlayerBMaches;
    this.tvMatchesPlayerBName = tvMatchesPlayerBName;
    this.tvTypeOfWicket = tvTypeOfWicket;
    this.tvTypeOfWicketPlayerAName = tvTypeOfWicketPlayerAName;
    this.tvTypeOfWicketPlayerATotal = tvTypeOfWicketPlayerATotal;
    this.tvTypeOfWicketPlayerBName = tvTypeOfWicketPlayerBName;
    this.tvTypeOfWicketPlayerBTotal = tvTypeOfWicketPlayerBTotal;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the root held since construction, the same object as nestedScrollView, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; the parent, if given, only supplies layout
   * parameters during inflation, and attaching is a separate step afterwards.
   */
  @NonNull
  public static FragmentFieldingComparisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new layout's root rather than the
    // parent; the explicit addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_fielding_comparision, parent, false);
    // A true flag with a null parent fails on this call with a NullPointerException, since the
    // inflation above accepted the null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so on a missing ID the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view by ID below the given root, in field order, with nestedScrollView
   * taken from the root itself. The root may be a freshly inflated tree or one already on screen.
   * A view whose ID matches but whose class differs from the declared type fails the assignment
   * with a ClassCastException, because the lookup's generic result is cast to the variable's type.
   */
  @NonNull
  public static FragmentFieldingComparisionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup sets id first and breaks out of this block on null, which skips the return;
    // control then reaches the error path below with id naming the first absent view. Example: if
    // btnSave exists but btnShare does not, the second check breaks and no later view is searched.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardBowlingBadges;
      CardView cardBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingBadges == null) {
        break missingId;
      }

      id = R.id.cardMatches;
      CardView cardMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardMatches == null) {
        break missingId;
      }

      id = R.id.cardPlayerAMatches;
      CardView cardPlayerAMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerAMatches == null) {
        break missingId;
      }

      id = R.id.cardPlayerBMatches;
      CardView cardPlayerBMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBMatches == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWicket;
      CardView cardTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivBadgesLegendPlayerA;
      SquaredImageView ivBadgesLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivBadgesLegendPlayerB;
      SquaredImageView ivBadgesLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfWicket;
      SquaredImageView ivFilterTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingBadges;
      SquaredImageView ivInfoBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivInfoMatches;
      SquaredImageView ivInfoMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoMatches == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfWicket;
      SquaredImageView ivInfoTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingBadges;
      SquaredImageView ivShareBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivShareMatches;
      SquaredImageView ivShareMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMatches == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWicket;
      SquaredImageView ivShareTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivTypeOfWicketLegendPlayerA;
      SquaredImageView ivTypeOfWicketLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOfWicketLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivTypeOfWicketLegendPlayerB;
      SquaredImageView ivTypeOfWicketLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOfWicketLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingBadges;
      SquaredImageView ivVideoBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivVideoMatches;
      SquaredImageView ivVideoMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMatches == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWicket;
      SquaredImageView ivVideoTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      // The root is cast instead of searched, since ViewBindings.findChildViewById skips the root
      // and only scans beneath it. A root of another class throws a ClassCastException here, after
      // the earlier lookups have already succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.rvTypeOfWickets;
      RecyclerView rvTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.tvBadgesPlayerAName;
      TextView tvBadgesPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvBadgesPlayerBName;
      TextView tvBadgesPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvBowlingBadges;
      TextView tvBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingBadges == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerAMaches;
      TextView tvMatchesPlayerAMaches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerAMaches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerAName;
      TextView tvMatchesPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerBMaches;
      TextView tvMatchesPlayerBMaches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerBMaches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerBName;
      TextView tvMatchesPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicket;
      TextView tvTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerAName;
      TextView tvTypeOfWicketPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerATotal;
      TextView tvTypeOfWicketPlayerATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerATotal == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBName;
      TextView tvTypeOfWicketPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBTotal;
      TextView tvTypeOfWicketPlayerBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBTotal == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Found as a plain View because the field holds a binding for this subtree rather than the
      // view itself.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Binds the empty-state subtree's own children. This runs only after every other lookup
      // above has succeeded, and an exception raised inside that bind propagates out of this
      // method instead of reaching the error path below.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Every lookup succeeded, so no constructor argument is null. The root is cast a second time
      // for the rootView parameter, passing the same object as nestedScrollView.
      return new FragmentFieldingComparisionBinding((NestedScrollView) rootView, btnSave, btnShare,
          cardBowlingBadges, cardMatches, cardPlayerAMatches, cardPlayerBMatches, cardTypeOfWicket,
          ivBadgesLegendPlayerA, ivBadgesLegendPlayerB, ivFilterTypeOfWicket, ivInfoBowlingBadges,
          ivInfoMatches, ivInfoTypeOfWicket, ivShareBowlingBadges, ivShareMatches,
          ivShareTypeOfWicket, ivTypeOfWicketLegendPlayerA, ivTypeOfWicketLegendPlayerB,
          ivVideoBowlingBadges, ivVideoMatches, ivVideoTypeOfWicket, layBottom, lnrInsightData,
          nestedScrollView, progressBar, rvBadges, rvTypeOfWickets, tvBadgesPlayerAName,
          tvBadgesPlayerBName, tvBowlingBadges, tvMatches, tvMatchesPlayerAMaches,
          tvMatchesPlayerAName, tvMatchesPlayerBMaches, tvMatchesPlayerBName, tvTypeOfWicket,
          tvTypeOfWicketPlayerAName, tvTypeOfWicketPlayerATotal, tvTypeOfWicketPlayerBName,
          tvTypeOfWicketPlayerBTotal, txtError, binding_viewEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, for example one ending in id/btnShare, so the message names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it; a caller that must
    // survive an incomplete layout has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
