/*
 * Holds the views of the guidelines bottom-sheet layout. inflate creates the tree from
 * pro_club_guide_lines_bottom_sheet_dialog and passes its root to bind. bind finds the button, the
 * header text and the WebView by id and stores them with the root in one immutable object. Callers
 * use the public fields and getRoot after a single inflate or bind call.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the pro_club_guide_lines_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ProClubGuideLinesBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final WebView webViewDescription;

  private ProClubGuideLinesBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull TextView tvHeaderTitle, @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvHeaderTitle = tvHeaderTitle;
    this.webViewDescription = webViewDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProClubGuideLinesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProClubGuideLinesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches through addView on the next lines. So attachToParent
    // true needs a parent, and the view is added as that parent's last child.
    View root = inflater.inflate(R.layout.pro_club_guide_lines_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProClubGuideLinesBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.webViewDescription;
      // If the WebView is absent, id still holds R.id.webViewDescription when the block is left,
      // so the message names it.
      WebView webViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewDescription == null) {
        break missingId;
      }

      return new ProClubGuideLinesBottomSheetDialogBinding((LinearLayout) rootView, btnOk,
          tvHeaderTitle, webViewDescription);
    }
    // Turns the id into its full resource name, of the form package:id/entry, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
