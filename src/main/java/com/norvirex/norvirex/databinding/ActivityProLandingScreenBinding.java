/*
 * Holds typed references to the ID'd views of the activity_pro_landing_screen layout, so screen
 * code can reach them without doing its own lookups. An instance comes from one of the inflate
 * methods, which build the tree from that layout resource and pass its root to bind, or from
 * calling bind directly on a tree that already exists. bind resolves each ID under the root, wraps
 * the included no-internet block in its own binding object, and hands everything to the
 * constructor, which only stores the references. If any ID is absent, bind throws before an
 * instance exists, so an instance made by bind never holds a null view. The root itself must be a
 * CoordinatorLayout, because bind casts it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * All fields are public and final and are set once in the constructor, so pointing a field at a
 * different view means building a new binding, not assigning.
 */
public final class ActivityProLandingScreenBinding {
  /**
   * Root of the bound tree. bind fills it by casting the view it is given, so the layout's
   * top-level element has to be a CoordinatorLayout or a subclass. Every other field was found by
   * searching beneath this view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * appBarLayout, collapsingToolbar, toolbar and nestedScrollView are stored as separate fields.
   * This class does not connect them to each other; it only stores them.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This Button, and every other field typed Button, is the Button imported from the view package
   * above, not android.widget.Button. The layout element with this ID must be that class or a
   * subclass, or bind fails at the assignment with ClassCastException.
   */
  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final Button btnBottomUpgradePro;

  /**
   * Despite the btn prefix this field is a TextView, as is btnHistory. Changing its type means
   * changing the layout element, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final TextView btnCancelSubscription;

  @NonNull
  public final Button btnClaimTShirt;

  @NonNull
  public final Button btnFeedBackCardSubmit;

  @NonNull
  public final Button btnHeaderUpgrade;

  /**
   * Also a TextView. Click listeners can still be set on it, because setOnClickListener belongs to
   * View.
   */
  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final Button btnLiveStreaming;

  @NonNull
  public final Button btnMyInsights;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final Button btnVisitProClub;

  @NonNull
  public final Button btnVisitTDR;

  @NonNull
  public final CardView cardBecomePro;

  @NonNull
  public final CardView cardGroundInsights;

  @NonNull
  public final CardView cardMatchInsights;

  /**
   * cardMyInsight and cardMyInsights are two distinct IDs and two distinct CardViews. bind
   * requires both, so removing either from the layout breaks binding even if the other remains.
   */
  @NonNull
  public final CardView cardMyInsight;

  @NonNull
  public final CardView cardMyInsights;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CardView cardPlayerInsights;

  @NonNull
  public final CardView cardRenew;

  @NonNull
  public final CardView cardTeamInsights;

  @NonNull
  public final CardView cardTournamentInsights;

  @NonNull
  public final CardView cardUpgrade;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * EditText is the class imported from the view package, not the platform widget. The element
   * with this ID must match it.
   */
  @NonNull
  public final EditText edtFeedBack;

  @NonNull
  public final ImageView imgAdsFree;

  @NonNull
  public final ImageView imgBgGraphic;

  @NonNull
  public final ImageView imgClaimed;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgHighlights;

  /**
   * Declared as AppCompatImageView, unlike the plain ImageView fields around it. The element must
   * be that class or a subclass, and AppCompat-specific calls can be made on the field without a
   * cast.
   */
  @NonNull
  public final AppCompatImageView imgLiveStreaming;

  /**
   * CircleImageView from the view package. Nothing in this class sets its image; bind only stores
   * it.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final AppCompatImageView imgProClub;

  @NonNull
  public final AppCompatImageView imgProTypeTag;

  @NonNull
  public final AppCompatImageView imgTDR;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final AppCompatImageView ivPromotionalBanner;

  @NonNull
  public final LinearLayout layBilling;

  @NonNull
  public final LinearLayout layGoProCardPrice;

  /**
   * This is not a view but the nested binding for the included no-internet block. bind finds that
   * block's root by ID and wraps it, so the block's child views are reached through this object's
   * own fields.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrActivated;

  @NonNull
  public final LinearLayout lnrBottomUpgradePro;

  @NonNull
  public final LinearLayout lnrCardAdsFree;

  @NonNull
  public final LinearLayout lnrCardClaimTShirt;

  @NonNull
  public final LinearLayout lnrCardHighlights;

  @NonNull
  public final LinearLayout lnrCardLimitedOffer;

  @NonNull
  public final LinearLayout lnrCardLiveStreaming;

  @NonNull
  public final LinearLayout lnrCardPartners;

  @NonNull
  public final LinearLayout lnrExpired;

  @NonNull
  public final LinearLayout lnrFirstRow;

  @NonNull
  public final LinearLayout lnrProButtons;

  @NonNull
  public final LinearLayout lnrProClub;

  @NonNull
  public final LinearLayout lnrProDateDetails;

  @NonNull
  public final LinearLayout lnrProLine;

  @NonNull
  public final LinearLayout lnrTDR;

  @NonNull
  public final LinearLayout lnrUserInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * CircleIndicator from the util package. This class does not attach it to viewPagerTshirt or to
   * anything else; it only stores both.
   */
  @NonNull
  public final CircleIndicator pagerTshirtIndicator;

  @NonNull
  public final RelativeLayout rlHeaderPart;

  @NonNull
  public final RelativeLayout rlUserImage;

