/*
 * Gives typed access to the children of the fragment_share_pin layout. `inflate` builds the tree,
 * detached at first, optionally adds it to the parent, and then calls `bind`. `bind` resolves each
 * required child by ID in field order and constructs the object only if all of them exist. The
 * first missing ID ends the search, and its resource name goes into a thrown NullPointerException.
 * All fields are final and assigned once, so an instance stays tied to the tree it was created
 * from.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentSharePinBinding {
  /**
   * The root passed to `bind`, cast to RelativeLayout. It is also what `getRoot` returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnEnablePin;

  @NonNull
  public final Button btnSharePin;

  @NonNull
  public final LinearLayout lnrMessageView;

  /**
   * A RelativeLayout found by its own ID among the root's descendants. It is a separate view from
   * the root, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rltSharePinTitle;

  @NonNull
  public final SwitchCompat switchSharePin;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvSharePin;

  @NonNull
  public final TextView tvSharePinNote;

  @NonNull
  public final TextView tvSharePinTitle;

  @NonNull
  public final TextView tvSwitchStatus;

  public FragmentSharePinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnablePin,
      @NonNull Button btnSharePin, @NonNull LinearLayout lnrMessageView,
      @NonNull RelativeLayout rltSharePinTitle, @NonNull SwitchCompat switchSharePin,
      @NonNull TextView tvMsg, @NonNull TextView tvPin, @NonNull TextView tvSharePin,
      @NonNull TextView tvSharePinNote, @NonNull TextView tvSharePinTitle,
      @NonNull TextView tvSwitchStatus) {
    this.rootView = rootView;
    this.btnEnablePin = btnEnablePin;
    this.btnSharePin = btnSharePin;
    this.lnrMessageView = lnrMessageView;
    this.rltSharePinTitle = rltSharePinTitle;
    this.switchSharePin = switchSharePin;
    this.tvMsg = tvMsg;
    this.tvPin = tvPin;
    this.tvSharePin = tvSharePin;
    this.tvSharePinNote = tvSharePinNote;
    this.tvSharePinTitle = tvSharePinTitle;
    this.tvSwitchStatus = tvSwitchStatus;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that the parent only supplies layout parameters.
    // Attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_share_pin, parent, false);
    // A true flag with a null parent makes `addView` throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePinBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // Because `id` is reassigned before each lookup, the value left after a break is the first ID
    // that returned null. For example, with btnEnablePin present and btnSharePin absent, the
    // message names btnSharePin.
    missingId: {
      id = R.id.btnEnablePin;
      Button btnEnablePin = ViewBindings.findChildViewById(rootView, id);
      if (btnEnablePin == null) {
        break missingId;
      }

      id = R.id.btnSharePin;
      Button btnSharePin = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePin == null) {
        break missingId;
      }

      id = R.id.lnrMessageView;
      LinearLayout lnrMessageView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMessageView == null) {
        break missingId;
      }

      id = R.id.rltSharePinTitle;
      RelativeLayout rltSharePinTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltSharePinTitle == null) {
        break missingId;
      }

      id = R.id.switchSharePin;
      SwitchCompat switchSharePin = ViewBindings.findChildViewById(rootView, id);
      if (switchSharePin == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvSharePin;
      TextView tvSharePin = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePin == null) {
        break missingId;
      }

      id = R.id.tvSharePinNote;
      TextView tvSharePinNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePinNote == null) {
        break missingId;
      }

      id = R.id.tvSharePinTitle;
      TextView tvSharePinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePinTitle == null) {
        break missingId;
      }

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentSharePinBinding((RelativeLayout) rootView, btnEnablePin, btnSharePin,
          lnrMessageView, rltSharePinTitle, switchSharePin, tvMsg, tvPin, tvSharePin,
          tvSharePinNote, tvSharePinTitle, tvSwitchStatus);
    }
    // Converts the integer ID of the first missing view into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
