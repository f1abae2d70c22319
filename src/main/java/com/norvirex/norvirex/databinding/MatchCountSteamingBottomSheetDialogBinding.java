/*
 * Binds the match_count_steaming_bottom_sheet_dialog layout, whose LinearLayout root holds two
 * ImageViews, a Button and four text views. Both inflate overloads build the view tree and route
 * it to bind. bind checks seven ids in a fixed order and constructs the instance only if each one
 * is found. Otherwise it throws on the first id that is absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the match_count_steaming_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class MatchCountSteamingBottomSheetDialogBinding {
  /**
   * Private; getRoot is the only accessor and always returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final Button tvDone;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  private MatchCountSteamingBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull Button tvDone,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvMatchCount, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceText) {
    this.rootView = rootView;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.tvDone = tvDone;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMatchCount = tvMatchCount;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCountSteamingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout attributes on the layout's root element are not converted
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCountSteamingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, since attach is false in this call. When
    // attachToParent is true, the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.match_count_steaming_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCountSteamingBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.imgMinus;
      // The generic lookup is cast to ImageView here, so a view of another class under this id
      // throws ClassCastException rather than breaking out as missing.
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        // Ids are checked in field order and only the first missing one is reported. For example,
        // with tvPrice and tvPriceText both absent, the message names tvPrice.
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.tvDone;
      // The lookup must find a view of the Button class used in this file for the cast at this
      // assignment to succeed.
      Button tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMatchCount;
      TextView tvMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new MatchCountSteamingBottomSheetDialogBinding((LinearLayout) rootView, imgMinus,
          imgPlus, tvDone, tvHeaderTitle, tvMatchCount, tvPrice, tvPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:id/entry form, so the exception names the view as written
    // in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
