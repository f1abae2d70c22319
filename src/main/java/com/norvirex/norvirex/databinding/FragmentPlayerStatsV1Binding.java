/*
 * Binds the fragment_player_stats_v1 layout to typed, final references to its views, so callers
 * can reach each one without their own ID lookups. Control enters through inflate, which builds
 * the view tree and hands it to bind, or through bind directly with a tree that already exists.
 * bind looks up 97 children by ID in a fixed order and wraps eleven included layouts in their own
 * binding types. Only when every lookup succeeds does it pass all of them, with the root, to the
 * constructor. A missing ID aborts the whole bind with an exception naming that ID, so no
 * half-filled instance is made.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds 98 final references: the root plus one for each looked-up child or include. None is
 * reassigned after construction, so an instance stays tied to the one view tree it was built from.
 * A fresh inflate or bind yields a new instance rather than updating an old one.
 */
public final class FragmentPlayerStatsV1Binding {
    /**
     * The layout root, typed as NestedScrollView because bind casts the view it is given to that
     * class; getRoot returns this same reference.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Horizontal scroll containers exist for only six of the ten name groups used elsewhere:
     * Domestic, Hundred, Internation, LeatherBall, OtherData and OverAll. There is no hsv field
     * for BoxCricket, OtherBall, PairCricket or TennisBall, so code that loops over the groups
     * cannot assume a scroll container for each.
     */
    @NonNull
    public final HorizontalScrollView hsvDomestic;

    @NonNull
    public final HorizontalScrollView hsvHundred;

    @NonNull
    public final HorizontalScrollView hsvInternation;

    @NonNull
    public final HorizontalScrollView hsvLeatherBall;

    @NonNull
    public final HorizontalScrollView hsvOtherData;

    @NonNull
    public final HorizontalScrollView hsvOverAll;

    /**
     * Ten image views, one per name group: BoxCricket, Domestic, Hundred, Internation,
     * LeatherBall, OtherBall, OtherData, OverAll, PairCricket and TennisBall. Each is found by the
     * matching ID in bind. None is null in a built instance, because bind throws before
     * construction if any of them is absent.
     */
    @NonNull
    public final AppCompatImageView imgBoxCricketSwitchView;

    @NonNull
    public final AppCompatImageView imgDomesticSwitchView;

    @NonNull
    public final AppCompatImageView imgHundredSwitchView;

    @NonNull
    public final AppCompatImageView imgInternationSwitchView;

    @NonNull
    public final AppCompatImageView imgLeatherBallSwitchView;

    @NonNull
    public final AppCompatImageView imgOtherBallSwitchView;

    @NonNull
    public final AppCompatImageView imgOtherDataSwitchView;

    @NonNull
    public final AppCompatImageView imgOverAllSwitchView;

    @NonNull
    public final AppCompatImageView imgPairCricketSwitchView;

    @NonNull
    public final AppCompatImageView imgTennisBallSwitchView;

    /**
     * Twenty linear layouts in ten pairs: for every group, one plain container named lnrX and one
     * named lnrXTableView. The two members of a pair are separate views with separate IDs, so
     * changing one leaves the other untouched.
     */
    @NonNull
    public final LinearLayout lnrBoxCricket;

    @NonNull
    public final LinearLayout lnrBoxCricketTableView;

    @NonNull
    public final LinearLayout lnrDomestic;

    @NonNull
    public final LinearLayout lnrDomesticTableView;

    @NonNull
    public final LinearLayout lnrHundred;

    @NonNull
    public final LinearLayout lnrHundredTableView;

    @NonNull
    public final LinearLayout lnrInternation;

    @NonNull
    public final LinearLayout lnrInternationTableView;

    @NonNull
    public final LinearLayout lnrLeatherBall;

    @NonNull
    public final LinearLayout lnrLeatherBallTableView;

    @NonNull
    public final LinearLayout lnrOtherBall;

    @NonNull
    public final LinearLayout lnrOtherBallTableView;

    @NonNull
    public final LinearLayout lnrOtherData;

    @NonNull
    public final LinearLayout lnrOtherDataTableView;

    @NonNull
    public final LinearLayout lnrOverAll;

    @NonNull
    public final LinearLayout lnrOverAllTableView;

    @NonNull
    public final LinearLayout lnrPairCricket;

    @NonNull
    public final LinearLayout lnrPairCricketTableView;

    @NonNull
    public final LinearLayout lnrTennisBall;

    @NonNull
    public final LinearLayout lnrTennisBallTableView;

    /**
     * The single animation view for the whole layout, of the Lottie library's LottieAnimationView
     * type. If the view under R.id.lottieView is some other class, bind fails with a
     * ClassCastException rather than with the missing-ID exception.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * The single progress bar for the layout, looked up like every other child and therefore
     * present once an instance exists.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Thirty recycler views, three per group: recyclerViewX, recyclerViewXGridView and
     * recyclerViewXLeftTitle. Each is a separate RecyclerView that needs its own adapter and
     * layout manager from the caller; this class only stores the references and configures none of
     * them.
     */
    @NonNull
    public final RecyclerView recyclerViewBoxCricket;

    @NonNull
    public final RecyclerView recyclerViewBoxCricketGridView;

    @NonNull
    public final RecyclerView recyclerViewBoxCricketLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewDomestic;

    @NonNull
    public final RecyclerView recyclerViewDomesticGridView;

    @NonNull
    public final RecyclerView recyclerViewDomesticLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewHundred;

    @NonNull
    public final RecyclerView recyclerViewHundredGridView;

    @NonNull
    public final RecyclerView recyclerViewHundredLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewInternation;

    @NonNull
    public final RecyclerView recyclerViewInternationGridView;

    @NonNull
    public final RecyclerView recyclerViewInternationLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewLeatherBall;

