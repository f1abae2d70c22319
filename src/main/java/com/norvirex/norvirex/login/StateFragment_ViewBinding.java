/*
 * Connects StateFragment's @BindView fields to views found by id in the inflated root, using
 * ButterKnife's required lookups, which fail with the quoted field description if a view is
 * missing. The cardAnalyse and btn_ViewInsights views each get a debouncing click listener that
 * calls showPlayerInsights, and both are kept in fields. unbind can then detach those listeners
 * and null every bound field on the fragment.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class StateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks bindings as already cleared.
     */
    public StateFragment target;

    /**
     * Hold the two clickable views so unbind can remove their listeners after the fragment's own
     * fields are nulled.
     */
    public View view2131362413;
    public View view2131362448;

    public StateFragment_ViewBinding(final StateFragment target, View source) {
        this.target = target;

        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtFielder1 = Utils.findRequiredViewAsType(source, R.id.txt_fielder1, "field 'txtFielder1'", TextView.class);
        target.txtFielder2 = Utils.findRequiredViewAsType(source, R.id.txt_fielder2, "field 'txtFielder2'", TextView.class);
        target.txt_fielding = Utils.findRequiredViewAsType(source, R.id.txt_fielding, "field 'txt_fielding'", TextView.class);
        target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", ImageView.class);
        target.ivDivider2 = Utils.findRequiredViewAsType(source, R.id.ivDivider2, "field 'ivDivider2'", ImageView.class);
        target.tvMVP = Utils.findRequiredViewAsType(source, R.id.tvMVP, "field 'tvMVP'", TextView.class);
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
        // The view is found once and cast, so the same instance becomes cardAnalyse and receives
        // the listener. The message names both the field and the method for the error text.
        view2131362413 = Utils.findRequiredView(source, R.id.cardAnalyse, "field 'cardAnalyse' and method 'showPlayerInsights'");
        target.cardAnalyse = Utils.castView(view2131362413, R.id.cardAnalyse, "field 'cardAnalyse'", CardView.class);
        // ButterKnife's DebouncingOnClickListener drops taps that arrive before it re-enables, so
        // a quick double tap calls showPlayerInsights once.
        view2131362413.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPlayerInsights();
            }
        });
        target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
        view2131362448 = Utils.findRequiredView(source, R.id.btn_ViewInsights, "field 'btnLogin' and method 'showPlayerInsights'");
        target.btnLogin = Utils.castView(view2131362448, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
        view2131362448.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPlayerInsights();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Bound as a plain View, so no cast is done.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        StateFragment target = this.target;
        // A second unbind on the same binding throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_error = null;
        target.progressBar = null;
        target.txtFielder1 = null;
        target.txtFielder2 = null;
        target.txt_fielding = null;
        target.ivDivider = null;
        target.ivDivider2 = null;
        target.tvMVP = null;
        target.cardTop = null;
        target.viewPager = null;
        target.cardAnalyse = null;
        target.tvInsightsMessage = null;
        target.btnLogin = null;
        target.tabLayout = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;

        // Removing the listeners stops these views from keeping the fragment reachable through the
        // anonymous classes that capture target.
        view2131362413.setOnClickListener(null);
        view2131362413 = null;
        view2131362448.setOnClickListener(null);
        view2131362448 = null;
    }
}
