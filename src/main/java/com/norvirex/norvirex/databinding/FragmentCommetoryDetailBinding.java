/*
 * Binds the commentary detail layout. inflate builds R.layout.fragment_commetory_detail, and bind
 * resolves nine children by id. Two of those children are included layouts, each wrapped in its
 * own binding: RawGuestUserBinding and RawEmptyViewBinding. Lookups run in the order the fields
 * appear. The first absent id ends binding with a NullPointerException that names it, so later ids
 * are never checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentCommetoryDetailBinding {
  /**
   * Must be a RelativeLayout: bind casts the root to this type only after all nine lookups
   * succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from R.id.btn_contact; field names here drop the underscores of their ids, as with
   * lnrBtm and txtTourTitle.
   */
  @NonNull
  public final TextView btnContact;

  /**
   * A nested binding built from the included view found at R.id.layoutGuestUser.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTourTitle;

  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  /**
   * Takes views that bind has already resolved, including the two nested bindings, and stores them
   * unchanged.
   */
  public FragmentCommetoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnContact, @NonNull RawGuestUserBinding layoutGuestUser,
      @NonNull LinearLayout lnrBtm, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView txtError, @NonNull TextView txtTourTitle,
      @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrBtm = lnrBtm;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.txtError = txtError;
    this.txtTourTitle = txtTourTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommetoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned for bind; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_commetory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommetoryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Runs only on a found view; the guest layout's children are resolved inside
      // RawGuestUserBinding.bind before lnr_btm and the later ids are looked up.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Same pattern as the guest layout: the view is checked for null first and then wrapped,
      // here as the last step before construction.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      return new FragmentCommetoryDetailBinding((RelativeLayout) rootView, btnContact,
          binding_layoutGuestUser, lnrBtm, progressBar, recyclerView, swipeLayout, txtError,
          txtTourTitle, binding_viewEmpty);
    }
    // Example: if txtError is absent, id was last set to R.id.txtError, so the message ends with
    // its package:id/txtError name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