    @NonNull
    public final RecyclerView recyclerViewLeatherBallGridView;

    @NonNull
    public final RecyclerView recyclerViewLeatherBallLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewOtherBall;

    @NonNull
    public final RecyclerView recyclerViewOtherBallGridView;

    @NonNull
    public final RecyclerView recyclerViewOtherBallLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewOtherData;

    @NonNull
    public final RecyclerView recyclerViewOtherDataGridView;

    @NonNull
    public final RecyclerView recyclerViewOtherDataLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewOverAll;

    @NonNull
    public final RecyclerView recyclerViewOverAllGridView;

    @NonNull
    public final RecyclerView recyclerViewOverAllLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewPairCricket;

    @NonNull
    public final RecyclerView recyclerViewPairCricketGridView;

    @NonNull
    public final RecyclerView recyclerViewPairCricketLeftTitle;

    @NonNull
    public final RecyclerView recyclerViewTennisBall;

    @NonNull
    public final RecyclerView recyclerViewTennisBallGridView;

    @NonNull
    public final RecyclerView recyclerViewTennisBallLeftTitle;

    /**
     * The only RelativeLayout referenced here; like the others, it must carry R.id.rtlStatData
     * somewhere below the root or bind fails.
     */
    @NonNull
    public final RelativeLayout rtlStatData;

    /**
     * Seventeen text views of the app's own com.norvirex.android.view.TextView class, not
     * android.widget.TextView. Ten of them carry a group name alone, from tvBoxCricket through
     * tvTennisBall.
     */
    @NonNull
    public final TextView tvBoxCricket;

    @NonNull
    public final TextView tvDomestic;

    /**
     * Seven text views end in WW, and their stems do not always match the group names.
     * tvLeatherWW, tvOtherWW and tvTennisWW are shortened, while tvDomesticWW, tvInternationWW,
     * tvOtherDataWW and tvOverAllWW are not. Searching for a group's full name will therefore miss
     * some of them. No WW name contains BoxCricket, Hundred, OtherBall or PairCricket.
     */
    @NonNull
    public final TextView tvDomesticWW;

    @NonNull
    public final TextView tvHundred;

    @NonNull
    public final TextView tvInternation;

    @NonNull
    public final TextView tvInternationWW;

    @NonNull
    public final TextView tvLeatherBall;

    @NonNull
    public final TextView tvLeatherWW;

    @NonNull
    public final TextView tvOtherBall;

    @NonNull
    public final TextView tvOtherData;

    @NonNull
    public final TextView tvOtherDataWW;

    @NonNull
    public final TextView tvOtherWW;

    @NonNull
    public final TextView tvOverAll;

    @NonNull
    public final TextView tvOverAllWW;

    @NonNull
    public final TextView tvPairCricket;

    @NonNull
    public final TextView tvTennisBall;

    @NonNull
    public final TextView tvTennisWW;

    /**
     * Nine fields hold RawLockInsightCardOverlayBinding objects rather than views: bind finds a
     * plain View under each ID and wraps it with that type's bind. Their names drift from the
     * group names. It is viewInternationalLock rather than Internation, and viewOtherLock sits
     * alongside viewOtherBallLock. No lock field is named for OverAll or OtherData.
     */
    @NonNull
    public final RawLockInsightCardOverlayBinding viewBoxCricketLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewDomesticLock;

    /**
     * Typed RawEmptyViewActionBinding, unlike the lock overlays; it is the only field of that type
     * and is built from the view under R.id.viewEmpty.
     */
    @NonNull
    public final RawEmptyViewActionBinding viewEmpty;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewHundredLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewInternationalLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewLeatherBallLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewOtherBallLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewOtherLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewPairCricketLock;

    /**
     * The only RawProPrivilegeBinding field, built in bind from the view under
     * R.id.viewProPrivilege in the same way as the other included layouts.
     */
    @NonNull
    public final RawProPrivilegeBinding viewProPrivilege;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewTennisBallLock;

