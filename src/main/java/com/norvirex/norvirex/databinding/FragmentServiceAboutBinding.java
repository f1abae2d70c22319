/*
 * Wraps the views of the fragment_service_about layout in one object so callers reach each child
 * through a typed field instead of repeated ID lookups. `inflate` builds the view tree from the
 * layout, optionally adds it to the given parent, and then passes it to `bind`. `bind` looks up
 * every required child by ID in a fixed order and builds the object only when every lookup
 * succeeds. If any lookup fails, the search stops and a NullPointerException reports the resource
 * name of the first missing ID. Every field is final and set once by the constructor, so one
 * instance always refers to the single view tree it was built from.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentServiceAboutBinding {
  /**
   * The layout's top-level view. `bind` casts the view it receives to RelativeLayout and stores it
   * here, so this is the same object that was passed to `bind`.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Uses the project's own TextView class from com.norvirex.android.view, not
   * android.widget.TextView, as do the other TextView fields below.
   */
  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CardView cardCertificate;

  @NonNull
  public final AppCompatImageView ivCertificate;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout latDateScoring;

  @NonNull
  public final LinearLayout layoutBattingStyle;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutPlayingRole;

  @NonNull
  public final LinearLayout layoutScoringQuality;

  /**
   * Named after the lnrLinks ID. It is bound the same way as the layout fields above it and gets
   * no special handling here.
   */
  @NonNull
  public final LinearLayout lnrLinks;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvLastDateScoring;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvSQS;

  @NonNull
  public final TextView tvSQSTitle;

  @NonNull
  public final TextView tvTitleDOB;

  @NonNull
  public final TextView tvTitleExperience;

  @NonNull
  public final TextView tvTitleLastDateOfScoring;

  /**
   * Declared with the LollipopFixedWebView type, so the view carrying the webViewAbout ID must be
   * an instance of that class for the assignment in `bind` to hold.
   */
  @NonNull
  public final LollipopFixedWebView webViewAbout;

  public FragmentServiceAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnContact,
      @NonNull CardView cardCertificate, @NonNull AppCompatImageView ivCertificate,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivHelp, @NonNull ImageView ivYoutube,
      @NonNull LinearLayout latDateScoring, @NonNull LinearLayout layoutBattingStyle,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutPlayingRole,
      @NonNull LinearLayout layoutScoringQuality, @NonNull LinearLayout lnrLinks,
      @NonNull LinearLayout mainLinear, @NonNull TextView tvCharges, @NonNull TextView tvExperience,
      @NonNull TextView tvInfoMsg, @NonNull TextView tvLastDateScoring, @NonNull TextView tvLocation,
      @NonNull TextView tvMatches, @NonNull TextView tvSQS, @NonNull TextView tvSQSTitle,
      @NonNull TextView tvTitleDOB, @NonNull TextView tvTitleExperience,
      @NonNull TextView tvTitleLastDateOfScoring, @NonNull LollipopFixedWebView webViewAbout) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.cardCertificate = cardCertificate;
    this.ivCertificate = ivCertificate;
    this.ivFacebook = ivFacebook;
    this.ivHelp = ivHelp;
    this.ivYoutube = ivYoutube;
    this.latDateScoring = latDateScoring;
    this.layoutBattingStyle = layoutBattingStyle;
    this.layoutLocation = layoutLocation;
    this.layoutPlayingRole = layoutPlayingRole;
    this.layoutScoringQuality = layoutScoringQuality;
    this.lnrLinks = lnrLinks;
    this.mainLinear = mainLinear;
    this.tvCharges = tvCharges;
    this.tvExperience = tvExperience;
    this.tvInfoMsg = tvInfoMsg;
    this.tvLastDateScoring = tvLastDateScoring;
    this.tvLocation = tvLocation;
    this.tvMatches = tvMatches;
    this.tvSQS = tvSQS;
    this.tvSQSTitle = tvSQSTitle;
    this.tvTitleDOB = tvTitleDOB;
    this.tvTitleExperience = tvTitleExperience;
    this.tvTitleLastDateOfScoring = tvTitleLastDateOfScoring;
    this.webViewAbout = webViewAbout;
  }

  /**
   * Returns the stored root: the view produced by `inflate`, or the one handed to `bind`.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes `parent` with attachToRoot set to false. The parent is then used only to build layout
    // parameters for the new root, and attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_service_about, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable annotation, or
    // the `addView` call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so if a child is missing, the exception is thrown while the
    // new root is already inside `parent`.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceAboutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // The variable `id` always holds the ID of the lookup most recently tried, so after a break it
    // names the first missing view. For example, if btnContact and cardCertificate are found but
    // ivCertificate is not, `id` equals R.id.ivCertificate when control leaves the block.
    missingId: {
      id = R.id.btnContact;
      // `ViewBindings.findChildViewById` searches beneath `rootView` for the ID and returns null
      // when nothing matches. The null check that follows turns that result into the break.
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.cardCertificate;
      CardView cardCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cardCertificate == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      AppCompatImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.latDateScoring;
      LinearLayout latDateScoring = ViewBindings.findChildViewById(rootView, id);
      if (latDateScoring == null) {
        break missingId;
      }

      id = R.id.layoutBattingStyle;
      LinearLayout layoutBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattingStyle == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutPlayingRole;
      LinearLayout layoutPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayingRole == null) {
        break missingId;
      }

      id = R.id.layoutScoringQuality;
      LinearLayout layoutScoringQuality = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoringQuality == null) {
        break missingId;
      }

      id = R.id.lnrLinks;
      LinearLayout lnrLinks = ViewBindings.findChildViewById(rootView, id);
      if (lnrLinks == null) {
        break missingId;
      }

      // The resource ID here is main_linear, while the field it fills is mainLinear. Renaming
      // either one does not update the other.
      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvLastDateScoring;
      TextView tvLastDateScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDateScoring == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvSQS;
      TextView tvSQS = ViewBindings.findChildViewById(rootView, id);
      if (tvSQS == null) {
        break missingId;
      }

      id = R.id.tvSQSTitle;
      TextView tvSQSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSQSTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDOB;
      TextView tvTitleDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDOB == null) {
        break missingId;
      }

      id = R.id.tvTitleExperience;
      TextView tvTitleExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExperience == null) {
        break missingId;
      }

      id = R.id.tvTitleLastDateOfScoring;
      TextView tvTitleLastDateOfScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastDateOfScoring == null) {
        break missingId;
      }

      id = R.id.webViewAbout;
      LollipopFixedWebView webViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (webViewAbout == null) {
        break missingId;
      }

      // Reached only when all lookups returned views. The cast throws ClassCastException if the
      // root is not a RelativeLayout, even though every child was found.
      return new FragmentServiceAboutBinding((RelativeLayout) rootView, btnContact, cardCertificate,
          ivCertificate, ivFacebook, ivHelp, ivYoutube, latDateScoring, layoutBattingStyle,
          layoutLocation, layoutPlayingRole, layoutScoringQuality, lnrLinks, mainLinear, tvCharges,
          tvExperience, tvInfoMsg, tvLastDateScoring, tvLocation, tvMatches, tvSQS, tvSQSTitle,
          tvTitleDOB, tvTitleExperience, tvTitleLastDateOfScoring, webViewAbout);
    }
    // Reached only through a break. `getResourceName` turns the integer ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
