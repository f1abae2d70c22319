/*
 * Wraps the layout R.layout.fragment_pro_club and gives typed references to its views. inflate
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order, wraps the included empty-state block in RawEmptyViewActionBinding, and then calls
 * the constructor with the views it found. If any lookup returns null, bind stops there and throws
 * with that id's resource name, so no instance is ever returned with a missing view. The instance
 * only holds references, and the views stay in the tree under rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.FadeInTextView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;

public final class FragmentProClubBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnLetStart;

  @NonNull
  public final ExpandableFab expandableFab;

  @NonNull
  public final ExpandableFabLayout expandableFabLayout;

  @NonNull
  public final FabOption fabAddPost;

  @NonNull
  public final FabOption fabMyPost;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final SquaredImageView ivFilter;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final LinearLayout lnrAddPost;

  @NonNull
  public final LinearLayout lnrWelcomeToProClub;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rtlProClubIntro;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvFilterClear;

  @NonNull
  public final TextView tvFilterText;

  @NonNull
  public final TextView tvProClub;

  @NonNull
  public final TextView tvProClubIntroDescription;

  @NonNull
  public final FadeInTextView tvWelcomeTo;

  /**
   * This field is a binding for the included empty-state block, not a view. The block's children
   * are reached through this object, not by id from this class.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Stores the references as given and checks none of them. Many parameters share a type, such as
   * the four TextViews, so a swapped argument would still compile; the order in bind's call must
   * match this list.
   */
  public FragmentProClubBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLetStart,
      @NonNull ExpandableFab expandableFab, @NonNull ExpandableFabLayout expandableFabLayout,
      @NonNull FabOption fabAddPost, @NonNull FabOption fabMyPost,
      @NonNull AppCompatImageView imgBg, @NonNull SquaredImageView ivFilter,
      @NonNull RelativeLayout layHeader, @NonNull LinearLayout lnrAddPost,
      @NonNull LinearLayout lnrWelcomeToProClub, @NonNull RelativeLayout mainContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rtlProClubIntro, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvFilterClear, @NonNull TextView tvFilterText, @NonNull TextView tvProClub,
      @NonNull TextView tvProClubIntroDescription, @NonNull FadeInTextView tvWelcomeTo,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnLetStart = btnLetStart;
    this.expandableFab = expandableFab;
    this.expandableFabLayout = expandableFabLayout;
    this.fabAddPost = fabAddPost;
    this.fabMyPost = fabMyPost;
    this.imgBg = imgBg;
    this.ivFilter = ivFilter;
    this.layHeader = layHeader;
    this.lnrAddPost = lnrAddPost;
    this.lnrWelcomeToProClub = lnrWelcomeToProClub;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rtlProClubIntro = rtlProClubIntro;
    this.swipeLayout = swipeLayout;
    this.tvFilterClear = tvFilterClear;
    this.tvFilterText = tvFilterText;
    this.tvProClub = tvProClub;
    this.tvProClubIntroDescription = tvProClubIntroDescription;
    this.tvWelcomeTo = tvWelcomeTo;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same object as the rootView field. This is the view to return from a fragment or
   * to add to a parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding the root to it.
    View root = inflater.inflate(R.layout.fragment_pro_club, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated and matches its children to the fields; it inflates
   * nothing itself.
   */
  @NonNull
  public static FragmentProClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so after a break it still holds the id that failed. For
      // example, if btnLetStart is found but expandableFab is not, the block exits with id equal
      // to R.id.expandableFab. When several views are missing, only the first in this order is
      // reported.
      id = R.id.btnLetStart;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none has the id. If rootView is not a ViewGroup, every lookup returns null, so
      // R.id.btnLetStart is reported. A view of another class under this id causes a
      // ClassCastException at the assignment, not a break.
      Button btnLetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLetStart == null) {
        break missingId;
      }

      id = R.id.expandableFab;
      ExpandableFab expandableFab = ViewBindings.findChildViewById(rootView, id);
      if (expandableFab == null) {
        break missingId;
      }

      id = R.id.expandableFabLayout;
      ExpandableFabLayout expandableFabLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableFabLayout == null) {
        break missingId;
      }

      id = R.id.fabAddPost;
      FabOption fabAddPost = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPost == null) {
        break missingId;
      }

      id = R.id.fabMyPost;
      FabOption fabMyPost = ViewBindings.findChildViewById(rootView, id);
      if (fabMyPost == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      SquaredImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layHeader;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lnrAddPost;
      LinearLayout lnrAddPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddPost == null) {
        break missingId;
      }

      id = R.id.lnrWelcomeToProClub;
      LinearLayout lnrWelcomeToProClub = ViewBindings.findChildViewById(rootView, id);
      if (lnrWelcomeToProClub == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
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

      id = R.id.rtlProClubIntro;
      RelativeLayout rtlProClubIntro = ViewBindings.findChildViewById(rootView, id);
      if (rtlProClubIntro == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvFilterClear;
      TextView tvFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClear == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.tvProClub;
      TextView tvProClub = ViewBindings.findChildViewById(rootView, id);
      if (tvProClub == null) {
        break missingId;
      }

      id = R.id.tvProClubIntroDescription;
      TextView tvProClubIntroDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProClubIntroDescription == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTo;
      FadeInTextView tvWelcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTo == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The included block is found as a plain View and wrapped afterwards, because its own
      // binding class describes its contents.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root is cast only after every lookup has passed. A root of any other class throws a
      // ClassCastException here.
      return new FragmentProClubBinding((RelativeLayout) rootView, btnLetStart, expandableFab,
          expandableFabLayout, fabAddPost, fabMyPost, imgBg, ivFilter, layHeader, lnrAddPost,
          lnrWelcomeToProClub, mainContent, progressBar, recyclerView, rtlProClubIntro,
          swipeLayout, tvFilterClear, tvFilterText, tvProClub, tvProClubIntroDescription,
          tvWelcomeTo, binding_viewEmpty);
    }
    // Reached only through a break, so id names a required view that was not found.
    // getResourceName turns the int into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
