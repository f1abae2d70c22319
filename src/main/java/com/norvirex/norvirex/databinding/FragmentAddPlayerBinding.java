/*
 * Holds typed references to the views of the fragment_add_player layout, so callers read fields
 * instead of searching by id. inflate builds the view tree and passes its root to bind. bind looks
 * up each required child by id, stops at the first one it cannot find, and otherwise hands all of
 * them to the constructor. The fields are final and set once, so a binding stays tied to the one
 * view tree it was built from; inflating again yields a new tree and a new binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentAddPlayerBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top-level element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAll;

  @NonNull
  public final Button btnAddFromContact;

  @NonNull
  public final Button btnAddOneMore;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final LinearLayout lnrAddFromContacts;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrEmptyView;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final LinearLayout lnrOr;

  @NonNull
  public final LinearLayout lnrPlayerListView;

  @NonNull
  public final RecyclerView rvNewPlayerList;

  @NonNull
  public final RecyclerView rvPlayerList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddContactNote;

  @NonNull
  public final TextView tvNoteOne;

  @NonNull
  public final TextView tvNoteTwo;

  @NonNull
  public final TextView tvWeWillSendSms;

  /**
   * Declared as Button even though the name starts with txt. Its layout id is txt_why_phone, and
   * bind maps that snake_case id onto this field.
   */
  @NonNull
  public final Button txtWhyPhone;

  /**
   * Only stores the views it is given. The non-null guarantee comes from the checks in bind, so
   * calling this directly skips them.
   */
  public FragmentAddPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddAll,
      @NonNull Button btnAddFromContact, @NonNull Button btnAddOneMore, @NonNull Button btnFind,
      @NonNull EditText edtNumber, @NonNull LinearLayout lnrAddFromContacts,
      @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrEmptyView,
      @NonNull LinearLayout lnrMainContent, @NonNull LinearLayout lnrOr,
      @NonNull LinearLayout lnrPlayerListView, @NonNull RecyclerView rvNewPlayerList,
      @NonNull RecyclerView rvPlayerList, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddContactNote, @NonNull TextView tvNoteOne, @NonNull TextView tvNoteTwo,
      @NonNull TextView tvWeWillSendSms, @NonNull Button txtWhyPhone) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.btnAddFromContact = btnAddFromContact;
    this.btnAddOneMore = btnAddOneMore;
    this.btnFind = btnFind;
    this.edtNumber = edtNumber;
    this.lnrAddFromContacts = lnrAddFromContacts;
    this.lnrBottom = lnrBottom;
    this.lnrEmptyView = lnrEmptyView;
    this.lnrMainContent = lnrMainContent;
    this.lnrOr = lnrOr;
    this.lnrPlayerListView = lnrPlayerListView;
    this.rvNewPlayerList = rvNewPlayerList;
    this.rvPlayerList = rvPlayerList;
    this.scrollView = scrollView;
    this.tvAddContactNote = tvAddContactNote;
    this.tvNoteOne = tvNoteOne;
    this.tvNoteTwo = tvNoteTwo;
    this.tvWeWillSendSms = tvWeWillSendSms;
    this.txtWhyPhone = txtWhyPhone;
  }

  /**
   * Returns the root stored at construction; every other field is a descendant found under it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false and then adds the root itself, so parent still
   * supplies layout parameters during inflation. With attachToParent true, parent must be non-null
   * or addView throws a NullPointerException. This class has no overload without a parent.
   */
  @NonNull
  public static FragmentAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the exception comes after root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlayerBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break jumps past the return to the error path below, so reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.btnAddAll;
      // findChildViewById searches the descendants of rootView and returns null for an id with no
      // view. The cast to Button happens at this assignment, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      Button btnAddAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = R.id.btnAddFromContact;
      Button btnAddFromContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFromContact == null) {
        break missingId;
      }

      id = R.id.btnAddOneMore;
      Button btnAddOneMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOneMore == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.lnrAddFromContacts;
      LinearLayout lnrAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddFromContacts == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrEmptyView;
      LinearLayout lnrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmptyView == null) {
        break missingId;
      }

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.lnrOr;
      LinearLayout lnrOr = ViewBindings.findChildViewById(rootView, id);
      if (lnrOr == null) {
        break missingId;
      }

      id = R.id.lnrPlayerListView;
      LinearLayout lnrPlayerListView = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerListView == null) {
        break missingId;
      }

      id = R.id.rvNewPlayerList;
      RecyclerView rvNewPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewPlayerList == null) {
        break missingId;
      }

      id = R.id.rvPlayerList;
      RecyclerView rvPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddContactNote;
      TextView tvAddContactNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactNote == null) {
        break missingId;
      }

      id = R.id.tvNoteOne;
      TextView tvNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteOne == null) {
        break missingId;
      }

      id = R.id.tvNoteTwo;
      TextView tvNoteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTwo == null) {
        break missingId;
      }

      id = R.id.tvWeWillSendSms;
      TextView tvWeWillSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvWeWillSendSms == null) {
        break missingId;
      }

      id = R.id.txt_why_phone;
      Button txtWhyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtWhyPhone == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root throws ClassCastException
      // here even after all children were found.
      return new FragmentAddPlayerBinding((LinearLayout) rootView, btnAddAll, btnAddFromContact,
          btnAddOneMore, btnFind, edtNumber, lnrAddFromContacts, lnrBottom, lnrEmptyView,
          lnrMainContent, lnrOr, lnrPlayerListView, rvNewPlayerList, rvPlayerList, scrollView,
          tvAddContactNote, tvNoteOne, tvNoteTwo, tvWeWillSendSms, txtWhyPhone);
    }
    // Example: if the layout lacks btnFind, the first three lookups succeed and the fourth breaks
    // with id equal to R.id.btnFind. The message then ends with id/btnFind, and only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
