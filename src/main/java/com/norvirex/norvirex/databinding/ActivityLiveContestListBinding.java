/*
 * Binds the activity_live_contest_list layout, a LinearLayout root with two cards, their images,
 * several text views and two nested linear layouts. inflate inflates the layout and hands its root
 * to bind, which checks ten required child views in order. bind throws on the first one that is
 * missing and builds the binding only once all are found. Some layout IDs use underscores, for
 * example btn_contact and lnr_btm, and they map to camelCase field names.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityLiveContestListBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the library TextView, matching what bind assigns from the btn_contact lookup, so
   * callers get text view methods rather than a Button.
   */
  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CardView cardMonthlyScorer;

  @NonNull
  public final CardView cardReferAndEarn;

  @NonNull
  public final ImageView imgMonthlyScorer;

  @NonNull
  public final ImageView imgReferAndEarn;

  @NonNull
  public final LinearLayout layPlayer;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvScorerTitle;

  @NonNull
  public final TextView txtTourTitle;

  public ActivityLiveContestListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContact, @NonNull CardView cardMonthlyScorer,
      @NonNull CardView cardReferAndEarn, @NonNull ImageView imgMonthlyScorer,
      @NonNull ImageView imgReferAndEarn, @NonNull LinearLayout layPlayer,
      @NonNull LinearLayout lnrBtm, @NonNull TextView tvPlayerTitle,
      @NonNull TextView tvScorerTitle, @NonNull TextView txtTourTitle) {
    // Stores references only; the constructor does no lookups or null checks of its own, so it
    // relies on bind or the caller to pass views that actually exist.
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.cardMonthlyScorer = cardMonthlyScorer;
    this.cardReferAndEarn = cardReferAndEarn;
    this.imgMonthlyScorer = imgMonthlyScorer;
    this.imgReferAndEarn = imgReferAndEarn;
    this.layPlayer = layPlayer;
    this.lnrBtm = lnrBtm;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvScorerTitle = tvScorerTitle;
    this.txtTourTitle = txtTourTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveContestListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied and nothing is attached; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveContestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so it returns the layout root; when attachToParent is
    // true the root is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_live_contest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveContestListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view, and the
    // code after the block turns it into an exception.
    missingId: {
      // This layout ID is written with an underscore while the field is btnContact; a change to
      // the layout ID must be matched here and on the other underscore IDs below.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.cardMonthlyScorer;
      CardView cardMonthlyScorer = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthlyScorer == null) {
        break missingId;
      }

      id = R.id.cardReferAndEarn;
      CardView cardReferAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (cardReferAndEarn == null) {
        break missingId;
      }

      id = R.id.imgMonthlyScorer;
      ImageView imgMonthlyScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthlyScorer == null) {
        break missingId;
      }

      id = R.id.imgReferAndEarn;
      ImageView imgReferAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (imgReferAndEarn == null) {
        break missingId;
      }

      id = R.id.layPlayer;
      LinearLayout layPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layPlayer == null) {
        break missingId;
      }

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.tvPlayerTitle;
      TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tvScorerTitle;
      TextView tvScorerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerTitle == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLiveContestListBinding((LinearLayout) rootView, btnContact,
          cardMonthlyScorer, cardReferAndEarn, imgMonthlyScorer, imgReferAndEarn, layPlayer,
          lnrBtm, tvPlayerTitle, tvScorerTitle, txtTourTitle);
    }
    // If for example lnr_btm is missing, lookups stop there and the message ends with its resource
    // name in the form package:id/lnr_btm, so the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
