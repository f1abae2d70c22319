/*
 * Holds typed references to every view of R.layout.activity_chat: the message list and input row,
 * the request accept buttons, block and unblock controls, the top info panel, the toolbar, the
 * progress indicator and an included empty view. inflate builds the tree and passes its root to
 * bind. bind looks up each id in field order, wraps the empty view in its own binding, and calls
 * the constructor only when all of them are present. Any id without a matching view makes bind
 * throw, naming the first one missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and required, so the layout must contain every id even though it has no
 * optional lookups.
 */
public final class ActivityChatBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * Declared as the project's TextView, not a Button, so the view under this id must be that class
   * or bind fails with ClassCastException; btnViewProfile has the same rule.
   */
  @NonNull
  public final TextView btnBlockUser;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUnBlock;

  @NonNull
  public final TextView btnViewProfile;

  @NonNull
  public final EditText edtChat;

  @NonNull
  public final CircleImageView imgPlayerLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layAcceptButtons;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final LinearLayout layChatEdit;

  @NonNull
  public final LinearLayout layRequestView;

  @NonNull
  public final RelativeLayout layTopInfo;

  /**
   * An included layout bound through RawEmptyViewBinding, so callers reach its children through
   * this object instead of the root.
   */
  @NonNull
  public final RawEmptyViewBinding layoutEmptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleChat;

  /**
   * The androidx Toolbar, not android.widget.Toolbar; the layout must use that class for the cast
   * in bind to pass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfoDesc;

  @NonNull
  public final TextView tvTopInfoTitle;

  @NonNull
  public final TextView tvUnblockInfo;

  /**
   * Takes all 27 references in field order. Eleven of the arguments share the TextView type, so a
   * swapped pair compiles and silently misassigns views; keep this order in step with the call in
   * bind.
   */
  public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextView btnBlockUser, @NonNull Button btnDelete, @NonNull Button btnUnBlock,
      @NonNull TextView btnViewProfile, @NonNull EditText edtChat,
      @NonNull CircleImageView imgPlayerLogo, @NonNull ImageView ivClose, @NonNull ImageView ivSend,
      @NonNull LinearLayout layAcceptButtons, @NonNull RelativeLayout layBottom,
      @NonNull LinearLayout layChat, @NonNull LinearLayout layChatEdit,
      @NonNull LinearLayout layRequestView, @NonNull RelativeLayout layTopInfo,
      @NonNull RawEmptyViewBinding layoutEmptyView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleChat, @NonNull Toolbar toolbar, @NonNull TextView tvInfo,
      @NonNull TextView tvLimit, @NonNull TextView tvPlayerName, @NonNull TextView tvTitle,
      @NonNull TextView tvTopInfoDesc, @NonNull TextView tvTopInfoTitle,
      @NonNull TextView tvUnblockInfo) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBlockUser = btnBlockUser;
    this.btnDelete = btnDelete;
    this.btnUnBlock = btnUnBlock;
    this.btnViewProfile = btnViewProfile;
    this.edtChat = edtChat;
    this.imgPlayerLogo = imgPlayerLogo;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.layAcceptButtons = layAcceptButtons;
    this.layBottom = layBottom;
    this.layChat = layChat;
    this.layChatEdit = layChatEdit;
    this.layRequestView = layRequestView;
    this.layTopInfo = layTopInfo;
    this.layoutEmptyView = layoutEmptyView;
    this.progressBar = progressBar;
    this.recycleChat = recycleChat;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvLimit = tvLimit;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
    this.tvTopInfoDesc = tvTopInfoDesc;
    this.tvTopInfoTitle = tvTopInfoTitle;
    this.tvUnblockInfo = tvUnblockInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to the window or a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds these ids. It throws instead of returning null when one
   * is missing.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The label block lets each failed lookup leave with id still set to the view just tried.
      // For example, if edtChat is absent, the message names edtChat, and btnAccept through
      // btnViewProfile were already found.
      id = R.id.btnAccept;
      // The generic lookup result is cast at this assignment, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnBlockUser;
      TextView btnBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUser == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUnBlock;
      Button btnUnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBlock == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      TextView btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.edtChat;
      EditText edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.imgPlayerLogo;
      CircleImageView imgPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layAcceptButtons;
      LinearLayout layAcceptButtons = ViewBindings.findChildViewById(rootView, id);
      if (layAcceptButtons == null) {
        break missingId;
      }

      id = R.id.layBottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layChat;
      LinearLayout layChat = ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.layChatEdit;
      LinearLayout layChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (layChatEdit == null) {
        break missingId;
      }

      id = R.id.layRequestView;
      LinearLayout layRequestView = ViewBindings.findChildViewById(rootView, id);
      if (layRequestView == null) {
        break missingId;
      }

      id = R.id.layTopInfo;
      RelativeLayout layTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layTopInfo == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Binding the included layout happens right after it is found, so any failure from the
      // nested bind surfaces before the later ids are checked.
      RawEmptyViewBinding binding_layoutEmptyView = RawEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleChat;
      RecyclerView recycleChat = ViewBindings.findChildViewById(rootView, id);
      if (recycleChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopInfoDesc;
      TextView tvTopInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvTopInfoTitle;
      TextView tvTopInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvUnblockInfo;
      TextView tvUnblockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblockInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the cast throws ClassCastException
      // unless rootView is a LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, btnAccept, btnBlockUser, btnDelete,
          btnUnBlock, btnViewProfile, edtChat, imgPlayerLogo, ivClose, ivSend, layAcceptButtons,
          layBottom, layChat, layChatEdit, layRequestView, layTopInfo, binding_layoutEmptyView,
          progressBar, recycleChat, toolbar, tvInfo, tvLimit, tvPlayerName, tvTitle, tvTopInfoDesc,
          tvTopInfoTitle, tvUnblockInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/name so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
