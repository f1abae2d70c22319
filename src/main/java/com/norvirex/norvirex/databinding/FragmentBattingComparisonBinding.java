/*
 * Gives typed, final references to the views of the fragment_batting_comparison layout so callers
 * can reach its cards, charts, lists and labels without their own lookups. inflate builds the view
 * tree from that layout, optionally adds it to a parent, and hands the root to bind; bind can also
 * be called on a root that was inflated elsewhere. bind looks up each required id under the root
 * in a fixed order, wraps three of the found views in their own binding types, and passes
 * everything to the constructor, which only stores the references. If any required view is absent,
 * bind stops at the first one and throws a NullPointerException naming that id, so a binding
 * object exists only when every lookup succeeded. The root must be a NestedScrollView, and it is
 * held twice, as rootView and focusAwareView.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;

/**
 * Every view reference is a public final field set once by the constructor, and callers read these
 * fields directly after bind returns. The suppressed inspection reports fields that tools think
 * could be locals, which these cannot be. Nothing in the class finds a view again later, so each
 * reference stays tied to the tree that was bound, even if a caller inflates a new tree
 * afterwards.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class FragmentBattingComparisonBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the view it is given to
     * NestedScrollView for this field, so a layout whose top element is any other class fails with
     * a ClassCastException rather than with the missing-id error. When the binding comes from
     * bind, this is the same object as focusAwareView.
     */
    public final NestedScrollView rootView;
    /**
     * Button here is the project's own view class from its view package, not
     * android.widget.Button. bind finds it under R.id.btnSave, and a view with that id whose class
     * is not this Button (or a subclass) fails the cast on assignment instead of yielding null.
     */
    public final Button btnSave;
    /**
     * Looked up right after btnSave. Both buttons are required, so a layout that lacks either one
     * aborts bind before any card is looked up.
     */
    public final Button btnShare;
    /**
     * Each CardView field from here down to cardplayingStyle is required by bind, and none is
     * optional. Removing any of these cards from the layout makes every bind of that layout throw;
     * the field is never left null.
     */
    public final CardView cardAwards;
    public final CardView cardBatsmenVsBowling;
    public final CardView cardBattingBadges;
    public final CardView cardBattingPosition;
    public final CardView cardBattingStats;
    public final CardView cardCurrentForm;
    public final CardView cardOutBetweenBalls;
    public final CardView cardOutBetweenRuns;
    public final CardView cardOutType;
    /**
     * Cards for player A and player B come in pairs that bind looks up separately. Each member of
     * a pair has its own id, so code that styles or fills one side must use the matching A or B
     * field.
     */
    public final CardView cardPlayerABatsmenVsBowling;
    public final CardView cardPlayerACurrentForm;
    public final CardView cardPlayerBBatsmenVsBowling;
    public final CardView cardPlayerBCurrentForm;
    public final CardView cardTypeOfRuns;
    public final CardView cardWagonWheel;
    public final CardView cardWagonWheelPlayerA;
    public final CardView cardWagonWheelPlayerB;
    /**
     * The lower-case p is part of the id itself, because bind reads R.id.cardplayingStyle. The
     * field name and the layout id have to change together.
     */
    public final CardView cardplayingStyle;
    /**
     * Chart fields use fully qualified types from the charting library. bind assigns the untyped
     * lookup result straight to this type, so the layout element with this id must be that
     * BarChart class or a subclass of it.
     */
    public final com.github.mikephil.charting.charts.BarChart chartOutBetweenBalls;
    public final com.github.mikephil.charting.charts.BarChart chartOutBetweenRuns;
    /**
     * This is the only LineChart among the seven chart fields; the others are BarChart. Changing
     * its element in the layout to a bar chart would make the assignment in bind throw a
     * ClassCastException.
     */
    public final com.github.mikephil.charting.charts.LineChart chartPlayingStyle;
    public final com.github.mikephil.charting.charts.BarChart chartStrikeRate;
    public final com.github.mikephil.charting.charts.BarChart chartTotalMatches;
    public final com.github.mikephil.charting.charts.BarChart chartTotalRuns;
    public final com.github.mikephil.charting.charts.BarChart chartTypesOfRuns;
    /**
     * bind does not look this field up by id. It fills the field with the same cast root it uses
     * for rootView, so when the binding comes from bind the two fields refer to one object. A
     * caller that builds the binding through the constructor chooses this value separately.
     */
    public final NestedScrollView focusAwareView;
    /**
     * SquaredImageView is a project view class. The six arrow images, like every image field
     * below, are stored as plain references: this class sets no listener or drawable on them, so
     * any click handling or image change is added by whoever holds the binding.
     */
    public final SquaredImageView ivArrowOutBetweenBalls;
    public final SquaredImageView ivArrowOutBetweenRuns;
    public final SquaredImageView ivArrowStrikeRate;
    public final SquaredImageView ivArrowTotalMatches;
    public final SquaredImageView ivArrowTotalRuns;
    public final SquaredImageView ivArrowTypesOfRuns;
    /**
     * Legend images come in PlayerA/PlayerB pairs for each section. bind looks up the A member
     * first, so if both are missing the error names the A id.
     */
    public final SquaredImageView ivAwardsLegendPlayerA;
    public final SquaredImageView ivAwardsLegendPlayerB;
    public final SquaredImageView ivBadgesLegendPlayerA;
    public final SquaredImageView ivBadgesLegendPlayerB;
    public final SquaredImageView ivBattingPositionLegendPlayerA;
    public final SquaredImageView ivBattingPositionLegendPlayerB;
    /**
     * Only three sections have a filter image in this class: batting position, type of runs and
     * wagon wheel. Like the other images, each is required by bind.
     */
    public final SquaredImageView ivFilterBattingPosition;
    public final SquaredImageView ivFilterTypeOfRuns;
    public final SquaredImageView ivFilterWagonWheel;
    /**
     * The info, share and video images each repeat the same twelve section suffixes. bind fetches
     * each group together in alphabetical order of the suffix, so which missing id gets reported
     * depends on that order and not on where the view sits in the layout.
     */
    public final SquaredImageView ivInfoAwards;
    public final SquaredImageView ivInfoBatsmenVsBowling;
    public final SquaredImageView ivInfoBattingBadges;
    public final SquaredImageView ivInfoBattingPosition;
    public final SquaredImageView ivInfoBattingStats;
    public final SquaredImageView ivInfoCurrentForm;
    public final SquaredImageView ivInfoOutBetweenBalls;
    public final SquaredImageView ivInfoOutBetweenRuns;
    public final SquaredImageView ivInfoOutType;
    public final SquaredImageView ivInfoPlayingStyle;
    public final SquaredImageView ivInfoTypeOfRuns;
    public final SquaredImageView ivInfoWagonWheel;
    public final SquaredImageView ivOutBetweenBallsLegendPlayerA;
    public final SquaredImageView ivOutBetweenBallsLegendPlayerB;
    public final SquaredImageView ivOutBetweenRunsLegendPlayerA;
    public final SquaredImageView ivOutBetweenRunsLegendPlayerB;
    public final SquaredImageView ivOutTypeLegendPlayerA;
    public final SquaredImageView ivOutTypeLegendPlayerB;
    public final SquaredImageView ivPlayingStyleLegendPlayerA;
    public final SquaredImageView ivPlayingStyleLegendPlayerB;
    /**
     * Share images, one for each section, are required like the others. A section that drops its
     * share icon from the layout must also lose this field and its lookup in bind, or bind throws
     * on every call.
     */
    public final SquaredImageView ivShareAwards;
    public final SquaredImageView ivShareBatsmenVsBowling;
    public final SquaredImageView ivShareBattingBadges;
    public final SquaredImageView ivShareBattingPosition;
    public final SquaredImageView ivShareBattingStats;
    public final SquaredImageView ivShareCurrentForm;
    public final SquaredImageView ivShareOutBetweenBalls;
    public final SquaredImageView ivShareOutBetweenRuns;
    public final SquaredImageView ivShareOutType;
    public final SquaredImageView ivSharePlayingStyle;
    public final SquaredImageView ivShareTypeOfRuns;
    public final SquaredImageView ivShareWagonWheel;
    public final SquaredImageView ivTypesOfRunsLegendPlayerA;
    public final SquaredImageView ivTypesOfRunsLegendPlayerB;
    /**
     * The video images are the last SquaredImageView lookups in bind. A missing one is reported
     * only after all arrow, legend, filter, info and share images were found.
     */
    public final SquaredImageView ivVideoAwards;
    public final SquaredImageView ivVideoBatsmenVsBowling;
    public final SquaredImageView ivVideoBattingBadges;
    public final SquaredImageView ivVideoBattingPosition;
    public final SquaredImageView ivVideoBattingStats;
    public final SquaredImageView ivVideoCurrentForm;
    public final SquaredImageView ivVideoOutBetweenBalls;
    public final SquaredImageView ivVideoOutBetweenRuns;
    public final SquaredImageView ivVideoOutType;
    public final SquaredImageView ivVideoPlayingStyle;
    public final SquaredImageView ivVideoTypeOfRuns;
    public final SquaredImageView ivVideoWagonWheel;
    /**
     * These containers are typed as android.widget.LinearLayout, and bind checks the class through
     * the assignment. Changing one of these elements to another layout class in the XML means
     * changing the field type as well.
     */
    public final LinearLayout layBottom;
    public final LinearLayout lnrBatsmenVsBowling;
    public final LinearLayout lnrInsightData;
    public final LinearLayout lnrWagon;
    /**
     * A standard platform ProgressBar, bound like the rest. This class never changes its
     * visibility or progress, so it starts in whatever state the layout declares.
     */
    public final ProgressBar progressBar;
    /**
     * Holds a binding object, not a view. bind finds the view with this id and passes it to
     * RawWagonWheelBinding.bind, so code reaches the views inside it through this field.
     */
    public final RawWagonWheelBinding rawWagonWheelPlayerA;
    /**
     * A second instance of the same binding type, made from a separate view with its own id.
     * Player A and player B wagon wheels stay apart even though one class wraps both.
     */
    public final RawWagonWheelBinding rawWagonWheelPlayerB;
    /**
     * Each RecyclerView is stored as found, and bind sets no adapter or layout manager on it.
     * Callers must attach what the list needs before it can show items.
     */
    public final RecyclerView recyclePlayerABatsmenVsBowling;
    public final RecyclerView recyclePlayerBBatsmenVsBowling;
    public final RecyclerView rvAwards;
    public final RecyclerView rvBadges;
    public final RecyclerView rvBattingStats;
    public final RecyclerView rvOutTypes;
    /**
     * Spelled Playar, as is its id R.id.rvPlayarALastMatches. Keep the field name and the id
     * spelling in step with the layout.
     */
    public final RecyclerView rvPlayarALastMatches;
    public final RecyclerView rvPlayarBLastMatches;
    /**
     * TextView throughout is the project's class imported from its view package, not
     * android.widget.TextView. A plain platform TextView placed in the layout under one of these
     * ids would fail the cast in bind.
     */
    public final TextView tvAwards;
    public final TextView tvAwardsPlayerAName;
    public final TextView tvAwardsPlayerBName;
    public final TextView tvBadgesPlayerAName;
    public final TextView tvBadgesPlayerBName;
    public final TextView tvBatsmenVsBowlingPlayerAName;
    public final TextView tvBatsmenVsBowlingPlayerBName;
    public final TextView tvBatsmenVsBowlingTitle;
    public final TextView tvBattingBadges;
    public final TextView tvBattingPosition;
    /**
     * VerticalTextView is a separate project class from TextView. Each field declared with it,
     * here and for the other axis labels, must use that exact class or a subclass in the layout,
     * or bind throws a ClassCastException.
     */
    public final VerticalTextView tvBattingPositionMatches;
    public final TextView tvBattingPositionPlayerAName;
    public final TextView tvBattingPositionPlayerANote;
    public final TextView tvBattingPositionPlayerBName;
    public final TextView tvBattingPositionPlayerBNote;
    public final VerticalTextView tvBattingPositionRuns;
    public final VerticalTextView tvBattingPositionStrikeRate;
    public final TextView tvBattingPositionXAxis;
    public final TextView tvBattingStats;
    public final TextView tvCurrentForm;
    /**
     * The current-form totals for A and B are separate required labels. The Playar spelling on the
     * two name fields below comes from their ids and has to match them.
     */
    public final TextView tvCurrentFormATotalRun;
    public final TextView tvCurrentFormBTotalRun;
    public final TextView tvCurrentFormPlayarAName;
    public final TextView tvCurrentFormPlayarBName;
    public final TextView tvOutBetweenBalls;
    public final TextView tvOutBetweenBallsPlayerAName;
    public final TextView tvOutBetweenBallsPlayerBName;
    public final TextView tvOutBetweenBallsXaxis;
    public final VerticalTextView tvOutBetweenBallsYAxis;
    public final TextView tvOutBetweenRuns;
    public final TextView tvOutBetweenRunsPlayerAName;
    public final TextView tvOutBetweenRunsPlayerBName;
    public final TextView tvOutBetweenRunsXaxis;
    public final VerticalTextView tvOutBetweenRunsYAxis;
    public final TextView tvOutType;
    public final TextView tvOutTypePlayerAName;
    /**
     * The out-type section has both a name and a total label for each player. All four are
     * required and are looked up in A-then-B order.
     */
    public final TextView tvOutTypePlayerATotal;
    public final TextView tvOutTypePlayerBName;
    public final TextView tvOutTypePlayerBTotal;
    public final TextView tvPlayingStyle;
    public final TextView tvPlayingStylePlayerAName;
    public final TextView tvPlayingStylePlayerBName;
    public final TextView tvPlayingStyleXAxis;
    public final VerticalTextView tvPlayingStyleYAxis;
    /**
     * The stats labels for player A and player B are plain required TextViews. Nothing in this
     * class writes text into them.
     */
    public final TextView tvStatsPlayerA;
    public final TextView tvStatsPlayerB;
    public final TextView tvTypesOfRuns;
    public final TextView tvTypesOfRunsPlayerA;
    public final TextView tvTypesOfRunsPlayerAName;
    public final TextView tvTypesOfRunsPlayerB;
    public final TextView tvTypesOfRunsPlayerBName;
    public final TextView tvTypesOfRunsXaxis;
    public final VerticalTextView tvTypesOfRunsYAxis;
    public final TextView tvWagonWheel;
    public final TextView tvWagonWheelPlayerA;
    public final TextView tvWagonWheelPlayerB;
    /**
     * Uses the txt prefix, unlike the tv fields, to match its id R.id.txtError. bind treats it
     * like any other required view, so it must exist even when no error is shown.
     */
    public final TextView txtError;
    /**
     * bind wraps this in RawEmptyViewActionBinding, so the field is a binding. The view it came
     * from is found under R.id.viewEmpty.
     */
    public final RawEmptyViewActionBinding viewEmpty;

    public final TextView tvBowlingStylePlayerAName;

    public final TextView tvBowlingStylePlayerBName;

    /**
     * A required container, looked up in bind after the empty-state view has been wrapped.
     */
    public final LinearLayout llContent;

    /**
     * These cards are named by colour rather than by section. bind looks them up late, so a
     * missing colour card is reported only after every earlier view has passed.
     */
    public final CardView cardPurple;

    public final CardView cardBlue;

    /**
     * The playing-style, current-form and batting-position containers are LinearLayouts, typed to
     * match the XML. They are separate from the CardView fields of the same sections.
     */
    public final LinearLayout lnrPlayingStyle;

    public final LinearLayout lnrCurrentForm;

    public final LinearLayout lnrBattingPosition;

    /**
     * The colour-named cards for badges, awards and types follow the same rule as cardPurple and
     * cardBlue: they are required, and the CardView class is checked on assignment.
     */
    public final CardView cardVioletBadges;

    public final CardView cardGreenAward;

    public final CardView cardGreenTypes;

    /**
     * The last six fields are A/B name labels for the total runs, total matches and strike rate
     * sections. They are also the last lookups in bind.
     */
    public final TextView tvTotalRunsPlayerAName;

    public final TextView tvTotalRunsPlayerBName;

    public final TextView tvTotalMatchesPlayerAName;

    public final TextView tvTotalMatchesPlayerBName;

    public final TextView tvStrikeRatePlayerAName;

    public final TextView tvStrikeRatePlayerBName;

    public FragmentBattingComparisonBinding(NestedScrollView rootView, Button btnSave,
            Button btnShare, CardView cardAwards, CardView cardBatsmenVsBowling,
            CardView cardBattingBadges, CardView cardBattingPosition, CardView cardBattingStats,
            CardView cardCurrentForm, CardView cardOutBetweenBalls, CardView cardOutBetweenRuns,
            CardView cardOutType, CardView cardPlayerABatsmenVsBowling, CardView cardPlayerACurrentForm,
            CardView cardPlayerBBatsmenVsBowling, CardView cardPlayerBCurrentForm,
            CardView cardTypeOfRuns, CardView cardWagonWheel, CardView cardWagonWheelPlayerA,
            CardView cardWagonWheelPlayerB, CardView cardplayingStyle,
            com.github.mikephil.charting.charts.BarChart chartOutBetweenBalls,
            com.github.mikephil.charting.charts.BarChart chartOutBetweenRuns,
            com.github.mikephil.charting.charts.LineChart chartPlayingStyle,
            com.github.mikephil.charting.charts.BarChart chartStrikeRate,
            com.github.mikephil.charting.charts.BarChart chartTotalMatches,
            com.github.mikephil.charting.charts.BarChart chartTotalRuns,
            com.github.mikephil.charting.charts.BarChart chartTypesOfRuns,
            NestedScrollView focusAwareView, SquaredImageView ivArrowOutBetweenBalls,
            SquaredImageView ivArrowOutBetweenRuns, SquaredImageView ivArrowStrikeRate,
            SquaredImageView ivArrowTotalMatches, SquaredImageView ivArrowTotalRuns,
            SquaredImageView ivArrowTypesOfRuns, SquaredImageView ivAwardsLegendPlayerA,
            SquaredImageView ivAwardsLegendPlayerB, SquaredImageView ivBadgesLegendPlayerA,
            SquaredImageView ivBadgesLegendPlayerB, SquaredImageView ivBattingPositionLegendPlayerA,
            SquaredImageView ivBattingPositionLegendPlayerB, SquaredImageView ivFilterBattingPosition,
            SquaredImageView ivFilterTypeOfRuns, SquaredImageView ivFilterWagonWheel,
            SquaredImageView ivInfoAwards, SquaredImageView ivInfoBatsmenVsBowling,
            SquaredImageView ivInfoBattingBadges, SquaredImageView ivInfoBattingPosition,
            SquaredImageView ivInfoBattingStats, SquaredImageView ivInfoCurrentForm,
            SquaredImageView ivInfoOutBetweenBalls, SquaredImageView ivInfoOutBetweenRuns,
            SquaredImageView ivInfoOutType, SquaredImageView ivInfoPlayingStyle,
            SquaredImageView ivInfoTypeOfRuns, SquaredImageView ivInfoWagonWheel,
            SquaredImageView ivOutBetweenBallsLegendPlayerA, SquaredImageView ivOutBetweenBallsLegendPlayerB,
            SquaredImageView ivOutBetweenRunsLegendPlayerA, SquaredImageView ivOutBetweenRunsLegendPlayerB,
            SquaredImageView ivOutTypeLegendPlayerA, SquaredImageView ivOutTypeLegendPlayerB,
            SquaredImageView ivPlayingStyleLegendPlayerA, SquaredImageView ivPlayingStyleLegendPlayerB,
            SquaredImageView ivShareAwards, SquaredImageView ivShareBatsmenVsBowling,
            SquaredImageView ivShareBattingBadges, SquaredImageView ivShareBattingPosition,
            SquaredImageView ivShareBattingStats, SquaredImageView ivShareCurrentForm,
            SquaredImageView ivShareOutBetweenBalls, SquaredImageView ivShareOutBetweenRuns,
            SquaredImageView ivShareOutType, SquaredImageView ivSharePlayingStyle,
            SquaredImageView ivShareTypeOfRuns, SquaredImageView ivShareWagonWheel,
            SquaredImageView ivTypesOfRunsLegendPlayerA, SquaredImageView ivTypesOfRunsLegendPlayerB,
            SquaredImageView ivVideoAwards, SquaredImageView ivVideoBatsmenVsBowling,
            SquaredImageView ivVideoBattingBadges, SquaredImageView ivVideoBattingPosition,
            SquaredImageView ivVideoBattingStats, SquaredImageView ivVideoCurrentForm,
            SquaredImageView ivVideoOutBetweenBalls, SquaredImageView ivVideoOutBetweenRuns,
            SquaredImageView ivVideoOutType, SquaredImageView ivVideoPlayingStyle,
            SquaredImageView ivVideoTypeOfRuns, SquaredImageView ivVideoWagonWheel,
            LinearLayout layBottom, LinearLayout lnrBatsmenVsBowling, LinearLayout lnrInsightData,
            LinearLayout lnrWagon, ProgressBar progressBar, RawWagonWheelBinding rawWagonWheelPlayerA,
            RawWagonWheelBinding rawWagonWheelPlayerB, RecyclerView recyclePlayerABatsmenVsBowling,
            RecyclerView recyclePlayerBBatsmenVsBowling, RecyclerView rvAwards, RecyclerView rvBadges,
            RecyclerView rvBattingStats, RecyclerView rvOutTypes, RecyclerView rvPlayarALastMatches,
            RecyclerView rvPlayarBLastMatches, TextView tvAwards, TextView tvAwardsPlayerAName,
            TextView tvAwardsPlayerBName, TextView tvBadgesPlayerAName, TextView tvBadgesPlayerBName,
            TextView tvBatsmenVsBowlingPlayerAName, TextView tvBatsmenVsBowlingPlayerBName,
            TextView tvBatsmenVsBowlingTitle, TextView tvBattingBadges, TextView tvBattingPosition,
            VerticalTextView tvBattingPositionMatches, TextView tvBattingPositionPlayerAName,
            TextView tvBattingPositionPlayerANote, TextView tvBattingPositionPlayerBName,
            TextView tvBattingPositionPlayerBNote, VerticalTextView tvBattingPositionRuns,
            VerticalTextView tvBattingPositionStrikeRate, TextView tvBattingPositionXAxis,
            TextView tvBattingStats, TextView tvCurrentForm, TextView tvCurrentFormATotalRun,
            TextView tvCurrentFormBTotalRun, TextView tvCurrentFormPlayarAName,
            TextView tvCurrentFormPlayarBName, TextView tvOutBetweenBalls,
            TextView tvOutBetweenBallsPlayerAName, TextView tvOutBetweenBallsPlayerBName,
            TextView tvOutBetweenBallsXaxis, VerticalTextView tvOutBetweenBallsYAxis,
            TextView tvOutBetweenRuns, TextView tvOutBetweenRunsPlayerAName,
            TextView tvOutBetweenRunsPlayerBName, TextView tvOutBetweenRunsXaxis,
            VerticalTextView tvOutBetweenRunsYAxis, TextView tvOutType, TextView tvOutTypePlayerAName,
            TextView tvOutTypePlayerATotal, TextView tvOutTypePlayerBName, TextView tvOutTypePlayerBTotal,
            TextView tvPlayingStyle, TextView tvPlayingStylePlayerAName, TextView tvPlayingStylePlayerBName,
            TextView tvPlayingStyleXAxis, VerticalTextView tvPlayingStyleYAxis, TextView tvStatsPlayerA,
            TextView tvStatsPlayerB, TextView tvTypesOfRuns, TextView tvTypesOfRunsPlayerA,
            TextView tvTypesOfRunsPlayerAName, TextView tvTypesOfRunsPlayerB,
            TextView tvTypesOfRunsPlayerBName, TextView tvTypesOfRunsXaxis, VerticalTextView tvTypesOfRunsYAxis,
            TextView tvWagonWheel, TextView tvWagonWheelPlayerA, TextView tvWagonWheelPlayerB,
            TextView txtError, RawEmptyViewActionBinding viewEmpty, @NonNull TextView tvBowlingStylePlayerAName, @NonNull TextView tvBowlingStylePlayerBName, @NonNull LinearLayout llContent, @NonNull CardView cardPurple, @NonNull CardView cardBlue, @NonNull LinearLayout lnrPlayingStyle, @NonNull LinearLayout lnrCurrentForm, @NonNull LinearLayout lnrBattingPosition, @NonNull CardView cardVioletBadges, @NonNull CardView cardGreenAward, @NonNull CardView cardGreenTypes, @NonNull TextView tvTotalRunsPlayerAName, @NonNull TextView tvTotalRunsPlayerBName, @NonNull TextView tvTotalMatchesPlayerAName, @NonNull TextView tvTotalMatchesPlayerBName, @NonNull TextView tvStrikeRatePlayerAName, @NonNull TextView tvStrikeRatePlayerBName) {
        // The assignments follow the parameter order. Every field is final, so each must be
        // assigned exactly once here or the class will not compile.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.cardAwards = cardAwards;
        this.cardBatsmenVsBowling = cardBatsmenVsBowling;
        this.cardBattingBadges = cardBattingBadges;
        this.cardBattingPosition = cardBattingPosition;
        this.cardBattingStats = cardBattingStats;
        this.cardCurrentForm = cardCurrentForm;
        this.cardOutBetweenBalls = cardOutBetweenBalls;
        this.cardOutBetweenRuns = cardOutBetweenRuns;
        this.cardOutType = cardOutType;
        this.cardPlayerABatsmenVsBowling = cardPlayerABatsmenVsBowling;
        this.cardPlayerACurrentForm = cardPlayerACurrentForm;
        this.cardPlayerBBatsmenVsBowling = cardPlayerBBatsmenVsBowling;
        this.cardPlayerBCurrentForm = cardPlayerBCurrentForm;
        this.cardTypeOfRuns = cardTypeOfRuns;
        this.cardWagonWheel = cardWagonWheel;
        this.cardWagonWheelPlayerA = cardWagonWheelPlayerA;
        this.cardWagonWheelPlayerB = cardWagonWheelPlayerB;
        this.cardplayingStyle = cardplayingStyle;
        this.chartOutBetweenBalls = chartOutBetweenBalls;
        this.chartOutBetweenRuns = chartOutBetweenRuns;
        this.chartPlayingStyle = chartPlayingStyle;
        this.chartStrikeRate = chartStrikeRate;
        this.chartTotalMatches = chartTotalMatches;
        this.chartTotalRuns = chartTotalRuns;
        this.chartTypesOfRuns = chartTypesOfRuns;
        // focusAwareView has its own parameter even though bind passes the root for it. A direct
        // caller of the constructor decides what it refers to.
        this.focusAwareView = focusAwareView;
        this.ivArrowOutBetweenBalls = ivArrowOutBetweenBalls;
        this.ivArrowOutBetweenRuns = ivArrowOutBetweenRuns;
        this.ivArrowStrikeRate = ivArrowStrikeRate;
        this.ivArrowTotalMatches = ivArrowTotalMatches;
        this.ivArrowTotalRuns = ivArrowTotalRuns;
        this.ivArrowTypesOfRuns = ivArrowTypesOfRuns;
        this.ivAwardsLegendPlayerA = ivAwardsLegendPlayerA;
        this.ivAwardsLegendPlayerB = ivAwardsLegendPlayerB;
        this.ivBadgesLegendPlayerA = ivBadgesLegendPlayerA;
        this.ivBadgesLegendPlayerB = ivBadgesLegendPlayerB;
        this.ivBattingPositionLegendPlayerA = ivBattingPositionLegendPlayerA;
        this.ivBattingPositionLegendPlayerB = ivBattingPositionLegendPlayerB;
        this.ivFilterBattingPosition = ivFilterBattingPosition;
        this.ivFilterTypeOfRuns = ivFilterTypeOfRuns;
        this.ivFilterWagonWheel = ivFilterWagonWheel;
        this.ivInfoAwards = ivInfoAwards;
        this.ivInfoBatsmenVsBowling = ivInfoBatsmenVsBowling;
        this.ivInfoBattingBadges = ivInfoBattingBadges;
        this.ivInfoBattingPosition = ivInfoBattingPosition;
        this.ivInfoBattingStats = ivInfoBattingStats;
        this.ivInfoCurrentForm = ivInfoCurrentForm;
        this.ivInfoOutBetweenBalls = ivInfoOutBetweenBalls;
        this.ivInfoOutBetweenRuns = ivInfoOutBetweenRuns;
        this.ivInfoOutType = ivInfoOutType;
        this.ivInfoPlayingStyle = ivInfoPlayingStyle;
        this.ivInfoTypeOfRuns = ivInfoTypeOfRuns;
        this.ivInfoWagonWheel = ivInfoWagonWheel;
        this.ivOutBetweenBallsLegendPlayerA = ivOutBetweenBallsLegendPlayerA;
        this.ivOutBetweenBallsLegendPlayerB = ivOutBetweenBallsLegendPlayerB;
        this.ivOutBetweenRunsLegendPlayerA = ivOutBetweenRunsLegendPlayerA;
        this.ivOutBetweenRunsLegendPlayerB = ivOutBetweenRunsLegendPlayerB;
        this.ivOutTypeLegendPlayerA = ivOutTypeLegendPlayerA;
        this.ivOutTypeLegendPlayerB = ivOutTypeLegendPlayerB;
        this.ivPlayingStyleLegendPlayerA = ivPlayingStyleLegendPlayerA;
        this.ivPlayingStyleLegendPlayerB = ivPlayingStyleLegendPlayerB;
        this.ivShareAwards = ivShareAwards;
        this.ivShareBatsmenVsBowling = ivShareBatsmenVsBowling;
        this.ivShareBattingBadges = ivShareBattingBadges;
        this.ivShareBattingPosition = ivShareBattingPosition;
        this.ivShareBattingStats = ivShareBattingStats;
        this.ivShareCurrentForm = ivShareCurrentForm;
        this.ivShareOutBetweenBalls = ivShareOutBetweenBalls;
        this.ivShareOutBetweenRuns = ivShareOutBetweenRuns;
        this.ivShareOutType = ivShareOutType;
        this.ivSharePlayingStyle = ivSharePlayingStyle;
        this.ivShareTypeOfRuns = ivShareTypeOfRuns;
        this.ivShareWagonWheel = ivShareWagonWheel;
        this.ivTypesOfRunsLegendPlayerA = ivTypesOfRunsLegendPlayerA;
        this.ivTypesOfRunsLegendPlayerB = ivTypesOfRunsLegendPlayerB;
        this.ivVideoAwards = ivVideoAwards;
        this.ivVideoBatsmenVsBowling = ivVideoBatsmenVsBowling;
        this.ivVideoBattingBadges = ivVideoBattingBadges;
        this.ivVideoBattingPosition = ivVideoBattingPosition;
        this.ivVideoBattingStats = ivVideoBattingStats;
        this.ivVideoCurrentForm = ivVideoCurrentForm;
        this.ivVideoOutBetweenBalls = ivVideoOutBetweenBalls;
        this.ivVideoOutBetweenRuns = ivVideoOutBetweenRuns;
        this.ivVideoOutType = ivVideoOutType;
        this.ivVideoPlayingStyle = ivVideoPlayingStyle;
        this.ivVideoTypeOfRuns = ivVideoTypeOfRuns;
        this.ivVideoWagonWheel = ivVideoWagonWheel;
        this.layBottom = layBottom;
        this.lnrBatsmenVsBowling = lnrBatsmenVsBowling;
        this.lnrInsightData = lnrInsightData;
        this.lnrWagon = lnrWagon;
        this.progressBar = progressBar;
        // The nested bindings are stored as received. This class keeps no separate reference to
        // the views they were made from.
        this.rawWagonWheelPlayerA = rawWagonWheelPlayerA;
        this.rawWagonWheelPlayerB = rawWagonWheelPlayerB;
        this.recyclePlayerABatsmenVsBowling = recyclePlayerABatsmenVsBowling;
        this.recyclePlayerBBatsmenVsBowling = recyclePlayerBBatsmenVsBowling;
        this.rvAwards = rvAwards;
        this.rvBadges = rvBadges;
        this.rvBattingStats = rvBattingStats;
        this.rvOutTypes = rvOutTypes;
        this.rvPlayarALastMatches = rvPlayarALastMatches;
        this.rvPlayarBLastMatches = rvPlayarBLastMatches;
        this.tvAwards = tvAwards;
        this.tvAwardsPlayerAName = tvAwardsPlayerAName;
        this.tvAwardsPlayerBName = tvAwardsPlayerBName;
        this.tvBadgesPlayerAName = tvBadgesPlayerAName;
        this.tvBadgesPlayerBName = tvBadgesPlayerBName;
        this.tvBatsmenVsBowlingPlayerAName = tvBatsmenVsBowlingPlayerAName;
        this.tvBatsmenVsBowlingPlayerBName = tvBatsmenVsBowlingPlayerBName;
        this.tvBatsmenVsBowlingTitle = tvBatsmenVsBowlingTitle;
        this.tvBattingBadges = tvBattingBadges;
        this.tvBattingPosition = tvBattingPosition;
        this.tvBattingPositionMatches = tvBattingPositionMatches;
        this.tvBattingPositionPlayerAName = tvBattingPositionPlayerAName;
        this.tvBattingPositionPlayerANote = tvBattingPositionPlayerANote;
        this.tvBattingPositionPlayerBName = tvBattingPositionPlayerBName;
        this.tvBattingPositionPlayerBNote = tvBattingPositionPlayerBNote;
        this.tvBattingPositionRuns = tvBattingPositionRuns;
        this.tvBattingPositionStrikeRate = tvBattingPositionStrikeRate;
        this.tvBattingPositionXAxis = tvBattingPositionXAxis;
        this.tvBattingStats = tvBattingStats;
        this.tvCurrentForm = tvCurrentForm;
        this.tvCurrentFormATotalRun = tvCurrentFormATotalRun;
        this.tvCurrentFormBTotalRun = tvCurrentFormBTotalRun;
        this.tvCurrentFormPlayarAName = tvCurrentFormPlayarAName;
        this.tvCurrentFormPlayarBName = tvCurrentFormPlayarBName;
        this.tvOutBetweenBalls = tvOutBetweenBalls;
        this.tvOutBetweenBallsPlayerAName = tvOutBetweenBallsPlayerAName;
        this.tvOutBetweenBallsPlayerBName = tvOutBetweenBallsPlayerBName;
        this.tvOutBetweenBallsXaxis = tvOutBetweenBallsXaxis;
        this.tvOutBetweenBallsYAxis = tvOutBetweenBallsYAxis;
        this.tvOutBetweenRuns = tvOutBetweenRuns;
        this.tvOutBetweenRunsPlayerAName = tvOutBetweenRunsPlayerAName;
        this.tvOutBetweenRunsPlayerBName = tvOutBetweenRunsPlayerBName;
        this.tvOutBetweenRunsXaxis = tvOutBetweenRunsXaxis;
        this.tvOutBetweenRunsYAxis = tvOutBetweenRunsYAxis;
        this.tvOutType = tvOutType;
        this.tvOutTypePlayerAName = tvOutTypePlayerAName;
        this.tvOutTypePlayerATotal = tvOutTypePlayerATotal;
        this.tvOutTypePlayerBName = tvOutTypePlayerBName;
        this.tvOutTypePlayerBTotal = tvOutTypePlayerBTotal;
        this.tvPlayingStyle = tvPlayingStyle;
        this.tvPlayingStylePlayerAName = tvPlayingStylePlayerAName;
        this.tvPlayingStylePlayerBName = tvPlayingStylePlayerBName;
        this.tvPlayingStyleXAxis = tvPlayingStyleXAxis;
        this.tvPlayingStyleYAxis = tvPlayingStyleYAxis;
        this.tvStatsPlayerA = tvStatsPlayerA;
        this.tvStatsPlayerB = tvStatsPlayerB;
        this.tvTypesOfRuns = tvTypesOfRuns;
        this.tvTypesOfRunsPlayerA = tvTypesOfRunsPlayerA;
        this.tvTypesOfRunsPlayerAName = tvTypesOfRunsPlayerAName;
        this.tvTypesOfRunsPlayerB = tvTypesOfRunsPlayerB;
        this.tvTypesOfRunsPlayerBName = tvTypesOfRunsPlayerBName;
        this.tvTypesOfRunsXaxis = tvTypesOfRunsXaxis;
        this.tvTypesOfRunsYAxis = tvTypesOfRunsYAxis;
        this.tvWagonWheel = tvWagonWheel;
        this.tvWagonWheelPlayerA = tvWagonWheelPlayerA;
        this.tvWagonWheelPlayerB = tvWagonWheelPlayerB;
        this.txtError = txtError;
        // The empty-state wrapper is stored as a binding, in the same way as the two wagon-wheel
        // bindings.
        this.viewEmpty = viewEmpty;
        // The @NonNull group is assigned last, matching its place at the end of the parameter
        // list.
        this.tvBowlingStylePlayerAName = tvBowlingStylePlayerAName;
        this.tvBowlingStylePlayerBName = tvBowlingStylePlayerBName;
        this.llContent = llContent;
        this.cardPurple = cardPurple;
        this.cardBlue = cardBlue;
        this.lnrPlayingStyle = lnrPlayingStyle;
        this.lnrCurrentForm = lnrCurrentForm;
        this.lnrBattingPosition = lnrBattingPosition;
        this.cardVioletBadges = cardVioletBadges;
        this.cardGreenAward = cardGreenAward;
        this.cardGreenTypes = cardGreenTypes;
        this.tvTotalRunsPlayerAName = tvTotalRunsPlayerAName;
        this.tvTotalRunsPlayerBName = tvTotalRunsPlayerBName;
        this.tvTotalMatchesPlayerAName = tvTotalMatchesPlayerAName;
        this.tvTotalMatchesPlayerBName = tvTotalMatchesPlayerBName;
        this.tvStrikeRatePlayerAName = tvStrikeRatePlayerAName;
        this.tvStrikeRatePlayerBName = tvStrikeRatePlayerBName;
    }

    /**
     * Returns the stored root without any lookup. It is the same object on every call, and it is
     * the view that inflate adds to a parent when asked to.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Creates the view tree and binds it in one call. parent may be null only when attachToParent
     * is false. With true and a null parent, the addView step throws a NullPointerException after
     * the tree has been inflated.
     */
    @NonNull
    public static FragmentBattingComparisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets LayoutInflater build
        // layout params for the root from the parent's type, but leaves the root unattached. The
        // step below then decides attachment. With a null parent, the root's layout_ attributes
        // are not turned into params.
        View root = inflater.inflate(R.layout.fragment_batting_comparison, parent, false);
        // Adding by hand, instead of letting the inflater attach, keeps the inflated root in hand.
        // LayoutInflater returns the parent, not the root, when it attaches, and bind needs the
        // NestedScrollView root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a required view is missing, the exception is thrown while
        // the root is already in the parent's hierarchy.
        return bind(root);
    }

    /**
     * Resolves every required view under rootView and returns a binding only if all of them are
     * found. rootView must be the NestedScrollView at the top of this layout. Any missing id ends
     * the method with a NullPointerException, and a view of the wrong class with a
     * ClassCastException.
     */
    @NonNull
    public static FragmentBattingComparisonBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is read only after a break, where it names
        // the view that was not found.
        int id;
        // A labelled block used as a jump target: each failed lookup breaks out of it, and since
        // the block ends in a return, control reaches the code after it only through such a break.
        // The label shares its name with the String declared after the block; Java keeps labels
        // and variables in separate namespaces, so both are legal.
        missingId: {
            // id is assigned before each lookup, not after, so that at the moment of any break it
            // already holds the id that failed.
            id = R.id.btnSave;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants and returns the first view with the id, or null. rootView itself is
            // never matched, which is why the root is taken by a cast further down instead of by a
            // lookup. The generic result is cast to Button on assignment.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            // A null result means no descendant has that id, for example when the element has been
            // removed from the XML or its id renamed.
            if (btnSave == null) {
                break missingId;
            }

            // Lookups run in this fixed order. When several views are missing, only the first in
            // this order is reported: removing both btnShare and cardAwards gives the message for
            // btnShare.
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The CardView lookups begin here. Each assignment checks that the found view is a
            // CardView, so a card replaced by another container class in the XML fails with a
            // ClassCastException, not a missing-id error.
            id = R.id.cardAwards;
            CardView cardAwards = ViewBindings.findChildViewById(rootView, id);
            if (cardAwards == null) {
                break missingId;
            }

            id = R.id.cardBatsmenVsBowling;
            CardView cardBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (cardBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.cardBattingBadges;
            CardView cardBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (cardBattingBadges == null) {
                break missingId;
            }

            id = R.id.cardBattingPosition;
            CardView cardBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (cardBattingPosition == null) {
                break missingId;
            }

            id = R.id.cardBattingStats;
            CardView cardBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (cardBattingStats == null) {
                break missingId;
            }

            // A missing current-form card stops bind before any of the player-specific cards below
            // are looked up.
            id = R.id.cardCurrentForm;
            CardView cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (cardCurrentForm == null) {
                break missingId;
            }

            id = R.id.cardOutBetweenBalls;
            CardView cardOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (cardOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.cardOutBetweenRuns;
            CardView cardOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (cardOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.cardOutType;
            CardView cardOutType = ViewBindings.findChildViewById(rootView, id);
            if (cardOutType == null) {
                break missingId;
            }

            // Player cards are fetched A, then B, for each section. A missing B card is reported
            // only when its A partner exists.
            id = R.id.cardPlayerABatsmenVsBowling;
            CardView cardPlayerABatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerABatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.cardPlayerACurrentForm;
            CardView cardPlayerACurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerACurrentForm == null) {
                break missingId;
            }

            id = R.id.cardPlayerBBatsmenVsBowling;
            CardView cardPlayerBBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerBBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.cardPlayerBCurrentForm;
            CardView cardPlayerBCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerBCurrentForm == null) {
                break missingId;
            }

            id = R.id.cardTypeOfRuns;
            CardView cardTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeOfRuns == null) {
                break missingId;
            }

            // The wagon-wheel card and its two player cards are checked here, well before the
            // nested wagon-wheel bindings further down. A layout missing the outer card fails
            // early.
            id = R.id.cardWagonWheel;
            CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (cardWagonWheel == null) {
                break missingId;
            }

            id = R.id.cardWagonWheelPlayerA;
            CardView cardWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (cardWagonWheelPlayerA == null) {
                break missingId;
            }

            id = R.id.cardWagonWheelPlayerB;
            CardView cardWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (cardWagonWheelPlayerB == null) {
                break missingId;
            }

            // The id keeps the lower-case p of the field name. Renaming one without the other
            // breaks this lookup at compile time, because R.id must contain the exact name.
            id = R.id.cardplayingStyle;
            CardView cardplayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (cardplayingStyle == null) {
                break missingId;
            }

            // The lookup's return type is inferred from the declared variable, here the charting
            // library's BarChart. A view with this id of another class throws a ClassCastException
            // on this line instead of breaking out.
            id = R.id.chartOutBetweenBalls;
            com.github.mikephil.charting.charts.BarChart chartOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (chartOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.chartOutBetweenRuns;
            com.github.mikephil.charting.charts.BarChart chartOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (chartOutBetweenRuns == null) {
                break missingId;
            }

            // The type is inferred as LineChart here, unlike the bar charts around it. The XML
            // element for this id must be that chart class.
            id = R.id.chartPlayingStyle;
            com.github.mikephil.charting.charts.LineChart chartPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (chartPlayingStyle == null) {
                break missingId;
            }

            // The strike-rate, total-matches and total-runs charts are looked up in alphabetical
            // order of their names, not in the order they appear on screen.
            id = R.id.chartStrikeRate;
            com.github.mikephil.charting.charts.BarChart chartStrikeRate = ViewBindings.findChildViewById(rootView, id);
            if (chartStrikeRate == null) {
                break missingId;
            }

            id = R.id.chartTotalMatches;
            com.github.mikephil.charting.charts.BarChart chartTotalMatches = ViewBindings.findChildViewById(rootView, id);
            if (chartTotalMatches == null) {
                break missingId;
            }

            id = R.id.chartTotalRuns;
            com.github.mikephil.charting.charts.BarChart chartTotalRuns = ViewBindings.findChildViewById(rootView, id);
            if (chartTotalRuns == null) {
                break missingId;
            }

            id = R.id.chartTypesOfRuns;
            com.github.mikephil.charting.charts.BarChart chartTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (chartTypesOfRuns == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the child search never returns the
            // view it starts from. The cast throws a ClassCastException if rootView is not a
            // NestedScrollView, and since it sits in the middle of the lookups, any id missing
            // above it is reported first.
            NestedScrollView focusAwareView = (NestedScrollView) rootView;

            // The arrow images are the first SquaredImageView lookups. Their class is checked
            // through the assignment in the same way as the charts.
            id = R.id.ivArrowOutBetweenBalls;
            SquaredImageView ivArrowOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.ivArrowOutBetweenRuns;
            SquaredImageView ivArrowOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.ivArrowStrikeRate;
            SquaredImageView ivArrowStrikeRate = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowStrikeRate == null) {
                break missingId;
            }

            id = R.id.ivArrowTotalMatches;
            SquaredImageView ivArrowTotalMatches = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowTotalMatches == null) {
                break missingId;
            }

            id = R.id.ivArrowTotalRuns;
            SquaredImageView ivArrowTotalRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowTotalRuns == null) {
                break missingId;
            }

            id = R.id.ivArrowTypesOfRuns;
            SquaredImageView ivArrowTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowTypesOfRuns == null) {
                break missingId;
            }

            // The legend lookups run in pairs, A then B, section by section in alphabetical order:
            // awards, badges, batting position; the out-between and out-type pairs follow after
            // the info group.
            id = R.id.ivAwardsLegendPlayerA;
            SquaredImageView ivAwardsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivAwardsLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivAwardsLegendPlayerB;
            SquaredImageView ivAwardsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivAwardsLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivBadgesLegendPlayerA;
            SquaredImageView ivBadgesLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgesLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivBadgesLegendPlayerB;
            SquaredImageView ivBadgesLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgesLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivBattingPositionLegendPlayerA;
            SquaredImageView ivBattingPositionLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivBattingPositionLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivBattingPositionLegendPlayerB;
            SquaredImageView ivBattingPositionLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivBattingPositionLegendPlayerB == null) {
                break missingId;
            }

            // The three filter images are required. A section that loses its filter icon in the
            // XML needs this lookup and its field removed together.
            id = R.id.ivFilterBattingPosition;
            SquaredImageView ivFilterBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBattingPosition == null) {
                break missingId;
            }

            id = R.id.ivFilterTypeOfRuns;
            SquaredImageView ivFilterTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivFilterWagonWheel;
            SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterWagonWheel == null) {
                break missingId;
            }

            // The twelve info images are checked in alphabetical order of their suffix. The first
            // one missing ends bind.
            id = R.id.ivInfoAwards;
            SquaredImageView ivInfoAwards = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoAwards == null) {
                break missingId;
            }

            id = R.id.ivInfoBatsmenVsBowling;
            SquaredImageView ivInfoBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.ivInfoBattingBadges;
            SquaredImageView ivInfoBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBattingBadges == null) {
                break missingId;
            }

            // Batting-position views are spread across several groups in this method (card,
            // legends, filter, info, share, video), so the error for a missing one depends on
            // which group reaches it first.
            id = R.id.ivInfoBattingPosition;
            SquaredImageView ivInfoBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBattingPosition == null) {
                break missingId;
            }

            id = R.id.ivInfoBattingStats;
            SquaredImageView ivInfoBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBattingStats == null) {
                break missingId;
            }

            id = R.id.ivInfoCurrentForm;
            SquaredImageView ivInfoCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoCurrentForm == null) {
                break missingId;
            }

            id = R.id.ivInfoOutBetweenBalls;
            SquaredImageView ivInfoOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.ivInfoOutBetweenRuns;
            SquaredImageView ivInfoOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.ivInfoOutType;
            SquaredImageView ivInfoOutType = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoOutType == null) {
                break missingId;
            }

            id = R.id.ivInfoPlayingStyle;
            SquaredImageView ivInfoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivInfoTypeOfRuns;
            SquaredImageView ivInfoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivInfoWagonWheel;
            SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoWagonWheel == null) {
                break missingId;
            }

            // Legend pairs for the out-between-balls, out-between-runs, out-type and playing-style
            // sections resume here, after the info group, rather than next to the earlier legend
            // pairs.
            id = R.id.ivOutBetweenBallsLegendPlayerA;
            SquaredImageView ivOutBetweenBallsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivOutBetweenBallsLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivOutBetweenBallsLegendPlayerB;
            SquaredImageView ivOutBetweenBallsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivOutBetweenBallsLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivOutBetweenRunsLegendPlayerA;
            SquaredImageView ivOutBetweenRunsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivOutBetweenRunsLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivOutBetweenRunsLegendPlayerB;
            SquaredImageView ivOutBetweenRunsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivOutBetweenRunsLegendPlayerB == null) {
                break missingId;
            }

            // Out-type legends are required for both players, even though rvOutTypes and the
            // out-type totals are separate views found later.
            id = R.id.ivOutTypeLegendPlayerA;
            SquaredImageView ivOutTypeLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivOutTypeLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivOutTypeLegendPlayerB;
            SquaredImageView ivOutTypeLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivOutTypeLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivPlayingStyleLegendPlayerA;
            SquaredImageView ivPlayingStyleLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayingStyleLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivPlayingStyleLegendPlayerB;
            SquaredImageView ivPlayingStyleLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayingStyleLegendPlayerB == null) {
                break missingId;
            }

            // The share images repeat the info group's order exactly, so a missing share icon for
            // a section is found only after all twelve info icons exist.
            id = R.id.ivShareAwards;
            SquaredImageView ivShareAwards = ViewBindings.findChildViewById(rootView, id);
            if (ivShareAwards == null) {
                break missingId;
            }

            id = R.id.ivShareBatsmenVsBowling;
            SquaredImageView ivShareBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.ivShareBattingBadges;
            SquaredImageView ivShareBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBattingBadges == null) {
                break missingId;
            }

            id = R.id.ivShareBattingPosition;
            SquaredImageView ivShareBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBattingPosition == null) {
                break missingId;
            }

            // A required share image. If its XML element keeps the id but changes class, the
            // assignment throws a ClassCastException instead of breaking out.
            id = R.id.ivShareBattingStats;
            SquaredImageView ivShareBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBattingStats == null) {
                break missingId;
            }

            id = R.id.ivShareCurrentForm;
            SquaredImageView ivShareCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (ivShareCurrentForm == null) {
                break missingId;
            }

            id = R.id.ivShareOutBetweenBalls;
            SquaredImageView ivShareOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (ivShareOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.ivShareOutBetweenRuns;
            SquaredImageView ivShareOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivShareOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.ivShareOutType;
            SquaredImageView ivShareOutType = ViewBindings.findChildViewById(rootView, id);
            if (ivShareOutType == null) {
                break missingId;
            }

            id = R.id.ivSharePlayingStyle;
            SquaredImageView ivSharePlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivShareTypeOfRuns;
            SquaredImageView ivShareTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivShareWagonWheel;
            SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivShareWagonWheel == null) {
                break missingId;
            }

            // The type-of-runs legend pair sits between the share and video groups. It is the last
            // legend lookup.
            id = R.id.ivTypesOfRunsLegendPlayerA;
            SquaredImageView ivTypesOfRunsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivTypesOfRunsLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivTypesOfRunsLegendPlayerB;
            SquaredImageView ivTypesOfRunsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivTypesOfRunsLegendPlayerB == null) {
                break missingId;
            }

            // The video images close the image lookups, in the same twelve-suffix order as the
            // info and share groups.
            id = R.id.ivVideoAwards;
            SquaredImageView ivVideoAwards = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoAwards == null) {
                break missingId;
            }

            id = R.id.ivVideoBatsmenVsBowling;
            SquaredImageView ivVideoBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.ivVideoBattingBadges;
            SquaredImageView ivVideoBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBattingBadges == null) {
                break missingId;
            }

            id = R.id.ivVideoBattingPosition;
            SquaredImageView ivVideoBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBattingPosition == null) {
                break missingId;
            }

            id = R.id.ivVideoBattingStats;
            SquaredImageView ivVideoBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBattingStats == null) {
                break missingId;
            }

            id = R.id.ivVideoCurrentForm;
            SquaredImageView ivVideoCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCurrentForm == null) {
                break missingId;
            }

            id = R.id.ivVideoOutBetweenBalls;
            SquaredImageView ivVideoOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.ivVideoOutBetweenRuns;
            SquaredImageView ivVideoOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOutBetweenRuns == null) {
                break missingId;
            }

            // A required video image. The XML element must keep both its id and its
            // SquaredImageView class.
            id = R.id.ivVideoOutType;
            SquaredImageView ivVideoOutType = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOutType == null) {
                break missingId;
            }

            id = R.id.ivVideoPlayingStyle;
            SquaredImageView ivVideoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivVideoTypeOfRuns;
            SquaredImageView ivVideoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivVideoWagonWheel;
            SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoWagonWheel == null) {
                break missingId;
            }

            // LinearLayout lookups start here. The element class in the XML must be LinearLayout
            // or a subclass, or the assignment throws.
            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            // The batting-versus-bowling container is separate from its card and from the two
            // player lists found further down. All three are required.
            id = R.id.lnrBatsmenVsBowling;
            LinearLayout lnrBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (lnrBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.lnrInsightData;
            LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
            if (lnrInsightData == null) {
                break missingId;
            }

            id = R.id.lnrWagon;
            LinearLayout lnrWagon = ViewBindings.findChildViewById(rootView, id);
            if (lnrWagon == null) {
                break missingId;
            }

            // The progress bar is required too, so a layout that drops the spinner makes bind
            // throw even though nothing in this class uses it.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Found as a plain View, not a typed field, because what is stored is the binding
            // built from it in the next step.
            id = R.id.rawWagonWheelPlayerA;
            View rawWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (rawWagonWheelPlayerA == null) {
                break missingId;
            }
            // The nested bind receives only the found view, not rootView, as its starting point.
            // Its result is what the constructor receives for the player A wagon wheel.
            RawWagonWheelBinding bindingRawWagonWheelPlayerA = RawWagonWheelBinding.bind(rawWagonWheelPlayerA);

            // Same pattern with a different id. Player B's wagon wheel is wrapped separately from
            // player A's, even though the same binding class is used.
            id = R.id.rawWagonWheelPlayerB;
            View rawWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (rawWagonWheelPlayerB == null) {
                break missingId;
            }
            // A second call to the same nested bind, producing an independent binding object for
            // player B.
            RawWagonWheelBinding bindingRawWagonWheelPlayerB = RawWagonWheelBinding.bind(rawWagonWheelPlayerB);

            // RecyclerView lookups begin. Each is only found and type-checked here; no adapter is
            // attached.
            id = R.id.recyclePlayerABatsmenVsBowling;
            RecyclerView recyclePlayerABatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (recyclePlayerABatsmenVsBowling == null) {
                break missingId;
            }

            // The player B list for batting versus bowling. Its absence is reported only when
            // player A's list was found.
            id = R.id.recyclePlayerBBatsmenVsBowling;
            RecyclerView recyclePlayerBBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (recyclePlayerBBatsmenVsBowling == null) {
                break missingId;
            }

            // The awards, badges, batting-stats and out-types lists are fetched in alphabetical
            // order of their field names.
            id = R.id.rvAwards;
            RecyclerView rvAwards = ViewBindings.findChildViewById(rootView, id);
            if (rvAwards == null) {
                break missingId;
            }

            id = R.id.rvBadges;
            RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
            if (rvBadges == null) {
                break missingId;
            }

            id = R.id.rvBattingStats;
            RecyclerView rvBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (rvBattingStats == null) {
                break missingId;
            }

            id = R.id.rvOutTypes;
            RecyclerView rvOutTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvOutTypes == null) {
                break missingId;
            }

            // The Playar spelling is part of this id and the next. Renaming them in the XML
            // requires the same change here.
            id = R.id.rvPlayarALastMatches;
            RecyclerView rvPlayarALastMatches = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayarALastMatches == null) {
                break missingId;
            }

            id = R.id.rvPlayarBLastMatches;
            RecyclerView rvPlayarBLastMatches = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayarBLastMatches == null) {
                break missingId;
            }

            // The first TextView lookup, and the assignment checks for the project's TextView
            // class. For example, with tvAwards absent, id holds R.id.tvAwards at the break, and
            // the message reads "Missing required view with ID: " followed by its full resource
            // name in the form package:id/tvAwards.
            id = R.id.tvAwards;
            TextView tvAwards = ViewBindings.findChildViewById(rootView, id);
            if (tvAwards == null) {
                break missingId;
            }

            id = R.id.tvAwardsPlayerAName;
            TextView tvAwardsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardsPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvAwardsPlayerBName;
            TextView tvAwardsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardsPlayerBName == null) {
                break missingId;
            }

            // Badge name labels for both players are required, even though the badges list itself
            // was checked earlier.
            id = R.id.tvBadgesPlayerAName;
            TextView tvBadgesPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgesPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvBadgesPlayerBName;
            TextView tvBadgesPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgesPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvBatsmenVsBowlingPlayerAName;
            TextView tvBatsmenVsBowlingPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvBatsmenVsBowlingPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvBatsmenVsBowlingPlayerBName;
            TextView tvBatsmenVsBowlingPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvBatsmenVsBowlingPlayerBName == null) {
                break missingId;
            }

            // The section title for batting versus bowling is looked up after both player name
            // labels of that section.
            id = R.id.tvBatsmenVsBowlingTitle;
            TextView tvBatsmenVsBowlingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBatsmenVsBowlingTitle == null) {
                break missingId;
            }

            id = R.id.tvBattingBadges;
            TextView tvBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingBadges == null) {
                break missingId;
            }

            // The batting-position title is followed by three VerticalTextView labels mixed in
            // with TextView ones. The class of each is checked by its declared type.
            id = R.id.tvBattingPosition;
            TextView tvBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPosition == null) {
                break missingId;
            }

            // Inferred as VerticalTextView, so the XML element for this id must be that class. A
            // plain TextView there throws a ClassCastException.
            id = R.id.tvBattingPositionMatches;
            VerticalTextView tvBattingPositionMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionMatches == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionPlayerAName;
            TextView tvBattingPositionPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionPlayerANote;
            TextView tvBattingPositionPlayerANote = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionPlayerANote == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionPlayerBName;
            TextView tvBattingPositionPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionPlayerBNote;
            TextView tvBattingPositionPlayerBNote = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionPlayerBNote == null) {
                break missingId;
            }

            // Runs and strike-rate vertical labels are checked one after the other, followed by
            // the horizontal x-axis label of the same section.
            id = R.id.tvBattingPositionRuns;
            VerticalTextView tvBattingPositionRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionRuns == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionStrikeRate;
            VerticalTextView tvBattingPositionStrikeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionStrikeRate == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionXAxis;
            TextView tvBattingPositionXAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionXAxis == null) {
                break missingId;
            }

            // The batting-stats title is required apart from the batting-stats list and card found
            // earlier.
            id = R.id.tvBattingStats;
            TextView tvBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingStats == null) {
                break missingId;
            }

            id = R.id.tvCurrentForm;
            TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentForm == null) {
                break missingId;
            }

            // The current-form totals for A and B sit next to each other in the lookup order,
            // before the two name labels.
            id = R.id.tvCurrentFormATotalRun;
            TextView tvCurrentFormATotalRun = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormATotalRun == null) {
                break missingId;
            }

            id = R.id.tvCurrentFormBTotalRun;
            TextView tvCurrentFormBTotalRun = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormBTotalRun == null) {
                break missingId;
            }

            id = R.id.tvCurrentFormPlayarAName;
            TextView tvCurrentFormPlayarAName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormPlayarAName == null) {
                break missingId;
            }

            id = R.id.tvCurrentFormPlayarBName;
            TextView tvCurrentFormPlayarBName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormPlayarBName == null) {
                break missingId;
            }

            // Out-between-balls labels are found as title, A name, B name, x-axis and then the
            // vertical y-axis label. Only the last one is a VerticalTextView.
            id = R.id.tvOutBetweenBalls;
            TextView tvOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenBallsPlayerAName;
            TextView tvOutBetweenBallsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBallsPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenBallsPlayerBName;
            TextView tvOutBetweenBallsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBallsPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenBallsXaxis;
            TextView tvOutBetweenBallsXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBallsXaxis == null) {
                break missingId;
            }

            // The y-axis label must be a VerticalTextView, while the x-axis label just above is a
            // TextView. Swapping the element classes in the XML breaks one of the two casts.
            id = R.id.tvOutBetweenBallsYAxis;
            VerticalTextView tvOutBetweenBallsYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBallsYAxis == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRuns;
            TextView tvOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRunsPlayerAName;
            TextView tvOutBetweenRunsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRunsPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRunsPlayerBName;
            TextView tvOutBetweenRunsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRunsPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRunsXaxis;
            TextView tvOutBetweenRunsXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRunsXaxis == null) {
                break missingId;
            }

            // The same title, names, x-axis, y-axis pattern as the balls section, ending with its
            // VerticalTextView.
            id = R.id.tvOutBetweenRunsYAxis;
            VerticalTextView tvOutBetweenRunsYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRunsYAxis == null) {
                break missingId;
            }

            id = R.id.tvOutType;
            TextView tvOutType = ViewBindings.findChildViewById(rootView, id);
            if (tvOutType == null) {
                break missingId;
            }

            id = R.id.tvOutTypePlayerAName;
            TextView tvOutTypePlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTypePlayerAName == null) {
                break missingId;
            }

            // The out-type totals for player A and player B are separate required labels, fetched
            // between the name labels.
            id = R.id.tvOutTypePlayerATotal;
            TextView tvOutTypePlayerATotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTypePlayerATotal == null) {
                break missingId;
            }

            id = R.id.tvOutTypePlayerBName;
            TextView tvOutTypePlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTypePlayerBName == null) {
                break missingId;
            }

            id = R.id.tvOutTypePlayerBTotal;
            TextView tvOutTypePlayerBTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTypePlayerBTotal == null) {
                break missingId;
            }

            // The playing-style labels follow the title, names, x-axis, y-axis pattern, with the
            // y-axis as a VerticalTextView.
            id = R.id.tvPlayingStyle;
            TextView tvPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyle == null) {
                break missingId;
            }

            id = R.id.tvPlayingStylePlayerAName;
            TextView tvPlayingStylePlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStylePlayerAName == null) {
                break missingId;
            }

            id = R.id.tvPlayingStylePlayerBName;
            TextView tvPlayingStylePlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStylePlayerBName == null) {
                break missingId;
            }

            id = R.id.tvPlayingStyleXAxis;
            TextView tvPlayingStyleXAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyleXAxis == null) {
                break missingId;
            }

            id = R.id.tvPlayingStyleYAxis;
            VerticalTextView tvPlayingStyleYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyleYAxis == null) {
                break missingId;
            }

            // The player stats labels for A and B are both required, and A is checked first.
            id = R.id.tvStatsPlayerA;
            TextView tvStatsPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (tvStatsPlayerA == null) {
                break missingId;
            }

            id = R.id.tvStatsPlayerB;
            TextView tvStatsPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (tvStatsPlayerB == null) {
                break missingId;
            }

            // The type-of-runs group has labels for each player besides the name labels. All six
            // TextViews and the vertical y-axis label are required.
            id = R.id.tvTypesOfRuns;
            TextView tvTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRuns == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsPlayerA;
            TextView tvTypesOfRunsPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsPlayerA == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsPlayerAName;
            TextView tvTypesOfRunsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsPlayerB;
            TextView tvTypesOfRunsPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsPlayerB == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsPlayerBName;
            TextView tvTypesOfRunsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsXaxis;
            TextView tvTypesOfRunsXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsXaxis == null) {
                break missingId;
            }

            // The last VerticalTextView lookup. After it only TextViews, containers, cards and the
            // empty-state wrapper remain.
            id = R.id.tvTypesOfRunsYAxis;
            VerticalTextView tvTypesOfRunsYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsYAxis == null) {
                break missingId;
            }

            // Wagon-wheel labels are found here, after both nested wagon-wheel bindings already
            // exist.
            id = R.id.tvWagonWheel;
            TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheel == null) {
                break missingId;
            }

            id = R.id.tvWagonWheelPlayerA;
            TextView tvWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheelPlayerA == null) {
                break missingId;
            }

            id = R.id.tvWagonWheelPlayerB;
            TextView tvWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheelPlayerB == null) {
                break missingId;
            }

            // The error label is required even when no error is shown, so the layout must always
            // contain it.
            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // Taken as a plain View and wrapped on the next line. The field holds the wrapper, not
            // this view.
            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Wraps the empty-state view in its binding. This is the third nested binding built in
            // bind, after the two wagon wheels.
            RawEmptyViewActionBinding bindingViewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

            // From here the lookups match the @NonNull parameters at the end of the constructor
            // and follow the same break-on-null rule as those above.
            id = R.id.tvBowlingStylePlayerAName;
            TextView tvBowlingStylePlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvBowlingStylePlayerAName == null) {
              break missingId;
            }
            id = R.id.tvBowlingStylePlayerBName;
            TextView tvBowlingStylePlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvBowlingStylePlayerBName == null) {
              break missingId;
            }
            // The content container is required. Its lookup comes after the empty-state view, not
            // next to the other containers.
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
              break missingId;
            }
            // The colour-named cards are checked in the same order as their parameters. A missing
            // one ends bind with its own id in the message.
            id = R.id.cardPurple;
            CardView cardPurple = ViewBindings.findChildViewById(rootView, id);
            if (cardPurple == null) {
              break missingId;
            }
            id = R.id.cardBlue;
            CardView cardBlue = ViewBindings.findChildViewById(rootView, id);
            if (cardBlue == null) {
              break missingId;
            }
            // These three containers for the playing-style, current-form and batting-position
            // sections are LinearLayouts, so the XML elements must keep that class.
            id = R.id.lnrPlayingStyle;
            LinearLayout lnrPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (lnrPlayingStyle == null) {
              break missingId;
            }
            id = R.id.lnrCurrentForm;
            LinearLayout lnrCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (lnrCurrentForm == null) {
              break missingId;
            }
            id = R.id.lnrBattingPosition;
            LinearLayout lnrBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (lnrBattingPosition == null) {
              break missingId;
            }
            // The violet and green cards are the last CardView lookups. Their class is checked by
            // the assignment.
            id = R.id.cardVioletBadges;
            CardView cardVioletBadges = ViewBindings.findChildViewById(rootView, id);
            if (cardVioletBadges == null) {
              break missingId;
            }
            id = R.id.cardGreenAward;
            CardView cardGreenAward = ViewBindings.findChildViewById(rootView, id);
            if (cardGreenAward == null) {
              break missingId;
            }
            id = R.id.cardGreenTypes;
            CardView cardGreenTypes = ViewBindings.findChildViewById(rootView, id);
            if (cardGreenTypes == null) {
              break missingId;
            }

            // The name labels for the total runs, total matches and strike rate charts are fetched
            // in A/B pairs.
            id = R.id.tvTotalRunsPlayerAName;
            TextView tvTotalRunsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRunsPlayerAName == null) {
              break missingId;
            }
            id = R.id.tvTotalRunsPlayerBName;
            TextView tvTotalRunsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRunsPlayerBName == null) {
              break missingId;
            }
            id = R.id.tvTotalMatchesPlayerAName;
            TextView tvTotalMatchesPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMatchesPlayerAName == null) {
              break missingId;
            }
            id = R.id.tvTotalMatchesPlayerBName;
            TextView tvTotalMatchesPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMatchesPlayerBName == null) {
              break missingId;
            }
            id = R.id.tvStrikeRatePlayerAName;
            TextView tvStrikeRatePlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvStrikeRatePlayerAName == null) {
              break missingId;
            }
            // The last lookup. Once it succeeds no break can happen, and id keeps this value
            // unused.
            id = R.id.tvStrikeRatePlayerBName;
            TextView tvStrikeRatePlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvStrikeRatePlayerBName == null) {
              break missingId;
            }
            // Builds the binding with arguments in constructor order. The nested wrappers, not
            // their raw views, fill the wagon-wheel and viewEmpty slots, and the root is cast
            // again for rootView, so rootView and focusAwareView refer to one object. Arguments
            // are positional and many share a type, so swapping two of the same type would compile
            // and bind the wrong view.
            return new FragmentBattingComparisonBinding((NestedScrollView) rootView, btnSave,
                    btnShare, cardAwards, cardBatsmenVsBowling, cardBattingBadges,
                    cardBattingPosition, cardBattingStats, cardCurrentForm, cardOutBetweenBalls,
                    cardOutBetweenRuns, cardOutType, cardPlayerABatsmenVsBowling,
                    cardPlayerACurrentForm, cardPlayerBBatsmenVsBowling, cardPlayerBCurrentForm,
                    cardTypeOfRuns, cardWagonWheel, cardWagonWheelPlayerA, cardWagonWheelPlayerB,
                    cardplayingStyle, chartOutBetweenBalls, chartOutBetweenRuns, chartPlayingStyle,
                    chartStrikeRate, chartTotalMatches, chartTotalRuns, chartTypesOfRuns,
                    focusAwareView, ivArrowOutBetweenBalls, ivArrowOutBetweenRuns, ivArrowStrikeRate,
                    ivArrowTotalMatches, ivArrowTotalRuns, ivArrowTypesOfRuns, ivAwardsLegendPlayerA,
                    ivAwardsLegendPlayerB, ivBadgesLegendPlayerA, ivBadgesLegendPlayerB,
                    ivBattingPositionLegendPlayerA, ivBattingPositionLegendPlayerB,
                    ivFilterBattingPosition, ivFilterTypeOfRuns, ivFilterWagonWheel, ivInfoAwards,
                    ivInfoBatsmenVsBowling, ivInfoBattingBadges, ivInfoBattingPosition,
                    ivInfoBattingStats, ivInfoCurrentForm, ivInfoOutBetweenBalls,
                    ivInfoOutBetweenRuns, ivInfoOutType, ivInfoPlayingStyle, ivInfoTypeOfRuns,
                    ivInfoWagonWheel, ivOutBetweenBallsLegendPlayerA, ivOutBetweenBallsLegendPlayerB,
                    ivOutBetweenRunsLegendPlayerA, ivOutBetweenRunsLegendPlayerB,
                    ivOutTypeLegendPlayerA, ivOutTypeLegendPlayerB, ivPlayingStyleLegendPlayerA,
                    ivPlayingStyleLegendPlayerB, ivShareAwards, ivShareBatsmenVsBowling,
                    ivShareBattingBadges, ivShareBattingPosition, ivShareBattingStats,
                    ivShareCurrentForm, ivShareOutBetweenBalls, ivShareOutBetweenRuns,
                    ivShareOutType, ivSharePlayingStyle, ivShareTypeOfRuns, ivShareWagonWheel,
                    ivTypesOfRunsLegendPlayerA, ivTypesOfRunsLegendPlayerB, ivVideoAwards,
                    ivVideoBatsmenVsBowling, ivVideoBattingBadges, ivVideoBattingPosition,
                    ivVideoBattingStats, ivVideoCurrentForm, ivVideoOutBetweenBalls,
                    ivVideoOutBetweenRuns, ivVideoOutType, ivVideoPlayingStyle, ivVideoTypeOfRuns,
                    ivVideoWagonWheel, layBottom, lnrBatsmenVsBowling, lnrInsightData, lnrWagon,
                    progressBar, bindingRawWagonWheelPlayerA, bindingRawWagonWheelPlayerB,
                    recyclePlayerABatsmenVsBowling, recyclePlayerBBatsmenVsBowling, rvAwards,
                    rvBadges, rvBattingStats, rvOutTypes, rvPlayarALastMatches, rvPlayarBLastMatches,
                    tvAwards, tvAwardsPlayerAName, tvAwardsPlayerBName, tvBadgesPlayerAName,
                    tvBadgesPlayerBName, tvBatsmenVsBowlingPlayerAName, tvBatsmenVsBowlingPlayerBName,
                    tvBatsmenVsBowlingTitle, tvBattingBadges, tvBattingPosition,
                    tvBattingPositionMatches, tvBattingPositionPlayerAName,
                    tvBattingPositionPlayerANote, tvBattingPositionPlayerBName,
                    tvBattingPositionPlayerBNote, tvBattingPositionRuns, tvBattingPositionStrikeRate,
                    tvBattingPositionXAxis, tvBattingStats, tvCurrentForm, tvCurrentFormATotalRun,
                    tvCurrentFormBTotalRun, tvCurrentFormPlayarAName, tvCurrentFormPlayarBName,
                    tvOutBetweenBalls, tvOutBetweenBallsPlayerAName, tvOutBetweenBallsPlayerBName,
                    tvOutBetweenBallsXaxis, tvOutBetweenBallsYAxis, tvOutBetweenRuns,
                    tvOutBetweenRunsPlayerAName, tvOutBetweenRunsPlayerBName, tvOutBetweenRunsXaxis,
                    tvOutBetweenRunsYAxis, tvOutType, tvOutTypePlayerAName, tvOutTypePlayerATotal,
                    tvOutTypePlayerBName, tvOutTypePlayerBTotal, tvPlayingStyle,
                    tvPlayingStylePlayerAName, tvPlayingStylePlayerBName, tvPlayingStyleXAxis,
                    tvPlayingStyleYAxis, tvStatsPlayerA, tvStatsPlayerB, tvTypesOfRuns,
                    tvTypesOfRunsPlayerA, tvTypesOfRunsPlayerAName, tvTypesOfRunsPlayerB,
                    tvTypesOfRunsPlayerBName, tvTypesOfRunsXaxis, tvTypesOfRunsYAxis, tvWagonWheel,
                    tvWagonWheelPlayerA, tvWagonWheelPlayerB, txtError, bindingViewEmpty, tvBowlingStylePlayerAName, tvBowlingStylePlayerBName, llContent, cardPurple, cardBlue, lnrPlayingStyle, lnrCurrentForm, lnrBattingPosition, cardVioletBadges, cardGreenAward, cardGreenTypes, tvTotalRunsPlayerAName, tvTotalRunsPlayerBName, tvTotalMatchesPlayerAName, tvTotalMatchesPlayerBName, tvStrikeRatePlayerAName, tvStrikeRatePlayerBName);
        }
        // Reached only through a break. getResourceName turns the failing id into its full name in
        // package:type/entry form, so the message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException that propagates out of bind and out of inflate. The
        // caller gets no binding object and none of the views found before the failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
