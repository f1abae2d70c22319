/*
 * Wraps the home videos layout, rooted at a RelativeLayout, holding its tab strip, pager, progress
 * bar, content container and a no-internet section. inflate builds the tree and passes it to bind,
 * which finds each child by id, stops at the first missing one and hands the results to the
 * constructor. The no-internet section is exposed as a nested binding rather than a raw view.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public final class FragmentHomeVideoesBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding over the view with id layoutNoInternet; that view's children are reached
   * through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout mainLayoutForTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHomeVideoesBinding(@NonNull RelativeLayout rootView,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout mainLayoutForTab, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayoutForTab = mainLayoutForTab;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // The top-level view to return from onCreateView; every other field is found beneath it by
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under attachToParent; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_videoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block for the throw below; the return inside it is reached only when
    // all five lookups succeed.
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Built right after its null check and before the remaining lookups, so if a later view is
      // missing, this binding is dropped when bind throws.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.mainLayoutForTab;
      LinearLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new FragmentHomeVideoesBinding((RelativeLayout) rootView, binding_layoutNoInternet,
          mainLayoutForTab, progressBar, tabLayout, viewPager);
    }
    // id still holds the id of the failed lookup; if tabLayout is missing, the message names
    // tabLayout and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