    public FragmentPlayerStatsV1Binding(@NonNull final NestedScrollView rootView,
            @NonNull final HorizontalScrollView hsvDomestic,
            @NonNull final HorizontalScrollView hsvHundred,
            @NonNull final HorizontalScrollView hsvInternation,
            @NonNull final HorizontalScrollView hsvLeatherBall,
            @NonNull final HorizontalScrollView hsvOtherData,
            @NonNull final HorizontalScrollView hsvOverAll,
            @NonNull final AppCompatImageView imgBoxCricketSwitchView,
            @NonNull final AppCompatImageView imgDomesticSwitchView,
            @NonNull final AppCompatImageView imgHundredSwitchView,
            @NonNull final AppCompatImageView imgInternationSwitchView,
            @NonNull final AppCompatImageView imgLeatherBallSwitchView,
            @NonNull final AppCompatImageView imgOtherBallSwitchView,
            @NonNull final AppCompatImageView imgOtherDataSwitchView,
            @NonNull final AppCompatImageView imgOverAllSwitchView,
            @NonNull final AppCompatImageView imgPairCricketSwitchView,
            @NonNull final AppCompatImageView imgTennisBallSwitchView,
            @NonNull final LinearLayout lnrBoxCricket,
            @NonNull final LinearLayout lnrBoxCricketTableView,
            @NonNull final LinearLayout lnrDomestic,
            @NonNull final LinearLayout lnrDomesticTableView,
            @NonNull final LinearLayout lnrHundred,
            @NonNull final LinearLayout lnrHundredTableView,
            @NonNull final LinearLayout lnrInternation,
            @NonNull final LinearLayout lnrInternationTableView,
            @NonNull final LinearLayout lnrLeatherBall,
            @NonNull final LinearLayout lnrLeatherBallTableView,
            @NonNull final LinearLayout lnrOtherBall,
            @NonNull final LinearLayout lnrOtherBallTableView,
            @NonNull final LinearLayout lnrOtherData,
            @NonNull final LinearLayout lnrOtherDataTableView,
            @NonNull final LinearLayout lnrOverAll,
            @NonNull final LinearLayout lnrOverAllTableView,
            @NonNull final LinearLayout lnrPairCricket,
            @NonNull final LinearLayout lnrPairCricketTableView,
            @NonNull final LinearLayout lnrTennisBall,
            @NonNull final LinearLayout lnrTennisBallTableView,
            @NonNull final LottieAnimationView lottieView,
            @NonNull final ProgressBar progressBar,
            @NonNull final RecyclerView recyclerViewBoxCricket,
            @NonNull final RecyclerView recyclerViewBoxCricketGridView,
            @NonNull final RecyclerView recyclerViewBoxCricketLeftTitle,
            @NonNull final RecyclerView recyclerViewDomestic,
            @NonNull final RecyclerView recyclerViewDomesticGridView,
            @NonNull final RecyclerView recyclerViewDomesticLeftTitle,
            @NonNull final RecyclerView recyclerViewHundred,
            @NonNull final RecyclerView recyclerViewHundredGridView,
            @NonNull final RecyclerView recyclerViewHundredLeftTitle,
            @NonNull final RecyclerView recyclerViewInternation,
            @NonNull final RecyclerView recyclerViewInternationGridView,
            @NonNull final RecyclerView recyclerViewInternationLeftTitle,
            @NonNull final RecyclerView recyclerViewLeatherBall,
            @NonNull final RecyclerView recyclerViewLeatherBallGridView,
            @NonNull final RecyclerView recyclerViewLeatherBallLeftTitle,
            @NonNull final RecyclerView recyclerViewOtherBall,
            @NonNull final RecyclerView recyclerViewOtherBallGridView,
            @NonNull final RecyclerView recyclerViewOtherBallLeftTitle,
            @NonNull final RecyclerView recyclerViewOtherData,
            @NonNull final RecyclerView recyclerViewOtherDataGridView,
            @NonNull final RecyclerView recyclerViewOtherDataLeftTitle,
            @NonNull final RecyclerView recyclerViewOverAll,
            @NonNull final RecyclerView recyclerViewOverAllGridView,
            @NonNull final RecyclerView recyclerViewOverAllLeftTitle,
            @NonNull final RecyclerView recyclerViewPairCricket,
            @NonNull final RecyclerView recyclerViewPairCricketGridView,
            @NonNull final RecyclerView recyclerViewPairCricketLeftTitle,
            @NonNull final RecyclerView recyclerViewTennisBall,
            @NonNull final RecyclerView recyclerViewTennisBallGridView,
            @NonNull final RecyclerView recyclerViewTennisBallLeftTitle,
            @NonNull final RelativeLayout rtlStatData, @NonNull final TextView tvBoxCricket,
            @NonNull final TextView tvDomestic, @NonNull final TextView tvDomesticWW,
            @NonNull final TextView tvHundred, @NonNull final TextView tvInternation,
            @NonNull final TextView tvInternationWW, @NonNull final TextView tvLeatherBall,
            @NonNull final TextView tvLeatherWW, @NonNull final TextView tvOtherBall,
            @NonNull final TextView tvOtherData, @NonNull final TextView tvOtherDataWW,
            @NonNull final TextView tvOtherWW, @NonNull final TextView tvOverAll,
            @NonNull final TextView tvOverAllWW, @NonNull final TextView tvPairCricket,
            @NonNull final TextView tvTennisBall, @NonNull final TextView tvTennisWW,
            @NonNull final RawLockInsightCardOverlayBinding viewBoxCricketLock,
            @NonNull final RawLockInsightCardOverlayBinding viewDomesticLock,
            @NonNull final RawEmptyViewActionBinding viewEmpty,
            @NonNull final RawLockInsightCardOverlayBinding viewHundredLock,
            @NonNull final RawLockInsightCardOverlayBinding viewInternationalLock,
            @NonNull final RawLockInsightCardOverlayBinding viewLeatherBallLock,
            @NonNull final RawLockInsightCardOverlayBinding viewOtherBallLock,
            @NonNull final RawLockInsightCardOverlayBinding viewOtherLock,
            @NonNull final RawLockInsightCardOverlayBinding viewPairCricketLock,
            @NonNull final RawProPrivilegeBinding viewProPrivilege,
            @NonNull final RawLockInsightCardOverlayBinding viewTennisBallLock) {
        // The assignments have no side effects and none depends on an earlier one, so their order
        // does not matter. The parameter order is what has to stay in step with bind.
        this.rootView = rootView;
        this.hsvDomestic = hsvDomestic;
        this.hsvHundred = hsvHundred;
        this.hsvInternation = hsvInternation;
        this.hsvLeatherBall = hsvLeatherBall;
        this.hsvOtherData = hsvOtherData;
        this.hsvOverAll = hsvOverAll;
        this.imgBoxCricketSwitchView = imgBoxCricketSwitchView;
        this.imgDomesticSwitchView = imgDomesticSwitchView;
        this.imgHundredSwitchView = imgHundredSwitchView;
        this.imgInternationSwitchView = imgInternationSwitchView;
        this.imgLeatherBallSwitchView = imgLeatherBallSwitchView;
        this.imgOtherBallSwitchView = imgOtherBallSwitchView;
        this.imgOtherDataSwitchView = imgOtherDataSwitchView;
        this.imgOverAllSwitchView = imgOverAllSwitchView;
        this.imgPairCricketSwitchView = imgPairCricketSwitchView;
        this.imgTennisBallSwitchView = imgTennisBallSwitchView;
        this.lnrBoxCricket = lnrBoxCricket;
        this.lnrBoxCricketTableView = lnrBoxCricketTableView;
        this.lnrDomestic = lnrDomestic;
        this.lnrDomesticTableView = lnrDomesticTableView;
        this.lnrHundred = lnrHundred;
        this.lnrHundredTableView = lnrHundredTableView;
        this.lnrInternation = lnrInternation;
        this.lnrInternationTableView = lnrInternationTableView;
        this.lnrLeatherBall = lnrLeatherBall;
        this.lnrLeatherBallTableView = lnrLeatherBallTableView;
        this.lnrOtherBall = lnrOtherBall;
        this.lnrOtherBallTableView = lnrOtherBallTableView;
        this.lnrOtherData = lnrOtherData;
        this.lnrOtherDataTableView = lnrOtherDataTableView;
        this.lnrOverAll = lnrOverAll;
        this.lnrOverAllTableView = lnrOverAllTableView;
        this.lnrPairCricket = lnrPairCricket;
        this.lnrPairCricketTableView = lnrPairCricketTableView;
        this.lnrTennisBall = lnrTennisBall;
        this.lnrTennisBallTableView = lnrTennisBallTableView;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
        this.recyclerViewBoxCricket = recyclerViewBoxCricket;
        this.recyclerViewBoxCricketGridView = recyclerViewBoxCricketGridView;
        this.recyclerViewBoxCricketLeftTitle = recyclerViewBoxCricketLeftTitle;
        this.recyclerViewDomestic = recyclerViewDomestic;
        this.recyclerViewDomesticGridView = recyclerViewDomesticGridView;
        this.recyclerViewDomesticLeftTitle = recyclerViewDomesticLeftTitle;
        this.recyclerViewHundred = recyclerViewHundred;
        this.recyclerViewHundredGridView = recyclerViewHundredGridView;
        this.recyclerViewHundredLeftTitle = recyclerViewHundredLeftTitle;
        this.recyclerViewInternation = recyclerViewInternation;
        this.recyclerViewInternationGridView = recyclerViewInternationGridView;
        this.recyclerViewInternationLeftTitle = recyclerViewInternationLeftTitle;
        this.recyclerViewLeatherBall = recyclerViewLeatherBall;
        this.recyclerViewLeatherBallGridView = recyclerViewLeatherBallGridView;
        this.recyclerViewLeatherBallLeftTitle = recyclerViewLeatherBallLeftTitle;
        this.recyclerViewOtherBall = recyclerViewOtherBall;
        this.recyclerViewOtherBallGridView = recyclerViewOtherBallGridView;
        this.recyclerViewOtherBallLeftTitle = recyclerViewOtherBallLeftTitle;
        this.recyclerViewOtherData = recyclerViewOtherData;
        this.recyclerViewOtherDataGridView = recyclerViewOtherDataGridView;
        this.recyclerViewOtherDataLeftTitle = recyclerViewOtherDataLeftTitle;
        this.recyclerViewOverAll = recyclerViewOverAll;
        this.recyclerViewOverAllGridView = recyclerViewOverAllGridView;
        this.recyclerViewOverAllLeftTitle = recyclerViewOverAllLeftTitle;
        this.recyclerViewPairCricket = recyclerViewPairCricket;
        this.recyclerViewPairCricketGridView = recyclerViewPairCricketGridView;
        this.recyclerViewPairCricketLeftTitle = recyclerViewPairCricketLeftTitle;
        this.recyclerViewTennisBall = recyclerViewTennisBall;
        this.recyclerViewTennisBallGridView = recyclerViewTennisBallGridView;
        this.recyclerViewTennisBallLeftTitle = recyclerViewTennisBallLeftTitle;
        this.rtlStatData = rtlStatData;
        this.tvBoxCricket = tvBoxCricket;
        this.tvDomestic = tvDomestic;
        this.tvDomesticWW = tvDomesticWW;
        this.tvHundred = tvHundred;
        this.tvInternation = tvInternation;
        this.tvInternationWW = tvInternationWW;
        this.tvLeatherBall = tvLeatherBall;
        this.tvLeatherWW = tvLeatherWW;
        this.tvOtherBall = tvOtherBall;
        this.tvOtherData = tvOtherData;
        this.tvOtherDataWW = tvOtherDataWW;
        this.tvOtherWW = tvOtherWW;
        this.tvOverAll = tvOverAll;
        this.tvOverAllWW = tvOverAllWW;
        this.tvPairCricket = tvPairCricket;
        this.tvTennisBall = tvTennisBall;
        this.tvTennisWW = tvTennisWW;
        this.viewBoxCricketLock = viewBoxCricketLock;
        this.viewDomesticLock = viewDomesticLock;
        this.viewEmpty = viewEmpty;
        this.viewHundredLock = viewHundredLock;
        this.viewInternationalLock = viewInternationalLock;
        this.viewLeatherBallLock = viewLeatherBallLock;
        this.viewOtherBallLock = viewOtherBallLock;
        this.viewOtherLock = viewOtherLock;
        this.viewPairCricketLock = viewPairCricketLock;
        this.viewProPrivilege = viewProPrivilege;
        this.viewTennisBallLock = viewTennisBallLock;
    }

