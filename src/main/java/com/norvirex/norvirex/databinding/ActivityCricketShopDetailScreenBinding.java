/*
 * Gives typed, non-null references to the views of the activity_cricket_shop_detail_screen layout,
 * so callers don't repeat findViewById lookups. Either inflate overload creates the view tree and
 * hands its root to bind. bind looks up each required child by id and then passes them all to the
 * constructor in a single call. If a lookup fails, bind stops at the first absent id and throws a
 * NullPointerException naming it, so a binding returned by bind never holds a null field. Fields
 * are final and set once, so a binding describes one view tree for its whole life, and inflating
 * again yields a new binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holder whose public final fields mirror the layout's views. Instances normally come from bind,
 * directly or through inflate. The public constructor does no checks of its own, so code calling
 * it directly must supply non-null views itself.
 */
public final class ActivityCricketShopDetailScreenBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so the layout's
   * outermost element must be one or that cast fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnCallLandLine;

  @NonNull
  public final TextView btnCallPrimary;

  @NonNull
  public final TextView btnCallSecondary;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardLandLine;

  @NonNull
  public final CardView cardPartnerShop;

  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrIcons;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final LinearLayout lnrRating;

  @NonNull
  public final LinearLayout lnrViewData;

  /**
   * pagerImages and viewPager below are both ViewPager fields bound to distinct ids, so the type
   * alone does not tell them apart.
   */
  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rltMain;

  @NonNull
  public final RelativeLayout rltTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactLandLine;

  @NonNull
  public final TextView tvContactPrimary;

  @NonNull
  public final TextView tvContactSecondary;

  @NonNull
  public final TextView tvInsight;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartnerShop;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvTotalRatings;

  @NonNull
  public final TextView tvTotalViews;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind finds the view with
   * id viewEmpty and wraps it with RawEmptyViewBinding.bind, so callers reach its children through
   * this object.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LollipopFixedWebView webDesc;

  /**
   * Only stores each argument in the matching field, with no null check or lookup. Argument order
   * must match the parameter list exactly; many neighbouring parameters share the type TextView or
   * LinearLayout, so a swap would still compile.
   */
  public ActivityCricketShopDetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnCallLandLine,
      @NonNull TextView btnCallPrimary, @NonNull TextView btnCallSecondary, @NonNull Button btnShare,
      @NonNull CardView cardLandLine, @NonNull CardView cardPartnerShop, @NonNull CardView cardPrimary,
      @NonNull CardView cardSecondary, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView imgLeft, @NonNull AppCompatImageView imgRight,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivDefault,
      @NonNull AppCompatImageView ivShare, @NonNull CoordinatorLayout layCoordinate,
      @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrIcons, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrMainData, @NonNull LinearLayout lnrRating,
      @NonNull LinearLayout lnrViewData, @NonNull ViewPager pagerImages,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rltMain,
      @NonNull RelativeLayout rltTop, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvContact, @NonNull TextView tvContactLandLine,
      @NonNull TextView tvContactPrimary, @NonNull TextView tvContactSecondary,
      @NonNull TextView tvInsight, @NonNull TextView tvKms, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPartnerShop, @NonNull TextView tvRatings,
      @NonNull TextView tvShare, @NonNull TextView tvToolBarTitle, @NonNull TextView tvTotalRatings,
      @NonNull TextView tvTotalViews, @NonNull TextView txtLocation, @NonNull TextView txtName,
      @NonNull RawEmptyViewBinding viewEmpty, @NonNull ViewPager viewPager,
      @NonNull LollipopFixedWebView webDesc) {
    // Assignments follow field order, and each field keeps the very reference passed in, so the
    // binding points at the live views of the tree.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCallLandLine = btnCallLandLine;
    this.btnCallPrimary = btnCallPrimary;
    this.btnCallSecondary = btnCallSecondary;
    this.btnShare = btnShare;
    this.cardLandLine = cardLandLine;
    this.cardPartnerShop = cardPartnerShop;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.collapsingToolbar = collapsingToolbar;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.ivShare = ivShare;
    this.layCoordinate = layCoordinate;
    this.lnrBottom = lnrBottom;
    this.lnrIcons = lnrIcons;
    this.lnrMain = lnrMain;
    this.lnrMainData = lnrMainData;
    this.lnrRating = lnrRating;
    this.lnrViewData = lnrViewData;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rltTop = rltTop;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvContactLandLine = tvContactLandLine;
    this.tvContactPrimary = tvContactPrimary;
    this.tvContactSecondary = tvContactSecondary;
    this.tvInsight = tvInsight;
    this.tvKms = tvKms;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPartnerShop = tvPartnerShop;
    this.tvRatings = tvRatings;
    this.tvShare = tvShare;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalRatings = tvTotalRatings;
    this.tvTotalViews = tvTotalViews;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
    this.webDesc = webDesc;
  }

  /**
   * Returns the outermost view of the bound tree, the same object bind received, typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. Because no parent
   * is given, LayoutInflater does not turn the root element's layout attributes into layout
   * params.
   */
  @NonNull
  public static ActivityCricketShopDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityCricketShopDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching is requested, so the returned
    // view is the layout's own root rather than parent. Passing parent still lets the inflater
    // build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_cricket_shop_detail_screen, parent, false);
    // Attaching happens here by hand after inflation, which keeps root pointing at the inflated
    // tree that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated tree lacks a required id. In that case root has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts a view whose tree is already inflated and checks each required id in a fixed order
   * before building the binding. A normal return means every field is non-null.
   */
  @NonNull
  public static ActivityCricketShopDetailScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be read
    // when building the error message.
    int id;
    // Labelled block used as a single exit: each failed lookup breaks out to the error path below
    // instead of repeating the throw. The label and the later String local share the name
    // missingId, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is set before each lookup so it always names the view being sought. For example, if
      // appBarLayout and btnCallLandLine are found but btnCallPrimary is not, the break leaves id
      // equal to R.id.btnCallPrimary and the exception names that entry.
      id = R.id.appBarLayout;
      // findChildViewById searches beneath rootView and is generic, so its result type comes from
      // the assignment target. A view of another class under this id would fail here with
      // ClassCastException rather than yield null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCallLandLine;
      TextView btnCallLandLine = ViewBindings.findChildViewById(rootView, id);
      if (btnCallLandLine == null) {
        break missingId;
      }

      id = R.id.btnCallPrimary;
      TextView btnCallPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPrimary == null) {
        break missingId;
      }

      id = R.id.btnCallSecondary;
      TextView btnCallSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSecondary == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardLandLine;
      CardView cardLandLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLandLine == null) {
        break missingId;
      }

      id = R.id.cardPartnerShop;
      CardView cardPartnerShop = ViewBindings.findChildViewById(rootView, id);
      if (cardPartnerShop == null) {
        break missingId;
      }

      id = R.id.cardPrimary;
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.cardSecondary;
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The layout id here is img_left, spelled differently from the field imgLeft, and imgRight
      // below maps to img_right. Renaming either id in the layout means changing this lookup too.
      id = R.id.img_left;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layCoordinate;
      CoordinatorLayout layCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (layCoordinate == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrIcons;
      LinearLayout lnrIcons = ViewBindings.findChildViewById(rootView, id);
      if (lnrIcons == null) {
        break missingId;
      }

      id = R.id.lnrMain;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
        break missingId;
      }

      id = R.id.lnrRating;
      LinearLayout lnrRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rltMain;
      RelativeLayout rltMain = ViewBindings.findChildViewById(rootView, id);
      if (rltMain == null) {
        break missingId;
      }

      id = R.id.rltTop;
      RelativeLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactLandLine;
      TextView tvContactLandLine = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLandLine == null) {
        break missingId;
      }

      id = R.id.tvContactPrimary;
      TextView tvContactPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPrimary == null) {
        break missingId;
      }

      id = R.id.tvContactSecondary;
      TextView tvContactSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSecondary == null) {
        break missingId;
      }

      id = R.id.tvInsight;
      TextView tvInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvInsight == null) {
        break missingId;
      }

      id = R.id.tvKms;
      TextView tvKms = ViewBindings.findChildViewById(rootView, id);
      if (tvKms == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPartnerShop;
      TextView tvPartnerShop = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerShop == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRatings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Fetched as a plain View rather than a concrete widget because it is the root of a nested
      // layout whose own binding is built next.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested layout is bound in the middle of the sequence. If RawEmptyViewBinding.bind
      // throws, the lookups for viewPager and webDesc are never reached, and the exception comes
      // from that call rather than from this method's error path.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.webDesc;
      LollipopFixedWebView webDesc = ViewBindings.findChildViewById(rootView, id);
      if (webDesc == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the given root to be a
      // RelativeLayout, and the stored value is the nested binding, not the raw viewEmpty view.
      return new ActivityCricketShopDetailScreenBinding((RelativeLayout) rootView, appBarLayout,
          btnCallLandLine, btnCallPrimary, btnCallSecondary, btnShare, cardLandLine, cardPartnerShop,
          cardPrimary, cardSecondary, collapsingToolbar, imgLeft, imgRight, indicator, ivDefault,
          ivShare, layCoordinate, lnrBottom, lnrIcons, lnrMain, lnrMainData, lnrRating,
          lnrViewData, pagerImages, progressBar, rltMain, rltTop, tabLayout, toolbar, tvAddress,
          tvContact, tvContactLandLine, tvContactPrimary, tvContactSecondary, tvInsight, tvKms,
          tvLocation, tvName, tvPartnerShop, tvRatings, tvShare, tvToolBarTitle, tvTotalRatings,
          tvTotalViews, txtLocation, txtName, binding_viewEmpty, viewPager, webDesc);
    }
    // Only reached through a break, so id holds the first missing id in lookup order.
    // getResourceName turns it into the full resource name, with package, type and entry, so the
    // message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract on the fields. Only the first
    // missing view is reported, so restoring one may reveal another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
