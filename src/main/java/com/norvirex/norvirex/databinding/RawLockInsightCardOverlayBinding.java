/*
 * Binds a FrameLayout-rooted overlay containing a LinearLayout, a Button and a TextView, each
 * exposed as a final field. bind looks up lnrUnlockPro, tvLockAction and tvLockMessage beneath the
 * root in that order. It returns a complete binding or throws NullPointerException naming the
 * first absent id. getRoot returns the root passed to bind.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawLockInsightCardOverlayBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final Button tvLockAction;

  @NonNull
  public final TextView tvLockMessage;

  public RawLockInsightCardOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lnrUnlockPro, @NonNull Button tvLockAction,
      @NonNull TextView tvLockMessage) {
    this.rootView = rootView;
    this.lnrUnlockPro = lnrUnlockPro;
    this.tvLockAction = tvLockAction;
    this.tvLockMessage = tvLockMessage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLockInsightCardOverlayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If lnrUnlockPro is found but tvLockAction is not, id is left at tvLockAction, and
    // tvLockMessage is never searched.
    missingId: {
      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.tvLockAction;
      // The generic lookup result is cast to the declared Button type at this assignment, so a
      // view of another class under this id throws ClassCastException rather than yielding null.
      Button tvLockAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAction == null) {
        break missingId;
      }

      id = R.id.tvLockMessage;
      TextView tvLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMessage == null) {
        break missingId;
      }

      // Casting the root requires a FrameLayout; any other root type throws ClassCastException.
      return new RawLockInsightCardOverlayBinding((FrameLayout) rootView, lnrUnlockPro, tvLockAction,
          tvLockMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
