/*
 * Wraps the invite-player layout, rooted at a RelativeLayout, with two action buttons, a content
 * container, a separator container and four text views. inflate builds the tree and delegates to
 * bind, which resolves each child by id in declaration order and throws on the first one missing.
 * The buttons and texts use the project's own view classes, so each lookup also requires the view
 * at that id to be of that class.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

@SuppressWarnings("unused")
public final class FragmentInvitePlayerBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the Button class from com.norvirex.android.view, not android.widget.Button;
   * btnScanCode is the same.
   */
  @NonNull
  public final Button btnInviteViaLink;

  @NonNull
  public final Button btnScanCode;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrOrPart;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgScanCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleScanCode;

  /**
   * Assigns the arguments without checks; bind supplies them only after each has passed its null
   * check.
   */
  public FragmentInvitePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInviteViaLink, @NonNull Button btnScanCode,
      @NonNull LinearLayout layContent, @NonNull LinearLayout lnrOrPart, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgScanCode, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleScanCode) {
    this.rootView = rootView;
    this.btnInviteViaLink = btnInviteViaLink;
    this.btnScanCode = btnScanCode;
    this.layContent = layContent;
    this.lnrOrPart = lnrOrPart;
    this.tvMsg = tvMsg;
    this.tvMsgScanCode = tvMsgScanCode;
    this.tvTitle = tvTitle;
    this.tvTitleScanCode = tvTitleScanCode;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // The root to return from onCreateView or add to a hierarchy; every other field is a
    // descendant found by bind.
    return rootView;
  }

  @NonNull
  public static FragmentInvitePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent controls attachment; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.fragment_invite_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if bind throws, the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInvitePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block whose breaks skip the return and fall through to the throw.
    missingId: {
      id = R.id.btnInviteViaLink;
      // findChildViewById returns its result as the declared type, so a view of another class at
      // this id fails here with ClassCastException rather than yielding null.
      Button btnInviteViaLink = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteViaLink == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      Button btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lnrOrPart;
      LinearLayout lnrOrPart = ViewBindings.findChildViewById(rootView, id);
      if (lnrOrPart == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgScanCode;
      TextView tvMsgScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgScanCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleScanCode;
      TextView tvTitleScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScanCode == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails if the root is not a
      // RelativeLayout.
      return new FragmentInvitePlayerBinding((RelativeLayout) rootView, btnInviteViaLink, btnScanCode,
          layContent, lnrOrPart, tvMsg, tvMsgScanCode, tvTitle, tvTitleScanCode);
    }
    // Names the first id that failed: for example, tvMsgScanCode when tvMsg was found but
    // tvMsgScanCode was not. The ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
