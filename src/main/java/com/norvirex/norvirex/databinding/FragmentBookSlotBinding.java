/*
 * Binds the booking-slot form layout to typed view references. inflate builds
 * R.layout.fragment_book_slot and passes the root to bind. bind resolves ten children by id,
 * reuses the root as scrollView, and hands everything to the constructor. The result only holds
 * final references and never looks anything up again. The first child that cannot be found ends
 * binding with a NullPointerException that names its id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentBookSlotBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbBookFullSlot;

  @NonNull
  public final EditText edtContactName;

  @NonNull
  public final EditText edtContactNumber;

  @NonNull
  public final EditText edtNameOfTeam;

  @NonNull
  public final EditText edtNotes;

  @NonNull
  public final SquaredImageView ivInfoBookFullSlot;

  @NonNull
  public final LinearLayout lnrBookFullSlot;

  /**
   * Not a separate child: bind fills it by casting the root to NestedScrollView, so scrollView and
   * rootView are one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBookingInfo;

  /**
   * Stores the views exactly as given and does no lookup or checking, so any caller other than
   * bind must pass views that really belong to this layout.
   */
  public FragmentBookSlotBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull CheckBox cbBookFullSlot, @NonNull EditText edtContactName,
      @NonNull EditText edtContactNumber, @NonNull EditText edtNameOfTeam,
      @NonNull EditText edtNotes, @NonNull SquaredImageView ivInfoBookFullSlot,
      @NonNull LinearLayout lnrBookFullSlot, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBookingInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbBookFullSlot = cbBookFullSlot;
    this.edtContactName = edtContactName;
    this.edtContactNumber = edtContactNumber;
    this.edtNameOfTeam = edtNameOfTeam;
    this.edtNotes = edtNotes;
    this.ivInfoBookFullSlot = ivInfoBookFullSlot;
    this.lnrBookFullSlot = lnrBookFullSlot;
    this.scrollView = scrollView;
    this.tvBookingInfo = tvBookingInfo;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; passing true would make
    // inflate return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_book_slot, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSlotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Example: if btnCancel is absent, id still holds R.id.btnCancel at the break, so the
      // exception names that id and no later view is checked.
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

      id = R.id.cbBookFullSlot;
      CheckBox cbBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbBookFullSlot == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      EditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edtContactNumber;
      EditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtContactNumber == null) {
        break missingId;
      }

      id = R.id.edtNameOfTeam;
      EditText edtNameOfTeam = ViewBindings.findChildViewById(rootView, id);
      if (edtNameOfTeam == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      EditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.ivInfoBookFullSlot;
      SquaredImageView ivInfoBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBookFullSlot == null) {
        break missingId;
      }

      id = R.id.lnrBookFullSlot;
      LinearLayout lnrBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookFullSlot == null) {
        break missingId;
      }

      // This cast comes before the tvBookingInfo lookup, so a root that is not a NestedScrollView
      // throws ClassCastException here before that last child is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvBookingInfo;
      TextView tvBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingInfo == null) {
        break missingId;
      }

      return new FragmentBookSlotBinding((NestedScrollView) rootView, btnCancel, btnDone,
          cbBookFullSlot, edtContactName, edtContactNumber, edtNameOfTeam, edtNotes,
          ivInfoBookFullSlot, lnrBookFullSlot, scrollView, tvBookingInfo);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
