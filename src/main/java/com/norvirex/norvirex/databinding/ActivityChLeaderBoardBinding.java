/*
 * Gives typed access to the views of the activity_ch_leader_board layout, so callers avoid
 * repeated id lookups and casts. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up 22 descendants by id in a fixed order, and wraps each
 * of the three included sub-layouts in its own binding class. It then passes everything to the
 * constructor. Any missing id makes bind throw, so no partly filled binding is ever returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Each field is final and set once by the constructor, and nothing re-queries the views
 * afterwards, so an instance stays tied to the one view tree it was built from.
 */
public final class ActivityChLeaderBoardBinding {
    /**
     * The same object bind received, narrowed to CoordinatorLayout by the cast in bind; getRoot
     * returns it.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnCreateTeam;

    @NonNull
    public final Button btnNotNow;

    @NonNull
    public final Button btnTurnOnNotification;

    @NonNull
    public final CardView cardNotificationNudge;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatImageView ivBanner;

    @NonNull
    public final LinearLayout layProgress;

    /**
     * This is a nested binding rather than a View: its own fields reach the children of the
     * included layout found under R.id.layoutNoInternet.
     */
    @NonNull
    public final RawNoInternetConnectionBinding layoutNoInternet;

    @NonNull
    public final RelativeLayout mainLayoutForTab;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarContact;

    @NonNull
    public final RelativeLayout rtlProgress;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvContactStatusDetail;

    @NonNull
    public final TextView tvContactStatusTitle;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvToolBarTitle;

    /**
     * Like layoutNoInternet, this field and viewEmpty hold bindings of included layouts, each
     * built by that class's own bind method.
     */
    @NonNull
    public final RawAdHolderBinding viewAd;

    @NonNull
    public final RawEmptyViewActionBinding viewEmpty;

    public ActivityChLeaderBoardBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnCreateTeam,
            @NonNull Button btnNotNow, @NonNull Button btnTurnOnNotification,
            @NonNull CardView cardNotificationNudge,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull AppCompatImageView ivBanner, @NonNull LinearLayout layProgress,
            @NonNull RawNoInternetConnectionBinding layoutNoInternet,
            @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pager,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarContact,
            @NonNull RelativeLayout rtlProgress, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvContactStatusDetail,
            @NonNull TextView tvContactStatusTitle, @NonNull TextView tvPercentage,
            @NonNull TextView tvToolBarTitle, @NonNull RawAdHolderBinding viewAd,
            @NonNull RawEmptyViewActionBinding viewEmpty) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnCreateTeam = btnCreateTeam;
        this.btnNotNow = btnNotNow;
        this.btnTurnOnNotification = btnTurnOnNotification;
        this.cardNotificationNudge = cardNotificationNudge;
        this.collapsingToolbar = collapsingToolbar;
        this.ivBanner = ivBanner;
        this.layProgress = layProgress;
        this.layoutNoInternet = layoutNoInternet;
        this.mainLayoutForTab = mainLayoutForTab;
        this.pager = pager;
        this.progressBar = progressBar;
        this.progressBarContact = progressBarContact;
        this.rtlProgress = rtlProgress;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvContactStatusDetail = tvContactStatusDetail;
        this.tvContactStatusTitle = tvContactStatusTitle;
        this.tvPercentage = tvPercentage;
        this.tvToolBarTitle = tvToolBarTitle;
        this.viewAd = viewAd;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the inflater has no container to
        // resolve the root's layout attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, even when attachToParent is true, so it returns the
        // layout root itself rather than the parent; attaching happens by hand below. Passing
        // parent still lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.activity_ch_leader_board, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if bind throws, root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityChLeaderBoardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last assigned value survives a break and can
        // name the view that was not found.
        int id;
        // Each lookup either continues or breaks out of this block, and the return is reached only
        // when all 22 lookups succeed. For example, if the first seven views are found but
        // layProgress is absent, id still holds R.id.layProgress at the break, and the exception
        // names that id.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches below rootView and returns null when nothing matches. Its
            // generic result is cast to the assigned type, so a view of another class under this
            // id fails with a ClassCastException instead of a null.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnCreateTeam;
            Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTeam == null) {
                break missingId;
            }

            id = R.id.btnNotNow;
            Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            id = R.id.btnTurnOnNotification;
            Button btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOnNotification == null) {
                break missingId;
            }

            id = R.id.cardNotificationNudge;
            CardView cardNotificationNudge = ViewBindings.findChildViewById(rootView, id);
            if (cardNotificationNudge == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.layProgress;
            LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
            if (layProgress == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            // An included layout is looked up as a plain View and then wrapped;
            // RawNoInternetConnectionBinding.bind checks the include's own children and can fail
            // with an id from inside it.
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

            id = R.id.mainLayoutForTab;
            RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
            if (mainLayoutForTab == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarContact;
            ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContact == null) {
                break missingId;
            }

            id = R.id.rtlProgress;
            RelativeLayout rtlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rtlProgress == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvContactStatusDetail;
            TextView tvContactStatusDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvContactStatusDetail == null) {
                break missingId;
            }

            id = R.id.tvContactStatusTitle;
            TextView tvContactStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactStatusTitle == null) {
                break missingId;
            }

            id = R.id.tvPercentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tvToolBarTitle;
            TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolBarTitle == null) {
                break missingId;
            }

            id = R.id.viewAd;
            View viewAd = ViewBindings.findChildViewById(rootView, id);
            if (viewAd == null) {
                break missingId;
            }
            // Same pattern as layoutNoInternet: a missing child inside the included ad layout
            // surfaces from RawAdHolderBinding.bind, not from this method's message.
            RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

            // The cast assumes the layout's outermost element is a CoordinatorLayout; any other
            // root type fails here, after all lookups have already passed.
            return new ActivityChLeaderBoardBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnCreateTeam, btnNotNow, btnTurnOnNotification, cardNotificationNudge,
                    collapsingToolbar, ivBanner, layProgress, binding_layoutNoInternet,
                    mainLayoutForTab, pager, progressBar, progressBarContact, rtlProgress, tabLayout,
                    toolbar, tvContactStatusDetail, tvContactStatusTitle, tvPercentage,
                    tvToolBarTitle, binding_viewAd, binding_viewEmpty);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps every public field non-null for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