  /**
   * Typed LinearLayout despite its rlt prefix, whereas rlHeaderPart, rlUserImage and the rtl
   * fields are RelativeLayout. The field type follows the layout element, not the name.
   */
  @NonNull
  public final LinearLayout rltGoPro;

  @NonNull
  public final RelativeLayout rtlCricInsights;

  @NonNull
  public final RelativeLayout rtlFeedBackCard;

  /**
   * Nothing in this class sets an adapter on rvDevices, rvLimitedOffers or rvPartners. bind only
   * stores them.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final RecyclerView rvLimitedOffers;

  @NonNull
  public final RecyclerView rvPartners;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar. It is the type that
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvActiveDevices;

  @NonNull
  public final TextView tvAdsFreeCardDesc;

  @NonNull
  public final TextView tvAdsFreeCardFooter;

  @NonNull
  public final TextView tvAdsFreeCardTitle;

  /**
   * Typed Button despite the tv prefix, like every other CardUpgrade field and
   * tvLimitedOfferUpgrade. The field, the constructor parameter and the local in bind carry the
   * same type, and all three must change together.
   */
  @NonNull
  public final Button tvAdsFreeCardUpgrade;

  @NonNull
  public final TextView tvBillingDate;

  @NonNull
  public final TextView tvCardCricInsightsDesc;

  @NonNull
  public final TextView tvCardCricInsightsTitle;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvClaimTShirtCardDesc;

  @NonNull
  public final TextView tvClaimTShirtCardFooter;

  @NonNull
  public final TextView tvClaimTShirtCardTitle;

  @NonNull
  public final Button tvClaimTShirtCardUpgrade;

  @NonNull
  public final TextView tvDeviceNote;

  @NonNull
  public final TextView tvEditFeedBack;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvFeedBackCardTitle;

  @NonNull
  public final TextView tvGoProCardPrice1;

  @NonNull
  public final TextView tvGoProCardPrice2;

  @NonNull
  public final TextView tvGoProCardTitle;

  @NonNull
  public final TextView tvGoProCardUnit1;

  @NonNull
  public final TextView tvGoProCardUnit2;

  @NonNull
  public final TextView tvGroundInsights;

  @NonNull
  public final TextView tvHeaderRenew;

  @NonNull
  public final TextView tvHelpVideo;

  @NonNull
  public final TextView tvHighlightsCardDesc;

  @NonNull
  public final TextView tvHighlightsCardFooter;

  @NonNull
  public final TextView tvHighlightsCardTitle;

  /**
   * This spelling is shared with the R.id constant that bind looks up. Renaming the ID in the
   * layout changes that constant, so the lookup, the local and this field must be renamed with it.
   */
  @NonNull
  public final Button tvHighlightseCardUpgrade;

  @NonNull
  public final TextView tvLimitedOfferCardTitle;

  @NonNull
  public final Button tvLimitedOfferUpgrade;

  @NonNull
  public final TextView tvLimitedOffersCardFooter;

  @NonNull
  public final TextView tvLiveStreamingCardDesc;

  @NonNull
  public final TextView tvLiveStreamingCardFooter;

  @NonNull
  public final TextView tvLiveStreamingCardTitle;

  @NonNull
  public final Button tvLiveStreamingCardUpgrade;

  @NonNull
  public final TextView tvMatchInsight;

  @NonNull
  public final TextView tvMyCricketProfile;

  @NonNull
  public final TextView tvMyInsights;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPartnerCardDesc;

  @NonNull
  public final TextView tvPartnerCardFooter;

  @NonNull
  public final TextView tvPartnerCardTitle;

  @NonNull
  public final Button tvPartnerCardUpgrade;

  @NonNull
  public final TextView tvPlanActivatedOn;

  @NonNull
  public final TextView tvPlanExpiredOn;

  @NonNull
  public final TextView tvPlayerInsights;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvProCardDescription;

  @NonNull
  public final TextView tvProClubCardDesc;

  @NonNull
  public final TextView tvProClubCardTitle;

  @NonNull
  public final TextView tvRenewText;

  @NonNull
  public final TextView tvTDRCardDesc;

  @NonNull
  public final TextView tvTDRCardFooter;

  @NonNull
  public final TextView tvTDRCardTitle;

  @NonNull
  public final TextView tvTeamInsights;

  @NonNull
  public final TextView tvTournamentInsights;

  /**
   * Last field and last constructor parameter. bind resolves it last, so it is reported as missing
   * only if every earlier lookup succeeded.
   */
  @NonNull
  public final ViewPager viewPagerTshirt;

