/*
 * Gives typed access to the fragment_login_welcome layout: a LinearLayout root holding a next
 * button and the tvPlayerName text view. The inflate overloads create the tree and defer to bind,
 * which finds both children by id or throws.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the fragment_login_welcome layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FragmentLoginWelcomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvPlayerName;

  private FragmentLoginWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextView tvPlayerName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvPlayerName = tvPlayerName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and, when requested, added to parent by hand. bind therefore
    // always gets the layout root, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // If btnNext was found but tvPlayerName is absent, the break leaves id at R.id.tvPlayerName,
      // so the exception names tvPlayerName.
      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups. A root of another type
      // throws ClassCastException instead of the missing-view message.
      return new FragmentLoginWelcomeBinding((LinearLayout) rootView, btnNext, tvPlayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
