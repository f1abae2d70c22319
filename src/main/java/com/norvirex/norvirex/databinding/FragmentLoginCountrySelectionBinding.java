/*
 * Wraps the country-selection layout, rooted at a RelativeLayout, with a search field, a back
 * image and the country list. inflate builds the tree and passes it to bind, which finds the three
 * children by id in that order and throws an exception naming the first one missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

@SuppressWarnings("unused")
public final class FragmentLoginCountrySelectionBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Uses the EditText class from com.norvirex.android.view, so the view at edtSearchCountry must
   * be that class.
   */
  @NonNull
  public final EditText edtSearchCountry;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recycleCountry;

  /**
   * Stores the arguments without checks; bind calls it only once all three children are non-null.
   */
  public FragmentLoginCountrySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearchCountry, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recycleCountry) {
    this.rootView = rootView;
    this.edtSearchCountry = edtSearchCountry;
    this.ivBack = ivBack;
    this.recycleCountry = recycleCountry;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // The top-level view to return from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentLoginCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent then decides whether to attach, and requires a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.fragment_login_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCountrySelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the return and lands on the throw below.
    missingId: {
      id = R.id.edtSearchCountry;
      EditText edtSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchCountry == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycleCountry;
      RecyclerView recycleCountry = ViewBindings.findChildViewById(rootView, id);
      if (recycleCountry == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new FragmentLoginCountrySelectionBinding((RelativeLayout) rootView, edtSearchCountry,
          ivBack, recycleCountry);
    }
    // If edtSearchCountry and ivBack resolve but recycleCountry does not, id is
    // R.id.recycleCountry and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
