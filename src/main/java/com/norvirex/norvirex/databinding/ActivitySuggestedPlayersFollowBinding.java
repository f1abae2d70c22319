/*
 * Holds typed references to the views of the activity_suggested_players_follow layout, which has a
 * RelativeLayout root. It covers next and skip buttons, a search field and card, back and cross
 * icons, two lists, a progress bar, a note text, and two included layouts wrapped as
 * RawGuestUserBinding and RawEmptyViewActionBinding. Callers get it from inflate, which inflates
 * the layout and calls bind, or by calling bind on an existing root. bind resolves ids in
 * declaration order and builds each nested binding right after its host view is found. It throws a
 * NullPointerException naming the first id that found no view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivitySuggestedPlayersFollowBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgToolBack;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Binding of an included layout; its views are reached through this object's own fields, not
   * through this class.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * One of two separate lists with different ids; bind requires both recycleNews and
   * rvSearchResult to exist.
   */
  @NonNull
  public final RecyclerView recycleNews;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final CardView viewSearch;

  /**
   * Only assigns the arguments and checks nothing; bind is the path that guarantees they belong to
   * one inflated tree.
   */
  public ActivitySuggestedPlayersFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnSkip, @NonNull EditText edtSearch,
      @NonNull ImageView imgToolBack, @NonNull ImageView imgToolCross,
      @NonNull LinearLayout layoutBottom, @NonNull RawGuestUserBinding layoutGuestUser,
      @NonNull LinearLayout lnrData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleNews, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvNote, @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.edtSearch = edtSearch;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.layoutBottom = layoutBottom;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.recycleNews = recycleNews;
    this.rvSearchResult = rvSearchResult;
    this.tvNote = tvNote;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestedPlayersFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestedPlayersFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachToRoot stays false, and any
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_suggested_players_follow, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestedPlayersFollowBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the first lookup that found nothing.
    int id;
    // A failed lookup breaks out of this labelled block, and success returns from inside it, so
    // the error path below runs only on failure.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Fetched as a plain View because it stands for an included layout; the binding for it is
      // built on the next step.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception from the guest-user bind propagates
      // before lnrData or any later id is checked.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleNews;
      RecyclerView recycleNews = ViewBindings.findChildViewById(rootView, id);
      if (recycleNews == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Wraps the included empty view the same way, after its host view has been found and before
      // viewSearch is looked up.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeded; a root of
      // another type throws ClassCastException at this point.
      return new ActivitySuggestedPlayersFollowBinding((RelativeLayout) rootView, btnNext, btnSkip,
          edtSearch, imgToolBack, imgToolCross, layoutBottom, binding_layoutGuestUser, lnrData,
          progressBar, recycleNews, rvSearchResult, tvNote, binding_viewEmpty, viewSearch);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable
    // package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
