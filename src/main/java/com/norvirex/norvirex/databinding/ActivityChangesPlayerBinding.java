/*
 * Gives typed access to the done button, the players RecyclerView and the title of
 * R.layout.activity_changes_player. inflate builds the tree and delegates to bind, which looks up
 * each id and constructs the binding only when all three exist. If any is missing, bind throws
 * with that id's name.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityChangesPlayerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView recyclePlayers;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores its arguments as given; the four fields are final, so a binding is never re-pointed at
   * other views.
   */
  public ActivityChangesPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView recyclePlayers, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.recyclePlayers = recyclePlayers;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached on the next lines, and addView
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_changes_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangesPlayerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run btnDone, recyclePlayers, tvTopTitle; id holds the first that is missing, and
      // later ones are not looked up.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recyclePlayers;
      RecyclerView recyclePlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayers == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new ActivityChangesPlayerBinding((LinearLayout) rootView, btnDone, recyclePlayers,
          tvTopTitle);
    }
    // getResourceName gives the readable package:type/name for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
