/*
 * Gives typed, direct access to every view in the raw_dialog_mini_player_profile layout, so
 * callers need no repeated id lookups. A binding is made in one of two ways: inflate builds the
 * layout from the resource and hands its root to bind, or bind is called alone on a view tree
 * built elsewhere. bind looks up twenty-five required child ids in a fixed order and constructs
 * the binding only once every one has been found, so an instance returned from bind never holds a
 * null field. The binding only stores references; it sets no text, images or listeners, which is
 * left to the code that owns the dialog.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

/**
 * Every public field is final and is assigned once in the constructor, so its reference never
 * changes. A binding that is kept alive also keeps its whole view tree reachable.
 */
public final class RawDialogMiniPlayerProfileBinding {
  /**
   * Top-level RelativeLayout of the layout, returned by getRoot; bind casts the view it is given
   * to this type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnChallengeTeam;

  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * Declared as a LinearLayout rather than a button class, so it offers container methods, and
   * bind requires the view with this id to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnViewInsights;

  @NonNull
  public final Button btnViewProfile;

  @NonNull
  public final AppCompatImageView ivAwardLogo;

  @NonNull
  public final SquaredImageView ivBottomShadow;

  @NonNull
  public final CircleImageView ivChat;

  @NonNull
  public final CircleImageView ivFollow;

  @NonNull
  public final SquaredImageView ivPlayerPhoto;

  @NonNull
  public final AppCompatImageView ivProTag;

  @NonNull
  public final CircleImageView ivShare;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layMainContent;

  @NonNull
  public final LinearLayout layPlayerInfoStats;

  @NonNull
  public final SquareRelativeLayout layProfileImage;

  @NonNull
  public final LinearLayout lnrCenter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleStats;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBatterStyle;

  @NonNull
  public final TextView tvBowlerStyle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvViewInsights;

  public RawDialogMiniPlayerProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChallengeTeam, @NonNull AppCompatImageButton btnClose,
      @NonNull LinearLayout btnViewInsights, @NonNull Button btnViewProfile,
      @NonNull AppCompatImageView ivAwardLogo, @NonNull SquaredImageView ivBottomShadow,
      @NonNull CircleImageView ivChat, @NonNull CircleImageView ivFollow,
      @NonNull SquaredImageView ivPlayerPhoto, @NonNull AppCompatImageView ivProTag,
      @NonNull CircleImageView ivShare, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout layMainContent, @NonNull LinearLayout layPlayerInfoStats,
      @NonNull SquareRelativeLayout layProfileImage, @NonNull LinearLayout lnrCenter,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleStats,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvBatterStyle,
      @NonNull TextView tvBowlerStyle, @NonNull TextView tvCity, @NonNull TextView tvPlayerName,
      @NonNull TextView tvSkills, @NonNull TextView tvViewInsights) {
    this.rootView = rootView;
    this.btnChallengeTeam = btnChallengeTeam;
    this.btnClose = btnClose;
    this.btnViewInsights = btnViewInsights;
    this.btnViewProfile = btnViewProfile;
    this.ivAwardLogo = ivAwardLogo;
    this.ivBottomShadow = ivBottomShadow;
    this.ivChat = ivChat;
    this.ivFollow = ivFollow;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.ivProTag = ivProTag;
    this.ivShare = ivShare;
    this.layBottom = layBottom;
    this.layMainContent = layMainContent;
    this.layPlayerInfoStats = layPlayerInfoStats;
    this.layProfileImage = layProfileImage;
    this.lnrCenter = lnrCenter;
    this.progressBar = progressBar;
    this.recycleStats = recycleStats;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBatterStyle = tvBatterStyle;
    this.tvBowlerStyle = tvBowlerStyle;
    this.tvCity = tvCity;
    this.tvPlayerName = tvPlayerName;
    this.tvSkills = tvSkills;
    this.tvViewInsights = tvViewInsights;
  }

  /**
   * Returns the same RelativeLayout on every call; when inflate was called with attachToParent
   * false, this is the view the caller must attach itself.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; any lookup failure from bind reaches the caller
   * directly.
   */
  @NonNull
  public static RawDialogMiniPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which bind needs so it can cast it to RelativeLayout. A non-null parent still
    // supplies the layout params for that root.
    View root = inflater.inflate(R.layout.raw_dialog_mini_player_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the root is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated layout goes through every check, so a layout resource that lacks a
    // required id fails here with NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be the layout's root and must be a RelativeLayout. Otherwise the cast at the end
   * throws ClassCastException, and it does so only after all twenty-five lookups have succeeded.
   */
  @NonNull
  public static RawDialogMiniPlayerProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Each step sets id before it searches, so when a lookup returns null the break leaves id
    // holding that view's id. For example, if ivChat and tvCity are both absent, the loop breaks
    // at ivChat first and only ivChat is named in the error.
    missingId: {
      id = R.id.btnChallengeTeam;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type on assignment. A view with this id but of another class therefore throws
      // ClassCastException instead of breaking out to the missing-id report.
      Button btnChallengeTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeTeam == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      LinearLayout btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      Button btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.ivAwardLogo;
      AppCompatImageView ivAwardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardLogo == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      SquaredImageView ivBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.ivChat;
      CircleImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      CircleImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      SquaredImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      AppCompatImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivShare;
      CircleImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layMainContent;
      RelativeLayout layMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layMainContent == null) {
        break missingId;
      }

      id = R.id.layPlayerInfoStats;
      LinearLayout layPlayerInfoStats = ViewBindings.findChildViewById(rootView, id);
      if (layPlayerInfoStats == null) {
        break missingId;
      }

      id = R.id.layProfileImage;
      SquareRelativeLayout layProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (layProfileImage == null) {
        break missingId;
      }

      id = R.id.lnrCenter;
      LinearLayout lnrCenter = ViewBindings.findChildViewById(rootView, id);
      if (lnrCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleStats;
      RecyclerView recycleStats = ViewBindings.findChildViewById(rootView, id);
      if (recycleStats == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBatterStyle;
      TextView tvBatterStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterStyle == null) {
        break missingId;
      }

      id = R.id.tvBowlerStyle;
      TextView tvBowlerStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlerStyle == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSkills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      id = R.id.tvViewInsights;
      TextView tvViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInsights == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have found a view; the arguments follow the
      // constructor's parameter order exactly.
      return new RawDialogMiniPlayerProfileBinding((RelativeLayout) rootView, btnChallengeTeam,
          btnClose, btnViewInsights, btnViewProfile, ivAwardLogo, ivBottomShadow, ivChat, ivFollow,
          ivPlayerPhoto, ivProTag, ivShare, layBottom, layMainContent, layPlayerInfoStats,
          layProfileImage, lnrCenter, progressBar, recycleStats, tvAssociationTag, tvBatterStyle,
          tvBowlerStyle, tvCity, tvPlayerName, tvSkills, tvViewInsights);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException with a readable message, not as a null
    // field that would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
