/*
 * Wraps the views of the activity_add_player_via_contacts layout in one object, with a public
 * final field for each view. Both inflate overloads create the layout from
 * R.layout.activity_add_player_via_contacts and pass its root to bind, which looks up seventeen
 * child IDs in a fixed order and builds the binding only once all of them are present. Two of
 * those children are includes: layoutNoInternet becomes a RawNoInternetConnectionBinding and
 * viewEmpty a RawEmptyViewActionBinding, each bound right after its root is found. The button,
 * edit text and text view fields use the com.norvirex.android.view types rather than the
 * android.widget ones.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityAddPlayerViaContactsBinding {
  /**
   * Layout root, cast to RelativeLayout in bind. It is a different view from mainLayout, which is
   * looked up as a child under it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Nested binding, not a View; it is built by RawNoInternetConnectionBinding.bind from the child
   * carrying R.id.layoutNoInternet.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * progressBar and progressBarContact are two separate children with their own IDs, and bind
   * requires both.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContact;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final TextView tvContactStatusDetail;

  @NonNull
  public final TextView tvContactStatusTitle;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvSelectedContact;

  /**
   * Nested binding built from the child carrying R.id.viewEmpty; it is bound before viewSearch is
   * looked up.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final CardView viewSearch;

  /**
   * Assigns all eighteen references as given. No view is looked up or checked here, so an instance
   * made outside bind can hold nulls despite the annotations.
   */
  public ActivityAddPlayerViaContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPlayer, @NonNull EditText edtSearch, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCross, @NonNull LinearLayout layProgress,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarContact,
      @NonNull RecyclerView recyclerViewContacts, @NonNull RelativeLayout searchBar,
      @NonNull TextView tvContactStatusDetail, @NonNull TextView tvContactStatusTitle,
      @NonNull TextView tvPercentage, @NonNull TextView tvSelectedContact,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddPlayer = btnAddPlayer;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.layProgress = layProgress;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.progressBarContact = progressBarContact;
    this.recyclerViewContacts = recyclerViewContacts;
    this.searchBar = searchBar;
    this.tvContactStatusDetail = tvContactStatusDetail;
    this.tvContactStatusTitle = tvContactStatusTitle;
    this.tvPercentage = tvPercentage;
    this.tvSelectedContact = tvSelectedContact;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the root receives no LayoutParams from a container.
   */
  @NonNull
  public static ActivityAddPlayerViaContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlayerViaContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: a non-null parent is used only to generate matching
    // LayoutParams, and the root view is what bind receives.
    View root = inflater.inflate(R.layout.activity_add_player_via_contacts, parent, false);
    // Manual attach. Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding whose fields are all non-null, or throws NullPointerException with the
   * resource name of the first absent child.
   */
  @NonNull
  public static ActivityAddPlayerViaContactsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // For example, if only R.id.viewSearch is absent, all sixteen earlier lookups and both nested
    // binds run, then the break leaves id equal to R.id.viewSearch for the message after the
    // block.
    missingId: {
      id = R.id.btnAddPlayer;
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Bound immediately, so a failure inside RawNoInternetConnectionBinding.bind propagates
      // before mainLayout and the later IDs are looked up.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContact;
      ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContact == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.searchBar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvContactStatusDetail;
      TextView tvContactStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusDetail == null) {
        break missingId;
      }

      id = R.id.tvContactStatusTitle;
      TextView tvContactStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvSelectedContact;
      TextView tvSelectedContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedContact == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The second include is bound the same way, before the final viewSearch lookup.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The root's type is checked only here: a root that is not a RelativeLayout fails with
      // ClassCastException after all children were found.
      return new ActivityAddPlayerViaContactsBinding((RelativeLayout) rootView, btnAddPlayer,
          edtSearch, imgBack, imgCross, layProgress, binding_layoutNoInternet, mainLayout,
          progressBar, progressBarContact, recyclerViewContacts, searchBar, tvContactStatusDetail,
          tvContactStatusTitle, tvPercentage, tvSelectedContact, binding_viewEmpty, viewSearch);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
