/*
 * Inflates the inbox activity layout and resolves its child views once into final fields, so
 * callers reach the tab bar, its card wrapper, the pager, the close icon, the toolbar and its
 * title without repeated lookups. Both inflate overloads inflate without attaching, add the root
 * to the parent only on request, then hand the root to bind, which can also wrap a view inflated
 * elsewhere. bind checks each child in a fixed order and throws on the first one it cannot find.
 */
package io.castled.android.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.castled.android.notifications.R;

public final class ActivityCastledInboxBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout categoriesTab;

  @NonNull
  public final CardView categoriesTabParentView;

  @NonNull
  public final ViewPager2 categoriesViewPager;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout viewBg;

  public ActivityCastledInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout categoriesTab, @NonNull CardView categoriesTabParentView,
      @NonNull ViewPager2 categoriesViewPager, @NonNull ImageView imgClose,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.categoriesTab = categoriesTab;
    this.categoriesTabParentView = categoriesTabParentView;
    this.categoriesViewPager = categoriesViewPager;
    this.imgClose = imgClose;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastledInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastledInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root, which bind needs, rather
    // than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_castled_inbox, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastledInboxBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.categories_tab;
      // The search covers rootView's descendants and yields null when no view has the id.
      TabLayout categoriesTab = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTab == null) {
        break missingId;
      }

      id = R.id.categories_tab_parent_view;
      CardView categoriesTabParentView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTabParentView == null) {
        break missingId;
      }

      id = R.id.categories_view_pager;
      ViewPager2 categoriesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (categoriesViewPager == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The background view is the root itself, so no lookup is made; a root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      RelativeLayout viewBg = (RelativeLayout) rootView;

      return new ActivityCastledInboxBinding((RelativeLayout) rootView, categoriesTab,
          categoriesTabParentView, categoriesViewPager, imgClose, toolbar, toolbarTitle, viewBg);
    }
    // Reached only through a break, so id still holds the lookup that failed; if only the toolbar
    // is missing, the message names the R.id.toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
