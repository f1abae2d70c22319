/*
 * Gives typed access to the views of the activity_scoreboard_edit layout. The two inflate methods
 * build the view tree from that layout and hand its root to bind. bind finds each required child
 * by resource ID in a fixed order and passes the root plus 42 children to the constructor, which
 * only copies them into final fields. Every field is therefore set once and points into the tree
 * returned by getRoot. If any child is absent, bind stops at that ID and throws instead of
 * returning a partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances normally come from bind or inflate. The public constructor does no checking of its
 * own, so calling it directly skips the lookups and null checks that bind performs.
 */
public final class ActivityScoreboardEditBinding {
  /**
   * Returned by getRoot. Each other field holds a view that bind found beneath this root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  /**
   * Each view field is filled from one findChildViewById call in bind, typed by the declared
   * field. If the layout gives that ID a view of a different class, the assignment in bind fails
   * with ClassCastException rather than yielding null.
   */
  @NonNull
  public final ImageView ivArrow1st;

  @NonNull
  public final ImageView ivArrow2nd;

  @NonNull
  public final ImageView ivArrow3rd;

  @NonNull
  public final ImageView ivArrow4th;

  @NonNull
  public final ImageView ivArrowMatchInfo;

  @NonNull
  public final RelativeLayout lay1stInn;

  @NonNull
  public final RelativeLayout lay2ndInn;

  @NonNull
  public final RelativeLayout lay3rdInn;

  @NonNull
  public final RelativeLayout lay4thInn;

  @NonNull
  public final RelativeLayout layMatchInfo;

  @NonNull
  public final LinearLayout layMatchInfoDetail;

  @NonNull
  public final LinearLayout layRoundGroup;

