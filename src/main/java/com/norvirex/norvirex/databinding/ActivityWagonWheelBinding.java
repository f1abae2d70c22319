/*
 * Holds direct references to the views of the activity_wagon_wheel layout that bind looks up:
 * buttons, check boxes, two image views, nested layouts, a scroll view, a recycler and many text
 * views. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind finds each required view by id beneath that root and passes them all to the constructor. If
 * any lookup finds nothing, bind throws a NullPointerException naming that id, so a returned
 * instance has every field set. All fields are final, so an instance keeps the same view
 * references for its whole life.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * Each instance belongs to one view tree; binding the same tree twice gives two holders that point
 * at the same view objects, because bind only looks up views that already exist.
 */
public final class ActivityWagonWheelBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and every other field is a
   * view found somewhere beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button, CheckBox and TextView here are the com.norvirex.android.view classes, not the
   * android.widget ones, so the layout must declare those classes (or subclasses) for these ids.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbBrilliantCatch;

  @NonNull
  public final CheckBox cbDisableDotWW;

  @NonNull
  public final CheckBox cbDisableOnesWW;

  @NonNull
  public final CheckBox cbDisableShotAnalysis;

  /**
   * Typed as WagonWheelImageView, so the layout element with this id must be that class or a
   * subclass; any other view class fails the typed lookup in bind with a ClassCastException.
   */
  @NonNull
  public final WagonWheelImageView ivGround;

  /**
   * Same rule as ivGround: the element with this id must be a CircleImageView for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final CircleImageView ivWK;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layBottomCenter;

  @NonNull
  public final LinearLayout layBottomWagon;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layShotTypeSelection;

  @NonNull
  public final LinearLayout layTitleShotSelection;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layTopCenter;

  @NonNull
  public final RelativeLayout layWWTop;

  @NonNull
  public final LinearLayout layWagonData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerShotType;

  @NonNull
  public final RelativeLayout rtlWagonWheelSetting;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDropCatch;

  @NonNull
  public final TextView tvFielderStatment;

  @NonNull
  public final TextView tvFineLag;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeg;

  @NonNull
  public final TextView tvLongOff;

  @NonNull
  public final TextView tvLongOn;

  @NonNull
  public final TextView tvMidWicket;

  @NonNull
  public final TextView tvNonOfTheAbove;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSavedMissedRuns;

  @NonNull
  public final TextView tvShotName;

  @NonNull
  public final TextView tvSquareLeg;

  @NonNull
  public final TextView tvThirdMan;

  public ActivityWagonWheelBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull CheckBox cbBrilliantCatch, @NonNull CheckBox cbDisableDotWW,
      @NonNull CheckBox cbDisableOnesWW, @NonNull CheckBox cbDisableShotAnalysis,
      @NonNull WagonWheelImageView ivGround, @NonNull CircleImageView ivWK,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layBottomCenter,
      @NonNull LinearLayout layBottomWagon, @NonNull LinearLayout layCenter,
      @NonNull LinearLayout layShotTypeSelection, @NonNull LinearLayout layTitleShotSelection,
      @NonNull LinearLayout layTop, @NonNull LinearLayout layTopCenter,
      @NonNull RelativeLayout layWWTop, @NonNull LinearLayout layWagonData,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerShotType,
      @NonNull RelativeLayout rtlWagonWheelSetting, @NonNull TextView tvCover,
      @NonNull TextView tvDropCatch, @NonNull TextView tvFielderStatment,
      @NonNull TextView tvFineLag, @NonNull TextView tvInfo, @NonNull TextView tvLeg,
      @NonNull TextView tvLongOff, @NonNull TextView tvLongOn, @NonNull TextView tvMidWicket,
      @NonNull TextView tvNonOfTheAbove, @NonNull TextView tvOff, @NonNull TextView tvPoint,
      @NonNull TextView tvSavedMissedRuns, @NonNull TextView tvShotName,
      @NonNull TextView tvSquareLeg, @NonNull TextView tvThirdMan) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbBrilliantCatch = cbBrilliantCatch;
    this.cbDisableDotWW = cbDisableDotWW;
    this.cbDisableOnesWW = cbDisableOnesWW;
    this.cbDisableShotAnalysis = cbDisableShotAnalysis;
    this.ivGround = ivGround;
    this.ivWK = ivWK;
    this.layBottom = layBottom;
    this.layBottomCenter = layBottomCenter;
    this.layBottomWagon = layBottomWagon;
    this.layCenter = layCenter;
    this.layShotTypeSelection = layShotTypeSelection;
    this.layTitleShotSelection = layTitleShotSelection;
    this.layTop = layTop;
    this.layTopCenter = layTopCenter;
    this.layWWTop = layWWTop;
    this.layWagonData = layWagonData;
    this.nestedScrollView = nestedScrollView;
    this.recyclerShotType = recyclerShotType;
    this.rtlWagonWheelSetting = rtlWagonWheelSetting;
    this.tvCover = tvCover;
    this.tvDropCatch = tvDropCatch;
    this.tvFielderStatment = tvFielderStatment;
    this.tvFineLag = tvFineLag;
    this.tvInfo = tvInfo;
    this.tvLeg = tvLeg;
    this.tvLongOff = tvLongOff;
    this.tvLongOn = tvLongOn;
    this.tvMidWicket = tvMidWicket;
    this.tvNonOfTheAbove = tvNonOfTheAbove;
    this.tvOff = tvOff;
    this.tvPoint = tvPoint;
    this.tvSavedMissedRuns = tvSavedMissedRuns;
    this.tvShotName = tvShotName;
    this.tvSquareLeg = tvSquareLeg;
    this.tvThirdMan = tvThirdMan;
  }

  /**
   * Returns the same rootView on every call; the type is LinearLayout because bind casts the root
   * to that class before construction.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes are not turned into parameters and nothing is attached.
   */
  @NonNull
  public static ActivityWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root, and it makes
    // inflate return the layout root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_wagon_wheel, parent, false);
    if (attachToParent) {
      // Adding happens before binding, so if an id is missing, the exception from bind is thrown
      // after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one from inflate; rootView
   * itself must be a LinearLayout or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityWagonWheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and breaks out of this block on null, so after the block
    // id still holds the id that failed, and reaching the return inside means every lookup
    // succeeded. Lookups run in field order and stop at the first gap: if btnCancel, btnDone and
    // cbBrilliantCatch are found but cbDisableDotWW is not, id is left at R.id.cbDisableDotWW and
    // the message names it, even if later views are missing too.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a view of the wrong class for an id fails at this assignment with
      // ClassCastException rather than returning null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbBrilliantCatch;
      CheckBox cbBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (cbBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.cbDisableDotWW;
      CheckBox cbDisableDotWW = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableDotWW == null) {
        break missingId;
      }

      id = R.id.cbDisableOnesWW;
      CheckBox cbDisableOnesWW = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableOnesWW == null) {
        break missingId;
      }

      id = R.id.cbDisableShotAnalysis;
      CheckBox cbDisableShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivGround;
      // The custom view class must match here too, or the assignment throws before the null check
      // runs.
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.ivWK;
      CircleImageView ivWK = ViewBindings.findChildViewById(rootView, id);
      if (ivWK == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layBottomCenter;
      LinearLayout layBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (layBottomCenter == null) {
        break missingId;
      }

      id = R.id.layBottomWagon;
      LinearLayout layBottomWagon = ViewBindings.findChildViewById(rootView, id);
      if (layBottomWagon == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layShotTypeSelection;
      LinearLayout layShotTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (layShotTypeSelection == null) {
        break missingId;
      }

      id = R.id.layTitleShotSelection;
      LinearLayout layTitleShotSelection = ViewBindings.findChildViewById(rootView, id);
      if (layTitleShotSelection == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layTopCenter;
      LinearLayout layTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (layTopCenter == null) {
        break missingId;
      }

      id = R.id.layWWTop;
      RelativeLayout layWWTop = ViewBindings.findChildViewById(rootView, id);
      if (layWWTop == null) {
        break missingId;
      }

      id = R.id.layWagonData;
      LinearLayout layWagonData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonData == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Only presence and class are checked; scrolling setup and recycler adapters are left to the
      // code that uses the binding.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerShotType;
      RecyclerView recyclerShotType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShotType == null) {
        break missingId;
      }

      id = R.id.rtlWagonWheelSetting;
      RelativeLayout rtlWagonWheelSetting = ViewBindings.findChildViewById(rootView, id);
      if (rtlWagonWheelSetting == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDropCatch;
      TextView tvDropCatch = ViewBindings.findChildViewById(rootView, id);
      if (tvDropCatch == null) {
        break missingId;
      }

      id = R.id.tvFielderStatment;
      TextView tvFielderStatment = ViewBindings.findChildViewById(rootView, id);
      if (tvFielderStatment == null) {
        break missingId;
      }

      id = R.id.tvFineLag;
      TextView tvFineLag = ViewBindings.findChildViewById(rootView, id);
      if (tvFineLag == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLeg;
      TextView tvLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeg == null) {
        break missingId;
      }

      id = R.id.tvLongOff;
      TextView tvLongOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOff == null) {
        break missingId;
      }

      id = R.id.tvLongOn;
      TextView tvLongOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOn == null) {
        break missingId;
      }

      id = R.id.tvMidWicket;
      TextView tvMidWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvMidWicket == null) {
        break missingId;
      }

      id = R.id.tvNonOfTheAbove;
      TextView tvNonOfTheAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvNonOfTheAbove == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvSavedMissedRuns;
      TextView tvSavedMissedRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedMissedRuns == null) {
        break missingId;
      }

      id = R.id.tvShotName;
      TextView tvShotName = ViewBindings.findChildViewById(rootView, id);
      if (tvShotName == null) {
        break missingId;
      }

      id = R.id.tvSquareLeg;
      TextView tvSquareLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareLeg == null) {
        break missingId;
      }

      id = R.id.tvThirdMan;
      TextView tvThirdMan = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMan == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The root cast runs only here, so a
      // root of the wrong class is reported with ClassCastException only after every id has been
      // found.
      return new ActivityWagonWheelBinding((LinearLayout) rootView, btnCancel, btnDone,
          cbBrilliantCatch, cbDisableDotWW, cbDisableOnesWW, cbDisableShotAnalysis, ivGround, ivWK,
          layBottom, layBottomCenter, layBottomWagon, layCenter, layShotTypeSelection,
          layTitleShotSelection, layTop, layTopCenter, layWWTop, layWagonData, nestedScrollView,
          recyclerShotType, rtlWagonWheelSetting, tvCover, tvDropCatch, tvFielderStatment,
          tvFineLag, tvInfo, tvLeg, tvLongOff, tvLongOn, tvMidWicket, tvNonOfTheAbove, tvOff,
          tvPoint, tvSavedMissedRuns, tvShotName, tvSquareLeg, tvThirdMan);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/cbDisableDotWW, so the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field non-null for callers; a layout edit
    // that drops or renames one of these ids shows up here when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
