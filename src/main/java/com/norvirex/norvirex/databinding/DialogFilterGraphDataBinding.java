/*
 * Gathers typed references to the graph-data filter dialog's views: twenty children under a
 * RelativeLayout root, including three RecyclerViews, a MaterialSpinner, a comment field, a
 * progress bar, buttons and text views. inflate creates the tree from dialog_filter_graph_data and
 * passes it to bind. bind looks up each id in order and constructs the binding only after all
 * twenty are found, throwing with the first missing id's name otherwise. Every field is final and
 * set once, so a binding stays tied to one inflated tree; inflating again gives a new binding with
 * new views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.spinner.MaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DialogFilterGraphDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as AppCompatImageButton rather than Button; if the view with this id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrContact;

  @NonNull
  public final LinearLayout moreFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBatsman;

  @NonNull
  public final RecyclerView rvBowler;

  @NonNull
  public final RecyclerView rvFilters;

  /**
   * The lookup in bind is cast to MaterialSpinner on assignment, so the layout must declare that
   * class for this id or binding fails with ClassCastException.
   */
  @NonNull
  public final MaterialSpinner spinnerInnings;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvListOne;

  @NonNull
  public final TextView tvListTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share a type (three RecyclerViews, six TextViews, five
   * LinearLayouts), so keep this order aligned with the fields and with the call in bind.
   */
  public DialogFilterGraphDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull AppCompatImageButton btnClose, @NonNull Button btnDone,
      @NonNull EditText etComments, @NonNull LinearLayout layBadgeDetail,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layContent,
      @NonNull LinearLayout lnrContact, @NonNull LinearLayout moreFilter,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBatsman,
      @NonNull RecyclerView rvBowler, @NonNull RecyclerView rvFilters,
      @NonNull MaterialSpinner spinnerInnings, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoMsg, @NonNull TextView tvListOne, @NonNull TextView tvListTwo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.etComments = etComments;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.lnrContact = lnrContact;
    this.moreFilter = moreFilter;
    this.progressBar = progressBar;
    this.rvBatsman = rvBatsman;
    this.rvBowler = rvBowler;
    this.rvFilters = rvFilters;
    this.spinnerInnings = spinnerInnings;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvInfoMsg = tvInfoMsg;
    this.tvListOne = tvListOne;
    this.tvListTwo = tvListTwo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterGraphDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached; passing parent still lets it provide layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_filter_graph_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates every id, so inflate never returns a binding with a missing view.
    return bind(root);
  }

  @NonNull
  public static DialogFilterGraphDataBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error path with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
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

      id = R.id.lnrContact;
      LinearLayout lnrContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrContact == null) {
        break missingId;
      }

      id = R.id.moreFilter;
      LinearLayout moreFilter = ViewBindings.findChildViewById(rootView, id);
      if (moreFilter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBatsman;
      RecyclerView rvBatsman = ViewBindings.findChildViewById(rootView, id);
      if (rvBatsman == null) {
        break missingId;
      }

      id = R.id.rvBowler;
      RecyclerView rvBowler = ViewBindings.findChildViewById(rootView, id);
      if (rvBowler == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.spinnerInnings;
      MaterialSpinner spinnerInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInnings == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      // tvListOne and tvListTwo are separate lookups; this order decides which one is reported if
      // both are missing.
      id = R.id.tvListOne;
      TextView tvListOne = ViewBindings.findChildViewById(rootView, id);
      if (tvListOne == null) {
        break missingId;
      }

      id = R.id.tvListTwo;
      TextView tvListTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvListTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all twenty lookups succeed; the root must be a RelativeLayout for the
      // cast to pass.
      return new DialogFilterGraphDataBinding((RelativeLayout) rootView, btnCancel, btnClose,
          btnDone, etComments, layBadgeDetail, layBottom, layContent, lnrContact, moreFilter,
          progressBar, rvBatsman, rvBowler, rvFilters, spinnerInnings, tvDesc, tvInfo, tvInfoMsg,
          tvListOne, tvListTwo, tvTitle);
    }
    // For example, a layout that has rvBatsman but lacks rvBowler stops at the rvBowler step, and
    // the message carries that id's package:id/rvBowler name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
