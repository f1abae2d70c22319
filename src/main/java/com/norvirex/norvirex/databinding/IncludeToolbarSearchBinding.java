/*
 * Binds an included search toolbar whose root is a LinearLayout. bind finds five required children
 * by id, treats the root itself as the search container, then finds the text switcher and builds
 * the binding. There is no inflate method, so callers must pass a root that has already been
 * inflated.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public final class IncludeToolbarSearchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText edtToolSearch;

  @NonNull
  public final AppCompatImageView imgToolBack;

  @NonNull
  public final ImageView imgToolCross;

  /**
   * Always the same object as rootView; bind fills it from the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextSwitcher textSwitchesStatement;

  public IncludeToolbarSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeam,
      @NonNull CardView card, @NonNull EditText edtToolSearch,
      @NonNull AppCompatImageView imgToolBack, @NonNull ImageView imgToolCross,
      @NonNull LinearLayout searchView, @NonNull TextSwitcher textSwitchesStatement) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.card = card;
    this.edtToolSearch = edtToolSearch;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.searchView = searchView;
    this.textSwitchesStatement = textSwitchesStatement;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarSearchBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each lookup records its id first. If edtToolSearch and textSwitchesStatement are both
    // absent, the error names edtToolSearch, the earlier of the two.
    missingId: {
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edtToolSearch;
      EditText edtToolSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolSearch == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      AppCompatImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      // There is no lookup here because the root is the search container, and the cast throws
      // ClassCastException if the root is not a LinearLayout. id stays at R.id.imgToolCross, but
      // no break can happen before the next assignment.
      LinearLayout searchView = (LinearLayout) rootView;

      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and searchView end up holding one object.
      return new IncludeToolbarSearchBinding((LinearLayout) rootView, btnAddTeam, card,
          edtToolSearch, imgToolBack, imgToolCross, searchView, textSwitchesStatement);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
