/*
 * Holds typed references to the views of the fragment_overview_coach layout so callers reach each
 * one without repeated lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up every
 * required child by id in a fixed order and wraps the viewEmpty child in its own
 * RawEmptyViewActionBinding. It builds the instance through the constructor only when every child
 * has been found. All fields are final and set once, so one binding reflects one inflated tree and
 * must be rebuilt if the layout is inflated again.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentOverviewCoachBinding {
  /**
   * Top-level view of the bound tree, either the one passed to bind or the one created by inflate;
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardFacilities;

  @NonNull
  public final CardView cardOtherDetails;

  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final AppCompatImageView ivDivider1;

  @NonNull
  public final LinearLayout lnrGroundDetails;

  @NonNull
  public final LinearLayout lnrLocation;

  @NonNull
  public final RecyclerView recyclerViewFacilities;

  @NonNull
  public final RecyclerView recyclerViewFacilitiesInfo;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final TextView tvBoundaryLength;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDetail;

  @NonNull
  public final TextView tvFacilities;

  @NonNull
  public final TextView tvFacilitiesDetail;

  @NonNull
  public final TextView tvFacilitiesTitle;

  @NonNull
  public final TextView tvFees;

  @NonNull
  public final TextView tvFeesDetail;

  @NonNull
  public final TextView tvGroupAge;

  @NonNull
  public final TextView tvGroupAgeDetail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOthersTitle;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvParticipantDetail;

  @NonNull
  public final TextView tvPitchTypeTitle;

  @NonNull
  public final LinearLayout viewData;

  /**
   * A nested binding rather than a view: bind finds the viewEmpty child as a plain View and hands
   * it to RawEmptyViewActionBinding.bind, so the empty-state children are reached through this
   * object.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LollipopFixedWebView webView;

  @NonNull
  public final LollipopFixedWebView webViewGround;

  public FragmentOverviewCoachBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardFacilities, @NonNull CardView cardOtherDetails,
      @NonNull ChipCloud chipCloud, @NonNull AppCompatImageView ivDivider,
      @NonNull AppCompatImageView ivDivider1, @NonNull LinearLayout lnrGroundDetails,
      @NonNull LinearLayout lnrLocation, @NonNull RecyclerView recyclerViewFacilities,
      @NonNull RecyclerView recyclerViewFacilitiesInfo, @NonNull RecyclerView rvFacilities,
      @NonNull TextView tvBoundaryLength, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationDetail, @NonNull TextView tvFacilities,
      @NonNull TextView tvFacilitiesDetail, @NonNull TextView tvFacilitiesTitle,
      @NonNull TextView tvFees, @NonNull TextView tvFeesDetail, @NonNull TextView tvGroupAge,
      @NonNull TextView tvGroupAgeDetail, @NonNull TextView tvLocation,
      @NonNull TextView tvOthersTitle, @NonNull TextView tvParticipant,
      @NonNull TextView tvParticipantDetail, @NonNull TextView tvPitchTypeTitle,
      @NonNull LinearLayout viewData, @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull LollipopFixedWebView webView, @NonNull LollipopFixedWebView webViewGround) {
    this.rootView = rootView;
    this.cardFacilities = cardFacilities;
    this.cardOtherDetails = cardOtherDetails;
    this.chipCloud = chipCloud;
    this.ivDivider = ivDivider;
    this.ivDivider1 = ivDivider1;
    this.lnrGroundDetails = lnrGroundDetails;
    this.lnrLocation = lnrLocation;
    this.recyclerViewFacilities = recyclerViewFacilities;
    this.recyclerViewFacilitiesInfo = recyclerViewFacilitiesInfo;
    this.rvFacilities = rvFacilities;
    this.tvBoundaryLength = tvBoundaryLength;
    this.tvDuration = tvDuration;
    this.tvDurationDetail = tvDurationDetail;
    this.tvFacilities = tvFacilities;
    this.tvFacilitiesDetail = tvFacilitiesDetail;
    this.tvFacilitiesTitle = tvFacilitiesTitle;
    this.tvFees = tvFees;
    this.tvFeesDetail = tvFeesDetail;
    this.tvGroupAge = tvGroupAge;
    this.tvGroupAgeDetail = tvGroupAgeDetail;
    this.tvLocation = tvLocation;
    this.tvOthersTitle = tvOthersTitle;
    this.tvParticipant = tvParticipant;
    this.tvParticipantDetail = tvParticipantDetail;
    this.tvPitchTypeTitle = tvPitchTypeTitle;
    this.viewData = viewData;
    this.viewEmpty = viewEmpty;
    this.webView = webView;
    this.webViewGround = webViewGround;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh tree on every call, so each call returns a binding to new views, never to ones
   * bound earlier.
   */
  @NonNull
  public static FragmentOverviewCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; parent is still given so the root's layout params can be built from it.
    View root = inflater.inflate(R.layout.fragment_overview_coach, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 29 required children in declaration order and returns a binding only if all are
   * present; the first missing id stops the search, so any later missing views stay unreported
   * until that one exists.
   */
  @NonNull
  public static FragmentOverviewCoachBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id still
    // holding the id that was not found; finishing normally never reaches the throw because the
    // block ends in a return.
    missingId: {
      id = R.id.cardFacilities;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when the id is absent; the result is assigned to the declared type without a check, so a
      // view of another class under this id fails here with ClassCastException.
      CardView cardFacilities = ViewBindings.findChildViewById(rootView, id);
      if (cardFacilities == null) {
        break missingId;
      }

      id = R.id.cardOtherDetails;
      CardView cardOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardOtherDetails == null) {
        break missingId;
      }

      id = R.id.chipCloud;
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivDivider1;
      AppCompatImageView ivDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.lnrGroundDetails;
      LinearLayout lnrGroundDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundDetails == null) {
        break missingId;
      }

      // The resource id here is lnr_location, so if this view is absent the exception names
      // lnr_location, not lnrLocation.
      id = R.id.lnr_location;
      LinearLayout lnrLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnrLocation == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacilities;
      RecyclerView recyclerViewFacilities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFacilities == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacilitiesInfo;
      RecyclerView recyclerViewFacilitiesInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFacilitiesInfo == null) {
        break missingId;
      }

      id = R.id.rvFacilities;
      RecyclerView rvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilities == null) {
        break missingId;
      }

      id = R.id.tvBoundaryLength;
      TextView tvBoundaryLength = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundaryLength == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationDetail;
      TextView tvDurationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDetail == null) {
        break missingId;
      }

      id = R.id.tvFacilities;
      TextView tvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilities == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesDetail;
      TextView tvFacilitiesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesDetail == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesTitle;
      TextView tvFacilitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesTitle == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextView tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvFeesDetail;
      TextView tvFeesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesDetail == null) {
        break missingId;
      }

      id = R.id.tvGroupAge;
      TextView tvGroupAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAge == null) {
        break missingId;
      }

      id = R.id.tvGroupAgeDetail;
      TextView tvGroupAgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAgeDetail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOthersTitle;
      TextView tvOthersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersTitle == null) {
        break missingId;
      }

      id = R.id.tvParticipant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tvParticipantDetail;
      TextView tvParticipantDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantDetail == null) {
        break missingId;
      }

      id = R.id.tvPitchTypeTitle;
      TextView tvPitchTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchTypeTitle == null) {
        break missingId;
      }

      id = R.id.viewData;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Kept as a plain View because only its own binding knows its inner layout; it must exist
      // before RawEmptyViewActionBinding.bind runs on it.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested binding is built in the middle of the lookups, so if that bind throws, webView
      // and webViewGround are never checked.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewGround;
      LollipopFixedWebView webViewGround = ViewBindings.findChildViewById(rootView, id);
      if (webViewGround == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups succeed, so a root of another type
      // still has its children checked first and then fails with ClassCastException.
      return new FragmentOverviewCoachBinding((LinearLayout) rootView, cardFacilities,
          cardOtherDetails, chipCloud, ivDivider, ivDivider1, lnrGroundDetails, lnrLocation,
          recyclerViewFacilities, recyclerViewFacilitiesInfo, rvFacilities, tvBoundaryLength,
          tvDuration, tvDurationDetail, tvFacilities, tvFacilitiesDetail, tvFacilitiesTitle, tvFees,
          tvFeesDetail, tvGroupAge, tvGroupAgeDetail, tvLocation, tvOthersTitle, tvParticipant,
          tvParticipantDetail, tvPitchTypeTitle, viewData, binding_viewEmpty, webView, webViewGround);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so for an absent
    // tvFees the message ends in id/tvFees.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
