/*
 * Holds typed references to the views of the activity_split_expense layout: a search field with
 * clear and back icons, a split-by spinner, a select-all checkbox, a list with a progress bar and
 * error text, two buttons, and an included empty-state layout. inflate builds the view tree and
 * passes its root to bind. bind finds each child by id in declaration order and then builds the
 * binding, or it throws, naming the first id it could not find. The included empty view is wrapped
 * in its own RawEmptyViewActionBinding, so its children are reached through viewEmpty rather than
 * through this class.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivitySplitExpenseBinding {
  /**
   * Outermost view; the constructor call in bind casts the given root to RelativeLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgToolBack;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spSplitBy;

  @NonNull
  public final CheckBox tvSelectAll;

  @NonNull
  public final TextView txtError;

  /**
   * A nested binding for an included layout, not a single widget; its own fields expose that
   * layout's children.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final CardView viewSearch;

  /**
   * Only assigns the arguments; bind is the path that ensures every argument came from the same
   * inflated tree.
   */
  public ActivitySplitExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddTeam, @NonNull Button btnCancel, @NonNull EditText edtSearch,
      @NonNull AppCompatImageView imgClear, @NonNull AppCompatImageView imgToolBack,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrViewData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spSplitBy, @NonNull CheckBox tvSelectAll, @NonNull TextView txtError,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnCancel = btnCancel;
    this.edtSearch = edtSearch;
    this.imgClear = imgClear;
    this.imgToolBack = imgToolBack;
    this.layBottom = layBottom;
    this.lnrViewData = lnrViewData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spSplitBy = spSplitBy;
    this.tvSelectAll = tvSelectAll;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case; attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_split_expense, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitExpenseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the first view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labelled block, and success returns from inside it, so
    // the lines after the block run only on failure.
    missingId: {
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.imgToolBack;
      AppCompatImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spSplitBy;
      AppCompatSpinner spSplitBy = ViewBindings.findChildViewById(rootView, id);
      if (spSplitBy == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      CheckBox tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Fetched as a plain View because it stands for an included layout, which is represented by
      // a binding class rather than by one widget type.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates out of
      // this method before viewSearch is looked up.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the RelativeLayout cast happens here, last, so a
      // wrong root type shows up only once all children were found.
      return new ActivitySplitExpenseBinding((RelativeLayout) rootView, btnAddTeam, btnCancel,
          edtSearch, imgClear, imgToolBack, layBottom, lnrViewData, progressBar, recyclerView,
          spSplitBy, tvSelectAll, txtError, binding_viewEmpty, viewSearch);
    }
    // Reached only through a break; id still holds the failing lookup's id, which getResourceName
    // expands to its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
