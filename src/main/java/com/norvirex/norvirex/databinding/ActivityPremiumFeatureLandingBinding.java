/*
 * Holds typed references to the views of the activity_premium_feature_landing layout, whose root
 * must be a LinearLayout. The inflate overloads inflate that layout and pass its root to bind.
 * bind finds each of the eleven required child views in a fixed order and hands them to the
 * constructor. The first id with no view ends the search with a NullPointerException naming that
 * id. An animation, a pager and an indicator each come in a ForPlayer and a ForTournament variant,
 * each with its own field.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

public final class ActivityPremiumFeatureLandingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewForPlayer;

  @NonNull
  public final LottieAnimationView animationViewForTournament;

  @NonNull
  public final Button btnWhatsAppNow;

  @NonNull
  public final LinearLayout layPlayer;

  /**
   * Bound from the resource id lnr_btm. The field name is that id in camel case, so searching the
   * layouts for lnrBtm will not find it.
   */
  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final ScrollingPagerIndicator viewIndicatorForPlayer;

  @NonNull
  public final ScrollingPagerIndicator viewIndicatorForTournament;

  @NonNull
  public final WrapContentViewPager viewPageForPlayer;

  @NonNull
  public final WrapContentViewPager viewPageForTournament;

  /**
   * Stores the given views as they are. bind is the path that checks each view for null before
   * calling this.
   */
  public ActivityPremiumFeatureLandingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationViewForPlayer,
      @NonNull LottieAnimationView animationViewForTournament, @NonNull Button btnWhatsAppNow,
      @NonNull LinearLayout layPlayer, @NonNull LinearLayout lnrBtm,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvHeaderTitle,
      @NonNull ScrollingPagerIndicator viewIndicatorForPlayer,
      @NonNull ScrollingPagerIndicator viewIndicatorForTournament,
      @NonNull WrapContentViewPager viewPageForPlayer,
      @NonNull WrapContentViewPager viewPageForTournament) {
    this.rootView = rootView;
    this.animationViewForPlayer = animationViewForPlayer;
    this.animationViewForTournament = animationViewForTournament;
    this.btnWhatsAppNow = btnWhatsAppNow;
    this.layPlayer = layPlayer;
    this.lnrBtm = lnrBtm;
    this.tvBottomTitle = tvBottomTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewIndicatorForPlayer = viewIndicatorForPlayer;
    this.viewIndicatorForTournament = viewIndicatorForTournament;
    this.viewPageForPlayer = viewPageForPlayer;
    this.viewPageForTournament = viewPageForTournament;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityPremiumFeatureLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the returned view is the layout's own root, which
   * bind casts to LinearLayout. If attachToParent is true, the root is then added by hand, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityPremiumFeatureLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium_feature_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants, not rootView itself, and the first null result
   * decides the reported id. For example, a layout lacking both viewIndicatorForPlayer and
   * viewPageForPlayer fails at viewIndicatorForPlayer, because that lookup comes first.
   */
  @NonNull
  public static ActivityPremiumFeatureLandingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.animationViewForPlayer;
      LottieAnimationView animationViewForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (animationViewForPlayer == null) {
        break missingId;
      }

      id = R.id.animationViewForTournament;
      LottieAnimationView animationViewForTournament = ViewBindings.findChildViewById(rootView, id);
      if (animationViewForTournament == null) {
        break missingId;
      }

      id = R.id.btnWhatsAppNow;
      Button btnWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsAppNow == null) {
        break missingId;
      }

      id = R.id.layPlayer;
      LinearLayout layPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layPlayer == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is lnrBtm. A missing view here is
      // reported under the resource name lnr_btm.
      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicatorForPlayer;
      ScrollingPagerIndicator viewIndicatorForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorForPlayer == null) {
        break missingId;
      }

      id = R.id.viewIndicatorForTournament;
      ScrollingPagerIndicator viewIndicatorForTournament = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorForTournament == null) {
        break missingId;
      }

      id = R.id.viewPageForPlayer;
      WrapContentViewPager viewPageForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPageForPlayer == null) {
        break missingId;
      }

      id = R.id.viewPageForTournament;
      WrapContentViewPager viewPageForTournament = ViewBindings.findChildViewById(rootView, id);
      if (viewPageForTournament == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups succeed. A root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityPremiumFeatureLandingBinding((LinearLayout) rootView,
          animationViewForPlayer, animationViewForTournament, btnWhatsAppNow, layPlayer, lnrBtm,
          tvBottomTitle, tvHeaderTitle, viewIndicatorForPlayer, viewIndicatorForTournament,
          viewPageForPlayer, viewPageForTournament);
    }
    // Reached only through a break, so id holds the id of the failed lookup. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
