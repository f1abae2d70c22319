/*
 * Gives typed access to five views of the power play selection layout: a button, three recycler
 * views and an info text. inflate loads the layout and passes it to bind, which finds each view by
 * id and throws on the first one missing.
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

public final class ActivityPowerPlaySelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView recyclePowerPlay1;

  @NonNull
  public final RecyclerView recyclePowerPlay2;

  @NonNull
  public final RecyclerView recyclePowerPlay3;

  @NonNull
  public final TextView tvInfo;

  /**
   * Stores the views as given with no checks; recyclePowerPlay1 to 3 share one type, so passing
   * them out of order would still compile.
   */
  public ActivityPowerPlaySelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView recyclePowerPlay1, @NonNull RecyclerView recyclePowerPlay2,
      @NonNull RecyclerView recyclePowerPlay3, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.recyclePowerPlay1 = recyclePowerPlay1;
    this.recyclePowerPlay2 = recyclePowerPlay2;
    this.recyclePowerPlay3 = recyclePowerPlay3;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerPlaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerPlaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned; a non-null parent
    // still supplies layout parameters, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_power_play_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnDone, then the three recycler views, then tvInfo, and the first null ends the
   * search; the root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityPowerPlaySelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay1;
      RecyclerView recyclePowerPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclePowerPlay1 == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay2;
      RecyclerView recyclePowerPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclePowerPlay2 == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay3;
      RecyclerView recyclePowerPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclePowerPlay3 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityPowerPlaySelectionBinding((LinearLayout) rootView, btnDone,
          recyclePowerPlay1, recyclePowerPlay2, recyclePowerPlay3, tvInfo);
    }
    // Converts the id of the first absent view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
