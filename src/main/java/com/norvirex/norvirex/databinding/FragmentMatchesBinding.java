/*
 * Holds typed references to the views of the fragment_matches layout so callers can reach them
 * without repeated id lookups. Callers get an instance either from inflate, which builds the
 * layout and passes its root to bind, or by calling bind directly on a root that is already
 * inflated. bind looks up each required child id in a fixed order and wraps the included
 * empty-state view in its own nested binding. It then either returns a fully populated binding or
 * throws, naming the first id it could not find. Every field is final and set once in the
 * constructor, so the references never change after construction.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentMatchesBinding {
  /**
   * The top view of the inflated layout; bind casts whatever root it receives to LinearLayout, so
   * the root element of the layout must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btnShare;

  /**
   * Filled from the id card_top, while cardTop1 below comes from the id cardTop; the field names
   * do not follow the ids one to one, so check bind before renaming either.
   */
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardTop1;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrBottomNudge;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerFilterTeam;

  @NonNull
  public final TextView tvBottomNudgeMessage;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  /**
   * A nested binding rather than a plain view: bind finds the included view by viewEmpty and hands
   * it to RawEmptyViewActionBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public FragmentMatchesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeam,
      @NonNull Button btnDone, @NonNull TextView btnShare, @NonNull CardView cardTop,
      @NonNull CardView cardTop1, @NonNull FrameLayout layContainer,
      @NonNull ViewPager leaderPager, @NonNull LinearLayout lnrBottomNudge,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMatches,
      @NonNull Spinner spinnerFilter, @NonNull Spinner spinnerFilterTeam,
      @NonNull TextView tvBottomNudgeMessage, @NonNull TextView tvTopTitle, @NonNull TextView txtError,
      @NonNull TextView txtFielder1, @NonNull TextView txtFielder2,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnDone = btnDone;
    this.btnShare = btnShare;
    this.cardTop = cardTop;
    this.cardTop1 = cardTop1;
    this.layContainer = layContainer;
    this.leaderPager = leaderPager;
    this.lnrBottomNudge = lnrBottomNudge;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.tvBottomNudgeMessage = tvBottomNudgeMessage;
    this.tvTopTitle = tvTopTitle;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_matches and binds it in one step; when attachToParent is true, parent must
   * be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so it returns the inflated root
    // itself rather than parent, while parent still supplies layout parameters; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null check breaks out of this labelled block, skipping the return and falling through
    // to the throw with id still set to the view that was missing; only a run where all lookups
    // succeed reaches the constructor call.
    missingId: {
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTop1 == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnrBottomNudge;
      LinearLayout lnrBottomNudge = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomNudge == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTeam;
      Spinner spinnerFilterTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTeam == null) {
        break missingId;
      }

      id = R.id.tvBottomNudgeMessage;
      TextView tvBottomNudgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNudgeMessage == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_fielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      // Fetched as a plain View because it is turned into its own binding on the next step instead
      // of being stored directly.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The cast is unchecked, so a root that is not a LinearLayout fails with ClassCastException
      // rather than the missing-view exception.
      return new FragmentMatchesBinding((LinearLayout) rootView, btnAddTeam, btnDone, btnShare,
          cardTop, cardTop1, layContainer, leaderPager, lnrBottomNudge, progressBar, rvMatches,
          spinnerFilter, spinnerFilterTeam, tvBottomNudgeMessage, tvTopTitle, txtError, txtFielder1,
          txtFielder2, binding_viewEmpty);
    }
    // getResourceName gives the full package:type/entry name, so if txtError were absent the
    // message would end with id/txtError; throwing here means callers never receive a half-filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
