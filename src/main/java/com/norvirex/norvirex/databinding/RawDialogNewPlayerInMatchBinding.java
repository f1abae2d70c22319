/*
 * Gives typed access to the views of the raw_dialog_new_player_in_match layout, whose root is a
 * CardView. inflate builds the layout from the resource and passes its root to bind, which checks
 * sixteen required child ids in a fixed order before it constructs the binding. One entry,
 * rawCurrentFormDivider, is a nested layout. bind finds that layout's root as a plain View and
 * wraps it in a RawDividerInsightsBinding, so this binding exposes the nested binding object in
 * place of a view. Fields are final and fixed once construction succeeds.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * Every field is final and is set once by the constructor; the fields hold references only, and no
 * view state is copied into the binding.
 */
public final class RawDialogNewPlayerInMatchBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Despite its name, this is a TextView, and bind requires the view with this id to be one.
   */
  @NonNull
  public final TextView btnViewInsights;

  @NonNull
  public final ImageView ivGraphics;

  @NonNull
  public final CircleImageView ivPlayerPhoto;

  @NonNull
  public final RelativeLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layFooter1;

  @NonNull
  public final LinearLayout layFooter2;

  /**
   * Holds a nested binding rather than a View; the views inside that nested layout are reached
   * through this object.
   */
  @NonNull
  public final RawDividerInsightsBinding rawCurrentFormDivider;

  @NonNull
  public final RecyclerView recyclePlayerStats;

  @NonNull
  public final RecyclerView rvCurrentFormStatement;

  @NonNull
  public final StoriesProgressView stories;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvFooter1;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores its arguments without checking them; bind is the path that ensures none is null.
   */
  public RawDialogNewPlayerInMatchBinding(@NonNull CardView rootView,
      @NonNull TextView btnViewInsights, @NonNull ImageView ivGraphics,
      @NonNull CircleImageView ivPlayerPhoto, @NonNull RelativeLayout layBadgeDetail,
      @NonNull LinearLayout layContent, @NonNull LinearLayout layFooter1,
      @NonNull LinearLayout layFooter2, @NonNull RawDividerInsightsBinding rawCurrentFormDivider,
      @NonNull RecyclerView recyclePlayerStats, @NonNull RecyclerView rvCurrentFormStatement,
      @NonNull StoriesProgressView stories, @NonNull TextView tvFooter, @NonNull TextView tvFooter1,
      @NonNull TextView tvPlayerName, @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnViewInsights = btnViewInsights;
    this.ivGraphics = ivGraphics;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.layBadgeDetail = layBadgeDetail;
    this.layContent = layContent;
    this.layFooter1 = layFooter1;
    this.layFooter2 = layFooter2;
    this.rawCurrentFormDivider = rawCurrentFormDivider;
    this.recyclePlayerStats = recyclePlayerStats;
    this.rvCurrentFormStatement = rvCurrentFormStatement;
    this.stories = stories;
    this.tvFooter = tvFooter;
    this.tvFooter1 = tvFooter1;
    this.tvPlayerName = tvPlayerName;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogNewPlayerInMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the CardView root itself rather than parent,
    // which is what bind casts.
    View root = inflater.inflate(R.layout.raw_dialog_new_player_in_match, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout; any other root type fails the final cast
   * with ClassCastException once every lookup has passed.
   */
  @NonNull
  public static RawDialogNewPlayerInMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // id is updated before each search, so on a break it holds the id of the first view that could
    // not be found.
    missingId: {
      id = R.id.btnViewInsights;
      TextView btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.ivGraphics;
      ImageView ivGraphics = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphics == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      CircleImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      RelativeLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layFooter1;
      LinearLayout layFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (layFooter1 == null) {
        break missingId;
      }

      id = R.id.layFooter2;
      LinearLayout layFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (layFooter2 == null) {
        break missingId;
      }

      id = R.id.rawCurrentFormDivider;
      // Looked up only as a plain View, because at this point only its presence is needed before
      // the nested binding takes it over.
      View rawCurrentFormDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawCurrentFormDivider == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged rather
      // than through the break label, and the lookups after it are not attempted.
      RawDividerInsightsBinding binding_rawCurrentFormDivider = RawDividerInsightsBinding.bind(rawCurrentFormDivider);

      id = R.id.recyclePlayerStats;
      RecyclerView recyclePlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayerStats == null) {
        break missingId;
      }

      id = R.id.rvCurrentFormStatement;
      RecyclerView rvCurrentFormStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormStatement == null) {
        break missingId;
      }

      id = R.id.stories;
      // StoriesProgressView comes from an external library; a view with this id but of another
      // class throws ClassCastException on assignment.
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvFooter1;
      TextView tvFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter1 == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw divider view, in the position the constructor
      // expects.
      return new RawDialogNewPlayerInMatchBinding((CardView) rootView, btnViewInsights, ivGraphics,
          ivPlayerPhoto, layBadgeDetail, layContent, layFooter1, layFooter2,
          binding_rawCurrentFormDivider, recyclePlayerStats, rvCurrentFormStatement, stories,
          tvFooter, tvFooter1, tvPlayerName, tvStyle, tvTitle);
    }
    // The full resource name makes the message identify the missing view; the resulting exception
    // is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