  /**
   * The RecyclerViews are only located here. Nothing in this class sets an adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView recycle1stInn;

  @NonNull
  public final RecyclerView recycle2ndInn;

  @NonNull
  public final RecyclerView recycle3rdInn;

  @NonNull
  public final RecyclerView recycle4thInn;

  @NonNull
  public final RecyclerView recyclerviewMatchOfficials;

  @NonNull
  public final TextView tv1stInnName;

  @NonNull
  public final TextView tv1stInnOvers;

  @NonNull
  public final TextView tv1stInnScore;

  @NonNull
  public final TextView tv1stInnTeamName;

  @NonNull
  public final TextView tv2ndInnName;

  @NonNull
  public final TextView tv2ndInnOvers;

  @NonNull
  public final TextView tv2ndInnScore;

  @NonNull
  public final TextView tv2ndInnTeamName;

  @NonNull
  public final TextView tv3rdInnName;

  @NonNull
  public final TextView tv3rdInnOvers;

  @NonNull
  public final TextView tv3rdInnScore;

  @NonNull
  public final TextView tv3rdInnTeamName;

  @NonNull
  public final TextView tv4thInnName;

  @NonNull
  public final TextView tv4thInnOvers;

  @NonNull
  public final TextView tv4thInnScore;

  @NonNull
  public final TextView tv4thInnTeamName;

  @NonNull
  public final TextView tvAddOfficials;

  @NonNull
  public final TextView tvBallType;

  @NonNull
  public final TextView tvCaptains;

  @NonNull
  public final TextView tvGroundCity;

  @NonNull
  public final TextView tvMatchInfoTitle;

  @NonNull
  public final TextView tvRoundGroup;

  @NonNull
  public final TextView tvWicketKeepers;

  @NonNull
  public final TextView tvWinBy;

  /**
   * Stores each argument in the field of the same name. Argument order must match bind's call
   * exactly: many neighbouring parameters share a type, so a swap would still compile but wire the
   * wrong view, for example tv1stInnScore into tv1stInnOvers.
   */
  public ActivityScoreboardEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull ImageView ivArrow1st, @NonNull ImageView ivArrow2nd, @NonNull ImageView ivArrow3rd,
      @NonNull ImageView ivArrow4th, @NonNull ImageView ivArrowMatchInfo,
      @NonNull RelativeLayout lay1stInn, @NonNull RelativeLayout lay2ndInn,
      @NonNull RelativeLayout lay3rdInn, @NonNull RelativeLayout lay4thInn,
      @NonNull RelativeLayout layMatchInfo, @NonNull LinearLayout layMatchInfoDetail,
      @NonNull LinearLayout layRoundGroup, @NonNull RecyclerView recycle1stInn,
      @NonNull RecyclerView recycle2ndInn, @NonNull RecyclerView recycle3rdInn,
      @NonNull RecyclerView recycle4thInn, @NonNull RecyclerView recyclerviewMatchOfficials,
      @NonNull TextView tv1stInnName, @NonNull TextView tv1stInnOvers,
      @NonNull TextView tv1stInnScore, @NonNull TextView tv1stInnTeamName,
      @NonNull TextView tv2ndInnName, @NonNull TextView tv2ndInnOvers,
      @NonNull TextView tv2ndInnScore, @NonNull TextView tv2ndInnTeamName,
      @NonNull TextView tv3rdInnName, @NonNull TextView tv3rdInnOvers,
      @NonNull TextView tv3rdInnScore, @NonNull TextView tv3rdInnTeamName,
      @NonNull TextView tv4thInnName, @NonNull TextView tv4thInnOvers,
      @NonNull TextView tv4thInnScore, @NonNull TextView tv4thInnTeamName,
      @NonNull TextView tvAddOfficials, @NonNull TextView tvBallType, @NonNull TextView tvCaptains,
      @NonNull TextView tvGroundCity, @NonNull TextView tvMatchInfoTitle,
      @NonNull TextView tvRoundGroup, @NonNull TextView tvWicketKeepers, @NonNull TextView tvWinBy) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.ivArrow1st = ivArrow1st;
    this.ivArrow2nd = ivArrow2nd;
    this.ivArrow3rd = ivArrow3rd;
    this.ivArrow4th = ivArrow4th;
    this.ivArrowMatchInfo = ivArrowMatchInfo;
    this.lay1stInn = lay1stInn;
    this.lay2ndInn = lay2ndInn;
    this.lay3rdInn = lay3rdInn;
    this.lay4thInn = lay4thInn;
    this.layMatchInfo = layMatchInfo;
    this.layMatchInfoDetail = layMatchInfoDetail;
    this.layRoundGroup = layRoundGroup;
    this.recycle1stInn = recycle1stInn;
    this.recycle2ndInn = recycle2ndInn;
    this.recycle3rdInn = recycle3rdInn;
    this.recycle4thInn = recycle4thInn;
    this.recyclerviewMatchOfficials = recyclerviewMatchOfficials;
    this.tv1stInnName = tv1stInnName;
    this.tv1stInnOvers = tv1stInnOvers;
    this.tv1stInnScore = tv1stInnScore;
    this.tv1stInnTeamName = tv1stInnTeamName;
    this.tv2ndInnName = tv2ndInnName;
    this.tv2ndInnOvers = tv2ndInnOvers;
    this.tv2ndInnScore = tv2ndInnScore;
    this.tv2ndInnTeamName = tv2ndInnTeamName;
    this.tv3rdInnName = tv3rdInnName;
    this.tv3rdInnOvers = tv3rdInnOvers;
    this.tv3rdInnScore = tv3rdInnScore;
    this.tv3rdInnTeamName = tv3rdInnTeamName;
    this.tv4thInnName = tv4thInnName;
    this.tv4thInnOvers = tv4thInnOvers;
    this.tv4thInnScore = tv4thInnScore;
    this.tv4thInnTeamName = tv4thInnTeamName;
    this.tvAddOfficials = tvAddOfficials;
    this.tvBallType = tvBallType;
    this.tvCaptains = tvCaptains;
    this.tvGroundCity = tvGroundCity;
    this.tvMatchInfoTitle = tvMatchInfoTitle;
    this.tvRoundGroup = tvRoundGroup;
    this.tvWicketKeepers = tvWicketKeepers;
    this.tvWinBy = tvWinBy;
  }

  /**
   * Returns the same root on every call, typed as LinearLayout so callers can use it without a
   * cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The inflater then has no container to resolve the
   * root's layout_* attributes against, so those attributes are not applied.
   */
  @NonNull
  public static ActivityScoreboardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityScoreboardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: with true, inflate would return the parent
    // instead of the new root, and bind needs the layout's own top view. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_scoreboard_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so its lookups search the same tree the caller now holds in its
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. The tree must use the IDs and
   * view types this class expects, or bind throws.
   */
  @NonNull
  public static ActivityScoreboardEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value, the ID that failed, is still in
    // scope after a break.
    int id;
    // Each step sets id before searching and breaks on a null result, so the first absent view
    // ends the block and later IDs are never searched. Example: if ivArrow3rd is missing,
    // btnPublish, ivArrow1st and ivArrow2nd are found, id holds R.id.ivArrow3rd at the break, and
    // the exception names that ID.
    missingId: {
      id = R.id.btnPublish;
      // findChildViewById searches rootView's children rather than rootView itself, and returns
      // null when nothing matches. Only views nested under the root can satisfy a lookup.
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      // Lookups run in the same order as the field declarations. That order decides which ID is
      // reported when several views are missing at once.
      id = R.id.ivArrow1st;
      ImageView ivArrow1st = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1st == null) {
        break missingId;
      }

      id = R.id.ivArrow2nd;
      ImageView ivArrow2nd = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2nd == null) {
        break missingId;
      }

      id = R.id.ivArrow3rd;
      ImageView ivArrow3rd = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3rd == null) {
        break missingId;
      }

      id = R.id.ivArrow4th;
      ImageView ivArrow4th = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4th == null) {
        break missingId;
      }

      id = R.id.ivArrowMatchInfo;
      ImageView ivArrowMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMatchInfo == null) {
        break missingId;
      }

      id = R.id.lay1stInn;
      RelativeLayout lay1stInn = ViewBindings.findChildViewById(rootView, id);
      if (lay1stInn == null) {
        break missingId;
      }

      id = R.id.lay2ndInn;
      RelativeLayout lay2ndInn = ViewBindings.findChildViewById(rootView, id);
      if (lay2ndInn == null) {
        break missingId;
      }

      id = R.id.lay3rdInn;
      RelativeLayout lay3rdInn = ViewBindings.findChildViewById(rootView, id);
      if (lay3rdInn == null) {
        break missingId;
      }

      id = R.id.lay4thInn;
      RelativeLayout lay4thInn = ViewBindings.findChildViewById(rootView, id);
      if (lay4thInn == null) {
        break missingId;
      }

      id = R.id.layMatchInfo;
      RelativeLayout layMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (layMatchInfo == null) {
        break missingId;
      }

      id = R.id.layMatchInfoDetail;
      LinearLayout layMatchInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (layMatchInfoDetail == null) {
        break missingId;
      }

      id = R.id.layRoundGroup;
      LinearLayout layRoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (layRoundGroup == null) {
        break missingId;
      }

      id = R.id.recycle1stInn;
      RecyclerView recycle1stInn = ViewBindings.findChildViewById(rootView, id);
      if (recycle1stInn == null) {
        break missingId;
      }

      id = R.id.recycle2ndInn;
      RecyclerView recycle2ndInn = ViewBindings.findChildViewById(rootView, id);
      if (recycle2ndInn == null) {
        break missingId;
      }

      id = R.id.recycle3rdInn;
      RecyclerView recycle3rdInn = ViewBindings.findChildViewById(rootView, id);
      if (recycle3rdInn == null) {
        break missingId;
      }

      id = R.id.recycle4thInn;
      RecyclerView recycle4thInn = ViewBindings.findChildViewById(rootView, id);
      if (recycle4thInn == null) {
        break missingId;
      }

      // The RecyclerView checks finish before the TextView checks begin. If
      // recyclerviewMatchOfficials and tvWinBy are both absent, only recyclerviewMatchOfficials is
      // reported.
      id = R.id.recyclerviewMatchOfficials;
      RecyclerView recyclerviewMatchOfficials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMatchOfficials == null) {
        break missingId;
      }

      id = R.id.tv1stInnName;
      TextView tv1stInnName = ViewBindings.findChildViewById(rootView, id);
      if (tv1stInnName == null) {
        break missingId;
      }

      id = R.id.tv1stInnOvers;
      TextView tv1stInnOvers = ViewBindings.findChildViewById(rootView, id);
      if (tv1stInnOvers == null) {
        break missingId;
      }

      id = R.id.tv1stInnScore;
      TextView tv1stInnScore = ViewBindings.findChildViewById(rootView, id);
      if (tv1stInnScore == null) {
        break missingId;
      }

      id = R.id.tv1stInnTeamName;
      TextView tv1stInnTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tv1stInnTeamName == null) {
        break missingId;
      }

      id = R.id.tv2ndInnName;
      TextView tv2ndInnName = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndInnName == null) {
        break missingId;
      }

      id = R.id.tv2ndInnOvers;
      TextView tv2ndInnOvers = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndInnOvers == null) {
        break missingId;
      }

      id = R.id.tv2ndInnScore;
      TextView tv2ndInnScore = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndInnScore == null) {
        break missingId;
      }

      id = R.id.tv2ndInnTeamName;
      TextView tv2ndInnTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndInnTeamName == null) {
        break missingId;
      }

      id = R.id.tv3rdInnName;
      TextView tv3rdInnName = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdInnName == null) {
        break missingId;
      }

      id = R.id.tv3rdInnOvers;
      TextView tv3rdInnOvers = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdInnOvers == null) {
        break missingId;
      }

      id = R.id.tv3rdInnScore;
      TextView tv3rdInnScore = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdInnScore == null) {
        break missingId;
      }

      id = R.id.tv3rdInnTeamName;
      TextView tv3rdInnTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdInnTeamName == null) {
        break missingId;
      }

      id = R.id.tv4thInnName;
      TextView tv4thInnName = ViewBindings.findChildViewById(rootView, id);
      if (tv4thInnName == null) {
        break missingId;
      }

      id = R.id.tv4thInnOvers;
      TextView tv4thInnOvers = ViewBindings.findChildViewById(rootView, id);
      if (tv4thInnOvers == null) {
        break missingId;
      }

      id = R.id.tv4thInnScore;
      TextView tv4thInnScore = ViewBindings.findChildViewById(rootView, id);
      if (tv4thInnScore == null) {
        break missingId;
      }

      id = R.id.tv4thInnTeamName;
      TextView tv4thInnTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tv4thInnTeamName == null) {
        break missingId;
      }

      id = R.id.tvAddOfficials;
      TextView tvAddOfficials = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOfficials == null) {
        break missingId;
      }

      id = R.id.tvBallType;
      TextView tvBallType = ViewBindings.findChildViewById(rootView, id);
      if (tvBallType == null) {
        break missingId;
      }

      id = R.id.tvCaptains;
      TextView tvCaptains = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptains == null) {
        break missingId;
      }

      id = R.id.tvGroundCity;
      TextView tvGroundCity = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundCity == null) {
        break missingId;
      }

      id = R.id.tvMatchInfoTitle;
      TextView tvMatchInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvRoundGroup;
      TextView tvRoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundGroup == null) {
        break missingId;
      }

      id = R.id.tvWicketKeepers;
      TextView tvWicketKeepers = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketKeepers == null) {
        break missingId;
      }

      id = R.id.tvWinBy;
      TextView tvWinBy = ViewBindings.findChildViewById(rootView, id);
      if (tvWinBy == null) {
        break missingId;
      }

      // Reached only when all 42 lookups found a view. The cast fails with ClassCastException if
      // rootView is not a LinearLayout. Because this check comes after the child lookups, a
      // missing child is reported before a wrong root type.
      return new ActivityScoreboardEditBinding((LinearLayout) rootView, btnPublish, ivArrow1st,
          ivArrow2nd, ivArrow3rd, ivArrow4th, ivArrowMatchInfo, lay1stInn, lay2ndInn, lay3rdInn,
          lay4thInn, layMatchInfo, layMatchInfoDetail, layRoundGroup, recycle1stInn, recycle2ndInn,
          recycle3rdInn, recycle4thInn, recyclerviewMatchOfficials, tv1stInnName, tv1stInnOvers,
          tv1stInnScore, tv1stInnTeamName, tv2ndInnName, tv2ndInnOvers, tv2ndInnScore,
          tv2ndInnTeamName, tv3rdInnName, tv3rdInnOvers, tv3rdInnScore, tv3rdInnTeamName,
          tv4thInnName, tv4thInnOvers, tv4thInnScore, tv4thInnTeamName, tvAddOfficials, tvBallType,
          tvCaptains, tvGroundCity, tvMatchInfoTitle, tvRoundGroup, tvWicketKeepers, tvWinBy);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, e.g. com.norvirex.norvirex:id/tvWinBy, so the message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, the same type as an ordinary null
    // dereference. Only the message text tells which layout entry was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
