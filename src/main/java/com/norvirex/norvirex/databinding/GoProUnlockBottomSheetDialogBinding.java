/*
 * Binds the unlock bottom-sheet layout to its root and two required images. inflate builds the
 * tree from R.layout.go_pro_unlock_bottom_sheet_dialog without attaching it, adds it to parent on
 * request, and passes it to bind. bind finds both images by id and wraps them with the root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class GoProUnlockBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgMedia;

  public GoProUnlockBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgMedia) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.imgMedia = imgMedia;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoProUnlockBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.go_pro_unlock_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoProUnlockBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // id is updated before each lookup, so when both images are absent the exception names
    // imgDivider, which is looked up before imgMedia.
    missingId: {
      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      AppCompatImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      return new GoProUnlockBottomSheetDialogBinding((RelativeLayout) rootView, imgDivider,
          imgMedia);
    }
    // Only reached by a break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
