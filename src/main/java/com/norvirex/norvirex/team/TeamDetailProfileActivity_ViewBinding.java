/*
 * Connects the team profile screen's views to its activity. The constructor finds each view by id
 * in the given root and stores it in the matching activity field. It also attaches a click
 * listener to the leave-team button that calls the activity's btnLeaveTeam method. unbind undoes
 * this: it clears every field it set, detaches that listener and drops its own reference to the
 * activity. Each binding is meant to be unbound once; a second unbind throws because target is
 * already null.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

@UiThread
public class TeamDetailProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public TeamDetailProfileActivity target;

    /**
     * Kept apart from the activity's typed btnLeaveTeam field so unbind can still detach the click
     * listener after that field has been cleared.
     */
    public View btnLeaveTeamView;

    /**
     * Each required lookup throws IllegalStateException, quoting the given field description, if
     * the id is absent from source or the view has another type. A layout missing any of these ids
     * therefore fails here rather than later with a null field.
     */
    @UiThread
    public TeamDetailProfileActivity_ViewBinding(final TeamDetailProfileActivity target, View source) {
        this.target = target;

        // Several fields use ids with different names: pagerPlayer, tabLayoutPlayer, container,
        // tvChallenge and tvCityName. Renaming a field or an id means checking both sides.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
        target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
        target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
        target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
        target.ivProTag = Utils.findRequiredViewAsType(source, R.id.ivProTag, "field 'ivProTag'", AppCompatImageView.class);
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        target.layoutPlayerProfile = Utils.findRequiredViewAsType(source, R.id.container, "field 'layoutPlayerProfile'", RelativeLayout.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
        target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
        target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
        target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
        target.btnChallengeTeam = Utils.findRequiredViewAsType(source, R.id.tvChallenge, "field 'btnChallengeTeam'", TextView.class);
        target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        // Looked up untyped first because the one view serves both the field and the click
        // binding. The description names both uses, so a missing id reports both.
        btnLeaveTeamView = Utils.findRequiredView(source, R.id.btnLeaveTeam, "field 'btnLeaveTeam' and method 'btnLeaveTeam'");
        // Casts the view already found to the library Button type and throws IllegalStateException
        // if it is another class.
        target.btnLeaveTeam = Utils.castView(btnLeaveTeamView, R.id.btnLeaveTeam, "field 'btnLeaveTeam'", Button.class);
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches btnLeaveTeam once.
        btnLeaveTeamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnLeaveTeam(clickedView);
            }
        });
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvDetail'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
        // Bound as a plain View with no type check, so any view class with this id is accepted.
        target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
        target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewer, "field 'tvViewer'", TextView.class);
        target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tvClubName, "field 'tvClubName'", TextView.class);
        target.ivAwardWreath = Utils.findRequiredViewAsType(source, R.id.ivAwardWreath, "field 'ivAwardWreath'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        TeamDetailProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the old view hierarchy be collected even if the activity object
        // lives on. The activity must not use these fields after unbind.
        target.viewPager = null;
        target.layoutcollapse = null;
        target.drawerLayout = null;
        target.tabLayoutScoreCard = null;
        target.imgPlayer = null;
        target.imgBlurBackground = null;
        target.ivProTag = null;
        target.layoutNoInternet = null;
        target.layoutPlayerProfile = null;
        target.txt_error = null;
        target.tvPlayerName = null;
        target.layFollow = null;
        target.ivFollow = null;
        target.btnFollow = null;
        target.btnInsights = null;
        target.layInsights = null;
        target.btnChallengeTeam = null;
        target.lnrIcons = null;
        target.toolbar = null;
        target.collapsing_toolbar = null;
        target.btnLeaveTeam = null;
        target.tvDetail = null;
        target.appBarLayout = null;
        target.lottieInsights = null;
        target.viewAd = null;
        target.tvViewer = null;
        target.tvClubName = null;
        target.ivAwardWreath = null;

        // The anonymous listener captures the activity, so it is detached and the view reference
        // dropped to release both.
        btnLeaveTeamView.setOnClickListener(null);
        btnLeaveTeamView = null;
    }
}
