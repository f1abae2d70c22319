/*
 * Connects MatchesFragment's view fields to views in an inflated layout and later releases them.
 * The constructor looks up each id in source and stores the cast view on the target fragment.
 * unbind nulls the same fields so the fragment holds no view references once its layout is gone,
 * and it may run only once per binding.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchesFragment_ViewBinding implements Unbinder {
  public MatchesFragment target;

  @UiThread
  public MatchesFragment_ViewBinding(MatchesFragment target, View source) {
    // The target is kept so unbind can later clear the fields of this same fragment.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException quoting the field description if the id
    // is absent from source or the view is not of the requested class; the first failure stops
    // binding and leaves later fields unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    // viewEmpty is bound as a plain View, so only its presence is checked and no cast check runs.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.cardPromotionalBanner = Utils.findRequiredViewAsType(source, R.id.cardPromotionalBanner, "field 'cardPromotionalBanner'", CardView.class);
    target.imgPromotionalBanner = Utils.findRequiredViewAsType(source, R.id.imgPromotionalBanner, "field 'imgPromotionalBanner'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MatchesFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txt_error = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.progressBar = null;
    target.cardPromotionalBanner = null;
    target.imgPromotionalBanner = null;
  }
}
