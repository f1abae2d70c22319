/*
 * Holds typed references to the views of one inflated layout, so callers read fields instead of
 * repeating id lookups. Control enters through inflate, which inflates the layout and passes the
 * root to bind, or through bind alone when a caller already has a root view. bind looks up each
 * required child id in a fixed order and wraps nine included sub-layouts in their own binding
 * objects. It then either passes everything to the constructor, or stops at the first id it cannot
 * find and throws an exception naming it. An instance holds no state beyond its final fields, and
 * getRoot returns the scroll view at the top of the tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Declared final, so it cannot be subclassed. Apart from its public final fields, it exposes only
 * the constructor, getRoot and the static inflate and bind. Because every field is final, an
 * instance never changes which views it points to. To point at a different tree, call bind again
 * on another root and use the new instance.
 */
public final class FragmentMatchBattingInsightsBinding {

    /**
     * Returned by getRoot. When the instance comes from bind, this is the very object bind
     * received, cast to NestedScrollView. bind passes that same object for nestedScrollView as
     * well, so the two fields refer to one view, and changes made through either field affect the
     * same view.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Both buttons use the Button class imported from com.norvirex.android.view, not
     * android.widget.Button. Code that works with btnSave or btnShare therefore sees that class's
     * API. In bind, the layout must supply that class, or a subclass of it, under each id, or the
     * typed assignment fails.
     */
    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnShare;

    /**
     * Fifteen CardView fields start here. Fields, constructor parameters, constructor assignments
     * and lookups in bind all follow the same alphabetical order. The constructor takes its
     * arguments by position, so swapping two arguments of the same type would still compile but
     * would store each view in the other's field. Any field added or removed must be changed in
     * all four places, in the same position.
     */
    @NonNull
    public final CardView cardBestBatsman;

    @NonNull
    public final CardView cardBestPartnership;

    @NonNull
    public final CardView cardFaceOff;

    @NonNull
    public final CardView cardGameChangingOvers;

    @NonNull
    public final CardView cardHighestRunOver;

    @NonNull
    public final CardView cardMaidenOver;

    /**
     * cardMatchScore and the six Team A and Team B cards have no matching lock overlay, filter,
     * info, share or video field. The eight cards named after the section suffixes (BestBatsman,
     * BestPartnership, FaceOff, GameChangingOvers, HighestRunOver, MaidenOver, PhasesOfPlay,
     * RunComparision) each have one of every such field.
     */
    @NonNull
    public final CardView cardMatchScore;

    @NonNull
    public final CardView cardPhasesOfPlay;

    @NonNull
    public final CardView cardRunComparision;

    /**
     * Team A and Team B cards form three mirrored pairs, with the suffixes BestPartnership,
     * MaidenOver and Over. Each card in a pair is found under its own id in bind. Nothing here
     * ties a Team A card to its Team B partner, so code that shows or hides one side must handle
     * the other side separately.
     */
    @NonNull
    public final CardView cardTeamABestPartnership;

    @NonNull
    public final CardView cardTeamAMaidenOver;

    @NonNull
    public final CardView cardTeamAOver;

    @NonNull
    public final CardView cardTeamBBestPartnership;

    @NonNull
    public final CardView cardTeamBMaidenOver;

    @NonNull
    public final CardView cardTeamBOver;

    /**
     * Typed as BarChart from the imported charting library. bind finds it the same way as any
     * other child and configures nothing about it, so axes, data and styling are exactly as the
     * layout left them until the calling code sets them. The layout must declare that chart class
     * under this id.
     */
    @NonNull
    public final BarChart chartRunComparision;

    /**
     * The only field typed AppCompatImageView. The other image fields use ImageView,
     * CircleImageView or SquaredImageView. Each typed assignment in bind requires the object found
     * under that id to be an instance of the declared class or one of its subclasses.
     */
    @NonNull
    public final AppCompatImageView imgDividerTwo;

    @NonNull
    public final CircleImageView imgHeadToHeadTeamALogo;

    @NonNull
    public final CircleImageView imgHeadToHeadTeamBLogo;

    /**
     * The prefixes Filter, Info, Share and Video each have one SquaredImageView for each of the
     * eight section suffixes, giving eight per prefix and thirty-two in all. Adding a ninth
     * section would need, for each of the four prefixes, a new field, a constructor parameter, an
     * assignment and a lookup in bind. A new lock overlay and the other per-section fields would
     * be needed as well.
     */
    @NonNull
    public final SquaredImageView ivFilterBestBatsman;

    @NonNull
    public final SquaredImageView ivFilterBestPartnership;

    @NonNull
    public final SquaredImageView ivFilterFaceOff;

    @NonNull
    public final SquaredImageView ivFilterGameChangingOvers;

    @NonNull
    public final SquaredImageView ivFilterHighestRunOver;

    @NonNull
    public final SquaredImageView ivFilterMaidenOver;

    @NonNull
    public final SquaredImageView ivFilterPhasesOfPlay;

    @NonNull
    public final SquaredImageView ivFilterRunComparision;

    @NonNull
    public final SquaredImageView ivInfoBestBatsman;

    @NonNull
    public final SquaredImageView ivInfoBestPartnership;

    @NonNull
    public final SquaredImageView ivInfoFaceOff;

    @NonNull
    public final SquaredImageView ivInfoGameChangingOvers;

    @NonNull
    public final SquaredImageView ivInfoHighestRunOver;

    @NonNull
    public final SquaredImageView ivInfoMaidenOver;

    @NonNull
    public final SquaredImageView ivInfoPhasesOfPlay;

    @NonNull
    public final SquaredImageView ivInfoRunComparision;

    /**
     * These four fields are plain android.widget.ImageView. They are separate views from the four
     * SquaredImageView photo fields further down, which have similar Team and Player names. Each
     * set is found under its own ids, and neither set can stand in for the other.
     */
    @NonNull
    public final ImageView ivProTeamAPlayerA;

    @NonNull
    public final ImageView ivProTeamAPlayerB;

    @NonNull
    public final ImageView ivProTeamBPlayerA;

    @NonNull
    public final ImageView ivProTeamBPlayerB;

    @NonNull
    public final SquaredImageView ivRunComparisonA;

    @NonNull
    public final SquaredImageView ivRunComparisonB;

    @NonNull
    public final SquaredImageView ivShareBestBatsman;

    @NonNull
    public final SquaredImageView ivShareBestPartnership;

    @NonNull
    public final SquaredImageView ivShareFaceOff;

    @NonNull
    public final SquaredImageView ivShareGameChangingOvers;

    @NonNull
    public final SquaredImageView ivShareHighestRunOver;

    @NonNull
    public final SquaredImageView ivShareMaidenOver;

    @NonNull
    public final SquaredImageView ivSharePhasesOfPlay;

    @NonNull
    public final SquaredImageView ivShareRunComparision;

    @NonNull
    public final SquaredImageView ivTeamAPlayerAPhoto;

    @NonNull
    public final SquaredImageView ivTeamAPlayerBPhoto;

    @NonNull
    public final SquaredImageView ivTeamBPlayerAPhoto;

    @NonNull
    public final SquaredImageView ivTeamBPlayerBPhoto;

    @NonNull
    public final SquaredImageView ivVideoBestBatsman;

    @NonNull
    public final SquaredImageView ivVideoBestPartnership;

    @NonNull
    public final SquaredImageView ivVideoFaceOff;

    @NonNull
    public final SquaredImageView ivVideoGameChangingOvers;

    @NonNull
    public final SquaredImageView ivVideoHighestRunOver;

    @NonNull
    public final SquaredImageView ivVideoMaidenOver;

    @NonNull
    public final SquaredImageView ivVideoPhasesOfPlay;

    @NonNull
    public final SquaredImageView ivVideoRunComparision;

    /**
     * The LinearLayout fields split into lay-prefixed and lnr-prefixed groups. Eight lay fields
     * and eight lnr fields ending in Data share the section suffixes. layBottom, the two
     * MaidenOverheader layouts, lnrInsightData and lnrTeamData have no section suffix. In bind,
     * all of them are found one by one, with no check of which contains which.
     */
    @NonNull
    public final LinearLayout layBestBatsman;

    @NonNull
    public final LinearLayout layBestPartnership;

    /**
     * layBottom is found on its own. btnSave and btnShare are looked up separately, and bind does
     * not check whether they sit inside layBottom or anywhere else in the tree. Moving the buttons
     * in the layout does not affect binding as long as their ids stay below the root.
     */
    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout layFaceOff;

    @NonNull
    public final LinearLayout layGameChangingOvers;

    @NonNull
    public final LinearLayout layHighestRunOver;

    @NonNull
    public final LinearLayout layMaidenOver;

    @NonNull
    public final LinearLayout layPhasesOfPlay;

    @NonNull
    public final LinearLayout layRunComparision;

    /**
     * Each team has five fields with MaidenOver in the name: a card, this header layout, a
     * RecyclerView, a no-data text view and a title text view. The Team B set mirrors the Team A
     * set name for name. bind finds each of the ten views under its own id.
     */
    @NonNull
    public final LinearLayout layTeamAMaidenOverheader;

    @NonNull
    public final LinearLayout layTeamBMaidenOverheader;

    @NonNull
    public final LinearLayout lnrBestBatsmanData;

    @NonNull
    public final LinearLayout lnrBestPartnershipData;

    @NonNull
    public final LinearLayout lnrFaceOffData;

    @NonNull
    public final LinearLayout lnrGameChangingOversData;

    @NonNull
    public final LinearLayout lnrHighestRunOverData;

    @NonNull
    public final LinearLayout lnrInsightData;

    @NonNull
    public final LinearLayout lnrMaidenOverData;

    @NonNull
    public final LinearLayout lnrPhasesOfPlayData;

    @NonNull
    public final LinearLayout lnrRunComparisionData;

    @NonNull
    public final LinearLayout lnrTeamData;

