/*
 * Keeps typed references to each view the notification layout requires, so screen code reads
 * fields instead of searching the tree. inflate builds the tree from
 * R.layout.activity_notification and passes its root to bind, and bind can also be used alone on
 * an existing tree. bind looks up twenty-six children by ID in a fixed order, turning three of
 * them (the empty view, the no-internet view and the ad holder) into nested binding objects. It
 * stops at the first absent view with an exception that names it. Otherwise the constructor fixes
 * every reference for the life of the object, and getRoot exposes the LinearLayout root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNotificationBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, not a Button. It is looked up under the ID btn_contact, and that
   * snake_case ID maps to this camelCase field, as lnr_btm and txt_tour_title also do.
   */
  @NonNull
  public final TextView btnContact;

  /**
   * This Button, like EditText, CircleImageView and the TextView fields, comes from
   * com.norvirex.android.view, not from android.widget.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtChat;

  @NonNull
  public final CircleImageView ivDot;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final LinearLayout layReplay;

  /**
   * Three fields hold nested binding objects for included layouts rather than Views: this one,
   * layoutNoInternet and viewAd.
   */
  @NonNull
  public final RawEmptyViewBinding layoutEmptyView;

  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleNotification;

  @NonNull
  public final RecyclerView recyclePlayer;

  @NonNull
  public final RecyclerView recyclerViewAutoComment;

  @NonNull
  public final RecyclerView rvRelatedFeed;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvReceiveNotification;

  @NonNull
  public final TextView tvReplyTo;

  @NonNull
  public final TextView txtTourTitle;

  @NonNull
  public final RawAdHolderBinding viewAd;

  /**
   * Stores each reference as given, without checks. Parameters are positional and many share a
   * type (four RecyclerView, seven TextView), so a reordered argument in bind would still compile
   * but bind a field to the wrong view. The field list, this parameter list and the call in bind
   * must stay in the same order.
   */
  public ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContact, @NonNull Button btnDone, @NonNull EditText edtChat,
      @NonNull CircleImageView ivDot, @NonNull ImageView ivSend, @NonNull LinearLayout layChat,
      @NonNull LinearLayout layReplay, @NonNull RawEmptyViewBinding layoutEmptyView,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrBtm,
      @NonNull ViewPager pager, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleNotification, @NonNull RecyclerView recyclePlayer,
      @NonNull RecyclerView recyclerViewAutoComment, @NonNull RecyclerView rvRelatedFeed,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCancel, @NonNull TextView tvDescription,
      @NonNull TextView tvLimit, @NonNull TextView tvReceiveNotification,
      @NonNull TextView tvReplyTo, @NonNull TextView txtTourTitle, @NonNull RawAdHolderBinding viewAd) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnDone = btnDone;
    this.edtChat = edtChat;
    this.ivDot = ivDot;
    this.ivSend = ivSend;
    this.layChat = layChat;
    this.layReplay = layReplay;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrBtm = lnrBtm;
    this.pager = pager;
    this.progressBar = progressBar;
    this.recycleNotification = recycleNotification;
    this.recyclePlayer = recyclePlayer;
    this.recyclerViewAutoComment = recyclerViewAutoComment;
    this.rvRelatedFeed = rvRelatedFeed;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvLimit = tvLimit;
    this.tvReceiveNotification = tvReceiveNotification;
    this.tvReplyTo = tvReplyTo;
    this.txtTourTitle = txtTourTitle;
    this.viewAd = viewAd;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the new root itself. A parent, when
    // given, only shapes the root's layout params, and attaching happens explicitly on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so an absent view throws with the tree already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step stores the ID it is about to look up before looking, so a break leaves id naming
    // that exact view. A full pass returns from inside the block and never reaches the error code
    // after it.
    missingId: {
      // Order decides which view is reported: if both btn_contact and viewAd are absent, only
      // btn_contact is named.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtChat;
      EditText edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.ivDot;
      CircleImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layChat;
      LinearLayout layChat = ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.layReplay;
      LinearLayout layReplay = ViewBindings.findChildViewById(rootView, id);
      if (layReplay == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      // The view is found as a plain View and only then handed to RawEmptyViewBinding.bind. The
      // null check comes first, so an absent include is reported here under its own ID.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_layoutEmptyView = RawEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleNotification;
      RecyclerView recycleNotification = ViewBindings.findChildViewById(rootView, id);
      if (recycleNotification == null) {
        break missingId;
      }

      id = R.id.recyclePlayer;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      id = R.id.recyclerViewAutoComment;
      RecyclerView recyclerViewAutoComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAutoComment == null) {
        break missingId;
      }

      id = R.id.rvRelatedFeed;
      RecyclerView rvRelatedFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedFeed == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvReceiveNotification;
      TextView tvReceiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNotification == null) {
        break missingId;
      }

      id = R.id.tvReplyTo;
      TextView tvReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTo == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The last nested binding is created only after every earlier lookup has succeeded.
      RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

      // The LinearLayout cast is the final step, so a root of another type throws
      // ClassCastException here instead of the missing-view exception. Arguments follow the
      // constructor's parameter order exactly.
      return new ActivityNotificationBinding((LinearLayout) rootView, btnContact, btnDone, edtChat,
          ivDot, ivSend, layChat, layReplay, binding_layoutEmptyView, binding_layoutNoInternet,
          lnrBtm, pager, progressBar, recycleNotification, recyclePlayer, recyclerViewAutoComment,
          rvRelatedFeed, swipeLayout, tabLayout, toolbar, tvCancel, tvDescription, tvLimit,
          tvReceiveNotification, tvReplyTo, txtTourTitle, binding_viewAd);
    }
    // Converts the numeric ID into its full resource name, such as one ending in id/lnr_btm when
    // that row is absent, so the message shows the XML ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
