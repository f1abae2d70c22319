/*
 * Wraps the bank list screen's layout so that its search field, back and clear icons, two bank
 * lists, their headings and the search card can be reached as typed final fields. An instance
 * comes from inflate, which builds the layout and passes its root to bind, or from bind called
 * directly on a view that already exists. bind finds each child by id under the root. It
 * constructs the holder only after all eight children are found; otherwise it throws a
 * NullPointerException naming the id that failed.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityBankListBinding {
  /**
   * The scroll container at the top of the layout; getRoot returns this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final RecyclerView recyclerViewAllBanks;

  @NonNull
  public final RecyclerView recyclerViewPopularBanks;

  @NonNull
  public final TextView tvAllBank;

  @NonNull
  public final TextView tvPopularBank;

  @NonNull
  public final CardView viewSearch;

  /**
   * Stores the views exactly as passed and checks none of them; bind is the route that first
   * confirms every child exists.
   */
  public ActivityBankListBinding(@NonNull NestedScrollView rootView, @NonNull EditText edtSearch,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCross,
      @NonNull RecyclerView recyclerViewAllBanks, @NonNull RecyclerView recyclerViewPopularBanks,
      @NonNull TextView tvAllBank, @NonNull TextView tvPopularBank, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.recyclerViewAllBanks = recyclerViewAllBanks;
    this.recyclerViewPopularBanks = recyclerViewPopularBanks;
    this.tvAllBank = tvAllBank;
    this.tvPopularBank = tvPopularBank;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root rather than the
   * parent; a non-null parent still supplies layout parameters for that root.
   */
  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    // Attaching is done here by hand instead, so parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so a layout without one of the views fails at inflation
    // rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityBankListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Because id is assigned before each search, a break jumps to the error path below with id
    // still holding the failed lookup; later lookups are skipped.
    missingId: {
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

      id = R.id.recyclerViewAllBanks;
      RecyclerView recyclerViewAllBanks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllBanks == null) {
        break missingId;
      }

      id = R.id.recyclerViewPopularBanks;
      RecyclerView recyclerViewPopularBanks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopularBanks == null) {
        break missingId;
      }

      id = R.id.tvAllBank;
      TextView tvAllBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBank == null) {
        break missingId;
      }

      id = R.id.tvPopularBank;
      TextView tvPopularBank = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBank == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView, or this cast throws ClassCastException even
      // after every lookup has succeeded.
      return new ActivityBankListBinding((NestedScrollView) rootView, edtSearch, imgBack, imgCross,
          recyclerViewAllBanks, recyclerViewPopularBanks, tvAllBank, tvPopularBank, viewSearch);
    }
    // Gives a full name such as "com.norvirex.norvirex:id/edtSearch" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
