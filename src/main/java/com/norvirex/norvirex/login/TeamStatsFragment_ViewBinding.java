/*
 * Binds TeamStatsFragment's views by id, routes taps on the insights button to showPlayerInsights,
 * and undoes both in unbind. unbind throws if called a second time.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamStatsFragment_ViewBinding implements Unbinder {
    public TeamStatsFragment target;

    /**
     * Holds the same view as target.btnLogin. unbind clears the fragment field first, so this
     * separate reference is what lets it remove the listener afterwards.
     */
    public View btnViewInsightsView;

    public TeamStatsFragment_ViewBinding(final TeamStatsFragment target, View source) {
        this.target = target;

        target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvStates, "field 'recyclerBatsmen'", RecyclerView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_ViewInsights, "field 'btnLogin' and method 'showPlayerInsights'");
        target.btnLogin = Utils.castView(view, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
        btnViewInsightsView = view;
        // DebouncingOnClickListener drops further clicks until its re-enable task, posted to the
        // main thread, has run. Rapid taps therefore call showPlayerInsights once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPlayerInsights();
            }
        });
        // Bound as a plain View, so the layout may use any view class for the ad slot.
        target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
    }

    @Override
    public void unbind() {
        TeamStatsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerBatsmen = null;
        target.txt_error = null;
        target.progressBar = null;
        target.lnrBtm = null;
        target.btnLogin = null;
        target.viewAd = null;

        // Detaching the listener drops the reference to the fragment that the anonymous class
        // captured.
        btnViewInsightsView.setOnClickListener(null);
        btnViewInsightsView = null;
    }
}
