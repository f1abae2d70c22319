/*
 * Keeps typed references to the views of the filter layout: a search field, a progress bar, two
 * image views, an index fast-scroll list, a top bar, error and note texts, a search card and an
 * empty-state block. inflate creates the tree from R.layout.fragment_filter and passes it to bind.
 * bind finds each view by ID in order and throws with the first absent ID's resource name;
 * otherwise it builds an instance whose final fields never change. The empty-state area is held as
 * a nested RawEmptyViewBinding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class FragmentFilterBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ProgressBar filterProgressBar;

  @NonNull
  public final AppCompatImageView imgToolBack;

  @NonNull
  public final AppCompatImageView imgToolCross;

  @NonNull
  public final IndexFastScrollRecyclerView recycleFilter;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txtFilterError;

  @NonNull
  public final TextView txtNote;

  /**
   * Bound during bind before viewSearch is looked up, so an exception inside
   * RawEmptyViewBinding.bind surfaces before the viewSearch check runs.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  @NonNull
  public final CardView viewSearch;

  public FragmentFilterBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull ProgressBar filterProgressBar, @NonNull AppCompatImageView imgToolBack,
      @NonNull AppCompatImageView imgToolCross, @NonNull IndexFastScrollRecyclerView recycleFilter,
      @NonNull RelativeLayout relTop, @NonNull TextView txtFilterError, @NonNull TextView txtNote,
      @NonNull RawEmptyViewBinding viewEmpty, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.filterProgressBar = filterProgressBar;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.recycleFilter = recycleFilter;
    this.relTop = relTop;
    this.txtFilterError = txtFilterError;
    this.txtNote = txtNote;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, with the parent only
    // supplying layout parameters. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // The same pattern as the other binding: id is set before every lookup, and the first null
    // breaks out, leaving id pointing at the absent view for the message below.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Resource IDs with underscores bind to camelCase fields, so filter_progressBar fills
      // filterProgressBar and txt_filter_error fills txtFilterError.
      id = R.id.filter_progressBar;
      ProgressBar filterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (filterProgressBar == null) {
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

      id = R.id.recycleFilter;
      IndexFastScrollRecyclerView recycleFilter = ViewBindings.findChildViewById(rootView, id);
      if (recycleFilter == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.txt_filter_error;
      TextView txtFilterError = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterError == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws a ClassCastException rather than the missing-view message.
      return new FragmentFilterBinding((RelativeLayout) rootView, edtSearch, filterProgressBar,
          imgToolBack, imgToolCross, recycleFilter, relTop, txtFilterError, txtNote,
          binding_viewEmpty, viewSearch);
    }
    // getResourceName gives the full package:type/entry string for the failed ID, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
