/*
 * Holds typed references to the views bound from the fragment_player_matches layout, so callers
 * reach them through fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. Bind looks up each required child by id in a fixed order and
 * calls the constructor only when all of them are found. Every field is final and set once, and
 * getRoot returns the LinearLayout that was bound. A missing view stops binding at once with a
 * NullPointerException naming the resource, so no half-filled instance is returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentPlayerMatchesBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btnTDRInquiry;

  @NonNull
  public final CardView cardPromotionalBanner;

  /**
   * Looked up under the id card_top, not cardTop, so a search of the layout XML must use the id
   * rather than the field name.
   */
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final EditText edtToolSearch;

  @NonNull
  public final AppCompatImageView imgPromotionalBanner;

  @NonNull
  public final AppCompatImageView imgTDRInquiryIcon;

  @NonNull
  public final AppCompatImageView imgToolBack;

  @NonNull
  public final AppCompatImageView imgToolCross;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrTDRInquiry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerFilterTeam;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final TextView tvTDRInquiryTitle;

  @NonNull
  public final TextView txtError;

  /**
   * Bound from the id txt_fielder1, and txtFielder2 below from txt_fielder2; field names and ids
   * differ here.
   */
  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  /**
   * A nested binding rather than a view: bind finds the view with id viewEmpty and wraps it, and
   * the included layout's own views are reached through this object.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  @NonNull
  public final CardView viewSearch;

  /**
   * Stores the given references as they are, without checking them; bind is the usual way in,
   * since it takes every argument from the same tree. Many parameters share a type (Button,
   * TextView, CardView), so swapping two at a call site would still compile and would attach
   * behaviour to the wrong view.
   */
  public FragmentPlayerMatchesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeam,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull TextView btnTDRInquiry,
      @NonNull CardView cardPromotionalBanner, @NonNull CardView cardTop,
      @NonNull EditText edtToolSearch, @NonNull AppCompatImageView imgPromotionalBanner,
      @NonNull AppCompatImageView imgTDRInquiryIcon, @NonNull AppCompatImageView imgToolBack,
      @NonNull AppCompatImageView imgToolCross, @NonNull LinearLayout layBottom,
      @NonNull ViewPager leaderPager, @NonNull LinearLayout lnrTDRInquiry,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMatches,
      @NonNull Spinner spinnerFilter, @NonNull Spinner spinnerFilterTeam,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvPostLocation,
      @NonNull TextView tvTDRInquiryTitle, @NonNull TextView txtError, @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder2, @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull LinearLayout viewLocation, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnTDRInquiry = btnTDRInquiry;
    this.cardPromotionalBanner = cardPromotionalBanner;
    this.cardTop = cardTop;
    this.edtToolSearch = edtToolSearch;
    this.imgPromotionalBanner = imgPromotionalBanner;
    this.imgTDRInquiryIcon = imgTDRInquiryIcon;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.layBottom = layBottom;
    this.leaderPager = leaderPager;
    this.lnrTDRInquiry = lnrTDRInquiry;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.tvChangeLocation = tvChangeLocation;
    this.tvPostLocation = tvPostLocation;
    this.tvTDRInquiryTitle = tvTDRInquiryTitle;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the same LinearLayout that bind received, the view to attach or hand to a host.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout parameters for the root, so the root's
   * layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static FragmentPlayerMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent serves only to build layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_player_matches, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // Attaching happens before bind, so a binding failure still leaves the inflated root added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding every listed id. Lookups run in field order,
   * and the order matters only for errors: when several views are absent, only the earliest in
   * this sequence is reported.
   */
  @NonNull
  public static FragmentPlayerMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the failing id;
      // for example, if btnDone is absent, id equals R.id.btnDone when control reaches the throw.
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnTDRInquiry;
      TextView btnTDRInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnTDRInquiry == null) {
        break missingId;
      }

      id = R.id.cardPromotionalBanner;
      CardView cardPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.edtToolSearch;
      EditText edtToolSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolSearch == null) {
        break missingId;
      }

      id = R.id.imgPromotionalBanner;
      AppCompatImageView imgPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.imgTDRInquiryIcon;
      AppCompatImageView imgTDRInquiryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTDRInquiryIcon == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      AppCompatImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      AppCompatImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnrTDRInquiry;
      LinearLayout lnrTDRInquiry = ViewBindings.findChildViewById(rootView, id);
      if (lnrTDRInquiry == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTeam;
      Spinner spinnerFilterTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTeam == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.tvTDRInquiryTitle;
      TextView tvTDRInquiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTDRInquiryTitle == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_fielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      // Found as a plain View, then wrapped by RawEmptyViewActionBinding.bind; an exception from
      // that call propagates directly and is not reported through this block's id.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentPlayerMatchesBinding((LinearLayout) rootView, btnAddTeam, btnCancel,
          btnDone, btnTDRInquiry, cardPromotionalBanner, cardTop, edtToolSearch,
          imgPromotionalBanner, imgTDRInquiryIcon, imgToolBack, imgToolCross, layBottom, leaderPager,
          lnrTDRInquiry, progressBar, rvMatches, spinnerFilter, spinnerFilterTeam, tvChangeLocation,
          tvPostLocation, tvTDRInquiryTitle, txtError, txtFielder1, txtFielder2, binding_viewEmpty,
          viewLocation, viewSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