    /**
     * Not found by id. bind fills it with the root itself, so when the instance comes from bind,
     * this is the same object as rootView. Scrolling or resizing it therefore scrolls or resizes
     * the whole bound layout, not a nested region inside it.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * RadioButton here is the class imported from com.norvirex.android.view. The RadioGroup fields
     * below are android.widget.RadioGroup. Only the FaceOff and GameChangingOvers sections have
     * radio fields: one group and two buttons each, with the suffixes TeamA and TeamB.
     */
    @NonNull
    public final RadioButton radioFaceOffTeamA;

    @NonNull
    public final RadioButton radioFaceOffTeamB;

    @NonNull
    public final RadioButton radioGameChangingOversTeamA;

    @NonNull
    public final RadioButton radioGameChangingOversTeamB;

    /**
     * Both groups are stored exactly as the layout created them. Neither bind nor the constructor
     * reads or changes the checked button or attaches a listener, so any selection logic has to be
     * added by the code that uses this binding.
     */
    @NonNull
    public final RadioGroup radioGroupFaceOff;

    @NonNull
    public final RadioGroup radioGroupGameChangingOvers;

    /**
     * Twenty-one RecyclerView fields start here, named with the prefixes recycle, recycler or rv.
     * bind does no more than find them. None of them gets an adapter here, so each stays empty
     * until the caller attaches one.
     */
    @NonNull
    public final RecyclerView recycleBestBatters;

    @NonNull
    public final RecyclerView recycleStatementBestBatsman;

    @NonNull
    public final RecyclerView recycleStatementGameChangingOvers;

    @NonNull
    public final RecyclerView recycleStatementHighestRun;

    @NonNull
    public final RecyclerView recycleStatementMaidenOver;

    @NonNull
    public final RecyclerView recycleStatementPartnerShip;

    @NonNull
    public final RecyclerView recycleStatementPhasesOfPlay;

    @NonNull
    public final RecyclerView recycleStatementRunComparision;

    /**
     * Each team has four RecyclerViews: one with the bare team suffix, plus ones with the suffixes
     * Batsman, Bowler and MaidenOver. The Team B fields mirror the Team A fields name for name.
     * Like the others, they are found independently in bind.
     */
    @NonNull
    public final RecyclerView recycleTeamA;

    @NonNull
    public final RecyclerView recycleTeamABatsman;

    @NonNull
    public final RecyclerView recycleTeamABowler;

    @NonNull
    public final RecyclerView recycleTeamAMaidenOver;

    @NonNull
    public final RecyclerView recycleTeamB;

    @NonNull
    public final RecyclerView recycleTeamBBatsman;

    @NonNull
    public final RecyclerView recycleTeamBBowler;

    @NonNull
    public final RecyclerView recycleTeamBMaidenOver;

    @NonNull
    public final RecyclerView recycleViewGameChangingOvers;

    @NonNull
    public final RecyclerView recycleViewPhasesOfPlayWon;

    @NonNull
    public final RecyclerView recyclerViewFaceOffPlayers;

    @NonNull
    public final RecyclerView recyclerViewPhases;

    @NonNull
    public final RecyclerView rvPerformanceAgainstBowler;

    /**
     * The TextView fields use the class imported from com.norvirex.android.view. The layout must
     * declare that class, or a subclass of it, under each of these ids. A plain
     * android.widget.TextView under one of them would make the typed assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final TextView tvBestBatsmanTitle;

    @NonNull
    public final TextView tvBestPartnershipTitle;

    @NonNull
    public final TextView tvFaceOffTitle;

    @NonNull
    public final TextView tvGameChangingOversTitle;

    /**
     * The HeadToHead name fields are separate views from tvTeamAName and tvTeamBName further down.
     * All four are looked up under distinct ids. Setting text on one of them does not change any
     * of the others.
     */
    @NonNull
    public final TextView tvHeadToHeadTeamAName;

    @NonNull
    public final TextView tvHeadToHeadTeamBName;

    @NonNull
    public final TextView tvHighestRunOverTitle;

    @NonNull
    public final TextView tvMaidenOverTitle;

    @NonNull
    public final TextView tvMatchSummary;

    @NonNull
    public final TextView tvNoDataTeamAMaidenOver;

    @NonNull
    public final TextView tvNoDataTeamBMaidenOver;

    @NonNull
    public final TextView tvOverNumberTeamA;

    @NonNull
    public final TextView tvOverNumberTeamB;

    @NonNull
    public final TextView tvPhasesOfPlayTitle;

    @NonNull
    public final TextView tvPhasesOfPlayWonTitle;

    @NonNull
    public final TextView tvRunComparisionTitle;

    @NonNull
    public final TextView tvRunComparisionXaxis;

    /**
     * The only VerticalTextView field. Its lookup in bind assigns to that type, so the view under
     * this id must be a VerticalTextView or a subclass of it. Its X-axis counterpart just above it
     * is an ordinary field of the imported TextView type.
     */
    @NonNull
    public final VerticalTextView tvRunComparisionYaxis;

    @NonNull
    public final TextView tvRunComparisonA;

    @NonNull
    public final TextView tvRunComparisonB;

    /**
     * Team A and Team B each have nine partnership text fields with the same suffixes: Balls,
     * EndOver, EndRun, ForWicket, PlayerAScore, PlayerBScore, Runs, StartOver and StartRun. The
     * two sets mirror each other name for name, and bind finds all eighteen views under separate
     * ids.
     */
    @NonNull
    public final TextView tvTeamABestPartnershipTitle;

    @NonNull
    public final TextView tvTeamAMaidenOverTitle;

    @NonNull
    public final TextView tvTeamAName;

    @NonNull
    public final TextView tvTeamAOvers;

    @NonNull
    public final TextView tvTeamAPartnershipBalls;

    @NonNull
    public final TextView tvTeamAPartnershipEndOver;

    @NonNull
    public final TextView tvTeamAPartnershipEndRun;

    @NonNull
    public final TextView tvTeamAPartnershipForWicket;

    @NonNull
    public final TextView tvTeamAPartnershipPlayerAScore;

    @NonNull
    public final TextView tvTeamAPartnershipPlayerBScore;

    @NonNull
    public final TextView tvTeamAPartnershipRuns;

    @NonNull
    public final TextView tvTeamAPartnershipStartOver;

    @NonNull
    public final TextView tvTeamAPartnershipStartRun;

    @NonNull
    public final TextView tvTeamAPlayerAName;

    @NonNull
    public final TextView tvTeamAPlayerBName;

    @NonNull
    public final TextView tvTeamARunOverTitle;

    @NonNull
    public final TextView tvTeamAScore;

    @NonNull
    public final TextView tvTeamBBestPartnershipTitle;

    @NonNull
    public final TextView tvTeamBMaidenOverTitle;

    @NonNull
    public final TextView tvTeamBName;

    @NonNull
    public final TextView tvTeamBOvers;

    @NonNull
    public final TextView tvTeamBPartnershipBalls;

    @NonNull
    public final TextView tvTeamBPartnershipEndOver;

    @NonNull
    public final TextView tvTeamBPartnershipEndRun;

    @NonNull
    public final TextView tvTeamBPartnershipForWicket;

    @NonNull
    public final TextView tvTeamBPartnershipPlayerAScore;

    @NonNull
    public final TextView tvTeamBPartnershipPlayerBScore;

    @NonNull
    public final TextView tvTeamBPartnershipRuns;

    @NonNull
    public final TextView tvTeamBPartnershipStartOver;

    @NonNull
    public final TextView tvTeamBPartnershipStartRun;

    @NonNull
    public final TextView tvTeamBPlayerAName;

    @NonNull
    public final TextView tvTeamBPlayerBName;

    @NonNull
    public final TextView tvTeamBRunOverTitle;

    @NonNull
    public final TextView tvTeamBScore;

    @NonNull
    public final TextView tvTotalRunTeamA;

    @NonNull
    public final TextView tvTotalRunTeamB;

    @NonNull
    public final TextView txtError;

    /**
     * Not a View but a RawLockInsightCardOverlayBinding. bind builds it from the child found under
     * this id, and callers reach the overlay's own views through that nested binding. Eight fields
     * share this type, one for each section suffix.
     */
    @NonNull
    public final RawLockInsightCardOverlayBinding viewBestBatsmanLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewBestPartnershipLock;

    /**
     * Same pattern, but with RawEmptyViewBinding. It is the only nested binding here that is not
     * of the lock-overlay type.
     */
    @NonNull
    public final RawEmptyViewBinding viewEmpty;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewFaceOffLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewGameChangingOversLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewHighestRunOverLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewMaidenOverLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewPhasesOfPlayLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewRunComparisionLock;

    public FragmentMatchBattingInsightsBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnSave,
            @NonNull Button btnShare,
            @NonNull CardView cardBestBatsman,
            @NonNull CardView cardBestPartnership,
            @NonNull CardView cardFaceOff,
            @NonNull CardView cardGameChangingOvers,
            @NonNull CardView cardHighestRunOver,
            @NonNull CardView cardMaidenOver,
            @NonNull CardView cardMatchScore,
            @NonNull CardView cardPhasesOfPlay,
            @NonNull CardView cardRunComparision,
            @NonNull CardView cardTeamABestPartnership,
            @NonNull CardView cardTeamAMaidenOver,
            @NonNull CardView cardTeamAOver,
            @NonNull CardView cardTeamBBestPartnership,
            @NonNull CardView cardTeamBMaidenOver,
            @NonNull CardView cardTeamBOver,
            @NonNull BarChart chartRunComparision,
            @NonNull AppCompatImageView imgDividerTwo,
            @NonNull CircleImageView imgHeadToHeadTeamALogo,
            @NonNull CircleImageView imgHeadToHeadTeamBLogo,
            @NonNull SquaredImageView ivFilterBestBatsman,
            @NonNull SquaredImageView ivFilterBestPartnership,
            @NonNull SquaredImageView ivFilterFaceOff,
            @NonNull SquaredImageView ivFilterGameChangingOvers,
            @NonNull SquaredImageView ivFilterHighestRunOver,
            @NonNull SquaredImageView ivFilterMaidenOver,
            @NonNull SquaredImageView ivFilterPhasesOfPlay,
            @NonNull SquaredImageView ivFilterRunComparision,
            @NonNull SquaredImageView ivInfoBestBatsman,
            @NonNull SquaredImageView ivInfoBestPartnership,
            @NonNull SquaredImageView ivInfoFaceOff,
            @NonNull SquaredImageView ivInfoGameChangingOvers,
            @NonNull SquaredImageView ivInfoHighestRunOver,
            @NonNull SquaredImageView ivInfoMaidenOver,
            @NonNull SquaredImageView ivInfoPhasesOfPlay,
            @NonNull SquaredImageView ivInfoRunComparision,
            @NonNull ImageView ivProTeamAPlayerA,
            @NonNull ImageView ivProTeamAPlayerB,
            @NonNull ImageView ivProTeamBPlayerA,
            @NonNull ImageView ivProTeamBPlayerB,
            @NonNull SquaredImageView ivRunComparisonA,
            @NonNull SquaredImageView ivRunComparisonB,
            @NonNull SquaredImageView ivShareBestBatsman,
            @NonNull SquaredImageView ivShareBestPartnership,
            @NonNull SquaredImageView ivShareFaceOff,
            @NonNull SquaredImageView ivShareGameChangingOvers,
            @NonNull SquaredImageView ivShareHighestRunOver,
            @NonNull SquaredImageView ivShareMaidenOver,
            @NonNull SquaredImageView ivSharePhasesOfPlay,
            @NonNull SquaredImageView ivShareRunComparision,
            @NonNull SquaredImageView ivTeamAPlayerAPhoto,
            @NonNull SquaredImageView ivTeamAPlayerBPhoto,
            @NonNull SquaredImageView ivTeamBPlayerAPhoto,
            @NonNull SquaredImageView ivTeamBPlayerBPhoto,
            @NonNull SquaredImageView ivVideoBestBatsman,
            @NonNull SquaredImageView ivVideoBestPartnership,
            @NonNull SquaredImageView ivVideoFaceOff,
            @NonNull SquaredImageView ivVideoGameChangingOvers,
            @NonNull SquaredImageView ivVideoHighestRunOver,
            @NonNull SquaredImageView ivVideoMaidenOver,
            @NonNull SquaredImageView ivVideoPhasesOfPlay,
            @NonNull SquaredImageView ivVideoRunComparision,
            @NonNull LinearLayout layBestBatsman,
            @NonNull LinearLayout layBestPartnership,
            @NonNull LinearLayout layBottom,
            @NonNull LinearLayout layFaceOff,
            @NonNull LinearLayout layGameChangingOvers,
            @NonNull LinearLayout layHighestRunOver,
            @NonNull LinearLayout layMaidenOver,
            @NonNull LinearLayout layPhasesOfPlay,
            @NonNull LinearLayout layRunComparision,
            @NonNull LinearLayout layTeamAMaidenOverheader,
            @NonNull LinearLayout layTeamBMaidenOverheader,
            @NonNull LinearLayout lnrBestBatsmanData,
            @NonNull LinearLayout lnrBestPartnershipData,
            @NonNull LinearLayout lnrFaceOffData,
            @NonNull LinearLayout lnrGameChangingOversData,
            @NonNull LinearLayout lnrHighestRunOverData,
            @NonNull LinearLayout lnrInsightData,
            @NonNull LinearLayout lnrMaidenOverData,
            @NonNull LinearLayout lnrPhasesOfPlayData,
            @NonNull LinearLayout lnrRunComparisionData,
            @NonNull LinearLayout lnrTeamData,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull ProgressBar progressBar,
            @NonNull RadioButton radioFaceOffTeamA,
            @NonNull RadioButton radioFaceOffTeamB,
            @NonNull RadioButton radioGameChangingOversTeamA,
            @NonNull RadioButton radioGameChangingOversTeamB,
            @NonNull RadioGroup radioGroupFaceOff,
            @NonNull RadioGroup radioGroupGameChangingOvers,
            @NonNull RecyclerView recycleBestBatters,
            @NonNull RecyclerView recycleStatementBestBatsman,
            @NonNull RecyclerView recycleStatementGameChangingOvers,
            @NonNull RecyclerView recycleStatementHighestRun,
            @NonNull RecyclerView recycleStatementMaidenOver,
            @NonNull RecyclerView recycleStatementPartnerShip,
            @NonNull RecyclerView recycleStatementPhasesOfPlay,
            @NonNull RecyclerView recycleStatementRunComparision,
            @NonNull RecyclerView recycleTeamA,
            @NonNull RecyclerView recycleTeamABatsman,
            @NonNull RecyclerView recycleTeamABowler,
            @NonNull RecyclerView recycleTeamAMaidenOver,
            @NonNull RecyclerView recycleTeamB,
            @NonNull RecyclerView recycleTeamBBatsman,
            @NonNull RecyclerView recycleTeamBBowler,
            @NonNull RecyclerView recycleTeamBMaidenOver,
            @NonNull RecyclerView recycleViewGameChangingOvers,
            @NonNull RecyclerView recycleViewPhasesOfPlayWon,
            @NonNull RecyclerView recyclerViewFaceOffPlayers,
            @NonNull RecyclerView recyclerViewPhases,
            @NonNull RecyclerView rvPerformanceAgainstBowler,
            @NonNull TextView tvBestBatsmanTitle,
            @NonNull TextView tvBestPartnershipTitle,
            @NonNull TextView tvFaceOffTitle,
            @NonNull TextView tvGameChangingOversTitle,
            @NonNull TextView tvHeadToHeadTeamAName,
            @NonNull TextView tvHeadToHeadTeamBName,
            @NonNull TextView tvHighestRunOverTitle,
            @NonNull TextView tvMaidenOverTitle,
            @NonNull TextView tvMatchSummary,
            @NonNull TextView tvNoDataTeamAMaidenOver,
            @NonNull TextView tvNoDataTeamBMaidenOver,
            @NonNull TextView tvOverNumberTeamA,
            @NonNull TextView tvOverNumberTeamB,
            @NonNull TextView tvPhasesOfPlayTitle,
            @NonNull TextView tvPhasesOfPlayWonTitle,
            @NonNull TextView tvRunComparisionTitle,
            @NonNull TextView tvRunComparisionXaxis,
            @NonNull VerticalTextView tvRunComparisionYaxis,
            @NonNull TextView tvRunComparisonA,
            @NonNull TextView tvRunComparisonB,
            @NonNull TextView tvTeamABestPartnershipTitle,
            @NonNull TextView tvTeamAMaidenOverTitle,
            @NonNull TextView tvTeamAName,
            @NonNull TextView tvTeamAOvers,
            @NonNull TextView tvTeamAPartnershipBalls,
            @NonNull TextView tvTeamAPartnershipEndOver,
            @NonNull TextView tvTeamAPartnershipEndRun,
            @NonNull TextView tvTeamAPartnershipForWicket,
            @NonNull TextView tvTeamAPartnershipPlayerAScore,
            @NonNull TextView tvTeamAPartnershipPlayerBScore,
            @NonNull TextView tvTeamAPartnershipRuns,
            @NonNull TextView tvTeamAPartnershipStartOver,
            @NonNull TextView tvTeamAPartnershipStartRun,
            @NonNull TextView tvTeamAPlayerAName,
            @NonNull TextView tvTeamAPlayerBName,
            @NonNull TextView tvTeamARunOverTitle,
            @NonNull TextView tvTeamAScore,
            @NonNull TextView tvTeamBBestPartnershipTitle,
            @NonNull TextView tvTeamBMaidenOverTitle,
            @NonNull TextView tvTeamBName,
            @NonNull TextView tvTeamBOvers,
            @NonNull TextView tvTeamBPartnershipBalls,
            @NonNull TextView tvTeamBPartnershipEndOver,
            @NonNull TextView tvTeamBPartnershipEndRun,
            @NonNull TextView tvTeamBPartnershipForWicket,
            @NonNull TextView tvTeamBPartnershipPlayerAScore,
            @NonNull TextView tvTeamBPartnershipPlayerBScore,
            @NonNull TextView tvTeamBPartnershipRuns,
            @NonNull TextView tvTeamBPartnershipStartOver,
            @NonNull TextView tvTeamBPartnershipStartRun,
            @NonNull TextView tvTeamBPlayerAName,
            @NonNull TextView tvTeamBPlayerBName,
            @NonNull TextView tvTeamBRunOverTitle,
            @NonNull TextView tvTeamBScore,
            @NonNull TextView tvTotalRunTeamA,
            @NonNull TextView tvTotalRunTeamB,
            @NonNull TextView txtError,
            @NonNull RawLockInsightCardOverlayBinding viewBestBatsmanLock,
            @NonNull RawLockInsightCardOverlayBinding viewBestPartnershipLock,
            @NonNull RawEmptyViewBinding viewEmpty,
            @NonNull RawLockInsightCardOverlayBinding viewFaceOffLock,
            @NonNull RawLockInsightCardOverlayBinding viewGameChangingOversLock,
            @NonNull RawLockInsightCardOverlayBinding viewHighestRunOverLock,
            @NonNull RawLockInsightCardOverlayBinding viewMaidenOverLock,
            @NonNull RawLockInsightCardOverlayBinding viewPhasesOfPlayLock,
            @NonNull RawLockInsightCardOverlayBinding viewRunComparisionLock) {
        // The assignments run in declaration order and do nothing else. The constructor changes no
        // view property and registers no listener, so every view keeps the state the layout gave
        // it.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.cardBestBatsman = cardBestBatsman;
        this.cardBestPartnership = cardBestPartnership;
        this.cardFaceOff = cardFaceOff;
        this.cardGameChangingOvers = cardGameChangingOvers;
        this.cardHighestRunOver = cardHighestRunOver;
        this.cardMaidenOver = cardMaidenOver;
        this.cardMatchScore = cardMatchScore;
        this.cardPhasesOfPlay = cardPhasesOfPlay;
        this.cardRunComparision = cardRunComparision;
        this.cardTeamABestPartnership = cardTeamABestPartnership;
        this.cardTeamAMaidenOver = cardTeamAMaidenOver;
        this.cardTeamAOver = cardTeamAOver;
        this.cardTeamBBestPartnership = cardTeamBBestPartnership;
        this.cardTeamBMaidenOver = cardTeamBMaidenOver;
        this.cardTeamBOver = cardTeamBOver;
        this.chartRunComparision = chartRunComparision;
        this.imgDividerTwo = imgDividerTwo;
        this.imgHeadToHeadTeamALogo = imgHeadToHeadTeamALogo;
        this.imgHeadToHeadTeamBLogo = imgHeadToHeadTeamBLogo;
        this.ivFilterBestBatsman = ivFilterBestBatsman;
        this.ivFilterBestPartnership = ivFilterBestPartnership;
        this.ivFilterFaceOff = ivFilterFaceOff;
        this.ivFilterGameChangingOvers = ivFilterGameChangingOvers;
        this.ivFilterHighestRunOver = ivFilterHighestRunOver;
        this.ivFilterMaidenOver = ivFilterMaidenOver;
        this.ivFilterPhasesOfPlay = ivFilterPhasesOfPlay;
        this.ivFilterRunComparision = ivFilterRunComparision;
        this.ivInfoBestBatsman = ivInfoBestBatsman;
        this.ivInfoBestPartnership = ivInfoBestPartnership;
        this.ivInfoFaceOff = ivInfoFaceOff;
        this.ivInfoGameChangingOvers = ivInfoGameChangingOvers;
        this.ivInfoHighestRunOver = ivInfoHighestRunOver;
        this.ivInfoMaidenOver = ivInfoMaidenOver;
        this.ivInfoPhasesOfPlay = ivInfoPhasesOfPlay;
        this.ivInfoRunComparision = ivInfoRunComparision;
        this.ivProTeamAPlayerA = ivProTeamAPlayerA;
        this.ivProTeamAPlayerB = ivProTeamAPlayerB;
        this.ivProTeamBPlayerA = ivProTeamBPlayerA;
        this.ivProTeamBPlayerB = ivProTeamBPlayerB;
        this.ivRunComparisonA = ivRunComparisonA;
        this.ivRunComparisonB = ivRunComparisonB;
        this.ivShareBestBatsman = ivShareBestBatsman;
        this.ivShareBestPartnership = ivShareBestPartnership;
        this.ivShareFaceOff = ivShareFaceOff;
        this.ivShareGameChangingOvers = ivShareGameChangingOvers;
        this.ivShareHighestRunOver = ivShareHighestRunOver;
        this.ivShareMaidenOver = ivShareMaidenOver;
        this.ivSharePhasesOfPlay = ivSharePhasesOfPlay;
        this.ivShareRunComparision = ivShareRunComparision;
        this.ivTeamAPlayerAPhoto = ivTeamAPlayerAPhoto;
        this.ivTeamAPlayerBPhoto = ivTeamAPlayerBPhoto;
        this.ivTeamBPlayerAPhoto = ivTeamBPlayerAPhoto;
        this.ivTeamBPlayerBPhoto = ivTeamBPlayerBPhoto;
        this.ivVideoBestBatsman = ivVideoBestBatsman;
        this.ivVideoBestPartnership = ivVideoBestPartnership;
        this.ivVideoFaceOff = ivVideoFaceOff;
        this.ivVideoGameChangingOvers = ivVideoGameChangingOvers;
        this.ivVideoHighestRunOver = ivVideoHighestRunOver;
        this.ivVideoMaidenOver = ivVideoMaidenOver;
        this.ivVideoPhasesOfPlay = ivVideoPhasesOfPlay;
        this.ivVideoRunComparision = ivVideoRunComparision;
        this.layBestBatsman = layBestBatsman;
        this.layBestPartnership = layBestPartnership;
        this.layBottom = layBottom;
        this.layFaceOff = layFaceOff;
        this.layGameChangingOvers = layGameChangingOvers;
        this.layHighestRunOver = layHighestRunOver;
        this.layMaidenOver = layMaidenOver;
        this.layPhasesOfPlay = layPhasesOfPlay;
        this.layRunComparision = layRunComparision;
        this.layTeamAMaidenOverheader = layTeamAMaidenOverheader;
        this.layTeamBMaidenOverheader = layTeamBMaidenOverheader;
        this.lnrBestBatsmanData = lnrBestBatsmanData;
        this.lnrBestPartnershipData = lnrBestPartnershipData;
        this.lnrFaceOffData = lnrFaceOffData;
        this.lnrGameChangingOversData = lnrGameChangingOversData;
        this.lnrHighestRunOverData = lnrHighestRunOverData;
        this.lnrInsightData = lnrInsightData;
        this.lnrMaidenOverData = lnrMaidenOverData;
        this.lnrPhasesOfPlayData = lnrPhasesOfPlayData;
        this.lnrRunComparisionData = lnrRunComparisionData;
        this.lnrTeamData = lnrTeamData;
        // bind passes its single cast root both as the first argument and here, so this field and
        // rootView end up holding the same object.
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.radioFaceOffTeamA = radioFaceOffTeamA;
        this.radioFaceOffTeamB = radioFaceOffTeamB;
        this.radioGameChangingOversTeamA = radioGameChangingOversTeamA;
        this.radioGameChangingOversTeamB = radioGameChangingOversTeamB;
        this.radioGroupFaceOff = radioGroupFaceOff;
        this.radioGroupGameChangingOvers = radioGroupGameChangingOvers;
        this.recycleBestBatters = recycleBestBatters;
        this.recycleStatementBestBatsman = recycleStatementBestBatsman;
        this.recycleStatementGameChangingOvers = recycleStatementGameChangingOvers;
        this.recycleStatementHighestRun = recycleStatementHighestRun;
        this.recycleStatementMaidenOver = recycleStatementMaidenOver;
        this.recycleStatementPartnerShip = recycleStatementPartnerShip;
        this.recycleStatementPhasesOfPlay = recycleStatementPhasesOfPlay;
        this.recycleStatementRunComparision = recycleStatementRunComparision;
        this.recycleTeamA = recycleTeamA;
        this.recycleTeamABatsman = recycleTeamABatsman;
        this.recycleTeamABowler = recycleTeamABowler;
        this.recycleTeamAMaidenOver = recycleTeamAMaidenOver;
        this.recycleTeamB = recycleTeamB;
        this.recycleTeamBBatsman = recycleTeamBBatsman;
        this.recycleTeamBBowler = recycleTeamBBowler;
        this.recycleTeamBMaidenOver = recycleTeamBMaidenOver;
        this.recycleViewGameChangingOvers = recycleViewGameChangingOvers;
        this.recycleViewPhasesOfPlayWon = recycleViewPhasesOfPlayWon;
        this.recyclerViewFaceOffPlayers = recyclerViewFaceOffPlayers;
        this.recyclerViewPhases = recyclerViewPhases;
        this.rvPerformanceAgainstBowler = rvPerformanceAgainstBowler;
        this.tvBestBatsmanTitle = tvBestBatsmanTitle;
        this.tvBestPartnershipTitle = tvBestPartnershipTitle;
        this.tvFaceOffTitle = tvFaceOffTitle;
        this.tvGameChangingOversTitle = tvGameChangingOversTitle;
        this.tvHeadToHeadTeamAName = tvHeadToHeadTeamAName;
        this.tvHeadToHeadTeamBName = tvHeadToHeadTeamBName;
        this.tvHighestRunOverTitle = tvHighestRunOverTitle;
        this.tvMaidenOverTitle = tvMaidenOverTitle;
        this.tvMatchSummary = tvMatchSummary;
        this.tvNoDataTeamAMaidenOver = tvNoDataTeamAMaidenOver;
        this.tvNoDataTeamBMaidenOver = tvNoDataTeamBMaidenOver;
        this.tvOverNumberTeamA = tvOverNumberTeamA;
        this.tvOverNumberTeamB = tvOverNumberTeamB;
        this.tvPhasesOfPlayTitle = tvPhasesOfPlayTitle;
        this.tvPhasesOfPlayWonTitle = tvPhasesOfPlayWonTitle;
        this.tvRunComparisionTitle = tvRunComparisionTitle;
        this.tvRunComparisionXaxis = tvRunComparisionXaxis;
        this.tvRunComparisionYaxis = tvRunComparisionYaxis;
        this.tvRunComparisonA = tvRunComparisonA;
        this.tvRunComparisonB = tvRunComparisonB;
        this.tvTeamABestPartnershipTitle = tvTeamABestPartnershipTitle;
        this.tvTeamAMaidenOverTitle = tvTeamAMaidenOverTitle;
        this.tvTeamAName = tvTeamAName;
        this.tvTeamAOvers = tvTeamAOvers;
        this.tvTeamAPartnershipBalls = tvTeamAPartnershipBalls;
        this.tvTeamAPartnershipEndOver = tvTeamAPartnershipEndOver;
        this.tvTeamAPartnershipEndRun = tvTeamAPartnershipEndRun;
        this.tvTeamAPartnershipForWicket = tvTeamAPartnershipForWicket;
        this.tvTeamAPartnershipPlayerAScore = tvTeamAPartnershipPlayerAScore;
        this.tvTeamAPartnershipPlayerBScore = tvTeamAPartnershipPlayerBScore;
        this.tvTeamAPartnershipRuns = tvTeamAPartnershipRuns;
        this.tvTeamAPartnershipStartOver = tvTeamAPartnershipStartOver;
        this.tvTeamAPartnershipStartRun = tvTeamAPartnershipStartRun;
        this.tvTeamAPlayerAName = tvTeamAPlayerAName;
        this.tvTeamAPlayerBName = tvTeamAPlayerBName;
        this.tvTeamARunOverTitle = tvTeamARunOverTitle;
        this.tvTeamAScore = tvTeamAScore;
        this.tvTeamBBestPartnershipTitle = tvTeamBBestPartnershipTitle;
        this.tvTeamBMaidenOverTitle = tvTeamBMaidenOverTitle;
        this.tvTeamBName = tvTeamBName;
        this.tvTeamBOvers = tvTeamBOvers;
        this.tvTeamBPartnershipBalls = tvTeamBPartnershipBalls;
        this.tvTeamBPartnershipEndOver = tvTeamBPartnershipEndOver;
        this.tvTeamBPartnershipEndRun = tvTeamBPartnershipEndRun;
        this.tvTeamBPartnershipForWicket = tvTeamBPartnershipForWicket;
        this.tvTeamBPartnershipPlayerAScore = tvTeamBPartnershipPlayerAScore;
        this.tvTeamBPartnershipPlayerBScore = tvTeamBPartnershipPlayerBScore;
        this.tvTeamBPartnershipRuns = tvTeamBPartnershipRuns;
        this.tvTeamBPartnershipStartOver = tvTeamBPartnershipStartOver;
        this.tvTeamBPartnershipStartRun = tvTeamBPartnershipStartRun;
        this.tvTeamBPlayerAName = tvTeamBPlayerAName;
        this.tvTeamBPlayerBName = tvTeamBPlayerBName;
        this.tvTeamBRunOverTitle = tvTeamBRunOverTitle;
        this.tvTeamBScore = tvTeamBScore;
        this.tvTotalRunTeamA = tvTotalRunTeamA;
        this.tvTotalRunTeamB = tvTotalRunTeamB;
        this.txtError = txtError;
        // The nine nested bindings arrive already built. bind created each one from the included
        // layout's root view before calling this constructor.
        this.viewBestBatsmanLock = viewBestBatsmanLock;
        this.viewBestPartnershipLock = viewBestPartnershipLock;
        this.viewEmpty = viewEmpty;
        this.viewFaceOffLock = viewFaceOffLock;
        this.viewGameChangingOversLock = viewGameChangingOversLock;
        this.viewHighestRunOverLock = viewHighestRunOverLock;
        this.viewMaidenOverLock = viewMaidenOverLock;
        this.viewPhasesOfPlayLock = viewPhasesOfPlayLock;
        this.viewRunComparisionLock = viewRunComparisionLock;
    }

    /**
     * The return type is NestedScrollView rather than View, so callers can use the scroll view's
     * methods without a cast.
     */
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the stored field as is. For an instance from bind, this is the exact object the
        // caller passed to bind.
        return rootView;
    }

    /**
     * Inflates the fragment_match_batting_insights layout and binds it. For example,
     * inflate(inflater, container, false) returns a detached tree whose root has layout parameters
     * generated from container. inflate(inflater, container, true) also adds that root to
     * container before binding.
     */
    @NonNull
    public static FragmentMatchBattingInsightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false here even when attachToParent is true, because with true
        // LayoutInflater.inflate would return the parent instead of the inflated view. Attaching
        // by hand on the next lines means bind always receives the inflated root, which its
        // NestedScrollView cast needs.
        View root = inflater.inflate(R.layout.fragment_match_batting_insights, parent, false);
        // When attachToParent is true, parent must be non-null, because parent.addView is called
        // on it. When attachToParent is false, parent may be null; if it is given, it is used only
        // for the root's layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind runs. If bind throws because a view is missing, the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Takes an already-inflated root, such as one from inflate or from a layout inflated
     * elsewhere. The root must be a NestedScrollView and must contain every id below as a
     * descendant of the declared type. The method returns a fully populated instance or throws; it
     * never returns null.
     */
    @NonNull
    public static FragmentMatchBattingInsightsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block because the code after the block reads it. Each step
        // writes it just before its lookup, so on exit from the block it holds the id that was
        // being searched when the search failed.
        int id;
        // Any missing view breaks out with its id, which is reported below.
        missingId:
        {
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when nothing matches. The result is cast to the declared
            // type on assignment. A view that has this id but a different class throws
            // ClassCastException here instead of taking the missing-view path.
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                // break missingId leaves the whole labeled block at once. It skips every remaining
                // lookup and the return, so execution continues at the error report after the
                // block.
                break missingId;
            }

            // Worked case: if the layout has btnSave but no btnShare, the first check passes and
            // id now holds the btnShare id. This lookup returns null, and the exception message
            // names btnShare's resource, not btnSave's.
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The lookups follow field order exactly. Since every lookup must succeed before the
            // constructor runs, the order decides only which missing id is reported when more than
            // one is absent.
            id = R.id.cardBestBatsman;
            CardView cardBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (cardBestBatsman == null) {
                break missingId;
            }

            id = R.id.cardBestPartnership;
            CardView cardBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (cardBestPartnership == null) {
                break missingId;
            }

            id = R.id.cardFaceOff;
            CardView cardFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (cardFaceOff == null) {
                break missingId;
            }

            id = R.id.cardGameChangingOvers;
            CardView cardGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (cardGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.cardHighestRunOver;
            CardView cardHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (cardHighestRunOver == null) {
                break missingId;
            }

            id = R.id.cardMaidenOver;
            CardView cardMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (cardMaidenOver == null) {
                break missingId;
            }

            // An id that exists in the layout but lies outside rootView's subtree, for example in
            // a parent container, is not found here, because the search starts from rootView's
            // children. bind would then report that id as missing.
            id = R.id.cardMatchScore;
            CardView cardMatchScore = ViewBindings.findChildViewById(rootView, id);
            if (cardMatchScore == null) {
                break missingId;
            }

            id = R.id.cardPhasesOfPlay;
            CardView cardPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (cardPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.cardRunComparision;
            CardView cardRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (cardRunComparision == null) {
                break missingId;
            }

            id = R.id.cardTeamABestPartnership;
            CardView cardTeamABestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamABestPartnership == null) {
                break missingId;
            }

            id = R.id.cardTeamAMaidenOver;
            CardView cardTeamAMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamAMaidenOver == null) {
                break missingId;
            }

            id = R.id.cardTeamAOver;
            CardView cardTeamAOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamAOver == null) {
                break missingId;
            }

            id = R.id.cardTeamBBestPartnership;
            CardView cardTeamBBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBBestPartnership == null) {
                break missingId;
            }

            id = R.id.cardTeamBMaidenOver;
            CardView cardTeamBMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBMaidenOver == null) {
                break missingId;
            }

            id = R.id.cardTeamBOver;
            CardView cardTeamBOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBOver == null) {
                break missingId;
            }

            // The chart is located like any other view. No data, listener or axis setting is
            // applied here, so every chart configuration belongs to the caller after bind returns.
            id = R.id.chartRunComparision;
            BarChart chartRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (chartRunComparision == null) {
                break missingId;
            }

            // The assignment requires the object found under this id to be an AppCompatImageView
            // or a subclass of it. Another image view class there would throw ClassCastException
            // at this step, after all earlier lookups have already succeeded.
            id = R.id.imgDividerTwo;
            AppCompatImageView imgDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgDividerTwo == null) {
                break missingId;
            }

            // The two logo lookups assign to CircleImageView. The same rule applies: the object
            // under each id must be that class or a subclass of it, or this step throws
            // ClassCastException.
            id = R.id.imgHeadToHeadTeamALogo;
            CircleImageView imgHeadToHeadTeamALogo = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadToHeadTeamALogo == null) {
                break missingId;
            }

            id = R.id.imgHeadToHeadTeamBLogo;
            CircleImageView imgHeadToHeadTeamBLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadToHeadTeamBLogo == null) {
                break missingId;
            }

            // The thirty-two icon lookups run one prefix at a time (Filter, Info, Share, Video),
            // each in the same eight-suffix order. When icons from several prefixes are missing,
            // the one reported belongs to the earliest prefix and the earliest suffix within it.
            id = R.id.ivFilterBestBatsman;
            SquaredImageView ivFilterBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivFilterBestPartnership;
            SquaredImageView ivFilterBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBestPartnership == null) {
                break missingId;
            }

            id = R.id.ivFilterFaceOff;
            SquaredImageView ivFilterFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterFaceOff == null) {
                break missingId;
            }

            id = R.id.ivFilterGameChangingOvers;
            SquaredImageView ivFilterGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.ivFilterHighestRunOver;
            SquaredImageView ivFilterHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterHighestRunOver == null) {
                break missingId;
            }

            id = R.id.ivFilterMaidenOver;
            SquaredImageView ivFilterMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterMaidenOver == null) {
                break missingId;
            }

            id = R.id.ivFilterPhasesOfPlay;
            SquaredImageView ivFilterPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivFilterRunComparision;
            SquaredImageView ivFilterRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterRunComparision == null) {
                break missingId;
            }

            // Each findChildViewById call walks the tree again from rootView's children, so the
            // total work grows with the number of lookups times the size of the layout. Calling
            // bind again on the same root repeats every search and returns a new instance.
            id = R.id.ivInfoBestBatsman;
            SquaredImageView ivInfoBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivInfoBestPartnership;
            SquaredImageView ivInfoBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBestPartnership == null) {
                break missingId;
            }

            id = R.id.ivInfoFaceOff;
            SquaredImageView ivInfoFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoFaceOff == null) {
                break missingId;
            }

            id = R.id.ivInfoGameChangingOvers;
            SquaredImageView ivInfoGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.ivInfoHighestRunOver;
            SquaredImageView ivInfoHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoHighestRunOver == null) {
                break missingId;
            }

            id = R.id.ivInfoMaidenOver;
            SquaredImageView ivInfoMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoMaidenOver == null) {
                break missingId;
            }

            id = R.id.ivInfoPhasesOfPlay;
            SquaredImageView ivInfoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivInfoRunComparision;
            SquaredImageView ivInfoRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoRunComparision == null) {
                break missingId;
            }

            // These four lookups assign to android.widget.ImageView, the broadest image type used
            // in this method. Any ImageView subclass, including the SquaredImageView and
            // CircleImageView types used elsewhere, is accepted under these ids.
            id = R.id.ivProTeamAPlayerA;
            ImageView ivProTeamAPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivProTeamAPlayerA == null) {
                break missingId;
            }

            id = R.id.ivProTeamAPlayerB;
            ImageView ivProTeamAPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivProTeamAPlayerB == null) {
                break missingId;
            }

            id = R.id.ivProTeamBPlayerA;
            ImageView ivProTeamBPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivProTeamBPlayerA == null) {
                break missingId;
            }

            id = R.id.ivProTeamBPlayerB;
            ImageView ivProTeamBPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivProTeamBPlayerB == null) {
                break missingId;
            }

            // The two run comparison icons are separate ids, found one after the other. bind
            // creates no link between them and the chart found earlier, so any connection between
            // them is made by the caller.
            id = R.id.ivRunComparisonA;
            SquaredImageView ivRunComparisonA = ViewBindings.findChildViewById(rootView, id);
            if (ivRunComparisonA == null) {
                break missingId;
            }

            id = R.id.ivRunComparisonB;
            SquaredImageView ivRunComparisonB = ViewBindings.findChildViewById(rootView, id);
            if (ivRunComparisonB == null) {
                break missingId;
            }

            id = R.id.ivShareBestBatsman;
            SquaredImageView ivShareBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivShareBestPartnership;
            SquaredImageView ivShareBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBestPartnership == null) {
                break missingId;
            }

            id = R.id.ivShareFaceOff;
            SquaredImageView ivShareFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (ivShareFaceOff == null) {
                break missingId;
            }

            id = R.id.ivShareGameChangingOvers;
            SquaredImageView ivShareGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (ivShareGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.ivShareHighestRunOver;
            SquaredImageView ivShareHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (ivShareHighestRunOver == null) {
                break missingId;
            }

            id = R.id.ivShareMaidenOver;
            SquaredImageView ivShareMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (ivShareMaidenOver == null) {
                break missingId;
            }

            id = R.id.ivSharePhasesOfPlay;
            SquaredImageView ivSharePhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivShareRunComparision;
            SquaredImageView ivShareRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (ivShareRunComparision == null) {
                break missingId;
            }

            // The four photo lookups assign to SquaredImageView. They are independent of the four
            // ImageView lookups with the ivPro prefix above, and both sets must exist with their
            // own ids for bind to succeed.
            id = R.id.ivTeamAPlayerAPhoto;
            SquaredImageView ivTeamAPlayerAPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamAPlayerAPhoto == null) {
                break missingId;
            }

            id = R.id.ivTeamAPlayerBPhoto;
            SquaredImageView ivTeamAPlayerBPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamAPlayerBPhoto == null) {
                break missingId;
            }

            id = R.id.ivTeamBPlayerAPhoto;
            SquaredImageView ivTeamBPlayerAPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamBPlayerAPhoto == null) {
                break missingId;
            }

            id = R.id.ivTeamBPlayerBPhoto;
            SquaredImageView ivTeamBPlayerBPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamBPlayerBPhoto == null) {
                break missingId;
            }

            id = R.id.ivVideoBestBatsman;
            SquaredImageView ivVideoBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivVideoBestPartnership;
            SquaredImageView ivVideoBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBestPartnership == null) {
                break missingId;
            }

            id = R.id.ivVideoFaceOff;
            SquaredImageView ivVideoFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoFaceOff == null) {
                break missingId;
            }

            id = R.id.ivVideoGameChangingOvers;
            SquaredImageView ivVideoGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.ivVideoHighestRunOver;
            SquaredImageView ivVideoHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoHighestRunOver == null) {
                break missingId;
            }

            id = R.id.ivVideoMaidenOver;
            SquaredImageView ivVideoMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoMaidenOver == null) {
                break missingId;
            }

            id = R.id.ivVideoPhasesOfPlay;
            SquaredImageView ivVideoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivVideoRunComparision;
            SquaredImageView ivVideoRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoRunComparision == null) {
                break missingId;
            }

            // The declared type here is android.widget.LinearLayout. Any LinearLayout subclass
            // under these ids is accepted, but a different ViewGroup under one of them throws
            // ClassCastException at its step.
            id = R.id.layBestBatsman;
            LinearLayout layBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (layBestBatsman == null) {
                break missingId;
            }

            id = R.id.layBestPartnership;
            LinearLayout layBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (layBestPartnership == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layFaceOff;
            LinearLayout layFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (layFaceOff == null) {
                break missingId;
            }

            id = R.id.layGameChangingOvers;
            LinearLayout layGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (layGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.layHighestRunOver;
            LinearLayout layHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (layHighestRunOver == null) {
                break missingId;
            }

            id = R.id.layMaidenOver;
            LinearLayout layMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (layMaidenOver == null) {
                break missingId;
            }

            id = R.id.layPhasesOfPlay;
            LinearLayout layPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (layPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.layRunComparision;
            LinearLayout layRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (layRunComparision == null) {
                break missingId;
            }

            // The two MaidenOverheader lookups come right after layRunComparision because of
            // alphabetical order, not because of where they sit in the layout. Their position in
            // this list affects only which id is reported first.
            id = R.id.layTeamAMaidenOverheader;
            LinearLayout layTeamAMaidenOverheader = ViewBindings.findChildViewById(rootView, id);
            if (layTeamAMaidenOverheader == null) {
                break missingId;
            }

            id = R.id.layTeamBMaidenOverheader;
            LinearLayout layTeamBMaidenOverheader = ViewBindings.findChildViewById(rootView, id);
            if (layTeamBMaidenOverheader == null) {
                break missingId;
            }

            // The ten lnr lookups run in alphabetical order, so lnrInsightData falls between the
            // HighestRunOver and MaidenOver containers and lnrTeamData comes last. Placing new lnr
            // ids in the same order keeps the fields, parameters and lookups aligned.
            id = R.id.lnrBestBatsmanData;
            LinearLayout lnrBestBatsmanData = ViewBindings.findChildViewById(rootView, id);
            if (lnrBestBatsmanData == null) {
                break missingId;
            }

            id = R.id.lnrBestPartnershipData;
            LinearLayout lnrBestPartnershipData = ViewBindings.findChildViewById(rootView, id);
            if (lnrBestPartnershipData == null) {
                break missingId;
            }

            id = R.id.lnrFaceOffData;
            LinearLayout lnrFaceOffData = ViewBindings.findChildViewById(rootView, id);
            if (lnrFaceOffData == null) {
                break missingId;
            }

            id = R.id.lnrGameChangingOversData;
            LinearLayout lnrGameChangingOversData = ViewBindings.findChildViewById(rootView, id);
            if (lnrGameChangingOversData == null) {
                break missingId;
            }

            id = R.id.lnrHighestRunOverData;
            LinearLayout lnrHighestRunOverData = ViewBindings.findChildViewById(rootView, id);
            if (lnrHighestRunOverData == null) {
                break missingId;
            }

            // Found like its neighbours, with the declared type LinearLayout. No section suffix
            // ties it to a card, lock overlay or icon field.
            id = R.id.lnrInsightData;
            LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
            if (lnrInsightData == null) {
                break missingId;
            }

            id = R.id.lnrMaidenOverData;
            LinearLayout lnrMaidenOverData = ViewBindings.findChildViewById(rootView, id);
            if (lnrMaidenOverData == null) {
                break missingId;
            }

            id = R.id.lnrPhasesOfPlayData;
            LinearLayout lnrPhasesOfPlayData = ViewBindings.findChildViewById(rootView, id);
            if (lnrPhasesOfPlayData == null) {
                break missingId;
            }

            id = R.id.lnrRunComparisionData;
            LinearLayout lnrRunComparisionData = ViewBindings.findChildViewById(rootView, id);
            if (lnrRunComparisionData == null) {
                break missingId;
            }

            id = R.id.lnrTeamData;
            LinearLayout lnrTeamData = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamData == null) {
                break missingId;
            }

            // The root becomes nestedScrollView through a cast rather than a lookup, because
            // findChildViewById searches only descendants and would never return rootView. If the
            // root is not a NestedScrollView, this cast throws ClassCastException, and only if
            // every earlier lookup has succeeded. Otherwise the missing-id report comes first.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            // Lookups resume in field order after the cast. The declared type is
            // android.widget.ProgressBar, so any ProgressBar subclass under this id is accepted.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Each RadioButton is found on its own under its own id. bind does not check that a
            // button sits inside the matching RadioGroup, so the layout alone decides which group
            // a button belongs to.
            id = R.id.radioFaceOffTeamA;
            RadioButton radioFaceOffTeamA = ViewBindings.findChildViewById(rootView, id);
            if (radioFaceOffTeamA == null) {
                break missingId;
            }

            id = R.id.radioFaceOffTeamB;
            RadioButton radioFaceOffTeamB = ViewBindings.findChildViewById(rootView, id);
            if (radioFaceOffTeamB == null) {
                break missingId;
            }

            id = R.id.radioGameChangingOversTeamA;
            RadioButton radioGameChangingOversTeamA = ViewBindings.findChildViewById(rootView, id);
            if (radioGameChangingOversTeamA == null) {
                break missingId;
            }

            id = R.id.radioGameChangingOversTeamB;
            RadioButton radioGameChangingOversTeamB = ViewBindings.findChildViewById(rootView, id);
            if (radioGameChangingOversTeamB == null) {
                break missingId;
            }

            // RadioGroup is android.widget.RadioGroup here. Looking up the group does not touch
            // its buttons, which were found separately in the steps just above.
            id = R.id.radioGroupFaceOff;
            RadioGroup radioGroupFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupFaceOff == null) {
                break missingId;
            }

            id = R.id.radioGroupGameChangingOvers;
            RadioGroup radioGroupGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupGameChangingOvers == null) {
                break missingId;
            }

            // The RecyclerViews are found but not configured: no adapter is set on them. A
            // RecyclerView with no adapter lays out no items, so the caller must supply one for
            // each list it wants filled.
            id = R.id.recycleBestBatters;
            RecyclerView recycleBestBatters = ViewBindings.findChildViewById(rootView, id);
            if (recycleBestBatters == null) {
                break missingId;
            }

            id = R.id.recycleStatementBestBatsman;
            RecyclerView recycleStatementBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementBestBatsman == null) {
                break missingId;
            }

            id = R.id.recycleStatementGameChangingOvers;
            RecyclerView recycleStatementGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.recycleStatementHighestRun;
            RecyclerView recycleStatementHighestRun = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementHighestRun == null) {
                break missingId;
            }

            id = R.id.recycleStatementMaidenOver;
            RecyclerView recycleStatementMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementMaidenOver == null) {
                break missingId;
            }

            id = R.id.recycleStatementPartnerShip;
            RecyclerView recycleStatementPartnerShip = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementPartnerShip == null) {
                break missingId;
            }

            id = R.id.recycleStatementPhasesOfPlay;
            RecyclerView recycleStatementPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.recycleStatementRunComparision;
            RecyclerView recycleStatementRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementRunComparision == null) {
                break missingId;
            }

            // Team A's four list lookups run together, followed by Team B's four, because the
            // names sort that way. A missing Team B list is reported only when all of Team A's
            // lists were found.
            id = R.id.recycleTeamA;
            RecyclerView recycleTeamA = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamA == null) {
                break missingId;
            }

            id = R.id.recycleTeamABatsman;
            RecyclerView recycleTeamABatsman = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamABatsman == null) {
                break missingId;
            }

            id = R.id.recycleTeamABowler;
            RecyclerView recycleTeamABowler = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamABowler == null) {
                break missingId;
            }

            id = R.id.recycleTeamAMaidenOver;
            RecyclerView recycleTeamAMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamAMaidenOver == null) {
                break missingId;
            }

            id = R.id.recycleTeamB;
            RecyclerView recycleTeamB = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamB == null) {
                break missingId;
            }

            id = R.id.recycleTeamBBatsman;
            RecyclerView recycleTeamBBatsman = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBBatsman == null) {
                break missingId;
            }

            id = R.id.recycleTeamBBowler;
            RecyclerView recycleTeamBBowler = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBBowler == null) {
                break missingId;
            }

            id = R.id.recycleTeamBMaidenOver;
            RecyclerView recycleTeamBMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBMaidenOver == null) {
                break missingId;
            }

            id = R.id.recycleViewGameChangingOvers;
            RecyclerView recycleViewGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.recycleViewPhasesOfPlayWon;
            RecyclerView recycleViewPhasesOfPlayWon = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewPhasesOfPlayWon == null) {
                break missingId;
            }

            id = R.id.recyclerViewFaceOffPlayers;
            RecyclerView recyclerViewFaceOffPlayers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFaceOffPlayers == null) {
                break missingId;
            }

            id = R.id.recyclerViewPhases;
            RecyclerView recyclerViewPhases = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPhases == null) {
                break missingId;
            }

            id = R.id.rvPerformanceAgainstBowler;
            RecyclerView rvPerformanceAgainstBowler = ViewBindings.findChildViewById(rootView, id);
            if (rvPerformanceAgainstBowler == null) {
                break missingId;
            }

            // The assignment casts to the imported TextView class, so the layout must use that
            // class, or a subclass of it, under each tv id. A framework TextView under one of
            // these ids throws ClassCastException at its step.
            id = R.id.tvBestBatsmanTitle;
            TextView tvBestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBestBatsmanTitle == null) {
                break missingId;
            }

            id = R.id.tvBestPartnershipTitle;
            TextView tvBestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBestPartnershipTitle == null) {
                break missingId;
            }

            id = R.id.tvFaceOffTitle;
            TextView tvFaceOffTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceOffTitle == null) {
                break missingId;
            }

            id = R.id.tvGameChangingOversTitle;
            TextView tvGameChangingOversTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGameChangingOversTitle == null) {
                break missingId;
            }

            id = R.id.tvHeadToHeadTeamAName;
            TextView tvHeadToHeadTeamAName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadToHeadTeamAName == null) {
                break missingId;
            }

            id = R.id.tvHeadToHeadTeamBName;
            TextView tvHeadToHeadTeamBName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadToHeadTeamBName == null) {
                break missingId;
            }

            id = R.id.tvHighestRunOverTitle;
            TextView tvHighestRunOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestRunOverTitle == null) {
                break missingId;
            }

            id = R.id.tvMaidenOverTitle;
            TextView tvMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaidenOverTitle == null) {
                break missingId;
            }

            id = R.id.tvMatchSummary;
            TextView tvMatchSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchSummary == null) {
                break missingId;
            }

            id = R.id.tvNoDataTeamAMaidenOver;
            TextView tvNoDataTeamAMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataTeamAMaidenOver == null) {
                break missingId;
            }

            id = R.id.tvNoDataTeamBMaidenOver;
            TextView tvNoDataTeamBMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataTeamBMaidenOver == null) {
                break missingId;
            }

            id = R.id.tvOverNumberTeamA;
            TextView tvOverNumberTeamA = ViewBindings.findChildViewById(rootView, id);
            if (tvOverNumberTeamA == null) {
                break missingId;
            }

            id = R.id.tvOverNumberTeamB;
            TextView tvOverNumberTeamB = ViewBindings.findChildViewById(rootView, id);
            if (tvOverNumberTeamB == null) {
                break missingId;
            }

            id = R.id.tvPhasesOfPlayTitle;
            TextView tvPhasesOfPlayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhasesOfPlayTitle == null) {
                break missingId;
            }

            id = R.id.tvPhasesOfPlayWonTitle;
            TextView tvPhasesOfPlayWonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhasesOfPlayWonTitle == null) {
                break missingId;
            }

            id = R.id.tvRunComparisionTitle;
            TextView tvRunComparisionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisionTitle == null) {
                break missingId;
            }

            id = R.id.tvRunComparisionXaxis;
            TextView tvRunComparisionXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisionXaxis == null) {
                break missingId;
            }

            // This is the only lookup typed VerticalTextView. A TextView of another class under
            // this id fails the cast here, even though the neighbouring axis label accepts the
            // imported TextView type.
            id = R.id.tvRunComparisionYaxis;
            VerticalTextView tvRunComparisionYaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisionYaxis == null) {
                break missingId;
            }

            id = R.id.tvRunComparisonA;
            TextView tvRunComparisonA = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisonA == null) {
                break missingId;
            }

            id = R.id.tvRunComparisonB;
            TextView tvRunComparisonB = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisonB == null) {
                break missingId;
            }

            id = R.id.tvTeamABestPartnershipTitle;
            TextView tvTeamABestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamABestPartnershipTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamAMaidenOverTitle;
            TextView tvTeamAMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAMaidenOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamAName;
            TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAName == null) {
                break missingId;
            }

            id = R.id.tvTeamAOvers;
            TextView tvTeamAOvers = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAOvers == null) {
                break missingId;
            }

            // The eighteen partnership text lookups run one team at a time, with Team A's nine
            // before Team B's nine, in the same suffix order for both. Adding a new partnership
            // field means adding it in the same position on both sides to keep the sets mirrored.
            id = R.id.tvTeamAPartnershipBalls;
            TextView tvTeamAPartnershipBalls = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipBalls == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipEndOver;
            TextView tvTeamAPartnershipEndOver = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipEndOver == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipEndRun;
            TextView tvTeamAPartnershipEndRun = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipEndRun == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipForWicket;
            TextView tvTeamAPartnershipForWicket = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipForWicket == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipPlayerAScore;
            TextView tvTeamAPartnershipPlayerAScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipPlayerAScore == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipPlayerBScore;
            TextView tvTeamAPartnershipPlayerBScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipPlayerBScore == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipRuns;
            TextView tvTeamAPartnershipRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipRuns == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipStartOver;
            TextView tvTeamAPartnershipStartOver = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipStartOver == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipStartRun;
            TextView tvTeamAPartnershipStartRun = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipStartRun == null) {
                break missingId;
            }

            id = R.id.tvTeamAPlayerAName;
            TextView tvTeamAPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvTeamAPlayerBName;
            TextView tvTeamAPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvTeamARunOverTitle;
            TextView tvTeamARunOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamARunOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamAScore;
            TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAScore == null) {
                break missingId;
            }

            id = R.id.tvTeamBBestPartnershipTitle;
            TextView tvTeamBBestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBBestPartnershipTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBMaidenOverTitle;
            TextView tvTeamBMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBMaidenOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBName;
            TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBName == null) {
                break missingId;
            }

            id = R.id.tvTeamBOvers;
            TextView tvTeamBOvers = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBOvers == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipBalls;
            TextView tvTeamBPartnershipBalls = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipBalls == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipEndOver;
            TextView tvTeamBPartnershipEndOver = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipEndOver == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipEndRun;
            TextView tvTeamBPartnershipEndRun = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipEndRun == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipForWicket;
            TextView tvTeamBPartnershipForWicket = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipForWicket == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipPlayerAScore;
            TextView tvTeamBPartnershipPlayerAScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipPlayerAScore == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipPlayerBScore;
            TextView tvTeamBPartnershipPlayerBScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipPlayerBScore == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipRuns;
            TextView tvTeamBPartnershipRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipRuns == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipStartOver;
            TextView tvTeamBPartnershipStartOver = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipStartOver == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipStartRun;
            TextView tvTeamBPartnershipStartRun = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipStartRun == null) {
                break missingId;
            }

            id = R.id.tvTeamBPlayerAName;
            TextView tvTeamBPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvTeamBPlayerBName;
            TextView tvTeamBPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvTeamBRunOverTitle;
            TextView tvTeamBRunOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBRunOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBScore;
            TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBScore == null) {
                break missingId;
            }

            id = R.id.tvTotalRunTeamA;
            TextView tvTotalRunTeamA = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRunTeamA == null) {
                break missingId;
            }

            id = R.id.tvTotalRunTeamB;
            TextView tvTotalRunTeamB = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRunTeamB == null) {
                break missingId;
            }

            // This is the last plain view lookup. Every lookup after it finds an included layout's
            // root and wraps it in a nested binding object.
            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // Found as a plain View, because only its id matters at this point. The nested
            // binding's own bind resolves the overlay's children from it. If the id is absent,
            // control breaks out before that nested bind runs.
            id = R.id.viewBestBatsmanLock;
            View viewBestBatsmanLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBestBatsmanLock == null) {
                break missingId;
            }
            // Any exception thrown by RawLockInsightCardOverlayBinding.bind passes straight out of
            // this method. Such an exception does not go through the missing-id report below,
            // because only a null lookup triggers break missingId.
            RawLockInsightCardOverlayBinding viewBestBatsmanLockBinding = RawLockInsightCardOverlayBinding.bind(viewBestBatsmanLock);

            id = R.id.viewBestPartnershipLock;
            View viewBestPartnershipLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBestPartnershipLock == null) {
                break missingId;
            }
            // Each lock overlay gets its own binding object, built from a root view under a
            // different id. The eight overlay bindings therefore share a type but never the same
            // root view.
            RawLockInsightCardOverlayBinding viewBestPartnershipLockBinding = RawLockInsightCardOverlayBinding.bind(viewBestPartnershipLock);

            // This is the only nested layout of the RawEmptyViewBinding type. Its lookup sits
            // alphabetically among the lock overlays, so a missing viewEmpty is reported only
            // after the first two overlays have been found and bound.
            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // The viewEmpty field receives this binding, not the View found just above. The local
            // variable named viewEmpty is the View, while the field named viewEmpty is the binding
            // wrapped around it.
            RawEmptyViewBinding viewEmptyBinding = RawEmptyViewBinding.bind(viewEmpty);

            id = R.id.viewFaceOffLock;
            View viewFaceOffLock = ViewBindings.findChildViewById(rootView, id);
            if (viewFaceOffLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding viewFaceOffLockBinding = RawLockInsightCardOverlayBinding.bind(viewFaceOffLock);

            id = R.id.viewGameChangingOversLock;
            View viewGameChangingOversLock = ViewBindings.findChildViewById(rootView, id);
            if (viewGameChangingOversLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding viewGameChangingOversLockBinding = RawLockInsightCardOverlayBinding.bind(viewGameChangingOversLock);

            id = R.id.viewHighestRunOverLock;
            View viewHighestRunOverLock = ViewBindings.findChildViewById(rootView, id);
            if (viewHighestRunOverLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding viewHighestRunOverLockBinding = RawLockInsightCardOverlayBinding.bind(viewHighestRunOverLock);

            id = R.id.viewMaidenOverLock;
            View viewMaidenOverLock = ViewBindings.findChildViewById(rootView, id);
            if (viewMaidenOverLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding viewMaidenOverLockBinding = RawLockInsightCardOverlayBinding.bind(viewMaidenOverLock);

            id = R.id.viewPhasesOfPlayLock;
            View viewPhasesOfPlayLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPhasesOfPlayLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding viewPhasesOfPlayLockBinding = RawLockInsightCardOverlayBinding.bind(viewPhasesOfPlayLock);

            id = R.id.viewRunComparisionLock;
            View viewRunComparisionLock = ViewBindings.findChildViewById(rootView, id);
            if (viewRunComparisionLock == null) {
                break missingId;
            }
            // After this last nested bind, every local is non-null. That is the only condition
            // under which execution reaches the constructor call below.
            RawLockInsightCardOverlayBinding viewRunComparisionLockBinding = RawLockInsightCardOverlayBinding.bind(viewRunComparisionLock);

            // Passes nestedScrollView twice, once for rootView and once for nestedScrollView. For
            // the nine included layouts, it passes the Binding locals rather than the View locals.
            // The arguments are positional and must match the constructor's parameter order one
            // for one.
            return new FragmentMatchBattingInsightsBinding(nestedScrollView, btnSave, btnShare, cardBestBatsman,
                    cardBestPartnership, cardFaceOff, cardGameChangingOvers, cardHighestRunOver, cardMaidenOver,
                    cardMatchScore, cardPhasesOfPlay, cardRunComparision, cardTeamABestPartnership,
                    cardTeamAMaidenOver, cardTeamAOver, cardTeamBBestPartnership, cardTeamBMaidenOver,
                    cardTeamBOver, chartRunComparision, imgDividerTwo, imgHeadToHeadTeamALogo,
                    imgHeadToHeadTeamBLogo, ivFilterBestBatsman, ivFilterBestPartnership, ivFilterFaceOff,
                    ivFilterGameChangingOvers, ivFilterHighestRunOver, ivFilterMaidenOver, ivFilterPhasesOfPlay,
                    ivFilterRunComparision, ivInfoBestBatsman, ivInfoBestPartnership, ivInfoFaceOff,
                    ivInfoGameChangingOvers, ivInfoHighestRunOver, ivInfoMaidenOver, ivInfoPhasesOfPlay,
                    ivInfoRunComparision, ivProTeamAPlayerA, ivProTeamAPlayerB, ivProTeamBPlayerA,
                    ivProTeamBPlayerB, ivRunComparisonA, ivRunComparisonB, ivShareBestBatsman,
                    ivShareBestPartnership, ivShareFaceOff, ivShareGameChangingOvers, ivShareHighestRunOver,
                    ivShareMaidenOver, ivSharePhasesOfPlay, ivShareRunComparision, ivTeamAPlayerAPhoto,
                    ivTeamAPlayerBPhoto, ivTeamBPlayerAPhoto, ivTeamBPlayerBPhoto, ivVideoBestBatsman,
                    ivVideoBestPartnership, ivVideoFaceOff, ivVideoGameChangingOvers, ivVideoHighestRunOver,
                    ivVideoMaidenOver, ivVideoPhasesOfPlay, ivVideoRunComparision, layBestBatsman,
                    layBestPartnership, layBottom, layFaceOff, layGameChangingOvers, layHighestRunOver,
                    layMaidenOver, layPhasesOfPlay, layRunComparision, layTeamAMaidenOverheader,
                    layTeamBMaidenOverheader, lnrBestBatsmanData, lnrBestPartnershipData, lnrFaceOffData,
                    lnrGameChangingOversData, lnrHighestRunOverData, lnrInsightData, lnrMaidenOverData,
                    lnrPhasesOfPlayData, lnrRunComparisionData, lnrTeamData, nestedScrollView, progressBar,
                    radioFaceOffTeamA, radioFaceOffTeamB, radioGameChangingOversTeamA, radioGameChangingOversTeamB,
                    radioGroupFaceOff, radioGroupGameChangingOvers, recycleBestBatters, recycleStatementBestBatsman,
                    recycleStatementGameChangingOvers, recycleStatementHighestRun, recycleStatementMaidenOver,
                    recycleStatementPartnerShip, recycleStatementPhasesOfPlay, recycleStatementRunComparision,
                    recycleTeamA, recycleTeamABatsman, recycleTeamABowler, recycleTeamAMaidenOver, recycleTeamB,
                    recycleTeamBBatsman, recycleTeamBBowler, recycleTeamBMaidenOver, recycleViewGameChangingOvers,
                    recycleViewPhasesOfPlayWon, recyclerViewFaceOffPlayers, recyclerViewPhases,
                    rvPerformanceAgainstBowler, tvBestBatsmanTitle, tvBestPartnershipTitle, tvFaceOffTitle,
                    tvGameChangingOversTitle, tvHeadToHeadTeamAName, tvHeadToHeadTeamBName, tvHighestRunOverTitle,
                    tvMaidenOverTitle, tvMatchSummary, tvNoDataTeamAMaidenOver, tvNoDataTeamBMaidenOver,
                    tvOverNumberTeamA, tvOverNumberTeamB, tvPhasesOfPlayTitle, tvPhasesOfPlayWonTitle,
                    tvRunComparisionTitle, tvRunComparisionXaxis, tvRunComparisionYaxis, tvRunComparisonA,
                    tvRunComparisonB, tvTeamABestPartnershipTitle, tvTeamAMaidenOverTitle, tvTeamAName,
                    tvTeamAOvers, tvTeamAPartnershipBalls, tvTeamAPartnershipEndOver, tvTeamAPartnershipEndRun,
                    tvTeamAPartnershipForWicket, tvTeamAPartnershipPlayerAScore, tvTeamAPartnershipPlayerBScore,
                    tvTeamAPartnershipRuns, tvTeamAPartnershipStartOver, tvTeamAPartnershipStartRun,
                    tvTeamAPlayerAName, tvTeamAPlayerBName, tvTeamARunOverTitle, tvTeamAScore,
                    tvTeamBBestPartnershipTitle, tvTeamBMaidenOverTitle, tvTeamBName, tvTeamBOvers,
                    tvTeamBPartnershipBalls, tvTeamBPartnershipEndOver, tvTeamBPartnershipEndRun,
                    tvTeamBPartnershipForWicket, tvTeamBPartnershipPlayerAScore, tvTeamBPartnershipPlayerBScore,
                    tvTeamBPartnershipRuns, tvTeamBPartnershipStartOver, tvTeamBPartnershipStartRun,
                    tvTeamBPlayerAName, tvTeamBPlayerBName, tvTeamBRunOverTitle, tvTeamBScore, tvTotalRunTeamA,
                    tvTotalRunTeamB, txtError, viewBestBatsmanLockBinding, viewBestPartnershipLockBinding,
                    viewEmptyBinding, viewFaceOffLockBinding, viewGameChangingOversLockBinding,
                    viewHighestRunOverLockBinding, viewMaidenOverLockBinding, viewPhasesOfPlayLockBinding,
                    viewRunComparisionLockBinding);
        }
        // Reached only through break missingId. getResourceName turns the int id into its full
        // resource name, of the form package:type/entry, so the message is readable. If id were
        // not a valid resource, getResourceName itself would throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with the text "Missing required view with ID: " followed by
        // that name. A missing view is a hard failure, so the caller never receives a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
