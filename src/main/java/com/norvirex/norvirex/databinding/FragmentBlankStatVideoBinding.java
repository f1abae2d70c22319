/*
 * Wraps the stat video layout, a NestedScrollView root holding a YouTube player view, a language
 * spinner, two action buttons and two text views. inflate builds the layout unattached and then
 * calls bind. bind finds eight children by id in a fixed order, throws a NullPointerException
 * naming the first id it cannot find, and otherwise passes them, with the cast root, to the
 * constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentBlankStatVideoBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnActionPrimary;

  @NonNull
  public final Button btnActionSecondary;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final LinearLayout layLang;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNote;

  /**
   * YouTube player view found under R.id.youTubePlayerView. The binding does nothing with it
   * beyond holding the reference.
   */
  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Stores references only; bind supplies views proven to exist under their ids.
   */
  public FragmentBlankStatVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnActionPrimary, @NonNull Button btnActionSecondary,
      @NonNull CardView cardPlayer, @NonNull LinearLayout layLang, @NonNull Spinner spinnerLanguage,
      @NonNull TextView tvDetail, @NonNull TextView tvNote,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.cardPlayer = cardPlayer;
    this.layLang = layLang;
    this.spinnerLanguage = spinnerLanguage;
    this.tvDetail = tvDetail;
    this.tvNote = tvNote;
    this.youTubePlayerView = youTubePlayerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because it receives the root via addView.
   * The result always binds the inflated root, never parent.
   */
  @NonNull
  public static FragmentBlankStatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blank_stat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankStatVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each step records id before the lookup, so a break leaves id on the view that was missing.
      // If spinnerLanguage and tvNote were both absent, spinnerLanguage is reported and tvNote is
      // never searched for.
      id = R.id.btnActionPrimary;
      Button btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      Button btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.cardPlayer;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.layLang;
      LinearLayout layLang = ViewBindings.findChildViewById(rootView, id);
      if (layLang == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // All eight views exist at this point. The NestedScrollView cast throws a ClassCastException
      // if the layout's top element has another type.
      return new FragmentBlankStatVideoBinding((NestedScrollView) rootView, btnActionPrimary,
          btnActionSecondary, cardPlayer, layLang, spinnerLanguage, tvDetail, tvNote,
          youTubePlayerView);
    }
    // Maps the int id of the failed lookup to its full resource name, so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
