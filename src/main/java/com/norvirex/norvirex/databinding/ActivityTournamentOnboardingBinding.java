/*
 * Inflates the activity_tournament_onboarding layout, or wraps a view already holding it, and
 * exposes its toolbar, role list, card, buttons and text views as public final fields. Both
 * inflate overloads delegate to bind, which finds each view by id beneath the root in field order.
 * If a view is missing, bind throws a NullPointerException naming the first one not found. The
 * root itself must be a LinearLayout, since it is cast to that type.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityTournamentOnboardingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView cardChooseRole;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RecyclerView rvRoleData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRole;

  public ActivityTournamentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheck, @NonNull Button btnOk, @NonNull CardView cardChooseRole,
      @NonNull LinearLayout layBottom, @NonNull RecyclerView rvRoleData, @NonNull Toolbar toolbar,
      @NonNull TextView tvHeader, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnOk = btnOk;
    this.cardChooseRole = cardChooseRole;
    this.layBottom = layBottom;
    this.rvRoleData = rvRoleData;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvRole = tvRole;
  }

  /**
   * Returns the layout's outermost LinearLayout, the view inflate created or the one passed to
   * bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes layout params. With
    // attachToParent true, parent must not be null, because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_tournament_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break skips the return and falls to the code after the block with id naming the view
    // that was not found; for example a layout lacking rvRoleData reports that id even if tvRole
    // is also absent.
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cardChooseRole;
      CardView cardChooseRole = ViewBindings.findChildViewById(rootView, id);
      if (cardChooseRole == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rvRoleData;
      RecyclerView rvRoleData = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout fails here with ClassCastException after all
      // lookups succeed.
      return new ActivityTournamentOnboardingBinding((LinearLayout) rootView, btnCheck, btnOk,
          cardChooseRole, layBottom, rvRoleData, toolbar, tvHeader, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified name of the id, so the message names the view,
    // not a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
