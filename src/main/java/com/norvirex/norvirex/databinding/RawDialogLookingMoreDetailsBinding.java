/*
 * Wraps an inflated dialog layout and holds typed references to its 43 views (the root plus 42
 * children) so callers can read and set them without their own id lookups. Callers obtain an
 * instance through inflate, which inflates the layout and hands the root to bind, or through bind
 * directly when the view tree already exists. bind resolves each child id in a fixed order and
 * passes every reference to the constructor, which stores them in final fields. If any required id
 * is absent, no instance is built and an exception naming the first missing id is thrown instead.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances are immutable after construction: every field is final and assigned exactly once.
 * Callers therefore never see a partly populated binding, because bind either supplies all the
 * views or throws before calling the constructor.
 */
public final class RawDialogLookingMoreDetailsBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot. bind obtains it by casting the view it
   * receives, so it is always a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The Button and TextView types in these fields come from com.norvirex.android.view, not
   * android.widget, per the imports. Code that assigns or casts these fields must use those
   * classes.
   */
  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final AppCompatImageView ivLeather;

  @NonNull
  public final AppCompatImageView ivOther;

  @NonNull
  public final AppCompatImageView ivProTag;

  @NonNull
  public final AppCompatImageView ivTennis;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final LinearLayout layBallType;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  @NonNull
  public final LinearLayout lnrBudget;

  @NonNull
  public final LinearLayout lnrDaysMatches;

  @NonNull
  public final LinearLayout lnrGroundType;

  @NonNull
  public final LinearLayout lnrLocation;

  @NonNull
  public final LinearLayout lnrStartDate;

  @NonNull
  public final LinearLayout lnrWhat2;

  @NonNull
  public final LinearLayout lnrWhatValue;

  @NonNull
  public final TextView tvAgo;

  @NonNull
  public final TextView tvBallTypeLabel;

  @NonNull
  public final TextView tvGroundType;

  @NonNull
  public final TextView tvGroundTypeLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMatchesPerDay;

  /**
   * Despite the tv prefix shared with the text fields, this field's declared type is
   * LollipopFixedWebView, not TextView. Code working with it must use that type's API rather than
   * treating it like the neighbouring labels.
   */
  @NonNull
  public final LollipopFixedWebView tvMoreDetail;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPerDayBudget;

  @NonNull
  public final TextView tvPerDayBudgetLabel;

  @NonNull
  public final TextView tvPerMatchBudget;

  @NonNull
  public final TextView tvPerMatchBudgetLabel;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTapInFo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMoreInfo;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvWhat2Value;

  @NonNull
  public final TextView tvWhat2ValueLabel;

  @NonNull
  public final TextView tvWhatValue;

  @NonNull
  public final TextView tvWhatValueLabel;

  /**
   * All parameters are marked NonNull and are stored without checks. bind only calls this after
   * every lookup has returned a non-null view. A caller constructing the binding directly is
   * responsible for passing matching, non-null views in this exact parameter order.
   */
  public RawDialogLookingMoreDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContact, @NonNull Button btnProfile, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgDivider,
      @NonNull CircleImageView imgPlayer, @NonNull AppCompatImageView ivLeather,
      @NonNull AppCompatImageView ivOther, @NonNull AppCompatImageView ivProTag,
      @NonNull AppCompatImageView ivTennis, @NonNull ImageView ivTypeIcon,
      @NonNull LinearLayout layBallType, @NonNull LinearLayout layTop,
      @NonNull LinearLayout linearLayoutGrid, @NonNull LinearLayout lnrBudget,
      @NonNull LinearLayout lnrDaysMatches, @NonNull LinearLayout lnrGroundType,
      @NonNull LinearLayout lnrLocation, @NonNull LinearLayout lnrStartDate,
      @NonNull LinearLayout lnrWhat2, @NonNull LinearLayout lnrWhatValue, @NonNull TextView tvAgo,
      @NonNull TextView tvBallTypeLabel, @NonNull TextView tvGroundType,
      @NonNull TextView tvGroundTypeLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvMatchesPerDay, @NonNull LollipopFixedWebView tvMoreDetail,
      @NonNull TextView tvMsg, @NonNull TextView tvPerDayBudget,
      @NonNull TextView tvPerDayBudgetLabel, @NonNull TextView tvPerMatchBudget,
      @NonNull TextView tvPerMatchBudgetLabel, @NonNull TextView tvStartDate,
      @NonNull TextView tvTapInFo, @NonNull TextView tvTitle, @NonNull TextView tvTitleMoreInfo,
      @NonNull TextView tvTotalDays, @NonNull TextView tvWhat2Value,
      @NonNull TextView tvWhat2ValueLabel, @NonNull TextView tvWhatValue,
      @NonNull TextView tvWhatValueLabel) {
    // Each assignment copies the reference only, so the binding and the view tree share the same
    // view objects; changes made through a field show up on screen.
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnProfile = btnProfile;
    this.btnShare = btnShare;
    this.imgDelete = imgDelete;
    this.imgDivider = imgDivider;
    this.imgPlayer = imgPlayer;
    this.ivLeather = ivLeather;
    this.ivOther = ivOther;
    this.ivProTag = ivProTag;
    this.ivTennis = ivTennis;
    this.ivTypeIcon = ivTypeIcon;
    this.layBallType = layBallType;
    this.layTop = layTop;
    this.linearLayoutGrid = linearLayoutGrid;
    this.lnrBudget = lnrBudget;
    this.lnrDaysMatches = lnrDaysMatches;
    this.lnrGroundType = lnrGroundType;
    this.lnrLocation = lnrLocation;
    this.lnrStartDate = lnrStartDate;
    this.lnrWhat2 = lnrWhat2;
    this.lnrWhatValue = lnrWhatValue;
    this.tvAgo = tvAgo;
    this.tvBallTypeLabel = tvBallTypeLabel;
    this.tvGroundType = tvGroundType;
    this.tvGroundTypeLabel = tvGroundTypeLabel;
    this.tvLocation = tvLocation;
    this.tvMatchesPerDay = tvMatchesPerDay;
    this.tvMoreDetail = tvMoreDetail;
    this.tvMsg = tvMsg;
    this.tvPerDayBudget = tvPerDayBudget;
    this.tvPerDayBudgetLabel = tvPerDayBudgetLabel;
    this.tvPerMatchBudget = tvPerMatchBudget;
    this.tvPerMatchBudgetLabel = tvPerMatchBudgetLabel;
    this.tvStartDate = tvStartDate;
    this.tvTapInFo = tvTapInFo;
    this.tvTitle = tvTitle;
    this.tvTitleMoreInfo = tvTitleMoreInfo;
    this.tvTotalDays = tvTotalDays;
    this.tvWhat2Value = tvWhat2Value;
    this.tvWhat2ValueLabel = tvWhat2ValueLabel;
    this.tvWhatValue = tvWhatValue;
    this.tvWhatValueLabel = tvWhatValueLabel;
  }

  /**
   * Returns the same object the binding was built from, which callers typically hand to a dialog
   * or container as its content view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, because the attach branch calls addView on it directly.
   */
  @NonNull
  public static RawDialogLookingMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed, so its layout parameters can be used when creating the root's own. Attachment
    // is done separately below so that the root itself, rather than the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.raw_dialog_looking_more_details, parent, false);
    // When attaching is requested, the root is added as the last child of parent. The binding is
    // then created on that root, whether or not it has been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookup and validation as any externally supplied
    // view. A layout missing an id therefore fails here with the same exception.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView, then builds the binding. The views are looked up
   * in the same order as the constructor's parameters, and the method either returns a complete
   * binding or throws.
   */
  @NonNull
  public static RawDialogLookingMoreDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. After a break it still holds the id whose lookup
    // failed, and the error message below uses that value.
    int id;
    // The labelled block acts as a single exit for every failed lookup. Any break skips the return
    // and drops to the error path below, so the constructor is never reached with a null view.
    missingId: {
      id = R.id.btnContact;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches. The generic return type is inferred from the variable, so a view of the
      // wrong class under a matching id would fail with a ClassCastException, not take the null
      // branch.
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      // Checking is short-circuiting: the first missing id ends the search, and later ids are
      // never examined. If several ids are absent, only the earliest in this sequence is reported.
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivLeather;
      AppCompatImageView ivLeather = ViewBindings.findChildViewById(rootView, id);
      if (ivLeather == null) {
        break missingId;
      }

      id = R.id.ivOther;
      AppCompatImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      AppCompatImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivTennis;
      AppCompatImageView ivTennis = ViewBindings.findChildViewById(rootView, id);
      if (ivTennis == null) {
        break missingId;
      }

      id = R.id.ivTypeIcon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.layBallType;
      LinearLayout layBallType = ViewBindings.findChildViewById(rootView, id);
      if (layBallType == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      id = R.id.lnrBudget;
      LinearLayout lnrBudget = ViewBindings.findChildViewById(rootView, id);
      if (lnrBudget == null) {
        break missingId;
      }

      id = R.id.lnrDaysMatches;
      LinearLayout lnrDaysMatches = ViewBindings.findChildViewById(rootView, id);
      if (lnrDaysMatches == null) {
        break missingId;
      }

      id = R.id.lnrGroundType;
      LinearLayout lnrGroundType = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundType == null) {
        break missingId;
      }

      id = R.id.lnrLocation;
      LinearLayout lnrLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnrLocation == null) {
        break missingId;
      }

      id = R.id.lnrStartDate;
      LinearLayout lnrStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lnrStartDate == null) {
        break missingId;
      }

      id = R.id.lnrWhat2;
      LinearLayout lnrWhat2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrWhat2 == null) {
        break missingId;
      }

      id = R.id.lnrWhatValue;
      LinearLayout lnrWhatValue = ViewBindings.findChildViewById(rootView, id);
      if (lnrWhatValue == null) {
        break missingId;
      }

      id = R.id.tvAgo;
      TextView tvAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgo == null) {
        break missingId;
      }

      id = R.id.tvBallTypeLabel;
      TextView tvBallTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBallTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvGroundType;
      TextView tvGroundType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundType == null) {
        break missingId;
      }

      id = R.id.tvGroundTypeLabel;
      TextView tvGroundTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMatchesPerDay;
      TextView tvMatchesPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPerDay == null) {
        break missingId;
      }

      // Looked up like the text views, but the resulting reference is typed as
      // LollipopFixedWebView to match the constructor parameter.
      id = R.id.tvMoreDetail;
      LollipopFixedWebView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPerDayBudget;
      TextView tvPerDayBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDayBudget == null) {
        break missingId;
      }

      id = R.id.tvPerDayBudgetLabel;
      TextView tvPerDayBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDayBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tvPerMatchBudget;
      TextView tvPerMatchBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMatchBudget == null) {
        break missingId;
      }

      id = R.id.tvPerMatchBudgetLabel;
      TextView tvPerMatchBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMatchBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTapInFo;
      TextView tvTapInFo = ViewBindings.findChildViewById(rootView, id);
      if (tvTapInFo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleMoreInfo;
      TextView tvTitleMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalDays;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tvWhat2Value;
      TextView tvWhat2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvWhat2Value == null) {
        break missingId;
      }

      id = R.id.tvWhat2ValueLabel;
      TextView tvWhat2ValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhat2ValueLabel == null) {
        break missingId;
      }

      id = R.id.tvWhatValue;
      TextView tvWhatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatValue == null) {
        break missingId;
      }

      id = R.id.tvWhatValueLabel;
      TextView tvWhatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatValueLabel == null) {
        break missingId;
      }

      // The cast requires the root of the supplied view tree to be a RelativeLayout. Any other
      // root class raises a ClassCastException here, after all the child lookups have already
      // succeeded.
      return new RawDialogLookingMoreDetailsBinding((RelativeLayout) rootView, btnContact,
          btnProfile, btnShare, imgDelete, imgDivider, imgPlayer, ivLeather, ivOther, ivProTag,
          ivTennis, ivTypeIcon, layBallType, layTop, linearLayoutGrid, lnrBudget, lnrDaysMatches,
          lnrGroundType, lnrLocation, lnrStartDate, lnrWhat2, lnrWhatValue, tvAgo, tvBallTypeLabel,
          tvGroundType, tvGroundTypeLabel, tvLocation, tvMatchesPerDay, tvMoreDetail, tvMsg,
          tvPerDayBudget, tvPerDayBudgetLabel, tvPerMatchBudget, tvPerMatchBudgetLabel, tvStartDate,
          tvTapInFo, tvTitle, tvTitleMoreInfo, tvTotalDays, tvWhat2Value, tvWhat2ValueLabel,
          tvWhatValue, tvWhatValueLabel);
    }
    // getResourceName turns the failing numeric id into its readable resource name in the
    // package:type/entry form. For example, if tvMsg were absent, id would still hold R.id.tvMsg
    // at the break and the name would end in id/tvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so every caller either gets a
    // fully bound instance or an exception whose message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