    /**
     * Returns the stored root with its NestedScrollView type, so callers can use scroll-view
     * methods on it without a cast.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Creates the view tree from R.layout.fragment_player_stats_v1 and binds it. When
     * attachToParent is true, parent must not be null: nothing here checks it, and parent.addView
     * on null throws NullPointerException before any binding happens.
     */
    @NonNull
    public static FragmentPlayerStatsV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachment is wanted, because
        // LayoutInflater.inflate then returns the layout's own root instead of the parent, and
        // bind needs that root. A non-null parent still supplies the layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.fragment_player_stats_v1, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, gives the same end result as inflating with
            // attachment while root keeps pointing at the new tree. With attachToParent false, the
            // new tree stays detached and the caller decides where it goes.
            parent.addView(root);
        }
        // Every successful return passes through bind, so inflate throws the same missing-ID
        // exception as bind when the layout lacks a required ID. If attachToParent was true, the
        // tree has already been added to parent by the time that exception is thrown.
        return bind(root);
    }

    /**
     * Builds a binding from a tree that already exists, whoever inflated it. The argument must be
     * a NestedScrollView, because the constructor call casts it. Each of the 97 required IDs must
     * resolve to a view of the expected class among its descendants. Lookups run alphabetically by
     * ID name, so reordering them changes which ID is reported when several are absent, but not
     * whether bind succeeds.
     */
    @NonNull
    public static FragmentPlayerStatsV1Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block is the only exit for failures. Each null check uses break missingId,
        // which jumps past the return to the error code below, while the success path leaves
        // through the return inside the block. Declaring id outside the block keeps its last value
        // readable after the break.
        missingId: {
            // id is set before each lookup, so at a break it holds exactly the ID that failed. For
            // example, if R.id.hsvDomestic resolves but R.id.hsvHundred does not, id equals
            // R.id.hsvHundred at the break. None of the later 95 lookups run, and the error names
            // hsvHundred.
            id = R.id.hsvDomestic;
            // ViewBindings.findChildViewById searches each child of rootView in child order with
            // findViewById and returns the first match, or null if none matches. rootView itself
            // is not a candidate, and a root that is not a ViewGroup makes this first lookup fail.
            // The result is cast to the declared type on assignment, so a view of the wrong class
            // under the right ID throws ClassCastException here rather than taking the missing-ID
            // path.
            HorizontalScrollView hsvDomestic = ViewBindings.findChildViewById(rootView, id);
            if (hsvDomestic == null) {
                break missingId;
            }

            id = R.id.hsvHundred;
            HorizontalScrollView hsvHundred = ViewBindings.findChildViewById(rootView, id);
            if (hsvHundred == null) {
                break missingId;
            }

            id = R.id.hsvInternation;
            HorizontalScrollView hsvInternation = ViewBindings.findChildViewById(rootView, id);
            if (hsvInternation == null) {
                break missingId;
            }

            id = R.id.hsvLeatherBall;
            HorizontalScrollView hsvLeatherBall = ViewBindings.findChildViewById(rootView, id);
            if (hsvLeatherBall == null) {
                break missingId;
            }

            id = R.id.hsvOtherData;
            HorizontalScrollView hsvOtherData = ViewBindings.findChildViewById(rootView, id);
            if (hsvOtherData == null) {
                break missingId;
            }

            id = R.id.hsvOverAll;
            HorizontalScrollView hsvOverAll = ViewBindings.findChildViewById(rootView, id);
            if (hsvOverAll == null) {
                break missingId;
            }

            // The ten SwitchView image lookups follow the same pattern. A failure here means all
            // six scroll containers were already found, because those IDs are checked first.
            id = R.id.imgBoxCricketSwitchView;
            AppCompatImageView imgBoxCricketSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgBoxCricketSwitchView == null) {
                break missingId;
            }

            id = R.id.imgDomesticSwitchView;
            AppCompatImageView imgDomesticSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgDomesticSwitchView == null) {
                break missingId;
            }

            id = R.id.imgHundredSwitchView;
            AppCompatImageView imgHundredSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgHundredSwitchView == null) {
                break missingId;
            }

            id = R.id.imgInternationSwitchView;
            AppCompatImageView imgInternationSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgInternationSwitchView == null) {
                break missingId;
            }

            id = R.id.imgLeatherBallSwitchView;
            AppCompatImageView imgLeatherBallSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgLeatherBallSwitchView == null) {
                break missingId;
            }

            id = R.id.imgOtherBallSwitchView;
            AppCompatImageView imgOtherBallSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgOtherBallSwitchView == null) {
                break missingId;
            }

            id = R.id.imgOtherDataSwitchView;
            AppCompatImageView imgOtherDataSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgOtherDataSwitchView == null) {
                break missingId;
            }

            id = R.id.imgOverAllSwitchView;
            AppCompatImageView imgOverAllSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgOverAllSwitchView == null) {
                break missingId;
            }

            id = R.id.imgPairCricketSwitchView;
            AppCompatImageView imgPairCricketSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgPairCricketSwitchView == null) {
                break missingId;
            }

            // imgTennisBallSwitchView closes the image run. The layout lookups that follow start
            // again at lnrBoxCricket, so the groups restart at the beginning of the alphabet for
            // each kind of view.
            id = R.id.imgTennisBallSwitchView;
            AppCompatImageView imgTennisBallSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (imgTennisBallSwitchView == null) {
                break missingId;
            }

            // Layout lookups alternate between each group's container and its TableView, and both
            // are required. A layout that drops the TableView of any single group makes bind fail
            // for the whole screen.
            id = R.id.lnrBoxCricket;
            LinearLayout lnrBoxCricket = ViewBindings.findChildViewById(rootView, id);
            if (lnrBoxCricket == null) {
                break missingId;
            }

            id = R.id.lnrBoxCricketTableView;
            LinearLayout lnrBoxCricketTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrBoxCricketTableView == null) {
                break missingId;
            }

            id = R.id.lnrDomestic;
            LinearLayout lnrDomestic = ViewBindings.findChildViewById(rootView, id);
            if (lnrDomestic == null) {
                break missingId;
            }

            id = R.id.lnrDomesticTableView;
            LinearLayout lnrDomesticTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrDomesticTableView == null) {
                break missingId;
            }

            id = R.id.lnrHundred;
            LinearLayout lnrHundred = ViewBindings.findChildViewById(rootView, id);
            if (lnrHundred == null) {
                break missingId;
            }

            id = R.id.lnrHundredTableView;
            LinearLayout lnrHundredTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrHundredTableView == null) {
                break missingId;
            }

            id = R.id.lnrInternation;
            LinearLayout lnrInternation = ViewBindings.findChildViewById(rootView, id);
            if (lnrInternation == null) {
                break missingId;
            }

            id = R.id.lnrInternationTableView;
            LinearLayout lnrInternationTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrInternationTableView == null) {
                break missingId;
            }

            id = R.id.lnrLeatherBall;
            LinearLayout lnrLeatherBall = ViewBindings.findChildViewById(rootView, id);
            if (lnrLeatherBall == null) {
                break missingId;
            }

            id = R.id.lnrLeatherBallTableView;
            LinearLayout lnrLeatherBallTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrLeatherBallTableView == null) {
                break missingId;
            }

            id = R.id.lnrOtherBall;
            LinearLayout lnrOtherBall = ViewBindings.findChildViewById(rootView, id);
            if (lnrOtherBall == null) {
                break missingId;
            }

            id = R.id.lnrOtherBallTableView;
            LinearLayout lnrOtherBallTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrOtherBallTableView == null) {
                break missingId;
            }

            id = R.id.lnrOtherData;
            LinearLayout lnrOtherData = ViewBindings.findChildViewById(rootView, id);
            if (lnrOtherData == null) {
                break missingId;
            }

            id = R.id.lnrOtherDataTableView;
            LinearLayout lnrOtherDataTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrOtherDataTableView == null) {
                break missingId;
            }

            id = R.id.lnrOverAll;
            LinearLayout lnrOverAll = ViewBindings.findChildViewById(rootView, id);
            if (lnrOverAll == null) {
                break missingId;
            }

            id = R.id.lnrOverAllTableView;
            LinearLayout lnrOverAllTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrOverAllTableView == null) {
                break missingId;
            }

            id = R.id.lnrPairCricket;
            LinearLayout lnrPairCricket = ViewBindings.findChildViewById(rootView, id);
            if (lnrPairCricket == null) {
                break missingId;
            }

            id = R.id.lnrPairCricketTableView;
            LinearLayout lnrPairCricketTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrPairCricketTableView == null) {
                break missingId;
            }

            id = R.id.lnrTennisBall;
            LinearLayout lnrTennisBall = ViewBindings.findChildViewById(rootView, id);
            if (lnrTennisBall == null) {
                break missingId;
            }

            id = R.id.lnrTennisBallTableView;
            LinearLayout lnrTennisBallTableView = ViewBindings.findChildViewById(rootView, id);
            if (lnrTennisBallTableView == null) {
                break missingId;
            }

            // The animation view is looked up by ID like any plain view; nothing here starts,
            // stops or loads an animation.
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // The progress bar is required even though nothing here shows or hides it; its
            // visibility is left entirely to the code holding this binding.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Each group contributes three consecutive recycler lookups, in the order plain,
            // GridView, LeftTitle. The groups run alphabetically from BoxCricket to TennisBall,
            // matching the field order.
            id = R.id.recyclerViewBoxCricket;
            RecyclerView recyclerViewBoxCricket = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBoxCricket == null) {
                break missingId;
            }

            id = R.id.recyclerViewBoxCricketGridView;
            RecyclerView recyclerViewBoxCricketGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBoxCricketGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewBoxCricketLeftTitle;
            RecyclerView recyclerViewBoxCricketLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBoxCricketLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewDomestic;
            RecyclerView recyclerViewDomestic = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDomestic == null) {
                break missingId;
            }

            id = R.id.recyclerViewDomesticGridView;
            RecyclerView recyclerViewDomesticGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDomesticGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewDomesticLeftTitle;
            RecyclerView recyclerViewDomesticLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDomesticLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewHundred;
            RecyclerView recyclerViewHundred = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHundred == null) {
                break missingId;
            }

            id = R.id.recyclerViewHundredGridView;
            RecyclerView recyclerViewHundredGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHundredGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewHundredLeftTitle;
            RecyclerView recyclerViewHundredLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHundredLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewInternation;
            RecyclerView recyclerViewInternation = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewInternation == null) {
                break missingId;
            }

            id = R.id.recyclerViewInternationGridView;
            RecyclerView recyclerViewInternationGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewInternationGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewInternationLeftTitle;
            RecyclerView recyclerViewInternationLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewInternationLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewLeatherBall;
            RecyclerView recyclerViewLeatherBall = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLeatherBall == null) {
                break missingId;
            }

            id = R.id.recyclerViewLeatherBallGridView;
            RecyclerView recyclerViewLeatherBallGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLeatherBallGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewLeatherBallLeftTitle;
            RecyclerView recyclerViewLeatherBallLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLeatherBallLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherBall;
            RecyclerView recyclerViewOtherBall = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOtherBall == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherBallGridView;
            RecyclerView recyclerViewOtherBallGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOtherBallGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherBallLeftTitle;
            RecyclerView recyclerViewOtherBallLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOtherBallLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherData;
            RecyclerView recyclerViewOtherData = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOtherData == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherDataGridView;
            RecyclerView recyclerViewOtherDataGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOtherDataGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherDataLeftTitle;
            RecyclerView recyclerViewOtherDataLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOtherDataLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewOverAll;
            RecyclerView recyclerViewOverAll = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOverAll == null) {
                break missingId;
            }

            id = R.id.recyclerViewOverAllGridView;
            RecyclerView recyclerViewOverAllGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOverAllGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewOverAllLeftTitle;
            RecyclerView recyclerViewOverAllLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOverAllLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewPairCricket;
            RecyclerView recyclerViewPairCricket = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPairCricket == null) {
                break missingId;
            }

            id = R.id.recyclerViewPairCricketGridView;
            RecyclerView recyclerViewPairCricketGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPairCricketGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewPairCricketLeftTitle;
            RecyclerView recyclerViewPairCricketLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPairCricketLeftTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewTennisBall;
            RecyclerView recyclerViewTennisBall = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTennisBall == null) {
                break missingId;
            }

            id = R.id.recyclerViewTennisBallGridView;
            RecyclerView recyclerViewTennisBallGridView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTennisBallGridView == null) {
                break missingId;
            }

            id = R.id.recyclerViewTennisBallLeftTitle;
            RecyclerView recyclerViewTennisBallLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTennisBallLeftTitle == null) {
                break missingId;
            }

            // Only one RelativeLayout is required; it sits between the recycler lookups and the
            // text lookups in the checking order.
            id = R.id.rtlStatData;
            RelativeLayout rtlStatData = ViewBindings.findChildViewById(rootView, id);
            if (rtlStatData == null) {
                break missingId;
            }

            // If several text IDs are absent, only the first in this run is reported. Fixing it
            // and binding again may surface the next one, so a layout with many gaps fails one ID
            // at a time.
            id = R.id.tvBoxCricket;
            TextView tvBoxCricket = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxCricket == null) {
                break missingId;
            }

            id = R.id.tvDomestic;
            TextView tvDomestic = ViewBindings.findChildViewById(rootView, id);
            if (tvDomestic == null) {
                break missingId;
            }

            id = R.id.tvDomesticWW;
            TextView tvDomesticWW = ViewBindings.findChildViewById(rootView, id);
            if (tvDomesticWW == null) {
                break missingId;
            }

            id = R.id.tvHundred;
            TextView tvHundred = ViewBindings.findChildViewById(rootView, id);
            if (tvHundred == null) {
                break missingId;
            }

            id = R.id.tvInternation;
            TextView tvInternation = ViewBindings.findChildViewById(rootView, id);
            if (tvInternation == null) {
                break missingId;
            }

            id = R.id.tvInternationWW;
            TextView tvInternationWW = ViewBindings.findChildViewById(rootView, id);
            if (tvInternationWW == null) {
                break missingId;
            }

            id = R.id.tvLeatherBall;
            TextView tvLeatherBall = ViewBindings.findChildViewById(rootView, id);
            if (tvLeatherBall == null) {
                break missingId;
            }

            id = R.id.tvLeatherWW;
            TextView tvLeatherWW = ViewBindings.findChildViewById(rootView, id);
            if (tvLeatherWW == null) {
                break missingId;
            }

            id = R.id.tvOtherBall;
            TextView tvOtherBall = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherBall == null) {
                break missingId;
            }

            id = R.id.tvOtherData;
            TextView tvOtherData = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherData == null) {
                break missingId;
            }

            id = R.id.tvOtherDataWW;
            TextView tvOtherDataWW = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherDataWW == null) {
                break missingId;
            }

            // tvOtherWW comes after tvOtherDataWW because the order follows full ID names, not
            // groups. For that reason, the WW views are not always next to the other text view
            // that shares their stem.
            id = R.id.tvOtherWW;
            TextView tvOtherWW = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherWW == null) {
                break missingId;
            }

            id = R.id.tvOverAll;
            TextView tvOverAll = ViewBindings.findChildViewById(rootView, id);
            if (tvOverAll == null) {
                break missingId;
            }

            id = R.id.tvOverAllWW;
            TextView tvOverAllWW = ViewBindings.findChildViewById(rootView, id);
            if (tvOverAllWW == null) {
                break missingId;
            }

            id = R.id.tvPairCricket;
            TextView tvPairCricket = ViewBindings.findChildViewById(rootView, id);
            if (tvPairCricket == null) {
                break missingId;
            }

            id = R.id.tvTennisBall;
            TextView tvTennisBall = ViewBindings.findChildViewById(rootView, id);
            if (tvTennisBall == null) {
                break missingId;
            }

            id = R.id.tvTennisWW;
            TextView tvTennisWW = ViewBindings.findChildViewById(rootView, id);
            if (tvTennisWW == null) {
                break missingId;
            }

            // Included layouts are found as plain View, because their own binding class, not this
            // one, knows their inner structure. Each found view is wrapped right away, before the
            // next lookup, so the nested bind call runs at this point in the order, before any
            // later IDs are checked.
            id = R.id.viewBoxCricketLock;
            View viewBoxCricketLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBoxCricketLock == null) {
                break missingId;
            }
            // The wrapper is kept and the raw view is not. The constructor receives
            // binding_viewBoxCricketLock, so callers reach this overlay only through the nested
            // binding.
            RawLockInsightCardOverlayBinding binding_viewBoxCricketLock = RawLockInsightCardOverlayBinding.bind(viewBoxCricketLock);

            id = R.id.viewDomesticLock;
            View viewDomesticLock = ViewBindings.findChildViewById(rootView, id);
            if (viewDomesticLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewDomesticLock = RawLockInsightCardOverlayBinding.bind(viewDomesticLock);

            // The empty-state include uses RawEmptyViewActionBinding instead of the lock overlay
            // type. Passing one type where the constructor expects the other would not compile,
            // since the parameters are typed.
            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

            id = R.id.viewHundredLock;
            View viewHundredLock = ViewBindings.findChildViewById(rootView, id);
            if (viewHundredLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewHundredLock = RawLockInsightCardOverlayBinding.bind(viewHundredLock);

            // The ID here is R.id.viewInternationalLock, spelled unlike the Internation stem of
            // the other IDs in that group. This name must stay in step with the layout resource,
            // or this R.id reference will not compile.
            id = R.id.viewInternationalLock;
            View viewInternationalLock = ViewBindings.findChildViewById(rootView, id);
            if (viewInternationalLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewInternationalLock = RawLockInsightCardOverlayBinding.bind(viewInternationalLock);

            id = R.id.viewLeatherBallLock;
            View viewLeatherBallLock = ViewBindings.findChildViewById(rootView, id);
            if (viewLeatherBallLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewLeatherBallLock = RawLockInsightCardOverlayBinding.bind(viewLeatherBallLock);

            id = R.id.viewOtherBallLock;
            View viewOtherBallLock = ViewBindings.findChildViewById(rootView, id);
            if (viewOtherBallLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewOtherBallLock = RawLockInsightCardOverlayBinding.bind(viewOtherBallLock);

            // viewOtherLock and viewOtherBallLock are separate IDs checked one after the other.
            // Both must exist, and a layout that keeps only one of them fails either here or at
            // the lookup above.
            id = R.id.viewOtherLock;
            View viewOtherLock = ViewBindings.findChildViewById(rootView, id);
            if (viewOtherLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewOtherLock = RawLockInsightCardOverlayBinding.bind(viewOtherLock);

            id = R.id.viewPairCricketLock;
            View viewPairCricketLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPairCricketLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewPairCricketLock = RawLockInsightCardOverlayBinding.bind(viewPairCricketLock);

            // viewProPrivilege is the one RawProPrivilegeBinding include. It is checked after the
            // eight lock overlays whose names sort before it, and before viewTennisBallLock.
            id = R.id.viewProPrivilege;
            View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (viewProPrivilege == null) {
                break missingId;
            }
            RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);

            id = R.id.viewTennisBallLock;
            View viewTennisBallLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTennisBallLock == null) {
                break missingId;
            }
            // The last of the 97 lookups; reaching the next statement means every required view
            // was found and every include was wrapped.
            RawLockInsightCardOverlayBinding binding_viewTennisBallLock = RawLockInsightCardOverlayBinding.bind(viewTennisBallLock);

            // The root is cast to NestedScrollView only now, after all lookups. A ViewGroup root
            // of another class therefore runs every search first and then throws
            // ClassCastException instead of the missing-ID exception. Arguments go in by position
            // and must match the constructor's parameter order one for one.
            return new FragmentPlayerStatsV1Binding((NestedScrollView) rootView, hsvDomestic,
                    hsvHundred, hsvInternation, hsvLeatherBall, hsvOtherData, hsvOverAll,
                    imgBoxCricketSwitchView, imgDomesticSwitchView, imgHundredSwitchView,
                    imgInternationSwitchView, imgLeatherBallSwitchView, imgOtherBallSwitchView,
                    imgOtherDataSwitchView, imgOverAllSwitchView, imgPairCricketSwitchView,
                    imgTennisBallSwitchView, lnrBoxCricket, lnrBoxCricketTableView, lnrDomestic,
                    lnrDomesticTableView, lnrHundred, lnrHundredTableView, lnrInternation,
                    lnrInternationTableView, lnrLeatherBall, lnrLeatherBallTableView, lnrOtherBall,
                    lnrOtherBallTableView, lnrOtherData, lnrOtherDataTableView, lnrOverAll,
                    lnrOverAllTableView, lnrPairCricket, lnrPairCricketTableView, lnrTennisBall,
                    lnrTennisBallTableView, lottieView, progressBar, recyclerViewBoxCricket,
                    recyclerViewBoxCricketGridView, recyclerViewBoxCricketLeftTitle,
                    recyclerViewDomestic, recyclerViewDomesticGridView, recyclerViewDomesticLeftTitle,
                    recyclerViewHundred, recyclerViewHundredGridView, recyclerViewHundredLeftTitle,
                    recyclerViewInternation, recyclerViewInternationGridView, recyclerViewInternationLeftTitle,
                    recyclerViewLeatherBall, recyclerViewLeatherBallGridView, recyclerViewLeatherBallLeftTitle,
                    recyclerViewOtherBall, recyclerViewOtherBallGridView, recyclerViewOtherBallLeftTitle,
                    recyclerViewOtherData, recyclerViewOtherDataGridView, recyclerViewOtherDataLeftTitle,
                    recyclerViewOverAll, recyclerViewOverAllGridView, recyclerViewOverAllLeftTitle,
                    recyclerViewPairCricket, recyclerViewPairCricketGridView, recyclerViewPairCricketLeftTitle,
                    recyclerViewTennisBall, recyclerViewTennisBallGridView, recyclerViewTennisBallLeftTitle,
                    rtlStatData, tvBoxCricket, tvDomestic, tvDomesticWW, tvHundred, tvInternation,
                    tvInternationWW, tvLeatherBall, tvLeatherWW, tvOtherBall, tvOtherData,
                    tvOtherDataWW, tvOtherWW, tvOverAll, tvOverAllWW, tvPairCricket, tvTennisBall,
                    tvTennisWW, binding_viewBoxCricketLock, binding_viewDomesticLock,
                    binding_viewEmpty, binding_viewHundredLock, binding_viewInternationalLock,
                    binding_viewLeatherBallLock, binding_viewOtherBallLock, binding_viewOtherLock,
                    binding_viewPairCricketLock, binding_viewProPrivilege, binding_viewTennisBallLock);
        }
        // Reached only by a break, with id holding the failed lookup. getResourceName turns the
        // integer into its full resource name in the form package:type/entry. A missing hsvHundred
        // therefore yields a message ending in :id/hsvHundred rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null and never returns a partly filled binding. Any missing view ends
        // in this NullPointerException, and nothing in this class catches it, so it reaches
        // callers of both inflate and bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
