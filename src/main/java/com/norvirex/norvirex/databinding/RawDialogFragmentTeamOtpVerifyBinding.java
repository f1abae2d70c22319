/*
 * Binds the raw_dialog_fragment_team_otp_verify layout. Its root must be a RelativeLayout, and the
 * binding holds typed references to the root and to 22 required children. inflate builds the tree
 * and passes its root to bind, or bind can be called on a tree inflated elsewhere. bind resolves
 * the children by id in a fixed order. For the child under raw_pin_view it stores a nested
 * RawPinViewBinding rather than the plain view. The first child that is not found stops binding
 * with an exception naming its id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds only final references, so binding another view tree needs a new instance.
 */
public final class RawDialogFragmentTeamOtpVerifyBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layNumber;

  @NonNull
  public final LinearLayout layResend;

  @NonNull
  public final RelativeLayout lnrMain;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Unlike the other fields this is a binding, not a view; it is built from the child found under
   * R.id.raw_pin_view, and that child's own views are reached through it.
   */
  @NonNull
  public final RawPinViewBinding rawPinView;

  @NonNull
  public final RecyclerView recycleTeamAPlayers;

  @NonNull
  public final RecyclerView recycleTeamBPlayers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSelectedPlayerInfo;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView viewSearch;

  public RawDialogFragmentTeamOtpVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnResendCode, @NonNull Button btnVerify, @NonNull EditText edtSearch,
      @NonNull AppCompatImageView imgClear, @NonNull AppCompatImageView imgDivider,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout layNumber, @NonNull LinearLayout layResend,
      @NonNull RelativeLayout lnrMain, @NonNull NestedScrollView nestedScrollView,
      @NonNull RawPinViewBinding rawPinView, @NonNull RecyclerView recycleTeamAPlayers,
      @NonNull RecyclerView recycleTeamBPlayers, @NonNull TextView tvDesc,
      @NonNull TextView tvNote, @NonNull TextView tvSelectedPlayerInfo,
      @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnVerify = btnVerify;
    this.edtSearch = edtSearch;
    this.imgClear = imgClear;
    this.imgDivider = imgDivider;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.layNumber = layNumber;
    this.layResend = layResend;
    this.lnrMain = lnrMain;
    this.nestedScrollView = nestedScrollView;
    this.rawPinView = rawPinView;
    this.recycleTeamAPlayers = recycleTeamAPlayers;
    this.recycleTeamBPlayers = recycleTeamBPlayers;
    this.tvDesc = tvDesc;
    this.tvNote = tvNote;
    this.tvSelectedPlayerInfo = tvSelectedPlayerInfo;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflating.
   */
  @NonNull
  public static RawDialogFragmentTeamOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view, whereas attaching here would
    // make inflate return parent; parent still supplies the layout params for root.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_team_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the final cast to succeed, and that cast runs only after
   * every lookup has passed.
   */
  @NonNull
  public static RawDialogFragmentTeamOtpVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every failed lookup breaks to the single error path after this block; the return at its end
    // is the only normal exit.
    missingId: {
      // Assigning id before each lookup leaves it holding the failing id after a break. For
      // example, if only tvTimer is absent, the 19 lookups before it pass and id ends as
      // R.id.tvTimer.
      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgClear;
      AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layNumber;
      LinearLayout layNumber = ViewBindings.findChildViewById(rootView, id);
      if (layNumber == null) {
        break missingId;
      }

      id = R.id.layResend;
      LinearLayout layResend = ViewBindings.findChildViewById(rootView, id);
      if (layResend == null) {
        break missingId;
      }

      id = R.id.lnrMain;
      RelativeLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Fetched as a plain View because its children are resolved by RawPinViewBinding, not by
      // this class.
      id = R.id.raw_pin_view;
      View rawPinView = ViewBindings.findChildViewById(rootView, id);
      if (rawPinView == null) {
        break missingId;
      }
      // A failure inside RawPinViewBinding.bind cannot break out of this labeled block, so it
      // would not produce this class's missing-id message.
      RawPinViewBinding binding_rawPinView = RawPinViewBinding.bind(rawPinView);

      id = R.id.recycleTeamAPlayers;
      RecyclerView recycleTeamAPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamAPlayers == null) {
        break missingId;
      }

      id = R.id.recycleTeamBPlayers;
      RecyclerView recycleTeamBPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBPlayers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSelectedPlayerInfo;
      TextView tvSelectedPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Argument order must match the constructor. Four AppCompatImageView and seven TextView
      // arguments share types, so a swap would still compile.
      return new RawDialogFragmentTeamOtpVerifyBinding((RelativeLayout) rootView, btnResendCode,
          btnVerify, edtSearch, imgClear, imgDivider, ivBack, ivClose, layNumber, layResend,
          lnrMain, nestedScrollView, binding_rawPinView, recycleTeamAPlayers, recycleTeamBPlayers, tvDesc,
          tvNote, tvSelectedPlayerInfo, tvTeamAName, tvTeamBName, tvTimer, tvTitle, viewSearch);
    }
    // The resource name makes the message show the id's name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required child as an unchecked failure at bind time rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
