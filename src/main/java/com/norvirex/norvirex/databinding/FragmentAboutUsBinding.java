/*
 * Holds typed references to the views of the about-us fragment layout, so callers reach each view
 * through a field instead of searching by id. The static inflate method builds the view tree from
 * R.layout.fragment_about_us, attaches it to the parent only if asked, and hands the root to bind.
 * bind looks up each required child by id and passes them all to the constructor, or throws if any
 * lookup fails. The object keeps only final references and no other state, and it changes nothing
 * in the views it holds.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.ExpandableTextView;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

public final class FragmentAboutUsBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind passes the same object here and to
   * scrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Declared as RelativeLayout rather than a button class, and the same holds for btnWhatsApp, so
   * only layout and View methods are available on it.
   */
  @NonNull
  public final RelativeLayout btnCall;

  /**
   * Declared with the TextView class from com.norvirex.android.view, not android.widget.TextView,
   * as are all the other TextView fields here.
   */
  @NonNull
  public final TextView btnContact;

  /**
   * Declared with the Button class from com.norvirex.android.view, not the platform widget.
   */
  @NonNull
  public final Button btnViewHelpVideo;

  @NonNull
  public final RelativeLayout btnWhatsApp;

  @NonNull
  public final CardView cardAbout;

  @NonNull
  public final CardView cardAssociation;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final CardView cardContactHelp;

  @NonNull
  public final CardView cardOfficialInfo;

  @NonNull
  public final CardView cardOrganizer;

  @NonNull
  public final CardView cardQrCode;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final CardView cardTeamInfo;

  @NonNull
  public final CardView cardTournament;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final ImageView imgOrganiserArrow;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final CircleImageView ivAddOvelay;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final LinearLayout layAssociations;

  @NonNull
  public final LinearLayout layOfficialDetail;

  @NonNull
  public final LinearLayout layOrganizerDetail;

  @NonNull
  public final LinearLayout layTeamDetail;

  @NonNull
  public final LinearLayout layTournamentDetail;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final LinearLayout lnrBanners;

  @NonNull
  public final LinearLayout lnrRating;

  /**
   * The same instance as rootView: bind casts the root itself for this field instead of looking up
   * a child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as LollipopFixedWebView, not a TextView, whatever its tv prefix suggests, so callers
   * must use that class's API on it.
   */
  @NonNull
  public final LollipopFixedWebView tvAboutUs;

  @NonNull
  public final TextView tvAboutUsShare;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvEditOfficialInfo;

  @NonNull
  public final TextView tvEditTeamInfo;

  @NonNull
  public final TextView tvEditTournament;

  @NonNull
  public final TextView tvOrganizerLocation;

  @NonNull
  public final TextView tvOrganizerName;

  @NonNull
  public final TextView tvOrganizerTournamentCount;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvTotalRatings;

  @NonNull
  public final TextView txtError;

  /**
   * A nested binding object rather than a View; bind builds it from the child found under
   * R.id.viewEmpty.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  @NonNull
  public final WrapContentViewPager viewPager;

  public FragmentAboutUsBinding(@NonNull NestedScrollView rootView, @NonNull RelativeLayout btnCall,
      @NonNull TextView btnContact, @NonNull Button btnViewHelpVideo,
      @NonNull RelativeLayout btnWhatsApp, @NonNull CardView cardAbout,
      @NonNull CardView cardAssociation, @NonNull CardView cardBanner,
      @NonNull CardView cardContactHelp, @NonNull CardView cardOfficialInfo,
      @NonNull CardView cardOrganizer, @NonNull CardView cardQrCode, @NonNull CardView cardShare,
      @NonNull CardView cardTeamInfo, @NonNull CardView cardTournament,
      @NonNull ExpandableTextView expandTextView, @NonNull ImageView imgOrganiserArrow,
      @NonNull ScrollingPagerIndicator indicator, @NonNull CircleImageView ivAddOvelay,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivFullScreen,
      @NonNull CircleImageView ivImage, @NonNull ImageView ivMore, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivShare, @NonNull ImageView ivTwitter, @NonNull ImageView ivWhatsApp,
      @NonNull LinearLayout layAssociations, @NonNull LinearLayout layOfficialDetail,
      @NonNull LinearLayout layOrganizerDetail, @NonNull LinearLayout layTeamDetail,
      @NonNull LinearLayout layTournamentDetail, @NonNull LinearLayout lnrAboutUs,
      @NonNull LinearLayout lnrBanners, @NonNull LinearLayout lnrRating,
      @NonNull NestedScrollView scrollView, @NonNull LollipopFixedWebView tvAboutUs,
      @NonNull TextView tvAboutUsShare, @NonNull TextView tvCircleOverlayButton,
      @NonNull TextView tvEditOfficialInfo, @NonNull TextView tvEditTeamInfo,
      @NonNull TextView tvEditTournament, @NonNull TextView tvOrganizerLocation,
      @NonNull TextView tvOrganizerName, @NonNull TextView tvOrganizerTournamentCount,
      @NonNull TextView tvRatings, @NonNull TextView tvTotalRatings, @NonNull TextView txtError,
      @NonNull RawEmptyViewBinding viewEmpty, @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnContact = btnContact;
    this.btnViewHelpVideo = btnViewHelpVideo;
    this.btnWhatsApp = btnWhatsApp;
    this.cardAbout = cardAbout;
    this.cardAssociation = cardAssociation;
    this.cardBanner = cardBanner;
    this.cardContactHelp = cardContactHelp;
    this.cardOfficialInfo = cardOfficialInfo;
    this.cardOrganizer = cardOrganizer;
    this.cardQrCode = cardQrCode;
    this.cardShare = cardShare;
    this.cardTeamInfo = cardTeamInfo;
    this.cardTournament = cardTournament;
    this.expandTextView = expandTextView;
    this.imgOrganiserArrow = imgOrganiserArrow;
    this.indicator = indicator;
    this.ivAddOvelay = ivAddOvelay;
    this.ivFacebook = ivFacebook;
    this.ivFullScreen = ivFullScreen;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.ivQrCode = ivQrCode;
    this.ivShare = ivShare;
    this.ivTwitter = ivTwitter;
    this.ivWhatsApp = ivWhatsApp;
    this.layAssociations = layAssociations;
    this.layOfficialDetail = layOfficialDetail;
    this.layOrganizerDetail = layOrganizerDetail;
    this.layTeamDetail = layTeamDetail;
    this.layTournamentDetail = layTournamentDetail;
    this.lnrAboutUs = lnrAboutUs;
    this.lnrBanners = lnrBanners;
    this.lnrRating = lnrRating;
    this.scrollView = scrollView;
    this.tvAboutUs = tvAboutUs;
    this.tvAboutUsShare = tvAboutUsShare;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvEditOfficialInfo = tvEditOfficialInfo;
    this.tvEditTeamInfo = tvEditTeamInfo;
    this.tvEditTournament = tvEditTournament;
    this.tvOrganizerLocation = tvOrganizerLocation;
    this.tvOrganizerName = tvOrganizerName;
    this.tvOrganizerTournamentCount = tvOrganizerTournamentCount;
    this.tvRatings = tvRatings;
    this.tvTotalRatings = tvTotalRatings;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root view, the same object as scrollView.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true and parent is null, the call to parent.addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent without adding it, so the view is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails the same way in
    // both cases.
    return bind(root);
  }

  /**
   * Expects the top view of fragment_about_us; a root that is not a NestedScrollView but holds
   * every id up to lnrRating passes those lookups and then fails with ClassCastException at the
   * scrollView cast, not with the missing-id error.
   */
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the lookup
    // and its id is reported below.
    int id;
    // Every break jumps past this block with id still set to the lookup that failed; the block
    // ends in a return, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found.
      id = R.id.btnCall;
      // findChildViewById is generic and its result is cast to the local's declared type, so a
      // view with the right id but the wrong class raises ClassCastException here rather than the
      // missing-id error below.
      RelativeLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // The lookup uses the resource id btn_contact while the field is named btnContact; renaming
      // the id in the layout means changing this lookup too.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnViewHelpVideo;
      Button btnViewHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHelpVideo == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      RelativeLayout btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.cardAbout;
      CardView cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardAssociation;
      CardView cardAssociation = ViewBindings.findChildViewById(rootView, id);
      if (cardAssociation == null) {
        break missingId;
      }

      id = R.id.cardBanner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.cardContactHelp;
      CardView cardContactHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardContactHelp == null) {
        break missingId;
      }

      id = R.id.cardOfficialInfo;
      CardView cardOfficialInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardOfficialInfo == null) {
        break missingId;
      }

      id = R.id.cardOrganizer;
      CardView cardOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (cardOrganizer == null) {
        break missingId;
      }

      id = R.id.cardQrCode;
      CardView cardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardQrCode == null) {
        break missingId;
      }

      id = R.id.cardShare;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.cardTeamInfo;
      CardView cardTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamInfo == null) {
        break missingId;
      }

      id = R.id.cardTournament;
      CardView cardTournament = ViewBindings.findChildViewById(rootView, id);
      if (cardTournament == null) {
        break missingId;
      }

      // Likewise, the id expand_text_view differs in form from the field name expandTextView.
      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.imgOrganiserArrow;
      ImageView imgOrganiserArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgOrganiserArrow == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAddOvelay;
      CircleImageView ivAddOvelay = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOvelay == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.layAssociations;
      LinearLayout layAssociations = ViewBindings.findChildViewById(rootView, id);
      if (layAssociations == null) {
        break missingId;
      }

      id = R.id.layOfficialDetail;
      LinearLayout layOfficialDetail = ViewBindings.findChildViewById(rootView, id);
      if (layOfficialDetail == null) {
        break missingId;
      }

      id = R.id.layOrganizerDetail;
      LinearLayout layOrganizerDetail = ViewBindings.findChildViewById(rootView, id);
      if (layOrganizerDetail == null) {
        break missingId;
      }

      id = R.id.layTeamDetail;
      LinearLayout layTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (layTeamDetail == null) {
        break missingId;
      }

      id = R.id.layTournamentDetail;
      LinearLayout layTournamentDetail = ViewBindings.findChildViewById(rootView, id);
      if (layTournamentDetail == null) {
        break missingId;
      }

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.lnrBanners;
      LinearLayout lnrBanners = ViewBindings.findChildViewById(rootView, id);
      if (lnrBanners == null) {
        break missingId;
      }

      id = R.id.lnrRating;
      LinearLayout lnrRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      // No lookup and no null check here; id still holds the lnrRating id, but a failure at this
      // step is a ClassCastException, not a break.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvAboutUs;
      LollipopFixedWebView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAboutUsShare;
      TextView tvAboutUsShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsShare == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvEditOfficialInfo;
      TextView tvEditOfficialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOfficialInfo == null) {
        break missingId;
      }

      id = R.id.tvEditTeamInfo;
      TextView tvEditTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTeamInfo == null) {
        break missingId;
      }

      id = R.id.tvEditTournament;
      TextView tvEditTournament = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTournament == null) {
        break missingId;
      }

      id = R.id.tvOrganizerLocation;
      TextView tvOrganizerLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizerLocation == null) {
        break missingId;
      }

      id = R.id.tvOrganizerName;
      TextView tvOrganizerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizerName == null) {
        break missingId;
      }

      id = R.id.tvOrganizerTournamentCount;
      TextView tvOrganizerTournamentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizerTournamentCount == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvTotalRatings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Fetched as a plain View because it is handed to RawEmptyViewBinding.bind instead of being
      // stored directly.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what the constructor receives for viewEmpty;
      // anything RawEmptyViewBinding.bind throws passes straight out of this method.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewPager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position, and many share a type, so swapping
      // two TextViews or two CardViews would still compile but bind each field to the wrong view;
      // rootView is cast again here and lands in both rootView and scrollView.
      return new FragmentAboutUsBinding((NestedScrollView) rootView, btnCall, btnContact,
          btnViewHelpVideo, btnWhatsApp, cardAbout, cardAssociation, cardBanner, cardContactHelp,
          cardOfficialInfo, cardOrganizer, cardQrCode, cardShare, cardTeamInfo, cardTournament,
          expandTextView, imgOrganiserArrow, indicator, ivAddOvelay, ivFacebook, ivFullScreen,
          ivImage, ivMore, ivQrCode, ivShare, ivTwitter, ivWhatsApp, layAssociations,
          layOfficialDetail, layOrganizerDetail, layTeamDetail, layTournamentDetail, lnrAboutUs,
          lnrBanners, lnrRating, scrollView, tvAboutUs, tvAboutUsShare, tvCircleOverlayButton,
          tvEditOfficialInfo, tvEditTeamInfo, tvEditTournament, tvOrganizerLocation,
          tvOrganizerName, tvOrganizerTournamentCount, tvRatings, tvTotalRatings, txtError,
          binding_viewEmpty, viewPager);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry; for
    // example, if ivQrCode was the missing view, id holds R.id.ivQrCode and the name ends in
    // id/ivQrCode.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so a layout change that drops or renames any of these ids
    // fails as soon as bind runs, with a message naming the view, instead of later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
