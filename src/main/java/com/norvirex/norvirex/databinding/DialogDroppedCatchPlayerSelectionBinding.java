/*
 * Collects typed references to the dropped-catch player selection dialog's twenty views under a
 * RelativeLayout root: buttons, search and run entry fields, images, layouts, a radio group, two
 * radio buttons, two lists and text views. inflate turns the dialog_dropped_catch_player_selection
 * layout into views and delegates to bind. bind resolves all twenty ids one by one and builds the
 * binding only once every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id. The binding keeps no other state, so adding a view means adding a field, a
 * constructor parameter and a lookup step in bind together.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DialogDroppedCatchPlayerSelectionBinding {
  /**
   * The RelativeLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final EditText edtRun;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgToolBack;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrRunsMissedSaved;

  @NonNull
  public final RadioButton rbMissed;

  @NonNull
  public final RadioButton rbSaved;

  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final RadioGroup rgSavedOrMissed;

  @NonNull
  public final RecyclerView rvSelectedPlayer;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView viewSearch;

  /**
   * Parameter order matches the field order and the argument list in bind. The two EditTexts, two
   * RecyclerViews and several TextViews share types, so a swapped argument would still compile and
   * bind the wrong view.
   */
  public DialogDroppedCatchPlayerSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull EditText edSearch,
      @NonNull EditText edtRun, @NonNull ImageView imgDivider,
      @NonNull ImageView imgToolBack, @NonNull ImageView ivCross,
      @NonNull LinearLayout layBadgeDetail, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layContent, @NonNull LinearLayout lnrRunsMissedSaved,
      @NonNull RadioButton rbMissed,
      @NonNull RadioButton rbSaved,
      @NonNull RecyclerView recyclerviewRuns, @NonNull RadioGroup rgSavedOrMissed,
      @NonNull RecyclerView rvSelectedPlayer, @NonNull TextView tvInfoMsg,
      @NonNull TextView tvLoadMore,
      @NonNull TextView tvTitle, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.edSearch = edSearch;
    this.edtRun = edtRun;
    this.imgDivider = imgDivider;
    this.imgToolBack = imgToolBack;
    this.ivCross = ivCross;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.lnrRunsMissedSaved = lnrRunsMissedSaved;
    this.rbMissed = rbMissed;
    this.rbSaved = rbSaved;
    this.recyclerviewRuns = recyclerviewRuns;
    this.rgSavedOrMissed = rgSavedOrMissed;
    this.rvSelectedPlayer = rvSelectedPlayer;
    this.tvInfoMsg = tvInfoMsg;
    this.tvLoadMore = tvLoadMore;
    this.tvTitle = tvTitle;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDroppedCatchPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached there, so parent only shapes the
    // layout params; attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dropped_catch_player_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even freshly inflated views go through bind, so a layout missing any id fails here rather
    // than later.
    return bind(root);
  }

  @NonNull
  public static DialogDroppedCatchPlayerSelectionBinding bind(@NonNull View rootView) {
    // id records the lookup in progress and is the only value that survives a break out of the
    // labelled block.
    int id;
    // The checks run in field order, so when several views are missing only the first one reached
    // is reported; for example, with edtRun and tvTitle both gone, the error names edtRun.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.edtRun;
      EditText edtRun = ViewBindings.findChildViewById(rootView, id);
      if (edtRun == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lnrRunsMissedSaved;
      LinearLayout lnrRunsMissedSaved = ViewBindings.findChildViewById(rootView, id);
      if (lnrRunsMissedSaved == null) {
        break missingId;
      }

      id = R.id.rbMissed;
      RadioButton rbMissed = ViewBindings.findChildViewById(rootView, id);
      if (rbMissed == null) {
        break missingId;
      }

      id = R.id.rbSaved;
      RadioButton rbSaved = ViewBindings.findChildViewById(rootView, id);
      if (rbSaved == null) {
        break missingId;
      }

      // recyclerviewRuns here and rvSelectedPlayer below use different ids, so each list gets its
      // own view even though they share a type.
      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.rgSavedOrMissed;
      RadioGroup rgSavedOrMissed = ViewBindings.findChildViewById(rootView, id);
      if (rgSavedOrMissed == null) {
        break missingId;
      }

      id = R.id.rvSelectedPlayer;
      RecyclerView rvSelectedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedPlayer == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewSearch is a CardView found among the root's descendants and is separate from the
      // RelativeLayout root.
      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DialogDroppedCatchPlayerSelectionBinding((RelativeLayout) rootView, btnCancel,
          btnDone, edSearch, edtRun, imgDivider, imgToolBack, ivCross, layBadgeDetail, layBottom,
          layContent, lnrRunsMissedSaved, rbMissed, rbSaved, recyclerviewRuns, rgSavedOrMissed,
          rvSelectedPlayer, tvInfoMsg, tvLoadMore, tvTitle, viewSearch);
    }
    // getResourceName turns the numeric id into its package:id/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
