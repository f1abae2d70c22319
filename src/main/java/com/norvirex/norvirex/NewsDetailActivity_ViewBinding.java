/*
 * Looks up the news-detail screen's views in a given root view, stores each in the matching field
 * of a NewsDetailActivity, and clears those fields again on unbind. The constructor does every
 * lookup at once, so each listed id must exist in the source hierarchy with a compatible type, or
 * binding fails before any field can be used. After unbind the holder keeps no reference to the
 * activity, and a second unbind call throws.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is set to null there so the binding no longer
   * refers to the activity.
   */
  public NewsDetailActivity target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException naming the quoted field when the
   * id is absent or the view has the wrong class, so a layout lacking any of these ids fails here
   * rather than leaving a null field.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The webView field is filled from the view with id tvNewsDetail; the id and the field name
    // differ, so renaming either side means changing this line.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tvNewsDetail, "field 'webView'", WebView.class);
    target.btnArticle = Utils.findRequiredViewAsType(source, R.id.btnArticle, "field 'btnArticle'", Button.class);
    target.btnScore = Utils.findRequiredViewAsType(source, R.id.btnScore, "field 'btnScore'", Button.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // Bound as a plain View with no cast, so any view class under viewEmpty is accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivWhatsApp = Utils.findRequiredViewAsType(source, R.id.ivWhatsApp, "field 'ivWhatsApp'", ImageView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    // Fully qualified because the simple name Button already refers to the imported custom view
    // class, while btnRetry is declared as the framework type.
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", android.widget.Button.class);
    // vHide receives the view with id layoutNoInternet, again as a plain View with no type check.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layCoordinate, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.layNewsDetails = Utils.findRequiredViewAsType(source, R.id.layNewsDetails, "field 'layNewsDetails'", LinearLayout.class);
    target.pagerImages = Utils.findRequiredViewAsType(source, R.id.pagerImages, "field 'pagerImages'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so it can be nulled before the activity's fields are cleared;
    // the null check makes a repeated unbind throw.
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds these views.
    target.tvNewsTitle = null;
    target.tvDate = null;
    target.webView = null;
    target.btnArticle = null;
    target.btnScore = null;
    target.img_left = null;
    target.img_right = null;
    target.ivDefault = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.ivWhatsApp = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivMore = null;
    target.btnRetry = null;
    target.vHide = null;
    target.coordinatorLayout = null;
    target.progressBar = null;
    target.appBarLayout = null;
    target.layNewsDetails = null;
    target.pagerImages = null;
    target.indicator = null;
  }
}