  public ActivityProLandingScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBecomePro,
      @NonNull Button btnBottomUpgradePro, @NonNull TextView btnCancelSubscription,
      @NonNull Button btnClaimTShirt, @NonNull Button btnFeedBackCardSubmit,
      @NonNull Button btnHeaderUpgrade, @NonNull TextView btnHistory,
      @NonNull Button btnLiveStreaming, @NonNull Button btnMyInsights, @NonNull Button btnRenew,
      @NonNull Button btnUpgrade, @NonNull Button btnVisitProClub, @NonNull Button btnVisitTDR,
      @NonNull CardView cardBecomePro, @NonNull CardView cardGroundInsights,
      @NonNull CardView cardMatchInsights, @NonNull CardView cardMyInsight,
      @NonNull CardView cardMyInsights, @NonNull CardView cardPartner,
      @NonNull CardView cardPlayerInsights, @NonNull CardView cardRenew,
      @NonNull CardView cardTeamInsights, @NonNull CardView cardTournamentInsights,
      @NonNull CardView cardUpgrade, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull EditText edtFeedBack, @NonNull ImageView imgAdsFree, @NonNull ImageView imgBgGraphic,
      @NonNull ImageView imgClaimed, @NonNull ImageView imgDivider, @NonNull ImageView imgHighlights,
      @NonNull AppCompatImageView imgLiveStreaming, @NonNull CircleImageView imgPlayer,
      @NonNull ImageView imgPremiumIcon, @NonNull AppCompatImageView imgProClub,
      @NonNull AppCompatImageView imgProTypeTag, @NonNull AppCompatImageView imgTDR,
      @NonNull ImageView ivCamera, @NonNull ImageView ivProTag,
      @NonNull AppCompatImageView ivPromotionalBanner, @NonNull LinearLayout layBilling,
      @NonNull LinearLayout layGoProCardPrice,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrActivated,
      @NonNull LinearLayout lnrBottomUpgradePro, @NonNull LinearLayout lnrCardAdsFree,
      @NonNull LinearLayout lnrCardClaimTShirt, @NonNull LinearLayout lnrCardHighlights,
      @NonNull LinearLayout lnrCardLimitedOffer, @NonNull LinearLayout lnrCardLiveStreaming,
      @NonNull LinearLayout lnrCardPartners, @NonNull LinearLayout lnrExpired,
      @NonNull LinearLayout lnrFirstRow, @NonNull LinearLayout lnrProButtons,
      @NonNull LinearLayout lnrProClub, @NonNull LinearLayout lnrProDateDetails,
      @NonNull LinearLayout lnrProLine, @NonNull LinearLayout lnrTDR,
      @NonNull LinearLayout lnrUserInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull CircleIndicator pagerTshirtIndicator, @NonNull RelativeLayout rlHeaderPart,
      @NonNull RelativeLayout rlUserImage, @NonNull LinearLayout rltGoPro,
      @NonNull RelativeLayout rtlCricInsights, @NonNull RelativeLayout rtlFeedBackCard,
      @NonNull RecyclerView rvDevices, @NonNull RecyclerView rvLimitedOffers,
      @NonNull RecyclerView rvPartners, @NonNull Toolbar toolbar,
      @NonNull TextView tvActivatedDate, @NonNull TextView tvActiveDevices,
      @NonNull TextView tvAdsFreeCardDesc, @NonNull TextView tvAdsFreeCardFooter,
      @NonNull TextView tvAdsFreeCardTitle, @NonNull Button tvAdsFreeCardUpgrade,
      @NonNull TextView tvBillingDate, @NonNull TextView tvCardCricInsightsDesc,
      @NonNull TextView tvCardCricInsightsTitle, @NonNull TextView tvCircleOverlayButton,
      @NonNull TextView tvClaimTShirtCardDesc, @NonNull TextView tvClaimTShirtCardFooter,
      @NonNull TextView tvClaimTShirtCardTitle, @NonNull Button tvClaimTShirtCardUpgrade,
      @NonNull TextView tvDeviceNote, @NonNull TextView tvEditFeedBack,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvFeedBack,
      @NonNull TextView tvFeedBackCardTitle, @NonNull TextView tvGoProCardPrice1,
      @NonNull TextView tvGoProCardPrice2, @NonNull TextView tvGoProCardTitle,
      @NonNull TextView tvGoProCardUnit1, @NonNull TextView tvGoProCardUnit2,
      @NonNull TextView tvGroundInsights, @NonNull TextView tvHeaderRenew,
      @NonNull TextView tvHelpVideo, @NonNull TextView tvHighlightsCardDesc,
      @NonNull TextView tvHighlightsCardFooter, @NonNull TextView tvHighlightsCardTitle,
      @NonNull Button tvHighlightseCardUpgrade, @NonNull TextView tvLimitedOfferCardTitle,
      @NonNull Button tvLimitedOfferUpgrade, @NonNull TextView tvLimitedOffersCardFooter,
      @NonNull TextView tvLiveStreamingCardDesc, @NonNull TextView tvLiveStreamingCardFooter,
      @NonNull TextView tvLiveStreamingCardTitle, @NonNull Button tvLiveStreamingCardUpgrade,
      @NonNull TextView tvMatchInsight, @NonNull TextView tvMyCricketProfile,
      @NonNull TextView tvMyInsights, @NonNull TextView tvOr, @NonNull TextView tvPartnerCardDesc,
      @NonNull TextView tvPartnerCardFooter, @NonNull TextView tvPartnerCardTitle,
      @NonNull Button tvPartnerCardUpgrade, @NonNull TextView tvPlanActivatedOn,
      @NonNull TextView tvPlanExpiredOn, @NonNull TextView tvPlayerInsights,
      @NonNull TextView tvPlayerName, @NonNull TextView tvProCardDescription,
      @NonNull TextView tvProClubCardDesc, @NonNull TextView tvProClubCardTitle,
      @NonNull TextView tvRenewText, @NonNull TextView tvTDRCardDesc,
      @NonNull TextView tvTDRCardFooter, @NonNull TextView tvTDRCardTitle,
      @NonNull TextView tvTeamInsights, @NonNull TextView tvTournamentInsights,
      @NonNull ViewPager viewPagerTshirt) {
    // rootView is kept exactly as passed, and getRoot later returns this same object.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBecomePro = btnBecomePro;
    this.btnBottomUpgradePro = btnBottomUpgradePro;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnClaimTShirt = btnClaimTShirt;
    this.btnFeedBackCardSubmit = btnFeedBackCardSubmit;
    this.btnHeaderUpgrade = btnHeaderUpgrade;
    this.btnHistory = btnHistory;
    this.btnLiveStreaming = btnLiveStreaming;
    this.btnMyInsights = btnMyInsights;
    this.btnRenew = btnRenew;
    this.btnUpgrade = btnUpgrade;
    this.btnVisitProClub = btnVisitProClub;
    this.btnVisitTDR = btnVisitTDR;
    this.cardBecomePro = cardBecomePro;
    this.cardGroundInsights = cardGroundInsights;
    this.cardMatchInsights = cardMatchInsights;
    this.cardMyInsight = cardMyInsight;
    this.cardMyInsights = cardMyInsights;
    this.cardPartner = cardPartner;
    this.cardPlayerInsights = cardPlayerInsights;
    this.cardRenew = cardRenew;
    this.cardTeamInsights = cardTeamInsights;
    this.cardTournamentInsights = cardTournamentInsights;
    this.cardUpgrade = cardUpgrade;
    this.collapsingToolbar = collapsingToolbar;
    this.edtFeedBack = edtFeedBack;
    this.imgAdsFree = imgAdsFree;
    this.imgBgGraphic = imgBgGraphic;
    this.imgClaimed = imgClaimed;
    this.imgDivider = imgDivider;
    this.imgHighlights = imgHighlights;
    this.imgLiveStreaming = imgLiveStreaming;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.imgProClub = imgProClub;
    this.imgProTypeTag = imgProTypeTag;
    this.imgTDR = imgTDR;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.ivPromotionalBanner = ivPromotionalBanner;
    this.layBilling = layBilling;
    this.layGoProCardPrice = layGoProCardPrice;
    // Stores the nested binding object rather than a View. Code reaches the included block's views
    // through it.
    this.layoutNoInternet = layoutNoInternet;
    this.lnrActivated = lnrActivated;
    this.lnrBottomUpgradePro = lnrBottomUpgradePro;
    this.lnrCardAdsFree = lnrCardAdsFree;
    this.lnrCardClaimTShirt = lnrCardClaimTShirt;
    this.lnrCardHighlights = lnrCardHighlights;
    this.lnrCardLimitedOffer = lnrCardLimitedOffer;
    this.lnrCardLiveStreaming = lnrCardLiveStreaming;
    this.lnrCardPartners = lnrCardPartners;
    this.lnrExpired = lnrExpired;
    this.lnrFirstRow = lnrFirstRow;
    this.lnrProButtons = lnrProButtons;
    this.lnrProClub = lnrProClub;
    this.lnrProDateDetails = lnrProDateDetails;
    this.lnrProLine = lnrProLine;
    this.lnrTDR = lnrTDR;
    this.lnrUserInfo = lnrUserInfo;
    this.nestedScrollView = nestedScrollView;
    this.pagerTshirtIndicator = pagerTshirtIndicator;
    this.rlHeaderPart = rlHeaderPart;
    this.rlUserImage = rlUserImage;
    this.rltGoPro = rltGoPro;
    this.rtlCricInsights = rtlCricInsights;
    this.rtlFeedBackCard = rtlFeedBackCard;
    this.rvDevices = rvDevices;
    this.rvLimitedOffers = rvLimitedOffers;
    this.rvPartners = rvPartners;
    this.toolbar = toolbar;
    this.tvActivatedDate = tvActivatedDate;
    this.tvActiveDevices = tvActiveDevices;
    this.tvAdsFreeCardDesc = tvAdsFreeCardDesc;
    this.tvAdsFreeCardFooter = tvAdsFreeCardFooter;
    this.tvAdsFreeCardTitle = tvAdsFreeCardTitle;
    this.tvAdsFreeCardUpgrade = tvAdsFreeCardUpgrade;
    this.tvBillingDate = tvBillingDate;
    this.tvCardCricInsightsDesc = tvCardCricInsightsDesc;
    this.tvCardCricInsightsTitle = tvCardCricInsightsTitle;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvClaimTShirtCardDesc = tvClaimTShirtCardDesc;
    this.tvClaimTShirtCardFooter = tvClaimTShirtCardFooter;
    this.tvClaimTShirtCardTitle = tvClaimTShirtCardTitle;
    this.tvClaimTShirtCardUpgrade = tvClaimTShirtCardUpgrade;
    this.tvDeviceNote = tvDeviceNote;
    this.tvEditFeedBack = tvEditFeedBack;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFeedBack = tvFeedBack;
    this.tvFeedBackCardTitle = tvFeedBackCardTitle;
    this.tvGoProCardPrice1 = tvGoProCardPrice1;
    this.tvGoProCardPrice2 = tvGoProCardPrice2;
    this.tvGoProCardTitle = tvGoProCardTitle;
    this.tvGoProCardUnit1 = tvGoProCardUnit1;
    this.tvGoProCardUnit2 = tvGoProCardUnit2;
    this.tvGroundInsights = tvGroundInsights;
    this.tvHeaderRenew = tvHeaderRenew;
    this.tvHelpVideo = tvHelpVideo;
    this.tvHighlightsCardDesc = tvHighlightsCardDesc;
    this.tvHighlightsCardFooter = tvHighlightsCardFooter;
    this.tvHighlightsCardTitle = tvHighlightsCardTitle;
    this.tvHighlightseCardUpgrade = tvHighlightseCardUpgrade;
    this.tvLimitedOfferCardTitle = tvLimitedOfferCardTitle;
    this.tvLimitedOfferUpgrade = tvLimitedOfferUpgrade;
    this.tvLimitedOffersCardFooter = tvLimitedOffersCardFooter;
    this.tvLiveStreamingCardDesc = tvLiveStreamingCardDesc;
    this.tvLiveStreamingCardFooter = tvLiveStreamingCardFooter;
    this.tvLiveStreamingCardTitle = tvLiveStreamingCardTitle;
    this.tvLiveStreamingCardUpgrade = tvLiveStreamingCardUpgrade;
    this.tvMatchInsight = tvMatchInsight;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyInsights = tvMyInsights;
    this.tvOr = tvOr;
    this.tvPartnerCardDesc = tvPartnerCardDesc;
    this.tvPartnerCardFooter = tvPartnerCardFooter;
    this.tvPartnerCardTitle = tvPartnerCardTitle;
    this.tvPartnerCardUpgrade = tvPartnerCardUpgrade;
    this.tvPlanActivatedOn = tvPlanActivatedOn;
    this.tvPlanExpiredOn = tvPlanExpiredOn;
    this.tvPlayerInsights = tvPlayerInsights;
    this.tvPlayerName = tvPlayerName;
    this.tvProCardDescription = tvProCardDescription;
    this.tvProClubCardDesc = tvProClubCardDesc;
    this.tvProClubCardTitle = tvProClubCardTitle;
    this.tvRenewText = tvRenewText;
    this.tvTDRCardDesc = tvTDRCardDesc;
    this.tvTDRCardFooter = tvTDRCardFooter;
    this.tvTDRCardTitle = tvTDRCardTitle;
    this.tvTeamInsights = tvTeamInsights;
    this.tvTournamentInsights = tvTournamentInsights;
    // Last assignment. The constructor sets no listener, text or visibility on any view.
    this.viewPagerTshirt = viewPagerTshirt;
  }

  /**
   * Returns the CoordinatorLayout stored at construction, the top of the tree that every field
   * sits under. This is the view to attach to a window or parent, since the overloads that do not
   * attach leave it detached.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. With a null parent the inflater has no parent to generate LayoutParams
   * from, so the root's layout_ attributes are not turned into LayoutParams until the view is
   * added to a parent.
   */
  @NonNull
  public static ActivityProLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself afterwards. With attachToRoot
   * true the inflater would return parent rather than the layout root, and bind would then search
   * and cast the wrong view. Passing parent even when not attaching still lets the inflater build
   * LayoutParams of the parent's type for the root.
   */
  @NonNull
  public static ActivityProLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The false argument keeps the returned view equal to
    // the layout's own root, which bind needs to be a CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_pro_landing_screen, parent, false);
    // With attachToParent true, parent is dereferenced, so a caller asking to attach has to pass a
    // non-null parent.
    if (attachToParent) {
      // addView(View) keeps the LayoutParams the inflater set from parent, so the root keeps its
      // declared width and height.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required ID is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether by inflate or by other code. Each
   * required ID is resolved under rootView in the same order as the fields. When a lookup returns
   * null, control breaks out of the labeled block with id still holding that ID, and the code
   * after the block turns it into an exception. The constructor call is reached only when every
   * lookup succeeds. The result holds the very views of rootView, so two bind calls on one tree
   * give two bindings over the same view objects.
   */
  @NonNull
  public static ActivityProLandingScreenBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // The label exists only as a jump target. Each failed lookup runs break missingId, which skips
    // the rest of the block including the return, so the statements after the block run only on
    // failure. id must be assigned before each lookup, because its value is what gets reported.
    missingId: {
      // Example: if the layout lacked appBarLayout, this first check breaks out with id equal to
      // R.id.appBarLayout. No later lookup runs, and the message names appBarLayout even if other
      // IDs are missing too.
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView and returns null when the ID is not
      // there. Its generic return type puts the cast to AppBarLayout at this assignment, so an
      // element of another class throws ClassCastException here instead of being reported as
      // missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btnBottomUpgradePro;
      // Each Button local is the view package's Button, matching the field. An element that is a
      // plain platform Button with this ID would fail the cast at this assignment.
      Button btnBottomUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomUpgradePro == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      // A TextView local for a btn-named ID, matching its field. The null test is the same as for
      // the Buttons.
      TextView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnClaimTShirt;
      Button btnClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimTShirt == null) {
        break missingId;
      }

      id = R.id.btnFeedBackCardSubmit;
      Button btnFeedBackCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBackCardSubmit == null) {
        break missingId;
      }

      id = R.id.btnHeaderUpgrade;
      Button btnHeaderUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderUpgrade == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnLiveStreaming;
      Button btnLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreaming == null) {
        break missingId;
      }

      id = R.id.btnMyInsights;
      Button btnMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnMyInsights == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.btnVisitProClub;
      Button btnVisitProClub = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitProClub == null) {
        break missingId;
      }

      id = R.id.btnVisitTDR;
      Button btnVisitTDR = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitTDR == null) {
        break missingId;
      }

      id = R.id.cardBecomePro;
      // CardView here is the androidx.cardview class imported above. Any element with this ID must
      // be that class or a subclass of it.
      CardView cardBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomePro == null) {
        break missingId;
      }

      id = R.id.cardGroundInsights;
      CardView cardGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardGroundInsights == null) {
        break missingId;
      }

      id = R.id.cardMatchInsights;
      CardView cardMatchInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchInsights == null) {
        break missingId;
      }

      id = R.id.cardMyInsight;
      // cardMyInsight is looked up here and cardMyInsights next. A layout that keeps only one of
      // the two fails on the other.
      CardView cardMyInsight = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsight == null) {
        break missingId;
      }

      id = R.id.cardMyInsights;
      CardView cardMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsights == null) {
        break missingId;
      }

      id = R.id.cardPartner;
      CardView cardPartner = ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.cardPlayerInsights;
      CardView cardPlayerInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerInsights == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      id = R.id.cardTeamInsights;
      CardView cardTeamInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamInsights == null) {
        break missingId;
      }

      id = R.id.cardTournamentInsights;
      CardView cardTournamentInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTournamentInsights == null) {
        break missingId;
      }

      id = R.id.cardUpgrade;
      CardView cardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgrade == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // Reaching this line means every btn and card lookup above succeeded, because each check
      // exits the block on its first null.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.edtFeedBack;
      // The local is the view package's EditText, the same type as the field and the constructor
      // parameter.
      EditText edtFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedBack == null) {
        break missingId;
      }

      id = R.id.imgAdsFree;
      ImageView imgAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (imgAdsFree == null) {
        break missingId;
      }

      id = R.id.imgBgGraphic;
      ImageView imgBgGraphic = ViewBindings.findChildViewById(rootView, id);
      if (imgBgGraphic == null) {
        break missingId;
      }

      id = R.id.imgClaimed;
      ImageView imgClaimed = ViewBindings.findChildViewById(rootView, id);
      if (imgClaimed == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgHighlights;
      ImageView imgHighlights = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlights == null) {
        break missingId;
      }

      id = R.id.imgLiveStreaming;
      // An AppCompatImageView local, while neighbouring image lookups use plain ImageView. Each
      // local's type must equal its field's type for the constructor call to compile.
      AppCompatImageView imgLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveStreaming == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // The element with this ID must be a CircleImageView or a subclass, or the assignment
      // throws.
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.imgProClub;
      AppCompatImageView imgProClub = ViewBindings.findChildViewById(rootView, id);
      if (imgProClub == null) {
        break missingId;
      }

      id = R.id.imgProTypeTag;
      AppCompatImageView imgProTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (imgProTypeTag == null) {
        break missingId;
      }

      id = R.id.imgTDR;
      AppCompatImageView imgTDR = ViewBindings.findChildViewById(rootView, id);
      if (imgTDR == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivPromotionalBanner;
      AppCompatImageView ivPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.layBilling;
      LinearLayout layBilling = ViewBindings.findChildViewById(rootView, id);
      if (layBilling == null) {
        break missingId;
      }

      id = R.id.layGoProCardPrice;
      LinearLayout layGoProCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layGoProCardPrice == null) {
        break missingId;
      }

      // The included no-internet block is found first as a plain View, since only its root ID is
      // known at this level. Its own children are resolved by the nested binding below.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind runs before any of the remaining lookups, so any exception it raises
      // surfaces ahead of a missing lnr, tv or later ID. Its result, not the View found above, is
      // what the constructor receives.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrActivated;
      // The run of LinearLayout lookups that starts here follows the same pattern. Only the ID
      // changes, and each local keeps the LinearLayout type of its field.
      LinearLayout lnrActivated = ViewBindings.findChildViewById(rootView, id);
      if (lnrActivated == null) {
        break missingId;
      }

      id = R.id.lnrBottomUpgradePro;
      LinearLayout lnrBottomUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomUpgradePro == null) {
        break missingId;
      }

      id = R.id.lnrCardAdsFree;
      LinearLayout lnrCardAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardAdsFree == null) {
        break missingId;
      }

      id = R.id.lnrCardClaimTShirt;
      LinearLayout lnrCardClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardClaimTShirt == null) {
        break missingId;
      }

      id = R.id.lnrCardHighlights;
      LinearLayout lnrCardHighlights = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardHighlights == null) {
        break missingId;
      }

      id = R.id.lnrCardLimitedOffer;
      LinearLayout lnrCardLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardLimitedOffer == null) {
        break missingId;
      }

      id = R.id.lnrCardLiveStreaming;
      LinearLayout lnrCardLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardLiveStreaming == null) {
        break missingId;
      }

      id = R.id.lnrCardPartners;
      LinearLayout lnrCardPartners = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardPartners == null) {
        break missingId;
      }

      id = R.id.lnrExpired;
      LinearLayout lnrExpired = ViewBindings.findChildViewById(rootView, id);
      if (lnrExpired == null) {
        break missingId;
      }

      id = R.id.lnrFirstRow;
      LinearLayout lnrFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (lnrFirstRow == null) {
        break missingId;
      }

      id = R.id.lnrProButtons;
      LinearLayout lnrProButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrProButtons == null) {
        break missingId;
      }

      id = R.id.lnrProClub;
      LinearLayout lnrProClub = ViewBindings.findChildViewById(rootView, id);
      if (lnrProClub == null) {
        break missingId;
      }

      id = R.id.lnrProDateDetails;
      LinearLayout lnrProDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrProDateDetails == null) {
        break missingId;
      }

      id = R.id.lnrProLine;
      LinearLayout lnrProLine = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLine == null) {
        break missingId;
      }

      id = R.id.lnrTDR;
      LinearLayout lnrTDR = ViewBindings.findChildViewById(rootView, id);
      if (lnrTDR == null) {
        break missingId;
      }

      id = R.id.lnrUserInfo;
      LinearLayout lnrUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pagerTshirtIndicator;
      // The local type is the util package's CircleIndicator. The element with this ID must be
      // that class or a subclass.
      CircleIndicator pagerTshirtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerTshirtIndicator == null) {
        break missingId;
      }

      id = R.id.rlHeaderPart;
      RelativeLayout rlHeaderPart = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderPart == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.rltGoPro;
      // Typed LinearLayout to match rltGoPro's field, even though the nearby rl and rtl locals are
      // RelativeLayout.
      LinearLayout rltGoPro = ViewBindings.findChildViewById(rootView, id);
      if (rltGoPro == null) {
        break missingId;
      }

      id = R.id.rtlCricInsights;
      RelativeLayout rtlCricInsights = ViewBindings.findChildViewById(rootView, id);
      if (rtlCricInsights == null) {
        break missingId;
      }

      id = R.id.rtlFeedBackCard;
      RelativeLayout rtlFeedBackCard = ViewBindings.findChildViewById(rootView, id);
      if (rtlFeedBackCard == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      // The three RecyclerView lookups only confirm that the views exist. No adapter is set here.
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.rvLimitedOffers;
      RecyclerView rvLimitedOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitedOffers == null) {
        break missingId;
      }

      id = R.id.rvPartners;
      RecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast target is the AppCompat Toolbar, so an element of class android.widget.Toolbar
      // with this ID would throw here, because the two classes are unrelated.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      // From here the tv lookups fill the long TextView run of constructor parameters. Their order
      // here does not matter to the constructor, but it decides which missing ID is reported
      // first.
      TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvActiveDevices;
      TextView tvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardDesc;
      TextView tvAdsFreeCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardDesc == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardFooter;
      TextView tvAdsFreeCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardFooter == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardTitle;
      TextView tvAdsFreeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardTitle == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardUpgrade;
      // A Button local for a tv-named ID, matching the field type. The same holds for the other
      // CardUpgrade lookups and tvLimitedOfferUpgrade.
      Button tvAdsFreeCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvCardCricInsightsDesc;
      TextView tvCardCricInsightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCricInsightsDesc == null) {
        break missingId;
      }

      id = R.id.tvCardCricInsightsTitle;
      TextView tvCardCricInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCricInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardDesc;
      TextView tvClaimTShirtCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardDesc == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardFooter;
      TextView tvClaimTShirtCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardFooter == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardTitle;
      TextView tvClaimTShirtCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardTitle == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardUpgrade;
      Button tvClaimTShirtCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvDeviceNote;
      TextView tvDeviceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNote == null) {
        break missingId;
      }

      id = R.id.tvEditFeedBack;
      TextView tvEditFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFeedBack == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvFeedBackCardTitle;
      TextView tvFeedBackCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice1;
      TextView tvGoProCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice2;
      TextView tvGoProCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardTitle;
      TextView tvGoProCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit1;
      TextView tvGoProCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit2;
      TextView tvGoProCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvGroundInsights;
      TextView tvGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsights == null) {
        break missingId;
      }

      id = R.id.tvHeaderRenew;
      TextView tvHeaderRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRenew == null) {
        break missingId;
      }

      id = R.id.tvHelpVideo;
      TextView tvHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpVideo == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardDesc;
      TextView tvHighlightsCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardDesc == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardFooter;
      TextView tvHighlightsCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardFooter == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardTitle;
      TextView tvHighlightsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardTitle == null) {
        break missingId;
      }

      id = R.id.tvHighlightseCardUpgrade;
      Button tvHighlightseCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightseCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvLimitedOfferCardTitle;
      TextView tvLimitedOfferCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOfferCardTitle == null) {
        break missingId;
      }

      id = R.id.tvLimitedOfferUpgrade;
      Button tvLimitedOfferUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOfferUpgrade == null) {
        break missingId;
      }

      id = R.id.tvLimitedOffersCardFooter;
      TextView tvLimitedOffersCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOffersCardFooter == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardDesc;
      TextView tvLiveStreamingCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardDesc == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardFooter;
      TextView tvLiveStreamingCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardFooter == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardTitle;
      TextView tvLiveStreamingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardUpgrade;
      Button tvLiveStreamingCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvMatchInsight;
      TextView tvMatchInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchInsight == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyInsights;
      TextView tvMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInsights == null) {
        break missingId;
      }

      id = R.id.tvOr;
      // tvOr is an ordinary required TextView. Its short name gives its lookup no special
      // handling.
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardDesc;
      TextView tvPartnerCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardDesc == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardFooter;
      TextView tvPartnerCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardFooter == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardTitle;
      TextView tvPartnerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardUpgrade;
      Button tvPartnerCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvPlanActivatedOn;
      TextView tvPlanActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActivatedOn == null) {
        break missingId;
      }

      id = R.id.tvPlanExpiredOn;
      TextView tvPlanExpiredOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpiredOn == null) {
        break missingId;
      }

      id = R.id.tvPlayerInsights;
      TextView tvPlayerInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerInsights == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvProCardDescription;
      TextView tvProCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardDescription == null) {
        break missingId;
      }

      id = R.id.tvProClubCardDesc;
      TextView tvProClubCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProClubCardDesc == null) {
        break missingId;
      }

      id = R.id.tvProClubCardTitle;
      TextView tvProClubCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProClubCardTitle == null) {
        break missingId;
      }

      id = R.id.tvRenewText;
      TextView tvRenewText = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewText == null) {
        break missingId;
      }

      id = R.id.tvTDRCardDesc;
      TextView tvTDRCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTDRCardDesc == null) {
        break missingId;
      }

      id = R.id.tvTDRCardFooter;
      TextView tvTDRCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvTDRCardFooter == null) {
        break missingId;
      }

      id = R.id.tvTDRCardTitle;
      TextView tvTDRCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTDRCardTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamInsights;
      TextView tvTeamInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInsights == null) {
        break missingId;
      }

      id = R.id.tvTournamentInsights;
      TextView tvTournamentInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentInsights == null) {
        break missingId;
      }

      id = R.id.viewPagerTshirt;
      // The final lookup. If it succeeds, every required view has been found and control falls
      // through to the constructor call.
      ViewPager viewPagerTshirt = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTshirt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast to
      // CoordinatorLayout here, after all the lookups, so a tree whose root is another class
      // passes every lookup and then fails with ClassCastException. The arguments follow field
      // order, and binding_layoutNoInternet fills the layoutNoInternet slot.
      return new ActivityProLandingScreenBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBecomePro, btnBottomUpgradePro, btnCancelSubscription, btnClaimTShirt,
          btnFeedBackCardSubmit, btnHeaderUpgrade, btnHistory, btnLiveStreaming,
          btnMyInsights, btnRenew, btnUpgrade, btnVisitProClub, btnVisitTDR,
          cardBecomePro, cardGroundInsights, cardMatchInsights, cardMyInsight, cardMyInsights,
          cardPartner, cardPlayerInsights, cardRenew, cardTeamInsights, cardTournamentInsights,
          cardUpgrade, collapsingToolbar, edtFeedBack, imgAdsFree, imgBgGraphic, imgClaimed,
          imgDivider, imgHighlights, imgLiveStreaming, imgPlayer, imgPremiumIcon, imgProClub,
          imgProTypeTag, imgTDR, ivCamera, ivProTag, ivPromotionalBanner, layBilling,
          layGoProCardPrice, binding_layoutNoInternet, lnrActivated, lnrBottomUpgradePro,
          lnrCardAdsFree, lnrCardClaimTShirt, lnrCardHighlights, lnrCardLimitedOffer,
          lnrCardLiveStreaming, lnrCardPartners, lnrExpired, lnrFirstRow, lnrProButtons,
          lnrProClub, lnrProDateDetails, lnrProLine, lnrTDR, lnrUserInfo, nestedScrollView,
          pagerTshirtIndicator, rlHeaderPart, rlUserImage, rltGoPro, rtlCricInsights,
          rtlFeedBackCard, rvDevices, rvLimitedOffers, rvPartners, toolbar, tvActivatedDate,
          tvActiveDevices, tvAdsFreeCardDesc, tvAdsFreeCardFooter, tvAdsFreeCardTitle,
          tvAdsFreeCardUpgrade, tvBillingDate, tvCardCricInsightsDesc, tvCardCricInsightsTitle,
          tvCircleOverlayButton, tvClaimTShirtCardDesc, tvClaimTShirtCardFooter,
          tvClaimTShirtCardTitle, tvClaimTShirtCardUpgrade, tvDeviceNote, tvEditFeedBack,
          tvExpiryDate, tvFeedBack, tvFeedBackCardTitle, tvGoProCardPrice1, tvGoProCardPrice2,
          tvGoProCardTitle, tvGoProCardUnit1, tvGoProCardUnit2, tvGroundInsights, tvHeaderRenew,
          tvHelpVideo, tvHighlightsCardDesc, tvHighlightsCardFooter, tvHighlightsCardTitle,
          tvHighlightseCardUpgrade, tvLimitedOfferCardTitle, tvLimitedOfferUpgrade,
          tvLimitedOffersCardFooter, tvLiveStreamingCardDesc, tvLiveStreamingCardFooter,
          tvLiveStreamingCardTitle, tvLiveStreamingCardUpgrade, tvMatchInsight,
          tvMyCricketProfile, tvMyInsights, tvOr, tvPartnerCardDesc, tvPartnerCardFooter,
          tvPartnerCardTitle, tvPartnerCardUpgrade, tvPlanActivatedOn, tvPlanExpiredOn,
          tvPlayerInsights, tvPlayerName, tvProCardDescription, tvProClubCardDesc,
          tvProClubCardTitle, tvRenewText, tvTDRCardDesc, tvTDRCardFooter, tvTDRCardTitle,
          tvTeamInsights, tvTournamentInsights, viewPagerTshirt);
    }
    // Runs only after a break. id holds the constant of the failed lookup, and getResourceName
    // turns it into the package:type/entry form; for example, the result ends in id/tvOr when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind, and of both inflate overloads, receive this NullPointerException for a
    // missing view. Its message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
