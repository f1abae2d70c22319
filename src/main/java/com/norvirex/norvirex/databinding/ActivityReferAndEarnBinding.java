/*
 * Gives typed access to the views of the activity_refer_and_earn layout, whose root is a
 * ScrollView. The inflate overloads build the layout and pass its root to bind. bind first binds
 * two included layouts through their own binding classes, then finds the remaining direct views by
 * ID and builds an instance from them. The first ID that cannot be found stops the process with a
 * NullPointerException naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityReferAndEarnBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type, and bind casts the view it is given to
   * it.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Binding for an included layout, built by RawGuestUserBinding.bind from the view found under
   * R.id.layoutGuestUser.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrCode;

  @NonNull
  public final LinearLayout lnrShare;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvReferAndEarnTitle;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvShare;

  public ActivityReferAndEarnBinding(@NonNull ScrollView rootView,
      @NonNull RawGuestUserBinding layoutGuestUser,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrCode,
      @NonNull LinearLayout lnrShare, @NonNull LinearLayout lnrViewData,
      @NonNull RecyclerView rvList, @NonNull TextView tvReferAndEarnTitle,
      @NonNull TextView tvReferralCode, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.layoutGuestUser = layoutGuestUser;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrCode = lnrCode;
    this.lnrShare = lnrShare;
    this.lnrViewData = lnrViewData;
    this.rvList = rvList;
    this.tvReferAndEarnTitle = tvReferAndEarnTitle;
    this.tvReferralCode = tvReferralCode;
    this.tvShare = tvShare;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the root rather than parent, which bind needs as the
    // view to search.
    View root = inflater.inflate(R.layout.activity_refer_and_earn, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this line dereferences it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferAndEarnBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below; the return is reached only if
    // all nine views are present.
    missingId: {
      // id is updated before each search, so it names the failing view when control leaves the
      // block.
      id = R.id.layoutGuestUser;
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Runs only when the included view exists; failures inside the nested bind surface as that
      // class's own exceptions.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrCode;
      LinearLayout lnrCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrCode == null) {
        break missingId;
      }

      id = R.id.lnrShare;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvReferAndEarnTitle;
      TextView tvReferAndEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferAndEarnTitle == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a root of another type raises
      // ClassCastException, not the missing-view error.
      return new ActivityReferAndEarnBinding((ScrollView) rootView, binding_layoutGuestUser,
          binding_layoutNoInternet, lnrCode, lnrShare, lnrViewData, rvList, tvReferAndEarnTitle,
          tvReferralCode, tvShare);
    }
    // For example, if both included layouts bind but R.id.lnrCode is absent, id still holds
    // R.id.lnrCode and the message ends with a name of the form package:id/lnrCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
